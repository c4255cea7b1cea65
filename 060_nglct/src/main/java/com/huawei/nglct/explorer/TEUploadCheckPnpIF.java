package com.huawei.nglct.explorer;

/**
 * 开局批量上报服务接口
*/
public interface TEUploadCheckPnpIF {

    /**
     * 批量上报
     */
    int uploadCheckpnp(int ftpPath);
}
