/*
 * Builds the GUI view models for a ping/trace test from the test's PingTraceConfigData:
 * input-parameter tree tables, result-detail table columns and result table columns. Each public
 * method resolves the schema ComplexType of a configured object xpath through
 * PingTraceCommonProcess, turns it into tree-table rows or data-table columns with the GUI
 * services, and keeps only the attributes the configuration marks as shown. The two result methods
 * first fill the configuration's attribute lists if they are empty, so they change the passed
 * config data in place. All collaborators arrive through setters and must be set before any
 * generator method is called.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.ConfigTreeTableGuiService;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.GuiData;
import com.huawei.vmf.qat.service.domain.pingtrace.GuiPolicy;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultDetailData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceTestParmData;
import com.huawei.vmf.qat.service.domain.pingtrace.Result;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultAttr;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultDetail;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultDetailAttr;
import com.huawei.vmf.qat.service.domain.pingtrace.TestParm;
import com.huawei.vmf.qat.service.domain.pingtrace.TestParmAttr;
import com.huawei.vmf.qat.service.support.VerificationInfoProvider;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class PingTraceGuiViewGeneratorImpl implements PingTraceGuiViewGenerator
{
    /**
     * Used only to report a null configuration and a malformed init-parameter string.
     */
    private final Logger logger = LoggerFactory.getLogger(PingTraceGuiViewGeneratorImpl.class);

    /**
     * Builds the tree-table rows of test parameters, both for action types and for configuration
     * MO types.
     */
    private ConfigTreeTableGuiService treeTableGuiService;

    /**
     * Supplies the column provider used when a test parameter is a configuration MO rather than an
     * action.
     */
    private ColumnCustomizer columnCustomizer;

    private VerificationInfoProvider verificationInfoProvider;

    /**
     * Builds the data-table columns of the result and result-detail types; the same column list
     * drives both attribute initialisation and column filtering.
     */
    private DataTblGuiService guiService;

    private PingTraceCommonProcess pingTraceCommonProcess;

    /**
     * Set through the interface setter; genPingTraceResultData calls it on every invocation, so it
     * must be set before that method is used.
     */
    private TestParaUpdater testParaUpdater;

    @Override
    public PingTraceTestParmData genPingTraceTestParmData(DeviceForm deviceForm, FeatureForm featureForm,
        List<List<NodeContent>> selectRowKeysLstLst, PingTraceConfigData pingTraceConfigData, String initParamInfo)
    {
        // Each test parameter contributes one rows entry and one set of default values, keyed by
        // its feature name. featureSequences records the features in first-seen order.
        PingTraceTestParmData testParmData = new PingTraceTestParmData();
        List<String> featureSequences = new ArrayList<String>();

        // A missing configuration still yields a data object with an empty, non-null feature
        // sequence, so callers can iterate it.
        if (null == pingTraceConfigData)
        {
            testParmData.setFeatureSequences(featureSequences);
            return testParmData;
        }

        GuiData guiData = pingTraceConfigData.getGuiData();
        List<TestParm> testParms = guiData.getTestParms();
        for (TestParm testParm : testParms)
        {
            String objXpath = testParm.getObjXpath();
            String featureName = ConfigFrameUtil.getFeauterNameFromXpath(objXpath);
            // Several test parameters can share a feature. The list keeps one entry per feature,
            // in the order the features first appear.
            if (!featureSequences.contains(featureName))
            {
                featureSequences.add(featureName);
            }

            // get the type
            boolean isAction = testParm.isAction();
            // The action flag selects how the type is resolved and which tree-table builder is
            // used below.
            ComplexType complexType = pingTraceCommonProcess.getComplexType(deviceForm, featureName, objXpath, isAction);

            // action mo
            TreeTableRowsData tableRowsData = null;
            if (isAction)
            {
                // Action types get their rows built directly, with only the "value" column and no
                // column provider.
                tableRowsData = treeTableGuiService.generateInitTreeTableRowsGui(complexType, null, null, new String[] {"value"});

            }
            else
            {
                // config mo
                FeatureForm newFeatureForm = new FeatureForm();
                newFeatureForm.setDomain(featureForm.getDomain());
                // The column provider is looked up for the feature root only. For a feature named
                // "abc" the temporary form has xpath "/abc" and the caller's domain.
                newFeatureForm.setXpath("/" + featureName);

                SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, newFeatureForm);
                ColumnProvider columnProvider = columnCustomizer.getColumnProvider(schemaId, true);

                List<TreeTableRowsData> tmpTableRowsDatas =
                    treeTableGuiService.generateInitTreeTableRowsGui(deviceForm, (MOType) complexType, columnProvider,
                        null, new String[] {"value"});
                if (!CollectionUtils.isEmpty(tmpTableRowsDatas))
                {
                    // The builder returns a list, but only its first rows entry is used for this
                    // test parameter.
                    tableRowsData = tmpTableRowsDatas.iterator().next();
                }
            }

            // A test parameter that yields no rows is skipped, and the later parameters are still
            // processed.
            if (tableRowsData == null)
            {
                continue;
            }

            // Trims the row attributes to those the parameter shows, before verification info and
            // default values are attached.
            processTreeTableRowsData(complexType, tableRowsData, testParm);

            List<VerificationInfo> verifications = verificationInfoProvider.getVerificationInfo(complexType, true);

            tableRowsData.setVerificationInfos(verifications);

            List<TreeTableRowsData> tableRowsDatas = new ArrayList<TreeTableRowsData>();
            tableRowsDatas.add(tableRowsData);

            // Test-parameter rows are shown on their own, so their feature linkages and linkage
            // extend infos are replaced with empty collections.
            reSetLinkages(tableRowsDatas);
            testParmData.addAllTreeTableRowsData(featureName, tableRowsDatas);
            testParmData.addVerificationInfos(featureName,
                verificationInfoProvider.getVerificationInfo(complexType, true));
            // Default values come from the selected rows and the init-parameter string; see
            // getTreeTableDefaultValue for which one wins.
            testParmData.addTreeTableDefaultValueMap(getTreeTableDefaultValue(testParm, selectRowKeysLstLst,
                initParamInfo));
        }

        testParmData.setFeatureSequences(featureSequences);

        return testParmData;
    }

    @Override
    public PingTraceResultDetailData genResultDetailData(DeviceForm deviceForm, PingTraceConfigData pingTraceConfigData)
    {
        PingTraceResultDetailData pingTraceResultDetailData = new PingTraceResultDetailData();
        List<DataTblColumn> newColumnList = new ArrayList<DataTblColumn>();

        // A null configuration is logged and answered with an empty column list instead of an
        // exception.
        if (null == pingTraceConfigData)
        {
            logger.error("pingTraceConfigData is null.");
            pingTraceResultDetailData.setColumns(newColumnList);
            return pingTraceResultDetailData;
        }

        // Must run first. It fills the result-detail attribute list when it is empty, and the
        // filtering below reads the same ResultDetail.
        initResultDetailAttrData(deviceForm, pingTraceConfigData);

        GuiData guiData = pingTraceConfigData.getGuiData();
        ResultDetail resultDetail = guiData.getResultDetail();
        String resultDetailXpath = resultDetail.getObjXpath();
        ComplexType resultDetailType =
            pingTraceCommonProcess.getComplexType(deviceForm,
                ConfigFrameUtil.getFeauterNameFromXpath(resultDetailXpath), resultDetailXpath, false);

        List<DataTblColumn> columnList = guiService.genDataTblColums(resultDetailType, null);
        for (DataTblColumn dataTblColumn : columnList)
        {
            String xpath = dataTblColumn.getXpath();
            // A column is kept only if its xpath resolves to an attribute of the detail type and
            // the configuration shows it. Kept columns stay in generator order.
            if (null != resultDetailType.getAttrType(xpath) && resultDetail.isShowAttr(xpath))
            {
                newColumnList.add(dataTblColumn);
            }
        }
        pingTraceResultDetailData.setColumns(newColumnList);

        return pingTraceResultDetailData;
    }

    @Override
    public PingTraceResultData genPingTraceResultData(DeviceForm deviceForm, PingTraceConfigData pingTraceConfigData)
    {
        PingTraceResultData pingTraceResultData = new PingTraceResultData();
        Map<String, DataTblColumn> resultRowDataMap = new HashMap<String, DataTblColumn>();

        // With no configuration the row map is empty but not null.
        if (null == pingTraceConfigData)
        {
            pingTraceResultData.setRowDataMap(resultRowDataMap);
            return pingTraceResultData;
        }

        // Fills the result attribute list when it is empty; the list is then passed to the
        // updater, which may change it before columns are matched.
        initResultAttrData(deviceForm, pingTraceConfigData);

        GuiData guiData = pingTraceConfigData.getGuiData();
        Result result = guiData.getResult();
        String resultXpath = result.getObjXpath();
        List<ResultAttr> resultAttrs = result.getResultAttrs();

        testParaUpdater.updateResultAttrs(resultAttrs);

        ComplexType resultType =
            pingTraceCommonProcess.getComplexType(deviceForm, ConfigFrameUtil.getFeauterNameFromXpath(resultXpath),
                resultXpath, false);

        List<DataTblColumn> resultColumns = guiService.genDataTblColums(resultType, null);
        // Each generated column is compared with every non-hidden attribute that has an xpath.
        // Matches are keyed by column xpath, so a duplicated attribute xpath stores the same
        // column twice under one key. Because the map is a HashMap, column order is not kept.
        for (DataTblColumn resultColumn : resultColumns)
        {
            String xpath = resultColumn.getXpath();
            for (ResultAttr resultAttr : resultAttrs)
            {
                String attrXpath = resultAttr.getAttrXpath();
                if (!resultAttr.isHide() && null != attrXpath && attrXpath.equals(resultColumn.getXpath()))
                {
                    resultRowDataMap.put(xpath, resultColumn);
                }
            }
        }

        pingTraceResultData.setRowDataMap(resultRowDataMap);

        return pingTraceResultData;
    }

    /**
     * Lazily fills Result.resultAttrs on the shared configuration, so later calls with the same
     * configuration skip the work.
     */
    private void initResultAttrData(DeviceForm deviceForm, PingTraceConfigData pingTraceConfigData)
    {
        GuiData guiData = pingTraceConfigData.getGuiData();
        Result result = guiData.getResult();
        List<ResultAttr> newResultAttrs = null;

        if (!CommonUtil.isEmpty(result.getResultAttrs()))
        {
            return;
        }

        // Under the UserDefine policy the original attribute list is used as it stands, without
        // looking at the schema columns.
        if (result.getGuiPolicy() == GuiPolicy.UserDefine)
        {
            result.setResultAttrs(result.getOriginalResultAttrs());
            return;
        }

        String resultXpath = result.getObjXpath();
        newResultAttrs = new ArrayList<ResultAttr>();
        ComplexType resultType =
            pingTraceCommonProcess.getComplexType(deviceForm, ConfigFrameUtil.getFeauterNameFromXpath(resultXpath),
                resultXpath, false);

        List<DataTblColumn> resultColumns = guiService.genDataTblColums(resultType, null);

        // One attribute is made per shown column, in column order. A configured original attribute
        // is reused, so its settings are kept; otherwise a bare attribute holding only the xpath
        // is created.
        for (DataTblColumn resultColumn : resultColumns)
        {
            String attrXpath = resultColumn.getXpath();
            if (!result.isShowAttr(attrXpath))
            {
                continue;
            }

            ResultAttr originalResultAttr = result.getOriginalResultAttr(attrXpath);
            if (null != originalResultAttr)
            {
                newResultAttrs.add(originalResultAttr);
            }
            else
            {
                ResultAttr resultAttr = new ResultAttr();
                resultAttr.setAttrXpath(attrXpath);
                newResultAttrs.add(resultAttr);
            }
        }
        result.setResultAttrs(newResultAttrs);
    }

    /**
     * Same lazy filling as initResultAttrData, but for ResultDetail. It has no UserDefine branch,
     * so the list is always rebuilt from the schema columns.
     */
    private void initResultDetailAttrData(DeviceForm deviceForm, PingTraceConfigData pingTraceConfigData)
    {
        GuiData guiData = pingTraceConfigData.getGuiData();

        ResultDetail resultDetail = guiData.getResultDetail();

        if (!CommonUtil.isEmpty(resultDetail.getResultDetailAttrs()))
        {
            return;
        }
        String resultDetailXpath = resultDetail.getObjXpath();
        ComplexType resultDetailType =
            pingTraceCommonProcess.getComplexType(deviceForm,
                ConfigFrameUtil.getFeauterNameFromXpath(resultDetailXpath), resultDetailXpath, false);

        List<DataTblColumn> columnList = guiService.genDataTblColums(resultDetailType, null);

        List<ResultDetailAttr> newResultDetailAttrs = new ArrayList<ResultDetailAttr>();
        for (DataTblColumn dataTblColumn : columnList)
        {
            String attrXpath = dataTblColumn.getXpath();
            if (resultDetail.isShowAttr(attrXpath))
            {
                ResultDetailAttr originalResultDetailAtt = resultDetail.getOriginalResultDetailAttr(attrXpath);
                if (null != originalResultDetailAtt)
                {
                    newResultDetailAttrs.add(originalResultDetailAtt);
                }
                else
                {
                    ResultDetailAttr resultDetailAttr = new ResultDetailAttr();
                    resultDetailAttr.setAttrXpath(attrXpath);
                    newResultDetailAttrs.add(resultDetailAttr);
                }
            }
        }

        resultDetail.setResultDetailAttrs(newResultDetailAttrs);
    }

    private void processTreeTableRowsData(ComplexType complexType, TreeTableRowsData treeTableRowsData,
        TestParm testParm)
    {
        // Null rows or a null parameter leave everything unchanged.
        if (null != treeTableRowsData && null != testParm)
        {
            List<TreeTableLeafData> newAttrs = new ArrayList<TreeTableLeafData>();
            List<TreeTableLeafData> attrs = treeTableRowsData.getAttributes();

            for (TreeTableLeafData treeTableLeafData : attrs)
            {
                // A leaf survives only if its normal flag is set and the parameter shows its
                // xpath. Survivors keep their original order.
                if (treeTableLeafData.getNormalFlag() && testParm.isShowAttr(treeTableLeafData.getXpath()))
                {
                    newAttrs.add(treeTableLeafData);
                }
            }

            treeTableRowsData.setAttributes(newAttrs);
        }

    }

    private Map<String, String> getTreeTableDefaultValue(TestParm testParm,
        List<List<NodeContent>> selectRowKeysLstLst, String initParamInfo)
    {
        Map<String, String> treeTableDefaultValueMap = new HashMap<String, String>();
        // Without selected rows only the init parameters can supply defaults. A null or empty init
        // string gives an empty map.
        if (null == selectRowKeysLstLst)
        {
            if (null != initParamInfo && !"".equals(initParamInfo))
            {
                Map<String, String> initParamMap = getInitParamMap(initParamInfo);
                String value;
                String attrXpath;
                List<TestParmAttr> testParmAttrs = testParm.getTestParmAttrs();
                for (TestParmAttr testParmAttr : testParmAttrs)
                {
                    attrXpath = testParmAttr.getAttrXpath();
                    value = null;
                    String srcParaName = testParmAttr.getSrcParaName();
                    // Attributes without a source parameter name, or whose name is missing from
                    // the map, get no default and no map entry.
                    if (StringUtils.hasText(srcParaName) && initParamMap.containsKey(srcParaName))
                    {
                        value = initParamMap.get(srcParaName);
                    }
                    if (null != value)
                    {
                        treeTableDefaultValueMap.put(attrXpath, value);
                    }
                }
                return treeTableDefaultValueMap;
            }
            else
            {
                return new HashMap<String, String>();
            }
        }

        // With selected rows, a selected-row value is looked up first, and a matching init
        // parameter then overrides it. For example, if the row gives "10" and the init string maps
        // the attribute's source name to "20", the default is "20".
        Map<String, String> initParamMap = getInitParamMap(initParamInfo);
        String value;
        String attrXpath;
        List<TestParmAttr> testParmAttrs = testParm.getTestParmAttrs();
        for (TestParmAttr testParmAttr : testParmAttrs)
        {
            attrXpath = testParmAttr.getAttrXpath();
            value = null;
            String srcObjXpath = testParmAttr.getSrcObjXpath();
            String srcAttrXpath = testParmAttr.getSrcAttrXpath();
            if (StringUtils.hasText(srcObjXpath) && StringUtils.hasText(srcAttrXpath))
            {
                // Both source xpaths must contain text; otherwise only the init parameter can
                // supply a value.
                value = getDefaultValue(srcObjXpath, srcAttrXpath, selectRowKeysLstLst);
            }
            String srcParaName = testParmAttr.getSrcParaName();
            if (StringUtils.hasText(srcParaName) && initParamMap.containsKey(srcParaName))
            {
                value = initParamMap.get(srcParaName);
            }
            if (null != value)
            {
                treeTableDefaultValueMap.put(attrXpath, value);
            }
        }

        return treeTableDefaultValueMap;
    }

    /**
     * Parses the init string into name-to-value pairs. A null string gives an empty map.
     */
    private Map<String, String> getInitParamMap(String initParamInfo)
    {
        if (null == initParamInfo)
        {
            return new HashMap<String, String>();
        }
        Map<String, String> initParamMap = new HashMap<String, String>();
        // parameter names and values alternate in the info string
        String[] initParams = initParamInfo.split("@paraname_value@");

        String paraname;
        String value;
        // An init string with fewer than two parts is only logged. The loop below then adds
        // nothing, so the result is an empty map.
        if (initParams.length < 2)
        {
            logger.error("initparam error. initParamInfo size is less than 2, initParamInfo : " + initParamInfo);
        }
        // Reads tokens in pairs. "a@paraname_value@1@paraname_value@b@paraname_value@2" gives
        // {a=1, b=2}. An odd trailing token is ignored, and String.split drops trailing empty
        // tokens, so "a@paraname_value@" yields one token and no pair. A repeated name keeps its
        // last value.
        for (int i = 0; i + 1 < initParams.length; i += 2)
        {
            paraname = initParams[i];
            value = initParams[i + 1];
            // Pairs with an empty name are skipped, but an empty value is stored.
            if (!CommonUtil.isEmpty(paraname))
            {
                initParamMap.put(paraname, value);
            }
        }
        return initParamMap;
    }

    /**
     * Returns the value of the first attribute whose xpath equals srcAttrXpath, in a selected row
     * whose xpath is a prefix of srcObjXpath. Row lists and rows are scanned in order, and null is
     * returned when nothing matches.
     */
    private String getDefaultValue(String srcObjXpath, String srcAttrXpath,
        List<List<NodeContent>> selectRowKeysLstLst)
    {
        for (List<NodeContent> selectRowKeysLst : selectRowKeysLstLst)
        {
            String xpath;
            for (NodeContent nodeContent : selectRowKeysLst)
            {
                xpath = ConfigFrameUtil.getXpath(nodeContent.getRowId());
                // This is a prefix test, not an equality test, so a row whose xpath is an ancestor
                // of the source object also matches.
                if (srcObjXpath.startsWith(xpath))
                {
                    String attrXpath;
                    List<Attribute> attributes = nodeContent.getAttributes();
                    for (Attribute attribute : attributes)
                    {
                        attrXpath = ConfigFrameUtil.getXpath(attribute.getRowId());
                        if (attrXpath.equals(srcAttrXpath))
                        {
                            return attribute.getValue();
                        }
                    }
                }
            }
        }

        return null;
    }

    private void reSetLinkages(List<TreeTableRowsData> tableRowsDatas)
    {
        for (TreeTableRowsData tableRowsData : tableRowsDatas)
        {
            tableRowsData.setFeatureLinkages(new HashMap<>());
            tableRowsData.setLinkageExtendInfos(new ArrayList<>());
        }
    }

    @Override
    public void setTestParaUpdater(TestParaUpdater testParaUpdater)
    {
        this.testParaUpdater = testParaUpdater;
    }

    public void setTreeTableGuiService(ConfigTreeTableGuiService treeTableGuiService)
    {
        this.treeTableGuiService = treeTableGuiService;
    }

    public void setColumnCustomizer(ColumnCustomizer columnCustomizer)
    {
        this.columnCustomizer = columnCustomizer;
    }

    public void setVerificationInfoProvider(VerificationInfoProvider verificationInfoProvider)
    {
        this.verificationInfoProvider = verificationInfoProvider;
    }

    public void setGuiService(DataTblGuiService guiService)
    {
        this.guiService = guiService;
    }

    public void setPingTraceCommonProcess(PingTraceCommonProcess pingTraceCommonProcess)
    {
        this.pingTraceCommonProcess = pingTraceCommonProcess;
    }

}
