// Stand-in for androidx.lifecycle's LifecycleRegistry of the process: follows the app's started
// activities and runs observers' @OnLifecycleEvent(ON_START) methods when the app comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle implements Application.ActivityLifecycleCallbacks {
    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();
    public Application application;
    public int startedActivities;

    public void addObserver(LifecycleObserver observer) {
        Application current = ActivityThread.currentApplication();
        if (current != application) {
            observers.clear();
            startedActivities = 0;
            application = current;
            current.registerActivityLifecycleCallbacks(this);
        }
        // A late observer waits for the next start from zero; the library sends it the current
        // state at once.
        observers.add(observer);
    }

    public void dispatch(Lifecycle.Event event) {
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation != null && annotation.value() == event) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // No ON_STOP is sent, unlike the library.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
