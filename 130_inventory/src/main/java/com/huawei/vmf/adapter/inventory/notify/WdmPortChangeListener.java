/*
 * Turns changes to WDM port records into cross-link notifications that are posted as JSON over
 * REST to one northbound topic path. handleChanges takes the WdmPort change record from the
 * transaction context, and handleEvent sorts creates, modifies and deletes into "create" or
 * "delete" batches according to how the rxOtuTti and txOtuTti values changed. For each batch,
 * notifyNBI builds WdmLink objects in getWdm, replaces native FDNs with mapped ids in convert2NBI,
 * and sends them through reportNBI and setReqBody. Errors inside notifyNBI are logged rather than
 * thrown, but the DAO reads inside handleEvent can still pass a VMFException to the caller.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmLink;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adapter.inventory.common.GetIdMappingService;
import com.huawei.vmf.adapter.inventory.common.IDMappingModel;
import com.huawei.vmf.adapter.inventory.common.IdMappingRsp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Description: Wdm端口有变化，数据库数据有变化后，调用RestClientSDK通告上层应用
 */
public class WdmPortChangeListener extends AbstractMOChangeListener {
    private static final Logger logger = LoggerFactory.getLogger(WdmPortChangeListener.class);
    /**
     * Every batch goes to this one path; whether it is a create or a delete is carried only in the
     * "operation" field of the body.
     */
    private static final String URI = "/restconf/nbi-ns/v1/notification/topics/resources/cross-link";
    /**
     * Static and mutable, so it is shared by every instance; the static block fills it once when
     * the class loads.
     */
    private static Collection<Class<? extends MO>> MOTYPES = new ArrayList<Class<? extends MO>>();

    static {
        WdmPortChangeListener.MOTYPES.add(WdmPort.class);
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        // Returns the shared list itself, not a copy, so a caller that changes it changes the
        // tracked types for all instances.
        return MOTYPES;
    }

    public void handleChanges(Context context) throws VMFException {
        logger.info("ento WdmPortChangeListener handleChanges");
        IMOChangeRecord<WdmPort> record = context.getChangeRecord(WdmPort.class);
        handleEvent(record);
    }

    private void handleEvent(IMOChangeRecord<WdmPort> moChangeRecord) throws VMFException {
        logger.info("ento WdmPortChangeListener handleEvent");
        // Any of these sets may be null or empty; CollectionUtils.isEmpty covers both cases.
        Set<WdmPort> createMos = moChangeRecord.getCreates();
        Set<WdmPort> modifyMos = moChangeRecord.getModifies();
        Set<WdmPort> delMos = moChangeRecord.getDeletes();
        if (!CollectionUtils.isEmpty(createMos)) {
            notifyNBI(createMos,"create");
        }

        if (!CollectionUtils.isEmpty(modifyMos)) {
            Set<WdmPort> modify = new HashSet<>();
            // Both null and "--" count as an empty TTI value here and in every check below.
            Set<WdmPort> delRxAndTx = new HashSet<>();//wdm端口的rxOtuTti和txOtuTti同时为空时，需要告诉上层删除
            Set<WdmPort> delRxOrTx = new HashSet<>();//rxOtuTti和txOtuTti之一为空时，需要取库中数据，仍有非空值时才通告上层进行删除
            //按rxOtuTti和txOtuTti的修改情况对wdm端口分类
            for (WdmPort modifyMo : modifyMos) {
                // Branch order matters: a port with both TTIs modified to empty is caught first,
                // so the OR test in the second branch only sees ports where exactly one was
                // cleared. For example, rx modified to "--" and tx modified to "ABC" fails the
                // first test and lands in delRxOrTx. Modifies that touch neither TTI fall through
                // every branch and are not reported.
                if (moChangeRecord.isModified(modifyMo,"rxOtuTti") && (null==modifyMo.getRxOtuTti() || "--".equals(modifyMo.getRxOtuTti()))
                        && moChangeRecord.isModified(modifyMo,"txOtuTti") && (null==modifyMo.getTxOtuTti() || "--".equals(modifyMo.getTxOtuTti()))) {
                    delRxAndTx.add(modifyMo);
                } else if(moChangeRecord.isModified(modifyMo,"rxOtuTti") && (null == modifyMo.getRxOtuTti() || "--".equals(modifyMo.getRxOtuTti()))
                            || moChangeRecord.isModified(modifyMo,"txOtuTti") && (null == modifyMo.getTxOtuTti() || "--".equals(modifyMo.getTxOtuTti()))) {
                    delRxOrTx.add(modifyMo);
                } else if(moChangeRecord.isModified(modifyMo,"rxOtuTti") || moChangeRecord.isModified(modifyMo,"txOtuTti")) {
                    modify.add(modifyMo);
                }
            }

            if (!CollectionUtils.isEmpty(delRxAndTx)) {
                // The delete payload is built from the rows read back by devID and ifName, not
                // from the change objects, and the modified ports serve as the query templates.
                Collection<WdmPort> deleteCollection = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(WdmPort.class, new String[]{"devID", "ifName"}, delRxAndTx, false);
                Set<WdmPort> deleteSet = new HashSet<>(deleteCollection);
                notifyNBI(deleteSet,"delete");
            }

            if (!CollectionUtils.isEmpty(delRxOrTx)) {
                Collection<WdmPort> deleteCollection = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(WdmPort.class, new String[]{"devID", "ifName"}, delRxOrTx, false);
                Set<WdmPort> deleteSet = new HashSet<>();
                for (WdmPort mo : deleteCollection) {
                    // Because && binds tighter than ||, a row is kept when at least one stored TTI
                    // is non-empty. Stored rx "--" with tx "X" is reported; stored "--" and null
                    // is skipped.
                    if (null != mo.getRxOtuTti() && !"--".equals(mo.getRxOtuTti()) || null != mo.getTxOtuTti() && !"--".equals(mo.getTxOtuTti())) {
                        deleteSet.add(mo);
                    }
                }
                notifyNBI(deleteSet,"delete");
            }

            if (!CollectionUtils.isEmpty(modify)) {
                // A TTI that changed to a non-empty value is announced as "create", so consumers
                // receive both new and updated links through the same operation.
                notifyNBI(modify,"create");
            }
        }

        if (!CollectionUtils.isEmpty(delMos)) {
            Set<WdmPort> delete = new HashSet<>();
            for (WdmPort delMo : delMos) {
                // A deleted port is reported only when both TTIs are non-empty. A port with only
                // one TTI set is removed without any notification.
                if(null != delMo.getRxOtuTti() && null != delMo.getTxOtuTti() && !"--".equals(delMo.getRxOtuTti()) && !"--".equals(delMo.getTxOtuTti())) {
                    delete.add(delMo);
                }
            }
            // This set may be empty; notifyNBI then logs and returns without a REST call.
            notifyNBI(delete,"delete");

        }
    }

    private void notifyNBI(Set<WdmPort> mos,String oper) {
        // An empty batch stops here, so no empty notification is ever posted.
        if (null == mos || CollectionUtils.isEmpty(mos)) {
            logger.error(" notifyNBI mos is null.");
            return;
        }

        try {
            Collection<WdmLink> wdm = getWdm(mos,oper);
            // A null result means no links were found or built, so nothing is posted.
            if(null==wdm){
                return;
            }
            reportNBI(wdm,oper);
        }catch(VMFException e) {
            logger.error("syncWdm error." + e);
        }
    }

    /**
     * On the delete path, links are built from the port objects themselves, because the ports are
     * being cleared or removed. The device name is looked up for each port, and portId is set to
     * the interface FDN derived from devID and ifName. On the other path, stored WdmLink rows are
     * read instead, so ports without a matching link are dropped. Both paths call convert2NBI,
     * which changes the links in place.
     */
    private Collection<WdmLink> getWdm(Set<WdmPort> mos,String oper) throws VMFException {
        Collection<WdmLink> links = new ArrayList<>(mos.size());
        if("delete".equals(oper)){
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            for(WdmPort mo:mos){
                WdmLink link = new WdmLink();
                link.setDevID(mo.getDevID());
                // Runs one device query per port; the name stays null if the lookup finds nothing
                // or fails.
                link.setDevName(getDevName(mo.getDevID()));
                link.setIfName(mo.getIfName());
                link.setEthIfName(mo.getEthIfName());
                link.setRxOtuTti(mo.getRxOtuTti());
                link.setTxOtuTti(mo.getTxOtuTti());
                Interface tempInterface = new Interface();
                tempInterface.setDevID(mo.getDevID());
                tempInterface.setIfName(mo.getIfName());
                link.setPortId(interfaceFdnParser.getFdn(tempInterface));
                links.add(link);
            }
            // links gets one entry per port, so this can only happen when mos is empty.
            if (CollectionUtils.isEmpty(links)){
                logger.error("GetPortInfo is null.");
                return null;
            }

            convert2NBI(links);
            return links;
        }else{
            for(WdmPort mo:mos){
                WdmLink link = new WdmLink();
                link.setDevID(mo.getDevID());
                link.setIfName(mo.getIfName());
                links.add(link);
            }

            // The WdmLink objects built above carry only devID and ifName and serve as query
            // templates; the returned rows supply portId and the TTI values.
            Collection<WdmLink> details = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(WdmLink.class, new String[]{"devID", "ifName"}, links, false);
            if (CollectionUtils.isEmpty(details)) {
                logger.error("Query WdmLink is null.");
                return null;
            }
            convert2NBI(details);
            return details;
        }

    }

    private void reportNBI(Collection<WdmLink> links,String oper) {
        // 给RESTClientSDK传递Context的头域参数
        Map<String, String> contextHeader = new HashMap<String, String>(2);
        contextHeader.put("Content-Type", "application/json");
        contextHeader.put("Accept", "application/json");

        RestfulParametes restParam = new RestfulParametes();
        restParam.setHeaderMap(contextHeader);

        setReqBody(links, oper, restParam);
        Restful restful = RestfulFactory.getRestInstance();
        try {
            RestfulResponse rsp = restful.post(URI, restParam);
            // Only an exact 200 counts as success; any other status, such as 204, is logged as an
            // error.
            if (200 == rsp.getStatus()) {
                logger.info("restful.post restParam {}", restParam.toString());
            } else {
                logger.error("restful.post error. error code ="  +  rsp.getStatus());
            }
        } catch (ServiceException e) {
            logger.error("restful.post failed, Exception:" + e);
        }

    }

    /**
     * Queries DevSysInfo by devID and returns the name of the first result. It returns null when
     * nothing matches or when a VMFException occurs, so the caller never sees the exception.
     */
    private String getDevName(Integer devId) {
        Collection<DevSysInfo> mos = new ArrayList<DevSysInfo>(1);
        DevSysInfo mo = new DevSysInfo();
        mo.setDevID(devId);
        mos.add(mo);
        Collection<DevSysInfo> devices = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            devices = dao.queryByFields(DevSysInfo.class, new String[] { "devID" }, mos, false);
            if (CollectionUtils.isEmpty(devices)) {
                logger.error("dao.queryByFields devices is null .");
                return null;
            }
            // Returns on the first element, so if several rows match, the collection's iteration
            // order decides which name is used.
            for (Object obj : devices) {
                DevSysInfo dev =(DevSysInfo)obj;
                return dev.getDevName();
            }
        } catch (VMFException e) {
            logger.error("dao.queryByFields Exception:" + e.toString());
            return null;
        }
        return null;
    }

    /**
     * Builds a one-element list of the form {notification: {event-time, message: {..., content:
     * [links]}}}. protocolLocal takes the tx TTI and protocolRemote takes the rx TTI. uuid and
     * portId both hold the mapped id when convert2NBI found one; otherwise uuid is null and portId
     * is the raw FDN.
     */
    private void setReqBody(Collection<WdmLink> links, String oper,RestfulParametes paras) {
        List<Object> contentLst =new ArrayList<>(1);
        for(Object obj :links){
            WdmLink mo = (WdmLink)obj;
            Map<String,Object> element = new HashMap<>(2);
            element.put("uuid", mo.getUuid());
            element.put("portId", mo.getPortId());
            element.put("portName", mo.getIfName());
            element.put("protocolLocal", mo.getTxOtuTti());
            element.put("protocolRemote", mo.getRxOtuTti());
            element.put("neId", mo.getDevNativeId());
            element.put("neName", mo.getDevName());
            contentLst.add(element);
        }
        Map<String,Object> message = new HashMap<>(1);
        message.put("topic", "resources");
        message.put("object-type", "cross-link");
        message.put("version", "v1");
        message.put("operation", oper);
        message.put("target","huawei-nce-cross-link:cross-link");
        message.put("content", contentLst);

        Map<String, Object> notification = new HashMap<>(2);
        // A new formatter is created on every call. The Z pattern writes the zone offset without a
        // colon, such as +0000.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        String strTime = df.format(new Date());
        notification.put("event-time", strTime);
        notification.put("message",message);

        Map<String,Object> notificationMap = new HashMap<>(1);
        List<Object> notificationList = new ArrayList<>(1);
        notificationMap.put("notification",notification);
        notificationList.add(notificationMap);

        String notify = null;

        try {
            // If marshalling fails, the error is logged and no raw data is set on paras.
            notify = JsonUtil.marshal(notificationList);
            logger.info("setReqBody() begin, notification = {}", notify);
            paras.setRawData(notify);
        } catch (Exception e) {
            logger.error("JsonUtil.marshal failed, Exception:" + e);
        }
    }

    /**
     * Collects two native-id lists, the interface FDN from portId and "NE=<devID>", and resolves
     * each list with one mapping call. It then matches the results back to each link with nested
     * loops, so the cost grows with links times mappings. For example, devID 5 gives "NE=5", and a
     * matching mapping sets devNativeId to that mapping's id. The NE list can repeat an entry when
     * several ports share a device.
     */
    private void convert2NBI(Collection<WdmLink> links) {
        List<String> ifFdns = new ArrayList<>(links.size());
        List<String> neFdns = new ArrayList<>(links.size());
        for(Object obj :links){
            WdmLink mo = (WdmLink)obj;
            String neFdn ="NE="+mo.getDevID();
            String ifFdn =mo.getPortId();
            ifFdns.add(ifFdn);
            neFdns.add(neFdn);
        }
        GetIdMappingService mappingService =new GetIdMappingService();
        IdMappingRsp ifUuids =mappingService.getIdByNativeID(ifFdns);
        IdMappingRsp neUuids = mappingService.getIdByNativeID(neFdns);
        Collection<IDMappingModel> ifMap =ifUuids.getIdMappings();
        Collection<IDMappingModel> neMap =neUuids.getIdMappings();

        for(Object obj:links){
            WdmLink mo =(WdmLink) obj;
            for (Object element : ifMap) {
                IDMappingModel model = (IDMappingModel) element;
                // Every matching model is applied, so if more than one matches, the last one wins.
                // When nothing matches, portId keeps its native FDN.
                if(model.getNativeId().equals(mo.getPortId())){
                    mo.setPortId(model.getId());
                    mo.setUuid(model.getId());
                }
            }
            for (Object element : neMap) {
                IDMappingModel model = (IDMappingModel) element;
                if(model.getNativeId().equals("NE="+mo.getDevID())){
                    mo.setDevNativeId(model.getId());
                }
            }
        }
    }

}
