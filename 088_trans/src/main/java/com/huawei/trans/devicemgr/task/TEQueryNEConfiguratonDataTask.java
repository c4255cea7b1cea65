/*
 * Answers a multi-device attribute query by reading the stored system information for the
 * requested IDs. For each device it fills one response entry with its ID, its product version
 * converted to a number, and a single placeholder name/value pair. The result starts as success
 * and is replaced only when the database finds nothing or throws a VMFException.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.trans.asn.base.data.configuration.AsnGetMultiNEAttribReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetMultiNEAttribRsp;
import com.huawei.trans.asn.base.data.configuration.AsnGetOneNEAttrib;
import com.huawei.trans.asn.base.data.configuration.AsnGetOneNEAttribList;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEQueryNEConfiguratonDataTask {
    private static final Logger logger = LoggerFactory .getLogger(TEQueryNEConfiguratonDataTask.class);

	/**
	 * 查询网元版本操作
	 * 
	 * @param req
	 *            请求参数
	 * @param rsp
	 *            返回参数
	 */
	@SuppressWarnings("unchecked")
	public void excute(AsnGetMultiNEAttribReq req, AsnGetMultiNEAttribRsp rsp,
			Task task) {
		
		// Sets success before any checks, so an empty request returns success with no entries.
		rsp.result=TENECommonUtil.buildAsnSingleReturn(true, 0,  "".getBytes());
        
		// 1. parse input parameter, get the keys
		AsnNEIDList neIdList = req.neIDList;
		// On this early return rsp.idList is not assigned by this method.
		if (null == neIdList || 0 == neIdList.size()) {
			logger.info("[QueryNEConfigurationData]neIdList is empty!");
			return;
		}

		// 2. get all the neID from req's neIDlist
		List<Integer> neIdLst = new ArrayList<Integer>(neIdList.size());
		Iterator<?> iter = neIdList.iterator();
		while (iter.hasNext()) {
			int neID = ((BigInteger) iter.next()).intValue();
			neIdLst.add(neID);
		}

		// 3. query DB
		AsnGetOneNEAttribList neAttribLst = new AsnGetOneNEAttribList();
		// The list is attached to the response before it is filled, so entries added later are
		// visible in rsp without reassigning.
		rsp.idList = neAttribLst;
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

		try {
			// A single query covers all the requested IDs. A requested ID with no stored record
			// gets no entry, and the query call alone decides whether any result comes back.
			Collection<DevSysInfo> devSysInfos = dao.queryByNeID(
					DevSysInfo.class, neIdLst, true);

			// not found
			if (CollectionUtils.isEmpty(devSysInfos)) {
				// Replaces the default success only when nothing at all was found. rsp.idList then
				// stays attached but empty.
				rsp.result=TENECommonUtil.buildAsnSingleReturn(false,1107499878,"".getBytes());
				logger.error("get DevSysInfo failed!");
				return;
			}

			// iterator result set
			Iterator<DevSysInfo> iter1 = devSysInfos.iterator();
			while (iter1.hasNext()) {
				DevSysInfo devSysInfo = iter1.next();

				AsnGetOneNEAttrib asnGetOneNeAttrib = new AsnGetOneNEAttrib();
				AsnUtil.setDefaultAsnValue(asnGetOneNeAttrib);

				// set old key:neID
				asnGetOneNeAttrib.neID = devSysInfo.getDevID();
				// Adding the entry before its version is set is harmless, because the list holds a
				// reference to the same object, which is filled in below.
				neAttribLst.add(asnGetOneNeAttrib);

				// set key:neVersion(productVersion)
				asnGetOneNeAttrib.neVersion = TECommonUtils
						.convertIPStrToLong(devSysInfo.getDevProductVersion());

				// Each entry gets exactly one extension pair with an empty name and a zero value.
				AsnNameAndValueString nvPair = new AsnNameAndValueString();
				nvPair.name = AsnUtil.getBytes("");
				nvPair.value = AsnUtil.getBytes(BigInteger.ZERO);
				asnGetOneNeAttrib.nExAttribList.add(nvPair);
			}
		} catch (VMFException e) {
			// A failure part way through leaves the entries already added in rsp.idList, next to
			// the error result.
			rsp.result=TENECommonUtil.buildAsnSingleReturn(false, e.getErrorCode(),"get ne property failed! Exception Occurs!".getBytes());
			logger.error(
					"get ne property failed! Exception Occurs! ;errorCode is:"
							+ e.getErrorCode());
		}
	}

}
