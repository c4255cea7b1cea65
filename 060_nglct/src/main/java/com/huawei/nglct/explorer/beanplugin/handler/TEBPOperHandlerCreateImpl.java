/*
 * Handles a create request by replacing the stored managed object. The subclass registers its
 * attributes in fillAttributeInfo, the request Input is read into an attribute name-value map, and
 * the base class looks up any stored object whose key attributes match. A matching object is
 * deleted first. The map values are then copied onto that object and it is written back through
 * createMOToDB. Steps run in a fixed order, and the first step with a non-zero result ends the
 * call, passing that step's error list to the caller.
 */
package com.huawei.nglct.explorer.beanplugin.handler;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Description:<br>
 *      Operation的Handler实现基类：对应create操作
 */
public abstract class TEBPOperHandlerCreateImpl<MOCLASS> extends TEBPOperHandlerImpl<MOCLASS> {

    public TEBPOperHandlerCreateImpl(int neID, Operation operation, int moRootType) {
        super(neID, operation, moRootType);
    }
    
    @Override
    public TEErrInfoReturn handle(Class<MOCLASS> classOfMO) {
        // Starts with the default result; a caught exception is logged and reported as a failed step.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEErrInfoReturn tempErrRet = null;
        try {
            // 1 填充基本类型信息
            fillAttributeInfo();
            
            // 2 创建MO的DBMgr
            TEMODBMgr<MOCLASS> dbmgr = new TEMODBMgr<MOCLASS>();
            
            // 3 构造属性名称-值Map，用于网络传过来的参数值存储
            Map<String, String> attrNameValueMap = new Hashtable<String, String>();
            // fillAttributeInfo must run before this, because the map is filled only for
            // attributes the subclass registered; with none registered, the map stays empty.
            Input input = operation.getInput();
            tempErrRet = fillAttrNameValueMap(input, attrNameValueMap);
            // Any non-zero code aborts. Failures of the data steps are reported as 2, while a
            // failure from getCurrentMO below is reported as 1.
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
            
            // getCurrentMO yields the first object of the lookup result, or null when nothing
            // matched, so at most one existing record is replaced.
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
            }
            
            // 3填充MO的其他信息
            tempErrRet = setMOMappingAttrValue(attrNameValueMap, mo);
            // Values are copied onto the object returned by the lookup, the same instance deleted
            // above, before it is written as a new record.
            if ( 0 != tempErrRet.getResult() ) {
                errRet.setResult(2);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                
                return errRet;
            }
            
            // 4 将MO数据写入数据库
            tempErrRet = createMOToDB(dbmgr, attrNameValueMap, mo);
            // This step is reached after any delete above, so a failing write returns with the
            // earlier record already removed.
            if ( 0 != tempErrRet.getResult() ) {
                errRet.setResult(2);
                errRet.getErrList().addAll(tempErrRet.getErrList());
                
                return errRet;
            }
        } catch (Exception e) {
            // Steps that fail normally return earlier, so this path reports result 2 with no error
            // entries.
            TELogFactory.getNormalLogger().error("", e);
            errRet.setResult(2);
        }
        return errRet;
    }
}
