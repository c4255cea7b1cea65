/*
 * After the inherited handleMessage creates a link aggregation group, this bean reads the group
 * number from the first output row. For each of three optional inputs that is present (WTR time,
 * SD condition, minimum active link threshold), it builds one set command for that group. The
 * commands go to the NE together as a single non-transactional batch. Their results are converted
 * with a list of error codes to filter, and any error rows are appended to the creation output.
 * getFilterErrorCodeList supplies two fixed codes plus any codes from the sub-function.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * This class Description: create LinkAggrGroup
 */
public class TEPTNCreateLinkAggrGroup extends TECommonWriteLogBean {
    
    /**
     * Description: the implements of create LinkAggrGroup
     * @param neid int, the id of NE
     * @param operationList ArrayList, a list of inited operation
     * @param subfunc SubFunc, the description of function which the bean is implemented
     * @param filterErrorCodeList ArrayList, a list of error code which need be filtered
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        Operation operation = null;
        // The base call performs the creation and fills outputData. The follow-up commands need
        // the lagno it returns in row 0, so this call must come first.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        Param lagno = outputData.getBussinessParams().getRowParams(0).getParam("lagno");
        // Without a lagno from the creation result, no follow-up command is built, and the base
        // output is returned unchanged.
        if(lagno!=null)
        {
            // Collects one cloned set command per supplied parameter. Its size is 0 to 3,
            // depending on which of wtrtime, lagsdcondition and minUpLinkTH are in the first input
            // row.
            ArrayList operList = new ArrayList(0);
            if (null != inputData.getBussinessParams().getRowParams(0).getParam("wtrtime"))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                       "NSCMD_ETHN_SET_LAG_WTRTIME");
                operation.getInput().setPartValue("lagno",lagno.getValue());
                operation.getInput().setPartValue("wtrtime",inputData.getBussinessParams().getRowParams(0).getParam(
                        "wtrtime").getValue());
                operList.add(operation.clone());
            }
            if (null != inputData.getBussinessParams().getRowParams(0).getParam("lagsdcondition"))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                       "NSCMD_ETHN_SET_LAGSDEN");
                operation.getInput().setPartValue("lagno",lagno.getValue());
                operation.getInput().setPartValue("lagsdcondition",inputData.getBussinessParams().getRowParams(0).getParam(
                        "lagsdcondition").getValue());
                operList.add(operation.clone());
            }
            if (null != inputData.getBussinessParams().getRowParams(0).getParam("minUpLinkTH"))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                       "NSCMD_ETHN_SET_LAGMINACTLINKTH_EX");
                // The extended threshold command also takes autoflagex, which is always sent as
                // "0" here alongside the group number and threshold.
                operation.getInput().setPartValue("autoflagex","0");
                operation.getInput().setPartValue("lagno",lagno.getValue());
                operation.getInput().setPartValue("minUpLinkTH",inputData.getBussinessParams().getRowParams(0).getParam(
                        "minUpLinkTH").getValue());
                operList.add(operation.clone());
            }
            // If none of the three parameters was supplied, nothing is sent and outputData stays
            // as the base call left it.
            if(!operList.isEmpty())
            {
                // The sub-function is marked non-transactional before this follow-up batch is
                // sent.
                subfunc.setTransSupport(false);
                sendMessage(neid, operList);
                // The parameter is replaced by a new local list. The caller's filter list is
                // therefore neither used nor changed for this conversion; only the codes added
                // below are passed on.
                filterErrorCodeList = new ArrayList();
                filterErrorCodeList.add(Integer.valueOf(42159));
                filterErrorCodeList.add(Integer.valueOf(36994));
                filterErrorCodeList.add(Integer.valueOf(36994));
                filterErrorCodeList.add(Integer.valueOf(38737));
                Datainterface outputDatatemp = TEDataConverter.convertToDatainterface(neid, subfunc, operList,
                        filterErrorCodeList);
                // Example: the creation succeeded with code "0" but the WTR command failed. The
                // output's message then becomes error message 1 and the rows from outputDatatemp
                // are appended. If the creation had already failed, its own message is kept and
                // only the rows are added.
                if(!outputDatatemp.getErrorMessage().getErrorcode().equals("0"))
                {
                    if (outputData.getErrorMessage().getErrorcode().equals("0"))
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                    }
                    int len = outputDatatemp.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++)
                    {
                        outputData.getBussinessParams().addRowParams(
                                outputDatatemp.getBussinessParams().getRowParams(i));
                    }
                }
            }
        }
       
    }
    
    /**
     * Description: the implements of getFilterErrorCodeList(JAVA)
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // 38662 and 42159 are always in the returned list, whatever the sub-function holds.
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(42159));
        // Both the sub-function and its list may be null. In either case, or when the list is
        // empty, only the two fixed codes are returned.
        if ((this.subfunc != null) && (this.subfunc.getFilterErrCodeList() != null))
        {
            if (!this.subfunc.getFilterErrCodeList().isEmpty())
            {
                list.addAll(this.subfunc.getFilterErrCodeList());
            }
        }
        return list;
    }
}
