/*
 * BaseSpeechFragment's inject() casts the generated component to this type.
 */
package app.fragments;

/**
 * The fragment component's entry point that fills NoteFragment's injected presenter.
 */
public interface NoteFragmentBinder {
    void bindNoteFragment(app.fragments.NoteFragment fragment);
}
