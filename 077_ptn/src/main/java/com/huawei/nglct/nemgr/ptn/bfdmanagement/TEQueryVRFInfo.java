/*
 * Builds the VRF list: a fixed default entry comes first, then each VRF returned by the NE with a
 * readable route distinguisher. handleMessage converts the replies and, only when the overall
 * error code is 0, rebuilds the rows in reverse order behind the default row. It fills RDInfo for
 * each row through analyseRDInfoByRDType. The default VPN name is read from a language-specific
 * resource file when the object is built.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;

/**
 * 
 * VRF List 信息查询
 * 
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class TEQueryVRFInfo extends TENEExplorerBean
{
    // Resource bundle for the current language's bfdmanagement strings, loaded in the constructor.
    private TEResourceUtil res = null;
    
    private final String filePath =
        "ptn/res/bfdmanagement/bfdmanagement_" + TESysManagerBean.getInstance().getlanguage() + ".ini"; 
    
    /**
     * RD_TYPE_AS
     */
    private static final int RD_TYPE_AS = 0;
    
    /**
     * RD_TYPE_IPV4
     */
    private static final int RD_TYPE_IPV4 = 1;
    
    // The vrfIndex value given to the default row.
    private static final String DEFAULT_VRFINDEX = "4294967295";
    
    private static final String VRFINDEX_STRING = "vrfIndex";
    
    private static final String VRFID_STRING = "vrfID";
    
    private static final String VPNNAME_STRING = "name";
    
    private static final String RDINFO_STRING = "RDInfo";
    
    private static final String RDTYPE_STRING = "RDType";
    
    private static final String RDADMINNO_STRING = "RDAdministrator";
    
    private static final String TDASSIGNEDNO_STRING = "TDAssignedNumber";
    
    private static final String EMPTY_STRING = "";
    
    private final String Default_VPNNAME;
    
    /**
     * TEQueryVRFInfo
     */
    public TEQueryVRFInfo()
    {
        // filePath is already set here, because field initialisers run before the constructor
        // body.
        res = TEGetFilePath.getResource(neid, filePath);
        Default_VPNNAME = res.getString("DefaultVPNName");
    }
    
    /**
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param filterErrorCodeList ArrayList
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, SubFunc,
     * java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
    	ArrayList filterErrorCodeList)
    {
        // 将得到的数据转换为前台Datainterface的形式
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            filterErrorCodeList);
        
        // 得到func节点下的所有转化得来的RowParams
        BussinessParams bussiness = outputData.getBussinessParams();
        
        String errorCode = outputData.getErrorMessage().getErrorcode();
        
        // A parse failure in any row is logged and ends the loop, leaving the default row and the
        // rows already added in outputData.
        try
        {
            int errorCodeNum = Integer.parseInt(errorCode);
            ArrayList rowList = new ArrayList();
            if (0 == errorCodeNum)
            {
                RowParams[] rowParams = bussiness.getRowParams();
                
                // Walking from last to first reverses the converter's row order.
                for (int i = rowParams.length - 1; i >= 0; i--)
                {
                    RowParams rowParam = rowParams[i];
                    rowList.add(rowParam);
                }
                outputData.getBussinessParams().clearRowParams();
                
                // Whenever the query succeeded, the default row comes first.
                RowParams defaultParams = getDefaultVRFParams();
                outputData.getBussinessParams().addRowParams(defaultParams);
                
                int size = rowList.size();
                for (int i = 0; i < size; i++)
                {
                    RowParams rowParam = (RowParams)rowList.get(i);
                    
                    // RDInfo is set before the row is added, so a row whose RD fields do not parse
                    // is never added.
                    analyseRDInfoByRDType(rowParam);
                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }
            
        }
        catch (Exception e)
        {
        	TELogFactory.getNormalLogger().error("Parse VRF Info Failed!", e);
        }
    }
    
    // The default row has index DEFAULT_VRFINDEX, the localized default VPN name, and "/" for both
    // the VRF id and the RD info.
    private RowParams getDefaultVRFParams()
    {
        RowParams defaultParams = new RowParams();
        
        Param[] params =
            { new Param(VRFINDEX_STRING, DEFAULT_VRFINDEX), new Param(VRFID_STRING, "/"),
             new Param(VPNNAME_STRING, Default_VPNNAME), new Param(RDINFO_STRING, "/")};
        
        for (Param param : params)
        {
            defaultParams.addParam(param);
        }
        
        return defaultParams;
    }
    
    private void analyseRDInfoByRDType(RowParams rowParam)
    {
        Param rdInfoParam = rowParam.getParam("RDInfo");
        String rdInfoString = null;
        // A row without RDInfo gets one. If its RDType is also missing or empty, RD info becomes
        // "/" and no further parsing is done.
        if (rdInfoParam == null)
        {
            rdInfoParam = new Param(RDINFO_STRING, EMPTY_STRING);
            rowParam.addParam(rdInfoParam);
            
            Param rdTypeParam = rowParam.getParam("RDType");
            if (null == rdTypeParam || "".equals(rdTypeParam.getValue()))
            {
                rdInfoParam.setValue("/");
                return;
            }
        }
        
        // From here on all three RD fields must be present and numeric, even when the row already
        // had an RDInfo.
        int rdType = Integer.parseInt(rowParam.getParam(RDTYPE_STRING).getValue().trim());
        
        long rdAdminNo = Long.parseLong(rowParam.getParam(RDADMINNO_STRING).getValue().trim());
        
        long tdAssignedNo =
            Long.parseLong(rowParam.getParam(TDASSIGNEDNO_STRING).getValue().trim());
        
        // Example: type 0 with administrator 100 and assigned number 5 gives "100:5".
        if (RD_TYPE_AS == rdType)
        {
            rdInfoString = rdAdminNo + ":" + tdAssignedNo;
        }
        else if (RD_TYPE_IPV4 == rdType)
        {
            // Type 1 turns the administrator number into an IP string through IPAddressUtil,
            // giving for example "<ip>:5". An address that fails isValidIP, or any other type,
            // gives "/".
            String ipStr = IPAddressUtil.convertIPLongToStr(rdAdminNo);
            
            if (IPAddressUtil.isValidIP(ipStr))
            {
                rdInfoString = ipStr + ":" + tdAssignedNo;
            }
            else
            {
                rdInfoString = "/";
            }
        }
        else
        {
            rdInfoString = "/";
        }
        
        rdInfoParam.setValue(rdInfoString);
    }
}
