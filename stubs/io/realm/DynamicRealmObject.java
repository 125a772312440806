/*
 * Stand-in for Realm Java (io.realm), whose native library is built only for Android's ABIs and
 * loads on no JVM here. A small working replacement with only the members the app calls: the
 * data file is JSON text, one array of objects per class, copied from the assets once and
 * written back on every commit.
 */
package io.realm;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicRealmObject {
    private final DynamicRealm realm;
    private final JSONObject json;

    DynamicRealmObject(DynamicRealm realm, JSONObject json) {
        this.realm = realm;
        this.json = json;
    }

    public String getString(String fieldName) {
        return json.optString(field(fieldName));
    }

    public boolean getBoolean(String fieldName) {
        return json.optBoolean(field(fieldName));
    }

    public void setBoolean(String fieldName, boolean value) {
        realm.checkInTransaction();
        try {
            json.put(field(fieldName), value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Checks only that the key exists; the opt calls then coerce or default a value of another
     * type, where Realm rejects it.
     */
    private String field(String fieldName) {
        if (!json.has(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return fieldName;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
