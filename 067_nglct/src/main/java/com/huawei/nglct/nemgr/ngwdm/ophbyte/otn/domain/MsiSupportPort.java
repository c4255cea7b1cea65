/*
 * Identifies an MSI port by network element, packed slot value, port and path. Two instances are
 * equal when all four numbers match, and hashCode uses the same four fields, so the class works as
 * a key in hash-based sets and maps.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain;

import java.util.Objects;

/**
 * msi使能下发实体类
 */
public class MsiSupportPort {
    public static final int PATH_DEFAULT_FOR_MSI_ENABLE = 1;
    public static final int PATH_DEFAULT_FOR_MSI_SLOT = 1;

    /**
     * 网元ID
     */
    private int neId;
    /**
     * 槽位ID
     */
    private int slotId;
    /**
     * port
     */
    private int port;

    private int path;

    public MsiSupportPort() {
        // Do nothing
    }

    public MsiSupportPort(int neId, int slotId, int port, int path) {
        this.neId = neId;
        this.slotId = slotId;
        this.port = port;
        this.path = path;
    }

    /**
     * The getClass check makes an instance unequal to any subclass instance, even one with the
     * same fields.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MsiSupportPort that = (MsiSupportPort) object;
        return neId == that.neId && slotId == that.slotId && port == that.port
                && path == that.path;
    }

    /**
     * Because the setters change the hashed fields, do not alter an instance while it is a key in
     * a hash-based collection, or lookups will miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(neId, slotId, port, path);
    }

    public int getNeId() {
        return neId;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getPort() {
        return port;
    }

    public int getPath() {
        return path;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPath(int path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "MsiSupportPort(neId=" + this.getNeId() + ", slotId=" + this.getSlotId() + ", port=" + this.getPort() + ", path=" + this.getPath() + ")";
    }
}
