/*
 * Describes a DHCP server by VRF name and server IP, tagged with the DHCP feature. Unlike the
 * snooping models it extends VmfMO rather than DeployableMO. The pair vrfName and serverIp,
 * together with superclass state, forms its identity. operMask is carried alongside without taking
 * part in equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * DHCP Server
 */
public class ServerAddr extends VmfMO
{
    private static final long serialVersionUID = 6350230195634743023L;
    
    public static final String VRF_NAME = "vrfName";
    
    public static final String SERVER_IP = "serverIp";

    /**
     * L3VPN name，作为主键
     */
    private String vrfName;

    /**
     * 服务器IP地址，作为主键
     */
    private String serverIp;
    
    /**
     * 操作区分
     */
    private Integer operMask;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.DHCP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds vrfName, then serverIp, into the superclass hash, using 0 for a null field. For
        // example, a superclass hash of 1 with both fields null gives 31 * 31 = 961.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((serverIp == null) ? 0 : serverIp.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ServerAddr other = (ServerAddr)obj;
        // Two entries with the same VRF and server IP but different operMask values compare equal.
        return Objects.equals(vrfName, other.vrfName) &&
               Objects.equals(serverIp, other.serverIp);
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public String getServerIp()
    {
        return serverIp;
    }

    public Integer getOperMask()
    {
        return operMask;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }

    public void setServerIp(String serverIp)
    {
        this.serverIp = serverIp;
    }

    /**
     * Stored unchecked. Unlike the two identity fields, operMask has no key string constant of its
     * own.
     */
    public void setOperMask(Integer operMask)
    {
        this.operMask = operMask;
    }
    
}
