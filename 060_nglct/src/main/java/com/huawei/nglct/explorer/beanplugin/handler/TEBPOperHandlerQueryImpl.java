/*
 * Runs a query-type operation by turning each of its outputs into one managed object (MO) written
 * to the database. For every output it fills a name-value map, reads candidate MOs from the
 * database, picks the current one or makes a new instance, copies the mapped attributes onto it,
 * and then updates or creates it. The per-step methods are called on this object;
 * fillAttributeInfo runs once, before any output is handled. A failing output adds its errors to
 * the shared result and the loop moves on to the next output.
 */
package com.huawei.nglct.explorer.beanplugin.handler;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public abstract class TEBPOperHandlerQueryImpl<MOCLASS> extends TEBPOperHandlerImpl<MOCLASS> {

    public TEBPOperHandlerQueryImpl(int neID, Operation operation, int moRootType) {
        super(neID, operation, moRootType);
    }

    /**
     * Result codes are 0 when every output succeeded or there are no outputs, 1 when at least one
     * failed, and 2 when every output failed. An exception is logged and the result is set to 1,
     * so the remaining outputs count as not processed.
     */
    @Override
    public TEErrInfoReturn handle(Class<MOCLASS> classOfMO) {

        TEErrInfoReturn errRet = new TEErrInfoReturn();

        TEErrInfoReturn tempErrRet = null;

        try {
            // 填充属性信息
            this.fillAttributeInfo();

            Output[] outputArr = operation.getOutput();

            // No output means nothing to write, so the fresh result is returned untouched.
            if (0 == outputArr.length) {
                return errRet;
            }

            // Cleared only when some output gets through every step; one success is enough to keep
            // the result from becoming 2.
            boolean allFail = true;

            for (Output output : outputArr) {
                // 初始化DBMgr
                TEMODBMgr<MOCLASS> dbmgr = new TEMODBMgr<MOCLASS>();

                // A new map per output keeps values from one output out of the next.
                Map<String, String> attrNameValueMap = new Hashtable<String, String>();

                // 填充映射表
                tempErrRet = this.fillAttrNameValueMap(output, attrNameValueMap);

                // Each failing step follows the same pattern: mark partial failure with 1, keep
                // the step's error list, and skip the rest of this output.
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(1);
                    errRet.getErrList().addAll(tempErrRet.getErrList());
                    continue;
                }

                // 从DB读取MO列表
                TECommonResult<List<MOCLASS>> dbResult = this.getMOFromDB(dbmgr, attrNameValueMap, classOfMO);

                tempErrRet = dbResult.getErrInfoRet();

                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(1);
                    errRet.getErrList().addAll(tempErrRet.getErrList());
                    continue;
                }

                // 从DB的MO列表中获取正确的一个，如果未找到，则new一个ClassOfMO
                TECommonResult<MOCLASS> result = this.getCurrentMO(attrNameValueMap, dbResult);

                tempErrRet = result.getErrInfoRet();

                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(1);
                    errRet.getErrList().addAll(tempErrRet.getErrList());
                    continue;
                }

                boolean isMOExistInDB = true;
                MOCLASS mo = result.getReturnObject();
                // A null MO means no matching row was found, so a blank instance is built with the
                // no-argument constructor and flagged for creation instead of update.
                if (null == mo) {
                    isMOExistInDB = false;
                    mo = classOfMO.newInstance();
                }

                // 设置MO属性
                tempErrRet = this.setMOMappingAttrValue(attrNameValueMap, mo);

                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(1);
                    errRet.getErrList().addAll(tempErrRet.getErrList());
                    continue;
                }

                // 将MO写入DB
                tempErrRet = this.putMOToDB(dbmgr, attrNameValueMap, mo, isMOExistInDB);

                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(1);
                    errRet.getErrList().addAll(tempErrRet.getErrList());
                    continue;
                }

                // 走到这，证明有一个MO插入DB成功
                allFail = false;
            }

            // Example: with three outputs that all fail, allFail stays true and 1 becomes 2; if
            // one of the three succeeds, the result stays 1.
            if (allFail) {
                errRet.setResult(2);
            }
        }
        catch (Exception e) {
            // An empty message is logged with the exception; earlier per-output errors stay in the
            // result.
            TELogFactory.getNormalLogger().error("", e);
            errRet.setResult(1);
        }

        return errRet;
    }

    /**
     * Chooses update or create from the flag set in handle, so an MO found in the database is
     * never created twice.
     */
    protected TEErrInfoReturn putMOToDB(TEMODBMgr<MOCLASS> dbmgr, Map<String, String> attrNameValueMap, MOCLASS mo,
            boolean isMOExistInDB) {
        TEErrInfoReturn ret = null;
        if (isMOExistInDB) {
            // 更新MO到DB
            ret = this.updateMOToDB(dbmgr, attrNameValueMap, mo);
        }
        else {
            // 创建MO到DB
            ret = this.createMOToDB(dbmgr, attrNameValueMap, mo);
        }
        return ret;
    }

}
