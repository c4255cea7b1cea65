/*
 * Singleton facade over TENESpecialAttrDataMgrImpl: the two add methods write to the
 * implementation returned by getTmp(), while getFuncDescrib reads from the one returned by
 * getImpl(). Each implementation instance the base class asks for comes from createImpl, so each
 * instance starts with its own empty model.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.List;
import java.util.Map;

public class TENESpecialAttrDataMgr extends AbstractSDMgr<TENESpecialAttrDataMgrImpl> {
    
    private static final TENESpecialAttrDataMgr INSTANCE = new TENESpecialAttrDataMgr();
    
    private TENESpecialAttrDataMgr(){}
    
    public static TENESpecialAttrDataMgr getInstance() {
        return INSTANCE;
    }

    @Override
    public AbstractSDMgrImpl createImpl() {
        // Each call builds a new, empty model instead of reusing an existing one.
        return new TENESpecialAttrDataMgrImpl();
    }
    
    public void addNeConfigModel(int neType, Map<Integer, List<TEFunctionDescrib>> funDescribs) {
        getTmp().addNeConfigModel(neType, funDescribs);
    }
    
    public void addNeConfigModel(int neType, int funcID, TEFunctionDescrib funDescrib) {
        getTmp().addNeConfigModel(neType, funcID, funDescrib);
    }
    
    public List<TEFunctionDescrib> getFuncDescrib(int neType, int funcID){
        // Goes through getImpl() rather than getTmp(), so it reads from a different accessor than
        // the add methods write through.
        return getImpl().getFuncDescrib(neType,funcID);
    }
}
