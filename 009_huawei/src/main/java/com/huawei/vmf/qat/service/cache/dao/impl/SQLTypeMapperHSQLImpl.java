/*
 * Turns schema basic types into SQL column type strings. Both public overloads read the basic type
 * and max length from an attribute or property type and call one private lookup. Strings get a
 * sized NVARCHAR, other types come from a fixed map filled by the constructor, and any type not in
 * the map becomes the largest NVARCHAR.
 */
package com.huawei.vmf.qat.service.cache.dao.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.qat.service.cache.dao.SQLTypeMapper;

import java.util.HashMap;
import java.util.Map;

public class SQLTypeMapperHSQLImpl implements SQLTypeMapper {
    /**
     * The ? is replaced as plain text with the length; it is not a JDBC parameter.
     */
    private static final String HSQLDB_NVARCHAR = "NVARCHAR(?)";

    /**
     * Fallback for unmapped types and for DURATION.
     */
    private static final String HSQLDB_NVARCHAR_DEFAULT = "NVARCHAR(1000000000)";

    /**
     * Filled per instance by the constructor and only read after that.
     */
    private Map<BasicType, String> sqlTypeMap = new HashMap<BasicType, String>();

    public SQLTypeMapperHSQLImpl() {
        initStaticTypeMap();
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.qat.service.cache.dao.SQLTypeMapper#getSQLType(com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType)
     */
    @Override
    public String getSQLType(AttributeType type) {
        return getSQLType(type.getBasicType(), type.getMaxLength());
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.qat.service.cache.dao.SQLTypeMapper#getSQLType(com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType)
     */
    @Override
    public String getSQLType(PropertyType type) {
        return getSQLType(type.getBasicType(), type.getMaxLength());
    }

    /**
     * STRING uses the declared length; a max length below 1 falls back to the largest length H2
     * allows, so 0 gives NVARCHAR(1000000000).
     */
    private String getSQLType(BasicType basicType, long maxLength) {
        if (BasicType.STRING.equals(basicType)) {
            if (maxLength < 1) {
                maxLength = 1000000000;
            }
            // Example: maxLength 255 gives NVARCHAR(255).
            return HSQLDB_NVARCHAR.replace("?", maxLength + "");
        }

        // Unmapped types, including a null basicType (HashMap.get returns null), fall back to the
        // default NVARCHAR.
        String linkType = sqlTypeMap.get(basicType);
        if (null == linkType) {
            linkType = HSQLDB_NVARCHAR_DEFAULT;
        }
        return linkType;
    }

    /**
     * Several types share one column type. SHORT, UNSIGNEDSHORT and UNSIGNEDBYTE map to INTEGER,
     * UNSIGNEDINT widens to BIGINT so values above the signed int range still fit, and
     * UNSIGNEDLONG and HEXBINARY use NUMERIC.
     */
    private void initStaticTypeMap() {
        sqlTypeMap.put(BasicType.BOOLEAN, "BOOLEAN");
        sqlTypeMap.put(BasicType.DECIMAL, "DECIMAL");
        sqlTypeMap.put(BasicType.FLOAT, "DOUBLE");
        sqlTypeMap.put(BasicType.DOUBLE, "DOUBLE");
        sqlTypeMap.put(BasicType.DATETIME, "TIMESTAMP");
        sqlTypeMap.put(BasicType.TIME, "TIME");
        sqlTypeMap.put(BasicType.DATE, "DATE");
        sqlTypeMap.put(BasicType.INTEGER, "INTEGER");
        sqlTypeMap.put(BasicType.NONPOSITIVEINTEGER, "INTEGER");
        sqlTypeMap.put(BasicType.NEGATIVEINTEGER, "INTEGER");
        sqlTypeMap.put(BasicType.LONG, "BIGINT");
        sqlTypeMap.put(BasicType.INT, "INTEGER");
        sqlTypeMap.put(BasicType.SHORT, "INTEGER");
        sqlTypeMap.put(BasicType.BYTE, "TINYINT");
        sqlTypeMap.put(BasicType.NONNEGATIVEINTEGER, "INTEGER");
        sqlTypeMap.put(BasicType.UNSIGNEDLONG, "NUMERIC");
        sqlTypeMap.put(BasicType.UNSIGNEDINT, "BIGINT");
        sqlTypeMap.put(BasicType.UNSIGNEDSHORT, "INTEGER");
        sqlTypeMap.put(BasicType.UNSIGNEDBYTE, "INTEGER");
        sqlTypeMap.put(BasicType.POSITIVEINTEGER, "INTEGER");
        sqlTypeMap.put(BasicType.HEXBINARY, "NUMERIC");
        sqlTypeMap.put(BasicType.DURATION, HSQLDB_NVARCHAR_DEFAULT);
    }

}
