/*
 * Runs the asynchronous modify variant of the OAM-info configuration request for MPLS OAM tunnels.
 * decode translates the OAM entry stored at construction and keeps any exception, which encode
 * then reports as the overall result code. Otherwise encode collects the changed OAM tunnels from
 * the transaction context and fetches the matching static tunnels from the database. For each OAM
 * tunnel it adds one key entry with that tunnel's own error info and the key of its matching
 * static tunnel. An empty change set yields a single success entry keyed by the stored entry's OAM
 * key.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * <p>修改配置MPLS隧道OAM关联信息，异步事务命令。</p>
 * <p>该任务的插件作用域：属主服务为隧道</p>
 */
public class ConfigOamInfoForModifyTask extends AbstractSingleMoConfigQTask<QAsnConfigOAMInfoReq, QAsnConfigOAMInfoRsp, QAsnTunnelOAMInfo, QAsnTunnelOAMInfo, MplsOamTunnel>
{
    /**
     * Entry translated by decode; encode also uses its OAM key when no tunnel changed.
     */
    private QAsnTunnelOAMInfo qasnTunnelOAMInfo;

    /**
     * Error raised while decoding the OAM info, reported as the overall result by encode.
     */
    private VMFException decodeError;
  /**
     * 构造函数
     * @param qasnTunnelOAMInfo
     */
    protected ConfigOamInfoForModifyTask(QAsnTunnelOAMInfo qasnTunnelOAMInfo)
    {
        // Each translator slot receives its own QAsnTunnelOAMInfoTranslator instance, along with
        // the MplsOamTunnel class and MODIFY.
        super(MplsOamTunnel.class, EOperationType.MODIFY, new QAsnTunnelOAMInfoTranslator(),
                new QAsnTunnelOAMInfoTranslator());
        this.qasnTunnelOAMInfo = qasnTunnelOAMInfo;
    }
    
    /**
     * 解码
     */
    @Override
    protected void decode(QAsnConfigOAMInfoReq req, Task task, IAsnTranslationContext context)
    {
        QAsnTunnelOAMInfo decodeAsn = qasnTunnelOAMInfo;
        try
        {
            MplsOamTunnel mo = new MplsOamTunnel();
            QAsnTunnelOAMInfoTranslator translator = new QAsnTunnelOAMInfoTranslator();
            translator.decode(decodeAsn, mo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("decode req error. decodeAsns=" + decodeAsn, e);
            // Keeping the exception itself, rather than a flag, lets encode return its exact error
            // code.
            decodeError = e;
        }
    }
    /**
     * 编码
     */
    @Override
    protected void encode(QAsnConfigOAMInfoRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        // A decode failure becomes the overall result and no key entries are added.
        if (null != decodeError)
        {
            rsp.oResult.result = decodeError.getErrorCode();
            return;
        }

        Context context = asnTranslatorContext.getTransactionContext();

        IMOChangeRecord<MplsOamTunnel> tunnelChangeRecord = context.getChangeRecord(getMoClazz());
        OperResult operResult = context.getOperResult();

        Set<MplsOamTunnel> tunnels = tunnelChangeRecord.getAllChanges();

        StaticTunnelFdnParser fdnParser = new StaticTunnelFdnParser(); 

        // Key-only probes carrying device ID, VR ID and tunnel name, one per changed OAM tunnel,
        // used to fetch the full static tunnel rows.
        List<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>(tunnels.size());
        for (MplsOamTunnel tunnel : tunnels)
        {
            StaticTunnel staticTunnel = new StaticTunnel();

            staticTunnel.setDevID(tunnel.getDevID());
            staticTunnel.setVrID(tunnel.getVrID());
            staticTunnel.setTunnelName(tunnel.getTunnelName());
            
            staticTunnels.add(staticTunnel);
        }
        
    	Collection<StaticTunnel> staticTunnelFromDB = null;
		try {
			// A query failure sets the overall result to the exception's code and returns before
			// any key entry is added.
			staticTunnelFromDB = MplsDao.newInstance().queryByKey(StaticTunnel.class, staticTunnels, false);
		} catch (VMFException e) {

			rsp.oResult.result = e.getErrorCode();
			getLogger().error("query Exception failed!", e);
			return;
		}
		
		if (null == staticTunnelFromDB) {
			getLogger().error("query staticTunnelFromDB null!");
			// Returns with no key entries added and the overall result left as it was before
			// encode.
			return;

		}
        
        for (MplsOamTunnel tunnel : tunnels)
        {
            QAsnTunnelKeyResult result = new QAsnTunnelKeyResult();

            // Per-tunnel error info taken from the operation result. isSuccess chooses between
            // reporting its code and message or a code of 0.
            ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(tunnel, operResult);

            if (!isSuccess(error))
            {
                result.result.errCode = error.getErrorCode();
                // The error message is converted to bytes for the ASN field.
                result.result.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
            }
            else
            {
                result.result.errCode = 0;
            }
            
            
	        // The first matching database row supplies the key. With no match the entry is still
	        // added, with the key the new result object was created with.
	        for (StaticTunnel staticTunnel : staticTunnelFromDB) {
	        	// Device and VR IDs are compared as int values, so boxed Integers match by value
	        	// rather than by identity.
	        	if (tunnel.getDevID().intValue() == staticTunnel.getDevID().intValue()
	        			&& tunnel.getVrID().intValue() == staticTunnel.getVrID().intValue()
	        			&& tunnel.getTunnelName().equals(staticTunnel.getTunnelName())) {
	        		// The key comes from the database static tunnel, through the static tunnel FDN
	        		// parser, not from the OAM tunnel.
	        		result.oTunnelKey = fdnParser.getUniResID(staticTunnel);
	        		break;
	        	}
	        }
            
            rsp.lstOAMKeySuccess.add(result);
        }
        
        // With no changed tunnels the loops add nothing, so one entry with code 0 and the stored
        // entry's OAM key is returned instead.
        if(CollectionUtils.isEmpty(tunnels))
        {
            QAsnTunnelKeyResult result = new QAsnTunnelKeyResult();
            result.result.errCode = 0;
            result.oTunnelKey = qasnTunnelOAMInfo.oOAMKey;
            
            rsp.lstOAMKeySuccess.add(result);
        }

        // Set only after all entries are built. The early returns above leave the overall result
        // either unset or set to an exception's code.
        rsp.oResult.result = AsnTranslatorUtil.getMosResultCode(tunnels, operResult);
    
    }
    /**
     * 获取BestEffort
     */
    @Override
    protected Integer getAsnBestEffort(QAsnConfigOAMInfoReq req)
    {
        // Returns the request field unchanged.
        return req.bestEffort;
    }
    /**
     * 获取任务标记
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnConfigOAMInfoReq req)
    {
        // Returns the raw request bytes unchanged.
        return req.strTaskFlag;
    }
    /**
     * 获取解码对象(父类方法)
     */
    @Override
    protected Collection<QAsnTunnelOAMInfo> getDecodeAsns(QAsnConfigOAMInfoReq req)
    {
        // Gives no collection; decode uses the entry stored at construction.
        return null;
    }
    /**
     * 获取编码返回结果数据(事务)
     */
    @Override
    protected void setEncodeAsns(
        Collection<QAsnTunnelOAMInfo> encodeAsns,
        QAsnConfigOAMInfoRsp rsp,
        IAsnTranslationContext context)
    {
       
    }
}
