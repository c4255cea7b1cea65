package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * mpls tp oam IP_ME模型.
 *
 */
public class IpMe extends Me{
    /**
     * Keep this value fixed so that serialized IpMe objects remain readable.
     */
    private static final long serialVersionUID = -5515446817298269730L;
    /**
     * 属性名称：ipMepId
     */
    public static final String IP_MEP_ID = "ipMepId";
    /**
     * 属性名称：ipSourceIp
     */
    public static final String IP_SOURCE_IP = "ipSourceIp";
    /**
     * 属性名称：ipIfName
     */
    public static final String IP_IF_NAME = "ipIfName";

    /**
     * 属性名称：ipNetgatemac
     */
    public static final String IP_NETGATEMAC = "ipNetgatemac";
    
    /**
     * 属性名称：ipType
     */
    public static final String IP_TYPE = "ipType";
    
    /**
     * 属性名称：ipVpnInstance
     */
    public static final String IP_VPN_INSTANCE = "ipVpnInstance";
    
    /**
     * 属性名称：vlanId
     */
    public static final String VLAN_ID = "vlanId";

    /**
     * None of these fields take part in equals or hashCode; identity comes only from the base
     * class plus megName.
     */
    private Long ipMepId;
    private String ipSourceIp;
    private String ipIfName;
    private String ipNetgatemac;
    /**
     * ipType holds a code from IP_TYPE_ENUM, which has only 1 and 2, so 0 or null means the type
     * is not set.
     */
    private Integer ipType;
    private String ipVpnInstance;
    private Integer vlanId;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash combines the base hash with megName, matching the fields compared in equals.
        int result = super.hashCode();
        result = prime * result + ((getMegName() == null) ? 0 : getMegName().hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base equals is checked first and must handle a null obj; the exact-class check below
        // keeps subclasses from ever being equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        IpMe other = (IpMe) obj;
        // Two IpMe objects with the same base state and megName are equal even if their IP
        // settings differ.
        if (!Objects.equals(this.getMegName(), other.getMegName())) {
            return false;
        }
        return true;
    }
    
    /**
     * @return the ipSourceIp
     */
    public String getIpSourceIp() {
        return ipSourceIp;
    }


    /**
     * @return the ipMepId
     */
    public Long getIpMepId() {
        return ipMepId;
    }


    /**
     * @return the ipIfName
     */
    public String getIpIfName() {
        return ipIfName;
    }


    /**
     * @return the ipNetgatemac
     */
    public String getIpNetgatemac() {
        return ipNetgatemac;
    }


    /**
     * @return the ipType
     */
    public Integer getIpType() {
        return ipType;
    }


    /**
     * @return the ipVpnInstance
     */
    public String getIpVpnInstance() {
        return ipVpnInstance;
    }


    /**
     * @return the vlanId
     */
    public Integer getVlanId() {
        return vlanId;
    }


    /**
     * @param ipSourceIp the ipSourceIp to set
     */
    public void setIpSourceIp(String ipSourceIp) {
        this.ipSourceIp = ipSourceIp;
    }


    /**
     * @param ipMepId the ipMepId to set
     */
    public void setIpMepId(Long ipMepId) {
        this.ipMepId = ipMepId;
    }


    /**
     * @param ipIfName the ipIfName to set
     */
    public void setIpIfName(String ipIfName) {
        this.ipIfName = ipIfName;
    }


    /**
     * @param ipNetgatemac the ipNetgatemac to set
     */
    public void setIpNetgatemac(String ipNetgatemac) {
        this.ipNetgatemac = ipNetgatemac;
    }


    /**
     * @param ipType the ipType to set
     */
    public void setIpType(Integer ipType) {
        this.ipType = ipType;
    }


    /**
     * @param ipVpnInstance the ipVpnInstance to set
     */
    public void setIpVpnInstance(String ipVpnInstance) {
        this.ipVpnInstance = ipVpnInstance;
    }


    /**
     * @param vlanId the vlanId to set
     */
    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    /**
     * PW type
     */
    public static final class IP_VC_TYPE_ENUM {
        /**
         * This holder class only groups constants and is never serialized, so this field has no
         * effect.
         */
        private static final long serialVersionUID = 1L;

        /**
         * ATM 1to1 VCC
         */
        public static final Integer ATM_1TO1_VCC = 0;

        /**
         * ATM 1to1 VPC
         */
        public static final Integer ATM_1TO1_VPC = 1;

        /**
         * ATM N to 1 VCC
         */
        public static final Integer ATM_NTO1_VCC = 2;

        /**
         * ATM N to 1 VPC
         */
        public static final Integer ATM_NTO1_VPC = 3;

        /**
         * CEP
         */
        public static final Integer CEP = 4;

        /**
         * CESOPSN Basic
         */
        public static final Integer CESOPSN_BASIC = 5;

        /**
         * Ethernet
         */
        public static final Integer ETHERNET = 6;

        /**
         * HDLC
         */
        public static final Integer HDLC = 7;

        /**
         * IP Interworking
         */
        public static final Integer IP_INTERWORKING = 8;

        /**
         * IP Layer 2
         */
        public static final Integer IP_LAYER2 = 9;

        /**
         * PPP
         */
        public static final Integer PPP = 10;

        /**
         * SATOP E1
         */
        public static final Integer SATOP_E1 = 11;

        /**
         * VLAN
         */
        public static final Integer VLAN = 12;

    }
    
    /**
     * 服务的IP类型
     */
    public static final class IP_TYPE_ENUM {
        /**
         * This holder class only groups constants and is never serialized, so this field has no
         * effect.
         */
        private static final long serialVersionUID = 1L;

        /**
         * L2UNI
         */
        public static final Integer L2UNI = 1;

        /**
         * L3UNI
         */
        public static final Integer L3UNI = 2;

    }
}
