/*
 * Requests a hot-standby switch on an SR-TE tunnel for the MPLS feature, holding the tunnel name
 * and an Integer switch mode. It mirrors RsvpTeHotStandbySwitch field for field, with the same
 * constant names, mode codes and toString layout.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * SR-TE热备业务类
 * 
 */
public class SrTeHotStandbySwitch extends VmfMO {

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
    private static final long serialVersionUID = -1074302922892173331L;

    private String tunnelName;

    private Integer switchMode;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // Prints, for example, SrTeHotStandbySwitch [devID=d, vrID=v, tunnelName=t1,
        // switchMode=1], and a mode that was never set prints as null.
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
     * switchMode 1 is primary to hot standby and 0 is hot standby back to primary. The setter does
     * not restrict the value to these two.
     */
    public static final class SWITCH_MODE_ENUM {

        public static final Integer PRIMARY2HSB = 1; // 主到热备用

        public static final Integer HSB2PRIMARY = 0; // 热备到主用
    }
}
