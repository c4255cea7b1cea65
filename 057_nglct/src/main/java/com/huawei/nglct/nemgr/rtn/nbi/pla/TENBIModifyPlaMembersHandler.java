/*
 * Modifies the member ports of an existing PLA port on one NE and reports the outcome in
 * rsp.result. execute checks the request, confirms the NE is known and logged in (asking for a
 * connection when it is not), and only for NEs that support PLA_SUPPORT_SEPLA_NEW calls
 * modifyPLAPri, which builds one row per member and runs a sub-function. parseOutputData then maps
 * that output onto rsp.result. Nonzero codes are mostly recorded through
 * TENBIPlaUtil.fillQAsnSingleReturn, which sets result to 1090650122 and appends an errList entry
 * carrying the code.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnAddAggrPortMemberReq;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

/**
 * Modify pla member
 *
 */
public class TENBIModifyPlaMembersHandler {
    /**
     *  E2E logger
     */
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * Cast the request to the corresponding parsing method,
     * uniformly cast the return value, and call back the return value to the upper layer
     * @param req QAsnAddAggrPortMemberReq
     * @param rsp QAsnPortResultRsp
     * @param task Task
     */
    public void execute(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp, Task task)  {
        e2elogger.info(TEAsn1Util.getAsn1String(req));
        // A null request, a missing port index or an empty member list ends the call before any NE
        // lookup.
        if(req == null || null == req.portIndex || req.memberInfoList.isEmpty()){
            TENBIPlaUtil.fillQAsnSingleReturn(1107427165, rsp.result);
            e2elogger.info("TENBIDeletePlaMembersHandler req is null!");
            return;
        }
        
        // Only the PLA port's neID drives the NE lookup, the connection attempt, the feature check
        // and every row built below.
        int neID = req.portIndex.neID;

        // 检查网元是否存在，网元未登录时通知网管去连接网元
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            TENBIPlaUtil.fillQAsnSingleReturn(1090596385, rsp.result);
            //记录日志
            e2elogger.info("The neid " + neID + "is not exist!");
            e2elogger.info(TEAsn1Util.getAsn1String(rsp));
            return;
        }
     
        // Any log status other than 1 triggers a connection attempt. A nonzero result becomes the
        // reported error and stops the request, while 0 lets processing continue.
        if (1 != ne.getLogStatus()) {
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (0 != colresult) {
                TENBIPlaUtil.fillQAsnSingleReturn(colresult, rsp.result);
                //记录日志
                e2elogger.info("The neid " + neID + "can not connect!");
                e2elogger.info(TEAsn1Util.getAsn1String(rsp));
                return;
            }
        }
        // outputData stays null when the NE lacks the feature, so parseOutputData reports code
        // 1090593060 without running any sub-function.
        Datainterface outputData = null;
        if (TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_PLA", "PLA_SUPPORT_SEPLA_NEW")) {
            outputData = modifyPLAPri(req,rsp);
        }
        this.parseOutputData(neID, outputData, req, rsp);
        e2elogger.info(TEAsn1Util.getAsn1String(rsp));
    }
    
    /**
     * Modify pla member implementation
     * @param req QAsnAddAggrPortMemberReq
     * @param rsp QAsnPortResultRsp
     * @return output data of the sub-function, null if the parameters are invalid
     */
    protected Datainterface modifyPLAPri(QAsnAddAggrPortMemberReq req,QAsnPortResultRsp rsp){
        //设置入参生成对象
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        int neID = req.portIndex.neID;

        // The PLA ID is the third field of the logical-port value. For an FDN built by
        // constructPlaFdnID(neID, 7), the fields are 16, 65568 and 7, giving 7. An unparsable FDN,
        // or an empty third field, gives -1.
        int ggroupid = TENBIPlaUtil.getPlaIDFromFdn(new String(req.portIndex.strFDN));
        if(ggroupid < 0){
            // This is written directly, so no errList entry is added. Because null is returned,
            // parseOutputData then fills code 1090593060, which sets result to 1090650122 with
            // that entry.
            rsp.result.result = 1107427165;
            e2elogger.info("TENBIModifyPlaMembersHandler invalid ggroupid!");
            return null;
        }

        QAsnPortMemberInfo portInfo = null;
        int len = req.memberInfoList.size();
        // Every member becomes its own row in the same BussinessParams, and all rows go out
        // together in the single sub-function call below.
        for(int i =0;i<len;++i){
            portInfo = (QAsnPortMemberInfo)req.memberInfoList.get(i);
            // The slot ID packs the shelf above bit 16. Shelf 1, slot 3 gives (1 << 16) + 3 =
            // 65539, and a missing shelf counts as 0.
            int slotid = TENBIPlaUtil.getSlotIDFormPortIndex(portInfo.memberPortIndex.strFDN);
            int portid = TENBIPlaUtil.getFdnPortIDFormPortIndex(portInfo.memberPortIndex.strFDN);
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neID));
            rowparams.addParam(TENBIPlaUtil.GROUPID, String.valueOf(ggroupid));
            // A member without a group type attribute defaults to S_EPLA_TYPE (5).
            String ggrouptype = TENBIPlaUtil.getAttriValueByName(portInfo.poExAttrList,TENBIPlaUtil.GROUPTYPE);
            if(null == ggrouptype){
                ggrouptype = String.valueOf(TENBIPlaUtil.S_EPLA_TYPE);
            }
            rowparams.addParam(TENBIPlaUtil.GROUPTYPE, String.valueOf(ggrouptype));
            rowparams.addParam("memberslot", String.valueOf(slotid));
            // The subslot is always sent as 255, whatever the member FDN holds.
            rowparams.addParam("membersubslot", String.valueOf(255));
            rowparams.addParam("memberport", String.valueOf(portid));
            String memberchanelid = TENBIPlaUtil.getAttriValueByName(portInfo.poExAttrList,TENBIPlaUtil.CHANNELID);
            if(null == memberchanelid){
                memberchanelid = "65535";
            }
            rowparams.addParam("memberchanelid", memberchanelid);
            String memberpri = TENBIPlaUtil.getAttriValueByName(portInfo.poExAttrList,TENBIPlaUtil.MEMBERPRI);
            // A member priority is required. One member without it aborts the whole request, and
            // none of the rows built so far are sent.
            if(null == memberpri){
                rsp.result.result = 1107427165;
                e2elogger.info("TENBIModifyPlaMembersHandler invalid memberpri!");
                return null;
            }
            rowparams.addParam(TENBIPlaUtil.MEMBERPRI, memberpri);
            rowparams.addParam("boardName", "");
            rowparams.addParam("portName", "");
            rowparams.addParam("operationflag", "add");
            rowparams.addParam("isLogFlag", "0");
            bussiness.addRowParams(rowparams);
        }
        // This returns null when no sub-function is found for this sfid. On an exception it
        // returns output carrying error 1090646019, which parseOutputData then reports.
        Datainterface outputData = TENBIPlaUtil.performSubFunc(neID, 2179789, inputData);
        return outputData;
    }

    //解析函数输出数据
    protected void parseOutputData(int neID, Datainterface outputData, QAsnAddAggrPortMemberReq req, QAsnPortResultRsp rsp) {
        if (outputData == null) {
            //内部错误
            TENBIPlaUtil.fillQAsnSingleReturn(1090593060, rsp.result);
            return;
        }
        // checking the internal error.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Codes 0, 1 and 2 are accepted and row errors are examined next. Any other code, for
        // example "3", is filled into the result, and the method returns before the final result
        // is set.
        if (0 != errorCode && 1 != errorCode && 2 != errorCode) {
            TENBIPlaUtil.fillQAsnSingleReturn(errorCode, rsp.result);
            return;
        }
        BussinessParams bussiness = outputData.getBussinessParams();
        if (null != bussiness) {
            //遍历所有的行，取第一个行错误
            int len = bussiness.getRowParamsCount();
            // Only the first row with errors is reported, and only its first error code. Later
            // rows are ignored.
            for (int i = 0; i < len; ++i) {
                RowParams row = bussiness.getRowParams(i);
                if (0 != row.getRowErrorsCount()) {
                    int retCode = Integer.parseInt(row.getRowErrors(0)
                            .getErrorMessage().getErrorcode());
                    TENBIPlaUtil.fillQAsnSingleReturn(retCode, rsp.result);
                    break;
                }
            }
        }
        // The final result follows errList alone. An entry added by the row loop gives 1090650122,
        // and an empty list gives 0.
        if (rsp.result.errList != null && !rsp.result.errList.isEmpty()) {
            rsp.result.result = 1090650122;
        } else {
            rsp.result.result = 0;
        }
    }

}
