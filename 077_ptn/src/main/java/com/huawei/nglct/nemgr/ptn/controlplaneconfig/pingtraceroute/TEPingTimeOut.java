/*
 * Records one ping request that the device reports as timed out, and formats it for the refresh
 * text. Like the other ping records, it stores the destination after hex parsing and
 * TEConvertUtil.ipToString conversion, and it draws its labels from TEPingTestBean.resourceUtil.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.pingtraceroute;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEConvertUtil;

public class TEPingTimeOut
{
    
    private String serviceIndex;
    
    private String destipAddress;
    
    private String packagelen;
    
    private String packageseq;
    
    private int neid;
    
    public void setServiceIndex(String serviceIndex)
    {
        this.serviceIndex = serviceIndex;
    }
    
    public void setDestipAddress(String destipAddress)
    {
        // The value is trimmed, parsed as hex and converted; null or non-hex input throws and
        // leaves the field unset.
        this.destipAddress = TEConvertUtil.ipToString(Long.valueOf(destipAddress.trim(), 16).longValue());
    }
    
    public String getDestipAddress()
    {
        return destipAddress;
    }
    
    public void setPackagelen(String packagelen)
    {
        this.packagelen = packagelen;
    }
    
    public void setPackageseq(String packageseq)
    {
        this.packageseq = packageseq;
    }
    
    public void setNeid(int neid)
    {
        this.neid = neid;
    }
    
    public int getNeid()
    {
        return neid;
    }
    
    public String toString()
    {
        StringBuilder res = new StringBuilder("");
        // Non-Chinese padding aligns to the destination label length plus 4, so that label itself
        // always gets exactly 4 spaces.
        if (!TESysManagerBean.getInstance().getlanguage().equals("zh"))
        {
            int space2Print = 0;
            int maxLength = TEPingTestBean.resourceUtil.getString("destipaddress").length() + 4;
            res.append("----" + TEPingTestBean.resourceUtil.getString("pingtestouttime") + "----").append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("destipaddress").length();
            res.append(TEPingTestBean.resourceUtil.getString("destipaddress"))
                .append(TEPingResponse.genSpace(space2Print)).append(this.destipAddress)
                .append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("packagelen").length();
            res.append(TEPingTestBean.resourceUtil.getString("packagelen"))
                .append(TEPingResponse.genSpace(space2Print)).append(this.packagelen)
                .append("\n");
            space2Print = maxLength
                - TEPingTestBean.resourceUtil.getString("packageSeq").length();
            res.append(TEPingTestBean.resourceUtil.getString("packageSeq"))
                .append(TEPingResponse.genSpace(space2Print)).append(this.packageseq)
                .append("\n\n");
            return res.toString();
        }
        // The Chinese layout uses fixed literal gaps for all three rows instead of computed
        // padding.
        res.append("----" + TEPingTestBean.resourceUtil.getString("pingtestouttime") + "----").append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("destipaddress"))
            .append("            ").append(this.destipAddress).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("packagelen"))
            .append("            ").append(this.packagelen).append("\n");
        res.append(TEPingTestBean.resourceUtil.getString("packageSeq"))
            .append("            ").append(this.packageseq).append("\n\n");
        return res.toString();
    }
}
