/*
 * Bare package-private record of port location strings, with no methods.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

class PortInterface {
    String slotid; // 槽位id
    String portid; // 端口index
    String highChannel;
    String lowChannel;
    String vunitimes;
}
