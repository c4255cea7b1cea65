/*
 * Carries a protection-switch request for a PTN working/protection tunnel group under the MPLS
 * feature: the working tunnel's name plus an Integer operation code from TUNNEL_PS_OPERATION_ENUM.
 * The device and virtual-router identifiers come from the inherited VmfMO getters, and toString
 * prints them ahead of this class's two fields.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * PTN 工作保护组倒换
 *
 */
public class PTNTunnelGroupPS extends VmfMO {
    /**
     * 序列号
     */
    private static final long serialVersionUID = 8425098191890353975L;

    /**
     * 工作保护组中的隧道名字
     */
    public static final String WORK_TNL_NAME = "workTnlName";

    /**
     * 隧道操作类型
     */
    public static final String TUNNEL_PS_OPERATION = "tunnelPsOperation";

    /**
     * The WORK_TNL_NAME string equals this field's name, and TUNNEL_PS_OPERATION likewise names
     * the field below, so rename a field and its constant together.
     */
    private String workTnlName;

    private Integer tunnelPsOperation;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        // getSimpleName rather than a literal lets a subclass print its own name, and a field that
        // was never set appends as the text null.
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", workTnlName=");
        builder.append(this.workTnlName);
        builder.append(", tunnelPsOperation=");
        builder.append(this.tunnelPsOperation);
        builder.append("]");

        return builder.toString();
    }

    public Integer getTunnelPsOperation() {
        return tunnelPsOperation;
    }

    public String getWorkTnlName() {
        return workTnlName;
    }

    public void setTunnelPsOperation(Integer tunnelPsOperation) {
        this.tunnelPsOperation = tunnelPsOperation;
    }

    public void setWorkTnlName(String workTnlName) {
        this.workTnlName = workTnlName;
    }



    /**
     * 隧道操作类型
     *
     */
    public static final class TUNNEL_PS_OPERATION_ENUM {

        /**
         * Operation codes 0 to 5 for tunnelPsOperation. The setter accepts any Integer, null
         * included, so callers must choose from these.
         */
        public static final Integer CLEAR = 0;
        public static final Integer LOCK = 1;
        public static final Integer FORCE = 2;
        public static final Integer MANUAL_WORK = 3;
        public static final Integer MANUAL_PROT = 4;
        public static final Integer EXERCISE = 5;
    }
}
