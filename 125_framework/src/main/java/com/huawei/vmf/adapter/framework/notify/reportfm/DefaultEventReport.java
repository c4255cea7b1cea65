/*
 * Sends one report event per batch of changed MOs. handle collects the distinct device IDs of the
 * batch, has the configured constructor build the report structure, and overwrites the task flag
 * on two report types in one case. It then sends the result as a reliable event with the device
 * IDs when bit 8 of flag is set, and as a non-reliable event otherwise. The overload with a size
 * limit cuts a List of MOs into consecutive chunks of at most that size and runs the same path
 * once per chunk. Failures are logged and swallowed, so callers never see an exception.
 */
package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonRpt;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatusRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * reportFM的默认实现
 *
 */
public class DefaultEventReport implements EventReportIf
{
    private static final Logger LOGGER = RunLogger.getLogger(DefaultEventReport.class);

    private final RptAsn1Constructor asnConstructor;

    private final Class<? extends FStruct> rptAsnClazz;

    private final IAsnTranslator<? extends FStruct, ? extends VmfMO> translator;

    private final int eventId;

    // 标志位，N个bit位表示N种状态：
    // 第1,2,3bit表示创建，修改，删除标志位
    // 第4bit表示是否可靠事件
    // 第5bit表示是否可忽略后续事件
    private long flag;

    private static final int ZERO = 0;

    private static final int ONE = 1;


    public DefaultEventReport(RptAsn1Constructor asnConstructor, Class<? extends FStruct> rptAsnClazz,
        IAsnTranslator<? extends FStruct, ? extends VmfMO> translator, long flag, int eventId)
    {
        this.asnConstructor = asnConstructor;
        this.rptAsnClazz = rptAsnClazz;
        this.translator = translator;
        this.flag = flag;
        this.eventId = eventId;
    }

    /**
     * Empty or null input sends nothing. neids holds each device ID once, in first-seen order, and
     * is used only for reliable events; for example, MOs on devices 5, 7, 5 give [5, 7].
     */
    @Override
    public void handle(Collection<VmfMO> mos, IMOChangeRecord<VmfMO> changedRcd, IAsnTranslationContext translatorContext)
    {
        if(CollectionUtils.isEmpty(mos))
        {
            return;
        }
        try
        {
        	List<Integer> neids = new ArrayList<Integer>();
        	for(VmfMO mo :mos){
        		if (!neids.contains(mo.getDevID())){
                	neids.add(mo.getDevID());
        		}
        	}
        	
            FStruct rptAsn = asnConstructor.construct(translator, translatorContext, mos, rptAsnClazz);
            // When the transaction's task flag equals the literal checked here, the task-flag
            // bytes on these two report types are replaced with that literal's UTF-8 bytes after
            // construct has already set them.
            if (rptAsn instanceof QAsnNeJsonRpt && "U2020".equals(translatorContext.getTransactionContext().getTaskFlag()))
            {
                LOGGER.info("the rpt is QAsnNeJsonRpt and modify/delete/create by supper");
                ((QAsnNeJsonRpt)rptAsn).strTaskFlag = "U2020".getBytes(StandardCharsets.UTF_8);
			}

            if(rptAsn instanceof QAsnObjRunStatusRpt  && "U2020".equals(translatorContext.getTransactionContext().getTaskFlag()))
            {
            	((QAsnObjRunStatusRpt)rptAsn).strTaskFlag = "U2020".getBytes(StandardCharsets.UTF_8);
            }
            
            // Bit 8 is the reliable-event bit: flag 9 (create plus reliable) sends reliably, while
            // flag 1 does not.
            if((flag & 8) == 8){
                sendReliableEvent(eventId,rptAsn,neids);
            }else{
                sendNoReliableEvent(eventId,rptAsn);
            }
        }
        catch(Exception e)
        {
            LOGGER.error("construct report asn1 failed", e);
        }
    }

	/**
	 * A new session object is made for each send; nothing is kept between calls.
	 */
	private IMessageSession getMessageSession()
    {
		return new MdpSessionImpl();
	}
	
	/**
	 * 发送非可靠事件到订阅的Client
	 * @param eventID
	 * @param rpt
	 */
	private void sendNoReliableEvent(int eventID, FStruct rpt)
    {
        // The full ASN text, truncated to the configured size, is built only when debug logging is
        // on; otherwise only the class name is logged.
        String rptLog;
        if(LOGGER.isDebugEnabled()){
            rptLog = rpt.getClass().getName()+"="+ AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize());
        }else{
            rptLog = rpt.getClass().getName();
        }
        LOGGER.info("sendNoReliableEvent eventID = {} asn: {}",eventID,rptLog);
        try
        {
			getMessageSession().sendNoReliableEvent(eventID, rpt);
        }
        catch (VMFException e)
        {
            LOGGER.error("sendNoReliableEvent error. ", e);
        }
	}

	private void sendReliableEvent(int eventID, FStruct rpt,List<Integer> neids)
    {
        String rptLog;
        if(LOGGER.isDebugEnabled()){
            rptLog = rpt.getClass().getName()+"="+ AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize());
        }else{
            rptLog = rpt.getClass().getName();
        }
        LOGGER.info("sendReliableEvent eventID = {} asn : {}",eventID,rptLog);
        try
        {
			getMessageSession().sendReliableEvent(eventID, rpt, neids);
        }
        catch (VMFException e)
        {
            LOGGER.error("sendReliableEvent error. ", e);
        }
	}

	/**
	 * Precondition: maxAsnDataSize must be positive, because splitMos divides by it. Only List
	 * inputs are reported; any other collection type returns without sending, just like an empty
	 * one.
	 */
	@Override
    public void handle(Collection<VmfMO> mos, int maxAsnDataSize,
        IMOChangeRecord<VmfMO> changedRcd, IAsnTranslationContext translatorContext)
    {
        if(CollectionUtils.isEmpty(mos))
        {
            return;
        }

        // 为方便代码共享,使用列表实现处理逻辑。
        if(!(mos instanceof List<?>))
        {
            return;
        }

        Collection<Collection<VmfMO>> moArrays = splitMos((List<VmfMO>)mos, maxAsnDataSize);
        for(Collection<VmfMO> moArray : moArrays)
        {
            handle(moArray, changedRcd, translatorContext);
        }
    }

    /**
     * The chunks are subList views on mos, not copies, so mos must not change structurally while
     * they are in use. Example: 7 MOs with a maximum of 3 give packageSize 3 and chunks [0,3),
     * [3,6) and [6,7), with the last toIndex clipped from 9 to 7. A list no longer than the limit
     * comes back as the single original list.
     */
    private Collection<Collection<VmfMO>> splitMos(List<VmfMO> mos, int maxAsnDataSize)
    {
        int packageSize = mos.size() % maxAsnDataSize == ZERO ? mos.size() / maxAsnDataSize
            : mos.size() / maxAsnDataSize + ONE;

        Collection<Collection<VmfMO>> moArrays = new ArrayList<Collection<VmfMO>>(packageSize);

        if(mos.size() <= maxAsnDataSize)
        {
            moArrays.add(mos);
            return moArrays;
        }

        int fromIndex = 0;
        int toIndex = maxAsnDataSize;
        for(int i = 0; i < packageSize; i++)
        {
            moArrays.add(mos.subList(fromIndex, toIndex));

            fromIndex += maxAsnDataSize;
            toIndex =
                toIndex + maxAsnDataSize > mos.size() ? mos.size() : toIndex + maxAsnDataSize;
        }
        return moArrays;
    }
}
