/*
 * Typed list of AsnSyslogServerInfo entries, held as the serverInfo field of
 * AsnModifySyslogServerInfoReq.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSyslogServerInfo;

public class AsnModifySyslogServerInfoReqSeqOf extends BaseFStructList<AsnSyslogServerInfo> {

    /**
     * Keep this value unchanged so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 1777743798808210704L;

    /**
     * 构造函数.
     */
    public AsnModifySyslogServerInfoReqSeqOf() {
    }

    /**
     * 复制构造函数
     * 
     * @param r 依赖对象
     */
    public AsnModifySyslogServerInfoReqSeqOf(final AsnModifySyslogServerInfoReqSeqOf r) {
        copy(r);
    }
}
