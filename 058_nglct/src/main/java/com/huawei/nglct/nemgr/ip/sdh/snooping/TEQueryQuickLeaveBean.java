/*
 * Rewrites the rows of a quick-leave query response so that each row carries a readable port name
 * beside its raw port number. handleMessage converts the raw operation list into row parameters.
 * For each row it chooses the UNI or NNI path by portType and fills that path's name map by
 * sending a service query to the network element for the row's service index. getNniPortName may
 * also call getPWID for pseudowire carriers. Rows are rebuilt in a temporary list and only written
 * back into the same BussinessParams once every row has an index.
 */
package com.huawei.nglct.nemgr.ip.sdh.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.sdh.mstp.TEQueryMappingListBean1;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询快速离开配置BEAN
 *
 *
 */
@SuppressWarnings({"unchecked"})
public class TEQueryQuickLeaveBean extends TENEExplorerBean
{
    /**
     * ELAN业务类型
     */
    private static final String ELAN = "2";

    /**
     * uni口端口对应的端口名
     */
    private HashMap uniPortNameMap = new HashMap();

    /**
     * nni口端口对应的端口名
     */
    private HashMap nniPortNameMap = new HashMap();
    
    /**
     * subslotid无效设定值为255
     */
    private static final int INVALID_SUBSLOTID = 255;
    
    /**
     * slotid无效设定值为65535
     */
    private static final int INVALID_SLOTID = 65535;

    // Carrier type codes compared with the NNI query's carrierType: 1 names the port by pseudowire
    // ID, 4 by QinQ index and 3 by slot, board and port. Any other code leaves the name empty.
    private static final int PW = 1;
    
    private static final int QINQ = 4;
    
    private static final int PORT = 3;
    
    /**
     * uni口业务
     */
    private static final String UNI = "1";
    
    /**
     * 是否查询过uni口的portname；先默认为false，即未查询过uni口的portname
     */
    private boolean queryUNI = false;
    
    /**
     * 是否查询过nni口的portname；先默认为false，即未查询过nni口的portname
     */
    private boolean queryNNI = false;

    // uniIndex and nniIndex are locals, so the first UNI row and the first NNI row of every call
    // always trigger a fresh device query, whatever the queryUNI and queryNNI fields hold from
    // earlier calls.
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // outputData is an inherited field; the converted rows are edited in place through its
        // BussinessParams.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        BussinessParams bp = outputData.getBussinessParams();
        ArrayList tmpRowParamList = new ArrayList();
        RowParams[] rows = bp.getRowParams();

        RowParams row = null;
        RowParams tmpRow = null;
        Param index = null;
        Param vlan = null;
        Param portType = null;
        Param portID = null;
        Param quickLeaveEnableState = null;
        String uniIndex = null;
        String nniIndex = null;

        for (int i = 0; i < rows.length; i++)
        {
            row = rows[i];

            index = row.getParam("indexID");

            // A row without indexID ends processing at once, and the rows built so far are
            // dropped. bp then keeps the original converted rows, because the write-back below is
            // never reached.
            if (null == index)
            {
                return;
            }
            
            // vlan id
            vlan = row.getParam("vlanID");

            // 端口类型
            portType = row.getParam("portType");

            portID = row.getParam("portID");

            quickLeaveEnableState = row.getParam("quickLeaveEnableState");

            // The rebuilt row keeps only index, vlan, portType and the enable state. The original
            // portID param is replaced below by "port" (the raw number) and "portID" (the resolved
            // name).
            tmpRow = new RowParams();
            tmpRow.addParam(index);
            tmpRow.addParam(vlan);
            tmpRow.addParam(portType);
            tmpRow.addParam(quickLeaveEnableState);

            // Any portType value other than "1" takes the NNI path.
            if (UNI.equals(portType.getValue()))
            {
                // The name cache is refilled whenever a row's service index differs from the one
                // the cache was last filled for in this response.
                if (!queryUNI || uniIndex == null || !uniIndex.equals(index.getValue()))
                {
                    //查询UNI端口端口名称并放入HashMap中
                    queryUNI = true;
                    // Clearing before the query keeps names from a previous service index out of
                    // the map. For example, rows with index 5, 5, 7 query twice, and the row with
                    // index 7 sees only index 7's ports.
                    uniIndex = index.getValue();
                    uniPortNameMap.clear();
                    getUniPortName(index.getValue());
                }
                tmpRow.addParam("port", portID.getValue());//将端口编号放入UI中
                // The lookup key is the raw portID value, which must match the vuniId keys stored
                // by getUniPortName; a port missing from the reply gets a null name.
                tmpRow.addParam("portID", (String) uniPortNameMap.get(portID.getValue()));
            }
            else
            {
                if (!queryNNI || nniIndex == null || !nniIndex.equals(index.getValue()))
                {
                    //查询NNI端口端口名称并放入HashMap中
                    queryNNI = true;
                    nniIndex = index.getValue();
                    nniPortNameMap.clear();
                    getNniPortName(index.getValue());
                }
                tmpRow.addParam("port", portID.getValue());//将端口编号放入UI中
                // NNI names are keyed by vnniId, so the raw portID here is matched against those
                // keys.
                tmpRow.addParam("portID", (String) nniPortNameMap.get(portID.getValue()));
            }

            tmpRowParamList.add(tmpRow);
        }

        // The old rows are removed before the rebuilt ones are added, so the response ends up
        // holding only rebuilt rows, in their original order.
        bp.clearRowParams();
        int size = tmpRowParamList.size();

        for (int i = 0; i < size; i++)
        {
            bp.addRowParams((RowParams) tmpRowParamList.get(i));
        }
    }

    /**
     * 查询UNI端口的端口名称并放入uniPortNameMap中
     * 
     * @param serviceIndex 业务索引号
     */
    private void getUniPortName(String serviceIndex)
    {
        // Sends one NSCMD_SERVICE_GET_ETHVUNI query for the ELAN service and builds one name per
        // reply entry from the slot, subcard, port and VLAN tag fields.
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        ArrayList uniPortList = new ArrayList();
        Operation oper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ETHVUNI");
        Input input = oper.getInput();
        
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        //默认vuniid为0
        input.setPartValue("vuniId", "0");
        
        // A clone of the operation is sent, and the reply is read from the list's first element
        // after sendCommand returns.
        uniPortList.add(oper.clone());

        // 调用通信层进行命令的下发
        TECommuNEMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut(), subfunc);

        Operation tmpOper = (Operation) uniPortList.get(0);
        uniPortList.clear();

        Output[] outputArr = tmpOper.getOutput();
        Output output;
        for (int i = 0, len = outputArr.length ; i < len; i++)
        {
            output = outputArr[i];
            
            //通过slotid获取boardType
            int slotid = Integer.parseInt(output.getPartValue("slotid"));
            // The board type is looked up before the slot is checked, so the lookup also runs for
            // slot 65535, although its name is then not used.
            int boardType = configurationData.getBoardType(neid, slotid);
            String boardName = configurationData.getBoardTypeName(neid, boardType);
            StringBuffer portAllName = new StringBuffer();
            // For example, slot 3, subslot 255 and port name P give "3-<board>-P"; with slot 65535
            // the name starts at the subcard or port part.
            if (INVALID_SLOTID != slotid)
            {
                portAllName.append(slotid).append("-").append(boardName).append("-");
            }
            
            //获取子卡信息
            int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
            if (INVALID_SUBSLOTID != subslotid)
            {
                int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurationData.getBoardTypeName(neid, subboardType);
                portAllName.append(subslotid).append("-").append(subboardName).append("-");
            }
            
            //通过port获取portname
            int port = Integer.parseInt(output.getPartValue("port"));
            String portName = configurationData.getPortName(neid, slotid, boardType, port);
            portAllName.append(portName);
            
            //通过查看tagNum判断是否存在
            int tagNum = Integer.parseInt(output.getPartValue("tagNum"));
            if (0 != tagNum)
            {
                String tagIds = output.getPartValue("tagIds");
    
                //将tagIds转换为十进制并放入StringBuffer中
                int tagidLen = 8;
                StringBuffer buf = new StringBuffer();
                for (int z = 0, vlanLen = tagIds.length(); z < vlanLen; z = z + tagidLen)
                {
                    int tagID = Integer.parseInt(tagIds.substring(z, z + tagidLen), 16);
                    buf.append(tagID).append(',');
                }
                
                //并且删除最后的分隔符“，”
                String tagidStr = buf.delete(buf.length() - 1, buf.length()).toString();
                tagidStr = "[" +  TEQueryMappingListBean1.parseEncapsValueList(tagidStr) + "]";
                portAllName.append(tagidStr);
            }
            
            //放入hashmap中以便调用
            String vuniId = output.getPartValue("vuniId");
            // Keyed by vuniId, which handleMessage matches against each row's raw portID.
            uniPortNameMap.put(vuniId, portAllName.toString());
        }
    }

    /**
     * 查询NNI端口的端口名称并放入nniPortNameMap中
     * 
     * @param serviceIndex 业务索引号
     */
    private void getNniPortName(String serviceIndex)
    {
        // Same flow as getUniPortName, but with NSCMD_SERVICE_GET_EVNNI and vnniId set to 0. The
        // name format depends on the carrier type rather than always on slot and port.
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        ArrayList uniPortList = new ArrayList();
        Operation oper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_EVNNI");
        Input input = oper.getInput();
        
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        //默认vnniid为0
        input.setPartValue("vnniId", "0");
        
        uniPortList.add(oper.clone());

        // 调用通信层进行命令的下发
        TECommuNEMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut(), subfunc);

        Operation tmpOper = (Operation) uniPortList.get(0);
        uniPortList.clear();

        Output[] outputArr = tmpOper.getOutput();
        Output output;
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            output = outputArr[i];
            // Reply entries whose first fault code is non-zero are skipped, so those vnniIds get
            // no map entry and resolve to a null name.
            if (Integer.valueOf(output.getFault(0).getCode()).intValue() != 0)
            {
                continue;
            }
            StringBuffer portAllName = new StringBuffer();
            String vnniId = output.getPartValue("vnniId");
            
            //获取载波类型
            int carrierType = Integer.parseInt(output.getPartValue("carrierType"));
            // For example, carrier 1 with port 12 gives "PW-" plus the ID returned for pseudowire
            // index 12, and carrier 4 with port 12 gives "QinQ-12".
            if (PW == carrierType)
            {
                //通过pwIndex下发命令获取pwID
                int pwIndex = Integer.parseInt(output.getPartValue("port"));
                String pwID = getPWID(pwIndex);
                portAllName.append("PW-").append(pwID);
            }
            
            if (QINQ == carrierType)
            {
                int QINQIndex = Integer.parseInt(output.getPartValue("port"));
                portAllName.append("QinQ-").append(QINQIndex);
            }
            
            if (PORT == carrierType)
            {
                //通过slotid获取boardType
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int boardType = configurationData.getBoardType(neid, slotid);
                String boardName = configurationData.getBoardTypeName(neid, boardType);
                // Unlike the UNI path, the slot prefix is added without a 65535 check.
                portAllName.append(slotid).append("-").append(boardName).append("-");
                
                //获取子卡信息
                int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                if (INVALID_SUBSLOTID != subslotid)
                {
                    int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                    String subboardName = configurationData.getBoardTypeName(neid, subboardType);
                    portAllName.append(subslotid).append("-").append(subboardName).append("-");
                }
                
                //通过port获取portname
                int port = Integer.parseInt(output.getPartValue("port"));
                String portName = configurationData.getPortName(neid, slotid, boardType, port);
                portAllName.append(portName);
            }
            //放入hashmap中以便调用
            nniPortNameMap.put(vnniId, portAllName.toString());
        }
    }

    
    /**
     * 获取指定网元的伪线标识
     * 
     * @param pwIndex pw索引号
     */
    private String getPWID(int pwIndex)
    {
        // Sends one NSCMD_PTN_MPLS_PW_GET_PW query and returns the last reply entry's pwId, or
        // pwID when pwId is absent; with no reply entries the result is "".
        String pwID = "";
        ArrayList pwIDList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        Input input = oper.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        pwIDList.add(oper.clone());

        // 调用通信层进行命令的下发
        TECommuNEMgr.getInstance().sendCommand(neid, pwIDList, getTimeOut(), subfunc);

        Operation tmpOper = (Operation) pwIDList.get(0);
        pwIDList.clear();

        Output[] outputArr = tmpOper.getOutput();
        Output output;
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            output = outputArr[i];
            pwID = output.getPartValue("pwId");
            
            //pwId字段不存在时改取pwID字段
            if (null == pwID)
            {
                pwID = output.getPartValue("pwID");
            }
        }

        return pwID;
    }
}
