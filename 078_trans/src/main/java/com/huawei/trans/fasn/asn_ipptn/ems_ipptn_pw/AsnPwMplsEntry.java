/*
 * Data structure for one MPLS pseudowire entry, built from scalar BigInteger settings and nested
 * structures: AsnPwMplsAttribInfo for attributes, plus lists of tunnel keys, QoS records and
 * BigInteger tunnel priorities. It also has optional OAM, BFD, reverse-tunnel and name-value
 * parts. Entries are gathered in AsnPwMplsEntryList, and each one carries its own AsnSingleReturn
 * errCode.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if.AsnPTNIFAttribValueList;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel.AsnTunnelKeyList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPwMplsEntry extends BaseFStruct  {

    public AsnSingleReturn errCode = new AsnSingleReturn();
    public BigInteger pwMplsIndex;
    public BigInteger activateState;
    public BigInteger pwMplsSigType;
    public BigInteger pwMplsCastType;
    public BigInteger pwMplsType;
    public BigInteger pwMplsID;
    public BigInteger pwMplsDirection;
    public BigInteger pwMplsLocation;
    public BigInteger pwMplsInboundLabel;
    public BigInteger pwMplsOutboundLable;
    public BigInteger pwMplsPeer;
    public BigInteger pwMplsWorkingStatus;
    public BigInteger pwMplsOtherWorkingStatus;
    public BigInteger pwMplsSumWorkingStatus;
    public BigInteger pwMplsPWenable;
    public BigInteger pwEncapsulationType;
    public AsnTunnelKeyList pwMplsTunnelKeyList = new AsnTunnelKeyList();
    public AsnPwMplsAttribInfo pwMplsAttribInfo = new AsnPwMplsAttribInfo();
    public AsnPwMplsEntryQosInfoList pwMplsQosInfoList = new AsnPwMplsEntryQosInfoList();
    public AsnPwTnlPriList pwMplsTnlPriList = new AsnPwTnlPriList();
    @Optional(value = 0, tagClass = 2)
    public AsnPTNIFAttribValueList pwOamList;
    @Optional(value = 1, tagClass = 2)
    public BigInteger pwRole;
    @Optional(value = 2, tagClass = 2)
    public AsnBfdForPwInfo bfdForPw;
    @Optional(value = 3, tagClass = 2)
    public AsnTunnelKeyList pwReverseTunnelKeyList;
    /**
     * Sits between optional markers 3 and 4 but is not marked optional itself.
     */
    public BigInteger oamStandardType;
    @Optional(value = 4, tagClass = 2)
    public AsnNVSList nvList;

    public AsnPwMplsEntry()
	{
		
	}
	
	public AsnPwMplsEntry(AsnPwMplsEntry src)
	{
		copy(src);
	}
}
