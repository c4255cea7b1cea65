/*
 * Translates between the query's row parameters and the named command and response parts for a
 * static multicast table. convertPartValue fills only the AID part, building "VB-<shelf
 * slot>-<vbid>" from the slotid and vbid parameters. convertParamValue fills each result parameter
 * from the response parts MACADDR, VLANID, VBID and VBLPLIST, and writes "/" when a VBID or
 * VBLPLIST value is null. getFilterErrorCodeList returns a list holding one empty-result message.
 * Both conversions use the inherited neid field when they translate slot and AID values.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryStaticMultiCastTbl extends TETL1NEExplorerBean
{

    /**
     * 端口列表的最大长度
     */
    private final static int portListMaxLength = 4;

    private static final String QUERYRESULT_NULL = "SPECIFIED OBJECT ENTITY DOES NOT EXIST, Retrieving result is empty";

    public TEQueryStaticMultiCastTbl()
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
        // ret is never reassigned. The method returns false only when slotid or vbid is missing,
        // and returns true for parts not named AID, which it leaves unchanged.
        boolean ret = true;
        Param slotIDParam = null;
        Param vbIDParam = null;
        // AID格式：VB-<框槽号>-<VBID>
        StringBuffer sb = new StringBuffer();
        sb.append("VB-");
        if (part.getName().equalsIgnoreCase("AID"))
        {

            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");

            // Either parameter missing means the AID cannot be formed, so the part is left unset.
            if ((slotIDParam == null) || (vbIDParam == null))
            {
                return false;
            }
            // slotid must hold an integer string, or parseInt throws NumberFormatException. For
            // example, slotid "5" and vbid "3" give "VB-" plus the converted shelf/slot string
            // plus "-3".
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
     * <b>功能：</b>Rowparam值转换<br>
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
        // Names are matched ignoring case. Each branch reads its part by an upper-case key, so
        // that part must be present in partmap, because a null from get would fail at getValue.
        if (oldParam.getName().equalsIgnoreCase("mac"))
        {
            Part mac = (Part)partmap.get("MACADDR");
            oldParam.setValue(mac.getValue());
            return oldParam;
        }

        else if (oldParam.getName().equalsIgnoreCase("vlanid"))
        {
            Part vlanid = (Part)partmap.get("VLANID");
            oldParam
                .setValue(vlanid.getValue() == null ? "65534" : vlanid
                    .getValue());
            return oldParam;
        }

        else if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part vbidPart = (Part)partmap.get("VBID");
            // A null VBID value turns slotid, shelfName and vbid into the "/" placeholder.
            if (vbidPart.getValue() == null)
            {
                oldParam.setValue("/");
                return oldParam;
            }
            oldParam.setValue(String.valueOf(TETL1CommonUtil.getNMSlotStr(
                vbidPart.getValue(), neid)));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("shelfName"))
        {
            Part vbidPart = (Part)partmap.get("VBID");
            if (vbidPart.getValue() == null)
            {
                oldParam.setValue("/");
                return oldParam;
            }
            // The NM slot string is derived from the whole VBID AID first, then passed with neid
            // to look up the shelf/slot name.
            oldParam.setValue(String.valueOf(TETL1CommonUtil.getShelfSlotName(
                neid, TETL1CommonUtil.getNMSlotStr(vbidPart.getValue(), neid))));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("vbid"))
        {
            Part vbidPart = (Part)partmap.get("VBID");
            if (vbidPart.getValue() == null)
            {
                oldParam.setValue("/");
                return oldParam;
            }
            // Element 3 of the parsed AID becomes vbid. The portlist branch below takes element 4
            // for each port.
            String vbID = TETL1CommonUtil.parseAID(vbidPart.getValue(), neid)[3];
            oldParam.setValue(vbID);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("portNum"))
        {
            Part portNum = (Part)partmap.get("VBLPLIST");
            if (portNum.getValue() == null)
            {
                oldParam.setValue("/");
                return oldParam;
            }
            // The port count is the number of "&"-separated AIDs, so "a&b&c" gives 3. An empty
            // string still splits into one element and gives 1.
            String[] portAids = portNum.getValue().split("&");
            oldParam.setValue(String.valueOf(portAids.length));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("portlist"))
        {
            Part portNum = (Part)partmap.get("VBLPLIST");
            if (portNum.getValue() == null)
            {
                oldParam.setValue("/");
                return oldParam;
            }
            String[] portAids = portNum.getValue().split("&");
            StringBuffer portList = new StringBuffer();
            for (int i = 0, n = portAids.length; i < n; i++)
            {
                // Each port AID is parsed separately and padded to the fixed width, with no
                // separator between ports. Ports "1" and "12" give "1   12  ".
                String port = TETL1CommonUtil.parseAID(portAids[i], neid)[4];
                portList.append(port);
                int portlength = port.length();
                for (int j = 0, m = portListMaxLength - portlength; j < m; j++)
                {
                    portList.append(" ");
                }
            }
            oldParam.setValue(portList.toString());
            return oldParam;
        }

        // Parameters with any other name are returned unchanged.
        return oldParam;
    }

    /**
     * <br>
     * <b>功能：</b>返回过滤错误码列表<br>
     * <br>
     * <b>用法：</b> <br>
     * <b>参数：</b> @return <br>
     * <b>返回类型：</b> <br>
     * <b>其他说明：</b> <br>
     * 
     * @return
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#getFilterErrorCodeList()
     */
    @SuppressWarnings({"rawtypes" })
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new raw list is built on each call, holding only the empty-result message.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(QUERYRESULT_NULL);
        return errorCodeList;
    }

}
