/*
 * Typed list whose entries are AsnEmsIfCreateDevReq structures. It is built empty or copied from
 * another list.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnDeviceInfoList extends BaseFStructList<AsnEmsIfCreateDevReq> {
    private static final long serialVersionUID = -2795576267114730507L;

    public AsnDeviceInfoList() {
    }

    public AsnDeviceInfoList(AsnDeviceInfoList AASNDeviceInfoList) {
        this.copy(AASNDeviceInfoList);
    }
}
