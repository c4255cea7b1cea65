/*
 * Converts between the ERPS detail screen's row parameters and the parts of a TL1 command and its
 * response. Going out, convertPartValue builds the AID from the row's slotid and erpsid and leaves
 * every other part to the inherited conversion. Coming back, convertParamValue fills each listed
 * screen parameter from one named response part and hands any other parameter to the inherited
 * conversion. Both methods read the inherited neid field, so it must be set before either runs.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.erps;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEERPSQueryDetailBean extends TETL1NEExplorerBean 
{
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // AID格式: ERPS-<框号-槽位号>-<erpsid>
        if(part.getName().equalsIgnoreCase("AID"))
        {
            // Expects both slotid and erpsid in the row, with a numeric slotid. The slot number is
            // turned into the NE's shelf-slot text before it goes into the AID.
            String slotid = rowparams.getParam("slotid").getValue();
            String erpsid = rowparams.getParam("erpsid").getValue();
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotid));
            StringBuffer sbdetail = new StringBuffer();
            // Example: if the shelf-slot text is 1-3 and erpsid is 5, the part value becomes
            // ERPS-1-3-5.
            sbdetail.append("ERPS-");
            sbdetail.append(slelfandslot);
            sbdetail.append("-");
            sbdetail.append(erpsid);
            part.setValue(sbdetail.toString());
            // Returning here means the inherited conversion never sees the AID part.
            return true;
        }
        boolean flag = super.convertPartValue(part, rowparams);
        return flag;
    }

    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        Part temppart;
        // Each branch below copies one response part into the parameter and returns it. If that
        // part is absent, control falls to the final return with the parameter unchanged, and the
        // inherited conversion is not tried. For example, wtrTime with no WTRTIME part comes back
        // as it went in.
        if (oldParam.getName().equals("erpsid"))
        {
            temppart = (Part) partmap.get("AID");
            if (temppart != null)
            {
                // Expects parseAID to yield at least four fields, with the erpsid at index 3, the
                // fourth field of the ERPS-shelf-slot-erpsid layout built by convertPartValue.
                String[] aidArr = TETL1CommonUtil.parseAID(temppart
                        .getValue(), neid);
                String erpsid = aidArr[3];
                oldParam.setValue(erpsid);
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("holdoffTime"))
        {
            temppart = (Part) partmap.get("HOLDTIME");
            if (temppart != null)
            {
                // Here and in every branch below, the part value passes through
                // TETL1CommonUtil.isNull before it is stored.
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("wtrTime"))
        {
            temppart = (Part) partmap.get("WTRTIME");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("guardTime"))
        {
            temppart = (Part) partmap.get("GUARDTIME");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("entityLevel"))
        {
            temppart = (Part) partmap.get("MEL");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("sendInterval"))
        {
            temppart = (Part) partmap.get("INTERVAL");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("lastReqERPS"))
        {
            temppart = (Part) partmap.get("LASTREQUEST");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("erpsRB"))
        {
            temppart = (Part) partmap.get("RECVPKTRB");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("erpsDNF"))
        {
            temppart = (Part) partmap.get("RECVPKTDNF");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("erpsFSMstate"))
        {
            temppart = (Part) partmap.get("FSMSTATE");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("reqNodeAddr"))
        {
            temppart = (Part) partmap.get("NODEID");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("eportstate"))
        {
            temppart = (Part) partmap.get("EASTPORTSTATE");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else if (oldParam.getName().equals("wportstate"))
        {
            temppart = (Part) partmap.get("WESTPORTSTATE");
            if (temppart != null)
            {
                oldParam.setValue(TETL1CommonUtil.isNull(temppart.getValue()));
                return oldParam;
            }
        }
        else
        {
            // Only names not matched by any branch above reach the inherited conversion.
            oldParam = super.convertParamValue(oldParam, partmap);
        }
        return oldParam;
    }
}
