/*
 * Classifies schema information-model types through one shared instance that holds no instance
 * state. It maps an attribute's basic type to a PropertyType and ranks a type for matching by its
 * obsolete status. It recognises network-address attributes by their base type names, tests
 * whether every attribute of a complex type is read-only, and splits an XPath into its non-empty
 * steps. The only shared state is the basic-type table, which is filled once at class load and
 * read by getPropertyTypeOfSchema.
 */
package com.huawei.vmf.adapter.mediation.relax.schema;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.AttributeTypeImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * schema util for schema process
 */
public class SchemaUtil {
    /**
     * standard xpath separator
     */
    public static final String XPATH_SEPARATOR = "/";

    /**
     * Base type names checked against AttributeTypeImpl.getBaseTypeNames(): the two ipv4 names
     * mark 32-bit addresses and the remaining four mark 64-bit ones.
     */
    private static final String ATTRIBUTE_CUSTOM_IPADDRESS = "ipAddress";

    private static final String ATTRIBUTE_CUSTOM_IPV4ADDRESS = "ipv4Address";

    private static final String ATTRIBUTE_CUSTOM_IPV4MASK = "ipv4Mask";

    private static final String ATTRIBUTE_CUSTOM_IPV6ADDRESS = "ipv6Address";

    private static final String ATTRIBUTE_CUSTOM_IPV6MASK = "ipv6Mask";

    private static final String ATTRIBUTE_CUSTOM_MACADDRESS = "macAddress";

    /**
     * Lookup table for getPropertyTypeOfSchema, written only by the static block below; a basic
     * type with no entry falls back to String.
     */
    private static final Map<BasicType, PropertyType> basicType2PropertyType = new HashMap<>();

    static {
        basicType2PropertyType.put(BasicType.BYTE, PropertyType.Integer);
        basicType2PropertyType.put(BasicType.UNSIGNEDBYTE, PropertyType.Integer);
        basicType2PropertyType.put(BasicType.SHORT, PropertyType.Integer);
        basicType2PropertyType.put(BasicType.UNSIGNEDSHORT, PropertyType.Integer);
        basicType2PropertyType.put(BasicType.INT, PropertyType.Integer);
        basicType2PropertyType.put(BasicType.INTEGER, PropertyType.Integer);
        basicType2PropertyType.put(BasicType.BITMASK8, PropertyType.Integer);
        basicType2PropertyType.put(BasicType.BITMASK16, PropertyType.Integer);
        basicType2PropertyType.put(BasicType.LONG, PropertyType.Long);
        basicType2PropertyType.put(BasicType.UNSIGNEDINT, PropertyType.Long);
        basicType2PropertyType.put(BasicType.BITMASK32, PropertyType.Long);
        basicType2PropertyType.put(BasicType.TIMETICK, PropertyType.Long);
        basicType2PropertyType.put(BasicType.UNSIGNEDLONG, PropertyType.BigInteger);
        basicType2PropertyType.put(BasicType.BITMASK64, PropertyType.BigInteger);
        basicType2PropertyType.put(BasicType.BOOLEAN, PropertyType.Boolean);
        basicType2PropertyType.put(BasicType.DATE, PropertyType.Date);
        basicType2PropertyType.put(BasicType.DATETIME, PropertyType.Date);
        basicType2PropertyType.put(BasicType.TIME, PropertyType.Date);
    }

    /**
     * The only instance, handed out by instance(); the private constructor stops other code from
     * creating more.
     */
    private static final SchemaUtil INSTANCE = new SchemaUtil();

    private static final String SCHEMA_OBSOLETE = "obsolete";

    /**
     * The three priorities are ordered null below obsolete below normal, so the larger value
     * always belongs to the non-obsolete type.
     */
    private static final int PRIORITY_NULL = -1;

    private static final int PRIORITY_OBSOLETE = 0;

    private static final int PRIORITY_NORMAL = 1;

    /**
     * property type
     */
    public enum PropertyType {
        /**
         * BigInteger
         */
        BigInteger,
        /**
         * Boolean
         */
        Boolean,
        /**
         * Date
         */
        Date,
        /**
         * Enum
         */
        ENUM,
        /**
         * Integer
         */
        Integer,
        /**
         * Long
         */
        Long,
        /**
         * String
         */
        String
    }

    private SchemaUtil() {

    }

    public static SchemaUtil instance() {
        return INSTANCE;
    }

    /**
     * get property type of schema
     *
     * @param attributeType input attribute type
     * @return PropertyType.String for default
     */
    public PropertyType getPropertyTypeOfSchema(AttributeType attributeType) {
        // A non-empty enumeration wins over the basic type, so an INT attribute with enumeration
        // values yields ENUM. A null or empty list falls through to the table. A basic type
        // missing from the table, including null, yields String. For example, UNSIGNEDINT gives
        // Long and UNSIGNEDLONG gives BigInteger.
        if (!CollectionUtils.isEmpty(attributeType.getEnumeration())) {
            return PropertyType.ENUM;
        }
        BasicType basicType = attributeType.getBasicType();
        PropertyType propertyType = basicType2PropertyType.get(basicType);
        if (propertyType == null) {
            return PropertyType.String;
        }
        return propertyType;
    }

    /**
     * get schema match priority
     *
     * @param schemaType current schema type
     * @return -1 for null, 0 for obsolete, 1 for the others
     */
    public int getSchemaMatchPriority(Type schemaType) {
        // Null is handled first because isObsolete dereferences the type's annotation map.
        if (schemaType == null) {
            return PRIORITY_NULL;
        }
        if (isObsolete(schemaType)) {
            return PRIORITY_OBSOLETE;
        }
        return PRIORITY_NORMAL;
    }

    /**
     * judge whether the schema type is 32bit-long address
     *
     * @param attrType current attribute type
     * @return true if is the specified types
     */
    public boolean is32BitNetAddress(AttributeType attrType) {
        // Only AttributeTypeImpl exposes base type names, so null or any other AttributeType
        // implementation gives false. One matching name is enough.
        if (attrType instanceof AttributeTypeImpl) {
            AttributeTypeImpl typeImpl = (AttributeTypeImpl) attrType;
            Collection<String> baseTypes = typeImpl.getBaseTypeNames();

            return baseTypes.contains(ATTRIBUTE_CUSTOM_IPV4ADDRESS)
                || baseTypes.contains(ATTRIBUTE_CUSTOM_IPV4MASK);
        }

        return false;
    }

    /**
     * judge whether the schema type is 64bit-long address
     *
     * @param attrType current attribute type
     * @return true if is the 64bit-long address types
     */
    public boolean is64BitNetAddress(AttributeType attrType) {
        // ipAddress is counted here, so an attribute whose base types include both ipAddress and
        // ipv4Address returns true from both address checks.
        if (attrType instanceof AttributeTypeImpl) {
            AttributeTypeImpl typeImpl = (AttributeTypeImpl) attrType;
            Collection<String> baseTypes = typeImpl.getBaseTypeNames();

            return baseTypes.contains(ATTRIBUTE_CUSTOM_IPADDRESS) || baseTypes
                .contains(ATTRIBUTE_CUSTOM_MACADDRESS) || baseTypes.contains(ATTRIBUTE_CUSTOM_IPV6ADDRESS)
                || baseTypes.contains(ATTRIBUTE_CUSTOM_IPV6MASK);
        }

        return false;
    }

    /**
     * judge if the schema type is obsolete
     *
     * @param schemaType current schema type
     * @return true for the obsolete
     */
    public boolean isObsolete(Type schemaType) {
        // The status annotation is compared with obsolete ignoring case, so OBSOLETE also matches.
        // A missing status yields null, for which StringUtils.equalsIgnoreCase returns false. The
        // annotation map must be non-null, and a status value must be a CharSequence for the cast.
        return StringUtils.equalsIgnoreCase(SCHEMA_OBSOLETE, (CharSequence) schemaType.getAnnotation().get("status"));
    }

    /**
     * is read only mo
     *
     * @param schemaType schema type
     * @return is or not
     */
    public boolean isReadOnlyMO(ComplexType schemaType) {
        // Stops at the first attribute whose access level is not READ_ONLY, including a null
        // level. A type with no attributes counts as read-only.
        for (AttributeType attr : schemaType.getAllAttributeTypeList()) {
            if (!AccessLevel.READ_ONLY.equals(attr.getAccessLevel())) {
                return false;
            }
        }
        return true;
    }

    /**
     * split xpath
     *
     * @param xpath input xpath
     * @return xpath nodes
     */
    public String[] splitXpath(String xpath) {
        // Empty segments from leading, doubled or trailing slashes are dropped. For example,
        // /a//b/ splits to "", a, "", b and returns [a, b], and an empty string returns an empty
        // array. A null xpath throws NullPointerException.
        String[] temp = xpath.split("/");
        Collection<String> ss = new ArrayList<String>();
        for (String s : temp) {
            if (StringUtils.isEmpty(s)) {
                continue;
            }
            ss.add(s);
        }
        return ss.toArray(new String[0]);
    }
}
