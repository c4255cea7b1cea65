/*
 * Handles task-manager commands about network elements. Each annotated method is bound to a
 * command code, and the framework calls it with a decoded request, a response to fill and the Task
 * holding the incoming message. The version lookup, the name-change handler and the status
 * broadcast work against the shared TEDeviceCache. Sync, move and charset work is handed to helper
 * objects created fresh on each call. Name changes are written back through a transaction Context,
 * and the status broadcast gathers every cached device into one asynchronous message to topology.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.frameutil.asn.AsnResConfTelnetReq;
import com.huawei.commextend.frameutil.asn.AsnSetTelnetResp;
import com.huawei.commextend.frameutil.asn.QAsnMoveNEReq;
import com.huawei.commextend.frameutil.asn.QAsnMoveNERsp;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asncharset.AsnQueryDeviceCharsetReq;
import com.huawei.network.qasn.asncharset.AsnQueryDeviceCharsetRsp;
import com.huawei.network.qasn.asncharset.AsnSetDeviceCharsetReq;
import com.huawei.network.qasn.asncharset.AsnSetDeviceCharsetRsp;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.common.TENeStateMgr;
import com.huawei.trans.devicemgr.devimpl.MoveDeviceBetweenNEMgr;
import com.huawei.trans.devicemgr.devimpl.NeCharsetImpl;
import com.huawei.trans.devicemgr.notify.DeviceChangeListener;
import com.huawei.vmf.adapter.asn.AsnGetWNEMgrParaReq;
import com.huawei.vmf.adapter.asn.AsnGetWNEMgrParaRsp;
import com.huawei.vmf.adapter.asn.common.AsnCommonQueryReq;
import com.huawei.vmf.adapter.asn.common.AsnDevSyncFeatureListReq;
import com.huawei.vmf.adapter.asn.common.AsnQueryDevVersionReq;
import com.huawei.vmf.adapter.asn.common.AsnQueryDevVersionResp;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfGetNodeByDevIDAck;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfGetNodeByDevIDReq;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceNotify;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceNotifyList;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoRespMsg;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has no instance fields. Each handler works only on its arguments, the device cache and objects
 * it creates itself.
 */
public class DeviceImapTask
{
    
    /*
     * 缺省的网管服务端口
     */
    public static final int WEB_PORT = 82;

	/**
	 * 添加网元失败错误码
	 */
	public static final int ERROR_CODE_ADDDEVICE_ERROR = 10000;
	
	/**
	 * 网元在网元管理器间的传递dcn参数有问题
	 */
	public static final int ERROR_CODE_SETNETCONF_ERROR = 10001;
	
	/**
	 * 默认网元ID
	 */
	public static final int DEFALT_DEVID = -1;
	
	/**
	 * netconf 缺省模板ID
	 */
	public static final int DEFAULT_NETCONF_TEMPLATE_ID = 1;
	
	/**
	 * telnet缺省模板ID
	 */
	public static final int DEFAULT_TELNET_TEMPLATEID = 1;
	
	/**
	 * taskmgrID
	 */
	public static final int TASK_MGRID = 5;
	
	private static final Logger logger = LoggerFactory.getLogger(DeviceImapTask.class);
    
	/**
	 * 取消同步网元数据
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@TaskDes(taskmgrID = TASK_MGRID, cmdCode = 11544901)
	public void doCancelSyncDevice(AsnCommonQueryReq req,AsnSingleReturn rsp,Task task) {
		// The helper's boolean return is assigned to rsp.isSuccess after the call, so it replaces
		// any value the helper may have set there through rsp.
		SyncDevTaskImpl neSyncTask = new SyncDevTaskImpl();
		rsp.isSuccess = neSyncTask.cancelSyncDevice(req,rsp,task);
	}
	
	/**
	 * 获取网元版本信息
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@TaskDes(taskmgrID = TASK_MGRID, cmdCode = 11544911)
	public void queryDeviceVersion(AsnQueryDevVersionReq req,AsnQueryDevVersionResp rsp,Task task) {
		logger.debug("queryDeviceVersion task--begin");
		int errorCode = 0;
		
		// intValue() keeps only the low 32 bits of the request's BigInteger, and that int is the
		// cache key.
		int devid = req.iDevID.intValue();
		DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devid);
		
		// The device ID is echoed before the lookup, so both the not-found reply and the normal
		// reply carry it.
		rsp.oDevVersionInfo.iDevID = req.iDevID;
		if (devSysInfo == null)
		{
		    logger.error("queryDeviceVersion device not found in cache, devid={}", devid);
		    // On a cache miss the reply gets empty byte arrays rather than nulls for type and
		    // version, plus a fixed error code and a reason text, and the method returns early.
		    rsp.oDevVersionInfo.strDevType = new byte[0];
		    rsp.oDevVersionInfo.strDevVersion = new byte[0];
		    rsp.oResult.isSuccess = false;
		    rsp.oResult.retCode = BigInteger.valueOf(1090596385L);
		    rsp.oResult.reason = StringUtil.globalByte("device not found");
		    return;
		}
		rsp.oDevVersionInfo.strDevType = StringUtil.globalByte(devSysInfo.getDevProductName());
		String completeVersion = devSysInfo.getDevProductVersion();
		String devPatchVersion = devSysInfo.getDevPatchVersion();
		// A non-empty patch version is appended with no separator. For example, product version
		// "V1" and patch "SPC1" give "V1SPC1".
		if (!StringUtil.isEmpty(devPatchVersion))
		{
		    completeVersion = completeVersion + devPatchVersion;
		}
		
		rsp.oDevVersionInfo.strDevVersion = StringUtil.globalByte(completeVersion);
		// This point is reached only after a cache hit, so the reply reports success with return
		// code 0 and an empty reason.
		rsp.oResult.isSuccess = (errorCode == 0);
		rsp.oResult.retCode = BigInteger.valueOf(errorCode);
		rsp.oResult.reason = new byte[0];
		logger.debug("queryDeviceVersion task--end");
	}

	/**
     * 网元节点信息发生变化
     * @param req
     * @param rsp
     * @param task
     */
    @TaskDes(taskmgrID = 3,cmdCode = 184)
	public void doDevInfoChg(AsnResourceNotifyList req,AsnTopoRespMsg rsp,Task task) {
		logger.info("doDevInfoChg AsnResourceNotifyList:{}", req);
		// The response gets default values first, then the return code is forced to zero. It stays
		// zero even if persisting below fails, because the catch only logs.
		AsnUtil.setDefaultAsnValue(rsp);
		rsp.iReturnCode = BigInteger.ZERO;
		
        // One Context collects the modify records for every renamed device, so a single merge call
        // persists them all.
        Context ctx = new Context();
        IMOChangeRecord<DevSysInfo> record = ctx.addChangeRecord(DevSysInfo.class);
        TEDeviceCache cache = TEDeviceCache.getInstance();
        // A single parser is reused for every entry, and its device ID is read right after each
        // deserialize call.
        NEUniResIDParser parser = new NEUniResIDParser();
		for (Object object : req)
        {
		    AsnResourceNotify reqAsn = (AsnResourceNotify)object;
		    String strFDN = StringUtil.globalString(reqAsn.resDN);
		    // An entry is skipped when its FDN type is not "NE" or when its label is null or
		    // empty, so only new names of network elements are applied.
		    if (!"NE".equals(FDNUtil.getFdnType(strFDN)) || ArrayUtils.isEmpty(reqAsn.label))
        	{
		        logger.info("is not device info or not change device name. FDN=" + strFDN + ", label=" + Arrays.toString(reqAsn.label));
        	    continue;
        	}
            parser.deserialize(strFDN);
            int devID = parser.getDevID();
            DevSysInfo devInfo = cache.getDevice(devID);
            // Devices missing from the cache are skipped. The cached object is changed in place,
            // so the new name is visible to cache readers even if the merge below fails.
            if (devInfo != null)
            {
                devInfo.setDevName(StringUtil.globalString(reqAsn.label));
                // Only the devName property is recorded as changed for this device.
                record.addModify(devInfo, new PropertyChangeItem("devName"));
            }
        }
        
		try
        {
            // Any exception from getting the DAO or merging is logged and swallowed, and the
            // caller still gets return code zero.
            IDao daomgr = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            daomgr.merge(DevSysInfo.class, false);
        }
        catch (Exception e)
        {
            logger.error("handle device name change exception.", e);
        }
	}
	
	/**
	 * 移动网元
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@TaskDes(taskmgrID = TASK_MGRID, cmdCode = 11534344)
	public void domoveNEbetweenNEMgr(QAsnMoveNEReq req, QAsnMoveNERsp rsp, Task task) throws VMFException
	{
	    logger.debug("domoveNEbetweenNEMgr task--begin");
	    // The request's message header goes to the mover along with req and rsp. A VMFException
	    // from the move propagates to the caller.
	    MSGHead head =  task.getMsg().mheader;
	    MoveDeviceBetweenNEMgr moveDeviceBetweenNEMgr = new MoveDeviceBetweenNEMgr();
	    moveDeviceBetweenNEMgr.moveDevice(req, rsp,head);
	    logger.debug("domoveNEbetweenNEMgr task--end");
	}
	
	/**
	 * UI设置/修改网元传输参数
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@TaskDes(taskmgrID = TASK_MGRID, cmdCode = 11538328)
	public void doSetTelnetPara(AsnResConfTelnetReq req, AsnSetTelnetResp rsp, Task task)
	{
	    
	    logger.debug("doSetTelnetPara task--begin");
	    // Only code zero and the requested device ID list are echoed back. Nothing from the
	    // request is stored or sent here.
	    rsp.iCode = BigInteger.ZERO;
	    rsp.lstDevID = req.lstDevID;
	    logger.debug("doSetTelnetPara task--end");
	}
	
	/**
	 * 开始或重新开始同步网元数据
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@TaskDes(taskmgrID = TASK_MGRID, cmdCode = 11544900)
	public void doSyncDevice(AsnDevSyncFeatureListReq req,AsnSingleReturn rsp,Task task) {
		// The request is logged truncated to the configured print size, so large feature lists do
		// not flood the log.
		logger.info("doSyncDevice task--begin:" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
		SyncDevTaskImpl neSyncTask = new SyncDevTaskImpl();
		rsp.isSuccess = neSyncTask.syncDevice(req, rsp, task);
	}
	
	/**
     * 获取网管服务器信息
     * @param req
     * @param rsp
     * @param task
     */
	@TaskDes(taskmgrID = TASK_MGRID, cmdCode = 11544886)
	public void doGetServerInfo(AsnGetWNEMgrParaReq req, AsnGetWNEMgrParaRsp rsp, Task task)
	{
		logger.debug("doGetServerInfo task--begin");
		rsp.ipAdd = com.huawei.core.util.string.StringUtil.concatStringWithDot("127", "0", "0", "1").getBytes();
		rsp.neID = req.neID;
		rsp.port = BigInteger.valueOf(WEB_PORT);
		rsp.result.isSuccess =  true;
		logger.debug("doGetServerInfo task--end");
	}
	
	
	/**
	 * 查询网元设备编码
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@TaskDes(taskmgrID = TASK_MGRID, cmdCode = 11535712)
	public void doQueryNECharset(AsnQueryDeviceCharsetReq req, AsnQueryDeviceCharsetRsp rsp, Task task)
	{
        // If the header token resolves to a user, that user's ID overrides req.userId. Otherwise
        // the ID already in the request is kept.
        String strToken = task.getMsg().mheader.getTokenString();
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        if (null != userInfo)
        {
        	req.userId = BigInteger.valueOf(userInfo.getUserID());
        }
        
        // The user ID goes into the thread-local TaskContext before the helper runs, so the code
        // it calls sees this user.
        TaskContext.setUserID(req.userId.intValue());
		NeCharsetImpl neCharset = new NeCharsetImpl();
		neCharset.queryNECharset(req, rsp, task);
	}
	
	/**
	 * 设置网元设备编码
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@TaskDes(taskmgrID = TASK_MGRID, cmdCode = 11535713)
	public void doSetNECharset(AsnSetDeviceCharsetReq req, AsnSetDeviceCharsetRsp rsp, Task task)
	{
        String strToken = task.getMsg().mheader.getTokenString();
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        if (null != userInfo)
        {
        	req.userId = BigInteger.valueOf(userInfo.getUserID());
        }
        
		// Same rule as the query handler: the token's user, if any, replaces the request's ID, and
		// the ID is stored in TaskContext before the helper is called.
		TaskContext.setUserID(req.userId.intValue());
		NeCharsetImpl neCharset = new NeCharsetImpl();
		neCharset.setNECharset(req, rsp, task);
	}
	
	/**
	 * 将缓存中所有网元的状态发送给topo
	 * @param task
	 */
	@TaskDes(taskmgrID = TASK_MGRID, cmdCode = 244)
	public void doUpdateAllObjStatus(Task task)
	{
		// One session serves both the synchronous sub-node queries and the single asynchronous
		// send at the end.
		IMessageSession commu = new MdpSessionImpl();

		// Entries for all cached devices are collected into this one request and sent once after
		// the loop.
		AsnTopoStatusInfoReq asnReq = new AsnTopoStatusInfoReq();
		Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator();
		byte[] strObjID = null;
		AsnTopoStatusInfo asnStatus = null;
		while (it.hasNext())
		{
			Map.Entry<Integer, DevSysInfo> item = it.next();
			DevSysInfo devinfo = item.getValue();
			// 设置内存缓存中网元的状态
			TENeStateMgr.push(devinfo.getDevID(), devinfo.getOperStatus());

			// The FDN is built from the device ID alone, and every status entry for this device
			// uses it.
			NEUniResIDParser parser = new NEUniResIDParser(devinfo.getDevID().intValue());
			String fdn = parser.serialize();
			
			// The multi-chassis decision depends only on the device's type and version IDs.
			if (TEDeviceCache.getInstance().isMultiChassisDevice(devinfo.getDevTypeID(), devinfo.getDevVersionID()))
			{
				// 机框需要区分子框，调用topo的查询子框网元接口
				AsnEmsIfGetNodeByDevIDAck ack = new AsnEmsIfGetNodeByDevIDAck();
				AsnEmsIfGetNodeByDevIDReq asn = new AsnEmsIfGetNodeByDevIDReq();
				asn.aDevIDSet.add(BigInteger.valueOf(devinfo.getDevID().intValue()));
				// A failed send or a non-zero return code is only logged. The loop below still
				// runs over whatever node set the ack holds.
				int ret = commu.sendSyncMessage('3', (byte) 0, 116, asn, ack);
				if (ret != 0 || ack.iReturnCode.intValue() != 0)
				{
					logger.error("query nodes from topo fail:{}", ack.iReturnCode.intValue());
				}

				// One status entry is added per node returned, each with the device FDN and the
				// device status. The node values are not read, so a device with no nodes adds no
				// entries.
				for (Iterator<?> iter = ack.oNodeTabSet.iterator(); iter.hasNext();)
				{
					iter.next();
					asnStatus = new AsnTopoStatusInfo();
					strObjID = AsnUtil.getBytes(fdn);

					asnStatus.strObjID = strObjID;
					AsnSeviceState asnSeviceState = new AsnSeviceState();
					// The status is the device's operational status, with the mask constant from
					// DeviceChangeListener and position 0.
					asnSeviceState.iStatus = BigInteger.valueOf(devinfo.getOperStatus().intValue());
					asnSeviceState.iStatusMask = DeviceChangeListener.MANAGE_TOPOCOMMSTATE_SUBMASK;
					asnSeviceState.iPos = BigInteger.valueOf(0L);
					asnStatus.oStatus.add(asnSeviceState);

					asnReq.add(asnStatus);
				}
			}
			else
			{
				// Other devices get exactly one entry built the same way as a multi-chassis node
				// entry.
				asnStatus = new AsnTopoStatusInfo();
				strObjID = AsnUtil.getBytes(fdn);

				asnStatus.strObjID = strObjID;
				AsnSeviceState asnSeviceState = new AsnSeviceState();
				asnSeviceState.iStatus = BigInteger.valueOf(devinfo.getOperStatus().intValue());
				asnSeviceState.iStatusMask = DeviceChangeListener.MANAGE_TOPOCOMMSTATE_SUBMASK;
				asnSeviceState.iPos = BigInteger.valueOf(0L);
				asnStatus.oStatus.add(asnSeviceState);

				asnReq.add(asnStatus);
			}
		}

		// When the cache yields no entries, no message is sent.
		if (asnReq.isEmpty())
		{
			return;
		}
		// The send's return code is only logged. There is no retry, and the states already pushed
		// to TENeStateMgr stay.
		int ret = commu.sendAyncMessage('3', (byte) 0, 264, asnReq);
		if (ret == 0)
		{
			logger.info("send device status change message to topo succeed.");
		}
		else
		{
			logger.error("send device status change message to topo failed, returnCode = " + ret);
		}
	}
}
