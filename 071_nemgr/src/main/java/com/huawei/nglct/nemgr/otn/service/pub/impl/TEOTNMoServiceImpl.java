/*
 * Reads and updates OTN resources of a network element: cross-connection records, port protection
 * groups and path MN protection groups, all through the singleton accessors TEOTNExcMo,
 * TEOTNPortProtectionMo and TEPathMNPGMo, and works out a port's rate multiple. The update methods
 * follow one pattern: load stored records by a sample plus a list of field names to match, change
 * in memory only the fields whose inputs are given or differ, then write back just those named
 * fields with modifyRecords. The rate multiple chain is getOtnPortRateMultiple, then
 * getOtnPortFlexRate (stored dynamic attribute first, then a command to the NE), then
 * convertFlexRate. No state is kept besides the logger and two constants.
 */
package com.huawei.nglct.nemgr.otn.service.pub.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.nemgr.otn.service.pub.TEOTNMoServiceIF;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * otn网管资源实现类
 * 
 */
public class TEOTNMoServiceImpl implements TEOTNMoServiceIF {
    
    /**
     * Constant <code>QUERY_TYPE_ALL = 2</code>
     */
    private static final int QUERY_TYPE_ALL = 2;
    
    /**
     * Constant <code>INVALID_FLEX_RATE = 255</code>
     */
    private static final int INVALID_FLEX_RATE = 255;
    
    private final Logger logger = LoggerFactory.getLogger(TEOTNMoServiceImpl.class);
    
    /**
     * 将速率模式转换为速率倍数，未知的速率模式返回255
     * 
     * @param flexRate 速率模式
     * @return int 速率倍数
     */
    public int convertFlexRate(int flexRate) {
        // Starts at 255 so any code with no case below falls through to default and returns 255;
        // for example flexRate 8 or 21 logs and yields 255.
        int rateMultiple = INVALID_FLEX_RATE;
        // Maps a rate-mode code to its multiple, e.g. 13 gives 4, 10 gives 6, 19 gives 3, 24 gives
        // 5, and 0 and 1 map to themselves.
        switch (flexRate) {
            case 0:
                rateMultiple = 0;
                break;
            case 1:
                rateMultiple = 1;
                break;
            case 2:
            case 3:
            case 6:
            case 9:
            case 11:
            case 12:
            case 16:
            case 17:
            case 25:
            case 28:
            case 29:
                rateMultiple = 2;
                break;
            case 4:
            case 5:
            case 7:
            case 13:
            case 14:
            case 15:
            case 18:
            case 23:
            case 27:
            case 31:
                rateMultiple = 4;
                break;
            case 10:
            case 20:
                rateMultiple = 6;
                break;
            case 19:
            case 22:
                rateMultiple = 3;
                break;
            case 24:
                rateMultiple = 5;
                break;
            default:
                logger.info("flexRate not in range [0-11] value is " + String.valueOf(flexRate));
                break;
        }
        return rateMultiple;
    }
    
    /**
     * {@inheritDoc}
     * 
     * 从数据库中获取TEWDMEXC实例列表： neid是网元ID，queryType为2时查询所有交叉，否则按isOsnExc过滤
     */
    @Override
    public List<TEWDMEXC> getExcList(int neid, int queryType) {
        // The sample carries neid as its devID, and the condition list names which sample fields
        // must match, so devID is always part of the filter.
        TEWDMEXC sample = new TEWDMEXC(neid);
        Result<List<TEWDMEXC>> ret;
        List<String> condition = new ArrayList<String>();
        condition.add("devID");
        // Any queryType other than 2 is stored as the isOsnExc value to match, e.g. queryType 0
        // returns only records whose isOsnExc is 0.
        if (QUERY_TYPE_ALL != queryType) {
            sample.setIsOsnExc(queryType);
            condition.add("isOsnExc");
            ret = TEOTNExcMo.getInstance().getAllBySample(sample, condition);
            if (ret.isSucess() && (ret.getResultObj() != null)) {
                return ret.getResultObj();
            }
        }
        else {
            ret = TEOTNExcMo.getInstance().getAll(neid);
            if (ret.isSucess() && (ret.getResultObj() != null)) {
                return ret.getResultObj();
            }
        }
        // Both branches end here on a failed lookup or a null result object, so callers get null
        // rather than an empty list and must check for it.
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<List<TEWDMEXC>> getExcListByCP(int neid, int subrackid, int slotid) {
        // Loads every cross-connection of the subrack, then filters in memory; if the load fails
        // the Result is returned unchanged.
        Result<List<TEWDMEXC>> ret = TEOTNExcMo.getInstance().getAll(neid, subrackid);
        if (ret.isSucess() && (null != ret.getResultObj())) {
            // PGIDs above 0 collected here mark protection groups touched by the slot, so their
            // partner connections can be pulled in below.
            Set<Integer> sncpRelated = new HashSet<Integer>();
            List<TEWDMEXC> exclist = new ArrayList<TEWDMEXC>();
            for (TEWDMEXC exc : ret.getResultObj()) {
                if ((exc.getSrcSlotID() == slotid) || (exc.getSnkSlotID() == slotid)) {
                    if (exc.getPGID() > 0) {
                        sncpRelated.add(exc.getPGID());
                    }
                    exclist.add(exc);
                }
            }
            // Second pass adds connections in other slots that share a collected PGID; excluding
            // the slot on both ends keeps first-pass records from being added twice. Example: slot
            // 3, A has src slot 3 and PGID 7, B has slots 5 and 6 and PGID 7, so both A and B are
            // returned.
            if (!sncpRelated.isEmpty()) {
                for (TEWDMEXC exc : ret.getResultObj()) {
                    if ((exc.getPGID() > 0) && (exc.getSrcSlotID() != slotid) && (exc.getSnkSlotID() != slotid)
                        && sncpRelated.contains(exc.getPGID())) {
                        exclist.add(exc);
                    }
                }
            }
            // Replaces the full subrack list in the same Result object with the filtered list.
            ret.setResultObj(exclist);
        }
        
        return ret;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<List<TEWDMEXC>> getSncpExcList(int neid) {
        Result<List<TEWDMEXC>> result = new Result<List<TEWDMEXC>>();
        List<TEWDMEXC> exclist = new ArrayList<TEWDMEXC>();
        TEWDMEXC sampleW = new TEWDMEXC(neid);
        // The clone shares the devID of sampleW, so both queries match the same NE and differ only
        // in XCType.
        TEWDMEXC sampleP = (TEWDMEXC)sampleW.clone();
        List<String> condition = new ArrayList<String>();
        condition.add("devID");
        condition.add("XCType");
        sampleW.setXCType(2);
        sampleP.setXCType(1);
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getAllBySample(sampleW, condition);
        Result<List<TEWDMEXC>> resP = TEOTNExcMo.getInstance().getAllBySample(sampleP, condition);
        if (res.isSucess() && resP.isSucess()) {
            // Records are kept only when both XCType 2 and XCType 1 queries return something; if
            // either list is empty the result is an empty list.
            if (!res.getResultObj().isEmpty() && !resP.getResultObj().isEmpty()) {
                exclist.addAll(res.getResultObj());
                exclist.addAll(resP.getResultObj());
            }
        }
        result.setResultObj(exclist);
        // Only the first query's error code is copied, so a failure of the XCType 1 query alone
        // still reports that code.
        result.setErrcode(res.getErrcode());
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<List<TEWDMPortProtectionGroup>> getOPPGList(int neid) {
        Result<List<TEWDMPortProtectionGroup>> res = TEOTNPortProtectionMo.getInstance().getAll(neid);
        
        return res;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<?> setXcLockStatus(int neid, List<TEWDMEXC> excList, int lockStat) {
        List<String> condition = new ArrayList<String>();
        condition.add("devID");
        condition.add("srcSlotID");
        condition.add("srcPortID");
        condition.add("srcPathID");
        condition.add("snkSlotID");
        condition.add("snkPortID");
        condition.add("snkPathID");
        // Each entry of excList acts as a key matched on devID plus source and sink slot, port and
        // path; its other fields are not written.
        Result<List<TEWDMEXC>> resP = TEOTNExcMo.getInstance().getAllBySample(excList, condition);
        if (resP.isFailed()) {
            return new Result<Object>(resP.getErrcode());
            
        }
        List<String> modifyParam = new ArrayList<String>();
        modifyParam.add("isLock");
        List<TEWDMEXC> toModifyList = new ArrayList<TEWDMEXC>();
        // A null isLock counts as different, so such records are always written; records already
        // at lockStat are left out.
        for (TEWDMEXC tmp : resP.getResultObj()) {
            if (null == tmp.getIsLock()) {
                tmp.setIsLock(lockStat);
                toModifyList.add(tmp);
                continue;
            }
            if (tmp.getIsLock() != lockStat) {
                tmp.setIsLock(lockStat);
                toModifyList.add(tmp);
            }
        }
        // Only the isLock field of changed records is written, and nothing is written when every
        // record already matches; success is error code 0.
        if (!toModifyList.isEmpty()) {
            Result<Object> rt = TEOTNExcMo.getInstance().modifyRecords(toModifyList, modifyParam);
            if (rt.isFailed()) {
                return rt;
            }
        }
        return new Result<Object>(0);
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<Object> setOppgPara(int neid, int pgid, Integer resMode, Integer wtfTime, Integer sdflag,
        Integer remainTime) {
        // The sample is keyed by devID and indexPGID, and the condition list here names the fields
        // to write, not fields to match.
        TEWDMPortProtectionGroup oppg = new TEWDMPortProtectionGroup();
        oppg.setDevID(neid);
        oppg.setIndexPGID(pgid);
        List<String> condition = new ArrayList<String>();
        // resMode is written only together with wtfTime; a resMode passed with a null wtfTime is
        // ignored.
        if (null != wtfTime) {
            condition.add("restoreMode");
            condition.add("wtrTime");
            oppg.setRestoreMode(resMode);
            oppg.setWtrTime(wtfTime);
        }
        if (null != sdflag) {
            condition.add("sdFlag");
            oppg.setSdFlag(sdflag);
        }
        
        if (null != remainTime) {
            condition.add("workUnitDelayTime");
            oppg.setWorkUnitDelayTime(remainTime);
        }
        // With all of wtfTime, sdflag and remainTime null there is nothing to write, so success is
        // returned without touching storage.
        if (condition.isEmpty()) {
            return new Result<Object>(0);
        }
        return TEOTNPortProtectionMo.getInstance().modifyRecords(oppg, condition);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<?> setSncpPara(int neid, int pgid, Integer resMode, Integer wtfTime, Integer sdflag,
        String pgDescription) {
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getByPGID(neid, 0, pgid);
        if (res.isFailed()) {
            return res;
        }
        // The group must hold exactly two records; any other count, including zero, gives error
        // 1090592806.
        if (((res.getResultObj().isEmpty())) || (res.getResultObj().size() != 2)) {
            return new Result<List<TEWDMEXC>>(1090592806);
        }
        TEWDMEXC work = null;
        TEWDMEXC pct = null;
        TEWDMEXC obj0 = (TEWDMEXC)res.getResultObj().get(0);
        TEWDMEXC obj1 = (TEWDMEXC)res.getResultObj().get(1);
        // The record with XCType 2 becomes work and the one with XCType 1 becomes pct; if both
        // share a type, or either has another value, one role stays null and the check below
        // rejects the group.
        if (2 == obj0.getXCType()) {
            work = obj0;
        }
        if (2 == obj1.getXCType()) {
            work = obj1;
        }
        if (1 == obj0.getXCType()) {
            pct = obj0;
        }
        if (1 == obj1.getXCType()) {
            pct = obj1;
        }
        if ((null == work) || (null == pct)) {
            return new Result<List<TEWDMEXC>>(1090592806);
        }
        List<String> condition = new ArrayList<String>();
        // Each given parameter is set on both records so the pair stays consistent; as in
        // setOppgPara, resMode follows wtfTime and is dropped without it.
        if (null != wtfTime) {
            condition.add("retMode");
            condition.add("WTRTime");
            work.setRetMode(resMode);
            work.setWTRTime(wtfTime);
            pct.setRetMode(resMode);
            pct.setWTRTime(wtfTime);
        }
        if (null != sdflag) {
            condition.add("SDFlag");
            work.setSDFlag(sdflag);
            pct.setSDFlag(sdflag);
        }
        if (null != pgDescription) {
            condition.add("PGDescription");
            work.setPGDescription(pgDescription);
            pct.setPGDescription(pgDescription);
        }
        if (condition.isEmpty()) {
            return new Result<Object>(0);
        }
        // Both records are written with the same field list, so a field set for one is rewritten
        // for the other too.
        List<TEWDMEXC> toModifyList = new ArrayList<TEWDMEXC>(2);
        toModifyList.add(work);
        toModifyList.add(pct);
        Result<Object> rt = TEOTNExcMo.getInstance().modifyRecords(toModifyList, condition);
        if (rt.isFailed()) {
            return rt;
        }
        
        return new Result<Object>(0);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<?> setXcActiveStatus(int neid, List<TEWDMEXC> excList, int activeStatus) {
        List<String> condition = new ArrayList<String>();
        condition.add("devID");
        condition.add("srcSlotID");
        condition.add("srcPortID");
        condition.add("srcPathID");
        condition.add("snkSlotID");
        condition.add("snkPortID");
        condition.add("snkPathID");
        // Same matching as setXcLockStatus: each input entry is looked up by devID and its six
        // endpoint fields.
        Result<List<TEWDMEXC>> resP = TEOTNExcMo.getInstance().getAllBySample(excList, condition);
        if (resP.isFailed()) {
            return new Result<Object>(resP.getErrcode());
        }
        List<String> modifyParam = new ArrayList<String>();
        modifyParam.add("activeState");
        List<TEWDMEXC> toModifyList = new ArrayList<TEWDMEXC>();
        for (TEWDMEXC tmp : resP.getResultObj()) {
            // A null activeState is treated as different from any requested value, so the record
            // is written.
            if (null == tmp.getActiveState()) {
                tmp.setActiveState(activeStatus);
                toModifyList.add(tmp);
                continue;
            }
            if (tmp.getActiveState() != activeStatus) {
                tmp.setActiveState(activeStatus);
                toModifyList.add(tmp);
            }
        }
        if (!toModifyList.isEmpty()) {
            Result<?> rt = TEOTNExcMo.getInstance().modifyRecords(toModifyList, modifyParam);
            if (rt.isFailed()) {
                return rt;
            }
        }
        
        // Returns the lookup Result itself, whose records now hold the new activeState, rather
        // than a fresh success Result.
        return resP;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<Integer> getOtnPortRateMultiple(int neID, int slotID, int portID) {
        // Starts as success with multiple 0; 0 is also the answer when the board supports neither
        // rate attribute below.
        Result<Integer> res = new Result<Integer>(0);
        res.setResultObj(0);
        int cpType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        boolean isSupportImpPort = TESpecialAttrMgr.getInstance().isCPSupportByType(cpType, "TE_FUNC_CFG_WDM_UNIT",
            "ATTR_SUPPORT_IMP_PORT");
        // On boards with the ATTR_SUPPORT_IMP_PORT attribute, ports 1 to 50 (and any lower ID)
        // return 0 without further lookup.
        if (isSupportImpPort && portID <= 50) {// 支持对外盘，且portIndex在前50，直接返回0
            return res;
        }
        
        // An absolute rate attribute takes priority over the flex rate; its string value is parsed
        // with Integer.parseInt, which throws NumberFormatException if it is not a number.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_CFG_WDM_UNIT",
            "PORT_ATTR_SURPPORT_ABSOLUTE_RATE")) {
            res.setResultObj(Integer.parseInt(TESpecialAttrMgr.getInstance().getCPAttrValue(neID, slotID,
                "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE")));
        }
        else {
            if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TE_FUNC_CFG_WDM_UNIT",
                "PORT_ATTR_SURPPORT_FLEXRATE")) {
                Result<Integer> ress = getOtnPortFlexRate(neID, slotID, portID);
                // Only a positive flex rate is converted; a 0 rate keeps the multiple at 0 and
                // copies the lookup's error code, which stays 0 when that lookup succeeded.
                if (ress.isSucess() && ress.getResultObj() != null && ress.getResultObj() > 0) {
                    int rateMultiple = convertFlexRate(ress.getResultObj());
                    res.setResultObj(rateMultiple);
                }
                else {
                    res.setErrcode(ress.getErrcode());
                }
            }
        }
        return res;
    }
    
    /**
     * Reads only the stored cPortFlexrate attribute and never queries the NE; a missing attribute,
     * a failed lookup or a stored 255 all leave 0.
     */
    public Result<Integer> getOtnPortFlexRateFromNM(int neID, int slotID, int portID) {
        Result<Integer> ress = new Result<Integer>(0);
        ress.setResultObj(0);
        
        // 从网管端口动态属性中读取速率模式，255表示无效
        TETransPort portIndex = new TETransPort(neID, 0, slotID, 255, portID);
        Result<TETransPort> nmsPt = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
        if (nmsPt.isSucess() && nmsPt.getResultObj() != null) {
            Result<String> nmsrate = nmsPt.getResultObj().getDynamicAttr("cPortFlexrate");
            if (nmsrate.isSucess() && nmsrate.getResultObj() != null) {
                // Integer.parseInt throws NumberFormatException when the stored attribute is not
                // numeric.
                int flexRate = Integer.parseInt(nmsrate.getResultObj());
                if (flexRate != INVALID_FLEX_RATE) {
                    ress.setResultObj(flexRate);
                }
                
            }
            
        }
        return ress;
    }
    
    /**
     * 获取端口的速率模式，网管中无有效值时向网元查询
     * 
     * @param neID 网元ID
     * @param slotID 插槽位置
     * @param portID 端口号
     * @return Result<Integer> [参数说明]
     */
    public Result<Integer> getOtnPortFlexRate(int neID, int slotID, int portID) {
        Result<Integer> ress = new Result<Integer>(0);
        ress.setResultObj(0);
        
        // Set when the stored attribute holds a usable rate, which lets the method skip the NE
        // query below.
        boolean isModified = false;
        // 先从网管端口动态属性中读取速率模式，255表示无效
        TETransPort portIndex = new TETransPort(neID, 0, slotID, 255, portID);
        Result<TETransPort> nmsPt = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
        if (nmsPt.isSucess() && nmsPt.getResultObj() != null) {
            Result<String> nmsrate = nmsPt.getResultObj().getDynamicAttr("cPortFlexrate");
            if (nmsrate.isSucess() && nmsrate.getResultObj() != null) {
                int flexRate = Integer.parseInt(nmsrate.getResultObj());
                if (flexRate != INVALID_FLEX_RATE) {
                    ress.setResultObj(flexRate);
                    isModified = true;
                }
            }
        }
        
        // While a script import or export is running, the stored value (or 0) is returned without
        // contacting the NE.
        TETransNE neobj = new TETransNE(neID);
        if (neobj.isImportScriptStatus()) {
            logger.info("getOtnPortFlexRate is blocked by script import or export.");
            return ress;
        }
        
        // Only when no valid stored rate was found is the NE asked, by one operation carrying the
        // slot and port.
        if (false == isModified) {
            // 向网元下发命令查询端口速率模式
            Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_OXUCNSPEEDMODE");
            Input input = operation.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("port");
            part.setValue(String.valueOf(portID));
            List<Operation> oplist = new ArrayList<Operation>();
            oplist.add(operation);
            int result =
                TENECommMgr.getInstance().sendCommand(neID, oplist, 20, false).retCode;
            // A nonzero transport retCode or a nonzero fault code from the first output becomes
            // the error code, with the rate left at 0.
            if (0 == result) {
                int opret = Integer.parseInt(oplist.get(0).getOutput(0).getFault(0).getCode());
                if (0 == opret) {
                    String strPartValue = oplist.get(0).getOutput(0).getPartValue("portflexrate");
                    // A missing portflexrate part or a value of 255 leaves the result at 0 while
                    // still reporting success.
                    if (strPartValue != null) {
                        int flexRate = Integer.parseInt(strPartValue);
                        if (flexRate != INVALID_FLEX_RATE) {
                            ress.setResultObj(flexRate);
                        }
                    }
                }
                else {
                    ress.setErrcode(opret);
                }
            }
            else {
                ress.setErrcode(result);
            }
        }
        
        return ress;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<?> setSncpPara(int neid, int pgid, Integer resMode, Integer wtfTime, Integer sdflag,
        String pgDescription, BigInteger workdelayTime, BigInteger pctDelayTime) {
        // Same pairing and checks as the shorter setSncpPara, extended with a separate delay time
        // for each record.
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getByPGID(neid, 0, pgid);
        if (res.isFailed()) {
            return res;
        }
        if (((res.getResultObj().isEmpty())) || (res.getResultObj().size() != 2)) {
            return new Result<List<TEWDMEXC>>(1090592806);
        }
        TEWDMEXC work = null;
        TEWDMEXC pct = null;
        TEWDMEXC obj0 = (TEWDMEXC)res.getResultObj().get(0);
        TEWDMEXC obj1 = (TEWDMEXC)res.getResultObj().get(1);
        if (2 == obj0.getXCType()) {
            work = obj0;
        }
        if (2 == obj1.getXCType()) {
            work = obj1;
        }
        if (1 == obj0.getXCType()) {
            pct = obj0;
        }
        if (1 == obj1.getXCType()) {
            pct = obj1;
        }
        if ((null == work) || (null == pct)) {
            return new Result<List<TEWDMEXC>>(1090592806);
        }
        List<String> condition = new ArrayList<String>();
        if (null != wtfTime) {
            condition.add("retMode");
            condition.add("WTRTime");
            work.setRetMode(resMode);
            work.setWTRTime(wtfTime);
            pct.setRetMode(resMode);
            pct.setWTRTime(wtfTime);
        }
        if (null != sdflag) {
            condition.add("SDFlag");
            work.setSDFlag(sdflag);
            pct.setSDFlag(sdflag);
        }
        // The work delay is set only on work and the protection delay only on pct;
        // BigInteger.intValue keeps just the low 32 bits of a larger value.
        if (null != workdelayTime) {
            condition.add("delayTime");
            work.setDelayTime(workdelayTime.intValue());
        }
        if (null != pctDelayTime) {
            // Both delays share the delayTime field name, so once either is given the field is
            // written for both records, and the other record keeps its stored value.
            condition.add("delayTime");
            pct.setDelayTime(pctDelayTime.intValue());
        }
        if (null != pgDescription) {
            condition.add("PGDescription");
            work.setPGDescription(pgDescription);
            pct.setPGDescription(pgDescription);
        }
        if (condition.isEmpty()) {
            return new Result<Object>(0);
        }
        List<TEWDMEXC> toModifyList = new ArrayList<TEWDMEXC>(2);
        toModifyList.add(work);
        toModifyList.add(pct);
        Result<Object> rt = TEOTNExcMo.getInstance().modifyRecords(toModifyList, condition);
        if (rt.isFailed()) {
            return rt;
        }
        
        return new Result<Object>(0);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<ArrayList<TEOTNPathMNPG>> getMNPGInfo(int neid, int pgid) {
        // Passes the lookup Result through unchanged, including any failure.
        Result<ArrayList<TEOTNPathMNPG>> result = TEPathMNPGMo.getInstance().getPGByID(neid, pgid);
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<List<TEOTNPathMNPG>> getMNPGList(int neid) {
        Result<List<TEOTNPathMNPG>> result = TEPathMNPGMo.getInstance().getPGByID(neid);
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<List<TEOTNPathMNPU>> getMNPUList(int neid, int pgid) {
        Result<List<TEOTNPathMNPU>> result = TEPathMNPGMo.getInstance().getPUListByPGID(neid, pgid);
        return result;
    }
    
    /** {@inheritDoc} */
    @Override
    public Result<TEOTNPathMNPU> getMNPUInfo(int neid, int pgid, int puid) {
        // Only the first matching unit is used when the lookup returns several.
        Result<ArrayList<TEOTNPathMNPU>> resultTmp = TEPathMNPGMo.getInstance().getPUByID(neid, pgid, puid);

        // The result always reports success; a failed or empty lookup gives a new empty
        // TEOTNPathMNPU instead of an error.
        Result<TEOTNPathMNPU> result = Result.SUCESS();
        result.setResultObj(
                resultTmp != null && resultTmp.getResultObj() != null && resultTmp.getResultObj().size() > 0
                        ? resultTmp.getResultObj().get(0) : new TEOTNPathMNPU());
        return result;
    }
}
