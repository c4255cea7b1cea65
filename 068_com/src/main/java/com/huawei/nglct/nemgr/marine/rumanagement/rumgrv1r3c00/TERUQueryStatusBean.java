/*
 * Returns the internal status readings of one RU, looked up by the RU name and FP name in the
 * first input row. Readings are kept only when they match the requested type (dBm readings for
 * type "1", mA readings for type "2") and the requested line ID. Each kept reading becomes a row
 * that also carries the shared static query flag. sortParams then reorders the rows into fixed
 * slots before they are set on outputData. When no RU matches, only an error message is set.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUInternalStatusPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TERUQueryStatusBean extends TENEExplorerBean {

    /**
     * 器件模块的电功率个数
     */
    private static final int POWER_NUM = 8;

    /**
     * 器件模块的电气参数的个数
     */
    private static final int ELECTRICAL_NUM = 4;

    /**
     * Slot indexes into the eight-row power result; sortPowerParams puts each named reading at its
     * slot, so IN_A always comes first and DROP_B last.
     */
    private static final int IN_A_NUM = 0;

    private static final int OUT_A_NUM = 1;

    private static final int IN_B_NUM = 2;

    private static final int OUT_B_NUM = 3;

    private static final int ADD_A_NUM = 4;

    private static final int DROP_A_NUM = 5;

    private static final int ADD_B_NUM = 6;

    private static final int DROP_B_NUM = 7;

    /**
     * Static, so one value is shared by every instance; setQueryFlag writes it, and each result
     * row copies the value current at query time.
     */
    private static int queryFlag = 0;


    /**
     * 功能描述：状态查询执行方法
     * 
     * @param neid 网元标识
     * @param subFunc 子功能信息
     * @param inputData 输入的Datainterface对象
     * @param memeryData 内存数据
     * @param user 用户名
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Runs the base class processing first; this method then writes its results onto the
        // inherited outputData.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        // Only the first row is read; an input without rows fails here.
        RowParams row = rows[0];
        String ruName = row.getParam("runame").getValue();
        String fpName=row.getParam("fpname").getValue();
        String type = row.getParam("type").getValue();
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        TEMarineRUPO ruPO = null;
        List<TEMarineRUPO> ruSet = new ArrayList<TEMarineRUPO>();
        // Fills ruSet with the RUs matching both names; only the first match is used below.
        ruDataOperService.queryRUInfoByName(ruName, fpName, ruSet);

        if (ruSet.isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615639));
        }
        else {

            ruPO = ruSet.get(0);
            List<TEMarineRUInternalStatusPO> internalStatusPOList = new ArrayList<TEMarineRUInternalStatusPO>(ruPO.getInternalStatusList());
            BussinessParams bus = new BussinessParams();
            for (TEMarineRUInternalStatusPO internalStatusPo : internalStatusPOList) {

                // && binds tighter than ||, so type "1" skips every non-dBm reading, type "2"
                // skips every non-mA reading, and any other type keeps all units.
                if ("1".equals(type) && !"dBm".equals(internalStatusPo.getUnit()) || "2".equals(type)
                        && !"mA".equals(internalStatusPo.getUnit())) {
                    continue;
                }
                String lineID = row.getParam("lineID").getValue();
                if (!lineID.equals(String.valueOf(internalStatusPo.getLineId()))) {
                    continue;
                }
                RowParams rowparams = new RowParams();
                rowparams.addParam(new Param("lineID", String.valueOf(internalStatusPo.getLineId())));
                rowparams.addParam(new Param("outputName", internalStatusPo.getOutputName()));
                rowparams.addParam(new Param("currentValue", internalStatusPo.getCurrentValue()));
                rowparams.addParam(new Param("baseLineValue", internalStatusPo.getBaseLineValue()));
                // The alarm column always carries the literal text "alarm".
                rowparams.addParam(new Param("alarm", "alarm"));
                rowparams.addParam(new Param("unit", internalStatusPo.getUnit()));
                rowparams.addParam(new Param("queryFlag", String.valueOf(queryFlag)));
                bus.addRowParams(rowparams);
            }
            // Type "1" output goes through power ordering and every other type through electrical
            // ordering, even when no rows passed the filters.
            outputData.setBussinessParams(sortParams(bus, type));
        }

        return outputData;
    }

    private BussinessParams sortParams(BussinessParams bus, String type) {
        if ("1".equals(type)) {
            return sortPowerParams(bus);
        }
        else {
            return sortElectricalParams(bus);
        }
    }

    /**
     * Builds eight slots keyed by outputName. A row whose name is not one of the eight is dropped.
     * A repeated name keeps the last row seen. A slot that nothing fills is still added as null.
     */
    private BussinessParams sortPowerParams(BussinessParams bus) {
        BussinessParams sortBus = new BussinessParams();
        RowParams[] bp = new RowParams[POWER_NUM];
        for (RowParams rowParams : bus.getRowParams()) {
            switch (rowParams.getParam("outputName").getValue()) {
                case "IN_A":
                    bp[IN_A_NUM] = rowParams;
                    break;
                case "OUT_A":
                    bp[OUT_A_NUM] = rowParams;
                    break;
                case "IN_B":
                    bp[IN_B_NUM] = rowParams;
                    break;
                case "OUT_B":
                    bp[OUT_B_NUM] = rowParams;
                    break;
                case "ADD_A":
                    bp[ADD_A_NUM] = rowParams;
                    break;
                case "DROP_A":
                    bp[DROP_A_NUM] = rowParams;
                    break;
                case "ADD_B":
                    bp[ADD_B_NUM] = rowParams;
                    break;
                case "DROP_B":
                    bp[DROP_B_NUM] = rowParams;
                    break;
                default:
                    break;
            }
        }
        for (RowParams rowparams : bp) {
            sortBus.addRowParams(rowparams);
        }
        return sortBus;
    }
    
    /**
     * Places each row by the last character of outputName, so a name ending in "3" lands in slot
     * 2. That character must be a digit from 1 to 4, otherwise parsing or the array store throws.
     * Slots left empty are still added as null.
     */
    private BussinessParams sortElectricalParams(BussinessParams bus) {
        BussinessParams sortBus = new BussinessParams();
        RowParams[] bp = new RowParams[ELECTRICAL_NUM];
        for (RowParams rowParams : bus.getRowParams()) {
            String outputName=rowParams.getParam("outputName").getValue();
            int index=Integer.parseInt(outputName.substring(outputName.length()-1));
            bp[index-1]=rowParams;
        }
        for (RowParams rowparams : bp) {
            sortBus.addRowParams(rowparams);
        }
        return sortBus;
    }
    /**
     * 用于设置主被动检测状态
     * @param queryflag
     */
    public static void setQueryFlag(int queryflag) {
        // Changing this affects every later query from any instance.
        TERUQueryStatusBean.queryFlag = queryflag;
    }

}
