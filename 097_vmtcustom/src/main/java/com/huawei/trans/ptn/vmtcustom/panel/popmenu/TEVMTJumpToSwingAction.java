package com.huawei.trans.ptn.vmtcustom.panel.popmenu;

import com.huawei.communicate.core.MSGHead;
import com.huawei.trans.asn.common.AsnContentSQ;
import com.huawei.trans.asn.common.AsnField;
import com.huawei.trans.asn.common.AsnUnit;
import com.huawei.trans.asn.common.InmAsnContent;
import com.huawei.trans.ptn.vmtcustom.inf.TEVMTJumpToSwingInf;
import com.huawei.vmf.adapter.common.fdn.SlotUniResIDParser;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Posts an asynchronous report that asks the client to jump from a board popup menu to another
 * view. vmtJumpToSwing adds a session field, the client process handle and a function-number
 * field. It then adds a FIELD_OBJECT sequence holding the NE ID, slot ID, the slot's FDN string
 * and its MO type. The menu command code is first mapped to a function ID by getJumpFuncID, and
 * getMenuCmdLevel then picks that field's tag from the function ID, so the mapping has to come
 * first. The result reports only whether the send returned 0.
 */
public class TEVMTJumpToSwingAction implements TEVMTJumpToSwingInf
{
	/**
	 * 记录日志类
	 */
	private static final Logger logger = LoggerFactory.getLogger(TEVMTJumpToSwingAction.class);
	
    // seesion区字段
    /**
     * sessionID
     */
    public static final int FIELD_SESSIONID = 0x0000FF00;

    /**
     * 对象字段
     */
    public static final int FIELD_OBJECT = 0x0000FF01;
    
    //TOP 功能级
    public static final int FIELD_TOP_FUNCID        =   0x0000FF03; 
    
    //网元功能级
    public static final int FIELD_NE_FUNCID            =      0x0000FF02;    
    
    // Board功能级
    public static final int FIELD_BOARD_MENU_FUNCID    =   0x0000FF04;
    
    /**
     * 网元对象ID
     */
    public static final int ID_OBJECT_TYPE_NE = 0x0000f001;

    /**
     * 单板对象ID
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0x0000f002;
    
    /**
     * 端口对象ID
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0x0000f003;
    
    /**
     * 服务FDN
     */
    public static final int ID_OBJECT_TYPE_SERVICE_FDN = 0x0000F012;
    
    /**
     * 服务MOC
     */
    public static final int ID_OBJECT_TYPE_SERVICE_MOC = 0x0000F013;
    
    /**
     * 客户端过程句柄
     */
    public static final int ID_OBJECT_TYPE_CLIENT_PROCHANDLE = 0x0000F0FA;

   
    /**
     * 备份
     */
	private static final int FUNID_BACKUP_SCCDB = 0x00000008;
	
	/**
	 * E2E跳转功能号
	 */
	public static final int FUNID_QUERY_E2E_TUNNEL = 0x00000009;
	
    /**
     * 光纤跳转功能号
     */
    public static final int FUNID_QUERY_FIBER =      0x0000000A;
    
    /**
     * 板卡信息跳转功能号
     */
    public static final int FUNID_QUERY_MANUFACTURE_INFO = 0x0000008B;


	/**
	 * clientProHandle and slotID must be decimal int strings; otherwise Integer.parseInt throws
	 * NumberFormatException before anything is sent.
	 */
	@Override
	public OperResult<Void, Void> vmtJumpToSwing(int devID, String slotID, String clientProHandle,
			int cmdCode) 
	{
		OperResult<Void, Void> operResult = new OperResult<>();
		InmAsnContent content = new InmAsnContent();  
    
		// Session Field区
		AsnField sessionField = new AsnField();
		// The session field carries only its tag, with no value.
		sessionField.id = BigInteger.valueOf(FIELD_SESSIONID);
		content.add(sessionField);
		
		// 设置客户端过程句柄
		AsnField clientHandleField = new AsnField();
    	clientHandleField.id = BigInteger.valueOf(ID_OBJECT_TYPE_CLIENT_PROCHANDLE);
        AsnUnit asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        asnUnit.iValue = BigInteger.valueOf(Integer.parseInt(clientProHandle));
        clientHandleField.value = asnUnit;
        content.add(clientHandleField);
        
        // popMenu功能区域的编号
  		cmdCode = getJumpFuncID(cmdCode);
  		AsnField  funField = new AsnField();
  		funField.id=BigInteger.valueOf(getMenuCmdLevel(cmdCode));
      	asnUnit = new AsnUnit();
      	asnUnit.choiceId = 0;
      	asnUnit.iValue = BigInteger.valueOf(cmdCode);
      	funField.value = asnUnit;
      	content.add(funField);
		

		// Object identifiers are nested as one element of a sequence field rather than added as
		// flat fields.
		AsnContentSQ contendSQ = content.addAsnSQField(FIELD_OBJECT);
        InmAsnContent objContend = new InmAsnContent();
        contendSQ.add(objContend);
        
        AsnField objField = new AsnField();
		objField.id=BigInteger.valueOf(ID_OBJECT_TYPE_NE);
        asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        asnUnit.iValue = BigInteger.valueOf(devID);
        objField.value = asnUnit;
        objContend.add(objField);

        AsnField boardField = new AsnField();
		boardField.id=BigInteger.valueOf(ID_OBJECT_TYPE_NE_BOARD);
		asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        // The slot ID is parsed again here and for both string fields below.
        asnUnit.iValue = BigInteger.valueOf(Integer.parseInt(slotID));
        boardField.value = asnUnit;
        objContend.add(boardField);
        
        
         objField = new AsnField();
        objField.id=BigInteger.valueOf(ID_OBJECT_TYPE_SERVICE_FDN);
        asnUnit = new AsnUnit();
        // Choice 1 carries a byte-string value in sValue, unlike the integer choice 0 used above;
        // the strings are encoded with the platform default charset.
        asnUnit.choiceId = 1;
        asnUnit.sValue =   getFDNStr(devID, Integer.parseInt(slotID)).getBytes();
        objField.value = asnUnit;
        objContend.add(objField);
        
        
         objField = new AsnField();
        objField.id=BigInteger.valueOf(ID_OBJECT_TYPE_SERVICE_MOC);
        asnUnit = new AsnUnit();
        asnUnit.choiceId = 1;
        asnUnit.sValue =   getMOCStr(devID, Integer.parseInt(slotID)).getBytes();
        objField.value = asnUnit;
        objContend.add(objField);
        
 		// 发送asn的rpt消息
        MdpSessionImpl mdpSession = new MdpSessionImpl();

        MSGHead msgHead = new MSGHead();
        msgHead.receiverProcID = '\u0bbb';
        msgHead.receiverModule = 0;
        msgHead.msgType = 6;
        msgHead.cmdCode = 11536684;

        logger.info("send rpt asn:[procID={}, head={}, cmdCode={}, class={}, rpt={}]",
            '\u0bbb', msgHead, 11536684,
            content.getClass().getName(), AsnUtil.toString(content));

        // Only the send's return code sets the result; no reply is read.
        int ret = mdpSession.getMdpproxy().sendAsyncMessage(msgHead, content, null);

        operResult.setResultType(0 == ret ? OperResultType.OPER_OK : OperResultType.OPER_NOK);
        
		return operResult;
	}
	
	/**
	 * 映射到具体的功能ID
	 * @param menuCmdID 菜单指令码
	 * @return 功能ID，无法映射时返回原指令码
	 */
	private int getJumpFuncID(int menuCmdID)
	{
		// Unknown codes are logged as errors and returned unchanged, so getMenuCmdLevel sees the
		// raw menu code.
		int jumpFuncID = menuCmdID;
		switch (menuCmdID)
		{
			case MenuCmdCode.JUMP_E2ETUNNEL_CMD:
				jumpFuncID = FUNID_QUERY_E2E_TUNNEL;
			break;
			case MenuCmdCode.JUMPT_FIBER_CMD:
				jumpFuncID = FUNID_QUERY_FIBER;
			break;
			case MenuCmdCode.JUMP_MANUFACTINFO_CMD:
				jumpFuncID = FUNID_QUERY_MANUFACTURE_INFO;
			break;
			default:
				logger.error("error menuCmdID:{}", menuCmdID);
			break;
				
		}
		return jumpFuncID;		
	}
	
	/**
	 * 获取cmd等级
	 * @param menuCmdID 功能ID
	 * @return 功能级字段ID
	 */
	private int getMenuCmdLevel(int menuCmdID)
	{
		// Function IDs 0x09, 0x0A and 0x08 use the top-level tag; everything else, including 0x8B
		// and any unmapped menu code, uses the board-menu tag. 0x08 arrives only if a caller
		// passes 8, since getJumpFuncID passes unknown codes through.
		int level = FIELD_BOARD_MENU_FUNCID;
		switch (menuCmdID)
		{
			case FUNID_QUERY_E2E_TUNNEL:
			case FUNID_QUERY_FIBER:
			case FUNID_BACKUP_SCCDB:
				level = FIELD_TOP_FUNCID;
			break;	
		}
		return level;
	}
	
	/**
	 * 获取单板的FDN字符串
	 * 
	 * @param neID 网元ID
	 * @param slotID 槽位ID
	 * @return FDN字符串
	 */
	private String getFDNStr(int neID, int slotID)
	{
		// getFDNStr and getMOCStr build the same slot parser from the NE ID, the constant 1 and
		// the slot ID. They differ only in whether they serialize it or read its MO type.
		SlotUniResIDParser slotParser = new SlotUniResIDParser(neID, 1, slotID);

	    return slotParser.serialize();
	}
	
	/**
	 * 获取单板的MO类型
	 * 
	 * @param neID 网元ID
	 * @param slotID 槽位ID
	 * @return MO类型
	 */
	private String getMOCStr(int neID, int slotID)
	{
		SlotUniResIDParser slotParser = new SlotUniResIDParser(neID, 1, slotID);

	    return slotParser.getMOType();
	}

}
