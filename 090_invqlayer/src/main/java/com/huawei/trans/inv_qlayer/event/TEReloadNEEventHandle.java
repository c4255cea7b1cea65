/*
 * Reacts to NE configuration status changes, acting only when the event carries isResloadNE set to
 * a Boolean true. For a reloaded NE it first refreshes board and chassis RU module data and
 * queries NE and board first-on information through TERuModuleUtil. It then sends two reliable
 * events for that NE over one MDP session. The first is a list holding just the NE id; the second
 * is a set-NE-info request whose extended attribute operationType is "3". Any exception along the
 * way is logged and stops the remaining steps, and the handler returns code 0 in every case.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.commextend.frameutil.asn.QAsnNEIDList;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.inv_qlayer.handler.TERuModuleUtil;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.datamgr.NE_CONFIG_STATUS_CHANGE", type = NemgrEventType.ASYNC_EVENT)
public class TEReloadNEEventHandle implements IEventListener
{

	private final Logger logger = LoggerFactory.getLogger(TEReloadNEEventHandle.class);

	@Override
	public EventResponse processEvent(IEvent event) 
	{

		if(event instanceof MapEvent){
			MapEvent afterCreateEvent = (MapEvent) event; 
			// The NE id comes from the event header; it is used both in the ASN list and as the
			// scope of both sends.
			int neid = afterCreateEvent.getNeID();
			// Any other status change falls through to the plain response.
			boolean isReloadNE = this.isReloadNe(afterCreateEvent);
			if(isReloadNE){
				QAsnNEIDList rpt = new QAsnNEIDList();
				List<Integer> neid1 = new ArrayList<Integer>();
				// The same NE id goes into the ASN list as a BigInteger and into the int scope
				// list passed with both sends.
				rpt.add(BigInteger.valueOf(neid));
				neid1.add(neid);
				try{
					//重上线时查询单板ru信息
					TERuModuleUtil.QueryBoardRuModuleAndSave(neid);
					//重上线时查询机框ru信息
					TERuModuleUtil.QueryChassisRuModuleAndSave(neid);
					// These three queries run before either send, so if any of them throws,
					// neither report goes out.
					TERuModuleUtil.QueryNeAndBoardfirston(neid);
					IMessageSession session = new MdpSessionImpl();
					//mdp通道传输
					logger.info(rpt.getClass().getName() + "=" + AsnUtil.toString(rpt,AsnUtil.getRequestAsnPrintTruncateSize()));
					session.sendReliableEvent(2191386, rpt, neid1);
					// The second report is built only after the first send returns, so a failed
					// first send also suppresses it.
					QAsnSetNEInfoReq ntf = this.getNeReloadExRpt(neid);
					logger.info(ntf.getClass().getName() + "=" + AsnUtil.toString(ntf,AsnUtil.getRequestAsnPrintTruncateSize()));
					session.sendReliableEvent(3862, ntf, neid1);
				}catch(VMFException e){
					logger.error("[TEReloadNEEventHandle]send reload rpt failed!",e);
				}catch(Exception e){
					logger.error("[TEReloadNEEventHandle]send reload rpt failed!",e);
				}
			}
		}
		
		return new EventResponse(event, 0);
	}
	
	private boolean isReloadNe(MapEvent afterCreateEvent){
		// The key is spelled "isResloadNE", and events must use that exact spelling; only a
		// Boolean value counts, so a string "true" or a missing value gives false.
		Object obj = afterCreateEvent.getObject("isResloadNE");
		if(obj != null && obj instanceof Boolean){
			return (Boolean)obj;
		}else{
			return false;
		}
	}
	
	private QAsnSetNEInfoReq getNeReloadExRpt(int neID){
		QAsnSetNEInfoReq rpt = new QAsnSetNEInfoReq();
		rpt.userID = 10;
		QAsnNEInfo neInfo = new QAsnNEInfo();
		neInfo.neID = neID;
		// When no device info is found, the name is an empty byte array, so the report is still
		// sent with just the id and the attribute.
		DevSysInfo devInfo = TECommonUtils.getDevSysInfo(neID);
		if (null != devInfo) {
			neInfo.name = devInfo.getDevName().getBytes();
		} else {
			neInfo.name = new byte[0];
		}
		
		// The extended list holds only the operationType attribute, and the template's
		// exAttribList condition names the same key, so the receiver reads just that attribute.
		neInfo.exAttribList = new QAsnNVSList();
		
		QAsnNameAndValueString attrib = new QAsnNameAndValueString();
		attrib.name = "operationType".getBytes();
		attrib.value = "3".getBytes();
		neInfo.exAttribList.add(attrib);
		rpt.neInfoList.add(neInfo);
		rpt.attrTemplate = new QAsnNEInfoTemplate();
		rpt.attrTemplate.exAttribList = new QAsnColumn();
		rpt.attrTemplate.exAttribList.strCondition = "operationType".getBytes();
		
		return rpt;
	}
}
