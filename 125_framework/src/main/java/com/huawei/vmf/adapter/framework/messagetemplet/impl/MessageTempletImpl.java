/*
 * Builds the session-check message list for a device by looking up the netconf_action message
 * template through an injected IMessageTempletInfoMgr. The manager must be set through
 * setMessageTempletInfoMgr before getSessionCheckMessages is called.
 */
package com.huawei.vmf.adapter.framework.messagetemplet.impl;

import com.huawei.vmf.adapter.fservice.messagetemplet.service.MessageTempletIF;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.IMessageTempletInfoMgr;
import com.huawei.vmf.common.mediation.MessageTempletAdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageTempletImpl implements MessageTempletIF
{
	
    public static final String NETCONF_ACTION_FILENAME = "netconf_action";

	private IMessageTempletInfoMgr messageTempletInfoMgr;
	

	public List<MessageTempletInfo> getSessionCheckMessages(AdapterInfo adaptor)
	{
		// A null adaptor returns null rather than an empty list, so callers must handle both
		// results.
		if (null == adaptor)
		{
			return null;
		}
		
		List<MessageTempletInfo> infos = new ArrayList<MessageTempletInfo>();
		MessageTempletAdapterInfo messageTempletAdaptorInfo;

		// A positive device id takes precedence. A null id or an id of 0 or below falls back to
		// the device type name and product version, so id 0 is looked up by type and version.
		if (adaptor.getDevId() != null && adaptor.getDevId() > 0)
		{
			messageTempletAdaptorInfo = new MessageTempletAdapterInfo(adaptor.getDevId(), MessageTempletImpl.NETCONF_ACTION_FILENAME);
		}
		else
		{
			messageTempletAdaptorInfo = new MessageTempletAdapterInfo(
					MessageTempletImpl.NETCONF_ACTION_FILENAME,
					adaptor.getDevTypeName(), adaptor.getProductVersion());
		}

		MessageTempletInfo info = messageTempletInfoMgr.getMessageContent(messageTempletAdaptorInfo);

		// When the manager finds no template, the result is an empty list.
		if (null != info)
		{
			infos.add(info);
		}

		return infos;
	}
	
	public void setMessageTempletInfoMgr(IMessageTempletInfoMgr messageTempletInfoMgr)
	{
		this.messageTempletInfoMgr = messageTempletInfoMgr;
	}

	
}
