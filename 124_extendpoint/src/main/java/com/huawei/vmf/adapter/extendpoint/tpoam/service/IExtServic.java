/*
 * Declares TPOAM operations addressed by resource identifiers: pre-creation, deploy and undeploy,
 * database deletion, info and MEG name queries, plus decode and encode hooks for VPLS VSI
 * creation. Several operations report per-key errors as a map of String to ErrorInfo, and every
 * member except unDeployTPOAMs must be implemented.
 */
package com.huawei.vmf.adapter.extendpoint.tpoam.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsi;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;

import java.util.Collection;
import java.util.HashMap;

/**
 *  TPOAM相关信息的接口类
 *
 */
public interface IExtServic
{
	
	/**
	 * Returns its errors in a map instead of only throwing, so one call can report several
	 * problems.
	 */
	HashMap<String, ErrorInfo> preCreateTPOam(final QAsnTPOamInfo oTpOamInfo) throws VMFException;

	HashMap<String, ErrorInfo> unDeployTPOAM(final QAsnUniResID oResKey) throws VMFException;
	
	/**
     * 批量去部署TPOAM，默认返回空结果
	 * @param oResKeyLst 资源标识列表
	 * @return 错误信息
	 * @throws VMFException vmf 异常
	 */
	default HashMap<String, ErrorInfo> unDeployTPOAMs(final QAsnUniResIDList oResKeyLst) throws VMFException
	{
        // Returns an empty map rather than null, so callers can iterate the result without a null
        // check when an implementation does not override this.
        return new HashMap<>(0);

	}
	
	/**
	 * Unlike the single-key undeploy, this takes a device id together with a list of resource
	 * keys.
	 */
	HashMap<String, ErrorInfo> deployTPOAM(final int iDevId, final QAsnUniResIDList oResKeyLst) throws VMFException;

	HashMap<String, ErrorInfo> deleteTPOamDB(final QAsnUniResID oResKey) throws VMFException;
	
	QAsnTPOamInfo getTPOamInfo(final QAsnUniResID oResKey) throws VMFException;
	
	String queryMegNameFromMe(final QAsnUniResID oMAResID) throws VMFException;
	
    /**
     * Returns a collection for one key, where queryMegNameFromMe returns a single name.
     */
    Collection<String> queryMegNameListFromMe(final QAsnUniResID oResKey) throws VMFException;

    /**
     * 新建VSI时，包括CEP和PW的CV配置处理
     *
     * @param oVplsInst vpls实例
     * @param oVsi VCB VPLS实例
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void decodeCreateTpOam(VplsInstance oVplsInst, QAsnVplsVsi oVsi, IAsnTranslationContext oAsnTranslationContext)
            throws VMFException;

    /**
     * 编码Vsi Tpoam slm配置
     *
     * @param oVplsInst vpls实例
     * @param oReturnVsi 下发符合Vpls制式的信息
     * @param oAsnTranslationContext 转换上下文
     * @throws VMFException NE服务异常
     */
    void encodeCreateTpOam(VplsInstance oVplsInst, QAsnVplsVsi oReturnVsi,
        IAsnTranslationContext oAsnTranslationContext) throws VMFException;

}
