/*
 * Sends two kinds of fault-management messages through an MdpSessionImpl. syncNEAlarms looks up a
 * device in TEDeviceCache by IP and the user in SessionDataHolder. It fills an alarm-sync ASN
 * struct with the user ID and the device's NE resource ID, sends it synchronously, and turns the
 * transport return code and the reply's lError into an OperResult. viewAlarms builds a flat
 * AsnContent of tagged integer fields (session, flag, client process handle, view-alarm function
 * number, NE ID, alarm level) and posts it asynchronously as a report message. The two methods
 * share only static constants and can be called in any order.
 */
package com.huawei.trans.ptn.vmtcustom.panel;

import com.huawei.communicate.core.MSGHead;
import com.huawei.trans.asn.common.AsnContent;
import com.huawei.trans.asn.common.AsnField;
import com.huawei.trans.asn.common.AsnUnit;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.vmtcustom.inf.TESyncNEAlarmInf;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.beldatra.imap.common.asn1.common.create.AsnEmfCltToSvrExecAlmSyncStruct;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESyncNEAlarmBean implements TESyncNEAlarmInf
{
	private final static Logger logger = LoggerFactory.getLogger(TESyncNEAlarmBean.class);
	
	/**
	 * 记录消息码：成功
	 */
	private static final int FMMSG_OK = 0;
	
	/**
	 * 记录消息码：部分处理成功
	 */
	private static final int FMMSG_POK = 1001;
	
	/**
	 * 定义cmdcode
	 */
    public static final int FAULT_CMD_CLT_TO_SVR_EXEC_ALM_SYNC      =     0x00000866;  //客户端发给服务器 命令：同步告警
    
    
	/**
	 * 定义Session消息的SessionID
	 */
    private static final int FIELD_SESSIONID = 0x0000FF00;
    
    //TOP 功能级
    private static final int FIELD_FLAG             =     0x0000FF04;//标识区分消息类型
    
    /**
     * Tag of the function-number field; viewAlarms sends FUNID_VIEWALARM under it.
     */
    private static final int FIELD_TOP_FUNCID       =     0x0000FF03; 
    
    /**
     * Object类型的value
     */
    private static final int ID_OBJECT_TYPE_NE		     =  0x0000f001;      //网元对象
    
    /**
     * 告警级别
     */
    public static final int ID_OBJECT_TYPE_ALARMLEVEL	 =  0x0000f100;  // 告警级别
    
    /**
     * 客户端过程句柄
     */
    private static final int ID_OBJECT_TYPE_CLIENT_PROCHANDLE      =   0x0000F0FA; //客户端过程句柄
    /**
     * 成功码
     */
    private static final int SUSS_CODE = 0x00000000;
    
 	/**
	 * 消息类型为1：asn
	 */
	private static final int VMT_MESSAGE_TYPE = 1;
	
	/**
	 * 查看当前告警 的功能
	 */
    private static final int FUNID_VIEWALARM = 0x0000000E; 
    
	/**
	 * 下发同步命令
	 */
	@Override
	public OperResult<Void, String> syncNEAlarms(String devIP) 
	{
		logger.debug("syncNEAlarms task--begin");
		OperResult<Void, String> operResult = new OperResult<>();
		OperErrorInfo<String> operObj = null;
		/* 通过ip获取网元id */
		DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devIP);
		// These defaults stay when the IP is not in the device cache. That case is rejected at the
		// status check below, so the -1 ID is never serialized, but the null name still goes into
		// the error entries.
		int devID = -1;
		String devName = null;
		if(null != devInfo)
		{
			devID = devInfo.getDevID();
			devName = devInfo.getDevName();
		}
		 // 获取用户信息
        UserInfo operUserInfo = SessionDataHolder.getUserInfo();
        // Without a session user the call fails before any message is built, with a fixed error
        // code and the device name, which is null when the device was not cached.
        if (null == operUserInfo)
        {
            logger.error("syncNEAlarms ,user is not found");
            // 获取用户信息失败
            operResult.setResultType(OperResultType.OPER_NOK);
            operObj = new OperErrorInfo<String>(devName,
                    1107499878);
            operResult.addError(operObj);
            return operResult;
        }
		
        //构建asn消息内容
        AsnEmfCltToSvrExecAlmSyncStruct  oAsnAlmSyn =   new  AsnEmfCltToSvrExecAlmSyncStruct ();
    	AsniFMSError                                        oAsnAlmRsp  =   new  AsniFMSError ();
    	//设置userID
    	oAsnAlmSyn.uUserID  =   BigInteger.valueOf(Long.parseLong(operUserInfo.getUserID()));
    	// The request is sent only for a cached device whose operational status equals the boxed
    	// Integer 1; a null status or any other value falls to the else branch.
    	if (null != devInfo && null != devInfo.getOperStatus()
    			&& devInfo.getOperStatus().equals(1))//只有网元在同步完成的时候才能发送查看告警的命令。 
    	{
    		// Clearing first makes the request target exactly one topology object: the NE resource
    		// ID serialized to a string and encoded with the platform default charset.
    		oAsnAlmSyn.lstTopoOID.clear();
    		oAsnAlmSyn.lstTopoOID.add(new NEUniResIDParser(devID).serialize().getBytes()); 
    		
    		logger.info(oAsnAlmSyn.getClass().getName() + "=" + AsnUtil.toString(oAsnAlmSyn, AsnUtil.getRequestAsnPrintTruncateSize()));
    		IMessageSession session = new MdpSessionImpl();
    		// The synchronous send fills oAsnAlmRsp. A non-zero return is a transport-level
    		// failure and is reported as the error code itself, without reading the reply.
    		int ret = session.sendSyncMessage('8', (byte) 7, FAULT_CMD_CLT_TO_SVR_EXEC_ALM_SYNC, oAsnAlmSyn, oAsnAlmRsp);
            if( 0 != ret)
            {
               //处理错误
                //	根据错误码 填充错误信息
            	// TODO: 将错误码转化成国际化
                operObj = new OperErrorInfo<String>(devName, ret);
                operResult.addError(operObj);
                operResult.setResultType(OperResultType.OPER_NOK);
            }
            else
            {
    			logger.info(oAsnAlmRsp.getClass().getName() + "=" + AsnUtil.toString(oAsnAlmRsp, AsnUtil.getRequestAsnPrintTruncateSize()));
            	//根据返回错误码判断处理结果
            	if(33000 == oAsnAlmRsp.lError.intValue() ||
                     FMMSG_OK == oAsnAlmRsp.lError.intValue() ||      //    /*成功*/
                    1000 == oAsnAlmRsp.lError.intValue())
                {
                    operResult.setResultType(OperResultType.OPER_OK);
                }
                else
                {
                     // TODO: 将错误码转化成国际化
                    operObj = new OperErrorInfo<String>(devName, oAsnAlmRsp.lError.intValue());
                    operResult.addError(operObj);
                    operResult.setResultType(OperResultType.OPER_NOK);
                }
            }
    	}
    	else //获取数据不完整
    	{
    		// One error code covers both an uncached device and a status other than 1.
    		operObj = new OperErrorInfo<String>(devName,1107498885);
    		operResult.addError(operObj);
    		operResult.setResultType(OperResultType.OPER_NOK);
    	}
		
		return  operResult;
	}

	/**
	 * 给前台发送消息使前台弹出告警窗口
	 */
	@Override
	public OperResult<Void, Void> viewAlarms(int neID, int alarmLevel,
			String clientProHandle) {
		OperResult<Void, Void> operResult = new OperResult<>();
		AsnContent content = new AsnContent();  
    
		// Session Field区
		AsnField sessionField = new AsnField();
		// The session field carries only its tag; no value unit is attached.
		sessionField.id = BigInteger.valueOf(FIELD_SESSIONID);
		content.add(sessionField);
		
		AsnField flagField = new AsnField();
		flagField.id = BigInteger.valueOf(FIELD_FLAG);
      	AsnUnit asnUnit = new AsnUnit();
      	asnUnit.choiceId = 0;
      	// The flag is an integer unit (choiceId 0) with value 1; every unit in this method uses
      	// the integer choice.
      	asnUnit.iValue = BigInteger.valueOf(1);
      	flagField.value = asnUnit;
      	
        content.add(flagField);
  		
        flagField = new AsnField();
      	flagField.id = BigInteger.valueOf(ID_OBJECT_TYPE_CLIENT_PROCHANDLE);
            
        //asnUnit为存放某一fid值的容器
        asnUnit = new AsnUnit();
    	asnUnit.choiceId = 0;
        // Integer.parseInt throws NumberFormatException for a non-numeric or out-of-int-range
        // handle, before anything is sent.
        asnUnit.iValue = BigInteger.valueOf(Integer.parseInt(clientProHandle));
        flagField.value = asnUnit;
        content.add(flagField);
        
  		AsnField  funField = new AsnField();
  		funField.id=BigInteger.valueOf(FIELD_TOP_FUNCID);
      	asnUnit = new AsnUnit();
      	asnUnit.choiceId = 0;
      	asnUnit.iValue = BigInteger.valueOf(FUNID_VIEWALARM);
      	funField.value = asnUnit;
      	content.add(funField);
		
		AsnField objField = new AsnField();
		objField.id=BigInteger.valueOf(ID_OBJECT_TYPE_NE);
        asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        asnUnit.iValue = BigInteger.valueOf(neID);
        objField.value = asnUnit;
        content.add(objField);
        
        objField = new AsnField();
		objField.id=BigInteger.valueOf(ID_OBJECT_TYPE_ALARMLEVEL);
        asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        asnUnit.iValue = BigInteger.valueOf(alarmLevel);
        objField.value = asnUnit;
        content.add(objField);

        // 发送asn的rpt消息
        MdpSessionImpl mdpSession = new MdpSessionImpl();

        // These header values match those in TEVMTJumpToSwingAction.vmtJumpToSwing, which also
        // sets receiverModule to 0.
        MSGHead msgHead = new MSGHead();
        msgHead.receiverProcID = '\u0bbb';
        msgHead.msgType = 6;
        msgHead.cmdCode = 11536684;

        logger.info("send rpt asn:[procID={}, head={}, cmdCode={}, class={}, rpt={}]",
            '\u0bbb', msgHead, 11536684,
            content.getClass().getName(), AsnUtil.toString(content, AsnUtil.getAsnPrintTruncateSize()));

        // Asynchronous send with a null third argument: no reply is read, so only the return code
        // decides the result.
        int ret = mdpSession.getMdpproxy().sendAsyncMessage(msgHead, content, null);

        logger.info("send client cmd result code is " + ret);
        
        operResult.setResultType(0 == ret ? OperResultType.OPER_OK : OperResultType.OPER_NOK);
		
		return operResult;
	}

}
