/*
 * Answers a per-port DCN status query. For each requested port it checks that the NE is known and
 * reachable, pulls slot and port numbers out of the port's FDN, and queries the NE for its access
 * status. Successes go to portInfoList and failures go to portResult with a per-port code, and a
 * failing port does not stop the loop. After the loop, dealReturnErrInfo derives the overall
 * result from how those two lists ended up.
 */
package com.huawei.nglct.nemgr.e2e.task.nbi.dcn;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.nbi.common.TENBICommonUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetDcnStatusHandler extends TEWNEMgrHandler
{    

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Returns 1107427165 only for an absent request or an empty port list. Every other outcome,
     * including all ports failing, returns 0 with the details carried in rsp.
     */
    protected int handleRequestImpl( FStruct qReq, FStruct qRsp, TaskMgr tm )
    {        
        QAsnGetPortDetailInfoReq req = ( QAsnGetPortDetailInfoReq)qReq;    
        QAsnGetPortDetailInfoRsp rsp = ( QAsnGetPortDetailInfoRsp)qRsp;
        
        if( req == null || req.portIndexList == null 
        		||req.portIndexList.size()<= 0)
        {
            TENBICommonUtil.fillQAsnSingleReturn
                (1107427165,rsp.result);
            e2eLogger.info("TEGetDcnStatusHandler req is null!");
            e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
            return 1107427165;
        }
        AsnUtil.setDefaultAsnValue( rsp );
        
        for(int i = 0; i < req.portIndexList.size(); i++)
        {
            QAsnUniResID portIndex = (QAsnUniResID) req.portIndexList.get(i);    
            int neID = portIndex.neID;
    
            // An NE unknown to the NE list gets a failed entry with code 1090596385, and the loop
            // moves on to the next port.
            TENE ne = TENEListMgr.getInstance().getNE(neID);            
            if (null == ne)
            {
                e2eLogger.error("The neid " + neID + "is not exist!");
                QAsnPortResult res = new QAsnPortResult();
                res.portIndex = portIndex;
                res.result.isSuccess = false;
                res.result.retCode = 1090596385;
                rsp.portResult.add(res);
                continue;
            }
                
            // Any log status other than 1 triggers a connection attempt, and a non-zero result
            // from it becomes this port's retCode. Status 1 skips the attempt.
            if (1 != ne.getLogStatus())// 查询日志状态是否可用
            {
                int colresult = TEHandleSbiInfo.getInstance().
                                 handleSBIConnectOnInter2(neID);
                    
                if (colresult != 0)
                {
                    e2eLogger.error("The neid " + neID + "can not connect!");
                    QAsnPortResult res = new QAsnPortResult();
                    res.portIndex = portIndex;
                    res.result.isSuccess = false;
                    res.result.retCode = colresult;
                    rsp.portResult.add(res);
                    continue;
                }
            }
            // The FDN arrives as bytes and is decoded as UTF-8. If the slot or port field cannot
            // be read, -1 is passed on to the query unchanged.
            String fdn = TEDcnUtil.globalString(portIndex.strFDN);
            int slotid = TEDcnUtil.getInfoFromFdn(fdn, FDNTypeEnum.SLOT);
            int portid = TEDcnUtil.getInfoFromFdn(fdn, FDNTypeEnum.PORT);            
            // 0xFF is sent as the sub-board id for every port. Any query failure comes back as -1,
            // so the port gets the generic code 1107329312.
            int accesssta = queryDcnStatus(neID, slotid, 0xFF, portid);
            if(accesssta != -1)
            {
                QAsnPortDetailInfo portDetailInfo = new QAsnPortDetailInfo();
                AsnUtil.setDefaultAsnValue( portDetailInfo );
                portDetailInfo.portIndex = portIndex;
                // type holds the NE id and level holds the access status read from the NE, while
                // portTypeName echoes the raw FDN bytes from the request.
                portDetailInfo.type  = neID;
                portDetailInfo.level = accesssta;
                portDetailInfo.portTypeName = portIndex.strFDN;                
                rsp.portInfoList.add(portDetailInfo);
            }
            else
            {
                QAsnPortResult res = new QAsnPortResult();
                res.portIndex = portIndex;
                res.result.isSuccess = false;
                res.result.retCode = 1107329312;
                rsp.portResult.add(res);
            }
        }
        dealReturnErrInfo(rsp);
        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;        
    }
    
    /**
     * Returns the accesssta value from the first operation whose fault code is "0". It returns -1
     * if no subfunction description is found, the send fails, no operation succeeds or anything
     * throws.
     */
    private int queryDcnStatus(int neID, int slotid, int subslotid, int portid)
    {
        try
        {
            int sfid = 2106169;
            // The NE-specific description of subfunction 2106169 is preferred, and the generic one
            // is used only when the NE has none.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
                
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                    
                if (null == subFunc)
                {
                    e2eLogger.error("Don't found subfunction(sfid = " + sfid 
                                 + ") description in Functions description file!");
                    return -1;
                }
            }
            
            String qxname = "";
            // The first QX mapping whose content contains NSCMD_DCN_GET_DCNIFENABLE names the
            // operation built below.
            for (int i = 0; i < subFunc.getQxMappingCount(); i++)
            {
                if (subFunc.getQxMapping(i).getContent().indexOf("NSCMD_DCN_GET_DCNIFENABLE") != -1)
                {
                    qxname = subFunc.getQxMapping(i).getContent();
                    break;
                }
            }
            ArrayList<Operation> operList = new ArrayList<Operation>();
            // Builds one operation per access type, 8 in all. They share the slot, sub-board and
            // port values and differ only in accesstype, and all of them go to the NE in a single
            // sendCommand call.
            for (int i = 0; i < TEDcnUtil.ALL_ACCESS_TYPE.length; i++)
            {
                Operation oper = TECreateObjectFactory.getOperation(neID, qxname);
                Input inParams = oper.getInput();
                inParams.setPartValue("slotid", slotid + "");
                inParams.setPartValue("subboardid", subslotid + "");
                inParams.setPartValue("portid", portid + "");
                inParams.setPartValue("accesstype", TEDcnUtil.ALL_ACCESS_TYPE[i] + "");
                operList.add(TENEExplorerBean.cloneOperation(oper));
            }
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
            // 底层调用异常判断
            if (result.retCode != 0)
            {
                return -1;
            }
            // 脚本返回结果判断
            for (int i = 0; i < operList.size(); i++)
            {
                // Outputs are read back from the operations in operList after the send, using only
                // the first output and its first fault. A matching entry returns at once, so later
                // access types are not examined.
                Operation tempOper = operList.get(i);
                Output output = tempOper.getOutput()[0];
                Fault fault = output.getFault()[0];
                String accesssta = null;
                if (fault.getCode().equals("0"))
                {
                    accesssta = output.getPart("accesssta").getValue();
                    // A non-numeric accesssta throws NumberFormatException, which the outer catch
                    // turns into -1.
                    return Integer.parseInt(accesssta);
                }
            }
            return -1;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("queryDcnStatus");
            return -1;
        }
    }

    /**
     * With no port failures the overall result is success with code 0. Failures mixed with some
     * successes give 1090600984, and failures with no success give 1090650122. For example, three
     * ports where one NE is unreachable end with 1090600984.
     */
    private void dealReturnErrInfo( QAsnGetPortDetailInfoRsp rsp )
    {
        // Creates the result holder if it is absent, so the assignments below have an object to
        // write to.
        if( null == rsp.result )
        {
            rsp.result = new QAsnSingleReturn();
        }
        if( null != rsp.portResult && !rsp.portResult.isEmpty() )
        {
            if( null != rsp.portInfoList 
                            && !rsp.portInfoList.isEmpty() )
            {
                rsp.result.isSuccess = false;
                rsp.result.retCode = 1090600984;
            }
            else
            {
                rsp.result.isSuccess = false;
                rsp.result.retCode = 1090650122;
            }
        }
        else
        {
            rsp.result.isSuccess = true;
            rsp.result.retCode = 0;
        }
    }
}
