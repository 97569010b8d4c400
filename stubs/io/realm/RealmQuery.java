// Stand-in for Realm's runtime, which needs Android native libraries and its own bytecode
// transformer, so it can't run here. Filters the in-memory store; a field
// name is read through the model's realmGet$<name>() accessor.
package io.realm;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private Predicate<E> condition = row -> true;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        condition = condition.and(row -> Objects.equals(get(row, field), value));
        return this;
    }

    // Compares by value, so an int argument matches a long field.
    public RealmQuery<E> equalTo(String field, long value) {
        condition = condition.and(row -> get(row, field) instanceof Number n && n.longValue() == value);
        return this;
    }

    // The stored object itself, or null.
    public E findFirst() {
        for (E row : Realm.rows(clazz)) {
            if (condition.test(row)) {
                return row;
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        List<E> rows = Realm.rows(clazz);
        rows.removeIf(condition.negate());
        return new RealmResults<>(rows);
    }

    static Object get(Object row, String field) {
        try {
            return row.getClass().getMethod("realmGet$" + field).invoke(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: '" + field + "'", e);
        }
    }
}
