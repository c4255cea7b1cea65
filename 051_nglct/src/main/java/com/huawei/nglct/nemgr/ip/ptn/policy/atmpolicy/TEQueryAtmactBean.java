/*
 * Fetches ATM policy rows from a network element in two rounds and merges them into one result.
 * sendMessage sends the first queued operation. Unless that reply's first fault code is 38662, it
 * collects the distinct "actpoint1" values from rows with fault "0". It then sends one
 * NSCMD_PTN_ATM_GET_SRV query per value and stores the first operation followed by those queries
 * in operationList. handleMessage relies on that order: index 0 is the base, and each later
 * operation is joined into the base row with the same "actpoint1". getFilterErrorCodeList supplies
 * the codes that rows may be filtered on.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.atmpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryAtmactBean extends TENEExplorerBean
{
    @Override
    public int sendMessage(final int neid)
    {
        // Stays 0 when the first send returns null, so that case reports success and leaves
        // operationList unchanged.
        int retCode = 0;
        final ArrayList firstOperationList = new ArrayList();
        final ArrayList secendOperationList = new ArrayList();
        Operation operation = null;
        Operation tmpoperation = null;
        List indexList;
        OperationResult result;
        int count;
        String atmServiceId;
        int count1;

        try
        {
            final Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            // Only the first queued operation goes out in this round; operationList is rebuilt
            // later from the replies.
            firstOperationList.add(this.operationList.get(0));
            result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList,
                    TIME_OUT);
            if (null == result)
            {
                return retCode;
            }
            
            // The method's return value reflects the first round only; a failing second round is
            // recorded in each query's fault code instead.
            retCode = result.retCode;
            indexList = new ArrayList();
            if (0 == result.retCode)
            {
                operation = (Operation) firstOperationList.get(0);
                // Only output 0's first fault is checked here; a non-numeric code makes parseInt
                // throw, which the catch below logs.
                if (Integer.parseInt(operation.getOutput(0).getFault(0).getCode()) == 38662 )
                {
                    // 直接把报文的结果赋值给operationList
                    this.operationList.clear();
                    this.operationList.addAll(firstOperationList);
                }
                else 
                {
                    // One template is reused for every index: its input part 0 is overwritten per
                    // value, and the clone is what gets queued.
                    tmpoperation = definitions.getOperation("NSCMD_PTN_ATM_GET_SRV");
                    count = operation.getOutputCount();
                    for (int i = 0; i < count; ++i)
                    {
                        // Rows with any fault code other than "0" contribute no index.
                        if (operation.getOutput(i).getFault(0).getCode().equals("0"))
                        {
                            //得到ATM Id
                            atmServiceId = operation.getOutput(i).getPartValue("actpoint1");
                            // Removes duplicates: actpoint1 values "5", "5", "7" give indexList
                            // ["5", "7"] and so two queries.
                            if (!indexList.contains(atmServiceId))
                            {
                                indexList.add(atmServiceId);
                            }
                        }
                    }

                    count1 = indexList.size();
                    for (int i = 0; i < count1; ++i)
                    {
                        tmpoperation.getInput().getPart(0).setValue(
                                String.valueOf(indexList.get(i)));
                        secendOperationList.add(tmpoperation.clone());
                    }

                    // With no successful rows there is nothing to query, so only the first reply
                    // is kept.
                    if (0 == secendOperationList.size())
                    {
                        this.operationList.clear();
                        this.operationList.addAll(firstOperationList);
                    }
                    else
                    {
                        result = TENECommMgr.getInstance().sendCommand(neid,
                                secendOperationList, TIME_OUT);
                        // When the whole batch fails, every query's first fault is set to the
                        // batch code so each row reads as failed.
                        if (0 != result.retCode)
                        {
                            int size = secendOperationList.size();
                            for (int i = 0; i < size; ++i)
                            {
                                ((Operation) secendOperationList.get(i)).getOutput(0)
                                        .getFault(0).setCode(String.valueOf(result.retCode));
                            }
                        }
                        
                        int size = secendOperationList.size();
                        for (int i = 0; i < size; ++i)
                        {
                            Operation atmOper = (Operation) secendOperationList.get(i);
                            Output atmOutput = atmOper.getOutput(0);
                            // For each failed query, the row is filled with its own actpoint1 as
                            // atmId and "/" as atmName so it still shows which index it belongs
                            // to.
                            if(!atmOutput.getFault()[0].getCode().equals("0"))
                            {
                            	//获取QX的ID
                                String atmId = atmOper.getInput().getPartValue("actpoint1");
                                atmOutput.getPart("atmId").setValue(atmId);
                                atmOutput.getPart("atmName").setValue("/");
                            }
                            
                        }
                        // First operation must stay at index 0, because handleMessage treats index
                        // 0 as the base and indexes 1 onward as ATM results.
                        this.operationList.clear();
                        this.operationList.addAll(firstOperationList);
                        this.operationList.addAll(secendOperationList);

                    }
                }

            }    
        }
        catch (Exception e)
        {
            // Any exception lands here and is only logged; retCode keeps whatever it held when the
            // exception was thrown.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        
        return retCode;

    }

    @Override
    public void handleMessage(final int neid, final ArrayList operationList,
            final SubFunc subfunc, final ArrayList filterErrorCodeList)
    {
        final ArrayList errorDataList = new ArrayList();
        int size = operationList.size();
        // An empty list is handed straight to the parent with no merging.
        if (size == 0)
        {
            super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
            return;
        }

        // 以第一条原子操作为基础，把其他操作的结果拼进去
        Operation operation = (Operation) operationList.get(0);
        int outCounts = operation.getOutputCount();
        for (int i = 0; i < outCounts; ++i)
        {
            Output curOutput = operation.getOutput(i);
            int faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
            // Outputs whose code is in the filter list are dropped completely, with no error entry
            // and no join.
            if (filterErrorCodeList.contains(new Integer(faultCode)))
            {
                continue;
            }

            // Unfiltered non-zero codes add an error record, but the row is still joined below.
            if (0 != faultCode && !filterErrorCodeList.contains(new Integer(faultCode)))
            {
                errorDataList.add(TEDataConverter.handleErrorData(neid, subfunc, operation
                        .getInput(), curOutput));
            }

            String servIndex = curOutput.getPartValue("actpoint1");
            // Starts at 1 because index 0 is the base operation itself; every output is compared
            // against every query.
            for (int j = 1; j < size; ++j)
            {
                Operation tmpOperation = (Operation) operationList.get(j);
                Output tmpOutput = tmpOperation.getOutput(0);

                String atmIndex = tmpOperation.getInput().getPartValue("actpoint1");
                // 找到ATM index，拼成一行
                if (servIndex.equals(atmIndex))
                {
                    TEDataConverter.joinOperationPart(neid, subfunc, curOutput, tmpOutput,
                            tmpOperation.getInput(), errorDataList, filterErrorCodeList);
                }
            }
        }

        // Collapses the list to the merged base operation so the parent handles a single
        // operation.
        operationList.clear();
        operationList.add(operation);

        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
    	// Builds a new list on every call; 38662 is the same code sendMessage checks to skip the
    	// second round.
    	final ArrayList errorList = new ArrayList();
    	errorList.add(new Integer(38662));
    	errorList.add(new Integer(42079));
    	return errorList;
    }
 }
