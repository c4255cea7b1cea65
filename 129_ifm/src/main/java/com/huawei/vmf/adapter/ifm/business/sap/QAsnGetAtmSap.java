/*
 * Looks up the ATM configuration of each given interface by device, VR and name in one batch
 * query. Each result is then attached as a key-reference object to the input interface with the
 * same device ID and interface name.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取ATM接口SAP的具体实现
 */
public class QAsnGetAtmSap extends DefaultQAsnGetSap
{
    @Override
    public void getRefMos(final Collection<Interface> infs, final IAsnTranslationContext context) throws VMFException
    {
        Collection<AtmInterface> atmKeys = new ArrayList<AtmInterface>(infs.size());
        
        for (Interface ifinfo : infs)
        {
            AtmInterface mo = new AtmInterface();
            mo.setDevID(ifinfo.getDevID());
            mo.setVrID(ifinfo.getVrID());
            mo.setIfName(ifinfo.getIfName());
            atmKeys.add(mo);
        }
        
        // 查询ATM配置
        Collection<AtmInterface> atmifs = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(AtmInterface.class,
            atmKeys,
            true);
        // Map方便查找
        Map<Pair<Integer, String>, AtmInterface> mapATMIf = new HashMap<Pair<Integer, String>, AtmInterface>();
        
        // Results are indexed by device ID and interface name only. The VR ID is not part of this
        // key, so two results differing only in VR keep the later one.
        for (AtmInterface sub : atmifs)
        {
            Pair<Integer, String> key = new Pair<Integer, String>(sub.getDevID(), sub.getIfName());
            mapATMIf.put(key, sub);
        }
        
        // 设置ATM对象到对应接口上
        Pair<Integer, String> tmpKey = new Pair<Integer, String>(Integer.valueOf(0), String.valueOf(""));
        for (Interface inf : infs)
        {
            tmpKey.setKey(inf.getDevID());
            tmpKey.setValue(inf.getIfName());
            // Interfaces without an ATM configuration are left unchanged.
            if (!mapATMIf.containsKey(tmpKey))
            {
                continue;
            }
            
            inf.addKeyRefMo(mapATMIf.get(tmpKey));
        }
    }
}
