package com.huawei.nglct.jni.struct;

/**
 *<p> TEJNIGetDwdmRsp Class </P>
 * 
 * <p>返回对象 dwdm ID<p>
 * 
 */
public class TEJNIGetDwdmRsp extends TEJNIGnlRsp {

    /**
     * Zero is the default until the call fills the response.
     */
    private int dwdmid = 0;

    /**<p> getDwdmid </p>
     * 
     *<p>get dwdm ID<P>
     * 
     * @return int
     */
    public int getDwdmid() {
        return dwdmid;
    }

    /**<p> setDwdmid </p>
     * 
     *<p>set dwdm ID<P>
     * 
     * @param dwdmid int
     */
    public void setDwdmid(int dwdmid) {
        this.dwdmid = dwdmid;
    }
    
    @Override
    public String toString() {
        // Output looks like TEJNIGetDwdmRsp[dwdmid=3].
        StringBuilder buff = new StringBuilder();
        buff.append("TEJNIGetDwdmRsp")
        .append("[")
        .append("dwdmid").append("=").append(dwdmid)

        .append("]");
        
        return buff.toString();
    }
}
