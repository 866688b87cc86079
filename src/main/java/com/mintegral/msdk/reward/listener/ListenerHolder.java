package com.mintegral.msdk.reward.listener;

import android.os.Handler;
import android.os.Message;

import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

import java.lang.ref.WeakReference;

/**
 * Turns events into handler messages while the weakly held listener is still alive. State 1
 * accepts events; state 2 means a terminal message was already posted.
 */
final class ListenerHolder {
  WeakReference<InterVideoOutListener> listenerRef;
  Handler handler;
  int state = 0;
  private ListenerHolder(InterVideoOutListener listener, Handler handler) {
    this.listenerRef = new WeakReference<InterVideoOutListener>(listener);
    this.handler = handler;
  }

  // Posts message 9 once while in state 1 and moves to state 2
  void landPageClose(String unitId) {
    if (listenerRef != null && listenerRef.get() != null && state == 1) {
      // The state moves to 2 even when handler is null, so the terminal event is consumed without
      // any message.
      state = 2;
      if (handler != null) {
        Message message = Message.obtain();
        message.obj = unitId;
        message.what = 9;
        handler.sendMessage(message);
      }
    }
  }

  // Posts message 16 once while in state 1 and moves to state 2
  void loadFailed(String errorMsg) {
    if (listenerRef != null && listenerRef.get() != null && state == 1) {
      state = 2;
      if (handler != null) {
        Message message = Message.obtain();
        message.obj = errorMsg;
        message.what = 16;
        handler.sendMessage(message);
      }
    }
  }

  // Posts message 17 while in state 1 without changing the state
  void playEnd(String unitId) {
    if (listenerRef != null && listenerRef.get() != null && state == 1 && handler != null) {
      Message message = Message.obtain();
      message.obj = unitId;
      message.what = 17;
      handler.sendMessage(message);
    }
  }
}
