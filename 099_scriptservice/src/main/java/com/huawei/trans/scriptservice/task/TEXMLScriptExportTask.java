/*
 * Checks an XML script export request and logs what it receives. It returns early on null
 * arguments or an empty NE list, scans the list up to the first entry that is not a BigInteger,
 * and logs which of two script types was requested.
 */
package com.huawei.trans.scriptservice.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_asn_trans_util.AsnXmlScriptCommandReq;
import com.huawei.network.qasn.m_asn_trans_util.AsnXmlScriptCommandRsp;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEXMLScriptExportTask
{
    
    private Logger logger=  LoggerFactory.getLogger(TEXMLScriptExportTask.class);
    
    public void doXMLScriptExport(AsnXmlScriptCommandReq req,AsnXmlScriptCommandRsp rsp,Task task){

        if (null == req || null == rsp)
        {
            logger.error("req or rsp is null. doScriptExport error, taskName=" + this.getClass().getName() + ", req=" + req + ", rsp=" + rsp);

            return;
        }
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        if (CollectionUtils.isEmpty(req.neList))
        {
            logger.info("neList is empty!");
            return;
        }
        
        int scriptType = req.scriptType.intValue();
        // BigInteger entries are passed over; the first entry of another type is logged and ends
        // the scan.
        for(Object neID:req.neList)
        {
            if(neID instanceof BigInteger)
            {
                continue;
            }
            logger.info("neId is not instance of Integer. neId="+neID);
            break;
        }
        // Only the matched type is logged; any other script type produces no log line.
        if(TEScriptDataConstants.SCRIPT_TYPE.ST_XML_NE_CFG.getValue()==scriptType)
        {
            logger.info("scriptType is ST_XML_NE_CFG!");
            
        }
        else if((TEScriptDataConstants.SCRIPT_TYPE.ST_PORTNAME.getValue()==req.scriptType.intValue()))
        {
            logger.info("scriptType is ST_PORTNAME!");
        }
        
    }
    
}
