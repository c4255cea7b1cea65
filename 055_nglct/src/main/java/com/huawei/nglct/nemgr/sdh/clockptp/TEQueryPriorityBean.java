/*
 * Turns the reply to a clock source priority query into display rows. handleMessage checks the
 * fault codes of the first operation, then cuts each output's priorityData part into 30-byte
 * records. For each record it resolves the slot, board name, subrack and port name through the
 * configuration data manager, then appends a closing internal clock source row. getNMSlotID and
 * isNGWDMDomain both look up the NE's domain, so slot bytes are read as shelf plus slot on NGWDM
 * or WDM NEs and as one integer elsewhere. All results are written into the inherited outputData.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询同步时钟源优先级Bean类
 */
public class TEQueryPriorityBean extends TENEExplorerBean
{
	/**
	 * 无同步时钟源返回错误码
	 */
	private static final int EMPTY_RESULT = 38662;
	/**
	 * 当前工作模式为TCOC,无优先级状态查询时返回的错误码；
	 */
	private static final int MODE_ISNOT_TCOC = 43219;

	/**
	 * 配置数据管理类
	 */
	private TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

	/**
	 * 对处理后的数据进行原子功能划分与组装
	 * 
	 * @param neid
	 * @param operationList
	 * @param subfunc
	 */
	@SuppressWarnings("rawtypes")
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		// Only the first operation is read, and the caller's list is cleared right after, so it is
		// empty once this method returns.
		Operation tmpOper = (Operation) operationList.get(0);
		operationList.clear();
		// Error code 0 is set first so that a reply without either special fault reports success.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		Output[] outputArr = tmpOper.getOutput();
		int len = outputArr.length;
		for (int i = 0; i < len; i++)
		{
			Output output = outputArr[i];
			Fault[] faultArr = output.getFault();
			int len2 = faultArr.length;
			for (int j = 0; j < len2; j++)
			{
				Fault fault = faultArr[j];
				// Fault codes are parsed as decimal integers; a non-numeric code throws
				// NumberFormatException out of this method.
				int code = Integer.parseInt(fault.getCode());
				switch (code)
				{
				case EMPTY_RESULT:
				    // 查询结果信息为空
				    BussinessParams bussinessParam = new BussinessParams();
				    outputData.setBussinessParams(bussinessParam);
				    // An empty result still yields one row, the internal clock source entry, so
				    // the table is not blank.
				    addInnerClockSource(bussinessParam);
				    return;
				case MODE_ISNOT_TCOC:
				    // This fault replaces the success message and ends processing without setting
				    // any rows.
				    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(MODE_ISNOT_TCOC));
				    return;
				default:
				    break;
				}
			}

	    /**
	     * 当返回数据个数srcount为0时，不将数据分解到原子功能<br>
	     */
	    if (Integer.parseInt(output.getPart("srcount").getValue()) <= 0)
	    {
		// Returning here ends the whole method, so later outputs are not read and no internal
		// clock row is added.
		return;
	    }

	    // Each output gets a fresh BussinessParams that replaces the previous one in outputData,
	    // so only the last processed output's rows remain.
	    BussinessParams bussinessParam = new BussinessParams();
	    outputData.setBussinessParams(bussinessParam);
	    Param param = null;
	    RowParams rowparam = null;
	    Part part = output.getPart("priorityData");
	    // String.getBytes() uses the platform default charset to turn the part's text back into
	    // record bytes.
	    byte bValue[] = part.getValue().getBytes();

	    // Record layout in 30 bytes: slot 0-3, subslot 4-5, port 6-9, source ID high 10-17, source
	    // ID low 18-25, interface ID 26-29; TMPLEN is a zero offset inside each record.
	    int SOURCESIZE = 30;
	    int TMPLEN = 0;
	    // Bytes that do not fill a whole record are ignored: with 65 bytes, records start at 0 and
	    // 30, and the loop stops because 60 + 30 > 65.
	    for (int i2 = 0; i2 + SOURCESIZE <= bValue.length; i2 += SOURCESIZE)
	    {
		rowparam = new RowParams();
		param = null;
		// 提取板/槽位
		byte bTmp[] = new byte[4];
		System.arraycopy(bValue, i2 + TMPLEN, bTmp, 0, 4);
		// The slot is converted to the NM slot number, which the board and port lookups below
		// take.
		int slotid = getNMSlotID(bTmp);
		param = new Param("slotid", slotid + "");
		rowparam.addParam(param);
		// getBoard is dereferenced directly, so the slot must have a configured board; its type
		// drives the board and port name lookups.
		int boardType = configurDataMgr.getBoard(neid, slotid).getBoardType();
		// 查询子框类型
		if (isNGWDMDomain(neid))
		{
		    // The subrack name is added only on NGWDM or WDM NEs, and only when it is non-empty.
		    String subrack = com.huawei.nglct.util.device.board.TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
		    if (subrack != null && !subrack.equals("")) {
			param = new Param("subrack", subrack);
			rowparam.addParam(param);
		    }
		}
		String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
		param = new Param("boardname", boardName);
		rowparam.addParam(param);
		// 提取子槽位
		bTmp = new byte[2];
		System.arraycopy(bValue, i2 + TMPLEN + 4, bTmp, 0, 2);
		int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
		
		param = new Param("subslotid", subslotid + "");
		rowparam.addParam(param);
		// 提取端口号
		bTmp = new byte[4];
		System.arraycopy(bValue, i2 + TMPLEN + 6, bTmp, 0, 4);
		int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
		
		param = new Param("port", port + "");
		rowparam.addParam(param);
		String portName = configurDataMgr.getPortName(neid, slotid, boardType, port);
		
		param = new Param("portname", portName);
		rowparam.addParam(param);
		// 提取源ID高位
		bTmp = new byte[8];
		System.arraycopy(bValue, i2 + TMPLEN + 10, bTmp, 0, 8);
		// Source IDs and the interface ID are stored as raw bytes turned into characters, one char
		// per byte, not as hex digits.
		param = new Param("srcidhigh", byteArr2HexStr(bTmp));
		rowparam.addParam(param);
		// 提取源ID低位
		bTmp = new byte[8];
		System.arraycopy(bValue, i2 + TMPLEN + 18, bTmp, 0, 8);
		param = new Param("srcidlow", byteArr2HexStr(bTmp));
		rowparam.addParam(param);
		// 提取接口ID
		bTmp = new byte[4];
		System.arraycopy(bValue, i2 + TMPLEN + 26, bTmp, 0, 4);
		param = new Param("interfaceid", byteArr2HexStr(bTmp));
		rowparam.addParam(param);

		bussinessParam.addRowParams(rowparam);

	    }
	    // The internal clock source row is appended after this output's parsed rows.
	    addInnerClockSource(bussinessParam);
	}
    }

    /**
     * 通过NE槽位号得到NM槽位号
     * 
     * @param tmp 4个字节的表示槽位号的数组
     * @return NM槽位号
     */
    private int getNMSlotID(byte[] tmp)
    {
	// The domain is chosen from the inherited neid field, not from a parameter.
	int nmSlotid = -1;
	if (isNGWDMDomain(neid))
	{
	    // On NGWDM or WDM NEs, the 4 bytes are a 2-byte shelf ID followed by a 2-byte NE slot ID,
	    // which TEBoardUtil.neToSlotIDNM combines into one NM slot.
	    byte bTmpShelf[] = new byte[2];
	    System.arraycopy(tmp, 0, bTmpShelf, 0, 2);
	    int shelfId = IOStreamConvertor.readPositiveShort(bTmpShelf, 0);
	    byte bTmpSlot[] = new byte[2];
	    System.arraycopy(tmp, 2, bTmpSlot, 0, 2);
	    int neSlotId = IOStreamConvertor.readPositiveShort(bTmpSlot, 0);
	    nmSlotid = TEBoardUtil.neToSlotIDNM(shelfId, neSlotId);
	}
	else
	{
	    // Other domains carry the slot directly as a 4-byte integer.
	    nmSlotid = IOStreamConvertor.readPositiveInt(tmp, 0);
	}
	return nmSlotid;
    }

    /**
     * 是否是NGWDM/WDM网元
     * 
     * @param neId 网元ID
     * @return true表示是，false表示否
     */
    private boolean isNGWDMDomain(int neId)
    {
	TENE ne = TENEListMgr.getInstance().getNE(neId);
	String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
	// The comparison ignores case, and any other domain string returns false.
	return domain.equalsIgnoreCase("ngwdm") || domain.equalsIgnoreCase("wdm");
    }

    /**
     * 添加内部时钟源
     * 
     * @param bussinessParam
     */
    private void addInnerClockSource(BussinessParams bussinessParam)
    {
	// The row carries only a boardname of "0", with no slot or port params.
	RowParams rowparam = new RowParams();
	Param param = new Param("boardname", "0");
	rowparam.addParam(param);
	bussinessParam.addRowParams(rowparam);
    }

    /**
     * 将字节数组逐字节按字符转成字符串
     * 
     * @param b 字节数组
     * @return 字符串
     */
    private String byteArr2HexStr(byte b[])
    {
	StringBuffer buffer = new StringBuffer();
	int len = b.length;
	for (int i = 0; i < len; i++)
	{
	    // Each byte is cast straight to a char, so a negative byte such as (byte) 0x80
	    // sign-extends to U+FF80 rather than becoming U+0080.
	    buffer.append((char) b[i]);
	}
	return buffer.toString();
    }

}
