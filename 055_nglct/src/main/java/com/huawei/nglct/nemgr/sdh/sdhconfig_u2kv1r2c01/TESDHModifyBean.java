/*
 * Modifies SDH cross-connects and builds a readable detail line for each row. The operation list
 * is the base explorer output, adjusted by TESDHUtil.resetOperation with the input's path mode.
 * For the detail text, a language-specific resource file is loaded into the res field, and both
 * getDetailStr and convertString take their labels from it.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_u2kv1r2c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * sdh 修改配置
 * 
 */
public class TESDHModifyBean extends TENEExplorerBean {

    // 参数资源文件
    private TEResourceUtil res = null;

    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData ,Datainterface memeryData) {
    	// Same two steps as the delete bean: get the base operations, then call resetOperation
    	// with the input's path mode.
    	ArrayList operList = super.getOperation(neid,subFunc,inputData,memeryData);
    	TESDHUtil.resetOperation(neid, operList, TESDHUtil.getPathMode(inputData));
    	return operList;
    }

    // 从资源文件读取参数描述，拼接详细信息字符串
    @Override
    public String getDetailStr(RowParams rowParams) {
        StringBuilder filePath = new StringBuilder();
        filePath.append("sdh").append(File.separator).append("res").append(File.separator)
                .append("sdhconfig").append(File.separator).append("sdhconfig")
                .append("_").append(TESysManagerBean.getInstance().getlanguage())
        		.append(".ini");

        // Loads res from sdh/res/sdhconfig/sdhconfig_<language>.ini. convertString reads this
        // field, so it must only run after this line.
        res = TEGetFilePath.getResource(neid, filePath.toString());

        StringBuilder sb = new StringBuilder();

        String xcLevel = rowParams.getParam("xcLevel").getValue();
        sb.append(res.getString("xcLevel")).append(":");

        // Level 1 shows the VC4 label, 6 shows VC12 and 7 shows VC3; any other level shows "-".
        switch (Integer.valueOf(xcLevel)) {
        case 1:
            sb.append(res.getString("VC4"));
            break;
        case 6:
            sb.append(res.getString("VC12"));
            break;
        case 7:
            sb.append(res.getString("VC3"));
            break;
        default:
            sb.append("-");
            break;
        }

        sb.append(",").append(convertString(rowParams, "src"));

        sb.append(",").append(convertString(rowParams, "snk"));
        
        String e1Pri = rowParams.getParam("e1pri").getValue();        
        // The priority value picks a resource key by suffix; e.g. e1pri "1" looks up "e1pri1".
        sb.append(",").append(res.getString("e1pri")).append(":").append(res.getString("e1pri"+e1Pri));
        return sb.toString();
    }

    // 将源/宿端的单板、端口及路径参数转换为显示字符串
    private String convertString(RowParams rowParams, String srcsnk) {

        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

        // The srcsnk prefix selects the param names; e.g. "src" reads srcSlotID, srcPort, srcVC4
        // and srcPathID.
        int slotId = Integer.valueOf(rowParams.getParam(srcsnk + "SlotID").getValue());
        int boardType = cfgMgr.getBoardType(neid, slotId);
        int portId = Integer.valueOf(rowParams.getParam(srcsnk + "Port").getValue());
        int vc4 = Integer.valueOf(rowParams.getParam(srcsnk + "VC4").getValue());
        int pathId = Integer.valueOf(rowParams.getParam(srcsnk + "PathID").getValue());

        StringBuffer boardName = new StringBuffer();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId) ;
        // An empty subrack name is left out, giving "<slot>-<type>" instead of
        // "<subrack>-<slot>-<type>".
        if(!"".equals(subrackName)){
            boardName.append(subrackName).append("-");
        }
        boardName.append(TEBoardUtil.getSlotIDFromSlot(neid, slotId)).append("-").append(
                cfgMgr.getBoardTypeName(neid, boardType));

        StringBuilder sb = new StringBuilder();
        sb.append(res.getString(srcsnk + "SlotName")).append(":").append(boardName);

        StringBuilder pathSb = new StringBuilder();
        // A nonzero VC4 adds the port name to the board and shows the path as VC4:vc4:path, so vc4
        // 2 and path 5 give "VC4:2:5". A zero VC4 shows only the port ID.
        if (vc4 != 0) {
            sb.append("-").append(cfgMgr.getPortName(neid, slotId, boardType, portId));
            pathSb.append("VC4:").append(vc4).append(":").append(pathId);
        } else {
            pathSb.append(portId);
        }

        sb.append(",").append(res.getString(srcsnk + "PathID")).append(":").append(pathSb);

        return sb.toString();

    }

}
