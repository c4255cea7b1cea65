/*
 * Identifies one monitored object by key with a per-object result, plus three optional members
 * tagged 0 to 2 in tag class 2.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPfmMonObjID extends BaseFStruct
 {
    /**
     * FLEXGRID_INVALID names the -1 that flexgrID starts with.
     */
    public static final int FLEXGRID_INVALID = -1;
    public AsnfbKey monObjID = new AsnfbKey();    
    public AsnSingleReturn result = new AsnSingleReturn();
    
    @Optional(value = 0, tagClass = 2)
    public BigInteger qryType;
    @Optional(value = 1, tagClass = 2)
    public BigInteger srcSnkFlag;
    /**
     * flexgrID is a primitive int, so unlike qryType and srcSnkFlag it is never null; an unset
     * value reads as -1.
     */
    @Optional(value = 2, tagClass = 2)
    public int flexgrID = -1;
    
    public AsnPfmMonObjID(){}

    public AsnPfmMonObjID(AsnPfmMonObjID v)
    {
        this.copy(v);
    }
 }
