/*
 * Answers picture queries for a provider registered under the media authority by walking the
 * external storage directory on every query, so files the app has just written show up without any
 * indexing. query collects the files recursively and may order them by modification time. It then
 * filters them by the requested mime types while filling a cursor with the media store's image
 * columns. Inserts, deletes and updates always throw.
 */
package stubserver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The device's media store ("media" authority) as the test host gives it: Robolectric has none. It
 * answers picture queries with the picture files on the card, as a device's media scanner would
 * have indexed them: path, mime type and date modified, filtered by the mime types asked for and
 * newest first when asked. Register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
public final class MediaStoreProvider extends ContentProvider {

	/**
	 * The order matters because query builds each row by position: id, path, mime type, date
	 * modified.
	 */
	private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
			MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_MODIFIED};

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<File> pictures = new ArrayList<File>();
		collect(Environment.getExternalStorageDirectory(), pictures);
		// The mime filter applies only when the selection mentions mime_type and arguments are
		// given; every argument then counts as an accepted type, and in all other cases every
		// picture passes.
		List<String> types = selection != null && selection.contains("mime_type") && selectionArgs != null
				? Arrays.asList(selectionArgs) : null;
		// Only an order on date_modified is honoured, newest first when it ends with desc; any
		// other order leaves the files in directory-walk order.
		if (sortOrder != null && sortOrder.startsWith("date_modified")) {
			Comparator<File> byDate = Comparator.comparingLong(File::lastModified);
			pictures.sort(sortOrder.endsWith("desc") ? byDate.reversed() : byDate);
		}
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (File picture : pictures) {
			if (types == null || types.contains(mimeType(picture))) {
				// Ids run 1, 2, 3… over the rows kept after filtering, so they can differ between
				// queries. The date is given in seconds: a lastModified of 12345 ms gives 12.
				cursor.addRow(new Object[] {cursor.getCount() + 1, picture.getAbsolutePath(), mimeType(picture),
						picture.lastModified() / 1000});
			}
		}
		return cursor;
	}

	private static void collect(File dir, List<File> pictures) {
		File[] files = dir.listFiles();
		// listFiles gives null for a missing or unreadable directory, and the empty array lets the
		// walk go on past it.
		for (File file : files == null ? new File[0] : files) {
			if (file.isDirectory()) {
				collect(file, pictures);
			} else if (mimeType(file) != null) {
				pictures.add(file);
			}
		}
	}

	private static String mimeType(File file) {
		// Matching is case-insensitive and by extension only; anything other than jpg, jpeg, png
		// or gif gives null, and collect leaves that file out.
		String name = file.getName().toLowerCase();
		if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
			return "image/jpeg";
		}
		if (name.endsWith(".png")) {
			return "image/png";
		}
		return name.endsWith(".gif") ? "image/gif" : null;
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/image";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("pictures come from the card");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("pictures come from the card");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("pictures come from the card");
	}
}
