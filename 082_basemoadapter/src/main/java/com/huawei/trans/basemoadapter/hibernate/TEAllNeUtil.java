/*
 * Queries IS over HTTPS REST for lists of network elements and single NE attributes, and reads an
 * NE's version through a stored procedure. Each REST method sets the same JSON content-type
 * header, gets a client for the "https" scheme and sends one GET or POST. Any status other than
 * 200 counts as failure and is logged rather than thrown. The methods that return a Result create
 * it with 2 and set error code 0 only after the response has been handled, while the list methods
 * return an empty list when they fail. getNeVersion picks its call syntax from the configured
 * database type and hands execution to TETransactionUtil.
 */
package com.huawei.trans.basemoadapter.hibernate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.commextend.necoordinator.SPParameterType;
import com.huawei.core.util.errorcode.Result;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * 获取nelist 工具类 
 */
public class TEAllNeUtil
{
    public static final String CONTENT_TYPE = "Content-Type";

    public static final String APPLICATION_JSON_CHARSET_UTF_8 = "application/json;charset=UTF-8";

    /**
     * Scheme name passed to RestfulFactory.getRestInstance by every REST method here.
     */
    public static final String HTTPS = "https";// NOSONAR

    /**
     * Database type codes compared with DBConfiguration's type, so that both get the parameterised
     * call syntax in getNeVersion.
     */
    public static final int MYSQL = 2;
    
    public static final int ZENITH = 3;

    /**
     * Equal to 2^31. getNEList keeps an entry only when its neid is at most this value, so
     * 2147483648 passes and 2147483649 is dropped.
     */
    public static final long MAX_PHY_NE_ID = 2147483648L;

    private static final Logger logger = LoggerFactory.getLogger(TEAllNeUtil.class);

    /**
     * Compared with each entry's ownertype in checkIsMarineDev. The string filter "189" in
     * getMarineNEIDListFromIS is the same number.
     */
    private static final int MARINE_PROCESS = 189;// 海缆方式 


    /**
     * True for database types 2 and 3, which take the "call ... (?,?)" form. Any other type keeps
     * the "exec" form.
     */
    private static boolean isMySqlGaussDB()
    {
        int dbtype = DBConfiguration.getInstance().getDbType();

        return (MYSQL == dbtype) || (ZENITH == dbtype);
    }


    /*******************************************************************************
     * 获取nelist 获取nelist from IS
     * result TENEInfo*
     ******************************************************************************/
    public static Result<List<TENEInfoObj>> getNEList()
    {
        // Starts at 2, so every early return and every catch reports failure. Only a fully
        // processed response reaches setErrcode(0).
        Result<List<TENEInfoObj>> result = new Result<List<TENEInfoObj>>(2);
        
        
        // nelist 装载neObj
        List<TENEInfoObj> nelist = new ArrayList<TENEInfoObj>();
        // The list is attached before the try. A failure partway through, such as a non-numeric
        // physical_id making Long.parseLong throw, still returns the entries added so far, but
        // with code 2.
        result.setResultObj(nelist);
        try
        {

            String strUrl = "/rest/svc/neam/v2/nes/all";

            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
            
            // 获取restful实例
            Restful rest = RestfulFactory.getRestInstance(HTTPS);
            // 与IS建立连接，获取NeInfo
            RestfulResponse response = rest.get(strUrl, param);

            int iRet = response.getStatus();
            String responseContent = response.getResponseContent();

            // A non-200 status or a body that parses to null ends the call with code 2 and an
            // empty list.
            if (200 != iRet || JSON.parseArray(responseContent) == null)
            {
                logger.error("get neList from IS failed and http status is {}", iRet);
                return result;
            }

            // The loop bound and each array element come from parsing the whole body again on
            // every pass.
            for (int i = 0; i < JSON.parseArray(responseContent).size(); i++)
            {
                JSONObject jsonNe = new JSONObject();
                // For an array body, element i is read. Otherwise the whole body is read as one
                // object on every pass.
                if (responseContent.startsWith("[") && responseContent.endsWith("]"))
                {
                    jsonNe = JSON.parseArray(responseContent).getJSONObject(i);
                }
                else
                {
                    jsonNe = JSON.parseObject(responseContent);
                }

                Long neid = jsonNe.getLong("neid");
                String physicalId = jsonNe.getString("physical_id");
                // Entries missing neid or physical_id are skipped. For example,
                // [{"neid":5,"physical_id":"9"},{"neid":6}] yields one TENEInfoObj(5, 9).
                if (neid != null && physicalId != null && neid <= MAX_PHY_NE_ID)
                {
                    TENEInfoObj ne = new TENEInfoObj(neid, Long.parseLong(physicalId));
                    nelist.add(ne);
                }
            }
            // Reached only after every element has been handled, so an empty array also reports
            // success.
            result.setErrcode(0);
        }
        catch (ServiceException e)
        {
            logger.error("ServiceException failed = ", e);
            return result;
        }
        catch (Exception e)
        {
            logger.error("Exception failed", e);
            return result;
        }
        return result;
    }

    /*******************************************************************************
     * 获取nelist 获取nelist from IS
     * result: JSONArray holding the raw response content
     ******************************************************************************/
    public static Result<JSONArray> getNEArray()
    {
        // Starts at 2 with no result object, so failures return a null array.
        Result<JSONArray> result = new Result<JSONArray>(2);
        
        
        
        try
        {

            String strUrl = "/rest/svc/neam/v2/nes/all";

            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
            
            // 获取restful实例
            Restful rest = RestfulFactory.getRestInstance(HTTPS);
            // 与IS建立连接，获取NeInfo
            RestfulResponse response = rest.get(strUrl, param);

            int iRet = response.getStatus();

            if (200 != iRet)
            {
                logger.error("get neList from IS failed and http status is {}", iRet);
                return result;
            }

            // The body is not parsed. It is stored as one string element, so a successful result
            // always holds an array of size 1.
            JSONArray resultJsonObj = new JSONArray();
            resultJsonObj.add(response.getResponseContent());

            result.setErrcode(0);
            result.setResultObj(resultJsonObj);
        
        }
        catch (ServiceException e)
        {
            logger.error("ServiceException failed = ", e);
            return result;
        }
        catch (Exception e)
        {
            logger.error("Exception failed", e);
            return result;
        }
        return result;
    }


    /**
     * Uses the default Result constructor and copies the procedure's error code, so the code comes
     * from execTransAction rather than starting at 2.
     */
    public static Result<Long> getNeVersion(long neId)
    {
        // Default form: neId is appended to the SQL text and no parameters are bound.
        String transactionSql = "exec TransCommonDB..p_GetNEParaByNEID " + neId;
        List<SPParameter> spParameters = new ArrayList<>();
        if (isMySqlGaussDB())
        {
            transactionSql = "call TransCommonDB.p_GetNEParaByNEID(?,?)";

            // On MySQL or Zenith, the IN parameter carries neId narrowed to int, and the OUT slot
            // is registered as INTEGER with a placeholder value of 0.
            SPParameter para = new SPParameter(Types.INTEGER, (int) neId);// NOSONAR
            spParameters.add(para);
            para = new SPParameter(Types.INTEGER, SPParameterType.OUT, 0);// NOSONAR
            spParameters.add(para);
        }
        Result<List<Map<String, Object>>> res = TETransactionUtil.getInstance().execTransAction(transactionSql,
                spParameters);

        Result<Long> result = new Result<Long>();
        if (res.isSucess() && res.getResultObj() != null)
        {
            // Every row is checked. When several rows carry neVersion, the last one wins, and with
            // none the result object stays unset.
            for (Map<String, Object> colum : res.getResultObj())
            {
                Object o = colum.get("neVersion");
                if (o != null)
                {
                    // Long.parseLong is not caught here, so a non-numeric neVersion throws to the
                    // caller.
                    result.setResultObj(Long.parseLong(o.toString()));
                }
            }
        }
        result.setErrcode(res.getErrcode());
        return result;
    }

    // Gets the NE name from IS
    public static Result<String> getNeName(long neId)
    {
        return getNeAttrFromNeInfo(neId, "name");
    }

    // Gets the NE owner handle from IS
    public static Result<String> getNeInstance(long neId)
    {
        return getNeAttrFromNeInfo(neId, "ownerhandle");
    }

    // Gets one attribute of the NE info from IS
    public static Result<String> getNeAttrFromNeInfo(long neId, String strAttr)
    {
        // Both wrappers above differ only in the attribute key they pass here.
        Result<String> result = new Result<String>(2);
        try
        {

            String strURL = "/rest/svc/neam/v2/nes/" + neId;

            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
            // 获取restful实例
            Restful rest = RestfulFactory.getRestInstance(HTTPS);
            // 与IS建立连接，获取NeInfo
            RestfulResponse response = rest.get(strURL, param);

            int iRet = response.getStatus();

            if (200 != iRet)
            {
                logger.error("get ne from IS failed and http status is {}", iRet);
                return result;
            }

            // The body is read as a single JSON object for this NE.
            JSONObject resultJsonObj = JSONObject.parseObject(response.getResponseContent());

            result.setErrcode(0);
            // A key absent from the object gives a null value while the error code is still 0.
            result.setResultObj(resultJsonObj.getString(strAttr));
        }
        catch (ServiceException e)
        {
            logger.error("ServiceException failed = ", e);
            return result;
        }
        catch (Exception e)
        {
            logger.error("Exception failed", e);
            return result;
        }
        return result;
    }


    /**
     * Returns NE ids whose owner matches the marine filter. An empty list means either no match or
     * a failure, since both look the same to the caller.
     */
    public static List<Integer> getMarineNEIDListFromIS()
    {
        List<Integer> resList = new ArrayList<>();

        try
        {

            String url = "/rest/svc/neam/v2/nes/filter/owner";
            JSONObject jsonNe = new JSONObject();
            // The request body is {"ownertype":"189","ownerhandle":"1"}, posted to the owner
            // filter endpoint.
            jsonNe.put("ownertype", "189"); // 过滤条件 = 海缆拓扑方式
            jsonNe.put("ownerhandle", "1"); // 过滤条件 = 1

            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
            param.setRawData(jsonNe.toString());
            Restful rest = RestfulFactory.getRestInstance(HTTPS);

            RestfulResponse response = rest.post(url, param);
            int iRet = response.getStatus();
            if (iRet == 200)
            {
                JSONArray resultJsonObjArr = JSON.parseArray(response.getResponseContent());
                if (resultJsonObjArr != null)
                {
                    for (int i = 0; i < resultJsonObjArr.size(); i++)
                    {
                        JSONObject resultJsonObj = resultJsonObjArr.getJSONObject(i);
                        // getIntValue yields 0 for an entry without neid, so such entries add 0 to
                        // the list.
                        Integer devId = resultJsonObj.getIntValue("neid");
                        resList.add(devId);
                    }
                }
            }
            else
            {
                // Non-200 responses are only logged, and the empty list is returned.
                logger.error("getMarineNEIDListFromIS error, status: {}", iRet);
            }

        }
        catch (JSONException e)
        {
            logger.error("JSONException: ", e);
        }
        catch (ServiceException e)
        {
            logger.error("ServiceException: ", e);
        }

        // Only JSONException and ServiceException are caught. Other runtime exceptions reach the
        // caller.
        return resList;
    }


    public static boolean checkIsMarineDev(String phyId)
    {
        // A null or empty id returns false without any request being sent.
        if (phyId == null || "".equals(phyId))
        {
            return false;
        }
        String strURL = "/rest/svc/neam/v2/nes/filter/phid";
        try
        {
            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
            JSONArray phyIdArr = new JSONArray();
            // The request body is a one-element JSON array holding the physical id.
            phyIdArr.add(phyId);
            param.setRawData(phyIdArr.toString());
            Restful rest = RestfulFactory.getRestInstance(HTTPS);

            RestfulResponse response = rest.post(strURL, param);

            int iRet = response.getStatus();

            if (iRet != 200)
            {
                logger.error("BaseOper.checkIsPhyIDUsedOnNM returns https status:" + iRet);
                return false;
            }

            logger.info("getResponseCode success http status = {}, message = {}", iRet, response.getResponseContent());

            JSONArray resultJsonObjArr = JSON.parseArray(response.getResponseContent());

            if (resultJsonObjArr != null)
            {
                for (int i = 0; i < resultJsonObjArr.size(); i++)
                {
                    JSONObject resultJsonObj = resultJsonObjArr.getJSONObject(i);
                    // getInteger gives null for a missing ownertype, and the null check skips it
                    // before the unboxing compare.
                    Integer typeID = resultJsonObj.getInteger("ownertype");
                    //网元类型是海缆方式
                    if (typeID != null && typeID == MARINE_PROCESS)
                    {
                        // The first element whose owner type is MARINE_PROCESS settles the answer.
                        // Later elements are not read.
                        return true;
                    }
                }
                return false;
            }
            return false;

        }
        catch (ServiceException e)
        {
            logger.error("ServiceException failed = ", e);
        }
        catch (JSONException e)
        {
            logger.error("JSONException: ", e);
        }
        // Reached only after a caught exception. A failed call and a non-marine device both give
        // false.
        logger.error("BaseOper.checkIsPhyIDUsedOnNM failed.");
        return false;
    }


    public static List<Integer> getTransNEIDListFromIS()
    {
        List<Integer> resList = new ArrayList<>();

        try
        {
            JSONObject jsonNe = new JSONObject();
            // Unlike the marine query, this filter has only the ownertype, "4025", with no
            // ownerhandle.
            jsonNe.put("ownertype", "4025"); // 过滤条件 = 骨干向量路由

            RestfulParametes param = new RestfulParametes();
            param.putHttpContextHeader(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
            param.setRawData(jsonNe.toString());

            Restful rest = RestfulFactory.getRestInstance(HTTPS);
            String url = "/rest/svc/neam/v2/nes/filter/owner";
            RestfulResponse response = rest.post(url, param);
            int iRet = response.getStatus();
            if (iRet == 200)
            {
                JSONArray resultJsonObjArr = JSON.parseArray(response.getResponseContent());
                if (resultJsonObjArr != null)
                {
                    for (int i = 0; i < resultJsonObjArr.size(); i++)
                    {
                        JSONObject resultJsonObj = resultJsonObjArr.getJSONObject(i);
                        Integer devID = resultJsonObj.getIntValue("neid");
                        resList.add(devID);
                    }
                }
            }
            else
            {
                logger.error("getTransNEIDListFromIS error, status: {}", iRet);
                
            }
        }
        catch (JSONException e)
        {
            logger.error("JSONException: ", e);
        }
        catch (ServiceException e)
        {
            logger.error("ServiceException: ", e);
        }

        // Handles failure the same way as getMarineNEIDListFromIS: an empty list that looks the
        // same as no matches.
        return resList;
    }
}
