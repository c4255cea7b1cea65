/*
 * Holds a slot's location as device, frame and slot numbers, and turns frame and slot into or out
 * of a "shelf" text form. On input it accepts "shelfF/S" and "shelf/F/S", and on output it always
 * writes "shelfF/S". serialize and deserialize return null.
 */
package com.huawei.core.util.posparser;

/**
 * 槽位位置解析 存: devID-frameID-slotID值;:位置信息:shelf0/0表示第0框第0槽位
 * 
 */
public class SlotPositionParser implements IEntityPostionParser {
    private int devID;
    private int frameID;
    private int slotID;

    public SlotPositionParser(int devID, String position) {
        // Assertions are off by default. With them off, a null position fails at the substring
        // call in setPostion with a NullPointerException.
        assert (position != null) : "position is null";
        this.devID = devID;
        setPostion(position);
    }

    @Override
    public String serialize() {
        return null;
    }

    @Override
    public Object deserialize(String fdn) {
        return null;
    }

    /**
     * get position such as:shelfx/x
     */
    @Override
    public String getPostion() {
        StringBuffer position = new StringBuffer();
        position.append(POS_PREFIX);
        // For example, frame 0 and slot 3 give "shelf0/3", so an input of "shelf/0/3" comes back
        // without the extra slash.
        position.append(frameID).append('/').append(slotID);
        return position.toString();
    }

    @Override
    public final void setPostion(String position) {
        // Only the prefix's length is removed, not a checked prefix. "shelf/0/1" leaves "/0/1",
        // which splits into "", "0" and "1", so the three-part branch uses the last two parts.
        position = position.substring(POS_PREFIX.length());
        String[] coordinate = position.split("/");
        // 处理 shelf0/0数据
        if (coordinate.length == 2) {
            // For example, "shelf2/5" gives frame 2 and slot 5. Any other part count leaves frame
            // and slot as they were, which is 0 on a fresh object.
            frameID = Integer.parseInt(coordinate[0]);
            slotID = Integer.parseInt(coordinate[1]);
        } else if (coordinate.length == 3) { // shelf/0/0数据, 取后两段
            frameID = Integer.parseInt(coordinate[1]);
            slotID = Integer.parseInt(coordinate[2]);
        }
    }

    public SlotPositionParser() {
        super();
    }

    public SlotPositionParser(int devID, int frameID, int slotID) {
        this.devID = devID;
        this.frameID = frameID;
        this.slotID = slotID;
    }

    /**
     * @return the devID
     */
    public int getDevID() {
        return devID;
    }

    /**
     * @return the frameID
     */
    public int getFrameID() {
        return frameID;
    }

    /**
     * @return the slotID
     */
    public int getSlotID() {
        return slotID;
    }

    /**
     * @param devID the devID to set
     */
    public void setDevID(int devID) {
        this.devID = devID;
    }

    /**
     * @param frameID the frameID to set
     */
    public void setFrameID(int frameID) {
        this.frameID = frameID;
    }

    /**
     * @param slotID the slotID to set
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }
}
