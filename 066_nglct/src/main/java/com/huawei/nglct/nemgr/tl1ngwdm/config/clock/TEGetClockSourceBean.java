/*
 * Offers the clock source AIDs a main-control slot can still use: three fixed FAC AIDs on that
 * slot plus INTERNAL, minus any AID already listed in the input rows. Each remaining AID is
 * returned as a row with its clockid and a display name. The NM slot number from the first input
 * row is converted to the element's shelf-slot form before the AIDs are built. The neid is stored
 * first because addRowData needs it for board lookups.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 获取信息
 */

public class TEGetClockSourceBean extends TETL1NEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        String slotid = inputData.getBussinessParams().getRowParams(0)
                .getParam("slotid").getValue();
        // The first row's slotid is an NM slot number; the AIDs are built from the converted
        // shelf-slot string.
        String shelfslotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotid));
        Datainterface tempoutputData = new Datainterface();
        BussinessParams tempParams = new BussinessParams();
        RowParams tempoutputParams = null;
        /** 所有集合的子集 */
        ArrayList aidList = new ArrayList();
        /**
         * 初始化集合列表
         */
        initAIDList(aidList,shelfslotid);
        /**
         * 去除一档业务侧内存中已存在的
         */
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            RowParams input = inputData.getBussinessParams().getRowParams(i);
            String inputaid = input.getParam("clockid").getValue();
            // Matching is exact, case-sensitive string equality, so a differently written AID in
            // the input is not removed.
            if (aidList.contains(inputaid)) {
                aidList.remove(inputaid);
            }
        }
        /**
         * 保存数据
         */
        for (int n = 0; n < aidList.size(); n++) {
            tempoutputParams = new RowParams();
            // Output keeps the order FAC -1, -5, -25, INTERNAL, less any removed entries.
            String tempaid = String.valueOf(aidList.get(n));
            addRowData(tempoutputParams,tempaid);
            tempParams.addRowParams(tempoutputParams);
        }
        tempoutputData.setBussinessParams(tempParams);
        // Error code 0 is attached to every result of this method, including an empty list.
        tempoutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return tempoutputData;
    }

    /**
     * 初始话集合列表
     * 
     * @param aidList
     * @param shelfslotid
     */
    private void initAIDList(ArrayList aidList, String shelfslotid) {
        // For a shelf-slot string S the list becomes FAC-S-1, FAC-S-5, FAC-S-25, INTERNAL.
        StringBuffer sb = new StringBuffer("FAC-");
        sb.append(shelfslotid);
        sb.append("-1");
        aidList.add(sb.toString());
        sb = new StringBuffer("FAC-");
        sb.append(shelfslotid);
        sb.append("-5");
        aidList.add(sb.toString());
        sb = new StringBuffer("FAC-");
        sb.append(shelfslotid);
        sb.append("-25");
        aidList.add(sb.toString());
        aidList.add("INTERNAL");
    }

    /**
     * 添加一行时钟源数据
     * 
     * @param rowparams
     * @param aid
     */
    private void addRowData(RowParams rowparams, String aid) {
        Param param = null;
        // INTERNAL is matched case-insensitively here and gets a fixed English name instead of a
        // board lookup.
        if (aid.equalsIgnoreCase("INTERNAL")) {

            param = new Param("clockid", aid);
            rowparams.addParam(param);

            param = new Param("clockname", "Internal Clock Source");
            rowparams.addParam(param);
        } else {

            param = new Param("clockid", aid);
            rowparams.addParam(param);

            param = new Param("clockname", "");
            // Other AIDs take their display name from the board structure text derived from the
            // AID.
            String showSlot = TETL1CommonUtil.getBoardStructFromAID(aid, neid,
                            false);   
            
            param.setValue(showSlot);
            rowparams.addParam(param);
        }
    }

}
