/*
 * Holds one forwarding entry of a stack-mode path, adding a stack description and an incoming
 * interface to the fields of TunnelPath.
 */
package com.huawei.vmf.adapter.fservice.pathview.model;

/**
 * 隧道堆栈转发信息
 * 
 */
public class StackRelayInfo extends TunnelPath {
    
    private static final long serialVersionUID = -4848672621030147087L;
    
    /**
     * 请求参数-堆栈信息<br/>
     */
    public static final String STACK_INFO = "stackInfo";
    /**
     * 请求参数-入局接口<br/>
     */
    public static final String IN_INTERFACE = "inInterface";
    
    private String stackInfo;
    
    private String inInterface;
    
    /**
     * 隧道堆栈转发的基本参数等于隧道路径的基本参数<br/>
     */
    @Override
    public boolean equals(Object obj) {
        // Here only the TunnelPath comparison applies, unlike StackPath, where stackInfo and
        // inInterface decide equality. Entries that differ only in those two fields compare equal.
        return super.equals(obj);
    }
    
    @Override
    public int hashCode() {
        // Delegates to match equals, so equal entries hash alike.
        return super.hashCode();
    }
    
    /**
     * 获取请求参数-堆栈信息<br/>
     * 
     * @return stackInfo 堆栈信息
     */
    public String getStackInfo() {
        return stackInfo;
    }
    
    /**
     * 获取请求参数-入局接口<br/>
     * 
     * @return inInterface 入局接口
     */
    public String getInInterface() {
        return inInterface;
    }
    
    /**
     * 设置请求参数-堆栈信息<br/>
     * 
     * @param stackInfo
     *            堆栈信息
     */
    public void setStackInfo(String stackInfo) {
        this.stackInfo = stackInfo;
    }
    
    /**
     * 设置请求参数-入局接口<br/>
     * 
     * @param inInterface
     *            入局接口
     */
    public void setInInterface(String inInterface) {
        this.inInterface = inInterface;
    }
    
}
