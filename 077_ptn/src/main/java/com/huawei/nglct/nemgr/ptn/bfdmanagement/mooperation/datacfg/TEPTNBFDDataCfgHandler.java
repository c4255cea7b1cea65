/*
 * Queries an NE's BFD sessions from the device side and stores the result in the data manager; the
 * sync and upload handlers both use it. performDataCfgAction builds a one-row request and triggers
 * SBI connection handling when the NE is known but its login status is not 1. It then resolves the
 * version-specific SubFunc and sends the request through callLctDomainModule. On a zero error code
 * it saves the output with the constructor's opertFlag. isRPT must be set before
 * performDataCfgAction, since it is read only when the request is built.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.TEBFDPoOperationUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.io.FileNotFoundException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

public class TEPTNBFDDataCfgHandler{
    private TEDataCfgNEInfo cfgNEInfo = null;
    private Logger logger = null;
    /**
     * Defaults to true and is sent in the request as isRPT "1" or "0".
     */
    private boolean isRPT = true;
    private TEBFDPoOperationUtil bfdOpertUtil = null;
    private final int opertFlag ;
    public TEPTNBFDDataCfgHandler(TEDataCfgNEInfo cfgNEInfo,int opertFlag){
        this.cfgNEInfo = cfgNEInfo;
        this.logger = TELogFactory.getNormalLogger();
        this.bfdOpertUtil = TEBFDPoOperationUtil.getInstance();
        this.opertFlag = opertFlag;
    }
    
    public int performDataCfgAction(){
        int neID = this.cfgNEInfo.getNeID();
        
        Datainterface inputData = new Datainterface();
        Datainterface outputData = null;
        BussinessParams bus = new BussinessParams();
        RowParams rowParams = new RowParams();
        
        inputData.setBussinessParams(bus);
        rowParams.addParam("neid", String.valueOf(neID));
        rowParams.addParam("isauto", "0");
        
        // 添加sessionIndex=0及isRPT、isLogFlag参数
        rowParams.addParam("sessionIndex", "0");
        rowParams.addParam("isRPT", this.isRPT ? "1" : "0");
        rowParams.addParam("isLogFlag", "0");
        
        bus.addRowParams(rowParams);
        
        // 网元登录状态不为1时，调用SBI连接处理逻辑
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // A null NE skips the connection step, and the query still goes ahead.
        if (null != ne && 1 != ne.getLogStatus()) {
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
        }
        
        SubFunc subFunc = getSubFunc();
        if(null == subFunc){
            TELogFactory.getNormalLogger().info("Not Find Query Bfd subFunc!");
            return -1;
        }
        
        subFunc.setTransSupport(true);
        outputData= TEBFDPoOperationUtil.getInstance().callLctDomainModule(neID, inputData, subFunc, true);
        
        if(null == outputData){
            return -1;
        }
        // A non-numeric error code makes parseInt throw NumberFormatException instead of returning
        // -1.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if(0 != errorCode){
            logger.info("[Bfd DataCfg]query bfd failed" + neID);
            return -1;
        }
        
        // 将查询结果保存到资料管理器
        return this.bfdOpertUtil.saveBfdInfo2DB(neID, outputData, this.opertFlag, false).getOpertResult();
    }
    
    private SubFunc getSubFunc(){
        SubFunc subFunc = null;
        int neID = this.cfgNEInfo.getNeID();
        int neType = this.cfgNEInfo.getNeType();
        // bfd模块
        int sfid = 0x2024CD;
        String neVersion = this.cfgNEInfo.getNeVersion();
        // Each of the three caught exceptions is logged and leaves subFunc null, which
        // performDataCfgAction turns into -1.
        try {
            subFunc = TECreateObjectFactory.getSubFuncByVer(neID, sfid, neType, neVersion);
        } catch (MarshalException e) {
            logger.error("[Bfd Module] data cfg from weblct exception " + neID, e);
        } catch (FileNotFoundException e) {
            logger.error("[Bfd Module] data cfg from weblct exception " + neID, e);
        } catch (ValidationException e) {
            logger.error("[Bfd Module] data cfg from weblct exception " + neID, e);
        }
        return subFunc;
    }

    public void setisRPT(boolean isRPT) {
        this.isRPT = isRPT;
    }
    public boolean getisRPT() {
        return this.isRPT;
    }
}
