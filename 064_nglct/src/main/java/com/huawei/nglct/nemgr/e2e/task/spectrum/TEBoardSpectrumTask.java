/*
 * Exposes setting and deleting port wave-frequency settings as two task-manager commands, told
 * apart by the cmdCode in TETaskDes. Both hand the request to a new TEBoardSpectrumInfoHandler,
 * passing a create flag of true for set and false for delete. A new handler per call means its
 * counters and per-NE map start empty each time. Only the set entry logs the full request.
 */
package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetWaveFreqRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskDes;

/**
 * Spectrum 频谱处理类
 */
public class TEBoardSpectrumTask {

    /**
     * 功能描述：设置网元的 SpectrumInfo
     *
     * @param req       QAsnSetWaveFreqReq
     * @param rsp       QAsnSetWaveFreqRsp
     * @param taskmgr   TaskMgr
     * @return QAsnSetWaveFreqRsp
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00F14, detailMsgFlag = 0)
    public QAsnSetWaveFreqRsp
    SetBoardSpectrumInfo(QAsnSetWaveFreqReq req, QAsnSetWaveFreqRsp rsp, TaskMgr taskmgr) {
        TELogFactory.getE2ELogger().info("QAsnSetWaveFreqReq: enter into function addBoardSpectrumInfo");

        // 日志记录
        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));

        return new TEBoardSpectrumInfoHandler().handleRequest(req, rsp, taskmgr, true);
    }

    /**
     * 功能描述：删除网元的 SpectrumInfo
     *
     * @param req       QAsnSetWaveFreqReq
     * @param rsp       QAsnSetWaveFreqRsp
     * @param taskmgr   TaskMgr
     * @return QAsnSetWaveFreqRsp
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0xB00F15, detailMsgFlag = 0)
    public QAsnSetWaveFreqRsp
    DelBoardSpectrumInfo(QAsnSetWaveFreqReq req, QAsnSetWaveFreqRsp rsp, TaskMgr taskmgr) {
        TELogFactory.getE2ELogger().info("QAsnSetWaveFreqRsp: enter into function deleteBoardSpectrumInfo");
        // Same path as setting, except that isCreate false is passed down to sendCommand2Ne.
        return new TEBoardSpectrumInfoHandler().handleRequest(req, rsp, taskmgr, false);
    }
}
