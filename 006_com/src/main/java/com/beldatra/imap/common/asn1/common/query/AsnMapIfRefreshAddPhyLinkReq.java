/*
 * Request struct carrying one AsnLinkTab record for a newly added physical link. oLink is created
 * empty at construction, so it is not null until a caller replaces it.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.license.AsnLinkTab;

/**
 * 添加物理连接消息刷新连接数据
 */
@NiClass
public class AsnMapIfRefreshAddPhyLinkReq extends BaseFStruct {
    /**
     * 新添加的物理连接表数据的IID。
     */
    public AsnLinkTab oLink = new AsnLinkTab();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfRefreshAddPhyLinkReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfRefreshAddPhyLinkReq 被拷贝的对象
     **/
    public AsnMapIfRefreshAddPhyLinkReq(AsnMapIfRefreshAddPhyLinkReq aiAsnMapIfRefreshAddPhyLinkReq) {
        // The field initializer has already created oLink, so it exists when the inherited copy is
        // applied.
        copy(aiAsnMapIfRefreshAddPhyLinkReq);
    }
}
