/*
 * Holds the details of one ping timeout and renders them as a labelled, multi-line text block. The
 * NE id and packet fields are stored as given, but the destination address is converted when it is
 * set, so toString prints the converted form. Label text comes from TEIPPingTestBean.resourceUtil,
 * and the layout depends on whether the system language is "zh".
 */
package com.huawei.nglct.nemgr.ptn.ipping;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEConvertUtil;

public class TEIPPingTimeOut
{
    
    private int neid;
    private String packagelen;
    private String packageseq;
    private String destipAddress;
    
    
    public void setNeid(int neid)
    {
        this.neid = neid;
    }
    
    public int getNeid()
    {
        return this.neid;
    }
    
    
    public void setDestipAddress(String destipAddress)
    {
       // The input is trimmed and parsed as a decimal long before conversion, so a non-numeric
       // value throws NumberFormatException and null throws NullPointerException; the field keeps
       // only the converted string, never the raw input.
       this.destipAddress = TEConvertUtil.ipToString(Long.valueOf(destipAddress.trim())); 
    }
    
    public String getDestipAddress()
    {
        return this.destipAddress;
    }
    
    public void setPackagelen(String packagelen)
    {
        this.packagelen = packagelen;
    }
    
    public void setPackageseq(String packageseq)
    {
        this.packageseq = packageseq;
    }
    
    public String toString()
    {
        StringBuilder res = new StringBuilder("");
        // For any language other than "zh", gaps are computed so values line up in a column; the
        // "zh" branch instead puts a fixed twelve-space gap after every label.
        if (!TESysManagerBean.getInstance().getlanguage().equals("zh"))
        {
            int num2Print = 0;
            // The column width is the destination-address label length plus 4, so that row always
            // gets exactly four spaces; for example, a 14-character label gives width 18, and a
            // 10-character packet-length label then gets 8 spaces.
            int maxLength = TEIPPingTestBean.resourceUtil.getString("destipaddress").length() + 4;
            res.append("----" + TEIPPingTestBean.resourceUtil.getString("pingtestouttime") + "----").append("\n");
            num2Print = maxLength - TEIPPingTestBean.resourceUtil.getString("destipaddress").length();            
            res.append(TEIPPingTestBean.resourceUtil.getString("destipaddress"))
            .append(TEIPPingResponse.genSpace(num2Print)).append(destipAddress).append("\n");
            
            num2Print = maxLength - TEIPPingTestBean.resourceUtil.getString("packagelen").length();            
            res.append(TEIPPingTestBean.resourceUtil.getString("packagelen"))
            .append(TEIPPingResponse.genSpace(num2Print)).append(packagelen).append("\n");
            
            num2Print = maxLength - TEIPPingTestBean.resourceUtil.getString("packageSeq").length();            
            // The last row ends with a blank line, which separates consecutive records when
            // several are printed together.
            res.append(TEIPPingTestBean.resourceUtil.getString("packageSeq"))
            .append(TEIPPingResponse.genSpace(num2Print)).append(packageseq).append("\n\n");            
        }
        else{
            res.append("----" + TEIPPingTestBean.resourceUtil.getString("pingtestouttime") + "----").append("\n");
            res.append(TEIPPingTestBean.resourceUtil.getString("destipaddress")).append("            ").append(destipAddress).append("\n");
            res.append(TEIPPingTestBean.resourceUtil.getString("packagelen")).append("            ").append(packagelen).append("\n");
            res.append(TEIPPingTestBean.resourceUtil.getString("packageSeq")).append("            ").append(packageseq).append("\n\n");
        }
        
        return res.toString();        
    }
}
