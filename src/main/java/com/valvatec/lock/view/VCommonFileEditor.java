package com.valvatec.lock.view;

import com.valvatec.lock.HandleFileService;

/** The file browser's editor: the selected files and folders of the current folder are locked. */
public class VCommonFileEditor extends VFileEditor {

    public VCommonFileEditor(LockContainer container, VCommonFileEditor$ICommonFileEditorTarget target) {
        super(container, target);
    }

    /**
     * Replaces the folder task. The chosen flags index the files of getCurrentDir(), which are
     * sent as one file task.
     */
    @Override
    protected void startTask(int total, boolean[] chosen) {
        HandleFileService.startFileTask(total, chosen,
                ((VCommonFileEditor$ICommonFileEditorTarget) target).getCurrentDir());
    }
}
