/*
 * Handles a set-optical-power request as a modify task on ports. execute feeds the stored request
 * into the inherited flow. encode reads the OpticalInfo change record, records a failure entry per
 * device whose result code is nonzero, and merges OpticalInfo for each successful change. It then
 * has QueryPowerMgr fill the new-style response, choosing a batch or single query from the first
 * requested port and passing the collected errors. rsp starts marked successful and is marked
 * failed only through responseError, reached via handleError.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortIndex;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowNewRsp;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowReq;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNew;
import com.huawei.trans.devicemgr.translator.asn.SetPowerTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mmMs侧设置光功率
 */
public class SetPowerTask extends
        AbstractSingleMoConfigQTask<AsnSetStdPowReq, QAsnErrInfoReturn, AsnSetStdPowReq, AsnSetStdPowReq, Port>
{
    private static Logger logger = LoggerFactory.getLogger(SetPowerTask.class);

    private AsnSetStdPowReq req;
    /**
     * Filled both by QueryPowerMgr in encode and by responseError.
     */
    private AsnSetStdPowNewRsp rsp;
    /**
     * Response of the framework's generic type, handed to the inherited execute; the power results
     * go into rsp instead.
     */
    QAsnErrInfoReturn asn = new QAsnErrInfoReturn();

    public SetPowerTask(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp)
    {
        super(Port.class, EOperationType.MODIFY, new SetPowerTranslator(), null);
        this.req = req;
        this.rsp = rsp;
        // rsp.result must already be allocated; success is the default until responseError clears
        // it.
        this.rsp.result.isSuccess = true;

    }

    public void execute()
    {
        // Runs the inherited flow with the stored request and the internal asn as its response.
        this.execute(req, asn, null);
    }

    @Override
    protected void encode(QAsnErrInfoReturn errorrsp, IAsnTranslationContext asnTrasnslatorContext)
    {

        // 获得上下文
        Context ctx = asnTrasnslatorContext.getTransactionContext();
        // The record read is for OpticalInfo, not the task's Port class.
        IMOChangeRecord<OpticalInfo> opticalInfoChangeRecord = ctx
                .getChangeRecord(OpticalInfo.class);
        Set<OpticalInfo> allChanges = opticalInfoChangeRecord.getAllChanges();

        // 获得操作结果对象
        OperResult operResult = ctx.getOperResult();
        HashMap<Integer, AsnSingleReturn> errorList = new HashMap<Integer, AsnSingleReturn>();

        for (OpticalInfo opticalInfo : allChanges)
        {
            // 翻译错误码
            int errorCode = AsnTranslatorUtil.getMosResultCode(opticalInfo, operResult);

            if (0 != errorCode)
            {
                AsnSingleReturn error = new AsnSingleReturn();
                error.retCode = BigInteger.valueOf(errorCode);

                // Keyed by device ID, so two failing changes on one device keep only the later
                // code.
                errorList.put(opticalInfo.getDevID(), error);
            }

            else
            {
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                try
                {
                    // Each successful change merges and ends the transaction on ctx inside the
                    // loop; a merge failure is logged and rolled back without entering errorList.
                    dao.merge(OpticalInfo.class, false);
                }
                catch (VMFException e)
                {
                    logger.error("set opticalinfo Failed:" + e);
                    ctx.rollback();
                }

                finally
                {
                    ctx.endTransaction();
                }
            }

        }

        // 只按第一个端口决定查询方式
        for (Object portobj : req.portList)
        {
            AsnPowerPortIndex asn = (AsnPowerPortIndex) portobj;

            // fiberId 65535 selects the batch query; any other value takes the single query, and
            // an empty port list runs neither.
            if (asn.fiberId == 65535)
            {
                new QueryPowerMgr().doNmSideBatchQuery(req, rsp, null, errorList);
            }
            else
            {
                new QueryPowerMgr().doNmSideQuery(req, rsp, null, errorList);
            }

            break;
        }

    }

    /**
     * Wraps a numeric code in a QAsnErrInfo with only errCode set.
     */
    public QAsnErrInfo getErrorInfo(int retValue)
    {
        QAsnErrInfo err = new QAsnErrInfo();
        err.errCode = retValue;
        return err;
    }

    public void handleError(VMFException e, AsnPowerPortIndex asn)
    {
        QAsnErrInfo err = getErrorInfo(e.getErrorCode());
        // The exception's error code becomes the code of the per-port response entry.
        responseError(err, asn);
    }

    private void responseError(QAsnErrInfo err, AsnPowerPortIndex asn)
    {
        AsnStdPowNew asnStdPowNew = new AsnStdPowNew();

        // The entry carries the requested port's NE, slot and port IDs; one failing port flips the
        // whole response to unsuccessful.
        asnStdPowNew.inPortInfo.neID = asn.inPortInfo.neID;
        asnStdPowNew.inPortInfo.slotID = asn.inPortInfo.slotID;
        asnStdPowNew.inPortInfo.portID = asn.inPortInfo.portID;
        asnStdPowNew.totalErrCode.isSuccess = false;
        asnStdPowNew.totalErrCode.retCode = BigInteger.valueOf(err.errCode);

        this.rsp.result.isSuccess = false;
        this.rsp.stdPowerList.add(asnStdPowNew);

    }

    @Override
    protected Collection<AsnSetStdPowReq> getDecodeAsns(AsnSetStdPowReq req)
    {
        // The single request is the only decode input.
        return Arrays.asList(req);
    }

    /**
     * Left empty because the response is filled in encode through QueryPowerMgr.
     */
    @Override
    protected void setEncodeAsns(Collection<AsnSetStdPowReq> encodeAsns,
            QAsnErrInfoReturn rsp, IAsnTranslationContext context)
    {

    }

    /**
     * null means no best-effort value and, below, no task flag is passed to the framework.
     */
    @Override
    protected Integer getAsnBestEffort(AsnSetStdPowReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnSetStdPowReq req)
    {
        return null;
    }
}
