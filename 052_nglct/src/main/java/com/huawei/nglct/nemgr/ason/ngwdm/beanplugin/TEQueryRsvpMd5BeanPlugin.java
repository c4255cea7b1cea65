/*
 * Rebuilds the stored RSVP MD5 authentication settings of an NE from an NSCMD_ION_MPLS_GET_MD5PARA
 * reply. The handler first deletes every stored entry through TERsvpMd5DbMgr. It then keeps only
 * output rows whose authentication type equals AUTHEN_TYPE_MD5, turning the numeric neighbour node
 * into dotted text and saving the password encrypted with EncryptUtils.encryptAES. Errors gathered
 * in the handler are written onto the operation and merged into the plugin's returned result with
 * code 2.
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
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

import org.slf4j.Logger;

public class TEQueryRsvpMd5BeanPlugin extends TEBeanPlugin {

	// 使用分类日志
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * Rows with any other authenType value are ignored, so they are absent after the rebuild.
     */
    public static int AUTHEN_TYPE_MD5 = 2;

	@Override
	public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) 
	{
		TEErrInfoReturn errRet = new TEErrInfoReturn();

        // 处理操作回复
        String operName = null;
        for (Operation oper : operationList) {

            if (!TEBeanPluginUtil.isOperSuccess(oper)) {
                continue;
            }

            // 获取操作名称
            operName = oper.getName();

            if ("NSCMD_ION_MPLS_GET_MD5PARA".equals(operName)) 
            {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                this.handleNSCMD_ION_MPLS_GET_MD5PARA(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
	}
	
	private void handleNSCMD_ION_MPLS_GET_MD5PARA(int neID, Operation oper, TEErrInfoReturn errRet)
	{
		// 删除数据库中所有数据
		TERsvpMd5DbMgr.delAllRsvpMd5FromDB(neID, errRet);
		// 获取Output
		Output[] outputs = oper.getOutput();
		// Unlike the OSPF protocol handler, creation runs even when the delete step reported an
		// error, so errors from both steps can end up in errRet.
		for(Output output:outputs)
		{
			int authenType = Integer.parseInt(output.getPartValue("authenType"));
			if(AUTHEN_TYPE_MD5 == authenType)
			{
				//邻节点
				long neighborNode = Long.parseLong(output.getPartValue("neighborNode"));
				String nodeId = IPAddressUtil.convertIPLongToStr(neighborNode);
				//认证密码
				String authCode = output.getPartValue("authenCode");
				// The code is cut at the first NUL character, so abc followed by NUL padding
				// becomes abc; a code with no NUL is kept whole.
				if(authCode.indexOf('\0') > -1)
				{
					authCode = authCode.substring(0,authCode.indexOf('\0'));
				}
				// 创建TERsvpMd5MOPO对象
				TERsvpMd5MOPO rsvpMd5MO = new TERsvpMd5MOPO();
				rsvpMd5MO.setNodeId(nodeId);
				// Only the encrypted form of the code is stored in the MO.
				rsvpMd5MO.setAuthCode(EncryptUtils.encryptAES(authCode));
				// 将RSVP MD5信息保存到数据库
				TERsvpMd5DbMgr.createRsvpMd5ToDB(neID, rsvpMd5MO, errRet);
			}
		}
	    // 把错误信息填写到Operation对象中
	    TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
	}
}
