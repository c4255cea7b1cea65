/*
 * Implements the bean plugin hooks and, after a message is sent to a network element, keeps a list
 * of data models and the MO store in step with the operations that were sent. The
 * doAfterSendMessageOn* dispatchers choose a basic-object or a branch-object handler through
 * isContainsBasicOperation. Each handler turns the operations into data models with
 * TEDataModelConverter and appends them to the shared dataModelList cache. It then writes each
 * model through dataModelCreateToDB, dataModelUpdateToDB or dataModelDelFromDB, which convert it
 * to a TEMoPoIF and pass it to the cached DB manager. doAfterPerformBussiness later commits that
 * manager's cache, and a failure on one model only skips that model.
 */
package com.huawei.nglct.explorer.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datamodel.DataModel;
import com.huawei.nglct.common.datamodel.TEDataModelConverter;
import com.huawei.nglct.common.datamodel.TEDataModelIF;
import com.huawei.nglct.common.datamodel.TEMoPoIF;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from doAfterPerformBussiness, each interface hook here only returns a new default result;
 * subclasses change behaviour by overriding the protected methods below.
 */
public class TEBeanPlugin implements TEBeanPluginIF{

    /**
     * Created once per plugin and private, so every DB call from the handlers and the commit in
     * doAfterPerformBussiness reach this one manager instance.
     */
    private TEBeanPluginCachedDBMgr cachedDBMgr = new TEBeanPluginCachedDBMgr();
    
    /**
     * Descriptor built lazily by initDataModelDescriptor; it stays null until that method is
     * called with a non-null SubFunc.
     */
    private DataModel datatModel = null;
    
    /**
     * Shared cache of data models across all calls; handlers only append to it and nothing in this
     * class removes entries, so the branch handlers revisit every model ever added, not just those
     * from the current operations.
     */
    private List<TEDataModelIF> dataModelList = new ArrayList<>();
    
    
    public TEBeanPlugin()
    {
        
    }
    
    
    /**
     * Returns a new default result and changes no state.
     */
    @Override
    public TEErrInfoReturn doBeforePerformBussiness(int neid,SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData,
            String user,String ipAddress)
    {
        return new TEErrInfoReturn();
    }
    

    /**
     * Builds the descriptor only on the first call with a non-null SubFunc; later calls keep that
     * first descriptor even when a different SubFunc is passed.
     */
    protected void initDataModelDescriptor(SubFunc subFunc){
        if(null == subFunc){
            return;
        }

        if(null == datatModel){
            datatModel = TESubFuncInfo.createDataModelDescriptor(subFunc);
        }
    }
    
    @Override
    public TEErrInfoReturn doAfterPerformBussiness(int neid,SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData,
            String user,String ipAddress)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // An exception from the commit is logged with an empty message and swallowed, so the
        // caller still receives the default result.
        try {

            //DB持久化
            cachedDBMgr.cacheCommit();
        } catch (Exception e) {
              TELogFactory.getNormalLogger().error("", e);
        } 

        //返回结果
        return errRet;
    }
    
      
    
    /**
     * Returns a default result without looking at the operations.
     */
    @Override
    public TEErrInfoReturn doBeforeSendMessage(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        return new TEErrInfoReturn();
    }

    /**
     * Returns a default result; it does not call the doAfterSendMessageOn* dispatchers below.
     */
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        
        return errRet;
    }

    
    /**
     * Returns a default result without reading either raw list.
     */
    @Override
    public TEErrInfoReturn doBeforeHandleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        
        return new TEErrInfoReturn();
    }
 

    @Override
    public TEErrInfoReturn doAfterHandlerMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {   
        return new TEErrInfoReturn();
    }

    
    //------------------------
    // 子功能中是否包含基本对象
    //------------------------
    protected boolean isContainsBasicOperation(SubFunc subFunc, List<Operation> operList){
        
        // Returns true for any input, so unless a subclass overrides it, all four dispatchers
        // choose the basic-object handler.
        return true;
     }
    
    
    // 判断数据库中的基本对象是否存在 
    protected boolean isBasicMOExistInDB() {

        // Returns true without checking anything; the create handler consults
        // cachedDBMgr.isBasicMOExistInDB instead of this method.
        return true;
    }

    
    
    //----------------------
    //发送后，根据下发操作类型分拣
    //----------------------
    protected TEErrInfoReturn doAfterSendMessageOnCreate(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
      
        // The handler's own result is discarded; this dispatcher always returns its fresh errRet.
        if (isContainsBasicOperation(subFunc, operationList)) {
            doAfterSendOnCreateOnBasicDM(neid, subFunc, operationList);
        } else {
            doAfterSendOnCreateOnBranchDM(neid, subFunc, operationList);
        }
        return errRet;
    }

    protected TEErrInfoReturn doAfterSendMessageOnDel(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Same basic or branch split as the create dispatcher, routing to the delete handlers.
        if (isContainsBasicOperation(subFunc, operationList)) {
            doAfterSendOnDelOnBasicDM(neid, subFunc, operationList);
        } else {
            doAfterSendOnDelOnBranchDM(neid, subFunc, operationList);
        }
        return errRet;
    }

    protected TEErrInfoReturn doAfterSendMessageOnQuery(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Same split, routing to the query handlers.
        if (isContainsBasicOperation(subFunc, operationList)) {
            doAfterSendOnQueyOnBasicDM(neid, subFunc, operationList);
        } else {
            doAfterSendOnQueyOnBranchDM(neid, subFunc, operationList);
        }
        return errRet;
    }

    protected TEErrInfoReturn doAfterSendMessageOnModify(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
     
        // Same split, routing to the modify handlers.
        if (isContainsBasicOperation(subFunc, operationList)) {
            doAfterSendOnModifyOnBasicDM(neid, subFunc, operationList);
        } else {
            doAfterSendOnModifyOnBranchDM(neid, subFunc, operationList);
        }
        return errRet;
    }

    /*-------------------------------------
     * 基本对象CREATE-->CREATE
     * 
     * 根据下发参数，生成数据模型，并根据数据库的存在状况分拣
     * 1)若存在，则先删除再新增；
     * 2)若不存在，则新增
     * ----------------------------------*/
    protected TEErrInfoReturn doAfterSendOnCreateOnBasicDM(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
     
        //从Operationlist中塑形
        List<TEDataModelIF> tempDataModelList = this.dataModelCreateFromOper(neid, subFunc, operationList);
         
        // A null or empty conversion returns before anything is cached or written.
        if(null == tempDataModelList || tempDataModelList.isEmpty())
        {
            return errRet;
        }
 
        //将下发的modelList加入到缓存
        dataModelList.addAll(tempDataModelList);
        
        //数据库分拣
        for(TEDataModelIF dataModel:tempDataModelList)
        {
            // With the manager as written this check returns false, so each model takes the
            // create-only branch; when it returns true, the model is deleted and then recreated so
            // the stored MO matches the parameters that were sent.
            if(cachedDBMgr.isBasicMOExistInDB(dataModel))
            {
                //存在,先删除
                TEErrInfoReturn tempErrRet = dataModelDelFromDB(dataModel);
                if(0 != tempErrRet.getResult())
                {
                    // A failed delete skips the re-create for this model only; the loop carries on
                    // with the next model.
                    continue;
                }
                
                //再新增
                tempErrRet = dataModelCreateToDB(dataModel);
                if(0 != tempErrRet.getResult())
                {
                    continue;
                }
            }else 
            {
                //不存在，新增
                dataModelCreateToDB(dataModel);
            }
        }
            
        // Errors from individual creates or deletes are not folded into this result.
        return errRet;
    }

    
    /*-------------------------------------
     * 非基本对象CREATE-->CREATE
     * 
     * 根据下发参数，初始化数据缓存，set入
     * dataModelList,并只更新下发对象属性值
     * ----------------------------------*/
    protected TEErrInfoReturn doAfterSendOnCreateOnBranchDM(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
   
        //根据下发的operationList初始化dataModels
        List<TEDataModelIF> tempDataModelList = this.dataModelInitFromDB(neid, subFunc, operationList);
         
        // dataModelInitFromDB returns dataModelList itself, so this is empty only while the cache
        // is empty, for example before any basic-object handler has added models.
        if(null == tempDataModelList || tempDataModelList.isEmpty())
        {
            return errRet;
        }

        //将下发的modelList加入到缓存
        if(tempDataModelList != dataModelList) { dataModelList.addAll(tempDataModelList); }

        
        //只更新下发的属性值
        for(TEDataModelIF dataModel:dataModelList)
        {
            // The converter decides whether any attribute that was sent changed this model; only
            // changed models are written back, so cached models the operations don't touch cause
            // no DB update.
            boolean isModified = this.dataModelUpDateFromOper(neid, subFunc, operationList, dataModel);
            if(!isModified)
            {
                //未发生属性更改，不做处理
                continue;
            }
            
            //更新数据库
            TEErrInfoReturn tempErrRet = dataModelUpdateToDB(dataModel);
            if(0 != tempErrRet.getResult())
            {
                continue;
            }
        }
             
        return errRet;

    }

    /*-------------------------------------
     * 基本对象DEL-->DEL
     * 
     * 根据下发参数，生成数据模型，并数据库中
     * 删除
     * 
     * ----------------------------------*/
    protected TEErrInfoReturn doAfterSendOnDelOnBasicDM(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        //初始化数据模型
        List<TEDataModelIF> tempDataModelList = dataModelCreateFromOper(neid, subFunc, operationList);
        if(null == tempDataModelList || tempDataModelList.isEmpty()){
            return errRet;
        }

        //将下发的modelList加入到缓存
        dataModelList.addAll(tempDataModelList);
        
        // Deletes only the models converted from this operation list.
        for(TEDataModelIF dataModel:tempDataModelList)
        {
             //删除数据库
             TEErrInfoReturn tempErrRet = dataModelDelFromDB(dataModel);
             // A failed delete is neither retried nor reported, and the deleted models stay in
             // dataModelList because they were appended above.
             if(0 != tempErrRet.getResult())
             {
                 continue;
             }
        }        
        return errRet;
    }

    /*-------------------------------------
     * 非基本对象DEL-->DEL
     * 
     * 根据下发参数，初始化数据缓存，set入
     * dataModelList,并只更新下发对象属性值
     * ----------------------------------*/
    protected TEErrInfoReturn doAfterSendOnDelOnBranchDM(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
  
        //根据下发的operationList初始化dataModels
        List<TEDataModelIF> tempDataModelList = this.dataModelInitFromDB(neid, subFunc, operationList);
         
        if(null == tempDataModelList || tempDataModelList.isEmpty())
        {
            return errRet;
        }

        //将下发的modelList加入到缓存
        if(tempDataModelList != dataModelList) { dataModelList.addAll(tempDataModelList); }

        
        //只更新下发的属性值
        for(TEDataModelIF dataModel:dataModelList)
        {
            // For a branch object, a delete is applied as an attribute update of each cached
            // model, not as a DB delete.
            boolean isModified = this.dataModelUpDateFromOper(neid, subFunc, operationList, dataModel);
            if(!isModified)
            {
                //未发生属性更改，不做处理
                continue;
            }
            
            //更新数据库
            TEErrInfoReturn tempErrRet = dataModelUpdateToDB(dataModel);
            if(0 != tempErrRet.getResult())
            {
                continue;
            }
        }
                   

        
        return errRet;
    }

    /*-------------------------------------
     * 基本对象QUERY-->QUREY
     * 
     * 1)已有数据模型，只更新下发对象属性值；
     * 2)根据下发参数生成新的数据模型，过滤后新增
     * ----------------------------------*/
    protected TEErrInfoReturn doAfterSendOnQueyOnBasicDM(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();


        //根据下发对象获得数据模型
        List<TEDataModelIF> tempDataModelList = this.dataModelInitFromDB(neid, subFunc, operationList);
        // An empty cache skips the update phase but still falls through to the create phase below.
        if(null == tempDataModelList || tempDataModelList.isEmpty())
        {
        }else {
            //将下发的modelList加入到缓存
            if(tempDataModelList != dataModelList) { dataModelList.addAll(tempDataModelList); }
            
            
            //只更新下发的属性值
            for(TEDataModelIF dataModel:dataModelList)
            {
                boolean isModified = this.dataModelUpDateFromOper(neid, subFunc, operationList, dataModel);
                if(!isModified)
                {
                    //未发生属性更改，不做处理
                    continue;
                }
                
                //更新数据库
                TEErrInfoReturn tempErrRet = dataModelUpdateToDB(dataModel);
                if(0 != tempErrRet.getResult())
                {
                    continue;
                }
            }
        }
                
        //根据下发参数生成新的数据模型
        tempDataModelList = this.dataModelCreateFromOper(neid, subFunc, operationList);

        //过滤已存在的数据模型
        tempDataModelList = this.filterExistDataModel(tempDataModelList,dataModelList);

        // filterExistDataModel as written returns null, so the method returns here; when it
        // returns models, they are cached and created in the DB below.
        if(null == tempDataModelList || tempDataModelList.isEmpty())
        {
            return errRet;
        }

        //将下发的modelList加入到缓存
        dataModelList.addAll(tempDataModelList);
        
        //新增至数据库
        for(TEDataModelIF dataModel:tempDataModelList)
        {

            // Each new model is created on its own, and a failure affects only that model.
            TEErrInfoReturn tempErrRet = dataModelCreateToDB(dataModel);
            if(0 != tempErrRet.getResult())
            {
                continue;
            }
        }
        return errRet;
    }

    
    /**
     * Returns null for any input, which makes the create phase of the basic query handler return
     * early.
     */
    private List<TEDataModelIF> filterExistDataModel(
            List<TEDataModelIF> tempDataModelList, List<TEDataModelIF> existDataModelList) {
        return null;
    }


    /*-------------------------------------
     * 非基本对象QUREY-->QUREY
     * 
     * 根据下发参数，初始化数据缓存，set入
     * dataModelList,并只更新下发对象属性值
     * ----------------------------------*/
    protected TEErrInfoReturn doAfterSendOnQueyOnBranchDM(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
 
        //根据下发对象获得数据模型
        List<TEDataModelIF> tempDataModelList = this.dataModelInitFromDB(neid, subFunc, operationList);
        // Same update-only flow as the first phase of the basic query handler, with no create
        // phase afterwards.
        if(null == tempDataModelList || tempDataModelList.isEmpty())
        {
        }else {
            //将下发的modelList加入到缓存
            if(tempDataModelList != dataModelList) { dataModelList.addAll(tempDataModelList); }
            
            //只更新下发的属性值
            for(TEDataModelIF dataModel:dataModelList)
            {
                boolean isModified = this.dataModelUpDateFromOper(neid, subFunc, operationList, dataModel);
                if(!isModified)
                {
                    //未发生属性更改，不做处理
                    continue;
                }
                
                //更新数据库
                TEErrInfoReturn tempErrRet = dataModelUpdateToDB(dataModel);
                if(0 != tempErrRet.getResult())
                {
                    continue;
                }
            }

        }
        
        return errRet;
    }

    /*-------------------------------------
     * 基本对象MODIFY-->MODIFY
     * 
     * 根据下发参数，初始化数据缓存，set入
     * dataModelList,并只更新下发对象属性值
     * 数据库
     * ----------------------------------*/
    protected TEErrInfoReturn doAfterSendOnModifyOnBasicDM(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

  
        //根据下发对象获得基本缓存对象
        List<TEDataModelIF> tempDataModelList = this.dataModelInitFromDB(neid, subFunc, operationList);
        // Same flow as the branch modify handler: the attributes sent in the operations are merged
        // into every cached model, and only changed models are written back.
        if(null == tempDataModelList || tempDataModelList.isEmpty())
        {
        }else {
            //将下发的modelList加入到缓存
            if(tempDataModelList != dataModelList) { dataModelList.addAll(tempDataModelList); }
            
            //只更新下发的属性值
            for(TEDataModelIF dataModel:dataModelList)
            {
                boolean isModified = this.dataModelUpDateFromOper(neid, subFunc, operationList, dataModel);
                if(!isModified)
                {
                    //未发生属性更改，不做处理
                    continue;
                }
                
                //更新数据库
                TEErrInfoReturn tempErrRet = dataModelUpdateToDB(dataModel);
                if(0 != tempErrRet.getResult())
                {
                    continue;
                }
            }

        }
        
        return errRet;
    }

    /*-------------------------------------
     * 非基本对象MODIFY-->MODIFY
     * 
     * 根据下发参数，初始化数据缓存，set入
     * dataModelList,并只更新下发对象属性值
     * ----------------------------------*/
    protected TEErrInfoReturn doAfterSendOnModifyOnBranchDM(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
 
        //根据下发对象获得数据模型
        List<TEDataModelIF> tempDataModelList = this.dataModelInitFromDB(neid, subFunc, operationList);
        if(null == tempDataModelList || tempDataModelList.isEmpty())
        {
        }else {
            //将下发的modelList加入到缓存
            if(tempDataModelList != dataModelList) { dataModelList.addAll(tempDataModelList); }
            
            //更新下发的属性值至dataModelList以及实际的数据库
            for(TEDataModelIF dataModel:dataModelList)
            {
                // The converter compares the sent attributes with each cached model; a false
                // result leaves that model out of the DB update.
                boolean isModified = this.dataModelUpDateFromOper(neid, subFunc, operationList, dataModel);
                if(!isModified)
                {
                    //未发生属性更改，不做处理
                    continue;
                }
                
                //更新数据库
                TEErrInfoReturn tempErrRet = dataModelUpdateToDB(dataModel);
                if(0 != tempErrRet.getResult())
                {
                    continue;
                }
            }

        }
        
        return errRet;
    }



    /*-------------------------------------------------
     *  根据下发对象属性值生成相应的数据模型列表   
     * *-----------------------------------------------*/
    protected List<TEDataModelIF> dataModelCreateFromOper(int neid,SubFunc subFunc,
            List<Operation> operationList)
    {
        // Delegates to the converter; the local name shadows the dataModelList field, so the cache
        // is not touched here.
        List<TEDataModelIF> dataModelList = TEDataModelConverter.dataModelCreateFromOper(neid, subFunc, operationList);

        return dataModelList;
    }
    
    
    /*--------------------------------------------------
     * 根据下发操作更新数据模型对象
     *  返回是否更改
     *--------------------------------------------------*/
    protected boolean dataModelUpDateFromOper(int neid, SubFunc subFunc, 
            List<Operation> operationList,TEDataModelIF dataModel)
    {
        // Delegates to the converter, whose boolean decides whether the calling handler writes
        // this model to the DB.
        boolean isModified = TEDataModelConverter.dataModelUpdateFromOper(neid, subFunc, operationList, dataModel);
        
        return isModified;
    }
    
    
    /*--------------------------------------------------
     * 初始化数据模型对象   
     *  返回当前缓存的数据模型列表
     *--------------------------------------------------*/
    protected List<TEDataModelIF> dataModelInitFromDB(int neid, SubFunc subFunc, 
            List<Operation> operationList)
    {
        // Returns the live cache list rather than a copy; callers do not add it back into
        // dataModelList.
        return dataModelList;
    }
  
    /*------------------------------------
     * 单条数据模型的创建至数据库
     * ----------------------------------*/
    protected TEErrInfoReturn dataModelCreateToDB(TEDataModelIF dataModel){

        TEErrInfoReturn errRet = new TEErrInfoReturn();
      
        // A null model returns a fresh default result without logging and without a DB call.
        if(null == dataModel){
            return errRet;
        }
        
        //将数据模型实现转换成MO的通用接口
        TEMoPoIF moPoIF = TEDataModelConverter.moConvertFromDataModel(dataModel);
        
        // Conversion can yield null; that case is only logged, and the default result is returned
        // with no create.
        if(null != moPoIF){
            //创建记录
            errRet = dbCreateMO(moPoIF);
            
        }else {
            TELogFactory.getNormalLogger().info("moPoIF is null!");
        }

        return errRet;
            
    }
    
    /*------------------------------------
     * 单条数据模型的更新至数据库
     * ----------------------------------*/
    protected TEErrInfoReturn dataModelUpdateToDB(TEDataModelIF dataModel){

        TEErrInfoReturn errRet = new TEErrInfoReturn();
      
        if(null == dataModel){
            return errRet;
        }
        
        //将数据模型实现转换成MO的通用接口
        TEMoPoIF moPoIF = TEDataModelConverter.moConvertFromDataModel(dataModel);
        
        // A null conversion is logged and no update is issued.
        if(null != moPoIF){
            //更新记录
            errRet = dbUpdateMO(moPoIF);
            
        }else {
            TELogFactory.getNormalLogger().info("moPoIF is null!");
        }

        return errRet;
    }

    /*------------------------------------
     * 单条数据模型的从数据库中删除
     * ----------------------------------*/
    protected TEErrInfoReturn dataModelDelFromDB(TEDataModelIF dataModel){

        TEErrInfoReturn errRet = new TEErrInfoReturn();
      
        // Logs the same text for a null model as for a failed conversion below.
        if(null == dataModel){
            TELogFactory.getNormalLogger().info("moPoIF is null!");
            return errRet;
        }
        
        //将数据模型实现转换成MO的通用接口
        TEMoPoIF moPoIF = TEDataModelConverter.moConvertFromDataModel(dataModel);
        
        if(null != moPoIF){
            //删除记录
            errRet = dbDelMO(moPoIF);
            
        }else {
            TELogFactory.getNormalLogger().info("moPoIF is null!");
        }

        return errRet;
    }

    /*----------------------------
     * 更新MO对象
     *---------------------------*/
    protected TEErrInfoReturn dbUpdateMO(TEMoPoIF moPoIF){
        
        // The only place updates leave the plugin; overriding it redirects every update the
        // handlers issue.
        return cachedDBMgr.dbUpdateMO(moPoIF);
    }
    
    /*----------------------------
     * 新增MO对象
     *---------------------------*/
    protected TEErrInfoReturn dbCreateMO(TEMoPoIF moPoIF){
        // The only place creates leave the plugin; overriding it redirects every create.
        return cachedDBMgr.dbCreateMO(moPoIF);
    }
    
    /*----------------------------
     * 删除MO对象
     *---------------------------*/
    protected TEErrInfoReturn dbDelMO(TEMoPoIF moPoIF){
        // The only place deletes leave the plugin; overriding it redirects every delete.
        return cachedDBMgr.dbDelMO(moPoIF);
    }
    
    /*--------------------------------------------------
     * 查询MO对象
     *--------------------------------------------------*/
    protected TEErrInfoReturn dbGetMO(TEMoPoIF moPoIF){

        // Passes the lookup straight to the cache manager and returns its result.
        return cachedDBMgr.dbGetMO(moPoIF);
    }
    
    
}
