/*
 * Turns table rows into commands that add cross-connections. getOperation parses each row into an
 * xcObject and rewrites its path IDs through convertPathID. It then builds one add command per row
 * and finishes the list with either a verify command or a transaction-submit command. getOperation
 * also records whether any row had the same source and sink, and which service mode the page used.
 * sendMessage and getDetailInfo read that state, so getOperation has to run first on the same
 * instance. getDetailInfo builds a localized log text from the first row only.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TESDHCreateBean extends TECommonWriteLogBean{
    /**
     * Command list built by the most recent getOperation call; each call replaces it with a new
     * list.
     */
    ArrayList opernewList = null;
    
    /**
     * Mutable holder for one parsed row. The coordinates default to 0, while xcLevel and sdhXCID
     * default to -1 until they are parsed.
     */
    static class xcObject{
        public int srcSlotID = 0;
        public int srcPortID = 0;
        public int srcVC4ID = 0;
        public int srcPathID = 0;  
        public int snkSlotID = 0;
        public int snkPortID = 0;
        public int snkVC4ID = 0;
        public int snkPathID = 0; 
        public int xcLevel = -1;
        public int sdhXCID = -1;
        
        public xcObject(){}
        
        /**
         * True only when all four coordinates match; for example, slot 3, port 1, VC4 1, path 5 on
         * both ends.
         */
        public boolean isSrcSnkSame(){
            if (srcSlotID == snkSlotID && 
                srcPortID == snkPortID && 
                srcVC4ID == snkVC4ID && 
                srcPathID == snkPathID){
                return true;
            }
            return false;
        }
    }
    
    //xcLevel
    public final static int VC12 = 6;
    /**
     * Level codes compared against the row's xcLevel value. convertPathID zeroes the path IDs for
     * 2 and 5, and converts them only for 6 (VC12).
     */
    public final static int VC3 = 7;
    public final static int VC4  = 1;
    public final static int VC4_4C = 2;
    public final static int VC4_8C = 3;
    public final static int VC4_16C = 4;
    public final static int VC4_64C = 5;
    
    /**
     * Mode value 0 is the default for both mode fields and picks the first mode label in
     * getDetailInfo.
     */
    private static final int HUAWEIMODE = 0;
    /**
     * VC12 mode the cache reports for this NE; passed as the destination mode to convertPathID.
     */
    private int m_serviceMode = HUAWEIMODE;   
    /**
     * Mode taken from the page rows; when there are several rows the last row's value is kept.
     * Read by getDetailInfo.
     */
    private int m_currServiceMode = HUAWEIMODE;
    /**
     * Command id given to the hand-built transaction-submit operation.
     */
    private static final int TRANS_SUBMIT_CMD = 28728;
    
    private TEResourceUtil res = null;
    
    /* 是否存在源宿相同的交叉 */
    private boolean isSrcSnkSame = false;

    /**
     * Stores neid, subFunc and inputData in inherited fields, which convertPathID and
     * getDetailInfo later rely on. Every row must carry numeric srcSlotID, srcPort, srcVC4,
     * srcPathID, the four sink counterparts, xcLevel, sdhXCID and serviceMode; Integer.parseInt
     * throws on non-numeric text.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData){
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        
        opernewList = new ArrayList();
        Operation operTemp = null;
        
        xcObject xcObj = null;
        // The cache provides the NE's VC12 mode, which is the target of the per-row path
        // conversion.
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        m_serviceMode = xcCacheInstance.getVC12Mode(neid);

        /* 获取当前业务模式字段 */
        int currServiceMode = HUAWEIMODE;
        // Row 0's serviceMode is read before the loop; each row's own value then replaces it.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        /* 使用当前页面的业务模式 */
        currServiceMode = Integer.parseInt(row.getParam("serviceMode").getValue());
        
        m_currServiceMode = currServiceMode;
        
        int isize = rParams.length;
        for (int i = 0; i < isize; i++){
            xcObj = new xcObject();
            xcObj.srcSlotID = Integer.parseInt(rParams[i].getParam("srcSlotID").getValue());
            xcObj.srcPortID = Integer.parseInt(rParams[i].getParam("srcPort").getValue());
            xcObj.srcVC4ID = Integer.parseInt(rParams[i].getParam("srcVC4").getValue());
            xcObj.srcPathID = Integer.parseInt(rParams[i].getParam("srcPathID").getValue());
            
            xcObj.snkSlotID = Integer.parseInt(rParams[i].getParam("snkSlotID").getValue());
            xcObj.snkPortID = Integer.parseInt(rParams[i].getParam("snkPort").getValue());
            xcObj.snkVC4ID = Integer.parseInt(rParams[i].getParam("snkVC4").getValue());
            xcObj.snkPathID = Integer.parseInt(rParams[i].getParam("snkPathID").getValue());
            xcObj.xcLevel = Integer.parseInt(rParams[i].getParam("xcLevel").getValue());
            xcObj.sdhXCID = Integer.parseInt(rParams[i].getParam("sdhXCID").getValue());
            
            // One matching row is enough to make sendMessage refuse to send.
            if (xcObj.isSrcSnkSame()) {
                isSrcSnkSame = true;
            }
            
            /* 使用当前页面的业务模式 */
            currServiceMode = Integer.parseInt(rParams[i].getParam("serviceMode").getValue());
            /* 保存当前页面的业务模式 */
            m_currServiceMode = currServiceMode;
            // Conversion happens before the command is filled, so the command carries the
            // converted path IDs rather than the page values.
            convertPathID(xcObj, currServiceMode, m_serviceMode);
            
            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ADD_XC");
            // xcNo is sent as 0 and both sub-card IDs as 255. The VC4 ID goes into the high-path
            // part, the path ID into the low-path part, and the level into xcType.
            operTemp.getInput().setPartValue("xcNo", "0");
            operTemp.getInput().setPartValue("sourceSlotID", String.valueOf(xcObj.srcSlotID));
            operTemp.getInput().setPartValue("sourceSubCardId", "255");
            operTemp.getInput().setPartValue("sourcePortID", String.valueOf(xcObj.srcPortID));
            operTemp.getInput().setPartValue("sourceHightPathID", String.valueOf(xcObj.srcVC4ID));
            operTemp.getInput().setPartValue("sourceLowPathID", String.valueOf(xcObj.srcPathID));
            operTemp.getInput().setPartValue("sinkSlotID", String.valueOf(xcObj.snkSlotID)); 
            operTemp.getInput().setPartValue("sinkSubCardId", "255");
            operTemp.getInput().setPartValue("sinkPortID", String.valueOf(xcObj.snkPortID));
            operTemp.getInput().setPartValue("sinkHightPathID", String.valueOf(xcObj.snkVC4ID));
            operTemp.getInput().setPartValue("sinkLowPathID", String.valueOf(xcObj.snkPathID));
            operTemp.getInput().setPartValue("xcType", String.valueOf(xcObj.xcLevel));
            
            opernewList.add(operTemp);
        }
        
        // 网元需要校验时下发校验命令，否则下发事务提交命令
        boolean isNEVerify = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_SDH_PAYLOAD", "SDH_ATTR_SUPPORT_NEEDVERIFY");
        // If the NE needs verification, a verify command is appended and the inherited TIME_OUT is
        // raised to 60. Otherwise transaction support is switched on and a submit command is
        // appended. Either way the extra command is the last element of the list.
        if (isNEVerify) {
            operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY");
            opernewList.add(operTemp);
            TIME_OUT = 60;
        } else {
            subFunc.setTransSupport(true);
            getTransSubmitOperation(opernewList);
        }
        return opernewList;
    }

    /**
     * 下发事务提交命令
     *
     * @param operationList 命令列表
     */
    private void getTransSubmitOperation(ArrayList operationList) {
        // Built by hand instead of through the factory. It has one string input part, transFlag,
        // with length 255 and a fixed marker value, plus one output holding a fault of length 2.
        Operation operTmp = new Operation();
        operTmp.setCmdid(TRANS_SUBMIT_CMD);

        Input input = new Input();
        Part part = new Part();
        part.setName("transFlag");
        part.setType("string");
        part.setLength(255);
        part.setValue("NGLCT");
        input.addPart(part);
        operTmp.setInput(input);

        Output out = new Output();
        operTmp.addOutput(out);

        Fault fault = new Fault();
        fault.setLenght(2);
        out.addFault(fault);

        operationList.add(operTmp);
    }
    
    /**
     * Returns a fixed nonzero code without sending anything when any parsed row had identical
     * source and sink. Otherwise it sends the inherited operationList with transaction support
     * switched on only for this call. A null result yields 0.
     */
    public int sendMessage(int neid, SubFunc subFunc){
        if (isSrcSnkSame) {
            return 1090594069;
        }
        
        int retCode = 0;
        
        subFunc.setTransSupport(true);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, getTimeOut(), subFunc);
        subFunc.setTransSupport(false);
        if( null != result){
            retCode = result.retCode;
        }
        
        return retCode;
    }
    
    
    /**
     * Levels 5 and 2 zero both path IDs. Any other level except 6 leaves the IDs as parsed. For
     * level 6 each end is converted on its own, unless that end's slot is a branch board or in PDH
     * mode. For example, a VC12 row with its source on a branch board and its sink on another
     * board converts only snkPathID. Uses the neid field set by getOperation.
     */
    public void convertPathID(xcObject singlexc, int sourceMode, int destMode){
        /* VC4_64C*/
            if (singlexc.xcLevel == 5){
                singlexc.srcPathID = 0;
                singlexc.snkPathID = 0;
                return;
            }
        
        if (singlexc.xcLevel == 2){
            singlexc.srcPathID = 0;
            singlexc.snkPathID = 0;
            return;
        }
        
        if (singlexc.xcLevel != 6){
            //只有VC12需要转换时隙号
            return;
        }
     
        // The check "true !=" is the same as negating isBranchBoard.
        if (true != TEConfigurationDataMgr.getInstance().isBranchBoard(neid, singlexc.srcSlotID) &&
                ! TESDHUtil.isPDHMode(neid, singlexc.srcSlotID)) {
            singlexc.srcPathID = TESDHUtil.convertPathID(singlexc.srcPathID,
                    sourceMode,
                    destMode);
        }
        
        if (true != TEConfigurationDataMgr.getInstance().isBranchBoard(neid, singlexc.snkSlotID) && 
               !TESDHUtil.isPDHMode(neid, singlexc.snkSlotID)){
            singlexc.snkPathID = TESDHUtil.convertPathID(
                    singlexc.snkPathID,
                    sourceMode,
                    destMode);
        }
    }
    
    protected boolean isSingletonLog() {
        return true;
    }
   
    
    /**
     * Describes only rParamsArr[0] and reloads the language-specific sdhconfig .ini resource on
     * every call. The text is a sequence of "label:value," pieces ending in a space; a missing
     * parameter or an unknown level shows "-".
     */
    public String getDetailInfo(RowParams[] rParamsArr){
        StringBuffer strBuf = new StringBuffer(19);
        
        StringBuffer filePath = new StringBuffer(29);
        filePath.append("sdh")
            .append(File.separator).append("res")
            .append(File.separator).append("sdhconfig")
            .append(File.separator).append("sdhconfig_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");


        res = TEGetFilePath.getResource(neid, filePath);
       
        RowParams rowsParam = rParamsArr[0];
       
        String xcLevel = rowsParam.getParam("xcLevel").getValue();
       
        // An unknown level code, such as 0 or 8, falls to the default branch and prints "-".
        switch (Integer.parseInt(xcLevel)) {
            case VC4:
               strBuf.append(res.getString("xcLevel")).append(':')
               .append(res.getString("VC4")).append(',');
                break;
            case VC4_4C:
               strBuf.append(res.getString("xcLevel")).append(':')
               .append(res.getString("VC4_4C")).append(',');
                break;
            case VC4_8C:
               strBuf.append(res.getString("xcLevel")).append(':')
               .append(res.getString("VC4_8C")).append(',');               
                break;
            case VC4_16C:
               strBuf.append(res.getString("xcLevel")).append(':')
               .append(res.getString("VC4_16C")).append(',');                
                break;
            case VC4_64C:
               strBuf.append(res.getString("xcLevel")).append(':')
               .append(res.getString("VC4_64C")).append(',');
                break;
            case VC12:
               strBuf.append(res.getString("xcLevel")).append(':')
               .append(res.getString("VC12")).append(',');             
                break;
            case VC3:
               strBuf.append(res.getString("xcLevel")).append(':')
                   .append(res.getString("VC3")).append(',');
               break;
            default:
               strBuf.append(res.getString("xcLevel")).append(":-,");
                break;
        }
        
       // If the slot is present, prints the shelf board name of that slot, then '-', then the
       // port. For example, slot 7 and port 2 give "<name of slot 7>-2". The port parameter is
       // then required.
       Param paramtemp = rowsParam.getParam("srcSlotID");
       if (paramtemp != null) {
           int slotid = Integer.parseInt(paramtemp.getValue());
           StringBuffer boardName = new StringBuffer();
           boardName.append(TEBoardUtil.getShelfBoardName(neid, slotid)).append('-');
           boardName.append(rowsParam.getParam("srcPort").getValue());
           strBuf.append(res.getString("srcBoardName")).append(':').append(boardName);
           strBuf.append(',');
       } else {            
          strBuf.append(res.getString("srcBoardName")).append(":-,");
       }
       
       paramtemp = rowsParam.getParam("snkSlotID");
       if (paramtemp != null) {
           int slotid = Integer.parseInt(paramtemp.getValue());
           StringBuffer boardName = new StringBuffer();
           boardName.append(TEBoardUtil.getShelfBoardName(neid, slotid)).append('-');
           boardName.append(rowsParam.getParam("snkPort").getValue());
           strBuf.append(res.getString("snkBoardName")).append(':').append(boardName);
           strBuf.append(',');
       } else {            
          strBuf.append(res.getString("snkBoardName")).append(":-,");
       }
       
       paramtemp = rowsParam.getParam("LogsrcPathName");
       if (paramtemp != null) {
           String LogsrcPathName = paramtemp.getValue();
           strBuf.append(res.getString("LogsrcPathName")).append(':').append(LogsrcPathName);
           strBuf.append(',');
       } else {            
          strBuf.append(res.getString("LogsrcPathName")).append(":-,");
       }
       
       paramtemp = rowsParam.getParam("LogsnkPathName");
       if (paramtemp != null) {
           String LogsnkPathName = paramtemp.getValue();
           strBuf.append(res.getString("LogsnkPathName")).append(':').append(LogsnkPathName);
           strBuf.append(',');
       } else {            
          strBuf.append(res.getString("LogsnkPathName")).append(":-,");
       }
       
       // The direction value selects its own resource key; for example, value 1 reads key
       // "Logdirection1".
       paramtemp = rowsParam.getParam("Logdirection");
       if (paramtemp != null) {
           String Logdirection = paramtemp.getValue();
           strBuf.append(res.getString("Logdirection")).append(':');
           strBuf.append(res.getString("Logdirection" + String.valueOf(Logdirection)));
           strBuf.append(',');
       } else {            
          strBuf.append(res.getString("Logdirection")).append(":-,");
       }
       
       // Uses the mode last stored by getOperation. Mode 0 picks one label and any other value
       // picks the other.
       if (m_currServiceMode == HUAWEIMODE) {
           strBuf.append(res.getString("currMode")).append(':').append(res.getString("huaweiMode"));
       } else {
           strBuf.append(res.getString("currMode")).append(':').append(res.getString("lucentMode"));
       }
       
       strBuf.append(' ');
       return strBuf.toString();
    }
}
