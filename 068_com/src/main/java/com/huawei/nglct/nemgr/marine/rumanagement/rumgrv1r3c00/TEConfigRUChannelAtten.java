/*
 * Sends a channel attenuation setting for one output of a remote unit to the device and, on
 * success, copies the new values into that unit's stored record. performBussinessProcess hands the
 * input to a plain TENEExplorerBean through processBeanBussiness and maps its error code to the
 * output. On code 0 it calls handleSuccessOper, which finds the unit by address, reads the
 * attenuation values and lets generateChannelSet apply them to the matching channels before
 * saving. On failure, the first row's first error replaces the mapped message.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class TEConfigRUChannelAtten extends TENEExplorerBean {

    /**
     * Output ids 1 to 4 as sent in the outputID parameter; getTabName maps each one to the output
     * name stored on the channel attenuation entries.
     */
    private static final int OUT_A = 1;

    private static final int OUT_B = 2;

    private static final int DROP_A = 3;

    private static final int DROP_B = 4;

    /**
     * Stored MAC addresses are compared from this index onward.
     */
    private static final int HEX_START = 2;

    private static final int NUM_FORMAT = 10;

    /**
     * Number of attenuation parameters read, atten0 to atten24.
     */
    private static final int NUM_CHANNEL = 25;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        // An empty row list skips the device call, and outputData is returned with no error
        // message set.
        if (!CollectionUtils.isEmpty(rowList)) {
            Datainterface allData = processBeanBussiness(neid, subFunc, inputData, user, ipAddress);
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(err));
            TELogFactory.getNormalLogger().info("TERUE2ESetOptionSwitchHandler result is -> " + err);
            if (err == 0) {
                handleSuccessOper(ruDataOperService, rowList);
                return outputData;
            } else {
                // Only the first error of the first row is surfaced, and it overrides the message
                // mapped from err.
                RowParams[] rowparams = allData.getBussinessParams().getRowParams();
                if (rowparams.length > 0 && rowparams[0].getRowErrors().length > 0) {
                    this.outputData.setErrorMessage(rowparams[0].getRowErrors()[0].getErrorMessage());
                }
            }
        }
        return outputData;
    }

    /**
     * Finds the unit whose MAC address matches the decimal address parameter, then updates and
     * saves its channel attenuation entries for the chosen output. It returns without saving when
     * no unit matches, the unit has no entries, the output id is not 1 to 4, or the unit name is
     * empty.
     */
    private void handleSuccessOper(TERUDataFileOperService ruDataOperService, List<RowParams> rowList) {
        List<TEMarineRUPO> ruInfoPOList = new ArrayList<>();
        ruDataOperService.queryAllRUInfo(ruInfoPOList);  // 获取所有ru
        // 取出address查找其在xml中对应的信息
        String address = Integer.toHexString(Integer.parseInt(rowList.get(0).getParam("address").getValue()));
        if (address.length() == 1) {
            address = "0" + address;
        }
        Set<TEMarineRUChannelAttenuationPO> channelAttenSet = null;
        String ruName = "";
        // The first matching unit wins; later units with the same address tail are ignored.
        for (TEMarineRUPO tmpRu : ruInfoPOList) {
            if (address.equals(tmpRu.getMacAddr().substring(HEX_START))) {
                channelAttenSet = tmpRu.getChannelAttenuList();
                ruName = tmpRu.getRuName();
                break;
            }
        }
        // 取出rowlist中的所有channlatten的值, 存入attenValueList
        List<String> attenValueList = new ArrayList<>();
        // All 25 values are read before the early returns below, whatever chnlStart and chnlTotal
        // are.
        for (int index = 0; index < NUM_CHANNEL; index++) {
            String atten = rowList.get(0).getParam("atten" + index).getValue();
            attenValueList.add(atten);
        }
        // 取出outputid值
        int outputId = Integer.parseInt(rowList.get(0).getParam("outputID").getValue());
        String tabName = getTabName(outputId);
        if (CollectionUtils.isEmpty(channelAttenSet) || "".equals(tabName)) {
            return;
        }
        if ("".equals(ruName) || attenValueList.isEmpty()) {
            return;
        }
        String fpName = rowList.get(0).getParam("fpname").getValue();
        generateChannelSet(rowList, channelAttenSet, attenValueList, tabName);
        // generateChannelSet changed channelAttenSet in place, so this same set is written back
        // under the unit name and fpname.
        ruDataOperService.updateChannelAttenInfo(channelAttenSet, ruName, fpName);
    }

    /**
     * Applies values to channels chnlStart through chnlStart + chnlTotal - 1 of the output named
     * tabName, with the value at offset k going to channel chnlStart + k. So chnlStart 10 and
     * chnlTotal 3 set channels 10, 11 and 12 from atten0, atten1 and atten2.
     */
    private void generateChannelSet(List<RowParams> rowList, Set<TEMarineRUChannelAttenuationPO> channelAttenSet,
                                    List<String> attenValueList, String tabName) {
        int startChannel = Integer.parseInt(rowList.get(0).getParam("chnlStart").getValue());
        int channelTotal = Integer.parseInt(rowList.get(0).getParam("chnlTotal").getValue());
        // 根据取出的chnlstart和chnltotal的值 更新channlAttenSet的中对应的值
        for (int i = startChannel; i < startChannel + channelTotal; i++) {
            for (TEMarineRUChannelAttenuationPO channelAttenPO : channelAttenSet) {
                // Only the first entry matching both the output name and the channel number is
                // changed; a channel with no entry is skipped.
                if (tabName.equals(channelAttenPO.getOutputName()) && i == channelAttenPO.getWaveChannelNum()) {
                    // Each value is divided by 10 as a float and stored as a string, so "35"
                    // becomes "3.5" and "-5" becomes "-0.5".
                    channelAttenPO.setAttenRate(String.valueOf(Integer.parseInt(attenValueList.get(i - startChannel)) / 10.0f));
                    break;
                }
            }
        }
    }

    /**
     * Any id outside 1 to 4 yields the empty string, which makes handleSuccessOper skip the save.
     */
    private String getTabName(int outputId) {
        String tabName = "";
        switch (outputId) {
            case OUT_A:
                tabName = "OUT_A";
                break;
            case OUT_B:
                tabName = "OUT_B";
                break;
            case DROP_A:
                tabName = "DROP_A";
                break;
            case DROP_B:
                tabName = "DROP_B";
                break;
            default:
                break;
        }
        return tabName;
    }

    /**
     * Runs the generic device operation on a fresh TENEExplorerBean with null memory data, so this
     * class's overrides are not re-entered.
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData, String nmUser, String ipAddress) {
        TENEMgrInterface neMgrBean = new TENEExplorerBean();
        Datainterface allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        return allData;
    }
}
