/*
 * Builds and stores general configuration values. A key object pairs an attribute ID with an
 * object ID array. A value object carries an error code, error text, and either an integer or a
 * string value. An element joins one key with one value. Callers build elements with these static
 * helpers, gather them in a list and pass the list to saveToDB, which hands it to the common DAO
 * service and returns its result code. handleRequest only logs the ASN.1 text of its request and
 * response and returns 0.
 */
package com.huawei.nglct.nemgr.e2e.task.gencfg;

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

/**
 * 通用配置set接口,只是一个接口示例，未完成代码
 */
public class TESetGencfgValueHandler {
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Returns 0 after logging; the response is logged as it arrived and nothing is written into
     * it.
     */
    public int handleRequest(QAsnGetOTNServiceRangeReq req, QAsnGetOTNServiceRangeRsp rsp, TaskMgr tm) {
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        
        return 0;
    }
    
    /**
     * 构造关键值对象
     * 
     * @param attrID 属性id
     * @param teObjectTID 对象ID
     * 
     * @return 关键值对象
     */
    public static TEGeneralKeyValueObj constructKeyValueObj(int attrID, int[] teObjectTID) {
        // 关键值对象
        TEGeneralKeyValueObj keyValue = new TEGeneralKeyValueObj();
        
        keyValue.setAttrID(attrID);
        
        keyValue.setTEOBJECTID(teObjectTID);
        
        return keyValue;
    }
    
    /**
     * 构造存储值的整型类型对象
     * 
     * @param errorCode 错误码
     * @param errorInfo 错误信息
     * @param iValue 值
     * 
     * @return 值对象
     */
    public static TEGeneralValueObj constructValueObj(int errorCode, String errorInfo, int iValue) {
        TEGeneralValueObj gnlValue = new TEGeneralValueObj();
        
        // Both value builders set access 1 and mark the value valid, so the two overloads differ
        // only in whether the integer or the string field is filled.
        gnlValue.setAccess(1);
        
        gnlValue.setbValid(true);
        
        gnlValue.setErrCode(errorCode);
        
        gnlValue.setErrorInfo(errorInfo);
        
        gnlValue.setiValue(iValue);
        
        return gnlValue;
    }
    
    /**
     * 构造存储值的字符串类型对象
     * 
     * @param errorCode 错误码
     * @param errorInfo 错误信息
     * @param sValue 值
     * 
     * @return 值对象
     */
    public static TEGeneralValueObj constructValueObj(int errorCode, String errorInfo, String sValue) {
        TEGeneralValueObj gnlValue = new TEGeneralValueObj();
        
        gnlValue.setAccess(1);
        
        gnlValue.setbValid(true);
        
        gnlValue.setErrCode(errorCode);
        
        gnlValue.setErrorInfo(errorInfo);
        
        gnlValue.setsValue(sValue);
        
        return gnlValue;
    }
    
    /**
     * 构造存储值元素
     * 
     * @param keyValueObj 关键值
     * @param valueObj 值对象
     * 
     * @return 存储值元素
     */
    public static TEGnlValueElementObj constructElementObj(TEGeneralKeyValueObj keyValueObj,
        TEGeneralValueObj valueObj) {
        TEGnlValueElementObj elementObj = new TEGnlValueElementObj();
        
        elementObj.setGnlKeyValue(keyValueObj);
        
        elementObj.setGnlValue(valueObj);
        
        return elementObj;
    }
    
    /**
     * 存储到数据库
     * 
     * @param gnlValueElementObjList 待存储的存储值元素列表
     * 
     * @return 操作结果
     */
    public static int saveToDB(List<TEGnlValueElementObj> gnlValueElementObjList) {
        TEDaoOperationResult result = null;
        
        // The list goes to the DAO service as given, and the int returned is the result code
        // carried by the operation result it reports.
        result = TECommonDaoService.saveGnlValue(gnlValueElementObjList);
        
        return result.getResult();
    }
}
