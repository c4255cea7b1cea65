/*
 * Supplies speed-mode data for WDM ports. Selectable modes come from SpeedModeProcess, queried
 * with board type, port and path. Supporting ports come from the OTN speed-mode attribute in
 * TEGenCfgDataMgr. Mode values become display names through a fixed static table.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSpeedModeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSpeedModeRangeKey;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.SpeedModeProcess;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 9800的速率模式实现类
 */
public class NgwdmSpeedModeListAdapter implements WDMSpeedModeListAdapterIF
{
    
    // 速率模式值与名称的对应关系
    protected static final Map<Integer, String> SPEED_MODE_RESOURCES = new HashMap<Integer, String>();
    /**
     * The table is filled once at class load and covers only the values listed; for instance, 8
     * and 10 to 31 have no entry.
     */
    static
    {
        SPEED_MODE_RESOURCES.put(0, "None");
        SPEED_MODE_RESOURCES.put(1, "100G_QPSK");
        SPEED_MODE_RESOURCES.put(2, "200G_16QAM");
        SPEED_MODE_RESOURCES.put(3, "200G_QPSK");
        SPEED_MODE_RESOURCES.put(4, "400G_16QAM");
        SPEED_MODE_RESOURCES.put(5, "400G_QPSK");
        SPEED_MODE_RESOURCES.put(6, "200G_8QAM");
        SPEED_MODE_RESOURCES.put(7, "400G_8QAM");
        SPEED_MODE_RESOURCES.put(9, "200G_e16QAM");
        SPEED_MODE_RESOURCES.put(32, "10G");
        SPEED_MODE_RESOURCES.put(33, "2.5G");
    }
    
    /**
     * 构造查询速率模式的对象
     * 
     * @param key WDMSpeedModeRangeKey
     * @return MatchData
     */
    public MatchData constructMatchData(WDMSpeedModeRangeKey key)
    {
        int neid = key.getNeID();
        int slotid = key.getSlotid();
        int portid = key.getPortid();
        int pathid = key.getPathid();
        // The slot is used only to find the board type; MatchData gets board type, port and path
        // but not NE or slot.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        MatchData data = new MatchData();
        data.setBoardType(boardType);
        data.setPortid(portid);
        data.setPathid(pathid);
        return data;
    }
    
    /**
     * 获取指定端口的可选的SpeedMode模式
     * 
     * @param key WDMSpeedModeRangeKey
     * @return List Integer
     */
    @Override
    public List<Integer> getWDMSpeeModeList(WDMSpeedModeRangeKey key)
    {
        return SpeedModeProcess.getSpeedMode(constructMatchData(key));
    }
    
    /**
     * 返回接口名
     * 
     * @return String
     */
    @Override
    public String getInterfaceName()
    {
        return WDMSpeedModeListAdapterIF.class.getName();
    }
    
    /**
     * 获取支持SpeedMode的端口属性列表
     * 
     * @param neid neid
     * @param slotid slotid
     * @param portid portid
     * @param boardType boardType
     * @return List TEGenCfgPortAttribute
     */
    @Override
    public List<TEGenCfgPortAttribute> getSupportSpeedModePortList(int neid, int slotid, int portid, int boardType)
    {
        
        // Ports are filtered by board type and port ID under the speed-mode attribute; the slot
        // argument is not passed on.
        return TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neid, "W32PORT_ATTR_OTN_SPEEDMODE",
            boardType, portid);
        
    }
    
    /**
     * 根据传入的速率模式的Value，组装成速率模式的名称
     * 
     * @param neid neid
     * @param speedModeList speedModeList
     * @return Map Integer String
     */
    @Override
    public Map<Integer, String> getSpeedModeNameByValue(int neid, List<Integer> speedModeList)
    {
        
        Map<Integer, String> speedModeMap = new HashMap<Integer, String>();
        for (int index = 0; index < speedModeList.size(); index++)
        {
            // Values missing from the table map to null, and duplicates collapse to one key. For
            // example, [1, 8, 1] gives {1="100G_QPSK", 8=null}.
            String value = SPEED_MODE_RESOURCES.get(speedModeList.get(index));
            speedModeMap.put(speedModeList.get(index), value);
        }
        
        return speedModeMap;
    }
}
