package com.huawei.nglct.cbb.datamanage;

import java.util.List;

/**
 * 类描述：数据上载接口
 *
 */
public interface TECIUpLoad extends TECfgItem {
    /**
     * 描述：上载
     */
    public void upLoad(TEUploadPara pUploadPara);

    /**
     * 描述：提交
     */
    public void commitUpLoad(TEUploadPara pUploadPara);

    /**
     * 描述：回滚
     */
    public void rollbackUpLoad(TEUploadPara pUploadPara);

    /**
     * 功能描述：预同步接口
     *
     * @return
     */
    public int prepareSync(TEUploadPara opera, List ncPos);

    /**
     * 描述：同步
     */
    public void doSync(TEUploadPara pUploadPara, List oldPOs);

    /**
     * 创建动作列表
     *
     * @param pUploadPara
     * @param NCPOs
     * @param actionList
     */
    void createActions(TEUploadPara pUploadPara, List NCPOs, List actionList);

}
