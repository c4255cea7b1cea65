/*
 * Creates SNCP cross-connections on an NE in one request, made of work XCs and protection XCs, and
 * records what the NE returns in TEGraphexcCache. performBussinessProcess stores the NE ID and IP
 * address, resets the output and calls initParams, which reads direction and builds both XC lists
 * from the input; the protection list is derived with the work list. sendAsnMsg depends on those
 * fields, picks the command code from direction, and reports the returned group and XC IDs or the
 * errors in outputData.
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
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnCreateSWSNCPReq;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnCreateSWSNCPRsp;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnSWSNCPResultList;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXC;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXCList;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建交叉
 */
public class TEGraphCreateSncpBean extends TEInterNEExplorerBean {
    
    /**
     * Set from the first input row by initParams; a value of 0 switches the command code in
     * sendAsnMsg.
     */
    private int direction = 0;
    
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
    
    /**
     * direction must be an integer string in the first row, or parseInt throws. The work list is
     * built first because getProtectXCListFromInput receives it.
     */
    private void initParams(Datainterface inputData) {
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        direction = Integer.parseInt(rows[0].getParam("direction").getValue());
        workxcList = TEGraphExcUtil.getWorkXCListFromInput(neid, inputData);
        protectxcList = TEGraphExcUtil.getProtectXCListFromInput(neid, inputData,workxcList);
    }
    
    public Datainterface sendAsnMsg() {
        int activeState = Integer.parseInt(this.inputData.getBussinessParams()
                .getRowParams()[0].getParam("activeState").getValue());
        AsnCreateSWSNCPReq req = new AsnCreateSWSNCPReq();
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.shelfID = BigInteger.valueOf(neid);
        req.action = BigInteger.valueOf(activeState);
        int pgID = 0;
        int xcID = 0;
        AsnWDMEXC asnSingleXC = null;
        for (int i = 0; i < workxcList.size(); i++) {
            // Only the first work XC gets the SNCP parameters from the first input row and is sent
            // with xcType 2; every later work XC gets xcType 0. With work XCs A and B, A goes as
            // type 2 and B as type 0.
            if(i==0){
                TEGraphExcUtil.addSNCPParams(inputData.getBussinessParams().getRowParams()[0],workxcList.get(i));
                asnSingleXC = workxcList.get(i).toAsnData();
                asnSingleXC.xcType=2;
            }else {
                asnSingleXC = workxcList.get(i).toAsnData();
                asnSingleXC.xcType=0;
            }
            req.workXCList.addElement(asnSingleXC);
        }
        int iSize = protectxcList.size();
        // Protection XCs are sent exactly as toAsnData returns them, with no change to xcType or
        // south port.
        for (int i = 0; i < iSize; i++) {
            asnSingleXC = protectxcList.get(i).toAsnData();
            req.protectXCList.add(asnSingleXC);
        }
        // direction 0 selects 0x21400C; any other value keeps 0x202285.
        int cmdCode = 0x202285;
        if(0 == direction) cmdCode = 0x21400C;

        AsnCreateSWSNCPRsp rsp = new AsnCreateSWSNCPRsp();
        int result = super.sendCommand(neid, req, rsp, cmdCode);
        if(result==0){
            if(rsp.result.isSuccess){
                AsnWDMEXCList workXCList = rsp.workXCList;
                AsnWDMEXCList protectXCList = rsp.protectXCList;
                AsnSWSNCPResultList failList = rsp.failSWSNCPList;
                TESubrack subrack = TESubrackFactory.getInstance().buildSubrack(neid, req.shelfID.intValue());
                if(workXCList!=null&&!workXCList.isEmpty()){
                    int xcListsize = workXCList.size();
                    AsnWDMEXC asnXC = null;
                    for(int i=0;i<xcListsize;i++){
                        asnXC = (AsnWDMEXC) workXCList.get(i);
                        TENGWDMSingleXCBean singlexc = new TENGWDMSingleXCBean(asnXC,neid);
                        pgID = singlexc.getPgID();
                        xcID = singlexc.getXcID();
                        // Returned work XCs of type 2 are cached under category 2 and other work
                        // XCs under 0; protection XCs below go under 1.
                        if(singlexc.getXcType()==2){
                            TEGraphexcCache.getInstance().addPortXCMap(2, subrack, singlexc);
                        }else {
                            TEGraphexcCache.getInstance().addPortXCMap(0, subrack, singlexc);
                        }
                    }
                }
                if(protectXCList!=null&&!protectXCList.isEmpty()){
                    int xcListsize = protectXCList.size();
                    AsnWDMEXC asnXC = null;
                    for(int i=0;i<xcListsize;i++){
                        asnXC = (AsnWDMEXC) protectXCList.get(i);
                        TENGWDMSingleXCBean singlexc = new TENGWDMSingleXCBean(asnXC,neid);
                        // pgID is overwritten by every returned XC, and this loop runs last, so
                        // the reported pgID comes from the last protection XC if any came back,
                        // otherwise from the last work XC. xcID comes only from work XCs.
                        pgID = singlexc.getPgID();
                        TEGraphexcCache.getInstance().addPortXCMap(1, subrack, singlexc);
                    }
                }
                // The pgID and xcID row is returned only when failSWSNCPList is empty; otherwise
                // error 1057 and one error per entry are set.
                if(!failList.isEmpty()){
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1057));
                    TEGraphExcUtil.addXCErrors(neid,this.outputData,failList);
                }else {
                    RowParams rowParams = new RowParams();
                    rowParams.addParam("pgID", String.valueOf(pgID));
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
