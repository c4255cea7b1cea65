/*
 * Queries a line's actual wave plan from the network element and stores the reported channels in
 * the RU data file. performBussinessProcess builds two QX operations from the first input row (a
 * ROADM wave-plan query, then a ROADM start), sends them and converts the reply. The request
 * parameters are kept in static fields, so the static updateWavePlansInfo can later merge the
 * returned block's frequencies and bandwidths into the RU record with the saved MAC address and fp
 * name. getOperation must therefore run before updateWavePlansInfo, and the static fields are
 * shared by every instance. The TEGetRUWavePlanBean query flag is set to 0 before sending and to 1
 * after the update.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TERdmBlock;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TERdmWaveplanBlock;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 南向查询实际波长信息的BEAN类
 */
public class TEQueryRUWavePlanFromNEBean extends TENEExplorerBean {

    /**
     * 超时时间 60s
     */
    private static final int TIME_OUT = 60;

    /**
     * 带宽单位系数
     */
    private static final int BAND_WIDTH_UNIT = 1000;

    /**
     * 获取ROADM波长消息ID
     */
    private static final int NSCMD_SLM_GET_ROADM_WAVEPLAN = 0xB1DA;

    /**
     * 启动ROADM消息ID
     */
    private static final int NSCMD_SLM_ROADM_START = 0xB1DD;

    /**
     * 地址起始下标
     */
    private static final int ADDRESS_START_INDEX = 2;

    /**
     * 地址结束下标
     */
    private static final int ADDRESS_END_INDEX = 16;

    /**
     * 线路ID参数名
     */
    private static final String LINE_ID_STR = "lineID";

    /**
     * RU数据文件操作实例
     */
    private static final TERUDataFileOperService RU_DATA_OPER_SERVICE = new TERUDataFileOperService();

    /**
     * RU地址
     */
    private static String address = "";

    /**
     * 业务对象名称
     */
    private static String rufpname = "";

    /**
     * 线路ID
     */
    private static int lineID = 0;

    /**
     * 波长展开-波道起始
     */
    private static int chnlStart = 0;


    /**
     * 波长展开-通道总数
     */
    private static int chnnelTotal = 0;

    /**
     * 导纳波长名称
     */
    private static String wavePlanName = "";

    /**
     * 功能描述：获取超时时间
     *
     * @return 超时时间
     */
    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * Stores the call context and builds the operations; when getOperation yields none (the QX
     * file fails to parse, or the wave plan name has no ID), the empty output is returned without
     * sending. Any exception is logged and the output built so far is returned.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
            operationList = this.getOperation(neid, inputrows);

            // 操作列表为空，直接返回
            if (operationList == null || operationList.isEmpty()) {
                return outputData;
            }

            //设置波长查询状态为执行中
            TEGetRUWavePlanBean.setQueryFlag(0);

            // 发送消息
            int result = sendMessage(neid);
            // A non-zero send result yields error message 2 and skips reply handling and the
            // operation log.
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }

            // 获取需要进行返回的响应码列表
            ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();

            // 处理消息
            this.handleMessage(neid, operationList, subFunc, filterErrorCodeList);

            if (isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            return outputData;
        }
        return outputData;
    }

    /**
     * 功能描述：获取QX协议命令集合
     *
     * @param neid      网元ID
     * @param inputrows 输入参数
     * @return 操作列表
     */
    public ArrayList<Operation> getOperation(int neid, RowParams[] inputrows) {
        Definitions definitions;

        try {
            // A parse failure returns an empty list, which makes performBussinessProcess return
            // without sending anything.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return new ArrayList<>();
        }

        // 设置输入参数
        Operation operation = definitions.getOperation(NSCMD_SLM_GET_ROADM_WAVEPLAN);
        // Only row 0 is read, and each value is also kept in a static field for
        // updateWavePlansInfo, which runs later and has no access to this request.
        String lineIDStr = inputrows[0].getParam(LINE_ID_STR).getValue();
        lineID = Integer.parseInt(lineIDStr);
        rufpname = inputrows[0].getParam("rufpname").getValue();
        address = inputrows[0].getParam("macaddr").getValue();

        Input input = operation.getInput();
        input.setPartValue(LINE_ID_STR, lineIDStr);

        //设置地址
        int addressInt = Integer.parseInt(address.substring(ADDRESS_START_INDEX), 16);
        input.setPartValue("address", String.valueOf(addressInt));

        wavePlanName = inputrows[0].getParam("wavePlanName").getValue();
        input.setPartValue("wavePlanName", wavePlanName);
        int wpId = TEMarineRUUtil.getWpId(wavePlanName);
        // -1 means the name maps to no ID; the list stays empty, but lineID, rufpname and address
        // have already been stored.
        if (wpId == -1) {
            TELogFactory.getNormalLogger().error("getOperation fail! wpId is error");
            return new ArrayList<>();
        }
        //设置ID
        input.setPartValue("wpID", String.valueOf(wpId));

        String chnnelTotalStr = inputrows[0].getParam("chnnelTotal").getValue();
        chnnelTotal = Integer.parseInt(chnnelTotalStr);
        input.setPartValue("waveChannelSum", chnnelTotalStr);

        String chnlStartStr = inputrows[0].getParam("initWaveChannel").getValue();
        chnlStart = Integer.parseInt(chnlStartStr);
        input.setPartValue("initWaveChannel", chnlStartStr);

        // 构建查询波道实际信息操作对象
        ArrayList<Operation> tmpOperationList = new ArrayList<>();
        // The query is added before the start command, so the wave-plan query always comes first
        // in the returned list.
        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));

        operation = definitions.getOperation(NSCMD_SLM_ROADM_START);
        input = operation.getInput();
        input.setPartValue(LINE_ID_STR, lineIDStr);
        // testMode is forwarded exactly as it arrives in the input row.
        input.setPartValue("testMode", inputrows[0].getParam("testMode").getValue());

        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));
        return tmpOperationList;
    }

    /**
     * 功能描述：更新波长信息
     *
     * @param subBlock 网元返回的波长数据块
     */
    public static void updateWavePlansInfo(TERdmBlock subBlock) {
        // Zero, "" and a bare "0x" are the values that resetPara leaves or that carry no address,
        // so a block arriving with no pending request is ignored and the query flag is not set to
        // 1.
        if (lineID == 0 || "".equals(address) || "0x".equals(address)) {
            return;
        }

        // getMap holds at most one entry, keyed by the block's address; a block of another type
        // gives an empty map, so no RU is updated but the flag is still set to 1.
        Map<Integer, List<TERdmWaveplanBlock>> waveplanBlockMap = getMap(subBlock);

        Set<Integer> addrs = waveplanBlockMap.keySet();

        Set<TEMarineRUWavePlanPO> oldWavePlanList = new HashSet<>();

        List<TEMarineRUPO> ruPOList = new ArrayList<>();

        TEMarineRUPO ruPO = new TEMarineRUPO();

        // The RU is found by matching both MAC address and fp name. If none matches, ruPO stays a
        // new empty object and oldWavePlanList stays empty, and that empty object is what gets
        // passed to updateRUInfo.
        RU_DATA_OPER_SERVICE.queryAllRUInfo(ruPOList);
        for (TEMarineRUPO tmpRu : ruPOList) {
            if (tmpRu.getMacAddr().equals(address) && tmpRu.getFpName().equals(rufpname)) {
                oldWavePlanList = tmpRu.getWavePlanList();
                ruPO = tmpRu;
                break;
            }
        }

        for (Integer addr : addrs) {
            List<String> centerFeqList = new ArrayList<>();
            List<String> bandWidthList = new ArrayList<>();

            List<TERdmWaveplanBlock> subEqpmBlocks = waveplanBlockMap.get(addr);

            for (TERdmWaveplanBlock temp : subEqpmBlocks) {
                // Only blocks whose data flag is 0 contribute. The first entry of the parameter
                // data is dropped, and each remaining entry is split at "/" into frequency and
                // bandwidth, e.g. "193.1THz/50GHz" gives "193.1THz" and "50GHz".
                if (temp.getDataFlag() == 0) {
                    List<String> paraDatas = temp.getParaData();
                    paraDatas.remove(0);

                    for (String paradata : paraDatas) {
                        String[] arr = paradata.split("/");
                        centerFeqList.add(arr[0]);
                        bandWidthList.add(arr[1]);
                    }
                }
            }
            Set<TEMarineRUWavePlanPO> wavePlanSet = new HashSet<>();
            setWavePlanSet(oldWavePlanList, wavePlanSet, centerFeqList, bandWidthList);
            ruPO.setWavePlanList(wavePlanSet);
            // 更新ru信息
            int resultCode = RU_DATA_OPER_SERVICE.updateRUInfo(ruPO);
            // Clearing the request state here means a later block is ignored until getOperation
            // runs again.
            resetPara();

            if (resultCode != 0) {
                TELogFactory.getNormalLogger().error("updateRUInfo fail! resultCode is {}", resultCode);
            }
        }
        //设置波长查询状态为完成
        TEGetRUWavePlanBean.setQueryFlag(1);
    }

    /**
     * 功能描述：设置波长集合
     *
     * @param oldWavePlanList 原有波长集合
     * @param wavePlanSet 待填充的波长集合
     * @param centerFeqList 中心频率列表
     * @param bandWidthList 带宽列表
     */
    private static void setWavePlanSet(Set<TEMarineRUWavePlanPO> oldWavePlanList, Set<TEMarineRUWavePlanPO> wavePlanSet
            , List<String> centerFeqList, List<String> bandWidthList) {
        // Numbering starts at chnlStart only if a stored plan with the same name already uses that
        // channel number; otherwise it starts at 0. E.g. chnlStart 5, chnnelTotal 3 and a stored
        // channel 5 give channels 5, 6 and 7; without the stored channel 5 they are 0, 1 and 2.
        List<TEMarineRUWavePlanPO> activatedWavePlanList = getActivatedWavePlanList(oldWavePlanList);
        int channelNo = 0;
        for (TEMarineRUWavePlanPO teMarineRUWavePlanPO : activatedWavePlanList) {
            if (teMarineRUWavePlanPO.getWaveChannelNum() == chnlStart) {
                channelNo = chnlStart;
            }
        }

        List<TEMarineRUWavePlanPO> modifyWavePlanList = new ArrayList<>();
        // Indexes 0 to chnnelTotal-1 of both lists are read, so each list must hold at least
        // chnnelTotal parsed entries or get throws IndexOutOfBoundsException.
        for (int index = 0; index < chnnelTotal; index++) {
            TEMarineRUWavePlanPO newWavePlanPO = new TEMarineRUWavePlanPO();
            newWavePlanPO.setLineId(lineID);
            newWavePlanPO.setWavePlanName(wavePlanName);

            // The unit suffix is cut off before parsing, e.g. "193.1THz" becomes "193.1" and
            // "50GHz" becomes "50".
            String centerFeq = centerFeqList.get(index).split("THz")[0];
            String bandWidth = bandWidthList.get(index).split("GHz")[0];
            newWavePlanPO.setCenterFreq(Double.toString(new BigDecimal(centerFeq).doubleValue()));

            // The bandwidth in GHz is divided by 3.125 and truncated to an int, e.g. 50 gives 16
            // and 37.5 gives 12.
            int bandWidthParam = (int) new BigDecimal(bandWidth).divide(new BigDecimal("3.125")).doubleValue();
            newWavePlanPO.setBandWidthParm(bandWidthParam);

            // The bandwidth is stored divided by 1000, e.g. 50 GHz is stored as "0.05".
            newWavePlanPO.setBandWidth(Double.toString(new BigDecimal(bandWidth).doubleValue() / BAND_WIDTH_UNIT));

            newWavePlanPO.setWaveChannelNum(channelNo);

            modifyWavePlanList.add(newWavePlanPO);
            channelNo = channelNo + 1;
        }
        fillWavePlanList(oldWavePlanList, wavePlanSet, modifyWavePlanList);
    }

    /**
     * 功能描述：给波长集合填充值
     *
     * @param oldWavePlanList 原有波长集合
     * @param wavePlanSet 待填充的波长集合
     * @param modifyWavePlanList 修改的波长列表
     */
    private static void fillWavePlanList(Set<TEMarineRUWavePlanPO> oldWavePlanList,
                                         Set<TEMarineRUWavePlanPO> wavePlanSet,
                                         List<TEMarineRUWavePlanPO> modifyWavePlanList) {
        List<Integer> modifyChannelList = new ArrayList<>();
        modifyWavePlanList.forEach(po -> modifyChannelList.add(po.getWaveChannelNum()));

        // The new entries go in first. A stored entry is kept unless it has the current plan name
        // and one of the rewritten channel numbers, so entries from other plans and untouched
        // channels survive.
        wavePlanSet.addAll(modifyWavePlanList);

        Set<TEMarineRUWavePlanPO> newWavePlanSet = oldWavePlanList.stream().filter(po ->
                !po.getWavePlanName().equals(wavePlanName) || !modifyChannelList.contains(po.getWaveChannelNum()))
                .collect(Collectors.toSet());

        wavePlanSet.addAll(newWavePlanSet);
    }

    /**
     * 功能描述：获取激活的波长集合
     *
     * @param oldWavePlanList 原有波长集合
     * @return 波长集合
     */
    private static List<TEMarineRUWavePlanPO> getActivatedWavePlanList(Set<TEMarineRUWavePlanPO> oldWavePlanList) {
        // "Activated" entries are the stored ones whose plan name equals the name given in the
        // current request.
        return oldWavePlanList.stream().filter(po -> po.getWavePlanName().equals(wavePlanName)).collect(Collectors.toList());
    }

    /**
     * 功能描述：获取波长块映射表
     *
     * @param subBlock 波长数据块
     * @return 波长块映射表
     */
    private static Map<Integer, List<TERdmWaveplanBlock>> getMap(TERdmBlock subBlock) {
        // 波长块映射表
        Map<Integer, List<TERdmWaveplanBlock>> subEqpmBlockMap = new LinkedHashMap<>();
        //方向块有序存储
        if (subBlock instanceof TERdmWaveplanBlock) {
            // Only a TERdmWaveplanBlock is mapped; it becomes a one-element list under its own
            // address.
            TERdmWaveplanBlock fileData = (TERdmWaveplanBlock) subBlock;
            //获取地址
            int addr = fileData.getAddr();
            List<TERdmWaveplanBlock> temp = new ArrayList<>();
            temp.add(fileData);
            // 添加数据到波长块映射表
            subEqpmBlockMap.put(addr, temp);
        }
        return subEqpmBlockMap;
    }

    /**
     * 功能描述：重置参数
     */
    private static void resetPara() {
        lineID = 0;
        address = "";
        rufpname = "";
        chnlStart = 0;
        chnnelTotal = 0;
        wavePlanName = "";
    }

    /**
     * 消息处理
     *
     * @param neid                网元ID
     * @param operationList       操作请求
     * @param subfunc             包请求
     * @param filterErrorCodeList 错误码过滤列表
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
                              ArrayList<Integer> filterErrorCodeList) {
        // 消息转换
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);

        // 设置错误码和错误描述
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(0).getRowErrors();
            // 过滤重复
            if (rowErrors.length > 1) {
                // The last error is kept first, followed by the earlier errors whose code differs
                // from its code. E.g. codes [A, B, A] become [A, B]; earlier repeats among
                // themselves stay, so [B, B, A] becomes [A, B, B].
                List<RowErrors> errorList = new ArrayList<>();
                errorList.add(rowErrors[rowErrors.length - 1]);
                String errorCode = rowErrors[rowErrors.length - 1].getErrorMessage().getErrorcode();
                for (int i = 0; i < rowErrors.length - 1; i++) {
                    RowErrors rowError = rowErrors[i];
                    String tmpErrorCode = rowError.getErrorMessage().getErrorcode();
                    if (!tmpErrorCode.equals(errorCode)) {
                        errorList.add(rowError);
                    }
                }

                RowErrors[] filterRowErrors = new RowErrors[errorList.size()];
                for (int i = 0; i < errorList.size(); i++) {
                    filterRowErrors[i] = errorList.get(i);
                }

                outputData.getBussinessParams().getRowParams(0).setRowErrors(filterRowErrors);
            }

            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
    }

}
