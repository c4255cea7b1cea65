/*
 * Holds the configuration of one bidirectional static CR-LSP: its name, the role this router plays
 * on it and a user label. Each of these fields has a key constant whose string equals the field
 * name. Identity rests on the LSP name together with whatever the DeployableMO superclass
 * compares, so equals and hashCode must change together. The role and label are carried data only
 * and affect neither.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BiStaticCrLsp extends DeployableMO
{
    public static final String LSP_NAME = "lspName";

    public static final String LSR_ROLE = "lsrRole";

    public static final String USER_LABEL = "userLabel";

    private static final long serialVersionUID = -658972018883156343L;

    private String lspName;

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
        BiStaticCrLsp other = (BiStaticCrLsp) obj;
        // Only lspName is compared here, so two objects with different roles or labels are still
        // equal when their names and superclass state match.
        return Objects.equals(lspName, other.lspName);
    }

    public FeatureName getFeatureName()
    {
        // Fixed to MPLS for every instance, whatever the field values are.
        return FeatureName.MPLS;
    }

    public String getLspName()
    {
        return lspName;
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
        // A null name contributes 0; e.g. with super.hashCode() of 7 and no name, the result is
        // 31*7+0 = 217.
        result = prime * result + ((lspName == null) ? 0 : lspName.hashCode());
        return result;
    }

    public void setLspName(String lspName)
    {
        this.lspName = lspName;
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
        builder.append("]");
        return builder.toString();
    }

    /**
     * Role codes here run 0 to 2 starting from ingress, while BiStaticCrLspStateInfo numbers the
     * same roles 1 to 3, so a value from one class cannot be checked against the other's constants
     * unchanged. The constants are boxed Integers, so compare them with equals.
     */
    public static final class LSR_ROLE_ENUM {
        public static final Integer INGRESS = 0;
        public static final Integer TRANSIT = 1;
        public static final Integer EGRESS = 2;

        private static final long serialVersionUID = 1L;
    }
}
