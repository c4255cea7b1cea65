package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * 每注册的同步的特性名称，至少实现以下功能：
 * 
 */
public interface IFeatureSyncHandle {

    /**
     * 该注册同步特性返回所实现的FeatureName
     * 
     */
    FeatureName getFeatureName();

    /**
     * 同步的Top Mo处理对象
     * 
     */
    LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses();

    /**
     * 增量同步处理方法
     * 
     * @param syncNode DataSyncNode
     * @param changesInfo 最新变更通知上报消息内容
     * @param context 包含NE连接的上下文
     * @return 同步执行结果
     */
    int increaseSyncHandler(DataSyncProcessNode syncNode, Map<Integer, Collection<String>> changesInfo, Context context);
    
    /**
     * 全量同步处理方法
     * 
     * @param syncNode DataSyncNode
     * @param fullMos 全量的MO
     * @param context 包含NE连接的上下文
     * @return 同步结果
     */
    int fullSyncHandler(DataSyncProcessNode syncNode, Map<Integer, Collection<String>> fullMos, Context context);
    
    /**
     * 全量同步处理方法
     * 
     * @param syncNode DataSyncNode
     * @param fullMos 全量的MO信息的组装对象
     * @param context 包含NE连接的上下文
     * @return 同步结果
     */
    int fullSyncHandler(DataSyncProcessNode syncNode, FullSyncFileInfo fullMos, Context context);
    
    /**
     * 该方法在执行增量同步和全量同步完成之后执行，同步后处理方法
     * 
     * @param neID NE id
     * @param rootMoClassName 同步Root MO
     * @param moNameList 需要同步的MO名称
     * @return 同步后处理结果
     */
    int postProcess(Integer neID, String rootMoClassName, Map<Integer, Collection<String>> moNameList);
    
}
