/*
 * Runs maintenance tests one request at a time and accumulates their byte output per HTTP session.
 * A request whose item equals TEST_END exports the collected report. Any other item resolves a
 * TETestInter implementation by reflection, runs it for the given NE, and appends its bytes to the
 * session's entry in data before retPlan answers the client. The NEATTR_TEST_ITEM item starts a
 * fresh accumulation, and the first test of each accumulation writes one operation log entry. A
 * parse or reflection error drops the session's stored data.
 */
package com.huawei.nglct.nemgr.rtn.maintenance_r5c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.rtn.maintenance.TEMaintenanceConstants;
import com.huawei.nglct.nemgr.rtn.maintenance.TETestInter;
import com.huawei.nglct.nemgr.rtn.maintenance.TETestProcessSuper;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TETestProcess extends TETestProcessSuper {

	@Override
	public void performBussinessProcess(HttpServletRequest request,
			HttpServletResponse response) {
		try {
			String item = request.getParameter("item");
			String params = request.getParameter("content");
			String extendparam = request.getParameter("extendparam");
			// A missing or non-numeric neid throws NumberFormatException, caught below, which also
			// discards the session's collected results.
			int neid = Integer.valueOf(request.getParameter("neid"));
			String sessinId = request.getSession().getId();
			if (item.equals(String.valueOf(TEMaintenanceConstants.TEST_END))) {
				this.exportReport(request, response, sessinId,
						TEMaintenanceConstants.TEST_END);
			} else {
				if (item.equals(String
						.valueOf(TEMaintenanceConstants.NEATTR_TEST_ITEM))) {
					// Clearing the entry makes the NE-attribute test start a new report, so the
					// branch below treats it as the first test and logs it.
					this.data.remove(sessinId);
				}
				// The class name is the fixed package prefix plus the entry of items for the
				// numeric item; a name with no matching class fails with ClassNotFoundException,
				// handled below.
				TETestInter testInter = (TETestInter) Class
						.forName(
								"com.huawei.nglct.nemgr.rtn.maintenance.TETestFor"
										+ this.items.get(Integer.valueOf(item)))
						.newInstance();
				byte[] oldData = this.data.get(sessinId);
				byte[] resultData = null;
				if (oldData == null) {
					// The operation log is written only when no earlier output is stored for this
					// session.
					this.writeLog(neid, request.getRemoteAddr());
					resultData = testInter.startTest(neid, params, extendparam);
				} else {
					byte[] newData = testInter.startTest(neid, params,
							extendparam);
					// Appends the new bytes after the old ones: 10 stored bytes plus 4 new ones
					// give a 14-byte array, with the new data starting at offset 10.
					resultData = new byte[oldData.length + newData.length];
					System.arraycopy(oldData, 0, resultData, 0, oldData.length);
					System.arraycopy(newData, 0, resultData, oldData.length,
							newData.length);
				}
				this.data.put(sessinId, resultData);
				this.retPlan(request, response, item);
			}

		} catch (NumberFormatException e) {
			this.data.remove(request.getSession().getId());
			TELogFactory.getNormalLogger().error("execute funtion err!");
		} catch (InstantiationException e) {
			this.data.remove(request.getSession().getId());
			TELogFactory.getNormalLogger().error("execute funtion err!");
		} catch (IllegalAccessException e) {
			this.data.remove(request.getSession().getId());
			TELogFactory.getNormalLogger().error("execute funtion err!");
		} catch (ClassNotFoundException e) {
			this.data.remove(request.getSession().getId());
			TELogFactory.getNormalLogger().error("execute funtion err!");
		}
	}

	/**
	 * @param neid
	 *            网元ID
	 * @param ipAddress
	 *            客户端地址
	 */
	private void writeLog(int neid, String ipAddress) {
		TELogInfo loginfo = new TELogInfo();
		loginfo.setCmdID(2179306);// 定义的日志打印ID
		loginfo.setLocation(ipAddress);
		loginfo.setUserID(0);
		loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
		String des = this.getSubFuncDes(neid);
		loginfo.setOperateName(des);
		loginfo.setOperateDesc(des);
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		// Falls back to the numeric NE id as the logged object when the NE list has no entry for
		// it.
		String operObj = null == neObj ? String.valueOf(neid) : neObj
				.getNEName();
		loginfo.setOperateObject(operObj);
		loginfo.setResult(0);
		loginfo.setErrCode(0);
		loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
		TELogMgr.writeLog(loginfo);

	}

	/**
	 * getSubFuncDes:(获取“测试”字串). <br/>
	 * 
	 * @param neid
	 *            - 网元id
	 * @return "测试"字串
	 */
	public String getSubFuncDes(int neid) {
		TEResourceUtil res = null;
		// Builds RESOURCE_PROFILE_PATH + "funcdesres_" + language + ".ini"; TEGetFilePath then
		// resolves that name against the NE type and host version.
		StringBuffer filePath = new StringBuffer(
				TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		// The NE must be present in the NE list, since its type and host version are read from it
		// directly.
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		int neType = ne.getNEType();
		String hostVersion = ne.getHostVersion();
		String fileName = TEGetFilePath.getFilePath(neType, hostVersion,
				filePath.toString());
		res = TEResourceUtil.getInstance(fileName);

		return res.getString("TECMDCODE_MULTI_TEST");
	}

}
