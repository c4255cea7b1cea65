/*
 * Request struct carrying the AsnLinkTab record of a modified physical link. It shares the
 * single-field shape of the add and delete refresh requests, with oLink starting as an empty
 * AsnLinkTab.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.license.AsnLinkTab;

/**
 * 修改物理连接数据刷新请求。
 */
@NiClass
public class AsnMapIfRefreshModifyPhyLinkReq extends BaseFStruct {
    /**
     * 被修改的物理连接表数据。
     */
    public AsnLinkTab oLink = new AsnLinkTab();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfRefreshModifyPhyLinkReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfRefreshModifyPhyLinkReq 被拷贝的对象
     **/
    public AsnMapIfRefreshModifyPhyLinkReq(AsnMapIfRefreshModifyPhyLinkReq aiAsnMapIfRefreshModifyPhyLinkReq) {
        // oLink is allocated by its initializer before the inherited copy is applied to the
        // source.
        copy(aiAsnMapIfRefreshModifyPhyLinkReq);
    }
}
