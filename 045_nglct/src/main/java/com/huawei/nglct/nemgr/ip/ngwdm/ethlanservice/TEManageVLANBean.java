/*
 * Turns rows of a VLAN request into device operations, sends them, and records the result.
 * performBussinessProcess resets the shared operation lists and calls getOperation, which puts
 * delete operations straight into operationList and returns the add operations. It then sends them
 * in batches through the inherited sendMessage. Operations from successful batches go to
 * handleMessage, which updates the database through TEManageVLANDBHandler before the parent's
 * handling, and an operation log is written when isNeedOperationlog allows it. Integrated status
 * decides whether inactive deletes are skipped and whether the database is written.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEManageVLANDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEManageVLANBeanObserver;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEManageVLANBean extends TEVBMgrWriteLogSuperBean
{
    /**
     * Upper bound on the add operations moved into one batch; deletes already waiting join the
     * first batch on top of these.
     */
    private static final int MAX_ROWLEN = 30;
    
    private static final String DEL_VLAN_CMD = "NSCMD_ETHN_DEL_VLAN_TABLE";
    
    private static final int ADD_VLAN_CMDID = 29127;
    
    /**
     * Add operations still waiting to be batched; they are taken from the front as batches are
     * built.
     */
    ArrayList tmpOperationList = new ArrayList();
    
    public TEManageVLANBean()
    {
    }
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        try
        {
            // In integrated status, and only when the call was not triggered end-to-end, a per-NE
            // wrapper gets a hook before processing; a null wrapper is skipped.
            if (TESysManagerBean.getInstance().isIntegratedStatus() && (!isTriggerByE2E())) 
            {
                TEVBNEOperWrapperIF vbOb = TEVBMgrSuperBean.getNEOperWrapper(neid, subFunc);
                if (null != vbOb)
                {
                    vbOb.doBeforePerfomBussinessProcess(neid, subFunc, inputData, inputData);
                } 
            }
            
            this.subfunc = subFunc;
            
            this.inputData = inputData;
            
            this.neid = neid;
            
            // Must be a fresh list before getOperation runs, because getOperation appends delete
            // operations to it.
            this.operationList = new ArrayList();
            
            outputData = new Datainterface();
            
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            
            int cycleCount = 0;
            
            this.tmpOperationList = getOperation(neid, subFunc, inputData, memeryData);
            
            // With nothing to add or delete, this returns at once, without sending, logging or
            // database handling.
            if (((null == this.tmpOperationList) || (0 == this.tmpOperationList.size())) && this.operationList.isEmpty())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                
                return outputData;
            }
            
            ArrayList resultOperList = new ArrayList();
            
            if (0 != this.tmpOperationList.size() || !this.operationList.isEmpty())
            {
                int result = 0;

                // The batch count is the ceiling of adds over MAX_ROWLEN, with a minimum of one so
                // that pure-delete requests are still sent. 65 adds gives 65/30+1 = 3 batches of
                // 30, 30 and 5; 60 gives 2; 0 gives 1.
                if(this.tmpOperationList.size() % MAX_ROWLEN == 0)
                {
                    cycleCount = Math.max(1, this.tmpOperationList.size() / MAX_ROWLEN);
                }
                else
                {
                    cycleCount = this.tmpOperationList.size() / MAX_ROWLEN + 1;
                }
                int innerCycleCount = 0;
                for (int i = 0; i < cycleCount; i++)
                {
                    if (null != this.tmpOperationList && (0 != this.tmpOperationList.size() || !this.operationList.isEmpty()))
                    {
                        if (this.tmpOperationList.size() > MAX_ROWLEN)
                        {
                            innerCycleCount = MAX_ROWLEN;
                        }
                        else
                        {
                            innerCycleCount = this.tmpOperationList.size();
                        }
                        
                        // Takes the first innerCycleCount adds, highest index first, so each
                        // remove leaves the lower indices valid; they land in operationList in
                        // reverse order.
                        for (int j = innerCycleCount - 1; j >= 0 ; j--)
                        {
                            operationList.add((Operation)this.tmpOperationList.get(j));
                            tmpOperationList.remove(j);
                        }
                        
                        // At this point operationList holds exactly the current batch, and deletes
                        // appear in the first batch only.
                        result = sendMessage(neid);
                        
                        // A failing batch stops all later batches; its operations and any not yet
                        // batched never reach resultOperList.
                        if (0 != result)
                        {
                            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                            break;
                        }
                        
                        // Copied because operationList is cleared for the next batch.
                        resultOperList.addAll((ArrayList)this.operationList.clone());
                        
                        this.operationList.clear();
                    }
                }
            
            }
            
            // Runs even after a failed batch, with only the operations of the batches that
            // succeeded.
            handleMessage(neid, resultOperList, subFunc);
            
            if (isNeedOperationlog())
            {
                writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception yields null instead of outputData, and skips database handling and
            // logging if thrown before them.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            
            return null;
        }
        
        return outputData;
    }
    
    /**
     * Splits input rows by their flag. A flag of "0" builds a delete command by name into
     * this.operationList; any other value builds an add command by numeric id into the returned
     * list. Both copy slotid, vbid, vlanid, portcount and portNoList from the row.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList tmpList = new ArrayList();
        
        RowParams[] inRows = inputData.getBussinessParams().getRowParams();
        
        Operation operation = null;
        
        Input input = null;
        
        int isactive = -1;
        
        int inputlen = inRows.length;
        
        for (int i = 0; i < inputlen; i++)
        {
            if (inRows[i].getParam("flag").getValue().equals("0"))
            {
                if (TESysManagerBean.getInstance().isIntegratedStatus())
                {
                    // Rows whose isactive is 0 are skipped; a row without it gets the -1 passed as
                    // the default and is still deleted.
                    isactive = TEManageVLANBeanObserver.getIntParam(inRows[i], "isactive" , -1);
                    if (0 == isactive)
                    {
                        continue;
                    }
                }
                
                operation = TECreateObjectFactory.getOperation(neid, DEL_VLAN_CMD);

                input = operation.getInput();

                input.setPartValue("slotid", inRows[i].getParam("slotid").getValue());
                
                input.setPartValue("vbid", inRows[i].getParam("vbid").getValue());

                input.setPartValue("vlanid", inRows[i].getParam("vlanid").getValue());

                input.setPartValue("portcount", inRows[i].getParam("portcount").getValue());

                input.setPartValue("portNoList", inRows[i].getParam("portNoList").getValue());

                this.operationList.add(operation.clone());
            }
            else
            {
                operation = TECreateObjectFactory.getOperation(neid, ADD_VLAN_CMDID);

                input = operation.getInput();

                input.setPartValue("slotid", inRows[i].getParam("slotid").getValue());
                
                input.setPartValue("vbid", inRows[i].getParam("vbid").getValue());

                input.setPartValue("vlanid", inRows[i].getParam("vlanid").getValue());

                input.setPartValue("portcount", inRows[i].getParam("portcount").getValue());

                input.setPartValue("portNoList", inRows[i].getParam("portNoList").getValue());

                tmpList.add(operation.clone());
            }
        }
        
        return tmpList;
    }
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The database update runs before the parent's handling. Both flags follow integrated
        // status, so outside it neither a save nor a delete is requested.
        TEManageVLANDBHandler.handleManageVLANBean(neid, operationList, subfunc, isSaveVlanToDB(), isDelVlanFromDB());
        
        super.handleMessage(neid, operationList, subfunc);
    }
    
    public boolean isSaveVlanToDB()
    {
        return TESysManagerBean.getInstance().isIntegratedStatus();
    }
    
    public boolean isDelVlanFromDB()
    {
        return TESysManagerBean.getInstance().isIntegratedStatus();
    }
    
    public ArrayList getFilterErrorCodeList()
    {
    	// A new list is built on every call.
    	ArrayList list = new ArrayList();
    	
    	//39709，表示数据库不存在该VLAN，那么删除EthLan下的VLAN时，不需要删除数据库中的VLAN数据
    	list.add(39709);
    	
    	return list;
    }
}
