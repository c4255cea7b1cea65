/*
 * Decodes the reply to a PTP clock-source priority query into display rows and keeps the source
 * order for later priority lookups. handleMessage takes only the first operation and checks its
 * faults. It then slices the priorityData part into fixed 30-byte records and turns each into a
 * row with slot, subrack, board, port and source ids resolved through the configuration data.
 * Every decoded source key goes into ptpClocksource in record order, and getClockSourcePri reads
 * that list, so a lookup reflects the most recent handleMessage call. A fixed inner-clock row is
 * appended after the decoded rows, and it is the only row when the device reports an empty result.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TEPTPClockDBMgrBean;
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
 * 查询时钟源优先级业务处理类
 */
public class TEQueryPriorityBean extends TEPTPClockDBMgrBean{
	
	private static final int EMPTY_RESULT = 38662;
	private static final int MODE_ISNOT_TCOC = 43219;

	private  TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
	/**
	 * 时钟源集合
	 */
	private ArrayList<String> ptpClocksource = new ArrayList<String>();
	
	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) 
	{
		Operation tmpOper = operationList.get(0);
		// The list is emptied once its first operation is taken, so the caller sees no operations
		// afterwards and any later operations are not processed.
		operationList.clear();
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

		Output[] outputArr = tmpOper.getOutput();
		// Cleared before parsing so keys from an earlier response do not mix with this one and
		// shift the priorities.
		ptpClocksource.clear();
		for (Output output:outputArr)
		{
			Fault[] faultArr = output.getFault();
			for (Fault fault:faultArr)
			{
				int code = Integer.parseInt(fault.getCode());
				// An empty-result fault still yields a business result, holding only the inner
				// clock-source row; the method stops at the first matching fault.
				if (code == EMPTY_RESULT)
				{
					BussinessParams bussinessParam = new BussinessParams();
					outputData.setBussinessParams(bussinessParam);
					addInnerClockSource(bussinessParam);
					return;
				}
				// This fault replaces the success message set above and leaves no business params.
				if (code == MODE_ISNOT_TCOC)
				{
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(MODE_ISNOT_TCOC));
					return;
				}
			 }
			
			// A zero or negative source count ends processing without setting business params or
			// adding the inner row.
			if (Integer.parseInt(output.getPart("srcount").getValue()) <= 0)
			{
				return;
			}
			
			BussinessParams bussinessParam = new BussinessParams();
			outputData.setBussinessParams(bussinessParam);
			RowParams rowparam = null;
			Param param = null;
			Part part = output.getPart("priorityData");
			byte[] bValue = part.getValue().getBytes();
			final int stepLength = 30;
			// Only whole records are read: with 65 bytes, starts 0 and 30 are decoded and the loop
			// stops at 60 because 60 + 30 exceeds 65. Layout per record: slot 4, subslot 2, port
			// 4, source high 8, source low 8, interface 4.
			for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex +=stepLength) // 内含 9 个参数
			{		
				rowparam = new RowParams();
				param = null;
				byte[] bTmp = new byte[4];
				System.arraycopy(bValue, startIndex + 0, bTmp, 0, 4);
				int slotid = getNMSlotID(bTmp);
				param = new Param("slotid", slotid + "");
				rowparam.addParam(param);

				// The board type read here drives both the board-name and port-name lookups below.
				int boardType = configurDataMgr.getBoard(neid,slotid).getBoardType();  // 获取单板类型
				
				//增加框号
				if(isNGWDMDomain(neid)){
				   // Subrack is added only for wdm/ngwdm NEs, and only when a non-empty name comes
				   // back.
				   String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,slotid);
					if (subrack != null && !subrack.equals("")){
						param = new Param("subrack", subrack);
						rowparam.addParam(param);
					} 
				}

				String boardName = configurDataMgr.getBoardTypeName(neid, boardType); // 获取单板类型名称
				param = new Param("boardname", boardName);                             // 单板名称
				rowparam.addParam(param);

				bTmp = new byte[2];
				System.arraycopy(bValue, startIndex + 4, bTmp, 0, 2);
				int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
				param = new Param("subslotid", subslotid + "");
				rowparam.addParam(param);

				bTmp = new byte[4];
				System.arraycopy(bValue, startIndex + 6, bTmp, 0, 4);
				int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
				param = new Param("port", port + "");
				rowparam.addParam(param);

				String portName = configurDataMgr.getPortName(neid, slotid, boardType, port);
				param = new Param("portname", portName);
				rowparam.addParam(param);

				bTmp = new byte[8];
				System.arraycopy(bValue, startIndex + 10, bTmp, 0, 8);
				String tempHigh = byteArr2HexStr(bTmp);
				param = new Param("srcidhigh", tempHigh);   // return srcidhigh 8 bytes
				rowparam.addParam(param);
				
				bTmp = new byte[8];
				System.arraycopy(bValue, startIndex + 18, bTmp, 0, 8);
				String tempLow = byteArr2HexStr(bTmp);
				param = new Param("srcidlow", tempLow);       // return Srcidlow 8 bytes
				rowparam.addParam(param);
				// This key is what getClockSourcePri compares against, so its position in the list
				// gives this source's priority.
				ptpClocksource.add(tempHigh + "-" + tempLow);

				bTmp = new byte[4];
				System.arraycopy(bValue, startIndex + 26, bTmp, 0, 4);
				param = new Param("interfaceid", byteArr2HexStr(bTmp));
				rowparam.addParam(param);
				
				bussinessParam.addRowParams(rowparam);
			}
			
			// Appended after all rows decoded from this output.
			addInnerClockSource(bussinessParam);
		}
	}
	
	/**
	 * Reads the 4-byte slot field. For wdm/ngwdm NEs it is a 2-byte shelf plus a 2-byte NE slot
	 * mapped to the management slot id; otherwise the whole field is read as one positive int.
	 */
	private int getNMSlotID(byte[] tmp)
	{
		int nmSlotid = -1;
		if(isNGWDMDomain(neid)){
			byte[] bTmpShelf = new byte[2];
			System.arraycopy(tmp, 0, bTmpShelf, 0, 2);
			int shelfId = IOStreamConvertor.readPositiveShort(bTmpShelf, 0);
		    byte[] bTmpSlot = new byte[2];
		    System.arraycopy(tmp, 2, bTmpSlot, 0, 2);
		    int neSlotId = IOStreamConvertor.readPositiveShort(bTmpSlot, 0);
		    nmSlotid = TEBoardUtil.neToSlotIDNM(shelfId, neSlotId); 
		}else{
		    nmSlotid = IOStreamConvertor.readPositiveInt(tmp, 0);			
		}
		return nmSlotid;
	}

	
	/**
	 * Looks up the NE's type, maps it to a domain and matches ngwdm or wdm case-insensitively.
	 */
	private boolean isNGWDMDomain(int neid){
		TENEListMgrIF neMgr = TENEListMgr.getInstance();
		TENE ne = neMgr.getNE(neid);
		String domain =  TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
		if(domain.equalsIgnoreCase("ngwdm") || domain.equalsIgnoreCase("wdm")){
			return true;
		}		
		return false;			
	}
	
	
	/**
	 * Adds the inner clock-source row, which carries only boardname "0".
	 */
	private void addInnerClockSource(BussinessParams bussinessParam)
	{
		RowParams rowparam = new RowParams();
		Param param = new Param("boardname", "0");
		rowparam.addParam(param);
		bussinessParam.addRowParams(rowparam);
	}
	
	/**
	 * Casts each byte straight to a char, one char per byte, with no hex formatting; 8 bytes give
	 * an 8-char string.
	 */
	private String byteArr2HexStr(byte[] bytes)
	{
		StringBuffer result = new StringBuffer();
		final int len = bytes.length;
		for (int i = 0; i < len; i++)
		{
			result.append((char)bytes[i]);
		}
		
		return result.toString();
	}
	
	/**
	 * 根据时钟源得到优先级
	 */
	public int getClockSourcePri(String clock)
	{
		// Returns the 1-based position of the first case-insensitive match. With keys ["A-B",
		// "C-D"], a query "c-d" gives 2. Returns -1 when the key is absent or no response has been
		// parsed yet.
		int size = ptpClocksource.size();
		for (int i = 0; i < size; i++)
		{
			if (ptpClocksource.get(i).equalsIgnoreCase(clock))
			{
				return i + 1;
			}
		}
		
		return -1;
	}
}
