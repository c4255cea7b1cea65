/*
 * Answers a port list query for the board in the slot named by the first input row's slotID. The
 * first output row holds the board type name, then come one row per MAC port and one per VC-TRUNK
 * port, each group sorted, with the port number and display name. If no board is configured in the
 * slot, fail is set and the error for LGCBD_NOTINSTALL is returned with no rows. An exception is
 * logged and the output is returned as built so far, with no success message.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;

public class TEGetEtherBoardInfoBean implements TENEMgrInterface
{
    private int neID = -1;

    private int boardType = -1;

    private int slotID = -1;

    /**
     * Replaced at the start of every call, so results never carry over between requests.
     */
    private Datainterface output = null;

    private static final String SLOT_ID_PARAM = "slotID";

    private static final String BOARD_NAME_PARAM = "boardName";

    private static final String PORT_NM_PARAM = "portName";

    private static final String PORT_NO_PARAM = "portNO";

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Error code passed to TEErrorResourceUtil when the slot has no configured board.
     */
    private static final int LGCBD_NOTINSTALL = 24588;

    /**
     * Set when no board is found; it keeps the success message from overwriting the error already
     * in output.
     */
    private boolean fail = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neID = neid;
        output = new Datainterface();
        try
        {
            // Only row 0 is searched; a non-numeric slotID throws NumberFormatException, which the
            // catch below logs.
            Param param = Datainterface.getParam(inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam(), SLOT_ID_PARAM);
            this.slotID = Integer.parseInt(param.getValue());

            getEthBoardInfo(subFunc, memeryData);
            if (!fail)
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        catch (Exception e)
        {
            log.error("Get BoardInfo Fail!\n", e);
        }
        return output;
    }

    private void getEthBoardInfo(SubFunc subFunc, Datainterface memeryData)
    {
        int portNO = -1;
        RowParams rowParam = null;
        /** 端口名称 */
        String portName = "";

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // Checked before any row is added, so a slot without a board yields an output with an
        // error and no rows.
        if (null == configurDataMgr.getBoard(neID, slotID))
        {
            fail = true;
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(LGCBD_NOTINSTALL));
            return;
        }
        this.boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();
        // table row
        Param param = null;

        // The board name row has no port fields, so readers must treat row 0 apart from the port
        // rows.
        param = new Param(BOARD_NAME_PARAM, configurDataMgr.getBoardTypeName(
                neID, boardType));
        rowParam = new RowParams();
        rowParam.addParam(param);
        this.output.setBussinessParams(new BussinessParams());
        this.output.getBussinessParams().addRowParams(rowParam);

        // MAC 支持端口
        ArrayList macPortList = configurDataMgr.getETHMACPort(neID, boardType);
        // Port rows follow the natural order of the list elements; each element is turned into a
        // number through its string form.
        Collections.sort(macPortList);
        for (int i = 0, len = macPortList.size(); i < len; i++)
        {
            // 获MAC端口号
            portNO = Integer.parseInt(macPortList.get(i).toString());
            portName = TEConfigurationDataMgr.getMACName(portNO);

            // 添加端口
            rowParam = new RowParams();
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);

            this.output.getBussinessParams().addRowParams(rowParam);
        }

        // VC-TRUNK 支持端口
        ArrayList vcPortList = configurDataMgr.getETHVCTrunkPort(neID, slotID,
                boardType);
        Collections.sort(vcPortList);
        for (int i = 0, len = vcPortList.size(); i < len; i++)
        {
            // 获VCTRUNK逻辑端口号
            portNO = Integer.parseInt(vcPortList.get(i).toString());
            // The name lookup takes the port number minus 0x8000, so port 0x8003 (32771) is named
            // from 3, while the row keeps the full number.
            portName = TEConfigurationDataMgr.getVCTrunkName(portNO - 0x8000);

            // 添加端口
            rowParam = new RowParams();
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);
            this.output.getBussinessParams().addRowParams(rowParam);
        }
    }

    /**
     * Returns false, so this query asks for no operation log.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
