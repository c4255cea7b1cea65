/*
 * Exports a network element's board general-configuration values as script commands and leaves
 * import as a stub. doExport looks up, for each board, the attribute descriptions that subclasses
 * declare as supported. It then reads each board's stored TEWebLCTBoardGenCfgMOPO rows.
 * convertScriptCmd groups those rows into one command per operated object, keyed by
 * TEGenCfgOperObject. Each supported attribute becomes a parameter of its command. The optional
 * comment and then the commands are written through TEScriptOperationMgr. Subclasses supply the
 * descriptions, object type and comment, and can override the parameter and value hooks.
 * createScriptCmd reads the item field, so doExport must set it before commands are built.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**  
 * 脚本处理类
 */
public abstract class TEBoardGenCfgScripHandler implements TEScriptHandler
{
    protected TEMODBMgr<TEWebLCTBoardGenCfgMOPO> modbMgr = new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
    
    protected abstract List<TEBoardScriptDescrip> getSupportAttrDescrips();
    
    protected abstract int getObjectType();
    
    protected abstract String getScriptComment();
    
    /**
     * Set by doExport and doImport; not read elsewhere in this class.
     */
    protected int neID;
    
    /**
     * Set by doExport and doImport; createScriptCmd uses it as the command code of every command
     * it builds.
     */
    protected int item;
    
    protected void appendBoardSubboardPortPara(TEScriptCmd cmd, int slotid, int subboardid, int portid)
    {
        // Sends the three ids as one dashed text value, e.g. slot 3, subboard 255, port 1 gives
        // "3-255-1".
        cmd.addPara("board", slotid + "-" + subboardid + "-" + portid, true, true);
    }
    
    protected void appendBoardPara(TEScriptCmd cmd, int slotid)
    {
        cmd.addPara("board", slotid, false, true);
    }
    
    protected void appendPortPara(TEScriptCmd cmd, int slotid, int port)
    {
        // slotid is accepted but not used in this version; only the port number is added.
        cmd.addPara("port", port, false, false);
    }
    
    
    protected void appendPathPara(TEScriptCmd cmd, int slotid, int port, int path)
    {
        // slotid and port are not used in this version; only the path number is added.
        cmd.addPara("path", path, false, false);
    }
    
    /**
     * 处理脚本attr的值，默认不需要特殊处理
     */
    protected String convertScriptValue(String value, TEGenCfgOperObject operObject, TEBoardScriptDescrip boardDescrip)
    {
        return value;
    }
    
    /**
     * Only the exact text "0" gives "disable"; any other value, such as "1" or "2", gives
     * "enable".
     */
    protected String convertEnableStatus(String value)
    {
        return value.equals("0") ? "disable" : "enable";
    }
    
    protected String convertIntValue(String value)
    {
        // The value must be decimal digits, optionally signed, or BigInteger throws
        // NumberFormatException.
        BigInteger temp = new BigInteger(value);
        int tempInt = temp.intValue();
        // The value is cut to its low 32 bits and then its low 16 bits, read as signed, e.g. "100"
        // stays "100", "65535" gives "-1" and "32768" gives "-32768".
        short sValue = (short)tempInt;
        return String.valueOf(sValue);
    }
    
    public int doExport(int neID, int item)
    {
        int result = 0;
        int dbResult = 0;
        // For an NE that is not in the NE list, the method returns 0 without writing anything.
        boolean isNEAdded = TENEListMgr.getInstance().isAddedNE(neID);
        if(!isNEAdded)
        {
            return result;
        }
        
        this.neID=neID;
        this.item=item;
        
        List<TEBoardScriptDescrip> attrDescrips = getSupportAttrDescrips();
        // The map gives each board its supported descriptions keyed by attribute name;
        // convertScriptCmd looks rows up in this map by attribute name.
        Map<TEBoard, Map<String, TEBoardScriptDescrip>> attrMap = TEGenCfgScriptUtil.getAllSupportAttrListInNE(neID, attrDescrips);
        
        Iterator<Map.Entry<TEBoard, Map<String, TEBoardScriptDescrip>>> iterator = attrMap.entrySet().iterator();
        
        Map<TEGenCfgOperObject,TEScriptCmd> scriptMap =  new HashMap<TEGenCfgOperObject,TEScriptCmd>();
        
        while (iterator.hasNext()) {
            Map.Entry<TEBoard, Map<String, TEBoardScriptDescrip>> entry = iterator.next();
            TEBoard board = entry.getKey();
            
            TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> resultList = modbMgr.getMOFromDB(neID,board.getSlotID(),TEWebLCTBoardGenCfgMOPO.class);
            // The first board whose database read fails stops the loop and keeps its error code.
            // Commands gathered from earlier boards are still written below.
            if(resultList.getErrInfoRet().getResult() != 0)
            {
                dbResult = resultList.getErrInfoRet().getResult();
                break;
            }
            if(resultList.getReturnObject() != null && !(resultList.getReturnObject()).isEmpty())
            {
                // Commands from all boards go into one map, so command order in the output follows
                // HashMap iteration, not board order.
                scriptMap.putAll(convertScriptCmd(resultList.getReturnObject(), entry.getValue()));
            }
        }
        
        Iterator<Map.Entry<TEGenCfgOperObject,TEScriptCmd>> scriptIterator =  scriptMap.entrySet().iterator();
        String comment = getScriptComment();
        // The comment is written only when there is at least one command and the subclass supplies
        // non-empty text.
        if(!scriptMap.isEmpty() && comment!=null && !comment.isEmpty())
        {
            result = TEScriptOperationMgr.getInstance().writeComment(neID,item,comment);
        }
        
        while (scriptIterator.hasNext()) 
        {
            // Writing stops at the first command that returns a nonzero result.
            result = TEScriptOperationMgr.getInstance().writeCommand(neID,item,scriptIterator.next().getValue());
            if(result != 0)
                break;
        }
        
        // A database read error takes precedence over any script write result.
        return dbResult != 0 ? dbResult : result;
    }
    
    public Map<TEGenCfgOperObject,TEScriptCmd> convertScriptCmd(List<TEWebLCTBoardGenCfgMOPO> moList, Map<String, TEBoardScriptDescrip> descripList)
    {
        Map<TEGenCfgOperObject,TEScriptCmd> cmdMap =  new HashMap<TEGenCfgOperObject,TEScriptCmd>();
        
        TEWebLCTBoardGenCfgMOPO mopo = null;
        int len = moList.size();
        for(int i =0 ; i< len; i++)
        {
            mopo = moList.get(i);
            
            // Rows whose attribute name has no description in the board's supported set are
            // skipped.
            TEBoardScriptDescrip boardDescrip = descripList.get(mopo.getAttrName());
            
            //组装脚本命令
            if(boardDescrip!=null)  //在支持列表中
            {
                TEGenCfgOperObject operObject = convertOperObject(mopo);
                // Rows for the same operated object share one command. For example, two supported
                // attributes on slot 3 port 1 under type 61443 give one command with board
                // "3-255-1" and two attribute parameters.
                TEScriptCmd scriptCmd = cmdMap.get(operObject);
                if(scriptCmd==null)
                {
                    scriptCmd =createScriptCmd(mopo);
                    cmdMap.put(operObject, scriptCmd);
                }
                
                // A description with an empty script name still creates the command for its object
                // but adds no attribute parameter.
                if(!boardDescrip.getScriptName().isEmpty())//有脚本名时才添加参数
                {
                    // The stored value passes through the convertScriptValue hook, which returns
                    // it unchanged unless a subclass overrides it.
                    scriptCmd.addPara(boardDescrip.getScriptName(),convertScriptValue(mopo.getAttrValue(),operObject,boardDescrip),boardDescrip.isNeedQuote(),true);
                }

            }
        }
        return cmdMap;
    }
    
    protected TEScriptCmd createScriptCmd(TEWebLCTBoardGenCfgMOPO mopo)
    {
        TEScriptCmd cmd = new TEScriptCmd();
        // item must already have been set by doExport, otherwise the command code is whatever item
        // last held.
        cmd.setCmdCode(item); 
        int objectType = getObjectType();
        // 61443: 单板-子卡-端口对象
        if(objectType == 61443)
        {
            // The subboard id passed is always the constant 255; the row's slot and port fill the
            // other two places.
            appendBoardSubboardPortPara(cmd,mopo.getSlotId(),255,mopo.getPort());
            return cmd;
        }
        // 61442: 单板对象
        else if(objectType == 61442)
        {
            appendBoardPara(cmd,mopo.getSlotId());
            return cmd;
        }
        
        // 61509: 单板-端口-通道对象
        if(objectType == 61509)
            appendBoardPara(cmd,mopo.getSlotId());
        if(objectType == 61509)
            appendPortPara(cmd,mopo.getSlotId(),mopo.getPort());
        if(objectType == 61509)
            appendPathPara(cmd,mopo.getSlotId(),mopo.getPort(),mopo.getPath());
        
        return cmd;
    }
    
    public TEGenCfgOperObject convertOperObject(TEWebLCTBoardGenCfgMOPO mopo)
    {
        TEGenCfgOperObject operObject = new TEGenCfgOperObject();
        
        int objectType = getObjectType();
        // Key fields follow the object type: 61442 sets the slot only, 61443 the slot and port,
        // and 61509 the slot, port and path; other types set none.
        if(objectType == 61442 || objectType == 61443 || objectType == 61509)
        {
            operObject.setSlotId(mopo.getSlotId());
        }
        if(objectType == 61443 || objectType == 61509)
        {
            operObject.setPort(mopo.getPort());
        }
        if(objectType == 61509)
        {
            operObject.setPath(mopo.getPath());
        }
        return operObject;
    }
    
    /**
     * Stores neID and item when the NE is in the NE list; it returns 0 in both branches and does
     * not process contents.
     */
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        int result = 0;
        boolean isNEAdded = TENEListMgr.getInstance().isAddedNE(neID);
        if(!isNEAdded)
        {
            return result;
        }
        
        this.neID=neID;
        this.item=item; 
        
        return result;
    }
}
