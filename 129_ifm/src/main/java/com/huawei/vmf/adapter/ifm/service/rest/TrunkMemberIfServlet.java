/*
 * Queries, adds and deletes trunk members through GET, POST and DELETE. GET and DELETE read their
 * input from '&'-separated query-string values, and POST reads a JSON TrunkMembersReq body. Each
 * handler builds a TrunkMembersReq and passes it, with an empty TrunkMembersRsp, to the matching
 * static TrunkMemberIfService method. It then writes that response as JSON.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.ifm.business.rest.TrunkMemberIfService;
import com.huawei.vmf.adapter.ifm.model.rest.TrunkMemberIfInfo;
import com.huawei.vmf.adapter.ifm.model.rest.TrunkMembersReq;
import com.huawei.vmf.adapter.ifm.model.rest.TrunkMembersRsp;
import com.huawei.vmf.common.util.JsonUtil;
import com.huawei.vmf.qat.common.EncoderUtil;

import java.util.Collections;
import java.util.Optional;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrunkMemberIfServlet extends AbstractRestServlet
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TrunkMemberIfServlet.class);

    /**
     * Index of the member interface name in a DELETE query string.
     */
    private static final int MEMBER_POS = 2;

    /**
     * A GET query string must split into exactly this many values.
     */
    private static final int QUERY_REQUEST_LENGTH = 2;

    /**
     * A DELETE query string must split into exactly this many values.
     */
    private static final int DELETE_REQUEST_LENGTH = 3;


    private static final long serialVersionUID = -1116232204984749709L;


    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
    {
        LOGGER.info("query trunkMembers info begin.");
        TrunkMembersReq trunkMembersReq = new TrunkMembersReq();
        // Optional.map runs at once and is used only for the setters' side effects. Example:
        // "7&abc" gives devID 7 and ifName EncoderUtil.decode("abc"). A null query string, or a
        // count other than two, leaves the request empty, and it is still passed on. A non-numeric
        // first value throws NumberFormatException.
        Optional.ofNullable(req.getQueryString()).map(uri -> Optional.of(uri.split("&")))
                .filter(paras -> paras.get().length == QUERY_REQUEST_LENGTH)
                .map(para -> trunkMembersReq.setDevID(Integer.parseInt(para.get()[0]))
                .setIfName(EncoderUtil.decode(para.get()[1])));
        LOGGER.info("req is {}", JsonUtil.toJson(trunkMembersReq));
        TrunkMembersRsp response = new TrunkMembersRsp();
        TrunkMemberIfService.queryTrunkMembers(trunkMembersReq, response);
        writeJson2Resp(resp, response);
        LOGGER.info("query trunkMembers info end. rsp is {}", JsonUtil.toJson(response));
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
    {
        LOGGER.info("add trunkMember to an interface begin.");
        TrunkMembersRsp response = new TrunkMembersRsp();
        // If the body yields no model, createTrunkMember is not called and the empty response is
        // written.
        getRequestModel(TrunkMembersReq.class, req, resp).ifPresent(item ->
        {
            TrunkMemberIfService.createTrunkMember(item, response);
            LOGGER.info("req is {}", JsonUtil.toJson(item));
        });
        writeJson2Resp(resp, response);
        LOGGER.info("add trunkMember to an interface end. rsp is {}", JsonUtil.toJson(response));
    }

    @Override
    protected void doDelete(HttpServletRequest req, HttpServletResponse resp)
    {
        LOGGER.info("delete trunkMember from an interface begin.");
        TrunkMembersReq trunkMembersReq = new TrunkMembersReq();
        // Works like GET but needs three values: device ID, interface name and member interface
        // name. The member name is wrapped in a one-element list, so "7&abc&def" deletes member
        // decode("def") from decode("abc") on device 7.
        Optional.ofNullable(req.getQueryString()).map(uri -> Optional.of(uri.split("&")))
                .filter(paras -> paras.get().length == DELETE_REQUEST_LENGTH)
                .map(para -> trunkMembersReq.setDevID(Integer.parseInt(para.get()[0]))
                        .setIfName(EncoderUtil.decode(para.get()[1]))
                        .setTrunkMemberIfs(Collections.singletonList(new TrunkMemberIfInfo()
                                .setMemberIfName(EncoderUtil.decode(para.get()[MEMBER_POS])))));
        LOGGER.info("req is {}", JsonUtil.toJson(trunkMembersReq));
        TrunkMembersRsp response = new TrunkMembersRsp();
        TrunkMemberIfService.deleteTrunkMember(trunkMembersReq, response);
        writeJson2Resp(resp, response);
        LOGGER.info("delete trunkMember from an interface end. rsp is {}", JsonUtil.toJson(response));
    }
}
