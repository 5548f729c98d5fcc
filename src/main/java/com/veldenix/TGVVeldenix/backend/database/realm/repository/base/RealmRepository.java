/*
 * Generic Realm repository that turns domain models of type T into Realm entities of type R and
 * back through a mapper supplied by the subclass. Every operation opens its own Realm from the
 * stored configuration and closes it before returning, so no Realm instance outlives a call.
 * Writes run inside executeTransaction, which commits when the block returns normally. Reads map
 * each entity to a model while the Realm is still open. Deletes and queries take specifications
 * that must be RealmSpecification instances, and clear finds its table through the subclass's
 * EntityAnnotation.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository.base;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.Specification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmRepository<T, R extends RealmObject> implements Repository<T> {

    /**
     * Only the configuration is kept; a Realm is opened from it per operation.
     */
    private final RealmConfiguration realmConfiguration;
    private final Mapper<T, R> mapper;

    public RealmRepository(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        // getMapper runs here, before the subclass constructor body and field initializers, so an
        // override must not read subclass fields.
        this.mapper = getMapper();
    }

    @Override
    public void insert(final T model) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                R entity = mapper.write(model);
                // insertOrUpdate means a model whose primary key already exists replaces the
                // stored row instead of failing.
                realm.insertOrUpdate((RealmModel) entity);
            }
        });
        realm.close();
    }

    @Override
    public void insert(final Iterable<T> models) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Entities are gathered first and written in one call, so the whole batch commits
                // in a single transaction; an empty iterable writes nothing.
                List<RealmObject> entities = new ArrayList<>();
                for (T model : models) {
                    R entity = mapper.write(model);
                    entities.add(entity);
                }
                realm.insertOrUpdate(entities);
            }
        });
        realm.close();
    }

    @Override
    public void update(final T model) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Identical to insert: a row that does not exist yet is created rather than
                // rejected.
                R entity = mapper.write(model);
                realm.insertOrUpdate((RealmModel) entity);
            }
        });
        realm.close();
    }

    @Override
    public void insertOrUpdate(final T model) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                R entity = mapper.write(model);
                realm.insertOrUpdate((RealmModel) entity);
            }
        });
        realm.close();
    }

    @Override
    public void insertOrUpdate(final Iterable<T> models) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<RealmObject> entities = new ArrayList<>();
                for (T model : models) {
                    R entity = mapper.write(model);
                    entities.add(entity);
                }
                realm.insertOrUpdate(entities);
            }
        });
        realm.close();
    }

    @Override
    public void delete(final Specification specification) {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A specification that is not a RealmSpecification fails this cast with
                // ClassCastException. The query runs inside the transaction because
                // deleteAllFromRealm needs an open write transaction. Empty results delete
                // nothing.
                RealmResults<R> results = ((RealmSpecification<R>) specification).query(realm);
                results.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public List<T> query(Specification specification) {
        Realm realm = Realm.getInstance(realmConfiguration);
        RealmResults<R> results = ((RealmSpecification<R>) specification).query(realm);
        List<T> modelList = new ArrayList<>();
        // Each entity is mapped before close because managed Realm objects can't be read once
        // their Realm is closed; no matches yield an empty list.
        for (R entity : results) {
            T model = mapper.read(entity);
            modelList.add(model);
        }
        realm.close();
        return modelList;
    }

    @Override
    public void clear() {
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // Deletes every object of the annotated entity class in one step.
                    realm.delete(getEntityClass());
                } catch (MissingEntityException e) {
                    // With no annotation, the error is only logged and the transaction commits
                    // with nothing deleted.
                    Log.e(getClass().getCanonicalName(), e.getMessage());
                }
            }
        });
        realm.close();
    }

    // Entity class is taken from the repository's @EntityAnnotation
    private Class<? extends RealmObject> getEntityClass() throws MissingEntityException {
        // getClass() is the concrete repository, and EntityAnnotation is not @Inherited. A
        // subclass of an annotated repository therefore needs its own annotation.
        if (getClass().isAnnotationPresent(EntityAnnotation.class)) {
            EntityAnnotation annotation = getClass().getAnnotation(EntityAnnotation.class);
            return annotation.entityClass();
        }

        throw new MissingEntityException();
    }

    /**
     * Called once from the constructor, and the result is kept for every later read and write.
     */
    protected abstract Mapper<T, R> getMapper();

}
