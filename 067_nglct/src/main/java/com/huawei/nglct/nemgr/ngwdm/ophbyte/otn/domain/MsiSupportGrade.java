/*
 * Describes MSI support for one network element, slot and port, with a single path, a paths string
 * and the multiframe word count, and can seed an MsiOverHeadGraphPerSlot from these values.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain;

/**
 * 板卡与msi的支持情况（支持一个板卡的中的多少个pto端口的msi功能）
 */
public class MsiSupportGrade {
    /**
     * 网元id
     */
    private int neId;

    /**
     * 槽位id
     */
    private int slotId;

    /**
     * port
     */
    private int port;

    private int path;

    /**
     * Kept as a string separate from the numeric path; nothing here converts between the two.
     */
    private String paths;

    private Integer maxTimesSlot;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getPaths() {
        return paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public Integer getMaxTimesSlot() {
        return maxTimesSlot;
    }

    public void setMaxTimesSlot(Integer maxTimesSlot) {
        this.maxTimesSlot = maxTimesSlot;
    }

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }

    /**
     * Copies only maxTimesSlot, neId, slotId and port. The result keeps path and maxMsiValue at 0
     * and its three lists null, so the caller must set them.
     */
    public MsiOverHeadGraphPerSlot transfer() {
        MsiOverHeadGraphPerSlot msiOverHeadPerSlot = new MsiOverHeadGraphPerSlot();

        msiOverHeadPerSlot.setMaxTimesSlot(this.getMaxTimesSlot());
        msiOverHeadPerSlot.setNeId(this.getNeId());
        msiOverHeadPerSlot.setSlotId(this.getSlotId());
        msiOverHeadPerSlot.setPort(this.getPort());
        return msiOverHeadPerSlot;
    }
}
