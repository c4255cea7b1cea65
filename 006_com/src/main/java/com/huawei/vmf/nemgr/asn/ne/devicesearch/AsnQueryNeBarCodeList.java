/*
 * Typed list of AsnQueryNeBarCode entries, which AsnQueryNeBarCodeRsp embeds as its bar code list;
 * the copy constructor fills it from another list.
 */
package com.huawei.vmf.nemgr.asn.ne.devicesearch;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnQueryNeBarCodeList extends BaseFStructList<AsnQueryNeBarCode> {

    private static final long serialVersionUID = -2295805528890834893L;

    public AsnQueryNeBarCodeList() {
    }

    public AsnQueryNeBarCodeList(AsnQueryNeBarCodeList inputType) {
        copy(inputType);
    }
}
