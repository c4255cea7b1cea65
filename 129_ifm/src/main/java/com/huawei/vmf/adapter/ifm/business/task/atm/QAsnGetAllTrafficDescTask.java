/*
 * Lists the full traffic descriptors of one NE. The code queries AtmGlobalService rows by device
 * ID and converts each row into a descriptor with an index, an eight-entry parameter list and a
 * northbound service-type code. Fields that have no stored counterpart are filled with -1 or empty
 * values. executeTask writes the returned result code into the response, while the entries go
 * straight into its list.
 */
package com.huawei.vmf.adapter.ifm.business.task.atm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorInfoList;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAllTrafficDescriptorReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAllTrafficDescriptorRsp;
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

public class QAsnGetAllTrafficDescTask
{
    /**
     * Marks a value the stored service cannot supply, both in the parameter list and for an
     * unmapped service type.
     */
    private static final int INVALID_VALUE = -1;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Northbound service-type codes sent in the response; the mapping from stored service types is
     * made further down in this file.
     */
    private static final int NBI_ATMSERVICE_TYPE_CBR = 2;

    private static final int NBI_ATMSERVICE_TYPE_RTVBR = 3;

    private static final int NBI_ATMSERVICE_TYPE_NRTVBR = 4;

    private static final int NBI_ATMSERVICE_TYPE_UBR = 6;

    private static final int NBI_ATMSERVICE_TYPE_UBRPLUS = 8;

    public void executeTask(QAsnGetAllTrafficDescriptorReq req, QAsnGetAllTrafficDescriptorRsp rsp,
            Task task)
    {
        rsp.result.result = queryFromDB(req.neID, rsp.tdList);
    }

    /**
     * Returns 0 on success, including when no row matches; returns the error code of a
     * VMFException; returns a fixed code for any other exception. Entries appended before a
     * failure stay in tdList.
     */
    public int queryFromDB(int devID, QAsnTrafficDescriptorInfoList tdList)
    {
        Collection<AtmGlobalService> fiterIndexs = new ArrayList<AtmGlobalService>();
        AtmGlobalService fiterIndex = new AtmGlobalService();
        fiterIndex.setDevID(devID);
        fiterIndexs.add(fiterIndex);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // Only the devID field of the filter object is used for matching.
            Collection<AtmGlobalService> atmServices = dao.queryByFields(AtmGlobalService.class,
                    new String[] { "devID" }, fiterIndexs, false);
            if (CollectionUtils.isEmpty(atmServices))
            {
                return 0;
            }

            for (AtmGlobalService atmService : atmServices)
            {
                QAsnTrafficDescriptorInfo asnTrafficDesc = new QAsnTrafficDescriptorInfo();
                asnTrafficDesc.tdIndex.neID = devID;
                asnTrafficDesc.tdIndex.poTrafficDescriptorName = StringUtil.globalByte(atmService
                        .getAtmServiceName());
                // No numeric descriptor ID is stored, so the index always carries -1.
                asnTrafficDesc.tdIndex.trafficDescriptorID = -1;
                // The parameter list is positional and always has eight entries: two unset, PCR,
                // SCR, one unset, MBS, CDVT, one unset. A null stored value becomes -1, so PCR
                // 1000 with no SCR gives -1, -1, 1000, -1 in the first four entries.
                asnTrafficDesc.tdAttr.paraList.add(Integer.valueOf(INVALID_VALUE));
                asnTrafficDesc.tdAttr.paraList.add(Integer.valueOf(INVALID_VALUE));
                asnTrafficDesc.tdAttr.paraList.add(Integer
                        .valueOf(null != atmService.getPcr() ? atmService.getPcr().intValue() : -1));
                asnTrafficDesc.tdAttr.paraList.add(Integer
                        .valueOf(null != atmService.getScr() ? atmService.getScr().intValue() : -1));
                asnTrafficDesc.tdAttr.paraList.add(Integer.valueOf(INVALID_VALUE));
                asnTrafficDesc.tdAttr.paraList.add(Integer
                        .valueOf(null != atmService.getMbs() ? atmService.getMbs().intValue() : -1));
                asnTrafficDesc.tdAttr.paraList.add(Integer
                        .valueOf(null != atmService.getCdvt() ? atmService.getCdvt().intValue() : -1));
                asnTrafficDesc.tdAttr.paraList.add(Integer.valueOf(INVALID_VALUE));

                // The stored type is compared with equals against each enum constant, so a null or
                // unlisted type falls through to -1.
                Integer serviceType = atmService.getAtmServiceType();
                if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.CBR.equals(serviceType))
                {
                    asnTrafficDesc.tdAttr.serviceType = NBI_ATMSERVICE_TYPE_CBR;
                }
                else if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.NRT_VBR.equals(serviceType))
                {
                    asnTrafficDesc.tdAttr.serviceType = NBI_ATMSERVICE_TYPE_NRTVBR;
                }
                else if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.RT_VBR.equals(serviceType))
                {
                    asnTrafficDesc.tdAttr.serviceType = NBI_ATMSERVICE_TYPE_RTVBR;
                }
                else if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.UBR.equals(serviceType))
                {
                    asnTrafficDesc.tdAttr.serviceType = NBI_ATMSERVICE_TYPE_UBR;
                }
                else if (AtmGlobalService.ATM_SERVICE_TYPE_ENUM.UBR_PLUS.equals(serviceType))
                {
                    asnTrafficDesc.tdAttr.serviceType = NBI_ATMSERVICE_TYPE_UBRPLUS;
                }
                else
                {
                    asnTrafficDesc.tdAttr.serviceType = INVALID_VALUE;
                }

                // 以下字段直接填充默认值
                asnTrafficDesc.tdAttr.strUserLabel = "".getBytes(StandardCharsets.UTF_8);
                asnTrafficDesc.tdAttr.strOwner = "".getBytes(StandardCharsets.UTF_8);
                asnTrafficDesc.tdAttr.strNativeEmsName = "".getBytes(StandardCharsets.UTF_8);
                // These four attributes are always reported as unset, since the stored service
                // does not hold them.
                asnTrafficDesc.tdAttr.activeState = -1;
                asnTrafficDesc.tdAttr.tdType = -1;
                asnTrafficDesc.tdAttr.qosLevel = -1;
                asnTrafficDesc.tdAttr.frameDiscard = -1;
                tdList.add(asnTrafficDesc);
            }
            logger.info("query finished!");
            return 0;
        }
        catch (VMFException vmfException)
        {
            logger.error("query failed!", vmfException);
            // The DAO's own error code becomes the response result.
            return vmfException.getErrorCode();
        }
        catch (Exception e)
        {
            logger.error("query Exception failed!", e);
            return 1107499876;
        }
    }
}
