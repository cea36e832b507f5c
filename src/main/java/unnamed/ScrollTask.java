/*
 * Drags a fast scroller's thumb to the last touch position and scrolls the list to match, but only
 * while the list is still attached.
 */
package unnamed;

final class ScrollTask implements Runnable {
    private FastScroller scroller;

    ScrollTask(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void run() {
        if (this.scroller.listView.isAttachedToWindow()) {
            this.scroller.startDrag();
            final int barHeight = this.scroller.listView.getHeight();
            // The thumb top is touchY minus trackHeight plus 10, clamped to [0, height -
            // trackHeight] and then turned into a fraction. With height 1000 and trackHeight 100,
            // touchY 500 gives 410 and a fraction of 410/900, about 0.46, while touchY 1200 clamps
            // to 900 and 1.0.
            int newPosition = (int) this.scroller.touchY - this.scroller.trackHeight + 10;
            if (newPosition < 0) {
                newPosition = 0;
            } else if (newPosition + this.scroller.trackHeight > barHeight) {
                newPosition = barHeight - this.scroller.trackHeight;
            }
            this.scroller.thumbPosition = newPosition;
            final float scrollFraction = (float) this.scroller.thumbPosition / (barHeight - this.scroller.trackHeight);
            this.scroller.scrollToFraction(scrollFraction);
        }
        // Cleared even when the list is no longer attached.
        this.scroller.dragging = false;
    }
}
