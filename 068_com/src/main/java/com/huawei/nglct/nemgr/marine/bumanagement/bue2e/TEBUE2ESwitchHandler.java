/*
 * Handles an end-to-end BU switch request. The request's fields are packed into a single parameter
 * row and handed to an NE management bean, which is chosen from the sub-function's class mapping.
 * The error code that comes back is written into the response. handleRequest stores the NE ID in
 * the neID field before building the row, because convertAsn1ToParam reads that field. The outcome
 * travels only in response.result, and the method itself returns 0 on every path.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUSwitchReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUSwitchRsp;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import net.quarania.fstru.FStruct;

public class TEBUE2ESwitchHandler
{
    // E2E倒缆命令
    private static final int TECMDCODE_MARINE_DO_FIRST_SWITCH = 2179499;

    /**
     * Set from each request in handleRequest and read by convertAsn1ToParam for the neid
     * parameter. It keeps the last request's value between calls.
     */
    private int neID; //设备ID

    /**
     * req and rsp are cast outside the try block, so passing other FStruct types throws
     * ClassCastException out of this method. tm is not read.
     */
    public int handleRequest( FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info )
    {
        TELogFactory.getNormalLogger().info("TEBUE2ESwitchHandler begin !");
        
        AsnMarineBUSwitchReq request = (AsnMarineBUSwitchReq)req;
        AsnMarineBUSwitchRsp response=(AsnMarineBUSwitchRsp)rsp;

        neID = request.neID.intValue();

        TELogFactory.getNormalLogger().info("TEBUE2ESwitchHandler BU switch ne ID is -> " + neID);
        
        /*
         * 组装倒缆请求参数
         * */
        Datainterface din = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        din.setBussinessParams(bussiness);

        RowParams rowParams = convertAsn1ToParam(request);	
        bussiness.addRowParams(rowParams);       
       
        
        /*
         * 下发网元控制请求
         * */
        Datainterface allData = null;
        // Stays -1 if anything throws before the bean's error code is parsed, so the catch block
        // then reports -1 as the return code.
        int err = -1;
        
        int sfid = TECMDCODE_MARINE_DO_FIRST_SWITCH;
        SubFunc subFunc = null;

        try
        {
            // An NE that the NE list does not know fails at once with a fixed return code, and no
            // request is sent.
            if(null == TENEListMgr.getInstance().getNE(neID))
            {
                response.result.isSuccess=false;
                response.result.setRetCode(1090596385);
                return 0;
            }
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
            
            //下发请求
            allData = processBeanBussiness(neID, subFunc, din, String.valueOf(request.userID), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
            // If no bean could be made, allData is null and this throws; the catch below logs it
            // and marks the response failed with the current error code.
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            
            TELogFactory.getNormalLogger().info("TEBUE2ESwitchHandler BU switch handle result is -> " + err);
            
            //如果是返回失败，设置给UI失败的结果
            if (0 != err)
            {
                response.result.isSuccess=false;
                // A non-zero top-level code is replaced by the first error of the first row, if
                // one exists. For example, a top-level "5" with a row error "12" gives retCode 12,
                // while with no rows or no row errors it stays 5. If the row code is not numeric,
                // the exception reaches the catch with err still 5.
                if (null != allData.getBussinessParams() && 
                            0 != allData.getBussinessParams().getRowParamsCount() &&
                            0 != allData.getBussinessParams().getRowParams()[0].getRowErrorsCount())
                {
                    RowParams[] rowparam = allData.getBussinessParams().getRowParams();
                    err = Integer.valueOf(rowparam[0].getRowErrors(0).getErrorMessage().getErrorcode());
                }

                response.result.setRetCode(err);
            }
            else
            {
                response.result.isSuccess=true;
                response.result.setRetCode(0);
            }

            TELogFactory.getNormalLogger().info("TEBUE2ESwitchHandler end !");
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("TEBUE2ESwitchHandler fail!", e1);
            response.result.isSuccess=false;
            response.result.setRetCode(err);
        }
        
        return 0;
    }
    
    
    
    /**
     * Picks the bean that carries out the request. A null class mapping falls back to
     * TENEExplorerBean; otherwise the named class is loaded and built through its no-argument
     * constructor. Any failure in loading, building or casting is logged and leaves the bean null,
     * so null is returned without calling performBussinessProcess.
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc,
            Datainterface inputData, String nmUser, String ipAddress) {
        Datainterface allData = null;
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        if (classMapping == null){
            neMgrBean = new TENEExplorerBean();
        } else {
            try {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }
        if (null != neMgrBean) {
            allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        }
        
        return allData;
    }
    
    
    /**
     * Builds the single request row, one Param per field in the order added. buName and macAddr
     * are decoded from bytes with the platform default charset. The three malfunction fields are
     * always 0 and ise2e is always "1".
     */
    private RowParams convertAsn1ToParam(AsnMarineBUSwitchReq req){
    	RowParams rowParams = new RowParams();
    	
    	// 设备ID
        Param param = new Param("neid", String.valueOf(neID));
        rowParams.addParam(param);
                
        // BU名称
        param = new Param("buname", new String(req.buName));
        rowParams.addParam(param);
       
        // 控制设备编号
        param = new Param("controlne", String.valueOf(req.neID));
        rowParams.addParam(param);
        
        // 逻辑线路
        param = new Param("lineID", String.valueOf(req.lineID));
        rowParams.addParam(param);
        
         // 倒缆模式
        param = new Param("switchMode", String.valueOf(req.switchMode));
        rowParams.addParam(param);
        
         // 冲突检测
        param =new Param("conflictCheck",String.valueOf(req.conflictCheck));
        rowParams.addParam(param);
        
         // MAC地址
        param =new Param("macAddr",new String(req.macAddr));
        rowParams.addParam(param);
        
         // 电压检测
        param = new Param("voltageCheck", String.valueOf(req.voltageCheck));
        rowParams.addParam(param);

        param = new Param("malfunctionend","0");
        rowParams.addParam(param);
        
        param = new Param("malfunctionpoint", String.valueOf(0));
        rowParams.addParam(param);

        param = new Param("malfunctiontype", String.valueOf(0));
        rowParams.addParam(param); 
        
        // 切换前状态
        param =new Param("confStatusBefore",String.valueOf(req.confStatusBefore));
        rowParams.addParam(param);
        
         // 切换后状态
        param =new Param("confStatusAfter",String.valueOf(req.confStatusAfter));
        rowParams.addParam(param);
        
        // 步骤
        param= new Param("step",String.valueOf(req.step));
        rowParams.addParam(param);
        
        //是否是E2E
        param = new Param("ise2e", String.valueOf("1"));
        rowParams.addParam(param);
    	
    	return rowParams;
    }
}
