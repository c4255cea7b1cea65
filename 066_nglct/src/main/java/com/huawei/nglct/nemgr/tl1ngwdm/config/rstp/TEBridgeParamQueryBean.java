/*
 * Maps a query for one bridge's parameters in both directions. convertPartValue fills the request
 * AID as VB-<shelf/slot>-<vbid> from the row's slotid and vbid. convertParamValue later fills each
 * display param from the response parts in partmap, which are keyed by TL1 part name. Slot, shelf
 * name, vbid and port come from decoding the returned AID, and the bridge settings are copied
 * straight from their parts, with null turned into an empty string.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEBridgeParamQueryBean extends TETL1NEExplorerBean
{

    /**
     * Returns true for every part except an AID whose row lacks slotid or vbid; parts other than
     * AID keep their value untouched.
     */
    protected boolean convertPartValue(Part part,RowParams rowparams)
    {
        boolean flag=true;
        Param slotIDParam=null;
        Param vbIDParam=null;

        if(part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sbParam=new StringBuffer();
            sbParam.append("VB-");
            slotIDParam=rowparams.getParam("slotid");
            vbIDParam=rowparams.getParam("vbid");
            if(slotIDParam ==null||vbIDParam==null)
            {
                return false;
            }
            // Integer.parseInt throws NumberFormatException if slotid is not a decimal integer.
            String shelfSlotID=TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotIDParam.getValue()));
            sbParam.append(shelfSlotID);
            sbParam.append("-").append(vbIDParam.getValue());
            part.setValue(sbParam.toString());
        }

        return flag;
    }

    /**
     * Expects partmap to hold the part each handled param reads (AID for the first four); a
     * missing entry causes a NullPointerException. Params with other names come back unchanged,
     * and the same oldParam object is updated and returned.
     */
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part AID= (Part) partmap.get("AID");
            int slotID = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(String.valueOf(slotID));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("shelfName"))
        {
            Part AID= (Part) partmap.get("AID");
            // shelfName repeats the slot lookup, then turns the slot number into a name with
            // getShelfSlotName.
            int slotID = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(TETL1CommonUtil.getShelfSlotName(neid, slotID));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("vbid"))
        {
            Part AID = (Part) partmap.get("AID");
            // vbid is element 3 of the parseAID array and port is element 4. Both go through
            // isNull, so a null element becomes an empty string.
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(),neid);
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("port"))
        {
            Part AID = (Part) partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(),neid);
            oldParam.setValue(isNull(str[4]));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("macAddress"))
        {
            Part temp=(Part)partmap.get("BMAC");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("helloTime"))
        {
            Part temp=(Part)partmap.get("HELLOTIME");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("maxAge"))
        {
            Part temp=(Part)partmap.get("MAXAGE");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("forwardDelay"))
        {
            Part temp=(Part)partmap.get("FWDDELAY");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("priority"))
        {
            Part temp=(Part)partmap.get("BPRI");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("txHoldCount"))
        {
            Part temp=(Part)partmap.get("STPTXHOLDCOUNT");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        return oldParam;
    }

    /**
     * Replaces null with an empty string; any other value, including an empty one, passes through.
     */
    private String isNull(String temp)
    {
        if(temp==null)
        {
            temp="";
        }
        return temp;
    }
}
