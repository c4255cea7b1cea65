/*
 * Reports physical clock changes as clock type 3 notifications, one per affected device.
 * handleChanges collects distinct device IDs from every change record in the context. For each ID
 * it queries the device's clock data through ClockPhyDevQueryTask and stamps it with the current
 * time in seconds and an operation mask. It then records that time in ClockThreadCachePool and
 * queues a 65590 message there. Interface changes count only when an admin or operational status
 * changed on a port that ClockUtil accepts. neUploadNotify runs the same path, and a failed query
 * for one device is logged and skipped.
 */
package com.huawei.trans.ptn.ptnclock.notify;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.trans.ptn.ptnclock.common.ClockThreadCachePool;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.trans.ptn.ptnclock.task.ClockPhyDevQueryTask;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhyClkSwitchsAttrs;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrc2M1Attrs;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrc2M2Attrs;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrcClkIdTable;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrcSysPri;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySyncState;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClockPhyEventHandler extends AbstractMOChangeListener implements INEUploadHandler
{
    // 需要跟踪属性变化的MO类
    private static final Collection<Class<? extends MO>> MOTYPES = new ArrayList<Class<? extends MO>>();
    static
    {
        MOTYPES.add(ClockStatus.class);
        MOTYPES.add(PhyClkSwitchsAttrs.class);
        MOTYPES.add(PhySrc2M1Attrs.class);
        MOTYPES.add(PhySrc2M2Attrs.class);
        MOTYPES.add(PhySrcClkIdTable.class);
        MOTYPES.add(PhySrcSysPri.class);
        MOTYPES.add(PhySyncState.class);
        MOTYPES.add(Interface.class);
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
                // Null IDs are skipped because dealModifyNotify takes an int, and unboxing null
                // would throw.
                if (null != devId)
                {
                    getLogger().info("begin to deal with clockPhyEvent changes.DevID:{}", devId);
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
        // The catch sits inside the per-device call. A query failure for one device is logged at
        // debug level, and the loop in handleChanges moves on to the next ID.
        try
        {
            QAsnClockNE phyAsn = queryChgClockDataFromDB(devId);
            // Nothing is queued when the query returns no clockDevice; in that case
            // queryChgClockDataFromDB has also not saved a change time.
            if (null != phyAsn.clockDevice)
            {
                phyAsn.clockDevice.poOperMask = getAllOperBit();
                ClockThreadCachePool.getInstance().addNotifyMsg(65590, 3, phyAsn);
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
        // The time is read before the query runs, so the stamp marks when handling began rather
        // than when the query finished.
        long timeStat = System.currentTimeMillis();
        QAsnClockNE phyAsn = new ClockPhyDevQueryTask().queryClockDataFromDB(devId);
        if (null != phyAsn.clockDevice)
        {
            String timeMask = String.valueOf(timeStat);
            // Keeps the first ten digits of the millisecond count. For a 13-digit value such as
            // 1234567890123, this gives 1234567890, the count in whole seconds.
            timeMask = timeMask.substring(0, 10);
            // The cached stamp and the one put on the message come from the same string, so the
            // two agree. ClockDeviceChangeRegister removes this entry when the device is created
            // or deleted.
            ClockThreadCachePool.getInstance().saveClockDataChgTime(3, String.valueOf(devId), timeMask);
            phyAsn.clockDevice.poTimeMask = BigInteger.valueOf(Integer.parseInt(timeMask));
        }

        return phyAsn;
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
            // The unchecked cast relies on every tracked MO being a VmfMO, since getDevID is read
            // from each one.
            Set<VmfMO> objs = (Set<VmfMO>) entry.getValue().getAllChanges();
            for (VmfMO obj : objs)
            {
                // The list is kept free of duplicates, so a device with many changed MOs is
                // queried and reported only once.
                if (!(vmfObjList.contains(obj.getDevID())))
                {
                    // The comparison uses the exact class name, so only objects whose runtime
                    // class is Interface itself take the filtered path.
                    if (obj.getClass().getName().equals(Interface.class.getName()))
                    {
                        addInterfaceObj(context, obj, vmfObjList);
                    }
                    else
                    {
                        vmfObjList.add(obj.getDevID());
                    }
                }
            }
        }
        return vmfObjList;
    }

    /**
     * Scans the whole Interface change record, not just obj. It adds obj's device ID once if any
     * interface with a changed admin or operational status is a port that
     * ClockUtil.isSupportPhyClockPort accepts. Otherwise nothing is added for this object.
     */
    private void addInterfaceObj(Context context, VmfMO obj, List<Integer> vmfObjList)
    {
        IMOChangeRecord<Interface> moChgRecord = context.getChangeRecord(Interface.class);

        // 只关注接口管理状态和运行状态的变化
        Collection<Interface> ifmAttrChanges = moChgRecord.getPropertyChangedMO(new String[] {"ifAdminStatus",
            "ifOperStatus"});
        // A null or empty set of property changes adds nothing, so changes to other Interface
        // attributes never trigger a report.
        if (moChgRecord.hasChanges() && null != ifmAttrChanges && !(ifmAttrChanges.isEmpty()))
        {
            for (Interface ifm : ifmAttrChanges)
            {
                if (ClockUtil.isSupportPhyClockPort(ifm.getIfName()))
                {
                    if (!vmfObjList.contains(obj.getDevID()))
                    {
                        vmfObjList.add(obj.getDevID());
                    }
                }
            }
        }

    }

    /**
     * 获取operMask的全集
     */
    private Integer getAllOperBit()
    {
        // This is the same constant that ClockPtpEventHandler uses, and it is set as poOperMask on
        // every outgoing message.
        int operBit = 2495;
        return operBit;
    }

    @Override
    public void neUploadNotify(DataSyncSNNode dataSyncSNNode, Context context)
    {
        try
        {
            // Runs the ordinary change path on the upload context without reading the sync node. A
            // failure is logged at debug level instead of propagating to the caller.
            this.handleChanges(context);
        }
        catch (VMFException e)
        {
            getLogger().debug("neUploadNotify error, errorcode=" + e.getErrorCode());
        }
    }
}
