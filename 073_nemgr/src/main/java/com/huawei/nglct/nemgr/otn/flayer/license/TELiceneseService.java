/*
 * Reads license data for one network element and returns a single consumption figure. It takes the
 * first NE ID from the request and sends a synchronous license-consume query for that NE. It then
 * sends a synchronous license-configuration query on the same session and logs both replies. The
 * response gets one name/value pair whose value is the number of objects in the consume reply, and
 * it is marked successful in every case.
 */
package com.huawei.nglct.nemgr.otn.flayer.license;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNStartPathInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnQueryCPModeNameRsp;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseConsumeReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseConsumeRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseGroupInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseGroupInfoRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnLicenseObjectParam;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TELiceneseService
    extends TEAbstractTaskHandler<QAsnGetOTNStartPathInfoReq, QAsnQueryCPModeNameRsp>
{
    
    public TELiceneseService(int cmdcode)
    {
        super(cmdcode);
    }
 
    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    @Override
    protected Result<?> executeTask(QAsnGetOTNStartPathInfoReq req, QAsnQueryCPModeNameRsp rsp, Task task){

        // eml_bscfg_nelicenseinfo
        int TE_CMD_GET_NE_LICENSE_INFO_FROM_NE = 2180294;
        // eml_pubsvr
        int TE_CMD_GET_NE_LICENSE_CFG = 2179825;
        char TE_PROCESS_ID_EMS_EML_PUBSVR = 178;
        char TRANS_PUBLIC_PROCESS = TE_PROCESS_ID_EMS_EML_PUBSVR;
        
        // Only the first entry of neIDList is used, so the list must hold at least one entry; any
        // further NEs are ignored.
        int neID = (int) req.neIDList.get(0);
        
        AsnGetNeLicenseConsumeReq  Greq = new AsnGetNeLicenseConsumeReq();
        Greq.userID = BigInteger.valueOf(0) ;
        Greq.missionID = BigInteger.valueOf(0) ;
        AsnGetNeLicenseConsumeRsp Grsp = new AsnGetNeLicenseConsumeRsp();
       
        // A single query object carrying the NE ID is the only entry in objectList; type, shelfID
        // and retCode are all set to zero.
        AsnLicenseObjectParam queryPara = new AsnLicenseObjectParam();
        queryPara.type = BigInteger.valueOf(0) ;
        queryPara.neID = BigInteger.valueOf(neID) ;
        queryPara.shelfID = BigInteger.valueOf(0) ;
        queryPara.retCode = BigInteger.valueOf(0) ;
        Greq.objectList.add(queryPara);
        
        // One session serves both synchronous sends below, which run one after the other.
        IMessageSession session = new MdpSessionImpl();
        int ret = session.sendSyncMessage((char) 0xfc9, (byte) 0, TE_CMD_GET_NE_LICENSE_INFO_FROM_NE, Greq,
            Grsp);
        // A nonzero status is only logged; the method still goes on to the second query and to
        // counting Grsp.objectList.
        if (ret != 0)
        {
            logger.error("Send TE_CMD_GET_NE_LICENSE_INFO_FROM_NE to eml_pubsvr failed:" + ret);
        }
        logger.info(Grsp.getClass().getName() + "="
            + AsnUtil.toString(Grsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        AsnGetNeLicenseGroupInfoReq pubreq = new AsnGetNeLicenseGroupInfoReq();
        AsnGetNeLicenseGroupInfoRsp pubrsp = new AsnGetNeLicenseGroupInfoRsp();
        pubreq.userID = BigInteger.valueOf(0) ;
        pubreq.missionID = BigInteger.valueOf(0) ;
        // The second request goes to the process ID held in TRANS_PUBLIC_PROCESS, and its reply
        // pubrsp is written to the log below.
        ret = session.sendSyncMessage(TRANS_PUBLIC_PROCESS, (byte) 0, TE_CMD_GET_NE_LICENSE_CFG, pubreq,
        		pubrsp);
	    if (ret != 0)
	    {
	        logger.error("Send TECMDCODE_GET_NE_LICENSE_CFG to eml_pubsvr failed:" + ret);
	    }
	    logger.info(pubrsp.getClass().getName() + "="
	        + AsnUtil.toString(pubrsp, AsnUtil.getRequestAsnPrintTruncateSize()));
	    
	    // The reported value is the entry count of the consume reply turned into a double. For
	    // example, three entries give 3.0, which is sent as the text "3.0".
	    double neConsume = Grsp.objectList.size();
	    QAsnNameAndValueString nv = new QAsnNameAndValueString();
	    nv.name = "neConsumValue".getBytes();;
	    nv.value = String.valueOf(neConsume).getBytes();
	    // Success is set and SUCESS is returned whatever status codes the two sends produced.
	    rsp.result.isSuccess = true;
	    rsp.modelList.add(nv);
        return Result.SUCESS();
        
    }

}
