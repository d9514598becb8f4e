/*
 * Joins the hive fragment and audit-diff contracts, and adds finishWithResult as the call that
 * ends the form.
 */
package app.presenter;

import basefragments.BaseHiveFragment;
import dialogs.AuditDiffListener;

/** The new colony and queen form that RequeenPresenter saves; it closes once the queen is replaced. */
public interface InspectionFormContract extends BaseHiveFragment, AuditDiffListener {
  void finishWithResult();
}
