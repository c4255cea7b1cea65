/*
 * Holds the configuration and state of one session under FeatureName.BFD as a plain bean. Each
 * instance field has a getter, a setter and a public string constant whose text equals that
 * field's name. Nested final classes hold boxed Integer codes for linkType, sessState, createType
 * and bfdHopType, but the setters store any value without checking it against them. Identity is
 * narrow: equals and hashCode combine the VmfMO base result with sessName only, so two instances
 * with the same name but different timers, addresses or state compare equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.bfd.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

public class BfdCfgSession extends VmfMO {
    /**
     * Codes for linkType. They are boxed Integer objects, so compare with equals, as in
     * LINK_TYPE_ENUM.TE_TUNNEL.equals(getLinkType()), which returns false rather than throwing
     * when the field is null.
     */
    public static final class LINK_TYPE_ENUM {
        public static final Integer IP = 0;
        public static final Integer LDP_LSP = 1;
        public static final Integer TE_LSP = 2;
        public static final Integer TE_TUNNEL = 3;
        public static final Integer VLL_PW = 4;
        public static final Integer VSI_PW = 5;
    }

    /**
     * Codes for sessState, running from 0 for ADMINDOWN to 3 for UP; setSessState stores whatever
     * Integer it gets, including null or values outside 0 to 3.
     */
    public static final class SESS_STATE_ENUM {
        public static final Integer ADMINDOWN = 0;
        public static final Integer DOWN = 1;
        public static final Integer INIT = 2;
        public static final Integer UP = 3;
    }

    /**
     * Each constant's text is exactly the name of its matching field below, so renaming a field
     * without also changing its constant leaves the two out of step.
     */
    public static final String SESS_NAME = "sessName";
    public static final String CREATE_TYPE = "createType";
    public static final String BFD_HOP_TYPE = "bfdHopType";
    public static final String LOCAL_DISCR = "localDiscr";
    public static final String REMOTE_DISCR = "remoteDiscr";
    public static final String LINK_TYPE = "linkType";
    public static final String ADDR_TYPE = "addrType";
    public static final String DEST_ADDR = "destAddr";
    public static final String SRC_ADDR = "srcAddr";
    public static final String OUT_IF_NAME = "outIfName";
    public static final String VRF_NAME = "vrfName";
    public static final String TUNNEL_NAME = "tunnelName";
    public static final String TE_BACKUP = "teBackup";
    public static final String REMOTE_PEER = "remotePeer";
    public static final String AUTO_CALC = "autoCalc";
    public static final String PW_TTL = "pwTtl";
    public static final String PW_SECONDARY = "pwSecondary";
    public static final String VSI_NAME = "vsiName";
    public static final String PEER_IP = "peerIp";
    public static final String VC_ID = "vcId";
    public static final String MIN_TX_INT = "minTxInt";
    public static final String MIN_RX_INT = "minRxInt";
    public static final String DETECT_MULTI = "detectMulti";
    public static final String WTR_TIMER_INT = "wtrTimerInt";
    public static final String TOS_EXP = "tosExp";
    public static final String ADMIN_DOWN = "adminDown";
    public static final String DESCRIPTION = "description";
    public static final String PROCESS_PST = "processPst";
    public static final String PIS = "pis";
    public static final String PIS_SUB_IF = "pisSubIf";
    public static final String USE_DEFAULT_IP = "useDefaultIp";
    public static final String IS_SET_TRACK_IF = "isSetTrackIf";
    public static final String SESS_STATE = "sessState";
    public static final String PROC_SLOT_ID = "procSlotId";
    public static final String TRACK_IF_NAME = "trackIfName";
    public static final String ONE_ARM_ECHO = "oneArmEcho";
    public static final String MIN_ECHO_RX_INT = "minEchoRxInt";
    /**
     * Serialized forms carry this value, and deserialization rejects a stream whose value differs,
     * so changing it breaks reading instances written before the change.
     */
    private static final long serialVersionUID = -7798020302860799495L;

    /* sessName */
    private String sessName;
    /* createType */
    private Integer createType;
    /* bfdHopType */
    private Integer bfdHopType;
    /* localDiscr */
    private Long localDiscr;
    /* remoteDiscr */
    private Long remoteDiscr;
    /* linkType */
    private Integer linkType;
    /* addrType */
    private String addrType;
    /* destAddr */
    private String destAddr;
    /* srcAddr */
    private String srcAddr;
    /* outIfName */
    private String outIfName;
    /* vrfName */
    private String vrfName;
    /* tunnelName */
    private String tunnelName;
    /* teBackup */
    private Boolean teBackup;
    /* remotePeer */
    private String remotePeer;
    /* autoCalc */
    private Boolean autoCalc;
    /* pwTtl */
    private Integer pwTtl;
    /* pwSecondary */
    private Boolean pwSecondary;
    /* vsiName */
    private String vsiName;
    /* peerIp */
    private String peerIp;
    /* vcId */
    private BigInteger vcId;
    /* minTxInt */
    private Integer minTxInt;
    /* minRxInt */
    private Integer minRxInt;
    /* minEchoRxInt */
    private Integer minEchoRxInt;
    /* detectMulti */
    private Integer detectMulti;
    /* wtrTimerInt */
    private Integer wtrTimerInt;
    /* tosExp */
    private Integer tosExp;
    /* adminDown */
    private Boolean adminDown;
    /* description */
    private String description;
    /* processPst */
    private Boolean processPst;
    /* pis */
    private Boolean pis;
    /* pisSubIf */
    private Boolean pisSubIf;
    /* useDefaultIp */
    private Boolean useDefaultIp;
    /* procSlotId */
    private String procSlotId;
    /* trackIfName */
    private String trackIfName;
    /* isSetTrackIf */
    private Boolean isSetTrackIf;
    /* sessState */
    private Integer sessState;
    /* oneArmEcho */
    private Boolean oneArmEcho;

    /**
     * Always returns FeatureName.BFD, whatever the field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.BFD;
    }

    /**
     * Mixes the base-class hash with sessName only, matching equals. A null name adds 0, giving 31
     * times the base hash. Changing the name while the object is a HashSet element or HashMap key
     * strands it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((sessName == null) ? 0 : sessName.hashCode());
        return result;
    }

    /**
     * Delegates first to VmfMO.equals, then rejects any object whose runtime class differs, so a
     * subclass instance never equals a BfdCfgSession. After that only sessName decides, compared
     * null-safely, and every other field is ignored.
     */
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
        // The cast cannot fail here because the check above has just matched the exact runtime
        // class.
        BfdCfgSession other = (BfdCfgSession) obj;
        return Objects.equals(sessName, other.sessName);
    }

    /**
     * Getters return the stored boxed values as they are, so any of them returns null until its
     * setter has run. Unboxing such a value, for example getMinTxInt into an int, then throws
     * NullPointerException.
     */
    public String getSessName() {
        return sessName;
    }

    public Integer getCreateType() {
        return createType;
    }

    public Integer getBfdHopType() {
        return bfdHopType;
    }

    public Long getLocalDiscr() {
        return localDiscr;
    }

    public Long getRemoteDiscr() {
        return remoteDiscr;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public String getAddrType() {
        return addrType;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public String getSrcAddr() {
        return srcAddr;
    }

    public String getOutIfName() {
        return outIfName;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public Boolean getTeBackup() {
        return teBackup;
    }

    public String getRemotePeer() {
        return remotePeer;
    }

    public Boolean getAutoCalc() {
        return autoCalc;
    }

    public Integer getPwTtl() {
        return pwTtl;
    }

    public Boolean getPwSecondary() {
        return pwSecondary;
    }

    public String getVsiName() {
        return vsiName;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public BigInteger getVcId() {
        return vcId;
    }

    public Integer getMinTxInt() {
        return minTxInt;
    }

    public Integer getMinRxInt() {
        return minRxInt;
    }

    public Integer getMinEchoRxInt() {
        return minEchoRxInt;
    }

    public Integer getDetectMulti() {
        return detectMulti;
    }

    public Integer getWtrTimerInt() {
        return wtrTimerInt;
    }

    public Integer getTosExp() {
        return tosExp;
    }

    public Boolean getAdminDown() {
        return adminDown;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getProcessPst() {
        return processPst;
    }

    public Boolean getPis() {
        return pis;
    }

    public Boolean getPisSubIf() {
        return pisSubIf;
    }

    public Boolean getUseDefaultIp() {
        return useDefaultIp;
    }

    public String getProcSlotId() {
        return procSlotId;
    }

    public String getTrackIfName() {
        return trackIfName;
    }

    public Boolean getIsSetTrackIf() {
        return isSetTrackIf;
    }

    public Integer getSessState() {
        return sessState;
    }

    public Boolean getOneArmEcho() {
        return oneArmEcho;
    }

    /**
     * This is the only field that equals and hashCode read beyond the base class, so set it before
     * putting the object into a hash-based collection.
     */
    public void setSessName(String sessName) {
        this.sessName = sessName;
    }

    public void setCreateType(Integer createType) {
        this.createType = createType;
    }

    public void setBfdHopType(Integer bfdHopType) {
        this.bfdHopType = bfdHopType;
    }

    /**
     * localDiscr and remoteDiscr are Long here, while BfdRsvDiscr keeps its localDiscr as Integer,
     * so moving a value between the two needs an explicit conversion.
     */
    public void setLocalDiscr(Long localDiscr) {
        this.localDiscr = localDiscr;
    }

    public void setRemoteDiscr(Long remoteDiscr) {
        this.remoteDiscr = remoteDiscr;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }

    public void setSrcAddr(String srcAddr) {
        this.srcAddr = srcAddr;
    }

    public void setOutIfName(String outIfName) {
        this.outIfName = outIfName;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setTeBackup(Boolean teBackup) {
        this.teBackup = teBackup;
    }

    public void setRemotePeer(String remotePeer) {
        this.remotePeer = remotePeer;
    }

    public void setAutoCalc(Boolean autoCalc) {
        this.autoCalc = autoCalc;
    }

    public void setPwTtl(Integer pwTtl) {
        this.pwTtl = pwTtl;
    }

    public void setPwSecondary(Boolean pwSecondary) {
        this.pwSecondary = pwSecondary;
    }

    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    /**
     * vcId is a BigInteger rather than a Long, so values beyond the Long range can be stored; the
     * reference is kept as given.
     */
    public void setVcId(BigInteger vcId) {
        this.vcId = vcId;
    }

    public void setMinTxInt(Integer minTxInt) {
        this.minTxInt = minTxInt;
    }

    public void setMinRxInt(Integer minRxInt) {
        this.minRxInt = minRxInt;
    }

    public void setMinEchoRxInt(Integer minEchoRxInt) {
        this.minEchoRxInt = minEchoRxInt;
    }

    public void setDetectMulti(Integer detectMulti) {
        this.detectMulti = detectMulti;
    }

    public void setWtrTimerInt(Integer wtrTimerInt) {
        this.wtrTimerInt = wtrTimerInt;
    }

    public void setTosExp(Integer tosExp) {
        this.tosExp = tosExp;
    }

    public void setAdminDown(Boolean adminDown) {
        this.adminDown = adminDown;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProcessPst(Boolean processPst) {
        this.processPst = processPst;
    }

    public void setPis(Boolean pis) {
        this.pis = pis;
    }

    public void setPisSubIf(Boolean pisSubIf) {
        this.pisSubIf = pisSubIf;
    }

    public void setUseDefaultIp(Boolean useDefaultIp) {
        this.useDefaultIp = useDefaultIp;
    }

    public void setProcSlotId(String procSlotId) {
        this.procSlotId = procSlotId;
    }

    public void setTrackIfName(String trackIfName) {
        this.trackIfName = trackIfName;
    }

    public void setIsSetTrackIf(Boolean isSetTrackIf) {
        this.isSetTrackIf = isSetTrackIf;
    }

    public void setSessState(Integer sessState) {
        this.sessState = sessState;
    }

    public void setOneArmEcho(Boolean oneArmEcho) {
        this.oneArmEcho = oneArmEcho;
    }

    /**
     * Codes for createType, 0 for static and 1 for auto; setCreateType does not check values
     * against them.
     */
    public static final class CREATE_TYPE_ENUM {
        public static final Integer SESS_STATIC = 0;
        public static final Integer SESS_AUTO = 1;
    }

    /**
     * Codes for bfdHopType, 0 for single hop and 1 for multi hop; any other Integer can still be
     * stored.
     */
    public static final class BFD_HOP_TYPE_ENUM {
        public static final Integer IP_SINGLE_HOP = 0;
        public static final Integer IP_MULTI_HOP = 1;
    }
}
