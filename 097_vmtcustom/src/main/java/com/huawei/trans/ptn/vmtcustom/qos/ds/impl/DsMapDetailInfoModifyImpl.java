/*
 * Builds configuration managed objects that change a DS map's priority relations, then sends them
 * to a device. Each public modify method follows the same path: it composes one parent LightMO,
 * wraps it in a single-element list with an LR-domain FeatureForm, and submits it through the
 * CommitExecutor under the current browser id. It then logs a non-OK outcome and returns the
 * commit result unchanged. MO types and attribute paths are resolved per device type and version
 * through SchemaInfoMgr and XpathManager. The collaborators come in through setters and are shared
 * by all calls, so they must be set before any modify method runs.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.impl;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsApplyObj;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapPriRel;
import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapPriValue;
import com.huawei.trans.ptn.vmtcustom.qos.ds.factory.DsMapDetailInfoModifyFactory;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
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
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Collection of Pri relations or apply object operations
 */
public class DsMapDetailInfoModifyImpl implements DsMapDetailInfoModifyFactory
{
    /** 运行日志. */
    private static final Logger LOGGER = RunLogger.getRunLogger();

    /**
     * Injected through setOperLoggerWritter; subclasses reach it through the protected getter.
     */
    protected OperLoggerWritter operLoggerWritter;

    /**
     * Performs the actual device submission; every modify method calls batchCommit on it, so it
     * must be injected first.
     */
    private CommitExecutor setExecutor;

    /**
     * Passed to every getMOType lookup, so both the parent DS map MO type and the relation MO
     * types are resolved for the same GUI type.
     */
    private GUIType guiType;

    /**
     * Creates empty LightMO instances from resolved MO types; attribute values and children are
     * filled in afterwards.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * Resolves an MOType from a schema id, the device's LR layer info and an xpath; a null result
     * is treated as a failure.
     */
    private SchemaInfoMgr schemaInfoMgr;

    protected OperLoggerWritter getOperLoggerWritter()
    {
        return operLoggerWritter;
    }

    /**
     * Sends changes to the inbound relations by composing with dirType 0. If composing fails, it
     * returns an OPER_NOK result without contacting the device.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> modifyInRelInfo(
            DeviceForm deviceForm,
            QosDsMapBase dsMap,
            List<QosDsMapPriRel> lstModifyPriRel)
    {
        // Assemble operation mo
        LightMO moModify = null;
        try
        {
            moModify = composePriRelModifyMo(deviceForm,
                                             dsMap,
                                             lstModifyPriRel,
                                             0);
        }
        catch (QatOperException e)
        {
            LOGGER.error("composePriRelModifyMo of inrel error. deviceForm="
                                 + deviceForm,
                         e);

            // Only the result type is set here, so the caller sees OPER_NOK with no error entries
            // added by this method.
            OperResult<DataTableModel, ErrorTypeInfo> tmpOperResult = new OperResult<DataTableModel, ErrorTypeInfo>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);

            return tmpOperResult;
        }

        // 构造FeatureForm
        FeatureForm featureForm = new FeatureForm();
        // LR matches the layer used when the MO types were resolved in composePriRelModifyMo,
        // keeping the commit and the MO schema on the same layer.
        featureForm.setDomain(DomainLayerType.LR);

        // MO组装
        List<LightMO> lstModifyMo = new ArrayList<LightMO>();
        // All relation changes travel as children of this one parent MO, so a single batch commit
        // carries the whole modification.
        lstModifyMo.add(moModify);
        // 下发
        OperResult<DataTableModel, ErrorTypeInfo> operResult = setExecutor.batchCommit(JSONRPCContextHolder.getBrowserId(),
                                                                                       deviceForm,
                                                                                       featureForm,
                                                                                       lstModifyMo);
        // A non-OK result is only logged here; the caller still receives the executor's result as
        // is and must check the result type itself.
        if (!operResult.getResultType().equals(OperResultType.OPER_OK))
        {

            // The exception is built only to carry the first error's code into the log. get(0)
            // requires a non-OK result to hold at least one error entry.
            QatOperException exInfo = new QatOperException(operResult.getErrors()
                    .get(0)
                    .getErrorCode(),
                    "Modify dsmap inRel pri error.");
            LOGGER.error("Modify dsmap inRel pri error. errorcode="
                                 + exInfo.getErrorCode(),
                         exInfo);

        }

        // Returned whether the commit succeeded or not, so success is decided by the caller from
        // the result type.
        return operResult;
    }

    /**
     * The dirType meaning:
     * <li>0:inRel direction
     * <li>1:outRel direction
     * 
     * @param deviceForm
     *            The device instance
     * @param dsMap
     *            Ds map base info
     * @param lstModifyPriRel
     *            priRel List
     * @param dirType
     *            The direction type
     * @return the LightMO
     */
    private LightMO composePriRelModifyMo(DeviceForm deviceForm,
            QosDsMapBase dsMap,
            List<QosDsMapPriRel> lstModifyPriRel,
            int dirType)
            throws QatOperException
    {
        // Compose base mo
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm,
                                                        "ifm");
        // The DS map container path is looked up by logical key for the schema's device type and
        // version, so the same code serves different device versions.
        String xpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                                         schemaId.getDeviceVersion(),
                                                         "qos_ds");
        // A fresh DevInstanceLayerInfo on the LR layer is built for the lookup, matching the
        // domain later set on the FeatureForm.
        MOType dsMapBaseMoType = schemaInfoMgr.getMOType(schemaId,
                                                         new DevInstanceLayerInfo(deviceForm,
                                                                                  DomainLayerType.LR),
                                                         xpath,
                                                         guiType);

        // A missing parent type is turned into a QatOperException, which the public callers
        // convert into an OPER_NOK result.
        if (null == dsMapBaseMoType)
        {
            throw new QatOperException("dsMapBaseMoType is null.");
        }

        // The parent MO holds only the DS map name as its key; the relation MOs are attached below
        // it as children.
        LightMO moDsMapInfo = moXMLBuilder.createMO(dsMapBaseMoType);

        String namexpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                                             schemaId.getDeviceVersion(),
                                                             "qos_dsname");
        // The name identifies which existing DS map the merged relations belong to.
        moDsMapInfo.setAttributeValue(namexpath, dsMap.getDsname());

        // For each relation, the five encapsulation types are handled in a fixed order, and each
        // call appends one child per priority value. For example, a relation with two svlan values
        // and one ip-dscp value adds three children, the two svlan ones first. An empty list
        // leaves the parent with only its name.
        for (QosDsMapPriRel priRel : lstModifyPriRel)
        {

            setPirRelModifyMoAttr(deviceForm,
                                  schemaId,
                                  priRel,
                                  "svlan",
                                  dirType,
                                  moDsMapInfo);

            setPirRelModifyMoAttr(deviceForm,
                                  schemaId,
                                  priRel,
                                  "cvlan",
                                  dirType,
                                  moDsMapInfo);

            setPirRelModifyMoAttr(deviceForm,
                                  schemaId,
                                  priRel,
                                  "deisvlan",
                                  dirType,
                                  moDsMapInfo);

            setPirRelModifyMoAttr(deviceForm,
                                  schemaId,
                                  priRel,
                                  "ip-dscp",
                                  dirType,
                                  moDsMapInfo);

            setPirRelModifyMoAttr(deviceForm,
                                  schemaId,
                                  priRel,
                                  "mpls-exp",
                                  dirType,
                                  moDsMapInfo);
        }
        // Returned even when no children were added, so an empty relation list still yields a
        // committable MO carrying just the name.
        return moDsMapInfo;
    }

    /**
     * set pri rel modify mo attr
     * 
     * @param deviceForm
     *            device form
     * @param schemaId
     *            schemaId
     * @param priRel
     *            QosDsMapPriRel
     * @param encapType
     *            svlan|cvlan|deisvlan|mpls-exp|ip-dscp
     * @param dirType
     *            值的含义如下:
     *            <li>0:inrel方向
     *            <li>1:outrel方向
     * @param moParent
     *            parent mo the pri rel mos are added to
     */
    private void setPirRelModifyMoAttr(DeviceForm deviceForm,
            SchemaId schemaId,
            QosDsMapPriRel priRel,
            String encapType,
            int dirType,
            LightMO moParent)
    {
        List<QosDsMapPriValue> lstPri = null;
        // The encapsulation string selects which of the relation's priority lists to read, and it
        // is also written verbatim into the child MO as its encapsulation type.
        if ("svlan".equals(encapType))
        {
            lstPri = priRel.getLstSVlanPri();
        }
        else if ("cvlan".equals(encapType))
        {
            lstPri = priRel.getLstCVlanPri();
        }
        else if ("deisvlan".equals(encapType))
        {
            lstPri = priRel.getLstDeiSVlanPri();
        }
        else if ("mpls-exp".equals(encapType))
        {
            lstPri = priRel.getLstMplsExpPri();
        }
        else if ("ip-dscp".equals(encapType))
        {
            lstPri = priRel.getLstIpDscpPri();
        }
        else
        {
            // An unrecognised encapsulation type adds no children and raises no error.
            return;
        }

        // Each priority value becomes its own child MO under the parent DS map MO.
        for (QosDsMapPriValue priValue : lstPri)
        {
            // The relation path depends only on dirType: 1 selects the outbound relation key, and
            // any other value the inbound one. Because it does not change inside the loop, every
            // lookup returns the same path.
            String priRelXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                                                   schemaId.getDeviceVersion(),
                                                                   1 == dirType ? "qosds_outrel" : "qosds_inrel");
            MOType priRelMoType = schemaInfoMgr.getMOType(schemaId,
                                                          new DevInstanceLayerInfo(deviceForm,
                                                                                   DomainLayerType.LR),
                                                          priRelXpath,
                                                          guiType);

            // A missing relation type ends the method silently. The remaining values of this list
            // get no children, and composePriRelModifyMo still goes on to the next encapsulation
            // type.
            if (null == priRelMoType)
            {
                return;
            }

            LightMO moPriRel = moXMLBuilder.createMO(priRelMoType);

            // Attribute values are filled in only for entries whose operation is "merge".
            if (priValue.getOperat().equals("merge"))
            {
                // The inbound and outbound branches write the same three attributes, encapsulation
                // type, priority value and service class, and differ only in the xpath keys they
                // look up.
                if (0 == dirType)
                {
                    String encapTypeXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                                                              schemaId.getDeviceVersion(),
                                                                              "qosds_inrel_encaptype");
                    moPriRel.setAttributeValue(encapTypeXpath, encapType);

                    String descrXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                                                          schemaId.getDeviceVersion(),
                                                                          "qosds_inrel_privalue");
                    // The integer priority is stored as its decimal string, for example 5 becomes
                    // "5".
                    moPriRel.setAttributeValue(descrXpath,
                                               Integer.toString(priValue.getPriVal()));

                    String svrClassXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                                                             schemaId.getDeviceVersion(),
                                                                             "qosds_inrel_svrclass");
                    // The service class comes from the relation, not from the value, so all
                    // priority values of one relation map to the same class.
                    moPriRel.setAttributeValue(svrClassXpath,
                                               priRel.getSvrClass());
                }

                else if (1 == dirType)
                {
                    String encapTypeXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                                                              schemaId.getDeviceVersion(),
                                                                              "qosds_outrel_encaptype");
                    moPriRel.setAttributeValue(encapTypeXpath, encapType);

                    String descrXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                                                          schemaId.getDeviceVersion(),
                                                                          "qosds_outrel_privalue");
                    moPriRel.setAttributeValue(descrXpath,
                                               Integer.toString(priValue.getPriVal()));

                    String svrClassXpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                                                                             schemaId.getDeviceVersion(),
                                                                             "qosds_outrel_svrclass");
                    moPriRel.setAttributeValue(svrClassXpath,
                                               priRel.getSvrClass());
                }
                else
                {
                    // A dirType other than 0 or 1 returns before this child is added, so none of
                    // the remaining values are added either.
                    return;
                }
            }
            // Every child that reaches this point is marked with the "merge" operation, whatever
            // value its entry's operation field held.
            moPriRel.setPropertyValue("operation", "merge");

            // Adding the child to the caller's parent is the only output; the method returns
            // nothing.
            moParent.addChild(moPriRel);
        }
    }

    /**
     * Same flow as modifyInRelInfo, but it composes with dirType 1, so the children use the
     * outbound relation type and attribute paths.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> modifyOutRelInfo(
            DeviceForm deviceForm,
            QosDsMapBase dsMap,
            List<QosDsMapPriRel> lstModifyPriRel)
    {

        // 修改操作的MO组装
        LightMO moModify = null;
        try
        {

            // Direction 1 selects the outbound relation paths in setPirRelModifyMoAttr.
            moModify = composePriRelModifyMo(deviceForm,
                                             dsMap,
                                             lstModifyPriRel,
                                             1);

        }
        catch (QatOperException e)
        {
            LOGGER.error("composeRelModifyMo of outrel error. deviceForm= "
                                 + deviceForm,
                         e);

            OperResult<DataTableModel, ErrorTypeInfo> tmpOperResult = new OperResult<DataTableModel, ErrorTypeInfo>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);

            return tmpOperResult;
        }

        // 构造FeatureForm
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);

        // MO组装
        List<LightMO> lstModifyMo = new ArrayList<LightMO>();
        lstModifyMo.add(moModify);
        // 下发
        OperResult<DataTableModel, ErrorTypeInfo> operResult = setExecutor.batchCommit(JSONRPCContextHolder.getBrowserId(),
                                                                                       deviceForm,
                                                                                       featureForm,
                                                                                       lstModifyMo);

        // As with inbound changes, a failure is only logged, using the first error's code, and the
        // result is returned to the caller unchanged.
        if (!operResult.getResultType().equals(OperResultType.OPER_OK))
        {

            QatOperException exInfo = new QatOperException(operResult.getErrors()
                    .get(0)
                    .getErrorCode(),
                    "Modify dsmap outRel pri error.");
            LOGGER.error("Modify dsmap outRel pri error. errorcode="
                                 + exInfo.getErrorCode(),
                         exInfo);


        }


        return operResult;
    }

    /**
     * Commits changes to apply objects through the same sequence of compose, LR FeatureForm, batch
     * commit, log and return.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> modifyAppyObjInfo(
            DeviceForm deviceForm,
            QosDsMapBase dsMap,
            List<QosDsApplyObj> lstModify)
    {
        // Assemble operation mo
        LightMO moModify = null;
        try
        {
            // A QatOperException from composing is caught below and becomes an OPER_NOK result,
            // without contacting the device.
            moModify = composeApplyObjModifyMo(deviceForm,
                                               dsMap,
                                               lstModify);
        }
        catch (QatOperException e)
        {

            LOGGER.error("composeApplyObjModifyMo error. deviceForm= "
                                 + deviceForm,
                         e);

            OperResult<DataTableModel, ErrorTypeInfo> tmpOperResult = new OperResult<DataTableModel, ErrorTypeInfo>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);

            return tmpOperResult;
        }

        // 构造FeatureForm
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);


        // MO组装
        List<LightMO> lstModifyMo = new ArrayList<LightMO>();
        // The list holds whatever composeApplyObjModifyMo returned, as the single element of the
        // batch.
        lstModifyMo.add(moModify);
        // 下发
        OperResult<DataTableModel, ErrorTypeInfo> operResult = setExecutor.batchCommit(JSONRPCContextHolder.getBrowserId(),
                                                                                       deviceForm,
                                                                                       featureForm,
                                                                                       lstModifyMo);

        // The check matches the relation methods: only non-OK outcomes are logged, with the code
        // of the first error.
        if (!operResult.getResultType().equals(OperResultType.OPER_OK))
        {

            QatOperException exInfo = new QatOperException(operResult.getErrors()
                    .get(0)
                    .getErrorCode(),
                    "Modify apply obj error.");
            LOGGER.error("Modify apply obj error. errorcode="
                                 + exInfo.getErrorCode(),
                         exInfo);

        }

        return operResult;
    }

    /**
     * Declared to throw QatOperException, which modifyAppyObjInfo converts into an OPER_NOK
     * result.
     */
    private LightMO composeApplyObjModifyMo(DeviceForm deviceForm,
            QosDsMapBase dsMap,
            List<QosDsApplyObj> lstModify)
            throws QatOperException
    {
        return null;
    }

    /**
     * Collaborators are supplied through these setters rather than a constructor, so the instance
     * is not usable until they are all set.
     */
    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter)
    {
        this.operLoggerWritter = operLoggerWritter;
    }


    public CommitExecutor getSetExecutor()
    {
        return setExecutor;
    }


    /**
     * Replacing the executor affects every later modify call, because all three share this field.
     */
    public void setSetExecutor(CommitExecutor setExecutor)
    {
        this.setExecutor = setExecutor;
    }

    public GUIType getGuiType()
    {
        return guiType;
    }


    /**
     * Changing the GUI type changes which MO types later lookups resolve.
     */
    public void setGuiType(GUIType guiType)
    {
        this.guiType = guiType;
    }


    public MOXMLBuilder getMoXMLBuilder()
    {
        return moXMLBuilder;
    }


    /**
     * The builder creates both the parent and the child MOs, so it must be set before any compose
     * step runs.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }


    public SchemaInfoMgr getSchemaInfoMgr()
    {
        return schemaInfoMgr;
    }


    /**
     * Used for every MO type lookup; it must be set before any modify call.
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }

}
