/*
 * Handles WDM port model change events by turning the event's TETransPort list into a
 * set-port-info reliable event, plus a second OTN port report for multi-wave ports.
 * buildPortInfoRpt translates the ports and drops any whose NE is in import-script status. It also
 * rewrites sub-slot 255 to -1 and fills the attribute template; doForNBI then repeats the sub-slot
 * rewrite over the final list. The port report is sent only when the event is not an active upload
 * and at least one port survives the filtering. The OTN report follows it, only when
 * isSupMultiWave is true. A VMFException from either send is logged, and the handler still returns
 * code 0.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.inv_qlayer.translator.QAsnTransPortListTranslator;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "TE_WDM_PORT_MODLE_CHG", type = NemgrEventType.ASYNC_EVENT)
public class TEPortChangeEventHandler implements IEventListener {

    private final Logger logger = LoggerFactory.getLogger(TEPortChangeEventHandler.class);
	/**
	 * This is the message id for the OTN port change report; the plain port report passes its id
	 * as a literal at the send.
	 */
	private static final int  TE_Q_NTF_OTNPORT_CHANGE=2621642;
	
	/**
	 * 北向接口兼容性：子槽位号为255的端口按-1上送
	 */
	private void doForNBI(QAsnPortInfoList portList){
		 
		 {
			// Each element is cast to QAsnPortInfo, so the list must hold only port info entries;
			// a sub-slot of 255 becomes -1 and any other value is left as it is.
			for (Object portInfoTmp : portList) {
				QAsnPortInfo qAsnPortInfo =(QAsnPortInfo) portInfoTmp;	
				if( qAsnPortInfo.portIndex.subSlotID==255){
					qAsnPortInfo.portIndex.subSlotID=-1;
					
				}
			 }
		}
	}
	
    public EventResponse processEvent(IEvent event) {
    	// Defaults to false, so an event without "isupload" is treated as a change to be reported.
    	boolean UPLOADFLAG = false;
		//isupload = true 为主动上报数据，主动上报的数据不发送可靠事件
        logger.info("inv_qlayer process event TE_WDM_PORT_MODLE_CHG");

        if (event instanceof MapEvent) {
            MapEvent chgEvent = (MapEvent) event;
            List<TETransPort> portList = (List<TETransPort>) chgEvent.getObject("portList");
            Object isupload = chgEvent.getObject("isupload");
            if(isupload != null) {
            	// 获取上报标识
            	String uploadflag = (String) isupload;
            	// Only the exact string "true" marks an upload; a value such as "TRUE" or "yes"
            	// leaves the flag false, and the report is sent.
            	UPLOADFLAG = uploadflag.equals("true");
            }
            QAsnSetPortInfoReq rpt = new QAsnSetPortInfoReq();
            rpt.userID = 10;
            try {
            buildPortInfoRpt(portList,rpt);
			// 北向接口兼容性：处理子槽位号
            doForNBI(rpt.portInfoList);
            logger.info(rpt.getClass().getName() + "=" + AsnUtil.toString(rpt, 
            		AsnUtil.getRequestAsnPrintTruncateSize())); 
            // If filtering leaves the list empty, nothing is sent, and the OTN report is skipped
            // too, because it is nested inside this branch.
            if (UPLOADFLAG == false && rpt.portInfoList.size() > 0) {
				IMessageSession session = new MdpSessionImpl();
				session.sendReliableEvent(2621633, rpt);
			
            // The lock is this handler instance, so events delivered to the same instance build
            // and send their OTN reports one at a time.
            synchronized (this)
            {
           
                Object supMultiWave = chgEvent.getObject("isSupMultiWave");  
                logger.debug("inv_qlayer process event TE_WDM_PORT_MODLE_CHG  isSupMultiWave"+supMultiWave);
				if (supMultiWave != null) {
					// The value must be a Boolean for this cast; only true leads to the OTN
					// report.
					boolean isSupMultiWaveCheck = (Boolean) supMultiWave;
					if (isSupMultiWaveCheck) {   //只有复用段才给北向发送
		            	
		                QAsnSetOTNPortInfoReq ontPortRpt = new QAsnSetOTNPortInfoReq();
		                // Defaults are set before the list is built, so buildOtnPortInfoRpt
		                // creates portInfoList only when the defaults left it null.
		                AsnUtil.setDefaultAsnValue(ontPortRpt);
		                //初始化端口信息
		                buildOtnPortInfoRpt(portList, ontPortRpt);
		                IMessageSession sessionMultiWave = new MdpSessionImpl();
		                sessionMultiWave.sendReliableEvent(TE_Q_NTF_OTNPORT_CHANGE, ontPortRpt);	
		                logger.info("inv_qlayer process event TE_WDM_PORT_MODLE_CHG  send "+TE_Q_NTF_OTNPORT_CHANGE+" "+ontPortRpt.toString());
					}
				}
            }
 
            }
            } catch (VMFException e) {
                logger.error("send TE_Q_NTF_PORT_INFO_CHANGE event failed!",e);
            }
        }
		
        return new EventResponse(event,0);
    }
    
    
	/**
	 * @param portList 端口列表
	 * @param ontPortRpt OTN端口信息上报
	 */
    private void buildOtnPortInfoRpt(List<TETransPort> portList, QAsnSetOTNPortInfoReq ontPortRpt) {
    	
    	 if(ontPortRpt.portInfoList == null)
         {
    		 ontPortRpt.portInfoList = new QAsnOTNPortInfoList();
         }

    	 // Each port becomes one OTN entry carrying the NE id, the relative shelf id, the
    	 // small-slot number and the port id, plus the single attribute SupMultiWave = "1"; three
    	 // ports, for example, yield three entries, each marked "1".
    	 for (TETransPort port: portList) {
    		 QAsnOTNPortInfo asnport = new QAsnOTNPortInfo();
             asnport.portIndex.neID = port.getDevID();
             // Shelf and slot go through TEBoardUtil conversions here, whereas in the port report
             // the translator fills the index.
             asnport.portIndex.shelfID = TEBoardUtil.getRelativeShelfID(port.getSubrackid());
             asnport.portIndex.slotID = TEBoardUtil.bigSlotToSmall(port.getSlotid());
             asnport.portIndex.portID = port.getPortid();
             
             QAsnNameAndValueString nameValue = new QAsnNameAndValueString();
             nameValue.name = "SupMultiWave".getBytes();
             nameValue.value = "1".getBytes();
             // The attribute list is created only when absent, so any list already on the new
             // entry is appended to rather than replaced.
             if(asnport.portAttr.exAttribList == null)
             {
            	 asnport.portAttr.exAttribList= new QAsnNVSList();
             }
             asnport.portAttr.exAttribList.add(nameValue);
             
             ontPortRpt.portInfoList.add(asnport);
    	 }
    }
    
    
	/**
	 * @param portInfoList OTN端口信息列表
	 */
	private void addEXPortsDetailInf(QAsnOTNPortInfoList portInfoList) {
			// Marks every entry already in the given list with SupMultiWave = "1", the same
			// attribute that buildOtnPortInfoRpt adds while building; the size is read once before
			// the loop.
			int size = portInfoList.size();
			for (int i = 0; i < size; i++) {
				QAsnOTNPortInfo port = (QAsnOTNPortInfo) portInfoList.get(i);
				
		         QAsnNameAndValueString nameValue = new QAsnNameAndValueString();
                 nameValue.name = "SupMultiWave".getBytes();
                 nameValue.value = "1".getBytes();
                 if(port.portAttr.exAttribList == null)
                 {
                	 port.portAttr.exAttribList= new QAsnNVSList();
                 }
                 port.portAttr.exAttribList.add(nameValue);
			}
		}
	
    private void buildPortInfoRpt(List<TETransPort> portList, QAsnSetPortInfoReq rpt) throws VMFException
    {
        QAsnTransPortListTranslator portListTrans = new QAsnTransPortListTranslator(portList);
        // The translated list replaces whatever portInfoList rpt held before.
        rpt.portInfoList = portListTrans.encodeQAsnPortInfoList(null);
        //使用iterator删除元素，在foreach循环中删除会抛出java.util.ConcurrentModificationException
        Iterator<?> iterator = rpt.portInfoList.iterator();
        while (iterator.hasNext())
        {
            QAsnPortInfo portInfo = (QAsnPortInfo)iterator.next();
            int devID = portInfo.portIndex.neID;
            // A new TETransNE is constructed for each port, even when several ports share one NE.
            TETransNE neobj = new TETransNE(devID);
            // Ports whose NE is in import-script status are removed from the report, so they are
            // never sent in the port info event.
            if (neobj.isImportScriptStatus()) {
            	iterator.remove();
                continue;
            }
            // 北向接口兼容性：处理子槽位号
            int subslotId = portInfo.portIndex.subSlotID;
            if(subslotId == 255){
            	portInfo.portIndex.subSlotID = -1;
            }
        }
        // A fresh template is always built, so supportFBList always gets an empty condition, while
        // the name and exAttribList columns are added only when at least one port remains.
        rpt.attrTemplate= new QAsnPortInfoTemplate();
        if(rpt.attrTemplate.supportFBList == null)
        {
        	rpt.attrTemplate.supportFBList= new QAsnColumn();
        	rpt.attrTemplate.supportFBList.strCondition = "".getBytes();
        }
        if(rpt.attrTemplate.name ==null && rpt.portInfoList.size() >0)
        {
        	rpt.attrTemplate.name = new QAsnColumn();
        	rpt.attrTemplate.name.strCondition = "".getBytes();
        }
        if(rpt.attrTemplate.exAttribList == null && rpt.portInfoList.size() >0)
        {
        	rpt.attrTemplate.exAttribList = new QAsnColumn();
        	rpt.attrTemplate.exAttribList.strCondition = "".getBytes();
        }
    }
}
