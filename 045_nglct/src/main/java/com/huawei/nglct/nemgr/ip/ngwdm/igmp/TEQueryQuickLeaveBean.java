/*
 * Queries the IGMP quick-leave settings of one bridge and turns them into one row per slot, bridge
 * and VLAN, with comma-separated port and state lists. constuctOperationList reads the bridge
 * reply and builds either one NSCMD_ETHN_GET_IGMP_QKLEAVEEN query with vlanid 65534 or one query
 * per successful VLAN output. handleMessage sends these queries. dealOperationList then groups
 * successful replies by slot, bridge and VLAN and collects failed replies as row errors, and
 * convertDataToOutput builds the final Datainterface.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.igmp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEQueryQuickLeaveBean extends TENEExplorerBean
{
    /** 业务判别字：交换开启 ，0,1 */
    private static final int SVL = 1;
    
    /**
     * Exceptions are caught and only logged; outputData then keeps whatever this method stored
     * before the failure.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        try
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            // 构造查询快速离开状态配置列表
            ArrayList quickOperList = constuctOperationList(operationList);
            // An empty list means the bridge query failed or no VLAN could be read; the bridge
            // query's own result code is reported, so a readable bridge gives success with no rows.
            if (!quickOperList.isEmpty())
            {
                int result = sendMessage(neid, quickOperList);
                if (result == 0)
                {
                    // Replaces the Datainterface created above with the one dealOperationList
                    // builds, so its rows and error message come only from the sent queries.
                    this.outputData = dealOperationList(quickOperList);
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
            else
            {
                Operation bridgeOper = (Operation) operationList.get(0);
                int bridgeError = Integer.parseInt(bridgeOper.getOutput(0).getFault(0).getCode());
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(bridgeError));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("handleMessage fail!", e);
        }
    }

    /**
     * 构造查询快速离开表格配置列表
     */
    private ArrayList constuctOperationList(List operationList)
    {
        // Uses the inherited neid field, not the handleMessage argument. The returned list is
        // empty whenever the bridge reply's fault code is nonzero.
        Operation quickOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_IGMP_QKLEAVEEN");
        ArrayList quickOperList = new ArrayList();

        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int errorCode = Integer.parseInt(output.getFault(0).getCode());

        if (0 == errorCode)
        {
            // 槽位id
            quickOper.getInput().setPartValue("slotid", output.getPartValue("slotid"));
            // 交换id
            String vbid = output.getPartValue("vbid");
            quickOper.getInput().setPartValue("vbid", vbid);

            int bridgeMode = Integer.parseInt(output.getPartValue("vbstudytype"));
            // SVL mode sends one query for the whole bridge with the fixed vlanid 65534 and never
            // reads operation 1.
            if (SVL == bridgeMode)
            {
                quickOper.getInput().setPartValue("vlanid", "65534");
                quickOperList.add(quickOper);
            }
            else
            {
                // Otherwise operation 1 must exist. Each successful VLAN output sets vlanid on
                // quickOper and queues a clone, and failed VLAN outputs are dropped without an
                // error row.
                operation = (Operation) operationList.get(1);
                int m = operation.getOutputCount();
                for (int i = 0; i < m; i++)
                {
                    output = operation.getOutput(i);
                    if ("0".equals(output.getFault(0).getCode()))
                    {
                        quickOper.getInput().setPartValue("vlanid", output.getPartValue("vlanid"));
                        quickOperList.add(quickOper.clone());
                    }
                }
            }
        }
        return quickOperList;
    }

    /**
     * 整理快速离开表格配置数据
     */
    private Datainterface dealOperationList(List quickOperList)
    {
        int slotid = 0;
        int vbid = 0;
        int vlanid = 0;
        int port = 0;
        int state = 0;
        // 临时存放operation
        Operation operation = null;
        Output output = null;
        ArrayList errorDataList = new ArrayList();
        // 存放portid
        Map<TEQuickLeaveObject, TEQuickLeaveObject> portList = new HashMap<TEQuickLeaveObject, TEQuickLeaveObject>();
        // portList maps a slot, bridge and VLAN key to the object that gathers that key's ports.
        // Lookups match on those three ints alone.
        int len = quickOperList.size();
        // 取得所有快速离开配置数据
        for (int i = 0; i < len; i++)
        {
            operation = (Operation) quickOperList.get(i);
            int m = operation.getOutputCount();
            for (int j = 0; j < m; j++)
            {
                output = operation.getOutput(j);
                // On success, slotid, vbid, vlanid, port and state are parsed as decimal integers.
                // On failure, TEDataConverter turns the output and its query's input into one
                // error entry.
                if ("0".equals(output.getFault(0).getCode()))
                {
                    slotid = Integer.parseInt(output.getPartValue("slotid"));
                    vbid = Integer.parseInt(output.getPartValue("vbid"));
                    vlanid = Integer.parseInt(output.getPartValue("vlanid"));
                    port = Integer.parseInt(output.getPartValue("port"));
                    state = Integer.parseInt(output.getPartValue("state"));
                    TEQuickLeaveObject object = new TEQuickLeaveObject(slotid, vbid, vlanid);
                    TEQuickLeaveObject objectTmp = portList.get(object);
                    // The first reply for a key stores a clone as the map key and the object
                    // itself as the value. The clone is taken before any port is added, so its
                    // lists stay null and ports gather only on the value. For example, replies
                    // (slot 3, vb 1, vlan 10, port 5, state 1) and (3, 1, 10, port 7, state 0)
                    // give one value with ports [5, 7] and states [1, 0].
                    if (objectTmp == null)
                    {
                        objectTmp = object;
                        portList.put((TEQuickLeaveObject) object.clone(), object);
                    }
                    // Ports and states are always added together, so position i of the state list
                    // belongs to position i of the port list.
                    objectTmp.addPort(port);
                    objectTmp.addState(state);
                }
                else
                {
                    errorDataList.add(TEDataConverter.handleErrorData(neid, subfunc, operation.getInput(), output));
                }
            }
        }
        Datainterface result = convertDataToOutput(portList, errorDataList);
        return result;
    }

    /**
     * 将数据转换为ouptput
     * 
     * @param portList
     * @param errorDataList
     * @return
     */
    private Datainterface convertDataToOutput(Map<TEQuickLeaveObject, TEQuickLeaveObject> portList, ArrayList errorDataList)
    {
        // This local outputData hides the inherited field; handleMessage assigns the returned
        // object to that field.
        Datainterface outputData = new Datainterface();
        Set<Map.Entry<TEQuickLeaveObject, TEQuickLeaveObject>> set = portList.entrySet();
        Iterator<Map.Entry<TEQuickLeaveObject, TEQuickLeaveObject>> iterator = set.iterator();
        Map.Entry<TEQuickLeaveObject, TEQuickLeaveObject> entry = null;
        TEQuickLeaveObject objTmp = null;
        RowParams tmpRow = null;
        BussinessParams bp = new BussinessParams();
        String boardName = "";
        // HashMap iteration order is unspecified, so row order need not follow reply order.
        while (iterator.hasNext())
        {
            entry = iterator.next();
            objTmp = entry.getValue();
            tmpRow = new RowParams();
            tmpRow.addParam("slotid", objTmp.getSlotID() + "");
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, objTmp.getSlotID());
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
            tmpRow.addParam("boardname", boardName);
            tmpRow.addParam("vbid", objTmp.getVbID() + "");
            tmpRow.addParam("vlanid", objTmp.getVlanID() + "");
            // A row is added to bp only when its object has ports; the params already put into a
            // skipped row are discarded with it.
            if (objTmp.getPortList().size() <= 0)
            {
                continue;
            }
            tmpRow.addParam("portlist", combinArrayList(objTmp.getPortList()));
            tmpRow.addParam("statelist", combinArrayList(objTmp.getLeavestate()));
            bp.addRowParams(tmpRow);
        }
        outputData.setBussinessParams(bp);
        // All failed replies go into one extra row of RowErrors after the data rows, and the error
        // message then uses code 2 instead of 0, so the good rows are still returned.
        if (null != errorDataList && !errorDataList.isEmpty())
        {
            tmpRow = new RowParams();
            RowErrors rErrors = null;
            int size = errorDataList.size();
            for (int i = 0; i < size; i++)
            {
                rErrors = (RowErrors) errorDataList.get(i);
                tmpRow.addRowErrors(rErrors);
            }
            bp.addRowParams(tmpRow);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return outputData;
    }
    
    /**
     * Joins the values with commas and no spaces. For example, [5, 7, 12] gives "5,7,12" and an
     * empty list gives an empty string.
     */
    private String combinArrayList(List<Integer> list)
    {
        StringBuffer result = new StringBuffer("");
        String separator = "";
        int len = list.size();
        for (int i = 0; i < len; i++)
        {
            result.append(separator).append(list.get(i).toString());
            separator = ",";
        }
        return result.toString();
    }
    
}
