/*
 * Post-send plugin for source-mode queries. For each NSCMD_CFG_GET_PTPSRCTYPE operation that
 * succeeded, it reads "srcmode" from the output and stores it through TESrcModeDbMgr. An existing
 * record is replaced by a delete followed by a create. Handler errors are written only onto the
 * operation. The returned TEErrInfoReturn is never changed after construction.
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
 * 查询Clock源模式的Bean后置插件
 *
 */
public class TEQuerySourceModeBeanPlugin extends TEBeanPlugin {
	private static final Logger logger = TELogFactory.getNormalLogger();

	/**
	 * 处理发送后的查询结果
	 *
	 * @param neid
	 * @param subFunc
	 * @param operationList
	 * @return
	 */
	public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		String operName = null;
		// Failed operations are skipped before their name is checked, so only successful queries
		// reach the handler.
		for (Operation oper : operationList) {
			if (!TEBeanPluginUtil.isOperSuccess(oper)) {
				continue;
			}

			operName = oper.getName();
			if ("NSCMD_CFG_GET_PTPSRCTYPE".equals(operName)) {
				TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
				handleNSCMD_CFG_GET_PTPSRCTYPE(neid, oper, tempErrRet);
			}
		}
		return errRet;
	}

	/**
	 * 处理NSCMD_CFG_GET_PTPSRCTYPE，将查询到的源模式写入数据库
	 *
	 * @param neID
	 * @param oper
	 * @param errRet
	 */
	private void handleNSCMD_CFG_GET_PTPSRCTYPE(int neID, Operation oper, TEErrInfoReturn errRet) {
		if (!TEBeanPluginUtil.isOperSuccess(oper)) {
			TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
			return;
		}
		// If the database read fails, the method returns without writing that error onto the
		// operation.
		TEClockBasicInfoMOPO mo = TESrcModeDbMgr.getMOFromDB(neID, errRet);
		if (0 != errRet.getResult()) {
			return;
		}

		// -1 is the default when srcmode cannot be read from the output. In that case it only logs
		// and leaves the database unchanged.
		int srcmode = TEBeanPluginUtil.getOutputPartValueInt(oper, "srcmode", -1);
		if (-1 == srcmode) {
			logger.info("clockDomain is invalid! will not set to db!");
			return;
		}

		// The same new record, holding only srcmode, is passed to both the delete and the create.
		TEClockBasicInfoMOPO clockDomainMO = new TEClockBasicInfoMOPO();
		clockDomainMO.setSrcMode(srcmode);

		if (null != mo) {
			TESrcModeDbMgr.delMOToDB(neID, clockDomainMO, errRet);
			// The create runs only after a successful delete, so a failed delete leaves the old
			// record in place.
			if (0 == errRet.getResult()) {
				TESrcModeDbMgr.createMOToDB(neID, clockDomainMO, errRet);
			}
		} else {
			TESrcModeDbMgr.createMOToDB(neID, clockDomainMO, errRet);
		}
		TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
	}
}
