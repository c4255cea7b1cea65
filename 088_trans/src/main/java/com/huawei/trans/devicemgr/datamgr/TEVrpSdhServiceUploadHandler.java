/*
 * Plugs the VRP SDH service item into the configuration upload handler interface. upLoad first
 * refreshes port levels, then deletes stale SDH ports, then sends the dynamic board report, and
 * only then requests the SDH service upload synchronously. The order matters because the report
 * reads the levels that were just queried. The upload reduces the response to one result code and
 * copies each reported sub-error into the upload parameters.
 */
package com.huawei.trans.devicemgr.datamgr;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.trans.fasn.asn_datamanage.ems_datamanage.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.fasn.asn_datamanage.ems_datamanage.AsnCfgDMCfgMgrSubTaskRsp;
import com.huawei.trans.fasn.asn_datamanage.ems_datamanage.AsnDMItemResult;
import com.huawei.trans.fasn.asn_datamanage.ems_datamanage.AsnDMItemSubResult;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEVrpSdhServiceUploadHandler implements TECIUpLoadHandler {

    /**
     * Item ID returned by getItemID to identify this handler.
     */
    private static final int UPLOAD_ITEM_VRP_SDH = 65593;

    // 第一个参数process 第二个参数hostdeskid 第三个参数interfaceid
    private static final char TRANS_V8_SDH_PROCESS = (int) 0x0FC9;

    /**
     * Desk ID sent with the process ID on the synchronous request.
     */
    private static final byte VRP_SDH_TASKMGR_ID = 14;

    // 超时时间
    private static final int TIME_OUT = 5400;

    private static final Logger logger = LoggerFactory
            .getLogger(TEVrpSdhServiceUploadHandler.class);

    /**
     * No operation interface is offered; every operation type yields null.
     */
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

    public String getItemName() {
        return "Vrp_Sdh_Service";
    }

    public int getItemID() {
        return UPLOAD_ITEM_VRP_SDH;
    }

    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        // Returns 0 only when uploadSdhService returns 0. The three port-level steps before it
        // report no status, so they cannot change the result.
        int errorCode = 0;

        TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();
        logger.info("Upload Vrp Sdh begin. neID->" + neID);

        // 获取端口级别
        TEVRPPortLevelUploadHandler.getInstance().queryPortLevel(neID);

        // 动态板级别变更，判断是否需要删除端口
        TEVRPPortLevelUploadHandler.getInstance().checkSDHDynBoardPort(neID, 0, 0);

        // 动态板级别变更
        TEVRPPortLevelUploadHandler.getInstance().sendPortLevelChgofDynBorderRpt(neID);

        // 上载SDH业务
        int retCode = uploadSdhService(neID, pPara);
        if (0 != retCode) {
            logger.error(" upLoad Vrp sdh Service failed", retCode);
            return retCode;
        }

        logger.info("Upload Vrp Sdh end. neID->" + neID);

        return errorCode;
    }

    /**
     * 上载SDH业务
     * 
     * @param neid
     *            int 网元ID
     * @param pPara
     *            TEDataCfgUploadPara 储存结果的Para
     * @return int 错误码
     */
    public int uploadSdhService(int neid, TEDataCfgUploadPara pPara) {
        // Builds a request for the single item 10000, with the NE as its own source and fixed
        // values elsewhere, then waits up to TIME_OUT for the reply.
        AsnCfgDMCfgMgrSubTaskReq req = new AsnCfgDMCfgMgrSubTaskReq();
        AsnCfgDMCfgMgrSubTaskRsp rsp = new AsnCfgDMCfgMgrSubTaskRsp();

        IMessageSession session = new MdpSessionImpl();

        req.neID = BigInteger.valueOf(neid);
        req.userID = BigInteger.valueOf(0);
        req.missionID = BigInteger.valueOf(0);
        req.srcNeName = "".getBytes();// 网元名字
        req.operationType = BigInteger.valueOf(3);
        req.operationActionType = BigInteger.valueOf(3);
        req.clientIP = BigInteger.valueOf(0);
        req.itemList.add(BigInteger.valueOf(10000)); // SDH业务项
        req.sourceNeID = BigInteger.valueOf(neid);
        req.planningDataType = BigInteger.valueOf(1); // 1表示管理数据
        req.isForceApply = BigInteger.valueOf(1); // 1-IF_TRUE; 0-IF_FALSE ,数据管理设置

        // 同步发送请求
        int iRet = session.sendSyncMessage(TRANS_V8_SDH_PROCESS, VRP_SDH_TASKMGR_ID,
                2109697, req, rsp, TIME_OUT);

        // 处理返回信息
        if (rsp.errorCode.isSuccess) // 返回成功
        {
            // iRet starts as the send result. It becomes 0 when both statuses succeed; otherwise
            // the inner code is used when the outer status succeeded, and the outer code when it
            // did not. A null code keeps the send result.
            if (rsp.retCode.errorCode.isSuccess) {
                iRet = 0;
            } else {
                if (rsp.retCode.errorCode.retCode != null) {
                    iRet = rsp.retCode.errorCode.retCode.intValue();
                }
            }
        } else {
            if (rsp.errorCode.retCode != null) {
                iRet = rsp.errorCode.retCode.intValue();
            }
        }

        // 获取错误信息
        if (!rsp.retCode.errorCodeVector.isEmpty()) {
            // Sub-errors are collected even when the overall result is success. A sub-result is
            // recorded only if it failed, has both a code and an attribute, and its code is not
            // 0x970D.
            int size = rsp.retCode.errorCodeVector.size();
            for (int i = 0; i < size; i++) {
                AsnDMItemResult res = (AsnDMItemResult) rsp.retCode.errorCodeVector.get(i);
                int ItemID = res.item.intValue();
                if (!res.subErrList.isEmpty()) {
                    int subsize = res.subErrList.size();
                    for (int k = 0; k < subsize; k++) {
                        AsnDMItemSubResult subResult = (AsnDMItemSubResult) res.subErrList.get(k);
                        if (subResult.ulResult.isSuccess) {
                            continue;
                        } else {
                            if (subResult.ulResult.retCode == null) {
                                continue;
                            } else {
                                if (subResult.ulAttrib == null) {
                                    continue;
                                } else {
                                    if (subResult.ulResult.retCode.intValue() == 0x970D) {
                                        // 加入特殊过滤
                                        continue;
                                    } else {
                                        int[] objID = new int[2];
                                        objID[0] = ItemID;
                                        // Each recorded sub-error becomes an ErrInfo with objID
                                        // [item ID, attribute]; new String decodes strObject with
                                        // the platform default charset.
                                        objID[1] = subResult.ulAttrib.intValue();
                                        ErrInfo onErrInfo = new ErrInfo();
                                        onErrInfo.setErrorCode(subResult.ulResult.retCode
                                                .intValue());
                                        onErrInfo.setObjName(new String(subResult.strObject));
                                        onErrInfo.setObjID(objID);

                                        // 将错误信息保存到para中
                                        pPara.addErrorInfo(onErrInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        logger.info("Upload Vrp Sdh end. neID->" + neid);
        // Returns 0 on success, otherwise the chosen error code or the raw send result.
        return iRet;
    }
}
