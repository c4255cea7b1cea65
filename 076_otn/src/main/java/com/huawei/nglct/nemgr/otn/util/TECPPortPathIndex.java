/*
 * Holds a key of five integers (network element, slot, port, path, level) with value equality, so
 * instances can act as keys in hash maps and sets. Two keys are equal exactly when all five fields
 * match, and hashCode mixes the same five fields. The fields are public and mutable, so a key must
 * not be changed while it sits in a hash collection.
 */
package com.huawei.nglct.nemgr.otn.util;

public class TECPPortPathIndex {
    public int m_neID;
    
    public int m_slotID;
    
    public int m_portID;
    
    public int m_pathID;
    
    public int m_level;
    
    /**
     * All fields start at zero, so any two default-constructed keys are equal.
     */
    public TECPPortPathIndex() {
        m_neID = 0;
        m_slotID = 0;
        m_portID = 0;
        m_pathID = 0;
        m_level = 0;
    }
    
    /**
     * Copies each field from other, which must not be null.
     */
    public TECPPortPathIndex(TECPPortPathIndex other) {
        m_neID = other.m_neID;
        m_slotID = other.m_slotID;
        m_portID = other.m_portID;
        m_pathID = other.m_pathID;
        m_level = other.m_level;
    }
    
    public TECPPortPathIndex(int neID, int slotID, int portID, int pathID, int level) {
        m_neID = neID;
        m_slotID = slotID;
        m_portID = portID;
        m_pathID = pathID;
        m_level = level;
    }
    
    @Override
    public int hashCode() {
        // Mixes the fields in the order ne, port, slot, path, level, the same order equals
        // compares them. With all fields zero the result is 31^5 = 28629151.
        final int prime = 31;
        int result = 1;
        result = prime * result + m_neID;
        result = prime * result + m_portID;
        result = prime * result + m_slotID;
        result = prime * result + m_pathID;
        result = prime * result + m_level;

        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        // self
        if (this == obj) {
            return true;
        }

        // null
        if (obj == null) {
            return false;
        }

        // different class
        if (getClass() != obj.getClass()) {
            return false;
        }

        // compare content
        TECPPortPathIndex other = (TECPPortPathIndex)obj;
        if (m_neID != other.m_neID) {
            return false;
        }
        if (m_portID != other.m_portID) {
            return false;
        }
        if (m_slotID != other.m_slotID) {
            return false;
        }
        if (m_pathID != other.m_pathID) {
            return false;
        }
        if (m_level != other.m_level) {
            return false;
        }
        return true;
    }
    
}
