/*
 * Handles a TSDN NE service sync request. For each service entry whose NE is known, it looks up a
 * handler class name by service type, creates the handler by reflection and passes it the NE ID
 * and the first detail value as a string. Each handled entry adds an NE result to the response.
 * The top-level error code ends up holding the return code of the last handled entry. For the
 * tunnel and Ethernet service types, a successful handler's static key buffer is joined into a
 * local comma-separated list, which spellSrvInfo wraps as a JSON service_key array in syncAddInfo.
 */
package com.huawei.nglct.nemgr.otn.handler.tsdn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnNeResult;
import com.huawei.network.qasn.m_q_common.QAsnNeResultList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QSingleResult;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnNESrvInfo;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnNESrvInfoList;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnNESrvSyncReq;
import com.huawei.network.qasn.m_q_trans_ne_syncstate.QAsnNESrvSyncRsp;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.tsdndatasync.ITETsdnDataSyncHandler;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.vmf.adapter.inventory.tsdndatasync.TEETHPortSyncHandler;
import com.huawei.vmf.adapter.inventory.tsdndatasync.TEETHServiceSyncHandler;
import com.huawei.vmf.adapter.inventory.tsdndatasync.TETpTnlSyncHandler;
import com.huawei.vmf.adapter.inventory.tsdndatasync.TETsdnEthOAMSyncHandler;
import com.huawei.vmf.adapter.inventory.tsdndatasync.TETsdnEthVirtualPortSyncHandler;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TETsdnDataSyncTask extends
        TEAbstractTaskHandler<QAsnNESrvSyncReq, QAsnNESrvSyncRsp> {

    private final Logger logger = LoggerFactory
            .getLogger(TETsdnDataSyncTask.class);
    
    /**
     * Static buffer of comma-joined service keys; each request builds its keys in a local buffer
     * of its own.
     */
    public static StringBuffer sBuffer = new StringBuffer();

    /**
     * WEB定义的TSDN网元下发的SRVYPE
     */
    private static final Integer WEB_RESTYPE_U2K_ETH_PORT = 45;
    private static final Integer WEB_RESTYPE_U2K_ETH_VP = 46;
    private static final Integer WEB_RESTYPE_U2K_TP_TNL = 47;
    private static final Integer WEB_RESTYPE_U2K_ETH_SERVICE = 48;
    private static final Integer WEB_RESTYPE_U2K_ETH_OAM = 49;
    private static final Integer WEB_RESTYPE_U2K_CLIENT = 44;
    private static final Integer WEB_RESTYPE_U2K_ASONTUNNEL = 42;
    private static final Integer WEB_RESTYPE_U2K_ODUKXC = 53;

    /**
     * Maps a service type to a handler class name, and the client and ASON tunnel types share one
     * handler. Each named class is created with its no-argument constructor and cast to
     * ITETsdnDataSyncHandler.
     */
    private static Map<Integer, String> srvTypeToHandlerMap = new HashMap<Integer, String>() {
        private static final long serialVersionUID = -6055448432990231235L;
        {
            put(WEB_RESTYPE_U2K_CLIENT,
                    TETsdnClientSyncHandler.class.getName());
            put(WEB_RESTYPE_U2K_ETH_VP,
                    TETsdnEthVirtualPortSyncHandler.class.getName());
            put(WEB_RESTYPE_U2K_ETH_OAM,
                    TETsdnEthOAMSyncHandler.class.getName());
            put(WEB_RESTYPE_U2K_ASONTUNNEL,
                    TETsdnClientSyncHandler.class.getName());
            put(WEB_RESTYPE_U2K_ETH_PORT,
                    TEETHPortSyncHandler.class.getName());
            put(WEB_RESTYPE_U2K_TP_TNL, TETpTnlSyncHandler.class.getName());
            put(WEB_RESTYPE_U2K_ETH_SERVICE,
                    TEETHServiceSyncHandler.class.getName());
            put(WEB_RESTYPE_U2K_ODUKXC, TETsdnOdukXCSyncHandler.class.getName());
        }
    };
    
    /**
     * Registering a type makes executeTask dispatch it; registering an existing type replaces its
     * earlier class name, since the map is shared by all instances.
     */
    public static void register(Integer srvType, String ClassName) {
        srvTypeToHandlerMap.put(srvType, ClassName);
    }
    
    public TETsdnDataSyncTask(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnNESrvSyncReq req, QAsnNESrvSyncRsp rsp,
            Task task) {
        // A null missionID is set to zero before the request is logged.
        if (req.missionID == null) {
            req.missionID = new BigInteger("0");
        }
        logger.info("start to sync TSDN data, request:" + req.toString());
        StringBuffer sBuffer = new StringBuffer();
        if (sBuffer != null) {
        	sBuffer.delete(0, sBuffer.length());
        }
        
        if (rsp.errorCode == null) {
            rsp.errorCode = new QSingleResult();
        }
        // The error code starts at zero, so a request in which no entry is handled reports
        // success.
        rsp.errorCode.iObjID = BigInteger.ZERO;
        rsp.errorCode.iResult = BigInteger.ZERO;
        
        if (rsp.resultList == null) {
            rsp.resultList = new QAsnNeResultList();
        }
        
        Integer srvType = -1;
        QAsnNESrvInfoList srvInfoList = req.neSrvInfoList;
        for (Object info : srvInfoList) {
            QAsnNESrvInfo srvInfo = (QAsnNESrvInfo) info;
            int neid = srvInfo.neID;
            TETransNE ne = getTransNE(neid);
            // Entries whose NE ID is not in the NE list are skipped without adding an NE result.
            if(ne == null){
            	continue;
            }
            srvType = srvInfo.srvType.intValue();
            QAsnNVSList detailInfo = srvInfo.srvDetailInfo;
            String hanlerClass = srvTypeToHandlerMap.get(srvType);
            int size = detailInfo.size();
            // An entry with no detail values ends the whole request with a null result, so later
            // entries are not handled and no service_key list is written.
            if (size < 1) {
                return null;
            }
            QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString) detailInfo
                    .get(0);
            // Only the first name/value pair is used; its bytes are decoded with the platform
            // default charset.
            String strDetialInfo = new String(nameAndValue.value);
            // Service types with no registered class are skipped without an NE result.
            if(hanlerClass != null) {
            	try {
            		ITETsdnDataSyncHandler dataSyncHandle = (ITETsdnDataSyncHandler) Class
            				.forName(hanlerClass).newInstance();
            		int retcode = dataSyncHandle.handler(neid, strDetialInfo);
            		if (retcode == 0) {
            			// Only these two types contribute keys, read from the handler classes'
            			// static buffers after the handler returns. For example, if sBuffer holds
            			// "a" and the tunnel buffer holds "b", the result is "a,b". An empty
            			// handler buffer adds nothing, not even a comma.
            			if (srvType.equals(WEB_RESTYPE_U2K_TP_TNL)) {
            				logger.info("TETpTnlSyncHandler.sb :"
            						+ TETpTnlSyncHandler.sb.toString());
            				if (TETpTnlSyncHandler.sb.length() > 0
            						&& sBuffer.length() > 0) {
            					sBuffer.append(",");
            				}
            				sBuffer.append(TETpTnlSyncHandler.sb);
            			} else if (srvType.equals(WEB_RESTYPE_U2K_ETH_SERVICE)) {
            				logger.info("TEETHServiceSyncHandler.sb :"
            						+ TEETHServiceSyncHandler.sb.toString());
            				if (TEETHServiceSyncHandler.sb.length() > 0
            						&& sBuffer.length() > 0) {
            					sBuffer.append(",");
            				}
            				sBuffer.append(TEETHServiceSyncHandler.sb);
            			}
            		}
            		
            		QAsnNeResult result = new QAsnNeResult();
            		result.neID = neid;
            		result.result = new QAsnSingleReturn();
            		result.result.isSuccess = true;
            		if (retcode != 0) {
            			result.result.isSuccess = false;
            		}
            		result.result.retCode = retcode;
            		// Overwritten for each handled entry, so the last one wins, even a zero after
            		// an earlier failure.
            		rsp.errorCode.iResult = BigInteger.valueOf(retcode);
            		rsp.resultList.add(result);
            		logger.info("handel sync data, srvType:" + srvType
            				+ ", return result:" + result);
            	} catch (InstantiationException e) {
            		logger.error("TSDN Sync data catch exception ", e);
            	} catch (IllegalAccessException e) {
            		logger.error("TSDN Sync data catch exception ", e);
            	} catch (ClassNotFoundException e) {
            		logger.error("TSDN Sync data catch exception ", e);
            	}
            }
        }
        
        // syncAddInfo is set only when at least one key was gathered.
        if (sBuffer != null && !sBuffer.toString().isEmpty() && !sBuffer.toString().equals(",")) {
        	spellSrvInfo(rsp, sBuffer);
        }
        
        logger.info("end to sync TSDN data, rsp:" + rsp.toString());
        return Result.SUCESS();
    }
  
    /**
     * 拼接信息
     */
    private void spellSrvInfo(QAsnNESrvSyncRsp rsp, StringBuffer sb) {
        String tnlKey = sb.toString();
        StringBuffer sbf = new StringBuffer();
        // Keys "a,b" become {"service_key":[a,b]}. Keys are inserted as they stand, so any JSON
        // quoting must already be in the handlers' strings.
        sbf.append("{").append("\"service_key\":[").append(tnlKey).append("]}");
        rsp.syncAddInfo = sbf.toString().getBytes();
        logger.info("sbf :" + sbf.toString());
    }

    /**
     * 获得TransMO的网元
     */
    private TETransNE getTransNE(int phyNEID) {
        // May return null; executeTask skips the entry in that case.
        TETransNE ne = TEOtnQLayerServiceCenter.getTENEListIF().getNE(phyNEID);
        return ne;
    }
}
