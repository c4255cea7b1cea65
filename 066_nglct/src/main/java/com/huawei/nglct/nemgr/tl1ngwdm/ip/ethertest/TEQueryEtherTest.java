/*
 * Queries the state of Ethernet ping tests on one slot of a network element over TL1 and turns the
 * replies into display rows. performBussinessProcess reads the slot from the input and looks up
 * the port AIDs and payload types for the slots in the input. It builds one RTRV-PING operation
 * for each qualifying AID and mod2 pair, sends them, and passes the replies to handleMessage.
 * handleMessage fills outputData with one row per successful reply and gathers error rows. It also
 * replaces the TENEEthTestQueryContainer records for this NE and slot with EthTestQuery objects,
 * which TEQueryEtherTestReportBean later reads. The slotID field is set in performBussinessProcess
 * and read in handleMessage, so handleMessage depends on that call having run first.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethertest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.TEEtherTestReport;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEQueryEtherTest extends TETL1NEExplorerBean
{

    /**
     * Slot number parsed from the input row; it stays -1 until performBussinessProcess runs.
     * handleMessage uses it as the container key, for the event report lookup and for the slot
     * shown in error rows.
     */
    int slotID = -1;

    /**
     * Holds one successful ping query reply as strings. It is stored in TENEEthTestQueryContainer
     * so the report bean can rebuild the row and compare its counters with later event reports.
     * portid and channel are later passed to Integer.parseInt, so they must hold integers.
     */
    static class EthTestQuery
    {
        private String aid;

        private String portid;

        private String channel;
        
        /**
         * The three counters hold the last known values; the report bean overwrites them when a
         * report is flagged COMPLD or carries a larger count.
         */
        private String RESPONDRECV;
        
        private String NORMALRECV;
        
        private String TOTALSEND;
        
        private String IPFLAG;

        public String getChannel()
        {
            return channel;
        }

        public void setChannel(String channel)
        {
            this.channel = channel;
        }

        private String slotid;
        
        private String boardname;
        
        private String mod2;
        
        private String sendMode;
        
        /**
         * Copied from the PKTNUM part of the reply.
         */
        private String testFrameNum;

        public String getNeid()
        {
            return neid;
        }

        public void setNeid(String neid)
        {
            this.neid = neid;
        }

        private String neid;

        public String getSlotid()
        {
            return slotid;
        }

        public void setSlotid(String slotid)
        {
            this.slotid = slotid;
        }

        public String getBoardname()
        {
            return boardname;
        }

        public void setBoardname(String boardname)
        {
            this.boardname = boardname;
        }

        public String getMod2()
        {
            return mod2;
        }

        public void setMod2(String mod2)
        {
            this.mod2 = mod2;
        }

        public String getSendMode()
        {
            return sendMode;
        }

        public void setSendMode(String sendMode)
        {
            this.sendMode = sendMode;
        }

        public String getTestFrameNum()
        {
            return testFrameNum;
        }

        public void setTestFrameNum(String testFrameNum)
        {
            this.testFrameNum = testFrameNum;
        }

        public String getAid()
        {
            return aid;
        }

        public void setAid(String aid)
        {
            this.aid = aid;
        }

        public String getPortid()
        {
            return portid;
        }

        public void setPortid(String portid)
        {
            this.portid = portid;
        }

        public String getRESPONDRECV()
        {
            return RESPONDRECV;
        }

        public void setRESPONDRECV(String respondrecv)
        {
            RESPONDRECV = respondrecv;
        }

        public String getNORMALRECV()
        {
            return NORMALRECV;
        }

        public void setNORMALRECV(String normalrecv)
        {
            NORMALRECV = normalrecv;
        }

        public String getTOTALSEND()
        {
            return TOTALSEND;
        }

        public void setTOTALSEND(String totalsend)
        {
            TOTALSEND = totalsend;
        }

        public String getIPFLAG()
        {
            return IPFLAG;
        }

        public void setIPFLAG(String ipflag)
        {
            IPFLAG = ipflag;
        }
    }

    /**
     * With this flag set, performBussinessProcess looks up port AIDs and payload types before it
     * builds any command.
     */
    public TEQueryEtherTest()
    {
        bQueryAidAndType = true;
    }

    /**
     * Returns outputData holding either result rows or a single error message. Any exception, such
     * as a missing or non-numeric slotid, is logged and the method returns null, so callers must
     * handle a null result.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();

            // Only the first input row is read; a missing slotid param throws and ends in the null
            // return.
            String slotinfo = inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam("slotid")
                    .getValue();

            slotID = Integer.parseInt(slotinfo);
            
            // The board type chooses which AID and mod2 pairs pass the filter in the loop below.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            
            if (bQueryAidAndType)
            {
                slotIDList = getSlotIDFromInputDdata(inputData);

                if (slotIDList.size() > 0)
                {
                    aidAndTypeList = TETL1CommonUtil.queryPortType(neid,
                            slotIDList);

                    // A null list means the port type query failed as a whole, so the fixed error
                    // message 1090646019 is returned and nothing is sent.
                    if (null == aidAndTypeList)
                    {
                        this.outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(1090646019));
                        return this.outputData;
                    }

                    // No AIDs plus at least one error: the fault recorded for the first slot in
                    // slotIDList is shown. The local slotID here hides the field only inside this
                    // block.
                    if (0 == aidAndTypeList.size()
                            && aidAndTypeList.getErrorCount() > 0)
                    {
                        Object[] slotIDArr = slotIDList.toArray();
                        int slotID = (Integer)slotIDArr[0];
                        Fault fault = aidAndTypeList.getFaultInfo(slotID);
                        this.outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(fault.getErrDesc()));

                        return this.outputData;
                    }
                }
            }

            // The definitions are parsed per NE; addToTL1OperList takes its RTRV-PING-ACC template
            // from them.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            tl1OperList = new ArrayList();
            
            // 轮询上面得到的map
            for(Iterator it = aidAndTypeList.getAidAndTypeMap().entrySet().iterator();it.hasNext();){
                // Each map value is a list of TEAIDAndType entries, and each entry's AID may yield
                // several operations.
                Map.Entry entry = (Map.Entry)it.next();// 获取键值对
                List list = (ArrayList)entry.getValue();// 获得AIDAndType链表
                // 获取链表长度，循环添加AID，AID对应的Mod2
                for(int j=0,m=list.size();j<m;j++){
                    // pldType holds mod2 values separated by "|"; for example, "GETH|FETH" gives
                    // two candidates for the same AID.
                    TEAIDAndType teAIDAndType = (TEAIDAndType)list.get(j);
                    // 获取所有mod2
                    String mod2s = teAIDAndType.getPldType();
                    // 将mod2转换为mod2链表
                    List mod2List = TETL1CommonUtil.parseString(mod2s, "|");
                    // 获取端口号
                    String aid = teAIDAndType.getAid();
                    // 获取mod2的长度，循环添加AID，AID对应的Mod2
                    for(int i=0,n=mod2List.size();i<n;i++){
                        String mod2 = (String)mod2List.get(i);
                        // On board type 60010, every mod2 of an AID containing "ACC" is queried.
                        // On any other board, a mod2 qualifies if it contains "GETH" or equals
                        // "FETH". For example, "GETH|FETH|STM1" on such a board gives two
                        // operations.
                        if(boardType == 60010 && aid.indexOf("ACC")!=-1){
                            addToTL1OperList(definitions, aid, mod2);
                        }else if(boardType != 60010 && (mod2.indexOf("GETH")!=-1||mod2.equals("FETH"))){
                            addToTL1OperList(definitions, aid, mod2);
                        }
                    }
                }
            }
            
               
                // If no pair qualified, the error message for code 0 is returned and no TL1
                // command is sent.
                if(null==tl1OperList || tl1OperList.size() == 0)
                {  
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return outputData;
                }
               
                // A non-zero return from sendMessage becomes the error message; replies are only
                // handled when it returns 0.
                int result = sendMessage(neid, tl1OperList);
                if (result == 0)
                {
                    handleMessage(neid, tl1OperList, subFunc);
                }
                else
                {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                
            // The operation log receives a shallow copy of the list, so the log holds its own list
            // object.
            if(isNeedOperationlog()){
                writeLog(neid, subfunc, user, ipAddress, (ArrayList)tl1OperList.clone());
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                    e);
            return null;
        }
        return this.outputData;
    }
    /**
     * Takes the RTRV-PING-ACC template, sets its AID, and then overrides mod2 and the name. For
     * example, mod2 GETH gives RTRV-PING-GETH. The operation is appended to the inherited
     * tl1OperList.
     */
    private void addToTL1OperList(TL1Definitions definitions, String aid, String mod2){
        TL1Operation queryOper = definitions.getTL1Operation("RTRV-PING-ACC");
        InMsg input = queryOper.getInMsg();
        Part inPart = input.getPart("AID");
        inPart.setValue(aid);
        
        queryOper.setCmdCode("RTRV");
        queryOper.setMod1("PING");
        queryOper.setMod2(mod2);
        queryOper.setName("RTRV-PING-"+mod2);
        tl1OperList.add(queryOper);
    }
    
    
    /**
     * Rebuilds outputData from the replies in tl1OperList. Each successful reply becomes a row and
     * an EthTestQuery record, and each failed reply becomes an error row. The container list for
     * neid and slotID is replaced even when every reply failed; in that case it is stored empty.
     */
    public void handleMessage(int neid, ArrayList tl1OperList,
            SubFunc subfunc)
    {
        TEEtherTestReport ethTestReport;
        int n;
        int m;
        int i;
        int j;
        TL1Operation tl1Operation;
        OutMsg[] outs;
        OutMsg out;
        InMsg inMsg;
        Part aidPart;
        Part sendMode;
        Part responseCounter;
        Part receiveCounter;
        Part sendCounter;
        Part testFrameNum;
        int x;
        ArrayList errorDataList = new ArrayList();
        RowParams rowparams = null;
        RowErrors errorRowparams = null;
        
        // Any output set earlier is discarded, so only what this method builds reaches the caller.
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        
        ArrayList ethTestQueryList = new ArrayList();
        
        // 移除该槽位原有的查询列表
        TENEEthTestQueryContainer.getInstance().removeList(neid, slotID);
        
        for (i = 0,n = tl1OperList.size(); i < n; i++)
        {
            tl1Operation = (TL1Operation)tl1OperList.get(i);
            outs = tl1Operation.getOutMsg();

            // One RowParams per operation; successful replies of that operation add their params
            // to it.
            rowparams = new RowParams();

            inMsg = tl1Operation.getInMsg();

            for (j = 0,m = outs.length; j <m; j++)
            {
                EthTestQuery ethTestQuery = new EthTestQuery();
                out = outs[j];
                HashMap hm = TETL1CommonUtil.getOutMsgPart(out);

                // A non-zero completion code sends the reply to the error path.
                if (out.getFault().getCompletionCode() != 0)
                {
                    String errorCode = out.getFault().getErrCode();

                    String errorinfo = out.getFault().getErrDesc();

                    ErrorMessage errorMessage = new ErrorMessage();
                    
                    Param errorparam = null;

                    errorRowparams = new RowErrors();
                    errorMessage.setErrorcode(errorCode);
                    errorMessage.setErrorinfo(errorinfo);
                    errorRowparams.setErrorMessage(errorMessage);
                    TENE ne = TENEListUtils.getNEObj(neid);
                    errorparam = new Param("nename", ne.getNEName());
                    errorRowparams.addParam(errorparam);
                    // The error row shows the shelf-slot name of the slotID field, not the slot
                    // taken from the AID.
                    errorRowparams.addParam(new Param("slotid","" + TETL1CommonUtil.getShelfSlotName(neid, slotID)));
                    
                    TEBoard board = ne.getBoard(slotID);
                    if(board != null)
                    {
                        errorRowparams.addParam(new Param("boardname", board.getBoardName()));
                    }
                    else
                    {
                    errorRowparams.addParam(new Param("boardname", "UNKNOWN"));
                    }
                    Part aidPart1 = inMsg.getPart("AID");
                    String[] aid=TETL1CommonUtil.parseAID(aidPart1.getValue(), neid);
                   
                    // For AIDs containing "ACC", the port is shown as "VCTRUNK" followed by the
                    // fourth parsed AID field. Other AIDs get their name from getGencfgObjFromAID.
                    if(aid[0].indexOf("ACC")!=-1){
                        errorRowparams.addParam(new Param("portid","VCTRUNK" + aid[3]));
                    }else{
                        errorRowparams.addParam(new Param("portid",TETL1CommonUtil.getGencfgObjFromAID(neid,aidPart1.getValue())));
                    }
                    errorDataList.add(errorRowparams);
                }
                else
                {
                    // 获取端口号
                    aidPart = (Part)hm.get("AID");
                    // Indices 0, 3 and 4 of the parsed AID are read below, so the parse must yield
                    // at least five entries.
                    String[] aid=TETL1CommonUtil.parseAID(aidPart.getValue(), neid);
                   
                    rowparams.addParam(new Param("mod2", tl1Operation.getMod2()));
                    ethTestQuery.setMod2(tl1Operation.getMod2());
                    
                    rowparams.addParam(new Param("neid", String.valueOf(neid)));
                    ethTestQuery.setNeid(String.valueOf(neid));
                    
                    rowparams.addParam(new Param("AID", aidPart.getValue()));
                    ethTestQuery.setAid(aidPart.getValue());
                    
                    // The row's slotid comes from the reply's AID, but the report lookup further
                    // down uses the slotID field.
                    int slotid=TETL1CommonUtil.getNMSlotStr(aidPart.getValue(), neid);
                    // 查询槽位号
                    rowparams.addParam(new Param("slotid",String.valueOf(slotid)));
                    ethTestQuery.setSlotid(String.valueOf(slotid));
                    
                    // 获得board名称
                    TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                    String boardName = "UNKNOWN";
                    if(board != null)
                    {
                        boardName = board.getBoardName();
                    }
                    rowparams.addParam(new Param("boardname", boardName));
                    ethTestQuery.setBoardname(boardName);
                    
                    // The numeric port number is what gets stored, while the row shows the VCTRUNK
                    // or gencfg label. Report keys are built from this number.
                    int portID = TETL1CommonUtil.getNMPortNOFromAidStruct(
                            aidPart.getValue(), neid);
                    
                    if(aid[0].indexOf("ACC")!=-1){
                        rowparams.addParam("portid","VCTRUNK" + aid[3]);
                        ethTestQuery.setPortid(String.valueOf(portID));
                        ethTestQuery.setChannel(aid[4]);
                    }else{
                        rowparams.addParam("portid",TETL1CommonUtil.getGencfgObjFromAID(neid, aidPart.getValue()));
                        ethTestQuery.setPortid(String.valueOf(portID));
                        ethTestQuery.setChannel(aid[4]);
                    }

                    // 获取发送模式
                    sendMode = (Part)hm.get("TESTMODE");
                    // A part missing from the reply map throws a NullPointerException that ends in
                    // the null return. A part whose value is null is shown as "/", while the raw
                    // null is stored in the record.
                    convertValue(rowparams, sendMode, "sendMode");
                    ethTestQuery.setSendMode(sendMode.getValue());
                    
                    // 获取测试帧数量
                    testFrameNum = (Part)hm.get("PKTNUM");
                    convertValue(rowparams, testFrameNum, "testFrameNum");
                    ethTestQuery.setTestFrameNum(testFrameNum.getValue());
                    
                    // 获取发送计数
                    sendCounter = (Part)hm.get("TOTALSEND");
                    convertValue(rowparams, sendCounter, "sendCounter");
                    ethTestQuery.setTOTALSEND(sendCounter.getValue());
                    
                    // 获取Respond回复计数
                    responseCounter = (Part)hm.get("RESPONDRECV");
                    convertValue(rowparams, responseCounter, "responseCounter");
                    ethTestQuery.setRESPONDRECV(responseCounter.getValue());
                    
                    // 获取Receive回复计数
                    receiveCounter = (Part)hm.get("NORMALRECV");
                    convertValue(rowparams, receiveCounter, "receiveCounter");
                    ethTestQuery.setNORMALRECV(receiveCounter.getValue());

                    // 获取这个端口的上报数据
                    ethTestReport = TEEtherTestReport.getTthTestReport(neid,
                            slotID, Integer.parseInt(ethTestQuery.getPortid()),
                            Integer.parseInt(ethTestQuery.getChannel()));
                    // Report lists are keyed by concatenating neid, slot, port and channel as
                    // text; for example, NE 5, slot 3, port 1 and channel 2 give "5312".
                    HashMap reportedData = ethTestReport.getReportData();
                    ArrayList ethTestReportList = (ArrayList)reportedData.get("" + neid
                            + slotID + ethTestQuery.getPortid() + ethTestQuery.getChannel());
                    
                    TEEtherTestReport.EthTestReport tempEthTestReport = null;
                    
                    // 获取EthtestReport
                    if(ethTestQuery.getSendMode().equals("BURST"))
                    {
                        // BURST mode takes only a report flagged COMPLD; any other mode takes the
                        // latest report for the AID.
                        tempEthTestReport = getEthTestReport(ethTestQuery.getAid(), ethTestReportList, true);
                    }
                    else
                    {
                        tempEthTestReport = getEthTestReport(ethTestQuery.getAid(), ethTestReportList, false);
                    }
 
                    // The row reads COMPLD only when the chosen report carries IPFLAG COMPLD;
                    // otherwise it reads PROCESS.
                    if(tempEthTestReport==null || !tempEthTestReport.getIPFLAG().equals("COMPLD"))
                    {
                        convertValue(rowparams,"PROCESS", "process");
                    }
                    else
                    {
                        convertValue(rowparams,"COMPLD", "process");
                    }
                   
                    outputData.getBussinessParams().addRowParams(rowparams);
                    ethTestQueryList.add(ethTestQuery);
                }
            }
        }
        
        // Stores this slot's successful queries for TEQueryEtherTestReportBean to refresh later.
        TENEEthTestQueryContainer.getInstance().addList(neid, slotID, ethTestQueryList);

        outputData.setErrorMessage(new ErrorMessage());
        if (errorDataList.size() != 0)
        {
            rowparams = new RowParams();

            // All error rows go into one extra RowParams, added from the last collected to the
            // first.
            for (x = errorDataList.size() - 1; x >= 0; x--)
            {
                rowparams.addRowErrors((RowErrors)errorDataList.get(x));
            }

            outputData.getBussinessParams().addRowParams(rowparams);
            // Message code 1 when any reply failed and 0 otherwise. Rows for successful replies
            // are kept in both cases.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 1));
        }
        else
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 0));
        }
    }
    
    /**
     * 获取EthTestReport
     * @param ethTestReportList
     * @return ethTestReport
     */
    private TEEtherTestReport.EthTestReport getEthTestReport(String aid, ArrayList ethTestReportList, boolean isCompld)
    {
    	// Searches from the end, so the most recently appended match wins. With isCompld, only
    	// reports flagged COMPLD count. For example, [A PROCESS, A COMPLD, A PROCESS] gives index
    	// 1 when isCompld is true and index 2 when it is false. Returns null when nothing matches.
    	TEEtherTestReport.EthTestReport ethTestReport;
    	TEEtherTestReport.EthTestReport ethTestReportTemp;
        for(int j=ethTestReportList.size()-1;j>=0;j--)
        {
            ethTestReportTemp = (TEEtherTestReport.EthTestReport)ethTestReportList.get(j);
            if(isCompld)
            {
                if(ethTestReportTemp.getAid().equals(aid)&&ethTestReportTemp.getIPFLAG().equals("COMPLD"))
                {
                    ethTestReport = ethTestReportTemp;
                    return ethTestReport;
                }
            }
            else
            {
                if(ethTestReportTemp.getAid().equals(aid))
                {
                    ethTestReport = ethTestReportTemp;
                    return ethTestReport;
                }
            }
        }
        return null;
    }
   
    
    

    /**
     * 将部件的值转成param，拼装到rowparams中
     * 
     * @param rowparams
     * @param temp
     * @param rowString
     */
    private void convertValue(RowParams rowparams, Part temp, String rowString)
    {
        // A null value is shown as "/". The Part itself must not be null.
        if (temp.getValue() != null)
        {
            rowparams.addParam(rowString, temp.getValue());
        }
        else
        {
            rowparams.addParam(rowString, "/");
        }
    }
    
    /**
     * 将值转成param，拼装到rowparams中
     * 
     * @param rowparams
     * @param value
     * @param rowString
     */
    private void convertValue(RowParams rowparams, String value, String rowString)
    {
        // Same "/" placeholder for a null string value.
        if (value != null)
        {
            rowparams.addParam(rowString, value);
        }
        else
        {
            rowparams.addParam(rowString, "/");
        }
    }
}
