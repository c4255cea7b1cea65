/*
 * Request struct carrying the AsnLinkTab record of a deleted physical link. It has the same
 * single-field shape as AsnMapIfRefreshAddPhyLinkReq and AsnMapIfRefreshModifyPhyLinkReq, and
 * oLink starts as an empty AsnLinkTab.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.license.AsnLinkTab;

/**
 * 删除物理连接数据刷新请求
 */
@NiClass
public class AsnMapIfRefreshDeletePhyLinkReq extends BaseFStruct {
    /**
     * 被删除的物理连接表数据。
     */
    public AsnLinkTab oLink = new AsnLinkTab();

    /**
     * 默认的构造函数。
     */
    public AsnMapIfRefreshDeletePhyLinkReq() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMapIfRefreshDeletePhyLinkReq 被拷贝的对象
     **/
    public AsnMapIfRefreshDeletePhyLinkReq(AsnMapIfRefreshDeletePhyLinkReq aiAsnMapIfRefreshDeletePhyLinkReq) {
        // oLink is allocated by its initializer before the inherited copy is applied to the
        // source.
        copy(aiAsnMapIfRefreshDeletePhyLinkReq);
    }
}
