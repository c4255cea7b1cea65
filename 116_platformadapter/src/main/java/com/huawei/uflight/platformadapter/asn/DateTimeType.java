/*
 * Date and time split into six integer fields, year through second, each null until assigned or
 * copied from src.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class DateTimeType extends BaseFStruct {
    public BigInteger year; //Year
    public BigInteger month;  //Month
    public BigInteger day; //Day
    public BigInteger hour;    //Hour
    public BigInteger minute;//Minute
    /**
     * Plain BigInteger like the other five fields.
     */
    public BigInteger second;     //Second

    public DateTimeType() {
    }


    public DateTimeType(DateTimeType src) {
        this.copy(src);
    }
}
