/*
 * Handles a JSON request that sets the cluster status. The body is parsed into a string map and
 * one value is taken as the status. updateStatus replaces every stored ClusterStatusInfo row with
 * a single new one, and only after that succeeds is the in-process ClusterStatus singleton
 * changed. The reply is a JSON object whose return-info field is "success" or "fail".
 */
package com.huawei.vmf.adapter.framework.web;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.clusterstatus.model.ClusterStatusInfo;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.netconf.datadefination.ClusterStatus;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ClusterStatusServlet extends AbstractRequestServlet {
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -8890205601283248007L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ClusterStatusServlet.class);

    private static final ObjectMapper MAPPER = new ObjectMapper();
    
    @Override
    protected String doRequest(String reqString) throws IOException {
        long beginTime = System.currentTimeMillis();
        
        // Expects a flat JSON object of string values; other shapes make readValue throw an
        // IOException, which escapes doRequest. The keys are ignored and only the first value the
        // iterator yields is used, which with several keys depends on HashMap order.
        HashMap<String, String> clusterStatusList = MAPPER.readValue(reqString, new TypeReference<HashMap<String, String>>() {
        });
        String clusterStatus = "";
        if (!CollectionUtils.isEmpty(clusterStatusList))
        {
            Iterator<Map.Entry<String, String>> iterator = clusterStatusList.entrySet().iterator();
            if (iterator.hasNext())
            {
                Map.Entry<String, String> entry = iterator.next();
                clusterStatus = entry.getValue();
            }
        }
        boolean isSuccess = false;
            
        // An empty map, or an empty first value, leaves isSuccess false, so nothing is stored and
        // the reply is "fail".
        if (CommonUtil.isEmpty(clusterStatus))
        {
            LOGGER.error("doRequest() status is null, can not update");
        }
        else
        {
            isSuccess = updateStatus(clusterStatus);
            if (isSuccess)
            {
                // The in-memory status is set only after the stored row is written, so a failed
                // write leaves both unchanged.
                ClusterStatus.getInstance().setClusterStatus(clusterStatus);
            }
                
        }
        ResultInfo resultInfo = new ResultInfo();
        if (isSuccess)
        {
            resultInfo.setReturnInfo("success");
        }
        else
        {
            resultInfo.setReturnInfo("fail");
        }
                
        String responseStr = MAPPER.writeValueAsString(resultInfo);
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        LOGGER.info("update cluster status finished, cost time {}", costTime);
        
        return responseStr;
    }
    
    /**
     * Builds one change record in a new Context: deletes of all existing rows plus one create,
     * applied by merge. It returns true only when merge completes without a VMFException; any
     * other exception propagates to the caller.
     */
    private boolean updateStatus(String status)
    {
        boolean isSuccess = false;
        try
        {
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            
            // The change record is registered on the same context the DAO was created with, so
            // merge applies these deletes and creates.
            IMOChangeRecord<ClusterStatusInfo> changeRecord = ctx.addChangeRecord(ClusterStatusInfo.class);
            Collection<ClusterStatusInfo> clusterStatusInfos = dao.queryAll(ClusterStatusInfo.class);
            if (!CollectionUtils.isEmpty(clusterStatusInfos))
            {
                changeRecord.addDelete(clusterStatusInfos);
            }
            ClusterStatusInfo clusterStatus = new ClusterStatusInfo();
            clusterStatus.setCfgStatus(status);
            changeRecord.addCreate(clusterStatus);           
            dao.merge(ClusterStatusInfo.class, false);
            
            isSuccess = true;
        }
        catch (VMFException e)
        {
            LOGGER.error("updateStatus error.", e);
        }
        
        return isSuccess;
    }
    

    /**
     * Serialized as {"return-info":"success"} or {"return-info":"fail"}. Unknown properties are
     * ignored if the class is ever read back.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    private static class ResultInfo
    {
        @JsonProperty("return-info")
        private String returnInfo = null;

        @JsonProperty("return-info")
        protected String getReturnInfo()
        {
            return returnInfo;
        }

        protected void setReturnInfo(String returnInfo)
        {
            this.returnInfo = returnInfo;
        }
    }
}
