/*
 * Serves the board interconnection mode over HTTP: GET reads it for a whole NE or for one slot and
 * port, and POST applies a JSON list of changes. Both delegate to the TEInterConnectionModeService
 * singleton and write its MsiResponse as JSON. Each handler maps the request's NE id to a device
 * id through TEAllNeUtil and stops when that gives 0.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.InterConnectionMode;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.MsiResponse;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.portmodetest.TEInterConnectionModeService;
import com.huawei.trans.common.util.TEAllNeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 *[Function description] servlet to support  connection contration mode config.
 */
public class TEModefyInterConnectionModeServlet extends HttpServlet {
	
	private static final Logger LOGGER = TELogFactory.getNormalLogger();
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Query the interconnection mode of all boards on the NE.
	 */
    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse response) throws IOException {
	  String neidStr =	req.getParameter("neId");
	  // The neId parameter is parsed and mapped before the try block, so a missing or non-numeric
	  // value is not handled by the catch below. A mapped id of 0 ends the request without a body.
	  int neId= (int) TEAllNeUtil.getDevIDByPhyIDFromIS(Integer.parseInt(neidStr)).getResultObj();
		if(neId == 0){
			LOGGER.info("NCE SYSTEM have not this ne !");
			return ;
		}
		response.setContentType("application/json");
		
		PrintWriter out = response.getWriter();
		try {
			String  port=req.getParameter("portId");
			// Without portId the whole NE is queried. With portId, slotId must also be present and
			// numeric, otherwise the parse fails and the catch answers 500.
			if (port == null) {
				MsiResponse msiResponse = TEInterConnectionModeService.getInstance().getInterConnection(neId);
				out.print(JSONUtil.getInstance().toJSONString(msiResponse));
			} else {
				int portId = Integer.parseInt(port);
				int slotId = Integer.parseInt(req.getParameter("slotId"));
				MsiResponse msiResponse = TEInterConnectionModeService.getInstance().getPerInterConnection(neId, slotId, portId);
				out.print(JSONUtil.getInstance().toJSONString(msiResponse));
			}
			response.setStatus(HttpServletResponse.SC_OK);
		} catch (Exception exception) {
			LOGGER.info("Failed to query the interconnection mode of board on NE.", exception);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} finally {
			// The writer is flushed and closed on every path through the try, failures included.
			out.flush();
			out.close();
		}
    }
	/**
	 *  Modify the interconnection mode of the NE board.
	 */

    @Override
	public void doPost(HttpServletRequest req, HttpServletResponse response) throws IOException {
		StringBuffer sb = new StringBuffer();
		BufferedReader br = req.getReader();
		String line = null;
		// Lines are joined without their separators, and the whole body is read before the writer
		// is obtained.
		while ((line = br.readLine()) != null)
			sb.append(line);
		PrintWriter out = response.getWriter();
		try {
			List<Object> portUpdates = JSONUtil.getInstance().listFromJson(sb.toString(), InterConnectionMode.class);
			// The NE comes from the first element only, so every entry in one request goes to that
			// NE. An empty list throws here and is answered with 500.
			int neidvalue =  ((InterConnectionMode)portUpdates.get(0)).getNeId();
			int neId= (int) TEAllNeUtil.getDevIDByPhyIDFromIS(neidvalue).getResultObj();
			if(neId == 0){
				LOGGER.info("NCE SYSTEM have not this ne !");
				// Returning here still runs the finally block, so the client gets an empty body
				// with the default status.
				return ;
			}
			MsiResponse msiResponse = TEInterConnectionModeService.getInstance()
			.modifyInterConnectionMode(neId, portUpdates);
			response.setContentType("application/json");
			Map<String, Object> ret = new HashMap<String, Object>();
			out.print(JSONUtil.getInstance().toJSONString(msiResponse));
			response.setStatus(HttpServletResponse.SC_OK);
		} catch (Exception exception) {
			LOGGER.error("modifyInterConnectionmode Serialization failed", exception);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} finally {
			out.flush();
			out.close();
		}
	}
}
