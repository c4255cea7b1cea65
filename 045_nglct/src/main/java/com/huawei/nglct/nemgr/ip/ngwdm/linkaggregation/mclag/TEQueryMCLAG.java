/*
 * Post-processes the replies to a two-operation query, adding follow-up queries before everything
 * is converted to output data. handleMessage reads slotid and aggregationNO from each successful
 * output of the first operation and queues a NSCMD_ETHN_GET_MCLAG_STATE and a
 * NSCMD_ETHN_GET_LINKAGG query for them. For the second operation, it rewrites each successful
 * output's raw southPort bytes into a comma-separated list of port IDs. The queued queries are
 * then sent in one batch and appended to the list passed to TEDataConverter.
 * getFilterErrorCodeList returns a list holding only 38662.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryMCLAG extends TENEExplorerBean
{
    /**
     * Collects the follow-up queries built in handleMessage, which sends them together at its end.
     */
    private ArrayList operList = new ArrayList();

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // Two template operations are reused for every group. Their inputs are overwritten on each
        // pass and a clone is queued, so each queued query keeps its own slotid and aggregationNO.
        Operation operationState = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_GET_MCLAG_STATE");
        Operation operationLinkAggr = TECreateObjectFactory.getOperation(neid,
        "NSCMD_ETHN_GET_LINKAGG");
        Output output = null;

        // 先处理MCLAG配置信息
        Operation oper = (Operation)operationList.get(0);
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            output = oper.getOutput(i);
            // Only outputs whose first fault code is "0" are used. Failed entries get no follow-up
            // query and, in the second loop, keep their raw southPort value.
            if(!"0".equals(output.getFault(0).getCode()))
            {
                continue;
            }

            String slotid = output.getPartValue("slotid");
            String aggregationNO = output.getPartValue("aggregationNO");
            operationLinkAggr.getInput().setPartValue("slotid", slotid);
            operationLinkAggr.getInput().setPartValue("aggregationNO", aggregationNO);
            operationState.getInput().setPartValue("slotid", slotid);
            operationState.getInput().setPartValue("aggregationNO", aggregationNO);
            operList.add(operationState.clone());
            operList.add(operationLinkAggr.clone());
        }

        // 再处理南向端口信息
        oper = (Operation)operationList.get(1);
        int len1 = oper.getOutputCount();

        for (int i = 0; i < len1; i++)
        {
            output = oper.getOutput(i);
            if(!"0".equals(output.getFault(0).getCode()))
            {
                continue;
            }

            // southPortNum must be numeric or parseInt throws out of handleMessage. The count only
            // picks the branch; it does not bound the decoding loop.
            int portNum = Integer.parseInt(output.getPartValue("southPortNum"));
            if (portNum > 0)
            {
                // 处理southPort
                StringBuffer sb = new StringBuffer();
                byte[] bValue = output.getPartValue("southPort").getBytes();
                // southPort is read as consecutive 4-byte blocks, each decoded by
                // IOStreamConvertor.readPositiveInt, and leftover bytes shorter than a block are
                // ignored. Example: 8 bytes give two IDs, joined as "a,b".
                int nCount = 4;
                int nParaSize = bValue.length;
                for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount)
                {
                    byte[] bTmp = new byte[nCount];
                    System.arraycopy(bValue, nPos, bTmp, 0, nCount);
                    int portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    
                    sb.append(portId).append(",");

                }
                // Drops the comma after the last port ID.
                output.setPartValue("southPort", sb.substring(0, sb.length()-1));
            }
            else
            {
                // A zero or negative count sets southPort to the empty string.
                output.setPartValue("southPort", "");
            }
        }

        if(null != operList && operList.size() > 0)
        {
            // The follow-up queries are sent with getTimeOut(). Their replies are appended after
            // the original operations so the converter sees all of them.
            TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
            operationList.addAll(operList);
        }

        // The result is stored in the outputData field instead of being returned.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The row must carry a numeric slotid, which getOperObjStr parses.
        String slotId = rowparams.getParam("slotid").getValue();
        
        return getOperObjStr(TENEListMgr.getInstance().getNE(neid), slotId);
    }

    /**
     * 获取操作对象描述
     * 
     * @param neObj 被操作网元
     * @param slotID 槽位参数
     * @return 操作对象描述
     */
    public String getOperObjStr(TENE neObj, String slotID)
    {
        // 获取操作对象
        String operObj = "";
        if (null == neObj)
        {
            operObj = String.valueOf(neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }

        // 获取槽位代表的板卡类型及槽位号、框号名称
        int slotid = Integer.parseInt(slotID);
        int boardtype = TEConfigurationDataMgr.getInstance()
                .getBoardType(neid, slotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);

        // Example: NE "NE1", subrack "S1", slot label "5" and board type name "X" give
        // "NE1-S1-5-X"; with no subrack name the text is "NE1-5-X".
        if (!"".equals(subrackname))
        {
            operObj = operObj + "-" + subrackname;
        }

        operObj = operObj
                + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid)
                + "-"
                + TEConfigurationDataMgr.getInstance()
                        .getBoardTypeName(neid, boardtype);

        return operObj;
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        list.add(new Integer(38662));
        return list;
    }
}
