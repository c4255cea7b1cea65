/*
 * Turns the NE's reply to an optical self-loop query into table rows with readable names.
 * handleMessage converts the operations into outputData, passing filterErrorCodeList through to
 * the conversion. It then adds NE name, slot, subrack name, board name and port name fields for
 * the source and the sink of each row that has no errors. getNEName and convertPortName supply the
 * names.
 */
package com.huawei.nglct.nemgr.ngwdm.opt;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

public class TEQueryOptloopBean extends TENEExplorerBean
{
    
    /**
     * These flags select whether convertPortName appends the port record's inName (source) or its
     * outName (sink).
     */
    private static final int SRC_FLAG = 0;

    private static final int SNK_FLAG = 1;

    /**
     * 处理返回的报文<br/>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
                              ArrayList filterErrorCodeList)
    {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        
        int len = outputData.getBussinessParams().getRowParamsCount();
        for(int i=0;i<len;i++)
        {
            RowParams rowtemp =outputData.getBussinessParams().getRowParams(i);
            // Rows that carry errors are left as converted, without the extra name fields.
            if (rowtemp.getRowErrorsCount() <= 0)
            {
                //源端口名
                int srcslotid =
                        Integer.parseInt(rowtemp.getParam("srcSolt").getValue());
                int srcportid =
                        Integer.parseInt(rowtemp.getParam("srcPort").getValue());
                // The slot and port were parsed above from srcSolt and srcPort, and a non-numeric
                // value throws NumberFormatException. srcSlot copies the raw srcSolt text under a
                // second key.
                rowtemp.addParam("srcNEName", getNEName(neid));
                rowtemp.addParam("srcSlot", rowtemp.getParam(
                        "srcSolt").getValue());
                rowtemp.addParam("srcSelfName", TEBoardUtil
                        .getSubrackNameFromSlot(neid, srcslotid));
                rowtemp.addParam("srcBoardName", TEConfigurationDataMgr
                        .getInstance().getBoardName(neid, srcslotid));
                rowtemp.addParam("srcPortName", convertPortName(neid,
                        srcslotid, srcportid, SRC_FLAG));
                // 汇端口名
                int snkslotid =
                        Integer.parseInt(rowtemp.getParam("snkSolt").getValue());
                int snkportid =
                        Integer.parseInt(rowtemp.getParam("snkPort").getValue());
                
                rowtemp.addParam("snkNEName", getNEName(neid));
                rowtemp.addParam("snkSlot", rowtemp.getParam(
                        "snkSolt").getValue());
                
                rowtemp.addParam("snkSelfName", TEBoardUtil
                        .getSubrackNameFromSlot(neid, snkslotid));
                
                rowtemp.addParam("snkBoardName", TEConfigurationDataMgr.getInstance()
                        .getBoardName(neid, snkslotid));
                rowtemp.addParam("snkPortName",
                        convertPortName(neid, snkslotid, snkportid, SNK_FLAG));
            }
        }
    }

    /**
     * 获取过滤错误码列表<br/>
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        // A new list is built on each call, holding this one code.
        errorCodeList.add(new Integer(38662));
        return errorCodeList;
    }
    
    private String getNEName(int neid)
    {
        TENE nefiber = TENEListMgr.getInstance().getNE(neid);
        String result;
        if (nefiber == null)
        {
            // When the NE is not in the NE list, the name is built from neid divided by 65536 and
            // neid modulo 65536, so neid 65539 gives "NE(1-3)".
            result = "NE(" + neid / 65536 + "-" + neid % 65536 + ")";
        }
        else
        {
            result = nefiber.getNEName();
        }

        return result;
    }
    
    private String convertPortName(int neid, int slotid, int portid, int srcOrSnk)
    {
        // A board type of -1 skips the record lookup, and so does a missing record; in both cases
        // the suffix stays "(UNKNOWN)".
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String resultfiber = String.valueOf(portid);
        String portNamefiber ="(UNKNOWN)";

        if (boardType != -1)
        {

            TEPortParaRecord portParaRecord =
                    TEConfigurationDataMgr.getInstance().getPortParaRecord(neid, boardType, portid);

            if (null != portParaRecord)
            {
                switch (srcOrSnk)
                {
                    case SRC_FLAG:
                        portNamefiber = "(" + portParaRecord.inName + ")";
                        break;
                    case SNK_FLAG:
                        portNamefiber = "(" + portParaRecord.outName + ")";
                        break;
                    default:
                        break;
                }
            }
        }
        
       
        // The result is the port number followed by the bracketed name; for example, port 2 with
        // inName "IN" on the source side gives "2(IN)".
        return resultfiber + portNamefiber;
    }

}
