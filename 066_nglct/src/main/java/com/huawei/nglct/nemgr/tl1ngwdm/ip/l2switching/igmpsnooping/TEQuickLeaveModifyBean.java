/*
 * Fills the parts of a quick-leave modify request from one row of parameters. convertPartValue
 * runs four setters in a fixed chain, and each acts only when the part name matches its own
 * (ignoring case); for any other name it returns true. A setter returns false only when the part
 * is its own and a required parameter is missing. The && chain then skips the remaining setters,
 * and the method returns false.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEQuickLeaveModifyBean extends TETL1NEExplorerBean
{
    /**
     * 默认构造函数
     */
    public TEQuickLeaveModifyBean()
    {
        super();
    }

    /**
     * <br>
     * <b>功能：</b><br>
     *      将部分参数转换成通过本身其他参数值，动态转换成TL1命令中的参数值<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param part 输出参数 @param rowparams 输入参数 <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param part
     * @param rowparams
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part,
     *      com.huawei.nglct.common.datainterface.RowParams)
     */

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean ret = true;
        
        // Short-circuit order matters: after a false result, the later setters are never called
        // for this part.
        ret = ret && setAID(part, rowparams);
        ret = ret && setVLANID(part, rowparams);
        ret = ret && setVBLPLIST(part, rowparams);
        ret = ret && setQKLVEN(part, rowparams);

        return ret;
    }
    
    /**
     * Builds "VB-<shelf slot>-<vbid>". slotid must parse as an integer, or parseInt throws
     * NumberFormatException.
     */
    private boolean setAID(Part part, RowParams rowparams)
    {
        Param slotIDParam = null;
        Param vbIDParam = null;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sbLeave = new StringBuffer();
            sbLeave.append("VB-");
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            
            if ((slotIDParam == null) || (vbIDParam == null))
            {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil
                .slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sbLeave.append(shelfSlotID);
            sbLeave.append("-").append(vbIDParam.getValue());
            part.setValue(sbLeave.toString());
        }
        return true;
    }
    
    private boolean setVLANID(Part part, RowParams rowparams)
    {
        Param tempParam = null;
        // The vlanid value is copied as-is, with no default when it is null.
        if (part.getName().equalsIgnoreCase("VLANID"))
        {
            tempParam = rowparams.getParam("vlanid");
            if (tempParam == null)
            {
                return false;
            }
            part.setValue(tempParam.getValue());
        } 
        return true;
    }
    
    /**
     * Names a single port as "VBLP-<shelf slot>-<vbid>-<port>". For example, vbid "4" and port "7"
     * give "VBLP-" plus the converted shelf/slot plus "-4-7".
     */
    private boolean setVBLPLIST(Part part, RowParams rowparams)
    {
        Param slotIDParam = null;
        Param vbIDParam = null;
        Param portParam = null;
        if (part.getName().equalsIgnoreCase("VBLPLIST"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VBLP-");
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            portParam = rowparams.getParam("port");

            if ((slotIDParam == null) || (vbIDParam == null) || (portParam == null))
            {
                return false;
            }

            String shelfSlotID = TETL1CommonUtil
                .slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            sb.append("-").append(portParam.getValue());
            part.setValue(sb.toString());
        }
        return true;
    }
    
    private boolean setQKLVEN(Part part, RowParams rowparams)
    {
        Param tempParam = null;
        if (part.getName().equalsIgnoreCase("QKLVEN"))
        {
            tempParam = rowparams.getParam("state");
            if (tempParam == null)
            {
                return false;
            }
            // Only the exact string "1" maps to "Y". Any other value, including a null value, maps
            // to "N", because "1".equals accepts null.
            part.setValue("1".equals(tempParam.getValue()) ? "Y" : "N");
        }
        return true;
    }

}
