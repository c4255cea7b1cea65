/*
 * Handles POST requests that set board lifespan estimates. The JSON body is unmarshalled into a
 * list of lifespan parameters and logged in truncated form. The list must be non-empty and hold at
 * most MAX_PARA entries; it is then passed to the lifespan service, and the service result is
 * written back as JSON with 200. A missing or empty list gives 400 and an oversized list gives
 * 413.
 */
package com.huawei.vmf.adapter.inventory.rest;

import com.huawei.vmf.adapter.inventory.rest.model.ewm.LifespanSetParameters;
import com.huawei.vmf.adapter.inventory.rest.model.ewm.LifespanSetResults;
import com.huawei.vmf.adapter.inventory.rest.service.BoardLifespanService;
import com.huawei.vmf.common.util.JsonUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 板卡寿命预估接口
 *
 */
public class BoardLifespanMgrServlet extends AbstractRestServlet {
    
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(BoardLifespanMgrServlet.class);
    
    /**
     * 串最大长度
     */
    private static final int STR_LIMIT = 1000;
    
    /**
     * 最大参数个数
     */
    private static final int MAX_PARA = 100;

    /**
     * 串行版本号
     */
    private static final long serialVersionUID = -7677350938322818896L;

    /**
     * 板卡寿命预估服务
     */
    private final BoardLifespanService boardLifespanService = new BoardLifespanService();

    /**
     * {@inheritDoc}
     */
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
        log.info("set boardLifespan request received");
        try {
            // For an empty or unparseable body this returns null with 400 already set. The check
            // below then throws, and the catch sets 400 again.
            LifespanSetParameters boardLifespans = getRequestModel(LifespanSetParameters.class, req, resp);
            // The model is turned back into JSON only for this log line and is cut to STR_LIMIT
            // characters.
            String reqStr = limitStr(JsonUtil.toJson(boardLifespans), STR_LIMIT);
            log.info("set boardLifespan request :{}", reqStr);

            if (boardLifespans == null || boardLifespans.getLifespans() == null
                    || boardLifespans.getLifespans().isEmpty()) {
                throw new IllegalArgumentException("boardLifespans can not be null");
            }
            // For example, 101 entries give 413 and the service is never called, while exactly 100
            // entries are accepted.
            if (boardLifespans.getLifespans().size() > MAX_PARA) {
                log.error("too many lifespan parameter, max: {}, current: {}", MAX_PARA,
                        boardLifespans.getLifespans().size());
                resp.setStatus(HttpServletResponse.SC_REQUEST_ENTITY_TOO_LARGE);
                return;
            }
            // Any IllegalArgumentException thrown inside the service is also caught below and
            // reported as 400.
            LifespanSetResults result = boardLifespanService.setBoardLifespans(boardLifespans);
            String resStr = limitStr(JsonUtil.toJson(result), STR_LIMIT);
            log.info("set boardLifespan request process success, result:{}", resStr);

            // The 200 set here is replaced by 400 if writeJson2Resp fails to marshal or write the
            // result.
            resp.setStatus(HttpServletResponse.SC_OK);
            writeJson2Resp(resp, result);
        } catch (IllegalArgumentException e) {
            log.error("set boardLifespan request process failed, illegal parameter!");
            log.error("", e);
            resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

    /**
     * 串大小限制
     *
     * @param input
     *            string
     * @param limit
     *            length
     * @return string
     */
    private String limitStr(String input, int limit) {
        // For example, a 1500-character input with limit 1000 becomes the first 1000 characters
        // plus "...", which is 1003 characters. The input must not be null.
        String res = input;
        if (input.length() > limit) {
            res = input.substring(0, limit) + "...";
        }
        return res;
    }
}
