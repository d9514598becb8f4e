/*
 * Abstract fragment whose only behavior is injecting itself as MedicinesFragment when attached.
 */
package app.fragments;

/** Base of MedicinesFragment: injected through MedicinesFragmentBinder. */
public abstract class BaseMedicinesFragment extends BaseFragment {

    @Override
    protected void inject() {
        ((MedicinesFragmentBinder) generatedComponent()).bindMedicinesFragment((MedicinesFragment) this);
    }
}
