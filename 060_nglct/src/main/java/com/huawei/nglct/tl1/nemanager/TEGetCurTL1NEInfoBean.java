/*
 * Answers a query for the current TL1 NE's details with one row of four values: logged-in user, NE
 * state, NE name and displayed version. queryNESysInfo is called on the NE before any of them is
 * read.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListUtils;

public class TEGetCurTL1NEInfoBean extends TENEExplorerBean{
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData,String user,String ipAddress){

        String curUser = "";
        
        TETL1NE neobj = (TETL1NE)TENEListUtils.getNEObj(neid);
        // The current user is reported only when the log status is 1; otherwise curuser is an
        // empty string.
        if( neobj.getLogStatus() == 1){
        	curUser = neobj.getCurUser();
        }
        neobj.queryNESysInfo();
        
        Datainterface datainterface = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        RowParams rowParams = new RowParams();
        Param param = new Param();
        
        //当前用户
        param.setName("curuser");
        param.setValue(curUser);
        rowParams.addParam(param);
        //网元状态
        param = new Param();
        param.setName("nestate");
        param.setValue(neobj.getNEState());
        rowParams.addParam(param);
        //网元名称
        param = new Param();
        param.setName("nename");
        param.setValue(neobj.getNEName());
        rowParams.addParam(param);
        // 版本号
        param = new Param();
        param.setName("version");
        // A null version is sent as an empty string, so the row always carries all four params.
        if (neobj.getShowNEVersion() != null)
        {
            param.setValue(neobj.getShowNEVersion());
        }
        else
        {
        	param.setValue("");
        }
        rowParams.addParam(param);
        
        businessParams.addRowParams(rowParams);
        datainterface.setBussinessParams(businessParams);
        // The response carries only the business params and sets no error message.
        return datainterface;
    }
}
