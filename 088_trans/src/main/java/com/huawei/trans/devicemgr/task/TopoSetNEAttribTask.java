/*
 * Handles a set-NE-attribute request and picks one of two paths by whether the parsed extended
 * attribute list has the key "NE-ATTR-PHYID". Without it, system info is modified, and the name,
 * physical location and memo feed an operation description; the memo path also calls the property
 * adapter. With it, the new physical ID is checked against the network manager, then applied and
 * announced to the topology, or its error is written into the response. Both paths log through
 * writeLog, and the outcome travels only in rsp.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.asn.base.data.configuration.AsnSetNEAttribReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.inf.INEPropertyAdapter;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.vmf.adapter.common.utilty.WriteLog;

import java.io.File;
import java.math.BigInteger;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TopoSetNEAttribTask extends
		TEAbstractTaskHandler<FStruct, FStruct> {
	/**
	 * Default construction
	 * 
	 * @param iCID
	 *            value of command code
	 */
	public TopoSetNEAttribTask(int iCID) {
		super(iCID);
	}

	/**
	 * Evaluated once at class load; for a language value "en" on a "/" separator the path becomes
	 * necommon/res/subrackres_en.ini.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final String BASE_PATH = "necommon" + File.separator + "res";
	private static final String STRING_SOURCE = BASE_PATH + File.separator + "subrackres_" + LANGUAGE + ".ini";
	private final Logger logger = LoggerFactory.getLogger(TopoSetNEAttribTask.class);

	/**
	 * Entrance of TopoSetNEAttribTask
	 * 
	 * @param inputreq
	 *            request
	 * @param inputrsp
	 *            response
	 * @param task
	 *            task
	 * @return it will return SUCESS definitely
	 */
	@Override
	protected Result<?> executeTask(FStruct inputreq, FStruct inputrsp, Task task) {

		// The method always returns SUCESS, so callers learn the outcome only from rsp.result and
		// rsp.errList.
		AsnSetNEAttribReq req = (AsnSetNEAttribReq) inputreq;
		AsnErrInfoReturn rsp = (AsnErrInfoReturn) inputrsp;

		Map<String, String> valueLst = TENECommonUtil.parsenExAttribList(req.nExAttribList);

		// writeLog reads the user back through TaskContext.getUserID, so each log entry carries
		// the requesting user.
		TaskContext.setUserID(req.userID.intValue());
		TaskContext.setSenderTask(task);
		TEResourceUtil res = TEGetFilePath.getResource(req.neID.intValue(), STRING_SOURCE);

		String operateObject = TEDeviceCache.getInstance().getDevice(req.neID.intValue()).getDevName();

		if (!valueLst.containsKey("NE-ATTR-PHYID")) {
			// Runs first, so rsp.result already holds this step's outcome when the memo branch
			// tests it for zero.
			new ModifySystemInfoTask().execute(req, rsp, task);

			String operateDesc = "";
			if (req.name != null) {
				operateDesc = res.getString("neName") + ": " + new String(req.name); // 设置网元名称

			}

			// Assignment replaces any name text, so with both name and location set, only the
			// location appears in the description.
			if (req.physicalLocation != null) {
				operateDesc = res.getString("Set NE Attribute") + ": " + res.getString("Ne Physical Location") + ":"
						+ new String(req.physicalLocation);
			}
			if (req.memo != null) {
				// A null adapter means getNEAdapter already wrote its error into rsp; the rename
				// and adapter call are skipped, but the memo still enters the description.
				INEPropertyAdapter inf = getNEAdapter(rsp);
				if (inf != null) {
					TaskContext.setUserID(req.userID.intValue());

					if (0 == rsp.result.intValue()) {
						TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(req.neID.intValue());
						if (null != neobj) // 同步NMS侧的网元名称
						{
							if (req.name != null) {
								neobj.setName(new String(req.name));
							}
						}
					}
					inf.modifySystemInfo(req, rsp, task);
				}

				if (req.memo != null) {
					operateDesc += " " + res.getString("neMeno") + ": " + new String(req.memo);
				}
			}
			// An empty description means no name, location or memo was set, and then no log entry
			// is written.
			if (!"".equals(operateDesc)) {
				writeLog(task, operateObject, operateDesc, rsp.result.intValue());
			}
		} else {// 修改网元ID需要先校验添加的ID在同域内其他NE上没有存在
			INEPropertyAdapter inf = getNEAdapter(rsp);
			if (inf != null) {
				String phyId = valueLst.get("NE-ATTR-PHYID");
				Result<?> checkPhyIDUsed = BaseOper.checkIsPhyIDUsedOnNM(phyId);
				if (checkPhyIDUsed.isSucess()) {
					TaskContext.setUserID(req.userID.intValue());
					inf.modifyNePhyId(req, rsp, task);
					if (null != rsp && null != rsp.result) {
						if (0 == rsp.result.intValue()) {
							try {
								// Integer.valueOf throws NumberFormatException for a non-numeric
								// ID; that and any notify failure are only logged, and the
								// successful rsp.result stays.
								TENotifyTopoDevUtil.notifyTopoUpdatePhyId(req.neID.intValue(),
										Integer.valueOf(phyId));
							} catch (Exception e) {
								logger.error(e.toString());
							}
						} else {
							logger.error("Modify the ID of the NE to " + phyId + "failed.");
						}
					}
				} else {
					int errCode = checkPhyIDUsed.getErrcode();
					AsnErrInfo errinfo = new AsnErrInfo();
					// Three check codes pass through unchanged; any other becomes 1107316852, so
					// error code 5 yields 1107316852.
					if (errCode == 1090593025
							|| errCode == 1090593026
							|| errCode == 1107316852) {
						rsp.result = BigInteger.valueOf(errCode);
					} else {
						rsp.result = BigInteger.valueOf(1107316852L);
					}
					errinfo.errCode = rsp.result;
					errinfo.strObjName = operateObject.getBytes();
					errinfo.strOperDesc = "".getBytes();
					if (rsp.errList != null) {
						rsp.errList.add(errinfo);
					}
				}
			}
			// Logged whatever the outcome, with a null description.
			writeLog(task, operateObject, null, rsp.result.intValue());
		}

		return Result.SUCESS();
	}

	/**
	 * The result flag is 0 for errcode 0 and 2 for any non-zero errcode.
	 */
	private void writeLog(Task task, String nename, String operateDesc, int errcode) {
		int result = 0;
		if (errcode != 0) {
			result = 2;
		}
		int otid = 4;
		int ostid = 1;
		String ipAddr = GetTerminalIP.getOperatorTerminalIP(task);
		int userID = TaskContext.getUserID();
		WriteLog.writeLog(userID, 2109447, errcode, result, ipAddr, otid, ostid, nename,
				operateDesc);
	}

	/**
	 * get NeAdapter Interface from fuaction middle
	 * 
	 * @param rsp
	 *            return
	 * @return adapter interface
	 */
	@SuppressWarnings("unchecked")
	private INEPropertyAdapter getNEAdapter(AsnErrInfoReturn rsp) {
		// Looks the adapter up by interface name; if none is registered, marks rsp with
		// 1090613252, appends a matching entry with empty name and description, and returns null.
		INEPropertyAdapter inf = (INEPropertyAdapter) TEFunctionAdapterMgr.getInstance()
				.findFunctionInterface(INEPropertyAdapter.class.getName());
		if (inf == null) {
			rsp.result = BigInteger.valueOf(1090613252L);
			AsnErrInfo asnErr = new AsnErrInfo();
			asnErr.errCode = BigInteger.valueOf(1090613252L);
			asnErr.strObjName = AsnUtil.getBytes("");
			asnErr.strOperDesc = AsnUtil.getBytes("");
			rsp.errList.add(asnErr);
		}
		return inf;
	}

}
