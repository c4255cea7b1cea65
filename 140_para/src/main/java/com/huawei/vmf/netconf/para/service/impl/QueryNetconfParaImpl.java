/*
 * Answers a request for the NETCONF settings of a list of device IDs. The IDs are converted from
 * BigInteger, and their stored parameters are queried once through NECommuParamsUtil. The response
 * gets one encoded entry per requested ID in request order, with a placeholder entry when nothing
 * is stored for an ID. The result code starts at success and is replaced only when input
 * conversion or the query fails.
 */
package com.huawei.vmf.netconf.para.service.impl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.nemgr.asn.netconf.AsnGetNetconfParaReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfParaResp;
import com.huawei.vmf.netconf.para.asn.translator.NetConfParaTranslator;
import com.huawei.vmf.netconf.para.internal.QueryNetconfParaIF;
import com.huawei.vmf.netconf.para.model.NECommuParamsDTO;
import com.huawei.vmf.netconf.para.utils.NECommuParamsUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Query the netconf para of device
 * 
 */
public class QueryNetconfParaImpl extends AbstractNetConfParaOper implements QueryNetconfParaIF
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryNetconfParaImpl.class);
    
    /**
     * This auth mode is written into placeholder entries for IDs with no stored settings, so it
     * differs from the modes 1 to 3 that NetconfCommHandler accepts.
     */
    private static final int NOT_EXIST_PARA = -1;
    
    @Override
    public void queryNetconfPara(final AsnGetNetconfParaReq req, final AsnNetconfParaResp rsp,
        final Task task, final MSGHead head)
    {
        
        // 成功码
        rsp.oResult.iCode = BigInteger.valueOf(0L);
        
        //check the param
        if (null == req.lstDevID)
        {
            // A missing ID list leaves the success code set and adds no entries.
            LOGGER.error("request devID list is empty");
            return;
        }
        
        List<Integer> devIDs = new ArrayList<>(req.lstDevID.size());
        
        try
        {
            for (Object obj : req.lstDevID)
            {
                // Any element that is not a BigInteger throws ClassCastException and is answered
                // with an error code. intValue keeps only the low 32 bits of larger values.
                BigInteger tmp = (BigInteger)obj;
                devIDs.add(Integer.valueOf(tmp.intValue()));
            }
        }
        catch (Exception e)
        {
            LOGGER.error("req is not valid");
            rsp.oResult.iCode = BigInteger.valueOf(1107498874L);
            return;
        }
        
        try
        {
            NECommuParamsDTO neCommuParamsDTO = NECommuParamsUtil.queryNetconfParams(devIDs);
            List<NetConfPara> netconfParas = NECommuParamsUtil.getNetconfParams(neCommuParamsDTO);
            // Walking the requested IDs, not the query result, keeps request order and gives one
            // entry per ID, duplicates included. For example, a request for [5, 7] with only 5
            // stored yields the entry for 5, then a placeholder with devID 7 and auth mode -1.
            for (Integer devID : devIDs)
            {
                boolean find = false;
                for (NetConfPara para : netconfParas)
                {
                    if (devID.equals(para.getDevID()))
                    {
                        rsp.lstNetconfPara.add(NetConfParaTranslator.encodeAsnNetconfBasePara(para));
                        find = true;
                        break;
                    }
                }
                //不存在的给一个空的slot DEVID，authType -1,其余为空
                if (!find)
                {
                    NetConfPara notExist = new NetConfPara();
                    notExist.setDevID(devID);
                    notExist.setAuthMode(NOT_EXIST_PARA);
                    rsp.lstNetconfPara.add(NetConfParaTranslator.encodeAsnNetconfBasePara(notExist));
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("Error occurs queryNetconfPara fail", e);
            // The exception's error code replaces the success code set at the start.
            rsp.oResult.iCode = BigInteger.valueOf(e.getErrorCode());
        }
    }
}
