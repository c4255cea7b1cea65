/*
 * Holds MO records for the bean plugin as a cached list plus pending create, update and delete
 * lists, exposed through getters. It offers create, update, delete, get and commit entry points
 * that TEBeanPlugin calls. As written, these entry points return false, nothing, or a new default
 * TEErrInfoReturn, and none of them modifies the lists.
 */
package com.huawei.nglct.explorer.beanplugin;

import com.huawei.nglct.common.datamodel.TEDataModelIF;
import com.huawei.nglct.common.datamodel.TEMoPoIF;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

public class TEBeanPluginCachedDBMgr {

    /**
     * The getters return these lists directly, not copies, so callers share and can change the
     * manager's state.
     */
    private List<TEMoPoIF> cachedMOList = new ArrayList<>();

    private List<TEMoPoIF> moWaitCreateList = new ArrayList<>();

    private List<TEMoPoIF> moWaitUpdateList = new ArrayList<>();

    private List<TEMoPoIF> moWaitDelList = new ArrayList<>();

    /**
     * Returns false for any model, so the create handler of TEBeanPlugin never takes its
     * delete-then-create path.
     */
    public boolean isBasicMOExistInDB(TEDataModelIF dataModel){

        return false;
    }


    public List<TEMoPoIF> getCachedMOList(){

        return cachedMOList;
    }
    
    public List<TEMoPoIF> getMoWaitCreateList(){
        return moWaitCreateList;
    }
    
    public List<TEMoPoIF> getMoWaitUpdateList(){
        return moWaitUpdateList;
    }
    
    public List<TEMoPoIF> getMoWaitDelList(){
        return moWaitDelList;
    }

    //-----------------------------------------------
    // 缓存初始化
    // ----------------------------------------------
    public void cacheInit(){

        return;
    }

    //----------------------------------------------
    // 缓存持久化
    //----------------------------------------------
    public void cacheCommit(){

        // TEBeanPlugin.doAfterPerformBussiness calls this after each business call; it returns at
        // once without reading the pending lists.
        return;
    }

    //------------------------------------
    // 缓存清空
    //-----------------------------------
    public void cacheClear(){

    }

    //--------------------------
    // 缓存查询
    // -------------------------
    public void cacheQuery(){

    }

    /*----------------------------
     * 新增MO对象
     *---------------------------*/
    public TEErrInfoReturn dbCreateMO(TEMoPoIF moPoIF){
        
        // Returns a new result on each call and leaves moWaitCreateList unchanged.
        return new TEErrInfoReturn();
    }
    
    /*----------------------------
     * 更新MO对象
     *---------------------------*/
    public TEErrInfoReturn dbUpdateMO(TEMoPoIF moPoIF){
        
        return new TEErrInfoReturn();
    }
    
    /*----------------------------
     * 删除MO对象
     *---------------------------*/
    public TEErrInfoReturn dbDelMO(TEMoPoIF moPoIF){

        return new TEErrInfoReturn();
    }
    
    /*----------------------------
     * 查询MO对象
     *---------------------------*/
    public TEErrInfoReturn dbGetMO(TEMoPoIF moPoIF){
        
        return new TEErrInfoReturn();
    }
    
    /*----------------------------
     * MO是否存在数据库中
     *---------------------------*/
    public void isDBContainsMO(){ 

    }
    
}
