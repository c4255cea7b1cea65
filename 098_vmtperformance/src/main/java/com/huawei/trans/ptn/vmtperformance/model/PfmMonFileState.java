/*
 * PM-feature variant of NeFileState that records a task number, a file state and a file name. Each
 * constructor passes its arguments straight to the matching NeFileState constructor, and the class
 * adds only the feature name and a readable string form.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.trans.common.task.NeFileState;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 
 * pfm性能监控和取消监控的文件的状态
 *
 */
public class PfmMonFileState extends NeFileState {
    
    private static final long serialVersionUID = -8773739718591174193L;   
    
    /**
     * 默认构造函数
     */
    public PfmMonFileState(){
    }

    /**
     * @param transNum 任务ID
     * @param fileState 文件状态
     * @param fileName 文件名称
     */
    public PfmMonFileState(Integer transNum, String fileState, String fileName) {
        // The three values are stored by the base class; nothing is kept in this class itself.
        super(transNum, fileState, fileName);
    }
    
    /**
     * @param pfmMonFileState pfm监控和取消监控文件状态 
     */
    public PfmMonFileState(PfmMonFileState pfmMonFileState) {
        super(pfmMonFileState);
    }

    /**
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        return FeatureName.PM;
    }
    
    @Override
    public String toString() {
        // Reads transNum, fileState and fileName directly as inherited fields instead of through
        // getters.
        return "PfmMonFileState [transNum=" + transNum + ", fileState=" + fileState
                + ", fileName=" + fileName + "]";
    }  
}
