/*
 * Before changes are announced, attaches each changed MO of the mapped classes (only EthSubIf
 * here) to the Interface with the same device, VR and interface name as a key-reference MO. For
 * every change of a mapped class, the interface name is read by reflection and a probe Interface
 * is built. A deleted interface is left alone. A created interface gets the MO on its recorded
 * instance. A modified interface gets the MO on its recorded instance plus another modify entry.
 * An interface with no change gets a new modify entry carrying the MO. Lookups depend on
 * Interface.equals matching the probe.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.vmf.adapter.framework.notify.IMOChangeNotifyPreHandler;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 子接口变更时，将其作为关键关联对象加入对应接口的变更记录.
 */
public class AddVrfKeyRefPreHandler implements IMOChangeNotifyPreHandler
{
    /**
     * Maps a changed MO class to the property that holds its interface name. addToVrfKeyRef looks
     * the MO up by its exact getClass().
     */
    static final Map<Class<? extends VmfMO>, String> MO_CLASS_2_VRF_NAME_PROPERTY = new HashMap<Class<? extends VmfMO>, String>();
    static
    {

        MO_CLASS_2_VRF_NAME_PROPERTY.put(EthSubIf.class, "ifName");
    }

    @Override
    public void prepareChangeRecord(Context context)
    {
        for (Class<? extends VmfMO> kyeRefClass : MO_CLASS_2_VRF_NAME_PROPERTY
                .keySet())
        {
            // Classes with no change record in this transaction are skipped.
            IMOChangeRecord<? extends VmfMO> changeRecord = context
                    .getChangeRecord(kyeRefClass);
            if (changeRecord == null)
            {
                continue;
            }
            for (VmfMO keyRefMO : changeRecord.getAllChanges())
            {
                addToVrfKeyRef(keyRefMO, context);
            }
        }
    }

    /**
     * 添加到接口的关键关联对象中.
     * 
     * @param keyRefMO 变更记录关键关联对象
     * @param context 事务上下文
     */
    private void addToVrfKeyRef(VmfMO keyRefMO, Context context)
    {
        String ifName = (String) ReflectHelper.getInstance().getPropertyValue(
                keyRefMO, MO_CLASS_2_VRF_NAME_PROPERTY.get(keyRefMO.getClass()));

        IMOChangeRecord<Interface> ifmChangeRecord = context
                .addChangeRecord(Interface.class);

        Interface ifm = new Interface();
        ifm.setDevID(keyRefMO.getDevID());
        ifm.setVrID(keyRefMO.getVrID());
        ifm.setIfName(ifName);
        // A deleted interface gets no key reference and no new modify entry.
        if (ifmChangeRecord.isDeleted(ifm))
        {
            return;
        }
        else if (ifmChangeRecord.isCreated(ifm))
        {
            // 已经有 新建接口
            Interface vpn = getVrfInContextByHashCode(ifm,
                    ifmChangeRecord.getCreates());
            // The contains check keeps the same MO from being attached twice when a class is
            // processed again.
            if (!vpn.getKeyRefMos(keyRefMO.getClass()).contains(keyRefMO))
            {
                vpn.addKeyRefMo(keyRefMO);
            }
        }
        else if (ifmChangeRecord.isModified(ifm))
        {
            // 已经有接口的变更
            Interface vpn = getVrfInContextByHashCode(ifm,
                    ifmChangeRecord.getModifies());
            if (!vpn.getKeyRefMos(keyRefMO.getClass()).contains(keyRefMO))
            {
                vpn.addKeyRefMo(keyRefMO);
            }

            // The changed-property list is the key-ref class name. The created branch above
            // records no modify entry.
            ifmChangeRecord.addModify(ifm, Collections.singletonList(keyRefMO
                    .getClass().getName()));
        }
        else
        {
            // 原始关联
            ifm.addKeyRefMo(keyRefMO);
            ifmChangeRecord.addModify(ifm, Collections.singletonList(keyRefMO
                    .getClass().getName()));
        }
    }

    /**根据equals在上下文中查找接口*/
    private Interface getVrfInContextByHashCode(Interface vrf,
            Collection<Interface> vrfs)
    {
        // Linear scan by equals. When nothing matches, the probe itself is returned, so the MO is
        // attached to an object that is not in the record.
        for (Interface v : vrfs)
        {
            if (vrf.equals(v))
            {
                return v;
            }
        }
        return vrf;
    }
}
