/*
 * Queries an NE for the port and path layout of chosen boards, then for the payload types each
 * port supports, and stores both in shared configuration singletons. queryBoardInfo sends one
 * port-model query per qualifying slot as a batch, decodes each hex reply into port and path
 * models, and queues one payload query per decoded port. querySupPayloadType then sends that queue
 * as a second batch, so it only runs after the port batch succeeds.
 */
package com.huawei.nglct.util.device.board;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortFBModel;
import com.huawei.nglct.nelist.model.TESpecialBoardData;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEQueryBoardInfoBean
{
    private static final int TIME_OUT = 20;

    private TEQueryBoardInfoBean()
    {
    }

    public static void queryBoardInfo(int neId, List<Integer> slotIdList)
    {

        // A null or empty slot list means nothing is sent and nothing is stored.
        if (null == slotIdList || slotIdList.isEmpty())
        {
            return;
        }
        Operation queryPayloadOper = null;
        Operation queryOper = null;
        List<Operation> payloadOperList = new ArrayList<Operation>();
        List<Operation> operList = new ArrayList<Operation>();
        try
        {
            queryOper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_PORT_MODEL");
            int size = slotIdList.size();
            for (int i = 0; i < size; i++)
            {
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, slotIdList.get(i));
                // Only slots whose configured board type equals this code get a port-model query;
                // other slots are skipped silently.
                if (boardType == 0x0625)
                {
                    queryOper.getInput().setPartValue("slotid", String.valueOf(slotIdList.get(i)));
                    // The shared template is cloned after its slotid is set, so each queued
                    // operation keeps its own slot even though the template is reused for the next
                    // slot.
                    operList.add((Operation) queryOper.clone());
                }
            }
            queryPayloadOper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_SUPPORT_PAYLOADTYPE");

        } catch (Exception e)
        {
            // A failure here is logged but not rethrown; the code below still runs with whatever
            // operations were queued before the failure.
            TELogFactory.getNormalLogger().error("TEQueryBoardInfoBean.queryBoardInfo() fail!", e);
        }

        if (null != operList && !operList.isEmpty())
        {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);

            // A nonzero batch result stops everything: no port data is parsed and no payload query
            // is sent.
            if (result.retCode != 0)
            {
                TELogFactory.getNormalLogger().error("Query board info fail, the errorCode is" + result.retCode);
                return;
            }

            TEConfigurationDataMgr cfgInstance = TEConfigurationDataMgr.getInstance();

            List<TEPortFBModel> fbList = null;
            HashMap<Integer, List<Integer>> portMap = null;
            List<Integer> pathList = null;
            int size = operList.size();
            for (int operIndex = 0; operIndex < size; operIndex++)
            {
                Output[] outputArr = operList.get(operIndex).getOutput();
                for (int i = 0; i < outputArr.length; i++)
                {
                    Output output = outputArr[i];
                    // Outputs whose first fault code is not "0" are skipped without logging.
                    if ("0".equals(output.getFault()[0].getCode()))
                    {
                        int slotID = Integer.parseInt(output.getPartValue("slotid"));
                        String portStr = output.getPartValue("portStr");

                        portMap = new HashMap<Integer, List<Integer>>();
                        fbList = new ArrayList<TEPortFBModel>();

                        int payloadSize = portStr.length();

                        int index = 0;
                        // portStr is a run of hex records of 12 + 8 × pathCount characters: 2
                        // skipped, 2 port, 4 skipped, 4 path count, then 8 per path (4 path, 4
                        // path type). For "0003000000020001000400020005", port is 3 and pathCount
                        // is 2, the paths are (1,4) and (2,5), and the next record starts at index
                        // 28.
                        while (index < payloadSize)
                        {
                            index = index + 2;
                            int port = Integer.parseInt(portStr.substring(index, index + 2), 16);

                            // One payload query per decoded port, cloned from the template so each
                            // can carry its own slot and port; getPayloadOper always uses path 0.
                            payloadOperList.add(getPayloadOper((Operation) queryPayloadOper.clone(), slotID, port));

                            index = index + 2;
                            index = index + 4;
                            int pathCount = Integer.parseInt(portStr.substring(index, index + 4), 16); // 路径数
                            index = index + 4;

                            TEPortFBModel portRootFB = new TEPortFBModel(neId, slotID, port, 0, 0);
                            portRootFB.setSeqenceLevel();
                            fbList.add(portRootFB);
                            pathList = new ArrayList<Integer>();
                            for (int k = 0; k < pathCount; k++)
                            {
                                int path = Integer.parseInt(portStr.substring(index + 8 * k, index + 8 * k + 4), 16); // path
                                int pathType = Integer.parseInt(
                                    portStr.substring(index + 8 * k + 4, index + 8 * k + 8), 16); // PathType

                                TEPortFBModel fbModel = new TEPortFBModel(neId, slotID, port, path, pathType);
                                fbModel.setPathCount(pathCount);

                                fbModel.setSeqenceLevel();
                                fbList.add(fbModel);
                                pathList.add(path);

                            }

                            index = index + 8 * pathCount;

                            // This is called once per port with the growing fbList, so the last
                            // call for a slot holds the root and path models of all its ports.
                            TESpecialBoardData.getInstance().setBoardFB(neId, slotID, fbList);
                            portMap.put(port, pathList);

                        }
                        cfgInstance.addBoardPortList(neId, slotID, portMap);
                    }
                }

            }
            // payloadOperList is created at the start and never reassigned, so this branch always
            // runs, possibly with an empty list.
            if (null != payloadOperList)
            {
                querySupPayloadType(payloadOperList, neId);
            }
        }
    }

    /**
     * Fills the slot and port inputs of the given operation, fixes path at "0", and returns the
     * same instance, so callers pass a clone to keep the template unchanged.
     */
    private static Operation getPayloadOper(Operation oper, int slotId, int portId)
    {
        oper.getInput().setPartValue("slotid", String.valueOf(slotId));
        oper.getInput().setPartValue("port", String.valueOf(portId));
        oper.getInput().setPartValue("path", "0");
        return oper;
    }

    /**
     * Sends the queued payload queries as one batch and, for each output whose first fault code is
     * "0", stores a payload-type list under its NE, slot, port and path. A send exception or
     * nonzero result is logged and nothing is stored.
     */
    private static void querySupPayloadType(List<Operation> payloadOperList, int neId)
    {
        OperationResult result = null;
        try
        {
            result = TENECommMgr.getInstance().sendCommand(neId, payloadOperList, TIME_OUT);
        } catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("send commend querySupPayloadType error");
            return;
        }
        if (result.retCode != 0)
        {
            TELogFactory.getNormalLogger().error(
                "Query support payload info fail, the errorCode is" + result.retCode);
            return;
        }
        TEConfigurationDataMgr cfgInstance = TEConfigurationDataMgr.getInstance();
        ArrayList<Integer> payloadList = null;
        int size = payloadOperList.size();
        for (int operIndex = 0; operIndex < size; operIndex++)
        {
            Output[] outputArr = payloadOperList.get(operIndex).getOutput();
            for (int i = 0; i < outputArr.length; i++)
            {
                Output output = outputArr[i];
                if ("0".equals(output.getFault()[0].getCode()))
                {
                    int slotID = Integer.parseInt(output.getPartValue("slotid"));
                    int port = Integer.parseInt(output.getPartValue("port"));
                    int path = Integer.parseInt(output.getPartValue("path"));
                    int payloadNum = Integer.parseInt(output.getPartValue("payloadcount"));
                    String payloadStr = output.getPartValue("payloadStr");
                    payloadList = new ArrayList<Integer>();

                    if (payloadNum > 0)
                    {
                        payloadList.add(0);
                    }
                    if (null != payloadStr)
                    {
                        // payloadStr is read as 4-hex-character codes, and trailing characters
                        // short of 4 are ignored. With payloadcount 2 and "000100A0" the list
                        // becomes [0, 1, 160]. A null payloadStr still stores a list, holding just
                        // the leading 0 or nothing.
                        int num = payloadStr.length() / 4;
                        String str = null;

                        for (int j = 0; j < num; j++)
                        {
                            str = payloadStr.substring(j * 4, (j + 1) * 4);
                            int payloadType = Integer.parseInt(str, 16);
                            payloadList.add(payloadType);
                        }
                    }
                    cfgInstance.addddPayloadTypeList(neId, slotID, port, path, payloadList);
                }
            }
        }
    }

}
