package com.huawei.nglct.nemgr.tl1necommon.performance.model;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * AID struct. includes: mod2Name, portID, pathID. 
 */
public class TETL1PfmMOD2Struct implements Cloneable, Comparable{

    /**
     * AID key made of MOD2 name, port and path. aidPreFix, fbType and the threshold flag are extra
     * data that equals, hashCode and compareTo ignore.
     */
    private String mod2Name = "";
    
    private int portID = -1;

    private int pathID = -1;
    
    private String aidPreFix = "";
    
    //fbtype 
    private int fbType = -1;
    
    //is support setting threshold
    private boolean isSupportPfmThrs = true;
    
    /**
     * constructor of class TETL1PfmMOD2Struct.
     * @param mod2Name mod2.
     * @param portID portID.
     * @param pathID pathID.
     */
    public TETL1PfmMOD2Struct(String mod2Name,int portID,int pathID){
        this.mod2Name = mod2Name;
        this.portID = portID;
        this.pathID = pathID;
    }
    
    /**
     * get property mod2Name.
     * @return the mod2Name
     */
    public String getMod2Name() {
        return mod2Name;
    }

    /**
     * set property mod2Name.
     * @param mod2Name the mod2Name to set
     */
    public void setMod2Name(String mod2Name) {
        this.mod2Name = mod2Name;
    }

    /**
     * get property pathID.
     * @return the pathID
     */
    public int getPathID() {
        return pathID;
    }

    /**
     * set property pathID.
     * @param pathID the pathID to set
     */
    public void setPathID(int pathID) {
        this.pathID = pathID;
    }

    /**
     * get property portID.
     * @return the portID
     */
    public int getPortID() {
        return portID;
    }

    /**
     * set property portID.
     * @param portID the portID to set
     */
    public void setPortID(int portID) {
        this.portID = portID;
    }
    
    /**
     * get property aidPreFix.
     * @return the aidPreFix
     */
    public String getAidPreFix() {
        return aidPreFix;
    }

    /**
     * set property aidPreFix.
     * @param aidPreFix the aidPreFix to set
     */
    public void setAidPreFix(String aidPreFix) {
        this.aidPreFix = aidPreFix;
    }

    /**
     * A null mod2Name hashes as 0, which matches the null handling in equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 17;
        result = PRIME * result + ((this.mod2Name == null) ? 0 : this.mod2Name.hashCode());
        result = PRIME * result + this.pathID;
        result = PRIME * result + this.portID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TETL1PfmMOD2Struct other = (TETL1PfmMOD2Struct)obj;
        if (this.mod2Name == null) {
            if (other.mod2Name != null) {
                return false;
            }
        } else if (!this.mod2Name.equals(other.mod2Name)) {
            return false;
        }
        if (this.pathID != other.pathID) {
            return false;
        }
        if (this.portID != other.portID) {
            return false;
        }
        return true;
    }
    
    /**
     * Orders by port, then MOD2 name, then path, so it agrees with equals on the same three
     * fields. A non-struct argument is logged and sorts after this one. A null argument or a null
     * mod2Name throws. The int subtraction can overflow when the IDs are far apart in sign.
     */
    public int compareTo(Object obj){
        TETL1PfmMOD2Struct temp;
        try{
            temp = (TETL1PfmMOD2Struct)obj;
        }catch (ClassCastException ex){
            TELogFactory.getNormalLogger().error("TETL1PfmMOD2Struct.compareTo() fail!", ex);
            return 1;
        }

        int portidDiff = getPortID() - temp.getPortID();
        if (portidDiff != 0){
            return portidDiff;
        }
        
        int fbTypeiff = getMod2Name().compareTo(temp.getMod2Name());
        if (fbTypeiff != 0){
            return fbTypeiff;
        }
        
        return getPathID() - temp.getPathID();
            
     }
    
    /**
     * get property fbType.
     * @return the fbType
     */
    public int getFbType() {
        return fbType;
    }

    /**
     * set property fbType.
     * @param fbType the fbType to set
     */
    public void setFbType(int fbType) {
        this.fbType = fbType;
    }
    
    /**
     * get property isSupportPfmThrs.
     * @return the isSupportPfmThrs
     */
    public boolean isSupportPfmThrs() {
        return isSupportPfmThrs;
    }

    /**
     * set property isSupportPfmThrs.
     * @param isSupportPfmThrs the isSupportPfmThrs to set
     */
    public void setSupportPfmThrs(boolean isSupportPfmThrs) {
        this.isSupportPfmThrs = isSupportPfmThrs;
    }

    /**
     * clone method for class TETL1PfmMOD2Struct.
     * @return the Object
     */
    public Object clone(){
        try{
            // super.clone already copies every field. The explicit assignments below change
            // nothing, and the strings are shared, not duplicated.
            TETL1PfmMOD2Struct obj = (TETL1PfmMOD2Struct)super.clone();
            obj.aidPreFix = aidPreFix;
            obj.fbType = fbType;
            obj.isSupportPfmThrs = isSupportPfmThrs;
            obj.mod2Name = mod2Name;
            obj.pathID = pathID;
            obj.portID = portID;
            return obj;
        }catch (CloneNotSupportedException ex){
            throw new InternalError();
        }

    }
}
