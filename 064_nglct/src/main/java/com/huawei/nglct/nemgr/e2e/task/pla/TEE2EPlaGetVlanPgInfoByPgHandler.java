/*
 * Answers the same PLA VLAN protection-group query, but keyed by group FDNs instead of NE IDs. It
 * extends the NE-based handler to reuse its errList, support flags and getVlanPgInfo, and replaces
 * only handleRequestImpl. Each FDN yields an NE ID from its NE component and a group ID from its
 * logical-port component. The NE goes through the same existence, connection and support checks,
 * and then only the matching group is fetched.
 */
package com.huawei.nglct.nemgr.e2e.task.pla;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByPgReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByPgRsp;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;

import net.quarania.fstru.FStruct;

public class TEE2EPlaGetVlanPgInfoByPgHandler extends TEE2EPlaGetVlanPgInfoByNeHandler
{
    /**
     * Same contract as the parent: always returns 0 and reports errors only through rsp.poResult,
     * which gets result 1090650122 when any error was collected.
     */
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        e2eLogger.info("handleRequestImpl: handle QAsnGetVlanPgInfoByPgReq begin.");
        //获取ne相关的vlan
        errList = new QAsnErrInfoList();
        QAsnGetVlanPgInfoByPgReq req = (QAsnGetVlanPgInfoByPgReq) qReq;
        QAsnGetVlanPgInfoByPgRsp rsp = (QAsnGetVlanPgInfoByPgRsp) qRsp;
        //初始化response
        rsp.lstPGBaseInfo.clear();
        //初始化异常信息
        rsp.poResult = new QAsnErrInfoReturn();
        rsp.poResult.result = 0;
        // 参数校验
        if (req == null || req.poPgFDNList.isEmpty())
        {
        	e2eLogger.info("handleRequestImpl: QAsnGetVlanPgInfoByPgReq.poPgFDNList is empty!");
        	return 0;
        }
        
        int size = req.poPgFDNList.size();
        
        for (int i = 0; i < size; i++) 
        {
            QAsnUniResID resID = (QAsnUniResID) req.poPgFDNList.get(i);
            // An FDN with an empty NE value gives -1, which is then checked like any other ID.
            int neid = getNEIDFromFdn(new String(resID.strFDN));

          //neid有效性验证
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null == ne) {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objID.add(neid);
                errInfo.errCode = 1090596385;
                errList.add(errInfo);
                e2eLogger.info("The neid " + neid +"is not exist!");
                continue;
            }
            //neid 的可连通性验证
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            if (colresult !=0) {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objID.add(neid);
                errInfo.errCode = colresult;
                errList.add(errInfo);
                e2eLogger.info("The neid " + neid +"can not connect!");
                continue;
            }
            isNotSupportCascadeType = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_NOT_SUPPORT_CASCADETYPE");
            isSupportCascadeType = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_SUPPORT_CASCADETYPE");
            isSupportSmartMode = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_SUPPORT_SMART_MODE");

            if(isNotSupportCascadeType||(isSupportCascadeType)||isSupportSmartMode) {
                // A group ID of 0 or below, including -1 for an empty value, adds nothing and
                // records no error.
                int plaId = getPlaIDFromFdn(new String(resID.strFDN));
                if (plaId > 0) {
                    rsp.lstPGBaseInfo.addAll(getVlanPgInfo(neid, plaId));
                }
            }
            else {
                e2eLogger.info("The neid " + neid +"can not support this function!");
            }
        }
        //如果有异常的情况下把异常信息返回
        if (errList.size()>0) {
            rsp.poResult.errList = errList;
            rsp.poResult.result = 1090650122;

        }
        
    	e2eLogger.info("handleRequestImpl: handle QAsnGetVlanPgInfoByPgReq end.");
        return 0;
    }

    /**
     * 从FDN中解析NEID
     *
     * @param fdn FDN
     * @return NEID，解析不到时返回-1
     */
    public static int getNEIDFromFdn(String fdn) {
        // Uses the first value of the NE component; a non-empty value that is not numeric throws
        // NumberFormatException.
        FDNParser parser = new FDNParser(fdn);
        String erps = parser.getValue(FDNTypeEnum.NE);
        String[] erpsinfo = FDNUtil.parseFDNValue(erps);
        if (erpsinfo[0].equals("")) {
            return  -1;
        }
        return Integer.parseInt(erpsinfo[0]);
    }

    /**
     * 从FDN中解析PLA ID
     *
     * @param fdn FDN
     * @return PLA ID，解析不到时返回-1
     */
    public static int getPlaIDFromFdn(String fdn) {
        // Uses the third value of the logical-port component, so the parsed value array needs at
        // least three entries.
        FDNParser parser = new FDNParser(fdn);
        String erps = parser.getValue(FDNTypeEnum.LOGICAL_PORT);
        String[] erpsinfo = FDNUtil.parseFDNValue(erps);
        if (erpsinfo[2].equals("")) {
            return  -1;
        }
        return Integer.parseInt(erpsinfo[2]);
    }

}
