/*
 * A typed list of delete results built on BaseFStructList. It declares nothing beyond its
 * constructors and serialVersionUID, and its copy constructor delegates to the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineDelBURtnList extends BaseFStructList<AsnMarineDeleteBUReturn> {
    private static final long serialVersionUID = 8388045358584468175L;

    public AsnMarineDelBURtnList() {
    }

    public AsnMarineDelBURtnList(AsnMarineDelBURtnList original) {
        copy(original);
    }
}
