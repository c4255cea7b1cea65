/*
 * Board reset request: user, element and reset type numbers, the slots to reset, a token, access
 * and operation-condition data, and the user name and extra info as bytes.
 */
package com.huawei.trans.asn.config.boardreset;

import com.huawei.trans.asn.base.data.configuration.AsnSlotIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.uflight.platformadapter.asn.Access;
import com.huawei.uflight.platformadapter.asn.OperationConditionList;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * 单板复位请求
 */
@NiClass
public class AsnResetBoardReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnSlotIDList slotIDList = new AsnSlotIDList();
    public BigInteger resetType;
    public byte[] token;
    public Access access = new Access();
    public OperationConditionList operationObj = new OperationConditionList();
    public byte[] userName;
    public byte[] imtInfo;

    public AsnResetBoardReq() {
    }

    public AsnResetBoardReq(AsnResetBoardReq clone) {
        copy(clone);
    }

    @Override
    public String toString() {
        // Prints every field except token; byte arrays appear as signed byte values, so a user
        // name holding the bytes of "ab" shows as [97, 98], not as text, and null fields print as
        // null.
        return "AsnResetBoardReq{" +
                "userID=" + userID +
                ", neID=" + neID +
                ", slotIDList=" + slotIDList +
                ", resetType=" + resetType +
                ", access=" + access +
                ", operationObj=" + operationObj +
                ", userName=" + Arrays.toString(userName) +
                ", imtInfo=" + Arrays.toString(imtInfo) +
                '}';
    }
}
