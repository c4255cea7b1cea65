package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * Basic type of attributes. This class is an enumeration class. The represent value of each enum
 * type instance is consistent with the definition in schema file.
 */
public enum BasicType
{
    /**
     * Basic type ANYSIMPLETYPE
     */
    ANYSIMPLETYPE(1),
    /**
     * Basic type ANYURI
     */
    ANYURI(18),
    /**
     * Basic type BASE64BINARY
     */
    BASE64BINARY(17),
    
    /**
     * Basic type BITMASK16
     */
    BITMASK16(48),
    
    /**
     * Basic type BITMASK32
     */
    BITMASK32(49),
    
    /**
     * Basic type BITMASK64
     */
    BITMASK64(50),
    
    /**
     * Basic type BITMASK8
     */
    BITMASK8(47),
    
    /**
     * Basic type BITMAP
     */
    BITMAP(51),
    
    /**
     * Basic type BANDWIDTH
     */
    BANDWIDTH(52),
    
    /**
     * Basic type IPV4MASK
     */
    IPV4MASK(53),
    
    /**
     * Basic type VALUELIST
     */
    VALUELIST(54),
    
    /**
     * Basic type BOOLEAN
     */
    BOOLEAN(3),
    /**
     * Basic type BYTE
     */
    BYTE(36),
    /**
     * Basic type DATE
     */
    DATE(10),
    /**
     * Basic type DATETIME
     */
    DATETIME(8),
    /**
     * Basic type DECIMAL
     */
    DECIMAL(4),
    /**
     * Basic type DOUBLE
     */
    DOUBLE(6),
    /**
     * Basic type DURATION
     */
    DURATION(7),
    /**
     * Basic type ENTITY
     */
    ENTITY(29),
    /**
     * Basic type FLOAT
     */
    FLOAT(5),
    /**
     * Basic type GDAY
     */
    GDAY(14),
    /**
     * Basic type GMONTH
     */
    GMONTH(15),
    /**
     * Basic type GMONTHDAY
     */
    GMONTHDAY(13),
    /**
     * Basic type GYEAR
     */
    GYEAR(12),
    /**
     * Basic type GYEARMONTH
     */
    GYEARMONTH(11),
    /**
     * Basic type HEXBINARY
     */
    HEXBINARY(16),
    /**
     * Basic type ID
     */
    ID(27),
    /**
     * Basic type IDREF
     */
    IDREF(28),
    /**
     * Basic type INT
     */
    INT(34),
    /**
     * Basic type INTEGER
     */
    INTEGER(30),
    /**
     * Basic type LANGUAGE
     */
    LANGUAGE(23),
    /**
     * Basic type LIST
     */
    LIST(44),
    /**
     * Basic type LONG
     */
    LONG(33),
    /**
     * Basic type NAME
     */
    NAME(25),
    /**
     * Basic type NCNAME
     */
    NCNAME(26),
    /**
     * Basic type NEGATIVEINTEGER
     */
    NEGATIVEINTEGER(32),
    /**
     * Basic type NONNEGATIVEINTEGER
     */
    NONNEGATIVEINTEGER(37),
    /**
     * Basic type NONPOSITIVEINTEGER
     */
    NONPOSITIVEINTEGER(31),
    /**
     * Basic type POSITIVEINTEGER
     */
    POSITIVEINTEGER(42),
    /**
     * Basic type QNAME
     */
    QNAME(19),
    /**
     * Basic type SHORT
     */
    SHORT(35),
    /**
     * Basic type STRING
     */
    STRING(2),
    /**
     * Basic type TIME
     */
    TIME(9),
    
    /**
     * Basic type TIMETICK
     */
    TIMETICK(46),
    
    /**
     * Basic type unavailable
     */
    UNAVAILABLE(45),
    
    /**
     * Basic type UNSIGNEDBYTE
     */
    UNSIGNEDBYTE(41),
    /**
     * Basic type UNSIGNEDINT
     */
    UNSIGNEDINT(39),
    /**
     * Basic type UNSIGNEDLONG
     */
    UNSIGNEDLONG(38),
    /**
     * Basic type UNSIGNEDSHORT
     */
    UNSIGNEDSHORT(40);

    /**
     * value of basic type, consistent with schema.
     */
    private int type;

    /**
     * Only constructor of enumeration class
     * 
     * @param type Basic type value
     */
    BasicType(int type)
    {
        this.type = type;
    }

    /**
     * Basic type getter
     * 
     * @return Basic type value
     */
    public int getType()
    {
        return type;
    }

}
