/*
 * Computes per device version how many slots exist and how many are occupied across the requested
 * NEs. Each NE's boards come from HolderDao.queryBoardList, and each board's circuit-pack type is
 * looked up through getSlotNum to get the positions it fills. The total per NE comes from the
 * static SLOTNUMBER table keyed by device type ID, and the used count is capped at that total. NEs
 * are then grouped by version name, summing totals, used counts and NE count; the response result
 * is 0 on success and -1 when a VMFException is handled.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnDevTypeSlotNum;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnStatSlotNumReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnStatSlotNumRsp;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQQueryTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.inventory.InventoryVmfActivator;
import com.huawei.vmf.adapter.inventory.dao.HolderDao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QQueryStatSlotNumTask extends AbstractQQueryTask<QAsnStatSlotNumReq, QAsnStatSlotNumRsp> {
    private IDeviceService deviceService;
    
    /**
     * Total slots per device type ID. A type missing here counts as 0 total, and because of the
     * cap below its used count is then also reported as 0.
     */
    private static HashMap<Integer, Integer> SLOTNUMBER = new HashMap<Integer, Integer>();
    
    static {
        //根据devTypeID记录各设备类型的总槽位数
        SLOTNUMBER.put(1915, 30);
        SLOTNUMBER.put(1992, 56);
        SLOTNUMBER.put(1993, 110);
        SLOTNUMBER.put(1907, 30);
        SLOTNUMBER.put(1921, 56);
        SLOTNUMBER.put(1922, 110);
        
    }
    
    
    /**
     * Fails with IllegalArgumentException wrapping the VMFException when the device service cannot
     * be obtained, so the task cannot exist without it.
     */
    public QQueryStatSlotNumTask() {
        super();
        try {
            deviceService = InventoryVmfActivator.getDeviceService();
        } catch (VMFException e) {
            getLogger().error("get device service error.", e);
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Collection<?> queryMoInfo(QAsnStatSlotNumReq req, QAsnStatSlotNumRsp rsp, Task task)
            throws VMFException {
        HolderDao holderDao = (HolderDao)
                DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, HolderDao.class);
        Map<String, QAsnDevTypeSlotNum> deviceSlotNums = new LinkedHashMap<String, QAsnDevTypeSlotNum>();
        DevTypeInfo devType = null;
        QAsnDevTypeSlotNum tmpAsnDevTypeSlotNum = null;
        // Request entries are BigInteger and are narrowed with intValue, which keeps only the low
        // 32 bits of a larger value.
        List<Integer> devIDs = new ArrayList<Integer>(req.objList.size());
        for (Object obj : req.objList) {
            devIDs.add(((BigInteger)obj).intValue());
        }
        // Each row holds the device ID in column 0 and the circuit-pack type in column 1; column 0
        // must be an Integer for equals to match devID.
        Collection<Object[]> list = holderDao.queryBoardList(devIDs);
        Map<Integer, Long> userSlotMap = new HashMap<Integer, Long>();
        for (Integer devID : devIDs) {
            // Sums positionNum over the NE's boards; types with no record add nothing. Example:
            // boards whose records fill 2 and 1 positions give 3.
            int SlotNum = 0;
            for (Object[] objects : list) {
                if (objects[0].equals(devID)) {
                    TESDCircuitPackRecord record = getSlotNum((Integer) objects[1]);
                    if (null != record) {
                        SlotNum += record.positionNum;
                    } 
                }
            } 
            userSlotMap.put(devID , Long.valueOf(SlotNum));
            devType = deviceService.getDevTypeAndVersion(devID);
            // NEs without device type info are skipped and counted in no group.
            if (null == devType) {
            	continue;
            }
          //NE总槽位数根据devTypeId来统计
            Integer totalSlotNum = SLOTNUMBER.get(devType.getDevTypeID());
            Long usingSlotNum = userSlotMap.get(devID);
            if (totalSlotNum == null) {
            	totalSlotNum = 0;
            }
            if (usingSlotNum == null) {
            	usingSlotNum = 0L;
            }
            // Example: type 1915 has 30 slots; if boards claim 34 positions, an error is logged
            // and 30 is reported as used.
            if (usingSlotNum > totalSlotNum) {
            	getLogger().error("usingSlotNum is Error, please check " + usingSlotNum + " slot is using");
            	//已使用大于总槽位时，按总槽位数返回
            	usingSlotNum = Long.valueOf( totalSlotNum.intValue());
            }
            // Grouping is by version name, not type ID, and the LinkedHashMap keeps first-seen
            // order. Example: two NEs of one version with 30 slots each and 10 and 12 used give
            // total 60, using 22, totalNeNum 2.
            tmpAsnDevTypeSlotNum = deviceSlotNums.get(devType.getDevVersionName());
            if (null == tmpAsnDevTypeSlotNum) {
                tmpAsnDevTypeSlotNum = new QAsnDevTypeSlotNum();
                tmpAsnDevTypeSlotNum.devtypeName = StringUtil.globalByte(devType.getDevVersionName());
                tmpAsnDevTypeSlotNum.totalSlotNum = totalSlotNum;
                tmpAsnDevTypeSlotNum.usingSlotNum = usingSlotNum.intValue();
                tmpAsnDevTypeSlotNum.totalNeNum = 1;
                deviceSlotNums.put(devType.getDevVersionName(), tmpAsnDevTypeSlotNum);
            } else {
                tmpAsnDevTypeSlotNum.totalSlotNum += totalSlotNum;
                tmpAsnDevTypeSlotNum.usingSlotNum += usingSlotNum.intValue();
                tmpAsnDevTypeSlotNum.totalNeNum += 1;
            }
        }
        return deviceSlotNums.values();
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnStatSlotNumRsp rsp) {
        rsp.result = -1;
    }

    @Override
    protected void initRspResult(QAsnStatSlotNumRsp rsp) {
        rsp.result = 0;
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnStatSlotNumRsp rsp) {
        rsp.devtypeslotNumList.addAll(queryAsns);
    }
    
    /**
     * Protected so subclasses can replace the circuit-pack lookup; the caller treats a null record
     * as filling no positions.
     */
    protected TESDCircuitPackRecord getSlotNum(Integer type) {
        return TECircuitPackDescription.getInstance().getCPRecord(type);
    }
}
