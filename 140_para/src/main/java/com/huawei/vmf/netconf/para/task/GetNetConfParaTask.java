/*
 * Answers a batch query for devices' NETCONF parameters. It converts the requested IDs to Integers
 * and loads the stored parameters for all of them in one query. It then encodes one entry per
 * found device, in request order, with secrets moved from the platform cipher to the frame cipher.
 * If an IGetGatewayInfoService extension is registered, it then gets the encoded list and the IDs.
 * A VMFException from the query or the extension step instead gives every requested ID an entry
 * with the error code and -1 in its numeric fields.
 */
package com.huawei.vmf.netconf.para.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfReq;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnGetNetConfRsp;
import com.huawei.network.qasn.m_q_ip_netconf_dc.QAsnNeNetConfPara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.fservice.dcn.service.IGetGatewayInfoService;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.netconf.tool.FrameCihperTool;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.para.model.NECommuParamsDTO;
import com.huawei.vmf.netconf.para.utils.NECommuParamsUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询网元netconf通信参数的任务
 * 
 */
public class GetNetConfParaTask implements IQTask<QAsnGetNetConfReq, QAsnGetNetConfRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(GetNetConfParaTask.class);

    @Override
    public void execute(QAsnGetNetConfReq req, QAsnGetNetConfRsp rsp, Task task) {
        // A null list leaves rsp.lstResult untouched. An empty list runs on and yields an empty
        // result.
        if (null == req.lstDevID) {
            LOGGER.error("request devID list is empty");
            return;
        }
        
        List<Integer> devIDs = new ArrayList<>(req.lstDevID.size());
        try {
            for (Object obj : req.lstDevID) {
                // Every element must be an Integer. Any other type throws ClassCastException,
                // which the catch below does not handle.
                devIDs.add((Integer) obj);
            }
            NECommuParamsDTO neCommuParamsDTO = NECommuParamsUtil.queryNetconfParams(devIDs);
            List<NetConfPara> netconfParas = NECommuParamsUtil.getNetconfParams(neCommuParamsDTO);

            List<QAsnNeNetConfPara> asnParas = new ArrayList<>(netconfParas.size());

            // Scanning the request IDs in the outer loop keeps request order, and the break takes
            // only the first matching parameter set. IDs with no stored parameters get no entry,
            // so for request [3, 7] with parameters only for 7 the response holds one entry.
            // Duplicate IDs give duplicate entries.
            for (Integer devID : devIDs) {
                for (NetConfPara para : netconfParas) {
                    if (devID.equals(para.getDevID())) {
                    	
                        // 按请求顺序转换为编码模型
                        QAsnNeNetConfPara asnPara = encodeQAsnNeNetConfPara(para, 0);
                        asnParas.add(asnPara);
                        break;
                    }
                }
            }
//			PTN的扩展点
        	Object getGatewayInfoService = ExtendPointServiceMgr.getInstance()
       				.getExtendPoitService(IGetGatewayInfoService.class);
        	// A null lookup means no implementation is registered, and the entries are returned as
        	// encoded. Otherwise the service gets the same list object, so any change it makes
        	// shows up in the response.
        	if(getGatewayInfoService != null){
        		LOGGER.info("exc ptn ExtendPoint IGetGatewayInfoServiceimpl begin");
        		((IGetGatewayInfoService)getGatewayInfoService).batchGetGatewayInfoForNetconfPara(asnParas, devIDs);
        		LOGGER.info("exc ptn ExtendPoint IGetGatewayInfoServiceimpl end");
        	}
            // Entries are appended only after encoding and the extension call finish. A
            // VMFException before this point leaves only the error entries in the response.
            rsp.lstResult.addAll(asnParas);
            return;
        } catch (VMFException e) {
            LOGGER.error("Error occurs getNetconfParaInfo fail", e);
            // All IDs have been converted by this point, since conversion finishes before the
            // query. So each requested device gets an error entry with the same code.
            setErrorResults(devIDs, e.getErrorCode(), rsp);
            return;
        }  
    }
    
    /**
     * 设置错误应答
     *
     * @param devIDs 设备ID列表
     * @param errorCode 错误码
     * @param rsp 接口回复
     */
    private void setErrorResults(List<Integer> devIDs, int errorCode, QAsnGetNetConfRsp rsp) {
        for (Integer devID : devIDs) {
            // The model carries only the device ID. IP and user name are whatever a new
            // NetConfPara holds.
            NetConfPara netConfPara = new NetConfPara();
            netConfPara.setDevID(devID);
            rsp.lstResult.add(encodeEmptyQAsnNeNetConfPara(netConfPara, errorCode));
        }
    }
    /**
     * netConf模型转换成编码模型
     *
     * @param netConfPara 模型
     * @param errorCode 错误码
     * @return QAsnNeNetConfPara 编码模型
     */
    public QAsnNeNetConfPara encodeQAsnNeNetConfPara(NetConfPara netConfPara,int errorCode) {
        QAsnNeNetConfPara asn = new QAsnNeNetConfPara();
        // Fills defaults first so that fields not set below still hold a value.
        AsnUtil.setDefaultAsnValue(asn);
        
        asn.devIP = StringUtil.globalByte(netConfPara.getDevIP());
        asn.devID = netConfPara.getDevID();
        asn.authMode = BigInteger.valueOf(netConfPara.getAuthMode());
        asn.loginTimeout = BigInteger.valueOf(netConfPara.getLoginTimeout());
        asn.responseTimeout = BigInteger.valueOf(netConfPara.getResponseTimeout());
        
        // 使用平台加密工具解密
        byte[] tmpPassword = PlatformCipherTool.decrypt(netConfPara.getPassword());
        // 重新用框架的加密工具加密
        byte[] frameEnPassword = FrameCihperTool.encrypt(tmpPassword);
        // 清空密码
        com.huawei.vmf.common.tool.StringUtil.clearBytes(tmpPassword);
        // The response carries the secret in frame-cipher form, not platform-cipher form. The
        // decrypted bytes are cleared right after re-encryption.
        asn.password = frameEnPassword;
        
        asn.userName = StringUtil.globalByte(netConfPara.getUserName());
        asn.port = BigInteger.valueOf(netConfPara.getPort());
        
        // Same decrypt, re-encrypt and clear sequence as the password, applied to the private key.
        byte[] tmpPrivateKey = PlatformCipherTool.decrypt(netConfPara.getPrivateKey());
        byte[] frameEnPrivateKey = FrameCihperTool.encrypt(tmpPrivateKey);
        com.huawei.vmf.common.tool.StringUtil.clearBytes(tmpPrivateKey);
        asn.privateKey = frameEnPrivateKey;
        
        // Same sequence again for the key passphrase.
        byte[] tmpPasswordPhrase = PlatformCipherTool.decrypt(netConfPara.getPasswordPhrase());
        byte[] frameEnPasswordPhrase = FrameCihperTool.encrypt(tmpPasswordPhrase);
        com.huawei.vmf.common.tool.StringUtil.clearBytes(tmpPasswordPhrase);
        asn.passwordPhrase = frameEnPasswordPhrase;
        asn.errorCode = BigInteger.valueOf(errorCode);
        return asn;
       
    }
    
    /**
     * netConf模型转换成真正失败的编码模型
     *
     * @param netConfPara 模型
     * @param errorCode 错误码
     * @return QAsnNeNetConfPara 编码模型
     */
    public QAsnNeNetConfPara encodeEmptyQAsnNeNetConfPara(NetConfPara netConfPara,int errorCode) {
        // Error entry: -1 in auth mode, the timeouts and the port sets it apart from a real entry.
        // Password, private key and passphrase keep the defaults set by setDefaultAsnValue.
        QAsnNeNetConfPara asn = new QAsnNeNetConfPara();
        AsnUtil.setDefaultAsnValue(asn);
        asn.devIP = StringUtil.globalByte(netConfPara.getDevIP());
        asn.devID = netConfPara.getDevID();
        asn.authMode = BigInteger.valueOf(-1);
        asn.loginTimeout = BigInteger.valueOf(-1);
        asn.responseTimeout = BigInteger.valueOf(-1);        
        asn.userName = StringUtil.globalByte(netConfPara.getUserName());
        asn.port = BigInteger.valueOf(-1);            
   
        // Carries the VMFException code passed in by setErrorResults.
        asn.errorCode = BigInteger.valueOf(errorCode);
        return asn;
       
    }
    
}
