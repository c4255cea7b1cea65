/*
 * Holds one static SNMP adapter, which stays null until setSnmpAdapter is called.
 */
package com.huawei.uflight.qxprotocol;

public class TEProtocolRegister
{
    private static ISnmpMessageAdapter snmpAdapter;

    public static void setSnmpAdapter(ISnmpMessageAdapter snmpMessageAdapter)
    {
        snmpAdapter = snmpMessageAdapter;
    }

    public static ISnmpMessageAdapter getSnmpAdapter()
    {
        return snmpAdapter;
    }

}
