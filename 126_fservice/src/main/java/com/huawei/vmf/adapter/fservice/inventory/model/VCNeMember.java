/*
 * Holds one member of a virtual cluster: its ID, system OID, master/slave role and an equivalence
 * coefficient, all nullable boxed values set through plain setters. Equality and hashing extend
 * the inherited ones with chassisId alone, so two members that pass the superclass check and share
 * a chassisId are equal whatever their OID, role or coefficient.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 虚拟集群成员信息
 */
public class VCNeMember extends VmfMO {

    private static final long serialVersionUID = -7442536754919275781L;

    /**
     * Attribute-name keys; each string matches the name of the field it refers to, e.g.
     * CHASSIS_MEMBER_EQUIVALEMETNUM is "memEquivalentNum".
     */
    public static final String CHASSIS_ID = "chassisId";

    public static final String CHASSIS_ROLE = "chassisRole";

    public static final String CHASSIS_SYS_OID = "chassisSysoid";

    public static final String CHASSIS_MEMBER_EQUIVALEMETNUM = "memEquivalentNum";

    /**
     * 成员ID
     */
    private Integer chassisId;

    /**
     * 成员系统OID
     */
    private String chassisSysoid;

    /**
     * 成员主备角色
     */
    private Integer chassisRole;

    /**
     * 成员等效系数。
     */
    private Double memEquivalentNum;

    /**
     * 集群成员角色
     */
    public static final class CHASSIS_ROLE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 值:1,集群主板：master；
         */
        public static final Integer MASTER = 1;

        /**
         * 值:2,集群备板：slave；
         */
        public static final Integer SLAVE = 2;
    }

    /**
     * Reports VCCHASSIS, the same feature VirtualClusterGlobal reports.
     */
    public FeatureName getFeatureName() {
        return FeatureName.VCCHASSIS;
    }

    /**
     * Creates a new instance of VCNeMember
     */
    public VCNeMember() {
        super();
    }

    @Override
    public int hashCode() {
        // Folds chassisId into the inherited hash, and a null id adds 0. Example: with
        // super.hashCode() = 10 and chassisId = 3, result = 31 * 10 + 3 = 313.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + ((chassisId == null) ? 0 : chassisId.hashCode());

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the class check and the cast, so any rejection it makes
        // ends the comparison here.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final VCNeMember other = (VCNeMember) obj;
        // Null-safe chassisId comparison: two null ids count as equal, but a null and a non-null
        // id do not.
        if (this.chassisId == null) {
            return other.chassisId == null;
        } else {
            return this.chassisId.equals(other.chassisId);
        }
    }

    /**
     * 获取虚拟集群成员ID
     *
     * @return chassisId 虚拟集群成员ID
     */
    public Integer getChassisId() {
        return chassisId;
    }

    /**
     * 虚拟集群成员系统OID
     *
     * @return chassisSysoid 虚拟集群成员系统OID
     */
    public String getChassisSysoid() {
        return chassisSysoid;
    }

    /**
     * 虚拟集群成员角色
     *
     * @return chassisRole 虚拟集群成员角色
     */
    public Integer getChassisRole() {
        return chassisRole;
    }

    /**
     * 成员等效系数
     *
     * @return memEquivalentNum 成员等效系数
     */
    public Double getMemEquivalentNum() {
        return memEquivalentNum;
    }

    /**
     * 设置虚拟集群成员ID
     *
     * @param chassisId 虚拟集群成员ID
     */
    public void setChassisId(Integer chassisId) {
        this.chassisId = chassisId;
    }

    /**
     * 设置虚拟集群成员系统OID
     *
     * @param chassisSysoid 虚拟集群成员系统OID
     */
    public void setChassisSysoid(String chassisSysoid) {
        this.chassisSysoid = chassisSysoid;
    }

    /**
     * 设置虚拟集群成员角色
     *
     * @param chassisRole 虚拟集群成员角色
     */
    public void setChassisRole(Integer chassisRole) {
        this.chassisRole = chassisRole;
    }

    /**
     * 设置成员等效系数
     *
     * @param memEquivalentNum 成员等效系数
     */
    public void setMemEquivalentNum(Double memEquivalentNum) {
        this.memEquivalentNum = memEquivalentNum;
    }

}
