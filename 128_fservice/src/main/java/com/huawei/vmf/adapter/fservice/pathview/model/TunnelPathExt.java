/*
 * Extends TunnelPath with the relay type and the tunnel name as reported by the back end, kept
 * beside the base relayType and tunnelIfName. Equality, hashing and the feature name all come from
 * TunnelPath, so the two added fields never affect whether two instances match.
 */
package com.huawei.vmf.adapter.fservice.pathview.model;

/**
 * 功能描述：tunnel路径的扩展子类 <br/>
 * 
 */
public class TunnelPathExt extends TunnelPath {
    
    private static final long serialVersionUID = -5640158568712834444L;
    
    /**
     * 转发类型(后端真实值)<br/>
     */
    public static final String RELAY_TYPE_OUTPUT = "relayTypeOutput";
    
    /**
     * 隧道的真实名称<br/>
     */
    public static final String TNL_NAME_OUTPUT = "tnlNameOutput";
    
    /**
     * Boxed and null until set. It takes codes from RELAY_TYPE_OUTPUT_ENUM and is stored
     * independently, so it need not equal the base relayType.
     */
    private Integer relayTypeOutput;
    
    private String tnlNameOutput;
    
    @Override
    public boolean equals(Object obj) {
        // Two instances with equal relayOid and relayType are equal even when relayTypeOutput or
        // tnlNameOutput differ. Because of the runtime class check in the base, an instance never
        // equals a plain TunnelPath.
        return super.equals(obj);
    }
    
    @Override
    public int hashCode() {
        // Delegates to keep hashing consistent with equals.
        return super.hashCode();
    }
    
    /**
     * 获取转发类型(后端真实值)
     * 
     * @return 返回转发类型(后端真实值)
     * 
     */
    public Integer getRelayTypeOutput() {
        return relayTypeOutput;
    }
    
    /**
     * 获取隧道的真实名称
     * 
     * @return 返回隧道的真实名称
     * 
     */
    public String getTnlNameOutput() {
        return tnlNameOutput;
    }
    
    /**
     * 设置转发类型(后端真实值)
     * 
     * @param relayTypeOutput
     *            转发类型(后端真实值)
     * 
     */
    public void setRelayTypeOutput(Integer relayTypeOutput) {
        this.relayTypeOutput = relayTypeOutput;
    }
    
    /**
     * 设置隧道的真实名称
     * 
     * @param tnlNameOutput
     *            隧道的真实名称
     * 
     */
    public void setTnlNameOutput(String tnlNameOutput) {
        this.tnlNameOutput = tnlNameOutput;
    }
    
    /**
     * 转发类型(后端真实值)<br/>
     * 
     */
    public static final class RELAY_TYPE_OUTPUT_ENUM {
        
        /**
         * Holds the same names and values as TunnelPath.RELAY_TYPE_ENUM, from -1 for INVALID to 12
         * for LDP_LSP, so a code from one can be compared with the other directly.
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
