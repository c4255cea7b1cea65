/*
 * Builds the TL1 "ED-SLICEMAP" operations that set a port's flexgrid slices from the first
 * business row of the input: slotID, portNum, freqNum and the underscore-separated frequency and
 * freqWidth lists. One cloned operation is made per slice. All of them share the same FAC AID, and
 * each data block carries "count,index,center,width". The parsed slot, port and count are kept in
 * fields. If the TL1 definitions fail to load, an empty list is returned.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum.flexgrid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TETL1SetWavelengthAttribute extends TETL1NEExplorerBean
{

    /**
     * private member slotID
     */
    private int slotID = -1;

    /**
     * private member portID
     */
    private int portID = -1;

    /**
     * private member freqNum
     */
    private int freqNum = -1;

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationList = new ArrayList();
        TL1Definitions tl1definitions;
        try
        {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return operationList;
        }

        TL1Operation tl1Operation = tl1definitions.getTL1Operation("ED-SLICEMAP");

        String slotinfo = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
        slotID = Integer.parseInt(slotinfo);

        String portInfo = inputData.getBussinessParams().getRowParams(0).getParam("portNum").getValue();
        portID = Integer.parseInt(portInfo);

        String freqInfo = inputData.getBussinessParams().getRowParams(0).getParam("freqNum").getValue();
        freqNum = Integer.parseInt(freqInfo);

        // Both lists are indexed by slice position, so each needs at least freqNum entries.
        String[] frequencys = inputData.getBussinessParams().getRowParams(0).getParam("frequency").getValue().split("_");
        String[] freqWidths = inputData.getBussinessParams().getRowParams(0).getParam("freqWidth").getValue().split("_");

        String currentAid = "FAC-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID) + "-" + portID;

        // Indexes are 1-based because the index is also written into the command text. A freqNum
        // of zero or less yields an empty list.
        for (int index = 1; index <= freqNum; index++)
        {
            // Each slice gets its own clone, so setting the AID and data part does not change the
            // template or the earlier operations.
            TL1Operation tmpTl1Operation = (TL1Operation) tl1Operation.clone();
            InMsg inputMsg = tmpTl1Operation.getInMsg();
            StagBlock stagBlock = inputMsg.getStagBlock();
            AID aid1 = stagBlock.getAID();
            Part part = aid1.getPart(0);
            part.setValue(currentAid);

            DataBlock block = inputMsg.getMsgBlock().getDataBlock(0);

            StringBuffer frequencyInfo = new StringBuffer();
            frequencyInfo.append(freqNum).append(",");
            frequencyInfo.append(index).append(",");

            String freqValue = frequencys[index - 1];
            StringBuffer freqBuffer = new StringBuffer();
            // The first three digits are taken as whole THz, for example "1931000" becomes
            // "193.1000THz". A value shorter than three characters throws.
            freqBuffer.append(freqValue.substring(0, 3)).append(".").append(freqValue.substring(3)).append("THz");
            frequencyInfo.append(freqBuffer.toString()).append(",");

            // The width is divided by 1000 as a float, for example "37500" gives "37.5GHz".
            String bandwidth = String.valueOf(Integer.parseInt(freqWidths[index - 1]) / 1000.0f);
            StringBuffer sb = new StringBuffer();
            sb.append(bandwidth).append("GHz");
            frequencyInfo.append(sb.toString());

            // For freqNum 2 and index 1 the part becomes, for example, "2,1,193.1000THz,37.5GHz".
            block.getPart(0).setValue(frequencyInfo.toString());
            operationList.add(tmpTl1Operation);
        }

        return operationList;
    }

}
