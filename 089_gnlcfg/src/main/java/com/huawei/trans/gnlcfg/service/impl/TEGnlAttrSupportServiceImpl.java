/*
 * Answers the attribute-support queries of IGnlCfgAttrSupportCapacityService by forwarding every
 * call unchanged to the matching static method of TEGenCfgModel. The class holds no state and adds
 * no checks, so its results, including null or empty maps, are exactly what the model returns.
 */
package com.huawei.trans.gnlcfg.service.impl;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.IGnlCfgAttrSupportCapacityService;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Queries the boards and ports that support a generic configuration attribute.
 */
public class TEGnlAttrSupportServiceImpl implements IGnlCfgAttrSupportCapacityService
{
    
    @Override
    public Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid,
            String attrID)
    {
        return TEGenCfgModel.getAllSupportPortListInNE(neid, attrID);
    }
    
    /**
     * The isNcap flag is passed through untouched, and its effect lies wholly in TEGenCfgModel.
     */
    @Override
    public Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid,
            String attrid, boolean isNcap)
    {
        return TEGenCfgModel.getAllSupportPortListInNE(neid, attrid, isNcap);
    }
    
    @Override
    public Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid,
            Set<Integer> boardSlotList, String attrID, boolean isNcap)
    {
        return TEGenCfgModel.getAllSupportPortListInNE(neid, boardSlotList, attrID, isNcap);
    }
    
    /**
     * Returns one board map per attribute ID, keyed by the ID string, built in a single model call
     * for the whole array.
     */
    @Override
    public Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> getAllSupportPortListInNEMap(
            int currentID, String[] attrIdList, boolean isNcap)
    {
        return TEGenCfgModel.getAllSupportPortListInNEMap(currentID, attrIdList, isNcap);
    }

    @Override
    public Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListinBoard(int neid,
            int slotid, String attrID)
    {
        return TEGenCfgModel.getAllSupportPortListinBoard(neid, slotid, attrID);
    }
}
