/*
 * Turns each input row that carries one IMA trunk's requested path list into device operations
 * that add or remove trunk members. getOperation builds a TETrunckMbr from the row and compares it
 * with the trunks held in the bind cache. It passes the resulting path lists to
 * toProcessTrunckMbr, which uses buildAddOrDelTrunckQxParam to create one operation per path ID
 * and appends it to operationList. getDetailStr supplies the log text, and getFilterErrorCodeList
 * adds error codes to the base list.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEQxTrunckMbr;
import com.huawei.nglct.nemgr.ip.ptn.atm.TETrunckMbr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEImaSetTrunckBoundBean extends TENEExplorerBean
{
    /**
     * Does nothing; no input rewriting is done in this bean.
     */
    protected void modifyInputParams()
    {
        
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        // A new list is made on each call, so operations from a previous request are not carried
        // over.
        super.operationList = new ArrayList();
        
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rows.length; i++)
        {
            Param slotidParam = rows[i].getParam("slotid");
            Param trunckidParam = rows[i].getParam("trunckid");
            Param directionParam = rows[i].getParam("direction");
            Param levelParam = rows[i].getParam("level");
            Param pathlistParam = rows[i].getParam("pathlistStr");
            
            int slotid;
            // Rows whose slotid or trunckid is not a number are skipped without reporting an
            // error.
            try
            {
                slotid = Integer.parseInt(slotidParam.getValue());
            }
            catch (NumberFormatException ex)
            {
                continue;
            }
            
            int trunckid;
            try
            {
                trunckid = Integer.parseInt(trunckidParam.getValue());
            }
            catch (NumberFormatException ex)
            {
                continue;
            }
            
            // The level and direction strings go to the factory as given; trunckMbr.level then
            // selects the cached trunks.
            TETrunckMbr trunckMbr = TETrunckMbrFactory.getInstance()
                    .createTrunckMbr(neid,
                                     slotid,
                                     trunckid,
                                     levelParam.getValue(),
                                     directionParam.getValue());
            
            // An empty pathlistStr adds no paths, so a row with no cached trunk then produces no
            // operations.
            if (!pathlistParam.getValue().equalsIgnoreCase(""))
            {
                trunckMbr.addPathList(pathlistParam.getValue());
            }
            
            ArrayList<TETrunckMbr> trunks = TEImaBindMgrBean.getCacheContainTrunks(neid,
                                                                                   slotid,
                                                                                   trunckid,
                                                                                   trunckMbr.level);
            
            //没有缓存trunck，则绑定所有新加的path
            if (trunks.size() == 0)
            {
                //首次绑定，直接添加path
                toProcessTrunckMbr("NSCMD_PTN_ATM_ADD_TRUNKMBR_EX",
                                   trunckMbr.getQxTrunckPathList());
            }
            else
            {
                // Each cached trunk contributes an add batch from getLoseBoundPathList followed by
                // a delete batch from getMoreBoundPathList, so for that trunk the additions are
                // queued before the deletions.
                for (int j = 0; j < trunks.size(); j++)
                {
                    TETrunckMbr cacheTrunck = (TETrunckMbr) trunks.get(j);
                    //缺少绑定某个path
                    ArrayList toAddQxTrunckList = cacheTrunck.getLoseBoundPathList(trunckMbr);
                    
                    toProcessTrunckMbr("NSCMD_PTN_ATM_ADD_TRUNKMBR_EX",
                                       toAddQxTrunckList);
                    
                    //存在拆绑定的pathId
                    ArrayList toDelQxTrunckList = cacheTrunck.getMoreBoundPathList(trunckMbr);
                    
                    toProcessTrunckMbr("NSCMD_PTN_ATM_DEL_TRUNKMBR_EX",
                                       toDelQxTrunckList);
                }
                
            }
            
        }
        
        return super.operationList;
    }
    
    /**
     * Creates one operation per linktable entry of each TEQxTrunckMbr, so two members with three
     * entries and one entry give four operations. A null or empty list adds nothing. It uses
     * super.neid, which must already hold the target NE.
     */
    private void toProcessTrunckMbr(String cmdid, ArrayList arrayList)
    {
        if (null != arrayList && arrayList.size() > 0)
        {
            for (int i = 0; i < arrayList.size(); i++)
            {
                for (int j = 0; j < ((TEQxTrunckMbr) arrayList.get(i)).linktable.size(); j++)
                {
                    Operation oper = TECreateObjectFactory.getOperation(super.neid, cmdid);
                    
                    buildAddOrDelTrunckQxParam(oper.getInput(),
                                               (TEQxTrunckMbr) arrayList.get(i),
                                               ((TEQxTrunckMbr) arrayList.get(i)).linktable.get(j)
                                                       .intValue());
                    super.operationList.add(oper);
                }
                
            }
        }
    }
    
    /**
     * childslotid and boundchildslotid are fixed at 255, and the bound slot is the trunk's own
     * slot; only pathid differs between the operations built for one member.
     */
    private void buildAddOrDelTrunckQxParam(Input input, TEQxTrunckMbr qxmbr, int pathid)
    {
        input.setPartValue("slotid", String.valueOf(qxmbr.slotid));
        input.setPartValue("childslotid", String.valueOf(255));
        input.setPartValue("trunckid", String.valueOf(qxmbr.trunckid));
        input.setPartValue("direction", String.valueOf(qxmbr.direction));
        
        input.setPartValue("boundslotid", String.valueOf(qxmbr.slotid));
        input.setPartValue("boundchildslotid", String.valueOf(255));
        input.setPartValue("boundportid", String.valueOf(qxmbr.boundportid));
        input.setPartValue("bounduppath", String.valueOf(qxmbr.bounduppath));
        input.setPartValue("pathid", String.valueOf(pathid));
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // A non-empty opDesc is returned as is. Otherwise the text is built from the subfunction
        // description and the row's neid, slotid and trunckid, and any of these params may be
        // absent.
        Param opDescParam = rowparams.getParam("opDesc");
        if (opDescParam == null || "".equals(opDescParam.getValue()))
        {
            String paramDes = "";
            Param neidParam = rowparams.getParam("neid");
            if (neidParam != null)
            {
                paramDes += " "
                        + TEConfigurationDataMgr.getInstance()
                                .getNE(Integer.parseInt(neidParam.getValue()))
                                .getNEName() + " ";
            }
            
            Param slotidParam = rowparams.getParam("slotid");
            if (slotidParam != null)
            {
                paramDes += "-" + slotidParam.getValue();
            }
            
            Param trunckidParam = rowparams.getParam("trunckid");
            if (trunckidParam != null)
            {
                // The trunk number shown is trunckid minus 8192. For NE name N, slotid 3 and
                // trunckid 8193, the result is the description followed by ": N -3-Trunk-1". A
                // non-numeric neid or trunckid is not caught here.
                int trunkid = Integer.parseInt(trunckidParam.getValue())
                        - 8192;
                paramDes += "-Trunk-" + trunkid;
            }
            
            return subfunc.getSubFuncDes(super.neid) + ":" + paramDes;
        }
        else
        {
            return opDescParam.getValue();
        }
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // Adds four more error codes to the list returned by the base method and returns that same
        // list.
        ArrayList<Integer> list = super.getFilterErrorCodeList();
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(40640));
        list.add(Integer.valueOf(40625));
        list.add(Integer.valueOf(42372));
        
        return list;
    }
}
