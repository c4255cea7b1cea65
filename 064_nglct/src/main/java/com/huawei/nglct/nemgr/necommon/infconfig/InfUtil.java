/*
 * Builds and reads the nested ASN content used for port configuration commands, sends those
 * commands, and turns the responses into error rows, display objects and maps. Requests are built
 * with getPortAttr, stuffAttrIDs or the save helpers and sent through sendGCFCmd or
 * sendConfigCommand. Replies are read back with the fetch helpers, or checked by proccessRsp and
 * proccessQueryRsp, which collect RowErrors through handleErrorData and pass them to promptResult.
 * Field 11 of a content carries an error code, with 0 meaning success, and attribute rows carry
 * their attribute ID in field 4 and their value in field 7. The int and long read helpers return
 * -1 when an attribute is absent and -255 when it came back with an error, and fetchIntObj,
 * fetchLongObj and fetchIPValue map those two sentinels to InfConstants.UNSUPPORTED and UNKNOWN.
 */
package com.huawei.nglct.nemgr.necommon.infconfig;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.InmAsnContent;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContent;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnField;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnUnit;
import com.huawei.trans.util.tedata.TENameValuePair;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class InfUtil
{
	private static Logger Log = TELogFactory.getNormalLogger();
	
	protected int TIME_OUT = 60;
	
	protected static Vector<?> columnIdentifiers;
	
	private InfUtil()
	{
		// do nothing
	}
	
	private static InfUtil util;
	
	/**
	 * Lazily creates the single instance and then keeps returning it. The method is synchronized
	 * so that two first calls cannot each create one. Every method is static, so the instance
	 * itself holds only the TIME_OUT field.
	 */
	public static synchronized InfUtil instance()
	{
		if (util != null)
		{
			return util;
		}
		util = new InfUtil();
		return util;
	}
	
	/**
	 * Reads the NE, board and port IDs from fields 65281, 2 and 3. These are the same fields
	 * savePortLevelInfo writes, so a content built there turns back into the same port.
	 */
	public static TEPTNPort getPort(InmAsnContent portContent)
	{
		int neID = portContent.getIntFieldValue(65281);
		int boardID = portContent.getIntFieldValue(2);
		int portID = portContent.getIntFieldValue(3);
		return new TEPTNPort(neID, boardID, portID);
	}
	
	/**
	 * Same as above, but the NE ID comes from the caller instead of field 65281. proccessRsp and
	 * proccessQueryRsp use this form so that every error row carries the NE the reply was
	 * requested for.
	 */
	public static TEPTNPort getPort(InmAsnContent portContent, int neID)
	{
		int boardID = portContent.getIntFieldValue(2);
		int portID = portContent.getIntFieldValue(3);
		return new TEPTNPort(neID, boardID, portID);
	}
	
	/**
	 * Only field 2 is read, so any port fields in the content are ignored.
	 */
	public static TEPTNBoard getBoard(InmAsnContent portContent, int neID)
	{
		int boardID = portContent.getIntFieldValue(2);
		return new TEPTNBoard(neID, boardID);
	}
	
	/**
	 * @param content
	 * @param port
	 * @param portType
	 */
	public static void savePort(InmAsnContent content, TEPTNPort port, int portType)
	{
		// Writes the slot, port and port-type fields that getPortAttr also uses. Unlike
		// savePortLevelInfo, the port ID is first passed through getAbsolutPort, so the stored
		// value can differ from port.getPortID().
		content.addIntField(2, port.getSlotID());
		content.addIntField(3, TEConfigurationDataMgr.getAbsolutPort(16, port.getPortID()));
		content.addIntField(12, portType);
	}
	
	/**
	 * @param content
	 * @param port
	 * @param mode
	 * @param encapType
	 * @param tunnel
	 * @param portName
	 */
	public static void savePortLevelInfo(InmAsnContent content, TEPTNPort port, int mode, int encapType, int tunnel, String portName)
	{
		// Writes the NE ID, slot and raw port ID, then one sub-content for each of keys 101, 102,
		// 103 and 100, each holding its value in field 7. fetchPortMode, fetchEncapType and
		// fetchPortName read 101, 102 and 100 back from the same place.
		content.addIntField(65281, port.getNEID());
		content.addIntField(2, port.getSlotID());
		content.addIntField(3, port.getPortID());
		
		// 链路模式
		InmAsnContent modeC = content.addAsnContentField(101);
		modeC.addIntField(7, mode);
		
		// 封装类型
		InmAsnContent encapTypeC = content.addAsnContentField(102);
		encapTypeC.addIntField(7, encapType);
		
		// 隧道
		InmAsnContent tunnelC = content.addAsnContentField(103);
		tunnelC.addIntField(7, tunnel);
		
		// 端口名
		InmAsnContent portNameC = content.addAsnContentField(100);
		portNameC.addStringField(7, portName);
	}
	
	/**
	 * 发送命令
	 * 
	 * @param req
	 * @param cmdCode
	 * @param timeout
	 * @return
	 */
	public static InmAsnContent sendGCFCmd(InmAsnContent req, int cmdCode, int timeout)
	{
		InmAsnContent rsp = null;
		try
		{
			// Any exception leaves rsp null, so a failed send and a timeout both fall into the
			// null branch below.
			rsp = req.sendCommand(cmdCode, timeout);
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("sendGCFCmd fail!", e);
		}
		// Returns the response only when its field 11 is 0. A timeout and a nonzero code both give
		// null, so callers cannot tell the two apart from the return value.
		if (rsp == null)
		{
			proccessTimeout();
		}
		else
		{
			if (proccessError(rsp))
			{
				return rsp;
			}
		}
		return null;
	}
	
	/**
	 * In this variant, editPopAlarm only decides whether a missing response is passed to
	 * proccessTimeout. The two-argument proccessError it calls does not read the flag, so a
	 * nonzero code always yields null without logging.
	 */
	public static InmAsnContent sendGCFCmd(InmAsnContent req, int cmdCode, int timeout, boolean editPopAlarm)
	{
		InmAsnContent rsp = null;
		try
		{
			rsp = req.sendCommand(cmdCode, timeout);
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("sendGCFCmd fail!", e);
		}
		if (rsp == null)
		{
			if (editPopAlarm)
			{
				proccessTimeout();
			}
		}
		else
		{
			if (proccessError(rsp, editPopAlarm))
			{
				return rsp;
			}
		}
		return null;
	}
	
	/**
	 * 超时处理
	 */
	public static void proccessTimeout()
	{
	    // Only writes a fixed code at debug level; nothing is retried and no result is returned.
	    Log.debug("proccessTimeout: " + 1090650120);
	}
	
	/**
	 * 错误返回处理
	 * 
	 * @param rsp
	 * @return true 无错误，false 有错误
	 */
	public static boolean proccessError(InmAsnContent rsp)
	{
		// Tests the same field as isSuccessResult, but also logs the failing code at debug level.
		int errCode = rsp.getIntFieldValue(11);
		if (errCode != 0)
		{
		    Log.debug("InmAsnContent proccessError: " + errCode);
			return false;
		}
		return true;
	}
	
	public static boolean proccessError(InmAsnContent rsp, boolean editPopAlarm)
	{
		// Same test as the one-argument form but with no logging, and editPopAlarm does not change
		// the result.
		int errCode = rsp.getIntFieldValue(11);
		if (errCode != 0)
		{
			return false;
		}
		return true;
	}
	
	// 存放Unknown,Unsupport和表格中一致
	/**
	 * @param attID
	 * @param strValue
	 * @return
	 */
	public static InmAsnContent saveStrAtt(int attID, String strValue)
	{
		// Builds a standalone attribute row with the ID in field 4 and the value in field 7, which
		// is the layout fetchStrValue and fetchIntValue scan for.
		InmAsnContent content = new InmAsnContent();
		content.addIntField(4, attID);
		content.addStringField(7, strValue);
		return content;
	}
	
	/**
	 * @param attID
	 * @param intValue
	 * @return
	 */
	public static InmAsnContent saveIntAtt(int attID, int intValue)
	{
		InmAsnContent content = new InmAsnContent();
		content.addIntField(4, attID);
		content.addIntField(7, intValue);
		return content;
	}
	
	/**
	 * @param attID
	 * @param value
	 * @return
	 */
	public static InmAsnContent saveLongAtt(int attID, long value)
	{
		InmAsnContent content = new InmAsnContent();
		content.addIntField(4, attID);
		
		// 添加ASN_FIELD类型数据，int为64有符号整型
		AsnField field = new AsnField();
		// Field 7 is built by hand so the value can be set as a BigInteger from the full long,
		// instead of going through addIntField with an int as saveIntAtt does.
		field.id = BigInteger.valueOf(7L);
		field.value = new AsnUnit();
		field.value.choiceId = 0;
		field.value.iValue = BigInteger.valueOf(value);
		content.add(field);
		return content;
	}
	
	/**
	 * 
	 * @param content
	 * @param attrID
	 * @param value
	 */
	public static void saveAsnContentStr(InmAsnContent content, int attrID, String value)
	{
		// Adds a sub-content keyed by the attribute ID that also repeats the ID in field 4. For
		// example, attrID 100 with "eth1" gives sub-content 100 holding field 4 = 100 and field 7
		// = "eth1", which is exactly where fetchPortName reads.
		InmAsnContent addContent = content.addAsnContentField(attrID);
		addContent.addIntField(4, attrID);
		addContent.addStringField(7, value);
	}
	
	/**
	 * 
	 * @param content
	 * @param attrID
	 * @param value
	 */
	public static void saveAsnContentInt(InmAsnContent content, int attrID, int value)
	{
		// Integer counterpart of saveAsnContentStr, with the same keyed shape.
		InmAsnContent addContent = content.addAsnContentField(attrID);
		addContent.addIntField(4, attrID);
		addContent.addIntField(7, value);
	}
	
	/**
	 * @param rowAttriList
	 * @param attrID
	 *            ATTR_ID
	 * @return
	 */
	public static String fetchStrValue(AsnContentSQ rowAttriList, int attrID)
	{
		// Scans the rows in order and stops at the first row whose field 4 equals attrID, so later
		// duplicates are ignored. The result is "" both when no row matches and when the matching
		// row reports an error.
		String strValue = "";
		Iterator<AsnContent> iter = rowAttriList.iterator();
		while (iter.hasNext())
		{
			InmAsnContent basicAttr = new InmAsnContent(iter.next());
			int iAttrID = basicAttr.getIntFieldValue(4);
			if (iAttrID != attrID)
			{
				continue;
			}
			
			// 判断应答是否正确
			if (isSuccessResult(basicAttr))
			{
				strValue = basicAttr.getStrFieldValue(7);
				if (strValue == null)
				{
					strValue = "";
				}
			}
			break;
		}
		return strValue;
	}
	
	/**
	 * @param rowAttriList
	 * @param attrID
	 *            ATTR_ID
	 * @return
	 */
	public static int fetchIntValue(AsnContentSQ rowAttriList, int attrID)
	{
		// The result is -1 when no row has this attribute and -255 when the matching row carries a
		// nonzero field 11. fetchIntObj turns these two values into UNSUPPORTED and UNKNOWN.
		int intValue = -1;
		Iterator<AsnContent> iter = rowAttriList.iterator();
		while (iter.hasNext())
		{
			InmAsnContent basicAttr = new InmAsnContent(iter.next());
			int iAttrID = basicAttr.getIntFieldValue(4);
			if (iAttrID != attrID)
			{
				continue;
			}
			
			// 判断应答是否正确
			if (isSuccessResult(basicAttr))
			{
				intValue = basicAttr.getIntFieldValue(7);
			}
			else
			{
				intValue = -255;
			}
			break;
		}
		return intValue;
	}
	
	/**
	 * @param rowAttriList
	 * @param attrID
	 * @return
	 */
	public static long fetchLongValue(AsnContentSQ rowAttriList, int attrID)
	{
		// Uses the same sentinels as fetchIntValue, but a successful row goes through
		// fetchIntValueWithCheck. That call returns -1 when field 8 is 0 and otherwise widens the
		// value to unsigned, so a successful result is never negative except for that -1.
		long longValue = -1;
		Iterator<AsnContent> iter = rowAttriList.iterator();
		while (iter.hasNext())
		{
			InmAsnContent basicAttr = new InmAsnContent(iter.next());
			int iAttrID = basicAttr.getIntFieldValue(4);
			if (iAttrID != attrID)
			{
				continue;
			}
			
			// 判断应答是否正确
			if (isSuccessResult(basicAttr))
			{
				longValue = fetchIntValueWithCheck(basicAttr);
			}
			else
			{
				longValue = -255;
			}
			break;
		}
		return longValue;
	}
	
	/**
	 * 以前写法，强烈建议，新功能最好不要用了，模块应该不会再发这样的应答，创建接口的人没办法，记住“一定要这样取”
	 * 
	 * @param rowAttriList
	 * @param attrID
	 * @return
	 */
	public static int fetchGenIntValue(AsnContentSQ rowAttriList, int attrID)
	{
		// Reads an older reply layout. Instead of matching field 4, it looks inside each row for a
		// field whose own ID is attrID and reads that field's value, without checking any error
		// code. The result is -1 when no row has such a field.
		int intValue = -1;
		Iterator<AsnContent> iter = rowAttriList.iterator();
		while (iter.hasNext())
		{
			InmAsnContent basicAttr = new InmAsnContent(iter.next());
			AsnField attr = getAsnField(basicAttr, attrID);
			if (null != attr)
			{
				intValue = basicAttr.getIntFieldValue(attrID);
				break;
			}
		}
		return intValue;
	}
	
	/**
	 * @param rowAttriList
	 * @param attrID
	 * @return 不要再用此方法，猛烈谴责
	 */
	public static String fetchGenStrValue(AsnContentSQ rowAttriList, int attrID)
	{
		// Same lookup as fetchGenIntValue, reading a string and returning "" when no row has the
		// field.
		String strValue = "";
		Iterator<AsnContent> iter = rowAttriList.iterator();
		while (iter.hasNext())
		{
			InmAsnContent basicAttr = new InmAsnContent(iter.next());
			AsnField attr = getAsnField(basicAttr, attrID);
			if (null != attr)
			{
				strValue = basicAttr.getStrFieldValue(attrID);
				break;
			}
		}
		return strValue;
	}
	
	/**
	 * @param rowAttriList
	 * @param attrID
	 * @return
	 */
	public static AsnField fetchGenAsnField(AsnContentSQ rowAttriList, int attrID)
	{
		// Same lookup again, but returns the raw AsnField, or null when absent, so the caller can
		// read whichever value type it holds.
		AsnField value = null;
		Iterator<AsnContent> iter = rowAttriList.iterator();
		while (iter.hasNext())
		{
			InmAsnContent basicAttr = new InmAsnContent(iter.next());
			AsnField attr = getAsnField(basicAttr, attrID);
			if (null != attr)
			{
				value = attr;
				break;
			}
		}
		return value;
	}
	
	/**
	 * 判断应答SUCCESS
	 * 
	 * @param basicAttr
	 * @return
	 */

	public static boolean isSuccessResult(InmAsnContent basicAttr)
	{
		// A zero code in field 11 means success; any other value, positive or negative, counts as
		// an error.
		int errorCode = basicAttr.getIntFieldValue(11);
		return errorCode == 0;
	}
	
	/**
	 * 根据id取出asnField
	 * 
	 * @param content
	 * @param fieldID
	 * @return
	 */
	public static AsnField getAsnField(InmAsnContent content, int fieldID)
	{
		// Linear scan that skips fields with a null id. Because IDs are compared through
		// BigInteger.intValue, only their low 32 bits take part in the comparison.
		Iterator<AsnField> iterator = content.iterator();
		while (iterator.hasNext())
		{
			AsnField field = iterator.next();
			if (field.id != null && field.id.intValue() == fieldID)
			{
				return field;
			}
		}
		return null;
	}
	
	/**
	 * 给出提示信息(处理一般错误码)
	 * 
	 * @param neID
	 * @param errorCode
	 * @param errorData
	 * @param outputData
	 * @return boolean
	 */
	public static boolean promptResult(int neID, int errorCode, ArrayList<RowErrors> errorData, Datainterface outputData )
	{
		RowParams rowparams = null;
		if (null != errorData && !errorData.isEmpty())
		{
			rowparams = new RowParams();
            // The rows are copied into one RowParams in reverse order, so the last error collected
            // is listed first.
            for (int i = errorData.size() - 1; i >= 0; i--)
			{
				rowparams.addRowErrors(errorData.get(i));
			}
			outputData.getBussinessParams().addRowParams(rowparams);
		}
		outputData.setErrorMessage(new ErrorMessage());
		// A positive overall code gives that code's message and false. Otherwise, no row errors
		// gives the message for 0 and true, while any row errors give the message for 1 and false.
		// For example, errorCode 0 with two failed attributes still returns false.
		if (errorCode > 0)
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, errorCode));
		}
		else
		{
			if (errorData == null || errorData.isEmpty())
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
				return true;
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
			}
		}
		return false;
	}
	
	/*
	 * 处理应答，返回boolean true没有错误 false 有错误
	 */
	public static boolean proccessRsp(InmAsnContent rsp, Datainterface outputData, int neID)
	{
		// A null response returns false at once and leaves outputData untouched.
		if (rsp != null)
		{
			int errorCode = rsp.getIntFieldValue(11);
			AsnContentSQ attriList = rsp.getAsnSQFieldValue(5);
			ArrayList<RowErrors> errorData = new ArrayList<RowErrors>();
			if (attriList != null)
			{
				InmAsnContent content = null;
				TEPTNPort port = null;
				int attrID = -1;
				Iterator<AsnContent> iter = attriList.iterator();
				while (iter.hasNext())
				{
					content = new InmAsnContent(iter.next());
					// Each entry's port combines the caller's neID with the entry's slot and port
					// fields, and it labels every error found in this entry.
					port = getPort(content, neID);
					// Sub-contents 101 and 102 are checked apart from the row list, and their
					// errors get fixed resource keys rather than going through getErrorAttr.
					InmAsnContent portMode = content.getAsnFieldValue(101);
					if (portMode != null)
					{
						int subErrorCode = portMode.getIntFieldValue(11);
						if (subErrorCode != 0)
						{
							String errorAttr = "SDHPORT_ATTR_MODE";
							RowErrors rowError = handleErrorData(errorAttr, port, subErrorCode);
							errorData.add(rowError);
						}
					}
					InmAsnContent encapType = content.getAsnFieldValue(102);
					if (encapType != null)
					{
						int subErrorCode = encapType.getIntFieldValue(11);
						if (subErrorCode != 0)
						{
							String errorAttr = "ATTR_ETHOVERPTN_MAC_ENCAP_TYPE";
							RowErrors rowError = handleErrorData(errorAttr, port, subErrorCode);
							errorData.add(rowError);
						}
					}
					// Every row with a nonzero code is reported. An ID missing from getErrorAttr
					// is still reported, just with an empty attrId.
					AsnContentSQ rowAttriList = content.getAsnSQFieldValue(6);
					Iterator<AsnContent> iter1 = rowAttriList.iterator();
					while (iter1.hasNext())
					{
						InmAsnContent value = new InmAsnContent(iter1.next());
						attrID = value.getIntFieldValue(4);
						int subErrorCode = value.getIntFieldValue(11);
						if (subErrorCode != 0)
						{
							String errorAttr = getErrorAttr(attrID);
							RowErrors rowError = handleErrorData(errorAttr, port, subErrorCode);
							errorData.add(rowError);
						}
					}
				}
			}
			return promptResult(neID, errorCode, errorData, outputData);
		}
		return false;
	}
	
	/**
	 * 获取错误信息属性id
	 * 
	 * @param attrID
	 * @return errorAttr
	 */
	public static String getErrorAttr(int attrID)
	{
		// Maps an attribute ID to the resource key used as the attrId parameter of an error row.
		// Any unlisted ID yields "", which proccessQueryRsp treats as a row to skip.
		String errorAttr = "";
		switch (attrID)
		{
		case 101:
			// 链路模式
			errorAttr = "SDHPORT_ATTR_MODE";
			break;
		case 102:
			// 封装类型
			errorAttr = "ATTR_ETHOVERPTN_MAC_ENCAP_TYPE";
			break;
		case 100:
			// 端口名
			errorAttr = "PTNIF_PORT_ATTR_PORTNAME";
			break;
		case 1400:
			errorAttr = "ATTR_ETHOVERPTN_MAC_TUNNEL_ENABLE";
			break;
		case 14021:
			errorAttr = "ATTR_ETHOVERPTN_MAC_IPADDRESS";
			break;
		case 14022:
			errorAttr = "ATTR_ETHOVERPTN_MAC_IPMARSK";
			break;
		case 13021:
			errorAttr = "ATTR_ETHOVERPTN_MAC_VLAN";
			break;
		case 13022:
			errorAttr = "ATTR_ETHOVERPTN_MAC_VLANPRIORITY";
			break;
		case 1301:
			errorAttr = "ATTR_ETHOVERPTN_MAC_TAG";
			break;
		case 14023:
			errorAttr = "ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS";
			break;
		case 1101:
			errorAttr = "ATTR_ETHOVERPTN_MAC_WORKMODE";
			break;
		case 1102:
			errorAttr = "ATTR_ETHOVERPTN_MAC_MAXPKTLEN";
			break;
		case 1100:
			errorAttr = "ATTR_ETHOVERPTN_MAC_ENABLE";
			break;
		default:
		    break;
		}
		return errorAttr;
	}
	
	/**
	 * 处理错误信息
	 * 
	 * @param errorAttr
	 * @param PTNport
	 * @param subErrorCode
	 * @return rowError
	 */
	public static RowErrors handleErrorData(String errorAttr, TEPTNPort PTNport, int subErrorCode)
	{
		// Builds one error row whose parameters are added in the order neid, slotid, boardtype,
		// boardname, nename, portname, port and attrId.
		int neID = PTNport.getNEID();
		String errorCode = String.valueOf(subErrorCode);
		RowErrors rowError = new RowErrors();
		ErrorMessage errorMessage = new ErrorMessage();
		Param errorparam = null;
		errorMessage.setErrorcode(errorCode);
		errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
		rowError.setErrorMessage(errorMessage);
		errorparam = new Param("neid", String.valueOf(neID));
		rowError.addParam(errorparam);
		TENE neObj = TENEListMgr.getInstance().getNE(neID);
		int slotid = PTNport.getSlotID();
		int boardtype = 0;
		// The port parameter is the relative ID from getPortRelativeID, and that same relative
		// value is what getPortName is given. The slot is passed raw to the board lookups but
		// converted through getSlotIDFromSlot for the slotid parameter.
		int port = TEConfigurationDataMgr.getPortRelativeID(PTNport.getPortID());
		errorparam = new Param("slotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neID, slotid)));
		rowError.addParam(errorparam);
		boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotid);
		errorparam = new Param("boardtype", boardtype + "");
		rowError.addParam(errorparam);
		errorparam = new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(neID,boardtype));
		rowError.addParam(errorparam);
		if (null != rowError.getParam("neid"))
		{
			String nename = neObj.getNEName();
			String subrackname = TEBoardUtil.getSubrackNameFromSlot(neID, slotid);
			// The subrack name is appended only for a positive slot with a non-empty subrack name.
			// For example, NE name NE1 with subrack S2 gives NE1-S2, while slot 0 gives just NE1.
			if (slotid > 0 && !"".equals(subrackname))
			{
				nename += "-" + subrackname;
			}
			errorparam = new Param("nename", nename);
			rowError.addParam(errorparam);
		}
		errorparam = new Param("portname", TEConfigurationDataMgr.getInstance().getPortName(neID, slotid, boardtype, port));
		rowError.addParam(errorparam);
		errorparam = new Param("port", String.valueOf(port));
		rowError.addParam(errorparam);
		errorparam = new Param("attrId", errorAttr);
		rowError.addParam(errorparam);
		return rowError;
	}
	
	public static List<Map<String, Object>> processApplyRsp(InmAsnContent rsp, int neID)
	{
		// Turns each port entry of field 5 into a map of index data, name, type, mode,
		// encapsulation and IP address. rsp must not be null, and an absent field 5 gives an empty
		// list.
		List<Map<String, Object>> list = new ArrayList<>();
		AsnContentSQ attriList = rsp.getAsnSQFieldValue(5);
		TEPTNPort port = null;
		if (attriList != null)
		{
			InmAsnContent content = null;
			Iterator<AsnContent> iter = attriList.iterator();
			while (iter.hasNext())
			{
				// 每个端口使用独立的Map
				Map<String, Object> portMap = new HashMap<String, Object>();
				Map<String, Object> portIndexMap = new HashMap<String, Object>();
				content = new InmAsnContent(iter.next());
				// The port is built from the entry's own fields, including field 65281, while
				// devID below uses the neID argument. subSlotID is fixed at 255 for every entry.
				port = getPort(content);
				String portName = port.getPortName();
				int portType = port.getPortType();
				int subSlotID = 255;
				portIndexMap.put("devID", neID);
				portIndexMap.put("slotID", port.getSlotID());
				portIndexMap.put("subSlotID", subSlotID);
				portIndexMap.put("portType", port.getPortType());
				portIndexMap.put("portID", port.getPortID());
				portIndexMap.put("infName", portName);
				portMap.put("portIndex", portIndexMap);
				portMap.put("portName", portName);
				portMap.put("portType", portType);
				
				// portLevel and portProtocolType hold the values of the pairs from fetchPortMode
				// and fetchEncapType, which may be the UNSUPPORTED or UNKNOWN constants.
				portMap.put("portLevel", fetchPortMode(content).getValue());
				portMap.put("portProtocolType", fetchEncapType(content, "EncapType").getValue());
				// The IP is looked up in this port's own attribute row (field 6).
				AsnContentSQ rowAttriList = content.getAsnSQFieldValue(6);
				// A missing row list becomes -1 and therefore UNSUPPORTED. Otherwise a -1 or -255
				// from fetchLongValue maps to UNSUPPORTED or UNKNOWN, and any other value becomes
				// a TEIPValue, stored as its string form.
				portMap.put("portAddress", fetchIPValue(rowAttriList == null ? -1L : fetchLongValue(rowAttriList, 14021)).toString());
				list.add(portMap);
			}
		}
		return list;
	}
	
	/**
	 * @param rsp
	 *            应答
	 * @param outputData
	 *            输出参数
	 * @param neID
	 * @return boolean
	 */
	public static boolean proccessQueryRsp(InmAsnContent rsp, int neID, Datainterface outputData, boolean isFromNE)
	{
		if (rsp != null)
		{
			int errorCode = rsp.getIntFieldValue(11);
			AsnContentSQ boardList = rsp.getAsnSQFieldValue(5);
			ArrayList<RowErrors> errorData = new ArrayList<RowErrors>();
			if (boardList != null)
			{
				InmAsnContent content = null;
				TEPTNPort port = null;
				int attrID = -1;
				Iterator<AsnContent> iter = boardList.iterator();
				while (iter.hasNext())
				{
					content = new InmAsnContent(iter.next());
					port = getPort(content, neID);
					AsnContentSQ rowAttriList = content.getAsnSQFieldValue(6);
					Iterator<AsnContent> iter1 = rowAttriList.iterator();
					while (iter1.hasNext())
					{
						InmAsnContent value = new InmAsnContent(iter1.next());
						attrID = value.getIntFieldValue(4);
						
						// Unlike proccessRsp, rows whose ID has no resource key are skipped before
						// their code is read, and sub-contents 101 and 102 are not checked at all.
						String errorAttr = getErrorAttr(attrID);
						if ("".equals(errorAttr))
						{
							continue;
						}
						
						int subErrorCode = value.getIntFieldValue(11);
						if (subErrorCode != 0)
						{
							RowErrors rowError = handleErrorData(errorAttr, port, subErrorCode);
							errorData.add(rowError);
						}
					}
				}
			}
			return promptResult(neID, errorCode, errorData, outputData);
		}
		return false;
	}
	
	/**
	 * 转换成文本格式的通道串
	 * 
	 * @param pathList
	 * @return
	 */
	public static String convert64kTimeSlot(List<BigInteger> pathList)
	{
		// The caller's list is sorted in place, so its order has changed after the call.
		Collections.sort(pathList);
		StringBuffer sb = new StringBuffer();
		BigInteger preSlot = null;
		BigInteger currSlot = null;
		boolean isAppendTongue = false;
		int size = pathList.size();
		for (int index = 0; index < size; index++)
		{
			currSlot = pathList.get(index);
			// A -1 ends the loop after appending "-". After sorting it comes ahead of every
			// non-negative slot, so a list such as [3, -1] yields just "-".
			if (currSlot.intValue() == -1)
			{
				sb.append("-");
				break;
			}
			if (size == 1)
			{
				sb.append(currSlot.toString());
				break;
			}
			// Runs of consecutive slots collapse to start-end. For [1,2,3,5], slot 2 writes "1-",
			// slot 3 adds nothing, and slot 5 closes the run with "3," then, being last, adds "5",
			// giving "1-3,5". An empty list gives "".
			if (preSlot != null)
			{
				if ((currSlot.intValue() - preSlot.intValue()) == 1)
				{
					if (!isAppendTongue)
					{
						sb.append(preSlot.toString());
						sb.append('-');
						isAppendTongue = true;
					}
				}
				else
				{
					sb.append(preSlot.toString());
					sb.append(',');
					isAppendTongue = false;
				}
			}
			// The last slot is written here because no later pass will write it out as preSlot.
			if (index + 1 == size)
			{
				sb.append(currSlot.toString());
			}
			preSlot = currSlot;
			
		}
		return sb.toString();
	}
	
	public static String fetchPortName(InmAsnContent content)
	{
		// The result is "" when sub-content 100 is absent or reports a nonzero code.
		InmAsnContent nameContent = content.getAsnFieldValue(100);
		String name = "";
		if (nameContent != null && isSuccessResult(nameContent))
		{
			name = nameContent.getStrFieldValue(7);
		}
		return name;
	}
	
	/**
	 * @param content
	 * @param attrID
	 * @return
	 */
	public static String fetchStringValue(InmAsnContent content, int attrID)
	{
		// Returns null, not "", when sub-content attrID is absent, and does not check its error
		// code.
		InmAsnContent m = content.getAsnFieldValue(attrID);
		String value = null;
		if (m != null)
		{
			value = m.getStrFieldValue(7);
		}
		return value;
	}
	
	/**
	 * @param rowAttriList
	 * @param attrID
	 * @return Boolean
	 */
	public static Boolean fetchIsSupportAttrID(AsnContentSQ rowAttriList, int attrID)
	{
		// True when any row carries attrID in field 4, whatever that row's error code; only
		// presence is tested.
		Boolean value = Boolean.FALSE;
		Iterator<?> iter = rowAttriList.iterator();
		while (iter.hasNext())
		{
			InmAsnContent basicAttr = new InmAsnContent((AsnContent) iter.next());
			int iAttrID = basicAttr.getIntFieldValue(4);
			if (iAttrID == attrID)
			{
				value = Boolean.TRUE;
				break;
			}
		}
		return value;
	}
	
	/**
	 * 获取端口模式的TENameValuePair对象
	 * 
	 * @return 类型：TENameValuePair
	 */
	public static TENameValuePair fetchPortMode(InmAsnContent content)
	{
		// An absent sub-content 101 gives UNSUPPORTED and a nonzero code gives UNKNOWN. Otherwise
		// the result is a pair built from the field 7 value with the PORTMODE key.
		InmAsnContent modeContent = content.getAsnFieldValue(101);
		int modeValue = -1;
		TENameValuePair modeNVP = InfConstants.UNSUPPORTED;
		if (modeContent != null)
		{
			modeValue = modeContent.getIntFieldValue(7);
			if (isSuccessResult(modeContent))
			{
				modeNVP = new TENameValuePair(modeValue, "PORTMODE");
			}
			else
			{
				modeNVP = InfConstants.UNKNOWN;
			}
		}
		return modeNVP;
	}
	
	/**
	 * 获取封装类型的TENameValuePair对象
	 * 
	 * @return 类型：TENameValuePair
	 */
	public static TENameValuePair fetchEncapType(InmAsnContent content, String area)
	{
		// Follows the same three outcomes as fetchPortMode, with the caller's area string as the
		// pair's key.
		InmAsnContent modeContent = content.getAsnFieldValue(102);
		if (modeContent == null)
		{
			return InfConstants.UNSUPPORTED;
		}
		int encapTypeInt = modeContent.getIntFieldValue(7);
		TENameValuePair encapType = null;
		if (isSuccessResult(modeContent))
		{
			encapType = new TENameValuePair(encapTypeInt, area);
		}
		else
		{
			encapType = InfConstants.UNKNOWN;
		}
		return encapType;
	}
	
	/**
	 * 填充获取指定属性的命令
	 * 
	 * @param req
	 * @param ids
	 *            所有需要设置的属性ID
	 * @param slotID
	 *            槽道ID,倍乘256后端口号相加，生成设备获取端口用端口ID
	 * @param portID
	 *            端口ID,即接口板上的逻辑端口号
	 * @param portType
	 *            端口类型
	 */

	public static final void stuffAttrIDs(InmAsnContent req, int[] ids, int neID, int slotID, int portID, int portType)
	{
		// Puts one port entry in list field 5. stuffAttrIDs also adds sub-contents 101, 102 and
		// 103 through addAtrrForPort, while fillAttrIDs sends only the row list.
		AsnContentSQ sq = req.addAsnSQField(5);
		InmAsnContent portAttr = getPortAttr(ids, slotID, portID, portType);
		addAtrrForPort(portAttr);
		sq.add(portAttr);
	}

	public static final void fillAttrIDs(InmAsnContent req, int[] ids, int neID, int slotID, int portID, int portType)
	{
		AsnContentSQ sq = req.addAsnSQField(5);
		InmAsnContent portAttr = getPortAttr(ids, slotID, portID, portType);
		sq.add(portAttr);
	}

	public static InmAsnContent getPortAttr(int[] ids, int slotID, int portID, int portType)
	{
		InmAsnContent portAttr = new InmAsnContent();
		AsnContentSQ attrList = portAttr.addAsnSQField(6);

		// Each requested ID becomes a row holding only field 4 and no value, so the request names
		// the attributes without setting them. For example, ids {100, 1102} give two rows.
		int size = ids.length;
		for (int index = 0; index < size; index++)
		{
			InmAsnContent content = new InmAsnContent();
			content.addIntField(4, ids[index]);
			attrList.add(content);
		}

		portAttr.addIntField(2, slotID);
		portAttr.addIntField(3, portID);
		portAttr.addIntField(12, portType);
		return portAttr;
	}

	public static void addAtrrForPort(InmAsnContent portAttr)
	{
		// 链路模式
		InmAsnContent mode = portAttr.addAsnContentField(101);
		// Each sub-content carries only its own key in field 4, mirroring the value-less rows that
		// getPortAttr builds.
		mode.addIntField(4, 101);
		// 封装类型
		InmAsnContent encapType = portAttr.addAsnContentField(102);
		encapType.addIntField(4, 102);
		// 隧道
		InmAsnContent tunnal = portAttr.addAsnContentField(103);
		tunnal.addIntField(4, 103);
	}

	/**
	 * @param req
	 * @param rsp
	 * @param cmdCode
	 * @param timeoutCount
	 * @return 超时返回true，不超时返回false
	 */
	public static boolean sendConfigCommand(FStruct req, FStruct rsp, int cmdCode, double timeoutCount)
	{
		try
		{
			// 第四个参数表示超时，发送到MDP的时间
			int commResult = TEASN1CommMgr.sendCommand(req, rsp, cmdCode, (int)timeoutCount * 60);
			// Returns true when the send reports 0 or throws, and false for any other result.
			if (commResult == 0)
			{
				return true;
			}
		}
		catch (Exception ex)
		{
			TELogFactory.getNormalLogger().error("sendConfigCommand fail:\n", ex);
			return true;
		}
		return false;
	}
	
	/**
	 * 生成Object对象
	 * 
	 * @param value
	 *            int数值
	 * @return Object对象
	 */
	public static Object fetchIntObj(int value)
	{
		// Reverses fetchIntValue's sentinels, so -255 becomes UNKNOWN and -1 becomes UNSUPPORTED.
		// Any other int is boxed unchanged.
		if (value == -255)
		{
			return InfConstants.UNKNOWN;
		}
		if (value == -1)
		{
			return InfConstants.UNSUPPORTED;
		}
		return value;
	}
	
	/**
	 * 生成Object对象
	 * 
	 * @param value
	 *            long数值
	 * @return Object对象
	 */
	public static Object fetchLongObj(long value)
	{
		// Same mapping as fetchIntObj, for long values.
		if (value == -255L)
		{
			return InfConstants.UNKNOWN;
		}
		if (value == -1L)
		{
			return InfConstants.UNSUPPORTED;
		}
		return value;
	}
	
	/**
	 * 生成Object对象
	 * 
	 * @param value
	 *            long数值
	 * @return Object对象
	 */
	public static Object fetchIPValue(long value)
	{
		// Uses the same sentinels, but every other value is wrapped in a TEIPValue.
		// processApplyRsp feeds it the fetchLongValue result for attribute 14021.
		if (value == -255L)
		{
			return InfConstants.UNKNOWN;
		}
		if (value == -1L)
		{
			return InfConstants.UNSUPPORTED;
		}
		return new TEIPValue(value);
	}
	
	/**
	 * 获取int值,如果有值标识不正且值不为-1,则设置值为不支持
	 * 
	 * @param attr
	 * @return
	 */
	public static long fetchIntValueWithCheck(InmAsnContent attr)
	{
		// Field 8 acts as a gate: when it is zero the result is -1, and otherwise the result is
		// field 7 read as unsigned, so it is never negative.
		if (0 == attr.getIntFieldValue(8))
		{
			return -1;
		}
		return getUnsignedValue(attr.getIntFieldValue(7));
	}
	
	/**
	 * 转成无符号long类型
	 * 
	 * @param val
	 * @return
	 */
	public static long getUnsignedValue(long val)
	{
		long unsignedValue = 0;
		if (val >= 0)
		{
			unsignedValue = val;
		}
		else
		{
			// Adds 2^32 to a negative value, so -1 gives 4294967295 and -2 gives 4294967294;
			// values of zero or more pass through unchanged.
			unsignedValue = 0xffffffffL + val + 1;
		}
		return unsignedValue;
	}
	
	/**
	 * @param rsp
	 * @return
	 */
	public static boolean isModifiedIPFormat(InmAsnContent rsp)
	{
		if (rsp != null)
		{
			int errorCode = rsp.getIntFieldValue(11);
			AsnContentSQ attriList = rsp.getAsnSQFieldValue(5);
			// The scan runs only when the overall code is 0. It returns true at the first
			// successful row among IDs 14021, 14022, 14023 and 14025, and false if none is found.
			if (attriList != null && errorCode == 0)
			{
				InmAsnContent content = null;
				int attrID = -1;
				Iterator<AsnContent> iter = attriList.iterator();
				while (iter.hasNext())
				{
					content = new InmAsnContent(iter.next());
					AsnContentSQ rowAttriList = content.getAsnSQFieldValue(6);
					Iterator<AsnContent> iter1 = rowAttriList.iterator();
					while (iter1.hasNext())
					{
						InmAsnContent value = new InmAsnContent(iter1.next());
						attrID = value.getIntFieldValue(4);
						if (attrID == 14023 
							|| attrID == 14021 
							|| attrID == 14022
							|| attrID == 14025)
						{
							if (isSuccessResult(value))
							{
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 获取eth over virtual端口ID(包括Vlan端口,子接口)
	 * 
	 * @param portID
	 * @return portID
	 */
	public static BigInteger getEthVirtualPortID(BigInteger portID)
	{
		// Adds one of two offsets depending on whether the ID is below 2048. For example, 5 gives
		// 1058821 and 2048 gives 1062912, and getEthVirtualID turns those back into 5 and 2048.
		if (portID.intValue() >= 2048)
		{
			return portID.add(BigInteger.valueOf(1060864L));
		}
		return portID.add(BigInteger.valueOf(1058816L));
	}
	
	/**
	 * 获取以太网以太网端口
	 * 
	 * @param portID
	 * @return portID
	 */
	public static Integer getEthVirtualID(int portID)
	{
		// Removes the base offset, then a second offset chosen by whether the remainder reaches
		// 256 * 56 = 14336. For example, 1058821 leaves 10245, which is below 14336, so the result
		// is 5.
		int tmpPortID = portID - 1048576;
		if (tmpPortID >= 256 * 56)
		{
			return tmpPortID - 12288;
		}
		return tmpPortID - 10240;
		
	}
	
	/**
	 * 获取虚端口:PC端虚端口ID转成网元端口ID
	 * 
	 * @param portID
	 * @return portID
	 */
	public static int getVPortInnerID(int portID)
	{
		// Subtracts the same base as getEthVirtualID but no second offset. For example, 1048586
		// gives 10.
		return portID - 1048576;
	}

    /**
     * @param vpivci
     * @return
     */
    public static String getVpiVciValueFromMap(String[] vpivci) {
        // Joins the entries with commas and no trailing separator: {"a","b"} gives "a,b", and an
        // empty array gives "".
        int size = vpivci.length;
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < size; i++) {
            b.append(vpivci[i]);
            if (i < size - 1) {
                b.append(',');
            }
        }
        return b.toString();
    }
    
    /**
     * 发送命令
     * 
     * @param req
     * @param cmdCode
     * @param timeout
     * @param processInfo
     * @return
     */
    public static InmAsnContent sendGCFCmd(InmAsnContent req, int cmdCode, int timeout, ProcessInfo processInfo)
    {
        InmAsnContent rsp = null;
        try
        {
            rsp = req.sendCommand(cmdCode, timeout, processInfo);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("sendGCFCmd fail!", e);
        }
        if (rsp == null)
        {
            proccessTimeout();
        }
        else
        {
            // Unlike the other sendGCFCmd forms, the response is returned whatever its field 11
            // code. This call only logs a nonzero code, so callers must check the code themselves;
            // null still means no response or an exception.
            proccessError(rsp);
        }
        return rsp;
    }
}
