package com.huawei.nglct.cbb.datamanage;

/**
 * 类描述：数据拷贝接口
 *
 */
public interface TECICopy extends TECfgItem {
    /**
     * 描述：拷贝
     */
    public void copy(TECopyPara pCopyPara);

    /**
     * 描述：提交
     */
    public void commitCopy(TECopyPara pCopyPara);

    /**
     * 描述：回滚
     */
    public void rollbackCopy(TECopyPara pCopyPara);

}
