/*
 * Abstract fragment whose only behavior is injecting itself as HiveDetailsFragment when attached.
 */
package app.fragments;

/** Base of HiveDetailsFragment: injected through HiveDetailsFragmentBinder. */
public abstract class BaseHiveDetailsFragment extends BaseFragment {

    @Override
    protected void inject() {
        ((HiveDetailsFragmentBinder) generatedComponent()).bindHiveDetailsFragment((HiveDetailsFragment) this);
    }
}
