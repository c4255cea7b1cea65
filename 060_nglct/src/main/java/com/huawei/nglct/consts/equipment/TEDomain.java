/*
 * Holds one domain code in a mutable public field and defines the known codes as int constants;
 * callers build an instance with a code and compare the field against those constants.
 */
package com.huawei.nglct.consts.equipment;

public class TEDomain
{
    /**
     * Stays 0, which equals DOMAIN_ALL, when the no-argument constructor is used; nothing checks
     * that a stored value is one of the listed codes.
     */
    public int domainType;

    public static final int DOMAIN_ALL         = 0;
    public static final int DOMAIN_SDH         = 1;
    public static final int DOMAIN_SONET       = 2;
    public static final int DOMAIN_WDM         = 3;
    public static final int DOMAIN_ETH         = 4;
    public static final int DOMAIN_ATM         = 5;
    public static final int DOMAIN_ESCON       = 6;
    public static final int DOMAIN_DDN         = 7;
    public static final int DOMAIN_SAN         = 8;
    public static final int DOMAIN_WDM_QX      = 9;
    public static final int DOMAIN_WDM_TL1     = 10;
    public static final int DOMAIN_RTN         = 11;
    public static final int DOMAIN_COM         = 15;
    public static final int DOMAIN_PTN         = 16;
    public static final int DOMAIN_TU          = 129;
    public static final int DOMAIN_LINE        = 130;
    public static final int DOMAIN_INVALID     = 255;

    public TEDomain()
    {

    }

    public TEDomain(final int domainType)
    {
        this.domainType = domainType;
    }

}
