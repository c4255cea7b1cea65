/*
 * Fills the TL1 command that sets a VLAN unicast filter entry. It sets the VB AID, a forwarding VB
 * link port, a filter mode fixed to FORWARD and the VLAN id, all from the row. Unlike the delete
 * and query classes, a missing slot or VB id makes the AID and FWDVBLP conversions return false,
 * so the caller treats those parts as not converted.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.vlanunicast;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 配置VLAN单播过滤表
 *
 */
public class TESetVLANUnicast extends TETL1NEExplorerBean
{
    /**
     * 端口号偏移
     */
    private static final int VBPORT_FLAG = 28672;

    /**
     * AID实体前缀
     */
    private static final String STRING_VB = "VB";
    /**
     * Prefix of the forwarding link-port AID built for FWDVBLP.
     */
    private static final String STRING_VBLP = "VBLP";
    /*
     * 配置VLan单播过滤表中，转发端口有偏移配置
     */

    /**
     * 转换参数类型的值为TL1用的值，如果有不需要转换参数值的参数，返回true或内部自己处理
     * 
     * @param part
     *            参数
     * @return 是否转换了参数
     */
    /*
     * 需要填写：AID, VLANID, FLTRMODE, FWDVBLP
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param tempparam = null;
        Param slotParam = null;
        Param vidParam = null;
        Param vblpParam = null;
        String slotID = "";
        String tempStr = "";
        int intSlotID = 0;
        String vidstr = "";
        String vblpidstr = "";
        int vblpid = -1;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotParam = rowparams.getParam("slotid");
            vidParam = rowparams.getParam("vbid");
            tempStr = "";
            if (null != slotParam && null != slotParam.getValue() && null != vidParam && null != vidParam.getValue())
            {
                // 槽位号 从NM转成对应shfl，slot
                tempStr = slotParam.getValue();
                intSlotID = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, intSlotID);
                vidstr = vidParam.getValue();
                // 始节点VB-<shflm>-<slot>-<vbid>
                tempStr = STRING_VB + "-" + tempStr + "-" + vidstr;
                part.setValue(tempStr);
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (part.getName().equalsIgnoreCase("FWDVBLP"))
        {
            slotParam = rowparams.getParam("slotid");
            vidParam = rowparams.getParam("vbid");
            vblpParam = rowparams.getParam("vbport");

            tempStr = "";
            if (null != slotParam && null != slotParam.getValue() && null != vidParam && null != vidParam.getValue() && null != vblpParam && null != vblpParam.getValue())
            {
                // 槽位号 从NM转成对应shfl，slot
                tempStr = slotParam.getValue();
                intSlotID = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, intSlotID);
                vidstr = vidParam.getValue();

                vblpidstr = vblpParam.getValue();

                vblpid = Integer.parseInt(vblpidstr);
                // The port index is sent without VBPORT_FLAG: values at or above 28672 have it
                // subtracted, and lower values pass through. Example: vbport "28677" gives 5 and
                // FWDVBLP VBLP-<shelf-slot>-<vbid>-5, while vbport "5" stays 5.
                vblpid = (vblpid < VBPORT_FLAG) ? vblpid : vblpid - VBPORT_FLAG;
                vblpidstr = String.valueOf(vblpid);

                // 转发端口VBLP-<shflm>-<slot>-<vbid>-<vblpid>
                tempStr = STRING_VBLP + "-" + tempStr + "-" + vidstr + "-" + vblpidstr;
                part.setValue(tempStr);
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (part.getName().equalsIgnoreCase("FLTRMODE"))
        {
            // FLTRMODE is always FORWARD, whatever the row holds, which matches the query class
            // keeping only FORWARD rows.
            tempStr = "FORWARD";
            part.setValue(tempStr);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("VLANID"))
        {
            tempparam = rowparams.getParam("vlanid");
            if (tempparam != null && tempparam.getValue() != null)
            {
                // A vlanid of "65534" is sent as a null part value, and any other value is copied.
                // If the row has no vlanid, the part is left as it was but still reported as
                // converted.
                if ("65534".equals(tempparam.getValue()))
                {
                    part.setValue(null);
                }
                else
                {
                    part.setValue(tempparam.getValue());
                }
            }
            return true;
        }
        else
        {
            return super.convertPartValue(part, rowparams);
        }
    }

}
