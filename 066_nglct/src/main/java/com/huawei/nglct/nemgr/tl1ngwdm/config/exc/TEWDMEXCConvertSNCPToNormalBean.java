/*
 * Converts an SNCP-protected connection back to a normal one. FROM comes from the protection
 * source path name, TO comes from the sink path name, and INCL is set to Y. mod2 is taken from
 * excLevel. The timeout grows with the number of operations, and an operation log is requested.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TEWDMEXCConvertSNCPToNormalBean extends TETL1NEExplorerBean {

    /**
     * 设置FAC的起点 设置FAC的终点 设置INCL
     * 
     * @param part
     * @param rowparams
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
    	
        // set FAC start point
        if (part.getName().equalsIgnoreCase("FROM")) {
            // psrcPathName is "slot-port[-path]". For example, "3-1-2" gives slot 3, port 1 and
            // path 2, while "3-1" leaves the path empty. A value with no hyphen throws
            // ArrayIndexOutOfBoundsException.
            String psrcSlot = rowparams.getParam("psrcPathName").getValue();
            String[] protectSrc = psrcSlot.split("-");
            String srcSlotID = protectSrc[0];
            String srcPortNO = protectSrc[1];
            // 路径段可选
            String srcPath = "";
            if (protectSrc.length > 2) {
                srcPath = protectSrc[2];
            }

            String srcaid = TETL1CommonUtil.getAIDFromPort(neid, srcSlotID, srcPortNO, srcPath); // 起点对应的工作板

            // 设置指向工作板的起点为保护板的起点
            part.setValue(srcaid);
        }
		
        // set FAC end point
        if (part.getName().equalsIgnoreCase("TO")) {
            // snkPathName follows the same "slot-port[-path]" layout as the source name.
            String psnkSlot = rowparams.getParam("snkPathName").getValue();
            String[] protectSnk = psnkSlot.split("-");
            String snkSlotID = protectSnk[0];
            String snkPortNO = protectSnk[1];
            
            // 路径段可选
            String snkPath = "";
            if (protectSnk.length > 2) {
                snkPath = protectSnk[2];
            }
            String srcaid = TETL1CommonUtil.getAIDFromPort(neid, snkSlotID, snkPortNO, snkPath); // 终点对应的工作板

            // 设置指向工作板的终点为保护板的终点
            part.setValue(srcaid);
        }
		
        // set INCL
        if (part.getName().equalsIgnoreCase("INCL")) {
            // INCL is always Y for this conversion.
            part.setValue("Y"); // 因为确定是保护转直通
        }

        return true;
    }

    /**
     * 根据业务类型对mod2动态赋值
     */
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // The level string from excLevel is mapped to a MOD2 value, which replaces the operation's
        // MOD2.
        String level = rowparams.getParam("excLevel").getValue();
        String mod2Level = TEWDMEXCUtil.getMOD2FromLevel(level);
        TETL1CommonUtil.modifyMOD2(tl1Operation, mod2Level);
    }

    /**
     * 设置TIMEOUT
     */
    @Override
    public int getTimeOut() {
        if (tl1OperList != null) {
            // Allows 300 × 3 per operation; for example, 4 operations give 3600. An empty list
            // gives 0, and a null list falls back to 300.
            return 300 * tl1OperList.size() * 3;
        }

        return 300;
    }

    /**
     * 需要执行日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
}
