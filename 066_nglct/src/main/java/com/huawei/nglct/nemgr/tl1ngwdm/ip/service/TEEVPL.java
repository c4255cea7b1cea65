/*
 * Holds one link between a source and a sink port: link IDs, VLAN tags, priorities, direction and
 * OAM setting, all stored as text, with "-" marking an unknown value. The link type and operation
 * type are derived from the two port types and VLANs the first time their getters find "-". The
 * result is written back into the same fields, so those getters change the object's state.
 * toRowParams packs the values into a comma-separated row parameter, and hashCode covers all 17
 * fields, including the derived ones.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 
 * entity  
 */
public class TEEVPL {
    /**upLinkID
     * 
     */
    private String upLinkID = "";
    /**downLinkID
     * 
     */
    private String downLinkID = "";
    /**linkType
     *EPL/EVPL UNKNOW(-)
     */
    private String linkType = "-";
    /**direction
     * 1WAY/2WAY
     */
    private String direction = "1WAY";
    /**srcPort
     * 
     */
    private String srcPort = "";
    /**srcCVlan
     * 
     */
    private String srcCVlan = "-";
    /**srcSVlan
     * 
     */
    private String srcSVlan = "-";
    /**snkPort
     * 
     */
    private String snkPort = "";
    /**snkCVlan
     * 
     */
    private String snkCVlan = "-";
    /**snkSVlan
     * 
     */
    private String snkSVlan = "-";
    /**cVlanPri
     * 
     */
    private String cVlanPri = "-";
    /**sVlanPri
     * 
     */
    private String sVlanPri = "-";
    /**oamEnable
     * 
     */
    private String oamEnable = "-";
    
    /**srcPortType
     * UNKNOW(-), UNI, CAWARE, SAWARE
     */
    private String srcPortType = "-";
    /**snkPortType
     * UNKNOW(-), UNI, CAWARE, SAWARE
     */
    private String snkPortType = "-";
    
    /**
     * Package-private and read or written only through its accessors here. The copy constructor
     * does not copy it, so a copy starts at false, yet equals and hashCode still compare it.
     */
    boolean coupledFlag = false;
    
  //can be : UNKNOW(-), 0, 1, 2, 3, 4, 5, 6, NULL, UNKNOWN
   
    private String operationType = "-";
    
    /**TEEVPL
     * 
     */
    public TEEVPL() {
    }
    
    /**TEEVPL
     * @param other TEEVPL
     */
    public TEEVPL(TEEVPL other) {
    	// Copies every field except coupledFlag, including any link or operation type already
    	// derived. Strings are immutable, so sharing them keeps the two objects independent.
    	upLinkID = other.upLinkID;
        downLinkID = other.downLinkID;
        linkType = other.linkType;
        direction = other.direction;

        srcPort = other.srcPort;
        srcCVlan = other.srcCVlan;
        srcSVlan = other.srcSVlan;

        snkPort = other.snkPort;
        snkCVlan = other.snkCVlan;
        snkSVlan = other.snkSVlan;
        cVlanPri = other.cVlanPri;
        sVlanPri = other.sVlanPri;
        oamEnable = other.oamEnable;

        srcPortType = other.srcPortType;
        snkPortType = other.snkPortType;
        this.operationType= other.operationType;
    }
    
    /**toRowParams
     * @return RowParams
     */
    public RowParams toRowParams() {
        // paramPackage holds 14 values in this fixed order: upLinkID, downLinkID, linkType,
        // direction, srcPort, srcCVlan, srcSVlan, snkPort, snkCVlan, snkSVlan, cVlanPri, sVlanPri,
        // oamEnable, operationType. The port types and coupledFlag are left out. Splitting it back
        // depends on this order and on no value containing a comma.
        RowParams row = new RowParams();

        // Fields are read directly, not through getLinkType or the operation-type getters, so a
        // type that is still unknown is sent as "-" unless one of those getters ran first.
        String paramPackage = this.upLinkID + ","
                            + this.downLinkID + ","
                            + this.linkType + ","
                            + this.direction + ","
                            + this.srcPort + ","
                            + this.srcCVlan + ","
                            + this.srcSVlan + ","
                            + this.snkPort + ","
                            + this.snkCVlan + ","
                            + this.snkSVlan + ","
                            + this.cVlanPri + ","
                            + this.sVlanPri + ","
                            + this.oamEnable + ","
        					+ this.operationType;
        
        Param param = new Param();
        param.setName("paramPackage");
        param.setValue(paramPackage);
        row.addParam(param);

        // linkType is also added as a separate parameter, with the same raw field value as in the
        // package.
        param = new Param();
        param.setName("linkType");
        param.setValue(this.linkType);
        row.addParam(param);
        return row;
    }
    /**isEVPL
     * @return boolean
     */
    boolean isEVPL(){
    	// Anything other than exactly "EPL" counts as EVPL, including "-" and "UNKNOWN". The check
    	// reads the field directly, so getLinkType must run first for the type to be derived.
    	return !this.linkType.equals("EPL");
    }
    
    /**getLinkType
     * @return String
     */
    public String getLinkType() {
    	// Derives the type only while the field is "-". An unknown port type on either end gives
    	// UNKNOWN, UNI on both ends gives EPL, and any other known pair gives EVPL; UNI with
    	// CAWARE, for example, gives EVPL. The result is stored, so later port-type changes do not
    	// alter it until setLinkType("-") is called.
    	if("-".equals(linkType)){
//    	两端都是UNI为EPL，否则为EVPL；端口类型未知时为UNKNOWN
    	if( this.srcPortType.equals("-")
    			|| this.snkPortType.equals("-")
				)
    	{
    		this.linkType = "UNKNOWN";
    	}
    	else
    	{
    	if((this.srcPortType.equals("UNI")
    			&&this.snkPortType.equals("UNI")
    			))
    	{
    		this.linkType = "EPL";
    	}
    	else
    	{
    		this.linkType = "EVPL";
    	}
    	}

    	}
    	return linkType;
	}
    
	/**getOperationTypeTBE
     * @return String
     */
    public String getOperationTypeTBE(){
    	
    	// Derives a code only while operationType is "-" and stores it in the same field that
    	// getOperationTypeL4G uses, so whichever getter runs first fixes the value for both. Pairs
    	// not handled below, such as UNI with CAWARE, leave "-", so the code is derived again on
    	// the next call.
    	if("-".equals(this.operationType)){
    	if( this.srcPortType.equals("-")
    			|| this.snkPortType.equals("-")
				)
    	{
    		this.operationType = "UNKNOWN";
    	}
    	else
    	{
    		// UNI on both ends gives NULL without looking at any VLAN.
    		if(this.srcPortType.equals("UNI")
        			&&this.snkPortType.equals("UNI"))
        	{
        		this.operationType = "NULL";
        	}
    		else if(this.srcPortType.equals("CAWARE")
        			&&this.snkPortType.equals("SAWARE"))
        		{
                    // CAWARE source to SAWARE sink compares srcCVlan and snkCVlan as exact
                    // strings: "100" and "100" give 0, while "100" and "200" give 4.
                    if (this.srcCVlan.equals(this.snkCVlan)==true)
                    {
                    	this.operationType = "0";
                    }
                    else
                    {
                    	this.operationType = "4";
                    }
        		}
    		else if(this.srcPortType.equals("SAWARE")
        			&&this.snkPortType.equals("CAWARE"))
        		{
    			// The reverse direction, SAWARE to CAWARE, uses the same comparison: equal values
    			// give 3, different ones give 5.
    			if (this.srcCVlan.equals(this.snkCVlan)==true)
                {
                	this.operationType = "3";
                }
                else
                {
                	this.operationType = "5";
                }
        		
        		}
    		else if(this.srcPortType.equals("CAWARE")
        			&&this.snkPortType.equals("CAWARE"))
        		{
        			// CAWARE on both ends always gives 6, whatever the VLANs are.
        			this.operationType = "6";
        			
        		}
        	
    		else if(this.srcPortType.equals("SAWARE")
        			&&this.snkPortType.equals("SAWARE"))
        		{
    			// SAWARE on both ends compares srcSVlan and snkSVlan instead: equal values give 1,
    			// different ones give 2.
    			if (this.srcSVlan.equals(this.snkSVlan)==true)
                {
                	this.operationType = "1";
                }
                else
                {
                	this.operationType = "2";
                }
        		}
    		}
    	}
    	return this.operationType;
    }
    
    /**
     * Follows the same lazy rule as getOperationTypeTBE and shares its field, with a smaller
     * table. UNI/UNI gives NULL, CAWARE to SAWARE always gives 0, SAWARE/SAWARE gives 1 or 2 by
     * comparing srcSVlan with snkSVlan, and SAWARE to CAWARE always gives 3. CAWARE on both ends
     * stays "-" here, whereas the TBE variant gives 6.
     */
    public String getOperationTypeL4G(){
    	
    	if("-".equals(this.operationType)){
    	if( this.srcPortType.equals("-")
    			|| this.snkPortType.equals("-")
				)
    	{
    		this.operationType = "UNKNOWN";
    	}
    	else
    	{
    		if(this.srcPortType.equals("UNI")
        			&&this.snkPortType.equals("UNI"))
        	{
        		this.operationType = "NULL";
        	}
    		else if(this.srcPortType.equals("CAWARE")
        			&&this.snkPortType.equals("SAWARE"))
        		{
                    this.operationType = "0";
        		}
    		else if(this.srcPortType.equals("SAWARE")
        			&&this.snkPortType.equals("SAWARE"))
        		{
                    if (this.srcSVlan.equals(this.snkSVlan)==true)
                   {
                   	this.operationType = "1";
                    }
                    else
                    {
                      this.operationType = "2";
                    }
        		}
    		else if(this.srcPortType.equals("SAWARE")
        			&&this.snkPortType.equals("CAWARE"))
        		{
    			this.operationType = "3";
    			
        		}
    		}
    	}
    	return this.operationType;
    }
    
    /**toString
     * @return String
     */
    @Override
    public String toString(){
    	// Shows only the direction and the two link IDs: direction 2WAY gives "2WAY-" followed by
    	// upLinkID, a comma and downLinkID. Two objects with the same text can still differ in
    	// equals.
    	return this.direction + "-" + this.upLinkID + "," + this.downLinkID;
    }
    
    /**isCoupledFlag
     * @return boolean
     */
    public boolean isCoupledFlag() {
        return coupledFlag;
    }
    /**setCoupledFlag
     * @param coupledFlag boolean
     */
    public void setCoupledFlag(boolean coupledFlag) {
        this.coupledFlag = coupledFlag;
    }

    /**getCVlanPri
     * @return String
     */
    public String getCVlanPri() {
        return cVlanPri;
    }
    /**setCVlanPri
     * @param vlanPri String
     */
    public void setCVlanPri(String vlanPri) {
        cVlanPri = vlanPri;
    }
    /**getDirection
     * @return String
     */
    public String getDirection() {
        return direction;
    }
    /**setDirection
     * @param direction String
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }
    /**getDownLinkID
     * @return String
     */
    public String getDownLinkID() {
        return downLinkID;
    }
    /**setDownLinkID
     * @param downLinkID String
     */
    public void setDownLinkID(String downLinkID) {
        this.downLinkID = downLinkID;
    }

    /**setLinkType
     * @param linkType String
     */
    public void setLinkType(String linkType) {
        // Setting "-" makes the next getLinkType call derive the type again from the port types.
        this.linkType = linkType;
    }
    /**getOamEnable
     * @return String
     */
    public String getOamEnable() {
        return oamEnable;
    }
    /**setOamEnable
     * @param oamEnable String
     */
    public void setOamEnable(String oamEnable) {
        this.oamEnable = oamEnable;
    }
    /**getSnkCVlan
     * @return String
     */
    public String getSnkCVlan() {
        return snkCVlan;
    }
    /**setSnkCVlan
     * @param snkCVlan String
     */
    public void setSnkCVlan(String snkCVlan) {
        // Changing a VLAN does not update an operation type already derived from it.
        this.snkCVlan = snkCVlan;
    }
    /**getSnkPort
     * @return String
     */
    public String getSnkPort() {
        return snkPort;
    }
    /**setSnkPort
     * @param snkPort String
     */
    public void setSnkPort(String snkPort) {
        this.snkPort = snkPort;
    }
    /**getSnkPortType
     * @return String
     */
    public String getSnkPortType() {
        return snkPortType;
    }
    /**setSnkPortType
     * @param snkPortType String
     */
    public void setSnkPortType(String snkPortType) {
        // Changing a port type does not update a link or operation type already derived; set those
        // back to "-" to have them derived again.
        this.snkPortType = snkPortType;
    }
    /**getSnkSVlan
     * @return String
     */
    public String getSnkSVlan() {
        return snkSVlan;
    }
    /**setSnkSVlan
     * @param snkSVlan String
     */
    public void setSnkSVlan(String snkSVlan) {
        this.snkSVlan = snkSVlan;
    }
    /**getSrcCVlan
     * @return String
     */
    public String getSrcCVlan() {
        return srcCVlan;
    }
    /**setSrcCVlan
     * @param srcCVlan String
     */
    public void setSrcCVlan(String srcCVlan) {
        this.srcCVlan = srcCVlan;
    }
    /**getSrcPort
     * @return String
     */
    public String getSrcPort() {
        return srcPort;
    }
    /**setSrcPort
     * @param srcPort String
     */
    public void setSrcPort(String srcPort) {
        this.srcPort = srcPort;
    }
    /**getSrcPortType
     * @return String
     */
    public String getSrcPortType() {
        return srcPortType;
    }
    /**setSrcPortType
     * @param srcPortType String
     */
    public void setSrcPortType(String srcPortType) {
        // Same as setSnkPortType: derived types already stored keep their old values.
        this.srcPortType = srcPortType;
    }
    /**getSrcSVlan
     * @return String
     */
    public String getSrcSVlan() {
        return srcSVlan;
    }
    /**setSrcSVlan
     * @param srcSVlan String
     */
    public void setSrcSVlan(String srcSVlan) {
        this.srcSVlan = srcSVlan;
    }
    /**getSVlanPri
     * @return String
     */
    public String getSVlanPri() {
        return sVlanPri;
    }
    /**setSVlanPri
     * @param vlanPri String
     */
    public void setSVlanPri(String vlanPri) {
        sVlanPri = vlanPri;
    }
    /**getUpLinkID
     * @return String
     */
    public String getUpLinkID() {
        return upLinkID;
    }
    /**setUpLinkID
     * @param upLinkID String
     */
    public void setUpLinkID(String upLinkID) {
        this.upLinkID = upLinkID;
    }

    @Override
    public int hashCode() {
        // Standard fold with the multiplier 31 over all 17 fields, counting null as 0 and
        // coupledFlag as 1231 or 1237, the values Boolean.hashCode uses. getLinkType and the
        // operation-type getters write linkType and operationType, so calling them can change the
        // hash of an object already held in a hash-based collection.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result
                + ((cVlanPri == null) ? 0 : cVlanPri.hashCode());
        result = PRIME * result + (coupledFlag ? 1231 : 1237);
        result = PRIME * result + ((direction == null) ? 0 :
            direction.hashCode());
        result = PRIME * result + ((downLinkID == null) ? 0 :
            downLinkID.hashCode());
        result = PRIME * result + ((linkType == null) ? 0 :
            linkType.hashCode());
        result = PRIME * result + ((oamEnable == null) ? 0 :
            oamEnable.hashCode());
        result = PRIME * result
                + ((sVlanPri == null) ? 0 : sVlanPri.hashCode());
        result = PRIME * result + ((snkCVlan == null) ? 0 :
            snkCVlan.hashCode());
        result = PRIME * result
                + ((snkPort == null) ? 0 : snkPort.hashCode());
        result = PRIME * result + ((snkPortType == null) ? 0 :
            snkPortType.hashCode());
        result = PRIME * result + ((snkSVlan == null) ? 0 :
            snkSVlan.hashCode());
        result = PRIME * result + ((srcCVlan == null) ? 0 :
            srcCVlan.hashCode());
        result = PRIME * result
                + ((srcPort == null) ? 0 : srcPort.hashCode());
        result = PRIME * result + ((srcPortType == null) ? 0 :
            srcPortType.hashCode());
        result = PRIME * result + ((srcSVlan == null) ? 0 :
            srcSVlan.hashCode());
        result = PRIME * result
                + ((upLinkID == null) ? 0 : upLinkID.hashCode());
        result = PRIME * result
				+ ((operationType == null) ? 0 : operationType.hashCode());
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
        // Requires exactly the same class, so an instance of a subclass never equals a TEEVPL.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TEEVPL other = (TEEVPL)obj;
        // Each field block treats two nulls as equal and otherwise uses String.equals. The fields
        // are checked in the same order as in hashCode, and the first mismatch returns false.
        if (cVlanPri == null) {
            if (other.cVlanPri != null) {
                return false;
            }
        } else if (!cVlanPri.equals(other.cVlanPri)) {
            return false;
        }
        // coupledFlag takes part in equality even though the copy constructor does not carry it
        // over.
        if (coupledFlag != other.coupledFlag) {
            return false;
        }
        if (direction == null) {
            if (other.direction != null) {
                return false;
            }
        } else if (!direction.equals(other.direction)) {
            return false;
        }
        if (downLinkID == null) {
            if (other.downLinkID != null) {
                return false;
            }
        } else if (!downLinkID.equals(other.downLinkID)) {
            return false;
        }
        if (linkType == null) {
            if (other.linkType != null) {
                return false;
            }
        } else if (!linkType.equals(other.linkType)) {
            return false;
        }
        if (oamEnable == null) {
            if (other.oamEnable != null) {
                return false;
            }
        } else if (!oamEnable.equals(other.oamEnable)) {
            return false;
        }
        if (sVlanPri == null) {
            if (other.sVlanPri != null) {
                return false;
            }
        } else if (!sVlanPri.equals(other.sVlanPri)) {
            return false;
        }
        if (snkCVlan == null) {
            if (other.snkCVlan != null) {
                return false;
            }
        } else if (!snkCVlan.equals(other.snkCVlan)) {
            return false;
        }
        if (snkPort == null) {
            if (other.snkPort != null) {
                return false;
            }
        } else if (!snkPort.equals(other.snkPort)) {
            return false;
        }
        if (snkPortType == null) {
            if (other.snkPortType != null) {
                return false;
            }
        } else if (!snkPortType.equals(other.snkPortType)) {
            return false;
        }
        if (snkSVlan == null) {
            if (other.snkSVlan != null) {
                return false;
            }
        } else if (!snkSVlan.equals(other.snkSVlan)) {
            return false;
        }
        if (srcCVlan == null) {
            if (other.srcCVlan != null) {
                return false;
            }
        } else if (!srcCVlan.equals(other.srcCVlan)) {
            return false;
        }
        if (srcPort == null) {
            if (other.srcPort != null) {
                return false;
            }
        } else if (!srcPort.equals(other.srcPort)) {
            return false;
        }
        if (srcPortType == null) {
            if (other.srcPortType != null) {
                return false;
            }
        } else if (!srcPortType.equals(other.srcPortType)) {
            return false;
        }
        if (srcSVlan == null) {
            if (other.srcSVlan != null) {
                return false;
            }
        } else if (!srcSVlan.equals(other.srcSVlan)) {
            return false;
        }
        if (upLinkID == null) {
            if (other.upLinkID != null) {
                return false;
            }
        } else if (!upLinkID.equals(other.upLinkID)) {
            return false;
        }else if (!operationType.equals(other.operationType)) {
            return false;
        }
        return true;
    }
}
