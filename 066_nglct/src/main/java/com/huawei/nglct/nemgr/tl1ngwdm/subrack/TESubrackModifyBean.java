/*
 * Changes a subrack's labels over TL1 and mirrors the change in memory. convertPartValue maps the
 * input fields onto the AID, USERLBL and SHELFLBL parts. If the reply shows success, handleMessage
 * reads those same parts back from the sent message and writes them into the NE's cloned subrack
 * list. The base handler always runs last.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.subrack;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Vector;

public class TESubrackModifyBean extends TETL1NEExplorerBean
{
    /**
     * 执行成功返回码
     */
    private static final int OPERATION_SUCESS = 0;

    /**
     * 【功能描述】将TL1参数值转换成脚本中的值
     * 
     * @param part TL1参数对象
     * @param rowparams 界面参数对象
     * @return true-TL1参数值转换成功，否则false
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // AID becomes "SHELF-<subrackID>", USERLBL takes subrackFIC, and SHELFLBL takes
        // subrackName. Other parts are left as they are and return true.
        boolean flag = true;
        Param tempParam = null;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("SHELF-");
            tempParam = rowparams.getParam("subrackID");
            if (tempParam == null)
            {
                flag = false;
            }
            else
            {
                sb.append(tempParam.getValue());
                part.setValue(sb.toString());
            }
        }
        else if (part.getName().equalsIgnoreCase("USERLBL"))
        {
            tempParam = rowparams.getParam("subrackFIC");
            if (tempParam == null)
            {
                flag = false;
            }
            else
            {
                part.setValue(tempParam.getValue());
            }
        }
        else if (part.getName().equalsIgnoreCase("SHELFLBL"))
        {
            tempParam = rowparams.getParam("subrackName");
            if (tempParam == null)
            {
                flag = false;
            }
            else
            {
                part.setValue(tempParam.getValue());
            }
        }
        return flag;
    }

    /**
     * 【功能描述】将TL1操作列表里的消息转化为界面参数对象，需要执行返回码判断，及刷新内存
     * 
     * @param neid 网元Id
     * @param operationList 一个或者多条TL1消息组成的列表
     * @param subfunc TL1业务用户界面
     * @param filterErrorCodeList 错误码过滤列表
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        TL1Operation oOper = (TL1Operation) operationList.get(0);
        // No output message at all is treated as success, so memory is still updated.
        if (oOper.getOutMsg().length == 0)
        {
            setMemorySubrack(neid, oOper);
        }
        else
        {
            int errorCode = oOper.getOutMsg()[0].getFault().getCompletionCode();
            if (OPERATION_SUCESS == errorCode)
            {
                setMemorySubrack(neid, oOper);
            }
        }
        // The base handler runs whether or not memory was changed.
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }

    /***
     * 刷新机框信息
     * 
     * @param neid 网元Id
     * @param oOper TL1操作对象
     */
    private void setMemorySubrack(int neid, TL1Operation oOper)
    {
        InMsg inPut = oOper.getInMsg();
        Part AID = inPut.getPart("AID");
        // The subrack id is taken from index 1 of the parsed AID, which depends on the neid.
        String subrackID = TETL1CommonUtil.parseAID(AID.getValue(), neid)[1];
        Part fic = inPut.getPart("USERLBL");
        Part subrackName = inPut.getPart("SHELFLBL");
        String ficInfo = fic.getValue();
        // The literal text "null", in any letter case, is stored as an empty string; the same
        // applies to the name below.
        if (ficInfo.equalsIgnoreCase("null"))
        {
            ficInfo = "";
        }
        String subrackNameInfo = subrackName.getValue();
        if (subrackNameInfo.equalsIgnoreCase("null"))
        {
            subrackNameInfo = "";
        }
        TENE ne = TENEListUtils.getNEObj(neid);
        // Every subrack with a matching id gets both values. The edited clone replaces the NE's
        // list.
        Vector subrackList = ne.getClonedSubrackList();
        int n = subrackList.size();
        for (int i = 0; i < n; i++)
        {
            TESubrack subrack = (TESubrack) subrackList.get(i);
            if (subrackID.equals(subrack.getSubrackID()))
            {
                subrack.setFicInfo(ficInfo);
                subrack.setSubrackName(subrackNameInfo);
            }
        }
        ne.setSubrackList(subrackList);
    }
}
