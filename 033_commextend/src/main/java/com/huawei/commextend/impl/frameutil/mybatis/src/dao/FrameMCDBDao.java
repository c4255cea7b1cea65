/*
 * Provides MCDB data through two channels: REST calls routed through FrameDaoUtil, and a MyBatis
 * mapper obtained from AbstractDao. Event subscriptions are fetched by a GET and parsed from the
 * ProcessEvent array in the JSON body. Trap-server registration and deletion POST JSON bodies, and
 * their result is FrameDaoUtil.invokeMethod's check for status 200. Command info is read from the
 * CmdInfoLoader cache, and only partition rules go through FrameMCDBMapper.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src.dao;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.commextend.frameutil.mybatis.src.dao.AbstractDao;
import com.huawei.commextend.impl.frameutil.cmdload.CmdInfoLoader;
import com.huawei.commextend.impl.frameutil.cmdload.util.CmdCodeInfo;
import com.huawei.commextend.impl.frameutil.mybatis.resource.mapper.FrameMCDBMapper;
import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.EventSubscibePojo;
import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.NEPartitionRulePojo;
import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.Ne2trapServerPojo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FrameMCDBDao表类
 *
 */
public class FrameMCDBDao extends AbstractDao {

    /**
     * This name reaches AbstractDao and matters only for the mapper path in getAllNEPartitionRule,
     * not for the REST calls.
     */
    private static final String DBNAME = "MCDB";

    /**
     * The paths begin with "/" and carry no host, and they are handed to the REST client exactly
     * as written here.
     */
    private static final String REGIST_NE_URL = "/rest/dam/v1/netrapserver/action/regist";

    private static final String DELETE_NE_URL = "/rest/dam/v1/netrapserver/action/delete";

    private static final String QUERY_ALL_SUBSCIBEVENT = "/rest/mc/v1/subscibeevent/query";

    private static final Logger LOGGER = LoggerFactory.getLogger(FrameMCDBDao.class);
    /**
     * 构造函数
     */
    public FrameMCDBDao() {
        super(DBNAME);
    }

    /**
     * 方法名: getAllTblEventSubscibe 作用: 获取TBL_EVENTSUBSCIBE表中的所有数据.
     *
     * @return List<EventSubscibePojo>
     */
    public List<EventSubscibePojo> getAllTblEventSubscibe() {
        LOGGER.info("FrameMCDBDao | Method | start to getAllTblEventSubscibe!");
        //用于DAM格式的参数设置
        RestfulParametes parameters = new RestfulParametes();

        // Both a caught ServiceException and FrameDaoUtil's own swallowed ServiceException leave
        // this empty, and an empty result is then treated as failure with an empty list returned.
        String result = "";
        try {
            result = FrameDaoUtil.getInstance().invokeGet(QUERY_ALL_SUBSCIBEVENT, parameters);
        } catch (ServiceException e) {
            LOGGER.error("METHOD | getAllTblEventSubscibe error is {}", e.getMessage());
        }
        List<EventSubscibePojo> listEvent = new ArrayList<EventSubscibePojo>();
        if (result.isEmpty()) {
            LOGGER.error("METHOD | getAllTblEventSubscibe error,url is {}", QUERY_ALL_SUBSCIBEVENT);
        } else {
            try
            {
                // Elements are appended one by one, so this list holds whatever was parsed before
                // any exception was raised.
                convertResponse(result, listEvent);
            } catch (JsonProcessingException e)
            {
                LOGGER.error("METHOD | getAllTblEventSubscibe error is {}", e.getMessage());
            }
        }

        LOGGER.info("FrameMCDBDao | Method | end to getAllTblEventSubscibe! size:{}", listEvent.size());

        return listEvent;
    }

    /**
     * Example: the body {"ProcessEvent":[{"iEventID":"5","iProcID":2,...}]} produces one
     * EventSubscibePojo with iEventID 5 and iProcID 2, and elements are added in array order. The
     * ProcessEvent node is serialized and then parsed again before iterating, and an empty array
     * adds nothing.
     */
    private void convertResponse(String result, List<EventSubscibePojo> listEvent)
            throws JsonProcessingException
    {
        ObjectMapper objectMapper = new ObjectMapper();
        JsonNode jsonObj = objectMapper.readTree(result);
        String nodes = jsonObj.get("ProcessEvent").toString();
        if (0 != nodes.length()) {
            JsonNode nodesArray = objectMapper.readTree(nodes);
            for (JsonNode node : nodesArray) {
                EventSubscibePojo eventSubscibePojo = new EventSubscibePojo();
                // Calling asText before parseInt accepts both JSON numbers and numeric strings, so
                // 7 and "7" both give 7.
                eventSubscibePojo.setiEventID(Integer.parseInt(node.get("iEventID").asText()));
                eventSubscibePojo.setiProcID(Integer.parseInt(node.get("iProcID").asText()));
                eventSubscibePojo.setiProcHandle(Integer.parseInt(node.get("iProcHandle").asText()));
                eventSubscibePojo.setiHandlerID(Integer.parseInt(node.get("iHandlerID").asText()));
                eventSubscibePojo.setiModule(Integer.parseInt(node.get("iModule").asText()));
                eventSubscibePojo.setiPriority(Integer.parseInt(node.get("iPriority").asText()));
                listEvent.add(eventSubscibePojo);
            }
        }
    }

    /**
     * 方法名: getAllCmdInfo. 作用: 获取缓存表中所有cmdinfo数据
     *
     * @return List<CmdCodeInfo>
     */
    public List<CmdCodeInfo> getAllCmdInfo() {
        // Reads from the loader's cache only, so this makes no database or REST call.
        return CmdInfoLoader.getInstance().getAllCmdInfo();
    }

    /**
     * 方法名: insertNe2trapServerBatch. 作用: 批量向TBL_NE2TRAPSERVER表中插入数据
     *
     * @param ne2trapServerPojoList 网元和网元上TrapServer的对应关系表列表
     * @return boolean
     */
    public boolean insertNe2trapServerBatch(List<Ne2trapServerPojo> ne2trapServerPojoList) throws IOException,
            ServiceException
    {
        LOGGER.info("FrameMCDBDao | Method | start to insertNe2trapServerBatch!");
        //用于DAM格式的参数设置
        RestfulParametes parameters = new RestfulParametes();
        try
        {
            parameters.setRawData(JsonUtil.marshal(ne2trapServerPojoList));
            return FrameDaoUtil.getInstance().invokeMethod(REGIST_NE_URL, "post", parameters);
        } catch (IOException | ServiceException e)
        {
            throw e;
        }
    }

    /**
     * 方法名: delNe2trapServer. 作用:根据网元IP删除网元上的Trap配置
     *
     * @param neIP 网元IP
     * @return boolean
     */
    public Boolean delNe2trapServer(String neIP) throws IOException, ServiceException
    {
        LOGGER.info("FrameMCDBDao | Method | start to delNe2trapServer!");

        // The request body has the shape {"neIP":[neIP]}: one key that holds a single-element
        // list.
        ArrayList<String> neIpList = new ArrayList<>();
        neIpList.add(neIP);
        HashMap<String, ArrayList<String>> requestMap = new HashMap<>();
        requestMap.put("neIP", neIpList);

        //用于DAM格式的参数设置
        RestfulParametes parameters = new RestfulParametes();
        try
        {
            parameters.setRawData(JsonUtil.marshal(requestMap));
            return FrameDaoUtil.getInstance().invokeMethod(DELETE_NE_URL, "post", parameters);
        } catch (IOException | ServiceException e)
        {
            throw e;
        }
    }

    /**
     * 方法getAllNEPartitionRule
     *
     * @return List<NEPartitionRulePojo>
     */
    public List<NEPartitionRulePojo> getAllNEPartitionRule() {
        FrameMCDBMapper mapper = this.getMapper(FrameMCDBMapper.class);
        // Returns null, not an empty list, when no mapper is available.
        return (mapper != null) ? mapper.getAllNEPartitionRule() : null;
    }
}
