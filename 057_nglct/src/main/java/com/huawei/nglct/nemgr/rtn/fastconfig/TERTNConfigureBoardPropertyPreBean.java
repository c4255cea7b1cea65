/*
 * Collects the initial values for the fast-configuration board-property screen into one parameter
 * row. It reads the cached protection setting and board properties from the shared singleton. Any
 * gap left by the cache is filled with live queries to the NE. The board falls back to the first
 * IF board in the NE's board list. The slot and port taken from that board string drive the
 * queries for all work modes, the current work mode and the high/low station. Each query goes
 * through the inherited operationList and sendMessage, so the queries run one after another.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <br>类描述: 快速配置板卡信息预处理<br>
 */
public class TERTNConfigureBoardPropertyPreBean extends TENEExplorerBean {

    /*
     * 查询板卡属性初始化数据，封装为outputData返回
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String username, String ipaddr) {

        // neid and subfunc are stored in the inherited fields because the private query helpers
        // read them rather than taking them as arguments.
        this.neid = neid;
        this.subfunc = subFunc;
        RowParams rowparams = new RowParams();// 参数列表
        Param param;
        String bd = "";
        int curwmode = 0;
        String wmode = "";
        String hl_station = "0";

        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();

        TERTNProtectionInfoBean protectionInfo = cfgBean.getProtectionInfo(neid);
        // The board param holds the working board as its value and the protection board as an
        // option; it is added to the row only after every fallback has run.
        Param bparam = new Param("board", "");
        if (protectionInfo != null) {
            // 保护类型
            int mode = protectionInfo.getProtectionMode();
            Param mparam = new Param("mode", String.valueOf(mode));
            rowparams.addParam(mparam);

            bd = protectionInfo.getWorkBoard();
            bparam.setValue(bd);
            String pBoard = protectionInfo.getProtectionBoard();
            Option option = new Option(pBoard);
            bparam.addOption(option);
        }
        TERTNBoardPropertyInfoBean[] boardProperties = cfgBean.getBoardPropertyInfo(neid);
        // The first cached entry describes the working link, and a second one, if present,
        // describes the protection link.
        if (boardProperties.length > 0) {
            TERTNBoardPropertyInfoBean boardProperty = boardProperties[0];
            if ("".equals(bd)) {
                bd = boardProperty.getIfBoard();
                bparam.setValue(bd);
            }

            String workmode = boardProperty.getWorkMode();
            // For example, a cached work mode of "2,5" gives a current mode of 2, and "3" gives 3.
            if (-1 != workmode.indexOf(",")) {
                curwmode = Integer.parseInt(workmode.substring(0, workmode.indexOf(",")));
            } else {
                curwmode = Integer.parseInt(workmode);
            }

            // 工作链路号
            int linkId = boardProperty.getLinkId();
            param = new Param("wlinkid", String.valueOf(linkId));
            rowparams.addParam(param);

            wmode = boardProperty.getAllMode();

            hl_station = String.valueOf(boardProperty.getHighLowStation());
            param = new Param("station", hl_station);
            rowparams.addParam(param);
            // 工作发射频率
            long tf = boardProperty.getTransmitFrequency();
            param = new Param("wtf", String.valueOf(tf));
            rowparams.addParam(param);
            // 收发间隔
            long tr = boardProperty.getTrInterval();
            param = new Param("tr", String.valueOf(tr));
            rowparams.addParam(param);

            // 发射功率
            float tp = boardProperty.getTransmitPower();
            param = new Param("tp", String.valueOf(tp));
            rowparams.addParam(param);

            if (boardProperties.length == 2) {
                // 1+1时，主备选项
                boardProperty = boardProperties[1];
                // The protection board option is added here only when no cached protection
                // setting supplied it.
                if (protectionInfo == null) {
                    Option option = new Option(boardProperty.getIfBoard());
                    bparam.addOption(option);
                }
                // 保护链路号
                linkId = boardProperty.getLinkId();
                param = new Param("plinkid", String.valueOf(linkId));
                rowparams.addParam(param);

                // 保护发射频率
                tf = boardProperty.getTransmitFrequency();
                param = new Param("ptf", String.valueOf(tf));
                rowparams.addParam(param);
            }
        }
        // An empty board here means neither the cache nor the protection setting named one; the
        // first IF board in list order is taken and written as slot-typename-1.
        if ("".equals(bd)) {
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector vBoardList = ne.getBoardList();
            for (int i = 0; i < vBoardList.size(); i++) {
                TEBoard board = (TEBoard) vBoardList.get(i);
                if (cfgDataMgr.isIFboard(board.getBoardType())) {
                    // 获取第一个IF板卡
                    bd = board.getSlotID() + "-" + board.getBoardTypeName() + "-1";
                    break;
                }
            }
            bparam.setValue(bd);
        }
        rowparams.addParam(bparam);

        // 获取板卡的所有工作模式和当前工作模式
        String slotId = "";
        String portId = "";
        // For example, "3-IFU2-1" gives slot "3" and port "1"; a board string without '-' leaves
        // both empty, and the NE queries are then skipped.
        if (-1 != bd.indexOf("-")) {
            slotId = bd.substring(0, bd.indexOf("-"));
            // 端口号取最后一段
            portId = bd.substring(bd.lastIndexOf("-") + 1, bd.length());
        }

        // The all-modes query runs only when the cache gave no list; a query failure leaves the
        // value empty.
        if ("".equals(wmode) && !"".equals(slotId) && !"".equals(portId)) {
            // 从查询端口所有模式中获取
            wmode = getAllIFMode(slotId, portId);
        }
        param = new Param("wmode", wmode);
        rowparams.addParam(param);
        // 从查询端口的当前工作模式中获取
        if (curwmode <= 0 && !"".equals(slotId) && !"".equals(portId)) {
            curwmode = getCurIFMode(slotId, portId);
        }
        param = new Param("curwmode", String.valueOf(curwmode));
        rowparams.addParam(param);

        // 高低站
        if ("0".equals(hl_station) && !"".equals(slotId)) {
            hl_station = getHLStation(slotId);
        }
        param = new Param("station", hl_station);
        rowparams.addParam(param);

        // A new Datainterface replaces any earlier outputData, so the result holds only this
        // single row.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().addRowParams(rowparams);
        
        return outputData;
    }

    /**
     * 
     * <br>
     * 功能简述: 获取高低站信息 <br>
     */
    private String getHLStation(String slotId) {
        String hl_station = "0";
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ODU_INFO");
        Input input = operation.getInput();

        // 查询ODU信息时槽位号加10
        input.setPartValue("slotid", Integer.toString(Integer.parseInt(slotId) + 10));

        // A fresh list holds only this operation, so the get(0) after sendMessage reads this
        // query's reply.
        this.operationList = new ArrayList<Operation>();
        this.operationList.add(operation);

        int result = this.sendMessage(neid);
        if (0 == result) {
            operation = (Operation)this.operationList.get(0);
            Output output = operation.getOutput(0);
            if (null == output) {
                return hl_station;
            }
            int errorCode;
            boolean flag = false;
            int faultCount = output.getFaultCount();
            for (int i = 0; i < faultCount; i++) {
                errorCode = Integer.parseInt(output.getFault(i).getCode());
                if (0 != errorCode) {
                    hl_station = "0";
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                hl_station = output.getPartValue("W32BRD_ATTR_HLSTATION");
            }
        }
        return hl_station;
    }

    /**
     * 
     * <br>
     * 功能简述: 读取所有工作模式 <br>
     */
    private String getAllIFMode(String slotid, String portid) {
        String wmode = "";

        this.operationList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, subfunc.getQxMapping(0)
                .getContent());

        Input input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("portid", portid);

        this.operationList.add(operation);

        int result = this.sendMessage(neid);
        if (0 == result) {
            operation = (Operation)this.operationList.get(0);
            Output output = operation.getOutput(0);
            if (null == output) {
                return wmode;
            }
            int errorCode;
            boolean flag = false;
            int faultCount = output.getFaultCount();
            for (int i = 0; i < faultCount; i++) {
                errorCode = Integer.parseInt(output.getFault(i).getCode());
                if (0 != errorCode) {
                    wmode = "";
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                wmode = output.getPartValue("W32PORT_ATTR_ALLWORKMODE").trim();
            }
        }
        return wmode;
    }

    /**
     * 
     * <br>
     * 功能简述: 读取当前工作模式 <br>
     */
    private int getCurIFMode(String slotid, String portid) {
        int curmode = 0;

        this.operationList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, subfunc.getQxMapping(1)
                .getContent());

        Input input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("portid", portid);

        this.operationList.add(operation);

        int result = this.sendMessage(neid);
        if (0 == result) {
            operation = (Operation)this.operationList.get(0);
            Output output = operation.getOutput(0);
            if (null == output) {
                return curmode;
            }
            int errorCode;
            boolean flag = false;
            int faultCount = output.getFaultCount();
            for (int i = 0; i < faultCount; i++) {
                errorCode = Integer.parseInt(output.getFault(i).getCode());
                if (0 != errorCode) {
                    curmode = 0;
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                curmode = Integer.parseInt(output.getPartValue("W32PORT_ATTR_RADIOWORKMODE"));
            }
        }

        return curmode;
    }
}
