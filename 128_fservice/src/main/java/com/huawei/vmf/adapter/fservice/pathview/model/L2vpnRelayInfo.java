/*
 * Carries one tunnel forwarding entry of an L2VPN path. It adds a pseudowire index and an outgoing
 * interface name to the fields inherited from TunnelPath, and takes equality and hashing unchanged
 * from it.
 */
package com.huawei.vmf.adapter.fservice.pathview.model;

/**
 * L2vpn的隧道转发信息
 * 
 */
public class L2vpnRelayInfo extends TunnelPath {
    
    private static final long serialVersionUID = 4203952762248413562L;
    
    /**
     * pw index<br/>
     */
    public static final String PW_INDEX = "pwIndex";
    
    /**
     * 出接口名称<br/>
     */
    public static final String OUT_INTERFACE_NAME_L2VPN = "outInterfaceNameL2vpn";
    
    private Long pwIndex;
    
    private String outInterfaceNameL2vpn;
    
    /**
     * l2vpn转发的基本参数等于基类TunnelPath的基本参数<br/>
     */
    @Override
    public boolean equals(Object obj) {
        // Neither pwIndex nor outInterfaceNameL2vpn takes part in the comparison. Two entries that
        // differ only in those fields compare equal, for example in a set or in a list lookup.
        return super.equals(obj);
    }
    
    @Override
    public int hashCode() {
        // Delegates like equals, so entries that compare equal also share a hash.
        return super.hashCode();
    }
    
    /**
     * 获取pw index<br/>
     * 
     * @return pwIndex pw index
     */
    
    public Long getPwIndex() {
        return pwIndex;
    }
    
    /**
     * 获取l2vpn 出接口名称
     * 
     * @return 返回l2vpn 出接口名称
     * 
     */
    public String getOutInterfaceNameL2vpn() {
        return outInterfaceNameL2vpn;
    }
    
    /**
     * 设置pw index<br/>
     * 
     * @param pwIndex
     *            pw index
     */
    public void setPwIndex(Long pwIndex) {
        this.pwIndex = pwIndex;
    }
    
    /**
     * 设置l2vpn 出接口名称
     * 
     * @param outInterfaceNameL2vpn
     *            出接口名称
     * 
     */
    public void setOutInterfaceNameL2vpn(String outInterfaceNameL2vpn) {
        this.outInterfaceNameL2vpn = outInterfaceNameL2vpn;
    }
}
