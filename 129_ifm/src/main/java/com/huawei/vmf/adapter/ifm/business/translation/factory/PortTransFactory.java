/*
 * Holds port translators keyed by the interface type codes each reports, and returns the one
 * matching an Interface's type code. The lazily created singleton always registers three
 * translators. It registers six more only when no IPortTranslatorFunctionExtPoint service exists
 * at construction time. Registration and lookup are synchronized on the single instance.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;

public class PortTransFactory
{
    public static final PortTransFactory getInstance()
    {
        return SapTranslatorFactorySingleton.INSTANCE;
    }

    /**
     * Keys are the Vectors that getType returns; Vector equality compares contents, so two
     * translators with the same code list share one key.
     */
    public Map<Vector<Integer>, IPortTranslator> mapTranslator = new HashMap<Vector<Integer>, IPortTranslator>();
    
    private PortTransFactory()
    {
        addTranslator(new EthPortTranslator());
        addTranslator(new PosPortTranslator());
        addTranslator(new SerialPortTranslator());
        
        Object extension = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        if(null == extension)
        {
            addTranslator(new TrunkPortTranslator());
            addTranslator(new E1T1PortTranslator());
            addTranslator(new TunnelPortTranslator());
            addTranslator(new VlanIfPortTranslator());
            addTranslator(new CposTrunkPortTranslator());
            addTranslator(new ImaPortTranslator());
        }
    }

    public final synchronized void addTranslator(IPortTranslator translator)
    {
        // The first translator registered for a given code list wins, and later ones with an equal
        // list are ignored.
        if(mapTranslator.containsKey(translator.getType()))
        {
            return;
        }
        mapTranslator.put(translator.getType(), translator);
    }
    
    public IPortTranslator getTranslator(Interface mo)
    {
        return getTranslator(mo.getiQIfType());
    }

    /**
     * Scans all entries and returns a translator whose code list contains type, or null when none
     * does, so callers must handle null.
     */
    private synchronized IPortTranslator getTranslator(Integer type)
    {
        Iterator<Entry<Vector<Integer>, IPortTranslator>> iter = mapTranslator.entrySet().iterator();
        while(iter.hasNext())
        {
            Entry<Vector<Integer>, IPortTranslator> entry = iter.next();
            Vector<Integer> first = entry.getKey();
            if(first.contains(type))
            {
                return entry.getValue();
            }
        }
        return null;
    }

    // 单例持有类，首次调用getInstance时创建实例
    private static class SapTranslatorFactorySingleton
    {
        public static final PortTransFactory INSTANCE = new PortTransFactory();
    }
}
