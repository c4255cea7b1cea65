/*
 * Requests a hot-standby switch on an RSVP-TE tunnel under the MPLS feature, holding the tunnel
 * name and an Integer switch mode from SWITCH_MODE_ENUM. It has the same fields, key constants,
 * mode codes and toString layout as SrTeHotStandbySwitch, so a change to the shared layout has to
 * be made in both.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * RSVP隧道热备业务类
 * 
 */

public class RsvpTeHotStandbySwitch extends VmfMO{
    /**
     * 隧道名称 
     */
    public static final String TUNNEL_NAME = "tunnelName";

    /**
     * 倒换方式 
     */
    public static final String SWITCH_MODE = "switchMode";
    
    /**
     * 序列号
     */
    private static final long serialVersionUID = 563824732659752879L;
    
    private String tunnelName;
    
    private Integer switchMode;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() 
    {
        StringBuilder builder = new StringBuilder();

        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", tunnelName=");
        builder.append(this.tunnelName);
        builder.append(", switchMode=");
        builder.append(this.switchMode);
        builder.append("]");

        return builder.toString();
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public Integer getSwitchMode() {
        return switchMode;
    }


    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }


    public void setSwitchMode(Integer switchMode) {
        this.switchMode = switchMode;
    }




    /**
     * Mode 1 goes from primary to hot standby and 0 goes from hot standby back to primary. The
     * declaration order is the reverse of the numeric order, so refer to these by name, not by
     * position.
     */
    public static final class SWITCH_MODE_ENUM {

        /**
         *serialVersionUID 
         */
        private static final long serialVersionUID = 1L;

        public static final Integer PRIMARY2HSB     = 1; //主到热备用

        public static final Integer HSB2PRIMARY = 0; //热备到主用
    }
}
