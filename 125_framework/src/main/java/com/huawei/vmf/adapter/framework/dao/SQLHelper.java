/*
 * Builds native SQL text for Hibernate-mapped entities and turns it into executable queries. The
 * static factories (query, update, delete) create a helper bound to one entity's table. Chained
 * calls then append select, from, join, set, where, group and order fragments into separate
 * builders, and toString stitches them into one statement. Key lookups go through
 * initQueryByField, which either writes an inline OR-of-AND condition with positional placeholders
 * or, above a size threshold, prepares a temporary table (DDL, insert DML and a JDBC batch of the
 * rows) and joins against it. createExecuteSQLQuery binds the identifier values first and the
 * collected parameters second, in the order their placeholders appear in the text.
 */
package com.huawei.vmf.adapter.framework.dao;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.persistence.EntityManagerFactory;

import org.hibernate.EntityMode;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.engine.jdbc.batch.internal.BasicBatchKey;
import org.hibernate.engine.jdbc.batch.internal.BatchBuilderImpl;
import org.hibernate.engine.jdbc.batch.spi.Batch;
import org.hibernate.engine.jdbc.batch.spi.BatchBuilder;
import org.hibernate.engine.jdbc.batch.spi.BatchKey;
import org.hibernate.engine.jdbc.spi.JdbcCoordinator;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.internal.AbstractSharedSessionContract;
import org.hibernate.jdbc.Expectations;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.metamodel.spi.MetamodelImplementor;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.query.NativeQuery;
import org.hibernate.query.Query;
import org.hibernate.query.internal.NativeQueryImpl;
import org.hibernate.query.spi.NativeQueryImplementor;
import org.hibernate.transform.Transformers;
import org.hibernate.type.ComponentType;
import org.hibernate.type.LongType;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Instances keep all clause text in mutable builders and lists without synchronization, and the
 * chained methods return the same instance rather than a copy.
 */
public final class SQLHelper {
    /**
     * Fixed limit used by initQueryByNeIDAndFileds when deciding whether to merge device IDs into
     * the temporary-table path; it is separate from the settable static limit below.
     */
    public static final int TEMP_TABLE_QUERY_MIN_COND_SIZE = 30;

    private static final String DELETE_CLAUSE = "DELETE";

    public static final String FROM_CLAUSE = "FROM";

    private static final String GROUP_CLAUSE = "GROUP BY";

    private static final String ORDER_CLAUSE = "ORDER BY";

    private static final String INNER_JOIN_CLAUSE = "INNER JOIN";

    private static final Logger LOGGER = LoggerFactory.getLogger(SQLHelper.class);

    private static final String SELECT_CLAUSE = "SELECT";

    private static final String SET_CLAUSE = "SET";

    private static final char SPACE = ' ';

    private static final String UPDATE_CLAUSE = "UPDATE";

    private static final String WHERE_CLAUSE = "WHERE";

    /**
     * Settable limit shared by every instance; initQueryByField switches to a temporary table when
     * the counted key columns times the number of rows exceed it.
     */
    private static int tempTableQueryMinCondSize = 30;

    /**
     * Number of leading columns of each identifier row that take part in conditions, DML and
     * binding; initQueryByField sets it to the full field count or to the shortest non-null
     * prefix.
     */
    private int availableIdentifierLength;

    private StringBuilder deletes;

    /**
     * Maps each registered entity class to the root table name that qualifies its columns in
     * select, where and set text. It stays null when no class was given, and those
     * column-qualifying paths then need addEntity first.
     */
    private Map<Class<?>, String> entityAliasMap;
    private StringBuilder froms;

    private StringBuilder groups;

    private StringBuilder orders;

    /**
     * Rows of key or field values stored by initQueryByField; they feed either the inline
     * placeholders bound in createExecuteSQLQuery or the batched inserts in prepareTemporaryData.
     */
    private Object[][] identifierData;

    private String[] identifierNames;

    private Type[] identifierTypes;

    private StringBuilder join;

    private Collection<Object> parameters;

    /**
     * Condition text built from the identifierData rows; toString puts it first in the WHERE
     * clause, ahead of wheres, which matches the binding order where identifier values precede
     * parameters.
     */
    private StringBuilder queryByKeyCondition;

    private StringBuilder selects;

    /**
     * Alias and type pairs for each selected column, registered as scalars so Hibernate reads each
     * result column with the mapped type.
     */
    private Collection<Pair<String, Type>> selectScalars;

    private final SessionFactory sessionFactory;

    private StringBuilder sets;

    /**
     * The temporary-table statements and name are filled only on the temporary-table path of
     * initQueryByField and reset to null on the inline path; a non-empty DDL also stops
     * createExecuteSQLQuery from binding identifier values inline.
     */
    private String temporaryTableDDL;

    private String temporaryTableDML;

    private String temporaryTableName;

    private StringBuilder updates;

    private StringBuilder wheres;

    /**
     * Registers the given class under its root table name so that later column references can be
     * qualified; with a null class the alias map is left unset.
     */
    private SQLHelper(Class<?> clazz, SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
        if (clazz != null) {
            this.entityAliasMap = new HashMap<Class<?>, String>();
            this.entityAliasMap.put(clazz, getTableName(clazz, sessionFactory));
        }
    }

    /**
     * Changes the limit for all later initQueryByField calls in every instance and logs the new
     * value.
     */
    public static void setTempTableQueryMinCondSize(int tempTableQueryMinCondSize) {
        SQLHelper.tempTableQueryMinCondSize = tempTableQueryMinCondSize;
        LOGGER.info("tempTableQueryMinCondSize:{}", SQLHelper.tempTableQueryMinCondSize);
    }

    /**
     * Returns how many leading columns every row has filled. Each row counts values up to its
     * first null, and the result is the smallest count, capped by the number of field names. With
     * three names and rows [a, b, null] and [c, null, d], the counts are 2 and 1, so 1 is returned
     * and d is ignored. An empty conditions array returns the field count. A row whose first value
     * is null makes the minimum 0 and triggers the exception.
     */
    public static int checkFilterNames(String[] fieldNames, Object[][] conditions) {
        if (Objects.isNull(conditions)) {
            throw new IllegalArgumentException("checkFilterNames conditions is null.");
        }
        int min = fieldNames.length;

        int notNullValueCnt = 0;
        for (int i = 0; i < conditions.length; i++) {
            Object[] value = conditions[i];
            for (int j = 0; j < value.length; j++) {
                if (value[j] == null) {
                    break;
                }
                notNullValueCnt++;
            }
            min = Math.min(notNullValueCnt, min);
            notNullValueCnt = 0;
        }
        if (min == 0) {
            throw new IllegalArgumentException("all condition value is null.");
        }
        return min;
    }

    /**
     * Groups rows by the length of their leading non-null run, so rows [a, b, null] and [c, d]
     * land together under key 2, while rows that start with null are skipped. An empty input gives
     * an empty map; a non-empty input in which every row was skipped throws.
     */
    public static Map<Integer, List<Object[]>> checkFilterKeyValues(Object[][] conditions) {
        Map<Integer, List<Object[]>> filterKeyValueMap = new HashMap<>();
        for (int i = 0; i < conditions.length; i++) {
            int notNullValueCnt = 0;
            Object[] value = conditions[i];
            for (int j = 0; j < value.length; j++) {
                if (value[j] == null) {
                    break;
                }
                notNullValueCnt++;
            }
            if (notNullValueCnt == 0) {
                continue;
            }
            List<Object[]> valuesList = filterKeyValueMap.get(notNullValueCnt);
            if (valuesList == null) {
                valuesList = new ArrayList<Object[]>();
                filterKeyValueMap.put(notNullValueCnt, valuesList);
            }

            valuesList.add(value);
        }
        if (conditions.length != 0 && filterKeyValueMap.isEmpty()) {
            throw new IllegalArgumentException("all condition value is null.");
        }
        return filterKeyValueMap;
    }

    /**
     * Creates a helper whose delete text holds the entity's root table, giving "DELETE FROM table"
     * plus any where conditions added afterwards.
     */
    public static SQLHelper delete(Class<?> clazz, SessionFactory sessionFactory) {
        SQLHelper sql = new SQLHelper(clazz, sessionFactory);
        sql.delete(clazz);

        return sql;
    }

    /**
     * For a component identifier, returns its sub-property names in component order; otherwise
     * returns a one-element array holding the identifier property name. initQueryByKey pairs these
     * with getIdentifierPropertyValues, so both must follow the same order.
     */
    public static String[] getIdentifierPropertyName(Class<?> clazz, SessionFactory factory) {
        AbstractEntityPersister classMetadata = getEntityPersister(clazz, factory);
        Type identifierType = classMetadata.getIdentifierType();
        String[] identifierPropertyNames = null;
        if (identifierType.isComponentType()) {
            identifierPropertyNames = ((ComponentType) identifierType).getPropertyNames();
        } else {
            identifierPropertyNames = new String[] {classMetadata.getIdentifierPropertyName()};
        }
        return identifierPropertyNames;
    }

    /**
     * Returns the component's sub-types in the same order as getIdentifierPropertyName, or the
     * single identifier type for a simple key.
     */
    public static Type[] getIdentifierPropertyType(Class<?> clazz, SessionFactory factory) {
        AbstractEntityPersister meta = getEntityPersister(clazz, factory);
        Type[] identifierPropertyTypes = null;
        Type identifierType = meta.getIdentifierType();
        if (identifierType.isComponentType()) {
            identifierPropertyTypes = ((ComponentType) identifierType).getSubtypes();
        } else {
            identifierPropertyTypes = new Type[] {identifierType};
        }
        return identifierPropertyTypes;
    }

    /**
     * Reads the key values from obj: the component's property values for a component identifier,
     * or the single identifier value otherwise.
     */
    public static Object[] getIdentifierPropertyValue(Class<?> clazz, Object obj, SessionFactory factory) {
        AbstractEntityPersister classMetadata = getEntityPersister(clazz, factory);

        Type identifierType = classMetadata.getIdentifierType();
        Object[] identifierPropertyValues = null;
        if (identifierType.isComponentType()) {
            identifierPropertyValues =
                ((ComponentType) identifierType).getPropertyValues(obj, EntityMode.POJO);
        } else {
            identifierPropertyValues = new Object[] {classMetadata.getIdentifier(obj)};
        }

        return identifierPropertyValues;
    }

    /**
     * Builds one row per element of indexes, in iteration order. Rows start sized to the
     * identifier's column span. For a component key, each row is replaced by the array the
     * component returns; for a simple key, only slot 0 is filled. For example, three objects with
     * a single-column key give a 3×1 array of their identifiers.
     */
    public static Object[][] getIdentifierPropertyValues(Class<?> clazz, Collection<?> indexes,
            SessionFactory factory) {
        AbstractEntityPersister classMetadata = getEntityPersister(clazz, factory);
        Type identifierType = classMetadata.getIdentifierType();

        Object[][] identifierPropertyValues = new Object[indexes.size()][identifierType.getColumnSpan(classMetadata
                .getFactory())];
        if (identifierType.isComponentType()) {
            int i = 0;
            for (Object obj : indexes) {
                identifierPropertyValues[i++] =
                    ((ComponentType) identifierType).getPropertyValues(obj, EntityMode.POJO);
            }
        } else {
            identifierPropertyValues = new Object[indexes.size()][identifierType.getColumnSpan(classMetadata
                    .getFactory())];
            int i = 0;
            for (Object obj : indexes) {
                identifierPropertyValues[i++][0] = classMetadata.getIdentifier(obj);
            }
        }
        return identifierPropertyValues;
    }

    /**
     * Resolves a property to its first mapped column. When the persister returns no columns, it
     * falls back to the identifier columns. For a component identifier it uses the position of the
     * matching sub-property name. For a simple identifier it uses position 0 when the identifier
     * type's name equals the property name. If neither case yields a position, it throws and names
     * the property and the entity.
     */
    public static String getPropertyColumnName(String propertyName, AbstractEntityPersister persister) {
        String[] propertyColumn = persister.getPropertyColumnNames(propertyName);
        if (propertyColumn != null) {
            return propertyColumn[0];
        }

        int keyIndex = -1;
        Type idType = persister.getIdentifierType();
        if (idType instanceof ComponentType) {
            for (String keyName : ((ComponentType) idType).getPropertyNames()) {
                keyIndex++;
                if (keyName.equals(propertyName)) {
                    break;
                }
            }
        } else if (idType.getName().equals(propertyName)) {
            keyIndex = 0;
        }

        if (keyIndex >= 0) {
            return persister.getIdentifierColumnNames()[keyIndex];
        }

        throw new IllegalArgumentException("can't find column name of property=" + propertyName + ", class="
                + persister.getEntityName());

    }

    /**
     * Reads the named fields of each object through ReflectHelper, which decides the row layout.
     */
    public static Object[][] getPropertyValues(Class<?> clazz, String[] fields, Collection<?> indexes) {

        return ReflectHelper.getInstance().getPropertyValue(clazz, indexes, fields);
    }

    /**
     * Uses the root table name, so for a mapped subclass this is the table at the top of its
     * hierarchy.
     */
    public static String getTableName(Class<?> clazz, SessionFactory factory) {
        AbstractEntityPersister classMetadata = getEntityPersister(clazz, factory);
        return classMetadata.getRootTableName();
    }

    /**
     * Creates a helper with the entity's table in FROM. A null class leaves FROM empty, so from or
     * initQueryByField must supply it before toString runs.
     */
    public static SQLHelper query(Class<?> clazz, SessionFactory sessionFactory) {
        SQLHelper sql = new SQLHelper(clazz, sessionFactory);
        if (clazz != null) {
            sql.from(clazz);
        }

        return sql;
    }

    /**
     * Starts an UPDATE against the entity's root table; at least one set call is needed before
     * toString, which reads the set builder.
     */
    public static SQLHelper update(Class<?> mo, SessionFactory sessionFactory) {
        SQLHelper sql = new SQLHelper(mo, sessionFactory);
        sql.updates = new StringBuilder();
        sql.updates.append(getTableName(mo, sessionFactory));
        return sql;
    }

    /**
     * Requires non-empty field names and fails on the first null anywhere in any row. It names the
     * field by column position, or "<unknown>" when the row is longer than the names. Unlike
     * checkFilterNames, it checks every value, not only the leading ones.
     */
    public static void assertFieldNotNull(String[] fieldNames, Object[][] conditions) {
        if (fieldNames == null || fieldNames.length == 0) {
            throw new IllegalArgumentException("fieldNames is empty");
        }
        for (int i = 0; i < conditions.length; i++) {
            Object[] value = conditions[i];
            for (int j = 0; j < value.length; j++) {
                if (value[j] == null) {

                    String fieldName = j >= fieldNames.length ? "<unknown>" : fieldNames[j];
                    IllegalArgumentException toThrow =
                        new IllegalArgumentException("ASSERT failed : value of " + fieldName + " is null");
                    LOGGER.error("invalid paramater, column index is {} {}", j, toThrow);
                    throw toThrow;

                }
            }
        }
    }

    /**
     * Treats the SessionFactory as a JPA EntityManagerFactory and looks up the persister by the
     * class's fully qualified name. The class must therefore be mapped under that entity name, and
     * its persister must extend AbstractEntityPersister, or the cast fails.
     */
    private static AbstractEntityPersister getEntityPersister(Class<?> clazz, SessionFactory factory) {

        return (AbstractEntityPersister) ((MetamodelImplementor) ((EntityManagerFactory) factory).getMetamodel())
            .entityPersister(clazz.getName());
    }

    /**
     * Registers another entity so its columns can be qualified in select, where, set, group and
     * order text; adding the same class twice keeps a single entry.
     */
    public SQLHelper addEntity(Class<?> clazz) {
        if (clazz != null) {
            if (this.entityAliasMap == null) {
                this.entityAliasMap = new HashMap<Class<?>, String>();
            }

            this.entityAliasMap.put(clazz, getTableName(clazz, sessionFactory));
        }
        return this;
    }

    /**
     * Resets from, join, key conditions, select and where, including the collected parameters. It
     * leaves the temporary-table fields, identifier data, alias map and the group, order, set,
     * update and delete text as they are.
     */
    public SQLHelper clear() {
        this.clearFrom();
        this.clearJoin();
        this.clearKeyConditions();
        this.clearSelect();
        this.clearWhere();
        return this;
    }

    public SQLHelper clearFrom() {
        if (this.froms != null) {
            this.froms.setLength(0);
        }

        return this;
    }

    public SQLHelper clearJoin() {
        if (this.join != null) {
            this.join.setLength(0);
        }

        return this;
    }

    public SQLHelper clearKeyConditions() {
        if (this.queryByKeyCondition != null) {
            this.queryByKeyCondition.setLength(0);
        }

        return this;
    }

    public SQLHelper clearSelect() {
        if (this.selects != null) {
            this.selects.setLength(0);
        }
        if (this.selectScalars != null) {
            this.selectScalars.clear();
        }

        return this;
    }

    /**
     * Clearing the parameter list also drops values added by set, since both use the same list.
     */
    public SQLHelper clearWhere() {
        if (this.wheres != null) {
            this.wheres.setLength(0);
        }
        if (this.parameters != null) {
            this.parameters.clear();
        }
        return this;
    }

    /**
     * Creates the native query from toString and binds positional parameters starting at 1.
     * Identifier rows are bound first, using only the first availableIdentifierLength values of
     * each row, and only when no temporary-table DDL exists; on that path the values go through
     * prepareTemporaryData instead. Collected parameters follow. With two key rows of two columns
     * and one extra where value, indexes 1 to 4 take the keys and index 5 takes the where value.
     */
    public Query<?> createExecuteSQLQuery(StatelessSession session, boolean transform) {
        NativeQueryImplementor implementor = ((AbstractSharedSessionContract) session).createSQLQuery(toString());

        int index = 1;
        if (this.identifierData != null && !StringUtils.hasText(temporaryTableDDL)) {
            for (int i = 0; i < this.identifierData.length; i++) {
                Object[] value = this.identifierData[i];
                for (int j = 0; j < this.availableIdentifierLength; j++) {
                    ((NativeQuery) implementor).setParameter(index++, value[j]);
                }
            }
        }
        for (Object obj : getParameters()) {
            ((NativeQuery) implementor).setParameter(index++, obj);
        }
        // Each selected alias is declared with its mapped type so the result columns come back
        // typed.
        if (this.selectScalars != null) {
            for (Pair<String, Type> pair : this.selectScalars) {
                ((NativeQuery) implementor).addScalar(pair.getKey(), pair.getValue());
            }
        }

        // Each registered class installs an alias-to-bean transformer in turn, and each install
        // replaces the previous one. With one registered class, each row becomes an instance of
        // that class filled by column alias.
        if (transform && !CollectionUtils.isEmpty(this.entityAliasMap)) {
            Iterator<Map.Entry<Class<?>, String>> it = this.entityAliasMap.entrySet().iterator();
            while (it.hasNext()) {
                ((NativeQueryImpl) (((NativeQuery) implementor)).unwrap(NativeQueryImpl.class))
                    .setResultTransformer(Transformers.aliasToBean(it.next().getKey()));
            }
        }

        return (Query) implementor;
    }

    /**
     * Adds the entity's root table to FROM.
     */
    public SQLHelper from(Class<?> mo) {
        return from(getTableName(mo, sessionFactory));
    }

    /**
     * Builds an INSERT into the temporary table over the first availableIdentifierLength fields,
     * with one placeholder each. For fields a and b on table T named "#T", this gives "insert into
     * #T (colA,colB) values (?,?)". It reads temporaryTableName, so the name must be set first.
     */
    public String generateTemporaryDML(String[] fieldNames, AbstractEntityPersister persister) {
        StringBuilder buf = new StringBuilder();
        buf.append("insert into ").append(this.temporaryTableName).append(SPACE);
        StringBuilder fields = new StringBuilder();
        StringBuilder values = new StringBuilder();

        fields.append(getPropertyColumnName(fieldNames[0], persister));
        values.append('?');
        for (int i = 1; i < this.availableIdentifierLength; i++) {
            fields.append(',').append(getPropertyColumnName(fieldNames[i], persister));
            values.append(',').append('?');
        }
        buf.append('(').append(fields.toString()).append(')');

        buf.append(" values ");
        buf.append('(').append(values.toString()).append(')');
        return buf.toString();
    }

    /**
     * Returns a copy of the array; the strings inside are the same objects.
     */
    public String[] getIdentifierNames() {
        if (this.identifierNames == null) {
            return null;
        }
        return Arrays.copyOf(this.identifierNames, this.identifierNames.length);
    }

    public Type[] getIdentifierTypes() {
        if (this.identifierTypes == null) {
            return null;
        }
        return Arrays.copyOf(this.identifierTypes, this.identifierTypes.length);
    }

    /**
     * Returns an immutable empty list when no parameter exists yet, so callers cannot add through
     * it; otherwise returns the live list.
     */
    public Collection<Object> getParameters() {
        return this.parameters == null ? Collections.emptyList() : this.parameters;
    }

    /**
     * Appends "alias.column" to GROUP BY, separated by commas. The alias prefix is skipped when
     * the class is not registered, leaving the column unqualified.
     */
    public SQLHelper groupBy(Class<?> clazz, String propertyName) {
        if (this.groups == null) {
            this.groups = new StringBuilder();
        } else if (this.groups.length() != 0) {
            this.groups.append(',').append(SPACE);
        }

        String alias = this.entityAliasMap == null ? null : this.entityAliasMap.get(clazz);
        if (StringUtils.hasText(alias)) {
            this.groups.append(alias).append('.');
        }

        this.groups.append(getPropertyColumnName(propertyName, getEntityPersister(clazz, this.sessionFactory)));
        return this;
    }

    /**
     * Builds ORDER BY the same way groupBy builds GROUP BY; columns appear in call order.
     */
    public SQLHelper orderBy(Class<?> clazz, String propertyName) {
        if (this.orders == null) {
            this.orders = new StringBuilder();
        } else if (this.orders.length() != 0) {
            this.orders.append(',').append(SPACE);
        }

        String alias = this.entityAliasMap == null ? null : this.entityAliasMap.get(clazz);
        if (StringUtils.hasText(alias)) {
            this.orders.append(alias).append('.');
        }

        this.orders.append(getPropertyColumnName(propertyName, getEntityPersister(clazz, this.sessionFactory)));
        return this;
    }

    /**
     * Runs initQueryByField with null checking on, so every row must be fully non-null.
     */
    public SQLHelper initQueryByField(Class<?> clazz, String[] properties, Object[][] values) {
        return initQueryByField(clazz, properties, values, true);
    }

    /**
     * Prepares a key or field lookup. It clears earlier clauses, stores the rows and names,
     * resolves each property's type, settles how many leading columns count, and then chooses
     * between a temporary-table join and an inline condition.
     */
    public SQLHelper initQueryByField(Class<?> clazz, String[] properties, Object[][] values, boolean isCheckField) {

        clearSelect().clearFrom().clearKeyConditions().clearJoin().clearWhere();

        AbstractEntityPersister persister =
            (AbstractEntityPersister) ((MetamodelImplementor) ((EntityManagerFactory) this.sessionFactory)
                .getMetamodel()).entityPersister(clazz.getName());

        if (Objects.isNull(properties) || Objects.isNull(values)) {
            throw new IllegalArgumentException("initQueryByField properties or values is null.");
        }
        // The copies are shallow: the row arrays are shared with the caller, so changing a row
        // after this call changes the values later bound.
        this.identifierData = Arrays.copyOf(values, values.length);
        this.identifierNames = Arrays.copyOf(properties, properties.length);
        // The types are resolved per property name through the persister's ClassMetadata view;
        // prepareTemporaryData uses them to set JDBC values.
        this.identifierTypes = new Type[properties.length];
        for (int i = 0; i < properties.length; i++) {

            ClassMetadata classMetadata =
                (ClassMetadata) ((MetamodelImplementor) ((EntityManagerFactory) this.sessionFactory).getMetamodel())
                    .entityPersister(clazz);
            this.identifierTypes[i] = classMetadata.getPropertyType(properties[i]);
        }

        // This is the persister's own table, which can differ from the root table that
        // getTableName(Class) and the alias map use.
        String tableName = persister.getTableName();
        // With checking on, every field counts; with it off, the count is the shortest non-null
        // prefix across all rows.
        if (isCheckField) {
            SQLHelper.assertFieldNotNull(this.identifierNames, values);
            this.availableIdentifierLength = this.identifierNames.length;
        } else {
            this.availableIdentifierLength = checkFilterNames(this.identifierNames, values);
        }

        // large condition sets are joined against a temporary table instead of an inline OR chain
        if (this.availableIdentifierLength * values.length > tempTableQueryMinCondSize) {
            // With the default limit, two columns and sixteen rows give 32, which exceeds 30 and
            // takes this path, while fifteen rows give 30 and stay inline. The temporary table
            // becomes the FROM table, and the entity table is joined to it on each counted column.
            initTemporaryTable(clazz, this.identifierNames, values, persister, this.availableIdentifierLength);
            from(this.temporaryTableName);
            innerJoin(clazz, this.temporaryTableName, tableName, this.identifierNames, this.identifierNames,
                this.availableIdentifierLength);
        } else {
            // Clearing the temporary fields lets createExecuteSQLQuery bind the identifier values
            // inline and sends initQueryChild down its inline branch.
            this.temporaryTableName = null;
            this.temporaryTableDML = null;
            this.temporaryTableDDL = null;
            from(tableName);
            initQueryByKeyWhereCondition(tableName, persister);
        }

        return this;
    }

    /**
     * Uses the key properties of the objects in conditions as the lookup fields, and their key
     * values as the rows.
     */
    public SQLHelper initQueryByKey(Class<?> clazz, Collection<?> conditions) {
        return initQueryByField(clazz, getIdentifierPropertyName(clazz, this.sessionFactory),
            getIdentifierPropertyValues(clazz, conditions, this.sessionFactory));
    }

    public SQLHelper initQueryByKey(Class<?> clazz, Collection<?> conditions, boolean isCheckField) {
        return initQueryByField(clazz, getIdentifierPropertyName(clazz, this.sessionFactory),
            getIdentifierPropertyValues(clazz, conditions, this.sessionFactory), isCheckField);
    }

    /**
     * Builds one single-column row per device ID under the property name "devID", so the entity
     * must map that property.
     */
    public SQLHelper initQueryByNeID(Class<?> clazz, Collection<Integer> neIDs) {
        String[] fields = new String[] {"devID"};
        Object[][] values = new Object[neIDs.size()][];
        int index = 0;
        for (Integer devID : neIDs) {
            values[index++] = new Object[] {devID};
        }
        return initQueryByField(clazz, fields, values);
    }

    /**
     * Adds a device-ID filter to a field lookup. Large inputs are merged into one temporary-table
     * lookup; small ones get an inline device condition placed in front of the key condition.
     */
    public SQLHelper initQueryByNeIDAndFileds(Class<?> clazz, Collection<Integer> neIDs, String[] properties,
            Object[][] values) {
        SQLHelper helper = null;
        StringBuilder condition = new StringBuilder();
        // Uses the fixed public limit, not the settable one, and takes this branch when either the
        // field values or the number of device IDs exceed it.
        if (properties.length * values.length > TEMP_TABLE_QUERY_MIN_COND_SIZE || neIDs.size() > TEMP_TABLE_QUERY_MIN_COND_SIZE) {
            // Every value row is paired with every device ID, with devID appended as the last
            // column; 4 rows and 40 IDs give 160 rows of width properties.length + 1.
            Object[][] newValues = new Object[values.length * neIDs.size()][];
            int pos = 0;
            for (Integer devid : neIDs) {
                for (int index = 0; index < values.length; index++) {
                    Object[] propertieValues = new Object[values[index].length + 1];
                    System.arraycopy(values[index], 0, propertieValues, 0, values[index].length);
                    propertieValues[values[index].length] = devid;
                    newValues[pos++] = propertieValues;

                }
            }

            String[] newProperties = new String[properties.length + 1];
            System.arraycopy(properties, 0, newProperties, 0, properties.length);
            newProperties[properties.length] = "devID";
            // Null checking is on here, so a null in any row fails.
            helper = initQueryByField(clazz, newProperties, newValues);

        } else {
            helper = initQueryByField(clazz, properties, values);
            // The device text ends with AND, so prepending it yields the device condition AND the
            // key condition inside the WHERE clause. The device IDs are written as literals, so no
            // parameters are added for them.
            condition.append(getDevIdCondition(clazz, neIDs)).append(this.queryByKeyCondition);
            this.queryByKeyCondition = condition;
        }
        return helper;
    }

    /**
     * Reuses the key rows from the previous initQueryByField call to query a child entity. All
     * clauses and the alias map are reset to the child's table, and then the child is either
     * joined to the existing temporary table or given a fresh inline condition. The child must map
     * properties with the same names as the stored identifier names.
     */
    public SQLHelper initQueryChild(Class<?> childType) {
        AbstractEntityPersister childPersister =
            (AbstractEntityPersister) ((MetamodelImplementor) ((EntityManagerFactory) this.sessionFactory)
                .getMetamodel()).entityPersister(childType.getName());

        clearSelect().clearFrom().clearKeyConditions().clearJoin().clearWhere();
        if (this.entityAliasMap != null) {
            this.entityAliasMap.clear();
        }
        String childTableName = childPersister.getTableName();
        if (this.entityAliasMap != null) {
            this.entityAliasMap.put(childType, childTableName);
        }
        if (this.temporaryTableName != null) {
            from(this.temporaryTableName);
            innerJoin(childType, this.temporaryTableName, childTableName, this.identifierNames, this.identifierNames,
                this.availableIdentifierLength);
        } else {
            from(childTableName);
            initQueryByKeyWhereCondition(childTableName, childPersister);
        }
        return this;
    }

    /**
     * Joins joinType's table to type's table on fields at matching positions. The pair count comes
     * from leftFieldNames, so rightFieldNames must be at least as long. When an alias map exists,
     * the left side uses its entry for type.
     */
    public SQLHelper innerJoin(Class<?> type, Class<?> joinType, String[] leftFieldNames, String[] rightFieldNames) {
        String leftTableName =
            this.entityAliasMap != null ? this.entityAliasMap.get(type) : getTableName(type, this.sessionFactory);
        String rightTableName = getTableName(joinType, this.sessionFactory);

        return innerJoin(type, joinType, leftTableName, rightTableName, leftFieldNames, rightFieldNames,
            leftFieldNames.length);
    }

    /**
     * Builds a Hibernate JDBC batch over the temporary-table DML and adds one entry per identifier
     * row, setting the counted columns with their resolved types. The DDL must already have
     * created the table, and the batch is returned so the caller can complete its execution.
     */
    public Batch prepareTemporaryData(SharedSessionContractImplementor session) throws SQLException {
        PreparedStatement ps = null;
        JdbcCoordinator jdbcCoordinator = session.getJdbcCoordinator();
        BatchBuilder batchBuilder = new BatchBuilderImpl(session.getConfiguredJdbcBatchSize());
        BatchKey batchKey = new BasicBatchKey("this", Expectations.BASIC);
        Batch tempBatch = batchBuilder.buildBatch(batchKey, jdbcCoordinator);
        ps = tempBatch.getBatchStatement(this.temporaryTableDML, false);
        for (int i = 0; i < this.identifierData.length; i++) {
            // The index restarts at 1 for each row because each row is a separate execution of the
            // same statement.
            int index = 1;
            Object[] value = this.identifierData[i];
            for (int j = 0; j < this.availableIdentifierLength; j++) {
                this.identifierTypes[j].nullSafeSet(ps, value[j], index++, session);
            }
            tempBatch.addToBatch();
        }

        return tempBatch;
    }

    /**
     * Appends "alias.column as property" and records the property's mapped type as the scalar for
     * that alias, so the result columns carry property names.
     */
    public SQLHelper select(Class<?> type, String propertyName) {

        initSelects();

        appendQulifiedColumnName(type, propertyName, this.selects);
        this.selects.append(" as ").append(propertyName);

        selectScalars.add(new Pair<String, Type>(propertyName, getPropertyType(type, propertyName)));
        return this;
    }

    /**
     * Each property name goes to select(type, name), which resolves its column name and selects it
     * under the property name.
     */
    public SQLHelper select(Class<?> type, String... propertyNames) {
        initSelects();

        AbstractEntityPersister persister = getEntityPersister(type, this.sessionFactory);
        for (int i = 0; i < propertyNames.length; i++) {
            select(type, propertyNames[i]);
        }

        return this;
    }

    /**
     * Passes each name, in list order, to the single-property select.
     */
    public SQLHelper select(Class<?> type, List<String> propertyNameList) {
        initSelects();

        AbstractEntityPersister persister = getEntityPersister(type, this.sessionFactory);
        for (int i = 0; i < propertyNameList.size(); i++) {
            select(type, propertyNameList.get(i));
        }

        return this;
    }

    /**
     * Selects the key first, using the persister's identifier column names directly because the
     * key properties are not among getPropertyNames. It then selects every other mapped property.
     */
    public SQLHelper selectAll(Class<?> type) {
        initSelects();

        AbstractEntityPersister persister = getEntityPersister(type, this.sessionFactory);

        String[] keys = getIdentifierPropertyName(type, this.sessionFactory);
        String[] keyColumns = persister.getIdentifierColumnNames();
        for (int i = 0; i < keys.length; i++) {
            select(type, keys[i], keyColumns[i]);
        }

        String[] propertyNames = persister.getPropertyNames();
        for (int i = 0; i < propertyNames.length; i++) {
            select(type, propertyNames[i]);
        }
        return this;
    }

    /**
     * Adds "count(1) as cnt", which is read back as a Long scalar named cnt.
     */
    public SQLHelper selectCount(Class<?> type) {
        initSelects();
        this.selects.append("count(1)").append(" as cnt");
        selectScalars.add(new Pair<String, Type>("cnt", new LongType()));
        return this;
    }

    /**
     * Writes "max(alias.column) as property", typed with the property's mapped type; the alias is
     * read straight from the map with no fallback.
     */
    public SQLHelper selectMax(Class<?> type, String propertyName) {
        initSelects();

        String alias = this.entityAliasMap.get(type);
        this.selects.append("max(");

        String colName = getPropertyColumnName(propertyName, getEntityPersister(type, this.sessionFactory));
        this.selects.append(alias).append('.').append(colName);


        this.selects.append(") as ").append(propertyName);

        selectScalars.add(new Pair<String, Type>(propertyName, getPropertyType(type, propertyName)));
        return this;
    }

    /**
     * Adds "alias.column = ?" to SET and the value to the shared parameter list. SET placeholders
     * come before WHERE placeholders in the text, so set calls must precede where calls for the
     * binding order to match.
     */
    public SQLHelper set(Class<?> type, String field, Object value) {
        if (this.sets == null) {
            this.sets = new StringBuilder();
        } else {
            this.sets.append(",");
        }

        appendQulifiedColumnName(type, field, this.sets);

        this.sets.append(SPACE).append('=').append(SPACE).append('?');
        if (this.parameters == null) {
            this.parameters = new ArrayList<Object>();
        }
        this.parameters.add(value);
        return this;
    }

    /**
     * Assembles the statement: a SELECT when select text exists, otherwise an UPDATE when an
     * update table exists, otherwise a DELETE. With none of these it throws. The SELECT branch
     * needs FROM text, and the UPDATE branch needs set text.
     */
    @Override
    public String toString() {
        StringBuilder rs = new StringBuilder();
        if (this.selects != null && this.selects.length() > 0) {
            rs.append(SELECT_CLAUSE).append(SPACE).append(this.selects.toString()).append(SPACE);
            rs.append(FROM_CLAUSE).append(SPACE).append(this.froms.toString()).append(SPACE);
            if (this.join != null) {
                rs.append(this.join.toString()).append(SPACE);
            }
        } else if (this.updates != null && this.updates.length() > 0) {
            rs.append(UPDATE_CLAUSE).append(SPACE);
            rs.append(this.updates.toString()).append(SPACE);
            rs.append(SET_CLAUSE).append(SPACE);
            rs.append(this.sets.toString()).append(SPACE);
        } else if (this.deletes != null && this.deletes.length() > 0) {
            rs.append(DELETE_CLAUSE).append(SPACE).append(FROM_CLAUSE).append(SPACE);
            rs.append(this.deletes.toString()).append(SPACE);
        } else {
            throw new IllegalArgumentException();
        }

        boolean hasWhere = false;

        // The key condition comes first and the where text is joined to it with AND, so the
        // placeholder order is identifier values and then parameters.
        if (this.queryByKeyCondition != null && this.queryByKeyCondition.length() > 0) {
            hasWhere = true;
            rs.append(WHERE_CLAUSE).append(SPACE);
            rs.append(this.queryByKeyCondition.toString());
        }

        if (this.wheres != null && this.wheres.length() > 0) {
            if (!hasWhere) {
                rs.append(WHERE_CLAUSE).append(SPACE);
            } else {
                rs.append(CompareOperator.AND).append(SPACE);
            }

            rs.append(this.wheres.toString());
        }

        // The group and order builders exist only after groupBy or orderBy has appended to them.
        if (this.groups != null) {
            rs.append(SPACE).append(GROUP_CLAUSE).append(SPACE).append(this.groups.toString());
        }

        if (this.orders != null) {
            rs.append(SPACE).append(ORDER_CLAUSE).append(SPACE).append(this.orders.toString());
        }

        return rs.toString();

    }

    public SQLHelper where(Class<?> mo, String fieldName, Collection<?> vs) {
        return where(mo, fieldName, CompareOperator.EQ, vs);
    }

    /**
     * Builds a parenthesized OR chain with one comparison per value and adds the values to the
     * parameters in iteration order; two values give two comparisons and two parameters. An empty
     * or null collection leaves the query unchanged.
     */
    public SQLHelper where(Class<?> mo, String fieldName, CompareOperator cp, Collection<?> vs) {
        if (CollectionUtils.isEmpty(vs)) {
            return this;
        }
        initWhere();

        this.wheres.append('(');

        Iterator<?> it = vs.iterator();
        if (it.hasNext()) {
            where(mo, fieldName, cp, it.next());
        }

        while (it.hasNext()) {
            where(CompareOperator.OR);
            where(mo, fieldName, cp, it.next());
        }

        this.wheres.append(')');

        return this;
    }

    /**
     * Writes "alias.column operator". For any operator other than ISNULL and NOTNULL, it also
     * writes a placeholder and adds obj to the parameters; the null tests take no value and ignore
     * obj.
     */
    public SQLHelper where(Class<?> mo, String fieldName, CompareOperator cp, Object obj) {
        initWhere();

        appendQulifiedColumnName(mo, fieldName, this.wheres);

        this.wheres.append(SPACE).append(cp.toString()).append(SPACE);

        if (cp != CompareOperator.ISNULL && cp != CompareOperator.NOTNULL) {
            this.wheres.append('?').append(SPACE);
            this.parameters.add(obj);
        }

        return this;
    }

    public SQLHelper where(Class<?> mo, String fieldName, Object obj) {
        return where(mo, fieldName, CompareOperator.EQ, obj);
    }

    /**
     * Writes one row as "(f0 op ? AND f1 op ? ...)" over the first length fields; a null operators
     * array means EQ for all of them. Both fields and oneRow need at least length entries.
     */
    public SQLHelper where(Class<?> mo, String[] fields, CompareOperator[] operators, Object[] oneRow, int length) {
        initWhere();

        this.wheres.append('(');
        where(mo, fields[0], operators == null ? CompareOperator.EQ : operators[0], oneRow[0]);

        for (int j = 1; j < length; j++) {
            where(CompareOperator.AND);
            where(mo, fields[j], operators == null ? CompareOperator.EQ : operators[j], oneRow[j]);
        }

        this.wheres.append(')');

        return this;
    }

    /**
     * Joins the row groups with OR inside an outer pair of parentheses. values must hold at least
     * one row, since row 0 is written unconditionally.
     */
    public SQLHelper where(Class<?> mo, String[] fields, CompareOperator[] operators, Object[][] values, int length) {
        initWhere();

        this.wheres.append('(');

        where(mo, fields, operators, values[0], length);

        for (int i = 1; i < values.length; i++) {
            where(CompareOperator.OR);
            where(mo, fields, operators, values[i], length);
        }

        this.wheres.append(')');
        this.wheres.append(SPACE);

        return this;
    }

    /**
     * Appends a bare logical operator between conditions. The where builder must already exist, as
     * it does inside the where overloads that call this.
     */
    public SQLHelper where(CompareOperator lo) {
        this.wheres.append(SPACE);
        this.wheres.append(lo.toString());
        this.wheres.append(SPACE);

        return this;
    }

    /**
     * Writes "(alias.column IN (?,?,?))" with one placeholder per value; an empty collection adds
     * nothing.
     */
    public SQLHelper whereIn(Class<?> moClass, String fieldName, Collection<?> fieldValues) {

        return whereCollectionOperator(moClass, fieldName, CompareOperator.IN, fieldValues);
    }

    public SQLHelper whereNotIn(Class<?> moClass, String fieldName, Collection<?> fieldValues) {

        return whereCollectionOperator(moClass, fieldName, CompareOperator.NOTIN, fieldValues);
    }

    /**
     * Qualifies the mapped column with the alias registered for the class, so the alias map must
     * exist.
     */
    private void appendQulifiedColumnName(Class<?> type, String propertyName, StringBuilder buf) {
        String alias = this.entityAliasMap.get(type);

        String colName = getPropertyColumnName(propertyName, getEntityPersister(type, this.sessionFactory));
        buf.append(alias).append('.').append(colName);

    }

    /**
     * Appends the root table to the DELETE text; the delete factory calls this once.
     */
    private SQLHelper delete(Class<?> type) {
        if (this.deletes == null) {
            this.deletes = new StringBuilder();
        }

        this.deletes.append(getTableName(type, this.sessionFactory));

        return this;
    }

    /**
     * Writes the table name twice, once as the table and once as its alias, so columns qualified
     * by the bare table name resolve. Later calls add further tables, separated by commas.
     */
    private SQLHelper from(String tableName) {

        if (this.froms == null) {
            this.froms = new StringBuilder();
        } else if (this.froms.length() != 0) {
            this.froms.append(',');
        }
        this.froms.append(tableName).append(SPACE).append(tableName);

        return this;
    }

    /**
     * Builds "select cols into #table from table where 1 = 0", which copies the definitions of the
     * counted columns into a new empty table because the predicate matches no row.
     */
    private String generateTemporaryDLL(String[] fields, AbstractEntityPersister persister) {
        StringBuilder buf = new StringBuilder();
        buf.append("select ");
        buf.append(getPropertyColumnName(fields[0], persister));
        for (int i = 1; i < this.availableIdentifierLength; i++) {
            buf.append(',').append(getPropertyColumnName(fields[i], persister));
        }
        buf.append(" into ").append("#" + persister.getTableName()).append(' ');
        buf.append(FROM_CLAUSE).append(SPACE).append(persister.getTableName()).append(SPACE);
        buf.append(WHERE_CLAUSE).append(" 1 = 0");
        return buf.toString();
    }

    /**
     * Applies the same empty-copy approach, written as CREATE TEMPORARY TABLE with the select
     * wrapped in parentheses.
     */
    private String generateTemporaryDLLForMysql(String[] fields, AbstractEntityPersister persister) {
        StringBuilder buf = new StringBuilder();
        buf.append("Create temporary table").append(SPACE);
        buf.append("#" + persister.getTableName());
        buf.append('(');
        buf.append("select ");

        buf.append(getPropertyColumnName(fields[0], persister));
        for (int i = 1; i < this.availableIdentifierLength; i++) {
            buf.append(',').append(getPropertyColumnName(fields[i], persister));
        }
        buf.append(SPACE);
        buf.append(FROM_CLAUSE).append(SPACE).append(persister.getTableName()).append(SPACE);
        buf.append(WHERE_CLAUSE).append(" 1 = 0");
        buf.append(')');
        return buf.toString();
    }

    /**
     * Writes CREATE TEMPORARY TABLE ... AS SELECT with a false predicate, producing an empty table
     * with the counted columns' definitions. It reads getTemporaryTableName, so the prefixed name
     * must already be set; this is the variant initTemporaryTable uses.
     */
    private String generateTemporaryDLLForGauss(String[] fields, AbstractEntityPersister persister) {
        StringBuilder buf = new StringBuilder();
        buf.append("Create temporary table").append(SPACE);
        buf.append(getTemporaryTableName());
        buf.append(" as ");
        buf.append("select ");
        buf.append(getPropertyColumnName(fields[0], persister));
        for (int i = 1; i < this.availableIdentifierLength; i++) {
            buf.append(',').append(getPropertyColumnName(fields[i], persister));
        }
        buf.append(SPACE);
        buf.append(FROM_CLAUSE).append(SPACE).append(persister.getTableName()).append(SPACE);
        buf.append(WHERE_CLAUSE).append(" 1 = 0");
        return buf.toString();
    }

    /**
     * Builds "(T.col EQ id1 OR T.col EQ id2 ...) AND " with the device IDs written as literal
     * integers; IDs 5 and 7, for example, give two comparisons joined by OR. Counting the elements
     * detects the last one, which closes the parenthesis. The trailing AND is completed by the key
     * condition placed after it.
     */
    private String getDevIdCondition(Class<?> clazz, Collection<Integer> neIDs) {
        AbstractEntityPersister persister =
            (AbstractEntityPersister) ((MetamodelImplementor) ((EntityManagerFactory) this.sessionFactory)
                .getMetamodel()).entityPersister(clazz.getName());
        String childTableName = persister.getTableName();
        StringBuilder buff = new StringBuilder();
        buff.append('(');
        String colName = getPropertyColumnName("devID", persister);
        int index = 0;
        for (Integer devid : neIDs) {
            index++;
            buff.append(childTableName).append('.').append(colName).append(SPACE).append(CompareOperator.EQ)
                .append(SPACE).append(devid);

            if (index == neIDs.size()) {
                buff.append(')').append(SPACE).append(CompareOperator.AND).append(SPACE);
            } else {
                buff.append(SPACE).append(CompareOperator.OR).append(SPACE);
            }
        }

        return buff.toString();
    }

    /**
     * Reads the property type from the persister for scalar registration.
     */
    private Type getPropertyType(Class<?> type, String propertyName) {
        return getEntityPersister(type, this.sessionFactory).getPropertyType(propertyName);
    }

    /**
     * Writes one AND group of "T.col EQ ?" per identifier row, joins the groups with OR and wraps
     * everything in parentheses. Because SQL's AND binds tighter than OR, each group matches one
     * row. Two rows of two columns give four placeholders, matching the four values
     * createExecuteSQLQuery binds row by row. It appends to any existing text, which is why
     * callers clear the key conditions first.
     */
    private void initQueryByKeyWhereCondition(String childTableName, AbstractEntityPersister persister) {
        if (this.queryByKeyCondition == null) {
            this.queryByKeyCondition = new StringBuilder();
        }

        this.queryByKeyCondition.append('(');
        this.queryByKeyCondition.append(childTableName).append('.');
        this.queryByKeyCondition.append(getPropertyColumnName(this.identifierNames[0], persister)).append(SPACE)
            .append(CompareOperator.EQ).append(SPACE).append('?').append(SPACE);
        for (int i = 1; i < this.availableIdentifierLength; i++) {
            this.queryByKeyCondition.append(CompareOperator.AND).append(SPACE);
            this.queryByKeyCondition.append(childTableName).append('.');
            this.queryByKeyCondition.append(getPropertyColumnName(this.identifierNames[i], persister)).append(SPACE)
                .append(CompareOperator.EQ).append(SPACE).append('?').append(SPACE);
        }

        // Row 0 was written above; each remaining row starts with OR.
        for (int i = 1; i < this.identifierData.length; i++) {

            this.queryByKeyCondition.append(CompareOperator.OR).append(SPACE);
            this.queryByKeyCondition.append(childTableName).append('.');
            this.queryByKeyCondition.append(getPropertyColumnName(this.identifierNames[0], persister)).append(SPACE)
                .append(CompareOperator.EQ).append(SPACE).append('?').append(SPACE);

            for (int j = 1; j < this.availableIdentifierLength; j++) {

                this.queryByKeyCondition.append(CompareOperator.AND).append(SPACE);
                this.queryByKeyCondition.append(childTableName).append('.');
                this.queryByKeyCondition.append(getPropertyColumnName(this.identifierNames[j], persister)).append(SPACE)
                    .append(CompareOperator.EQ).append(SPACE).append('?').append(SPACE);
            }

        }
        this.queryByKeyCondition.append(')').append(SPACE);
    }

    /**
     * Creates the select builders when needed and adds the ", " separator when earlier select text
     * exists, so each new column starts in its own slot.
     */
    private void initSelects() {

        if (this.selects == null) {
            this.selects = new StringBuilder();
        } else if (this.selects.length() != 0) {
            this.selects.append(',').append(SPACE);
        }

        if (this.selectScalars == null) {
            this.selectScalars = new ArrayList<Pair<String, Type>>();
        }
    }

    /**
     * Sets the temporary table name to the entity table's name prefixed with '#', so table T
     * becomes "#T". The DML and DDL built after the prefixing use that prefixed name.
     */
    private void initTemporaryTable(Class<?> clazz, String[] fields, Object[][] values, AbstractEntityPersister persister,
            int min) {

        this.temporaryTableName = persister.getTableName();
        this.temporaryTableDML = generateTemporaryDML(fields, persister);
        this.temporaryTableName = new StringBuilder("#").append(temporaryTableName).toString();
        this.temporaryTableDML = generateTemporaryDML(fields, persister);
        this.temporaryTableDDL = generateTemporaryDLLForGauss(fields, persister);
    }

    /**
     * Lazily creates the parameter list and the where builder used by every where form and by
     * whereCollectionOperator.
     */
    private void initWhere() {
        if (this.parameters == null) {
            this.parameters = new ArrayList<Object>();
        }

        if (this.wheres == null) {
            this.wheres = new StringBuilder();
        }
    }

    /**
     * Emits "INNER JOIN right on left.c1 EQ right.c1 AND ..." for the first length field pairs,
     * resolving each side's column through its own persister.
     */
    private SQLHelper innerJoin(Class<?> leftType, Class<?> rightType, String leftTableName, String rightTableName,
            String[] leftFieldNames, String[] rightFieldNames, int length) {
        if (null == this.join) {
            this.join = new StringBuilder();
        }

        AbstractEntityPersister leftPersister = getEntityPersister(leftType, this.sessionFactory);
        AbstractEntityPersister rightPersister = getEntityPersister(rightType, this.sessionFactory);

        this.join.append(INNER_JOIN_CLAUSE).append(SPACE);
        this.join.append(rightTableName);
        this.join.append(" on ");

        for (int i = 0; i < length; i++) {
            if (i > 0) {
                this.join.append(" AND ");
            }

            this.join.append(leftTableName).append('.')
                .append(getPropertyColumnName(leftFieldNames[i], leftPersister));
            this.join.append(CompareOperator.EQ);
            this.join.append(rightTableName).append('.')
                .append(getPropertyColumnName(rightFieldNames[i], rightPersister));
            this.join.append(SPACE);

        }

        return this;
    }

    /**
     * Builds the same join form but resolves both sides' columns through one persister; it is used
     * when the left side is the temporary table, whose columns copy the entity's.
     */
    private SQLHelper innerJoin(Class<?> type, String leftTableName, String rightTableName, String[] leftFieldNames,
            String[] rightFieldNames, int length) {
        if (this.join == null) {
            this.join = new StringBuilder();
        }

        AbstractEntityPersister persister = getEntityPersister(type, this.sessionFactory);

        this.join.append(INNER_JOIN_CLAUSE).append(SPACE);
        this.join.append(rightTableName);
        this.join.append(" on ");

        for (int i = 0; i < length; i++) {
            if (i > 0) {
                this.join.append(" AND ");
            }

            this.join.append(leftTableName).append('.').append(getPropertyColumnName(leftFieldNames[i], persister));
            this.join.append(CompareOperator.EQ);
            this.join.append(rightTableName).append('.').append(getPropertyColumnName(rightFieldNames[i], persister));
            this.join.append(SPACE);

        }

        return this;
    }

    /**
     * Selects a column given by name instead of by property lookup; selectAll uses it for the
     * identifier columns.
     */
    private void select(Class<?> type, String propertyName, String columnName) {
        initSelects();

        String alias = this.entityAliasMap.get(type);

        if (StringUtils.hasText(alias)) {
            this.selects.append(alias).append('.');
        }
        this.selects.append(columnName);
        this.selects.append(" as ").append(propertyName);

        selectScalars.add(new Pair<String, Type>(propertyName, getPropertyType(type, propertyName)));
    }

    private SQLHelper whereCollectionOperator(Class<?> moClass, String fieldName, CompareOperator cp,
            Collection<?> fieldValues) {
        if (!CollectionUtils.isEmpty(fieldValues)) {
            initWhere();

            // The opening parenthesis is written before the column and closed after the value
            // list.
            this.wheres.append('(');
            appendQulifiedColumnName(moClass, fieldName, this.wheres);
            this.wheres.append(SPACE).append(cp.toString()).append(SPACE);

            this.wheres.append('(');
            for (Object value : fieldValues) {
                this.wheres.append("?,");
                this.parameters.add(value);
            }
            // replace the trailing comma with the closing parenthesis of the value list
            this.wheres.setCharAt(this.wheres.length() - 1, ')');
            this.wheres.append(')');
            this.wheres.append(SPACE);
        }
        return this;
    }

    /**
     * Returns the mapped property names, which exclude the identifier; together with
     * getIdentifierPropertyName they give the full property list.
     */
    public static String[] getNonKeyPropertyName(Class<?> clazz, SessionFactory factory) {

        AbstractEntityPersister classMetadata = getEntityPersister(clazz, factory);
        return classMetadata.getPropertyNames();
    }

    /**
     * Copies only the outer array; the rows are shared.
     */
    public Object[][] getIdentifierData() {
        if (this.identifierData == null) {
            return null;
        }
        return Arrays.copyOf(this.identifierData, this.identifierData.length);
    }

    public int getAvailableIdentifierLength() {
        return this.availableIdentifierLength;
    }

    /**
     * Replaces the shared parameter list. Later where or set calls add to it, so it must accept
     * additions.
     */
    public void setParameters(Collection<Object> parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns the live builder, so changes made through it alter the generated SELECT.
     */
    public StringBuilder getSelects() {
        return this.selects;
    }

    public void setSelects(StringBuilder selects) {
        this.selects = selects;
    }

    public String getTemporaryTableDDL() {
        return this.temporaryTableDDL;
    }

    public String getTemporaryTableDML() {
        return this.temporaryTableDML;
    }

    public String getTemporaryTableName() {
        return this.temporaryTableName;
    }
}
