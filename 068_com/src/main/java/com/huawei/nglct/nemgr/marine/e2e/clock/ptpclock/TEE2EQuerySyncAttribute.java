/*
 * Queries one NE for its PTP clock sync attribute and copies the reply into a TEE2EClockDevice.
 * queryClockSyncAttribute builds a one-row request and runs it through a query bean under a fixed
 * sub-function. It then checks the reply's error code and hands the first reply row to
 * parseAttributeFromRowParams, which also starts an inner clock source query. Finally it passes
 * request and reply to TEE2EAppendProcessor. Errors are gathered into the returned TEErrInfoReturn
 * rather than thrown, except that a missing reply returns early with a per-NE error.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.marine.clockptp.TEQuerySyncAttriBean;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

/**
 * Queries the clock sync attribute of an NE
 * 
 */
public final class TEE2EQuerySyncAttribute {
	
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
	private TEE2EQuerySyncAttribute(){
		
	}

	/**
	 * Sets the returned result to 1 when the NE reports a nonzero code, yet still goes on to parse
	 * the reply, so the device can be filled from a failed reply if rows come back.
	 */
	public static TEErrInfoReturn queryClockSyncAttribute(int neID, TEE2EClockDevice device, boolean isSaveDB) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        TENEMgrInterface bean = getQuerySyncAttriBean(neID);
        
        Datainterface inputData = constructQuerySyncAttriInput(neID);
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, 2106668);
        
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        
        // With no reply at all, the error is built from the NE's ID and name and returned at once,
        // and the device is left untouched.
        if (null == outputData) {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String neName = ne.getNEName();
            return TEE2EGetClockDeviceUtil.constructErrInfoReturn(new int[]{neID}, new String[]{neName}, 
            		1090646019);
        }

        // The error code arrives as a decimal string; a non-numeric value makes parseInt throw
        // NumberFormatException out of this method.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        if (0 != retCode) {
            logBeanOperError(neID, retCode);
            TEE2EGetClockDeviceUtil.printRowError(outputData);

            errRet.setResult(1);
            // 将错误信息放到errRet中返回，可以放到日志中显示
            TEErrInfoReturn errorRet = TEE2EGetClockDeviceUtil.constructErrInfoReturn(neID, outputData);
            errRet.addErrInfo(errorRet.getErrList());
        }

        // Missing business params or an empty row list ends the query with whatever errRet holds
        // so far, skipping both parsing and the append step.
        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            return errRet;
        }
        
        if (0 == outputData.getBussinessParams().getRowParamsCount()) {
            logNullRowParamsError();
            return errRet;
        }

        // Only the first row is read; any further rows are ignored here.
        RowParams rowParams = outputData.getBussinessParams().getRowParams(0);

        parseAttributeFromRowParams(neID, device, rowParams);
        
        // Runs after parsing even when the row carried errors and parseAttributeFromRowParams
        // returned early.
        TEE2EAppendProcessor.appendProcessor(neID, subFunc, inputData, outputData, isSaveDB);
        
        return errRet;
    }

    /**
     * Builds a single row holding the NE ID as a string; OSN1800 NEs also get a slotid param
     * naming their first clock board.
     */
    private static Datainterface constructQuerySyncAttriInput(int neID) {
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);

        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);

        if (TEE2EPTPSpecialFor1800.isOSN1800(neID)) {
            param = new Param("slotid", String.valueOf(TEE2EPTPSpecialFor1800.getFirstClockBoard(neID)));
            rowparams.addParam(param);
        }

        return inputData;
    }
    
    private static TENEMgrInterface getQuerySyncAttriBean(int neID) {
		// Anonymous subclass whose isNeedOperationlog answers false; everything else is inherited
		// from TEQuerySyncAttriBean.
		TENEMgrInterface bean = new TEQuerySyncAttriBean() {
			@Override
			public boolean isNeedOperationlog() {
				return false;
			}
		};
		return bean;
	}
    
	
    /**
     * 从rowparams中解析出时钟同步属性信息, 存入device中
     */
    public static void parseAttributeFromRowParams(int neID, TEE2EClockDevice device, RowParams rowParams) {
        // A row carrying any error leaves the device unchanged and also skips the inner clock
        // source query.
        if (0 != rowParams.getRowErrorsCount()) {
            return;
        }
        
        // 查询内部时钟源
        TEE2EQueryInnerClockSource.queryInnerClockSource(neID, device);
        
        // 本地时钟类型
        int workmode = TEE2EGetClockDeviceUtil.getIntParam(rowParams, "workmode", -1);

        // 主时钟源
        // ne
        int grandNeID = -1;
        // The grandmaster's physical NE ID comes as a hex string and is mapped to a logical NE ID
        // through the NE list; if the parse fails or no NE matches, grandNeID stays -1.
        String grandPhyNEIDStr = TEE2EGetClockDeviceUtil.getStringParam(rowParams, "gid2",
                "-1");
        TENE grandNE = TENEListMgr.getInstance().getPhyNE(getDecNum(grandPhyNEIDStr));
        if (null != grandNE) {
            grandNeID = grandNE.getNEID();
        }
        // slot
        int slotid = TEE2EGetClockDeviceUtil.getIntParam(rowParams, "slotid",
                -1);
        // port
        int gportid = TEE2EGetClockDeviceUtil.getIntParam(rowParams, "gportid", -1);

        int staticBMC = TEE2EGetClockDeviceUtil.getIntParam(rowParams, 
        				"staticBMC", 0);
        
        device.setNeID(neID);
        
        device.setPtpClockType(workmode);

        // The grandmaster is stored as {neID, slot, port}, each -1 when absent, e.g. {-1, 3, 1}
        // when the physical NE is unknown but slot 3 and port 1 were returned.
        device.setGrandMaster(new int[]{grandNeID, slotid, gportid});
        
        device.setStaticBMC(staticBMC);

        // 其他信息
        device.setClockSyncState(-1);
        device.setTimeSyncState(-1);

        device.setPoOperMask(-1);
        device.setPoSearchMode(1);
        device.setClockDevType(1);
    }
    
    /**
     * Parses as base 16, so "1A" gives 26 and the default "-1" gives -1; any parse failure is
     * logged and also yields -1.
     */
    private static int getDecNum(String grandPhyNEIDStr) {
        try {
            return Integer.parseInt(grandPhyNEIDStr, 16);
        } catch (Exception e) {
            e2eLogger.error("parse grandPhyNEIDStr fail!", e);
            return -1;
        }
    }

    private static void logBeanOperError(int neID, int retCode) {
        String tipStr = "query clock sync attribute fail! ";

        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);

        e2eLogger.error(tipStr);
    }

    private static void logNullRowParamsError() {
        e2eLogger.error("no rowparams in outputData.");
    }

    private static void logNullBussinessParamsError() {
        e2eLogger.error("no bussinessparams in outputData.");
    }

}
