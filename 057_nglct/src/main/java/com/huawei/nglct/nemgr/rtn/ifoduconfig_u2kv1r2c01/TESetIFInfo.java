/*
 * Adjusts the IF/ODU set commands built by the parent class and how they are sent to the NE.
 * getOperation takes the parent's list and drops each of the four ODU set commands whose attribute
 * is absent from every input row. It then moves all operations named in the static list to the
 * end, between transaction begin and end operations. sendMessage routes by the name of the first
 * operation. The bandwidth command goes to the parent untouched, and the E1 priority command is
 * wrapped in begin/end. Any ODU work command goes out in its own batch ahead of that transaction,
 * and anything else passes through as is.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r2c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TESetIFInfo extends com.huawei.nglct.nemgr.rtn.ifoduconfig.TESetIFInfo
{
	private static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";
	private static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";
	/**
	 * Names of operations that processAfterGetOpers groups inside one transaction; filled once by
	 * the static block.
	 */
	private static final List<String> OPERS_OF_NEDDING_ADD_TRANS = new ArrayList<String>();

	static {
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_IF_BANDWIDTH_NEW");
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_AM_PARAM_NEW");
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID_CFG");
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_E1PRIENABLE_NEW");
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_NEW");
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_RADIO_IFMODE_NEW");
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_RADIO_LINKID_NEW");
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_AM_SYMMETRIC_NEW");
		// W32BRD_ATTR_TRANSMITFRE
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_ODU_TXFREQ");
		// W32BRD_ATTR_TRINTERVAL
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_ODU_TRSPACING");
		// W32BRD_ATTR_TRANSMITPOWER
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_ODU_TXPOWER");
		// W32BRD_ATTR_WORKSTATUS
		OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_ODU_WORK");
	}
	
    @Override
    public int sendMessage(int neid, ArrayList operationList)
    {
        ArrayList sencondList = new ArrayList();
		    	
		Operation oper = (Operation)operationList.get(0);
        // Only the first operation decides the route; an empty list makes get(0) throw.
        if ("NSCMD_CFG_SET_IF_BANDWIDTH_NEW".equals(oper.getName()))
        {
            return super.sendMessage(neid, operationList);
        }		
		if(("NSCMD_CFG_SET_E1PRIENABLE_NEW".equals(oper.getName())))
		{
			sencondList.add(TECreateObjectFactory.getOperation(neid, TRASN_START));
			sencondList.addAll(operationList);
			//temp operList:need oper(ODUWORK)
			ArrayList thirdList =  new ArrayList();
			// The ODU work command goes out alone, ahead of the transaction batch, and is then
			// taken out of that batch so it is not sent twice.
			Operation oduWork = getOperation(sencondList, "NSCMD_CFG_SET_ODU_WORK");
			if(oduWork != null){
				thirdList.add(oduWork);
				super.sendMessage(neid, thirdList);
				//del ODUWORK in second Operlist
				sencondList.remove(oduWork);
			}
			// Appending at size() puts the end operation after every command, closing the
			// transaction opened at index 0.
			sencondList.add(sencondList.size(), TECreateObjectFactory.getOperation(neid, TRASN_END));
		}
		else
		{
			sencondList.addAll(operationList);
		}
        return super.sendMessage(neid, sencondList);
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // The parent builds the full list; each ODU command is then dropped when no input row
        // carries its attribute, e.g. input holding only W32BRD_ATTR_WORKSTATUS keeps
        // NSCMD_CFG_SET_ODU_WORK and removes the other three.
        ArrayList operations = super.getOperation(neid, subFunc, inputData, memeryData);
        
        //输入中未包含对应属性时，去掉相应的ODU设置命令
        if(!isContainValue(inputData,"W32BRD_ATTR_WORKSTATUS"))
        {
             removeOperation(operations, "NSCMD_CFG_SET_ODU_WORK");
        }
        if(!isContainValue(inputData,"W32BRD_ATTR_TRANSMITPOWER"))
        {
             removeOperation(operations, "NSCMD_CFG_SET_ODU_TXPOWER");
        }
        if(!isContainValue(inputData,"W32BRD_ATTR_TRINTERVAL"))
        {
             removeOperation(operations, "NSCMD_CFG_SET_ODU_TRSPACING");
        }
        if(!isContainValue(inputData,"W32BRD_ATTR_TRANSMITFRE"))
        {
             removeOperation(operations, "NSCMD_CFG_SET_ODU_TXFREQ");
        }
		// Grouping runs after the removals, so only the ODU commands still present enter the
		// transaction.
		processAfterGetOpers(operations, inputData);
        return operations;
    }
    
    /**
     * Removes only the first operation with that name; the break stops the loop right after the
     * list shifts.
     */
    private void removeOperation(ArrayList operations,String name)
    {

        for(int i=0;i<operations.size();i++)
        {
            if(((Operation)operations.get(i)).getName().equals(name))
            {
           	 operations.remove(i);
           	 break;
            }
        }
    }
	
    /**
     * Returns the first operation with that name, or null when none matches.
     */
    private Operation getOperation(ArrayList operations,String name)
    {

        for(int i=0;i<operations.size();i++)
        {
            if(((Operation)operations.get(i)).getName().equals(name))
            {
           	 return (Operation)operations.get(i);
            }
        }
        return null;
    }
    /**
     * True when any row of the business params has a param of that name; an input with zero rows
     * gives false.
     */
    public boolean isContainValue(Datainterface inputData, String valueName)
    {
        int size = inputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < size; i++)
        {
            if (inputData.getBussinessParams().getRowParams(i).getParam(valueName) != null)
            {
                return true;
            }
        }
        return false;
    }
    
	/**
	 * 处理GetOperation后的操作列表，添加事务操作
	 */
	private void processAfterGetOpers(ArrayList opers, Datainterface data) {
		List<Operation> tmpOpers = new ArrayList<Operation>();
		Iterator<Operation> iter = opers.iterator();
		// Matching operations leave opers in their original order, so their relative order is kept
		// inside the transaction.
		while (iter.hasNext()){
			Operation oper = iter.next();
			if(OPERS_OF_NEDDING_ADD_TRANS.contains(oper.getName())){
				tmpOpers.add(oper);
				iter.remove();
			}
		}
		// For example [A, SET_ODU_TXPOWER, B, SET_AM_PARAM_NEW] becomes [A, B, BEGIN,
		// SET_ODU_TXPOWER, SET_AM_PARAM_NEW, END]; with no matches opers is left as it was.
		if(!tmpOpers.isEmpty()){
			// neid here is the inherited field, as the method takes no NE id parameter.
			Operation trans_start_oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_BEGIN");
			Operation trans_end_oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_END");
			
			tmpOpers.add(0,trans_start_oper);
			tmpOpers.add(trans_end_oper);
			opers.addAll(tmpOpers);
		}
	}
}
