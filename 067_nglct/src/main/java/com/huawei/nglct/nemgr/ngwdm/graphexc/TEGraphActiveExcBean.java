/*
 * Activates or deactivates a set of cross-connections on an NE in one request and mirrors the new
 * state into TEGraphexcCache. performBussinessProcess stores the NE ID and IP address, resets the
 * output's parameters and error message, and fills the work and protection XC lists from the input
 * through TEGraphExcUtil before delegating to the base class. sendAsnMsg reads those lists, so
 * they stay empty unless that step ran first. The outcome is reported through outputData's error
 * message and per-XC errors.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnManageWDMEXCReq;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnManageWDMEXCRsp;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXC;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXCResultList;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 激活/去激活交叉
 */
public class TEGraphActiveExcBean extends TEInterNEExplorerBean {
    
    List<TENGWDMSingleXCBean> workxcList = new ArrayList<TENGWDMSingleXCBean>();
    List<TENGWDMSingleXCBean> protectxcList = new ArrayList<TENGWDMSingleXCBean>();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.ipAddress = ipAddress;
        this.neid = neid;
        this.outputData.setBussinessParams(new BussinessParams());
        this.outputData.setErrorMessage(new ErrorMessage());
        initParams(inputData);
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }
    
    private void initParams(Datainterface inputData) {
        workxcList = TEGraphExcUtil.getWorkXCListFromInput(neid, inputData);
        protectxcList.addAll(TEGraphExcUtil.getProtectXCListFromInput(neid, inputData,
                new ArrayList<TENGWDMSingleXCBean>()));
    }
    
    /**
     * activeState comes from the first input row; user must parse as a long or
     * NumberFormatException is thrown, and the shelf ID is set to the NE ID.
     */
    public Datainterface sendAsnMsg() {
        int activeState = Integer.parseInt(this.inputData.getBussinessParams()
                .getRowParams()[0].getParam("activeState").getValue());
        AsnManageWDMEXCReq req = new AsnManageWDMEXCReq();
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.shlefID = BigInteger.valueOf(neid);
        AsnWDMEXC asnSingleXC = null;
        for (int i = 0; i < workxcList.size(); i++) {
            asnSingleXC = workxcList.get(i).toAsnData();
            // A south port ID of 0 is sent as -1; protection XCs below follow the same rule.
            if(asnSingleXC.southportID==0) asnSingleXC.southportID=-1;
            req.xcList.addElement(asnSingleXC);
        }
        for (int i = 0; i < protectxcList.size(); i++) {
            asnSingleXC = protectxcList.get(i).toAsnData();
            if(asnSingleXC.southportID==0) asnSingleXC.southportID=-1;
            req.xcList.addElement(asnSingleXC);
        }
        // activeState 0 selects command 0x202288; any other value selects 0x202289.
        int cmdCode = 0 == activeState ? 0x202288 : 0x202289;

        AsnManageWDMEXCRsp rsp = new AsnManageWDMEXCRsp();
        int result = super.sendCommand(neid, req, rsp, cmdCode);
        if(result==0){
            if(rsp.result.isSuccess){
                AsnWDMEXCResultList failXCList = rsp.failXCList;
                // The cached state is the inverse of the sent activeState: 0 stores 1 and 1 stores
                // 0. Cache categories 0, 2 and 1 are each updated with every XC in the request.
                int newState = 0 == activeState ? 1 : 0;
                TEGraphexcCache.getInstance().updateActiveState(0, neid, req.xcList, newState);
                TEGraphexcCache.getInstance().updateActiveState(2, neid, req.xcList, newState);
                TEGraphexcCache.getInstance().updateActiveState(1, neid, req.xcList, newState);
                // Even when the command succeeds, a non-empty failXCList reports error 1057 plus
                // one error per failed XC; otherwise code 0 is set.
                if(!failXCList.isEmpty()){
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1057));
                    TEGraphExcUtil.addXCErrors(neid,this.outputData, failXCList);
                }else {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
            }else {
                // A rejected response reports the NE's return code, and a nonzero sendCommand
                // result is reported as it is.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rsp.result.getRetCode()));
            }
        }else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        return this.outputData;
    }

}
