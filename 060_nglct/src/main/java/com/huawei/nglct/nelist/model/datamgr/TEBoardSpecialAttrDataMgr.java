/*
 * Singleton front for the board special-attribute model, built on AbstractSDMgr with
 * TEBoardSpecialAttrDataMgrImpl as the store that createImpl supplies. Both add methods write
 * through getTmp(), while getBoardConfigModel and getFuncDescrib read through getImpl(), so
 * whether an add is visible to reads depends on how the base class relates those two instances.
 * Each call casts the base-class result to TEBoardSpecialAttrDataMgrImpl.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.List;
import java.util.Map;

/**
 *单板特殊属性数据管理
 * 
 */
public class TEBoardSpecialAttrDataMgr extends AbstractSDMgr<TEBoardSpecialAttrDataMgrImpl> {

    private static final TEBoardSpecialAttrDataMgr INSTANCE = new TEBoardSpecialAttrDataMgr();

    /**
     * 私有构造函数，限制多实例的发生
     */
    private TEBoardSpecialAttrDataMgr() {
    }

    /**
     * 获取单例实例
     * 
     * @return 单例实例
     */
    public static TEBoardSpecialAttrDataMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Each call yields a new, empty TEBoardSpecialAttrDataMgrImpl.
     */
    @Override
    public AbstractSDMgrImpl createImpl() {
        return new TEBoardSpecialAttrDataMgrImpl();
    }
    
    /**
     * 单板模型加载接口
     * @param boardType
     * @param funDescribs
     */
    public void addBoardConfigModel(int boardType,Map<Integer, List<TEFunctionDescrib>> funDescribs) {
        ((TEBoardSpecialAttrDataMgrImpl) getTmp()).addBoardConfigModel(boardType, funDescribs);
    }
    /**
     * add单板功能描述
     * @param boardType int boardType
     * @param funcID int fundId
     * @param funDescrib TEFunctionDescrib
     */
    public void addBoardConfigModel(int boardType, int funcID, TEFunctionDescrib funDescrib)
    {
        ((TEBoardSpecialAttrDataMgrImpl) getTmp()).addBoardConfigModel(boardType, funcID, funDescrib);
    }
    
    public Map<Integer,Map<Integer, List<TEFunctionDescrib>>> getBoardConfigModel() {
        // Hands back the store's map itself, not a copy, so changes made through it change the
        // stored model.
        return ((TEBoardSpecialAttrDataMgrImpl) getImpl()).getBoardConfigModel() ;
    }

    /**
     * 取得功能描述
     * @param boardType int类型的单板类型
     * @param funcID int类型的功能ID
     * @return List<TEFunctionDescrib>
     */
    public List<TEFunctionDescrib> getFuncDescrib(int boardType, int funcID) {
       return  ((TEBoardSpecialAttrDataMgrImpl) getImpl()).getFuncDescrib(boardType, funcID);
    }
}
