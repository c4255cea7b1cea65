/*
 * Runs a full data synchronization for one device and records the outcome in sync bookkeeping.
 * fullSync drives the steps: it picks the file-transfer protocol from the device version, starts
 * the sync over NETCONF, polls progress until the device reports 100, queries the produced file's
 * name, copies that file locally, processes it, then updates failure lists and serial numbers on
 * the device's sync node and the USP node. fullSync sets the featureNames and fileOperAdt fields,
 * which startSynFull, parseSyncFile and setSyncFullAllFailedFeatureList read, so fullSync must run
 * first.
 */
package com.huawei.trans.datamgr.mgr.fullsync;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.trans.common.nefileoper.NeFileOperAdaperInterface;
import com.huawei.trans.common.nefileoper.NeFileOperAdapterMgr;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.datamgr.TEServiceCenter;
import com.huawei.trans.datamgr.mgr.TEDMOperatorLogger;
import com.huawei.vmf.adapter.framework.syncdata.FailedApp;
import com.huawei.trans.datamgr.mgr.fullsync.mo.FileNamePath;
import com.huawei.trans.datamgr.mgr.fullsync.mo.QueryStatus;
import com.huawei.trans.datamgr.mgr.fullsync.mo.SyncFullArg;
import com.huawei.trans.datamgr.mgr.fullsync.mo.TransferComplete;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.api.ISyncDataProcessorObserver;
import com.huawei.vmf.adapter.framework.syncdata.api.SyncDataProcessorAPI;
import com.huawei.vmf.adapter.framework.syncdata.impl.NetconfSyncMessageHelper;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncPlatformType;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;
import com.huawei.vmf.netconf.service.IChildRpcReply;
import com.huawei.vmf.netconf.service.IncreSyncServiceMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds one device id from construction; fullSync(List, boolean) and updateUSPSync act on it,
 * while the public step methods take their device id as a parameter.
 */
public class SynFullProcesser {
	private static final Logger logger;
	/**
	 * Receives error codes and progress reports; most methods cast it to
	 * TESyncDataProcessorObserver, so those paths need the observer to be of that type.
	 */
	private final ISyncDataProcessorObserver observers;
	/**
	 * Device manager config file under the application path; only readNeFileOperTypeFromFile()
	 * reads it.
	 */
	private final String confFile = TEFileUtil.getPath(ProcessInfoHelper.APP_PATH + File.separator + "conf"
			+ File.separator + "devicemgr" + File.separator + "devicemgr.cfg");
	
	/**
	 * DataMgr接收同步文件路径
	 */
	public static final String SYNC_FILE_DIR = "com.huawei.weblct.pnp" + File.separator + "nemgr" + File.separator
			+ "nemgr_transv8" + File.separator;
	
	/**
	 * HFCP
	 */
	private static final int OPER_TYPE_HFCP = 1;
	
	/**
	 * HFTP
	 */
	private static final int OPER_TYPE_HFTP = 2;
	
	/**
     * 分组业务数据采集的进度项标识
     */
    private static final int COLLECT_PACKET_SERVICE_DATA_ITEM = 65590;
    
	/**
	 * Filled on each call of readNeFileOperTypeFromFile() and null until then.
	 */
	private Properties properties;
	
	/**
	 * Device used by fullSync(), fullSync(List, boolean) and updateUSPSync; methods with their own
	 * devID parameter use that parameter instead.
	 */
	int devID;
	
	/**
	 * Null until fullSync(List, boolean) sets it, and startSynFull dereferences it for the
	 * protocol type, so fullSync must run before startSynFull.
	 */
	private NeFileOperAdaperInterface fileOperAdt;
	
	/**
	 * Features requested by the current fullSync run; parseSyncFile processes these, and
	 * setSyncFullAllFailedFeatureList lists them all as failed.
	 */
	private List<String> featureNames;
	
	static {
		logger = LoggerFactory.getLogger(SynFullProcesser.class);
	}
	
	/**
	 * Uses the given listener as the only observer, without wrapping it.
	 */
	public SynFullProcesser(int devID, ISyncDataProcessorObserver listener) {
		this.devID = devID;
		this.observers = listener;
	}
	
	/**
	 * Wraps errinfo in a new TESyncDataProcessorObserver for this device, so every cast of
	 * observers in this class holds for instances built here.
	 */
	public SynFullProcesser(int devID, ErrInfoReturn errinfo) {
		this.devID = devID;
		this.observers = new TESyncDataProcessorObserver(devID, null, errinfo);
	}
	
	/**
	 * Returns the device-assigned sync id when the NETCONF syncFull reply is OK, else null; on
	 * failure the observer gets an error code where one is available (filter lookup, reply errors
	 * or NetconfException).
	 */
	public Integer startSynFull(int devID, List<String> featureNames) {
		Integer syncID = null;
		
		// One target name per request, e.g. devID 7 gives SYNC_DEV7_ followed by the current
		// millisecond count.
		String fileName = "SYNC_DEV" + devID + "_" + System.currentTimeMillis();
		
		FullSyncInfo fullSyncInfo = null;
		try {
			fullSyncInfo = SyncFeatureInfoMgr.getInstance().getNetconfFullSyncFilters(devID);
		}
		catch (VMFException e1) {
			logger.error("startSynFull:", e1);
			((TESyncDataProcessorObserver)observers).setSyncErrorCode(e1.getErrorCode());
			return null;
		}
		
		// LinkedHashSet drops repeated feature names while keeping their order before the filter
		// content is built.
		String content = NetconfSyncMessageHelper.toContent(fullSyncInfo, new LinkedHashSet<String>(featureNames));
		
		// Subtree filter with the generated file name; the transfer protocol comes from
		// fileOperAdt, which fullSync sets.
		SyncFullArg syncFullArg = new SyncFullArg(FilterType.SUBTREE, fileName, "private",
				fileOperAdt.getProtocolType());
		syncFullArg.setContent(content);
		
		@SuppressWarnings("unused")
		ReqCmd cmd = new ReqCmd(null, syncFullArg, false);
		cmd.setTimeout(60L);// 设置超时时间
		
		INetconfClient client = null;
		try {
			// The session is opened to the loopback address for this device and is closed in the
			// finally block whether the request succeeds or throws.
			client = TEServiceCenter.getINetconfClientFactoryService().getNetconfClient(
					new NetconfAccessInfo(devID, StringUtil.concatStringWithDot("127", "0", "0", "1")),
					SynFullProcesser.class.getName());
			
			try {
				IRpcReply reply = client.syncFull(syncFullArg);
				if (null != reply && reply.isOK()) {
					syncID = reply.getFullSyncId();
				}
				else if (null != reply) {
					RpcErrorInfo rpcErr = null;
					
					Collection<RpcErrorInfo> errorList = ((IChildRpcReply)reply).getErrorInfos();
					if (!CollectionUtils.isEmpty(errorList)) {
						rpcErr = errorList.iterator().next();
						String strDetailInfo = "start sync full error:" + rpcErr.getErrMsg();
						((TESyncDataProcessorObserver)observers).setSyncErrorCode(strDetailInfo,
								1107497884);
					}
					logger.error("startSynFull FAILED");
				}
			}
			catch (NetconfException e) {
				((TESyncDataProcessorObserver)observers).setSyncErrorCode("", e.getErrorCode());
				logger.error("startSynFull:", e);
			}
		}
		finally {
			if (client != null) {
				client.close();// 关闭会话
			}
		}
		
		return syncID;
		
	}
	
	/**
	 * Sends one QueryStatus query per device for the given sync id, runs them all in a single
	 * poll, and returns each device's status collection. If the poll throws, an empty map is
	 * returned.
	 */
	public Map<Integer, Collection<QueryStatus>> querySynFullProgress(List<Integer> devIDs, Integer syncID) {
		Map<Integer, Collection<QueryStatus>> queryResults = new HashMap<Integer, Collection<QueryStatus>>();
		
		IMOService pollService = new DefaultMOService();
		QuerySchemaTranslatorContext queryContext = null;
		QueryStatus mo = null;
		int devID = 0;
		
		// Keyed by device id, so a repeated id keeps only its last MO; the result and error
		// lookups below go through this map.
		Map<Integer, QueryStatus> neMoMap = new HashMap<Integer, QueryStatus>();
		
		// 下发网元查询请求
		int size = devIDs.size();
		for (int i = 0; i < size; i++) {
			
			devID = devIDs.get(i);
			
			// build query context
			queryContext = new QuerySchemaTranslatorContext(devID);
			
			// build query MO
			mo = new QueryStatus();
			mo.setDevID(devID);
			mo.setOperationId(syncID);
			
			neMoMap.put(devID, mo);
			
			// add query MO into query context
			queryContext.addQueryAttributes(mo.getFeatureName(), mo, null);
			
			// add query context into query service
			pollService.addQueryJob(queryContext);
		}
		
		try {
			// execute all the query in the query service
			pollService.poll();
		}
		catch (VMFException e) {
			logger.error("querySynFullProgress:", e);
			return queryResults;
		}
		
		ErrorInfo err = null;
		// Every device gets an entry even when its query failed, so the caller can see an empty
		// collection and stop.
		for (Map.Entry<Integer, QueryStatus> neMoMapEntry : neMoMap.entrySet()) {
			int devId = neMoMapEntry.getKey();
			
			queryContext = pollService.getQueryContext(devId);
			Collection<QueryStatus> result = queryContext.getQueryResult(QueryStatus.class);
			queryResults.put(devId, result);
			
			err = pollService.getErrorInfo(neMoMapEntry.getValue());
			// A device error code takes precedence; an empty reply with no error is reported with
			// its own detail text.
			if (err.getErrorCode() != 0) {
				String strDetailInfo = "";
				((TESyncDataProcessorObserver)observers).setSyncErrorCode(strDetailInfo, err.getErrorCode());
				continue;
			}
			else if (CollectionUtils.isEmpty(result)) {
				String strDetailInfo = "querystatus device error: device reply empty data!";
				((TESyncDataProcessorObserver)observers).setSyncErrorCode(strDetailInfo,
						1107497884);
				continue;
			}
			
		}
		
		return queryResults;
	}
	
	/**
	 * Queries the name of the file the device produced for operationId and wraps it in a Result. A
	 * failed poll is only logged, so the result and error info below are still read. With no rows,
	 * the query's error code is returned, or 1090596563 when that code is 0.
	 */
	public Result<FilePathName> getFileNamePath(Integer devID, Integer operationId) {
		logger.info("enter getFileNamePath", devID, operationId);
		IMOService pollService = new DefaultMOService();
		QuerySchemaTranslatorContext queryContext = null;
		FileNamePath mo = null;
		// build query context
		queryContext = new QuerySchemaTranslatorContext(devID);
		
		// build query MO
		mo = new FileNamePath();
		mo.setOperationId(operationId);
		
		// add query MO into query context
		queryContext.addQueryAttributes(mo.getFeatureName(), mo, null);
		
		// add query context into query service
		pollService.addQueryJob(queryContext);
		try {
			// execute all the query in the query service
			pollService.poll();
		}
		catch (VMFException e) {
			logger.error("getFileNamePath:", e);
		}
		
		Map<Integer, Collection<FileNamePath>> queryResults = new HashMap<Integer, Collection<FileNamePath>>();
		
		ErrorInfo err = null;
		Collection<FileNamePath> result = null;
		queryContext = pollService.getQueryContext(devID);
		result = queryContext.getQueryResult(FileNamePath.class);
		queryResults.put(devID, result);
		
		err = pollService.getErrorInfo(mo);
		logger.info("Full sync for query upload file name for " + err.toString() + " result:" + result.toString());
		if (result.size() == 0) {
			if (err.getErrorCode() != 0)
				return new Result<FilePathName>(err.getErrorCode());
			else
				return new Result<FilePathName>(1090596563);
		}
		
		// 每个设备只取一个文件，多个时保留最后一个
		FilePathName filePathName = null;
		// With several rows only the last one survives; a null service type becomes 0.
		for (FileNamePath fileNamePath : result) {
			filePathName = new FilePathName();
			filePathName.setFileName(fileNamePath.getName());
			filePathName.setServiceType(fileNamePath.getServiceType() == null ? 0 : fileNamePath.getServiceType()
					.intValue());
		}
		return Result.SUCESS(filePathName);
	}
	
	/**
	 * Copies the device's sync file into the shared application directory and returns its local
	 * path, or null when the file name is null, no transfer adapter is found, or the transfer
	 * returns a non-zero code, which then goes to the observer.
	 */
	public String waitFile(int devID, FilePathName filePathName) {
		
		int iOperType = 1;// 1-HFCP协议,2-HFTP协议
		// The protocol is chosen again from the device version rather than taken from the
		// fileOperAdt field.
		iOperType = readNeFileOperTypeFromFile(devID);
		String fileNamePath = filePathName.getFileName();// 初始同步文件名
		
		if (fileNamePath == null)
			return null;
		
		logger.info("enter waitFile", devID, fileNamePath);
		TENE neData = TENEListMgr.getInstance().getNE(devID);
		int index = -1;
		// For HFCP the path is cut to start at /ofs1/cfg/, e.g. x/ofs1/cfg/s.zip becomes
		// /ofs1/cfg/s.zip.
		if (iOperType == OPER_TYPE_HFCP) {
			index = fileNamePath.indexOf("/ofs1/cfg/");
			if (index != -1) {
				fileNamePath = fileNamePath.substring(index);
			}
		}
		
		// Splits at the last slash: /ofs1/cfg/s.zip gives directory /ofs1/cfg and file name s.zip.
		index = fileNamePath.lastIndexOf('/');
		String path = fileNamePath.substring(0, index);
		fileNamePath = fileNamePath.substring(index + 1);
		
		// SYNC_FILE_DIR ends with a separator, so appending the file name below forms the full
		// local path.
		String localFilePath = TESysManagerBean.getInstance().getAPPShareDir() + File.separator + SYNC_FILE_DIR;
		
		try {
			// 本地目录不存在时创建
			File localFilePathDir = new File(localFilePath);
			// A failure to create the directory is only logged; the transfer is still attempted.
			if (!localFilePathDir.exists())
				localFilePathDir.mkdirs();
		}
		catch (Exception ex) {
			
			logger.error("Failed to mkdirs.", ex);
		}
		
		String localFileName = null;
		// 获取同步文件到本地
		NeFileOperAdaperInterface fileOperAdt = NeFileOperAdapterMgr.getInstance().findInterface(iOperType);
		if (null != fileOperAdt) {
			int iretcode = fileOperAdt.getFileFromNe(filePathName.getServiceType(), neData.getRealNEID(), path,
					localFilePath, fileNamePath);
			if (0 == iretcode) {

				localFileName = localFilePath + fileNamePath;
			}
			else {
				logger.error("fileOperAdt.getFileFromNe failed,errcode=" + iretcode + ",filename = " + fileNamePath);
				String strDetailInfo = "";
				((TESyncDataProcessorObserver)observers).setSyncErrorCode(strDetailInfo, iretcode);
			}
		}
		return localFileName;
	}
	
	/**
	 * 从配置文件读取初始同步HFCP还是HFTP协议的标识
	 * @return int = 1,HFCP; int = 2 HFTP
	 */
	public int readNeFileOperTypeFromFile() {
		// Reads FILE_TRANSPORT_TYPE from confFile, where 1 means HFCP and 2 HFTP. A missing or
		// non-numeric value gives 1, since Integer.parseInt throws NumberFormatException for both;
		// a file that cannot be parsed returns the code 1107499878 rather than a protocol value.
		int iopertype = -1;
		
		properties = PropertiesFileUtility.parse(TEFileUtil.getPath(confFile));
		if (null == properties) {
			logger.error("Cannot parse config file..." + confFile);
			return 1107499878;
		}
        try{
        iopertype = Integer.parseInt(properties.getProperty("FILE_TRANSPORT_TYPE"));
        }
        catch (NumberFormatException e) {
            iopertype = 1;
        }
		return iopertype;
	}
	
	/**
	 *  5.111.01.80 ~ 5.111.01.82使用HFCP协议，5.111.01.83及以上使用HFTP协议，其他情况默认HFCP协议。
	 * @param neid 网元ID
	 * @return int = 1,HFCP; int = 2 HFTP
	 */
	public int readNeFileOperTypeFromFile(int neid) {
		// Chooses the protocol from the product version string; missing device info or a null
		// version falls back to HFCP. fullSync and waitFile use this overload, not the config file
		// reader.
		DevSysInfo devSysInfo = null;
		String strDevVersion = "";		
		
		devSysInfo = TECommonUtils.getDevSysInfo(neid);
		if(devSysInfo != null)
		{
			strDevVersion = devSysInfo.getDevProductVersion();
			if(strDevVersion != null){
				if((strDevVersion.compareTo(StringUtil.concatStringWithDot("5", "111", "01", "80")) >= 0) && (strDevVersion.compareTo(StringUtil.concatStringWithDot("5", "111", "01", "82")) <= 0))				
					return OPER_TYPE_HFCP;
				else if(strDevVersion.compareTo(StringUtil.concatStringWithDot("5", "111", "01", "83")) >= 0)
					return OPER_TYPE_HFTP;
			}
		}
		return OPER_TYPE_HFCP;					
	}
	
	/**
	 * Runs the sync data processor over the local file for the features in the featureNames field
	 * and copies its per-feature result codes into processResults. When fileName is null or
	 * processing throws, processResults is left unchanged, which fullSync reads as the file not
	 * being processed.
	 */
	public void parseSyncFile(int devID, String fileName, Map<String, Integer> processResults) {
		if (fileName == null) {
			logger.error("Unkown file name !");
			return;
		}
		logger.info("enter parseSyncFile,devID:" + devID + ":filename:" + fileName);
		SyncDataProcessorAPI syncDataProcessorAPI = new SyncDataProcessorAPI(devID, false,
				new ISyncDataProcessorObserver[] { observers });
		DataSyncSNNode nmsSyncNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID);
		syncDataProcessorAPI.setDevSyncInfo(nmsSyncNode);
		// The zip file is kept after processing because auto-delete is switched off here.
		syncDataProcessorAPI.setAutoDeleteSyncZipFile(false);
		// Passes the field, not a parameter, so the observer sees the list chosen by fullSync.
		setFeatureNames(featureNames);
		
		Context totalContext = new Context();
		try {
			Map<String, Integer> results = syncDataProcessorAPI.processFeatures(featureNames, fileName, totalContext);
			logger.info("DATAMGR sync devID=" + devID + " result:" + results.toString());
			
			if (processResults != null) {
				processResults.putAll(results);
			}
		}
		catch (VMFException e) {
			logger.error("parseSyncFile:", e.getMessage());
			((TESyncDataProcessorObserver)observers).setSyncErrorCode(e.getErrorCode());
		}
	}
	
	/**
	 * Applies only when the observer is a TESyncDataProcessorObserver; other observers are left
	 * untouched.
	 */
	private void setFeatureNames(List<String> featureNames) {
		if (observers instanceof TESyncDataProcessorObserver) {
			((TESyncDataProcessorObserver)observers).setFeatureNames(featureNames);
		}
	}
	
	/**
	 * Sends the TransferComplete action for the device and operation id; a VMFException from
	 * execute is logged, not rethrown.
	 */
	public void transferComplete(int devID, int operationId) {
		logger.info("enter transferComplete", devID, operationId);
		IMOService moService = new DefaultMOService();
		TransferComplete mo = new TransferComplete();
		mo.setDevID(devID);
		mo.setOperationId(operationId);
		
		ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(devID);
		actionContext.addAction(mo.getFeatureName(), mo);
		moService.addActionJob(actionContext);
		try {
			moService.execute();
		}
		catch (VMFException e) {
			logger.error("transferComplete:", e);
		}
		
		moService.getAllErrorInfos();
	}
	
	/**
	 * Marks the whole run failed: both observer flags are cleared first, even when nmsSyncNode is
	 * null, then every requested feature is written to the node as a comma-separated failure list
	 * and the node is saved. Any exception in the list step is only logged.
	 */
	public void setSyncFullAllFailedFeatureList(int idevid, DataSyncSNNode nmsSyncNode) {
		((TESyncDataProcessorObserver)observers).setBaseDataSyncFlag(false);// 同步全量失败将现网基线
																				// 更新标记取消。
		// 避免先进行基线同步
		((TESyncDataProcessorObserver)observers).setAllPacketFeatureItemSuccessFlag(false);
		
		if (nmsSyncNode != null) {
			try {
				// The node is left unchanged when fullSync has not stored a feature list.
				if (featureNames == null)
					return;
				
				StringBuffer featureNameFailedList = new StringBuffer();
				if (this.featureNames != null && !this.featureNames.isEmpty()) {
					for (String featureName : this.featureNames) {
						featureNameFailedList.append(featureName);
						featureNameFailedList.append(",");
					}
					String strFailedFeatureNameList = featureNameFailedList.toString();
					if (!strFailedFeatureNameList.isEmpty()) {
						// Drops the trailing comma, e.g. features a and b build a,b, and the node
						// stores a,b.
						nmsSyncNode.setProcessFailFeatureLst(strFailedFeatureNameList.substring(0,
								strFailedFeatureNameList.length() - 1));
					}
					SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(nmsSyncNode);
				}
				else {
					logger.error("this.featureNames.isEmpty");
					return;
				}
			}
			catch (Exception e) {
				logger.error("getSyncFeatureNames", e.toString());
			}
		}
	}
	
	/**
	 * Syncs all features configured for devID and then updates the serial number; if reading the
	 * feature list fails, the observer gets the error and nothing is sent.
	 */
	public void fullSync() {
		List<String> featureNames = null;
		
		try {
			featureNames = SyncFeatureInfoMgr.getInstance().getSyncFeatureNames(devID);
		}
		catch (VMFException e1) {
			logger.error("startSynFull:", e1);
			((TESyncDataProcessorObserver)observers).setSyncErrorCode(e1.getErrorCode());
			return;
		}
		fullSync(featureNames, true);
	}
	
	/**
	 * @param featureNames 要同步的特性名
	 * @param updateSerialNum 同步后是否更新序列号
	 */
	public void fullSync(List<String> featureNames, boolean updateSerialNum) {
		// Stored first so every failure path below reports this list.
		this.featureNames = featureNames;
		
		int iOperType = 1;// 1-HFCP协议,2-HFTP协议
		iOperType = readNeFileOperTypeFromFile(devID);
		
		// Without an adapter the run stops before any request is sent, and no failure list is
		// recorded.
		fileOperAdt = NeFileOperAdapterMgr.getInstance().findInterface(iOperType);
		if (null == fileOperAdt) {
			logger.error("fileOperAdt == null || !(fileOperAdt instanceof NeFileOperAdaperInterface)");
			return;
		}
		
		// Creates and registers the device's sync node on first use so the failure list and serial
		// numbers below have a target.
		DataSyncSNNode nmsSyncNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID);
		if (nmsSyncNode == null) {
			nmsSyncNode = new DataSyncSNNode(devID);
			
			SyncNodeInfoMgr.getInstance().addSyncNodeInfo(nmsSyncNode);
		}
		
		DataSyncSNNode devSyncInfo = null;
		try {
			// The serial number is read before the sync starts; if that fails, the error and a
			// full failure list are recorded but the run continues with devSyncInfo left null.
			devSyncInfo = SerialNumMgr.querySerialNumFromNE(devID);
		}
		catch (VMFException e1) {
			String errMsg = "Query serial num failed from NE :" + devID;
			logger.error(errMsg, e1);
			
			String strDetailInfo = "";
			((TESyncDataProcessorObserver)observers).setSyncErrorCode(strDetailInfo, e1.getErrorCode());
			setSyncFullAllFailedFeatureList(devID, nmsSyncNode);
		}
		
		// Every return after this point passes through the finally block, so transferComplete is
		// sent for any sync id obtained here.
		Integer syncID = startSynFull(devID, featureNames);// 下发全量同步请求
		if (syncID == null) {
			logger.error("fullSync syncID == null");
			setSyncFullAllFailedFeatureList(devID, nmsSyncNode);
			return;
		}
		// Up to 2000 status queries 15 seconds apart, about 30000 seconds or roughly 8.3 hours at
		// most.
		int maxTimes = 2000;
		int interval = 15 * 1000;// 15 seconds
		try {
			int times = 0;
			boolean bQueryStatusSucceed = false;
			boolean progressTimeout = true;
			int collectPacketInitProgress = 0;
			// Progress already reported by the observer; this phase adds up to 20 points on top of
			// it.
			collectPacketInitProgress = ((TESyncDataProcessorObserver)observers).getCurrentProgress();
			do {
				
				// Each round queries this one device; when the returned map is empty no entry is
				// visited, so no sleep happens before the next round.
				List<Integer> devIDs = new ArrayList<Integer>();
				devIDs.add(devID);
				Map<Integer, Collection<QueryStatus>> result = querySynFullProgress(devIDs, syncID);// 查询当前进度
				
				for (Map.Entry<Integer, Collection<QueryStatus>> resultEntry : result.entrySet()) {
					Collection<QueryStatus> value = resultEntry.getValue();
					// An empty status ends the run; querySynFullProgress has already reported the
					// reason to the observer.
					if (CollectionUtils.isEmpty(value)) {
						times = maxTimes;
						logger.info("querystatus: result is null!");
						return;
					}
					else {
						for (QueryStatus status : value) {
							if (null != status.getStatus()) {
								logger.info("querystatus status value:" + status.getStatus());
							}
							// A FAILED status reports the first failed app, marks all features
							// failed and stops.
							if ((status.getStatus() != null)
									&& (status.getStatus().equals(QueryStatus.STATUS_ENUM.FAILED))) {
								setStatusErrorInfo(status);
								logger.error("querystatus failed");
								setSyncFullAllFailedFeatureList(devID, nmsSyncNode);
								return;
							}
							
							// At 100 percent the inner loop breaks and times is set to maxTimes,
							// so the do-while condition ends polling without a timeout.
							if ((status.getProgress() != null) && (status.getProgress().intValue() == 100)) {
								times = maxTimes;
								progressTimeout = false;
								bQueryStatusSucceed = true;
								break;
							}
							else if (status.getProgress() != null) {
								// Integer maths scales device progress to 20 points: base 40 with
								// 50 percent gives 40 + 1000 / 100 = 50, while 7 percent adds only
								// 140 / 100 = 1.
								int curprogress = collectPacketInitProgress + 20 * (status.getProgress().intValue())
										/ 100;
								((TESyncDataProcessorObserver)observers).sendProgress(COLLECT_PACKET_SERVICE_DATA_ITEM,
										curprogress, "packet service collection");
							}
							
						}
						
					}
					try {
						// Sleep is skipped once progress reached 100 so the file fetch starts at
						// once; an interrupt is logged and polling carries on.
						if (!bQueryStatusSucceed) {
							Thread.sleep(interval);
							
						}
					}
					catch (InterruptedException e) {
						logger.error("fullSync:", e);
					}
				}
				
			} while (++times <= maxTimes);
			
			// Still true only if 100 percent was never seen within maxTimes rounds; the observer
			// then gets code 1090596563.
			if (progressTimeout) {
				((TESyncDataProcessorObserver)observers).setSyncErrorCode(1090596563);
				logger.error("fullSync: timeout:", times);
				setSyncFullAllFailedFeatureList(devID, nmsSyncNode);
				return;
			}
			
			// The file name is read only after progress reached 100.
			Result<FilePathName> fileNamePathResult = getFileNamePath(devID, syncID);
			if (fileNamePathResult.isFailed()) {
				((TESyncDataProcessorObserver)observers).setSyncErrorCode(fileNamePathResult.getErrcode());
				logger.error("fullSync: get sync file name failed.");
				setSyncFullAllFailedFeatureList(devID, nmsSyncNode);
				return;
			}
			logger.info("dev filename is:" + fileNamePathResult.getResultObj().getFileName());
			// A null local path makes parseSyncFile leave processResults empty, which is handled
			// next as a failure.
			String localfileNamePath = waitFile(devID, fileNamePathResult.getResultObj());
			Map<String, Integer> processResults = new HashMap<String, Integer>();
			parseSyncFile(devID, localfileNamePath, processResults);
			if (processResults.isEmpty()) {
				logger.error("fullSync: sync file not processed.");
				setSyncFullAllFailedFeatureList(devID, nmsSyncNode);
				return;
			}
			
			StringBuffer featureNameFailedList = new StringBuffer();
			boolean bFailFeatureExist = false;
			for (Map.Entry<String, Integer> entry : processResults.entrySet()) {
				
				String featureName = entry.getKey();
				// Any non-zero code marks the feature failed; a failed devm feature also clears
				// the base data flag.
				if (entry.getValue() != 0) {
					bFailFeatureExist = true;
					// 失败的特性名
					featureNameFailedList.append(featureName).append(",");
					
					// 基线特性同步失败即清除基线更新标记
					if (featureName.equals("devm"))
						((TESyncDataProcessorObserver)observers).setBaseDataSyncFlag(false);
					
				}
			}
			
			// Non-empty text here always means a failure, e.g. codes {a=0, b=3, c=1} build b,c,
			// and the node stores b,c, in HashMap iteration order.
			String strFailedFeatureNameList = featureNameFailedList.toString();
			
			//清空insync次数
			if (!strFailedFeatureNameList.isEmpty()&&bFailFeatureExist) {
				nmsSyncNode.setProcessFailFeatureLst(strFailedFeatureNameList.substring(0,
						strFailedFeatureNameList.length() - 1));
				((TESyncDataProcessorObserver)observers).setAllPacketFeatureItemSuccessFlag(false);
				
			}
			else
			{
				// On full success the retry count, failure list and incremental flow ids are
				// cleared only when the serial number was read; otherwise the failure list is set
				// to the single entry serialnumer.
				logger.info("full sync all success, so clear insync times.");
				if (devSyncInfo != null) {
					nmsSyncNode.clearRetryTimes();
					nmsSyncNode.setProcessFailFeatureLst(null);
					clearFlowIDForIncreSync(devSyncInfo);
				}
				else {
					nmsSyncNode.setProcessFailFeatureLst("serialnumer");
				}
				
				
			}
			
			// The device serial number is copied to the node and saved only when it was read and
			// the caller asked for it; only here does this method call updateSyncNodeInfo for
			// nmsSyncNode after processing.
			if (devSyncInfo != null && updateSerialNum) {

				nmsSyncNode.setCurNMSerialNum(devSyncInfo.getCurDevSerialNum());
				SerialNumMgr.updateCurDevSerialNumAfterSync(nmsSyncNode, devSyncInfo.getCurDevSerialNum(),
						devSyncInfo.getSerialNumInitTime());
				
				SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(nmsSyncNode);
			}
			
			// Runs after both partial and full success of the main node's features.
			updateUSPSync();
		}
		finally {
			
			// Closes the device-side operation on every path past a non-null sync id, including
			// timeouts and status failures.
			transferComplete(devID, syncID);
		}
		
	}
	
	/**
	 * Brings the USP platform sync node for devID up to date after a sync: creates it if missing,
	 * clears its retries, failure list and incremental flow ids, then reads the device's last
	 * database change sequence and stores it as both the device and NM serial number.
	 */
	private void updateUSPSync(){
		DataSyncSNNode uspSyncNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID,
				DataSyncPlatformType.USP.getType());	
		if(uspSyncNode == null)
		{
			uspSyncNode = new DataSyncSNNode(devID, DataSyncPlatformType.USP);			
			SyncNodeInfoMgr.getInstance().addSyncNodeInfo(uspSyncNode);
		}
		uspSyncNode.clearRetryTimes();
		uspSyncNode.setProcessFailFeatureLst(null);
		clearFlowIDForIncreSync(uspSyncNode);
		
		long serialNum = 0;
		Operation queryDBCHGOper = TECreateObjectFactory.getOperation(devID,
				"NSCMD_SM_AOBUF_GET_DBCHGSEQ");
		ArrayList<Operation> operations = new ArrayList<Operation>();
		operations.add(queryDBCHGOper);
		OperationResult result = TENECommMgr.getInstance().sendCommand(devID, operations, 20);
		// On a failed command the node keeps its cleared state, but updateSyncNodeInfo is not
		// called and its serial numbers stay as they were.
		if (0 != result.retCode) {
			return;
		}
		
		Output output = operations.get(0).getOutput(0);
		
		// Only a present, non-empty lastDbchgSeq value is parsed; otherwise the failure is logged
		// and the node is not saved.
		if (output != null && output.getPart("lastDbchgSeq") != null
				&& output.getPart("lastDbchgSeq").getValue() != null
				&& output.getPart("lastDbchgSeq").getValue().length() != 0) {
			serialNum = Long.parseLong(output.getPart("lastDbchgSeq").getValue());
			uspSyncNode.setCurDevSerialNum(serialNum);
			uspSyncNode.setCurNMSerialNum(serialNum);
			uspSyncNode.setSendIPsResult(0);
			SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(uspSyncNode);
		}
		else {
			logger.error("[SynFullProcesser] get serialNum failed.");
		}	
		
	}
	
	
	/**
	 * 清理设备记录的增量同步流水号
	 */
	private void clearFlowIDForIncreSync(DataSyncSNNode devSyncInfo){
		
		// Skips null nodes and negative NE ids; the null second argument is passed to
		// IncreSyncServiceMgr as is.
		if (null != devSyncInfo && devSyncInfo.getNeID() >= 0) {
			IncreSyncServiceMgr.getInstance()
					.removeDevIncreConfigNumList(devSyncInfo.getNeID(), null);
		}		
	}
	
	/**
	 * Builds the error text from the first failed app only, placing localized module and detail
	 * labels around its name and message, and reports it with code 1107497880. With no failed apps
	 * nothing is reported here.
	 */
	private void setStatusErrorInfo(QueryStatus status) {
		Collection<FailedApp> failedApps = status.getFailedApps();
		String featureName = null;
		if (!CollectionUtils.isEmpty(failedApps)) {
			FailedApp failedapp = failedApps.iterator().next();
			featureName = TEDMOperatorLogger.getInstance().getDMLogRes()
					.getResString("DM_QUERY_STATUS_RETURN_ERR_MODULE")
					+ failedapp.getAppName()
					+ " "
					+ TEDMOperatorLogger.getInstance().getDMLogRes()
							.getResString("DM_QUERY_STATUS_RETURN_ERR_DETAIL")
					+ failedapp.getErrorMessage();
			logger.info("query status error info:" + featureName);
			((TESyncDataProcessorObserver)observers).setSyncErrorCode(featureName,
					1107497880);
		}
	}
}
