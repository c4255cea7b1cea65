/*
 * Builds the set of attribute paths printed for BFD create, modify and delete messages and
 * registers it with AsnUtil in one call.
 */
package com.huawei.vmf.adapter.bfd.asnprint;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers the attribute paths of the BFD session messages that the ASN print shows: the
 * session's key and name and the results.
 */
public final class BfdAsnPrint {

    /**
     * No instances; only the static register method is used.
     */
    private BfdAsnPrint() {
    }

    /**
     * Each path is a message name followed by field names joined by slashes, for example
     * QAsnCreateBfdRsp/oResult/retCode; create and modify share their fields, so one loop covers
     * both messages.
     */
    public static void register() {
        Set<String> set = new HashSet<>();
        for (String message : new String[] {"QAsnCreateBfdReq", "QAsnModifyBfdReq"}) {
            set.add(message + "/lstBfdDetailInfo/neID");
            set.add(message + "/lstBfdDetailInfo/strName");
        }
        for (String message : new String[] {"QAsnCreateBfdRsp", "QAsnModifyBfdRsp"}) {
            set.add(message + "/oResult/isSuccess");
            set.add(message + "/oResult/retCode");
            set.add(message + "/lstBfdDetailInfo/neID");
            set.add(message + "/lstBfdDetailInfo/strName");
            set.add(message + "/lstBfdDetailInfo/poOperResult/retCode");
        }
        // Delete messages carry a key list with neID and strFDN instead of detail info, so their
        // paths are added one by one.
        set.add("QAsnDeleteBfdReq/lstBfdKey/neID");
        set.add("QAsnDeleteBfdReq/lstBfdKey/strFDN");
        set.add("QAsnDeleteBfdRsp/oResult/isSuccess");
        set.add("QAsnDeleteBfdRsp/oResult/retCode");
        AsnUtil.regPrintAsnAttr(set);
    }
}
