/*
 * Extends BaseVpwsLdpPwInfo with one extra attribute, a local VCCV string, plus a string constant
 * that spells its field name. toString builds the same identity label as VpwsLdpPwInfo except for
 * the prefix. The nested final classes hold Integer code constants for state, role, control word
 * and encapsulation. Unlike VpwsLdpPwInfo, the role set stops at code 2 and the encapsulation set
 * has no entry for -1.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

public class VpwsLdpSwitchPwInfo extends BaseVpwsLdpPwInfo {
    private static final long serialVersionUID = -3846223898702467019L;

    public static final String LOCAL_VCCV = "localVCCV";

    /**
     * Free-form String with no check on its content; it stays null until setLocalVCCV is called.
     */
    private String localVCCV;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Only devID, vrID, instanceName, instanceType and pwRole are printed. localVCCV is left
        // out, so two objects that differ only in that field give the same text.
        StringBuilder builder = new StringBuilder();
        builder.append("VpwsLdpSwitchPwInfo [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", instanceName=");
        builder.append(instanceName);
        builder.append(", instanceType=");
        builder.append(instanceType);
        builder.append(", pwRole=");
        builder.append(pwRole);
        builder.append("]");
        return builder.toString();
    }

    public String getLocalVCCV() {
        return localVCCV;
    }

    public void setLocalVCCV(String localVCCV) {
        this.localVCCV = localVCCV;
    }

    public static final class PW_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer BACKUP = 2;

        public static final Integer DOWN = 0;

        public static final Integer UP = 1;

    }

    /**
     * Only codes 0 to 2 are defined here. A role of 3 or 4, which VpwsLdpPwInfo.PRI_OR_SEC_ENUM
     * names, has no constant in this class.
     */
    public static final class PRI_OR_SEC_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer BYPASS = 2;

        public static final Integer PRIMARY = 0;

        public static final Integer SECONDARY = 1;

    }

    public static final class LOCAL_CTRL_WORD_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer DEFAULT = 0; // Default

        public static final Integer DISABLE = 1; // Disable

        public static final Integer ENABLE = 2; // Enable

    }

    /**
     * Declared in a different order from VpwsLdpPwInfo.ENCAP_TYPE_ENUM but with the same values,
     * except that no constant holds -1. The two sets are separate copies, so an edit must be made
     * in both.
     */
    public static final class ENCAP_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer ATM_AAL5_SDU = 2;// 0x0002

        public static final Integer ATM_1TO1_VCC = 12;// 0x000c

        public static final Integer ATM_1TO1_VPC = 13;// 0x000d

        public static final Integer ATM_AAL5_PDU = 14;// 0x000e

        public static final Integer ATM_NTO1_VCC = 9;// 0x0009

        public static final Integer ATM_NTO1_VPC = 10;// 0x000a

        public static final Integer ATM_TRANS_CELL = 3;// 0x0003

        public static final Integer CEM = 8;// 0x0008

        public static final Integer CEP = 16;// 0x0010

        public static final Integer CESOPSN_BASIC = 21;// 0x0015

        public static final Integer CESOPSN_TDM = 23;// 0x0017

        public static final Integer ETHERNET = 5;// 0x0005

        public static final Integer FR = 1;// 0x0001

        public static final Integer FR_PORT_MODE = 15;// 0x000f

        public static final Integer FR_DLCI = 25;// 0x0019

        public static final Integer HDLC = 6;// 0x0006

        public static final Integer IP_INTERWORKING = 64;// 0x0040

        public static final Integer IP_LAYER2 = 11;// 0x000b

        public static final Integer VLAN = 4;// 0x0004

        public static final Integer PPP = 7;// 0x0007

        public static final Integer SATOP_E1 = 17;// 0x0011

        public static final Integer SATOP_E3 = 19;// 0x0013

        public static final Integer SATOP_T1 = 18;// 0x0012

        public static final Integer SATOP_T3 = 20;// 0x0014

        public static final Integer TDMOIP_AAL1 = 22;// 0x0016

        public static final Integer TDMOIP_AAL2 = 24;// 0x0018

    }
}
