/*
 * Sends dom4j request documents to a device over NETCONF as an action, an edit-config or a subtree
 * get, and returns the reply bodies as dom4j documents. Each send method checks the document,
 * serialises it through a getContent variant, gets a client from getClient, runs the operation,
 * converts the reply and any follow-on packages through handleReplys and handleResult, and closes
 * the client in a finally block. A NetconfException becomes a PanelException with the same error
 * code. A reply that is not OK becomes a PanelException carrying the errors from AnalyseRsp.
 * deviceService must be injected before any send that passes a null device ID.
 */
package com.huawei.vmf.adapter.panel.sender;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.messagetemplet.service.MessageTempletIF;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.util.EmptyNamespaceAdjustmentVisitor;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.service.OperationType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.common.service.TestOperationType;
import com.huawei.vmf.netconf.service.IChildRpcReply;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.ArrayList;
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

public class SenderImpl implements Sender
{
	private static final Logger logger = LoggerFactory.getLogger(SenderImpl.class);
	
	/**
	 * Matches a default-namespace declaration whose value uses only word characters, ':', '/' and
	 * '.'; a value containing '-' or any other character is not matched and stays in the reply
	 * text.
	 */
	private static final Pattern NSPATTERN = Pattern.compile("xmlns=\\\"[\\w:/\\.]*\\\"");
	
    private IDeviceService deviceService;
    
	private MessageTempletIF messageTemplet;
	
    /**
     * Public and non-static, so a subclass can change how both getContent variants rewrite element
     * namespaces.
     */
    public Visitor getNamespaceAdjustmentVisitor(Namespace ns) 
    {
        return new EmptyNamespaceAdjustmentVisitor(ns);
    }
	 
	@Override
	public List<Document> sendActionCommand(final String devIP, final Document doc, final Integer devID)
			throws PanelException {
		if (null == doc) {
			throw new IllegalArgumentException();
		}

        // Action commands are the only sends that use the device-aware getContent, which may
        // rewrite the content for devices that report YANG support.
        String content = getContent(doc, devIP, devID);
		INetconfClient client = getClient(devIP, devID);
        
        try
        {
        	IChildRpcReply reply = (IChildRpcReply)client.executeAction(new ExecuteActionArg(content, ""));
        	return handleReplys(reply);
        }
        catch (NetconfException e)
        {
        	logger.error("send command failed.", e);
			throw new PanelException(e.getErrorCode());
		}
        finally
        {
               // Runs after handleReplys as well, so a PanelException from a non-OK reply still
               // releases the client.
               client.close();
        }
	}

	@Override
	public List<Document> sendEditConfigCommand(final String devIP, final Document doc, final Integer devID)
			throws PanelException
	{
		if (null == doc) {
			throw new IllegalArgumentException();
		}

        String content = getContent(doc);
        logger.error("sendEditConfigCommand-content {}", content);

    	INetconfClient client = getClient(devIP, devID);
        try
        {
            // Merges into the RDB target with continue-on-error as the error option; the same
            // content string is passed for both content arguments.
            EditConfigArg arg=new EditConfigArg(TargetType.RDB, OperationType.MERGE, ErrorOperationType.CONTINUE_ON_ERROR,
                    TestOperationType.SET, content, content);
            IChildRpcReply reply = (IChildRpcReply)client.editConfig(arg);
            return handleReplys(reply);
        }
        catch (NetconfException e)
        {
			logger.error("send command failed.", e);
			throw new PanelException(e.getErrorCode());
		}
        finally
        {
        	client.close();
        }
	}

	@Override
	public List<Document> sendGetCommand(final String devIP, final Document doc, final Integer devID)
			throws PanelException
	{
        if(null==doc)
        {
            throw new IllegalArgumentException();
        }
        
        String content = getContent(doc);
        logger.error("sendGetCommand-content {}", content);
        INetconfClient client = getClient(devIP, devID);
        try
        {
            GetArg arg=new GetArg(FilterType.SUBTREE,content,content);
            IChildRpcReply reply = (IChildRpcReply)client.get(arg,true);
            return handleReplys(reply);
        }
        catch (NetconfException e)
        {
            logger.error("send command failed.", e);
            throw new PanelException(e.getErrorCode());
        }
        finally
        {
               client.close();
        }
	}

	/**
	 * Looks up the device ID from the IP only when the caller passed null. A failed lookup and a
	 * null client from the factory both end in a PanelException with the same fixed code.
	 */
	private INetconfClient getClient(String ip, Integer devID) throws PanelException {
		Integer devId = devID;
		if (null == devId) {
			try {
				devId = deviceService.getDevIDByIP(ip);
			} catch (VMFException e) {
				logger.error("[SendImpl] [sendCommand] session is null. deviceIP = {}", ip);
				throw new PanelException(1107493024);
			}
		}
        // The client is requested under this class's name, and each send closes it in its own
        // finally block.
        INetconfClient netconfClient = PanelActivator.getService(INetconfClientFactory.class).getNetconfClient(new NetconfAccessInfo(devId, ip),
                this.getClass().getName());
        if (netconfClient == null) {
			logger.error("[SendImpl] [sendCommand] session is null. deviceIP = {}", ip);
			throw new PanelException(1107493024);
		}
        return netconfClient;
	}

    /**
     * Modifies the caller's document in place. The root gains an empty-prefix default namespace
     * and format-version and content-version attributes of 1.0, and the visitor adjusts the
     * descendants to that namespace before the root is serialised.
     */
    private String getContent(Document doc)
    {
        if(null==doc)
        {
            throw new IllegalArgumentException();
        }
        String rspContent=null;
        Element rootElement = doc.getRootElement();  
        // A document without a root yields null content, which the send methods still pass to the
        // client.
        if (null!=rootElement)
        {
            Namespace nameSpace=new Namespace("","http://www.huawei.com/netconf/vrp");
            rootElement.add(nameSpace);
            rootElement.addAttribute("format-version", "1.0");
            rootElement.addAttribute("content-version", "1.0");
            rootElement.accept(getNamespaceAdjustmentVisitor(nameSpace));
            rspContent=rootElement.asXML();
        }
        else
        {
           logger.error("rootElement is null!");
        }
        logger.debug("content is:"+rspContent);
        return rspContent;
    }

	/**
	 * Builds the same serialised root as getContent(Document). It rewrites it with
	 * convertNetcon2Yang when the YANG extension point is registered and reports YANG support for
	 * this device ID and IP.
	 */
	private String getContent(Document doc, String devIP, Integer devID) {
        if(null==doc)
        {
            throw new IllegalArgumentException();
        }
        String resultStr=null;
        String rspContent=null;
        Element rootElement = doc.getRootElement();  
        if (null!=rootElement)
        {
        	Namespace nameSpace=new Namespace("","http://www.huawei.com/netconf/vrp");
            rootElement.add(nameSpace);
            rootElement.addAttribute("format-version", "1.0");
            rootElement.addAttribute("content-version", "1.0");
            rootElement.accept(getNamespaceAdjustmentVisitor(nameSpace));
            rspContent=rootElement.asXML();
        }
        else
        {
           logger.error("rootElement is null!");
           
        }
        logger.debug("content is: {}",rspContent);
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;
        // With no registered extension point, the device counts as not supporting YANG and the
        // content is sent unchanged.
        if (yangModelObj != null) {
			isSupportYang = ((IYangModelExtPoint)yangModelObj).isSupportYang(devID,devIP);
        }
         logger.error(" isSupportYang = " + isSupportYang);
        // The null check keeps convertNetcon2Yang from running when the document had no root.
        if (isSupportYang && null != rspContent) {
            resultStr = convertNetcon2Yang(rspContent);
                }
        else
        {
            resultStr=rspContent;
        }
        return resultStr;
	}

    /**
     * Drops the devm wrapper element and puts a devm YANG namespace declaration on the first
     * remaining element. Example: the wrapper around <board><slot>1</slot></board> leaves
     * "<board", to which the declaration and "> " are appended, followed by
     * "<slot>1</slot></board>".
     */
    private String convertNetcon2Yang(String rspContent)
    {
        String res = "";
        String yangRpcNamespace_devm = "\"http://www.huawei.com/netconf/vrp/huawei-devm\"";
        // This pattern must match the serialised root, with the two version attributes in either
        // order; if it does not match, the wrapper stays and only the closing tag is removed below.
        String rspContentnew = rspContent.replaceFirst("<devm xmlns=\"http://www\\.huawei\\.com/netconf/vrp\"( (content|format)-version=\"1\\.0\"){2}>","");
        // replaceAll removes every closing devm tag, including any nested inside the payload.
        rspContentnew = rspContentnew.replaceAll("</devm>","");
        logger.error("rspContentnew:" + rspContentnew);
        // The text up to the first '>' is taken as the first start tag, so the remaining content
        // must contain a '>'; otherwise substring throws StringIndexOutOfBoundsException.
        String firstLine = rspContentnew.substring(0,rspContentnew.indexOf(">"));
        logger.error("firstLine:" + firstLine);
        String firstLineNew = firstLine + " xmlns=" + yangRpcNamespace_devm + "> ";
        logger.error("firstLineNew:" + firstLineNew);
        res = firstLineNew + rspContentnew.substring(rspContentnew.indexOf(">")+1);
        logger.error("res:" + res);
        return res;
    }
    
	/**
	 * Collects the parsed body of the first reply, then the body of each follow-on package, and
	 * skips bodies that come back null. The list may be empty. A non-OK package anywhere throws
	 * and drops the documents already gathered.
	 */
	private List<Document> handleReplys(final IChildRpcReply reply) throws PanelException {

		if (null == reply) {
			throw new IllegalArgumentException();
		}
	
		List<Document> listRspDoc = new ArrayList<Document>();
		Document doc = handleResult(reply);
		
		if (doc != null) {
			listRspDoc.add(doc);
		}
		// 如果有后续报文
		if (reply.hasNext()) {
			Iterator<IRpcReply> itor = reply.getPackages().iterator();
			while (itor.hasNext()) {
				IChildRpcReply rspCmd = (IChildRpcReply) itor.next();
				doc = handleResult(rspCmd);
				if (doc != null) {
					listRspDoc.add(doc);
				}
			}
		}

		return listRspDoc;
	}
	
	/**
	 * Returns null for an OK reply with no usable content and a parsed document for any other OK
	 * reply. It throws for a reply that is not OK.
	 */
	private Document handleResult(final IChildRpcReply reply) throws PanelException {
		
		if (null == reply) {
			throw new IllegalArgumentException();
		}
		 
		if (reply.isOK()) {
			String rspContent = reply.getContent();
			if (Util.getInstance().hasNullParameter(rspContent)) {
				return null;
			}
			
			// Removing default namespace declarations leaves the parsed elements without a
			// namespace, e.g. <data xmlns="urn:x"><a/></data> parses as <data><a/></data>.
			// replaceAll resets the matcher, so every occurrence is removed, not only the one find
			// located.
			Matcher m = NSPATTERN.matcher(rspContent);
			  if (m.find()) {
				  rspContent = m.replaceAll("");
			 }
			
			return Util.paraseToDocument(rspContent);
		} else {
			logger.error("rsp error, netconf reply={}", reply);
			// The error list may be null or empty when the reply carries no usable error entries.
			PanelException exception = new PanelException(AnalyseRsp.analyseRspCmd(reply));
			throw exception;
		}
	}
    

	/**
	 * Needed by getClient whenever a send is called with a null device ID.
	 */
	public void setDeviceService(IDeviceService deviceService) {
		this.deviceService = deviceService;
	}

	public void setMessageTemplet(MessageTempletIF messageTemplet) {
		this.messageTemplet = messageTemplet;
	}

}
