/*
 * Collects device task entry points, each tagged with TaskDes carrying a task manager ID and a
 * command code. Most methods create a handler or task with that same command code and pass the
 * request, response and task straight through. Some copy a failed Result's error code into the
 * response. OnGetSupportFunc answers entry by entry on its own, onResetCP picks a cold or warm
 * reset handler from the reset type, and setNESyncInfo rewrites the request's time list before
 * handing it on.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQryCPSupportFuncByTypeIDReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQryCPSupportFuncByTypeIDRsp;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQryNESupportFuncByTypeIDReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnQryNESupportFuncByTypeIDRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnResetCPReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnResetCPRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetObjNameReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetObjNameRsp;
import com.huawei.network.qasn.m_q_ip_common.QAsnGetSupportFuncReq;
import com.huawei.network.qasn.m_q_ip_common.QAsnGetSupportFuncRsp;
import com.huawei.network.qasn.m_q_ip_common.QAsnSupportStru;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNESyncInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNESyncInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNETimeResult;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNETimeResultList;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSetNESyncInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSetNESyncInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNESubrackInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNESubrackInfoRsp;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlVar;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.inv_qlayer.common.TMQAsnHelper;
import com.huawei.trans.inv_qlayer.handler.QryCPSupportFuncHandler;
import com.huawei.trans.inv_qlayer.handler.QryNESupportFuncHandler;
import com.huawei.trans.inv_qlayer.handler.TEColdResetCPHandler;
import com.huawei.trans.inv_qlayer.handler.TEGetNESyncInfoHandler;
import com.huawei.trans.inv_qlayer.handler.TEGetObjNameHandler;
import com.huawei.trans.inv_qlayer.handler.TESetNEDateTimeHandler;
import com.huawei.trans.inv_qlayer.handler.TEWarmResetCPHandler;
import com.huawei.vmf.adapter.framework.task.IQTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//设备任务类
public class DeviceTransTask {
    private static final Logger logger = LoggerFactory.getLogger(DeviceTransTask.class);

    @TaskDes(taskmgrID = 5, cmdCode = 2621924)
    void OnGetSubShelfInfo(QAsnGetNESubrackInfoReq req, QAsnGetNESubrackInfoRsp rsp, Task task) {
        // A new task object is created for each request, and its outcome is not inspected here.
        IQTask<QAsnGetNESubrackInfoReq, QAsnGetNESubrackInfoRsp> qTask = new QueryNeSubrackInfoTask();
        qTask.execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 1, cmdCode = 2622116)
    void OnGetSupportFunc(QAsnGetSupportFuncReq req, QAsnGetSupportFuncRsp rsp, Task task) {
        // Each request entry must be a QAsnSupportStru. The response gets exactly one entry per
        // request entry, in request order.
        for (Object stu : req.supportList) {
            int neid = ((QAsnSupportStru) stu).neID;
            int slotid = ((QAsnSupportStru) stu).slotID;
            // 获得单板类型
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            // The numeric function ID is mapped to the attribute name that the support checks
            // expect.
            String attrid = TEGnlVar.getInstance().getAttrNameByID(((QAsnSupportStru) stu).funcID);

            int portid = ((QAsnSupportStru) stu).portID;
            boolean isSupport = false;

            // 端口号为0时按单板查询，否则按端口查询
            if (((QAsnSupportStru) stu).portID == 0) {
                isSupport = TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, attrid);
            } else {
                isSupport = TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType, portid, attrid);
            }

            // The copy keeps the request entry's fields, and only isSupport is then set to 1 or 0.
            QAsnSupportStru rspstu = new QAsnSupportStru((QAsnSupportStru) stu);
            if (isSupport) {
                rspstu.isSupport = 1;
            } else {
                rspstu.isSupport = 0;
            }
            rsp.supportList.add(rspstu);
        }
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536964)
    public void onQryNESupportFunc(QAsnQryNESupportFuncByTypeIDReq req, QAsnQryNESupportFuncByTypeIDRsp rsp, Task task) {
        // The handler uses the same command code as the annotation; only on failure does its error
        // code overwrite rsp.result.result, otherwise whatever the handler wrote is kept.
        Result<?> ret = new QryNESupportFuncHandler(11536964).execute(req, rsp, task);
        if (ret.isFailed()) {
            rsp.result.result = ret.getErrcode();
        }
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536963)
    public void onQryNESupportFunc(QAsnQryCPSupportFuncByTypeIDReq req, QAsnQryCPSupportFuncByTypeIDRsp rsp, Task task) {
        Result<?> ret = new QryCPSupportFuncHandler(11536963).execute(req, rsp, task);
        if (ret.isFailed()) {
            rsp.result.result = ret.getErrcode();
        }
    }

    // 根据对象ID获取对象名字
    @TaskDes(taskmgrID = 1, cmdCode = 2179393)
    public void OnGetObjName(QAsnGetObjNameReq req, QAsnGetObjNameRsp rsp, Task task) {
        TEGetObjNameHandler handler = new TEGetObjNameHandler(2179393);
        // The handler's result is ignored, so any error reporting is left to what the handler
        // writes into rsp.
        handler.execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537811)
    public void onResetCP(QAsnResetCPReq req, QAsnResetCPRsp rsp, Task task) {
        logger.info("recive QAsnResetCPReq request,the cmdcode is 11537811");

        Result<?> ret;
        int type = req.resetType.intValue();
        // 0为冷复位，其余为热复位
        if (0 == type) {
            TEColdResetCPHandler resetCPHandler = new TEColdResetCPHandler(11537811);
            ret = resetCPHandler.execute(req, rsp, task);
        } else {
            TEWarmResetCPHandler resetCPHandler = new TEWarmResetCPHandler(11537811);
            ret = resetCPHandler.execute(req, rsp, task);
        }
        // Both reset paths share this step: a failed result's code is copied into retCode.
        if (ret.isFailed()) {
            rsp.result.retCode = ret.getErrcode();
        }

        logger.info("end of the request of QAsnResetCPReq");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537816)
    public void getNESyncInfo(QAsnGetNESyncInfoReq req, QAsnGetNESyncInfoRsp rsp, Task task) {
        logger.info("recive QAsnGetNESyncInfoReq request,the cmdcode is 11537816");

        TEGetNESyncInfoHandler handler = new TEGetNESyncInfoHandler(11537816);
        // The handler's returned result is discarded here.
        handler.execute(req, rsp, task);

        logger.info("end of the request of QAsnGetNESyncInfoReq");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537817)
    public void setNESyncInfo(QAsnSetNESyncInfoReq req, QAsnSetNESyncInfoRsp rsp, Task task) {
        logger.info("recive QAsnSetNESyncInfoReq request,the cmdcode is 11537817");

        QAsnNETimeResult qAsnNETimeResult = null;
        QAsnNETimeResultList list = new QAsnNETimeResultList();

        TEAbstractTaskHandler<QAsnSetNESyncInfoReq, QAsnSetNESyncInfoRsp> handler = null;
        QAsnNETimeResult asn = null;
        // One handler is built up front and run once, with the whole rewritten list.
        handler = new TESetNEDateTimeHandler(11537817);

        // 同步模式为1时使用当前时间替换请求中的时间
        for (Object obj : req.neTimeList) {
            qAsnNETimeResult = (QAsnNETimeResult) obj;
            // For example, a list with entries [NE A mode 1, NE B mode 0] becomes [current time
            // for NE A from TMQAsnHelper, NE B's original entry].
            if (qAsnNETimeResult.syncMode.intValue() == 1) {
                asn = TMQAsnHelper.getCurrentTime(qAsnNETimeResult.neID);
            } else {
                asn = qAsnNETimeResult;
            }

            list.add(asn);
        }

        // The request's list is replaced before execution, so the handler sees the substituted
        // entries in their original order.
        req.neTimeList = list;

        handler.execute(req, rsp, task);
        logger.info("end of the request of QAsnSetNESyncInfoReq");
    }

}
