/*
 * Thread holding a CrashHandler whose run does nothing, so it ends at once.
 */
package com.dratavik.kkym;

class IdleThread extends Thread {
  final CrashHandler owner;

  IdleThread(CrashHandler owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
  }
}
