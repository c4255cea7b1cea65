/*
 * Serves a network element's interface data to HTTP callers in pages. service reads a JSON body
 * holding neid, type, batchID, serialNo and batchNum and checks each value. When serialNo is
 * "reload", reloadPro first refreshes the cache. loadFromCache then cuts off one page and service
 * writes it back as a JSON array. The EhcacheManager singleton keeps the unsent rest under
 * batchID, so later calls with the same batchID walk through one result list, and only the first
 * such call fetches the full list.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.ehcache.EhcacheManager;
import com.huawei.vmf.adapter.ifm.ehcache.afterget.impl.InterfaceAfterGetPro;
import com.huawei.vmf.adapter.ifm.ehcache.afterget.impl.PTNInterfaceAfterGetPro;
import com.huawei.vmf.adapter.ifm.ehcache.manager.impl.InterfaceCacheManager;
import com.huawei.vmf.adapter.ifm.ehcache.util.JsonUtil;
import com.huawei.vmf.common.common.BeanValidationUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryDataServlet extends HttpServlet
{
    private static final long serialVersionUID = -1960302795221301237L;

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryDataServlet.class);

    /**
     * Limit passed to the neid check in service.
     */
    private static final int MAX_IP = 32;

    /**
     * Limit passed to the type, batchID and serialNo checks.
     */
    private static final int MAX_VALUE = 1024;

    /**
     * Upper limit passed when checking batchNum.
     */
    private static final int INT_VALUE = Integer.MAX_VALUE;

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        // A read failure gives null, which the check below handles like an empty body: nothing is
        // written and the response is left as the container sets it.
        String receiveString = readRequstBody(request);
        LOGGER.info("QueryDataServlet, request body: {}", receiveString);
        if (null != receiveString && !receiveString.isEmpty())
        {
            // The body must be a flat JSON object whose fields are read as strings; batchNum is
            // parsed to int before any of the checks below run.
            Map<String, String> map = JsonUtil.unMarshal(receiveString, Map.class);
            String neID = map.get("neid");
            String type = map.get("type");
            String batchID = map.get("batchID");
            String serialNo = map.get("serialNo");
            int batchNum = Integer.parseInt(map.get("batchNum"));

            // A true result from any check counts as invalid input and answers 400 before the
            // cache is touched.
            if (BeanValidationUtils.validateString(neID, MAX_IP, 0, false)
                    || BeanValidationUtils.validateString(type, MAX_VALUE, 0, false))
            {
                response.sendError(HttpServletResponse.SC_BAD_REQUEST, "the input param is error");
                return;
            }
            if (BeanValidationUtils.validateString(batchID, MAX_VALUE, 0, false)
                    || BeanValidationUtils.validateString(serialNo, MAX_VALUE, 0, false)
                    || BeanValidationUtils.validateInteger(batchNum, INT_VALUE, 0, false))
            {
                response.sendError(HttpServletResponse.SC_BAD_REQUEST, "the input param is error");
                return;
            }

            // Must run before loadFromCache. With serialNo "reload" it refreshes the cache and
            // returns batchID, which then takes the place of serialNo.
            serialNo = reloadPro(neID, batchID, serialNo);
            List<Map<String, Object>> newList = loadFromCache(neID, type, batchID, serialNo, batchNum);
            LOGGER.info("QueryDataServlet, local size: {}, {}, {}", newList.size(), neID, serialNo);
            response.setCharacterEncoding(StandardCharsets.UTF_8.name());
            // The page is serialized as a JSON array and written as UTF-8 bytes.
            response.getOutputStream().write(JsonUtil.marshal(newList).getBytes(StandardCharsets.UTF_8));
            LOGGER.info("QueryDataServlet End");
        }
    }

    // Returns at most batchNum entries; the remainder is kept in the batch cache for the next call.
    private List<Map<String, Object>> loadFromCache(String neID, String type, String batchID, String serialNo, int batchNum)
    {
        // Entries left over from an earlier call with the same batchID come first; the full list
        // is fetched only when none remain.
        List<Map<String, Object>> cacheTemp = EhcacheManager.getInstance().getBatchTemp(batchID);
        if (null == cacheTemp || cacheTemp.isEmpty())
        {
            // The after-get processor depends on the appName system property: "nemgr_vmf" picks
            // InterfaceAfterGetPro, and any other value, including unset, picks
            // PTNInterfaceAfterGetPro.
            cacheTemp = EhcacheManager.getInstance().get(neID,
                    type,
                    "nemgr_vmf".equals(System.getProperty("appName"))
                            ? new InterfaceAfterGetPro()
                            : new PTNInterfaceAfterGetPro(),
                    serialNo);
            LOGGER.info("QueryDataServlet, total size: {}, serialNo:{}", cacheTemp.size(), serialNo);
        }

        List<Map<String, Object>> newList = null;
        int listSize = cacheTemp.size();
        // Example with 250 entries and batchNum 100: the first call returns 100 and stores 150,
        // the second returns 100 and stores 50, and the third (100 ≥ 50) returns those 50 and
        // calls putBatchTemp no more.
        if (batchNum >= listSize)
        {
            newList = cacheTemp;
        }
        else
        {
            // Both halves are copied out of subList views, so the returned page and the stored
            // remainder do not share one backing list.
            newList = new ArrayList<>(cacheTemp.subList(0, batchNum));
            cacheTemp = new ArrayList<>(cacheTemp.subList(batchNum, cacheTemp.size()));
            EhcacheManager.getInstance().putBatchTemp(batchID, cacheTemp);
        }
        return newList;
    }

    // A serialNo of "reload" reloads the NE's interfaces into the cache under batchID and uses batchID as serialNo.
    private String reloadPro(String neID, String batchID, String serialNo)
    {
        if ("reload".equalsIgnoreCase(serialNo))
        {
            LOGGER.info("reload begin: {}, {}, {}", neID, batchID, serialNo);
            // neID must parse as an integer; only VMFException is caught here, so a
            // NumberFormatException reaches the caller.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try
            {
                Collection<Interface> resIfms = dao.queryByNeID(Interface.class,
                        Collections.singletonList(Integer.parseInt(neID)),
                        false);
                if (null != resIfms && !resIfms.isEmpty())
                {
                    // Nothing is cached when the query returns null or an empty collection.
                    new InterfaceCacheManager().put(neID, resIfms, batchID);
                }
            }
            catch (VMFException e)
            {
                LOGGER.error("InterfaceSyncHandler getUndeployIfmInfo is fail: ", e);
            }
            // batchID is returned even when the query failed, so the caller still reads with
            // batchID as serialNo.
            return batchID;
        }
        return serialNo;
    }

    private String readRequstBody(HttpServletRequest request)
    {
        // Falls back to UTF-8 when the request declares no charset.
        String charset = request.getCharacterEncoding();
        if (charset == null)
        {
            charset = StandardCharsets.UTF_8.name();
        }

        try
        {
            return IOUtils.toString(request.getInputStream(), charset);
        }
        catch (IOException e)
        {
            // Read errors are logged and become a null return.
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }
}
