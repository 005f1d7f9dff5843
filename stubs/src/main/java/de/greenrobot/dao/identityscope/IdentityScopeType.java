/*
 * Stand-in for greenDAO's de.greenrobot.dao.identityscope.IdentityScopeType: how a session's DAOs
 * keep the entities they have loaded.
 */
package de.greenrobot.dao.identityscope;

public enum IdentityScopeType {
    /** Each row is one object per session: loading a row that was loaded before gives that object. */
    Session,
    /** Nothing is kept; every load builds new objects. */
    None
}
