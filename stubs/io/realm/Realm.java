/*
 * Stand-in for Realm Java (io.realm), whose native library is built only for Android's ABIs and
 * loads on no JVM here. A small working replacement with only the members the app calls: the
 * data file is JSON text, one array of objects per class, copied from the assets once and
 * written back on every commit.
 */
package io.realm;

import android.content.Context;

public final class Realm {
    static Context applicationContext;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        // Only stores the context; Realm also loads native code.
        applicationContext = context.getApplicationContext();
    }
}
