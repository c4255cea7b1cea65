/*
 * Maps between a table row and a TL1 request and reply for one virtual bridge port.
 * convertPartValue builds the request AID from the slot, bridge ID and port of the row.
 * convertParamValue fills each known row parameter back from the named part of a reply, so row
 * values come from the reply rather than the request. Null reply values become empty strings
 * through isNull.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryPortParamBean extends TETL1NEExplorerBean
{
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
        // Parts other than AID are accepted unchanged with true. Only a missing slotid, vbid or
        // port parameter makes this return false.
        boolean flag = true;
        Param slotIDParam = null;
        Param vbIDParam = null;
        Param portParam = null;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sbParam = new StringBuffer();
            sbParam.append("VBLP-");
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            portParam = rowparams.getParam("port");
            if ((null == slotIDParam) || (null == vbIDParam) || (null == portParam))
            {
                return false;
            }
            // The NM slot is converted to the NE shelf-slot form before joining. For example, S,
            // bridge 2 and port 7 give "VBLP-S-2-7", and a non-numeric slotid makes parseInt
            // throw.
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer
                    .parseInt(slotIDParam.getValue()));
            sbParam.append(shelfSlotID);
            sbParam.append("-").append(vbIDParam.getValue());
            sbParam.append("-").append(portParam.getValue());
            part.setValue(sbParam.toString());
        }
        return flag;
    }
    
    /**
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertParamValue(com.huawei.nglct.common.datainterface.Param,
     * java.util.HashMap)
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // Each recognised name is matched case-insensitively and filled from one reply part. Any
        // other parameter is returned unchanged.
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            // 从AID获取网管槽位号
            Part aidPart = (Part) partmap.get("AID");
            int slotID = TETL1CommonUtil.getNMSlotStr(aidPart.getValue(), neid);
            oldParam.setValue(String.valueOf(slotID));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("vbid"))
        {
            // 从AID获取虚拟桥号
            Part aidPart = (Part) partmap.get("AID");
            // Field 3 of the parsed reply AID is read as the bridge ID and field 4 as the port,
            // the same order in which convertPartValue appends them.
            String[] str = TETL1CommonUtil.parseAID(aidPart.getValue(), neid);
            oldParam.setValue(this.isNull(str[3]));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("port"))
        {
            // 从AID获取端口号
            Part aidPart = (Part) partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(aidPart.getValue(), neid);
            oldParam.setValue(this.isNull(str[4]));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("edgeAttriEnable"))
        {
            // Reply part names differ from row names. For example, ADMEDGE feeds edgeAttriEnable
            // and PORTPRI feeds priority.
            Part temp = (Part) partmap.get("ADMEDGE");
            oldParam.setValue(this.isNull(temp.getValue()));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("autoEdge"))
        {
            Part temp = (Part) partmap.get("AUTOEDGEDETECTEN");
            oldParam.setValue(this.isNull(temp.getValue()));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("openStatus"))
        {
            Part temp = (Part) partmap.get("STPPORTENABLE");
            oldParam.setValue(this.isNull(temp.getValue()));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("portPathcost"))
        {
            Part temp = (Part) partmap.get("PATHCOST");
            oldParam.setValue(this.isNull(temp.getValue()));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("priority"))
        {
            Part temp = (Part) partmap.get("PORTPRI");
            oldParam.setValue(this.isNull(temp.getValue()));
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("status"))
        {
            Part temp = (Part) partmap.get("PORTSTATE");
            oldParam.setValue(this.isNull(temp.getValue()));
            return oldParam;
        }
        return oldParam;
    }
    
    /**
     * Returns the given string, or "" for null, so row values are never null.
     */
    private String isNull(String temp)
    {
        if (temp == null)
        {
            temp = "";
        }
        return temp;
    }
    
}
