/*
 * Converts an existing ordinary cross-connection into an SNCP pair by adding a protect connection
 * to it. performBussinessProcess stores the call context on the bean, resets the output and calls
 * sendAsnMsg directly. sendAsnMsg reads xcID and the protect parameters from the first input row,
 * builds the request and sends it. On a successful reply it moves the work connection into the
 * work cache, adds the protect connection, and returns the new protection group ID as a single
 * output row.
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
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnEXC2SWSNCPReq;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnEXC2SWSNCPRsp;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXC;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 类描述：普通连接调整为SNCP连接类
 */
public class TEGraphNormalToSncpBean extends TEInterNEExplorerBean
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
        // No parent processing runs here; the command is sent straight away, so every field read
        // by sendAsnMsg is set above.
        return sendAsnMsg();
    }
    
    /**
     * 方法描述：将从前台获取到的参数组装为asn消息做为下发命令的入参<br>
     * 
     * @return AsnWDMEXC 保护交叉连接的ASN对象
     */
    private AsnWDMEXC getProtectXC()
    {
        // 入参对象
        RowParams row = inputData.getBussinessParams().getRowParams()[0];
        AsnWDMEXC exc = new AsnWDMEXC();
        
        // xcID and pgID are sent as 0 and xcType as 1; the pgID returned to the caller is read
        // from the reply's protect connection, not from these values.
        int xcID = 0;
        int pgID = 0;
        int xcType = 1;
        // The source comes from the protect* parameters while the sink comes from the snk*
        // parameters.
        int srcSlotID = Integer.parseInt(row.getParam("protectSlotID").getValue());
        int srcPortID = Integer.parseInt(row.getParam("protectPortID").getValue());
        int srcPathID = Integer.parseInt(row.getParam("protectPath").getValue());
        int snkSlotID = Integer.parseInt(row.getParam("snkSlotID").getValue());
        int snkPortID = Integer.parseInt(row.getParam("snkPortID").getValue());
        int snkPathID = Integer.parseInt(row.getParam("snkPath").getValue());
        int serviceLevel = Integer.parseInt(row.getParam("serviceLevel").getValue());
        int activeState = Integer.parseInt(row.getParam("activeState").getValue());
        int sncpType = Integer.parseInt(row.getParam("sncpType").getValue());
        int revertiveMode = Integer.parseInt(row.getParam("revertiveMode").getValue());
        Integer.parseInt(row.getParam("sdTriggerFlag").getValue());
        int delayTime = Integer.parseInt(row.getParam("delayTime").getValue());
        // 将各个字段设置到对象中
        exc.xcID = xcID;
        exc.pgID = pgID;
        exc.xcType = xcType;
        exc.srcSlotID = srcSlotID;
        exc.srcPortID = srcPortID;
        exc.srcPathID = srcPathID;
        exc.snkSlotID = snkSlotID;
        exc.snkPortID = snkPortID;
        exc.snkPathID = snkPathID;
        exc.serviceLevel = serviceLevel;
        exc.activeState = activeState;
        // The sncpType parameter is carried in pgType, and otnlevel is always sent as 255.
        exc.pgType = sncpType;
        exc.otnlevel = 255;
        exc.revertMode = revertiveMode;
        exc.delayTime = delayTime;
        return exc;
    }
    
    /**
     * 方法描述：下发ASN消息对象<br>
     * 
     * @return Datainterface 输出数据对象
     */
    public Datainterface sendAsnMsg()
    {
        // The existing connection is identified by xcID from the first row; a non-numeric value
        // throws before any request is built.
        int xcID = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("xcID").getValue());
        // Asn请求消息对象
        AsnEXC2SWSNCPReq req = new AsnEXC2SWSNCPReq();
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.shelfID = BigInteger.valueOf(neid);
        req.xcID = BigInteger.valueOf(xcID);
        // getProtectXC reads the same first row, so xcID and the protect parameters must arrive
        // together in row 0.
        req.protectXC = getProtectXC();
        int cmdCode = 2105995;
        // Asn响应消息对象
        AsnEXC2SWSNCPRsp rsp = new AsnEXC2SWSNCPRsp();
        int result = super.sendCommand(neid, req, rsp, cmdCode);
        if (result == 0)
        {
            if (rsp.result.isSuccess)
            {
                // Both beans are built from the reply rather than the request, so the cache holds
                // the values the NE returned.
                TENGWDMSingleXCBean workXC = new TENGWDMSingleXCBean(rsp.swsncp.workXC, neid);
                TENGWDMSingleXCBean protectXC = new TENGWDMSingleXCBean(rsp.swsncp.protectXC, neid);
                // 构造子架对象
                TESubrack subrack = TESubrackFactory.getInstance().buildSubrack(neid, req.shelfID.intValue());
                int pgID = protectXC.getPgID();
                // Adding under type 2 and removing from type 0 moves the work connection from the
                // normal map to the work map; the protect connection then goes into type 1.
                TEGraphexcCache.getInstance().addPortXCMap(2, subrack, workXC);
                TEGraphexcCache.getInstance().removeXC(0, neid,
                    rsp.swsncp.workXC);
                TEGraphexcCache.getInstance().addPortXCMap(1, subrack,
                    protectXC);
                // The single pgID row gives the caller the group ID, the value the SNCP-to-normal
                // bean expects as its pgID input.
                RowParams rowParams = new RowParams();
                rowParams.addParam("pgID", String.valueOf(pgID));
                outputData.getBussinessParams().addRowParams(rowParams);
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
