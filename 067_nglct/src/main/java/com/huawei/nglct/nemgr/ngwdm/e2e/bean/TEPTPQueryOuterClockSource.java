/*
 * Queries the outer clock sources of one network element over a passthrough PTP path and turns
 * reply rows into clock-source entries on a device. queryOuterClockSource picks a query bean and
 * an input shape by whether the element is an OSN1800. It sends one request under a fixed
 * sub-function ID, maps the outcome to a TEErrInfoReturn, and hands any returned rows to
 * TEPTPAppendBeanProcessor. parseAttributeFromRowParams is a separate parse step: it first removes
 * the device's sources of type 3, then appends one source built with type 3 for each error-free
 * row.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.bean;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockLog;
import com.huawei.nglct.nemgr.ngwdm.clockptp.TENEClockWriteLogBean;
import com.huawei.nglct.nemgr.ngwdm.clockptp.TEQueryOuterBaseAttrBean;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPAppendBeanProcessor;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPBuildClock;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPClockUtil;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialFor1800;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * 透传PTP外时钟时钟源查询单元
 * <p>
 * 
 */
public final class TEPTPQueryOuterClockSource {
    /**
     * e2eLogger
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * 无效的子slotID
     */
    private static final int INVALID_SUB_SLOTID = 0xff;
    
    /**
     * 默认端口号
     */
    private static final int DEFAULT_PORT_ID = 0;

    /**
     * 构造方法
     * 
     */
    private TEPTPQueryOuterClockSource() {
        
    }
    
    /**
     * 查询透传PTP外时钟源
     * <p>
     * 
     * @param neID
     *            网元ID
     * @param device
     *            时钟设备对象
     * @return 查询结果
     */
    public static TEErrInfoReturn queryOuterClockSource(int neID,
            TEE2EClockDevice device) {
        String FUNC_NAME = "TEPTPQueryOuterClockSource.queryOuterClockSource";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        // Starts as an empty result and is replaced only when the element reports a nonzero code,
        // so every later return yields either this empty result or that error.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        // 1.根据网元是否为OSN1800获取查询Bean
        TENEMgrInterface bean = getQueryBean(neID);
        // 2.判断网元是否为OSN1800，仅OSN1800需要下发subslotid=255，其余NE或者NEM不需要下发该参数
        Datainterface inputData = constructQueryInput(neID, device);
        // 3.获取SubFunc并下发查询
        int sfid = getSfid();
        // The same SubFunc goes both to the bean and to the append step at the end.
        SubFunc subFunc = TEPTPClockUtil.createSubFunc(neID, sfid);
        // The three trailing nulls leave the remaining arguments of performBussinessProcess unset;
        // inputData is null here when an OSN1800 has no clock boards.
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc,
                inputData, null, null, null);
        // With no reply at all, the element's name is looked up so the error can name it, and one
        // fixed error code is returned at once, skipping the row checks.
        if (null == outputData) {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String neName = ne.getNEName();
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return TEPTPClockUtil.constructErrInfoReturn(new int[] { neID },
                    new String[] { neName },
                    1090646019);
        }
        // The top-level error code arrives as a string; Integer.parseInt throws
        // NumberFormatException if it is not an integer.
        int retCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
        // A failure is logged and converted into errRet, but the method does not return here, so
        // rows still present in the reply are passed on below.
        if (0 != retCode) {
            logBeanOperError(neID, retCode);
            TEPTPClockUtil.printRowError(outputData);
            errRet = TEPTPClockUtil.constructErrInfoReturn(neID, outputData);
        }

        // Without business params or rows there is nothing to append, and errRet is returned as it
        // stands, either empty or holding the error built above.
        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet;
        }

        if (0 == outputData.getBussinessParams().getRowParamsCount()) {
            logNullRowParamsError();
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return errRet;
        }
        // Reached only when the reply holds at least one row; the request input goes along with
        // the output.
        TEPTPAppendBeanProcessor.appendProcessor(neID, subFunc, inputData,
                outputData);
        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        return errRet;
    }
    
    /**
     * 获取sfid
     * <p>
     * 
     * @return sfid
     */
    private static int getSfid() {
        return 2106676;
    }

    /**
     * 构造下发bean的inputData
     * <p>
     * 
     * @param neID
     *            网元ID
     * @param device
     *            时钟设备对象
     * @return inputData
     */
    private static Datainterface constructQueryInput(int neID,
            TEE2EClockDevice device) {
        // OSN1800 elements get one row per clock board; every other element gets a single row
        // carrying only the element ID.
        if (TEPTPSpecialFor1800.isOSN1800(neID)) {
            return constructQueryInput4Osn1800(neID);
        }
        return constructQueryInput4Ngwdm(neID);
    }

    /**
     * 构造OSN1800的下发bean的inputData
     * <p>
     * 
     * @param neID
     *            网元ID
     * @return inputData
     */
    private static Datainterface constructQueryInput4Osn1800(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        List<TEBoard> clockBoardList = TEPTPSpecialFor1800.getClockBoardList(
                neID);
        // With no clock boards the method returns null rather than an input with zero rows, and
        // queryOuterClockSource sends that null as its input.
        if (clockBoardList.isEmpty()) {
            return null;
        }
        
        // Each board yields one row holding the element ID, that board's slot ID,
        // INVALID_SUB_SLOTID and DEFAULT_PORT_ID. For example, boards in slots 3 and 5 give two
        // rows that differ only in slotid.
        for (TEBoard board : clockBoardList) {
            rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            TEPTPClockUtil.addParam(rowparams, "neid", neID);
            TEPTPClockUtil.addParam(rowparams, "subslotid", INVALID_SUB_SLOTID);
            TEPTPClockUtil.addParam(rowparams, "slotid", board.getSlotID());
            TEPTPClockUtil.addParam(rowparams, "port", DEFAULT_PORT_ID);
        }
        
        return inputData;
    }

    /**
     * 构造下发bean的inputData
     * <p>
     * 
     * @param neID
     *            网元ID
     * @return inputData
     */
    private static Datainterface constructQueryInput4Ngwdm(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        TEPTPClockUtil.addParam(rowparams, "neid", neID);
        return inputData;
    }

    /**
     * 获取Bean实例
     * <p>
     * 
     * @param neID
     *            网元ID
     * @return Bean实例
     */
    private static TENEMgrInterface getQueryBean(int neID) {
        TENEMgrInterface bean = null;
        int TIMEOUT = 20;
        // Both branches build an anonymous subclass that turns off the operation log and returns a
        // timeout of 20. Only the base bean differs, chosen by the same OSN1800 test that shapes
        // the input.
        if (TEPTPSpecialFor1800.isOSN1800(neID)) {
            bean = new TENEClockWriteLogBean() {
                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }

                @Override
                public int getTimeOut() {
                    return TIMEOUT;
                }
            };
        } else {
            bean = new TEQueryOuterBaseAttrBean() {
                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }

                @Override
                public int getTimeOut() {
                    return TIMEOUT;
                }
            };
        }
        return bean;
    }

    /**
     * 从rowParams中获取外时钟源属性
     * <p>
     * 
     * @param neID
     *            网元ID
     * @param device
     *            时钟设备对象
     * @param rowParamsArr
     *            bean返回的rowParam
     */
    public static void parseAttributeFromRowParams(int neID,
            TEE2EClockDevice device, RowParams[] rowParamsArr) {
        RowParams rowParams = null;
        
        // 1.清空外时钟的时钟源定义列表
        clearOuterClock(device);
        
        // 2.遍历当前MAC下所有外时钟，并解析出相关属性
        int len = rowParamsArr.length;
        // The old type-3 entries are already removed when this loop runs; rows that carry any row
        // error are skipped and add no source.
        for (int i = 0; i < len; ++i) {
            rowParams = rowParamsArr[i];
            if (0 == rowParams.getRowErrorsCount()) {
                TEE2EClockSource clock = null;
                // A missing slotid or port is replaced by the fallback -1, and that value is what
                // buildClockSource then receives.
                int slotID = TEPTPClockUtil.getIntParam(rowParams, "slotid",
                        -1);
                int portID = TEPTPClockUtil.getIntParam(rowParams, "port", -1);
                // The type 3 passed here is the same value clearOuterClock filters on, so the two
                // must be changed together.
                clock = TEPTPBuildClock.buildClockSource(neID, slotID, portID,
                        3);
                device.getClockSourceList().add(clock);
            }
        }
    }

    /**
     * 清空外时钟的时钟源定义列表
     * <p>
     * 
     * @param device
     *            时钟设备对象
     */
    private static void clearOuterClock(TEE2EClockDevice device) {
        List<TEE2EClockSource> clockSourceList = device.getClockSourceList();
        // Removing through the iterator lets the list shrink during the walk without a
        // ConcurrentModificationException; entries of any other type keep their order.
        Iterator<TEE2EClockSource> iter = clockSourceList.iterator();
        TEE2EClockSource clock = null;
        while (iter.hasNext()) {
            clock = iter.next();
            if (3 == clock.getType()) {
                iter.remove();
            }
        }
    }

    /**
     * 记录Bean操作网元失败的错误
     * <p>
     * 
     * @param neID
     *            网元ID
     * @param retCode
     *            错误码
     */
    private static void logBeanOperError(int neID, int retCode) {
        String tipStr = "query clock subnet fail! ";
        // Example: neID 7 with retCode 12 logs "query clock subnet fail! [neID:7, retCode:12]".
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        e2eLogger.error(tipStr);
    }

    /**
     * 记录rowparams为空的错误
     * <p>
     */
    private static void logNullRowParamsError() {
        e2eLogger.error("no rowparams in outputData.");
    }

    /**
     * 记录rowBussinessParams为空的错误
     * <p>
     */
    private static void logNullBussinessParamsError() {
        e2eLogger.error("no bussinessparams in outputData.");
    }
}
