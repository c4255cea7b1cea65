/*
 * Supplies a long sequence value for data sets through one method.
 */
package com.huawei.vmf.qat.service.cache;

/**
 * 定义一个产生数据集合序列的接口<br/>
 */
public interface SequenceProvider {
    long getSequence();
}
