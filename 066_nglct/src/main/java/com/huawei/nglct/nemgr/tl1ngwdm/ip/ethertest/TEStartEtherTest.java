/*
 * Builds the TL1 start-ping command for an Ethernet test. changeMod2 names the command from the
 * row's mod2 value, and convertPartValue fills the AID and packet-count parts from the row. While
 * filling the packet count, it records the port's send mode in the shared
 * TENEEthTestQueryContainer singleton and removes the port from it.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethertest;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TEStartEtherTest extends TETL1NEExplorerBean
{
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        String mod2 = rowparams.getParam("mod2").getValue();
        tl1Operation.setMod2(mod2);
        // For a mod2 value X, the command becomes STA-PING-X.
        tl1Operation.setName("STA-PING-" + mod2);
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        String tempStr = "";
        // If the row has no AID param, false is returned and the part is not filled.
        if (part.getName().equalsIgnoreCase("AID")) {
            Param aidIdParam = rowparams.getParam("AID");
            if(aidIdParam == null){
                return false;
            }
            part.setValue(aidIdParam.getValue());
            return true;
        } 
        else if (part.getName().equalsIgnoreCase("PKTNUM")) {
            Param param = rowparams.getParam("testFrameNum");
            Param aidIdParam = rowparams.getParam("AID");

            int slotid = TETL1CommonUtil.getNMSlotStr(aidIdParam.getValue(), this.neid); 

            if (param != null && param.getValue() != null)
            {
                // BURST is set first, for any frame count that is present. A count of "0"
                // overwrites it below.
                TENEEthTestQueryContainer.getInstance().setSendMode(aidIdParam.getValue(), this.neid, slotid, "BURST");
                tempStr = param.getValue();
                // 帧数为0表示连续发送
                if (param.getValue().equals("0"))
                {   
                    TENEEthTestQueryContainer.getInstance().setSendMode(aidIdParam.getValue(), this.neid, slotid, "CONTINOUS");
                    // A null value clears the part for a count of "0", so the command is sent
                    // without a packet count.
                    part.setValue(null);
                }
                else
                {
                    part.setValue(tempStr);
                }
            }

            // This runs for every PKTNUM part, even when testFrameNum is missing and the send mode
            // was not touched.
            TENEEthTestQueryContainer.getInstance().removePort(this.neid, slotid, aidIdParam.getValue());
            return true;
        } 
        else
            return super.convertPartValue(part, rowparams);
    }

}
