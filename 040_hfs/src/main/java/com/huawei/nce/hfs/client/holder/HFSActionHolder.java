/*
 * Mutable box around one HFSAction. The no-argument constructor leaves it null, and setVal lets a
 * callee hand back a replacement action to whoever holds the box.
 */
package com.huawei.nce.hfs.client.holder;

import com.huawei.nce.hfs.client.model.HFSAction;

/**
 * Action 对象持有类
 */
public class HFSActionHolder {

    private HFSAction val = null;

    /**
     * 构造方法
     */
    public HFSActionHolder() {}

    /**
     * 构造方法
     *
     * @param value
     *            HFSAction对象
     */
    public HFSActionHolder(HFSAction value) {
        this.val = value;
    }

    public HFSAction getVal() {
        return val;
    }

    public void setVal(HFSAction val) {
        this.val = val;
    }
}
