/*
 * Maintenance contact record holding an index, supporter, department, phone number and email. A
 * trailing reserve field is marked optional with tag value 0.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnDevMaintenanceInfo extends BaseFStruct {
    public BigInteger iIndex;
    public byte[] szSupporter;
    public byte[] szDept;
    public byte[] szPhoneNo;
    public byte[] szEmail;
    /**
     * The only optional member of this record; it stays null when it is not supplied.
     */
    @Optional(value=0)
    public byte[] szReserve1;

    public AsnDevMaintenanceInfo() {
    }

    public AsnDevMaintenanceInfo(AsnDevMaintenanceInfo ADeviceMaintainInfo) {
        this.copy(ADeviceMaintainInfo);
    }
}
