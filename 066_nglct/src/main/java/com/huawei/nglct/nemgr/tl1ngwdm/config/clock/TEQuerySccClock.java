/*
 * Reads and converts the clock sources of a main-control board. On requests, the row's NM slotid
 * becomes a "SLOT-" shelf-slot AID. On responses, the raw SYNCAID text is first copied into
 * clockname, and then handleMessage splits that text on '&' into one row per source. Each new row
 * gets a packed clock ID, the TL1 name, a display name and a 1-based position. Rows carrying any
 * error text pass through unchanged, and rows with no source are dropped.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 主控的时钟处理
 */
public class TEQuerySccClock extends TETL1NEExplorerBean {

    /**
     * 主要转化AID
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param slotIdParam = null;
        int slotId = 0;
        StringBuffer sb = null;
        String tempStr = "";
        // Without a slotid parameter the part is left unset and false is returned.
        if (part.getName().equalsIgnoreCase("AID")) {
            // 添加单板参数
            slotIdParam = rowparams.getParam("slotid");
            if (null == slotIdParam) {
                return false;
            }
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            // 获取网元级单板ID号
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            sb = new StringBuffer();
            sb.append("SLOT").append("-").append(tempStr);
            part.setValue(sb.toString());
            return true;
        }
        return super.convertPartValue(part, rowparams);
    }

    /**
     * 转化clockname
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        Part tempPart = null;
        String tempStr = "";
        // The value stays raw TL1 text here because handleMessage needs the '&'-joined list to
        // split it later.
        if (oldParam.getName().equals("clockname")) {
            // 时钟名
            tempPart = (Part) partmap.get("SYNCAID");
            if (null == tempPart || null == tempPart.getValue()) {
                tempStr = "";
            }
            else {
                tempStr = tempPart.getValue();
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // The base conversion builds outputData first; the loop then replaces its rows with the
        // split result.
        outputData = convertToDatainterface(neid, subfunc, tl1OperList,
                filterErrorCodeList);
        // 循环拆分
        RowParams rowparams = null;
        RowParams tempRow = null;
        Param param = null;
        RowErrors rowerrors = null;
        String errorInfo = "";
        boolean rowHasError = false;
        // 新的输出业务参数
        BussinessParams bussiness = new BussinessParams();
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            rowHasError = false;
            // 当前行有错,直接添加
            int size = rowparams.getRowErrorsCount();
            // A row counts as failed as soon as one of its errors has non-empty info.
            for (int j = 0; j < size; j++) {
                rowerrors = rowparams.getRowErrors(j);
                errorInfo = rowerrors.getErrorMessage().getErrorinfo();
                if (!errorInfo.equals("")) {
                    rowHasError = true;
                    break;
                }
            }
            // 添加
            if (rowHasError) {
                bussiness.addRowParams(rowparams);
            }
            // 拆分
            else {
                param = rowparams.getParam("clockname");
                // Rows with no clockname, or an empty one, produce no output row.
                if (param == null || (param.getValue().equals(""))) {
                    continue;
                }
                // For "A&INTERNAL" two rows result, numbered 1 and 2, in the order the sources
                // appear.
                String[] tempSplit = param.getValue().split("&");
                int size1 = tempSplit.length;
                for (int j = 0; j < size1; j++) {
                    tempRow = new RowParams();
                    addRows(rowparams, tempRow, tempSplit[j], j + 1);
                    bussiness.addRowParams(tempRow);
                }

            }
        }
        // 设定新的业务参数
        outputData.setBussinessParams(bussiness);
    }

    /**
     * Adds four parameters to the new row in this order: clockid, tl1clockname (the raw piece),
     * clockname (the display form) and number.
     */
    public void addRows(RowParams srcRowParams, RowParams sinkRowParams,
            String clockName, int num) {
        if (null == clockName) {
            return;
        }
        // clocknamechange
        String tempClockName = changeClockName(clockName);
        // clockid
        int tempClockid = getClockID(clockName);

        // 添加clockid
        Param tempParam = new Param("clockid", String.valueOf(tempClockid));
        sinkRowParams.addParam(tempParam);
        // 添加TL1时钟名
        tempParam = new Param("tl1clockname", clockName);
        sinkRowParams.addParam(tempParam);
        // 添加转化后时钟名
        tempParam = new Param("clockname", tempClockName);
        sinkRowParams.addParam(tempParam);
        // 添加拆分序号
        tempParam = new Param("number", String.valueOf(num));
        sinkRowParams.addParam(tempParam);

    }

    /**
     * A piece without '-' counts as internal and maps to 0xF0 (240), the same internal ID
     * TEClockUtility uses.
     */
    public int getClockID(String clockName) {
        String tempClockName = clockName;
        String aidSplit[] = tempClockName.split("-");
        // 需要转化
        if (aidSplit.length <= 1) {
            // internal
            return 0xf0;
        }
        else {
            aidSplit = TETL1CommonUtil.parseAID(tempClockName, neid);
            // parseAID must yield shelf, slot and port at indexes 1 to 3, and shelf -1 becomes 0;
            // if it yields shelf 2, slot 5 and port 1, the NM slot is 205 and the ID is 205*256+1
            // = 52481.
            int shelfID = Integer.parseInt(aidSplit[1]);
            if (shelfID == -1) {
                shelfID = 0;
            }

            int slotID = Integer.parseInt(aidSplit[2]);
            int nmSlotID = shelfID * 100 + slotID;
            int portID = Integer.parseInt(aidSplit[3]);
            // 计算clockid
            int clockid = (nmSlotID << 8) + portID;
            return clockid;
        }
    }

    /**
     * Parses the AID the same way as getClockID but builds "NMslot-boardname-portname" from the
     * board found on the element; a piece without '-' is returned unchanged.
     */
    public String changeClockName(String clockName) {
        String tempClockName = clockName;
        String aidSplit[] = tempClockName.split("-");
        // 需要转化
        if (aidSplit.length <= 1) {
            return clockName;
        }
        else {
            aidSplit = TETL1CommonUtil.parseAID(tempClockName, neid);
            int shelfID = Integer.parseInt(aidSplit[1]);
            if (shelfID == -1) {
                shelfID = 0;
            }
            int slotID = Integer.parseInt(aidSplit[2]);
            int nmSlotID = shelfID * 100 + slotID;
            int portID = Integer.parseInt(aidSplit[3]);
            // 由单板和端口生成时钟名
            TENE ne = TENEListUtils.getNEObj(neid);
            // A board must exist at the derived NM slot, since its type and name are read
            // directly.
            TEBoard board = ne.getBoard(nmSlotID);
            int boardType = board.getBoardType();
            String boardName = board.getBoardName();
            String portName = TEConfigurationDataMgr.getInstance().getPortName(
                    neid, nmSlotID, boardType, portID);
            tempClockName = nmSlotID + "-" + boardName + "-" + portName;
            return tempClockName;
        }
    }
}
