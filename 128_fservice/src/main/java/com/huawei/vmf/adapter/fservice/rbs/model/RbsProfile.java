/*
 * Describes an RBS profile made of an RBP name, a backup id and a collection of RbpInterface
 * entries, all tagged with FeatureName.RBS. Identity rests on the inherited DeployableMO state
 * plus rbpName only, so backupId and the interfaces play no part in equals or hashCode. The
 * interfaces can be replaced as a whole through the setter or appended through addRbpInterfaces,
 * which creates the list on first use.
 */
package com.huawei.vmf.adapter.fservice.rbs.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * class RBS Profile Mo
 *
 */
public class RbsProfile extends DeployableMO {

    private static final long serialVersionUID = 3803960398823179846L;

    /**
     * rbpName
     */
    public static final String RBP_NAME = "rbpName";

    /**
     * backupId
     */
    public static final String BACKUP_ID = "backupId";

    /**
     * rbpInterfaces
     */
    public static final String RBP_INTERFACES = "rbpInterfaces";

    private String rbpName;

    private Integer backupId;

    /**
     * Null until setRbpInterfaces or addRbpInterfaces assigns it, so callers of getRbpInterfaces
     * must allow for null.
     */
    private Collection<RbpInterface> rbpInterfaces;

    /**
     * getFeatureName
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.RBS;
    }

    /**
     * add rbp interface
     *
     * @param rbpInterfaces rbpInterfaces
     */
    public void addRbpInterfaces(Collection<RbpInterface> rbpInterfaces) {
        // Null or empty input does nothing and leaves a null field null.
        if (CollectionUtils.isEmpty(rbpInterfaces)) {
            return;
        }
        if (null == this.rbpInterfaces) {
            this.rbpInterfaces = new ArrayList<>();
        }
        // Appends into whatever collection the field holds, which may be the very collection
        // passed to setRbpInterfaces.
        this.rbpInterfaces.addAll(rbpInterfaces);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only rbpName is mixed in, matching what equals compares.
        result = prime * result + ((rbpName == null) ? 0 : rbpName.hashCode());
        return result;
    }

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
        RbsProfile other = (RbsProfile) obj;
        return Objects.equals(rbpName, other.rbpName);
    }

    public String getRbpName() {
        return rbpName;
    }

    public Integer getBackupId() {
        return backupId;
    }

    public Collection<RbpInterface> getRbpInterfaces() {
        return rbpInterfaces;
    }

    public void setRbpName(String rbpName) {
        this.rbpName = rbpName;
    }

    public void setBackupId(Integer backupId) {
        this.backupId = backupId;
    }

    public void setRbpInterfaces(Collection<RbpInterface> rbpInterfaces) {
        this.rbpInterfaces = rbpInterfaces;
    }
}
