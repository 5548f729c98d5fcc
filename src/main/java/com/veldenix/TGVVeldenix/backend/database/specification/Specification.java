package com.veldenix.TGVVeldenix.backend.database.specification;

/**
 * Interface that represents a query specification to query a local storage component.
 */
public interface Specification {}
