/*
 * Post-processes replies to board-mode, port-mode and port speed-mode set commands. For each
 * successful command, it records the new value in the alarm board-mode cache and, when the V8
 * dynamic-attribute service exists, in the V8 caches. It then rebuilds outputData, re-queries
 * board info for every slot in the input, and, for OSN 1800 boards with dynamic ports, re-reads
 * the slot's logical ports from the NE. The service is looked up through OSGi only for V8 host
 * versions, so on other versions only the alarm cache is updated.
 */
package com.huawei.nglct.nemgr.ngwdm.workmode;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.cache.TEV8AttrsCache;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnDynAttrsForElecStructEnum;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * 设置单板模式<br>
 */
public class TENESetWorkmodeBean extends TENEExplorerBean {
    /**
     * 资源文件
     */
    private TEResourceUtil res = null;
    
    //Osn1800的网元类型
    private static int OSN_1800 = 67;

    /**
     * Returned by getTimeOut in place of the base value.
     */
    private static final int DEFAULT_TIMEOUT = 120;
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList){
        Operation oper = null;
        String mode = null;

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        IMODynAttrsService service = null;

        // The service stays null unless the NE runs a V8 host version and the OSGi registry holds
        // an IMODynAttrsService.
        if (TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion())) {
            BundleContext context = FrameworkUtil.getBundle(TETransPort.class).getBundleContext();
            ServiceReference ref = context.getServiceReference(IMODynAttrsService.class.getName());
            if (ref != null) {
                service = (IMODynAttrsService) context.getService(ref);
            }
        }

        int len = operationList.size();
        for (int i = 0;i < len;i++) {
            oper = (Operation) operationList.get(i);

            // A fault code of "0" marks success; failed commands update no cache.
            if (String.valueOf(0).equals(oper.getOutput()[0]
                            .getFault(0).getCode())) {
                // The set commands carry the slot in the first input part and the new value in the
                // last part.
                int slotid = Integer.valueOf(oper.getInput().getPart(0).getValue());
                int value =
                        Integer.valueOf(oper.getInput().getPart(
                                oper.getInput().getPartCount() - 1).getValue());
                if ("NSCMD_CFG_SET_SUBBDTYPE".equals(oper.getName())) {
                    mode = QueryWDMMode.queryBoardMode(value);
                    // The alarm cache is updated for every successful board-mode set, with or
                    // without the V8 service.
                    TEAlarmAdapterCache.getInstatce().setBoardMode(neid, slotid, mode);
                    if (service != null) {
                        // The combined slot number is split into a subrack ID and a slot ID for
                        // the V8 notification.
                        service.bdmodeChangeNotify(neid, TEBoardUtil.getSubrackIDFromSlot(slotid),
                                TEBoardUtil.getSlotIDFromSlot(slotid), value);
                    }
                }

                if ("NSCMD_CFG_SET_PORTMODE".equals(oper.getName()) && service != null) {
                    // The port ID is the third input part (index 2) of the port-level set
                    // commands.
                    int portid = Integer.valueOf(oper.getInput().getPart(2).getValue());
                    TEV8AttrsCache.getInstance().updateDynAttr(neid, slotid, portid,
                            TEV8OtnDynAttrsForElecStructEnum.PORT_WORKMODE, value);
                }

                // Both the plain and the _EX speed-mode commands update the same OXUCN mode
                // attribute.
                if (("NSCMD_CFG_SET_OXUCNSPEEDMODE".equals(oper.getName()) 
                        || "NSCMD_CFG_SET_OXUCNSPEEDMODE_EX".equals(oper.getName()))  
                        && service != null) {
                    int portid = Integer.valueOf(oper.getInput().getPart(2).getValue());
                    TEV8AttrsCache.getInstance().updateDynAttr(neid, slotid, portid,
                            TEV8OtnDynAttrsForElecStructEnum.PORT_OXUCN_MODE, value);
                }
            }
        }

        // outputData is rebuilt from the processed operations, with the caller's error codes
        // filtered out.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // Board info is re-queried unless the converted error code is "2".
        if (!outputData.getErrorMessage().getErrorcode().equals("2")) {
            // 对所有的单板进行单板信息查询
            Param param = null;
            List<Integer> slotIdList = new ArrayList<Integer>();
            // Every input row with a slotid contributes its slot, including duplicates. Rows
            // without a slotid are skipped.
            RowParams[] rows = inputData.getBussinessParams().getRowParams();
            for (int i = 0; i < rows.length; i++) {
                param = rows[i].getParam("slotid");
                if (null != param) {
                    slotIdList.add(Integer.valueOf(param.getValue()));
                }
            }
            TEQueryBoardInfoBean.queryBoardInfo(neid, slotIdList);
        }

        //刷新动态端口信息
        queryDynPortSpecial(neid);
    }

    /**
     * OSN1800动态端口单板重新查询逻辑端口
     */
    private void queryDynPortSpecial(int neid) {
        TENE ne = TENEListUtils.getNEObj(neid);
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
        if ((null == ne) || (ne.getNEType() != OSN_1800) || (null == param)) {
            return;
        }
        
        int slotid = Integer.parseInt(param.getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardType)) {
            queryExistLogicPort(neid, slotid, boardType);
        }
    }

    /**
     * 查询已存在的逻辑端口信息
     */
    private void queryExistLogicPort(int neId, int slotId, int boardType) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT");

        // A null operation means no command could be built for this NE, so nothing is sent.
        if (null == oper) {
            return;
        }

        oper.getInput().setPartValue("slotID", String.valueOf(slotId));
        oper.getInput().setPartValue("portID", "0");
        
        ArrayList operationList = new ArrayList();
        operationList.add(oper);
        
        int result = TENECommMgr.getInstance().sendCommand(neId, operationList, 
                10).retCode;
        if (result == 0) {
            Operation tmpOper = (Operation) operationList.get(0);
            if (0 == tmpOper.getOutputCount()) {
                return;
            }
            
            // The old ports are cleared before re-adding, so ports missing from the reply
            // disappear. This happens only once the reply is known to be non-empty.
            mgr.deletLogicPortBySlot(neId, slotId, boardType);
            
            for (Output output : tmpOper.getOutput()) {
                if (String.valueOf(0).equals(
                        output.getFault(0)
                                        .getCode())) {
                    mgr.addLogicPort(neId, slotId, Integer.parseInt(output.getPartValue("portID")));
                }
            }
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append("res")
                .append(File.separator).append("workmodel").append(File.separator).append("workmodel_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        int slotid = 0;
        // Stays 0 when the row has no slot, and that 0 is then used for the port-name lookup.
        int boardtype = 0;
        if ((rowparams.getParam("slotid") != null) && (rowparams.getParam("slotid").getValue() != null)
                && (!rowparams.getParam("slotid").getValue().equals(""))) {
            strBuf.append(res.getString("boardname"));
            slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            boardtype =
                    TEConfigurationDataMgr.getInstance().getBoardType(
                            neid, slotid);
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if (!"".equals(subrackname)) {
                strBuf.append(subrackname).append("-");
            }
            strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-")
                    .append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));

            if ((rowparams.getParam("W32BD_ATTR_SUBBDTYPE") != null)
                    && (rowparams.getParam("W32BD_ATTR_SUBBDTYPE").getValue() != null)
                    && (!rowparams.getParam("W32BD_ATTR_SUBBDTYPE").getValue().equals(""))) {
                strBuf.append(":").append(res.getString("boardMode"));
                // Unlike the two pieces below, the board-mode piece adds no ":" between the label
                // and the value.
                strBuf.append(res.getString("BOARDMODE" + rowparams.getParam("W32BD_ATTR_SUBBDTYPE").getValue()));
            }
            if ((rowparams.getParam("portworkmodel") != null)
                    && (rowparams.getParam("portworkmodel").getValue() != null)
                    && (!rowparams.getParam("portworkmodel").getValue().equals(""))) {
                strBuf.append(":" + res.getString("portworkmodel") + ":");
                strBuf.append(res.getString("WOKRMODE_" + rowparams.getParam("portworkmodel").getValue()));
            }
            if ((rowparams.getParam("portflexrate") != null)
                    && (rowparams.getParam("portflexrate").getValue() != null)
                    && (!rowparams.getParam("portflexrate").getValue().equals(""))) {
                strBuf.append(":" + res.getString("portflexrate") + ":");
                strBuf.append(res.getString("FLEXRATE_" + rowparams.getParam("portflexrate").getValue()));
            }

            strBuf.append(";");
        }
        if ((rowparams.getParam("port") != null) && (rowparams.getParam("port").getValue() != null)
                && (!rowparams.getParam("port").getValue().equals(""))
                && (!rowparams.getParam("port").getValue().equals("0"))) {
            strBuf.append(res.getString("portname"));
            strBuf.append(
                    TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype,
                            Integer.parseInt(rowparams.getParam("port").getValue())))
                    .append(";");
        }
        // Falls back to the sub-function description when the row has neither a slot nor a
        // non-zero port.
        if (strBuf.length() == 0) {
            strBuf.append(subfunc.getSubFuncDes(neid));
        }
        return strBuf.toString();
    }
    
    /**
     * @return 超时时间
     */
    @Override
    public int getTimeOut() {
        return DEFAULT_TIMEOUT;
    }
    
}
