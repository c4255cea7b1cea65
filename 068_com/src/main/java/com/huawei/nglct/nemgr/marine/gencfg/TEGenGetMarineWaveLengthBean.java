/*
 * Builds, for one slot of an NE, a table of wavelength channels with one row per band type in a
 * fixed list. performBussinessProcess reads the slot from the first input row and looks up the
 * board type. On BWS1600 ST16 NEs with a TN96NS3 board, it first sends a device query whose reply
 * may overwrite the band-1 channel cap held in wavelengthnum. It then takes each band's customer
 * wave numbers from the shared static wavelength data, sorts them numerically, and filters them by
 * NE type and board type. It emits indexed parameters and a count for each band. Any exception
 * makes the method return null.
 */
package com.huawei.nglct.nemgr.marine.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Description  :   Gets the wavelength information supported by the current marine NE.
 */
public class TEGenGetMarineWaveLengthBean extends TENEExplorerBean {
    /**
     * Bands are visited in this order, and each one adds exactly one row, so a successful result
     * always has eight rows.
     */
    private static int[] waveBandTypeArr = new int[] { 0, 1, 2, 3, 7, 6, 9, 255 };

    private static final int ALL_PARITY = 0;

    private static final int MARINE_MAX = 96;

    private static final int NETYPE_BWS1600ST16 = 96; // BWS1600 ST16 的网元类型.

    private static final int BDTYPE_TN96NS3 = 2347; // TN96NS3 的单盘类型.
    
    private static final int BDTYPE_TN96TOA = 2348; // TN96TOA 的单盘类型.

    private static final int BDTYPE_TN96TSXL = 2349; // TN96TSXL 的单盘类型.
    
    private static final int BDTYPE_TN96TQX = 2350; // TN96TQX 的单盘类型.

    private static final int BDTYPE_TN96LTX = 2356; // TN96LTX 的单盘类型.

    private static final int BDTYPE_TN96LSC = 2559; // TN96LSC 的单盘类型.

 // 能支持的最大波道个数.
    private int wavelengthnum = MARINE_MAX;
    
    /**
     * Cap on channel numbers for TN96LTX and TN96LSC boards on BWS1600 ST16 NEs, applied to every
     * band except 255.
     */
    private int wavelengthForLSCandLTX = 80;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        try {
            this.neid = neid;
            this.subfunc = subFunc;
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            this.inputData = inputData;
            outputData = new Datainterface();
            BussinessParams bParams = new BussinessParams();
            TEWaveLengthInfoStaticData waveLengthDataInstance = TEWaveLengthInfoStaticData.getInstance();

            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

            // 调用获取波长范围接口.
            if ((TEGenGetMarineWaveLengthBean.NETYPE_BWS1600ST16 == ne.getNEType()) &&
                (isSupportWaveLenRange(boardType))) {
                // The return code is ignored; if the query fails, wavelengthnum keeps whatever
                // value it already held.
                sendQueryMessage(neid, subFunc, inputData);
            }

            for (int i = 0; i < waveBandTypeArr.length; i++) {
                RowParams rParam = new RowParams();
                rParam.addParam("bandType", String.valueOf(waveBandTypeArr[i]));
                Map waveLengthMap =
                    waveLengthDataInstance.getWaveLengthInfoMap(waveBandTypeArr[i], TEGenGetMarineWaveLengthBean.ALL_PARITY, Integer.MAX_VALUE);
                List custWaveNOList = new ArrayList(waveLengthMap.keySet());
                // 将波长信息从小到大排序.
                Collections.sort(custWaveNOList, new WaveComparator());
                // count differs from j because filtered channels leave gaps in the suffixes. For
                // example, if j=2 is dropped out of four channels, the row holds custWaveNO0, 1
                // and 3 with waveLengthCount 3.
                int count = 0;
                int size = custWaveNOList.size();
                for (int j = 0; j < size; j++) {
                    int wavelength = Integer.parseInt(String.valueOf(custWaveNOList.get(j)));
                    // 波段 1 按网元类型限制最大波道号; 除波段 255 外, LTX/LSC 单板限制最大波道号.
                    if (((waveBandTypeArr[i] != 1) ||
                        (((TEGenGetMarineWaveLengthBean.NETYPE_BWS1600ST16 == ne.getNEType()) || (wavelength <= MARINE_MAX)) &&
                            ((TEGenGetMarineWaveLengthBean.NETYPE_BWS1600ST16 != ne.getNEType()) ||
                                (wavelength <= this.wavelengthnum)))) &&
                        ((waveBandTypeArr[i] == 255) ||
                            (TEGenGetMarineWaveLengthBean.NETYPE_BWS1600ST16 != ne.getNEType()) ||
                            ((boardType != TEGenGetMarineWaveLengthBean.BDTYPE_TN96LTX) && (boardType != TEGenGetMarineWaveLengthBean.BDTYPE_TN96LSC)) || 
                            (wavelength <= this.wavelengthForLSCandLTX))) {

                        rParam.addParam("custWaveNO" + j, String.valueOf(custWaveNOList.get(j)));
                        // The internal wave number is resolved from the band and the customer
                        // number, as a string.
                        rParam.addParam("waveNO" + j,
                            String.valueOf(waveLengthDataInstance.getWaveNoByCustNO(waveBandTypeArr[i],
                                String.valueOf(custWaveNOList.get(j)))));
                        rParam.addParam("waveLengthInfo" + j, (String)waveLengthMap.get(custWaveNOList.get(j)));
                        count++;
                    }
                }
                rParam.addParam("waveLengthCount", String.valueOf(count));
                bParams.addRowParams(rParam);
            }
            outputData.setBussinessParams(bParams);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Returning null discards any rows already built, so the caller gets no partial table.
            return null;
        }
        return outputData;
    }

    private boolean isSupportWaveLenRange(int boardType) {
        // Only TN96NS3 triggers the range query.
        return boardType == BDTYPE_TN96NS3;
    }

    /**
     * Function describe: Queries the wavelength range of the port and stores it in wavelengthnum.
     * 
     * @param neid
     * @param mSubFunc
     * @param inputData
     * @return onlyShareId result of sending the query, 0 on success
     */

    private int sendQueryMessage(int neid, SubFunc mSubFunc, Datainterface inputData) {
        int onlyShareId = 0;

        try {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            // Without definitions, no query is sent, 0 is returned, and wavelengthnum is left
            // unchanged.
            if (null == definitions) {
                return onlyShareId;
            }
            ArrayList optList = new ArrayList();
            Operation operation = definitions.getOperation("NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST_EXT_EX");
            Input input = operation.getInput();
            // All four inputs come from the first input row. A missing parameter throws, and the
            // exception is logged by the catch below.
            input.setPartValue("slotid", rowParams.getParam("slotid").getValue());
            input.setPartValue("subCardId", rowParams.getParam("subCardId").getValue());
            input.setPartValue("port", rowParams.getParam("port").getValue());
            input.setPartValue("path", rowParams.getParam("path").getValue());

            optList.add(operation);
            onlyShareId = sendMessage(neid, optList);
            // A result of 0 counts as success; only then is the first output read for the range.
            if (0 == onlyShareId) {
                Operation tmpOper = (Operation)optList.get(0);
                Output[] outputArr = tmpOper.getOutput();
                Output output = outputArr[0];
                String strWavelengthnum = output.getPart("W32PORT_ATTR_WAVELENGTH_RANGE").getValue();
                if (null != strWavelengthnum) {
                    // A non-numeric range throws here; the catch logs it and leaves the previous
                    // cap in place.
                    wavelengthnum = Integer.parseInt(strWavelengthnum);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Send Modify Line Undersea EQPT Fail!", e);
        }
        return onlyShareId;
    }

    /**
     * 比较器，按波道号从小到大比较.
     */
    class WaveComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            // If either operand is "dummy", the result is 1 whatever the other value is.
            if (String.valueOf(arg0).equals("dummy") ||
                String.valueOf(arg1).equals("dummy")) { return 1; }
            
            // Compares as integers, so "9" sorts before "10", unlike plain string order.
            return Integer.parseInt(String.valueOf(arg0)) - Integer.parseInt(String.valueOf(arg1));
        }
    }
}
