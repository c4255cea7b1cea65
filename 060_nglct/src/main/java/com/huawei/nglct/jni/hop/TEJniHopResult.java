/*
 * Holds the error code and near/far NE IDs produced by getFarNeID; the fields are set once in the
 * constructor and have no setters.
 */
package com.huawei.nglct.jni.hop;

/**
 * 封装调用U2000跳号的结果
 *
 */
public class TEJniHopResult
{

    /**
     * 错误码
     */
    private long errcode;

    /**
     * 近端网元ID
     */
    private int nearNeID = -1;

    /**
     * 远端网元ID
     */
    private int farNeID = -1;

    public TEJniHopResult(long _errorcode, int _nearNeID, int _farNeID)
    {
        errcode = _errorcode;

        nearNeID = _nearNeID;

        farNeID = _farNeID;
    }

    public long getErrcode()
    {
        return errcode;
    }

    /**
     * 获取近端网元ID
     * @return 近端网元ID
     */
    public int getNearNeID()
    {
        return nearNeID;
    }

    /**
     * 获取远端网元ID
     * @return 远端网元ID
     */
    public int getFarNeID()
    {
        return farNeID;
    }

    /**
     * 跳号是否成功
     * @return errcode==0 为true，反之为false
     */
    public boolean isAllSuccess()
    {
        // Only a zero code counts as success; after a failed dispatch the IDs are just the
        // caller's source and destination IDs.
        return errcode == 0L;
    }

}
