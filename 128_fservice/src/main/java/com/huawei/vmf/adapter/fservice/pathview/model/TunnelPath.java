/*
 * Describes one tunnel or forwarding hop of a discovered path: a relay entry ID, a relay type, a
 * tunnel interface, a FEC address and mask length, an outgoing label and interface, a next hop and
 * a main-path flag. RelayInfo, StackRelayInfo, L2vpnRelayInfo and TunnelPathExt extend it and
 * delegate equals and hashCode here. For all of them, relayOid and relayType, on top of the base
 * comparison, decide when two hops are the same. RELAY_TYPE_ENUM lists the integer codes for
 * relayType, and each string constant holds the exact name of one field.
 */
package com.huawei.vmf.adapter.fservice.pathview.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 隧道路径信息
 * 
 */
public class TunnelPath extends VmfMO {
    
    private static final long serialVersionUID = -7952330369529348995L;
    
    /**
     * 转发对象表项ID<br/>
     */
    public static final String RELAY_OID = "relayOid";
    
    /**
     * 转发类型<br/>
     */
    public static final String RELAY_TYPE = "relayType";
    
    /**
     * 隧道接口名<br/>
     */
    public static final String TUNNEL_IF_NAME = "tunnelIfName";
    
    /**
     * 子网地址<br/>
     */
    public static final String FEC = "fec";
    
    /**
     * 子网掩码长度<br/>
     */
    public static final String FEC_MASK = "fecMask";
    
    /**
     * 出标签<br/>
     */
    public static final String OUT_LABEL = "outLabel";
    
    /**
     * 出接口名称<br/>
     */
    public static final String OUT_INTERFACE_NAME = "outInterfaceName";
    
    /**
     * 下一跳<br/>
     */
    public static final String NEXT_HOP = "nextHop";
    
    /**
     * 是否为主备的工作路径<br/>
     */
    public static final String IS_MAIN = "isMain";
    
    /**
     * Takes part in equality together with relayType; a null relayOid equals only another null.
     */
    private String relayOid;
    
    /**
     * Holds a RELAY_TYPE_ENUM code, such as 5 for IP, but the setter accepts any Integer or null.
     */
    private Integer relayType;
    
    private String tunnelIfName;
    
    private String fec;
    
    /**
     * Mask length as a boxed Integer; it is null when unset, and the value is not range-checked.
     */
    private Integer fecMask;
    
    /**
     * The Long type lets null mark an outgoing label that was not recorded.
     */
    private Long outLabel;
    
    private String outInterfaceName;
    
    private String nextHop;
    
    /**
     * Not part of equality, so a main hop and a backup hop with the same relayOid and relayType
     * compare equal.
     */
    private Boolean isMain;
    
    /**
     * 隧道路径的基本参数等于基类VmfMO，并且本身的relayOid和relayType参数相等<br/>
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-cut; the checks below run only for distinct objects.
        if (this == obj) {
            return true;
        }
        
        if (!super.equals(obj)) {
            return false;
        }
        
        // The runtime class must match exactly. A RelayInfo therefore never equals a TunnelPathExt
        // or a plain TunnelPath, even with the same relayOid and relayType.
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        TunnelPath other = (TunnelPath) obj;
        // Objects.equals treats two nulls as equal and compares the Integer relayType by value, so
        // two separately boxed values of 5 still match.
        return Objects.equals(relayOid, other.relayOid) && Objects.equals(relayType, other.relayType);
    }
    
    @Override
    public FeatureName getFeatureName() {
        // Subclasses that do not override this, such as StackRelayInfo, inherit PATHDISCOVER.
        return FeatureName.PATHDISCOVER;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes the same fields as equals. With relayOid null and relayType 5, the result is 31 *
        // (31 * base + 0) + 5, or 961 * base + 5, and int overflow wraps silently.
        result = prime * result + ((relayOid == null) ? 0 : relayOid.hashCode());
        result = prime * result + ((relayType == null) ? 0 : relayType.hashCode());
        return result;
    }
    
    /**
     * 获取转发对象表项ID<br/>
     * 
     * @return relayOid 转发对象表项ID
     */
    public String getRelayOid() {
        return relayOid;
    }
    
    /**
     * 获取转发类型<br/>
     * 
     * @return relayType 转发类型
     */
    public Integer getRelayType() {
        return relayType;
    }
    
    /**
     * 获取隧道接口名<br/>
     * 
     * @return tunnelIfName 隧道接口名
     */
    public String getTunnelIfName() {
        return tunnelIfName;
    }
    
    /**
     * 获取子网地址<br/>
     * 
     * @return fec 子网地址
     */
    public String getFec() {
        return fec;
    }
    
    /**
     * 获取子网掩码长度<br/>
     * 
     * @return fecMask子网掩码
     */
    public Integer getFecMask() {
        return fecMask;
    }
    
    /**
     * 获取出标签<br/>
     * 
     * @return outLabel 出标签
     */
    public Long getOutLabel() {
        return outLabel;
    }
    
    /**
     * 获取出接口名称<br/>
     * 
     * @return outInterfaceName 出接口名称
     */
    public String getOutInterfaceName() {
        return outInterfaceName;
    }
    
    /**
     * 获取下一跳<br/>
     * 
     * @return nextHop 下一跳
     */
    public String getNextHop() {
        return nextHop;
    }
    
    /**
     * 获取isMain<br/>
     * 
     * @return isMain 是否为主路径
     */
    public Boolean getIsMain() {
        return isMain;
    }
    
    /**
     * 设置转发对象表项ID<br/>
     * 
     * @param relayOid
     *            转发对象表项ID
     */
    public void setRelayOid(String relayOid) {
        this.relayOid = relayOid;
    }
    
    /**
     * 设置转发类型<br/>
     * 
     * @param relayType
     *            转发类型
     */
    public void setRelayType(Integer relayType) {
        this.relayType = relayType;
    }
    
    /**
     * 设置隧道接口名<br/>
     * 
     * @param tunnelIfName
     *            隧道接口名
     */
    public void setTunnelIfName(String tunnelIfName) {
        this.tunnelIfName = tunnelIfName;
    }
    
    /**
     * 设置子网地址<br/>
     * 
     * @param fec
     *            子网地址
     */
    public void setFec(String fec) {
        this.fec = fec;
    }
    
    /**
     * 设置子网掩码长度<br/>
     * 
     * @param fecMask
     *            子网掩码长度
     */
    public void setFecMask(Integer fecMask) {
        this.fecMask = fecMask;
    }
    
    /**
     * 设置出标签<br/>
     * 
     * @param outLabel
     *            出标签
     */
    public void setOutLabel(Long outLabel) {
        this.outLabel = outLabel;
    }
    
    /**
     * 设置出接口名称<br/>
     * 
     * @param outInterfaceName
     *            出接口名称
     */
    public void setOutInterfaceName(String outInterfaceName) {
        this.outInterfaceName = outInterfaceName;
    }
    
    /**
     * 设置下一跳<br/>
     * 
     * @param nextHop
     *            下一跳
     */
    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }
    
    /**
     * 设置是否为主路径
     * 
     * @param isMain
     *            是否为主路径
     * 
     */
    public void setIsMain(Boolean isMain) {
        this.isMain = isMain;
    }
    
    /**
     * 转发类型<br/>
     * 
     */
    public static final class RELAY_TYPE_ENUM {
        
        /**
         * Codes run from -1 for INVALID up to 12, so 0 is a real code meaning LDP rather than
         * invalid. A relayType that was never set stays null and matches none of these codes.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 无效
         */
        public static final int INVALID = -1;
        
        /**
         * ldp<br/>
         */
        public static final int LDP = 0;
        
        /**
         * bgp<br/>
         */
        public static final int BGP = 1;
        
        /**
         * te tunnel<br/>
         */
        public static final int TE_TUNNEL = 2;
        
        /**
         * te lsp<br/>
         */
        public static final int TE_LSP = 3;
        
        /**
         * gre<br/>
         */
        public static final int GRE = 4;
        
        /**
         * ip<br/>
         */
        public static final int IP = 5;
        
        /**
         * l2vpn<br/>
         */
        public static final int L2VPN = 6;
        
        /**
         * l3vpn<br/>
         */
        public static final int L3VPN = 7;
        
        /**
         * bgp_tunnel<br/>
         */
        public static final int BGP_TUNNEL = 8;
        
        /**
         * MPLS_LOCAL_IFNET_TUNNEL<br/>
         */
        public static final int MPLS_LOCAL_IFNET_TUNNEL = 9;
        
        /**
         * MPLS_LOCAL_IFNET<br/>
         */
        public static final int MPLS_LOCAL_IFNET = 10;
        
        /**
         * MPLS_L3VPN_TUNNEL<br/>
         */
        public static final int L3VPN_TUNNEL = 11;
        
        /**
         * LDP_LSP<br/>
         */
        public static final int LDP_LSP = 12;
        
    }
}
