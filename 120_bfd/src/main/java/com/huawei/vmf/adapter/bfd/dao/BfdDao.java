/*
 * Builds and runs filtered queries for BFD model objects on top of the shared DAO base.
 * queryByOneMOConditions turns a map from (field, operator code) to a text value into three
 * parallel arrays for SQLHelper.where, converting each value according to its operator code first.
 * queryBfdAllSessionInfo matches sessions by device ID and session name through the default DAO
 * obtained from DaoFactory. Query failures are logged, then returned as an empty collection or
 * null rather than thrown.
 */
package com.huawei.vmf.adapter.bfd.dao;

import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.CompareOperator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class BfdDao extends DefaultDao {

    private Logger logger = LoggerFactory.getLogger(BfdDao.class);

    protected BfdDao(final SessionFactory sf, final RelationMetaMgr relationMgr) {
        super(sf, relationMgr);
    }

    /**
     * Selects only the listed properties, or every property when the list is null or empty. An
     * empty condition map returns all rows. Any exception from executeQuery yields an empty list,
     * so callers cannot tell a failure apart from no match.
     */
    public <T> Collection<T> queryByOneMOConditions(Class<T> clazz, List<String> propertyNames, Map<Pair<String, Integer>, String> conditions) {
        SQLHelper sql = SQLHelper.query(clazz, getSf());
        if (CollectionUtils.isEmpty(propertyNames)) {
            sql.selectAll(clazz);
        } else {
            sql.select(clazz, propertyNames);
        }

        // 查询所有，没有条件
        try {
            if (CollectionUtils.isEmpty(conditions)) {
                return executeQuery(clazz, sql, false, false);
            }
        } catch (Exception e) {
            logger.error("queryByOneMOConditions has Exception at executeQuery, conditions is empty: ", e);
            return Collections.emptyList();
        }

        // The three arrays are filled in map iteration order and share index i, so entry k's
        // field, operator and value always line up for SQLHelper.where.
        final int length = conditions.size();
        String[] fieldNames = new String[length];
        CompareOperator[] operators = new CompareOperator[length];
        Object[] values = new Object[length];
        int i = 0;

        for (Map.Entry<Pair<String, Integer>, String> condition : conditions.entrySet()) {
            Pair<String, Integer> pair = condition.getKey();
            fieldNames[i] = pair.getKey();
            int oper = pair.getValue();
            String value = condition.getValue();
            // BfdUtil maps the numeric operator code to a CompareOperator.
            operators[i] = BfdUtil.getOperator(oper);
            // Operator code 3 gets its value from BfdUtil.decodeClientMatchs instead of numeric
            // parsing. For other codes, numeric text is converted through AsnUtil, so "10" becomes
            // a number, while text such as "sess1" stays a String.
            if (3 == oper) {
                values[i] = BfdUtil.decodeClientMatchs(value);
            } else if (StringUtil.isNumeric(value)) {
                values[i] = AsnUtil.intValue(value);
            } else {
                values[i] = value;
            }
            i++;
        }

        try {
            sql.where(clazz, fieldNames, operators, values, length);
            return executeQuery(clazz, sql, false, false);
        } catch (Exception e) {
            logger.error("queryByOneMOConditions has Exception at executeQuery: ", e);
            return Collections.emptyList();
        }
    }
    
    /**
     * Wraps the given object as the only condition and matches on its devID and sessName fields.
     * The trailing true flag is passed on to queryByFields unchanged. Returns null, not an empty
     * collection, when a VMFException is thrown.
     */
    public static Collection<BfdAllSession> queryBfdAllSessionInfo(BfdAllSession bfdAllSession) {
        try {
            List<BfdAllSession> conditions = new ArrayList<BfdAllSession>();
            conditions.add(bfdAllSession);
            String[] fiedldNames = { "devID", "sessName" };
            return DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByFields(BfdAllSession.class, fiedldNames, conditions, true);
        } catch (VMFException e) {
            getLogger().error("query BfdAllSession by devID failed", e);
            return null;
        }

    }
}
