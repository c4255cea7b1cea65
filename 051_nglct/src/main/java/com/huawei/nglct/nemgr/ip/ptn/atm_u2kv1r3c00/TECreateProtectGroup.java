/*
 * Creates a PW protection group on a network element from a single request. The input rows are
 * sorted into a work PW row, protect PW rows and an APS row. OAM is configured on the work PW, and
 * the protect PWs are created in one batch. The first created protect PW is then paired with the
 * work PW named by the first protect row to build the APS group. Each stage returns at once with
 * the translated error code when it fails, and every result goes into the inherited outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00.create.TEATMUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthPWUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TECreateProtectGroup extends TENEExplorerBean {

	/**
	 * Values of the workState parameter. 0 marks the row describing the existing work PW, and 1
	 * marks a row describing a protect PW to create.
	 */
	public static final int WORK_STATE = 0;
	public static final int PROTECT_STATE = 1;
	
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        int retCode = 0;

        Param param = null;
        RowParams pwapsRowParams = null;
        RowParams workPWRowParams = null;
        List<RowParams> pwRowList = new ArrayList<RowParams>();

        // 分离参数
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        int length = rowParamses.length;
        // A row whose workState is 0 or 1 is taken as a PW row and is never checked for apsid. If
        // there are several work rows, the last one wins. A row with no workState, or with any
        // other workState value, becomes the APS row when it has apsid, and again the last one
        // wins. Example: rows {workState=0}, {workState=1}, {apsid=3} give one work row, a
        // one-element protect list and the APS row.
        for (int i = 0; i < length; i++) {
            param = rowParamses[i].getParam("workState");
			if (param != null) {
            	if (WORK_STATE == Integer.valueOf(param.getValue()))
				{
					workPWRowParams = rowParamses[i];
					continue;
				}
				else if (PROTECT_STATE == Integer.valueOf(param.getValue()))
				{
					pwRowList.add(rowParamses[i]);
					continue;
				}
            }
            
            param = rowParamses[i].getParam("apsid");
            if (param != null) {
                pwapsRowParams = rowParamses[i];
            }
        }

		// 设置工作PW的OAM信息
		if (workPWRowParams != null)
		{
			// Runs before any PW is created, so an OAM failure leaves no created PWs to remove.
			retCode = setWorkPWOAM(workPWRowParams, neid);
            if (0 != retCode) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                return outputData;
            }
		}
		
        // 批量创建保护组的保护PW
        List<String> pwIndexList = new ArrayList<String>();
        if (!pwRowList.isEmpty()) {
            // 批量创建PW
            retCode = TEATMUtil.createPW(neid, pwRowList, pwIndexList);
            if (0 != retCode) {
				TEEAggrUtil.batchDelPW(neid, pwIndexList);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                return outputData;
            }
        }

        // 创建PW保护组
        String workpw = pwRowList.get(0).getParam("workpw").getValue();
        String protectpw = pwIndexList.get(0);
        pwIndexList.clear();
        pwIndexList.add(workpw);
        pwIndexList.add(protectpw);
        // pwapsRowParams is still null here if no row carried apsid, and it is passed on
        // unchanged.
        retCode = TEEthPWUtil.createAPSProtectGroup(pwapsRowParams, neid, pwIndexList, false);
        if (0 != retCode) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            return outputData;
        }

        // 组装返回数据
        RowParams rowParams = new RowParams();
        outputData.setBussinessParams(new BussinessParams());
        // APSId
        if (pwapsRowParams != null) {
            rowParams.addParam("apsid", pwapsRowParams.getParam("apsid").getValue());
        }

        rowParams.addParam("workpw", workpw);
        rowParams.addParam("protectpw", protectpw);

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        outputData.getBussinessParams().addRowParams(rowParams);
        return outputData;
    }

	/**
	 * Builds the OAM commands for the work PW and sends them as one batch, then returns the batch
	 * result code. When isNESupport reports false, the ETH PW OAM commands are used, and the row
	 * must carry lsrId, sendpwId, checkMode, pagcketType and checkPeriod. Otherwise GAL and
	 * IP-based TP OAM are enabled, with pwIndex written into the tunnelindex part.
	 */
	private int setWorkPWOAM(RowParams workPWRowParams, int neid)
	{
		List operList = new ArrayList();
		boolean isSupportOAM = TESpecialAttrMgr.getInstance().isNESupport(neid, 
			"TE_FUNC_CFG_TUNNEL", "PTN_ATTR_NOT_SUPPORT_TUNNEL_OAM");	
		String pwIndex = workPWRowParams.getParam("pwIndex").getValue();

		if (!isSupportOAM)
        {
            // 使能PW OAM
        	Operation setOAMEnableOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_SET_ENABLE");
            Input setOAMEnableInput = setOAMEnableOper.getInput();
            setOAMEnableInput.setPartValue("unknown", "0");
            setOAMEnableInput.setPartValue("pwindex", pwIndex);
            setOAMEnableInput.setPartValue("enablestate", "1");
            operList.add(setOAMEnableOper.clone());

            // 设置PW OAM源端TTSI
            Operation setOAMTTSIOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_SET_TTSI");
            Input setOAMTTSIInput = setOAMTTSIOper.getInput();
            setOAMTTSIInput.setPartValue("unknown", "0");
            setOAMTTSIInput.setPartValue("pwindex", pwIndex);
            setOAMTTSIInput.setPartValue("lsrId", workPWRowParams.getParam("lsrId").getValue());
            setOAMTTSIInput.setPartValue("sendpwId", workPWRowParams.getParam("sendpwId").getValue());
            operList.add(setOAMTTSIOper.clone());

            // 设置PW OAM的检测方式
            Operation setOAMCheckWayOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_SET_CHECKWAY");
            Input setOAMCheckWayInput = setOAMCheckWayOper.getInput();
            setOAMCheckWayInput.setPartValue("unknown", "0");
            setOAMCheckWayInput.setPartValue("pwindex", pwIndex);
            setOAMCheckWayInput.setPartValue("checkMode", workPWRowParams.getParam("checkMode").getValue());
            operList.add(setOAMCheckWayOper.clone());

            // 设置PW OAM的参数
            Operation setOAMCheckParaOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_SET_CHECKPARA");
            Input setOAMCheckParaInput = setOAMCheckParaOper.getInput();
            setOAMCheckParaInput.setPartValue("unknown", "0");
            setOAMCheckParaInput.setPartValue("pwindex", pwIndex);
            setOAMCheckParaInput.setPartValue("pagcketType", workPWRowParams.getParam("pagcketType").getValue());
            setOAMCheckParaInput.setPartValue("checkPeriod", workPWRowParams.getParam("checkPeriod").getValue());
            operList.add(setOAMCheckParaOper.clone());

        }
        else
        {
            // GAL使能
        	Operation galEnableOper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_MPLSTP_OAM_SET_PW_GALEN").clone();
            galEnableOper.getInput().setPartValue("tunnelindex", pwIndex);
            galEnableOper.getInput().setPartValue("galenable", "1");
            operList.add(galEnableOper);

            // IP_BASED TPOAM 使能
        	Operation oamEnableOper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_MPLSTP_OAM_SET_IP_BASED_TPOAM_ENABLE").clone();
            oamEnableOper.getInput().setPartValue("megtype", "2");
            oamEnableOper.getInput().setPartValue("tunnelindex", pwIndex);
            oamEnableOper.getInput().setPartValue("oamstat", "1");
            operList.add(oamEnableOper);
		}

		// TIME_OUT comes from TENEExplorerBean. performBussinessProcess maps any non-zero code
		// returned here to an error message.
		return TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT).retCode;
	}
}
