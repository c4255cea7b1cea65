/*
 * Deletes cross-connections on one NE from the topology graph. performBussinessProcess records the
 * NE id and IP address, resets the output's params and error message, and loads the work and
 * protect lists from the input before handing off to the parent's processing. sendAsnMsg puts both
 * lists into one manage-cross-connection request and sends it. On a successful reply it removes
 * every requested connection from the three cache types and reports any per-connection failures
 * from the reply. The lists are instance fields, so sendAsnMsg sends only what initParams has
 * loaded.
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

/**类描述：拓扑图上删除交叉连接业务类
 *
 */
public class TEGraphDeleteExcBean extends TEInterNEExplorerBean
{
    /** 工作交叉列表 List<TEngwdmsinglexcbean> */
    List<TENGWDMSingleXCBean> workxcList = new ArrayList<TENGWDMSingleXCBean>();
    
    /** 保护交叉列表 List<TEngwdmsinglexcbean> */
    List<TENGWDMSingleXCBean> protectxcList = new ArrayList<TENGWDMSingleXCBean>();
    
    /**
     * Performbussinessprocess.
     *
     * @param neid the neid
     * @param subFunc the sub func
     * @param inputData the input data
     * @param memeryData the memery data
     * @param user the user
     * @param ipAddress the ip address
     * @return the datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // 获取从前台传参过来的数据，包含删除交叉连接所需的工作交叉连接信息
        this.neid = neid;
        this.ipAddress = ipAddress;
        // 构造输出数据对象
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(new ErrorMessage());
        // The lists are filled here, before delegating; the parent's processing then receives the
        // same input unchanged.
        initParams(inputData);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        
    }
    
    /**初始化入参
     * @param inputData
     */
    private void initParams(Datainterface inputData)
    {
        // Replaces the work list outright with what the utility extracts from the input for this
        // NE.
        workxcList = TEGraphExcUtil.getWorkXCListFromInput(neid, inputData);
        // Protect connections are appended rather than assigned, so this list keeps whatever it
        // already held on this instance; an empty list is passed as the third argument.
        protectxcList.addAll(TEGraphExcUtil.getProtectXCListFromInput(neid, inputData, new ArrayList<TENGWDMSingleXCBean>()));
    }
    
    /**下发ASN消息
     * @return 输出数据对象
     */
    public Datainterface sendAsnMsg()
    {
        // Asn消息对象
        AsnManageWDMEXCReq req = new AsnManageWDMEXCReq();
        // Long.parseLong throws NumberFormatException if user is null or not numeric, before
        // anything is sent.
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.shlefID = BigInteger.valueOf(neid);
        AsnWDMEXC asnSingleXC = null;
        for (int i = 0; i < workxcList.size(); i++ )
        {
            asnSingleXC = workxcList.get(i).toAsnData();
            // A south port ID of 0 is sent as -1; any other value passes through unchanged.
            if (asnSingleXC.southportID == 0)
            {
                asnSingleXC.southportID = -1;
            }
            req.xcList.addElement(asnSingleXC);
        }
        // Protect connections follow the work ones in the same xcList, so a single command covers
        // both.
        for (int i = 0; i < protectxcList.size(); i++ )
        {
            asnSingleXC = protectxcList.get(i).toAsnData();
            if (asnSingleXC.southportID == 0)
            {
                asnSingleXC.southportID = -1;
            }
            req.xcList.addElement(asnSingleXC);
        }
        int cmdCode = 2105994;
        // Asn消息对象
        AsnManageWDMEXCRsp rsp = new AsnManageWDMEXCRsp();
        // A zero return leads to reading rsp; any non-zero return is turned directly into the
        // error message in the final else.
        int result = super.sendCommand(neid, req, rsp, cmdCode);
        if (result == 0)
        {
            if (rsp.result.isSuccess)
            {
                // Cache removal below uses the whole request list, whether or not failXCList is
                // empty, so rejected connections are removed from the cache as well.
                AsnWDMEXCResultList failXCList = rsp.failXCList;
                // 从缓存中删除
                TEGraphexcCache.getInstance().removeXC(0, neid, req.xcList);
                TEGraphexcCache.getInstance().removeXC(2, neid, req.xcList);
                TEGraphexcCache.getInstance().removeXC(1, neid, req.xcList);
                if (!failXCList.isEmpty())
                {
                    // Code 1057 becomes the overall message, and addXCErrors then adds the
                    // individual failures from the reply to outputData.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1057));
                    TEGraphExcUtil.addXCErrors(neid, outputData, failXCList);
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
                
            }
            else
            {
                // The command was exchanged but the NE reported failure, so its return code
                // selects the message.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rsp.result.getRetCode()));
            }
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        return outputData;
    }
}
