/*
 * Lists the SNMP protocol versions as constants, in declaration order.
 */
package com.huawei.core.alarm.overqx.buffer.trapreceivebuffer;

enum SNMPVersion {
    VERSION_1, VERSION_2C, VERSION_2STERN, VERSION_3;
}
