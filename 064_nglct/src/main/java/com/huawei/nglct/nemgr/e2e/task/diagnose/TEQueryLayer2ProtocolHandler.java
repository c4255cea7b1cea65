/*
 * Answers a layer-2 protocol query for a list of port resources by asking each network element
 * which ERPS rings and MSTP port groups cover those ports, then filling in one state record per
 * port for each NE that answers without error. Requested ports are grouped per NE and keyed by an
 * FDN string. The query, conversion and handler methods all write into those per-NE maps. For each
 * NE, a first round of commands lists ERPS entities and MSTP port groups. Matching ports are
 * tagged and a second round of per-ring state/version and per-port CIST commands is built, whose
 * replies set enable state, break state, version and RPL data on the same objects. Errors are
 * collected into the response, and the overall result code depends on how many there are.
 */
package com.huawei.nglct.nemgr.e2e.task.diagnose;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLayer2ProtocolState;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLayer2ProtocolReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryLayer2ProtocolRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.TEQinterfaceUtil;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 检查链路协议
 * 
 */
public class TEQueryLayer2ProtocolHandler extends TEWNEMgrHandler {

    /**
     * Shared E2E logger; handleRequestImpl logs the request and the response as ASN.1 text through
     * it.
     */
    private static final Logger logger = TELogFactory
            .getE2ELogger();

    /**
     * First-round command that lists ERPS entities; each reply output names the east and west
     * ports of one ring and is read by convertERPSStateOperList.
     */
    private static final String NSCMD_CFG_ETHN_ERPS_GET_ENTITY = "NSCMD_CFG_ETHN_ERPS_GET_ENTITY";

    /**
     * Second-round per-ring state command; dispatch in handleQueryStateOperList matches on this
     * string value, not on the constant's name.
     */
    private static final String NSCMD_CFG_ETHN_ERPS_GET_ENTITYSTATE = "NSCMD_CFG_ETHN_ERPS_GET_ENTITYSTATE_EX";

    /**
     * First-round command that lists MSTP port groups, whose portInfo field packs the member
     * ports.
     */
    private static final String NSCMD_PTN_GET_MSTPPORTGROUP = "NSCMD_PTN_GET_MSTPPORTGROUP";

    /**
     * Second-round per-port MSTP CIST command, built in convertMSTPStateOperList for each
     * requested member port.
     */
    private static final String NSCMD_PTN_GET_MSTPCISTPORT = "NSCMD_PTN_GET_MSTPCISTPORT";

    /**
     * Second-round per-ring command whose compatibleVersion reply becomes the ERPS version of the
     * ring's ports.
     */
    private static final String NSCMD_CFG_ETHN_ERPS_GET_VER = "NSCMD_CFG_ETHN_ERPS_GET_VER";

    /**
     * Result code set when errors were collected but the error entries number fewer than the NEs
     * in the request.
     */
    private static final int SML_TEMPLATE_ERR_DEL_TEMPLATE_PARTLY_FAIL = 0x4111A048;

    /**
     * Returns 0 on both paths; the outcome travels in rsp.oResult.result, the error list and
     * protocolLst. Both arguments are cast without checks, so they must be a
     * QAsnQueryLayer2ProtocolReq and a QAsnQueryLayer2ProtocolRsp.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        logger.info(TEAsn1Util.getAsn1String(qReq));

        QAsnQueryLayer2ProtocolReq req = (QAsnQueryLayer2ProtocolReq) qReq;
        QAsnQueryLayer2ProtocolRsp rsp = (QAsnQueryLayer2ProtocolRsp) qRsp;

        // The result and its error list are created before any branch, so even the empty-request
        // path returns a non-null error list.
        rsp.oResult = new QAsnErrInfoReturn();
        rsp.oResult.errList = new QAsnErrInfoList();

        if ((null == req.resKeyLst) || req.resKeyLst.isEmpty())
        {
            // 参数为空，不处理
            rsp.oResult.result = 0;
            logger.info(TEAsn1Util.getAsn1String(rsp));

            return 0;
        }

        // Maps neID to (FDN string to port object). Replies only carry slot and port numbers, so
        // the key is rebuilt with getFdnStr from neID, slot and port to find the requested object
        // again.
        Map<Integer, HashMap<String, TELayer2ProtocolObject>> resMap =
                new HashMap<Integer, HashMap<String, TELayer2ProtocolObject>>();

        int len = req.resKeyLst.size();
        for (int i = 0; i < len; i++)
        {
            QAsnUniResID uniRes = (QAsnUniResID) (req.resKeyLst.get(i));
            String strFDN = new String(uniRes.strFDN);
            int neID = uniRes.neID;
            int slotid = FDNUtil.getSlotID(strFDN);
            int portid = FDNUtil.getPortID(strFDN);
            TELayer2ProtocolObject protocolObject =
                    new TELayer2ProtocolObject(slotid, portid, uniRes);

            // The inner map for an NE is created on its first requested port.
            HashMap<String, TELayer2ProtocolObject> layerMap = resMap.get(neID);
            if (null == layerMap)
            {
                layerMap = new HashMap<String, TELayer2ProtocolObject>();
                resMap.put(neID, layerMap);
            }

            // Two requested resources on one NE that resolve to the same slot and port share one
            // key, so the later one replaces the earlier and only one record is returned for them.
            layerMap.put(FDNUtil.getFdnStr(neID, slotid, portid),
                    protocolObject);
        }

        if (!resMap.isEmpty())
        {
            Iterator<Map.Entry<Integer, HashMap<String, TELayer2ProtocolObject>>> layInterator =
                    resMap.entrySet().iterator();

            while (layInterator.hasNext())
            {
                Map.Entry<Integer, HashMap<String, TELayer2ProtocolObject>> layEntry =
                        layInterator.next();

                // NE-level precheck; an error here skips the whole NE, so none of its ports appear
                // in protocolLst.
                QAsnErrInfo error = TEQinterfaceUtil.qInterfaceErrorCheck(
                        layEntry.getKey());
                if (null != error)
                {
                    rsp.oResult.errList.add(error);
                    continue;
                }

                // queryProtocol updates the objects in this NE's map in place; any error it
                // returns, such as an unsupported command or a failed send, drops all of the NE's
                // ports from the result.
                QAsnErrInfoList oResult = queryProtocol(layEntry.getKey(),
                        layEntry.getValue());
                if ((null != oResult) && !oResult.isEmpty())
                {
                    rsp.oResult.errList.addAll(oResult);
                    continue;
                }
                // Reached only when queryProtocol returned no error. Every requested port of the
                // NE then gets a record, including ports no ring or group claimed, which keep the
                // values set at construction.
                Iterator<Map.Entry<String, TELayer2ProtocolObject>> iterator =
                        layEntry.getValue().entrySet().iterator();
                while (iterator.hasNext())
                {
                    Map.Entry<String, TELayer2ProtocolObject> entry = iterator
                            .next();
                    //只有在正常流程中才检查板卡是否存在
                    checkBoardExist(layEntry.getKey(),entry.getValue(),rsp);
                    
                    // The board check above only adds an error entry; the port's record is still
                    // built and added even when its board is missing.
                    QAsnLayer2ProtocolState protocolState =
                            new QAsnLayer2ProtocolState();
                    // Values come from the object filled by queryProtocol's second round; version,
                    // RPL flag and RPL interface are set only for ERPS ports.
                    protocolState.resKey = entry.getValue().getUniRes();
                    protocolState.protocolType = entry.getValue()
                            .getProtocolType();
                    protocolState.protocolID = entry.getValue().getProtocolID();
                    protocolState.enableState = entry.getValue()
                            .getEnableState();
                    protocolState.breakState = entry.getValue().getBreakState();
                    protocolState.poEprsVersion = entry.getValue().getErpsVer();
                    protocolState.poRingNodeFlag = entry.getValue()
                            .getErpsRPLFlag();
                    protocolState.poRplIf = entry.getValue().getErpsRPLInf();

                    rsp.protocolLst.add(protocolState);
                }
            }
        }

        // Error entries, not NEs, are counted. For example, with 3 NEs and one precheck failure, 1
        // < 3 gives the partial-failure code. One NE with three missing-board errors also reaches
        // 3 and yields 0x42008120.
        if (!rsp.oResult.errList.isEmpty())
        {
            if (rsp.oResult.errList.size() >= resMap.size())
            {
                rsp.oResult.result = 0x42008120;
            }
            else
            {
                rsp.oResult.result = SML_TEMPLATE_ERR_DEL_TEMPLATE_PARTLY_FAIL;
            }
        }
        else
        {
            rsp.oResult.result = 0;
        }

        logger.info(TEAsn1Util.getAsn1String(rsp));

        return 0;
    }

    /**
     * Runs up to two rounds of commands against one NE and returns the errors found; an empty list
     * means the objects in resMap were updated. Both first-round commands are sent with id "0" as
     * their input.
     */
    private QAsnErrInfoList queryProtocol(int neID,
            Map<String, TELayer2ProtocolObject> resMap) {
        QAsnErrInfoList returnInfo = new QAsnErrInfoList();

        ArrayList<Operation> operList = new ArrayList<Operation>();

        // Each command is added only if the factory returns one for this NE; a single missing
        // command is simply left out.
        Operation operERPS = TECreateObjectFactory.getOperation(neID,
                NSCMD_CFG_ETHN_ERPS_GET_ENTITY);
        if (null != operERPS)
        {
            operERPS.getInput().setPartValue("erpsid", "0");
            operList.add(operERPS);
        }

        Operation operMSTP = TECreateObjectFactory.getOperation(neID,
                NSCMD_PTN_GET_MSTPPORTGROUP);
        if (null != operMSTP)
        {
            operMSTP.getInput().setPartValue("portGroupID", "0");
            operList.add(operMSTP);
        }

        // With neither command available, error 0x41012124 is returned without contacting the NE.
        if (operList.isEmpty())
        {
            returnInfo.add(TEQinterfaceUtil.getQAsnErrInfo(neID,
                    0x41012124));
            logger.info(
                    "QAsnQueryLayer2ProtocolReq:operation is null");
            return returnInfo;
        }

        // Both first-round commands go in one send; their replies are read back from the same
        // Operation objects.
        int result = sendMessage(neID, operList);

        logger.info("QAsnQueryLayer2ProtocolReq:query protocol result="
                + result);

        if (result == 0)
        {
            ArrayList<Operation> operStateList = new ArrayList<Operation>();

            // Besides returning errors, this fills operStateList. The second round is still sent
            // if any commands were built before it stopped on an error.
            QAsnErrInfoList errorList = getQueryProtocolStateOperList(neID,
                    operList, resMap, operStateList);
            returnInfo.addAll(errorList);

            if (!operStateList.isEmpty())
            {
                result = sendMessage(neID, operStateList);

                logger.info(
                        "QAsnQueryLayer2ProtocolReq:query protocol state result="
                                + result);

                // Handlers run only when the second round returned 0; otherwise the objects keep
                // just their first-round tagging.
                if (result == 0)
                    handleQueryStateOperList(neID, operStateList, resMap);

            }
        }

        // result holds the first-round code, or the second-round code when that round was sent; a
        // non-zero value becomes one error for the NE.
        if (result != 0)
        {
            returnInfo.add(TEQinterfaceUtil
                    .getQAsnErrInfo(neID, result));
        }

        return returnInfo;
    }

    private void handleQueryStateOperList(int neID,
            ArrayList<Operation> operStateList,
            Map<String, TELayer2ProtocolObject> resMap) {
        // Dispatches each second-round reply by command name. All handlers write into the shared
        // objects, so a ring's state and version replies do not depend on each other's order.
        // Unknown names are only logged.
        int len = operStateList.size();

        for (int i = 0; i < len; i++)
        {
            Operation oper = operStateList.get(i);

            if (NSCMD_CFG_ETHN_ERPS_GET_ENTITYSTATE.equals(oper.getName()))
            {
                // 可能有公有属性，也有私有属性
                handleERPSStateOperation(neID, oper, resMap);
            }
            else if (NSCMD_CFG_ETHN_ERPS_GET_VER.equals(oper.getName()))
            {
                // 获取版本信息
                handleEPRSVerOperation(neID, oper, resMap);

            }
            else if (NSCMD_PTN_GET_MSTPCISTPORT.equals(oper.getName()))
            {
                // 可能有公有属性，也有私有属性
                handleMSTPStateOperation(neID, oper, resMap);
            }
            else
            {
                logger.info(
                        "QAsnQueryLayer2ProtocolReq:Unkown operation is "
                                + oper.getName());
            }
        }
    }

    private List<TELayer2ProtocolObject> getProtocolObject(
            Map<String, TELayer2ProtocolObject> resMap, int protocolType,
            int protocolID) {
        // Linear scan returning every object with the given type and ID. For one ring, both its
        // east and west port objects match, so one ring reply updates both. The result is an empty
        // list when nothing matches.
        Iterator<Map.Entry<String, TELayer2ProtocolObject>> iterator = resMap
                .entrySet().iterator();
        List<TELayer2ProtocolObject> list = new ArrayList<TELayer2ProtocolObject>();

        while (iterator.hasNext())
        {
            Map.Entry<String, TELayer2ProtocolObject> entry = iterator.next();
            if (entry.getValue().getProtocolType() == protocolType
                    && entry.getValue().getProtocolID() == protocolID)
            {
                list.add(entry.getValue());
            }
        }

        return list;
    }

    private void handleERPSStateOperation(int neID, Operation oper,
            Map<String, TELayer2ProtocolObject> resMap) {
        // Reads only the first output and its first fault; a code other than "0" leaves the
        // objects unchanged.
        Output output = oper.getOutput(0);
        if (String.valueOf(0).equals(output.getFault(0).getCode()))
        {
            int erpsid = Integer.parseInt(output.getPartValue("erpsid"));
            // 查找item的protocolType和protocolID为ERPS和对应ERPSID的对象
            List<TELayer2ProtocolObject> objList = getProtocolObject(resMap,
                    0, erpsid);//0:ERPS

            int lenj = objList.size();
            for (int j = 0; j < lenj; j++)
            {
                TELayer2ProtocolObject objTmp = objList.get(j);
                // Enable state is set to 1 for every requested port of the ring, whatever the
                // reply holds.
                objTmp.setEnableState(1);// 默认为允许
                // convertERPSStateOperList set direction 0 on the east port and 1 on the west, so
                // each takes its own state field. For example, an eportstate of "1" becomes break
                // state 4 on the east port.
                if (objTmp.getDirection() == 0)
                {
                    objTmp.setBreakState(convertERPSBreakState(Integer
                            .parseInt(output.getPartValue("eportstate"))));
                }
                else
                {
                    objTmp.setBreakState(convertERPSBreakState(Integer
                            .parseInt(output.getPartValue("wportstate"))));
                }

            }
        }
    }

    private void handleEPRSVerOperation(int neID, Operation oper,
            Map<String, TELayer2ProtocolObject> resMap) {
        Output output = oper.getOutput(0);
        // Unlike the state handler, this checks that erpsid and compatibleVersion are present
        // before parsing and skips the reply otherwise.
        if (String.valueOf(0).equals(output.getFault(0).getCode())
                && null != output.getPartValue("erpsid")
                && null != output.getPartValue("compatibleVersion"))
        {

            int erpsid = Integer.parseInt(output.getPartValue("erpsid"));
            // 查找item的protocolType和protocolID为ERPS和对应ERPSID的对象
            List<TELayer2ProtocolObject> objList = getProtocolObject(resMap,
                    0, erpsid);//0:ERPS

            int lenj = objList.size();
            for (int j = 0; j < lenj; j++)
            {
                TELayer2ProtocolObject objTmp = objList.get(j);
                // Both ports of the ring receive the same version value.
                objTmp.setErpsVer(Integer.parseInt(
                        output.getPartValue("compatibleVersion")));
            }
        }
    }

    private void handleMSTPStateOperation(int neID, Operation oper,
            Map<String, TELayer2ProtocolObject> resMap) {
        // The port is found by rebuilding the FDN from the reply's slot and port, so a reply for a
        // port outside the request is ignored.
        Output output = oper.getOutput(0);
        if (String.valueOf(0).equals(output.getFault(0).getCode()))
        {
            int slotid = Integer.parseInt(output.getPartValue("slotid"));
            int portid = Integer.parseInt(output.getPartValue("port"));
            int proRunMode = Integer
                    .parseInt(output.getPartValue("proRunMode"));
            String fdnStr = FDNUtil.getFdnStr(neID, slotid, portid);
            TELayer2ProtocolObject object = resMap.get(fdnStr);
            if (null != object)
            {
                object.setEnableState(Integer
                        .parseInt(output.getPartValue("proEnableStatus")));
                object.setBreakState(convertMSTPBreakState(
                        Integer.parseInt(output.getPartValue("portStatus"))));

                // Replaces the type 1 set in convertMSTPStateOperList with the mapped run mode.
                // For example, proRunMode 0 gives type 3, 3 gives 1, and 2 stays 2.
                object.setProtocolType(convertMSTPType(proRunMode));
            }
        }
    }

    /**
     * 返回查询协议状态操作
     */
    public QAsnErrInfoList getQueryProtocolStateOperList(int neID,
            ArrayList<Operation> operList,
            Map<String, TELayer2ProtocolObject> resMap,
            ArrayList<Operation> operStateList) {
        // Reads each first-round reply in order and appends the second-round commands it implies
        // to the caller's operStateList; the returned list holds at most one error.
        QAsnErrInfoList errorList = new QAsnErrInfoList();
        Operation oper = null;
        int len = operList.size();

        for (int i = 0; i < len; i++)
        {
            oper = operList.get(i);
            // Only the first fault of the first output is checked; a null or empty code skips that
            // command.
            String errorCode = oper.getOutput(0).getFault(0).getCode();
            if(errorCode == null || errorCode.isEmpty()){//无返回值,不处理直接跳过
                continue;
            }
            // Integer.parseInt throws NumberFormatException if the code is not a decimal number.
            int error = Integer.parseInt(errorCode);
            // 如果操作不存在，可能为产品不支持
            if (error == 70 || error == 0x9426
                    || error == 1201)//70:操作不存在 ；1201:资源不存在
            {
                // Codes 70, 0x9426 and 1201 stop the loop at once. Commands already added from
                // earlier replies stay in operStateList, and later replies are not converted.
                errorList.add(TEQinterfaceUtil.getQAsnErrInfo(neID,
                        error));
                logger.info(
                        "QAsnQueryLayer2ProtocolReq:getQueryProtocolStateOperList fail! is "
                                + oper.getName() + "errorcode="
                                + errorCode);
                return errorList;
            }

            // Other non-zero codes also reach the converters, which build nothing unless the code
            // is "0".
            if (NSCMD_CFG_ETHN_ERPS_GET_ENTITY.equals(oper.getName()))
            {
                operStateList.addAll(convertERPSStateOperList(neID, oper,
                        resMap));
            }
            else if (NSCMD_PTN_GET_MSTPPORTGROUP.equals(oper.getName()))
            {
                operStateList.addAll(convertMSTPStateOperList(neID, oper,
                        resMap));
            }
            else
            {
                logger.info(
                        "QAsnQueryLayer2ProtocolReq:Unkown operation is "
                                + oper.getName());
            }
        }

        return errorList;
    }

    /**
     * 处理ERPS的查询结果，构建查询详细信息的下发命令
     */
    private ArrayList<Operation> convertERPSStateOperList(int neID,
            Operation erpsOper, Map<String, TELayer2ProtocolObject> resMap) {
        ArrayList<Operation> operStateList = new ArrayList<Operation>();

        // Outputs are processed only when the first output's first fault is "0"; each output then
        // describes one ring.
        if (String.valueOf(0).equals(erpsOper.getOutput(0).getFault(0).getCode()))
        {
            int lenj = erpsOper.getOutputCount();
            for (int j = 0; j < lenj; j++)
            {
                Output output = erpsOper.getOutput(j);

                String erpsid = output.getPartValue("erpsid");

                // -1 marks the RPL flag as not reported when the isRPLOwnerFlag part is absent.
                int isRPLFlag = -1;
                QAsnUniResID rplInf = null;
                if(null!=output.getPart("isRPLOwnerFlag")){
                    isRPLFlag = Integer.parseInt(output.getPartValue("isRPLOwnerFlag"));
                    int rplslotid = Integer
                            .parseInt(output.getPartValue("rplslotid"));
                    int rplPortId = Integer
                            .parseInt(output.getPartValue("rplPortId"));
                    // A slot of 65535 is treated as invalid; rplInf then stays null and the port
                    // objects keep any RPL interface they already had.
                    if (65535 != rplslotid)//65535:无效值
                    {
                        // The RPL interface is built as a port resource ID whose FDN comes from
                        // this NE and the reported RPL slot and port.
                        rplInf = new QAsnUniResID();
                        rplInf.strFDN = FDNUtil
                                .getFdnStr(neID, rplslotid, rplPortId)
                                .getBytes();
                        rplInf.strMOC = FDNTypeEnum.PORT.strValue().getBytes();
                        rplInf.neID = neID;
                    }
                }
                
                

                // 东向
                int slotid = Integer
                        .parseInt(output.getPartValue("eastslotid"));
                int portid = Integer
                        .parseInt(output.getPartValue("eastPortId"));
                // The east port is looked up by its rebuilt FDN; a ring whose east port was not
                // requested leaves eastObject null.
                String fdnStr = FDNUtil.getFdnStr(neID, slotid, portid);
                TELayer2ProtocolObject eastObject = resMap.get(fdnStr);
                if (null != eastObject)
                {
                    eastObject.setProtocolType(0);// 0-ERPS
                    eastObject.setProtocolID(Integer.parseInt(erpsid));
                    eastObject.setDirection(0);//0:东向
                    eastObject.setErpsRPLFlag(isRPLFlag);
                    if (rplInf != null)
                    {
                        eastObject.setErpsRPLInf(rplInf);
                    }
                }

                // 西向
                slotid = Integer.parseInt(output.getPartValue("westslotid"));
                portid = Integer.parseInt(output.getPartValue("westPortId"));
                // The west port is handled the same way but gets direction 1, which selects
                // wportstate in handleERPSStateOperation.
                fdnStr = FDNUtil.getFdnStr(neID, slotid, portid);
                TELayer2ProtocolObject westObject = resMap.get(fdnStr);
                if (null != westObject)
                {
                    westObject.setProtocolType(0);// 0-ERPS
                    westObject.setProtocolID(Integer.parseInt(erpsid));
                    westObject.setDirection(1);//1:西向
                    westObject.setErpsRPLFlag(isRPLFlag);
                    if (rplInf != null)
                    {
                        westObject.setErpsRPLInf(rplInf);
                    }
                }

                // State and version commands are added once per ring touching any requested port.
                // For example, ring 5 with only its west port requested still gets both commands.
                if (null != eastObject || null != westObject)
                {
                    addERPSStateOperation(neID, erpsid, operStateList);
                }
            }
        }

        return operStateList;
    }

    private void addERPSStateOperation(int neID, String erpsid,
            ArrayList<Operation> operStateList) {
        // Appends the state command, then the version command, each only when the factory returns
        // it for this NE; both carry erpsid as text.
        Operation operState = TECreateObjectFactory.getOperation(neID,
                NSCMD_CFG_ETHN_ERPS_GET_ENTITYSTATE);
        if (null != operState && null != operStateList)
        {
            operState.getInput().setPartValue("erpsid", erpsid);
            operStateList.add(operState);
        }

        Operation operERPSVer = TECreateObjectFactory.getOperation(neID,
                NSCMD_CFG_ETHN_ERPS_GET_VER);
        if (null != operERPSVer && null != operStateList)
        {
            operERPSVer.getInput().setPartValue("erpsid", erpsid);
            operStateList.add(operERPSVer);
        }
    }

    /**
     * 处理MSTP协议的查询
     */
    private ArrayList<Operation> convertMSTPStateOperList(int neID,
            Operation mstpOper,
            Map<String, TELayer2ProtocolObject> resMap) {
        ArrayList<Operation> operStateList = new ArrayList<Operation>();

        // As for ERPS, outputs are read only when the first output's first fault is "0"; each
        // output is one port group.
        if (String.valueOf(0).equals(mstpOper.getOutput(0).getFault(0).getCode()))
        {
            int lenj = mstpOper.getOutputCount();

            for (int j = 0; j < lenj; j++)
            {
                Output output = mstpOper.getOutput(j);

                // The group ID becomes the protocol ID of every requested port listed in this
                // output's portInfo.
                int groupID = Integer
                        .parseInt(output.getPartValue("portGroupID"));

                String portInfo = output.getPartValue("portInfo");
                if ((null != portInfo) && !portInfo.isEmpty())
                {
                    // portInfo packs 10-byte records: a 4-byte slot, a 2-byte subslot and a 4-byte
                    // port, each read with IOStreamConvertor.
                    byte[] bValue = portInfo.getBytes();

                    // The loop stops when a full record no longer fits. For example, 25 bytes
                    // gives records at offsets 0 and 10, and the last 5 bytes are ignored.
                    int stepLength = 10;
                    for (int startIndex = 0; startIndex
                            + stepLength <= bValue.length; startIndex += stepLength)
                    {
                        byte[] bTmp = new byte[4];
                        System.arraycopy(bValue, startIndex + 0, bTmp, 0, 4);
                        int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);

                        bTmp = new byte[2];
                        System.arraycopy(bValue, startIndex + 4, bTmp, 0, 2);
                        int subslotid = IOStreamConvertor.readPositiveShort(bTmp,
                                0);

                        bTmp = new byte[4];
                        System.arraycopy(bValue, startIndex + 6, bTmp, 0, 4);
                        int portid = IOStreamConvertor.readPositiveInt(bTmp, 0);

                        // 构建映射
                        String fdnStr = FDNUtil.getFdnStr(neID, slotid, portid);
                        // Only ports present in the request are tagged and queried; other members
                        // of the group are skipped.
                        TELayer2ProtocolObject object = resMap.get(fdnStr);
                        if (null != object)
                        {
                            object.setProtocolType(1);// 1-MSTP
                            object.setProtocolID(groupID);

                            // One CIST command per requested port carries group, slot, subslot and
                            // port, so handleMSTPStateOperation can match the reply back by slot
                            // and port.
                            Operation operState = TECreateObjectFactory
                                    .getOperation(neID, NSCMD_PTN_GET_MSTPCISTPORT);
                            if (null != operState)
                            {
                                operState.getInput().setPartValue("portGroupID",
                                        String.valueOf(groupID));
                                operState.getInput().setPartValue("slotid",
                                        String.valueOf(slotid));
                                operState.getInput().setPartValue("subslotid",
                                        String.valueOf(subslotid));
                                operState.getInput().setPartValue("port",
                                        String.valueOf(portid));

                                operStateList.add(operState);
                            }
                        }
                    }
                }
            }
        }

        return operStateList;
    }

    /**
     * 下发命令给网元
     */
    public int sendMessage(int neid, ArrayList<Operation> operationList) {
        int retCode = 0;
        // All commands go to the NE in one sendCommand call with arguments 10 and null. A null
        // result leaves retCode at 0, which callers treat as success.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
                operationList, 10, null);

        if (null != result)
        {
            retCode = result.retCode;
        }

        return retCode;
    }

    /**
     * 转换断开状态
     * 
     * @param erpsBreakState 0:阻碍；1：逻辑阻塞；2：连接中断；3：转发；4：逻辑环破；5：检查模式
     * @return 0:阻碍；1：连接中断；2：逻辑阻塞；3：正常；4：逻辑环破；5：检查模式
     */
    public int convertERPSBreakState(int erpsBreakState) {
        // Only 0 and 1 are remapped, 0 to 3 and 1 to 4; any other value is returned unchanged, so
        // 2 stays 2.
        int result = erpsBreakState;
        switch (erpsBreakState)
        {
            case 0:
                result = 3;//正常
                break;
            case 1:
                result = 4;//逻辑环破
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * MSTP的转换
     * 
     * @param mstpBreakState 0:块转发；1：转发；2：丢弃；3：学习；4：侦听
     * @return 0:阻碍；1：连接中断；2：逻辑阻塞；3：正常；4：逻辑环破；5：检查模式
     */
    public int convertMSTPBreakState(int mstpBreakState) {
        // 0 maps to 1, 1 to 0 and 2 to 2; 3, 4 and any other value pass through, so 4 returns 4.
        int result = mstpBreakState;
        switch (mstpBreakState)
        {
            case 0:
                result = 1;//连接中断
                break;
            case 1:
                result = 0;//阻碍
                break;
            case 2:
                result = 2;//逻辑阻塞
                break;
            case 3:
            case 4:
          //NE侧自处理,直接透传
            default:
                break;
        }
        return result;
    }

    /**
     * 转换MSTP协议运行模式，其余值直接透传
     */
    public int convertMSTPType(int mstpType) {
        // 0 maps to 3 and 3 to 1; other run modes are returned unchanged, so 1 stays 1.
        int result = mstpType;
        switch (mstpType)
        {
            case 0:
                result = 3;
                break;
            case 3:
                result = 1;
                break;
            default:
                break;
        }

        return result;
    }
    
    /**
     * 函数功能说明:检查板卡是否存在
     * 
     */
    private boolean checkBoardExist(int neID,TELayer2ProtocolObject protocolObj,QAsnQueryLayer2ProtocolRsp rsp)
    {
        // Looks up the NE from TENEListMgr and the board by the port's slot. A missing board adds
        // error 0xa657 with the NE name and returns false; that entry also counts in
        // handleRequestImpl's result-code comparison.
        boolean returnValue = true;
        // 检查对象，如果网元或板卡或端口缺少
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        // The check runs once per port, so two requested ports on the same missing board add two
        // error entries.
        TEBoard board = neObj.getBoard(protocolObj.getSlotID());
        if (board == null)
        {
            rsp.oResult.errList
                    .add(TEQinterfaceUtil.getQAsnErrInfo(new int[]{neID},
                            neObj.getNEName(), 0xa657));
            returnValue = false;
        }

        return returnValue;
    }
}
