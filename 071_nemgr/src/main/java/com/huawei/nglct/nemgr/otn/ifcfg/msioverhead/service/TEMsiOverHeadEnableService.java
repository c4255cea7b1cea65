/*
 * Reads and changes the automatic MSI enable state of NE ports and paths, and keeps a database
 * copy in step with the NE. A query first tries TEV8MsiOverheadDBService and asks the NE only when
 * the database gives nothing or throws; rows read from the NE are saved back to the database. An
 * update sends one set command per port and path through TECommonWriteLogBean, and saves to the
 * database only when the error code is "0". A request whose port or path is not positive becomes a
 * batch: the matching entries are queried first, and each one is given the requested state. A
 * whole-NE scan with slot 0 and port 0 supports both saving every slot and listing the ports whose
 * state is off.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msioverhead.service;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TENeQueryMSIPortEnableBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSIPortEnableBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiResponse;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatus;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatusRspItem;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.DataInterfaceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public final class TEMsiOverHeadEnableService {
    /**
     * Created eagerly, and the constructor is private, so getInstance always returns this one
     * object.
     */
    private static final TEMsiOverHeadEnableService INSTANCE = new TEMsiOverHeadEnableService();

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    private TEMsiOverHeadEnableService() {

    }

    public static TEMsiOverHeadEnableService getInstance() {
        return INSTANCE;
    }

    /**
     * updateMsiPortEnable
     * 
     * @param msiSupportPortEnableStatusList 使能信息列表
     * @return MsiResponse
     *
     */
    public MsiResponse updateMsiPortEnable(List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList) {
        // 返回信息项
        List<MsiSupportPortEnableStatusRspItem> msiSupportPortEnableStatusRspItemList = new ArrayList<>();
        // 遍历修改
        msiSupportPortEnableStatusList
                .forEach(item -> msiSupportPortEnableStatusRspItemList.addAll(updateMsiPortEnable(item)));
        // 构造返回参数
        return MsiResponse.success(msiSupportPortEnableStatusRspItemList);
    }

    /**
     * Gives one response item when both port and path are positive and otherwise one item per
     * queried entry. For example, port 3 with path 0 queries port 3 and updates every entry
     * returned, while port 3 with path 2 updates only that pair.
     */
    private List<MsiSupportPortEnableStatusRspItem> updateMsiPortEnable(
            MsiSupportPortEnableStatus msiSupportPortEnableStatus) {
        List<MsiSupportPortEnableStatusRspItem> msiSupportPortEnableStatusRspItemList = new ArrayList<>();
        if (msiSupportPortEnableStatus.getMsiSupportPort().getPort() > 0
                && msiSupportPortEnableStatus.getMsiSupportPort().getPath() > 0) {
            // 如果端口号和路径号大于0，则单个修改
            msiSupportPortEnableStatusRspItemList.add(updateMsiPortEnableItem(msiSupportPortEnableStatus));
        } else {
            // 如果端口号或者路径号不大于0，则批量修改，批量修改时，使用相同的使能状态
            List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = queryMsiPortEnable(
                    msiSupportPortEnableStatus.getMsiSupportPort());
            // Each queried entry takes the requested state before it is sent, so the database save
            // after a success stores the new state and not the one that was queried.
            msiSupportPortEnableStatusList.forEach(item -> {
                item.setState(msiSupportPortEnableStatus.isState());
                msiSupportPortEnableStatusRspItemList.add(updateMsiPortEnableItem(item));
            });
        }
        return msiSupportPortEnableStatusRspItemList;
    }

    /**
     * 查询信息
     * 
     * @param msiSupportPortList 查询端口信息
     * @return MsiResponse
     *
     */
    public MsiResponse queryMsiPortEnable(List<MsiSupportPort> msiSupportPortList) {
        // 查询信息
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        // Queries each port in turn and joins the results into one list; the response is always a
        // success, and the list is empty when nothing is found.
        msiSupportPortList.forEach(item -> msiSupportPortEnableStatusList.addAll(queryMsiPortEnable(item)));
        // 构造返回参数
        return MsiResponse.success(msiSupportPortEnableStatusList);
    }

    /**
     * queryMsiPortEnable
     * 
     * @param msiSupportPort msiSupportPort
     * @return List<MsiSupportPortEnableStatus>
     *
     */
    public List<MsiSupportPortEnableStatus> queryMsiPortEnable(MsiSupportPort msiSupportPort) {
        // Any exception from the database query is logged and then handled like an empty result,
        // so the NE is asked instead.
        try {
            // 获取数据库数据
            List<MsiSupportPort> queryData = new ArrayList<>();
            queryData.add(msiSupportPort);
            List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = TEV8MsiOverheadDBService.getInstance()
                    .query(queryData, 2180666);
            if (!msiSupportPortEnableStatusList.isEmpty()) {
                return msiSupportPortEnableStatusList;
            }
        } catch (Exception e) {
            LOGGER.error("query queryMsiPortEnable failed ! ", e);
        }
        // 未能从数据库查询到，则尝试去网元查询
        return queryMsiPortEnableByNe(msiSupportPort);
    }

    /**
     * queryMsiPortEnableByNe
     * 
     * @param msiSupportPort msiSupportPort
     * @return List<MsiSupportPortEnableStatus>
     */
    public List<MsiSupportPortEnableStatus> queryMsiPortEnableByNe(MsiSupportPort msiSupportPort) {
        // Gives an empty list when the response, its business params or its row list is null;
        // otherwise the rows are converted, which also saves them.
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put("neid", msiSupportPort.getNeId());
        inputParams.put("slotid", msiSupportPort.getSlotId());
        inputParams.put("port", msiSupportPort.getPort());
        // The path key is sent with the value 1 only when the requested path is positive, and
        // otherwise it is left out.
        if (msiSupportPort.getPath() > 0) {
            inputParams.put("path", 1);
        }
        // 获取subFunc
        SubFunc subFunc = getSubFunc(msiSupportPort.getNeId(), 2180666);
        // 构建指令
        Datainterface inputData = DataInterfaceUtils.createInputData(inputParams);
        TEQueryMSIPortEnableBean queryMSIPortEnableBean = new TEQueryMSIPortEnableBean();
        // getSubFunc returns null when the sub-function can't be built, and that null is passed on
        // as it is.
        Datainterface msiPortData = queryMSIPortEnableBean.performBussinessProcess(msiSupportPort.getNeId(), subFunc,
            inputData, null, null, null);
        // 校验返回数据
        if (msiPortData != null && msiPortData.getBussinessParams() != null
                && msiPortData.getBussinessParams().getRowParamList() != null) {
            // 进行转化返回
            return rowParamsToMsiSupportPortEnableStatus(msiPortData.getBussinessParams().getRowParamList(),
                msiSupportPort);
        }
        return msiSupportPortEnableStatusList;
    }

    /**
     * Sends the requested state as automsienable, 1 for on and 0 for off. When the response has no
     * error message, the item is returned without a result being set and nothing is saved.
     */
    private MsiSupportPortEnableStatusRspItem updateMsiPortEnableItem(
            MsiSupportPortEnableStatus msiSupportPortEnableStatus) {
        MsiSupportPortEnableStatusRspItem item = new MsiSupportPortEnableStatusRspItem();
        item.setMsiSupportPortEnableStatus(msiSupportPortEnableStatus);
        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put("neid", msiSupportPortEnableStatus.getMsiSupportPort().getNeId());
        inputParams.put("slotid", msiSupportPortEnableStatus.getMsiSupportPort().getSlotId());
        inputParams.put("port", msiSupportPortEnableStatus.getMsiSupportPort().getPort());
        inputParams.put("path", msiSupportPortEnableStatus.getMsiSupportPort().getPath());
        inputParams.put("automsienable", msiSupportPortEnableStatus.isState() ? 1 : 0);
        // 获取subFunc
        SubFunc subFunc = getSubFunc(msiSupportPortEnableStatus.getMsiSupportPort().getNeId(),
            2180667);
        // 构建指令
        Datainterface inputData = DataInterfaceUtils.createInputData(inputParams);
        TECommonWriteLogBean commonWriteLogBean = new TECommonWriteLogBean();
        Datainterface msiPortData = commonWriteLogBean.performBussinessProcess(
            msiSupportPortEnableStatus.getMsiSupportPort().getNeId(), subFunc, inputData, null, null, null);
        // 校验返回数据
        if (msiPortData.getErrorMessage() == null) {
            return item;
        }
        // Only the error code "0" counts as success, and only then is the database updated, so a
        // failed set leaves the stored state as it was.
        item.setResult("0".equals(msiPortData.getErrorMessage().getErrorcode()));
        if (item.isResult()) {
            List<MsiSupportPortEnableStatus> saveData = new ArrayList<>();
            saveData.add(msiSupportPortEnableStatus);
            TEV8MsiOverheadDBService.getInstance().save(saveData, 2180667);
        }
        return item;
    }

    /**
     * Turns the NE rows into status entries for the requested NE and slot, and saves them to the
     * database when any remain. A row is skipped only when both its port and its path differ from
     * the request: with port 2 and path 0 requested, a row at port 2 path 5 is kept and a row at
     * port 3 path 5 is skipped.
     */
    private List<MsiSupportPortEnableStatus> rowParamsToMsiSupportPortEnableStatus(List<RowParams> rowParams,
            MsiSupportPort msiSupportPort) {
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        for (RowParams rowParam : rowParams) {
            MsiSupportPortEnableStatus msiSupportPortEnableStatus = new MsiSupportPortEnableStatus();
            String automsienable = DataInterfaceUtils.getStringValue(rowParam, "automsienable");
            int port = DataInterfaceUtils.getIntegerValue(rowParam, "port");
            int path = DataInterfaceUtils.getIntegerValue(rowParam, "path");
            // 端口和路径都与指定的不一致时跳过
            if (msiSupportPort.getPort() != port && msiSupportPort.getPath() != path) {
                continue;
            }
            MsiSupportPort msiSupportPortItem = new MsiSupportPort(msiSupportPort.getNeId(),
                    msiSupportPort.getSlotId(), port, path);
            // Any value other than "0", including a missing null value, counts as enabled.
            msiSupportPortEnableStatus.setState(!"0".equals(automsienable));
            msiSupportPortEnableStatus.setMsiSupportPort(msiSupportPortItem);
            msiSupportPortEnableStatusList.add(msiSupportPortEnableStatus);
        }
        if (!msiSupportPortEnableStatusList.isEmpty()) {
            // 网元查询到的数据，也更新到数据库
            TEV8MsiOverheadDBService.getInstance().save(msiSupportPortEnableStatusList, 2180667);
        }
        return msiSupportPortEnableStatusList;
    }

    /**
     * 保存网元下板卡信息
     * 
     * @param neId 网元Id
     *
     */
    public void saveSlotsStatusByNeId(int neId) {
        // Saves only when the scan returned rows; an empty scan leaves the database as it was.
        LOGGER.info("saveSlotsStatusByNeId {}", neId);
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = getSlotsStatusByNeId(neId);
        if (!msiSupportPortEnableStatusList.isEmpty()) {
            // 网元查询到的数据，也更新到数据库
            TEV8MsiOverheadDBService.getInstance().save(msiSupportPortEnableStatusList, 2180667);
        }
    }

    /**
     * The sub-function of the NE, or null (as for an unknown NE) when its description can't be read.
     */
    private SubFunc getSubFunc(int neId, int sfid) {
        try {
            return TECreateObjectFactory.getSubFunc(neId, sfid);
        } catch (Exception e) {
            LOGGER.error("getSubFunc failed ! ", e);
            return null;
        }
    }

    /**
     * Queries with slot 0 and port 0 and no path key, then takes the slot, port and path of each
     * entry from its row. It returns an empty list when the response or its rows are null, and it
     * does not save to the database itself.
     */
    private List<MsiSupportPortEnableStatus> getSlotsStatusByNeId(int neId) {
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put("neid", neId);
        inputParams.put("slotid", 0);
        inputParams.put("port", 0);
        // 获取subFunc
        SubFunc subFunc = getSubFunc(neId, 2180666);
        // 构建指令
        Datainterface inputData = DataInterfaceUtils.createInputData(inputParams);
        TENeQueryMSIPortEnableBean bean = new TENeQueryMSIPortEnableBean();
        Datainterface msiPortData = bean.performBussinessProcess(neId, subFunc, inputData, null, null, null);
        // 校验返回数据
        if (msiPortData == null || msiPortData.getBussinessParams() == null
                || msiPortData.getBussinessParams().getRowParamList() == null) {
            return msiSupportPortEnableStatusList;
        }
        List<RowParams> rowParams = msiPortData.getBussinessParams().getRowParamList();
        for (RowParams rowParam : rowParams) {
            String automsienable = DataInterfaceUtils.getStringValue(rowParam, "automsienable");
            int port = DataInterfaceUtils.getIntegerValue(rowParam, "port");
            int path = DataInterfaceUtils.getIntegerValue(rowParam, "path");
            int slotId = DataInterfaceUtils.getIntegerValue(rowParam, "slotid");
            MsiSupportPortEnableStatus msiSupportPortEnableStatus = new MsiSupportPortEnableStatus();
            MsiSupportPort msiSupportPortItem = new MsiSupportPort(neId, slotId, port, path);
            msiSupportPortEnableStatus.setState(!"0".equals(automsienable));
            msiSupportPortEnableStatus.setMsiSupportPort(msiSupportPortItem);
            msiSupportPortEnableStatusList.add(msiSupportPortEnableStatus);
        }
        return msiSupportPortEnableStatusList;
    }

    /**
     * getSupportSlotsByNeId
     * 
     * @param neId neId
     * @return List<MsiSupportPort>
     */
    public List<MsiSupportPort> getSupportSlotsByNeId(int neId) {
        // Keeps only the ports whose state is false, meaning an automsienable value of "0", from a
        // fresh NE scan that does not save to the database.
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = getSlotsStatusByNeId(neId);
        List<MsiSupportPort> msiSupportPortList = new ArrayList<>();
        msiSupportPortEnableStatusList.stream().filter(item -> !item.isState())
                .forEach(item -> msiSupportPortList.add(item.getMsiSupportPort()));
        return msiSupportPortList;
    }
}
