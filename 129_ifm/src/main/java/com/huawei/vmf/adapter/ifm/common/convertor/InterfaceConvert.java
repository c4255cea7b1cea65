/*
 * Supplies the two keys IConvertor uses to index Interface objects: a devID-vrID-ifName composite
 * and the fdn.
 */
package com.huawei.vmf.adapter.ifm.common.convertor;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.convertor.inf.IConvertor;

import java.util.Optional;

public class InterfaceConvert  implements IConvertor<Object>{


    @Override
    public String getKey(VmfMO mo) {

        if (null == mo) {
            return "";
        }

        // An argument that is not an Interface throws ClassCastException here; devID 3, vrID 0 and
        // ifName "X" give "3-0-X".
        Interface ifmMo = (Interface) mo;
        return ifmMo.getDevID() + "-" + ifmMo.getVrID() + "-" + ifmMo.getIfName();
    }

    @Override
    public String getFdn(VmfMO mo) {
        // A null mo throws NoSuchElementException from Optional.get.
        return Optional.ofNullable(mo).get().getFdn();
    }
}
