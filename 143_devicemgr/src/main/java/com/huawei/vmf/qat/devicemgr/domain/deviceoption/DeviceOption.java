/*
 * Holds one device option: whether the board tree is loaded. It starts as false and changes only
 * through setLoadBoardTree.
 */
package com.huawei.vmf.qat.devicemgr.domain.deviceoption;

/**
 * 设备相关选项的设置
 * 
 */
public class DeviceOption
{
    private boolean loadBoardTree = false;

    /**
     * @return loadBoardTree
     */
    public boolean isLoadBoardTree()
    {
        return loadBoardTree;
    }

    /**
     * @param loadBoardTree 要设置的 loadBoardTree
     */
    public void setLoadBoardTree(boolean loadBoardTree)
    {
        this.loadBoardTree = loadBoardTree;
    }

}
