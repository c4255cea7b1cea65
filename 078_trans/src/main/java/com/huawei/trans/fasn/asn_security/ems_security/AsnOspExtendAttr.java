/*
 * Groups an isLoginForever flag, BigInteger start and end dates, four AsnDateTimeType values and
 * two BigInteger day counts. No field in it is marked @Optional.
 */
package com.huawei.trans.fasn.asn_security.ems_security;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOspExtendAttr extends BaseFStruct
{
        public boolean isLoginForever;
        public BigInteger startDateForLogin;
        public BigInteger endDateForLogin;
        /**
         * Each AsnDateTimeType field starts as an empty instance while the BigInteger fields start
         * null, so a new struct mixes non-null and null members.
         */
        public AsnDateTimeType startTimeForLogin = new AsnDateTimeType();
        public AsnDateTimeType endTimeForLogin = new AsnDateTimeType();
        public AsnDateTimeType passModifiedDt = new AsnDateTimeType();
        public BigInteger noActionDay;
        public AsnDateTimeType lastLoginDt = new AsnDateTimeType();
        public BigInteger passValidDay;

    public AsnOspExtendAttr()
        {
                super();
        }

        public AsnOspExtendAttr(final AsnOspExtendAttr fstruct)
        {
                super();
                this.copy(fstruct);
        }
}
