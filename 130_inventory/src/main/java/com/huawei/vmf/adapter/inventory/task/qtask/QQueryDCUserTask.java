/*
 * Answers a DC user request by loading the DCUserInfo record of each network element in neIdList
 * and encoding the records as QAsnDCUserInfo structures. The keys carry only the device ID, and
 * the lookup goes through the base class's queryMoInfosNoCheck. setQueryResults appends the
 * encoded list to userInfoList.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnDCUserInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDCUserReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDCUserRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.DCUserInfo;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnDCUserInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * DC用户信息查询task
 * 
 * 
 */
public class QQueryDCUserTask extends
        AbstractQQuerySingleMoTypeTask<QAsnGetDCUserReq, QAsnGetDCUserRsp, DCUserInfo> {
    QQueryDCUserTask() {
        super(new QAsnDCUserInfoTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnDCUserInfo.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetDCUserRsp rsp) {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetDCUserRsp rsp) {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetDCUserReq req, QAsnGetDCUserRsp rsp, Task task)
            throws VMFException {
        // Sized to the request, since one key is held per requested element.
        List<DCUserInfo> moIndexs = new ArrayList<DCUserInfo>(req.neIdList.size());
        IAsnTranslationContext context = new AsnTranslationContext();

        // Each neIdList entry is cast to Integer and becomes a key holding only the device ID.
        for (Object devID : req.neIdList) {
            DCUserInfo dcUserInfoIndex = new DCUserInfo();
            dcUserInfoIndex.setDevID((Integer) devID);

            moIndexs.add(dcUserInfoIndex);
        }

        Collection<DCUserInfo> mos = queryMoInfosNoCheck(moIndexs);
        // Placeholders are added only when nothing at all was found. For neIdList [5, 7] with a
        // record stored for 5 only, just that record is returned. With no records stored, two
        // entries with an empty user name and password are encoded.
        if (mos.isEmpty()) {
            DCUserInfo dcUser;
            for (Object neID : req.neIdList) {
                dcUser = new DCUserInfo();
                dcUser.setDevID((Integer) neID);

                dcUser.setUserName("");
                dcUser.setPsd("");

                mos.add(dcUser);
            }
        }

        return encode(mos, context);
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetDCUserRsp rsp) {
        rsp.userInfoList.addAll(queryAsns);
    }

}
