/*
 * Each find method tests the stored rows once, at the call, and returns a fixed list, unlike
 * Realm, whose results keep updating as the Realm changes.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Stand-in for Realm Java 3.x (io.realm): a query over the stored objects of one class. Field
 * names may be paths through links and lists ("journeys.segments.id"); a condition on a path
 * holds when it holds for any value at its end, as in Realm. Conditions are joined by "and"
 * unless or() stands between them; beginGroup()/endGroup() nest them.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean test(Object row);
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    /**
     * A group is an "or" of "and"-lists of conditions.
     */
    private static class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        @Override
        public boolean test(Object row) {
            for (List<Condition> conditions : alternatives) {
                boolean all = true;
                for (Condition condition : conditions) {
                    if (!condition.test(row)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Group> groups = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.add(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    /**
     * Insensitive matching here uses equalsIgnoreCase, which folds case for any letter Java knows,
     * whereas Realm's Case.INSENSITIVE works only for Latin-1 characters.
     */
    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> casing == Case.INSENSITIVE && v instanceof String && value != null
                ? ((String) v).equalsIgnoreCase(value) : Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    /**
     * Insensitive matching lower-cases both sides for any alphabet, whereas Realm's
     * Case.INSENSITIVE covers only Latin-1 characters.
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v instanceof String && value != null
                && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return add(fieldName, v -> v instanceof Date && ((Date) v).after(value));
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, v -> v instanceof Date && ((Date) v).before(value));
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(fieldName, v -> v == null || (v instanceof List && ((List<?>) v).isEmpty())
                || (v instanceof String && ((String) v).isEmpty()));
    }

    public RealmQuery<E> beginGroup() {
        groups.add(new Group());
        return this;
    }

    public RealmQuery<E> or() {
        current().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group group = groups.remove(groups.size() - 1);
        last(current()).add(group);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (Object row : store.rows(clazz)) {
            if (groups.get(0).test(row)) {
                found.add(clazz.cast(row));
            }
        }
        return new RealmResults<>(store, found);
    }

    /**
     * Sorted by the field's values, empty values first in ascending order, as in Realm.
     */
    public RealmResults<E> findAllSorted(String fieldName, final Sort sortOrder) {
        final Field field = RealmStore.field(clazz, fieldName);
        RealmResults<E> results = findAll();
        List<E> sorted = new ArrayList<>(results);
        Comparator<E> comparator = new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E first, E second) {
                Comparable<Object> a = (Comparable<Object>) RealmStore.get(field, first);
                Comparable<Object> b = (Comparable<Object>) RealmStore.get(field, second);
                if (a == null || b == null) {
                    return a == b ? 0 : a == null ? -1 : 1;
                }
                return a.compareTo(b);
            }
        };
        Collections.sort(sorted, sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        return new RealmResults<>(store, sorted);
    }

    /**
     * Sorts and returns at once, already filled, unlike Realm, which fills async results later and
     * needs a Looper thread to run them.
     */
    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return findAllSorted(fieldName, sortOrder);
    }

    private Group current() {
        return groups.get(groups.size() - 1);
    }

    private static List<Condition> last(Group group) {
        return group.alternatives.get(group.alternatives.size() - 1);
    }

    private RealmQuery<E> add(String fieldPath, final ValueTest test) {
        final String[] path = fieldPath.split("\\.");
        // Checks the path now, so an unknown field fails even when nothing is stored.
        Class<?> type = clazz;
        for (String name : path) {
            type = RealmStore.linkedClass(RealmStore.field(type, name));
        }
        last(current()).add(row -> {
            List<Object> values = new ArrayList<>();
            collect(row, path, 0, values);
            for (Object value : values) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private static void collect(Object object, String[] path, int index, List<Object> values) {
        Object value = RealmStore.get(RealmStore.field(object.getClass(), path[index]), object);
        if (index == path.length - 1) {
            values.add(value);
        } else if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null) {
                    collect(element, path, index + 1, values);
                }
            }
        } else if (value != null) {
            collect(value, path, index + 1, values);
        }
    }
}
