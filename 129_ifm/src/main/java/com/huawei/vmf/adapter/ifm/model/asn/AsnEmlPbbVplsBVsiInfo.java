package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * This structure defines the PBB-VPLS B-VSI
configuration data.
 *
 */
@NiClass
public class AsnEmlPbbVplsBVsiInfo extends BaseFStruct{

	/**
	 * Created eagerly so the enable field is never null, though its value starts at 0 rather than
	 * a defined state.
	 */
	public AsnEmlPbbVplsEnableEnum iBVsiEnable = new AsnEmlPbbVplsEnableEnum();	/* B-VSI enable */
	public byte[] strPbbVplsBSMac;	/* B-VSI over the MAC address */

	/**
	 * Leaves the MAC bytes null until set.
	 */
	public AsnEmlPbbVplsBVsiInfo(){
	}
	
	public AsnEmlPbbVplsBVsiInfo(AsnEmlPbbVplsBVsiInfo other){
		this.copy(other);
	}
}
