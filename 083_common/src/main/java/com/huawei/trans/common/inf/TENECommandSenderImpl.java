/*
 * Sends NETCONF get requests to a device and turns the replies into dom4j documents.
 * sendGetCommand prepares the request XML through getContent and obtains a client for the IP
 * through getClient. It then issues a subtree-filtered get, closes the client, and passes the
 * reply to handleReplys. handleReplys runs handleResult on the first reply and on any further
 * packages.
 */
package com.huawei.trans.common.inf;

import com.huawei.trans.common.TransCommonActivator;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.utilty.EmptyNamespaceAdjustmentVisitor;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.messagetemplet.service.MessageTempletIF;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.Visitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENECommandSenderImpl implements TENECommandSender {

    private static final Logger iLogger = LoggerFactory.getLogger(TENECommandSenderImpl.class);
    /**
     * Matches a default namespace declaration such as xmlns="urn:a:b" whose value uses only word
     * characters, ':', '/' and '.'. handleResult deletes every match, so parsed replies carry no
     * default namespace.
     */
    private static final Pattern NSPATTERN = Pattern.compile("xmlns=\\\"[\\w:/\\.]*\\\"");

    private IDeviceService deviceService;
    private MessageTempletIF messageTemplet;

	public TENECommandSenderImpl() {
		super();
	}

    /**
     * getContent applies the returned visitor to the root after adding the default namespace, so
     * overriding this changes the adjustment made to the request tree.
     */
    public Visitor getNamespaceAdjustmentVisitor(Namespace nameSpace) {
        return new EmptyNamespaceAdjustmentVisitor(nameSpace);
    }

    @Override
    public List<Document> sendGetCommand(String devIp, Document doc) {
        if (null == doc) {
            throw new IllegalArgumentException();
        }
		// getContent changes the caller's document in place, adding the namespace and attributes,
		// before serializing it.
		String content = getContent(doc);
		INetconfClient client = getClient(devIp);
		IRpcReply reply = null;
		try {
			GetArg arg = new GetArg(FilterType.SUBTREE, content, content);
			if (null != client) {
				reply = client.get(arg, true);
			}
		} catch (NetconfException e) {
			iLogger.error("send command failed.", e);
		} finally {
			if (client != null) {
				client.close();
			}
		}
		return handleReplys(reply);
    }

    private String getContent(Document document) {
        if (null == document) {
            throw new IllegalArgumentException();
        }
        String iRspContent = null;
        Element rootElement = document.getRootElement();
        if (null != rootElement) {
			// The root gets a default namespace and version attributes before the visitor runs, so
			// the serialized filter carries them. A document without a root yields null content.
			Namespace nameSpace = new Namespace("", "http://www.huawei.com/netconf/vrp");
			rootElement.add(nameSpace);
			rootElement.addAttribute("format-version", "1.0");
			rootElement.addAttribute("content-version", "1.0");
			rootElement.accept(getNamespaceAdjustmentVisitor(nameSpace));
			// 生成消息
			iRspContent = rootElement.asXML();
        } else {
            iLogger.error("rootElement is null!");
        }

        iLogger.info("construct netconf content");

        return iRspContent;
    }

	private INetconfClient getClient(String ip) {
		// -1 is used as the device id when the cache has no entry for the IP or the lookup throws,
		// and the client is still requested with it.
		Integer devId = -1;
		try {
			DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(ip);
			if (null != devSysInfo) {
				devId = devSysInfo.getDevID();
			}
		} catch (Exception e) {
			iLogger.error("[SendImpl] [sendCommand] session is null. deviceIP = {}", ip);
			iLogger.error("", e);
		}
		INetconfClient client = TransCommonActivator.getService(INetconfClientFactory.class).getNetconfClient(
				new NetconfAccessInfo(devId, ip), getClass().getName());
		if (client == null) {
			iLogger.error("[SendImpl] [sendCommand] session is null. deviceIP = {}", ip);
		}
		return client;
	}

	private List<Document> handleReplys(IRpcReply reply) {
		if (null == reply) {
			throw new IllegalArgumentException();
		}
		// Documents are collected in order: the reply's own content first, then each package from
		// getPackages when hasNext is true. Replies that give no document are skipped, so the list
		// may be empty.
		List<Document> RspDocList = new ArrayList<Document>();
		Document document = handleResult(reply);
		if (document != null) {
			RspDocList.add(document);
		}
		if (reply.hasNext()) {
			Iterator<IRpcReply> itor = reply.getPackages().iterator();
			while (itor.hasNext()) {
				IRpcReply rspCmd = itor.next();
				document = handleResult(rspCmd);
				if (document != null) {
					RspDocList.add(document);
				}
			}
		}
		return RspDocList;
	}
	private Document handleResult(IRpcReply reply) {
		if (null == reply) {
			throw new IllegalArgumentException();
		}
		if (reply.isOK()) {
			String iRspContent = reply.getContent();

			// Blank content is treated as no document, the same as a reply that is not OK.
			if (TENECommandUtil.getInstance().hasNullParameter(iRspContent)) {
				return null;
			}

			Matcher m = NSPATTERN.matcher(iRspContent);
			if (m.find()) {
				iRspContent = m.replaceAll("");
			}

			// Returns null when parsing fails, since paraseToDocument logs and swallows the error.
			return TENECommandUtil.paraseToDocument(iRspContent);
		} else {
			iLogger.error("rsp error, netconf reply={}", reply);
		}

		return null;
    }

    @Override
    public List<Document> sendActionCommand(String ip, Document SetLoopCtrlCmd) {
        // Have not implemented

        return null;
    }

    @Override
    public Collection<RpcErrorInfo> sendEditConfigCommand(String ip, Document SetCommand) {
        // Have not implemented

        return null;
    }

    @Override
    public Collection<RpcErrorInfo> sendEditConfigCommand(String ip, Document... SetCommand) {
        // Have not implemented

        return null;
    }

}
