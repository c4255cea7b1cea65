/*
 * Describes one connection identified by upId, agentName and controllerIp, as a VmfMO under the
 * BRASCUCONTROLLER feature. All three fields take part in equals and hashCode. Changing any of
 * them on an object already stored in a hash set or map leaves it unreachable under its old hash.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class UpConnection extends VmfMO {

    private static final long serialVersionUID = -2317161761423662057L;

    public static final String UP_ID = "upId";

    public static final String AGENT_NAME = "agentName";

    public static final String CONTROLLER_IP = "controllerIp";

    private Integer upId;

    private String agentName;

    private String controllerIp;

    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Fields are folded in the order upId, agentName, controllerIp with factor 31 and null as
        // 0; e.g. super hash 1, upId 2 and both strings null give ((31*1+2)*31+0)*31+0 = 31713.
        result = prime * result + ((upId == null) ? 0 : upId.hashCode());
        result = prime * result + ((agentName == null) ? 0 : agentName.hashCode());
        result = prime * result + ((controllerIp == null) ? 0 : controllerIp.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // super.equals is consulted first, so the superclass state must match before the class
        // check and field comparison run.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        UpConnection other = (UpConnection) obj;
        return Objects.equals(upId, other.upId)
            && Objects.equals(agentName, other.agentName)
            && Objects.equals(controllerIp, other.controllerIp);
    }

    public Integer getUpId() {
        return upId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getControllerIp() {
        return controllerIp;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setControllerIp(String controllerIp) {
        this.controllerIp = controllerIp;
    }
}
