/*
 * Builds and post-processes optical power queries for one board. Threshold-query operations get
 * their report type patched. Each current-data operation is replaced by one clone per requested
 * power attribute and per supported port, each with an objpara string that encodes slot, port and
 * path. When the replies arrive, handleOperationList keeps only power events whose port matches
 * the request, stores their values divided by ten under attribute parts, and adds slot, port and
 * path parts. handleMessage then converts the operations into rows, drops empty or invalid rows
 * and converts threshold values. reptype, boardType and the path flag are instance state set by
 * the earlier query steps, so those steps must run on the same instance before handleMessage.
 */
package com.huawei.nglct.nemgr.marine.opticalpower_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.ServiceTypeRowDataProcessor;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 此类用于实现光功率的查询. <br>
 */
public class OpticalPowerQueryBean extends TEGenCfgQueryBean {
    
    // 表示输入光功率
    private static final int INPOWER_EVENT = 203;
    
    /**
     * Input power event for the NE types that the domain check in setQXData accepts; that method
     * writes the same number as a literal, and handleOperationList accepts it as an input event.
     */
    private static final int SDH_INPOWER_EVENT = 107;
    
    // 表示输出光功率
    private static final int OUTPOWER_EVENT = 200;
    
    /**
     * Output counterpart of SDH_INPOWER_EVENT; setQXData writes the same number as a literal for
     * the domain NE types.
     */
    private static final int SDH_OUTPOWER_EVENT = 104;
    
    // 表示总输入光功率
    private static final int SUM_INPOWER_EVENT = 212;
    
    // 表示总输出光功率
    private static final int SUM_OUTPOWER_EVENT = 215;
    
    // EDTPL输出光功率事件
    private static final int EDTPL_OUTPOWER_EVENT = 123;
    
    /**
     * Equal to Integer.MAX_VALUE; like FILTER_MIN it is placed in INVALID_VALUES, so a raw reading
     * with this value is shown as "/".
     */
    private static final int FILTER_MAX = 0x7FFFFFFF;
    
    /**
     * As an int this is Integer.MIN_VALUE.
     */
    private static final int FILTER_MIN = 0x80000000;
    
    /**
     * As an int this is -32768, so both "-32768" and "4294934528" match it, because
     * BigInteger.intValue keeps only the low 32 bits.
     */
    private static final int SDH_LOW_INVALID_VALUE = 0xFFFF8000;
    
    /**
     * Positive 32768 as an int, unlike SDH_LOW_INVALID_VALUE.
     */
    private static final int SDH_HIGH_INVALID_VALUE = 0x00008000;
    
    /**
     * 32767 as an int; also marked invalid.
     */
    private static final int SDH_HIGH_INVALID_VALUE_NEW = 0x7FFF;
    
    // ASE板类型
    private static final int ASE = 3698;
    
    // 错误码
    private static final int THRESHOLD_TYPE_ERROR = 39172;
    
    // 当前值查询命令
    private static final String NSCMD_PER_GET_CURDATA_NEW = "NSCMD_PER_GET_CURDATA_1";
    
    // 要过滤的operation list
    private static final String NSCMD_CFG_GET_ALM_TH = "NSCMD_CFG_GET_ALM_TH";
    
    // 电总功率阈值查询命令
    private static final String NSCMD_CFG_GET_ALM_TH_OOP = "NSCMD_CFG_GET_ALM_TH_OOP";
    
    /**
     * Attribute id of the current input power; it names the marker part that setAttrIdQx adds to a
     * request and the result part that handleOperationList builds.
     */
    private static final String W32PORT_ATTR_INPUTPOWER = "W32PORT_ATTR_INPUTPOWER";
    
    /**
     * Output counterpart of W32PORT_ATTR_INPUTPOWER, used the same way in requests and results.
     */
    private static final String W32PORT_ATTR_OUTPUTPOWER = "W32PORT_ATTR_OUTPUTPOWER";
    
    // objpara中的objtype
    private static final String OBJTYPE = "objtype";
    
    /**
     * Part holding the object parameter length in bytes; setQXData cuts objpara to twice this many
     * hex characters.
     */
    private static final String PARALEN = "paralen";
    
    // 配置数据管控:光功率
    private static final String TE_FUNC_CFG_WDM_PM = "TE_FUNC_CFG_WDM_PM";
    
    // slotid
    private static final String QX_PARAMNAME_SLOTID = "slotid";
    
    // 端口
    private static final String QX_PARAMNAME_PORT = "port";
    
    /**
     * Name of the path part added to outputs and inputs; handleMessage may strip it again from the
     * rows.
     */
    private static final String QX_PARAMNAME_PATH = "path";
    
    // 乘以的倍数
    private static final float MULTIPLE_VALUE = 10F;
    
    /**
     * Type string written on every part this class creates.
     */
    private static final String INT_NAME = "int";
    
    // paramter长度
    private static final int PARAM_II = 2;
    
    /**
     * Parameter length constant of 4; the shown methods use only PARAM_II when setting part
     * lengths.
     */
    private static final int PARAM_IV = 4;
    
    // BDTYPE_TN96LSC 板
    private static final int BDTYPE_TN96LSC = 0x09FF;
    
    // 设置无效值
    private static final Set<Integer> INVALID_VALUES = new HashSet<Integer>();
    
    // 需要展开操作对象的属性
    private static final Set<String> EXPAND_ATTRIBUTES = new HashSet<String>();
    
    // 电总功率的reptype值
    private static final String ISOOP = "145";
    
    /**
     * Board type of the current query, saved by filterOperationList and read by later steps that
     * get no board type argument; it keeps the last value if filterOperationList runs more than
     * once.
     */
    private int boardType;
    
    // 光功率峰值
    private static final int PEAK_INPOWER_CUR = 0x3C16;
    
    // 光功率谷值
    private static final int VALLEY_INPOWER_CUR = 0x3C19;
    
    static {
        // Raw values in this set mean there is no valid reading; convertFloatValue and
        // convertToFloatValue replace them with "/".
        INVALID_VALUES.add(SDH_LOW_INVALID_VALUE);
        INVALID_VALUES.add(SDH_HIGH_INVALID_VALUE);
        INVALID_VALUES.add(SDH_HIGH_INVALID_VALUE_NEW);
        INVALID_VALUES.add(FILTER_MAX);
        INVALID_VALUES.add(FILTER_MIN);
        
        // 需要展开的属性
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOW");
        // These ids are what isNeedExpandOperObj reports as needing expansion; the plain
        // INPUTPOWER and OUTPUTPOWER ids are not in the set.
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXOUTPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MINOUTPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_GET_INPWR");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_GET_OUTPWR");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_PEAK_INPOWER_CUR");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_VALLEY_INPOWER_CUR");
    }
    
    // 区分电总、波长功率
    private String reptype = "144";
    
    /**
     * Set by setQXData when a queried port has both a port and a path above zero. Nothing in this
     * class clears it, so it stays true for this instance. While it is true, handleMessage keeps
     * the path column.
     */
    private boolean opticalPowerObjectSupportPathFlag;
    
    /**
     * Description: <br>
     * 业务处理,读取上报类型并转换属性名后交给父类处理<br>
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // 获取上报类型
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // reptype is an instance field, so when the row has no reptype param, the value from an
        // earlier call (or the initial "144") is used later when filterOperationList patches
        // threshold queries.
        Param param2 = rowParams.getParam("reptype");
        if (null != param2) {
            reptype = param2.getValue();
        }
        // Attribute renaming runs before the parent processing, so the parent already works with
        // the converted values.
        filterAttr(neid, rowParams);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * Description: <br>
     * 根据单板的类型，过滤operList<br>
     * 
     * @param operationList 从查询对象范围的operation列表中过滤不需要的
     * @param slotid 槽位号
     * @param bdType 单板的类型
     */
    @Override
    protected void filterOperationList(List<Operation> operationList, int slotid, int bdType) {
        // Any exception in the loop is logged and swallowed; in that case the operations collected
        // in list are not appended, because addAll comes after the loop.
        try {
            // Saved for filterOperation, handleOperationList, convertOperation and addRowParams,
            // none of which take a board type argument.
            boardType = bdType;
            Operation curDataOper = null;
            Operation tempOper = null;
            Iterator<Operation> iter = operationList.iterator();
            // New operations are collected here and appended only after iteration, because adding
            // to operationList while the iterator is live would invalidate it.
            List<Operation> list = new ArrayList<>(); // 用于保存修改属性以后的operation
            while (iter.hasNext()) {
                tempOper = iter.next();
                curDataOper = tempOper;
                // The generic current-data operation acts only as a template. For each of the four
                // attributes that the user selected, setAttrIdQx adds per-port clones, and then
                // the template itself is removed.
                if (NSCMD_PER_GET_CURDATA_NEW.equals(tempOper.getName())) {
                    // 输入光功率
                    setAttrIdQx(list, slotid, bdType, curDataOper, W32PORT_ATTR_INPUTPOWER);
                    // 输出光功率
                    setAttrIdQx(list, slotid, bdType, curDataOper, W32PORT_ATTR_OUTPUTPOWER);
                    // 输入光功率峰值
                    setAttrIdQx(list, slotid, bdType, curDataOper, "W32PORT_ATTR_PEAK_INPOWER_CUR");
                    // 输入光功率谷值
                    setAttrIdQx(list, slotid, bdType, curDataOper, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
                    // 删除此operation
                    iter.remove();
                }
                
                // The threshold query takes the report type saved by performBussinessProcess, but
                // only when the operation declares a reptype part.
                if (NSCMD_CFG_GET_ALM_TH.equals(tempOper.getName())) {
                    if (null != curDataOper.getInput().getPart("reptype")) {
                        curDataOper.getInput().getPart("reptype").setValue(reptype);
                    }
                }
                
                // The total-power threshold query always gets ISOOP, "145", whatever reptype the
                // row carried.
                if (NSCMD_CFG_GET_ALM_TH_OOP.equals(tempOper.getName())) {
                    if (null != curDataOper.getInput().getPart("reptype")) {
                        curDataOper.getInput().getPart("reptype").setValue(ISOOP);
                    }
                }
                
                // Runs for every operation, including ones already removed above. Its branches
                // match only the two ASE extended power queries, so a current-data operation is
                // never removed a second time.
                filterOperation(tempOper, list, slotid, iter);
                
            }
            // The per-port clones end up after the original operations that were kept.
            operationList.addAll(list);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("Error:" + e.getMessage());
        }
    }

    /**
     * On ASE boards the extended power queries are swapped for current-data queries. Output on
     * port "2" becomes an output power query and input on port "1" an input power query; with any
     * other port the operation is just dropped. The attribute is added to attrIdList first,
     * because setAttrIdQx skips attributes that are not in that list.
     */
    private void filterOperation(Operation tempOper, List<Operation> list, int slotid, Iterator<Operation> iter) {
        Operation curOper;
        if (boardType == ASE && "NSCMD_CFG_GET_OUTPWR_EX".equals(tempOper.getName())) {
            if (tempOper.getInput().getPart(QX_PARAMNAME_PORT).getValue().equals("2")) {
                // 输出的PORT号为2 的时候需要下查当前值
                attrIdList.add(W32PORT_ATTR_OUTPUTPOWER);
                // The NE's current-data template is cloned here; setAttrIdQx then clones it again
                // and adds the attribute marker.
                curOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_PER_GET_CURDATA_NEW).clone();
                setAttrIdQx(list, slotid, boardType, curOper, W32PORT_ATTR_OUTPUTPOWER);
            }
            // Removed whether or not its port matched.
            iter.remove();
        }
        
        if (boardType == ASE && "NSCMD_CFG_GET_INPWR_EX".equals(tempOper.getName())) {
            if (tempOper.getInput().getPart(QX_PARAMNAME_PORT).getValue().equals("1")) {
                // 输入的PORT号为1 的时候需要下查当前值
                attrIdList.add(W32PORT_ATTR_INPUTPOWER);
                curOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_PER_GET_CURDATA_NEW).clone();
                setAttrIdQx(list, slotid, boardType, curOper, W32PORT_ATTR_INPUTPOWER);
            }
            iter.remove();
        }
    }
    
    // 设置查询上报数据
    private void setAttrIdQx(List<Operation> list, int slotid, int bdType, Operation curDataOper, String attrId) {
        // Attributes the user did not select, meaning those absent from the inherited attrIdList,
        // produce no operations.
        if (attrIdList.contains(attrId)) {
            // The empty part named after the attribute marks which attribute a clone asks for;
            // handleOperationList later checks input.getPart(attrId) to decide which result part
            // to fill.
            Part part = new Part();
            part.setName(attrId);
            part.setValue(null);
            part.setType(INT_NAME);
            part.setLength(PARAM_II);
            Operation oper = (Operation) curDataOper.clone();
            oper.getInput().addPart(part);
            setQXData(list, oper, slotid, bdType, attrId);
        }
    }
    
    // 按单板支持的端口生成当前值查询operation
    private void setQXData(List<Operation> operationList, Operation oper, int slotid, int bdType, String attrId) {
        // NE类型
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Defaults are peid "0", objtype "119" and paralen "6". The domain NE types and ASE boards
        // override peid. The later SDH and custom checks override objtype and paralen, so the last
        // matching rule wins.
        String peidvar = "0";
        String objtypevar = "119";
        String paralenvar = "6";
        
        // 如果是RTN900网元
        if (TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType())) {
            // 事件号
            if (W32PORT_ATTR_INPUTPOWER.equals(attrId)) {
                // Peak and valley attributes keep peid "0" in this branch; only input and output
                // power get an event number.
                peidvar = "107";
            } else if (W32PORT_ATTR_OUTPUTPOWER.equals(attrId)) {
                peidvar = "104";
            }
            objtypevar = "172";
            paralenvar = "5";
        }
        
        // ASE板使用总功率事件号
        if (bdType == ASE) {
            // On ASE boards every attribute other than input power, including peak and valley,
            // gets the total output event 215.
            if (W32PORT_ATTR_INPUTPOWER.equals(attrId)) {
                
                peidvar = "212";
            } else {
                
                peidvar = "215";
            }
            
        }
        
        Part part;
        Input input = oper.getInput();
        
        // The template must already contain peid, period, reserve, objtype and paralen parts; only
        // their values are changed here.
        part = input.getPart("peid");
        part.setValue(peidvar);
        part = input.getPart("period");
        part.setValue("1");
        part = input.getPart("reserve");
        part.setValue("255");
        part = input.getPart(OBJTYPE);
        part.setValue(objtypevar);
        part = input.getPart(PARALEN);
        part.setValue(paralenvar);
        
        // 专用于SDH系列单板上
        boolean isSDHLineBoard = TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid, slotid);
        // SDH line boards use objtype 84 with 4 bytes, so objpara keeps the slot, the "FF" and a
        // two-character port, and the path characters are cut off.
        if (isSDHLineBoard) {
            input.getPart(OBJTYPE).setValue("84"); 
            input.getPart(PARALEN).setValue("4");
        }
        
        // 部分板卡使用定制的objtype和paralen
        List<String> customObjInfo = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid, TE_FUNC_CFG_WDM_PM,
                "OTN_ATTR_SUPPORT_CUSTOM_OBJTYPE_ONINPUTOPPOWER");
        // The custom list must hold at least two entries, objtype first and paralen second; it
        // overrides both the SDH and the domain settings.
        if (!customObjInfo.isEmpty()) {
            input.getPart(OBJTYPE).setValue(customObjInfo.get(0));
            input.getPart(PARALEN).setValue(customObjInfo.get(1));
        }
        
        List<TEGenCfgPortAttribute> portnolist = getSupportPortList(neid, slotid, attrId);
        // With no port list (unknown NE, board, model or attribute), no operation is added for
        // this attribute.
        if (portnolist == null) {
            return;
        }
        // Holds the encoded port strings already emitted, so a port/path pair listed twice yields
        // only one operation.
        List<String> list = new ArrayList<>();
        for (TEGenCfgPortAttribute tmp : portnolist) { // 查询所有的端口值
            int portid = tmp.getPort();
            int pathid = tmp.getPath();
            // Entries with port or path of zero are skipped, so only concrete detection points are
            // queried.
            if (portid > 0 && pathid > 0) {
                opticalPowerObjectSupportPathFlag = true;
                String sportid = Integer.toHexString(portid);
                
                // The path is left-padded to four hex characters: path 1 gives "0001", and path 26
                // gives "001a".
                String spathid = "0000" + Integer.toHexString(pathid);
                spathid = spathid.substring(spathid.length() - 4);
                
                // RTN900网元的非SDH线路板，path不需要下发
                if (TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType()) && !isSDHLineBoard) {
                    spathid = "";
                    sportid = ("0000" + sportid).substring(sportid.length());
                }
                
                // Otherwise a one-digit port is padded to two characters: 3 becomes "03", so port
                // plus path is "030001" for path 1.
                if (sportid.length() == 1) {
                    sportid = "0" + sportid;
                }
                sportid = sportid + spathid;
                
                String slotneid = TEAlmObjTypeMgr.convertNMToNEHexString(slotid);
                if (!list.contains(sportid)) {
                    list.add(sportid);
                    part = input.getPart("objpara");
                    // objpara is the slot string, then "FF", then port and path, cut to paralen
                    // bytes in hex characters. With paralen 6 and a four-character slot string S,
                    // "S" + "FF030001" keeps all 12 characters. handleOperationList parses the
                    // same layout back.
                    String objparaValue = slotneid + "FF" + sportid;
                    int actParaLen = Integer.parseInt(input.getPart(PARALEN).getValue());
                    part.setValue(objparaValue.substring(0, actParaLen * 2));
                    // The operation is cloned after each objpara change, because the same oper
                    // instance is reused for the next port.
                    operationList.add(TENEExplorerBean.cloneOperation(oper));
                }
            }
        }
        
    }
    
    /**
     * 
     * 获取单板支持的光功率检测点列表
     * 
     * @param neid
     * @param slotid
     * @param attrId
     * @return List<TEGenCfgPortAttribute> 检测点列表
     */
    private List<TEGenCfgPortAttribute> getSupportPortList(int neid, int slotid, String attrId) {
        // Returns null rather than an empty list when the NE, board, board model, attribute or
        // port list is missing; setQXData treats null as nothing to query.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj) {
            return null;
        }
        TEBoard boardObj = neObj.getBoard(slotid);
        if (null == boardObj) {
            return null;
        }
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
        if (null == genCfgModel) {
            return null;
        }
        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId(attrId);
        
        if (null == attrObj) { // 对应的属性可能没有定义，此时对属性进行转换
            String arId = null;
            // Only input and output power fall back to the board model's GET_INPWR and GET_OUTPWR
            // attributes; other attribute ids have no fallback name.
            if (attrId.equals(W32PORT_ATTR_INPUTPOWER)) {
                arId = "W32PORT_ATTR_GET_INPWR";
            }
            if (attrId.equals(W32PORT_ATTR_OUTPUTPOWER)) {
                arId = "W32PORT_ATTR_GET_OUTPWR";
            }
            attrObj = genCfgModel.getAttrFromId(arId);
            if (null == attrObj) {
                return null;
            }
        }
        List<TEGenCfgPortAttribute> portList = attrObj.getPortList();
        if (portList == null) {
            return null;
        }
        // Both filters below remove entries, so they work on this copy.
        portList = new ArrayList<>(portList);
        handleUsablePortAccordingToBoardMode(neid, slotid, boardObj.getBoardType(), portList);
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        boolean isDynBD = mgr.isDynPortBoardType(
            neid, 
            boardObj.getBoardType());
        
        // For boards with dynamic ports, only ports that currently exist as logical ports are
        // kept; each port number is checked against the logical port list with contains.
        if (isDynBD) {
            List<TEGenCfgPortAttribute> tmpPortList = new ArrayList<>();
            List<?> existPortList = TEQueryLogicPort.getLogicPortList(neid, slotid, boardObj.getBoardType());
            for (Object obj : portList) {
                TEGenCfgPortAttribute port = (TEGenCfgPortAttribute) obj;
                if (existPortList.contains(port.getPort())) {
                    tmpPortList.add(port);
                }
            }
            portList = tmpPortList;
        }
        Collections.sort(portList); // 按端口号升序排列
        return portList;
    }
    
    /**
     * 
     * 处理current data返回的数据，转换为组行并过滤无效组行
     * 
     * @param neid
     * @param subfunc
     * @param operationList
     * @param filterErrorCodeList
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList<Operation> operationList, ArrayList<Integer> filterErrorCodeList) {
        // 处理事件值
        handleOperationList(operationList);
        // outputData is an inherited field, and the rest of this method edits it in place;
        // handleOperationList must run first so that the operations already carry slot, port, path
        // and converted power parts.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        RowParams rowParams = null;
        // 该接口先处理光功率的逻辑，同一入参中还可能有其他选择属性，这里先尝试删除
        specialOpsTryRemoveRowParam();
        // 对应某个槽位的PORT，查询结果为空的，则删除此组行
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            // checkParam handles rows that are empty, lack a port, or have slot or port "0".
            // checkParamError handles rows that carry none of the selected attributes. Either one
            // removes the row unless it has row errors, and in both cases the remaining steps are
            // skipped.
            if (checkParam(rowParams, i) || checkParamError(rowParams, i)) {
                continue;
            }
            
            // The path param is dropped when no queried port used a path and the board lacks the
            // path display capability; slotId here is the inherited field.
            if (!opticalPowerObjectSupportPathFlag && null != rowParams.getParam(QX_PARAMNAME_PATH) && !TESpecialAttrMgr.getInstance().isCPSupport(neid,
                slotId,
                TE_FUNC_CFG_WDM_PM,
                "ATTR_OTN_SUPPORT_OPITCALPATHSHOW")) {
                rowParams.removeParam(rowParams.getParam(QX_PARAMNAME_PATH));
            }
            
            // 光功率不显示时间值
            if(rowParams.getParam("startTime")!=null){
                rowParams.removeParam(rowParams.getParam("startTime"));
            }
            // Conversion runs before addRowParams, so the copies made there already hold the
            // converted strings.
            convertOperation(rowParams);
            // 处理完光功率，重新添加业务参数
            addRowParams(neid, rowParams);
        }
    }
    
    private void addRowParams(int neid, RowParams rowParams) {
        // 输入输出光功率展示名称为输入输出光功率，但功率内部转换不变
        if (rowParams.getParam("W32PORT_ATTR_GET_INPWR") != null) {
            Param param = rowParams.getParam("W32PORT_ATTR_GET_INPWR");
            rowParams.addParam(param.clone());
            param.setName(W32PORT_ATTR_INPUTPOWER);
        } else if(boardType == 3698 && rowParams.getParam(W32PORT_ATTR_INPUTPOWER) != null){
            Param param = rowParams.getParam(W32PORT_ATTR_INPUTPOWER);
            rowParams.addParam(param.clone());
            param.setName("W32PORT_ATTR_GET_INPWR");
        }
        if (rowParams.getParam("W32PORT_ATTR_GET_OUTPWR") != null) {
            Param param = rowParams.getParam("W32PORT_ATTR_GET_OUTPWR");
            rowParams.addParam(param.clone());
            param.setName(W32PORT_ATTR_OUTPUTPOWER);
        } else if(boardType == 3698 && rowParams.getParam(W32PORT_ATTR_OUTPUTPOWER) != null){
            Param param = rowParams.getParam(W32PORT_ATTR_OUTPUTPOWER);
            rowParams.addParam(param.clone());
            param.setName("W32PORT_ATTR_GET_OUTPWR");
        }
        
        // 需要查询端口类型的单板，添加端口类型参数
        if(TESpecialAttrMgr.getInstance().isCPSupportByType(
            boardType,
            TE_FUNC_CFG_WDM_PM,
            "OTN_ATTR_NEED_QUERY_PORTTYPE")){
            int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
            int port = Integer.parseInt(rowParams.getParam("port").getValue());
            int portType =ServiceTypeRowDataProcessor.getLogiPortType(
                neid ,
                slotid ,
                 port);
            rowParams.addParam(new Param(
                "portType",
                String.valueOf(portType)));
        }
    }

    /**
     * Only the first row is checked: if it has fewer than 10 params, it is removed before the
     * filtering loop in handleMessage, so that loop never sees it.
     */
    private void specialOpsTryRemoveRowParam() {
        RowParams rowParams = null;
        // 首个组行的参数数量少于10时删除该组行
        if (outputData.getBussinessParams().getRowParamsCount() > 0) {
            rowParams = outputData.getBussinessParams().getRowParams(0);
            if (10 > rowParams.getParamCount()) {
                outputData.getBussinessParams().removeRowParams(0);
            }
        }
    }

    /**
     * Returns true, which ends processing of the row, only when the row holds none of the selected
     * attribute names and has no row errors; that row is removed at index i.
     */
    private boolean checkParamError(RowParams rowParams, int i) {
        if (!checkRowParams(rowParams) && rowParams.getRowErrorsCount() == 0) {
            outputData.getBussinessParams().removeRowParams(i);
            return true;
        }
        return false;
    }
    
    /**
     * Returns false only for a non-empty row that has a port param and whose slot and port are not
     * "0". Otherwise it returns true, and the row is removed only when it has no row errors, so
     * rows with errors stay and still report their faults.
     */
    private boolean checkParam(RowParams rowParams, int i) {
        if (rowParams.getParamCount() != 0 && !checkRow(rowParams)) {
            return false;
        }
        
        if (rowParams.getRowErrorsCount() == 0) {
            outputData.getBussinessParams().removeRowParams(i);
        }
        return true;
    }
    
    /**
     * True means the row is unusable: slot "0", no port param, or port "0".
     */
    private boolean checkRow(RowParams rowParams) {
        return checkSlotid(rowParams) || rowParams.getParam(QX_PARAMNAME_PORT) == null || checkPort(rowParams);
    }
    
    private boolean checkSlotid(RowParams rowParams) {
        return rowParams.getParam(QX_PARAMNAME_SLOTID) != null && rowParams.getParam(QX_PARAMNAME_SLOTID).getValue().equals("0");
    }
    
    private boolean checkPort(RowParams rowParams) {
        // 检查port是否为错误的0,0代表整板，对于波分光功率不需要。
        return rowParams.getParam(QX_PARAMNAME_PORT) != null && rowParams.getParam(QX_PARAMNAME_PORT).getValue().equals("0");
    }
    
    /**
     * 对光功率进行转换<br>
     * 无效值显示为"/"
     * 
     * @param rowParams 组行
     */
    private void convertOperation(RowParams rowParams) {
        
        // 转换阈值配置项
        convertFloatValue(rowParams, "W32PORT_ATTR_MININPOW");
        // Threshold attributes arrive as integer strings in tenths and are scaled by
        // convertFloatValue; params that are missing are skipped, so this full list can be applied
        // to any row.
        convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOW");
        convertFloatValue(rowParams, "W32PORT_ATTR_MINOUTPOW");
        convertFloatValue(rowParams, "W32PORT_ATTR_MAXOUTPOW");
        convertFloatValue(rowParams, "W32PORT_ATTR_MININPOWLOW");
        convertFloatValue(rowParams, "W32PORT_ATTR_MININPOWHIGH");
        convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOWLOW");
        convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOWHIGH");
        convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOW");
        convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOW");
        convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOWHIGH");
        convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOWLOW");
        convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOWHIGH");
        convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOWLOW");
        convertFloatValue(rowParams, "W32PORT_ATTR_PUMP_OPMIN");
        convertFloatValue(rowParams, "W32PORT_ATTR_PUMP_OPMAX");
        
        // 当前光功率值
        convertFloatValue(rowParams, "W32PORT_ATTR_GET_INPWR");
        // Only ASE rows get this extra pass over the plain input and output ids; it rewrites an
        // integral value found in INVALID_VALUES as "/" and otherwise leaves the value numerically
        // unchanged.
        if (boardType == ASE) {
            // ASE板的值已是浮点数
            convertToFloatValue(rowParams, W32PORT_ATTR_INPUTPOWER);
        }
        convertFloatValue(rowParams, "W32PORT_ATTR_GET_OUTPWR");
        if (boardType == ASE) {
            // ASE板的值已是浮点数
            convertToFloatValue(rowParams, W32PORT_ATTR_OUTPUTPOWER);
        }
    }
    
    /**
     * 转换原始值为浮点数 原始值 100 转换为 10.0
     * 
     * @param rowParams 组行
     * @param attrId 光功率
     */
    private void convertFloatValue(RowParams rowParams, String attrId) {
        Param param = rowParams.getParam(attrId);
        // 如果当前值为"/"则不需要进行转换
        if (null != param && !param.getValue().equals("/")) {
            String value = param.getValue();
            // A non-integer string such as "3.5" makes BigInteger throw NumberFormatException.
            // Worked examples: "-35" gives -35 and then "-3.5"; "32767" is in the invalid set and
            // becomes "/".
            int intValue = new BigInteger(value).intValue();
            
            // 查询到的值在无效值集合内，直接显示"/"
            if (INVALID_VALUES.contains(intValue)) {
                param.setValue("/");
            } else {
                float floatValue = (float) intValue / MULTIPLE_VALUE;
                param.setValue(Float.toString(floatValue));
            }
        }
    }
    
    /**
     * 将已是浮点数的值规范为浮点数字符串
     * 
     * @param rowParams
     * @param attrId
     */
    private void convertToFloatValue(RowParams rowParams, String attrId) {
        Param param = rowParams.getParam(attrId);
        // 如果当前值为"/"则不需要进行转换
        if (null != param && !param.getValue().equals("/")) {
            String value = param.getValue();
            // Examples: "-3.5" stays "-3.5"; "5" becomes "5.0"; "32767" parses to the integral
            // 32767.0, which is in the invalid set and becomes "/".
            float intValue = Float.parseFloat(value);
            
            // 查询到的值在无效值集合内，直接显示"/"
            if (intValue == (int) intValue && INVALID_VALUES.contains((int) intValue)) {
                param.setValue("/");
            } else {
                param.setValue(Float.toString(intValue));
            }
        }
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Builds a new list on each call; handleOperationList uses it to reset the fault code of a
        // placeholder output to "0".
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        
        // 需要过滤的错误码
        errorCodeList.add(38410);
        errorCodeList.add(38429);
        errorCodeList.add(38662);
        errorCodeList.add(38671);
        errorCodeList.add(38722);
        errorCodeList.add(38434);
        errorCodeList.add(38737);
        errorCodeList.add(THRESHOLD_TYPE_ERROR);
        return errorCodeList;
    }
    
    /**
     * 
     * 处理业务需要的事件号 <br>
     * 按照之前的paramname对输出参数进行命名转换,并且转换value值和单位
     * 
     * @param operationList
     */
    private void handleOperationList(List<Operation> operationList) {
        Operation operation = null;
        Output output = null;
        Part part = null;
        long peValue = 0L;
        int peid = 0;
        int slotid = 0;
        int port = 0;
        // path and inpath start at 1, so an objpara shorter than 12 characters reports path 1.
        int path = 1;
        byte[] temp;
        int inSlotId = 0;
        int inPort = 0;
        int inpath = 1;
        // Character offsets into objpara: slot at 0–3, two skipped characters at 4–5, and the port
        // at 6. The port is 2 characters, or 4 for the domain NE types when there are at least 10
        // characters. The path is at 8–11 when there are at least 12 characters. This layout
        // matches the string that setQXData builds.
        int portNum1 = 6;
        int portNum2 = 8;
        int len1 = 10;
        int len2 = 12;
        
        // 返回的错误码需要处理
        ArrayList<Integer> filterErrorCode = getFilterErrorCodeList();
        
        byte[] objByte;
        // NE类型
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        if (null != operationList) {
            for (Operation element : operationList) {
                operation = element;
                if (NSCMD_PER_GET_CURDATA_NEW.equals(operation.getName())) {
                    Input input = operation.getInput();
                    if (input.getPart("objpara") != null) {
                        objByte = input.getPart("objpara").getValue().getBytes(StandardCharsets.UTF_8);
                        temp = new byte[4];
                        System.arraycopy(objByte, 0, temp, 0, 4);
                        // The requested slot, port and path are kept to label a placeholder output
                        // when the device returns nothing usable.
                        inSlotId = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                        temp = new byte[2];
                        System.arraycopy(objByte, 4, temp, 0, 2);
                        temp = new byte[2];
                        System.arraycopy(objByte, portNum1, temp, 0, 2);
                        inPort = IOStreamConvertor.readPositiveShort(temp, 0);
  
                        // For the domain NE types, the port spans four characters from offset 6,
                        // matching the four-character port that setQXData writes with no path.
                        if (objByte.length >= len1 && TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType())) {
                            temp = new byte[4];
                            System.arraycopy(objByte, portNum1, temp, 0, 4);
                            inPort = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);

                        }
                        if (objByte.length >= len2) {
                            temp = new byte[4];
                            System.arraycopy(objByte, portNum2, temp, 0, 4);
                            inpath = IOStreamConvertor.readPositiveInt(temp, 0);
                        }

                    }
                    // Each output is one reported event. j is decremented after every
                    // removeOutput, so the next output, which shifts to the same index, is not
                    // skipped.
                    for (int j = 0; j < operation.getOutputCount(); j++) {
                        output = operation.getOutput(j);
                        Part[] partArr = output.getPart();
                        for (Part item : partArr) {
                            // peValue, peid, slotid, port and path are read from this output's
                            // parts by name.
                            if (TEPfmUtility.validatePart(item, "peValue")) {
                                String value = item.getValue();
                                peValue = getPvalue(value);
                            } else if (TEPfmUtility.validatePart(item, "peid")) {
                                peid = Integer.parseInt(item.getValue());
                            } else if (TEPfmUtility.validatePart(item, "objpara")) {
                                objByte = item.getValue().getBytes(StandardCharsets.UTF_8);
                                temp = new byte[4];
                                System.arraycopy(objByte, 0, temp, 0, 4);
                                slotid = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                                temp = new byte[2];
                                System.arraycopy(objByte, 4, temp, 0, 2);
                                temp = new byte[2];
                                System.arraycopy(objByte, portNum1, temp, 0, 2);
                                port = IOStreamConvertor.readPositiveShort(temp, 0);
                                if (objByte.length >= len1 && TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType())) {
                                    temp = new byte[4];
                                    System.arraycopy(objByte, portNum1, temp, 0, 4);
                                    port = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                                }
                                if (objByte.length >= len2) {
                                    temp = new byte[4];
                                    System.arraycopy(objByte, portNum2, temp, 0, 4);
                                    path = IOStreamConvertor.readPositiveInt(temp, 0);
                                }
                            }
                        }
                        // Only these events count as power events; an output with any other peid
                        // is removed.
                        ArrayList<Integer> pwrEventlist = new ArrayList<Integer>();
                        pwrEventlist.add(INPOWER_EVENT);
                        pwrEventlist.add(OUTPOWER_EVENT);
                        pwrEventlist.add(SDH_INPOWER_EVENT);
                        pwrEventlist.add(SDH_OUTPOWER_EVENT);
                        pwrEventlist.add(SUM_INPOWER_EVENT);
                        pwrEventlist.add(SUM_OUTPOWER_EVENT);
                        pwrEventlist.add(EDTPL_OUTPOWER_EVENT);
                        pwrEventlist.add(PEAK_INPOWER_CUR);
                        pwrEventlist.add(VALLEY_INPOWER_CUR);
                        
                        // 不是光功率事件的过滤掉
                        if (!pwrEventlist.contains(peid)) {
                            operation.removeOutput(j);
                            j--;
                        } else if (port == 0 || port == inPort) {
                            // 如果是光功率事件，则设置名称为slotid ,port,
                            part = new Part();
                            // The output passes when its port is 0 or equals the requested port,
                            // and outputs on other ports are removed. Slot, port and path parts
                            // are added so that the converter turns them into row columns.
                            part.setName(QX_PARAMNAME_SLOTID);
                            part.setType(INT_NAME);
                            part.setValue(Integer.toString(slotid));
                            output.addPart(part);
                            
                            part = new Part();
                            part.setName(QX_PARAMNAME_PORT);
                            part.setType(INT_NAME);
                            part.setValue(Integer.toString(port));
                            output.addPart(part);
                            
                            part = new Part();
                            part.setName(QX_PARAMNAME_PATH);
                            part.setType(INT_NAME);
                            part.setValue(Integer.toString(path));
                            output.addPart(part);
                            
                            long powerValue = peValue;

                            // An input event fills INPUTPOWER only when this clone asked for it
                            // through the marker part from setAttrIdQx; the raw value is divided
                            // by ten, so -35 becomes -3.5.
                            if ((peid == INPOWER_EVENT || peid == SDH_INPOWER_EVENT || peid == SUM_INPOWER_EVENT) && input.getPart(W32PORT_ATTR_INPUTPOWER) != null) {
                                float inputPower = powerValue / MULTIPLE_VALUE;
                                // 这些单板不输出总输入光功率
                                    ArrayList<Integer> bdTypeList = new ArrayList<>();
                                    bdTypeList.add(2308);
                                    bdTypeList.add(2836);
                                    bdTypeList.add(2946);
                                    bdTypeList.add(2875);
                                    bdTypeList.add(BDTYPE_TN96LSC);
                                    // For these board types a total input power event is removed
                                    // instead of filling the input value.
                                    if (bdTypeList.contains(boardType) && SUM_INPOWER_EVENT == peid) {
                                        operation.removeOutput(j);
                                        j--;
                                        continue;
                                    }
                                if (output.getPart(W32PORT_ATTR_INPUTPOWER) == null) {
                                        part = new Part();
                                        part.setType(INT_NAME);
                                        part.setLength(PARAM_II);
                                        part.setName(W32PORT_ATTR_INPUTPOWER);
                                        part.setValue(Float.toString(inputPower));
                                        output.addPart(part);
                                    } else {
                                        output.getPart(W32PORT_ATTR_INPUTPOWER).setValue(Float.toString(inputPower));
                                    }
                            } else if ((peid == OUTPOWER_EVENT || peid == SDH_OUTPOWER_EVENT || peid == SUM_OUTPOWER_EVENT || peid == EDTPL_OUTPOWER_EVENT) && input.getPart(W32PORT_ATTR_OUTPUTPOWER) != null) {
                                    float outputPower = powerValue / MULTIPLE_VALUE;
                                    // For board type 935, the total output event is ignored, but
                                    // the output itself is kept without a power part.
                                    if (935 != boardType || SUM_OUTPOWER_EVENT != peid) {
                                        if (output.getPart(W32PORT_ATTR_OUTPUTPOWER) == null) {
                                            part = new Part();
                                            part.setType(INT_NAME);
                                            part.setLength(PARAM_II);
                                            part.setName(W32PORT_ATTR_OUTPUTPOWER);
                                            part.setValue(Float.toString(outputPower));
                                            output.addPart(part);
                                        } else {
                                            output.getPart(W32PORT_ATTR_OUTPUTPOWER).setValue(Float.toString(outputPower));
                                        }
                                    }
                            } else {
                                // 添加对光功率峰值和谷值的支持
                                if (peid == PEAK_INPOWER_CUR && input.getPart("W32PORT_ATTR_PEAK_INPOWER_CUR") != null) {
                                    // Peak and valley use the same divide-by-ten scaling; a power
                                    // event that matches no requested marker is removed.
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_PEAK_INPOWER_CUR");
                                } else if (peid == VALLEY_INPOWER_CUR && input.getPart("W32PORT_ATTR_VALLEY_INPOWER_CUR") != null) {
                                    setOutputAttrValue(output, powerValue, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
                                }else{
                                operation.removeOutput(j);
                                j--;
                            }
                                
                            }
                        } else {
                            // 端口不匹配的过滤掉
                            operation.removeOutput(j);
                            j--;
                        }
                        
                    }
                    // When every output was removed, the last output seen is cloned as a
                    // placeholder so that the request still yields a row. Listed error codes on it
                    // are reset to "0", the request's slot, port and path are added to both it and
                    // the input, and each requested power attribute is set to "/".
                    if (operation.getOutputCount() == 0 && null != output) {
                        Output outputtemp = (Output) output.clone();
                        // 过滤特定错误码
                        if (filterErrorCode.contains(Integer.valueOf(outputtemp.getFault(0).getCode()))) {
                            outputtemp.getFault(0).setCode("0");
                        }
                        operation.addOutput(outputtemp);
                        part = new Part();
                        part.setName(QX_PARAMNAME_SLOTID);
                        part.setType(INT_NAME);
                        part.setValue(Integer.toString(inSlotId));
                        outputtemp.addPart((Part) part.clone());
                        input.addPart((Part) part.clone());
                        
                        part = new Part();
                        part.setName(QX_PARAMNAME_PORT);
                        part.setType(INT_NAME);
                        part.setValue(Integer.toString(inPort));
                        outputtemp.addPart((Part) part.clone());
                        input.addPart((Part) part.clone());
                        
                        part = new Part();
                        part.setName(QX_PARAMNAME_PATH);
                        part.setType(INT_NAME);
                        part.setValue(Integer.toString(inpath));
                        outputtemp.addPart((Part) part.clone());
                        input.addPart((Part) part.clone());
                        
                        setInputAndOutputValueWhenNull(input, outputtemp, W32PORT_ATTR_INPUTPOWER);
                        setInputAndOutputValueWhenNull(input, outputtemp, W32PORT_ATTR_OUTPUTPOWER);
                        setInputAndOutputValueWhenNull(input, outputtemp, "W32PORT_ATTR_PEAK_INPOWER_CUR");
                        setInputAndOutputValueWhenNull(input, outputtemp, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
                    }
                }
            }
        }
    }
    
    /**
     * Divides by ten and adds the part or overwrites it, so 123 becomes "12.3".
     */
    private void setOutputAttrValue(Output output, long powerValue, String attrId){
        float outputValue = powerValue / MULTIPLE_VALUE;
        if (output.getPart(attrId) == null) {
            Part part = new Part();
            part.setType(INT_NAME);
            part.setLength(PARAM_II);
            part.setName(attrId);
            part.setValue(Float.toString(outputValue));
            output.addPart(part);
        } else {
            output.getPart(attrId).setValue(Float.toString(outputValue));
        }
    }
    
    /**
     * Only attributes that the operation requested, meaning those present in its input, are set to
     * "/" on both the input and the output.
     */
    private void setInputAndOutputValueWhenNull(Input input, Output outputtemp, String attrId) {
        if (input.getPart(attrId) != null) {
            if (outputtemp.getPart(attrId) == null) {
                Part part = new Part();
                part.setType(INT_NAME);
                part.setLength(PARAM_II);
                part.setName(attrId);
                part.setValue("/");
                outputtemp.addPart(part);
            } else {
                outputtemp.getPart(attrId).setValue("/");
            }
            input.getPart(attrId).setValue("/");
        }
    }
    
    
    
    /**
     * 
     * 将字符串转换为byte数组，再转换为long值
     * 
     * @param value
     * @return long value
     */
    private long getPvalue(String value) {
        // The string is turned into bytes by IOStreamConvertor and a long is read from offset 0.
        byte[] tb = IOStreamConvertor.getByteArrayFromString(value);
        
        return IOStreamConvertor.readLong(tb, 0);
        
    }
    
    /**
     * 
     * 将入参的值赋给出参的值 <br>
     * 出参值为空或-1时取入参值
     * 
     * @param input
     * @param output
     */
    public void copyInputToOutput(Input input, Output output) {
        // Runs only when the output has an objtype part; the output's paralen and objpara parts
        // and all three input parts are then expected too. Each null or "-1" output value is
        // replaced with the input value.
        if (output.getPart(OBJTYPE) != null) {
            if (output.getPart(OBJTYPE).getValue() == null || "-1".equals(output.getPart(OBJTYPE).getValue())) {
                output.getPart(OBJTYPE).setValue(input.getPart(OBJTYPE).getValue());
            }
            if (output.getPart(PARALEN).getValue() == null || "-1".equals(output.getPart(PARALEN).getValue())) {
                output.getPart(PARALEN).setValue(input.getPart(PARALEN).getValue());
            }
            if (output.getPart("objpara").getValue() == null || "-1".equals(output.getPart("objpara").getValue())) {
                output.getPart("objpara").setValue(input.getPart("objpara").getValue());
            }
        }
    }
    
    /**
     * 
     * 检查rowparam的有效行：只要存在一个param在列表中，就是有效行，返回true
     * 
     * @param rowParams rowparam元素
     * @return boolean valid/invalid
     */
    public boolean checkRowParams(RowParams rowParams) {
        // True as soon as one param name is in attrIdList; the loop does not stop early, but that
        // does not change the result.
        boolean isvalid = false;
        for (int i = 0; i < rowParams.getParamCount(); i++) {
            if (attrIdList.contains(rowParams.getParam(i).getName())) {
                isvalid = true;
            }
        }
        
        return isvalid;
    }
    
    public boolean isNeedExpandOperObj(String attrId) {
        // Membership test on EXPAND_ATTRIBUTES.
        return EXPAND_ATTRIBUTES.contains(attrId);
    }
    
    
    /**
     * 根据单板能力将输入输出光功率属性名转换为GET_INPWR/GET_OUTPWR属性名
     * 
     * @param neid 网元ID
     * @param rowParams 组行
     */
    private void filterAttr(int neid, RowParams rowParams) {
        // 获取板type
        int slotid = Integer.parseInt(rowParams.getParam(QX_PARAMNAME_SLOTID).getValue());
        // Requires a numeric slotid param in the row; the board type comes from the configuration
        // data, not from the boardType field.
        int tempBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // 需要转换功率属性名
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(
            tempBoardType,
            TE_FUNC_CFG_WDM_PM,
            "OTN_ATTR_CONVERT_POWERNAME")) {
            int paramNum = rowParams.getParamCount();
            for (int i = 0; i < paramNum; i++) {
                Param tmpParam = rowParams.getParam(i);
                // Param values, not names, are compared: a value of INPUTPOWER becomes GET_INPWR.
                // addRowParams later shows GET_ values under the plain names as well.
                if (tmpParam.getValue().equals(W32PORT_ATTR_INPUTPOWER)) {
                    tmpParam.setValue("W32PORT_ATTR_GET_INPWR");
                }
                if (tmpParam.getValue().equals(W32PORT_ATTR_OUTPUTPOWER)) {
                    tmpParam.setValue("W32PORT_ATTR_GET_OUTPWR");
                }
            }
        }
    }
    
    // 该单板不在线路模式时，去掉端口3
    private void handleUsablePortAccordingToBoardMode(int neID, int slotID, int bdType, List<TEGenCfgPortAttribute> portList){
        // Only board type 2281 is checked, and the board mode is queried only for it. Port 3 is
        // removed unless the mode is "LINE_MODE", including when the query returns null.
        if (bdType == 2281) {
            String boardMode = QueryWDMMode.queryBoardMode(neID, slotID);
            int trport = 3;
            if (!"LINE_MODE".equals(boardMode)) {
                // The caller passes a copy of the shared gen-cfg port list, so removeIf here only
                // affects the current query.
                portList.removeIf(portAttr -> portAttr.getPort() == trport);
            }
        }
    }
}
