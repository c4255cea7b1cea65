/*
 * Carries one NE record, read from a transport NE manager database or copied from the embedded
 * manager's NE table: name, NE ID, physical ID, version and device type. Its multi-line toString
 * is used in logs.
 */
package com.huawei.trans.nglct.devicecache;

import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.io.Serializable;

public class TETransNE implements Serializable, Cloneable{
    
    /**
     * Defaults to an empty string rather than null.
     */
    private String name="";
    
    /**
     * Stored as a long; the device cache skips records whose ID exceeds Integer.MAX_VALUE.
     */
    private long neID;    
    
    private long phyID;
    
    private long version;
    
    private int type;

    public long getNeID() {
        return neID;
    }

    public void setNeID(long neID) {
        this.neID = neID;
    }
    
    public long getPhyID() {
        return phyID;
    }

    public void setPhyID(long phyID) {
        this.phyID = phyID;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append( "TETransNE :{\n ");
        sb.append( "Name->"+name).append(", \n");
        sb.append( "devType->"+type).append(", \n");
        sb.append( "NEID->"+neID).append(", \n");
        sb.append( "PhyID->"+ phyID).append(", \n");
        sb.append( "Version->"+ version).append(", \n");
        // neType is looked up from the numeric type through TEGetNEDomainVersion on every call.
        sb.append( "neType->"+ TEGetNEDomainVersion.getInstance().getNeType(type)+ "}\n");
        
        return sb.toString();
    }
}
