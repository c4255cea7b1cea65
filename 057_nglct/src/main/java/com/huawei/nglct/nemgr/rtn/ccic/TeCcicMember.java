package com.huawei.nglct.nemgr.rtn.ccic;

/**
 * 
 * 保存CCIC单站配置信息
 *  
 */
public class TeCcicMember {

    /**
     * Order of the member within its group, starting at 1. It forms the "memberN_" output key
     * prefix.
     */
    private String num;

    /**
     * 站点位置
     */
    private String postion;

    /**
     * 槽位ID
     */
    private String slotID;

    /**
     * 端口
     */
    private String portID;

    /**
     * 方向
     */
    private String direction;

    /**
     * Stays null until the group's query results are applied, and stays null if no result exists
     * for this slot and port.
     */
    private String linkID;

    private String serviceType;

    private String runmode;

    /**
     * @return 返回 num
     */
    public String getNum() {
        return num;
    }

    /**
     * @param num 对num进行赋值
     */
    public void setNum(String num) {
        this.num = num;
    }

    /**
     * @return 返回 postion
     */
    public String getPostion() {
        return postion;
    }

    /**
     * @param postion 对postion进行赋值
     */
    public void setPostion(String postion) {
        this.postion = postion;
    }

    /**
     * @return 返回 slotID
     */
    public String getSlotID() {
        return slotID;
    }

    /**
     * @param slotID 对slotID进行赋值
     */
    public void setSlotID(String slotID) {
        this.slotID = slotID;
    }

    /**
     * @return 返回 portID
     */
    public String getPortID() {
        return portID;
    }

    /**
     * @param portID 对portID进行赋值
     */
    public void setPortID(String portID) {
        this.portID = portID;
    }

    /**
     * @return 返回 direction
     */
    public String getDirection() {
        return direction;
    }

    /**
     * @param direction 对direction进行赋值
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * @return 返回 linkID
     */
    public String getLinkID() {
        return linkID;
    }

    /**
     * @param linkID 对linkID进行赋值
     */
    public void setLinkID(String linkID) {
        this.linkID = linkID;
    }

    /**
     * @return 返回 serviceType
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * @param serviceType 对serviceType进行赋值
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * @return 返回 runmode
     */
    public String getRunmode() {
        return runmode;
    }

    /**
     * @param runmode 对runmode进行赋值
     */
    public void setRunmode(String runmode) {
        this.runmode = runmode;
    }

}
