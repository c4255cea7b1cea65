/*
 * Builds an ASN request asking for a network element's data to be backed up, sends it through an
 * MDP session, and returns only whether the send call succeeded. The request content gets session,
 * flag, client process handle, function id and NE id fields in that order. The message head then
 * gets a fixed receiver, type and command code. Finally the send result code is mapped to OK or
 * NOK, and no state is kept between calls.
 */
package com.huawei.trans.ptn.vmtcustom.panel;

import com.huawei.communicate.core.MSGHead;
import com.huawei.trans.asn.common.AsnContent;
import com.huawei.trans.asn.common.AsnField;
import com.huawei.trans.asn.common.AsnUnit;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.vmtcustom.inf.TEBackupDBInf;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEBackupDBAction implements TEBackupDBInf{
    
    private static final Logger logger = LoggerFactory.getLogger(TEBackupDBAction.class);
    
    private static final int FIELD_SESSIONID = 0xff00;// session id
    private static final int FIELD_FLAG = 0xff04; // message flag
    private static final int FIELD_TOP_FUNCID = 0xff03; //function id
    private static final int ID_OBJECT_TYPE_NE = 0xf001;
    private static final int ID_OBJECT_TYPE_CLIENT_PROCHANDLE = 0xf0fa;
    private static final int FUNID_BACKUP_NEDATA = 8;
    private static final int SUSS_CODE = 0x0000;
    private static final int VMT_MESSAGE_TYPE = 1;



    @Override
	public OperResult<Void, Void> doBackupDBToSCC(String devIP,
			String clientProHandle) {
		 
    	  // Both type parameters are Void, so callers get only the result type and no payload.
    	  OperResult<Void, Void> operResult = new OperResult<Void, Void>();
    	  
    	  AsnContent reqContent = new AsnContent();
          
          //只包含请求输入参数，其它的无需设置
          
          AsnField asnField = new AsnField();
          // The session id field is added with only its id set and no value.
          asnField.id = BigInteger.valueOf(FIELD_SESSIONID);
          reqContent.add(asnField);
          
          asnField = new AsnField();
          asnField.id = BigInteger.valueOf(FIELD_FLAG);
          AsnUnit asnUnit = new AsnUnit();
          asnUnit.choiceId = 0;
          asnUnit.iValue = BigInteger.valueOf(VMT_MESSAGE_TYPE);
          asnField.value = asnUnit;
          reqContent.add(asnField);
          
          asnField = new AsnField();
          asnField.id = BigInteger.valueOf(ID_OBJECT_TYPE_CLIENT_PROCHANDLE);
          asnUnit = new AsnUnit();
          asnUnit.choiceId = 0;
          // Integer.parseInt throws NumberFormatException when clientProHandle is null or not a
          // decimal int, so nothing is sent in that case.
          asnUnit.iValue = BigInteger.valueOf(Integer.parseInt(clientProHandle));
          asnField.value = asnUnit;
          reqContent.add(asnField);
          
          asnField = new AsnField();
          asnField.id = BigInteger.valueOf(FIELD_TOP_FUNCID);
          asnUnit = new AsnUnit();
          asnUnit.choiceId = 0;
          asnUnit.iValue = BigInteger.valueOf(FUNID_BACKUP_NEDATA);
          asnField.value = asnUnit;
          reqContent.add(asnField);
          
          //网元ID
          asnField = new AsnField();
          asnField.id = BigInteger.valueOf(ID_OBJECT_TYPE_NE);
          // The NE id is looked up from the device IP and sent as this field's integer value.
          int neID = TECommonUtils.getNEIDByIP(devIP);
          asnUnit = new AsnUnit();
          asnUnit.choiceId = 0;
          asnUnit.iValue = BigInteger.valueOf(neID);
          asnField.value = asnUnit;
          reqContent.add(asnField);
          
          MdpSessionImpl session = new MdpSessionImpl();
          MSGHead head = new MSGHead();
          
              // The receiver process id field is a char, so the number is cast to char.
              head.receiverProcID = (char) 3003;
              head.msgType = 6;
              head.cmdCode = 0xb0092c;
          
          logger.info("send rpt asn:[procID={}, head={}, cmdCode={}, class={}, rpt={}]",
                  new Object[]{Character.valueOf(head.receiverProcID),head,Integer.valueOf(head.cmdCode),reqContent.getClass().getName(),AsnUtil.toString(reqContent,AsnUtil.getAsnPrintTruncateSize())});
          
          // The returned code comes only from this send call; the method neither waits for nor
          // reads any reply.
          int result = session.getMdpproxy().sendAsyncMessage(head, reqContent, null);
          

        logger.info("send client cmd result code is " + result);
        
        // Only a code of 0 counts as success; a result of 5, for example, yields OPER_NOK.
        operResult.setResultType(result==SUSS_CODE ? OperResultType.OPER_OK : OperResultType.OPER_NOK);
		return operResult;
	}


}
