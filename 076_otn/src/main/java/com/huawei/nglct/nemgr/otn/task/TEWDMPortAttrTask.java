/*
 * Maps task-manager command codes to OTN port and TTP handlers; most methods create a handler
 * bound to a command code and call execute with the request, response and task. doGetTTPInfo
 * differs: getTTPinfobySplitPort sorts the requested TTPs into SDH, WDM and remaining (POS)
 * groups. It sends the SDH group straight to the NE manager process, runs the POS group through
 * GetTTPInfoTask and the WDM group through TEQueryOtnTTPInfoHandler, and gathers everything into
 * the one response. The constants hold command codes and the values used to classify ports.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.asnotndynportres.QAsnGetOTNClientDynPortReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGetOTNClientDynPortRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrReq;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotndynportres.QAsnGetWDMPortAttrWithLevelReq;
import com.huawei.network.qasn.asnotndynportres.QAsnSetWDMPortAttrReq;
import com.huawei.network.qasn.asnotndynportres.QAsnSetWDMPortAttrRsp;
import com.huawei.network.qasn.asnotnpg.QAsnQueryEAPEReq;
import com.huawei.network.qasn.asnotnpg.QAsnQueryEAPERsp;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.network.qasn.m_q_otngnlcfg.QAsnSetGenCfgAttrReq;
import com.huawei.network.qasn.m_q_otngnlcfg.QAsnSetGenCfgAttrRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnSetTTPInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnSetTTPInfoRsp;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEGetLpTTPPayLoadAttrHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEGetOtnClientDynPortHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEGetWDMPortAttrHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEGetWDMPortAttrWithLevelHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TEQueryOtnTTPInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TESetOtnGenCfgAttrHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TESetOtnTTPInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.portattr.TESetWDMPortAttrHandler;
import com.huawei.trans.devicemgr.task.GetTTPInfoTask;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlAttrMgrImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEWDMPortAttrTask {
    private static final int QCMD_OTN_GET_PORTATTR_WITHLEVEL = 11536448;

    private static final int TECMDCODE_GET_EAPE_MANAGE = 2621554;

    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;

    /**
     * A board type in fbTpye that counts as WDM, checked together with FB_CTP_WDM_CLT and
     * TEGnlAttrMgrImpl.isWDMPort.
     */
    private static final int FB_WDM = 750;

    private static final int FB_CTP_WDM_CLT = 200;

    /**
     * Compared with the upper 16 bits of portID: a portID of 0x00010005 shifts to 1 and is treated
     * as SDH.
     */
    private static final int SDH_PORT = 1;

    private static final Logger LOGGER = LoggerFactory.getLogger(TEWDMPortAttrTask.class);

    /**
     * A new handler is built on every call, so nothing carries over between requests.
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2622160)
    public void onGetWDMPortAttr(QAsnGetWDMPortAttrReq req, QAsnGetWDMPortAttrRsp rsp, Task task) {
        new TEGetWDMPortAttrHandler(2622160).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 3, cmdCode = 11539007)
    public void onGetWDMPortAttr2(QAsnGetWDMPortAttrReq req, QAsnGetWDMPortAttrRsp rsp, Task task) {
        new TEGetWDMPortAttrHandler(2622160).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 3, cmdCode = 2622161)
    public void onSetWDMPortAttr(QAsnSetWDMPortAttrReq req, QAsnSetWDMPortAttrRsp rsp, Task task) {
        new TESetWDMPortAttrHandler(2622161).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 3, cmdCode = 2621904)
    public void onSetGenCfgAtt(QAsnSetGenCfgAttrReq req, QAsnSetGenCfgAttrRsp rsp, Task task) {
        new TESetOtnGenCfgAttrHandler(2621904).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 3, cmdCode = 2621794)
    public void onSetWDMPortAttr(QAsnGetOTNClientDynPortReq req, QAsnGetOTNClientDynPortRsp rsp, Task task) {
        new TEGetOtnClientDynPortHandler(2621794).execute(req, rsp, task);
    }

    /**
     * Takes the same request types as OnQueryTTPInfo below but goes to a different handler under
     * its own command code.
     */
    @TaskDes(taskmgrID = 3, cmdCode = 11536277)
    public void onGetLpTTPPayLoadAttrValue(QAsnGetTTPInfoReq request, QAsnGetTTPInfoRsp response, Task task) {
        new TEGetLpTTPPayLoadAttrHandler(11536277).execute(request,
                response, task);
    }

    @TaskDes(taskmgrID = 3, cmdCode = 2621873)
    public void OnQueryTTPInfo(QAsnGetTTPInfoReq request, QAsnGetTTPInfoRsp response, Task task) {
        new TEQueryOtnTTPInfoHandler(2621873).execute(request, response, task);
    }

    /**
     * Registered with task manager 5, unlike most methods here, which use 3.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621495)
    public void doGetTTPInfo(QAsnGetTTPInfoReq request, QAsnGetTTPInfoRsp response, Task task) {

        // Request and response are both logged around the split query, each cut to the size
        // AsnUtil configures.
        LOGGER.info(request.getClass().getName() + "="
                + AsnUtil.toString(request, AsnUtil.getRequestAsnPrintTruncateSize()));
        this.getTTPinfobySplitPort(request, response, task, 2621495);
        LOGGER.info(response.getClass().getName() + "="
                + AsnUtil.toString(response, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * getTTPinfobySplitPort(根据端口类型拆分)
     */
    private void getTTPinfobySplitPort(QAsnGetTTPInfoReq request, QAsnGetTTPInfoRsp response, Task task, int cmd) {
        // Process identifiers that address the direct SDH query sent by TEASN1CommMgr.sendCommand.
        final char TE_NESVC_NEMGR_PROC_ID = 0x0fc9;
        final char PROC_ID = 0x01;

        QAsnGetTTPInfoReq posPortReq = new QAsnGetTTPInfoReq();
        QAsnGetTTPInfoReq sdhPortReq = new QAsnGetTTPInfoReq();
        QAsnGetTTPInfoReq wdmPortReq = new QAsnGetTTPInfoReq();

        QAsnGetTTPInfoRsp posPortRsp = new QAsnGetTTPInfoRsp();
        QAsnGetTTPInfoRsp sdhPortRsp = new QAsnGetTTPInfoRsp();
        QAsnGetTTPInfoRsp wdmPortRsp = new QAsnGetTTPInfoRsp();

        // request封装
        posPortReq.userID = request.userID;
        sdhPortReq.userID = request.userID;
        wdmPortReq.userID = request.userID;

        posPortReq.attrList = new QAsnTinyIntList(request.attrList);
        sdhPortReq.attrList = new QAsnTinyIntList(request.attrList);
        wdmPortReq.attrList = new QAsnTinyIntList(request.attrList);

        posPortReq.ttpIndexList = new QAsnTTPIndexList();
        sdhPortReq.ttpIndexList = new QAsnTTPIndexList();
        wdmPortReq.ttpIndexList = new QAsnTTPIndexList();

        // Entries that are not QAsnTTPIndex are skipped and get no answer.
        for (Object ttpIndex : request.ttpIndexList) {
            if (ttpIndex instanceof QAsnTTPIndex) {
                QAsnTTPIndex ttp = (QAsnTTPIndex)ttpIndex;
                int portDomain = ttp.portID >> 16;
                int fbtype = ttp.fbTpye;
                // The SDH test comes first, so a port in domain 1 goes to the SDH group even if
                // its fbTpye is a WDM type; only non-SDH ports are tested for WDM, and the rest
                // are POS.
                if (portDomain == SDH_PORT) {
                    sdhPortReq.ttpIndexList.add(ttp);

                } else if (fbtype == FB_WDM || fbtype == FB_CTP_WDM_CLT || TEGnlAttrMgrImpl.isWDMPort(fbtype)) {
                    wdmPortReq.ttpIndexList.add(ttp);
                } else {
                    posPortReq.ttpIndexList.add(ttp);
                }
            }

        }

        // SDH端口直接发送命令查询，其他端口分别处理
        if (!sdhPortReq.ttpIndexList.isEmpty()) {
            // Sent with the caller's command code; the SDH result becomes the overall result
            // before any other group runs.
            TEProcID procID = new TEProcID(TE_NESVC_NEMGR_PROC_ID, PROC_ID);
            TEASN1CommMgr.sendCommand(procID, sdhPortReq, sdhPortRsp, cmd);
            // Groups run in the order SDH, then POS, then WDM; a POS result does not replace an
            // earlier SDH error.
            response.result = sdhPortRsp.result;
            if (!sdhPortRsp.ttpInfoList.isEmpty()) {
                response.ttpInfoList.addAll(sdhPortRsp.ttpInfoList);
            }
        }

        if (!posPortReq.ttpIndexList.isEmpty()) {
            GetTTPInfoTask qtask = new GetTTPInfoTask();
            qtask.execute(posPortReq, posPortRsp, task);
            // The POS result is taken if there was no SDH group, if the SDH reply set no result,
            // or if it succeeded; e.g. a failed SDH query keeps its failure while POS rows are
            // still added.
            if (sdhPortReq.ttpIndexList.isEmpty() || response.result == null || response.result.isSuccess) {
                response.result = posPortRsp.result;
            }
            if (!posPortRsp.ttpInfoList.isEmpty()) {
                response.ttpInfoList.addAll(posPortRsp.ttpInfoList);
            }
        }

        // WDM端口交由OTN TTP信息查询处理器处理
        if (!wdmPortReq.ttpIndexList.isEmpty()) {
            // The WDM handler writes into the shared response, not a separate one, so whatever it
            // sets lands on a response that already holds the SDH and POS results.
            new TEQueryOtnTTPInfoHandler(2621495).execute(
                    wdmPortReq, response, task);

        }

    }

    /**
     * Both set commands use TESetOtnTTPInfoHandler, each created with its own command code.
     */
    @TaskDes(taskmgrID = 3, cmdCode = 2621874)
    public void OnSetTTPInfo(QAsnSetTTPInfoReq request, QAsnSetTTPInfoRsp response, Task task) {
        new TESetOtnTTPInfoHandler(2621874).execute(request, response, task);
    }

    @TaskDes(taskmgrID = 3, cmdCode = 2621497)
    public void setTTPInfo(QAsnSetTTPInfoReq request, QAsnSetTTPInfoRsp response, Task task) {
        new TESetOtnTTPInfoHandler(2621497).execute(request, response,
                task);
    }

    /**
     * The handler is bound to the same constant the annotation registers.
     */
    @TaskDes(taskmgrID = 3, cmdCode = QCMD_OTN_GET_PORTATTR_WITHLEVEL)
    public void onGetWDMPortAttrWithLevel(QAsnGetWDMPortAttrWithLevelReq req, QAsnGetWDMPortAttrRsp rsp, Task task) {
        new TEGetWDMPortAttrWithLevelHandler(QCMD_OTN_GET_PORTATTR_WITHLEVEL).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_GET_EAPE_MANAGE)
    public void QueryEapeTask(QAsnQueryEAPEReq req, QAsnQueryEAPERsp rsp, Task task) {
        // Answers with a fixed result code without building a handler or contacting the NE;
        // rsp.errorInfo must already exist.
        rsp.errorInfo.result = 1090613252;
    }

}
