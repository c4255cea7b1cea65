/*
 * Serves lifespan queries: every request goes, with an empty Lifespan list, to a
 * QueryLifespanService, and the Lifespanwitherrs object it returns is written to the response as
 * JSON with status 200.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.servlet;

import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespan;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespanwitherrs;
import com.huawei.trans.inv_qlayer.rest.lifespan.service.QueryLifespanService;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.hc.core5.http.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryLifespanServlet extends HttpServlet {

	private static final Logger LOGGER = LoggerFactory.getLogger(QueryLifespanServlet.class);
	/**
	 * Created once per servlet object, so all requests the container routes to this servlet share
	 * the same service instance.
	 */
	private QueryLifespanService querylifespanService = new QueryLifespanService();

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		LOGGER.info("QueryLifespanServletService, request body: {}", request);
		response.setContentType(ContentType.APPLICATION_JSON.toString());


		int result = 2;
		ArrayList<Lifespan> Lifespans = new ArrayList<Lifespan>();
		Lifespanwitherrs lifewitherrs = querylifespanService.getLifespansFromReq(request,Lifespans);
		// 返回body信息

		response.setContentType("application/json");
		response.setStatus(200);
		
		response.getWriter().write(JSONUtil.getInstance().toJSONString(lifewitherrs));

	}

}
