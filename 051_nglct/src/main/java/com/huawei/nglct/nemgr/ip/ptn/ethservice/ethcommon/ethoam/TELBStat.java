/*
 * Holds the statistics that close one LB test and renders them as a fixed-width text block: frames
 * sent and received, loss rate, and minimum, maximum and average delay. processLBStat in
 * TELBTestProcess fills one instance per notice row. TELBTestComm appends their toString() after
 * all responses and timeouts, and the presence of any such object sets the end flag that marks the
 * test as finished. Sink type handling repeats TELBResponse and reuses its MP_ID_STRING and
 * MP_MACADDRESS_STRING labels. Its titles are padded one column wider so they line up with this
 * block's 21-character value column.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.util.io.IOStreamConvertor;

/**
 * ethoam协议返回结果类
 */
public class TELBStat {
    /** The mdIndex */
    private long mdIndex;

    /** The maIndex */
    private long maIndex;

    /** The mepid */
    private int mepid;

    /**
     * The Sink MEP Mac/MP ID ,this type of input, 1for MEP ID,others for MEP MAC
     */
    private int sinkType;

    /**
     * The Sink MEP/MP ID 
     */
    private String sinkMac;

    /** The sendNum */
    private int sendNum;

    /** The recieveNum */
    private int recieveNum;

    /** The lost rate */
    private int losRate;

    /** The maxDelay */
    private long maxDelay;

    /** The minDelay */
    private long minDelay;
    
    /** The cur delay */
    private long cgDelay;


    /** The UNIT */
    private static final String DELAY_UNIT = "(ms)";
    
    /**
     * The lose rate
     */
    private static final String LOSE_RATE = "%";
    
    /**
     * toString compares minDelay, maxDelay and cgDelay against this value one by one. A delay
     * equal to 65535 is printed as "No Connection" instead of a number.
     */
    private static final int INVALID_DELAY_SERVICEOAM = 0xffff;  //0xffff表示时延上报超时

    /**
     * @return the cgDelay
     */
    public long getCgDelay() {
    	return cgDelay;
    }

    /**
     * @param cgDelay the cgDelay to set
     */
    public void setCgDelay(long cgDelay) {
    	// processLBStat fills this from the notice's curDelay part, and toString labels it as the
    	// average delay.
    	this.cgDelay = cgDelay;
    }
    /**
     * @return the losRate
     */
    public int getLosRate() {
        return losRate;
    }

    /**
     * @param losRate
     *            the losRate to set
     */
    public void setLosRate(int losRate) {
        this.losRate = losRate;
    }

    /**
     * @return the maxDelay
     */
    public long getMaxDelay() {
        return maxDelay;
    }

    /**
     * @param maxDelay
     *            the maxDelay to set
     */
    public void setMaxDelay(long maxDelay) {
        // Notice values are parsed as int and widened to long here, so the 65535 check in toString
        // compares without loss.
        this.maxDelay = maxDelay;
    }

    /**
     * @return the minDelay
     */
    public long getMinDelay() {
        return minDelay;
    }

    /**
     * @param minDelay
     *            the minDelay to set
     */
    public void setMinDelay(long minDelay) {
        this.minDelay = minDelay;
    }

    /**
     * @return the recieveNum
     */
    public int getRecieveNum() {
        return recieveNum;
    }

    /**
     * @param recieveNum
     *            the recieveNum to set
     */
    public void setRecieveNum(int recieveNum) {
        this.recieveNum = recieveNum;
    }

    /**
     * @return the sendNum
     */
    public int getSendNum() {
        return sendNum;
    }

    /**
     * @param sendNum
     *            the sendNum to set
     */
    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }

    public long getMaid() {
        return maIndex;
    }

    public void setMaid(long maid) {
        this.maIndex = maid;
    }

    public long getMdid() {
        return mdIndex;
    }

    public void setMdid(long mdid) {
        this.mdIndex = mdid;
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
     * get Sink MEP type
     * 
     * @return String
     */
    public String getSinkType() {
        // Any value other than 1 is reported as a MAC address, including the default 0 of a field
        // never set.
        if (sinkType == 1) {
            return TELBResponse.MP_ID_STRING;
        } else {
            return TELBResponse.MP_MACADDRESS_STRING;
        }
    }

    public void setSinkType(int sinkType) {
        this.sinkType = sinkType;
    }

    public String getSinkTitle() {
        if (sinkType == 1) {
            return "Sink MPID:           ";
        } else {
            return "Sink MP MAC:         ";
        }
    }

    /**
     * Same conversion as TELBResponse.getSinkContent. Type 1 passes the first four characters to
     * IOStreamConvertor.readPositiveInt and prints the number in decimal. Any other type turns
     * "aabbccddeeff" into "aa-bb-cc-dd-ee-ff", so sinkMac must be non-empty and of even length
     * there.
     */
    public String getSinkContent() {
        if (sinkType == 1) {
            byte[] donateBytes = sinkMac.substring(0, 4).getBytes();
            int pValue = IOStreamConvertor.readPositiveInt(donateBytes, 0);
            return Integer.valueOf(pValue).toString();
        } else {
            StringBuilder str = new StringBuilder("");
            int len = sinkMac.length();
            for (int i = 0; i < len; i += 2) {
                str.append(sinkMac.substring(i, i + 2)).append("-");
            }

            // Removes the dash left after the final pair.
            return str.toString().substring(0, str.length() - 1);
        }
    }
    
    /**
     * Lists identity, sink, counters and the three delays in one column. Each delay is checked
     * separately, so one report can mix numbers and "No Connection". For example, minDelay 3 with
     * maxDelay 65535 prints "MinTimeDelay(ms):    3" and "MaxTimeDelay(ms):    No Connection". The
     * average label already reaches the value column, so no spaces follow its colon, and a blank
     * line ends the block.
     */
    @Override
    public String toString(){
        StringBuilder res = new StringBuilder("");
        res.append("----LB STATISTIC INFORMATION----").append("\n");
        res.append("MDIndex:").append("             ").append(mdIndex).append("\n");
        res.append("MAIndex:").append("             ").append(maIndex).append("\n");
        res.append("MEPID:").append("               ").append(mepid).append("\n");
        res.append("Sink Type:").append("           ").append(getSinkType()).append("\n");
        res.append(getSinkTitle()).append(getSinkContent()).append("\n");
        res.append("SendNum:").append("             ").append(sendNum).append("\n");
        res.append("ReceiveNum:").append("          ").append(recieveNum).append("\n");
        res.append("LossRate:").append("            ").append(losRate).append("\n");
		if (minDelay == INVALID_DELAY_SERVICEOAM) {
			res.append("MinTimeDelay").append(DELAY_UNIT).append(":    ").append("No Connection").append("\n");
		} else {
			res.append("MinTimeDelay").append(DELAY_UNIT).append(":    ").append(minDelay).append("\n");
		}
		if (maxDelay == INVALID_DELAY_SERVICEOAM) {
			res.append("MaxTimeDelay").append(DELAY_UNIT).append(":    ").append("No Connection").append("\n");
		} else {
			res.append("MaxTimeDelay").append(DELAY_UNIT).append(":    ").append(maxDelay).append("\n");
		}
		if (cgDelay == INVALID_DELAY_SERVICEOAM) {
			res.append("AverageTimeDelay").append(DELAY_UNIT).append(":").append("No Connection").append("\n").append("\n");
		} else {
			res.append("AverageTimeDelay").append(DELAY_UNIT).append(":").append(cgDelay).append("\n").append("\n");
		}
        
        return res.toString();
    }
}
