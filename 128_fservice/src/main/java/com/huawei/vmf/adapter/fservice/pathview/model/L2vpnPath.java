package com.huawei.vmf.adapter.fservice.pathview.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * L2vpnPath
 * 
 */
public class L2vpnPath extends VmfMO {
    
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5932453324648495165L;
    
    /**
     * pw index<br/>
     */
    public static final String PW_INDEX = "pwIndex";
    
    /**
     * ac接口名<br/>
     */
    public static final String AC_INTERFACE_NAME = "acInterfaceName";
    
    /**
     * 标签<br/>
     */
    public static final String LABEL = "label";
    
    /**
     * 目的mac地址<br/>
     */
    public static final String MAC = "mac";
    
    /**
     * vsi名称<br/>
     */
    public static final String VSI_NAME = "vsiName";
    
    /**
     * vc id<br/>
     */
    public static final String VC_ID = "vcId";
    
    /**
     * 出接口名称<br/>
     */
    public static final String OUT_INTERFACE_NAME_L2VPN = "outInterfaceNameL2vpn";
    
    /**
     * ac状态<br/>
     */
    public static final String AC_STATE = "acState";
    
    /**
     * pw状态<br/>
     */
    public static final String PW_STATE = "pwState";
    
    /**
     * Pw封装类型<br/>
     */
    public static final String ENCAP_TYPE = "encapType";
    
    /**
     * 隧道对端地址<br/>
     */
    public static final String PEER_IP = "peerIP";
    
    /**
     * PW伪线本端标签<br/>
     */
    public static final String LOCAL_VC_LABEL = "localVcLabel";
    
    /**
     * 远端标签<br/>
     */
    public static final String REMOTE_VC_LABEL = "remoteVcLabel";
    
    /**
     * 标签交换是否正分配<br/>
     */
    public static final String IS_ACTIVE = "isActive";
    
    /**
     * TP标识<br/>
     */
    public static final String TP_ID = "tpId";
    
    /**
     * 控制字状态<br/>
     */
    public static final String CTRL_WORD = "ctrlWord";
    
    /**
     * 是否为主备的工作路径<br/>
     */
    public static final String IS_MAIN = "isMain";
    
    /**
     * l2vpn转发<br/>
     */
    public static final String RELAY_INFOS = "relayInfos";
    
    /**
     * The pw index and the outbound interface name are the only fields of this class that take
     * part in equals and hashCode.
     */
    private Long pwIndex;
    
    private String acInterfaceName;
    
    private Long label;
    
    private String mac;
    
    private String vsiName;
    
    private Long vcId;
    
    private String outInterfaceNameL2vpn;
    
    /**
     * Holds a value from AC_STATE_ENUM; the field is not checked against that range.
     */
    private Integer acState;
    
    /**
     * Holds a value from PW_STATE_ENUM; the field is not checked against that range.
     */
    private Integer pwState;
    
    /**
     * Holds a value from ENCAP_TYPE_ENUM, 0 to 27.
     */
    private Integer encapType;
    
    private String peerIP;
    
    private Long localVcLabel;
    
    private Long remoteVcLabel;
    
    private Boolean isActive;
    
    private Long tpId;
    
    /**
     * Holds a value from CTRL_WORD_ENUM, 0 to 4.
     */
    private Integer ctrlWord;
    
    private Boolean isMain;
    
    /**
     * Stays null until relay infos are added or set; callers of the getter must allow for null.
     */
    private Collection<L2vpnRelayInfo> l2vpnRelayInfos;
    
    /**
     * 可以通过addL2vpnRelayInfos()方法进行添加
     */
    public L2vpnPath() {
    }
    
    /**
     * 添加l2vpn转发
     * 
     * @param l2vpnRelayInfos
     *            l2vpn转发参数
     */
    public void addL2vpnRelayInfos(Collection<L2vpnRelayInfo> l2vpnRelayInfos) {
        // A null or empty argument is a no-op, so the stored collection stays null if nothing was
        // ever added.
        if (CollectionUtils.isEmpty(l2vpnRelayInfos)) {
            return;
        }
        // The list is created lazily on the first non-empty add; a collection given through
        // setL2vpnRelayInfos is appended to instead, and it must then accept addAll.
        if (null == this.l2vpnRelayInfos) {
            this.l2vpnRelayInfos = new ArrayList<L2vpnRelayInfo>();
        }
        // Entries are appended as given, with no removal of duplicates, and the passed collection
        // is not kept itself.
        this.l2vpnRelayInfos.addAll(l2vpnRelayInfos);
    }
    
    /**
     * l2vpn的基本参数等于基类VmfMO，并且本身的pwIndex和outInterfaceNameL2vpn参数相等<br/>
     */
    @Override
    public boolean equals(Object obj) {
        // Same reference is equal without checking fields.
        if (this == obj) {
            return true;
        }
        
        // The VmfMO comparison runs first, so any base-class identity must match before the L2VPN
        // fields are looked at.
        if (!super.equals(obj)) {
            return false;
        }
        
        // An exact class match is required, so a subclass instance is never equal to an L2vpnPath
        // even with the same fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        L2vpnPath other = (L2vpnPath) obj;
        // Two paths with equal base data, pw index and outbound interface are equal even if
        // labels, states or relay infos differ; both fields may be null on both sides.
        return Objects.equals(pwIndex, other.pwIndex)
            && Objects.equals(outInterfaceNameL2vpn, other.outInterfaceNameL2vpn);
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PATHDISCOVER;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash starts from the VmfMO hash and mixes in the same two fields equals compares,
        // keeping equal objects with equal hashes.
        int result = super.hashCode();
        // A null field adds 0, matching Objects.equals treating two nulls as equal.
        result = prime * result + ((pwIndex == null) ? 0 : pwIndex.hashCode());
        result = prime * result
            + ((outInterfaceNameL2vpn == null) ? 0 : outInterfaceNameL2vpn.hashCode());
        return result;
    }
    
    /**
     * 获取 l2vpn pw index
     * 
     * @return 返回l2vpn pw index
     * 
     */
    public Long getPwIndex() {
        return pwIndex;
    }
    
    /**
     * 获取 l2vpn ac接口名
     * 
     * @return 返回l2vpn ac接口名
     * 
     */
    public String getAcInterfaceName() {
        return acInterfaceName;
    }
    
    /**
     * 获取 l2vpn 标签
     * 
     * @return 返回l2vpn 标签
     * 
     */
    public Long getLabel() {
        return label;
    }
    
    /**
     * 获取 l2vpn 目的mac地址
     * 
     * @return 返回l2vpn 目的mac地址
     * 
     */
    public String getMac() {
        return mac;
    }
    
    /**
     * 获取 l2vpn vsi名称
     * 
     * @return 返回l2vpn vsi名称
     * 
     */
    public String getVsiName() {
        return vsiName;
    }
    
    /**
     * 获取 l2vpn vc id
     * 
     * @return 返回l2vpn vc id
     * 
     */
    public Long getVcId() {
        return vcId;
    }
    
    /**
     * 获取 l2vpn 出接口名称
     * 
     * @return 返回l2vpn 出接口名称
     * 
     */
    public String getOutInterfaceNameL2vpn() {
        return outInterfaceNameL2vpn;
    }
    
    /**
     * 获取l2vpn ac状态
     * 
     * @return 返回l2vpn ac状态
     * 
     */
    public Integer getAcState() {
        return acState;
    }
    
    /**
     * 获取l2vpn pw状态
     * 
     * @return 返回l2vpn pw状态
     * 
     */
    public Integer getPwState() {
        return pwState;
    }
    
    /**
     * 获取 l2vpn Pw封装类型
     * 
     * @return 返回l2vpn Pw封装类型
     * 
     */
    public Integer getEncapType() {
        return encapType;
    }
    
    /**
     * 获取 l2vpn 隧道对端地址
     * 
     * @return 返回l2vpn 隧道对端地址
     * 
     */
    public String getPeerIP() {
        return peerIP;
    }
    
    /**
     * 获取 l2vpn PW伪线本端标签
     * 
     * @return 返回l2vpn PW伪线本端标签
     * 
     */
    public Long getLocalVcLabel() {
        return localVcLabel;
    }
    
    /**
     * 获取 l2vpn 远端标签
     * 
     * @return 返回l2vpn 远端标签
     * 
     */
    public Long getRemoteVcLabel() {
        return remoteVcLabel;
    }
    
    /**
     * 获取 l2vpn 标签交换是否正分配
     * 
     * @return 返回l2vpn 标签交换是否正分配
     * 
     */
    public Boolean getIsActive() {
        return isActive;
    }
    
    /**
     * 获取 l2vpn TP标识
     * 
     * @return 返回l2vpn TP标识
     * 
     */
    public Long getTpId() {
        return tpId;
    }
    
    /**
     * 获取 l2vpn 控制字状态
     * 
     * @return 返回l2vpn 控制字状态
     * 
     */
    public Integer getCtrlWord() {
        return ctrlWord;
    }
    
    /**
     * 获取isMain<br/>
     * 
     * @return isMain 是否为主工作路径
     */
    public Boolean getIsMain() {
        return isMain;
    }
    
    /**
     * 获取 l2vpn转发的参数
     * 
     * @return 返回l2vpn转发的参数
     * 
     */
    public Collection<L2vpnRelayInfo> getL2vpnRelayInfos() {
        // Returns the live collection, not a copy; changes by the caller show up in this path.
        return l2vpnRelayInfos;
    }
    
    /**
     * 设置 l2vpn pw index
     * 
     * @param pwIndex
     *            pw index
     * 
     */
    public void setPwIndex(Long pwIndex) {
        this.pwIndex = pwIndex;
    }
    
    /**
     * 设置 l2vpn ac接口名
     * 
     * @param acInterfaceName
     *            ac接口名
     * 
     */
    public void setAcInterfaceName(String acInterfaceName) {
        this.acInterfaceName = acInterfaceName;
    }
    
    /**
     * 设置 l2vpn 标签
     * 
     * @param label
     *            标签
     * 
     */
    public void setLabel(Long label) {
        this.label = label;
    }
    
    /**
     * 设置 l2vpn 目的mac地址
     * 
     * @param mac
     *            目的mac地址
     * 
     */
    public void setMac(String mac) {
        this.mac = mac;
    }
    
    /**
     * 设置 l2vpn vsi名称
     * 
     * @param vsiName
     *            vsi名称
     * 
     */
    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }
    
    /**
     * 设置 l2vpn vc id
     * 
     * @param vcId
     *            vc id
     * 
     */
    public void setVcId(Long vcId) {
        this.vcId = vcId;
    }
    
    /**
     * 设置 l2vpn 出接口名称
     * 
     * @param outInterfaceNameL2vpn
     *            出接口名称
     * 
     */
    public void setOutInterfaceNameL2vpn(String outInterfaceNameL2vpn) {
        this.outInterfaceNameL2vpn = outInterfaceNameL2vpn;
    }
    
    /**
     * 设置l2vpn ac状态
     * 
     * @param acState
     *            ac状态
     * 
     */
    public void setAcState(Integer acState) {
        this.acState = acState;
    }
    
    /**
     * 设置l2vpn pw状态
     * 
     * @param pwState
     *            pw状态
     * 
     */
    public void setPwState(Integer pwState) {
        this.pwState = pwState;
    }
    
    /**
     * 设置 l2vpn Pw封装类型
     * 
     * @param encapType
     *            Pw封装类型
     * 
     */
    public void setEncapType(Integer encapType) {
        this.encapType = encapType;
    }
    
    /**
     * 设置 l2vpn 隧道对端地址
     * 
     * @param peerIP
     *            隧道对端地址
     * 
     */
    public void setPeerIP(String peerIP) {
        this.peerIP = peerIP;
    }
    
    /**
     * 设置 l2vpn PW伪线本端标签
     * 
     * @param localVcLabel
     *            PW伪线本端标签
     * 
     */
    public void setLocalVcLabel(Long localVcLabel) {
        this.localVcLabel = localVcLabel;
    }
    
    /**
     * 设置 l2vpn 远端标签
     * 
     * @param remoteVcLabel
     *            远端标签
     * 
     */
    public void setRemoteVcLabel(Long remoteVcLabel) {
        this.remoteVcLabel = remoteVcLabel;
    }
    
    /**
     * 设置 l2vpn 标签交换是否正分配
     * 
     * @param isActive
     *            标签交换是否正分配
     * 
     */
    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
    
    /**
     * 设置 l2vpn TP标识
     * 
     * @param tpId
     *            TP标识
     * 
     */
    public void setTpId(Long tpId) {
        this.tpId = tpId;
    }
    
    /**
     * 设置 l2vpn 控制字状态
     * 
     * @param ctrlWord
     *            控制字状态
     * 
     */
    public void setCtrlWord(Integer ctrlWord) {
        this.ctrlWord = ctrlWord;
    }
    
    /**
     * 设置是否为主路径
     * 
     * @param isMain
     *            是否为主路径
     * 
     */
    public void setIsMain(Boolean isMain) {
        this.isMain = isMain;
    }
    
    /**
     * 设置 l2vpn转发的参数
     * 
     * @param l2vpnRelayInfos
     *            l2vpn转发的参数
     * 
     */
    public void setL2vpnRelayInfos(Collection<L2vpnRelayInfo> l2vpnRelayInfos) {
        // Replaces any collection built up by addL2vpnRelayInfos and keeps the caller's reference.
        this.l2vpnRelayInfos = l2vpnRelayInfos;
    }
    
    /**
     * pw状态枚举<br/>
     * 
     */
    public static final class PW_STATE_ENUM {
        
        /**
         * This holder class is not Serializable, so this field has no effect on serialization.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 无效
         */
        public static final int INVALID = 0;
        
        /**
         * down<br/>
         */
        public static final int DOWN = 1;
        
        /**
         * up<br/>
         */
        public static final int UP = 2;
        
        /**
         * backup<br/>
         */
        public static final int BACKUP = 3;
    }
    
    /**
     * ac接口状态枚举<br/>
     * 
     */
    public static final class AC_STATE_ENUM {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * 无效
         */
        public static final int INVALID = 0;
        
        /**
         * down<br/>
         */
        public static final int DOWN = 1;
        
        /**
         * up<br/>
         */
        public static final int UP = 2;
        
        /**
         * plug out<br/>
         */
        public static final int PLUG_OUT = 3;
        
        /**
         * notify down<br/>
         */
        public static final int NOTIFY_DOWN = 4;
        
        /**
         * down notify<br/>
         */
        public static final int DOWN_NOTIFY = 5;
    }
    
    /**
     * 封装类型枚举<br/>
     * 
     */
    public static final class ENCAP_TYPE_ENUM {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * 无效
         */
        public static final int INVALID = 0;
        
        /**
         * Frame Relay (FR)<br/>
         */
        public static final int FR = 1;
        
        /**
         * ATM AAL5 SDU VCC transport<br/>
         */
        public static final int ATM_AAL5_SDU = 2;
        
        /**
         * ATM transparent cell transport<br/>
         */
        public static final int ATM_TRANS_CELL = 3;
        
        /**
         * VLAN<br/>
         */
        public static final int VLAN = 4;
        
        /**
         * Ethernet<br/>
         */
        public static final int ETHERNET = 5;
        
        /**
         * HDLC<br/>
         */
        public static final int HDLC = 6;
        
        /**
         * PPP<br/>
         */
        public static final int PPP = 7;
        
        /**
         * SAToP TDM<br/>
         */
        public static final int CEM = 8;
        
        /**
         * ATM N-to-one VCC cell transport<br/>
         */
        public static final int ATM_NTO1_VCC = 9;
        
        /**
         * ATM N-to-one VPC cell transport<br/>
         */
        public static final int ATM_NTO1_VPC = 10;
        
        /**
         * IP Layer2 Transport<br/>
         */
        public static final int IP_LAYER2 = 11;
        
        /**
         * ATM one-to-one VCC cell mode<br/>
         */
        public static final int ATM_1TO1_VCC = 12;
        
        /**
         * ATM one-to-one VPC cell mode<br/>
         */
        public static final int ATM_1TO1_VPC = 13;
        
        /**
         * ATM AAL5 PDU VCC transport<br/>
         */
        public static final int ATM_AAL5_PDU = 14;
        
        /**
         * Frame Relay port mode<br/>
         */
        public static final int FR_PORT_MODE = 15;
        
        /**
         * CEP TDM<br/>
         */
        public static final int CEP = 16;
        
        /**
         * SAToP E1<br/>
         */
        public static final int SATOP_E1 = 17;
        
        /**
         * SAToP T1<br/>
         */
        public static final int SATOP_T1 = 18;
        
        /**
         * SAToP E3<br/>
         */
        public static final int SATOP_E3 = 19;
        
        /**
         * SAToP T3<br/>
         */
        public static final int SATOP_T3 = 20;
        
        /**
         * CESoPSN basic mode<br/>
         */
        public static final int CESOPSN_BASIC = 21;
        
        /**
         * TDMoIP AAL1 mode<br/>
         */
        public static final int TDMOIP_AAL1 = 22;
        
        /**
         * CESoPSN TDM<br/>
         */
        public static final int CESOPSN_TDM = 23;
        
        /**
         * TDMoIP AAL2 mode<br/>
         */
        public static final int TDMOIP_AAL2 = 24;
        
        /**
         * Frame Relay DLCI<br/>
         */
        public static final int FR_DLCI = 25;
        
        /**
         * IP Interworking<br/>
         */
        public static final int IP_INTERWORKING = 26;
        
        /**
         * unsupport<br/>
         */
        public static final int UNSUPPORT = 27;
    }
    
    /**
     * 控制字状态枚举<br/>
     * 
     */
    public static final class CTRL_WORD_ENUM {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * 无效
         */
        public static final int INVALID = 0;
        
        /**
         * default<br/>
         */
        public static final int DEFAULT = 1;
        
        /**
         * disable<br/>
         */
        public static final int DISABLE = 2;
        
        /**
         * enable<br/>
         */
        public static final int ENABLE = 3;
        
        /**
         * prefer<br/>
         */
        public static final int PREFER = 4;
    }
}
