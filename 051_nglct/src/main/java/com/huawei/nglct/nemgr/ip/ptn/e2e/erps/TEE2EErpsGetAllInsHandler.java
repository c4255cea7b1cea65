/*
 * Collects every stored ERPS instance for each NE ID in a request and returns them as QAsnERPSInfo
 * records. For a known NE it first reads ETH ERPS records for each board slot whose type supports
 * ERPS, then reads PTN ERPS records for the whole NE, converting each record with TEE2EErpsUtil.
 * NE IDs not in the NE list become errors, and the overall result tells apart all NEs failing from
 * only some failing. Errors live in a local list, so calls share no state.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetAllERPSInsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetAllERPSInsRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn.TEETHERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;

import java.util.List;
import java.util.Vector;

import net.quarania.fstru.FStruct;

/**
 * <br/>
 * <p>
 * 功能说明 E2E ERPS查询所有Handler
 * </p>
 */
public class TEE2EErpsGetAllInsHandler extends TEWNEMgrHandler {

    /**
     * <br/>
     * <p>
     * 功能说明 请求处理
     * </p>
     * 
     * @param qReq QAsn消息体
     * @param qRsp QAsn响应消息
     * @param tm task
     * @return <br/>
     *         0:请求成功<br/>
     * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#handleRequestImpl(net.quarania.fstru.FStruct,
     *      net.quarania.fstru.FStruct, com.huawei.commextend.taskmgr.TaskMgr)
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {

        TELogFactory.getE2ELogger().info("handleRequestImpl: handle QAsnGetAllERPSInsReq begin.");
        QAsnGetAllERPSInsReq req = (QAsnGetAllERPSInsReq) qReq;
        QAsnGetAllERPSInsRsp rsp = (QAsnGetAllERPSInsRsp) qRsp;
        // The response is reset before the input check, so an empty request returns an empty list
        // with result 0.
        rsp.erpsInfoList.clear();
        rsp.result.result = 0;

        if (req == null || req.neIDList.isEmpty()) {
            TELogFactory.getE2ELogger().info("handleRequestImpl: QAsnGetAllERPSInsReq.neIDList is empty!");
            return 0;
        }

        // Local to this call, so errors from earlier requests never carry over.
        QAsnErrInfoList errList = new QAsnErrInfoList();

        int size = req.neIDList.size();

        for (int i = 0; i < size; i++) {

            // Each list entry is turned into a string and parsed, so it has to print as a decimal
            // integer or NumberFormatException is thrown.
            int neid = Integer.parseInt(String.valueOf(req.neIDList.get(i)));

            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null == ne) {

                QAsnErrInfo errInfo = new QAsnErrInfo();

                errInfo.objID.add(neid);
                // An unknown NE adds one error holding the NE ID and 1090596385 and contributes no
                // records.
                errInfo.errCode = 1090596385;

                errList.add(errInfo);

                TELogFactory.getE2ELogger().info("The neid " + neid + "is not exist!");
            }
            else {
                Vector bdList = ne.getBoardList();

                // An NE with no boards is only logged; it still reaches the NE-wide PTN lookup
                // below.
                if (bdList == null || bdList.size() == 0) {
                    TELogFactory.getE2ELogger().info("The neid " + neid + " boardList is null!");
                }
                else {

                    int len = bdList.size();

                    for (int k = 0; k < len; k++) {

                        TEBoard board = (TEBoard) bdList.get(k);
                        int boardType = board.getBoardType();
                        // Only board types that TEETHERPSBeanPluginUtil accepts are queried, by NE
                        // ID and slot ID.
                        if (TEETHERPSBeanPluginUtil.isBoardSupportERPS(boardType)) {

                            int slotid = board.getSlotID();
                            TEDaoOperationResult dbResult =
                                TEETHERPSBeanPluginUtil.findNEERpsFromDB(neid, slotid);
                            // A database result of 0 means the data can be read; a null or nonzero
                            // result is skipped without adding an error.
                            if (dbResult != null && dbResult.getResult() == 0) {
                                List<Object> dbDataList = dbResult.getData();
                                int count = dbDataList.size();

                                for (int j = 0; j < count; j++) {
                                    TEETHERPSMOPO dataMO = (TEETHERPSMOPO) dbDataList.get(j);
                                    QAsnERPSInfo erpsInfo =
                                        TEE2EErpsUtil.convertETHERPSMopotoQAsnErpsInfo(dataMO, neid);
                                    rsp.erpsInfoList.add(erpsInfo);

                                }
                            }
                        }
                    }
                }

                // The PTN lookup runs once for every known NE, whatever its boards returned.
                TEDaoOperationResult dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neid);
                if (dbResult != null && dbResult.getResult() == 0) {
                    List<Object> dbDataList = dbResult.getData();
                    int count = dbDataList.size();
                    for (int j = 0; j < count; j++) {
                        TEPTNERPSMOPO dataMO = (TEPTNERPSMOPO) dbDataList.get(j);
                        QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertPTNERPSMopotoQAsnErpsInfo(dataMO, neid);
                        rsp.erpsInfoList.add(erpsInfo);
                    }
                }

            }

        }

        // For example, with three requested NEs, three unknown ones give 1090650122 and one
        // unknown gives 1090650121; records from the other NEs stay in the response in both cases.
        if (errList.size() > 0) {
            rsp.result.errList = errList;
            /*
             * 有失败的，区分全部失败和部分失败
             */
            if (errList.size() == req.neIDList.size()) {
                rsp.result.result = 1090650122;// 全部失败
            }
            else {
                rsp.result.result = 1090650121;// 部分失败
            }
        }

        TELogFactory.getE2ELogger().info("handleRequestImpl: handle QAsnGetAllERPSInsReq end.");
        // Always returns 0; results and errors go only into rsp.
        return 0;
    }

}
