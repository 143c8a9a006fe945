// Stand-in for Material's SnackbarManager: shows one snackbar at a time and times it out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class k_2 {
    static final int DISMISS_EVENT_ACTION = 1;
    static final int DISMISS_EVENT_TIMEOUT = 2;
    private static k_2 instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        timeout((c_2) message.obj);
        return true;
    });
    public c_2 c;
    public c_2 d;

    public static synchronized k_2 b() {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }

    public boolean c(b_2 callback) {
        return c != null && c.callback == callback;
    }

    public boolean d(b_2 callback) {
        return d != null && d.callback == callback;
    }

    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.callback.show();
        }
    }

    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int delay = record.b == -1 ? 1500 : record.b == 0 ? 2750 : record.b;
        b.sendMessageDelayed(Message.obtain(b, 0, record), delay);
    }

    public boolean a(c_2 record, int event) {
        b.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    void dismiss(b_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            }
        }
    }

    void onShown(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                g(c);
            }
        }
    }

    void onDismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }

    private void timeout(c_2 record) {
        synchronized (a) {
            if (c == record) {
                a(record, DISMISS_EVENT_TIMEOUT);
            }
        }
    }

    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    public static class c_2 {
        public int b;
        final b_2 callback;

        public c_2(int duration, b_2 callback) {
            b = duration;
            this.callback = callback;
        }
    }
}
