/*
 * Keeps per-session tables of ping/trace test data keyed by mainKeyId, ready for display.
 * updateTestParaValues must run before updatePingTraceNodeParas for the same key, because the
 * second pairs leaf xpaths with the attribute values stored by the first. updateResultDetailParas
 * adds rows to a detail table, with a header row of column xpaths when a clear flag is set or
 * absent, and skips objects whose key was already seen. updateResultAttrs fixes which xpaths
 * updateResult puts in the summary table, and that summary table is shared by every mainKeyId. The
 * getters return the internal lists themselves, so later updates show up in lists that callers
 * already hold.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblCell;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultAttr;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TestParaUpdaterImpl implements TestParaUpdater {
    /**
     * Per mainKeyId, one entry for each feature sequence; each entry is a list of two-element rows
     * holding a leaf xpath and its value.
     */
    private final Map<String, List<List<List<String>>>> testNodesRowsLstMap =
            new HashMap<String, List<List<List<String>>>>();

    /**
     * Per mainKeyId, the detail table: a header row of column xpaths, then one row of cell texts
     * for each accepted object.
     */
    private final Map<String, List<List<String>>> detailInfoRowsLstMap = new HashMap<String, List<List<String>>>();

    /**
     * Per mainKeyId, the composite keys of objects already in the detail table, used to skip
     * repeats until the next clear.
     */
    private final Map<String, List<String>> keyValuesMap = new HashMap<String, List<String>>();

    /**
     * A true or missing entry makes the next updateResultDetailParas call reset that key's table;
     * the call then stores false.
     */
    private Map<String, Boolean> needClearDetailMap = new HashMap<String, Boolean>();

    /**
     * Summary rows of [xpath, value], rebuilt by each updateResult call and shared by all keys.
     */
    private final List<List<String>> summaryInfoRowsLst = new ArrayList<>();

    private final List<String> resultColumnXpaths = new ArrayList<>();

    /**
     * Per mainKeyId, one list of attribute values for each non-null node, in attribute order.
     */
    private final Map<String, List<List<String>>> testParaValuesMap =
            new HashMap<String, List<List<String>>>();

    @Override
    public void updateTestParaValues(List<NodeContent> nodes, String mainKeyId) {
        List<List<String>> testParaValues = testParaValuesMap.get(mainKeyId);
        if (null == testParaValues) {
            testParaValues = new ArrayList<>();
            testParaValuesMap.put(mainKeyId, testParaValues);
        }
        // The cached list is reused and emptied, so each call replaces the previous values for
        // this key instead of adding to them.
        testParaValues.clear();
        for (NodeContent node : nodes) {
            if (null != node) {
                // A null attribute value becomes "" so that each position still lines up with the
                // attribute's index.
                List<String> nodeValues = new ArrayList<>();
                for (Attribute attr : node.getAttributes()) {
                    if (null != attr.getValue()) {
                        nodeValues.add(attr.getValue());
                    } else {
                        nodeValues.add("");
                    }
                }
                testParaValues.add(nodeValues);
            }
        }
    }

    @Override
    public void updatePingTraceNodeParas(Map<String, List<TreeTableRowsData>> tableRowsDataMap,
            List<String> featureSequences, String mainKeyId) {
        List<List<List<String>>> testNodesRowsLst = testNodesRowsLstMap.get(mainKeyId);
        if (null == testNodesRowsLst) {
            testNodesRowsLst = new ArrayList<>();
            testNodesRowsLstMap.put(mainKeyId, testNodesRowsLst);
        }
        testNodesRowsLst.clear();
        // The index i selects both the feature sequence and the i-th stored node value list, so
        // the two inputs are matched by position; a null sequence adds no entry, but the index
        // still moves on.
        for (int i = 0; i < featureSequences.size(); i++) {
            String featureSequence = featureSequences.get(i);
            if (null != featureSequences.get(i)) {
                List<List<String>> testParaValues = testParaValuesMap.get(mainKeyId);
                if (null != testParaValues) {
                    List<String> nodeValues = testParaValues.get(i);
                    List<TreeTableRowsData> treeTableRowsDatas = tableRowsDataMap.get(featureSequence);
                    List<List<String>> leafRowDates = new ArrayList<>();
                    for (TreeTableRowsData treeTableRowsData : treeTableRowsDatas) {
                        List<TreeTableLeafData> treeTableLeafDatas = treeTableRowsData.getAttributes();
                        if (null != treeTableLeafDatas && !treeTableLeafDatas.isEmpty()) {
                            for (int j = 0; j < treeTableLeafDatas.size(); j++) {
                                TreeTableLeafData treeTableLeafData = treeTableLeafDatas.get(j);
                                List<String> rowDates = new ArrayList<>();
                                rowDates.add(treeTableLeafData.getXpath());
                                // The leaf at position j takes the j-th value of the node, and j
                                // starts again at 0 for every TreeTableRowsData.
                                rowDates.add(nodeValues.get(j));
                                leafRowDates.add(rowDates);
                            }
                        }
                    }
                    testNodesRowsLst.add(leafRowDates);
                }
            }
        }
    }

    @Override
    public void updateResultDetailParas(List<LightMO> moList, List<DataTblColumn> columns, String mainKeyId) {
        if (null == moList || moList.isEmpty()) {
            return;
        }
        List<List<String>> detailInfoRowsLst = detailInfoRowsLstMap.get(mainKeyId);
        if (null == detailInfoRowsLst) {
            detailInfoRowsLst = new ArrayList<>(moList.size());
            detailInfoRowsLstMap.put(mainKeyId, detailInfoRowsLst);
        }
        List<String> keyValues = keyValuesMap.get(mainKeyId);
        if (null == keyValues) {
            keyValues = new ArrayList<>(moList.size());
            keyValuesMap.put(mainKeyId, keyValues);
        }
        List<String> columnXpaths = new ArrayList<>(columns.size());
        Map<String, DataTblColumn> columnMap = new HashMap<>();
        for (DataTblColumn column : columns) {
            columnXpaths.add(column.getXpath());
            columnMap.put(column.getXpath(), column);
        }
        // A missing flag counts as true, so the first call for a key, and any call after
        // removeNeedCearDetailByMainkey, starts a fresh table.
        Boolean clear = (null == needClearDetailMap.get(mainKeyId)) ? true : needClearDetailMap.get(mainKeyId);
        if (clear) {
            detailInfoRowsLst.clear();
            keyValues.clear();
            List<String> rowDates = new ArrayList<>(columnXpaths.size());
            for (String xpath : columnXpaths) {
                rowDates.add(xpath);
            }
            detailInfoRowsLst.add(rowDates);
            needClearDetailMap.put(mainKeyId, false);
        }
        for (LightMO mo : moList) {
            if (null == mo) {
                continue;
            }
            String keyValue = getKeyValue(mo);
            // An empty key is always accepted, while a non-empty key is accepted only once per key
            // since the last clear.
            if (StringUtils.isEmpty(keyValue) || !keyValues.contains(keyValue)) {
                List<String> contentRowDates = new ArrayList<>();
                DataTblColumn column = null;
                String xpath = null;
                SchemaId id = mo.getMOType().getSchema().getSchemaId();
                for (String columnXpath : columnXpaths) {
                    column = columnMap.get(columnXpath);
                    if (column.isChoice()) {
                        // For a choice column, the raw attribute value is mapped through the combo
                        // items, and the message key is the mapped item with "_d" appended.
                        xpath = (String) column.getComboItems().get(mo.getAttributeValue(columnXpath));
                        // The resource name is built from device type, device version and the
                        // first path segment; for example, "/ifm/name" splits into "", "ifm",
                        // "name", so element 1 is "ifm".
                        String resFile =
                                id.getDeviceType() + "_" + id.getDeviceVersion() + "_"
                                        + columnXpath.split("/")[1];
                        String msg = MessageUtil.getI18NSchemaMsg(resFile + ".xml", xpath + "_d");
                        contentRowDates.add(msg);
                    } else {
                        contentRowDates.add(mo.getAttributeValue(columnXpath));
                    }
                }
                detailInfoRowsLst.add(contentRowDates);
                keyValues.add(keyValue);
            }
        }
    }

    /**
     * Joins the values of the key attributes, skipping nulls, by adding each new value in front;
     * values "1" then "eth0" give "1_" and then "eth0_1_". Returns "" when no key attribute has a
     * value.
     */
    private String getKeyValue(LightMO mo) {
        String keyValue = "";
        List<AttributeType> keyAttrs = mo.getMOType().getKeyAttributeTypeList();
        for (AttributeType keyAttr : keyAttrs) {
            String vaule = mo.getAttributeValue(keyAttr.getXPath());
            if (null != vaule) {
                keyValue = vaule + "_" + keyValue;
            }
        }
        return keyValue;
    }

    @Override
    public void updateResult(Map<String, DataTblCell> cellDataMap) {
        summaryInfoRowsLst.clear();
        for (String xpath : resultColumnXpaths) {
            List<String> rowDates = new ArrayList<>();
            rowDates.add(xpath);
            DataTblCell cell = cellDataMap.get(xpath);
            // Xpaths that have no cell are left out of the summary altogether, whereas a cell with
            // a null value gives a row holding "".
            if (null == cell) {
                continue;
            }
            String value = cell.getCellValue();
            if (null != value) {
                rowDates.add(value);
            } else {
                rowDates.add("");
            }
            summaryInfoRowsLst.add(rowDates);
        }
    }

    @Override
    public void updateResultAttrs(List<ResultAttr> resultAttrs) {
        // A null or empty list keeps the earlier column xpaths.
        if (null == resultAttrs || resultAttrs.isEmpty()) {
            return;
        }
        resultColumnXpaths.clear();
        for (ResultAttr attr : resultAttrs) {
            resultColumnXpaths.add(attr.getAttrXpath());
        }
    }

    @Override
    public List<List<List<String>>> getPingTraceNodeParas(String mainKeyId) {
        return testNodesRowsLstMap.get(mainKeyId);
    }

    @Override
    public List<List<String>> getDetailInfoRowsLst(String mainKeyId) {
        return detailInfoRowsLstMap.get(mainKeyId);
    }

    @Override
    public List<List<String>> getSummaryInfoRowsLst() {
        return summaryInfoRowsLst;
    }

    @Override
    public void setNeedCearDetailByMainkey(String mainKeyId) {
        needClearDetailMap.put(mainKeyId, true);
    }

    @Override
    public void removeNeedCearDetailByMainkey(String mainKeyId) {
        needClearDetailMap.remove(mainKeyId);
    }

}
