/*
 * Models one ADM board port in the inventory, located by chassis, slot and subslot IDs plus the
 * parent-relative position inherited from PlaceableUnit, with wavelength codes, direction and
 * connection data kept beside it. equals and hashCode both hinge on the position field: hashCode
 * hashes position alone when it is non-null and the chassis, slot, subslot and parentRelPosition
 * tuple when it is null. The remaining fields are plain values behind getters and setters.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PlaceableUnit;

import java.util.Objects;

public class AdmPort extends PlaceableUnit {


    // #############################################################
    // # ADM相关属性
    // #############################################################
    private static final long serialVersionUID = 3667077180703943945L;
    
    /**
     * Most of these constants repeat the name of a field in this class; POSITION instead names
     * entPosition, the inherited field behind getPosition and setPosition.
     */
    public static final String CHASSISID = "chassisID";
    public static final String SLOTID = "slotID";
    public static final String SUBSLOTID = "subSlotID";
    public static final String PORTID = "portID";
    public static final String POSITION = "entPosition";
    public static final String CONECTRELATION = "conectRelation";
    public static final String DIRECTION = "direction";
    public static final String WAVEBAND = "waveBand";
    public static final String WAVELENGTHNO = "waveLengthNo";
    public static final String DESCRIPTION = "descriton";
    public static final String WAVELENGTHNOTX = "waveLengthNoTX";
    public static final String WAVELENGTHNORX = "waveLengthNoRX";

    // ADM板子在对应框的位置(机框)
    private Integer chassisID;

    // ADM板子在对应机框的位置(槽位)
    private Integer slotID;

    // ADM板子在对应槽位的位置(子卡)
    private Integer subSlotID;

    // ADM端口ID
    private Integer portID; // portID


    /**
     * 物理端口(对应devm的那个字段)
     */
    private String position;


    // 端口连接关系 双向rmon的一致，不一致为false
    private String conectRelation; // conectRelation

    // 方向 1:线路侧 2:用户侧 仅存系统用 其他 未知
    private String direction; // direction

    // 波段代码 最后一位为0,一级代码；最后一位为1，二级代码，LSB表示1级，MSB表示8级 固定为8级，填满8级
    private Integer waveBand;

    // 波长代码信息波长代码：当波段代码为一级时，MSB表示波段下第一级16进制波长代码 当波段代码为二级时，MSB表示波段下第二级16进制波长代码
    private Integer waveLengthNo;

    /**
     * 本端tx波长代码
     */
    private Integer waveLengthNoTX;

    /**
     * 本端rx波长代码
     */
    private Integer waveLengthNoRX;

    // 描述
    private String description;

    /**
     * Both position accessors use the inherited entPosition, so a value set through them does not
     * reach the position field that equals and hashCode read.
     */
    public String getPosition() {
        return entPosition;
    }

    public void setPosition(String position) {
        entPosition = position;
    }





    /**
     * Identity is checked first, then superclass equality, then the exact class, so the cast below
     * cannot throw.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Superclass fields must match before any port field is compared; a false here rejects the
        // pair at once.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a plain AdmPort.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AdmPort other = (AdmPort) obj;
        // Because && binds tighter than ||, two ports are equal when they share the full location
        // tuple, or when their position values are equal. Two null positions do not count as equal.
        return  Objects.equals(this.chassisID, other.chassisID) && Objects.equals(slotID, other.slotID)
                && Objects.equals(subSlotID, other.subSlotID)&& Objects.equals(parentRelPosition, other.parentRelPosition) || (this.position != null && Objects.equals(this.position, other.position));
    }

    /**
     * Example with position null, chassisID 1, slotID 2 and subSlotID and parentRelPosition null,
     * starting from a superclass hash h: 31h, then 961h+1, then 29791h+33, then 923521h+1023, then
     * 28629151h+31713, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;

        int result = super.hashCode();
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        // With position set, only position feeds the hash, so ports with equal positions hash
        // alike whatever their location tuples.
        if (this.position == null) {
            result = prime * result + ((chassisID == null) ? 0 : chassisID.hashCode());
            result = prime * result + ((slotID == null) ? 0 : slotID.hashCode());
            result = prime * result + ((subSlotID == null) ? 0 : subSlotID.hashCode());
            result = prime * result + ((parentRelPosition == null) ? 0 : parentRelPosition.hashCode());
        }
        return result;
    }

    public Integer getChassisID() {
        return chassisID;
    }

    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public Integer getSubSlotID() {
        return subSlotID;
    }

    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    public Integer getPortID() {
        return portID;
    }

    public void setPortID(Integer portID) {
        this.portID = portID;
    }

    public String getConectRelation() {
        return conectRelation;
    }

    public void setConectRelation(String conectRelation) {
        this.conectRelation = conectRelation;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Integer getWaveBand() {
        return waveBand;
    }

    public void setWaveBand(Integer waveBand) {
        this.waveBand = waveBand;
    }

    public Integer getWaveLengthNo() {
        return waveLengthNo;
    }

    public void setWaveLengthNo(Integer waveLengthNo) {
        this.waveLengthNo = waveLengthNo;
    }

    public Integer getWaveLengthNoTX() {
        return waveLengthNoTX;
    }

    public void setWaveLengthNoTX(Integer waveLengthNoTX) {
        this.waveLengthNoTX = waveLengthNoTX;
    }

    public Integer getWaveLengthNoRX() {
        return waveLengthNoRX;
    }

    public void setWaveLengthNoRX(Integer waveLengthNoRX) {
        this.waveLengthNoRX = waveLengthNoRX;
    }

    /**
     * Overrides the inherited description accessor so it reads this class's own description field.
     */
    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }
}
