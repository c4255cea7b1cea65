/*
 * Exports one record per protection group on each device. For every device it gathers three
 * inputs: its DevSysInfo, from the device cache or else the database; its protection groups; and
 * its boards indexed by slot number. ProtectGroupUnit then builds the row from these inputs.
 * Database lookups use a template object carrying only the device ID, matched on the devID field.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.ProtectGroupUnit;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProtectGroupInventory extends InventoryProcess
{
	// 查询条件字段名
    private static final String CONDITION_NAME = "devID";

    /**
     * Resource type used in this mission's file names.
     */
    private static final String PROTECT_GROUP_RES = "bd1p1ProtectGroup";
    
    public ProtectGroupInventory(String missionID,
            List<String> lstColNames, String strRowFilters)
            throws InventoryException
    {
    	
    	super(missionID, lstColNames, strRowFilters);
    }
    
    /**
     * A missing device, a protection-group query failure or a board query failure each cause the
     * whole device to be skipped, and each case is logged.
     */
    @Override
    protected List<Record> queryInventoryByDev(Integer devId)
    {
        // 查询device信息
        DevSysInfo devInfo = queryDevInfoByDevID(devId);
        if (null == devInfo)
        {
            logger.error("[queryInventoryByDev]DevSysInfo is null");
            return null;
        }
        
        // 查询保护组
        Collection<ProtectGroup> proGroups = this.queryProGroupInvByDevID(devId);       
        if(proGroups == null){
        	logger.error("[queryInventoryByDev]ProtectGroup is null");
            return null;
        }
       
        // 查询单板信息
        Map<String, Board> boards = this.queryBoradByDevID(devId);

        if(boards == null){
        	logger.error("[queryInventoryByDev]board list is null");
        	return null;
        }
        List<Record> records = new LinkedList<Record>();
        // 生成记录集
        for(ProtectGroup proGroup: proGroups)
        {
        	// Every group returned gives exactly one record; groups are not filtered here, only
        	// later by the row filter.
        	records.add(ProtectGroupUnit.create(devInfo, boards, proGroup).getRecord());
        }
       
        return records;
    }

    @Override
    protected String getResType()
    {
        return PROTECT_GROUP_RES;
    }
    
    /**
     * 获取devsys信息
     */
    private DevSysInfo queryDevInfoByDevID(Integer devId)
    {
        DevSysInfo devSysInfo = null;
        try
        {
            devSysInfo = TEDeviceCache.getInstance().getDevice(devId);
            if(null == devSysInfo)
            {
                List<DevSysInfo> devMos = new LinkedList<DevSysInfo>();
                DevSysInfo mo = new DevSysInfo();
                mo.setDevID(devId);
                devMos.add(mo);
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                Collection<DevSysInfo> resDevs =  dao.queryByFields(DevSysInfo.class, new String[]{CONDITION_NAME}, devMos, false);
                
                if(null != resDevs)
                {
                	devSysInfo = resDevs.iterator().next();
                }
            }
        }
        catch (Exception e)
        {
            logger.error("[getDevInfoByDevID]get DevSysInfo fail: {}", e);
        }
        return   devSysInfo;  
    }
    
    /**
     * 获取单板，按槽位号索引
     */
    private Map<String, Board> queryBoradByDevID(Integer devId)
    {
    	List<Board> boards = new LinkedList<Board>();
    	
        Board mo = new Board();
        mo.setDevID(devId);
        boards.add(mo);
        Collection<Board> resBoards =  null;
        Map<String, Board> boardList = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
        	resBoards =  dao.queryByFields(Board.class, new String[]{CONDITION_NAME}, boards, false);
        }
        catch (VMFException e)
        {
        	logger.error("[queryBoradByDevID]query Board fail: {}", e);
        }
        if(null != resBoards)
        {
        	boardList = new HashMap<String, Board>();
        	for(Board boMo:resBoards)
        	{
        		boardList.put(boMo.getSlotID().toString(), boMo);
        	}
        	
        }
        return  boardList;  
    }
    
    /**
     * 获取保护组
     */
    private Collection<ProtectGroup> queryProGroupInvByDevID(Integer devID){
        List<ProtectGroup> protectGroups = new LinkedList<ProtectGroup>();
        ProtectGroup mo = new ProtectGroup();
        mo.setDevID(devID);
        protectGroups.add(mo);
        Collection<ProtectGroup> resIfms =  null;
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
        	resIfms = dao.queryByFields(ProtectGroup.class, 
                new String[]{CONDITION_NAME}, protectGroups, false);
        }
        catch (VMFException e)
        {
            logger.error("[queryProGroupInvByDevID]query ProtectGroup fail: {}", e);
        }
        return resIfms;
    }
}
