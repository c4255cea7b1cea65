/*
 * Stores the RSVP MD5 authentication code for a neighbour node after the device accepts the MPLS
 * MD5 command. doAfterSendMessage hands each successful command to a handler. The handler converts
 * the neighbour node number to an IP string, reads the authentication type and code, and looks up
 * the stored record for that node. Depending on the type and on whether a record exists, it
 * creates the record, deletes it, or deletes and recreates it, and it always stores the code
 * encrypted.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TERsvpMd5MOPO;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

/**
 * 下发成功后，将RSVP MD5认证设置同步到数据库
 *
 */

public class TESetRsvpMd5BeanPlugin extends TEBeanPlugin{

    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * These values are compared against the authenType input. The handler treats type 0 as no
     * authentication, separately from these two.
     */
    public static int AUTHEN_TYPE_MD5 = 2;
    
    public static int AUTHEN_TYPE_PLAIN = 1;
    
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {

            if(false == TEBeanPluginUtil.isOperSuccess(oper))
            {
                continue;
            }
            operName = oper.getName();

            // NSCMD_ION_MPLS_SET_MD5PARA
            if ("NSCMD_ION_MPLS_SET_MD5PARA".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_ION_MPLS_SET_MD5PARA(neid,oper,tempErrRet);
            }
        }
        return errRet;
    }

    /**
     * handleNSCMD_ION_MPLS_SET_MD5PARA
     * 
     *
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleNSCMD_ION_MPLS_SET_MD5PARA(int neID, Operation oper,TEErrInfoReturn errRet)
    {  	
        long neighborNode=Long.parseLong(TEBeanPluginUtil.getInputPartValueStr(oper, "neighborNode", ""));
        String nodeId=IPAddressUtil.convertIPLongToStr(neighborNode);
        String authCode = TEBeanPluginUtil.getInputPartValueStr(oper, "authenCode", "");
        authCode = authCode.trim();
        int authenType=TEBeanPluginUtil.getInputPartValueInt(oper, "authenType", 0);

        // 明文认证时不作任何处理
        if(AUTHEN_TYPE_PLAIN == authenType){
            // Returning here leaves both the database and the operation's result unchanged.
            return;
        }
        
        // 获取返回值中的错误码
        List<TERsvpMd5MOPO> rsvpMd5MOList = TERsvpMd5DbMgr.getRsvpMd5FromDB(neID, errRet);
        if (0 !=  errRet.getResult()) {
            return;
        }
        
        // Records are keyed by the neighbour's node ID string, and the first match is used.
        TERsvpMd5MOPO rsvpMd5MO = null;
        for(TERsvpMd5MOPO tempMO : rsvpMd5MOList){
            if( tempMO.getNodeId().equals(nodeId)){
                rsvpMd5MO = tempMO;
                break;
            }
        }
        
        // With no stored record and type 2, a new record is created. With no record and any other
        // type, nothing is written, but the operation still gets errRet filled below.
        if( (null == rsvpMd5MO) 
            && (AUTHEN_TYPE_MD5 == authenType)){
        	//加密
        	rsvpMd5MO = new TERsvpMd5MOPO();
            rsvpMd5MO.setNodeId(nodeId);
            //密码加密存储
            rsvpMd5MO.setAuthCode(EncryptUtils.encryptAES(authCode));
            TERsvpMd5DbMgr.createRsvpMd5ToDB(neID, rsvpMd5MO, errRet);
        }else if(authCode.equals("") && authenType == 0 && rsvpMd5MO!=null) {
        	//密码为空串，认证类型是无认证，并且原来的记录不为空，则删除原来记录
        	TERsvpMd5DbMgr.delRsvpMd5FromDB(neID, rsvpMd5MO, errRet);        	
        }else if(rsvpMd5MO != null) {
        	//删除原来的记录
        	TERsvpMd5DbMgr.delRsvpMd5FromDB(neID, rsvpMd5MO, errRet);        	
        	// Here the existing record is replaced rather than updated. This branch covers every
        	// remaining case that has a record, for example type 0 with a non-empty code, or type
        	// 2 sent again with a new code, and it stores the trimmed code encrypted.
        	rsvpMd5MO = new TERsvpMd5MOPO();
            rsvpMd5MO.setNodeId(nodeId);
            //密码加密存储
            rsvpMd5MO.setAuthCode(EncryptUtils.encryptAES(authCode));
            TERsvpMd5DbMgr.createRsvpMd5ToDB(neID, rsvpMd5MO, errRet);
        }

        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
        return;
    }
}
