/*
 * Maps a spanning-tree status query for one bridge in both directions. convertPartValue builds the
 * VB-<shelf/slot>-<vbid> AID from the row's slotid and vbid. convertParamValue fills slot, vbid
 * and the bridge, designated root and timer fields from the response parts in partmap, keyed by
 * TL1 part name. A null part value is shown as "/" rather than as an empty string.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEBridgeSTPQueryBean extends TETL1NEExplorerBean
{

    /**
     * flag never changes from true, so only an AID without slotid or vbid in the row gives false;
     * other parts pass through unchanged.
     */
    protected boolean convertPartValue(Part part,RowParams rowparams)
    {
        boolean flag=true;
        Param slotIDParam=null;
        Param vbIDParam=null;

        if(part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sbSTP=new StringBuffer();
            sbSTP.append("VB-");
            slotIDParam=rowparams.getParam("slotid");
            vbIDParam=rowparams.getParam("vbid");
            if(slotIDParam==null||vbIDParam==null)
            {
                return false;
            }
            // The middle of VB-<shelf/slot>-<vbid> comes from slotIDNMToNEShelfIDSlotID for this
            // NE. A non-numeric slotid throws NumberFormatException.
            String shelfSlotID=TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotIDParam.getValue()));
            sbSTP.append(shelfSlotID);
            sbSTP.append("-").append(vbIDParam.getValue());
            part.setValue(sbSTP.toString());
        }
        return flag;
    }

    /**
     * Tries each param name in turn, ignoring case, and returns on the first match; unmatched
     * params are returned as they are. Each match reads one part from partmap and needs it
     * present, else a NullPointerException. Names differ from the bridge modify bean:
     * bridgePriority reads BPRI and holdCount reads STPTXHOLDCOUNT.
     */
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part AID=(Part)partmap.get("AID");
            int slotID= TETL1CommonUtil.getNMSlotStr(AID.getValue(),neid);
            oldParam.setValue(String.valueOf(slotID));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("vbid"))
        {
            Part AID=(Part)partmap.get("AID");
            // Element 3 of the decoded AID is taken as the vbid; no port param is filled here,
            // unlike the bridge parameter query.
            String[] str= TETL1CommonUtil.parseAID(AID.getValue(), neid);
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("bridgePriority"))
        {
            Part temp=(Part)partmap.get("BPRI");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("bridgeMAC"))
        {
            Part temp=(Part)partmap.get("BMAC");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }

        // Root priority, MAC, path cost and port come from the DROOTPRI, DROOTMAC, ROOTPATH and
        // ROOTPORTID parts.
        if (oldParam.getName().equalsIgnoreCase("rootPriority"))
        {
            Part temp=(Part)partmap.get("DROOTPRI");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("rootMAC"))
        {
            Part temp=(Part)partmap.get("DROOTMAC");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("rootPathcost"))
        {
            Part temp=(Part)partmap.get("ROOTPATH");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("rootPort"))
        {
            Part temp=(Part)partmap.get("ROOTPORTID");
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
       if (oldParam.getName().equalsIgnoreCase("holdCount"))
        {
            Part temp=(Part)partmap.get("STPTXHOLDCOUNT");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        return oldParam;
    }

    /**
     * Null becomes "/" here, while the other beans' helpers use an empty string; non-null values,
     * even empty ones, are kept.
     */
    private String isNull(String temp)
    {
        if(temp==null)
        {
            temp="/";
        }
        return temp;
    }
}
