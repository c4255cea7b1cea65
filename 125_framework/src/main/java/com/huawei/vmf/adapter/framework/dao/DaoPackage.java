/*
 * Pages through the records of type T belonging to a set of NE IDs. It first loads every key for
 * those IDs in one query, then splits the keys into packages of packageNum and fetches one package
 * per getNext call. hasNext and getNext share keyValues, currentPackageIndex and totalPackageSize,
 * and whichever runs first loads the keys. A package with more than SQL_PKG_NUM keys is fetched in
 * several key queries whose results are merged. The package size comes from the feature's
 * "packagenum" entry in ServicePackageConfig.xml, or 1000 when none is found.
 */
package com.huawei.vmf.adapter.framework.dao;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.tool.XmlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DaoPackage<T> {
    private Class<T> clazz;

    private int currentPackageIndex = 0; // 当前执行包号

    private int totalPackageSize = 0; // 当前执行查询中一共会查询出的包数

    private static final int DEFAULT_PACKAGE_NUMBER = 1000;

    /**
     * Upper bound on keys per queryByKey call inside one package.
     */
    private static final int SQL_PKG_NUM = 600;

    private int packageNum = 0; // 一次查询中每次查询的条数

    private boolean cascade = false; // true为强制级联

    private static final Logger logger = LoggerFactory.getLogger(DaoPackage.class);

    private Collection<Integer> neIDs = new ArrayList<>();

    private List<T> keyValues = new ArrayList<>();

    private List<T> queryCondition = new ArrayList<>();

    private List<T> conditions = new ArrayList<>();

    /**
     * Built from the APP_ROOT environment variable; getCfgPkgNum reads it once per constructor
     * call.
     */
    private String confFile = SystemUtil.getenv("APP_ROOT") + File.separator + "rtsp/CBBIPV8Common/cbb" + File.separator + "nemgr" + File.separator
            + "v8common" + File.separator + "conf" + File.separator + "ServicePackageConfig.xml";

    public DaoPackage(Class<T> clazz, Collection<Integer> neIDList, String featureName, boolean cascade) {
        init(clazz, neIDList, cascade);
        // getCfgPkgNum also writes packageNum itself, but this assignment is what sets the final
        // value.
        packageNum = getCfgPkgNum(featureName);
    }

    public DaoPackage(Class<T> clazz, Collection<Integer> neIDList, String featureName, boolean cascade, int poFrameRdSize) {
        init(clazz, neIDList, cascade);
        int pkgNum = getCfgPkgNum(featureName);
        if (poFrameRdSize <= 0) {
            packageNum = DEFAULT_PACKAGE_NUMBER;
        } else {
            // Takes the smaller of the configured size and the caller's limit: configured 1000
            // with a limit of 300 gives 300.
            packageNum = pkgNum > poFrameRdSize ? poFrameRdSize : pkgNum;
        }

    }

    private void init(Class<T> clazz, Collection<Integer> neIDList, boolean cascade) {
        this.clazz = clazz;
        // Keeps the caller's collection by reference, so changes made to it before the keys are
        // loaded affect the query.
        neIDs = neIDList;

        currentPackageIndex = 0;
        totalPackageSize = 0;
        this.cascade = cascade;
    }

    public boolean hasNext() {
        if (0 == totalPackageSize) {
            // The count is computed on the first call, which also loads every key.
            totalPackageSize = getTotalPackageSize();
        }

        // If loading the keys failed, totalPackageSize is -1 and no package remains, so a caller
        // looping on hasNext stops.
        return currentPackageIndex < totalPackageSize;
    }

    public Collection<T> getNext() {
        if (CollectionUtils.isEmpty(neIDs)) {
            return Collections.emptyList();
        }

        // An empty key list after the first package means the NE IDs had no data, so no query is
        // made.
        if (currentPackageIndex > 0 && 0 == keyValues.size()) {
            // 网元下没有可供查询的数据
            return Collections.emptyList();
        }

        try {
            if (currentPackageIndex == 0 && 0 == keyValues.size()) {
                keyValues = new ArrayList<>(DaoFactory.getInstance().getDefaultDao(null).queryKeyValuesByNeID(clazz, neIDs, cascade));
                // Ceiling division: 2500 keys with packageNum 1000 gives 2 + 1 = 3 packages.
                totalPackageSize = keyValues.size() / packageNum + ((keyValues.size() % packageNum > 0) ? 1 : 0);
            }
            int loopLengthSize = -1;
            // Only the last package can be short: 2500 keys leave 500 in package 2, while 2000
            // keys give a full 1000.
            if (currentPackageIndex == totalPackageSize - 1) {
                if (0 == keyValues.size() % packageNum) {

                    loopLengthSize = packageNum;
                } else {
                    loopLengthSize = keyValues.size() % packageNum;
                }
            } else {
                loopLengthSize = packageNum;
            }
            Collection<T> pkgResult = null;
            Collection<T> results = new ArrayList<>();
            conditions.clear();
            // Package 2 of the 2500-key example copies keys 2000 to 2499.
            for (int packageIndex = currentPackageIndex * packageNum; packageIndex < (currentPackageIndex * packageNum + loopLengthSize); packageIndex++) {

                conditions.add(keyValues.get(packageIndex));

            }

            if (conditions.size() > DaoPackage.SQL_PKG_NUM) {
                // A 1000-key package is split into ceil(1000 / 600) = 2 queries of 600 and 400
                // keys.
                int loopSize = (conditions.size() / DaoPackage.SQL_PKG_NUM + ((conditions.size() % DaoPackage.SQL_PKG_NUM > 0) ? 1 : 0));

                for (int outIndex = 0; outIndex < loopSize; outIndex++) {
                    if (outIndex == loopSize - 1) {
                        if (0 == conditions.size() % DaoPackage.SQL_PKG_NUM) {

                            loopLengthSize = DaoPackage.SQL_PKG_NUM;
                        } else {
                            loopLengthSize = conditions.size() % DaoPackage.SQL_PKG_NUM;
                        }
                    } else {
                        loopLengthSize = DaoPackage.SQL_PKG_NUM;
                    }
                    queryCondition.clear();
                    for (int index = outIndex * DaoPackage.SQL_PKG_NUM; index < (outIndex * DaoPackage.SQL_PKG_NUM + loopLengthSize); index++) {
                        queryCondition.add(conditions.get(index));
                    }
                    pkgResult = DaoFactory.getInstance().getDefaultDao(null).queryByKey(clazz, queryCondition, cascade);

                    for (T item : pkgResult) {
                        results.add(item);
                    }
                    queryCondition.clear();
                }
            } else {
                // Here results is replaced by the collection the DAO returns, not copied.
                results = DaoFactory.getInstance().getDefaultDao(null).queryByKey(clazz, conditions, cascade);
            }

            // Advances only after a successful fetch; on VMFException the index stays put, null is
            // returned, and the next call retries the same package.
            currentPackageIndex++;

            return results;
        } catch (VMFException e) {
            logger.error("[DaoPackage]get the data of pacakge: {} failed, the exception is: ", currentPackageIndex, e);

            return null;
        }
    }

    public int getCurrentPackageIndex() {
        return currentPackageIndex;
    }

    public int getTotalPackageSize() {
        // Loads only while nothing is loaded and no package has been read, so with zero matching
        // keys every call runs the key query again.
        if (keyValues.isEmpty() && currentPackageIndex == 0) {
            try {
                keyValues = new ArrayList<>(DaoFactory.getInstance().getDefaultDao(null).queryKeyValuesByNeID(clazz, neIDs, cascade));

                totalPackageSize = keyValues.size() / packageNum + ((keyValues.size() % packageNum > 0) ? 1 : 0);
            } catch (VMFException e) {
                logger.error("[DaoPackage]get the total pacakge size failed, the exception is: ", e);
                totalPackageSize = -1;
            }
        }

        return totalPackageSize;
    }

    private int getCfgPkgNum(String featureName) {
        Document doc = null;
        // -1 marks "no matching feature"; it is replaced by 1000 below.
        packageNum = -1;
        try {
            doc = getDocument(confFile);
        } catch (DocumentException e) {
            logger.error("[Packaginator]parse xml file error.", e);
            return DEFAULT_PACKAGE_NUMBER;
        }
        if (null == doc) {
            logger.error("DaoPackage]parse xml file error, the document is null");
            return DEFAULT_PACKAGE_NUMBER;
        }

        List<?> nodes = doc.selectNodes("/features/feature");
        String name = "";

        for (Object node : nodes) {
            Element element = (Element) node;
            name = element.attributeValue("name");
            if (!StringUtils.isEmpty(name) && name.equalsIgnoreCase(featureName)) {
                // Feature names match case-insensitively, the first match wins, and a packagenum
                // that is not an integer makes parseInt throw NumberFormatException out of the
                // constructor.
                packageNum = Integer.parseInt(element.attributeValue("packagenum"));
                break;
            }
        }
        if (-1 == packageNum) {
            packageNum = DEFAULT_PACKAGE_NUMBER;
        }
        return packageNum;
    }

    /**
     * Returns null for an empty path, a missing file or no reader; getCfgPkgNum treats that like a
     * parse error.
     */
    private Document getDocument(String xmlPath) throws DocumentException {
        if (CommonUtil.isEmpty(xmlPath)) {
            return null;
        }

        File xmlFile = FileGenerator.generate(xmlPath);
        SAXReader reader = XmlUtil.newSAXReader();
        if (!xmlFile.exists() || null == reader) {
            return null;
        }

        return reader.read(xmlFile);
    }
}
