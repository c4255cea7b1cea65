/*
 * Applies performance threshold settings from one request to network elements over NETCONF,
 * reporting progress and per-object results. handleRequestImpl runs the steps in a fixed order.
 * decode checks authority per element and turns each pair of threshold and monitored object into
 * threshold records grouped in batches. The inner composite service sends those batches to each
 * device and advances the shared progress counters. encode then flags rejected objects, and
 * writeOperLog writes one operation-log entry per element. encode must run after decode because it
 * reads the authorization failures and parameter-error count that decode fills.
 */
package com.huawei.trans.ptn.vmtperformance.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsThreshold;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsThresholdReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsThresholdRsp;
import com.huawei.trans.ptn.vmtperformance.impl.common.PerfomInterResourceMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.TEUspPfm;
import com.huawei.trans.ptn.vmtperformance.model.TEUspPfmThr;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.NetconfOperationException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds per-request state in instance fields (authorization cache, failure list, progress
 * counters), so one handler instance serves one task.
 */
public class TESetNePfmThrHandler extends TEWNEMgrHandler {
    /**
     * Result code put on monitored objects whose element failed the authorization check in
     * checkAuthority.
     */
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;

    /**
     * Task names written to each threshold record; the 15-minute name is used for the 15-minute
     * fields and CSES, the 24-hour name for thr24h and CSES.
     */
    private static final String PERIOD_15M_STR = "sdh_15minute_default";
    private static final String PERIOD_24H_STR = "sdh_24hour_default";
    private Task task;

    /**
     * Set by initProgressBar at the start of handleRequestImpl; decode, the inner deployer and
     * handleRequestImpl all send progress through it.
     */
    private TETaskProgressMgr progressBar = null;

    /**
     * Percentage shared with the inner NetconfDeployer: decode sets it to 10, each device send
     * adds processUnit, and handleRequestImpl ends it at 100.
     */
    private int curProcess;
    /**
     * Share of progress per nesting context, set in TEPfmThrService.modify before any device send
     * begins.
     */
    private int processUnit;
    private int userID;

    private Map<TEUspPfm, AsnPfmMonObjID> mo_to_monobj = new HashMap<TEUspPfm, AsnPfmMonObjID>();

    /**
     * Per-element authorization cache keyed by element ID, recreated for each request so that each
     * element is authorized at most once per request.
     */
    private Map<Integer, Boolean> authorizedNEMap = null;
    /**
     * Every monitored object whose element was refused, including later objects of an element
     * already cached as refused; encode reports them with TE_ERR_USER_NO_ACCESS_RIGHT.
     */
    private List<AsnPfmMonObjID> authorizedFailMonObjList = null;

	/**
	 * Number of consecutive pairs of threshold and monitored object that decode puts into one
	 * TEUspPfm batch.
	 */
	private static final int MAX_MOSIZE = 50;

    /**
     * Incremented by decode for each threshold value that is not an integral number; any nonzero
     * value makes encode fail every requested object.
     */
    private int paramErrorCount = 0;

    public TESetNePfmThrHandler(Task task) {
        this.task = task;
    }

    /**
     * Order matters: decode fills the Context and the failure state, sendConfig consumes the
     * Context, and encode reads the state decode produced.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        AsnPfmSetBsThresholdReq req = (AsnPfmSetBsThresholdReq)qReq;
        AsnPfmSetBsThresholdRsp rsp = (AsnPfmSetBsThresholdRsp)qRsp;
        initProgressBar(req.missionID.intValue(), task);
        userID = req.userID.intValue();
        authorizedNEMap = new HashMap<Integer, Boolean>();
        authorizedFailMonObjList = new ArrayList<AsnPfmMonObjID>();
        Context context = new Context();
        // Only authorized objects with a resolvable indicator reach the Context; the rest are
        // reported through encode.
        decode(req, context);
        sendConfig(context);
        encode(req,rsp,context);
        // encode sets result fields directly on the request's own AsnPfmMonObjID objects, so the
        // list assigned here carries those flags.
        rsp.monIDList = req.monIDList;
        writeOperLog(rsp);
        // Progress jumps to 100 here whatever the device sends added, for example 10 plus 3×28 =
        // 94 for three contexts.
        curProcess = 100;
        progressBar.sendProgress(null, curProcess, 0, 0);
        return 0;
    }

    // 按网元记录操作日志
    private void writeOperLog(AsnPfmSetBsThresholdRsp rsp) {
        // Groups the response objects by element ID so that each element gets one log entry
        // listing its boards.
        Map<Integer, List<AsnPfmMonObjID>> resultMap = new HashMap<Integer, List<AsnPfmMonObjID>>();

        // 根据网元ID，将返回数据进行整理
        int size = rsp.monIDList.size();
        for (int i = 0; i < size; i++) {
            AsnPfmMonObjID monObj = (AsnPfmMonObjID) rsp.monIDList.get(i);
            Integer neID = monObj.monObjID.neID.intValue();
            if (resultMap.containsKey(neID)) {
                resultMap.get(neID).add(monObj);
            } else {
                List<AsnPfmMonObjID> objList = new ArrayList<AsnPfmMonObjID>();
                objList.add(monObj);
                resultMap.put(neID, objList);
            }
        }
        Iterator<Integer> it = resultMap.keySet().iterator();

        // For each element, builds one detail string that starts with the board header and then
        // names each board or the all-board marker.
        while(it.hasNext()) {
            String devName = null;
            String operIP = null;
            //网元返回的结果码
            int iReturn = 0;
            int result = 0;

            StringBuilder logDetailInfo = new StringBuilder();
            //单板：
            String status = PerfomInterResourceMgr.getInstance().getRes("PERFORM_OPERATE_LOG_BOARD_HEAD");
            logDetailInfo.append(status);
            Integer key = it.next();
            for (Object mon : resultMap.get(key)){
                AsnPfmMonObjID motime = (AsnPfmMonObjID)mon;
                // The device and terminal IP are looked up again for every object of the element,
                // but the values do not change between objects.
                DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(key);
                devName = devInfo.getDevName();
                operIP = GetTerminalIP.getOperatorTerminalIP(task);
                int slotID = motime.monObjID.slotID.intValue();
                // Slot 0 stands for the whole element, so the resource text for all boards is
                // logged instead of a board name.
                if (slotID == 0){
                    status = PerfomInterResourceMgr.getInstance().getRes("PERFORM_OPERATE_LOG_ALL_BOARD");
                    logDetailInfo.append(status);
                } else {
                    int cptype = motime.monObjID.cpType.intValue();
                    String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(key, cptype);
                    int shelfID = TEBoardUtil.getSubrackIDFromSlot(key, slotID);
                    // For example, element shelf 1 and slot 3 give "shelf1-3-" plus the board type
                    // name and a trailing comma.
                    String strBoard = "shelf" + shelfID + "-" + slotID + "-" + boardTypeName;
                    logDetailInfo.append(strBoard + ",");
                }
                //只要有一个网元设置门限出错，返回结果就是错误的
                if (!rsp.result.isSuccess){
                    result = 2;
                    iReturn = rsp.result.retCode.intValue();
                    if (null != rsp.result.reason){
                        logDetailInfo.append(ResConstants.SEMICOLON);
                        logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorinfo"));
                        logDetailInfo.append(new String(rsp.result.reason));
                        logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorcode"));
                        logDetailInfo.append(rsp.result.retCode.intValue());
                    }
                }
            }
            // The entry is written only when the device cache supplied a name and the terminal IP
            // was found; otherwise this element goes unlogged.
            if (null != operIP && null != devName) {
                WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task),
                                    task.getMsg().getCmdCode(),
                                    iReturn,
                                    result,
                                    operIP,
                                    0,
                                    0,
                                    devName,
                                    logDetailInfo.toString());
            }
        }
    }

    /**
     * Returns the cached verdict for the object's element if present; otherwise it calls the
     * authorization service once with the task token and caches the answer. Either way, a refused
     * object is appended to authorizedFailMonObjList.
     */
    private boolean checkAuthority(int userID, AsnPfmMonObjID monObj) {
        int neID = monObj.monObjID.neID.intValue();
        //若网元下有一个板无权限，则网元下所有板无权限
        Boolean authorizeResult = authorizedNEMap.get(neID);
        if (authorizeResult != null) {
            if (authorizeResult == false)
                authorizedFailMonObjList.add(monObj);
            return authorizeResult;
        } else {
            IOperCmdService authoritor = TEServiceCenter.getIOperCmdService();
            int cmdID = 2101296;
            Result<Boolean> result = authoritor.authorize(task.getMsg().mheader.getTokenString(), neID, cmdID, true);
            // A failed call or a null answer counts as no authority, so a service error refuses
            // the whole element.
            boolean hasAuthority = hasAuthority(result);
            if (!hasAuthority) {
                authorizedFailMonObjList.add(monObj);
            }
            authorizedNEMap.put(neID, hasAuthority);
            return hasAuthority;
        }
    }
    
    /**
     * Yields false for a failed result or a null payload, otherwise the payload, so unboxing never
     * sees null.
     */
    private boolean hasAuthority(Result<Boolean> result){
        if ((result.isFailed() ==true) || (result.getResultObj() == null))
            return false;
        else
            return result.getResultObj();
    }
    /**
     * Returns authorized objects grouped by element ID, in request order; an element whose objects
     * were all refused has no key, so decode sends nothing to it.
     */
    private Map<Integer, List<AsnPfmMonObjID>> decodeMonObjs(AsnPfmSetBsThresholdReq req) {
        Map<Integer, List<AsnPfmMonObjID>> result = new HashMap<Integer, List<AsnPfmMonObjID>>();
        // 根据网元ID，将请求数据进行整理
        int size = req.monIDList.size();
        for (int i = 0; i < size; i++) {
            AsnPfmMonObjID monObj = (AsnPfmMonObjID) req.monIDList.get(i);
            if(checkAuthority(req.userID.intValue(), monObj)){
                Integer neID = monObj.monObjID.neID.intValue();
                if (result.containsKey(neID)) {
                    result.get(neID).add(monObj);
                } else {
                    List<AsnPfmMonObjID> objList =  new ArrayList<AsnPfmMonObjID>();
                    objList.add(monObj);
                    result.put(neID, objList);
                }
            }
        }
        return result;
    }


    /**
     * For each element, crosses every requested threshold with every authorized object of that
     * element, builds TEUspPfmThr change records, and groups them into TEUspPfm batches of
     * MAX_MOSIZE pairs registered on the Context.
     */
    private void decode(AsnPfmSetBsThresholdReq req, Context context) {
        Map<Integer, List<AsnPfmMonObjID>> mapObj = decodeMonObjs(req);
        for(int i : mapObj.keySet()){
	        int neID = i;
			// The product version is read once per element and decides below whether records also
			// carry a position.
			String devProductVersion = TEDeviceCache.getInstance().getDevice(neID).getDevProductVersion();
	        // Batch records for this element are registered as TEUspPfm modifies;
	        // TEPfmThrService.modify later reads exactly these.
	        IMOChangeRecord<TEUspPfm> tempLateRds = context.addChangeRecord(TEUspPfm.class);
	        TEUspPfm templateObj=new TEUspPfm();
			templateObj.setDevID(neID);
	        int count = 0;
	        List<TEUspPfmThr> thrObjList = new ArrayList<TEUspPfmThr>();
        	int jLen = req.thrList.size();
        	for  (int j = 0; j < jLen; j++){
	        	AsnPfmBsThreshold thrObj = (AsnPfmBsThreshold) req.thrList.get(j);
	            // Thresholds are the outer loop, so the pairs for element objects A and B with
	            // thresholds T1 and T2 are ordered T1-A, T1-B, T2-A, T2-B, and count follows that
	            // order.
	            for (AsnPfmMonObjID objID : mapObj.get(neID)) {
	            	int slotID = objID.monObjID.slotID.intValue();
	            	try {
	            		// A new TEUspPfmThr change record is obtained for every pair; the
	            		// per-field modifies below go into it.
	            		IMOChangeRecord<TEUspPfmThr> recorder = context.addChangeRecord(TEUspPfmThr.class);
		                TEUspPfmThr pfmThr = new TEUspPfmThr();
		                pfmThr.setDevID(neID);
		                IndicatorData indicator = IndicatorParser.getSdhEventByID(thrObj.evtID.intValue());
		                // An unknown event ID skips the pair before count++, so it takes no place
		                // in any batch.
		                if (indicator == null) {
		                	continue;
		                }
		                pfmThr.setIndicatorName(indicator.getInidcatorshortenedName());
		                // Every MAX_MOSIZE pairs (count 0, 50, 100…) a fresh list and template
		                // start a new batch.
		                if (count%MAX_MOSIZE ==0){
	                	thrObjList = new ArrayList<TEUspPfmThr>();
						templateObj=new TEUspPfm();
						}
		                // With both 15-minute values present and integral, one 15-minute record is
		                // made with the high value as trigger and the low value as clear; either
		                // value being invalid counts one parameter error and makes no record.
		                if (thrObj.thr15mHigh != null && thrObj.thr15mLow != null &&
		                		thrObj.thr15mHigh.length > 0 && thrObj.thr15mLow.length > 0) {

		                	if (paramIsValid(thrObj.thr15mHigh) && paramIsValid(thrObj.thr15mLow)) {
			                    TEUspPfmThr pfmThrObj = (TEUspPfmThr) pfmThr.clone();
			                    pfmThrObj.setTaskName(PERIOD_15M_STR);
			                    pfmThrObj.setHighTrValue(Double.valueOf(new String(thrObj.thr15mHigh)).longValue());
			                    pfmThrObj.setHighClearValue(Double.valueOf(new String(thrObj.thr15mLow)).longValue());
			                    recorder.addModify(pfmThrObj, Arrays.asList("highTrValue", "highClearValue"));
			                    // The device version is compared with String.compareTo, character
			                    // by character, against the dotted version built from these parts;
			                    // only slots above 0 get a position.
			                    if (StringUtil.concatStringWithDot("5", "111", "03", "50").compareTo(devProductVersion) <= 0 && slotID > 0 ){
			                        pfmThrObj.setPosition(getHexNumber(slotID));
			                        recorder.addModify(pfmThrObj, Arrays.asList("position"));
			                    }
		                    	thrObjList.add(pfmThrObj);
		                	} else {
		                		paramErrorCount++;
		                	}
		                }
		                // With only the low value given, it serves as both trigger and clear
		                // value.
		                if (thrObj.thr15mLow != null &&
		                		thrObj.thr15mHigh == null && thrObj.thr15mLow.length > 0) {
		 
		                	if (paramIsValid(thrObj.thr15mLow)) {
			                    TEUspPfmThr pfmThrObj = (TEUspPfmThr) pfmThr.clone();
			                    pfmThrObj.setTaskName(PERIOD_15M_STR);
			                    pfmThrObj.setHighTrValue(Double.valueOf(new String(thrObj.thr15mLow)).longValue());
			                    pfmThrObj.setHighClearValue(Double.valueOf(new String(thrObj.thr15mLow)).longValue());
			                    recorder.addModify(pfmThrObj, Arrays.asList("highTrValue", "highClearValue"));
			                    if ("5.111.03.50".compareTo(devProductVersion) <= 0 && slotID > 0 ){
			                        pfmThrObj.setPosition(getHexNumber(slotID));
			                        recorder.addModify(pfmThrObj, Arrays.asList("position"));
			                    }
		                    	thrObjList.add(pfmThrObj);
		                	} else {
		                		paramErrorCount++;
		                	}
		                }
		                // With only the high value given, it serves as both trigger and clear
		                // value.
		                if (thrObj.thr15mHigh != null &&
		                		thrObj.thr15mLow == null && thrObj.thr15mHigh.length > 0) {

		                	if (paramIsValid(thrObj.thr15mHigh)) {
			                    TEUspPfmThr pfmThrObj = (TEUspPfmThr) pfmThr.clone();
			                    pfmThrObj.setTaskName(PERIOD_15M_STR);
			                    pfmThrObj.setHighTrValue(Double.valueOf(new String(thrObj.thr15mHigh)).longValue());
			                    pfmThrObj.setHighClearValue(Double.valueOf(new String(thrObj.thr15mHigh)).longValue());
			                    recorder.addModify(pfmThrObj, Arrays.asList("highTrValue", "highClearValue"));
			                    if ("5.111.03.50".compareTo(devProductVersion) <= 0 && slotID > 0 ){
			                        pfmThrObj.setPosition(getHexNumber(slotID));
			                        recorder.addModify(pfmThrObj, Arrays.asList("position"));
			                    }
		                    	thrObjList.add(pfmThrObj);
		                	} else {
		                		paramErrorCount++;
		                	}
		                }
		                // The 24-hour value gives one 24-hour record with equal trigger and clear
		                // values.
		                if (thrObj.thr24h != null && thrObj.thr24h.length > 0) {
		                	if (paramIsValid(thrObj.thr24h)) {
			                    TEUspPfmThr pfmThrObj = (TEUspPfmThr) pfmThr.clone();
			                    pfmThrObj.setTaskName(PERIOD_24H_STR);
			                    pfmThrObj.setHighTrValue(Double.valueOf(new String(thrObj.thr24h)).longValue());
			                    pfmThrObj.setHighClearValue(Double.valueOf(new String(thrObj.thr24h)).longValue());
			                    recorder.addModify(pfmThrObj, Arrays.asList("highTrValue", "highClearValue"));
			                    if ("5.111.03.50".compareTo(devProductVersion) <= 0 && slotID > 0 ){
			                        pfmThrObj.setPosition(getHexNumber(slotID));
			                        recorder.addModify(pfmThrObj, Arrays.asList("position"));
			                    }
		                    	thrObjList.add(pfmThrObj);
		                	} else {
		                		paramErrorCount++;
		                	}
		                }
		                // A CSES value produces two records, one per period, both with the same
		                // trigger and clear value.
		                if (thrObj.thrCSES != null && thrObj.thrCSES.length > 0) {

		                	if (paramIsValid(thrObj.thrCSES)) {
			                    TEUspPfmThr pfmThrObj = (TEUspPfmThr) pfmThr.clone();
			                    pfmThrObj.setTaskName(PERIOD_24H_STR);
			                    pfmThrObj.setHighTrValue(Double.valueOf(new String(thrObj.thrCSES)).longValue());
			                    pfmThrObj.setHighClearValue(Double.valueOf(new String(thrObj.thrCSES)).longValue());
			                    recorder.addModify(pfmThrObj, Arrays.asList("highTrValue", "highClearValue"));
			                    if ("5.111.03.50".compareTo(devProductVersion) <= 0 && slotID > 0 ){
			                        pfmThrObj.setPosition(getHexNumber(slotID));
			                        recorder.addModify(pfmThrObj, Arrays.asList("position"));
			                    }
		                    	thrObjList.add(pfmThrObj);
			                    TEUspPfmThr fmThrObj = (TEUspPfmThr) pfmThr.clone();
			                    fmThrObj.setTaskName(PERIOD_15M_STR);
			                    fmThrObj.setHighTrValue(Double.valueOf(new String(thrObj.thrCSES)).longValue());
			                    fmThrObj.setHighClearValue(Double.valueOf(new String(thrObj.thrCSES)).longValue());
			                    recorder.addModify(fmThrObj, Arrays.asList("highTrValue", "highClearValue"));
			                    if ("5.111.03.50".compareTo(devProductVersion) <= 0 && slotID > 0 ){
			                    	fmThrObj.setPosition(getHexNumber(slotID));
			                        recorder.addModify(fmThrObj, Arrays.asList("position"));
			                    }
		                    	thrObjList.add(fmThrObj);
		                	} else {
		                		paramErrorCount++;
		                	}
		                }

						// The template is registered only at the first pair of each batch; later
						// pairs of that batch append to thrObjList, the list passed here. For
						// example, 60 pairs give batch 0 for count 0–49 and batch 1 for count
						// 50–59.
						if (count%MAX_MOSIZE ==0){
							templateObj.setDevID(neID);
							templateObj.setBatchNumber(count/MAX_MOSIZE);
							templateObj.setTEUspPfmThr(thrObjList);
							tempLateRds.addModify(templateObj, Arrays.asList("tEUspPfmThr"));
						}
						// Reached only when the pair finished without an exception, so a failing
						// pair does not advance the batch position.
						count++;
		                }
	        	    catch (Exception ex) {
	        		LoggerFactory.getLogger(this.getClass()).error("decode fail: ", ex);
	        	}
	        }
        }
    }
        // Marks the end of decoding at 10 percent; device sends then add their shares on top.
        curProcess = 10;
        progressBar.sendProgress(null, curProcess, 0, 0);
    }

    /**
     * Accepts only strings that parse as a double whose value equals its long conversion, that is,
     * integral numbers.
     */
    private boolean paramIsValid(byte[] param) {
    	// A non-numeric string is not valid and is counted as a parameter error by the caller.
    	Double dparam;
    	try {
    	    dparam = Double.valueOf(new String(param));
    	} catch (NumberFormatException ex) {
    	    return false;
    	}
        // For example "15" gives 15.0 == 15 and passes, while "15.5" gives 15.5 != 15 and fails.
        if ((dparam.doubleValue() == dparam.longValue())) {
            return true;
        }
        return false;
    }

    /**
     * Must run before any sendProgress call, because progressBar is null until it is set here.
     */
    private void initProgressBar(int missionID, Task task) {
        progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressBar.registerProgressCancel(task, missionID);
    }

    /**
     * Runs the TEUspPfm modifies collected in the Context through the inner composite service,
     * which sends them device by device.
     */
    private void sendConfig(Context context) {
        TEPfmThrService service = new TEPfmThrService(TEUspPfm.class);
        service.modify(context);
    }

    /**
     * Marks the response successful and reports failures only on objects: refused objects get the
     * access code, and if any threshold value was invalid every requested object is marked failed
     * with the parameter error code.
     */
    private void encode(AsnPfmSetBsThresholdReq req, AsnPfmSetBsThresholdRsp rsp, Context context){
        rsp.result.isSuccess = true;
        for (AsnPfmMonObjID monObj : authorizedFailMonObjList) {
            monObj.result.isSuccess = false;
            monObj.result.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
            rsp.monIDList.add(monObj);
        }
        // This loop runs after the access loop, so an object both refused and covered here ends
        // with the parameter error code.
        if (paramErrorCount > 0) {
	        int size = req.monIDList.size();
	        for (int i = 0; i < size; i++) {
	        	AsnPfmMonObjID monObj = (AsnPfmMonObjID) req.monIDList.get(i);
	            monObj.result.isSuccess = false;
	            monObj.result.retCode = BigInteger.valueOf(1090592884L);
	            rsp.monIDList.add(monObj);
	        }
        }
    }


    /**
     * Composite service for TEUspPfm whose deployer sends edit-config messages and advances the
     * handler's shared progress after each device send.
     */
    private class TEPfmThrService extends AbstractCompositeService<TEUspPfm> {

        public TEPfmThrService(Class<TEUspPfm> moClazz) {
            super(moClazz);
        }

	    /**
	     * Splits 85 percent evenly across contexts with integer division; for example, 3 contexts
	     * give 85 / 3 = 28 each, and an empty list gives 85.
	     */
	    private int caculateProcessUnit(List<NestingContext> contexts) {
	        //85% for config, 10% for encode
	        int totalProcess = 85;
	        int result = 85;
	        if (!contexts.isEmpty()) {
	            result = totalProcess / contexts.size();
	        }
	        return result;
	    }

		@Override
		public void modify(Context context) {
	        // Copies the TEUspPfm modifies that decode registered in the Context.
	        List<TEUspPfm> mos = new ArrayList<TEUspPfm>(context.getChangeRecord(this.getMoClass()).getModifies());
	        List<NestingContext> nestingContexts = this.composeModifyNestingContext(mos, context);
	        for (NestingContext netstContext : nestingContexts) {
	            // Each nesting context gets a NetconfDeployer with autoCommit false, so neither
	            // deployer method commits or rolls back.
	            netstContext.setUpdateDB(false);// 无需更新数据库
	            netstContext.registryDataSource(INetconfDeployer.class.getName(), new NetconfDeployer(netstContext.getDevID(),
	                    false, netstContext));
	        }
	        // Set before sendConfig so that every deployer adds the same share.
	        processUnit = caculateProcessUnit(nestingContexts);
	        this.sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);		
		}

	    /*
	     * 特殊的NetconfDeployer，每次下发结束后更新进度。
	     */
	    private class NetconfDeployer extends DefaultNetconfDeployer {

	        private INetconfClient client;

	        private int devID;

	        private boolean autoCommit;

	        public NetconfDeployer(int devID, boolean autoCommit, Context ctx) {
	            super(devID, autoCommit, ctx);
	            this.devID = devID;
	            this.autoCommit = autoCommit;
	        }

	        /**
	         * 对指定的feature进行增、删、修改操作，若发生异常，向用户抛出Exception
	         * 
	         * @throws VMFException
	         */
	        public void merge(Map<FeatureName, Collection<Class<? extends VmfMO>>> features) throws VMFException,
	                DeviceOperationException {
	            // Returns without touching progress when there are no features or encoding yields
	            // no messages, so such a device adds no share.
	            assert getContext() != null : "didn't add Context";
	            if (CollectionUtils.isEmpty(features)) {
	                return;
	            }
	            // 由网元VRID分组生成报文
	            Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(features);
	            // Messages are grouped by VR ID; the client switches VR before sending each group.
	            if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
	                return;
	            }
	            try {
	                // The client is kept in a field so that closeClient in the finally block can
	                // release it.
	                this.client = this.getNetconfClient(this.devID);
	                // 发送
	                for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
	                    client.setVrID(vrGroupXmlEntry.getKey());

	                    for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
	                        // Each message is merged into the device's RDB target with
	                        // test-then-set, continuing on error inside a message; a non-OK reply
	                        // still ends this device's send.
	                        EditConfigArg arg = new EditConfigArg(TargetType.RDB, OperationType.MERGE,
	                                ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET,
	                                reqMsg.getContent(), reqMsg.getLogContent());
	                        RpcReplyLogFilterSetter.addDispAllFilter(arg);
	                        IRpcReply reply = client.editConfig(arg);
	                        if (reply.isOK()) {
	                        } else {
	                            // Stops the remaining messages for this device and propagates the
	                            // failed reply to the caller.
	                            throw new DeviceOperationException(this.devID, reply);
	                        }
	                    }
	                }
	                // Never true for deployers registered in modify, because they are built with
	                // autoCommit false.
	                if (autoCommit) {
	                    this.commit();
	                }
	            } catch (NetconfException e) {
	                throw new NetconfOperationException(e.getErrorCode(), e);
	            } finally {
	                // Runs on success and failure, so the client is always closed and the device's
	                // progress share is always added once the send has started.
	                closeClient();
	                // TODO 这里进度未考虑取消操作导致子线程未执行到的情况，以后考虑完善。
	                curProcess = curProcess + processUnit;
	                progressBar.sendProgress(null, curProcess, 0, 0);
	            }
	        }

	        /**
	         * 对指定features中的MO生成报文并下发，失败时回滚
	         */
	        public void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> features) throws VMFException {
	            // Same flow as merge but built from framework feature names; when autoCommit is
	            // set, a failure before success is set leads to rollback in finally.
	            assert getContext() != null : "didn't add Context";
	            boolean success = false;
	            if (CollectionUtils.isEmpty(features)) {
	                return;
	            }
	            // 由网元VRID分组生成报文
	            Map<Integer, List<ReqMsg>> vrGroupXmlMap = encodeForFramework(features);
	            if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
	                return;
	            }
	            try {
	                this.client = this.getNetconfClient(this.devID);
	                // 发送
	                for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap.entrySet()) {
	                    client.setVrID(vrGroupXmlEntry.getKey());

	                    for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
	                        EditConfigArg arg = new EditConfigArg(TargetType.RDB, OperationType.MERGE,
	                                ErrorOperationType.CONTINUE_ON_ERROR, TestOperationType.TEST_THEN_SET,
	                                reqMsg.getContent(), reqMsg.getLogContent());
	                        RpcReplyLogFilterSetter.addDispAllFilter(arg);
	                        IRpcReply reply = client.editConfig(arg);
	                        if (reply.isOK()) {
	                            // 报文从context获取，这里不对数据库更新
	                        } else {
	                            throw new DeviceOperationException(this.devID, reply);
	                        }
	                    }
	                }
	                if (autoCommit) {
	                    this.commit();
	                }
	                // Set only after every message and any commit succeeded; the finally block
	                // reads it to decide on rollback.
	                success = true;
	            } catch (NetconfException e) {
	                throw new NetconfOperationException(e.getErrorCode(), e);
	            } finally {
	                // Rollback happens only for auto-committing deployers that did not finish,
	                // before the client is closed.
	                if (autoCommit && !success) {
	                    this.rollback();
	                }
	                closeClient();
	                // TODO 这里进度未考虑取消操作导致子线程未执行到的情况，以后考虑完善。
	                curProcess = curProcess + processUnit;
	                progressBar.sendProgress(null, curProcess, 0, 0);
	            }
	        }

	        /**
	         * Nulls the field after closing so that a second call does nothing.
	         */
	        private void closeClient() {
	            if (null != client) {
	                client.close();
	                client = null;
	            }
	        }
	    }
	}
    // 槽位号转为十六进制并拼接"FFFF"，作为位置值
    private long getHexNumber(int slotID) {
		// Builds a position from the slot as hex digits followed by "FFFF", for example slot 3
		// gives "3FFFF" = 262143 and slot 10 gives "aFFFF" = 720895.
		StringBuffer b = new StringBuffer();
        b.append(Integer.toHexString(Integer.parseInt(String.valueOf(slotID)))).append("FFFF");     
        String hexString =b.toString();
        // The hex string is parsed as an int, so slots from 0x8000 upward exceed int range and
        // throw NumberFormatException, which decode's catch logs.
        long hexNumber = Long.valueOf(Integer.parseInt(hexString, 16));

        return hexNumber;
	}
}
