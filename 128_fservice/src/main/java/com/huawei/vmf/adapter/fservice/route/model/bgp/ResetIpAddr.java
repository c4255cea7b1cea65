/*
 * Carries three values, vrfName, afType and remoteAddress, on top of VmfMO and is reported under
 * the BGP feature. It overrides neither equals nor hashCode, so identity comes wholly from VmfMO
 * and these fields play no part in it. toString prints devID, vrID and all three fields.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ResetIpAddr extends VmfMO {

    private static final long serialVersionUID = -9219471657885125797L;

    public static final String VRF_NAME = "vrfName";

    public static final String AF_TYPE = "afType";

    /**
     * Each constant holds, as text, the exact name of the matching private field.
     */
    public static final String REMOTE_ADDRESS = "remoteAddress";

    private String vrfName;

    private Integer afType;

    private String remoteAddress;

    /**
     * Returns BGP for every instance, regardless of field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

    @Override
    public String toString() {
        // Unlike the equality methods, this text reads all three fields. With every field unset it
        // ends with ", vrfName=null, afType=null, remoteAddress=null]".
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(getClass().getSimpleName());
        strBuilder.append("[");
        strBuilder.append("devID=");
        strBuilder.append(getDevID());
        strBuilder.append(", vrID=");
        strBuilder.append(getVrID());
        strBuilder.append(", vrfName=");
        strBuilder.append(vrfName);
        strBuilder.append(", afType=");
        strBuilder.append(afType);
        strBuilder.append(", remoteAddress=");
        strBuilder.append(remoteAddress);
        strBuilder.append("]");

        return strBuilder.toString();
    }

    /**
     * @return the vrfName
     */
    public String getVrfName() {
        return vrfName;
    }

    /**
     * @return the afType
     */
    public Integer getAfType() {
        return afType;
    }

    /**
     * @return the remoteAddress
     */
    public String getRemoteAddress() {
        return remoteAddress;
    }

    /**
     * @param vrfName
     *            the vrfName to set
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * @param afType
     *            the afType to set
     */
    public void setAfType(Integer afType) {
        // Stores any Integer or null; nothing here checks it against AF_TYPE_ENUM.
        this.afType = afType;
    }

    /**
     * @param remoteAddress
     *            the remoteAddress to set
     */
    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    /**
     * Eight named Integer codes, 0 through 7.
     */
    public static final class AF_TYPE_ENUM {
        public static final Integer IPV4UNI = 0;

        public static final Integer IPV4MULTI = 1;

        public static final Integer IPV4VPN = 2;

        public static final Integer IPV6UNI = 3;

        public static final Integer IPV6VPN = 4;

        public static final Integer IPV4FLOW = 5;

        public static final Integer EVPN = 6;

        public static final Integer RPD = 7;
    }
}
