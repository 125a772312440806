/*
 * Drops one leading "@" from every name given to Resources.getIdentifier under Robolectric and
 * passes the rest, with type and package, to the framework's own lookup.
 */
package com.learn.hindi_language;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A mend of the host, set in robolectric.properties: Android's resource table skips the "@" of a
 * name such as "@drawable/phrs_food", the form in which the category adapters look up their
 * images, but Robolectric's port of it does not.
 */
@Implements(Resources.class)
public class ShadowResourceNames extends ShadowResources {
    /**
     * Robolectric injects the Resources object this shadow belongs to.
     */
    @RealObject
    private Resources resources;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        // @Direct runs the real method instead of this shadow, which would otherwise call itself
        // endlessly; "@drawable/phrs_food" arrives there as "drawable/phrs_food".
        return reflector(ResourcesReflector.class, resources)
                .getIdentifier(name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
