/*
 * Assembles the full line protection group query for one network element from its parsed command
 * definitions. The group query goes into the inherited queryPG list, which is returned, and five
 * attribute queries go into the inherited queryPGAttList. getFilterErrorCodeList returns the two
 * codes the query is not to show, RESULT_NULL_ERROR and LINE_MSP_NOT_EXIST.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.sdh.logicsys.TESuperLineMspQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Definitions;

import java.util.ArrayList;

/**
 * <pre>
 *  SDH>>U2000游览器>>逻辑系统>>线路保护组
 * </pre>
 * 
 */

public class TELineMspQuery extends TESuperLineMspQueryBean {
    /**
     * NSCMD_CFG_GET_LMS_PUMAP_NEW 命令码
     */
    protected static final int NSCMD_CFG_GET_LMS_PUMAP_NEW = 0x8C7D;

    
    /**
     * NSCMD_CFG_GET_LMS_SWSTA_02 命令码
     */
    protected static final int NSCMD_CFG_GET_LMS_SWSTA_02 = 0x8C73;

    /**
     * Return code 38662, the first entry of the filter list built by getFilterErrorCodeList.
     */
    private static final int RESULT_NULL_ERROR = 38662;

    private static final int LINE_MSP_NOT_EXIST = 38694;

    /**
     * <tt>Just架构</tt>查询下发，相对应有一个
     * {@link com.huawei.nglct.nemgr.sdh.logicsys_u2kv1r2c00.TELineMspQuery#
     * getFilterErrorCodeList() #getFilterErrorCodeList()}
     * 方法，用于获取查询时需要进行过滤(Filter)的错误码（返回码）列表。
     * 
     * @param neid
     *            网元id
     * @param subFunc
     *            下发配置标志
     * @param inputData
     *            用户所有操作信息,存取在该对象中
     * @param memeryData
     *            页面ATNE所显示数据集合
     * @return ArrayList. 全量查询下发命令
     *         <br>
     *         NSCMD_CFG_GET_LMS_PG<br>
     *         NSCMD_CFG_GET_LMS_WTRTIME<br>
     *         NSCMD_CFG_GET_LMS_SDFLAG<br>
     *         NSCMD_CFG_GET_LMS_PUMAP_NEW<br>
     *         NSCMD_CFG_GET_LMS_SWSTA_02<br>
     *         NSCMD_CFG_GET_LMS_PROTOCOL<br>
     * 
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        try {
            /*
             * 获取网元命令定义
             */
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            // Appends to the superclass lists without clearing them, so each call adds another
            // group query and five more attribute queries.
            queryPG.add(definitions.getOperation("NSCMD_CFG_GET_LMS_PG"));
            queryPGAttList
                    .add(definitions.getOperation("NSCMD_CFG_GET_LMS_WTRTIME"));
            queryPGAttList
                    .add(definitions.getOperation("NSCMD_CFG_GET_LMS_SDFLAG"));
            queryPGAttList
                    .add(definitions.getOperation("NSCMD_CFG_GET_LMS_PUMAP_NEW"));
            queryPGAttList
                    .add(definitions.getOperation("NSCMD_CFG_GET_LMS_SWSTA_02"));
            queryPGAttList
                    .add(definitions.getOperation("NSCMD_CFG_GET_LMS_PROTOCOL"));
            // Only the group query list is returned; the attribute queries reach the caller
            // through queryPGAttList.
            return queryPG;
        } catch (Exception e) {
            // Any exception is logged and null is returned, leaving in the lists whatever was
            // appended before it.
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
        // A fresh list is built on each call, always holding the two codes in the order
        // RESULT_NULL_ERROR then LINE_MSP_NOT_EXIST.
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(RESULT_NULL_ERROR));
        // 线路保护无保护组，界面不显示错误码
        errorList.add(new Integer(LINE_MSP_NOT_EXIST));
        return errorList;
    }
}
