/*
 * Builds the parts of a TL1 command that edits one port of a bridge. convertPartValue fills the
 * AID as VBLP-<shelf/slot>-<vbid>-<port> and copies each port setting the user changed. While
 * building the AID it saves the vbid in a field, which addErrorParam later attaches as a vbid
 * param to the error row it is given.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEModifyPortParamBean extends TETL1NEExplorerBean
{

    /**
     * Holds the vbid of the most recently converted AID and stays empty until an AID part is
     * converted. addErrorParam reads it, so the AID must be built before errors are reported.
     */
    private String vbIDStr="";

    /**
     * Returns true for any part, named or not, unless a needed param is missing from the row; the
     * name checks ignore case.
     */
    protected boolean convertPartValue(Part part,RowParams rowparams)
    {
        boolean flag=true;
        Param slotIDParam=null;
        Param vbIDParam=null;
        Param portParam=null;

        if(part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb=new StringBuffer();
            sb.append("VBLP-");
            slotIDParam=rowparams.getParam("slotid");

            vbIDParam=rowparams.getParam("vbid");
            portParam=rowparams.getParam("port");

            if(slotIDParam==null||vbIDParam==null||portParam==null)
            {
                return false;
            }
            String shelfSlotID=TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            sb.append("-").append(portParam.getValue());
            part.setValue(sb.toString());
            // Stored only after all three params are found, so a failed AID build leaves the
            // previous vbid in place.
            vbIDStr=vbIDParam.getValue();
        }
        if(part.getName().equalsIgnoreCase("ADMEDGE"))
        {
            Param temp=rowparams.getParam("edgeAttriEnable");
            if(temp==null)
            {
                return false;
            }
             // An unchanged setting keeps the part's existing value, as do the port settings
             // below. ADMEDGE reads edgeAttriEnable, AUTOEDGEDETECTEN reads autoEdge,
             // STPPORTENABLE reads openStatus, PATHCOST reads portPathcost and PORTPRI reads
             // portpriority.
             if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }

        if(part.getName().equalsIgnoreCase("AUTOEDGEDETECTEN"))
        {
            Param temp=rowparams.getParam("autoEdge");
            if(temp==null)
            {
                return false;
            }
             if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }

         if(part.getName().equalsIgnoreCase("STPPORTENABLE"))
        {
            Param temp=rowparams.getParam("openStatus");
            if(temp==null)
            {
                return false;
            }
             if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }

         if(part.getName().equalsIgnoreCase("PATHCOST"))
        {
            Param temp=rowparams.getParam("portPathcost");
            if(temp==null)
            {
                return false;
            }
             if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }

         if(part.getName().equalsIgnoreCase("PORTPRI"))
        {
            Param temp=rowparams.getParam("portpriority");
            if(temp==null)
            {
                return false;
            }
             if (temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }

        return flag;
    }

    /**
     * Adds the base class's error params first, then a vbid param holding vbIDStr. The neid
     * argument is only passed on to the base.
     */
    public void addErrorParam(int neid, RowErrors rowError)
    {

        super.addErrorParam(neid, rowError);

        Param param = null;

        param = new Param("vbid",vbIDStr);
        rowError.addParam(param);

    }
}
