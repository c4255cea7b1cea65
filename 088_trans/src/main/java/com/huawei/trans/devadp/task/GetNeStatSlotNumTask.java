/*
 * Counts, for each requested device, the slots its boards occupy and the slots its device type
 * provides, and returns one entry per device name. queryMoInfo loads board rows for all requested
 * IDs in one HolderDao query. For each ID it then sums the position counts of its boards'
 * circuit-pack records and looks up the total in SLOTNUMBER by device type. Devices that share a
 * name are merged by adding their totals and their used counts. setQueryResults copies the entries
 * into the response, while initRspResult sets the result code to 0 and handleErrorResult sets it
 * to -1.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeSlotNum;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeStatSlotNumReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeStatSlotNumRsp;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.trans.devadp.dao.HolderDao;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQQueryTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Gets the number of slots for each device and number of slots in use. <br/>
 * 
 */
public class GetNeStatSlotNumTask extends
        AbstractQQueryTask<QAsnNeStatSlotNumReq, QAsnNeStatSlotNumRsp> {
    
    private IDeviceService deviceService;
    
    /**
     * Maps a device type ID to its total slot count. A type that is not listed gets a total of 0,
     * which then also caps its used count at 0.
     */
    private static HashMap<Integer,Integer> SLOTNUMBER = new HashMap<Integer,Integer>();
    
    static {
        SLOTNUMBER.put(1915, 30);
        SLOTNUMBER.put(1992, 56);
        SLOTNUMBER.put(1993, 110);
        
        SLOTNUMBER.put(1907, 30);
        SLOTNUMBER.put(1921, 56);
        SLOTNUMBER.put(1922, 110);
    }
    
    public GetNeStatSlotNumTask() {
        super();
        try {
            // Without the device service the constructor throws, so the task cannot be created.
            this.deviceService = Activator.getDeviceService();
        } catch (VMFException e) {
            getLogger().error("get device service error.", e);
            throw new IllegalArgumentException(e);
        }
    }
    
    //查询已用槽位数，并放在了Object[]中集合中
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Collection<?> queryMoInfo(QAsnNeStatSlotNumReq req, QAsnNeStatSlotNumRsp rsp, Task task)
            throws VMFException {
        HolderDao holderDao = (HolderDao) DaoFactory.getInstance().getExtendDao(
                DaoFactory.VMF_DB, null, HolderDao.class);
        // Keyed by device name in first-seen order, so the response follows the request order and
        // devices with the same name are merged.
        Map<String, QAsnNeSlotNum> deviceSlotNums = new LinkedHashMap<String, QAsnNeSlotNum>();
        String devName = null;
        QAsnNeSlotNum tmpAsnDevSlotNum = null;
        
        List<Integer> devIDs = new ArrayList<Integer>(req.objList.size());
        for(Object neID : req.objList){
            // Each request element must be a BigInteger; any other type fails this cast.
            devIDs.add(((BigInteger)neID).intValue());
        }
        // Each row is read as column 0 compared with the device ID and column 1 passed to
        // getSlotNum as the board type.
        Collection<Object[]> list = holderDao.queryBoardList(devIDs);
        Map<Integer,Long> userSlotMap = new HashMap<Integer,Long>();
        for (Integer devID : devIDs)
        {
        	int SlotNum = 0;
        	// All rows are scanned for each device and matched by equals, so column 0 must be an
        	// Integer to match. A board type with no circuit-pack record adds nothing.
        	for(Object[] objects : list)
        	{
        		if(objects[0].equals(devID))
        		{
    	    		TESDCircuitPackRecord record = getSlotNum((Integer)objects[1]);
    	    		if (null != record)
    	    		{
    	    		    SlotNum += record.positionNum;
    	    		}
        		}
        	}
        	userSlotMap.put(devID, (long)SlotNum);
        	
	        devName = deviceService.getDevNameByID(devID);
	        DevTypeInfo devType = deviceService.getDevTypeAndVersion(devID);
	        // A device with no type info is left out of the response, even though its used count
	        // is already in userSlotMap.
	        if(null == devType){
	            continue;
	        }
	        Integer totalSlotNum = SLOTNUMBER.get(devType.getDevTypeID());
	        Long usingSlotNum = userSlotMap.get(devID);
	         if(totalSlotNum == null){
	                totalSlotNum = 0;
	            }
	        if(usingSlotNum == null){
	            usingSlotNum = 0L;
	        }
	        // Used slots are clamped to the total. For example, 35 used on a type with 30 slots
	        // reports 30, and any use on an unlisted type reports 0.
	        if (usingSlotNum > totalSlotNum)
            {
                getLogger().error("usingSlotNum is Error, please check "+usingSlotNum+" slot is using");
                usingSlotNum = (long)totalSlotNum;
            }
	        tmpAsnDevSlotNum = deviceSlotNums.get(devName);
	        // Devices with the same name accumulate. Two devices with the same name at 30 total/10
	        // used and 56 total/20 used give 86/30.
	        if(null == tmpAsnDevSlotNum){
	            tmpAsnDevSlotNum = new QAsnNeSlotNum();
	            tmpAsnDevSlotNum.neName = StringUtil.globalByte(devName);
	            tmpAsnDevSlotNum.totalSlotNum = totalSlotNum;
	            tmpAsnDevSlotNum.usingSlotNum = usingSlotNum.intValue();
	            deviceSlotNums.put(devName, tmpAsnDevSlotNum);
	        }else{
	            tmpAsnDevSlotNum.totalSlotNum = tmpAsnDevSlotNum.totalSlotNum + totalSlotNum;
	            tmpAsnDevSlotNum.usingSlotNum = tmpAsnDevSlotNum.usingSlotNum + usingSlotNum.intValue();
	        }
        }
        return deviceSlotNums.values();
    }
    
    @Override
    protected void handleErrorResult(VMFException e, QAsnNeStatSlotNumRsp rsp) {
        rsp.result = -1;
    }
    
    @Override
    protected void initRspResult(QAsnNeStatSlotNumRsp rsp) {
        rsp.result = 0;
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryMOs, QAsnNeStatSlotNumRsp rsp) {
        rsp.neslotNumList.addAll(queryMOs);
    }
    
    /**
     * Looks up the circuit-pack description for the board type. A null result is skipped by the
     * caller.
     */
    protected TESDCircuitPackRecord getSlotNum(Integer type)
    {
    	return TECircuitPackDescription.getInstance().getCPRecord(type);
    }
}
