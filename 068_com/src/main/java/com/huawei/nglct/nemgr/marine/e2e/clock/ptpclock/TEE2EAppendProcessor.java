package com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * 追加配置处理器
 */
public final class TEE2EAppendProcessor {
    
    /**
     * 空构造器
     */
    private TEE2EAppendProcessor() {
        
    }
    
    /**
     * 配置前的数据整理接口
     * @param neid 网元id
     * @param subFunc 管道子功能号
     * @param inputData   原始输入数据
     * @param outputData 整理后的数据
     * @param isSaveDB 是否存库
     */
    public static void appendProcessor(int neid, SubFunc subFunc, Datainterface inputData, Datainterface outputData, boolean isSaveDB) {
        // 无追加配置处理
    }
}
