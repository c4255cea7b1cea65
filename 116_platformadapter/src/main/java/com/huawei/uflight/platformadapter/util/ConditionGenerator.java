package com.huawei.uflight.platformadapter.util;

import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.uflight.platformadapter.NodeStruct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.util.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Condition Generator
 *
 */
public final class ConditionGenerator
{
    public static final int SUBNET_CONTAINER_LEVEL = 255;

    public static final int MAIN_NODE_LEVEL = 254;

    public static final int NATIVE_ID_ARRAY_SIZE = 2;

    private static final ConditionGenerator INSTANCE = new ConditionGenerator();

    private static final Logger LOGGER = LoggerFactory.getLogger(ConditionGenerator.class);

    /**
     * This array is sent as the "versions" field of every SNMP query body, and it is a mutable
     * static shared by all callers.
     */
    private static int[] versions = { 0, 1, 2, 3 };
    
    /**
     * private constructor for singleton
     */
    private ConditionGenerator()
    {

    }

    /**
     * get instance of ConditionGenerator
     * @return instance
     */
    public static ConditionGenerator getInstance()
    {
        return INSTANCE;
    }

    /**
     * generate the wrapped body for snmp, to request the required native ids and marker
     * @param value value
     * @param marker marker
     * @return wrapped body
     */
    public static RestfulParametes generateSnmpParameters(List<String> value, String marker)
    {
        Map<String, Object> requstBody = new HashMap<>();
        requstBody.put("marker", marker);
        RestfulParametes parameters = new RestfulParametes();

        try
        {
            // On a marshal failure the error is logged and parameters are returned without raw
            // data, so callers cannot tell this from a good body.
            requstBody.put("nativeIds", value);
            requstBody.put("versions", versions);
            parameters.setRawData(JsonUtil.marshal(requstBody));
        }
        catch (IOException e)
        {
            LOGGER.error("generate the snmp parameters error, value={}", value.toString());
        }
        LOGGER.warn("the request Parameter raw data={}", parameters.getRawData());
        return parameters;
    }

    /**
     * get the space separated token that follows the key in exInfo
     * @param key    key
     * @param exInfo exInfo
     * @return result, "0" if not found
     */
    public static String parseExInfo(String key, String exInfo)
    {
        String value = "0";
        if (exInfo == null || exInfo.isEmpty())
        {
            return value;
        }
        // Only single spaces split tokens; the key must match a whole token. With "NodeType 5
        // ProcID 7" and key "ProcID" the result is "7". A key that is the last token yields "0".
        List<String> exInfoArray = Arrays.asList(exInfo.split(" "));
        int index = exInfoArray.indexOf(key);
        if (index >= 0 && index < exInfoArray.size() - 1)
        {
            value = exInfoArray.get(index + 1);
        }
        return value;
    }
    
    /**
     * get dev id from native id
     * 
     * @param nativeId nativeId
     * @return devId 
     */
    public static long getDevIdFromNativeId(String nativeId)
    {
        // A blank id, or one without exactly one '=', gives 0. A value after '=' that is not
        // numeric throws NumberFormatException.
        long devId = 0l;
        if (StringUtil.isBlank(nativeId))
        {
            return devId;
        }
        
        String[] nativeIdArray = nativeId.split("=");
        if (nativeIdArray.length != NATIVE_ID_ARRAY_SIZE)
        {
            return devId;
        }
        
        return Long.parseLong(nativeIdArray[1]);
    }
    
    /**
     * get the node level from node class
     * @param nodeClass String
     * @param exInfo String
     * @return parse result
     */
    public static short parseNodeClass(String nodeClass, String exInfo)
    {
        // Subnets and containers get 255, NEs whose exInfo contains "MainNode" get 254, and every
        // other node gets 0.
        if ("subnet".equals(nodeClass) || "container".equals(nodeClass))
        {
            return SUBNET_CONTAINER_LEVEL;
        }
        else if ("ne".equals(nodeClass) && exInfo != null && exInfo.contains("MainNode"))
        {
            return MAIN_NODE_LEVEL;
        }
        return 0;
    }
    
    /**
     * parse node info from nodeInfo map
     * 
     * @param nodeInfoMap node map info
     * @return node struct
     */
    public static NodeStruct getNodeInfoFromRsp(Map<String, String> nodeInfoMap)
    {
        NodeStruct nodeStruct = new NodeStruct();
        // A missing parentId gives "Snull". POS_X and POS_Y must be present integers, or parseInt
        // throws.
        nodeStruct.strParentSubmapID = "S" + nodeInfoMap.get(RestfulConstant.PARENT_ID);
        nodeStruct.strNodeID = nodeInfoMap.get(RestfulConstant.NATIVE_ID);
        nodeStruct.strSymbolType = nodeInfoMap.get(RestfulConstant.I_CONFILE);
        nodeStruct.strLabel = nodeInfoMap.get(RestfulConstant.LABEL);
        nodeStruct.usHwDevFlag = RestfulConstant.IHW_DEV_FLAG;
        nodeStruct.usFixFlag = RestfulConstant.ZERO;
        nodeStruct.nPosX = Integer.parseInt(nodeInfoMap.get(RestfulConstant.POS_X));
        nodeStruct.nPosY = Integer.parseInt(nodeInfoMap.get(RestfulConstant.POS_Y));

        nodeStruct.strComment = nodeInfoMap.get(RestfulConstant.REMARK);
        nodeStruct.ulDevID = getDevIdFromNativeId(nodeInfoMap.get(RestfulConstant.NATIVE_ID));

        String exInfo = nodeInfoMap.get(RestfulConstant.EX_INFO);
        nodeStruct.strNodeType = parseExInfo(RestfulConstant.NODE_TYPE, exInfo);
        // A missing ProcID parses as "0"; a non-numeric token or one outside the short range
        // throws NumberFormatException.
        nodeStruct.usAppProcID = Short.parseShort(parseExInfo(RestfulConstant.PROC_ID, exInfo));
        nodeStruct.usLevel = parseNodeClass(nodeInfoMap.get(RestfulConstant.NODE_CLASS), exInfo);

        String topoId = nodeInfoMap.get(RestfulConstant.TOPO_ID);
        // When topoId is absent or empty, iViewID keeps its default.
        if (topoId != null && !topoId.isEmpty())
        {
            nodeStruct.iViewID = Integer.parseInt(topoId);
        }

        if (nodeInfoMap.get(RestfulConstant.ALIAS) != null)
        {
            nodeStruct.strAlias = nodeInfoMap.get(RestfulConstant.ALIAS);
        }

        return nodeStruct;
    }

    /**
     * generate the condition
     * @param name the value key
     * @param value the value list
     * @return the condition list
     */
    private List<Map<String, Object>> generateConditions(String name, List<Object> value)
    {
        Map<String, Object> simpleFilter = new HashMap<>(4);
        simpleFilter.put("name", name);
        simpleFilter.put("value", value);
        simpleFilter.put("operator", "in");
        simpleFilter.put("caseSensitive", false);

        Map<String, Object> conditionMap = new HashMap<>(2);
        conditionMap.put("simple", simpleFilter);
        conditionMap.put("logOP", "and");

        List<Map<String, Object>> conditionsList = new ArrayList<>(1);
        conditionsList.add(conditionMap);

        return conditionsList;
    }

    /**
     * generate the wrapped body for node, to request the required properties and marker
     * @param name condition name
     * @param value condition value
     * @param marker marker
     * @return wrapped body
     */
    public RestfulParametes generateParameters(String name, List<Object> value, String marker)
    {
        Map<String, String> requstBody = new HashMap<>();
        requstBody.put("marker", marker);
        RestfulParametes parameters = new RestfulParametes();

        try
        {
            // The conditions list is marshalled to a JSON string first, then nested as a string
            // value inside the outer JSON body.
            requstBody.put("conditions", JsonUtil.marshal(generateConditions(name, value)));
            parameters.setRawData(JsonUtil.marshal(requstBody));
        }
        catch (IOException e)
        {
            LOGGER.error("generate the general parameters error, name={}, value={}", name, value.toString());
        }
        LOGGER.warn("the restful parameter body is ={}", parameters.getRawData());
        return parameters;
    }
}
