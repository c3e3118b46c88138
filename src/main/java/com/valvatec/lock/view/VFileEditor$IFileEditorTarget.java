package com.valvatec.lock.view;

/** A screen whose list VFileEditor runs: taps on its entries, and the selection's steps. */
public interface VFileEditor$IFileEditorTarget {
    /** The type of the files listed (0 image, 1 video, 2 any file). */
    byte getEditMode();

    boolean isSelectable();

    boolean isMultiSelect();

    boolean isLockable();

    int getMenuMode();

    /**
     * Called for a tap while no selection is active. During a selection, taps toggle entries
     * instead.
     */
    void onEntryClick(int position);

    void onSelectionStart();

    /** The selection changed, or a task on the selection ended: the list shows it again. */
    void onSelectionChanged();

    void onSelectionEnd();
}
