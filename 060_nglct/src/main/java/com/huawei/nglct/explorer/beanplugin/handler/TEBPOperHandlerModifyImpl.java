/*
 * Handles a modify request by loading the stored object that matches the request's key attributes,
 * copying the registered request values onto it and saving it through updateMOToDB. The subclass's
 * fillAttributeInfo runs first to register the attributes. The request Input then fills the
 * name-value map used for the lookup, the copy and slot routing. A missing object fails with
 * result 2 and one error entry carrying the object ID and the same not-found code the delete
 * handler uses. Other failures pass on the failing step's error list.
 */
package com.huawei.nglct.explorer.beanplugin.handler;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Description:<br>
 *      Operation的Handler实现基类：对应modify操作
 *      
 *      处理逻辑：依据设备MO主键获取MO信息，更新MO值，写入数据库
 */
public abstract class TEBPOperHandlerModifyImpl<MOCLASS> extends TEBPOperHandlerImpl<MOCLASS> {

    public TEBPOperHandlerModifyImpl(int neID, Operation operation, int moRootType) {
        super(neID, operation, moRootType);
    }

    @Override
    public TEErrInfoReturn handle(Class<MOCLASS> classOfMO) {
        // The result object is returned unchanged when every step passes; an exception is logged
        // and turns it into result 2 with no error entries.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEErrInfoReturn tempErrRet = null;
        try {
            // 1 填充基本类型信息
            fillAttributeInfo();
            
            // 2 创建MO的DBMgr
            TEMODBMgr<MOCLASS> dbmgr = new TEMODBMgr<MOCLASS>();
            
            // 3 构造属性名称-值Map，用于网络传过来的参数值存储
            Map<String, String> attrNameValueMap = new Hashtable<String, String>();
            Input input = operation.getInput();
            tempErrRet = fillAttrNameValueMap(input, attrNameValueMap);
            if ( 0 != tempErrRet.getResult() ) {
                errRet.setResult(2);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                
                return errRet;
            }

            // 查询MO对象
            TECommonResult<List<MOCLASS>> dbResult = getMOFromDB(dbmgr, attrNameValueMap, classOfMO);
            tempErrRet = dbResult.getErrInfoRet();
            if ( 0 != tempErrRet.getResult() ) {
                errRet.setResult(2);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                
                return errRet;
            }
            
            // 获取当前MO对象
            TECommonResult<MOCLASS> result = getCurrentMO(attrNameValueMap, dbResult);
            // getCurrentMO returns the first object from the lookup, so when several match, only
            // that one is updated.
            tempErrRet = result.getErrInfoRet();
            if ( 0 != tempErrRet.getResult() ) {
                errRet.setResult(1);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                
                return errRet;
            }
            MOCLASS mo = result.getReturnObject();

            // Modify, unlike create, never makes a new object, so a missing object is an error
            // here.
            if ( null == mo ) {
                errRet.setResult(2);
                TEErrInfo errInfo = new TEErrInfo();
                errInfo.setObjID(createErrInfoObjID(attrNameValueMap));
                errInfo.setErrorCode(1090596041);
                errRet.getErrList().add(errInfo);
                
                return errRet;
            }
            
            // 3填充MO的其他信息
            tempErrRet = setMOMappingAttrValue(attrNameValueMap, mo);
            if ( 0 != tempErrRet.getResult() ) {
                errRet.setResult(2);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                
                return errRet;
            }
            
            // 4 将MO数据更新到数据库
            tempErrRet = updateMOToDB(dbmgr, attrNameValueMap, mo);
            // The update runs only after every registered value has been applied, so the stored
            // record receives all of them in one write.
            if ( 0 != tempErrRet.getResult() ) {
                errRet.setResult(2);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                
                return errRet;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
            errRet.setResult(2);
        }
        return errRet;
    }
}
