/*
 * Queries OCH link flex occupancy rows for a network element and turns each row's source and sink
 * into readable names. handleMessage reads the tag from the first input row, runs the base query,
 * and then, for each output row, prefixes the hex indexes, adds empty display columns and builds
 * srcName and sinkName. With tag 1, slot and port come from the row's slot/port text through
 * TEASONCommon or, when that text is empty, from a per-index device query in querySlotPortByIdx,
 * and board and port names come from TEConfigurationDataMgr. Other tags parse the text with
 * getPortFromIndex.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 点查询OCH连接Flex占用信息
 * 
 */
public class TEQueryOchLinkFlexInfoBean extends TENEExplorerBean {
    
    /**
     * 查询结果为空 0x9EC0
     */
    private static final int QUERY_RESULT_NULL = 40640;
    
    /**
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int , java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The tag comes from the first input row and is read before super.handleMessage runs; the
        // input must hold at least one row with a numeric tag.
        RowParams currentRowParam = this.inputData.getBussinessParams().getRowParams(0);
        int tag = Integer.parseInt(currentRowParam.getParam("tag").getValue());
        super.handleMessage(neid, operationList, subfunc);
        // A nonzero error code leaves the output rows as the base class produced them.
        int errCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        if (errCode != 0)
        {
            return;
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams rowparam = this.outputData.getBussinessParams().getRowParams(i);
            // The indexes get a 0x prefix for display, and the later index lookups strip it again
            // with substring(2).
            rowparam.getParam("srcIndex").setValue("0x" + rowparam.getParam("srcIndex").getValue());
            rowparam.getParam("sinkIndex").setValue("0x" + rowparam.getParam("sinkIndex").getValue());
            // Eight empty columns are added; of these, this method fills only srcName and sinkName
            // afterwards.
            rowparam.addParam(new Param("slotid", ""));
            rowparam.addParam(new Param("boardname", ""));
            rowparam.addParam(new Param("port", ""));
            rowparam.addParam(new Param("portname", ""));
            rowparam.addParam(new Param("sinkslotid", ""));
            rowparam.addParam(new Param("sinkport", ""));
            rowparam.addParam(new Param("srcName", ""));
            rowparam.addParam(new Param("sinkName", ""));
            
            int[] slotPort;
            int slotid = 0;
            int portid = 0;
            String srcIndexName = "";
            // srcSlotPort is optional; when it is absent the text stays empty.
            if (rowparam.getParam("srcSlotPort") != null)
            {
                srcIndexName = rowparam.getParam("srcSlotPort").getValue();
            }
            // With tag 1 and no slot/port text, slot and port come from a device query by index;
            // in every other case the text is parsed.
            if (srcIndexName.equals("") && tag == 1)
            {
                // This skips the "0x" prefix added above, which
                // Integer.valueOf with radix 16 rejects with NumberFormatException.
                int index = Integer.valueOf(rowparam.getParam("srcIndex").getValue().substring(2), 16);
                slotPort = querySlotPortByIdx(index);
            }
            else
            {
                slotPort = TEASONCommon.getPortFromIndex(srcIndexName);
            }
            
            // Tag 1 names the end as subrack-slot-board-port-portname and takes the slot modulo
            // 65536, so slot id 65539 shows as 3; the board type is looked up once for the board
            // name and again for the port name.
            if (tag == 1) {
                slotid = slotPort[0];
                portid = slotPort[1];
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotid));
                String portname = mgr.getPortName(neid, slotid, mgr.getBoardType(neid, slotid), portid);
                rowparam.getParam("srcName").setValue(subrackname + "-" + (slotid % 65536) + "-" + boardName + "-" + portid + "-" + portname);
            }
            else
            {
                // Other tags build the name from the text alone as shelf-slot-port, so
                // "R=1,B=2,P=3" gives "1-2-3" and empty text gives "0-0-0".
                slotPort = getPortFromIndex(srcIndexName);
                rowparam.getParam("srcName").setValue(slotPort[0] + "-" + slotPort[1] + "-" + slotPort[2]);
            }
            
            String snkIndexName = "";
            if (rowparam.getParam("sinkSlotPort") != null)
            {
                snkIndexName = rowparam.getParam("sinkSlotPort").getValue();
            }
            // The sink end follows the same steps, using sinkSlotPort and sinkIndex.
            if (snkIndexName.equals("") && tag == 1)
            {
                int index = Integer.valueOf(rowparam.getParam("sinkIndex").getValue().substring(2), 16);
                slotPort = querySlotPortByIdx(index);
            }
            else
            {
                slotPort = TEASONCommon.getPortFromIndex(snkIndexName);
            }
            
            if (tag == 1) {
                slotid = slotPort[0];
                portid = slotPort[1];
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotid));
                String portname = mgr.getPortName(neid, slotid, mgr.getBoardType(neid, slotid), portid);
                rowparam.getParam("sinkName").setValue(subrackname + "-" + (slotid % 65536) + "-" + boardName + "-" + portid + "-" + portname);
            }
            else
            {
                slotPort = getPortFromIndex(snkIndexName);
                rowparam.getParam("sinkName").setValue(slotPort[0] + "-" + slotPort[1] + "-" + slotPort[2]);
            }
        }
    }
    
    /**
     * 根据字符串获取框号、槽道号、端口号
     * 
     * @param inexName 形如"R=1,B=2,P=3"的字符串
     * @return 框号、槽道号、端口号
     */
    public static int[] getPortFromIndex(String inexName)
    {
        // Holds {shelf, slot, port}; null or empty input returns {0, 0, 0}.
        int[] slotAndPort = new int[3];
        if (null == inexName || inexName.equals(""))
        {
            return slotAndPort;
        }
        String[] nameValueArr = inexName.split(",");
        int shelf = 0;
        int slot = 0;
        int port = 0;
        int len = nameValueArr.length;
        for (int i = 0; i < len; ++i)
        {
            // Each segment must have the form NAME=integer. Names other than R, B or P, in any
            // case, are skipped, a repeated name keeps its last value, and a name that is missing
            // stays 0.
            int index = nameValueArr[i].indexOf("=");
            String name = nameValueArr[i].substring(0, index);
            int value = Integer.parseInt(nameValueArr[i].substring(index + 1));
            if ("R".equalsIgnoreCase(name))
            {
                shelf = value;
            }
            else if ("B".equalsIgnoreCase(name))
            {
                slot = value;
            }
            else if ("P".equalsIgnoreCase(name))
            {
                port = value;
            }
        }
        slotAndPort[0] = shelf;
        slotAndPort[1] = slot;
        slotAndPort[2] = port;
        return slotAndPort;
    }
    
    /**
     * 根据索引获取槽道号
     * @param index 端口索引
     */
    private int[] querySlotPortByIdx(int index)
    {
        // 根据索引获取SlotId和PortId
        Operation queryLSPOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_LIM_GET_TE_BOARDPORT_EX");
        // Sends one NSCMD_ION_LIM_GET_TE_BOARDPORT_EX operation that carries the index as a
        // decimal string, then checks the return code of sendMessage.
        Input queryLSPInput = queryLSPOper.getInput();
        queryLSPInput.setPartValue("index", Integer.toString(index));
        ArrayList queryLSPOperationList = new ArrayList();
        queryLSPOperationList.add(queryLSPOper);
        int retCode = this.sendMessage(neid, queryLSPOperationList);
        // When the send result or the reply's fault code is nonzero, the result is {0, 0}, and the
        // caller then builds the name from slot 0 and port 0.
        int[] slotPort = new int[2];
        if ((retCode != 0) || (0 != Integer.parseInt(queryLSPOper.getOutput(0).getFault(0).getCode())))
        {
            TELogFactory.getNormalLogger().error("query slotPort By Index fail! retCode");
            return slotPort;
        }
        // The slotid and port values in the reply must be decimal integers, or Integer.valueOf
        // throws.
        slotPort[0] = Integer.valueOf(queryLSPOper.getOutput(0).getPartValue("slotid"));
        slotPort[1] = Integer.valueOf(queryLSPOper.getOutput(0).getPartValue("port"));
        return slotPort;
    }
    
    /**
     * 返回错误码0x9EC0
     * 
     * @return 过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list on each call, holding only 40640 (0x9EC0).
        ArrayList errList = new ArrayList();
        errList.add(new Integer(QUERY_RESULT_NULL));
        return errList;
    }
    
}
