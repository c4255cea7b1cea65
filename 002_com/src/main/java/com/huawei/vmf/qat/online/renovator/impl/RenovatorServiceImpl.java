/*
 * Both service operations derive a cache key from the device's interval XML path and the feature
 * xpath. getInterval serves a value from intervalMap when the key is cached. Otherwise it loads
 * every entry of that file into the map and falls back to "0". saveIntervalToXML parses
 * intervalrefresh.xsd and creates the file with a single entry if the file is absent. It then
 * updates or appends the entry under the first root MO and writes the whole tree back. The three
 * builders are injected through the setters and must be set before either operation runs.
 */
package com.huawei.vmf.qat.online.renovator.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.online.renovator.RenovatorService;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Constant;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caches intervals per device file and feature xpath in intervalMap and persists them to a
 * per-device, per-feature XML file.
 */
public class RenovatorServiceImpl implements RenovatorService {
    private static final Logger logger = LoggerFactory.getLogger(RenovatorServiceImpl.class);

    /**
     * Attribute path of the interval value on each refresh entry.
     */
    private static final String VALUE = "/refresh/motype/value";

    /**
     * Attribute path of the feature xpath on each refresh entry; with the file path it forms the
     * map key.
     */
    private static final String XPATH = "/refresh/motype/xpath";

    private SchemaBuilder schemaBuilder;

    /**
     * Maps "<xmlURL>#<featureXpath>" to an interval string. All reads and writes go through the
     * synchronized helpers below, and entries are never removed.
     */
    private Map<String, String> intervalMap = new HashMap<String, String>();

    private MOXMLBuilder moXMLBuilder;

    private FileProcessor fileProcessor;

    /**
     * Interval stored and returned when the file is missing, holds no entry for the key, or holds
     * a non-digit value.
     */
    private String INRENOVATE = "0";

    @Override
    public String getInterval(FeatureForm featureForm, DeviceForm deviceForm)
            throws QatOperException {

        // The device file path and feature xpath form the cache key. The file is read only when
        // the key is missing.
        String featureXPath = getIntervalKey(getIntervalXMLPath(deviceForm, featureForm),
                featureForm.getXpath());
        String intervalStr = getIntervalFromMap(featureXPath);

        // A cached hit is normalised by parseInt, so a stored "010" is returned as "10".
        if (null != intervalStr)
        {
            return Integer.parseInt(intervalStr) + "";
        }

        // This loads every entry of the device file into the map, not just the requested key.
        initIntervalFromFile(featureForm, deviceForm);

        // The file held no entry for this xpath, so "0" is cached and later calls skip the file.
        if (null == getIntervalFromMap(featureXPath)) {
            setIntervalToMap(featureXPath, INRENOVATE);
            return INRENOVATE;
        }
        else
        {
            // A value read from the file is returned as stored: "010" comes back as "010" here but
            // as "10" on the next call, which hits the cache.
            return getIntervalFromMap(featureXPath);
        }

    }

    @Override
    public OperResult<Void, Void> saveIntervalToXML(String interval, FeatureForm featureForm,
            DeviceForm deviceForm) throws QatOperException {

        if (!CommonUtil.checkPara(featureForm.getFeatureName(), featureForm.getXpath(), interval)) {
            throw new QatOperException("featureName or value does not exist");
        }

        OperResult<Void, Void> result = new OperResult<Void, Void>();

        //获取schema
        Schema schema = getIntervalSchema();

        //获取xml路径
        String xmlURL = getIntervalXMLPath(deviceForm, featureForm);

        MOType motype = null;

        motype = schema.getMOType("/refresh/motype");
        // When the file is missing, its parent folders and an empty file are created, a tree with
        // one entry is written, and the entry is cached. Execution then falls through, rereads the
        // file and writes the same value again.
        if (!CommonUtil.exists(xmlURL)) {

            try {

                // For ".../intervalrefresh/f_intervalrefresh.xml", the folder is
                // ".../intervalrefresh" and the file name is "f_intervalrefresh.xml".
                File fileFoder = FileGenerator
                        .generate(xmlURL.substring(0, xmlURL.lastIndexOf(File.separator)));
                String fileName = xmlURL.substring(xmlURL.lastIndexOf(File.separator) + 1);
                fileProcessor.createFile(fileFoder, fileName);

                LightMO intervalMO = getIntervalMO(interval, motype, featureForm.getXpath());
                writeIntervalToFile(intervalMO, xmlURL);
                setIntervalToMap(getIntervalKey(xmlURL, featureForm.getXpath()), interval);

            } catch (QatOperException e) {
                result.setResultType(OperResultType.OPER_NOK);
                result.addError(1107525631);
                logger.error("file not exist! filename=" + CommonUtil.getRelativePath(xmlURL), e);
                return result;
            }
        }

        LightMOTree moXML = null;
        LightMO rootMO = null;

        moXML = moXMLBuilder.buildMOXMLByURL(xmlURL, schema);
        rootMO = getRootMO(schema, moXML);
        //文件或者内存中
        try {
            // The cache is updated before the write, so a failing write leaves the map holding the
            // new value while the file keeps the old one.
            setIntervalToMap(getIntervalKey(xmlURL, featureForm.getXpath()), interval);
            // Without a root MO nothing is written, yet the result is still OPER_OK and the map
            // holds the new value.
            if (null != rootMO) {
                writeIntervalToFile(featureForm.getXpath(), motype, moXML, rootMO, xmlURL, interval);
            }
            result.setResultType(OperResultType.OPER_OK);
        } catch (QatOperException e) {
            result.setResultType(OperResultType.OPER_NOK);
            result.addError(1107525631);
            logger.error("create file failed! filename=" + CommonUtil.getRelativePath(xmlURL), e);
            return result;
        }

        return result;

    }

    private synchronized String getIntervalFromMap(String xpath) {
        return intervalMap.get(xpath);
    }

    private String getIntervalKey(String xmlURL, String xpath) {
        // Example key: "/dev/x/intervalrefresh/f_intervalrefresh.xml#/a/b".
        return xmlURL + "#" + xpath;
    }

    /**
     * Builds the motype's parent MO with one motype child carrying the xpath and value; the parent
     * becomes the root of a new file.
     */
    private LightMO getIntervalMO(String interval, MOType motype, String xpath) {

        MOType parent = motype.getParent();

        LightMO intervalMO = moXMLBuilder.createMO(parent);

        LightMO tmpMO = moXMLBuilder.createMO(motype);

        intervalMO.addChild(tmpMO);

        tmpMO.setAttributeValue(XPATH, xpath);
        tmpMO.setAttributeValue(VALUE, interval);

        return intervalMO;

    }

    /**
     * The schema is parsed again on every call. The library's exception is wrapped in this
     * package's QatOperException.
     */
    private Schema getIntervalSchema() throws QatOperException {

        String schemaURL = getIntervalSchemaPath();
        Schema schema = null;

        try {
            schema = schemaBuilder.parseSchema(schemaURL, null);
        } catch (com.huawei.vmf.common.commonutil.QatOperException e) {
            throw new QatOperException(e);
        }
        return schema;
    }

    private String getIntervalSchemaPath() {
        return GlobalConstants.QAT_ROOT_DIR + File.separator
                + Constant.CUSTOMSCHEMA_PATH + File.separator + "intervalrefresh.xsd";

    }

    /**
     * Produces one file per device folder and feature: <default
     * folder>/intervalrefresh/<featureName>_intervalrefresh.xml.
     */
    private String getIntervalXMLPath(DeviceForm deviceForm, FeatureForm featureForm) {
        return ConfigFrameUtil.getDefaultFolderPath(deviceForm.getPnpForm().getDeviceType(),
                deviceForm.getPnpForm().getDeviceVersion(), deviceForm.getDeviceIp())
                + File.separator + "intervalrefresh" + File.separator
                + featureForm.getFeatureName()
                + "_intervalrefresh.xml";
    }

    /**
     * Takes only the first root MO type and its first instance, returning null when either list is
     * empty.
     */
    private LightMO getRootMO(Schema schema, LightMOTree moXML) {
        LightMO rootMO = null;
        MOType rootMOType = null;
        List<MOType> rootMOTypeList = null;
        rootMOTypeList = schema.getRootMOTypes();
        if (!CommonUtil.isEmpty(rootMOTypeList) && (rootMOTypeList.size() > 0)) {
            //只取第一个
            rootMOType = rootMOTypeList.get(0);

            List<LightMO> rootMOList = null;
            rootMOList = moXML.getMOList(rootMOType);
            if (CommonUtil.checkPara(rootMOList) && !CommonUtil.isEmpty(rootMOList)) {
                //只取第一个
                rootMO = rootMOList.get(0);
            }
        }
        return rootMO;
    }

    private void initIntervalFromFile(FeatureForm featureForm, DeviceForm deviceForm)
            throws QatOperException {

        String xmlURL = getIntervalXMLPath(deviceForm, featureForm);

        // A missing file is not created here; only "0" is cached for the key.
        if (!CommonUtil.exists(xmlURL)) {
            setIntervalToMap(getIntervalKey(xmlURL, featureForm.getXpath()), INRENOVATE);
            return;
        }

        Schema schema = getIntervalSchema();

        if (CommonUtil.checkPara(schema)) {
            MOType motype = schema.getMOType("/refresh/motype");

            LightMOTree commonMOXML = readIntervalFromFile(schema, xmlURL);

            List<LightMO> commonMOList = new ArrayList<LightMO>();
            if (CommonUtil.checkPara(commonMOXML)) {
                commonMOList = commonMOXML.getMOList(motype);
            }
            // An empty list adds nothing, which leaves getInterval to cache "0".
            putIntervalToMap(xmlURL, commonMOList);
        }
    }

    private boolean isIntervalValueError(String intervalValue) {

        if (CommonUtil.isEmpty(intervalValue)) {
            return true;
        }

        // Only ASCII digits pass: "30" is valid, while "-5", "1.5" and " 30" are replaced with
        // "0".
        return !intervalValue.matches("\\d+");
    }

    /**
     * If the file lists the same xpath twice, the later entry overwrites the earlier one in the
     * map.
     */
    private synchronized void putIntervalToMap(String xmlURL, List<LightMO> commonMOList) {
        String tmpIntervalValue = null;
        for (LightMO commonMO : commonMOList) {
            tmpIntervalValue = commonMO
                    .getAttributeValue(VALUE);
            if (isIntervalValueError(tmpIntervalValue)) {
                tmpIntervalValue = INRENOVATE;
            }
            intervalMap.put(
                    getIntervalKey(xmlURL, commonMO.getAttributeValue(XPATH)),
                    tmpIntervalValue);
        }
    }

    private synchronized LightMOTree readIntervalFromFile(Schema schema, String xmlURL) {
        return moXMLBuilder.buildMOXMLByURL(xmlURL, schema);
    }

    private synchronized void setIntervalToMap(String xpath, String intervalValue) {
        intervalMap.put(xpath, intervalValue);
    }

    private synchronized void writeIntervalToFile(LightMO rootMO, String xmlURL)
            throws QatOperException {
        moXMLBuilder.updateXMLByURL(rootMO, xmlURL);
    }

    /**
     * The first child whose xpath matches gets the new value; otherwise a new motype child is
     * appended. The whole root is then rewritten to the file.
     */
    private void writeIntervalToFile(String xpath, MOType motype, LightMOTree moXML,
            LightMO rootMO,
            String xmlURL, String value) throws QatOperException {
        // Returns without writing if CommonUtil.checkPara rejects the tree, the root or the type.
        if (!CommonUtil.checkPara(moXML, rootMO, motype)) {
            return;
        }

        List<LightMO> mos = rootMO.getAllChildren();
        boolean found = false;
        for (LightMO mo : mos) {
            if (mo.getAttributeValue(XPATH).equals(xpath)) {
                mo.setAttributeValue(VALUE, value);
                found = true;
                break;
            }
        }

        if (!found) {
            LightMO mo = moXMLBuilder.createMO(motype);
            mo.setAttributeValue(XPATH, xpath);
            mo.setAttributeValue(VALUE, value);
            rootMO.addChild(mo);
        }
        writeIntervalToFile(rootMO, xmlURL);
    }

    /**
     * The setters inject collaborators, which are used without null checks by the service methods.
     */
    public void setFileProcessor(FileProcessor fileProcessor) {
        this.fileProcessor = fileProcessor;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }

}
