/*
 * Lets a nullable Integer property live in a DECIMAL column without SQL NULL. nullSafeSet writes
 * -10000 for anything that is not an Integer, including null, and nullSafeGet turns -10000 or SQL
 * NULL back into null. The other UserType methods treat values as immutable and return their input
 * unchanged.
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

/**
 * 将null的Integer属性以无效值存储, 读取时再将无效值还原为null
 */
public class IntegerTypeMarshal implements UserType {
    /**
     * Sentinel for null; a real property value of -10000 therefore also reads back as null.
     */
    private static final Integer DEFAULT_INVALID_VALUE = -10000;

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
        // getInt gives 0 for SQL NULL, so wasNull separates a NULL column from a stored 0, which
        // is returned as 0.
        Integer value = rs.getInt(names[0]);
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
        // Non-Integer values, null included, fall through to the sentinel; for example, null is
        // bound as -10000.
        if (value instanceof Integer) {
            st.setInt(index, (Integer) value);
        } else {
            st.setInt(index, DEFAULT_INVALID_VALUE);
        }
    }

    public Object replace(Object original, Object target, Object owner) throws HibernateException {
        return original;
    }

    public Class<?> returnedClass() {
        return Integer.class;
    }

    /**
     * The declared column type is DECIMAL; sqlTypes hands out a copy, so callers cannot alter this
     * shared array.
     */
    private static final int[] SQL_TYPES = { Types.DECIMAL };

    public int[] sqlTypes() {
        return Arrays.copyOf(SQL_TYPES, SQL_TYPES.length);
    }

}
