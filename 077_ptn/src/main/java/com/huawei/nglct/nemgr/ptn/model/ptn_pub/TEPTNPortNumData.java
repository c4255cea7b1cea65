/*
 * Holds one hidden-port rule: when the board in the current slot has a type in the current type
 * set and the board in the pcp slot has a type in the pcp type set, port queries leave out the
 * ports in the invalid set. All three sets start empty. Their getters return the live sets, which
 * TEPTNPortNumInterpreter fills in place and TEQueryPorts reads directly.
 */
package com.huawei.nglct.nemgr.ptn.model.ptn_pub;

import java.util.HashSet;
import java.util.Set;

public class TEPTNPortNumData
{
    private int cur_cpslotID;
    
    private Set<Integer> cur_cptype_list;
    
    private int pcp_slotID;
    
    private Set<Integer> pcp_type_list;
    
    private Set<Integer> invalid_portlist;
    
    public TEPTNPortNumData()
    {
        cur_cpslotID = 0;
        cur_cptype_list = new HashSet<Integer>();
        pcp_slotID = 0;
        pcp_type_list =  new HashSet<Integer>();
        invalid_portlist =  new HashSet<Integer>();
    }

    public int getCur_cpslotID()
    {
        return cur_cpslotID;
    }

    public void setCur_cpslotID(int curCpslotID)
    {
        cur_cpslotID = curCpslotID;
    }

    public Set<Integer> getCur_cptype_list()
    {
        return cur_cptype_list;
    }

    public void setCur_cptype_list(Set<Integer> curCptypeList)
    {
        cur_cptype_list = curCptypeList;
    }

    public int getPcp_slotID()
    {
        return pcp_slotID;
    }

    public void setPcp_slotID(int pcpSlotID)
    {
        pcp_slotID = pcpSlotID;
    }

    public Set<Integer> getPcp_type_list()
    {
        return pcp_type_list;
    }

    public void setPcp_type_list(Set<Integer> pcpTypeList)
    {
        pcp_type_list = pcpTypeList;
    }

    public Set<Integer> getInvalid_portlist()
    {
        return invalid_portlist;
    }

    public void setInvalid_portlist(Set<Integer> invalidPortlist)
    {
        invalid_portlist = invalidPortlist;
    }
}
