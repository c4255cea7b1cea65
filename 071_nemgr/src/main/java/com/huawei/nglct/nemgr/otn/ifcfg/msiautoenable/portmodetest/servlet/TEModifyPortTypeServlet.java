/*
 * Serves the mode of ports that support automatic MSI enabling over HTTP: GET reads the modes of a
 * whole NE or of one slot and port, and POST applies a JSON list of SupportPortType changes. Both
 * pass the work to the TEPortModeService singleton and write its MsiResponse as JSON. The
 * request's NE id is mapped to a device id through TEAllNeUtil, and a result of 0 ends the request
 * early.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.MsiResponse;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.SupportPortType;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.TEPortModeService;
import com.huawei.trans.common.util.TEAllNeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 *[Function description] servlet to support port mode.
 */
public class TEModifyPortTypeServlet extends HttpServlet {

	private static final Logger LOGGER = TELogFactory.getNormalLogger();

	private static final long serialVersionUID = 1L;

	/**
	 * Query the mode of the port that supports automatic MSI enabling.
	 */
   @Override
    public void doGet(HttpServletRequest req, HttpServletResponse response) throws IOException {
	   String neidStr =	req.getParameter("neId");
	   // This parse and mapping run before the try, so a missing or non-numeric neId is not
	   // handled by the catch below.
	   int neId= (int) TEAllNeUtil.getDevIDByPhyIDFromIS(Integer.parseInt(neidStr)).getResultObj();
		if(neId == 0){
			LOGGER.info("NCE SYSTEM have not this ne !");
			return ;
		}
		response.setContentType("application/json");
		PrintWriter out = response.getWriter();
		MsiResponse msiResponse = null;
		String	port=req.getParameter("portId");
		try {
			// slotId is read only when portId is given. A bad number in either field lands in the
			// catch, which logs it.
			if(port==null){
				msiResponse = TEPortModeService.getInstance().getPortsMode(neId);
				out.print(JSONUtil.getInstance().toJSONString(msiResponse));
			}else{
			int slotId =Integer.parseInt(req.getParameter("slotId"));
			int portId = Integer.parseInt(port);
			msiResponse = TEPortModeService.getInstance().getPerPortType(neId, slotId, portId);
			out.print(JSONUtil.getInstance().toJSONString(msiResponse));
			}
			response.setStatus(HttpServletResponse.SC_OK);
		} catch (Exception exception) {
			LOGGER.info("Failed to query the mode of the port that supports automatic MSI enabling.", exception);
		} finally {
			out.flush();
			out.close();
		}
	}

	/**
	 *  Modify the mode of the ports on the NE board.
	 */
	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse response) throws IOException {
		StringBuffer sb = new StringBuffer();
		BufferedReader br = req.getReader();
		String line = null;
		// The body is read in full, with lines joined without separators, before the response
		// writer is taken.
		while ((line = br.readLine()) != null)
			sb.append(line);
		PrintWriter out = response.getWriter();
		try {
			MsiResponse msiResponse = null ;
			List<Object> portUpdates = JSONUtil.getInstance().listFromJson(sb.toString(), SupportPortType.class);
			// Every update in the batch goes to the NE of the first element. An empty or
			// unreadable body is caught, logged and answered with an error status.
			int neidvalue =  ((SupportPortType)portUpdates.get(0)).getNeId();
			int neId= (int) TEAllNeUtil.getDevIDByPhyIDFromIS(neidvalue).getResultObj();
			if(neId == 0){
				LOGGER.info("NCE SYSTEM have not this ne !");
				// The finally block still flushes and closes the writer after this return, leaving
				// an empty body.
				return ;
			}
			// Only the mapped device id is passed alongside the list; the neId inside each element
			// is left as sent.
			msiResponse = TEPortModeService.getInstance().modifyPortType(neId, portUpdates);
			response.setContentType("application/json");
			out.print(JSONUtil.getInstance().toJSONString(msiResponse));
			response.setStatus(HttpServletResponse.SC_OK);
		} catch (Exception exception) {
			LOGGER.error("modifyPortType fail", exception);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} finally {
			out.flush();
			out.close();
		}
	}
	
}
