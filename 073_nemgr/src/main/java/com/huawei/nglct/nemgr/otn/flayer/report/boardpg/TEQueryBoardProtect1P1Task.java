/*
 * Queries board 1+1 protection state for each NE in a request and collects the results into one
 * shared response. For each NE, execute marks the response successful, sets the requesting user on
 * the task context, and reads the NE's table through a subfunction and TEBoard1p1QueryVrpBean.
 * encodeRsp then translates every returned row with TEBoardProtect1P1Translator into state records
 * and error details. Adds to the response lists go through one lock held by the task instance, so
 * that calls of execute for several NEs may share rspAsn.
 */
package com.huawei.nglct.nemgr.otn.flayer.report.boardpg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEBoard1p1QueryVrpBean;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMPGRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnPGErrDetail;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmPGState;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 任务中实现网元集合并发调用功能，是否有序的处理交由子类来控制
 * 
 * 
 */

public class TEQueryBoardProtect1P1Task extends AbstractParallelProcessor<AsnGetWDMPGReq, AsnGetWDMPGRsp, Task>
{
    
    /** 单网元批量获取1+1保护板状态 */
    private static final int TECMDCODE_QUERY_WDM_BD1J1PG_STATE = 2182083;
    
    private static final int TECMDCODE_1P1_GET_NE = 2105346;
    
    private static final Logger log = LoggerFactory.getLogger(TEQueryBoardProtect1P1Task.class);
    
    /**
     * lock
     */
    private Lock lock = new ReentrantLock();
    
    /**
     * 构造方法
     */
    public TEQueryBoardProtect1P1Task()
    {
        super(TECMDCODE_QUERY_WDM_BD1J1PG_STATE);
    }
    
    /**
     * 构造方法
     * 
     * @param cmdCode 命令字
     */
    public TEQueryBoardProtect1P1Task(int cmdCode)
    {
        super(cmdCode);
    }
    
    @Override
    protected List<Integer> getOperNEs(AsnGetWDMPGReq reqAsn)
    {
        return convertNEIDList(reqAsn.neIDList);
    }
    
    @Override
    protected int getMissionID(AsnGetWDMPGReq reqAsn)
    {
        return reqAsn.missionId.intValue();
    }
    
    @Override
    protected void execute(int neID, AsnGetWDMPGReq reqAsn, AsnGetWDMPGRsp rspAsn)
    {
        // Success is set before the query runs. A missing subfunction, null output or missing rows
        // only logs and leaves this success flag as it is. A device error is reported through
        // errList.
        rspAsn.result.retCode = BigInteger.valueOf(0);
        rspAsn.result.isSuccess = true;
        
        // 1、设置Usrid
        TaskContext.setUserID(reqAsn.userID.intValue());
        
        // 2、抄表
        updateProgress("", 10, 10, 0);
        // A null return means the subfunction could not be found. encodeRsp treats that as
        // "outputData is null".
        Datainterface outputData = queryBPG(neID);
        // 3、翻译
        encodeRsp(neID, outputData, rspAsn);
        
        updateProgress("", 100, 20, 0);
    }
    
    /**
     * Starts every numeric field of a fresh record at zero, so fields that encode does not set are
     * never left null.
     */
    private void initAsn(AsnWdmPGState asnPGUnit)
    {
        asnPGUnit.groupID = BigInteger.ZERO;
        asnPGUnit.mainNEID = BigInteger.ZERO;
        asnPGUnit.owspcurWorkPath = BigInteger.ZERO;
        asnPGUnit.owspproDirection = BigInteger.ZERO;
        asnPGUnit.protectionType = BigInteger.ZERO;
        asnPGUnit.protectUnitState = BigInteger.ZERO;
        asnPGUnit.switchState = BigInteger.ZERO;
        asnPGUnit.workingPath = BigInteger.ZERO;
        asnPGUnit.workUnitState = BigInteger.ZERO;
    }
    
    /**
     * Takes one of three paths: no output, a whole-response error that adds a single error entry,
     * or a row loop. In the loop each row yields a state record and possibly an error entry.
     */
    private void encodeRsp(int neID,
        Datainterface outputData,
        AsnGetWDMPGRsp rspAsn)
    {
        
        // 结果为空
        if (null == outputData)
        {
            log.error("outputData is null");
            return;
        }
        // 错误信息不为null并且errorcode不为0，则返回该错误信息
        if (null != outputData.getErrorMessage() &&
            !String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode()))
        {
            AsnPGErrDetail asnErrUnit = new AsnPGErrDetail();
            asnErrUnit.mainNEID = BigInteger.valueOf(neID);
            asnErrUnit.groupID = BigInteger.ZERO;
            asnErrUnit.groupNO = BigInteger.ZERO;
            asnErrUnit.pgResult.isSuccess = false;
            // The device error code must be numeric text, or parseInt throws. Only the code is
            // copied here, with no reason text.
            asnErrUnit.pgResult.retCode = BigInteger.valueOf(Integer.parseInt(outputData.getErrorMessage().getErrorcode()));
            // This add is under the lock, like the adds in the row loop.
            lock.lock();
            try
            {
                rspAsn.errList.add(asnErrUnit);
            }
            finally
            {
                lock.unlock();
            }
            return;
        }
        
        // Output without an error but with no business params yields no records for this NE.
        if (null == outputData.getBussinessParams())
        {
            log.error("no data found");
            return;
        }
        
        AsnWdmPGState asnPGUnit = null;
        for (RowParams rowParam : outputData.getBussinessParams().getRowParams())
        {
            // Each row gets its own record, so the objects already added to the shared list are
            // never reused or changed by later rows.
            asnPGUnit = new AsnWdmPGState();
            initAsn(asnPGUnit);
            AsnPGErrDetail asnErrUnit = TEBoardProtect1P1Translator.encode(neID, rowParam, asnPGUnit);
            if (null != asnPGUnit.mainNEID)
            {
                // Both lists are changed only while holding the lock, because rspAsn is shared
                // across NEs. Each add takes the lock separately, so one row's state and its error
                // are not added as a single step.
                lock.lock();
                try
                {
                    rspAsn.wdmpgList.add(asnPGUnit);
                }
                finally
                {
                    lock.unlock();
                }
            }
            
            if (null != asnErrUnit)
            {
                lock.lock();
                try
                {
                    rspAsn.errList.add(asnErrUnit);
                }
                finally
                {
                    lock.unlock();
                }
            }
        }
    }
    
    @Override
    protected void afterExecute(AsnGetWDMPGReq reqdata, AsnGetWDMPGRsp responsedata, Task extendParameter)
    {
        super.afterExecute(reqdata, responsedata, extendParameter);
    }
    
    /**
     * Builds a one-row request whose only parameter is the NE ID under the key "neid". It runs it
     * with the current task user and client IP, and returns the bean's output, or null when the
     * subfunction lookup fails.
     */
    private Datainterface queryBPG(int neID)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, TECMDCODE_1P1_GET_NE);
        }
        catch (Exception e)
        {
            getLogger().info(
                "Don't found subfunction(sfid = "
                    + TECMDCODE_1P1_GET_NE
                    + ") description in Functions description file!");
            // An exception from the factory and a null subfunction are handled the same way: both
            // log at info level and return null.
            return null;
        }
        
        if (null == subFunc) {
            getLogger().info(
                "Don't found subfunction(sfid = " + TECMDCODE_1P1_GET_NE + ") description in Functions description file!");
            return null;
        }
        
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neID));
        bussinessParams.addRowParams(rowparams);
        inputData.setBussinessParams(bussinessParams);
        updateProgress("", 20, 10, 0);
        // 调用业务表抄取方法
        Datainterface outputData = new TEBoard1p1QueryVrpBean().performBussinessProcess(neID,
            subFunc,
            inputData,
            null,
            String.valueOf(TaskContext.getUserID()),
            getClientIP());
        updateProgress("", 80, 60, 0);
        return outputData;
    }
}
