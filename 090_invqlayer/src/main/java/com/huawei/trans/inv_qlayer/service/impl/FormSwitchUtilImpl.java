/*
 * Converts a TETransBoard into a QAsnCPInfo through QAsnBoardTranslator, and offers the conversion
 * as a singleton implementation of FormSwitchUtil.
 */
package com.huawei.trans.inv_qlayer.service.impl;

import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.service.FormSwitchUtil;
import com.huawei.trans.inv_qlayer.translator.QAsnBoardTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormSwitchUtilImpl implements FormSwitchUtil {

    private final Logger logger = LoggerFactory.getLogger(FormSwitchUtilImpl.class);

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and JVM
     * class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        static FormSwitchUtilImpl instance = new FormSwitchUtilImpl();
    }

    public static FormSwitchUtilImpl getInstance() {
        return SingletonHolder.instance;
    }
    /**
     * 将单板信息转换为QAsnCPInfo对象
     *
     * @param board board坐标和类型信息
     * @return QAsnCPInfo Mo对象
     */
    public QAsnCPInfo transBoardToQAsnCPInfo(TETransBoard board){
        // Each call gets a fresh translator, so calls share no translator state.
        QAsnBoardTranslator qAsnBoardTranslator = new QAsnBoardTranslator();
        QAsnCPInfo qasnCPInfo = null;
        try {
            qasnCPInfo = (QAsnCPInfo) qAsnBoardTranslator.encode(board, null);
        } catch (VMFException e) {
            // A VMFException is logged and not rethrown, so the caller then receives null instead
            // of a QAsnCPInfo.
            logger.error("FormSwitchUtilImpl: transBoardToQAsnCPInfo fail!",e);
        }
        return qasnCPInfo;
    }
}
