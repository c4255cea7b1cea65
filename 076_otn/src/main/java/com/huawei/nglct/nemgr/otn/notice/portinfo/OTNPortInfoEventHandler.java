/*
 * Turns asynchronous attribute-change events, each carrying a map of changed keys to values, into
 * up to two outgoing change reports. Each key's attribute name maps to a bit in a template. Path
 * objects whose key set a bit have their details fetched into an OTN port-info list. Ports whose
 * service type moved into or out of the listed group get an extra "IsModelIDChanged" entry. Ports
 * whose service type or ODU TS mode changed are also encoded into a generic port-info request. The
 * static maps and upload flag persist across events, so each comparison uses the service type
 * stored by an earlier event.
 */
package com.huawei.nglct.nemgr.otn.notice.portinfo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortAttr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEGetOtnPortInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEOtnPortAdapter;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEOtnPortConvert;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.TECPPortAttrInfo;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.inv_qlayer.translator.QAsnTransPortInfoTranslator;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * otn单板模块有关光支路的上层消息处理 (包括内存和ASN消息的变化处理).
 *
 */
@EventHandlerAnnotation(topic= "GNL_VALUE_CHANGE_EVENT", type = NemgrEventType.ASYNC_EVENT)
public class OTNPortInfoEventHandler implements IEventListener {
    // 内部成员变量
    private final Logger logger = LoggerFactory.getLogger(OTNPortInfoEventHandler.class);

    /**
     * Group of service-type codes: a port counts as switched only when its old and new codes fall
     * on different sides of this group.
     */
    private static List<Integer> serviceTypeCace = new ArrayList<Integer>();

    /**
     * Last service type seen per port, kept across events; an unseen port yields null, which the
     * list never contains, so it counts as outside the group.
     */
    private static Map<TETransPort, Integer> serviceCaceMap = new HashMap<TETransPort, Integer>();
    
    /**
     * Switch flag per port, keyed "neID-shelf-slot-port"; written while scanning keys and read
     * when the OTN report is built.
     */
    private static Map<String, Boolean> isOTUChange = new HashMap<String, Boolean>();

    /**
     * While true, neither report is sent; it keeps its value until a later event carries
     * "isupload" again.
     */
    private static boolean UPLOADFLAG = false;

    /**
     * Ports whose service type or ODU TS mode changed in the current event; replaced with a new
     * set at the start of each event.
     */
    private Set<TETransPort> fbListChangedPort;

    static {
        // Filled once at class load.
        serviceTypeCace.add(521);
        serviceTypeCace.add(515);
        serviceTypeCace.add(514);
        serviceTypeCace.add(513);
        serviceTypeCace.add(516);
        serviceTypeCace.add(517);
        serviceTypeCace.add(518);
    }
    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            logger.info("otn_qlayer process event GNL_VALUE_CHANGE_EVENT");
            this.fbListChangedPort = new HashSet<TETransPort>();
            // 变更通知消息
            QAsnSetOTNPortInfoReq ntf = new QAsnSetOTNPortInfoReq();
            // Defaults are set before the port list is appended to below.
            AsnUtil.setDefaultAsnValue(ntf);
            Set<TEOTNPathObj> pathlist = new HashSet<TEOTNPathObj>();
            MapEvent changeEvent = (MapEvent) event;
            int template = 0;
            // The event must carry an "attrValues" map, since its key set is read without a null
            // check.
            Map<TEGenKey, TEGenValue> attrValues = (Map<TEGenKey, TEGenValue>) changeEvent.getObject("attrValues");
            Object isupload = changeEvent.getObject("isupload");
            if(isupload!=null){
               String uploadflag = (String) isupload; 
               // Any string other than "true" clears the flag; an event without the entry leaves
               // the previous value in place.
               UPLOADFLAG = uploadflag.equals("true")?true:false;
            }
            Set<TEGenKey> keyset = attrValues.keySet();
            for (TEGenKey key : keyset) {
                // Each key is evaluated from zero, so keyTemp holds only that key's own bit.
                int oldTemp = 0;
                // The bit of each key is merged into the template, so after the loop it holds
                // the union of all keys.
                int keyTemp = setPortAttrTemplate(oldTemp, key);
                template |= keyTemp;
                if (key.getGenAttrObject() instanceof TEOTNPathObj) {
                    TEOTNPathObj mo = (TEOTNPathObj) key.getGenAttrObject();
                    // keyTemp differs from zero only for attribute names setPortAttrTemplate
                    // recognises, so only those paths are fetched later.
                    if (keyTemp != oldTemp) {
                        pathlist.add(mo);
                    }
                    if (key.getAttrName().equals("W32PORT_ATTR_ST_SERVICETYPE")
                            || key.getAttrName().equals("W32PORT_ATTR_OTN_ODUTSMODE")) {
                        TETransPort port = new TETransPort(mo.getDevID(), mo.getSubrackID(), 
                                mo.getSlotID(), mo.getSubSlotID(), mo.getPortID());
                        this.fbListChangedPort.add(port);
                        // The key's name selected this branch; here the value's own attribute name
                        // decides whether the service type is compared.
                        if ("W32PORT_ATTR_ST_SERVICETYPE".equals(attrValues.get(key).getAttrName())) {
                            int serviceType = Integer.parseInt(attrValues.get(key).getsValue());
                            // Examples: stored 513 and new 515 are both in the group, giving
                            // false; stored null and new 600 are both outside, giving false;
                            // stored 600 and new 521 give true.
                            if(serviceTypeCace.contains(serviceType) && serviceTypeCace.contains(serviceCaceMap.get(port)) || 
                                    !serviceTypeCace.contains(serviceType) && !serviceTypeCace.contains(serviceCaceMap.get(port))){
                                isOTUChange.put(mo.getDevID() + "-" + mo.getSubrackID() + "-" + mo.getSlotID() + "-" + mo.getPortID(), false);
                            }else{
                                isOTUChange.put(mo.getDevID() + "-" + mo.getSubrackID() + "-" + mo.getSlotID() + "-" + mo.getPortID(), true);
                            }
                            // The new value becomes the baseline for the next event on this port.
                            serviceCaceMap.put(port, Integer.parseInt(attrValues.get(key).getsValue()));
                        }
                    }
                }
            }
            // Converted even when zero, but the report is only filled and sent when some bit is
            // set.
            ntf.attrTemplate = TEOtnPortConvert.setAttrTemplate(template);
            if (template > 0) {
                logger.info("QAsnOTNPortInfoChgRpt attrTemplate=" + template);
                getPortsDetailInf(pathlist, template, ntf.portInfoList);
                //业务类型在OTU与非OTU类型之间切换的端口，附加IsModelIDChanged标记上报给上层
                QAsnNameAndValueString qnavs = new QAsnNameAndValueString();
                qnavs.name = "IsModelIDChanged".getBytes();
                qnavs.value = "1".getBytes();
                for(Object obj : ntf.portInfoList){
                    QAsnOTNPortInfo portInfo = (QAsnOTNPortInfo) obj;
                    // Masks portID to its low byte before building the key in the same format as
                    // the keys stored for the switch flags.
                    String key = portInfo.portIndex.neID + "-" + portInfo.portIndex.shelfID + "-" 
                            + portInfo.portIndex.slotID + "-" + (portInfo.portIndex.portID & 0xff);
                    // The flag is not cleared here, so it stays set until a later service-type
                    // change on that port writes false.
                    if(null!=isOTUChange.get(key) && isOTUChange.get(key)){
                        // Missing containers are created so the marker can always be appended.
                        if(null == portInfo.portAttr){
                            portInfo.portAttr = new QAsnOTNPortAttr();
                        }
                        if(null == portInfo.portAttr.exAttribList){
                            portInfo.portAttr.exAttribList = new QAsnNVSList();
                        }
                        portInfo.portAttr.exAttribList.add(qnavs);
                    }
                }
                // Sent only when at least one path had a recognised attribute and the upload flag
                // is off.
                if (!pathlist.isEmpty() && !UPLOADFLAG) {
                    TEEventSender.sendReliableEvent(ntf, 2621642);
                }
            }
            // This second report depends only on the service-type and ODU TS mode keys, not on the
            // template.
            if (!fbListChangedPort.isEmpty()) {
                QAsnSetPortInfoReq portInfoChange = new QAsnSetPortInfoReq();
                for (TETransPort pt : fbListChangedPort) {
                    // The board's type selects the translator used to encode the port.
                    Result<TETransBoard> cpRet = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(pt.getDevID(),
                            pt.getSubrackid(), pt.getSlotid());

                    int devID = pt.getDevID();
                    TETransNE neobj = new TETransNE(devID);
                    // Ports are skipped when the board lookup fails or the NE is in import-script
                    // status.
                    if (cpRet.isSucess() && !neobj.isImportScriptStatus()) {
                        QAsnTransPortInfoTranslator translator = new QAsnTransPortInfoTranslator(
                                cpRet.getResultObj().getType());
                        QAsnPortInfo asn = new QAsnPortInfo();
                        try {
                            translator.encode(pt, asn, null);
                        } catch (VMFException e) {
                            logger.error("QAsnOTNPortInfoChgRpt Error. port= " + pt.toString());
                        }
                        portInfoChange.portInfoList.add(asn);
                    }
                }
                // Sent only if at least one port was added and the upload flag is off.
                if (!UPLOADFLAG && portInfoChange.portInfoList.size() > 0) {
                    TEEventSender.sendReliableEvent(portInfoChange, 2621633);
                }
            }
        }
        return new EventResponse(event, 0);
    }

    /**
     * Board WDM type sets bit 8 (0x100). Service type or board capacity sets bit 4 (0x10). The six
     * wavelength and frequency attributes set bit 11 (0x800). Other names return the template
     * unchanged; for example template 0 with RECMIDFREQ returns 2048.
     */
    private int setPortAttrTemplate(int template, TEGenKey key) {
        if (key.getAttrName().equals("W32BRD_ATTR_CFGWDMTYPE")) {
            template |= 0x01 << 8;
        }else if (key.getAttrName().equals("W32PORT_ATTR_CFGWAVELENTYPE")) {
            template |= 0x01 << 11;
        }else if (key.getAttrName().equals("W32PORT_ATTR_RECWAVELEN")) {
            template |= 0x01 << 11;
        }else if (key.getAttrName().equals("W32PORT_ATTR_ST_SERVICETYPE")
                || key.getAttrName().equals("W32BRD_ATTR_CAPACITY")) {
            template |= 0x01 << 4;
        }else if (key.getAttrName().equals("W32PORT_ATTR_CFG_MIDFREQ")) {
            template |= 0x01 << 11;
        }else if (key.getAttrName().equals("W32PORT_ATTR_CFG_FREQWIDTH")) {
            template |= 0x01 << 11;
        }else if (key.getAttrName().equals("W32PORT_ATTR_RECMIDFREQ")) {
            template |= 0x01 << 11;
        }else if (key.getAttrName().equals("W32PORT_ATTR_RECFREQWIDTH")) {
            template |= 0x01 << 11;
        }
        return template;
    }

    /**
     * Queries port attributes per path for the template's bits; successful results are appended to
     * asnList through the handler, and failed lookups are skipped without logging.
     */
    private void getPortsDetailInf(Set<TEOTNPathObj> pathlist, int template, QAsnOTNPortInfoList asnList) {
        for (TEOTNPathObj path : pathlist) {
            Result<Vector<TECPPortAttrInfo>> ret = TEOtnPortAdapter.getInstance().getPortAttr(path.getDevID(),
                    path.getSlotID(), path.getPortID(), template, true);
            if (ret.isSucess()) {
                TEGetOtnPortInfoHandler mgr = new TEGetOtnPortInfoHandler(-1);
                mgr.toAsnList(asnList, ret.getResultObj(), template);
            }
        }
    }
}
