/*
 * Supplies the fixed action string "edit" through a static getter; the class is abstract, so it is
 * not instantiated directly.
 */
package app.fragments;

/**
 * Holds the "edit" action value.
 */
public abstract class EditAction {
    private static final String EDIT_VALUE;

    static {
        EDIT_VALUE = "edit";
    }

    public static final String getEditValue() {
        return EDIT_VALUE;
    }
}
