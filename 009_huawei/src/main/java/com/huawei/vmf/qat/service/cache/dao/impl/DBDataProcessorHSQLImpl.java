/*
 * Converts managed-object data between in-memory LightMO trees and rows of a relational cache
 * table. Column names come from attribute XPaths, with a "]" separating an attribute from its
 * property. The serialize methods flatten attribute and property values into string lists in
 * column order, for either SQL literals or statement parameters. The parseDBData methods read
 * result-set rows back into MO chains or per-type MOs, and getPageIndex maps row ids to
 * index-column values. Instances share one date formatter, and moXMLBuilder must be injected
 * before either parseDBData overload runs.
 */
package com.huawei.vmf.qat.service.cache.dao.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.common.tool.MacAddressUtil;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.dao.DBDataProcessor;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMoType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.impl.LightMOImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBDataProcessorHSQLImpl implements DBDataProcessor {
    /**
     * Radix used when addSingleValue parses HEXBINARY text such as "ff" into a long.
     */
    private static final int HEX = 16;

    private static final Logger logger = LoggerFactory.getLogger(DBDataProcessorHSQLImpl.class);

    /**
     * Pattern applied to every Timestamp column value when it is turned back into attribute or
     * filter text.
     */
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Marker strings placed into the list returned by parseSingleColDataToList so the caller can
     * offer "empty", "not empty" and "more values" choices.
     */
    private static final String TYPE_NOTNULL = "type_notnull";
    private static final String TYPE_NULL = "type_null";
    private static final String TYPE_MORE = "type_more";
    /**
     * Fallback cap used when the maxFilterCondition property is not configured.
     */
    private static final String DEFAULT_MAX_FILTER_CONDITION = "1000";

    /**
     * Shared by every conversion in this instance, so all Timestamp output uses the same pattern.
     */
    private DateFormat dateFormater = new SimpleDateFormat(TIMESTAMP_FORMAT);
    /**
     * Creates the blank MOs that parseDBData fills, so it must be set through setMoXMLBuilder
     * before parsing.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * Builds the column name for one property of an attribute: slashes become underscores, only
     * the last 100 characters are kept, then "]" and the property name follow. For example, XPath
     * "/a/b" with property "p" gives "_a_b]p".
     */
    @Override
    public String getColumnName(AttributeType attrType, PropertyType propertyType) {
        String replace = attrType.getXPath().replace("/", "_");

        int length = replace.length();
        // A 100-character path is kept whole, while a 150-character path keeps characters 50 to
        // 149, so long paths lose their front.
        replace = length < 100 ? replace : replace.substring(length - 100, length);
        return replace + "]" + propertyType.getName();
    }

    /**
     * For a PropertyType, the last underscore-separated segment becomes the part after "]", so
     * "/a/b/p" yields "_a_b]p" and matches the two-argument form. The 100-character cut below is
     * not applied on that branch.
     */
    @Override
    public String getColumnName(SimpleType simpType) {
        String replace = simpType.getXPath().replace("/", "_");
        int length = replace.length();

        if (simpType instanceof PropertyType) {
            int index = replace.lastIndexOf("_");
            return replace.substring(0, index) + "]" + replace.substring(index + 1);
        }

        replace = length < 100 ? replace : replace.substring(length - 100, length);
        return replace;
    }

    /**
     * Reads column 1 of every remaining row into a list of display strings for a filter. Nulls and
     * empty strings are not added but are recorded so the markers can be put at the front.
     */
    @Override
    public List<String> parseSingleColDataToList(ResultSet resultSet, DataTblColumn dataTblColumn)
        throws SQLException {

        List<String> values = new ArrayList<String>();

        int num = 0;
        boolean hasNull = false;
        while (resultSet.next()) {

            Object value = resultSet.getObject(1);

            // Null or empty values do not count toward the cap below.
            if (null == value || "".equals(value.toString())) {
                hasNull = true;
                continue;
            }

            if (value instanceof Timestamp) {
                values.add(dateFormater.format(((Timestamp) value).getTime()));
            }

            else if (BasicType.HEXBINARY.equals(dataTblColumn.getBasicType())) {
                // HEXBINARY is stored as a decimal long and shown as 0x-prefixed lowercase hex, so
                // a stored 255 becomes "0xff". Non-numeric text throws NumberFormatException.
                values.add("0x" + Long.toHexString(Long.parseLong(value.toString())));
            }

            else {
                values.add(value.toString());
            }

            num++;

            // The property is read again on every row. Once the cap is reached, TYPE_MORE is
            // appended and the remaining rows are not read. With the default cap, the 1000th value
            // is followed by "type_more".
            if (num >= Integer.parseInt(SystemConfiguration.getProperty("maxFilterCondition",
                DEFAULT_MAX_FILTER_CONDITION))) {
                values.add(TYPE_MORE);
                break;
            }
        }
        // Rows [null, "a"] give ["type_null", "type_notnull", "a"]. Rows holding only nulls give
        // ["type_null"], since there is nothing that is not null.
        if (hasNull) {
            values.add(0, TYPE_NULL);
            if (values.size() > 1) {
                values.add(1, TYPE_NOTNULL);
            }
        }

        return values;
    }

    /**
     * Produces SQL literal text (isPre true) for one MO. For each attribute it climbs the type
     * chain and the MO chain together until the attribute's owning type is reached. Neither chain
     * is reset between attributes, so attrTypes must be ordered from the MO's own type toward its
     * ancestors.
     */
    @Override
    public List<String> serializeToDBData(LightMO mo, List<AttributeType> attrTypes, boolean isUsedBatchProc) {
        List<String> values = new ArrayList<String>();

        LightMO tempMo = mo;

        MOType moType = mo.getMOType();

        String value = null;

        if (moType == null) {
            logger.error("serializeToDBData's moType is null ! ");
            return values;
        }

        for (AttributeType attrType : attrTypes) {

            while (!attrType.getParent().getXPath().equals(moType.getXPath())) {
                moType = moType.getParent();
                if (null == moType) {
                    break;
                }

                tempMo = tempMo.getParent();
            }

            // Each attribute contributes one entry followed by one per property in list order,
            // which lines up with the column names from getColumnName.
            value = tempMo.getAttributeValue(attrType);

            addSingleValue(values, value, attrType.getBasicType(), isUsedBatchProc, true);

            List<PropertyType> propertyList = attrType.getPropTypeList();

            for (PropertyType property : propertyList) {

                value = tempMo.getAttributeProperty(attrType.getXPath(), property);
                addSingleValue(values, value, property.getBasicType(), isUsedBatchProc, true);
            }
        }

        return values;
    }

    /**
     * Appends one converted value. Null or blank becomes a null entry. Text-like types outside
     * batch mode are either quoted with inner quotes doubled (isPre true: O'Neil becomes
     * 'O''Neil') or added raw. HEXBINARY is always converted from hex to decimal text. Everything
     * else, including text types in batch mode, is added unchanged.
     */
    @Override
    public void addSingleValue(List<String> values, String value, BasicType basicType, boolean isUsedBatchProc,
        boolean isPre) {
        if ((null == value) || (value.trim().isEmpty())) {
            values.add(null);
        }

        else if (!isUsedBatchProc
            && (BasicType.STRING.equals(basicType) || BasicType.DATETIME.equals(basicType)
                || BasicType.TIME.equals(basicType) || BasicType.IPV4MASK.equals(basicType)
                || BasicType.BITMAP.equals(basicType) || BasicType.VALUELIST.equals(basicType)
                || BasicType.DATE.equals(basicType) || BasicType.DURATION.equals(basicType))) {
            if (isPre) {
                values.add("'" + value.replace("'", "''") + "'");
            }

            else {
                values.add(value);
            }
        }

        else if (BasicType.HEXBINARY.equals(basicType)) {
            if (value.startsWith("0x")) {
                value = value.substring(2);
            }
            // "0xff" and "ff" both become "255". Values outside the signed long range throw
            // NumberFormatException.
            values.add(Long.toString(Long.valueOf(value, HEX)));
        }

        else {
            values.add(value);
        }
    }

    /**
     * Copies one attribute column into the MO using the same Timestamp and HEXBINARY rendering as
     * the filter list. A null column leaves the attribute unset and also skips its properties.
     */
    private void evaluateMO(LightMO tempMo, AttributeType attrType, ResultSet resultSet) throws QatOperException {

        Object value = getObject(resultSet, getColumnName(attrType));

        if (null == value) {
            return;
        }

        if (value instanceof Timestamp) {
            tempMo.setAttributeValue(attrType, dateFormater.format(((Timestamp) value).getTime()));
        }

        else if (BasicType.HEXBINARY.equals(attrType.getBasicType())) {
            tempMo.setAttributeValue(attrType, "0x" + Long.toHexString(Long.parseLong(value.toString())));
        }

        else {
            tempMo.setAttributeValue(attrType, value.toString());
        }

        evaluateMOProperty(tempMo, attrType, resultSet);
    }

    /**
     * Each property column is handled on its own, so a null property is skipped without affecting
     * the others.
     */
    private void evaluateMOProperty(LightMO tempMo, AttributeType attrType, ResultSet resultSet)
        throws QatOperException {
        List<PropertyType> propertys = attrType.getPropTypeList();

        for (PropertyType property : propertys) {

            Object value = getObject(resultSet, getColumnName(attrType, property));

            if (null == value) {
                continue;
            }

            if (value instanceof Timestamp) {
                tempMo.setAttributePropertyValue(attrType.getXPath(), property,
                    dateFormater.format(((Timestamp) value).getTime()));
            }

            else if (BasicType.HEXBINARY.equals(property.getBasicType())) {
                tempMo.setAttributePropertyValue(attrType.getXPath(), property,
                    "0x" + Long.toHexString(Long.parseLong(value.toString())));
            }

            else {
                tempMo.setAttributePropertyValue(attrType.getXPath(), property, value.toString());
            }
        }
    }

    /**
     * Wraps the JDBC failure in QatOperException after logging its message. Per JDBC, SQL NULL is
     * returned as 0.
     */
    private long getLong(ResultSet resultSet, String columnLabel)
        throws QatOperException {
        try {
            return resultSet.getLong(columnLabel);
        }
        catch (SQLException e) {
            QatOperException ex = new QatOperException("Get result long column value error.");
            logger.error("Get result long column value error.{}", e.getMessage());
            throw ex;
        }
    }

    /**
     * Wraps the JDBC failure in QatOperException with the SQLException as cause, so callers deal
     * with only one exception type.
     */
    private Object getObject(ResultSet resultSet, String columnLabel)
        throws QatOperException {
        try {
            return resultSet.getObject(columnLabel);
        }
        catch (SQLException e) {
            QatOperException ex = new QatOperException("Get result column value error.", e);
            logger.error("Get result column value error. {}", e.getMessage());
            throw ex;
        }
    }

    /**
     * Advances the cursor. A failure becomes QatOperException and ends the calling loop.
     */
    private boolean next(ResultSet resultSet)
        throws QatOperException {
        try {
            return resultSet.next();
        }
        catch (SQLException e) {
            QatOperException ex = new QatOperException("Get result next error.", e);
            logger.error("Get result next error. {}", e.getMessage());
            throw ex;
        }
    }

    /**
     * Fills only the attributes owned by tempType. A read failure on one attribute is logged and
     * the remaining attributes are still processed.
     */
    private void parseAttribute(ResultSet resultSet, List<AttributeType> attrTypes, LightMO tempMo, MOType tempType)
        throws QatOperException {
        for (AttributeType attrType : attrTypes) {
            if (attrType.getParent().getXPath().equals(tempType.getXPath())) {
                try {
                    evaluateMO(tempMo, attrType, resultSet);
                }
                catch (QatOperException e) {
                    logger.error("Get result column value error.");
                    continue;
                }
            }
        }
    }

    /**
     * Same type-chain walk and column order as serializeToDBData, but values stay unquoted (isPre
     * false) for use as statement parameters. MAC-address attributes are converted by
     * MacAddressUtil before being added; their properties are not.
     */
    @Override
    public List<String> serializeToPreDBData(LightMO mo, List<AttributeType> attrTypes, boolean isUsedBatchProc) {
        List<String> values = new ArrayList<String>();

        LightMO tempMo = mo;

        MOType moType = mo.getMOType();

        String value = null;

        if (moType == null) {
            return values;
        }

        for (AttributeType attrType : attrTypes) {

            while (!attrType.getParent().getXPath().equals(moType.getXPath())) {
                moType = moType.getParent();
                if (null == moType) {
                    break;
                }

                tempMo = tempMo.getParent();
            }

            value = tempMo.getAttributeValue(attrType);

            if (attrType.isMacAddress()) {
                value = MacAddressUtil.convertToNmsMac(value);
            }

            addSingleValue(values, value, attrType.getBasicType(), isUsedBatchProc, false);

            List<PropertyType> propertyList = attrType.getPropTypeList();

            for (PropertyType property : propertyList) {

                value = tempMo.getAttributeProperty(attrType.getXPath(), property);

                addSingleValue(values, value, property.getBasicType(), isUsedBatchProc, false);
            }
        }

        return values;
    }

    /**
     * Serializes only the given MO's own attributes, with no walk up to parents. An attribute
     * whose value is null is skipped entirely, properties included. Otherwise it emits the value,
     * then the display value, then each property value.
     */
    @Override
    public List<String> serializeNewToPreDBData(LightMO mo, List<AttributeType> attrTypes, boolean isUsedBatchProc) {
        List<String> values = new ArrayList<String>();

        String value = null;

        for (AttributeType attrType : attrTypes) {

            value = mo.getAttributeValue(attrType);

            // A blank but non-null value passes this check and still contributes a null entry
            // through addSingleValue.
            if (null == mo.getAttributeValue(attrType)) {
                continue;
            }

            addSingleValue(values, value, attrType.getBasicType(), isUsedBatchProc, false);

            value = mo.getAttributeDisplayValue(attrType);

            addSingleValue(values, value, attrType.getBasicType(), isUsedBatchProc, false);

            List<PropertyType> propertyList = attrType.getPropTypeList();

            for (PropertyType property : propertyList) {

                value = mo.getAttributeProperty(attrType.getXPath(), property);

                addSingleValue(values, value, property.getBasicType(), isUsedBatchProc, false);
            }
        }

        return values;
    }

    /**
     * Climbs parent links to the topmost type. A null input returns null.
     */
    private MOType getRootMoType(MOType moType) {
        if (null == moType) {
            return null;
        }
        MOType parentMoType = moType.getParent();

        while (null != parentMoType) {
            moType = parentMoType;
            parentMoType = parentMoType.getParent();
        }

        return moType;
    }

    /**
     * For each row, creates an MO of moType and fills its attributes. It then creates a new MO for
     * each ancestor type in turn, attaches the current MO as its child and fills that level too.
     * Each row therefore becomes a full chain up to the root, and the list holds the leaf MO of
     * each chain.
     */
    @Override
    public List<MOData> parseDBData(ResultSet resultSet, MOType moType, List<AttributeType> attrTypes)
        throws QatOperException {
        List<MOData> moList = new ArrayList<MOData>();

        LightMO mo = null;
        LightMO tempMo = null;
        LightMO parentMo = null;

        MOType tempType = null;
        while (next(resultSet)) {
            mo = moXMLBuilder.createMO(moType);

            tempType = moType;

            tempMo = mo;
            while (true) {
                parseAttribute(resultSet, attrTypes, tempMo, tempType);

                // The root type has no parent, so the chain stops after the root's attributes have
                // been filled.
                if (null == tempType || null == tempType.getParent()) {
                    break;
                }

                tempType = tempType.getParent();

                parentMo = moXMLBuilder.createMO(tempType);
                parentMo.addChild(tempMo);
                tempMo = parentMo;
            }

            // The row id is read from column "vid" as a long and stored as text, for example "42".
            moList.add(new MOData(mo, String.valueOf(getLong(resultSet, "vid"))));
        }

        return moList;
    }

    /**
     * First collects every distinct owning type and its ancestors, in first-seen order. Then, for
     * each row, it resets the per-type MOs, sets each attribute on its owning type's MO, and
     * appends one MultiMOData keyed by "vid".
     */
    @Override
    public void parseDBData(ResultSet resultSet, List<AttributeType> attrTypes, List<MultiMOData> multiMODatas)
        throws QatOperException {
        MOType moType = null;

        MultiMoType multiMoType = new MultiMoType();

        for (AttributeType attrType : attrTypes) {
            moType = attrType.getParent();
            while (null != moType) {
                if (!multiMoType.getLstMoTypes().contains(moType)) {
                    multiMoType.getLstMoTypes().add(moType);
                }
                moType = moType.getParent();
            }
        }

        while (next(resultSet)) {
            // Runs once per row, before any values are set, so each row's MOs start from this
            // call.
            multiMoType.inIntMOInfos(moXMLBuilder);

            for (AttributeType attrType : attrTypes) {
                for (MOType oMOType : multiMoType.getLstMoTypes()) {
                    if (attrType.getParent().getXPath().equals(oMOType.getXPath())) {
                        // A non-null result means the attribute column held a value, so its
                        // properties are read as well.
                        LightMO tempMo = getMoValue(oMOType, attrType, multiMoType, resultSet);
                        if (null != tempMo) {
                            getMOProperty(tempMo, attrType, resultSet);

                            MOType rootMoType = getRootMoType(moType);

                            if (null == rootMoType) {
                                continue;
                            }

                            String strRootXPath = "/" + rootMoType.getName();

                            if (strRootXPath.equals(rootMoType.getXPath())) {
                                LightMO lightRootMO = new LightMOImpl(rootMoType);
                                tempMo.setParent(lightRootMO);
                            }
                        }
                    }
                }
            }

            MultiMOData oMultiMOData = new MultiMOData();
            // The id is read after all attribute columns of the current row, while the cursor
            // still points at that row.
            oMultiMOData.setMoTableIndex(String.valueOf(getLong(resultSet, "vid")));
            oMultiMOData.setMoInfos(multiMoType.getMultiMOData());

            Object value = getObject(resultSet, "isQuerySelected");
            // The flag is stored as text only when the column is non-null.
            if (value != null) {
                oMultiMOData.setIsQuerySelected(value.toString());
            }

            // With a null target list, rows are still consumed but the results are discarded.
            if (multiMODatas != null) {
                multiMODatas.add(oMultiMOData);
            }

        }
    }

    /**
     * Maps each row's "vid" to its index-column values, in the order given by getTempDBIndexList.
     * LinkedHashMap keeps row order; a repeated vid replaces the earlier list but keeps its
     * original position.
     */
    @Override
    public Map<String, List<?>> getPageIndex(ResultSet resultSet, ViewInfo viewInfo)
        throws QatOperException {

        Map<String, List<?>> pageIndexMap = new LinkedHashMap<String, List<?>>();

        List<Object> rowResult = null;

        List<ColumnInfo> columnInfoList = viewInfo.getTempDBIndexList();

        while (next(resultSet)) {

            rowResult = new ArrayList<Object>(columnInfoList.size());

            for (ColumnInfo columnInfo : columnInfoList) {
                rowResult.add(getObject(resultSet, columnInfo.getColumnName()));
            }

            pageIndexMap.put(String.valueOf(getLong(resultSet, "vid")), rowResult);
        }

        return pageIndexMap;
    }

    /**
     * Like the two-argument form, but tables whose name ends with "_order" are keyed by "tvid".
     * When CommonUtil.isEmpty reports the column list empty, rowResult is never assigned, so every
     * key maps to null.
     */
    @Override
    public Map<String, List<?>> getPageIndex(ResultSet resultSet, ViewInfo viewInfo, String tableName)
        throws QatOperException {
        Map<String, List<?>> pageIndexMap = new LinkedHashMap<String, List<?>>();

        List<Object> rowResult = null;

        List<ColumnInfo> columnInfoList = viewInfo.getTempDBIndexList();

        while (next(resultSet)) {

            if (!CommonUtil.isEmpty(columnInfoList)) {
                rowResult = new ArrayList<Object>(columnInfoList.size());
                for (ColumnInfo columnInfo : columnInfoList) {
                    rowResult.add(getObject(resultSet, columnInfo.getColumnName()));
                }
            }

            if (tableName.endsWith("_order")) {
                pageIndexMap.put(String.valueOf(getLong(resultSet, "tvid")), rowResult);
            }

            else {
                pageIndexMap.put(String.valueOf(getLong(resultSet, "vid")), rowResult);
            }
        }
        return pageIndexMap;
    }

    /**
     * Returns null either when the type has no MO in multiMoType or when the column is SQL NULL.
     * In the second case the attribute is set to "" first, and the caller skips reading
     * properties. A non-null "_Display" column supplies the display value.
     */
    private LightMO getMoValue(MOType oMOType, AttributeType attrType, MultiMoType multiMoType, ResultSet resultSet)
        throws QatOperException {
        LightMO tempMo = multiMoType.getMoInfoByMoType(oMOType);
        if (tempMo == null) {
            return null;
        }

        Object value = getObject(resultSet, getColumnName(attrType));

        if (null == value) {
            tempMo.setAttributeValue(attrType, "");
            return null;
        }

        if (value instanceof Timestamp) {
            tempMo.setAttributeValue(attrType, dateFormater.format(((Timestamp) value).getTime()));
        }
        else if (BasicType.HEXBINARY.equals(attrType.getBasicType())) {
            tempMo.setAttributeValue(attrType, "0x" + Long.toHexString(Long.parseLong(value.toString())));
        }
        else {
            tempMo.setAttributeValue(attrType, value.toString());
        }

        value = getObject(resultSet, getColumnName(attrType) + "_Display");
        if (null != value) {
            tempMo.setAttributeDisplayValue(attrType, value.toString());
        }
        return tempMo;
    }

    /**
     * Per-property counterpart used by the multi-type parser, with the same null skipping and
     * formatting as evaluateMOProperty.
     */
    private void getMOProperty(LightMO tempMo, AttributeType attrType, ResultSet resultSet)
        throws QatOperException {
        List<PropertyType> propertys = attrType.getPropTypeList();

        for (PropertyType property : propertys) {

            Object value = getObject(resultSet, getColumnName(attrType, property));

            if (null == value) {
                continue;
            }

            if (value instanceof Timestamp) {
                tempMo.setAttributePropertyValue(attrType.getXPath(), property,
                    dateFormater.format(((Timestamp) value).getTime()));
            }

            else if (BasicType.HEXBINARY.equals(property.getBasicType())) {
                tempMo.setAttributePropertyValue(attrType.getXPath(), property,
                    "0x" + Long.toHexString(Long.parseLong(value.toString())));
            }

            else {
                tempMo.setAttributePropertyValue(attrType.getXPath(), property, value.toString());
            }
        }

    }

    /**
     * Must be called before parseDBData, which uses the builder for every row.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

}
