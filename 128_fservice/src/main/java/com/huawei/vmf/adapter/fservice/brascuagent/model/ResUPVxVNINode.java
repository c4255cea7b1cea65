/*
 * Describes one VNI entry for the BRASCUAGENT feature: a VNI number, source and destination IP
 * addresses as strings, and a VPN name. Brascuagent gathers these in its resUPVxVNINodes
 * collection. Identity is the VNI together with both addresses; vpnName is stored but takes no
 * part in equality or hashing.
 */
package com.huawei.vmf.adapter.fservice.brascuagent.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ResUPVxVNINode extends VmfMO {

    private static final long serialVersionUID = 834616836473547454L;

	public static final String   VNI                     = "vni";

	public static final String   SOURCE_IP_ADDR          = "sourceIpAddr";

	public static final String   DESTINATION_IP_ADDR     = "destinationIpAddr";
	
    public static final String   VPN_NAME              = "vpnName";

    private Integer vni;

    /**
     * Addresses are stored as plain strings, so equality compares them as exact text.
     */
    private String destinationIpAddr;

    private String sourceIpAddr;
    
    private String vpnName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUAGENT;
    }

    /**
     * After the VmfMO check and an exact class match, vni, sourceIpAddr and destinationIpAddr must
     * all match, with null matching null. Entries that differ only in vpnName are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ResUPVxVNINode other = (ResUPVxVNINode) obj;
        return Objects.equals(vni, other.vni) && 
                Objects.equals(sourceIpAddr, other.sourceIpAddr)
            && Objects.equals(destinationIpAddr, other.destinationIpAddr);
    }

    /**
     * Folds vni, sourceIpAddr and destinationIpAddr into the parent hash in that order, with null
     * counting as 0, mirroring equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vni == null) ? 0 : vni.hashCode());
        result = prime * result + ((sourceIpAddr == null) ? 0 : sourceIpAddr.hashCode());
        result = prime * result + ((destinationIpAddr == null) ? 0 : destinationIpAddr.hashCode());
        return result;
    }

    public Integer getVni() {
        return vni;
    }

    public String getDestinationIpAddr() {
        return destinationIpAddr;
    }

    public String getSourceIpAddr() {
        return sourceIpAddr;
    }
    
	public String getVpnName() {
		return vpnName;
	}

    public void setVni(Integer vni) {
        this.vni = vni;
    }

    public void setDestinationIpAddr(String destinationIpAddr) {
        this.destinationIpAddr = destinationIpAddr;
    }

    public void setSourceIpAddr(String sourceIpAddr) {
        this.sourceIpAddr = sourceIpAddr;
    }

	public void setVpnName(String vpnName) {
		this.vpnName = vpnName;
	}
}
