/*
 * Hook run on each item right after getFromSqlQuery fills it.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.database;

public interface MoreToExecute {
    
    void executeMore(DbItem dbItem);
}
