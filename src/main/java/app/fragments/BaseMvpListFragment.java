/*
 * Abstract hive list that injects itself as HiveListFragment and reloads its data on every resume.
 */
package app.fragments;

/**
 * Base of HiveListFragment: injected through HiveListFragmentBinder, and loads its list each time
 * it resumes.
 */
public abstract class BaseMvpListFragment extends BaseFragment {

    @Override
    protected void inject() {
        ((HiveListFragmentBinder) generatedComponent()).bindHiveListFragment((HiveListFragment) this);
    }

    /** Loads the list the fragment shows. */
    public abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so by the time loadData is called the presenter is attached
        // and refreshLordavik has already run.
        loadData();
    }
}
