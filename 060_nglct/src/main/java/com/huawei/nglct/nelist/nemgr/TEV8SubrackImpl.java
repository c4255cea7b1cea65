/*
 * Holds one subrack of a network element: its NE id, subrack id, subrack type and name, plus the
 * NE type, which is looked up once in the configuration data singleton when the object is built.
 * The logical type, physical type and shelf type getters all read the same subrackType field.
 * setLogicSubrackType and setShelfType both change that field, so one call changes what all three
 * getters return. Many other interface members return fixed values (null, 0 or "1") or are empty
 * setters, so values passed to them are not kept.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

public class TEV8SubrackImpl implements TESubrack{

    private int neid;
    private int subrackID;
    private int subrackType;
    private String subrackName;
    /**
     * Stays 0 when the NE is not found at construction, so getNeType then returns "0".
     */
    private int neType;

    public TEV8SubrackImpl(int neid, int subrackID, int subrackType, String subrackName) {
        super();
        this.neid = neid;
        this.subrackID = subrackID;
        this.subrackType = subrackType;
        this.subrackName = subrackName;
        // The lookup returns null for an unknown neid; in that case neType keeps its default
        // instead of the call failing.
        if (TEConfigurationDataMgr.getInstance().getNE(neid) != null) {
            this.neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
        }
    }
    /**
     * Both arguments are ignored: the ids and types stay 0 and the name stays null, which
     * getSubrackName turns into an empty string.
     */
    public TEV8SubrackImpl(int BSCID, int cellID) {
        super();
    }
    @Override
    public String getBarCode() {
        return null;
    }

    @Override
    public short getCrossMode() {
        return 0;
    }

    @Override
    public String getFicInfo() {
        return null;
    }

    @Override
    public String getLogicSubrackType() {
        // Reads the same field as getPhySubrackType and getShelfType, so a subrack type of 3 gives
        // "3", "3" and 3.
        return String.valueOf(this.subrackType);
    }

    @Override
    public String getNeType() {
        return String.valueOf(this.neType);
    }

    @Override
    public int getNeid() {
        return this.neid;
    }

    @Override
    public String getPhySubrackType() {
        return String.valueOf(this.subrackType);
    }

    @Override
    public int getShelfType() {
        return this.subrackType;
    }

    @Override
    public String getSubrackID() {
        return String.valueOf(this.subrackID);
    }

    @Override
    public String getSubrackName() {
        // A null name is returned as "", so callers never receive null from this getter.
        if(null == this.subrackName){
            return "";
        }
        return this.subrackName;
    }

    @Override
    public String getSubrackState() {
        // The state is always "1", because setSubrackState does not store its argument.
        final String PHY_SUBRACK = "1";
        return PHY_SUBRACK;
    }

    @Override
    public String getTL1ShelfType() {
        return null;
    }

    @Override
    public String getTl1NeType() {
        return null;
    }

    @Override
    public int getTl1NeTypeInt() {
        return 0;
    }

    @Override
    public void setBarCode(String barCode) {

    }

    @Override
    public void setCrossMode(short crossMode) {

    }

    @Override
    public void setFicInfo(String ficInfo) {

    }

    @Override
    public void setLogicSubrackType(String subrackType) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, and the
        // field then keeps its old value.
        this.subrackType = Integer.parseInt(subrackType);
    }

    @Override
    public void setPhySubrackType(String subrackType) {

    }

    @Override
    public void setShelfType(int shelfType) {
        this.subrackType = shelfType;
    }

    @Override
    public void setSubrackID(String subrackID) {
        // Same parsing rule as setLogicSubrackType: "7" stores 7, and "x" throws before anything
        // is stored.
        this.subrackID = Integer.parseInt(subrackID);
    }

    @Override
    public void setSubrackName(String subrackName) {
        this.subrackName = subrackName;

    }

    @Override
    public void setSubrackState(String subrackState) {

    }

    @Override
    public int compareTo(Object subrack) {
        // Returns 0 for any argument, so every pair of subracks compares as equal.
        return 0;
    }
    @Override
    public Object clone(){
        Object o = null;
        try {
            // Object.clone copies each field value into a new object of this class; a
            // CloneNotSupportedException is rethrown as an InternalError.
            o = super.clone();
        } catch (CloneNotSupportedException e){
            throw new InternalError();
        }
        return o;
    }
	@Override
	public int getSubrackClusterFlg() {
		return 0;
	}
	@Override
	public void setSubrackClusterFlg(int flg) {
		
	}
}
