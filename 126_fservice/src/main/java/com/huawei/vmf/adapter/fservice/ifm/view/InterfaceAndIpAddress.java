package com.huawei.vmf.adapter.fservice.ifm.view;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

/**
 * An interface joined with one of its IP addresses (the interface-and-IP view), looked up by
 * device and address.
 */
public class InterfaceAndIpAddress extends Interface
{
    private static final long serialVersionUID = 1L;

    /**
     * Holds a single address per instance, so an interface with several addresses needs one object
     * for each.
     */
    private String ipAddr;

    public String getIpAddr()
    {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr)
    {
        this.ipAddr = ipAddr;
    }
}
