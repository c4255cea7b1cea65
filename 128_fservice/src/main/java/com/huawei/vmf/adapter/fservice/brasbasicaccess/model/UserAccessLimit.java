/*
 * Holds one user access limit record for the basic access feature as a VmfMO: an interface name, a
 * user count, a VLAN range, a QinQ VLAN and a user type, all nullable. The string constants carry
 * the property keys of those fields, and USER_TYPE_ENUM lists the codes userType takes. Equality
 * and hashing combine the VmfMO result with every field except userNumber, so two records that
 * differ only in user count compare equal.
 */
package com.huawei.vmf.adapter.fservice.brasbasicaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class UserAccessLimit extends VmfMO {

    private static final long serialVersionUID = -1184745565729083762L;

    public static final String   INTERFACE_NAME          = "interfaceName";

    public static final String   USER_NUMBER             = "userNumber";

    public static final String   START_VLAN              = "startVlan";

    public static final String   END_VLAN                = "endVlan";

    /**
     * FAIL_RATE is the key for the qinqVlan field; there is no separate field behind it.
     */
    public static final String   FAIL_RATE               = "qinqVlan";

    public static final String   USERTYPE                = "userType";

    private String                interfaceName;

    private Integer               userNumber;

    private Integer               startVlan;

    private Integer               endVlan;

    private Integer               qinqVlan;

    private Integer               userType;

    /**
     * Every record of this class reports BRASBASICACCESS, which ties it to the basic access
     * feature.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASBASICACCESS;
    }

    /**
     * Starts from the VmfMO hash and folds in interfaceName, startVlan, endVlan, qinqVlan and
     * userType in that order, with a null field adding 0. With all five null, the result is the
     * parent hash times 31 to the fifth, wrapping on int overflow. userNumber is left out so the
     * hash stays consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
            + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        result = prime * result + ((startVlan == null) ? 0 : startVlan.hashCode());
        result = prime * result + ((endVlan == null) ? 0 : endVlan.hashCode());
        result = prime * result + ((qinqVlan == null) ? 0 : qinqVlan.hashCode());
        result = prime * result + ((userType == null) ? 0 : userType.hashCode());
        return result;
    }

    /**
     * The VmfMO comparison must pass before the class check, and the class must match exactly, so
     * a subclass instance never equals this one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        UserAccessLimit other = (UserAccessLimit) obj;
        return Objects.equals(interfaceName, other.interfaceName) && 
                Objects.equals(startVlan, other.startVlan) &&
                Objects.equals(endVlan, other.endVlan) &&
                Objects.equals(qinqVlan, other.qinqVlan) &&
                Objects.equals(userType, other.userType);
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public Integer getUserNumber() {
        return userNumber;
    }

    public Integer getStartVlan() {
        return startVlan;
    }

    public Integer getEndVlan() {
        return endVlan;
    }

    public Integer getQinqVlan() {
        return qinqVlan;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setUserNumber(Integer userNumber) {
        this.userNumber = userNumber;
    }

    public void setStartVlan(Integer startVlan) {
        this.startVlan = startVlan;
    }

    public void setEndVlan(Integer endVlan) {
        this.endVlan = endVlan;
    }

    public void setQinqVlan(Integer qinqVlan) {
        this.qinqVlan = qinqVlan;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Codes for userType. setUserType accepts any Integer, so a value outside 0, 1 and 2 is not
     * rejected here.
     */
    public static final class USER_TYPE_ENUM {
        public static final Integer   NONE                   = 0;

        public static final Integer   IPOE                   = 1;

        public static final Integer   PPPOE                  = 2;
    }
}
