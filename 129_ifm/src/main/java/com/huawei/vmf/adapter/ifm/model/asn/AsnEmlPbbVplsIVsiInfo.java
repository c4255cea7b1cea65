package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * This structure defines the PBB-VPLS I-VSI configuration information.
 *
 */
@NiClass
public class AsnEmlPbbVplsIVsiInfo extends BaseFStruct {

	/** I-VSI enable*/
	public AsnEmlPbbVplsEnableEnum iIVsiEnable = new AsnEmlPbbVplsEnableEnum();
	/** Service type */
	public AsnEmlPbbVplsServiceTypeEnum iPbbServiceType = new AsnEmlPbbVplsServiceTypeEnum();
	/** PBB-VPLS services I-TAG value */
	public BigInteger  iPbbITagValue;
	/** PBB-VPLS services over the MAC address */
	public byte[] strPbbVplsBSMac;
	/** PBB-VPLS destination service over the MAC address */
	public byte[] strPbbVplsBDMac;
	/** PBB-VPLS bound B-VSI */
	public byte[] strBindingBVsi;
	/** I-VSI CFM enable (whether to set an MD) */
	public AsnEmlPbbVplsEnableEnum iIVsiCfmEnable = new AsnEmlPbbVplsEnableEnum();

	/**
	 * The two enable fields and the service type are created eagerly with value 0; the I-TAG, both
	 * MAC addresses and the bound B-VSI name start as null.
	 */
	public AsnEmlPbbVplsIVsiInfo(){
	}
	
	/**
	 * Fills this instance from the other one through the inherited copy, covering the nested enum
	 * objects as well.
	 */
	public AsnEmlPbbVplsIVsiInfo(AsnEmlPbbVplsIVsiInfo other){
		this.copy(other);
	}
}
