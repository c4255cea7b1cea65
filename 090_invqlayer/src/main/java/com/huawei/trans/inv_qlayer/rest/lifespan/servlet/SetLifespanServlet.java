/*
 * Serves lifespan updates: the request and an empty Lifespan list go to the static
 * SetLifespanService.setLifespansFromReq, and the ErrorInfos it returns is written back as JSON.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.servlet;

import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.ErrorInfos;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespan;
import com.huawei.trans.inv_qlayer.rest.lifespan.service.SetLifespanService;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.hc.core5.http.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetLifespanServlet extends HttpServlet {

	private static final Logger LOGGER = LoggerFactory.getLogger(SetLifespanServlet.class);

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		LOGGER.info("SetLifespanServlet, request body: {}", request);
		response.setContentType(ContentType.APPLICATION_JSON.toString());


		int result = 2;
		ArrayList<Lifespan> Lifespans = new ArrayList<Lifespan>();
		ErrorInfos lifewitherrs = SetLifespanService.setLifespansFromReq(request,Lifespans);
		// 返回body信息

		response.setContentType("application/json");
		// The status is 200 on every path, so any error the service reports reaches the client
		// only inside the JSON body.
		response.setStatus(200);
		
		response.getWriter().write(JSONUtil.getInstance().toJSONString(lifewitherrs));

	}

}
