/*
 * Translates device optical-module types and fiber types into NMS values. On class load it reads
 * opticalInfoMapping.xml from the app conf folder once, via JAXB, into two static maps. Each
 * string convert method handles null and "unknown" first, then tries its map, then falls back to a
 * text rewrite. The Integer overloads shift enum numbers instead. If the file is missing or fails
 * to parse, both maps stay empty and only the fallbacks apply.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.optical;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class OpticalDecoupleUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(OpticalDecoupleUtil.class);

    private static final String OPTICAL_MAPPER_FILE = VmfCommonContants.APP_PATH + File.separator + "conf"
            + File.separator + "opticalInfoMapping.xml";

    /**
     * Keys are fromDev strings from the "opticalType" category, and values are their toNms
     * strings. Both maps are filled only during static init.
     */
    private static final Map<String, String> OPTICAL_TYPE_MAPPER = new HashMap<>();

    private static final Map<String, String> FIBER_TYPE_MAPPER = new HashMap<>();

    static {
        initMapper();
    }

    private OpticalDecoupleUtil() {
        //ignore
    }

    private static void initMapper() {
        Opticals opticals;
        try {
            SAXParserFactory sAXParserFactory = SAXParserFactory.newInstance();
            // Rejecting DOCTYPE declarations stops DTD and external entity processing while the
            // mapping file is parsed.
            sAXParserFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Source source = new SAXSource(sAXParserFactory.newSAXParser().getXMLReader(),
                    new InputSource(FileGenerator.generateInputStream(OPTICAL_MAPPER_FILE)));
            JAXBContext jaxbContext = JAXBContext.newInstance(Opticals.class);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            opticals = (Opticals) unmarshaller.unmarshal(source);
        } catch (FileNotFoundException e) {
            LOGGER.error("invalid file");
            return;
        } catch (ParserConfigurationException | SAXException | JAXBException e) {
            LOGGER.error("initMapper failed", e);
            return;
        }

        // Optical elements of any other category are ignored. Several elements with the same
        // category merge into one map, and a later pair overwrites an earlier one with the same
        // fromDev.
        for (Optical optical : opticals.getOptical()) {
            if ("opticalType".equals(optical.getCategory())) {
                fillOpticalMap(OPTICAL_TYPE_MAPPER, optical.getMapper());
            }

            if ("opticalFiberType".equals(optical.getCategory())) {
                fillOpticalMap(FIBER_TYPE_MAPPER, optical.getMapper());
            }
        }
        LOGGER.debug("mapper size={}, {}", OPTICAL_TYPE_MAPPER.size(), FIBER_TYPE_MAPPER.size());
    }

    private static void fillOpticalMap(Map<String, String> mapper, List<Mapper> mapperInfo) {
        // A category with no mapper children adds nothing.
        if (CollectionUtils.isEmpty(mapperInfo)) {
            return;
        }
        for (Mapper info : mapperInfo) {
            // Skipping blank pairs keeps empty keys and values out of the map.
            if (StringUtils.isBlank(info.getFromDev()) || StringUtils.isBlank(info.getToNms())) {
                continue;
            }
            LOGGER.debug("FromDev={}, ToNms={}", info.getFromDev(), info.getToNms());
            mapper.put(info.getFromDev(), info.getToNms());
        }
    }

    /**
     * Expects a non-empty string; convertFiberType filters out empty parts before calling it.
     */
    private static String capitalize(String str) {
        return str.substring(0, 1).toUpperCase(Locale.ENGLISH) + str.substring(1);
    }

    /**
     * 将设备的光因子类型转换为ONM的
     *
     * @param type 设备的光因子类型
     * @return String ONM的光因子类型
     */
    public static String convertOpticalType(String type) {
        // Null and "unknown" both map to "0" before any lookup.
        if (type == null || "unknown".equals(type)) {
            return "0";
        }

        if (OPTICAL_TYPE_MAPPER.get(type) != null) {
            return OPTICAL_TYPE_MAPPER.get(type);
        }

        // Fallback for types not in the mapping file, for example "sfp+_x" becomes "sfpPLUS_x",
        // then "sfpPLUS/x", then "SFPPLUS/X".
        try {
            return type.replace("+", "PLUS")
                    .replace('_', '/').toUpperCase(Locale.US);
        } catch (Exception e) {
            return type;
        }
    }

    /**
     * convert the type of optical.
     *
     * @param type the type of optical
     * @return the converted optical type
     */
    public static Integer convertOpticalType(Integer type) {
        // Values above GBIC other than SFP are shifted up by one, SFP becomes 3, and GBIC or lower
        // values pass through unchanged.
        if (AsnUtil.intValue(type) > OpticalInfo.OPTICAL_TYPE_ENUM.GBIC.intValue()
                && AsnUtil.intValue(type) != OpticalInfo.OPTICAL_TYPE_ENUM.SFP.intValue()) {
            return type + 1;
        } else if (AsnUtil.intValue(type) == OpticalInfo.OPTICAL_TYPE_ENUM.SFP.intValue()) {
            return 3;
        }
        return type;
    }

    /**
     * 将设备的光因子物理连接类型转换为ONM的
     *
     * @param fiberType 设备的光因子物理连接类型
     * @return String ONM的光因子物理连接类型
     */
    public static String convertFiberType(String fiberType) {
        if (fiberType == null || "unknown".equals(fiberType)) {
            return "0";
        }
        // Mapped values from the file take priority over the text rewrite.
        if (FIBER_TYPE_MAPPER.get(fiberType) != null) {
            return FIBER_TYPE_MAPPER.get(fiberType);
        }
        // Fallback splits on underscores and spaces, drops the empty parts left by repeated
        // separators, capitalizes each word's first letter and joins the words with single spaces.
        // For example, "single_mode__fiber" becomes "Single Mode Fiber".
        return Arrays.stream(fiberType.replace('_', ' ').split(" "))
                .filter(e -> e.length() > 0)
                .map(OpticalDecoupleUtil::capitalize)
                .collect(Collectors.joining(" "));
    }

    /**
     * convert the type of optical fiber.
     *
     * @param fiberType the type of optical fiber
     * @return the converted fiber type
     */
    public static Integer convertFiberType(Integer fiberType) {
        // Values above OPTICAL_PIGTAIL are shifted up by 8. OPTICAL_PIGTAIL and lower values pass
        // through unchanged.
        if (fiberType > OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.OPTICAL_PIGTAIL.intValue()) {
            return fiberType + 8;
        }
        return fiberType;
    }

}
