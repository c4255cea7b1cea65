/*
 * Mutable box around one HFSFileInfo. It starts as null unless one is given to the constructor,
 * and setVal lets a callee pass a new value back through the shared holder.
 */
package com.huawei.nce.hfs.client.holder;

import com.huawei.nce.hfs.client.model.HFSFileInfo;

/**
 * 文件信息对象持有类
 */
public class HFSFileInfoHolder {

    private HFSFileInfo val = null;

    /**
     * 构造方法
     */
    public HFSFileInfoHolder() {}

    /**
     * 构造方法
     *
     * @param value
     *            HFSFileInfo对象
     */
    public HFSFileInfoHolder(HFSFileInfo value) {
        this.val = value;
    }

    public HFSFileInfo getVal() {
        return val;
    }

    public void setVal(HFSFileInfo val) {
        this.val = val;
    }
}
