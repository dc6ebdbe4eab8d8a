/*
 * Background thread that prepares its own Looper so a short crash toast can be shown, then loops
 * to keep it displayed.
 */
package com.dratavik.kkym;

import android.os.Looper;
import android.widget.Toast;

class CrashToastThread extends Thread {
  final CrashHandler owner;

  CrashToastThread(CrashHandler owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    Looper.prepare();
    Toast.makeText(owner.context, "很抱歉，程序出现异常，即将退出.", 0).show();

    Looper.loop();
  }
}
