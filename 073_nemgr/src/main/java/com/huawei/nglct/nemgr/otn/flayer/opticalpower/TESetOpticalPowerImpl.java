/*
 * Sets optical power on board ports of one network element. It creates a sub-function with a fixed
 * id and passes the input, user id and terminal IP to the set bean, returning the bean's reply. A
 * single lazily created instance is shared through the synchronized getInstance.
 */
package com.huawei.nglct.nemgr.otn.flayer.opticalpower;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.opticalpower.TEV8SetOpticalPowerBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESetOpticalPowerImpl {
    private static final Logger logger = LoggerFactory.getLogger(TESetOpticalPowerImpl.class);
    private static TESetOpticalPowerImpl instance = null;
    
    public static synchronized TESetOpticalPowerImpl getInstance(){
        if (instance == null){
            instance = new TESetOpticalPowerImpl();
        }
        return instance;
    }
    
    /** 设置单板PORT光功率
     * @param neid - 网元ID
     * @param inputData - 设置输入数据
     * @param userID - 用户ID
     * @param ipAddr - 操作终端IP
     * @return 设置结果
     */
    public Datainterface processPortPower(int neid, Datainterface inputData,String userID,String ipAddr) {
        logger.info("enter TEQueryOpticalPowerImpl processPortPower:");
        
        // 创建子功能对象
        int sfid = getSfid();
        // This is null when the factory throws, and it is passed to the bean without a check.
        SubFunc subFunc = createSubFunc(neid, sfid);
        
        // 获取消息处理实现类
        TEV8SetOpticalPowerBean powerBean = new TEV8SetOpticalPowerBean();
        
        Datainterface outputData = null;
        
        // 调用处理
        outputData = powerBean.performBussinessProcess(neid, subFunc, inputData, null,userID,ipAddr);
        
        logger.info("leave TEQueryOpticalPowerImpl process:");
        
        return outputData;
    }
    
 
    /**
     * 创建子功能对象
     * @param neID - 网元ID
     * @param sfid - 子功能ID
     * @return
     */
    private SubFunc createSubFunc(int neID, int sfid){
        // Factory exceptions are logged and swallowed, so the caller receives null instead.
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }catch(Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e); 
        }
        
        return subFunc;
    }
    
    //获取SFID
    private int getSfid(){
        // A fixed sub-function id, different from the one the query path uses.
        return 2105824;
    }
    
}
