/*
 * Extends BaseVpwsLdpPwInfo with two nullable attributes, an active flag and a remote group id,
 * each paired with a public string constant that spells its field name. toString builds a short
 * label from the inherited device, router, instance and role values. The nested final classes hold
 * only Integer code constants for state, role, control word and encapsulation. They have no
 * methods, so nothing maps a code back to its name.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

public class VpwsLdpPwInfo extends BaseVpwsLdpPwInfo {

    private static final long serialVersionUID = -4344601602127086893L;

    public static final String IS_ACTIVE = "isActive";

    public static final String REMOTE_GROUP_ID = "remoteGroupId";

    /**
     * Boxed Boolean with three states: null until setIsActive is called, then true or false;
     * unboxing a null value throws NullPointerException.
     */
    private Boolean isActive;

    /**
     * Long wrapper, which is also null until it is set.
     */
    private Long remoteGroupId;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints identity fields only: isActive and remoteGroupId are left out, so two objects
        // that differ only in those fields give the same text.
        StringBuilder builder = new StringBuilder();
        builder.append("VpwsLdpPwInfo [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", instanceName=");
        // instanceName, instanceType and pwRole are read directly as inherited fields rather than
        // through getters, so they must stay visible to this subclass.
        builder.append(instanceName);
        builder.append(", instanceType=");
        builder.append(instanceType);
        builder.append(", pwRole=");
        builder.append(pwRole);
        builder.append("]");
        return builder.toString();
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Long getRemoteGroupId() {
        return remoteGroupId;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setRemoteGroupId(Long remoteGroupId) {
        this.remoteGroupId = remoteGroupId;
    }

    /**
     * These codes are Integer objects, so compare them with equals or Objects.equals rather than
     * ==.
     */
    public static final class PW_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer BACKUP = 2;

        public static final Integer DOWN = 0;

        public static final Integer UP = 1;
    }

    /**
     * Five role codes, 0 to 4. Codes 3 and 4 have no counterpart in
     * VpwsLdpSwitchPwInfo.PRI_OR_SEC_ENUM.
     */
    public static final class PRI_OR_SEC_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer BYPASS = 2;

        public static final Integer PRIMARY = 0;

        public static final Integer SECONDARY = 1;

        public static final Integer PW_BYPASS = 4;

        public static final Integer AC_BYPASS = 3;
    }

    // VPWS-LDP-PW Related Enums
    public static final class LOCAL_CTRL_WORD_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DEFAULT = 0; // Default

        public static final Integer DISABLE = 1; // Disable

        public static final Integer ENABLE = 2; // Enable
    }

    /**
     * Same names and values as VpwsInstance.ENCAPSULATE_TYPE_ENUM, with codes 1 to 25, 64, and -1
     * for unsupported. They are held in a separate class, so a change to one set is not seen by
     * the other.
     */
    public static final class ENCAP_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer UNSUPPORT = -1; // 0xffff ；显示为UNSUPPORT。

        public static final Integer FR = 1; // 帧中继FR（N-to-1模式），0x0001。

        public static final Integer ATM_AAL5_SDU = 2;// 0x0002

        public static final Integer ATM_TRANS_CELL = 3; // 0x0003

        public static final Integer VLAN = 4; // 0x0004

        public static final Integer ETHERNET = 5; // 0x0005

        public static final Integer HDLC = 6; // 0x0006

        public static final Integer PPP = 7; // 0x0007

        public static final Integer CEM = 8; // 0x0008 ；显示为CEM。

        public static final Integer ATM_NTO1_VCC = 9; // 0x0009

        public static final Integer ATM_NTO1_VPC = 10; // 0x000a

        public static final Integer IP_LAYER2 = 11; // 0x000b

        public static final Integer ATM_1TO1_VCC = 12; // 0x000C

        public static final Integer ATM_1TO1_VPC = 13; // 0x000d

        public static final Integer ATM_AAL5_PDU = 14; // 0x000e

        public static final Integer FR_PORT_MODE = 15; // 0x000f

        public static final Integer CEP = 16; // 0x0010

        public static final Integer SATOP_E1 = 17; // 0x0011 ；显示为SATOP-E1。

        public static final Integer SATOP_T1 = 18; // 0x0012 ；显示为SATOP-T1。

        public static final Integer SATOP_E3 = 19; // 0x0013 ；显示为SATOP-E3。

        public static final Integer SATOP_T3 = 20; // 0x0014 ；显示为SATOP-T3。

        public static final Integer CESOPSN_BASIC = 21; // 0x0015 ；显示为CESoPSN-BASIC。

        public static final Integer TDMOIP_AAL1 = 22; // 0x0016 ；显示为TDMoIP-AAL1。

        public static final Integer CESOPSN_TDM = 23; // 0x0017 ；显示为CESoPSN-TDM。

        public static final Integer TDMOIP_AAL2 = 24; // 0x0018 ；显示为TDMoIP-AAL2。

        public static final Integer FR_DLCI = 25; // 0x0019 ；显示为FR-DLCI。

        public static final Integer IP_INTERWORKING = 64; // IP互通模式（0x0040）

    }
}
