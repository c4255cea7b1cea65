/*
 * Reads the list of virtual systems from a device and turns it into navigator nodes. On first use
 * initVRMOTypeXML builds an MO type, a query XML and a log copy of that XML from the vs.xsd schema
 * under the device's PNP path. getVRListFromNE then sends the query through the CommandSender,
 * parses the reply with the same MO type, and asks the sender for each VR's lock flags. The schema
 * builder, MO XML builder and command sender are injected through the set methods and must be
 * present before getVRList runs. The cached type and XML are shared by every later call on this
 * instance.
 */
package com.huawei.vmf.qat.devicemgr.devnavigator.impl;

import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.devnavigator.VRListProvider;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceNodeInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 默认VRList提供器
 * 
 */
public class DefaultVRListProviderImpl implements VRListProvider {

    private static final Logger logger = LoggerFactory.getLogger(DefaultVRListProviderImpl.class);
    
    private CommandSender commandSender;
    private DeviceMgrIntegration deviceMgrIntegration;
    
    /**
     * Query XML built from the root of a cloned condition MO after resetPasswordAttributeValue; it
     * is passed to sendGetCommand next to vrXMLContent as the log copy. It is written inside
     * initVRMOTypeXML before vrMOType.
     */
    private volatile String logVrXMLContent = null;
    
    private MOXMLBuilder moXmlBuilder = null;
    
    private SchemaBuilder schemaBuilder = null;
    
    /**
     * Written once under the lock in initVRMOTypeXML, after the query XML. It is volatile so the
     * unsynchronized null check there sees a fully assigned value.
     */
    private volatile MOType vrMOType = null;
    
    /**
     * Query XML actually sent to the device, holding the vsId and vsName attributes with empty
     * values. It is written in the same locked block before vrMOType, so a non-null vrMOType means
     * both XML strings are already set.
     */
    private volatile String vrXMLContent = null;
    
    /**
     * Only QatOperException is caught: it is logged and the method returns null instead of
     * throwing. A caller must treat null as failure, and an empty list as a device with no VR that
     * has an id. Unchecked exceptions, for example from the schema build, still propagate.
     */
    @Override
    public List<DeviceNodeInfo> getVRList(String httpSessionID, DeviceInfo devInfo) throws QatOperException {
        logger.info("getvrList");
        List<DeviceNodeInfo> vrList = null;
        try {
            vrList = getVRListFromNE(httpSessionID, devInfo);
            logger.info("get vrList successfully,vrList: {}", vrList);
        } catch (QatOperException e) {
            logger.info("get vrList exception", e);
            vrList = null;
        }
        return vrList;
    }
    
    /**
     * setMOXMLBuilder 设置MOXMLBuilder
     * 
     * @param moxmlBuilder MOXML创建器
     */
    public void setMOXMLBuilder(MOXMLBuilder moxmlBuilder) {
        this.moXmlBuilder = moxmlBuilder;
    }
    
    /**
     * unsetCommandSender 重置命令发送器
     * 
     * @param commandSender 命令发送器
     */
    public void unsetCommandSender(CommandSender commandSender) {
        // Clears the reference only when the given instance is the one held, so unbinding an old
        // sender after a new one was set leaves the new one in place. The other unset methods
        // follow the same rule.
        if (this.commandSender != commandSender) {
            return;
        }
        this.commandSender = null;
    }
    
    /**
     * unsetDeviceMgrIntegration 重置设备管理器
     * 
     * @param deviceMgrIntegration 设备管理器
     */
    public void unsetDeviceMgrIntegration(DeviceMgrIntegration deviceMgrIntegration) {
        if (this.deviceMgrIntegration == deviceMgrIntegration) {
            this.deviceMgrIntegration = null;
        }
    }
    
    /**
     * unsetMOXMLBuilder 重置MOXML构建器
     * 
     * @param moXmlBuilder MOXML构建器
     */
    public void unsetMOXMLBuilder(MOXMLBuilder moXmlBuilder) {
        if (this.moXmlBuilder != moXmlBuilder) {
            return;
        }
        this.moXmlBuilder = null;
    }
    
    /**
     * unsetSchemaBuilder 重置Schema构建器
     * 
     * @param schemaBuilder Schema构建器
     */
    public void unsetSchemaBuilder(SchemaBuilder schemaBuilder) {
        if (this.schemaBuilder != schemaBuilder) {
            return;
        }
        this.schemaBuilder = null;
    }
    
    /**
     * getVRList 获取vr列表
     *
     * @param httpSessionID http会话id
     * @param devInfo 设备信息
     * @return List<DeviceNodeInfo> DeviceNodeInfo的列表
     * @throws QatOperException qat业务异常
     */
    private List<DeviceNodeInfo> getVRListFromNE(String httpSessionID, DeviceInfo devInfo) throws QatOperException {
        // init vsXML
        initVRMOTypeXML(devInfo);
        
        // Stays empty, not null, when the reply has no MO with a vsId.
        List<DeviceNodeInfo> vrList = new ArrayList<>();
        // response content by sending get command to ne
        
        String rspContent = null;
        logger.info("getvrList before sendGetCommand");
        
        // The first XML is the real query and the second is its log copy; "VR" and "admin" are
        // passed as fixed strings.
        rspContent = commandSender.sendGetCommand(httpSessionID, devInfo.getDeviceIp(), devInfo.getDeviceID(),
            vrXMLContent, logVrXMLContent, "VR", "admin");
        logger.info("getvrList end sendGetCommand");
        
        //获取vr的编号
        String vsIdXpath = XpathManager.INSTANCE.getPnpXpath(devInfo.getDeviceType(), devInfo.getDeviceVersion(),
            "vsId");
        // The xpaths for the current device's type and version are resolved against the cached
        // vrMOType, which was built for whichever device triggered initialization.
        AttributeType attributeVRID = vrMOType.getAttrType(vsIdXpath);
        String vsNameXpath = XpathManager.INSTANCE.getPnpXpath(devInfo.getDeviceType(), devInfo.getDeviceVersion(),
            "vsName");
        AttributeType attributeVrName = vrMOType.getAttrType(vsNameXpath);
        // get vr's attribute values
        List<LightMO> mos = moXmlBuilder.createMos(rspContent, vrMOType, true);
        /**
         * support Lock/unLockDevice:setLock(true/false)
         */
        for (LightMO mo : mos) {
            // get vrID and name
            String vrID = mo.getAttributeValue(attributeVRID);
            String vrName = mo.getAttributeValue(attributeVrName);
            // Entries without a VR id are dropped. For example, a reply with one MO whose vsId is
            // "0" and one whose vsId is empty yields a single node for "0".
            if (StringUtils.isNotEmpty(vrID)) {
                DeviceNodeInfo devNodeInfo = new DeviceNodeInfo(vrID, vrName);
                // Each kept VR costs two more calls to the command sender, one for its own lock
                // and one for whether another VR holds a lock. A QatOperException from
                // isOtherVrLock aborts the whole list, and getVRList then returns null.
                devNodeInfo.setLock(commandSender.isVrLock(httpSessionID, devInfo.getDeviceIp(), vrID));
                devNodeInfo.setOtherVrLock(commandSender.isOtherVrLock(httpSessionID, devInfo.getDeviceIp(), vrID));
                vrList.add(devNodeInfo);
            }
        }
        return vrList;
    }
    
    /**
     * initVRMOTypeXML 初始化虚拟系统MOType
     *
     * @param deviceInfo 设备信息
     */
    private void initVRMOTypeXML(DeviceInfo deviceInfo) {
        // Double-checked locking builds the MO type and query XML only once. vrMOType is assigned
        // last, only after the whole build has succeeded.
        if (null == vrMOType) {
            // The build uses the first caller's device for the PNP path, type and version, and
            // later calls for other devices reuse that result.
            synchronized (this) {
                if (null == vrMOType) {
                    // create condition mo and its xml
                    // create mo type
                    String deviceIp = deviceInfo.getDeviceIp();
                    String pnpPath = PnpPathUtil.getPnppPathByDevIp(deviceIp);
                    // The schema file is vs.xsd in the schema folder under the PNP path found for
                    // the device IP.
                    Schema schema = schemaBuilder.buildSchema(
                        pnpPath + File.separator + "schema" + File.separator + "vs.xsd");
                    String vrXpath = XpathManager.INSTANCE.getPnpXpath(deviceInfo.getDeviceType(),
                        deviceInfo.getDeviceVersion(), "virtualSystem");
                    // The virtualSystem xpath for this type and version selects the MO type that
                    // both builds the query and parses the replies.
                    MOType moType = schema.getMOType(vrXpath);
                    //创建类型对象
                    LightMO conditionMO = moXmlBuilder.createMO(moType);
                    String vsIdXpath = XpathManager.INSTANCE.getPnpXpath(deviceInfo.getDeviceType(),
                        deviceInfo.getDeviceVersion(), "vsId");
                    // Adds both attributes to the condition MO with empty values before it is
                    // turned into query XML.
                    conditionMO.setAttributeValue(vsIdXpath, "");
                    String vsNameXpath = XpathManager.INSTANCE.getPnpXpath(deviceInfo.getDeviceType(),
                        deviceInfo.getDeviceVersion(), "vsName");
                    conditionMO.setAttributeValue(vsNameXpath, "");
                    String xmlContent = moXmlBuilder.parseMOToQueryXML(conditionMO);
                    // The log copy comes from the root of a heavy clone of the condition MO, with
                    // resetPasswordAttributeValue applied to that clone, and is serialized the
                    // same way as the query.
                    LightMO logConditionMO = XMLTools.getRoot((LightMO) conditionMO.createHeavyClone());
                    logConditionMO.resetPasswordAttributeValue();
                    String logXmlContent = moXmlBuilder.parseMOToQueryXML(logConditionMO);
                    vrXMLContent = xmlContent;
                    logVrXMLContent = logXmlContent;
                    vrMOType = moType;
                }
            }
        }
    }
    
    /**
     * setCommandSender 设置命令发送器
     *
     * @param commandSender 命令发送器
     */
    public void setCommandSender(CommandSender commandSender) {
        this.commandSender = commandSender;
    }
    
    /**
     * setDeviceMgrIntegration 设置设备管理器
     *
     * @param deviceMgrIntegration 设备管理器
     */
    public void setDeviceMgrIntegration(DeviceMgrIntegration deviceMgrIntegration) {
        this.deviceMgrIntegration = deviceMgrIntegration;
    }
    
    /**
     * setSchemaBuilder 设置SchemaBuilder
     *
     * @param schemaBuilder SchemaBuilder
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }
    
}
