/*
 * Tells a client which logic ports can be added to a board slot, and with which port types and
 * speed levels. It reads neId, slotID and querytype from the first input row. It loads the addable
 * port records for the board type and keeps those that fit the element's host version. Query type
 * "0" returns the distinct port types for one port, and "2" returns the distinct speed levels for
 * one port and port type. Any other value asks the element which ports already exist, removes
 * them, and returns one row per remaining record. Speed levels in every reply come from
 * convertSpeedLevel.
 */
package com.huawei.nglct.nemgr.sdh.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEGetAddablePortBean extends TENEExplorerBean
{
    private int neId = 0;

    private int slotId = 0;

    private int boardtype = 0;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        // neId from the input is used only for the host version. The board type and commands use
        // the neid argument.
        neId = Integer.parseInt(rParams.getParam("neId").getValue());
        slotId = Integer.parseInt(rParams.getParam("slotID").getValue());
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        boardtype = mgr.getBoardType(neid, slotId);

        // Numeric version that isWithInRange compares against each record's range.
        int neVersion = TEConvertUtil.convertVerStrToInt(mgr.getNE(neId).getHostVersion());

        List<TECPAddiblePortRecord> portRecordList = TECircuitPackDescription.getInstance().getAddibleCPPort(boardtype);

        String queryType = rParams.getParam("querytype").getValue();
        // querytype must be present; a missing param or value makes this line throw.
        if (queryType.equals("0"))
        { // port types available for the given port
            int portID = Integer.parseInt(rParams.getParam("portID").getValue());
            Set<Integer> signalList = getPortTypeList(portRecordList, neVersion, portID);

            // The set removes duplicates, so each port type appears once, in no defined order.
            Iterator<Integer> iterator = signalList.iterator();
            while (iterator.hasNext())
            {
                RowParams rowParam = new RowParams();
                rowParam.addParam("portType", String.valueOf(iterator.next()));
                outputData.getBussinessParams().addRowParams(rowParam);
            }
            return outputData;
        }
        else if (queryType.equals("2"))
        { // speed levels available for the given port and port type
            int portID = Integer.parseInt(rParams.getParam("portID").getValue());
            int portType = Integer.parseInt(rParams.getParam("portType").getValue());
            Set<Integer> signalList = getSpeedLevelList(portRecordList, neVersion, portID, portType);

            Iterator<Integer> iterator = signalList.iterator();
            while (iterator.hasNext())
            {
                RowParams rowParam = new RowParams();
                rowParam.addParam("speedLevel", String.valueOf(iterator.next()));
                outputData.getBussinessParams().addRowParams(rowParam);
            }
            return outputData;
        }

        // Only this default query removes ports that already exist; the type and speed queries
        // above do not.
        removeExistPort(portRecordList);
        TECPAddiblePortRecord portRecord = null;
        int n = portRecordList.size();
        for (int j = 0; j < n; j++)
        {
            portRecord = portRecordList.get(j);
            if (portRecord.isWithInRange(neVersion))
            {
                RowParams rowParam = new RowParams();
                rowParam.addParam(new Param("portID", String.valueOf(portRecord.portID)));

                // A signal type of 0 is rewritten to 2 in the record object itself, not just in
                // the reply.
                if (portRecord.signalType == 0)
                {
                    portRecord.signalType = 2;
                }
                // a board-specific port type overrides the record's signal type
                String porttype = TESpecialAttrMgr.getInstance().getCPAttrValue(neid, slotId, "TE_FUNC_CFG_CHANNEL_PATH", "TE_ATTR_CFG_RTN_PORT_TYPE");
                if(porttype != null && !porttype.equals(""))
                {
                	rowParam.addParam(new Param("portType", porttype));
                }else{
                	rowParam.addParam(new Param("portType", String.valueOf(portRecord.signalType)));
                }
                
                rowParam.addParam(new Param("speedLevel", String.valueOf(convertSpeedLevel(portRecord.m_interface))));

                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }

        // Code 0 is passed, so the message is the success text.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        return outputData;
    }

    /**
     * Collects distinct speed levels from records that fit the version and match both port ID and
     * raw signal type. For example, two records with interfaces 16389 and 16390 both give 8, so
     * the set holds one 8.
     */
    private Set<Integer> getSpeedLevelList(List<TECPAddiblePortRecord> portRecordList, int neVersion, int portID,
            int portType)
    {
        Set<Integer> returnList = new HashSet<Integer>();
        TECPAddiblePortRecord portRecord = null;
        int n = portRecordList.size();
        for (int j = 0; j < n; j++)
        {
            portRecord = portRecordList.get(j);
            if (portRecord.isWithInRange(neVersion) && portRecord.portID == portID
                    && portRecord.signalType == portType)
            {
                returnList.add(convertSpeedLevel(portRecord.m_interface));
            }
        }

        return returnList;
    }

    /**
     * Collects distinct raw signal types for one port within the version range; unlike the default
     * query, 0 is not rewritten here.
     */
    private Set<Integer> getPortTypeList(List<TECPAddiblePortRecord> portRecordList, int neVersion, int portID)
    {
        Set<Integer> returnList = new HashSet<Integer>();
        TECPAddiblePortRecord portRecord = null;
        int n = portRecordList.size();
        for (int j = 0; j < n; j++)
        {
            portRecord = portRecordList.get(j);
            if (portRecord.isWithInRange(neVersion) && portRecord.portID == portID)
            {
                returnList.add(portRecord.signalType);
            }
        }

        return returnList;
    }

    /**
     * Maps a record's interface value to a speed level. For example, 16387 gives 7 and 6404 gives
     * 2. Any unmapped value is logged and falls back to 1, the same result as 6401.
     */
    private int convertSpeedLevel(int emsSpeedLevel)
    {
        int speed = 1;

        switch (emsSpeedLevel)
        {
        case 128:
            speed = 128;
            break;
        case 129:
            speed = 129;
            break;
        case 6401:
            speed = 1;
            break;
        case 6404:
            speed = 2;
            break;
        case 16387:
            speed = 7;
            break;
        case 16388:
            speed = 6;
            break;
        case 16389:
            speed = 8;
            break;
        case 16390:
            speed = 8;
            break;
        case 16395:
            speed = 10;
            break;
        case 16407:
            speed = 130;
            break;
        case 16408:
            speed = 131;
            break;
        case 16409:
            speed = 132;
            break;
        case 16410:
            speed = 133;
            break;
        case 16411:
            speed = 134;
            break;
        case 16412:
            speed = 135;
            break;
        case 16413:
            speed = 136;
            break;
        case 16414:
            speed = 137;
            break;
        case 16415:
            speed = 138;
            break;
        case 16416:
            speed = 139;
            break;
        case 16417:
            speed = 140;
            break;
        case 16418:
            speed = 141;
            break;
        case 16419:
            speed = 142;
            break;
        case 16420:
            speed = 143;
            break;
        default:
            TELogFactory.getNormalLogger().info(
                    "TEGetAddablePortBean.convertSpeedLevel() emsSpeedLevel:" + emsSpeedLevel + " not in case!");
            break;
        }

        return speed;

    }

    /**
     * Removes the ports already present on the board from the list.
     * 
     * @param portRecordList
     */
    private void removeExistPort(List<TECPAddiblePortRecord> portRecordList)
    {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        Input input = oper.getInput();
        input.getPart("slotID").setValue(String.valueOf(slotId));
        // A port ID of 0 is sent with the get-port command, and each output is read as one
        // existing port.
        input.getPart("portID").setValue(String.valueOf(0));

        operationList.add(oper);

        int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
        if (0 == resualt)
        {
            int iLength = oper.getOutputCount();

            for (int i = 0; i < iLength; i++)
            {
                int portid = -1;

                // An output with a non-zero fault keeps portid -1, so only records whose port ID
                // is -1 can be removed for it.
                if (oper.getOutput(i).getFault(0).getCode().equals(String.valueOf(0)))
                {
                    portid = Integer.valueOf(oper.getOutput(i).getPartValue("portID"));
                }

                // The list is walked backwards so that removing an entry does not shift entries
                // not yet visited; every record with that port ID is removed.
                for (int j = portRecordList.size() - 1; j >= 0; j--)
                {
                    TECPAddiblePortRecord record = portRecordList.get(j);

                    if (record.portID == portid)
                    {
                        portRecordList.remove(j);
                    }
                }
            }
        }
    }
}
