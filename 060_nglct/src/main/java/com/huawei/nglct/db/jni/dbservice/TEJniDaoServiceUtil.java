/*
 * Static entry points that send managed-object and general-value requests either to a web transfer
 * service or to native methods, filling a caller-supplied response object in place. The wrapper
 * methods log the request, call the matching dispatch method, catch any Throwable and log the
 * response. Each dispatch method reads the web transfer flag from TESysManagerBean on every call.
 * When the flag is set it uses the service from CommonBundleActivator, writing -1 into the
 * response if that service is null; otherwise it calls the jni* native method. The static
 * initializer runs the DLL loader before any of this class's methods can execute.
 */
package com.huawei.nglct.db.jni.dbservice;

import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetCurrentMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetCurrentMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetGnlValueReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetGnlValueRsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniSaveGnlValueReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniSaveGnlValueRsp;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import org.slf4j.Logger;

final class TEJniDaoServiceUtil
{
    /**
     * Result code written into create, modify, delete and getCurrentMO responses when the call throws.
     */
    public static final int INNER_ERROR = 1090646019;

    /**
     * Obtained from TEWNEMgrJniLogFactory rather than directly from slf4j. Its debug and info
     * levels decide which request and response dumps actually appear.
     */
    private final static Logger embededWnemgrlog = TEWNEMgrJniLogFactory
	    .getLogger(TEJniDaoServiceUtil.class.getName());

    /**
     * Runs once, when the class is first initialized, so TEWNEMgrJniDllLoader.loadWNEMgrDll() is
     * invoked before any jni* method here can be reached.
     */
    static
    {
	TEWNEMgrJniDllLoader.loadWNEMgrDll();
    }

    private TEJniDaoServiceUtil()
    {

    }

    /**
     * Logs only at debug level. A Throwable is logged but no result code is written, so the
     * response keeps whatever the dispatch or native call had already set before it failed.
     */
    static void getSubMOWrapper(final JniGetSubMOReq input, final JniGetSubMORsp output)
    {
	embededWnemgrlog.debug(input.toString());
	
	try 
	{ 
	    getSubMO(input, output);
	}
	catch (Throwable t) 
	{
	    embededWnemgrlog.info("", t);
	}
	embededWnemgrlog.debug(output.toString());
    }
    /**
     * Because Throwable is caught, errors thrown by the native call are caught as well. After a
     * failure the caller learns of it only through the response's result code.
     */
    static void modifySubMOWrapper(final JniModifySubMOReq input, final JniModifySubMORsp output)
    {
	embededWnemgrlog.info("BEGIN TO CALL JNI METHOD--- modifySubMO(req, rsp)");
	embededWnemgrlog.info(input.toString());

	try 
	{ 
	    modifySubMO(input, output);
	}
	catch (Throwable t) 
	{
	    embededWnemgrlog.info("Exception occured when calling jni method......");
	    embededWnemgrlog.info("", t);
	    // The result is set after the failure is logged, so INNER_ERROR replaces any value the
	    // failed call had partly written.
	    output.setResult(INNER_ERROR);
	}
	embededWnemgrlog.info("END TO CALL JNI METHOD--- modifySubMO(req, rsp)");
	embededWnemgrlog.info(output.toString());
    }
    
    /**
     * Same pattern as modifySubMOWrapper: log the request, run deleteSubMO, set INNER_ERROR on any
     * Throwable, then log the response.
     */
    static void deleteSubMOWrapper(final JniDeleteSubMOReq input, final JniDeleteSubMORsp output)
    {
	embededWnemgrlog.info("BEGIN TO CALL JNI METHOD--- deleteSubMO(req, rsp)");
	embededWnemgrlog.info(input.toString());
	
	try 
	{ 
	    deleteSubMO(input, output);
	}
	catch (Throwable t) 
	{   
	    embededWnemgrlog.info("Exception occured when calling jni method......");
	    embededWnemgrlog.info("", t);
	    output.setResult(INNER_ERROR);
	}
	embededWnemgrlog.info("END TO CALL JNI METHOD--- deleteSubMO(req, rsp)");
	embededWnemgrlog.info(output.toString());
    }

    /**
     * Same pattern for creation. A missing web transfer service is not an exception, so it leaves
     * -1 in the response rather than INNER_ERROR.
     */
    static void createSubMOWrapper(final JniCreateSubMOReq input, final JniCreateSubMORsp output)
    {
	embededWnemgrlog.info("BEGIN TO CALL JNI METHOD--- createSubMO(req, rsp)");
	embededWnemgrlog.info(input.toString());
	
	try 
	{ 
	    createSubMO(input, output);
	}
	catch (Throwable t) 
	{   
	    embededWnemgrlog.info("Exception occured when calling jni method......");
	    embededWnemgrlog.info("", t);
	    output.setResult(INNER_ERROR);
	}
	embededWnemgrlog.info("END TO CALL JNI METHOD--- createSubMO(req, rsp)");
	embededWnemgrlog.info(output.toString());
    }

    /**
     * Logs the short form from getLogStr() at info level and the full response only at debug
     * level.
     */
    static void getCurrentMOWrapper(final JniGetCurrentMOReq input, final JniGetCurrentMORsp output)
    {
	embededWnemgrlog.info(input.toString());

	try 
	{ 
	    getCurrentMO(input, output);
	}
	catch (Throwable t)
	{
	    embededWnemgrlog.info("", t);
	    output.setResult(INNER_ERROR);
	}
	embededWnemgrlog.info(output.getLogStr());
	embededWnemgrlog.debug(output.toString());
    }

    /**
     * Unlike the other wrappers, this one returns a code instead of relying only on the response.
     * A success returns rsp.getResult(); a Throwable returns 1090646291 and leaves the response's
     * own result unchanged. Only lists of at most 50 entries are logged in full; for example, 51
     * entries log just "req size = 51". The size call sits outside the try, so any exception it
     * raises reaches the caller.
     */
    static int saveGnlValueWrapper(final JniSaveGnlValueReq req,final JniSaveGnlValueRsp rsp)
    {
	embededWnemgrlog.info("BEGIN TO CALL JNI METHOD--- saveGnlValue(req, rsp)");
	if(req.getGelVauleList().size() <= 50){
	    embededWnemgrlog.info(req.toString());
	}
	else{
	    embededWnemgrlog.info("req size = " + req.getGelVauleList().size());
	}

	// Overwritten on both paths below, so the initial 0 is never returned.
	int ret = 0;
	try
	{
	    saveGnlValue(req, rsp);
	    ret = rsp.getResult();
	}
	catch (Throwable t)
	{
	    embededWnemgrlog.info("Exception occured when calling jni method......");
	    embededWnemgrlog.info("", t);
	    ret = 1090646291;
	}
	embededWnemgrlog.info("END TO CALL JNI METHOD--- saveGnlValue(req, rsp)");
	embededWnemgrlog.info(rsp.toString());

	return ret;

    }

    /**
     * As with getSubMOWrapper, a Throwable is logged but no result code is set on the response.
     */
    static void getGnlValueWrapper(final JniGetGnlValueReq req,final JniGetGnlValueRsp rsp)
    {
    	embededWnemgrlog.info("BEGIN TO CALL JNI METHOD--- getGnlValue(req, rsp)");
	embededWnemgrlog.info(req.toString());

	try
	{
	    getGnlValue(req, rsp);
	}
	catch (Throwable t) 
	{   
	    embededWnemgrlog.info("Exception occured when calling jni method......");
	    embededWnemgrlog.info("", t);
	}
	embededWnemgrlog.info("END TO CALL JNI METHOD--- getGnlValue(req, rsp)");
	embededWnemgrlog.info(rsp.toString());
    }

    /**
     * The web transfer flag and the service are looked up on every call, so a change to either
     * takes effect on the next request. When the flag is off, the native method runs and the
     * service is not consulted.
     */
    public static void getCurrentMO(final JniGetCurrentMOReq input, final JniGetCurrentMORsp output) throws Exception
    {   
	if(TESysManagerBean.getInstance().isWebTransStatus()){
	    if(CommonBundleActivator.getWebTransService() != null){
        	CommonBundleActivator.getWebTransService().getCurrentMO(input, output);
	    }else{
		// Uses -1, which is distinct from the wrappers' INNER_ERROR, so a caller can tell a
		// missing service apart from a thrown exception.
		output.setResult(-1);
		embededWnemgrlog.info("webtrans CommonBundleActivator.getWebTransService() is null");
	    }
	}else{
	    jnigetCurrentMO(input, output);
	}
    }

    public static void getSubMO(final JniGetSubMOReq input, final JniGetSubMORsp output) throws Exception
    {
	if(TESysManagerBean.getInstance().isWebTransStatus()){
	    if(CommonBundleActivator.getWebTransService() != null){
		CommonBundleActivator.getWebTransService().getSubMO(input, output);
	    }else{
		output.setResult(-1);
		embededWnemgrlog.info("webtrans CommonBundleActivator.getWebTransService() is null");
	    }
	}else{
	    jnigetSubMO(input, output);
	}
    }
    public static void modifySubMO(final JniModifySubMOReq input, final JniModifySubMORsp output) throws Exception
    {
	if(TESysManagerBean.getInstance().isWebTransStatus()){
	    if(CommonBundleActivator.getWebTransService() != null){
		CommonBundleActivator.getWebTransService().modifySubMO(input, output);
	    }else{
		output.setResult(-1);
		embededWnemgrlog.info("webtrans CommonBundleActivator.getWebTransService() is null");
	    }
	}else{
	    jnimodifySubMO(input, output);
	}
    }
    
    public static void deleteSubMO(final JniDeleteSubMOReq input, final JniDeleteSubMORsp output) throws Exception
    {
	if(TESysManagerBean.getInstance().isWebTransStatus()){
	    if(CommonBundleActivator.getWebTransService() != null){
		CommonBundleActivator.getWebTransService().deleteSubMO(input, output);
	    }else{
		output.setResult(-1);
		embededWnemgrlog.info("webtrans CommonBundleActivator.getWebTransService() is null");
	    }
	}else{
	    jnideleteSubMO(input, output);
	}
    }

    public static void createSubMO(final JniCreateSubMOReq input, final JniCreateSubMORsp output) throws Exception
    {
	if(TESysManagerBean.getInstance().isWebTransStatus()){
	    if(CommonBundleActivator.getWebTransService() != null){
		CommonBundleActivator.getWebTransService().createSubMO(input, output);
	    }else{
	    	output.setResult(-1);

	    	embededWnemgrlog.info("webtrans CommonBundleActivator.getWebTransService() is null");
	    }
 	}else{
	    jnicreateSubMO(input, output);
	}
    }

    /**
     * When this is called through saveGnlValueWrapper, the -1 written for a missing service
     * becomes the wrapper's return value, because the wrapper reads rsp.getResult() after this
     * returns normally.
     */
    public static void saveGnlValue(final JniSaveGnlValueReq input, final JniSaveGnlValueRsp output) throws Exception
    {
    	if(TESysManagerBean.getInstance().isWebTransStatus()){
	    if (CommonBundleActivator.getWebTransService() != null)
	    {
       		CommonBundleActivator.getWebTransService().saveGnlValue(input, output);
	    }else{
		output.setResult(-1);
		embededWnemgrlog.info("webtrans CommonBundleActivator.getWebTransService() is null");
	    }
	}else{
	    jnisaveGnlValue(input, output);
	}
    }

    public static void getGnlValue(final JniGetGnlValueReq input, final JniGetGnlValueRsp output) throws Exception
    {
    	if(TESysManagerBean.getInstance().isWebTransStatus()){
    	    if(CommonBundleActivator.getWebTransService() != null){
        	CommonBundleActivator.getWebTransService().getGnlValue(input, output);
    	    }else{
	    	output.setResult(-1);
	    	embededWnemgrlog.info("webtrans CommonBundleActivator.getWebTransService() is null");
    	    }
    	}else{
    	    jnigetGnlValue(input, output);
    	}
    }

    /**
     * The native methods fill the response object they are given and return nothing. They are
     * public, so a direct call skips both the web transfer check and the wrappers' logging and
     * exception handling.
     */
    public static native void jnigetCurrentMO(final JniGetCurrentMOReq input, final JniGetCurrentMORsp output);

    public static native void jnigetSubMO(final JniGetSubMOReq input, final JniGetSubMORsp output);

    public static native void jnimodifySubMO(final JniModifySubMOReq input, final JniModifySubMORsp output);

    public static native void jnideleteSubMO(final JniDeleteSubMOReq input, final JniDeleteSubMORsp output);

    public static native void jnicreateSubMO(final JniCreateSubMOReq input, final JniCreateSubMORsp output);

    public static native void jnisaveGnlValue(final JniSaveGnlValueReq input, final JniSaveGnlValueRsp output);

    public static native void jnigetGnlValue(final JniGetGnlValueReq input, final JniGetGnlValueRsp output);

}
