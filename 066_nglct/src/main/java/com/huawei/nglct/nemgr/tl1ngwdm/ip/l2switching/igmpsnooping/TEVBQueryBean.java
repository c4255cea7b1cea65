/*
 * Converts parameters for a VB query. convertPartValue builds the AID part "VB-<shelf
 * slot>-<vbid>" from the slotid and vbid parameters, and leaves other parts unchanged.
 * convertParamValue maps response parts back into parameters. slotid and vbid come from the parsed
 * VBID AID, vlanid depends on LEARNMODE and VLANID, and bridgemode copies LEARNMODE. When a VBID
 * or LEARNMODE part is absent, the matching parameter keeps its previous value rather than being
 * set to a placeholder.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEVBQueryBean extends TETL1NEExplorerBean
{
    public TEVBQueryBean()
    {
        super();
    }

    /**
     * <br>
     * <b>功能：</b>转换参数值<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param part 输出参数 @param rowparams 输入参数 <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param part
     * @param rowparams
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part,
     *      com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // ret never changes, so the result is false only when slotid or vbid is missing.
        boolean ret = true;
        Param slotIDParam = null;
        Param vbIDParam = null;
        // AID格式：VB-<框槽号>-<VBID>
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VB-");
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");

            if ((slotIDParam == null) || (vbIDParam == null))
            {
                return false;
            }
            // slotid must be an integer string, or parseInt throws NumberFormatException.
            String shelfSlotID = TETL1CommonUtil
                .slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            part.setValue(sb.toString());
        }
        return ret;
    }

    /**
     * <br>
     * <b>功能：</b>参数值转换<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @param oldParam 返回值 @param partmap 被转换参数 @return <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @param oldParam
     * @param partmap
     * @return
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertParamValue(com.huawei.nglct.common.datainterface.Param,
     *      java.util.HashMap)
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // 判断参数变量名称，然后做相应的映射
        // 槽位号
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part vbidPart = (Part) partmap.get("VBID");
            // An absent VBID part leaves slotid at its incoming value.
            if (vbidPart != null)
            {
                String[] aidParts = TETL1CommonUtil
                    .parseAID(vbidPart.getValue(), neid);
                // Elements 1 and 2 of the parsed AID are rejoined as "x-y" and converted into the
                // NM slot number.
                oldParam.setValue(String.valueOf(TETL1CommonUtil
                    .neShelfIDSlotIDToSlotIDNM(aidParts[1] + "-" + aidParts[2])));
            }

            return oldParam;
        }
        // VBID
        else if (oldParam.getName().equalsIgnoreCase("vbid"))
        {
            Part vbidPart = (Part) partmap.get("VBID");
            if (vbidPart != null)
            {
                String[] aidParts = TETL1CommonUtil
                    .parseAID(vbidPart.getValue(), neid);
                // Element 3 of the parsed VBID AID is taken as the vbid.
                oldParam.setValue(aidParts[3]);
            }

            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("vlanid"))
        {
            Part learnMode = (Part) partmap.get("LEARNMODE");
            Part vlanid = (Part) partmap.get("VLANID");
            // There are three cases. With no LEARNMODE part, the VLANID value is copied if that
            // part exists. A LEARNMODE value equal to "SVL" (case-sensitive) always gives "65534".
            // Any other LEARNMODE copies VLANID, which must then be present. For example,
            // LEARNMODE "IVL" with VLANID "10" gives "10".
            if ((null == learnMode) && (null != vlanid))
            {
                oldParam.setValue(vlanid.getValue());
            }
            else if ((null != learnMode) && (learnMode.getValue().equals("SVL")))
            {
                oldParam.setValue("65534");
            }
            else
            {
                oldParam.setValue(vlanid.getValue());
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("bridgemode"))
        {
            // The raw LEARNMODE value is passed through as bridgemode, and bridgemode is left
            // unchanged when the part is absent.
            Part learnMode = (Part) partmap.get("LEARNMODE");
            if (null != learnMode)
            {
                oldParam.setValue(learnMode.getValue());
            }
            return oldParam;
        }

        // Parameters with any other name are returned untouched.
        return oldParam;
    }

}
