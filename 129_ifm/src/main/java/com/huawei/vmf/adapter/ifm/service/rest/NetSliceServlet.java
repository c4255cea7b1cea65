/*
 * Routes a network-slice configuration POST by a type value taken from the request URI. Each of
 * the five known types parses the body as a list and passes it to its own config service, then
 * writes that service's result as JSON. This method sets no HTTP status itself.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.service.netslice.ConfigChannelPortService;
import com.huawei.vmf.adapter.ifm.service.netslice.ConfigFlexePortService;
import com.huawei.vmf.adapter.ifm.service.netslice.ConfigPhyPortService;
import com.huawei.vmf.adapter.ifm.service.netslice.ConfigSliceInstance;
import com.huawei.vmf.adapter.ifm.service.netslice.ConfigSqService;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetSliceServlet extends AbstractRestServlet
{

    private static final long serialVersionUID = 4718123980219058714L;

    private static final Logger LOGGER = LoggerFactory.getLogger(NetSliceServlet.class);

    private static final String TYPE_PHY_PORT = "phyport";

    private static final String TYPE_CHANNEL_PORT = "channelport";

    private static final String TYPE_FLEXE_PORT = "flexeport";

    private static final String TYPE_SQ_SLICE = "sqslice";

    private static final String TYPE_SLICE_INSTANCE = "instance";

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
    {
        LOGGER.info("[NetSliceServlet] config netslice start");
        // A missing URI parameter becomes "", which matches no case, so the request falls to
        // default and this method writes nothing.
        String configType = getParamFromURI(req, resp).orElse("");
        LOGGER.info("[NetSliceServlet] config netslice,configType is {}", configType);
        switch (configType)
        {
            case TYPE_PHY_PORT:
                // When getRequestModel returns an empty Optional, ifPresent skips the service call
                // and nothing is written here.
                getRequestModel(ArrayList.class, req, resp)
                        .ifPresent(item -> writeJson2Resp(resp, new ConfigPhyPortService().phyService(item)));
                break;
            case TYPE_CHANNEL_PORT:
                getRequestModel(ArrayList.class, req, resp)
                        .ifPresent(item -> writeJson2Resp(resp, new ConfigChannelPortService().service(item)));
                break;
            case TYPE_FLEXE_PORT:
                getRequestModel(ArrayList.class, req, resp)
                        .ifPresent(item -> writeJson2Resp(resp, new ConfigFlexePortService().service(item)));
                break;
            case TYPE_SQ_SLICE:
                getRequestModel(ArrayList.class, req, resp).ifPresent(item -> writeJson2Resp(resp, new ConfigSqService().service(item)));
                break;
            case TYPE_SLICE_INSTANCE:
                getRequestModel(ArrayList.class, req, resp).ifPresent(item -> writeJson2Resp(resp, new ConfigSliceInstance().service(item)));
                break;
            // An unknown type is only logged by the surrounding start and end messages, and this
            // method writes no response body for it.
            default:
                break;
        }
        LOGGER.info("[NetSliceServlet] config netslice end");
    }
}
