/*
 * Tags a repository class with its Realm entity type; RUNTIME retention lets RealmRepository read
 * it reflectively for clear.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository.base;

import io.realm.RealmObject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityAnnotation {
    Class<? extends RealmObject> entityClass();
}
