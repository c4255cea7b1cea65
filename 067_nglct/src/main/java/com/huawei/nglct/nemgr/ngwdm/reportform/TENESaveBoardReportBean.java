/*
 * Builds one board report row with a serial number, slot, optional shelf name, board name and an
 * in-position or out-of-position attribute. Each matching first reply in tempOperList adds further
 * columns: the software version from NSCMD_CFG_GET_BD_VER, SCC data through handleSccBoard for
 * NSCMD_CFG_GET_BD_VERINFO, and style, bar and memo columns from the joined detail packets. The
 * follow-up packets come from the operationList argument. performBussinessProcess stores its
 * inputs and hands control to the superclass. allFail is cleared once any version or detail reply
 * succeeds.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Title: 网元下单板信息上报（WDM单板和CMD单板） <br>
 * Description: TENESaveBoardReportBean. <br>
 *
 */
public class TENESaveBoardReportBean extends TENEQueryBoardReportSuperBean
{
    /**
     * 当前用户未登陆时，返回的错误码.
     * 
     */
    protected static final String USER_NOT_LOGIN = "37926";
    
    protected boolean allSuccess = true;
    /**
     * Starts as true. handleMessage clears it on the first successful version or detail reply.
     */
    protected boolean allFail = true;
    protected String[] tempSccVerStr = {"/", "/", "/", "/", "/"};
    
    /**
     * 网元对象
     */
    protected TENE ne;
    
    /**
     * 单板列表
     */
    protected Vector logicBoardList = new Vector();

    /**
     * 临时消息列表
     */
    protected ArrayList tempOperList = new ArrayList();
    
    /**
     * <br>
     * 类功能描述:NE所有物理有位置单板列表<br>
     * 功能详细描述:物理有位置单板列表<br>
     */
    protected Vector physicsBoardList = new Vector();

    /**
     * 是否是SCC单板 true: 是 false :不是
     */
    protected boolean sccFlg = false;
    
    /**
     * 成功标志数
     */
    protected int succCount = 0;
    
    /**
     * 失败标志数
     */
    protected int failCount = 0;
    
    /**
     * 用户未登陆标志 true 未登陆,false 登陆
     */
    protected boolean userNotLogin = false;
    

    /**
     * performBussinessProcess的主逻辑处理
     * <br>
     * 功能详细描述：设置参数后交给父类处理<br>
     *
     * @param neid 网元标识
     * @param subFunc 对象
     * @param inputData 输入信息
     * @param memeryData 内存数据
     * @param user 用户信息
     * @param ipAddress IP地址
     * @return DataInterface对象
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Stores the request in inherited fields and then delegates the whole process to the
        // superclass.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * handleMessage的主逻辑处理
     * <br>
     * 功能详细描述：处理单板返回消息，生成一行报表数据<br>
     *
     * @param neid 网元标识
     * @param operationList 二次消息列表
     * @param subfunc 对象
     * @param board 单板
     * @param index 索引
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, TEBoard board, int index)
    {
        // 变量声明
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOutput1 = null;
        Output output1 = null;
        StringBuffer strBuf = null;
        String tempSoftVer = "/";
        String tempSlotId = "";
        boolean strFlg = false;
        RowParams rowparamsave = new RowParams();
        // The serial number is index + 1, so index 0 shows as "1".
        Param paramone = new Param("serialNum", String.valueOf(index + 1));
        rowparamsave.addParam(paramone);
        paramone = new Param("slotID", String.valueOf(board.getSlotID()));
        rowparamsave.addParam(paramone);
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                board.getSlotID());
        // shelfName is added only for a non-empty subrack name, so some rows have no shelfName
        // column.
        if (subrackName != null && !subrackName.equals(""))
        {
            paramone = new Param("shelfName", subrackName);
            rowparamsave.addParam(paramone);
        }
        paramone = new Param("bdName", board.getBoardName());
        rowparamsave.addParam(paramone);
        StringBuffer filePath = new StringBuffer();
        // The labels come from res/funcdesres_<language>.ini, a path relative to the working
        // directory.
        filePath.append("res").append(File.separator).append( "funcdesres_").append(
                TESysManagerBean.getInstance().getlanguage()).append(
                ".ini");
        TEResourceUtil res = TEGetFilePath.getResource(
                neid, filePath);
        // BOARD_IN is used when TEBdReportUtil.isAtPosition finds the board in physicsBoardList.
        // Otherwise BOARD_OUT is used.
        if (TEBdReportUtil.isAtPosition(board, physicsBoardList))
        {
            paramone = new Param("dbAttribute", res.getString("BOARD_IN"));
        }
        else
        {
            paramone = new Param("dbAttribute", res.getString("BOARD_OUT"));
        }
        rowparamsave.addParam(paramone);

        int tempLen = tempOperList.size();
        for (int i = 0; i < tempLen; i++)
        {
            // Reset for each reply, so a failed version reply shows "/".
            tempSoftVer = "/";
            strFlg = true;
            strBuf = new StringBuffer();
            tempOperation = (Operation) tempOperList.get(i);
            tempOutput1 = tempOperation.getOutput(0);

            if (tempOperation.getName().equals("NSCMD_CFG_GET_BD_VER"))
            {
                if (tempOutput1.getFault(0).getCode().equals("0"))
                {
                    this.allFail = false;
                    if (!tempOutput1.getPart("softVerHighBit").getValue().equals("")
                    && !tempOutput1.getPart("softVerLowBit").getValue().equals(""))
                    {                    	
                        String softVerLowBit = tempOutput1.getPart("softVerLowBit").getValue();
                        // A one-digit low part is padded to two digits unless it is "0". For
                        // example, "3" and "5" give "3.05", "3" and "0" give "3.0", and "3" and
                        // "12" give "3.12". If either part is empty, the version stays "/".
                        if(softVerLowBit.length()<2 && !softVerLowBit.equals("0"))
                        {
                        	softVerLowBit = "0"+softVerLowBit;
                        }
                        tempSoftVer = tempOutput1.getPart(
                                "softVerHighBit").getValue()
                                + "."
                                + softVerLowBit;
                    }
                }
                paramone = new Param("softwareEdition", tempSoftVer);
                rowparamsave.addParam(paramone);
                if (tempOutput1.getFault(0).getCode().equals(
                        TENESaveBoardReportBean.USER_NOT_LOGIN))
                {
                    // The message is set and the method returns before the row is added to
                    // outputData, so this board gets no row.
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                            Integer.parseInt(TENESaveBoardReportBean.USER_NOT_LOGIN)));
                    return;
                }
            }
            else
            {
                if (tempOperation.getName().equals(
                        "NSCMD_CFG_GET_BD_VERINFO"))
                {        
                    handleSccBoard(sccFlg, board, tempOperation,
                            rowparamsave);
                }
                // The detail command name comes from an overridable hook, and this class returns
                // NSCMD_CFG_GET_BDINFO.
                if (tempOperation.getName().equals(
                        get_NSCMD_CFG_GET_BDINFO()))
                {
                 
                    // Style, bar and memo default to "/" when the first detail reply failed.
                    String[] tempDetailArr = {"/", "/", "/"};
                    if (tempOutput1.getFault(0).getCode().equals("0"))
                    {
                        // 获取一次消息返回的单板描述信息
                        byte[] infoByteArr = tempOutput1.getPart(
                                "bdDetailInfo").getValue().getBytes();
                        // Only the first dataLength bytes of the first packet are decoded.
                        int infoLen = Integer.parseInt(tempOutput1.getPart(
                                "dataLength").getValue());
                        // 添加到StringBuffer中
                        strBuf.append(new String(infoByteArr, 0, infoLen));
                        strFlg = true;
                        
                        // bagTotal不为1时，表示有多包，需要拼接
                        if (1 != Integer.parseInt(tempOutput1.getPart("bagTotal").getValue()))
                        {
                            // 保存slotID
                            tempSlotId = tempOutput1.getPart("slotID").getValue();

                            // 查找二次消息返回中是否有对应的消息
                            int outLen = operationList.size();
                            for (int j = 0; j < outLen; j++)
                            {
                                operation = (Operation) operationList.get(j);
                                output1 = operation.getOutput(0);
                                if (null != output1 && null != output1.getPart("slotID")
                                        && null != output1.getPart("slotID").getValue() 
                                        && output1.getPart("slotID").getValue().equals(tempSlotId)
                                        && output1.getFault(0).getCode().equals("0"))
                                {
                                    // 获取二次消息返回的单板描述信息
                                    infoByteArr = output1.getPart(
                                            "bdDetailInfo").getValue().getBytes();
                                    infoLen = Integer.parseInt(output1.getPart("dataLength").getValue());
                                    // 添加到StringBuffer中

                                    strBuf.append(new String(infoByteArr, 0, infoLen));
                                }
                            }
                        }
                        if (strFlg)
                        {
                            allFail = false;
                            // The first three elements of TEBdReportUtil.handleString's result
                            // fill boardStyle, boardBar and boardMemo, in that order.
                            tempDetailArr = TEBdReportUtil.handleString(strBuf.toString());
                        }
                    }
                    paramone = new Param("boardStyle", tempDetailArr[0]);
                    rowparamsave.addParam(paramone);
                    paramone = new Param("boardBar", tempDetailArr[1]);
                    rowparamsave.addParam(paramone);
                    paramone = new Param("boardMemo", tempDetailArr[2]);
                    rowparamsave.addParam(paramone);
                }

            }
        }
        // The row is added only after every reply in tempOperList has been handled.
        outputData.getBussinessParams().addRowParams(rowparamsave);
    }

    @Override
    public boolean isNeedOperationlog()
    {
        // No operation log is written for this report.
        return false;
    }

	@Override
	protected String get_NSCMD_CFG_GET_BDINFO()
	{

		// This name selects which replies in tempOperList are treated as board detail replies.
		return "NSCMD_CFG_GET_BDINFO";
	}

}
