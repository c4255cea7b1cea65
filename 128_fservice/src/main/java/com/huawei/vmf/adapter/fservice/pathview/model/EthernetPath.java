package com.huawei.vmf.adapter.fservice.pathview.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class EthernetPath extends VmfMO {

    private static final long serialVersionUID = -7211866590219169503L;

    /**
     * Service definition model attribute name
     */
    public static final String NHP_ADDR = "nhpAddr";
    /**
     * Attribute name strings, each the name of a field below; VLAN_MEMBER_IFS names the collection
     * field.
     */
    public static final String VRF_NAME = "vrfName";
    public static final String IN_INTERFACE = "inInterface";
    public static final String IN_PHY_INTERFACE = "inPhyInterface";
    public static final String MAC = "mac";
    public static final String VLAN_ID = "vlanId";
    public static final String IS_END_PATH = "isEndPath";
    public static final String VLAN_MEMBER_IFS = "vlanMemberIfs";

    /**
     * Services defined model attribute field
     */
    /**
     * 下一转发点IP地址
     */
    private String nhpAddr;

    /**
     * VRF名称
     */
    private String vrfName;

    /**
     * 入接口名称
     */
    private String inInterface;

    /**
     * 入物理接口名称
     */
    private String inPhyInterface;

    /**
     * 目的MAC地址
     */
    private String mac;

    /**
     * VLAN Tag信息
     */
    private Long vlanId;

    /**
     * 本条链路是否是路径中的最后一节
     */
    private Boolean isEndPath;

    /**
     * VLAN成员接口信息列表
     */
    private Collection<VlanMemberIf> vlanMemberIfs;

    /**
     * Appends member interfaces. Null or empty input returns early, so a null field stays null. A
     * list created here is an ArrayList, so repeated calls keep every element, including
     * duplicates, in call order; otherwise the elements go into the collection already stored by
     * setVlanMemberIfs.
     */
    public void addVlanMemberIfs(Collection<VlanMemberIf> vlanMemberIfs) {
        if (CollectionUtils.isEmpty(vlanMemberIfs)) {
            return;
        }
        if (null == this.vlanMemberIfs) {
            this.vlanMemberIfs = new ArrayList<>();
        }
        this.vlanMemberIfs.addAll(vlanMemberIfs);
    }

    /**
     * Compares nhpAddr and vrfName after the inherited check and an exact class match. The
     * interfaces, MAC, VLAN ID, isEndPath and the member list do not affect equality.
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
        EthernetPath other = (EthernetPath) obj;
        return Objects.equals(nhpAddr , other.nhpAddr) && Objects.equals(vrfName , other.vrfName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PATHDISCOVER;
    }

    /**
     * Uses the same two fields as equals, added in order: 31 * (31 * h + hash(nhpAddr)) +
     * hash(vrfName), where h is the inherited hash and each null field counts as 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((nhpAddr == null) ? 0 : nhpAddr.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

    public String getNhpAddr() {
        return nhpAddr;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getInInterface() {
        return inInterface;
    }

    public String getInPhyInterface() {
        return inPhyInterface;
    }

    public String getMac() {
        return mac;
    }

    /**
     * The VLAN ID is a boxed Long and stays null until setVlanId is called with a value.
     */
    public Long getVlanId() {
        return vlanId;
    }

    public Boolean getIsEndPath() {
        return isEndPath;
    }

    public Collection<VlanMemberIf> getVlanMemberIfs() {
        return vlanMemberIfs;
    }

    public void setNhpAddr(String nhpAddr) {
        this.nhpAddr = nhpAddr;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setInInterface(String inInterface) {
        this.inInterface = inInterface;
    }

    public void setInPhyInterface(String inPhyInterface) {
        this.inPhyInterface = inPhyInterface;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setVlanId(Long vlanId) {
        this.vlanId = vlanId;
    }

    public void setIsEndPath(Boolean isEndPath) {
        this.isEndPath = isEndPath;
    }

    public void setVlanMemberIfs(Collection<VlanMemberIf> vlanMemberIfs) {
        this.vlanMemberIfs = vlanMemberIfs;
    }

}
