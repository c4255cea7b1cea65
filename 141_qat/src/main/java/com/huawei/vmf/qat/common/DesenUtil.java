/*
 * Masks sensitive column values using per-feature XML rule files. When the class is first
 * initialized, a single instance scans one configuration directory and fills a map from feature
 * name to a map of xpath to mask type code; nothing changes that map afterwards. Each public
 * method derives a feature name from an xpath with TextTools.getFeatureNameFromXpath and looks up
 * that feature's rules to filter, test or mask. doHandlerAnonyValue chooses a masking routine by
 * type code, and getIpAnonyValue handles IPv4 and IPv6 addresses.
 */
package com.huawei.vmf.qat.common;

import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DesenUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(DesenUtil.class);

    /**
     * Ends with a separator, so each rule file's name is appended directly when it is parsed.
     */
    private static final String DESEN_PATH = VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator + "qat" + File.separator + "default" + File.separator + "desensitization" + File.separator;

    private static final String ROOT_NAME = "xpath";

    private static final String SUB_NODE_NAME = "attr";

    private static final String FILE_SUFFIX_XML = ".xml";

    private static final String DEFAULT_DESEN = "***";

    /**
     * Fraction of IPv6 groups left readable, rounded to the nearest whole group.
     */
    private static final float IP_ANONY_FACTOR = 0.25F;

    private static final int DEFAULT_EMAIL_LENGTH = 3;

    /**
     * Character range [12, 17) of a MAC string is replaced by **-**.
     */
    private static final int MAC_DESEN_START = 12;

    private static final int MAC_DESEN_END = 17;

    private static final String DEFAULT_DESEN_TYPE = "0";

    //mac类型
    private static final String MAC_DESEN_TYPE = "1";

    //ip类型
    private static final String IP_DESEN_TYPE = "2";

    //email类型
    private static final String EMAIL_DESEN_TYPE = "3";

    //password脱敏类型
    private static final String PWD_DESEN_TYPE = "4";

    private static final DesenUtil INSTANCE;

    /**
     * Feature name to (xpath to type code); written only while the constructor runs.
     */
    private final Map<String, Map<String, String>> desensitizationMap;

    static {
        INSTANCE = new DesenUtil();
    }

    private DesenUtil() {
        desensitizationMap = new HashMap<>();
        doLoadDesensitization();
    }

    public static List<String> getDesenList(List<String> xpathList) {
        // Copies the input so the caller's list is untouched, then keeps only entries equal to a
        // top-level key, that is, a loaded feature name; the kept entries retain their order and
        // duplicates.
        List<String> handlerList = new ArrayList<>(xpathList);
        handlerList.retainAll(INSTANCE.desensitizationMap.keySet());
        return handlerList;
    }

    /**
     * True at the first xpath whose feature has any loaded file, even if that file's rule map is
     * empty or doesn't list the xpath; an empty set gives false.
     */
    public static boolean isDesensitized(Set<String> xpathList) {
        for (String xpath : xpathList) {
            String featureName = TextTools.getFeatureNameFromXpath(xpath);
            if (INSTANCE.desensitizationMap.get(featureName) != null) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDesenXpath(String xpath) {
        String featureName = TextTools.getFeatureNameFromXpath(xpath);
        Map<String, String> anonyMap = INSTANCE.desensitizationMap.get(featureName);
        return anonyMap != null && anonyMap.keySet().contains(xpath);
    }

    public static String doHandlerAnonyValue(String columnValue, String columnXpath) {
        String featureName = TextTools.getFeatureNameFromXpath(columnXpath);
        Map<String, String> anonyMap = INSTANCE.desensitizationMap.get(featureName);
        String desenedValue;
        if (anonyMap != null && anonyMap.containsKey(columnXpath)) {
            String type = anonyMap.get(columnXpath);
            // A configured xpath with no value or no type code is masked whole; an unconfigured
            // xpath returns an empty string.
            if (StringUtils.isEmpty(columnValue) || StringUtils.isEmpty(type)) {
                return DEFAULT_DESEN;
            }
            switch (type) {
                case MAC_DESEN_TYPE:
                    // For AA-BB-CC-DD-EE-FF the range covers EE-FF, giving AA-BB-CC-DD-**-**;
                    // StringUtils.overlay clamps indexes to the length, so a shorter value has
                    // **-** spliced at or near its end.
                    desenedValue = StringUtils.overlay(columnValue, "**-**", MAC_DESEN_START, MAC_DESEN_END);
                    break;
                case IP_DESEN_TYPE:
                    desenedValue = getIpAnonyValue(columnValue);
                    break;
                case EMAIL_DESEN_TYPE:
                    int index = columnValue.indexOf('@');
                    if (index < 0) {
                        desenedValue = DEFAULT_DESEN;
                    } else if (columnValue.substring(0, index).length() >= DEFAULT_EMAIL_LENGTH) {
                        desenedValue = StringUtils.overlay(columnValue, DEFAULT_DESEN, index - DEFAULT_EMAIL_LENGTH,
                            index);
                    } else {
                        desenedValue = StringUtils.overlay(columnValue, DEFAULT_DESEN, 0, index);
                    }
                    break;
                // Type 0, type 4 and any unknown code all mask the whole value.
                case DEFAULT_DESEN_TYPE:
                case PWD_DESEN_TYPE:
                default:
                    desenedValue = DEFAULT_DESEN;
            }
        } else {
            return "";
        }
        return desenedValue;
    }

    private void doLoadDesensitization() {
        File fileDir = new File(DESEN_PATH);
        if (!fileDir.exists() || !fileDir.isDirectory()) {
            LOGGER.warn("desensitization filepath not exist or is not a directory");
            return;
        }
        File[] listFiles = fileDir.listFiles();
        if (listFiles == null) {
            return;
        }
        for (File file : listFiles) {
            if (file.getName().endsWith(FILE_SUFFIX_XML)) {
                Map<String, String> anonyMap = new HashMap<>();
                String suffix = file.getName();
                // The feature name is the file name up to its first underscore, so abc_rules.xml
                // maps to abc; a name without an underscore keeps the whole name, .xml included.
                String featureName = suffix.split("_")[0];
                try {
                    Document document = TextTools.getDocument(DESEN_PATH + suffix);
                    Element root = document.getRootElement();
                    // A file with a wrong root or child name is skipped with no map entry, whereas
                    // a parse failure still stores an empty rule map for its feature.
                    if (!rightCheckXml(root, file)) {
                        continue;
                    }
                    for (Element element : root.elements()) {
                        // The value attribute is the xpath and the type attribute the code; if an
                        // xpath repeats, its last type wins.
                        anonyMap.put(element.attributeValue("value"), element.attributeValue("type"));
                    }
                } catch (DocumentException e) {
                    LOGGER.warn("Load desensitization config files error!");
                }
                // Files that share a feature name replace one another, and listFiles guarantees no
                // order.
                desensitizationMap.put(featureName, anonyMap);
            }
        }
    }

    // 校验根节点及子节点名称是否合法
    private static boolean rightCheckXml(Element root, File file) {
        boolean result = true;
        if (!ROOT_NAME.equals(root.getName())) {
            LOGGER.error("root node is illegal,fileName is {}", file.getName());
            result = false;
        }
        for (Element element : root.elements()) {
            if (!SUB_NODE_NAME.equals(element.getName())) {
                LOGGER.error("child node is illegal,fileName is {}", file.getName());
                result = false;
                break;
            }
        }
        return result;
    }

    private static String getIpAnonyValue(String columnValue) {
        // A value of exactly two hex groups, each followed by a colon, such as fe80:1:, is masked
        // whole.
        String reg = "[0-9a-fA-F]{0,4}:[0-9a-fA-F]{0,4}:";
        if (Pattern.matches(reg, columnValue)) {
            return DEFAULT_DESEN;
        }
        String desenedValue;
        if (IpAddressUtil.isIPV4(columnValue)) {
            desenedValue = StringUtils.overlay(columnValue, DEFAULT_DESEN,
                columnValue.lastIndexOf('.') + 1, columnValue.length());
        } else if (IpAddressUtil.isIPV6(columnValue)) {
            String[] split = columnValue.split(":");
            List<String> collect = Arrays.stream(split).collect(Collectors.toList());
            List<String> result = new ArrayList<>(collect.size());
            // split keeps inner empty strings, so fe80::1 gives fe80, an empty group and 1;
            // round(3 × 0.25) = 1 group stays clear, and each hex run after it becomes stars of
            // its group's length, giving fe80::*.
            int round = Math.round(split.length * IP_ANONY_FACTOR);
            for (int i = 0; i < round; i++) {
                result.add(i, collect.get(i));
            }
            String regex = "[0-9a-fA-F]{1,4}";
            for (int i = round; i < collect.size(); i++) {
                String replaceAll = collect.get(i).replaceAll(regex, StringUtils.repeat("*", collect.get(i).length()));
                result.add(i, replaceAll);
            }
            desenedValue = StringUtils.join(result, ":");
        } else {
            desenedValue = DEFAULT_DESEN;
        }
        return desenedValue;
    }
}
