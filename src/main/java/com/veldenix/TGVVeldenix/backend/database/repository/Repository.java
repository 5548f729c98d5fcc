package com.veldenix.TGVVeldenix.backend.database.repository;

import com.veldenix.TGVVeldenix.backend.database.specification.Specification;

import java.util.List;

/**
 * ===== Repository used by whatever specialization is needed =====
 */
public interface Repository<T> {

    /**
     * ===== Used to insert a model instance in a repository component =====
     */
    void insert(T o);
    /**
     * ===== Used to update a model instance in a repository component =====
     */
    void update(T o);
    /**
     * ===== Used to insert or update a model instance in a repository component =====
     * In NoSQL world, there's no difference between inserting an object or updating an object if existing.
     */
    void insertOrUpdate(T o);
    /**
     * ===== Used to insert a list of models instance in a repository component =====
     */
    void insert(Iterable<T> o);
    /**
     * ===== Used to insert or update a list of models instance in a repository component =====
     * In NoSQL world, there's no difference between inserting an object or updating an object if existing.
     */
    void insertOrUpdate(Iterable<T> o);
    /**
     * ===== Used to delete a model instance in a repository component =====
     */
    void delete(T o);
    /**
     * ===== Used to delete the model instances matching a specification in a repository component =====
     */
    void delete(Specification o);
    /**
     * ===== Used to empty a list of entities =====
     */
    void clear();

    /**
     * ===== Used to query on instance of the repository component =====
     * @param specification query specification
     */
    List<T> query(Specification specification);
}
