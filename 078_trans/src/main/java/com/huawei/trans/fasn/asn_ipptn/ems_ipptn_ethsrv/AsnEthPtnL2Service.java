/*
 * Full description of one layer-2 service: its keys, name bytes, MTU, BPDU and tag settings, both
 * interface lists, and optional extras such as protect groups, slice info and PW flags, followed
 * by a per-service error code. The required lists and the error code are built empty at
 * construction. Each @Optional member stays null until a caller sets it.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPtnPwProtectGroupList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnL2Service
        extends BaseFStruct
{
	public AsnEthPtnL2Service()
    {
    }

	public AsnEthPtnL2Service(AsnEthPtnL2Service arg)
    {
        // Fills this instance from arg through the inherited copy method, including the nested
        // lists and the error code.
        copy(arg);
    } 

    public BigInteger serviceID;
    public BigInteger serviceIndex;
    public BigInteger activateState;
    /**
     * The name is kept as raw bytes, and no character set is chosen here.
     */
    public byte[] serviceName;
    public BigInteger mtu; 
    public BigInteger bpduTrans;
    public BigInteger tagRole;
    public AsnEthPtnVUNIList vuniList = new AsnEthPtnVUNIList();
    public AsnEthPtnVNNIList vnniList = new AsnEthPtnVNNIList();
    /**
     * Optional indexes here run from 1 to 8 in declaration order, so a new optional member needs
     * an index not already used.
     */
    @Optional(value = 1, tagClass = 2)
    public AsnPtnPwProtectGroupList protectGroupList;
    @Optional(value = 2, tagClass = 2)
    public byte[] srvFdn;
    @Optional(value = 3, tagClass = 2)
    public BigInteger pwDualSend;
    @Optional(value = 4, tagClass = 2)
    public BigInteger pwDualReceice;
    @Optional(value = 5, tagClass = 2)
    public BigInteger pwDownSend;
    @Optional(value = 6, tagClass = 2)
    public AsnPTNSliceInfo sliceInfo;
    @Optional(value = 7, tagClass = 2)
    public BigInteger vlantransType;
    @Optional(value = 8, tagClass = 2)
    public BigInteger locakState;
    /**
     * Per-service error code, created empty so a fresh instance has one to read without a null
     * check.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
}
