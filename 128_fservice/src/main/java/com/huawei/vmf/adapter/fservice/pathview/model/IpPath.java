package com.huawei.vmf.adapter.fservice.pathview.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class IpPath extends VmfMO {

    private static final long serialVersionUID = 4683611394400562699L;

    /**
     * Service definition model attribute name
     */
    public static final String VRF_NAME = "vrfName";
    /**
     * Attribute name strings, each spelling a field name; names ending in Ip keep that suffix,
     * such as OUT_LABEL_IP for "outLabelIp".
     */
    public static final String IN_LABEL = "inLabel";
    public static final String DESTINATION = "destination";
    public static final String NHP_ADDR = "nhpAddr";
    public static final String IN_INTERFACE_NAME = "inInterfaceName";
    public static final String OUT_INTERFACE_NAME_IP = "outInterfaceNameIp";
    public static final String OUT_LABEL_IP = "outLabelIp";
    public static final String IS_BACKUP = "isBackup";
    public static final String IS_LOAD_BALANCE = "isLoadBalance";
    public static final String IP_PREFIX_IP = "ipPrefixIp";
    public static final String MASK_IP = "maskIp";
    public static final String PREFIX_OUTPUT = "prefixOutput";
    public static final String MASK_OUTPUT = "maskOutput";
    public static final String RELAY_INFOS = "relayInfos";

    /**
     * Services defined model attribute field
     */
    /**
     * VRF名称
     */
    private String vrfName;

    /**
     * 入标签
     */
    private Long inLabel;

    /**
     * 目的IP地址
     */
    private String destination;

    /**
     * 下一跳地址
     */
    private String nhpAddr;

    /**
     * 入接口名称
     */
    private String inInterfaceName;

    /**
     * 正常时出接口名称
     */
    private String outInterfaceNameIp;

    /**
     * 正常时出标签值
     */
    private Long outLabelIp;

    /**
     * 备份标志
     */
    private Boolean isBackup;

    /**
     * 负载分担标志
     */
    private Boolean isLoadBalance;

    /**
     * IP前缀
     */
    private String ipPrefixIp;

    /**
     * 掩码
     */
    private Integer maskIp;

    /**
     * 输出前缀
     */
    private String prefixOutput;

    /**
     * 输出掩码
     */
    private Integer maskOutput;

    /**
     * 中继信息
     */
    private Collection<RelayInfo> relayInfos;

    /**
     * Appends relay entries. A null or empty argument is ignored and leaves a null field null. The
     * first non-empty call creates an ArrayList, which keeps duplicates and call order; after
     * setRelayInfos, the entries go into the collection that was set.
     */
    public void addRelayInfos(Collection<RelayInfo> relayInfos) {
        if (CollectionUtils.isEmpty(relayInfos)) {
            return;
        }
        if (null == this.relayInfos) {
            this.relayInfos = new ArrayList<>();
        }
        this.relayInfos.addAll(relayInfos);
    }

    /**
     * All five key fields must match, compared with Objects.equals so two nulls match. Because
     * inLabel is a Long, labels compare by value, not by reference. The flags, masks, prefixes,
     * inInterfaceName, outLabelIp and relayInfos play no part.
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
        IpPath other = (IpPath) obj;
        return Objects.equals(vrfName , other.vrfName) && Objects.equals(inLabel, other.inLabel) && Objects.equals(destination, other.destination) && Objects.equals(nhpAddr, other.nhpAddr) && Objects.equals(outInterfaceNameIp, other.outInterfaceNameIp);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PATHDISCOVER;
    }

    /**
     * Folds the same five fields into the inherited hash in the order equals checks them; each
     * step multiplies by 31 and adds the field's hash, or 0 for null. For example, with inherited
     * hash h and only vrfName set, with hash v, the result is 31^5 * h + 31^4 * v, computed in int
     * arithmetic that wraps on overflow.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((inLabel == null) ? 0 : inLabel.hashCode());
        result = prime * result + ((destination == null) ? 0 : destination.hashCode());
        result = prime * result + ((nhpAddr == null) ? 0 : nhpAddr.hashCode());
        result = prime * result + ((outInterfaceNameIp == null) ? 0 : outInterfaceNameIp.hashCode());
        return result;
    }

    public String getVrfName() {
        return vrfName;
    }

    /**
     * inLabel and outLabelIp are boxed Long values and stay null until set; inLabel takes part in
     * equality, outLabelIp does not.
     */
    public Long getInLabel() {
        return inLabel;
    }

    public String getDestination() {
        return destination;
    }

    public String getNhpAddr() {
        return nhpAddr;
    }

    public String getInInterfaceName() {
        return inInterfaceName;
    }

    public String getOutInterfaceNameIp() {
        return outInterfaceNameIp;
    }

    public Long getOutLabelIp() {
        return outLabelIp;
    }

    public Boolean getIsBackup() {
        return isBackup;
    }

    public Boolean getIsLoadBalance() {
        return isLoadBalance;
    }

    public String getIpPrefixIp() {
        return ipPrefixIp;
    }

    /**
     * maskIp pairs with ipPrefixIp and maskOutput pairs with prefixOutput. Each mask is a boxed
     * Integer stored separately from its prefix string, exactly as given to its setter.
     */
    public Integer getMaskIp() {
        return maskIp;
    }

    public String getPrefixOutput() {
        return prefixOutput;
    }

    public Integer getMaskOutput() {
        return maskOutput;
    }

    public Collection<RelayInfo> getRelayInfos() {
        return relayInfos;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setInLabel(Long inLabel) {
        this.inLabel = inLabel;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setNhpAddr(String nhpAddr) {
        this.nhpAddr = nhpAddr;
    }

    public void setInInterfaceName(String inInterfaceName) {
        this.inInterfaceName = inInterfaceName;
    }

    public void setOutInterfaceNameIp(String outInterfaceNameIp) {
        this.outInterfaceNameIp = outInterfaceNameIp;
    }

    public void setOutLabelIp(Long outLabelIp) {
        this.outLabelIp = outLabelIp;
    }

    public void setIsBackup(Boolean isBackup) {
        this.isBackup = isBackup;
    }

    public void setIsLoadBalance(Boolean isLoadBalance) {
        this.isLoadBalance = isLoadBalance;
    }

    public void setIpPrefixIp(String ipPrefixIp) {
        this.ipPrefixIp = ipPrefixIp;
    }

    public void setMaskIp(Integer maskIp) {
        this.maskIp = maskIp;
    }

    public void setPrefixOutput(String prefixOutput) {
        this.prefixOutput = prefixOutput;
    }

    public void setMaskOutput(Integer maskOutput) {
        this.maskOutput = maskOutput;
    }

    public void setRelayInfos(Collection<RelayInfo> relayInfos) {
        this.relayInfos = relayInfos;
    }

}
