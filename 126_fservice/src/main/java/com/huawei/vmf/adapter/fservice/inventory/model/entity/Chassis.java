/*
 * Represents a chassis in the physical inventory, adding a chassis type code and a service type
 * code to the attributes it inherits. The chassis ID has no field of its own; it is read and
 * written through the inherited parentRelPosition, so it shares that field's value. Equality
 * accepts a match on entIndex, or else a match on both getVrID() and chassis ID. Hashing uses
 * entPosition and adds the chassis ID only when entPosition is null.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

import org.springframework.util.ObjectUtils;

/**
 * chassis class
 */
public class Chassis extends PhyEntity {

    /**
     * serial version UID
     */
    private static final long serialVersionUID = -3999867960395167017L;

    /**
     * chassis ID<br>
     * 框ID<br>
     */
    public static final String CHASSIS_ID = "chassisID";

    /**
     * chassis type<br>
     * 框类型<br>
     */
    public static final String CHASSIS_TYPE = "chassisType";

    /**
     * 业务类型 svcType<br>
     * 取值见SERVICE_TYPE_ENUM<br>
     */
    public static final String SVC_TYPE = "svcType";

    /**
     * 框类型
     */
    private Integer chassisType;

    /**
     * 记录服务类型的整型对象
     */
    private Integer svcType;

    /**
     * 服务类型
     */
    public static final class SERVICE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * CENTRAL_CHASSIS : 0 ---<br>
         * 中心框
         */
        public static final Integer CENTRAL_CHASSIS = 0;

        /**
         * LINE_CHASSIS : 1 ---<br>
         * L框
         */
        public static final Integer LINE_CHASSIS = 1;

        /**
         * OTHER_SERVICE_TYPE : 2 ---<br>
         * 其它类型
         */
        public static final Integer OTHER = 2;
    }

    /**
     * 设备详细类型枚举
     */
    public static final class CHASSIS_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * FNAME8090_NE5000_EX : 39902
         */
        public static final Integer FNAME8090_NE5000_EX = 39902;

        /**
         * FNAME8090_UNKNOWN : 39900 ----<br>
         * 未知设备类型
         */
        public static final Integer FNAME8090_UNKNOWN = 39900;

        /**
         * FNAME8090_WHOLE : 39901 ---<br>
         * 逻辑框，包括所有VC成员框
         */
        public static final Integer FNAME8090_WHOLE = 39901;

        /**
         * FNAME8090_CLUSTER_CENTRAL : 39903 ---<br>
         * 集群中心框
         */
        public static final Integer FNAME8090_CLUSTER_CENTRAL = 39903;
    }

    public Chassis() {
        super();
    }

    /**
     * Instantiates a new chassis.
     *
     * @param mo the mo
     */
    public Chassis(Chassis mo) {
        // The chassis ID is not copied here. Because it lives in parentRelPosition, it carries
        // over only if the superclass copy constructor copies that field.
        super(mo);
        if (mo == null) {
            return;
        }
        
        this.svcType = mo.getSvcType();
        this.chassisType = mo.getChassisType();
    }

    /**
     * get chassis
     *
     * @return Integer
     */
    public Integer getChassisID() {
        // Returns parentRelPosition, which stays null until something stores a value in that
        // field.
        return parentRelPosition;
    }

    /**
     * @param chassisID chassisID
     */
    public void setChassisID(Integer chassisID) {
        this.parentRelPosition = chassisID;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: with super.hashCode() = h, null entPosition and chassis ID 2, result = 31*(31*h
        // + 0) + 2. With a non-null entPosition p, result = 31*h + p.hashCode(), and the chassis
        // ID is ignored.
        result = prime * result + ((entPosition == null) ? 0 : entPosition.hashCode());
        if (entPosition == null) {
            result = prime * result
                    + ((getChassisID() == null) ? 0 : getChassisID().hashCode());
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited check must pass before either of the rules below is tried.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Chassis other = (Chassis) obj;
        // Equal entIndex values alone are enough. Example: chassis with entIndex 4 and 9 are equal
        // only when getVrID() and getChassisID() both match, with null matching null.
        return (ObjectUtils.nullSafeEquals(this.entIndex, other.entIndex)
                || (ObjectUtils.nullSafeEquals(getVrID(), other.getVrID())
                && ObjectUtils.nullSafeEquals(getChassisID(), other.getChassisID())));
    }

    @Override
    public String toString() {
        return "Chassis []" + super.toString();
    }

    /**
     * 获取chassis type
     *
     * @return the chassis type
     */
    public Integer getChassisType() {
        return chassisType;
    }

    /**
     * 获取service type
     *
     * @return the type of service
     */
    public Integer getSvcType() {
        return svcType;
    }

    /**
     * 设置ChassisType
     *
     * @param chassisType chassis type
     */
    public void setChassisType(Integer chassisType) {
        this.chassisType = chassisType;
    }

    /**
     * 设置 service type
     *
     * @param svcType type of service
     */
    public void setSvcType(Integer svcType) {
        this.svcType = svcType;
    }
}
