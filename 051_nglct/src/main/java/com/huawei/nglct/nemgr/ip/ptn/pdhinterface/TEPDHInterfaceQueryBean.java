/*
 * Post-processes PTN PDH interface query results and collects the ports that a PDH interface may
 * borrow. After the generic query handling, handleMessage gives each outputData row a short PDH
 * port name. It adds borrowed board and port labels where the IP parameter type is 3, then
 * rewrites each row's portname from its slot and port. If any row carries an IP parameter type,
 * queryBorrowBDInfo reuses the inherited operationList for a second batch: a global port-name
 * query first, then IP parameter queries. handleIPPortAttr turns the successful answers into
 * options of an extra borrowedports row.
 */
package com.huawei.nglct.nemgr.ip.ptn.pdhinterface;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.Vector;

public class TEPDHInterfaceQueryBean extends TEGenCfgQueryBean
{
    /**
     * Shared configuration data manager, set to the singleton in the constructor. It gives board
     * types for slots and builds board and port names.
     */
    private TEConfigurationDataMgr cfgMgr;
    
    /**
     * 构造函数
     */
    public TEPDHInterfaceQueryBean()
    {
        cfgMgr = TEConfigurationDataMgr.getInstance();
    }
    /**
     * 获得查询属性列表
     * @param rowparams
     *            RowParams 请求参数
     * @return ArrayList 返回值
     */
    public ArrayList getQueryAttrList(RowParams rowparams)
    {
        ArrayList attrList = new ArrayList();
        String paramName = "";

        // Walks the parameters from last to first, so attribute IDs come out reversed: params
        // attrId=a, other, attrId=b give [b, a]. Names match case-insensitively, and with no match
        // the list is empty.
        for (int i = (rowparams.getParamCount() - 1); i >= 0; i--)
        {
            paramName = rowparams.getParam(i).getName();
            if ("attrId".equalsIgnoreCase(paramName))
            {
                attrList.add( rowparams.getParam(i).getValue());
            }
        }
        return attrList;
    }

    /**
     * 当对象被展开时，是否需要在对象定制模板中解析可操作对象
     * @param attrId String 属性ID
     * @return boolean 返回值
     */
    public boolean isNeedExpandOperObj(String attrId)
    {
        // Returns true for every attribute ID.
        return true;
    }
    /**
     * 子类在整理数据时实现的方法。
     * @param neid 网元ID
     * @param subfunc 命令统计信息
     * @param operationList 所有命令
     * @param filterErrorCodeList 抑制的错误码
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        // The rows read below come from outputData after this generic handling, and they are
        // edited in place.
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);        

        RowParams[] rParamArr = outputData.getBussinessParams().getRowParams();
        int m = rParamArr.length;
        // Set when any row has an IP parameter type, whatever its value. It decides whether the
        // borrow query batch is sent.
        boolean isNeedQueryBorrowBD = false;
        RowParams rowParams = null;
        Param portNameParam = null;
        Param portname = null;
        Param portParam = null;
        Param ipTypeParam= null;
        String portName = null;
        int slotId = 0;
        int boardType = 0;
        int portId = 0;
        // 处理PortName
        for (int i = 0; i < m; i++)
        {
            rowParams = rParamArr[i];
            portNameParam = rowParams.getParam("PTNIF_PORT_ATTR_PORTNAME_PDH");
            // Rows that already carry the short PDH name keep it. Otherwise it is derived from
            // portname or, failing that, from slot and port.
            if (null == portNameParam)
            {
                portname = rowParams.getParam("portname");
               if (null != portname)
               {
                   portName = portname.getValue();
                   // Keeps the text between the first '(' and the last ')': 'P(3-1)' yields '3-1'.
                   // Without '(' the cut starts at index 0. Without ')' the end index is -1 and
                   // substring throws.
                   portNameParam = new Param("PTNIF_PORT_ATTR_PORTNAME_PDH",
                           portName.substring(portName.indexOf('(') + 1, portName.lastIndexOf(')'))); 
                   rowParams.addParam(portNameParam);
               }
               else
               {
                   portParam = rowParams.getParam("port");
                   if (null != portParam)
                   {
                       // When port is present, a slotid param is required as well; a non-numeric
                       // value makes parseInt throw.
                       slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
                       boardType = cfgMgr.getBoardType(neid, slotId);
                       portId = Integer.parseInt(portParam.getValue());
                       portName = cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId);
                       portNameParam = new Param("PTNIF_PORT_ATTR_PORTNAME_PDH",
                               portName.substring(portName.indexOf('(') + 1, portName.lastIndexOf(')')));
                       rowParams.addParam(portNameParam);
                   }
               }
            }
            
            ipTypeParam = rParamArr[i].getParam("PTNIF_PORT_ATTR_IPPARATYPE");
            if (null != ipTypeParam)
            {
                isNeedQueryBorrowBD = true;       
                // Type 3 takes the borrowing branch: the lent slot and port come from IPPARABORD
                // and IPPARAPORT. For example, slot 4 with board type name B and port name P gives
                // borrowedBDName '4-B' and borrowedPortName '4-B-P'.
                if (ipTypeParam.getValue().equals("3")) {
                    // 处理借用
                    int borrowedSlotId = Integer.parseInt(rowParams.getParam(
                            "PTNIF_PORT_ATTR_IPPARABORD").getValue());
                    int borrowedPortId = Integer.parseInt(rowParams.getParam(
                            "PTNIF_PORT_ATTR_IPPARAPORT").getValue());
                    boardType = cfgMgr.getBoardType(neid, borrowedSlotId);
                    String boardName = cfgMgr.getBoardTypeName(neid, boardType);
                    portName = cfgMgr.getPortNameForPTN(neid, borrowedSlotId,
                            boardType, borrowedPortId);
                    rowParams.addParam("borrowedBDName", borrowedSlotId + "-" + boardName);
                    rowParams.addParam("borrowedPortName", borrowedSlotId + "-" + boardName + "-"
                            + portName);
                }
            }
        }
        // Runs after the loop above has already read the original portname values. From here on,
        // portname holds the name built from slot and port.
        handlePortName(rParamArr);
        // 处理借用端口
        if (isNeedQueryBorrowBD)
        {
            queryBorrowBDInfo();
        }
    }

    /**
     * 查询可以借用的单板
     */
    private void queryBorrowBDInfo()
    {
        int portId = -1;
        TEBoard board = null;
        // Clearing the inherited batch means only the commands queued here are sent. Order
        // matters: index 0 must be the name query, because handleIPPortAttr starts at index 1.
        operationList.clear();
        // 查询所有PDH接口名称
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_PORT_GET_NAME");
        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(65535));
        input.setPartValue("port", "0");
        // The template is cloned after each setPartValue, so every queued command keeps its own
        // slot and port while the same template is reused.
        operationList.add(oper.clone());

        // 查询所有单板的PDH接口属性
        oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_PORT_L3_GET_IPPARA");
        input = oper.getInput();
        // One IP parameter query per board of the NE, taken from a cloned board list. With no
        // boards, only the final global query below is queued.
        Vector bdVec = cfgMgr.getNE(neid).getClonedBoardList();
        int m = bdVec.size();
        for (int i = 0; i < m; i++)
        {
            board = (TEBoard)bdVec.get(i);
            input.setPartValue("slotid", String.valueOf(board.getSlotID()));
            input.setPartValue("port", "0");
            operationList.add(oper.clone());
        }

        // A last query with slot 65535, the same slot value used by the name query, follows the
        // per-board ones.
        input.setPartValue("slotid", String.valueOf(65535));
        input.setPartValue("port", "0");
        operationList.add(oper.clone());

        // 批量发送
        int result = sendMessage(neid);

        // Nothing is added to outputData unless the batch returns 0. A null send result also
        // yields 0.
        if (0 == result)
        {
            String portName = null;
            Output output = null;
            TIntObjectHashMap<String> mpPortNameMap = new TIntObjectHashMap<String>();
            RowParams rowParams = new RowParams();
            Param param = new Param("borrowedports", "");
            rowParams.addParam(param);
            int errCode = 0;
            // 处理全局的PDH接口名称
            oper = (Operation)operationList.get(0);
            // Only the first fault of the first output decides whether the name query answers are
            // used; a non-numeric code throws.
            errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
            if (0 == errCode)
            {
                int mn = oper.getOutputCount();
                for (int k = 0; k < mn; k++)
                {
                    output = oper.getOutput(k);
                    portId = Integer.valueOf(output.getPartValue("port")).intValue();
                    portName = IOStreamConvertor.replaceSpecialStr(output
                            .getPartValue("PTNIF_PORT_ATTR_PORTNAME"));
                    // Empty names stay out of the map, so those ports keep the configuration-built
                    // name in handleIPPortAttr.
                    if (!"".equalsIgnoreCase(portName)
                            && filterPort(portId))
                    {
                        mpPortNameMap.put(portId, portName);
                    }
                }
            }

            // 处理PDH接口属性
            handleIPPortAttr(mpPortNameMap, param);

            // The borrowedports row is added only when at least one option was produced.
            if (param.getOptionCount() > 0)
            {
                outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

    /**
     * 根据接口属性查询结果生成可借用端口选项
     * @param mpPortNameMap 端口号与端口名称的对应关系
     * @param param 存放可借用端口选项的参数
     */
    private void handleIPPortAttr(TIntObjectHashMap<String> mpPortNameMap, Param param)
    {
        int errCode = 0;
        int slotId = 0;
        int portId = 0;
        int boardType = 0;
        String resName = null;
        String portName = null;
        Operation oper = null;
        Output output = null;
        // 处理PDH接口属性
        int n = operationList.size();
        // Starts at 1 to skip the name query at index 0. Each later operation is used only if its
        // first output's first fault code is 0.
        for(int j = 1; j < n; j++)
        {
            oper = (Operation) operationList.get(j);
            errCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (0 == errCode)
            {
                int mn = oper.getOutputCount();
                for (int k = 0; k < mn; k++)
                {
                    output = oper.getOutput(k);
                    slotId = Integer.parseInt(output.getPartValue("slotid"));
                    portId = Integer.parseInt(output.getPartValue("port"));  
                    // 只处理IP参数类型为1且IP参数不为无效值的端口
                    if (!filterPort(portId))
                    {   
                        continue;
                    }  
                    if (1 == Integer.parseInt(output
                                    .getPartValue("PTNIF_PORT_ATTR_IPPARATYPE")))
                    {
                        // Parsed as long because 4294967295 is above the int range, so
                        // Integer.parseInt would throw on it.
                        if ((4294967295L != Long.valueOf(
                                        output.getPartValue("PTNIF_PORT_ATTR_IPPARA")).longValue())
                                && (4294967295L != Long.valueOf(
                                        output.getPartValue("PTNIF_PORT_ATTR_IPPARAT")).longValue()))
                        {
                            // 进行借用位处理
                            boardType = cfgMgr.getBoardType(neid, slotId);
                            portName = cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId);
                            if(mpPortNameMap.contains(portId)) {
                                // Keeps the text up to and including the first '-', then appends
                                // the globally queried name and ')'. For example, '3-X(a)' with
                                // map name 'b' becomes '3-b)'. Without '-', only 'b)' remains.
                                portName = portName.substring(0, portName.indexOf("-") + 1)
                                        + (String)mpPortNameMap.get(portId) + ")";
                            }
                            
                            resName = slotId + "-" + cfgMgr.getBoardTypeName(neid, boardType) + "-"
                                    + portName;
                            // The option value is resName, then '#', then the port number: slot 5,
                            // board type name B, port name P and port 2 give '5-B-P#2'.
                            param.addOption(new Option(resName + "#" + portId));
                        }
                    }
                }
            }
        }
    }

    /**
     * 端口过滤，当前所有端口均通过
     * @param portId --- 端口号
     */
    private boolean filterPort(int portId)
    {
        return true;
    }

    /**
     * 根据槽位和端口号填充端口名称
     * @param rowParamses 查询结果行
     */
    private void handlePortName(RowParams[] rowParamses)
    {
        int errCount = 0;
        RowParams rowParams = null;
        RowErrors rowErrors = null;
        int m = rowParamses.length;
        // 处理portname
        for (int i = 0; i < m; i++)
        {
            rowParams = rowParamses[i];
            errCount = rowParams.getRowErrorsCount();
            // Rows with errors get portname set on each RowErrors entry rather than on the row.
            // Each entry is read for its own slotid and port.
            if (errCount > 0)
            {
                for (int j = 0; j < errCount; j++)
                {
                    rowErrors = rowParams.getRowErrors(j);
                    int slotId = Integer.valueOf(rowErrors.getParam("slotid").getValue())
                            .intValue();
                    int portId = Integer.valueOf(rowErrors.getParam("port").getValue()).intValue();
                    rowErrors.getParam("portname").setValue(
                            cfgMgr.getPortNameForPTN(neid, slotId,
                                    cfgMgr.getBoardType(neid, slotId), portId));
                }
            }
            else
            {
                // Error-free rows take portname from their own slotid and port, with the board
                // type looked up for that slot.
                int slotId = Integer.valueOf(rowParams.getParam("slotid").getValue()).intValue();
                int portId = Integer.valueOf(rowParams.getParam("port").getValue()).intValue();
                rowParams.getParam("portname").setValue(
                        cfgMgr.getPortNameForPTN(neid, slotId, cfgMgr.getBoardType(neid, slotId),
                                portId));
            }
        }
    }
    
    /**
     * Sends the whole operationList in one call with the inherited timeout and subFunc. Callers
     * then read the replies from the same Operation objects. A null result leaves the return value
     * at 0.
     */
    private int sendMessage(int neid)
    {
        int retCode = 0;
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(
                neid,
                operationList,
                getTimeOut(),
                subFunc);
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * Builds a new list on each call; per handleMessage's doc, these are the error codes to
     * suppress.
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(42692));
        errorCodeList.add(Integer.valueOf(42693));
        errorCodeList.add(Integer.valueOf(38737));
        errorCodeList.add(Integer.valueOf(42171));
        errorCodeList.add(Integer.valueOf(43100));
        errorCodeList.add(Integer.valueOf(38662));
        errorCodeList.add(Integer.valueOf(42165));
        errorCodeList.add(Integer.valueOf(42163)); 
        errorCodeList.add(Integer.valueOf(38671)); 
        errorCodeList.add(Integer.valueOf(38777)); 
        errorCodeList.add(Integer.valueOf(38664)); 
        return errorCodeList;
    }
}
