/*
 * Builds the parts of a general configuration value record and saves a list of such records. A key
 * object pairs an attribute ID with an object ID array. A value object carries an error code,
 * error text and either an integer or a string value. An element joins one key with one value, and
 * saveToDB stores a list of elements in one call. handleRequest only logs the request and response
 * and returns 0.
 */
package com.huawei.nglct.nemgr.marine.e2e.trane2e.gencfg;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNServiceRangeRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.gencfg.TEGeneralKeyValueObj;
import com.huawei.nglct.db.gencfg.TEGeneralValueObj;
import com.huawei.nglct.db.gencfg.TEGnlValueElementObj;

import java.util.List;

import org.slf4j.Logger;

public class TESetGencfgValueHandler {
	private static final Logger normalLogger = TELogFactory.getNormalLogger();

	public TESetGencfgValueHandler() {
	}

	public int handleRequest(QAsnGetOTNServiceRangeReq req,
			QAsnGetOTNServiceRangeRsp rsp, TaskMgr tm) {
		normalLogger.info(TEAsn1Util.getAsn1String(req));
		normalLogger.info(TEAsn1Util.getAsn1String(rsp));
		return 0;
	}

	public static TEGeneralKeyValueObj constructKeyValueObj(int attrID, int[] teObjectTID){
		TEGeneralKeyValueObj keyValue = new TEGeneralKeyValueObj();
		keyValue.setAttrID(attrID);
		keyValue.setTEOBJECTID(teObjectTID);
		return keyValue;
	}
	
	/**
	 * Both value builders set access to 49 and mark the value valid; this one fills only the
	 * integer value.
	 */
	public static TEGeneralValueObj constructValueObj(int errorCode,
			String errorInfo, int iValue) {
		TEGeneralValueObj gnlValue = new TEGeneralValueObj();
		gnlValue.setAccess(49);
		gnlValue.setbValid(true);
		gnlValue.setErrCode(errorCode);
		gnlValue.setErrorInfo(errorInfo);
		gnlValue.setiValue(iValue);
		return gnlValue;
	}

	/**
	 * Same as the integer builder above, but fills only the string value.
	 */
	public static TEGeneralValueObj constructValueObj(int errorCode,
			String errorInfo, String sValue) {
		TEGeneralValueObj gnlValue = new TEGeneralValueObj();
		gnlValue.setAccess(49);
		gnlValue.setbValid(true);
		gnlValue.setErrCode(errorCode);
		gnlValue.setErrorInfo(errorInfo);
		gnlValue.setsValue(sValue);
		return gnlValue;
	}

	/**
	 * Joins one key and one value into the element type that saveToDB takes.
	 */
	public static TEGnlValueElementObj constructElementObj(
			TEGeneralKeyValueObj keyValueObj, TEGeneralValueObj valueObj) {
		TEGnlValueElementObj elementObj = new TEGnlValueElementObj();
		elementObj.setGnlKeyValue(keyValueObj);
		elementObj.setGnlValue(valueObj);
		return elementObj;
	}

	/**
	 * Passes the whole list to TECommonDaoService in one call and returns the result code read
	 * from its TEDaoOperationResult.
	 */
	public static int saveToDB(List<TEGnlValueElementObj> gnlValueElementObjList){
		TEDaoOperationResult result = null;
		result = TECommonDaoService
				.saveGnlValue(gnlValueElementObjList);
		return result.getResult();
	}

}
