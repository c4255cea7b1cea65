/*
 * Sends a PRBS start or stop action to network elements and turns each element's reply into result
 * entries in a shared response. For each element ID, execute picks out the request entries aimed
 * at that element and maps the action code to a sub-function ID. doPRBSBussinessData builds one
 * input row per entry and invokes the sub-function's class by reflection. encodeRsp then reads the
 * returned rows, rebuilds slot, absolute port, path and fbType for each, and appends them to
 * rspAsn.prbsResultList. getOperNEs supplies the distinct element IDs, and the user ID that
 * execute stores in the thread-local task context is read back when the sub-function is invoked.
 */
package com.huawei.nglct.nemgr.otn.flayer.prbs;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSUtility;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnDoPRBSResultInfo;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnDoPRBSResultInfoList;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnDoPRBSTestInfo;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnDoPRBSTestReq;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnDoPRBSTestRsp;
import com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest.AsnPRBSTestObj;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 向网元下发 PRBS 动作，目前包括启停 <br/>
 *
 */
public class TEDoPRBSActionTask
        extends AbstractParallelProcessor<AsnDoPRBSTestReq, AsnDoPRBSTestRsp, Task> {
    
    /**
     * Batch command code handed to the parallel-processor base class by the constructor.
     */
    private static final int TECMDCODE_BATCH_DO_BITTEST = 2180818;
    
    /**
     * 网元 PRBS 开始码流信令
     */
    public static final int TECMDCODE_NGWDM_PRBS_TESTSTART = 2106547;
    
    /**
     * 网元 PRBS 停止码流信令
     */
    public static final int TECMDCODE_NGWDM_PRBS_TESTSTOP = 2106548;
    
    /**
     * 归零下发参数
     */
    public static final int PRBS_RES = 2;
    
    /**
     * TEDoPRBSActionTask 的构造函数
     */
    public TEDoPRBSActionTask() {
        super(TECMDCODE_BATCH_DO_BITTEST);
    }
    
    @Override
    protected void execute(int neID, AsnDoPRBSTestReq reqAsn, AsnDoPRBSTestRsp rspAsn) {
        // Stored in the thread-local task context so doPRBSBussinessData can pass it as a string
        // to performBussinessProcess.
        TaskContext.setUserID(reqAsn.userID.intValue());
        // When the request carries no action, action stays 0, and getSfid maps 0 to sub-function
        // ID 0.
        int action = 0;
        if (null != reqAsn.action) {
            action = reqAsn.action.intValue();  //1 表示开始，2 表示停止
        }
        AsnDoPRBSTestInfo asnQueryBitTest = null;
        int size = reqAsn.prbsTestInfo.size();
        for (int i = 0; i < size; i++) {
            asnQueryBitTest = (AsnDoPRBSTestInfo) reqAsn.prbsTestInfo.get(i);
            // Only entries aimed at the element being processed are handled here; entries for
            // other element IDs are skipped in this call.
            if (asnQueryBitTest.testObj.neID.intValue() == neID) {
                // Reported once per matching entry, before the 20 and 80 progress updates made
                // inside doPRBSBussinessData.
                updateProgress("", 10, 10, 0);
                /** 根据操作码流码流参数获取对应实现的sf子功能 */
                int sfid = getSfid(action);
                /** 根据输入输出参数，调用子功能实现，跟NE交互 */
                Datainterface outputData = doPRBSBussinessData(neID, asnQueryBitTest, sfid);
                // A null output means the sub-function was not found or the reflective call
                // failed, so nothing is added to the response for that entry.
                if (outputData != null) {
                    encodeRsp(neID, outputData, rspAsn);
                }
            }
        }
    }
    
    /**
     * 将执行结果编码到响应中
     * @param neID 当前进行的网元ID
     * @param outputData 子功能的执行结果
     * @param rspAsn 待填充的响应
     */
    protected void encodeRsp(int neID, Datainterface outputData, AsnDoPRBSTestRsp rspAsn) {
        // Each output row stands for one tested port; a failed row holds its identifying
        // parameters inside its first row error rather than directly.
        RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
        
        AsnDoPRBSResultInfoList resultInfoList = rspAsn.prbsResultList;
        // A missing or empty list is replaced, but a non-empty list from an earlier call is kept,
        // so results from several elements accumulate in one response.
        if (resultInfoList == null || resultInfoList.size() == 0) {
            rspAsn.prbsResultList = new AsnDoPRBSResultInfoList();
        }
        
        // Set to 0 at the start of every call; only a failed row below overwrites it, so within
        // one call the last failed row's error code wins.
        rspAsn.result = BigInteger.valueOf(0);
        
        int icount = rowParms.length;
        for (int i = 0; i < icount; i++) {
            RowParams rowparam = rowParms[i];
            AsnDoPRBSResultInfo resultInfo = new AsnDoPRBSResultInfo();
            
            // Both branches below overwrite this value, but the output's error code is still
            // parsed here and must be a decimal digit string or a NumberFormatException is thrown.
            resultInfo.result = new BigInteger(outputData.getErrorMessage().getErrorcode());
            AsnPRBSTestObj testObj = new AsnPRBSTestObj();
            resultInfo.testObj = testObj;
            
            // Successful row: neid, slotid, portid and path are read directly from the row, and
            // path is echoed back as ttpHigh.
            if (rowparam.getRowErrorsCount() == 0) {
                int neid = Integer.valueOf(rowparam.getParam("neid").getValue());
                testObj.neID = BigInteger.valueOf(neid);
                int slotID = Integer.valueOf(rowparam.getParam("slotid").getValue());
                testObj.slotID = BigInteger.valueOf(slotID);
                int portID = Integer.valueOf(rowparam.getParam("portid").getValue());
                
                // The row holds the relative port ID sent to the element; the port's domain
                // converts it back to the absolute ID the client used, and getDomainType gives 0
                // when the port lookup fails.
                int domain = getDomainType(neid, slotID, portID);
                int absolutePortID = TEDomainMgr.getAbsolutPort(domain, portID);
                testObj.portID = BigInteger.valueOf(absolutePortID);
                int path = Integer.valueOf(rowparam.getParam("path").getValue());
                testObj.ttpHigh = BigInteger.valueOf(path);
                
                // Path-cache key with fixed subrack 0, subslot 255 and path 1, the same subrack
                // and subslot getDomainType uses; the first path found supplies fbType.
                TEOTNPathObj pathObj = new TEOTNPathObj();
                pathObj.setDevID(neID);
                pathObj.setSubrackID(0);
                pathObj.setSubSlotID(255);
                pathObj.setSlotID(slotID);
                pathObj.setPortID(portID);
                pathObj.setPathID(1);
                Result<List<TEOTNPathObj>> res = TEOTNPathCacheMgr.getInstance()
                        .getAllPathByPort(pathObj, true);
                if (res.isSucess() && null != res.getResultObj() && !res.getResultObj().isEmpty()) {
                    pathObj = res.getResultObj().get(0);
                    testObj.fbType = BigInteger.valueOf(pathObj.getFbType().intValue());
                } else {
                    // fbType falls back to 0 when the lookup fails or finds no path.
                    testObj.fbType = BigInteger.ZERO;
                }
                testObj.ttpLow = BigInteger.ZERO;
                
                resultInfo.result = BigInteger.valueOf(0);
                rspAsn.prbsResultList.add(resultInfo);
            } else {
                // Failed row: identifying parameters come from the first row error, and ttpHigh is
                // reported as 1 instead of being read from a path parameter.
                int neid = Integer.valueOf(rowparam.getRowErrors(0).getParam("neid").getValue());
                testObj.neID = BigInteger.valueOf(neid);
                int slotID = Integer.valueOf(rowparam.getRowErrors(0).getParam("slotid").getValue());
                testObj.slotID = BigInteger.valueOf(slotID);
                int portID = Integer.valueOf(rowparam.getRowErrors(0).getParam("portid").getValue());
                
                int domain = getDomainType(neID, slotID, portID);
                int absolutePortID = TEDomainMgr.getAbsolutPort(domain, portID);
                testObj.portID = BigInteger.valueOf(absolutePortID);
                testObj.ttpHigh = BigInteger.valueOf(1);
                
                TEOTNPathObj pathObj = new TEOTNPathObj();
                pathObj.setDevID(neID);
                pathObj.setSubrackID(0);
                pathObj.setSubSlotID(255);
                pathObj.setSlotID(slotID);
                pathObj.setPortID(portID);
                pathObj.setPathID(1);
                Result<List<TEOTNPathObj>> res = TEOTNPathCacheMgr.getInstance()
                        .getAllPathByPort(pathObj, true);
                if (res.isSucess() && null != res.getResultObj() && !res.getResultObj().isEmpty()) {
                    pathObj = res.getResultObj().get(0);
                    testObj.fbType = BigInteger.valueOf(pathObj.getFbType().intValue());
                } else {
                    testObj.fbType = BigInteger.ZERO;
                }
                testObj.ttpLow = BigInteger.ZERO;
                // The row error code becomes both this entry's result and the response's overall
                // result.
                String errorcode = rowparam.getRowErrors(0).getErrorMessage().getErrorcode();
                resultInfo.result = new BigInteger(errorcode);
                rspAsn.result = new BigInteger(errorcode);
                rspAsn.prbsResultList.add(resultInfo);
            }
            
        }
    
    }
    
    /**
     * Looks up the port by element, slot and port number with subrack 0 and subslot 255, then maps
     * its port type to a domain; returns 0 when the lookup fails or returns no port.
     */
    private int getDomainType(int neID, int slotID, int portID) {
        TETransPort portIndex = new TETransPort(neID, 0, slotID, 255, portID);
        Result<TETransPort> portRet = TEOtnFlayerServiceCenter.getTEMOService()
                .getPortByNO(portIndex);
        if (!portRet.isSucess() || portRet.getResultObj() == null) {
            return 0;
        }
        int domain = TEPortDescription.getInstance()
                .getPortDomain(portRet.getResultObj().getPortType());
        return domain;
    }
    
    /**
     * 根据 PRBS 动作获取子功能ID
     * @param doPRBSAction 执行对应的功能
     * @return sfid 返回当前的子功能id
     */
    protected int getSfid(int doPRBSAction) {
        // Action 1 gives the start sub-function and 2 the stop one; any other value, including the
        // default 0 from execute, yields 0.
        int sfid = 0;
        switch (doPRBSAction) {
            case 1:
                sfid = TECMDCODE_NGWDM_PRBS_TESTSTART;
                break;
            case 2:
                sfid = TECMDCODE_NGWDM_PRBS_TESTSTOP;
                break;
            default:
                break;
        }
        return sfid;
    }
    
    /**
     * 构建子功能输入并执行 PRBS 动作
     * @param neId 当前进行的网元ID
     * @param asnDoTestInfo 进行单次动作的PRBS参数
     * @param sfid 对应执行的功能ID
     * @return 返回执行结果(outputdata)
     */
    private Datainterface doPRBSBussinessData(int neId, AsnDoPRBSTestInfo asnDoTestInfo, int sfid) {
        //获取与sf对应的子功能信息
        SubFunc subFunc = null;
        // An exception and a null result are handled alike: the failure is logged and null is
        // returned, so execute encodes nothing.
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        } catch (Exception e) {
            getLogger().info(
                    "Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }
        if (null == subFunc) {
            getLogger().info(
                    "Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }
        
        //构建dataInterface和子功能关联的输入
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        // A null testObj is only logged: processing continues with empty business parameters and
        // the sub-function is still invoked.
        if (null == asnDoTestInfo.testObj) {
            getLogger().info("PRBSTask input param is error , req.testObj is null");
        } else {
            if (null != asnDoTestInfo.testObj) {
                int slotId = asnDoTestInfo.testObj.slotID.intValue();
                // The client sends an absolute port ID; it is converted to the relative form for
                // the element, and encodeRsp converts it back.
                int portId = TEDomainMgr.getPortRelativeID(asnDoTestInfo.testObj.portID.intValue());

                int path = asnDoTestInfo.testObj.ttpHigh.intValue();
                // A ttpHigh of 0 is sent as path 1, so ttpHigh 0 gives path "1" while ttpHigh 3
                // stays "3".
                if (path == 0) {
                    path = 1;
                }
                rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(neId));
                rowparams.addParam("slotid", String.valueOf(slotId));
                rowparams.addParam("portid", String.valueOf(portId));
                rowparams.addParam("path", String.valueOf(path));
                
                int timeunit = 0;
                int testtime = 0;
                int testaction = 0;
                // Only the start action reads timeUnit and duration and sets testaction to 1;
                // stop, or any other sfid, sends timeunit 0, testtime 0 and testaction 0.
                if (TECMDCODE_NGWDM_PRBS_TESTSTART == sfid) {
                    timeunit = asnDoTestInfo.timeUnit.intValue();
                    testtime = asnDoTestInfo.duration.intValue();
                    testaction = 1;
                } else if (TECMDCODE_NGWDM_PRBS_TESTSTOP == sfid) {
                    testaction = 0;
                }
                rowparams.addParam("timeunit", String.valueOf(timeunit));
                rowparams.addParam("testtime", String.valueOf(testtime));
                rowparams.addParam("testaction", String.valueOf(testaction));
                rowparams.addParam("isaccu", String.valueOf(0));
                rowparams.addParam("isGlobal", String.valueOf(1));
                
                // 单板不支持归零码时下发 PRBS_RES，否则按设置的方向下发 resParam
                if (TESpecialAttrMgr.getInstance().isCPSupport(neId, slotId,
                        "TE_FUNC_CFG_NGWDM_PRBS", "OTN_ATTR_UNSUPPORT_ZERORES")) {
                    rowparams.addParam("resParam", String.valueOf(PRBS_RES));
                } else {
                    //未设置方向或为默认方向时，下发0，表示归零
                    if (null != asnDoTestInfo.direction
                            && !TEPRBSUtility.DEFAULT_DIRECTION
                                    .equals(String.valueOf(asnDoTestInfo.direction.intValue()))) {
                        // A set, non-default direction is converted from its decimal string form
                        // by convertToNMSDirection.
                        rowparams.addParam("resParam",
                                TEPRBSUtility.convertToNMSDirection(asnDoTestInfo.direction.toString()));
                    } else {
                        rowparams.addParam("resParam", String.valueOf(0));
                    }
                }
                
                bussinessParams.addRowParams(rowparams);
                
            }
        }
        
        inputData.setBussinessParams(bussinessParams);
        updateProgress("", 20, 10, 0);
        
        Datainterface outputData = null;
        try {
            // The class named by the sub-function mapping needs a public no-argument constructor
            // and a public performBussinessProcess(int, SubFunc, Datainterface, Datainterface,
            // String, String); null is passed as the second Datainterface, and the user ID and
            // client IP are passed as strings.
            Class<?> cl = Class.forName(subFunc.getClassMapping());
            Object obj = cl.newInstance();
            Method m = cl.getMethod("performBussinessProcess",
                    new Class<?>[] { int.class, SubFunc.class, Datainterface.class, Datainterface.class,
                            String.class, String.class });
            outputData = (Datainterface) m.invoke(obj, neId, subFunc, inputData, null,
                    String.valueOf(TaskContext.getUserID()), this.getClientIP());
        } catch (Exception e) {
            // Any reflection or invocation failure is logged and leaves outputData null.
            getLogger().error("TEDoPRBSActionTask->Fail to invoke method performBussinessProcess ", e);
        }
        
        updateProgress("", 80, 60, 0);
        
        return outputData;
    }
    
    @Override
    protected int getMissionID(AsnDoPRBSTestReq req) {
        // The mission ID is taken as given from the request.
        return req.missionID.intValue();
    }
    
    @Override
    protected List<Integer> getOperNEs(AsnDoPRBSTestReq req) {
        AsnDoPRBSTestInfo asnTestInfo = null;
        int size = req.prbsTestInfo.size();
        List<Integer> neIdList = new ArrayList<Integer>();
        // The set removes duplicate element IDs, so entries for elements 5, 5 and 7 give one 5 and
        // one 7, in HashSet order rather than request order.
        Set<Integer> neIdSet = new HashSet<Integer>();
        for (int i = 0; i < size; i++) {
            asnTestInfo = (AsnDoPRBSTestInfo) req.prbsTestInfo.get(i);
            neIdSet.add(asnTestInfo.testObj.neID.intValue());
        }
        neIdList.addAll(neIdSet);
        return neIdList;
    }
    
    @Override
    protected void afterExecute(final AsnDoPRBSTestReq req, final AsnDoPRBSTestRsp rsp,
            final Task task) {
        // Adds no behaviour beyond the base class.
        super.afterExecute(req, rsp, task);
    }
}
