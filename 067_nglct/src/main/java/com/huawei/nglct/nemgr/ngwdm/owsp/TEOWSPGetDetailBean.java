/*
 * Returns the per-direction details of one OWSP protection group as four output rows, one for each
 * service direction 1 to 4. The group is looked up by the "owspid" of the first input row. Each
 * row carries that direction's channel status and delay time and a port mapping. Directions 1 and
 * 2 map to ports "1" and "2" on the west slot, and 3 and 4 to the same ports on the east slot.
 * Only directions 1 and 3 also carry a span ID. Any failure, such as an unknown ID or an empty
 * input, is logged and yields null.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEOWSPGetDetailBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.inputData = inputData;
            this.subfunc = subFunc;
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());
            // Only the first input row is read; an empty row array or a missing "owspid" throws
            // and ends in the catch below.
            String owspID = this.inputData.getBussinessParams().getRowParams()[0].getParam("owspid")
                    .getValue();
            TEOWSPInstance aOWSP = TEOWSPData.getInstance().getOWSPByID(owspID);
            RowParams rowParams = null;
            String[] channelStatusArr = aOWSP.getChannelStatusArr();
            String[] delayTimeArr = aOWSP.getDelayTimeArr();
            String[] spanIDArr = aOWSP.getSpanIDArr();
            String wSlotID = aOWSP.getWSlotID();
            String eSlotID = aOWSP.getESlotID();
            // The row count follows the status array length, which the instance constructor fixes
            // at 4.
            for (int i = 0, len = channelStatusArr.length; i < len; i++) {
                rowParams = new RowParams();
                rowParams.addParam("svcdirection", String.valueOf(i + 1));
                rowParams.addParam("channelstatus", channelStatusArr[i]);
                rowParams.addParam("delaytime", delayTimeArr[i]);
                // 根据正反向来设置跨段ID
                switch (i + 1) {
                    case 1:
                        rowParams.addParam("channelmaping",
                                TEOWSPCommon.getPortInfowithSubrack(neid, wSlotID, "1"));
                        rowParams.addParam("spanid", spanIDArr[0]);
                        break;
                    case 2:
                        rowParams.addParam("channelmaping",
                                TEOWSPCommon.getPortInfowithSubrack(neid, wSlotID, "2"));
                        break;
                    case 3:
                        rowParams.addParam("spanid", spanIDArr[1]);
                        rowParams.addParam("channelmaping",
                                TEOWSPCommon.getPortInfowithSubrack(neid, eSlotID, "1"));
                        break;
                    case 4:
                        rowParams.addParam("channelmaping",
                                TEOWSPCommon.getPortInfowithSubrack(neid, eSlotID, "2"));
                        break;
                    // Unreachable while the status array has length 4; it only logs and still adds
                    // the row without a mapping.
                    default:
                        TELogFactory.getNormalLogger().info(
                                "TEOWSPGetDetailBean.performBussinessProcess() direction channel:" + (i + 1)
                                        + " not in case!");
                        break;
                }
                outputData.getBussinessParams().addRowParams(rowParams);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess failed!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Reading details changes nothing on the NE, so no operation log entry is written.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
