/*
 * Singleton front for a TEPathIDConverDescriptionImpl managed through AbstractSDMgr, used for
 * path-ID conversion data. createImpl supplies the implementation object. Each add method casts
 * getTmp() to TEPathIDConverDescriptionImpl and passes its arguments through unchanged, so all the
 * mapping logic lives in the implementation class.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import gnu.trove.list.array.TIntArrayList;

/**
 * 功能描述：此对象为自动收敛提供数据转换服务
 */
public class TEPathIDConverDescription extends AbstractSDMgr<TEPathIDConverDescriptionImpl> {
    /**
     * Created eagerly when the class loads. The private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final TEPathIDConverDescription INSTANCE = new TEPathIDConverDescription();
    
    // 避免随意构造
    private TEPathIDConverDescription() {
    }
    
    public static TEPathIDConverDescription getInstance() {
        return INSTANCE;
    }
    
    @Override
    public AbstractSDMgrImpl createImpl() {
        return new TEPathIDConverDescriptionImpl();
    }

    /**
     * Forwards a path-ID mapping that has two sub-port lists.
     */
    public void addPathIDMap(int neType, int cpType, TESDPathIDConverRecord pathIdConverRec, 
          int fb2ColID, TIntArrayList portNumList,
         TIntArrayList subPortNumList, TIntArrayList subPortNum2List,  TIntArrayList pathIDList) {
        ((TEPathIDConverDescriptionImpl) getTmp()).addPathIDMap(neType, cpType, pathIdConverRec, fb2ColID, portNumList,
                subPortNumList, subPortNum2List, pathIDList);
    }

    /**
     * Same as addPathIDMap but with a third sub-port list.
     */
    public void addPathIDMapEx(int neType, int cpType, TESDPathIDConverRecord pathIdConverRec, 
            int fb2ColID,  TIntArrayList portNumList, TIntArrayList subPortNumList, TIntArrayList subPortNum2List,
            TIntArrayList subPortNum3List, TIntArrayList pathIDList) {
       ((TEPathIDConverDescriptionImpl) getTmp()).addPathIDMapEx(neType, cpType, pathIdConverRec, fb2ColID, portNumList,
               subPortNumList,  subPortNum2List, subPortNum3List, pathIDList);
    }
    
    /**
     * Forwards the STS, VT and port lists for one circuit pack type.
     */
    public void addPortTranslate(int cpType, TIntArrayList listSTS, TIntArrayList listVT,
            TIntArrayList listPort) {
        ((TEPathIDConverDescriptionImpl) getTmp()).addPortTranslate(cpType, listSTS, listVT, listPort);
    }
}
