package com.huawei.trans.devicemgr.powloss.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * 定义端口索引模型
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class PowPortIndex {
    private Integer neId;

    private Integer slotId;

    private Integer portId;

    /**
     * setNeId
     *
     * @param neId 网元标识
     * @return PowPortIndex
     */
    public PowPortIndex setNeId(final Integer neId) {
        this.neId = neId;
        return this;
    }

    /**
     * getNeId
     *
     * @return 网元标识
     */
    public Integer getNeId() {
        return neId;
    }

    /**
     * setSlotId
     *
     * @param slotId 物理槽位标识，该标识由“框号 << 16 | 槽号”组成
     * @return PowPortIndex
     */
    public PowPortIndex setSlotId(final Integer slotId) {
        this.slotId = slotId;
        return this;
    }

    /**
     * getSlotId
     *
     * @return 物理槽位标识，该标识由“框号 << 16 | 槽号”组成
     */
    public Integer getSlotId() {
        return slotId;
    }

    /**
     * setPortId
     *
     * @param portId 端口标识
     * @return PowPortIndex
     */
    public PowPortIndex setPortId(final Integer portId) {
        this.portId = portId;
        return this;
    }

    /**
     * getPortId
     *
     * @return 端口标识
     */
    public Integer getPortId() {
        return portId;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        final PowPortIndex others = (PowPortIndex) object;
        // Throws NullPointerException if this index has a null neId, slotId or portId. Only the
        // low 16 bits of portId take part, so ports differing above bit 15 compare equal.
        return neId.equals(others.neId)
                && slotId.equals(others.slotId)
                && getPortIdWithMask().equals(others.getPortIdWithMask());
    }

    /**
     * For example, 0x10003 and 0x3 both give 3.
     */
    private Integer getPortIdWithMask() {
        return (portId & 0xFFFF);
    }

    @Override
    public int hashCode() {
        // Hashes the masked portId, as equals does, so indexes that compare equal hash alike.
        return Objects.hash(neId, slotId, portId == null ? null : getPortIdWithMask());
    }

    @Override
    public String toString() {
        return "PowPortIndex:{" + "\"neId\"=" + neId + "\",slotId\"=" + slotId + "\",portId\"=" + portId + "}";
    }
}
