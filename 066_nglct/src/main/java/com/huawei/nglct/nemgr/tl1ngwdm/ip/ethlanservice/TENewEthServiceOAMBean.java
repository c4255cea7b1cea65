/*
 * Fills the TL1 parts that create an Ethernet service OAM maintenance point. Each call converts a
 * single part by its name from the row's params. Most branches return false when a required param
 * is missing. Parts with other names are handed to the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 以太网业务OAM维护点的创建。
 */
public class TENewEthServiceOAMBean extends TETL1NEExplorerBean
{
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        Param mpIDaram = null;
        // The "MP-" prefix is written for every part but used only by the AID branch.
        StringBuffer sb = new StringBuffer();
        sb.append("MP-");
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotIDParam = rowparams.getParam("slotid");
            mpIDaram = rowparams.getParam("mpid");
            if (slotIDParam == null || mpIDaram == null)
            {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                neid, Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            // E.g. mpid 5 gives "MP-<shelf-slot>-5", with the shelf-slot taken from the converted
            // slotid.
            sb.append("-").append(mpIDaram.getValue());
            part.setValue(sb.toString());
        }
        else if (part.getName().equalsIgnoreCase("STANDARDTYPE"))
        {
            Param tmp = rowparams.getParam("mdid");
            String type = "";
            // mdid "0" marks a non-standard maintenance point; any other mdid marks a standard
            // one.
            if (tmp.getValue().equals("0")) // no standard
            {
                type = "NOSTANDARDMP";
            }
            else
            {
                type = "STANDARDMP";
            }
            part.setValue(type);
        }
        else if (part.getName().equalsIgnoreCase("LEVEL"))
        {
            Param tmp = rowparams.getParam("mdid");
            // LEVEL is written only for a non-standard point; otherwise the part keeps its value.
            if (tmp.getValue().equals("0")) // no standard
            {
                Param level = rowparams.getParam("level");
                part.setValue(level.getValue());
            }
        }
        else if (part.getName().equalsIgnoreCase("VLANID"))
        {
            Param tmp = rowparams.getParam("vlanID");
            if (tmp == null)
            {
                return false;
            }
            // Both 65535 and 0 mean no VLAN, so the part is set to null.
            if (tmp.getValue().equals("65535") || tmp.getValue().equals("0")) // 0也表示无效
            {
                part.setValue(null);
            }
            else
            {
                part.setValue(tmp.getValue());
            }
        }
        else if (part.getName().equalsIgnoreCase("INTAG"))
        {
            Param tmp = rowparams.getParam("intag");
            if (tmp == null)
            {
                return false;
            }
            // The literal text "null" is sent as Java null, and any other value passes through
            // unchanged.
            part.setValue(tmp.getValue().equals("null") ? null : tmp.getValue());
        }
        else if (part.getName().equalsIgnoreCase("INSTAG"))
        {
            Param tmp = rowparams.getParam("instag");
            if (tmp == null)
            {
                return false;
            }
            part.setValue(tmp.getValue().equals("null") ? null : tmp.getValue());
        }
        else if (part.getName().equalsIgnoreCase("MPTYPE"))
        {
            Param tmp = rowparams.getParam("mptype");
            String mptype = "";
            if (tmp == null)
            {
                return false;
            }
            // Only "1" and "2" are mapped; any other mptype sets an empty string.
            if (tmp.getValue().equals("1")) // MEP
            {
                mptype = "MEP";
            }
            else if (tmp.getValue().equals("2"))
            {
                mptype = "MIP";
            }
            part.setValue(mptype);
        }
        else if (part.getName().equalsIgnoreCase("MPDIR"))
        {
            Param tmp = rowparams.getParam("direction");
            String mptype = "";
            if (tmp == null)
            {
                return false;
            }
            // Only "0", "1" and "2" are mapped; any other direction sets an empty string.
            if (tmp.getValue().equals("0"))
            {
                mptype = "BIDIR";
            }
            else if (tmp.getValue().equals("1"))
            {
                mptype = "INGRESS";
            }
            else if (tmp.getValue().equals("2"))
            {
                mptype = "EGRESS";
            }
            part.setValue(mptype);
        }
        else if (part.getName().equalsIgnoreCase("MD"))
        {
            String md = "MD";
            Param tmp = rowparams.getParam("mdid");
            slotIDParam = rowparams.getParam("slotid");
            if (slotIDParam == null || tmp == null)
            {
                return false;
            }
            // When mdid is "0", the MD part is left as it is, but slotid and mdid must still be
            // present for the call to return true; otherwise it becomes e.g. "MD-<shelf-slot>-7".
            if (!tmp.getValue().equalsIgnoreCase("0")) // md为标准格式时才设置
            {
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid, Integer.parseInt(slotIDParam.getValue()));
                md = md + "-" + shelfSlotID;
                md = md + "-" + tmp.getValue();
                part.setValue(md);
            }
        }
        else if (part.getName().equalsIgnoreCase("MA"))
        {
            String ma = "MA";
            Param tmp = rowparams.getParam("maid");
            slotIDParam = rowparams.getParam("slotid");
            if (slotIDParam == null || tmp == null)
            {
                return false;
            }
            // Same rule as MD, keyed on maid: e.g. "MA-<shelf-slot>-<maid>" only when maid is not
            // "0".
            if (!tmp.getValue().equalsIgnoreCase("0")) // ma为标准格式时才设置
            {
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid, Integer.parseInt(slotIDParam.getValue()));
                ma = ma + "-" + shelfSlotID;
                ma = ma + "-" + tmp.getValue();
                part.setValue(ma);
            }
        }
        else if (part.getName().equalsIgnoreCase("MCCCSTATUS"))
        {
            Param tmp = rowparams.getParam("ccstatus");
            if (tmp == null)
            {
                return false;
            }
            part.setValue(tmp.getValue());
        }
        else if (part.getName().equalsIgnoreCase("CCTIMER"))
        {
            Param tmp = rowparams.getParam("ccperiod");
            if (tmp == null)
            {
                return false;
            }
            part.setValue(tmp.getValue());
        }
        
        else if (part.getName().equalsIgnoreCase("IPADDR"))
        {
            Param tmp = rowparams.getParam("IPADDR");
            if (tmp == null)
            {
                return false;
            }
            // An address equal to four "0" parts joined by concatStringWithDot is sent as null, so
            // it counts as unset.
            if (tmp.getValue().equals(
                StringUtil.concatStringWithDot("0", "0", "0", "0")))
            {
                part.setValue(null);
            }
            else
            {
                part.setValue(tmp.getValue());
            }
        }
        else
        {
            // Any part name not handled above is converted by the base class.
            return super.convertPartValue(part, rowparams);
        }
        return flag;
    }
}
