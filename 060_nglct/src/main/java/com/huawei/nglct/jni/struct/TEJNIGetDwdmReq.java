package com.huawei.nglct.jni.struct;

/**
 *<p> TEJNIGetDwdmReq Class </P>
 * 
 * <p>请求对象 NE id<p>
 * 
 */
public class TEJNIGetDwdmReq extends TEJNIGnlReq {

    /**
     * Zero is the default when setNeid is never called.
     */
    private int neid = 0;

    /**<p> getNeid </p>
     * 
     * <p>get NE id<p>
     * 
     * @return int
     */
    public int getNeid() {
        return neid;
    }

    /**<p> setNeid </p>
     * 
     * <p>set NE id</p>
     * 
     * @param neid int
     */
    public void setNeid(int neid) {
        this.neid = neid;
    }
    
    @Override
    public String toString() {
        // Output looks like TEJNIGetDwdmReq[neid=5].
        StringBuilder buff = new StringBuilder();
        buff.append("TEJNIGetDwdmReq")
        .append("[")
        .append("neid").append("=").append(neid)

        .append("]");
        
        return buff.toString();
    }
}
