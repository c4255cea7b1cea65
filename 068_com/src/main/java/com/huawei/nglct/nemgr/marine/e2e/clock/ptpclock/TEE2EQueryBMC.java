/*
 * Queries BMC clock attributes for one NE and keeps them in this object's bmcData, which the
 * getters then expose. queryBMC builds a one-row request whose slot and port are derived from the
 * NE, runs it through a TEQueryBMCBean subclass with operation logging turned off, and checks the
 * reply. Only the first reply row is parsed into bmcData, after which the request and reply go to
 * TEE2EAppendProcessor. Call queryBMC before the getters, since they only read the stored values
 * and never contact the NE.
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
import com.huawei.nglct.nemgr.marine.clockptp.TEQueryBMCBean;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

public class TEE2EQueryBMC {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Sent as the subslotid of every request row built here; TEE2EQueryOuterBMC sends 0 instead.
     */
    private static final int DEFAULT_SUBSLOTID = 0xff;

    /**
     * Filled by the last queryBMC that reached the parse step; a reply whose row 0 carries row
     * errors leaves the previous values in place.
     */
    private TEE2EBMCData bmcData =  new TEE2EBMCData();


    public TEErrInfoReturn queryBMC(int neID, int slotID, int portID, boolean isSaveDB) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        TENEMgrInterface bean = getQueryBean(neID);
        Datainterface inputData = constructQueryInput(neID, slotID, portID);

        int sfid = getSfid();
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        Datainterface outputData = bean.performBussinessProcess(
            neID, subFunc, inputData, null, null, null);
        // A null reply is reported with the NE name looked up in TENEListMgr and a fixed error
        // code, and returns before appendProcessor.
        if (null == outputData) {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String neName = ne.getNEName();
            return TEE2EGetClockDeviceUtil.constructErrInfoReturn(new int[] {neID}, new String[] {neName},
                1090646019);
        } else {
            // 此处将操作失败的错误码打印出来
            int retCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
            // A non-zero code only fills errRet and logs; processing continues, so row 0 is still
            // parsed and appendProcessor still runs.
            if (0 != retCode) {
                logBeanOperError(neID, retCode);
                TEE2EGetClockDeviceUtil.printRowError(outputData);
                errRet = TEE2EGetClockDeviceUtil.constructErrInfoReturn(neID, outputData);
            }

            // These two early returns skip parsing and appendProcessor, and return errRet, which
            // is empty unless the code check above filled it.
            if (null == outputData.getBussinessParams()) {
                logNullBussinessParamsError();
                return errRet;
            }

            if (0 == outputData.getBussinessParams().getRowParamsCount()) {
                logNullRowParamsError();
                return errRet;
            }

            RowParams rowParams = outputData.getBussinessParams().getRowParams(0);
                // 这里不需要轮询 rowparams，只需要取RowParams数组里第一个就行了
            parseAttributeFromRowParams(neID, rowParams, bmcData);
        }

        // Reached only when the reply held at least one row; isSaveDB is passed through unchanged.
        TEE2EAppendProcessor.appendProcessor(neID, subFunc, inputData, outputData,
            isSaveDB);

        return errRet;
    }

    /**
     * 查询 BMC 的子功能 id
     */
    private static int getSfid() {
    	// TEE2EQueryOuterBMC.getSfid returns the same id, so both classes issue the same
    	// sub-function.
    	return 0x202533;
    }

    /**
     * Produces exactly one row with neid, slotid, subslotid and port. Example: for an NE passing
     * isOSN1800 whose first clock board is 5, the row is neid, slotid=5,
     * subslotid=DEFAULT_SUBSLOTID, port=0xffff; any other NE gets slotid=-1 and port=-1.
     */
    private static Datainterface constructQueryInput(int neID,
                                                      int slotID, int portID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        // 板卡和端口由 neID 推导，不使用传入的 slotID、portID
        param = new Param("slotid", String.valueOf(getSlotID(neID)));
        rowparams.addParam(param);
        param = new Param("subslotid", String.valueOf(DEFAULT_SUBSLOTID));
        rowparams.addParam(param);
        param = new Param("port", String.valueOf(getPortID(neID)));
        rowparams.addParam(param);
        return inputData;
    }

    private static int getPortID(int neID) {
        int portID = -1;

        if (TEE2EPTPSpecialFor1800.isOSN1800(neID)) {
            portID = 0xffff;
        }

        return portID;
    }

    private static int getSlotID(int neID) {
        int slotID = -1;

        if (TEE2EPTPSpecialFor1800.isOSN1800(neID)) {
            slotID = TEE2EPTPSpecialFor1800.getFirstClockBoard(neID);
        }

        return slotID;
    }

    /**
     * Builds a new anonymous bean on each call whose only change is that no operation log is
     * written; neID is not read.
     */
    private static TENEMgrInterface getQueryBean(int neID) {
    	return new TEQueryBMCBean() {

    		@Override
            public boolean isNeedOperationlog() {
                return false;
            }

    	};
    }

    /**
     * Writes into the bmcData argument, not the instance field; queryBMC passes the field. A row
     * with any row error leaves bmcData untouched; otherwise all six fields are overwritten, each
     * taking the fallback -1 handed to getIntParam when the value is absent.
     */
    public static void parseAttributeFromRowParams(int neID, RowParams rowParams,
                                             TEE2EBMCData bmcData) {
        // 该行有错误时不解析
        if (0 != rowParams.getRowErrorsCount()) {
            return;
        }

        // 时钟等级
        bmcData.setTimelevel(TEE2EGetClockDeviceUtil.getIntParam(rowParams, "timelevel", -1));

        // 时钟精度
        bmcData.setTimeprecision(TEE2EGetClockDeviceUtil.getIntParam(rowParams, "timeprecision", -1));

        // 时钟类型
        bmcData.setClocktype(TEE2EGetClockDeviceUtil.getIntParam(rowParams, "clocktype", -1));
  
        // 端口优先级1
        bmcData.setClockpri1(TEE2EGetClockDeviceUtil.getIntParam(rowParams, "clockpri1", -1));
     
        // 端口优先级2
        bmcData.setClockpri2(TEE2EGetClockDeviceUtil.getIntParam(rowParams, "clockpri2", -1));
        
        // 时钟偏差
        bmcData.setClockoffset(TEE2EGetClockDeviceUtil.getIntParam(rowParams, "clockoffset", -1));
    }

	/**
	 * These getters read from the stored bmcData only, so they reflect the most recent successful
	 * parse.
	 */
	public int getTimelevel() {
		return bmcData.getTimelevel();
	}

	public int getTimeprecision() {
		return bmcData.getTimeprecision();
	}

	public int getClocktype() {
		return bmcData.getClocktype();
	}

	public int getClockpri1() {
		return bmcData.getClockpri1();
	}

	public int getClockpri2() {
		return bmcData.getClockpri2();
	}

	public int getClockoffset() {
		return bmcData.getClockoffset();
	}

	/**
	 * Returns the held object itself, so changes made through it are seen by the getters above.
	 */
	public  TEE2EBMCData getBmcData() {
		return bmcData;
	}

    /**
     * Example: neID 12 with code 5 logs "query clock bmc fail! [neID:12, retCode:5]" at error
     * level.
     */
    private static void logBeanOperError(int neID, int retCode) {
        String tipStr = "query clock bmc fail! ";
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
