/*
 * Models one static ARP entry as a deployable object under the ARP feature, keyed by VRF name plus
 * IP address on top of the parent's identity. MAC address, interface, the two VLAN ids, vrfKey and
 * the test-case data are plain attributes that play no part in equality or hashing. Seven key
 * constants give fixed attribute names; isTestCase and vrfKey have no key.
 */
package com.huawei.vmf.adapter.fservice.arp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ArpStaticTable extends DeployableMO
{
    public static final String VRF_NAME = "vrfName";
    public static final String IP_ADDR = "ipAddr";
    public static final String MAC_ADDR = "macAddr";
    public static final String PE_VID = "peVid";
    public static final String CE_VID = "ceVid";
    public static final String IF_NAME = "ifName";
    public static final String TEST_CASE_NAME = "testCaseName";
    private static final long serialVersionUID = 3263739410390118040L;
    private Integer ceVid;
    private String ifName;
    private String ipAddr;
    private Integer isTestCase;
    private String macAddr;
    private Integer peVid;
    private String testCaseName;
    /**
     * Kept apart from vrfName and left out of equals and hashCode, so two entries with the same
     * vrfName and ipAddr match even when their vrfKey differs.
     */
    private String vrfKey;
    private String vrfName;

    /**
     * Checks the parent first and then the exact class, and only then requires both vrfName and
     * ipAddr to be equal, with nulls counting as equal on either field.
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
        ArpStaticTable other = (ArpStaticTable) obj;
        return Objects.equals(this.vrfName, other.vrfName)
            && Objects.equals(this.ipAddr, other.ipAddr);
    }

    public Integer getCeVid()
    {
        return ceVid;
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.ARP;
    }

    public String getIfName()
    {
        return ifName;
    }

    public String getIpAddr()
    {
        return ipAddr;
    }

    public Integer getIsTestCase()
    {
        return isTestCase;
    }

    public String getMacAddr()
    {
        return macAddr;
    }

    public Integer getPeVid()
    {
        return peVid;
    }

    public String getTestCaseName()
    {
        return testCaseName;
    }

    public String getVrfKey()
    {
        return vrfKey;
    }
    
    public String getVrfName()
    {
        return vrfName;
    }
    
    /**
     * Folds in vrfName and then ipAddr, the same two fields equals uses; with a parent hash h and
     * both fields null the result is 31 * (31 * h + 0) + 0 = 961 * h.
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

    /**
     * Changing ipAddr or vrfName after the entry is stored in a hash-based collection changes its
     * hash and strands it there.
     */
    public void setIpAddr(String ipAddr)
    {
        this.ipAddr = ipAddr;
    }

    public void setIsTestCase(Integer isTestCase)
    {
        this.isTestCase = isTestCase;
    }

    public void setMacAddr(String macAddr)
    {
        this.macAddr = macAddr;
    }

    public void setPeVid(Integer peVid)
    {
        this.peVid = peVid;
    }

    public void setTestCaseName(String testCaseName)
    {
        this.testCaseName = testCaseName;
    }

    public void setVrfKey(String vrfKey)
    {
        this.vrfKey = vrfKey;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }
}
