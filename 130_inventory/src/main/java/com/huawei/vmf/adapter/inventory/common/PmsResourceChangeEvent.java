/*
 * Sends resource changes for a batch of managed objects as non-reliable events. Adds and removals
 * become a report listing unique resource IDs, and name changes become a report listing resource
 * attributes with the new names. The IPmsNotifyService to consult is picked by matching the
 * runtime class of the first object in the batch against each injected service's tracked classes.
 * That service supplies each object's resource ID (an FDN string) and name, and objects lacking
 * these are skipped. Each send opens a new message session, and a send failure is logged rather
 * than thrown.
 */
package com.huawei.vmf.adapter.inventory.common;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResAttrChangeRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResDeleteRpt;
import com.huawei.network.qasn.q_pms_base.QAsnResAttr;
import com.huawei.network.qasn.q_pms_base.QAsnResAttrList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IPmsNotifyService;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IPmsResourceChange;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 资源变更上报虚拟PMS
 */
@Component("PmsResChgBean")
public class PmsResourceChangeEvent implements IPmsResourceChange {
    
    /**
     * 本处理ID
     */
    public static final char PMS_PROCESS_ID = '\u0bc2';
    
    /**
     * PMS进程ID
     */
    public static final byte PMS_PROCESS_TASKMGR = 2;
     
    /**
     * 含义：资源删除事件
     * 取值：(PMG_QCMD_ID_MODULE | MODULE_BSP) + 1
     */
    public static final int PMS_CMD_INDEX_DELETE = 65546;
    
    /**
     * 含义：资源新增事件
     */
    public static final int PMS_CMD_INDEX_ADD = 70111;
    
    /**
     * 含义：资源实例名称变更
     * 取值：(PMG_QCMD_ID_MODULE | MODULE_BSP) + 4
     */
    public static final int PMS_CMD_NAME_CHANGE = 65549;
    
    /**
     * logger
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());
    
    /**
     * pms接口摘要信息
     */
    private List<IPmsNotifyService> pmsNotifyServices;
    
    /**
     * 通过对象类设置获取对应的上报PMS服务实例
     */
    private IPmsNotifyService getPmsNotifyService(Class<? extends VmfMO> clazz) {
    	// A null or empty service list leaves nothing to match, so callers get null and skip the
    	// notification.
    	if (CollectionUtils.isEmpty(pmsNotifyServices)) {
    		return null;
    	}
    	
    	Collection<Class<? extends VmfMO>> trackMos = null;
    	// Services are scanned in list order and the first one tracking the class wins; matching
    	// uses equals, so a subclass of a tracked class is not matched.
    	for (IPmsNotifyService service : pmsNotifyServices) {
    		trackMos = service.getTrackMos();
    		//找到之后则返回
    		for (Class<? extends VmfMO> clz : trackMos) {
    			if (clz.equals(clazz)) {
    				return service;
    			}
    		}
    	}
    	
    	// Null means no service tracks this class; getNotifyService logs that as an error.
    	return null;
    }
    
    /**
     * Spring injects every IPmsNotifyService bean as one list, and its order decides which service
     * wins when two track the same class.
     */
    @Autowired
    public void setPmsNotifyServices(List<IPmsNotifyService> pmsNotifyServices) {
		this.pmsNotifyServices = pmsNotifyServices;
	}
    
	@Override
	public void notifyPmsResourceAdd(Collection<? extends VmfMO> mos) {
		// Adding builds the same report as removal; only the command ID passed to
		// sendNoReliableEvent differs.
		QAsnResDeleteRpt resDelRpt = getqAsnResDeleteRpt(mos);
		if (resDelRpt == null) {
		    return;
		}
        
        sendNoReliableEvent(PMS_CMD_INDEX_ADD, resDelRpt);
	}
	
    @Override
    public void notifyPmsResourceRemove(Collection<? extends VmfMO> mos) {
        // Null covers empty input, no matching service, no ID map, or no object with an ID; in
        // each case no event is sent.
        QAsnResDeleteRpt resDelRpt = getqAsnResDeleteRpt(mos);
        if (resDelRpt == null) {
            return;
        }
        
        sendNoReliableEvent(PMS_CMD_INDEX_DELETE, resDelRpt);
    }

    /**
     * Each map entry with a non-null FDN becomes one QAsnUniResID holding the object's device ID,
     * the FDN bytes and the MOC that FDNUtil.getFdnType derives from the FDN. For example, a map
     * of three objects where one FDN is null yields a report with two IDs; if all three are null
     * the method returns null.
     */
    private QAsnResDeleteRpt getqAsnResDeleteRpt(Collection<? extends VmfMO> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return null;
        }
        
        // The service is chosen from the first object's class alone, so a mixed batch is handled
        // entirely by the service of its first element.
        IPmsNotifyService notifyService = getNotifyService(mos);
        if (null == notifyService) {
            return null;
        }
        
        Map<? extends VmfMO, String> resIdMap = notifyService.getResIdMap(mos);
        if (null == resIdMap) {
            return null;
        }

        // Iterates the service's map rather than mos, so an object the service leaves out of the
        // map is not reported.
        Set<?> entrySet = resIdMap.entrySet();
        Map.Entry<VmfMO, String> entry = null;
        
        VmfMO mo = null;
        
        QAsnResDeleteRpt resDelRpt = new QAsnResDeleteRpt();

        for (Object o : entrySet) {
            entry = (Map.Entry<VmfMO, String>) o;
            mo = entry.getKey();
            
            String resId = entry.getValue();
            if (resId == null) {
                continue;
            }
            
            QAsnUniResID oAsnResID = new QAsnUniResID();
            oAsnResID.neID = mo.getDevID();
            oAsnResID.strFDN = AsnUtil.getBytes(resId);
            oAsnResID.strMOC = AsnUtil.getBytes(FDNUtil.getFdnType(resId));
            resDelRpt.deletedResIDList.add(oAsnResID);
        }
        
        // An empty ID list is treated as nothing to report, so no empty report is sent.
        if (resDelRpt.deletedResIDList.isEmpty()) {
            return null;
        }
        return resDelRpt;
    }

    private IPmsNotifyService getNotifyService(Collection<? extends VmfMO> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return null;
        }
        
        //通过类信息获取pms信息
        Class<? extends VmfMO> clz = mos.iterator().next().getClass();
        // Empty input returns null before this point; an unmatched class is logged at error level,
        // a match at info.
        IPmsNotifyService notifyService = this.getPmsNotifyService(clz);
        if (null == notifyService) {
            logger.error("cannot get IPmsNotifyService for class {}", clz);
            return null;
        }
        logger.info("IPmsNotifyService: {}, moType is {}", notifyService, clz);
        return notifyService;
    }
	
	/**
	 * 创建消息会话
	 */
    protected IMessageSession getMessageSession() {
        // A new session per call; overriding this lets a subclass supply a different session.
        return new MdpSessionImpl();
    }
    
    /**
     * A VMFException from the send is caught and logged with the report text truncated to
     * AsnUtil.getAsnPrintTruncateSize, so callers never learn of the failure; the success line is
     * logged only after the send returns.
     */
    protected void sendNoReliableEvent(int eventID, FStruct rpt) {
        try {
            getMessageSession().sendNoReliableEvent(eventID, rpt);
            logger.info("sendNoReliableEvent:" + rpt.getClass().getName() + " = " + AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()));
        } catch (VMFException e) {
            logger.error("sendNoReliableEvent error. rpt= " + AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()), e);
        }
    }

    @Override
    public void notifyPmsResourceNameChange(Collection<? extends VmfMO> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        
        IPmsNotifyService notifyService = getNotifyService(mos);
        if (null == notifyService) {
            return;
        }
        
        // Both the name map and the ID map are needed; a null from either stops the whole batch.
        Map<? extends VmfMO, String> resNameMap = notifyService.getPmsResNameMap(mos);
        if (null == resNameMap) {
            return;
        }
        
        Map<? extends VmfMO, String> resIdMap = notifyService.getResIdMap(mos);
        if (null == resIdMap) {
            return;
        }
        
        QAsnResAttrChangeRpt resAttrChgRpt = new QAsnResAttrChangeRpt();
        QAsnResAttrList changedResAttrList = new QAsnResAttrList();
        resAttrChgRpt.changedResAttrList = changedResAttrList;
        
        // Loops over mos, so each object needs both an FDN and a name or it is skipped. Unlike add
        // and remove, the report is sent even when no object qualifies, carrying an empty
        // attribute list.
        for (VmfMO vmfMo : mos) {
            if (null == resIdMap.get(vmfMo) || null == resNameMap.get(vmfMo)) {
                continue;
            }
            
            QAsnResAttr resAttr = new QAsnResAttr();
            
            //设备名
            resAttr.resID.neID = vmfMo.getDevID();
            // Strings are encoded explicitly as UTF-8 here, and the MOC below is derived from the
            // same FDN as in getqAsnResDeleteRpt.
            resAttr.resID.strFDN = resIdMap.get(vmfMo).getBytes(StandardCharsets.UTF_8);
            resAttr.resID.strMOC = FDNUtil.getFdnType(resIdMap.get(vmfMo)).getBytes(StandardCharsets.UTF_8);
            
            //新名称
            resAttr.resName = resNameMap.get(vmfMo).getBytes(StandardCharsets.UTF_8);
            
            changedResAttrList.add(resAttr);
        }
        
        sendNoReliableEvent(PMS_CMD_NAME_CHANGE, resAttrChgRpt);
    }

}
