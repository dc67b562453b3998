package com.fendavel.freedrawlib;

/** Told when a stroke starts and when it is finished. */
public interface PathDrawnListener {
    void onNewPathDrawn();

    void onPathStart();
}
