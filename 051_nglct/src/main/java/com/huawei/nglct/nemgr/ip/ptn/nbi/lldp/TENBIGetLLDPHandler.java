/*
 * Answers a request for one NE's LLDP port data and neighbor entries. handleRequestImpl checks the
 * request types and NE id, confirms the NE exists, and connects to it when its log status is not
 * 1. handleQueryLLDPInfo then runs one subfunction to list the LLDP ports; for each port row it
 * runs a second subfunction to fetch that port's neighbor entries. The subfunction ids used depend
 * on an NE attribute, and a path id is sent only when path-level LLDP is supported. Each port row
 * becomes a port index with a subrack, an absolute port number and an FDN attribute, plus LLDP
 * attributes and a neighbor list.
 */
package com.huawei.nglct.nemgr.ip.ptn.nbi.lldp;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNeighboringInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNeighboringInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPAttr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPInfoList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.e2e.task.nbi.common.TENBICommonUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPReq;
import com.huawei.trans.asn.nbi.lldp.QAsnGetNELLDPRsp;

import java.io.UnsupportedEncodingException;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TENBIGetLLDPHandler extends TEWNEMgrHandler {
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    /**
     * Sent as isLogFlag in every query row this class builds.
     */
    private static final String NOLOGFLAG = "0";

    /**
     * Written into poOperMask of every LLDP attribute this class builds.
     */
    private static final int VALID_STR = -1;

    /**
     * The subtype name as it arrives in query rows; processTlvSubTypeName rewrites it into its
     * slash-separated form.
     */
    private static final String MAC_PHY_CONFIGURATION_STATUS = "MAC PHYConfiguration Status";

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        // On a type mismatch it returns 2 and leaves the response untouched.
        if (!(qReq instanceof QAsnGetNELLDPReq) || !(qRsp instanceof QAsnGetNELLDPRsp)) {
            return 2;
        }

        QAsnGetNELLDPReq req = (QAsnGetNELLDPReq) qReq;
        QAsnGetNELLDPRsp rsp = (QAsnGetNELLDPRsp) qRsp;

        // req is null，return request parameter is null exception
        if (req == null || req.neID == 0) {
            // A zero neID counts as a missing request; the same code is placed in the response and
            // returned.
            rsp.result.retCode = 1107427165;
            rsp.result.isSuccess = false;
            E2ELOGGER.info("TENBIGetPlaByNeHandler req is null!");
            return 1107427165;
        }

        int neID = req.neID;

        // req not null，check whether neid exists
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            rsp.result.retCode = 1090596385;
            rsp.result.isSuccess = false;
            E2ELOGGER.info("The neid: {} is not exist!", neID);
            return 1090596385;
        }

        // connect to the NE if it is not logged in
        if (1 != ne.getLogStatus()) {
            // A non-zero connect result is passed through unchanged, both as retCode and as the
            // return value.
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (colresult != 0) {
                rsp.result.retCode = colresult;
                rsp.result.isSuccess = false;
                E2ELOGGER.info("The neid: {} can not connect!", neID);
                return colresult;
            }
        }

        // query LLDP info and Neighbors detail info
        handleQueryLLDPInfo(req, rsp, neID);

        // The whole response is logged, including the failure codes that handleQueryLLDPInfo may
        // set.
        E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));

        // The return value is 0 even when the query failed; the query outcome is carried only in
        // rsp.result.
        return 0;
    }

    protected void handleQueryLLDPInfo(QAsnGetNELLDPReq req, QAsnGetNELLDPRsp rsp, int neID) {
        // invoke subfunc to query lldp Port Info from Qx
        Datainterface outputData = queryLLDPPortInfo(neID);
        // When the port query yields no data or no rows, retCode is set to 2 and no port list is
        // attached.
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null) {
            rsp.result.retCode = 2;
            rsp.result.isSuccess = false;
            return;
        }
        // The error code arrives as a string and is parsed to an int; both 0 and 1 are treated as
        // success below.
        int errorCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());

        // neither 0 nor 1, return this errorCode to NBI
        if (0 != errorCode && 1 != errorCode) {
            rsp.result.retCode = errorCode;
            rsp.result.isSuccess = false;
            return;
        }

        // Success is set before mapping, so the response reports success even if every row is
        // later skipped.
        rsp.result.retCode = 0;
        rsp.result.isSuccess = true;
        // 解析查询到的数据 填入rsp
        handleOutputData(neID, outputData, rsp);
    }

    /**
     * Fill the response with the queried port LLDP info
     *
     * @param neID         neid
     * @param outputData   outputData
     * @param rsp          rsp
     */
    protected void handleOutputData(int neID, Datainterface outputData, QAsnGetNELLDPRsp rsp) {
        // fill port LLDP info list
        QAsnPortLLDPInfoList portLLDPInfoList = new QAsnPortLLDPInfoList();

        // Rows that carry no params are logged and skipped; the remaining rows still produce
        // entries.
        List<RowParams> romParamList = outputData.getBussinessParams().getRowParamList();
        if ((romParamList.size() > 0)) {
            for (RowParams row : romParamList) {
                Param[] params = row.getParam();
                if (params == null || params.length == 0) {
                    E2ELOGGER.error("Params returned by Qx is null or empty!");
                    continue;
                }
                // 基本端口信息
                QAsnPortIndex portIndex = new QAsnPortIndex();
                portIndex.neID = neID;
                // slotid and portid are required numeric params; a missing or non-numeric value
                // throws out of this method.
                portIndex.slotID = Integer.parseInt(row.getParam("slotid").getValue());
                int portID = Integer.parseInt(row.getParam("portid").getValue());
                // The response carries the absolute port number derived from the port domain, but
                // the FDN and the neighbor query below still use the raw portID from the row.
                portIndex.portID = getAbsolutePort(neID, portIndex.slotID, portID);

                portIndex.shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, portIndex.slotID); // 端口所在子框号

                QAsnNVSList poExAttrList = getQAsnNVSList(portIndex.neID, portIndex.slotID, portID);

                portIndex.poExAttrList = poExAttrList;

                E2ELOGGER.info(TEAsn1Util.getAsn1String(poExAttrList));

                QAsnPortLLDPInfo portLLDPInfo = new QAsnPortLLDPInfo();
                portLLDPInfo.portIndex = portIndex;

                // LLDP中邻节点的信息
                QAsnPortLLDPAttr portLLDPAttr = convertToQAsnPortLLDPAttr(neID, row);
                portLLDPInfo.portLLDPAttr = portLLDPAttr;

                portLLDPInfoList.add(portLLDPInfo);
            }
        }
        // The list is attached even when empty, so a successful query with no ports yields an
        // empty portLLDPInfoList.
        rsp.portLLDPInfoList = portLLDPInfoList;
    }

    protected QAsnPortLLDPAttr convertToQAsnPortLLDPAttr(int neid, RowParams rowParams) {
        QAsnPortLLDPAttr portLLDPAttr = new QAsnPortLLDPAttr();

        // Each of these five fields is parsed only when its value is non-empty; otherwise the
        // field keeps its default in QAsnPortLLDPAttr.
        if (!StringUtil.isEmpty(rowParams.getParam("workmode").getValue())) {
            portLLDPAttr.iMode = Integer.parseInt(rowParams.getParam("workmode").getValue());
        }
        if (!StringUtil.isEmpty(rowParams.getParam("destaddrgroup").getValue())) {
            portLLDPAttr.iMulticastMode = Integer.parseInt(rowParams.getParam("destaddrgroup").getValue());
        }
        if (!StringUtil.isEmpty(rowParams.getParam("neighborid").getValue())) {
            portLLDPAttr.poNeighborId = Integer.parseInt(rowParams.getParam("neighborid").getValue());
        }
        if (!StringUtil.isEmpty(rowParams.getParam("lasttime").getValue())) {
            portLLDPAttr.poiNeighborHoldTime = Integer.parseInt(rowParams.getParam("lasttime").getValue());
        }
        if (!StringUtil.isEmpty(rowParams.getParam("remaintime").getValue())) {
            portLLDPAttr.poiNeighborRemainTime = Integer.parseInt(rowParams.getParam("remaintime").getValue());
        }

        portLLDPAttr.poOperMask = VALID_STR;

        // slotid, subslotid and portid are required, while pathid below is optional and stays 0
        // when absent or empty.
        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
        int subslotid = Integer.parseInt(rowParams.getParam("subslotid").getValue());
        int portid = Integer.parseInt(rowParams.getParam("portid").getValue());
        int pathid = 0; // pathid defaults to 0
        if (null != rowParams.getParam("pathid")
                && !StringUtil.isEmpty(rowParams.getParam("pathid").getValue())) {
            pathid = Integer.parseInt(rowParams.getParam("pathid").getValue());
        }
        // 创建邻节点的信息列表，并添加入portLLDPAttr
        QAsnNeighboringInfoList neighboringInfoList = new QAsnNeighboringInfoList();
        // The list is attached before the neighbor query, so a failed query still returns the
        // attributes with an empty neighbor list.
        portLLDPAttr.poNeighboringInfoList = neighboringInfoList;

        Datainterface outputData = queryNeighborDeatail(neid, slotid, subslotid, portid, pathid);
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParamList() == null) {
            return portLLDPAttr;
        }

        List<RowParams> romParamList = outputData.getBussinessParams().getRowParamList();
        if ((romParamList.size() > 0)) {
            for (RowParams row : romParamList) {
                Param[] params = row.getParam();
                if (params == null || params.length == 0) {
                    E2ELOGGER.error("Params returned by Qx is null or empty!");
                    continue;
                }
                // An encoding failure drops only that neighbor row; the remaining rows are still
                // converted.
                try {
                    neighboringInfoList.add(convertToQAsnNeighboringInfo(row));
                } catch (UnsupportedEncodingException e) {
                    E2ELOGGER.error("Params convert to QAsnNeighboringInfo failed ");
                }
            }
        }

        return portLLDPAttr;
    }

    protected QAsnNeighboringInfo convertToQAsnNeighboringInfo(RowParams rowParams) throws
            UnsupportedEncodingException {
        QAsnNeighboringInfo neighboringInfo = new QAsnNeighboringInfo();

        // neighborInfoNo is optional, but the four string params below are read unconditionally
        // and encoded as UTF-8 bytes.
        if (!StringUtil.isEmpty(rowParams.getParam("neighborInfoNo").getValue())) {
            neighboringInfo.neighboringOSN = Integer.parseInt(rowParams.getParam("neighborInfoNo").getValue());
        }

        neighboringInfo.destinationAddress = (rowParams.getParam("destaddrindex").getValue()).getBytes("UTF-8");
        neighboringInfo.type = ((rowParams.getParam("tlvtype").getValue()).getBytes("UTF-8"));
        // The subtype name is normalised before encoding, so the device spelling never reaches the
        // response.
        neighboringInfo.poSubType = (processTlvSubTypeName(rowParams.getParam("subtlvtype").getValue())).
                getBytes("UTF-8");
        neighboringInfo.poInformation = (rowParams.getParam("paramvalue").getValue()).getBytes("UTF-8");

        return neighboringInfo;
    }

    private String processTlvSubTypeName(String subTypeName) {
        String result = subTypeName;
        // Only an exact match is rewritten: "MAC PHYConfiguration Status" becomes "MAC/PHY
        // Configuration/Status", and any other name is returned unchanged.
        if (subTypeName != null && subTypeName.equals(MAC_PHY_CONFIGURATION_STATUS)) {
            result = "MAC/PHY Configuration/Status";
        }
        return result;
    }

    protected Datainterface queryLLDPPortInfo(int neID) {
        Datainterface inputData = createInputData(neID);
        // NEs with the IPOTN LLDP manager attribute use subfunction 2181961, and others use
        // 2180238; the result is null when no subfunction is found.
        boolean isSupportOtnLLDP = TESpecialAttrMgr.getInstance().isNESupport(neID,
                "TE_FUNC_CFG_LLDP", "IPOTN_ATTR_SUPPORT_LLDPMGR");
        Datainterface outputData = null;
        if (isSupportOtnLLDP) {
            outputData = TENBILLDPUtil.performSubFunc(neID, 2181961, inputData);
        } else {
            outputData = TENBILLDPUtil.performSubFunc(neID, 2180238, inputData);
        }
        return outputData;
    }

    protected Datainterface queryNeighborDeatail(int neid, int slotid, int subslotid, int portid, int pathid) {
        Datainterface inputData = createQueryNeigthborInputData(neid, slotid, subslotid, portid, pathid);
        Datainterface outputData = null;
        boolean isSupportOtnLLDP = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_LLDP", "IPOTN_ATTR_SUPPORT_LLDPMGR");
        // The same attribute check as the port query selects the neighbor subfunction, 2181962 or
        // 2180265, so both queries always use the same family of ids.
        if (isSupportOtnLLDP) {
            outputData = TENBILLDPUtil.performSubFunc(neid, 2181962, inputData);
        } else {
            outputData = TENBILLDPUtil.performSubFunc(neid, 2180265, inputData);
        }
        return outputData;
    }

    protected Datainterface createInputData(int neID) {
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        // The port query input is a single row holding only the NE id and the log flag.
        RowParams rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neID));
        rowparams.addParam("isLogFlag", NOLOGFLAG);
        bussiness.addRowParams(rowparams);
        return inputData;
    }

    protected Datainterface createQueryNeigthborInputData(int neid, int slotid, int subslotid, int portid, int pathid) {
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neid));
        rowparams.addParam("slotid", String.valueOf(slotid));
        rowparams.addParam("subslotid", String.valueOf(subslotid));
        rowparams.addParam("portid", String.valueOf(portid));
        // pathid is added only for NEs with path-level LLDP support; for other NEs the pathid read
        // from the port row is not sent.
        boolean isSupportPathLevelLLDP = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_LLDP", "ATTR_OTN_SUPPORT_PATHLEVEL_LLDPMGR");
        if (isSupportPathLevelLLDP) {
            rowparams.addParam("pathid", String.valueOf(pathid));
        }
        rowparams.addParam("isLogFlag", NOLOGFLAG);
        bussiness.addRowParams(rowparams);
        return inputData;
    }

    private QAsnNVSList getQAsnNVSList(int neID, int slotID, int portID) {
        QAsnNVSList poExAttrList = new QAsnNVSList();

        // 1. fdn
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        // The name is encoded with the platform default charset, and the value is the FDN taken
        // from the port resource id built for this NE, slot and port.
        nameAndValue.name = "strFDN".getBytes();
        QAsnUniResID qAsnUniResID = TENBICommonUtil.constructPortUniResID(neID, slotID, portID);
        nameAndValue.value = qAsnUniResID.strFDN;
        poExAttrList.addElement(nameAndValue);

        return poExAttrList;
    }

    private int getAbsolutePort(int neID, int slotID, int portID) {
        // The port's domain type is looked up first, and TEPortUtil.getPortID then maps the
        // relative port number within that domain.
        int domainType = TEPortUtil.getPortDomain(neID, slotID, portID); // 获取端口域类型
        return TEPortUtil.getPortID(domainType, portID);
    }

}
