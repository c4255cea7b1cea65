/*
 * Applies NE attribute changes, handling the NE name and IP address itself. A new name is checked
 * against the NE list, sent alone as SET-SID, then written to the NE list and the name mappings;
 * the remaining fields go through the base class, which this class tailors by overriding
 * getTL1Operation, convertPartValue and writeLog. A name error is carried over into the combined
 * result. A changed IP is written to the NE list, the old link is closed, and a CreateNewConnect
 * thread reconnects to the new address after a wait and logs in again. The SET-SID sent is kept in
 * operLogList so writeLog can add it to the operation log; the per-request state lives in instance
 * fields set at the start of performBussinessProcess.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.neattribute;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TENEResListMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1NELoginMgr;
import com.huawei.nglct.tl1.nemanager.TETL1NEStateNoticeReceiver;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class TENEAttributeSetBean extends TETL1NEExplorerBean
{
    
    /**
     * 网元名称已存在的错误码.
     */
    private static final int NE_NAME_EXISTED = 74005;
    
    // 记录设置网元名称时下发的SET-SID操作
    private ArrayList operLogList = null;
    
    /**
     * Set to true once a name change has been logged through printLog; while true, writeLog leaves
     * operLogList out of the logged list.
     */
    private boolean hasWirteLog = false;
    
    /**
     * Connection type passed both to closeConnect for the old address and to createConect for the
     * new one.
     */
    private static final int COMM_TCP = 1;
    
    /**
     * Fetched at the start of each request and then read, and later replaced, by the
     * CreateNewConnect thread.
     */
    private TETL1NE ne = null;
    
    private TENEResListMgr neResListMgr = TENEResListMgr.getInstance();
    
    public TENEAttributeSetBean()
    {
        // 关闭前台基础通知
        this.msgBlockFlag = false;
    }
    
    /**
     * 单独处理网元名称和IP地址的修改，其余参数交给父类下发。
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            java.lang.String user, java.lang.String ipAddress)
    {
        // A fresh list per request; getSetSIDOperList clears it again before building the SET-SID.
        operLogList = new ArrayList();
        // These fields must be set first because the helpers below, and the reconnect thread, read
        // neid and the other values from fields rather than parameters.
        this.neid = neid;
        this.curUser = user;
        this.curIpAddress = ipAddress;
        this.subfunc = subFunc;
        this.inputData = inputData;
        ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        Datainterface outputData = new Datainterface();
        // ---------------------------------网元名称-----------------------------------//
        
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        Param neNameParam = rParams.getParam("neName");
        if (neNameParam != null)
        {
            String neName = neNameParam.getValue();
            String oldNeName = ne.getNEName();
            // The duplicate check and SET-SID run only when the field is flagged as modified.
            boolean neNameIsModify = rParams.getParam("neName")
                    .getModifyFlag();
            if (neNameIsModify)
            {
                // 检查新的网元名称是否已存在
                if (isExistedNE(neid, neName))
                {
                    // A duplicate name ends the request here: nothing is sent and the other fields
                    // in the same request are not applied.
                    ErrorMessage errorMessage = null;
                    errorMessage = new ErrorMessage();
                    errorMessage.setErrorcode(String.valueOf(NE_NAME_EXISTED));
                    errorMessage.setErrorinfo("NE Name has existed");
                    outputData.setErrorMessage(errorMessage);
                    return outputData;
                }
                // The new-to-old name mapping is registered before sending; sendModifyNeName
                // deletes it again once the NE accepts the command.
                TETL1NECommMgr.getInstance().putNENameNewToOldMap(neName,
                        oldNeName);
                if (sendModifyNeName(neName))
                {
                    TELogFactory.getNormalLogger().debug("NE Name Changed.");
                    // modifyNeListInfo sets outputData's message itself, to resource 3843 when the
                    // list write fails or resource 0 when it succeeds.
                    modifyNeListInfo(neid, outputData, neName);
                    
                    TETL1NECommMgr.getInstance().putLogicNEIDName(neid, neName);
                }
                else
                {// 恢复旧的网元名称映射
                    TELogFactory.getNormalLogger()
                            .debug("NE Name Change Fail");
                    // On a rejected SET-SID the TL1 NE id is dropped and the logical id is mapped
                    // back to the old name; the error comes from resource 2 for this NE.
                    TETL1NECommMgr.getInstance().deleteTL1NEID(neid);
                    TETL1NECommMgr.getInstance().putLogicNEIDName(neid, oldNeName);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                }
                // printLog runs whether or not the name change succeeded, and the flag then keeps
                // writeLog from appending operLogList.
                printLog();
                hasWirteLog = true;
            }
        }
        // ---------------------------------网元名称结束-----------------------------------//
        
        // ---------------------------------网络配置-----------------------------------//
        Datainterface outputDataAll = super.performBussinessProcess(neid,
                subFunc, inputData, memeryData, user, ipAddress);
        // A rejected SET-SID or a failure to store the new name in the NE list is passed on to
        // the caller.
        ErrorMessage nameError = outputData.getErrorMessage();
        // Only a name error whose code is not "0" replaces the base result, so a successful name
        // store never masks an error from the other fields.
        if (outputDataAll != null && nameError != null && !"0".equals(nameError.getErrorcode()))
        {
            outputDataAll.setErrorMessage(nameError);
        }
        Param ipParam = rParams.getParam("IpAddr");
        if (ipParam != null)
        {
            String ipAddr = ipParam.getValue();
            String oldIP = ne.getNEGWAddress();
            boolean ipIsModify = rParams.getParam("IpAddr").getModifyFlag();
            // The IP branch runs only when the field is flagged and its text really differs from
            // the current gateway address.
            if (ipIsModify && !ipAddr.equals(oldIP))
            {
                // The NE's port must be a decimal number; otherwise Integer.parseInt throws out of
                // this method.
                int port = Integer.parseInt(ne.getPort());
                Hashtable ht = new Hashtable();
                ht.put("neGWAddress", ipAddr);
                boolean writeDocResult = true;
                writeDocResult = neResListMgr.setNEListInfoNEKeys(neid, ht);
                
                // A failed list write is reported; otherwise an earlier error is kept. The
                // reconnect below goes ahead even if that write failed.
                if (!writeDocResult)
                {
                    outputDataAll.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(3843));
                }
                else if (outputDataAll.getErrorMessage() == null)
                {
                    outputDataAll.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
                }
                // The old link is logged out and closed using the old address before the NE object
                // gets the new one, so closeConnect targets the previous connection.
                ne.logout();
                TETL1NECommMgr.getInstance().closeConnect(neid, port, oldIP,
                        COMM_TCP); // 关闭TL1连接
                ne.setComStatus(0);
                TENEListUtils.getNEObj(neid).setNEGWAddress(ipAddr);
                CreateNewConnect newConnec = new CreateNewConnect(port, ipAddr);
                // The reconnect runs on its own thread, so this request returns without waiting
                // for it.
                newConnec.start();
            }
        }
        // ---------------------------------网络配置结束-----------------------------------//
        return outputDataAll;
    }
    
    /**
     * 向网元发送修改网元名称的命令。
     */
    private boolean sendModifyNeName(String neName)
    {
        ArrayList tl1OperList = getSetSIDOperList(neName);
        // A null or empty list means no SET-SID could be built; nothing is sent and false is
        // returned.
        if (null == tl1OperList || tl1OperList.size() == 0)
        {
            // 接口存在问题，请检查接口定义文件
            return false;
        }
        else
        {
            // A result of 0 counts as success; only then is a clone of the sent SET-SID kept for
            // the operation log.
            int result = sendMessage(neid, tl1OperList); // 调用发送接口
            if (result == 0)
            {
                // 删除新名称到旧名称的映射
                TETL1NECommMgr.getInstance().deleteNENameNewToOld(neName);
                TL1Operation tl1Opertion = (TL1Operation)tl1OperList.get(0);
                operLogList.add(tl1Opertion.clone());
                return true;
            }
            else
            {
                return false;
            }
        }
        
    }
    
    private ArrayList getSetSIDOperList(String neName)
    {
        try
        {
            // Clearing here keeps only the latest SET-SID in the log list.
            operLogList.clear();
            TL1Definitions tl1definitions = TECreateObjectFactory
                    .parseTL1DesFile(neid);
            // SET-SID comes from this NE's definition file with its NENAME part set to the new
            // name; the returned list holds just that one operation.
            TL1Operation tl1Operation = (TL1Operation)tl1definitions
                    .getTL1Operation("SET-SID");
            InMsg inputMsg = tl1Operation.getInMsg();
            inputMsg.getMsgBlock().getPart("NENAME").setValue(neName);
            ArrayList tl1List = new ArrayList();
            tl1List.add(tl1Operation);
            return tl1List;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // Any exception yields null, which sendModifyNeName treats as a failure.
            return null;
        }
    }
    
    public void writeLog(int neid, SubFunc subfunc, String user,
            String ipaddress, ArrayList tl1OperList)
    {// 主要是保障操作日志与实际的下发命令来匹配
        // When no name change has been logged through printLog, the recorded SET-SID is appended
        // so the operation log matches the commands actually sent.
        if (!hasWirteLog)
        {
            tl1OperList.addAll(operLogList);
        }
        super.writeLog(neid, subfunc, user, ipaddress, tl1OperList);
    }
    
    /**
     * 本地实现时的回调方法。
     * <p>
     * <li>主要针对是部分需要特殊处理地址参数的情况。
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // Location and memo are wrapped in double quotes, so Lab A is sent as "Lab A"; each branch
        // returns false when the row lacks that parameter.
        if (part.getName().equalsIgnoreCase("NELOCATION"))
        {
            Param param = rowparams.getParam("NELOCATION");
            if (param != null)
            {
                part.setValue("\"" + param.getValue() + "\"");
                return true;
            }
            return false;
        }
        else if (part.getName().equalsIgnoreCase("NEMEMO"))
        {
            Param param = rowparams.getParam("NEMEMO");
            if (param != null)
            {
                part.setValue("\"" + param.getValue() + "\"");
                return true;
            }
            return false;
        }
        else if (part.getName().equalsIgnoreCase("TMZONE"))
        {
            // The time zone is sent unquoted and also stored on the NE object.
            Param param = rowparams.getParam("TMZONE");
            if (param != null)
            {
                part.setValue(param.getValue());
                TENE ne = TENEListUtils.getNEObj(neid);
                ne.setTimeZome(param.getValue());
                return true;
            }
            return false;
        }
        else if (part.getName().equalsIgnoreCase("pm-day-start"))
        {
            // Unlike the PMDAY name used in queries, this part is named pm-day-start; a value that
            // is not an integer logs an error and stores 0 as PM day time.
            Param param = rowparams.getParam("pm-day-start");
            if (param != null)
            {
                part.setValue(param.getValue());
                TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
                int pmdayvalue = 0; 
                try {
                    pmdayvalue = Integer.parseInt(param.getValue()); 
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Parser pm-day-start fail!", e);
                }
                ne.setPmdaytime(pmdayvalue); 
                return true;
            }
            return false;
        }
        // All other parts use the base conversion.
        return super.convertPartValue(part, rowparams);
    }
    
    /**
     * 获取TL1操作列表。类型为66的网元不下发ED-SERIAL。
     */
    @SuppressWarnings("unchecked")
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            
            TL1Definitions tl1definitions = TECreateObjectFactory
                    .parseTL1DesFile(neid);
            
            ArrayList tl1OperList = convertToTL1Operation(
                    subFunc, inputData, tl1definitions,null);
            
            TENE ne = (TENE) TENEListUtils.getNEObj(neid);
            if (ne.getNEType() == 66)
            {
                Iterator it = tl1OperList.iterator();
                // Every entry named ED-SERIAL is removed through the iterator, matched
                // case-sensitively.
                while (it.hasNext())
                {
                    TL1Operation tl1Oper = (TL1Operation)it.next();
                    String proName = tl1Oper.getName();
                    if (proName.equals("ED-SERIAL"))
                    {
                        it.remove();
                    }
                }
            }
            return tl1OperList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // Any exception is logged and null is returned, so callers must handle a null list.
            return null;
        }
    }
    
    private void modifyNeListInfo(int neid, Datainterface outputData,
            String neName)
    {
        
        // Only the neName key is written; the in-memory NE name is updated only if that write
        // succeeds, so on failure it keeps the old name.
        Hashtable ht = new Hashtable();
        ht.put("neName", neName);
        boolean writeDocResult = true;
        writeDocResult = neResListMgr.setNEListInfoNEKeys(neid, ht);
        if (!writeDocResult)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(3843));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            TENEListUtils.getNEObj(neid).setNEName(neName);
        }
    }
    
    private boolean isExistedNE(int neid, String neName)
    {
        boolean existed = false;
        
        // Linear scan with a case-sensitive exact match; an entry with no neName reads as "null"
        // through String.valueOf and would match that text.
        List nelistinfo = neResListMgr.getNEListInfo();
        if (nelistinfo != null)
        {
            int size = nelistinfo.size();
            for (int i = 0; i < size; i++)
            {
                // 检查网元名称是否重名
                HashMap hm = (HashMap)nelistinfo.get(i);
                String tmpName = String.valueOf(hm.get("neName"));
                if (tmpName.equals(neName))
                {// 已经存在
                    existed = true;
                    break;
                }
            }
        }
        return existed;
    }
    
    /**
     * 内部类。
     * 
     * @brief 完成新建NEID与IP地址对应的TL1连接<br>
     */
    class CreateNewConnect extends Thread
    {
        /**
         * Both defaults are always overwritten by the constructor.
         */
        private int port = -1;
        
        private String ipAddr = "";
        
        public CreateNewConnect(int port, String ipAddr)
        {
            this.port = port;
            this.ipAddr = ipAddr;
        }
        
        public void run()
        {
            // An interrupt only cuts the wait short; the reconnect still goes ahead.
            try
            {
                // 等待35秒后再连接新的地址
                sleep(35000);
            }
            catch (InterruptedException e)
            {
                
            }
            // If no TL1 name is registered for neid, it is restored from the NE object before
            // connecting.
            if (null == TETL1NECommMgr.getInstance().getTL1NEName(neid))
            {
                TETL1NECommMgr.getInstance().putLogicNEIDName(neid,
                        ne.getNEName());
            }
            // IP更改后与新的网元进行连接
            int result = TETL1NECommMgr.getInstance().createConect(neid, port,
                    ipAddr, COMM_TCP, null);
            // Communication status becomes 1 on a zero result and 0 otherwise.
            if (result != 0)
            {
                TELogFactory.getNormalLogger().debug(
                        "IP Changed,Connect New NE Fail!");
                ne.setComStatus(0);
            }
            else
            {
                TELogFactory.getNormalLogger().debug(
                        "IP Changed,Connect New NE Success!");
                ne.setComStatus(1);
            }
            
            // start monitor
            TETL1NECommMgr.getInstance().unregisterNEStateListener(neid);
            TETL1NECommMgr.getInstance().registerNEStateListener(neid,
                    new TETL1NEStateNoticeReceiver());
            
            TELogFactory.getNormalLogger().info(
                    "IP Changed,create connect New TL1 NEStateListener,NE: "
                            + ne.toString());
            // Login is tried even after a failed connect, and its result replaces the shared ne
            // field.
            ne = TETL1NELoginMgr.getInstance().login(ne, ne.getCurUser(),
                    ne.getCurUserPassword());
            if (ne != null)
            {
                // Log status becomes 1 only for login code 0, after which NE data is initialised
                // and the current alarm table is queried.
                int retCode = ne.getLoginCode();
                if (retCode != 0)
                { // 登入失败
                    ne.setLogStatus(0);
                }
                else
                {
                    ne.initNEData();
                    // 登录成功,查询TL1网元当前告警表
                    if (ne.getLoginCode() == 0)
                    {
                        ne.setLogStatus(1);
                        ne.queryTL1Alarm();
                    }
                }
            }
            
        }
        
    }
    
}
