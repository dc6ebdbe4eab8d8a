/*
 * Posted by BackPressHandler after the first back press. When it runs, it ends the exit window by
 * clearing exitPending and cancelling the toast.
 */
package com.dratavik.kkym.ui.web;

class ExitResetRunnable implements Runnable {

    final  BackPressHandler owner;

    ExitResetRunnable(BackPressHandler owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.exitPending = false;
        if (owner.exitToast != null) {
            owner.exitToast.cancel();
        }
    }
}
