/*
 * Answers a batch request for network element user settings by collecting the requested NE IDs,
 * then loading User records either from the database or from each device through one polling
 * service. The users are grouped by NE and filtered down to the requested user names, and one
 * response entry is written per requested NE with its own return code. Device query errors are
 * written into the response operation result, which getNeErrorMap later turns into those per-NE
 * return codes. The devIDs list built in the constructor drives the query, the encoding and the
 * order of response entries.
 */
package com.huawei.trans.security.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserInfoOneReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserInfoOneRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserInfoReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserInfoReqSeqOf;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnLisOneInfoRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserInfoOneRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserInfoRspList;
import com.huawei.trans.security.translation.asn.AsnNeUserInfoOneRspTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoQueryQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.aaa.model.User;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
* 功能：批量获取网元用户配置信息任务。
*/
public class GetAllNeUserInfoTask extends AbstractSingleMoQueryQTask<AsnGetAllNeUserInfoReq, AsnNeUserInfoRspList, User>
{

	/**
	 * NE IDs in request order, duplicates kept; filled once by the constructor and read by both
	 * query paths and by encodeRspQueryDatas.
	 */
	private Collection<Integer> devIDs = null;

	/**
	 * 构造
	 */
	public GetAllNeUserInfoTask(AsnGetAllNeUserInfoReq req, AsnNeUserInfoRspList rsp, FStruct operResult, boolean quryFromDB)
	{
		super(new AsnNeUserInfoOneRspTranslator(), null, operResult, quryFromDB, true);
		// Runs after super so the list exists before any query; a request with no NE sequence
		// yields an empty list, not null.
		devIDs = getQueryNEList(req);
	}

	@Override
    protected Map<Integer, Collection<User>> getQueryConditionFromDev() throws VMFException
	{
		return null;
	}

	@Override
    protected Collection<User> queryFromDB() throws VMFException
	{
		// One DAO call covers every requested NE; the users come back flat and are grouped later
		// by getNeUsersMap using each user's devID.
		Collection<User> mos = this.getDao().queryByNeID(User.class, devIDs, true);
		
		return mos;
	}

	@Override
    protected Collection<User> queryFromDev() throws VMFException
	{
		Map<Integer, Collection<User>> userMap = queryUsersFromDev();
		// Flattening drops the per-NE keys, which is fine because encoding regroups by each user's
		// own devID.
		return getUsersFromMap(userMap);
	}

	private Map<Integer, Collection<User>> queryUsersFromDev()
	{
		// A single service holds one job per NE so that all devices are queried by one poll call.
		IMOService pollService = new DefaultMOService();
		User mo = null;
		HashMap<Integer, User> neUserMap = new HashMap<Integer, User>();
		for (int devId : devIDs)
		{
			// 初始化查询条件
			mo = setQueryUserMo(devId);
			// A duplicated NE ID overwrites its earlier template here, so results are read only
			// once per distinct ID.
			neUserMap.put(devId, mo);

			// 添加查询任务
			QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
			// The User with only devID set serves as the query template for that device.
			queryContext.addQueryAttributes(mo.getFeatureName(), mo, null);
			pollService.addQueryJob(queryContext);
		}

		// 执行查询。
		try
		{
			// Failure is caught rather than thrown so the per-NE results and errors below are
			// still gathered; the stored request-level code is what encodeRsp later tests.
			pollService.poll();
		}
		catch (VMFException e)
		{

			// 查询失败，记录错误码
			((QAsnErrInfoReturn) getRspOperResult()).result = e.getErrorCode();
			getLogger().error("query dev lam failed! Exception Occurs! neids are :" + devIDs.toString() + ";errorCode is:" + e.getErrorCode());
		}

		// 获取查询结果
		Map<Integer, Collection<User>> queryResults = new HashMap<Integer, Collection<User>>();
		for (int devId : neUserMap.keySet())
		{
			mo = neUserMap.get(devId);
			// Recording per-device errors before reading results keeps failed devices reported
			// even when they return no users.
			this.procDevQueryResult(devId, pollService, mo);
			QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
			// May be null or empty for a failed device; getUsersFromMap skips such entries.
			Collection<User> queryResult = queryContext.getQueryResult(User.class);
			queryResults.put(devId, queryResult);
		}

		return queryResults;

	}

	private Collection<User> getUsersFromMap(Map<Integer, Collection<User>> userMap)
	{
		// Never returns null: an empty map or empty per-NE collections give an empty list.
		Collection<User> userList = new ArrayList<User>();
		if (!CollectionUtils.isEmpty(userMap))
		{
			for (Map.Entry<Integer, Collection<User>> entry : userMap.entrySet())
			{
				if (!CollectionUtils.isEmpty(entry.getValue()))
				{
					userList.addAll(entry.getValue());
				}
			}
		}
		return userList;
	}

	@Override
	protected void encodeRsp(AsnGetAllNeUserInfoReq req, AsnNeUserInfoRspList rsp, QueryResult result)
	{
		// When there are no results but the operation result holds a nonzero code, encoding is
		// redone with null users so each requested NE still gets an entry; for example, three NEs
		// and a failed poll give three entries with empty user lists.
		super.encodeRsp(req, rsp, result);

		// 没有查询结果但操作结果有错误时，按照请求网元列表的数目组装返回消息
		if (CollectionUtils.isEmpty(result.getQueryResults())
			|| CollectionUtils.isEmpty(result.getQueryResults().values()))
		{
			QAsnErrInfoReturn error = (QAsnErrInfoReturn) this.getRspOperResult();
			if (0 != error.result)
			{
				encodeRspQueryDatas(req, rsp, null);
			}
		}
	}

	@Override
	protected void encodeRspQueryDatas(AsnGetAllNeUserInfoReq req, AsnNeUserInfoRspList rsp, Collection<User> mos)
	{
		AsnGetAllNeUserInfoOneRsp neUsersRsp = null;
		AsnLisOneInfoRsp oneNeRsp = null;
		AsnNeUserInfoOneRsp oneRsp = null;

		// A null mos gives a null map here, which filterUserByName turns into an empty map.
		Map<Integer, Collection<User>> userMap = getNeUsersMap(mos);
		userMap = filterUserByName(req, userMap);
		Map<Integer, AsnOneReturn> neErrorMap = getNeErrorMap();

		// Exactly one entry per element of devIDs, in request order, including NEs that have no
		// matching users.
		for (int devID : devIDs)
		{
			neUsersRsp = new AsnGetAllNeUserInfoOneRsp();
			oneNeRsp = new AsnLisOneInfoRsp();
			neUsersRsp.listNeUserInfo = oneNeRsp;
			if (null != userMap.get(devID))
			{
				for (User mo : userMap.get(devID))
				{
					try
					{
						oneRsp = (AsnNeUserInfoOneRsp) this.encodeMO(req, rsp, mo);
					}
					catch (VMFException e)
					{
						getLogger().error("", e);
					}
					oneNeRsp.add(oneRsp);
				}
			}

			// Uses the NE's recorded error if any, otherwise a default success return.
			neUsersRsp.oneRet = getErrorByNEID(devID, neErrorMap);
			rsp.add(neUsersRsp);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void doExtendedProcAfterQuery(AsnGetAllNeUserInfoReq req, AsnNeUserInfoRspList rsp, QueryResult result)
	{
		// Only non-failed results with a non-empty first value collection are passed on.
		if (EOperResultType.FAILED != result.getOperResult())
		{
			if (CollectionUtils.isEmpty(result.getQueryResults())
				|| CollectionUtils.isEmpty(result.getQueryResults().values()))
			{
				return;
			}
			Collection<User> mos = (Collection<User>) result.getQueryResults().values().iterator().next();

			if (CollectionUtils.isEmpty(mos))
			{
				return;
			}

			saveDAOOperation(mos);
		}
	}

	private Map<Integer, Collection<User>> getNeUsersMap(Collection<User> mos)
	{
		Map<Integer, Collection<User>> neUserMap = null;
		
		if (null != mos)
		{
			neUserMap = new HashMap<Integer, Collection<User>>();
			Collection<User> users = null;
			for (User mo : mos)
			{
				// The first user seen for an NE creates its list; later users append to it.
				if (null == neUserMap.get(mo.getDevID()))
				{
					users = new ArrayList<User>();
					neUserMap.put(mo.getDevID(), users);
				}
				users = neUserMap.get(mo.getDevID());
				users.add(mo);
			}
		}
		return neUserMap;
	}

	/**
	 * Keeps, per requested NE, only users whose name equals a requested name, ordered by the
	 * requested names; for example, requested "a" and "b" against users a and c give [a]. NEs
	 * missing from userMap are left out, so they encode with empty lists, and a repeated NE in the
	 * request replaces its earlier filtered list.
	 */
	private Map<Integer, Collection<User>> filterUserByName(AsnGetAllNeUserInfoReq req, Map<Integer, Collection<User>> userMap)
	{

		Map<Integer, Collection<User>> filterUserMap = new HashMap<Integer, Collection<User>>();

		if (null != req.allNeUserInfoOneReq)
		{
			int devID = 0;
			String userName = "";
			Collection<User> userList = null;

			AsnGetAllNeUserInfoOneReq oneNeReq = null;
			AsnGetAllNeUserInfoReqSeqOf asnNeIdList = req.allNeUserInfoOneReq;
			int size = asnNeIdList.size();
			for (int i = 0; i < size; i++)
			{
				oneNeReq = (AsnGetAllNeUserInfoOneReq) ((FStruct) asnNeIdList.get(i));
				devID = oneNeReq.getNEID();

				if (null !=userMap && null != userMap.get(devID))
				{
					userList = new ArrayList<User>();

					for (Iterator<byte[]> e = oneNeReq.listNeUser.iterator(); e.hasNext();)
					{
						// Names are decoded from bytes with the platform default charset before
						// comparison.
						userName = new String(e.next());
						for (User mo : userMap.get(devID))
						{
							if (mo.getUserName().equals(userName))
							{
								userList.add(mo);
								// Stops at the first match, so each requested name contributes at
								// most one user; a name requested twice adds that user twice.
								break;
							}
						}
					}
					filterUserMap.put(devID, userList);
				}

			}
		}

		return filterUserMap;
	}

	private User setQueryUserMo(int devID)
	{
		User mo = new User();
		mo.setDevID(devID);
		return mo;
	}

	private Collection<Integer> getQueryNEList(AsnGetAllNeUserInfoReq req)
	{
		// Preserves request order and duplicates; a null sequence gives an empty list.
		Collection<Integer> neIdList = new ArrayList<Integer>();
		if (null != req.allNeUserInfoOneReq)
		{
			AsnGetAllNeUserInfoOneReq oneNeReq = null;
			AsnGetAllNeUserInfoReqSeqOf asnNeIdList = req.allNeUserInfoOneReq;
			int size = asnNeIdList.size();
			for (int i = 0; i < size; i++)
			{
				oneNeReq = (AsnGetAllNeUserInfoOneReq) ((FStruct) asnNeIdList.get(i));
				neIdList.add(oneNeReq.getNEID());
			}
		}
		return neIdList;
	}

	private void procDevQueryResult(Integer devId, IMOService pollService, User mo)
	{
		ErrorInfo error = pollService.getErrorInfo(mo);
		// Zero means the device query succeeded, so nothing is recorded.
		if (0 != error.getErrorCode())
		{
			getLogger().error("query data failed from dev, devid = " + devId);
			// Errors can only be recorded into a QAsnErrInfoReturn result; any other result type
			// leaves the failure only in the log.
			if (null == this.getRspOperResult() || !(this.getRspOperResult() instanceof QAsnErrInfoReturn))
			{
				return;
			}
			this.addErrInfo((QAsnErrInfoReturn) this.getRspOperResult(), 0X42031B66, devId, "", error.getErrorCode(), error.getErrorMessage());
		}
	}

	private void saveDAOOperation(Collection<User> userList)
	{
	}

	private Map<Integer, AsnOneReturn> getNeErrorMap()
	{
		// Turns each errList entry into a per-NE return keyed by the first objID element; a later
		// entry for the same NE replaces an earlier one.
		Map<Integer, AsnOneReturn> neErrorMap = new HashMap<Integer, AsnOneReturn>();
		QAsnErrInfoReturn errRet = (QAsnErrInfoReturn)(this.getRspOperResult());
		QAsnErrInfo err = null;
		AsnOneReturn oneRet = null;
		AsnSingleReturn singleRet = null;
		int devID = -1;
		if (null != errRet.errList)
		{
			int size = errRet.errList.size();
			for (int i = 0; i < size; i++)
			{
				err = (QAsnErrInfo) (errRet.errList.get(i));
				oneRet = new AsnOneReturn();
				singleRet = new AsnSingleReturn();
				singleRet.retCode = BigInteger.valueOf(err.errCode);
				// isSuccess is set only for code zero; other codes leave the default value.
				if (0 == err.errCode)
				{
					singleRet.isSuccess = true;
				}

				singleRet.reason = err.strOperDesc;
				oneRet.ret = singleRet;
				devID = (Integer) err.objID.get(0);
				oneRet.id = BigInteger.valueOf(devID);
				neErrorMap.put(devID, oneRet);
			}
		}

		return neErrorMap;
	}

	private AsnOneReturn getErrorByNEID(int devID, Map<Integer, AsnOneReturn> neErrorMap)
	{
		if (null != neErrorMap && null != neErrorMap.get(devID))
		{
			return neErrorMap.get(devID);
		}

		// NEs with no recorded error get a success return with code 0 and their own ID.
		AsnOneReturn ret = new AsnOneReturn();
		AsnSingleReturn singleRet = new AsnSingleReturn();
		ret.id = BigInteger.valueOf(devID);
		ret.ret = singleRet;
		singleRet.isSuccess = true;
		singleRet.retCode = BigInteger.valueOf(0);

		return ret;
	}
}
