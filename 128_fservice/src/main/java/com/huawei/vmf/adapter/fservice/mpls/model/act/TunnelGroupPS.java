/*
 * Carries a force, manual, lock or clear switch request against an MPLS tunnel protection group,
 * identified by the main tunnel's name. The operation is an Integer from PS_OPERATION_ENUM. Like
 * PTNTunnelGroupPS, it prints the inherited device and virtual-router ids first, but its operation
 * set stops at code 3.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 隧道的强制，手动，解锁操作
 *
 */
public class TunnelGroupPS extends VmfMO {


    /**
     * 序列号
     */
    private static final long serialVersionUID = -2536662051822167989L;

    /**
     * 主隧道名字
     */
    public static final String TUNNEL_NAME = "tunnelName";

    /**
     * 操作类型
     */
    public static final String PS_OPERATION = "psOperation";
    
    /**
     * Main tunnel of the group, keyed by TUNNEL_NAME. A null name is stored as given and prints as
     * null.
     */
    private String tunnelName;
    
    private Integer psOperation;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    
     /** {@inheritDoc} */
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
        builder.append(", psOperation=");
        builder.append(this.psOperation);
        builder.append("]");

        return builder.toString();
    }


    public Integer getPsOperation() {
        return psOperation;
    }


    public String getTunnelName() {
        return tunnelName;
    }


    public void setPsOperation(Integer psOperation) {
        this.psOperation = psOperation;
    }


    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    
 /**
  * Codes 0 to 2 share names and values with PTNTunnelGroupPS, but 3 here is plain MANUAL rather
  * than MANUAL_WORK, and there is no code 4 or EXERCISE.
  */
 public static final class PS_OPERATION_ENUM {     
        public static final Integer CLEAR = 0;       
        public static final Integer LOCK = 1;
        public static final Integer FORCE = 2;
        public static final Integer MANUAL = 3;   
    }
    
}
