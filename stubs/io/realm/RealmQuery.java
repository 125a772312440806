/*
 * Stand-in for Realm Java (io.realm), whose native library is built only for Android's ABIs and
 * loads on no JVM here. A small working replacement with only the members the app calls: the
 * data file is JSON text, one array of objects per class, copied from the assets once and
 * written back on every commit.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final DynamicRealm realm;
    private final String className;
    private final List<Predicate<DynamicRealmObject>> conditions = new ArrayList<>();

    RealmQuery(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        // In both equalTo forms, a null value throws when results are read, where Realm matches
        // null fields.
        conditions.add(object -> value.equals(object.getBoolean(fieldName)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(object -> value.equals(object.getString(fieldName)));
        return this;
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        conditions.add(object -> object.getString(fieldName).startsWith(value));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, className, conditions);
    }
}
