/*
 * Callback that reads a query's result rows and may throw SQLException.
 */
package com.huawei.weblct.ptn.healthcheckitems.util;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultProcessor {
    void process(ResultSet rs) throws SQLException;
}
