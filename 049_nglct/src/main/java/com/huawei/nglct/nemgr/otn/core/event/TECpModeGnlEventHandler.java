/*
 * Listens for configuration changes to the sub-board type attribute. For each changed key/value
 * pair, it refreshes the shared port model and publishes a reliable CP info change report.
 * register and unregister attach the singleton to the general configuration service and detach it.
 * processEvent takes the attrValues map and an optional userid from a MapEvent. For each entry,
 * reBuildSimpleCpLevelModel fetches the board's ports, updates the simple model and fires an async
 * port-change event. sendReliableEventMsg then re-reads the board, adds relay-mode and
 * working-mode extension attributes, and sends the report.
 */
package com.huawei.nglct.nemgr.otn.core.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoChgRpt;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoTemplate;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEModelUpdate;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TECpModeGnlEventHandler implements IEventListener
{
    /**
     * This name is used to register for change events, and reBuildSimpleCpLevelModel compares
     * against it to choose a single board-level update over per-port updates.
     */
    public static final String STR_ATTR_CPMODE = "W32BD_ATTR_SUBBDTYPE";

    /**
     * Event ID passed to sendReliableEvent for every CP change report; it is also logged when
     * sending fails.
     */
    private static final int TE_RELIEVENT_CP_RELAYMODE_CHG  = 3407930;
    
    //线路模式、电复用模式、光复用模式
    public static final int PORTMODE_LINEMODE =57345;
    
    public static final int PORTMODE_ELECTRICALMODE =57347;
    
    public static final int PORTMODE_OPTICALRELAYMODE =57346;
    
    //SUBBDTYPE在配置中心的枚举值
    private static final String LINEMODE    = "168";

    /**
     * These values stay strings because getModeStr switches on them directly, while
     * reBuildSimpleCpLevelModel parses them as ints.
     */
    private static final String RELAYMODE   = "169";

    private static final String OPTRELAYMODE    = "170";
    
    private final Logger        logger = LoggerFactory.getLogger(TECpModeGnlEventHandler.class);

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile TECpModeGnlEventHandler uniqueInstance = null;

    private TECpModeGnlEventHandler()
    {
    }

    public static TECpModeGnlEventHandler getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TECpModeGnlEventHandler.class)
            {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each creating an instance.
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TECpModeGnlEventHandler();
                }
            }
        }
        return uniqueInstance;
    }

    public void register()
    {
        // Registration is skipped without logging when the configuration service is absent, so no
        // events arrive until register is called again.
        if (null == TEOtnCoreServiceCenter.getGnlCfgService())
        {
            return;
        }
        
        TEOtnCoreServiceCenter.getGnlCfgService().registerGnlCfgAttrChangeEventHandler(
            STR_ATTR_CPMODE, this);
    }

    public void unregister()
    {
        IGnlCfgCommonService iGnlCfgCommonService = TEOtnCoreServiceCenter.getGnlCfgService();
        if (null != iGnlCfgCommonService)
        {
            // The handler is removed by the same attribute name used in register.
            iGnlCfgCommonService.unRegisterGnlCfgAttrChangeEventHandler(STR_ATTR_CPMODE);
        }
        
    }

    public EventResponse processEvent(IEvent event)
    {
        // 标卡同步属性事件
        logger.info("otn_core process sync event GNL_VALUE_CHANGE_EVENT");

        // Events that are not MapEvents, or that have no Map under attrValues, are acknowledged
        // without doing anything.
        if (event instanceof MapEvent)
        {
            Object obj = ((MapEvent) event).getObject("attrValues");
            if (obj instanceof Map)
            {
                Map<TEGenKey, TEGenValue> attrValues = (Map<TEGenKey, TEGenValue>) obj;
                
                //事件中没有userid时默认为旧版本，赋值为359
                int userid = 359;
               
                if(null != ((MapEvent) event).getObject("userid"))
                {
                    //如果有userid，则为新版本；如果没有，则为旧版本，保持原值
                    userid = (Integer) ((MapEvent) event).getObject("userid");
                }
               
               
                // Each entry goes through the model rebuild and then the report before the next
                // entry starts.
                for (Map.Entry<TEGenKey, TEGenValue> genkv : attrValues.entrySet())
                {
                    reBuildSimpleCpLevelModel(genkv.getKey(), genkv.getValue());
                    sendReliableEventMsg(userid,genkv.getKey(), genkv.getValue());
                }
            }
            
        }

        // The response code is 0 whatever happened to the entries.
        return new EventResponse(event, 0);
    }

    void reBuildSimpleCpLevelModel(TEGenKey key, TEGenValue value)
    {
        // parseInt throws NumberFormatException on a non-numeric value, and that exception
        // propagates out of processEvent.
        int cpmode = Integer.parseInt(value.getValue());
        boolean isBDmodeRelay = (cpmode == Integer.parseInt(RELAYMODE) || cpmode == Integer.parseInt(OPTRELAYMODE)) ? true : false;
        
        TETransBoard board = (TETransBoard)key.getGenAttrObject();
        
        //根据cp遍历所有端口
        Result<List<TETransPort>> ret = TEOtnCoreServiceCenter.getTEMOService().getPortBySlot(board);
        // If the port lookup fails, both the model update and the port-change notification are
        // skipped, but processEvent still sends the report for this entry.
        if(!ret.isValid())
        {
            logger.error("Get port from db fail, board=" + board.toString());
            return; 
        }
        
        // For the CP mode attribute, the model is updated once for the whole board with a null
        // port; any other attribute name gets one update per port in the slot.
        if(key.getAttrName().equals(STR_ATTR_CPMODE))
        {
            //CP模式属性只调用一次
            TEModelUpdate.getInstance().onUpdateSimpleModelTTP(board, null, key, value);
        }
        else 
        {
            for (TETransPort port : ret.getResultObj())
            {
                //调用共用函数构建数据到共用模型
                TEModelUpdate.getInstance().onUpdateSimpleModelTTP(board, port, key, value);;       
            }
        }
        // The notification goes out from both branches and carries the full port list, even when
        // that list is empty.
        notifyModelChange(ret.getResultObj());
    }

    void notifyModelChange(List<TETransPort> portList)
    {
        // The flag stays false when the list is empty or when no NE is found for the first port's
        // device.
        boolean isupload=false; //是否注册上（dm注册情况标识）
        if(!portList.isEmpty())
        {
            // Only the first port's device ID is used to look up the NE.
            TETransNE ne=TEOtnCoreServiceCenter.getTENEListIF().getNE(portList.get(0).getDevID());
            if(null != ne)
            {
                isupload=ne.isInDMStatus();
            }
        }
        MapEvent portChgEvent = new MapEvent("TE_WDM_PORT_MODLE_CHG");
        portChgEvent.setObject("portList", portList);
        // isupload is sent as the string "true" or "false", not as a Boolean.
        portChgEvent.setObject("isupload", String.valueOf(isupload));
        TEOtnCoreServiceCenter.getNemgrEventService().sendAsyncEvent(portChgEvent);
    }
    /**
     * 调用python接口更新模型方法
     * 
     */
    void updateModelByPython(TETransBoard board, TEGenKey key, TEGenValue value)
    {
        // Builds a port on the board's device, subrack and slot, with 255 and 0 as the last two
        // constructor arguments, and passes it to the same model update used per port.
        TETransPort port = new TETransPort(board.getDevID(), board.getSubrackid(),
            board.getSlotid(), 255, 0);
        // The returned code is only logged.
        int err = TEModelUpdate.getInstance().onUpdateSimpleModelTTP(board, port, key, value);
        logger.info("updateModelByPython return " + err);
    }

    private void sendReliableEventMsg(int userid, TEGenKey key, TEGenValue value)
    {
        QAsnCPInfoChgRpt cpInfoChgRpt = new QAsnCPInfoChgRpt();
        // Default ASN.1 values are filled in before userID is set; cpInfoList is used below
        // without being created in this method.
        AsnUtil.setDefaultAsnValue(cpInfoChgRpt);
         cpInfoChgRpt.userID = userid;
        
        // Keys whose object is not a board produce no report.
        if (key.getGenAttrObject() instanceof TETransBoard)
        {
            //根据板卡重新查询最新的板卡数据
            TETransBoard mo =  (TETransBoard)key.getGenAttrObject();
                 
            // Reads the board again by device, subrack and slot, so the report carries the stored
            // board rather than the object from the event.
            Result<TETransBoard> cpRet = TEOtnCoreServiceCenter.getTEMOService()
                       .getBoardBySlot(mo.getDevID(),mo.getSubrackid(),mo.getSlotid());
            if(null == cpRet.getResultObj())
            {
                // Each missing result or dependency on this path logs an error and returns without
                // sending anything.
                logger.error("[TECpModeGnlEventHandler]get cp null!");
                return;
            }
            if(null == TEOtnCoreServiceCenter.getFormSwitchUtil())
            {
                logger.error("[TEServiceCenter]get FormSwitchUtil null!");
                return;
            }
            QAsnCPInfo allCPInfo = TEOtnCoreServiceCenter.getFormSwitchUtil().transBoardToQAsnCPInfo(cpRet.getResultObj());
       
            //写入中继模式扩展字段
            QAsnNameAndValueString nvs = new QAsnNameAndValueString();
            // The relay-mode extension carries the attribute value as is, for example "169", while
            // boardWorkingMode carries its text form, for example Electrical Relay Mode.
            nvs.name = "EXTATTR_RELAYMODE".getBytes();
            nvs.value = value.getsValue().getBytes();
            
            if(null == allCPInfo)
            {
                logger.error("[TECpModeGnlEventHandler]allCPInfo is null!");
                return;
            }
            // Replacing the list leaves exactly these two extension attributes in the CP info,
            // dropping any list the conversion produced.
            allCPInfo.exAttribList = new QAsnNVSList();
            allCPInfo.exAttribList.add(nvs);
            
            //写入单板工作模式扩展字段
            QAsnNameAndValueString boardWorkMode = new QAsnNameAndValueString();
            boardWorkMode.name = "boardWorkingMode".getBytes();
            boardWorkMode.value = getModeStr(value.getsValue());
            allCPInfo.exAttribList.add(boardWorkMode);
            
            cpInfoChgRpt.cpInfoList.add(allCPInfo);
            cpInfoChgRpt.attrTemplate = new QAsnCPInfoTemplate();
            //补充空的扩展属性列模板
            if(null == cpInfoChgRpt.attrTemplate.exAttribList && cpInfoChgRpt.cpInfoList.size() > 0)
            {
                // cpInfoList is non-empty at this point because one CP info was just added, so the
                // column is created whenever the fresh template has none.
                cpInfoChgRpt.attrTemplate.exAttribList = new QAsnColumn();
                cpInfoChgRpt.attrTemplate.exAttribList.strCondition = "".getBytes();
            }

            // Logs the whole report, truncated to the configured print size.
            logger.info(cpInfoChgRpt.getClass().getName() + "="
                + AsnUtil.toString(cpInfoChgRpt, AsnUtil.getRequestAsnPrintTruncateSize()));

                IMessageSession session = new MdpSessionImpl();

            // 可靠事件
            try
            {
                // Send failures are logged with the event ID and not rethrown, so processEvent
                // still returns normally.
                session.sendReliableEvent(TE_RELIEVENT_CP_RELAYMODE_CHG, cpInfoChgRpt);
            }
            catch (VMFException e)
            {
                logger.error("eventID=" + TE_RELIEVENT_CP_RELAYMODE_CHG, e);
            }     
        }
    }

    /**
     * Maps the three sub-board type strings to display text, for example "168" to Line Mode; any
     * other value gives an empty byte array.
     */
    private byte[] getModeStr(String mode)
    {
        String modeStr = "";
        switch (mode)
        {
            case LINEMODE:
                modeStr = "Line Mode";
                break;
            case RELAYMODE:
                modeStr = "Electrical Relay Mode";
                break;
            case OPTRELAYMODE:
                modeStr = "Optical Relay Mode";
                break;
            default:
                modeStr = "";
                break;
        }
        // getBytes encodes with the platform default charset.
        return modeStr.getBytes();
    }
}
