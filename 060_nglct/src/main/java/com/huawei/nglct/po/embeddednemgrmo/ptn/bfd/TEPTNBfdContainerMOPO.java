/*
 * Collects BFD session objects in a set, which drops duplicates according to the session class's
 * equals and hashCode. On request, it copies the set into a list for callers that need indexed
 * access.
 */
package com.huawei.nglct.po.embeddednemgrmo.ptn.bfd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEPTNBfdContainerMOPO {
    public TEPTNBfdContainerMOPO() {
        BfdSessionList = new HashSet<TEPTNBfdSessionObjMOPO>();
        bfdPoList = null;
    }

    private Set<TEPTNBfdSessionObjMOPO> BfdSessionList;

    private List<TEPTNBfdSessionObjMOPO> bfdPoList;

    public Set<TEPTNBfdSessionObjMOPO> getBfdSessionList() {
        return BfdSessionList;
    }

    public void setBfdSessionList(Set<TEPTNBfdSessionObjMOPO> bfdSessionList) {
        BfdSessionList = bfdSessionList;
    }

    /**
     * 将set转换位List
     * @return 转换后的List
     */
    public List<TEPTNBfdSessionObjMOPO> trans2List() {
        // Builds a fresh list on each call, sized to the set. Element order follows the set's
        // iterator, which is unspecified for a HashSet. The set must not be null.
        bfdPoList = new ArrayList<TEPTNBfdSessionObjMOPO>(BfdSessionList.size());
        Iterator<TEPTNBfdSessionObjMOPO> bfdPoIter = BfdSessionList.iterator();

        while (bfdPoIter.hasNext()) {
            bfdPoList.add(bfdPoIter.next());
        }

        return bfdPoList;
    }
}
