/*
 * Answers a port-list query for one slot. It reads the slot id from the first input row, gathers
 * candidate port ids for the board in that slot, and returns one output row per port holding its
 * id, slot and display name. Boards for which isLEM18Board is true get their list from
 * TENGWDMIPUtil. Other boards take ports from the circuit-pack port records of their board type:
 * records of type 0x0401 are kept whole, and records of type 0xee4d are filtered by subrack type.
 * A missing board or an empty result yields VB_AVAILPORT_NOT_ENOUGH with no rows; success sets the
 * message for code 0.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.erps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEERPSGetPortListBean extends TENEExplorerBean
{
    /**
     * error code
     */
    private static final int VB_AVAILPORT_NOT_ENOUGH = 140107;

    /**
     * vctrunk flag
     */
    private static final int VCTRUNKFLG = 32768;

    /**
     * get port list
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Saves the arguments in inherited fields; the rest of this method reads this.neid and
        // this.inputData. outputData is a fresh Datainterface for each call.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        this.outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = null;

        // Only row 0 is read. Its slotid must be present and numeric, or parsing fails before any
        // output is set.
        int slotid = Integer.parseInt(this.inputData.getBussinessParams().getRowParams(0)
                .getParam("slotid").getValue());

        String portid = null;
        String portname = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // slot information
        TEBoard board = configurDataMgr.getBoard(this.neid, slotid);

        // A slot with no board is reported with the same error code as an empty port list.
        if (null == board)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(TEERPSGetPortListBean.VB_AVAILPORT_NOT_ENOUGH));
            return this.outputData;
        }

        int boardType = board.getBoardType();
        ArrayList<Integer> ethportList = new ArrayList<Integer>();
        if (TENGWDMIPUtil.isLEM18Board(boardType))
        {
            ethportList = TENGWDMIPUtil.getEthPortList(this.neid, slotid, boardType);
        }
        else
        {
            List ethport = new ArrayList();
            // physical port information
            TEInstallCPPortRecord portRecord = null;
            List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance()
                    .getInstallCPPort(boardType);
            // If the board type has no port records, the list stays empty and the error branch
            // below is taken.
            if (portRecordList != null)
            {
                // The subrack type is resolved once per call, before the loop. Each 0xee4d port's
                // board-mode list is checked against this value.
                int subrackType = TEGetNEDomainVersion.getInstance().getDevType(
                        TEBoardUtil.getSubrackType(this.neid, configurDataMgr.getNE(this.neid)
                                .getNEType(), slotid));
                int size = portRecordList.size();
                for (int i = 0; i < size; i++)
                {
                    portRecord = portRecordList.get(i);

                    // Ports from 0x0401 records go straight into ethportList. Filtered ports are
                    // collected in ethport and appended only after the loop, so they always come
                    // later.
                    if (portRecord.portType == 0x0401)
                    {
                        if (null != portRecord.getPortIDList())
                        {
                            ethportList.addAll(portRecord.getPortIDList());
                        }
                    }
                    else if (portRecord.portType == 0xee4d)
                    {
                        if (null != portRecord.getPortIDList())
                        {
                            TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
                            int portId = -1;
                            TEPortParaRecord portParaRecord = null;
                            List<Integer> portList = portRecord.getPortIDList();
                            // Filtering works on a copy, so removals do not touch the list
                            // returned by getPortIDList.
                            List<Integer> portTempList = new ArrayList<Integer>(portList);
                            // drop ports whose board modes do not include this subrack type
                            for (int j = portTempList.size() - 1; j >= 0; j--)
                            {
                                // The loop runs from the end so that remove(j) does not shift
                                // entries not yet visited. Because j is an int, remove(j) removes
                                // by index, not by value.
                                portId = portTempList.get(j);
                                portParaRecord = cpDesc.getCPPortPara(boardType, portId);
                                // A port is dropped only when its para record and board-mode list
                                // both exist and the list lacks subrackType. Ports with no record
                                // or no mode list are kept. For example, modes [1, 3] with
                                // subrackType 2 drop the port.
                                if ((null != portParaRecord)
                                        && (null != portParaRecord.boardModeList)
                                        && (!portParaRecord.boardModeList.contains(subrackType)))
                                {
                                    portTempList.remove(j);
                                }
                            }
                            ethport.addAll(portTempList);
                        }
                    }
                }
                // Final order: 0x0401 ports in record order, then the kept 0xee4d ports in record
                // order.
                ethportList.addAll(ethport);
            }
        }
        // If ethportList is empty, set the error code.
        if (0 == ethportList.size())
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(TEERPSGetPortListBean.VB_AVAILPORT_NOT_ENOUGH));
        }
        else
        {
            int listlen = ethportList.size();
            for (int i = 0; i < listlen; i++)
            {
                // Each id is turned into a string for the row and parsed again for naming. Ids
                // above 32768 are VC trunks, e.g. 32769 is named as VC trunk 1; 32768 and below
                // are named as MAC ports.
                portid = String.valueOf(ethportList.get(i));
                rowParams = new RowParams();
                rowParams.addParam("portid", portid);
                rowParams.addParam("slotid", String.valueOf(slotid));
                // get available port name
                if (Integer.parseInt(portid) - TEERPSGetPortListBean.VCTRUNKFLG > 0)
                {
                    portname = TEConfigurationDataMgr.getVCTrunkName(Integer.parseInt(portid)
                            - TEERPSGetPortListBean.VCTRUNKFLG);
                }
                else
                {
                    portname = TEConfigurationDataMgr.getMACName(Integer.parseInt(portid));
                }
                rowParams.addParam("portname", portname);
                bussinessParams.addRowParams(rowParams);
            }
            // Rows are attached to the output only on this success path.
            this.outputData.setBussinessParams(bussinessParams);
            // set error code
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }

        return this.outputData;
    }

}
