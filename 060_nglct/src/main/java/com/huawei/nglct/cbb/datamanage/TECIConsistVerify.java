package com.huawei.nglct.cbb.datamanage;

/**
 * 类描述：一致性校验接口
 *
 */
public interface TECIConsistVerify extends TECfgItem {
    /**
     * 描述：检验
     */
    public void consistVerify(TEUploadPara pUploadPara);

    /**
     * 描述：提交
     */
    public void commitConsistVerify(TEUploadPara pUploadPara);

    /**
     * 描述：回滚
     */
    public void rollbackConsistVerify(TEUploadPara pUploadPara);

}
