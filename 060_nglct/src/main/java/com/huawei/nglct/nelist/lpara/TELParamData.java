package com.huawei.nglct.nelist.lpara;

/**
 * 
 * LPARA参数数据
 */
public class TELParamData {

    /**
     * 网元ID
     */
    private int m_ulNEID = -1;

    /**
     * 物理位置AID
     */
    private int m_usSlotID = -1;

    /**
     * 端口ID
     */
    private int m_usPortID = -1;

    /**
     * 功能块ID
     */
    private int m_usFBType = -1;

    /**
     * Path ID
     */
    private int m_usPathID = -1;

    /**
     * TELParamData Constructor
     */
    public TELParamData() {
        super();
    }

    /**
     * 
     * 设置网元ID
     * @param neID 网元ID
     */
    public void setNEID(int neID) {
        m_ulNEID = neID;
    }

    /**
     * 
     * 获取网元ID
     * @return 网元ID
     */
    public int getNEID() {
        return m_ulNEID;
    }

    /**
     *
     * 设置物理位置AID
     * @param slotID slotID
     */
    public void setSlotID(int slotID) {
        m_usSlotID = slotID;
    }

    /**
     * 
     * 获取物理位置AID
     * @return 物理位置AID
     */
    public int getSlotID() {
        return m_usSlotID;
    }

    /**
     * 
     * 设置端口ID
     * @param portID 端口ID
     */
    public void setPortID(int portID) {
        m_usPortID = portID;
    }

    /**
     * 
     * 获取端口ID
     * @return 端口ID
     */
    public int getPortID() {
        return m_usPortID;
    }

    /**
     * 
     * 设置功能块ID
     * @param fbtype 功能块ID
     */
    public void setFBType(int fbtype) {
        m_usFBType = fbtype;
    }

    /**
     * 
     * 获取功能块ID
     * @return 功能块ID
     */
    public int getFBType() {
        return m_usFBType;
    }

    /**
     * 
     * 设置路径ID
     * @param pathid 路径ID
     */
    public void setPathID(int pathid) {
        m_usPathID = pathid;
    }

    /**
     * 
     * 获取路径ID
     * @return 路径ID
     */
    public int getPathID() {
        return m_usPathID;
    }
}
