/*
 * Models a split-horizon group inside a VPLS instance as a VmfMO under the L2VPN feature. It is
 * keyed by instance name and group name and carries AC and PW member collections plus a uni2NniEn
 * flag. Members are either replaced wholesale by the setters or appended by the add methods, which
 * create a list on first use. Nested classes hold integer codes for operation types and for the
 * uni2NniEn flag.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class VplsSplitHorizonGroup extends VmfMO {

    private static final long serialVersionUID = -198407449481223250L;
    
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String AC_MEMBERS = "acMembers";
    
    public static final String SPLIT_HORIZON_GROUP_NAME = "splitHorizonGroupName";
    
    public static final String PW_MEMBERS = "pwMembers";
    
    public static final String UNI_2_NNI_EN = "uni2NniEn";

    /**
     * acMembers and pwMembers stay null until set or first appended to; the getters return the
     * stored collections themselves.
     */
    private Collection<AcMember> acMembers;
    
    private String instanceName;
    
    private Collection<PwMember> pwMembers;
    
    private String splitHorizonGroupName;
    
    private Integer uni2NniEn;
    
    /**
     * ADD through MODIFY_ISOLATE_SPOKEN_INCLUDEMULTICAST are single-bit values between 0x1 and
     * 0x40, while DEFAULT is -1.
     */
    public static final class SHG_OPER_TYPE {

        private static final long serialVersionUID = 1L;
        
        public static final Integer DEFAULT = -1;
        
        public static final Integer ADD = 1;
        
        public static final Integer DELETE = 2;
        
        public static final Integer MODIFY = 0x20;
        
        public static final Integer MODIFY_LIST_CTP = 4;
        
        public static final Integer MODIFY_LIST_PW = 8;
        
        public static final Integer MODIFY_LIST_NNI = 0x10;
        
        public static final Integer MODIFY_ENABLEPWLINKTOAC = 0x20;
        
        public static final Integer MODIFY_ISOLATE_SPOKEN_INCLUDEMULTICAST = 0x40;

    }

    public static final class UNI2_NNI_EN_ENUM {

        private static final long serialVersionUID = 1L;
        
        public static final Integer DISABLE = 0;
        
        public static final Integer ENABLE = 1;

    }

    /**
     * Both add methods follow one rule: null or empty input is ignored, a missing list is created
     * as an ArrayList, and all given elements are appended with duplicates kept. For example,
     * calling with two ACs and then with one leaves three. If the setter stored a collection that
     * rejects additions, addAll throws.
     */
    public void addAcMembers(Collection<AcMember> acMembers) {
        if (CollectionUtils.isEmpty(acMembers)) {
            return;
        }

        if (null == this.acMembers) {
            this.acMembers = new ArrayList<AcMember>();
        }

        this.acMembers.addAll(acMembers);
    }

    public void addPwMembers(Collection<PwMember> pwMembers) {
        if (CollectionUtils.isEmpty(pwMembers)) {
            return;
        }

        if (null == this.pwMembers) {
            this.pwMembers = new ArrayList<PwMember>();
        }

        this.pwMembers.addAll(pwMembers);
    }

    /**
     * Identity is instance name plus group name, checked after the parent and exact-class checks;
     * member lists and uni2NniEn are not compared, so a group whose members changed still equals
     * its earlier copy.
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
        VplsSplitHorizonGroup other = (VplsSplitHorizonGroup)obj;
        return Objects.equals(instanceName, other.instanceName)
            && Objects.equals(splitHorizonGroupName, other.splitHorizonGroupName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        // Hashes the same two key fields over the parent hash; with both null the result is 961
        // times the parent hash.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((splitHorizonGroupName == null) ? 0 : splitHorizonGroupName.hashCode());
        return result;
    }

    public Collection<AcMember> getAcMembers() {
        return acMembers;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Collection<PwMember> getPwMembers() {
        return pwMembers;
    }

    public String getSplitHorizonGroupName() {
        return splitHorizonGroupName;
    }

    public Integer getUni2NniEn() {
        return uni2NniEn;
    }

    public void setAcMembers(Collection<AcMember> acMembers) {
        this.acMembers = acMembers;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setPwMembers(Collection<PwMember> pwMembers) {
        this.pwMembers = pwMembers;
    }

    public void setSplitHorizonGroupName(String splitHorizonGroupName) {
        this.splitHorizonGroupName = splitHorizonGroupName;
    }

    public void setUni2NniEn(Integer uni2NniEn) {
        this.uni2NniEn = uni2NniEn;
    }

}
