package unnamed;

final class ScrollChangeListener2 implements OnBoundsChangedListener {
    private ImageSearchFragment owner;

    ScrollChangeListener2(ImageSearchFragment imageSearchFragment) {
        owner = imageSearchFragment;
    }

    @Override
    public final void onBoundsChanged(int left, int top, int width, int height) {
        owner.stateListener.onScroll(top, owner.offset);
    }
}
