/*
 * Holds the coordinates of a network element resource, from NE and subrack down to slot, subcard,
 * port, path and termination point, and answers ordering, equality and query-scope questions about
 * them. compareTo defines equality: equals delegates to it, and hashCode uses only fields that
 * compareTo also compares. isContain and the is*Query methods treat 0 in a field as "any value".
 * The default of -1 is a separate value that these checks do not treat as a wildcard.
 */
package com.huawei.trans.common.util;

public class InstancePara implements Comparable<Object> {

    /**
     * Every int coordinate defaults to -1, except groupID, which defaults to 1. A
     * default-constructed instance therefore returns false from all four is*Query methods, because
     * none of its fields is 0 or positive.
     */
    public int oneID = -1;

    public int neID = -1;

    public int subrackID = -1;

    public int slotID = -1;

    public int cptype = -1;

    public int subcardID = -1;

    public int portID = -1;

    public int porttype = -1;

    public String portName = "";

    public int nmPathID = -1;

    public int nePathID = -1;

    public String pathtype = "";

    public int fbtype = -1;

    public int ttpId = -1;

    public int groupID = 1;

    public String mode = "SDH";

    /**
     * Copy function.
     * 
     * @param para InstancePara
     */
    public InstancePara(InstancePara para) {
        // Copies all sixteen fields one by one. The String fields share their references, which is
        // enough because String is immutable.
        this.oneID = para.oneID;
        this.neID = para.neID;
        this.subrackID = para.subrackID;
        this.slotID = para.slotID;
        this.cptype = para.cptype;
        this.subcardID = para.subcardID;
        this.portID = para.portID;
        this.porttype = para.porttype;
        this.portName = para.portName;
        this.nePathID = para.nePathID;
        this.nmPathID = para.nmPathID;
        this.pathtype = para.pathtype;
        this.fbtype = para.fbtype;
        this.ttpId = para.ttpId;
        this.groupID = para.groupID;
        this.mode = para.mode;
    }

    /**
     * the hashcode method.
     * 
     * @return int
     */
    public int hashCode() {
        // Only slotID and portID feed the hash. Both are among the fields compareTo checks, so
        // instances that compare equal also hash equally. Example: slotID 3, portID 1 gives 31 *
        // (31 * 0 + 3) + 1 = 94.
        final int prime = 31;
        int result = 0;
        result = prime * result + this.slotID;
        result = prime * result + this.portID;

        return result;
    }

    /**
     * toString.
     * 
     * @return String
     */
    public String toString() {
        String result = "";

        // porttype, portName, pathtype and mode are left out of the text, so two instances that
        // print the same can still differ in those fields.
        result = "OneID = " + this.oneID + ", neID = " + this.neID + ", subrackID = " + this.subrackID + ", slotID = "
            + this.slotID + ", cptype = " + this.cptype + ", subcardID = " + this.subcardID + ", portID = "
            + this.portID + ", nmPathID = " + this.nmPathID + ", nePathID = " + this.nePathID + ", fbtype = "
            + this.fbtype + ", ttpID = " + this.ttpId + ", groupID  = " + this.groupID;

        return result;
    }

    /**
     * Equal when both are InstancePara and compareTo returns 0.
     * 
     * @param obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // An exact class match is required, so an instance of a subclass is never equal to a plain
        // InstancePara, even when all the compared fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }

        // Equality rests entirely on compareTo, so oneID, cptype, porttype, portName, pathtype,
        // groupID and mode are ignored here.
        if (this.compareTo(obj) == 0) {
            return true;
        }

        return false;
    }

    /**
     * compare function(0: equal; negative: less; positive: more).
     * 
     * @param o Object
     * @return int
     */
    public int compareTo(Object o) {
        // Compares field by field in this order: neID, subrackID, slotID, subcardID, portID,
        // nePathID, nmPathID, fbtype, ttpId. The first difference decides the result, returned as
        // a subtraction. Any argument that is not an InstancePara makes this cast throw
        // ClassCastException.
        InstancePara obj = (InstancePara) o;

        if (this.neID != obj.neID) {
            return this.neID - obj.neID;
        }

        if (this.subrackID != obj.subrackID) {
            return this.subrackID - obj.subrackID;
        }

        if (this.slotID != obj.slotID) {
            return this.slotID - obj.slotID;
        }

        if (this.subcardID != obj.subcardID) {
            return this.subcardID - obj.subcardID;
        }

        if (this.portID != obj.portID) {
            return this.portID - obj.portID;
        }

        // When this side's nePathID is -1 the nePathID comparison is skipped, and the comparison
        // goes on with nmPathID.
        if (this.nePathID != -1 && this.nePathID != obj.nePathID) {
            return this.nePathID - obj.nePathID;
        }

        if (this.nmPathID != obj.nmPathID) {
            return this.nmPathID - obj.nmPathID;
        }

        if (this.fbtype != obj.fbtype) {
            return this.fbtype - obj.fbtype;
        }

        if (this.ttpId != obj.ttpId) {
            return this.ttpId - obj.ttpId;
        }

        return 0;
    }

    /**
     * Check whether this instance contains para (fields set to 0 match any value).
     * 
     * @param para InstancePara
     * @return boolean
     */
    public boolean isContain(InstancePara para) {
        // neID must always match exactly. Each other field checked below acts as a wildcard when
        // it is 0 on this instance. Example: neID 5 with slotID 0 and portID 0 contains every
        // resource on NE 5 that also passes the remaining checks. subcardID and nmPathID are never
        // checked.
        if (this.neID != para.neID) {
            return false;
        }

        if (this.subrackID != 0 && this.subrackID != para.subrackID) {
            return false;
        }

        if (this.slotID != 0 && this.slotID != para.slotID) {
            return false;
        }

        if (this.portID != 0 && this.portID != para.portID) {
            return false;
        }

        if (this.nePathID != 0 && this.nePathID != para.nePathID) {
            return false;
        }

        if (this.fbtype != 0 && this.fbtype != para.fbtype) {
            return false;
        }

        if (this.ttpId != 0 && this.ttpId != para.ttpId) {
            return false;
        }

        return true;
    }

    /**
     * Whether only query equipment.
     * 
     * @return boolean
     */
    public boolean isNeQuery() {
        // if slot ID is 0, then it is equipment query
        if (this.slotID == 0) {
            return true;
        }

        return false;
    }

    /**
     * Whether all the boards not containing the ports.
     * 
     * @return boolean
     */
    public boolean isAllBoardQuery() {
        // Both portID and nePathID must be exactly 0. The slot is not checked, so a query with
        // slotID 0 also qualifies.
        if (this.portID == 0 && this.nePathID == 0) {
            return true;
        }

        return false;
    }

    /**
     * Whether only query the board without query the port.
     * 
     * @return boolean
     */
    public boolean isBoardQuery() {
        // slotID must be strictly positive. A slotID of -1 therefore makes this false, even when
        // portID is 0.
        if (this.slotID > 0 && this.portID == 0) {
            return true;
        }

        return false;
    }

    /**
     * Whether it is query the board and port.
     * 
     * @return boolean
     */
    public boolean isPortQuery() {
        // Both slotID and portID must be strictly positive. Example: slot 2 with port 0 is a board
        // query, not a port query.
        if (this.slotID > 0 && this.portID > 0) {
            return true;
        }

        return false;
    }

    /**
     * getNeID.
     * 
     * @return int
     */
    public int getNeID() {
        return this.neID;
    }

    /**
     * constructor.
     */
    public InstancePara() {

    }

}
