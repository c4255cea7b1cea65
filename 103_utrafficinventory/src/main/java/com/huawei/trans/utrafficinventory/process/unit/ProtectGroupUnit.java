/*
 * Builds one inventory record for a device protection group. The record holds the group's resource
 * ID, its protection type, the card resource IDs of its working and protecting boards, and a
 * display name prefixed with the device name. Boards are looked up by board number in the supplied
 * map.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Map;

/**
 * 设备保护组记录处理类
 * 
 */
public class ProtectGroupUnit extends InventoryUnit
{
    /**
     * Device system info; only getName reads it, to get the device name.
     */
    private DevSysInfo devSysInfo = null;
    
    /**
     * 
     * 功能描述: 创建保护组记录
     * 
     * @param proGroup 保护组
     * @param boards 板卡列表
     */
    public static ProtectGroupUnit create(DevSysInfo devSysInfo, Map<String, Board> boards, ProtectGroup proGroup)
    {
        return new ProtectGroupUnit(devSysInfo, boards, proGroup);
    }
    
    /**
     * 
     * 功能描述: 构造函数
     * 
     * @param proGroup 保护组
     * @param boards 板卡列表
     */
    private ProtectGroupUnit(DevSysInfo devSysInfo, Map<String, Board> boards, ProtectGroup proGroup)
    {
        super(proGroup.getDevID());
        this.devSysInfo = devSysInfo;

        putRecordAppendEmsFlag("res_id", getResId(proGroup));
        putRecord("protectType", getProtectType(proGroup));
        dealWithBoard(boards, proGroup);
        // getName reads devSysInfo, so the assignment above must stay before this call.
        putRecord("showName", getName(proGroup));
    }
    
    /**
     * Device name N, group type 0 and group 2 give N_SCC_2.
     */
    private String getName(ProtectGroup proGroup)
    {
        StringBuilder strRes = new StringBuilder();
        strRes.append(devSysInfo.getDevName());
        strRes.append("_");
        strRes.append(getProtectType(proGroup));
        strRes.append("_");
        strRes.append(proGroup.getGroupNo());
        return strRes.toString();
    }
    
    /**
     * 
     * 功能描述: 记录工作板和保护板的资源ID
     * 
     */
    private void dealWithBoard(Map<String, Board> boards, ProtectGroup protectGroup)
    {
        String primaryBoNum = protectGroup.getPrimaryBoard();
        String slaveBoNum =  protectGroup.getSlaveBoard();
        // A null board number records an empty string; otherwise the board is looked up in the map
        // and its card resource ID is stored.
        this.putRecord("workBd", ((null == primaryBoNum) ? "" : CardUnit.getResID(boards.get(primaryBoNum))));
        this.putRecord("protectBd", ((null == slaveBoNum) ? "" :  CardUnit.getResID(boards.get(slaveBoNum))));
    }
    
    /**
     * 
     * 功能描述: 取保护类型
     * 
     * @return String
     */
    private String getProtectType(ProtectGroup protectGroup)
    {
        // Group type 0 means SCC; every other value means XC.
        return (0 == protectGroup.getProtectGType().intValue() ? "SCC" : "XC");
    }
    
    /**
     * 
     * 功能描述: 获取资源ID
     * 
     * @return String
     */
    private String getResId(ProtectGroup protectGroup)
    {
        // Device 5 and group 2 give NE=5,EPG=2.
        StringBuilder strRes = new StringBuilder();
        strRes.append("NE=");
        strRes.append(protectGroup.getDevID());
        strRes.append(",");
        strRes.append("EPG=");
        strRes.append(protectGroup.getGroupNo());
        return strRes.toString();
    }
}
