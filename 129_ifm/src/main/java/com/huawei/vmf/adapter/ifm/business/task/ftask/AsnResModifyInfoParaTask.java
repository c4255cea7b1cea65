/*
 * Sets the memo text of one stored interface and reports the outcome as poiTotalErrCode.
 * executeTask splits the first request entry's memo into an interface name and new text, then uses
 * queryFromDB to confirm that the row exists. It then calls updateMemo, which records a
 * strMemo-only change in a fresh Context and merges it. A query failure or a merge failure yields
 * BMS_ERROR_RENEW_DB_ERROR, and a missing row yields EML_ENTITY_NE_CMD_INTERFACE_NOT_EXIT.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_inventory_interface.AsnModifyInfoParaInfo;
import com.huawei.network.qasn.m_q_ip_inventory_interface.AsnResModifyInfoParaReq;
import com.huawei.network.qasn.m_q_ip_inventory_interface.AsnResModifyInfoParaRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Description 接口模块设置接口id对应的不透明数据请求
 *
 */
public class AsnResModifyInfoParaTask
    extends AbstractQTask<AsnResModifyInfoParaReq, AsnResModifyInfoParaRsp> {

    private Logger logger = LoggerFactory.getLogger(AsnResModifyInfoParaTask.class);

    public static final int EML_ENTITY_NE_CMD_INTERFACE_NOT_EXIT    = 0x20A03035;
    public static final int BMS_ERROR_RENEW_DB_ERROR                = 0x2070301C;
    /**
     * A well-formed memo splits into exactly two parts, the interface name then the memo text;
     * SPLIT_EMPTY_SIZE is the name followed by a separator with nothing after it.
     */
    public static final int SPLIT_SIZE                              = 2;
    public static final int SPLIT_EMPTY_SIZE                        = 1;
    public static final String SPLIT_SEPARATE                       = "&ncememonce&";

    @Override
    protected void executeTask(AsnResModifyInfoParaReq req, AsnResModifyInfoParaRsp rsp,
                               Task task) {
        // The code starts at 0 and stays 0 on the early returns for an empty list or a malformed
        // memo; only the database branches change it.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0);
        if (CollectionUtils.isEmpty(req.lstModifyParaInfo)) {
            logger.error("AsnResModifyInfoParaReq lstModifyParaInfo is empty. ");
            return;
        }

        // Only the first entry is read; any later entries in lstModifyParaInfo are ignored.
        AsnModifyInfoParaInfo infoParaInfo = (AsnModifyInfoParaInfo) req.lstModifyParaInfo.firstElement();
        String[] interfaceInfos = StringUtil.globalString(infoParaInfo.strMemo).split(SPLIT_SEPARATE);

        Interface mo = new Interface();
        mo.setDevID(infoParaInfo.neID.intValue());
        mo.setVrID(0);
        mo.setIfName(interfaceInfos[0]);

        // String.split drops trailing empty strings, so "eth1" plus SPLIT_SEPARATE gives one
        // element; the endsWith check separates that case, which clears the memo, from a bare name
        // with no separator.
        if (SPLIT_EMPTY_SIZE == interfaceInfos.length && StringUtil.globalString(infoParaInfo.strMemo).endsWith(
            SPLIT_SEPARATE)) {
            mo.setStrMemo("");
        } else if (SPLIT_SIZE == interfaceInfos.length) {
            mo.setStrMemo(interfaceInfos[1]);
        } else {
            // Reached for a bare name without a separator, or for three or more parts.
            logger.error("AsnResModifyInfoParaReq interfaceInfos.length is not correct. ");
            return;
        }

        // The response reuses the request's entry object, so setting strMemo here also changes it
        // inside req.lstModifyParaInfo; the reply holds only the memo part.
        rsp.oIfParaInfo = infoParaInfo;
        rsp.oIfParaInfo.strMemo = mo.getStrMemo().getBytes(StandardCharsets.UTF_8);

        // Null means the DAO threw, and empty means no row matched devID, vrID 0 and ifName; the
        // merge runs only when a row exists.
        Collection<Interface> interfaces = queryFromDB(mo);
        if (interfaces == null) {
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(BMS_ERROR_RENEW_DB_ERROR);
            return;
        } else if (interfaces.isEmpty()) {
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(EML_ENTITY_NE_CMD_INTERFACE_NOT_EXIT);
            return;
        } else {
            // A failed merge is reported as a database error.
            try {
                updateMemo(mo);
            } catch (IllegalStateException e) {
                rsp.oResult.poiTotalErrCode = BigInteger.valueOf(BMS_ERROR_RENEW_DB_ERROR);
            }
        }

    }

    /**
     * Returns null instead of throwing, so that executeTask can tell a DAO failure apart from an
     * empty result.
     */
    private Collection<Interface> queryFromDB(Interface mo) {
        ArrayList<Interface> conds = new ArrayList<Interface>();
        conds.add(mo);

        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Interface> infs = dao.queryByKey(Interface.class, conds, false);
            return infs;
        } catch (VMFException e) {
            logger.error("queryFromDBByFields is fail: " + e);
            return null;
        }
    }

    private void updateMemo(Interface mo) {

        Context dbContext = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(dbContext);
        // merge receives only the class, so the change must be registered on dbContext before it,
        // with strMemo named as the changed property.
        dbContext.addDBChangeRecord(Interface.class).addModify(mo, new PropertyChangeItem("strMemo"));
        try {
            dao.merge(Interface.class, false);
        } catch (VMFException e) {
            logger.error("updateMemo error.", e);
            throw new IllegalStateException(e);
        }

    }
}
