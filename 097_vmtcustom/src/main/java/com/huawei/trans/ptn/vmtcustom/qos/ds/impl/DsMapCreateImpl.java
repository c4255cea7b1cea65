/*
 * Creates a DS map on a device with a single commit request. composeDsMapCreateMo builds a parent
 * MO that holds the name, the description and operation "create". composePriRelCreateMo and
 * setPirRelModifyMoAttr then attach one child MO for each priority value marked "merge", from the
 * inbound and outbound relation lists. createDsMap sends that one MO through the commit executor
 * in the LR domain and passes the executor's result back to the caller unchanged. schemaInfoMgr,
 * moXMLBuilder, guiType and setExecutor must be set through their setters before createDsMap is
 * called.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.impl;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapInfo;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapPriRel;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapPriValue;
import com.huawei.trans.ptn.vmtcustom.qos.ds.factory.DsMapCreateFactory;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * <描述DS-MAP创建>  
 * 
 */
public class DsMapCreateImpl implements DsMapCreateFactory {
    private static final Logger LOGGER = RunLogger.getRunLogger();

    /**
     * 运行日志
     */
    protected OperLoggerWritter operLoggerWritter;
    
    /**
     * get接口的执行策略
     */
    private GetExecutor getExecutor;

    /**
     * commit接口的执行策略
     */
    private CommitExecutor setExecutor;

    /**
     * 特性对应guitype类型
     */
    private GUIType guiType;

    /**
     * XML文件生成工具类
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * 读取yang文件
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * 返回 getExecutor
     * 
     */
    public GetExecutor getGetExecutor() {
        return getExecutor;
    }

    /**
     * @return 返回 operLoggerWritter
     */
    protected OperLoggerWritter getOperLoggerWritter() {
        return operLoggerWritter;
    }

    /**
     * @return 返回 guiType
     */
    public GUIType getGuiType() {
        return guiType;
    }

    /**
     * @return 返回 moXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }

    /**
     * @return 返回 schemaInfoMgr
     */
    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }

    /**
     * A failure while building the MO gives a fresh OPER_NOK result. A failed commit is only
     * logged, and its original result is returned as is.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> createDsMap(DeviceForm deviceForm, QosDsMapInfo dsMapInfo) {

        LightMO moCreate = null;
        // 拼装数据
        try {
            moCreate = this.composeDsMapCreateMo(deviceForm, dsMapInfo);
        } catch (QatOperException ex) {
            LOGGER.error("composeDsMapCreateMo error. deviceForm=" + deviceForm, ex);
            OperResult<DataTableModel, ErrorTypeInfo> tmpOperResult =
                    new OperResult<DataTableModel, ErrorTypeInfo>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }

        // A new FeatureForm is built on each call with only the domain set, so nothing from the
        // caller's feature settings is passed to the commit.
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);

        List<LightMO> lstCreateMo = new ArrayList<LightMO>();
        lstCreateMo.add(moCreate);

        // 配置项创建commit接口调用
        OperResult<DataTableModel, ErrorTypeInfo> operResult = this.setExecutor.batchCommit(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, lstCreateMo);
        // 接口调用失败保存运行日志
        if (!operResult.getResultType().equals(OperResultType.OPER_OK)) {
            QatOperException exInfo = new QatOperException(
                    ((OperErrorInfo) operResult.getErrors().get(0)).getErrorCode(), "Create qos ds error.");
            LOGGER.error("Create qos ds error. errorcode=" + exInfo.getErrorCode(), exInfo);
        }
        // 返回配置结果
        return operResult;
    }

    /**
     * 
     * <构造create接口请求消息体>
     * 
     * @param deviceForm
     * @param dsMapInfo
     */
    private LightMO composeDsMapCreateMo(DeviceForm deviceForm, QosDsMapInfo dsMapInfo)
            throws QatOperException {
        // Device type and version come from the device form; the parent and every child xpath are
        // looked up with this one schema id.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "ifm");
        // 特性接口路径
        String xpath =
                XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                        "qos_ds");

        // 针对某一对象获取MO类型.
        MOType dsMapBaseMoType =
                this.schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                        DomainLayerType.LR), xpath, this.guiType);
        // Thrown before any child is built. createDsMap catches it and returns OPER_NOK without
        // calling the commit executor.
        if (null == dsMapBaseMoType) {
            throw new QatOperException("dsMapBaseMoType is null.");
        }

        // 创建DS-MAP处理
        LightMO moDsMapCreate = this.moXMLBuilder.createMO(dsMapBaseMoType);
        // 设置名称属性
        String namexpath =
                XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                        "qos_dsname");
        // dsMapInfo.getDsMapBase() must not be null; its name and description are copied to the
        // parent MO as given.
        moDsMapCreate.setAttributeValue(namexpath, dsMapInfo.getDsMapBase().getDsname());
        // 设置描述属性
        String descrxpath =
                XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                        "qos_dsdescr");
        moDsMapCreate.setAttributeValue(descrxpath, dsMapInfo.getDsMapBase().getDsdescr());
        // 设置操作属性
        moDsMapCreate.setPropertyValue("operation", "create");

        // 组配创建MO
        composePriRelCreateMo(deviceForm, moDsMapCreate, schemaId, dsMapInfo);

        return moDsMapCreate;
    }

    /**
     * 
     * <组配子节点数据>
     * 
     * @param deviceForm
     * @param moDsMapBase
     * @param schemaId
     * @param dsMapInfo
     */
    private void composePriRelCreateMo(DeviceForm deviceForm, LightMO moDsMapBase, SchemaId schemaId,
            QosDsMapInfo dsMapInfo) throws QatOperException {

        // Direction 0 marks inbound and 1 outbound. Each relation is expanded for five
        // encapsulation types in a fixed order, and children are appended in that order. For
        // example, one inbound relation with two svlan "merge" values and one mpls-exp "merge"
        // value adds three children: svlan, svlan, then mpls-exp.
        for (QosDsMapPriRel inPriRel : dsMapInfo.getLstInRelPri()) {
            setPirRelModifyMoAttr(deviceForm, schemaId, inPriRel, "svlan", 0, moDsMapBase);
            setPirRelModifyMoAttr(deviceForm, schemaId, inPriRel, "cvlan", 0, moDsMapBase);
            setPirRelModifyMoAttr(deviceForm, schemaId, inPriRel, "deisvlan", 0, moDsMapBase);
            setPirRelModifyMoAttr(deviceForm, schemaId, inPriRel, "ip-dscp", 0, moDsMapBase);
            setPirRelModifyMoAttr(deviceForm, schemaId, inPriRel, "mpls-exp", 0, moDsMapBase);
        }

        for (QosDsMapPriRel outPriRel : dsMapInfo.getLstOutRelPri()) {
            setPirRelModifyMoAttr(deviceForm, schemaId, outPriRel, "svlan", 1, moDsMapBase);
            setPirRelModifyMoAttr(deviceForm, schemaId, outPriRel, "cvlan", 1, moDsMapBase);
            setPirRelModifyMoAttr(deviceForm, schemaId, outPriRel, "deisvlan", 1, moDsMapBase);
            setPirRelModifyMoAttr(deviceForm, schemaId, outPriRel, "ip-dscp", 1, moDsMapBase);
            setPirRelModifyMoAttr(deviceForm, schemaId, outPriRel, "mpls-exp", 1, moDsMapBase);
        }
    }

    /**
     * 
     * <组配特定子节点属性数据>
     * 
     * @param deviceForm
     * @param schemaId
     * @param priRel
     * @param encapType
     * @param dirType
     * @param moParent
     */
    private void setPirRelModifyMoAttr(DeviceForm deviceForm, SchemaId schemaId, QosDsMapPriRel priRel,
            String encapType, int dirType, LightMO moParent) {
        // 根据encapType获取要处理的优先级列表
        List<QosDsMapPriValue> lstPri = null;
        // The encapType string picks the priority list and is also written unchanged as the
        // child's encapsulation type attribute. An unrecognised string adds no children.
        if ("svlan".equals(encapType)) {
            lstPri = priRel.getLstSVlanPri();
        } else if ("cvlan".equals(encapType)) {
            lstPri = priRel.getLstCVlanPri();
        } else if ("deisvlan".equals(encapType)) {
            lstPri = priRel.getLstDeiSVlanPri();
        } else if ("mpls-exp".equals(encapType)) {
            lstPri = priRel.getLstMplsExpPri();
        } else if ("ip-dscp".equals(encapType)) {
            lstPri = priRel.getLstIpDscpPri();
        }
        else {
            return;
        }

        // 遍历列表
        for (QosDsMapPriValue priValue : lstPri) {
            // Only values whose operat equals "merge" become children, and all others are skipped.
            // getOperat() must not be null for any value.
            if (priValue.getOperat().equals("merge")) {
                if (0 == dirType) {// 转化为inbound配置
                    // 创建优先级关系处理
                    String priInRelXpath =
                            XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                    schemaId.getDeviceVersion(), "qosds_inrel");

                    MOType priInRelMoType =
                            this.schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                                    DomainLayerType.LR), priInRelXpath, this.guiType);
                    // Missing MO type is logged and the method returns, dropping the rest of this
                    // list. The caller goes on to the next encapsulation type, and the commit
                    // still runs with fewer children.
                    if (null == priInRelMoType) {
                        LOGGER.error("setPirRelModifyMoAttr::priInRelMoType is null");
                        return;
                    }
                    // 创建优先级关系对象处理
                    LightMO moInPriRel = this.moXMLBuilder.createMO(priInRelMoType);
                    String encapTypeXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                        schemaId.getDeviceVersion(), "qosds_inrel_encaptype");
                    moInPriRel.setAttributeValue(encapTypeXpath, encapType);// 设置封装类型
                    String descrXpath = XpathManager.INSTANCE.getPnpXpath(
                            schemaId.getDeviceType(), schemaId.getDeviceVersion(), "qosds_inrel_privalue");
                    // The integer priority is written in decimal, for example 5 becomes "5". The
                    // service class is copied from the relation, so every child of one relation
                    // shares it.
                    moInPriRel.setAttributeValue(descrXpath, Integer.toString(priValue.getPriVal())); // 设置优先级

                    String svrClassXpath = XpathManager.INSTANCE.getPnpXpath(
                            schemaId.getDeviceType(), schemaId.getDeviceVersion(), "qosds_inrel_svrclass");
                    moInPriRel.setAttributeValue(svrClassXpath, priRel.getSvrClass()); // 设置业务等级
                    // The child is sent with operation "create" even though its input was marked
                    // "merge", matching the parent's create operation.
                    moInPriRel.setPropertyValue("operation", "create");

                    // 将处理信息关联到父对象
                    moParent.addChild(moInPriRel);
                } else if (1 == dirType) {// 转化为outbound配置
                    // 创建优先级关系处理
                    String priOutRelXpath =
                            XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                    schemaId.getDeviceVersion(), "qosds_outrel");
                    MOType priOutRelMoType =
                            this.schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                                 DomainLayerType.LR), priOutRelXpath, this.guiType);
                    if (null == priOutRelMoType) {
                        LOGGER.error("setPirRelModifyMoAttr::priOutRelMoType is null");
                        return;
                    }

                    LightMO moOutPriRel = this.moXMLBuilder.createMO(priOutRelMoType);
                    String encapTypeXpath = XpathManager.INSTANCE.getPnpXpath(
                            schemaId.getDeviceType(), schemaId.getDeviceVersion(), "qosds_outrel_encaptype");
                    moOutPriRel.setAttributeValue(encapTypeXpath, encapType);// 设置封装类型
                    String descrXpath = XpathManager.INSTANCE.getPnpXpath(
                            schemaId.getDeviceType(), schemaId.getDeviceVersion(), "qosds_outrel_privalue");
                    moOutPriRel.setAttributeValue(descrXpath, Integer.toString(priValue.getPriVal())); // 设置优先级

                    String svrClassXpath = XpathManager.INSTANCE.getPnpXpath(
                            schemaId.getDeviceType(), schemaId.getDeviceVersion(), "qosds_outrel_svrclass");
                    moOutPriRel.setAttributeValue(svrClassXpath, priRel.getSvrClass()); // 设置业务等级
                    moOutPriRel.setPropertyValue("operation", "create");

                    // 将处理信息关联到父对象
                    moParent.addChild(moOutPriRel);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * 设置 operLoggerWritter
     * 
     * @param operLoggerWritter 要设置的 operLoggerWritter
     */
    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter) {
        this.operLoggerWritter = operLoggerWritter;
    }

    /**
     * 设置 getExecutor
     * 
     * @param getExecutor 要设置的 getExecutor
     */
    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    /**
     * 设置 setExecutor
     * 
     * @param setExecutor 要设置的 setExecutor
     */
    public void setSetExecutor(CommitExecutor setExecutor) {
        // createDsMap sends its request through the CommitExecutor held here.
        this.setExecutor = setExecutor;
    }

    /**
     * 设置 guiType
     * 
     * @param guiType 要设置的 guiType
     */
    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }

    /**
     * 设置 moXMLBuilder
     * 
     * @param moXMLBuilder 要设置的 moXMLBuilder
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * 设置 schemaInfoMgr
     * 
     * @param schemaInfoMgr 要设置的 schemaInfoMgr
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }
}
