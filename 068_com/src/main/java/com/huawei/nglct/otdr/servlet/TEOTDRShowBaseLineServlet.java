/*
 * Answers baseline queries for an OTDR view by reading the integer parameters neID, indexID and
 * testMode and passing them to TEOTDRShowBaseLineBean.getBaseLineData. The returned text is
 * written as uncached UTF-8 XML. Errors inside the try block are only logged, so the client then
 * gets an empty body.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.beans.TEOTDRShowBaseLineBean;

import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet to tackle the query of the base line
 *
 */
public class TEOTDRShowBaseLineServlet extends HttpServlet {

	/**
	 * GET is handled exactly like POST.
	 */
	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
		doPost(req, rsp);
	}

	/**
	 * The post function to tackle the request
	 *
	 */
	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
		int neID = -1;

		int indexID = -1;

		int testMode = -1;

		rsp.setContentType("text/xml;charset=UTF-8");
		rsp.setHeader("Cache-Control","no-cache");
		rsp.setHeader("Pragma","no-cache");

		//Get parameters from the request
		neID = Integer.parseInt(req.getParameter("neID"));
		// These parseInt calls sit outside the try, so a missing or non-numeric parameter throws
		// NumberFormatException straight out of doPost without being logged.
		indexID = Integer.parseInt(req.getParameter("indexID"));
		testMode = Integer.parseInt(req.getParameter("testMode"));
		String value = null;

		//Get the data of the base line
		TEOTDRShowBaseLineBean bean = new TEOTDRShowBaseLineBean();
		try {
			PrintWriter print = rsp.getWriter();
			value = bean.getBaseLineData(neID, indexID, testMode);

			// A null result is turned into an exception so that it is logged instead of printing
			// nothing silently.
			if (null == value) {
				throw new Exception("The Output Data is null !!!");
			}

			print.print(value);

			print.close();
		}
		catch(Exception e){
			TELogFactory.getNormalLogger().error("TEOTDRShowBaseLineServlet.doPost() fail!", e);
		}
	}
}
