/*
 * Keeps the management side's records of RTU licence usage in step with what network elements
 * report, and prepares those records for display. Fresh data is read from an element through
 * TERTUQxCommuImpl, then updateToDBAndConvertErrCode matches it against stored rows
 * (getRTUInfoByNERetFromDB), merges counts and times (comparedAndUpdateResult), writes the
 * difference through TERTUMo (replaceRtuList) and finally announces the updated elements with a
 * reliable event. Read paths pass stored or element rows through the same conversion, which marks
 * rows of the current management ID, swaps in the licence state from the shared state table and
 * builds board display names. Most methods are thin static wrappers around the communication,
 * database and MO singletons.
 */
package com.huawei.nglct.nemgr.otn.service.rtu;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_xclicense.QAsnXCLimitInfoChgRpt;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.rtu.model.TERTU;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.fasn.asn_rtu.AsnRTULicenseInfo;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RTU服务
 */
public class TERTUServiceImpl
{
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TERTUServiceImpl.class);

    /**
     * 当前业务控制使用的RTU类型
     */
    private static final String TIMESLOT_RTUSORTTYPE = "TIMESLOT_RTUSORTTYPE";

    /**
     * 当前电交叉单板使用的电时隙单位
     */
    private static final String TIMESLOT_TSUNIT = "TIMESLOT_TSUNIT";

    /**
     * 当前交叉封装类型
     */
    public static final String TIMESLOT_PAYLOADTYPE = "TIMESLOT_PAYLOADTYPE";

    /**
     * 从单板上获取实时的RTU数据
     * @param ttp Trunk端口
     * @return 结果集。如果存在失败情况，其对应的错误码为失败的错误码
     */
    public static List<Result<Map<String, Integer>>> getRTULeftCapFromNE(
            QAsnTTPIndex ttp)
    {
        // 获取端口所在单板RTU使用信息
        int rtuSortType = Integer.parseInt(findNameValueAttr(TIMESLOT_RTUSORTTYPE,
                ttp.poExAttrList));
        // Each of the three attributes is read from the port's extra attribute list; if one is
        // missing, findNameValueAttr yields an empty string and the parse throws
        // NumberFormatException, so the port must carry all three.
        int tsUnit = Integer.valueOf(findNameValueAttr(TIMESLOT_TSUNIT, ttp.poExAttrList));
        int rtuType = Integer.valueOf(findNameValueAttr(TIMESLOT_PAYLOADTYPE,
                ttp.poExAttrList));
        // The board is identified by NE ID, slot, port and location1 from the same port index,
        // together with the three decoded values.
        return TERTUQxCommuImpl.getRTULeftNumForE2E(ttp.neID, ttp.slotID, ttp.portID,
                ttp.location1, rtuSortType, tsUnit, rtuType);
    }

    /**
     * 查找属性信息
     * @param attrName 属性名
     * @param aNVList attrName, attrValue集合
     * @return attrValue 属性值，未找到时为空串
     */
    public static String findNameValueAttr(String attrName, QAsnNVSList aNVList)
    {
        // A null or empty list and a name that is not found give the same empty string, so callers
        // cannot tell the two cases apart.
        if (null == aNVList || aNVList.isEmpty())
        {
            return "";
        }
        QAsnNameAndValueString nameAndValue = null;
        // The scan is linear and the first entry whose name matches wins, so duplicate names after
        // it are ignored; attrName must be non-null.
        for (int i = 0; i < aNVList.size(); i++)
        {
            nameAndValue = (QAsnNameAndValueString) aNVList.get(i);
            // Name and value bytes are turned into strings with the platform default charset.
            if (attrName.equals(new String(nameAndValue.name)))
            {
                return new String(nameAndValue.value);
            }
        }
        return "";
    }
    
    /**
     * 根据网元ID获取RTU的license信息
     * @param neID 网元id
     * @return 结果集
     */
    public static Result<List<TERTU>> getRTUFromNE(int neID)
    {
        return TERTUQxCommuImpl.getRTUInfoFromNE(neID);
    }

    
    /**
     * 发送RTU变更的可靠事件
     * @param neIdList 通知的网元列表
     */
    public static void sendRTUChangedReliableEvent(List<Integer> neIdList)
            throws VMFException
    {
        // With no element to report, no event is sent at all; this is the usual path when an
        // update round had no successful element.
        if (neIdList.isEmpty())
        {
            return;
        }
        QAsnXCLimitInfoChgRpt rpt = new QAsnXCLimitInfoChgRpt();
        // The report names only the first element of the list, while the full list is passed
        // separately as the event's recipients.
        rpt.neID = neIdList.get(0);
        rpt.neName = "".getBytes();
        rpt.operType = 2;
        
        IMessageSession session = new MdpSessionImpl();
        session.sendReliableEvent(2172804,
                rpt, neIdList);
    }
    
    /**
     * 更新RTU信息到数据库
     * 1) 比较RTU信息，获取新增的/更新的RTU信息，更新到数据库
     * 2）把数据库中的NE侧已经不存在RTU信息删除，更新到数据库
     * 3）无论更新是否成功，都给出返回码
     * @param allData 需要更新的数据
     * @return 每个网元的错误码，如果某个网元错误，则整个接口的错误码为fail（部分成功）
     */
    public static Result<Map<Integer, Integer>> updateToDBAndConvertErrCode(
            Map<Integer, Result<List<TERTU>>> allData)
    {
        // Both the current management ID and the licence state table are needed by the matching
        // and conversion steps below; if either is unavailable no element is processed and the
        // whole call fails.
        String nmsID = getNMSID();
        if (nmsID == null)
        {
            return new Result<Map<Integer,Integer>>(
                1091092480);
        }
        
        Map<Integer, Integer> stateMap = getRTUTypeInfo();
        if (stateMap == null)
        {
            return new Result<Map<Integer,Integer>>(
                1091092480);
        }
        
        Result<Map<Integer, Integer>> result = new Result<Map<Integer,Integer>>();
        Map<Integer, Integer> resultData = new HashMap<Integer, Integer>();
        result.setResultObj(resultData);
        // Elements fall into three groups: failed (read, DB query or write failed), succeeded
        // (written) and skipped (read returned nothing), and the last group counts toward neither
        // flag.
        boolean hasFailedNe = false;
        List<Integer> succedNes = new ArrayList<Integer>();
        for (Map.Entry<Integer, Result<List<TERTU>>> nertn : allData.entrySet())
        {
            // 填充返回码
            resultData.put(nertn.getKey(), nertn.getValue().getErrcode());
            // 查询失败
            if (nertn.getValue().isFailed())
            {
                hasFailedNe = true;
                continue;
            }
            
            // 网元上没有RTU信息
            if (nertn.getValue().getResultObj() == null
                || nertn.getValue().getResultObj().isEmpty())
            {
                // An element that reports no RTU rows is left alone, so stored rows for it are not
                // deleted here.
                continue;
            }
            
            // Stored rows are fetched by matching each reported row's rtuType, boardSN and nmsID,
            // and come back already converted to the current management view.
            Result<List<TERTU>> nmsRet = getRTUInfoByNERetFromDB(nmsID, stateMap,
                    nertn.getValue().getResultObj());
            
            // 查询DB异常
            if (nmsRet.isFailed())
            {
                LOGGER.error("getRTUInfoByNERetFromDB Error. errCode:{}",
                        nmsRet.getErrcode());
                hasFailedNe = true;
                resultData.put(nertn.getKey(), nmsRet.getErrcode());
                continue;
            }
            
            // 对比后更新到数据库
            List<TERTU> toAddList = TERTUServiceImpl.comparedAndUpdateResult(
                    nmsID, stateMap, nmsRet.getResultObj(), nertn.getValue().getResultObj());
            // The stored list is passed as the delete set and is trimmed in place by
            // replaceRtuList, so it must not be reused afterwards.
            int replaceRet = TERTUServiceImpl.replaceRtuList(
                    nmsRet.getResultObj(), toAddList);
            if(0 != replaceRet)
            {
                LOGGER.error("replaceRtuList Error. errCode:{} logicID:{}",
                    replaceRet, nertn.getKey());
                hasFailedNe = true;
                resultData.put(nertn.getKey(), replaceRet);
                continue;
            }
            succedNes.add(nertn.getKey());
        }
        
        // Example: three elements where one fails, one succeeds and one is empty give the partial
        // code; if the empty one instead of the successful one is present, succedNes stays empty
        // and the full failure code is returned.
        int allCode = 0;
        if (hasFailedNe)
        {
            if (succedNes.isEmpty())
            {
                allCode = 1091092480;
            }
            else
            {
                allCode = 1091092484;
            }
        }
        result.setErrcode(allCode);
        
        // The event is sent after the result code is fixed, and a failure to send is only logged,
        // so it never changes the returned code.
        try
        {
            // 发送主题事件
            TERTUServiceImpl.sendRTUChangedReliableEvent(succedNes);
        }
        catch (VMFException e)
        {
            LOGGER.error("sendRTUChangedReliableEvent error.", e);
        }
        
        return result;
    }
    
    /**
     * 设置单板的RTU license信息
     * @param neID 网元id
     * @param rtuTypeMap 设置的RTU类型，以及对应的License开通状态
     * @return 错误码
     */
    public static int setRTULicenseState(int neID, Map<Integer, Integer> rtuTypeMap)
    {
        // 不需要更新
        if (rtuTypeMap.isEmpty())
        {
            // An empty request returns success without contacting the element.
            return 0;
        }
        
        // 设置状态到网元上
        Result<Map<Integer, Integer>> ret = TERTUQxCommuImpl.setRtuStates(neID,
                0, rtuTypeMap);
        // A failed command returns its code straight away; otherwise the result map lists
        // per-RTU-type failures, each logged with its own error code.
        if (ret.isFailed())
        {
            LOGGER.error("setRTULicenseState sendCmd failed.neID:{}", neID);
            return ret.getErrcode();
            }
        
        // 记录设置失败的数据
        if (ret.getResultObj() != null)
            {
            for (Map.Entry<Integer, Integer> ety : ret.getResultObj().entrySet())
            {
                LOGGER.error(
                        "setRTULicenseState opers failed.rtuType:{},errCode:{}",
                        ety.getKey(),
                        ety.getValue());
            }
        }
        // The overall code of the command is returned even when some types were listed as failed.
        return ret.getErrcode();
    }
    
    /**
     * 获取所有license状态
     * @return RTU类型与license状态的对应关系
     */
    public static Map<Integer, Integer> getRTUTypeInfo()
    {
        // The returned map, RTU type to licence state, is what the other methods here use both as
        // the set of supported types and as the state to display; null means it could not be read.
        return TEEmlPubSvrDbForRTUMgr.getInstance().getAllRtuState();
    }
    
    /**
     * 设置设备的NMS ID
     * @param neID 网元id
     * @param nmsID 需要设置的nmsID
     * @return 设置返回码
     */
    public static int setRTUNetId(int neID, String nmsID)
    {
        int errCode = TERTUQxCommuImpl.setNmsIDToNe(neID, nmsID);
        if (errCode != 0)
        {
            LOGGER.error("setRTUNetId failed.neID:{},nmsID:{}", neID, nmsID);
        }
        return errCode;
    }

    public static ArrayList<String> GetU2000NetIDsFromDB(String nmsId)
    {
        return TEEmlPubSvrDbForRTUMgr.getInstance().GetU2000NetIDsFromDB(nmsId);
    }
    
    /**
     * 从数据库获取各网元对应的NetID
     * @param neidList 网元id列表
     * @return 网元id与NetID列表的对应关系
     */
    public static Map<Integer, List<String>> GetNEU2000NetIDsFromDB(AsnNEIDList neidList) 
    {
        return TEEmlPubSvrDbForRTUMgr.getInstance().GetNEU2000NetIDsFromDB(neidList);
    }
    
    /**
     * 替换网元上的NMS ID
     * @param neID 网元id
     * @param oldNetId 网元上需要替换的ID
     * @param newNetId 网元上需要设置的ID
     * @return 错误码
     */
    public static int replaceNetId(int neID, String oldNetId, String newNetId)
    {
        return TERTUQxCommuImpl.replaceNetId(neID, oldNetId, newNetId);
    }
    
    /**
     * 删除指定RTU记录
     * @param lists 待删除的RTU信息
     * @return 错误码
     */
    public static int delRTU(List<TERTU> lists)
    {
        Result<?> ret = TERTUMo.getInstance().delRtuList(lists);
        return ret.getErrcode();
    }
    
    /**
     * 清除对应网元指定单板的RTU信息
     * @param neID 网元id
     * @param rtuInfos 存放需要删除RTU的单板信息
     * @return 清除结果
     */
    public static Result<Map<String, Integer>> clearRTUInfoByNeSlots(int neID,
            List<AsnRTULicenseInfo> rtuInfos)
    {
        return TERTUQxCommuImpl.clearAllRTUBySlot(neID, rtuInfos);
    }
    
    /**
     * 获取所有的RTU信息
     * @return RTU信息
     */
    public static Result<List<TERTU>> getAllRTUInfoFromDB()
    {
        return TERTUMo.getInstance().getAll();
    }
    
    /**
     * 获取指定网元的RTU信息
     * @param phyIDList 网元唯一id列表
     * @return 网元对应的RTU信息
     */
    public static Result<List<TERTU>> getRTUInfoByPhyIDFromDB(
            List<Integer> phyIDList)
    {
        // Each sample row carries only a phyID, and the query parameter list tells the MO which
        // field to match on, so every stored row of those elements is returned unconverted.
        List<TERTU> rtuList = new ArrayList<TERTU>(phyIDList.size());
        for (int phyID : phyIDList)
        {
            TERTU sample = new TERTU();
            sample.setPhyID(phyID);
            rtuList.add(sample);
        }
        List<String> queryParam = new ArrayList<String>(1);
        // 根据网元的phyID查询
        queryParam.add("phyID");
        return TERTUMo.getInstance().getRtuBySample(rtuList, queryParam);
    }
    
    /**
     * 根据网元侧查询的数据从DB中获取对应的RTU信息，
     * 并转换为当前网管下的状态
     * @param nmsID 网管ID
     * @param stateMap license状态表
     * @param rtuList 网元侧读取的RTU信息
     * @return DB中对应的RTU信息
     */
    public static Result<List<TERTU>> getRTUInfoByNERetFromDB(String nmsID,
            Map<Integer, Integer> stateMap, List<TERTU> rtuList)
    {
        // Each element-side row acts as a sample and is matched on these three fields, so a row
        // reported under another management ID finds only the stored row with that same nmsID.
        List<String> queryParam = new ArrayList<String>(3);
        // 需要查询的字段
        queryParam.add("rtuType");
        queryParam.add("boardSN");
        queryParam.add("nmsID");
        Result<List<TERTU>> datas = TERTUMo.getInstance().getRtuBySample(rtuList, queryParam);
        // A failed or invalid query result is handed back as is, without conversion.
        if (!datas.isValid())
        {
            return datas;
        }
        
        // 需要把nmsID,state等信息转换成当前网管的状态下
        return convertRtuInfo(nmsID, stateMap, datas.getResultObj());
    }
    
    /**
     * 根据网元phyID查询RTU信息，并转换为当前网管下的状态
     * @param nmsID 当前网管ID
     * @param stateMap 当前RTU license情况
     * @param phyIDList 网元phyID列表
     * @return 每个网元的RTU信息
     */
    public static Result<List<TERTU>> getRTUInfoByPhyIDFromDB(String nmsID,
            Map<Integer, Integer> stateMap, List<Integer> phyIDList)
    {
    	// Same sample query by phyID as the one-argument overload, but the rows are converted to
    	// the current management view before returning.
    	List<TERTU> rtuList = new ArrayList<TERTU>(phyIDList.size());
    	for (int phyID : phyIDList)
    	{
    	    TERTU sample = new TERTU();
    	    sample.setPhyID(phyID);
    	    rtuList.add(sample);
    	}
    	List<String> queryParam = new ArrayList<String>(1);
    	// 根据网元的phyID查询
    	queryParam.add("phyID");
    	Result<List<TERTU>> datas = TERTUMo.getInstance()
    	        .getRtuBySample(rtuList, queryParam);
    	if (!datas.isValid())
    	{
    	    return datas;
    	}
    	return convertRtuInfo(nmsID, stateMap, datas.getResultObj());
    }

    /**
     * 替换RTU信息：两边都有的记录保持不变，其余删除todel中的、添加toAdd中的
     * @param todel 需要删除的RTU信息
     * @param toAdd 需要添加的RTU信息
     * @return 0 成功，非0 失败
     */
    public static int replaceRtuList(List<TERTU> todel, List<TERTU> toAdd)
    {
        // Rows present in both lists are removed from both, leaving only real deletions and
        // additions; matching relies on TERTU's equals and hashCode. Example: todel [A, B] and
        // toAdd [B, C] end up deleting [A] and adding [C].
        Set<TERTU> filter = new HashSet<TERTU>(toAdd);
        // Walking backwards lets todel.remove(n) drop an element by index without shifting the
        // ones not yet visited; the caller's todel list is changed in place.
        for (int n = todel.size() - 1; n >=0; n--)
        {
            TERTU rtu = todel.get(n);
            if (filter.contains(rtu))
            {
                filter.remove(rtu);
                todel.remove(n);
            }
        }
        // Additions come from the set, so duplicates in toAdd collapse to one and their original
        // order is not kept.
        return TERTUMo.getInstance()
                .replaceRtuList(todel, new ArrayList<TERTU>(filter))
                .getErrcode();
    }
    
    /**
     * 根据单个网元phyID查询RTU信息
     * @param nmsID 当前网管ID
     * @param stateMap 当前RTU License情况
     * @param phyID 网元phyID
     * @return 网元的RTU信息
     */
    public static Result<List<TERTU>> getRTUInfoByPhyIDFromDB(String nmsID,
            Map<Integer, Integer> stateMap, int phyID)
    {
        // Wraps the single phyID in a list so the list overload does the query and conversion.
        List<Integer> idList = new ArrayList<Integer>(1);
        idList.add(phyID);
        return TERTUServiceImpl.getRTUInfoByPhyIDFromDB(nmsID, stateMap, idList);
    }
    
    /**
     * Changes the given rows in place and returns them in a success result; nmsID must be
     * non-null, which the callers check before calling.
     */
    private static Result<List<TERTU>> convertRtuInfo(String nmsID,
            Map<Integer, Integer> stateMap,
            List<TERTU> datas)
    {
        Result<List<TERTU>> result = new Result<List<TERTU>>(0);
        for (TERTU rtu : datas)
        {
            // 根据NetID，转换成针对当前网管的状态
            rtu.setIsCurNet(nmsID.equals(rtu.getNmsID()) ? 1 : 0);
            
            // 转换License state
            if (stateMap.containsKey(rtu.getRtuType()))
            {
                // Types missing from the state table keep the state they already have rather than
                // being cleared.
                rtu.setRtuState(stateMap.get(rtu.getRtuType()));
            }
            
            // 转换单板名
            rtu.setBoardName(getBoardShowName(rtu.getLogicID(),
                    rtu.getSlotID()));
        }
        result.setResultObj(datas);
        return result;
    }

    /**
     * 获取board的显示名称
     * @param neid 网元id
     * @param slotID 单板槽位号
     * @return 单板显示名称
     */
private static String getBoardShowName(Integer neid, Integer slotID)
    {
        // Builds subrack name, slot and board name joined by hyphens, for example slot 3 holding a
        // board named B gives the subrack name followed by "-3-B"; a null ID or slot, or a board
        // not found in the cache, gives an empty string.
        StringBuffer boardShowName = new StringBuffer();
        if ((neid != null) && (slotID != null))
        {
            // 获取单板信息
            Result<TETransBoard> cachedBd = TEOtnServiceCenter.getTEMOService()
                    .getBoardBySlot(neid.intValue(), 0, slotID.intValue());
            if (cachedBd.isValid())
            {
                boardShowName.append(TEBoardUtil.getSubrackNameFromSlot(neid.intValue(),
                        slotID.intValue()));
                boardShowName.append('-');
                boardShowName.append(slotID);
                boardShowName.append('-');
                boardShowName.append(cachedBd.getResultObj().getName());
            }
    
        }
        return boardShowName.toString();
    }
    
    /**
     * 获取当前网管ID
     * @return 网管ID
     */
    public static String getNMSID()
    {
        return TEEmlPubSvrDbForRTUMgr.getInstance().getNMSID();
    }
    
    /**
     * 转换RTU数据为页面显示所需的格式
     * @param datas 网元直接读取的每个单板的RTU信息
     * @return 转换结果
     */
    public static Result<List<TERTU>> convertRtuInfoForPageShow(List<TERTU> datas)
    {
        // An empty list returns success at once, before the management ID or state table is read.
        Result<List<TERTU>> result = new Result<List<TERTU>>(0);
        result.setResultObj(datas);
        if (datas.isEmpty())
        {
            return result;
        }
        
        // Unlike the update path, a missing ID or state table here returns a failure result that
        // carries no list.
        String nmsID = getNMSID();
        if (nmsID == null)
        {
            return new Result<List<TERTU>>(
                1090646291);
        }
        
        Map<Integer, Integer> stateMap = getRTUTypeInfo();
        if (stateMap == null)
        {
            return new Result<List<TERTU>>(
                1090646291);
        }
        
        // The same in-place conversion as convertRtuInfo, applied to rows read directly from the
        // element.
        for (TERTU rtu : datas)
        {
            // 根据NetID，转换成针对当前网管的状态
            rtu.setIsCurNet(nmsID.equals(rtu.getNmsID()) ? 1 : 0);
            
            // 转换License state
            if (stateMap.containsKey(rtu.getRtuType()))
            {
                rtu.setRtuState(stateMap.get(rtu.getRtuType()));
            }
            
            // 转换单板名
            rtu.setBoardName(getBoardShowName(rtu.getLogicID(),
                    rtu.getSlotID()));
        }
        return result;
    }
    
    /**
     * 对比网元侧读取的结果集和DB中存储的结果集，得到需要更新的数据
     * @param nmsID 当前网管ID
     * @param stateMap 当前网管的RTU license状态
     * @param nmsList DB中存储的网管信息
     * @param neList 网元侧读取的结果集
     * @return 需要更新的RTU信息
     */
    public static List<TERTU> comparedAndUpdateResult(String nmsID,
            Map<Integer, Integer> stateMap, List<TERTU> nmsList, List<TERTU> neList)
    {
        IMOService itf = TEOtnServiceCenter.getTEMOService();
        Map<String, TERTU> searchMap = new HashMap<String, TERTU>();
        // Stored rows of types not in the state table are left out of the lookup, so element rows
        // of such types can never match them.
        for (TERTU nmsRtu : nmsList)
        {
            if (!stateMap.containsKey(nmsRtu.getRtuType()))
            {
                LOGGER.info("ignore unsupported nm rtuTYpe:{}", nmsRtu.getRtuType());
                continue;
            }
            // Rows are keyed by getDBCompareKey; when two stored rows share a key, the later one
            // wins.
            searchMap.put(nmsRtu.getDBCompareKey(), nmsRtu);
        }
        
        // 需要更新的数据
        List<TERTU> result = new ArrayList<TERTU>();
        // One timestamp is taken per call, so every row changed in this round gets the same end
        // time and each new row the same start time.
        long currentTime = new Date().getTime();
        for (TERTU neRtu : neList)
        {
            if (!stateMap.containsKey(neRtu.getRtuType()))
            {
                LOGGER.info("ignore unsupported ne rtuTYpe:{}", neRtu.getRtuType());
                continue;
            }
            String nekey = neRtu.getDBCompareKey();
            // A matching stored row gives its management-side attributes to the element row
            // through copyNmsAttrsToMe; an unmatched row is treated as new, starting its consume
            // time now and looking up its board name.
            if (searchMap.containsKey(nekey))
            {
                TERTU nmRtu = searchMap.get(nekey);
                neRtu.copyNmsAttrsToMe(nmRtu);
            }
            else
            {
                // 网管上不存在，为新添加的
                neRtu.setBeginConsumeTime(currentTime);
                Result<TETransBoard> ret = itf.getBoardBySlot(neRtu.getLogicID(), 0,neRtu.getSlotID());
                // New rows get the plain board name from the cache or an empty string, not the
                // composed display name built by getBoardShowName.
                neRtu.setBoardName(ret.isValid() ? ret.getResultObj().getName() : "");
            }
            neRtu.setEndConsumeTime(currentTime);
            
            // 不是当前网管的数量设置为负数
            if (!neRtu.getNmsID().equals(nmsID))
            {
                neRtu.setConsumeNum(neRtu.getConsumeNum() > 0
                    ? neRtu.getConsumeNum() * -1
                    : neRtu.getConsumeNum());
                neRtu.setUnconsumeNum(neRtu.getUnconsumeNum() > 0
                    ? neRtu.getUnconsumeNum() * -1
                    : neRtu.getUnconsumeNum());
            }
            // The returned list holds the element-side objects themselves, changed in place, and
            // is then used as the add set for replaceRtuList.
            result.add(neRtu);
        }
        
        return result;
    }
    
    /**
     * 合并网元侧读取的结果集和DB中存储的结果集
     * 1）重复的RTU信息以网元侧的数据为准
     * 2）合并网元侧和DB的数据，得到最终结果集
     * @param nmsList DB中存储的网管信息
     * @param neList 网元侧读取的结果集
     * @return 合并后的结果集
     */
    public static List<TERTU> comparedAndUpdateResult(List<TERTU> nmsList,
            List<TERTU> neList)
    {
        // The result starts as a copy of the stored rows, so the caller's list is not changed.
        List<TERTU> result = new ArrayList<TERTU>(nmsList);
        // 用于排除重复的RTU
        Map<String, TERTU> nmRtuMap = new HashMap<String, TERTU>(nmsList.size());
        for (TERTU nmRtuInfo : nmsList)
        {
            // The merge key is slot, board SN, RTU type and nmsID joined by hyphens; phyID is not
            // part of it.
            String nmkey = nmRtuInfo.getSlotID() + String.valueOf('-')
                    + nmRtuInfo.getBoardSN() + String.valueOf('-')
                    + nmRtuInfo.getRtuType() + String.valueOf('-')
                    + nmRtuInfo.getNmsID();
            nmRtuMap.put(nmkey, nmRtuInfo);
        }
        
        // 需要更新的数据
        for (TERTU neRtuInfo : neList)
        {
            String nekey = neRtuInfo.getSlotID() + String.valueOf('-')
                    + neRtuInfo.getBoardSN() + String.valueOf('-')
                    + neRtuInfo.getRtuType() + String.valueOf('-')
                    + neRtuInfo.getNmsID();
            // 已经存在
            if (nmRtuMap.get(nekey) != null)
            {
                // A matching stored row is removed by equality and the element row is appended, so
                // replaced rows move to the end. Example: stored [A, B] with element B' matching B
                // gives [A, B']. Element rows that share a key with each other are all kept.
                result.remove(nmRtuMap.get(nekey));
                result.add(neRtuInfo);
                continue;
            }
            result.add(neRtuInfo);
        }
        return result;
    }
    
    /**
     * 更新DB中RTU信息的网元PHYID
     * @param oldPhyID 原网元phyID
     * @param newPhyID 新网元phyID
     * @return 更新结果
     */
    public static Result<?> changeRTUsNePhyID(int oldPhyID, int newPhyID)
    {
        // All stored rows of the old phyID are fetched with a sample carrying only that phyID.
        List<TERTU> rtuList = new ArrayList<TERTU>(1);
        TERTU sample = new TERTU();
        sample.setPhyID(oldPhyID);
        rtuList.add(sample);
        List<String> queryParam = new ArrayList<String>(1);
        // 根据phyID
        queryParam.add("phyID");
        Result<List<TERTU>> datas = TERTUMo.getInstance()
                .getRtuBySample(rtuList, queryParam);
        // A failed or invalid query is reported as success, so nothing is changed and the caller
        // sees no error.
        if (!datas.isValid())
        {
            return Result.SUCESS();
        }
        
        // Only the phyID of each fetched row is changed before the rows are written back through
        // changeRTUMo with the same phyID field list.
        for (TERTU rtu : datas.getResultObj())
        {
            rtu.setPhyID(newPhyID);
        }
        return TERTUMo.getInstance()
                .changeRTUMo(datas.getResultObj(), queryParam);
    }
    
/**
     * 根据条件清除RTU数据
     * @param phyID 网元phyID
     * @param slotID 槽位号
     * @param portID 端口号
     * @param rtuType RTU类型
     * @return 错误码
     */
    public static int clearRTUByConditions(int phyID, int slotID, int portID,
            int rtuType)
    {
        // Clearing is done by the MO using phyID, slot, port and RTU type as the key, and only its
        // error code is returned.
        Result<?> ret = TERTUMo.getInstance().clearRTUInfoByKey(phyID, slotID,
                portID, rtuType);
        return ret.getErrcode();
    }
}
