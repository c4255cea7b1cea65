/*
 * Handles a port fault notification by announcing an RU module when its serial number matches. For
 * one of four fault IDs with flag 2, it queries the VMF database for the RU module at the port's
 * device and position and for that device's system info. When exactly one of each is found and the
 * serial number contains either of two fixed prefixes, it sends a one-entry new-AE notification
 * asynchronously through an MDP session. Database errors raised as VMFException are logged and
 * never reach the caller.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.network.qasn.m_q_ip_ae_model.QAsnAECreateInfo;
import com.huawei.network.qasn.m_q_ip_ae_model.QAsnAECreateInfoList;
import com.huawei.network.qasn.m_q_ip_ae_oper.QAsnNewAeNotify;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-call state; each call makes its own DAO lookup, messages and session.
 */
public class RuModuleInstNotify {
		private static final Logger logger = LoggerFactory.getLogger(RuModuleInstNotify.class);
		
		/**
		 * One of the four fault IDs accepted below; the other three are written as literals in the
		 * check.
		 */
		private static final int OPTICAL_REMOVE_WARNINGID = 2505220;

		/**
		 * The port supplies the device ID and entity position used for both lookups; a null port
		 * is logged and ignored.
		 */
		public void doRuModuleInstNotify(int warningI, int flag, Port port)
	    {
	    	if(null == port)
	    	{
	    		logger.error("This is not a port fault .. return.");
	    		return;
	    	}
	    	
	    	// Any other fault ID returns at once without logging.
	    	if ((OPTICAL_REMOVE_WARNINGID == warningI)
	    			|| (3065541 == warningI)
	    			|| (1100353 == warningI)
	    			|| (1100354 == warningI)) 
	    	{
	    		if (2 != flag)
	    		{
	    			return;
	    		}
	    		
	    		RuModuleInfo rmiCondition = new RuModuleInfo();
	    	    rmiCondition.setDevID(port.getDevID());
	    	    rmiCondition.setPosition(port.getEntPosition());
	    	    // Names the condition fields the RU module query matches on, so they must stay in
	    	    // step with the setters above.
	    	    String[] ruModuleQueryKey = new String[] { "devID", "position"};
	    		IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
	    		String[] devID = new String[]{"devID"};
	    		
	    		DevSysInfo devSysInfoCondition = new DevSysInfo();
	    		devSysInfoCondition.setDevID(port.getDevID());
	    		
			try
	                {
	    				Collection<RuModuleInfo> ruModuleInfoss = dao.queryByFields(RuModuleInfo.class, ruModuleQueryKey, Arrays.asList(rmiCondition), true);
	    				Collection<DevSysInfo> devSysInfos = dao.queryByFields(DevSysInfo.class, devID, Arrays.asList(devSysInfoCondition), false);
	                    // Zero or several rows in either table are treated as unusable: both sizes
	                    // are logged and nothing is sent.
	                    if (ruModuleInfoss.isEmpty() || ruModuleInfoss.size() > 1 || devSysInfos.isEmpty() || devSysInfos.size() > 1)
	                    {
	                    	logger.error("error. ruModuleInfo`s size : " +ruModuleInfoss.size() +", devSysInfos`s size : " +devSysInfos.size());
	                        return;
	                    }
	                    
	                    RuModuleInfo ruModuleInfo = ruModuleInfoss.iterator().next();
	                    
	                    String esn = ruModuleInfo.getSerialNum();
	                    // indexOf from 0 finds a prefix anywhere in the serial number, not only at
	                    // its start; a null serial number sends nothing.
	                    if (esn != null && (-1 != esn.indexOf("031CUH",0) || -1 != esn.indexOf("031AMX",0)))
	                    {
	                    	DevSysInfo devSysInfo = devSysInfos.iterator().next();
	                    	QAsnNewAeNotify qasnNewAeNotify = new QAsnNewAeNotify();
	    		        	qasnNewAeNotify.lstCreateAEInfo = new QAsnAECreateInfoList();
	    		        	
	    		        	QAsnAECreateInfo qasnAeCreateInfo = new QAsnAECreateInfo();
	    		        	qasnAeCreateInfo.iDevID = BigInteger.valueOf(ruModuleInfo.getDevID());
	    		            // getBytes uses the platform default charset, so the bytes for name
	    		            // and IP depend on the JVM setting.
	    		            qasnAeCreateInfo.strDevName = devSysInfo.getDevName().getBytes();
	    		            qasnAeCreateInfo.strDevIP = devSysInfo.getDevIP().getBytes();
	    		            qasnAeCreateInfo.strESN = ruModuleInfo.getSerialNum().getBytes();
	    		           
	    		            qasnNewAeNotify.lstCreateAEInfo.add(qasnAeCreateInfo);
	    		            
	    		            MdpSessionImpl mdpSessionImplObj = new MdpSessionImpl();
	    		            // The send result is not checked, so a failed delivery does not show
	    		            // here.
	    		            mdpSessionImplObj.sendAyncMessage(
	    		            		'\u0fdd',
	    		                    (byte) 1, 11537722, qasnNewAeNotify);
	                    }
	                }
	    		catch (VMFException e) 
	    		{
					logger.error(e.getErrorMessage(), e);
				}
	    	}		   
		}
}
