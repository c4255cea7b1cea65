/*
 * Holds one ping reply from a device and formats it as a labelled text block. The destination
 * setter parses hex text into a number and passes it to TEConvertUtil.ipToString. toString takes
 * its labels from the shared TEPingTestBean.resourceUtil, so a request must already have loaded
 * it. genSpace supplies the column padding for the other ping record classes too.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.pingtraceroute;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEConvertUtil;

public class TEPingResponse
{
    private int neid;
    
    private String serviceIndex;
    
    private String destipAddress;
    
    private String packageLen;
    
    private String packageSeq;
    
    private String ttl;
    
    private String delayTime;
    
    public void setNeid(int neid)
    {
        this.neid = neid;
    }
    
    public int getNeid()
    {
        return this.neid;
    }
    
    public void setServiceIndex(String serviceIndex)
    {
        this.serviceIndex = serviceIndex;
    }
    
    public void setDestipAddress(String destipAddress)
    {
        // The value is trimmed, then parsed in radix 16: for example "C0A80001" becomes 3232235521
        // before conversion. Null input throws NullPointerException, and non-hex text throws
        // NumberFormatException.
        this.destipAddress = TEConvertUtil.ipToString(Long.valueOf(destipAddress.trim(), 16).longValue());
    }
    
    public String getDestipAddress()
    {
        return this.destipAddress;
    }
    
    public void setPackageLen(String packageLen)
    {
        this.packageLen = packageLen;
    }
    
    public void setPackageSeq(String packageSeq)
    {
        this.packageSeq = packageSeq;
    }
    
    public void setTtl(String ttl)
    {
        this.ttl = ttl;
    }
    
    public void setDelayTime(String delayTime)
    {
        this.delayTime = delayTime;
        TEPingTestBean.resourceUtil.getString("pingtestrsp");
    }
    
    public String toString()
    {
        // Outside Chinese, values align to a column as wide as the destination label plus 4. For
        // example, a 14-character label gives maxLength 18, so an 11-character packet-length label
        // gets 7 spaces. Any label longer than maxLength gets no padding.
        if (!TESysManagerBean.getInstance().getlanguage().equals("zh"))
        {
            StringBuilder res = new StringBuilder("");
            int space2Print = 0;
            int maxLength = TEPingTestBean.resourceUtil.getString("destipaddress").length() + 4;
            res.append("----" + TEPingTestBean.resourceUtil.getString("pingtestrsp") + "----").append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("destipaddress").length();
            res.append(TEPingTestBean.resourceUtil.getString("destipaddress"));
            res.append(genSpace(space2Print)).append(this.destipAddress)
                .append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("packagelen").length();
            res.append(TEPingTestBean.resourceUtil.getString("packagelen"))
                .append(genSpace(space2Print)).append(this.packageLen)
                .append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("packageSeq").length();
            res.append(TEPingTestBean.resourceUtil.getString("packageSeq"))
                .append(genSpace(space2Print)).append(this.packageSeq)
                .append("\n");
            space2Print = maxLength - TEPingTestBean.resourceUtil.getString("ttl")
                .length();
            // The label printed is the literal "TTL:", but its padding is computed from the length
            // of the "ttl" resource string.
            res.append("TTL:").append(genSpace(space2Print)).append(this.ttl)
                .append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("delayTime").length();
            res.append(TEPingTestBean.resourceUtil.getString("delayTime"))
                .append(genSpace(space2Print)).append(this.delayTime)
                .append("\n\n");
            return res.toString();
        }
        // The Chinese layout uses fixed literal gaps instead of computed padding.
        StringBuilder res = new StringBuilder("");
        res.append("----" + TEPingTestBean.resourceUtil.getString("pingtestrsp") + "----").append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("destipaddress"))
            .append("            ").append(this.destipAddress).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("packagelen"))
            .append("            ").append(this.packageLen).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("packageSeq"))
            .append("            ").append(this.packageSeq).append("\n");
        res.append("TTL:").append("                  ").append(this.ttl)
            .append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("delayTime"))
            .append("              ").append(delayTime).append("\n\n");
        return res.toString();
    }
    
    /**
     * Returns length spaces; zero or a negative length yields an empty string, which is why an
     * over-long label sits directly against its value.
     */
    public static String genSpace(int length)
    {
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < length; i++)
        {
            sb.append(" ");
        }
        return sb.toString();
    }
}
