package app.fragments;

/**
 * Component injection entry point for {@link HiveSelectFragment}.
 */
public interface HiveSelectFragmentBinder {
    /**
     * BaseHiltActivity calls this once, on the first attach.
     */
    void bindHiveSelectFragment(app.fragments.HiveSelectFragment fragment);
}
