/*
 * Builds and sends two NE operations for one RU line: a bandwidth query that carries the line ID,
 * a numeric address parsed from the MAC string, the channel count and the lowest channel number,
 * followed by a start operation that carries the test mode. getOperation loads the stored RU named
 * by runame and fpname and saves macaddr, fpName and lineID in static fields. The static
 * updataBandWidthInfo later reads those fields to find the stored RU, maps the returned add/drop
 * values onto its channels through the WP0 wave plan, and writes the RU back. Until getOperation
 * has run, lineID is 0 and macaddr is empty, so updataBandWidthInfo returns at once. handleMessage
 * turns the replies into output and removes row errors that repeat the last error code.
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
import com.huawei.nglct.nemgr.marine.rumanagement.util.TERdmBlock;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TERdmSubEqpmBlock;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class TEQueryRUBandWithFromNEBean extends TENEExplorerBean {
    private static final int TIME_OUT = 60;

    private static final int NSCMD_SLM_GET_ROADM_BANDWIDTH = 45523;

    private static final int NSCMD_SLM_ROADM_START = 45533;

    /**
     * Used as the substring start, so the first two characters of macaddr are dropped (the "0x"
     * prefix that updataBandWidthInfo also checks for).
     */
    private static final int ADDRESS_START_INDEX = 2;

    /**
     * Despite its name, this is passed to Integer.parseInt as the radix, so the address is read as
     * hexadecimal.
     */
    private static final int ADDRESS_END_INDEX = 16;

    private static final TERUDataFileOperService RU_DATA_OPER_SERVICE = new TERUDataFileOperService();

    /**
     * These three static fields are shared by every instance. getOperation and queryRuPO write
     * them, and the static updataBandWidthInfo reads them with no reference to any bean.
     */
    private static String macaddr = "";

    private static String fpName = "";

    private static int lineID;

    /**
     * Set by queryRuPO. When runame or fpname is empty, this field is not reassigned.
     */
    private TEMarineRUPO ruPO;

    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // An empty operation list returns output that has no error message set, and nothing is
            // sent.
            operationList = getOperation(neid);
            if (operationList == null || operationList.isEmpty()) {
                return outputData;
            }

            // The flag is 0 while the NE query is in progress; updataBandWidthInfo sets it to 1
            // once it has tried to store the result.
            TEGetRUBandWidthBean.setQueryFlag(0);
            int result = sendMessage(neid);
            // On a send failure the output gets error message 2, and the reply handling and
            // operation log are both skipped.
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(2));
                return outputData;
            }

            ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);

            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception ex) {
            TELogFactory.getNormalLogger()
                    .error("performBussinessProcess fail!", ex);
        }

        return outputData;
    }

    public ArrayList<Operation> getOperation(int neid) {
        Definitions definitions;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return new ArrayList<Operation>();
        }

        queryRuPO();

        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        Operation operation = definitions.getOperation(NSCMD_SLM_GET_ROADM_BANDWIDTH);
        Input input = operation.getInput();

        // Only the first input row is read, for lineID, macaddr and testMode.
        String activatedLineIDStr = inputrows[0].getParam("lineID").getValue();
        input.setPartValue("lineID", activatedLineIDStr);

        macaddr = inputrows[0].getParam("macaddr").getValue();
        // Example: macaddr "0x1A" becomes "1A", which parses as 26 and is sent as the address
        // part.
        int addressInt = Integer.parseInt(
                macaddr.substring(ADDRESS_START_INDEX), ADDRESS_END_INDEX);
        input.setPartValue("address", String.valueOf(addressInt));

        // Kept statically so that updataBandWidthInfo can stamp new bandwidth entries with this
        // line.
        lineID = Integer.parseInt(activatedLineIDStr);

        Set<TEMarineRUBandWithPO> activatedLineIdBandWidthList = ruPO
                .getBandWithList();
        // With no stored bandwidth entries, no operations are built, and performBussinessProcess
        // returns without sending anything.
        if (activatedLineIdBandWidthList.isEmpty()) {
            TELogFactory.getNormalLogger()
                    .error("activatedLineIdBandWidthList is empty!");
            return new ArrayList<>();
        }

        // Example: stored entries on channels 5, 3 and 9 give chnlTotal "3" and chnlStart "3".
        String chnnelTotalStr = String
                .valueOf(activatedLineIdBandWidthList.size());
        String chnlStartStr = getMinChannelNo(activatedLineIdBandWidthList);
        input.setPartValue("chnlTotal", chnnelTotalStr);
        input.setPartValue("chnlStart", chnlStartStr);

        ArrayList<Operation> tmpOperationList = new ArrayList<>();
        // Part values are set on the definition's operation before it is cloned. The second
        // command is then taken from the same definitions object.
        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));

        operation = definitions.getOperation(NSCMD_SLM_ROADM_START);
        input = operation.getInput();
        input.setPartValue("lineID", activatedLineIDStr);
        input.setPartValue("testMode", inputrows[0].getParam("testMode")
                .getValue());
        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));
        return tmpOperationList;
    }

    /**
     * Reads runame and fpname from the first row and treats a missing param as an empty string.
     * fpName is reset on every call. The store is queried only when both names are non-empty. ruPO
     * then becomes a fresh empty TEMarineRUPO unless the query returns 0 with at least one match,
     * in which case the first match is used.
     */
    private void queryRuPO() {
        List<RowParams> rowList = inputData.getBussinessParams()
                .getRowParamList();
        String ruName = "";
        fpName = "";
        if (rowList != null && !rowList.isEmpty()) {
            RowParams row = rowList.get(0);
            // if one of the parameters (ruName, fpName) is null, then set it
            // to empty.
            ruName = (null == row.getParam("runame")) ? ""
                    : row.getParam("runame").getValue();
            fpName = (null == row.getParam("fpname")) ? ""
                    : row.getParam("fpname").getValue();
        }

        if (!"".equals(ruName) && !"".equals(fpName)) {
            List<TEMarineRUPO> ruPOList = new ArrayList<>();
            int result = RU_DATA_OPER_SERVICE.queryRUInfoByName(ruName, fpName,
                    ruPOList);
            ruPO = new TEMarineRUPO();
            if (result == 0 && !ruPOList.isEmpty()) {
                ruPO = ruPOList.get(0);
            }
        } else {
            TELogFactory
                    .getNormalLogger()
                    .error("TEQueryRUBandWithFromNEBean queryRuPO failed! ruName or fpName is null!");
        }
    }

    /**
     * Seeds the minimum from the set's first element and then scans all entries. The set must not
     * be empty, which getOperation checks before calling this.
     */
    private String getMinChannelNo(
            Set<TEMarineRUBandWithPO> activatedLineIdBandWidthList) {
        // minWaveChannelNo for <Integer.MAX_VALUE> is also right.
        int minWaveChannelNo = activatedLineIdBandWidthList.iterator().next()
                .getWaveChannelNum();
        for (TEMarineRUBandWithPO bandWithPO : activatedLineIdBandWidthList) {
            int waveChannelNo = bandWithPO.getWaveChannelNum();
            if (waveChannelNo < minWaveChannelNo) {
                minWaveChannelNo = waveChannelNo;
            }
        }
        return String.valueOf(minWaveChannelNo);
    }

    /**
     * Runs with no bean instance and depends on the static lineID, macaddr and fpName left by the
     * last getOperation call. Whatever path it takes after the guard, it calls updateRUInfo and
     * sets the query flag to 1.
     */
    public static void updataBandWidthInfo(TERdmBlock subBlock) {
        if (lineID == 0 || "".equals(macaddr) || "0x".equals(macaddr)) {
            return;
        }
        Set<TEMarineRUBandWithPO> oldBandWithSet = new HashSet<>();
        Set<TEMarineRUWavePlanPO> oldWavePlanList = new HashSet<>();
        List<TEMarineRUPO> ruPOList = new ArrayList<>();
        TEMarineRUPO ruPO = new TEMarineRUPO();
        RU_DATA_OPER_SERVICE.queryAllRUInfo(ruPOList);

        // If several stored RUs match on MAC address and FP name, the last one wins. If none
        // match, ruPO stays a new empty object and both old sets stay empty.
        for (TEMarineRUPO tmpRu : ruPOList) {
            if (tmpRu.getMacAddr().equals(macaddr)
                    && tmpRu.getFpName().equals(fpName)) {
                oldBandWithSet = tmpRu.getBandWithList();
                oldWavePlanList = tmpRu.getWavePlanList();
                ruPO = tmpRu;
            }
        }

        Map<Integer, List<TERdmSubEqpmBlock>> subEqpmBlockMap = getMap(subBlock);
        Set<Integer> addrs = subEqpmBlockMap.keySet();

        // This list holds the same bandwidth objects as the stored set, so setting addOrDrop
        // through it changes those entries in place.
        List<TEMarineRUBandWithPO> activeBandWidthList = new ArrayList<>(
                oldBandWithSet);
        List<TEMarineRUWavePlanPO> activeWavePlanList = getActiveWavePlanList(oldWavePlanList);
        // save the updated bandwidth info
        List<TEMarineRUBandWithPO> updateBandWidthList = new ArrayList<>();
        for (Iterator<Integer> iterator = addrs.iterator(); iterator.hasNext();) {
            Integer addr = iterator.next();
            List<TERdmSubEqpmBlock> subEqpmBlocks = subEqpmBlockMap.get(addr);
            for (TERdmSubEqpmBlock temp : subEqpmBlocks) {
                // Only sub-blocks with data flag 0 contribute values; any other flag is ignored.
                if (temp.getDataFlag() == 0) {
                    List<Integer> paraDatas = temp.getParaData();
                    fillUpdateBandWidthList(activeBandWidthList,
                            updateBandWidthList, paraDatas, activeWavePlanList);
                }
            }
        }

        // Filled by setBandWithSet and then stored as the RU's whole bandwidth set. When getMap
        // returns an empty map, this is just the old entries.
        Set<TEMarineRUBandWithPO> bandWithSet = new HashSet<>();

        setBandWithSet(oldBandWithSet, bandWithSet, updateBandWidthList);

        ruPO.setBandWithList(bandWithSet);
        int resultCode = RU_DATA_OPER_SERVICE.updateRUInfo(ruPO);
        TEGetRUBandWidthBean.setQueryFlag(1);
        if (resultCode != 0) {
            TELogFactory.getNormalLogger().error(
                    "updateRUInfo fail! resultCode is {}", resultCode);
        }
    }

    /**
     * Position i in paraDatas belongs to the i-th entry of the sorted WP0 wave plan. If the RU
     * already has bandwidth entries, each entry on that plan channel gets the value and is added
     * to the update list; otherwise a new entry is made for the channel with the static lineID.
     * Example: plan channels [2, 4] and paraDatas [1, 0] give channel 2 addOrDrop 1 and channel 4
     * addOrDrop 0.
     */
    private static void fillUpdateBandWidthList(
            List<TEMarineRUBandWithPO> activeBandWidthList,
            List<TEMarineRUBandWithPO> updateBandWidthList,
            List<Integer> paraDatas, List<TEMarineRUWavePlanPO> activeWavePlanList) {
        if (!activeBandWidthList.isEmpty()) {
            for (int index = 0; index < paraDatas.size(); index++) {
                for (TEMarineRUBandWithPO teMarineRUBandWithPO : activeBandWidthList) {
                    TEMarineRUBandWithPO ruBandWidth = teMarineRUBandWithPO;
                    int waveChannelNum = ruBandWidth.getWaveChannelNum();
                    if (waveChannelNum == activeWavePlanList.get(index)
                            .getWaveChannelNum()) {
                        ruBandWidth.setAddOrDrop(paraDatas.get(index));
                        updateBandWidthList.add(ruBandWidth);
                    }
                }
            }
        } else {
            for (int index = 0; index < paraDatas.size(); index++) {
                TEMarineRUBandWithPO ruBandWidth = new TEMarineRUBandWithPO();
                ruBandWidth.setWaveChannelNum(activeWavePlanList.get(index)
                        .getWaveChannelNum());
                ruBandWidth.setAddOrDrop(paraDatas.get(index));
                ruBandWidth.setLineId(lineID);
                updateBandWidthList.add(ruBandWidth);
            }
        }
    }

    /**
     * Produces a map only when the block is a TERdmSubEqpmBlock: one key, its address, mapped to a
     * one-element list. Any other block gives an empty map, so no values are applied.
     */
    private static Map<Integer, List<TERdmSubEqpmBlock>> getMap(TERdmBlock subBlock) {
        Map<Integer, List<TERdmSubEqpmBlock>> subEqpmBlockMap = new LinkedHashMap<>();
        TERdmSubEqpmBlock fileData = null;
        if (subBlock instanceof TERdmSubEqpmBlock) {
            fileData = (TERdmSubEqpmBlock) subBlock;
            int addr = fileData.getAddr();
            List<TERdmSubEqpmBlock> temp = new ArrayList<TERdmSubEqpmBlock>();
            temp.add(fileData);
            subEqpmBlockMap.put(addr, temp);
        }
        return subEqpmBlockMap;
    }

    /**
     * Keeps the old entries whose channel is not in the update list, then adds the updated ones.
     * Example: old channels {1, 2, 3} with an update for channel 2 give entries 1 and 3 plus the
     * updated 2.
     */
    private static void setBandWithSet(
            Set<TEMarineRUBandWithPO> oldBandWithList,
            Set<TEMarineRUBandWithPO> bandWithSet,
            List<TEMarineRUBandWithPO> updateBandWidthList) {
        List<Integer> channelList = new ArrayList<>();
        updateBandWidthList.forEach(po -> {
            channelList.add(po.getWaveChannelNum());
        });
        Set<TEMarineRUBandWithPO> newBandWithSet = oldBandWithList.stream()
                .filter(po -> !channelList.contains(po.getWaveChannelNum()))
                .collect(Collectors.toSet());
        bandWithSet.addAll(newBandWithSet);
        bandWithSet.addAll(updateBandWidthList);
    }

    /**
     * Only wave-plan entries named "WP0" are used, and they are ordered by ascending wave channel
     * number.
     */
    private static List<TEMarineRUWavePlanPO> getActiveWavePlanList(
            Set<TEMarineRUWavePlanPO> oldWavePlanList) {
        return oldWavePlanList.stream()
                .filter(po -> "WP0".equals(po.getWavePlanName()))
                .sorted(Comparator.comparingInt(TEMarineRUWavePlanPO::getWaveChannelNum))
                .collect(Collectors.toList());
    }

    /**
     * The error code must parse as an integer. If it is 0, the output gets success message 0.
     * Otherwise, when there is more than one row error, the errors are rebuilt with the last one
     * first, followed by the earlier ones whose code differs from it. Example: codes [A, B, A]
     * become [A, B]. Repeats of any other code are kept. The output then gets error message 2.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 0) {
            outputData
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            RowErrors[] rowErrors = outputData.getBussinessParams()
                    .getRowParams(0).getRowErrors();
            if (rowErrors.length > 1) {// remove the same error code, if
                                      // exists.
                List<RowErrors> errorList = new ArrayList<>();
                errorList.add(rowErrors[rowErrors.length - 1]);
                String errorCode = rowErrors[rowErrors.length - 1]
                        .getErrorMessage().getErrorcode();
                for (int i = 0; i < rowErrors.length - 1; i++) {
                    RowErrors rowError = rowErrors[i];
                    String tmpErrorCode = rowError.getErrorMessage()
                            .getErrorcode();
                    if (!tmpErrorCode.equals(errorCode)) {
                        errorList.add(rowError);
                    }
                }
                RowErrors[] filterRowErrors = new RowErrors[errorList.size()];
                for (int i = 0; i < errorList.size(); i++) {
                    filterRowErrors[i] = errorList.get(i);
                }
                outputData.getBussinessParams().getRowParams(0)
                        .setRowErrors(filterRowErrors);
            }
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
    }
}
