/*
 * Answers a query for far-end NE endpoints. Each input row names an NE, slot and port, and each NE
 * found in the list yields an output row with its logical ID, slot, port, name, display port name,
 * and gateway address and port. Rows with neid -1 or an unknown NE are skipped without notice, and
 * the reply always carries error code 0, even when no row matched.
 */
package com.huawei.nglct.nemgr.necommon.oppositene;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import org.slf4j.Logger;

public class TEQueryOppositeNEInfo extends TENEExplorerBean
{
    private static final Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        int soltid = -1;
        int portid = -1;
        int farNeID = -1;
        TENE currentNE = null;

        // Values are parsed with no guard, so a missing param or non-numeric text throws out of
        // this method; nothing here catches it.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rowParams.length; i++)
        {
            farNeID = Integer.parseInt(rowParams[i].getParam("neid").getValue());
            soltid = Integer.parseInt(rowParams[i].getParam("soltid").getValue());
            portid = Integer.parseInt(rowParams[i].getParam("portid").getValue());

            if (farNeID != -1)
            {
                currentNE = TENEListMgr.getInstance().getNE(farNeID);
                if (currentNE != null)
                {
                    RowParams rowParam = new RowParams();
                    rowParam.addParam(new Param("DES_NE_LOGICID", String.valueOf(farNeID)));
                    rowParam.addParam(new Param("DES_NE_SOLT", String.valueOf(soltid)));
                    rowParam.addParam(new Param("DES_NE_PORTID", String.valueOf(portid)));
                    rowParam.addParam(new Param("DES_NE_NAME", currentNE.getNEName()));
                    rowParam.addParam(new Param("DES_NE_PORT", getPortShowName(currentNE, soltid, portid)));

                    // A failed SBI connect call is only logged; the row is still added, with the
                    // gateway fields below.
                    int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(farNeID);
                    if (result != 0)
                    {
                        log.error("handleSBIConnectOnInter2 failed!");
                    }

                    // The gateway NE IP is preferred; a null or empty value falls back to the NE's
                    // gateway address.
                    String farNEIP = currentNE.getGateNeIp();
                    if (farNEIP == null || farNEIP.equals(""))
                    {
                        farNEIP = currentNE.getNEGWAddress();
                    }
                    rowParam.addParam(new Param("DES_NE_GATEADDR", farNEIP));
                    rowParam.addParam(new Param("DES_NE_GATEPORT", currentNE.getGatePort()));

                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        return outputData;
    }

    /**
     * Without a board in the slot the name is slot-port, for example "3-2"; with a board it is the
     * slot, the board name and the converter's port name joined by hyphens.
     */
    private String getPortShowName(TENE ne, int slotid, int portid)
    {
        TEBoard board = ne.getBoard(slotid);
        String portName = slotid + "-" + portid;
        if (board != null)
        {
            portName =
                slotid
                    + "-"
                    + board.getBoardName()
                    + "-"
                    + TEDataConverter.getPortName(ne.getNEID(), slotid, board.getBoardType(),
                        portid, String.valueOf(11));
        }
        return portName;
    }
}
