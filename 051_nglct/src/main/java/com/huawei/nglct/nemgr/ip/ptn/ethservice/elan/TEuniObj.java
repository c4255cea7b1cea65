/*
 * Holds a UNI ID with its slot and port IDs, all as strings.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

class TEuniObj
{
    String uniid;

    String slotid;

    String portid;
}
