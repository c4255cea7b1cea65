/*
 * Holds one loopback (LB) test response and renders it as the fixed-width text block shown to the
 * user. The notice handler in TELBTestProcess fills each field through the setters, and
 * TELBTestComm joins the toString() of every stored response into the refresh output. sinkType
 * drives getSinkType, getSinkTitle and getSinkContent together. With type 1, sinkMac is shown as a
 * numeric MP ID. With any other type, it is shown as a dash-separated MAC address.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.util.io.IOStreamConvertor;

/**
 * ethoam协议响应类
 */
public class TELBResponse {
    private long mdindex;
    private long maindex;
    private int mepid;

    /**
     * The Sink MEP Mac/MP ID ,this type of input, 1for MEP ID,others for MEP MAC
     */
    private int sinkType;
    /**
     * The Sink MEP/MP ID 
     */
    private String sinkMac;

    /** The delay */
    private int delay;
    
    /**
     * -1 means the notice carried no saltus value. toString skips a field left at -1, and it
     * prints both fields only when isSupportLBTestBIt is true.
     */
    private int saltusnum = -1;
    private int saltusbit = -1;
    /**
     * Copied from the NE capability check in processLBRsp. When false, the saltus fields are not
     * shown even if they were set.
     */
    private boolean isSupportLBTestBIt = false;
    
    /**
     * MP ID
     */
    public static final String MP_ID_STRING = "MPID";

    /**
     * MP Mac Address
     */
    public static final String MP_MACADDRESS_STRING = "MP MAC Address";

    /** The UNIT */
    public static final String DELAY_UNIT = "ms";
    
    /**
     * @return 毫秒
     */
    public int getDelay() {
        return this.delay;
    }
    
    /**
     * @param delay 毫秒
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }
    
    public int getSaltusnum() {
		return saltusnum;
	}

	public void setSaltusnum(int saltusnum) {
		this.saltusnum = saltusnum;
	}
    
    public int getSaltusbit() {
		return saltusbit;
	}

	public void setSaltusbit(int saltusbit) {
		this.saltusbit = saltusbit;
	}

	public boolean isSupportLBTestBIt() {
		return isSupportLBTestBIt;
	}

	public void setSupportLBTestBIt(boolean isSupportLBTestBIt) {
		this.isSupportLBTestBIt = isSupportLBTestBIt;
	}

	public long getMaid() {
		return maindex;
	}
	
	public void setMaid(long maid) {
		this.maindex = maid;
	}
	
	public long getMdid() {
		return mdindex;
	}
	
	public void setMdid(long mdid) {
		this.mdindex = mdid;
	}
	
	public int getMepid() {
		return mepid;
	}
	
	public void setMepid(int mepid) {
		this.mepid = mepid;
	}
	
	public String getSinkMac() {
		return sinkMac;
	}
	
	public void setSinkMac(String sinkMac) {
		this.sinkMac = sinkMac;
	}
	
	/**
	 *get Sink MEP type
	 * @return
	 */
	public String getSinkType() {
        if (sinkType == 1) {           
            return MP_ID_STRING;
        } else {
        	return MP_MACADDRESS_STRING;
        }
    }
	
	public String getSinkTitle() {
        if (sinkType == 1) {           
            return "Sink MPID:          ";
        } else {
            return "Sink MP MAC:        ";
        }
    }
	
	/**
	 * With type 1, the bytes of the first four characters of sinkMac (default charset) go to
	 * IOStreamConvertor.readPositiveInt, and the number is printed in decimal, so sinkMac needs at
	 * least four characters. Otherwise sinkMac is cut into two-character pairs joined by dashes,
	 * so "001122334455" becomes "00-11-22-33-44-55". That branch expects a non-empty string of
	 * even length.
	 */
	public String getSinkContent(){
        if (sinkType == 1) { 		            
            byte[] donateBytes = sinkMac.substring(0, 4).getBytes();
            int pValue = IOStreamConvertor.readPositiveInt(donateBytes, 0);  
            return String.valueOf(pValue);
        } else {
        	StringBuilder str = new StringBuilder("");
        	int len = sinkMac.length();
            for (int i = 0; i < len; i += 2) {
                str.append(sinkMac.substring(i, i + 2)).append("-");
            }
			
            // Drops the dash appended after the last pair.
            return str.toString().substring(0, str.length() - 1);
        }
	}

	public void setSinkType(int sinkType) {  
		this.sinkType = sinkType;
	}
	
	/**
	 * Builds the report with every label padded to one value column; getSinkTitle carries its own
	 * padding. delay gets the "ms" suffix, as in "Delay:              12ms". A blank line ends the
	 * block, and each saltus line that follows also ends with a blank line.
	 */
	@Override
	public String toString(){
	    StringBuilder res = new StringBuilder("");
		res.append("----LB TEST RESPONSE----").append("\n");
		res.append("MDIndex:").append("            ").append(mdindex).append("\n");
		res.append("MAIndex:").append("            ").append(maindex).append("\n");
		res.append("MEPID:").append("              ").append(mepid).append("\n");
		res.append("Sink Type:").append("          ").append(getSinkType()).append("\n");
		res.append(getSinkTitle()).append(getSinkContent()).append("\n");
		res.append("Delay:").append("              ").append(delay).append(DELAY_UNIT).append("\n").append("\n");
		if (isSupportLBTestBIt) {
			if (saltusnum != -1) {
				res.append("Saltusnum:").append("              ").append(saltusnum).append("\n").append("\n");
			}
			if (saltusbit != -1) {
				res.append("Saltusbit:").append("              ").append(saltusbit).append("\n").append("\n");
			}
		}
		
		return res.toString();
	}
	
}
