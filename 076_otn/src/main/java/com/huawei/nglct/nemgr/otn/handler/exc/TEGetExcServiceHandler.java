/*
 * Answers a query for all cross-connects of a list of NEs. executeTask first reads the optional
 * OSN type condition into queryType. getXcList then fetches each NE's dynamic cross-connects into
 * pkgMap and records which NEs succeeded or failed. Unless every NE failed, the dynamic entries
 * are converted into the response, and static cross-connects are appended unless queryType is 1.
 * Static entries come from board and port modes stored in the database and from the ports of
 * IMP-capable boards.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPair;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPairList;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNSingleXC;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.fservice.model.TECircuitPackAttr;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEGetExcServiceHandler extends TEAbstractTaskHandler<QAsnGetOTNXCReq,QAsnGetOTNXCRsp>
{
    
    /**
     * executeTask always passes this value to getXcList, so results are never split at
     * PKG_MAX_RESULT_SIZE.
     */
    private static final int NO_NEED_MULTI_PAKAGE = 0;
    
    private static final int PKG_MAX_RESULT_SIZE  = 30000;
    
    /**
     * getXcList fills this map, keyed by package number 1, 2 and so on, and executeTask reads its
     * values only after getXcList has run.
     */
    private Map<Integer,List<TEWDMEXC>> pkgMap = new HashMap<Integer,List<TEWDMEXC>>();
    
    /**
     * getStaticXCList sets this field to map NE ID to slot ID to parsed board mode, and sets the
     * next field to map NE to slot to port to parsed port mode.
     */
    private Map<Integer,Map<Integer,Integer>> CURRENT_BDMODE_FROMDB; 
    
    private Map<Integer,Map<Integer,Map<Integer,Integer>>> CURRENT_PTMODE_FROMDB; 
    
    /**
     * Lists the NEs whose query returned null and those that returned a list; the size of
     * failedNes decides getXcList's return code.
     */
    private List<Integer>  failedNes = new ArrayList<Integer>();
    private List<Integer>  succesNes = new ArrayList<Integer>();
    
    private static final int QUERY_TYPE_TRAD = 0;
    
    private int queryType = QUERY_TYPE_TRAD;
    
    public static Map<Integer,String> IS_SPEC_BOARD_TYPE = new HashMap<Integer,String>();
    
    /**
     * 构造函数
     */
    public TEGetExcServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnGetOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task)
    {
        //处理osn类型
        if(req.attrTemplate!=null && req.attrTemplate.otnxcOsnType!=null 
                && req.attrTemplate.otnxcOsnType.strCondition != null  &&  req.attrTemplate.otnxcOsnType.strCondition.length != 0)
        {
            // The condition bytes must spell a decimal integer such as "1", otherwise parseInt
            // throws. With no condition, queryType stays 0.
            queryType = Integer.parseInt(new String(req.attrTemplate.otnxcOsnType.strCondition));
        }
        
        int retCode = getXcList(req.neIDList,NO_NEED_MULTI_PAKAGE);
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        err.result = retCode;
        rsp.errorInfo = err;
        // With code 2 (no NE answered) nothing is added to rsp.xcList; codes 0 and 1 fill it from
        // the NEs that succeeded.
        if (retCode != 2)
        {
            for (List<TEWDMEXC> exclist : pkgMap.values())
            {
                // 填充动态交叉
                TEOtnExcConvert.fillToAsn(rsp.xcList,exclist,queryType);
            }
            
            // 填充静态交叉,queryType为1时不获取静态交叉
            if(queryType != 1)
            {
                List<TEOTNSingleXC> xcs = getStaticXCList(req.neIDList);
                TEOtnExcConvert.fillStaticXC2Asn(xcs,rsp.xcList);
            }
            
        }
        // 多包处理，只有一包数据
        if (req.isMultiPackageReturn != null && req.isMultiPackageReturn.intValue() == 1)
        {
            // Packaging is never on here, so a multi-package request is answered as package 1 of
            // 1.
            rsp.curPackage = BigInteger.ONE;
            rsp.totalPackage = BigInteger.ONE;
        }
        return new Result<Object>(retCode);
    }
    
    /**
     * Collects static cross-connects from three sources in order and appends them all to one list:
     * board modes per slot, port modes per slot and port, and the low-numbered ports of
     * IMP-capable boards.
     */
    public List<TEOTNSingleXC> getStaticXCList(QAsnNEPairList neIDs) 
    {
        List<TEOTNSingleXC> ret = new ArrayList<TEOTNSingleXC>();
        CURRENT_BDMODE_FROMDB  = getBoardModes(neIDs);
        for(Map.Entry<Integer, Map<Integer, Integer>> ety : CURRENT_BDMODE_FROMDB.entrySet())
        {
            int neid = ety.getKey();
            if(ety.getValue() == null)
            {
                continue;
            }
            for(Map.Entry<Integer, Integer> inety : ety.getValue().entrySet())
            {
                TEBoard  tb = TEConfigurationDataMgr.getInstance().getBoard(neid, inety.getKey());
                // A slot whose board is no longer in the configuration data is skipped.
                if(tb==null){
                    continue;
                }
                // The board's stored slot value holds both subrack and slot; TEBoardUtil splits it
                // so the TETransBoard carries them separately, and the slot's mode selects the
                // static cross-connects.
                List<TEOTNSingleXC> xcs =TEStaticXcHolder.getInstance().getStaticXcByBDType(new TETransBoard(tb.getNEID(),TEBoardUtil.getSubrackIDFromSlot(tb.getSlotID()),TEBoardUtil.getSlotIDFromSlot(tb.getSlotID()),tb.getBoardType()), inety.getValue());
                ret.addAll(xcs);
            }
            
        }
        CURRENT_PTMODE_FROMDB = getPTModes(neIDs);
        for(Map.Entry<Integer, Map<Integer, Map<Integer, Integer>>> ety : CURRENT_PTMODE_FROMDB.entrySet())
        {
            int neid = ety.getKey();
            if(ety.getValue() == null)
            {
                continue;
            }
            for(Map.Entry<Integer, Map<Integer, Integer>> inety : ety.getValue().entrySet())
            {
                TEBoard  tb = TEConfigurationDataMgr.getInstance().getBoard(neid, inety.getKey());
                if(tb==null){
                    continue;
                }
                for(Map.Entry<Integer, Integer> ptety : inety.getValue().entrySet() )
                {
                    // Unlike the board pass, each port of the board is looked up with its own
                    // mode.
                    List<TEOTNSingleXC> xcs =TEStaticXcHolder.getInstance().getStaticXcByBDTypeAndPT(new TETransBoard(tb.getNEID(),TEBoardUtil.getSubrackIDFromSlot(tb.getSlotID()),TEBoardUtil.getSlotIDFromSlot(tb.getSlotID()),tb.getBoardType()), ptety.getKey(), ptety.getValue());
                    ret.addAll(xcs);
                }
            }
            
        }
        
         // 上报IML端口静态交叉
        try
        {
            // A failure in this block is logged and keeps whatever the board-mode and port-mode
            // passes already added to ret.
            Iterator<?> neIt = neIDs.iterator();
            while (neIt.hasNext())
            {
                QAsnNEPair ne = (QAsnNEPair)neIt.next();
                
                ArrayList<TETransBoard> subImlBoards = getSupImpBoards(ne.neID);
                for (TETransBoard tb : subImlBoards)
                {
                    ArrayList<Integer> portIdList = TEBoardConfigurationDataMgr.getInstance().getBoardPortList(ne.neID, tb.getType(), tb.getSlotid());
                    for (int portID : portIdList)
                    {
                        // Only ports numbered 50 or below get IMP static cross-connects; the fixed
                        // arguments 1 and 12342 are passed unchanged to the holder.
                        if (portID <= 50)
                        {
                            ret.addAll(TEStaticXcHolder.getInstance()
                                    .getOneImpPortXCs(tb, portID, 1, 12342));
                                
                        }
                    }
                }
            }
        }
        // CHECKSTYLE:OFF
        catch (Exception e)
        {
            getLogger().error("get imlport staticXc failed", e);
        }
        // CHECKSTYLE:ON     
        return ret;
    }
    
    /**
     * Queries port attributes named "cPortMode" for all requested NEs in one DAO call. A
     * VMFException from the query is logged and gives an empty map.
     */
    private Map<Integer,Map<Integer,Map<Integer,Integer>>> getPTModes(QAsnNEPairList neIDs)
    {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // Conditions match on devID and name only, so rows for every slot and port of each NE that
        // has that attribute come back.
        String[] fieldNames={"devID","name"};
        List<TEPortAttr> conditions = new ArrayList<TEPortAttr>(neIDs.size());
        Iterator<?> neIt = neIDs.iterator();
        while (neIt.hasNext())
        {
            QAsnNEPair ne = (QAsnNEPair)neIt.next();
            TEPortAttr att = new TEPortAttr();
            att.setDevID(ne.neID);
            att.setName("cPortMode");
            conditions.add(att);
        }
        
        Map<Integer,Map<Integer,Map<Integer,Integer>>> result = new HashMap<Integer,Map<Integer,Map<Integer,Integer>>>();
        try
        {
            Collection<TEPortAttr> tpAttrs = dao.queryByFields(TEPortAttr.class, fieldNames, conditions, false);
            for(TEPortAttr tpa:tpAttrs)
            {
               fillResult(result,tpa);
            }
        }
        catch (VMFException e) {
            getLogger().error("TEGetExcServiceHandler getPTModes failed!",e);
        }
        
        return result;
    }
    
    /**
     * Nests the values as devID, then slotID, then portID to mode, creating the inner maps on
     * first use. A repeated port overwrites the earlier mode, and a non-numeric value makes
     * parseInt throw.
     */
    private void fillResult(Map<Integer, Map<Integer, Map<Integer, Integer>>> result, TEPortAttr tpa)
    {
        Map<Integer,Map<Integer,Integer>> devMap = result.get(tpa.getDevID());
        if(devMap==null)
        {
            devMap = new HashMap<Integer, Map<Integer,Integer>>();
            result.put(tpa.getDevID(), devMap);
        }
        
        Map<Integer,Integer> mapAndMode = devMap.get(tpa.getSlotID());
        if(mapAndMode == null)
        {
            mapAndMode = new HashMap<Integer, Integer>();
            devMap.put(tpa.getSlotID(), mapAndMode);
        }
        mapAndMode.put(tpa.getPortID(), Integer.parseInt(tpa.getValue()));
    }

    /**
     * Appends each NE's entries to tempRes in request order. With packaging on, every 30000
     * entries close a package: 70000 rows give packages 1 and 2 of 30000 each and package 3 of
     * 10000.
     */
    private int getXcList(QAsnNEPairList neIDs, int needPkgFlag)
    {
        List<TEWDMEXC> tempRes = new ArrayList<TEWDMEXC>(neIDs.size());
        boolean needPkgFlagBool = needPkgFlag != NO_NEED_MULTI_PAKAGE;
        Iterator<?> neIt = neIDs.iterator();
        while(neIt.hasNext())
        {
            QAsnNEPair ne = (QAsnNEPair)neIt.next();
            
            List<TEWDMEXC> dbResult = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getExcList(ne.neID,queryType);
            if(dbResult == null)
            {
                // A null list marks the NE as failed, while an empty list still counts as success.
                failedNes.add(ne.neID);
                continue;
            }
            
            for (TEWDMEXC exc : dbResult)
            {
                tempRes.add(exc);
                if(needPkgFlagBool && tempRes.size() == PKG_MAX_RESULT_SIZE)
                {
                    pkgMap.put(pkgMap.size()+1, tempRes);
                    tempRes = new ArrayList<TEWDMEXC>();
                }
            }
            
            succesNes.add(ne.neID);
        }
        
        // Stores the remainder as the last package; if no NE returned any entries, no package is
        // added.
        if(!tempRes.isEmpty())
        {
            pkgMap.put(pkgMap.size()+1, tempRes);
        }
        
        // 0: 全部成功, 2: 全部失败, 1: 部分失败
        return failedNes.isEmpty() ? 0 : (neIDs.size() == failedNes.size() 
                ? 2
                : 1);
    }
    
    /**
     * Uses the same query pattern as getPTModes, but on board attributes named
     * "W32BD_ATTR_SUBBDTYPE", giving NE to slot to mode.
     */
    private Map<Integer,Map<Integer,Integer>> getBoardModes(QAsnNEPairList neIDs)
    {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames={"devID","name"};
        List<TECircuitPackAttr> conditions = new ArrayList<TECircuitPackAttr>(neIDs.size());
        Iterator<?> neIt = neIDs.iterator();
        while (neIt.hasNext())
        {
            QAsnNEPair ne = (QAsnNEPair)neIt.next();
            TECircuitPackAttr att = new TECircuitPackAttr();
            att.setDevID(ne.neID);
            att.setName("W32BD_ATTR_SUBBDTYPE");
            conditions.add(att);
        }
        
        Map<Integer,Map<Integer,Integer>> result = new HashMap<Integer,Map<Integer,Integer>>();
        try
        {
            Collection<TECircuitPackAttr> boardAttrs = dao.queryByFields(TECircuitPackAttr.class, fieldNames, conditions, false);
            for(TECircuitPackAttr cpa:boardAttrs)
            {
               fillResult(result,cpa);
            }
        }
        catch (VMFException e) {
            getLogger().error("TEGetExcServiceHandler getBoardModes failed!",e);
        }
        
        return result;
    }
    
     /**
     * 获取支持IMP端口的单板
     * 
     * @param neID 网元ID
     * @return 支持IMP端口的单板列表
     */
    public ArrayList<TETransBoard> getSupImpBoards(int neID)
    {
        // Returns an empty list when TENEListMgr does not know the NE or the board query fails.
        // Otherwise it keeps the boards whose type is flagged with ATTR_SUPPORT_IMP_PORT.
        ArrayList<TETransBoard> result = new ArrayList<TETransBoard>();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne != null)
        {
            Result<List<TETransBoard>> boardResult = TEOtnQLayerServiceCenter.getTEMOService().getBoardByNe(neID);
            if (boardResult.isSucess() && boardResult.getResultObj() != null)
            {
                for (TETransBoard tb :boardResult.getResultObj())
                {
                    boolean isSupportImpPort = TESpecialAttrMgr.getInstance().isCPSupportByType(tb.getType()
                                                        , "TE_FUNC_CFG_WDM_UNIT"
                                                        , "ATTR_SUPPORT_IMP_PORT");
                    if (isSupportImpPort)
                    {
                        result.add(tb);
                    }
                }
            }
        }
        return result;
    }
        
    /**
     * Two-level counterpart of the port fillResult: a repeated slot for the same NE keeps the last
     * mode read, and a non-numeric value makes parseInt throw.
     */
    private void fillResult(Map<Integer, Map<Integer, Integer>> result,TECircuitPackAttr cpa)
    {
        Map<Integer,Integer> devMap = result.get(cpa.getDevID());
        if(devMap==null)
        {
            devMap = new HashMap<Integer,Integer>();
            result.put(cpa.getDevID(), devMap);
        }
        devMap.put(cpa.getSlotID(), Integer.parseInt(cpa.getValue()));
    }
    
   
}
