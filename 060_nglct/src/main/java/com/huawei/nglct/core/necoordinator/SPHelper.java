/*
 * Binds SPParameter objects to a CallableStatement before a stored-procedure call and copies OUT
 * values back after it. convertParameter sets IN values, registers and sets IN_OUT values, and
 * only registers OUT values. fillOutputParameter overwrites para.value for OUT and IN_OUT
 * parameters. Both methods log exceptions and swallow them.
 */
package com.huawei.nglct.core.necoordinator;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.sql.CallableStatement;
import java.sql.Types;

public class SPHelper {
	
	/**
	 * Only INTEGER, FLOAT and VARCHAR are handled; any other type code falls through the switch
	 * and binds nothing. A value of the wrong class for its type throws ClassCastException, which
	 * is caught here and leaves the slot unbound.
	 */
	static void convertParameter(CallableStatement cstmt,int num,SPParameter para) {
		
		try{
			switch(para.type) {
				case Types.INTEGER:
				if(para.parameterType == SPParameterType.IN) {
					cstmt.setInt(num, (Integer)para.value);
				} else if(para.parameterType == SPParameterType.IN_OUT) {
					cstmt.registerOutParameter(num, Types.INTEGER);	
					cstmt.setInt(num, (Integer)para.value);
				} else {
					cstmt.registerOutParameter(num, Types.INTEGER);
				}
				break; 
				case Types.FLOAT:
					if(para.parameterType == SPParameterType.IN) {
						cstmt.setFloat(num, (Float)para.value);
					} else if(para.parameterType == SPParameterType.IN_OUT) {
						cstmt.registerOutParameter(num, Types.FLOAT);	
						cstmt.setFloat(num, (Float)para.value);
					} else {
						cstmt.registerOutParameter(num, Types.FLOAT);
					}
				break; 
				case Types.VARCHAR:
					if(para.parameterType == SPParameterType.IN) {
						cstmt.setString(num, (String)para.value);
					} else if(para.parameterType == SPParameterType.IN_OUT) {
						cstmt.registerOutParameter(num, Types.VARCHAR);	
						cstmt.setString(num, (String)para.value);					
					} else {
						cstmt.registerOutParameter(num, Types.VARCHAR);
					}
				break;
			}			
		} catch(Exception e) {
			TELogFactory.getNormalLogger().info("#####convertParameter(): start check->"+e);
		}				
		
	}
	
	/**
	 * Must run after execute, with the same index that convertParameter used for this parameter.
	 */
	static void fillOutputParameter(CallableStatement cstmt,int num,SPParameter para) {
		
		try{
			if(para.parameterType == SPParameterType.IN_OUT || para.parameterType == SPParameterType.OUT) {
				// getObject returns the driver's Java object for the registered type, replacing
				// the input value of an IN_OUT parameter.
				para.value = cstmt.getObject(num);
			}
		}catch(Exception e) {
			TELogFactory.getNormalLogger().info("#####fillOutputParameter(): start check->"+e);
		}
	}
}
