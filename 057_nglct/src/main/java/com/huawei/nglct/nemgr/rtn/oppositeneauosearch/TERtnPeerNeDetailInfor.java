/*
 * Pairs a sink and a source endpoint to describe one peer link; the cache stores, deduplicates and
 * looks up these pairs. Equality needs both endpoints equal, and the hash combines theirs.
 */
package com.huawei.nglct.nemgr.rtn.oppositeneauosearch;

public class TERtnPeerNeDetailInfor {
    /**
     * Set only by the constructor, with no setters, so a stored pair keeps its endpoints.
     */
    TERtnNeSlotPortStruct snkStruct;
    TERtnNeSlotPortStruct srcStruct;
    public TERtnPeerNeDetailInfor(TERtnNeSlotPortStruct sink, TERtnNeSlotPortStruct src) {
        this.snkStruct = sink;
        this.srcStruct = src;
    }
    /**
     * @return the snkStruct
     */
    public TERtnNeSlotPortStruct getSnkStruct() {
        return snkStruct;
    }
    /**
     * @return the srcStruct
     */
    public TERtnNeSlotPortStruct getSrcStruct() {
        return srcStruct;
    }
    @Override
    public int hashCode() {
        // Sink hash times 10 plus source hash, so equal pairs get equal hashes; a null endpoint
        // makes this throw NullPointerException.
        int result = snkStruct.hashCode() * 10 + srcStruct.hashCode();
        return result;
    }
    @Override
    public boolean equals(Object object) {

        // 检测对象是否为同一个对象
        if (this == object) {
            return true;
        }

        // 检测参数是否为null，或者是不同的类的对象
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        // 执行这两个对象字段比较并返回比较结果
        TERtnPeerNeDetailInfor obj = (TERtnPeerNeDetailInfor) object;
        // Delegates to the endpoint equals, so pairs that differ only in a port are not equal.
        if (this.getSnkStruct().equals(obj.getSnkStruct())
                && this.getSrcStruct().equals(obj.getSrcStruct())) {
            return true;
        } else {
            return false;
        }
    }
}
