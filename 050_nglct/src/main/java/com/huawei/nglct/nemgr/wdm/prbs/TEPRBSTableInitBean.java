/*
 * Builds the PRBS test table for one board slot, with one row per port and path that can run a
 * test. The method first checks that the board, its config model and its PRBS port list exist. It
 * then reads the board mode from the NE and drops ports using payload type, fixed board-type rules
 * and a configured exclusion list. Each remaining port becomes a row. The row holds live values
 * from TEPRBSCache when that port has an entry, and defaults when it does not. The fields slotid
 * and neid are set at the start of each call and are read by the private helpers.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TEPRBSTableInitBean extends TENEExplorerBean {
    /**
     * Slot of the current request; getBoardMode, getBlankData and getSaveData read it, so it must
     * be assigned before they run.
     */
    private int slotid = 0;
    private static final int BDTYPE_TNF1ELQM = 2446;
    /**
     * Exclusion entries read from the special-attribute manager for this NE and slot, later parsed
     * by getCheckResult.
     */
    private List<String> bdModeSpList = new ArrayList<String>();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Stored on the inherited field because getBoardMode and the row builders read neid from
        // the instance, not from a parameter.
        this.neid = neid;
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        BussinessParams bussiness = new BussinessParams();
        outputData = new Datainterface();
        Param para = rowpara.getParam("slotid");
        RowParams rowdata = null;
        TEPRBSData testdata = null;
        String hashvalue = null;
        TEGenCfgPortAttribute portObj = null;
        int portid = -1;
        this.slotid = Integer.parseInt(para.getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        // Each early exit still returns an empty BussinessParams with error code 0, so the caller
        // gets an empty table rather than a failure.
        if(null == board){
            TELogFactory.getNormalLogger().error("the board is null");
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData; 
        }
        
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
        if(null == genCfgModel){
            TELogFactory.getNormalLogger().error("the gencfgmodel of the board is not exist");
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData; 
        }
        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId("W32PORT_ATTR_PRBSTEST");
        if(null == attrObj){
            TELogFactory.getNormalLogger().error("the TEGenCfgAttribute of the board is not exist");
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData; 
        }
        // An empty result here makes checkValidByConfMode accept every port.
        bdModeSpList.addAll(TESpecialAttrMgr.getInstance().getCPAttrListValue(neid,slotid,
           "TE_FUNC_CFG_NGWDM_PRBS","OTN_PRBS_NOTSUPPORT_PORTSANDPATHS_ONSPECIAL_BOARDMODE"));
        ArrayList portList = attrObj.getPortList();
        if(null == portList || 0 == portList.size()){
            TELogFactory.getNormalLogger().error("there is not port");
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData; 
        }
        List<Integer> slotIdList = new ArrayList<Integer>();
        slotIdList.add(slotid);
        TEQueryBoardInfoBean.queryBoardInfo(neid, slotIdList);
        // This is -1 when the mode query fails; -1 matches none of the mode cases below, so no
        // board-type filter removes a port then.
        int boardMode = this.getBoardMode();
        TEGenCfgPortAttribute portAttr = null;
        TEGenCfgAttribute sevattrObj = genCfgModel.getAttrFromId("W32PORT_ATTR_ST_SERVICETYPE");
        int len = portList.size();
        for(int i = 0 ; i < len; ++i){
            portObj = (TEGenCfgPortAttribute)portList.get(i);
            portid = portObj.getPort();
            portAttr = null;
            if (sevattrObj != null) {
                // portAttr stays null when this port has no service-type attribute.
                portAttr = sevattrObj.getPort(portid, 1);
            }
            // A port with a service-type attribute is kept only when the NE confirms its payload
            // type; a port without that attribute skips this check.
            if (portAttr != null && !getIsCurrentPayloadType(neid, slotid, portid)) {
                continue;
            }
            // These are fixed exclusions per board type and mode; for example, with board type
            // 2446 and mode 23, ports 5 and 6 are skipped and all other ports stay.
            switch (board.getBoardType()) {
            case 2415:
            case 2557:
            if(boardMode==18 || boardMode == 24){
                continue;
            }
            break;
            case TEPRBSTableInitBean.BDTYPE_TNF1ELQM:
            if(boardMode==23&&(portid==5||portid==6)){
                continue;
            }
            break;
            case 2447:
            case 2555:
            if((boardMode==25||boardMode == 24)
               && (portid==9||portid==10)){
                continue;
            }
            break;
            default:
                // 其未知类型单板按照默认不过滤处理
            }
            
            // This applies the configured exclusions after the fixed ones; a port must pass both
            // to get a row.
            if (!this.checkValidByConfMode(boardMode, slotid, portid, portObj.getPath())) {
                continue;
            }
            // The port name doubles as the cache key, built the same way TEPRBSUtility and
            // TEPRBSTotalBean build it.
            hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, portObj.getPath());
            testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
            if(testdata == null){
                // getBlankData does not set a path, so it is added here; getSaveData writes the
                // path itself.
                rowdata = this.getBlankData(portid, portObj.getPath());
                rowdata.addParam("path", String.valueOf(portObj.getPath()));
            }
            else{
                rowdata = this.getSaveData(testdata);
            }
            bussiness.addRowParams(rowdata);
        }
        outputData.setBussinessParams(bussiness);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
    
    /**
     * Sends a single payload-type query for the port, always on path 1, and returns true only when
     * the command returns 0 and at least one output's first fault code parses to 0. A missing
     * operation, a non-zero return code, no matching output, or any exception (including a
     * non-numeric fault code) gives false.
     */
    private static boolean getIsCurrentPayloadType(int neID, int slotID, int port) {
        try {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PAYLOADTYPE");
            if(null == oper){
                TELogFactory.getNormalLogger().warn("getOperation NSCMD_CFG_GET_PAYLOADTYPE null, return false");
                return false;
            }
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(port));
            part = input.getPart("path");
            part.setValue("1");
            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            // 60 is passed to sendCommand as its wait argument, and only retCode of the reply is
            // used.
            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, 60).retCode;
            if(result == 0){
                Output outputArr[] = ((Operation)operationList.get(0)).getOutput();
                int len = outputArr.length;
                for(int j = 0 ; j < len; ++j){
                    if(outputArr[j].getFaultCount()>0 && Integer.parseInt(outputArr[j].getFault(0).getCode())==0)
                        return true;
                }
            }else{
                return false;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!",e);
            return false;
        }
        return false;
    }
    
    /**
     * Queries the sub-board type of this.slotid. It returns the parsed W32BD_ATTR_SUBBDTYPE value
     * only when the send returns 0 and the first fault code is the string "0", and -1 otherwise.
     */
    private int getBoardMode() {
        ArrayList list = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SUBBDTYPE");
        if (null == oper) {
            return -1;
        }
        oper.getInput().getPart("slotid").setValue(String.valueOf(this.slotid));
        list.add(oper);
        int result = sendMessage(neid, list);
        if (result ==0) {
            Output temp = oper.getOutput(0);
            if (temp.getFault(0).getCode().equals("0"))
                return Integer.parseInt(temp.getPart("W32BD_ATTR_SUBBDTYPE").getValue());
        }
        return -1;
    }
    
    /**
     * Default row for a port with no cached test: state 0, progress 0%, error count 0, and
     * supportshowprbs 0, which tells it apart from rows built by getSaveData.
     */
    private RowParams getBlankData(int portid, int path) {
        RowParams param = new RowParams();
        String portname = TEPRBSUtility.getPortName(neid, this.slotid, portid, path);
        param.addParam("portid", (portid + ""));
        param.addParam("portname", portname);
        param.addParam("channel", "-");
        param.addParam("direction", "1");
        param.addParam("timeunit", "1");
        param.addParam("testtime", "1");
        param.addParam("starttime", "-");
        param.addParam("progress", "0%");
        param.addParam("totalErrNum", "0");
        param.addParam("isaccu", "0");
        param.addParam("teststate", "0");
        param.addParam("supportshowprbs", "0");
        return param;
    }
    
    /**
     * Row for a port with a cached test; handledata runs first so that the state and progress
     * written here reflect any expiry.
     */
    private RowParams getSaveData(TEPRBSData testdata) {
        this.handledata(testdata);
        RowParams param = new RowParams();
        String portname = TEPRBSUtility.getPortName(this.neid, this.slotid, testdata.getPortid(), testdata.getPath());
        param.addParam("portid", testdata.getPortid() + "");
        param.addParam("portname", portname);
        // channel and direction both take the test's direction value.
        param.addParam("channel", testdata.getDirection() + "");
        param.addParam("path", testdata.getPath() + "");
        param.addParam("timeunit", testdata.getTimeUnit() + "");
        param.addParam("testtime", testdata.getTesttime() + "");
        param.addParam("starttime", this.getStarttime(testdata));
        param.addParam("progress", testdata.getProgress() + "%");
        param.addParam("totalErrNum", testdata.getTotalErrNum() + "");
        param.addParam("isaccu", testdata.isAccumulation() + "");
        param.addParam("teststate", testdata.getTeststate() + "");
        param.addParam("direction", testdata.getDirection() + "");
        param.addParam("supportshowprbs", "1");
        return param;
    }
    
    /**
     * Formats the cached start time, in milliseconds, with the pattern from TimeZoneDateBean and
     * English locale, using the default Calendar time zone.
     */
    private String getStarttime(TEPRBSData testdata){
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(testdata.getStartTime());
        String formatstr = TimeZoneDateBean.getTimeConvertFormat();
        SimpleDateFormat dataFormatterOther = new SimpleDateFormat(formatstr, Locale.ENGLISH);
        return dataFormatterOther.format(startTime.getTime());
    }
    
    /**
     * Closes out a running test that should have finished, and updates the cached TEPRBSData in
     * place. States 0 and -1 are left alone.
     */
    private void handledata(TEPRBSData testdata){
        if(testdata.getTeststate() == 0 || testdata.getTeststate()==-1)
            return;
        int timeUnit = testdata.getTimeUnit();
        int abletime = 0;
        // This is the grace period added after the planned end: 25000 ms when timeUnit is 1, and
        // 900000 ms for any other unit.
        if(timeUnit == 1){
            abletime = 25000;
        }else{
            abletime = 900000;
        }
        // This is the NE's current time, taken from NMS UTC time plus the stored NE-to-NMS offset.
        long currenttime = TENETimeUtility.getNmsUTCTime()+testdata.getNeToNmsTime();
        long starttime = testdata.getStartTime();
        long totaltesttime = testdata.getTotalTesttimeInMillisecond();
        // Example: start 1,000,000, total 60,000 and unit 1 give a deadline of 1,085,000. At a
        // current time of 1,090,000 the test is marked 100% and state 0.
        if(starttime+totaltesttime+abletime < currenttime){
            testdata.setProgress(100);
            testdata.setTeststate(0);
            return; 
        }
        long lastreporttime = testdata.getLastreportTime();
        // A test with no report yet and no queued queries is set to state 1 (running).
        if(lastreporttime == 0 && testdata.getQueryList().size() <= 0){
            testdata.setTeststate(1);
        }
        return;
    }
       
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
    
    /**
     * Returns true, so the port is shown, when there are no exclusion entries or the board mode is
     * unknown (-1). Otherwise getCheckResult decides.
     */
    private boolean checkValidByConfMode(int bdMode,int slotid, int portid, int path) {
        boolean result = true;
        if (bdModeSpList.isEmpty()) {
            return result;
        }
        if (bdModeSpList.isEmpty() || bdMode==-1) {
            return result;
        }
        result = getCheckResult(bdModeSpList,bdMode,slotid,portid,path);
        return result;
    }
    
    // entries have the form mode(port{path;path;...}); port 0 or path 0 means all
    private boolean getCheckResult(List<String> modeStrList, int mode, int slotid, int portid, int path) {
        // Only entries whose mode prefix equals the current mode apply. An entry with port 0 hides
        // every port. An entry for this port with a brace list hides the port when the list is 0
        // or contains the path. For example, 23(5{1;2}) hides port 5 on path 2 in mode 23, and an
        // entry with no braces for port 5 hides nothing.
        boolean result = true;
        try {
            List<String> paths = new ArrayList();
            for(String str : modeStrList) {
                String modeStr = str.substring(0,str.indexOf("("));
                if(!modeStr.equals(mode+"")) {
                    continue;
                }
                String tempStr = str.substring(str.indexOf("(")+1,str.lastIndexOf(")"));
                int index = tempStr.indexOf("{");
                String tempPort = null;
                if (index == -1) {
                    tempPort = tempStr;
                }else {
                    tempPort = tempStr.substring(0,tempStr.indexOf("{"));
                }
                // A different non-zero port skips to the next entry, and port 0 ends the scan with
                // false.
                if ("0".equals(tempPort) || (portid+"").equals(tempPort)) {
                    if ("0".equals(tempPort)) {
                        result = false;
                        break;
                    }
                } else {
                    continue;
                }
                if (index == -1) {
                    continue;
                }
                tempStr = tempStr.substring(tempStr.indexOf("{")+1,tempStr.lastIndexOf("}"));
                if ("0".equals(tempStr)) {
                    result = false;
                    break;
                }
                paths = Arrays.asList(tempStr.split(";"));
                if (paths.contains(""+path)) {
                    result = false;
                    break;
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse failed!", e);
        }
        return result;
    }
}
