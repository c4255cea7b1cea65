/*
 * Dispatches free-resource and port queries by a type key that getParamFromURI takes from the
 * request URI. For each of six keys, service builds an empty response object and parses the JSON
 * body as a raw ArrayList. The matching GetFreeRssService method fills that response, which is
 * then logged and written as JSON. The checks are separate ifs, but the keys all differ, so at
 * most one branch runs for a request.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.fservice.ifm.model.rest.FreeResourceRsp;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PortCapacityResult;
import com.huawei.vmf.adapter.ifm.model.rest.PortIfExistRsp;
import com.huawei.vmf.adapter.ifm.model.rest.QueryPortRsp;
import com.huawei.vmf.adapter.ifm.service.netslice.GetFreeRssService;
import com.huawei.vmf.adapter.ifm.service.netslice.rest.PortSliceRsp;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RssSliceServlet extends AbstractRestServlet
{
    private static final Logger LOGGER = LoggerFactory.getLogger(RssSliceServlet.class);

    /**
     * Keys read from the URI; each one selects one branch of service.
     */
    private static final String RSS_FREE_VLAN = "freevlanid";

    private static final String RSS_FREE_CLIENT = "freeclientid";

    private static final String RSS_PORT_CAPACITY = "queryportcapacity";

    private static final String RSS_PORT_SLICES = "portslices";

    private static final String RSS_PORT_INFO = "queryportinfo";

    private static final String RSS_PORT_IFEXIST = "portifexist";

    private static final long serialVersionUID = -6074528716120033986L;

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
    {
        // A missing parameter becomes the empty string, which matches no key, so nothing is
        // written to the response.
        String queryRssType = getParamFromURI(request, response).orElse("");
        LOGGER.info("[RssSliceServlet Begin] get FreeRss, queryRssType is {} - {}",
                queryRssType,
                System.getProperty("appName"));

        if (RSS_FREE_VLAN.equals(queryRssType))
        {
            FreeResourceRsp resourceRsp = new FreeResourceRsp();

            // If the body yields no model, the service call is skipped, but the empty resourceRsp
            // is still written.
            getRequestModel(ArrayList.class, request, response).ifPresent(item ->
                    new GetFreeRssService().queryFreeVlanId(item, resourceRsp));
            LOGGER.info("[RssSliceServlet End] getFreeVlanId resourceRsp is {}", JsonUtil.toJson(resourceRsp));
            writeJson2Resp(response, resourceRsp);
        }

        if (RSS_FREE_CLIENT.equals(queryRssType))
        {
            FreeResourceRsp resourceRsp = new FreeResourceRsp();

            // Same flow as the free VLAN branch, with queryFreeClientId filling the response.
            getRequestModel(ArrayList.class, request, response).ifPresent(item ->
                    new GetFreeRssService().queryFreeClientId(item, resourceRsp));
            LOGGER.info("[RssSliceServlet End] getFreeClientId resourceRsp is {}", JsonUtil.toJson(resourceRsp));
            writeJson2Resp(response, resourceRsp);

        }

        if (RSS_PORT_CAPACITY.equals(queryRssType))
        {
            // Port capacity is reported in its own PortCapacityResult rather than in
            // FreeResourceRsp.
            PortCapacityResult portCapacityResult = new PortCapacityResult();

            getRequestModel(ArrayList.class, request, response).ifPresent(item ->
                    new GetFreeRssService().queryPortCapacity(item, portCapacityResult));
            LOGGER.info("[RssSliceServlet End] getPortCapacity resourceRsp is {}",
                    JsonUtil.toJson(portCapacityResult));
            writeJson2Resp(response, portCapacityResult);
        }

        if (RSS_PORT_SLICES.equals(queryRssType))
        {
            // Port slices are filled into a PortSliceRsp; with no parsed body the empty object is
            // still written.
            PortSliceRsp portSliceRsp = new PortSliceRsp();

            getRequestModel(ArrayList.class, request, response).ifPresent(item ->
                    new GetFreeRssService().queryPortSlices(item, portSliceRsp));
            LOGGER.info("[RssSliceServlet End] queryPortSlices resourceRsp is {}", JsonUtil.toJson(portSliceRsp));
            writeJson2Resp(response, portSliceRsp);
        }
        if (RSS_PORT_INFO.equals(queryRssType))
        {
            // Port details are returned in a QueryPortRsp, which is filled by queryPortInfo.
            QueryPortRsp queryPortRsp = new QueryPortRsp();

            getRequestModel(ArrayList.class, request, response).ifPresent(item ->
                    new GetFreeRssService().queryPortInfo(item, queryPortRsp));
            LOGGER.info("[RssSliceServlet End] queryPortInfo resourceRsp is {}", JsonUtil.toJson(queryPortRsp));
            writeJson2Resp(response, queryPortRsp);
        }

        if (RSS_PORT_IFEXIST.equals(queryRssType))
        {
            // The existence check fills a PortIfExistRsp and goes through the same parse, fill,
            // log and write steps as the other branches.
            PortIfExistRsp portIfExistRsp = new PortIfExistRsp();

            getRequestModel(ArrayList.class, request, response).ifPresent(item ->
                    new GetFreeRssService().queryPortIfExist(item, portIfExistRsp));
            LOGGER.info("[RssSliceServlet End] queryPortInfo resourceRsp is {}", JsonUtil.toJson(portIfExistRsp));
            writeJson2Resp(response, portIfExistRsp);
        }
    }
}
