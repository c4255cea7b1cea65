/*
 * Stores lookup data filled during parsing: ID-list to FB-list pairs in insertion order, and a
 * sorted list of not-in-MO FB values. Lists are sorted at insert time so that lookups can use
 * binary search.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common.FbPerfParser;

import com.huawei.trans.util.pnp.AbstractSDMgrImpl;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * 性能描述资源数据类
 */
public class PerfDescriptionImpl extends AbstractSDMgrImpl {

    /**
     * 网元的单板FB类型内容
     */
    private List<Pair<IntArrayList, IntArrayList>> aeidFbRelation =
            new ArrayList<Pair<IntArrayList, IntArrayList>>() ;

    /**
     * 不在MO中的FB类型内容
     */
    private IntArrayList fbNotInMOList = new IntArrayList() ;

    public void addFbRelation(IntArrayList aeIDList, IntArrayList fbList){
        // Sorting the caller's list in place is what the binarySearch in getFbRelationlist depends
        // on.
        aeIDList.sortThis();
        aeidFbRelation.add(new Pair<IntArrayList, IntArrayList>(aeIDList, fbList)) ;
    }

    public IntArrayList getFbRelationlist(Integer aeID)
    {
        // The first pair containing aeID wins: pairs [3,7]->A then [7,9]->B give A for 7. No match
        // gives null.
        for (Pair<IntArrayList, IntArrayList> aeIDList : aeidFbRelation)
        {
            if (aeIDList.getKey().binarySearch(aeID) >= 0)
            {
                return aeIDList.getValue() ;
            }
        }
        return null ;
    }

    public void addFbNotInMO(IntArrayList fbList){
        fbNotInMOList.addAll(fbList.toArray());
        // The list is re-sorted after each append so isFbNotInMO can binary search. Duplicates are
        // kept.
        fbNotInMOList.sortThis();
    }

    public boolean isFbNotInMO(Integer aeID){
        return fbNotInMOList.binarySearch(aeID) >= 0;
    }

}
