package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

/**
 * Field holder for the source end of a UNI; every value is kept as a string.
 */
class UNIOperParam {
    String srcSlotid; // Slot information
    
    String srcPort; // Port Information
    
    String cesindex; // Ces cesindex

    String highChannel; // High level

    String lowChannel; // Low order notation

    String vunitimes; // Time slot information
}
