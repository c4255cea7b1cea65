/*
 * State of one common service on one NE: service type and state, a result, a token, access rights,
 * operation conditions, a user name and a byte field for large-screen use. The object fields start
 * as new instances, while the byte arrays start null. Its toString prints every field except
 * token.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Arrays;

/**
 查询NE通用服务协议状态 | ASN定义 CSSvcStateType
 */
@NiClass
public class AsnOneCommSvcState extends BaseFStruct {

    /** neID */
    public int neID;
    /**服务类型*/
    public int serviceType;
    /**服务状态*/
    public int svcState;
    /**操作结果*/
    public AsnSingleReturn result = new AsnSingleReturn();
    /**令牌*/
    public byte []token;
    /**
     * NE 登录用户访问权
     */
    public  SECURITYAccess access = new SECURITYAccess();
    /**
     * 操作条件，TL1 TL1AccessPart保留 条件的key
     */
    public  SECURITYOperationConditionList operationObj = new SECURITYOperationConditionList();

    /**用户名称*/
    public byte[] userName;

    /**大屏使用*/
    public byte[] imtInfo;

    public AsnOneCommSvcState() {
    }

    public AsnOneCommSvcState(AsnOneCommSvcState source) {
        copy(source);
    }

    /**
     * Byte arrays go through Arrays.toString, so a name of bytes 65 and 66 prints as [65, 66] and
     * a null array prints as null; result, access and operationObj use their own toString.
     */
    @Override
    public String toString() {
        return "AsnOneCommSvcState{" +
                "neID=" + neID +
                ", serviceType=" + serviceType +
                ", svcState=" + svcState +
                ", result=" + result +
                ", access=" + access +
                ", operationObj=" + operationObj +
                ", userName=" + Arrays.toString(userName) +
                ", imtInfo=" + Arrays.toString(imtInfo) +
                '}';
    }
}
