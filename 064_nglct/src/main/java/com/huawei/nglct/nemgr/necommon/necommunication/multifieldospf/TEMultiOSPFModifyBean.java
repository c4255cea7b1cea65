/*
 * Turns edited multi-area OSPF rows into device commands, sends them, and builds the event text
 * for the log. getOperation walks each row that has a non-empty areaid. For that row it queues
 * authentication, route-redistribution and Stub/NSSA commands in a fixed order. The two-argument
 * sendMessage then checks whether that list ends in a Stub/NSSA pair and, if so, sends the last
 * command in a separate call. getDetailInfo loads a language-specific resource file into the
 * shared res field and maps each row's type and flag codes to display words.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.multifieldospf;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEMultiOSPFModifyBean extends TECommonWriteLogBean
{
    /**
     * Values of the stubtype row parameter; any other non-empty value falls through to the
     * stubchangetype step.
     */
    private static final String TYPE_STUB = "1";

    private static final String TYPE_NSSA = "2";

    /**
     * State values written into the stubstate and nssastate parts of the Stub and NSSA commands.
     */
    private static final String STATE_ENABLE = "1";

    private static final String STATE_DISABLE = "0";

    /**
     * Command names, also compared in sendMessage to detect a trailing Stub/NSSA pair.
     */
    private static final String NSCMD_RT_OSPF_SET_STUB = "NSCMD_RT_OSPF_SET_STUB";
    
    private static final String NSCMD_RT_OSPF_SET_NSSA = "NSCMD_RT_OSPF_SET_NSSA";
    
    private TEResourceUtil res = null;
    
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        RowParams rowparams = null;
        Param pAreaid = null;
        Param pType = null;
        Param pRoute = null;
        Param stubType = null;
        Param step = null;
        Operation ospfType = null;
        Operation ospfRoute = null;
        Operation ospfStub = null;
        Operation ospfNssa = null;
        BussinessParams businessparams = inputData.getBussinessParams();
        // Rows are handled one after another, so commands from several rows are appended in row
        // order into one list.
        int size = businessparams.getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            rowparams = businessparams.getRowParams(i);
            pAreaid = rowparams.getParam("areaid");
            // A row without an area id yields no commands at all, even when its other fields are
            // set.
            if (pAreaid != null && !"".equals(pAreaid.getValue()))
            {
                pType = rowparams.getParam("type");
                pRoute = rowparams.getParam("flag");
                stubType = rowparams.getParam("stubtype");
                step = rowparams.getParam("stubchangetype");
                // 修改认证方式
                if (pType != null && !"".equals(pType.getValue()))
                {
                    // Authentication and redistribution commands are queued before any Stub/NSSA
                    // command of the same row, which keeps the Stub/NSSA pair at the end of the
                    // list when only one row is edited.
                    ospfType = TECreateObjectFactory.getOperation(neid, "NSCMD_RT_SET_AUTHTYPE");
                    ospfType.getInput().setPartValue("areaid", pAreaid.getValue());
                    ospfType.getInput().setPartValue("type", pType.getValue());
                    operationList.add(ospfType);
                }
                // 修改路由重分布
                if (pRoute != null && !"".equals(pRoute.getValue()))
                {
                    ospfRoute = TECreateObjectFactory.getOperation(neid, "NSCMD_RT_SET_AUTORANGE");
                    ospfRoute.getInput().setPartValue("areaid", pAreaid.getValue());
                    ospfRoute.getInput().setPartValue("flag", pRoute.getValue());
                    operationList.add(ospfRoute);
                }
                // 设置Stub区域/修改Stub区域状态
                if (stubType != null && !"".equals(stubType.getValue()))
                {
                	// Both commands are created up front with the area set; only the ones chosen
                	// below are queued, and the rest are discarded.
                	ospfStub = TECreateObjectFactory.getOperation(neid, NSCMD_RT_OSPF_SET_STUB);
                	ospfNssa = TECreateObjectFactory.getOperation(neid, NSCMD_RT_OSPF_SET_NSSA);
                	ospfStub.getInput().setPartValue("Area", pAreaid.getValue());
                	ospfNssa.getInput().setPartValue("Area", pAreaid.getValue());
                    // Switching to Stub queues the NSSA disable before the Stub enable, e.g.
                    // stubtype "1" for area 5 yields [SET_NSSA nssastate=0, SET_STUB stubstate=1];
                    // type "2" mirrors this with the Stub disable first.
                    if (stubType.getValue().equals(TYPE_STUB))
                    {
                    	ospfNssa.getInput().setPartValue("nssastate", STATE_DISABLE);
                        ospfStub.getInput().setPartValue("stubstate", STATE_ENABLE);
                        operationList.add(ospfNssa);
                        operationList.add(ospfStub);
                    }
                    else if (stubType.getValue().equals(TYPE_NSSA))
                    {
                    	ospfStub.getInput().setPartValue("stubstate", STATE_DISABLE);
                        ospfNssa.getInput().setPartValue("nssastate", STATE_ENABLE);
                        operationList.add(ospfStub);
                        operationList.add(ospfNssa);
                    }
                    else if (step != null && !"".equals(step.getValue()))
                    {
                        if (step.getValue().equals("STUB_DISABLE"))
                        {
                        	ospfStub.getInput().setPartValue("stubstate", STATE_DISABLE);
                        	operationList.add(ospfStub);
                        }
                        else if (step.getValue().equals("NSSA_DISABLE"))
                        {
                        	ospfNssa.getInput().setPartValue("nssastate", STATE_DISABLE);
                        	operationList.add(ospfNssa);
                        }
                    }
                }
            }
        }
        // The list is empty when no row has an area id.
        return operationList;
    }

    /**
     * 发送sub功能命令
     * @param neid 网元neid
     * @param subFunc sub功能
     */
    public int sendMessage(int neid, SubFunc subFunc)
    {
        int retCode = 0;
        // Sends the operationList field as one batch with the subFunc argument; a null result is
        // reported as 0.
        OperationResult result = TENECommMgrFacade.getInstance()
                .sendCommand(neid, operationList, getTimeOut(), subFunc);
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }
    
    /**
     * 发送操作命令, 若最后两条均为Stub/NSSA设置命令，则最后一条单独发送
     * @param neid 根据网元ID
     */
    @Override
    public int sendMessage(int neid,ArrayList<Operation> operationList)
    {
    	int retCode = 0;
    	int size = operationList.size();
    	OperationResult result = null;
    	// Only the last two entries are examined; with fewer than two operations everything goes
    	// out in one call.
    	if(size >= 2)
    	{
    		Operation oper1 = operationList.get(size-1);
    		Operation oper2 = operationList.get(size-2);
    		String name1 = oper1.getName();
    		String name2 = oper2.getName();
    		// Both entries must be Stub or NSSA commands, in either order, e.g. [SET_AUTHTYPE,
    		// SET_NSSA, SET_STUB] is sent as [SET_AUTHTYPE, SET_NSSA] followed by [SET_STUB].
    		if((name1.equals(NSCMD_RT_OSPF_SET_STUB) || name1.equals(NSCMD_RT_OSPF_SET_NSSA))
    				&& (name2.equals(NSCMD_RT_OSPF_SET_STUB) || name2.equals(NSCMD_RT_OSPF_SET_NSSA)))
        	{
    			ArrayList<Operation> operLis = new ArrayList<Operation>();
    			for(int i = 0;i < size - 1;i++)
    			{
    				operLis.add(operationList.get(i));
    			}
        		// These calls pass the subfunc field inherited from the base class. The second
        		// send runs whether or not the first one succeeded.
        		result = TENECommMgrFacade.getInstance().sendCommand(neid, operLis, getTimeOut(),subfunc);
        		OperationResult firstResult = result;
        		operLis = new ArrayList<Operation>();
        		operLis.add(operationList.get(size - 1));
        		result = TENECommMgrFacade.getInstance().sendCommand(neid, operLis, getTimeOut(),subfunc);
        		// A failed first batch is reported even when the last command succeeds.
        		if (null != firstResult && firstResult.retCode != 0)
        		{
        			result = firstResult;
        		}
        	}
    		else
    		{
    			result = TENECommMgrFacade.getInstance().sendCommand(neid, operationList, getTimeOut(),subfunc);
    		}
    	}
    	else
    	{
    		result = TENECommMgrFacade.getInstance().sendCommand(neid, operationList, getTimeOut(),subfunc);
    	}
    	// A null result, in any branch, is returned as 0.
    	if (null != result)
    	{
    	    retCode = result.retCode;     		
    	}
    	return retCode;
    }

    /*
     * 获取事件描述
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        try
        {

            // These map the type and flag codes to resource keys, and res then translates each key
            // into display text.
            Map<String, String> autoTypeMap = new HashMap<String, String>();// 认证方式
            autoTypeMap.put("0", "none");
            autoTypeMap.put("1", "simple");
            autoTypeMap.put("2", "md5");
            autoTypeMap.put("3", "sha256");

            Map<String, String> autorangeMap = new HashMap<String, String>();// 路由重分布
            autorangeMap.put("0", "disable");
            autorangeMap.put("1", "enable");

            StringBuffer filePath = new StringBuffer();
            // The ini file is chosen by the current language setting; neid and subfunc are
            // inherited fields.
            filePath.append("necommon").append(File.separator).append("res").append(File.separator)
                .append("necommunication").append(File.separator).append("multifieldospf")
                .append(File.separator).append("multiospf_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

            // 通用的资源文件获取方式对象
            res = TEGetFilePath.getResource(neid, filePath);

            StringBuffer strBuf = new StringBuffer();
            strBuf.append(subfunc.getSubFuncDes(neid)).append(":");
            for (RowParams rowparams : rParamsArr)
            {
                String type = null;
                if (rowparams.getParam("type") != null)
                {
                    type = rowparams.getParam("type").getValue();
                }
                String flag = null;
                if (rowparams.getParam("flag") != null)
                {
                    flag = rowparams.getParam("flag").getValue();
                }
                // Each row contributes at most one authtype entry and one autorange entry, and
                // each entry ends in ';'.
                if (!StringUtil.isEmpty(type))
                {
                    strBuf.append(res.getString("authtype"));
                    strBuf.append(":").append(res.getString(autoTypeMap.get(type))).append(";");
                }
                if (!StringUtil.isEmpty(flag))
                {
                    strBuf.append(res.getString("autorange"));
                    strBuf.append(":").append(res.getString(autorangeMap.get(flag))).append(";");
                }

            }
            String ret = strBuf.toString();
            // Drops the last character: the final ';' when any entry was written, or the ':' after
            // the description when none was. For example, rows with type "2" only give
            // "<desc>:<authtype>:<md5 text>".
            return ret.substring(0, ret.length() - 1);
        }
        catch (Exception e)
        {
            // Any exception while building the text, such as from loading the resource, falls back
            // to the bare sub-function description.
            return subfunc.getSubFuncDes(neid);
        }
    }
}
