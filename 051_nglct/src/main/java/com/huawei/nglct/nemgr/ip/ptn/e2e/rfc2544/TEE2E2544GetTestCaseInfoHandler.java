/*
 * Answers a query for RFC 2544 test cases on a set of network elements by reading stored rows from
 * the database and assembling them into response test case objects. For each requested element
 * that the element list knows, it first builds one test case per stored case row. It then enriches
 * those objects with the matching flow row and per-measurement parameter rows, paired by the
 * resource ID recovered from the test case key. The combined list is narrowed by the optional SAP
 * key list and then the optional status list before it goes into the response. Unknown element IDs
 * are gathered and logged once rather than failing the request.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544Flow;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544FlowPara;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCasePara;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseInfoReq;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsnGet2544TestCaseInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544DBManager;
import com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util.TEE2E2544Util;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544FlowMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCParaMOPO;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * <p>
 * Title: TEE2E2544GetTestCaseInfoHandler
 * </p>
 * <p>
 * Description: 获取RFC2544测试用例信息操作
 * </p>
 *
 */
public class TEE2E2544GetTestCaseInfoHandler extends TEWNEMgrHandler
{
    /**
     * 日志对象
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Every return path gives 0 and reports success in the response, so an empty result list, not
     * an error code, signals that nothing matched. Exceptions from casts or number parsing are not
     * caught here and propagate to the caller.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnGet2544TestCaseInfoReq begin.");
        QAsnGet2544TestCaseInfoReq req = (QAsnGet2544TestCaseInfoReq)qReq;
        QAsnGet2544TestCaseInfoRsp rsp = (QAsnGet2544TestCaseInfoRsp)qRsp;
        // The response is reset before anything else, so even the early return below sends back an
        // empty, successful list rather than leftover entries.
        rsp.lstCase.clear();
        rsp.oReturn.isSuccess = true;
        rsp.oReturn.retCode = 0;
        
        // A null request or an empty element list is not treated as an error: the caller gets
        // success with no test cases.
        if (req == null || req.lstNEID.isEmpty())
        {
            normalLogger.info("2544Log: handleRequestImpl:req.lstNEID is empty.");
            return 0;
        }
        
        List<QAsn2544TestCase> testCaseListForAll = new ArrayList<>();
        // Collects IDs of elements absent from the element list so they can be logged in a single
        // line after the loop instead of once per element.
        List<Integer> neIdNotExistLogs = new ArrayList<>();
        int size = req.lstNEID.size();
        for (int i=0;i<size;i++)
        {
            // The list element is converted through its string form, so it must print as a plain
            // decimal integer; anything else throws NumberFormatException and aborts the whole
            // request.
            int neid = Integer.parseInt(String.valueOf(req.lstNEID.get(i)));
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if(null == ne)
            {
                // An unknown element is skipped, so its test cases are left out even if rows for
                // it exist in the database.
                neIdNotExistLogs.add(neid);
                continue;
            }
            List<QAsn2544TestCase> testCaseListForNE = new ArrayList<>();
            // 根据网元ID获取测试用例信息
            TEDaoOperationResult dbResult = null;
            dbResult = TEE2E2544DBManager.queryTCInfoFromDB(neid);
            // Flows and parameters are only read when at least one case row exists; an element
            // whose case query fails or returns nothing contributes nothing to the result.
            if (dbResult != null && dbResult.getResult() == 0
                    && dbResult.getData().size() > 0)
            {
                List<Object> dbDataList = dbResult.getData();
                int size1 = dbDataList.size();
                for (int j=0;j<size1;j++)
                {
                    QAsn2544TestCase testCase = new QAsn2544TestCase();
                    TE2544TCMOPO dataMO = (TE2544TCMOPO) dbDataList.get(j);
                    int resID = dataMO.getResID();
                    String resName = dataMO.getName();
                    // The key is built from the element ID, stored resource ID and case name. The
                    // flow and parameter passes below read the resource ID back from this key's
                    // FDN to pair their rows with the test case.
                    testCase.oTestCaseKey = TEE2E2544Util.construct2544ResID(neid, resID, resName,
                            "");
                    testCase.oSapKey.neID = neid;
                    // The SAP key FDN holds the interface name; it is the value the SAP key filter
                    // further down compares against the request. Strings here are turned into
                    // bytes with the platform default charset.
                    testCase.oSapKey.strFDN = dataMO.getIfName().getBytes();
                    testCase.oSapKey.strMOC = "".getBytes();
                    testCase.oTestCaseName = dataMO.getName().getBytes();
                    // Optional text columns are converted only when present; a null start time
                    // leaves the field at its default.
                    if (dataMO.getStartTime() != null)
                    {
                        testCase.poStartTime = dataMO.getStartTime().getBytes();
                    }
                    // This role is provisional: a matching flow row later overwrites it with the
                    // flow's role.
                    testCase.iRole = dataMO.getRole();
                    testCase.poStatus = dataMO.getStatus();
                    testCase.poServiceLayer = dataMO.getServiceLayer();
                    testCase.poDEI = dataMO.getDEI();
                    
                    // A service key is attached only when the row names a service; otherwise
                    // poServiceKey stays unset.
                    if (dataMO.getServiceInfo() != null)
                    {
                        QAsnUniResID uniResID = new QAsnUniResID();
                        uniResID.strFDN = dataMO.getServiceInfo().getBytes();
                        uniResID.neID = neid;
                        uniResID.strMOC = "".getBytes();
                        testCase.poServiceKey = uniResID;
                    }
                    
                    testCaseListForNE.add(testCase);
                }
                
	            // 根据传输网元ID获取测试用例流量
                dbResult = TEE2E2544DBManager.queryTCFlowFromDB(neid);
                // Unlike the case query, an empty flow result is accepted here; test cases without
                // a matching flow row simply keep poFlow unset.
                if (dbResult != null && dbResult.getResult() == 0)
                {
                	List<Object> dbDataList1 = dbResult.getData();
                    for (QAsn2544TestCase testCase : testCaseListForNE)
                    {
                        String fdn = new String(testCase.oTestCaseKey.strFDN);
                        // Each test case scans the whole flow list, so the work grows as the
                        // number of cases times the number of flows for the element.
                        int redID = TEE2E2544Util.getFDNResID(fdn);
                        int size11 = dbDataList1.size();
                        for (int j= 0;j<size11;j++)
                        {
                            TE2544FlowMOPO dataMO = (TE2544FlowMOPO) dbDataList1.get(j);
                            // Every matching row is applied in turn, so if several flow rows share
                            // a resource ID the last one in the list wins, replacing poFlow and
                            // the role.
                            if (redID == dataMO.getResID())
                            {
                                testCase.iRole = dataMO.getRole();
                                testCase.poFlow = new QAsn2544Flow();
                                testCase.poFlow.poCVlan = dataMO.getCVlan();
                                testCase.poFlow.poSimAddressType = dataMO.getSimAddressType();
                                testCase.poFlow.poSinkAddressType = dataMO.getSinkAddressType();
                                testCase.poFlow.poSrcAddressType = dataMO.getSrcAddressType();
                                testCase.poFlow.poSVlan = dataMO.getSVlan();
                                if (dataMO.getDescription() != null)
                                {
                                    testCase.poFlow.poDescription = dataMO.getDescription().getBytes();
                                }
                                if (dataMO.getSimulatorIP() != null)
                                {
                                    testCase.poFlow.poSimulatorIP = dataMO.getSimulatorIP().getBytes();
                                }
                                if (dataMO.getSinkAddress() != null)
                                {
                                    testCase.poFlow.poSinkAddress = dataMO.getSinkAddress().getBytes();
                                }
                                if (dataMO.getSinkMacAddress() != null)
                                {
                                    testCase.poFlow.poSinkMacAddress = dataMO.getSinkMacAddress().getBytes();
                                }
                                if (dataMO.getSrcAddress() != null)
                                {
                                    testCase.poFlow.poSrcAddress = dataMO.getSrcAddress().getBytes();
                                }
                                if (dataMO.getSrcMacAddress() != null)
                                {
                                    testCase.poFlow.poSrcMacAddress = dataMO.getSrcMacAddress().getBytes();
                                }
                                // The numeric flow parameters go into their own block, created
                                // anew for every matching row.
                                testCase.poFlow.poFlowPara = new QAsn2544FlowPara();
                                testCase.poFlow.poFlowPara.po8021pPriority = dataMO.getPriority();
                                testCase.poFlow.poFlowPara.poSinkPortNum = dataMO.getSinkPortNum();
                                testCase.poFlow.poFlowPara.poSrcPortNum = dataMO.getSrcPortNum();
                                testCase.poFlow.poFlowPara.poTos = dataMO.getTos();
                            }
                        }
                    }
                }
                    
	            // 根据传输网元ID获取测试用例参数
	            dbResult = TEE2E2544DBManager.queryTCParaFromDB(neid);
	            // Parameter rows are paired with test cases the same way as flows; one test case
	            // can receive up to three parameter sets, one per measurement type.
	            if (dbResult != null && dbResult.getResult() == 0)
	            {
	                List<Object> dbDataList1 = dbResult.getData();
	                for (QAsn2544TestCase testCase : testCaseListForNE)
	                {
	                	String fdn = new String(testCase.oTestCaseKey.strFDN);
	                    int redID = TEE2E2544Util.getFDNResID(fdn);
	                    int size11 = dbDataList1.size();
	                    for (int j=0;j<size11;j++)
	                    {
	                        TE2544TCParaMOPO dataMO = (TE2544TCParaMOPO) dbDataList1.get(j);
	                        if (redID == dataMO.getResID())
	                        {
	                            QAsn2544TestCasePara testCasePara = new QAsn2544TestCasePara();
	                            // Negative numeric values leave the field unset rather than
	                            // encoded. A non-negative value is sent as its decimal text, so an
	                            // age time of 300 becomes the bytes of "300"; the same rule
	                            // applies to the other numeric fields below.
	                            if (dataMO.getAgeTime() >= 0)
	                            {
	                                testCasePara.poAgeTime = String.valueOf(dataMO.getAgeTime()).getBytes();
	                            }
	                            if (dataMO.getAutoCalTime() != null)
	                            {
	                                testCasePara.poAutoCalTime = dataMO.getAutoCalTime().getBytes();
	                            }
	                            testCasePara.poDiscardPri = dataMO.getDiscardPri();
	                            if (dataMO.getDurationTime() != null)
	                            {
	                                testCasePara.poDurationTime = dataMO.getDurationTime().getBytes();
	                            }
	                            testCasePara.poFailPercent = dataMO.getFailPercent();
	                            if (dataMO.getInterval() >= 0)
	                            {
	                                testCasePara.poInterval = String.valueOf(dataMO.getInterval()).getBytes();
	                            }
	                            if (dataMO.getLayer2Rate() >= 0)
	                            {
	                                testCasePara.poLayer2Rate = String.valueOf(dataMO.getLayer2Rate()).getBytes();
	                            }
	                            if (dataMO.getMaxRate() >= 0)
	                            {
	                                testCasePara.poMaxRate = String.valueOf(dataMO.getMaxRate()).getBytes();
	                            }
	                            if (dataMO.getMinRate() >= 0)
	                            {
	                                testCasePara.poMinRate = String.valueOf(dataMO.getMinRate()).getBytes();
	                            }
	                            if (dataMO.getPrecision() >= 0)
	                            {
	                                testCasePara.poPrecision = String.valueOf(dataMO.getPrecision()).getBytes();
	                            }
	                            if (dataMO.getRate() >= 0)
	                            {
	                                testCasePara.poRate = String.valueOf(dataMO.getRate()).getBytes();
	                            }
	                            testCasePara.poShareMode = dataMO.getShareMode();
	                            if (dataMO.getLossPrec() >=0)
	                            {
	                            	testCasePara.poLossPrec = String.valueOf(dataMO.getLossPrec()).getBytes();
	                            }
	                            
	                            // 处理帧长
	                            if (dataMO.getDataLength() != null)
	                            {
	                                String strDataLength = dataMO.getDataLength();
	                                // The frame length column is a comma-separated list. Empty
	                                // pieces are skipped, so "64,128,,1518" yields 64, 128 and
	                                // 1518, while a piece with spaces or other non-digits makes
	                                // Integer.valueOf throw and fails the request.
	                                String[] dataLengList = strDataLength.split(",");
	                                testCasePara.poDataLengthList = new QAsnTinyIntList();
	                                int sizem = dataLengList.length;
	                                for (int m=0;m<sizem;m++)
	                                {
	                                	if (dataLengList[m] != null && !dataLengList[m].isEmpty())
	                                	{
	                                		testCasePara.poDataLengthList.add(Integer.valueOf(dataLengList[m]));
	                                	}
	                                }
	                            }
	                            
	                            // 1: 时延, 2: 丢包, 3: 吞吐量
	                            if (dataMO.getMeasureType() == 1)
	                            {
	                                // A row with any other measurement type is built but
	                                // discarded. If two rows share both resource ID and type, the
	                                // later row replaces the earlier one.
	                                testCase.poDelayPara = testCasePara;
	                            }
	                            else if(dataMO.getMeasureType() == 2)
	                            {
	                                testCase.poLossPara = testCasePara;
	                            }
	                            else if(dataMO.getMeasureType() == 3)
	                            {
	                                testCase.poTMPara = testCasePara;
	                            }
	                        }
	                    }
	                }
                }

                // Test cases of this element join the combined list only after all three passes
                // have enriched them.
                testCaseListForAll.addAll(testCaseListForNE);
                
            }    
        }
        
        if(neIdNotExistLogs.size()>0)
        {
        	normalLogger.info("2544Log: handleRequestImpl:neid is not exist.neid:"+(neIdNotExistLogs));
        }
        
        List<QAsn2544TestCase> testCaseListForFiter = new ArrayList<>();
        //根据sap key过滤
        if (req.poLstSapKey != null)
        {
            // When a SAP key list is given, each key selects every test case whose SAP FDN, read
            // as text, equals the key's FDN. Results are grouped in key order, a key given twice
            // adds the same test cases twice, and a non-null but empty list selects nothing.
            int size1 = req.poLstSapKey.size();
            for (int j=0;j<size1;j++)
            {
                QAsnUniResID uniResId = (QAsnUniResID) req.poLstSapKey.get(j);
                for (QAsn2544TestCase testCase : testCaseListForAll)
                {
                    if (new String(testCase.oSapKey.strFDN).equals(new String(uniResId.strFDN)))
                    {
                       testCaseListForFiter.add(testCase);                    
                    }
                }
            }
        }
        else
        {
            // Without a SAP key list every collected test case passes this stage.
            testCaseListForFiter.addAll(testCaseListForAll);
        }

        //根据status过滤
        if (req.poLstStatus != null)
        {
            int size1 = req.poLstStatus.size();
            for (int j=0;j<size1;j++)
            {
                // The status filter works the same way on the SAP-filtered list: each requested
                // status appends its matching cases in request order, a repeated status gives
                // duplicate entries, and a non-null empty list yields no results. The cast
                // requires each element to be an Integer.
                int status = (Integer) req.poLstStatus.get(j);
                for (QAsn2544TestCase testCase : testCaseListForFiter)
                {
                    if (testCase.poStatus == status)
                    {
                        rsp.lstCase.add(testCase);
                    }
                }
            }
        }
        else
        {
            // No status list means every test case surviving the SAP filter goes into the
            // response.
            rsp.lstCase.addAll(testCaseListForFiter);
        }
        normalLogger.info("2544Log: handleRequestImpl: handle QAsnGet2544TestCaseDetailRltReq end.");
        return 0;
    }

}
