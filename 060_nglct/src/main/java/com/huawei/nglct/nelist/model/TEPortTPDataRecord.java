/*
 * Links a shelf type and a version range to a port type, a set of port IDs and a list of TP layer
 * sets, all held in public fields that callers read and write directly. The default constructor
 * marks the shelf type as ST_INVALID. The copy constructor shares the source's collections, and
 * the four-argument constructor keeps the empty collections from the field initializers.
 */
package com.huawei.nglct.nelist.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEPortTPDataRecord {
    public static final int ST_INVALID = 0XFF;
    public int m_ShelfType;
    public int m_MinVer;
    public int m_MaxVer;
    public int m_PortType;
    public Set<Integer> m_PortIDSet = new HashSet<Integer>();
    public List<Set<TETPLayerData>> m_TPList = new ArrayList<Set<TETPLayerData>>();

    public TEPortTPDataRecord() {
        m_ShelfType = ST_INVALID;
        m_MinVer = 0;
        m_MaxVer = 0;
        m_PortType = 0;
        m_PortIDSet.clear();
        m_TPList.clear();
    }

    /**
     * 
     * @param e
     *            TEPortTPDataRecord
     */
    public TEPortTPDataRecord(final TEPortTPDataRecord e) {
        // The set and list are assigned by reference, so both records share one set and one list,
        // and changes through either record show in the other.
        this.m_MinVer = e.m_MinVer;
        this.m_MaxVer = e.m_MaxVer;
        this.m_PortType = e.m_PortType;
        this.m_ShelfType = e.m_ShelfType;
        this.m_PortIDSet = e.m_PortIDSet;
        this.m_TPList = e.m_TPList;
    }

    /**
     * 
     * @param shelf
     *            int
     * @param mini
     *            int
     * @param maxi
     *            int
     * @param porttype
     *            int
     */
    public TEPortTPDataRecord(final int shelf, final int mini, final int maxi,
            final int porttype) {
        // m_PortIDSet and m_TPList keep the empty collections created by their field initializers.
        this.m_MinVer = mini;
        this.m_MaxVer = maxi;
        this.m_ShelfType = shelf;
        this.m_PortType = porttype;
    }
}
