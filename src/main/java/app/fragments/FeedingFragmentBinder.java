package app.fragments;

/**
 * Component injection entry point for {@link FeedingFragment}.
 */
public interface FeedingFragmentBinder {
    /**
     * Implemented by the component; the fragment passed in receives its dependencies.
     */
    void bindFeedingFragment(app.fragments.FeedingFragment fragment);
}
