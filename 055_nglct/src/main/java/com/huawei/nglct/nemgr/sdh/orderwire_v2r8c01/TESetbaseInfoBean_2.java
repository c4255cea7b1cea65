/*
 * Before an orderwire base setting is written, finds the first board of type 1413 on the NE and
 * writes its slot number into every input row, then hands off to the base class's business process
 * and logging. performBussinessProcess stores the NE id in the inherited neid field, which
 * getOperateName and the resource lookup in getDetailInfo both use later. If no board matches, the
 * inherited outputData is returned with an error message and the base process is skipped.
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

public class TESetbaseInfoBean_2 extends TECommonWriteLogBean {
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Static, so the language is read once when the class loads and later language changes are not
     * reflected in FUNC_DES_RES.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private TEResourceUtil res =null;
    private static final String FUNC_DES_RES = "res" + File.separator+ "funcdesres_"+LANGUAGE+".ini";

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Set first so the inherited neid is already valid when getOperateName and getDetailInfo
        // run during the base process.
        this.neid = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardlist = ne.getBoardList();
        TEBoard board;
        boolean flag = false;
        
        int i = 0;
        // i advances only on a non-matching board; a match breaks out, so the search stops at the
        // first board of type 1413.
        while (i < boardlist.size())
        {
            board = (TEBoard)boardlist.get(i);
            if (board.getBoardType() != 1413)
            {
                i++;
            }
            else
            {
                RowParams[] inputRowParams = inputData.getBussinessParams().getRowParams();
                for (int j = 0; j < inputRowParams.length; j++)
                {
                    // Every row gets the same slot id as a decimal string, e.g. slot 5 becomes
                    // "5".
                    inputRowParams[j].getParam("orderwireslotid").setValue(board.getSlotID()+"");
                }
                flag = true;
                break;
            }
            
        }
        
        // Also taken when the NE has no boards at all.
        if (!flag)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return (outputData);
        }

       
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,ipAddress);
    }
 
    protected boolean isSingletonLog() 
    {
        return true;
    }

    protected String getOperateName() 
    {
        // The log's operation name is the sub-function's description for this NE rather than a
        // fixed string.
        return subfunc.getSubFuncDes(neid);
    }
    
    public String getDetailInfo(RowParams[] rParamsArr) 
    {
        int neid;
        StringBuffer strBuf = new StringBuffer();
        // Reads the first row of the inherited inputData rather than the rParamsArr argument.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        neid = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String neName = mgr.getNE(neid).getNEName();
        StringBuffer filePath = new StringBuffer(20);
        // Unlike the other base-setting bean, this path has no "orderwire" subdirectory between
        // the profile path and the file name.
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
                "orderwireres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(this.neid, filePath);
        strBuf.append(neName).append(':');

        strBuf.append(res.getString("Setbase ") );
        return strBuf.toString();
    }
 }
