/*
 * Answers a traffic-descriptor list request by looking up ATM global services through the default
 * DAO and turning each match into a protocol descriptor record. executeTask passes the request's
 * index list and the response's output list to queryFromDB, then stores the returned code as the
 * response result. queryFromDB first builds one key object per requested index from its device ID,
 * VR ID 0 and descriptor name. It then runs a single keyed query and appends one
 * QAsnTrafficDescriptorInfo per returned row to the caller's list.
 */
package com.huawei.vmf.adapter.ifm.business.task.atm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorIndex;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorIndexList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorInfoList;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetTrafficDescriptorListReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetTrafficDescriptorListRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmGlobalService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Queries ATM traffic descriptors from the database
 *
 */
public class QAsnGetSingleTrafficDescTask {
    /**
     * Default vrid
     */
    private static final int DEFAULT_VRID = 0;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Descriptors are appended to rsp.tdInfoList in place, so only the result code is assigned
     * here; 0 means success.
     */
    public void executeTask(QAsnGetTrafficDescriptorListReq req, QAsnGetTrafficDescriptorListRsp rsp, Task task) {
        rsp.result.result = queryFromDB(req.tdIndexList, rsp.tdInfoList);
    }

    /**
     * Query TrafficDescs from DB
     *
     * @param tdIndexList TrafficDesc to query
     * @param tdList queryed TrafficDesc
     * @return resul of the query
     */
    public int queryFromDB(QAsnTrafficDescriptorIndexList tdIndexList, QAsnTrafficDescriptorInfoList tdList) {
        Collection<AtmGlobalService> fiterIndexs = new ArrayList<AtmGlobalService>();
        for (Object obj : tdIndexList) {
            QAsnTrafficDescriptorIndex tdIndex = (QAsnTrafficDescriptorIndex) obj;
            // This check runs before any DAO call, so one null name fails the whole request and
            // nothing is queried.
            if (null == tdIndex.poTrafficDescriptorName) {
                logger.error("The poTrafficDescriptorName is null.");
                return 1107499878;
            }

            AtmGlobalService fiterIndex = new AtmGlobalService();
            fiterIndex.setDevID(tdIndex.neID);
            // The VR ID is fixed, so only services stored under VR 0 can match a requested index.
            fiterIndex.setVrID(DEFAULT_VRID);
            fiterIndex.setAtmServiceName(StringUtil.globalString(tdIndex.poTrafficDescriptorName));

            fiterIndexs.add(fiterIndex);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // All keys go into one query, so indexes with no stored service produce no entry and
            // the output can be shorter than the request.
            Collection<AtmGlobalService> atmServices = dao.queryByKey(AtmGlobalService.class, fiterIndexs, false);
            if (CollectionUtils.isEmpty(atmServices)) {
                logger.info("The query result is empty.");
                // An empty match is still reported as success, with tdList left unchanged.
                return 0;
            }

            for (AtmGlobalService atmService : atmServices) {
                QAsnTrafficDescriptorInfo asnTrafficDesc = new QAsnTrafficDescriptorInfo();
                asnTrafficDesc.tdIndex.neID = atmService.getDevID();
                asnTrafficDesc.tdIndex.poTrafficDescriptorName = StringUtil.globalByte(atmService.getAtmServiceName());
                // No descriptor ID is stored with the service, so -1 is returned in its place.
                asnTrafficDesc.tdIndex.trafficDescriptorID = -1;

                // 默认其他参数置为 -1
                asnTrafficDesc.tdAttr.paraList.add(-1);
                // The list is built by position into eight entries: indexes 0, 1, 4 and 7 are -1
                // placeholders, and 2, 3, 5 and 6 hold PCR, SCR, MBS and CDVT. A null stored value
                // also becomes -1. For example, pcr null, scr 500, mbs 20 and cdvt null give [-1,
                // -1, -1, 500, -1, 20, -1, -1].
                asnTrafficDesc.tdAttr.paraList.add(-1);
                asnTrafficDesc.tdAttr.paraList.add((null != atmService.getPcr()) ? atmService.getPcr().intValue()
                        : -1); // pcr
                asnTrafficDesc.tdAttr.paraList.add((null != atmService.getScr()) ? atmService.getScr().intValue()
                        : -1); // scr
                asnTrafficDesc.tdAttr.paraList.add(-1);
                asnTrafficDesc.tdAttr.paraList.add((null != atmService.getMbs()) ? atmService.getMbs().intValue()
                        : -1); // MBS
                asnTrafficDesc.tdAttr.paraList.add((null != atmService.getCdvt()) ? atmService.getCdvt().intValue()
                        : -1); // CDVT
                asnTrafficDesc.tdAttr.paraList.add(-1);

                // service type:
                Integer serviceType = atmService.getAtmServiceType();
                // Each stored service-type constant maps to a fixed protocol code, and a null or
                // unlisted type falls through to -1.
                if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.CBR.equals(serviceType)) {
                    asnTrafficDesc.tdAttr.serviceType = 2;
                } else if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.NRT_VBR.equals(serviceType)) {
                    asnTrafficDesc.tdAttr.serviceType = 4;
                } else if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.RT_VBR.equals(serviceType)) {
                    asnTrafficDesc.tdAttr.serviceType = 3;
                } else if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.UBR.equals(serviceType)) {
                    asnTrafficDesc.tdAttr.serviceType = 6;
                } else if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.UBR_PLUS.equals(serviceType)) {
                    asnTrafficDesc.tdAttr.serviceType = 8;
                } else {
                    asnTrafficDesc.tdAttr.serviceType = -1;
                }
                // Text attributes are set to empty byte arrays rather than left null.
                asnTrafficDesc.tdAttr.strUserLabel = "".getBytes(StandardCharsets.UTF_8);
                asnTrafficDesc.tdAttr.strOwner = "".getBytes(StandardCharsets.UTF_8);
                asnTrafficDesc.tdAttr.strNativeEmsName = "".getBytes(StandardCharsets.UTF_8);
                asnTrafficDesc.tdAttr.activeState = -1;
                asnTrafficDesc.tdAttr.tdType = -1;
                asnTrafficDesc.tdAttr.qosLevel = -1;
                asnTrafficDesc.tdAttr.frameDiscard = -1;

                // 加入结果列表
                tdList.add(asnTrafficDesc);
            }

            logger.info("query finished!");
            return 0;
        } catch (VMFException e) {
            logger.error("query failed!", e);
            // The DAO's own error code is passed back, while any other exception maps to the fixed
            // code below.
            return e.getErrorCode();
        } catch (Exception exception) {
            logger.error("query Exception failed!", exception);
            return 1107499876;
        }
    }

}
