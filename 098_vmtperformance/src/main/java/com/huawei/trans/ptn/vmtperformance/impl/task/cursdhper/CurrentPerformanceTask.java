/*
 * Answers a request for current performance data by writing the results to CSV files in a cache
 * directory and returning their names. The requested monitored objects are deduplicated, sorted
 * and grouped by NE. Then, for each period other than NA and for each NE, doWdmQuery builds and
 * runs a PM query, converts the results, optionally adds zero records, filters them, optionally
 * merges them, and appends them through saveCsv. Instance fields carry the state that the helper
 * methods share: the current period and task name, the open stream, the row count and the
 * file-name list.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSFileOutputStream;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsCurDataFilter;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsCurDataReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsCurDataRspToNemgr;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.common.TEPfmLogger;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.FBUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.CommonUtil;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.ObjFilterUtil;
import com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper.addzero.CurPfmAddZero;
import com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper.filter.CurFilter;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrentPerformanceTask extends
		AbstractQTask<AsnPfmGetBsCurDataReq, AsnPfmGetBsCurDataRspToNemgr>
{
	private TETaskProgressMgr progressBar = null;
	/**
	 * Progress percent: 10 after setup, raised by each NE's share during the queries, then set to
	 * 85 and finally 100.
	 */
	private int curProcess;
	/**
	 * Period currently being queried; saveCsv writes it into every row.
	 */
	private int period;
	/**
	 * Object filter code from the request; constructNode passes it to ObjFilterUtil.isNeedErase
	 * for each record's fbtype.
	 */
	private int objFilter;
	/**
	 * Derived from the current period and stamped on every query MO in doQuery.
	 */
	private String taskName = "";
	/**
	 * Rows written to the current CSV file; 0 makes saveCsv open a new file. It resets on each
	 * 2,000,000-row rollover, so the value copied into rsp.count is the row count of the last
	 * file.
	 */
	private int count = 0;
	private static final TEPfmLogger logger = new TEPfmLogger();
	private String csvSpit = ",";
	/**
	 * Relative cache directory trans/perf/var/cache, joined with the HFS separator.
	 */
	private String tmpPath = "trans" + HFSFile.separator + "perf"
			+ HFSFile.separator + "var" + HFSFile.separator + "cache";
	/**
	 * Comma-joined names of every CSV file created, returned as rsp.bufFileName.
	 */
	private String fileNames = "";
	/**
	 * Stream of the CSV file being filled; shared by saveCsv and createNewFile, and closed in
	 * executeTask's finally block.
	 */
	private HFSFileOutputStream fileOutputStream = null;
	/**
	 * A null request returns without touching rsp. If any step throws, the response still gets
	 * one-pack fields and count 0, but keeps the file names created so far.
	 */
	@Override
	protected void executeTask(AsnPfmGetBsCurDataReq req,
			AsnPfmGetBsCurDataRspToNemgr rsp, Task task) {
		if (null == req)
		{
			logger.error("CurrentPerformanceTask::executeTask | req is null. return.");
			return;
		}
		logger.info(req.toString());
		try{
		
		objFilter = req.objFilter.intValue();
		initProgressBar(req.misID.intValue(),task);
		
		AsnPfmMonObjIDList molist = req.moList;
		List<InstancePara> paraList = new ArrayList<InstancePara>(molist.size());
		
		// A monitored ID that encodes to an InstancePara already in the list is skipped, so an NE
		// object requested twice is queried once.
		for(Object objID : molist){
			AsnPfmMonObjID monObj = (AsnPfmMonObjID) objID;
			InstancePara insPara = AsnfbKeyConvert.encode(monObj.monObjID);
			//避免重复查询mo
			if(paraList.contains(insPara))
					continue;
			paraList.add(insPara);
		}
		
		 //  排序
		Collections.sort(paraList);
		
		 //  按网元分组
		Map<Integer, List<InstancePara>> objMap = new HashMap<Integer, List<InstancePara>>();
		// Fills objMap with one list of parameters per NE id; doWdmQuery iterates those keys.
		CommonUtil.sortByNe(paraList, objMap);
		
		// Success is set up front; setException may replace this object when a query reports
		// errors.
		rsp.result = new AsnSingleReturn();
		rsp.result.isSuccess = true;		
		
		
		curProcess = 10;
		progressBar.sendProgress(null, curProcess, 0, 0);
		
		doWdmQuery(req, rsp, objMap, paraList);
		
		curProcess = 85;
		progressBar.sendProgress(null, curProcess, 0, 0);
		
			rsp.bufID = req.bufID;
			rsp.count = BigInteger.valueOf(count);

			// Only when no error entries were collected does the response echo the request's
			// object list.
			if(rsp.moList == null)
			{
				rsp.moList = new AsnPfmMonObjIDList(req.moList); 
			}
			// Uses the platform default charset, unlike the UTF-8 header line.
			rsp.bufFileName = fileNames.getBytes();
			rsp.pos = BigInteger.ONE;
			rsp.iCurPack= BigInteger.ONE;
			rsp.iMaxPack = BigInteger.ONE;
		
		} catch(Exception ex) {
			logger.error(ex.toString());
			rsp.iCurPack= BigInteger.ONE;
			rsp.iMaxPack = BigInteger.ONE;
			rsp.pos = BigInteger.ONE;
			rsp.bufID = BigInteger.valueOf(req.bufID.intValue());
			rsp.count = BigInteger.ZERO;
			rsp.bufFileName = fileNames.getBytes();
		}finally{
			// Closes a stream left open by saveCsv, whether the run succeeded or failed.
			if(fileOutputStream != null)
			{
				try
				{
					fileOutputStream.close();
					fileOutputStream = null;
				}
				catch(IOException e)
				{
					logger.error( e.toString());
				}
				
			}
		}
		
		curProcess = 100;
		progressBar.sendProgress(null, curProcess, 0, 0);
		logger.info("CurrentPerformanceTask::executeTask | end...");
	}
	
	/**
	 * Runs once per non-NA period, and inside that once per NE. Each NE's translated MOs are
	 * queried, and the results are converted, zero-filled, filtered, merged and appended to CSV.
	 */
	private void doWdmQuery(AsnPfmGetBsCurDataReq req, AsnPfmGetBsCurDataRspToNemgr rsp,
			Map<Integer, List<InstancePara>> objMap, List<InstancePara>  insParas) 
	{
		
		List<PfmCurrentData>  listTempResult = new ArrayList<PfmCurrentData>();
		// The 75 points between 10 and 85 are shared across NEs with integer division; for
		// example, 4 NEs give 18 points each. The share is added once per NE for every period.
		int percent = 75; // 总共75%，分配到每个网元的进度
		// Guards the division when no NEs were grouped.
		if(objMap.size() >0)
		{
			percent = 75/objMap.size();
		}
		List<?> periodList = req.filter.periodList;
		for(Object per : periodList)
		{
			period = ((BigInteger) per).intValue();
			if(period == PerformanceConst.PERIOD_STR_NA.intValue())
				continue;
			taskName = PerformanceConst.getSdhTaskByPeriod(period);
			for (Integer neid : objMap.keySet()) {
				List<PfmCurrentData> mos = new ArrayList<PfmCurrentData>();
				
				// A parameter that fails to translate is logged and left out; the other parameters
				// of the NE are still queried.
				for (InstancePara para : objMap.get(neid)){
					try {
						mos.addAll(CurrentDataMoTranslator.encode(para));
					} catch (Exception ex) {
						logger.error(ex.toString());
					}
				}
							 
				// Built from the full parameter list rather than this NE's list, and rebuilt on
				// every iteration.
				List<InstancePara> paraResult = FBUtil.fbtypeTransform(insParas);
				
				//预过滤，转化成pfmcurrentdata
				CurFilter filter = new CurFilter(paraResult, req.filter.mainTypeList, req.filter.subTypeList, req.filter.exTypeList);
				
				IMOService queryService = doQuery(neid, mos);
												
				curProcess = curProcess + percent;
				progressBar.sendProgress(null, curProcess, 0, 0);
				
				// If the query reported any error, the NE contributes no results; zero-filling
				// below may still add records.
				if(0 != queryService.getAllErrorInfos().size())
				{
					setException(rsp, queryService);
				}
				else
				{
					listTempResult.addAll(queryService.getQueryContext(neid).getQueryResult(PfmCurrentData.class));
				}
				List<CurrentDataContent> tmpContentRst = prePrepare(listTempResult);
				
				// Cleared so the next NE starts without this NE's results.
				listTempResult.clear();
				listTempResult=new ArrayList<PfmCurrentData>();
				
				List<Integer> mainTypeList=new ArrayList<Integer>();
				List<Integer> exTypeList=new ArrayList<Integer>();
				preDoFilter(mainTypeList, exTypeList, req.filter);// 要物理端口过滤条件
				
				// An extended type equal to 1 enables zero-filling, which runs before filtering
				// and merging.
				boolean bZero = bCZero(exTypeList);
				
				//处理添零,先添零再组合表
				if(bZero)
				{
					tmpContentRst = CurPfmAddZero.addCurrentDataZero(neid, req, tmpContentRst);
				}
				
				List<CurrentDataContent> tempNode = constructNode(tmpContentRst, filter);
				List<CurrentDataContent> resultNode = tempNode;
				// A non-null, non-zero display flag merges the records through
				// PfmCurRecordTogether; otherwise the filtered list is written as is.
				if(null!= req.display&& req.display.intValue() !=0)
				{
					resultNode = new PfmCurRecordTogether(tempNode).together();
				}
				
				// 保存为CSV
				saveCsv(resultNode);
			}
		}
	}
	
    /**
     * Writes one CSV row per record, opening a file with a header whenever count is 0 or no stream
     * is open. After 2,000,000 rows the file is closed and count resets, so row 2,000,001 starts a
     * new file. Any exception logs the error, closes the stream and drops the rest of the batch.
     */
    private void saveCsv(List<CurrentDataContent> resultNode)
    {
    	try
    	{
	    	for(CurrentDataContent recode : resultNode )
	    	{
	    		if(0 == count|| fileOutputStream == null)
	    		{
	    			fileOutputStream = createNewFile();
	    			if(null == fileOutputStream)
	    			{
	    				logger.error("PFM | saveCsv failed.");
	    				return;
	    			}
					// Resets count when the stream was missing even though count was non-zero.
					count = 0;
					writeFirstLine(fileOutputStream);
	    		}
	    		count++;

		    	String oneID = String.valueOf(recode.obj.oneID);
		    	String neID = String.valueOf(recode.obj.neID);
		    	int slot_i = 0;
		    	String slotID = "0";
		    	// Only a positive slot is mapped to an absolute slot ID; otherwise the column is
		    	// 0.
		    	if(recode.obj.slotID >0)
		    	{
		    		slot_i = BoardUtil.getSlotID(recode.obj.subrackID, recode.obj.slotID);
		    	}
		    	slotID = String.valueOf(slot_i);
		    	String cptype = String.valueOf(recode.obj.cptype);
		    	int port_i = recode.obj.portID;
		    	// A positive port is converted to an absolute port ID; a result of -1 falls back
		    	// to 1.
		    	if(port_i>0)
		    	{
		    		port_i = TEQueryPortForDataMgr.getV8AbsolutPortID(recode.obj.neID,recode.obj.cptype,recode.obj.portID);
		    	}
		    	if (port_i == -1) {				
					port_i = 1;	//MBB 适配 缺省值
		    	}
		    	String portID = String.valueOf(port_i);
		    	String fbType = String.valueOf(recode.obj.fbtype);
		    	// The NM path wins unless it is -1, then the NE path, then 1. For example,
		    	// nmPathID -1 and nePathID 5 give 5, and both -1 give 1.
		    	int path_i = recode.obj.nmPathID!= -1?recode.obj.nmPathID :recode.obj.nePathID;
		    	path_i = path_i != -1?path_i:1;//MBB 适配 缺省值
		    	String pathID = String.valueOf(path_i);
		    	String ttpID = String.valueOf(recode.obj.ttpId>0? recode.obj.ttpId :0 );
		    	// Rows without a valid slot carry port 0 and cptype 0 whatever the record held.
		    	if(slot_i<=0){ portID = "0";cptype="0";}
		    	
		    	
		    	// These columns are written empty, and flexGid is always -1, keeping the column
		    	// count equal to the header's.
		    	String qryType = "";
		    	String portLevel = "";
		    	String result = "";
		    	String flexGid = "-1";
		    	String evtID = String.valueOf(recode.indicatorID);
		    	String sPeriod =Integer.toString(period);
		    	String startTime =  String.valueOf(DateTimeUtil.getTimeFormNe(recode.startTime));
		    	String value = recode.value;
		    	String vaild = String.valueOf(recode.vaild);
		    	String maxEvtID = String.valueOf(recode.maxEvtID);
		    	String maxValue = recode.maxValue != null?recode.maxValue :"";
		    	String minEvtID = String.valueOf(recode.minEvtID);
		    	String minValue = recode.minValue != null?recode.minValue :"";
		    	String groupID ="";
		    	String rdID ="";
		    	
			    String oneLine =  						
			    		oneID + csvSpit +
			    		neID +csvSpit +
			    		slotID +csvSpit +
			    		cptype +csvSpit +
			    		portID +csvSpit +
			    		fbType +csvSpit +
			    		pathID +csvSpit +
			    		ttpID +csvSpit +
			    		qryType +csvSpit +
			    		portLevel +csvSpit +
			    		result +csvSpit +
			    		flexGid +csvSpit +
			    		evtID +csvSpit +
			    		sPeriod +csvSpit +
			    		startTime +csvSpit +
			    		value +csvSpit +
			    		vaild +csvSpit +
			    		maxEvtID +csvSpit +
			    		maxValue +csvSpit +
			    		minEvtID +csvSpit +
			    		minValue +csvSpit +
			    		groupID +csvSpit +
			    		rdID +csvSpit +
			    		"\n";
			    // Encoded with the platform default charset.
			    fileOutputStream.write(oneLine.getBytes());
			    
			    // Rollover: the next record reopens a file because the stream is null and count is
			    // 0.
			    if (count%2000000 == 0)
			    {
			    	fileOutputStream.close();
			    	fileOutputStream = null;
			    	count = 0;
			    }

	    	}
    	}
    	catch(Exception ex)
    	{
    		logger.error(ex.toString());
    		if(fileOutputStream != null)
    		{
    			try
    			{
    				fileOutputStream.close();
    				fileOutputStream = null;
    			}
    			catch(IOException e)
    			{
    				logger.error(e.toString());
    			}
    		}
    	}
    }
    /**
     * The header lists the 23 columns in the same order that saveCsv builds rows, including the
     * trailing comma.
     */
    private void writeFirstLine(HFSFileOutputStream fileOutputStream ) throws UnsupportedEncodingException, IOException{
    	
    	String firstLine = "OneID,neID,slotID,cpType,portID,fbType,pathID,ttpID,qryType,portLevel,resultCode,flexGrID,evtID,period,startTime,value,vaild,maxEvtID,maxValue,minEvtID,minValue,groupID,rdID," +"\n";
		fileOutputStream.write(firstLine.getBytes("UTF-8"));

    }
	
	
	/**
	 * Names the file after the current millisecond and creates the parent directories if needed. A
	 * stream is opened in append mode only when the file did not already exist; otherwise null is
	 * returned and saveCsv stops. On an exception the stream is closed, the file is marked for
	 * deletion on exit, and null is returned.
	 */
	private HFSFileOutputStream createNewFile(){
		HFSFile file = null;
		HFSFileOutputStream fileOutputStream = null;
		try 
		{
			String fileName = getNewFileName();
			String fullFileName = tmpPath+HFSFile.separator+fileName;
			
			file = new HFSFile(fullFileName);
			
			HFSFile fileparent = new HFSFile(tmpPath);
			if(!fileparent.exists())
			{
				boolean result = fileparent.mkdirs();
				if(!result){
					logger.error("mkdirs failed!");
				}
			}
			
			if(!file.exists())
			{
				boolean result = file.createNewFile();
				if(!result){
					logger.error("createNewFile failed!");
				}
				
			    fileOutputStream = new HFSFileOutputStream(file, true);
			    if(fileNames.isEmpty())
			    {
			    	fileNames = fileName; 
			    }
			    else
			    {
			    	fileNames = fileNames + ",";
			    	fileNames = fileNames + fileName;
			    }

			   
			}
		} catch (Exception ex) {
			logger.info(ex.toString());
			if(fileOutputStream != null)
			{
				try
				{
					fileOutputStream.close();
					fileOutputStream = null;
				}
			    catch (IOException e) 
				{
					logger.error(e.toString());
				}
			}
			if (file != null)
			{
				file.deleteOnExit();
			}
			
		}
		return fileOutputStream;
	}
	private String getNewFileName()
	{
		String filename = "dbcltbuf-curPfm_"+(Long.valueOf(Calendar.getInstance().getTimeInMillis())).toString() +".csv";
		return filename;
	}
	
	/**
	 * Puts every MO, stamped with the current task name, into one query context for the NE and
	 * polls it. A VMFException is only logged; the caller checks the service's error infos.
	 */
	private IMOService doQuery(Integer neid, List<PfmCurrentData> mos)
	{		
		IMOService queryService = new DefaultMOService();		
		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);		

		for (PfmCurrentData moData : mos) {
			moData.setTaskName(taskName);
			queryContext.addQueryAttributes(FeatureName.PM, moData, null);
		}

		
		queryService.addQueryJob(queryContext);
	
		try {
			queryService.poll();
		} catch (VMFException e) {
			logger.error(e.toString());
		}
		
		return queryService;
		
	}
	
	/**
	 * Only the last entry of the error map's iteration is reported, both as a failed object in
	 * rsp.moList and as the response reason. isSuccess stays true. executeTask later overwrites
	 * the zeroed buffer fields unless an exception stops it first.
	 */
	private void setException(AsnPfmGetBsCurDataRspToNemgr rsp, IMOService queryService) {
		rsp.result = new AsnSingleReturn();
		rsp.result.isSuccess = true;	
		int size = queryService.getAllErrorInfos().size();
		int current = 0;
		for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet()) {
			if (current == size-1)
			{
				PfmCurrentData data = (PfmCurrentData) entry.getKey();
				ErrorInfo errInfo = entry.getValue();
				
				AsnPfmMonObjID objID = new AsnPfmMonObjID();
				objID.monObjID = CurrentDataMoTranslator.decode(data.getDevID(), data);
				
				objID.result.isSuccess = false;
				objID.result.retCode = BigInteger.valueOf(PerformanceConst.getNmError(errInfo.getErrorCode()));
				if (errInfo.getErrorMessage() != null)
				{
					objID.result.reason = errInfo.getErrorMessage().getBytes();
				}
					
				rsp.moList.add(objID);
				if (errInfo.getErrorMessage() != null)
				{
					rsp.result.reason = errInfo.getErrorMessage().getBytes();
				}
				
			}
			current++;
				
		}
		
		rsp.bufID = BigInteger.ZERO;			
		rsp.count = BigInteger.ZERO;
		rsp.pos = BigInteger.ZERO;
		rsp.iCurPack = BigInteger.ZERO;
		rsp.iMaxPack = BigInteger.ZERO;
		rsp.bufFileName = "".getBytes();
		logger.info("Error rsp is " + rsp.toString());

		
	}
	
	/**
	 * Looks up the progress manager for this mission and registers cancellation for the task.
	 */
	private	void initProgressBar(int missionID, Task task)
	{
		progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		progressBar.registerProgressCancel(task, missionID);
	}
	
	/**
	 * Returns true if any extended type equals 1.
	 */
	private boolean bCZero(List<Integer> exTypeList) {
		boolean bZero = false;
		for (Integer type : exTypeList)
		{
			if (type.equals(1) )
			{
				bZero = true;
			}   
		}
		return bZero;
	}
	/**
	 * Wraps each result in CurrentDataContent; a record whose conversion throws is logged and
	 * dropped.
	 */
	private List<CurrentDataContent> prePrepare(List<PfmCurrentData> result) {
		List<CurrentDataContent> rst = new ArrayList<CurrentDataContent>(result.size());
		
		for (PfmCurrentData data : result) 
		{
			try
			{
				CurrentDataContent content = new CurrentDataContent(data);
				rst.add(content);
			} catch (Exception ex) {
				logger.error("PFM | CurrentPerformanceTask::prePrepare | prePrepare " + data.toString());
			}
		}
		
		return rst;
	}
	/**
	 * Appends the filter's BigInteger type codes as ints to the lists the caller passes in.
	 */
	private void preDoFilter(List<Integer>  mainTypeList,List<Integer> exTypeList,AsnPfmBsCurDataFilter filter)
	{

			for(int i=0;i<filter.mainTypeList.size();i++)
			{
				mainTypeList.add(((BigInteger) filter.mainTypeList.get(i)).intValue());
			}

			for(int i=0;i<filter.exTypeList.size();i++)
			{
				exTypeList.add(((BigInteger) filter.exTypeList.get(i)).intValue());
			}
		
	}
	/**
	 * Keeps records in input order but drops those with an indicator ID of 0 or less, those the
	 * CurFilter discards, those with fbtype -1 and those erased by the object filter. A record
	 * that throws is logged and skipped.
	 */
	private List<CurrentDataContent> constructNode(
				List<CurrentDataContent> listTempResult, CurFilter filter) {
		
		logger.info("PFM | CurrentPerformanceTask::constructNode | input size is " + listTempResult.size());

		List<CurrentDataContent> result = new ArrayList<CurrentDataContent>(listTempResult.size());
		
		for(CurrentDataContent data:listTempResult )
		{
			try{
				int indicatorID = data.indicatorID;
				if(indicatorID <=0)
				{
					logger.error("PFM | constructNode | content error" + data.toString());
					continue;
				}
				//数据过滤
				if(filter.isDiscard(data))
				{
					continue;
				}
				
				AsnSingleReturn re = new AsnSingleReturn();
				re.isSuccess = true;
				if(data.obj.fbtype == -1)
					continue;
				
				if(ObjFilterUtil.isNeedErase(objFilter, data.obj.fbtype))
					continue;
				//保持原始数据
				result.add(data);	
			} catch	(Exception e)
			{				

				logger.error(e.toString());	
			}
			
		}
		logger.info("PFM | CurrentPerformanceTask::constructNode | output size is " + result.size());
		return result;
	}

}
