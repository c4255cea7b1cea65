/*
 * Extended device record with office, factory, factory phone and comment as raw bytes. It also has
 * three optional parts (maintenance info, location info and a role list) marked with tag values 0,
 * 1 and 2.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

@NiClass
public class AsnDevInfoEx extends BaseFStruct {
    public byte[] szOffice;
    public byte[] szFactory;
    public byte[] szFactoryPhoneNo;
    public byte[] szComment;
    /**
     * The optional members are not initialised, so they stay null unless set. The four byte arrays
     * above them carry no Optional mark.
     */
    @Optional(value=0)
    public AsnDevMaintenanceInfo oDevMaintenanceInfo;
    @Optional(value=1)
    public AsnDevLocationInfo oDevLocationInfo;
    @Optional(value=2)
    public ASNULList oRoleLst;

    public AsnDevInfoEx() {
    }

    public AsnDevInfoEx(AsnDevInfoEx AGoveredResStruc) {
        this.copy(AGoveredResStruc);
    }
}
