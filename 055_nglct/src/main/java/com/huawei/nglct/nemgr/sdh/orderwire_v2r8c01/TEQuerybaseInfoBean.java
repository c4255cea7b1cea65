/*
 * Runs the base orderwire information query only when the NE has an orderwire board. It scans the
 * NE's boards for the first one of six fixed types. It writes that board's slot into the
 * "orderwireslotid" param of the first input row, then hands the call to the base class. With no
 * such board, it returns an output with error code 0 and no query. It also supplies the
 * operation-log name and detail for the query.
 */
package com.huawei.nglct.nemgr.sdh.orderwire_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Vector;

public class TEQuerybaseInfoBean extends TECommonWriteLogBean
{
 private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String FUNC_DES_RES = "res" + File.separator + "funcdesres_"
            + LANGUAGE + ".ini";

    private TEResourceUtil res = null;
    
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
    		Datainterface inputData, Datainterface memeryData, String user,
    		String ipAddress)
    {
    	this.neid = neid;
        // The board list order decides which board is used when several qualify.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardlist = ne.getBoardList();
        boolean flag = false;
        for (int i=0;i<boardlist.size();i++)
        {
            TEBoard board = (TEBoard)boardlist.get(i);
            if (board.getBoardType()==1413||
            		board.getBoardType()==1410||
            		board.getBoardType()==1411|| 
            		board.getBoardType()==1607|| 
            		board.getBoardType()==1608 ||
            		board.getBoardType()==1609
            		)
            {
                // Changes the caller's inputData in place. The first row must already hold an
                // "orderwireslotid" param. Example: slot 7 is written as "7".
                inputData.getBussinessParams().getRowParams(0).getParam("orderwireslotid").setValue(board.getSlotID()+"");
                flag = true;
                // Stops at the first match, so later matching boards are ignored.
                break;
            }
               
        }
        if(!flag)
        {
            // Replaces the inherited outputData, so the caller sees success without a query being
            // sent.
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // Delegates with the inputData changed above.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData,
    		   user, ipAddress);
    }
    
    
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    protected String getOperateName()
    {
        String funcDes = null;
        // subfunc and neid are inherited. neid is set at the start of performBussinessProcess.
        funcDes = subfunc.getSubFuncDes(neid);
        
        return funcDes;
    }
    
    public String getDetailInfo(RowParams[] rParamsArr)
    {
    
    
        StringBuffer strBuf = new StringBuffer();
        // Only the first row is used. It must contain a numeric "neId".
        Param[] params = rParamsArr[0].getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String neName = mgr.getNE(neId).getNEName();
    
        StringBuffer filePath=new StringBuffer();
        
        // Gives "sdh" + separator + RESOURCE_PROFILE_PATH + "orderwireres" + separator +
        // "orderwireres_<language>.ini".
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("orderwireres")
        .append(File.separator).append("orderwireres_")
        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        // The res field is replaced on every call.
        res = TEGetFilePath.getResource(neid, filePath);
        
        strBuf.append(neName).append(":");
        // Example: "NE1:" followed by the "Quarybase" text from the resource.
        strBuf.append(res.getString("Quarybase"));

        return strBuf.toString();
    }

}
