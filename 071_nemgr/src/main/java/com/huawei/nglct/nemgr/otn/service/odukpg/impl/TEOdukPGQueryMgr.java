/*
 * Queries every ODUk protection group of an NE, completes each group with its work and protection
 * slot, port and path, stores the list and returns it. handleMessage turns the NE response rows
 * into groups keyed by group ID in resultMap. Only when groups were found, it sends a second
 * command whose output sets the unit locations. resultMap and bdMapFailed carry the outcome back
 * to performBussinessProcess, which decides whether to save and rebuilds the output from resultMap
 * while keeping the response's row errors.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOdukProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.odukpg.impl.mo.TEODUkPGMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ODUK PG查询.
 * 
 */
public class TEOdukPGQueryMgr extends TENEExplorerBean {

    private Map<Integer, TEOdukProtectionGroup> resultMap;

    /**
     * Set when the unit-location query fails; it stops doSave from overwriting stored groups with
     * an empty map.
     */
    private boolean bdMapFailed;

    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // The inherited neid is set first because doQueryV8BdMap and doSave read it.
        neid = neId;
        resultMap = new HashMap<Integer, TEOdukProtectionGroup>();
        bdMapFailed = false;
        // resultMap and bdMapFailed are read after this call, so they are reset first; a failed
        // unit-location query from an earlier call must not block this one.
        Datainterface output = super.performBussinessProcess(neId, subFunc, inputData, memeryData, user, ipAddress);
        // save to db unless the error code is 2 or the board mapping query failed
        if (!bdMapFailed && !output.getErrorMessage().getErrorcode().equals(String.valueOf(
        		2)))
        {
        	doSave();
        }
        

        // set obj to output
        BussinessParams queryResult = TEOdukPGConvertor.convertDbResToOutput(new ArrayList<TEOdukProtectionGroup>(resultMap.values()));
        // recover may error info
        if (output.getBussinessParams() != null
                && output.getBussinessParams().getRowParamsCount() != 0
                && output.getBussinessParams().getRowParams(0).getRowErrorsCount() != 0)
        {
        	if (queryResult.getRowParamsCount() == 0)
        	{
        		queryResult.addRowParams(output.getBussinessParams().getRowParams(0));
        	}
        	else
        	{
        		for (RowErrors er : output.getBussinessParams().getRowParams(0).getRowErrors())
        		{
        			queryResult.getRowParams(0).addRowErrors(er);
        		}
        	}
        }
        
        output.setBussinessParams(queryResult);
        
        return output;
    }
    
    @Override
    public void handleMessage(int neId, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList)
    {
    	// convert NE response
        outputData = TEDataConverter.convertToDatainterface(neId, subfunc, operationList,
                filterErrorCodeList);
        
        BussinessParams bp = outputData.getBussinessParams();
        if (bp != null)
        {
        	int size = bp.getRowParamsCount();
        	for (int n = 0; n < size; n ++)
        	{
        		RowParams row = bp.getRowParams(n);
            	// Rows with no parameters are skipped; a repeated group ID overwrites the earlier
            	// group.
            	if (row.getParamCount() != 0)
            	{
            		TEOdukProtectionGroup tg = TEOdukPGConvertor.convertRowParamsToObject(neId, row);
            		resultMap.put(tg.getIndexPGID(), tg);
                }
        	}
        }

        // query board mapping of the found groups
        if(!resultMap.isEmpty()){
            Result<Object> bdresult =doQueryV8BdMap(neId);
            if(bdresult.isSucess()){
            	getOtherAttrs();
            }
            else{
            	// drop all info
            	bdMapFailed = true;
            	resultMap.clear();
            	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(bdresult.getErrcode()));
            }
        }
    }
    
    
    private void getOtherAttrs(){
    	
    }
    
    /**
     * 构造V8命令V8板对应关系.
     * @param currentNeId ne id
     * @return result
     */
    private Result<Object> doQueryV8BdMap(int currentNeId) {
    	// Starts at code 0 and stays so unless sending fails; output rows ending early with a null
    	// groupId also return 0.
    	Result<Object> ret=new Result<Object>(0);
    	Operation operation = TECreateObjectFactory.getOperation(currentNeId,
				"NSCMD_ODUKPKT_GET_PROTPAIR_BDPARA_EX");
    	
        Output o;
        int i = 0;
        // The loop body runs once: every path through it returns or breaks.
        while (true)
        {
        	operation.getInput().getPart("groupId").setValue("0");

            ArrayList<Operation> attrQuery = new ArrayList<Operation>();
            attrQuery.add(operation);
            int result = TENECommMgr.getInstance().sendCommand(currentNeId, attrQuery, TIME_OUT).retCode;

            if (result != 0)
            {
            	ret.setErrcode(result);
            	return ret;
            }
            else
            {
                // 去掉无效的
                for(i = 0; i < attrQuery.get(0).getOutputCount(); i ++){
                	o = attrQuery.get(0).getOutput(i);
                	// The first row with no groupId ends processing; rows already applied stay
                	// applied.
                	if (o.getPart("groupId").getValue() != null)
                	{
                		int indexPGID = Integer.parseInt(
        	        			o.getPart("groupId").getValue());
                		int unitType = Integer.parseInt(
        	        			o.getPart("protectionGroupUnit").getValue());
                		int slot = Integer.parseInt(
        	        			o.getPart("slotId").getValue());
                		int port = Integer.parseInt(
        	        			o.getPart("portId").getValue());
                		int path = Integer.parseInt(
        	        			o.getPart("pathId").getValue());

        	        	// set value
                		TEOdukProtectionGroup ppg = resultMap.get(indexPGID);
        	        	if (ppg != null)
        	        	{
        	        		if (unitType == 2) // work
        	        		{
        	        			ppg.setWorkUnitSlotID(slot);
        	            		ppg.setWorkUnitPortID(port);
        	            		ppg.setWorkUnitPathID(TEWDMEXCUtil.convertPathIDNe2NM(neid, slot, port, path));
        	        		}
        	        		else if (unitType == 1) // protection
        	        		{
        	        			ppg.setPctUnitSlotID(slot);
        	            		ppg.setPctUnitPortID(port);
        	            		ppg.setPctUnitPathID(TEWDMEXCUtil.convertPathIDNe2NM(neid, slot, port, path));
        	        		}
        	        	}
                	}
                	else
                	{  // invalid entry, stop
                		return ret;
                	}
                	
                }

                break;
            }
        }
        
        return ret;
    }
    
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> result = new ArrayList<Integer>();
        result.add(Integer.valueOf(38662));
        return result;
    }
    
    protected void doSave()
    {
        // get all 
        Result<List<TEOdukProtectionGroup>> res =TEODUkPGMo.getInstance().getAll(neid);
        if (res.isSucess())
        {
           	TEODUkPGMo.getInstance().replacepgListToDB(neid, new ArrayList<TEOdukProtectionGroup>(resultMap.values()));
        }
    }



}
