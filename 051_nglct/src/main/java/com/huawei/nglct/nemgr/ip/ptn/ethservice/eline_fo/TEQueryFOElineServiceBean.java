/*
 * Fetches every E-Line service on an NE and turns it into display rows. The call context is stored
 * in inherited fields, and a get request with missionID 0 goes out through the command code
 * resolved for the sub-function. On success, services carried on pseudowires are dropped and the
 * rest are converted one row each. A single cache map is shared by all conversions in the query.
 * On NE failure the NE's retCode, when present, becomes the result code behind the error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnElineService;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnGetElineReq;
import com.huawei.nglct.nemgr.f_interface.ptn.service.line.AsnEthPtnGetElineRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * TEF的E-line业务配置查询说明类.
 * 
 */
public class TEQueryFOElineServiceBean extends TENEExplorerBean
{
    /**
     * 
     * TEF的E-line业务配置查询说明
     * @param neid NE Id
     * @param subFunc SubFunc对象
     * @param inputData inputData  
     * @param memeryData OLD DATA
     * @param user User ID
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // 保留参数到本地变量中
        this.neid = neid;
        // These are bean fields, so after a call they hold the arguments of the most recent query.
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        this.ipAddress = ipAddress;
        
        // 初始化返回参数
        Datainterface output = new Datainterface();
        
        // 获取协议交互参数
        AsnEthPtnGetElineReq req = new AsnEthPtnGetElineReq();
        // The mission id is fixed at 0 for this query.
        req.missionID = BigInteger.valueOf(0);
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);
        AsnEthPtnGetElineRsp rsp = new AsnEthPtnGetElineRsp();
        
        // 向NE获取详细信息，转化为BEAN的数据，回复给前台
        int result = TEFInterfaceUtils.sendCommand(this.ipAddress, neid, req, rsp, TEFOElineUtils.getRealCmd(neid, this.subfunc.getCode()));
        if (0 == result)
        {
            if (rsp.result.isSuccess)
            {
                //把接口数据转换为可视化接口数据
                AsnEthPtnElineService elineSrv = null;
                RowParams row = null;
                BussinessParams bussiness = new BussinessParams();
                // A fresh map is made for each query and passed to every convertObjectToRowParams
                // call, so cached values persist across the services of one query only.
                // ConcurrentHashMap rejects null keys and values.
                Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();
                for (int i = 0, len = rsp.srvList.size(); i < len; i++)
                {
                    elineSrv = (AsnEthPtnElineService)rsp.srvList.get(i);
                    // a. 去掉伪线业务
                    if (TEFOElineUtils.isPwCarried(elineSrv.service))
                    {
                        continue;
                    }

                    // b.   ELINE业务型变量值转化
                    row = TEFOElineUtils.convertObjectToRowParams(neid, elineSrv.service, dataCacheMap);
                    bussiness.addRowParams(row);
                }
                // 查询结束，回复业务参数
                output.setBussinessParams(bussiness);
            }
            else
            {
                // 返回错误码
                if (null != rsp.result.retCode)    
                {
                    result = rsp.result.retCode.intValue();
                }
            }
        }
        // result表示NCE返回的错误码
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;
    }
}
