/*
 * Response struct for a topology node search. It holds a return code, a sequence number and a
 * total result count as BigIntegers, then the matching nodes in an AsnNodeInfoList and the
 * matching subnets in an AsnSubmapInfoList. The three numbers start null, while both lists start
 * empty, so a response with no results still has two non-null lists.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapInfoList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeInfoList;

import java.math.BigInteger;

/**
 * 查询拓扑节点的响应。
 */
@NiClass
public class AsnMapIfSearchNodeAck extends BaseFStruct {
    /**
     * 返回码
     */
    public BigInteger iReturnCode;

    /**
     * 本次发送信息的序列号
     */
    public BigInteger iSeqNO;

    /**
     * 总的结果个数
     */
    public BigInteger iTotalNum;

    /**
     * 结果集中的网元信息
     */
    public AsnNodeInfoList oNodeTabSet = new AsnNodeInfoList();

    /**
     * 结果集中的子网信息
     */
    public AsnSubmapInfoList oContainerTabSet = new AsnSubmapInfoList();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfSearchNodeAck() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfSearchNodeAck 被拷贝的对象
     **/
    public AsnMapIfSearchNodeAck(AsnMapIfSearchNodeAck aiAsnMapIfSearchNodeAck) {
        // Both list fields are already allocated when the inherited copy runs.
        copy(aiAsnMapIfSearchNodeAck);
    }
}
