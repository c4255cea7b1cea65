/*
 * Assembles the full query for line protection groups on one network element, using the command
 * definitions parsed for that element. The group query is appended to the inherited queryPG list,
 * which getOperation returns. Seven attribute queries are appended to the inherited
 * queryPGAttList. getFilterErrorCodeList supplies the three return codes the query is not to show.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_ces_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.sdh.logicsys.TESuperLineMspQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Definitions;

import java.util.ArrayList;

/**
 * <pre>
 *  SDH>>Just游览器>>逻辑系统>>线路保护组>>查询
 * </pre>
 * 
 */
public class TELineMspQuery extends TESuperLineMspQueryBean {
    /**
     * NSCMD_CFG_GET_LMS_PUMAP_NEW 命令码
     */
    protected static final int NSCMD_CFG_GET_LMS_PUMAP_NEW = 0x848D;

    /**
     * NSCMD_CFG_GET_LMS_SWSTA_02 命令码
     */
    protected static final int NSCMD_CFG_GET_LMS_SWSTA_02 = 0x7A5F;

    /**
     * <tt>Just架构</tt>查询下发，相对应有一个
     * {@link com.huawei.nglct.nemgr.sdh.logicsys_ces_u2kv1r3c00.TELineMspQuery#getFilterErrorCodeList()
     * #getFilterErrorCodeList()} 方法，用于获取查询时需要进行过滤(Filter)的错误码（返回码）列表。
     * 
     * @param neid
     *            网元id
     * @param subFunc
     *            下发配置标志
     * @param inputData
     *            用户所有操作信息,存取在该对象中
     * @param memeryData
     *            页面ATNE所显示数据集合
     * @return ArrayList. 全量查询下发命令<br>
     *         NSCMD_CFG_GET_LMS_PG<br>
     *         NSCMD_CFG_GET_LMS_WTRTIME<br>
     *         NSCMD_CFG_GET_LMS_SDFLAG<br>
     *         NSCMD_CFG_GET_LMS_PUMAP_NEW<br>
     *         NSCMD_CFG_GET_LMS_SWSTA_02<br>
     *         NSCMD_CFG_GET_LMS_PROTOCOL<br>
     *         NSCMD_PTN_LMS_GET_K2MODE<br>
     *         NSCMD_PTN_LMS_GET_HOLDOFFTIME<br>
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        try {
            // Definitions are parsed per neid, so each command name below is resolved against that
            // element's own command set.
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            // Both lists belong to the superclass and are appended to, not cleared, so each call
            // adds one more set of queries to whatever they already hold.
            queryPG.add(definitions.getOperation("NSCMD_CFG_GET_LMS_PG"));
            queryPGAttList
                    .add(definitions.getOperation("NSCMD_CFG_GET_LMS_WTRTIME"));
            queryPGAttList
                    .add(definitions.getOperation("NSCMD_CFG_GET_LMS_SDFLAG"));
            queryPGAttList
                    .add(definitions.getOperation("NSCMD_CFG_GET_LMS_PUMAP_NEW"));
            queryPGAttList
                    .add(definitions.getOperation("NSCMD_CFG_GET_LMS_SWSTA_02"));
            queryPGAttList.add(definitions
                    .getOperation("NSCMD_CFG_GET_LMS_PROTOCOL"));
            queryPGAttList.add(definitions
                    .getOperation("NSCMD_PTN_LMS_GET_K2MODE"));
            queryPGAttList.add(definitions
                    .getOperation("NSCMD_PTN_LMS_GET_HOLDOFFTIME"));
            // Only queryPG is returned; the attribute queries reach the caller through the shared
            // queryPGAttList field.
            return queryPG;
        } catch (Exception e) {
            // Any exception, including a failed parse or lookup, is logged and null is returned;
            // operations added before the failure stay in the lists.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }

    /**
     * 获取全量查询时需要过滤(Filter)的错误码（返回码）列表，这些错误码在界面上不展示。
     * 
     * @return ArrayList 需要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls; it always holds the same three codes in this order.
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(38662));
        // 线路保护无保护组，界面不显示错误码
        errorList.add(Integer.valueOf(38694));
        errorList.add(Integer.valueOf(37898));
        return errorList;
    }
}
