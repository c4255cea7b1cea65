/*
 * Models a warm standby profile for the BRASCUCONTROLLER feature: a profile name, a standby type,
 * one WarmInfo child and a collection of WarmInterface children. Interfaces can be replaced
 * through the setter or appended through addWarmInterfaces, which creates the list on first use
 * and skips null or empty batches. Identity is the inherited VmfMO state plus the name and standby
 * type; the child data is ignored by equals and hashCode but printed by toString.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Description: umProfile数据类
 */
public class ProfileWarm extends VmfMO {
    /**
     * Each constant holds the name of the matching field.
     */
    public static final String BACKUP_PROFILE_NAME = "backupProfileName";

    public static final String STANDBY_TYPE = "standbyType";

    public static final String WARM_INFO = "warmInfo";

    public static final String WARM_INTERFACES = "warmInterfaces";

    private static final long serialVersionUID = -7573413747029816845L;

    private String backupProfileName;

    private String standbyType;

    private WarmInfo warmInfo;

    /**
     * Null until it is first added to or set; the getter returns this same reference.
     */
    private Collection<WarmInterface> warmInterfaces;

    public void addWarmInterfaces(Collection<WarmInterface> warmInterfaces) {
        // Null or empty input returns early, leaving the field as it is, even when it is null.
        if (CollectionUtils.isEmpty(warmInterfaces)) {
            return;
        }
        if (null == this.warmInterfaces) {
            // The list is created lazily; appending [x] and then [x] again gives [x, x], as
            // duplicates are kept.
            this.warmInterfaces = new ArrayList<>();
        }
        // Throws if the setter installed a collection that does not support adding.
        this.warmInterfaces.addAll(warmInterfaces);
    }

    /**
     * 设置所属网元
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, and the null check here guards the cast.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ProfileWarm that = (ProfileWarm) o;
        // Both the profile name and the standby type must match, with null equal only to null.
        return Objects.equals(backupProfileName, that.backupProfileName) && Objects.equals(standbyType,
                that.standbyType);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (backupProfileName == null ? 0 : backupProfileName.hashCode());
        // Mixes in the same two fields that equals compares, so equal profiles hash alike.
        result = prime * result + (standbyType == null ? 0 : standbyType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The nested warmInfo and warmInterfaces are rendered through their own toString, or as
        // null when unset.
        return "ProfileWarm{" + "devID='" + getDevID() + '\'' +
                "backupProfileName='" + backupProfileName + '\'' + ", standbyType='" + standbyType + '\'' +
                ", warmInfo=" + warmInfo + ", warmInterfaces=" + warmInterfaces + '}';
    }

    public String getBackupProfileName() {
        return backupProfileName;
    }

    public String getStandbyType() {
        return standbyType;
    }

    public WarmInfo getWarmInfo() {
        return warmInfo;
    }

    public Collection<WarmInterface> getWarmInterfaces() {
        return warmInterfaces;
    }

    public void setBackupProfileName(String backupProfileName) {
        this.backupProfileName = backupProfileName;
    }

    public void setStandbyType(String standbyType) {
        this.standbyType = standbyType;
    }

    public void setWarmInfo(WarmInfo warmInfo) {
        this.warmInfo = warmInfo;
    }

    public void setWarmInterfaces(Collection<WarmInterface> warmInterfaces) {
        this.warmInterfaces = warmInterfaces;
    }
}
