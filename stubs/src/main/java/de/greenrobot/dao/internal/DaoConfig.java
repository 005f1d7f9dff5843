/*
 * Stand-in for greenDAO's de.greenrobot.dao.internal.DaoConfig, typed on the SQLCipher stand-in's
 * SQLiteDatabase: what a DAO needs to know about its table (read from the generated DAO class's
 * TABLENAME and Properties) plus the identity scope of one session.
 */
package de.greenrobot.dao.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.identityscope.IdentityScope;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import net.sqlcipher.database.SQLiteDatabase;

public final class DaoConfig {

    public final SQLiteDatabase db;
    public final String tablename;
    /** The columns in ordinal order. */
    public final Property[] properties;
    /** The primary key column. */
    public final Property pkProperty;

    private IdentityScope<?, ?> identityScope;

    /**
     * Reads the public static String TABLENAME of daoClass and the static Property fields of its
     * nested Properties class.
     */
    public DaoConfig(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>> daoClass) {
        this.db = db;
        try {
            tablename = (String) daoClass.getField("TABLENAME").get(null);
            List<Property> columns = new ArrayList<Property>();
            for (Class<?> nested : daoClass.getClasses()) {
                if (!nested.getSimpleName().equals("Properties")) {
                    continue;
                }
                for (Field field : nested.getFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == Property.class) {
                        columns.add((Property) field.get(null));
                    }
                }
            }
            // Two properties with the same ordinal end up side by side here, where greenDAO
            // rejects duplicate ordinals.
            Collections.sort(columns, new Comparator<Property>() {
                @Override
                public int compare(Property a, Property b) {
                    return a.ordinal - b.ordinal;
                }
            });
            properties = columns.toArray(new Property[columns.size()]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a generated DAO class: " + daoClass, e);
        }
        Property pk = null;
        for (Property property : properties) {
            // With several key columns the last one wins here, where greenDAO leaves pkProperty
            // null.
            if (property.primaryKey) {
                pk = property;
            }
        }
        pkProperty = pk;
    }

    private DaoConfig(DaoConfig source) {
        db = source.db;
        tablename = source.tablename;
        properties = source.properties;
        pkProperty = source.pkProperty;
    }

    /** A copy of the table description without the identity scope. */
    @Override
    public DaoConfig clone() {
        return new DaoConfig(this);
    }

    /** Gives this config a new, empty scope for Session, and none for None. */
    public void initIdentityScope(IdentityScopeType type) {
        identityScope = type == IdentityScopeType.Session ? new IdentityScope<Object, Object>() : null;
    }

    public IdentityScope<?, ?> getIdentityScope() {
        return identityScope;
    }
}
