/*
 * Builds a table of wavelength choices, one row per band type in waveBandTypeArr, from the static
 * wavelength data. Each row holds the band type, then for each customer wave number its
 * transmission wave number and info text, and finally a count. For band 1 on NEs whose domain is
 * ngwdm, tl1ngwdm or wdm, numbers above NGWDM_MAX are left out. Keys are sorted in ascending
 * numeric order by WaveComparator, with "dummy" last. Any exception is logged and ends the call
 * with null rather than partial output.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ClassDescription:GetWaveLengthBean<br/>
 *
 */
public class TEGenGetWaveLengthBean extends TENEExplorerBean {

    /**
     * all wave.
     */
    private static int[] waveBandTypeArr = { 0, 1, 2, 3, 7, 6, 11, 255 };

    /**
     * 0.
     */
    private static final int ALL_PARITY = 0;

    /**
     * NG-WDM类机型在波带1中可显示的最大波长号
     */
    private static final int NGWDM_MAX = 80;

    /**
     * Fills the inherited neid, subfunc, inputData and outputData fields before doing its work, so
     * other inherited methods see the current request.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String username,
            String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;

            TENE ne = TENEListMgr.getInstance().getNE(neid);

            // The domain depends only on the NE type, so it is looked up once and reused for every
            // band and wave number.
            String domain = TEGetNEDomainVersion.getInstance().getDomain(
                    ne.getNEType());

            this.inputData = inputData;
            this.outputData = new Datainterface();

            BussinessParams bParams = new BussinessParams();
            TEWaveLengthInfoStaticData waveLengthDataInstance = TEWaveLengthInfoStaticData
                    .getInstance();

            Map waveLengthMap = null;
            RowParams rParam = null;

            // Rows are added in array order: 0, 1, 2, 3, 7, 6, 11, 255. A UI that reads rows by
            // position gets them in that order.
            for (int i = 0; i < waveBandTypeArr.length; i++) {
                rParam = new RowParams();

                // ALL_PARITY and Integer.MAX_VALUE are passed for every band. The map keys are
                // customer wave numbers and the values are the info strings read back below.
                waveLengthMap = waveLengthDataInstance.getWaveLengthInfoMap(
                        waveBandTypeArr[i], ALL_PARITY, Integer.MAX_VALUE);

                // 设置波段类型
                rParam.addParam("bandType",
                        String.valueOf(waveBandTypeArr[i]));

                Set custWaveNOSet = waveLengthMap.keySet();

                List custWaveNOList = new ArrayList();

                custWaveNOList.addAll(custWaveNOSet);

                WaveComparator waveComparator = new WaveComparator();

                // The keys are copied into a list because a key set cannot be sorted in place; the
                // sort fixes the order in which parameters are written.
                Collections.sort(custWaveNOList, waveComparator);

                int count = 0;

                int size = custWaveNOList.size();

                // The parameter suffix is the list index j, not count. waveLengthCount reports
                // only the entries actually written.
                for (int j = 0; j < size; j++) {
                    // 存在波带为1的情况，为1的时候需要确认是否为NGWDM类型，并且当前波长是否合格，如果
                    // 不合格就不显示近UI中
                    if ((domain.equalsIgnoreCase("ngwdm")
                            || domain.equalsIgnoreCase("tl1ngwdm") || (domain
                            .equalsIgnoreCase("wdm")))
                            && waveBandTypeArr[i] == 1
                            && Integer.parseInt(String.valueOf(custWaveNOList
                                    .get(j))) > NGWDM_MAX) {
                        // This check runs only for band 1 in the three listed domains. Example: a
                        // key of 81 is skipped there, while 80 is kept.
                        continue;
                    }

                    // 设置客户波长号
                    rParam.addParam("custWaveNO" + j,
                            String.valueOf(custWaveNOList.get(j)));

                    // 设置传输波长号
                    rParam.addParam(
                            "waveNO" + j,
                            String.valueOf(waveLengthDataInstance
                                    .getWaveNoByCustNO(waveBandTypeArr[i],
                                            String.valueOf(custWaveNOList
                                                    .get(j)))));

                    // 设置波长信息
                    rParam.addParam("waveLengthInfo" + j,
                            (String) waveLengthMap.get(custWaveNOList.get(j)));
                    // Counts only entries that passed the filter; this becomes waveLengthCount for
                    // the row.
                    count++;
                }

                // 设置波长个数
                rParam.addParam("waveLengthCount", String.valueOf(count));

                bParams.addRowParams(rParam);
            }

            outputData.setBussinessParams(bParams);

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // A failure in any band discards all rows built so far; the caller gets null, not
            // outputData.
            return null;
        }

        return outputData;
    }

    /**
     * 比较工具类（仅限升序排列）.
     *
     */
    class WaveComparator implements Comparator<Object> {
        @Override
        public int compare(Object waveIndex1, Object waveIndex2) {
            // 波长号为"dummy"时排在最后
            boolean isDummy1 = String.valueOf(waveIndex1).equals("dummy");
            boolean isDummy2 = String.valueOf(waveIndex2).equals("dummy");
            // Only the literal string "dummy" is handled here. Any other key that is not numeric
            // makes parseInt throw, and the outer catch turns that into a null result.
            if (isDummy1 || isDummy2) {
                // "dummy" sorts after every numeric key; two "dummy" keys compare equal.
                return isDummy1 == isDummy2 ? 0 : (isDummy1 ? 1 : -1);
            }
            // Ascending order: for keys 3 and 12 this returns -9, so 3 comes first.
            return Integer.parseInt(String.valueOf(waveIndex1))
                    - Integer.parseInt(String.valueOf(waveIndex2));
        }
    }
}
