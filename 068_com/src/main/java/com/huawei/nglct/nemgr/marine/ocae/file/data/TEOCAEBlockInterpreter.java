/*
 * Interface for parsing one block out of a file's bytes and for turning a block back into bytes.
 */
package com.huawei.nglct.nemgr.marine.ocae.file.data;

/**
 * OCAE 文件块解析
 */
public interface TEOCAEBlockInterpreter
{
    TEOCAEBlock buildBlock(byte[] bytes, int begin, int ...paras);

    byte[] reBuildBlock(TEOCAEBlock block);
}
