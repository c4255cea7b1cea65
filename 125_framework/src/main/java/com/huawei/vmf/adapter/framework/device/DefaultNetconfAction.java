/*
 * Sends action requests for managed objects to one device over NETCONF. execute has encode turn
 * the context's objects into request messages grouped by VR ID. For each VR group it sets the
 * client's VR ID and sends each message as an action. A reply that is not OK stops the run with an
 * exception, and the client is closed in all cases. When the device supports YANG, each message is
 * first rewritten: the enclosing feature element is removed and the feature's YANG namespace is
 * added to the element inside it.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.extendpoint.netconf.namspace.IYangNameSpace;
import com.huawei.vmf.extendpoint.netconf.namspace.YangNameSpaceService;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.RpcNamespaceArg;
import com.huawei.vmf.netconf.common.error.BadMessageFormatException;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Default implementation of <code>INetconfAction</code>
 * 
 *
 */
public class DefaultNetconfAction extends AbstractNetconfOperator implements
        INetconfAction {

    private static final Logger logger = LoggerFactory
    		.getLogger(DefaultNetconfAction.class);

    /**
     * Device every request targets; it is read by the YANG check, the namespace lookup, the client
     * lookup and the encoding.
     */
    private int devID;
    
    /**
     * Returns false when the device has no IP or no YANG model extension point is registered;
     * otherwise the extension point decides.
     */
    private boolean isSupportYang() throws VMFException{
        String devIP = Activator.getDeviceService().getDevIPByID(devID);
        if (!StringUtils.hasText(devIP)) {
            return false;
        }
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IYangModelExtPoint.class);
        if (yangModelObj != null){
        	return ((IYangModelExtPoint) yangModelObj).isSupportYang(devID, devIP);
        }
        return false;
    }
    
    /**
     * Unwraps the feature element and moves the namespace inward. For example, with feature "f",
     * "<f><a>x</a></f>" becomes "<a xmlns=\"NS\">x</a>", where NS comes from getYangNamespace. The
     * input is returned unchanged when the feature name is null or is absent from the first tag.
     */
    private String getYangActionRpc(String reqRpc, String featureName) {
    	
    	int index = reqRpc.indexOf(">");
    	// Without a '>' there is no opening tag to split off.
    	if (index < 0) {
    		return reqRpc;
    	}
    	
        String featureBeginRpc = reqRpc.substring(0, index);
        if(null != featureName){
            // This is a plain substring test on the opening tag text, so the name can match
            // anywhere inside that tag.
            if(featureBeginRpc.contains(featureName)){
                String actionRpc = reqRpc.substring(index+1);
                // replaceAll takes a regular expression, and every closing tag of the feature is
                // removed, not only the last.
                actionRpc = actionRpc.replaceAll("</" + featureName +">", "");
                
                String yangNameSpace = "xmlns=\"" + getYangNamespace(featureName, devID) + "\"";
                index = actionRpc.indexOf(">");
            	// No further tag means there is nowhere to put the namespace, so the unwrapped
            	// text is returned without it.
            	if (index < 0) {
            		return actionRpc;
            	}
                return actionRpc.substring(0, index) +  " " + yangNameSpace + actionRpc.substring(index);
            }
            else{
                return reqRpc;
            }
        }
       return reqRpc;
    }
    
    /**
     * Walks StAX events up to the first start element whose local name resolves to a FeatureName.
     * Returns null for null input, a parse error or no match, and the reader is closed in every
     * case.
     */
    private String getFeatrueNameByRpc(String reqRpc) {

        if(null == reqRpc){
            logger.error("reqRpc is null");
            return null;
        }
        String featureName = null;
        XMLStreamReader reader = null;
        try{
            reader = VTDNavAdapter.createStAXFactory(reqRpc);
            for(; reader.hasNext();){
                int event = reader.next(); 
                if(event == XMLStreamConstants.START_ELEMENT) 
                { 
                    String operName = reader.getLocalName();
                    FeatureName oFeatureName = FeatureName.getFeatureName(operName);
                    if(null != oFeatureName)
                    {
                        featureName = operName;
                        break;
                    }
                } 
            }
        }catch(BadMessageFormatException e){
            logger.error("read reqRpc by XMLStreamReader failed. {}", e);
        }catch(XMLStreamException e){
            logger.error("operate XMLStreamReader failed. {}", e);
        }
        finally{
            if(reader != null){
                try {
                    reader.close();
                } catch (XMLStreamException e) {
                    logger.error("Close XMLStreamReader failed.");
                }
            }
        }
    
        return featureName;
    }

    /**
     * Prefers the registered YANG namespace handler and falls back to RpcNamespaceArg when there
     * is no handler or it returns null.
     */
    private static String getYangNamespace(String featureName, Integer devId) {
		
		IYangNameSpace yangNameSpaceHandle = YangNameSpaceService.getInstance().getYangNameSpaceHandle();
		if(null == yangNameSpaceHandle){
            return RpcNamespaceArg.getOperNamespace(featureName, true);
		}
		String namespace = yangNameSpaceHandle.getYangNamespace(featureName, devId);
		if(null == namespace){
            return RpcNamespaceArg.getOperNamespace(featureName, true);
		}
		return namespace;
	}

	/**
     * Execute action operation for given MO objects
     * 
     * @param actionContext
     *            the MO objects to be operated and the self defined
     *            information to be transferred.
     * @throws VMFException
     */
    @Override
    public <T extends VmfMO> void execute(
            ActionSchemaTranslatorContext actionContext) throws VMFException {

        Map<Integer, List<ReqMsg>> vrGroupXmlMap = encode(actionContext);
        // A null or empty result returns before any NETCONF client is obtained.
        if (CollectionUtils.isEmpty(vrGroupXmlMap)) {
            return;
        }
        INetconfClient client = getNetconfClient(devID);
        try {
            for (Map.Entry<Integer, List<ReqMsg>> vrGroupXmlEntry : vrGroupXmlMap
                    .entrySet()) {
            	
                // The VR ID is set before each group's messages, so every message is sent under
                // its own VR.
                client.setVrID(vrGroupXmlEntry.getKey());
                for (ReqMsg reqMsg : vrGroupXmlEntry.getValue()) {
                	ExecuteActionArg arg = new ExecuteActionArg(reqMsg.getContent(), reqMsg.getLogContent());
            	    // YANG support is checked again for every message rather than once per call.
            	    arg.setIsSupportYang(isSupportYang());
            	    if(arg.getIsSupportYang()){
            	        String featureName = getFeatrueNameByRpc(reqMsg.getContent());
            	        String actionRpc = getYangActionRpc(reqMsg.getContent(), featureName);
            	        // The log copy is rewritten with the feature name found in the real
            	        // content, so both stay in step.
            	        String actionLogRpc = getYangActionRpc(reqMsg.getLogContent(), featureName);
                        arg.setAction(actionRpc);
                        arg.setLogAction(actionLogRpc);
            	    }
                    addRpcRplyLogFilter(arg, reqMsg);
                    IRpcReply reply = client.executeAction(arg);
                    // The first failed reply aborts every message still pending, including those
                    // in later VR groups.
                    if (!reply.isOK()){
                        throw new DeviceOperationException(devID, reply);
                    }
                }
            }
        } catch (NetconfException e) {
            throw new VMFException(e.getErrorCode(), e);
        } finally {
            // Runs on success and on every exception, so the client is always handed back to the
            // factory.
            getNetconfClientFactory().close(client);
        }
    }

    /**
     * One VR-grouped object map is created for the whole call and filled feature by feature. After
     * each feature's objects are added, the inherited encode appends that feature's messages to
     * the shared result map.
     */
    private Map<Integer, List<ReqMsg>> encode(
            ActionSchemaTranslatorContext actionContext) throws VMFException {
        Map<Integer, List<ReqMsg>> vrGroupXmlMap = new HashMap<Integer, List<ReqMsg>>();
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMoMap = new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();
        for (Map.Entry<FeatureName, Collection<VmfMO>> featureGroupMoEntry : actionContext
                .getFeatureMap().entrySet()) {
            for (VmfMO vmfMO : featureGroupMoEntry.getValue()) {
                addMoGroupByVrID(vmfMO, vrGroupMoMap);
            }
            encode(vrGroupMoMap, devID, featureGroupMoEntry.getKey(),
                    vrGroupXmlMap, actionContext);
        }
        return vrGroupXmlMap;
    }
    
    
    public DefaultNetconfAction(int devID) {
        this.devID = devID;
    }

    public int getDevID() {
        return devID;
    }

    /**
     * A new ID affects only later execute calls, including their YANG check and client lookup.
     */
    public void setDevID(int devID) {
        this.devID = devID;
    }
}
