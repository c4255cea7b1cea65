/*
 * Stores function descriptions per board type and function id in a two-level map and merges new
 * descriptions into it. The bulk add appends whole lists per function id, while the single add
 * merges the attribute lists of a new description into the first description already stored for
 * that board and function. getFuncDescrib first asks TECircuitPackDescription to load the board,
 * then reads the map; it and getBoardConfigModel hand out the stored collections themselves, so
 * callers share them with the store.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.nglct.nelist.model.configmodel.TESpecailAttr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrDescrip;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 单板特殊属性信息管理
 * 
 */
public class TEBoardSpecialAttrDataMgrImpl extends AbstractSDMgrImpl {
    
    /** boardConfigModel */
    private Map<Integer, Map<Integer, List<TEFunctionDescrib>>> boardConfigModel = null;
    
    /** 构造函数 */
    public TEBoardSpecialAttrDataMgrImpl() {
        super();
        // The outer map is a Hashtable keyed by board type; the inner maps, keyed by function id,
        // are whatever the add methods put there: a HashMap from the single add, or the caller's
        // own map from the bulk add.
        boardConfigModel = new Hashtable<Integer, Map<Integer, List<TEFunctionDescrib>>>();
    }

    /**
     * 加载单板功能描述，已存在的功能合并
     * @param boardType int 单板类型
     * @param funDescribs Map<Integer, List<TEFunctionDescrib>> 功能描述
     */
    public void addBoardConfigModel(int boardType,Map<Integer, List<TEFunctionDescrib>> funDescribs) {
        // For a known board, each incoming function id either extends the stored list with addAll,
        // with no duplicate check, or stores the caller's list object as is; for a new board the
        // caller's whole map becomes the stored entry, so later changes by the caller show up
        // here.
        if (boardConfigModel.containsKey(boardType)) {
            Map<Integer, List<TEFunctionDescrib>> funDescribMap = boardConfigModel.get(boardType);
            Iterator<Map.Entry<Integer, List<TEFunctionDescrib>>> iter = funDescribs.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, List<TEFunctionDescrib>> item = iter.next();
                int funcID = item.getKey();
                List<TEFunctionDescrib> funList = item.getValue();
                if (funDescribMap.containsKey(funcID)) {
                    funDescribMap.get(funcID).addAll(funList);
        
                } else {
                    funDescribMap.put(funcID, funList);
                }
            }
        } else {
            boardConfigModel.put(boardType, funDescribs);
        }

    }
    
    /**
     * add单板功能描述
     * @param boardType int boardType
     * @param funcID int fundId
     * @param funDescrib TEFunctionDescrib
     */
    public void addBoardConfigModel(int boardType, int funcID, TEFunctionDescrib funDescrib)
    {
        // 已存在应合并
        if (boardConfigModel.containsKey(boardType))
        {
            Map<Integer, List<TEFunctionDescrib>> funDescribMap = boardConfigModel.get(boardType);
            if (funDescribMap.containsKey(funcID))
            {
                List<TEFunctionDescrib> funDescribList = funDescribMap.get(funcID);
                // The merge works on the first stored description only; an empty list just
                // receives the new description as its first element.
                if (!funDescribList.isEmpty())
                {
                    TEFunctionDescrib funResult = funDescribList.get(0);
                    // 取出单板功能中已存在功能的属性、支持属性、不支持属性
                    List<TESpecailAttr> supportAttrList = funResult.getSupportSpecailAttrList();
                    List<TESpecailAttr> notSupportAttrList = funResult.getNotSupportSpecailAttrList();
                    List<TESpecialAttrDescrip> attrDescripList = funResult.getAttrDescripList();

                    // 获取新加入的单板功能属性、支持/不支持属性
                    List<TESpecailAttr> supportAttrListAdd = funDescrib.getSupportSpecailAttrList();
                    List<TESpecailAttr> notSupportAttrListAdd = funDescrib.getNotSupportSpecailAttrList();
                    // In the three checks below, the whole added list is appended whenever at
                    // least one of its items is missing from the stored list, so items already
                    // present are added again: stored [A] plus added [A, B] gives [A, A, B]. For
                    // attribute descriptions containsAll compares with
                    // TESpecialAttrDescrip.equals, meaning id and version range.
                    List<TESpecialAttrDescrip> attrDescripListAdd = funDescrib.getAttrDescripList();

                    // 进行合并
                    if (!supportAttrListAdd.isEmpty() && !supportAttrList.containsAll(supportAttrListAdd))
                    {
                        supportAttrList.addAll(supportAttrListAdd);
                    }
                    if (!notSupportAttrListAdd.isEmpty() && !notSupportAttrList.containsAll(notSupportAttrListAdd))
                    {
                        notSupportAttrList.addAll(notSupportAttrListAdd);
                    }
                    if (!attrDescripListAdd.isEmpty() && !attrDescripList.containsAll(attrDescripListAdd))
                    {
                        attrDescripList.addAll(attrDescripListAdd);
                    }
                } else
                {
                    funDescribList.add(funDescrib);
                }
            } else
            {
                // Known board but new function id: starts a one-element list.
                List<TEFunctionDescrib> funDescribs = new ArrayList<TEFunctionDescrib>();
                funDescribs.add(funDescrib);
                funDescribMap.put(funcID, funDescribs);
            }
        } else
        {
            // Unknown board: builds a fresh inner HashMap holding a one-element list for funcID.
            Map<Integer, List<TEFunctionDescrib>> funDescribMap = new HashMap<Integer, List<TEFunctionDescrib>>();
            List<TEFunctionDescrib> funDescribs = new ArrayList<TEFunctionDescrib>();
            funDescribs.add(funDescrib);
            funDescribMap.put(funcID, funDescribs);
            boardConfigModel.put(boardType, funDescribMap);
        }
    }
    
    public Map<Integer, Map<Integer, List<TEFunctionDescrib>>> getBoardConfigModel() {
        return boardConfigModel;
    }
    /**
     * Replaces the whole model; the caller's map object is kept as is.
     */
    public void setBoardConfigModel(Map<Integer, Map<Integer, List<TEFunctionDescrib>>> boardConfigModel) {
        this.boardConfigModel = boardConfigModel;
    }
    
    /**
     *取得功能描述
     * @param boardType int 单板类型
     * @param funcID int 功能ID
     * @return List<TEFunctionDescrib> 单板功能描述
     */
    public List<TEFunctionDescrib> getFuncDescrib(int boardType, int funcID){
        // Loading is requested for the board before the lookup on every call; the result is null
        // when either the board type or the function id is absent, otherwise the stored list
        // itself.
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(boardType);
        Map<Integer, List<TEFunctionDescrib>> funMap = boardConfigModel.get(boardType);
        if(funMap != null) {
            return funMap.get(funcID);     
        }
        return null;
    }

}
