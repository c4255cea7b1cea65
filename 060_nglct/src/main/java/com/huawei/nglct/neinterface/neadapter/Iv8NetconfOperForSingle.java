/*
 * Declares single-NE NetConf operations for V8 network elements. Each method takes the target NE
 * ID and sends one configure, query, merge, set or board-reset request, returning a Result.
 * Config, merge, board-reset and memo-set commands return a String Result, while queries and the
 * device-setting call return an untyped Result.
 */
package com.huawei.nglct.neinterface.neadapter;

import com.huawei.core.util.errorcode.Result;
import com.huawei.uflight.neframe.mo.MO;

import java.util.Map;

/**
 *  V8网元NetConf单网元操作接口
 * 
 **/
public interface Iv8NetconfOperForSingle {
    public Result<String> sendConfigCommand(int neID, MO mo, String name);

    public Result<?> sendQueryCommand(int neID, MO mo);

    public Result<?> sendQueryNeNameCommand(int neID);

    public Result<String> sendMergeDcnSiteCommand(int neID, int dcnsiteID, Map<String, String> mobjParam);

    public Result<String> sendMergeNeAttrCommand(int neID, String neName);

    public Result<?> sendQueryDevm(int neID, String devmName);

    public Result<String> sendBdResetCommand(int neID, int boardID, boolean needVerifyResult);

    public Result<?> sendQueryLogicPortByBoard(int neID, int boardID);

    public Result<?> sendSetDevm(int neID, Map<String, String> param);

    public Result<?> sendQueryNeMemo(int neID);

    public Result<String> sendSetNeMemo(int neID, String memo);

    public Result<?> sendQueryLogicPort(int neID, int portId, int type);
}
