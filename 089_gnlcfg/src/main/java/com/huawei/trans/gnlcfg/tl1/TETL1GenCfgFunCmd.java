/*
 * Holds query and set attribute descriptors plus a map between TL1 parameter names and attribute
 * IDs, and answers lookups over them. getGenCfgFunAttr picks the query or set list by a
 * case-insensitive mode word and scans it linearly for a matching attribute ID. getParamName and
 * getParamAttrID translate in opposite directions over the same map, returning their input when
 * nothing matches.
 */
package com.huawei.trans.gnlcfg.tl1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *
 * GenCfgFunCmd class
 * 
 */
public class TETL1GenCfgFunCmd {
    
    /**
     * Null until setQueryTL1List is called; getGenCfgFunAttr and the getter handle or return that
     * null.
     */
    private ArrayList<TETL1GenCfgFunAttr> queryTL1List;

    private ArrayList<TETL1GenCfgFunAttr> setTL1List;
    
    /**
     * Keyed by TL1 parameter name, with the attribute ID as value.
     */
    private HashMap<String, String> paramMap = new HashMap<String, String>();
    
    /** 
     * get GenCfgFunAttr object
     * @param attrId attrId
     * @param queryOrSet queryOrSet
     * @return
     */
    public TETL1GenCfgFunAttr getGenCfgFunAttr(String attrId, String queryOrSet)
    {
        ArrayList<TETL1GenCfgFunAttr> list = null;
        
        // queryOrSet must be non-null; any word other than "query" or "set" returns null.
        if(queryOrSet.equalsIgnoreCase("query"))
        {
            list = queryTL1List;
            if(null != list)
            {
                TETL1GenCfgFunAttr tmp = null;
                int len = list.size();
                for(int i=0; i<len; i++)
                {
                    tmp = list.get(i);
                    // A query entry must list attrId in its group (case-sensitive contains) and
                    // have the same own attrId ignoring case; the first such entry wins.
                    if(tmp.getGroupAttrList().contains(attrId))
                    {
                        if(tmp.getAttrId().equalsIgnoreCase(attrId))
                        {
                            return tmp;
                        }
                    }
                }
            }
        }else if(queryOrSet.equalsIgnoreCase("set"))
        {
            list = setTL1List;
            if(null != list)
            {
                TETL1GenCfgFunAttr tmp = null;
                int len = list.size();
                for(int i=0; i<len; i++)
                {
                    tmp = list.get(i);
                    // Set entries only compare their own attrId, ignoring case; an entry with a
                    // null attrId throws here.
                    if(tmp.getAttrId().equalsIgnoreCase(attrId))
                    {
                        return tmp;
                    }
                }
            }
        }
        
        return null;
    }
    
    /**
     * Set paramMap map, the type string is <TL1 parameter, attr ID>.
     * 
     * @param parmMap
     */
    public void setParamMap(HashMap<String,String> parmMap){
        // A null map is ignored and the current map is kept.
        if (null != parmMap)
            paramMap = parmMap;
    }
    
    /**
     * Get TL1 mapped name by attribute ID.
     * If no mapped name, returns the attribute ID.
     * @param attrID
     * @return String
     */
    public String getParamName(String attrID){
        String tmpAttrID = "";
        // Scans values linearly; when several keys share one attribute ID, which key is returned
        // depends on HashMap iteration order.
        Set<Map.Entry<String, String>> set = paramMap.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        for (;it.hasNext();) {
            Map.Entry<String, String> ent = it.next();
            tmpAttrID = ent.getValue();
            // Every value must be non-null, or equals throws NullPointerException.
            if (tmpAttrID.equals(attrID))
                return ent.getKey();
        }
        return attrID;
    }
    
    /**
     * get attribute id by partname
     * @param partName
     * @return String
     */
    public String getParamAttrID(String partName) {
        String tmpPartName = "";
        // Same result as a key lookup, except that an unknown part name is returned unchanged
        // instead of null.
        Set<Map.Entry<String, String>> set = paramMap.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        for (;it.hasNext();) {
            Map.Entry<String, String> ent = it.next();
            tmpPartName = ent.getKey();
            if (tmpPartName.equals(partName))
                return ent.getValue();
        }       
        return partName;    
    }
    
    /**
     * 
     * 
     * @return Returns the queryTL1List.
     */
    public ArrayList<TETL1GenCfgFunAttr> getQueryTL1List() {
        return queryTL1List;
    }

    /**
     * 
     * 
     * @return Returns the setTL1List.
     */
    public ArrayList<TETL1GenCfgFunAttr> getSetTL1List() {
        return setTL1List;
    }

    /**
     * 
     * 
     * @return Returns the paramMap.
     */
    public HashMap<String,String> getParamMap() {
        return paramMap;
    }
    
    /**
     * 
     * 
     * @param queryTL1List Sets the queryTL1List.
     */
    public void setQueryTL1List(
            ArrayList<TETL1GenCfgFunAttr> queryTL1List) {
        this.queryTL1List = queryTL1List;
    }

    /**
     * 
     * 
     * @param setTL1List Sets the setTL1List.
     */
    public void setSetTL1List(ArrayList<TETL1GenCfgFunAttr> setTL1List) {
        this.setTL1List = setTL1List;
    }

}
