/*
 * Merges a static multicast table reply into one row per distinct TEStaticMulticCastTbl entry and
 * adds the subrack and board names to each row. Only the fault code of the first output of
 * operation 0 decides the path. A failure hands the whole reply to TEDataConverter; success parses
 * every output and merges duplicates.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.igmp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.ethmodule.TEStaticMulticCastTbl;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryStaticMultiCastTbl extends TECommonWriteLogBean
{
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        Operation oper = (Operation) operationList.get(0);
        Output output = null;
        // 如果第一个取值取错，则不再进行二次处理
        if (!oper.getOutput(0).getFault(0).getCode().equals("0"))
        {
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
            return;
        }
        
        // 对静态流量表数据进行整理
        ArrayList dataList = new ArrayList();
        TEStaticMulticCastTbl staticMultiTbl = null;
        TEStaticMulticCastTbl tmp = null;
        int size = oper.getOutputCount();
        // Every output is parsed without checking its own fault code, so slotid, vbid, vlanid and
        // portnum must each be a decimal integer.
        for (int i = 0; i < size; i++)
        {
            output = oper.getOutput(i);
            int slotid = Integer.parseInt(output.getPart("slotid").getValue());
            int vbid = Integer.parseInt(output.getPart("vbid").getValue());
            int vlanid = Integer.parseInt(output.getPart("vlanid").getValue());
            int portnum = Integer.parseInt(output.getPart("portnum").getValue());
            String mac = output.getPart("mac").getValue();
            String portlist = output.getPart("portlist").getValue();
            staticMultiTbl = new TEStaticMulticCastTbl(slotid, vbid, vlanid, portnum, mac, portlist);
            // indexOf relies on TEStaticMulticCastTbl.equals. A matching entry keeps its place and
            // absorbs the new one: port counts are added and port list strings are joined with no
            // separator, so counts 2 and 1 give 3.
            int index = dataList.indexOf(staticMultiTbl);
            if (-1 == index)
            {
                dataList.add(staticMultiTbl);
            }
            else
            {
                tmp = (TEStaticMulticCastTbl) dataList.get(index);
                tmp.setPortnum(tmp.getPortnum() + staticMultiTbl.getPortnum());
                tmp.setPortlist(tmp.getPortlist() + staticMultiTbl.getPortlist());
            }
        }
        
        // 组装Output
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Success is set before any row is built, and rows follow the order in which each distinct
        // entry first appeared.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        RowParams rowParams = null;
        int size1 = dataList.size();
        for (int i = 0; i < size1; i++)
        {
            staticMultiTbl = (TEStaticMulticCastTbl) dataList.get(i);
            rowParams = staticMultiTbl.toRowParams();
            // The subrack and board names are derived per row from the entry's slot on this neid.
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, staticMultiTbl.getSlotid());
            rowParams.addParam("subrackname", subrackName);
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, staticMultiTbl.getSlotid());
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            rowParams.addParam("boardname", boardName);
            outputData.getBussinessParams().addRowParams(rowParams);
        }
    }
    
}
