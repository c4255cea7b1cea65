/*
 * Builds the parts of a TL1 command that edits a bridge's parameters from a row of UI params.
 * convertPartValue fills the AID from slotid and vbid and copies each bridge setting the user
 * changed into its part. It reports false when a needed param is missing or the part name is not
 * one it handles.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEBridgeParamModifyBean extends TETL1NEExplorerBean
{

    /**
     * This is the only bean here that changes the inherited msgBlockFlag; the others keep whatever
     * the base class sets.
     */
    public TEBridgeParamModifyBean()
    {
        msgBlockFlag=false;

    }

    /**
     * flag starts at false, so a part matching none of the six names (compared ignoring case)
     * yields false. A matched part yields true unless its source param is absent from the row.
     */
    protected boolean convertPartValue(Part part,RowParams rowparams)
    {
        boolean flag=false;
        Param slotIDParam=null;
        Param vbIDParam=null;

        if(part.getName().equalsIgnoreCase("AID"))
        {
            // The AID takes the form VB-<shelf/slot>-<vbid>, where the middle is what
            // slotIDNMToNEShelfIDSlotID returns for this NE and the numeric slotid. A non-numeric
            // slotid makes Integer.parseInt throw NumberFormatException.
            StringBuffer sb=new StringBuffer();
            sb.append("VB-");
            slotIDParam=rowparams.getParam("slotid");
            vbIDParam=rowparams.getParam("vbid");
            if(slotIDParam==null||vbIDParam==null)
            {
                return false;
            }
            String shelfSlotID=TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            part.setValue(sb.toString());
           flag=true;
        }
        if(part.getName().equalsIgnoreCase("BPRI"))
        {
            Param temp=rowparams.getParam("priority");

            if(temp==null)
            {
                return false;
            }
            // The param must exist, but its value is copied only when it is flagged as modified.
            // An unchanged setting keeps the part's current value and still counts as handled. The
            // same rule holds for the four settings below.
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
            flag=true;
        }

        if(part.getName().equalsIgnoreCase("HELLOTIME"))
        {
            Param temp=rowparams.getParam("helloTime");

            if(temp==null)
            {
                return false;
            }
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
            flag=true;
        }

        if(part.getName().equalsIgnoreCase("MAXAGE"))
        {
            Param temp=rowparams.getParam("maxAge");

            if(temp==null)
            {
                return false;
            }

            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());

            }
            flag=true;
        }

        if(part.getName().equalsIgnoreCase("FWDDELAY"))
        {
            Param temp=rowparams.getParam("forwardDelay");
            if(temp==null)
            {
                return false;
            }
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
            flag=true;
        }

        if(part.getName().equalsIgnoreCase("STPTXHOLDCOUNT"))
        {
            Param temp=rowparams.getParam("txHoldCount");
            if(temp==null)
            {
                return false;
            }
            if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
            flag=true;
        }

        return flag;
    }
}
