/*
 * Holds the target width and height that a LoadTask computes for decoding.
 */
package unnamed;

final class SizeHolder {
	int width;
	int height;

	SizeHolder(ImageLoader2 imageLoader2) {
	}
}
