/*
 * Builds a list of the ports on one Ethernet board: the board type name first, then one row per
 * MAC port, VC trunk port and IFUP port. performBussinessProcess parses the slot from the input
 * and stores it in fields; getEthBoardInfo then reads neID, slotID and boardType from those
 * fields, so the fields must be set before it is called. MAC ports come from configuration data
 * and are narrowed by a batched query to the NE. VC trunk ports and the extra IFUP row come only
 * from configuration data. Every row is appended to the shared output field, whose row order is
 * what the caller receives.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 获取以太板的信息(端口号，端口名称)
 * 
 */
public class TEGetEtherBoardInfoBean implements TENEMgrInterface
{
    
    /** NEID参数 */
    private int neID = -1;
    
    /** 以太接口板类型 */
    private int boardType = -1;
    
    /** 以太板槽位号 */
    private int slotID = -1;
    
    /** input和output的返回值 */
    private Datainterface output = null;
    
    /** slotID参数名 */
    private static final String SLOT_ID_PARAM = "slotID";
    
    /** 板类型 */
    private static final String BOARD_NAME_PARAM = "boardName";
    
    /** 端口名 */
    private static final String PORT_NM_PARAM = "portName";
    
    /** 端口号 */
    private static final String PORT_NO_PARAM = "portNO";
    
    /** log 初始化 */
    private Logger log = TELogFactory.getNormalLogger();
    
    /** 接口板未安装*/
    private static final int LGCBD_NOTINSTALL = 0x6004;
    
    /** 增强OAM的IFUP1端口，取决与设备*/
    private static final int IFUP_PORT = 0x9000;
    
    /**
     * EMS6C02开始支持8端口，是内部隧道口，不需要显性支持
     */
    private static final int EMS6_PORT8 = 8;
    
    /**
     * 是否发生异常
     */
    private boolean fail = false;
    
    /**
     * 获取板卡信息
     * 
     * @param neid Int ne的id的下标
     * @param subFunc 功能块 SysFunc
     * @param inputData Datainterface 类对象
     * @param memeryData Datainterface 类对象
     * @param loginUserName 登陆用户名
     * @param hostIP 客户端IP地址
     * @return output
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String loginUserName, String hostIP)
    {
        // neID and output are set here because getEthBoardInfo, getMacPortList and
        // getExistPortList read the fields rather than taking parameters; a new Datainterface per
        // call keeps rows from an earlier call out of this result.
        this.neID = neid;
        output = new Datainterface();
        try
        {
            // 从input里面获取slotID
            Param param = Datainterface.getParam(inputData.getBussinessParams()
                    .getRowParams(0).getParam(), SLOT_ID_PARAM);
            // The slot comes from the "slotID" param of the first input row; a missing or
            // non-numeric value throws, which the catch below logs, so no success message is set.
            this.slotID = Integer.parseInt(param.getValue());
            this.getEthBoardInfo(subFunc, memeryData);
            // fail is set only when no board is installed; in that case the not-installed message
            // is already on output and must not be replaced by the success message.
            if (!fail)
            {
                // 成功
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        catch (Exception e)
        {
            // 获取板卡信息出异常
            this.log.error("Get BoardInfo Fail!\n", e);
        }
        // After an exception, output holds whatever rows were added before the failure and carries
        // no error message.
        return output;
    }
    
    /**
     * @param fun subFunc
     * @param tempData memeryData
     */
    private void getEthBoardInfo(SubFunc fun, Datainterface tempData)
    {
        int portNO = -1;
        RowParams rowParam = null;
        String portName = "";
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        
        // An empty slot sets fail and the LGCBD_NOTINSTALL message, then returns before business
        // params are created, so the output has no rows.
        if (null == configurDataMgr.getBoard(neID, slotID))
        {
            this.fail = true;
            output.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(LGCBD_NOTINSTALL));
            
            return;
        }
        
        // boardType is kept in a field because getMacPortList and the board-specific checks below
        // read it.
        boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();
        // 板类型名字
        Param param = null;
        param = new Param(BOARD_NAME_PARAM, configurDataMgr.getBoardTypeName(
                neID, boardType));
        
        rowParam = new RowParams();
        rowParam.addParam(param);
        // Row 0 is always the boardName row; the port rows that follow come in order: MAC ports,
        // VC trunk ports, then the extra IFUP row.
        output.setBussinessParams(new BussinessParams());
        output.getBussinessParams().addRowParams(rowParam);
        
        //格式为 端口号-IFUP端口号，如 1-2
        List<String> ifupPortInfos = TESpecialAttrMgr.getInstance().getCPAttrListValue(neID, slotID, "TE_FUNC_CFG_ETH_QOS",
                "CP_SUPPORT_IFUP_PORT");
        
        // An entry "1-2" becomes the map entry 1 → 2.
        Map<Integer, Integer> ifupPortMap = convertToRelMap(ifupPortInfos);
        ArrayList macPortList = getMacPortList();
        int len = macPortList.size();
        // 端口号
        for (int i = 0; i < len; i++)
        {
            portNO = Integer.parseInt(macPortList.get(i).toString());
            
            // A MAC port found in the map is replaced by an IFUP1 row carrying the mapped number;
            // with "1-2", MAC port 1 produces a row with portNO 2 and name IFUP1, and no row for
            // port 1.
            if (null != ifupPortMap.get(portNO))
            {
                //添加增强OAM支持的IFUP1
                addIFUPPort(ifupPortMap.get(portNO));
            }
            else
            {
                portName = TEConfigurationDataMgr.getMACName(portNO);
                rowParam = new RowParams();
                
                param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
                rowParam.addParam(param);
                
                param = new Param(PORT_NM_PARAM, portName);
                rowParam.addParam(param);
                
                output.getBussinessParams().addRowParams(rowParam);
            }
            
        }
        ArrayList vcPortList = configurDataMgr.getETHVCTrunkPort(neID,
                boardType);
        int len1 = vcPortList.size();
        for (int i = 0; i < len1; i++)
        {
            portNO = Integer.parseInt(vcPortList.get(i).toString());
            // The name is looked up with 32768 subtracted; port 32769 uses getVCTrunkName(1),
            // while the row keeps portNO 32769.
            portName = TEConfigurationDataMgr
                    .getVCTrunkName(portNO - 32768);
            rowParam = new RowParams();
            
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);
            
            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);
            
            output.getBussinessParams().addRowParams(rowParam);
        }
        
        // 该板类型额外提供IFUP1端口
        if (boardType == 2095)
        {
            // IFUP_PORT + 1 gives 0x9001, added after the VC trunk rows only for board type 2095.
            int portNo = IFUP_PORT + 1;
            addIFUPPort(portNo);
        }
    }
    
    /**
     * Appends one row with the given portNO and the fixed name IFUP1; output's business params
     * must already exist.
     */
    private void addIFUPPort(int portNo)
    {
        RowParams rowParam = new RowParams();
        Param param;
        param = new Param(PORT_NO_PARAM, String.valueOf(portNo));
        rowParam.addParam(param);
        param = new Param(PORT_NM_PARAM, "IFUP1");
        rowParam.addParam(param);
        output.getBussinessParams().addRowParams(rowParam);
    }
    
    /**
     * Each string is split on "-", with the first number as the key and the second as the value. A
     * later duplicate key overwrites an earlier one, an empty list gives an empty map, and an
     * entry without "-" or with non-numeric parts throws.
     */
    private Map<Integer, Integer> convertToRelMap(List<String> portInfos)
    {
        Map<Integer, Integer> portInfoMap = new HashMap<Integer, Integer>();
        for (String portInfo:portInfos)
        {
            String[] portArr = portInfo.split("-");
            portInfoMap.put(Integer.valueOf(portArr[0]), Integer
                    .valueOf(portArr[1]));
        }
        return portInfoMap;
    }
    
    /**
     * @return MAC端口列表
     */
    private ArrayList getMacPortList()
    {
        // Candidate ports come from configuration data; for board type 2439, the first entry equal
        // to EMS6_PORT8 is removed before the NE is queried.
        ArrayList allPortList = TEConfigurationDataMgr.getInstance()
                .getETHMACPort(neID, boardType);
        if (boardType == 2439)
        {
            int portid;
            for (int i = 0; i < allPortList.size(); i++)
            {
                portid = (Integer)allPortList.get(i);
                if (portid == EMS6_PORT8)
                {
                    allPortList.remove(i);
                    break;
                }
            }
        }
        
        // If the NE confirms no port, every candidate is returned instead, so a failed query still
        // lists ports.
        ArrayList existPortList = getExistPortList(allPortList);
        
        // 如果没有查到存在的端口，则直接返回所有有可能的端口号
        if (existPortList.isEmpty())
        {
            return allPortList;
        }
        else
        {
            return existPortList;
        }
    }
    
    /**
     * @param allPortList 所有可能的端口的列表 ArrayList
     * @return 存在的端口列表
     */
    private ArrayList getExistPortList(ArrayList allPortList)
    {
        // Builds one NSCMD_CFG_GET_PORT operation per candidate. slotID is set once on the
        // template, then portID is changed and the template cloned in each loop pass.
        ArrayList operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(this.neID,
                "NSCMD_CFG_GET_PORT");
        Input input = oper.getInput();
        Part part = input.getPart(SLOT_ID_PARAM);
        part.setValue(String.valueOf(this.slotID));
        part = input.getPart("portID");
        int size = allPortList.size();
        for (int i = 0; i < size; i++)
        {
            part.setValue(String.valueOf(((Integer)allPortList.get(i)).intValue()));
            // The clone is required because the same part is reused; without it, the list would
            // hold one operation carrying the last portID.
            operationList.add(oper.clone());
        }
        ArrayList returnList = new ArrayList();
        // 如果可能的端口号列表为空，则可以直接返回
        if (operationList.size() == 0)
        {
            return returnList;
        }
        // All operations go in one sendCommand call with the value 10. Replies are examined only
        // when the overall retCode is 0; otherwise the empty list makes the caller fall back to
        // all candidates.
        int result = TENECommMgr.getInstance().sendCommand(this.neID,
                operationList, 10).retCode;
        if (result == 0)
        {
            int len = operationList.size();
            for (int j = 0; j < len; j++)
            {
                Operation oOperation = (Operation)operationList.get(j);
                // A port counts as existing only when the first fault of its first output has code
                // "0"; the portID is read back from that reply.
                if (String.valueOf(0).equals(
                        oOperation.getOutput()[0].getFault()[0].getCode()))
                {
                    String portId = oOperation.getOutput()[0]
                            .getPartValue("portID");
                    returnList.add(Integer.valueOf(portId));
                }
            }
        }
        return returnList;
        
    }
    
    /**
     * Always returns false.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
