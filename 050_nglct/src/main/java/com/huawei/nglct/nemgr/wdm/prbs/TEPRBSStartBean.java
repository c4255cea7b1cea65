/*
 * Starts a PRBS test on an NE. performBussinessProcess validates testaction, builds the operations
 * through getOperation (which appends an NE date-time query) and sends them. It then reads the NE
 * time, shifts it by the time zone and calls handleData, which caches a TEPRBSData for the port
 * with state -1 and registers a listener. When the send succeeds, handleMessage sets the entry to
 * state 1 or, on a fault, removes it and the listener. The hashvalue field links the two, so
 * handleData must run before handleMessage.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

 /**
 * Facade for launching PRBS test.
 */
public class TEPRBSStartBean extends TENEExplorerBean {
	
	/**
	 * isLogFlag : whether write log or not
	 */
	private boolean isLogFlag = true;
	
	/**
	 * cache key of the tested port
	 */
	String hashvalue = "";
	
	/*
	 * {@inheritDoc}
	 */
	@Override
	public Datainterface performBussinessProcess(
	        final int neid, final SubFunc subFunc, final Datainterface inputData, final Datainterface memeryData,
	        final String user, final String ipAddress) {
	    // Any exception in the steps below makes the method return null instead of outputData and
	    // skips setNeIdParams.
	    try {
    		// The inherited fields are set first because getOperation, sendMessage, handleMessage
    		// and getOperaStr read them.
    		this.neid = neid;
    		this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
                    
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            String actionName = "";
            // The first row with a non-null testaction supplies the action; if no row has one, the
            // empty string goes to the validator.
            for (final RowParams currentParam : rowParams) {
                if (currentParam.getParam("testaction") != null
                        && currentParam.getParam("testaction").getValue() != null) {
                    actionName = currentParam.getParam("testaction").getValue();
                    break;
                }
            }
    
            // On an invalid action, nothing is sent and the empty output is returned without an
            // error message.
            if (!TEPRBSUtility.valiedateIsOk(actionName)) {
                TELogFactory.getNormalLogger().error("TEPRBSStartBean input param is invalid !");
                return this.outputData;
            }
        
            this.operationList = this.getOperation(neid, subFunc, inputData, memeryData);
            
            // With no operations to send, the error text for code 0 is returned and the NE is not
            // contacted.
            if (null == this.operationList || this.operationList.size() == 0) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            
            // A result of 0 means the send succeeded; any other value is turned into an error
            // message below.
            int result = this.sendMessage(neid);
                        
            // The NE time is read from the reply to the date-time operation that getOperation
            // appended.
            long neTime = TENETimeUtility.getNEDateTime(neid, operationList);
            // The time zone is in minutes, so a value of 480 adds 480 * 60 * 1000 = 28,800,000 ms
            // to the NE time.
            int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstanceEachTime(neid).getTimeZone();
            
            // NE time shifted by the time zone offset (minutes to milliseconds)
            handleData(inputData, neTime + timeZone * 60 * 1000);
            
            // handleMessage, which settles the cache entry created by handleData, runs only when
            // the send returned 0.
            if (result == 0) {
                this.handleMessage(neid, operationList, subFunc);
            } else {
                //deal with error
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
    
            // If isLogFlag is 0, means that will not write log
            final Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // Only the exact value "0" disables logging; because isLogFlag is a field that is
            // never reset to true, later calls on the same instance also skip the log.
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }
    
            if (isLogFlag && this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
	    } catch (Exception e) {
	        TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
	        return null;
	    }
        // Runs only on the normal path; the exception path has already returned null.
        this.setNeIdParams();
        
        return this.outputData;
    }    
    
    /** 
     * extend getOperation to add ne time
     * {@inheritDoc}
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // The operations built by the base class are kept, and the NE date-time query is appended
        // so that the later NE time read has a reply to use.
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        // get NE date time
        operationList = TENETimeUtility.appendNEDateTimeOperation(neid, operationList);
        
        return operationList;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        // set log des string first
        TEOperationLogUtility.setOperaStr(getOperaStr());
        // The description must be set before writeAllLog runs so that it is included in the entry.
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Builds the operation log description.
     * @return log description
     */
    private String getOperaStr() {
        // Uses the same resource file path layout as the report export, with the current system
        // language inserted.
        StringBuffer filePath =
                new StringBuffer("ngwdm").append(File.separator).append("res").append(File.separator).append("prbs").append(File.separator)
                .append("prbsres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
        String des = "";
        RowParams rowpara = this.inputData.getBussinessParams().getRowParams(0);
        
        Param para = rowpara.getParam("slotid");
        // slotid, portid, timeunit and testtime must all be numeric in row 0; a parse failure here
        // is caught by performBussinessProcess.
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("timeunit");
        int timeunit = Integer.parseInt(para.getValue());
        para = rowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());
        // The unit label is looked up by key, so timeunit 2 reads "timeunit2"; the slot is shown
        // as subrack name, "-", slot id, and the text ends with a comma.
        des =
                des + resourceUtil.getString("slot") + TEBoardUtil.getSubrackNameFromSlot(neid, slotid) + "-" 
                + TEBoardUtil.getSlotIDFromSlot(neid, slotid) +
                        "," + resourceUtil.getString("port") + portid + "," + resourceUtil.getString("timeunit")
                        + resourceUtil.getString("timeunit" + timeunit) + "," + resourceUtil.getString("testtime")
                        + testtime + ",";
        para = rowpara.getParam("resParam");
        // The direction text is appended only when resParam exists and has a value, using the key
        // "direction" plus that value.
        if (null != para && null != para.getValue()) {
            des =
                    des + resourceUtil.getString("direction")
                            + resourceUtil.getString("direction" + para.getValue());
        }
        
        return des;
    }
    
    /**
     * Converts the reply and updates the cached test state.
     * @param neid neid
     * @param operationList operations sent to the NE
     * @param subfunc sub function
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // Only the first fault of the first output of the first operation decides the outcome; the
        // appended date-time operation is not checked.
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // A non-zero fault undoes handleData: the listener is unregistered and the cache entry
        // removed.
        if (faultCode != 0) {
            TEPRBSUtility.unregisterListener(neid, hashvalue);
            TEPRBSCache.getInstance().delCahce(hashvalue);
        } else {
            // Relies on handleData having added an entry under the same hashvalue; 1 marks the
            // test as confirmed running.
            TEPRBSCache.getInstance().getCahce(hashvalue).setTeststate(1);
        }
    }
    
    /**
     * Caches the test data and registers the port listener.
     * @param inputData input data
     * @param neTime test start time
     */
    private void handleData(Datainterface inputData, long neTime) {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("neid");
        // This local neid comes from the row's "neid" parameter and hides the field; the listener
        // and cache key both use it.
        int neid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("path");
        // Unlike the export servlet, path is required here and must be numeric.
        int path = Integer.parseInt(para.getValue());
        para = rowpara.getParam("timeunit");
        int timeunit = Integer.parseInt(para.getValue());
        para = rowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());
        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());
        para = rowpara.getParam("resParam");
        // direction defaults to 0 when resParam is absent; a present resParam with a null value
        // would make parseInt throw.
        int direction = 0;
        if (null != para) {
            direction = Integer.parseInt(para.getValue());
        }
        
        TEPRBSData testdata = new TEPRBSData();
        testdata.setNeid(neid);
        testdata.setSlotid(slotid);
        testdata.setPortid(portid);
        testdata.setPath(path);
        testdata.setTimeUnit(timeunit);
        testdata.setTesttime(testtime);
        
        testdata.setStartTime(neTime);
        // Stores the NE-to-NMS clock offset, so an NE time of 1,000,000 with an NMS UTC time of
        // 999,000 stores 1,000.
        testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
        
        testdata.setAccumulation(isaccu);
        testdata.setDirection(direction);
        // -1 marks the test as pending until handleMessage sets it to 1 or removes the entry; the
        // stop bean later sets it to 0.
        testdata.setTeststate(-1);
        // The port name serves as the cache key, and the stop bean computes the same key to find
        // this entry.
        hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
        // The listener is registered before the data is cached under the same key.
        TEPRBSUtility.registerListener(neid, hashvalue);
        TEPRBSCache.getInstance().addCahce(hashvalue, testdata);
    }
}
