/*
 * Reads feature flags and domain IDs from one network element during a data-consistency upload,
 * and stores them as dynamic attributes on the cached element. upLoad first opens the southbound
 * connection. It then runs two explorer queries that share one input row holding the element ID,
 * and writes each returned enabledFlag to its own attribute. Finally it sends a support-function
 * command whose output fills the domain ID attributes. The value handed back is either the login
 * code or the detail code of the first query.
 */
package com.huawei.trans.devicemgr.datamgr;

import com.huawei.core.util.string.StringUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEAsonFeatureUploadHandler implements TECIUpLoadHandler {
	private static final int UPLOAD_ITEM_ASONFEATURE = 599999;
	private static final String ITEM_NAME_ASONFEATURE = "asonfeature_mgr";

    private static final String TE_AREA_ID = "1";
	
	/**
	 * 日志
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(TEAsonFeatureUploadHandler.class);
	
	public int upLoad(TEDataCfgUploadPara pPara) {
		TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
			
		int neID = neInfo.getNeID();

        // A nonzero login code ends the upload at once and becomes the upload result, so none of
        // the queries below run.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode)
        {
            logger.error(" AsonFeatureUploadSync End Login ne fail!", retCode);
            return retCode;
        }
        logger.info("Upload AsonFeature begin. neID->" + neID);

       // 自动交换读取网元特性
       int sfid = 2142359;
       SubFunc subFunc = createSubFunc(neID, sfid);
       Datainterface inputData = new Datainterface();
       BussinessParams bussinessParams = new BussinessParams();

       RowParams rowparams = new RowParams();
       // The only input is the element ID, and the second query further down reuses this same
       // inputData object.
       rowparams.addParam("neid", String.valueOf(neID));
       bussinessParams.addRowParams(rowparams);

       inputData.setBussinessParams(bussinessParams);
       Datainterface outputData = new TENEExplorerBean().performBussinessProcess(neID, subFunc,
    		   inputData, null, String.valueOf(TaskContext.getUserID()), "");

       // If the first query yields no output, the upload stops with this fixed code and skips the
       // second query and the domain ID read.
       if (null == outputData)
       {
           return 1090646019;
       }

       // Only this first query's detail code becomes the return value; the later query and the
       // command leave retCode as it is.
       retCode = getDetailErrorCode(outputData);
 
       String enabledFlag = getOutParamValue(outputData, rowparams);
       if (null != enabledFlag)
       {
    	   TETransNE NeTemp = TEServiceFactory.getTENEListIF().getNE(neID);
    	   NeTemp.setDynamicAttr("asonEnabledFlag", enabledFlag);
       }
       
        // 自动交换读取网元特性，沿用上面的输入参数
        SubFunc subFunc1 = createSubFunc(neID, 2181250);
        outputData = new TENEExplorerBean().performBussinessProcess(neID, subFunc1,
                inputData, null, String.valueOf(TaskContext.getUserID()), "");

        // Unlike the first query, a null output here is not treated as an error: it only leaves
        // tsdnEnabledFlag unwritten.
        enabledFlag = null == outputData ? null : getOutParamValue(outputData, rowparams);
        if (null != enabledFlag)
        {
            TETransNE NeTemp = TEServiceFactory.getTENEListIF().getNE(neID);
            NeTemp.setDynamicAttr("tsdnEnabledFlag", enabledFlag);
        }
       
        //读取网元域ID
       	ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation domainIDOper = TECreateObjectFactory.getOperation(neID, "NSCMD_ION_LIM_GET_SUPPORT_FUN");
        domainIDOper.getInput().setPartValue("funID", "1");
        operList.add(domainIDOper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
        // Domain IDs are stored only when the command as a whole returns 0; otherwise the element
        // keeps its earlier domain attributes.
        if(result.retCode == 0)
        {
        	setdomainidList(neID,operList.get(0));
        	
        }
	    return retCode;
	}
	
	   /**
	    * Copies the domain ID count and list from the operation's first output onto the cached
	    * element. A count that is empty or "0" writes neither attribute, so an element reporting
	    * no domains keeps whatever values it had before.
	    */
	   private void setdomainidList(int neID, Operation doper)
	    {
	       String idnum =  doper.getOutput(0).getPartValue("domainidnum");
	       if(StringUtil.isEmpty(idnum) || idnum.equalsIgnoreCase("0"))
	       {
	    	   return;
	       }
	       TETransNE teNe = TEServiceFactory.getTENEListIF().getNE(neID);
	       teNe.setDynamicAttr("domainidNum", idnum);

	       String domainidlist = doper.getOutput(0).getPartValue("domainidlist");
	       teNe.setDynamicAttr("domainidList", domainidlist);
	    }
	   
    /**
     * Reads enabledFlag from the first output row only, after logging every row error it carries.
     * It returns null, with an error log, when the output has no business params or the row lacks
     * the flag.
     */
    private String getOutParamValue(Datainterface outputData, RowParams rowparams)
    {
        if (null != outputData.getBussinessParams())
        {
            RowParams outputrowparams = outputData.getBussinessParams().getRowParams()[0];
            for (RowErrors rowError : outputrowparams.getRowErrors())
            {
                logger.error("TEAsonFeatureUploadHandler.query asonFeature error"
                        + rowError.getErrorMessage());
            }

            Param param = outputrowparams.getParam("enabledFlag");
            if (null != param)
            {
                return param.getValue();
            }
        }
        logger.error("TEAsonFeatureUploadHandler.query asonFeature error:enabledFlag is null");
        return null;
    }

    /**
     * Starts from the top-level error code, or 0 when that is null. Only if that code is nonzero
     * and the output holds exactly one row does the row's first error code replace it, and only
     * when that code is nonzero. Example: top code "5" with a row error "7" gives 7, while a row
     * error "0" keeps 5.
     */
    public int getDetailErrorCode(Datainterface outputData)
    {
        int errorCode = 0;
        //默认联机缺省值
        if (null != outputData.getErrorMessage().getErrorcode())
        {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }

        //业务参数返回出错
        if (null != outputData.getBussinessParams() && errorCode != 0)
        {
            if (1 == outputData.getBussinessParams().getRowParamsCount())
            {
                //同时只有一行错误数组
                RowErrors rowError = outputData.getBussinessParams().getRowParams(0).getRowErrors(
                        0);
                if (null != rowError)
                {
                    //同时只有一个错误元素
                    int retCode = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                    if (retCode != 0)
                    {
                        errorCode = retCode;
                    }
                }
            }
        }
        return errorCode;
    }
    
    /**
     * Logs a factory failure and returns null instead of throwing.
     */
    private SubFunc createSubFunc(int neID, int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }
	
	/* (non-Javadoc)
	 * @see com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler#getItemID()
	 */
	
	public int getItemID() {
		return UPLOAD_ITEM_ASONFEATURE;
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler#getItemName()
	 */
	
	public String getItemName() {
		return ITEM_NAME_ASONFEATURE;
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler#getOperIF(int)
	 */
	
	public TECfgItem getOperIF(int OperType) {
		// No per-operation config item is offered, so every operation type gets null.
		return null;
	}
	
}
