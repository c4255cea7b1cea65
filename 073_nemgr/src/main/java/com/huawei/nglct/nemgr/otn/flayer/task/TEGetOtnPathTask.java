/*
 * Builds a tree of path names for network elements, walking each element's boards and then each
 * board's ports, and adds one entry per port to the response. executeTask keeps the response in a
 * field, starts both counters at 1, and takes its element ids from the request; if the request
 * names none, it uses every element known to the NE list service. getPathForNE asks the object
 * service for boards and calls getPathForBoard for each one, which asks for ports and calls
 * getPathForPort for each one. getPathForPort and setResult both write to the stored response, so
 * they need executeTask to have run first on the same instance.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TEPortUtil;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnBrdPathName;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnGetAllPathNameRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnNEPathName;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnNEPathNameList;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnPathName;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnPathNameList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNEListReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>获取输入NE列表所有的板上所有的端口/VC4
 */
public class TEGetOtnPathTask extends TEAbstractTaskHandler<AsnNEListReq, AsnGetAllPathNameRsp>
{
    /**log*/
    private final Logger logger = LoggerFactory.getLogger(TEGetOtnPathTask.class);
    
    /**回执*/
    private AsnGetAllPathNameRsp rsp;
    
    /**
     * The command code is passed straight to the base task handler.
     */
    public TEGetOtnPathTask(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<String> executeTask(AsnNEListReq req, AsnGetAllPathNameRsp rsp, Task task)
    {
        // The response is kept in a field because getPathForPort and setResult update it without
        // taking it as a parameter; before this line the field is null.
        this.rsp = rsp;
        // Both counters start at 1 and each port adds 1, so three ports leave allNUm and curNo
        // both at 4.
        rsp.allNUm = BigInteger.valueOf(1);
        rsp.curNo = BigInteger.valueOf(1);
        rsp.result.isSuccess = true;
        // BigInteger.intValue keeps only the low 32 bits, so an id outside int range turns into a
        // different int.
        List<Integer> nelist = new ArrayList<Integer>(req.neList.size());
        for(int i = 0; i < req.neList.size(); i++)
        {
            nelist.add(req.neList.get(i).intValue());
        }
        // An empty request means every known element, but if the NE list service is unavailable
        // the task fails before any element is read.
        if(nelist.isEmpty())
        {
            INEListService iNEListService = TEOtnFlayerServiceCenter.getTENEListIF();
            if(iNEListService == null)
            {
                return Result.FAILED();
            }
            Map<Integer, TETransNE> allneMap = iNEListService.getAllNE();
            nelist.addAll(allneMap.keySet());
        }
        for(int neid : nelist)
        {
            /**获取NE下的所有板卡*/
            Result<AsnNEPathNameList> neResult = getPathForNE(neid);
            // An element whose board lookup fails is left out, and the task still returns success.
            if(neResult.isSucess())
            {
                rsp.neList.addAll(neResult.getResultObj());
            }
        }
        return Result.SUCESS();
    }
    
    /**
      * 获取网元下所有单板的端口
      * @param neid neid
      * @return 端口/vc4
      */
    public Result<AsnNEPathNameList> getPathForNE(int neid)
    {
        Result<List<TETransBoard>> result = TEOtnFlayerServiceCenter.getTEMOService().getBoardByNe(neid);
        // On failure the board service's error code is passed back, and executeTask then skips
        // this element.
        if(result.isFailed())
        {
            logger.error("Failed to get board:" + neid);
            return new Result<AsnNEPathNameList>(result.getErrcode());
        }
        AsnNEPathNameList nepathList = new AsnNEPathNameList();
        // A null board list gives an empty result with no element entry, while an empty list gives
        // one element entry with no boards.
        if(result.getResultObj() != null)
        {
            AsnNEPathName nepath = new AsnNEPathName();
            nepath.neID = BigInteger.valueOf(neid);
            List<TETransBoard> boards = result.getResultObj();
            for(TETransBoard teboard : boards)
            {
                /**资源下的板卡信息*/
                AsnBrdPathName asnBrdPath = new AsnBrdPathName();
                asnBrdPath.slotID = BigInteger.valueOf(teboard.getSlotid());
                /**获取板卡端口*/
                Result<AsnPathNameList> boardResult = getPathForBoard(teboard);
                // A board whose port lookup fails still gets an entry, with an empty path list.
                if(boardResult.isSucess())
                {
                    asnBrdPath.pathList.addAll(boardResult.getResultObj());
                }
                /** 填充信息*/
                nepath.brdList.add(asnBrdPath);
            }
            nepathList.add(nepath);
        }
        return Result.SUCESS(nepathList);
    }
    
    /**
      * 获取单板下所有的端口，VC4
      * @param teboard 板
      * @return 端口/vc4
      */
    public Result<AsnPathNameList> getPathForBoard(TETransBoard teboard)
    {
        Result<List<TETransPort>> result = TEOtnFlayerServiceCenter.getTEMOService().getPortBySlot(teboard);
        if(result.isFailed())
        {
            logger.error("Failed to get port:" + teboard.toString());
            return new Result<AsnPathNameList>(result.getErrcode());
        }
        AsnPathNameList asnList = new AsnPathNameList();
        if(result.getResultObj() != null)
        {
            List<TETransPort> ports = result.getResultObj();
            for(TETransPort teport : ports)
            {
                Result<AsnPathNameList> pathResult = getPathForPort(teport);
                if(pathResult.isSucess())
                {
                    asnList.addAll(pathResult.getResultObj());
                }
            }
        }
        return Result.SUCESS(asnList);
    }

    /**
     * 获取端口信息
     * @param teport 端口
     * @return 端口信息
     */
    public Result<AsnPathNameList> getPathForPort(TETransPort teport)
    {
        AsnPathNameList asnList = new AsnPathNameList();
        AsnPathName anspath = new AsnPathName();
        /** 设置端口名称*/
        if(teport.getName() == null)
        {
            logger.error("Port Name is null! Show portName as portID. " + teport.toString());
            anspath.name = String.valueOf(teport.getPortid()).getBytes();
        }
        else
        {
            anspath.name = teport.getName().getBytes();
        }
        int portID = teport.getPortid();
        // Only ports on sub-slot 255 whose id is outside 50..200 are converted. For example, id 10
        // becomes TEPortUtil.getPortID(3, 10), while id 100 is kept as 100.
        if(teport.getSubSlotid() == 255 && (portID < 50 || portID > 200))
        {
            anspath.portID = BigInteger.valueOf(TEPortUtil.getPortID(3, portID));
        }
        else
        {
            anspath.portID = BigInteger.valueOf(portID);
        }
        // The TTP type and both TTP ids are always zero here.
        anspath.ttpType = BigInteger.valueOf(0);
        anspath.ttpID1 = BigInteger.valueOf(0);
        anspath.ttpID2 = BigInteger.valueOf(0);
        asnList.add(anspath);
        // Every port counted here increases both response counters together, so they stay equal.
        rsp.allNUm = BigInteger.valueOf(rsp.allNUm.intValue() + 1);
        rsp.curNo = BigInteger.valueOf(rsp.curNo.intValue() + 1);
        return Result.SUCESS(asnList);
    }

    /**
     * Marks the stored response as failed with the error code, but keeps entries and counters
     * added so far; this needs executeTask to have set the response first.
     */
    public void setResult(Result<?> result)
    {
        rsp.result.isSuccess = false;
        rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
    }
}
