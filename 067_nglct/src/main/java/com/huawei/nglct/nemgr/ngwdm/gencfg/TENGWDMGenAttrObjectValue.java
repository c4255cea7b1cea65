/*
 * Turns the attribute values held in one generic configuration object into protocol operations,
 * sends them to a network element, and maps the replies back to per-attribute results and an
 * overall outcome. For single sends, senGenOperation builds operations through
 * getAttrOperationList or getAttrOperationList_NoLock, depending on the lock type. It then
 * rewrites path numbers, fills empty wave-type and power inputs from a path cache, and sends
 * everything in one command. getResultFormOperations reads the first operation recorded for each
 * attribute, and for SET it stores accepted values in the database. The batch route,
 * senGenOperationList, merges grouped attributes that share an object, splits the operations into
 * chunks of 50, and reports only the last return code.
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.ITEOTNPathMoService;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValueResult;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.nglct.gencfg.TEGenCfgFunAttrParam;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用配置属性的下发与查询处理类
 *
 */
public class TENGWDMGenAttrObjectValue {

    /**
     * 查询操作
     */
    private static final int QEURY_OPER = 1;

    /**
     * 配置操作
     */
    private static final int SET_OPER = 2;

    /**
     * 线路容量属性ID，命令不支持时按成功处理
     */
    public static final int W32PORT_ATTR_LINE_CAPACITY = 10001012;

    /**
     * 命令不支持  CMDNOTSUPPORT
     */
    private static final int CMDNOTSUPPORT = 38737;

    /**
     * errorCodeMessageMap
     */
    private final Map<Integer, String> errorCodeMessageMap = new HashMap<Integer, String>();

    /**
     * 超时时间
     */
    protected int TIME_OUT = 20;

    /**
     * 常量日志对象。
     */
    private static final Logger logger = LoggerFactory.getLogger(TENGWDMGenAttrObjectValue.class);

    /**
     * 通用配置属性
     */
    private TEGenAttrObjectValue genAttrValue;

    /**
     * 构造函数
     *
     * @param attrValue {@link TEGenAttrObjectValue}
     */
    public TENGWDMGenAttrObjectValue(TEGenAttrObjectValue attrValue)
    {
        // The wrapped object supplies the NE ID and attribute list for single sends and result
        // mapping; the batch route uses it only for the NE ID.
        this.genAttrValue = attrValue;
    }

    /**
     * 获取通用配置属性Value接口数据结构
     *
     * @param attrID 属性ID
     * @param genAttrValue 通用配置属性
     * @return 获取通用配置属性Value接口数据结构
     */
    public Datainterface getAttrDatainterface(int attrID,TEGenAttrObjectValue genAttrValue)
    {
        // The factory picks a builder for this single attribute, and that builder lays out the
        // slot, port, path and value parameters which become the operation input.
        TENGWDMGencfgAttrDataBuildSuperBean attrDataBuilder = TENGWDMGencfgAttrDataBuildFactory.getInstance()
            .buildTENGWDMGencfgAttrDataBean(attrID, genAttrValue);

        return attrDataBuilder.getAttrDatainterface(attrID);
    }

    /**
     * 获取通用配置属性Value接口数据结构
     * @param attrID 属性ID
     * @param groupAttrList 相同类型配置组属性
     * @param genAttrValue 通用配置属性
     * @return 获取通用配置属性Value接口数据结构
     */
    public Datainterface getAttrDatainterface(int attrID,ArrayList groupAttrList,TEGenAttrObjectValue genAttrValue)
    {
        // The group variant gives the builder the names of every attribute that must be sent
        // together, so one input can carry all members of the group.
        TENGWDMGencfgAttrDataBuildSuperBean attrDataBuilder = TENGWDMGencfgAttrDataBuildFactory.getInstance()
            .buildTENGWDMGencfgGroupAttrDataBean(groupAttrList, genAttrValue);

        return attrDataBuilder.getAttrDatainterface(attrID);
    }

    /**
     * 同步发送操作
     * @param funCmd 通用配置命令功能模型
     * @param operType SET操作/查询操作
     * @param mitLockType 锁与非锁类型
     * @return 设置执行结果
     */
    private TEGenOperationResult senGenOperation(TEGenCfgFunCmd funCmd, int operType, byte mitLockType)
    {
        //用于获取Attr对应的结果
        Map<Integer, Operation> attrOperMap = new HashMap<Integer, Operation>();
        // operations is the list sent in one command; attrOperMap keeps only the first operation
        // for each attribute, and results are read from that one.
        ArrayList<Operation> operations = new ArrayList<Operation>();
        for (int i = 0; i < this.genAttrValue.getAttrIDList().size(); i++)
        {
            TEGenValue tempGenValue = (TEGenValue)this.genAttrValue.getAttrIDList().get(i);

            String attrType;
            // The switch sits inside the loop, so an unknown operType returns null before any
            // operation is built.
            switch (operType)
            {
                case QEURY_OPER:
                    attrType = "query";
                    break;
                case SET_OPER:
                    attrType = "SET";
                    break;
                default:
                    TELogFactory.getNormalLogger().error("Unknow attr type!");
                    return null;
            }

            List<Operation> tempOper = null;
            // A lock type of 1 selects the locking builder, which can also construct TTI
            // operations that the function model lacks; any other value uses the no-lock builder.
            if (1 == mitLockType)
            {
                tempOper = getAttrOperationList(this.genAttrValue, attrType, funCmd, tempGenValue);
            }
            else
            {
                tempOper = getAttrOperationList_NoLock(this.genAttrValue, attrType, funCmd, tempGenValue);
            }
            if (tempOper != null && (!tempOper.isEmpty()))
            {
                for (Operation oper : tempOper) //改变路径。
                {
                    // For each operation, the board's support for variable line mode decides how
                    // the network-management path number is mapped to the element's path number.
                    boolean isSupportVarLineMode = TESpecialAttrMgr.getInstance().isCPSupport(
                        this.genAttrValue.getNEID(),
                        Integer.parseInt(oper.getInput().getPartValue("slotid")), "TE_FUNC_CFG_WDM_UNIT", "ATTR_SUPPORT_VARIABLE_LINEMODE");
                    if (isSupportVarLineMode == false)
                    {
                        // Without variable line mode, the path is converted using slot, the portid
                        // part (0 when absent) and the current path, and it is written back into
                        // the same Part.
                        if ((oper.getInput().getPart("slotid") != null) && (oper.getInput().getPart("path") != null))
                        {
                            int portId = oper.getInput().getPartValue("portid") == null ? 0 : Integer.parseInt(oper.getInput()
                                .getPartValue("portid"));
                            oper.getInput().getPart("path").setValue(String.valueOf(
                                TEWDMEXCUtil.convertPathIDNM2Ne(this.genAttrValue.getNEID(),
                                    Integer.parseInt(oper.getInput().getPartValue("slotid")), portId,
                                    Integer.parseInt(oper.getInput().getPartValue("path")))));
                        }
                    }
                    else
                    {
                        if ((oper.getInput().getPart("slotid") != null) && (oper.getInput().getPart("path") != null))
                        {
                            // With variable line mode, the sub-board mode is read from the slot
                            // and the "port" part, not from "portid".
                            int SubBoardMode = TEWDMEXCUtil.getSubBoardMode(this.genAttrValue.getNEID(), Integer
                                .parseInt(oper.getInput().getPartValue("slotid")), Integer.parseInt(oper.getInput()
                                .getPartValue("port")));
                            // In this sub-board mode, the path is forced to "1" instead of being
                            // converted.
                            if (SubBoardMode == 183)
                            {
                                Part path = oper.getInput().getPart("path");
                                path.setValue("1");
                            }
                            else
                            {
                                if ((oper.getInput().getPart("slotid") != null)
                                    && (oper.getInput().getPart("path") != null))
                                {
                                    int portId = oper.getInput().getPartValue("portid") == null ? 0 : Integer
                                        .parseInt(oper.getInput().getPartValue("portid"));
                                    oper.getInput().getPart("path").setValue(String.valueOf(
                                        TEWDMEXCUtil.convertPathIDNM2Ne(this.genAttrValue.getNEID(),
                                            Integer.parseInt(oper.getInput().getPartValue("slotid")), portId,
                                            Integer.parseInt(oper.getInput().getPartValue("path")))));
                                }
                            }
                        }
                    }
                }

                // All operations for the attribute are sent, but only the first is mapped for
                // reading results.
                operations.addAll(tempOper);
                attrOperMap.put(tempGenValue.getAttrID(), tempOper.get(0));
            }
        }

        // When no attribute produced an operation, nothing is sent and success (0) is returned
        // with an empty message.
        if (operations.isEmpty())
        {
            // 空的操作列表，正常返回
            return new TEGenOperationResult(0, "");
        }

        // This pass runs before sending, so inputs that were left empty can be filled from the
        // path cache, and the combined monitor-wave value can be split.
        for (Operation o : operations)
        {
            Input input = o.getInput();
            logger.info("pre SendCommand. intput = " + input);
            int size = input.getPartCount();
            for (int i = 0; i < size; i++)
            {
                Part part = input.getPart(i);
                // An empty wave-type or wave-length-type part is filled by relatedAttrHandler,
                // from the cache or with the default "1".
                if (("W32BRD_ATTR_CFGWDMTYPE".equals(part.getName())) && (null == part.getValue()))
                {
                    relatedAttrHandler(input, part);
                }
                if (("W32PORT_ATTR_CFGWAVELENTYPE".equals(part.getName()))
                    && (null == part.getValue()))
                {
                    relatedAttrHandler(input, part);
                }
                // 监控波长值修改
                if (("W32WAVE_ATTR_MONWAVELEN".equals(part.getName())) && (null != part.getValue()))
                {
                    // A monitor wavelength such as "3&1550" is split so that MONWAVENUM gets "3"
                    // and MONWAVELEN gets "1550"; a value without "&" is left unchanged.
                    String[] monWaveValue = input.getPart("W32WAVE_ATTR_MONWAVELEN").getValue().split("&");
                    if ((null != monWaveValue) && (monWaveValue.length > 1))
                    {
                    	input.getPart("W32WAVE_ATTR_MONWAVENUM").setValue(monWaveValue[0]);
                    	input.getPart("W32WAVE_ATTR_MONWAVELEN").setValue(monWaveValue[1]);
                    }
                }
                // Empty max/min input power parts, normal and CFP, are filled from cached values
                // scaled by 10; if the cache has no numeric value, the part stays empty.
                if (("W32PORT_ATTR_MAXINPOW".equals(part.getName())) && (null == part.getValue()))
                {
                    relatedAttrHandler(input, part);
                }
                if (("W32PORT_ATTR_MININPOW".equals(part.getName())) && (null == part.getValue()))
                {
                    relatedAttrHandler(input, part);
                }
                if (("W32PORT_ATTR_CFPMAXINPOW".equals(part.getName())) && (null == part.getValue()))
                {
                    relatedAttrHandler(input, part);
                }
                if (("W32PORT_ATTR_CFPMININPOW".equals(part.getName())) && (null == part.getValue()))
                {
                    relatedAttrHandler(input, part);
                }
            }
        }
        TELogFactory.getNormalLogger().info("begin to SendCommand.");
        // Every collected operation goes out in one command with TIME_OUT; the replies are written
        // into the Operation objects themselves.
        OperationResult result = TENECommMgr.getInstance().sendCommand(this.genAttrValue.getNEID(),operations, TIME_OUT);
        if (result.retCode == 0)
        {
            // The written wave type, wave length type and power values are cached only when the
            // whole command returned 0.
            saveWaveTypeOrWaveLen2DB(operations);
        }
        if (result.retCode == 0)
        {
            for (Operation oper_cmd : operations)
            {
                // Only the default-alarm-threshold query needs its overload point and sensitivity
                // values corrected after a successful reply.
                if (oper_cmd.getName().equalsIgnoreCase("NSCMD_CFG_GET_DEFAULT_ALMTH_EX"))
                {
                    // 冗余字段W32PORT_ATTR_OVERLOADPOINT和W32PORT_ATTR_SENSITIVITY，两个字段为负数时，
                    // 查询时会以正数返回，因为Uflight解析时强转为long类型，W32PORT_ATTR_OVERLOADPOINT-2^32，会转为正数。此时需要将其转为负数。
                    //功率为负数时，命令查询的结果时该数加上2的32次方
                    if (oper_cmd.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))
                        && (oper_cmd.getOutput()[0].getPart("W32PORT_ATTR_OVERLOADPOINT") != null)
                        && (oper_cmd.getOutput()[0].getPart("W32PORT_ATTR_SENSITIVITY") != null))
                    {
                        // Both values are read only when the first fault code is "0" and both
                        // parts exist; a part that exists but has a null value ends the call with
                        // whole result 2.
                        Object attrOverLoadPoint = oper_cmd.getOutput(0).getPartValue("W32PORT_ATTR_OVERLOADPOINT");
                        Object attrSensitivity = oper_cmd.getOutput(0).getPartValue("W32PORT_ATTR_SENSITIVITY");
                        if ((attrOverLoadPoint == null) || (attrSensitivity == null))
                        {
                            // attrOverLoadPoint or attrSensitivity is null
                            TELogFactory.getNormalLogger().error(
                                "attrOverLoadPoint is null, attrSensitivity is null.");
                            return new TEGenOperationResult(2, "");
                        }
                        try
                        {
                            long W32PORT_ATTR_OVERLOADPOINT = Long.valueOf((String)attrOverLoadPoint);
                            long W32PORT_ATTR_SENSITIVITY = Long.valueOf((String)attrSensitivity);
                            // A reported value above Integer.MAX_VALUE stands for a negative
                            // number plus 2^32, so subtracting 2*MAX_VALUE+2 (that is, 2^32)
                            // restores it: 4294967286 becomes -10.
                            if (W32PORT_ATTR_OVERLOADPOINT > Integer.MAX_VALUE)
                            {
                                W32PORT_ATTR_OVERLOADPOINT = W32PORT_ATTR_OVERLOADPOINT - Integer.MAX_VALUE
                                    - Integer.MAX_VALUE - 2;
                                oper_cmd.getOutput(0).setPartValue("W32PORT_ATTR_OVERLOADPOINT",
                                    W32PORT_ATTR_OVERLOADPOINT + "");
                            }
                            if (W32PORT_ATTR_SENSITIVITY > Integer.MAX_VALUE)
                            {
                                W32PORT_ATTR_SENSITIVITY = W32PORT_ATTR_SENSITIVITY - Integer.MAX_VALUE
                                    - Integer.MAX_VALUE - 2;
                                oper_cmd.getOutput(0).setPartValue("W32PORT_ATTR_SENSITIVITY",
                                    W32PORT_ATTR_SENSITIVITY + "");
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            // Format Exception
                            TELogFactory.getNormalLogger().error(
                                "Format Exception! attrOverLoadPoint is" + attrOverLoadPoint + "; attrSensitivity is"
                                    + attrSensitivity, e);
                            return new TEGenOperationResult(2, "");
                        }
                    }
                }
            }
        }
        TELogFactory.getNormalLogger().info("end to SendCommand. result->" + result.retCode);

        //处理返回的结构
        return getResultFormOperations(funCmd, operType, attrOperMap, result);
    }

    /**
     * 同步发送SET操作
     * @param funCmd 通用配置命令功能模型
     * @return sendSetGenOperation 同步发送操作
     * @param mitLockType 锁与非锁类型
     */
    public TEGenOperationResult sendSetGenOperation(TEGenCfgFunCmd funCmd,byte mitLockType)
    {
        // SET goes through the same path as query; the lock type selects the operation builder.
        return senGenOperation(funCmd, SET_OPER, mitLockType);
    }

    /**
     * 同步发送SET操作（批量）
     * @param attrList 通用配置属性列表
     * @param funCmd 通用配置命令功能模型
     * @return sendSetGenOperationList 同步发送SET操作（批量）
     */
    public List<TEGenOperationResult> sendSetGenOperation(List<TEGenAttrObjectValue> attrList, TEGenCfgFunCmd funCmd)
    {
        // The list variant ignores lock type at this level, because each item's own getMitLockType
        // decides.
        return senGenOperationList(attrList, funCmd);
    }

    /**
     * senGenOperationList
     *
     * 同步发送SET操作（批量）
     * @param attrList 通用配置属性列表
     * @param funCmd 通用配置命令功能模型
     * @return 设值结果列表
     */
    private List<TEGenOperationResult> senGenOperationList(List<TEGenAttrObjectValue> attrList, TEGenCfgFunCmd funCmd) {
        // One shared operation list gathers the SET operations for every item that still needs
        // sending; the list returned holds a single result.
        List<TEGenOperationResult> operResultList = new ArrayList<TEGenOperationResult>();
        List<Operation> operations = new ArrayList<Operation>();
        for (TEGenAttrObjectValue attrValue : attrList)
        {
            // Items that an earlier group merge flagged as not needing a set are skipped here,
            // because their values already travel in the merged group operation.
            if (!attrValue.isNeedSetToNE())
            {
                continue;
            }

            Map<Integer, Operation> attrOperMap = new HashMap<Integer, Operation>();

            TEGenAttrObjectValue tempAttrValue = attrValue;

            int size = attrValue.getAttrIDList().size();
            for (int i = 0; i < size; i++)
            {
                TEGenValue tempGenValue = (TEGenValue)attrValue.getAttrIDList().get(i);
                String attrType = "SET";
                TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(tempGenValue.getAttrName(), attrType);
                // If the function model lists group attributes for this name, the item is replaced
                // by a clone that also carries the same-object group values from attrList.
                if ((null != funAttr) && (funAttr.getGroupAttrList().size() > 0))
                {
                    // Once replaced, tempAttrValue stays the merged clone for the rest of this
                    // item's attributes.
                    tempAttrValue = getGenGroupAttrObjValue(attrValue, attrList, funAttr.getGroupAttrList());
                }

                List<Operation> tempOper = null;
                // Lock type is read from the possibly merged object, so a clone takes its lock
                // type from the item it was cloned from.
                if (1 == tempAttrValue.getMitLockType()) //加锁
                {
                    tempOper = getAttrOperationList(tempAttrValue, attrType, funCmd, tempGenValue);
                }
                else //不加锁
                {
                    tempOper = getAttrOperationList_NoLock(tempAttrValue, attrType, funCmd, tempGenValue);
                }

                if ((tempOper != null) && (!tempOper.isEmpty()))
                {
                    operations.addAll(tempOper);
                    attrOperMap.put(tempGenValue.getAttrID(), tempOper.get(0));
                }
            }
        }

        // When no operation was built, the single result is success (0).
        if (operations.isEmpty())
        {
            // 空的操作列表，正常返回
            TEGenOperationResult result = new TEGenOperationResult(0, "");
            operResultList.add(result);
            return operResultList;
        }
        TELogFactory.getNormalLogger().info("begin to SendCommand.");
        TELogFactory.getNormalLogger().info("NE:" + this.genAttrValue.getNEID() + " send commond.oper size is " + operations.size());
        // Operations are sent in chunks; the result is that of the last chunk sent, or of the
        // first chunk that failed.
        OperationResult result = sendBatCommand(this.genAttrValue.getNEID(),operations);
        if (null != result)
        {
            TELogFactory.getNormalLogger().info("end to SendCommand. result->" + result.retCode);
        }

        // The batch result holds one TEGenValueResult carrying only the overall return code, with
        // no attribute ID and no error text.
        TEGenOperationResult genResult = new TEGenOperationResult();
        TEGenValueResult attrResult = new TEGenValueResult();
        attrResult.errorCode = result.retCode;
        genResult.getGenResultList().add(attrResult);
        operResultList.add(genResult);

        return operResultList;
    }

    /**
     * sendBatCommand
     *
     * 同步发送SET操作（批量）
     * @param neID 网元ID
     * @param allOperList 操作列表
     * @return 发送结果
     */
    protected OperationResult sendBatCommand(int neID, List<Operation> allOperList) {
        // An empty list never enters the loop, so null is returned; senGenOperationList returns
        // before calling this when its list is empty.
        OperationResult result = null;
        ArrayList operList = null;

        //每批下发数量
        int m = 50;
        // With 120 operations the chunks are 0-50, 50-100 and 100-120; the last chunk is cut at n
        // so that subList stays in range.
        int n = allOperList.size();
        for (int i = 0; i < n; i += m)
        {
            operList = new ArrayList();
            if (i + m > n)
            {
                operList.addAll(allOperList.subList(i, n));
            }
            else
            {
                operList.addAll(allOperList.subList(i, i + m));
            }

            result = TENECommMgr.getInstance().sendCommand(neID,operList, TIME_OUT);

            // The first non-zero return code stops the loop, so later chunks are never sent and
            // that failing result is returned.
            if (0 != result.retCode)
            {
                TELogFactory.getNormalLogger().info("NE:" + neID + " send commond fail. Errorcode is " + result.retCode);
                break;
            }

            //休眠100ms
            try
            {
                // A 100 ms pause follows each successful chunk, the last one included; an
                // interrupt is only logged, and the loop goes on.
                Thread.sleep(100L);
            }
            catch (InterruptedException e)
            {
                TELogFactory.getNormalLogger().error("TENGWDMGenAttrObjectValue thread sleep error! ",e);
            }
        }
        return result;
    }

    /**
     * 同步发送查询操作
     * @param funCmd 通用配置命令功能模型
     * @param mitLockType 锁与非锁类型
     * @return sendQueryGenOperation  同步发送查询操作
     */
    public TEGenOperationResult sendQueryGenOperation(TEGenCfgFunCmd funCmd, byte mitLockType)
    {
        // Query shares senGenOperation; results then carry values read from the outputs.
        return senGenOperation(funCmd, QEURY_OPER, mitLockType);
    }

    /**
     * 同步发送操作
     * @param funCmd 通用配置命令功能模型
     * @param operType SET操作/查询操作
     * @param attrOperMap attrOperMap
     * @param result result
     * @return 设值/查询结果
     */
    private TEGenOperationResult getResultFormOperations(TEGenCfgFunCmd funCmd, int operType,
        Map<Integer, Operation> attrOperMap, OperationResult result)
    {
        // hasSucess and hasFailed record whether any attribute succeeded or failed, and together
        // they decide the whole error code; savedValues gathers accepted SET attributes for one
        // database write.
        TEGenOperationResult genResult = new TEGenOperationResult();
        boolean hasSucess = false;
        boolean hasFailed = false;
        List<TEGenValue> savedValues = new ArrayList<TEGenValue>();

        // On a non-zero command return code the replies are not read, and every attribute gets
        // that code instead.
        if (result.retCode == 0) // 返回成功
        {
            for (Iterator<TEGenValue> iter = this.genAttrValue.getAttrIDList().iterator(); iter.hasNext();)
            {
                TEGenValue attrValue = iter.next();
                // The map is keyed by attribute ID, so an attribute that built no operation gets
                // null here and is only logged as unknown.
                Operation temOper = (Operation)attrOperMap.get(Integer.valueOf(attrValue.getAttrID()));

                TEGenValueResult attrResult = new TEGenValueResult();
                attrResult.attrID = attrValue.getAttrID();

                if ((temOper != null) && (temOper.getOutput().length != 0))
                {
                    if (operType == QEURY_OPER) //查询
                    {
                        // The query value comes from the first output, using the protocol name
                        // derived from the attribute name; a missing part leaves attrValue unset.
                        String attrQueryValue = getAttrValueFromOperationOutput(temOper.getOutput(),
                            TEGenValue.convertAttrNameToQxName(attrValue.getAttrName()));

                        if (attrQueryValue != null)
                        {
                            attrResult.attrValue = attrQueryValue;
                        }

                        // For overhead transparency, an overheadtype value above 2 in the reply
                        // replaces the value read first; overheadtype must parse as an integer
                        // here.
                        if ("W32PORT_ATTR_OTN_OHTRANS".equals(attrValue.getAttrName()))
                        {
                            attrQueryValue = getAttrValueFromOperationOutput(temOper.getOutput(), "overheadtype");
                            if ((attrQueryValue != null)
                                && (Integer.valueOf(attrQueryValue).intValue() > 2))
                            {
                                attrResult.attrValue = attrQueryValue;
                            }
                        }
                    }

                    Output output = temOper.getOutput()[0];
                    // An attribute whose first fault is missing or has an empty code is skipped:
                    // it adds no result entry and sets neither flag.
                    if ((output.getFault(0) == null) || (output.getFault(0).getCode().isEmpty())) //返回码为空，取错误码失败
                    {
                        TELogFactory.getNormalLogger().warn(
                            "The result of " + operType + " attr(" + attrValue.getAttrName() + ") is unknown!");
                        continue;
                    }

                    int errorCodeInt = Integer.parseInt(output.getFault(0).getCode());
                    // For line capacity, a command-not-supported code is reported as success.
                    if ((attrResult.attrID == W32PORT_ATTR_LINE_CAPACITY) && (errorCodeInt == CMDNOTSUPPORT))
                    {
                        attrResult.errorCode = 0;
                    }
                    else
                    {
                        attrResult.errorCode = errorCodeInt;
                    }
                    attrResult.errorInfo = getErrorMessage(attrResult.errorCode);
                    genResult.getGenResultList().add(attrResult);

                    // In this branch errorCode is 0, so errorCodeInt is either 0 or the
                    // line-capacity not-supported code; the not-supported case counts as success
                    // but is not saved.
                    if (attrResult.errorCode == 0)
                    {
                        hasSucess = true;
                        // 采集W32PORT_ATTR_LINE_CAPACITY命令不支持时，不需要保存到DB
                        if ((operType == SET_OPER) && (TENGWDMGenAttrObjectValue.CMDNOTSUPPORT != errorCodeInt))
                        {
                            // Accepted attributes are collected here and saved once after all
                            // results are read.
                            savedValues.add(attrValue);
                        }
                    }
                    else
                    {
                        hasFailed = true;
                    }

                }
                else
                {
                    TELogFactory.getNormalLogger().warn(
                        "The result of " + operType + " attr(" + attrValue.getAttrName() + ") is unknown!");
                }
            }
        }
        else
        {
            // A command failure marks the whole result as failed, and each attribute shares the
            // same code and one message looked up once.
            hasFailed = true;
            String errorInfo = getErrorMessage(result.retCode);
            for (Iterator<TEGenValue> iter = this.genAttrValue.getAttrIDList().iterator(); iter.hasNext();)
            {
                TEGenValue attrValue = iter.next();
                TEGenValueResult attrResult = new TEGenValueResult();
                attrResult.attrID = attrValue.getAttrID();
                attrResult.errorCode = result.retCode;
                attrResult.errorInfo = errorInfo;
                genResult.getGenResultList().add(attrResult);
            }
        }

        // Accepted values are saved through a clone whose attribute list holds only those values,
        // so the wrapped object keeps its full list.
        if (!savedValues.isEmpty())
        {
            TEGenAttrObjectValue savedAttrObj = this.genAttrValue.clone();
            savedAttrObj.getAttrIDList().clear();
            savedAttrObj.getAttrIDList().addAll(savedValues);
            saveAttrInfoToDB(funCmd, savedAttrObj);
        }

        // The whole code is 0 when every result read succeeded, 1 when mixed, and 2 when all
        // failed; when neither flag is set, the constructor's value is left in place.
        if ((hasSucess) && (!hasFailed))
        {
            genResult.setWholeErrorCode(0);
        }
        else if ((hasSucess) && (hasFailed))
        {
            genResult.setWholeErrorCode(1);
        }
        else if ((hasFailed) && (!hasSucess))
        {
            genResult.setWholeErrorCode(2);
        }

        // The overall message comes from the same error text lookup used for each attribute code.
        genResult.setErrorInfo(getErrorMessage(genResult.getWholeErrorCode()));
        return genResult;
    }

    /**
     * getErrorMessage
     *
     * 获取错误码描述
     * @param errorCode 错误码
     * @return 错误码描述
     */
    private String getErrorMessage(int errorCode)
    {
        // Messages are cached per instance by code, so each code is resolved from the resource
        // utility at most once per instance.
        if (errorCodeMessageMap.containsKey(errorCode))
        {
            return errorCodeMessageMap.get(errorCode);
        }
        else
        {
            String errorMessage = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
            errorCodeMessageMap.put(errorCode, errorMessage);
            return errorMessage;
        }
    }

    /**
     * saveAttrInfoToDB
     *
     * 保存属性值
     * @param funCmd 通用配置命令功能模型
     * @param genAttrObj 通用配置属性
     */
    protected void saveAttrInfoToDB(TEGenCfgFunCmd funCmd, TEGenAttrObjectValue genAttrObj)
    {
        // Objects that do not ask for a database save are skipped before any element is built.
        if (!genAttrObj.isNeedSaveDB())
        {
            return;
        }

        // 设置返回前保存需要保存的属性到数据库.
        List<TEGnlValueElement> elementList = constructTEGlnValueElementList(funCmd, genAttrObj);

        // If none of the attributes maps to an object type, nothing is written.
        if ((elementList == null) || elementList.isEmpty())
        {
            return;
        }
        TEWDMInfUtil.saveAttrInfoToDB(elementList, true);

    }

    /**
     * constructTEGlnValueElementList
     *
     * 组装需要保存数据到数据库的对象。
     * @param funCmd 通用配置命令功能模型
     * @param genAttrObj 设值属性
     * @return List<TEGnlValueElement>
     */
    private List<TEGnlValueElement> constructTEGlnValueElementList(TEGenCfgFunCmd funCmd, TEGenAttrObjectValue genAttrObj)
    {
        List<TEGnlValueElement> glnElementList = new ArrayList<TEGnlValueElement>();

        if (genAttrObj != null)
        {
            // Both conversion flags are checked once per NE and applied to every part source built
            // below.
            boolean needConvert = TESpecialAttrMgr.getInstance().isNESupport(genAttrObj.getNEID(),
                "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");

            boolean needConvertUpdown = TESpecialAttrMgr.getInstance().isNESupport(genAttrObj.getNEID(),
                "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");

            for (int i = 0; i < genAttrObj.getAttrIDList().size(); i++)
            {
                TEGenValue genValue = (TEGenValue)genAttrObj.getAttrIDList().get(i);
                // Attributes with no object-type mapping are left out of the save.
                if (isNeedSaveDB(genValue.getAttrName()))
                {
                    // The part source carries the element's path number, not the
                    // network-management path from the object ID.
                    TEPartSource partSource = constructPartSource(genAttrObj.getObjectID(), genValue);
                    partSource.setNeedConvertAttrName(needConvert);
                    partSource.setNeedConvertUpdownTypeAttrName(needConvertUpdown);
                    TEGnlValueElement glnElement = TEWDMInfUtil.constructElement(genAttrObj.getNEID(), funCmd, partSource, genValue.getAttrName(), genValue.getValue());
                    glnElementList.add(glnElement);
                }
            }
        }

        return glnElementList;
    }

    /**
     * constructPartSource
     *
	 * 根据通用配置对象标识构造属性对应的TEPartSource，路号转换为网元路号
     * @param objectID 通用配置对象标识 {@link TEGenObjectID}
     * @param genValue {@link TEGenValue}
     * @return {@link TEPartSource}
     */
    private TEPartSource constructPartSource(TEGenObjectID objectID, TEGenValue genValue)
    {
        int slotID = objectID.getSlotIDInInt();
        int portID = objectID.getPortIDInInt();
        int nmPath = objectID.getPathIDInInt();
        // getNePath falls back to the network-management path when the model has no mapping for
        // this board.
        int pathID = getNePath(objectID.getNEID(), slotID, nmPath);
        return constructPartSource(slotID, portID, pathID, genValue.getAttrName(), genValue.getValue());

    }

    /**
     * constructPartSource
     *
    * 获得用于展示转换操作返回结果的类
     * @param slotID 槽位号
     * @param portID 端口号
     * @param pathID 路号
     * @param attrName 属性名
     * @param attrValue 属性值
     * @return {@link TEPartSource} 用于展示转换操作返回结果的类
     */
    private TEPartSource constructPartSource(int slotID, int portID, int pathID, String attrName, String attrValue)
    {
        // The parts are added in the order slotid, port, path, then the attribute itself, so
        // TEPartSource sees the same names the protocol inputs use.
        Input input = new Input();
        Part part = new Part();
        part.setName("slotid");
        part.setValue(String.valueOf(slotID));
        input.addPart(part);
        part = new Part();
        part.setName("port");
        part.setValue(String.valueOf(portID));
        input.addPart(part);
        part = new Part();
        part.setName("path");
        part.setValue(String.valueOf(pathID));
        input.addPart(part);
        part = new Part();
        part.setName(attrName);
        part.setValue(attrValue);
        input.addPart(part);
        TEPartSource partSource = new TEPartSource(input);
        return partSource;
    }

    /**
     * isNeedSaveDB
     *
    * 判断当前类中生成的属性值结构genValue是否需要设置到网管数据库中
     * @param attrName 属性名
     * @return 判断当前类中生成的属性值结构genValue是否需要设置到网管数据库中
     */
    private boolean isNeedSaveDB(String attrName)
    {
        // An attribute is saved only when the static table maps its name to an object type name.
        String objTypeStr = (String)TEWDMInfStaticData.getAttrNameObjTypeNameMap().get(attrName);
        if (null == objTypeStr)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * getAttrValueFromOperationOutput
     *
    * 从operation中获取属性值，只取第一个返回结果
     * @param output {@link Output}
     * @param attrName 属性名
     * @return 从operation中获取属性值
     */
    private String getAttrValueFromOperationOutput(Output[] output, String attrName)
    {
        // A name such as "A,B" (comma after the first character) stands for a value split across
        // parts; the values of A and B from the first output are joined, then spaced as hex.
        if (attrName.indexOf(",") > 0)
        {
            StringBuffer result = new StringBuffer();
            String[] strSp = attrName.split(",");
            for (String atname : strSp)
            {
                // If any of the listed parts, or its value, is missing, the combined value is
                // null.
                Part part = output[0].getPart(atname);
                if (part == null)
                {
                    return null;
                }

                if (part.getValue() == null)
                {
                    return null;
                }

                result.append(part.getValue());
            }

            return addSpaceToHex(result.toString());
        }

        // Only the first output is checked; its part value is returned when present, otherwise
        // null, and an empty array also gives null.
        for (Output element : output)
        {
            Part part = element.getPart(attrName);
            if (part != null)
            {
                return part.getValue();
            }
            return null;
        }

        return null;
    }

    /**
     * addSpaceToHex
     *
     * 获取16进制值相关的处理类
     * @param strHex 16进制值
     * @return 每两个字符之间加空格后的16进制值
     */
    private static String addSpaceToHex(String strHex)
    {
        if ((strHex.length() % 2 != 0) && (strHex.length() == 0))
        {
            return null;
        }

        // Characters are pushed from the end, so popping gives them in their original order, with
        // a space before each even index except 0 and the last index.
        Stack<Character> st = new Stack<Character>();
        for (int n = strHex.length() - 1; n >= 0; n--)
        {
            st.push(strHex.charAt(n));
            // Tracing "0A1B2C": spaces are pushed after index 4 and index 2, so popping gives "0A
            // 1B 2C".
            if (((n % 2) == 0) && (n != 0) && n != strHex.length() - 1)
            {
                st.push(' ');
            }
        }

        StringBuffer sb = new StringBuffer(strHex.length() * 2);
        int len = strHex.length() * 2;
        // The stack holds at most twice the input length, so the bound len never cuts the output
        // short.
        for (int s = 0; (s < len) && (!st.isEmpty()); s++)
        {
            sb.append(st.pop());
        }

        return sb.toString();
    }

    /**
     * getOutputByName
     *
    * 查找包含指定属性的操作返回结果
     * @param operations 操作操作列表
     * @param attrName 属性名
     * @return 包含attruName的{@link Output}
     */
    public static Output getOutputByName(List<Operation> operations, String attrName)
    {
        // Every output of every operation is checked in list order, and the first output
        // containing the named part is returned; null means none has it.
        for (int i = 0; i < operations.size(); i++)
        {
            Output[] outputs = ((Operation)operations.get(i)).getOutput();

            for (int j = 0; j < outputs.length; j++)
            {
                Part part = outputs[j].getPart(attrName);
                if (part != null)
                {
                    return outputs[j];
                }
            }
        }

        return null;
    }

    /**
     * isSpecialTTIAttr
     *
    * 判断当前类中生成的属性值结构genValue是否为TTI属性，是则为特殊处理属性
     * @param attrName 属性名
     * @return 属性名对应的属性值是否是特殊的TTI属性
     */
    private boolean isSpecialTTIAttr(String attrName)
    {
        // These four section-monitoring and TCM trail trace names get their own SET operation when
        // the function model has no entry for them.
        return attrName.equals("OTN_PM_ST_TTI") || attrName.equals("OTN_PM_SR_TTI") || attrName.equals("OTN_TCM_ST_TTI")
            || attrName.equals("OTN_TCM_SR_TTI");

    }

    /**
     * handleSpecialTTIAttr
     *
    * TTI属性值去掉空格后拆分为三段（0-30，30-60，60以后）分别作为SRC、SINK、USER字段下发
     * @param genAttrValue 通用配置对象属性
     * @param genValue  通用配置属性Value值
     * @return List<Operation> 返回操作列表
     */
    private List<Operation> handleSpecialTTIAttr(TEGenAttrObjectValue genAttrValue, TEGenValue genValue)
    {
        // The port ID goes through getPortNo, and the path is converted to the element's numbering
        // further down.
        int slotID = Integer.parseInt(genAttrValue.getObjectID().getSlotID());
        int portID = TEPortUtil.getPortNo(Integer.parseInt(genAttrValue.getObjectID().getPortID()));
        int path = Integer.parseInt(genAttrValue.getObjectID().getPathID());
        int grade = genAttrValue.getObjectID().getODUIndexInInt();
        // level defaults to 1; when the object ID carries a wave number, level is that number plus
        // 1.
        int lev = 1;
        if (genAttrValue.getObjectID().containWaveNum())
        {
            lev = genAttrValue.getObjectID().getWaveNumInt() + 1;
        }

        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        Param pr = new Param();
        pr.setName("slotid");
        pr.setValue(String.valueOf(slotID));
        rp.addParam(pr);

        pr = new Param();
        pr.setName("subCardId");
        // subCardId is fixed at 255, the same value passed for the sub-card position when the path
        // cache is accessed.
        pr.setValue(String.valueOf(255));
        rp.addParam(pr);

        pr = new Param();
        pr.setName("port");
        pr.setValue(String.valueOf(portID));
        rp.addParam(pr);

        pr = new Param();
        pr.setName("path");
        pr.setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(genAttrValue.getNEID(), slotID, portID, path)));
        rp.addParam(pr);

        pr = new Param();
        pr.setName("grade");
        pr.setValue(String.valueOf(grade));
        rp.addParam(pr);

        pr = new Param();
        pr.setName("level");
        pr.setValue(String.valueOf(lev));
        rp.addParam(pr);

        //OTN_PM_ST_TTI&OTN_PM_SR_TTI
        String genVal = genValue.getValue().replaceAll(" ", "");
        // Spaces are removed before splitting, so the 30- and 60-character boundaries count only
        // non-space characters.
        ArrayList operationNameList = new ArrayList();
        TEGenCfgFunAttr funAttr = new TEGenCfgFunAttr();
        // Names containing "_ST_" build the ST command and ST_* parameters; all others build the
        // SR command.
        if (genValue.getAttrName().indexOf("_ST_") > 0)
        {
            pr = new Param();
            pr.setName("ST_SRC_FLAG");
            // SRC takes the first 30 characters; a shorter value is taken whole.
            if (genVal.length() < 30)
            {
                pr.setValue(genVal.substring(0, genVal.length()));
            }
            else
            {
                pr.setValue(genVal.substring(0, 30));
            }
            rp.addParam(pr);

            pr = new Param();
            pr.setName("ST_SINK_FLAG");
            // For 45 characters SINK gets characters 30-44; for 70 it gets 30-59; under 30 it is
            // empty.
            if (genVal.length() < 30)
            {
                pr.setValue("");
            }
            else if ((genVal.length() >= 30) && (genVal.length() < 60))
            {
                pr.setValue(genVal.substring(30, genVal.length()));
            }
            else
            {
                pr.setValue(genVal.substring(30, 60));
            }
            rp.addParam(pr);

            pr = new Param();
            pr.setName("ST_USER_FLAG");
            // USER is filled only when the value is longer than 60; at exactly 60 it is empty.
            if (genVal.length() > 60)
            {
                pr.setValue(genVal.substring(60, genVal.length()));
            }
            else
            {
                pr.setValue("");
            }
            rp.addParam(pr);
            // The attribute ID and the parameter IDs are set on a new function attribute so that
            // the convertor maps the three flag parameters onto the named command.
            funAttr.setAttrId("NSCMD_CFG_SET_ST_OTNTTI");

            String operationName = "NSCMD_CFG_SET_ST_OTNTTI";
            operationNameList.add(operationName);

            TEGenCfgFunAttrParam para = new TEGenCfgFunAttrParam();
            para.setId("ST_SRC_FLAG");
            funAttr.addParam(para);
            para = new TEGenCfgFunAttrParam();
            para.setId("ST_SINK_FLAG");
            funAttr.addParam(para);
            para = new TEGenCfgFunAttrParam();
            para.setId("ST_USER_FLAG");
            funAttr.addParam(para);
        }
        else
        {
            pr = new Param();
            pr.setName("SR_SRC_FLAG");
            if (genVal.length() < 30)
            {
                pr.setValue(genVal.substring(0, genVal.length()));
            }
            else
            {
                pr.setValue(genVal.substring(0, 30));
            }
            rp.addParam(pr);

            pr = new Param();
            pr.setName("SR_SINK_FLAG");
            if (genVal.length() < 30)
            {
                pr.setValue("");
            }
            else if ((genVal.length() >= 30) && (genVal.length() < 60))
            {
                pr.setValue(genVal.substring(30, genVal.length()));
            }
            else
            {
                pr.setValue(genVal.substring(30, 60));
            }
            rp.addParam(pr);

            pr = new Param();
            pr.setName("SR_USER_FLAG");
            if (genVal.length() > 60)
            {
                pr.setValue(genVal.substring(60, genVal.length()));
            }
            else
            {
                pr.setValue("");
            }
            rp.addParam(pr);
            funAttr.setAttrId("NSCMD_CFG_SET_SR_OTNTTI");

            String operationName = "NSCMD_CFG_SET_SR_OTNTTI";
            operationNameList.add(operationName);

            TEGenCfgFunAttrParam para = new TEGenCfgFunAttrParam();
            para.setId("SR_SRC_FLAG");
            funAttr.addParam(para);
            para = new TEGenCfgFunAttrParam();
            para.setId("SR_SINK_FLAG");
            funAttr.addParam(para);
            para = new TEGenCfgFunAttrParam();
            para.setId("SR_USER_FLAG");
            funAttr.addParam(para);
        }
        // Only the locking convertor is used here, because this builder is reached only from
        // getAttrOperationList.
        return TEGenCfgDataConvertor.convertToOperation(funAttr, inputData, genAttrValue.getNEID(), operationNameList);
    }

    /**
     * converServiceTypeAttrName
     *
    * 单板支持时将W32PORT_ATTR_ST_SERVICETYPE转换为W32PORT_ATTR_ST_SERVICETYPE_2
     * @param genAttrValue 通用配置对象属性
     * @param genValue genValue
     * @return 转换后的属性Value值
     */
    private TEGenValue converServiceTypeAttrName(TEGenAttrObjectValue genAttrValue, TEGenValue genValue)
    {
        // The value is cloned so that the caller's attribute name stays unchanged when it is
        // renamed.
        TEGenValue convertedValue = (TEGenValue)genValue.clone();
        String currentAttrName = convertedValue.getAttrName();

        // The name is switched to the _2 variant only when the board's slot supports the special
        // port-type handling and the name matches.
        if (TESpecialAttrMgr.getInstance().isCPSupport(genAttrValue.getNEID(),
            genAttrValue.getObjectID().getSlotIDInInt(), "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE")
            && currentAttrName.equals("W32PORT_ATTR_ST_SERVICETYPE"))
        {
            convertedValue.setAttrName("W32PORT_ATTR_ST_SERVICETYPE_2");
        }

        return convertedValue;
    }

    /**
     * getAttrOperationList
     *
    * 根据属性来获取操作列表
     * @param genAttrValue 通用配置对象属性
     * @param operationType  配置操作类型，SET或query。
     * @param funCmd 功能模型
     * @param genValue genValue
     * @return 操作列表
     */
    private List<Operation> getAttrOperationList(TEGenAttrObjectValue genAttrValue, String operationType,
        TEGenCfgFunCmd funCmd, TEGenValue genValue)
    {
        TEGenValue convertedValue = converServiceTypeAttrName(genAttrValue, genValue);

        String attrName = convertedValue.getAttrName();
        // Without a function model no operation can be built, so null is returned and the
        // attribute is skipped.
        if (funCmd == null)
        {
            TELogFactory.getNormalLogger().info(
                "Get attr(" + attrName + ") for" + operationType + " TEGenCfgFunAttr failed! funCmd is null!");
            return null;
        }

        // The lookup uses the possibly renamed attribute name together with "SET" or "query".
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrName, operationType);
        if (funAttr == null)
        {
            // 功能模型中没有的TTI属性，单独构造下发操作
            if (operationType.equals("SET") && isSpecialTTIAttr(attrName))
            {
                // A SET on one of the four TTI names that the model lacks is built by hand; query
                // on them falls through to a null return.
                return handleSpecialTTIAttr(genAttrValue, convertedValue);
            }
            TELogFactory.getNormalLogger().info(
                "Get attr(" + attrName + ") for" + operationType + " TEGenCfgFunAttr failed!");
            return null;
        }

        // The model's protocol code comes first, and an additional command, if present and not
        // blank, follows it.
        ArrayList operationNameList = new ArrayList();
        String operationName = funAttr.getPtcode();
        operationNameList.add(operationName);

        String additioncmd = funAttr.getAdditionCmd();
        if (null != additioncmd && !"".equals(additioncmd.trim()))
        {
            operationNameList.add(additioncmd);
        }
        Datainterface inputData = new Datainterface();

        // 获取属性组
        ArrayList groupAttrList = funAttr.getGroupAttrList();
        // A non-empty group list makes the input carry all group attributes; otherwise only this
        // attribute's value is used.
        if (groupAttrList.size() > 0)
        {
            inputData = getAttrDatainterface(convertedValue.getAttrID(), groupAttrList, genAttrValue);
        }
        else
        {
            inputData = getAttrDatainterface(convertedValue.getAttrID(), genAttrValue);
        }

        // The path in the built input is rewritten in place, before conversion to operations, for
        // simplified-model ports.
        handleNewOTNPath(genAttrValue.getNEID(), operationName, inputData);

        return TEGenCfgDataConvertor.convertToOperation(funAttr, inputData, genAttrValue.getNEID(), operationNameList);
    }

    /**
     * handleNewOTNPath
     *
    * 简化模型端口下，将输入数据中的网管路号转换为网元路号
     * @param neID 网元ID
     * @param operName 操作名
     * @param inputData inputData
     */
    private void handleNewOTNPath(int neID, String operName, Datainterface inputData)
    {
        // Row 0 must hold a slotid parameter, because the board type and its grade come from it.
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
        int grade = otnModelInstance.getGradeFromBoard(boardType);

        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        // A missing port leaves portID at -1, which is what the support check receives.
        int portID = -1;
        if ((rowparams.getParam("port") != null) && (rowparams.getParam("port").getValue() != null))
        {
            portID = Integer.parseInt(rowparams.getParam("port").getValue());
        }
        // Ports outside the simplified model keep their path unchanged.
        if (otnModelInstance.isSupportSimpleModePort(boardType, portID) == false)
        {
            return;
        }
        // Without a path parameter, nmPath stays 1 for the layer mapping, but there is no path to
        // write back.
        int nmPath = 1;
        if ((rowparams.getParam("path") != null) && (rowparams.getParam("path").getValue() != null))
        {
            nmPath = Integer.parseInt(rowparams.getParam("path").getValue());
            // An OCH path in network-management numbering is converted first, while nmPath keeps
            // the original number for the layer mapping below.
            if (TESimpleModelUtil.isNMOCHPath(nmPath))
            {
                rowparams.getParam("path").setValue(String.valueOf(TESimpleModelUtil.convertToNEOCHPath(nmPath)));
            }
        }

        // The layer comes from the operation name, and together with the board's grade it selects
        // the element path; either one at -1 skips the mapping.
        int layer = otnModelInstance.getLayerFromAttrID(operName);

        if ((grade != -1) && (layer != -1))
        {
            int nePath = otnModelInstance.getNePath(layer, grade, nmPath, boardType);
            if ((nePath != -1) && (rowparams.getParam("path") != null))
            {
                rowparams.getParam("path").setValue(String.valueOf(nePath));
            }
        }
    }

    /**
     * getNePath
     *
	* 将网管路号转换为网元路号，无法转换时返回原路号
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param nmPath 网管路号
     * @return 网元路号
     */
    public static int getNePath(int neID, int slotID, int nmPath)
    {
    	// This overload maps by board type alone, with no layer or grade.
    	TEOTNModelDataMgr otnModelMgr = TEOTNModelDataMgr.getInstance();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int nepath = otnModelMgr.getNePath(nmPath, boardType);

        // -1 means there is no mapping, so the network-management path is returned unchanged.
        if (nepath == -1)
        {
            nepath = nmPath;
        }

        return nepath;
    }

    /**
     * getAttrOperationList_NoLock
     *
    * 根据属性来获取操作列表，下发不加锁
     * @param genAttrValue 通用配置对象属性
     * @param operationType 配置操作类型，SET或query。
     * @param funCmd 功能模型
     * @param genValue genValue
     * @return 操作列表
     */
    private List<Operation> getAttrOperationList_NoLock(TEGenAttrObjectValue genAttrValue, String operationType,
        TEGenCfgFunCmd funCmd, TEGenValue genValue)
    {
        TEGenValue convertedValue = converServiceTypeAttrName(genAttrValue, genValue);

        String attrName = convertedValue.getAttrName();
        // Unlike the locking builder, an attribute missing from the model here always gives null,
        // TTI names included.
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrName, operationType);
        if (funAttr == null)
        {
            TELogFactory.getNormalLogger().info(
                "Get attr(" + attrName + ") for" + operationType + " TEGenCfgFunAttr failed!");
            return null;
        }

        ArrayList operationNameList = new ArrayList();
        String operationName = funAttr.getPtcode();
        operationNameList.add(operationName);

        String additioncmd = funAttr.getAdditionCmd();
        if (null != additioncmd && !"".equals(additioncmd.trim()))
        {
            operationNameList.add(additioncmd);
        }
        Datainterface inputData = new Datainterface();

        // 获取属性组
        ArrayList groupAttrList = funAttr.getGroupAttrList();
        if (groupAttrList.size() > 0)
        {
            inputData = getAttrDatainterface(convertedValue.getAttrID(), groupAttrList, genAttrValue);
        }
        else
        {
            inputData = getAttrDatainterface(convertedValue.getAttrID(), genAttrValue);
        }

        handleNewOTNPath(genAttrValue.getNEID(), operationName, inputData);
        // Input building and path handling match the locking route; only the convertor's no-lock
        // variant differs.
        return TEGenCfgDataConvertor.convertToOperation_NoLock(funAttr, inputData, genAttrValue.getNEID(), operationNameList);
    }

    /**
     * getGenGroupAttrObjValue
     *
    * 根据属性组获取不同属性
     * @param curAttrObj  通用配置属性
     * @param attrList 相同属性列表
     * @param groupAttrList 相同类型配置组属性
     * @return 获取通用配置Value值
     */
    private TEGenAttrObjectValue getGenGroupAttrObjValue(TEGenAttrObjectValue curAttrObj,
        List<TEGenAttrObjectValue> attrList, ArrayList groupAttrList)
    {
        // The clone keeps the current object's values and gains the first value of each attrList
        // item that has the same object ID and a group attribute name.
        TEGenAttrObjectValue groupAttrObj = curAttrObj.clone();
        int size = groupAttrList.size();
        for (int i = 0; i < size; i++)
        {
            String attrName = (String)groupAttrList.get(i);
            for (TEGenAttrObjectValue attrValue : attrList)
            {
                // Only the first value of each item is compared, so the items are expected to
                // carry one attribute each.
                TEGenValue genValue = (TEGenValue)attrValue.getAttrIDList().get(0);
                // contains skips values already present, so a repeated group name does not add the
                // same value twice.
                if ((!attrValue.getObjectID().equals(curAttrObj.getObjectID()))
                    || (!genValue.getAttrName().equals(attrName)) || groupAttrObj.getAttrIDList().contains(genValue)) //相同的路对象,获取属性名。
                {
                    continue;
                }

                groupAttrObj.getAttrIDList().add(genValue);
            }
        }
        // The second pass flags the merged items so the batch loop skips them, except items whose
        // value is already in the current object.
        int size1 = groupAttrList.size();
        for (int i = 0; i < size1; i++)
        {
            String attrName = (String)groupAttrList.get(i);
            for (int j = attrList.size() - 1; j >= 0; j--)
            {
                TEGenAttrObjectValue attrValue = (TEGenAttrObjectValue)attrList.get(j);
                TEGenValue genValue = (TEGenValue)attrValue.getAttrIDList().get(0);
                if ((!attrValue.getObjectID().equals(curAttrObj.getObjectID()))
                    || (!genValue.getAttrName().equals(attrName)) || (curAttrObj.getAttrIDList().contains(genValue))) //相同的路对象
                {
                    continue;
                }
                // This changes entries of the caller's list; later items are skipped at the
                // isNeedSetToNE check in senGenOperationList.
                attrValue.setNeedSetToNE(false);
            }
        }

        return groupAttrObj;
    }

    /**
     * saveWaveTypeOrWaveLen2DB
     *
	 * 当功率或者WaveType需要设置缓存时，特殊处理。存入缓存
     * @param operations 操作列表
     */
    private void saveWaveTypeOrWaveLen2DB(ArrayList<Operation> operations)
    {
        // Runs only after a successful command, so the cache holds values the element accepted.
        for (Operation o : operations)
        {
            Input input = o.getInput();
            logger.info("after SendCommand. input = " + input);
            int size = input.getPartCount();
            for (int i = 0; i < size; i++)
            {
                Part part = input.getPart(i);
                // Each part is checked against all six names; saveAttrValue acts only on a match
                // with a non-null value.
                saveAttrValue(input, part, "W32BRD_ATTR_CFGWDMTYPE");
                saveAttrValue(input, part, "W32PORT_ATTR_CFGWAVELENTYPE");
                saveAttrValue(input, part, "W32PORT_ATTR_MAXINPOW");
                saveAttrValue(input, part, "W32PORT_ATTR_MININPOW");
                saveAttrValue(input, part, "W32PORT_ATTR_CFPMAXINPOW");
                saveAttrValue(input, part, "W32PORT_ATTR_CFPMININPOW");
            }
        }
    }

    /**
     * saveAttrValue
     *
    * 根据part信息，设置属性值
     * @param input {@link Input}
     * @param part {@link Part}
     * @param attrName  需要设置的属性名
     */
    private void saveAttrValue(Input input, Part part, String attrName)
    {
        // Caching happens only when isV8Status reports true; the input must then hold slotid, port
        // and path parts.
        if ((attrName.equals(part.getName())) && (null != part.getValue())
            && TESysManagerBean.getInstance().isV8Status())
        {
            int neID = genAttrValue.getNEID();
            int slotID = Integer.valueOf(input.getPart("slotid").getValue());
            int portID = Integer.valueOf(input.getPart("port").getValue());
            int pathID = Integer.valueOf(input.getPart("path").getValue());
            TETransPort pt = new TETransPort(neID, 0, slotID, 255, portID);
            ITEOTNPathMoService otnPathMoService = TEServiceCenter.getOTNPathMOService();
            if (otnPathMoService != null)
            {
                int errcode = 0;
                if (attrName.equals("W32PORT_ATTR_MAXINPOW") || attrName.equals("W32PORT_ATTR_MININPOW")
                    || attrName.equals("W32PORT_ATTR_CFPMAXINPOW") || attrName.equals("W32PORT_ATTR_CFPMININPOW"))
                {
                    // Power parts are sent in tenths and cached in units: "-35" becomes "-3.5".
                    String attrValue = String.valueOf(Float.valueOf(part.getValue()) / 10.0F);
                    errcode = otnPathMoService.setPathDynAttr(pt, attrName, pathID, attrValue);
                }
                else
                {
                    errcode = otnPathMoService.setPathDynAttr(pt, attrName, pathID, part.getValue());
                }
                // A cache write failure is only logged and does not change the operation result.
                if (errcode != 0)
                {
                    logger.error("save" + attrName + "to db failed. errcode = " + errcode);
                }
            }
        }
    }

    /**
     * relatedAttrHandler
     *
     * 采集 cfp*类型，waveLen和waveType的时候，从缓存中读取
     * @param input {@link Input}
     * @param part {@link Part}
     */
    private void relatedAttrHandler(Input input, Part part)
    {
        // The cache is read only when isV8Status reports true; otherwise only the two wave-type
        // parts get the default below.
        if (TESysManagerBean.getInstance().isV8Status())
        {
            int neID = genAttrValue.getNEID();
            int slotID = Integer.valueOf(input.getPart("slotid").getValue());
            int portID = Integer.valueOf(input.getPart("port").getValue());
            int pathID = Integer.valueOf(input.getPart("path").getValue());
            TETransPort pt = new TETransPort(neID, 0, slotID, 255, portID);
            ITEOTNPathMoService otnPathMoService = TEServiceCenter.getOTNPathMOService();
            if (otnPathMoService != null)
            {
                String attrValue = otnPathMoService.getPathDynAttr(pt, part.getName(), pathID);
                // The two wave-type parts take the cached value, or "1" when there is none.
                if (part.getName().equals("W32PORT_ATTR_CFGWAVELENTYPE")
                    || part.getName().equals("W32BRD_ATTR_CFGWDMTYPE"))
                {
                    if (attrValue != null)
                    {
                        part.setValue(attrValue);
                        logger.info(part.getName() + " = " + attrValue);
                    }
                    else
                    {
                        part.setValue("1");
                        logger.info(part.getName() + " = null. ");
                    }
                }
                else if ((attrValue != null) && isNumeric(attrValue) && !"/".equals(attrValue)) //CFP类型功率缓存
                {
                    // A cached power is turned back into tenths and truncated: "-3.5" becomes
                    // "-35".
                    String strVal =
                        String.valueOf((int)(Float.valueOf(attrValue) * 10.0F));
                    part.setValue(strVal);
                    logger.info(part.getName() + " = " + strVal);
                }
            }
        }
        else
        {
            // Without the cache, empty power parts stay empty, while wave-type parts default to
            // "1".
            if (part.getName().equals("W32PORT_ATTR_CFGWAVELENTYPE")
                || part.getName().equals("W32BRD_ATTR_CFGWDMTYPE"))
            {
                part.setValue("1");
            }
        }
    }

    /**
     * 判断字符串是否为数字字符串或"/"
     *
     * @param str 数字字符串
     * @return 是否为数字字符串或"/"
     */
    private boolean isNumeric(String str)
    {
        // The pattern accepts an optional minus, at least one digit, then any characters, so
        // "-3.5" matches.
        Pattern pattern = Pattern.compile("-?[0-9]+.*[0-9]*");
        Matcher isNum = pattern.matcher(str);
        // "/" also counts as numeric here; relatedAttrHandler excludes it separately before
        // parsing.
        if (!isNum.matches() && !"/".equals(str))
        {
            return false;
        }
        return true;
    }

}
