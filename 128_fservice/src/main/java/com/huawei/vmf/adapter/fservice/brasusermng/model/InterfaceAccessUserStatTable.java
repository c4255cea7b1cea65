/*
 * Stores the number of users of one type on one interface for the user-management feature. A row
 * is identified by the pair interfaceName and userType, on top of VmfMO's state; userNumber is
 * payload outside equals and hashCode. The nested USER_TYPE_ENUM lists the integer codes for
 * userType.
 */
package com.huawei.vmf.adapter.fservice.brasusermng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class InterfaceAccessUserStatTable extends VmfMO {

    private static final long serialVersionUID = 2830598862135993381L;

    public static final String INTERFACE_NAME = "interfaceName";

    public static final String USER_TYPE = "userType";

    public static final String USER_NUMBER = "userNumber";

    private String interfaceName;

    private Integer userType;

    private Integer userNumber;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASUSERMNG;
    }

    /**
     * For a superclass hash h, an interface hash n and userType 3, the result is (31*h + n)*31 +
     * 3; a null part contributes 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        result = prime * result + ((userType == null) ? 0 : userType.hashCode());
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
        InterfaceAccessUserStatTable other = (InterfaceAccessUserStatTable) obj;
        // Both key parts must match, each compared null-safely, so the same interface with user
        // type 1 and user type 3 gives two distinct rows.
        return Objects.equals(interfaceName, other.interfaceName) && Objects.equals(userType, other.userType);
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public Integer getUserType() {
        return userType;
    }

    public Integer getUserNumber() {
        return userNumber;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setUserNumber(Integer userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * Integer codes 0 to 8 for userType, with code 0 named for all types. userType itself is a
     * plain Integer, so nothing forces it to hold one of these codes.
     */
    public static final class USER_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer ALL_TYPE_ACCESS_USERS = 0;

        public static final Integer PPPOE_ACCESS_USERS = 1;

        public static final Integer PPPOA_ACCESS_USERS = 2;

        public static final Integer IPOE_ACCESS_USERS = 3;

        public static final Integer LNS_ACCESS_USERS = 4;

        public static final Integer LAC_ACCESS_USERS = 5;

        public static final Integer IPV4_ACCESS_USERS = 6;

        public static final Integer IPV6_ACCESS_USERS = 7;

        public static final Integer DUAL_STACK_ACCESS_USERS = 8;
    }

}
