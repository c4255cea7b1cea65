/*
 * Creates cross-connections on an NE in one request and records those the NE returns in
 * TEGraphexcCache. performBussinessProcess stores the NE ID and IP address, resets the output, and
 * builds the work XC list from the input through TEGraphExcUtil before delegating to the base
 * class. sendAsnMsg sends that list with the input's activeState as the action and turns the
 * response into outputData's error message and an xcID row.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnCreateWDMEXCReq;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnCreateWDMEXCRsp;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXC;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXCList;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXCResultList;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEGraphCreateExcBean extends TEInterNEExplorerBean {
    
    List<TENGWDMSingleXCBean> xcList = new ArrayList<TENGWDMSingleXCBean>();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        this.ipAddress = ipAddress;
        this.outputData.setBussinessParams(new BussinessParams());
        this.outputData.setErrorMessage(new ErrorMessage());
        initParams(inputData);
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }
    
    private void initParams(Datainterface inputData) {
        xcList = TEGraphExcUtil.getWorkXCListFromInput(neid, inputData);
    }
    
    /**
     * activeState from the first input row goes out as the request action and does not change the
     * command code, which is fixed. The user string must parse as a long.
     */
    public Datainterface sendAsnMsg() {
        int activeState = Integer.parseInt(this.inputData.getBussinessParams()
                .getRowParams()[0].getParam("activeState").getValue());
        AsnCreateWDMEXCReq req = new AsnCreateWDMEXCReq();
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.shelfID = BigInteger.valueOf(neid);
        req.action = BigInteger.valueOf(activeState);
        int xcID = 0;
        AsnWDMEXC asnSingleXC = null;
        for (int i = 0; i < xcList.size(); i++) {
            asnSingleXC = xcList.get(i).toAsnData();
            // A south port ID of 0 is sent as -1.
            if(asnSingleXC.southportID==0) asnSingleXC.southportID=-1;
            req.singleXCList.addElement(asnSingleXC);
        }
        int cmdCode = 0x202284;

        AsnCreateWDMEXCRsp rsp = new AsnCreateWDMEXCRsp();
        int result = super.sendCommand(neid, req, rsp, cmdCode);
        if(result==0){
            if(rsp.result.isSuccess){
                AsnWDMEXCList workxcList = rsp.xcList;
                AsnWDMEXCResultList failXCList = rsp.failXCList;
                // The subrack is built from the NE ID and shelfID, and shelfID was also set from
                // the NE ID.
                TESubrack subrack = TESubrackFactory.getInstance().buildSubrack(neid, req.shelfID.intValue());
                // Each returned XC is wrapped in a TENGWDMSingleXCBean and cached under category
                // 0. xcID keeps the ID of the last one, so with three returned XCs only the
                // third's ID is reported, and it stays 0 if none came back.
                if(workxcList!=null&&!workxcList.isEmpty()){
                    int xcListsize = workxcList.size();
                    AsnWDMEXC asnXC = null;
                    for(int i=0;i<xcListsize;i++){
                        asnXC = (AsnWDMEXC) workxcList.get(i);
                        TENGWDMSingleXCBean singlexc = new TENGWDMSingleXCBean(asnXC,neid);
                        xcID = singlexc.getXcID();
                        TEGraphexcCache.getInstance().addPortXCMap(0, subrack, singlexc);
                    }
                }
                // The xcID row is added only when nothing failed; with failures, error 1057 and
                // per-XC errors are set and the output has no xcID.
                if(!failXCList.isEmpty()){
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1057));
                    TEGraphExcUtil.addXCErrors(neid,this.outputData, failXCList);
                }else {
                    RowParams rowParams = new RowParams();
                    rowParams.addParam("xcID", String.valueOf(xcID));
                    this.outputData.getBussinessParams().addRowParams(rowParams);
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
