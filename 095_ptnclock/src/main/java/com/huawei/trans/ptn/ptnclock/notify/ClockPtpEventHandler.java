/*
 * Reports PTP clock changes as clock type 1 notifications, one per affected device, by the same
 * steps as ClockPhyEventHandler. handleChanges gathers distinct device IDs from all change records
 * in the context. For each ID it queries the device's PTP clock data through ClockPtpDevQueryTask
 * and stamps it with the current time in seconds and the operation mask. It saves that time in
 * ClockThreadCachePool under type 1 and queues a 65590 message. Unlike the physical handler, every
 * changed MO counts, with no Interface filtering. neUploadNotify reuses the same path.
 */
package com.huawei.trans.ptn.ptnclock.notify;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.trans.ptn.ptnclock.common.ClockThreadCachePool;
import com.huawei.trans.ptn.ptnclock.task.ClockPtpDevQueryTask;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpCommon;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcBMC;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcCompen;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcDomain;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcLinkState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcPortState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcPri;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClockPtpEventHandler extends EventReportFrameOnMoChanged implements INEUploadHandler
{
    // 需要跟踪属性变化的MO类
    private static final Collection<Class<? extends MO>> MOTYPES = new ArrayList<Class<? extends MO>>();
    static
    {
        MOTYPES.add(ClockStatus.class);
        MOTYPES.add(PtpCommon.class);
        MOTYPES.add(PtpSrcBMC.class);
        MOTYPES.add(PtpSrcCompen.class);
        MOTYPES.add(PtpSrcDomain.class);
        MOTYPES.add(PtpSrcLinkState.class);
        MOTYPES.add(PtpSrcPortState.class);
        MOTYPES.add(PtpSrcPri.class);
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MOTYPES;
    }

    @Override
    public void handleChanges(Context context) throws VMFException
    {
        List<Integer> chgDataDev = getChgMoData(context);
        if ((!chgDataDev.isEmpty()))
        {
            for (Integer devId : chgDataDev)
            {
                // Null IDs are skipped so that unboxing into dealModifyNotify's int parameter
                // cannot throw.
                if (null != devId)
                {
                    getLogger().info("begin to deal with clockPtpEvent changes.DevID:{}", devId);
                    dealModifyNotify(devId);
                }
            }
        }
    }

    /**
     * 操作发送主动上报消息
     */
    private void dealModifyNotify(int devId)
    {
        // Failures are caught per device, so the remaining IDs in handleChanges are still
        // processed.
        try
        {
            QAsnClockNE ptpAsn = queryChgClockDataFromDB(devId);
            // A result with no clockDevice sends nothing; in that case queryChgClockDataFromDB has
            // also not saved a change time.
            if (null != ptpAsn.clockDevice)
            {
                ptpAsn.clockDevice.poOperMask = getAllOperBit();
                // Uses clock type 1, the same type the change time was saved under in
                // queryChgClockDataFromDB.
                ClockThreadCachePool.getInstance().addNotifyMsg(65590, 1, ptpAsn);
            }

        }
        catch (VMFException e)
        {
            getLogger().debug("dealModifyNotify queryChgClockDataFromDB error, errorcode=" + e.getErrorCode());
        }
    }

    /**
     * 获取变更设备的同步数据
     * @param devId
     * @throws VMFException
     */
    private QAsnClockNE queryChgClockDataFromDB(int devId)
        throws VMFException
    {
        // Captured before the query runs, so the stamp reflects when handling started.
        long timeStat = System.currentTimeMillis();
        QAsnClockNE ptpAsn = new ClockPtpDevQueryTask().queryPTPClockDataFromDB(devId);
        if (null != ptpAsn.clockDevice)
        {
            String timeMask = String.valueOf(timeStat);
            // The first ten digits of the millisecond count give whole seconds: for example,
            // 1234567890123 becomes 1234567890.
            timeMask = timeMask.substring(0, 10);
            ClockThreadCachePool.getInstance().saveClockDataChgTime(1, String.valueOf(devId), timeMask);
            // The string is parsed back to a number for the BigInteger field, so the message value
            // equals the cached string.
            ptpAsn.clockDevice.poTimeMask = BigInteger.valueOf(Integer.parseInt(timeMask));
        }

        return ptpAsn;
    }

    /**
     * 获取变化的MO数据
     * @param context
     * @throws VMFException
     */
    private List<Integer> getChgMoData(Context context)
        throws VMFException
    {
        Map<Class<?>, IMOChangeRecord<?>> chgMap = context.getAllChanges();
        List<Integer> vmfObjList = new ArrayList<Integer>();
        for (Map.Entry<Class<?>, IMOChangeRecord<?>> entry : chgMap.entrySet())
        {
            // The cast relies on each changed object being a VmfMO, so that its device ID can be
            // read.
            Set<VmfMO> objs = (Set<VmfMO>) entry.getValue().getAllChanges();
            for (VmfMO obj : objs)
            {
                // Only the first changed MO of a device adds its ID, so each device is queried and
                // reported once per call, in map and set iteration order.
                if (!(vmfObjList.contains(obj.getDevID())))
                {
                    vmfObjList.add(obj.getDevID());
                }
            }
        }
        return vmfObjList;
    }

    /**
     * 获取operMask的全集
     */
    private Integer getAllOperBit()
    {
        int operBit = 2495;
        return operBit;
    }

    @Override
    public void neUploadNotify(DataSyncSNNode dataSyncSNNode, Context context)
    {
        try
        {
            // Runs the ordinary change path on the upload context without reading the sync node.
            // Failures are logged at debug level and not rethrown.
            this.handleChanges(context);
        }
        catch (VMFException e)
        {
            getLogger().debug("neUploadNotify error, errorcode=" + e.getErrorCode());
        }
    }
}
