/*
 * Answers a batch request for per-device slot counts. The request's device IDs arrive as
 * BigInteger and are narrowed to int. Total and in-use slot counts come from two HolderDao
 * queries, and device names come from the device service. queryMoInfo builds one QAsnNeSlotNum per
 * distinct device ID, in request order. setQueryResults copies that collection into the response,
 * and initRspResult and handleErrorResult set the result code to 0 and -1.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeSlotNum;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeStatSlotNumReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeStatSlotNumRsp;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQQueryTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.dao.HolderDao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 查询网元插槽数信息的Task
 */
public class QQueryNeStatSlotNumTask
        extends AbstractQQueryTask<QAsnNeStatSlotNumReq, QAsnNeStatSlotNumRsp>
{
    @Override
    public Collection<?> queryMoInfo(QAsnNeStatSlotNumReq req,
            QAsnNeStatSlotNumRsp rsp, Task task) throws VMFException
    {
        HolderDao holderDao = (HolderDao) DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, HolderDao.class);
        Map<Integer, QAsnNeSlotNum> deviceSlotNums = new LinkedHashMap<Integer, QAsnNeSlotNum>();
        String devName = null;
        QAsnNeSlotNum tmpAsnNeSlotNum = null;
        List<Integer> devIDs = new ArrayList<>(req.objList.size());
        for (Object neID : req.objList)
        {
            // Each element must be a BigInteger; intValue keeps only the low 32 bits, so an ID
            // above Integer.MAX_VALUE wraps to a different int.
            devIDs.add(((BigInteger) neID).intValue());
        }
        //设备对应的总插槽数
        Map<Integer, Long> totals = holderDao.queryTotalSlot(devIDs);
        //设备对应的已用插槽数
        Map<Integer, Long> usings = holderDao.queryUsingSlot(devIDs);
        List<DevSysInfo> devSysInfos = Activator.getService(IDeviceService.class)
                .getDevices(devIDs);
        // Collectors.toMap throws IllegalStateException if the device service returns two entries
        // with the same device ID.
        Map<Integer, String> devID2NameMap = devSysInfos.stream()
                .collect(Collectors.toMap(MO::getDevID,
                        DevSysInfo::getDevName));
        
        // The loop walks the request IDs, not the query results, so a device missing from both
        // count maps still gets an entry with zero counts.
        for (Integer devID : devIDs)
        {
            devName = devID2NameMap.get(devID);
            Long totalSlotNum = totals.get(devID);
            Long usingSlotNum = usings.get(devID);
            //每个设备应该只有一个总插槽数纪录
            tmpAsnNeSlotNum = deviceSlotNums.get(devID);
            if (null == tmpAsnNeSlotNum)
            {
                tmpAsnNeSlotNum = new QAsnNeSlotNum();
                tmpAsnNeSlotNum.neName = StringUtil.globalByte(devName);
                // A device with no row in a count map gets 0, and Long counts are narrowed with
                // intValue.
                tmpAsnNeSlotNum.totalSlotNum = totalSlotNum == null ? 0
                        : totalSlotNum.intValue();
                tmpAsnNeSlotNum.usingSlotNum = usingSlotNum == null ? 0
                        : usingSlotNum.intValue();
                deviceSlotNums.put(devID, tmpAsnNeSlotNum);
            }
            else
            {
                tmpAsnNeSlotNum.totalSlotNum += totalSlotNum == null ? 0
                        : totalSlotNum.intValue();
                tmpAsnNeSlotNum.usingSlotNum += usingSlotNum == null ? 0
                        : usingSlotNum.intValue();
            }
            
        }
        return deviceSlotNums.values();
    }
    
    @Override
    protected void handleErrorResult(VMFException e,
            QAsnNeStatSlotNumRsp rsp)
    {
        rsp.result = -1;
    }
    
    @Override
    protected void initRspResult(QAsnNeStatSlotNumRsp rsp)
    {
        rsp.result = 0;
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryAsns,
            QAsnNeStatSlotNumRsp rsp)
    {
        rsp.neslotNumList.addAll(queryAsns);
    }
}
