/*
 * Starts a query of all supported Ethernet interface attributes on one board by calling
 * TEEthInterfaceQueryBean directly. It builds a SubFunc from a fixed command ID, then an input row
 * with neid, slotid, srcObjType and one attrId per attribute the board type supports for this NE
 * type and version. It runs the bean and parses the reply's error code. It returns 0 on success,
 * the reply's nonzero code when the NE reports an error, or a fixed code when the SubFunc, the
 * bean call or the output fails.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.List;

import org.slf4j.Logger;

public final class TEQueryAllEthInfAttr
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    private TEQueryAllEthInfAttr()
    {
    }
    
    /**
     * Memory data, user and IP address are passed as null. The input carries no queryflag, so in
     * integrated status the routing bean defaults to flag 1 and uses TEQueryEthInfOnIBean.
     */
    public static int queryEthInfFromNE(int neID, int slotID)
    {
        e2eLogger.info("get eth inf from ne begin.");
        int errCode = -1;
        
        TENEMgrInterface bean = new TEEthInterfaceQueryBean();
        
        // 构造SubFunc
        SubFunc subFunc = null;
        int cmdID = 2105376;
        subFunc = TEEthXCUtil.createSubFunc(neID, cmdID);
        if (null == subFunc)
        {
            String tipStr = "queryEthInfFromNE: Get SubFunc fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr);
            e2eLogger.info("get eth inf from ne end.");
            // The same fixed code is returned for all three local failures: no SubFunc, a bean
            // exception and null output.
            return 1090646019;
        }
        
        // 构造入参
        Datainterface inputData = createQueryEthInfInput(neID, slotID);
        
        // 调用查询Bean接口
        Datainterface outputData = null;
        try
        {
            // Exceptions from the bean are caught here so the caller only ever gets an error code.
            outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
        }
        catch (Exception e)
        {
            String tipStr = "queryEthInfBean run fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr, e);
            e2eLogger.info("get eth inf from ne end.");
            return 1090646019;
        }
        
        if (null == outputData)
        {
            String tipStr = "queryEthInfBean run fail! ";
            tipStr += "outputData is null! ";
            tipStr += String.format("[neID:%d, slotID:%d, cmdID:%d]", neID, slotID, cmdID);
            e2eLogger.error(tipStr);
            e2eLogger.info("get eth inf from ne end.");
            return 1090646019;
        }
        
        // 解析返回结果
        errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errCode)
        {
            String tipStr = "get eth inf from ne fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, errCode:%d]", neID, slotID, errCode);
            e2eLogger.error(tipStr);
            // Per-row errors are printed to the E2E log to help find which attribute failed.
            TEE2EVBUtil.printRowError(outputData);
            // 出错返回，根据智能命令返回的错误进行错误提示
            return errCode;
        }
        
        e2eLogger.info("get eth inf from ne end.");
        return errCode;
    }
    
    /**
     * Builds a single-row input. The NE must exist in the NE list, because its type and version
     * are read without a null check. Params are added in order neid, slotid, srcObjType, then one
     * repeated attrId per supported attribute, e.g. three supported attributes give six params.
     * With no board in the slot or no model for its type, only the first three params are added.
     */
    private static Datainterface createQueryEthInfInput(int neID, int slotID)
    {
        Datainterface inputData = new Datainterface();
        
        // 获取网元类型和版本
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int neType = ne.getNEType();
        String neVersion = ne.getHostVersion();
        
        // ///////////////用户数据区beg/////////////////////////////
        BussinessParams bussiness = new BussinessParams();
        
        // neid
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        
        // slotid
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        
        // srcObjType
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);
        
        TEBoard board = ne.getBoard(slotID);
        if(board != null){
            int boardType = board.getBoardType();
            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
            if (null != genCfgModel)
            {
                List<TEGenCfgAttribute> attrList = null;
                
                attrList = genCfgModel.getSupportAttrList(neType, neVersion);
                for (TEGenCfgAttribute attr : attrList)
                {
                    // attrId
                    param = new Param("attrId", String.valueOf(attr.getAttrId()));
                    rowparams.addParam(param);
                }
            }
        }
        // ///////////////用户数据区end/////////////////////////////

        return inputData;
    }
}
