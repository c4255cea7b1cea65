package com.huawei.nglct.explorer.mibsdef;

/**
 * Class Devinfo: a device entry of a MIB table; the SNMP explorer reads none of its content.
 */
public class Devinfo implements java.io.Serializable {

    /**
     * The class has no fields, so its serial form carries no data.
     */
    private static final long serialVersionUID = 1L;
}
