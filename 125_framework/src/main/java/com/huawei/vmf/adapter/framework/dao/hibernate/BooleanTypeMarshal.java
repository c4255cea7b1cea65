/*
 * Maps a nullable Boolean entity property to an INTEGER column for Hibernate, storing true as 1,
 * false as 0 and null as -1, and turning -1 or SQL NULL back into null on read. Hibernate calls
 * nullSafeSet when binding a statement and nullSafeGet when reading a row. The other methods treat
 * values as immutable, so copying, caching and merging pass the same object through.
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

public class BooleanTypeMarshal implements UserType {
    /**
     * Marker stored in place of null; nullSafeGet maps it back to null.
     */
    private static final Integer INVALID_BOOLEAN = -1;

    private static final Integer TRUE_BOOLEAN = 1;

    private static final Integer FALSE_BOOLEAN = 0;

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
        // getInt yields 0 for SQL NULL, so wasNull is what tells a NULL column apart from a stored
        // false.
        Integer value = rs.getInt(names[0]);
        if (!rs.wasNull() && value != null) {
            if (value.equals(INVALID_BOOLEAN)) {
                return null;
            }
            // Any stored number other than 0 and -1 reads as true: 1 or 2 gives true, and 0 gives
            // false.
            return !value.equals(FALSE_BOOLEAN);
        }

        return null;
    }

    public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
            throws HibernateException, SQLException {
        if (value == null) {
            // The setInt after setNull replaces this binding, so a null property is written as -1
            // rather than SQL NULL.
            st.setNull(index, Types.BOOLEAN);
            st.setInt(index, INVALID_BOOLEAN);
        } else if (Boolean.TRUE.equals(value)) {
            st.setInt(index, TRUE_BOOLEAN);
        } else {
            st.setInt(index, FALSE_BOOLEAN);
        }
    }

    public Object replace(Object original, Object target, Object owner) throws HibernateException {
        return original;
    }

    public Class<?> returnedClass() {
        return Integer.class;
    }

    private static final int[] SQL_TYPES = { Types.INTEGER };

    public int[] sqlTypes() {
        return Arrays.copyOf(SQL_TYPES, SQL_TYPES.length);
    }
}
