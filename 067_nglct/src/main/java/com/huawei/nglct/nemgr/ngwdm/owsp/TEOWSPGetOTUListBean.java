/*
 * Queries which OTU board ports are linked to one side of an OWSP protection group and labels them
 * for display. getOperation looks up the group, chooses its west or east slot from the "iswestout"
 * input flag, and swaps the input for a single query row with that slot as source. It then hands
 * off to the inherited query. handleMessage runs after the reply and adds a readable port label, a
 * compact "slot-port" key and the original west/east flag to each error-free result row. Error
 * code 38662 is passed as the filter error code list.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

public class TEOWSPGetOTUListBean extends TECommonWriteLogBean {
    /**
     * 是否为西向下盘的OTU
     */
    private String isWestOtu = "";

    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData) {
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        String owspID = rParams.getParam("owspid").getValue();
        // Read as "iswestout"; only the exact value "1" selects the west slot, and any other value
        // selects east.
        isWestOtu = rParams.getParam("iswestout").getValue();
        // 获取配置数据实例对象
        TEOWSPInstance aOWSP = TEOWSPData.getInstance().getOWSPByID(owspID);
        // 获取夹层卡
        RowParams aRowParams = new RowParams();
        aRowParams.addParam("srcNE", String.valueOf(neid));
        aRowParams.addParam("snkNE", String.valueOf(neid));
        // The sink slot is "0" in the query row, so the reply is expected to fill in the real sink
        // slot and port read in handleMessage.
        aRowParams.addParam("snkSolt", "0");
        // 获取夹层卡板件ID
        String westSlotID = aOWSP.getWSlotID();
        if (isWestOtu.equals("1")) {
            aRowParams.addParam("srcSolt", westSlotID);
        } else {
            aRowParams.addParam("srcSolt", aOWSP.getESlotID());
        }
        // All caller rows are discarded so the inherited call builds exactly one operation from
        // the single row built here.
        inputData.getBussinessParams().clearRowParams();
        inputData.getBussinessParams().addRowParams(aRowParams);
        return super.getOperation(neid, subfunc, inputData, memeryData);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // 子架信息
        RowParams[] rParams = outputData.getBussinessParams().getRowParams();
        StringBuffer tempBuf = null;
        for (int i = 0; i < rParams.length; i++) {
            // Rows that came back with errors are left without the added "otuinfo", "otu" and
            // "iswestout" values.
            if (rParams[i].getRowErrorsCount() == 0) {
                tempBuf = new StringBuffer();
                String snkSoltID = rParams[i].getParam("snkSolt").getValue();
                String snkPort = rParams[i].getParam("snkPort").getValue();
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.valueOf(snkSoltID));
                if (!"".equals(subrackName)) {
                    tempBuf.append(subrackName).append("-");
                }
                // The label is subrack-slot-board-port, with the subrack and its dash left out
                // when the subrack name is empty.
                tempBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, Integer.valueOf(snkSoltID).intValue()))
                        .append("-")
                        .append(TEOWSPCommon.getBoardName(neid, snkSoltID))
                        .append("-")
                        .append(TEOWSPCommon.getPortName(neid, snkSoltID, snkPort));
                rParams[i].addParam("otuinfo", tempBuf.toString());
                // For example sink slot "5" and port "2" give "5-2".
                rParams[i].addParam("otu", snkSoltID + "-" + snkPort);
                // Assumes each returned row already has an "iswestout" parameter; it is
                // overwritten with the flag sent in the query.
                rParams[i].getParam("iswestout").setValue(isWestOtu);
            }

        }
    }


    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(38662));
        return errorCodeList;
    }

}
