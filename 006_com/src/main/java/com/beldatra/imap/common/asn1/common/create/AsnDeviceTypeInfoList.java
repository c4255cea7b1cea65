/*
 * Typed list of AsnDeviceTypeInfo entries. It is built empty or copied from another list through
 * the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnDeviceTypeInfoList extends BaseFStructList<AsnDeviceTypeInfo> {
    private static final long serialVersionUID = 4258469008544506889L;

    public AsnDeviceTypeInfoList() {
    }

    public AsnDeviceTypeInfoList(AsnDeviceTypeInfoList AASNDeviceStaticList) {
        this.copy(AASNDeviceStaticList);
    }
}
