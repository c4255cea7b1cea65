/*
 * Collects WDM speed modes for board ports by querying the speed-mode adapter found for the NE.
 * The request method starts a memory buffer for the slot, handles the SBI connection when needed,
 * and then walks each port id. For each port, the per-port method asks which paths that port
 * supports, fetches the raw speed-mode values for each path, and turns them into named SpeedMode
 * entries. Results are appended to the caller's list, which is never cleared. stopMethodBuffer
 * runs in a finally block so the slot buffer is closed even when a port lookup throws.
 */
package com.huawei.nglct.nemgr.neadapter.jni;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSpeedModeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSpeedModeRangeKey;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.system.TEClassRuntime;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p> Title:  TESpeedModeImpl.java </p>
 */
public class TESpeedModeImpl
{
    /**
     * get speed mode list
     * 
     * @param neid
     *            int
     * @param slotid
     *            int
     * @param subcardid
     *            int
     * @param portid
     *            int
     * @param pathid
     *            int
     * @param speedModeList
     *            List
     */
    public static void getWDMSpeedModeList(int neid, int slotid, int subcardid, int portid, int pathid, List<Integer> speedModeList){
        
        // A null output list ends the call before any adapter lookup.
        if (TEClassRuntime.checkObjectIsNull(speedModeList))        {
            return;
        }
        WDMSpeedModeListAdapterIF adpaterIF = (WDMSpeedModeListAdapterIF)TENEFuntionAdapterMgr.getInstance().
                findFunctionInterface(neid, WDMSpeedModeListAdapterIF.class.getName());
        // The key's first field is fixed at -1, and subcardid is not part of the key.
        WDMSpeedModeRangeKey key =
            new WDMSpeedModeRangeKey(-1, neid, slotid, portid, pathid);
        TELogFactory.getNormalLogger().debug("Start getWDMServiceTypeList for "+ key);
        List<Integer> tempSerList = adpaterIF.getWDMSpeeModeList(key);
        TELogFactory.getNormalLogger().debug("End getWDMServiceTypeList");
        // If the adapter returns null, nothing is added. Otherwise its values are appended in the
        // adapter's order after whatever the list already holds.
        if (null != tempSerList)
        {
            for (int i = 0; i < tempSerList.size(); i++)
            {
                speedModeList.add(tempSerList.get(i));
            }
        }   
    }
    
    /**
     * get speed modes with their names
     * 
     * @param neid
     *            int
     * @param slotid
     *            int
     * @param subcardid
     *            int
     * @param portid
     *            int
     * @param pathid
     *            int
     * @param serList
     *            List
     */
    public static void getWDMSpeedModeStrMap(int neid, int slotid, int subcardid, int portid,int pathid, List<SpeedMode> serList){
        if (TEClassRuntime.checkObjectIsNull(serList))
        {
            return;
        }
        
        // Raw values are first gathered into a fresh list, so the name lookup below sees only this
        // port and path.
        List<Integer> speedModeList = new ArrayList<Integer>();
        getWDMSpeedModeList(neid, slotid, subcardid, portid ,pathid, speedModeList);
        WDMSpeedModeListAdapterIF adpaterIF = (WDMSpeedModeListAdapterIF)TENEFuntionAdapterMgr.getInstance().
                findFunctionInterface(neid, WDMSpeedModeListAdapterIF.class.getName());
        
        TELogFactory.getNormalLogger().debug("Start getWDMSpeedModeStrMap!");
        Map<Integer, String> speedModeMap = adpaterIF.getSpeedModeNameByValue(neid, speedModeList);
   
        // Each map entry becomes one SpeedMode tagged with the given port and path. Their order
        // follows the map's iteration order, which depends on the map type the adapter returns.
        Set<Map.Entry<Integer, String>> entrySet = speedModeMap.entrySet();
        Iterator<Map.Entry<Integer, String>> speedModeIterator =  entrySet.iterator();
        while (speedModeIterator.hasNext())
        {
            Map.Entry<Integer, String> entry = speedModeIterator.next();
            SpeedMode ser =
                new SpeedMode(portid, pathid, entry.getKey(),
                    entry.getValue());
            serList.add(ser);
        }
        TELogFactory.getNormalLogger().debug("end getWDMSpeedModeStrMap ");
    }
    
    /**
     * get speed modes of a port on all its supported paths
     * 
     * @param neid int
     * @param slotid int
     * @param subcardid int
     * @param portid int
     * @param serList List
     * 
     */
    public static void getWDMSpeedModeList(int neid, int slotid,int subcardid, int portid, List<SpeedMode> serList)
    {
        // Adapter calls use the relative port id, and the absolute portid is written back at the
        // end.
        int relativePortID = TEConfigurationDataMgr.getPortRelativeID(portid);
        int boardType =TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        WDMSpeedModeListAdapterIF adpaterIF = (WDMSpeedModeListAdapterIF)TENEFuntionAdapterMgr.getInstance().
                findFunctionInterface(neid,WDMSpeedModeListAdapterIF.class.getName());
        List<TEGenCfgPortAttribute> portAttrList = adpaterIF.getSupportSpeedModePortList(neid, slotid, relativePortID, boardType);
        // startSize marks where this port's entries begin, so the path-0 rewrite below changes
        // only the entries this call adds.
        int startSize = serList.size();
        for (int i = 0; i < portAttrList.size(); i++)
        {
            int pathid = portAttrList.get(i).getPath();
            getWDMSpeedModeStrMap(neid, slotid, subcardid, relativePortID,pathid, serList);
            // With one path only and a path id of 0 or less, every entry this port added to
            // serList gets path 0.
            if (portAttrList.size() == 1 && pathid <= 0)
            {
                for (int j = startSize; j < serList.size(); j++)
                {
                    serList.get(j).setPathid(0);   
                }
            }
        }
        // Every entry whose port equals relativePortID is switched back to the absolute id,
        // including entries that were already in the list before this call. For example, if port P
        // maps to relative R, entries carry R during the loop and P afterwards.
        for (int i = 0; i < serList.size(); i++)
        {
            if(serList.get(i).getPortid() == relativePortID){
                serList.get(i).setPortid(portid);  
            }
        }
    }
    /**
     * get WDMSpeedModeList
     * 
     * @param req TEJNIGetSpeedModeListReq
     * 
     * @param serList List
     */
    public static void
    getWDMSpeedModeList(TEJNIGetSpeedModeListReq req, List<SpeedMode> serList)
    {
        if (TEClassRuntime.checkObjectIsNull(serList))
        {
            serList = new ArrayList<SpeedMode>();
        }
        TENE ne = TENEListMgr.getInstance().getNE(req.getNeid());
        List<Integer> slotList = new ArrayList<Integer>();
        // Only the request's one slot is buffered, since every port id is queried on that slot.
        slotList.add(req.getSlotid());
        // 构造内存数据
        TEConfigurationDataMgr.getInstance().startMethodBuffer(req.getNeid(),
            slotList);
        // NE not in login status 1: handle the SBI connection first
        if (null != ne && 1 != ne.getLogStatus())
        {
            // This step is skipped when the NE is unknown or already has log status 1.
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(req.getNeid());
        }
        try
        {
            // A null port id array throws here, inside the try block, so the buffer is still
            // stopped.
            for (int i = 0; i < req.getPortidlist().length; i++)
            {
                getWDMSpeedModeList(req.getNeid(),
                    req.getSlotid(), req.getSubcardid(), req.getPortidlist()[i],
                    serList);
            }
        }
        finally
        {
            // The stop call uses the same NE id and slot list as the start call, so the buffer
            // pair matches.
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(req.getNeid(),
                slotList);
        }
    }
    
}
