/*
 * Carries one add-user request: user and mission IDs, the target NE ID list, NE user name, level,
 * flag, notes, password and two optional extension attributes. neIdList starts as an empty list,
 * while the BigInteger and byte[] fields stay null until the caller sets them.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Vector;

/**
 * 增加用户请求
 */
@NiClass
public class AsnAddNeUserReq extends BaseFStruct {
    /**
     * 用户ID
     */
    public BigInteger userId;

    /**
     * 任务ID
     */
    public BigInteger missionID;

    /**
     * 网元ID的列表
     */
    public AsnNEIDList neIdList = new AsnNEIDList();

    /**
     * NE系统的用户
     */
    public byte[] neUser;

    /**
     * 用户级别
     */
    public BigInteger level;

    /**
     * 标志
     */
    public BigInteger flag;

    /**
     * 用户备注
     */
    public byte[] notes;

    /**
     * 用户密码
     */
    public byte[] password;

    /**
     * 网元新版本user net add 后面用这两个属性
     */
    @Optional(value = 0, tagClass = 2)
    public AsnQx5ExtendAttr qx5ExAttr;
    /**
     * The two optional members use distinct tag values 0 and 1, so any new optional member needs a
     * value not already taken.
     */
    @Optional(value = 1, tagClass = 2)
    public AsnTL1ExtendAttr t1ExAttr;

    public AsnAddNeUserReq() {
    }

    public AsnAddNeUserReq(AsnAddNeUserReq obj) {
        copy(obj);
    }

    /**
     * Returns the neIdList object itself, not a copy, so changing the result also changes the
     * request.
     */
    public Vector<Object> getObjList() {
        return neIdList;
    }

    @Override
    public String toString() {
        // Prints every field except password. Byte arrays appear as numeric lists and unset fields
        // appear as null.
        return "AsnAddNeUserReq{"
                + "userId=" + userId
                + ", missionID=" + missionID
                + ", neIdList=" + neIdList
                + ", neUser=" + Arrays.toString(neUser)
                + ", level=" + level
                + ", flag=" + flag
                + ", notes=" + Arrays.toString(notes)
                + ", qx5ExAttr=" + qx5ExAttr
                + ", t1ExAttr=" + t1ExAttr
                + '}';
    }
}
