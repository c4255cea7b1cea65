/*
 * Holds one leaf entry as a deployable model object under the MPLS feature: a list name, an IP
 * address and an explicit path name. Equality and the hash rest on the inherited check plus
 * leafListName and leafIpAddr; explicitPathName is ignored by both.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Leaf extends DeployableMO {

    public static final String LEAF_LIST_NAME = "leafListName";

    public static final String LEAF_IP_ADDR = "leafIpAddr";

    public static final String EXPLICIT_PATH_NAME = "explicitPathName";

    private static final long serialVersionUID = 1836800824392354455L;

    private String leafListName;

    private String leafIpAddr;

    private String explicitPathName;

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints a fixed leaf prefix with leafIpAddr and explicitPathName only, for example leaf
        // [leafIpAddr=null,explicitPathName=null] for a new object.
        builder.append("leaf ").append("[leafIpAddr=").append(leafIpAddr).append(",")
                .append("explicitPathName=").append(explicitPathName).append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The two field hashes are added after a single multiply, so 31 scales only the inherited
        // hash: with an inherited hash of 1, a list hash of 2 and an address hash of 3 the result
        // is 31+2+3 = 36.
        result = prime * result + ((leafListName == null) ? 0 : leafListName.hashCode())
                + ((leafIpAddr == null) ? 0 : leafIpAddr.hashCode());
        return result;
    }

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
        Leaf other = (Leaf) obj;
        return Objects.equals(this.leafIpAddr, other.leafIpAddr)
                && Objects.equals(this.leafListName, other.leafListName);
    }

    public String getLeafListName() {
        return leafListName;
    }

    public String getLeafIpAddr() {
        return leafIpAddr;
    }

    public String getExplicitPathName() {
        return explicitPathName;
    }

    public void setLeafListName(String leafListName) {
        // leafListName and leafIpAddr decide equality, so set them before the object goes into a
        // hash-based collection.
        this.leafListName = leafListName;
    }

    public void setLeafIpAddr(String leafIpAddr) {
        this.leafIpAddr = leafIpAddr;
    }

    public void setExplicitPathName(String explicitPathName) {
        this.explicitPathName = explicitPathName;
    }
}
