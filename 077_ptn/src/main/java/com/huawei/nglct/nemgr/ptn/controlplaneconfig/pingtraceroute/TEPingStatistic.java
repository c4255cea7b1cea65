/*
 * Holds the ping statistics a device sends for one destination: sent and received counts, loss
 * rate, and minimum, average and maximum delay. All are kept as the strings received. The
 * destination setter parses hex text and converts it with TEConvertUtil.ipToString.
 * getDestipAddress therefore returns the converted form, which TEPingTestBean compares with the
 * address the user entered. toString renders a labelled block whose labels come from
 * TEPingTestBean.resourceUtil.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.pingtraceroute;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEConvertUtil;

public class TEPingStatistic
{
    private int neid;
    
    private String serviceIndex;
    
    private String destipAddress;
    
    /**
     * Counts, rate and delays are stored exactly as taken from the notice; no numeric parsing
     * happens in this class.
     */
    private String txNum;
    
    private String rxNum;
    
    private String lossRate;
    
    private String minDelay;
    
    private String averDelay;
    
    private String maxDelay;
    
    public void setNeid(int neid)
    {
        this.neid = neid;
    }
    
    public int getNeid()
    {
        return neid;
    }
    
    public String getDestipAddress()
    {
        return destipAddress;
    }
    
    public void setDestipAddress(String destipAddress)
    {
        // The value is trimmed, then parsed in radix 16: for example " 0A000001 " becomes
        // 167772161. Null or non-hex input throws, and the exception propagates to the notice
        // parser, so that row is never appended.
        this.destipAddress = TEConvertUtil.ipToString(Long.valueOf(destipAddress.trim(), 16).longValue());
    }
    
    public String getServiceIndex()
    {
        return serviceIndex;
    }
    
    public void setServiceIndex(String serviceIndex)
    {
        this.serviceIndex = serviceIndex;
    }
    
    public String getTxnum()
    {
        return txNum;
    }
    
    public void setTxnum(String txnum)
    {
        this.txNum = txnum;
    }
    
    public String getRxnum()
    {
        return rxNum;
    }
    
    public void setRxnum(String rxnum)
    {
        this.rxNum = rxnum;
    }
    
    public String getLossrate()
    {
        return lossRate;
    }
    
    public void setLossrate(String lossrate)
    {
        this.lossRate = lossrate;
    }
    
    public String getMindelay()
    {
        return minDelay;
    }
    
    public void setMindelay(String mindelay)
    {
        this.minDelay = mindelay;
    }
    
    public String getAverdelay()
    {
        return averDelay;
    }
    
    public void setAverdelay(String averdelay)
    {
        this.averDelay = averdelay;
    }
    
    public String getMaxdelay()
    {
        return maxDelay;
    }
    
    public void setMaxdelay(String maxdelay)
    {
        this.maxDelay = maxdelay;
    }
    
    public String toString()
    {
        // Outside Chinese, the column width is the sent-count label length plus 4. For example, a
        // 10-character label gives 14, so a 7-character loss-rate label gets 7 spaces, while any
        // label longer than 14 gets none.
        if (!TESysManagerBean.getInstance().getlanguage().equals("zh"))
        {
            int space2Print = 0;
            int maxLength = TEPingTestBean.resourceUtil.getString("txnum").length() + 4;
            StringBuilder res = new StringBuilder("");
            res.append("----" + TEPingTestBean.resourceUtil.getString("pingteststatistic") + "----").append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("destipaddress").length();
            res.append(TEPingTestBean.resourceUtil.getString("destipaddress"))
                .append(TEPingResponse.genSpace(space2Print))
                .append(this.destipAddress).append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("txnum").length();
            res.append(TEPingTestBean.resourceUtil.getString("txnum"))
                .append(TEPingResponse.genSpace(space2Print))
                .append(this.txNum).append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("rxnum").length();
            res.append(TEPingTestBean.resourceUtil.getString("rxnum"))
                .append(TEPingResponse.genSpace(space2Print))
                .append(this.rxNum).append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("lossrate").length();
            res.append(TEPingTestBean.resourceUtil.getString("lossrate"))
                .append(TEPingResponse.genSpace(space2Print))
                .append(this.lossRate).append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("mindelay").length();
            res.append(TEPingTestBean.resourceUtil.getString("mindelay"))
                .append(TEPingResponse.genSpace(space2Print))
                .append(this.minDelay).append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("averdelay").length();
            res.append(TEPingTestBean.resourceUtil.getString("averdelay"))
                .append(TEPingResponse.genSpace(space2Print))
                .append(this.averDelay).append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("maxdelay").length();
            // The trailing blank line separates this block from the next record when
            // TEPingTestBean.add concatenates them.
            res.append(TEPingTestBean.resourceUtil.getString("maxdelay"))
                .append(TEPingResponse.genSpace(space2Print))
                .append(this.maxDelay).append("\n\n");
            return res.toString();
        }
        // The Chinese layout uses fixed gaps of differing width per row rather than computed
        // padding.
        StringBuilder res = new StringBuilder("");
        res.append("----" + TEPingTestBean.resourceUtil.getString("pingteststatistic") + "----").append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("destipaddress"))
            .append("            ").append(this.destipAddress).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("txnum"))
            .append("              ").append(this.txNum).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("rxnum"))
            .append("              ").append(this.rxNum).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("lossrate"))
            .append("             ").append(this.lossRate).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("mindelay"))
            .append("          ").append(this.minDelay).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("averdelay"))
            .append("          ").append(this.averDelay).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("maxdelay"))
            .append("          ").append(this.maxDelay).append("\n\n");
        return res.toString();
    }
}
