/*
 * Handles task-manager commands for RTU license records on network elements: reading them from the
 * management database, refreshing them from the elements, writing or replacing the net ID stored
 * on elements, and clearing chosen licenses. Most handlers check their ASN request, register
 * progress for the mission ID, call TERTUServiceImpl for database and element work, and fill the
 * ASN response with a result code and per-element errors. Both query handlers build their response
 * list through showByNms, which reads filter conditions through the shared asnGetLicenseInfoReq
 * field, so that field must be assigned before showByNms runs. Once past their early exits, the
 * replace and clear handlers send an RTU-changed event and a final 100% progress report.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nemgr.otn.flayer.util.TEFlayerUtil;
import com.huawei.nglct.nemgr.otn.service.rtu.TERTUServiceImpl;
import com.huawei.nglct.nemgr.otn.service.rtu.model.TERTU;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_rtu.AsnClearRTULicenseInfoReq;
import com.huawei.trans.fasn.asn_rtu.AsnClearRTULicenseInfoRsp;
import com.huawei.trans.fasn.asn_rtu.AsnGetRTULicenseInfoReq;
import com.huawei.trans.fasn.asn_rtu.AsnGetRTULicenseInfoRsp;
import com.huawei.trans.fasn.asn_rtu.AsnRTULicenseInfo;
import com.huawei.trans.fasn.asn_rtu.AsnRTULicenseInfoList;
import com.huawei.trans.fasn.asn_rtu.AsnRTULicenseInfoResult;
import com.huawei.trans.fasn.asn_rtu.AsnRTULicenseInfoResultList;
import com.huawei.trans.fasn.asn_rtu.AsnRTUReplaceNetIDReq;
import com.huawei.trans.fasn.asn_rtu.AsnRTUReplaceNetIDRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfo;
import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.fasn.asn_veradapter.ems_veradapter.AsnGetOpObjReq;
import com.huawei.trans.fasn.asn_veradapter.ems_veradapter.AsnGetOpObjRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TERTUTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TERTUTask.class);
    /**
     * Progress titles sent to the progress manager; each handler uses one title for all of its
     * reports.
     */
    private static final String PROGRESS_TITLE_GET_RTU = "GetRTULicense";
    private static final String PROGRESS_TITLE_CLEAR_RTU = "ClearRTULicense";
    private static final String PROGRESS_TITLE_ReplaceNetId_RTU = "ReplaceRTULicenseNetId";
    
    /**
     * Names of the extra name/value pairs that convertNmsRTUtoAsn attaches to each outgoing
     * license record.
     */
    private static final String NV_ATTR_LEFT_NUM = "leftRTUNum";
    private static final String NV_ATTR_IS_CUR_NET = "isCurNet";
    private static final String NV_ATTR_RTU_USE_STATUS = "RTUUseStatus";
    private static final String NV_ATTR_BD_RTU_STATUS = "BDRTUState";
    
    /**
     * Progress percentages used by the replace and clear handlers; the query handlers pass literal
     * values instead.
     */
    private static final int PROGRESS_INIT = 10;
    private static final int PROGRESS_100 = 100;
    /**
     * Last query request taken by onGetRTUFromNM or onGetRTUFromNE; showByNms reads its "Where"
     * attribute from here, so it must be set before showByNms is called.
     */
    private AsnGetRTULicenseInfoReq asnGetLicenseInfoReq;
    
    /**
     * Answers the query from the management database only, without contacting the elements;
     * progress goes 5, 85, 100.
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2182033)
    public void onGetRTUFromNM(AsnGetRTULicenseInfoReq req, AsnGetRTULicenseInfoRsp rsp, Task task)
    {
        // A request with neither an attribute list nor an NE list gets code 1090614027, and no
        // progress is registered.
        if (req.nvlist == null && req.neIDList == null)
        {
            // 输入参数为空，返回参数错误
            rsp.result = fillSingleReturn(1090614027);
            return;
        }
        
        // Stored so that showByNms can read the "Where" condition from this same request.
        asnGetLicenseInfoReq = req;
        
        // Starts with an empty list so the response carries a list even when the lookup fails.
        rsp.rtuList = new AsnRTULicenseInfoResultList();
        int missionID = req.missionID.intValue();
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        
        progressMgr.sendProgress(PROGRESS_TITLE_GET_RTU, 5, 0, 0);
        
        // isWholeNet 0 limits the query to the listed NEs; any other value passes null to
        // showByNms, which then reads every record from the database. The value must be numeric
        // text, otherwise parseInt throws NumberFormatException.
        int is_whole_net = Integer.parseInt(TEFlayerUtil.getExtAttrValue(req.nvlist, "isWholeNet"));
        Result<List<TERTU>> ret = showByNms(0 ==  is_whole_net ? req.neIDList : null ,rsp);
        
        progressMgr.sendProgress(PROGRESS_TITLE_GET_RTU, 85, 0, 0);
        
        // 将错误码返回到界面
        rsp.result = fillSingleReturn(ret.getErrcode());
        // isSuccess is forced to true after fillSingleReturn, so the task reports success while
        // retCode still carries the lookup's error code.
        rsp.result.isSuccess = true;
        progressMgr.sendProgress(PROGRESS_TITLE_GET_RTU, 100, 0, 0);
    }
    
    /**
     * Loads records from the management database (all records when neidList is null, otherwise
     * those of the listed NEs' physical IDs), applies the "Where" filter and the INVALID board
     * filter, converts them for display and stores the ASN groups in rsp.rtuList. The last Result
     * is returned; rsp.rtuList is left untouched when a step yields an invalid result.
     */
    private Result<List<TERTU>> showByNms(AsnNEIDList neidList,AsnGetRTULicenseInfoRsp rsp)
    {
        // Result built from code 0; it is what goes on when no listed NE resolves to a physical
        // ID, because no database query is made in that case.
        Result<List<TERTU>> ret = new Result<>(0);
        
        // 原始数据通过pubproc条件过滤 之后再过滤掉boardsn为INVALID的记录。
        if (neidList == null)
        {
            // 查询全部
            ret = TERTUServiceImpl.getAllRTUInfoFromDB();
        }
        else
        {
            List<Integer> phyIDList = new ArrayList<>();
            // Logical NE IDs from the request are mapped to the physical IDs the database query
            // uses; an unknown NE is logged and skipped.
            for (BigInteger neIdObj : neidList)
            {
                int logicID = neIdObj.intValue();
                TETransNE ne = TEOtnFlayerServiceCenter.getTENEListIF().getNE(logicID);
                if (ne == null)
                {
                    LOGGER.error("Ne not found.logicID={}", logicID);
                    continue;
                }
                
                phyIDList.add(ne.getPhyId());
            }
            
            if (!phyIDList.isEmpty())
            {
                ret = TERTUServiceImpl.getRTUInfoByPhyIDFromDB(phyIDList);
            }
        }
    
        if (ret.isValid())
        {
            //pub proc condition：netID;boardSN,rtuType;...
            String pubProcCondition = TEFlayerUtil.getExtAttrValue(asnGetLicenseInfoReq.nvlist, "Where");
            // "-1" means no condition; any other value is parsed by
            // filterDatasByConditionFromPubProc.
            if (!"-1".equals(pubProcCondition))
            {
                filterDatasByConditionFromPubProc(ret, pubProcCondition);
            }
    
            // Runs after the condition filter, so both filters narrow the same list held in ret.
            filterInvalidBdSNDatas(ret);
            
            // ret is replaced by the display conversion's result, and that result, not the
            // database one, is returned to the caller.
            ret = TERTUServiceImpl.convertRtuInfoForPageShow(ret.getResultObj());
            if (ret.isValid())
            {
                rsp.rtuList = transferRTUInfo2Asn(ret.getResultObj());
            }
        }
        return ret;
    }
    
    /**
     * Replaces the list inside ret with the records whose board SN is not the literal "INVALID".
     * equals is called on getBoardSN, so each record needs a non-null board SN.
     */
    private void filterInvalidBdSNDatas(Result<List<TERTU>> ret)
    {
        List<TERTU> filterRtuList = new ArrayList<>();
        List<TERTU> rtuList = ret.getResultObj();
        for (int i = 0; i < rtuList.size(); i++)
        {
            TERTU rtuInfo = rtuList.get(i);
            // 把板号为INVALID的记录过滤掉，不返回给界面
            if (!rtuInfo.getBoardSN().equals("INVALID"))
            {
                filterRtuList.add(rtuInfo);
            }
        }
        
        ret.setResultObj(filterRtuList);
    }
    
    /**
     * Keeps records whose NMS ID equals the first ';'-separated field and whose "boardSN,rtuType"
     * pair equals one of the fields. Example: "<40-char id>;SN1,3;SN2,5" keeps records of that NMS
     * ID with board SN1 and type 3, or SN2 and type 5. If the first field is not 40 characters
     * long, the list in ret is left unfiltered.
     */
    private void filterDatasByConditionFromPubProc(Result<List<TERTU>> ret,String pubProcCondition)
    {
        List<TERTU> filterRtuList = new ArrayList<>();
        String[] conditions = pubProcCondition.split(";");
        String netID = conditions[0];
        if (netID.length() != 40)
        {
            LOGGER.error("get netID error.netID={}", netID);
            return;
        }
        
        List<TERTU> rtuList = ret.getResultObj();
        for (int i = 0; i < rtuList.size(); i++)
        {
            TERTU rtuInfo = rtuList.get(i);
            if (rtuInfo.getNmsID().equals(netID))
            {
                String key = rtuInfo.getBoardSN() + "," + rtuInfo.getRtuType();
                if (Arrays.asList(conditions).contains(key))
                {
                    filterRtuList.add(rtuInfo);
                }
            }
        }
        
        ret.setResultObj(filterRtuList);
    }
    
    /**
     * Groups records into one ASN result per logical NE ID, each with success code 0 and that NE's
     * records in input order. Groups come out in HashMap iteration order, not in the order the NEs
     * first appear.
     */
    private AsnRTULicenseInfoResultList transferRTUInfo2Asn(List<TERTU> rtuList)
    {
        AsnRTULicenseInfoResultList result = new AsnRTULicenseInfoResultList();
        // Keyed by logical ID; the first record of an NE creates its group.
        Map<Integer, AsnRTULicenseInfoResult> filter = new HashMap<Integer, AsnRTULicenseInfoResult>(
            rtuList.size());
        for (TERTU rtu : rtuList)
        {
            int logicID = rtu.getLogicID();
            AsnRTULicenseInfoResult asnGroup = filter.get(logicID);
            if (asnGroup == null)
            {
                asnGroup = new AsnRTULicenseInfoResult();
                asnGroup.neID = logicID;
                asnGroup.errorCode = fillSingleReturn(0);
                asnGroup.rtuLicInfoList = new AsnRTULicenseInfoList();
                filter.put(logicID, asnGroup);
            }
            
            AsnRTULicenseInfo rtuLicenseInfo = convertNmsRTUtoAsn(rtu);
            asnGroup.rtuLicInfoList.add(rtuLicenseInfo);
        }
        
        result.addAll(filter.values());
        return result;
    }
    
    /**
     * Copies one record into ASN form: strings become bytes in the platform default charset, times
     * become calendar fields, and the RTU state is sent both as curState and as the RTUUseStatus
     * pair, alongside left count, current-net flag and board RTU state.
     */
    private AsnRTULicenseInfo convertNmsRTUtoAsn(TERTU rtu)
    {
        AsnRTULicenseInfo rtuLicenseInfo = new AsnRTULicenseInfo();
        rtuLicenseInfo.curState = BigInteger.valueOf(rtu.getRtuState());
        rtuLicenseInfo.netID = rtu.getNmsID().getBytes();
        rtuLicenseInfo.slotID = BigInteger.valueOf(rtu.getSlotID());
        rtuLicenseInfo.portID = BigInteger.valueOf(rtu.getPortID());
        rtuLicenseInfo.boardName = rtu.getBoardName().getBytes();
        rtuLicenseInfo.beginConsumeTime = getAsnDateByLongTime(rtu.getBeginConsumeTime());
        rtuLicenseInfo.endConsumeTime = getAsnDateByLongTime(rtu.getEndConsumeTime());
        // Math.abs makes the sent counts non-negative; for example, a stored -3 is sent as 3.
        rtuLicenseInfo.consumeRTUNum = BigInteger.valueOf(Math.abs(rtu.getConsumeNum()));
        rtuLicenseInfo.unConsumeRTUNum = BigInteger.valueOf(Math.abs(rtu.getUnconsumeNum()));
        rtuLicenseInfo.rtuType = BigInteger.valueOf(rtu.getRtuType());
        rtuLicenseInfo.boardSN = rtu.getBoardSN().getBytes();
        rtuLicenseInfo.nvlist = new AsnNVSList();
        
        AsnNameAndValueString nv = new AsnNameAndValueString();
        nv.name = NV_ATTR_LEFT_NUM.getBytes();// "leftRTUNum"
        nv.value = String.valueOf(rtu.getLeftNum()).getBytes();
        rtuLicenseInfo.nvlist.add(nv);
        
        nv = new AsnNameAndValueString();
        nv.name = NV_ATTR_IS_CUR_NET.getBytes();// "isCurNet"
        nv.value = String.valueOf(rtu.getIsCurNet()).getBytes();
        rtuLicenseInfo.nvlist.add(nv);
    
        nv = new AsnNameAndValueString();
        nv.name = NV_ATTR_RTU_USE_STATUS.getBytes();// RTUUseStatus
        nv.value = String.valueOf(rtu.getRtuState()).getBytes();
        rtuLicenseInfo.nvlist.add(nv);
    
        nv = new AsnNameAndValueString();
        nv.name = NV_ATTR_BD_RTU_STATUS.getBytes();// BDRTUState
        nv.value = String.valueOf(rtu.getBdRTUState()).getBytes();
        rtuLicenseInfo.nvlist.add(nv);
        return rtuLicenseInfo;
    }
    
    /**
     * Splits epoch milliseconds into calendar fields in the JVM default time zone. Example: 0 ms
     * read in UTC gives year 1970, month 1, day 1, 0:00:00; in another zone the fields shift by
     * that zone's offset.
     */
    private static AsnDateTimeType getAsnDateByLongTime(long datetime)
    {
        AsnDateTimeType result = new AsnDateTimeType();
        Date date = new Date(datetime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        result.year = BigInteger.valueOf(cal.get(Calendar.YEAR));
        result.month = BigInteger.valueOf(cal.get(Calendar.MONTH) + 1);// Calendar.JANUARY is 0
        result.day = BigInteger.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        result.hour = BigInteger.valueOf(cal.get(Calendar.HOUR_OF_DAY));// 24-hour clock
        result.minute = BigInteger.valueOf(cal.get(Calendar.MINUTE));
        result.second = BigInteger.valueOf(cal.get(Calendar.SECOND));
        return result;
    }
    
    /**
     * Success is derived only from the code: 0 gives isSuccess true, any other code false, and the
     * code is copied into retCode.
     */
    private AsnSingleReturn fillSingleReturn(int errCode)
    {
        AsnSingleReturn obj = new AsnSingleReturn();
        obj.isSuccess = (errCode == 0);
        obj.retCode = BigInteger.valueOf(errCode);
        return obj;
    }
    
    /**
     * Reads RTU records live from each chosen NE, or from every known NE when isWholeNet is -1,
     * writes them to the database, then answers from the database through showByNms and overlays
     * per-NE error codes from the update step.
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2182032)
    public void onGetRTUFromNE(AsnGetRTULicenseInfoReq req, AsnGetRTULicenseInfoRsp rsp, Task task)
    {
        if (req.nvlist == null && req.neIDList == null)
        {
            // 输入参数为空，返回参数错误
            rsp.result = fillSingleReturn(1090614027);
            return;
        }
        
        asnGetLicenseInfoReq = req;
        
        rsp.rtuList = new AsnRTULicenseInfoResultList();
        int missionID = req.missionID.intValue();
        int progress = 5;
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        progressMgr.sendProgress(PROGRESS_TITLE_GET_RTU, progress, 0, 0);
        
        //从网元查询利旧小板数据 isWholeNet 为 0 表示按选择查询    -1 表示全网查询
        int is_whole_net = Integer.parseInt(TEFlayerUtil.getExtAttrValue(req.nvlist, "isWholeNet"));
        // Maps logical NE ID to physical ID; only the keys drive the NE queries below, and a
        // duplicate NE ID in the request collapses into one entry.
        Map<Integer,Integer> logicIDtophyIDConvertor = new HashMap<>();
        
        // Only -1 selects the whole network here, while showByNms gets the full-database null
        // whenever the value is not 0; so a value other than 0 or -1 queries the listed NEs but
        // shows every database record.
        if (-1 == is_whole_net)
        {
            List<TETransNE> nelist = TEOtnFlayerServiceCenter.getTENEListIF().getNeList();
            for (TETransNE ne : nelist)
            {
                // On the whole-network path the map is keyed by getDevID; the list path uses the
                // request's logical IDs.
                logicIDtophyIDConvertor.put(ne.getDevID(),ne.getPhyId());
            }
        }
        else
        {
            for (BigInteger neIdObj : req.neIDList)
            {
                int logicID = neIdObj.intValue();
                TETransNE ne = TEOtnFlayerServiceCenter.getTENEListIF().getNE(logicID);
                if (ne == null)
                {
                    LOGGER.error("Ne not found.logicID={}", logicID);
                    continue;
                }
                logicIDtophyIDConvertor.put(logicID,ne.getPhyId());
            }
        }
        
        int size = logicIDtophyIDConvertor.keySet().size() ;
        // With 15 or more NEs, progress rises by 15 after every size/5 NEs. Example: 20 NEs give
        // neParts 4, so reports of 20, 35, 50, 65 and 80 follow NEs 4, 8, 12, 16 and 20; with
        // fewer than 15 NEs the next report is the fixed 80.
        boolean isNeedPartProgress = size >= 15 ? true : false;
        int neParts = size / 5 ;
        int count = 0 ;
        Map<Integer, Result<List<TERTU>> > allData = new HashMap<>(size);
        for(int neID:logicIDtophyIDConvertor.keySet())
        {
            // NEs are queried one after another, and every Result, failed or not, is kept for the
            // database update.
            allData.put(neID, TERTUServiceImpl.getRTUFromNE(neID));
            count++;
            if (isNeedPartProgress && count == neParts)
            {
                count = 0;
                progress = progress + 15;
                progressMgr.sendProgress(PROGRESS_TITLE_GET_RTU, progress, 0, 0);
            }
        }
        
        progressMgr.sendProgress(PROGRESS_TITLE_GET_RTU, 80, 0, 0);
        // Writes the gathered records to the database and returns a map of per-NE error codes that
        // is used below to mark NEs in the response.
        Result<Map<Integer, Integer>>  converedRtn = TERTUServiceImpl.updateToDBAndConvertErrCode(allData);
        // The showByNms call after this report rebuilds rsp.rtuList from the database after the
        // update, not from the records just read.
        progressMgr.sendProgress(PROGRESS_TITLE_GET_RTU, 90, 0, 0);
        // 重新从网管数据库查询结果
        showByNms(0 ==  is_whole_net ? req.neIDList : null ,rsp);
        if (converedRtn.getResultObj() != null && !converedRtn.getResultObj().isEmpty())
        {
            // Each NE's code is removed from the map once it has been applied to a group, so the
            // codes left afterwards belong to NEs that have no group in the response.
            for (AsnRTULicenseInfoResult o : rsp.rtuList)
            {
                AsnRTULicenseInfoResult neRet = o;
                if (converedRtn.getResultObj().containsKey(neRet.neID))
                {
                    int neCode = converedRtn.getResultObj().get(neRet.neID);
                    converedRtn.getResultObj().remove(neRet.neID);
                    // Code 38662 leaves the group's success code in place.
                    if (neCode == 38662)
                    {
                        continue;
                    }
                    else
                    {
                        neRet.errorCode = fillSingleReturn(neCode);
                    }
                }
            }
            if (!converedRtn.getResultObj().isEmpty())
            {
                // Each remaining NE gets an empty group carrying its error code, except for code
                // 38662, which adds nothing.
                for (Map.Entry<Integer, Integer> o : converedRtn.getResultObj().entrySet())
                {
                    if (o.getValue() == 38662)
                    {
                        continue;
                    }
                    AsnRTULicenseInfoResult asnGroup = new AsnRTULicenseInfoResult();
                    asnGroup.neID = o.getKey();
                    asnGroup.errorCode = fillSingleReturn(o.getValue());
                    asnGroup.rtuLicInfoList = new AsnRTULicenseInfoList();
                    rsp.rtuList.add(asnGroup);
                }
            }
        }
    
        // isSuccess is forced to true; the overall code from the update step is still reported in
        // retCode.
        rsp.result = fillSingleReturn(converedRtn.getErrcode());
        rsp.result.isSuccess = true;
        progressMgr.sendProgress(PROGRESS_TITLE_GET_RTU, 100, 0, 0);
    }
    
    /** 将网管标识设置到指定网元的RTU小板 */
    @TaskDes(taskmgrID = 1, cmdCode = 11545955)
    public void onUpgradeNmsIDtoNes(AsnGetOpObjReq req, AsnGetOpObjRsp rsp, Task task)
    {
        // The NMS ID comes from filterBaordName and the NE IDs from manageDomain; both must be
        // present, or code 1090614027 is returned.
        if (req.filterBaordName != null && req.manageDomain != null)
        {
            // Bytes are decoded with the platform default charset, and the resulting string must
            // be exactly 40 characters long.
            String  nmsID = new String(req.filterBaordName);
            if (nmsID.length() != 40)
            {
                rsp.result = fillSingleReturn(1090614027);
                return;
            }
            for (BigInteger bigneid: req.manageDomain)
            {
                int logicNeid = bigneid.intValue();
                int errCode = TERTUServiceImpl.setRTUNetId(logicNeid,nmsID);
                // A failing NE is only logged; the loop goes on and the overall result stays 0.
                if (errCode != 0)
                {
                    LOGGER.error("setNmsID to NE err. neID:{},nmsID:{}",logicNeid,nmsID);
                }
            }
            rsp.result = fillSingleReturn(0);
        }
        else
        {
            rsp.result = fillSingleReturn(1090614027);
        }
    }
    
    /**
     *  RTU License NetID 变更  -- 对网元中RTU小板的所属NM标识进行替换
     * @param req       异步输入参数
     * @param rsp       异步输出参数
     * @param task      任务
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2182330)
    public void onReplaceRTUNetID(AsnRTUReplaceNetIDReq req, AsnRTUReplaceNetIDRsp rsp, Task task)
    {
        // Null inputs end the task without a result or any progress report.
        if(req == null || rsp == null || task == null)
        {
            LOGGER.error("input para is null.");
            return;
        }
        
        // An empty NE list returns before rsp.result is set and before progress is registered.
        if (req.neidList.size()==0)
        {
            return;
        }

        //设置请求任务成功入参
        rsp.result = new BigInteger(String.valueOf(0));
        //创建结果输出
        rsp.errList = new AsnErrInfoList();
        // Progress is registered only after the input checks, so the early exits above never
        // report progress.
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(req.missionID.intValue(), task);
        progressMgr.registerProgressCancel(task, req.missionID.intValue());
        
        // The local NMS ID is the replacement value; without it the task ends with 100% progress
        // and result 0.
        String nmsID = TERTUServiceImpl.getNMSID();
        if (nmsID == null)
        {
            LOGGER.error("nmsID is null.");
            progressMgr.sendProgress(PROGRESS_TITLE_ReplaceNetId_RTU, PROGRESS_100, 0, 0);// 任务结束 上报100% 完成度
            return;
        }

        progressMgr.sendProgress(PROGRESS_TITLE_ReplaceNetId_RTU, PROGRESS_INIT, 0, 0);
        // true means only NEs carrying one of the database's known net IDs other than the NMS ID
        // are replaced; a first nvlist entry named "alwaysreplace" with value "1" turns this off,
        // so that every net ID stored for each NE is replaced.
        boolean isU2000Migrate = true;
        if (req.nvlist != null)//补充判断：当所有网元都执行始终替换时，不进行首次替换逻辑判断；
        {
            // Only the first attribute in nvlist is examined.
            AsnNameAndValueString nv = req.nvlist.get(0);
            if ("alwaysreplace".equals(new String(nv.name)) && "1".equals(new String(nv.value)))
            {
                isU2000Migrate = false;
            }
        }
        // 1 GetNetscs NetID,and get Ne storaged NetID,and make neID AND NetID
        Map<Integer, List<String>> neNetIDStrU2000 = MatchNeU2000NetIDByNeList(nmsID,req.neidList, isU2000Migrate);
        // No NE needs replacing, so the task ends with result 0 and no event is sent.
        if (neNetIDStrU2000.isEmpty())
        {
            // 任务结束 上报100% 完成度
            progressMgr.sendProgress(PROGRESS_TITLE_ReplaceNetId_RTU, PROGRESS_100, 0, 0);
            return;
        }
        // 2 从NE中剔除已是NMS ID标识的数据
        for (Integer neId  : neNetIDStrU2000.keySet())
        {
           // Removes the NMS ID itself from each NE's list so replaceNetId is never asked to
           // replace an ID with itself; an NE whose list becomes empty stays in the map but gets
           // no replace call and so no entry in errCodes.
           List<String> neNetIDs =  neNetIDStrU2000.get(neId);
            Iterator<String> iterator = neNetIDs.iterator();
           while (iterator.hasNext())
           {
               String netID = iterator.next();
               if (nmsID.equals(netID))
               {
                   iterator.remove();
               }
           }
        }
    
        progressMgr.sendProgress(PROGRESS_TITLE_ReplaceNetId_RTU, 30, 0, 0);
    
        // 3 根据NE ID 替换NetID
        Map<Integer,Integer> errCodes = replaceU2000RTUNetId(neNetIDStrU2000,nmsID);
        //针对已替换netID的网元，查询该网元的利旧小板信息，更新到网管数据库
        int iNEFailedNum = 0;
        int iCurPrg = PROGRESS_INIT;
        int iCurNEIdx = 0;
        Result<List<TERTU>> rtn = null;
        Map<Integer,Result<List<TERTU>>> replaceNetIdSuccRTUData = new HashMap<>();
        StringBuilder sbQXCmdExeFailed = new StringBuilder("The QX RTUReplaceNetId command fails to be executed. neID:");
        StringBuilder sbModifiedNMSDBFailed = new StringBuilder("To Synchronize the modified RTU data to the nms database failed. neID:");
        int QXFailedLen = sbQXCmdExeFailed.length();
        int modNMSDBLen = sbModifiedNMSDBFailed.length();
        // NEs whose replacement returned 0 are read back from the element; an NE with a nonzero
        // code goes into errList with code 1090609671 and counts as failed.
        for (Integer neId : errCodes.keySet())
        {
            int errCode = errCodes.get(neId);
            if (errCode == 0)
            {
                rtn = querySingleRTUInfoFromNE(neId);
                // An NE that cannot be found, fails to read or returns no records is logged and
                // skipped; it is neither counted as failed nor reported in errList.
                if (rtn == null || rtn.isFailed() || rtn.getResultObj().isEmpty())
                {
                    LOGGER.error("Failed to get TENE Object by NeId.neID:{}",neId);
                    continue;
                }
                replaceNetIdSuccRTUData.put(neId,rtn);
            }
            else
            {
                iNEFailedNum++;
                String errMes = "The QX RTUReplaceNetId command fails to be executed.";
                rsp.errList.add(processErrInfo(neId,1090609671,errMes));
        
                sbQXCmdExeFailed.append(neId).append(",");
            }
        }
    
        List<Integer> succedNes = new ArrayList<>();
        // Only the NEs read back above are written to the database, and the returned map gives
        // each one's code.
        Result<Map<Integer, Integer>> converedRtn = TERTUServiceImpl.updateToDBAndConvertErrCode(replaceNetIdSuccRTUData);
        //将替换NetID和修改NE后的利旧数据更新到NM数据库
        if (converedRtn.isFailed() || converedRtn.getResultObj().isEmpty())
        {
            // If nothing was written, result becomes 2 and no NE counts as succeeded; the later
            // choice between 1091092480 and 1091092484 is then skipped because result is no longer
            // 0.
            LOGGER.error("All failed to synchronize the modified RTU data to the nms database.");
            rsp.result = BigInteger.valueOf(2L);
        }
        else
        {
            for (Integer neId:converedRtn.getResultObj().keySet())
            {
                int errCode = converedRtn.getResultObj().get(neId);
                if (errCode != 0)
                {
                    iNEFailedNum++;
                    String errMes = "Failed to synchronize the modified RTU data to the nms database.";
                    rsp.errList.add(processErrInfo(neId,1090609671,errMes));
                    sbModifiedNMSDBFailed.append(neId).append(",");
                }
                else
                {
                    // 4 封装异步返回结果
                    succedNes.add(neId);
                    // 进度条：从初始 10% 起，按同步成功的网元数增加，最多增加 70%
                    iCurNEIdx++;
                    // Progress rises from 10 by up to 70, spread over the NEs chosen for
                    // replacement. Example: with 4 NEs it goes 27, 45, 62 and 80 as each one
                    // succeeds; NEs that fail leave gaps, so the last value can stay below 80.
                    iCurPrg = PROGRESS_INIT + (int)(iCurNEIdx * 70.0 / neNetIDStrU2000.size());
                    progressMgr.sendProgress(PROGRESS_TITLE_ReplaceNetId_RTU, iCurPrg, 0, 0); 
                }
            }
            
        }
            // Each builder is logged only if an NE ID was appended after its prefix; the last
            // character, a trailing comma, is cut off.
            if (sbQXCmdExeFailed.length()> QXFailedLen)
            {
                LOGGER.error(sbQXCmdExeFailed.toString().substring(0,sbQXCmdExeFailed.length()-1));
            }
            if (sbModifiedNMSDBFailed.length()>modNMSDBLen)
            {
                LOGGER.error(sbModifiedNMSDBFailed.toString().substring(0,sbModifiedNMSDBFailed.length()-1));
            }
    
            //将发送命令到网元失败和请求成功但是失败的数据处理到错误码结果集
            if (rsp.errList.size() > 0 && rsp.result.intValue() == 0)
            {
                // With errors present and result still 0, 1091092480 is used when the failure
                // count equals the number of NEs chosen for replacement, otherwise 1091092484.
                // Example: 3 NEs with 3 failures give 1091092480; with 1 failure, 1091092484.
                rsp.result = BigInteger
                    .valueOf((iNEFailedNum == neNetIDStrU2000.size()) ? 1091092480
                        : 1091092484);
            }
    
            //发送上报事件
            try
            {
                // The event lists only NEs whose database update returned 0; a failure to send it
                // is logged and does not change the result.
                TERTUServiceImpl.sendRTUChangedReliableEvent(succedNes);
            }
            catch (VMFException e)
            {
                LOGGER.error("sendRTUChangedReliableEvent error." , e);
            }
            // 任务结束 上报100% 完成度
            progressMgr.sendProgress(PROGRESS_TITLE_ReplaceNetId_RTU, PROGRESS_100, 0, 0);
    }
    
    /**
     * Builds one error entry from the NE ID as text, the given code and the message, with both
     * strings converted by StringUtil.globalByte.
     */
    private AsnErrInfo processErrInfo(int neId,int teCode,String errMes)
    {
        AsnErrInfo errInfo = new AsnErrInfo();
        errInfo.strObjName = StringUtil.globalByte(String.valueOf(neId));
        errInfo.errCode = new BigInteger(String.valueOf(teCode));
        errInfo.strOperDesc = StringUtil.globalByte(errMes);
        return errInfo;
    }
    
    /**
     * Calls replaceNetId once for each old net ID of each NE; put overwrites, so the map keeps the
     * code of the NE's last call, and an NE with an empty list gets no entry.
     */
    private Map<Integer, Integer> replaceU2000RTUNetId(Map<Integer, List<String>> neNetIDStrU2000, String nmsId)
    {
        Map<Integer, Integer> errCodes = new HashMap<>();
        for (Integer neId : neNetIDStrU2000.keySet())
        {
            List<String> oldNetIds = neNetIDStrU2000.get(neId);
            for (int i=0;i<oldNetIds.size();i++)
            {
                String oldNetId = oldNetIds.get(i);
                int errCode = TERTUServiceImpl.replaceNetId(neId,oldNetId,nmsId);
                errCodes.put(neId,errCode);
            }
        }
        return errCodes;
    
    }
    
    /**
     * Returns null when the logical ID is not in the NE list, which the caller handles like a
     * failed read.
     */
    private Result<List<TERTU>> querySingleRTUInfoFromNE(Integer neId)
    {
        TETransNE ne = TEOtnFlayerServiceCenter.getTENEListIF().getNE(neId);
        if (ne == null)
        {
            LOGGER.error("Ne not found.logicID={}", neId);
            return null;
        }
    
        return TERTUServiceImpl.getRTUFromNE(neId);
    }
    
    /**
     * Builds the map from NE to old net IDs to replace. In migrate mode an NE is included when one
     * of its stored net IDs equals a known database net ID other than nmsId, and gets a
     * one-element list, with later matches replacing earlier ones. Otherwise each NE gets every
     * net ID stored for it. An empty or missing per-NE map gives an empty result.
     */
    private Map<Integer, List<String>>  MatchNeU2000NetIDByNeList(String nmsId,AsnNEIDList neidList, boolean isU2000Migrate)
    {
        Map<Integer, List<String>> result = new HashMap<>();
        List<String> netIDStrList = new ArrayList<>();
        netIDStrList = TERTUServiceImpl.GetU2000NetIDsFromDB(nmsId);
        // In migrate mode an empty known-ID list means nothing can match, so the empty map is
        // returned; otherwise the method goes on, because that mode does not use the list.
        if (netIDStrList == null || netIDStrList.isEmpty())
        {
            LOGGER.error("GetU2000NetIDsFromDB failed, or cNetID is invalid.\n");
            if (isU2000Migrate)
            {
                return result;
            }
        }
        
        // 根据NElogicID,读取该网元的netID,生成字符串格式标识
        Map<Integer, List<String>> neNetIDStrMap = new HashMap<>();
        neNetIDStrMap = TERTUServiceImpl.GetNEU2000NetIDsFromDB(neidList);
        
        if (neNetIDStrMap != null && !neNetIDStrMap.isEmpty())
        {
            if (isU2000Migrate)
            {
                // Example: known IDs [A, nmsId] and NE 7 storing [B, A] give {7: [A]}; nmsId
                // itself is never chosen as an old ID.
                for (int i = 0 ; i < netIDStrList.size() && !neNetIDStrMap.isEmpty(); i++)
                {
                    if (!nmsId.equals(netIDStrList.get(i)))
                    {
                        for (Integer neId:neNetIDStrMap.keySet())
                        {
                            if (matchNeIdWithNetId(netIDStrList.get(i),neNetIDStrMap.get(neId)))
                            {
                                List<String> listStr = new ArrayList<>();
                                listStr.add(netIDStrList.get(i));
                                result.put(neId, listStr);
                            }
                        }
                    }
                }
            }
            else
            {
                //不判断首次替换，将所有的netIDStr对应的neID添加进替换列表
                for (Integer neId:neNetIDStrMap.keySet())
                {
                    List<String> neNetIDS = neNetIDStrMap.get(neId);
                    result.put(neId,neNetIDS);
                }
            }
    
            if (result.isEmpty())
            {
                LOGGER.info("No NEs Need Replace NetID.\n");
            }
        
            return result;
        }
        else
        {
            LOGGER.error("GetNEU2000NetIDsFromDB failed.\n");
            return result;
        }
    }
    
    /**
     * True when netId equals any entry of netIds; a null netId, or a null or empty list, gives
     * false.
     */
    private boolean matchNeIdWithNetId(String netId,List<String> netIds)
    {
        if (netId == null || netIds == null || netIds.isEmpty())
        {
            return false;
        }
        for (int i = 0;i<netIds.size();i++)
        {
            if (netId.equals(netIds.get(i)))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 清除网元和网管数据库中指定的RTU许可信息
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2182118)
    public void onClearRTULicense(AsnClearRTULicenseInfoReq req, AsnClearRTULicenseInfoRsp rsp, Task task)
    {
        // Null inputs end the task without a result or any progress report.
        if(req == null || rsp == null || task == null)
        {
            LOGGER.error("input para is null.");
            return;
        }
        
        //设置请求任务成功入参
        rsp.result = new BigInteger(String.valueOf(0));
    
        //创建结果输出
        rsp.errList = new AsnErrInfoList();
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(req.missionID.intValue(), task);
        progressMgr.registerProgressCancel(task, req.missionID.intValue());
        progressMgr.sendProgress(PROGRESS_TITLE_CLEAR_RTU, PROGRESS_INIT, 0, 0);
    
        // 1 转换为网管内部数据结构  按网元标识 映射RTU小板数据
        Map<Integer,AsnRTULicenseInfoList> rtuInfosMap = new HashMap<>();
        // Fills rtuInfosMap with each NE's valid, de-duplicated records from the request; an empty
        // map ends the task with result 0 and no event.
        rtuInfoAsn2EmsForClear(req.objList,rtuInfosMap);
        if (rtuInfosMap.isEmpty())
        {
            progressMgr.sendProgress(PROGRESS_TITLE_CLEAR_RTU, PROGRESS_100, 0, 0);
            LOGGER.error("rtuInfosMap is empty.");
            return;
        }
        
        // errInfo is recreated for each NE and again for each failed record, so the entries added
        // to errList never share an object.
        AsnErrInfo errInfo = null;
        List<Integer> neIDList = new ArrayList<>();
        int curNeIDNums = 0;
        Set<Map.Entry<String, Integer>> errData = null;
        Result<Map<String,Integer>> ret = null;
        Iterator<Integer> itNeIDs = rtuInfosMap.keySet().iterator();
        StringBuilder sbfailed = new StringBuilder("clearRTULicense sendCmd failed.neID:");
        StringBuilder sbopers = new StringBuilder("clearRTULicense opers failed.");
        while(itNeIDs.hasNext())
        {
            errInfo = new AsnErrInfo();
            // curNeIDNums counts every NE visited, including one skipped for having no records, so
            // later progress reports account for it.
            curNeIDNums++;
            int neID = itNeIDs.next();
            // Every NE in the map is added here, so the final event names all requested NEs
            // whether or not their clear succeeded.
            neIDList.add(neID);
            AsnRTULicenseInfoList rtuInfoList = rtuInfosMap.get(neID);
            if (rtuInfoList == null || rtuInfoList.isEmpty())
            {
                continue;
            }
            
            //2 根据NE ID、提取的NetID进行清除
            ret = TERTUServiceImpl.clearRTUInfoByNeSlots(neID,rtuInfoList);
            // A failed call or an empty map reports the whole NE with code 1090609671 and skips
            // its records and its progress report.
            if(ret.isFailed() || ret.getResultObj().isEmpty())
            {
                //NE发送命令失败，组建错误码列表返回
                errInfo.strObjName = StringUtil.globalByte(String.valueOf(neID));
                errInfo.errCode = new BigInteger(String.valueOf(1090609671));
                errInfo.strOperDesc = StringUtil.globalByte("clear rtu from ne failed.");
                rsp.errList.add(errInfo);
                sbfailed.append(neID).append(",");
                continue;
            }
            errData = ret.getResultObj().entrySet();
            for (Map.Entry<String, Integer> ety: errData)
            {
                int clearRTUFromDBErrCode = 0;
                // The database record is cleared only after the element reports 0 for that key, so
                // the database follows the element.
                if (ety.getValue() == 0)
                {
                    //到NE已经清除成功，需要将RTU信息更新到DB中
                    clearRTUFromDBErrCode = clearRTUInfoFromDB(neID,ety.getKey());
                }
                
                if (ety.getValue() != 0 || clearRTUFromDBErrCode != 0)
                {
                    errInfo = new AsnErrInfo();
                    errInfo.strObjName = StringUtil.globalByte(neID + "-" + ety.getKey());
                    // At most one of the two codes is nonzero here, because the database is only
                    // touched when the element code is 0, so the OR reports that single code
                    // unchanged. Example: element 0 and database 5 give 5.
                    errInfo.errCode = new BigInteger(String.valueOf(ety.getValue()|clearRTUFromDBErrCode));
                    errInfo.strOperDesc = StringUtil.globalByte("clear rtu from ne or nm failed.");
                    rsp.errList.add(errInfo);
                    String tipStr = String.format("[key:%s, errCode:%d],",ety.getKey(),ety.getValue());
                    sbopers.append(tipStr);
                }
            }
            // Progress is 10 plus the percentage of NEs done, capped at 100. Example: 2 of 4 NEs
            // give 10 + 50 = 60; 4 of 4 would give 110 and is capped to 100.
            int progress = (int)(curNeIDNums * 100.0f /rtuInfosMap.size() + PROGRESS_INIT) > 100 ? PROGRESS_100 : curNeIDNums * 100 / rtuInfosMap.size() + PROGRESS_INIT;
            progressMgr.sendProgress(PROGRESS_TITLE_CLEAR_RTU, progress , 0, 0);
        }
        // Both builders are logged at error level on every run, including when nothing was
        // appended to them.
        LOGGER.error(sbfailed.toString());
        LOGGER.error(sbopers.toString());
        // Any per-NE or per-record error sets result 2.
        if(!rsp.errList.isEmpty())
        {
            rsp.result = new BigInteger(String.valueOf(2));
        }
    
        //发送上报事件
        try
        {
            TERTUServiceImpl.sendRTUChangedReliableEvent(neIDList);
        }
        catch (VMFException e)
        {
            LOGGER.error("sendRTUChangedReliableEvent error." , e);
        }
        progressMgr.sendProgress(PROGRESS_TITLE_CLEAR_RTU, PROGRESS_100, 0, 0);
    }
    
    /**
     * Clears one database record identified by the physical NE ID and the slot, port and RTU type
     * taken from a "slot-port-type" key. Example: key "3-1-2" clears slot 3, port 1, type 2. The
     * NE must be in the NE list, and the key must hold three integer fields.
     */
    private int clearRTUInfoFromDB(int neID, String key)
    {
        TETransNE ne = TEOtnFlayerServiceCenter.getTENEListIF().getNE(neID);
        int phyID = ne.getPhyId();
        String[] rtuInfo = key.split("-");
        int slotID = Integer.valueOf(rtuInfo[0]);
        int portID = Integer.valueOf(rtuInfo[1]);
        int rtuType = Integer.valueOf(rtuInfo[2]);
        return TERTUServiceImpl.clearRTUByConditions(phyID, slotID, portID, rtuType);
    }
    
    /**
     * Copies each request group's records into a new list keyed by its neID, keeping only net ID,
     * board SN, RTU type, slot and port. Records that fail checkInputParaValid or repeat an
     * earlier board SN, net ID and type are dropped; a group whose records all drop still gets an
     * empty list, and a later group with the same neID replaces an earlier one.
     */
    private void rtuInfoAsn2EmsForClear(AsnRTULicenseInfoResultList asnRTUResultInfos, Map<Integer, AsnRTULicenseInfoList> emsRTUInfosMap)
    {
        if (asnRTUResultInfos == null || asnRTUResultInfos.isEmpty())
        {
            LOGGER.error("asnRTUInfos is empty.");
            return;
        }
        
        for(int i = 0 ;i < asnRTUResultInfos.size();i++)
        {
            AsnRTULicenseInfoResult asnRTUResult = asnRTUResultInfos.get(i);
            int neID = asnRTUResult.neID;
            
            AsnRTULicenseInfoList tempRTUInfoList = new AsnRTULicenseInfoList();
            for (int j = 0; j < asnRTUResult.rtuLicInfoList.size(); j++)
            {
                AsnRTULicenseInfo rtuInfo = new AsnRTULicenseInfo();
                AsnRTULicenseInfo tempRTUInfo = asnRTUResult.rtuLicInfoList.get(j);
                
                if (tempRTUInfo == null || !checkInputParaValid(tempRTUInfo))
                {
                    continue;
                }
                
                // 只保留清除所需的字段
                rtuInfo.netID = tempRTUInfo.netID;
                rtuInfo.boardSN = tempRTUInfo.boardSN;
                rtuInfo.rtuType = tempRTUInfo.rtuType;
                rtuInfo.slotID = tempRTUInfo.slotID;
                rtuInfo.portID = tempRTUInfo.portID;
                if (!isExistedInList(rtuInfo, tempRTUInfoList))
                {
                    tempRTUInfoList.add(rtuInfo);
                }
                else
                {
                    LOGGER.error("rtuInfo is existed in tempRTUInfoList. boardSN={}, rtyType={}",
                            rtuInfo.boardSN, rtuInfo.rtuType);
                }
            }
            emsRTUInfosMap.put(neID, tempRTUInfoList);
        }
    }
    
    /**
     * Duplicates are judged by the byte contents of board SN and net ID plus the RTU type; slot
     * and port are not compared.
     */
    private boolean isExistedInList(AsnRTULicenseInfo rtuInfo, AsnRTULicenseInfoList rtuInfoList)
    {
        for (int i = 0; i < rtuInfoList.size(); i++)
        {
            AsnRTULicenseInfo curRTUInfo = rtuInfoList.get(i);
            if (Arrays.equals(curRTUInfo.boardSN, rtuInfo.boardSN)
                    && Arrays.equals(curRTUInfo.netID, rtuInfo.netID)
                    && Objects.equals(curRTUInfo.rtuType, rtuInfo.rtuType))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * A record is accepted when its net ID is exactly 40 bytes, its board SN has at least one
     * byte, and its RTU type and slot are non-negative; the port is not checked.
     */
    private boolean checkInputParaValid(AsnRTULicenseInfo tempRTUInfo)
    {
        // 校验netID、板号、板类型和槽位
        if (tempRTUInfo.netID == null || tempRTUInfo.netID.length != 40
                || tempRTUInfo.boardSN == null || tempRTUInfo.boardSN.length <= 0
                || ((tempRTUInfo.rtuType.intValue() < 0))
                || ((tempRTUInfo.slotID.intValue() < 0)))
        {
            LOGGER.error("input parameter is invalid. rtuInfo = {}", tempRTUInfo);
            return false;
        }
        
        return true;
    }
}
