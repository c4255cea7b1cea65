/*
 * Runs one inventory export mission: getInventory gets the device list, lets the subclass collect
 * device IDs and any per-device data in preQueryInventory, then calls queryInventoryByDev once per
 * device ID. Rows that the RowFilter keeps go into a buffer, which is written out as CSV files of
 * at most 2000 rows. Each file is named from the subclass's getResType plus a running index. Each
 * written file name is kept in files and also reported to Progress under the mission ID. The
 * static helpers build per-device lookup maps of interfaces, boards, ports, optical modules and
 * STM or Ethernet ports for subclasses to join against.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.BoardKey;
import com.huawei.trans.utrafficinventory.common.InventoryFileCreator;
import com.huawei.trans.utrafficinventory.common.Progress;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.common.RowFilter;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply getResType and queryInventoryByDev and may widen preQueryInventory; an
 * instance holds the state of a single mission, so it is meant to run getInventory once.
 */
public abstract class InventoryProcess
{
    
    /**
     * Instance logger shared with subclasses; a subclass that declares its own logger field hides
     * this one inside its own methods.
     */
    protected Logger logger = LoggerFactory.getLogger(InventoryProcess.class);
    
    /**
     * Buffer size that triggers a write: 4500 kept rows give files of 2000, 2000 and 500 rows.
     */
    private static final int MAX_LINE_COUNT = 2000;
    
    private String missionID = null;
    
    private java.util.List<String> lstColNames = null;
    
    private RowFilter rowFilter = null;
    
    /**
     * Number appended to each file name; it starts at 0 and goes up only after a full 2000-row
     * file, so in the 4500-row case the files get 0, 1 and 2.
     */
    private int iFileIndex = 0;
    
    // 待管理路由器列表
    private java.util.List<Integer> devIDs = new LinkedList<Integer>();
    
    // 生成的文件列表
    private java.util.List<String> files = new LinkedList<String>();
    
    /**
     * Set once a full chunk has been written; it makes later getInventory calls return at once,
     * and together with an empty buffer it stops an extra empty file being written at the end.
     */
    private boolean isDone = false;
    
    /**
     * Returns the live list, so it fills up as getInventory writes files and only holds names of
     * files that were created successfully.
     */
    public List<String> getFileNames()
    {
        return files;
    }
    
    /**
     * Requires a mission ID and column list but accepts any filter string, which RowFilter parses;
     * the mission is registered with Progress here so that later progress updates and file names
     * have an entry to attach to.
     */
    public InventoryProcess(String missionID, java.util.List<String> lstColNames,
        String strRowFilter)
        throws InventoryException
    {
        if (null == missionID || null == lstColNames)
        {
            throw new InventoryException(
                "com.huawei.trans.utrafficinventory.process.InventoryProcess.InventoryProcess(): params' pointer contains null");
        }
        
        this.missionID = missionID;
        this.lstColNames = lstColNames;
        this.rowFilter = new RowFilter(strRowFilter);
        Progress.inst.registerMissionData(missionID);
    }
    
    /**
     * Pulls and writes the inventory in one pass; a device whose query returns null still counts
     * towards progress but adds no rows.
     */
    public void getInventory()
        throws VMFException
    {
    	if(isDone){
    		//已经做完了
    		return;
    	}
    	
        // 查询设备信息，取设备ID
        Collection<DevSysInfo> devs = BaseFuncs.getDevices();
        // With no device list, nothing is written and the mission is not reported as finished.
        if (devs == null)
        {
            return;
        }
        
        this.preQueryInventory(devs);
        // The collection is cleared after preQueryInventory, so subclasses must keep what they
        // need from it in their own fields; objects already stored elsewhere are not affected.
        devs.clear();     
        Progress.inst.updateProgressInfo(missionID, 100, 5);    
        
        List<Record> resourceListForWrite = new LinkedList<Record>();
        int nGetDataYet = 0;
        // When no devices are collected, the loop never runs, so the percentage division below
        // never divides by zero.
        int nTotal = devIDs.size();
        for (Integer devID : devIDs)
        {
            List<Record> resourceList = this.queryInventoryByDev(devID);
            nGetDataYet++;  
            // Integer percentage of devices done: after the 3rd of 4 devices this is 300/4 = 75.
            Progress.inst.updateProgressInfo(missionID, (nGetDataYet*100)/nTotal, 85);  
            if (null == resourceList)
            {
                continue;
            }
            
            for (Record row : resourceList)
            {
                // 过滤数据
                if (!rowFilter.isDrop(row))
                {
                    resourceListForWrite.add(row);

                }
                // Checked after every row, so the buffer never grows beyond 2000; it is cleared
                // only after writeOneFile has finished with it.
                if (resourceListForWrite.size() == MAX_LINE_COUNT)
                {   
                    writeOneFile(resourceListForWrite);
                    resourceListForWrite.clear();
                    ++iFileIndex;
                    isDone = true;
                }
            }
        }
        
        // The last file is skipped only when the buffer is empty and a full chunk was already
        // written; a run that keeps no rows at all still calls writeOneFile once with an empty
        // list.
        if (!(resourceListForWrite.isEmpty() && isDone))
        {
            writeOneFile(resourceListForWrite);
        }
        Progress.inst.missionFinished(missionID);
    }
    
    /**
     * 提供子类预处理的机会。
     * default为简单的吧设备的ID提出
     * 某些类型需要设备的信息来呈现Inventory。比如描述等。
     * 由子类来处理和缓存。
     */
    protected void preQueryInventory(Collection<DevSysInfo> devs)
    {
        // IDs are added in the collection's iteration order; an override that does not call this
        // leaves devIDs empty, and then no device is queried.
        for (DevSysInfo dev : devs)
        {
            devIDs.add(dev.getDevID());
        }
    }
    
    /**
     * Returns the records for one device, or null to skip that device.
     */
    protected abstract List<Record> queryInventoryByDev(Integer devId);
    
    /**
     * Writes one chunk under a directory named after the mission and records the created file name
     * both locally and in Progress.
     */
    private void writeOneFile(List<Record> resourceList)
    {   
        if (null == resourceList)
        {
            logger.error("resourceList pointer is null");
            return;
        }
        if (null == lstColNames)
        {
            logger.error("lstColNames pointer is null");
            return;
        }
        // The name is computed at write time, so it carries the current time and the current
        // iFileIndex.
        String localPath = missionID + '/' + this.getFileName();
        
        try
        {
        	InventoryFileCreator f = new InventoryFileCreator(localPath, lstColNames, resourceList);
            f.create();
            files.add(f.getFileName());
            Progress.inst.addFileName(missionID, f.getFileName());
        }
        catch (InventoryException e)
        {
            // On failure the chunk is only logged: its name is not recorded and the caller still
            // clears the rows and moves on.
            logger.error(e.getMessage());
        }
    }
    
    /**
	 * 采用 U2020_<ResourceType>_<InstanceName>_<yyyyMMddHHmmss>_<No>.csv 命名
     */
    private String getFileName()
    {
        // Gives names such as U2020_Laser_<instance>_<14-digit time>_0.csv, where the instance
        // part is the application name and process handle joined by an underscore.
        return "U2020_" + getResType() + '_' + getInstanceName() + '_'
            + formatCurrentTime() + '_' + iFileIndex + ".csv";
    }
    
    /**
     * Creates a new SimpleDateFormat on every call, so no formatter instance is shared between
     * threads.
     */
    private static String formatCurrentTime()
    {
        Date date = new Date();
        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        // The GMT zone makes the time stamp in file names independent of the server's default time
        // zone.
        TimeZone timezone = TimeZone.getTimeZone("GMT-0");
        formatter.setTimeZone(timezone);
        String str = formatter.format(date);
        return str;
    }
    
    private static String getInstanceName()
    {
        return VmfCommonContants.APP_NAME + '_' + VmfCommonContants.PROC_HANDLE;
    }
    
    /**
     * Takes the four low bytes, most significant first: 0xC0A80101 gives 192.168.1.1. The 0xFF
     * mask keeps each part in the range 0 to 255, and any bits above the low 32 are ignored.
     */
    protected static String getIPv4String(long ip)
    {
		short a = (short) ((ip >> 24) & (long) 0x0FF);
		short b = (short) ((ip >> 16) & (long) 0x0FF);
		short c = (short) ((ip >> 8) & (long) 0x0FF);
		short d = (short) ((ip >> 0) & (long) 0x0FF);
		
		return String.format("%d.%d.%d.%d", a, b, c, d);
    }
    
    /**
     * Returns null when the device has no interfaces. Entries that are null or have no name are
     * skipped, so the result can still be empty. When two interfaces share a name, the last one
     * wins.
     */
    protected static Map<String, Interface> getInterfaceMapOfName(Integer devID)
    {
        Collection<Interface> ifms = BaseFuncs.getInterfaces(devID);
        if (null == ifms || ifms.isEmpty())
        {
            return null;
        }

        Map<String, Interface> map = new TreeMap<String, Interface>();
        for(Interface ifm : ifms)
        {
            if (ifm == null)
            {
                continue;
            }
            if(ifm.getIfName() == null){
                continue;
            }
            
            map.put(ifm.getIfName(), ifm);
        }
        return map;
    }
    
    /**
     * Same skipping rules as the name map, but it also drops interfaces without an FDN and keeps
     * only the FDN string per name.
     */
    protected static Map<String, String> getInterfaceFdnMap(Integer devID)
    {
        Collection<Interface> ifms = BaseFuncs.getInterfaces(devID);
        if (null == ifms || ifms.isEmpty())
        {
            return null;
        }
        Map<String, String> map = new TreeMap<String, String>();
        for(Interface ifm : ifms)
        {
            if (ifm == null)
            {
                continue;
            }
            if(ifm.getIfName() == null){
                continue;
            }
            if(ifm.getFdn() == null){
            	continue;
            }
            map.put(ifm.getIfName(), ifm.getFdn());
        }
        
        return map;
    }
    
    /**
     * Unlike the other helpers, this one also returns null when every sub-interface was skipped,
     * so callers never get an empty map from it.
     */
    protected static Map<String, EthSubIf> getEthSubIfMap(Integer devID)
    {
        Collection<EthSubIf> ifms = BaseFuncs.queryEthSubIfByDevID(devID);
        if (null == ifms || ifms.isEmpty())
        {
            return null;
        }
        
        Map<String, EthSubIf> map = new TreeMap<String, EthSubIf>();
        for(EthSubIf ifm : ifms)
        {
            if (ifm == null)
            {
                continue;
            }
            if(ifm.getIfName() == null){
                continue;
            }
            
            map.put(ifm.getIfName(), ifm);
        }
        
        if (map.isEmpty())
        {
            return null;
        }
        return map;
    }
    
    /**
     * Only a null query result gives null, and an empty board list gives an empty map. Boards are
     * keyed by chassis and slot, so BoardKey must be comparable for the TreeMap. A later board in
     * the same slot replaces an earlier one.
     */
    protected static Map<BoardKey, Board> getCardMap(Integer devID)
    {
        Collection<Board> cards = BaseFuncs.queryBoardByDevID(devID);
        if (cards == null)
        {
            return null;
        }
        
        TreeMap<BoardKey, Board> map = 
                new TreeMap<BoardKey, Board>();
        for(Board card : cards){
            if(card == null){
                continue;
            }
            BoardKey key = new BoardKey(card.getChassisID(), 
                card.getSlotID());
            map.put(key, card);
        }
        return map;
    }
    
    /**
     * Keys ports by entity position; this is the lookup that position-based optical and
     * STM/Ethernet data can be joined with.
     */
    protected static Map<String, Port> getPortMapOfPosition(Integer devID)
    {
        Collection<Port> ports = BaseFuncs.queryPortInvByDevID(devID);
        if (null == ports || ports.isEmpty())
        {
            return null;
        }

        Map<String, Port> map = new TreeMap<String, Port>();
        for(Port port : ports)
        {
            if (port == null)
            {
                continue;
            }
            if(port.getEntPosition() == null){
                continue;
            }
            
            map.put(port.getEntPosition(), port);
        }
        return map;
    }
    
    /**
     * Optical modules are keyed by their position string; a null or empty result gives null, and
     * entries without a position are skipped.
     */
    protected static Map<String, OpticalInfo> getOpticalInfoMapOfPosition(Integer devID)
    {
    	Collection<OpticalInfo> opticals = BaseFuncs.queryOpticalInfoByDevID(devID);
        if (null == opticals || opticals.isEmpty())
        {
            return null;
        }

        Map<String, OpticalInfo> map = new TreeMap<String, OpticalInfo>();
        for(OpticalInfo port : opticals)
        {
            if (port == null)
            {
                continue;
            }
            if(port.getPosition() == null){
                continue;
            }
            
            map.put(port.getPosition(), port);
        }
        return map;
    }
    
    /**
     * Same pattern for STM ports: null for no data, entries without a position dropped, and
     * duplicate positions keep the last port.
     */
    protected static Map<String, StmPort> getStmPortMapOfPosition(Integer devID)
    {
    	Collection<StmPort> sps = BaseFuncs.queryStmPortByDevID(devID);
        if (null == sps || sps.isEmpty())
        {
            return null;
        }

        Map<String, StmPort> map = new TreeMap<String, StmPort>();
        for(StmPort sp : sps)
        {
            if(sp == null){
            	continue;
            }
            if(sp.getPosition() == null){
                continue;
            }
            
            map.put(sp.getPosition(), sp);
        }
        return map;
    }
    
    

    /**
     * Same pattern for Ethernet ports, keyed by position.
     */
    protected static Map<String, EthernetPort> getEtherntPortMapOfPosition(Integer devID)
    {
    	Collection<EthernetPort> eps = BaseFuncs.queryEthernetPortByDevID(devID);
        if (null == eps || eps.isEmpty())
        {
            return null;
        }

        Map<String, EthernetPort> map = new TreeMap<String, EthernetPort>();
        for(EthernetPort ep : eps)
        {
            if(ep == null){
            	continue;
            }
            if(ep.getPosition() == null){
                continue;
            }
            
            map.put(ep.getPosition(), ep);
        }
        return map;
    }
    
    /**
     * Resource type placed in every file name of this mission.
     */
    protected abstract String getResType();
}
