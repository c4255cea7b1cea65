/*
 * Reads and writes the ODU2 interconnection mode (attribute W32PORT_ATTR_ODU2MODE) of the ports
 * and paths on an NE's boards, for MSI overhead handling. The NE-wide query walks the boards and
 * keeps only those whose general configuration model exposes both the ODU2-mode and MSI-overhead
 * attributes. For each such slot it reads the mode from path-object dynamic attributes of the
 * MSI-capable ports, or asks the NE for the whole slot when none can be read. The single-port
 * query and the modify call go through the WDM interface business process, and every result is
 * wrapped in an MsiResponse.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.DataInterfaceUtils;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEQueryWDMInfBean;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TESetWDMInterface;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.msienable.SupportMSIEanbleStatus;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.msienable.TENEMSIOverheadEnable;
import com.huawei.nglct.nemgr.otn.service.wdminterface.TEV8SetWDMInterface;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 获取端口对应的中间互联模式信息
 */
public class TEInterConnectionModeService {
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    /**
     * Declared volatile so that double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile TEInterConnectionModeService instance = null;

    /**
     * Offset removed from raw path values returned by the NE query, so a raw path of 65537 becomes
     * path 1 and 65538 becomes path 2.
     */
    private static final int NUMBER_65536 = 65536;
    /**
     * Read once at class load and used by modifyInterConnectionMode to pick the V8 or the older
     * setter. A later change of the system status is not seen.
     */
    private static final boolean ISV8 = TESysManagerBean.getInstance().isV8Status();
    /**
     * Sent as the queryflag value in every request built by createDataInterface.
     */
    private static final int QUERY_FROM_NE = 1;

    /**
     * The outer check avoids locking once the instance exists. The inner check stops a thread that
     * waited on the lock from creating a second instance.
     */
    public static TEInterConnectionModeService getInstance() {
        if (null == instance) {
            // 此处需要加锁，防止在多线程下创建多个对象
            synchronized (TEInterConnectionModeService.class) {
                if (null == instance) {
                    instance = new TEInterConnectionModeService();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the NE in TENEListMgr and returns an error carrying the NE id when it is absent.
     * Slots whose DB and NE lookups both yield null are skipped without aborting the scan.
     */
    public MsiResponse getInterConnection(int neId) {
        List<InterConnectionMode> interConnectionModePortList = new ArrayList<>();
        List<SupportMSIEanbleStatus> supportSlotsList = new ArrayList<>();
        // One helper instance is reused for every board in the loop.
        TENEMSIOverheadEnable tenemsiOverheadEnable = new TENEMSIOverheadEnable();
        TENE ne = TENEListMgr.getInstance().getNE(neId);
        if (ne == null) {
            return MsiResponse.error("The NE is offline.", neId);
        }
        Vector<TEBoard> boardList = ne.getBoardList();
        // A null or empty board list falls through to the error return at the end, which carries
        // the still-empty slot list.
        if (boardList != null && boardList.size() != 0) {
            for (TEBoard board : boardList) {
                int boardType = board.getBoardType();
                List<InterConnectionMode> interConnectionPort = new ArrayList<>();
                int slotId = board.getSlotID();
                TEGenCfgModel gencfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);

                // Board types that lack either attribute in their general configuration model
                // contribute nothing to the result.
                if (gencfgMode != null && gencfgMode.getAttrFromId("W32PORT_ATTR_ODU2MODE") != null
                        && gencfgMode.getAttrFromId("OTN_SUPPORT_MSIOVERHEAD") != null) {
                    // These MSI-capable ports and paths decide which path objects the DB lookup
                    // reads.
                    supportSlotsList = tenemsiOverheadEnable.getAutoMSIEnable(neId, slotId);
                    // 优先从数据库查询，查询不到再从网元查询
                    interConnectionPort = queryInterConnectionModeFromDB(neId, slotId, supportSlotsList);

                    // A null result means the database gave no readable mode for any MSI-capable
                    // port, so the slot is queried from the NE instead. The database or NE results
                    // are then added to the returned list.
                    if (interConnectionPort == null) {
                        interConnectionPort = getInterConnection(neId, slotId);
                        if (interConnectionPort == null) {
                            continue;
                        }
                    }
                    interConnectionModePortList.addAll(interConnectionPort);
                }
            }
            // Success is returned even when no board qualified; the list is then empty.
            return MsiResponse.success(0, interConnectionModePortList);
        } else {
            LOGGER.info("The transferred NE ID is {}. No board is installed on the device.", neId);
        }
        return MsiResponse.error("No board exists on the NE." + neId, supportSlotsList);
    }

    /**
     * 根据neid、slotid获取端口互联模式
     * @param neId
     * @param slotId
     * @return
     */
    public List<InterConnectionMode> getInterConnection(int neId, int slotId) {
        List<InterConnectionMode> interConnectionModesList = new ArrayList<InterConnectionMode>();
        // Port 0 makes createDataInterface omit the port parameter, so the whole slot is queried.
        Datainterface inputData = createDataInterface(neId, slotId, 0);
        Datainterface rawData;
        try {
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, 2107410);
            TEQueryWDMInfBean queryWDbean = new TEQueryWDMInfBean();
            rawData = queryWDbean.performBussinessProcess(neId, subFunc, inputData, null, "1", "0.0.0.0");
            if (rawData == null || rawData.getBussinessParams() == null) {
                return null;
            }

            List<RowParams> rowParamList = rawData.getBussinessParams().getRowParamList();
            for (RowParams rowParams : rowParamList) {
                String paramValue = rowParams.getParam("W32PORT_ATTR_ODU2MODE").getValue();
                if (paramValue == null) {
                    continue;
                }
                int portId = Integer.parseInt(rowParams.getParam("port").getValue());
                // For example, a raw path of 65539 is stored as path 3.
                int pathId = Integer.parseInt(rowParams.getParam("path").getValue()) - NUMBER_65536;
                InterConnectionMode interConnectionMode = new InterConnectionMode(neId, slotId, portId,
                        pathId, Integer.parseInt(paramValue));
                interConnectionModesList.add(interConnectionMode);
            }
        } catch (Exception e) {
            LOGGER.info("An error is reported when the interconnection mode is queried.", e);
        }
        return interConnectionModesList;
    }

    /**
     * 修改端口对应的中间互联模式
     * @param neId
     * @param portUpdates
     * @return
     */
    public MsiResponse modifyInterConnectionMode(int neId, List<Object> portUpdates) {
        List<Map<String, Object>> inputData = new ArrayList<Map<String, Object>>();
        for (Object resultObj : portUpdates) {
            InterConnectionMode supportPort = (InterConnectionMode) resultObj;
            Map<String, Object> interConnectionMap = new HashMap<String, Object>();
            interConnectionMap.put("neid", neId);
            interConnectionMap.put("slotid", supportPort.getSlotId());
            // The subcard value 255 matches the one used for the transport port in
            // queryInterConnectionModeFromDB.
            interConnectionMap.put("subCardId", 255);
            interConnectionMap.put("port", supportPort.getPortId());
            interConnectionMap.put("path", supportPort.getPath());
            interConnectionMap.put("grade", 2);
            interConnectionMap.put("nepath", 1);
            interConnectionMap.put("W32PORT_ATTR_ODU2MODE", supportPort.getInterconnectionMode());
            inputData.add(interConnectionMap);
        }
        // One row per update goes into the single request.
        Datainterface inputDataInterface = DataInterfaceUtils.createInputData(inputData);
        Datainterface rawData;
        try {
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, 2107411);
            if (ISV8) {
                TEV8SetWDMInterface setPortType = new TEV8SetWDMInterface();
                rawData = setPortType.performBussinessProcess(neId, subFunc, inputDataInterface, null, "1", "0.0.0.0");
            } else {
                TESetWDMInterface setPortType = new TESetWDMInterface();
                rawData = setPortType.performBussinessProcess(neId, subFunc, inputDataInterface, null, "1", "0.0.0.0");
            }
            // An error code of "0" means success and the original update list is echoed back. Any
            // other code is logged and returned with its error info. A code that cannot be parsed
            // lands in the catch block.
            if (0 == Integer.parseInt(rawData.getErrorMessage().getErrorcode())) {
                return MsiResponse.success(0, portUpdates);
            } else {
                String errorinfo = rawData.getErrorMessage().getErrorinfo();
                int errorCode = Integer.parseInt(rawData.getErrorMessage().getErrorcode());
                LOGGER.error("ModidfyInteConnection error ,neId:" + neId + "error = " + errorinfo);
                return MsiResponse.error(errorCode, errorinfo, portUpdates);
            }
        } catch (Exception e) {
            LOGGER.error("ModidfyInteConnection error ,neId:" + neId, e);
            // Any exception, including a null response, is reported with this one generic message.
            return MsiResponse.error("The delivered parameters are inappropriate.", portUpdates);
        }
    }

    /**
     * 根据单个端口查询端口互联模式
     * @param neId
     * @param slotId
     * @param portId
     * @return
     */
    public MsiResponse getPerInterConnection(int neId, int slotId, int portId) {
        List<RowParams> rowParamList = new ArrayList<>();
        InterConnectionMode supportSlots1 = new InterConnectionMode();
        List<InterConnectionMode> supportSlotList = new ArrayList<>();
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neId);
        if (ne == null) {
            supportSlots1 = new InterConnectionMode(neId, slotId, portId, 1, -1);
            return MsiResponse.error("The NE is offline or Ne not found.logicID={}.", supportSlots1);
        }
        // A positive portId adds a port filter to the request; zero or less queries the whole
        // slot.
        Datainterface inputData = createDataInterface(neId, slotId, portId);
        Datainterface rawData;
        try {
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, 2107410);
            TEQueryWDMInfBean queryWDbean = new TEQueryWDMInfBean();
            rawData = queryWDbean.performBussinessProcess(neId, subFunc, inputData, null, "1", "0.0.0.0");
            if (rawData == null || rawData.getBussinessParams() == null) {
                String errValue = rawData.getErrorMessage().getErrorinfo();
                int errCode = Integer.parseInt(rawData.getErrorMessage().getErrorcode());
                supportSlots1 = new InterConnectionMode(neId, slotId, portId, 1, 0);
                return MsiResponse.error(errCode, errValue, supportSlots1);
            }
            rowParamList = rawData.getBussinessParams().getRowParamList();
            // Each row appends the current entry to the list. A row whose port matches replaces
            // that entry with one holding the parsed mode first.
            for (RowParams rowParams : rowParamList) {
                String paramValue = rowParams.getParam("W32PORT_ATTR_ODU2MODE").getValue();
                String portValue = rowParams.getParam("port").getValue();
                if (paramValue != null && portId == Integer.parseInt(portValue)) {
                    supportSlots1 = new InterConnectionMode(neId, slotId, portId, 1,
                            Integer.valueOf(paramValue));
                }
                supportSlotList.add(supportSlots1);
            }
        } catch (Exception e) {
            // After a logged exception, success is still returned with whatever rows were added.
            LOGGER.info("An error is reported when the interconnection mode is queried.", e);
        }
        return MsiResponse.success(0, supportSlotList);
    }


    /**
     * Builds a request with a single parameter row. The port parameter is added only for a
     * positive portId. Two attrId parameters name the attributes to read.
     */
    private Datainterface createDataInterface(int neID, int slotID, int portId) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams = new RowParams();

        Param param = new Param("queryflag", String.valueOf(QUERY_FROM_NE));
        rowparams.addParam(param);

        param = new Param("callfrom", "0");
        rowparams.addParam(param);

        param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);

        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);

        if (portId > 0) {
            param = new Param("port", String.valueOf(portId));
            rowparams.addParam(param);
        }

        param = new Param("isDTVersion", "false");
        rowparams.addParam(param);

        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);

        // 标识查询的属性
        param = new Param("attrId", "W32PORT_ATTR_ODU2MODE");
        rowparams.addParam(param);

        // A second attrId in the same row also asks for grade alongside the ODU2 mode.
        param = new Param("attrId", "grade");
        rowparams.addParam(param);

        bussiness.addRowParams(rowparams);
        return inputData;
    }

    /**
     * Returns null instead of an empty list when no mode could be read, including when
     * supportSlotsList is empty. That null is what makes getInterConnection(int) fall back to
     * querying the NE.
     */
    private List<InterConnectionMode> queryInterConnectionModeFromDB(int neId, int slotId,
        List<SupportMSIEanbleStatus> supportSlotsList) {
        List<InterConnectionMode> interConnectionModeList = new ArrayList<>();
        for (SupportMSIEanbleStatus msiSupportPort : supportSlotsList) {
            int portId = msiSupportPort.getPortId();
            int pathId = msiSupportPort.getPathId();
            // Derived only from the slot, so it is the same on every iteration.
            int subrackID = TEBoardUtil.getRelativeShelfID(slotId);
            TETransPort transPort = new TETransPort(neId, subrackID, slotId, 255, portId);
            TEOTNPathObj tpPath = new TEOTNPathObj(transPort, pathId, null);
            Result<String> result = tpPath.getDynamicAttr("W32PORT_ATTR_ODU2MODE");
            // Ports whose attribute read returns a non-zero error code are left out rather than
            // failing the slot.
            if (result.getErrcode() == 0) {
                InterConnectionMode connectionMode = new InterConnectionMode(neId, slotId, portId,
                        pathId, Integer.parseInt(result.getResultObj()));
                interConnectionModeList.add(connectionMode);
            }
        }
        if (interConnectionModeList.isEmpty()) {
            return null;
        }
        return interConnectionModeList;
    }
}
