/*
 * Same scheme as the Integer mapping, but for Long properties in a DECIMAL column. Null, or any
 * non-Long value, is written as -1, and reading -1 or SQL NULL yields null. Values are treated as
 * immutable, so the copy, cache and merge hooks return their input.
 */
package com.huawei.vmf.adapter.framework.dao.hibernate;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

public class LongTypeMarshal implements UserType {
    /**
     * Sentinel for null; a genuine value of -1 cannot be told apart from it and reads back as
     * null.
     */
    private static final Long DEFAULT_INVALID_VALUE = -1L;

    public Object assemble(Serializable cached, Object owner) throws HibernateException {
        return cached;
    }

    public Object deepCopy(Object value) throws HibernateException {
        return value;
    }

    public Serializable disassemble(Object value) throws HibernateException {
        return (Serializable) value;
    }

    public boolean equals(Object x, Object y) throws HibernateException {
        if (x == y) {
            return true;
        }
        if (x == null || y == null) {
            return false;
        }
        return x.equals(y);
    }

    public int hashCode(Object value) throws HibernateException {
        return value.hashCode();
    }

    public boolean isMutable() {
        return false;
    }

    public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
            throws HibernateException, SQLException {
        // getLong returns 0 for SQL NULL, so wasNull is checked before the sentinel comparison: a
        // stored 0 reads as 0, and a stored -1 reads as null.
        Long value = rs.getLong(names[0]);
        if (!rs.wasNull() && value != null) {
            if (value.equals(DEFAULT_INVALID_VALUE)) {
                return null;
            }
            return value;
        }

        return null;
    }

    public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
            throws HibernateException, SQLException {
        // Anything that is not a Long, including an Integer or null, is bound as -1.
        if (value instanceof Long) {
            st.setLong(index, (Long) value);
        } else {
            st.setLong(index, DEFAULT_INVALID_VALUE);
        }
    }

    public Object replace(Object original, Object target, Object owner) throws HibernateException {
        return original;
    }

    public Class<?> returnedClass() {
        return Long.class;
    }

    /**
     * sqlTypes returns a fresh copy of this array each time, so Hibernate cannot change the shared
     * one.
     */
    private static final int[] SQL_TYPES = { Types.DECIMAL };

    public int[] sqlTypes() {
        return Arrays.copyOf(SQL_TYPES, SQL_TYPES.length);
    }
}
