package com.lorvato.renviro.module.learning.fragment;

/** FragmentPlayer's play button after a pause: playing goes on with the next word. */
public class VoiceRunnable implements Runnable {
    private final FragmentPlayer fragment;

    public VoiceRunnable(FragmentPlayer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startTimer();
    }
}
