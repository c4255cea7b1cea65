/*
 * Applies one edit to a link aggregation group on a network element, using the first input row:
 * member ports are deleted and/or added, or else the group name, share mode or hold time is set.
 * performBussinessProcess picks the case from deletePortNum and addPortNum. Each private helper
 * rebuilds a command list (operationList, or addOperationList for additions) and sends it with
 * sendMessage, where 0 means success. The list is then passed to handleMessage and the call is
 * logged with writeLog. When ports are both deleted and added, deletion runs first, and addition
 * follows only if the element accepted the deletion.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.TELAGUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * <p>
 * Description: 修改Bean
 * </p>
 */
public class TEModifyLAG extends TENEExplorerBean
{
    /** 命令码 添加聚合端口 */
    private static final int NSCMD_ETHN_ADD_LINKAGGPORT = 34222;
    
    /** 命令码 删除聚合端口 */
    private static final int NSCMD_ETHN_DEL_LINKAGGPORT = 34223;
    
    /** 命令码 设置聚合名称 */
    private static final int NSCMD_ETHN_SET_LINKAGGNAME = 34225;
    
    /**
     * Commands built by addLAGPort, kept apart from operationList. After a delete-then-add they
     * can be appended behind the delete commands; when only ports are added they are reported on
     * their own.
     */
    private ArrayList addOperationList = null;

    /**
     * {@inheritDoc}
     */
    
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // The request context goes into inherited fields because the helpers below send with
        // this.neid rather than with a parameter.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        Definitions definitions = null;
        try
        {
            // The parsed command definitions for this element are used by every helper except
            // setDelayTime, which fetches its operation through
            // TECreateObjectFactory.getOperation.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
            // Only the first row is read; if it is null nothing is sent, and the freshly created
            // output is logged and returned.
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            if (null != rowParams)
            {
                //删除端口
                int deletePortNum = Integer.parseInt(rowParams.getParam("deletePortNum").getValue());
                //添加端口
                int addPortNum = Integer.parseInt(rowParams.getParam("addPortNum").getValue());
                // Both counts above go through parseInt, so a non-numeric value throws and ends in
                // the null return of the catch block. Deletion takes precedence: with
                // deletePortNum=2, addPortNum=1 and an aggregationName, the delete is sent alone
                // first, then add plus rename, and all three commands are reported together.
                if (deletePortNum > 0)
                {
                    // addPortNum is passed so that deleteLAGPort leaves the rename to addLAGPort
                    // when an addition will follow, and the name is set only once.
                    int result = deleteLAGPort(definitions, rowParams, addPortNum);
                    if(0 == result)
                    {
                        // operationList now holds what deleteLAGPort sent, and its first entry is
                        // the delete command. A first fault code of "0" means the element accepted
                        // the deletion; otherwise addition is skipped, but the delete result is
                        // still reported below.
                        Operation operation = (Operation)operationList.get(0);
                        if(operation.getOutput(0).getFault(0).getCode().equals("0"))
                        {
                            if(addPortNum > 0)
                            {
                                result = addLAGPort(definitions, rowParams);
                                if(0 == result)
                                {
                                    // The add commands are appended after the delete ones, so
                                    // handleMessage reports every command of the edit in sending
                                    // order.
                                    operationList.addAll(addOperationList);
                                }
                            }
                        }
                        this.handleMessage(neid, operationList, this.subfunc);
                        // A nonzero result here means the addition failed after a successful
                        // delete. The top-level error uses code 1, while the row error carries the
                        // add failure code, after handleMessage has reported the delete.
                        if(0 != result)
                        {
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                            outputData.getBussinessParams().getRowParams(0).getRowErrors(0)
                                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                    }
                    else
                    {
                    	// 端口删除失败
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    }
                }
                else if (addPortNum > 0)
                {
                    int result = addLAGPort(definitions, rowParams);
                    if(0 == result)
                    {
                        // Only additions: addOperationList alone is reported, and operationList is
                        // not used on this path.
                        this.handleMessage(neid, addOperationList, this.subfunc);
                    }
                    else
                    {
                    	// 端口添加失败
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    }
                }
                else
                {
                    // With no port change, one attribute is set per request, tried in the order
                    // name, share mode, hold time. A row carrying several sets only the first one
                    // found; if none is present, nothing is sent.
                    if(null != rowParams.getParam("aggregationName"))
                    {
                        int result = setAggregationName(definitions, rowParams);
                        if(0 == result)
                        {
                            this.handleMessage(neid, operationList, this.subfunc);
                        }
                        else
                        {
                        	// 设置聚合名称失败
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                    }
                    else if(null != rowParams.getParam("partakeMode"))
                    {
                        int result = setAggregationMode(definitions, rowParams);
                        if(0 == result)
                        {
                            this.handleMessage(neid, operationList, this.subfunc);
                        }
                        else
                        {
                        	// 设置聚合分担模式失败
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                    }
                    else if(null != rowParams.getParam("delayTime"))
                    {
                        // setDelayTime takes neid directly because it looks up its operation per
                        // element instead of in the parsed definitions.
                        int result = setDelayTime(neid, rowParams);
                        if(0 == result)
                        {
                            this.handleMessage(neid, operationList, this.subfunc);
                        }
                        else
                        {
                        	// 设置聚合生存时长失败
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                    }
                }
            }
            // Logging happens on every path that did not throw, including failures that only set
            // an error message.
            this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            // Any exception, including a non-numeric port count, ends the request with a null
            // result instead of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * <p>
     * Description:设置聚合名称
     * </p>
     * @param definitions
     * @param rowParams
     * @return
     */
    private int setAggregationName(Definitions definitions, RowParams rowParams)
    {
        // Builds one rename command from slotid, aggregationNO and aggregationName and sends it.
        // operationList is replaced, so handleMessage later reports only this command.
        this.operationList = new ArrayList();
        Operation operation = definitions.getOperation("NSCMD_ETHN_SET_LINKAGGNAME");
        Input input = operation.getInput();
        input.setPartValue("slotid", rowParams.getParam("slotid").getValue());
        input.setPartValue("aggregationNO", rowParams.getParam("aggregationNO").getValue());
        input.setPartValue("aggregationName", rowParams.getParam("aggregationName").getValue());
        this.operationList = new ArrayList();
        this.operationList.add(operation);
        return this.sendMessage(this.neid, this.operationList);
    }
    
    
    /**
     * <p>
     * Description:设置聚合生存时长
     * </p>
     * @param neid 
     * @param rowParams
     * @return
     */
    private int setDelayTime(int neid, RowParams rowParams)
    {
        this.operationList = new ArrayList();
        // The hold-time command is looked up for this element through TECreateObjectFactory rather
        // than taken from the parsed definitions.
        Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_CFG_SET_LAGHOTIME");
        Input input = operation.getInput();
        input.setPartValue("slotid", rowParams.getParam("slotid").getValue());
        input.setPartValue("aggregationNO", rowParams.getParam("aggregationNO").getValue());
        input.setPartValue("delayTime", rowParams.getParam("delayTime").getValue());
        this.operationList = new ArrayList();
        this.operationList.add(operation);
        return this.sendMessage(neid, this.operationList);
    }
    
    /**
     * <p>
     * Description:设置聚合分担模式
     * </p>
     * @param definitions
     * @param rowParams
     * @return
     */
    private int setAggregationMode(Definitions definitions, RowParams rowParams)
    {
        this.operationList = new ArrayList();
        // Same pattern as the rename: slotid and aggregationNO identify the group, and partakeMode
        // carries the new share mode.
        Operation operation = definitions.getOperation("NSCMD_ETHN_CFG_SET_LAGSHAREMODE");
        Input input = operation.getInput();
        input.setPartValue("slotid", rowParams.getParam("slotid").getValue());
        input.setPartValue("aggregationNO", rowParams.getParam("aggregationNO").getValue());
        input.setPartValue("partakeMode", rowParams.getParam("partakeMode").getValue());
        this.operationList.add(operation);
        return this.sendMessage(neid, this.operationList);
    }

    /**
     * <p>
     * Description: 删除端口
     * </p>
     * @param definitions
     * @param rowParams
     * @param addPortNum 
     * @return
     */
    private int deleteLAGPort(Definitions definitions, RowParams rowParams, int addPortNum)
    {
        // slotid and aggregationNO are read once and reused, so the delete and the optional rename
        // target the same group.
        this.operationList = new ArrayList();
        String slotId = rowParams.getParam("slotid").getValue();
        String aggNo = rowParams.getParam("aggregationNO").getValue();
        Operation operation = definitions.getOperation("NSCMD_ETHN_DEL_LINKAGGPORT");
        Input input = operation.getInput();
        input.setPartValue("slotid", slotId);
        input.setPartValue("aggregationNO", aggNo);
        // The row's deletePortNum and deletePortList are passed on unchanged as branchPortNum and
        // branchPort.
        input.setPartValue("branchPortNum", rowParams.getParam("deletePortNum").getValue());
        input.setPartValue("branchPort", rowParams.getParam("deletePortList").getValue());
        operationList.add(operation.clone());
        
        // The rename goes with the deletion only when no addition follows; otherwise addLAGPort
        // sends it after the new ports, so the name is set once.
        if(addPortNum <= 0 && null != rowParams.getParam("aggregationName"))
        {
            
            operation = definitions.getOperation("NSCMD_ETHN_SET_LINKAGGNAME");
            input = operation.getInput();
            input.setPartValue("slotid", slotId);
            input.setPartValue("aggregationNO", aggNo);
            input.setPartValue("aggregationName", rowParams.getParam("aggregationName").getValue());
            operationList.add(operation.clone());
        }
        // Both queued commands go out in one sendMessage call, and its return code is what
        // performBussinessProcess treats as delete success or failure.
        return this.sendMessage(neid, operationList);
    }

    /**
     * <p>
     * Description: 增加端口
     * </p>
     * @param definitions
     * @param rowParams
     * @return
     */
    private int addLAGPort(Definitions definitions, RowParams rowParams)
    {
        // A new list on each call, so add commands from an earlier request are neither re-sent nor
        // re-reported.
        this.addOperationList = new ArrayList();
        String slotId = rowParams.getParam("slotid").getValue();
        String aggNo = rowParams.getParam("aggregationNO").getValue();
        Operation operation = definitions.getOperation("NSCMD_ETHN_ADD_LINKAGGPORT");
        Input input = operation.getInput();
        input.setPartValue("slotid", slotId);
        input.setPartValue("aggregationNO", aggNo);
        input.setPartValue("branchPortNum", rowParams.getParam("addPortNum").getValue());
        input.setPartValue("branchPort", rowParams.getParam("addPortList").getValue());
        addOperationList.add(operation.clone());
        // Unlike in deleteLAGPort, the rename is added whenever a name is present, because
        // addition is always the last step of an edit.
        if(null != rowParams.getParam("aggregationName"))
        {
            
            operation = definitions.getOperation("NSCMD_ETHN_SET_LINKAGGNAME");
            input = operation.getInput();
            input.setPartValue("slotid", slotId);
            input.setPartValue("aggregationNO", aggNo);
            input.setPartValue("aggregationName", rowParams.getParam("aggregationName").getValue());
            addOperationList.add(operation.clone());
        }
        // The return code of this single send decides whether performBussinessProcess reports the
        // add commands or sets an error.
        return this.sendMessage(neid, addOperationList);
    }

    
	@Override
	public String getDetailStr(RowParams rowparams) {
		// The detail string is delegated to TELAGUtil with the current element id.
		return TELAGUtil.getDetailStr(neid, rowparams);
	}

}
