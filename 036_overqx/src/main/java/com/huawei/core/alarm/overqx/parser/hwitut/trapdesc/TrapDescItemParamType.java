/*
 * Fixed set of parameter type names, matched exactly by TrapDescItemParam.setParaType.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

public enum TrapDescItemParamType {
    ALARM_REASON_TYPE,
    BFDSESSID2NAME,
    ID2DECRIP,
    IFID2IFNAME,
    INT32,
    INT16,
    INT8,
    IPV4,
    IPV4_DT,
    MEPDIRECTION,
    STRING,
    TIMETICK,
    TPID2NAME,
    UCHAR,
    UINT32,
    USHORT,
    ADMINSTATUS,
    UINT64
}
