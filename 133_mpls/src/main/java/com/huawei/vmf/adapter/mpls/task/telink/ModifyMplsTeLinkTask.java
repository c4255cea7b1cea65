/*
 * Applies modifications to MPLS TE links. decode drops links on devices that the device service
 * cannot return, then translates the rest into TeLink changes in the transaction. encode reports
 * the outcome and returns the full stored state of each changed link. It builds key-only TeLink
 * objects (device, VR, interface name) from the changed MOs, queries the default DAO for the
 * complete rows, and translates those rows back into the response. The DAO is rolled back in
 * finally, whether the query succeeds or not.
 */
package com.huawei.vmf.adapter.mpls.task.telink;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeLinkInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyMplsTeLinkReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyMplsTeLinkRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsTeLinkInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * 修改MPLS TE Link参数
 * 
 */
public class ModifyMplsTeLinkTask extends
        AbstractConfigQTask<QAsnModifyMplsTeLinkReq, QAsnModifyMplsTeLinkRsp>
{
    
    /**
     * 构造函数,传入操作类型，MODIFY
     */
    public ModifyMplsTeLinkTask()
    {
    	super(EOperationType.MODIFY);
    	// TeLink is both the class registered here and the class whose change record encode reads.
    	addMoCompositeService(TeLink.class, new DefaultCompositeService(TeLink.class));
    }

    @Override
    protected void decode(QAsnModifyMplsTeLinkReq req, Task task,
            IAsnTranslationContext asnTranslatorContext)
    {
    	try
        {
	        QAsnMplsTeLinkInfoTranslator asnTranslator = new QAsnMplsTeLinkInfoTranslator();
	        
	        // 去除缓存中不存在的设备上的TE Link
	        for (Iterator<QAsnMplsTeLinkInfo> iter = req.lstTeLinkInfo.iterator(); iter.hasNext();) {
	        	QAsnMplsTeLinkInfo teLinkInfo = iter.next();
	        	QAsnUniResID uniResId = teLinkInfo.oInterfaceKey;
	        	// A failed lookup also yields null, so a device the service cannot reach is
	        	// dropped in the same way as an unknown one.
	        	DevSysInfo cacheDevById = getCacheDevById(uniResId.neID);
	            if (cacheDevById == null) {
	        	   iter.remove();
	            }
	        }
			// The whole remaining list is translated in one call. This still happens when every
			// link was filtered out.
			asnTranslator.decode(req.lstTeLinkInfo, asnTranslatorContext);
        }
        catch (VMFException e)
        {
            //不能将decode的处理结果传给rsp，因为rsp在这里还没生成
            getLogger().error("decode req error. req = QAsnModifyMplsTeLinkReq", e);
        }
    }
    /**
	 * 获取缓存中的设备信息
	 * 
	 * @param devID
	 *            设备号
	 * @return 设备信息，若获取失败，则返回null
	 */
	public DevSysInfo getCacheDevById(int devID)
	{
		// Any VMFException from the device service is logged at info level and swallowed, so
		// callers only ever see a DevSysInfo or null.
		IDeviceService deviceService = Activator.getDeviceService();
		DevSysInfo devSysInfo = null;
		try
		{
		    devSysInfo = deviceService.getDevSysInfo(devID);
		}
		catch (VMFException e)
		{
		    getLogger().info("getCacheDevById fail: ", e);
		}
		return devSysInfo;
	}

    @Override
    protected void encode(QAsnModifyMplsTeLinkRsp rsp,
            IAsnTranslationContext asnTranslatorContext)
    {
    	rsp.oResult.result = 0;
        //获取结果
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        //获取所有变更的mo
        Set<TeLink> mos =
                asnTranslatorContext.getTransactionContext().getChangeRecord(TeLink.class)
                        .getAllChanges();        
        // Replaces rsp.oResult entirely with error info built from every recorded TeLink change,
        // so the zero set just above is not what the caller receives.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        
        // 从DAO中查询非主键数据使后续翻译能全部填充
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // Each key carries only device ID, VR ID and interface name, so the query matches
            // stored links by those three fields.
            Collection<TeLink> teLinkKeys = new ArrayList<TeLink>(mos.size());
        	
        	for (Iterator<TeLink> iter = mos.iterator(); iter.hasNext();) {
        		TeLink mo = iter.next();
        		TeLink teLink = new TeLink();
        		teLink.setDevID(mo.getDevID());
        		teLink.setVrID(mo.getVrID());
        		teLink.setInterfaceName(mo.getInterfaceName());
        		teLinkKeys.add(teLink);
			}
        	// 从DB中取出完整的全部数据用于后续翻译
            Collection<TeLink> teLinks = dao.queryByKey(TeLink.class, teLinkKeys, true);
        	// Links are encoded from the stored rows, not from the changed MOs, so the response
        	// reflects what the DAO returns after the change.
        	for (Iterator<TeLink> iter = teLinks.iterator(); iter.hasNext();) {
        		TeLink teLink = iter.next();
        		QAsnMplsTeLinkInfoTranslator qAsnMplsTeLinkInfoTranslator = new QAsnMplsTeLinkInfoTranslator();
        		rsp.lstMplsTeLinkInfo.add(qAsnMplsTeLinkInfoTranslator.encode(teLink, asnTranslatorContext));
			}
        }
        catch (VMFException e)
        {
            getLogger().error("execute", e);
            // On failure the result code is overwritten with the exception's code, and links
            // already added to the response stay there.
            rsp.oResult.result = e.getErrorCode();
        }
        finally
        {
            // Runs on both paths, so the DAO obtained for this read is always rolled back before
            // encode returns.
            dao.rollback();
        }
    }

	@Override
	protected Integer getAsnBestEffort(QAsnModifyMplsTeLinkReq req) {
		// Passes the request's bestEffort value through unchanged.
		return req.bestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnModifyMplsTeLinkReq req) {
		return req.strTaskFlag;
	}

}
