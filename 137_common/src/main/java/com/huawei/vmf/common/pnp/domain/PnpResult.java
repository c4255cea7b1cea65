/*
 * Pairs a checked PnpForm with a numeric result code, an optional reason text, and the uploaded
 * file's last-modified time and extraction directory. Only the three-argument constructor sets
 * reason; the other two leave it null.
 */
package com.huawei.vmf.common.pnp.domain;

/**
 * 点对点平台网元类型版本兼容判断结果类
 * 
 */
public class PnpResult
{
    
    /** 被检查的网元版本和描述信息 */
    PnpForm pnpForm;
    
    /**
     * 结果信息描述，检查失败时描述具体的原因
     */
    String reason;
    
    /**
     * 上传结果，成功为0
     */
    int result;
    
    /**
    * 上传的文件最后修改时间
    */
    private long lastModified;
    
    /**
    * 上传文件解压路径
    */
    private String pnppRootDir;
    
    /**
     * 构造函数
     * 
     * @param pnpForm
     */
    public PnpResult(PnpForm pnpForm)
    {
        // Delegates with result 0, the same value as PnpErrorCode.SUCCESS, so a result built this
        // way reads as success until setResult changes it.
        this(pnpForm, 0);
    }
    
    public PnpResult(PnpForm pnpForm, int result)
    {
        this.pnpForm = pnpForm;
        this.result = result;
        
    }
    
    /**
     * 构造函数
     * 
     * @param pnpForm
     * @param result
     * @param reason
     */
    public PnpResult(PnpForm pnpForm, int result,String reason)
    {
        
        this.pnpForm = pnpForm;
        this.result = result;
        this.reason = reason;
    }
    
    public PnpForm getPnpForm()
    {
        return pnpForm;
    }
    
    public String getReason()
    {
        return reason;
    }
    
    public int getResult()
    {
        return result;
    }
    
    /**
     * This returns 0, and getPnppRootDir returns null, until the matching setter is called,
     * because no constructor fills these two fields.
     */
    public long getLastModified()
    {
        return lastModified;
    }
    
    public String getPnppRootDir()
    {
        return pnppRootDir;
    }
    
    public void setPnpForm(PnpForm pnpForm)
    {
        this.pnpForm = pnpForm;
    }
    
    public void setReason(String reason)
    {
        this.reason = reason;
    }
    
    public void setResult(int result)
    {
        this.result = result;
    }
    
    public void setLastModified(long lastModified)
    {
        this.lastModified = lastModified;
    }
    
    public void setPnppRootDir(String pnppRootDir)
    {
        this.pnppRootDir = pnppRootDir;
    }
    
}
