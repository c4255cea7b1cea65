package com.huawei.vmf.adapter.fservice.ofa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Connection extends VmfMO {

    private static final long serialVersionUID = 5279495259277022590L;

    /**
     * Service definition model attribute name
     */
    public static final String AGENT_NAME = "agentName";
    /**
     * Attribute name strings, each equal to the name of the corresponding field.
     */
    public static final String CONTROLLER_IP = "controllerIp";
    public static final String STATE = "state";

    /**
     * Services defined model attribute field
     */

    /**
     * VPN-Agent名称
     */
    private String agentName;

    /**
     * 控制器地址
     */
    private String controllerIp;

    /**
     * 连接状态
     */
    private Integer state;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CUSPAGENT;
    }

    /**
     * Folds agentName, then controllerIp, into the inherited hash, so the order matters. With
     * inherited hash h, name hash a and address hash c the result is 31 * (31 * h + a) + c, and a
     * null field contributes 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((agentName == null) ? 0 : agentName.hashCode());
        result = prime * result + ((controllerIp == null) ? 0 : controllerIp.hashCode());
        return result;
    }

    /**
     * Both agentName and controllerIp must match, with null equal to null; state is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Connection other = (Connection) obj;
        return Objects.equals(agentName , other.agentName) && Objects.equals(controllerIp, other.controllerIp);
    }

    public String getAgentName() {
        return agentName;
    }

    public String getControllerIp() {
        return controllerIp;
    }

    public Integer getState() {
        return state;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setControllerIp(String controllerIp) {
        this.controllerIp = controllerIp;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Numeric codes for the state field, from 0 for INIT up to 7 for TOCREATE. They are Integer
     * objects, matching the boxed type of state.
     */
    public static final class STATE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer INIT = 0;
        public static final Integer TOLISTEN = 1;
        public static final Integer LISTEN = 2;
        public static final Integer INCOMING = 3;
        public static final Integer CONNECTED = 4;
        public static final Integer TOREGISTER = 5;
        public static final Integer REGISTERED = 6;
        public static final Integer TOCREATE = 7;
    }

}
