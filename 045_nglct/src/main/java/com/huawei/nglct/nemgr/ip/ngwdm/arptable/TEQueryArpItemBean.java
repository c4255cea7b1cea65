/*
 * Queries the static ARP entries of one board and formats them for display.
 * performBussinessProcess stores the neid, subfunction and input in inherited fields, takes slotID
 * from the first input row, converts the input to operations and sends them. When the send returns
 * 0, handleMessage builds the output using the filter codes; otherwise the output carries only an
 * error message. handleMessage rewrites each row's arpip integer into dotted form and arpmac into
 * dash-separated pairs. writeLog passes the work to a common log writer whose operation
 * description comes from operObj and the subrack, slot and board name of slotID.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.arptable;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 功能描述: 静态ARP查询实现类<br>
 */
public class TEQueryArpItemBean extends TENEExplorerBean
{
    /** 配置为空 */
    private static final String CFGGETISNULL = "38662";

    /** 单板槽位ID */
    int slotID = -1;

    /** 操作对象 */
    private String operObj = "";

    /**
     * 功能描述: 执行业务处理。业务处理代码写在此函数中：CBB调用
     * <br>
     * @param neid neid
     * @param subFunc 子功能码
     * @param inputData 入参
     * @param memeryData 内存参数
     * @param user 用户名
     * @param ipAddress IP地址
     * @return Datainterface业务处理返回
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // These fields are set first because sendMessage, handleMessage and
            // operationDescribtion read them rather than parameters.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            RowParams[] rowParams = inputData.getBussinessParams()
                    .getRowParams();
            Param[] paramArr = rowParams[0].getParam();
            int len = paramArr.length;
            // Only row 0 is searched, starting at index 1, so its first param is never checked;
            // the name is matched ignoring case. With no match, slotID keeps its previous value,
            // which is -1 on a new instance.
            for (int i = 1; i < len; i++)
            {
                String name, value;
                name = paramArr[i].getName();
                value = paramArr[i].getValue();
                if (name.equalsIgnoreCase("slotID"))
                {
                    slotID = Integer.parseInt(value);
                }
            }

            outputData = new Datainterface();

            // 下发分流
            operationList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid);
            // A return of 0 means the send succeeded and the replies can be parsed.
            int result = sendMessage(neid); // 指令下发结果
            // 回传分流
            if (result == 0)
            {
                ArrayList filterErrorCodeList = getFilterErrorCodeList();
                handleMessage(neid, operationList, subFunc,
                        filterErrorCodeList);
            }
            else
            {
                // On a non-zero result the output holds only the error message for that code, with
                // no rows.
                outputData.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(result));
            }
            // Logging runs for both outcomes, after outputData is final.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                    e);
            // Any exception, including a bad slotID or MAC string, makes the method return null
            // instead of output.
            return null;
        }
        return outputData;
    }

    /**
     * 功能描述: 处理回传报文生成出参<br>
     * 功能详细描述: <br>
     * @param neid neid
     * @param operationList 回传报文集合
     * @param subfunc 子功能码
     * @param filterErrorCodeList 过滤错误码集合
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // This replaces the empty output created in performBussinessProcess.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        // 后台格式化数据
        Param param = null;
        RowParams rowparams = null;
        int m = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < m; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);

            param = rowparams.getParam("arpip");
            // Rows that lack the param, or whose value is null, are left unchanged.
            if ((null != param) && (null != param.getValue()))
            {
                String ipStr = param.getValue();
                param.setValue(convertLongIpToAddr(ipStr));
            }

            param = rowparams.getParam("arpmac");
            if ((null != param) && (null != param.getValue()))
            {
                String macAddrStr = param.getValue();
                param.setValue(convertMacAddr(macAddrStr));
            }
        }
    }

    /**
     * 功能描述: IP地址从长整型转换为XX.XX.XX.XX格式<br>
     * 功能详细描述: <br>
     * @param ipStr IP地址转换前的长整型
     * @return IP地址转换后XX.XX.XX.XX格式
     */
    private String convertLongIpToAddr(String ipStr)
    {
        // Empty input gives null, and that null is stored back into the param.
        if ((null == ipStr) || ("".equals(ipStr)))
        {
            return null;
        }
        // Each shift takes one octet, e.g. 167772161 (0x0A000001) gives 10.0.0.1.
        long longIp = Long.parseLong(ipStr);
        final long ip1 = (longIp >> 24) & 0x00FF;
        final long ip2 = (longIp >> 16) & 0x00FF;
        final long ip3 = (longIp >> 8) & 0x00FF;
        final long ip4 = longIp & 0x00FF;
        return ip1 + "." + ip2 + "." + ip3 + "." + ip4;
    }

    /**
     * 功能描述: MAC地址转换为XX-XX-XX-XX-XX-XX格式<br>
     * 功能详细描述: <br>
     * @param macAddrStr MAC地址
     * @return 转换为XX-XX-XX-XX-XX-XX格式后的MAC地址
     */
    private String convertMacAddr(String macAddrStr)
    {
        StringBuffer showMACStr = new StringBuffer("");
        // Expects at least 12 characters; for example "001122aabbcc" gives "00-11-22-aa-bb-cc". A
        // shorter string throws, and performBussinessProcess then returns null.
        for (int i = 0; i < 12; i += 2)
        {
            // A dash goes before every pair except the first.
            if (!"".equals(showMACStr.toString()))
            {
                showMACStr.append("-");
            }
            showMACStr.append(macAddrStr.substring(i, i + 2));
        }
        return showMACStr.toString();
    }

    /**
     * <uml>{Name:过滤错误码处理}</uml> <br>
     * <uml>{Description:过滤错误码处理}</uml> <br>
     * <uml>{SignalSequence:步骤1：业务模块调用本函数；
     * 步骤2：传输管理根据业务模块过滤错误码要求，做过滤错误码操作}</uml> <br>
     * @return ArrayList 返回过滤错误码列表
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList codeList = new ArrayList();
        // The constant is parsed from its string form, and three more codes are added as plain
        // numbers.
        codeList.add(Integer.valueOf(CFGGETISNULL));
        codeList.add(41874);
        codeList.add(39170);
        codeList.add(41284);
        return codeList;
    }

    /**
     * <uml>{Name:写日志函数}</uml><br>
     * <uml>{Description:写日志函数}</uml><br>
     * <uml>{SignalSequence:}</uml>}
     * @param neid neid
     * @param subfunc 子功能码
     * @param inputData 入参
     * @param user 用户名
     * @param ipAddress IP地址
     * @param outputData 出参
     */
    public void writeLog(final int neid, SubFunc subfunc,
            Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // 实现具体写日志方法
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                // The anonymous subclass routes the description to this bean, so it reflects the
                // slotID and neid from the latest performBussinessProcess call.
                return operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 功能描述: 操作描述<br>
     * 功能详细描述: 不同功能，指定不同的操作描述<br>
     * @return String 操作描述<br>
     */
    private String operationDescribtion()
    {
        // 获取资源用于生成操作描述
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(operObj).append("-");
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        // The board type is read from the board stored at slotID.
        int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        // The subrack part is added only when a name exists, giving operObj-subrack-slot-board or
        // operObj-slot-board.
        if (!"".equals(subrackName))
        {
            operDesc.append(subrackName).append("-");
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-")
                .append(boardName);
        return operDesc.toString();
    }
}
