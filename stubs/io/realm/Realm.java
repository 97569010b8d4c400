// Stand-in for Realm's runtime, which needs Android native libraries and its own bytecode
// transformer, so it can't run here. An in-memory store keeping copies of
// objects per model class, serialized on Realm.class.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;
    private static Map<Class<?>, List<Object>> store;
    private static boolean fresh;

    private Realm() {
    }

    public static void init(Context context) {
    }

    // Also starts a new, empty store.
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
        store = new HashMap<>();
        fresh = true;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.setDefaultConfiguration() first");
        }
        if (fresh) {
            fresh = false;
            if (defaultConfiguration.initialData != null) {
                defaultConfiguration.initialData.execute(new Realm());
            }
        }
        return new Realm();
    }

    @Override
    public void close() {
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            transaction.execute(this);
        }
    }

    // Runs right away on the calling thread.
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    // A snapshot of the stored objects of the class, in insertion order.
    @SuppressWarnings("unchecked")
    static <E> List<E> rows(Class<E> clazz) {
        synchronized (Realm.class) {
            return new ArrayList<>((List<E>) store.getOrDefault(clazz, new ArrayList<>()));
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        return save(object, false);
    }

    // Replaces, in place, the stored object whose @PrimaryKey field is equal.
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return save(object, true);
    }

    // A detached deep copy.
    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object);
    }

    private <E> E save(E object, boolean update) {
        E stored = copy(object);
        synchronized (Realm.class) {
            List<Object> rows = store.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            for (int i = 0; update && i < rows.size(); i++) {
                if (Objects.equals(primaryKey(rows.get(i)), primaryKey(object))) {
                    rows.set(i, stored);
                    return stored;
                }
            }
            rows.add(stored);
        }
        return stored;
    }

    private static Object primaryKey(Object object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return read(field, object);
            }
        }
        throw new IllegalArgumentException("No primary key");
    }

    // No-arg constructor, then every persisted field; linked objects are copied deeply and byte
    // arrays cloned, while @Ignore fields keep what the constructor made.
    @SuppressWarnings("unchecked")
    private static <E> E copy(E source) {
        try {
            E target = (E) source.getClass().getConstructor().newInstance();
            for (Field field : source.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                        && !field.isAnnotationPresent(Ignore.class)) {
                    Object value = read(field, source);
                    field.set(target, value instanceof RealmObject ? copy(value)
                            : value instanceof byte[] ? ((byte[]) value).clone() : value);
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
