/*
 * Turns an SNCP protection group back into an ordinary cross-connection. performBussinessProcess
 * only stores the call context and resets the output before calling sendAsnMsg. sendAsnMsg takes
 * pgID and subrackID from the first input row and sends the group-to-normal request with xcType 2.
 * On success it removes the first work and first protect connection from their cache maps and
 * re-adds the work one as a normal connection.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnSWSNCP2EXCReq;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnSWSNCP2EXCRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.List;

/**
 * 类描述：SNCP调整为普通连接类
 */
public class TEGraphSncpToNormalBean extends TEInterNEExplorerBean
{
    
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
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        this.ipAddress = ipAddress;
        // 构造输出数据对象
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(new ErrorMessage());
        return sendAsnMsg();
    }
    
    /**
     * 
     * 方法描述：下发ASN消息对象<br>
     * @return Datainterface 输出数据对象
     */
    public Datainterface sendAsnMsg()
    {
        // 入参对象
        int pgID = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("pgID").getValue());
        // xcType is fixed at 2 and is sent in the request; the same value later selects which
        // connection is kept as normal.
        int xcType = 2;
        // subrackID is kept as text here and parsed only inside the success branch below.
        String subrackID = inputData.getBussinessParams().getRowParams()[0].getParam("subrackID").getValue();
        
        // Asn请求消息对象
        AsnSWSNCP2EXCReq req = new AsnSWSNCP2EXCReq();
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.shelfID = BigInteger.valueOf(neid);
        req.pgID = BigInteger.valueOf(pgID);
        req.xcType = BigInteger.valueOf(xcType);
        int cmdCode = 2105996;
        // Asn响应消息对象
        AsnSWSNCP2EXCRsp rsp = new AsnSWSNCP2EXCRsp();
        // A non-zero return skips all cache changes and returns the output as it was reset.
        int result = super.sendCommand(neid, req, rsp, cmdCode);
        if (result == 0)
        {
            if (rsp.result.isSuccess)
            {
                
                // 构造子架对象
                TESubrack subrack = TESubrackFactory.getInstance().buildSubrack(neid, Integer.parseInt(subrackID));
                // Both lists are rebuilt from the same input, with the work list passed to the
                // protect extraction; get(0) throws IndexOutOfBoundsException if either list is
                // empty.
                List<TENGWDMSingleXCBean> workxcList = TEGraphExcUtil.getWorkXCListFromInput(neid, inputData);
                List<TENGWDMSingleXCBean> protectxcList = TEGraphExcUtil.getProtectXCListFromInput(neid, inputData,
                    workxcList);
                // 工作保护连接与普通连接存在不同的缓存中，所以要在缓存里删除
                TEGraphexcCache.getInstance().removeXC(2, neid, workxcList.get(0));
                TEGraphexcCache.getInstance().removeXC(1, neid,
                    protectxcList.get(0));
                if (xcType == 1)
                {
                    TEGraphexcCache.getInstance().addPortXCMap(0, subrack,
                        protectxcList.get(0));
                    
                }
                else
                {
                    // Re-adding under type 0 puts the work connection back into the map the query
                    // bean reads as normal connections.
                    TEGraphexcCache.getInstance().addPortXCMap(0, subrack,
                        workxcList.get(0));
                }
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rsp.result.getRetCode()));
            }
        }
        return outputData;
        
    }
    
}
