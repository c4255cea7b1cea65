/*
 * Static helpers shared by the EVPL and E-LAN beans. handleRowError turns a failed reply output
 * into an error row, treating fault code 0 and four no-record codes as no error. getMainPTLogInfo
 * formats slot, port and an optional carry mode and delay into a log string.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 *  EVPL&ELAN的工具类
 *
 */
public class TEIPUtils
{
	
	
	/**
	 * 是否为查不到记录的错误码
	 * @param errCode
	 * @return
	 */
	static boolean isNoRecordError(String errCode)
    {
		// These four codes count as "no record" rather than failure, so handleRowError returns
		// null for them.
		if(errCode.equals("38662") ||
				errCode.equals("38900") ||
				errCode.equals("39694") ||
				errCode.equals("39686"))
        {
            return true;
        }
        return false;
    }
	/**
	 *  功能说明:处理output中的error
	 *  @param output
	 *  @return 错误行，无错误时返回null
	 */
	public static RowParams handleRowError(Output output)
	{	
		RowParams errRow = null;
		String errCode = output.getFault(0).getCode();
        // A null code, "0" or a no-record code gives null; any other code, including an empty one,
        // builds an error row.
        if (null != errCode && !"0".equals(errCode) && (!isNoRecordError(errCode)))		
        {

            errRow = new RowParams();
            RowErrors err = new RowErrors();
            ErrorMessage errMsg = new ErrorMessage();
            errMsg.setErrorcode(errCode);//添加错误码
            // An empty code cannot be parsed as a number, so the fault's own text is used as the
            // message.
            if(errCode.equals(""))
            {
                errMsg.setErrorinfo(output.getFault(0).getValue());    
            }
            else
            {
                // Without fault text, the message comes from the error resources by numeric code;
                // a non-numeric code makes parseInt throw NumberFormatException.
                if (output.getFault(0).getValue() == null || "".equals(output.getFault(0).getValue()))
                {
                  errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errCode)));
                }
                else
                {
                  errMsg.setErrorinfo(output.getFault(0).getValue());
                }
            }
            err.setErrorMessage(errMsg);


            //"linkID"
            Param errParam = new Param();
            errParam.setName("linkID");
            
            String errLinkID="-1";
            Part part = null;
            // Looks for a part named linkID, ignoring case, and stops at the first one found; a
            // missing part or a null value leaves "-1".
            for(int j=0, partNum = output.getPartCount();j<partNum;j++) 
            {
                part = output.getPart(j);
                if("linkID".equalsIgnoreCase(part.getName()))
                {
                    if(null != part.getValue())
                    {
                       errLinkID = part.getValue();
                    }
                    break;
                }    
            }
            
            errParam.setValue(errLinkID);			 
            // The returned row holds the single RowErrors built above.
            errRow.addRowErrors(err);
        }
		
		return errRow;
	}
	/**
	 * 根据输入参数生成主用保护日志信息
	 * @param strBuf
	 * @param res
	 * @param neid
	 * @param slotid
	 * @param port
	 * @param mainCarryMode
	 * @param mainDelayTime
	 * @return 字符串(形如：槽位,端口[,承载模式][,延时时间])
	 */
	
    public static String getMainPTLogInfo(StringBuffer strBuf,
            TEResourceUtil res, 
            int neid,
            String slotid, 
            String port,
            String mainCarryMode, 
            String mainDelayTime)
    {
        String boardName = null;
        String portName = null;
            
        // Any exception in this block, whether from a non-numeric slot or port or from the
        // lookups, falls back to the raw slotid and port strings.
        try
        {
            int wSlotid = Integer.parseInt(slotid);   
            int wPort = Integer.parseInt(port);  

            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, wSlotid);
            boardName = TEBoardUtil.getShelfBoardName(neid,wSlotid);
            portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,wSlotid, boardType,wPort);    
       
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().info("Slotid or PortID is not integer.\n");

            boardName = slotid;
            portName = port;
        }

        
    
        // Appends to the caller's buffer and returns its whole contents, so any text already in
        // strBuf is part of the result. Example with carry mode "1" and a null delay: slot label,
        // board name, port label, port name, then the carry-mode label and the text under key
        // "mainCarryMode1".
        strBuf.append(res.getString("poolSlotId") + ":");
        strBuf.append(boardName).append(",");

        strBuf.append(res.getString("poolPortId") + ":");
        strBuf.append(portName);
        if(null != mainCarryMode)
        {
            strBuf.append(",");
            // The carry-mode text is the resource whose key is "mainCarryMode" followed by the
            // given value.
            strBuf.append(res.getString("mainCarryMode") + ":").append(res.getString("mainCarryMode"+mainCarryMode));
        }
        if(null != mainDelayTime)
        {
            strBuf.append(",");
            strBuf.append(res.getString("mainDelayTime") + ":").append(mainDelayTime);
        }
        return strBuf.toString();
    }
}
