/*
 * Post-send plugin for source-mode settings. For each NSCMD_CFG_SET_PTPSRCMODE operation that
 * succeeded, it takes the "srcmode" value that was sent (from the input) and stores it through
 * TESrcModeDbMgr. An existing record is replaced by a delete followed by a create. Handler errors
 * are written onto the operation and also merged into the returned result.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.sdh.clockptp.db.TESrcModeDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEClockBasicInfoMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

/**
 * 设置Clock源模式的Bean后置插件
 *
 */
public class TESetSourceModeBeanPlugin extends TEBeanPlugin {
	private static final Logger logger = TELogFactory.getNormalLogger();

	/**
	 * 处理发送后的设置结果
	 *
	 * @param neid
	 * @param subFunc
	 * @param operationList
	 * @return
	 */
	public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		String operName = null;
		for (Operation oper : operationList) {
			operName = oper.getName();
			if (!TEBeanPluginUtil.isOperSuccess(oper)) {
				continue;
			}
			// 根据操作获取设置的类别
			if ("NSCMD_CFG_SET_PTPSRCMODE".equals(operName)) {
				TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
				handleNSCMD_CFG_SET_PTPSRCTYPE(neid, oper, tempErrRet);
				// Any failing handler sets the overall result to 2 and adds its error list. Later
				// operations are still processed, so errors from several operations add up.
				if (0 != tempErrRet.getResult()) {
					errRet.setResult(2);
					errRet.addErrInfo(tempErrRet.getErrList());
				}
			}
		}
		return errRet;
	}

	/**
	 * 处理NSCMD_CFG_SET_PTPSRCMODE，将设置的源模式写入数据库
	 *
	 * @param neID
	 * @param oper
	 * @param errRet
	 */
	private void handleNSCMD_CFG_SET_PTPSRCTYPE(int neID, Operation oper, TEErrInfoReturn errRet) {
		if (!TEBeanPluginUtil.isOperSuccess(oper)) {
			TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
			return;
		}
		// If the database read fails, the method returns without writing that error onto the
		// operation, but the caller still merges it into the overall result.
		TEClockBasicInfoMOPO mo = TESrcModeDbMgr.getMOFromDB(neID, errRet);
		if (0 != errRet.getResult()) {
			return;
		}

		// srcmode is read from the input that was sent rather than from the NE output. -1 is the
		// default when it is missing, and then nothing is stored.
		int srcmode = TEBeanPluginUtil.getInputPartValueInt(oper, "srcmode", -1);
		if (-1 == srcmode) {
			logger.info("clockDomain is invalid! will not set to db!");
			return;
		}

		// The same new record, holding only srcmode, serves as both the delete target and the
		// record that is created.
		TEClockBasicInfoMOPO clockDomainMO = new TEClockBasicInfoMOPO();
		clockDomainMO.setSrcMode(srcmode);

		if (null != mo) {
			TESrcModeDbMgr.delMOToDB(neID, clockDomainMO, errRet);
			// The create runs only after a successful delete, so a failed delete keeps the old
			// record and reports the error.
			if (0 == errRet.getResult()) {
				TESrcModeDbMgr.createMOToDB(neID, clockDomainMO, errRet);
			}
		} else {
			TESrcModeDbMgr.createMOToDB(neID, clockDomainMO, errRet);
		}
		TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
	}
}
