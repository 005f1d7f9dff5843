/*
 * Stand-in for greenDAO's de.greenrobot.dao.identityscope.IdentityScope: the entities a DAO has
 * loaded or stored in one session, by key. Entities are held weakly, so an entity nobody else
 * holds any more is dropped and read again on the next load.
 */
package de.greenrobot.dao.identityscope;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class IdentityScope<K, T> {

    private final Map<K, Reference<T>> entities = new HashMap<K, Reference<T>>();

    /** The entity kept for key, or null. */
    public synchronized T get(K key) {
        Reference<T> ref = entities.get(key);
        return ref != null ? ref.get() : null;
    }

    public synchronized void put(K key, T entity) {
        entities.put(key, new WeakReference<T>(entity));
    }

    public synchronized void remove(K key) {
        entities.remove(key);
    }

    /** Forgets every kept entity; the rows stay. */
    public synchronized void clear() {
        entities.clear();
    }
}
