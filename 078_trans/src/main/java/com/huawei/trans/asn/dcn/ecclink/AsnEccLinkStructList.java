/*
 * Typed list of AsnEccLinkStruct entries, carried as eccLinkList in AsnGetGobalEccLinkRsp. The
 * copy constructor passes its source to the inherited copy.
 */
package com.huawei.trans.asn.dcn.ecclink;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEccLinkStructList extends BaseFStructList<AsnEccLinkStruct> {

	private static final long serialVersionUID = -8313414913369405824L;

	public AsnEccLinkStructList(){
    }

    public AsnEccLinkStructList(AsnEccLinkStructList another){
        this.copy(another);
    }

}
