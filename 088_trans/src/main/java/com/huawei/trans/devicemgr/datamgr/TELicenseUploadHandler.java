/*
 * Reads the license settings of a network element's subrack through one explorer query and writes
 * them to a subrack managed object during a data-consistency upload. upLoad calls
 * querySubrackLicense and passes its raw output to saveLicenseCfg. saveLicenseCfg walks the
 * returned rows, collecting a service type, a cross-connect capacity and a 1588 flag, and converts
 * the capacity through convertLicenseCapacity before writing it. The code returned comes from
 * getDetailErrorCode on the query output; failures of the save calls are only logged.
 */
package com.huawei.trans.devicemgr.datamgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TELicenseUploadHandler implements TECIUpLoadHandler
{
    /**
     * Raw capacity values as the element reports them; convertLicenseCapacity switches on these.
     */
    private static final int DEV_LICENSE_CAPACITY_800 = 800;

    private static final int DEV_LICENSE_CAPACITY_1600 = 1600;

    private static final int DEV_LICENSE_CAPACITY_2800 = 2800;

    private static final int DEV_LICENSE_CAPACITY_3200 = 3200;
    
    private static final int DEV_LICENSE_CAPACITY_5120 = 5120;
    
    private static final int DEV_LICENSE_CAPACITY_5600 = 5600;
    
    private static final int DEV_LICENSE_CAPACITY_6400 = 6400;
    
    private static final int DEV_LICENSE_CAPACITY_10240 = 10240;
    
    private static final int DEV_LICENSE_CAPACITY_12800 = 12800;
    
    private static final int DEV_LICENSE_CAPACITY_25600 = 25600;
    
    /**
     * Each XCCap constant below is this base plus a raw capacity: 1048576 + 800 = 1049376, and
     * 1048576 + 2800 = 1051376. The _96 variants add one more, as in 1051377.
     */
    private static final int BASE_VALUE_9896 = 1048576;
    
    private static final int XCCap_100320G = 1049376;
    private static final int XCCap_100640G = 1050176;
    private static final int XCCap_2800G_98U16 = 1051376;
    private static final int XCCap_2800G_96U16 = 1051377;
    private static final int XCCap_100C80G = 1051776;
    private static final int XCCap_5600G_98U16 = 1054176;
    private static final int XCCap_5600G_96U16 = 1054177;
    private static final int XCCap_101900G = 1054976;
    private static final int XCCap_101900G_96 = 1054977;
    private static final int XCCap_103200G = 1061376;
    private static final int XCCap_103200G_96 = 1061377;
    private static final int XCCap_106400G = 1074176;
    private static final int XCCap_106400G_96 = 1074177;
    
    private static final int UPLOAD_ITEM_LICENSE = 65550;

    /**
     * Sub-function ID used by querySubrackLicense for the subrack query.
     */
    private static final int TECMDCODE_QUERY_SHELFCROSSTYPE = 999982;

    /**
     * Values of the licensetype column, telling whether a row's licensecapacity holds the service
     * type (1) or the capacity (2).
     */
    private static final int LICENSE_TYPE = 1;

    private static final int CAPACITY_TYPE = 2;
    
    private static final int INVALID_VALUE = -1;
    
    /**
     * A licensecapacity equal to this string is replaced with INVALID_VALUE before it is used.
     */
    private static final String EXCEPTION_VALUE = "4294967295";
    
    // 1588开关使能时叠加的偏移值
    private static final int _1588_ENABLE_DELTA=20000;
    

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(TELicenseUploadHandler.class);
    
    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }

    public String getItemName()
    {
        return "subrack_license";
    }

    public int getItemID()
    {
        return UPLOAD_ITEM_LICENSE;
    }

    /**
     * The result is whatever saveLicenseCfg returns, so a failed query shows up as its fixed error
     * code.
     */
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        int errorCode = 0;
        
        TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();

        logger.info("Upload license begin. neID->" + neID);
        Datainterface outputData = querySubrackLicense(neID);
        errorCode = saveLicenseCfg(neID, outputData);
        logger.info("Upload license end. neID->" + neID);
        
        return errorCode;
    }
    
    private Datainterface querySubrackLicense(int neId)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neId, TECMDCODE_QUERY_SHELFCROSSTYPE);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
        // A missing sub-function skips the query and returns null, which saveLicenseCfg turns into
        // its fixed error code.
        if (null == subFunc)
        {
            //find not available
            logger.info("Don't found subfunction(sfid = " + TECMDCODE_QUERY_SHELFCROSSTYPE
                    + ") description in Functions description file!");
            return null;
        }
        //                输入参数          
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = new RowParams();

        rowparams.addParam("neid", String.valueOf(neId));
        // The request always names subrack 0; the subrack that gets written is taken from the
        // returned rows.
        rowparams.addParam("subrackID", String.valueOf(0));

        bussinessParams.addRowParams(rowparams);
        inputData.setBussinessParams(bussinessParams);
        Datainterface outputData = new TENEExplorerBean().performBussinessProcess(neId, subFunc,
                inputData, null, String.valueOf(TaskContext.getUserID()), "");
        
        return outputData;
    }
    
    private int saveLicenseCfg(int neId, Datainterface data)
    {
        int retCode = 0;
        if (null == data)
        {
            return 1090646019;
        }

        // The query's error code is computed first and returned later, but a nonzero code does not
        // stop the attributes below from being saved.
        retCode = getDetailErrorCode(data);
        Param param = null;
        int subrackID = 0;
        TETransSubrack subrackMO = null;
        Result<?> result = null;
        
    	if (null != data.getBussinessParams()) {
    		int type = 0;
            String licenseType = null;
            String licenseCapacity = null;
            //1588开关
            String _1588Enable = null;

    		// A row can hold any one of the values. Because the locals sit outside the loop, a
    		// later row overwrites an earlier one, and subrackID ends as the last row's value.
    		// Rows without subrackID or licensetype contribute only their logged errors.
    		for (RowParams rowparams : data.getBussinessParams().getRowParams()) {
    			for (RowErrors rowError : rowparams.getRowErrors()) {
    				logger.error("TELicenseUploadHandler.query subrack license error"
    						+ rowError.getErrorMessage());
    			}

    			param = rowparams.getParam("subrackID");
    			if (null != param) {
    				subrackID = Integer.parseInt(param.getValue());

    				param = rowparams.getParam("licensetype");
    				if (null != param) {
    					type = Integer.parseInt(param.getValue());

    					param = rowparams.getParam("licensecapacity");
    					if (null != param) {
    						if (LICENSE_TYPE == type) {
    							licenseType = param.getValue();
    	                        if (null != licenseType && licenseType.equals(EXCEPTION_VALUE)) {
    	                        	licenseType = String.valueOf(INVALID_VALUE);
    	                        }
    						} else if (CAPACITY_TYPE == type) {
    							licenseCapacity = param.getValue();
    	                        if (null != licenseCapacity
    	                                && licenseCapacity.equals(EXCEPTION_VALUE)) {
    	                        	licenseCapacity = String.valueOf(INVALID_VALUE);
    	                        }
    	                        // With the exception value the capacity passed is -1, which no
    	                        // case matches. It therefore stays -1 for a known element and
    	                        // becomes 1048575 when the element is not found.
    	                        int cap = convertLicenseCapacity(neId,  Integer.parseInt(licenseCapacity));
    	                       	licenseCapacity = String.valueOf(cap);
    						}
    					}
    					//1588开关
    					param = rowparams.getParam("self1588");
    					// The 1588 flag is read only in rows that carry licensetype, whatever that
    					// type is.
    					if(null!=param){
    					    _1588Enable=param.getValue();
                            // A self1588 of "1" is stored as 1 + 20000 = 20001; any other value is
                            // stored unchanged.
                            if ("1".equals(_1588Enable))
                            {
                                int temp = Integer.parseInt(_1588Enable);
                                temp += _1588_ENABLE_DELTA;
                                _1588Enable = String.valueOf(temp);
                            }
    					}
    				}
    			}

    		}

    		// The object uses the last subrackID seen, or 0 when no row had one, and is built even
    		// when nothing below gets written.
    		subrackMO = new TETransSubrack(neId, subrackID);
            subrackMO.setPosition("shelf" + subrackID);
    		
            // The service type goes through startModify and save, while capacity and the 1588 flag
            // go through setDynamicAttr. Each is written only if some row supplied it.
            if (null != licenseType) {
                subrackMO.startModify();
                subrackMO.setServiceType(Integer.parseInt(licenseType));
                result = subrackMO.save(true);

                if (result.isFailed()) {
                    logger.error("TELicenseUploadHandler save license sevice type fail, errorCode:"
                            + result.getErrcode());
                }
            }

    		
            if (null != licenseCapacity) {
                result = subrackMO.setDynamicAttr("cXCCapacity", licenseCapacity);

                if (result.isFailed()) {
                    logger.error("TELicenseUploadHandler save license capacity fail, errorCode:"
                            + result.getErrcode());
                }
            }	
            
            if (null != _1588Enable) {
                result = subrackMO.setDynamicAttr("cLicense1588", _1588Enable);
                if (result.isFailed()) {
                    logger.error(
                        "TELicenseUploadHandler save license 1588 enable fail, errorCode:"+result.getErrcode());
                }
            }
    	}
    	
        return retCode;
    }
    
    /**
     * Takes the top-level error code, or 0 when it is absent. When that code is nonzero and the
     * output has exactly one row, the row's first error code replaces it if that code is nonzero.
     * Example: top "3" with a row error "0" returns 3.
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
     * Maps a raw capacity to the stored cross-connect value. Element type 1907, and types 1921 or
     * 1922, first map some capacities to the _96 variants; every other case falls through to the
     * common switch, where an unmatched capacity is returned unchanged. Example: 2800 gives
     * 1051377 on type 1907 and 1051376 on other types, while 1000 gives 1000.
     */
    private int convertLicenseCapacity(int neID, int capacity){

    	TENE tene = TEConfigurationDataMgr.getInstance().getNE(neID);
    	// Without the element no type check is possible, so the base is added to any capacity: 800
    	// gives 1049376, and an unlisted 1000 gives 1049576.
    	if(tene == null){
    		logger.error("getNE fail, neID="+ neID);
    		return BASE_VALUE_9896 + capacity;
    	}

    	int neType = tene.getNEType();
    	if(neType == 1907){
    		switch(capacity){
    		case DEV_LICENSE_CAPACITY_2800:
    			return XCCap_2800G_96U16;
    		case DEV_LICENSE_CAPACITY_5600:
    			return XCCap_5600G_96U16;
    		default:
    			break;
    		}
    	}
    	else if(neType == 1921 || neType == 1922){
    		switch(capacity){
    		case DEV_LICENSE_CAPACITY_6400:
    			return XCCap_101900G_96;
    		case DEV_LICENSE_CAPACITY_12800:
    			return XCCap_103200G_96;
    		case DEV_LICENSE_CAPACITY_25600:
    			return XCCap_106400G_96;
    		default:
    			break;
    		}
    	}
    	int nmCap = capacity;
    	switch(capacity)
    	{
    	case DEV_LICENSE_CAPACITY_800:
    		nmCap = XCCap_100320G;
    		break;
    	case DEV_LICENSE_CAPACITY_1600:
    		nmCap = XCCap_100640G;
    		break;
    	case DEV_LICENSE_CAPACITY_2800:
    		nmCap = XCCap_2800G_98U16;
    		break;
    	case DEV_LICENSE_CAPACITY_3200:
    		nmCap = XCCap_100C80G;
    		break;
    	case DEV_LICENSE_CAPACITY_5600:
    		nmCap = XCCap_5600G_98U16;
    		break;
        case DEV_LICENSE_CAPACITY_6400:
            nmCap = XCCap_101900G;
            break;
        case DEV_LICENSE_CAPACITY_12800:
            nmCap = XCCap_103200G;
            break;
        case DEV_LICENSE_CAPACITY_25600:
            nmCap = XCCap_106400G;
            break;
		default:
			break;
    	}
    	
    	return nmCap;
    }
}
