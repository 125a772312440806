/*
 * Stand-in for Realm Java (io.realm), whose native library is built only for Android's ABIs and
 * loads on no JVM here. A small working replacement with only the members the app calls: the
 * data file is JSON text, one array of objects per class, copied from the assets once and
 * written back on every commit.
 */
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DynamicRealm {
    private final File file;
    private final JSONObject data;
    private boolean inTransaction;
    /**
     * Raised by every commit, so that live results know to run their query again.
     */
    int version;

    private DynamicRealm(File file, JSONObject data) {
        this.file = file;
        this.data = data;
    }

    /**
     * The asset is copied into the app's files folder the first time; from then on that copy is
     * read, so what was committed before is kept.
     */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        File file = new File(Realm.applicationContext.getFilesDir(), configuration.assetFile);
        try {
            if (!file.exists()) {
                try (InputStream in = Realm.applicationContext.getAssets().open(configuration.assetFile)) {
                    Files.copy(in, file.toPath());
                }
            }
            // Each call reads the file into a new, separate tree, unlike Realm, which hands back
            // the thread's cached instance; one instance's commits reach another only after
            // reopening.
            return new DynamicRealm(file, new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot open " + file, e);
        }
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(this, className);
    }

    public void beginTransaction() {
        // No check for a transaction already open, unlike Realm, which throws.
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        inTransaction = false;
        version++;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    List<DynamicRealmObject> objects(String className) {
        JSONArray array = data.optJSONArray(className);
        if (array == null) {
            throw new IllegalArgumentException("Class does not exist in the schema: " + className);
        }
        List<DynamicRealmObject> objects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            objects.add(new DynamicRealmObject(this, array.optJSONObject(i)));
        }
        return objects;
    }
}
