/*
 * Models an ARP table entry as a VmfMO, not a deployable object, under the ARP feature. As in the
 * static table class, identity is VRF name plus IP address, checked after the parent's own
 * equality. styleType holds an Integer code, and STYLE_TYPE_ENUM lists named values for it.
 */
package com.huawei.vmf.adapter.fservice.arp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ArpTable extends VmfMO
{
    /**
     * One key per field, all seven covered, each spelling its field name exactly.
     */
    public static final String VRF_NAME = "vrfName";
    public static final String IP_ADDR = "ipAddr";
    public static final String PE_VID = "peVid";
    public static final String CE_VID = "ceVid";
    public static final String MAC_ADDR = "macAddr";
    public static final String STYLE_TYPE = "styleType";
    public static final String IF_NAME = "ifName";

    /**
     * Codes 0 to 3 as boxed Integers in a holder class; compare them with equals rather than ==.
     */
    public static final class STYLE_TYPE_ENUM
    {
        public static final Integer STATIC_ARP = 0;
        public static final Integer DYNAMIC_ARP = 1;
        public static final Integer INTERFACE_ARP = 2;
        public static final Integer BACKUP_ARP = 3;
    }

    private static final long serialVersionUID = 3545130071129476457L;

    private Integer ceVid;
    private String ifName;
    private String ipAddr;
    private String macAddr;
    private Integer peVid;
    private Integer styleType;
    private String vrfName;

    /**
     * The parent must agree and the runtime class must match exactly; after that only vrfName and
     * ipAddr decide, so entries that differ only in MAC, interface or styleType are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ArpTable other = (ArpTable) obj;
        return Objects.equals(vrfName, other.vrfName)
                        && Objects.equals(this.ipAddr, other.ipAddr);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.ARP;
    }

    public Integer getCeVid()
    {
        return ceVid;
    }

    public String getIfName()
    {
        return ifName;
    }

    public String getIpAddr()
    {
        return ipAddr;
    }

    public String getMacAddr()
    {
        return macAddr;
    }

    public Integer getPeVid()
    {
        return peVid;
    }

    public Integer getStyleType()
    {
        return styleType;
    }

    public String getVrfName()
    {
        return vrfName;
    }

    /**
     * Uses the same two fields as equals; a parent hash of 1 with vrfName and ipAddr both null
     * gives 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((ipAddr == null) ? 0 : ipAddr.hashCode());
        return result;
    }

    public void setCeVid(Integer ceVid)
    {
        this.ceVid = ceVid;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setIpAddr(String ipAddr)
    {
        this.ipAddr = ipAddr;
    }

    public void setMacAddr(String macAddr)
    {
        this.macAddr = macAddr;
    }

    public void setPeVid(Integer peVid)
    {
        this.peVid = peVid;
    }

    /**
     * Stores any Integer, including null or a value missing from STYLE_TYPE_ENUM; nothing here
     * validates it.
     */
    public void setStyleType(Integer styleType)
    {
        this.styleType = styleType;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

}
