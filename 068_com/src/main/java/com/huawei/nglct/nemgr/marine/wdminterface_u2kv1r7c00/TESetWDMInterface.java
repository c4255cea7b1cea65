/*
 * Turns a user's WDM interface settings into NE set commands, writes operation-log text for them,
 * and processes the NE replies. getSetOperationList builds the command list through
 * getMonWaveTypeOpearation and the parent class. It then holds back some laser-on commands for
 * Raman-capable boards outside an IPA pair in safe mode, and drops a zero receive bandwidth.
 * getSetAttrOperationList adds one attribute's commands and a log line, first converting the row's
 * path to an NE path with handleNewOTNPath. After sending, handleMessage patches failed inputs,
 * maps paths back, updates alarm-adapter caches, re-appends the held laser commands and builds
 * outputData; in integrated status doAfterSendCmd first saves cached attributes and monitored-wave
 * bitmaps to the database.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortBufferKey;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrObj;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Uses state inherited from TEGenCfgSetBean: neid, res, subFunc, inputList, logInfoList,
 * outputData, romanBds, TIME_OUT and LaserCfgOpers_need_refactor. LaserCfgOpers_need_refactor
 * carries held commands from getSetOperationList to handleMessage, so two requests interleaved on
 * one instance would share that list.
 */
public class TESetWDMInterface extends TEGenCfgSetBean
{
    /**
     * 默认超时时间
     */
    private static final int DEFAULT_TIMEOUT = 3 * 60;
    /**
     * The NM path as the user entered it, saved by handleNewOTNPath before it is converted to an
     * NE path. getWDMInteOperObjStr shows this saved path whenever it is not -1, and each
     * handleNewOTNPath call resets it to -1 first.
     */
    private int tempPath = -1;
    /**
     * Slot of row 0 in the latest request, set by handleNewOTNPath. hanldeOtnModelPath and
     * saveAttrInfoToDBOnSet read it to look up the board type, and it stays -1 until
     * handleNewOTNPath has run.
     */
    protected int slotID = -1;
    
    /**
     * Builds the full command list for a set request and then filters it; row 0 must carry a
     * numeric slotid. A board counts as Raman-capable if it is in romanBds or its general-config
     * model has W32PORT_ATTR_IPA_RAMAN. For such a board outside an IPA pair, laser-on commands
     * (W32PORT_ATTR_LSTATE "1") that match the safe-mode test are moved into
     * LaserCfgOpers_need_refactor with a preset fault code. The caller therefore never receives
     * them from this method, and handleMessage later appends them to the reply list.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        ArrayList<Operation> opers = getMonWaveTypeOpearation(funCmd, inputData);
        
        int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        // Drops commands held by a previous request before this one can add its own.
        LaserCfgOpers_need_refactor.clear();
        
        boolean isSupportRman = false;
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        if (null != genCfgModel && null != genCfgModel.getAttrFromId("W32PORT_ATTR_IPA_RAMAN"))
        {
            isSupportRman = true;
        }
        
        // romanBdIsInIpaPair sends queries to the NE, and short-circuiting means it is evaluated
        // only for Raman-capable boards.
        if ((romanBds.contains(boardType) || isSupportRman) && !romanBdIsInIpaPair(slotId))
        {
            Iterator<Operation> iter = opers.iterator();
            while (iter.hasNext())
            {
                Operation oper = iter.next();
                if ("NSCMD_CFG_SET_LASER_STATUS".equals(oper.getName())
                        && "1".equals(oper.getInput().getPartValue("W32PORT_ATTR_LSTATE")))
                {
                    //安全模式下需要校验的激光器端口
                    List<String> needVerifyPort = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType, "TE_FUNC_CFG_WDM_UNIT", "OTN_ATTR_SUPPORT_VERIFY_LASER_PORT");
                    
                    // Because && binds tighter than ||, the test reads: safe mode AND (board 2318
                    // or 2335 on port "9", OR any other board type, OR a port listed in
                    // needVerifyPort). For example, in safe mode a 2318 board holds the command
                    // for port "9" but not for port "3" unless "3" is listed, while any other
                    // board type always holds it.
                    if (TESysManagerBean.getInstance().isSafeMode()
                            && ((boardType == 2318
                            || boardType == 2335) && oper.getInput().getPartValue("port").equals("9")
                        || boardType != 2318
                        && boardType != 2335
                        || needVerifyPort.contains(oper.getInput().getPartValue("port"))))
                    {
                        // A held command keeps its input unchanged and is added back to the list
                        // only after handleMessage's loop, so none of that loop's reply handling
                        // touches it.
                        LaserCfgOpers_need_refactor.add(oper);
                        oper.getOutput(0).getFault(0).setCode("1090593016");
                        // Removal goes through the iterator so the list can shrink while it is
                        // being walked without a ConcurrentModificationException.
                        iter.remove();
                    }
                }
                
            }
        }
        
        //带宽为默认值0时不下发该参数
        int len = opers.size();
        Operation oper;
        // Removing a Part from an input does not change the list size, so the precomputed len
        // stays valid.
        for (int i = 0; i < len; i++)
        {
            oper = opers.get(i);
            if ("NSCMD_CFG_SET_RECSLICEWAVELEN".equals(oper.getName()))
            {
                Input input = oper.getInput();
                Part part = input.getPart("W32PORT_ATTR_RECFREQWIDTH");
                // Each NSCMD_CFG_SET_RECSLICEWAVELEN command is expected to carry
                // W32PORT_ATTR_RECFREQWIDTH. For example, a value of "0" removes the part, while
                // "50000" keeps it.
                if (part.getValue().equals("0"))
                {
                    input.removePart(part);
                }
            }
        }
        
        return opers;
    }
    
    /**
     * Copies row 0's W32WAVE_ATTR_MONWAVETYPE into every later row before the parent class builds
     * the operations, so each row's command carries the same monitored-wave type. For example,
     * with three rows, rows 1 and 2 receive row 0's value. Nothing is copied when there are no
     * rows or row 0 lacks the parameter.
     */
    public ArrayList getMonWaveTypeOpearation(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        if (bussinessparams.getRowParamsCount() > 0 && bussinessparams.getRowParams(0).getParam("W32WAVE_ATTR_MONWAVETYPE") != null)
        {
            String monWaveType = bussinessparams.getRowParams(0).getParam("W32WAVE_ATTR_MONWAVETYPE").getValue();
            int len = bussinessparams.getRowParamsCount();
            // Starts at 1 because row 0 is the source of the value.
            for (int i = 1; i < len; i++)
            {
                rowparams = bussinessparams.getRowParams(i);
                rowparams.addParam("W32WAVE_ATTR_MONWAVETYPE", monWaveType);
            }
        }
        return super.getSetOperationList(funCmd, inputData);
    }
    
    /**
     * Rewrites row 0's "path" in inputData from the NM path the user sees into the path the NE
     * expects, but only for ports that support the simple OTN model; it also sets slotID and, when
     * a path is given, tempPath. An NM OCH path is converted first. If the board has a grade and
     * operName maps to a layer, getNePath may then replace the value again. It returns with the
     * path untouched when the port lacks simple-mode support, and after only the OCH step when
     * grade or layer is -1.
     */
    private void handleNewOTNPath(String operName, Datainterface inputData)
    {
        tempPath = -1;
        slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
        int grade = otnModelInstance.getGradeFromBoard(boardType);
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        // A missing or null port value leaves -1, which is still passed to
        // isSupportSimpleModePort.
        int portID = -1;
        if (rowparams.getParam("port") != null && rowparams.getParam("port").getValue() != null)
        {
            portID = Integer.parseInt(rowparams.getParam("port").getValue());
        }
        
        //如果接口不支持简化模式的话  return
        if (!otnModelInstance.isSupportSimpleModePort(boardType, portID))
        {
            return;
        }
        
        // Defaults to 1 when the row has no path, and getNePath is still computed from that
        // default.
        int nmPath = 1;
        if (rowparams.getParam("path") != null && rowparams.getParam("path").getValue() != null)
        {
            nmPath = Integer.parseInt(rowparams.getParam("path").getValue());
            tempPath = nmPath;
            if (TESimpleModelUtil.isNMOCHPath(nmPath))
            {
                rowparams.getParam("path").setValue(String.valueOf(TESimpleModelUtil.convertToNEOCHPath(nmPath)));
            }
        }
        
        // The layer is looked up from the command name given by the caller, which is the
        // attribute's ptcode.
        int layer = otnModelInstance.getLayerFromAttrID(operName);
        
        if (grade == -1 || layer == -1)
        {
            return;
        }
        int nePath = otnModelInstance.getNePath(layer, grade, nmPath, boardType);
        
        if (nePath != -1 && rowparams.getParam("path") != null)
        {
            // The converted path is written only when the row has a "path" parameter.
            rowparams.getParam("path").setValue(String.valueOf(nePath));
        }
    }
    
    /**
     * Adds the commands for one attribute to operationList and records a log entry describing the
     * change. The attribute is looked up in funCmd and, failing that, in the patch configuration
     * through TEPNPGenCfgAttrMgr; nothing is added when funCmd is null or neither source has a
     * "set" entry. handleNewOTNPath runs before the conversion so the commands carry the NE path.
     * The log text is built from row 0: the object string from getWDMInteOperObjStr, then the
     * attribute's own value, each other group attribute and finally the flex-grid value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId, Datainterface inputData)
    {
        if (!isThisAttrNeedLog(attrId))
        {
            return;
        }
        
        StringBuilder detailDes = new StringBuilder();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        if (null == funCmd)
        {
            return;
        }
        
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
        if (null == funAttr)
        {
            //当查无此属性时说明此属性可能在补丁配置文件中，去配置文件查询
            TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
            TEPNPGenCfgAttrObj pnpAttr = attrMgr.getAttrById(neid, attrId);
            
            if (pnpAttr == null)
            {
                return;
            }
            
            funAttr = pnpAttr.getFunCmd().getGenCfgFunAttr(attrId, "set");
            if (null == funAttr)
            {
                return;
            }
        }
        
        ArrayList operationNameList = new ArrayList();
        String operationName = funAttr.getPtcode();
        operationNameList.add(operationName);
        // A configured additional command is converted along with the ptcode; a blank name is
        // ignored.
        String additioncmd = funAttr.getAdditionCmd();
        if (null != additioncmd && !"".equals(additioncmd.trim()))
        {
            operationNameList.add(additioncmd);
        }
        handleNewOTNPath(operationName, inputData);
        ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, inputData, neid, operationNameList);
        ArrayList<String> flexgridLog = new ArrayList<String>();
        if (null != subOperationList && 0 != subOperationList.size())
        {
            operationList.addAll(subOperationList);
            // Only the parts of the first generated command are recorded in inputList.
            inputList.add(((Operation)subOperationList.get(0)).getInput().getPart());
            
            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId).getValue();
            // 网元类型67的TIM模式取值需要特殊处理
            if (neObj.getNEType() == 67)
            {
                //PM_TIM_MODEL/SM_TIM_MODEL/TCM_TIM_MODEL属性对应的options取值加1
                if (attrId.equalsIgnoreCase("PM_TIM_MODEL") || attrId.equalsIgnoreCase("SM_TIM_MODEL") || attrId.equalsIgnoreCase("TCM_TIM_MODEL"))
                {
                    int iValue = Integer.parseInt(value);
                    // For example, on NE type 67 a value of "0" is looked up as "PM_TIM_MODEL_1".
                    iValue++;
                    value = String.valueOf(iValue);
                }
            }
            
            // When the lookup echoes the key back, the check below falls back to the raw value;
            // for example, an unmapped "W32PORT_ATTR_STDGAIN_215" yields "215".
            String attrValue = res.getString(attrId + "_" + value);
            if (attrValue.equalsIgnoreCase(attrId + "_" + value))
            {
                attrValue = value;
            }
            
            // Numeric attributes then get their display form; for example, W32PORT_ATTR_STDGAIN
            // "215" becomes "21.5".
            if (isNeedHandle(attrId, attrValue))
            {
                attrValue = specialHandle(attrId, attrValue, inputData, value, res);
            }
            
            // The two centre-frequency attributes log only their label here. Their value goes into
            // flexgridLog and is rendered together with the bandwidth at the end.
            if (attrId.equalsIgnoreCase("W32PORT_ATTR_CFG_MIDFREQ") || attrId.equalsIgnoreCase("W32PORT_ATTR_RECMIDFREQ"))
            {
                flexgridLog.add(value);
                detailDes.append(res.getString(attrId) + ":");
            }
            else
            {
                detailDes.append(getAttrDescribe(attrId, attrValue));
            }
            
        }
        
        String groupAttr = "";
        RowParams rowParam = null;
        Param param = null;
        
        // Every other attribute of the same group that row 0 carries is logged too. attrId itself
        // and group attributes absent from row 0 are skipped.
        int size = funAttr.getGroupAttrList().size();
        for (int i = 0; i < size; i++)
        {
            groupAttr = (String)funAttr.getGroupAttrList().get(i);
            
            if (groupAttr.equalsIgnoreCase(attrId))
            {
                continue;
            }
            
            rowParam = inputData.getBussinessParams().getRowParams(0);
            
            param = Datainterface.getParam(rowParam.getParam(), groupAttr);
            if (null == param)
            {
                continue;
            }
            
            // Group values are translated the same way as attrId's, using the name_value key.
            String attrValue1 = res.getString(param.getName() + "_" + param.getValue());
            if (param.getName().equals("W32PORT_ATTR_OTN_OHTRANS"))
            {
                //构造开销透传值
                if ("1".equals(param.getValue()) && null != rowParam.getParam("overheadtype"))
                {
                    // For W32PORT_ATTR_OTN_OHTRANS set to "1", the text depends on overheadtype
                    // instead. A value of "2" uses the _GCC1GCC2 key; any other value uses "_"
                    // plus that value, so "1" looks up W32PORT_ATTR_OTN_OHTRANS_1.
                    if ("2".equals(rowParam.getParam("overheadtype").getValue()))
                    {
                        attrValue1 = res.getString(param.getName() + "_GCC1GCC2");
                    }
                    else
                    {
                        attrValue1 = res.getString(param.getName() + "_" + rowParam.getParam("overheadtype").getValue());
                    }
                }
            }
            
            if (attrValue1.equalsIgnoreCase(param.getName() + "_" + param.getValue()))
            {
                attrValue1 = param.getValue();
            }
            // Bandwidth values go into flexgridLog instead of the text. They are combined with a
            // centre frequency below only if exactly two entries were collected.
            if (param.getName().equalsIgnoreCase("W32PORT_ATTR_CFG_FREQWIDTH") || param.getName().equalsIgnoreCase("W32PORT_ATTR_RECFREQWIDTH"))
            {
                flexgridLog.add(param.getValue());
            }
            else
            {
                if (0 != detailDes.length())
                {
                    detailDes.append(",");
                }
                detailDes.append(getAttrDescribe(param.getName(), attrValue1));
            }
            
            // The modify flag is cleared only for group attributes that were logged here.
            param.setModifyFlag(false);
        }
        
        String operObj = getWDMInteOperObjStr(neObj, inputData);
        
        // The first entry is passed as the frequency and the second as the bandwidth. When attrId
        // is a centre frequency, its value was added first, before the group loop.
        if (flexgridLog.size() == 2)
        {
            String flexgridVluae = getShowFlexgirdValue(flexgridLog.get(0), flexgridLog.get(1));
            detailDes.append(flexgridVluae);
        }
        
        // No log entry is made when nothing was described, for example when no commands were
        // generated and no group attribute was present.
        if (detailDes.length() != 0)
        {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj + ":" + detailDes.toString());
            logInfoList.add(loginfo);
        }
    }
    
    /**
     * Renders a flex-grid centre frequency and bandwidth for the log. A frequency of 0 or
     * 0xFFFFFFFF shows the "followsendwave" text. A non-numeric frequency, or any parse failure
     * such as a frequency beyond int range, returns the frequency unchanged. Otherwise
     * TEWDMInfUtil.getGridLessShowWavelenth formats it.
     */
    private String getShowFlexgirdValue(String freq, String bdwidth)
    {
        if (TEStringUtils.isNumber(freq))
        {
            try
            {
                long attrivalue = Long.parseLong(freq);
                if (attrivalue == 0xffFFffFFL || attrivalue == 0L)
                {
                    return res.getString("followsendwave");
                }
                else
                {
                    int bandWidth = Integer.parseInt(bdwidth);
                    int centerWave = Integer.parseInt(freq);
                    int waveNo = -1;
                    
                    // Only a 50000 bandwidth with a frequency ending in "000" gets a wave number.
                    // For example, 193100000 becomes 193100 and is looked up with type 1. In every
                    // other case waveNo stays -1 and the undivided frequency is passed on.
                    if (bandWidth == 50000 && String.valueOf(centerWave).endsWith("000"))
                    {
                        centerWave = centerWave / 1000;
                        //中心频率除以1000后再查对应的波长号
                        waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(1, centerWave);
                    }
                    String showWave = TEWDMInfUtil.getGridLessShowWavelenth(1, centerWave, bandWidth, waveNo);
                    return showWave;
                }
            }
            catch (Exception e)
            {
                return freq;
            }
        }
        return freq;
    }
    
    /**
     * 下发过程中过滤掉逻辑层数据中不支持下发的的下发属性<p>
     * 
     * @param operationList 待过滤的属性
     * @param slotid 当前下发单板的槽位号
     * @param boardType 当前下发单板类型
     */
    protected void filterOperationList(@SuppressWarnings("rawtypes") List operationList, int slotid, int boardType)
    {
        // Only NSCMD_CFG_SET_WAVELEN commands missing W32BRD_ATTR_CFGWDMTYPE or
        // W32PORT_ATTR_CFGWAVELENTYPE are removed; slotid and boardType are not read. Removal goes
        // through the iterator so the list can be edited while it is walked.
        Iterator<?> iter = operationList.iterator();
        while (iter.hasNext())
        {
            Operation operation = (Operation)iter.next();
            if (operation.getName().equals("NSCMD_CFG_SET_WAVELEN")
                    && (operation.getInput().getPartValue("W32BRD_ATTR_CFGWDMTYPE") == null
                    || operation.getInput().getPartValue("W32PORT_ATTR_CFGWAVELENTYPE") == null))
            {
                iter.remove();
            }
        }
    }
    
    /**
     * Maps the NE path in a reply command back to the simple-model path the NM shows, the reverse
     * of handleNewOTNPath, using the board in slotID. Commands without a port part, and boards
     * with grade -1, are left alone. A command with no path part gets one: 65537 for ports that
     * support simple mode, "1" otherwise.
     */
    @SuppressWarnings("rawtypes")
    private void hanldeOtnModelPath(Operation operation)
    {
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        int grade = otnModelInstance.getGradeFromBoard(boardType);
        Part pathPart = operation.getInput().getPart("path");
        Part portPart = operation.getInput().getPart("port");
        if (grade == -1 || portPart == null)
        {
            return;
        }
        if (pathPart == null)
        {
            Part part = new Part();
            part.setName("path");
            part.setType("int");
            if (otnModelInstance.isSupportSimpleModePort(boardType, Integer.parseInt(operation.getInput().getPartValue("port"))))
            {
                part.setValue(String.valueOf(65537));
            }
            else
            {
                part.setValue("1");
            }
            operation.getInput().addPart(part);
        }
        else
        {
            // The path part's value must be numeric here. getSimplePath combines the board, the
            // port, this NE path, the layer taken from the command name, and the grade into the NM
            // path.
            int nePath = Integer.parseInt(operation.getInput().getPartValue("path"));
            int layer = otnModelInstance.getLayerFromAttrID(operation.getName());
            if (pathPart.getValue() != null)
            {
                int nmPath = TESimpleModelUtil.getSimplePath(boardType, Integer.parseInt(portPart.getValue()), nePath, layer, grade);
                pathPart.setValue(String.valueOf(nmPath));
            }
            else
            {
                int nmPath = TESimpleModelUtil.getSimplePath(boardType, Integer.parseInt(portPart.getValue()), nePath, layer, grade);
                pathPart.setValue(String.valueOf(nmPath));
            }
        }
    }
    
    /**
     * Processes the NE replies in list order; each command must have a first output with a fault
     * code. For every command it patches the inputs of failed ASE-calibration and loopback
     * commands and maps the path back with hanldeOtnModelPath. For successful commands, and for
     * NSCMD_CFG_SET_SUBBDTYPE answering 0x970D, it then updates port names in
     * TEConfigurationDataMgr and service, board and port modes in TEAlarmAdapterCache. The held
     * laser commands are appended afterwards, and the whole list is converted into outputData.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        Operation operation;
        
        // In integrated status the database is updated before the loop patches inputs or rewrites
        // paths, so the saved values come from the commands as they were sent.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            doAfterSendCmd(operationList);
        }
        
        String operName = "";
        String portName = "";
        
        int portid = 0;
        int slotid = 0;
        
        // Defers the payload-mode refresh to a single call after the loop; slotid and portid keep
        // their values between iterations.
        boolean isNeedUpdata = false;
        
        for (int i = 0, len = operationList.size(); i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            operName = operation.getName();
            // A non-numeric fault code throws NumberFormatException here, which ends the whole
            // reply handling.
            int errorCode = Integer.parseInt(operation.getOutput()[0].getFault(0).getCode());
            //ASE校准设置失败时，设置默认值0
            if ("NSCMD_CFG_SET_RPCASE".equalsIgnoreCase(operName) && errorCode != 0)
            {
                Part tmpPart = new Part();
                tmpPart.setName("W32PORT_ATTR_ASECALIBRATE");
                tmpPart.setValue("0");
                tmpPart.setType("byte");
                operation.getInput().addPart(tmpPart);
            }
            //环回设置失败时，补充path默认值1
            if ("NSCMD_CFG_SET_LOOP_WDM".equalsIgnoreCase(operName) && errorCode != 0)
            {
                Part tmpPart = new Part();
                tmpPart.setName("path");
                tmpPart.setValue("1");
                tmpPart.setType("int");
                operation.getInput().addPart(tmpPart);
            }
            // Runs before the failure check, so failed replies are also shown with the NM path.
            hanldeOtnModelPath(operation);
            
            // 命令失败时跳过后续逻辑（子板类型设置返回0x970D时除外）
            if (errorCode != 0 && !"NSCMD_CFG_SET_SUBBDTYPE".equalsIgnoreCase(operation.getName()) || errorCode != 0 && errorCode != 0x970D
                    && "NSCMD_CFG_SET_SUBBDTYPE".equalsIgnoreCase(operation.getName()))
            {
                continue;
            }
            
            if ("NSCMD_CFG_SET_PORT_NAME".equalsIgnoreCase(operName))
            {
                // A successful NSCMD_CFG_SET_PORT_NAME must carry the W32PORT_ATTR_NAME, port and
                // slotid parts.
                portName = operation.getInput().getPart("W32PORT_ATTR_NAME").getValue();
                portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
                slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
                //设置port name
                TEConfigurationDataMgr.getInstance().fillModifyPortName(neid, slotid, 0, portid, portName);
            }
            if ("NSCMD_CFG_SET_WDMMODE".equalsIgnoreCase(operName))
            {
                //设置告警port id，slot id，业务模式
                portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
                slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
                int wdmMode = Integer.parseInt(operation.getInput().getPart("W32PORT_ATTR_ST_SERVICEMODE").getValue());
                TEAlarmAdapterCache.getInstatce().wdmSetServeMode(neid, slotid, portid, wdmMode);
                
            }
            //设置净荷类型后需更新净荷模式
            if ("NSCMD_CFG_SET_PAYLOADTYPE".equalsIgnoreCase(operName))
            {
                // Only the slot is noted here. The refresh after the loop uses whatever slotid was
                // set last, which is this command's slot unless a later command of another kind
                // changed it.
                slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
                
                isNeedUpdata = true;
            }
            //设置子板模式
            if ("NSCMD_CFG_SET_SUBBDTYPE".equalsIgnoreCase(operName))
            {
                slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
                
                TEAlarmAdapterCache.getInstatce().wdmSetServeMode(neid, slotid, 201, 2);
                String boardMode = "";
                String boardModeValue = operation.getInput().getPart("W32BD_ATTR_SUBBDTYPE").getValue();
                // The NE value is compared as a decimal string, so 0xA2 matches "162". A value
                // matching none of the cases passes an empty mode to setBoardMode.
                if (boardModeValue.equals(String.valueOf(0xA2)))
                {
                    boardMode = "CONNECT_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(0xA3)))
                {
                    boardMode = "ALONE_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(0xA1)))
                {
                    boardMode = "HUB_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(0xA0)))
                {
                    boardMode = "SERVICE_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(3)))
                {
                    boardMode = "AP8_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(4)))
                {
                    boardMode = "2LQM_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(1)))
                {
                    boardMode = "NONEODU0_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(2)))
                {
                    boardMode = "ODU0_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(0xA9)))
                {
                    boardMode = "RELAY_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(0xA8)))
                {
                    boardMode = "LINE_MODE";
                }
                else if (boardModeValue.equals(String.valueOf(0xAA)))
                {
                    boardMode = "OP_RELAY_MODE";
                }
                
                TEAlarmAdapterCache.getInstatce().setBoardMode(neid, slotid, boardMode);
                // Port 0 of the slot is set to WDM_SDH after every successful board-mode change.
                TEAlarmAdapterCache.getInstatce().setPortMode(neid, slotid, 0, "WDM_SDH");
            }
            
            //设置Client工作模式
            if ("NSCMD_CFG_SET_CLIENTPLTYPE".equalsIgnoreCase(operName))
            {
                slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
                portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
                String workMode = "";
                String boardModeValue = operation.getInput().getPart("W32PORT_ATTR_CLIENTSERVICEMODE").getValue();
                // "0" gives WDM_SDH, "1" gives WDM_OTN, and any other value sets an empty work
                // mode.
                if (boardModeValue.equals(String.valueOf(0x00)))
                {
                    workMode = "WDM_SDH";
                }
                else if (boardModeValue.equals(String.valueOf(0x01)))
                {
                    workMode = "WDM_OTN";
                }
                TEAlarmAdapterCache.getInstatce().setPortMode(neid, slotid, portid, workMode);
            }
            
            //设置Port工作模式
            if ("NSCMD_CFG_SET_PORTSERVICEMODE".equalsIgnoreCase(operName))
            {
                slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
                portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
                String workMode = "";
                // Uses the same mapping as the client mode: "0" gives WDM_SDH, "1" gives WDM_OTN,
                // and anything else gives an empty mode.
                String boardModeValue = operation.getInput().getPart("W32PORT_ATTR_PORTSVCMODE").getValue();
                if (boardModeValue.equals(String.valueOf(0x00)))
                {
                    workMode = "WDM_SDH";
                }
                else if (boardModeValue.equals(String.valueOf(0x01)))
                {
                    workMode = "WDM_OTN";
                }
                TEAlarmAdapterCache.getInstatce().setPortMode(neid, slotid, portid, workMode);
            }
            
        }
        if (isNeedUpdata)
        {
            TEAlarmAdapterCache.getInstatce().needUpdatePayloadMode(neid, slotid);
        }
        
        // Held laser commands skipped every step of the loop. They are appended only now, with
        // their preset fault code, and the list is cleared so the next request starts empty.
        if (LaserCfgOpers_need_refactor.size() > 0)
        {
            operationList.addAll(LaserCfgOpers_need_refactor);
            LaserCfgOpers_need_refactor.clear();
        }
        
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
    
    /**
     * Converts a raw attribute value into its display form for the log; getSetAttrOperationList
     * calls it only for ids where isNeedHandle is true. Tenths-scaled attributes get a decimal
     * point before the last digit: "215" becomes "21.5" and "5" becomes "0.5". Other attributes
     * are divided as floats by 10 or 100, wavelength attributes are looked up from row 0's wave
     * number and WDM type, and unknown ids return attrValue unchanged.
     */
    @Override
    public String specialHandle(String attrId, String attrValue, Datainterface inputData, String actvalue, TEResourceUtil res)
    {
        String value = "";
        String waveNo = "";
        String waveType = "";
        if (attrId.equals("W32PORT_ATTR_STDGAIN") || attrId.equals("W32PORT_ATTR_MAINBACKINIT")
                || attrId.equals("W32PORT_ATTR_MAINBACKTH") || attrId.equals("W32PORT_ATTR_MUTLOSSIN")
                || attrId.equals("W32PORT_ATTR_ATTENUATION") || attrId.equals("W32PORT_ATTR_RATEDPOWER")
                || attrId.equals("W32PORT_ATTR_GOALPOWER") || attrId.equals("W32PORT_ATTR_INFIBERPOW") || attrId.equals("W32PORT_ATTR_OAWORKVALUE"))
        {
            if (1 == attrValue.length())
            {
                return "0." + attrValue;
            }
            else
            {
                value = attrValue.substring(0, attrValue.length() - 1) + "." + attrValue.charAt(attrValue.length() - 1);
                return value;
            }
        }
        else if (attrId.equals("W32PORT_ATTR_CFGWAVELENTYPE"))
        {
            // Both W32PORT_ATTR_CFGWAVELENTYPE and W32BRD_ATTR_CFGWDMTYPE must be present and
            // numeric in row 0. The text shown is the frequency string from
            // TEWaveLengthInfoStaticData, not the translated attrValue.
            waveNo = inputData.getBussinessParams().getRowParams(0).getParam("W32PORT_ATTR_CFGWAVELENTYPE").getValue();
            waveType = inputData.getBussinessParams().getRowParams(0).getParam("W32BRD_ATTR_CFGWDMTYPE").getValue();
            value = TEWaveLengthInfoStaticData.getInstance().getNumberWaveLengthFrequency(Integer.parseInt(waveType), Integer.parseInt(waveNo));
            return value;
        }
        else if (attrId.equals("W32BRD_ATTR_CFGUPDOWNWAVE"))
        {
            waveNo = inputData.getBussinessParams().getRowParams(0).getParam("W32BRD_ATTR_CFGUPDOWNWAVE").getValue();
            waveType = inputData.getBussinessParams().getRowParams(0).getParam("W32BRD_ATTR_CFGUPDOWNWDMTYPE").getValue();
            value = TEWaveLengthInfoStaticData.getInstance().getNumberWaveLengthFrequency(Integer.parseInt(waveType), Integer.parseInt(waveNo));
            return value;
        }
        else if (attrId.equals("W32BRD_ATTR_MDBANDLOG"))
        {
            // The value is shown as the first two bytes of its hex form, zero-padded to 8 hex
            // digits, so for example 0x1020000 becomes "1,2".
            String hexValue = String.format("%08x", Integer.parseInt(attrValue));
            if (hexValue.length() == 7)
            {
                return Integer.parseInt(hexValue.substring(0, 1), 16) + "," + Integer.parseInt(hexValue.substring(1, 3), 16);
            }
            else
            {
                return Integer.parseInt(hexValue.substring(0, 2), 16) + "," + Integer.parseInt(hexValue.substring(2, 4), 16);
            }
        }
        else if (attrId.equals("W32PORT_ATTR_LOCKPOWER") || attrId.equals("W32PORT_ATTR_STARTUPTH") || attrId.equals("W32PORT_ATTR_STARTDOWNTH")
                || attrId.equals("W32PORT_ATTR_RUNALARMUPTH") || attrId.equals("W32PORT_ATTR_RUNALARMDOWNTH") || attrId.equals("W32PORT_ATTR_DIFATTENUATION"))
        {
            // For example, "-35" shows as "-3.5", and because the result is float text, "30" gives
            // "3.0".
            return "" + Float.parseFloat(attrValue) / 10.0F;
        }
        else if (attrId.equals("W32PORT_ATTR_SDCONDITION"))
        {
            return convertSDCondition(attrId, attrValue, res);
        }
        else if (attrId.equals("W32PORT_ATTR_DISPCOEF_EX"))
        {
            return "" + Float.parseFloat(attrValue) / 10.0F;
        }
        else if (attrId.equals("W32PORT_ATTR_PMDCOEF") || attrId.equals("W32PORT_ATTR_DISPCOEF"))
        {
            // For example, "1650" shows as "16.5".
            return "" + Float.parseFloat(attrValue) / 100.0F;
        }
        else if (attrId.equals("W32PORT_ATTR_CFGOUTPOWER"))
        {
            // The value 0x7FFFFFFF shows the "Default" resource text. Any other value is divided
            // by 10, so "-20" gives "-2.0".
            if (Long.parseLong(attrValue) != 0x7fFFffFFL)
            {
                return "" + Float.parseFloat(attrValue) / 10.0F;
            }
            else
            {
                return res.getString("Default");
            }
        }
        else if (attrId.equals("W32BRD_ATTR_CAPACITY"))
        {
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // For example, a capacity of "400" shows "40.0" on NE type 67 and "4.0" elsewhere.
            if (neObj.getNEType() == 67)
            {
                return "" + Float.parseFloat(attrValue) / 10.0F;
            }
            else
            {
                return "" + Float.parseFloat(attrValue) / 100.0F;
            }
        }
        else
        {
            return attrValue;
        }
    }
    
    /**
     * Lists the set bits of the condition mask as names, lowest bit first, joined by commas. For
     * example, 5 (0x01|0x04) gives "B1_SD,PM_BIP8_SD", and 0x30 gives "ODUk_PM_DEG,ODUk_TCM1_DEG".
     * Zero gives "nothing", and a non-numeric value is returned unchanged.
     */
    private String convertSDCondition(String attrId, String attrValue, TEResourceUtil res)
    {
        int sdCon = -1;
        try
        {
            String condition = "";
            sdCon = Integer.parseInt(attrValue);
            if ((sdCon & 0x01) != 0)
            {
                condition += "B1_SD,";
            }
            if ((sdCon & 0x02) != 0)
            {
                condition += "SM_BIP8_SD,";
            }
            if ((sdCon & 0x04) != 0)
            {
                condition += "PM_BIP8_SD,";
            }
            if ((sdCon & 0x08) != 0)
            {
                condition += "OTUk_DEG,";
            }
            if ((sdCon & 0x10) != 0)
            {
                condition += "ODUk_PM_DEG,";
            }
            if ((sdCon & 0x20) != 0)
            {
                condition += "ODUk_TCM1_DEG,";
            }
            if ((sdCon & 0x40) != 0)
            {
                condition += "ODUk_TCM2_DEG,";
            }
            if ((sdCon & 0x80) != 0)
            {
                condition += "ODUk_TCM3_DEG,";
            }
            if ((sdCon & 0x100) != 0)
            {
                condition += "ODUk_TCM4_DEG,";
            }
            if ((sdCon & 0x200) != 0)
            {
                condition += "ODUk_TCM5_DEG,";
            }
            if ((sdCon & 0x400) != 0)
            {
                condition += "ODUk_TCM6_DEG,";
            }
            if (sdCon == 0)
            {
                condition = "nothing";
            }
            else
            {
                // Removes the comma that follows the last name.
                condition = condition.substring(0, condition.length() - 1);
            }
            return condition;
        }
        catch (NumberFormatException e)
        {
            return attrValue;
        }
    }
    
    /**
     * Decides which attributes getSetAttrOperationList sends through specialHandle. A conversion
     * branch in specialHandle has no effect on that path unless its id is also listed here.
     */
    @Override
    public boolean isNeedHandle(String attrId, String attrValue)
    {
        if (attrId.equals("W32PORT_ATTR_STDGAIN") || attrId.equals("W32PORT_ATTR_MAINBACKINIT")
                || attrId.equals("W32PORT_ATTR_MAINBACKTH") || attrId.equals("W32PORT_ATTR_MUTLOSSIN")
                || attrId.equals("W32PORT_ATTR_ATTENUATION") || attrId.equals("W32PORT_ATTR_CFGWAVELENTYPE")
                || attrId.equals("W32BRD_ATTR_CFGUPDOWNWAVE") || attrId.equals("W32BRD_ATTR_MDBANDLOG")
                || attrId.equals("W32PORT_ATTR_RATEDPOWER") || attrId.equals("W32PORT_ATTR_GOALPOWER")
                || attrId.equals("W32PORT_ATTR_LOCKPOWER") || attrId.equals("W32PORT_ATTR_SDCONDITION")
                || attrId.equals("W32BRD_ATTR_CAPACITY") || attrId.equals("W32PORT_ATTR_PMDCOEF")
                || attrId.equals("W32PORT_ATTR_DISPCOEF") || attrId.equals("W32PORT_ATTR_DIFATTENUATION") || attrId.equals("W32PORT_ATTR_INFIBERPOW")
                || attrId.equals("W32PORT_ATTR_DISPCOEF_EX") || attrId.equals("W32PORT_ATTR_OAWORKVALUE") || attrId.equals("W32PORT_ATTR_CFGOUTPOWER"))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Always true, so getSetAttrOperationList logs every attribute.
     */
    @Override
    public boolean isThisAttrNeedLog(String attrId)
    {
        return true;
    }
    
    /**
     * 下发命令结束后回调，用于修改数据库等<p>
     * 
     * @param operationList 下发后的命令列表
     */
    @SuppressWarnings("unchecked")
    protected void doAfterSendCmd(List<Operation> operationList)
    {
        // The slot comes from the first command, so operationList must be non-empty and its first
        // input must carry slotid; this local slotID hides the field of the same name. The
        // attribute description file named by subFunc is loaded from the nemgr folder under
        // TEResourceManager.getPath(), and the resulting funCmd is passed to
        // saveAttrInfoToDBOnSet.
        Input input = operationList.get(0).getInput();
        int slotID = Integer.parseInt(input.getPartValue("slotid"));
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        
        List<Operation> nmOperList = filterSetSaveDBOper(operationList, slotID, boardType);
        // Nothing is loaded or saved when no command touches a cached attribute.
        if (!nmOperList.isEmpty())
        {
            String fileName = subFunc.getGenCfgAttrDesPath().getContent();
            StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(fileName);
            String path = TEResourceManager.getPath() + funCmdFilePath.toString();
            TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
            saveAttrInfoToDBOnSet(neid, funCmd, nmOperList);
            
        }
    }
    
    /**
     * Keeps the commands that TEWDMInfUtil.isInputContainNMQueryAttr accepts; its fourth argument
     * is true when either conversion flag is set for the NE. The list is walked from the end, so
     * the result is in reverse order, and slotId and boardType are not read.
     */
    private List<Operation> filterSetSaveDBOper(List operationList, int slotId, int boardType)
    {
        List<Operation> nmOperList = new ArrayList<Operation>();
        
        boolean needConvert =
                TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
        boolean needConvertUpdown =
                TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");
        Operation oper = null;
        
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            oper = (Operation)operationList.get(i);
            //只保留下发属性中包含北向查询缓存属性的命令
            if (TEWDMInfUtil.isInputContainNMQueryAttr(neid, oper, needConvert, (needConvert || needConvertUpdown)))
            {
                nmOperList.add(oper);
            }
        }
        return nmOperList;
    }
    
    /**
     * Turns the parts of each successful command into database elements through
     * TEWDMInfUtil.constructElement and saves them in one call at the end. Monitored-wave commands
     * are collected separately and merged into per-port bitmaps by saveMonWave before the other
     * elements are saved. Attribute names are converted when the NE supports band-type conversion.
     * The board type used for the failure exception comes from the slotID field, not from the
     * commands.
     */
    protected void saveAttrInfoToDBOnSet(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList)
    {
        Input input = null;
        Part part = null;
        String attrName = null;
        String valueStr = null;
        
        boolean needConvert = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
        boolean needConvertUpdown =
                TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");
        Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        TEGnlValueElement element = null;
        Fault fault = null;
        int errorCode = -1;
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        List<Input> waveInputList = new ArrayList<Input>();
        
        for (Operation oper : nmOperList)
        {
            input = oper.getInput();
            //命令下发失败时不更新数据库（特定单板的端口路由设置返回0x970D时除外）
            fault = oper.getOutput(0).getFault(0);
            // A command whose first output has no fault is treated as successful and saved.
            if (null != fault)
            {
                errorCode = Integer.parseInt(fault.getCode());
                if (0 != errorCode
                        && !(boardType == 1315 && oper.getName().equals("NSCMD_CFG_SET_PORTROUTE")
                        && errorCode == 0x970D))
                {
                    continue;
                }
            }
            
            if (oper.getName().equals("NSCMD_CFG_SET_MONWAVE"))
            {
                waveInputList.add(input);
                continue;
            }
            
            for (int j = 0, jLen = input.getPartCount(); j < jLen; j++)
            {
                part = input.getPart(j);
                attrName = TEWDMInfUtil.convertCfgAttrName(neid, part.getName(), needConvert);
                valueStr = part.getValue();
                // A part without a value falls back to its default. A part with neither, or whose
                // converted name is not in TEWDMInfStaticData.getKeySets(), is not saved.
                if (null == valueStr)
                {
                    valueStr = part.getDefault();
                }
                
                //只保存已缓存的属性
                if (TEWDMInfStaticData.getKeySets().contains(attrName) && valueStr != null)
                {
                    TEPartSource partSource = new TEPartSource(input);
                    partSource.setNeedConvertAttrName(needConvert);
                    partSource.setNeedConvertUpdownTypeAttrName(needConvertUpdown);
                    element = TEWDMInfUtil.constructElement(neid, funCmd, partSource, attrName, valueStr);
                    // Each element maps to the command it came from; an element equal to an
                    // earlier one replaces that entry.
                    elementOperMap.put(element, oper);
                }
            }
        }
        
        if (!waveInputList.isEmpty())
        {
            saveMonWave(neid, funCmd, waveInputList);
        }
        TEWDMInfUtil.saveAttrInfoToDB(elementOperMap);
    }
    
    /**
     * Updates the stored monitored-wave bitmap of each port named in waveInputList; the slot is
     * taken from the first input and used for all of them. Each port's current value is read from
     * the database once and turned into a string of bits. Each input then sets one character of
     * that string, and repeated inputs for a port build on the copy kept in waveMap. Finally each
     * bitmap is written back as its first 80 bits in hex bytes joined by "&".
     */
    private void saveMonWave(int neid, TEGenCfgFunCmd funCmd, List<Input> waveInputList)
    {
        Map<TEPortBufferKey, String> waveMap = new HashMap<TEPortBufferKey, String>();
        int slotid = Integer.parseInt(waveInputList.get(0).getPartValue("slotid"));
        
        for (Input in : waveInputList)
        {
            String port = in.getPartValue("port");
            int portid = TEQueryPortForDataMgr.getAbstractPortID(neid, Integer.parseInt(port));
            // Wave numbers are 1-based here; for example, wave 3 changes character index 2.
            int waveNum = Integer.parseInt(in.getPartValue("W32WAVE_ATTR_MONWAVENUM")) - 1;
            // The value is later written as its decimal text, so it must be a single digit for the
            // bitmap to keep its length. For example, value 1 at index 2 turns "00000000" into
            // "00100000".
            int waveValue = Integer.parseInt(in.getPartValue("W32WAVE_ATTR_MONWAVELEN"));
            
            TEPortBufferKey portKey = new TEPortBufferKey(neid, slotid, portid);
            
            String waveStr = "0";
            if (waveMap.get(portKey) == null)
            {
                TEGeneralKeyValue key = new TEGeneralKeyValue();
                
                key.setAttrID(0x4284F);
                
                int[] tEOBJECTID = {61443, neid, slotid, portid};
                key.setTeObjectID(tEOBJECTID);
                
                // A result of "0" is taken as no stored value, and an all-zero bitmap is used
                // instead.
                waveStr = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
                // 取不到数据则设为默认值
                if ("0".equals(waveStr))
                {
                    waveStr = "00000000000000000000000000000000000000000000000000000000000000000000000000000000";
                }
                else
                {
                    // 将"0x..&0x.."形式的存储值转为二进制位图
                    StringBuilder sb = new StringBuilder();
                    String[] args = waveStr.split("&");
                    
                    for (String waveItem : args)
                    {
                        // Each item is "0x" plus hex digits. The prefix is cut off and the byte is
                        // left-padded to 8 bits, so "0x5" gives "101" and then "00000101".
                        String binStr = Integer.toBinaryString(Integer.parseInt(waveItem.substring(2), 16));
                        while (binStr.length() < 8)
                        {
                            binStr = "0" + binStr;
                        }
                        sb.append(binStr);
                    }
                    
                    waveStr = sb.toString();
                }
            }
            else
            {
                waveStr = waveMap.get(portKey);
            }
            //更新位图中对应波的取值
            waveStr = waveStr.substring(0, waveNum) + waveValue + waveStr.substring(waveNum + 1, waveStr.length());
            
            waveMap.put(portKey, waveStr);
        }
        
        List<TEGnlValueElement> gnlElementList = new ArrayList<TEGnlValueElement>(waveMap.size());
        
        Iterator<Map.Entry<TEPortBufferKey, String>> itor = waveMap.entrySet().iterator();
        while (itor.hasNext())
        {
            TEGnlValueElement gnlElement = new TEGnlValueElement();
            Map.Entry<TEPortBufferKey, String> entry = itor.next();
            TEPortBufferKey portKey = entry.getKey();
            gnlElement.getGnlKeyValue().setAttrID(0x4284F);
            
            int[] tEOBJECTID = {61443, neid, slotid, portKey.getPortid()};
            gnlElement.getGnlKeyValue().setTeObjectID(tEOBJECTID);
            StringBuilder storeValue = new StringBuilder();
            StringBuilder sb = new StringBuilder();
            // Bits are read 8 at a time, and each eighth bit closes a byte stored as "0x" plus
            // unpadded lowercase hex. For example, "00000101" becomes "0x5" and "11111111" becomes
            // "0xff".
            for (int j = 0; j < 80; j++)
            {
                if (j % 8 == 0)
                {
                    sb = new StringBuilder();
                }
                sb.append(entry.getValue().charAt(j));
                
                if (j % 8 == 7)
                {
                    int aByte = Integer.parseInt(sb.toString(), 2);
                    storeValue.append("0x").append(Integer.toHexString(aByte)).append("&");
                }
            }
            
            String saveValue = storeValue.toString();
            
            // Drops the "&" that follows the last byte before saving.
            gnlElement.getGnlValue().setsValue(saveValue.substring(0, saveValue.length() - 1));
            gnlElementList.add(gnlElement);
        }
        
        TECommonDaoService.saveGnlValueToDB(gnlElementList);
        
    }
    
    /**
     * Builds the object label for the log from row 0, joining these parts with "-": the NE name
     * (or neid when the NE is unknown), the subrack if non-empty, the slot, the board type name,
     * the port name, the path and the switch. For example, NE "NE1" with slot label 5, board name
     * "B", port name "P1" and path "2" gives "NE1-5-B-P1-2". Without a slotid parameter the label
     * is only the NE name.
     */
    private String getWDMInteOperObjStr(TENE neObj, Datainterface inputData)
    {
        String operObj = "";
        if (null == neObj)
        {
            operObj = String.valueOf(neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }
        
        if (null != inputData.getBussinessParams().getRowParams(0).getParam("slotid"))
        {
            int slotid =
                    Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if (!"".equals(subrackname))
            {
                operObj = operObj + "-" + subrackname;
            }
            
            operObj = operObj + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                    + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            
            Param portParam = inputData.getBussinessParams().getRowParams(0).getParam("port");
            if (null != portParam)
            {
                int portNO = Integer.parseInt(portParam.getValue());
                String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portNO);
                operObj = operObj + "-" + portName;
            }
            
            Param path = inputData.getBussinessParams().getRowParams(0).getParam("path");
            // A path of "undefined" is left out. When handleNewOTNPath saved the user's path in
            // tempPath, that path is shown through TEOTNModelShowPathMgr, because the row now
            // holds the converted NE path.
            if (null != path && !"undefined".equalsIgnoreCase(path.getValue().trim()))
            {
                String pathValue = "";
                if (tempPath != -1)
                {
                    pathValue = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(tempPath);
                }
                else
                {
                    pathValue = path.getValue();
                }
                
                operObj = operObj + "-" + pathValue;
            }
            
            Param switchParam = inputData.getBussinessParams().getRowParams(0).getParam("switch");
            if (null != switchParam)
            {
                operObj = operObj + "-" + switchParam.getValue();
            }
        }
        return operObj;
    }
    
    /**
     * 查询该拉曼单板是否在IPA对中<p>
     * 
     * @param slotid 单板槽位号
     * @return true-该单板在IPA对中，false-该单板不在IPA对中
     */
    private boolean romanBdIsInIpaPair(int slotid)
    {
        // Two NE queries decide the answer. NSCMD_APR_GET_PAIR lists the IPA pairs, and a
        // successful output whose ramonSlotid equals slotid gives true. Otherwise the ipaID values
        // from all outputs, failed ones included, go to getAuxRamanAndpumpSlotid, and the slot
        // counts if it is among those slots. A null query object or a failed first send gives
        // false.
        boolean res = false;
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_GET_PAIR");
        if (oper == null)
        {
            return res;
        }
        
        ArrayList<Operation> opers = new ArrayList<Operation>();
        opers.add(oper);
        List<String> ipaIDs = new ArrayList<String>();
        //发送查询命令
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, opers, TIME_OUT);
        
        //查询成功
        if (result.retCode == 0)
        {
            int len = oper.getOutputCount();
            Output output;
            for (int i = 0; i < len; i++)
            {
                output = oper.getOutput(i);
                if (String.valueOf(0).equals(output.getFault(0).getCode()))
                {
                    if (String.valueOf(slotid).equals(output.getPartValue("ramonSlotid")))
                    {
                        res = true;
                    }
                }
                ipaIDs.add(output.getPartValue("ipaID"));
            }
        }
        else
        {
            TELogFactory.getNormalLogger().error("query ipa pair failed, error code is " + result.retCode);
        }
        
        //不在主单板组，看是否在辅助拉曼对应的单板组中
        if (!res && !ipaIDs.isEmpty())
        {
            List<Integer> slots = getAuxRamanAndpumpSlotid(ipaIDs);
            if (slots.contains(Integer.valueOf(slotid)))
            {
                res = true;
            }
        }
        
        return res;
    }
    
    @Override
    protected String getAttrDescribe(String attrId, String attrValue)
    {

        // overheadtype gives no text of its own, because its value is shown through the
        // W32PORT_ATTR_OTN_OHTRANS text instead. W32PORT_ATTR_ASECALIBRATE shows only its label,
        // without the value.
        if (attrId.equals("overheadtype"))
        {
            return "";
        }
        else if (attrId.equals("W32PORT_ATTR_ASECALIBRATE"))
        {
            return res.getString(attrId);
        }
        
        return super.getAttrDescribe(attrId, attrValue);
    }
    
    /**
     * 查询各IPA对对应的辅助拉曼和泵浦单板槽位<p>
     * 
     * @param ipaIDs ipa对ID
     * @return 辅助拉曼或者泵浦所在的槽位号
     */
    private List<Integer> getAuxRamanAndpumpSlotid(List<String> ipaIDs)
    {
        // Sends one NSCMD_APR_GET_ROPPARA query per IPA id in a single batch. It collects the
        // slotid of every output whose fault code is "0"; a failed batch is logged and gives an
        // empty list.
        List<Integer> res = new ArrayList<Integer>();
        ArrayList<Operation> opers = new ArrayList<Operation>(ipaIDs.size());
        Output output;
        Operation oper;
        
        int len = ipaIDs.size();
        for (int i = 0; i < len; i++)
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_APR_GET_ROPPARA");
            oper.getInput().setPartValue("ipaID", ipaIDs.get(i));
            opers.add(oper);
        }
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, opers, TIME_OUT);
        
        if (result.retCode == 0)
        {
            Operation tmpOper;
            int jLen = opers.size();
            for (int j = 0; j < jLen; j++)
            {
                tmpOper = opers.get(j);
                int len1 = tmpOper.getOutputCount();
                for (int i = 0; i < len1; i++)
                {
                    output = tmpOper.getOutput(i);
                    if (String.valueOf(0).equals(output.getFault(0).getCode()))
                    {
                        res.add(Integer.valueOf(Integer.parseInt(output.getPartValue("slotid"))));
                    }
                }
            }
        }
        else
        {
            TELogFactory.getNormalLogger().error("query Aux raman and pump boards failed, error code is " + result.retCode);
        }
        
        return res;
    }
    
    /**
     * Returns 180, which is 3 * 60, regardless of the request.
     */
    public int getTimeOut()
    {
        return DEFAULT_TIMEOUT;
    }
    
}
