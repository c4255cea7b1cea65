/*
 * Rewrites the parts of a VLAN SNCP result for display. The four link endpoint parts,
 * WORKLINKFROM, WORKLINKTO, BACKUPLINKFROM and BACKUPLINKTO, become prefix-shelfslot-port strings.
 * They are built from the row's slotid and, respectively, workSrcPort, workSnkPort, protectSrcPort
 * and protectSnkPort. The two tag parts take the raw workSrcVlan or protectSrcVlan value. Each
 * handled branch returns true after setting the part, or false when its inputs are missing. Other
 * parts go to TETL1NEExplorerBean, and handleMessage adds error parameters after the base
 * handling.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.sncp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;

public class TEVlanSNCPConvertBean extends TETL1NEExplorerBean
{

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // 槽位参数
        Param slotIdParam = null;
        // 端口参数
        Param portIdParam = null;
        
        Param tempParam = null;

        String prefix = "";
        // 前台显示用aid码，格式为xxx-xxx-xxx
        String tempStr = "";
        int slotId = -1;
        int portId = -1;

        // Each endpoint branch returns false, leaving the part unchanged, when the slotid or port
        // parameter, or either value, is null.
        if (part.getName().equalsIgnoreCase("WORKLINKFROM"))
        {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("workSrcPort");
            if (slotIdParam == null || slotIdParam.getValue() == null
                    || portIdParam == null || portIdParam.getValue() == null)
            {
                return false;
            }
            // Ports at or above 32768 get prefix ACC and have 32768 subtracted. For example,
            // workSrcPort 32780 gives "ACC-<shelf-slot>-12", while port 12 gives
            // "FAC-<shelf-slot>-12".
            portId = Integer.parseInt(portIdParam.getValue());
            prefix = portId < 32768 ? "FAC"
                    : "ACC";
            portId = portId < 32768 ? portId
                    : portId - 32768;

            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);

            // The slot number is replaced by the network element's shelf-slot text before the
            // three fields are joined with "-".
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

            tempStr = prefix + "-" + tempStr
                    + "-" + portId;
            part.setValue(tempStr);

            return true;

        }
        else if (part.getName().equalsIgnoreCase("WORKLINKTO"))
        {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("workSnkPort");
            if (slotIdParam == null || slotIdParam.getValue() == null
                    || portIdParam == null || portIdParam.getValue() == null)
            {
                return false;
            }
            portId = Integer.parseInt(portIdParam.getValue());
            prefix = portId < 32768 ? "FAC"
                    : "ACC";
            portId = portId < 32768 ? portId
                    : portId - 32768;

            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);

            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

            tempStr = prefix + "-" + tempStr
                    + "-" + portId;
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName()
                .equalsIgnoreCase("WORKLINKINTAG"))
        {
            // Only a missing parameter returns false; its value is copied unchanged, even when it
            // is null.
            tempParam = rowparams.getParam("workSrcVlan");

            if (null == tempParam)
            {
                return false;
            }
            tempStr = tempParam.getValue();

            part.setValue(tempStr);

            return true;

        }
        
        else if (part.getName()
                .equalsIgnoreCase("BACKUPLINKFROM"))
        {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("protectSrcPort");
            if (slotIdParam == null || slotIdParam.getValue() == null
                    || portIdParam == null || portIdParam.getValue() == null)
            {
                return false;
            }
            // The protection source port follows the same ACC/FAC rule as the working ports.
            portId = Integer.parseInt(portIdParam.getValue());
            prefix = portId < 32768 ? "FAC"
                    : "ACC";
            portId = portId < 32768 ? portId
                    : portId - 32768;

            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);

            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

            tempStr = prefix + "-" + tempStr
                    + "-" + portId;
            part.setValue(tempStr);

            return true;

        }
        else if (part.getName().equalsIgnoreCase("BACKUPLINKTO"))
        {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("protectSnkPort");
            if (slotIdParam == null || slotIdParam.getValue() == null
                    || portIdParam == null || portIdParam.getValue() == null)
            {
                return false;
            }
            portId = Integer.parseInt(portIdParam.getValue());
            prefix = portId < 32768 ? "FAC"
                    : "ACC";
            portId = portId < 32768 ? portId
                    : portId - 32768;

            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);

            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);

            tempStr = prefix + "-" + tempStr
                    + "-" + portId;
            part.setValue(tempStr);
            return true;
        }
        
        else if (part.getName()
                .equalsIgnoreCase("BACKUPLINKINTAG"))
        {
            // The backup tag is taken from the protection source VLAN, just as the working tag
            // comes from workSrcVlan.
            tempParam = rowparams.getParam("protectSrcVlan");

            if (null == tempParam)
            {
                return false;
            }
            tempStr = tempParam.getValue();

            part.setValue(tempStr);

            return true;

        }
       
        // Any other part name is converted by the base class.
        return super.convertPartValue(part, rowparams);
    }

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        // Error parameters are added only after the base handling has processed the TL1
        // operations.
        TETL1CommonUtil.addErrorParams(inputData, outputData, neid);
    }

}
