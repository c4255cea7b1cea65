package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * MVPN mis In the MVPN discovery method based on user BGP signaling, the MVPN domain is roughly
 * divided into two types: msi and spmsi. 1. The msi tunnel is a multicast transmission path that
 * connects all PE devices in the multicast domain. 2. Spmsi tunnel is used to carry multicast
 * traffic of users in the multicast domain. Its bandwidth can be controlled and optimized.
 */
public class MvpnIpmsi extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6268177155693645272L;
    
    /**
     * Address Family
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    /**
     * share group address
     */
    public static final String SHARE_GRP_ADDR = "shareGrpAddr";

    /**
     *vpn-instance名称
     */
    public static final String VRF_NAME = "vrfName";

    /**-------------------------属性start-----------------------*/
    private Integer addressFamily;
    
    private String shareGrpAddr;
    
    private String vrfName;
    /**-------------------------属性end-----------------------*/

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Parent equality is checked before the class check; a null argument therefore reaches
        // super.equals first.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match: a subclass instance is never equal to a MvpnIpmsi, unlike the
        // instanceof check in MvpnFeature.
        if (getClass() != obj.getClass()) {
            return false;
        }
        MvpnIpmsi other = (MvpnIpmsi)obj;
        if (!Objects.equals(vrfName, other.vrfName)) {
            return false;
        }
        if (!Objects.equals(addressFamily, other.addressFamily)) {
            return false;
        }
        // Unlike MvpnFeature, the share group address is part of identity, so two IPMSI entries
        // for the same VRF and family with different group addresses are distinct.
        if (!Objects.equals(shareGrpAddr, other.shareGrpAddr)) {
            return false;
        }
        return true;
    }

    public FeatureName getFeatureName() {
        return FeatureName.MVPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes the same three fields equals compares, keeping hashCode consistent with equals.
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        result = prime * result + ((shareGrpAddr == null) ? 0 : shareGrpAddr.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Includes device and VR identifiers from the parent so log lines can be tied to a device.
        builder.append("MvpnIpmsi").append(" [devID=").append(getDevID()).append(", vrID=")
            .append(getVrID()).append(", vrfName=").append(vrfName).append(", addressFamily=")
            .append(addressFamily).append(", shareGrpAddr=").append(shareGrpAddr)
          .append("]");
        return builder.toString();
    }

    /**---------------------Getter方法 begin----------------------*/
    /**
     * The getter method of 'addressFamily'.
     * 
     * @return the addressFamily
     */
    public Integer getAddressFamily() {
        return addressFamily;
    }

    /**
     * The getter method of 'shareGrpAddr'.
     * 
     * @return the shareGrpAddr
     */
    public String getShareGrpAddr() {
        return shareGrpAddr;
    }

    /**
     * The getter method of 'vrfName'.
     * 
     * @return the vrfName
     */
    public String getVrfName() {
        return vrfName;
    }
    
    

    /**
     * Sets the addressFamily.
     *
     * @param addressFamily addressFamily
     */
    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    /**
     * Sets the shareGrpAddr.
     *
     * @param shareGrpAddr shareGrpAddr
     */
    public void setShareGrpAddr(String shareGrpAddr) {
        this.shareGrpAddr = shareGrpAddr;
    }

    /**
     * Sets the vrfName.
     *
     * @param vrfName vrfName
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
    /**---------------------Getter/Setter方法  end-----------------------*/
    


    
}
