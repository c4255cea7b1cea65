/*
 * Entry points for OTN port info, wavelength, optical power, model-ID lists, OTU board NE_w info
 * and an OMC export trigger. Each method carries a @TaskDes annotation with task manager 5 and a
 * command code and runs a new handler built with that code. Most of them check the handler's
 * Result and copy its error code into the response, and the field that takes it depends on the
 * response type. onGetOMCInfoForNbi is different: it starts a QueryForOMCTask on its own thread
 * and answers at once.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotndynportres.QAsnQryPortPowerReq;
import com.huawei.network.qasn.asnotndynportres.QAsnQryPortPowerRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQryDevDomainReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQryDevDomainRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnTranceWaveLenRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetModelIDListReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetModelIDListRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetMultiWavePortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortTipInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.nglct.nemgr.otn.handler.opticalpower.TEQueryPortPowerHandler;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEGetOtnPortIDHandler;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEGetOtnPortInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TESetOtnPortInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.wavelen.TEGetOTUBoardWavelengthHandler;
import com.huawei.nglct.nemgr.otn.handler.wavelen.TEGetOTUNEWInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.wavelen.TEMultiWavePortHandler;
import com.huawei.nglct.nemgr.otn.handler.wavelen.TEQueryOTUBoardWavelengthHandler;
import com.huawei.nglct.nemgr.otn.handler.wavelen.TESetOTUNEWInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.wavelen.TETranceWavelenHandler;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetWDMBoardInfoReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetWDMBoardInfoRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnSetWDMBoardPortInfoReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnSetWDMBoardPortInfoRsp;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOtnPortTask {
    private static final Logger logger = LoggerFactory.getLogger(TEOtnPortTask.class);
    /**
     * Public command codes for the OTU NE_w get and set methods below, shared by annotation and
     * handler.
     */
    public static final int TECMDCODE_WDM_GETOTUNEWINFO_FROMNM = 0x214e6c;
    public static final int TECMDCODE_WDM_SETOTUNEWINFO_FROMNM = 0x214e6d;

    @TaskDes(taskmgrID = 5, cmdCode = 0x2126cb)
    public void onTranceWavelen(QAsnPortIndex req, QAsnTranceWaveLenRsp rsp, Task task) {
        // On failure only rsp.result.result is overwritten with the error code; otherwise the
        // handler's response is left as is.
        Result<?> ret = new TETranceWavelenHandler(0x2126cb).execute(req, rsp, task);
        if (ret.isFailed()) {
            rsp.result.result = ret.getErrcode();
        }
    }

    /**
     * 获取OTN端口信息
     *
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x28004c)
    public void onGetOTNPortInfo(QAsnGetOTNPortInfoReq req, QAsnGetOTNPortInfoRsp rsp, Task task) {
        // Request and response are logged with different truncate sizes taken from AsnUtil, which
        // keeps large structures short in the log.
        logger.info("start req:{}", AsnUtil.toString(req,
                AsnUtil.getRequestAsnPrintTruncateSize()));
        Result<?> ret = new TEGetOtnPortInfoHandler(0x28004c).execute(req, rsp, task);
        if (ret.isFailed()) {
            rsp.result.result = ret.getErrcode();
        }
        logger.info("stop rsp:{}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x28004d)
    public void onSetOTNPortInfo(QAsnSetOTNPortInfoReq req, QAsnErrInfoReturn rsp, Task task) {
        Result<?> ret = new TESetOtnPortInfoHandler(0x28004d).execute(req, rsp, task);
        if (ret.isFailed()) {
            // Here the response type holds the error code directly in its result field.
            rsp.result = ret.getErrcode();
        }
    }

    /**
     * 查询端口光功率
     *
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0xb00816)
    public void onQueryPortPowerInfo(QAsnQryPortPowerReq req, QAsnQryPortPowerRsp rsp, Task task) {
        Result<?> ret = new TEQueryPortPowerHandler(0xb00816).execute(req, rsp, task);
        if (ret.isFailed()) {
            // For this response type the error code goes into errInfo.result rather than a result
            // field.
            rsp.errInfo.result = ret.getErrcode();
        }
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb00c72)
    public void onTranceWavelen(QAsnGetPortTipInfoReq req, QAsnGetMultiWavePortRsp rsp, Task task) {
        Result<?> ret = new TEMultiWavePortHandler(0xb00c72).execute(req, rsp, task);
        if (ret.isFailed()) {
            rsp.result.result = ret.getErrcode();
        }
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0x2801e2)
    public void onGetOtnPortID(QAsnGetModelIDListReq req, QAsnGetModelIDListRsp rsp, Task task) {
        Result<?> ret = new TEGetOtnPortIDHandler(0x2801e2).execute(req, rsp, task);
        if (ret.isFailed()) {
            // The error code is written straight into rsp.result.
            rsp.result = ret.getErrcode();
        }
    }

    /**
     * 获取OTU波长信息
     *
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2141e6)
    public void onGetOTUBoardWavelengthInfo(AsnGetWDMBoardInfoReq req,
        AsnGetWDMBoardInfoRsp rsp, Task task) {
        // Shares request and response types with the query method below under a different code,
        // and leaves any failure to the handler.
        new TEGetOTUBoardWavelengthHandler(0x2141e6).execute(req, rsp, task);
    }

    /**
     * 查询OTU波长信息
     *
     * @param req 请求
     * @param rsp 响应
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 0x2141e5)
    public void onQueryOTUBoardWavelengthInfo(AsnGetWDMBoardInfoReq req,
        AsnGetWDMBoardInfoRsp rsp, Task task) {
        // Uses command code 0x2141e5, one below the get method above.
        new TEQueryOTUBoardWavelengthHandler(0x2141e5).execute(req, rsp, task);
    }

    /**
     * 处理 查询OTU单板NE_w信息命令
     *
     * @param req 请求
     * @param rsp 应答
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_WDM_GETOTUNEWINFO_FROMNM)
    public void onGetOTUNEWInfo(AsnGetWDMBoardInfoReq req, AsnGetWDMBoardInfoRsp rsp, Task task) {
        // No Result check, so any error reporting belongs to the handler.
        new TEGetOTUNEWInfoHandler(TECMDCODE_WDM_GETOTUNEWINFO_FROMNM).execute(req, rsp, task);
    }

    /**
     * 设置OTN单板NE_w加载信息
     *
     * @param req 请求
     * @param rsp 应答
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_WDM_SETOTUNEWINFO_FROMNM)
    public void onGetOTUNEWInfo(AsnSetWDMBoardPortInfoReq req, AsnSetWDMBoardPortInfoRsp rsp,
        Task task) {
        new TESetOTUNEWInfoHandler(TECMDCODE_WDM_SETOTUNEWINFO_FROMNM).execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 0xb01234)
    public void onGetOMCInfoForNbi(QAsnQryDevDomainReq req, QAsnQryDevDomainRsp rsp, Task task) {
        // An absent or empty domain type list is answered with -1 and no export starts.
        if (null == req.domainTypeIDList || req.domainTypeIDList.isEmpty()) {
            rsp.result.result = -1;
            return;
        }
        // Only the first entry is used, e.g. [4, 1] gives 4 and so only the SIF export; the entry
        // must be an Integer, or the cast throws.
        int type = (Integer) req.domainTypeIDList.get(0);
        // The export runs on a separate thread because execute waits for every NE, so the reply
        // does not block until the files are written.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                new QueryForOMCTask(type).execute();
            }
        });
        t.start();
        // 0 means the export was started, not finished; it is also returned when execute later
        // declines because an earlier run's tmp files remain, and completion shows only through
        // the finish.txt markers.
        rsp.result.result = 0;
    }
}
