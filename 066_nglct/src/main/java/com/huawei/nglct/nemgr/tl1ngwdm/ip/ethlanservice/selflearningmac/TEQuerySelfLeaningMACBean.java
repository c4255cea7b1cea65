/*
 * Serves paged queries of a VB's self-learned MAC forwarding entries from a network element over
 * TL1, at 20 entries per page. performBussinessProcess first calls queryMACTotal, which issues
 * RTRV-MACSTAT to count dynamic entries and derive the page count. Depending on queryType, it then
 * either replays a cached page or calls queryMAC, which issues RTRV-FWDTABPHY-VB with BEGIN or
 * CONT and re-sends CONT until 20 non-static rows are collected. Each successful page is cached in
 * the static resultSet map, and resultno tracks the position, so previous and next moves can reuse
 * earlier pages. Rows fetched past the page size are parked in the static remainderData and seed
 * the next fetched page, and all three static fields are shared by every instance of the bean.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.selflearningmac;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Per-request state lives in instance fields, while the page cache, the position and the overflow
 * rows are static; a first-page query (queryType 1) resets the cache and the position.
 */
public class TEQuerySelfLeaningMACBean extends TETL1NEExplorerBean
{
    
    /**
     * Page size, used as the MAXNUM of each fetch, as the row count that closes a page and as the
     * divisor for the page count.
     */
    private static final int MACAMOUNT_20 = 20;
    
    /**
     * queryType values: 0 replays the previous cached page, 1 restarts from the first entry and 2
     * moves forward.
     */
    private static final String PAGE_PREVIOUS = "0";
    
    private static final String PAGE_FIRST = "1";
    
    private static final String PAGE_NEXT = "2";
    
    /**
     * Response under construction; performBussinessProcess may replace it with a cached page or
     * with remainderData before returning.
     */
    private Datainterface outputData = new Datainterface();
    
    /**
     * Collects row errors; it is copied into outputData only when it holds at least one.
     */
    private RowParams rtnBParams = new RowParams();
    
    /**
     * Rows that arrived after a page already had 20 entries; because the field is static, they
     * outlive the request and become the base of the next fetched page.
     */
    private static Datainterface remainderData = new Datainterface();
    
    /**
     * Row errors from queryMAC, moved into rtnBParams near the end of performBussinessProcess.
     */
    private ArrayList rowErrorList = new ArrayList();
    
    /**
     * TL1 command definitions for this NE, loaded in performBussinessProcess and read by
     * queryMACTotal; queryMAC loads its own copy.
     */
    TL1Definitions definitions = null;
    
    /**
     * Cleared by any failed send or failed response, and no shown code sets it back to true; it
     * decides whether a page is cached.
     */
    private boolean isSuccess = true;
    
    /**
     * Sum of the DYNAMIC_NUM values returned by RTRV-MACSTAT.
     */
    private int totalData = 0;
    
    /**
     * Pages needed for totalData at 20 per page, never less than 1; it bounds the CONT loop in
     * queryMAC.
     */
    private int totalPage = 0;
    
    // cached result pages, keyed "resultSet" + page index
    private static HashMap resultSet = new HashMap();
    
    /**
     * Number of pages the caller has advanced through; page n is stored under key resultSet(n-1),
     * so resultno - 1 is the key index of the page last returned.
     */
    private static int resultno = 0;
    
    /**
     * Board value from the request, reported as errObj in every row error.
     */
    private String board = "";
    
    /**
     * Shelf and slot part of the AIDs, derived from the request's slot id.
     */
    private String shelfSlotId = "";
    
    /**
     * Set when a RTRV-MACSTAT operation fails with no output messages, which is handled as an
     * empty MAC table instead of an error.
     */
    private boolean nullMacFlag = false;
    
    private static final String QUERYRESULT_NULL = "SPECIFIED OBJECT ENTITY DOES NOT EXIST, Retrieving result is empty";
    
    /**
     * Handles one page request: it counts the entries, serves or fetches the page, merges faults
     * and row errors, caches a successful page and writes the operation log. It returns null if
     * the TL1 definitions cannot be loaded, and the early returns for an empty table or a failed
     * count skip the caching.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        // A fresh operation list for each request; queryMACTotal appends to it, and queryMAC
        // clears and refills it.
        tl1OperList = new ArrayList();
        
        outputData.setBussinessParams(new BussinessParams());
        
        // Only the first request row is read; board, slotid, vbid, vlanid, macaddress and
        // queryType are all expected there.
        board = inputData.getBussinessParams().getRowParams(0).getParam("board").getValue();
        
        RowParams rParamsArr = inputData.getBussinessParams().getRowParams()[0];
        String slotIdStr = rParamsArr.getParam("slotid").getValue();
        // parseInt throws NumberFormatException on a non-numeric slotid; the NM slot number is
        // then mapped to the NE shelf-slot form used in the AIDs.
        int slotId = Integer.parseInt(slotIdStr);
        shelfSlotId = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, slotId);
        try
        {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        
        // Runs before any paging because it fills totalPage, which limits how far queryMAC keeps
        // fetching, and adds the totals row to outputData.
        queryMACTotal(rParamsArr);
        // An empty MAC table is reported with result code 0 and writes no operation log.
        if (nullMacFlag)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        if (!isSuccess)
        {
            if (isNeedOperationlog())
            {
                writeLog(neid, subFunc, user, ipAddress, tl1OperList);
            }
            
            return outputData;
        }
        String queryType = rParamsArr.getParam("queryType").getValue();
        
        // Previous page: resultno stays at 1 on the first page and otherwise drops by one, then
        // page resultno-1 is replayed. For example, after three pages resultno is 3; it becomes 2,
        // and key resultSet1, the second page, is returned without a fetch.
        if (PAGE_PREVIOUS.equals(queryType))
        {
            if (1 != resultno)
            {
                resultno--;
            }
            if (resultno > 0)
            {
                outputData = (Datainterface)resultSet.get("resultSet" + (resultno - 1));
                
            }
            return outputData;
        }
        else if (PAGE_FIRST.equals(queryType))
        {
            // First page: every cached page is dropped and the NE table walk restarts from BEGIN.
            resultSet.clear();
            resultno = 0;
            queryMAC(rParamsArr);
        }
        else if (PAGE_NEXT.equals(queryType))
        {
            // The next page is already cached after a move back, so it is replayed. For example,
            // with 3 cached pages and resultno 2, resultno becomes 3 and key resultSet2 is
            // returned.
            if (resultno < resultSet.size())
            {
                resultno++;
                outputData = (Datainterface)resultSet.get("resultSet" + (resultno - 1));
                return outputData;
            }
            // Otherwise the rows left over from the last fetch start the new page, and queryMAC
            // appends to them.
            if ((null != remainderData) && (null != remainderData.getBussinessParams()))
            {
                outputData = remainderData;
            }
            queryMAC(rParamsArr);
        }
        
        TL1Operation tl1Oper = null;
        OutMsg curOutput = null;
        String errorCode = "OK";
        
        // Each output message with a non-zero completion code has its fault attached to its
        // operation, and a clone of each operation goes into the inherited cloneTL1OperationList;
        // both loops walk from the end.
        cloneTL1OperationList.clear();
        for (int i = tl1OperList.size() - 1; i >= 0; i--)
        {
            tl1Oper = (TL1Operation)tl1OperList.get(i);
            
            // 获取当前TL1Oper的输出单元列表，并按反序逐个处理
            for (int index = tl1Oper.getOutMsgCount() - 1; index >= 0; index--)
            {
                curOutput = tl1Oper.getOutMsg(index);
                errorCode = String.valueOf(curOutput.getFault().getCompletionCode());
                
                if (!"0".equals(errorCode))
                {
                    tl1Oper.addCmdFault(curOutput.getFault());
                }
                else if (!"0".equals(errorCode))
                {
                    tl1Oper.removeOutMsg(curOutput);
                }
            }
            
            cloneTL1OperationList.add(tl1Oper.clone());
        }
        
        int size = rowErrorList.size();
        for (int i = 0; i < size; i++)
        {
            RowErrors rError = (RowErrors)rowErrorList.get(i);
            rtnBParams.addRowErrors(rError);
        }
        
        // A successful page is stored under the next free index and counted in resultno, so a
        // later previous request can replay it; for example, with two pages cached this page
        // becomes resultSet2.
        if (isSuccess)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            resultSet.put("resultSet" + (resultSet.size()), outputData);
            resultno++;
        }
        else
        {
            // A more specific message set earlier is kept; otherwise result code 2 is used.
            if (null == outputData.getErrorMessage())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            
        }
        if ((null != rtnBParams) && (0 != rtnBParams.getRowErrorsCount()))
        {
            outputData.getBussinessParams().addRowParams(rtnBParams);
        }
        
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, user, ipAddress, tl1OperList);
        }
        
        return outputData;
    }
    
    /**
     * Queries one page of self-learned MAC entries of the VB and adds them to the output data.
     * 
     * @param rParamsArr
     */
    public void queryMAC(RowParams rParamsArr)
    {
        int count = 0;
        RowParams rowparam = null;
        Part part = null;
        Param param = null;
        String tempStr = "";
        String vbidStr = "";
        String aid = "";
        TL1Definitions definitions;
        try
        {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return;
        }
        // Removes the RTRV-MACSTAT operation left by queryMACTotal, so only the fetch command is
        // sent and inspected below.
        tl1OperList.clear();
        // 构造RTRV-FWDTABPHY TL1OperationList
        TL1Operation operation = definitions.getTL1Operation("RTRV-FWDTABPHY-VB");
        InMsg inMsg = operation.getInMsg();
        
        vbidStr = rParamsArr.getParam("vbid").getValue();
        // The AID has the form VB-<shelfSlotId>-<vbid>.
        aid = "VB-" + shelfSlotId + "-" + vbidStr;
        
        inMsg.getPart("AID").setValue(aid);
        
        // The VLAN and MAC filters are set only when the request supplies them.
        param = rParamsArr.getParam("vlanid");
        if ((param != null) && (param.getValue() != null))
        {
            tempStr = param.getValue();
            inMsg.getPart("VLANID").setValue(tempStr);
        }
        
        param = rParamsArr.getParam("macaddress");
        if ((param != null) && (param.getValue() != null))
        {
            tempStr = param.getValue();
            inMsg.getPart("MACADDR").setValue(tempStr);
        }
        
        // queryType 1 starts the NE table walk with BEGIN and 2 continues it with CONT; any other
        // value is passed through unchanged.
        param = rParamsArr.getParam("queryType");
        if ((param != null) && (param.getValue() != null))
        {
            tempStr = param.getValue();
            if (PAGE_FIRST.equals(tempStr))
            {
                tempStr = "BEGIN";
            }
            else if (PAGE_NEXT.equals(tempStr))
            {
                tempStr = "CONT";
            }
            inMsg.getPart("FLAG").setValue(tempStr);
        }
        
        inMsg.getPart("MAXNUM").setValue(String.valueOf(MACAMOUNT_20));
        
        tl1OperList.add(operation);
        
        // A non-zero send result marks the page as failed with that code.
        int result = sendMessage(neid, tl1OperList);
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
            isSuccess = false;
            return;
        }
        
        TL1Operation tmpOper = (TL1Operation)tl1OperList.get(0);
        
        OutMsg[] outputArr = tmpOper.getOutMsg();
        // No output messages means nothing was found, so code 0 is reported and isSuccess stays
        // set.
        if (0 == outputArr.length)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return;
        }
        
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            OutMsg output = outputArr[i];
            Fault faultArr = output.getFault();
            int code = -1;
            code = faultArr.getCompletionCode();
            // A failed message ends the whole page. A fault whose description is in
            // getFilterErrorCodeList, the empty-result text, ends it silently with no row error
            // and no failure.
            if (0 != code)
            {
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errObj", board);
                rowError.addParam(errorParam);
                ErrorMessage errorMessage = new ErrorMessage();
                String errorCode = output.getFault().getErrCode();
                String errorinfo = output.getFault().getErrDesc();
                if (getFilterErrorCodeList().contains(errorinfo))
                {
                    return;
                }
                errorMessage.setErrorcode(errorCode);
                errorMessage.setErrorinfo(errorinfo);
                rowError.setErrorMessage(errorMessage);
                
                rowErrorList.add(rowError);
                isSuccess = false;
                return;
            }
            
            rowparam = new RowParams();
            
            // only self-learned (non-static) entries are listed
            String macaddressflag = output.getMsgBlock().getPart("MACSTATE").getValue();
            if ("STATIC".equals(macaddressflag) || "STATIC_END".equals(macaddressflag))
            {
                continue;
            }
            
            // A missing VLAN or VLAN 65533 is shown as "-".
            tempStr = "-";
            part = output.getMsgBlock().getPart("VLANID");
            if ((null != part) && (null != part.getValue()) && (!"65533".equals(part.getValue())))
            {
                tempStr = part.getValue();
            }
            param = new Param("vlanid", tempStr);
            rowparam.addParam(param);
            
            part = output.getMsgBlock().getPart("MACADDR");
            param = new Param("macaddress", part.getValue());
            rowparam.addParam(param);
            
            part = output.getMsgBlock().getPart("FWDVBLP");
            String fwdvblp = part.getValue();
            // parseAID splits the forwarding port AID, and its element at index 4 is reported as
            // the port number.
            String[] aidSplit = TETL1CommonUtil.parseAID(fwdvblp, neid);
            fwdvblp = aidSplit[4];
            param = new Param("portno", fwdvblp);
            rowparam.addParam(param);
            
            outputData.getBussinessParams().addRowParams(rowparam);
            // Only non-static rows are counted, so static entries take no page slots.
            count++;
            
        }
        
        // keep fetching until the page is full; extra entries go to remainderData
        while ((MACAMOUNT_20 > count) && (resultno < totalPage) && (outputArr.length == MACAMOUNT_20))
        {
            // The loop repeats only while the page is short, pages remain per totalPage and the
            // last response was full at exactly 20 messages; each round re-sends the same
            // operation with FLAG CONT. For example, a first response of 20 messages with 6 static
            // gives count 14; a second response with 18 dynamic rows brings the count to 32, puts
            // 6 rows on this page and 12 into remainderData, and ends the loop.
            inMsg.getPart("FLAG").setValue("CONT");
            result = sendMessage(neid, tl1OperList);
            if (result != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
                isSuccess = false;
                return;
            }
            
            tmpOper = (TL1Operation)tl1OperList.get(0);
            outputArr = tmpOper.getOutMsg();
            int len1 = outputArr.length;
            for (int i = 0; i < len1; i++)
            {
                OutMsg output = outputArr[i];
                Fault fault = output.getFault();
                int code = -1;
                // Here the error code string, not the completion code, gives the result code, and
                // no filter list applies; parseInt throws NumberFormatException if that string is
                // not numeric.
                code = Integer.parseInt(fault.getErrCode());
                if (0 != code)
                {
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errObj", board);
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    
                    rowErrorList.add(rowError);
                    isSuccess = false;
                    return;
                }
                
                rowparam = new RowParams();
                String macaddressflag = output.getMsgBlock().getPart("MACSTATE").getValue();
                if ("STATIC".equals(macaddressflag) || "STATIC_END".equals(macaddressflag))
                {
                    continue;
                }
                
                tempStr = "-";
                part = output.getMsgBlock().getPart("VLANID");
                if ((null != part) && (null != part.getValue()) && (!"65533".equals(part.getValue())))
                {
                    tempStr = part.getValue();
                }
                param = new Param("vlanid", tempStr);
                rowparam.addParam(param);
                
                part = output.getMsgBlock().getPart("MACADDR");
                param = new Param("macaddress", part.getValue());
                rowparam.addParam(param);
                
                part = output.getMsgBlock().getPart("FWDVBLP");
                tempStr = part.getValue();
                String[] aidSplit = TETL1CommonUtil.parseAID(tempStr, neid);
                tempStr = aidSplit[4];
                param = new Param("portno", tempStr);
                rowparam.addParam(param);
                
                count++;
                // Rows up to the 20th go on this page, and later ones go to the static
                // remainderData for the next page.
                if (MACAMOUNT_20 >= count)
                {
                    outputData.getBussinessParams().addRowParams(rowparam);
                }
                else
                {
                    remainderData.getBussinessParams().addRowParams(rowparam);
                }
                
            }// end_for
        }// end_while
        
    }
    
    /**
     * Queries the number of dynamic MAC entries and adds the total count and page count to the output data.
     * 
     * @param rParamsArr
     */
    public void queryMACTotal(RowParams rParamsArr)
    {
        String aid = "";
        String vbidStr = "";
        // Reads the definitions field, so performBussinessProcess has to load it first.
        TL1Operation operation = definitions.getTL1Operation("RTRV-MACSTAT");
        InMsg input = operation.getInMsg(); // inMsg RTRV-MACSTAT
        vbidStr = rParamsArr.getParam("vbid").getValue();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // For NE type 66 the count is taken for the whole slot with a SLOT-<shelfSlotId> AID;
        // other types count a single VB.
        if (ne.getNEType() == 66)
        {
            aid = "SLOT-" + shelfSlotId;
        }
        else
        {
            aid = "VB-" + shelfSlotId + "-" + vbidStr;
        }
        input.getPart("AID").setValue(aid);
        // Appended to the request's operation list, which the later fetch clears.
        tl1OperList.add(operation);
        
        int result = sendMessage(neid, tl1OperList);
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
            isSuccess = false;
            return;
        }
        TL1Operation tmpOper = null;
        RowParams rowparam = new RowParams();
        Param param = null;
        Part part = null;
        OutMsg outmsg = null;
        HashMap partmap = null;
        RowErrors rowError = null;
        Param errorParam = null;
        ErrorMessage errorMessage = null;
        
        totalData = 0;
        int size = tl1OperList.size();
        for (int i = 0; i < size; i++)
        {
            tmpOper = (TL1Operation)tl1OperList.get(i);
            
            // A successful operation adds every DYNAMIC_NUM value found in its output messages; a
            // missing or null part adds nothing, and a non-numeric one throws
            // NumberFormatException.
            if (TETL1CommonUtil.isOperSuccess(tmpOper, false))
            {
                int len = tmpOper.getOutMsgCount();
                for (int j = 0; j < len; j++)
                {
                    outmsg = tmpOper.getOutMsg(j);
                    partmap = TETL1CommonUtil.getOutMsgPart(outmsg);
                    part = (Part)partmap.get("DYNAMIC_NUM");
                    if ((part != null) && (part.getValue() != null))
                    {
                        totalData += Integer.parseInt(part.getValue());
                    }
                }
            }
            else
            {
                // A failure with messages records the first message's code and description and
                // stops the scan; a failure with no messages is taken as an empty MAC table.
                if (0 != tmpOper.getOutMsgCount())
                {
                    isSuccess = false;
                    rowError = new RowErrors();
                    errorParam = new Param("errObj", board);
                    rowError.addParam(errorParam);
                    errorMessage = new ErrorMessage();
                    errorMessage.setErrorcode(tmpOper.getOutMsg(0).getFault().getErrCode());
                    errorMessage.setErrorinfo(tmpOper.getOutMsg(0).getFault().getErrDesc());
                    rowError.setErrorMessage(errorMessage);
                    
                    rtnBParams.addRowErrors(rowError);
                    break;
                }
                else
                {
                    nullMacFlag = true;
                }
            }
        }
        // Ceiling division: 45 entries give 2 full pages plus a remainder of 5, so 3 pages; 0
        // entries give 0, which is later raised to 1.
        totalPage = totalData / 20;
        if ((totalData % 20) != 0)
        {
            totalPage = totalPage + 1;
        }
        
        // totalData is reported as counted, while totalPage is raised to 1 before it is reported.
        param = new Param("totalData", String.valueOf(totalData));
        rowparam.addParam(param);
        
        if (0 == totalPage)
        {
            totalPage = 1;
        }
        param = new Param("totalPage", String.valueOf(totalPage));
        rowparam.addParam(param);
        if (!isSuccess)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        outputData.getBussinessParams().addRowParams(rowparam);
        // The row errors go out with the totals here, because performBussinessProcess returns
        // right after a failed count.
        if ((null != rtnBParams) && (0 != rtnBParams.getRowErrorsCount()))
        {
            outputData.getBussinessParams().addRowParams(rtnBParams);
        }
    }
    
    /**
     * Fault descriptions that queryMAC handles as an empty result instead of an error; each call
     * builds a new list that holds only QUERYRESULT_NULL.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(QUERYRESULT_NULL);
        return errorCodeList;
    }
}
