/*
 * Handles creating a remark. getOperation trims the command list built from the template when only
 * a port binding is requested. getDetailStr turns one input row into a readable summary for the
 * log, with labels from a remark resource file picked by the row's NE ID and the system language.
 * The summary always lists the board, remark ID and remark type. It then adds whichever of the
 * optional priorities and added ports the row carries.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos.remark;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Title: TECreateRemark
 * 创建remark
 */
public class TECreateRemark extends TENEExplorerBean {
    /**
     * 采用模板生成的操作信息如果只是仅仅是绑定端口(参数:boundPortFlag),只保留绑定端口的操作信息
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, 
                                  Datainterface inputData, Datainterface memeryData) {
    	 // The parent builds the full command list from the template; this method only filters it.
    	 ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        Param flagParam = 
            inputData.getBussinessParams().getRowParams(0).getParam("boundPortFlag");
           
        // Only the presence of boundPortFlag matters; its value is never read.
        if (flagParam != null) {
            
            Iterator it = operationList.iterator();
            // Removing through the iterator avoids ConcurrentModificationException while walking
            // the list. Every command other than the port-binding add is dropped, so a list
            // without that command ends up empty.
            while (it.hasNext()) {
                Operation operation = (Operation)it.next();
                //只执行"NSCMD_ETH_ADD_EGRCOSPRIMAP_ASSOPORT"命令
                if (!operation.getName().equals("NSCMD_ETH_ADD_EGRCOSPRIMAP_ASSOPORT")) {
                    it.remove();
                }
            }
        }
        
        return operationList;
    }
        
    //维护入口
    private TEResourceUtil res = null;
    /**
     * Each call reloads res for the row's NE, so the field only holds the labels of the last row
     * described.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf=new StringBuffer();
        Param[] params = rowparams.getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        StringBuffer filePath = new StringBuffer();
        // The path is ip/ngwdm/<profile path>/qos/remark/remarkres_<language>.ini, built with the
        // platform separator.
        filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).append("qos").append(File.separator).append("remark").append(File.separator).append("remarkres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);
        // 槽位号
        String slotid = rowparams.getParam("slotid").getValue();
	    int slot = Integer.parseInt(slotid);
        // The board name uses the inherited neid field, while the resource file above was chosen
        // by the row's neId.
        strBuf.append(res.getString("board")).append(":").append(TEBoardUtil.getShelfBoardName(neid, slot));
        strBuf.append(", ");

        //remark ID
        String reamrkID = Datainterface.getParam(params, "remarkID").getValue();
        strBuf.append(res.getString("remarkID")).append(":").append(reamrkID);
        
        // remark类型
        String reamrkType = Datainterface.getParam(params, "remarkType").getValue();
        // The type label is looked up by a key built from the raw value: remarkType "2" reads key
        // remarkType_2.
        strBuf.append(", ").append(res.getString("remarkType")).append(":")
                    .append(res.getString("remarkType_" + reamrkType));
        
        // cosPriority
        if (Datainterface.getParam(params, "cosPriority") != null) {
            String cosPriority = Datainterface.getParam(params, "cosPriority").getValue();
            strBuf.append(", ").append(res.getString("cosPriority")).append(":").append(cosPriority);
        }

        // userPriority
        if (Datainterface.getParam(params, "userPriority") != null) {
            String userPriority = Datainterface.getParam(params, "userPriority").getValue();
            strBuf.append(", ").append(res.getString("userPriority")).append(":").append(userPriority);
        }

        // addPort
        Param vParam = rowparams.getParam("addPort");
        String assoPortName = TERemarkUtil.getAssoPortStr(vParam);

        // Added ports are shown only when TERemarkUtil returns a non-null string for the addPort
        // parameter.
        if (assoPortName != null) {
            strBuf.append(", ").append(res.getString("addPort")).append(":").append(assoPortName);
        }
        return strBuf.toString();
    }
}
