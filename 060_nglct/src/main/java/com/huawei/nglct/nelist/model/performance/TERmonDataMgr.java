/*
 * Keeps one process-wide registry of selectable monitoring objects, grouped in a map from board
 * type to list. The interpreter fills it through addObjSelectData. getSupportObjectList later
 * reads it, filtering each board's list by the version of a given NE looked up through
 * TENEListMgr.
 */
package com.huawei.nglct.nelist.model.performance;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TERmonDataMgr {
    private static TERmonDataMgr instance = new TERmonDataMgr();

    private HashMap<Integer, List<TERMONPfmObjSelect>> objSelectData = new HashMap<Integer, List<TERMONPfmObjSelect>>();

    public synchronized static TERmonDataMgr getInstance() {
        return instance;
    }
    
    
    public HashMap<Integer, List<TERMONPfmObjSelect>> getObjSelectData() {
        return objSelectData;
    }

    public void setObjSelectData(HashMap<Integer, List<TERMONPfmObjSelect>> objSelectData) {
        this.objSelectData = objSelectData;
    }

    /**
     * Creates the list on the first object for a board type; afterwards it appends only if no
     * equal object (all fields compared) is already present, a linear scan per add.
     */
    public void addObjSelectData(TERMONPfmObjSelect objSelect) {
        List<TERMONPfmObjSelect> objselects = null;

        if (objSelectData.containsKey(objSelect.getBrdType())) {
            objselects = objSelectData.get(objSelect.getBrdType());
            if(!objselects.contains(objSelect))
            {
                objselects.add(objSelect);
            }
        } else {
            objselects = new ArrayList<TERMONPfmObjSelect>();
            objselects.add(objSelect);
            objSelectData.put(objSelect.getBrdType(), objselects);
        }
    }

    /**
     * Always returns a fresh list, empty when the NE ID is unknown or the board type has no
     * entries; kept objects are the stored instances, not copies.
     */
    public List<TERMONPfmObjSelect> getSupportObjectList(int neid, int boardType) {
        List<TERMONPfmObjSelect> result = new ArrayList<TERMONPfmObjSelect>();

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne != null) {
            List<TERMONPfmObjSelect> list = objSelectData.get(boardType);
            if (list != null) {

                int m = list.size();
                for (int i = 0; i < m; i++) {
                    TERMONPfmObjSelect objTmp = list.get(i);
                    if (objTmp.isContainVer(ne.getNEVersion())) {
                        result.add(objTmp);
                    }
                }
            }

        }

        return result;
    }
    
    public void clearObjSelectData(int boardType)
    {
        if(objSelectData.containsKey(boardType))
        {
            objSelectData.remove(boardType);
        }

    }
    
    
}
