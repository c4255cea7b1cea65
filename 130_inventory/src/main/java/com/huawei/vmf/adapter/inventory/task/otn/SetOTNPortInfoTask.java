/*
 * Turns an ASN request that sets OTN port wavelengths into modify records for OpticalInfo objects,
 * and reports each port that fails in an error-info response. decode walks the port entries and
 * takes a wavelength channel number from each entry's line port attributes. It then looks up the
 * stored optical record by device, slot, optional subslot and port position, and either records a
 * modify change or marks the port as failed. The failedInfos field is shared state: decode clears
 * and fills it, and encode reads it, so encode depends on decode having run first on the same
 * instance. encode merges the recorded changes with the failed ports and copies every non-zero
 * return code into the response.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortAttr;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetOTNPortInfoTask extends AbstractConfigQTask<QAsnSetOTNPortInfoReq, QAsnErrInfoReturn>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(SetOTNPortInfoTask.class);

    /**
     * Ports that could not become a change. They never enter the change record, so encode appends
     * them separately to report their error codes.
     */
    private final List<OpticalInfo> failedInfos = new ArrayList<OpticalInfo>();

    public SetOTNPortInfoTask()
    {
        super(EOperationType.MODIFY);
        
        this.addMoCompositeService(OpticalInfo.class, new DefaultCompositeService(OpticalInfo.class));
    }

    @Override
    protected void decode(QAsnSetOTNPortInfoReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        Context ctx = asnTranslatorContext.getTransactionContext();
        // Cleared at the start of each decode so that failures from an earlier request handled by
        // this instance are not reported again.
        failedInfos.clear();
        for (Object object : req.portInfoList)
        {
            QAsnOTNPortInfo otnPortInfo = (QAsnOTNPortInfo)object;
            QAsnPortIndex portIndex = otnPortInfo.portIndex;
            QAsnOTNPortAttr portAttr = otnPortInfo.portAttr;
            Integer neID = portIndex.neID;
            Integer slotID = portIndex.slotID;
            Integer subSlotID = portIndex.subSlotID;
            // The port ID goes through OTNPortTask's ASN-to-model conversion, and the converted
            // value is used as parentRelPosition in the database lookup.
            Integer portID = OTNPortTask.portIDConvertorAsn2Mo(portIndex.portID);
            
            // Stays null when there are no line attributes or both wave lists are empty, and
            // addMO2Context then reports the port as failed because no channel number is set.
            BigInteger waveLen = null;
            if ((null != portAttr) && (null != portAttr.linePortAttr))
            {
                if ((null != portAttr.linePortAttr.setInWaveNum)
                        && (!portAttr.linePortAttr.setInWaveNum.isEmpty()))
                {
                    waveLen = (BigInteger)portAttr.linePortAttr.setInWaveNum.get(0);
                }

                // The output wavelength is checked after the input one, so when both lists have
                // values the output value wins; for example in [32] and out [40] gives 40.
                if ((null != portAttr.linePortAttr.setOutWaveNum)
                        && (!portAttr.linePortAttr.setOutWaveNum.isEmpty()))
                {
                    waveLen = (BigInteger)portAttr.linePortAttr.setOutWaveNum.get(0);
                }
            }

            OpticalInfo opticalInfo = new OpticalInfo();
            opticalInfo.setDevID(neID);
            opticalInfo.setSlotID(slotID);
            opticalInfo.setSubSlotID(subSlotID);
            opticalInfo.setParentRelPosition(portID);
            
            if (null != waveLen)
            {
                // intValue keeps only the low 32 bits of the BigInteger.
                opticalInfo.setWaveLengthChannelNum(waveLen.intValue());
            }
            addMO2Context(ctx, opticalInfo);
        }
    }

    /**
     * Produces one of three outcomes: a modify change in the context; result code 1 plus an entry
     * in failedInfos; or, when the lookup throws VMFException, that exception's error code plus an
     * entry in failedInfos.
     */
    private void addMO2Context(Context ctx, OpticalInfo opticalInfo)
    {
        // add the po to context
        IMOChangeRecord<OpticalInfo> record = ctx.addChangeRecord(OpticalInfo.class);
        OperResult operResult = ctx.getOperResult();
        try
        {
            // query the port info from vmf db
            String[] filter = null;
            // With no subslot in the request, subSlotID is left out of the match, so the lookup is
            // by device, slot and position only. The stored subslot is then copied back in the
            // else branch.
            if (null == opticalInfo.getSubSlotID())
            {
                filter = new String[]{"devID", "slotID", "parentRelPosition"};
            }
            else
            {
                filter = new String[]{"devID", "slotID", "subSlotID", "parentRelPosition"};
            }
            OpticalInfo dbOpticalInfo = queryMOFromDB(OpticalInfo.class, opticalInfo, filter);

            // The same failure code 1 covers both a port missing from the database and a request
            // that carried no wavelength.
            if ((null == dbOpticalInfo)
                    || (null == opticalInfo.getWaveLengthChannelNum()))
            {
                operResult.addMoOperResult(opticalInfo, 1);
                failedInfos.add(opticalInfo);
            }
            else
            {
                // Copies the identity fields the request lacks (subslot, chassis, position) from
                // the stored row, so the modify change targets a fully identified object.
                opticalInfo.setSubSlotID(dbOpticalInfo.getSubSlotID());
                opticalInfo.setChassisID(dbOpticalInfo.getChassisID());
                opticalInfo.setPosition(dbOpticalInfo.getPosition());
                // The change item carries the property name, the requested channel number and the
                // stored channel number.
                record.addModify(
                                    opticalInfo,
                                    new PropertyChangeItem("waveLengthChannelNum", opticalInfo.getWaveLengthChannelNum(), dbOpticalInfo.getWaveLengthChannelNum()));
            }
        }
        catch (VMFException e)
        {
            operResult.addMoOperResult(opticalInfo, e.getErrorCode());
            failedInfos.add(opticalInfo);
            LOGGER.error("SetOTNPortInfo fail.", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void encode(QAsnErrInfoReturn rsp, IAsnTranslationContext asnTranslatorContext)
            throws VMFException
    {
        // Starts at success. Each failing port overwrites it, so the last failing port in
        // iteration order decides the overall result.
        rsp.result = 0;
        Context ctx = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<OpticalInfo> record = ctx.getChangeRecord(OpticalInfo.class);
        OperResult operResult = ctx.getOperResult();
        // Copied into a new list so that adding failedInfos does not alter the collection returned
        // by the change record.
        Collection<OpticalInfo> opticalInfos = new ArrayList<OpticalInfo>(record.getAllChanges());
        opticalInfos.addAll(failedInfos);
        
        for (OpticalInfo opticalInfo : opticalInfos)
        {
            QAsnSingleReturn result = AsnTranslatorUtil.getMoQAsnSingleReturn(
                    opticalInfo,
                    operResult);
            if (0 != result.retCode.intValue())
            {
                rsp.result = result.retCode;
                // construct the error infos
                QAsnErrInfo errorInfo = new QAsnErrInfo();
                errorInfo.objID = new QAsnTinyIntList();
                // Only the device ID identifies the failed object; slot and port are not included
                // in the error entry.
                errorInfo.objID.add(opticalInfo.getDevID());
                errorInfo.errCode = result.retCode;
                errorInfo.strOperDesc = result.reason;
                
                if (null == rsp.errList)
                {
                    rsp.errList = new QAsnErrInfoList();
                }
                rsp.errList.add(errorInfo);
            }
        }
    }

    /**
     * Returns the first match, or null when the DAO returns null or an empty collection.
     */
    private <T> T queryMOFromDB(Class<T> clazz, T mo, String[] fields) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<T> dbMOs = dao.queryByFields(clazz, fields, Collections.singleton(mo), false);
        return (null == dbMOs || dbMOs.isEmpty()) ? null : dbMOs.iterator().next();
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetOTNPortInfoReq req)
    {
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetOTNPortInfoReq req)
    {
        return new byte[0];
    }

}
