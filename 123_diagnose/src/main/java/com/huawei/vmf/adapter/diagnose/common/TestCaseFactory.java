/*
 * Maps an integer diagnose test type to the matching result, delete or stop model object and hands
 * that object to the framework's query or action contexts. getResultMo builds a result object
 * named by the test, and pullDataFromDev stamps the device id on it, registers it on a
 * QuerySchemaTranslatorContext and polls a fresh DefaultMOService, turning any VMFException into
 * an ErrorInfo. isTestFinished reads the first result of the matching class from a query context
 * and treats status 1 as finished. getDeleteMO and getStopMo only add action objects to an
 * ActionSchemaTranslatorContext and run nothing themselves. Both static fields are final, so the
 * one shared instance carries no mutable state between calls.
 */
package com.huawei.vmf.adapter.diagnose.common;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.EvpnMacPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.EvpnVpwsPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.EvpnVpwsTraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4TraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv6PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv6TraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.LspPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.LspTraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Pwe3PingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Pwe3TraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.RingPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.RingTraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.VplsPingResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.VplsTraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteIp6Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteIp6Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteIpPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteIpTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteLspPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteLspTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeletePwe3Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeletePwe3Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteRingPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteRingTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteVplsPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.DeleteVplsTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopIp6Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopIp6Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopIpPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopIpTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopLspPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopLspTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopPwe3Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopPwe3Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopVplsPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StopVplsTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.DeleteEvpnMacPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.DeleteEvpnVpwsPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.DeleteEvpnVpwsTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StopEvpnMacPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StopEvpnVpwsPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StopEvpnVpwsTrace;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the query, delete and stop objects for the diagnose test types.
 */
public final class TestCaseFactory {
    
	/**
	 * Used only in pullDataFromDev, to record the message of a VMFException raised while polling.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(TestCaseInfo.class);
    
	/**
	 * Created eagerly during class initialization, so getInstance always returns this one object
	 * and needs no locking.
	 */
	private static final TestCaseFactory INSTANCE = new TestCaseFactory();
    
    /**
     * Private so that getInstance is the only way to obtain the factory; the class holds no
     * per-instance fields to set up.
     */
    private TestCaseFactory() {
        
    }
    
    /**
     * Returns the singleton instance.
     * 
     * @return TestCaseFactory instance
     */
    public static TestCaseFactory getInstance() {
        return INSTANCE;
    }
   
    /**
     * check if one kind of diagnose testing is finished or not.
     * 
     * @param queryContext  queryContext which is used to query data from device
     * @param iTestType one kind of diagnose testing 
     * @return boolean 
     *          true if diagnose testing is finished, else false 
     */
    public Boolean isTestFinished(QuerySchemaTranslatorContext queryContext, int iTestType) {
        // Starts false and is only replaced by a matched case, so an unknown type code returns
        // false, the same answer as a test that is still running. Every helper returns an
        // autoboxed comparison, so the result is never null.
        Boolean flag = false;
        
        // Several codes share one check: 6 and 100 both read IPv4 ping results, 43 and 11111 IPv6
        // ping, 44 and 22222 IPv6 trace. Code 1008, which getDeleteMO and getStopMo map to the LSP
        // ping, has no case here and yields false.
        switch (iTestType) {
            case 6:
            case 100:
                flag = isIpv4PingFinished(queryContext);
                break;
            case 101:
                flag = isIpv4TraceFinished(queryContext);
                break;
            case 9:
                flag = isLspPingFinished(queryContext);
                break;
            case 10:
                flag = isLspTraceFinished(queryContext);
                break;
            case 14:
                flag = isPwe3PingFinished(queryContext);
                break;
            case 15:
                flag = isPwe3TraceFinished(queryContext);
                break;
            case 32:
                flag = isVplsPingFinished(queryContext);
                break;
            case 33:
                flag = isVplsTraceFinished(queryContext);
                break;
            case 43:
            case 11111:
                flag = isIpv6PingFinished(queryContext);
                break;
            case 44:
            case 22222:
                flag = isIpv6TraceFinished(queryContext);
                break;
            case 40:
                flag = isEvpnMacPingFinished(queryContext);
                break;
            case 41:
                flag = isEvpnVpwsPingFinished(queryContext);
                break;
            case 42:
                flag = isEvpnVpwsTraceFinished(queryContext);
                break;
            case 1009:
            	// Ring ping (1009) and ring trace (1010) are checked here and handled by
            	// getResultMo and getDeleteMO, but getStopMo has no branch for either code.
            	flag = isRingPingFinished(queryContext);
            	break;
            	
            case 1010:
            	flag = isRingTraceFinished(queryContext);
            	break;
            default:
                break;
        }
        
        return flag;
    }
    
    /**
     * Inspects only the first Ipv4PingResult the context returns; any further entries are ignored.
     * An empty collection means nothing has been pulled for this type yet and gives false.
     * Example: a first result with status 1 gives true, while status 0 or 2 gives false.
     */
    private Boolean isIpv4PingFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<Ipv4PingResult> ipPingResults = queryContext.getQueryResult(Ipv4PingResult.class);
        Iterator<Ipv4PingResult> iterator = ipPingResults.iterator();
        if (iterator.hasNext()) {
            Ipv4PingResult pingResult = iterator.next();
            // Status is converted with intValue(), so a result whose status is null raises
            // NullPointerException here instead of returning false.
            return (pingResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Used for code 101; same first-result rule as the IPv4 ping check, where only status 1 counts
     * as finished and an empty collection gives false.
     */
    private Boolean isIpv4TraceFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<Ipv4TraceResult> ipTraceResults = queryContext.getQueryResult(Ipv4TraceResult.class);
        Iterator<Ipv4TraceResult> iterator = ipTraceResults.iterator();
        if (iterator.hasNext()) {
            Ipv4TraceResult traceResult = iterator.next();
            return (traceResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for codes 43 and 11111; reads the first Ipv6PingResult and treats status 1 as
     * finished, anything else or no result as not finished.
     */
    private Boolean isIpv6PingFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<Ipv6PingResult> ipv6PingResults = queryContext.getQueryResult(Ipv6PingResult.class);
        Iterator<Ipv6PingResult> iterator = ipv6PingResults.iterator();
        if (iterator.hasNext()) {
            Ipv6PingResult ipv6PingResult = iterator.next();
            return (ipv6PingResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for codes 44 and 22222; only the first Ipv6TraceResult is examined, so a later entry
     * with status 1 does not change the answer.
     */
    private Boolean isIpv6TraceFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<Ipv6TraceResult> ipv6TraceResults = queryContext.getQueryResult(Ipv6TraceResult.class);
        Iterator<Ipv6TraceResult> iterator = ipv6TraceResults.iterator();
        if (iterator.hasNext()) {
            Ipv6TraceResult ipv6TraceResult = iterator.next();
            return (ipv6TraceResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for code 9 only, even though the delete and stop paths also accept 1008 for the LSP
     * ping; first result with status 1 means finished.
     */
    private Boolean isLspPingFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<LspPingResult> lspPingResults = queryContext.getQueryResult(LspPingResult.class);
        Iterator<LspPingResult> iterator = lspPingResults.iterator();
        if (iterator.hasNext()) {
            LspPingResult pingResult = iterator.next();
            return (pingResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for code 10; first LspTraceResult decides, and an empty result collection gives
     * false.
     */
    private Boolean isLspTraceFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<LspTraceResult> lspTraceResults = queryContext.getQueryResult(LspTraceResult.class);
        Iterator<LspTraceResult> iterator = lspTraceResults.iterator();
        if (iterator.hasNext()) {
            LspTraceResult traceResult = iterator.next();
            return (traceResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for code 14; applies the same status 1 test to the first Pwe3PingResult.
     */
    private Boolean isPwe3PingFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<Pwe3PingResult> pwe3PingResults = queryContext.getQueryResult(Pwe3PingResult.class);
        Iterator<Pwe3PingResult> iterator = pwe3PingResults.iterator();
        if (iterator.hasNext()) {
            Pwe3PingResult pwe3PingResult = iterator.next();
            return (pwe3PingResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for code 15; the first Pwe3TraceResult decides, with any status other than 1
     * reported as unfinished.
     */
    private Boolean isPwe3TraceFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<Pwe3TraceResult> pwe3TraceResults = queryContext.getQueryResult(Pwe3TraceResult.class);
        Iterator<Pwe3TraceResult> iterator = pwe3TraceResults.iterator();
        if (iterator.hasNext()) {
            Pwe3TraceResult pwe3TraceResult = iterator.next();
            return (pwe3TraceResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for code 32; first VplsPingResult with status 1 means finished, an empty collection
     * means not finished.
     */
    private Boolean isVplsPingFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<VplsPingResult> vplsPingResults = queryContext.getQueryResult(VplsPingResult.class);
        Iterator<VplsPingResult> iterator = vplsPingResults.iterator();
        if (iterator.hasNext()) {
            VplsPingResult vplsPingResult = iterator.next();
            return (vplsPingResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for code 33; same first-result, status 1 rule applied to VplsTraceResult.
     */
    private Boolean isVplsTraceFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<VplsTraceResult> vplsTraceResults = queryContext.getQueryResult(VplsTraceResult.class);
        Iterator<VplsTraceResult> iterator = vplsTraceResults.iterator();
        if (iterator.hasNext()) {
            VplsTraceResult vplsTraceResult = iterator.next();
            return (vplsTraceResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for code 1009; first RingPingResult with status 1 means finished.
     */
    private Boolean isRingPingFinished(QuerySchemaTranslatorContext queryContext) {
    	Collection<RingPingResult> ringPingResults = queryContext.getQueryResult(RingPingResult.class);
    	Iterator<RingPingResult> iterator = ringPingResults.iterator();
    	if (iterator.hasNext()) {
    		RingPingResult ringPingResult = iterator.next();
    		return (ringPingResult.getStatus().intValue() == 1);
    	}
    	
    	return false;
    }
    
    /**
     * Reached for code 1010; first RingTraceResult decides with the same status 1 rule.
     */
    private Boolean isRingTraceFinished(QuerySchemaTranslatorContext queryContext) {
    	Collection<RingTraceResult> ringTraceResults = queryContext.getQueryResult(RingTraceResult.class);
    	Iterator<RingTraceResult> iterator = ringTraceResults.iterator();
    	if (iterator.hasNext()) {
    		RingTraceResult ringTraceResult = iterator.next();
    		return (ringTraceResult.getStatus().intValue() == 1);
    	}
    	
    	return false;
    }
    
    /**
     * Reached for code 40; the first EvpnMacPingResult decides, and a null status fails in
     * intValue() as in the other checks.
     */
    private Boolean isEvpnMacPingFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<EvpnMacPingResult> evpnMacPingResults = queryContext.getQueryResult(EvpnMacPingResult.class);
        Iterator<EvpnMacPingResult> iterator = evpnMacPingResults.iterator();
        if (iterator.hasNext()) {
            EvpnMacPingResult evpnMacPingResult = iterator.next();
            return (evpnMacPingResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for code 41; first EvpnVpwsPingResult with status 1 means finished.
     */
    private Boolean isEvpnVpwsPingFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<EvpnVpwsPingResult> evpnVpwsPingResults = queryContext.getQueryResult(EvpnVpwsPingResult.class);
        Iterator<EvpnVpwsPingResult> iterator = evpnVpwsPingResults.iterator();
        if (iterator.hasNext()) {
            EvpnVpwsPingResult evpnVpwsPingResult = iterator.next();
            return (evpnVpwsPingResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * Reached for code 42; first EvpnVpwsTraceResult decides, and an empty result collection gives
     * false.
     */
    private Boolean isEvpnVpwsTraceFinished(QuerySchemaTranslatorContext queryContext) {
        Collection<EvpnVpwsTraceResult> evpnVpwsTraceResults = queryContext.getQueryResult(EvpnVpwsTraceResult.class);
        Iterator<EvpnVpwsTraceResult> iterator = evpnVpwsTraceResults.iterator();
        if (iterator.hasNext()) {
            EvpnVpwsTraceResult evpnVpwsTraceResult = iterator.next();
            return (evpnVpwsTraceResult.getStatus().intValue() == 1);
        }
        
        return false;
    }
    
    /**
     * pull result information of one kind of diagnose testing from device
     * 
     * @param queryContext  queryContext which is used to query data from device
     * @param iTestType    one kind of diagnose testing
     * @param iDevID    device id
     * @param strTestName test name
     * @return error information of the query
     */
    public ErrorInfo getResultMo(QuerySchemaTranslatorContext queryContext, int iTestType, int iDevID, String strTestName) {
        // A new service object is created on each call and passed to pullDataFromDev, which adds
        // this call's query job to it and polls it.
        IMOService queryService = new DefaultMOService();
        // Returned unchanged when the type code matches no case, so an unknown code reports a
        // fresh ErrorInfo and not a failure; callers cannot use the error code alone to detect an
        // unsupported type.
        ErrorInfo errorInfo = new ErrorInfo();
        
        // Each case builds an empty result object of the type's class, sets only its test name,
        // and passes it on; pullDataFromDev adds the device id. The code pairs match
        // isTestFinished, so the class queried here is the class that check later reads from the
        // context.
        switch (iTestType) {
            case 6:
            case 100:
                Ipv4PingResult ipPingResult = new Ipv4PingResult();
                ipPingResult.setTestName(strTestName);
                // The error from the pull replaces the default ErrorInfo; no result data is
                // returned here, it is read from the context by isTestFinished.
                errorInfo =  this.pullDataFromDev(ipPingResult, iDevID, queryContext, queryService);
                break;
            case 101:
                Ipv4TraceResult ipTraceResult = new Ipv4TraceResult();
                ipTraceResult.setTestName(strTestName);
                errorInfo =  this.pullDataFromDev(ipTraceResult, iDevID, queryContext, queryService);
                break;
            case 9:
                LspPingResult lspPingResult = new LspPingResult();
                lspPingResult.setTestName(strTestName);
                errorInfo =  this.pullDataFromDev(lspPingResult, iDevID, queryContext, queryService);
                break;
            case 10:
                LspTraceResult lspTraceResult = new LspTraceResult();
                lspTraceResult.setTestName(strTestName);
                errorInfo =  this.pullDataFromDev(lspTraceResult, iDevID, queryContext, queryService);
                break;
            case 14:
                Pwe3PingResult pwe3PingResult = new Pwe3PingResult();
                pwe3PingResult.setTestName(strTestName);
                errorInfo = this.pullDataFromDev(pwe3PingResult, iDevID, queryContext, queryService);
                break;
            case 15:
                Pwe3TraceResult pwe3TraceResult = new Pwe3TraceResult();
                pwe3TraceResult.setTestName(strTestName);
                errorInfo =  this.pullDataFromDev(pwe3TraceResult, iDevID, queryContext, queryService);
                break;
            case 32:
                VplsPingResult vplsPingResult = new VplsPingResult();
                vplsPingResult.setTestName(strTestName);
                errorInfo =  this.pullDataFromDev(vplsPingResult, iDevID, queryContext, queryService);
                break;
            case 33:
                VplsTraceResult vplsTraceResult = new VplsTraceResult();
                vplsTraceResult.setTestName(strTestName);
                errorInfo =  this.pullDataFromDev(vplsTraceResult, iDevID, queryContext, queryService);
                break;
            case 43:
            case 11111:
                Ipv6PingResult ip6PingResult = new Ipv6PingResult();
                ip6PingResult.setTestName(strTestName);
                errorInfo =  this.pullDataFromDev(ip6PingResult, iDevID, queryContext, queryService);
                break;
            case 44:
            case 22222:
                Ipv6TraceResult ip6TraceResult = new Ipv6TraceResult();
                ip6TraceResult.setTestName(strTestName);
                errorInfo =  this.pullDataFromDev(ip6TraceResult, iDevID, queryContext, queryService);
                break;
            case 40:
                EvpnMacPingResult evpnMacPingResult = new EvpnMacPingResult();
                evpnMacPingResult.setTestName(strTestName);
                errorInfo = this.pullDataFromDev(evpnMacPingResult, iDevID, queryContext, queryService);
                break;
            case 41:
                EvpnVpwsPingResult evpnVpwsPingResult = new EvpnVpwsPingResult();
                evpnVpwsPingResult.setTestName(strTestName);
                errorInfo = this.pullDataFromDev(evpnVpwsPingResult, iDevID, queryContext, queryService);
                break;
            case 42:
                EvpnVpwsTraceResult evpnVpwsTraceResult = new EvpnVpwsTraceResult();
                evpnVpwsTraceResult.setTestName(strTestName);
                errorInfo = this.pullDataFromDev(evpnVpwsTraceResult, iDevID, queryContext, queryService);
                break;
            // Ring result types are pulled like the others; 1008 has no case, so for it no query
            // is made and the default ErrorInfo is returned.
            case 1009:
            	RingPingResult ringPingResult = new RingPingResult();
            	ringPingResult.setTestName(strTestName);
            	errorInfo= this.pullDataFromDev(ringPingResult, iDevID, queryContext, queryService);
            	break;
            case 1010:
            	RingTraceResult ringTraceResult = new RingTraceResult();
            	ringTraceResult.setTestName(strTestName);
            	errorInfo  = this.pullDataFromDev(ringTraceResult, iDevID, queryContext, queryService);
            	break;
            default:
                break;
        }
        return errorInfo;
    }
    
    /**
     * Runs one query for one result object: sets the device id, registers the object on the
     * context under the DGNTL feature, attaches the context to the service as a job, polls, and
     * returns the error recorded for that object. Works for any VmfMO subtype, which is why
     * getResultMo can share it across all result classes.
     */
    private <T extends VmfMO> ErrorInfo pullDataFromDev(T objectMo, int iDevID, QuerySchemaTranslatorContext queryContext,
            IMOService queryService) {
        // Only kept when poll throws; on success it is replaced by the service's ErrorInfo for the
        // queried object.
        ErrorInfo errorInfo = new ErrorInfo();
        // The device id is set here rather than in each getResultMo case, so every result type
        // gets it before it is registered on the context.
        objectMo.setDevID(iDevID);        
        queryContext.addQueryAttributes(FeatureName.DGNTL, objectMo, null);
        
        // The steps run in order: the context is filled first, then handed to the service as a
        // job, then polled; polling before addQueryJob would leave this call's query out of the
        // run.
        queryService.addQueryJob(queryContext);
        try {
            queryService.poll();
            // The lookup uses the same object that was registered on the context, so the error
            // returned belongs to this query.
            errorInfo = queryService.getErrorInfo(objectMo);
        } catch (VMFException e) {
            // Failures are logged and copied into errorInfo rather than rethrown, so callers learn
            // of a failed poll only through the returned error code and message.
            LOGGER.error("getOp queryService.poll() failed: {}", e.getErrorMessage());
            
            errorInfo.setErrorCode(e.getErrorCode());
            errorInfo.setErrorMessage(e.getErrorMessage());
        }
        return errorInfo;
    }
    
    /**
     * add the delete action of one kind of diagnose testing
     * 
     * @param deleteContext  context the delete action is added to
     * @param iTestType one kind of diagnose testing
     * @param strTestName test name
     * @return delete mo, or null for an unknown test type
     */
    public VmfMO getDeleteMO(ActionSchemaTranslatorContext deleteContext, int iTestType, String strTestName) {
        // Stays null for any code without a case, including 11111 and 22222, which isTestFinished
        // and getResultMo do accept.
        VmfMO vmfMo = null;
        
        // Each branch creates the delete action, sets its test name, adds it to the context and
        // returns the same object, so the caller holds a handle to what was queued. Codes 9 and
        // 1008 both map to the LSP ping delete.
        switch (iTestType) {
            case 6:
            case 100:
                DeleteIpPing deleteIpPing = new DeleteIpPing();
                deleteIpPing.setTestName(strTestName);
                // Adding the action only queues it on the context; nothing is sent from this
                // method.
                deleteContext.addAction(FeatureName.DGNTL, deleteIpPing);
                vmfMo = deleteIpPing;
                break;
            case 101:
                DeleteIpTrace deleteIpTrace = new DeleteIpTrace();
                deleteIpTrace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteIpTrace);
                vmfMo = deleteIpTrace;
                break;
            case 9:
            case 1008:
                DeleteLspPing deleteLspPing = new DeleteLspPing();
                deleteLspPing.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteLspPing);
                vmfMo = deleteLspPing;
                break;
            case 10:
                DeleteLspTrace deleteLspTrace = new DeleteLspTrace();
                deleteLspTrace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteLspTrace);
                vmfMo = deleteLspTrace;
                break;
            case 14:
                DeletePwe3Ping deletePwe3Ping = new DeletePwe3Ping();
                deletePwe3Ping.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deletePwe3Ping);
                vmfMo = deletePwe3Ping;
                break;
            case 15:
                DeletePwe3Trace deletePwe3Trace = new DeletePwe3Trace();
                deletePwe3Trace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deletePwe3Trace);
                vmfMo = deletePwe3Trace;
                break;
            case 32:
                DeleteVplsPing deleteVplsPing = new DeleteVplsPing();
                deleteVplsPing.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteVplsPing);
                vmfMo = deleteVplsPing;
                break;
            case 33:
                DeleteVplsTrace deleteVplsTrace = new DeleteVplsTrace();
                deleteVplsTrace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteVplsTrace);
                vmfMo = deleteVplsTrace;
                break;
            // Only 43 maps to the IPv6 ping delete and only 44 to the IPv6 trace delete; 11111 and
            // 22222 fall to the default branch.
            case 43:
                DeleteIp6Ping deleteIp6Ping = new DeleteIp6Ping();
                deleteIp6Ping.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteIp6Ping);
                vmfMo = deleteIp6Ping;
                break;
            case 44:
                DeleteIp6Trace deleteIp6Trace = new DeleteIp6Trace();
                deleteIp6Trace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteIp6Trace);
                vmfMo = deleteIp6Trace;
                break;
            case 40:
                DeleteEvpnMacPing deleteEvpnMacPing = new DeleteEvpnMacPing();
                deleteEvpnMacPing.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteEvpnMacPing);
                vmfMo = deleteEvpnMacPing;
                break;
            case 41:
                DeleteEvpnVpwsPing deleteEvpnVpwsPing = new DeleteEvpnVpwsPing();
                deleteEvpnVpwsPing.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteEvpnVpwsPing);
                vmfMo = deleteEvpnVpwsPing;
                break;
            case 42:
                DeleteEvpnVpwsTrace deleteEvpnVpwsTrace = new DeleteEvpnVpwsTrace();
                deleteEvpnVpwsTrace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, deleteEvpnVpwsTrace);
                vmfMo = deleteEvpnVpwsTrace;
                break;
            // Ring deletes are handled here although getStopMo has no ring branch, so a ring test
            // can be deleted through this factory but not stopped.
            case 1009:
            	DeleteRingPing deleteRingPing = new DeleteRingPing();
            	deleteRingPing.setTestName(strTestName);
            	deleteContext.addAction(FeatureName.DGNTL, deleteRingPing);
            	vmfMo = deleteRingPing;
            	break;
            case 1010:
            	DeleteRingTrace deleteRingTrace = new DeleteRingTrace();
            	deleteRingTrace.setTestName(strTestName);
            	deleteContext.addAction(FeatureName.DGNTL, deleteRingTrace);
            	vmfMo = deleteRingTrace;
            	break;
                
            default:
                break;
        }
        
        // A null return means nothing was added to the context; callers need a null check before
        // using the object.
        return vmfMo;
        
    }
    
    /**
     * add the stop action of one kind of diagnose testing
     * 
     * @param deleteContext context the stop action is added to
     * @param iTestType one kind of diagnose testing
     * @param strTestName test name
     */
    public void getStopMo(ActionSchemaTranslatorContext deleteContext, int iTestType, String strTestName) {
        // Same code mapping as getDeleteMO but with stop actions and no return value. Codes 1009,
        // 1010, 11111 and 22222 reach the default branch, so for them nothing is added and the
        // caller gets no sign of it; the parameter named deleteContext receives stop actions.
        switch (iTestType) {
            case 6:
            case 100:
                StopIpPing moIpPing = new StopIpPing();
                moIpPing.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, moIpPing);
                break;
            case 101:
                StopIpTrace moIpTrace = new StopIpTrace();
                moIpTrace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, moIpTrace);
                break;
            case 9:
            // 1008 shares the LSP ping stop with 9, matching the delete mapping.
            case 1008:
                StopLspPing moLspPing = new StopLspPing();
                moLspPing.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, moLspPing);
                break;
            case 10:
                StopLspTrace stopLspTrace = new StopLspTrace();
                stopLspTrace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, stopLspTrace);
                break;
            case 14:
                StopPwe3Ping stopPwe3Ping = new StopPwe3Ping();
                stopPwe3Ping.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, stopPwe3Ping);
                break;
            case 15:
                StopPwe3Trace stopPwe3Trace = new StopPwe3Trace();
                stopPwe3Trace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, stopPwe3Trace);
                break;
            case 32:
                StopVplsPing stopVplsPing = new StopVplsPing();
                stopVplsPing.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, stopVplsPing);
                break;
            case 33:
                StopVplsTrace stopVplsTrace = new StopVplsTrace();
                stopVplsTrace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, stopVplsTrace);
                break;
            case 43:
                StopIp6Ping moIp6Ping = new StopIp6Ping();
                moIp6Ping.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, moIp6Ping);
                break;
            case 44:
                StopIp6Trace moIp6Trace = new StopIp6Trace();
                moIp6Trace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, moIp6Trace);
                break;
            case 40:
                StopEvpnMacPing stopEvpnMacPing = new StopEvpnMacPing();
                stopEvpnMacPing.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, stopEvpnMacPing);
                break;
            case 41:
                StopEvpnVpwsPing stopEvpnVpwsPing = new StopEvpnVpwsPing();
                stopEvpnVpwsPing.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, stopEvpnVpwsPing);
                break;
            case 42:
                StopEvpnVpwsTrace stopEvpnVpwsTrace = new StopEvpnVpwsTrace();
                stopEvpnVpwsTrace.setTestName(strTestName);
                deleteContext.addAction(FeatureName.DGNTL, stopEvpnVpwsTrace);
                break;
            // An unknown type leaves the context untouched, which the void return gives the caller
            // no way to detect.
            default:
                break;
        }
    }
}
