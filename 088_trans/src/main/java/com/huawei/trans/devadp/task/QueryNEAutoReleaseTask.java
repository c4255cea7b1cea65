/*
 * Queries NE auto-release (AutoClear) settings for a list of NEs, either from the database or from
 * the devices, on top of AbstractSingleMoQueryQTask. The constructor gives the base class the
 * response's list and result, and marks the overall result successful. getQueryConditionFromDev
 * supplies one ID-only AutoClear per NE, and procDevQueryResult adds a failed AsnNEAutoRelease for
 * an NE whose device query reports an error. encodeRspQueryDatas reuses such an entry or creates a
 * successful one, then fills it with that NE's records. After a device query,
 * doExtendedProcAfterQuery replaces stored records with the device results in one merge.
 */
package com.huawei.trans.devadp.task;

import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.config.neautorelease.AsnGetNEAutoReleaseReq;
import com.huawei.trans.asn.config.neautorelease.AsnGetNEAutoReleaseRsp;
import com.huawei.trans.asn.config.neautorelease.AsnNEAutoRelease;
import com.huawei.trans.asn.config.neautorelease.AsnNEAutoReleaseBlock;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoQueryQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

public class QueryNEAutoReleaseTask extends
		AbstractSingleMoQueryQTask<AsnGetNEAutoReleaseReq, AsnGetNEAutoReleaseRsp, AutoClear>
{
	// 操作类型T2k
	public static final class T2KCLIENT_OPER_TYPE
	{
		// PORT_LOOP_TYPE : port loopback
		public static final int PORT_LOOP_TYPE = 2;

		// VC3_LOOP_TYPE : VC3 loopback
		public static final int VC3_LOOP_TYPE = 8;

		// ETH_PORT_TYPE : ETHERNET port
		public static final int ETH_PORT_TYPE = 10;

		// EFM_PORT_TYPE : EFM port
		public static final int EFM_PORT_TYPE = 15;

		// ATM_PORT_TYPE : ATM port
		public static final int ATM_PORT_TYPE = 16;

		// ODU mute
		public static final int ODU_MUTE_TYPE = 11;

		// laser off
		public static final int LASER_LOSE_TYPE = 5;

		// VC12 depot back loop
		public static final int VC12_LOOP_TYPE = 9;

		// VC11 depot back loop
		public static final int VC11_LOOP_TYPE = 17;

		// tunnel loopback
		public static final int TUNNEL_LOOP_TYPE = 20;

		// E1 AIS
		public static final int E1_AIS_TYPE = 22;

		// VC12 AIS
		public static final int VC12_AIS_TYPE = 23;

	}

	/**
	 * These are the NE IDs from the request, converted once in the constructor. They decide which
	 * NEs get query conditions, which stored records are read, and the order in which the encoder
	 * walks the NEs.
	 */
	private List<Integer> neIdList;
	
	public QueryNEAutoReleaseTask(AsnGetNEAutoReleaseReq req,
			AsnGetNEAutoReleaseRsp rsp, boolean quryFromDB)
	{
		super(null, rsp.neAutoReleaseList, rsp.result, quryFromDB, false);
		neIdList = TEUtility.convertNEIDList(req.neIDList); 
		// The overall result starts as success with code 0, and nothing in this class changes it.
		// Per-NE failures are reported in each AsnNEAutoRelease.result instead.
		initRsp(rsp);
	}

	/*
	 * 构造查询MO的集合
	 *
	 * @return 查询条件
	 *
	 * @throws VMFException
	 */
	protected Map<Integer, Collection<AutoClear>> getQueryConditionFromDev()
			throws VMFException
	{

		// Each NE gets a one-element list holding an AutoClear with only its devID set. For
		// neIdList [3, 7] the map is {3:[mo(3)], 7:[mo(7)]}; a repeated ID just overwrites its own
		// entry.
		Map<Integer, Collection<AutoClear>> mos = new HashMap<Integer, Collection<AutoClear>>();
		AutoClear mo = null;
		for (Integer devId : neIdList)
		{
			mo = new AutoClear();
			mo.setDevID(devId);
			mos.put(devId, Arrays.asList(mo));
		}

		return mos;
	}

	/**
	 * 用设备查询结果替换数据库中的记录
	 */
	@Override
	protected void doExtendedProcAfterQuery(AsnGetNEAutoReleaseReq req,
			AsnGetNEAutoReleaseRsp rsp, QueryResult result)
	{
		// Only a device query refreshes the database; a query answered from the database leaves
		// storage untouched.
		if (super.isQuryFromDB())
		{
			return;
		}
	
		Collection<AutoClear> autoClearCollectionFromDevice  = result
				.getQueryResult(AutoClear.class);
		
		// An empty device result returns before anything is deleted, so stored records survive a
		// device query that brought nothing back.
		if(autoClearCollectionFromDevice == null || autoClearCollectionFromDevice.isEmpty()) {
			
			return;
			
		}

		
		Collection<AutoClear> autoClearCollectionFromDB = null;

		try {

			autoClearCollectionFromDB = queryFromDB();

		} catch (VMFException e) {

			getLogger().error("AutoClear queryFromDB failed!", e);
			return;

		}

		Context ctx = new Context();

		IMOChangeRecord<AutoClear> autoClearChangeRecord = ctx
				.addChangeRecord(AutoClear.class);

		// Stored records for the queried NEs are deleted, except for NEs whose device query
		// failed, and the device result created in one merge. If the DB read fails, nothing is merged.
		Collection<AutoClear> autoClearDeletes = new ArrayList<AutoClear>();
		if (null != autoClearCollectionFromDB)
		{
			for (AutoClear dbMo : autoClearCollectionFromDB)
			{
				AsnNEAutoRelease failedUnit = getAsnNEUnitFromRspQueryResults(dbMo.getDevID());
				// For example, with NEs 3 and 7 where 7's entry has isSuccess false, the stored
				// rows of 3 are deleted and replaced while the rows of 7 stay.
				if (null == failedUnit || failedUnit.result.isSuccess)
				{
					autoClearDeletes.add(dbMo);
				}
			}
		}
		// Deletes and creates are recorded in the same Context, so the single merge below applies
		// both together.
		autoClearChangeRecord.addDelete(autoClearDeletes);
		
		autoClearChangeRecord.addCreate(autoClearCollectionFromDevice);

		try {

			DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(AutoClear.class, true);

		} catch (VMFException e) {

			// A merge failure is only logged; the response built by this task is not changed by
			// it.
			getLogger().error("AutoClear merge failed!", e);

		}

	}

	/**
	 * Returns the stored AutoClear rows for all NEs in neIdList. It is used by
	 * doExtendedProcAfterQuery to decide which rows to delete.
	 */
	protected Collection<AutoClear> queryFromDB() throws VMFException {

		return DaoFactory.getInstance().getDefaultVmfDao(null)
				.queryByNeID(AutoClear.class, neIdList, false);

	}

	/**
	 * 构建响应信息
	 *
	 * @param mos
	 *            查询获取的所有信息
	 */
	@Override
	protected void encodeRspQueryDatas(AsnGetNEAutoReleaseReq req,
			AsnGetNEAutoReleaseRsp rsp, Collection<AutoClear> mos)
	{
		AsnNEAutoRelease asnNEUnit = null;
		AsnNEAutoReleaseBlock asnNEBlock = null;
		// This is null when mos is empty, which the loop below treats as no records for every NE.
		Map<Integer, Collection<AutoClear>> neRecordMap = convertList2Map(mos);
		String devName = null;
		String str = null;
		for (int devID : neIdList)
		{
			// An entry already in the response, such as a failure entry from procDevQueryResult,
			// is reused so each NE appears once. With neIdList [3, 7] and a failure entry for 7,
			// NE 3 gets a new success entry and NE 7 keeps its failure.
			asnNEUnit = getAsnNEUnitFromRspQueryResults(devID);
			if (null == asnNEUnit)// 仅当网元对应AsnRsp为空的情况下创建AsnNEUnit
			{
				asnNEUnit = new AsnNEAutoRelease();
				asnNEUnit.neID = devID;
				asnNEUnit.result = buildAsnReturn(null);
				rsp.neAutoReleaseList.add(asnNEUnit);
			}
			devName = TEDeviceCache.getInstance().getDevice(devID).getDevName();
			Integer ip = TaskContext.getSenderIP();
			// An NE without records still keeps its response entry, just with an empty
			// autoReleaseList.
			if (null == neRecordMap
					|| CollectionUtils.isEmpty(neRecordMap.get(devID)))
			{
				continue;
			}
			for (AutoClear mo : neRecordMap.get(devID))
			{
				asnNEBlock = new AsnNEAutoReleaseBlock();
				encodeMO(mo, asnNEBlock);
				asnNEUnit.autoReleaseList.add(asnNEBlock);
				// A user log line is written for each encoded record, and only when the sender IP
				// is non-zero. It carries the NE entry's return code, so three records for one NE
				// write three lines.
				if ( 0 !=ip)
				{
					str = "Query NE auto release from EM";
					writeLog(2108210, asnNEUnit.result.retCode.intValue(), devName, str);
				}
			}
		}
	}

	/**
	 * 日志记录
	 * 
	 * @param cmdCode
	 *            命令字
	 * @param errCode
	 *            错误码
	 * @param operateObject
	 *            被操作对象
	 * @param operateDesc
	 *            操作明细
	 */
	public void writeLog(int cmdCode, int errCode, String operateObject,
			String operateDesc)
	{
		int result = 0;
		// Any non-zero error code maps the log result to 2; code 0 gives result 0.
		if(errCode != 0)
		{
			result = 2;
		}
		int userId = TaskContext.getUserID();
		//记录用户日志 
		WriteLog.writeLog(userId, cmdCode, errCode, result, GetTerminalIP.getOperatorTerminalIP(
                TaskContext.getSenderTask()), LogConstants.OT_DEV_TRANSMIT, LogConstants.ST_TM_DEVICEMGR, 
                operateObject, operateDesc);
	}

	/**
	 * 处理单网元因DEVQUERY导致失败
	 * 
	 * @param devId
	 *            网元ID
	 * @param pollService
	 *            查询返回的结果集
	 * @param mos
	 *            查询数据库的结果集
	 */
	protected void procDevQueryResult(Integer devId, IMOService pollService,
			Collection<AutoClear> mos)
	{
		// Only the first MO's error info is read; getQueryConditionFromDev supplies one MO per NE.
		ErrorInfo error = pollService.getErrorInfo(mos.iterator().next());
		if (0 != error.getErrorCode())
		{
			AsnNEAutoRelease asnNEUnit = new AsnNEAutoRelease();
			asnNEUnit.neID = devId;
			asnNEUnit.result = buildAsnReturn(error);
			// The base results are copied into a new list, the failure entry is appended, and the
			// list is set back. getAsnNEUnitFromRspQueryResults can then find the entry by neID.
			Collection<?> tempRsp = getRspQueryResults();
			Collection<FStruct> temp = new LinkedList<FStruct>();
			for (Object o : tempRsp)
			{
				temp.add((FStruct) o);
			}
			temp.add(asnNEUnit);
			setRspQueryResults(new ArrayList<FStruct>(temp));
		}
	}

	/**
	 * 将MO中的数据存入asn结构体
	 * 
	 * @param mo
	 *            MO数据
	 * @param asn
	 *            asn结构体
	 */
	private void encodeMO(AutoClear mo, AsnNEAutoReleaseBlock asn)
	{
		// Every encoded block is marked successful with code 0, so a per-NE failure shows only on
		// the NE entry.
		asn.operationType = covertOperType2T2k(mo.getAutoClearType());
		asn.enable = AsnUtil.intValue(mo.getAutoClearStatus());
		asn.time = mo.getAutoClearTime();
		asn.result.isSuccess = true;
		asn.result.retCode = BigInteger.valueOf(0L);
	}

	/*
	 * EMS操作类型转T2K客户端操作类型
	 *
	 * Param operType EMS操作类型
	 *
	 * Return int T2K客户端操作类型
	 */
	public static int covertOperType2T2k(int operType)
	{
		// EMS values without a case pass through unchanged. For example, 0 becomes 2, 7 becomes 5
		// and 1 stays 1. Because 5 maps to 16, converting an already converted value a second time
		// can change it again.
		int type = operType;
		switch (operType)
		{
			case 0:
				type = T2KCLIENT_OPER_TYPE.PORT_LOOP_TYPE;
				break;
			case 2:
				type = T2KCLIENT_OPER_TYPE.VC3_LOOP_TYPE;
				break;
			case 3:
				type = T2KCLIENT_OPER_TYPE.ETH_PORT_TYPE;
				break;
			case 4:
				type = T2KCLIENT_OPER_TYPE.EFM_PORT_TYPE;
				break;
			case 5:
				type = T2KCLIENT_OPER_TYPE.ATM_PORT_TYPE;
				break;
			case 6:
				type = T2KCLIENT_OPER_TYPE.ODU_MUTE_TYPE;
				break;
			case 7:
				type = T2KCLIENT_OPER_TYPE.LASER_LOSE_TYPE;
				break;
			case 8:
				type = T2KCLIENT_OPER_TYPE.VC12_LOOP_TYPE;
				break;
			case 9:
				type = T2KCLIENT_OPER_TYPE.VC11_LOOP_TYPE;
				break;
			case 10:
				type = T2KCLIENT_OPER_TYPE.TUNNEL_LOOP_TYPE;
				break;
			case 11:
				type = T2KCLIENT_OPER_TYPE.E1_AIS_TYPE;
				break;
			case 12:
				type = T2KCLIENT_OPER_TYPE.VC12_AIS_TYPE;
				break;
			default:
				break;
		}
		return type;
	}

	/**
	 * 为AsnGetNEAutoReleaseRsp初始化
	 * 
	 * @param rsp
	 */
	private void initRsp(AsnGetNEAutoReleaseRsp rsp)
	{
		rsp.result.isSuccess = true;
		rsp.result.retCode = BigInteger.valueOf(0L);
	}

	private Map<Integer, Collection<AutoClear>> convertList2Map(
			Collection<AutoClear> mos)
	{
		// Returns null, not an empty map, for a null or empty collection. Otherwise records are
		// grouped by devID, keeping their input order within each NE.
		Map<Integer, Collection<AutoClear>> neRecordMap = null;
		if (!CollectionUtils.isEmpty(mos))
		{
			neRecordMap = new HashMap<Integer, Collection<AutoClear>>();
			Collection<AutoClear> moList = null;
			for (AutoClear mo : mos)
			{
				if (null == neRecordMap.get(mo.getDevID()))
				{
					moList = new ArrayList<AutoClear>();
					neRecordMap.put(mo.getDevID(), moList);
				}
				else
				{
					moList = neRecordMap.get(mo.getDevID());
				}
				moList.add(mo);
			}
		}
		return neRecordMap;
	}

	private AsnSingleReturn buildAsnReturn(ErrorInfo errInfo)
	{
		AsnSingleReturn asnRet = new AsnSingleReturn();
		// The result is success with code 0 when isSuccess(errInfo) holds; otherwise it is a
		// failure carrying errInfo's error code.
		if (isSuccess(errInfo))
		{
			asnRet.isSuccess = true;
			asnRet.retCode = BigInteger.valueOf(0L);
		}
		else
		{
			asnRet.isSuccess = false;
			asnRet.retCode = BigInteger.valueOf(errInfo.getErrorCode());
		}
		return asnRet;
	}

	// 从父类的查询结果中查找网元对应的AsnNEAutoRelease
	private AsnNEAutoRelease getAsnNEUnitFromRspQueryResults(int devID)
	{
		// This is a linear scan of the base results that skips objects of other types. It returns
		// the first entry whose neID matches, or null if none does, so with duplicate entries only
		// the first is ever found.
		if (null != getRspQueryResults() && !getRspQueryResults().isEmpty())
		{
			AsnNEAutoRelease asnNEUnit = null;
			for (Object obj : getRspQueryResults())
			{
				if (obj instanceof AsnNEAutoRelease)
				{
					asnNEUnit = (AsnNEAutoRelease) obj;
					if (asnNEUnit.neID == devID)
					{
						return asnNEUnit;
					}
				}
			}
		}
		return null;
	}
}
