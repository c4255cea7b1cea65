/*
 * Builds static information for each requested CP type without looking up any NE. The attribute
 * template sets two switches shared by every entry: whether board-domain info is filled and
 * whether port info is filled. QAsnCPStaticInfoTranslator then encodes one QAsnCPStaticInfo per
 * type, in request order.
 */
package com.huawei.trans.inv_qlayer.task.board;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnCPStaticInfo;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnGetCPStaticInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnGetCPStaticInfoRsp;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.translator.QAsnCPStaticInfoTranslator;

/**
 * 获取单板静态信息Q3接口
 */
public class TEGetCPStaticInfoQTask extends TEAbstractTaskHandler<QAsnGetCPStaticInfoReq, QAsnGetCPStaticInfoRsp>
{

	public TEGetCPStaticInfoQTask(int cmdcode)
	{
		super(cmdcode);
	}

	/**
	 * 实现获取单板静态信息的主逻辑代码
	 */
	@Override
	protected Result<?> executeTask(QAsnGetCPStaticInfoReq req, QAsnGetCPStaticInfoRsp rsp, Task task)
	{
		initialContext(req, task);
		// Set to zero up front; nothing later in this method changes it.
		rsp.result.result = 0;
		boolean isQueryCpDomainInfo = false;// 是否查询单板域信息
		// Domain info is skipped only when a template is given with both cptypelist and
		// portinfolist null. For example, a template with only portinfolist set turns on both
		// switches.
		if(req.attrTemplate == null
		        || !((req.attrTemplate.cptypelist == null) && (req.attrTemplate.portinfolist == null)))
		{
			isQueryCpDomainInfo = true;
		}
		boolean isQueryPortInfo = false;// 是否查询端口信息
		// Port info needs either no template or a template with portinfolist set.
		if(req.attrTemplate == null || req.attrTemplate.portinfolist != null)
		{
			isQueryPortInfo = true;
		}
		// 循环构建单板的静态信息
		int size = req.cpTypeList.size();
		for(int i = 0; i < size; i++)
		{
			QAsnCPStaticInfo cpinfo = new QAsnCPStaticInfo();
			AsnUtil.setDefaultAsnValue(cpinfo);// 设置默认值
			// Each list element is cast to Integer and unboxed into the type code.
			int cptype = (Integer) req.cpTypeList.get(i);
			QAsnCPStaticInfoTranslator translator = new QAsnCPStaticInfoTranslator();
			translator.encode(cpinfo, cptype, isQueryCpDomainInfo, isQueryPortInfo);
			rsp.cpStaticInfolist.add(cpinfo);
		}
		// No per-type failure is reported, so the result is always success.
		return Result.SUCESS();
	}

	/**
	 * 初始化上下文
	 */
	private void initialContext(QAsnGetCPStaticInfoReq req, Task task)
	{
		TaskContext.setSenderTask(task);
		TaskContext.setUserID(req.userID);
		// 初始化错误上下文
		TaskQAsnErrorInfoContext.initThisThread();
	}

}
