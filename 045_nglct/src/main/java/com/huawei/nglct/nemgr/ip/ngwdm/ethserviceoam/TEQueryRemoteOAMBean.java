/*
 * Expands remote MEP query results into one output per remote MEP ID and adds MD and MA names.
 * handleMessage first lets parseOperationList rewrite the successful operations in place,
 * splitting each output, and collect the distinct MD and MA IDs as name query operations. After
 * conversion, if the overall code is "0", it resolves an ID-to-name map and sets mdname and maname
 * on every error-free row.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TEQueryRemoteOAMBean
 *
 */
public class TEQueryRemoteOAMBean extends TECommonWriteLogBean
{
    /**
     * (non-Javadoc)
     *
     * @see com.huawei.nglct.common.functions.SubFuncBean#handleMessage(int,java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc,java.util.ArrayList)
     *
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Must run before conversion because it rewrites the outputs that conversion turns into
        // rows.
        List<Operation> queryMdMaList = parseOperationList(neid, operationList);

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        // Names are added only when the overall result code is "0"; otherwise rows are left as
        // converted.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            Map<String, String> mdmaNameMap = TEOAMUtils.queryMDMAId2NameMap(neid, queryMdMaList);

            appendMDMANameParam(mdmaNameMap);
        }
    }

    /**
     * appendMDMANameParam
     *
     * @param mdmaNameMap
     *
     */
    private void appendMDMANameParam(Map<String, String> mdmaNameMap)
    {
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row = null;
        Param param = null;
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            row = bussiness.getRowParams(i);
            // Rows with any row error are skipped and get no name params.
            if (row.getRowErrorsCount() > 0)
            {
                continue;
            }

            String strmdid = row.getParam("mdid").getValue();
            param = row.getParam("mdname");
            // The name param is created if conversion did not produce one, so every processed row
            // ends up with it.
            if (null == param)
            {
                param = new Param("mdname", "");
                row.addParam(param);
            }
            param.setValue(TEOAMUtils.getMdNameFromMap(mdmaNameMap, strmdid));

            String strmaid = row.getParam("maid").getValue();
            param = row.getParam("maname");
            if (null == param)
            {
                param = new Param("maname", "");
                row.addParam(param);
            }
            param.setValue(TEOAMUtils.getMaNameFromMap(mdmaNameMap, strmaid));
        }
    }

    /**
     * parseOperationList
     *
     * @param neid
     * @param operationList
     * @return
     *
     *
     */
    private List<Operation> parseOperationList(int neid, List<Operation> operationList)
    {
        // Sets remove duplicates, so each ID is queried once; e.g. outputs with mdid 1, 1 and 2
        // lead to queries for 1 and 2 only.
        Set<Integer> mdIdList = new HashSet<Integer>();
        Set<Integer> maIdList = new HashSet<Integer>();

        Operation oper = null;
        Output output = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            oper = operationList.get(i);
            // The whole operation is judged by the first fault of its first output; operations
            // failing that check keep their original outputs.
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
            {
                List<Output> outputList = new ArrayList<Output>();

                int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++)
                {
                    output = oper.getOutput(j);

                    int mdid = Integer.parseInt(output.getPartValue("mdid"));
                    mdIdList.add(mdid);

                    int maid = Integer.parseInt(output.getPartValue("maid"));
                    maIdList.add(maid);

                    outputList.addAll(parseRMMepID(output));
                }
                // Replaces the original outputs with the expanded ones, one per remote MEP.
                oper.clearOutput();

                int lenj1 = outputList.size();
                for (int j = 0; j < lenj1; j++)
                {
                    oper.addOutput(outputList.get(j));
                }
            }
        }

        // slotid comes from the first row of the inherited inputData, and the name queries are
        // built for that slot.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                .getValue());

        List<Operation> queryMdMaList = TEOAMUtils.getQuryMDNameOperation(neid, slotid, mdIdList);
        queryMdMaList.addAll(TEOAMUtils.getQuryMANameOperation(neid, slotid, maIdList));

        return queryMdMaList;
    }

    /**
     * parseRMMepID
     *
     * @param output
     *
     */
    private List<Output> parseRMMepID(Output output)
    {

        // rmmepid holds rmmepnum IDs of 8 characters each, joined end to end. Example: rmmepnum 2
        // with a 16-character value gives two clones with characters 0-7 and 8-15. A count of 0
        // returns an empty list, which drops that output, and a string shorter than 8 × rmmepnum
        // throws.
        int rmmepnum = 0;

        rmmepnum = Integer.parseInt(output.getPartValue("rmmepnum"));

        String rmmepid = output.getPartValue("rmmepid");

        Output outputTemp = null;
        List<Output> outputList = new ArrayList<Output>(rmmepnum);
        int i = 0;
        for (i = 0; i < rmmepnum; i++)
        {
            outputTemp = (Output) output.clone();
            outputTemp.setPartValue("rmmepid", rmmepid.substring(i * 8, (i + 1) * 8));
            outputList.add(outputTemp);
        }
        return outputList;
    }
}
