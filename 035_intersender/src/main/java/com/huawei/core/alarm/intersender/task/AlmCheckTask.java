/*
 * Answers a manual alarm-check request by finding which listed alarms no longer exist on their
 * devices. executeTask groups the request entries by the NE part of each FDN. For each NE,
 * getUnclearedAlmsFromNE queries the device for the listed sequences through a polling MO service,
 * and getUnclearedAlarms keeps the serial numbers of entries the query did not return. Those
 * serial numbers are collected into the response, and any NE failure turns the whole response into
 * a failure with an empty list. An operation log is written only on success.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.core.alarm.intersender.util.AlarmUtil;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.network.intf.plat.AsnManuCheckSyncReqList;
import com.huawei.network.intf.plat.AsnManuCheckSyncReqStrc;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfoSeq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnCheckAlmNm2EmRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmCheckStruct;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlmCheckTask extends AbstractQTask<AsnManuCheckSyncReqList, QAsnCheckAlmNm2EmRsp> {
    private static String operDesc = "";
    private static final Logger logger = LoggerFactory.getLogger(AlmCheckTask.class);
    /**
     * Response codes: zero for success, one when any NE query failed.
     */
    private static final BigInteger ERROR_CODE_SUCCESS = BigInteger.ZERO;
    private static final BigInteger ERROR_CODE_FAILED = BigInteger.ONE;  

    private static int OBJECTTID = 4;
    private static int OBJECTSTID = 1;

    @Override
    protected void executeTask(AsnManuCheckSyncReqList req, QAsnCheckAlmNm2EmRsp rsp, Task task) {
        // A null or empty request returns at once, leaving rsp untouched and writing no operation
        // log.
        if(req==null || req.isEmpty()){
            logger.error("ManuCheckSyncReqList is null");
            return;
        }
        
        MSGPacketExt msgExt = task.getMsg();
        MSGHead mheader = msgExt.mheader;
        int cmdID = mheader.cmdCode;
        Long ipAddr = Long.valueOf(mheader.senderProcIP);
        // neID and devName are overwritten for each entry, so the log carries the last entry's
        // device name. If a name lookup fails, the previous name stays.
        int neID = 0;
        String devName = "";
        //按照网元分组对告警进行分别查询
        HashMap<Object, Object> nes = new HashMap<Object, Object>();
        for(int i = 0; i < req.size(); i ++){
            AsnManuCheckSyncReqStrc reqStr = (AsnManuCheckSyncReqStrc)req.get(i);
            StrUIDParser fdnParser = new StrUIDParser();
            fdnParser.parse(new String(reqStr.strFdn));
            neID = (int)fdnParser.intValue("NE");
            try {
                devName = AlarmUtil.getDevNameByID(neID);
            } catch (VMFException e) {
                logger.error(FilterExceptionUtil.filterException(e));
            }
            //获取网元NE的FDN
            String strNE = "NE=" + fdnParser.strValue("NE");
            if(nes.containsKey(strNE))
            {
                @SuppressWarnings("unchecked")
                List<Object> reqList = (List<Object>)nes.get(strNE);
                reqList.add(reqStr);
            } else 
            {
                List<Object> reqList = new ArrayList<Object>();
                reqList.add(reqStr);
                nes.put(strNE, reqList);
            }
        }
        // HashMap order is unspecified, so the order of serial numbers across NEs in the response
        // is not fixed.
        Iterator<?> it = nes.entrySet().iterator();
        String neFDN;
        while(it.hasNext())
        {
            @SuppressWarnings("unchecked")
            Map.Entry<Object, Object> entries = (Map.Entry<Object, Object>) it.next();
            neFDN = (String) entries.getKey();
            Collection<Object> clearedAlarms;
            try {
                // Results from each NE are appended. The first NE that fails clears everything
                // gathered, sets the failed code and returns without an operation log.
                clearedAlarms = getUnclearedAlmsFromNE(neFDN, (List<?>) entries.getValue());
                rsp.lSerialNos.addAll(clearedAlarms);
            } catch (AlarmCheckException e) {
                rsp.ulErrorCode = ERROR_CODE_FAILED;
                rsp.lSerialNos.clear();
                return;
            }
            
        }
        
        rsp.ulErrorCode = ERROR_CODE_SUCCESS;
        AlarmUtil.writeOperLog(BigInteger.ZERO, cmdID, rsp.ulErrorCode, BigInteger.ZERO, ipAddr, OBJECTTID, OBJECTSTID,
            devName, operDesc);
        return;
    }

    /**
     * Builds one query context for the NE's device ID, with one AlarmCheckStruct per entry
     * carrying its device serial number. It then polls once for all of them.
     */
    private Collection<Object> getUnclearedAlmsFromNE(String neFDN, List<?> reqList) throws AlarmCheckException{
        // An FDN that can't be parsed yields -1, and that ID is still used for the query.
        int iNEID = getNEID(neFDN);
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iNEID);
        
        for(Iterator<?> iterator = reqList.iterator(); iterator.hasNext();)
        {
            AsnManuCheckSyncReqStrc req = (AsnManuCheckSyncReqStrc) iterator.next();
            AlarmCheckStruct almStr = new AlarmCheckStruct();
            almStr.setSequence(req.lDevSerialNo.intValue());
            queryContext.addQueryAttributes(FeatureName.FM, almStr, null);
        }
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
        } catch (VMFException e) {
            logger.error("query uncleared alarms failed");
            // The poll exception is logged and replaced; its cause is not kept.
            throw new AlarmCheckException();
        }
        //保存查询结果
        Collection<AlarmCheckStruct> retStructs = queryContext.getQueryResult(AlarmCheckStruct.class);
        // Each queried MO is checked for an error result. One failed MO fails the whole NE, even
        // when results came back.
        Set<?> retMos = queryContext.getQueryAttributes().keySet();
        for(Iterator<?> attributeIterator = retMos.iterator(); attributeIterator.hasNext();){
            VmfMO mo = (VmfMO)attributeIterator.next();
            ErrorInfo erInfo = pollService.getErrorInfo(mo);
            if (!AsnTranslatorUtil.isSuccess(erInfo)) {
                logger.error("return error!");
                throw new AlarmCheckException();
            }
        }
        return getUnclearedAlarms(retStructs, reqList);
    }
    
    /**
     * The returned collection holds the lSerialNo of each entry whose lDevSerialNo is not among
     * the returned sequences. For example, requested 10, 11 and 12 with 10 and 12 returned gives
     * only entry 11's serial number.
     */
    private Collection<Object> getUnclearedAlarms(Collection<AlarmCheckStruct> retStructs, List<?> reqList){
        Collection<Object> clearedAlarms = new Vector<Object>();
        AsnManuCheckSyncReqStrc reqStrc;
        int iSequence;
        //取差集
        for(int i = 0; i < reqList.size(); i++)
        {
            reqStrc = (AsnManuCheckSyncReqStrc)reqList.get(i);
            iSequence = reqStrc.lDevSerialNo.intValue();
            if(notInRetValues(iSequence, retStructs)){
                //若不存在，表明已经清除
                clearedAlarms.add(BigInteger.valueOf(reqStrc.lSerialNo.intValue()));
            }
        }
        return clearedAlarms;
    }
    
    /**
     * Linear scan that returns true when no returned struct has this sequence. Null structs or
     * sequences are skipped, so an empty result marks every request as cleared.
     */
    private boolean notInRetValues(int iSequence ,Collection<AlarmCheckStruct>  retStructs){
        AlarmCheckStruct mo;
        for(Iterator<?> iterator = retStructs.iterator(); iterator.hasNext();)
        {
            mo = (AlarmCheckStruct) iterator.next();
            if(null == mo || null == mo.getSequence() || mo.getSequence() == null){
                //查询问题，返回空值
                continue;
            }
            if(iSequence == mo.getSequence().intValue())
            {//存在，未被清除
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns -1 after logging the FDN when it cannot be deserialized; otherwise returns the
     * device ID parsed from it.
     */
    private int getNEID(String strFDN){
        NEUniResIDParser neidParser = new NEUniResIDParser();
        try {
            neidParser.deserialize(strFDN);
        } catch (UIDParseException e) {
            logger.error("NEUniResIDParser error：strFDN=" + strFDN);
            return -1;
        }
        return neidParser.getDevID();
    }
    
    private void encodeLog(QAsnCheckAlmNm2EmRsp rsp, AsniMapLogInfoSeq logInfo){
        rsp.loginfo = logInfo;
    }
    
    /**
     * Thrown for a failed NE query or error result; executeTask catches it and makes the response
     * a failure.
     */
    private static class AlarmCheckException extends Exception{
        private static final long serialVersionUID = -6764602177148264573L;

        public AlarmCheckException()
        {
            super("AlarmCheckException:query ne failed");
        }
    }
}
