package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * PwTemplate
 * 
 */
public class PwTemplate extends VmfMO {

    /**
     * The constant is fixed so instances serialized under this value stay readable; changing it
     * makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 8324821795794202888L;

    /**
     * ATM_CELL_PACKING_TIME_AUTO
     * 
     */
    public static final String ATM_PACK_OVERTIME = "atmPackOvertime";

    /**
     * ENABLE_ATM_CELL_PACKING_AUTO
     * 
     */
    public static final String ATM_TRANSMIT_CELL = "atmTransmitCell";

    /**
     * CONTROL_WORD_AUTO
     * 
     */
    public static final String CTRL_WORD = "ctrlWord";

    /**
     * IDLE_CODE_AUTO
     * 
     */
    public static final String IDLE_CODE = "idleCode";

    /**
     * JITTER_BUFFER_DEPTH_AUTO
     * 
     */
    public static final String JITTER_BUFFER = "jitterBuffer";

    /**
     * MAX_ATM_CELL_AUTO
     * 
     */
    public static final String MAX_ATM_CELLS = "maxAtmCells";

    /**
     * PSN_MAXIMUM_TRANSMISSION_UNIT_AUTO
     * 
     */
    public static final String MTU = "mtu";

    /**
     * AUTO_IP_ADDRESS
     * 
     */
    public static final String PEER_ADDR = "peerAddr";

    /**
     * PW_TEMPLATE_NAME_AUTO
     * 
     */
    public static final String PW_TEMPLATE_NAME = "pwTemplateName";

    /**
     * ENABLE_RTP_HEADER_AUTO
     * 
     */
    public static final String RTP_HEADER = "rtpHeader";

    /**
     * ENABLE_SEQUENCING_AUTO
     * 
     */
    public static final String SEQUENCE_NUMBER = "sequenceNumber";

    /**
     * TDM_ENCAPSULATION_NUMBER_AUTO
     * 
     */
    public static final String TDM_ENCAPSULATE_NUMBER = "tdmEncapsulateNumber";

    /**
     * VCCV_CAPABILITY_AUTO
     * 
     */
    public static final String VCCV_CAPABILITY = "vccvCapability";

    /**
     * TUNNEL_POLICY
     * 
     */
    public static final String TUNNEL_POLICY = "tunnelPolicy";

    /**
     * CTRL_WORD_ENUM
     * 
     * 
     */
    public static final class CTRL_WORD_ENUM {
        /**
         * This field has no effect here, because the nested class neither implements Serializable
         * nor extends a class that does; it only holds integer codes.
         */
        private static final long serialVersionUID = 1L;

        /**
         * DEFAULT
         * 
         */
        public static final Integer DEFAULT = -1;

        /**
         * DISABLE
         * 
         */
        public static final Integer DISABLE = 1;

        /**
         * ENABLE
         * 
         */
        public static final Integer ENABLE = 3;

    }

    /**
     * ATM_CELL_PACKING_TIME
     * 
     */
    private Long atmPackOvertime;

    /**
     * ENABLE_ATM_CELL_PACKING
     * 
     */
    private Long atmTransmitCell;

    /**
     * CONTROL_WORD
     * 
     */
    private Integer ctrlWord;

    /**
     * IDLE_CODE
     * 
     */
    private String idleCode;

    /**
     * JITTER_BUFFER_DEPTH
     * 
     */
    private Long jitterBuffer;

    /**
     * MAX_ATM_CELL
     * 
     */
    private Long maxAtmCells;

    /**
     * PSN_MAXIMUM_TRANSMISSION_UNIT
     * 
     */
    private Integer mtu;

    /**
     * IP_ADDRESS
     * 
     */
    private String peerAddr;

    /**
     * PW_TEMPLATE_NAME
     * 
     */
    private String pwTemplateName;

    /**
     * ENABLE_RTP_HEADER
     * 
     */
    private Boolean rtpHeader;

    /**
     * ENABLE_SEQUENCING
     * 
     */
    private Boolean sequenceNumber;

    /**
     * TDM_ENCAPSULATION_NUMBER
     * 
     */
    private Long tdmEncapsulateNumber;

    /**
     * TUNNEL_POLICY
     * 
     */
    private String tunnelPolicy;

    /**
     * VCCV_CAPABILITY
     * 
     */
    private String vccvCapability;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        // Identity means only the template name, on top of whatever the parent compares. Two
        // templates with the same name but a different MTU or peer address compare equal.
        if (this == obj) {
            return true;
        }
        // The parent check runs first, so the parent's own key must also match. It is assumed to
        // reject null, because obj.getClass() below would otherwise throw.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is used instead of instanceof, so a subclass instance never equals
        // a PwTemplate, and equality stays symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PwTemplate other = (PwTemplate) obj;
        return Objects.equals(pwTemplateName, other.pwTemplateName);
    }

    /**
     * Every model in this package reports the L2VPN feature, so callers grouping by feature treat
     * templates together with the other PWE3 objects.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash uses the same single field as equals, so equal objects always hash alike. A
        // null name contributes 0 rather than throwing.
        int result = super.hashCode();
        // Renaming a template changes its hash. Mutating the name while the object is a key in a
        // hash collection strands the entry.
        result =
                prime * result + ((pwTemplateName == null) ? 0 : pwTemplateName.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Only the device, VR and template name are printed, so log lines identify the template
        // without dumping every field.
        final StringBuilder builder = new StringBuilder();
        builder.append("PwTemplate [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", pwTemplateName=");
        builder.append(pwTemplateName);
        builder.append("]");
        return builder.toString();
    }

    /**
     * 
     * @return Returns the atmPackOvertime.
     */
    public Long getAtmPackOvertime() {
        return this.atmPackOvertime;
    }

    /**
     * 
     * @return Returns the atmTransmitCell.
     */
    public Long getAtmTransmitCell() {
        return this.atmTransmitCell;
    }

    /**
     * 
     * @return Returns the ctrlWord.
     */
    public Integer getCtrlWord() {
        // The result is one of the CTRL_WORD_ENUM codes, or null when unset.
        return this.ctrlWord;
    }

    /**
     * 
     * @return Returns the idleCode.
     */
    public String getIdleCode() {
        return this.idleCode;
    }

    /**
     * 
     * @return Returns the jitterBuffer.
     */
    public Long getJitterBuffer() {
        return this.jitterBuffer;
    }

    /**
     * 
     * @return Returns the maxAtmCells.
     */
    public Long getMaxAtmCells() {
        return this.maxAtmCells;
    }

    /**
     * 
     * @return Returns the mtu.
     */
    public Integer getMtu() {
        return this.mtu;
    }

    /**
     * 
     * @return Returns the peerAddr.
     */
    public String getPeerAddr() {
        return this.peerAddr;
    }

    /**
     * 
     * @return Returns the pwTemplateName.
     */
    public String getPwTemplateName() {
        return this.pwTemplateName;
    }

    /**
     * 
     * @return Returns the rtpHeader.
     */
    public Boolean getRtpHeader() {
        return this.rtpHeader;
    }

    /**
     * 
     * @return Returns the sequenceNumber.
     */
    public Boolean getSequenceNumber() {
        return this.sequenceNumber;
    }

    /**
     * 
     * @return Returns the tdmEncapsulateNumber.
     */
    public Long getTdmEncapsulateNumber() {
        return this.tdmEncapsulateNumber;
    }

    /**
     * 
     * @return Returns the tunnelPolicy.
     */
    public String getTunnelPolicy() {
        return this.tunnelPolicy;
    }

    /**
     * 
     * @return Returns the vccvCapability.
     */
    public String getVccvCapability() {
        return this.vccvCapability;
    }

    /**
     * 
     * @param atmPackOvertime
     *            The atmPackOvertime to set.
     */
    public void setAtmPackOvertime(final Long atmPackOvertime) {
        this.atmPackOvertime = atmPackOvertime;
    }

    /**
     * 
     * @param atmTransmitCell
     *            The atmTransmitCell to set.
     */
    public void setAtmTransmitCell(final Long atmTransmitCell) {
        this.atmTransmitCell = atmTransmitCell;
    }

    /**
     * 
     * @param ctrlWord
     *            The ctrlWord to set.
     */
    public void setCtrlWord(final Integer ctrlWord) {
        this.ctrlWord = ctrlWord;
    }

    /**
     * 
     * @param idleCode
     *            The idleCode to set.
     */
    public void setIdleCode(final String idleCode) {
        this.idleCode = idleCode;
    }

    /**
     * 
     * @param jitterBuffer
     *            The jitterBuffer to set.
     */
    public void setJitterBuffer(final Long jitterBuffer) {
        this.jitterBuffer = jitterBuffer;
    }

    /**
     * 
     * @param maxAtmCells
     *            The maxAtmCells to set.
     */
    public void setMaxAtmCells(final Long maxAtmCells) {
        this.maxAtmCells = maxAtmCells;
    }

    /**
     * 
     * @param mtu
     *            The mtu to set.
     */
    public void setMtu(final Integer mtu) {
        this.mtu = mtu;
    }

    /**
     * 
     * @param peerAddr
     *            The peerAddr to set.
     */
    public void setPeerAddr(final String peerAddr) {
        this.peerAddr = peerAddr;
    }

    /**
     * 
     * @param pwTemplateName
     *            The pwTemplateName to set.
     */
    public void setPwTemplateName(final String pwTemplateName) {
        this.pwTemplateName = pwTemplateName;
    }

    /**
     * 
     * @param rtpHeader
     *            The rtpHeader to set.
     */
    public void setRtpHeader(final Boolean rtpHeader) {
        this.rtpHeader = rtpHeader;
    }

    /**
     * 
     * @param sequenceNumber
     *            The sequenceNumber to set.
     */
    public void setSequenceNumber(final Boolean sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * 
     * @param tdmEncapsulateNumber
     *            The tdmEncapsulateNumber to set.
     */
    public void setTdmEncapsulateNumber(final Long tdmEncapsulateNumber) {
        this.tdmEncapsulateNumber = tdmEncapsulateNumber;
    }

    /**
     * 
     * @param tunnelPolicy
     *            The tunnelPolicy to set.
     */
    public void setTunnelPolicy(final String tunnelPolicy) {
        this.tunnelPolicy = tunnelPolicy;
    }

    /**
     * 
     * @param vccvCapability
     *            The vccvCapability to set.
     */
    public void setVccvCapability(final String vccvCapability) {
        this.vccvCapability = vccvCapability;
    }
}
