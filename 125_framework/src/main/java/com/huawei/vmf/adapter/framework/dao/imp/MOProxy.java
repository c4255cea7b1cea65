/*
 * Builds a copy of a VmfMO for writing. A new instance of the same class receives the identity
 * fields, the deploy status and the key properties unchanged. The other listed properties are
 * copied too, with null or empty values replaced by the class's invalid marker from
 * MOAdditionalInfoMgr.
 */
package com.huawei.vmf.adapter.framework.dao.imp;

import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

/**
 * mo代理
 *
 */
public class MOProxy {

    private final VmfMO mo;

    private final VmfMO proxy;

    public MOProxy(VmfMO mo, Collection<String> keysProperties, Collection<String> properties)
            throws InstantiationException, IllegalAccessException {
        this.mo = mo;
        // Needs an accessible no-argument constructor; otherwise the reflection exceptions
        // propagate to the caller.
        this.proxy = mo.getClass().newInstance();
        cloneMo(keysProperties, properties);
    }

    public Object getProxyObject() {
        if (null != proxy) {
            return proxy;
        }
        return mo;
    }

    private void cloneMo(Collection<String> keysProperties, Collection<String> properties) {
        this.proxy.setDevID(mo.getDevID());
        this.proxy.setVrID(mo.getVrID());
        this.proxy.setFdn(mo.getFdn());
        if (mo instanceof DeployableMO) {
            ((DeployableMO) this.proxy).setDeployStatus(((DeployableMO) mo).getDeployStatus());
        }
        Object value = null;
        // Key properties are copied as they are, so a null key stays null.
        for (String property : keysProperties) {
            value = ReflectHelper.getInstance().getPropertyValue(mo, property);
            ReflectHelper.getInstance().setPropertyValue(proxy, property, value);
        }
        for (String property : properties) {
            value = ReflectHelper.getInstance().getPropertyValue(mo, property);
            // Both null and the empty string count as unset; for example, an empty string is
            // replaced by the marker for that property and type.
            if (null == value || "".equals(value)) {
                value = MOAdditionalInfoMgr.getInstance().getMoInvalidValue(mo.getClass(), property,
                        ReflectHelper.getInstance().getPropertyType(mo.getClass(), property));
            }
            ReflectHelper.getInstance().setPropertyValue(proxy, property, value);
        }
    }

}
