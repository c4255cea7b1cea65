/*
 * Typed list of AsnInstallSubCPResult entries, used as the optional installSubCPRstList of the
 * install-all-CPs reply. Its copy constructor fills it from another list through the inherited
 * copy method.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnInstallSubCPResultList extends BaseFStructList<AsnInstallSubCPResult> {
    private static final long serialVersionUID = -3929282845389591956L;

    public AsnInstallSubCPResultList() {
    }

    public AsnInstallSubCPResultList(AsnInstallSubCPResultList fp) {
        copy(fp);
    }

}
