/*
 * Handles a batch request that sets VLAN switching between a sub ERPS ring and its main ring on
 * network elements. For each table entry, handleRequestImpl checks that the NE is known and that
 * its southbound connection check passes. It then parses the sub and main ERPS IDs from their FDNs
 * and passes them with the two VLANs to setErpsVlanSwitch. That method runs sub-function 2180214
 * through a manager bean, fitted with a bean plugin in integrated mode when one is named, and
 * collects row errors into errInfo for the current entry and errList for the whole request. Every
 * entry is echoed back with its own result and error list.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSSetVlanSwitchReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSSetVlanSwitchRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSVlanSwitchTable;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EErpsSetVlanSwitchHandler extends TEWNEMgrHandler
{
    /**
     * Reset to null at the start of each non-empty request and passed unchanged to
     * setErpsVlanSwitch for every entry.
     */
    private String userID;

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Accumulates the device row errors of all entries; a non-empty list marks the whole response
     * as failed.
     */
    private QAsnErrInfoList errList = new QAsnErrInfoList();
    
	/**
	 * Holds the row errors of a setErpsVlanSwitch call, so handleRequestImpl can copy them into
	 * that entry's own error list right after the call.
	 */
	private QAsnErrInfoList errInfo = new QAsnErrInfoList();
    
    /**
     * Always returns 0. Each request entry is reused: it gets a new poResult and is added to the
     * response table. A null request or an empty table returns early with result 0 and an empty
     * response table.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        e2eLogger.info("handleRequestImpl: handle QAsnERPSSetVlanSwitchReq begin.");

        QAsnERPSSetVlanSwitchReq req = (QAsnERPSSetVlanSwitchReq) qReq;
        QAsnERPSSetVlanSwitchRsp rsp = (QAsnERPSSetVlanSwitchRsp) qRsp;
        rsp.vlanSwitchTable.clear();
        rsp.result.result = 0;
        if (req != null && !req.vlanSwitchTable.isEmpty())
        {
        	userID = null;
        	int size = req.vlanSwitchTable.size();
        	for (int i = 0; i < size; i++)
        	{	
        		QAsnERPSVlanSwitchTable switchTable = (QAsnERPSVlanSwitchTable) req.vlanSwitchTable.get(i);
        		// A fresh poResult for each entry keeps the errors of one entry from showing up on
        		// another.
        		switchTable.poResult = new QAsnErrInfoReturn();
        		switchTable.poResult.errList = new QAsnErrInfoList();
        		int neID = switchTable.subErpsKey.neID;
        		TENE ne = TENEListMgr.getInstance().getNE(neID);
        	    // An NE missing from the NE list gets 1090596385 as both its result and error code
        	    // and is skipped without a device call; this error stays at entry level, so the
        	    // overall result can remain 0.
        	    if (null == ne)
        	    {
        	        switchTable.poResult.result = 1090596385;
        	        QAsnErrInfo errResult = new QAsnErrInfo();
        	        errResult.objID.add(neID);
        	        errResult.errCode = 1090596385;
        	        switchTable.poResult.errList.add(errResult);
        	        rsp.vlanSwitchTable.add(switchTable);
        	        continue;
        	    }
        	    
        	    
        	    
        	    // A non-zero connection check result is used directly as both the entry result and
        	    // its error code, again only at entry level.
        	    int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        		if (colresult != 0)
        	    {
        	        switchTable.poResult.result = colresult;
        	        QAsnErrInfo errResult = new QAsnErrInfo();
        	        errResult.objID.add(neID);
        	        errResult.errCode = colresult;
        	        switchTable.poResult.errList.add(errResult);
        	        rsp.vlanSwitchTable.add(switchTable);
        	        continue;
        	    }
        		int erpsid = TEE2EErpsUtil.getErpsID(new String(switchTable.subErpsKey.erpsKey.strFDN));
        		int mastererpsid = TEE2EErpsUtil.getErpsID(new String(switchTable.mainErpsKey.erpsKey.strFDN));
        		int vlan = switchTable.subVlan.intValue();
        		int mastervlan = switchTable.mainVlan.intValue();
        		// Any non-zero return maps to 1090650122 for the entry; the device's own codes
        		// survive only in the copied errInfo entries.
        		int result = this.setErpsVlanSwitch(userID, neID, erpsid, mastererpsid, vlan, mastervlan);
        		switchTable.poResult.result = 0;
        		if (result != 0)
        		{
        			switchTable.poResult.result = 1090650122;
        			switchTable.poResult.errList.addAll(errInfo);
        		}
        		rsp.vlanSwitchTable.add(switchTable);
        	}
        	// Only device row errors reach errList, so entries that failed on NE lookup, on the
        	// connection check or on sub-function lookup leave the overall result at 0.
        	if (errList.size() > 0)
        	{
        	    rsp.result.errList = errList;  
        	    rsp.result.result = 1090650122;
        	}

        }
        else
        {
            e2eLogger.info("handleRequestImpl: QAsnERPSSetVlanSwitchReq.vlanSwitchTable is empty!");
            return 0;
        }
        
        e2eLogger.info("handleRequestImpl: handle QAsnERPSSetVlanSwitchReq end.");
        return 0;
    }
    
    private int setErpsVlanSwitch(String userID, int neID, int erpsID, int mastererpsid, int vlan, int mastervlan)
    {
    	int err = 0;
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param p = null;

        // The keys neid, erpsid, mastererpsid, vlan and mastervlan carry the sub ring, the main
        // ring and their VLANs as decimal strings.
        p = new Param("neid",String.valueOf(neID));
        rowParam.addParam(p);
        p = new Param("erpsid",String.valueOf(erpsID));
        rowParam.addParam(p);
        p = new Param("mastererpsid",String.valueOf(mastererpsid));
        rowParam.addParam(p);
        p = new Param("vlan",String.valueOf(vlan));
        rowParam.addParam(p);
        p = new Param("mastervlan",String.valueOf(mastervlan));
        rowParam.addParam(p);
        
        int sfid = 2180214;
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch(Exception e1)
        {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        
        // A missing sub-function, whether returned as null or thrown, gives 1090650122 without
        // adding anything to errInfo or errList.
        if (null == subFunc)
        {
            return 1090650122;
        }
        
        TENEMgrInterface neMgrBean = null;
        try
        {
            // With no class mapping, the default explorer bean class is loaded by name; any load
            // or instantiation failure clears errInfo and returns 1090650122.
            if (null == subFunc.getClassMapping())
            {
               neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
            }
            
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            this.errInfo.clear();
            return 1090650122;
        }

        Datainterface allData = null;
        if (null != neMgrBean)
        {
			// The plugin is set before performBussinessProcess so that the business call runs with
			// it in place.
			setBeanPlugin(neMgrBean, subFunc);
			allData = neMgrBean.performBussinessProcess(neID, subFunc, din,
					null, userID, null);		    
		    err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
		    
		    // Clearing here makes errInfo reflect only this call; each row error that has a code
		    // is then added to both errInfo and errList.
		    this.errInfo.clear();
		    if (0 !=  err && null != allData.getBussinessParams() && allData.getBussinessParams().getRowParamsCount() > 0)
		    {
		    	int len = allData.getBussinessParams().getRowParamsCount();
		        for (int i = 0; i < len; i++) 
		        {
		          RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
		          int jLen = vRowParams.getRowErrorsCount();
		          for (int j = 0; j < jLen; j++) 
		          {
		            RowErrors vRowError = vRowParams.getRowErrors(j);
		            ErrorMessage errorMessage = vRowError.getErrorMessage();
		            
		            if (null == errorMessage.getErrorcode() ||"".equals(errorMessage.getErrorcode()))
		            {
		              continue;
		            }
		            QAsnErrInfo errResult = new QAsnErrInfo();
		            errResult.objID.add(neID);
		            errResult.errCode = Integer.parseInt(errorMessage.getErrorcode());
		            errResult.strOperDesc = errorMessage.getErrorinfo().getBytes();
		            this.errInfo.add(errResult);
		            this.errList.add(errResult);
		          }
		        }
		    }
        }
    	return err;
    }  
    
    /**
     * Fits a plugin only in integrated mode, only when the sub-function names a plugin class, and
     * only if the bean is an explorer bean; otherwise the bean is left unchanged. Failures are
     * logged and do not stop the business call.
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc)
	  {
	    if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
	      return;
	    }
	    String beanPluginStr = subFunc.getBeanPlugin();
	    if ((null == beanPluginStr) || (beanPluginStr.isEmpty())) {
	      return;
	    }
	    try
	    {
	      if ((neMgrBean instanceof TENEExplorerBean))
	      {
	        TENEExplorerBean bean = (TENEExplorerBean)neMgrBean;
	        TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
	        bean.setBeanPluginIF(beanPlugin);
	      }
	    }
	    catch (Exception e)
	    {
	      TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
	    }
	  }
	  
	  /**
	   * Loads the class named by the trimmed string and returns a new instance of it, or null if
	   * loading fails, in which case setBeanPlugin passes that null on to the bean.
	   */
	  private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr)
	  {
	    TEBeanPluginIF beanPlugin = null;
	    try
	    {
	      beanPlugin = (TEBeanPluginIF)Class.forName(beanPluginStr.trim()).newInstance();
	    }
	    catch (Exception e)
	    {
	      TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
	    }
	    return beanPlugin;
	  }
}
