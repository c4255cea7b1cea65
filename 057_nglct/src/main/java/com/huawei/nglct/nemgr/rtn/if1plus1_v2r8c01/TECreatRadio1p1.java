/*
 * Builds the localized operation-log text for creating a radio 1+1 protection group. It reads the
 * group ID, the working and protection slot and port, the two modes, the WTR time and the
 * switch-enable flag from the first input row. It joins them as "label:value" pairs, using labels
 * from an ini resource chosen by the system language.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_v2r8c01;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * RTN创建1+1保护Bean
 */
public class TECreatRadio1p1 extends TENEExplorerBean
{
    // 国际化所需变量
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();
    
    // 国际化路径
    private static final String STRING_SOURCE = "rtn" + File.separator + File.separator
        + "res" + File.separator + "if1plus1" + File.separator + "if1plus1res_"
        + LANGUAGE + ".ini";
    
    /**
     * Reads from the first row of inputData, not from the rowparams argument. Every param except
     * switchEnable must be present and numeric, or parsing fails.
     */
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        
        StringBuffer operDesc = new StringBuffer();
        
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        // 保护组ID
        Param para = rowpara.getParam("groupId");
        int groupid = Integer.parseInt(para.getValue());
        
        // 主接口所在槽位
        para = rowpara.getParam("workingSlotId");
        int workingSlotId = Integer.parseInt(para.getValue());
        // 主接口号
        para = rowpara.getParam("workingPortId");
        int workingPortId = Integer.parseInt(para.getValue());
        
        // 备接口所在槽位
        para = rowpara.getParam("protectionSlotId");
        int protectionSlotId = Integer.parseInt(para.getValue());
        // 备接口号
        para = rowpara.getParam("protectionPortId");
        int protectionPortId = Integer.parseInt(para.getValue());
        
        // 保护模式
        para = rowpara.getParam("wMode");
        int wMode = Integer.parseInt(para.getValue());
        
        // 恢复模式
        para = rowpara.getParam("rMode");
        int rMode = Integer.parseInt(para.getValue());
        
        // 倒换恢复时间
        para = rowpara.getParam("wtrTime");
        int wtrTime = Integer.parseInt(para.getValue());
        
        // 使能开关，未下发时默认为0
        para = rowpara.getParam("switchEnable");
        // When switchEnable is absent, the default 0 selects the resource key "switchEnable0".
        int switchEnable = 0;
        if (para != null)
        {
            switchEnable = Integer.parseInt(para.getValue());
        }
        
        // 拼操作描述
        operDesc.append(resourceUtil.getString("protectid")).append(":").append(groupid)
            .append(",");
        
        // 主接口
        operDesc.append(resourceUtil.getString("mainboard"))
            .append(":")
            .append(getBoardPortName(workingSlotId, workingPortId))
            .append(",");
        // 备接口
        operDesc.append(resourceUtil.getString("secendboard"))
            .append(":")
            .append(getBoardPortName(protectionSlotId, protectionPortId))
            .append(",");
        // 保护模式
        operDesc.append(resourceUtil.getString("wMode")).append(":")
            .append(resourceUtil.getString("wMode" + wMode)).append(",");
        // 恢复模式
        operDesc.append(resourceUtil.getString("rMode")).append(":")
            .append(resourceUtil.getString("rMode" + rMode)).append(",");
        // 倒换恢复时间
        operDesc.append(resourceUtil.getString("wtrTime")).append(":")
            .append(wtrTime).append("(S),");
        
        // 使能开关
        operDesc.append(resourceUtil.getString("switchEnable")).append(":")
            .append(resourceUtil.getString("switchEnable" + switchEnable));
        return operDesc.toString();
    }
    
    /**
     * 返回板件、接口对应的描述字符串，板件不存在时返回空串
     * 
     * @param slotid int
     * @param portID int
     * @return String
     */
    private String getBoardPortName(int slotid, int portID)
    {
        // Looks up the board in the current NE's configuration. For example, slot 5 and port 2
        // give "5-<board type name>-2". A missing board gives "", so the label appears with no
        // value.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null)
        {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
            boardtype);
        return slotid + "-" + boardname + "-" + portID;
    }
}
