/*
 * Relies on the generic explorer bean for the RSVP MD5 key query and changes only which error code
 * is filtered.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.rsvp;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 文件功能描述：RSVP下查询MD5密钥
 */
public class TEAosnRSVPMD5QueryBean extends TENEExplorerBean {
    /**
     * 无MD5数据
     */
    private static final int NOT_MD5INFO = 40787;

    /**
     * 构造函数
     */
    public TEAosnRSVPMD5QueryBean() {
        super();
    }

    /**
     * 功能获取需要过滤的错误码列表
     * @return 过滤的错误码队列
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call and holds the single code defined above.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(NOT_MD5INFO));
        return errorCodeList;

    }

}
