/*
 * Models a laser that can be placed on a board. It is located by chassis, slot, sub-slot and
 * parent-relative position, or by the entPosition string inherited from PlaceableUnit. It carries
 * the auto-shutdown setting, the open and close times, and the on, off or offline status, using
 * the codes in the nested classes. Equality accepts either a full match of the slot coordinates or
 * a match of a non-null entPosition, and hashCode mixes in the coordinates only when entPosition
 * is null. getPropNames lists the property keys of the four laser-state fields.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PlaceableUnit;

import java.util.Collection;
import java.util.Objects;

public class Laser extends PlaceableUnit{
    private static final long serialVersionUID = 3072089545691376325L;
    /**
     * The key value "entPosition" is the name of the inherited field that getPosition and
     * setPosition read and write.
     */
    public static final String POSITION = "entPosition";
    public static final String LASER_AUTO_SHUT = "laserAutoShut"; //控制激光器是否自动关闭
    public static final String LASER_OPEN_TIME = "laserOpenTime";
    public static final String LASER_CLOSE_TIME = "laserCloseTime";
    public static final String LASER_STATUS = "laserStatus";
    /**
     * Keys for the three slot coordinates, named the same as the fields below.
     */
    public static final String CHASSISID = "chassisID";
    public static final String SLOTID = "slotID";
    public static final String SUBSLOTID = "subSlotID";

    /**
     * 激光器自动关闭枚举
     */
    public final static class LASER_AUTO_SHUT_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * 1 使能
         */
        public static final Integer ENABLE = 1;
        /**
         * 0 禁能
         */
        public static final Integer DISABLE = 0;
    }

    /**
     * 激光器状态枚举
     */
    public final static class LASER_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * 1 开
         */
        public static final Integer ON = 1;
        /**
         * 0 关
         */
        public static final Integer OFF = 0;
        /**
         * 2 掉线
         */
        public static final Integer OFFLINE = 2;
    }

    /**
     * Together with the inherited parentRelPosition, these three locate the laser when equals does
     * not match on entPosition.
     */
    private Integer chassisID;
    private Integer slotID;
    private Integer subSlotID;
    // 控制激光器是否自动关闭
    private Integer laserAutoShut;
    // 激光器打开时间
    private Integer laserOpenTime;
    // 激光器关闭时间
    private Integer laserCloseTime;
    // 激光器状态
    private Integer laserStatus;

    /**
     * Exposes the inherited entPosition under the name position.
     */
    public String getPosition() {
        return entPosition;
    }

    public void setPosition(String position) {
        this.entPosition = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass must also report equality before either of the two location rules below
        // is tried.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a plain Laser.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Laser other = (Laser) obj;
        // && binds tighter than ||. Two lasers are equal when all four slot coordinates match, or
        // when entPosition alone matches. Two null entPositions do not count as a match.
        return Objects.equals(chassisID, other.chassisID) &&
                Objects.equals(slotID, other.slotID) &&
                Objects.equals(subSlotID, other.subSlotID) &&
                Objects.equals(parentRelPosition, other.parentRelPosition) ||
                (entPosition != null && Objects.equals(entPosition, other.entPosition));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // With entPosition set, the result is just the superclass hash, since equals can then
        // match on entPosition alone. With it null, the four coordinates are mixed in. Example:
        // for chassis 1, slot 2, sub-slot null, parentRelPosition 0 and superclass hash s, the
        // result is (((s*31+1)*31+2)*31+0)*31+0.
        if (null == entPosition) {
            result = prime * result + ((chassisID == null) ? 0 : chassisID.hashCode());
            result = prime * result + ((slotID == null) ? 0 : slotID.hashCode());
            result = prime * result + ((subSlotID == null) ? 0 : subSlotID.hashCode());
            result = prime * result + ((parentRelPosition == null) ? 0 : parentRelPosition.hashCode());
        }
        return result;
    }

    /**
     * getPropNames
     * @return Collection
     */
    public static Collection<String> getPropNames() {
        // Only the four laser-state keys are listed; the position and slot keys are left out.
        return CommonUtil.genList(new String[] {LASER_AUTO_SHUT, LASER_OPEN_TIME,
                LASER_CLOSE_TIME, LASER_STATUS});
    }

    public Integer getChassisID() {
        return chassisID;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public Integer getSubSlotID() {
        return subSlotID;
    }

    public Integer getLaserAutoShut() {
        return laserAutoShut;
    }

    public Integer getLaserOpenTime() {
        return laserOpenTime;
    }

    public Integer getLaserCloseTime() {
        return laserCloseTime;
    }

    public Integer getLaserStatus() {
        return laserStatus;
    }

    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    public void setLaserAutoShut(Integer laserAutoShut) {
        this.laserAutoShut = laserAutoShut;
    }

    public void setLaserOpenTime(Integer laserOpenTime) {
        this.laserOpenTime = laserOpenTime;
    }

    public void setLaserCloseTime(Integer laserCloseTime) {
        this.laserCloseTime = laserCloseTime;
    }

    public void setLaserStatus(Integer laserStatus) {
        this.laserStatus = laserStatus;
    }
}
