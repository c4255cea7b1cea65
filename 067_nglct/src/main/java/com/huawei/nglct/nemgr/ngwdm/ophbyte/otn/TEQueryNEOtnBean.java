/*
 * Resolves the NE, reads the slot and query mode from the first input row, rebuilds the request,
 * and hands it to TEQueryOtnInterBean, returning that bean's output or an output that carries only
 * an error message. The request becomes one row per supporting board when slot 0 is given, or one
 * row for the named slot otherwise. The caller's queryflag is honoured only in integrated status;
 * in every other case "1" is sent. createQueryOTNInfInput reads the neid and neObj fields, so
 * performBussinessProcess must set them before calling it.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 查询网元OTN级联数据<br>
 */
public class TEQueryNEOtnBean extends TEGenCfgQueryBean
{
    /**
     * Used only on the exception path; the other messages go through the inherited log.
     */
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Set on each call and read by createQueryOTNInfInput for the single-slot board lookup.
     */
    private TENE neObj = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // The inherited fields are set first because createQueryOTNInfInput takes neid from the
        // field, not from a parameter.
        this.neid = neid;
        this.subFunc = subFunc;
        this.inputData = inputData;
       
        // When the NE is not found, no query is sent and the output holds only the error message.
        neObj = TENEListMgr.getInstance().getNE(neid);
        outputData = new Datainterface();
        if (null == neObj)
        {
            log.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return outputData;
        }
       
        // Row 0 must carry a numeric slotid; a non-numeric value throws NumberFormatException
        // here, before the try block.
        slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        //判断查询方式 queryflag
        String queryflag  = String.valueOf(1);
        Param queryflagParam = inputData.getBussinessParams().getRowParams(0).getParam("queryflag");
        if ((null != queryflagParam) && TESysManagerBean.getInstance().isIntegratedStatus())
        {
            queryflag = queryflagParam.getValue();
        }
        // The caller's input is replaced, so only slotid and queryflag carry over into the
        // delegated request.
        inputData = createQueryOTNInfInput(slotId, queryflag);
        
        // This happens when slot 0 is asked for and no board on the NE supports the listed
        // attributes.
        if (inputData.getBussinessParams().isEmpty())
        {
            log.info("inputData is empty!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        TEQueryOtnInterBean queryBean = new TEQueryOtnInterBean();
        
        // Any exception from the delegated query is logged with its stack trace and turned into an
        // error output.
        try
        {           
            outputData = queryBean.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        catch (Exception e)
        {
            String tipStr = "TEQueryNEOtnBean run fail! ";
            logger.error(tipStr, e);
            outputData
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }  
       
        return outputData;
    }
    
    /**
     * Each row gets neid, slotid, srcObjType, queryflag, attrId "port" and "level", then one
     * attrId per name in TEOtnInfUtil.attrNamesList; only the all-boards rows also get
     * islogDetail=0. For example, boards in slots 7, 2 and 5 give three rows in slot order 2, 5,
     * 7.
     */
    private Datainterface createQueryOTNInfInput(int slotid, String queryflag)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        if (slotid == 0)
        {
            // Map of boards that support the attribute names; its key order is not relied on,
            // which is why the slots are sorted below.
            Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> supportMap = TEGenCfgModel.getAllSupportPortListInNE(neid,
                    (String[]) TEOtnInfUtil.attrNamesList.toArray(new String[0]));
            
            List<Integer> boardList = new ArrayList<Integer>(supportMap.size());
            Iterator<Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>>> itor = supportMap.entrySet().iterator();
            while (itor.hasNext())
            {
                Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>> entry = itor.next();
                TEBoard board = entry.getKey();
                boardList.add(board.getSlotID());
                
            }
            //排序是boardList从小到大
            Collections.sort(boardList);
            // Each sorted slot becomes one row.
            Iterator<Integer> itor1 = boardList.iterator();
            
            while (itor1.hasNext())
            {
                RowParams rowparams = new RowParams();
                int itorSlotid = itor1.next();
                Param param = new Param("neid", String.valueOf(neid));
                rowparams.addParam(param);
                
                param = new Param("slotid", String.valueOf(itorSlotid));
                rowparams.addParam(param);
                
                param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
                rowparams.addParam(param);
                
                // One row holds several params named attrId, one for each attribute requested.
                param = new Param("attrId", "port");
                rowparams.addParam(param);
                
                param = new Param("attrId", "level");
                rowparams.addParam(param);
                
                //增加islogDetail参数,赋值为0
                param = new Param("islogDetail", "0");
                rowparams.addParam(param);
                
                param = new Param("queryflag", queryflag);
                rowparams.addParam(param);
                
                for (String attr : TEOtnInfUtil.attrNamesList)
                {
                    param = new Param("attrId", attr);
                    rowparams.addParam(param);
                }                
                bussiness.addRowParams(rowparams);
            }
            
        }
        else
        {
            RowParams rowparams = new RowParams();
            // The slot is taken from the board found on neObj, so the slot must exist on this NE.
            TEBoard board = neObj.getBoard(slotid);
            Param param = new Param("neid", String.valueOf(neid));
            rowparams.addParam(param);
            
            param = new Param("slotid", String.valueOf(board.getSlotID()));
            rowparams.addParam(param);
            
            param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
            rowparams.addParam(param);
            
            param = new Param("attrId", "port");
            rowparams.addParam(param);
            
            param = new Param("attrId", "level");
            rowparams.addParam(param);
            
            param = new Param("queryflag", queryflag);
            rowparams.addParam(param);
            
            for (String attr : TEOtnInfUtil.attrNamesList)
            {
                param = new Param("attrId", attr);
                rowparams.addParam(param);
            }
            bussiness.addRowParams(rowparams);
        }
       
        return inputData;
    }

}
