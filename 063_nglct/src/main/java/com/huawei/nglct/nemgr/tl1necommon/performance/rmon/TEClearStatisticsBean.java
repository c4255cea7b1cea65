/*
 * Builds the TL1 commands that clear RMON statistics for one port, one command per requested
 * event. getTL1Operation first empties the shared TERmonStatisticHistoryData singleton. It then
 * expands the first input row into one row per event ID, each with a MONTYPE param, converts those
 * rows with the inherited convertToTL1Operation, and drops commands whose mod2 is not a supported
 * interface type. convertPartValue builds the AID from slotid, portid and subPortID, and
 * changeMod2 picks the payload type for the same slot and port.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * 下发清除统计数据命令转换类 <br>
 * 
 */
public class TEClearStatisticsBean extends TETL1NEExplorerBean {
    
    /**
     * 无参数构造函数
     */
    public TEClearStatisticsBean() {
        // Sets the inherited bQueryAidAndType flag for every instance; changeMod2 reads the
        // inherited aidAndTypeList.
        bQueryAidAndType = true;
    }
    
    /**
     * 将数据参数<code>inputData</code>转换为TL1参数{@link TL1Operation}<br>
     * 
     * @return 成功返回ArrayList，失败null
     */
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        Param paramStatis = null;
        RowParams tempRowStatis = null;
        RowParams rowparamsStatis = null;
        TERMONPfmEvent event = null;
        ArrayList tl1OperStatisList = new ArrayList();

        try {
            // The shared statistic history is cleared before any input check, so it is emptied
            // even when the method then returns an empty list or null.
            TERmonStatisticHistoryData.getInstance().clearStatisticData();
            TL1Definitions tl1definitions =
                TECreateObjectFactory.parseTL1DesFile(neid);
            // 获取业务数据
            BussinessParams bussiness = inputData.getBussinessParams();

            // An input with no rows gives an empty list, not null; null is kept for the failures
            // caught below.
            if (bussiness.getRowParamsCount() == 0) {
                return tl1OperStatisList;
            }

            // AID、事件类型
            rowparamsStatis = bussiness.getRowParams(0);
            // The first row is kept as a template. Every input row is removed here and replaced by
            // the per-event rows added in the loop, so rows after the first are dropped.
            bussiness.clearRowParams();
            String eventIDStr =
                rowparamsStatis.getParam("eventIDStr").getValue();
            
            // eventIDStr is a '-'-separated list. Each token loses its first five characters and
            // the rest is parsed, so five leading characters followed by 12 give event ID 12. A
            // missing eventIDStr, a token of five characters or fewer, a non-numeric tail or a
            // null event makes the method return null.
            String[] eventIDSplit = eventIDStr.split("-");

            int size = eventIDSplit.length;
            
            for (int i = 0; i < size; i++) {
                int eventID = Integer.parseInt(eventIDSplit[i].substring(5));
                event = TERmonConstant.getInstance().getRmonEventByEventID(neid, eventID);
                // 传递附带的参数
                tempRowStatis = (RowParams)rowparamsStatis.clone();
                // 事件名称
                paramStatis = new Param();
                paramStatis.setName("MONTYPE");
                paramStatis.setValue(event.getEventShortName());
                tempRowStatis.addParam(paramStatis);
                
                bussiness.addRowParams(tempRowStatis);
            }
            tl1OperStatisList = convertToTL1Operation(subFunc, inputData, tl1definitions, null);

            // 过滤数据线以外命令
            if (tl1OperStatisList.size() != 0) {
                String mod2 = null;
                // Walking from the end lets remove(j) run without shifting the indices still to be
                // visited. mod2 must equal one of the seven listed types, ignoring case: a command
                // with mod2 xgeth is kept, one with mod2 A is removed.
                for (int j = tl1OperStatisList.size() - 1; j >= 0; j--) {
                    mod2 = ((TL1Operation)tl1OperStatisList.get(j)).getMod2();
                    // 仅支持FETH、GETH、100GETH、XGETH，FC100，FC200，FC400接口的统计、性能监视功能。
                    if (!mod2.equalsIgnoreCase("FETH")
                        && !mod2.equalsIgnoreCase("GETH")
                        && !mod2.equalsIgnoreCase("XGETH")
                        && !mod2.equalsIgnoreCase("FC100")
                        && !mod2.equalsIgnoreCase("FC400")
                        && !mod2.equalsIgnoreCase("FC200")
                        && !mod2.equalsIgnoreCase("100GETH")
                        ) {
                        tl1OperStatisList.remove(j);
                    }
                }
            }
            return tl1OperStatisList;
        }
        catch (Exception e) {
            // Failures are logged with their stack trace and reported as null, unlike the empty
            // list returned for an input with no rows.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * 修改mod2
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparamsStatis) {
        int portId = -1;
        int slotId = -1;
        int subPortId = -1;
        String mod1 = "";
        String mod2Statis = "";
        String cmdCode = "";
        
        // 拿到槽位号和端口号
        Param slotIdParam = rowparamsStatis.getParam("slotid");
        Param portIdParam = rowparamsStatis.getParam("portid");
        Param subPortIdParam = rowparamsStatis.getParam("subPortID");

        // Unlike convertPartValue, this assumes slotid and portid are present and numeric.
        // subPortID is optional and counts as 0.
        slotId = Integer.parseInt(slotIdParam.getValue());
        portId = Integer.parseInt(portIdParam.getValue());
        subPortId = (null != subPortIdParam) ? Integer.parseInt(subPortIdParam.getValue()) : 0;
            
        // 通过槽位号和端口号拿到MOD2
        if (subPortId != 0) {
            mod2Statis = aidAndTypeList.getPayLoadMod2(neid, slotId, portId, subPortId);
        }
        else {
            mod2Statis = aidAndTypeList.getPayLoadMod2(neid, slotId, portId);
        }

        // 给mod2赋值
        if (!mod2Statis.equals("")) {
            // 如果包含多个值，按照“|”把它们分割开
            StringTokenizer st = new StringTokenizer(mod2Statis, "|");
            // The first '|'-separated token containing FC100, FC200, FC400, XGETH, GETH or FETH
            // becomes mod2, so 'A|XGETH' gives XGETH; with no match, the whole string is kept. The
            // name is then rebuilt as cmdCode-mod1-mod2, and an empty lookup leaves the operation
            // untouched.
            while (st.hasMoreTokens()) {
                String strMod2 = st.nextToken();
                if (-1 != strMod2.indexOf("FC100")
                    || -1 != strMod2.indexOf("FC200")
                    || -1 != strMod2.indexOf("FC400")
                    || -1 != strMod2.indexOf("XGETH")
                    || -1 != strMod2.indexOf("GETH")
                    || -1 != strMod2.indexOf("FETH")) {
                    mod2Statis = strMod2;
                    break;
                }
            }
            cmdCode = tl1Operation.getCmdCode();
            mod1 = tl1Operation.getMod1();
            tl1Operation.setName(cmdCode + "-" + mod1
                + "-" + mod2Statis);
            tl1Operation.setMod2(mod2Statis);
        }
    }
   
    /**
     * 将数据参数<code>partStatis</code>的值转换为<code>rowparamsStatis</code>中相应的参数值
     * 
     * {@inheritDoc}
     */
    @Override
    protected boolean convertPartValue(Part partStatis, RowParams rowparamsStatis) {
        // AID
        Param slotIdParam = null;
        Param portIdParam = null;
        Param subPortIdParam = null;
        int nmSlotId = 0;
        int nmPortId = -1;
        int nePortId = -1;
        int subPortId = 0;
        String prefix = null;
        String shelfSlotStr = null;
        String tempStr = null;
        // AID
        if (partStatis.getName().equalsIgnoreCase("AID")) {
            slotIdParam = rowparamsStatis.getParam("slotid");
            portIdParam = rowparamsStatis.getParam("portid");
            subPortIdParam = rowparamsStatis.getParam("subPortID");
            // A missing slot or port returns false with the part unset. Otherwise the AID is
            // prefix-shelfslot-port, with -subport appended only for a nonzero subPortID, for
            // example P-S-2-5 or P-S-2.
            if (slotIdParam == null || slotIdParam.getValue() == null ||
                portIdParam == null || portIdParam.getValue() == null) return false;
            nmSlotId = Integer.parseInt(slotIdParam.getValue());
            nmPortId = Integer.parseInt(portIdParam.getValue());
            prefix = TETL1CommonUtil.getAIDFrefix(neid, nmSlotId, nmPortId);
            nePortId = TETL1CommonUtil.getAIDPortNo(neid, nmSlotId, nmPortId);
            shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, nmSlotId);
            if (null != subPortIdParam) subPortId = Integer.parseInt(subPortIdParam.getValue());
            if (0 != subPortId) {
                tempStr = prefix + "-" + shelfSlotStr + "-" + nePortId + "-" + subPortId;
            }
            else {
                tempStr = prefix + "-" + shelfSlotStr + "-" + nePortId;
            }
            partStatis.setValue(tempStr);
            return true;
        }
        // Every part other than AID is converted by the base class.
        return super.convertPartValue(partStatis, rowparamsStatis);
    }
    
}
