/*
 * Fills the parts of an outgoing TL1 command from one table row, choosing the VBLP or VB filler by
 * the row's "code" value. Both fillers build the AID from the NM slot, converted to the NE
 * shelf-slot form, plus the virtual bridge ID. The VBLP AID also appends the port. The other parts
 * are copied only from parameters the user marked as modified. A false return means the part was
 * not filled for this row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEPortParamFastSetBean extends TETL1NEExplorerBean
{
    
    public TEPortParamFastSetBean()
    {
        // Clears the inherited msgBlockFlag when the bean is built, before any command is
        // processed.
        msgBlockFlag = false;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part,
     * com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param codeParam = rowparams.getParam("code");
        // The code is matched case-insensitively. Any code other than the two STP retrieves leaves
        // the part unfilled.
        if (codeParam.getValue().equalsIgnoreCase("RTRV-STP-VBLP"))
        {
            return setVBLPPart(part, rowparams);
        }
        else if (codeParam.getValue().equalsIgnoreCase("RTRV-STP-VB"))
        {
            return this.setVBPart(part, rowparams);
        }
        else
        {
            return false;
        }
        
    }
    
    /**
     * 用于填充VB命令的Part
     */
    private boolean setVBPart(Part part, RowParams rowparams)
    {
        boolean flag = false;
        
        // For example, slotid that converts to shelf-slot string S with vbid 2 gives "VB-S-2".
        // Both parameters are required, and a non-numeric slotid makes parseInt throw.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VB-");
            Param slotIDParam = rowparams.getParam("slotid");
            Param vbIDParam = rowparams.getParam("vbid");
            if ((null == slotIDParam) || (null == vbIDParam))
            {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer
                    .parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            part.setValue(sb.toString());
            flag = true;
        }
        if (part.getName().equalsIgnoreCase("STPENABLE"))
        {
            Param temp = rowparams.getParam("protocolEneble");
            if (null == temp)
            {
                return false;
            }
            // An unmodified parameter leaves the part as it is and the method returns false. A
            // missing parameter also returns false, while a present, modified one returns true.
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
                flag = true;
            }
        }
        if (part.getName().equalsIgnoreCase("BPRI"))
        {
            Param temp = rowparams.getParam("priority");
            if (null == temp)
            {
                return false;
            }
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
                flag = true;
            }
        }
        if (part.getName().equalsIgnoreCase("STPMODE"))
        {
            Param temp = rowparams.getParam("protocolType");
            if (null == temp)
            {
                return false;
            }
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
                flag = true;
            }
        }
        return flag;
    }
    
    /**
     * 用于填充VBLP命令的Part
     */
    private boolean setVBLPPart(Part part, RowParams rowparams)
    {
        boolean flag = false;
        // Same AID layout as the VB case with the port appended. For example, S, vbid 2 and port 7
        // give "VBLP-S-2-7". A missing slotid, vbid or port leaves the part empty and returns
        // false.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VBLP-");
            Param slotIDParam = rowparams.getParam("slotid");
            Param vbIDParam = rowparams.getParam("vbid");
            Param portParam = rowparams.getParam("port");
            if ((null == slotIDParam) || (null == vbIDParam) || (null == portParam))
            {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer
                    .parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            sb.append("-").append(portParam.getValue());
            part.setValue(sb.toString());
            flag = true;
        }
        if (part.getName().equalsIgnoreCase("PORTPRI"))
        {
            Param temp = rowparams.getParam("portpriority");
            if (null == temp)
            {
                return false;
            }
            // PORTPRI is written only when portpriority was changed. An unchanged value returns
            // false so the part keeps its prior content.
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
                flag = true;
            }
        }
        return flag;
    }
}
