/*
 * The only contract a wizard page must meet: answer isFormValid.
 */
package basefragments;

/** A page of the new-hive wizard: the wizard moves on, or saves, only while its form is valid. */
public interface BaseHiveFragment {
    boolean isFormValid();
}
