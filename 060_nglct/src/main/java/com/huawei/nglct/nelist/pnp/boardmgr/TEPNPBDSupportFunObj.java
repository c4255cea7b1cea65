/*
 * Holds, for one board type, the list of supported function ids and a map from function id to a
 * flag string. The three-argument constructor and both setters copy the given collections into the
 * object's own list and map, while the getters return those live collections.
 */
package com.huawei.nglct.nelist.pnp.boardmgr;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPNPBDSupportFunObj
{
    private int boardType = 0;
    
    private List<Integer> supportFunIdList = new ArrayList<Integer>();
    
    private Map<Integer, String> specialFunMap = new HashMap<Integer, String>();
    
    public TEPNPBDSupportFunObj()
    {
        boardType = 0;
    }
    
    /**
     * funIdList and specialFunMap must be non-null, since addAll and putAll dereference them.
     */
    public TEPNPBDSupportFunObj(int boardType, List<Integer> funIdList, Map specialFunMap)
    {
        this.boardType = boardType;
        supportFunIdList.clear();
        supportFunIdList.addAll(funIdList);
        
        this.specialFunMap.clear();
        this.specialFunMap.putAll(specialFunMap);
    }

    public int getBoardType()
    {
        return boardType;
    }

    public void setBoardType(int boardType)
    {
        this.boardType = boardType;
    }

    public List<Integer> getSupportFunIdList()
    {
        return supportFunIdList;
    }
    
    /**
     * The string is parsed through SDXMLInterpreterMgr and the int is autoboxed, so contains
     * compares Integer values.
     */
    public boolean isSupportFunId(String idStr)
    {
    	int id = SDXMLInterpreterMgr.getInstance().parseInt(idStr);
    	return supportFunIdList.contains(id);
    }
    
    public boolean isSupportFunId(int id)
    {
    	return supportFunIdList.contains(id);
    }

    /**
     * The list is cleared before copying, so passing the list returned by getSupportFunIdList
     * leaves it empty.
     */
    public void setSupportFunIdList(List<Integer> funIdList)
    {
        supportFunIdList.clear();
        supportFunIdList.addAll(funIdList);
    }

    public Map<Integer, String> getSpecialFunMap()
    {
        return specialFunMap;
    }
    
    /**
     * Integer.parseInt throws NumberFormatException for non-numeric input; an id without an entry
     * gives null.
     */
    public String getSpecialFlag(String funid)
    {
    	return specialFunMap.get(Integer.parseInt(funid));
    }

    public void setSpecialFunMap(Map<Integer, String> specialFunMap)
    {
        this.specialFunMap.clear();
        this.specialFunMap.putAll(specialFunMap);
    }
    
    /**
     * Duplicates are not checked, so the same id can be listed more than once.
     */
    public void addSupportFunId(int funId)
    {
        supportFunIdList.add(funId);
    }
    
    /**
     * An existing entry for funId is replaced by the new flag.
     */
    public void addSpecialFun(int funId, String link)
    {
        specialFunMap.put(funId, link);
    }
    
}
