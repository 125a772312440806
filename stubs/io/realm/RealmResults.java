/*
 * Stand-in for Realm Java (io.realm), whose native library is built only for Android's ABIs and
 * loads on no JVM here. A small working replacement with only the members the app calls: the
 * data file is JSON text, one array of objects per class, copied from the assets once and
 * written back on every commit.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Live, as Realm's are: read after a commit, the query runs again and the list reflects it.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final DynamicRealm realm;
    private final String className;
    private final List<Predicate<DynamicRealmObject>> conditions;
    private List<DynamicRealmObject> objects;
    private int version;

    RealmResults(DynamicRealm realm, String className, List<Predicate<DynamicRealmObject>> conditions) {
        this.realm = realm;
        this.className = className;
        this.conditions = conditions;
        objects();
    }

    private List<DynamicRealmObject> objects() {
        // Reruns only when this realm's version has moved, so commits through another DynamicRealm
        // on the same file are not seen, unlike Realm.
        if (objects == null || version != realm.version) {
            objects = new ArrayList<>();
            for (DynamicRealmObject object : realm.objects(className)) {
                if (conditions.stream().allMatch(condition -> condition.test(object))) {
                    objects.add(object);
                }
            }
            version = realm.version;
        }
        return objects;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        return (E) objects().get(location);
    }

    @Override
    public int size() {
        return objects().size();
    }

    public void setBoolean(String fieldName, boolean value) {
        for (DynamicRealmObject object : objects()) {
            object.setBoolean(fieldName, value);
        }
    }
}
