package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Part of the Realm stand-in: the in-memory store of one Realm, a table of stored objects per
 * class. Stored objects are instances of the entity classes that only the store writes; links and
 * list elements point at the stored objects of the linked class, as in a Realm file.
 */
final class RealmStore {

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    synchronized List<Object> rows(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    /**
     * A copy of a stored object and of what it links to, as a read from a Realm file gives: what
     * the reader changes, its dates included, does not change the store.
     */
    synchronized Object read(Object row) {
        return read(row, new IdentityHashMap<>());
    }

    private Object read(Object row, Map<Object, Object> copies) {
        Object copy = copies.get(row);
        if (copy == null) {
            copy = newInstance(row.getClass());
            copies.put(row, copy);
            for (Field field : fields(row.getClass())) {
                Object value = get(field, row);
                // A stored object's list is never null in Realm: an empty one stands for none.
                if (value == null && List.class.isAssignableFrom(field.getType())) {
                    value = new RealmList<>();
                }
                set(field, copy, copyValue(value, copies, false));
            }
        }
        return copy;
    }

    synchronized Object insertOrUpdate(Object object) {
        return copy(object, new IdentityHashMap<>());
    }

    synchronized void deleteAll(Class<?> clazz) {
        delete(rows(clazz));
    }

    synchronized void delete(Collection<?> objects) {
        Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<>());
        removed.addAll(objects);
        for (List<Object> table : tables.values()) {
            table.removeIf(removed::contains);
        }
        // Links to deleted objects become null and lists lose them, as in Realm.
        for (List<Object> table : tables.values()) {
            for (Object row : table) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof List) {
                        ((List<?>) value).removeIf(removed::contains);
                    } else if (value != null && removed.contains(value)) {
                        set(field, row, null);
                    }
                }
            }
        }
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private Object copy(Object source, Map<Object, Object> copied) {
        if (source == null) {
            return null;
        }
        Object row = copied.get(source);
        if (row != null) {
            return row;
        }
        Class<?> clazz = source.getClass();
        List<Object> table = table(clazz);
        Field primaryKey = primaryKey(clazz);
        Object existing = null;
        if (primaryKey != null) {
            Object key = get(primaryKey, source);
            for (Object candidate : table) {
                if (Objects.equals(get(primaryKey, candidate), key)) {
                    existing = candidate;
                    break;
                }
            }
        }
        row = existing != null ? existing : newInstance(clazz);
        copied.put(source, row);
        for (Field field : fields(clazz)) {
            set(field, row, copyValue(get(field, source), copied, true));
        }
        if (existing == null) {
            table.add(row);
        }
        return row;
    }

    /**
     * A value copied into the store (linked objects stored too), or out of it (linked objects read).
     */
    private Object copyValue(Object value, Map<Object, Object> copied, boolean intoStore) {
        if (value instanceof RealmModel) {
            return intoStore ? copy(value, copied) : read(value, copied);
        }
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (List<?>) value) {
                list.add(copyValue(element, copied, intoStore));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The field of that name, or an IllegalArgumentException as Realm gives for an unknown field.
     */
    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    /**
     * The class a field links to: its own type, or the element type of a list.
     */
    static Class<?> linkedClass(Field field) {
        if (List.class.isAssignableFrom(field.getType())) {
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (element instanceof Class) {
                    return (Class<?>) element;
                }
            }
            return Object.class;
        }
        return field.getType();
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }
}
