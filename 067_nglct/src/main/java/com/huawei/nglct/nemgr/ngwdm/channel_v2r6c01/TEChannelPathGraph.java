/*
 * Builds the channel topology for one board slot of a network element as a sorted list of
 * function-block rows, each carrying the block's attributes and its most severe alarm level.
 * performBussinessProcess reads the slot and optional request type from the first input row,
 * resolves the board type and, only for request type "0", the dynamic-port flag. It then calls
 * getChannelData, which fetches, sorts and converts the blocks and calls geAlarmStatus on each
 * one. The fields boardtype, slotID and isDynPortBoardType are set by performBussinessProcess and
 * read by the other methods, including getDetailStr, so it must run first.
 */
package com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TELCTFunBlockComparator;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEChannelPathGraph extends TENEExplorerBean {

    private int boardtype = -1;

    private int slotID = -1;

    private static final String GET_ALL = "0";

    boolean isDynPortBoardType = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        // The first row must exist and carry a numeric slotID; a non-numeric value makes parseInt
        // throw NumberFormatException.
        String slotinfo = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
        slotID = Integer.parseInt(slotinfo);
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

        // Defaults to an empty string so the comparisons below simply fail when requesType is
        // absent.
        String requesType = "";

        if (null != inputData.getBussinessParams().getRowParams(0).getParam("requesType")) {
            requesType = inputData.getBussinessParams().getRowParams(0).getParam("requesType").getValue();
        }

        // When the request type is not "0", isDynPortBoardType is not recomputed here and keeps
        // the value it already holds.
        if (requesType.equalsIgnoreCase(GET_ALL)) {
            isDynPortBoardType = TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardtype);
        }

        // getChannelData replaces outputData with a new object, so the error message has to be set
        // after this call or it would be lost.
        getChannelData(neid, slotID);

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if (isNeedOperationlog() && "0".equals(requesType)) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 获得通道拓扑信息
     */
    public void getChannelData(int neID, int slotID) {
        // The NE lookup and the V8 branch read the neid field set by performBussinessProcess,
        // while the other branch uses the neID parameter.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        List funblockList;

        if (TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion())) {
            funblockList = TEChannelDataMgr.getInstance().getLctFunBlockListForV8(neid, slotID, isDynPortBoardType);
        } else {
            funblockList = TEChannelDataMgr.getInstance().getLctFunBlockList(neID, slotID, isDynPortBoardType);
        }

        // 排序
        TELCTFunBlockComparator comparator = new TELCTFunBlockComparator();
        Collections.sort(funblockList, comparator);

        // 填充数据
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowParam;

        TELCTFunBlock fb;
        boolean isSimpleVirtualBoard = TEVirtualPortUtil.isSimpleVirtualBoard(boardtype);
        for (int i = 0; i < funblockList.size(); i++) {
            fb = (TELCTFunBlock) funblockList.get(i);
            rowParam = new RowParams();
            rowParam.addParam("id", fb.id);
            rowParam.addParam("pid", fb.pid);
            // substring(5) drops the first five characters wherever ODU15 occurs, so "ODU15-3"
            // becomes "ODU1.5-3".
            if (fb.name.indexOf("ODU15") != -1) {
                rowParam.addParam("name", "ODU1.5" + fb.name.substring(5));
            } else {
                rowParam.addParam("name", fb.name);
            }

            rowParam.addParam("portID", String.valueOf(fb.portid));
            rowParam.addParam("pathID", String.valueOf(fb.pathid));

            // Virtual ports are always reported with both flags as "0", whatever the block itself
            // says.
            if (TEVirtualPortUtil.isVirtualPort(boardtype, fb.portid, 0)) {
                rowParam.addParam("canDelPort", "0");
                rowParam.addParam("canModifyPort", "0");
            } else {
                rowParam.addParam("canDelPort", String.valueOf(fb.canDelPort));
                rowParam.addParam("canModifyPort", String.valueOf(fb.canModifyPort));
            }

            rowParam.addParam("functionType", String.valueOf(fb.functionType));
            rowParam.addParam("loopback", String.valueOf(fb.loopback));
            rowParam.addParam("payload", String.valueOf(fb.payload));

            rowParam.addParam("portName", fb.portName);
            rowParam.addParam("portStatus", String.valueOf(fb.portStatus));

            rowParam.addParam("usageState", String.valueOf(fb.usageState));

            // Simple virtual boards always report "false", overriding the dynamic-port flag.
            if (isSimpleVirtualBoard) {
                rowParam.addParam("IsDynBoard", "false");
            } else {
                rowParam.addParam("IsDynBoard", String.valueOf(isDynPortBoardType));
            }

            rowParam.addParam("logicPortInPosition", String.valueOf(fb.logicPortInPosition));
            rowParam.addParam("porttype", fb.portType);
            rowParam.addParam("portspeed", fb.portSpeed);

            // 获取功能块或端口告警状态
            fb.topAlarmLevel = 0;
            geAlarmStatus(neID, slotID, fb);
            rowParam.addParam("topAlarmLevel", String.valueOf(fb.topAlarmLevel));

            // 功能块信息处理完成，将功能块加入到outputData中
            outputData.getBussinessParams().addRowParams(rowParam);
        }
    }

    /**
     * 获取功能块或端口告警状态
     * 
     * @param neID 网元id
     * @param slotID 槽位号
     * @param functionblock 功能块信息
     */
    private void geAlarmStatus(int neID, int slotID, TELCTFunBlock functionblock) {
        // Scans every alarm of the NE and keeps the smallest nonzero level whose slot, and
        // depending on the block kind its port, path and function type, match this block.
        TENE neobj = TENEListMgr.getInstance().getNE(neID);
        Vector alarams = neobj.getAlarmList();

        // 获取支持的告警功能块
        ArrayList SupportAlmList = TEAlarmDataMgr.getInstance().getAlarmFbList(boardtype);

        // A board with no supported alarm function blocks leaves the level as the caller set it.
        if ((SupportAlmList == null) || SupportAlmList.size() == 0) {
            return;
        }

        functionblock.topAlarmLevel = 0;

        int size = alarams.size();

        for (int i = 0; i < size; i++) {
            TEAlarm alarm = (TEAlarm) alarams.get(i);
            int slot = alarm.getSlotID();
            int port = alarm.getPort();
            int path = alarm.getPath();
            int fbType = alarm.getFuncBlock();

            // Only alarms on the requested slot are considered.
            if (slot == slotID) {
                // 端口内通道
                if (functionblock.pathid > 0) {
                    if ((fbType == functionblock.functionType) && (port == functionblock.portid) && (slot == slotID)
                            && (path == functionblock.pathid)) {
                        int AlarmLevel = alarm.getAlarmLevel();

                        // Zero means no level has been recorded yet; for example, levels 3, 1, 2
                        // in turn give 3, then 1, then stay 1.
                        if (functionblock.topAlarmLevel > 0) {
                            if (AlarmLevel < functionblock.topAlarmLevel) {
                                functionblock.topAlarmLevel = AlarmLevel;

                                // In the path branch the scan moves on to the next alarm, so
                                // later, even lower levels are considered.
                                continue;
                            }
                        } else {
                            functionblock.topAlarmLevel = AlarmLevel;
                        }
                    }
                } else if (functionblock.pathid == 0) {
                    // 端口
                    if (functionblock.portid <= 0) {
                        // 槽位
                        if (fbType == functionblock.functionType) {
                            int AlarmLevel = alarm.getAlarmLevel();

                            if (functionblock.topAlarmLevel > 0) {
                                if (AlarmLevel < functionblock.topAlarmLevel) {
                                    functionblock.topAlarmLevel = AlarmLevel;
                                }
                            } else {
                                functionblock.topAlarmLevel = AlarmLevel;
                            }
                        }
                    } else {
                        // A port-level block counts an alarm only when the board's supported list
                        // has an entry with the alarm's type, port and path.
                        if ((fbType == functionblock.functionType) && (port == functionblock.portid)) {
                            int size2 = SupportAlmList.size();

                            for (int k = 0; k < size2; k++) {
                                TEAlmFBObj alarmFb = (TEAlmFBObj) SupportAlmList.get(k);

                                if ((alarmFb.m_usFBType == fbType) && (alarmFb.m_usPortID == port)
                                        && (alarmFb.m_usPathID == path)) {
                                    int AlarmLevel = alarm.getAlarmLevel();

                                    if (functionblock.topAlarmLevel > 0) {
                                        if (AlarmLevel < functionblock.topAlarmLevel) {
                                            functionblock.topAlarmLevel = AlarmLevel;
                                        }
                                    } else {
                                        functionblock.topAlarmLevel = AlarmLevel;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // 板面
                    if (port == functionblock.portid) {
                        int AlarmLevel = alarm.getAlarmLevel();

                        if (functionblock.topAlarmLevel > 0) {
                            if (AlarmLevel < functionblock.topAlarmLevel) {
                                functionblock.topAlarmLevel = AlarmLevel;
                            }
                        } else {
                            functionblock.topAlarmLevel = AlarmLevel;
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        // Forms "subrack-slot-board", or "slot-board" without a subrack, from the fields set by
        // the last performBussinessProcess; both return paths build the same text, so the result
        // is unaffected by whether the NE still exists.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);

        if (!subrackName.equals("")) {
            subrackName += "-";
        }

        if (null == neObj) {
            // 网元已经删除
            return subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotID) + "-" + boardName;
        }
        return subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotID) + "-" + boardName;
    }

}
