/*
 * Reads QoS ds-map data from a device: the priority-mapping relations of one ds map in the inbound
 * or outbound direction, the ports that report an applied ds map with its trust type, and the
 * ports that report none. Each public query takes the same path: a compose method builds a query
 * MO from schema types resolved through XpathManager keys and SchemaInfoMgr, the MO is sent alone
 * in a list through GetExecutor.batchCommitGet in the LR domain, and a parse method turns the
 * returned LightMOs into domain objects. Compose and query failures are logged and returned as an
 * OPER_NOK result rather than thrown. getExecutor, moXMLBuilder and schemaInfoMgr are dereferenced
 * without checks, so their setters must run before any query.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.impl;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsApplyObj;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapPriRel;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapPriValue;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosUtil;
import com.huawei.trans.ptn.vmtcustom.qos.ds.factory.DsMapDetailInfoQueryFactory;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class DsMapDetailInfoQueryImpl implements DsMapDetailInfoQueryFactory {

    private static final Logger LOGGER = RunLogger.getRunLogger();

    /**
     * Sends the composed query MOs to the device and returns the matching LightMOs; used by all
     * three query paths.
     */
    private GetExecutor getExecutor;

    /**
     * Passed unchanged into every SchemaInfoMgr.getMOType lookup in this class.
     */
    private GUIType guiType;

    /**
     * Creates the LightMO instances that make up each query tree from resolved MOTypes.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * Resolves an MOType from schema id, device layer info and a device-specific xpath; a null
     * result aborts composing.
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * 查询入方向优先级映射信息
     */
    @Override
    public OperResult<List<QosDsMapPriRel>, Void> queryInRelInfo(DeviceForm deviceForm, QosDsMapBase dsMap) {
        // Direction code 0 selects the inbound (qosds_inrel) branches in both composeRelQueryMo
        // and parseRelInfo.
        return queryRelInfo(deviceForm, dsMap, 0);
    }

    /**
     * dirType 0 means inbound and 1 means outbound; any other value makes composeRelQueryMo throw,
     * which ends here as OPER_NOK. On either failure path the result carries no list at all,
     * unlike the apply-object queries, which return an empty list.
     */
    public OperResult<List<QosDsMapPriRel>, Void> queryRelInfo(DeviceForm deviceForm, QosDsMapBase dsMap, int dirType) {

        LightMO relQueryMO = null;
        try {
            // Throws when any schema lookup returns null for this device or when dirType is
            // neither 0 nor 1.
            relQueryMO = composeRelQueryMo(deviceForm, dsMap, dirType);
        } catch (QatOperException e) {
            LOGGER.error("Get deviceForm error. deviceForm=" + deviceForm, e);
            OperResult<List<QosDsMapPriRel>, Void> operResult = new OperResult<List<QosDsMapPriRel>, Void>();
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        List<LightMO> queryMOList = new ArrayList<LightMO>();
        // Only the relation MO is submitted; composeRelQueryMo has already set the ds-map MO that
        // holds the ds name as its parent.
        queryMOList.add(relQueryMO);

        FeatureForm featureForm = new FeatureForm();
        // The LR domain matches the layer given to DevInstanceLayerInfo when the MO types were
        // resolved.
        featureForm.setDomain(DomainLayerType.LR);

        OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, queryMOList);

        if (!operResult.getResultType().equals(OperResultType.OPER_OK)) {
            // Only the first reported error code is logged.
            LOGGER.error("Query Ds Rel error. errorcode=" + operResult.getErrors().get(0).getErrorCode());
            OperResult<List<QosDsMapPriRel>, Void> operResults = new OperResult<List<QosDsMapPriRel>, Void>();
            operResults.setResultType(OperResultType.OPER_NOK);
            return operResults;
        }

        // The same dirType is passed on so the parser reads the attribute paths of the direction
        // that was queried.
        return new OperResult<List<QosDsMapPriRel>, Void>(parseRelInfo(operResult.getReturnObj(), dirType));

    }

    /**
     * Builds a two-level tree: a qos_ds MO with its name attribute set from dsMap, and below it a
     * relation MO for the chosen direction. The relation's encap type, priority value and service
     * class attributes are set to empty strings, so only the ds name carries a value. The relation
     * MO is returned, not the root.
     */
    public LightMO composeRelQueryMo(DeviceForm deviceForm, QosDsMapBase dsMap, int dirType) throws QatOperException {
        // 构造一级MO树
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "ifm");

        // qos_ds对应的xpath
        String dsXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                "qos_ds");

        // Types are resolved against the device's "ifm" schema; null means this device type and
        // version has no such node, and composing stops with QatOperException.
        MOType dsMapBaseMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), dsXpath, guiType);

        if (null == dsMapBaseMoType) {
            throw new QatOperException("dsMapBaseMoType is null.");
        }

        // dsMapBaseMo
        LightMO dsMapBaseMo = moXMLBuilder.createMO(dsMapBaseMoType);

        // dsName
        String nameXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                "qos_dsname");
        // The ds name is the only value read from dsMap.
        dsMapBaseMo.setAttributeValue(nameXpath, dsMap.getDsname());

        LightMO relMo = null;
        // The two branches differ only in their xpath keys (qosds_inrel_* versus qosds_outrel_*).
        if (0 == dirType) {
            // qosds_inrel对应的xpath
            String qosInXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                    "qosds_inrel");

            MOType inRelMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                    DomainLayerType.LR), qosInXpath, guiType);

            if (null == inRelMoType) {
                throw new QatOperException("in relMoType is null.");
            }

            relMo = moXMLBuilder.createMO(inRelMoType);

            // encap type
            String inEncapTypeXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qosds_inrel_encaptype");
            relMo.setAttributeValue(inEncapTypeXpath, "");

            // pri value
            String inPriValueXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qosds_inrel_privalue");
            relMo.setAttributeValue(inPriValueXpath, "");

            // svr class
            String inSrvClassXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qosds_inrel_svrclass");
            relMo.setAttributeValue(inSrvClassXpath, "");
        } else if (1 == dirType) {
            // qosds_outrel对应的xpath
            String qosOutXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qosds_outrel");

            MOType relMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                    DomainLayerType.LR), qosOutXpath, guiType);

            if (null == relMoType) {
                throw new QatOperException("out relMoType is null");
            }

            relMo = moXMLBuilder.createMO(relMoType);

            // encap type
            String outEncapTypeXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qosds_outrel_encaptype");
            relMo.setAttributeValue(outEncapTypeXpath, "");

            // pri value
            String outPriValueXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qosds_outrel_privalue");
            relMo.setAttributeValue(outPriValueXpath, "");

            // svr class
            String outSrvClassXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qosds_outrel_svrclass");
            relMo.setAttributeValue(outSrvClassXpath, "");
        } else {
            // Rejected here so queryRelInfo reports OPER_NOK; parseRelInfo returns null for the
            // same case.
            throw new QatOperException("dirType is error, dirType : " + dirType);
        }

        // The caller receives only the child, so the parent holding the ds name is reachable only
        // through this link.
        relMo.setParent(dsMapBaseMo);

        return relMo;
    }

    /**
     * For each returned MO, reads the encap type, priority value and service class of the given
     * direction and hands them with lstReturn to QosUtil.setDsMapRelPri. It then always appends 16
     * default entries. With an empty lstMo the loop body never runs, so the result is just the 16
     * defaults, even for an unknown dirType.
     */
    public List<QosDsMapPriRel> parseRelInfo(List<LightMO> lstMo, int dirType) {
        // The size is only an initial capacity; the list also takes the 16 default entries.
        List<QosDsMapPriRel> lstReturn = new ArrayList<QosDsMapPriRel>(lstMo.size());

        String encapType = "";
        String priValue = "";
        String svrClass = "";
        for (LightMO mo : lstMo) {
            MOType moType = mo.getMOType();
            // The schema id is taken from each returned MO, so the xpath keys resolve for that
            // MO's device type and version.
            SchemaId schemaId = moType.getSchema().getSchemaId();

            // encap type
            encapType = "";

            // pri Value
            priValue = "";

            // svr class
            svrClass = "";

            // Same direction codes as in composeRelQueryMo.
            if (0 == dirType) {
                // encap type

                encapType = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "qosds_inrel_encaptype"));

                // pri Value

                priValue = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "qosds_inrel_privalue"));

                // svr class

                svrClass = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "qosds_inrel_svrclass"));
            } else if (1 == dirType) {
                // encap type

                encapType = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "qosds_outrel_encaptype"));

                // pri Value

                priValue = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "qosds_outrel_privalue"));

                // svr class

                svrClass = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "qosds_outrel_svrclass"));
            } else {
                // Reached only when lstMo is non-empty and dirType is neither 0 nor 1; any entries
                // gathered so far are dropped.
                return null;
            }

            // priValue must be a decimal integer string. Integer.parseInt throws
            // NumberFormatException for null, empty or non-numeric text, and nothing in this class
            // catches it.
            QosUtil.setDsMapRelPri(lstReturn, encapType, svrClass, Integer.parseInt(priValue));
        }

        // Adds one entry per index, which the switch maps to a service class: 0 is be, 1 to 12 run
        // af11, af12, af13 through af41, af42, af43 in order, 13 is ef, 14 is cs6 and 15 is cs7.
        // For example, i = 5 gives af22.
        for (int i = 0; i < 16; ++i) {
            QosDsMapPriRel tmp = new QosDsMapPriRel();
            // A new one-element list holding QosDsMapPriValue(1, "none") is built for each index.
            // That same list instance is passed to all five priority setters of this entry.
            List<QosDsMapPriValue> lstPri = new ArrayList<QosDsMapPriValue>();
            lstPri.add(new QosDsMapPriValue(1, "none"));
            tmp.setLstCVlanPri(lstPri);
            tmp.setLstSVlanPri(lstPri);
            tmp.setLstDeiSVlanPri(lstPri);
            tmp.setLstIpDscpPri(lstPri);
            tmp.setLstMplsExpPri(lstPri);
            // Preset to "be" before the switch overwrites it; the switch's default case is never
            // reached because i runs only from 0 to 15.
            tmp.setSvrClass("be");

            switch (i) {
            case 0:
                tmp.setSvrClass("be");
                break;
            case 1:
                tmp.setSvrClass("af11");
                break;
            case 2:
                tmp.setSvrClass("af12");
                break;
            case 3:
                tmp.setSvrClass("af13");
                break;
            case 4:
                tmp.setSvrClass("af21");
                break;
            case 5:
                tmp.setSvrClass("af22");
                break;
            case 6:
                tmp.setSvrClass("af23");
                break;
            case 7:
                tmp.setSvrClass("af31");
                break;
            case 8:
                tmp.setSvrClass("af32");
                break;
            case 9:
                tmp.setSvrClass("af33");
                break;
            case 10:
                tmp.setSvrClass("af41");
                break;
            case 11:
                tmp.setSvrClass("af42");
                break;
            case 12:
                tmp.setSvrClass("af43");
                break;
            case 13:
                tmp.setSvrClass("ef");
                break;
            case 14:
                tmp.setSvrClass("cs6");
                break;
            case 15:
                tmp.setSvrClass("cs7");
                break;
            default:
                break;
            }

            // The defaults follow the entries parsed from the device, so parsed entries come first
            // in the result.
            lstReturn.add(tmp);

        }

        return lstReturn;
    }

    /**
     * 查询出方向优先级映射信息
     */
    @Override
    public OperResult<List<QosDsMapPriRel>, Void> queryOutRelInfo(DeviceForm deviceForm, QosDsMapBase dsMap) {
        // Direction code 1 selects the outbound (qosds_outrel) branches.
        return queryRelInfo(deviceForm, dsMap, 1);
    }

    /**
     * 查询已应用该ds的接口信息
     */
    @Override
    public OperResult<List<QosDsApplyObj>, Void> queryAppyObjInfo(DeviceForm deviceForm, QosDsMapBase dsMap) {
        // The failure results below carry this empty list, so callers get an empty, non-null list
        // together with OPER_NOK.
        List<QosDsApplyObj> lstReturnObjInfo = new ArrayList<QosDsApplyObj>();

        LightMO applyObjQueryMO = null;
        try {
            // Throws when the qos_port or qosds_applyobj type cannot be resolved for this device.
            applyObjQueryMO = composeApplyObjQueryMo(deviceForm, dsMap);
        } catch (QatOperException e) {
            LOGGER.error("Get deviceForm error. deviceForm=" + deviceForm, e);
            OperResult<List<QosDsApplyObj>, Void> operResult = new OperResult<List<QosDsApplyObj>, Void>(
                    lstReturnObjInfo);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        List<LightMO> queryMOList = new ArrayList<LightMO>();
        queryMOList.add(applyObjQueryMO);

        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);

        OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, queryMOList);

        if (!operResult.getResultType().equals(OperResultType.OPER_OK)) {
            // The exception is built only to log the first error code with a stack trace; it is
            // never thrown.
            QatOperException ex = new QatOperException(operResult.getErrors().get(0).getErrorCode(),
                    "Query Ds applyobj error.");
            LOGGER.error("Query Ds applyobj error. errorcode=" + ex.getErrorCode(), ex);
            OperResult<List<QosDsApplyObj>, Void> operResults = new OperResult<List<QosDsApplyObj>, Void>(
                    lstReturnObjInfo);
            operResults.setResultType(OperResultType.OPER_NOK);
            return operResults;
        }
        // Each returned MO becomes one QosDsApplyObj.
        return new OperResult<List<QosDsApplyObj>, Void>(parseApplyObjInfo(operResult.getReturnObj()));

    }

    /**
     * Builds a qos_port MO with an empty port name and a qosds_applyobj MO with empty dsname and
     * trust type attributes, each from the device's "ifm" schema. A null type at either step
     * throws QatOperException, which queryAppyObjInfo turns into OPER_NOK. The port MO is
     * returned.
     */
    public LightMO composeApplyObjQueryMo(DeviceForm deviceForm, QosDsMapBase dsMap) throws QatOperException {
        // 构造一级MO树
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "ifm");

        // qos_port对应的xpath
        String qosPortObjXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                schemaId.getDeviceVersion(), "qos_port");

        MOType qosPortMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), qosPortObjXpath, guiType);

        if (null == qosPortMoType) {
            throw new QatOperException("qosportMoType is null.");
        }

        // qosportMo
        LightMO qosPortMo = moXMLBuilder.createMO(qosPortMoType);

        // port name 字段
        String ifNameXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                "qos_port_name");
        // Port name is left empty.
        qosPortMo.setAttributeValue(ifNameXpath, "");

        // qosds_applyobj对应的xpath
        String applyObjXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                schemaId.getDeviceVersion(), "qosds_applyobj");

        MOType applyObjDsNameMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), applyObjXpath, guiType);

        if (null == applyObjDsNameMoType) {
            throw new QatOperException("in applyObjDsNameMoType is null.");
        }

        // appObjDsNameMo
        LightMO appObjDsNameMo = moXMLBuilder.createMO(applyObjDsNameMoType);

        // dsname
        String dsNameXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                "qosds_applyobj_dsname");
        appObjDsNameMo.setAttributeValue(dsNameXpath, "");

        // trusttype
        String trustTypeXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                schemaId.getDeviceVersion(), "qosds_applyobj_trusttype");
        appObjDsNameMo.setAttributeValue(trustTypeXpath, "");

        // The top-level port MO is what queryAppyObjInfo submits.
        return qosPortMo;
    }

    /**
     * Maps each MO to a QosDsApplyObj whose interface name also serves as its display name, with
     * operate set to "none" and the trust type read from the qosds_applyobj_trusttype path. An
     * empty input gives an empty list.
     */
    public List<QosDsApplyObj> parseApplyObjInfo(List<LightMO> lstMo) {
        // These are overwritten on every iteration, so no value carries over from one MO to the
        // next.
        String trustType = "";
        String ifName = "";

        List<QosDsApplyObj> lstReturn = new ArrayList<QosDsApplyObj>(lstMo.size());
        for (LightMO mo : lstMo) {
            QosDsApplyObj applyObj = new QosDsApplyObj();

            MOType moType = mo.getMOType();
            // The xpath keys are resolved per MO, using that MO's own schema id.
            SchemaId schemaId = moType.getSchema().getSchemaId();

            // ifname
            ifName = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qos_port_name"));

            // trustType
            trustType = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qosds_applyobj_trusttype"));

            applyObj.setIfName(ifName);
            applyObj.setDisplayIfName(ifName);
            // Every parsed object starts with the operate marker "none".
            applyObj.setOperate("none");
            applyObj.setTrustType(trustType);

            lstReturn.add(applyObj);
        }

        return lstReturn;
    }

    /**
     * 查询可用接口信息
     */
    @Override
    public OperResult<List<QosDsApplyObj>, Void> queryAvilablePortInfo(DeviceForm deviceForm) {
        // Returned in both failure results, so a failed query still yields an empty, non-null
        // list.
        List<QosDsApplyObj> lstReturnObjInfo = new ArrayList<QosDsApplyObj>();

        LightMO qosPortQueryMO = null;
        try {
            // Throws when either MO type cannot be resolved for this device.
            qosPortQueryMO = composeQosPortQueryMo(deviceForm);
        } catch (QatOperException e) {
            LOGGER.error("Get deviceForm error. deviceForm=" + deviceForm, e);
            OperResult<List<QosDsApplyObj>, Void> operResult = new OperResult<List<QosDsApplyObj>, Void>(
                    lstReturnObjInfo);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        List<LightMO> queryMOList = new ArrayList<LightMO>();
        queryMOList.add(qosPortQueryMO);

        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);

        OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, queryMOList);

        if (!operResult.getResultType().equals(OperResultType.OPER_OK)) {
            // Built only to log the first error code with a stack trace; not thrown.
            QatOperException ex = new QatOperException(operResult.getErrors().get(0).getErrorCode(),
                    "Query Ds avilable port error.");
            LOGGER.error("Query Ds avilable port error. errorcode=" + ex.getErrorCode(), ex);
            OperResult<List<QosDsApplyObj>, Void> operResults = new OperResult<List<QosDsApplyObj>, Void>(
                    lstReturnObjInfo);
            operResults.setResultType(OperResultType.OPER_NOK);
            return operResults;
        }
        // parseQosPortInfo keeps only the ports whose ds name is empty.
        return new OperResult<List<QosDsApplyObj>, Void>(parseQosPortInfo(operResult.getReturnObj()));

    }

    /**
     * Builds a qos_port MO with an empty port name and attaches a qosds_applyobj MO, with empty
     * dsname and trust type, as its child. The port MO is returned and submitted, so each result
     * can carry both the port name and its ds name. A null type at either lookup throws
     * QatOperException.
     */
    public LightMO composeQosPortQueryMo(DeviceForm deviceForm) throws QatOperException {
        // 构造一级MO树
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "ifm");

        // qos_port对应的xpath
        String qosPortObjXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                schemaId.getDeviceVersion(), "qos_port");

        MOType qosPortMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), qosPortObjXpath, guiType);

        if (null == qosPortMoType) {
            throw new QatOperException("qosportMoType is null.");
        }

        // qosportMo
        LightMO qosPortMo = moXMLBuilder.createMO(qosPortMoType);

        // port name 字段
        String ifNameXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                "qos_port_name");
        qosPortMo.setAttributeValue(ifNameXpath, "");

        // qosds_applyobj对应的xpath
        String applyObjXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                schemaId.getDeviceVersion(), "qosds_applyobj");

        MOType applyObjDsNameMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), applyObjXpath, guiType);

        if (null == applyObjDsNameMoType) {
            throw new QatOperException("in applyObjDsNameMoType is null.");
        }

        // appObjDsNameMo
        LightMO appObjDsNameMo = moXMLBuilder.createMO(applyObjDsNameMoType);

        // dsname
        String dsNameXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                "qosds_applyobj_dsname");
        appObjDsNameMo.setAttributeValue(dsNameXpath, "");

        // trusttype
        String trustTypeXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                schemaId.getDeviceVersion(), "qosds_applyobj_trusttype");
        appObjDsNameMo.setAttributeValue(trustTypeXpath, "");

        // This child link lets the query reach the ds-apply attributes that parseQosPortInfo
        // reads.
        qosPortMo.addChild(appObjDsNameMo);

        return qosPortMo;
    }

    /**
     * Keeps only the ports with no ds map reported. For example, a port whose dsname is "ds1" is
     * skipped, while one whose dsname is "" or null is returned with operate "none" and an empty
     * trust type.
     */
    public List<QosDsApplyObj> parseQosPortInfo(List<LightMO> lstMo) {
        String dsName = "";
        String ifName = "";

        List<QosDsApplyObj> lstReturn = new ArrayList<QosDsApplyObj>(lstMo.size());
        for (LightMO mo : lstMo) {
            QosDsApplyObj applyObj = new QosDsApplyObj();

            MOType moType = mo.getMOType();
            SchemaId schemaId = moType.getSchema().getSchemaId();

            // dsName
            dsName = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qosds_applyobj_dsname"));

            // A non-empty ds name means a ds map is already applied to the port, so the port is
            // skipped.
            if (null != dsName && !dsName.equals("")) {
                continue;
            }

            // ifname
            ifName = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qos_port_name"));

            applyObj.setIfName(ifName);
            applyObj.setDisplayIfName(ifName);
            applyObj.setOperate("none");
            // Trust type is left empty because no ds map is applied to these ports.
            applyObj.setTrustType("");

            lstReturn.add(applyObj);
        }

        return lstReturn;
    }

    public GetExecutor getGetExecutor() {
        return getExecutor;
    }

    /**
     * Must be set before any query; every query calls batchCommitGet on it.
     */
    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    public GUIType getGuiType() {
        return guiType;
    }

    /**
     * May be set at any time before composing; the value is passed on to SchemaInfoMgr as is.
     */
    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }

    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }

    /**
     * Must be set before composing; each compose method calls createMO on it.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }

    /**
     * Must be set before composing; each MOType lookup goes through it.
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

}
