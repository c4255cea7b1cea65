/*
 * Helper routines for end-to-end management of marine line records on NEs of type 61 and 181. They
 * filter the NE list by type and version, and tell whether a line is under a running periodic test
 * or reported busy by the NE. They also turn a source/sink pair of line records into the ASN query
 * structure. Pairs are built by getLineDataFromDB; mgrLine2AsnLine then converts each end, patches
 * missing NE IDs and runs the consistency checks, which flag differing spans and devices in place
 * and append error entries to the caller's list. Other methods reconcile stored span and device
 * sets with ASN lists and detach a line's bond entries from BU and RU records returned by database
 * queries.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStructList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnMarineLineStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryLineStr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStructList;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEMarineLineCycleTestTaskInstance;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct.EqptStruct;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct.SpanStruct;
import com.huawei.nglct.netable.NeSubareaTable;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.slf4j.Logger;

/**
 * All members are static and the constructor is private, so the class is used only through its
 * static methods. The shared state it touches lives in singletons such as TENEListMgr,
 * NeSubareaTable and the cycle-test task instance, and in the span, device, BU and RU objects that
 * callers pass in and that these methods change in place.
 */
public final class TEMarineLinePubFun
{
    /**
     * Logs the exception thrown when the sub function for queryLineIdle cannot be obtained.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    //源宿两端数据一致性检测结果
    private static final int ISCONSISTENT=0;
    
    /**
     * Returned when the two ends do not name each other as opposite NE and LMI slot, or when one
     * end is missing while the opposite side is reachable; both cases also add an error with value
     * 1090615149.
     */
    private static final int ISLMIINCONSISTENT=1;

    /**
     * Returned by checkSpanAndEqptInfo when the span count or the device count differs between the
     * ends; it takes precedence over ISSPANEQPTINCONSISTENT, which is set only when no count
     * mismatch was seen.
     */
    private static final int ISSPANEQPTNUMINCONSISTENT=2;
    
    /**
     * Returned when the counts agree but at least one span or device with the same ID differs
     * between the two ends.
     */
    private static final int ISSPANEQPTINCONSISTENT=3;
    
    /**
     * Returned by isConsistentLine when only one end's NE is known and isOppNEAccessible says the
     * opposite side cannot be queried; no error entry is added in this case.
     */
    private static final int CANNOTREACHOPPOSITESIDE=4;

    /**
     * Idle result of checkLineIsIdle; since it equals 0, it is also what checkLineIsIdle returns
     * for an end whose NE is not in the NE list.
     */
    public static final int ISIDLE = 0;
    
    /**
     * Busy result; queryLineIdle also returns it when the NE manager bean cannot be instantiated.
     */
    public static final int ISBUSY = -1;
    
    /**
     * The currentWorkStatus value that isLineIdle maps to ISIDLE; any other value, or a missing
     * parameter, maps to ISBUSY.
     */
    public static final int ISIDLESTATUS = 1;
    
    /**
     * Marks an absent NE: lineStr2AsnLine fills every field with it when no opposite NE is known,
     * and adjustLineStr treats an ASN neID equal to it as a slot it may fill.
     */
    static final int NO_NEID = 0;//没有网元ID

    /**
     * Lowest version of NE type 61 that getNeList keeps; compared with getNEVersion as a plain
     * long.
     */
    private static final long SLM_VALID_VERSION = 87884298L;//1630支持E2E管理的起始版本
    
    /**
     * Lowest version of NE type 181 that getNeList and isR3C10Version accept; getSLM1630P16List
     * keeps the type 181 NEs below it instead.
     */
    private static final long SLMP16_VALID_VERSION = 95748884L;//P16支持E2E管理的起始版本

    /**
     * Passing this to getNeList keeps NEs that meet either the type 61 or the type 181 version
     * rule; any condition other than 61, 181 or this value removes every NE.
     */
    private static final int ALL_SLM = 0;//查询所有SLM网元
    
    /**
     * Stored test period that means no periodic test is configured; cycleTestingOnNM returns false
     * at once when the line PO holds it.
     */
    private static final int R3_CYCLETEST_INVALID = -1; 
    
    /**
     * Length getFiberLenth returns when no span has the requested ID; updateSpanList seeds new
     * span POs with the same 800.
     */
    private static final int DEFAULT_FIBER_LENGTH = 800;
    
    /**
     * 
     * Description: <br> 隐藏的构造函数
     * 
     * <br>
     */
    private TEMarineLinePubFun()
    {
    }
    
    /**
     * 
     * Description: <br> 获取所有海缆支持E2E管理的网元列表
     * 
     * @param neTypeCondition 网元过滤条件：网元类型要求，或者版本要求等
     * @return 所有海缆支持E2E管理的网元列表
     * <br>
     */
    public static TIntArrayList getNeList(int neTypeCondition)
    {
        // The list returned by getMarineNEIDList is filtered in place and returned, so only marine
        // NE IDs from the subarea table can appear in the result.
        TIntArrayList neList = NeSubareaTable.getInstance().getMarineNEIDList();
        // Walks from the end so removals do not shift entries still to be visited; remove(neID)
        // removes by value, the same ID just read at index i.
        for (int i = neList.size() - 1; i >= 0; i--)
        {
            int neID = neList.get(i);
            // This lookup uses getInterNE, while isR3C10Version and the consistency checks use
            // getNE; an ID that getInterNE does not resolve is dropped.
            TENE neStr = TENEListMgr.getInstance().getInterNE(neID);
            if (null == neStr)
            {
                neList.remove(neID);
            }
            else
            {
                int neType = neStr.getNEType();
                boolean isNeed = false;
                // Each flag needs the matching NE type and a version at or above its threshold,
                // e.g. a type 61 NE at exactly SLM_VALID_VERSION passes and one a single step
                // below does not.
                boolean isSLM1630 = neType == 61 && neStr.getNEVersion() >= SLM_VALID_VERSION;
                boolean isSLM1630P16 = neType == 181
                        && neStr.getNEVersion() >= SLMP16_VALID_VERSION;
                // neTypeCondition picks which flag decides; ALL_SLM accepts either one.
                if(neTypeCondition == 61)
                {
                    isNeed = isSLM1630;
                }else if(neTypeCondition == 181)
                {
                    isNeed = isSLM1630P16;
                }else if(neTypeCondition == ALL_SLM)
                {
                    isNeed = isSLM1630 || isSLM1630P16;
                }
                if (!isNeed)
                {
                    neList.remove(neID);
                }
            }
        }
        return neList;
    }
    
    public static boolean isR3C10Version(int neID)
    {
        // True only for NE type 181 at or above SLMP16_VALID_VERSION, looked up through getNE; an
        // unknown NE ID gives false.
        boolean result = false;
        TENE neStr = TENEListMgr.getInstance().getNE(neID);
        if (null != neStr)
        {
            int neType = neStr.getNEType();
            result = neType == 181 && neStr.getNEVersion() >= SLMP16_VALID_VERSION; 
        }
        return result;
    }
    
    /**
     * @param neID 网元id
     * @param lineID 芯线id
     * @return 是否正在周期测试，若true表示正在，反之不在
     */
    public static boolean cycleTestingOnNM(int neID, int lineID)
    {
        // Only qualifying type 181 NEs are checked; any other NE reports no periodic test.
        if(!isR3C10Version(neID))
        {
            return false;
        }
        int period = R3_CYCLETEST_INVALID;
        // The first PO returned for this NE and line decides the period; when no PO is found the
        // method still goes on to the task lookup.
        List<Object> linePOs = TESLMLineUtil.getTESLMLineFromdb(neID, lineID);
        if(null != linePOs && !linePOs.isEmpty())
        {
            TESLMLinePO linePO = (TESLMLinePO)linePOs.get(0);
            period = linePO.getTestPeriod();
            if(period == R3_CYCLETEST_INVALID)
            {
                return false;
            }
        }
        String taskKey = String.valueOf(neID) + String.valueOf(lineID);
        @SuppressWarnings("unchecked")
        Map<String, int[]> lineIdMap = TEMarineLineCycleTestTaskInstance.getInstance().getLineIdMap();
        for(int[] value : lineIdMap.values())
        {
            boolean state = true;
            for(int indexId : value)
            {
                if(indexId == lineID)
                {
                    taskKey = neID + "" + value[0];
                    state = false;
                    break;
                }    
            }
            if(!state)
            {
                break;
            }
        }
        // A Timer registered under the key means a periodic test is running for the line; no Timer
        // means it is not.
        Timer task = TEMarineLineCycleTestTaskInstance.getInstance().getTaskInstanceById(taskKey);
        if(task != null)
        {
            return true;
        }
        return false;
    }
    /**
     * 
     * Description: <br>
     * 获取所有海缆E2E管理的网元列表
     * 
     * @return 网元ID列表
     *         <br>
     */
    public static TIntArrayList getNeList()
    {
        // Keeps NEs that pass either the type 61 or the type 181 version rule.
        return getNeList(ALL_SLM);
    }
    
    /**
     * @return 1630列表
     */
    public static TIntArrayList getSLM1630List()
    {
        // Applies only the type 61 version rule.
        return getNeList(61);
    }
    
    /**
     * @return P16的1630 的网元列表
     */
    public static TIntArrayList getSLM1630P16List()
    {
        // Mirrors getNeList but keeps the opposite range: type 181 NEs whose version is below
        // SLMP16_VALID_VERSION, so this list and getNeList(181) never share an NE.
        TIntArrayList neList = NeSubareaTable.getInstance().getMarineNEIDList();
        for (int i = neList.size() - 1; i >= 0; i--)
        {
            int neID = neList.get(i);
            TENE neStr = TENEListMgr.getInstance().getInterNE(neID);
            if (null == neStr)
            {
                neList.remove(neID);
            }
            else
            {
                int neType = neStr.getNEType();
                boolean isSLM1630P16 = neType == 181
                        && neStr.getNEVersion() < SLMP16_VALID_VERSION;
                if (!isSLM1630P16)
                {
                    neList.remove(neID);
                }
            }
        }
        return neList;
    }

    /**
     * 
     * Description: <br>
     * 将内部芯线结构体转换为asn格式的芯线结构体
     * 
     * @param lineStr 芯线结构体
     * @param errorDetialList 错误码
     * @return 查询到的芯线信息
     *         <br>
     */
    public static AsnQueryLineStr mgrLine2AsnLine(TEQueryLineData lineStr, List<TEMarineLineError> errorDetialList)
    {
        // Returned with no field set by this method when neither end has a nonzero line ID.
        AsnQueryLineStr asnLineStr = new AsnQueryLineStr();
        // The pair comes from getLineDataFromDB, so either end may be null when only one end was
        // stored.
        TEMarineLineStruct lineStrSrc = lineStr.getLineStrSrc();
        TEMarineLineStruct lineStrSnk = lineStr.getLineStrSnk();
        TEMarineLineStruct lineStruct = null;
        // 源、宿端都查询失败或者一端业务下有而另一端业务下没有时，以查询成功端为基准下发给界面
        if (lineStrSrc != null && lineStrSrc.getLineID() != 0)
        {
            lineStruct = lineStrSrc;
        }
        else if (lineStrSnk != null && lineStrSnk.getLineID() != 0)
        {
            lineStruct = lineStrSnk;
        }
        // 源、宿端都查询失败或者一端有另一端没有，且没有在网元列表中，不当做成对芯线处理
        if (lineStruct != null)
        {
            // Each end is converted with the other end's opposite NE ID: a nonzero value makes
            // lineStr2AsnLine fill a missing end with -1, zero fills it with 0. E.g. a missing
            // source with sink opposite NE 7 becomes a source struct of -1 values.
            if (lineStrSnk != null)
            {
                asnLineStr.srcLineStr = lineStr2AsnLine(lineStrSrc, lineStrSnk.getOpNeID());
            }
            else
            {
                asnLineStr.srcLineStr = lineStr2AsnLine(lineStrSrc, 0);
            }
            if (lineStrSrc != null)
            {
                asnLineStr.snkLineStr = lineStr2AsnLine(lineStrSnk, lineStrSrc.getOpNeID());
            }
            else
            {
                asnLineStr.snkLineStr = lineStr2AsnLine(lineStrSnk, 0);
            }
            // Remark, spans and devices come from the chosen base end only; the other end's lists
            // are used only by the consistency check below.
            asnLineStr.remark = lineStruct.getRemark().getBytes();
            // Must run after both ends are converted, since it reads and writes their neID fields.
            adjustLineStr(asnLineStr, lineStr);
            //将中间跨段转换为asn中间跨段列表
            List<SpanStruct> spanList = lineStruct.getSpanStrList();
            if (null != spanList)
            {
                // The conversions run on the base end; the null checks leave the ASN lists unset
                // when that end has no spans or devices.
                asnLineStr.spnStrLst = lineStruct.spanList2AsnSpan();
            }
            //将设备内部列表转换为asn中设备列表
            List<EqptStruct> eqptList = lineStruct.getEqptStrList();
            if (null != eqptList)
            {
                asnLineStr.eqptStrLst = lineStruct.eqptList2AsnEqpt();
            }
        }
        if (lineStruct != null)
        {
            // The code from checkIsConsistent, 0 to 4, is sent as isConsistent; any mismatch
            // errors are appended to errorDetialList when it is not null.
            asnLineStr.isConsistent = BigInteger.valueOf(checkIsConsistent(lineStr, errorDetialList));
        }
        return asnLineStr;
    }

    /**
     * @param asnLineStr 查询返回的芯线信息，一个成对芯线的源端宿端
     * @param lineStr 未经过检测的芯线信息
     */
    private static void adjustLineStr(AsnQueryLineStr asnLineStr, TEQueryLineData lineStr)
    {
        // 源端查询失败，但源端存在对端网元ID，如果芯线结构中没有对端网元ID，设为对端存在网元的对端网元
        TEMarineLineStruct lineStrSrc = lineStr.getLineStrSrc();
        // Copies the opposite NE ID named by one end into the other end's ASN neID only when that
        // neID is still NO_NEID; all other placeholder fields keep their 0 or -1.
        if (lineStrSrc != null && lineStrSrc.getOpNeID() != NO_NEID && asnLineStr.snkLineStr.neID.intValue() == NO_NEID)
        {
            asnLineStr.snkLineStr.neID = BigInteger.valueOf(lineStrSrc.getOpNeID());
        }
        // 宿端查询失败，但宿端存在对端网元ID，如果芯线结构中没有对端网元ID，设为源端存在网元的对端网元
        TEMarineLineStruct lineStrSnk = lineStr.getLineStrSnk();
        if (lineStrSnk != null && lineStrSnk.getOpNeID() != NO_NEID && asnLineStr.srcLineStr.neID.intValue() == NO_NEID)
        {
            asnLineStr.srcLineStr.neID = BigInteger.valueOf(lineStrSnk.getOpNeID());
        }
    }

    /**
     * 
     * Description: <br>
     * 将一端芯线信息转换成等协议要求的Asn格式
     * 
     * @param lineStr 芯线信息
     * @param opNeID 对端网元ID，不为0时将本端没有的参数初始化为-1，为0时初始化为0
     * @return asn格式芯线信息
     *         <br>
     */
    private static AsnMarineLineStruct lineStr2AsnLine(TEMarineLineStruct lineStr, long opNeID)
    {
        // An end counts as present only when it exists and has a nonzero NE ID; then its own
        // converToAsn builds the struct.
        if (lineStr != null && lineStr.getNeID() != 0)
        {
            return lineStr.converToAsn();
        }
        // 如果查询的另一端芯线信息是不存在的，设为0
        else
        {
            // 如果查询源和宿的网元ID编号为0，则可以确定芯线一端或者两端都不在列表中，填充值需要为没有端
            if (opNeID == NO_NEID)
            {
                // Every numeric field, neID included, is 0 and isR3 is false.
                AsnMarineLineStruct asnMarineLine = new AsnMarineLineStruct();
                asnMarineLine.neID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.lineID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.lmuSlotID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.lmuPortID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.lasSlotID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.lasPortID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.lmiSlotID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.lmiPortID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.probeWaveBand = BigInteger.valueOf(NO_NEID);
                asnMarineLine.probeWaveIndex = BigInteger.valueOf(NO_NEID);
                asnMarineLine.loadingWaveBand = BigInteger.valueOf(NO_NEID);
                asnMarineLine.loadingWaveIndex = BigInteger.valueOf(NO_NEID);
                asnMarineLine.isR3 = false;
                asnMarineLine.pluSlotID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.pluPortID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.lduSlotID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.lduPortID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.rauSlotID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.rauPortID = BigInteger.valueOf(NO_NEID);
                asnMarineLine.loadingWaveIndex2 = BigInteger.valueOf(NO_NEID);
                asnMarineLine.loadingWaveIndex3 = BigInteger.valueOf(NO_NEID);
                asnMarineLine.loadingWaveIndex4 = BigInteger.valueOf(NO_NEID);
                return asnMarineLine;
            }
            // 如果不为0，则返回端口未初始化，填充值需要为无效值
            else
            {
                // Same field set as the zero fill but with -1, so an end whose partner names an
                // opposite NE can be told apart from an end that does not exist.
                AsnMarineLineStruct asnMarineLine = new AsnMarineLineStruct();
                asnMarineLine.neID = BigInteger.valueOf(-1);
                asnMarineLine.lineID = BigInteger.valueOf(-1);
                asnMarineLine.lmuSlotID = BigInteger.valueOf(-1);
                asnMarineLine.lmuPortID = BigInteger.valueOf(-1);
                asnMarineLine.lasSlotID = BigInteger.valueOf(-1);
                asnMarineLine.lasPortID = BigInteger.valueOf(-1);
                asnMarineLine.lmiSlotID = BigInteger.valueOf(-1);
                asnMarineLine.lmiPortID = BigInteger.valueOf(-1);
                asnMarineLine.probeWaveBand = BigInteger.valueOf(-1);
                asnMarineLine.probeWaveIndex = BigInteger.valueOf(-1);
                asnMarineLine.loadingWaveBand = BigInteger.valueOf(-1);
                asnMarineLine.loadingWaveIndex = BigInteger.valueOf(-1);
                asnMarineLine.isR3 = false;
                asnMarineLine.pluSlotID = BigInteger.valueOf(-1);
                asnMarineLine.pluPortID = BigInteger.valueOf(-1);
                asnMarineLine.lduSlotID = BigInteger.valueOf(-1);
                asnMarineLine.lduPortID = BigInteger.valueOf(-1);
                asnMarineLine.rauSlotID = BigInteger.valueOf(-1);
                asnMarineLine.rauPortID = BigInteger.valueOf(-1);
                asnMarineLine.loadingWaveIndex2 = BigInteger.valueOf(-1);
                asnMarineLine.loadingWaveIndex3 = BigInteger.valueOf(-1);
                asnMarineLine.loadingWaveIndex4 = BigInteger.valueOf(-1);
                return asnMarineLine;
            }
        }
    }

    /**
     * 
     * Description: <br>
     * 检测源端和宿端的芯线信息是否一致
     * 
     * @param lineStr 一对芯线的源端与宿端的芯线信息
     * @param errorDetialList 错误码
     * @return 是否一致
     *         <br>
     */
    private static int checkIsConsistent(TEQueryLineData lineStr, List<TEMarineLineError> errorDetialList)
    {
        TEMarineLineStruct lineSrc = lineStr.getLineStrSrc();
        TEMarineLineStruct lineSnk = lineStr.getLineStrSnk();
        int consistentNum = 0;
        // NE objects come from getNE; when either end is null or its NE is unknown, the pair takes
        // the one-sided path in isConsistentLine.
        TENE srcNE = getMarineLineStructNE(lineSrc);
        TENE snkNE = getMarineLineStructNE(lineSnk);
        if (srcNE != null && snkNE != null)
        {
            // 检测两端基础数据是否一致
            if (false == isConsistentLmi(lineSrc, lineSnk))
            {
                // The same error value that isConsistentLine uses for a one-sided pair; all
                // consistency errors carry command 30440 and differ only in value.
                int resCode = 1090615149;
                String errObj = getErrorObject(lineSrc, lineSnk);
                TEMarineLineError errStr = getLineError(resCode, errObj,
                        30440);
                if (null != errorDetialList)
                {
                    errorDetialList.add(errStr);
                }
                // A nonzero code here skips the span and device check below, so an LMI mismatch
                // reports a single error.
                consistentNum = ISLMIINCONSISTENT;
            }
            // 检测两端的中间跨段和插入设备是否一致
            consistentNum = (ISCONSISTENT == consistentNum) ? checkSpanAndEqptInfo(lineStr, errorDetialList)
                    : consistentNum;
        }
        else
        {
            consistentNum = isConsistentLine(lineSrc, lineSnk, errorDetialList);
        }
        return consistentNum;
    }

    /**
     * 
     * Description: <br>
     * 构造errorCode对象
     * 
     * @param resCode
     *            错误码
     * @param errObj
     *            错误对象
     * @param cmdCode
     *            错误码对应的命令码
     * @return Code对象
     *         <br>
     */
    private static TEMarineLineError getLineError(int resCode, String errObj, int cmdCode)
    {
        // resCode becomes the error value and cmdCode the command ID.
        TEMarineLineError errStr = new TEMarineLineError();
        errStr.setCmdID(cmdCode);
        errStr.setErrObject(errObj);
        errStr.setErrValue(resCode);
        return errStr;
    }

    /**
     * 
     * Description: <br>
     * 检测两端的跨段和设备是否一致
     * 
     * @param lineStr 一对芯线的源端和宿端芯线信息
     * @param errorDetialList 错误码
     * @return 是否一致
     *         <br>
     */
    private static int checkSpanAndEqptInfo(TEQueryLineData lineStr, List<TEMarineLineError> errorDetialList)
    {
        // Both ends are non-null here, because checkIsConsistent calls this only after finding
        // both NEs. All four checks run and each failure adds its own error, so one pair can yield
        // up to four entries; e.g. a span count mismatch plus a differing device returns 2 with
        // two errors.
        int consistentNum = ISCONSISTENT;
        TEMarineLineStruct lineSrc = lineStr.getLineStrSrc();
        TEMarineLineStruct lineSnk = lineStr.getLineStrSnk();
        // 检测中间跨段数量是否正确
        if (lineSrc.getSpanNum() != lineSnk.getSpanNum())
        {
            int resCode = 1090615153;
            String errObj = getErrorObject(lineSrc, lineSnk);
            TEMarineLineError errStr = getLineError(resCode, errObj,
                    30440);
            if (null != errorDetialList)
            {
                errorDetialList.add(errStr);
            }
            consistentNum = ISSPANEQPTNUMINCONSISTENT;
        }
        // 判断设备数量检查是否一致
        if (lineSrc.getEqptNum() != lineSnk.getEqptNum())
        {
            int resCode = 1090615154;
            String errObj = getErrorObject(lineSrc, lineSnk);
            TEMarineLineError errStr = getLineError(resCode, errObj,
                    30440);
            if (null != errorDetialList)
            {
                errorDetialList.add(errStr);
            }
            consistentNum = ISSPANEQPTNUMINCONSISTENT;
        }
        // 判断中间跨段是否一致
        if (!isConsistentSpanList(lineSrc.getSpanStrList(), lineSnk.getSpanStrList()))
        {
            int resCode = 1090615155;
            String errObj = getErrorObject(lineSrc, lineSnk);
            TEMarineLineError errStr = getLineError(resCode, errObj,
                    30440);
            if (null != errorDetialList)
            {
                errorDetialList.add(errStr);
            }
            // Only raises 0 to 3; a count mismatch already recorded stays 2.
            consistentNum = (ISCONSISTENT == consistentNum) ? ISSPANEQPTINCONSISTENT : consistentNum;
        }
        // 判断设备是否一致
        if (false == isConsistentEqptList(lineSrc.getEqptStrList(), lineSnk.getEqptStrList()))
        {
            int resCode = 1090615156;
            String errObj = getErrorObject(lineSrc, lineSnk);
            TEMarineLineError errStr = getLineError(resCode, errObj,
                    30440);
            if (null != errorDetialList)
            {
                errorDetialList.add(errStr);
            }
            consistentNum = (ISCONSISTENT == consistentNum) ? ISSPANEQPTINCONSISTENT : consistentNum;
        }
        return consistentNum;
    }

    /**
     * @param lineSrc 源端芯线信息
     * @param lineSnk 宿端芯线信息
     * @return error错误对象
     */
    private static String getErrorObject(TEMarineLineStruct lineSrc, TEMarineLineStruct lineSnk)
    {
        String errObj = lineSrc.getNeID() + "-" + lineSnk.getNeID() + "-";
        errObj = errObj
                + ((lineSrc.getLineID() == 0 || lineSrc.getLineID() == -1) ? lineSnk.getLineID() : lineSrc.getLineID());
        return errObj;
    }

    /**
     * 
     * Description: <br>
     * 校验线对是否一致
     * 
     * @param lineSrc 源端芯线信息
     * @param lineSnk 宿端芯线信息
     * @param errorDetialList 错误码
     * @return 是否一致
     *         <br>
     */
    private static int isConsistentLine(TEMarineLineStruct lineSrc, TEMarineLineStruct lineSnk,
            List<TEMarineLineError> errorDetialList)
    {
        // Reached only when at least one end's NE is not in the NE list.
        TENE srcNE = getMarineLineStructNE(lineSrc);
        TENE snkNE = getMarineLineStructNE(lineSnk);
        // 如果本端网元列表中不存在，但对端网元列表中存在且是该网元的对端网元，则不下发错误码
        if ((srcNE == null && lineSnk.getOpNeID() == NO_NEID) || (snkNE == null && lineSrc.getOpNeID() == NO_NEID))
        {
            return ISCONSISTENT;
        }
        // 判断对端网元是否可以查询
        if (false == isOppNEAccessible(lineSrc, lineSnk))
        {
            return CANNOTREACHOPPOSITESIDE;
        }
        // Otherwise the pair counts as an LMI mismatch, with object text from getErrorObject2,
        // which allows a null end.
        int resCode = 1090615149;
        String errObj = getErrorObject2(lineSrc, lineSnk);
        TEMarineLineError errStr = getLineError(resCode, errObj,
                30440);
        if (null != errorDetialList)
        {
            errorDetialList.add(errStr);
        }
        return ISLMIINCONSISTENT;
    }

    /**
     * @param lineSrc 源端芯线信息
     * @param lineSnk 宿端芯线信息
     * @return error错误对象
     */
    private static String getErrorObject2(TEMarineLineStruct lineSrc, TEMarineLineStruct lineSnk)
    {
        String errObj = (null == lineSrc) ? "" : lineSrc.getNeID() + "-";
        errObj = errObj + ((null == lineSnk) ? "" : lineSnk.getNeID() + "-");
        errObj = errObj + (((lineSrc == null) || (lineSrc.getLineID() == NO_NEID) || (lineSrc.getLineID() == -1))
                ? lineSnk.getLineID() : lineSrc.getLineID());
        return errObj;
    }

    /**
     * @param lineSrc 源端芯线信息
     * @return 源端网元对象
     */
    private static TENE getMarineLineStructNE(TEMarineLineStruct lineSrc)
    {
        // Null for a null struct or an NE ID unknown to TENEListMgr; the long NE ID is cast to int
        // for the lookup.
        return (null == lineSrc) ? null : TENEListMgr.getInstance().getNE((int) lineSrc.getNeID());
    }

    /**
     * 
     * Description: <br>
     * 判断对端网元信息是否能查询到
     * 
     * @param lineSrc 源端芯线信息
     * @param lineSnk 宿端芯线信息
     * @return 是否可以查询
     *         <br>
     */
    private static boolean isOppNEAccessible(TEMarineLineStruct lineSrc, TEMarineLineStruct lineSnk)
    {
        TENE srcNE = getMarineLineStructNE(lineSrc);
        TENE srcOppNE = null;
        int srcOppNeID = NO_NEID;
        // A null end keeps its opposite ID at NO_NEID and so passes its half of the test below.
        if (lineSrc != null)
        {
            srcOppNeID = (int) lineSrc.getOpNeID();
            srcOppNE = TENEListMgr.getInstance().getNE(srcOppNeID);
        }
        TENE snkNE = getMarineLineStructNE(lineSnk);
        TENE snkOppNE = null;
        int snkOppNeID = NO_NEID;
        if (lineSnk != null)
        {
            snkOppNeID = (int) lineSnk.getOpNeID();
            snkOppNE = TENEListMgr.getInstance().getNE(snkOppNeID);
        }
        // True when both ends' NEs are known, or when each end either names no opposite NE (ID 0)
        // or names one that is known and has log status 1. E.g. a source opposite 5 that is known
        // with status 1 and a sink opposite 0 give true; a status other than 1 gives false.
        if (((srcNE != null) && (snkNE != null)) || (((srcOppNeID == 0)
                || ((srcOppNE != null) && (srcOppNE.getLogStatus() == 1)))
                && ((snkOppNeID == 0)
                        || ((snkOppNE != null) && (snkOppNE.getLogStatus() == 1)))))
        {
            return true;
        }
        return false;
    }

    /**
     * 
     * Description: <br>
     * 判断LMI端口是否一致
     * 
     * @param lineSrc 源端芯线信息
     * @param lineSnk 宿端芯线信息
     * @return LMI端口是否一致
     *         <br>
     */
    private static boolean isConsistentLmi(TEMarineLineStruct lineSrc, TEMarineLineStruct lineSnk)
    {
        // Each end must name the other as its opposite NE and the other's LMI slot as its opposite
        // LMI slot, in both directions; ports are not compared. E.g. source NE 3 slot 1 naming
        // 8/slot 2, and sink NE 8 slot 2 naming 3/slot 1, is consistent.
        return ((lineSrc.getOpNeID() == lineSnk.getNeID()) && (lineSrc.getOpLmiSlot() == lineSnk.getLmiSlot()))
                && ((lineSrc.getNeID() == lineSnk.getOpNeID()) && (lineSrc.getLmiSlot() == lineSnk.getOpLmiSlot()));
    }

    /**
     * 
     * Description: <br>
     * 判断跨段是否一致
     * 
     * @param spanSrcList 源端跨段信息
     * @param spanSnkList 宿端跨段信息
     * @return 源端和宿端的跨段是否一致
     *         <br>
     */
    private static boolean isConsistentSpanList(List<SpanStruct> spanSrcList, List<SpanStruct> spanSnkList)
    {
        // A null source list counts as consistent without looking at the sink list.
        if (null == spanSrcList)
        {
            return true;
        }
        Boolean isConsistent = true;
        // Every source span is compared with every sink span of the same ID through
        // SpanStruct.equals; both sides of a mismatch are flagged with setConsistent(false), and
        // the scan goes on so that every mismatch is flagged.
        for (SpanStruct spanSrc : spanSrcList)
        {
            for (SpanStruct spanSnk : spanSnkList)
            {
                if (spanSrc.getSpanID() == spanSnk.getSpanID())
                {
                    if (false == spanSrc.equals(spanSnk))
                    {
                        isConsistent = false;
                        //每个跨段设置是否一致的名称
                        spanSrc.setConsistent(false);
                        spanSnk.setConsistent(false);
                    }
                }
            }
        }
        return isConsistent;
    }

    /**
     * Description: <br>
     * 判断设备列表是否一致
     * 
     * @param eqptSrcList 源端设备列表
     * @param eqptSnkList 宿端设备列表
     * @return 设备列表是否一致
     * <br>
     */
    private static boolean isConsistentEqptList(List<EqptStruct> eqptSrcList, List<EqptStruct> eqptSnkList)
    {
        // When the source list is null the sink list is taken as the first list; the second list
        // is the sink list whenever the first is non-null.
        List<EqptStruct> tmpFirstLisr = (null == eqptSrcList) ? eqptSnkList : eqptSrcList;
        List<EqptStruct> tmpSecondList = (null == tmpFirstLisr) ? null : eqptSnkList;
        if (null == tmpFirstLisr)
        {
            return true;
        }
        Boolean isConsistent = true;
        // Devices are paired by ID and compared with equals, and both sides of a mismatch are
        // flagged, as in the span check.
        for (EqptStruct eqptSrc : tmpFirstLisr)
        {
            if(null == tmpSecondList)
            {
                // With no second list, each device of the first list is flagged inconsistent.
                eqptSrc.setConsistent(false);
            }
            else
            {
                for (EqptStruct eqptSnk : tmpSecondList)
                {
                    if (eqptSrc.getEqptID() == eqptSnk.getEqptID())
                    {
                        if (false == eqptSrc.equals(eqptSnk))
                        {
                            isConsistent = false;
                            //每个设备设置是否一致的名称
                            eqptSrc.setConsistent(false);
                            eqptSnk.setConsistent(false);
                        }
                    }
                }
            }
        }
        return isConsistent;
    }
    
    /**
     * 
     * Description: <br>
     * 根据错误码组装对应的ErrorCode
     * 
     * @param neid
     *            错误码对应的网元id
     * @param allData 错误码内容
     * @param err 错误码
     * @param isCreat 是否创建调用
     * @return 错误码内容
     *         <br>
     */
    public static List<TEMarineLineError> setOPErrorCode(int neid, Datainterface allData, int err, Boolean isCreat)
    {
        // Never returns null: with err 1 or 2 it holds one entry per row whose first error has a
        // nonzero code; otherwise it holds exactly one entry from setErrorCode, even when err is
        // 0.
        List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
        //err为1或2时需要从行数据中过滤出具体的错误码
        if ((err == 1) || (err == 2))
        {
            int resErr = 0;
            int cmdCode = 0;
            TEMarineLineError errStr = null;
            // 过滤掉错误参数，选择真正的错误码
            BussinessParams errBus = allData.getBussinessParams();
            RowParams[] rowParamList = errBus.getRowParams();
            // 如果有多个网元，就会有多个errorCode，所以还是一个列表，此处不进行合并
            for (RowParams rowParam : rowParamList)
            {
                // Only the first error of each row is read, and rows whose code is 0 add nothing.
                if (0 != rowParam.getRowErrorsCount())
                {
                    RowErrors rowError = rowParam.getRowErrors(0);
                    // The code is parsed as a decimal int, so a non-numeric code throws
                    // NumberFormatException.
                    resErr = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                    if (0 != resErr)
                    {
                        // With a cmdCode parameter, the object text is read from the parameter
                        // named after that code, e.g. cmdCode "30440" reads parameter "30440";
                        // without it the error info text is used.
                        Param param = rowError.getParam("cmdCode");
                        String errObj;
                        if (null != param)
                        {
                            cmdCode = Integer.valueOf(param.getValue());
                            errObj = rowError.getParam(String.valueOf(cmdCode)).getValue();
                        }
                        else
                        {
                            errObj = rowError.getErrorMessage().getErrorinfo();
                        }
                        errStr = new TEMarineLineError();
                        errStr.setCmdID(cmdCode);
                        errStr.setErrObject(errObj);
                        errStr.setErrValue(resErr);
                        errorDetialList.add(errStr);
                    }
                }
            }
        }
        else
        {
            TEMarineLineError lineErr = null;
            lineErr = setErrorCode(neid, err, isCreat);
            errorDetialList.add(lineErr);
        }
        return errorDetialList;
    }
    
    /**
     * 
     * Description: <br>
     * 构造网元相关的错误码
     * 
     * @param neID 网元id
     * @param err 错误码
     * @param isCreat 是否为创建接口
     * @return 错误码对象
     * <br>
     */
    private static TEMarineLineError setErrorCode(int neID, int err, Boolean isCreat)
    {
        // Command ID is fixed at 30439. For creation the object is the NE ID as text; otherwise it
        // is the NE name, which needs the NE to be in the NE list.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(30439);
        if (isCreat)
        {
            errInfo.setErrObject(String.valueOf(neID));
        }
        else
        {
            errInfo.setErrObject(ne.getNEName());
        }
        errInfo.setErrValue(err);
        return errInfo;
    }
    
    /**
     * 
     * Description: <br>
     * 封装错误信息
     * 
     * @param errObj 错误对象
     * @param err 错误码
     * @return 错误码对象
     * <br>
     */
    public static TEMarineLineError setErrorDetial(String errObj, int err)
    {
        // Uses command ID 0, so isHaveCmdError(list, 0) matches these entries.
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(0);
        errInfo.setErrObject(errObj);
        errInfo.setErrValue(err);
        return errInfo;
    }
    
 
    /**
     * 
     * Description: <br>
     * 判断是否查询或者创建/删除/修改业务出错
     * 
     * @param errorDetialList 错误对象列表
     * @param cmdID 命令ID
     * @return 是否存在此条命令错误
     * <br>
     */
    public static boolean isHaveCmdError(List<TEMarineLineError> errorDetialList, int cmdID)
    {
        // The list must be non-null; the first entry whose command ID matches returns true.
        if (errorDetialList.isEmpty())
        {
            return false;
        }
        boolean isErr = false;
        for (TEMarineLineError errObj : errorDetialList)
        {
            if (errObj.getCmdID() == cmdID)
            {
                isErr = true;
                break;
            }
        }
        return isErr;
    }
    /**
     * 
     * Description: <br>从数据库里获取成对的海缆芯线信息
     * 
     * @param data  从数据库获取的数据
     * @param marineLineStrMap 成对的线对象map，key是两个网元id和序号
     * <br>
     */
    public static void getLineDataFromDB(List<Object> data, Map<String, TEQueryLineData> marineLineStrMap)
    {
        // Each element must be a TESLMLinePO; the map is filled in place and entries already in it
        // are reused, so several batches can be merged into one map.
        for (Object obj : data)
        {
            TESLMLinePO linePO = (TESLMLinePO) obj;
            TEMarineLineStruct lineStr = TEMarineLineStruct.convertPO(linePO);
            String keyStr = null;
            // Direction 1 marks the source side. The key is always source NE + sink NE + line ID,
            // so both ends of a pair land in the same TEQueryLineData. For example, source 1, sink
            // 23 and line 4 give "1_23_4".
            if (1 == lineStr.getDirection())
            {
                keyStr = String.valueOf(linePO.getNeID()) + "_" + linePO.getOppositeNEID() + "_" + linePO.getLineID();
            }
            else
            {
                keyStr = String.valueOf(linePO.getOppositeNEID()) + "_" + linePO.getNeID() + "_" + linePO.getLineID();
            }
            // An entry created for the first end seen is completed when its partner arrives; a
            // second row for the same end and key replaces the earlier one.
            TEQueryLineData marineLine = marineLineStrMap.get(keyStr);
            if (null == marineLine)
            {
                marineLine = new TEQueryLineData();
            }
            if (1 == lineStr.getDirection())
            {
                marineLine.setLineStrSrc(lineStr);
            }
            else
            {
                marineLine.setLineStrSnk(lineStr);
            }
            marineLineStrMap.put(keyStr, marineLine);
        }
    }

    /**
     * 
     * Description: <br>
     * 检测芯线是否可用于创建业务
     * 
     * @param srcNeID 源端网元id
     * @param snkNeID 宿端网元id
     * @param lineID 芯线号
     * @return 是否可用于创建业务
     *         <br>
     */
    public static int checkLineIsIdle(int srcNeID, int snkNeID, int lineID)
    {
        // Checks the source first and the sink only when the source gave 0; an end whose NE is
        // unknown counts as 0. So the result is 0 only when each end is idle or unknown, and
        // otherwise it is the first nonzero result, e.g. -1 for busy, 2 when no sub function was
        // found, or a row error code.
        TENE srcNe = TENEListMgr.getInstance().getNE(srcNeID);
        int isIdle = (null == srcNe) ? 0 : queryLineIdle(srcNeID, lineID);
        if(0 == isIdle)
        {
            TENE snkNe = TENEListMgr.getInstance().getNE(snkNeID);
            isIdle = (null == snkNe) ? 0 : queryLineIdle(snkNeID, lineID);
        }
        return isIdle;
    }
    
    private static int queryLineIdle(int neID, int lineID)
    {
        // Builds a request with a single row carrying neid and lineID, runs sub function 2179414
        // through the NE manager bean, and turns the reply into 0, -1 or an error code.
        int err = 0;
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam2 = new RowParams();
        bus.addRowParams(rowParam2);
        Param p = null;
        p = new Param("neid", String.valueOf(neID));
        rowParam2.addParam(p);
        p = new Param("lineID", String.valueOf(lineID));
        rowParam2.addParam(p);
        // 查询芯线忙闲操作
        int sfid = 2179414;
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            normalLogger.error(e1.toString());
        }
        if (null == subFunc)
        {
            // Also reached when getSubFunc threw, since the exception is only logged.
            return 2;
        }
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try
        {
            // A sub function without a class mapping is run by TENEExplorerBean; either class is
            // loaded by name and needs a public no-argument constructor.
            if (classMapping == null)
            {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        Datainterface allData = null;
        if (null != neMgrBean)
        {
            // The top-level error code is parsed first and then passed to getRowData, which
            // replaces it with a row error code or the idle state; with no business params the
            // top-level code is returned unchanged.
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, "", "");
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            bus = allData.getBussinessParams();
            if (null != bus)
            {
                RowParams[] rows = bus.getRowParams();
                err = getRowData(rows, err);
            }
            return err;
        }
        return ISBUSY;
    }

    /**
     * 
     * Description: <br>
     * 获取返回列表的查询结果
     * 
     * @param rows
     *            多个network的列表
     * @param err
     *            是否有错误码
     * @return 错误码
     *         <br>
     */
    private static int getRowData(RowParams[] rows, int err)
    {
        // Only the first row is read, so rows must hold at least one element.
        RowParams row = rows[0];
        int errCode = 0;
        RowErrors rowErr = null;
        // On a top-level error the first row error's code is returned, or 0 when that row has
        // none; the idle state is read only when the top-level code is 0.
        if (0 != err)
        {
            rowErr = row.getRowErrors(0);
            if (null != rowErr)
            {
                errCode = Integer.valueOf(rowErr.getErrorMessage().getErrorcode());
            }
            return errCode;
        }
        else
        {
            return  isLineIdle(row);
        }
    }

    /**
     * 
     * Description: <br>
     * 查询芯线是否可被使用
     * 
     * @param row json转换的字符数组
     * @return 0，可用；-1，不可用
     *         <br>
     */
    private static int isLineIdle(RowParams row)
    {
        // Starts at -1 so a reply without currentWorkStatus counts as busy; e.g. status 1 gives
        // ISIDLE, while 0 or 2 gives ISBUSY. A non-numeric value throws NumberFormatException.
        int isIdle = -1;
        Param param = null;
        param = row.getParam("currentWorkStatus");
        if (null != param) 
        {
            isIdle = Integer.valueOf(param.getValue());
        }
        if(ISIDLESTATUS == isIdle)
        {
            return ISIDLE;
        }
        return ISBUSY;
    }
    
    /**
     * 
     * Description: <br>
     * 获取真实网元id
     * 
     * @param nmID 网管网元id
     * @param num  可用网元数量
     * @param direction 网元方向
     * @return 可用网元id
     *         <br>
     */
    public static int getNERelID(int nmID, int num, int direction)
    {
        // Direction 1 keeps the ID; any other direction counts from the far end, e.g. ID 2 of 5
        // becomes 4 and ID 1 becomes 5, so applying the mapping twice gives back the original ID.
        int tmpID;
        if (1 == direction)
        {
            tmpID = nmID;
        }
        else
        {
            tmpID = num - nmID + 1;
        }
        return tmpID;
    }

    /**
     * 
     * Description: <br>
     * 获取插入设备的相对于本端网元的实际位置
     * 
     * @param eqptPos 设备位置
     * @param fiberLenth 跨段长度
     * @param direction 网元方向
     * @return 设备位置
     *         <br>
     */
    public static int getEqptRelPos(int eqptPos, int fiberLenth, int direction)
    {
        // Direction 1 keeps the position; any other direction measures from the other end of the
        // span, e.g. position 300 on an 800 span becomes 500.
        int pos;
        if (1 == direction)
        {
            pos = eqptPos;
        }
        else
        {
            pos = fiberLenth - eqptPos;
        }
        return pos;
    }
    
    /**
     * 
     * Description: <br>中间跨段信息进行更新操作
     * 
     * @param spanNum 中间跨段数量
     * @param asnSpanList 网管管理的asn中间跨段列表
     * @param SpanPOSet 数据库内中间跨段set
     * @param direction 网元方向
     * @param errorDetialList 错误码
     * <br>
     */
    public static void updateSpanList(int spanNum, AsnSpanStructList asnSpanList, Set<TELineSpanPO> SpanPOSet,
            int direction, List<TEMarineLineError> errorDetialList)
    {
        AsnSpanStruct asnSpan = null;
        // When spanNum exceeds the stored set size, default spans are appended and the method
        // returns without applying any ASN values; otherwise the set is cleared and rebuilt from
        // the ASN list.
        int poLen = SpanPOSet.size();
        if (spanNum > poLen)
        {
            // 如果给的数据多于本地数据，需要新增PO
            TELineSpanPO spanPO = null;
            int len = spanNum - poLen;
            for (int i = 0; i < len; i++)
            {
                spanPO = new TELineSpanPO();
                // New IDs continue after the current size, e.g. 2 stored spans and spanNum 4 add
                // spans 3 and 4, each with fiber length 800 and the other defaults below.
                spanPO.setSpanID(poLen + i + 1);
                spanPO.setFiberType("TYPE NOT SET");
                spanPO.setAtteCoefficient(20);
                spanPO.setFiberLenth(800);
                spanPO.setRefractiveIndex(1460);
                SpanPOSet.add(spanPO);
            }
            return;
        }
        else
        {
            // 如果给的数据少于本地数据，需要删除PO
            SpanPOSet.clear();
        }
        // 刷新所有数据
        TELineSpanPO spanObj = null;
        // Reads the first spanNum ASN entries, so the ASN list must hold at least that many; each
        // new PO keeps its ASN span ID, while the mirrored ID from getNERelID is only passed to
        // isHaveError.
        for (int i = 0; i < spanNum; i++)
        {
            asnSpan = (AsnSpanStruct) asnSpanList.get(i);
            int asnSpanID = asnSpan.spanID.intValue();
            int spanID = getNERelID(asnSpanID, spanNum, direction);
            // If errorDetialList holds any entry with a nonzero error value, no span is re-added,
            // so the cleared set stays empty.
            if (!isHaveError(spanID, errorDetialList))
            {
                spanObj = new TELineSpanPO();
                spanObj.setSpanID(asnSpanID);
                spanObj.setFiberType(new String(asnSpan.fiberType));
                spanObj.setAtteCoefficient(asnSpan.atteCoefficient.intValue());
                spanObj.setFiberLenth(asnSpan.fiberLenth.intValue());
                spanObj.setRefractiveIndex(asnSpan.refractiveIndex.intValue());
                SpanPOSet.add(spanObj);
            }
        }
    }
    
    /**
     * 
     * Description: <br>
     * 数据库中插入设备信息和网管管理的插入设备信息进行更新操作
     * 
     * @param eqptNum 设备数量
     * @param asnEqptList 网管管理的asn插入设备列表
     * @param eqptPOSet 数据库内插入设备set
     * @param direction 网元方向
     * @param errorDetialList 错误码
     * <br>
     */
    public static void updateEqptList(int eqptNum, AsnEqptStructList asnEqptList, Set<TELineDevicePO> eqptPOSet,
            int direction, List<TEMarineLineError> errorDetialList)
    {
        // Compares the ASN list length with the stored set size; eqptNum is only used to mirror
        // IDs for the error check.
        int asnLen = asnEqptList.size();
        int poLen = eqptPOSet.size();
        if (asnLen > poLen)
        {
            // A longer ASN list updates matching devices and appends the rest; otherwise the set
            // is rebuilt from the ASN list.
            addEqptPO(eqptNum, asnEqptList, eqptPOSet, direction, errorDetialList);
        }
        else
        {
            delEqptPO(eqptNum, asnEqptList, eqptPOSet, direction, errorDetialList);
        }
        return;
    }
    
    /**
     * 
     * Description: <br>
     * 数据库中插入设备新增设备
     * 
     * @param eqptNum 设备数量
     * @param asnEqptList 网管管理的设备列表
     * @param eqptPOSet 数据库内设备set
     * @param direction 网元方向
     * @param errorDetialList 返回的错误码
     * <br>
     */
    private static void addEqptPO(int eqptNum, AsnEqptStructList asnEqptList, Set<TELineDevicePO> eqptPOSet,
            int direction, List<TEMarineLineError> errorDetialList)
    {
        // New devices get IDs counting up from the set size plus one, not their ASN IDs. E.g.
        // stored IDs 1 and 2 with ASN IDs 1, 2 and 5: devices 1 and 2 are overwritten from the ASN
        // data and device 5 is stored as ID 3.
        int id = eqptPOSet.size() + 1;
        TELineDevicePO eqptPO = null;
        AsnEqptStruct asnEqpt = null;
        for (int i = 0; i < asnEqptList.size(); i++)
        {
            boolean flag = false;
            asnEqpt = (AsnEqptStruct) asnEqptList.get(i);
            int asnEqptID = asnEqpt.eqptID.intValue();
            int eqptID = getNERelID(asnEqptID, eqptNum, direction);
            // Any nonzero error in errorDetialList skips every ASN entry, so the set is left
            // unchanged.
            if (isHaveError(eqptID, errorDetialList))
            {
                flag = true;
            }
            else
            {
                // Matching is by stored device ID against the ASN ID; a matched device is updated
                // in place and not appended.
                for (TELineDevicePO eqptObj : eqptPOSet)
                {
                    if (asnEqptID == eqptObj.getDeviceID())
                    {
                        flag = true;
                        // 以网管为准
                        eqptObj.setSpanID(asnEqpt.eqptSpan.intValue());
                        eqptObj.setDeviceID(asnEqpt.eqptID.intValue());
                        eqptObj.setDeviceType(asnEqpt.eqptType.intValue());
                        eqptObj.setDistance(asnEqpt.eqptPos.intValue());
                        eqptObj.setRemark(new String(asnEqpt.eqptName));
                    }
                }
                if (!flag)
                {
                    // 如果给的数据多于本地数据，需要新增PO
                    eqptPO = new TELineDevicePO();
                    eqptPO.setDeviceID(id);
                    eqptPO.setSpanID(asnEqpt.eqptSpan.intValue());
                    eqptPO.setDeviceType(asnEqpt.eqptType.intValue());
                    eqptPO.setDistance(asnEqpt.eqptPos.intValue());
                    eqptPO.setRemark(new String(asnEqpt.eqptName));
                    eqptPOSet.add(eqptPO);
                    // id advances only after an append, so the new IDs stay contiguous.
                    id++;
                }
            }
        }
        return;
    }

    /**
     * 
     * Description: <br>
     * 数据库中插入设备删除尾部设备
     * 
     * @param eqptNum 设备数量
     * @param asnEqptList 网管管理的设备列表
     * @param eqptPOSet 数据库内设备set
     * @param direction 网元方向
     * @param errorDetialList 错误码
     * <br>
     */
    private static void delEqptPO(int eqptNum, AsnEqptStructList asnEqptList, Set<TELineDevicePO> eqptPOSet,
            int direction, List<TEMarineLineError> errorDetialList)
    {
        // 如果给的数据少于本地数据，需要删除PO
        AsnEqptStruct asnEqpt = null;
        TELineDevicePO eqptPO = null;
        // The set is cleared before rebuilding, so devices missing from the ASN list are dropped
        // and each kept device takes its ASN ID; any error in errorDetialList leaves the set
        // empty.
        eqptPOSet.clear();
        for (int i = 0; i < asnEqptList.size(); i++)
        {
            asnEqpt = (AsnEqptStruct) asnEqptList.get(i);
            int asnEqptID = asnEqpt.eqptID.intValue();
            int eqptID = getNERelID(asnEqptID, eqptNum, direction);
            if (!isHaveError(eqptID, errorDetialList))
            {
                eqptPO = new TELineDevicePO();
                eqptPO.setDeviceID(asnEqpt.eqptID.intValue());
                eqptPO.setSpanID(asnEqpt.eqptSpan.intValue());
                eqptPO.setDeviceType(asnEqpt.eqptType.intValue());
                eqptPO.setDistance(asnEqpt.eqptPos.intValue());
                eqptPO.setRemark(new String(asnEqpt.eqptName));
                eqptPOSet.add(eqptPO);
            }
        }
        return;
    }

    /**
     * 
     * Description: <br>
     * 查询错误码列表中是否存在错误
     * 
     * @param realID 真实网元id
     * @param errorDetialList 错误码
     * @return 是否存在错误
     * <br>
     */
    private static boolean isHaveError(int realID, List<TEMarineLineError> errorDetialList)
    {
        // Returns true as soon as any entry has a nonzero error value; an empty list gives false.
        if (errorDetialList.isEmpty())
        {
            return false;
        }
        boolean isErr = false;
        for (TEMarineLineError errObj : errorDetialList)
        {
            if (errObj.getErrValue() != 0)
            {
                isErr = true;
                break;
            }
        }
        return isErr;
    }
    
    /**
     * 
     * Description: <br>
     * 修改BU表里面的对应的BUBondLinePO
     * 
     */
    public static List<TEMarineBUPO> modifyBUBondLinePO(TESLMLinePO srcMarineLinePO,TESLMLinePO snkMarineLinePO){
    	// Finds the BUs bound to this line without changing them: a BU is returned when any bond
    	// line matches the real source NE ID, the real sink NE ID and the source PO's line ID. An
    	// empty list comes back when the BU query fails or finds nothing.
    	List<TEMarineBUPO> buBondList = new ArrayList<TEMarineBUPO>();
    	List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
    	TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
    	int ret = dataBaseService.queryAllBUInfo(buList) ;
    	if(0 == ret && !buList.isEmpty()){
    		// Bond lines hold real NE IDs, so the POs' NE IDs are mapped through the NE list
    		// first; a null PO or NE ID 0 maps to 0.
    		int iSrcNeID = getMarineLinePONeID(srcMarineLinePO);
    		int iSnkNeID = getMarineLinePONeID(snkMarineLinePO);
    		for(TEMarineBUPO buPO : buList){
    			Iterator iterator = buPO.getBondLineList().iterator();
    	        while (iterator.hasNext()) {
    	            TEBUBondLinePO bondline = (TEBUBondLinePO)iterator.next();
    	            if(bondline.getSrcNeID() == iSrcNeID && bondline.getSnkNeID() == iSnkNeID && bondline.getLineId() == srcMarineLinePO.LineID){
    	            	buBondList.add(buPO);
    	            	// One matching bond line is enough, and the break keeps the same BU from
    	            	// being added twice.
    	            	break;
    	            }
    	        }
    		}
    		return buBondList;
    	}
    	return buBondList;
    }
	public static List<TEMarineBUPO> modifyBUBondLinePO(TESLMLinePO srcMarineLinePO, TESLMLinePO snkMarineLinePO,
			AsnEqptStructList asnNewEqptList) {
    	// Finds bound BUs like the two-argument form, keeps those whose name is not among the new
    	// device names, and removes this line's bond lines from them. Those BUs, changed in
    	// memory, are returned; BUs still named in the new list stay bound.
    	List<TEMarineBUPO> buBondList = new ArrayList<TEMarineBUPO>();
    	List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
    	TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
    	int ret = dataBaseService.queryAllBUInfo(buList) ;
    	if(0 == ret && !buList.isEmpty()){
    		int iSrcNeID = getMarineLinePONeID(srcMarineLinePO);
    		int iSnkNeID = getMarineLinePONeID(snkMarineLinePO);
    		for(TEMarineBUPO buPO : buList){
    			Iterator iterator = buPO.getBondLineList().iterator();
    	        while (iterator.hasNext()) {
    	            TEBUBondLinePO bondline = (TEBUBondLinePO)iterator.next();
    	            if(bondline.getSrcNeID() == iSrcNeID && bondline.getSnkNeID() == iSnkNeID && bondline.getLineId() == srcMarineLinePO.LineID){
    	            	buBondList.add(buPO);
    	            	break;
    	            }
    	        }
    		}
    		// 获取新的设备的名称
    		ArrayList<String> newLineBuNameList = new ArrayList<String>();
			// Names are built from the eqptName bytes with the platform default charset and must
			// match getBuName exactly.
			for (int i = 0; i < asnNewEqptList.size(); i++) {
				AsnEqptStruct asnEqpt = (AsnEqptStruct) asnNewEqptList.get(i);
				newLineBuNameList.add(new String(asnEqpt.eqptName));
			}
			// 获取修改后的数据
			List<TEMarineBUPO> newBuPoList = new ArrayList<TEMarineBUPO>();
			for(int i = 0; i < buBondList.size(); i++){
				TEMarineBUPO oldBuPo = buBondList.get(i);
				if(!newLineBuNameList.contains(oldBuPo.getBuName())){
					newBuPoList.add(oldBuPo);
				}	
			}
			// 修改BU表的bondline里面的信息
			for(int i = 0; i < newBuPoList.size(); i++){
				TEMarineBUPO newBuPo = newBuPoList.get(i);
				Set<TEBUBondLinePO> bondLineSet = newBuPo.getBondLineList();
				Iterator<TEBUBondLinePO> bondLineIterator = bondLineSet.iterator();
				// The counter follows the shrinking set: after a removal j steps back, so with 3
				// bond lines and the first removed, next() is still called for the other 2 and the
				// loop stops when j reaches the new size 2.
				for(int j = 0; j < bondLineSet.size(); j++){
					TEBUBondLinePO bondline = bondLineIterator.next();
					if(bondline.getSrcNeID() == iSrcNeID && bondline.getSnkNeID() == iSnkNeID && bondline.getLineId() == srcMarineLinePO.LineID){
						// Removing through the iterator lets the set shrink while it is being
						// walked.
						bondLineIterator.remove();
						j--;
					}
				}
			}
    		return newBuPoList;
    	}
    	return buBondList;	
	}
    private static int getMarineLinePONeID(TESLMLinePO srcMarineLinePO){
    	// Returns 0 for a null PO or NE ID 0; otherwise the NE must be in the NE list, since
    	// getRealNEID is called on the lookup result.
    	int iSrcNeID = 0;
		if(null != srcMarineLinePO && 0 != srcMarineLinePO.NeID){
			iSrcNeID = TENEListMgr.getInstance().getNE((int)srcMarineLinePO.NeID).getRealNEID();
		}
		return iSrcNeID;
    }
	public static List<TEMarineBUPO> modifyBUBondLinePO(int lineID, int srcRealNEID, int sinkRealNEID) {
		// Takes real NE IDs directly, removes at most one matching bond line from each BU, and
		// returns the BUs that lost one.
		List<TEMarineBUPO> buBondList = new ArrayList<TEMarineBUPO>();
		List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
		TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
		int ret = dataBaseService.queryAllBUInfo(buList);
		if (0 == ret && !buList.isEmpty()) {
			for (TEMarineBUPO buPO : buList) {
				for (TEBUBondLinePO bondline : buPO.getBondLineList()) {
					boolean isBondLine = false;
					if (bondline.getSrcNeID() == srcRealNEID && bondline.getSnkNeID() == sinkRealNEID
							&& bondline.getLineId() == lineID) {
						// The set is changed inside the enhanced for loop, and the break right
						// after stops the loop before its iterator is asked for another element.
						buPO.getBondLineList().remove(bondline);
						isBondLine = true;
					}
					if (isBondLine) {
						buBondList.add(buPO);
						break;
					}
				}
			}
			return buBondList;
		}
		return buBondList;
	}
	/**
	 * 修改BuBondDTLine表
	 * @param lineID 芯线号
	 * @param srcRealNEID 源端真实网元id
	 * @param sinkRealNEID 宿端真实网元id
	 * @return 移除了对应绑定关系的BU列表
	 */
	public static List<TEMarineBUPO> modifyBUBondDTLinePO(int lineID, int srcRealNEID, int sinkRealNEID) {
		// Same pattern as the three-int modifyBUBondLinePO, applied to each BU's DT bond lines;
		// each BU loses at most one matching entry.
		List<TEMarineBUPO> buBondDTList = new ArrayList<TEMarineBUPO>();
		List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
		TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
		int ret = dataBaseService.queryAllBUInfo(buList);
		if (0 == ret && !buList.isEmpty()) {
			for (TEMarineBUPO buPO : buList) {
				for (TEBUBondDTLinePO bondDTLine : buPO.getBondDTLineList()) {
					boolean isBondLine = false;
					if (bondDTLine.getSrcNeID() == srcRealNEID
							&& bondDTLine.getSnkNeID() == sinkRealNEID
							&& bondDTLine.getLineId() == lineID) {
						buPO.getBondDTLineList().remove(bondDTLine);
						isBondLine = true;
					}
					if (isBondLine) {
						buBondDTList.add(buPO);
						break;
					}
				}
			}
			return buBondDTList;
		}
		return buBondDTList;
	}
	
	
	/**
	 * 
	 * @param neLine 网元数据
	 * @param spanID 终端的段号
	 * @return 跨段长度，未找到对应跨段时返回默认长度
	 */
	public static int getFiberLenth(TEMarineLineStruct neLine, int spanID) {
		// Returns the length of the first span whose ID matches; the span list must be non-null.
		// E.g. when no span has ID 6, the result is 800.
		List<SpanStruct> spanStructList = neLine.getSpanStrList();
		for(SpanStruct spanStruct : spanStructList) {
			if(spanStruct.getSpanID() == spanID) {
				return spanStruct.getFiberLenth();
			}
		}
		return DEFAULT_FIBER_LENGTH;
	}
    /**
     * 修改RUBondLinePO
     * @param srcMarineLinePO 源端芯线PO
     * @param snkMarineLinePO 宿端芯线PO
     * @return 绑定该芯线的RU列表
     */
	public static List<TEMarineRUPO> modifyRUBondLinePO(TESLMLinePO srcMarineLinePO, TESLMLinePO snkMarineLinePO) {
		// Same lookup as the two-argument modifyBUBondLinePO, run over RU records and their bond
		// lines; nothing is removed.
		List<TEMarineRUPO> ruBondList = new ArrayList<TEMarineRUPO>();
		List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
		TERUDataOperationInterface dataBaseService = new TERUDataBaseOperService();
		int ret = dataBaseService.queryAllRUInfo(ruList);
		if (0 == ret && !ruList.isEmpty()) {
			int iSrcNeID = getMarineLinePONeID(srcMarineLinePO);
			int iSnkNeID = getMarineLinePONeID(snkMarineLinePO);
			for (TEMarineRUPO ruPO : ruList) {
				Iterator<TEMarineRUBondLinePO> iterator = ruPO.getBondLineList().iterator();
				while (iterator.hasNext()) {
					TEMarineRUBondLinePO bondline = iterator.next();
					if (bondline.getSrcNeID() == iSrcNeID && bondline.getSnkNeID() == iSnkNeID
							&& bondline.getLineId() == srcMarineLinePO.LineID) {
						ruBondList.add(ruPO);
						break;
					}
				}
			}
			return ruBondList;
		}
		return ruBondList;
	}
	public static List<TEMarineRUPO> modifyRUBondLinePO(TESLMLinePO srcMarineLinePO, TESLMLinePO snkMarineLinePO,
			AsnEqptStructList asnNewEqptList) {
		// RU counterpart of the three-argument modifyBUBondLinePO: keeps the bound RUs whose name
		// is not a new device name, strips this line's bond lines from them and returns them.
		List<TEMarineRUPO> ruBondList = new ArrayList<TEMarineRUPO>();
		List<TEMarineRUPO> ruList = new ArrayList<TEMarineRUPO>();
		TERUDataBaseOperService dataBaseService = new TERUDataBaseOperService();
		int ret = dataBaseService.queryAllRUInfo(ruList);
		if (ret == 0 && !ruList.isEmpty()) {
			int iSrcNeID = getMarineLinePONeID(srcMarineLinePO);
			int iSnkNeID = getMarineLinePONeID(snkMarineLinePO);
			for (TEMarineRUPO ruPO : ruList) {
				Iterator<TEMarineRUBondLinePO> iterator = ruPO.getBondLineList().iterator();
				while (iterator.hasNext()) {
					TEMarineRUBondLinePO bondline = iterator.next();
					if (bondline.getSrcNeID() == iSrcNeID && bondline.getSnkNeID() == iSnkNeID
							&& bondline.getLineId() == srcMarineLinePO.LineID) {
						ruBondList.add(ruPO);
						break;
					}
				}
			}
			// 获取新的设备的名字
			ArrayList<String> newLineRuNameList = new ArrayList<String>();
			for (int i = 0; i < asnNewEqptList.size(); i++) {
				AsnEqptStruct asnEqpt = (AsnEqptStruct) asnNewEqptList.get(i);
				newLineRuNameList.add(new String(asnEqpt.eqptName));
			}
			// 获取修改后的数据
			List<TEMarineRUPO> newRuPoList = new ArrayList<TEMarineRUPO>();
			for (int i = 0; i < ruBondList.size(); i++) {
				TEMarineRUPO oldRuPo = ruBondList.get(i);
				if (!newLineRuNameList.contains(oldRuPo.getRuName())) {
					newRuPoList.add(oldRuPo);
				}
			}
			// 修改Ru表bondline里面的信息
			for (int i = 0; i < newRuPoList.size(); i++) {
				TEMarineRUPO newRuPo = newRuPoList.get(i);
				Set<TEMarineRUBondLinePO> bondLineSet = newRuPo.getBondLineList();
				Iterator<TEMarineRUBondLinePO> bondLineIterator = bondLineSet.iterator();
				// The same step-back counter as the BU version keeps j in line with the set's
				// current size after each removal.
				for (int j = 0; j < bondLineSet.size(); j++) {
					TEMarineRUBondLinePO bondline = bondLineIterator.next();
					if (bondline.getSrcNeID() == iSrcNeID && bondline.getSnkNeID() == iSnkNeID
							&& bondline.getLineId() == srcMarineLinePO.LineID) {
						bondLineIterator.remove();
						j--;
					}
				}
			}
			return newRuPoList;
		}
		return ruBondList;
	}

}
