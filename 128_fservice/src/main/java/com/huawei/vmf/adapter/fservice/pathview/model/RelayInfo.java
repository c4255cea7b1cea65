/*
 * Holds one forwarding entry found while tracing a path. It extends the tunnel fields of
 * TunnelPath with a VRF, an incoming label, a destination, a next hop, an outgoing interface and
 * two prefix/mask pairs. Each public string constant holds the exact name of one of these fields.
 * Equality and hashing come from TunnelPath, so none of the nine added fields affects whether two
 * entries match, and the feature name is PATHDISCOVER, the same value TunnelPath returns.
 */
package com.huawei.vmf.adapter.fservice.pathview.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 隧道转发信息
 * 
 */
public class RelayInfo extends TunnelPath {
    
    private static final long serialVersionUID = -2085017773450750260L;
    
    /**
     * 请求参数-vrf名称<br/>
     */
    public static final String VRF_NAME = "vrfName";
    
    /**
     * 请求参数-入标签<br/>
     */
    public static final String IN_LABEL = "inLabel";
    
    /**
     * 请求参数-隧道对端地址<br/>
     */
    public static final String DESTINATION = "destination";
    
    /**
     * 请求参数-下一跳ip地址<br/>
     */
    public static final String NHP_ADDR = "nhpAddr";
    
    /**
     * 请求参数-出接口名称ip<br/>
     */
    public static final String OUT_INTERFACE_NAME_IP = "outInterfaceNameIp";
    
    /**
     * 请求参数-ip前缀转发的ip前缀<br/>
     */
    public static final String IP_PREFIX_IP = "ipPrefixIp";
    
    /**
     * 请求参数-ip前缀转发的掩码<br/>
     */
    public static final String MASK_IP = "maskIp";
    
    /**
     * 请求参数-远端公网前缀<br/>
     */
    public static final String PREFIX_OUTPUT = "prefixOutput";
    
    /**
     * 请求参数-公网前缀掩码<br/>
     */
    public static final String MASK_OUTPUT = "maskOutput";
    
    /**
     * This field and the others below it stay null until their setter is called; no constructor
     * fills them.
     */
    private String vrfName;
    
    private Long inLabel;
    
    private String destination;
    
    private String nhpAddr;
    
    private String outInterfaceNameIp;
    
    private String ipPrefixIp;
    
    /**
     * Boxed Integer, so a mask that was never set reads as null rather than 0.
     */
    private Integer maskIp;
    
    private String prefixOutput;
    
    /**
     * Also boxed, and null until setMaskOutput is called.
     */
    private Integer maskOutput;
    
    /**
     * 隧道转发的基本参数等于隧道路径的基本参数<br/>
     */
    @Override
    public boolean equals(Object obj) {
        // Compares only what TunnelPath compares. Entries with the same base identity but a
        // different vrfName, inLabel or prefix are therefore equal.
        return super.equals(obj);
    }
    
    @Override
    public FeatureName getFeatureName() {
        // Returns the same value TunnelPath already returns, so callers see no difference from
        // this override.
        return FeatureName.PATHDISCOVER;
    }
    
    @Override
    public int hashCode() {
        // Delegates like equals, which keeps equal entries on the same hash.
        return super.hashCode();
    }
    
    /**
     * 获取请求参数-vrf名称<br/>
     * 
     * @return vrfName vrf名称
     */
    public String getVrfName() {
        return vrfName;
    }
    
    /**
     * 获取请求参数-入标签<br/>
     * 
     * @return inLabel 入标签
     */
    public Long getInLabel() {
        return inLabel;
    }
    
    /**
     * 获取请求参数-隧道对端地址<br/>
     * 
     * @return destination 隧道对端地址
     */
    public String getDestination() {
        return destination;
    }
    
    /**
     * 获取下一跳ip地址
     * 
     * @return 返回下一跳ip地址
     * 
     */
    public String getNhpAddr() {
        return nhpAddr;
    }
    
    /**
     * 获取出接口名称ip
     * 
     * @return 返回出接口名称ip
     * 
     */
    public String getOutInterfaceNameIp() {
        return outInterfaceNameIp;
    }
    
    /**
     * 获取ip前缀转发的ip前缀
     * 
     * @return 返回ip前缀转发的ip前缀
     * 
     */
    public String getIpPrefixIp() {
        return ipPrefixIp;
    }
    
    /**
     * 获取ip前缀转发的掩码
     * 
     * @return 返回ip前缀转发的掩码
     * 
     */
    public Integer getMaskIp() {
        return maskIp;
    }
    
    /**
     * 获取远端公网前缀
     * 
     * @return 返回远端公网前缀
     * 
     */
    public String getPrefixOutput() {
        return prefixOutput;
    }
    
    /**
     * 获取前缀掩码
     * 
     * @return 返回前缀掩码
     * 
     */
    public Integer getMaskOutput() {
        return maskOutput;
    }
    
    /**
     * Stores the VRF name as given, including null, with no trimming or validation.
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }
    
    /**
     * 设置请求参数-入标签<br/>
     * 
     * @param inLabel
     *            入标签
     */
    public void setInLabel(Long inLabel) {
        // The Long type lets null mark a missing incoming label.
        this.inLabel = inLabel;
    }
    
    /**
     * 设置隧道的对端地址
     * 
     * @param destination
     *            隧道的对端地址
     * 
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }
    
    /**
     * 设置下一跳ip地址
     * 
     * @param nhpAddr
     *            下一跳ip地址
     * 
     */
    public void setNhpAddr(String nhpAddr) {
        this.nhpAddr = nhpAddr;
    }
    
    /**
     * 设置出接口名称ip
     * 
     * @param outInterfaceNameIp
     *            出接口名称ip
     * 
     */
    public void setOutInterfaceNameIp(String outInterfaceNameIp) {
        this.outInterfaceNameIp = outInterfaceNameIp;
    }
    
    /**
     * 设置ip前缀转发的ip前缀
     * 
     * @param ipPrefixIp
     *            ip前缀转发的ip前缀
     * 
     */
    public void setIpPrefixIp(String ipPrefixIp) {
        // Kept as text, so whatever address form the caller passes is stored unparsed.
        this.ipPrefixIp = ipPrefixIp;
    }
    
    /**
     * 设置ip前缀转发的掩码
     * 
     * @param maskIp
     *            ip前缀转发的掩码
     * 
     */
    public void setMaskIp(Integer maskIp) {
        this.maskIp = maskIp;
    }
    
    /**
     * 设置远端公网前缀
     * 
     * @param prefixOutput
     *            远端公网前缀
     * 
     */
    public void setPrefixOutput(String prefixOutput) {
        this.prefixOutput = prefixOutput;
    }
    
    /**
     * 设置公网前缀掩码
     * 
     * @param maskOutput
     *            公网前缀掩码
     * 
     */
    public void setMaskOutput(Integer maskOutput) {
        // Stored without any range check that would tie it to a valid mask length.
        this.maskOutput = maskOutput;
    }
    
}
