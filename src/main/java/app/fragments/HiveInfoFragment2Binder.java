package app.fragments;

/**
 * Component injection entry point for {@link HiveInfoFragment2}.
 */
public interface HiveInfoFragment2Binder {
    /**
     * BaseHiltFragmentD calls this once, on the first attach.
     */
    void bindHiveInfoFragment2(app.fragments.HiveInfoFragment2 fragment);
}
