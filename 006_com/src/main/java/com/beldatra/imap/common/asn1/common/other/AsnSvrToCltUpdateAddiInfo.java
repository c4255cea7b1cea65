/*
 * Pairs a list of serial numbers with a list of AsnAddiInfo entries. Both lists are created in the
 * default constructor. The copy constructor calls this() first so copy has both lists to fill.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

@NiClass
public class AsnSvrToCltUpdateAddiInfo extends BaseFStruct {
    public ASNULList serialNoList;
    public AsnSvrToCltUpdateAddiInfoSeqOf addiInfoList;

    public AsnSvrToCltUpdateAddiInfo() {
        serialNoList = new ASNULList();
        addiInfoList = new AsnSvrToCltUpdateAddiInfoSeqOf();
    }

    public AsnSvrToCltUpdateAddiInfo(AsnSvrToCltUpdateAddiInfo value) {
        this();
        copy(value);
    }
}
