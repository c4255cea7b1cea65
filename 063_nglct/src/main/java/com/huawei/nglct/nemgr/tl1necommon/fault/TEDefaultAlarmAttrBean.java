/*
 * Builds a table of default alarm attributes for one TL1 network element. performBussinessProcess
 * reads an optional slotID from the first input row and resolves it to a board type. It then asks
 * getNESupportAlarmList for the matching alarm records, and buildParams turns each record into one
 * output row of five named parameters. An empty alarm list produces an error message and no rows.
 * Any exception is logged and makes the method return null instead of a result.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.tl1.TEBoardSupportAlarmData;
import com.huawei.nglct.tl1.TEBoardSupportAlarmMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Queries the default alarm attributes of a TL1 network element.
 *
 */
public class TEDefaultAlarmAttrBean extends TETL1NEExplorerBean {
    /**
     * Replaced at the start of every performBussinessProcess call, so the bean only ever holds the
     * result of the latest call.
     */
    private Datainterface outputData = null;
    

    /**
     * Used by buildParams to turn an alarm's AID type into its MOD2 text.
     */
    TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();

    /**
     * Business logic operation method entry
     *
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        try {
            outputData = new Datainterface();
            // A network element object that is not a TETL1NE makes this cast throw, and the catch
            // below then returns null.
            TENE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            // slotID is optional; when it is absent boardType stays -1, which
            // getNESupportAlarmList treats as "scan every board".
            Param param = inputData.getBussinessParams().getRowParams(0).getParam("slotID");
            int boardType = -1;
            if (param != null) {
                // A non-numeric slot value throws NumberFormatException, which ends in the null
                // return of the catch block.
                int slot = Integer.parseInt(param.getValue());
                boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
            }
            
            ArrayList neSupportAlarmList = getNESupportAlarmList(ne, boardType);

            // Error resource 0 is reported and no business params are set, so the caller gets a
            // message but no rows.
            if (neSupportAlarmList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // Rows are added in the order of neSupportAlarmList, one row per alarm record.
            outputData.setBussinessParams(new BussinessParams());
            RowParams rowparams = null;
            int size = neSupportAlarmList.size();
            for (int i = 0; i < size; i++) {
                // Alarm keys with no match in the alarm data map are left out of the list.
                TEAlarmData alarmData = (TEAlarmData) neSupportAlarmList.get(i);
                rowparams = new RowParams();
                Param[] params = buildParams(alarmData);
                for (int k = 0; k < params.length; k++) {
                    rowparams.addParam(params[k]);
                }
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Builds the row parameters describing one alarm.
     *
     */
    private Param[] buildParams(TEAlarmData alarmData) {
        // The five slots have a fixed order (name, AID type, location, direction, severity) that
        // the row consumer sees.
        Param[] params = new Param[5];
        params[0] = new Param();
        params[0].setName("AeName");
        params[0].setValue(alarmData.getAeName());

        params[1] = new Param();
        String mod2 = "";
        params[1].setName("AIDType");

        // The raw AID type is not sent; its MOD2 text from fbDesc is sent instead.
        mod2 = fbDesc.getMOD2(alarmData.getAIDType());

        params[1].setValue(mod2);

        params[2] = new Param();
        params[2].setName("Location");
        // Location, direction and severity are numeric in TEAlarmData and are sent as their
        // decimal strings.
        params[2].setValue(String.valueOf(alarmData.getLocation()));

        params[3] = new Param();
        params[3].setName("Direction");
        params[3].setValue(String.valueOf(alarmData.getDirection()));

        params[4] = new Param();
        params[4].setName("Severity");
        params[4].setValue(String.valueOf(alarmData.getAeSeverity()));

        return params;
    }

    /**
     * Get a list of all alarms supported by the network element.
     *
     */
    private ArrayList getNESupportAlarmList(TENE ne, int boardType) {
        ArrayList neSupAlmList = new ArrayList();
        // The map is keyed by TEAlarmKey, built from equipment type and alarm ID, and holds
        // TEAlarmData records.
        HashMap almDataMap = TENEListConstant.getInstance().getTL1NMAlmData();
        // Without a known board type, the alarms of every board on the NE are gathered.
        if (boardType == -1) {
            Vector boardList = ne.getBoardList();
            ArrayList allSupportList = new ArrayList();
            int size = boardList.size();

            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard) boardList.get(i);

                ArrayList alarmList = TEBoardSupportAlarmMgr.getInstance()
                    .getBoardSupportAllAlarm(board.getBoardType());

                // Boards of the same type add the same entries again; the contains check below
                // removes the repeats.
                allSupportList.addAll(alarmList);
            }

            int size1 = allSupportList.size();

            for (int i = 0; i < size1; i++) {
                TEBoardSupportAlarmData brdSupAlm = (TEBoardSupportAlarmData) allSupportList.get(i);

                TEAlarmKey almKey = new TEAlarmKey(brdSupAlm.getEqType(), brdSupAlm.getAeID());

                // The key combines equipment type and alarm ID; an unknown key yields null, which
                // is skipped.
                TEAlarmData almdata = (TEAlarmData) almDataMap.get(almKey);

                // contains uses equals, so the first occurrence keeps its place. For example, two
                // boards of one type yield the same key twice, and the second lookup is skipped.
                if (almdata != null && !neSupAlmList.contains(almdata)) {
                    neSupAlmList.add(almdata);
                }
            }
        } else {
            // Only the alarms supported by the board type of the requested slot are gathered.
            ArrayList alarmList = TEBoardSupportAlarmMgr.getInstance().getBoardSupportAllAlarm(boardType);
            // Same lookup and duplicate check as the all-boards branch, but limited to one board
            // type.
            for (int i = 0; i < alarmList.size(); i++) {
                TEBoardSupportAlarmData brdSupAlm = (TEBoardSupportAlarmData) alarmList.get(i);
                TEAlarmData almdata = (TEAlarmData) almDataMap.get(
                    new TEAlarmKey(brdSupAlm.getEqType(), brdSupAlm.getAeID()));
                if (almdata != null && !neSupAlmList.contains(almdata)) {
                    neSupAlmList.add(almdata);
                }
            }
        }
        return neSupAlmList;
    }
}
