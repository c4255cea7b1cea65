/*
 * Builds device-management XML requests from per-device schemas, sends them to managed devices and
 * turns the outcome into an OperResult for the panel. A typical command validates its arguments,
 * looks up the device's type and version by ID, and resolves the target xpaths either through
 * XpathManager or from fixed strings. It fills an xpath-to-value map, turns it into a dom4j
 * Document with getConfigDoc (edit-config) or getActionDoc (actions), and passes that to
 * PluginHolder.getSender(). On success some commands notify panel observers, update the local
 * interface record, or queue a delayed cache refresh. On a PanelException, device-sourced errors
 * get a target label and a localized message, and other errors become one entry with the
 * exception's code or a per-command fallback code. The collaborators are injected through the
 * setters and must be set before any command runs.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.ErrorSource;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.communication.ConfigCmdSender;
import com.huawei.vmf.adapter.panel.data.CardInfo;
import com.huawei.vmf.adapter.panel.data.EntityAdminStatus;
import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.data.EntityInfo;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.util.PanelEventSender;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.AuthorityException;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;

import java.io.File;
import java.io.StringReader;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.xml.sax.InputSource;

/**
 * Config Command Sender Implement Class.
 *
 */
public class ConfigCmdSenderImpl implements ConfigCmdSender {
    /**
     * Static so that the nested RefreshCacheTask, which has no enclosing instance, can log through
     * the same logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(ConfigCmdSenderImpl.class);

    /**
     * rpc超时
     */
    private static final Integer ACTION_SUCCEED_NETCONF_TIMEOUT = 1107495875;

    
    /**
     * Action xpath shared by flashLed, which sends it, and bSupportflashLed, which only checks
     * whether an action document can be built for it. The four xpaths below are child leaves of
     * this action, filled from flashLed's optional arguments.
     */
    private static final String SET_SLOT_LED_FLASH = "/devm/setSlotLedFlash";

    private static final String FLASH_TIME_XPATH = "/devm/setSlotLedFlash/flashTime";

    private static final String ALARM_STATUS_TIME_XPATH = "/devm/setSlotLedFlash/alarmStatusTime";

    private static final String CANCEL_TIME_XPATH = "/devm/setSlotLedFlash/cancelTime";

    private static final String POSITON_XPATH = "/devm/setSlotLedFlash/slotPosition";

    // 业务板机框上电
    private static final String PANELCMD_CARD_POWER_ON = "11544933";

    // 业务板机框下电
    private static final String PANELCMD_CARD_POWER_OFF = "11544934";

    // mpu机框上电
    private static final String PANELCMD_MPU_POWER_ON = "11544942";

    // mpu机框下电
    private static final String PANELCMD_MPU_POWER_OFF = "11544943";

    /**
     * modifyInterfaceAdminStatus changes the local interface record only when the (devID,
     * ifPosition) query returns exactly this many rows. Any other non-empty count is logged and no
     * modify record is added.
     */
    private static final int INTERFACE_SIZE = 1;

    /**
     * Used only by powerMpu, which looks the device up by IP under the "panel" key. Every other
     * command resolves the device by ID through integration.
     */
    private DeviceMgr deviceMgr;

    /**
     * Backs queryDeviceInfo, the device lookup by ID used by every command except powerMpu.
     */
    private DeviceMgrIntegration integration;

    /**
     * Loads the devm.xsd schema in parseSchema; each call to getConfigDoc or getActionDoc builds
     * the schema again through it.
     */
    private SchemaBuilder schemaBuilder;

    public DeviceMgrIntegration getIntegration() {
        return integration;
    }

    /**
     * Builds the schema path from the device type and version. For example, type "T" and version
     * "V1" give PNP_DIR/T/V1/schema/devm.xsd with the platform separator. A null schema becomes a
     * VMFException, which both document builders catch and turn into a null Document.
     */
    private Schema parseSchema(String devType, String devVersion) throws VMFException {
        // 解析成schema
        String schemaURL = PnpConstants.PNP_DIR + File.separator + devType + File.separator + devVersion + File.separator
                + "schema" + File.separator + "devm.xsd";
        Schema schema = this.schemaBuilder.buildSchema(schemaURL);

        if (null == schema) {
            logger.error("buildSchema error.schemaURL is: {}", schemaURL);
            throw new VMFException(1107498880, "BuildSchema error.");
        }
        return schema;
    }

    /**
     * Creates MOs from schema types and serialises them to XML for both document builders;
     * injected through setMoXMLBuilder.
     */
    public MOXMLBuilder moXMLBuilder;

    /**
     * Produces an edit-config document for one MO type. The method parses the schema, creates an
     * MO for the xpath, copies every attrMap entry onto it, and stamps the operation property
     * (changePortAdminStatus passes "merge"). It serialises the MO to commit XML and parses the
     * first request back into a Document. Every failure is logged and caught, so callers receive
     * null instead of an exception, and they must be ready for a null document.
     */
    @Override
    public Document getConfigDoc(final String devType,
                                 final String devVersion,
                                 final String xpath,
                                 Map<String, String> attrMap,
                                 String oper) {
        Document doc = null;
        try {
            Schema schema = parseSchema(devType, devVersion);
            MOType moType = schema.getMOType(xpath);
            LightMO portMo = moXMLBuilder.createMO(moType);
            // A null attrMap is allowed and produces an MO with no attribute values set; only the
            // operation property is written.
            if (null != attrMap) {
                for (Map.Entry<String, String> entry : attrMap.entrySet()) {
                    portMo.setAttributeValue(entry.getKey(), entry.getValue());
                }
            }
            // 设置bsi xml层级中的operation字段.
            portMo.setPropertyValue("operation", oper);

            // Serialisation can yield several request messages, but only the first one is parsed.
            // An empty or null list leaves doc null without any log entry.
            List<RequestMessage> portXml = moXMLBuilder.parseMoToCommitXml(portMo);
            if (null != portXml && !portXml.isEmpty()) {
                String xml = portXml.iterator().next().getRequestXml();
                // 禁用外部实体和DOCTYPE声明，防止XXE。

                SAXReader reader = new SAXReader();
                // With disallow-doctype-decl enabled, any DOCTYPE in the generated XML makes
                // reader.read throw a DocumentException, which the catch below turns into a null
                // result.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

                // The parser reads from a character stream, so the text is already decoded. The
                // declared encoding is only carried over to the Document, so that later
                // serialisation keeps the same declaration.
                String encoding = getEncoding(xml);
                InputSource source = new InputSource(new StringReader(xml));
                source.setEncoding(encoding);
                doc = reader.read(source);
                // Only fills in the encoding when the parser did not report one. A null from
                // getEncoding leaves the document without a declared encoding.
                if (doc.getXMLEncoding()== null) {
                    doc.setXMLEncoding(encoding);
                }
            }
        } catch (DocumentException e) {
            logger.error("parse text error.");
        } catch (VMFException e) {
            logger.error("parseSchema error.");
        } catch (Exception e) {
            logger.error("parse String to Document failed!", e);
        }
        return doc;
    }

    /**
     * Reads the encoding pseudo-attribute from an XML declaration by splitting the declaration on
     * spaces, '=', and both quote characters. For example, <?xml version="1.0" encoding="UTF-8"?>
     * splits into "<?xml", "version", "1.0", "encoding", "UTF-8", so the result is "UTF-8". The
     * result is null when the text has no declaration, or when nothing follows "encoding".
     */
    private static    String getEncoding(String text) {
        String result = null;
        // Trimming first lets a declaration preceded by whitespace still match the startsWith
        // check.
        String xml = text.trim();
        if (xml.startsWith("<?xml")) {
            int end = xml.indexOf("?>");
            String sub = xml.substring(0, end);
            StringTokenizer tokens = new StringTokenizer(sub, " =\"'");
            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                if ("encoding".equals(token)) {
                    if (tokens.hasMoreTokens()) {
                        result = tokens.nextToken();
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Produces an action (RPC) document from the action part of the device schema, with the same
     * parsing setup as getConfigDoc. Every failure, including an unknown action xpath, is logged
     * and swallowed, so the result is either a parsed document or null. bSupportflashLed relies on
     * this null to decide whether LED flashing is supported.
     */
    @Override
    public Document getActionDoc(final String devType,
                                 final String devVersion,
                                 final String xpath,
                                 Map<String, String> attrMap) {
        Document doc = null;
        try {
            Schema schema = parseSchema(devType, devVersion);
            // Actions are defined in a separate schema reached from the main one, so the action
            // xpath is resolved against actionSchema, not against schema.getMOType.
            Schema actionSchema = schema.getActionSchema();
            Type actionMoType = actionSchema.getType(xpath);
            LightMO actionMo = moXMLBuilder.createMO(actionMoType);

            // A complex action type takes its parameters from attrMap, and a null map sends the
            // action with no parameters. Any other type is treated as a leaf action: its own xpath
            // is set to an empty value, and attrMap is ignored.
            if ((Object) actionMoType instanceof ComplexType) {
                if (null != attrMap) {
                    for (Map.Entry<String, String> entry : attrMap.entrySet()) {
                        actionMo.setAttributeValue(entry.getKey(), entry.getValue());
                    }
                }
            } else {
                actionMo.setAttributeValue(xpath, "");
            }

            // Action documents are produced with parseMOToXML and are never split into request
            // messages, so no operation property is set here.
            String actionXml = moXMLBuilder.parseMOToXML(actionMo);

            // 禁用外部实体和DOCTYPE声明，防止XXE。
            SAXReader reader = new SAXReader();
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

            String encoding = getEncoding(actionXml);
            InputSource source = new InputSource(new StringReader(actionXml));
            source.setEncoding(encoding);
            doc = reader.read(source);
            if (doc.getXMLEncoding()== null) {
                doc.setXMLEncoding(encoding);
            }
        } catch (DocumentException e) {
            logger.error("parse text error.");
        } catch (VMFException e) {
            logger.error("parseSchema error.");
        } catch (Exception e) {
            logger.error("parse String to Document failed!", e);
        }
        return doc;
    }

    /**
     * the command of Changing the Port's AdminStatus. <br/>
     * 
     * @param manageIP IP address of device where the card reside in
     * @param position port position
     * @param adminStatus adminStatus of the port
     * @return OperResult, including the result of changing port's adminStatus. If OperResult.ResultType==OPER_OK, it
     *         means the result is success. If OperResult.ResultType==OPER_NOK, it means the result is fail, and the
     *         error info is in OperResult.ErrMsgList.
     */
    @Override
    public OperResult<String> changePortAdminStatus(final String manageIP,
                                                    final String position,
                                                    final EntityAdminStatus adminStatus,
                                                    Integer chassisIndex,
                                                    String portIndex,
                                                    Integer devID) {
        // ip, position and adminStatus are mandatory and cause an IllegalArgumentException.
        // chassisIndex, portIndex and devID are not checked here; devID is only validated
        // indirectly when the device lookup returns null.
        if (Util.getInstance().hasNullParameter(manageIP, position, adminStatus)) {
            logger.error("parameter error![ip={},position={},adminStatus={}]", manageIP, position, adminStatus);
            throw new IllegalArgumentException();
        }

        final OperResult<String> operResult = new OperResult<>();
        // A missing device ends the command with OPER_NOK and one error entry labelled with the
        // management IP, before any xpath or document work is done.
        DeviceInfo deviceInfo = queryDeviceInfo(devID);
        if (deviceInfo == null) {
            operResult.setResultType(ResultType.OPER_NOK);
            operResult.addErrorInfo(new ErrorInfo<String>(manageIP, 805306321));

            logger.error("Failed in finding device info by ip,The device is not added on nms or is adding. Device IP:{}",
                    manageIP);

            return operResult;
        }
        final String devType = deviceInfo.getDeviceType();
        final String devVersion = deviceInfo.getDeviceVersion();
        // The port, position and admin-state xpaths come from the plug-and-play mapping for this
        // device type and version, so the same logical keys can map to different paths per device.
        String portXpath = XpathManager.INSTANCE.getPnpXpath(devType, devVersion, "devm_port");
        String positionXpath = XpathManager.INSTANCE.getPnpXpath(devType, devVersion, "devm_port_position");
        String adminStateXpath = XpathManager.INSTANCE.getPnpXpath(devType, devVersion, "devm_port_adminState");
        Integer deviceID = deviceInfo.getDeviceID();
        Map<String, String> attrMap = new HashMap<>();
        attrMap.put(positionXpath, position);
        // The device receives the enum's abbreviation rather than its name, and the position value
        // selects which port entry the merge changes.
        attrMap.put(adminStateXpath, adminStatus.getAbbreviation());

        Document doc = getConfigDoc(devType, devVersion, portXpath, attrMap, "merge");
        try {
            // The local interface update and the observer notification run only if the send
            // returns normally. A PanelException skips both, leaving the local record unchanged.
            PluginHolder.getSender().sendEditConfigCommand(manageIP, doc, devID);
            boolean adminUp = false;
            // Only ACTIVE counts as up. Every other status is written as DOWN, and that path also
            // forces the operational status DOWN.
            if (adminStatus.equals(EntityAdminStatus.ACTIVE)) {
                adminUp = true;
            }
            modifyInterfaceAdminStatus(deviceID, position, adminUp);
            logger.info("changePortAdminStatus success! ip={}, position={}, adminStatus={}",
                    manageIP,
                    position,
                    adminStatus);
            PanelEventSender.changePortNotifyObserver(manageIP, portIndex);
        } catch (PanelException pex) {
            operResult.setResultType(ResultType.OPER_NOK);
            // The port is looked up in the entity cache only to build a readable label for the
            // error entries. getOperObj falls back to the bare position when the lookup finds
            // nothing.
            PortInfo portInfo = PluginHolder.getDeviceEntityMgr().getPortInfoByPosition(manageIP,
                    position,
                    chassisIndex);

            String operObj = getOperObj(portInfo, position);

            // Device-reported errors are kept one by one, each tagged with the port label and a
            // localized message. Any other source collapses into a single entry with the
            // exception's code, or the fallback code when it has none.
            if (pex.getSource() == ErrorSource.DEVICE) {
                for (ErrorInfo<String> error : pex.getDeviceErrors()) {
                    error.setOperObj(operObj);
                    setDevErrorMsgFromResFile(devType, devVersion, error);
                }
                operResult.addErrorInfos(pex.getDeviceErrors());
            } else {
                int errorCode = pex.getErrorCode() != null ? pex.getErrorCode()
                        : 1107493021;
                operResult.addErrorInfo(new ErrorInfo<String>(operObj, errorCode));
            }
            logger.error("{} port {} of {}({}-{}) failed!",
                EntityAdminStatus.ACTIVE.equals(adminStatus) ? "Up" : "Down",
                position,
                devType,
                manageIP,
                devVersion);
        }
        return operResult;
    }

    /**
     * update the admin status of the physical main interface at the given position.
     *
     * @param deviceID device id
     * @param position interface position
     * @param adminUp true for UP, false for DOWN
     */
    private void modifyInterfaceAdminStatus(Integer deviceID, String position, boolean adminUp) {
        // Mirrors a successful device-side admin change into the local interface table. The method
        // queries by (devID, ifPosition), checks that exactly one physical main interface matched,
        // and records a modify on a new Context. It then merges Interface changes and publishes
        // them through MOChangePublisher. Failures are only logged, so the caller's OperResult is
        // not affected by local persistence problems.
        Collection<Interface> mainInterface = null;
        Interface ifm = new Interface();
        ifm.setIfPosition(position);
        ifm.setDevID(deviceID);
        Context context = new Context();
        // The DAO is created with the same Context that later receives the change record and is
        // passed to notifyChanges, which ties the merge and the notification to one set of
        // changes.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        try {
            // tips: query with the index:(devID,ifPosition)
            mainInterface = dao.queryByFields(Interface.class, new String[] {"devID", "ifPosition"},
                    Collections.singleton(ifm), true);
        } catch (VMFException e) {
            logger.error("query mainInterface is failed! Exception Occurs! errorCode is: ", e);
        }
        // A failed query leaves mainInterface null, and CollectionUtils.isEmpty treats null and
        // empty alike. Either case returns here without merging or notifying.
        if (CollectionUtils.isEmpty(mainInterface)) {
            logger.error("query  mainInterface result is null,the index:deviceID = {}, position = {}",
                    deviceID,
                    position);
            return;
        }

        IMOChangeRecord<Interface> moChangeRecord = context.addChangeRecord(Interface.class);
        // With a count other than one, no modify record is added, but the merge and the
        // notification below still run on the context.
        if (mainInterface.size() == INTERFACE_SIZE) {
            generateChangeRecord(deviceID, adminUp, mainInterface, moChangeRecord);
        } else {
            logger.error("the phyInterface more than one,size ={}", mainInterface.size());
        }
        try {
            dao.merge(Interface.class, false);
            MOChangePublisher.getInstance().notifyChanges(context);
        } catch (VMFException e) {
            logger.error("modify interface adminStatus and operstatus failed! Exception Occurs! errorCode is: ", e);
        }
    }

    /**
     * add a modify record for the admin status (and oper status when down) of the interface.
     *
     * @param deviceID device id
     * @param adminUp true for UP, false for DOWN
     * @param mainInterface queried interfaces
     * @param moChangeRecord change record to add to
     */
    private void generateChangeRecord(Integer deviceID,
                                      boolean adminUp,
                                      Collection<Interface> mainInterface,
                                      IMOChangeRecord<Interface> moChangeRecord) {
        // Only the first queried interface is used. The caller passes a collection of exactly one
        // element, so no other row is skipped.
        Interface intf = mainInterface.iterator().next();
        if (!isPhysicalMainInteface(intf)) {
            logger.error("the interface is not mainInterface,interface: {}", intf);
            return;
        }

        // propertyName lists exactly the attributes changed, so the modify record carries only
        // those fields. Going down adds ifOperStatus as well as ifAdminStatus; going up lists only
        // ifAdminStatus and leaves the operational status as it was.
        final Set<String> propertyName = new HashSet<String>();
        // adminUp为TRUE表示UP，adminUp为FALSE表示DOWN
        if (adminUp) {
            intf.setIfAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.UP);
        } else {
            intf.setIfAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.DOWN);
            intf.setIfOperStatus(Interface.IF_OPER_STATUS_ENUM.DOWN);
            propertyName.add("ifOperStatus");
        }
        propertyName.add("ifAdminStatus");

        moChangeRecord.addModify(intf, propertyName);
        logger.info("changeInterfaceAdminStatus success! devID={}, vrID={}, ifName={},adminStatus={}",
                deviceID,
                intf.getVrID(),
                intf.getIfName(),
                intf.getIfAdminStatus());
    }

    /**
     * 是否是物理主接口。
     * @param inf Interface
     * @return true：是物理主接口、false：不是物理主接口。
     */
    private boolean isPhysicalMainInteface(Interface inf) {
        String ifName = inf.getIfName();
        Integer type = inf.getiQIfType();
        // A name containing a dot is rejected before the type check. For example, "GE0/0/1.100"
        // returns false whatever its type, and so does a null name.
        if (null != ifName && !ifName.contains(".")) {
            return U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type);
        }
        return false;

    }

    /**
     * Returns null when the integration throws QatOperException; callers treat null as "device not
     * found". Other exceptions are not caught and propagate to the command.
     */
    private DeviceInfo queryDeviceInfo(Integer devID) {
        DeviceInfo deviceInfo;
        try {
            deviceInfo = getIntegration().getDeviceInfoByDeviceId(devID);
            return deviceInfo;
        } catch (QatOperException e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * the command of reboot device by IP. <br/>
     * 
     * @param ip the ip of device
     * @param isSaveConfig : if true, save configuration ; false, not save configuration
     * @return OperResult, including the result of reboot device. If OperResult.ResultType==OPER_OK, it means the result
     *         is success. If OperResult.ResultType==OPER_NOK, it means the result is fail, and the error info is in
     *         OperResult.ErrMsgList.
     */
    @Override
    public OperResult<String> rebootDevice(final String ip, final String isSaveConfig, Integer devID) {
        // All three arguments are required. isSaveConfig is passed through unchanged as the
        // saveConfig leaf value of the reboot action.
        if (Util.getInstance().hasNullParameter(devID, ip, isSaveConfig)) {
            logger.error("parameter error!");
            throw new IllegalArgumentException();
        }

        OperResult<String> operResult = new OperResult<>();
        DeviceInfo deviceInfo = queryDeviceInfo(devID);
        if (null == deviceInfo) {
            logger.error("Failed to get equipment information, ip = {}", ip);
            // The result type is set to OPER_NOK on this path, as in the other commands, and an
            // error entry is added.
            operResult.setResultType(ResultType.OPER_NOK);
            // Unlike switchoverBoard and switchoverFrame, this path marks the result OPER_NOK and
            // adds an error entry labelled with the IP.
            operResult.addErrorInfo(new ErrorInfo<String>(ip, 1107493027));
            return operResult;
        }

        String devType = deviceInfo.getDeviceType();
        String devVersion = deviceInfo.getDeviceVersion();
        // Reboot uses fixed xpaths instead of XpathManager lookups, so the device schema must
        // define /devm/reboot with a saveConfig child.
        String rebootXpath = "/devm/reboot";
        String rebootSaveConfigXpath = "/devm/reboot/saveConfig";
        Map<String, String> attrMap = new HashMap<>();
        attrMap.put(rebootSaveConfigXpath, isSaveConfig);

        Document doc = getActionDoc(devType, devVersion, rebootXpath, attrMap);
        try {
            PluginHolder.getSender().sendActionCommand(ip, doc, devID);
            logger.info("reboot device success! ip={}", ip);
        } catch (PanelException pex) {
            // The success-on-timeout case is checked before the result is marked OPER_NOK. Because
            // of this ordering, a matching PANEL error returns OPER_OK with an empty error list
            // and skips the failure handling below.
            if (pex.getSource() == ErrorSource.PANEL
                    && null != pex.getErrorCode()
                    && ACTION_SUCCEED_NETCONF_TIMEOUT.equals(pex.getErrorCode())) {
                    
                operResult.setResultType(ResultType.OPER_OK);
                logger.info("reboot device success! ip={}", ip);
                return operResult;
            }
            operResult.setResultType(ResultType.OPER_NOK);
            if (pex.getSource() == ErrorSource.DEVICE) {
                for (ErrorInfo<String> error : pex.getDeviceErrors()) {
                    error.setOperObj(ip);
                    setDevErrorMsgFromResFile(devType, devVersion, error);
                }
                // setErrorInfos replaces the entry list, while the port command uses
                // addErrorInfos. On this freshly created result both leave the same entries. Every
                // device error is labelled with the IP because a reboot targets the whole device.
                operResult.setErrorInfos(pex.getDeviceErrors());
            } else {
                int errorCode = pex.getErrorCode() != null ? pex.getErrorCode()
                        : 1107493029;
                operResult.addErrorInfo(new ErrorInfo<String>(ip, errorCode));
            }
            logger.info("reboot device failed! ip=" + ip);
        }

        return operResult;
    }

    /**
     * the command of resetCard. <br/>
     * 
     * @param ip the ip of device where the card reside in
     * @param position the position of card
     * @param resetType the type of reset
     * @return OperResult, including the result of reset card. If OperResult.ResultType==OPER_OK, it means the result is
     *         success. If OperResult.ResultType==OPER_NOK, it means the result is fail, and the error info is in
     *         OperResult.ErrMsgList.
     */
    @Override
    public OperResult<String> resetBoard(final String ip,
                                         final String position,
                                         final String resetType,
                                         Integer chassisIndex,
                                         String cardIndex,
                                         String classType,
                                         Integer devID) {
        // Only ip and position are mandatory. resetType and classType may be null; a null
        // resetType sends the reset without a type leaf.
        if (Util.getInstance().hasNullParameter(ip, position)) {
            logger.error("parameter error!");
            throw new IllegalArgumentException();
        }
        final OperResult<String> operResult = new OperResult<>();
        final DeviceInfo deviceInfo = queryDeviceInfo(devID);

        if (null == deviceInfo) {
            operResult.setResultType(ResultType.OPER_NOK);
            logger.error("Failed to get equipment information, ip = {}", ip);
            operResult.addErrorInfo(new ErrorInfo<String>(ip, 1107493027));
            return operResult;

        }

        final String devType = deviceInfo.getDeviceType();
        final String devVersion = deviceInfo.getDeviceVersion();

        // These mapped xpaths are the defaults for every reset type. The Warm branch below
        // replaces the action and position paths, but it does not clear boardResetTypeXpath, which
        // is instead kept out of the map.
        String resetBoardXpath = XpathManager.INSTANCE.getPnpXpath(devType, devVersion, "devm_resetBoard");
        String boardPositionXpath = XpathManager.INSTANCE.getPnpXpath(devType,
                devVersion,
                "devm_resetBoard_boardPosition");
        String boardResetTypeXpath = XpathManager.INSTANCE.getPnpXpath(devType,
                devVersion,
                "devm_resetBoard_resetType");

        // Warm复位时，MPU和LPU使用各自的xpath
        if ("Warm".equals(resetType)) {
            // A warm reset uses a separate action per board class: "mpuModule" selects the MPU
            // action, and any other classType, including null, selects the LPU action.
            if ("mpuModule".equals(classType)) {
                resetBoardXpath = "/devm/WarmResetMpu";
                boardPositionXpath = "/devm/WarmResetMpu/boardPosition";
            } else {
                resetBoardXpath = "/devm/WarmResetLpu";
                boardPositionXpath = "/devm/WarmResetLpu/boardPosition";
            }
        }
        Map<String, String> attrMap = new HashMap<>();
        // Both null checks matter: getPnpXpath may yield null for devices without the mapping, and
        // a null key would put an unusable entry into the attribute map.
        if (null != boardPositionXpath && null != position) {
            attrMap.put(boardPositionXpath, position);
        }
        // The reset type leaf is added only for non-warm resets, because the warm actions carry
        // their type in the action name. For example, resetType "Cold" with a mapped type xpath
        // adds the entry, while "Warm" never does.
        if (null != resetType && !"Warm".equals(resetType) && null != boardResetTypeXpath) {
            attrMap.put(boardResetTypeXpath, resetType);
        }

        // For an MPU board the action runs on a daemon thread created by VMFSchedulerFactory, and
        // the caller gets OPER_OK at once. The same operResult object is handed to the thread, so
        // any error it records only shows up in that already-returned object.
        if ("mpuModule".equals(classType)) { // mpu单板是耗时业务
            // A lambda may capture only effectively final locals, and resetBoardXpath can be
            // reassigned above, so its final value is copied first.
            final String finalResetBoardXpath = resetBoardXpath;
            VMFSchedulerFactory.createDaemonThread(ConfigCmdSenderImpl.class, () -> {
                sentPanelAction(ip,
                        position,
                        chassisIndex,
                        cardIndex,
                        operResult,
                        deviceInfo,
                        finalResetBoardXpath,
                        attrMap,
                        1107493023,
                        devID);
                logger.info("reset mpuBoard end!");
            });
            operResult.setResultType(ResultType.OPER_OK);
            return operResult;
        }
        // Non-MPU resets run synchronously, and the caller receives the outcome of sentPanelAction
        // directly.
        return sentPanelAction(ip,
                position,
                chassisIndex,
                cardIndex,
                operResult,
                deviceInfo,
                resetBoardXpath,
                attrMap,
                1107493023,
                devID); // lpu重启单板
    }

    /**
     * the command of powerCard. <br/>
     * 
     * @param ip the ip of device where the card reside in
     * @param position the position of card
     * @param cmdCode the power on or power off command code
     * @return OperResult, including the result of power card. If OperResult.ResultType==OPER_OK, it means the result is
     *         success. If OperResult.ResultType==OPER_NOK, it means the result is fail, and the error info is in
     *         OperResult.ErrMsgList.
     */
    @Override
    public OperResult<String> powerCard(final String ip,
                                        final String position,
                                        final String cmdCode,
                                        final Integer chassisIndex,
                                        String cardIndex,
                                        Integer devID) {
        if (Util.getInstance().hasNullParameter(ip, position)) {
            logger.error("parameter error!");
            throw new IllegalArgumentException();
        }
        final OperResult<String> operResult = new OperResult<>();
        final DeviceInfo deviceInfo = queryDeviceInfo(devID);
        if (deviceInfo == null) {
            operResult.setResultType(ResultType.OPER_NOK);
            logger.error("Failed to get equipment information, ip = {}", ip);
            operResult.addErrorInfo(new ErrorInfo<String>(ip, 1107493027));
            return operResult;
        }
        // 校验鉴权
        if (!PANELCMD_CARD_POWER_ON.equals(cmdCode) && !PANELCMD_CARD_POWER_OFF.equals(cmdCode)) {
            // Only the two card power codes are accepted, and any other code, including null,
            // fails as an authority error before any permission check. The check runs after the
            // device lookup, so an unknown device still returns OPER_NOK rather than an exception.
            throw new AuthorityException("AuthorityException", (Throwable) null);
        }
        // The accepted code is parsed to an int and checked as the requested operation against the
        // caller's token and this device ID. If the right is missing, the checker's outcome
        // decides the result, and no document is built.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceInfo.getDeviceID(),
                Integer.parseInt(cmdCode),
                true);

        final String devType = deviceInfo.getDeviceType();
        final String devVersion = deviceInfo.getDeviceVersion();

        String powerCardXpath = "";
        String  boardPositionXpath = "";
        // The earlier code check guarantees that exactly one of these two branches assigns the
        // xpaths, so the empty defaults are never sent.
        if (PANELCMD_CARD_POWER_ON.equals(cmdCode)) {
            powerCardXpath = "/devm/powerOnCard";
            boardPositionXpath = "/devm/powerOnCard/cardPosition";
        }
        if (PANELCMD_CARD_POWER_OFF.equals(cmdCode)) {
            powerCardXpath = "/devm/powerOffCard";
            boardPositionXpath = "/devm/powerOffCard/cardPosition";
        }
        final Map<String, String> attrMap = new HashMap<String, String>(1);
        attrMap.put(boardPositionXpath, position);

        final Document doc = getActionDoc(devType, devVersion, powerCardXpath, attrMap);
        try {
            PluginHolder.getSender().sendActionCommand(ip, doc, devID);
            logger.info("powerCard success! ip={} , position={}", ip, position);
            PanelEventSender.cardResetNotifyObserver(ip, cardIndex);
        } catch (PanelException pex) {
            operResult.setResultType(ResultType.OPER_NOK);
            final CardInfo cardInfo = PluginHolder.getDeviceEntityMgr().getCardInfoByPosition(ip,
                    position,
                    chassisIndex);

            final String operObj = getOperObj(cardInfo, position);

            if (pex.getSource() == ErrorSource.DEVICE) {
                for (ErrorInfo<String> error : pex.getDeviceErrors()) {
                    error.setOperObj(operObj);
                    setDevErrorMsgFromResFile(devType, devVersion, error);
                }
                operResult.setErrorInfos(pex.getDeviceErrors());
            } else {
                int errorCode = pex.getErrorCode() != null ? pex.getErrorCode() : 1107499878;
                operResult.addErrorInfo(new ErrorInfo<String>(operObj, errorCode));
            }
            logger.error("powerCard failed! ip={} , position={}", ip, position);
        }
        return operResult;
    }

    @Override
    public OperResult<String> powerMpu(String ip,
                                       String position,
                                       String cmdCode,
                                       Integer chassisIndex,
                                       String cardIndex,
                                       Integer devID) {
        if (Util.getInstance().hasNullParameter(ip, position)) {
            logger.error("parameter error!");
            throw new IllegalArgumentException();
        }
        final OperResult<String> operResult = new OperResult<>();
        // Unlike the other commands, the device is resolved by IP through deviceMgr with the
        // "panel" key, so devID is only used later when sending.
        final DeviceInfo deviceInfo = deviceMgr.getCurrentDeviceInfo("panel", ip);
        if (deviceInfo == null) {
            operResult.setResultType(ResultType.OPER_NOK);
            logger.error("Failed to get equipment information, ip = {}", ip);
            operResult.addErrorInfo(new ErrorInfo<String>(ip, 1107493027));
            return operResult;
        }
        // This check mirrors powerCard's, but it accepts the MPU power-on and power-off codes
        // instead.
        if (!PANELCMD_MPU_POWER_ON.equals(cmdCode) && !PANELCMD_MPU_POWER_OFF.equals(cmdCode)) {
            throw new AuthorityException("AuthorityException", (Throwable) null);
        }

        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceInfo.getDeviceID(),
                Integer.parseInt(cmdCode),
                true);

        final String devType = deviceInfo.getDeviceType();
        final String devVersion = deviceInfo.getDeviceVersion();

        String powerCardXpath = "";
        String boardPositionXpath = "";
        if (PANELCMD_MPU_POWER_ON.equals(cmdCode)) {
            powerCardXpath = "/devm/powerOnMpu";
            boardPositionXpath = "/devm/powerOnMpu/boardPosition";
        }
        if (PANELCMD_MPU_POWER_OFF.equals(cmdCode)) {
            powerCardXpath = "/devm/powerOffMpu";
            boardPositionXpath = "/devm/powerOffMpu/boardPosition";
        }
        final Map<String, String> attrMap = new HashMap<String, String>(1);
        attrMap.put(boardPositionXpath, position);

        final Document doc = getActionDoc(devType, devVersion, powerCardXpath, attrMap);
        try {
            PluginHolder.getSender().sendActionCommand(ip, doc, devID);
            logger.info("powerMpu success! ip={} , position={}", ip, position);
            PanelEventSender.cardResetNotifyObserver(ip, cardIndex);
        } catch (PanelException pex) {
            operResult.setResultType(ResultType.OPER_NOK);

            final CardInfo cardInfo = PluginHolder.getDeviceEntityMgr().getCardInfoByPosition(ip,
                    position,
                    chassisIndex);

            final String operObj = getOperObj(cardInfo, position);

            if (pex.getSource() == ErrorSource.DEVICE) {
                for (ErrorInfo<String> error : pex.getDeviceErrors()) {
                    error.setOperObj(operObj);
                    setDevErrorMsgFromResFile(devType, devVersion, error);
                }
                operResult.setErrorInfos(pex.getDeviceErrors());
            } else {
                int errorCode = pex.getErrorCode() != null ? pex.getErrorCode() : 1107499878;
                operResult.addErrorInfo(new ErrorInfo<String>(operObj, errorCode));
            }
            logger.error("powerMpu failed! ip={} , position={}", ip, position);
        }
        return operResult;
    }

    /**
     * Shared by resetBoard and replaceBoard. The method builds the action document, sends it, and
     * on success tells observers that the card was reset. The caller supplies and owns operResult,
     * so on the MPU path this method fills an object that may already have been returned. errCode
     * is the fallback used when a non-device PanelException has no code.
     */
    private OperResult<String> sentPanelAction(final String ip, final String position, final Integer chassisIndex,
            String cardIndex, final OperResult<String> operResult, final DeviceInfo deviceInfo, String resetBoardXpath,
            Map<String, String> attrMap, int errCode, Integer devID) {
        final Document doc = getActionDoc(deviceInfo.getDeviceType(),
                deviceInfo.getDeviceVersion(),
                resetBoardXpath,
                attrMap);

        try {
            PluginHolder.getSender().sendActionCommand(ip, doc, devID);

            logger.info("changePortAdminStatus success! ip={}, position={}", ip, position);
            PanelEventSender.cardResetNotifyObserver(ip, cardIndex);
        } catch (PanelException pex) {
            operResult.setResultType(ResultType.OPER_NOK);
            CardInfo cardInfo = PluginHolder.getDeviceEntityMgr().getCardInfoByPosition(ip, position, chassisIndex);
            final String operObj = getOperObj(cardInfo, position);
            if (pex.getSource() == ErrorSource.DEVICE) {
                for (ErrorInfo<String> error : pex.getDeviceErrors()) {
                    error.setOperObj(operObj);
                    setDevErrorMsgFromResFile(deviceInfo.getDeviceType(), deviceInfo.getDeviceVersion(), error);
                }
                operResult.setErrorInfos(pex.getDeviceErrors());
            } else {
                // Unlike rebootDevice, the success-on-timeout check runs after the result is
                // already marked OPER_NOK, so a match must reset the type to OPER_OK. It applies
                // only to errors that did not come from the device.
                if (pex.getSource() == ErrorSource.PANEL
                        && null != pex.getErrorCode()
                        && ACTION_SUCCEED_NETCONF_TIMEOUT.equals(pex.getErrorCode())) {
                    operResult.setResultType(ResultType.OPER_OK);
                    logger.info("reboot board success! ip={}", ip);
                    return operResult;
                }
                // The exception's own code wins whenever it is set. For example, resetBoard passes
                // its fallback code but still reports the exception's code if one is present.
                int errorCode = pex.getErrorCode() == null ? errCode : pex.getErrorCode();
                operResult.addErrorInfo(new ErrorInfo<String>(operObj, errorCode));
            }
            logger.error("Reset board {} of {}({}-{}) failed!",
                    position,
                    deviceInfo.getDeviceType(),
                    ip,
                    deviceInfo.getDeviceVersion());
        }
        return operResult;
    }

    /**
     * the command of switchoverBoard.<br/>
     * 
     * @param ip the ip of device where the card reside in
     * @param position the position of card
     * @return OperResult, including the result of switchoverBoard. If OperResult.ResultType==OPER_OK, it means the
     *         result is success. If OperResult.ResultType==OPER_NOK, it means the result is fail, and the error info is
     *         in OperResult.ErrMsgList.
     */
    @Override
    public OperResult<String> switchoverBoard(String ip, String position, Integer chassisIndex, Integer devID) {
        // Only ip and position are mandatory; chassisIndex is used only to label error entries.
        if (Util.getInstance().hasNullParameter(ip, position)) {
            logger.error("parameter error!");
            throw new IllegalArgumentException();
        }

        final OperResult<String> operResult = new OperResult<>();
        DeviceInfo deviceInfo = queryDeviceInfo(devID);

        // A missing device returns the freshly created result unchanged, with no result type set
        // and no error entry added, unlike the power and reset commands.
        if (null == deviceInfo) {
            logger.error("deviceInfo is null!");
            return operResult;
        }

        final String devType = deviceInfo.getDeviceType();
        final String devVersion = deviceInfo.getDeviceVersion();

        // The switchover action is resolved through the plug-and-play mapping. switchoverFrame
        // uses the same two keys, but this method fills the position leaf with the board position.
        String switchOverXpath = XpathManager.INSTANCE.getPnpXpath(devType, devVersion, "devm_switchOver");
        String devmSwitchOverPosition = XpathManager.INSTANCE.getPnpXpath(devType,
                devVersion,
                "devm_switchOver_position");

        final Map<String, String> attrMap = new HashMap<String, String>();
        if (null != devmSwitchOverPosition && null != position) {
            attrMap.put(devmSwitchOverPosition, position);
        }

        final Document doc = getActionDoc(devType, devVersion, switchOverXpath, attrMap);
        try {
            PluginHolder.getSender().sendActionCommand(ip, doc, devID);
            // After this log line the method schedules a cache refresh with a 100000 ms delay, so
            // cached data is checked about 100 seconds after a successful switchover. It runs on
            // the shared thread pool and does not hold up this call.
            logger.info("switchoverBoard success! ip={}, position={}", ip, position);
            // 倒换后异步延时刷新缓存数据
            refreshCatchData(ip, 100000);
        } catch (PanelException pex) {
            operResult.setResultType(ResultType.OPER_NOK);
            final CardInfo cardInfo = PluginHolder.getDeviceEntityMgr().getCardInfoByPosition(ip,
                    position,
                    chassisIndex);
            final String operObj = getOperObj(cardInfo, position);
            if (pex.getSource() == ErrorSource.DEVICE) {
                for (ErrorInfo<String> error : pex.getDeviceErrors()) {
                    error.setOperObj(operObj);
                    setDevErrorMsgFromResFile(devType, devVersion, error);
                }
                operResult.addErrorInfos(pex.getDeviceErrors());
            } else {
                int errorCode = pex.getErrorCode() != null ? pex.getErrorCode()
                        : 1107493022;
                operResult.addErrorInfo(new ErrorInfo<String>(operObj, errorCode));
            }
            logger.error("switchoverBoard failed!ip=" + ip + ", position=" + position, pex);
        }

        return operResult;
    }

    /**
     * task to refresh cache data after a delay.
     */
    private  static class RefreshCacheTask implements Runnable {
        /**
         * Delay in milliseconds before the refresh starts; zero skips the sleep.
         */
        private final int sleepTime;

        private final String ip;

        /**
         * Reloads the cached entity for one device only when the device's chassis last-change
         * timestamp differs from the cached one. Every exception, including an interrupt during
         * the sleep, is caught and logged, so a failed refresh leaves the old cache in place.
         */
        @Override
        public void run() {
            logger.info("start refresh cache data.");
            try {
                if (0 != sleepTime) {
                    Thread.sleep(sleepTime);
                }

                // An IP with no cached entity is logged as an error and nothing is queried from
                // the device.
                NeEntity neEntity = PluginHolder.getDeviceEntityMgr().getNeEntity(ip);
                if (null != neEntity) {
                    // Only the global parameters are fetched first, so that the cheap timestamp
                    // comparison can decide whether the full entity query is worth running.
                    EntityGlobalParas gp = PluginHolder.getQueryCmdSender().queryGlobalParas(neEntity.getNeInfo());

                    if (null != gp) {
                        // 时间戳变化，从设备侧重新获取设备数据
                        String lastChangeTimeNew = gp.getChassisLastChange();
                        String lastChangeTimeOld = neEntity.getGlobalParas().getChassisLastChange();
                        // A null new timestamp counts as "no change", while a null old timestamp
                        // with a non-null new one counts as changed. For example, the old "100"
                        // and the new "105" differ, so the full reload runs.
                        if (null != lastChangeTimeNew && !(lastChangeTimeNew.equals(lastChangeTimeOld))) {
                            NeInfo neInfo = new NeInfo();
                            neInfo.setDeviceIP(ip);

                            // The full query needs only the IP, so a new NeInfo carrying just the
                            // device IP is built instead of reusing the cached one.
                            NeEntity neEntityNew = PluginHolder.getQueryCmdSender().queryNeEntity(neInfo);
                            // Alarm data is attached to the new entity only outside independence
                            // mode, before the entity replaces the cached one.
                            if (!GlobalData.isIndependence()) {
                                PluginHolder.getPanelIntegration().setNeEntityAlarms(neEntityNew, ip);
                            }

                            // 将重新获取的设备信息做同步操作。
                            PluginHolder.getDeviceEntityMgr().modifyNeEntity(ip, neEntityNew);
                            // The monitor for this IP is updated after the cache entry is
                            // replaced, so it works from the new entity.
                            PluginHolder.getMonitor().modifyMonitor(ip, true);
                            logger.debug("update catch data success, ip=" + ip);
                        }
                    }
                    // This line is reached whether or not the cache was updated, because it sits
                    // outside the change check.
                    logger.debug("don't update catch data, ip=" + ip);
                } else {
                    logger.error("deviceEntityMgr has no such data, ip=" + ip);
                }
            } catch (Exception e) {
                logger.error("refresh cache data has exception : ", e);
            }
            logger.info("finish refresh cache data.");

        }


        /**
         * Both fields are final and set once here, so one task instance always refreshes the same
         * IP after the same delay.
         */
        public RefreshCacheTask(int sleepTime, String ip) {
            this.sleepTime = sleepTime;
            this.ip = ip;
        }
    }

    /**
     * Runs the refresh asynchronously on the shared thread pool, and this method returns without
     * waiting for the delay to end.
     */
    private void refreshCatchData(final String ip, final int sleepTime) throws PanelException {
        Runnable refreshCacheTask = new RefreshCacheTask(sleepTime, ip);
        ThreadPool.getInstance().execute(refreshCacheTask);
    }

    /**
     * Builds the target label for error entries from the cached entity name and the position. For
     * example, name "LPU" and position "1/0" give "LPU 1/0"; with no entity or no name the result
     * is just "1/0".
     */
    private String getOperObj(EntityInfo entityInfo, String position) {
        String entityType = entityInfo == null ? null : entityInfo.getEntName();
        String operObj = (entityType == null ? position : (entityType + " " + position));
        logger.debug(operObj);
        return operObj;
    }

    /**
     * the command of switchoverFrame.<br/>
     * 
     * @param ip the ip of device where the card reside in
     * @param operObj name for operation log
     * @return OperResult, including the result of switchoverBoard. If OperResult.ResultType==OPER_OK, it means the
     *         result is success. If OperResult.ResultType==OPER_NOK, it means the result is fail, and the error info is
     *         in OperResult.ErrMsgList.
     */
    @Override
    public OperResult<String> switchoverFrame(String ip, String operObj, Integer devID) {
        // Only ip is required. The caller's operObj is used unchanged as the label for every error
        // entry, because no single card position applies to a frame switchover.
        if (Util.getInstance().hasNullParameter(ip)) {
            logger.error("parameter error!");
            throw new IllegalArgumentException();
        }

        final OperResult<String> operResult = new OperResult<>();
        DeviceInfo deviceInfo = queryDeviceInfo(devID);

        // As in switchoverBoard, a missing device returns the fresh result with no type or error
        // set.
        if (null == deviceInfo) {
            logger.error("deviceInfo is null.");
            return operResult;
        }

        final String devType = deviceInfo.getDeviceType();
        final String devVersion = deviceInfo.getDeviceVersion();

        String switchOverXpath = XpathManager.INSTANCE.getPnpXpath(devType, devVersion, "devm_switchOver");
        String devmSwitchOverPosition = XpathManager.INSTANCE.getPnpXpath(devType,
                devVersion,
                "devm_switchOver_position");

        final Map<String, String> attrMap = new HashMap<String, String>();
        // The position leaf is included with an empty value when the mapping defines it, which
        // sends the switchover without naming a board.
        if (null != devmSwitchOverPosition) {
            attrMap.put(devmSwitchOverPosition, "");
        }

        final Document doc = getActionDoc(devType, devVersion, switchOverXpath, attrMap);
        try {
            PluginHolder.getSender().sendActionCommand(ip, doc, devID);

            logger.info("switchoverBoard success! ip={}", ip);
            // 倒换后异步延时刷新缓存数据
            refreshCatchData(ip, 100000);
        } catch (PanelException pex) {
            operResult.setResultType(ResultType.OPER_NOK);
            if (pex.getSource() == ErrorSource.DEVICE) {
                for (ErrorInfo<String> error : pex.getDeviceErrors()) {
                    // With a null operObj the device errors are tagged null; this method does no
                    // fallback, unlike the card commands that use getOperObj.
                    error.setOperObj(operObj);
                    setDevErrorMsgFromResFile(devType, devVersion, error);
                }
                operResult.addErrorInfos(pex.getDeviceErrors());
            } else {
                int errorCode = pex.getErrorCode() != null ? pex.getErrorCode()
                        : 1107493022;
                operResult.addErrorInfo(new ErrorInfo<String>(operObj, errorCode));
            }
            logger.error("switchoverBoard failed!ip={}", ip);
        }

        return operResult;
    }

    /**
     * the command of resetSubCard. <br/>
     * 
     * @param ip the ip of device where the card reside in
     * @param position the position of sub card
     * @return OperResult, including the result of reset sub card. If OperResult.ResultType==OPER_OK, it means the result
     *         is success. If OperResult.ResultType==OPER_NOK, it means the result is fail, and the error info is in
     *         OperResult.ErrMsgList.
     */
    @Override
    public OperResult<String> resetSubCard(final String ip,
                                           final String position,
                                           Integer chassisIndex,
                                           String cardIndex,
                                           Integer devID) {
        // Only ip and position are mandatory; cardIndex is passed only to the observer
        // notification.
        if (Util.getInstance().hasNullParameter(ip, position)) {
            logger.error("parameter error!");
            throw new IllegalArgumentException();
        }
        final OperResult<String> operResult = new OperResult<String>();
        DeviceInfo deviceInfo = queryDeviceInfo(devID);

        if (null == deviceInfo) {
            operResult.setResultType(ResultType.OPER_NOK);
            logger.error("Failed to get equipment information, ip={}", ip);
            operResult.addErrorInfo(new ErrorInfo<String>(ip, 1107493027));
            return operResult;

        }
        final String devType = deviceInfo.getDeviceType();
        final String devVersion = deviceInfo.getDeviceVersion();

        // Sub-card reset uses fixed xpaths, so the device schema must define /devm/resetCard with
        // a cardPosition child whatever the mapping says.
        final String resetSubCardXpath = "/devm/resetCard";
        final String subCardPositionXpath = "/devm/resetCard/cardPosition";

        final Map<String, String> attrMap = new HashMap<String, String>();
        if (null != position) {
            attrMap.put(subCardPositionXpath, position);
        }

        final Document doc = getActionDoc(devType, devVersion, resetSubCardXpath, attrMap);

        try {
            PluginHolder.getSender().sendActionCommand(ip, doc, devID);
            logger.info("resetSubCard success! ip={}, position={}", ip, position);
            // Observers receive a sub-card reset notification here, unlike the card-level
            // commands, which use cardResetNotifyObserver.
            PanelEventSender.subCardResetNotifyObserver(ip, cardIndex);
        } catch (PanelException pex) {
            operResult.setResultType(ResultType.OPER_NOK);
            final CardInfo cardInfo = PluginHolder.getDeviceEntityMgr().getCardInfoByPosition(ip,
                    position,
                    chassisIndex);

            final String operObj = getOperObj(cardInfo, position);

            if (pex.getSource() == ErrorSource.DEVICE) {
                for (ErrorInfo<String> error : pex.getDeviceErrors()) {
                    error.setOperObj(operObj);
                    setDevErrorMsgFromResFile(devType, devVersion, error);
                }
                operResult.setErrorInfos(pex.getDeviceErrors());
            } else {
                int errorCode = pex.getErrorCode() != null ? pex.getErrorCode()
                        : 1107493029;
                operResult.addErrorInfo(new ErrorInfo<String>(operObj, errorCode));
            }
            logger.info("resetSubCard failed! ip={}, position={}", ip, position);
        }
        return operResult;
    }

    /**
     * the command of forceReplBrd. <br/>
     * 
     * @param ip the ip of device where the card reside in
     * @param position the position of card
     * @return OperResult, including the result of forceReplBrd. If OperResult.ResultType==OPER_OK, it means the result
     *         is success. If OperResult.ResultType==OPER_NOK, it means the result is fail, and the error info is in
     *         OperResult.ErrMsgList.
     */
    @Override
    public OperResult<String> replaceBoard(final String ip,
                                           final String position,
                                           Integer chassisIndex,
                                           String cardIndex,
                                           Integer devID) {
        // Force replacement sends /devm/forceReplBrd through sentPanelAction, so it shares the
        // success notification and error mapping used by synchronous board resets, with its own
        // fallback code.
        if (Util.getInstance().hasNullParameter(ip, position)) {
            logger.error("parameter error!");
            throw new IllegalArgumentException();
        }

        final OperResult<String> operResult = new OperResult<String>();
        final DeviceInfo deviceInfo = queryDeviceInfo(devID);
        if (null == deviceInfo) {
            operResult.setResultType(ResultType.OPER_NOK);
            logger.error("Failed to get equipment information, ip = {}", ip);
            operResult.addErrorInfo(new ErrorInfo<String>(ip, 1107493027));
            return operResult;

        }

        final String replaceBoardXpath = "/devm/forceReplBrd";
        final String boardPositionXpath = "/devm/forceReplBrd/boardPosition";

        final Map<String, String> attrMap = new HashMap<String, String>();
        // position was already checked to be non-null above, so the position leaf is always
        // included.
        if (null != position) {
            attrMap.put(boardPositionXpath, position);
        }
        return sentPanelAction(ip,
                position,
                chassisIndex,
                cardIndex,
                operResult,
                deviceInfo,
                replaceBoardXpath,
                attrMap,
                1107493029,
                devID);

    }

    @Override
    public OperResult<String> flashLed(final String ip,
                                       final String position,
                                       Integer chassisIndex,
                                       String cardIndex,
                                       String flashTime,
                                       String alarmStatusTime,
                                       String cancelTime,
                                       Integer devID) {
        // Only ip and position are required. flashTime, alarmStatusTime and cancelTime are
        // optional, and each one is added to the action only when it is non-null.
        if (Util.getInstance().hasNullParameter(ip, position)) {
            logger.error("hasNullParameter's parameter error!");
            throw new IllegalArgumentException();
        }

        final OperResult<String> operResult = new OperResult<String>();
        final DeviceInfo deviceInfo = queryDeviceInfo(devID);
        if (null == deviceInfo) {
            operResult.setResultType(ResultType.OPER_NOK);
            logger.error("Failed to get equipment information, ip = {}", ip);
            operResult.addErrorInfo(new ErrorInfo<String>(ip, 1107493027));
            return operResult;

        }

        final String devType = deviceInfo.getDeviceType();
        final String devVersion = deviceInfo.getDeviceVersion();

        final Map<String, String> attrMap = new HashMap<String, String>();
        if (null != position) {
            attrMap.put(POSITON_XPATH, position);
        }
        if (null != flashTime) {
            attrMap.put(FLASH_TIME_XPATH, flashTime);
        }
        if (null != alarmStatusTime) {
            attrMap.put(ALARM_STATUS_TIME_XPATH, alarmStatusTime);
        }
        if (null != cancelTime) {
            attrMap.put(CANCEL_TIME_XPATH, cancelTime);
        }
        // The map keys are full child xpaths of the LED action. getActionDoc applies them only if
        // the action type is complex; otherwise the map is ignored.
        final Document doc = getActionDoc(devType, devVersion, SET_SLOT_LED_FLASH, attrMap);

        try {
            PluginHolder.getSender().sendActionCommand(ip, doc, devID);
            logger.error("flashled success! ip={}, position={}", ip, position);
        } catch (PanelException pex) {
            operResult.setResultType(ResultType.OPER_NOK);
            final CardInfo cardInfo = PluginHolder.getDeviceEntityMgr().getCardInfoByPosition(ip,
                    position,
                    chassisIndex);
            final String operObj = getOperObj(cardInfo, position);
            if (pex.getSource() == ErrorSource.DEVICE) {
                for (ErrorInfo<String> error : pex.getDeviceErrors()) {
                    error.setOperObj(operObj);
                    setDevErrorMsgFromResFile(devType, devVersion, error);
                }
                operResult.setErrorInfos(pex.getDeviceErrors());
            } else {
                int errorCode = pex.getErrorCode() == null ? 1107492903 : pex.getErrorCode();
                operResult.addErrorInfo(new ErrorInfo<String>(operObj, errorCode));
            }
            logger.error("flashLedSlot failed! ip={}, position={}", ip, position);
        } catch (Exception e) {
            logger.error("flashLedSlot failed! ip={}, position={}, {}", ip, position, e);
        }
        return operResult;
    }

    /**
     * check devices support flashLed or not. <br/>
     * 
     * @param ip the ip of device
     * @return OperResult, including whether flashLed is supported. If OperResult.ResultType==OPER_OK, it is supported.
     *         If OperResult.ResultType==OPER_NOK, it is not supported, and the error info is in OperResult.ErrMsgList.
     */
    @Override
    public OperResult<String> bSupportflashLed(String ip, Integer devID) {
        // Support is probed without contacting the device. If an action document for the LED xpath
        // can be built from this device version's schema, the device counts as supporting it. In
        // both outcomes one entry is added, holding a short description and a code of -1 for
        // unsupported or 0 for supported.
        final OperResult<String> operResult = new OperResult<String>();
        final DeviceInfo deviceInfo = queryDeviceInfo(devID);
        if (null == deviceInfo) {
            operResult.setResultType(ResultType.OPER_NOK);
            logger.error("Failed to get equipment information, ip = {}", ip);
            operResult.addErrorInfo(new ErrorInfo<String>(ip, 1107493027));
            return operResult;
        }

        String devType = deviceInfo.getDeviceType();
        String devVersion = deviceInfo.getDeviceVersion();

        // A null attrMap sends nothing but still builds the document, so only the schema's
        // knowledge of the action decides the outcome.
        final Document doc = getActionDoc(devType, devVersion, SET_SLOT_LED_FLASH, null);
        if (null == doc) {
            operResult.setResultType(ResultType.OPER_NOK);
            String des = "not support flashled ";
            int errorCode = -1;
            operResult.addErrorInfo(new ErrorInfo<String>(des, errorCode));
            logger.error("doc == null {}", des);
        } else {
            operResult.setResultType(ResultType.OPER_OK);
            String des = " support flashled ";
            int errorCode = 0;
            operResult.addErrorInfo(new ErrorInfo<String>(des, errorCode));
            logger.error(des);
        }

        return operResult;
    }

    /**
     * use devType_devVersion_neerrorinfo.xml to get neErrorMsg.
     * 
     * @param devType device type
     * @param devVersion device version
     * @param errorInfo error info to fill in
     */
    private void setDevErrorMsgFromResFile(String devType, String devVersion, ErrorInfo<String> errorInfo) {
        // Fills in the localized device error message, looked up by error code in
        // <devType>_<devVersion>_neerrorinfo.xml for the current language. Each placeholder %k is
        // replaced with parameter k. For example, the template "Slot %1 busy" with parameters {1:
        // "3"} gives "Slot 3 busy". When no message is found, the error info is left unchanged.
        String lang = MessageUtil.getLanguage();
        String neErrorRes = devType + "_" + devVersion + "_neerrorinfo";
        String errMsg = MessageUtil.getI18NNeErrorMsg(neErrorRes + ".xml", String.valueOf(errorInfo.getErrorCode()),
                lang);
        Map<Integer, String> errorParas = errorInfo.getErrParas();
        if (null != errMsg) {
            for (Map.Entry<Integer, String> entry : errorParas.entrySet()) {
                Integer k = entry.getKey();
                errMsg = errMsg.replace("%" + k.toString(), entry.getValue());
            }
            errorInfo.setNeErrorMsg(errMsg);
        }
    }

    /**
     * Injection setters for the four collaborators; each must be called before the matching
     * command or document builder runs.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setDeviceMgr(DeviceMgr deviceMgr) {
        this.deviceMgr = deviceMgr;
    }

    public void setIntegration(DeviceMgrIntegration integration) {
        this.integration = integration;
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }
}
