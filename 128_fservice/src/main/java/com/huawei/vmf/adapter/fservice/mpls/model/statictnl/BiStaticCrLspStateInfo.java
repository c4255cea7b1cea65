/*
 * Carries the reported state of one bidirectional static CR-LSP: name, role, label and up/down
 * status. For each direction it also holds the next hop and the in and out labels, with an
 * outgoing interface for the forward direction only. Every field has a key constant whose string
 * equals the field name. As in BiStaticCrLsp, identity is the LSP name plus whatever DeployableMO
 * compares, so two readings of the same LSP compare equal even when their labels or status differ.
 * The nested classes give the numeric codes held in lspStatus and lsrRole.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BiStaticCrLspStateInfo extends DeployableMO
{
    public static final String BACKWARD_IN_LABEL = "backwardInLabel";

    public static final String BACKWARD_NEXT_HOP = "backwardNextHop";

    public static final String BACKWARD_OUT_LABEL = "backwardOutLabel";

    public static final String FORWARD_IN_LABEL = "forwardInLabel";

    public static final String FORWARD_NEXT_HOP = "forwardNextHop";

    public static final String FORWARD_OUT_IF = "forwardOutIf";

    public static final String FORWARD_OUT_LABEL = "forwardOutLabel";

    public static final String LSP_NAME = "lspName";

    public static final String LSP_STATUS = "lspStatus";

    public static final String LSR_ROLE = "lsrRole";

    public static final String USER_LABEL = "userLabel";

    private static final long serialVersionUID = 8999672727645671470L;

    /**
     * Labels are held as Long and next hops and interfaces as String. Null means the value was
     * never set, and toString prints it as "null".
     */
    private Long backwardInLabel;

    private String backwardNextHop;

    private Long backwardOutLabel;

    private Long forwardInLabel;

    private String forwardNextHop;

    private String forwardOutIf;

    private Long forwardOutLabel;

    private String lspName;

    private Integer lspStatus;

    private Integer lsrRole;

    private String userLabel;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        BiStaticCrLspStateInfo other = (BiStaticCrLspStateInfo) obj;
        // Only the LSP name takes part; status, hops and labels are ignored. A changed reading of
        // the same LSP therefore equals the earlier one and lands in the same hash bucket.
        return Objects.equals(lspName, other.lspName);
    }

    public FeatureName getFeatureName()
    {
        // Fixed to MPLS for every instance, independent of the state held.
        return FeatureName.MPLS;
    }

    public Long getBackwardInLabel()
    {
        return backwardInLabel;
    }

    public String getBackwardNextHop()
    {
        return backwardNextHop;
    }

    public Long getBackwardOutLabel()
    {
        return backwardOutLabel;
    }

    public Long getForwardInLabel()
    {
        return forwardInLabel;
    }

    public String getForwardNextHop()
    {
        return forwardNextHop;
    }

    public String getForwardOutIf()
    {
        return forwardOutIf;
    }

    public Long getForwardOutLabel()
    {
        return forwardOutLabel;
    }

    public String getLspName()
    {
        return lspName;
    }

    public Integer getLspStatus()
    {
        return lspStatus;
    }

    public Integer getLsrRole()
    {
        return lsrRole;
    }

    public String getUserLabel()
    {
        return userLabel;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes the same single field that equals compares, so equal objects always get equal
        // hashes; a null name contributes 0.
        result = prime * result + ((lspName == null) ? 0 : lspName.hashCode());
        return result;
    }

    public void setBackwardInLabel(Long backwardInLabel)
    {
        this.backwardInLabel = backwardInLabel;
    }

    public void setBackwardNextHop(String backwardNextHop)
    {
        this.backwardNextHop = backwardNextHop;
    }

    public void setBackwardOutLabel(Long backwardOutLabel)
    {
        this.backwardOutLabel = backwardOutLabel;
    }

    public void setForwardInLabel(Long forwardInLabel)
    {
        this.forwardInLabel = forwardInLabel;
    }

    public void setForwardNextHop(String forwardNextHop)
    {
        this.forwardNextHop = forwardNextHop;
    }

    public void setForwardOutIf(String forwardOutIf)
    {
        this.forwardOutIf = forwardOutIf;
    }

    public void setForwardOutLabel(Long forwardOutLabel)
    {
        this.forwardOutLabel = forwardOutLabel;
    }

    public void setLspName(String lspName)
    {
        this.lspName = lspName;
    }

    public void setLspStatus(Integer lspStatus)
    {
        this.lspStatus = lspStatus;
    }

    public void setLsrRole(Integer lsrRole)
    {
        this.lsrRole = lsrRole;
    }

    public void setUserLabel(String userLabel)
    {
        this.userLabel = userLabel;
    }

    @Override
    public String toString()
    {
        // Lists all eleven fields after devID and vrID, with the forward values before the
        // backward ones. E.g. an object with only lspName "a" set prints lspName=a and null for
        // each of the other ten fields.
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", lspName=");
        builder.append(lspName);
        builder.append(", lsrRole=");
        builder.append(lsrRole);
        builder.append(", userLabel=");
        builder.append(userLabel);
        builder.append(", lspStatus=");
        builder.append(lspStatus);
        builder.append(", forwardNextHop=");
        builder.append(forwardNextHop);
        builder.append(", forwardOutIf=");
        builder.append(forwardOutIf);
        builder.append(", forwardInLabel=");
        builder.append(forwardInLabel);
        builder.append(", forwardOutLabel=");
        builder.append(forwardOutLabel);
        builder.append(", backwardNextHop=");
        builder.append(backwardNextHop);
        builder.append(", backwardInLabel=");
        builder.append(backwardInLabel);
        builder.append(", backwardOutLabel=");
        builder.append(backwardOutLabel);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Codes for lspStatus: 0 is down and 1 is up, and any other value matches neither constant.
     * They are boxed, so compare them with equals.
     */
    public static final class LSP_STATUS_ENUM
    {
        public static final Integer DOWN = 0;

        public static final Integer UP = 1;
    }

    /**
     * Role codes start at 1 here (ingress 1, transit 2, egress 3), one above the codes in
     * BiStaticCrLsp, so convert a value before comparing it across the two classes.
     */
    public static final class LSR_ROLE_ENUM {
        public static final Integer EGRESS = 3;
        public static final Integer INGRESS = 1;
        public static final Integer TRANSIT = 2;
    }
}
