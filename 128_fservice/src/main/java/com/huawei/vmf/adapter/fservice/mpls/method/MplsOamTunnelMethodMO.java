package com.huawei.vmf.adapter.fservice.mpls.method;

import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Method object for tunnel OAM calls; only tunnelName has a property name constant, and equality
 * is inherited, so none of these fields affect it.
 */
public class MplsOamTunnelMethodMO extends MethodMO
{
    private static final long serialVersionUID = -8405918154619507617L;
    
    private String tunnelName;
    
    /**
     * property
     */
    public static final String TUNNEL_NAME = "tunnelName";
    
    private String ingressLsrId;
    
    private Integer tunnelId;
    
    /**
     * Expected to hold a SERVICE_TYPE_ENUM code from 1 to 4; the setter stores any Integer,
     * including null.
     */
    private Integer serviceType;
    
    /**
     * service_type
     */
    public static final class SERVICE_TYPE_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * INGRESS
         */
        public static final Integer INGRESS = 1;
        
        /**
         * EGRESS_LSPNAME
         */
        public static final Integer EGRESS_LSPNAME = 2;
        
        /**
         * EGRESS_TTSI
         */
        public static final Integer EGRESS_TTSI = 3;
        
        /**
         * TE_CRLSP
         */
        public static final Integer TE_CRLSP = 4;
    }
    
    /**
     * property
     */
    public static final String SWITCH_SINGLE_TUNNEL = "switchSingleTunnel";
    
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSOAM;
    }

    /**
     * get the value of tunnelName
     * @return tunnelName
     */
    
    public String getTunnelName()
    {
        return tunnelName;
    }

    /**
     * get the value of ingressLsrId
     * @return ingressLsrId
     */
    
    public String getIngressLsrId()
    {
        return ingressLsrId;
    }

    /**
     * get the value of tunnelId
     * @return tunnelId
     */
    
    public Integer getTunnelId()
    {
        return tunnelId;
    }

    /**
     * get the value of serviceType
     * @return serviceType
     */
    
    public Integer getServiceType()
    {
        return serviceType;
    }

    /**
     * set tunnelName
     * @param tunnelName tunnelName
     */
    
    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }

    /**
     * set ingressLsrId
     * @param ingressLsrId ingressLsrId
     */
    
    public void setIngressLsrId(String ingressLsrId)
    {
        this.ingressLsrId = ingressLsrId;
    }

    /**
     * set tunnelId
     * @param tunnelId tunnelId
     */
    
    public void setTunnelId(Integer tunnelId)
    {
        this.tunnelId = tunnelId;
    }

    /**
     * set serviceType
     * @param serviceType serviceType
     */
    
    public void setServiceType(Integer serviceType)
    {
        this.serviceType = serviceType;
    }
}
