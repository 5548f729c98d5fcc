/*
 * Checked exception with no message or cause; callers must declare or catch it.
 */
package com.veldenix.TGVVeldenix.backend.webservice.util;

public class AlreadyExistException extends Exception {
    public AlreadyExistException() {
        super();
    }
}
