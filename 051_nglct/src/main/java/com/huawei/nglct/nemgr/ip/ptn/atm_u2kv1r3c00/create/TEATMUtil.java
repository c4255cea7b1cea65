/*
 * Creates a batch of ATM pseudowires on one network element, one command list per input row.
 * createPW fetches each command template once, writes each row's values into the shared templates,
 * adds clones to a fresh list and hands that list to TEEAggrUtil. It stops at the first nonzero
 * return code. When the first row's protecttype is 1 and all rows succeed, setPWOAM pairs the i-th
 * entry of pwIndexList with the i-th row and sends one OAM command list for all of them. If that
 * send fails, it calls TEEAggrUtil.batchDelPW with the whole list.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00.create;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public class TEATMUtil
{

    private TEATMUtil()
    {
    }

    /**
     * Returns 0 on success, or the first nonzero code from either the per-row creation or the OAM
     * send. rowList must hold at least one row, because protecttype is read from row 0 before the
     * loop; an empty list throws IndexOutOfBoundsException there.
     */
    public static int createPW(int neid, List<RowParams> rowList,
            List<String> pwIndexList)
    {

        Operation addSPWOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_ADD_STCUCPW");
        Input addSPWInput = addSPWOper.getInput();

        Operation addDPWOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW");
        Input addDPWInput = addDPWOper.getInput();

        Operation bundEgressOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL");
        Input bundEgressInput = bundEgressOper.getInput();
        
        // Whether this factory result is null selects how control word and VCCV are set for every
        // row: non-null sends one combined command, null sends separate control-word and VCCV
        // commands.
        Operation setCWVCCVOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_SET_CW_VCCV");
        
        //不支持CW_VCCV命令时，分开设置控制字和VCCV
        Operation setCWOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_SET_CW");
        Input setCWInput = setCWOper.getInput();
        
        Operation setVccvOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_SET_VCCV");
        Input setVccvInput = setVccvOper.getInput();

        Operation setConcat = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_SET_ATM_CONCAT");
        Input setConcatInput = setConcat.getInput();

        Operation crtBWOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_CRT_PW_QUEUE");
        Input crtBWInput = crtBWOper.getInput();

        // Taken from the first row only and applied to the whole batch; with value 1 the batch
        // goes on to setPWOAM after every row succeeds.
        int protectType = Integer.parseInt(rowList.get(0).getParam(
                "protecttype").getValue());
        int pwSignalType = 0;
        Param param = null;
        RowParams rowParams = null;
        ArrayList operList = null;
        int retCode = 0;
        //批量创建
        int m = rowList.size();
        for(int i = 0 ; i < m ; i++)
        {
        	// A new list per row, so each row's commands reach addTransaction and handleCreatePW
        	// on their own, and rows after a failing one are never built.
        	operList = new ArrayList();
            rowParams = rowList.get(i);
            pwSignalType = Integer.valueOf(rowParams.getParam(
                    "pwSignalType").getValue());
            // pwSignalType 1 picks the static add command, which also carries ingress and egress
            // labels; any other value picks the dynamic LDP command, which takes the same fields
            // without labels. A non-numeric value throws NumberFormatException.
            if (1 == pwSignalType)//1表示静态
            {
                addSPWInput.setPartValue("pwType", rowParams.getParam(
                        "pwType").getValue());
                addSPWInput.setPartValue("pwID",
                        rowParams.getParam("pwID").getValue());
                addSPWInput.setPartValue("direction",
                        rowParams.getParam("direction").getValue());
                addSPWInput.setPartValue("pwIngressLabel", rowParams
                        .getParam("pwIngressLabel").getValue());
                addSPWInput.setPartValue("pwEgressLabel",
                        rowParams.getParam("pwEgressLabel").getValue());
                addSPWInput.setPartValue("oppositeLsrID", rowParams
                        .getParam("oppositeLsrID").getValue());
                addSPWInput.setPartValue("tunnelIndexes", rowParams
                        .getParam("tunnelIndexes").getValue());
                // The clone is taken after the row's values are written, because the next row
                // reuses and overwrites the same template.
                operList.add(addSPWOper.clone());
            }
            else
            {
                addDPWInput.setPartValue("pwType", rowParams.getParam(
                        "pwType").getValue());
                addDPWInput.setPartValue("pwID",
                        rowParams.getParam("pwID").getValue());
                addDPWInput.setPartValue("direction",
                        rowParams.getParam("direction").getValue());
                addDPWInput.setPartValue("oppositeLsrID", rowParams
                        .getParam("oppositeLsrID").getValue());
                addDPWInput.setPartValue("tunnelIndexes", rowParams
                        .getParam("tunnelIndexes").getValue());
                operList.add(addDPWOper.clone());
            }
            // Every row, static or dynamic, also binds the egress tunnel from its ingressid,
            // egressid and tunnelid.
            bundEgressInput.setPartValue("ingressid", rowParams.getParam(
                    "ingressid").getValue());
            bundEgressInput.setPartValue("egressid",
                    rowParams.getParam("egressid").getValue());
            bundEgressInput.setPartValue("tunnelid",
                    rowParams.getParam("tunnelid").getValue());
            operList.add(bundEgressOper.clone());
            if (null != setCWVCCVOper)
            {

                Input setCWVCCVInput = setCWVCCVOper.getInput();
                setCWVCCVInput.setPartValue("controlWord", rowParams.getParam(
                        "controlWord").getValue());
                setCWVCCVInput.setPartValue("ctrlChanType", rowParams.getParam(
                        "ctrlChanType").getValue());
                setCWVCCVInput.setPartValue("vccv", rowParams.getParam(
                        "vccv").getValue());
                
                operList.add(setCWVCCVOper.clone());
            }
            else
            {
            	//控制字
            	setCWInput.setPartValue("controlWord", rowParams.getParam(
                        "controlWord").getValue());
            	
            	operList.add(setCWOper.clone());
            	
            	//VCCV
            	setVccvInput.setPartValue("ctrlChanType", rowParams.getParam(
            			"ctrlChanType").getValue());
            	setVccvInput.setPartValue("vccv", rowParams.getParam(
                        "vccv").getValue());
            	operList.add(setVccvOper.clone());
            }

            // autoid and pwIndex are fixed values here; only maxcount and maxtime come from the
            // row.
            setConcatInput.setPartValue("autoid", "2");
            setConcatInput.setPartValue("pwIndex", "0");
            setConcatInput.setPartValue("maxcount", rowParams.getParam(
                    "maxcount").getValue());
            setConcatInput.setPartValue("maxtime",
                    rowParams.getParam("maxtime").getValue());
            operList.add(setConcat.clone());
            // The queue is created only when bwEnabled is present and equals 1; an absent value or
            // any other value skips it. The queue's direction comes from the idirection param, not
            // from direction.
            param = rowParams.getParam("bwEnabled");
            //如果带宽不为空，并且配置了带宽，则配置带宽
            if (null != param
                    && Integer.valueOf(param.getValue()) == 1)
            {
                crtBWInput.setPartValue("auto", "2");
                crtBWInput.setPartValue("pwIndex", "0");
                crtBWInput
                        .setPartValue("direction", rowParams
                                .getParam("idirection").getValue());
                crtBWInput.setPartValue("cir", rowParams
                        .getParam("cir").getValue());
                crtBWInput.setPartValue("cbs", rowParams
                        .getParam("cbs").getValue());
                crtBWInput.setPartValue("pir", rowParams
                        .getParam("pir").getValue());
                crtBWInput.setPartValue("pbs", rowParams
                        .getParam("pbs").getValue());
                operList.add(crtBWOper.clone());
            }
            //批量化
            TEEAggrUtil.addTransaction(neid, operList);
            // addTransaction gets the list first, then handleCreatePW receives the full rowList,
            // this row's list and pwIndexList. Its return becomes retCode, and a nonzero value
            // stops the loop at this row.
            retCode = TEEAggrUtil.handleCreatePW(neid, rowList, operList,pwIndexList);
            if(0 != retCode)
            {
                break;
            }
        }
        //如果有失败，不再进行后面操作
        if(0 != retCode)
        {
            // Returning here means no OAM commands are sent after a failed row.
            return retCode;
        }
        //如果配置了保护组
        if (1 == protectType)
        {
            // Reached only when every row returned 0; setPWOAM's result then becomes this method's
            // result.
            retCode = setPWOAM(neid, rowList, pwIndexList);
        }
        return retCode;
    }

    /**
     * 配置PW的OAM
     */
    private static int setPWOAM(int neid, List<RowParams> rowList,
            List<String> pwIndexList)
    {
        List operList = new ArrayList();
        // This flag chooses the command family for all indexes. False sends four PW OAM commands
        // per index: enable, TTSI, check mode and check parameters. True sends a GAL enable and an
        // IP-based TP OAM enable, each with the pwIndex as tunnelindex.
        boolean isSupportOAM = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_TUNNEL",
                "PTN_ATTR_NOT_SUPPORT_TUNNEL_OAM");
        String pwIndex = null;  
        int length = pwIndexList.size();
        // For example, with two indexes and the flag false, the list gets eight commands: enable,
        // TTSI, check way and check parameters for index 0, then the same four for index 1.
        for (int i = 0; i < length; i++)
        {
            // When the flag is false, index i takes lsrId, sendpwId, checkMode, pagcketType and
            // checkPeriod from row i, so pwIndexList must not be longer than rowList.
            pwIndex = pwIndexList.get(i);
            if(!isSupportOAM)
            {
                //使能PW OAM
                Operation setOAMEnableOper = TECreateObjectFactory
                        .getOperation(neid, "NSCMD_ETHN_PWOAM_SET_ENABLE");
                Input setOAMEnableInput = setOAMEnableOper.getInput();
                setOAMEnableInput.setPartValue("unknown", "0");
                setOAMEnableInput.setPartValue("pwindex", pwIndex);
                setOAMEnableInput.setPartValue("enablestate", "1"); //1：使能
                operList.add(setOAMEnableOper.clone());
            
            
                //设置TTSI
                Operation setOAMTTSIOper = TECreateObjectFactory.getOperation(
                    neid, "NSCMD_ETHN_PWOAM_SET_TTSI");
                Input setOAMTTSIInput = setOAMTTSIOper.getInput();
                setOAMTTSIInput.setPartValue("unknown", "0");
                setOAMTTSIInput.setPartValue("pwindex", pwIndex);
                setOAMTTSIInput.setPartValue("lsrId", rowList.get(i)
                        .getParam("lsrId").getValue());
                setOAMTTSIInput.setPartValue("sendpwId", rowList.get(i)
                        .getParam("sendpwId").getValue());
                operList.add(setOAMTTSIOper.clone());

                //设置校验方式
                Operation setOAMCheckWayOper = TECreateObjectFactory
                    .getOperation(neid, "NSCMD_ETHN_PWOAM_SET_CHECKWAY");
                Input setOAMCheckWayInput = setOAMCheckWayOper.getInput();
                setOAMCheckWayInput.setPartValue("unknown", "0");
                setOAMCheckWayInput.setPartValue("pwindex", pwIndex);
                setOAMCheckWayInput.setPartValue("checkMode", rowList.get(i)
                        .getParam("checkMode").getValue());
                operList.add(setOAMCheckWayOper.clone());

                //设置OAM校验参数
                Operation setOAMCheckParaOper = TECreateObjectFactory
                    .getOperation(neid, "NSCMD_ETHN_PWOAM_SET_CHECKPARA");
                Input setOAMCheckParaInput = setOAMCheckParaOper.getInput();
                setOAMCheckParaInput.setPartValue("unknown", "0");
                setOAMCheckParaInput.setPartValue("pwindex", pwIndex);
                setOAMCheckParaInput.setPartValue("pagcketType", rowList.get(i)
                        .getParam("pagcketType").getValue());
                setOAMCheckParaInput.setPartValue("checkPeriod", rowList.get(i)
                        .getParam("checkPeriod").getValue());
                operList.add(setOAMCheckParaOper.clone());
            }
            else
            {
                //使能PW的GAL
                Operation galEnableOper = (Operation)TECreateObjectFactory.getOperation(
                        neid, "NSCMD_MPLSTP_OAM_SET_PW_GALEN").clone();
                galEnableOper.getInput().setPartValue("tunnelindex", pwIndex);
                galEnableOper.getInput().setPartValue("galenable", "1");
                operList.add(galEnableOper);
                
                //使能基于IP的TP OAM
                Operation oamEnableOper = (Operation)TECreateObjectFactory.getOperation(
                        neid, "NSCMD_MPLSTP_OAM_SET_IP_BASED_TPOAM_ENABLE").clone();
                oamEnableOper.getInput().setPartValue("megtype", "2");
                oamEnableOper.getInput().setPartValue("tunnelindex", pwIndex);
                oamEnableOper.getInput().setPartValue("oamstat", "1");
                operList.add(oamEnableOper);
            }
            
        }
        
        // One send covers all indexes, with 30 passed as its last argument; an empty pwIndexList
        // still sends an empty list. A nonzero code triggers batchDelPW with the whole
        // pwIndexList, and that code is returned.
        int retCode = TENECommMgr.getInstance().sendCommand(neid, operList, 30).retCode;
        if(0 != retCode)
        {
            TEEAggrUtil.batchDelPW(neid, pwIndexList);
        }
        return retCode;
    }
}
