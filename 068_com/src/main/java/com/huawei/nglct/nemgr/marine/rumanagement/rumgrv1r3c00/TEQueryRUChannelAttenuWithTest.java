/*
 * Runs a device query for one RU output port through the base explorer bean. On success it keeps
 * the request's line, port, channel range, RU address and FP name in static fields. Device data
 * later arrives through updateChannelAttenInfo(TERdmBlock), which turns the per-channel values
 * into attenuation entries using those fields. It merges them into the stored attenuation set of
 * the RU found by address and FP name, then sets TEQueryRUChannelAttenu's queryFlag to 1. Because
 * this context is static, performBussinessProcess must succeed before the block is processed, and
 * a later request overwrites the context of an earlier one.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TERdmBlock;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TERdmSubEqpmBlock;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEQueryRUChannelAttenuWithTest extends TENEExplorerBean {
    // 光线路序号
    private static int lineID;

    // 输出端口名称
    private static String outputName = "";

    // 起始波长通道号
    private static int chnlStart;

    // 波长通道总个数
    private static int chnlTotal;

    // FP的名称
    private static String fpName = "";

    /**
     * RU address from the request, kept as "0x" plus lowercase hex and used to look up the RU name
     * when readings are stored.
     */
    private static String address = "";

    // 输出端口出纤A口
    private static final int OUT_A = 1;

    // 输出端口出纤B口
    private static final int OUT_B = 2;

    // 输出端口落纤A口
    private static final int DROP_A = 3;

    // 输出端口落纤B口
    private static final int DROP_B = 4;

    /**
     * With no input rows nothing is run and the returned output carries no error message.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();

        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();

        if (null != rowList && !rowList.isEmpty()) {
            // Clears the shared flag so attenuation queries made while this request is pending
            // report 0.
            TEQueryRUChannelAttenu.setQueryFlag(0);
            // A plain TENEExplorerBean instance runs the device operation with no memory data; its
            // error code decides whether the context below is stored.
            Datainterface allData = processBeanBussiness(neid, subFunc, inputData, user, ipAddress);

            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(err));
            if (err == 0) {
                lineID = Integer.parseInt(rowList.get(0).getParam("lineID").getValue());

                // Output IDs 1 to 4 map to OUT_A, OUT_B, DROP_A and DROP_B; any other value leaves
                // outputName as an earlier request set it.
                switch (Integer.parseInt(rowList.get(0).getParam("outputID").getValue())) {
                    case OUT_A:
                        outputName = "OUT_A";
                        break;
                    case OUT_B:
                        outputName = "OUT_B";
                        break;
                    case DROP_A:
                        outputName = "DROP_A";
                        break;
                    case DROP_B:
                        outputName = "DROP_B";
                        break;
                    default:
                        break;
                }
                chnlStart = Integer.parseInt(rowList.get(0).getParam("chnlStart").getValue());

                chnlTotal = Integer.parseInt(rowList.get(0).getParam("chnlTotal").getValue());

                // For example an address parameter of "255" is stored as "0xff".
                address = "0x" + Integer.toHexString(Integer.parseInt(rowList.get(0).getParam("address").getValue()));

                fpName = rowList.get(0).getParam("fpname").getValue();
            } else {
                // On failure the first row's first error, when present, replaces the general error
                // message.
                RowParams[] rowparams = allData.getBussinessParams().getRowParams();
                if (rowparams.length > 0 && rowparams[0].getRowErrors().length > 0) {
                    outputData.setErrorMessage(rowparams[0].getRowErrors()[0].getErrorMessage());
                }
            }
        }

        return this.outputData;
    }

    private static Datainterface
        processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData, String nmUser, String ipAddress) {
        TENEMgrInterface neMgrBean = new TENEExplorerBean();
        return neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
    }

    /**
     * Turns one device data block into attenuation entries and stores them. A block with a
     * non-zero data flag, or with a value count different from chnlTotal, aborts the whole update
     * and leaves queryFlag untouched.
     */
    public static void updateChannelAttenInfo(TERdmBlock subBlock) {
        Map<Integer, List<TERdmSubEqpmBlock>> subEqpmBlockMap = getMap(subBlock);
        Set<Integer> addrs = subEqpmBlockMap.keySet();
        Set<TEMarineRUChannelAttenuationPO> updateChannelAttenList = new HashSet<TEMarineRUChannelAttenuationPO>();

        for (Integer addr : addrs) {
            List<TERdmSubEqpmBlock> subEqpmBlocks = subEqpmBlockMap.get(addr);
            for (TERdmSubEqpmBlock temp : subEqpmBlocks) {
                if (0 != temp.getDataFlag()) {
                    return;
                } else {
                    List<Integer> paraDatas = temp.getParaData();
                    if (paraDatas.size() != chnlTotal) {
                        return;
                    }
                    for (int index = 0; index < paraDatas.size(); index++) {
                        TEMarineRUChannelAttenuationPO ruChannelAttenu = new TEMarineRUChannelAttenuationPO();
                        ruChannelAttenu.setOutputName(outputName);
                        // Values map to consecutive channels from chnlStart; with chnlStart 5 the
                        // value at index 2 belongs to channel 7.
                        ruChannelAttenu.setWaveChannelNum(chnlStart + index);

                        // Each raw value is divided by ten, so 35 becomes 3.5 and is stored as
                        // "3.5".
                        float attenRate =
                            new BigDecimal(paraDatas.get(index).intValue()).divide(BigDecimal.TEN).floatValue();
                        ruChannelAttenu.setAttenRate(String.valueOf(attenRate));
                        ruChannelAttenu.setLineId(lineID);
                        updateChannelAttenList.add(ruChannelAttenu);
                    }
                }
            }
        }

        // Also reached when getMap returned an empty map; then an empty set is merged and the flag
        // is still set to 1.
        updateChannelAttenInfo(updateChannelAttenList);
        TEQueryRUChannelAttenu.setQueryFlag(1);

    }

    /**
     * Merges readings into the attenuation set of the RU whose name is found through the stored
     * address and whose FP name equals the stored fpName. The merged set is then written back
     * under that RU name and FP name; with no RU records at all, nothing is written.
     */
    private static void updateChannelAttenInfo(Set<TEMarineRUChannelAttenuationPO> updateChannelAttenList) {
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
        ruDataOperService.queryAllRUInfo(ruList);

        if (ruList.isEmpty()) {
            return;
        } else {
            String ruName = ruDataOperService.getRUInfoByAddress(address).getRuName();

            Set<TEMarineRUChannelAttenuationPO> oldChannelAttenList =
                new HashSet<TEMarineRUChannelAttenuationPO>();

            // There is no break, so when several RUs match, the last one's set is used; when none
            // matches, the merge starts from an empty set.
            for (TEMarineRUPO tmpRu : ruList) {
                if (ruName.equals(tmpRu.getRuName()) && fpName.equals(tmpRu.getFpName())) {
                    oldChannelAttenList = tmpRu.getChannelAttenuList();
                }
            }
            boolean modifyFlag = false;
            Set<TEMarineRUChannelAttenuationPO> newChannelAttenList =
                new HashSet<TEMarineRUChannelAttenuationPO>();
            for (TEMarineRUChannelAttenuationPO updateAttenPO : updateChannelAttenList) {
                modifyFlag = false;
                for (TEMarineRUChannelAttenuationPO oldAttenPO : oldChannelAttenList) {
                    // An entry is identified by output name, line id and channel number; a match
                    // only has its rate overwritten in place.
                    if (updateAttenPO.getOutputName().equals(oldAttenPO.getOutputName())
                        && updateAttenPO.getLineId() == oldAttenPO.getLineId()
                        && updateAttenPO.getWaveChannelNum() == oldAttenPO.getWaveChannelNum()) {
                        oldAttenPO.setAttenRate(updateAttenPO.getAttenRate());
                        modifyFlag = true;
                        break;
                    }
                }
                if (!modifyFlag) {
                    newChannelAttenList.add(updateAttenPO);
                }
            }

            // Updates that matched no existing entry are appended as new entries.
            oldChannelAttenList.addAll(newChannelAttenList);

            ruDataOperService.updateChannelAttenInfo(oldChannelAttenList, ruName, fpName);
        }
    }

    /**
     * Groups a block under its address. The map is new on each call and receives at most this one
     * block, so it holds one entry for a TERdmSubEqpmBlock and none for any other block type.
     */
    private static Map<Integer, List<TERdmSubEqpmBlock>> getMap(TERdmBlock subBlock) {
        Map<Integer, List<TERdmSubEqpmBlock>> subEqpmBlockMap =
            new LinkedHashMap<Integer, List<TERdmSubEqpmBlock>>();

        TERdmSubEqpmBlock fileData = null;
        if (subBlock instanceof TERdmSubEqpmBlock) {
            fileData = (TERdmSubEqpmBlock) subBlock;
            int addr = fileData.getAddr();
            if (subEqpmBlockMap.containsKey(addr)) {
                List<TERdmSubEqpmBlock> temp = subEqpmBlockMap.get(fileData.getAddr());
                temp.add(fileData);
            } else {
                List<TERdmSubEqpmBlock> temp = new ArrayList<TERdmSubEqpmBlock>();
                temp.add(fileData);
                subEqpmBlockMap.put(addr, temp);
            }
        }
        return subEqpmBlockMap;
    }
}
