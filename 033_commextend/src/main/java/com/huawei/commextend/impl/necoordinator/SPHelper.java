package com.huawei.commextend.impl.necoordinator;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.commextend.necoordinator.SPParameterType;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import org.slf4j.LoggerFactory;

/**
 * SP parameter conversion helper class.
 */
public final class SPHelper {
	
	private SPHelper() {
	}
	
	/**
	 * convertParameter:SP parameter conversion.
	 * @param cstmt    pre compiled SQL statement
	 * @param num      order
	 * @param para     SP parameter class
	 */
	public static void convertParameter(CallableStatement cstmt, int num,
			SPParameter para) {
		try {
			// Types other than INTEGER, FLOAT and VARCHAR are not bound at all, leaving that
			// parameter unset.
			switch (para.getType()) {
			case Types.INTEGER:
				convertToInteger(cstmt, num, para);
				break;
			case Types.FLOAT:
				convertToFloat(cstmt, num, para);
				break;
			case Types.VARCHAR:
				convertToVarChar(cstmt, num, para);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			LoggerFactory.getLogger(SPHelper.class).error(
					"convertParameter error," + "type:" + para.getType() + ","
							+ "parameterType:" + para.getParameterType(), e);
		}

	}
	
	/**
	 * convertToInteger:Convert to integer.
	 * @param cstmt   pre compiled SQL statement
	 * @param num     order
	 * @param para    SP parameter class
	 * @throws SQLException
	 */
	public static void convertToInteger(CallableStatement cstmt, int num,
			SPParameter para) throws SQLException {
		if (para.getParameterType() == SPParameterType.IN) {
			// The value must be an Integer; a null value fails on unboxing.
			cstmt.setInt(num, (Integer) para.getValue());
		} else if (para.getParameterType() == SPParameterType.IN_OUT) {
			// For IN_OUT the parameter is registered as output and also given its input value.
			cstmt.registerOutParameter(num, Types.INTEGER);
			cstmt.setInt(num, (Integer) para.getValue());
		} else {
			cstmt.registerOutParameter(num, Types.INTEGER);
		}
	}
	
	/**
	 * convertToFloat:Convert to floating point.
	 * @param cstmt   pre compiled SQL statement
	 * @param num     order
	 * @param para    SP parameter class
	 * @throws SQLException
	 */
	static void convertToFloat(CallableStatement cstmt, int num, SPParameter para)
			throws SQLException {
		if (para.getParameterType() == SPParameterType.IN) {
			cstmt.setFloat(num, (Float) para.getValue());
		} else if (para.getParameterType() == SPParameterType.IN_OUT) {
			cstmt.registerOutParameter(num, Types.FLOAT);
			cstmt.setFloat(num, (Float) para.getValue());
		} else {
			cstmt.registerOutParameter(num, Types.FLOAT);
		}
	}
	
	/**
	 * ConvertToVarChar:Convert to the dynamic character string.
	 * @param cstmt   pre compiled SQL statement
	 * @param num     order 
	 * @param para    SP parameter class
	 * @throws SQLException
	 */
	public static void convertToVarChar(CallableStatement cstmt, int num,
			SPParameter para) throws SQLException {
		if (para.getParameterType() == SPParameterType.IN) {
			cstmt.setString(num, (String) para.getValue());
		} else if (para.getParameterType() == SPParameterType.IN_OUT) {
			cstmt.registerOutParameter(num, Types.VARCHAR);
			cstmt.setString(num, (String) para.getValue());
		} else {
			cstmt.registerOutParameter(num, Types.VARCHAR);
		}
	}
	
	/**
	 * fillOutputParameter:Filling out parameters.
	 * @param cstmt   pre compiled SQL statement
	 * @param num     order 
	 * @param para    SP parameter class
	 */
	public static void fillOutputParameter(CallableStatement cstmt, int num,
			SPParameter para) {
		try {
			// When the database type is 3, IN parameters are read back as well; otherwise only
			// IN_OUT and OUT parameters are filled.
			if (para.getParameterType() == SPParameterType.IN_OUT
					|| para.getParameterType() == SPParameterType.OUT
					|| (DBConfiguration.getInstance().getDbType() == 3 && para
							.getParameterType() == SPParameterType.IN)) {
				// Must run after the statement executes, with the same index used when binding.
				para.setValue(cstmt.getObject(num));
			}
		} catch (Exception e) {
			LoggerFactory.getLogger(SPHelper.class).error(
					"Fill output parameter error.", e);
		}
	}
}
