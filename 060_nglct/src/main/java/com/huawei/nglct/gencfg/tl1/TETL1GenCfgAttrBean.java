/*
 * Answers a request for the general-configuration attributes that a single board supports on the
 * NE given by its id. performBussinessProcess reads slotid and boardType from the first input row.
 * It checks that the NE's board in that slot has that type and asks the gen-cfg model for that
 * board type for its attributes under the NE type and version. convertToOutPutData then drops
 * attributes whose access level is 2 and repeats of an attribute id, and builds one output row per
 * remaining attribute with its access, domain options, range JSON and optional min and max. Both
 * methods work through the outputData field, which convertToOutPutData replaces and
 * performBussinessProcess returns.
 */
package com.huawei.nglct.gencfg.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.frame.TEGnlAttrMgr;
import com.huawei.nglct.gencfg.frame.TEGnlVar;
import com.huawei.nglct.gencfg.frame.XMLEquipmentInfo;
import com.huawei.nglct.gencfg.frame.attrvaluernge.TEGnlAttrRangeMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgAttribute;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * The TETL1GenCfgAttrBean is to define application interface of get the attribute
 * 
 */
public class TETL1GenCfgAttrBean implements TENEMgrInterface
{
    /**
     * Result of the latest call: each validation failure and each convertToOutPutData call
     * replaces it with a new Datainterface. When the NE is not found it is returned as it stands,
     * which is null until some call has set it.
     */
    protected Datainterface outputData = null;
    
    private Logger log = TELogFactory.getNormalLogger();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        
        // Gathers attributes from every board in boardList; repeats across boards are left for
        // convertToOutPutData to drop.
        ArrayList supportAttrList = new ArrayList();
        Vector boardList = new Vector();
        
        TETL1NE neObj = (TETL1NE)TENEListUtils.getNEObj(neid);
        if (null != neObj)
        {
            int neType = neObj.getNEType();
            String neVersion = neObj.getShowNEVersion();
            
            TELogFactory.getNormalLogger().debug(
                    "Get Support GenCfg AttrList,The neType=" + neType + " neVersion=" + neVersion);
            
            // Equipment info used for the access lookup and, through m_neID, for the range lookup
            // in convertToOutPutData.
            XMLEquipmentInfo equipInfo = new XMLEquipmentInfo();
            equipInfo.m_neID = neid;
            equipInfo.m_neType = TEGetNEDomainVersion.getInstance().getDevType(neType);
            // The shown version becomes an integer by deleting its dots, so "5.1.0" gives 510; any
            // other non-digit character makes parseInt throw NumberFormatException.
            equipInfo.m_neVer = Integer.parseInt(neVersion.replace(".", ""));
            
            TEBoard boardObj = null;
            TEGenCfgModel genCfgModel = null;
            
            // Both values come from the first row of the input, so that row must exist.
            Param slotidParam = Datainterface.getParam(
                    inputData.getBussinessParams().getRowParams(0).getParam(),
                    "slotid");
            Param boardTypeParam = Datainterface.getParam(
                    inputData.getBussinessParams().getRowParams(0).getParam(),
                    "boardType");
            
            int slotid = 0;
            int boardType = 0;
            
            if (null != slotidParam && null != boardTypeParam)
            {
                try
                {
                    slotid = Integer.parseInt(slotidParam.getValue());
                    boardType = Integer.parseInt(boardTypeParam.getValue());
                }
                catch (NumberFormatException e)
                {
                    // A non-numeric value resets both to 0 so that the range check below rejects
                    // the request.
                    slotid = 0;
                    boardType = 0;
                }
            }
            // Slot and board type must both be at least 1; missing params leave them at 0, and
            // slotid "abc" also ends up 0, so both cases return the error message.
            if (slotid < 1 || boardType < 1)
            {
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090596479));
                return outputData;
            }
            TEBoard board = neObj.getBoard(slotid);
            // The slot must hold a board whose type equals the requested one; a mismatch gets the
            // same error as bad input, after logging what was found.
            if (null == board || board.getBoardType() != boardType)
            {
                if (null == board)
                {
                    TELogFactory.getNormalLogger().debug("Board is Null.");
                }
                else
                {
                    TELogFactory.getNormalLogger()
                            .debug("boardType = " + board.getBoardType());
                }
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090596479));
                return outputData;
            }
            // Only the validated board is added, so the loop below runs once.
            boardList.add(board);
            
            ArrayList supportAttrLis = null;
            int len = boardList.size();
            for (int i = 0; i < len; i++)
            {
                boardObj = (TEBoard)boardList.get(i);
                if (null != boardObj)
                {
                    // Supported attributes are looked up by board type and filtered by NE type and
                    // shown version; a missing model or an empty list adds nothing.
                    genCfgModel = TEGenCfgDataMgr.getGenCfgMode(boardObj.getBoardType());
                    if (null != genCfgModel)
                    {
                        supportAttrLis = genCfgModel.getSupportAttrList(neType, neVersion);
                        if (null != supportAttrLis && !supportAttrLis.isEmpty())
                        {
                            supportAttrList.addAll(supportAttrLis);
                        }
                    }
                }
                else
                {
                    log.error("board object not exist!");
                }
            }
            
            // Rebuilds outputData, so even an empty attribute list yields a result with error code
            // 0 and no rows.
            convertToOutPutData(supportAttrList, boardList, equipInfo);
        }
        else
        {
            log.error("NE object not exist!");
        }
        
        return outputData;
    }
    
    public void convertToOutPutData(ArrayList supportAttrList, Vector boardList,
            XMLEquipmentInfo equipInfo)
    {
        // Error code 0 is set first, so a null supportAttrList returns a result with that message
        // and no business params.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));
        if (null == supportAttrList)
        {
            return;
        }
        
        TEGnlVar varInstance = TEGnlVar.getInstance();
        TEGnlAttrMgr gnlAttrMgr = TEGnlAttrMgr.getInstance();
        
        BussinessParams bussinessParams = new BussinessParams();
        
        RowParams rowparams = null;
        TEGenCfgAttribute genCfgAttrObj = null;
        String attrId = null, attrAccess = null;
        ArrayList domain_list = null;
        
        // Attribute ids already emitted: the first occurrence of an id decides its row, and later
        // ones are dropped.
        Set<String> attrSet = new HashSet<String>();
        
        int len = supportAttrList.size();
        for (int i = 0; i < len; i++)
        {
            rowparams = new RowParams();
            
            genCfgAttrObj = (TEGenCfgAttribute)supportAttrList.get(i);
            attrId = genCfgAttrObj.getAttrId();
            int attrIntId = varInstance.getGnlVar(attrId);
            
            // Ids that map to -1 or 0 skip the access check; other ids whose access level is 2 are
            // left out before they are recorded in attrSet.
            if (attrIntId != -1 && attrIntId != 0)
            {
                int m_attrAcc = gnlAttrMgr.getAttrAccess(attrIntId, equipInfo);
                // Access 2 attributes are skipped.
                if (2 == m_attrAcc)
                {
                    continue;
                }
            }
            
            if (!attrSet.contains(attrId))
            {
                attrSet.add(attrId);
                
                attrAccess = genCfgAttrObj.getAccType();
                
                domain_list = genCfgAttrObj.getDomainList();
                
                rowparams.addParam("attrId", attrId);
                
                rowparams.addParam("attrAccess", attrAccess);
                
                Param param = new Param("domain_list", "");
                
                if (null != domain_list)
                {
                    int size = domain_list.size();
                    for (int index = 0; index < size; index++)
                    {
                        // Each domain entry must be an Integer, and its decimal string becomes one
                        // option, so [1, 3] gives options "1" and "3".
                        param.addOption(new Option(((Integer)domain_list.get(index)).toString()));
                    }
                }
                
                rowparams.addParam(param);
                
                // The range text comes as JSON from the range manager, computed from the NE id,
                // the attribute id and the board list.
                rowparams
                        .addParam("attrRange", TEGnlAttrRangeMgr.getInstance()
                                .getAttrRangeJSON(equipInfo.m_neID, attrId, boardList));
                
                // minValue and maxValue are added only when a minimum exists; maxValue is taken as
                // it is, even when null.
                if (null != genCfgAttrObj.getMinvalue())
                {
                    param = new Param("minValue", genCfgAttrObj.getMinvalue());
                    
                    rowparams.addParam(param);
                    
                    param = new Param("maxValue", genCfgAttrObj.getMaxvalue());
                    
                    rowparams.addParam(param);
                }
                rowparams.addParam(param);
                
                bussinessParams.addRowParams(rowparams);
            }
        }
        outputData.setBussinessParams(bussinessParams);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
