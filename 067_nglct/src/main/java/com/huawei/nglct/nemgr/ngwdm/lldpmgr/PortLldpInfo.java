package com.huawei.nglct.nemgr.ngwdm.lldpmgr;

import java.util.ArrayList;
import java.util.List;

/**
* 功能描述: 端口Lldp下发返回对象
*/
public class PortLldpInfo {
    /**
     * 功能描述:  ltpId
     */
    private String ltpId = null;
    /**
     * 功能描述:   获取ltpId
     * @return ltpId
     */
    public String getLtpId() {
        return ltpId;
    }
    /**
     * 功能描述:  设置ltpId
     * @param ltpId 通道id
     */
    public void setLtpId(String ltpId) {
        this.ltpId = ltpId;
    }
    
    /**
     * 功能描述:  路径id
     */
    private String pathId = null;

    /**
     * 功能描述:   返回路径id
     * @return 路径Id
     */
    public String getPathId() {
        return pathId;
    }
    /**
     * 功能描述 设置 路径id
     * @param pathId 路径id
     */
    public void setPathId(String pathId) {
        this.pathId = pathId;
    }
    /**
     * 工作模式
     * 
     *
     */
    public static enum WorkModeEnum {
        
        /** 未使能 */
        DISABLE, 
        
        /** 只传送 */
        TRANSMIT, 
        
        /** 只接收 */
        RECEIVE, 
        
        /** 发送和接收 */
        TRANSMIT_RECEIVE, 
        
        /** 无 */
        NONE;
    }
    /** 功能描述:  工作模式 */
    private WorkModeEnum workMode = null;
    
    /**
     * 功能描述:  获取工作模式
     * @return 工作模式
     */
    public WorkModeEnum getWorkMode() {
        return workMode;
    }
    /**
     * 功能描述:  设置工作模式
     * @param workMode 工作模式
     */
    public void setWorkMode(String workMode) {
        
        // Maps device codes "0" to "3" to modes; any other text gives NONE, and null throws
        // NullPointerException.
        switch (workMode) {
            case "0":
                this.workMode = WorkModeEnum.DISABLE;
                break;
            case "1":
                this.workMode = WorkModeEnum.TRANSMIT;
                break;
            case "2":
                this.workMode = WorkModeEnum.RECEIVE;
                break;
            case "3":
                this.workMode = WorkModeEnum.TRANSMIT_RECEIVE;
                break;
            default:
                this.workMode = WorkModeEnum.NONE;
                break;
        }
    }
    /** 功能描述:  多播模式 */
    public static enum MultiCastModeEnum {
        /** 网桥 */
        BRIDGE, 
        
        /** 客户网桥 */
        CUSTOMER_BRIDGE, 
        
        /** 无 */
        NONE;
    }
    /** 功能描述:  多播模式 */
    private MultiCastModeEnum multiCastMode = MultiCastModeEnum.BRIDGE;
    
    /**
     * 
     * 功能描述: 返回多播模式
     * 
     * @return 多播模式
     */
    public MultiCastModeEnum getMultiCastMode() {
        return multiCastMode;
    }
    /**
     * 
     * 功能描述: 设置多播
     * 
     * @param multiCastMode 组播
     */
    public void setMultiCastMode(String multiCastMode) {
        // 此字段判断方法为硬判断，如果底层更改其对应的资源文件，此位置需要同步更改
        switch (multiCastMode) {
            case "1":
                this.multiCastMode = MultiCastModeEnum.BRIDGE;
                break;
            case "2":
                this.multiCastMode = MultiCastModeEnum.CUSTOMER_BRIDGE;
                break;
            default:
                this.multiCastMode = MultiCastModeEnum.NONE;
                break;
        }
    }
    /** 功能描述:  邻居编号 */
    private int neighborNo = 0;
    /**
     * 
     * 功能描述: 返回邻居编号
     * 
     * @return 邻居编号
     */
    public int getNeighborNo() {
        return neighborNo;
    }
    /**
     * 
     * 功能描述: 设置邻居编号
     * 
     * @param neighborNo 邻居编号
     */
    public void setNeighborNo(int neighborNo) {
        this.neighborNo = neighborNo;
    }
    /** 保持时间 */
    private int holdingTime = 0;
    /**
     * 
     * 功能描述: 获取保持时间
     * 
     * @return 保持时间
     */
    public int getHoldingTime() {
        return holdingTime;
    }
    /**
     * 
     * 功能描述: 设置保持时间
     * 
     * @param holdingTime  保持时间
     */
    public void setHoldingTime(int holdingTime) {
        this.holdingTime = holdingTime;
    }
    /** 
     * 剩余时间
     */
    private int remainintTime = 0;
    /**
     * 
     * 功能描述: 获取剩余时间
     * 
     * @return 剩余时间
     */
    public int getRemainintTime() {
        return remainintTime;
    }
    /**
     * 
     * 功能描述: 设置剩余时间
     * 
     * @param remainintTime 剩余时间
     */
    public void setRemainintTime(int remainintTime) {
        this.remainintTime = remainintTime;
    }
    /**
     * 邻居节点信息
     */
    private List<NeighborNodeInfo> neighbortNodeInfo = new ArrayList<NeighborNodeInfo>();
    /**
     * 
     * 功能描述: 返回邻居节点信息
     * 
     * @return 邻居节点
     */
    public List<NeighborNodeInfo> getNeighbortNodeInfo() {
        return neighbortNodeInfo;
    }
    /**
     * 
     * 功能描述: 设置 邻居节点信息
     * 
     * @param neighbortNodeInfo 邻居节点信息
     */
    public void setNeighbortNodeInfo(List<NeighborNodeInfo> neighbortNodeInfo) {
        // The list is stored by reference, so later changes by the caller are visible here.
        this.neighbortNodeInfo = neighbortNodeInfo;
    }
}
