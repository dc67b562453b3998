package com.fendavel.freedrawlib;

/** Told the new sizes of the undo and redo histories whenever they change. */
public interface PathRedoUndoCountChangeListener {
    void onUndoCountChanged(int undoCount);

    void onRedoCountChanged(int redoCount);
}
