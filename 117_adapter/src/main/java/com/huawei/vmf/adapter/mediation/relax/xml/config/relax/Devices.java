/*
 * Binds the devices element of a relax configuration as its list of device children, through JAXB
 * field access.
 */
package com.huawei.vmf.adapter.mediation.relax.xml.config.relax;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The devices the relax configuration applies to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"device"})
@XmlRootElement(name = "devices")
public class Devices
{
    protected List<Device> device;

    // Creates the list on first call, so an element without device children gives an empty list;
    // the returned list is the field itself, so additions change this object.
    public List<Device> getDevice()
    {
        if (device == null)
        {
            device = new ArrayList<Device>();
        }
        return device;
    }
}
