/*
 * Applies an edit of NE attributes and gateway attributes that arrive as row 0 and row 1 of one
 * input. It first rejects a name already used by another NE. Then it sends the NE row to the
 * parent bean only if a tracked field is flagged as modified, and on success it copies the new
 * name into the local NE list. After that it validates the gateway row and sends it to
 * TENEGatewayMgr, merges the two results and writes the log. Last, it replaces raw attribute keys
 * in the row errors with localized labels. The working values are instance fields that each call
 * overwrites.
 */
package com.huawei.nglct.nemgr.necommon.neattribute;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.common.functions.TECheckInputParam;
import com.huawei.nglct.explorer.TENEGatewayMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

import gnu.trove.list.array.TIntArrayList;

public class TESetNEAttributeSuperBean extends TECommonWriteLogBean {

	/**
	 * The UI language is read once per instance and picks the language-specific resource file
	 * below.
	 */
	private final String LANGUAGE = 	TESysManagerBean.getInstance().getlanguage();
	
	/**
	 * Resolved per NE by TEGetFilePath.getResource; it supplies the localized labels for the
	 * neName and neMeno attributes.
	 */
	private final String RES_FILE =  "necommon" + File.separator + "res" + File.separator + 
			"subrackres_" + LANGUAGE + ".ini";
	
	protected static final int NE_NAME_EXISTED = 1090593045;

	
	String neName = null;
	String neMeno = null;
	
	String gwAddress = null;
	String gwPort = null;

		
	Datainterface datainterface = null;
	Datainterface tmp = null;
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {

		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		
		Datainterface neAttrData = new Datainterface();
		Datainterface gwAttrData = new Datainterface();
		neAttrData.setBussinessParams(new BussinessParams());
		// Row 0 of the input holds the NE attributes and row 1 the gateway attributes. Both rows
		// must be present, or the getRowParams calls fail.
		neAttrData.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(0));
		//拆分输入的数据到NE和Gateway
		
		gwAttrData.setBussinessParams(new BussinessParams());
		gwAttrData.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(1));
		
		
		Param tmpParam1 = neAttrData.getBussinessParams().getRowParams(0).getParam("neName");
		
		Param tmpParam2 = neAttrData.getBussinessParams().getRowParams(0).getParam("neMeno");

		// dpsSwitchStatus and devform may be missing, so the later modify checks test them for
		// null. neName and neMeno are used without that check.
		Param tmpParam3 = neAttrData.getBussinessParams().getRowParams(0).getParam("dpsSwitchStatus");
		Param tmpParam4 = neAttrData.getBussinessParams().getRowParams(0).getParam("devform");
		neName = tmpParam1.getValue();
		neMeno = tmpParam2.getValue();
		// Captured before any rename, so the error rows report the NE under its current name.
		String curName = TENEListMgr.getInstance().getNE(neid).getNEName();
		
		datainterface = new Datainterface();
		boolean existed = false;
		TIntArrayList neList = TENEListMgr.getInstance().getNEIDList();
		if(neList != null)
		{
		    int size = neList.size();
            for(int i = 0; i<size;i++)
            {
                TENE tne = TENEListMgr.getInstance().getNE(neList.get(i));
                String tmpName = tne.getNEName();
                int tmpId = tne.getNEID();
                // Skips the NE being edited, so keeping its own name is not a conflict. A match on
                // any other NE sets the flag and stops the scan.
                if(tmpId!= neid && tmpName.equals(neName) )
                {
                    existed = true;
                    break;
                }
            }
		}
		//检测重名
		if(existed)
		{
		    datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,NE_NAME_EXISTED));
		    // This early return skips the parent call, the gateway update, the log write and the
		    // label substitution.
		    return datainterface;
		}
		TEResourceUtil res = TEGetFilePath.getResource(neid, RES_FILE);
		// The parent bean is called only when at least one NE field is flagged as modified.
		// Otherwise the result is just error code 0.
		if(tmpParam1.getModifyFlag() ||tmpParam2.getModifyFlag() || (null!= tmpParam3&&tmpParam3.getModifyFlag()) || (null!=tmpParam4&&tmpParam4.getModifyFlag()))
		{
		    datainterface = super.performBussinessProcess(neid, subFunc, neAttrData, memeryData, user, ipAddress);		
		    // The error code is a string and is parsed as an int, so a non-numeric code throws
		    // NumberFormatException.
		    int errorCode = Integer.parseInt(datainterface.getErrorMessage().getErrorcode());
		    if(errorCode != 0 && errorCode != 1 &&errorCode != 2)//返回值0,1,2视为正确
		    {
		        // Any code other than 0, 1 or 2 is replaced by the generic code 2. Two row errors,
		        // one for the name and one for the memo, then carry the actual code together with
		        // the old and new values.
		        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
		        datainterface.setBussinessParams(new BussinessParams());
		        RowParams rowparams = new RowParams();
		        RowErrors  rowErrors = new RowErrors();
                rowErrors.addParam(new Param("nename",curName));
                rowErrors.addParam( new Param("neName",neName));
                rowErrors.addParam( new Param("attrId",res.getString("neName")));
                rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
                rowparams.addRowErrors(rowErrors);
                rowErrors = new RowErrors();
                rowErrors.addParam(new Param("nename",curName));
                rowErrors.addParam( new Param("neMeno",neMeno));
                rowErrors.addParam( new Param("attrId",res.getString("neMeno")));
                rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
		        rowparams.addRowErrors(rowErrors);
		        datainterface.getBussinessParams().addRowParams(rowparams);
		        
		    }   
		}
		else
		{
			datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		}
			
		   // Also runs when nothing on the NE was modified, because the result code is then "0".
		   // The local NE list gets the name from the input in both cases.
		   if(datainterface.getErrorMessage().getErrorcode().equals("0"))
	            {
	                //同步更新网元名称
                TENEListMgr.getInstance().getNE(neid).setNEName(neName);
	           
	        }
		        //网关属性
		   
		        tmpParam1 = gwAttrData.getBussinessParams().getRowParams(0).getParam("gneAddress");
		        tmpParam2= gwAttrData.getBussinessParams().getRowParams(0).getParam("gnePort");
		        gwAddress = tmpParam1.getValue();
		        gwPort = tmpParam2.getValue();
		        // The gateway part runs only when the address or the port is flagged as modified.
		        // Otherwise the NE result is returned unchanged.
		        if(tmpParam1.getModifyFlag()||tmpParam2.getModifyFlag())
		        {

		            // The port must pass checkInt and the address must pass checkIP. A failure
		            // returns at once with that error and skips the log.
		            if (!checkInputParam(gwPort, gwAddress))
		            {
		                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1107427165));
		                return datainterface;
		            }
		            TENEGatewayMgr test = new TENEGatewayMgr();
		             tmp = test.performBussinessProcess(neid, subFunc, gwAttrData, memeryData, user, ipAddress);
                    // If the NE and gateway codes differ, the result code becomes 1. For example,
                    // NE code "0" and gateway code "5" give 1, while both being "2" keeps 2.
                    if (!datainterface.getErrorMessage().getErrorcode().equals(tmp.getErrorMessage().getErrorcode()))
                    {
                        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1)); //结果不一致时返回错误码1
                    }
                    // When the NE result already has params, only the first gateway row is
                    // appended. Otherwise the gateway params are used whole.
                    if (null != datainterface.getBussinessParams())
                    {
                        if (null != tmp.getBussinessParams())                       
                        {
                            //防止行数为0
                            if (tmp.getBussinessParams().getRowParamsCount() > 0)
                            {
                                datainterface.getBussinessParams().addRowParams(tmp.getBussinessParams().getRowParams(0));
                            }
                        }
                    }
                    else
                    {
                        datainterface.setBussinessParams(tmp.getBussinessParams());
                    }
		        }
		
		
		// 记录日志
                    
        writeLog(neid, subFunc, inputData, user, ipAddress,datainterface);
        
        // Runs after writeLog, so the log sees the raw attrId keys and only the returned data gets
        // the localized labels.
        if (datainterface.getBussinessParams() != null)
        {// 对返回结果参数属性项进行替换
            RowParams[] rowParas = datainterface.getBussinessParams().getRowParams();
            for (RowParams rowPara : rowParas)
            {
                RowErrors[] rowRrrors = rowPara.getRowErrors();
                for (RowErrors rowError : rowRrrors)
                {
                    Param[] paras = rowError.getParam();
                    for (Param para : paras)
                    {
                        if ("attrId".equals(para.getName()))
                        {
                            if ("neMeno".equals(para.getValue()))
                            {
                                para.setValue(res.getString("neMeno"));
                            }
                            if ("neName".equals(para.getValue()))
                            {
                                para.setValue(res.getString("neName"));
                            }
                        }
                    }
                }
            }
        }
		return datainterface;
	}

	    /**
	     * The port must parse as an int and the address must pass TECheckInputParam.checkIP.
	     */
	    protected boolean checkInputParam(String port, String neGWAddress)//检测端口和地址是否合法
	    {
	        return TECheckInputParam.checkInt(port) && TECheckInputParam.checkIP(neGWAddress);
	        
	        
	    }

    protected boolean isSingletonLog()
    {
        return true;
    }
    @Override
	public boolean isNeedOperationlog() {
		return false;
	}
}
