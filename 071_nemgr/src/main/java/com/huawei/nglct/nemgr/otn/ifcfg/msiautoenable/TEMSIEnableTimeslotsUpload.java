/*
 * Reads the automatic MSI enable state of board ports on a network element, then the MSI timeslot
 * support of ports whose state is "0", and stores both through TEQueryMSISetPortEnableBean.
 * getMSIEnableModeMgr queries each board whose config model does not rule out MSI overhead and
 * passes usable replies to getTimeslotsNumber, which sends per-port overhead queries. Requests
 * that fail or time out in either stage are collected and replayed by enterRetry. Retries that
 * succeed feed back into the same storing path, so a recovered enable query also runs the timeslot
 * stage.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.neexplorer.NEExplorerUtil;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSIOverheadBean;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEV8OtnPathObjStorage;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEV8PathResult;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEMSIEnableTimeslotsUpload{
	private final Logger LOGGER = LoggerFactory.getLogger(TEMSIEnableTimeslotsUpload.class);
    /**
     * The sfid passed to enterRetry also selects which follow-up runs after a successful retry.
     */
    private static final int TECMDCODE_QUERY_AUTOMSI_ENABLE = 0x0021463A; 
    private static final int TECMDCODE_QUERY_MSI_OVERHEAD = 0x00214638; 
    /**
     * Upper bound on retry rounds. Each round resends every still-failing request once, so a
     * request is sent at most four times in all.
     */
    private static final int MAX_RETRY_TIMES = 3;

	/**
	 * Returns the lookup's code when it fails without a list. Otherwise it returns the code from
	 * the last board that reached getTimeslotsNumber, or the lookup's code when none did. Retry
	 * outcomes never change the result.
	 */
	public int getMSIEnableModeMgr(int neId) {
    	Result<List<TETransBoard>> ret = TEOtnServiceCenter.getTEMOService().getBoardByNe(neId);
        int errCode = ret.getErrcode();
        // Only failure together with a null list ends here; a failed result that still carries a
        // list goes on to the loop.
        if(!ret.isSucess() && ret.getResultObj() == null) {
    		return errCode;
    	}
        List<Datainterface> tobeRetryMsi = new ArrayList<Datainterface>();
        
    	for(TETransBoard board: ret.getResultObj()){
    		LOGGER.info("Upload MSIEnable for board: {}.", board );
    		//1. 判断单板是否支持MSI开销
    		TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getType());
    		// A board is skipped only when its type has a config model without the
    		// OTN_SUPPORT_MSIOVERHEAD attribute; types with no model at all are still queried.
    		if(genCfgMode != null
    		            && genCfgMode.getAttrFromId("OTN_SUPPORT_MSIOVERHEAD") == null) {
                continue;
            }
    		//2.获取单板类型
    		int bdType = board.getType();
    		//3.组装数据.
    		Datainterface input = constructInput(neId,board.getSlotid(),board.getType());
    		//下发查询
            Datainterface outputData = NEExplorerUtil.process(neId, TECMDCODE_QUERY_AUTOMSI_ENABLE , input, "", "");
            // A null reply, a reply without business params, or a non-"0" error code each queue
            // the board input for enterRetry and skip this board's timeslot stage.
            if(outputData == null || outputData.getBussinessParams() == null){
            	LOGGER.error("Upload MSIEnable by board Exception.board=" + board.toString());
            	tobeRetryMsi.add(input);
            	continue;
            }
            else if(!"0".equals(outputData.getErrorMessage().getErrorcode())){
                LOGGER.error("Upload MSIEnable by board may time out.board={}.", board.toString());
                tobeRetryMsi.add(input);
                continue;
            }
            //业务错误也需要重试
            int err = getBussinessError(outputData.getBussinessParams());
            // A business error inside the rows queues the board, yet the reply still goes on to
            // getTimeslotsNumber below.
            if(err != 0 ){
            	LOGGER.error("Upload MSIEnable by board QX may failed.errCode={},board={}.", err,board.toString());
            	 tobeRetryMsi.add(input);
            }
            LOGGER.info("Start uploading and querying the MSI");
            errCode = getTimeslotsNumber(neId,board.getSlotid(),bdType,outputData);
    		
    	}
    	try {
            // Retries start only after every board has had its first try. An interrupt during a
            // retry sleep ends them with a log entry.
            enterRetry(neId, TECMDCODE_QUERY_AUTOMSI_ENABLE, tobeRetryMsi);
        } catch (InterruptedException e) {
            LOGGER.error("Neid={},enter Retry process exception.",neId,e);
        }
		return errCode;
	}

	/**
	 * Records each port's enable state from the reply. For ports in state "0", it queries MSI
	 * overhead over the port's path list and stores the timeslot figures. Returns the reply's
	 * error code as an int.
	 */
	private int getTimeslotsNumber(int neId, int slotId,int bdType, Datainterface outputData) {
        String errValue = outputData.getErrorMessage().getErrorcode();
        // The code is parsed before the "0" check, so a non-numeric code throws
        // NumberFormatException instead of being returned.
        int errCode = Integer.parseInt(errValue); 
        if(!"0".equals(errValue)){
            return errCode;
        }
        List<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        List<Datainterface> tobeRetryMsi = new ArrayList<Datainterface>();
        for(RowParams rowParams : rowParamsList){
            List<Datainterface> inputDataList = new ArrayList<Datainterface>();
            // The enable state is recorded for every row, including ports that are skipped below
            // because their state is not "0".
            TEQueryMSISetPortEnableBean.queryMsiEnableStatus(neId,slotId,0,rowParams);
            LOGGER.info("Upload TimeSlotsNumber for board:{}+{}.", neId, slotId );
            //6.判断MSI使能状态,仅状态为0时查询Timeslots支持的情况
            String autoMsiEnable = rowParams.getParam("automsienable").getValue();
            if(!"0".equals(autoMsiEnable)){
                continue;
            }
            
             //7 获取各种的Timeslots支持的情况
             int portId =  Integer.parseInt(rowParams.getParam("port").getValue());
             //组装数据
             inputDataList = constructInputmsi(neId, slotId, 0, portId);
             
               // constructInputmsi yields at most one input, and none when the port's path list is
               // missing or reading it fails; in that case the port gets no overhead query.
               for (Datainterface inputData : inputDataList) {
                    Datainterface rawData = null;
                    TEQueryMSIOverheadBean queryBean = new TEQueryMSIOverheadBean();
                    //查询MSI开销
                    try {
                        // First attempts call TEQueryMSIOverheadBean directly, while retries of
                        // the same inputs go through NEExplorerUtil.process with the same sfid.
                        SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, TECMDCODE_QUERY_MSI_OVERHEAD);
                        rawData = queryBean.performBussinessProcess(neId, subFunc, inputData, null, "", "");
                    } catch (Exception e) {
                        LOGGER.info("Failed to upload and query timeslots.");
                    }
            
                    // An exception from the query leaves rawData null, so it is queued for retry
                    // like a null reply.
                    if(rawData == null){
                    	LOGGER.error("Upload TimeSlotsNumber by board Exception.board={}",neId+slotId);
                    	tobeRetryMsi.add(inputData);
                    	continue;
                    }
                   else if(!"0".equals(rawData.getErrorMessage().getErrorcode())){
                		LOGGER.error("Upload TimeSlotsNumber by board may time out.board={}",neId+slotId);
                		tobeRetryMsi.add(inputData);
                		continue;
                	}
                    //业务错误也需要重试
                    int err = getBussinessError(rawData.getBussinessParams());
                    // As in the board stage, a business error queues the input, but the reply is
                    // still stored by queryTimeSlotsNumber.
                    if(err != 0 ){
                    	LOGGER.error("Upload MSIEnable by board QX may failed.errCode=" + err + " board={}",neId+slotId);
                    	 tobeRetryMsi.add(inputData);
                    }
                    LOGGER.info("Start uploading and querying the MSI overhead database.");
                    // queryTimeSlotsNumber catches nothing, so a malformed row throws out of this
                    // method and out of getMSIEnableModeMgr.
                    TEQueryMSISetPortEnableBean.queryTimeSlotsNumber(neId,slotId,0,rawData);
               }
            }
        try {
             // Each call, including one made from enterRetry for a recovered board, runs its own
             // retry pass for overhead queries.
             enterRetry(neId, TECMDCODE_QUERY_MSI_OVERHEAD, tobeRetryMsi);
         } catch (InterruptedException e) {
             LOGGER.error("Neid={},enter Retry process exception.",neId,e);
         }
		return errCode;
    }
	/**
	 * 组装数据
	 */
	private Datainterface constructInput(int neid,int slotid,int cptype){
		// Builds one row with neid, slotid and port "0". enterRetry later reads "slotid" back from
		// row 0, so that param must stay.
		Datainterface inputData = new Datainterface();
		inputData.setBussinessParams(new BussinessParams());
		RowParams rows = new RowParams();
		rows.addParam("neid", String.valueOf(neid));
		rows.addParam("slotid",String.valueOf(slotid));
		rows.addParam("port","0");
		inputData.getBussinessParams().addRowParams(rows);
		return inputData;
	}
	
	 /**
     * 组装数据
     */
    private List<Datainterface> constructInputmsi(int neId,int slotid,int subracks,final int portId) {
        TETransPort transPort =  new TETransPort(neId,subracks,slotid,255,portId);
        Datainterface inputData = new Datainterface();
        List<Datainterface> inputDataList = new ArrayList<Datainterface>();
        try {
            TEV8PathResult result = TEV8OtnPathObjStorage.getPathListByModrule(transPort.getDevID(),transPort.getSubrackid(),transPort.getSlotid(),transPort.getPortid());
            if(result != null) {
                List<TEOTNPathObj> modelPathList = result.getPathList();
                StringBuffer pathValue = new StringBuffer();
                // Path ids are taken from index 2 onward and joined with commas, without a
                // trailing one. For example, ids [1, 2, 7, 8] give "7,8", and a list of two or
                // fewer entries gives an empty path value.
                for (int i = 2; i < modelPathList.size(); i++) {
                    int pathId = modelPathList.get(i).getPathID();
                    if (i == modelPathList.size() - 1) {
                        pathValue.append(pathId);
                        break;
                    }
                    pathValue.append(pathId).append(",");
                }
                inputData.setBussinessParams(new BussinessParams());
                RowParams rows = new RowParams();
                rows.addParam("neid", String.valueOf(neId));
                rows.addParam("slotid",String.valueOf(slotid));
                rows.addParam("port",String.valueOf(portId));
                rows.addParam("path",pathValue.toString());
                // Each request row carries automsienable "0", the only state for which this method
                // is reached.
                rows.addParam("automsienable","0");
                inputData.getBussinessParams().addRowParams(rows);
                inputDataList.add(inputData);
                return inputDataList;
            }
        } catch (Exception e) {
            // Any exception yields an empty list, which the caller treats as nothing to query.
            LOGGER.info("Failed to upload and query the MSI overhead.",e);
        }
        return inputDataList;
    }
	
	/**
	 * 获取错误码
	 */
	private int getBussinessError(BussinessParams bussiness){
		// Returns the code of the first error in the first row that has errors. Returns 0 when
		// params are null or no row has errors. A non-numeric code throws NumberFormatException.
		if (null != bussiness) {
			int len = bussiness.getRowParamsCount();
			for (int i = 0; i < len; i++) {
				RowParams row = bussiness.getRowParams(i);
				if(row.getRowErrorsCount() > 0){
					ErrorMessage msg = row.getRowErrors(0).getErrorMessage();
					LOGGER.error(msg.getErrorinfo()+"err="+msg.getErrorcode());
					return Integer.parseInt(msg.getErrorcode());
				}
			}
		}
		return 0;
	}
	
	/**
	 * Replays queued inputs for up to MAX_RETRY_TIMES rounds, sleeping one second before each
	 * request. An input is removed as soon as its reply has code "0" and no business error. Inputs
	 * still failing after the last round are dropped, leaving only their log entries.
	 */
	private void enterRetry(int neid,int sfid, List<Datainterface> tobeRetry) throws InterruptedException{
		if(!tobeRetry.isEmpty()){
			LOGGER.info("Neid={},enter Retry process.",neid);
	    	int n = 0;
	    	while(!tobeRetry.isEmpty() && n < MAX_RETRY_TIMES){
	    		// n is incremented inside the log call, and that is what advances the round count.
	    		LOGGER.info("Neid={},Retry rounds={},retry size={}",neid,n++,tobeRetry.size());
	    		// Walking from the end lets remove(s) drop the current entry without shifting the
	    		// entries still to be visited.
	    		for(int s = tobeRetry.size()-1; s >= 0 ; s--) {
	    			Thread.sleep(1000);
	    			Datainterface output = NEExplorerUtil.process(neid, sfid, tobeRetry.get(s), "", "");
	    			// The slot is read from the queued input's first row; both input builders fill
	    			// that row with slotid.
	    			String slotid = tobeRetry.get(s).getBussinessParams().getRowParams(0).getParam("slotid").getValue();
	    			if(output != null && "0".equals(output.getErrorMessage().getErrorcode())){
	    				int err = getBussinessError(output.getBussinessParams());
	    				if(err == 0 )
	    				{
	    				    LOGGER.info("Retry Upload WorkMode by board succeed.slotID={}",slotid);
	    				    tobeRetry.remove(s);
	    				    // A reply without business params has nothing to store, as in the first pass.
	    				    if(output.getBussinessParams() == null){
	    				        continue;
	    				    }
	    				    // A recovered enable query re-enters getTimeslotsNumber with board
	    				    // type 0, which may start its own overhead retry pass. A recovered
	    				    // overhead query is stored directly.
	    				    if(sfid == TECMDCODE_QUERY_AUTOMSI_ENABLE){
	    				        getTimeslotsNumber(neid, Integer.parseInt(slotid), 0, output);
	    				    }else{
	    				        TEQueryMSISetPortEnableBean.queryTimeSlotsNumber(neid, Integer.parseInt(slotid), 0, output);
	    				    }
	    				}
	    				else{
	    				    LOGGER.error("Retry Upload WorkMode by board still faied.slotID={}",slotid);
	    				}
	    			}else{
	    			    LOGGER.error("Retry Upload WorkMode by board still faied.slotID={}",slotid);
	    			}
	    		}
	    	}
		}
	}

}
