/*
 * Checked exception raised when a repository class lacks EntityAnnotation.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository.base;

public class MissingEntityException extends Exception {
    public MissingEntityException() {
        super("Missing entity annotation for repository");
    }
}
