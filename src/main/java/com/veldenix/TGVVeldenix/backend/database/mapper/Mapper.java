/*
 * Converts between two forms: read turns a B into an A, write turns an A back into a B.
 */
package com.veldenix.TGVVeldenix.backend.database.mapper;

public interface Mapper<A, B> {

    A read(B arg);

    B write(A arg);

}
