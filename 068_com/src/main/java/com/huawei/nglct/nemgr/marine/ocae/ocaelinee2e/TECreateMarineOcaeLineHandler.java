/*
 * Creates a marine OCAE service line on network elements and stores a record of it. handleRequest
 * picks a new line number from the line records already stored for the elements returned by
 * getSLM1630P16List. It then calls creatMarineLine for the source side in trunk mode, and for the
 * sink side when a sink element is given. creatMarineLine sends the line row and one row per
 * equipment entry through a SubFunc to the element. It adds that side's error details to the
 * instance lists and calls saveMarineLine when the element's error code allows it. handleRequest
 * then sets the consistency flag, the result code and the detail list on the response.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnCreateMarineOcaeLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnCreateMarineOcaeLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineOcaeLineStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeEqptStructList;
import com.huawei.nglct.nemgr.marine.ocae.CreateMarineNewOcaeLineBean;
import com.huawei.nglct.nemgr.marine.ocae.util.TEMarineOcaeUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELinePO;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Holds per-request state: the task info, the user ID and the trunk flag from the request, the
 * consistency flag, and one error-detail list per side. handleRequest sets these before the
 * helpers read them, and nothing here clears the two lists.
 */
public class TECreateMarineOcaeLineHandler
{
    
    /**
     * LOG
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * 双向，有不一致
     */
    private static final int ISNOCONSISTENT = 1;
    
    /**
     * 结果异常
     */
    private static final int INVALIDE_NEVALUE = 0;
    
    /**
     * 隧道类型开新干业务线
     */
    private int isCreateTrunk = 0;
    
    /**
     * 单向或者双向是否有不一致
     */
    private int isConsistent = INVALIDE_NEVALUE;
    
    /**
     * 源网元错误详情列表
     */
    private List<TEMarineLineError> errorDetialListSrc = new ArrayList<TEMarineLineError>();
    
    /**
     * 宿网元错误详情列表
     */
    private List<TEMarineLineError> errorDetialListSnk = new ArrayList<TEMarineLineError>();
    
    /**
     * 任务信息
     */
    private TETaskInfo info = null;

    /**
     * 作用描述 ： userID
     */
    private String userID;

    /**
     * 作用描述 ： 隧道开干
     */
    private static final int TRUNK_LINE = 1;
    
    /**
     * 
     * handleRequest
     * @param req FStruct
     * @param rsp FStruct
     * @param tm TaskMgr
     * @param info TETaskInfo
     * @return ret
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        // The casts expect the create-line request and response types; any other FStruct throws
        // ClassCastException.
        AsnCreateMarineOcaeLineReq cReq = (AsnCreateMarineOcaeLineReq)req;
        AsnCreateMarineOcaeLineRsp cRsp = (AsnCreateMarineOcaeLineRsp)rsp;
        //保存可以获取源宿设备地址，帮助定位
        this.info = info;
        
        //获取登陆用户
        userID = String.valueOf(cReq.userID);
        
        //是否隧道建线
        isCreateTrunk = cReq.isCreateTrunk.intValue();
        
        //获取新建业务线的lindID
        int lineId = getCurLineIDFromNM();
        normalLogger.info("The lineId is " + lineId);
        // The number is put in the response before the zero check below, so a failed lookup still
        // reports line ID 0.
        cRsp.lineID = BigInteger.valueOf(lineId);
        ///设置父业务线号
        cReq.srcLineStr.lineID = cReq.parentLineID;
        // The source structure gets the parent line ID and the sink structure gets the new number,
        // but creatMarineLine and saveMarineLine use their lineId argument rather than these
        // fields.
        cReq.snkLineStr.lineID = BigInteger.valueOf(lineId);
        
        // Parent element and parent line are copied from the sink structure, in trunk mode as
        // well.
        cRsp.parentNeID = cReq.snkLineStr.parentNeID;
        cRsp.parentLineID = cReq.snkLineStr.parentLineID;
        
        //获取lineID失败，不建线
        if(0 == lineId)
        {
            // Zero means getCurLineIDFromNM could not read the stored lines, so failure is
            // returned with the consistency flag unchanged and no element is configured.
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(2);//NGERROR,未下发成功
            cRsp.isConsistent = BigInteger.valueOf(isConsistent);
            return 0;
        }
        
        // A side that is not configured keeps code 0, which setConsistentFlag treats as success;
        // errorSrc can become non-zero only in trunk mode.
        int errorSrc = 0;
        int errorSnk = 0;

        int snkNeID = cReq.snkLineStr.neID.intValue();
        
        //隧道建线时在源端建线
        if(isCreateTrunk == TRUNK_LINE)
        {
            // In trunk mode the source side (direction 1) is configured before the sink side
            // (direction 0).
            errorSrc = creatMarineLine(lineId, cReq, 1);
        }
        
        //宿网元存在时在宿端建线
        if(0 != snkNeID)
        {
            // A sink element ID of 0 skips the sink side entirely.
            errorSnk = creatMarineLine(lineId, cReq, 0);
        }
        
        //判断是否有不一致
        setConsistentFlag(errorSrc, errorSnk);
        
        //失败，源网元中建线
        if((0 != errorSrc) || ((isCreateTrunk != TRUNK_LINE) && (0 != errorSnk)))
        {
            // Failure is reported when the source side failed, or, outside trunk mode, when the
            // sink side failed. Any non-zero code counts, including 1, after which the line was
            // still saved. Example: trunk mode with errorSrc 0 and errorSnk 2 takes the success
            // branch, with isConsistent set to 1.
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(2);//NGERROR,未下发成功
            // On this path no error details are copied to the response; only the success branch
            // fills detailRet.
            cRsp.isConsistent = BigInteger.valueOf(isConsistent);
        }
        else
        {
            //源端建线成功
            cRsp.result.isSuccess = true;
            //判断建线错误详情是否为空
            if(errorDetialListSrc.isEmpty() && errorDetialListSnk.isEmpty())
            {
                // Code 0 is used only when neither side recorded an error detail; code 1 marks a
                // line that was created while some side reported errors.
                cRsp.result.setRetCode(0);
            }
            else
            {
                //表示修改结果未完全正常
                cRsp.result.setRetCode(1);
            }
            cRsp.isConsistent = BigInteger.valueOf(isConsistent);
            // Source-side details come before sink-side details in the response list.
            cRsp.detailRet = errDetailToAsnRsp();
        }
        
        return 0;
    }
    
    /**
     * 
     *函数作用、目的说明 : 解析返回数据
     *参数说明 ：
     *@param neid
     *@param allData
     *@param err
     *@param direction
     *@return
     */
    private int getErrorDetial(int neid, Datainterface allData, int err, int direction)
    {
        //错误详情
        int errCode = 0;
        
        //错误码1不影响保存业务线，其他错误返回2
        if(1 == err)
        {
            // Error 1 returns 0, so creatMarineLine still saves the line; any other non-zero error
            // returns 2, which stops the save. The detail list below is built for both cases.
            errCode = 0;
        }
        else
        {
            errCode = 2;
        }
        
        //细化错误详情
        List<TEMarineLineError> errorDetailList = TEMarineLinePubFun.setOPErrorCode(neid, allData, err, true);
        
        //保存返回的错误详情到列表里
        if(1 == direction)
        {
            // Direction 1 is the source side; both lists later decide the result code and feed
            // errDetailToAsnRsp.
            errorDetialListSrc.addAll(errorDetailList);
        }
        else
        {
            errorDetialListSnk.addAll(errorDetailList);
        }
        
        return errCode;
    }
    
    /**
     *
     * getDataFromNM  从NM读取数据
     * @return
     */
    private List<Object> getDataFromNM()
    {
        //获取1630管理的网元列表
        TIntArrayList neList = TEMarineOcaeLinePubFun.getSLM1630P16List();
        // Gathers the stored OCAE line records of each element in the list, one query per element.
        List<Object> data = new ArrayList<Object>();
        
        //逐个网元查询OCAE线
        int size = neList.size();
        for(int i = 0; i < size; i++)
        {
            int[] metadata =
                new int[] {neList.get(i)};
            TEDaoOperationResult dbResult = null;
            try
            {
                dbResult = TECommonDaoService.findAll(metadata, TEOCAELinePO.class);
            }
            catch(Exception e)
            {
                normalLogger.error(e.toString());
            }
            
            // An exception or a null result for one element only skips that element, so its lines
            // are left out of the number search.
            if(null == dbResult)
            {
                normalLogger.error("The dbResult is null!");
                continue;
            }
            
            //获取返回结果
            int retCode = dbResult.getResult();
            if(0 != retCode)
            {
                normalLogger.error("RetCode is not SUCCEE");
                // A non-zero DAO result stops the whole scan with null, which getCurLineIDFromNM
                // turns into line ID 0.
                return null;
            }
            data.addAll(dbResult.getData());
        }
        
        return data;
    }
    
    /**
     * 
     * getCurLineIDFromNM
     * @return
     */
    private int getCurLineIDFromNM()
    {
        // Returns 0 when the stored lines cannot be read and 1 when none exist. Otherwise it
        // returns the first free number above the smallest stored ID, or the largest ID plus one
        // when there is no gap.
        int curLineID = 0;
        //从NM获取所有OCAE线数据列表
        List<Object> data = getDataFromNM();
        
        if(data == null)
        {
            return curLineID;
        }
        
        //根据返回的数据库对象列表，获取业务线号列表
        TEOCAELinePO linePO = null;
        //申请内存
        List<Integer> lineIDLst = new ArrayList<Integer>(data.size());
        for(Object obj : data)
        {
            linePO = (TEOCAELinePO)obj;
            lineIDLst.add(linePO.LineID);
        }
        
        //将数据库返回的lineid排序
        Collections.sort(lineIDLst);
        if(lineIDLst.isEmpty())
        {
            // With no stored lines, numbering starts at 1.
            return 1;
        }
        //初始化默认为最小值+1
        curLineID = lineIDLst.get(0) + 1;
        
        //取第一个空缺的业务线号，没有空缺则取最大值+1
        int i = 0;
        int len = lineIDLst.size();
        for(; i < len; i++)
        {
            // Example: stored IDs 2, 3, 6 show a gap at i = 1 (6 - 3 > 1), so the result is 4.
            // With 2, 3, 4 the loop runs to the end and the result is 5. Duplicates have a
            // difference of 0 and never count as a gap. Numbers below the smallest stored ID are
            // never chosen.
            if((i + 1 < len) && (lineIDLst.get(i + 1) - lineIDLst.get(i) > 1))
            {
                curLineID = lineIDLst.get(i) + 1;
                break;
            }
        }
        
        // i equals len only when no gap ended the loop early.
        if(i == len)
        {
            curLineID = lineIDLst.get(len - 1) + 1;
        }
        
        return curLineID;
    }
    
    /**
     * 
     * setConsistentFlag
     * @param errorSrc
     * @param errorDest
     */
    private void setConsistentFlag(int errorSrc, int errorDest)
    {
        //全正常，不存在不一致
        if((0 == errorSrc) && (0 == errorDest))
        {
            return;
        }
        //都失败，不存在不一致
        if((0 != errorSrc) && (0 != errorDest))
        {
            // Both sides failing counts as consistent, so the flag keeps its initial value.
            return;
        }
        
        //一正常一失败，标记为不一致
        if(((0 == errorSrc) && (1 != errorDest)) || ((1 != errorSrc) && (0 == errorDest)))
        {
            // This is reached only when exactly one side returned 0. The flag is set unless the
            // other side's code is 1, since after error 1 the line was still saved. For example,
            // codes (0, 2) set the flag and (0, 1) leave it at INVALIDE_NEVALUE.
            isConsistent = ISNOCONSISTENT;
        }
    }
    
    /**
     * 
     * saveMarineLine
     * @param cReq
     * @param lineID
     * @param direction
     */
    private void saveMarineLine(AsnCreateMarineOcaeLineReq cReq, int lineID, int direction)
    {
        //保存新建OCAE业务线信息结构体
        AsnMarineOcaeLineStruct slmLineStr = null;
        // For direction 1 the source structure is saved, with the sink as the opposite end and the
        // source error list; otherwise the roles swap.
        int opNeID;
        int opLmiSlot;
        int opLmiPort;
        List<TEMarineLineError> errorDetialList;
        
        //方向为源-->宿，那么宿端配置信息为对端信息
        if(1 == direction)
        {
            slmLineStr = cReq.srcLineStr;
            opNeID = cReq.snkLineStr.neID.intValue();
            opLmiSlot = cReq.snkLineStr.lmiSlotID.intValue();
            opLmiPort = cReq.snkLineStr.lmiPortID.intValue();
            errorDetialList = errorDetialListSrc;
        }
        else
        {
            slmLineStr = cReq.snkLineStr;
            opNeID = cReq.srcLineStr.neID.intValue();
            opLmiSlot = cReq.srcLineStr.lmiSlotID.intValue();
            opLmiPort = cReq.srcLineStr.lmiPortID.intValue();
            errorDetialList = errorDetialListSnk;
        }
        
        // The record is created in this side's element store, which is what getDataFromNM queries
        // per element.
        int neID = slmLineStr.neID.intValue();
        
        //保存OCAE业务线信息
        TEOCAELinePO ocaeLinePO = new TEOCAELinePO();
        
        ocaeLinePO.setLineID(lineID);
        ocaeLinePO.setParentNeID(slmLineStr.parentNeID.intValue());
        ocaeLinePO.setParentLineID(slmLineStr.parentLineID.intValue());
        ocaeLinePO.setNeID(neID);
        
        ocaeLinePO.setOPU1Slot(slmLineStr.opu1SlotID.intValue());
        ocaeLinePO.setOPU1Port(slmLineStr.opu1PortID.intValue());
        ocaeLinePO.setOPU2Slot(slmLineStr.opu2SlotID.intValue());
        ocaeLinePO.setOPU2Port(slmLineStr.opu2PortID.intValue());
        ocaeLinePO.setWSSSlot(slmLineStr.wssSlotID.intValue());
        ocaeLinePO.setWSSPort(slmLineStr.wssPortID.intValue());
        ocaeLinePO.setLMISlot(slmLineStr.lmiSlotID.intValue());
        ocaeLinePO.setLMIPort(slmLineStr.lmiPortID.intValue());
        ocaeLinePO.setOppositeNEID(opNeID);
        ocaeLinePO.setOppositeLMISlot(opLmiSlot);
        ocaeLinePO.setOppositeLMIPort(opLmiPort);
        ocaeLinePO.setDirection(direction);
        ocaeLinePO.setRemark(new String(cReq.remark));
        
        // The equipment count and device records are stored only when isHaveCmdError returns false
        // for this side's error list and 30442. Otherwise the line is saved without equipment.
        if(!TEMarineLinePubFun.isHaveCmdError(errorDetialList, 30442))
        {
            ocaeLinePO.setEqptNum(cReq.eqptNum.intValue());
            Set<TEOCAELineDevicePO> eqptInfoSet = null;
            eqptInfoSet = addEqptInfo(cReq, errorDetialList);
            if(eqptInfoSet != null)
            {
                ocaeLinePO.setDeviceList(eqptInfoSet);
            }
        }
        
        try 
        {
            TECommonDaoService.create(new int[]{neID}, ocaeLinePO);
        } 
        catch (Exception e) 
        {
            // A failed create is only logged and does not change the code creatMarineLine returns.
            normalLogger.error("", e);
        }
    }
    
    /**
     * 
     * addEqptInfo
     * @param cReq
     * @param errorDetialList
     * @return
     */
    private Set<TEOCAELineDevicePO> addEqptInfo(AsnCreateMarineOcaeLineReq cReq, List<TEMarineLineError> errorDetialList)
    {
        Set<TEOCAELineDevicePO> eqptInfoSet = new HashSet<TEOCAELineDevicePO>();
            TEOCAELineDevicePO eqptInfo = null;
        // The inner loop takes only entry i-1 for every i, so n entries produce n device
        // records whose IDs range from 1 to n.
        for(int i = 1; i <= cReq.eqptStrList.size(); i++)
        {
            AsnOcaeEqptStruct asnEqptStr = null;
            int size = cReq.eqptStrList.size();
            for(int j = i - 1; j < i && j < size; j++)
            {
                eqptInfo = new TEOCAELineDevicePO();
                asnEqptStr = (AsnOcaeEqptStruct)(AsnOcaeEqptStruct)cReq.eqptStrList.get(j);
                // Device IDs stored here are the 1-based list positions, not the getNERelID values
                // that creatMarineLine sends to the element.
                eqptInfo.setDeviceID(i);
                eqptInfo.setDeviceType(asnEqptStr.eqptType.intValue());
                eqptInfo.setDeviceName(new String(asnEqptStr.eqptName));
                //设置FP名称和备注
                eqptInfo.setFPName(TEMarineOcaeUtil.coverFPNameToInt(new String(asnEqptStr.eqptFPName)));
                // The remark repeats the equipment name.
                eqptInfo.setRemark(new String(asnEqptStr.eqptName));
                eqptInfoSet.add(eqptInfo);
            }
        }
        return eqptInfoSet;
    }
    
    /**
     * 
     * creatMarineLine
     * @param lineId
     * @param asnReq
     * @param direction
     * @return int
     */
    private int creatMarineLine(int lineId, AsnCreateMarineOcaeLineReq asnReq, int direction)
    {
        // Direction 1 configures the source structure and names the sink as the opposite end;
        // direction 0 does the reverse.
        AsnMarineOcaeLineStruct asnMarineLine = null;
        int opNeId = 0;
        int opLmiSlot = 0;//OCAE线建线使用
        int errCode = 0;
        
        if(1 == direction)
        {
            asnMarineLine = asnReq.srcLineStr;
            opNeId = asnReq.snkLineStr.neID.intValue();
            opLmiSlot = asnReq.snkLineStr.lmiSlotID.intValue();
        }
        else
        {
            asnMarineLine = asnReq.snkLineStr;
            opNeId = asnReq.srcLineStr.neID.intValue();
            opLmiSlot = asnReq.srcLineStr.lmiSlotID.intValue();
        }
        
        int neID = asnMarineLine.neID.intValue();
        
        // 组建数据配置的数据包
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        
        // The first row describes the line itself; each equipment entry adds its own row after it.
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        
        Param p = null;
        
        p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);
        //统一将lineID作为neid的子对象配置
        p = new Param("lineID", String.valueOf(lineId));
        rp.addParam(p);
        p = new Param("opu1Slot", String.valueOf(asnMarineLine.opu1SlotID.intValue()));
        rp.addParam(p);
        p = new Param("opu2Slot", String.valueOf(asnMarineLine.opu2SlotID.intValue()));
        rp.addParam(p);
        p = new Param("wssSlot", String.valueOf(asnMarineLine.wssSlotID.intValue()));
        rp.addParam(p);
        p = new Param("lmiSlot", String.valueOf(asnMarineLine.lmiSlotID.intValue()));
        rp.addParam(p);
        
        //转换获取物理网元ID
        int phyid = 0 == opNeId ? 0 : TEConfigurationDataMgr.getInstance().getNEID(opNeId);
        // The opposite element ID is converted through TEConfigurationDataMgr.getNEID before
        // sending, while 0 (no opposite element) is sent unchanged; the local neid is sent as
        // given.
        p = new Param("opNeID", String.valueOf(phyid));
        rp.addParam(p);
        p = new Param("opLmiSlot", String.valueOf(opLmiSlot));
        rp.addParam(p);
        p = new Param("lineDirection", String.valueOf(direction));
        rp.addParam(p);
        p = new Param("parentNeID", String.valueOf(asnMarineLine.parentNeID));
        rp.addParam(p);
        p = new Param("parentLineID", String.valueOf(asnMarineLine.parentLineID));
        rp.addParam(p);
        
        p = new Param("lineRemark", String.valueOf(new String(asnReq.remark)));
        rp.addParam(p);
        
        //代维标识参数，默认为0
        p = new Param("isDR", String.valueOf(BigInteger.ZERO));
        rp.addParam(p);
        
        // eqptNum is taken from the request as given; the number of equipment rows comes from the
        // size of eqptStrList.
        p = new Param("eqptNum", String.valueOf(asnReq.eqptNum.intValue()));
        rp.addParam(p);
        
        AsnOcaeEqptStructList asnEqptList = asnReq.eqptStrList;
        AsnOcaeEqptStruct asnEqpt = null;
        
        int index = asnEqptList.size();
        
        // getNERelID receives the 1-based position, the list size and the direction, so each
        // side's call computes its own eqptId values.
        for(int i = 0; i < index; i++)
        {
            asnEqpt = (AsnOcaeEqptStruct)asnEqptList.get(i);
            RowParams eqptRp = new RowParams();
            bParam.addRowParams(eqptRp);
            //按序号和方向生成eqptID
            int eqptID = TEMarineLinePubFun.getNERelID(i + 1, index, direction);
            
            //统一将eqptID作为lineID的子对象配置
            p = new Param("lineID", String.valueOf(lineId));
            eqptRp.addParam(p);
            
            p = new Param("eqptId", String.valueOf(eqptID));
            eqptRp.addParam(p);
            p = new Param("eqptType", String.valueOf(asnEqpt.eqptType));
            eqptRp.addParam(p);
            p = new Param("eqptName", String.valueOf(new String(asnEqpt.eqptName)));
            eqptRp.addParam(p);
            p = new Param("eqptFPName", String.valueOf(new String(asnEqpt.eqptFPName)));
            eqptRp.addParam(p);
        }
        
        Datainterface allData = null;
        int sfid = 2182356;
        SubFunc subFunc = null;
        
        try
        {
            // If getSubFunc throws, the error is logged and a null SubFunc is passed on to the
            // bean.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch(Exception e1)
        {
            normalLogger.error(e1.toString());
        }
        
        CreateMarineNewOcaeLineBean bean = new CreateMarineNewOcaeLineBean();
        // info must have been set by handleRequest, because the sender IP is read from its message
        // head.
        allData = bean.performBussinessProcess(neID, subFunc, din, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        
        //解析返回数据
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        //错误详情
        if(0 != err)
        {
            // Only a non-zero reply goes through getErrorDetial; err 1 maps to errCode 0, so the
            // line is saved just as on success.
            errCode = getErrorDetial(neID, allData, err, direction);
        }
        
        if(0 == errCode)
        {
            // 保存该业务线结构
            saveMarineLine(asnReq, lineId, direction);
        }
        
        // The element's raw code is returned rather than errCode, so handleRequest and
        // setConsistentFlag can tell 1 apart from other failures.
        return err;
    }
    
    /**
     * 
     * errDetailToAsnRsp
     * @return AsnDetailErrList
     */
    private AsnDetailErrList errDetailToAsnRsp()
    {
        // Each stored error becomes one failed entry carrying its command ID, its object text as
        // bytes in the platform default charset, and its error value as the return code. Source
        // entries are listed before sink entries.
        AsnDetailErrList asnErrDetailList = new AsnDetailErrList();
        AsnDetailErr asnErrDetail = null;
        
        for(TEMarineLineError errObj : errorDetialListSrc)
        {
            asnErrDetail = new AsnDetailErr();
            asnErrDetail.cmdID = BigInteger.valueOf(errObj.getCmdID());
            asnErrDetail.object = errObj.getErrObject().getBytes();
            asnErrDetail.result.isSuccess = false;
            asnErrDetail.result.retCode = BigInteger.valueOf(errObj.getErrValue());
            
            asnErrDetailList.add(asnErrDetail);
        }
        
        for(TEMarineLineError errObj : errorDetialListSnk)
        {
            asnErrDetail = new AsnDetailErr();
            asnErrDetail.cmdID = BigInteger.valueOf(errObj.getCmdID());
            asnErrDetail.object = errObj.getErrObject().getBytes();
            asnErrDetail.result.isSuccess = false;
            asnErrDetail.result.retCode = BigInteger.valueOf(errObj.getErrValue());
            
            asnErrDetailList.add(asnErrDetail);
        }
        return asnErrDetailList;
    }
    
}
