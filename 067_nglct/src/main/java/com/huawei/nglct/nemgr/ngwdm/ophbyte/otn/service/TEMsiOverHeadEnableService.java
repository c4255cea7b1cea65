/*
 * Reads and writes the per-port MSI auto-enable flag, keeping the network element (NE) and a local
 * store in step through TEMsiOverHeadEnableDBService. Updates either write one fully addressed
 * port or expand a partly addressed port into the statuses already stored for it, then send one
 * write per port. The DB is saved only when the NE answers with error code "0". NE queries turn
 * reply rows into MsiSupportPortEnableStatus objects. The slot-wide refresh saves those rows and
 * then asks TEMsiOverHeadService for the MSI graph of each disabled position, once per distinct
 * position.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TENeQueryMSIPortEnableBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSIPortEnableBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiResponse;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatus;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatusRspItem;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public final class TEMsiOverHeadEnableService {

    /**
     * Eager singleton; the private constructor means getInstance is the only way to reach it.
     */
    private static final TEMsiOverHeadEnableService INSTANCE = new TEMsiOverHeadEnableService();

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Slot id 0 means every slot: getSlotsStatusByNeId then uses the NE-wide query bean and takes
     * each row's own slotid.
     */
    private static final int DEFAULT_SLOT_ID = 0;

    /**
     * Read once at class load; when true, rowParamsToMsiSupportPortEnableStatus stops filtering
     * rows by path.
     */
    private static final boolean ISV8 = TESysManagerBean.getInstance().isV8Status();

    private TEMsiOverHeadEnableService() {
    }

    public static TEMsiOverHeadEnableService getInstance() {
        return INSTANCE;
    }

    /**
     * 设置MSI支持下发状态
     *
     * @param msiSupportPortEnableStatusList 端口支持下发状态
     * @return 结果结果集
     */
    public MsiResponse updateMsiPortEnable(List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList) {
        // Results from every entry are flattened into one list, and the response is always built
        // with success, so the outcome for each port is only in each item's result flag.
        List<MsiSupportPortEnableStatusRspItem> msiSupportPortEnableStatusRspItemList = new ArrayList<>();
        msiSupportPortEnableStatusList.forEach(item -> msiSupportPortEnableStatusRspItemList
                .addAll(updateMsiPortEnable(item)));
        return MsiResponse.success(msiSupportPortEnableStatusRspItemList);
    }

    /**
     * An entry whose port and path are both positive is written directly; otherwise the statuses
     * the DB service returns for that port are loaded, and each one is written with the requested
     * state. For example, port 3 with path 0 and state true enables every stored path under port
     * 3. If the DB returns nothing, no write is sent and the list stays empty.
     */
    private List<MsiSupportPortEnableStatusRspItem> updateMsiPortEnable(
            MsiSupportPortEnableStatus msiSupportPortEnableStatus) {
        List<MsiSupportPortEnableStatusRspItem> msiSupportPortEnableStatusRspItemList = new ArrayList<>();
        if ((msiSupportPortEnableStatus.getMsiSupportPort().getPort() > 0)
                && msiSupportPortEnableStatus.getMsiSupportPort().getPath() > 0) {
            msiSupportPortEnableStatusRspItemList.add(updateMsiPortEnableItem(msiSupportPortEnableStatus));
        } else {
            List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList =
                    queryMsiPortEnable(msiSupportPortEnableStatus.getMsiSupportPort());
            msiSupportPortEnableStatusList.forEach(item -> {
                // The state is set on the DB-loaded object before sending, so a successful write
                // saves the new state rather than the old one.
                item.setState(msiSupportPortEnableStatus.isState());
                msiSupportPortEnableStatusRspItemList.add(updateMsiPortEnableItem(item));
            });
        }
        return msiSupportPortEnableStatusRspItemList;
    }

    /**
     * 根据端口获得MSI支持下发状态
     *
     * @param msiSupportPortList 端口mis支持下发状态
     * @return 端口mis支持下发状态
     */
    public MsiResponse queryMsiPortEnable(List<MsiSupportPort> msiSupportPortList) {
        // Each port is queried on its own and the results are joined; a port whose query fails
        // adds nothing.
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        msiSupportPortList.forEach(item -> msiSupportPortEnableStatusList.addAll(queryMsiPortEnable(item)));
        return MsiResponse.success(msiSupportPortEnableStatusList);
    }

    /**
     * Reads only the local store, not the NE; the single port is wrapped in a list because the DB
     * query takes a list.
     */
    public List<MsiSupportPortEnableStatus> queryMsiPortEnable(MsiSupportPort msiSupportPort) {
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        List<MsiSupportPort> queryData = new ArrayList<>();
        queryData.add(msiSupportPort);
        try {
            msiSupportPortEnableStatusList = TEMsiOverHeadEnableDBService.getInstance().query(queryData);
            if (msiSupportPortEnableStatusList.isEmpty()) {
                return msiSupportPortEnableStatusList;
            }
        } catch (ServiceException e) {
            // The exception is logged and swallowed; the assignment above never completed, so the
            // caller gets the empty list.
            LOGGER.error("query queryMsiPortEnable failed ! ", e);
        }
        return msiSupportPortEnableStatusList;
    }

    /**
     * 从网元查询端口支持MSI状态
     *
     * @param msiSupportPort 端口
     * @return 端口支持MSI状态
     */
    public List<MsiSupportPortEnableStatus> queryMsiPortEnableByNe(MsiSupportPort msiSupportPort) {

        // Queries the NE through TEQueryMSIPortEnableBean; the rows are filtered and also saved by
        // rowParamsToMsiSupportPortEnableStatus.
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put("neid", msiSupportPort.getNeId());
        inputParams.put("slotid", msiSupportPort.getSlotId());
        inputParams.put("port", msiSupportPort.getPort());
        if (msiSupportPort.getPath() > 0) {
            inputParams.put("path", 1);
        }
        SubFunc subFunc = TEBeanPluginUtil.createSubFunc(msiSupportPort.getNeId(), 2180666);
        Datainterface inputData = DataInterfaceUtils.createInputData(inputParams);

        TEQueryMSIPortEnableBean teQueryMSIPortEnableBean = new TEQueryMSIPortEnableBean();
        Datainterface msiPortData =
                teQueryMSIPortEnableBean.performBussinessProcess(msiSupportPort.getNeId(), subFunc, inputData,
                        null, null, null);

        // A missing reply, params or row list gives an empty result, and nothing is saved.
        if (msiPortData == null || msiPortData.getBussinessParams() == null
                || msiPortData.getBussinessParams().getRowParamList() == null) {
            return msiSupportPortEnableStatusList;
        }

        return rowParamsToMsiSupportPortEnableStatus(msiPortData.getBussinessParams().getRowParamList(),
                msiSupportPort);
    }

    /**
     * Sends the requested state to the NE as automsienable 1 or 0, with the full NE, slot, port
     * and path position, through TECommonWriteLogBean; the returned item always carries the
     * requested status.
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
        SubFunc subFunc =
                TEBeanPluginUtil.createSubFunc(msiSupportPortEnableStatus.getMsiSupportPort().getNeId(), 2180667);
        Datainterface inputData = DataInterfaceUtils.createInputData(inputParams);

        TECommonWriteLogBean teSetMSIPortEnableBean = new TECommonWriteLogBean();

        Datainterface msiPortData =
                teSetMSIPortEnableBean
                        .performBussinessProcess(msiSupportPortEnableStatus.getMsiSupportPort().getNeId(), subFunc,
                                inputData,
                                null, null, null);

        if (msiPortData.getErrorMessage() == null) {
            return item;
        }
        // Success means the error code is exactly the string "0"; only then is the status saved,
        // so a rejected write leaves the stored state unchanged.
        item.setResult("0".equals(msiPortData.getErrorMessage().getErrorcode()));
        if (item.isResult()) {
            List<MsiSupportPortEnableStatus> saveData = new ArrayList<>();
            saveData.add(msiSupportPortEnableStatus);
            TEMsiOverHeadEnableDBService.getInstance().save(saveData);
        }

        return item;
    }

    /**
     * 将查询到的数据转换为MsiSupportPortEnableStatus并保存到数据库
     *
     * @param rowParams 查询数据
     * @param msiSupportPort 查询到的msi位置
     * @return 端口端口支持MSI状态
     */
    private List<MsiSupportPortEnableStatus> rowParamsToMsiSupportPortEnableStatus(List<RowParams> rowParams,
            MsiSupportPort msiSupportPort) {
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        for (RowParams rowParam : rowParams) {
            MsiSupportPortEnableStatus msiSupportPortEnableStatus = new MsiSupportPortEnableStatus();
            String automsienable = DataInterfaceUtils.getStringValue(rowParam, "automsienable");
            int port = DataInterfaceUtils.getIntegerValue(rowParam, "port");
            int path = DataInterfaceUtils.getIntegerValue(rowParam, "path");
            // A row is skipped when its port differs from the one requested; on a non-V8 system a
            // positive requested path must match too. Example: a request for port 2 path 1 with
            // rows (2,1), (2,2) and (3,1) keeps only (2,1) on non-V8, and both (2,1) and (2,2) on
            // V8.
            if (((msiSupportPort.getPort() != port)) || (!ISV8 && msiSupportPort.getPath() > 0
                    && (msiSupportPort.getPath() != path))) {
                continue;
            }
            // NE and slot come from the request, while port and path come from the row.
            MsiSupportPort msiSupportPortItem =
                    new MsiSupportPort(msiSupportPort.getNeId(), msiSupportPort.getSlotId(), port, path);
            // Any value other than exactly "0" counts as enabled.
            msiSupportPortEnableStatus.setState(!("0".equals(automsienable)));
            msiSupportPortEnableStatus.setMsiSupportPort(msiSupportPortItem);
            msiSupportPortEnableStatusList.add(msiSupportPortEnableStatus);
        }
        // The DB is written only when at least one row survived the filter.
        if (!msiSupportPortEnableStatusList.isEmpty()) {
            TEMsiOverHeadEnableDBService.getInstance().save(msiSupportPortEnableStatusList);
        }
        return msiSupportPortEnableStatusList;
    }

    /**
     * 根据网元查询该网元的所有单板的MSI支持状态并保存到数据库中
     *
     * @param neId 网元
     * @return 保存结果
     */
    public int saveSlotsStatusByNeId(int neId) {
        // Covers the whole NE through DEFAULT_SLOT_ID and returns the DB save's value, or 0 when
        // the NE returned no usable rows.
        LOGGER.info("saveSlotsStatusByNeId start {} {}", neId, System.currentTimeMillis());
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = getSlotsStatusByNeId(neId, DEFAULT_SLOT_ID);

        int result = saveMsiSupportPortEnableStatus(msiSupportPortEnableStatusList);
        LOGGER.info("saveSlotsStatusByNeId end {}", System.currentTimeMillis());
        return result;
    }

    /**
     * Same flow as saveSlotsStatusByNeId but for one slot, and the save result is discarded.
     */
    public void saveSlotsStatusByNeIdAndSlotId(int neId, int slotId) {
        LOGGER.info("saveSlotsStatusByNeIdAndSlotId start {} {} {}", neId, slotId, System.currentTimeMillis());
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = getSlotsStatusByNeId(neId, slotId);
        saveMsiSupportPortEnableStatus(msiSupportPortEnableStatusList);
        LOGGER.info("saveSlotsStatusByNeIdAndSlotId end {}", System.currentTimeMillis());
    }

    private int saveMsiSupportPortEnableStatus(List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList) {
        int result = 0;
        if (msiSupportPortEnableStatusList == null || msiSupportPortEnableStatusList.isEmpty()) {
            return result;
        }

        LOGGER.info("saveMsiSupportPortEnableStatus start {}", msiSupportPortEnableStatusList.size());
        // Statuses are saved before the graph queries below, and the paths are changed only after
        // that.
        result = TEMsiOverHeadEnableDBService.getInstance().save(msiSupportPortEnableStatusList);
        List<MsiSupportPort> hadQueried = new ArrayList<>();
        // For each disabled entry, the path on its MsiSupportPort is set to 1 and the graph is
        // queried from the NE. This changes the objects in the caller's list. hadQueried uses
        // List.contains, so MsiSupportPort.equals decides what counts as a repeat; entries that
        // differ only in path become the same position after the change.
        msiSupportPortEnableStatusList.stream().filter(item -> !item.isState()).forEach(item -> {
            MsiSupportPort msiSupportPort = item.getMsiSupportPort();
            msiSupportPort.setPath(1);
            if (!hadQueried.contains(msiSupportPort)) {
                TEMsiOverHeadService.getInstance().queryMSIGraphByNe(msiSupportPort);
                hadQueried.add(msiSupportPort);
            }
        });
        return result;
    }

    private List<MsiSupportPortEnableStatus> getSlotsStatusByNeId(int neId, int slotId) {
        LOGGER.info("getSlotsStatusByNeId start {} {} {}", neId, slotId, System.currentTimeMillis());
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put("neid", neId);
        inputParams.put("slotid", slotId);
        // Port 0 is sent instead of a specific port, and each reply row supplies its own port and
        // path.
        inputParams.put("port", 0);
        SubFunc subFunc = TEBeanPluginUtil.createSubFunc(neId, 2180666);
        Datainterface inputData = DataInterfaceUtils.createInputData(inputParams);

        Datainterface msiPortData;
        // Slot 0 selects the NE-wide bean and any other slot the single-slot bean; both get the
        // same subfunction and input.
        if (slotId == DEFAULT_SLOT_ID) {
            TENeQueryMSIPortEnableBean teQueryMSIPortEnableBean = new TENeQueryMSIPortEnableBean();

            msiPortData = teQueryMSIPortEnableBean.performBussinessProcess(neId, subFunc, inputData, null, null, null);
        } else {
            TEQueryMSIPortEnableBean teQueryMSIPortEnableBean = new TEQueryMSIPortEnableBean();

            msiPortData = teQueryMSIPortEnableBean.performBussinessProcess(neId, subFunc, inputData, null, null, null);
        }

        if (msiPortData == null || msiPortData.getBussinessParams() == null
                || msiPortData.getBussinessParams().getRowParamList() == null) {
            return msiSupportPortEnableStatusList;
        }

        List<RowParams> rowParams = msiPortData.getBussinessParams().getRowParamList();

        for (RowParams rowParam : rowParams) {
            // Rows missing slotid, port or path are dropped before any value is parsed.
            if (rowParam.getParam("slotid") == null || rowParam.getParam("port") == null
                    || rowParam.getParam("path") == null) {
                continue;
            }
            String automsienable = DataInterfaceUtils.getStringValue(rowParam, "automsienable");
            int port = DataInterfaceUtils.getIntegerValue(rowParam, "port");
            int path = DataInterfaceUtils.getIntegerValue(rowParam, "path");
            // In whole-NE mode the row's slot is used; otherwise the requested slot is stamped on
            // every row.
            int slotIdItem = slotId == DEFAULT_SLOT_ID ? DataInterfaceUtils.getIntegerValue(rowParam, "slotid")
                    : slotId;

            MsiSupportPortEnableStatus msiSupportPortEnableStatus = new MsiSupportPortEnableStatus();
            MsiSupportPort msiSupportPortItem = new MsiSupportPort(neId, slotIdItem, port, path);
            msiSupportPortEnableStatus.setState(!("0".equals(automsienable)));
            msiSupportPortEnableStatus.setMsiSupportPort(msiSupportPortItem);
            LOGGER.debug(msiSupportPortEnableStatus.toString());
            msiSupportPortEnableStatusList.add(msiSupportPortEnableStatus);
        }
        LOGGER.info("getSlotsStatusByNeId end {} {}", msiSupportPortEnableStatusList.size(), System.currentTimeMillis());
        return msiSupportPortEnableStatusList;
    }

    /**
     * Reads the NE without writing the DB and returns only the positions whose flag is disabled,
     * meaning automsienable was "0".
     */
    public List<MsiSupportPort> getSupportSlotsByNeId(int neId) {
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = getSlotsStatusByNeId(neId, DEFAULT_SLOT_ID);
        List<MsiSupportPort> msiSupportPortList = new ArrayList<>();
        msiSupportPortEnableStatusList.stream().filter(item -> !item.isState())
                .forEach(item -> msiSupportPortList.add(item.getMsiSupportPort()));
        return msiSupportPortList;
    }
}
