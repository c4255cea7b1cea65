package com.huawei.vmf.extendpoint.netconf.namspace;

/**
 * YangNameSpace extend point: gives the YANG namespace of a feature on a device
 * 
 */
public interface IYangNameSpace
{
    /**
     * get yang namespace
     * 
     * @param featueName feature name
     * @param devId device id
     * @return yang namespace, null when unknown
     */
    String getYangNamespace(String featueName, Integer devId);
}
