/*
 * Answers a request for all LMSP groups on a list of network elements by reading stored data, not
 * by issuing changes. For each device ID it loads the groups, then loads each group's ports and
 * attaches them. A device or group whose lookup returns null adds an error entry and raises an
 * error count, and that count together with the collected groups decides the overall result code.
 * The groups found are translated to ASN and appended to the reply's group list, using a GET
 * translation context created once per task instance.
 */
package com.huawei.trans.ptn.lmsp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.trans.ptn.lmsp.common.LmspUtil;
import com.huawei.trans.ptn.lmsp.translation.asn.AsnPTNLmspQAsnLMSPInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 查询所有的LMSP
 */
public class QueryAllLmspTask extends AbstractQTask<QAsnGetAllLMSPReq, QAsnGetAllLMSPRsp> {
    /**
     * Created lazily by getContext and then reused for every encode of this task instance.
     */
    private IAsnTranslationContext asnTranslationContext;

    /**
     * devID and groupID hold the device and group being processed. They are overwritten on each
     * loop pass and read only within queryAllLmspFromMO.
     */
    private int devID = 0;

    private int groupID = 0;

    @Override
    protected void executeTask(QAsnGetAllLMSPReq req, QAsnGetAllLMSPRsp rsp, Task task) {
        try {
            queryAllLmspFromMO(req, rsp);
        } catch (VMFException e) {
            getLogger().error("QueryAllLmspTask query failed! ", e);
            // The exception is recorded into the reply's result, and since groups are appended
            // only at the end of the query, none are returned.
            AsnTranslatorUtil.addRspResultError(rsp.result, e);
        }
    }

    /**
     * 查询获取所有的LMSP组
     * 
     * @param req ASN
     * @param rsp ASN
     * @throws VMFException VmfException
     */
    void queryAllLmspFromMO(QAsnGetAllLMSPReq req, QAsnGetAllLMSPRsp rsp) throws VMFException {
        // A null request gives a success result with an empty group list.
        if (req == null) {
            rsp.result.result = 0;
            return;
        }
        int errNum = 0;

        QAsnNEIDList neIDList = req.neIDList;

        AsnPTNLmspQAsnLMSPInfoTranslator translator = new AsnPTNLmspQAsnLMSPInfoTranslator();
        Collection<LmspGroup> mos = new ArrayList<>();

        Iterator<Integer> neID = neIDList.iterator();
        while (neID.hasNext()) {
            devID = neID.next();
            Collection<LmspGroup> moLmspGroup = LmspUtil.getLmspMoByDevID(devID);

            if (null == moLmspGroup) {
                // A device with no group collection counts as one error, and its error entry
                // carries the device ID.
                errNum++;

                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objID.add(devID);
                errInfo.errCode = 1107499886;
                // The error list is created only when the first error appears.
                if (null == rsp.result.errList) {
                    rsp.result.errList = new QAsnErrInfoList();
                }
                rsp.result.errList.add(errInfo);
            } else {
                for (LmspGroup lmspGroup : moLmspGroup) {
                    groupID = lmspGroup.getGroupID();
                    Collection<LmspPort> moLmspPort = LmspUtil.getLmspPortMoByPartKey(devID, groupID);

                    if (null == moLmspPort) {
                        // A group without ports is left out of the reply, and its error entry
                        // records the device ID, not the group ID.
                        errNum++;
                        QAsnErrInfo errInfo = new QAsnErrInfo();
                        errInfo.objID.add(devID);
                        errInfo.errCode = 1107499886;
                        if (null == rsp.result.errList) {
                            rsp.result.errList = new QAsnErrInfoList();
                        }
                        rsp.result.errList.add(errInfo);
                    } else {
                        lmspGroup.setLmspPort(moLmspPort);
                        mos.add(lmspGroup);
                    }
                }
            }
        }
        // All failed only when errors equal the device count and no group is returned; for example
        // 2 failing devices give 1107499878, but one device with 2 failing groups out of 3
        // requested devices gives 1107499879.
        if (neIDList.size() == errNum && mos.isEmpty()) {
            rsp.result.result = 1107499878;
        } else if (errNum == 0) {
            rsp.result.result = 0;
        } else {
            rsp.result.result = 1107499879;
        }

        // 执行结束放入响应结果
        Collection<QAsnLMSPInfo> asns = translator.encode(mos, this.getContext());
        // The groups are appended whatever result code was chosen above, so a partial failure
        // still returns the groups that were found.
        rsp.pglist.addAll(asns);
    }

    private synchronized IAsnTranslationContext getContext() {
        if (null != asnTranslationContext) {
            return asnTranslationContext;
        }
        asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(EOperationType.GET);
        asnTranslationContext.setTransactionContext(new Context());
        return asnTranslationContext;
    }
}
