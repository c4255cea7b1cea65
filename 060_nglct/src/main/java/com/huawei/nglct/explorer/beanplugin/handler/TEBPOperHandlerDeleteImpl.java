/*
 * Handles a delete request. After the subclass registers its attributes, the request Input is read
 * into a name-value map, the stored object matching the key attributes is looked up, and the first
 * match is removed through delMOFromDB. When nothing matches, the call fails with one error entry
 * that names the object by network element ID, plus slot ID on the circuit-pack path. Each step's
 * non-zero result ends the call at once, and its error list is passed on.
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
 * 删除
 */
public abstract class TEBPOperHandlerDeleteImpl<MOCLASS> extends TEBPOperHandlerImpl<MOCLASS> {

    public TEBPOperHandlerDeleteImpl(int neID, Operation operation, int moRootType) {
        super(neID, operation, moRootType);
    }
    
    @Override
    public TEErrInfoReturn handle(Class<MOCLASS> classOfMO) {
        // An exception is logged and a failing result is returned.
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

            // 查询已有的MO对象：若数据库中已存在主键相同的MO，则返回原MO
            TECommonResult<List<MOCLASS>> dbResult = getMOFromDB(dbmgr, attrNameValueMap, classOfMO);
            tempErrRet = dbResult.getErrInfoRet();
            if ( 0 != tempErrRet.getResult() ) {
                errRet.setResult(2);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                
                return errRet;
            }
            
            // Only the first matched object is deleted; any other objects returned by the lookup
            // stay in the database.
            TECommonResult<MOCLASS> result = getCurrentMO(attrNameValueMap, dbResult);
            tempErrRet = result.getErrInfoRet();
            if ( 0 != tempErrRet.getResult() ) {
                errRet.setResult(1);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                
                return errRet;
            }
            MOCLASS mo = result.getReturnObject();

            // 若该MO已存在，则删除该MO
            if ( null != mo ) {
                // 从数据库中删除对应MO
                tempErrRet = delMOFromDB(dbmgr, attrNameValueMap, mo);
                if ( 0 != tempErrRet.getResult() ) {
                    errRet.setResult(2);
                    errRet.getErrList().addAll(tempErrRet.getErrList());
                    
                    return errRet;
                }
            } else {
                // 删除一个不存在的MO
                errRet.setResult(2);
                // The object ID comes from createErrInfoObjID: network element 5 with slot value
                // "3" gives {5, 3} on the circuit-pack path and {5} otherwise. The same error code
                // is used by the modify handler for a missing object.
                TEErrInfo errInfo = new TEErrInfo();
                errInfo.setObjID(createErrInfoObjID(attrNameValueMap));
                errInfo.setErrorCode(1090596041);
                errRet.getErrList().add(errInfo);
                
                return errRet;
            }
            
        } catch (Exception e) {
            // Exceptions from any step, including fillAttributeInfo, end here with result 2 and an
            // empty error list.
            TELogFactory.getNormalLogger().error("", e);
            errRet.setResult(2);
        }
        return errRet;
    }
    
}
