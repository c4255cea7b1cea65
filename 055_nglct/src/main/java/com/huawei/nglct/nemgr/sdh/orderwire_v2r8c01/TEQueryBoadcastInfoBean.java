/*
 * Supplies the operation-log details for the orderwire broadcast query. It filters error code
 * 38773, reports a singleton log, and takes the operation name from the sub-function description
 * for the NE. The detail text is "NE name:" followed by the "Quaryordarwire" text from the
 * orderwireres ini for the current language.
 */
package com.huawei.nglct.nemgr.sdh.orderwire_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEQueryBoadcastInfoBean extends TECommonWriteLogBean
{
 private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Read once when the class loads.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private TEResourceUtil res = null;
    
    private static final String BASE_PATH = "res" + File.separator;

    private static final String FUNC_DES_RES = BASE_PATH + "funcdesres_"+LANGUAGE+".ini";
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        int errorCode = 38773;/*没有公务板时跳过该错误码*/
        // Holds exactly one code.
        ArrayList errorCodeList = new ArrayList(1);
        errorCodeList.add(Integer.valueOf(errorCode));

        return errorCodeList;
    }
    
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    protected String getOperateName()
    {
        String funcDes = null;
        // subfunc and neid are inherited fields. They must be set before this runs.
        funcDes = subfunc.getSubFuncDes(neid);
        
        
        return funcDes;
    }
    
    public String getDetailInfo(RowParams[] rParamsArr)
    {
    
    
        StringBuffer strBuf = new StringBuffer();
        // Only the first row is read. The array must be non-empty, and that row must hold a
        // numeric "neId".
        Param[] params = rParamsArr[0].getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String neName = mgr.getNE(neId).getNEName();
        StringBuffer filePath=new StringBuffer();
		 
		// Gives "sdh" + separator + RESOURCE_PROFILE_PATH + "orderwireres_<language>.ini". The
		// language is read on each call.
		filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("orderwireres_")
		.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
	
		 // The res field is overwritten on every call.
		 res = TEGetFilePath.getResource(neid, filePath);
    
        // Example: NE name "NE1" gives "NE1:" followed by the resource text.
        strBuf.append(neName).append(":");
        strBuf.append(res.getString("Quaryordarwire"));
        return strBuf.toString();
    }

}
