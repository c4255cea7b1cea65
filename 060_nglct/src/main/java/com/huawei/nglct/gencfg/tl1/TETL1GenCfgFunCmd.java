package com.huawei.nglct.gencfg.tl1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The parsed TL1 query and set commands of one general configuration file and the map of TL1
 * parameter names to attribute IDs.
 */
public class TETL1GenCfgFunCmd
{
    private ArrayList<TETL1GenCfgFunAttr> queryTL1List;
    
    private ArrayList<TETL1GenCfgFunAttr> setTL1List;
    
    /** <TL1 parameter, attr ID> */
    private HashMap<String, String> paramMap = new HashMap<String, String>();
    
    /**
     * A query command matches when its group holds attrId and its own ID equals attrId (ignoring
     * case); a set command matches by its ID alone.
     */
    public TETL1GenCfgFunAttr getGenCfgFunAttr(String attrId, String queryOrSet)
    {
        // queryOrSet must not be null. Another word, or a list that was never set, yields null.
        if (queryOrSet.equalsIgnoreCase("query") && null != queryTL1List)
        {
            for (TETL1GenCfgFunAttr tmp : queryTL1List)
            {
                // Both tests must pass. Group membership is case-sensitive while the ID match
                // ignores case; the first match in list order wins.
                if (tmp.getGroupAttrList().contains(attrId) && tmp.getAttrId().equalsIgnoreCase(attrId))
                {
                    return tmp;
                }
            }
        }
        else if (queryOrSet.equalsIgnoreCase("set") && null != setTL1List)
        {
            for (TETL1GenCfgFunAttr tmp : setTL1List)
            {
                if (tmp.getAttrId().equalsIgnoreCase(attrId))
                {
                    return tmp;
                }
            }
        }
        return null;
    }
    
    public void setParamMap(HashMap<String, String> parmMap)
    {
        // A null argument keeps the current map. Otherwise the caller's map is kept by reference,
        // not copied.
        if (null != parmMap)
        {
            paramMap = parmMap;
        }
    }
    
    /**
     * Gets the attribute ID of a TL1 parameter; an unmapped name is returned as it is.
     */
    public String getParamAttrID(String partName)
    {
        // Names match exactly, including case.
        for (Map.Entry<String, String> ent : paramMap.entrySet())
        {
            if (ent.getKey().equals(partName))
            {
                return ent.getValue();
            }
        }
        // Callers cannot tell an unmapped name from one mapped to itself.
        return partName;
    }
    
    public void setQueryTL1List(ArrayList<TETL1GenCfgFunAttr> queryTL1List)
    {
        this.queryTL1List = queryTL1List;
    }
    
    public void setSetTL1List(ArrayList<TETL1GenCfgFunAttr> setTL1List)
    {
        this.setTL1List = setTL1List;
    }
}
