/*
 * Answers a request for a network element's port QoS flow performance-monitoring objects.
 * handleRequestImpl checks that the element exists and is reachable, then getPortQoSFlowPfmObjRes
 * reads every port's QoS status from the element. For each bound port, it calls
 * getPortPolicyClassifier to fetch that port's policy classifiers. Both queries build a one-row
 * Datainterface, resolve a SubFunc by command code, create the mapped bean by reflection and call
 * performBussinessProcess. Only ports that have classifiers go into the response. Unbound ports,
 * ports without a status and ports without classifiers are logged in batches after the loop.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement.pms;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.perform.AsnGetPortQoSFlowPfmObj;
import com.huawei.nglct.nemgr.f_interface.perform.AsnGetPortQoSFlowPfmResReq;
import com.huawei.nglct.nemgr.f_interface.perform.AsnGetPortQoSFlowPfmResRsp;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Holds no per-request state beyond the shared static logger, so each query rebuilds its own
 * input.
 */
public class TEGetPortPfmMonObjHandler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Sub-function code for the per-port QoS status query.
     */
    private static final int TECMDCODE_QUERY_FOPORTQOS = 2179864;

    /**
     * Sub-function code for the classifier query, issued once per bound port.
     */
    private static final int TECMDCODE_GET_PORT_POLICY_CLASSIFIER = 2106117;


    /**
     * Always returns 0; the outcome travels in rsp.result. A null or negative neID is not an
     * error: the response stays successful with an empty port list.
     */
    @Override
    protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle AsnGetPortQoSFlowPfmResReq begin.");
        AsnGetPortQoSFlowPfmResReq req = (AsnGetPortQoSFlowPfmResReq) fReq;
        AsnGetPortQoSFlowPfmResRsp rsp = (AsnGetPortQoSFlowPfmResRsp) fRsp;
        // Clearing first keeps entries from any earlier use of the response out of this reply;
        // success is assumed until a check below fails.
        rsp.portList.clear();
        rsp.result.isSuccess = true;
        if (req != null && req.neID != null && req.neID.intValue() >= 0) {
            int neid = req.neID.intValue();

            TENE ne = TENEListMgr.getInstance().getNE(neid );
            if (null == ne) {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(0x41012E21);
                e2eLogger.info("The neid " + neid + " is not exist!");
                return 0;
            }

            // A nonzero connection result is passed through unchanged as the response's retCode.
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            if (colresult != 0) {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(colresult);
                e2eLogger.info("The neid " + neid + "can not connect!");
                return 0;
            }

            // An empty list from the query, for example when the sub-function cannot be resolved,
            // still counts as success.
            rsp.portList.addAll(getPortQoSFlowPfmObjRes(neid));

            e2eLogger.info("handleRequestImpl: handle AsnGetPortQoSFlowPfmResReq end.");
        } else {
            e2eLogger.info("handleRequestImpl: AsnGetPortQoSFlowPfmResReq neId is empty!");
        }
        return 0;
    }

    /**
     * Returns one object per bound port that has at least one classifier. Any failure to resolve
     * the sub-function or create the bean yields an empty list.
     */
    private List<AsnGetPortQoSFlowPfmObj> getPortQoSFlowPfmObjRes(int neID) {
        List<AsnGetPortQoSFlowPfmObj> result = new ArrayList<AsnGetPortQoSFlowPfmObj>();
        //构造输入参数
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param p = null;
        // Only neid varies; slot, sub-board and port are fixed at "0" in the single input row.
        p = new Param("neid", String.valueOf(neID));
        rowParam.addParam(p);
        p = new Param("slotid", "0");
        rowParam.addParam(p);
        p = new Param("subBaordid", "0");
        rowParam.addParam(p);
        p = new Param("port", "0");
        rowParam.addParam(p);

        int sfid = TECMDCODE_QUERY_FOPORTQOS;
        SubFunc subFunc = null;
        try {
            // A factory exception is logged and then handled like a null sub-function, returning
            // the empty list.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        if (null == subFunc) {
            return result;
        }
        TENEMgrInterface neMgrBean = null;
        try {
            // With no class mapping, a default explorer bean class is used. If reflective creation
            // fails, neMgrBean stays null and no query is made.
            if (null == subFunc.getClassMapping()) {
                neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(
                    "com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(subFunc.getClassMapping())
                    .newInstance();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TECMDCODE_QUERY_FOPORTQOS performBussinessProcess fail!", e);
        }
        Datainterface allData = null;
        if (null != neMgrBean) {
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
            // The error code arrives as text and is parsed to an int. A nonzero code or a reply
            // with no rows leaves the result empty.
            int err = Integer.valueOf(allData.getErrorMessage().getErrorcode());
            if (0 == err && null != allData.getBussinessParams()
                && allData.getBussinessParams().getRowParamsCount() > 0) {
                // Each of these three lists collects "slot port" keys, so skipped ports are logged
                // once per category rather than once per row.
                List<String> qosConfigStatusLst = new ArrayList<String>(allData.getBussinessParams().getRowParamsCount());
                List<String> qosConfigStatusStrLst = new ArrayList<String>(allData.getBussinessParams().getRowParamsCount());

                List<String> classifierStrList =  new ArrayList<String>(allData.getBussinessParams().getRowParamsCount());

                int len = allData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    AsnGetPortQoSFlowPfmObj portQoSFlowPfmObj = new AsnGetPortQoSFlowPfmObj();
                    RowParams vRowParams = allData.getBussinessParams().getRowParams(i);

                    int portId = 0;
                    int policyID = 0;
                    int slotID = 0;
                    Param portIDParam = vRowParams.getParam("port");
                    Param slotIDParam = vRowParams.getParam("slotid");
                    Param policyIDParam = vRowParams.getParam("policyid");
                    // A missing or empty port or slot value defaults to 0. Integer.parseInt throws
                    // NumberFormatException on non-numeric text, and this method does not catch
                    // it.
                    if (null != portIDParam && null != portIDParam.getValue() && !("").equals(portIDParam.getValue())) {
                        portId = Integer.parseInt(portIDParam.getValue());
                    }

                    if (null != slotIDParam && null != slotIDParam.getValue() && !("").equals(slotIDParam.getValue())) {
                        slotID = Integer.parseInt(slotIDParam.getValue());
                    }

                    Param qosConfigStatusParam = vRowParams.getParam("qosConfigStatus");
                    if (null != qosConfigStatusParam && null != qosConfigStatusParam.getValue()
                        && !("").equals(qosConfigStatusParam.getValue())) {
                        // Status 0 marks the port as unbound: it is only recorded for logging. Any
                        // other value leads to a classifier lookup for the port's policy.
                        if (Integer.parseInt(qosConfigStatusParam.getValue()) == 0) {
                            qosConfigStatusLst.add(slotID + " " + portId);
                        } else {
                            // policyID stays 0 when the row carries no policyid.
                            if (null != policyIDParam && null != policyIDParam.getValue()
                                && !("").equals(policyIDParam.getValue())) {
                                policyID = Integer.parseInt(policyIDParam.getValue());
                            }

                            // This costs one extra element query per bound port; a reply with
                            // three bound ports makes three classifier queries.
                            List<BigInteger> classifierList = getPortPolicyClassifier(neID, policyID);
                            if (classifierList.isEmpty()) {
                                classifierStrList.add(slotID + " " + portId);
                            } else {
                                // For example, a row with slot 2, port 5 and policy 7 whose
                                // classifiers come back as [1, 3] becomes an object with those
                                // values and classifierIDs [1, 3].
                                portQoSFlowPfmObj.portID = BigInteger.valueOf(portId);
                                portQoSFlowPfmObj.slotID = BigInteger.valueOf(slotID);
                                portQoSFlowPfmObj.policyID = BigInteger.valueOf(policyID);
                                portQoSFlowPfmObj.classifierIDs.addAll(classifierList);

                                result.add(portQoSFlowPfmObj);
                            }
                        }
                    } else {
                        // A row with no qosConfigStatus produces no object and is only logged.
                        qosConfigStatusStrLst.add( slotID + " " + portId );
                    }
                }
                // Logging happens after the loop, so each category appears in at most one message
                // per query.
                if (!qosConfigStatusLst.isEmpty()){
                    e2eLogger.info("qosConfigStatus is unbind,slotId:portId:" + qosConfigStatusLst);
                }
                if(!qosConfigStatusStrLst.isEmpty()){
                    e2eLogger.info("qosConfigStatus is null,slotId:portId" + qosConfigStatusStrLst);
                }
                if(!classifierStrList.isEmpty()){
                    e2eLogger.info("classifierList is isEmpty,slotId:portId" + classifierStrList);
                }
            }
        }
        return result;
    }

    /**
     * Returns one classifier id per reply row for the given policy. Rows without a classifierId
     * contribute 0 and queue the policy id for a single log line.
     */
    private List<BigInteger> getPortPolicyClassifier(int neID, int policyID) {
        List<BigInteger> result = new ArrayList<BigInteger>();
        //构造输入参数
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param p = null;
        p = new Param("neid", String.valueOf(neID));
        rowParam.addParam(p);
        // policyType is fixed at "1" and classifierId at "0"; only neid and policyId come from the
        // caller.
        p = new Param("policyType", "1");
        rowParam.addParam(p);
        p = new Param("policyId", String.valueOf(policyID));
        rowParam.addParam(p);
        p = new Param("classifierId", "0");
        rowParam.addParam(p);

        int sfid = TECMDCODE_GET_PORT_POLICY_CLASSIFIER;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        if (null == subFunc) {
            return result;
        }
        TENEMgrInterface neMgrBean = null;
        // Unlike the port query, this try also covers the element call. Any exception there is
        // logged, and the ids gathered so far are returned.
        try {
            if (null == subFunc.getClassMapping()) {
                neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(
                    "com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(subFunc.getClassMapping())
                    .newInstance();
            }
            Datainterface allData = null;
            if (null != neMgrBean) {
                allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
                int err = Integer.valueOf(allData.getErrorMessage().getErrorcode());
                if (0 == err && null != allData.getBussinessParams()
                    && allData.getBussinessParams().getRowParamsCount() > 0) {
                    List<Integer> policyIDList = new ArrayList<Integer>();
                    int len = allData.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++) {
                        RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
                        int classifierId = 0;

                        Param classifierIdParam = vRowParams.getParam("classifierId");
                        if (null != classifierIdParam && null != classifierIdParam.getValue()
                            && !("").equals(classifierIdParam.getValue())) {
                            classifierId = Integer.parseInt(classifierIdParam.getValue());
                        } else {
                            // For example, rows carrying "4" and "" give the result [4, 0], and
                            // one policy id is logged.
                            policyIDList.add(policyID);
                        }

                        // A 0 is added even when the row lacks a classifierId. The caller's
                        // isEmpty check is therefore true only when no rows came back or the query
                        // failed.
                        result.add(BigInteger.valueOf(classifierId));
                    }
                    if (policyIDList.size() > 0) {
                        e2eLogger.info("classifierList is null,policyID:" + policyIDList.toString());
                    }
                }
            }
        } catch (Exception e) {
            // Ids added before the failure stay in the returned list.
            TELogFactory.getNormalLogger().error("TECMDCODE_GET_PORT_POLICY_CLASSIFIER performBussinessProcess fail!");
        }
        return result;
    }


}
