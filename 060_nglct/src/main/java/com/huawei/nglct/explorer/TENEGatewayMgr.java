/*
 * Changes the gateway address and port an NE is reached through, then reconnects it in the
 * background. performBussinessProcess compares the requested values with the NE's current ones and
 * returns success at once when both match. Otherwise it calls modifyNEGWAddr and, on success,
 * starts an NEConnectRunnable thread with the old address, port and gateway type. It also fills
 * the loginfo field, which writeLog later completes and writes, so writeLog records something only
 * after performBussinessProcess has run past the unchanged check at least once on this instance.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TENEGatewayMgr extends TENEExplorerBean {
	/**
	 * GNE网关 IP
	 *
	 */
	private final static String GNG_ADDRESS_PARAM = "gneAddress";

	/**
	 * GNE网关 端口号
	 *
	 */
	private final static String GNG_PORT_PARAM = "gnePort";
	/**
	 * 操作日志
	 *
	 */
	private TELogInfo loginfo = null;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// rowparams is declared outside the try so both the failure branch and the catch block can
		// attach the same row error to the output.
		RowParams rowparams = new RowParams();
		RowErrors rowErrors = new RowErrors();
		try {
			this.neid = neid;
			this.subfunc = subFunc;
			// Output is created before the input is read, so the catch block has an object to
			// write the failure code into.
			outputData = new Datainterface();
			BussinessParams bussParams = new BussinessParams();
			outputData.setBussinessParams(bussParams);

			// Only the first input row is read; any exception while reading it or looking up the
			// NE goes to the catch block, which returns error code 2.
			Param[] param = inputData.getBussinessParams().getRowParams(0)
					.getParam();
			String gwAddress = Datainterface.getParam(param, GNG_ADDRESS_PARAM)
					.getValue();
			String gwPort = Datainterface.getParam(param, GNG_PORT_PARAM)
					.getValue();
			TENE neObj = TENEListMgr.getInstance().getNE(neid);

			// Both address and port must match for the no-op path; a change to either one proceeds
			// with the update. This path sets no loginfo.
			if (gwAddress.equals(neObj.getNEGWAddress())
					&& gwPort.equals(neObj.getPort())) {
				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(0));
				return outputData;
			}

			loginfo = new TELogInfo();
			loginfo.setOperateDesc("gateway type:" + neObj.getNEGWType()
					+ " gateway:" + gwAddress + " port:" + gwPort);

			// Old values are captured before modifyNEGWAddr so the reconnect thread can be given
			// the previous settings; the stored port must parse as an int, or the catch block
			// answers with code 2.
			String oldGwAddress = neObj.getNEGWAddress();
			int oldPort = Integer.parseInt(neObj.getPort());
			int oldNEGWType = neObj.getNEGWType();
			String nename = neObj.getNEName();

			rowErrors.addParam(new Param("nename", nename));
			// attrId joins the new address and port with a hyphen; for example, address A and port
			// 1400 give A-1400.
			StringBuffer attrIdSbf = new StringBuffer(gwAddress);
			attrIdSbf.append("-").append(gwPort);
			rowErrors.addParam(new Param("attrId", attrIdSbf.toString()));
			rowErrors.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(2));
			rowparams.addRowErrors(rowErrors);

            // The NE's existing gateway type is passed back unchanged; only address and port are
            // replaced.
            if (neObj.modifyNEGWAddr(oldNEGWType, gwAddress, gwPort)) {
				loginfo.setResult(0);
				loginfo.setErrCode(0);
				loginfo.setErrInfo(TEErrorResourceUtil
						.getErrCodeResWithDot(0));
				TELogFactory.getNormalLogger().info(
						"Modify GateWay param success!");

				neObj.setCurTopLevelAlm(-1);
				Thread t = new Thread(new NEConnectRunnable(neObj, oldPort,
						oldGwAddress, oldNEGWType));
				// The thread is started without being joined, so the output reports success as
				// soon as the settings are stored, before the reconnect finishes.
				t.start();

				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(0));
			} else {
				loginfo.setResult(2);
				loginfo.setErrCode(2);
				loginfo.setErrInfo(TEErrorResourceUtil
						.getErrCodeResWithDot(2));
				TELogFactory.getNormalLogger().info(
						"Modify GateWay param fail!");

				outputData.setErrorMessage(TEErrorResourceUtil
						.getErrorMessage(2));
				outputData.getBussinessParams().addRowParams(rowparams);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Connect Fault!", e);
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(2));
			outputData.getBussinessParams().addRowParams(rowparams);

			return outputData;
		}
		return outputData;
	}

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		try {
			// A null loginfo means performBussinessProcess never reached the update on this
			// instance, so nothing is written.
			if (null != this.loginfo) {
				this.loginfo.setCmdID(subfunc.getCode());
				this.loginfo.setLocation(ipAddress);
				this.loginfo.setOperateName(subfunc.getSubFuncDes(neid));
				this.loginfo.setOperateObject(String.valueOf(neid));
				this.loginfo.setUserID(0);
				this.loginfo.setUserName(TESysManagerBean.getInstance()
						.getSysUser());
				TELogMgr.writeLog(loginfo);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Write Log Fault!", e);
		}
	}

}
