package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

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
 * Speed transmission mode modeled after Adapter
 * 
 * Speed transmission mode modeled after Adapter
 */
public class TEWDMSpeedModeListAdapter implements WDMSpeedModeListAdapterIF {

    /**
     * 
     * Speedmode
     */
    protected static final Map<Integer, String> SPEED_MODE_RESOURCES = new HashMap<Integer, String>();

    static {
        // Keys are device speed-mode codes and are not contiguous (8, 13-15, 27, 30 and most above
        // 37 are absent); a code missing here yields a null name in getSpeedModeNameByValue.
        SPEED_MODE_RESOURCES.put(0, "None");
        SPEED_MODE_RESOURCES.put(1, "100G_QPSK");
        SPEED_MODE_RESOURCES.put(2, "200G_16QAM");
        SPEED_MODE_RESOURCES.put(3, "200G_QPSK");
        SPEED_MODE_RESOURCES.put(4, "400G_16QAM");
        SPEED_MODE_RESOURCES.put(5, "400G_QPSK");
        SPEED_MODE_RESOURCES.put(6, "200G_8QAM");
        SPEED_MODE_RESOURCES.put(7, "400G_8QAM");
        SPEED_MODE_RESOURCES.put(9, "200G_e16QAM");
        SPEED_MODE_RESOURCES.put(10, "600G_64QAM");
        SPEED_MODE_RESOURCES.put(11, "200G_16QAM-H");
        SPEED_MODE_RESOURCES.put(12, "200G_GSQPSK");
        SPEED_MODE_RESOURCES.put(16, "200G_e16QAM_H");
        SPEED_MODE_RESOURCES.put(17, "200G_DQPSK");
        // Codes 4 and 18 share the name "400G_16QAM", so a name alone cannot be turned back into a
        // unique code.
        SPEED_MODE_RESOURCES.put(18, "400G_16QAM");
        SPEED_MODE_RESOURCES.put(19, "300G_S_32QAM");
        SPEED_MODE_RESOURCES.put(20, "600G_S_64QAM");
        SPEED_MODE_RESOURCES.put(21, "100G_GS-BPSK_Dual_Ports");
        SPEED_MODE_RESOURCES.put(22, "300G_S_16QAM");
        SPEED_MODE_RESOURCES.put(23, "400G_S_64QAM");
        SPEED_MODE_RESOURCES.put(24, "500G_S_32QAM");
        SPEED_MODE_RESOURCES.put(25, "200G_e8QAM");
        SPEED_MODE_RESOURCES.put(26, "100G_GSQPSK");
        SPEED_MODE_RESOURCES.put(28, "s200G_QPSK");
        SPEED_MODE_RESOURCES.put(29, "s200G_QPSK_wDCM");
        SPEED_MODE_RESOURCES.put(31, "s400G_e16QAM");
        SPEED_MODE_RESOURCES.put(32, "10G");
        SPEED_MODE_RESOURCES.put(33, "2.5G");
        SPEED_MODE_RESOURCES.put(34, "400G_s16QAM");
        SPEED_MODE_RESOURCES.put(35, "600G_16QAM");
        SPEED_MODE_RESOURCES.put(36, "800G_64QAM");
        SPEED_MODE_RESOURCES.put(37, "800G_e64QAM");
        SPEED_MODE_RESOURCES.put(224, "100G_BW");
    }

    /**
     * Construct speedmode matchData,stored in Class matchData object<br>
     * Construct speedmode matchData,stored in Class matchData object
     * 
     * @param speedModeRangeKey transmit mode keyword
     * @return Class matchData object<br>
     *         Class matchData object
     */
    public MatchData constructMatchData(WDMSpeedModeRangeKey speedModeRangeKey) {
        // read neid slotid portid pathid
        int neid = speedModeRangeKey.getNeID();
        // The slot is used only to look up the board type; MatchData itself carries board type,
        // port and path but no NE or slot.
        int slotid = speedModeRangeKey.getSlotid();
        int portid = speedModeRangeKey.getPortid();
        int pathid = speedModeRangeKey.getPathid();

        // get boardtype
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        // build matchData
        MatchData matchData = new MatchData();
        matchData.setBoardType(boardtype);
        matchData.setPortid(portid);
        matchData.setPathid(pathid);

        // Every field comes from the key, so a null key fails on its first getter.
        return matchData;
    }

    /**
     * Get transmit mode<br>
     * Get transmit mode
     * 
     * @param speedModeRangeKey transmits the key values of the mode enumeration
     * @return list of speed transmission modes<br>
     *         list of speed transmission modes
     */
    @Override
    public List<Integer> getWDMSpeeModeList(WDMSpeedModeRangeKey speedModeRangeKey) {

        // build matchData
        MatchData matchData = constructMatchData(speedModeRangeKey);

        // get speedmodeList
        List<Integer> speedmode = SpeedModeProcess.getSpeedMode(matchData);

        // The list is returned exactly as SpeedModeProcess produced it, with no copying or
        // filtering.
        return speedmode;
    }

    /**
     * Get description for speedModeRangeAdpater<br>
     * Get description for speedModeRangeAdpater
     * 
     * @return speedModeRangeAdpater business description<br>
     *         speedModeRangeAdpater business description
     */
    @Override
    public String getInterfaceName() {

        return WDMSpeedModeListAdapterIF.class.getName();
    }

    /**
     * Get the list of ports that support speed mode<br>
     * Get the list of ports that support speed mode
     * 
     * @param neId optical network element neId
     * @param slotid board ID,
     * @param portid port ID,
     * @param boardtype board type
     * @return port list<br>
     *         port list
     */
    @Override
    public List<TEGenCfgPortAttribute> getSupportSpeedModePortList(int neId, int slotid, int portid, int boardtype) {

        // The portid argument goes to the last parameter and slotid is not used here; only ports
        // with the OTN speed-mode attribute are returned.
        return TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neId, "W32PORT_ATTR_OTN_SPEEDMODE",
                boardtype, portid);
    }

    /**
     * Construct the transmission mode name based on the value of the transmission mode structure list<br>
     * Construct the transmission mode name based on the value of the transmission mode structure list
     * 
     * @param speedModeList transmits the mode values
     * @return returns the map of the transmission mode name<br>
     *         returns the map of the transmission mode name
     */
    @Override
    public Map<Integer, String> getSpeedModeNameByValue(int neid, List<Integer> speedModeList) {
        // neid is not used; names come from the static table alone.
        Map<Integer, String> speedModeDesc = new HashMap<Integer, String>();
        // Constructs the transmission mode name based on the value of the transmission mode structure list
        for (int i = 0; i < speedModeList.size(); i++) {
            // An unknown code maps to null instead of being skipped, so callers must allow null
            // values; a repeated code keeps one entry.
            String speedModeName = SPEED_MODE_RESOURCES.get(speedModeList.get(i));
            speedModeDesc.put(speedModeList.get(i), speedModeName);
        }
        return speedModeDesc;
    }
}
