/*
 * Reads shelf (subrack) data from a network element over TL1 and keeps the element's cached
 * subrack and board lists in step with it. Each query loads the TL1 definitions, fills the AID
 * part of an RTRV-EQPT operation, sends it through TETL1NECommMgr for neID and then reads the
 * reply. Subrack replies go through putRackToMap, which turns each output message into a TESubrack
 * keyed by subrack ID. queryCurSubrack, delCurSubrack, modifyCurSubrack and
 * queryCurBoardsFromSubrack work on a single subrack named by an AID, whose second parsed field is
 * taken as the subrack ID. getTL1DevType() gives the element's own type code and is overridden by
 * subclasses.
 */
package com.huawei.nglct.nemgr.tl1ngwdm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.po.TESubrackTypes;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TENEImplInterface_TL1NE;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class TETL1NE_6800A extends TETL1NE_TL1NGWDM
{
    /**
     * <(查询子架)>
     */
    public void querySubrack()
    {
        ArrayList operList = new ArrayList();
        
        try
        {
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE)this.getNeImplInterface();
            
            String qxFilePath = neImpl.getTL1_DES_PATH();
            
            // The NE's own description path is used when it is set; otherwise the shared default
            // from TETL1CommonUtil is used.
            if(null == qxFilePath)
            {
                qxFilePath = TETL1CommonUtil.TL1_DES_PATH;
            }
            
            TL1Definitions definitions = 
                TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.tl1ngwdm", qxFilePath);
            
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-EQPT");
            
            InMsg input = queryOper.getInMsg();
            
            // SHELF-ALL asks for every shelf in one RTRV-EQPT request.
            input.getPart("AID").setValue("SHELF-ALL");

            operList.add(queryOper);
        }
        catch(Exception e)
        {
            // The exception is only logged; execution goes on to the send below with whatever
            // operList holds.
            TELogFactory.getNormalLogger().error("TETL1NE_6800A.querySubrack() fail!", e);
        }

        //发送命令
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, 20);
        // A failure code from the send is stored as the login code, and the cached subrack list is
        // left untouched.
        if(0 != result.retCode)
        {
            this.setLoginCode(result.retCode);
            TELogFactory.getNormalLogger().error("Query subrack fail, the errorCode is" + result.retCode);
            return;
        }

        TL1Operation operation = (TL1Operation)operList.get(0);
        
        // With no reply message there is nothing to parse, so the login code and the subrack list
        // keep their earlier values.
        if(0 == operation.getOutMsgCount())
        {
            return;
        }
        
        OutMsg outMsg = operation.getOutMsg(0);

        // Only the first reply message sets the login code and the error fields; a completion code
        // of 0 resets the login code to 0.
        if(0 != outMsg.getFault().getCompletionCode())
        {
            this.setLoginCode(outMsg.getFault().getCompletionCode());
            this.setErrorCode(outMsg.getFault().getErrCode());
            this.setErrorDes(outMsg.getFault().getErrDesc());
        }
        else
        {
            this.setLoginCode(0);
        }
        
        // Keyed by subrack ID, so if two reply messages describe the same shelf, the later one
        // replaces the earlier one.
        Map tempMap = new HashMap();
        
        int size = operList.size();
        
        for(int i=0; i<size; i++)
        {
            OutMsg[] outputArr = ((TL1Operation)operList.get(i)).getOutMsg();
            
            putRackToMap(tempMap, outputArr);
        }
        
        Vector tempVec = new Vector();
        
        Iterator iter = tempMap.values().iterator();
        
        while(iter.hasNext())
        {
            tempVec.add(iter.next());
        }
        
        // HashMap values come out in no fixed order, so the list is sorted by TESubrack's natural
        // ordering before it replaces the NE's subrack list.
        Collections.sort(tempVec);
        
        this.setSubrackList(tempVec);
    }
    
    /**
     * 查询当前子架：子架不存在时删除其数据，然后重新查询网元单板
     * @param aid String
     */
    protected void queryCurSubrack(String aid)
    {
        // aids[1] is used as the subrack ID here, as in the other single-subrack methods.
        String[] aids = TETL1CommonUtil.parseAID(aid, this.neID);
        
        // A subrack that no longer exists is dropped from the cached list before boards are
        // requested again.
        if(!this.isExistSubrack(aids[1]))
        {
            this.delCurSubrack(aid);
        }
        
        TENE ne = TENEListUtils.getNEObj(this.neID);
        
        // Boards are re-queried whether or not the subrack was deleted.
        ne.queryBoard();
    }
    
    /**
     * <查询指定子架信息>
     * @return
     */
    private TESubrack querySubrackData(String aid)
    {
        ArrayList operList = new ArrayList();
        
        try
        {
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE)this.getNeImplInterface();
            
            String qxFilePath = neImpl.getTL1_DES_PATH();
            
            if(null == qxFilePath)
            {
                qxFilePath = TETL1CommonUtil.TL1_DES_PATH;
            }
            
            TL1Definitions definitions = 
                TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.tl1ngwdm", qxFilePath);
            
            // A null definitions result ends the query here with null.
            if(null == definitions)
            {
                TELogFactory.getNormalLogger().info("TETL1NE_6800A.parseTL1DesFile fail!");
                return null;
            }
            
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-EQPT");
            
            InMsg input = queryOper.getInMsg();
            
            // The caller's AID is sent as given instead of SHELF-ALL.
            input.getPart("AID").setValue(aid);

            operList.add(queryOper);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TETL1NE_6800A.querySubrackData() fail!", e);
        }

        //发送命令
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, 20);
        
        if(0 != result.retCode)
        {
            this.setLoginCode(result.retCode);
            TELogFactory.getNormalLogger().error("Query subrack fail, the errorCode is" + result.retCode);
            // A null result tells modifyCurSubrack to change nothing.
            return null;
        }

        TL1Operation operation = (TL1Operation)operList.get(0);
        
        OutMsg outMsg = operation.getOutMsg(0);

        if(0 != outMsg.getFault().getCompletionCode())
        {
            this.setLoginCode(outMsg.getFault().getCompletionCode());
            this.setErrorCode(outMsg.getFault().getErrCode());
            this.setErrorDes(outMsg.getFault().getErrDesc());
        }
        else
        {
            this.setLoginCode(0);
        }
        
        Map tempMap = new HashMap();
        
        int size = operList.size();
        
        for(int i=0; i<size; i++)
        {
            OutMsg[] outputArr = ((TL1Operation)operList.get(i)).getOutMsg();
            
            putRackToMap(tempMap, outputArr);
        }
        
        Iterator iter = tempMap.values().iterator();
        
        TESubrack tempSubrack = null;
        // Keeps whichever value the HashMap yields last; with exactly one parsed subrack that one
        // is returned, and with none the result is null.
        while(iter.hasNext())
        {
            tempSubrack = (TESubrack)iter.next();
        }
        
        return tempSubrack;
    }
    
    /**
     * 查询当前单板信息
     */
    protected void queryCurBoardsFromSubrack(String aid)
    {
        String[] aids = TETL1CommonUtil.parseAID(aid, this.neID);
        
        ArrayList operList = new ArrayList();
        
        try
        {
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE)this.getNeImplInterface();
            
            String qxFilePath = neImpl.getTL1_DES_PATH();
            
            if(null == qxFilePath)
            {
                qxFilePath = TETL1CommonUtil.TL1_DES_PATH;
            }
            
            TL1Definitions definitions = 
                TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.tl1ngwdm", qxFilePath);
            
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-EQPT");
            
            InMsg input = queryOper.getInMsg();
            
            // For example, an AID whose parsed subrack ID is 3 gives SLOT-3-ALL, asking for every
            // slot in that shelf.
            input.getPart("AID").setValue("SLOT-" + aids[1] + "-ALL");

            operList.add(queryOper);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TETL1NE_6800A.queryCurBoardsFromSubrack() fail!", e);
        }

        //发送命令
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, 20);
        
        if(0 != result.retCode)
        {
            this.setLoginCode(result.retCode);
            TELogFactory.getNormalLogger().error("Query board fail, the errorCode is" + result.retCode);
            return;
        }
        
        // Parsing the reply and caching the boards is left to setBoardToMemory.
        this.setBoardToMemory(operList);
    }
    
    /**
     * 删除单个当前子架
     */
    protected void delCurSubrack(String aid)
    {
        String[] aids = TETL1CommonUtil.parseAID(aid, this.neID);
        
        TENE ne = TENEListUtils.getNEObj(this.neID);
        
        // Works on a clone and writes it back with setSubrackList, so the NE's list is replaced as
        // a whole.
        Vector subrackList = ne.getClonedSubrackList();
        
        // Runs backwards so that remove(i) only shifts entries already visited; every entry with
        // the matching ID is removed.
        for(int i=subrackList.size()-1; i>=0; i--)
        {
            TESubrack sigleSubrack = (TESubrack)subrackList.get(i);
            
            if(sigleSubrack.getSubrackID().equals(aids[1]))
            {
                subrackList.remove(i);
            }
        }
        
        ne.setSubrackList(subrackList);
    }
    
    /**
     * 修改单个当前子架
     */
    protected void modifyCurSubrack(String aid)
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE)this.getNeImplInterface();
        
        // Entries of this list are changed in place; no new list is set.
        Vector subrackList = neImpl.getSubrackList();
        
        TESubrack subrack = querySubrackData(aid);
        
        // When the single-subrack query returns null, the cached list stays as it is.
        if(null != subrack)
        {
            int n = subrackList.size();
            
            for(int i=0; i<n; i++)
            {
                TESubrack oldSubrack = (TESubrack)subrackList.get(i);
                
                if(oldSubrack.getSubrackID().equals(subrack.getSubrackID()))
                {
                    // Only the user label (USERLBL, stored as FicInfo) is copied; type, name and
                    // state keep their old values.
                    oldSubrack.setFicInfo(subrack.getFicInfo());
                }
            }
        }
    }
    
    /**
     * <将OutMsg分解出子架对象放入map中>
     * @param tempMap 子架放置容器
     * @param outputArr 出参数组
     */
    private void putRackToMap(Map tempMap, OutMsg[] outputArr)
    {
        for(int j=0; j<outputArr.length; j++)
        {
            OutMsg out = outputArr[j];
            
            // Only messages whose fault error code is the empty string are parsed; all others are
            // skipped.
            if("".equals(out.getFault().getErrCode()))
            {
                HashMap partmap = TETL1CommonUtil.getOutMsgPart(out);
                
                Iterator it = partmap.entrySet().iterator();
                
                String subrackID = null;
                String logType = null;
                String phyType = null;
                String ficInfo = null;
                String subrackName = null;
                
                while(it.hasNext()) 
                {
                    Map.Entry entry = (Map.Entry) it.next();
                    
                    String name = (String) entry.getKey();
                    
                    Part value = (Part) entry.getValue();
                    
                    if(name.equals("slotID"))
                    {
                        // For example, slotID SHELF-2 splits into an empty string and 2, giving
                        // subrack ID 2; a value that splits into any other number of pieces leaves
                        // the ID null.
                        String[] parts = value.getValue().split("SHELF-");
                        
                        if(2 == parts.length)
                        {
                            subrackID = parts[1];
                        }
                    }
                    else if(name.equals("PROVTYPE"))
                    {
                        logType = TETL1CommonUtil.isNull(value.getValue());
                    }
                    else if(name.equals("ACTTYPE"))
                    {
                        phyType = TETL1CommonUtil.isNull(value.getValue());
                    }
                    else if(name.equals("USERLBL"))
                    {
                        ficInfo = TETL1CommonUtil.isNull(value.getValue());
                    }
                    else if(name.equals("SHELFLBL"))
                    {
                        subrackName = TETL1CommonUtil.isNull(value.getValue());
                    }
                }
                
                // A message lacking either a subrack ID or a provisioned type (PROVTYPE) yields no
                // subrack.
                if(null == subrackID || null == logType)
                {
                    continue;
                }
                
                TESubrack tempSubrack = 
                    TESubrackFactory.getInstance().buildSubrack(subrackID, logType, "");
                
                tempSubrack.setFicInfo(ficInfo);
                
                tempSubrack.setSubrackName(subrackName);
                
                // State "1" is set only when the actual type equals the provisioned type;
                // otherwise the state from the factory is kept.
                if(null != phyType && phyType.equals(logType))
                {
                    tempSubrack.setSubrackState("1");
                }
                
                // The shelf type code is derived from the provisioned type, not from the actual
                // one.
                tempSubrack.setShelfType(getTL1DevType(logType));
                
                tempMap.put(subrackID, tempSubrack);
            }
        }
    }
    
    /**
     * <获取子架对应的TL1设备类型>
     * @param subrackType 子架类型
     * @return int TL1对应的子架类型
     */
    private int getTL1DevType(String subrackType)
    {
        // Names are matched ignoring case; two pairs of names share a code, and any name not
        // listed here is looked up in TESubrackTypes.
        if(subrackType.equalsIgnoreCase("SHELF8800T16"))
        {
            return 1985;
        }
        else if(subrackType.equalsIgnoreCase("SHELF6800A"))
        {
            return 136;
        }
        else if(subrackType.equalsIgnoreCase("SHELF8800T32")
            || subrackType.equalsIgnoreCase("SHELF8800I"))
        {
            return 2043;
        }
        else if(subrackType.equalsIgnoreCase("SHELF8800T64")
            || subrackType.equalsIgnoreCase("SHELF8800II"))
        {
            return 1975;
        }
        else if(subrackType.equalsIgnoreCase("SHELF8800T32E"))
        {
            return 2044;
        }
        else if(subrackType.equalsIgnoreCase("SHELF8800T64E"))
        {
            return 101;
        }
        else
        {
            return TESubrackTypes.getInstance().getTL1SubrackType(subrackType);
        }
    }
    
    /**
     * <获取当前网元对应的TL1设备类型>
     */
    protected int getTL1DevType()
    {
        // Subclasses override this method to return their own fixed code.
        return 136;
    }
}
