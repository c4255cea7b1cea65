/*
 * Models one IPv6 neighbor (address resolution) entry for the ND feature as a VmfMO, with Lombok
 * generating accessors, equals and hashCode. The Lombok equality calls the superclass first and
 * leaves out every listed field, so two entries match when the base state, ifName and ipv6Addr
 * agree.
 */
package com.huawei.vmf.adapter.fservice.nd.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * IPv6地址解析表信息
 *
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true, exclude = {"vpnname", "macAddr", "state", "isRouter", "strictFlag", "age", "staticFlag", "vlanID"})
public class Ipv6Neighbor extends VmfMO {
    // Each constant holds the name of the field it matches (for example "ifName" for ifName), so
    // callers can refer to properties by string.
    public static final String IF_NAME = "ifName";

    public static final String IPV6_ADDR = "ipv6Addr";

    public static final String MAC_ADDR = "macAddr";

    public static final String VPN_NAME = "vpnname";

    public static final String VLAN_ID = "vlanID";

    public static final String STATE = "state";

    public static final String STATIC_FLAG = "staticFlag";

    public static final String AGE = "age";

    public static final String IS_ROUTER = "isRouter";

    public static final String STRICT_FLAG = "strictFlag";

    private static final long serialVersionUID = -3427352446902776237L;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ND;
    }

    //两个属性联合用作主键
    private String ifName;

    private String ipv6Addr;

    // From this field down, every field is excluded from equals and hashCode, so changing one on
    // an entry already held in a hash set does not move its bucket.
    private String macAddr;

    private String vpnname;

    private Integer vlanID;

    private String state;

    private String staticFlag;

    private Integer age;

    private Boolean isRouter;

    private Boolean strictFlag;
}
