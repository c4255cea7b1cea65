/*
 * Serves alarm, event and database-change buffer results for each network element, keeping the
 * last full result and the last filtered result in static maps keyed by neid. Params on the first
 * input row choose the mode: export returns a cached result, filter builds or sorts a filtered
 * copy, and the remaining path either runs a fresh query or re-sorts the cache. A fresh query
 * handles the types ALM, EVT and DBCHG in turn through getTL1Operation, sendMessage and
 * handleMessage, parses each response into rows and caches the outcome. performBussinessProcess
 * sets the inherited neid before anything else, because filterAODateByCondition reads that field
 * to pick its map entries.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.aobuffter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * NGDWM 查询当前告警和当前事件和数据库更改历史bean
 */
public class TEQueryAoBuffter extends TEAoBufferUtilBean {

    /**
     * Last full query result for each network element id, shared by all instances.
     */
    private static Map<Integer, Datainterface> outputDataMap = new ConcurrentHashMap<Integer, Datainterface>();

    /**
     * Last filtered result for each network element id, replaced by every filter call.
     */
    private static Map<Integer, Datainterface> fileterDataMap = new ConcurrentHashMap<Integer, Datainterface>();

    /**
     * 查询当前告警、 当前事件和历史事件
     * 
     * @param neid_query 网元ID
     * @param subFunc 脚本
     * @param inputData_query 客户端输入的数据
     * @param memeryData cache里的数据
     * @param user 用户
     * @param ipAddress IP地址
     * @return 最终输出的结果。
     */
    @Override
    public Datainterface performBussinessProcess(int neid_query, SubFunc subFunc, Datainterface inputData_query,
        Datainterface memeryData, String user, String ipAddress) {
        // Must be set first, because filterAODateByCondition and the map lookups below rely on
        // this.neid.
        this.neid = neid_query;
        this.subfunc = subFunc;
        this.inputData = inputData_query;
        // This local shadows the inherited static field, so the static in the base class is
        // neither read nor changed here.
        Datainterface outputDatastr = null;
        outputDatastr = outputDataMap.get(neid);
        if (outputDatastr == null) {
            outputDatastr = new Datainterface();
        }

        try {
            Datainterface fileterData = null;
            // Only the first input row steers the request. An empty array throws, which the catch
            // turns into null.
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            fileterData = fileterDataMap.get(neid);
            // 处理导出当前告警和当前事件列表
            if (null != rParams[0].getParam("filepath")) {
                if (null != rParams[0].getParam("isFilterForS")
                    && rParams[0].getParam("isFilterForS").getValue().equals("true")
                    && (null != fileterData && fileterData.getBussinessParams() != null
                        && fileterData.getBussinessParams().getRowParamsCount() > 0)) {
                    return fileterData;
                } else {
                    return outputDatastr;
                }
            } else if (null != rParams[0].getParam("isFilter")
                && rParams[0].getParam("isFilter").getValue().equals("true")) {
                if (null != rParams[0].getParam("isSortByFilter")
                    && rParams[0].getParam("isSortByFilter").getValue().equals("true") && (null != fileterData)) {
                    // 是否按过滤之后的数据进行排序
                    synchronized (fileterData) {
                        TESplitPageBean.sortData(fileterData, subFunc, inputData.getPageParams());
                    }
                    return fileterData;
                } else {
                    // All five filter params must be present; a missing one throws and the method
                    // returns null.
                    String fromTime = rParams[0].getParam("fromTime").getValue();
                    String toTime = rParams[0].getParam("toTime").getValue();
                    long fromAtag = Long.parseLong(rParams[0].getParam("fromAtag").getValue());
                    long toAtag = Long.parseLong(rParams[0].getParam("toAtag").getValue());
                    String type = rParams[0].getParam("type").getValue();
                    return filterAODateByCondition(fromTime, toTime, fromAtag, toAtag, type);
                }
            } else {
                // 网元发起的请求或者是手动查询的情况下
                if (null == rParams[0].getParam("isfromNE") || "1".equals(rParams[0].getParam("isfromNE").getValue())
                    || !("0".equals(outputDatastr.getErrorMessage().getErrorcode()))) {
                    String[] allmsgtype = new String[]{"ALM", "EVT", "DBCHG"};
                    // A new structure for this run; its rows and errors build up across the three
                    // types.
                    outputData = new Datainterface();

                    if (bQueryAidAndType) {
                        // 根据slotid在后台查询对应的type(槽位有效性)
                        slotIDList = this.getSlotIDFromInputDdata(inputData_query);
                        if (slotIDList.size() > 0) {
                            aidAndTypeList = TETL1CommonUtil.queryPortType(neid_query, slotIDList);

                            // 获取槽位信息失败的时候
                            if (aidAndTypeList == null) {
                                // The slot-type query failed, so the request stops with a fixed
                                // error and nothing is cached.
                                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                                return outputData;
                            }

                            // 获取到空的槽位列表
                            if (aidAndTypeList.size() == 0) {
                                // An empty slot list is reported using the fault recorded for the
                                // first requested slot.
                                Object[] slotIDArr = slotIDList.toArray();
                                int slotID = ((Integer)slotIDArr[0]).intValue();
                                Fault fault = aidAndTypeList.getFaultInfo(slotID);
                                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2, fault.getErrDesc()));
                                return outputData;
                            }
                        }
                    }

                    for (int i = 0; i < allmsgtype.length; i++) {
                        tl1OperList = null;// 每一次循环完毕，重新置空
                        tl1OperList = getTL1Operation(neid_query, subFunc, inputData_query, memeryData, allmsgtype[i]);
                        // If any type yields no operations, the whole query stops with the error
                        // for code 0 and the cache is left unchanged.
                        if (null == tl1OperList || tl1OperList.size() == 0) {
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                            return outputData;
                        }

                        int result = sendMessage(neid_query, tl1OperList);
                        // //////////判断下任务是否是超载的任务//////////////////////
                        TL1Operation tl1Operation = (TL1Operation)tl1OperList.get(0);
                        Fault tempFault = null;
                        if (tl1Operation.getCmdFaultList().size() > 0) {
                            tempFault = (Fault)tl1Operation.getCmdFaultList().get(0);
                        } else if (tl1Operation.getOutMsgCount() > 0 && tl1Operation.getOutMsg().length > 0) {
                            OutMsg tempoutmsg = tl1Operation.getOutMsg()[0];
                            tempFault = tempoutmsg.getFault();
                        }

                        List commList = tl1Operation.getCommentList();
                        if (result == 0) {
                            handleMessage(neid_query, tl1OperList, subFunc, this.getFilterErrorCodeList());

                            // The first successful type starts a fresh result, so stale rows from
                            // the last query are dropped, even when an earlier type failed.
                            if (outputDatastr != outputData) {
                                synchronized (outputDatastr) {
                                    outputDatastr = outputData;
                                }
                            }
                            // 只有当没有为过载的FAULT的时候才放入outData当中。
                            if (tempFault == null) {
                                slipValueToOutputData(outputDatastr, commList, allmsgtype[i]);
                            } else {
                                // A non-zero completion code or a non-empty description skips this
                                // type's rows. The log is written here because continue bypasses
                                // the log step at the end of the loop, so each type is still
                                // logged once.
                                if (tempFault.getCompletionCode() != 0 || !tempFault.getErrDesc().equals("")) {
                                    if (isNeedOperationlog()) {
                                        // 记录日志
                                        writeLog(neid_query, subfunc, user, ipAddress, cloneTL1OperationList);
                                    }
                                    continue;// 存在过载异常时不放入输出数据
                                } else {
                                    slipValueToOutputData(outputDatastr, commList, allmsgtype[i]);
                                }
                            }
                        } else {
                            // Records the send error and moves on to the next type; a later
                            // failure overwrites this message.
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                        if (isNeedOperationlog()) {
                            // 记录日志
                            writeLog(neid_query, subfunc, user, ipAddress, cloneTL1OperationList);
                        }

                    }
                    // 存入Map当中
                    if (outputDataMap.get(neid) == null) {
                        outputDataMap.remove(neid);
                    }
                    // Caches the result under neid, replacing the previous one. If no type
                    // succeeded, outputDatastr is still the earlier cached object, so that object
                    // is stored and returned again.
                    outputDataMap.put(neid, outputDatastr);
                    return outputDatastr;

                } else {// 为自动查询的情况下,并且上一次的手动查询是成功的的情况下
                    // The re-sort path sorts the cached rows in place under the object's lock and
                    // returns them.
                    synchronized (outputDatastr) {
                        TESplitPageBean.sortData(outputDatastr, subFunc, inputData.getPageParams());
                        return outputDatastr;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in any mode is logged and answered with null.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
    }

    /**
     * 过滤数据
     * 
     * @param fromTime
     * @param toTime
     * @param fromAtag
     * @param toAtag
     * @param type
     * @return
     */
    @Override
    protected Datainterface filterAODateByCondition(String fromTime, String toTime, long fromAtag, long toAtag,
        String type) {
        // Removes the old filtered result first, so if a later step throws, no filtered result
        // remains for this element.
        if (null != fileterDataMap.get(neid)) {
            fileterDataMap.remove(neid);
        }
        // A full result must already be cached for neid; otherwise the next line throws and the
        // caller returns null.
        Datainterface outputDatastr = outputDataMap.get(neid);
        Datainterface fileterData = new Datainterface();
        fileterData.setBussinessParams(new BussinessParams());
        fileterData.setErrorMessage(outputDatastr.getErrorMessage());
        Calendar filterStartCal = TEDateUtils.strToCalendar(fromTime);
        Calendar filterEndCal = TEDateUtils.strToCalendar(toTime);
        RowParams[] rowParams;
        synchronized (outputDatastr) {
            // Takes the row array under the cache's lock. The row objects themselves end up shared
            // by the cache and the filtered result.
            rowParams = outputDatastr.getBussinessParams().getRowParams();
        }
        if (rowParams != null) {
            for (int i = 0; i < rowParams.length; i++) {
                RowParams tempRow = rowParams[i];
                String tempTime = tempRow.getParam("time").getValue();
                Calendar vartime = TEDateUtils.strToCalendar(tempTime);
                String vartype = tempRow.getParam("type").getValue();
                int varatga = Integer.parseInt(tempRow.getParam("atga").getValue());
                boolean deleteFlag = false;// 只要有一个条件不满足，都将整行删除
                // /////////////对Type进行过滤/////////////////
                if (!(type.equalsIgnoreCase("ALL") || vartype.equals(type))) {
                    deleteFlag = true;
                } else {
                    deleteFlag = false;
                }
                // 对atga进行过滤
                if (!deleteFlag) {
                    if (fromAtag == -1 && toAtag == -1) {
                        deleteFlag = false;
                    } else if (fromAtag == -1 && varatga <= toAtag) {
                        deleteFlag = false;
                    } else if (toAtag == -1 && varatga >= fromAtag) {
                        deleteFlag = false;
                    } else if (varatga >= fromAtag && varatga <= toAtag) {
                        deleteFlag = false;
                    } else {
                        deleteFlag = true;
                    }
                }
                // 对时间进行过滤
                if (!deleteFlag) {
                    if (vartime.after(filterStartCal) && vartime.before(filterEndCal)) {
                        deleteFlag = false;
                    } else {
                        deleteFlag = true;
                    }
                }
                if (!deleteFlag) {
                    fileterData.getBussinessParams().addRowParams(tempRow);
                }
            }
        }
        // Caches the new filtered result so that later sort and export requests can find it.
        fileterDataMap.put(neid, fileterData);
        return fileterData;
    }

    /**
     * 将返回的语句解析到输出结构当中
     * 
     * @param outputDatastr
     * @param _commentList
     * @param type
     */
    @Override
    protected void slipValueToOutputData(Datainterface outputDatastr, List _commentList, String type) {
        // Unlike the base version, rows are appended to the argument, and each block is split
        // separately, so every row gets its own time and atga.
        int size = _commentList.size();

        for (int i = 0; i < size; i++) {
            RowParams rowParams = null;
            Param param = null;

            String rowStr = (String)_commentList.get(i);
            String[] splitRowData = splitDescription(rowStr);

            int len = splitRowData.length;
            for (int j = 1; j < len - 1; j++) {
                rowParams = new RowParams();
                String splitRow = splitRowData[j];
                // Tokens from this block feed getTimeYM and getAtga, so each block must have the
                // same token layout as the full response.
                String[] dateStr = splitRow.split(" ");
                // 时间

                param = new Param();
                param.setName("time");
                param.setValue(getTimeYM(dateStr));
                rowParams.addParam(param);

                // ATGA
                param = new Param();
                param.setName("atga");
                param.setValue(getAtga(dateStr, type));
                rowParams.addParam(param);

                // type 类型
                param = new Param();
                param.setName("type");
                param.setValue(type);
                rowParams.addParam(param);

                // 描述

                param = new Param();
                param.setName("description");
                // Only double CR LF sequences are removed here; a single CR LF stays in the
                // description.
                param.setValue(getDescription(splitRow.split(" ")).replaceAll("\r\n\r\n", ""));
                rowParams.addParam(param);
                outputDatastr.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

}
