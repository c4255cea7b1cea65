package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * One VLAN SNCP protection of the EVPL container; the container keeps a set of them.
 */
public class TEEthVlanSncpObject
{
}
