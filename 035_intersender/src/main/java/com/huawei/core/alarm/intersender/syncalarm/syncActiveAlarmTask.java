/*
 * Reconciles the active alarms an NE holds with the alarms a server holds for that NE. syncNEAlarm
 * registers this object as a send-alarm listener, reads the NE's current alarms and passes them to
 * syncAlarmInSvr. syncAlarmInSvr sends one query, and the inner SvrAlarmProcesser handles the
 * multi-frame reply one frame at a time. Each server row is matched on DevCsn against the NE alarm
 * sequence numbers: server rows the NE lacks, or that differ from the NE copy, are cleared on the
 * server, and matched NE alarms are removed from a map shared across frames. If the reply
 * succeeded and the NE is not in DM status, the NE alarms left in that map, the changed alarms and
 * any alarms the listener caught during the sync are then buffered for sending.
 */
package com.huawei.core.alarm.intersender.syncalarm;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.alarm.intersender.alarmdata.ActiveAlarmData;
import com.huawei.core.alarm.intersender.alarmdata.ActiveAlarmParser;
import com.huawei.core.alarm.intersender.alarmsvrdata.AlarmSvrAlarmData;
import com.huawei.core.alarm.intersender.alarmsvrdata.AlarmSvrAsnUtil;
import com.huawei.core.alarm.intersender.fdn.ONENEUniResIDParser;
import com.huawei.core.alarm.intersender.service.ISendAlarmListener;
import com.huawei.core.alarm.intersender.service.SendAlarmListenerMgr;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.intersender.service.impl.AlarmSendService;
import com.huawei.core.alarm.intersender.util.AlarmUtil;
import com.huawei.core.alarm.overqx.activealarm.QueryActiveAlarm;
import com.huawei.core.alarm.overqx.activealarm.mo.ActiveAlarm;
import com.huawei.core.alarm.overqx.alarmsender.AlarmSenderMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;
import com.huawei.core.alarm.overqx.historyalarm.QueryHistoryAlarm;
import com.huawei.core.alarm.overqx.parser.hwitut.ItutParserUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.intf.plat.ASNUCList;
import com.huawei.network.intf.plat.AsnAddiInfo;
import com.huawei.network.intf.plat.AsnDistinguishedResource;
import com.beldatra.imap.common.asn1.common.notify.AsnOptionQryRespStrc;
import com.beldatra.imap.common.asn1.common.notify.AsnOptionQryRespStrcSeqOf;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRpt;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptReqList;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptStrc;
import com.huawei.network.intf.plat.AsnOtherToSvrQryAlmEventReq;
import com.huawei.network.intf.plat.AsnOtherToSvrQryAlmEventReqSeqOf1;
import com.huawei.network.intf.plat.AsnOtherToSvrQryAlmOptionalReq;
import com.huawei.network.intf.plat.AsnOtherToSvrQryAlmOptionalReqSeqOf;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrQryAlmOptionalRsp;
import com.beldatra.imap.common.asn1.common.check.AsnSyncIndex;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance keeps per-sync state in devID and newAlarmInSyncList, which syncNEAlarm fills and
 * reads.
 */
public class syncActiveAlarmTask implements ISendAlarmListener{
	/**
	 * Zero fills every field of both occurrence time bounds in the query, so neither bound is set.
	 */
	private static final BigInteger	ALARM_TM_NOTSPECIFY				= BigInteger
			.valueOf(0L);
	/**
	 * These five column names are requested in createQueryReq and read back from each result row
	 * by the AlarmUtil lookups, so a name used in a lookup must also stay in the request list.
	 */
	private static final byte[]	ALARMIDName	= "Id".getBytes();
	private static final byte[]	DEVCSNName	= "DevCsn".getBytes();
	private static final byte[]	FDNName	= "FDNId".getBytes();
	private static final byte[]	GROUPIDName	= "para6".getBytes();
	private static final byte[]	LOCATIONName	= "ExtendInfo".getBytes();
	private static final Logger		logger							= LoggerFactory
			.getLogger(syncActiveAlarmTask.class);
	/**
	 * Built once when the class loads, from the runtime process info, and shared by every sync.
	 */
	private static IProxyService	mdpproxy						;

	static {
		ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
		mdpproxy = MsgProxy.getProxyService(procInfo);
	}

	/**
	 * Set at the start of syncNEAlarm and later used by processSyncAlarm to query clear times from
	 * alarm history.
	 */
	Integer devID;

	/**
	 * Receives the server's reply to the alarm query, frame by frame, and works out which server
	 * alarms to clear and which NE alarms to resend.
	 */
	class SvrAlarmProcesser extends AbstractMultiPkgReceiver {
		/**
		 * Starts non-zero and becomes 0 only in messageReceived; syncAlarmInSvr reads it right
		 * after send(), so the sync counts as successful only if a message has arrived by then.
		 */
		int errCode=1091092493;
		Integer frameCount=0;
		private Object lock=new Object();
		/**
		 * Keyed by NE alarm sequence number; entries are removed as server rows match them, so
		 * after the last frame it holds only NE alarms the server does not have.
		 */
		Map<Integer,ActiveAlarm> nesnMap=new HashMap<Integer,ActiveAlarm>();
		List<ActiveAlarmData> needSendList=new ArrayList<ActiveAlarmData>();
		final Collection<ActiveAlarm> nealarms;
		
		public SvrAlarmProcesser(final Collection<ActiveAlarm> nealarms){
			this.nealarms = nealarms;
			// A duplicate sequence number keeps only the last alarm with that number.
			getSNList(nealarms,nesnMap);
		}

		private void getSNList(final Collection<ActiveAlarm> nealarms,
				Map<Integer,ActiveAlarm> nesnMap) {
			Iterator<ActiveAlarm> it=nealarms.iterator();
			while(it.hasNext()){
				ActiveAlarm alarm=it.next();
				nesnMap.put(alarm.getAlarmSequence(), alarm);
			}
		}
		protected void messageReceived() {
			errCode = 0;
		}

		/**
		 * Returns true when the frame count reaches the total frame number in the current frame,
		 * and also when the current response cannot be read. Otherwise it returns false.
		 */
		protected boolean checkDataIntegrity() {
			AsnOtherToSvrQryAlmOptionalRsp rsp = new AsnOtherToSvrQryAlmOptionalRsp();
			if (commHandle.getCurrRsp(rsp) == 0) {
				logger.debug(rsp.toString());
				try {
					// A failure while processing one frame is logged, and the frame is still
					// counted toward the total.
					processSyncAlarm(rsp);
				} catch (Exception e) {
					logger.error("error in sync alarm", e);
				}
				synchronized (lock) {
					frameCount++;
					if (frameCount == rsp.ucTotolFrame.intValue()) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		private void addClearAsnRpt(
				AsnOtherToSvrFaultRptReqList needClearList, int devSN,
				AsnOptionQryRespStrcSeqOf lstColumnValue) {
			AsnOtherToSvrFaultRpt rpt=createClearAsnRpt(devSN,lstColumnValue);
			if(rpt!=null){
				needClearList.add(rpt);
			}
		}

		/**
		 * Example: the NE holds sequences 5 and 7, and the server returns rows with DevCsn 5 (same
		 * ID, location and FDN) and 9. Entry 5 is removed from nesnMap with nothing sent, 9 gets a
		 * clear report, and 7 stays in the map to be sent as new.
		 */
		private void processSyncAlarm(AsnOtherToSvrQryAlmOptionalRsp rsp) {
			AsnOtherToSvrFaultRptReqList needClearList = new AsnOtherToSvrFaultRptReqList();
			ArrayList<Integer> historyAlarmDevSns = new ArrayList<>();
			Iterator it = rsp.qryResult.iterator();
			while (it.hasNext()) {
				AsnOptionQryRespStrc item = (AsnOptionQryRespStrc) it.next();
				// Rows whose para6 group ID equals NM_ALARM_GROUPID are neither cleared nor
				// matched.
				if(isNMAlarm(item)) {
					continue;
				}
				int devSN = AlarmUtil.getColumnInt(item.lstColumnValue, DEVCSNName);
				if(nesnMap.containsKey(devSN)){
					ActiveAlarm active=nesnMap.get(devSN);
					// In integrated status, a row whose NE is unknown or in DM status is skipped
					// without removal, so its entry stays in nesnMap.
					if (TESysManagerBean.getInstance().isIntegratedStatus() &&
							active != null) {
						TETransNE ne = TEServiceCenter.getTENEListIF().getNE(active.getDevID());
						if (ne == null || ne.isInDMStatus()) {
							continue;
						}
					}
					if(active==null){
						continue;
					}
					ActiveAlarmData alarmdata = createAlarmData(active);
					// A null alarmdata also counts as unequal. The row is then cleared and a null
					// is queued, which sendActiveAlarm ignores.
					if(!alarmEqual(item,alarmdata)){
						addClearAsnRpt(needClearList,devSN,item.lstColumnValue);
						historyAlarmDevSns.add(devSN);
						needSendList.add(alarmdata);
					}
					// Removing the entry keeps a matched alarm from being sent again as new in
					// sendNewAlarmInNE.
					nesnMap.remove(devSN);
				}else{
					// The server has an alarm the NE no longer reports, so the server copy is
					// cleared.
					addClearAsnRpt(needClearList,devSN,item.lstColumnValue);
					historyAlarmDevSns.add(devSN);
				}
			}
			//Query clear alarm time and fill clear message
			Map<Integer, String> devSNClearTimeMap = QueryHistoryAlarm.queryHistoryAlarms(devID, historyAlarmDevSns);
			fillClearTime(needClearList, devSNClearTimeMap);
			clearAlarmInSvr(needClearList);
		}
		
		/**
		 * Replaces the current time set by createClearAsnRpt with the clear time from history,
		 * looked up by the report's serial number. If there is no entry or the text fails to parse
		 * as yyyy-MM-dd'T'HH:mm:ss in UTC, the current time stays.
		 */
		private void fillClearTime(AsnOtherToSvrFaultRptReqList needClearList, Map<Integer, String> devSNClearTimeMap) {
			Iterator alarmIt = needClearList.iterator();
			while(alarmIt.hasNext()) {
				final AsnOtherToSvrFaultRpt alarm = (AsnOtherToSvrFaultRpt) alarmIt.next();
				TimeZone timeZone = TimeZone.getTimeZone("UTC");
				String clearTime = devSNClearTimeMap.get(alarm.rootAlarm.lDevSerialNo.intValue());
				Optional.ofNullable(clearTime).ifPresent(item -> {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.getDefault());
					sdf.setTimeZone(timeZone);
					try {
						Calendar calendar = Calendar.getInstance(timeZone);
						calendar.setTime(sdf.parse(item));
						AlarmSvrAsnUtil.convertTM(alarm.rootAlarm.faultDateTm, calendar);
					} catch(ParseException e) {
						logger.error("parse alarm clearTime error.");
					}
				});
			}
		}
		/**
		 * Two alarms count as equal only when alarm ID, the ExtendInfo column compared with the
		 * location, and the FDN all match. Any difference leads to a clear and a resend.
		 */
		private boolean alarmEqual(AsnOptionQryRespStrc item,ActiveAlarmData alarmdata){
			if(alarmdata==null){
				return false;
			}
			int alarmID=AlarmUtil.getColumnInt(item.lstColumnValue,ALARMIDName);
			if(alarmID!=alarmdata.getAEID()){
				return false;
			}
			byte[] location=AlarmUtil.getColumnByte(item.lstColumnValue,LOCATIONName);
			if(!new String(location).equals(alarmdata.getAELocation())){
				return false;
			}
			byte[] fdn=AlarmUtil.getColumnByte(item.lstColumnValue,FDNName);
			return alarmdata.getAEFDN().equals(new String(fdn));
		}
		
		/**
		 * Builds a clear report for the server from the row's DevCsn, FDN, alarm ID and group ID,
		 * stamped with the current UTC time.
		 */
		private AsnOtherToSvrFaultRpt createClearAsnRpt(int devSN,
				AsnOptionQryRespStrcSeqOf lstColumnValue){
			AsnOtherToSvrFaultRptStrc asn=new AsnOtherToSvrFaultRptStrc();
			asn.lDevSerialNo=BigInteger.valueOf(devSN);
			TimeZone timeZone = TimeZone.getTimeZone("UTC");
			AlarmSvrAsnUtil.convertTM(asn.faultDateTm,Calendar.getInstance(timeZone));
			byte[] fdnName=AlarmUtil.getColumnByte(lstColumnValue,FDNName);
			int alarmID=AlarmUtil.getColumnInt(lstColumnValue,ALARMIDName);
			int groupID=AlarmUtil.getColumnInt(lstColumnValue,GROUPIDName);
			asn.strFdn=fdnName;
			asn.syncIndex=new AsnSyncIndex();
			asn.syncIndex.hIndex=BigInteger.valueOf(0L);
			asn.syncIndex.lIndex=BigInteger.valueOf(0L);
			asn.cFaultFlag=BigInteger.valueOf(2L);
			asn.lAlarmGroupID=BigInteger.valueOf(groupID);
			asn.sFaultID=BigInteger.valueOf(alarmID);
			asn.lNodeType=BigInteger.valueOf(0L);
			// Every remaining numeric field reuses this same zero value, and the three byte fields
			// below reuse strPara's array.
			asn.cFaultClass=asn.lNodeType;
			asn.cFaultLevel=asn.lNodeType;
			asn.cFaultFunction=asn.lNodeType;
			asn.sReasonID=asn.lNodeType;
			asn.strPara="".getBytes();
			asn.strDetail=asn.strPara;
			asn.strDevIP=asn.strPara;
			AsnOtherToSvrFaultRpt rpt=new AsnOtherToSvrFaultRpt();
			rpt.rootAlarm=asn;
			return rpt;
		}

		private void clearAlarmInSvr(
				AsnOtherToSvrFaultRptReqList alarmlist) {
			AlarmSendService.getInstance().SendAlarmToSvr(alarmlist);
		}
	}

	/**
	 * Group ID compared with the para6 column in isNMAlarm to leave those rows out of the sync.
	 */
	public static final int	NM_ALARM_GROUPID	= 100000;
	/**
	 * Filled by processSendAlarm while this object is registered as a listener. HashSet keeps one
	 * copy of each alarm that compares equal.
	 */
	Collection<AlarmSvrAlarmData> newAlarmInSyncList=new HashSet<AlarmSvrAlarmData>();
	/**
	 * @Title createQueryReq
	 * @Description get devCsn fdnName alarmID list for alarm synchronize
	 * 
	 * @param iNEID
	 * @return
	 */
	private AsnOtherToSvrQryAlmOptionalReq createQueryReq(
			final int iNEID) {
		// Builds the query for one NE: its topology ID, the IS_IGNORE_ONE filter, unset time
		// bounds, and the five columns processSyncAlarm reads.
		AsnOtherToSvrQryAlmEventReq queryReq = new AsnOtherToSvrQryAlmEventReq();
		queryReq.ucTypeFlag = BigInteger.valueOf(1L);
		queryReq.lstStatus = new ASNUCList();
		queryReq.lstStatus.add(BigInteger.ZERO);
		queryReq.lstStatus.add(BigInteger.ZERO);
		queryReq.lstStatus.add(BigInteger.ZERO);
		queryReq.lstStatus.add(BigInteger.ONE);
		// 设置网元
		ONENEUniResIDParser parser = new ONENEUniResIDParser();
		AsnDistinguishedResource pTopoID = new AsnDistinguishedResource();
		parser.setDevID(iNEID);
		// The NE is identified by the resource DN the parser serializes from iNEID.
		pTopoID.resDN = parser.serialize().getBytes();
		queryReq.lstTopoOID.add(pTopoID);
		// 忽略一键勾选告警
		AsnAddiInfo addInfo = new AsnAddiInfo();
		addInfo.columnName = "IS_IGNORE_ONE".getBytes();
		addInfo.type = BigInteger.ONE;
		addInfo.value = "1".getBytes();
		queryReq.addiInfoList = new AsnOtherToSvrQryAlmEventReqSeqOf1();
		queryReq.addiInfoList.add(addInfo);
		// 设置创建时间
		queryReq.occurBeginTm.sYear = ALARM_TM_NOTSPECIFY;
		queryReq.occurBeginTm.cMonth = ALARM_TM_NOTSPECIFY;
		queryReq.occurBeginTm.cDay = ALARM_TM_NOTSPECIFY;
		queryReq.occurBeginTm.cHour = ALARM_TM_NOTSPECIFY;
		queryReq.occurBeginTm.cMinute = ALARM_TM_NOTSPECIFY;
		queryReq.occurBeginTm.cSecond = ALARM_TM_NOTSPECIFY;
		queryReq.occurEndTm.sYear = ALARM_TM_NOTSPECIFY;
		queryReq.occurEndTm.cMonth = ALARM_TM_NOTSPECIFY;
		queryReq.occurEndTm.cDay = ALARM_TM_NOTSPECIFY;
		queryReq.occurEndTm.cHour = ALARM_TM_NOTSPECIFY;
		queryReq.occurEndTm.cMinute = ALARM_TM_NOTSPECIFY;
		queryReq.occurEndTm.cSecond = ALARM_TM_NOTSPECIFY;
		queryReq.strPara = "".getBytes();
		AsnOtherToSvrQryAlmOptionalReq req = new AsnOtherToSvrQryAlmOptionalReq();
		req.queryConditon = queryReq;
		req.dbFieldNameList = new AsnOtherToSvrQryAlmOptionalReqSeqOf();
		req.dbFieldNameList.add(DEVCSNName);
		req.dbFieldNameList.add(FDNName);
		req.dbFieldNameList.add(ALARMIDName);
		req.dbFieldNameList.add(GROUPIDName);
		req.dbFieldNameList.add(LOCATIONName);
		return req;
	}

	/**
	 * A null comes from createAlarmData when an alarm cannot be described, and such alarms are
	 * dropped here.
	 */
	private void sendActiveAlarm(final ActiveAlarmData alarmdata) {
		if (alarmdata == null) {
			return;
		}
		AlarmSenderMgr.getInstance().addToSendBuffer(alarmdata,null);
	}

	/**
	 * Returns null when there is no trap description for the object type and alarm ID, when the
	 * description marks it as no alarm, when FDN and location cannot be generated, or on any
	 * exception.
	 */
	private ActiveAlarmData createAlarmData(ActiveAlarm activealarm) {
		try {
			ActiveAlarmData alarmdata = ActiveAlarmParser.createActiveAlarmData(activealarm);
			TrapDescItem alarmdesc = TrapDescription.getInstance().getAlarmDescription(
					alarmdata.getObjectType(), alarmdata.getAEID());
			if (alarmdesc == null) {
				logger.error(String.format("There is no description of object:%d alarm:%d, Discard it.",
						alarmdata.getObjectType(), alarmdata.getAEID()));
				return null;
			}
			if (alarmdesc.isNoAlarm()) {
				return null;
			}
			// 设置告警静态信息
			ItutParserUtil.setAlarmStaticInfo(alarmdata, alarmdesc);
			// 设置fdn 和 location
			if (!ItutParserUtil.generateFDNAndLocation(alarmdata, alarmdesc)) {
				return null;
			}
			return alarmdata;
		} catch (Exception e) {
			logger.error(activealarm.getAlarmName() + ", " + activealarm.getAlarmId(),", ", activealarm.getObjType());
			logger.error("Generate FDN and location info error.", e);
		}
		return null;
	}

	/**
	 * @Title sendNewAlarmInNE
	 * @Description send the remaining NE alarms, the changed alarms and the alarms reported during synchronization
	 * 
	 * @param nesnMap
	 * @param needSendList
	 */
	private void sendNewAlarmInNE(Map<Integer,ActiveAlarm> nesnMap,List<ActiveAlarmData> needSendList) {
		// alarms of the NE that the server does not have yet
		Iterator<ActiveAlarm> it=nesnMap.values().iterator();
		while(it.hasNext()){
			ActiveAlarm alarm=it.next();			
			ActiveAlarmData alarmdata = createAlarmData(alarm);
			sendActiveAlarm(alarmdata);
		}
		for(ActiveAlarmData data:needSendList){
			sendActiveAlarm(data);
		}
		for(AlarmSvrAlarmData data:newAlarmInSyncList){
			AlarmSenderMgr.getInstance().addToSendBuffer(data,null);
		}
	}

	/**
	 * @Title syncAlarmInSvr
	 * @Description sync alarm in ne and server
	 * 
	 * @param iNEID
	 * @param nealarms
	 * @return
	 */
	private Result<?> syncAlarmInSvr(final int iNEID,
			 final Collection<ActiveAlarm> nealarms) {
		// The receiver is built before the request is sent, so nesnMap already holds every NE
		// alarm when the first frame arrives.
		AsnOtherToSvrQryAlmOptionalReq asnReq = createQueryReq(iNEID);
		SvrAlarmProcesser receiver = new SvrAlarmProcesser(nealarms);
		MSGHead msgHead = new MSGHead();
		final int cmdCode = 4526;
		msgHead.cmdCode = cmdCode;
		msgHead.receiverModule = 1;
		msgHead.receiverProcID = '8';

		AbstractMultiPkgCommHandle commHandle = mdpproxy.getAsyncCommHandle(
				msgHead, asnReq, receiver);
		if (commHandle != null) {
			commHandle.setSendType(6);
			commHandle.setWaitStrategy(0);
			logger.debug(asnReq.toString());
			commHandle.send();
			// Resending happens only when a reply was received; otherwise the error code is
			// returned and nothing is sent.
			if (receiver.errCode == 0) {
				TETransNE ne = TEServiceCenter.getTENEListIF().getNE(iNEID);
				if (ne != null && !ne.isInDMStatus()) {
					// Unregistering first stops this listener from adding to newAlarmInSyncList
					// before sendNewAlarmInNE iterates it.
					SendAlarmListenerMgr.removeSendAlarmListener(iNEID);
					sendNewAlarmInNE(receiver.nesnMap, receiver.needSendList);
				} else {
					logger.info("Ne is uploading, drop all alarms.");
				}
			}
		}else{
			// With no communication handle, nothing is sent and this code is returned.
			receiver.errCode=1201;
		}
		return new Result(receiver.errCode);
	}

	/**
	 * Registers the listener before any query, so alarms sent while the NE and server lists are
	 * compared get collected. It removes the listener again before returning, except on the
	 * unconfigured-NE path.
	 */
	public Result<Integer> syncNEAlarm(final int iNEID) {
		devID = iNEID;
		SendAlarmListenerMgr.addSendAlarmListener(iNEID, this);
		TETransNE ne = TENEListMgr.getInstance().getTransNE(iNEID);
		Result<String> resultS = ne.getDynamicAttr("cConfigState");
		if(resultS.isSucess() && resultS.getResultObj() != null) {
			// A cConfigState of 0 stops the sync with a failure code. A missing or unreadable
			// state lets the sync go ahead.
			if(Integer.valueOf(resultS.getResultObj()) == 0) {
				logger.warn("sync alarm ignore. unconfigure ne : " + iNEID);
				Result<Integer> failed = Result.FAILED();
				failed.setErrcode(1090630145);
				return failed;
			}
		}
		TaskContext.setNEObject(ne);
		logger.debug("sync alarm list query begin."+iNEID);
		Result<Collection<ActiveAlarm>> neresult = QueryActiveAlarm.queryCurrentAlarm(iNEID);
		logger.debug("sync alarm list query end."+iNEID+":"+neresult.getErrcode());
		Result<Integer> result;
		if (neresult.isSucess()) {
			Result<?> alarmSvrResult = null;
			try {
				alarmSvrResult = syncAlarmInSvr(iNEID, neresult.getResultObj());
			} catch (Exception e) {
				logger.error("find exception when " + iNEID + " is synchronizing.", e);
			} finally {
				if (null!=alarmSvrResult)
					logger.debug("finish sync alarm with server."+iNEID+":"+alarmSvrResult.getErrcode());
			}
			if (alarmSvrResult == null) {
				result = Result.FAILED();
			} else {
				// On success the result carries the server error code and the number of alarms
				// read from the NE.
				result = new Result<Integer>(alarmSvrResult.getErrcode(), neresult.getResultObj().size());
			}
		}else{
			// When reading the NE alarms fails, its error code is returned and the server is not
			// queried.
			result = new Result<Integer>(neresult.getErrcode());
		}
		SendAlarmListenerMgr.removeSendAlarmListener(iNEID);
		return result;
	}

	@Override
	public void processSendAlarm(IAEData aedata) {
		// Only AlarmSvrAlarmData alarms are collected; other kinds are ignored. The lock guards
		// additions from other threads.
		if(aedata instanceof AlarmSvrAlarmData){
			AlarmSvrAlarmData alarm=(AlarmSvrAlarmData)aedata;
			synchronized (newAlarmInSyncList) {
				newAlarmInSyncList.add(alarm);
			}
		}
	}
	/**
	 * Reads the para6 column of a server row; a row with no such value is compared as whatever
	 * getColumnInt returns.
	 */
	public boolean isNMAlarm(AsnOptionQryRespStrc item) {
		int groupID = AlarmUtil.getColumnInt(item.lstColumnValue, GROUPIDName);
		return groupID == NM_ALARM_GROUPID;
	}
}
