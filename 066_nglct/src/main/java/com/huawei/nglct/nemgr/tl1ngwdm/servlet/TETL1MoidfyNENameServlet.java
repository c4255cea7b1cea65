/*
 * Receives a request carrying a network element id, a new name and a device type, and renames the
 * element in memory when the type belongs to a fixed set of codes. GET and POST are handled the
 * same way. All request parameters are first written to the normal log with CR and LF replaced;
 * the rename then updates both the TL1 communication manager's id-to-name map and the element
 * object, but only when the name actually differs.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TETL1MoidfyNENameServlet extends HttpServlet {
	private static final long serialVersionUID = 2932491343025033461L;

	public TETL1MoidfyNENameServlet() {
		super();
	}
	
	public void doGet(HttpServletRequest req, HttpServletResponse rsp)
			throws ServletException, IOException {
		doPost(req, rsp);
	}

	public void doPost(HttpServletRequest req, HttpServletResponse rsp)
			throws ServletException, IOException {
		
	    Iterator<Map.Entry<String, String[]>> iterator = req.getParameterMap().entrySet().iterator();
	    Map.Entry<String,String[]> objTmp = null;
	    StringBuffer strInfo = new StringBuffer("");
	    while(iterator.hasNext())
	    {
	        objTmp = iterator.next();
	        // Only the first value of each parameter is logged, and a trailing '&' is kept after
	        // the last pair.
	        strInfo.append(forLog(objTmp.getKey())+"="+forLog(objTmp.getValue()[0])+"&");
	    }
	    TELogFactory.getNormalLogger().info("T2000 Params is " + strInfo.toString());
		
		String neName = req.getParameter("neName");
		String devType = req.getParameter("devType");
		// A request missing any of the three parameters ends silently without writing a response
		// body.
		if((null == neName) || (null == req.getParameter("neid")) || (null == devType))
		{
			return;
		}
		
        // A non-numeric neid or devType throws NumberFormatException out of this method.
        int neid = Integer.valueOf(req.getParameter("neid")).intValue();
        int neType = TEGetNEDomainVersion.getInstance().getNeType(Integer.parseInt(devType));
        
        if (isNADevice(neType)) 
        {
            TENE ne = TENEListMgr.getInstance().getNE(neid);
                        
            // An id with no known element is ignored.
            if (null != ne){
                if (!ne.getNEName().equals(neName))
                {
                		// The communication manager's name map is updated before the element
                		// object itself.
                		TETL1NECommMgr.getInstance().putLogicNEIDName(neid, neName);
                		ne.setNEName(neName);
                		TELogFactory.getNormalLogger().info(
                				"Ne Name is modified. The new nename is:" + forLog(neName)
                            + " devType:" + forLog(devType));
                }
            }
        }
		return;
	}

    /**
     * True only for the six type codes listed; any other type skips the rename.
     */
    private boolean isNADevice(int neType) {
        return neType == 66
                || neType == 70
                || neType == 71
                || neType == 73
                || neType == 75
                || neType == 85
                ;
    }

    /**
     * Replaces carriage returns and line feeds with underscores so a value cannot start a new log
     * line; null passes through unchanged.
     */
    private static String forLog(String value) {
        return value == null ? null : value.replace('\r', '_').replace('\n', '_');
    }
}
