/*
 * Request struct that updates the topology node a network element is tied to. It holds a user ID,
 * a parent submap ID, a node ID, a view ID and a role list. iViewID is typed byte[] like the two
 * other ID fields, not BigInteger. oRoleLst is an ASNULList marked @Optional(value = 16, tagClass
 * = 0). No field has an initializer, so all five start null.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

/**
 * 更新网元关联拓扑节点的请求。
 */
@NiClass
public class AsnMapIfUpdateNodeRoleReq extends BaseFStruct {
    /**
     * 用户标识
     */
    public BigInteger iUserID;

    /**
     * 父对象ID
     */
    public byte[] strParentSubmapID;

    /**
     * 节点ID
     */
    public byte[] strNodeID;

    /**
     * 网元关联的视图ID
     */
    public byte[] iViewID;

    /**
     * 用户权限列表
     */
    @Optional(value = 16, tagClass = 0)
    public ASNULList oRoleLst;

    /**
     * 默认的构造函数。
     */
    public AsnMapIfUpdateNodeRoleReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfUpdateNodeRoleReq 被拷贝的对象
     **/
    public AsnMapIfUpdateNodeRoleReq(AsnMapIfUpdateNodeRoleReq aiAsnMapIfUpdateNodeRoleReq) {
        // Delegates to the inherited copy; oRoleLst is still null beforehand, since it has no
        // initializer.
        copy(aiAsnMapIfUpdateNodeRoleReq);
    }
}
