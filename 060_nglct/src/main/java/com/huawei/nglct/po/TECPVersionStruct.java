package com.huawei.nglct.po;

/**
 * One version entry of a circuit pack; TECircuitPack keeps a set of them.
 */
public class TECPVersionStruct
{
}
