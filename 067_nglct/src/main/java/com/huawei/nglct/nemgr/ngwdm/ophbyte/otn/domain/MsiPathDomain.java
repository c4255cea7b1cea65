/*
 * Splits the packed slot number used by MsiSupportPort into separate shelf and slot fields, and
 * packs them back again, leaving network element, port and path unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain;

/**
 * msi的路径信息
 */
public class MsiPathDomain {
    /**
     * A packed slot value is shelfId * 65536 + slotId; for example, 131075 divides into shelf 2
     * with remainder slot 3.
     */
    private static final int BOARD_OFFSET = 65536;

    private int neId;

    private int shelfId;

    private int slotId;

    private int port;

    private int path;

    public MsiPathDomain() {
        // Do nothing
    }

    public MsiPathDomain(int neId, int shelfId, int slotId, int port, int path) {
        this.neId = neId;
        this.shelfId = shelfId;
        this.slotId = slotId;
        this.port = port;
        this.path = path;
    }

    public MsiPathDomain(MsiSupportPort msiSupportPort) {
        this.neId = msiSupportPort.getNeId();
        this.shelfId = msiSupportPort.getSlotId() / BOARD_OFFSET;
        this.slotId = msiSupportPort.getSlotId() % BOARD_OFFSET;
        this.port = msiSupportPort.getPort();
        this.path = msiSupportPort.getPath();
    }

    /**
     * Recombines shelf and slot, so shelf 2 and slot 3 give 131075 again. A later split returns
     * the same pair only while slotId stays between 0 and 65535, because a larger slot carries
     * into the shelf part.
     */
    public MsiSupportPort toMsiSupportPort() {
        return new MsiSupportPort(neId, shelfId * BOARD_OFFSET + slotId, port, path);
    }

    public int getNeId() {
        return neId;
    }

    public int getShelfId() {
        return shelfId;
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

    public void setShelfId(int shelfId) {
        this.shelfId = shelfId;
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
}
