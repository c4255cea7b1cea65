/*
 * Bundles the reply to a query for available line resources. It holds a result, error details, a
 * resource list, and a list of BU and type entries from the marinebumanagement package.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUAndTypeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAvaMarineLineResourceRsp extends BaseFStruct {
	/**
	 * Every field here is created eagerly, so a freshly built response has no null members.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnDetailErrList detailErr = new AsnDetailErrList();
	
	public AsnMarineLineResList lineResource = new AsnMarineLineResList();
	public AsnMarineBUAndTypeList buAndTypeList = new AsnMarineBUAndTypeList();
	
    public AsnGetAvaMarineLineResourceRsp() {
        
    }
    
    public AsnGetAvaMarineLineResourceRsp(AsnGetAvaMarineLineResourceRsp copyFrom) {
    	copy(copyFrom);
    }
}
