/*
 * Describes changes to a remark's port bindings and priorities for the operation log. getDetailStr
 * builds the summary from one row, with labels from the remark resource file for the row's NE ID
 * and the system language. The board and remark ID always appear; removed ports, added ports and
 * the two priorities appear only when present. getOperObjStr names the operated object by joining
 * the NE, an optional subrack, the slot and the board type with hyphens.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos.remark;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Title: TEModifyRemark
 * 绑定或者解绑端口
 */
public class TEModifyRemark extends TENEExplorerBean{
    //维护入口
    private TEResourceUtil res = null;
    /**
     * Each call reloads res, so the field only holds the labels of the last row described.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf=new StringBuffer();
        Param[] params = rowparams.getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).append("qos").append(File.separator).append("remark").append(File.separator).append("remarkres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);
        // 槽位号
        String slotid = rowparams.getParam("slotid").getValue();
	    // slotid must be numeric, or parseInt throws NumberFormatException.
	    int slot = Integer.parseInt(slotid);
        strBuf.append(res.getString("board")).append(":").append(TEBoardUtil.getShelfBoardName(neid, slot));
        strBuf.append(", ");

        // remarkID
        String reamrkID = Datainterface.getParam(params, "remarkID").getValue();
        strBuf.append(res.getString("remarkID")).append(":").append(reamrkID);
        
        // delPort
        Param vParam = rowparams.getParam("delPort");
        // Removed ports are listed before added ones; each part is added only when TERemarkUtil
        // returns non-null.
        String delPortName = TERemarkUtil.getAssoPortStr(vParam);

        if (delPortName != null) {
            strBuf.append(", ").append(res.getString("delPort")).append(":").append(delPortName);
        }
        
        // addPort
        vParam = rowparams.getParam("addPort");
        String addPortName = TERemarkUtil.getAssoPortStr(vParam);

        if (addPortName != null) {
            strBuf.append(", ").append(res.getString("addPort")).append(":").append(addPortName);
        }

        //cosPriority
        vParam = Datainterface.getParam(params, "cosPriority");

        if (vParam != null) {
            strBuf.append(", ").append(res.getString("cosPriority")).append(":").append(vParam.getValue());
        }
        
        vParam = Datainterface.getParam(params, "userPriority");

        if (vParam != null) {
            strBuf.append(", ").append(res.getString("userPriority")).append(":").append(vParam.getValue());
        }
        
        return strBuf.toString();
    }

    public String getOperObjStr(TENE neObj, String slotID) {
        String operObjTemp = "";
        // When the NE object is null, the numeric neid field is used as the name.
        if (null == neObj) {
            operObjTemp = String.valueOf(neid);
        } else {
            operObjTemp = neObj.getNEName();
        }
        int slotid = Integer.parseInt(slotID);
        int boardtype =  TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // An empty subrack name adds no segment. NE "A" with slot part 3 and board type name "B"
        // gives "A-3-B"; with subrack "S" it gives "A-S-3-B".
        if (!"".equals(subrackname)) {
            operObjTemp += "-" + subrackname;
        }
        operObjTemp +=
            "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                    + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return operObjTemp;
    }
}
