package com.huawei.vmf.adapter.fservice.inventory.model.entity;

import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 实体类PhyEntity
 * </p>
 */
public abstract class PhyEntity extends BasicEntity {

    /**
     * <p>
     * serialVersionUID
     * </p>
     */
    private static final long serialVersionUID = -2688311660790238599L;

    /**
     * <p>
     * entFpgaver
     * </p>
     */
    private String entFpgaver;

    /**
     * <p>
     * entBiosver
     * </p>
     */
    private String entBiosver;

    /**
     * <p>
     * chassisIndex
     * </p>
     */
    private Integer chassisIndex;

    /**
     * <p>
     * CONSTRUCTOR
     * </p>
     */
    public PhyEntity() {
    }

    /**
     * <p>
     * PhyEntity
     * </p>
     *
     * @param phyEntity PhyEntity
     */
    public PhyEntity(PhyEntity phyEntity) {
        // Copies the superclass state, then entFpgaver, entBiosver and chassisIndex.
        super(phyEntity);
        if (phyEntity != null) {
            this.entFpgaver = phyEntity.entFpgaver;
            this.entBiosver = phyEntity.entBiosver;
            this.chassisIndex = phyEntity.chassisIndex;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Identity first, then the superclass check, which must reject null before getClass is
        // called on obj here.
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Exact class comparison keeps different subclasses with the same position from comparing
        // equal.
        if (this.getClass() != obj.getClass())
            return false;
        PhyEntity other = (PhyEntity)obj;
        // Two entities with the same superclass state are equal only when both positions are null
        // or both are equal.
        return (ObjectUtils.nullSafeEquals(entPosition, other.entPosition));
    }

    @Override
    public int hashCode() {
        // Mixes entPosition into the superclass hash the same way equals adds it, keeping equal
        // objects at equal hashes.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((entPosition == null) ? 0 : entPosition.hashCode());
        return result;
    }

    /**
     * <p>
     * getEntFpgaver
     * </p>
     *
     * @return entFpgaver String
     * @see #entFpgaver
     */
    public String getEntFpgaver() {
        return entFpgaver;
    }

    /**
     * <p>
     * getEntBiosver
     * </p>
     *
     * @return entBiosver String
     * @see #entBiosver
     */
    public String getEntBiosver() {
        return entBiosver;
    }

    /**
     * <p>
     * getChassisIndex
     * </p>
     *
     * @return chassisIndex Integer
     * @see #chassisIndex
     */
    public Integer getChassisIndex() {
        return chassisIndex;
    }

    /**
     * <p>
     * setEntFpgaver
     * </p>
     *
     * @param entFpgaver String
     */
    public void setEntFpgaver(String entFpgaver) {
        this.entFpgaver = entFpgaver;
    }

    /**
     * <p>
     * setEntBiosver
     * </p>
     *
     * @param entBiosver String
     */
    public void setEntBiosver(String entBiosver) {
        this.entBiosver = entBiosver;
    }

    /**
     * <p>
     * setChassisIndex
     * </p>
     *
     * @param chassisIndex Integer
     */
    public void setChassisIndex(Integer chassisIndex) {
        this.chassisIndex = chassisIndex;
    }

    /**
     * 表示实体运行状态的枚举值。
     */
    public static final class ENT_OPER_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Operational state codes start at 1; NOT_SUPPORTED is -1 and sits outside that run.
         */
        public static final Integer UNKNOWN = 1;

        public static final Integer NORMAL = 2;

        public static final Integer FAULT = 3;

        public static final Integer OFFLINE = 4;

        public static final Integer NOT_INSTALL = 5;

        public static final Integer NOT_SUPPORTED = -1;

        public static final Integer OPTICAL_NOT_EQUIPPED = 6;
    }

    /**
     * 表示实体主备状态的枚举值。
     */
    public static final class ENT_STANDBY_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Standby state codes start at 0, so 0 means master rather than unset.
         */
        public static final Integer MASTER = 0;

        public static final Integer SLAVE = 1;

        public static final Integer NOT_SUPPORTED = 2;

        public static final Integer SYSTEM_MASTER = 3;

        public static final Integer SYSTEM_SLAVE = 4;

    }

}
