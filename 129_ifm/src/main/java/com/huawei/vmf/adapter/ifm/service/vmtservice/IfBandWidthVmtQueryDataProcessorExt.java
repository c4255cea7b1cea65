/*
 * Formats interface bandwidth values for display before query results are shown. When the appName
 * system property is "nemgr_vmf", obtainAttrXpath reports the operating-speed and
 * physical-bandwidth columns. preProcessData then rewrites the display value of one of these
 * attributes on each LightMO, inserting thousands separators. The other hooks of the extension
 * interface do nothing.
 */
package com.huawei.vmf.adapter.ifm.service.vmtservice;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.MultiDataTableModel;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class IfBandWidthVmtQueryDataProcessorExt implements IVmtQueryDataProcessorExt
{
    /**
     * 实际带宽
     */
    private static final String IFOPERSPEED_XPATH_POSITION = "/ifm/interfaces/interface/ifDynamicInfo/ifOperSpeed";

    /**
     * 物理带宽
     */
    private static final String PHYSICAL_BANDWIDTH_XPATH_POSITION = "/devm/ports/port/physicalbw";

    private Logger logger = LoggerFactory.getLogger(IfBandWidthVmtQueryDataProcessorExt.class);

    @Override
    public void preProcessData(List<VmfMO> vmfMOs, List<LightMO> lightMOs,
            MoDataContext moDataContext)
    {
        // The log text is kept exactly as it stands.
        logger.info("IfBandWidthVmtQueryDataProcessorExt preProcessData ento.");

        // A null or empty list returns early, so nothing is formatted.
        if (CollectionUtils.isEmpty(lightMOs))
        {
            logger.info("preProcessData lightMOs is null.");
            return;
        }

        for (LightMO lightMo : lightMOs)
        {
            // Operating speed takes priority, and physical bandwidth is formatted only when
            // operating speed is empty. Only the display value changes, and the raw attribute
            // value is left as it is.
            if (!StringUtils.isEmpty(lightMo.getAttributeValue(IFOPERSPEED_XPATH_POSITION)))
            {
                lightMo.setAttributeDisplayValue(IFOPERSPEED_XPATH_POSITION, formatNumberByComma(
                        lightMo.getAttributeValue(IFOPERSPEED_XPATH_POSITION)));
            }
            else if (!StringUtils.isEmpty(lightMo.getAttributeValue(PHYSICAL_BANDWIDTH_XPATH_POSITION)))
            {
                lightMo.setAttributeDisplayValue(PHYSICAL_BANDWIDTH_XPATH_POSITION, formatNumberByComma(
                        lightMo.getAttributeValue(PHYSICAL_BANDWIDTH_XPATH_POSITION)));
            }
        }

    }

    /**
     * Parses the value as a BigInteger and formats it with default-locale grouping. For example,
     * "1000000" becomes "1,000,000", while a value whose long form is negative becomes "0".
     */
    private String formatNumberByComma(String attributeValue)
    {
        BigInteger bi = new BigInteger(attributeValue);
        return Optional.ofNullable(bi)
                .filter(v -> v.longValue() >= 0)
                .map(v -> String.format("%,d", v))
                .orElse("0");
    }

    /**
     * Returning false means this extension claims no xpath for custom handling.
     */
    @Override
    public boolean checkCustom(String xpath)
    {
        return false;
    }

    /**
     * Left empty, so no post-processing is done.
     */
    @Override
    public void postProcessDataAdv(String xpath, List<LightMO> lightMOs, int start, int end)
    {

    }

    /**
     * Left empty, so the table model is not changed.
     */
    @Override
    public void customMultiDataTableModel(DeviceForm deviceForm, FeatureForm featureForm,
            MultiDataTableModel multiDataTableModel)
    {

    }

    /**
     * Returns both bandwidth xpaths only when appName is "nemgr_vmf", and an empty list otherwise.
     */
    @Override
    public List<String> obtainAttrXpath()
    {
        List<String> colXpaths = new ArrayList<String>();

        if (System.getProperty("appName").equals("nemgr_vmf")) {
            colXpaths.add(IFOPERSPEED_XPATH_POSITION);
            colXpaths.add(PHYSICAL_BANDWIDTH_XPATH_POSITION);
        }

        return colXpaths;
    }

}
