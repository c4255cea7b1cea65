/*
 * Queries the virtual bridges (VBs) on one board of a network element in two rounds, then builds
 * the display model from the results. The first round sends the operations built from the
 * sub-function mapping: VB list, VB type and VB links. From those results the VBs and links are
 * recorded in the per-NE, per-slot in-memory list. The same pass queues port-attribute queries and
 * one Hub/Spoke query, only for ports linked to the first VB. handleMessage converts the first
 * three first-round results into VB rows and appends one row per link port of the first VB. It
 * fills those rows from the second-round results and appends error rows and a global error code.
 * Shared fields (operationList, tempOperList, firstVBId, slotid, portKeysUsed and the config
 * overrides) carry state between steps, so the order in performBussinessProcess must be kept.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBNEOperWrapperIF;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 
 * <br>特性名称:以太网专线业务NGWDM二级 V2R7C01
 * <br>功能描述:查询VB的Bean。
 * <br>
 * <br>
 */
public class TEQueryVBBean extends TEVBMgrSuperBean
{
    /**无效值.
     */
    private static final int NA_VALUE = 65535;
    /**无效值的String类型展现.
     */
    private static final String NA_VALUESTR = "65535";
    
    /**
     * Passed with QUERYRESULT_EMPTY_1800 as the error-code list to
     * TEDataConverter.convertToDatainterface in handleMessage; both are parsed with
     * Integer.parseInt there.
     */
    private static final String QUERYRESULT_EMPTY = "38662";
    
    /**
     * Second entry of the error-code list given to the converter in handleMessage.
     */
    private static final String QUERYRESULT_EMPTY_1800 = "39709";
    
    /** 查询VB的配置 */
    private static final int NSCMD_ETHN_GET_VB = 30807;
    
    /** 查询扩展VB的配置 */
    private static final int NSCMD_ETHN_GET_VB_EX = 34050;
    
    /** 获取VB类型 */
    private static final int NSCMD_ETHN_GET_VB_TYPE = 32025;
    
    /** 查询扩展VB的类型 */
    private static final int NSCMD_ETHN_GET_VB_TYPE_EX = 34055;
    
    /** get bridge mode */
    private static final int NSCMD_ETHN_GET_BRIDGEMODE = 31591;
    
    /** 查询VB的关联信息 */
    private static final int NSCMD_ETHN_GET_LINK = 30820;
    
    /** 查询扩展VB的关联信息 */
    private static final int NSCMD_ETHN_GET_LINK_EX = 34289;
    
    /** 查询端口+CVLAN+SVLAN的VBLINK */
    private static final int NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK = 32027;
    
    /** 查询扩展的端口+CVLAN+SVLAN的VBLINK */
    private static final int NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK_EX = 34306;
    
    /** 查询端口+SVLAN的VBLINK */
    private static final int NSCMD_ETHN_GET_PORTSVLANVBLINK = 31528;
    
    /** 查询扩展的端口+SVLAN的VBLINK */
    private static final int NSCMD_ETHN_GET_PORTSVLANVBLINK_EX = 34302;
    
    /** 基于端口+SVLAN */
    private static final String ADD_SVLAN_BASE_PORT = "0";
    
    /** 基于端口+SVLAN+CVLAN */
    private static final String ADD_SVLAN_BASE_PORT_AND_CVLAN = "1";
    
    /** 分光口+分SVLAN */
    private static final String MOUNT_PORT_AND_BASE_PORT_AND_SVLAN = "3";
    
    /** 配置文件路径 */
    private static final String FILE_NAME = "nemgr" + File.separator + "ip" + File.separator + "ngwdm" + File.separator
            + "res" + File.separator + "ethlanservice" + File.separator + "vbdesres_";
    
    /**VCTRUNC端口的起始标志**/
    private static final int VCTRUNC_FLG = 32768;
    
    /** 获取以太网端口类型 **/
    private static final int NSCMD_ETHN_GET_PORT_TYPE = 30793;
    
    /** 查询扩展端口的类型 **/
    private static final int NSCMD_ETHN_GET_PORT_TYPE_EX = 34189;
    
    /** 查询以太网端口使能状态 **/
    private static final int NSCMD_ETHN_GET_PORTENABLE = 29090;
    
    /** 查询扩展端口的使能状态 **/
    private static final int NSCMD_ETHN_GET_PORTENABLE_EX = 34181;
    
    /** 查询以太网端口的默认VLAN标签属性时需要的命令字 **/
    private static final int NSCMD_ETHN_GET_ETHTAG = 29122;
    
    /** 查询扩展端口的默认VLAN标签属性时需要的命令字 **/
    private static final int NSCMD_ETHN_GET_ETHTAG_EX = 34185;
    
    /** 查询以太网端口VLAN标识时需要的命令字 **/
    private static final int NSCMD_ETHN_GET_VLANID = 29124;
    
    /** 查询扩展端口的VLAN标识时需要的命令字 **/
    private static final int NSCMD_ETHN_GET_VLANID_EX = 34183;
    
    /** 获取以太网端口的工作模式 **/
    private static final int NSCMD_ETHN_GET_ETHWORKMODE = 29088;
    
    /** 查询扩展端口的工作模式 **/
    private static final int NSCMD_ETHN_GET_ETHWORKMODE_EX = 34197;
    
    /** 获取VB端口的Hub and Spoke属性 **/
    private static final int NSCMD_ETHN_GET_VBLP_HUBSPOKEN = 31593;
    
    /** 查询扩展VB端口的Hub and Spoke属性 */
    private static final int NSCMD_ETHN_GET_VBLP_HUBSPOKEN_EX = 34117;
    
    /** 获取端口信息的命令 */
    private static final int NSCMD_CFG_GET_PORT = 28771;
    
    /**
     * Command id matched in setPortAttrValue for payload-type results, whose
     * W32PORT_ATTR_ST_SERVICETYPE value fills the portSpeedLevel column.
     */
    private static final int NSCMD_CFG_GET_PAYLOADTYPE = 34827;
    
    /**
     * link类型
     */
    private static final String LINK_COMMON = "1";

    /**
     * Link type that addMemVBData compares with opertype; it is also always passed to
     * setPortAttribute as the link kind.
     */
    private static final String Bidirection_VBLink = "4";
    
    /**
     * VB类型
     */
    private static final String VBTYPE_AD = "2";
    
    /** 保存第一次查询到的VB的operation信息 */
    private ArrayList tempOperList = new ArrayList();
    
    /** 第一个VB的ID，为空表示不存在VB */
    private String firstVBId = "";
    
    /** 槽位号 */
    private String slotid;
    
    /** 最大lp数目 */
    private int lpCount = 0;
    
    /** vb类型 */
    private String vbtype = "";
    
    /** vb工作模式 */
    private String vbmode = "";
    
    /** mac地址使能状态 */
    private String macenable = "";
    
    /** vb类型是否可修改 如果动态获取查询命令可修改,配置文件中配置查询不到的以及禁止修改的情况下不可修改 */
    private boolean vbtypeModifyFlg = true;
    
    /** vb工作模式是否可修改,如果动态获取查询命令可修改, 配置文件中配置查询不到的以及禁止修改的情况下不可修改 */
    private boolean vbmodeModifyFlg = true;
    
    /**
     * portKeysUsed
     */
    private List<PortKey> portKeysUsed = new ArrayList<PortKey>();
    
    /**
     * Drives the whole query. It builds the operations, sends them, and turns the first-round
     * results into memory entries and second-round queries. It sends the second round only if
     * something was queued, then converts everything into outputData. It returns outputData
     * normally, returns a code-0 message alone when no operations were built, and returns null if
     * any exception is thrown. Parse failures on slot or port ids in any helper therefore also
     * yield null.
     */
    @Override
    public Datainterface performBussinessProcess(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        try
        {
            
            // The wrapper is looked up per NE and sub-function. When none exists, processing
            // continues without the pre-processing hook.
            TEVBNEOperWrapperIF wrapperIF = TEVBMgrSuperBean.getNEOperWrapper(neid, subFunc);
            if (null != wrapperIF)
            {
                wrapperIF.doBeforePerfomBussinessProcess(neid, subFunc, inputData, inputData);
            }
            
            // The helpers read neid, inputData, subfunc and outputData from these inherited fields
            // instead of taking parameters, so they must be set before getOperation or any handler
            // runs.
            this.neid = neid;
            this.inputData = inputData;
            this.subfunc = subFunc;
            // A fresh model per call. handleMessage later replaces it with the converter's result
            // when the first send succeeds.
            this.outputData = new Datainterface();
            RowErrors secondSendErrRow = null;
            
            // getOperation also loads the config overrides (lpCount, vbtype, vbmode, macenable and
            // the modify flags) into fields. addVBAttrParam and handleVBType depend on those
            // values, so this call has to come first.
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // Nothing to send: the caller gets only the message for code 0, with no rows, and no
            // operation log is written.
            if(null == operationList || 0 == operationList.size())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            if (!operationList.isEmpty())
            {
                // A result of 0 is treated as success. Any other value becomes the output's error
                // message, and no rows are built.
                int result = sendMessage(neid);
                
                if (0 == result)
                {
                    // ArrayList.clone is shallow, so tempOperList keeps the same first-round
                    // Operation objects. operationList is then cleared and reused to collect the
                    // second-round queries.
                    tempOperList = (ArrayList) operationList.clone();
                    // 把operationList清空 如果第二次查询时需要新建
                    operationList.clear();
                    
                    // Reads the first-round results and queues the port-attribute and Hub/Spoke
                    // operations into the now-empty operationList.
                    handleFirstSendInfo();
                    // Operations are queued only when a VB or a qualifying link was found. Without
                    // them no second send happens, and handleMessage skips the port-filling step.
                    if (0 != operationList.size())
                    {
                        result = sendMessage(neid);
                        // A nonzero result becomes one error row; 0 yields null, which tells
                        // handleMessage to derive errors per operation instead.
                        secondSendErrRow = handleSecondSendErr(result);
                    }
                    
                    // 业务数据处理
                    handleMessage(neid, operationList, subFunc, secondSendErrRow);
                }
                else
                {
                    // First-round failure: only the error message is set, and outputData keeps no
                    // rows.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
            // portKeysUsed only de-duplicates within one call. Clearing it lets the next call on
            // this bean instance query the same ports again.
            portKeysUsed.clear();
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            // Callers must handle a null result; the exception is only logged.
            return null;
        }
        
        return outputData;
    }

    /**
     * 根据系统状态判断数据是否需要入库
     * @return 如果是集成状态返回true，否则返回false
     */
    protected boolean isSaveVBToDB()
    {
        // Delegates to the system manager's integrated-status flag.
        return TESysManagerBean.getInstance().isIntegratedStatus();
    }
    
    /**
     * 处理第二次查询结果的错误信息
     * @param result SendMessage返回的错误码
     * @return 如果有错误信息返回错误错误对象，否则返回null
     */
    public RowErrors handleSecondSendErr(int result)
    {
        // Returns null for result 0, so the caller can tell success from failure. Otherwise it
        // returns a RowErrors carrying only the mapped message; handleMessage adds the NE, slot
        // and board params later.
        RowErrors secondSendErrRow = null;
        if (0 != result)
        {
            secondSendErrRow = new RowErrors();
            secondSendErrRow.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        return secondSendErrRow;
    }
    
    /**
     * 处理第一次SendMessage的消息内容，将查询Port属性的命令字的操作放入到operationList中，同时对VB添加到内存中
     */
    public void handleFirstSendInfo()
    {
        // Reads the first-round results. Positions 0 to 2 of tempOperList are checked for the VB
        // list and VB type commands; the list must hold at least three operations or get throws.
        // Every later position is treated as a link query. VB data has to be handled before link
        // data: handleVBData clears the memory list and sets firstVBId, and both addMemVBData
        // (through hasVB) and getPortAttrOper (through firstVBId) depend on them.
        Operation tempOper = null;
        
        for (int i = 0; i < 3; i++)
        {
            tempOper = (Operation) tempOperList.get(i);
            // Base and extended command ids are handled alike.
            if (tempOper.getCmdid() == NSCMD_ETHN_GET_VB || tempOper.getCmdid() == NSCMD_ETHN_GET_VB_EX)
            {
                handleVBData(tempOper);
            }
            else if (tempOper.getCmdid() == NSCMD_ETHN_GET_VB_TYPE || tempOper.getCmdid() == NSCMD_ETHN_GET_VB_TYPE_EX)
            {
                handleVBType(tempOper);
            }
            
        }
        
        // Walks backward and removes each link operation after reading it. When the loop ends,
        // tempOperList holds only the first three operations, so handleMessage builds VB rows from
        // them alone and never from raw link results.
        for (int i = tempOperList.size() - 1; i >= 3; i--)
        {
            tempOper = (Operation) tempOperList.get(i);
            tempOperList.remove(tempOper);
            // Every command id accepted here is a VB link query, base or extended. Any other
            // operation at these positions is stored as another link's ports.
            if (tempOper.getCmdid() == NSCMD_ETHN_GET_LINK || tempOper.getCmdid() == NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK
                    || tempOper.getCmdid() == NSCMD_ETHN_GET_PORTSVLANVBLINK
                    || tempOper.getCmdid() == NSCMD_ETHN_GET_LINK_EX
                    || tempOper.getCmdid() == NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK_EX
                    || tempOper.getCmdid() == NSCMD_ETHN_GET_PORTSVLANVBLINK_EX)
            {
                // 存在该设备的vb_link
                handleLinkData(tempOper);
            }
            else
            {
                // 保存下其他link的数据
                handleOtherLinkData(tempOper);
            }
        }
        
        // 如果存在vb，则查询该vb端口的Hub/Spoke属性
        if (!firstVBId.equals(""))
        {
            // Only when the first VB exists: one Hub/Spoke query for it, with vbport "0". slotid
            // is the value last written by handleVBData or handleAddMemData. addHubSpokeValue
            // later matches each output's vbport against the rows.
            Input input = null;
            Operation operation = null;
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_VBLP_HUBSPOKEN");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("vbid", firstVBId);
            input.setPartValue("vbport", "0");
            operationList.add(operation.clone());
        }
    }

    /**
     * Reads the slot from the slotid param of input row 0 and resolves board, NE type and subrack
     * type. It loads lpCount from the maxNumOfVBLP config attribute. For each of VB type, switch
     * mode and MAC address, an IsSupportModify value of "no" makes the config value replace the
     * device query. A missing or non-numeric slot or count throws NumberFormatException, which
     * performBussinessProcess turns into a null result.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = cfgDataMgr.getBoard(neid, Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue()));
        String bdCpType = String.valueOf(board.getBoardType());
        TEParseEthLanConfFile confFileObj = TEParseEthLanConfFile.getInstance();
        int neType = cfgDataMgr.getNE(neid).getNEType();
        int subrackType = TEBoardUtil.getSubrackType(neid, neType, board.getSlotID());
        
        lpCount = Integer.parseInt(confFileObj.getNodeAttrValue(neid, String.valueOf(subrackType), bdCpType,
                "maxNumOfVBLP"));
        
        // Both flags start true, and nothing in this class sets them back to true. A value of "no"
        // fixes vbtype from config; the config number goes through getVBType, so "1" becomes
        // "802.1q".
        if (confFileObj.getChildNodeAttrValue(neid, bdCpType, "vbtyperes", "IsSupportModify").equals("no"))
        {
            vbtypeModifyFlg = false;
            vbtype = getVBType(confFileObj.getChildNodeAttrValue(neid, bdCpType, "vbtyperes", "vbtype"));
        }
        
        if (confFileObj.getChildNodeAttrValue(neid, bdCpType, "vbswicthmode", "IsSupportModify").equals("no"))
        {
            vbmodeModifyFlg = false;
            // The fixed mode is kept as the raw config string. addVBAttrParam derives the study
            // type and ingress filter from it with getStudyMode and getIngressStatus.
            vbmode = confFileObj.getChildNodeAttrValue(neid, bdCpType, "vbswicthmode", "mode");
        }
        
        if (confFileObj.getChildNodeAttrValue(neid, bdCpType, "macaddress", "IsSupportModify").equals("no"))
        {
            // The config number is turned into localized text. When modification is allowed,
            // macenable is not touched here, and addVBAttrParam writes whatever it holds ("" on a
            // new bean) into every VB row.
            macenable = getMacenable(confFileObj.getChildNodeAttrValue(neid, bdCpType, "macaddress", "EnableStatus"));
        }
        
        // The mappings are removed before the superclass builds the operations, so the removed VB
        // type or bridge-mode query is never sent.
        subFunc = setSubFunc(subFunc);
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }
    
    /**
     * 移除不可修改的VB类型和工作模式对应的查询映射
     * @param subFunc SubFunc
     * @return SubFunc
     */
    public SubFunc setSubFunc(SubFunc subFunc)
    {
        // Walks the mappings from the end, so removing one does not shift those not yet visited. A
        // mapping is removed when its serial number is the VB type command and vbtypeModifyFlg is
        // false, or the bridge-mode command and vbmodeModifyFlg is false. Only the base command
        // ids are compared.
        QxMapping qxMapping = null;
        for (int i = subFunc.getQxMappingCount(); i >= 0; i--)
        {
            // When both flags are true, every mapping is kept.
            if (!vbtypeModifyFlg || !vbmodeModifyFlg)
            {
                qxMapping = subFunc.getQxMapping(i);
                if (qxMapping.getSerialno() == NSCMD_ETHN_GET_VB_TYPE && !vbtypeModifyFlg
                        || qxMapping.getSerialno() == NSCMD_ETHN_GET_BRIDGEMODE && !vbmodeModifyFlg)
                {
                    subFunc.removeQxMapping(qxMapping);
                }
            }
        }
        
        return subFunc;
    }
    
    /**
     * 对于vb查询到的结果，保存槽位中所有已存在的VB
     * @param operation Operation
     */
    public void handleVBData(Operation operation)
    {
        // Clears the slot's memory list, then adds the trimmed vbid of every output whose fault
        // code is "0". firstVBId and slotid are taken only from output 0. If that output failed,
        // firstVBId keeps its earlier value, "" on a new bean, and no link ports or Hub/Spoke
        // query are produced for any VB.
        Output[] outputs = operation.getOutput();
        Output output = null;
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
        vbInfoList.clearMemData();
        int listlen = operation.getOutputCount();
        for (int i = 0; i < listlen; i++)
        {
            // A fault code of the string "0" marks a successful output; failed outputs are
            // skipped.
            if (outputs[i].getFault(0).getCode().equals("0"))
            {
                output = outputs[i];
                if (0 == i)
                {
                    firstVBId = output.getPartValue("vbid").trim();
                    slotid = output.getPartValue("slotid");
                }
                vbInfoList.addItem(output.getPartValue("vbid").trim());
            }
        }
    }
    
    /**
     * 对于vb类型，保存槽位上已存在的对应VB上的类型
     * @param operation Operation
     */
    public void handleVBType(Operation operation)
    {
        // For each successful output whose vbtype is not VBTYPE_AD, link slots are created for
        // that VB. The slot count is lpCount, loaded earlier in getOperation. Outputs with vbtype
        // "2" get no initVBLink call.
        Output[] outputs = operation.getOutput();
        Output output = null;
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
        int listlen = operation.getOutputCount();
        for (int i = 0; i < listlen; i++)
        {
            if (outputs[i].getFault(0).getCode().equals("0")
                    && !outputs[i].getPartValue("vbtype").equals(VBTYPE_AD))
            {
                output = outputs[i];
                vbInfoList.initVBLink(output.getPartValue("vbid").trim(), lpCount);
            }
        }
    }
    
    /**
     * getVBType
     * @param vbtypeNo 编号
     * @return String lable
     */
    public static String getVBType(String vbtypeNo)
    {
        // Maps the numeric type to its label: "1" gives 802.1q, "2" gives 802.1d, "3" gives
        // 802.1ad, and any other number gives "". Non-numeric input throws NumberFormatException.
        switch (Integer.parseInt(vbtypeNo))
        {
            case 1:
                return "802.1q";
            case 2:
                return "802.1d";
            case 3:
                return "802.1ad";
            default:
                return "";
        }
    }
    
    /**
     * getVBMode
     * @param vbstudytype num
     * @param ingressfilter str
     * @return String lable
     */
    public static String getVBMode(String vbstudytype, String ingressfilter)
    {
        // Combines study type and ingress filter into a mode. ("2","1") gives "1", ("2","0") gives
        // "2" and ("1","1") gives "3". Every other pair, such as ("1","0") or values missing from
        // the device, gives "4". For modes 1 to 4, getStudyMode and getIngressStatus invert this:
        // mode "4" maps back to study "1" and ingress "0".
        if (vbstudytype.equals("2") && ingressfilter.equals("1"))
        {
            return "1";
        }
        else if (vbstudytype.equals("2") && ingressfilter.equals("0"))
        {
            return "2";
        }
        else if (vbstudytype.equals("1") && ingressfilter.equals("1"))
        {
            return "3";
        }
        else
        {
            return "4";
        }
    }
    
    /**
     * getMacenable
     * @param macenableNo 编号
     * @return String lable
     */
    public static String getMacenable(String macenableNo)
    {
        // Loads the resource file named FILE_NAME plus the current language plus ".ini". It
        // returns the text under key "diable" for 0 and "enable" for 1, and "" for any other
        // number. Non-numeric input throws.
        TEResourceUtil resUtil = null;
        StringBuffer filePath = new StringBuffer(FILE_NAME).append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        resUtil = TEResourceUtil.getInstance(filePath.toString());
        
        switch (Integer.parseInt(macenableNo))
        {
            case 0:
                return resUtil.getString("diable");
            case 1:
                return resUtil.getString("enable");
            default:
                return "";
        }
    }
    
    /**
     * 对于VB Link查询结果，将非LINK_COMMON类型的关联添加到内存中，并从结果集中删除已处理的结果
     * @param operation Operation
     */
    public void handleLinkData(Operation operation)
    {
        // Walks outputs from the end, so removeOutput does not shift entries still to be visited.
        // Every successful output is removed. Those with linktype LINK_COMMON are dropped without
        // being stored; all others, including results with no linktype part, go to
        // handleAddMemData first. Failed outputs stay in the operation.
        Output[] outputs = operation.getOutput();
        Output output = null;
        for (int i = operation.getOutputCount() - 1; i >= 0; i--)
        {
            output = outputs[i];
            if (output.getFault(0).getCode().equals("0"))
            {
                if (null != output.getPartValue("linktype")
                        && output.getPartValue("linktype").equals(LINK_COMMON))
                {
                    operation.removeOutput(output);
                    
                }
                else
                {
                    // 将该vb_link添加到内存中
                    handleAddMemData(output);
                    // 结果集里边删除
                    operation.removeOutput(output);
                }
                
            }
        }
        
    }
    
    /**
     * 将VB关联添加到内存中，并生成端口属性的查询命令
     * @param outputValue Output
     */
    public void handleAddMemData(Output outputValue)
    {
        // Derives one link from an output, in three possible shapes. A result without linktype
        // carries vbid, portid, vbport and linkid directly. A result with a non-common linktype
        // records its ingress and egress ports and linkid as other-link data. An ingressvbid or
        // egressvbid other than 65535 sets vbid and swaps which port is the VB port. The VLAN
        // values default to 65535, which addMemVBData treats as absent.
        String vbid = "";
        String linktype = "";
        String linkid = "";
        String portid = "";
        String lpid = "";
        // svlan
        String svlan = String.valueOf(NA_VALUE);
        // port type
        String porttype = "";
        // cvlan
        String cvlan = String.valueOf(NA_VALUE);
        
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
        
        // 查询到的结果为NSCMD_ETHN_GET_LINK命令
        if (null == outputValue.getPartValue("linktype"))
        {
            vbid = outputValue.getPartValue("vbid");
            portid = outputValue.getPartValue("portid");
            lpid = outputValue.getPartValue("vbport");
            linkid = outputValue.getPartValue("linkid");
            // 设置类型为vb仅和光口信息关联
            // 如果查询到对应关系中有cvlan信息，则其属于vb+port=vb_port
            if (outputValue.getPart("cvlan") == null)
            {
                linktype = "3";
                porttype = "5";
            }
            else if (outputValue.getPart("cvlan").getValue().equals(NA_VALUESTR))
            {
                linktype = "0";
                porttype = "5";
            }
            else
            {
                linktype = "1";
                porttype = "6";
                cvlan = outputValue.getPartValue("cvlan");
            }
            svlan = outputValue.getPartValue("svlan");
            
        }
        // 查询到的结果为NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK命令或NSCMD_ETHN_GET_PORTSVLANVBLINK
        if (null != outputValue.getPartValue("linktype")
                && !outputValue.getPartValue("linktype").equals(LINK_COMMON))
        {
            // Records both ports and the linkid as used by another link. The VB fields are set
            // below only if a VB id is present.
            vbInfoList.addOtherLinkPort(outputValue.getPartValue("ingressport"));
            vbInfoList.addOtherLinkPort(outputValue.getPartValue("egressport"));
            vbInfoList.addLinkIdList(outputValue.getPartValue("linkid"));
        }
        // Ingress-side VB: the VB port is the ingress port and the physical port is the egress
        // port.
        if (outputValue.getPartValue("ingressvbid") != null
                && !outputValue.getPartValue("ingressvbid").equals(String.valueOf(NA_VALUE)))
        {
            // 查询的结果来自framestar到vb的关联关系
            vbid = outputValue.getPartValue("ingressvbid");
            portid = outputValue.getPartValue("egressport");
            lpid = outputValue.getPartValue("ingressport");
        }
        // Egress-side VB, with the ports reversed. It runs after the ingress check, so it wins
        // when both ids are valid.
        if (outputValue.getPartValue("egressvbid") != null
                && !outputValue.getPartValue("egressvbid").equals(String.valueOf(NA_VALUE)))
        {
            // 查询的结果来自vb到framestar的关联关系
            vbid = outputValue.getPartValue("egressvbid");
            portid = outputValue.getPartValue("ingressport");
            lpid = outputValue.getPartValue("egressport");
        }
        
        // linktype或linkid还没有设置值时，从结果中获取
        if (linktype.equals(""))
        {
            // Results without a linktype part already set linktype above, so only link results
            // reach this.
            linktype = outputValue.getPartValue("linktype");
        }
        if (linkid.equals(""))
        {
            linkid = outputValue.getPartValue("linkid");
        }
        // Overwrites the shared slotid, which getPortAttrOper, the Hub/Spoke query and
        // handleMessage read next. A link result with no usable VB id leaves vbid as "", and
        // addNewOperation then drops it.
        slotid = outputValue.getPartValue("slotid");
        // 向内存中添加
        addNewOperation(vbid, portid, lpid, linkid, slotid, linktype, porttype, cvlan, svlan);
    }
    
    /**
     * @param vbid vb id
     * @param portid 端口id
     * @param lpid vb lp id
     * @param linkid 关联对应的link
     * @param slotid 槽位id
     * @param opertype 关联类型
     * @param porttype 端口类型
     * @param cvlan c vlan
     * @param svlan s vlan
     */
    public void addNewOperation(
            String vbid,
            String portid,
            String lpid,
            String linkid,
            String slotid,
            String opertype,
            String porttype,
            String cvlan,
            String svlan)
    {
        // 如果有一个值为空，则不向内存添加，因为若一个字段为空，则outputData里的其他字段对应项也会产生变化，导致产生不吻合记录
        if (vbid.equals("") || portid.equals("") || lpid.equals("") || linkid.equals(""))
        {
            // Drops the link before touching memory or queuing queries, so rows and port queries
            // stay in step.
            return;
        }

        // Memory is updated before the port query is queued. This step does not depend on
        // firstVBId, so links of every VB are stored.
        addMemVBData(vbid, linkid, portid, lpid, opertype, porttype, cvlan, svlan);
        
        // Queues attribute queries for the port; only ports of the first VB actually get them.
        getPortAttrOper(vbid, portid);
        
    }
    
    /**
     * 将VB关联的端口属性保存到内存中
     * @param vbid vb id
     * @param linkid 关联对应的link
     * @param portid 端口id
     * @param lpid vb lp id
     * @param opertype 关联类型
     * @param porttype 端口类型
     * @param cvlan c vlan
     * @param svlan s vlan
     */
    public void addMemVBData(
            String vbid,
            String linkid,
            String portid,
            String lpid,
            String opertype,
            String porttype,
            String cvlan,
            String svlan)
    {
        // Stores the link only if the VB was recorded by handleVBData in this call. Links to
        // unknown VBs are ignored.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
        if (vbInfoList.hasVB(vbid))
        {
            // A bidirectional link with both VLANs at 65535 uses the short setPortAttribute form,
            // which only marks the port. Every other link passes type, port type and both VLANs.
            if (opertype.equals(Bidirection_VBLink) && cvlan.equals(String.valueOf(NA_VALUE))
                    && svlan.equals(String.valueOf(NA_VALUE)))
            {
                // 暂时设置vb类型等属性设置为空，主要标记所影响的光口
                vbInfoList.setPortAttribute(linkid, vbid, lpid, portid, Bidirection_VBLink);
            }
            else
            {
                vbInfoList.setPortAttribute(vbid, linkid, lpid, portid, Bidirection_VBLink, opertype, porttype, cvlan,
                        svlan);
            }
        }
    }
    
    /**
     * Identifies a port by slot and port number for de-duplication in portKeysUsed.
     */
    private class PortKey
    {
        
        /** 槽位号 */
        private int slotidValue;
        
        /** 端口号 */
        private int portValue;
        
        // 构造函数
        public PortKey(int slotID, int portID)
        {
            slotidValue = slotID;
            portValue = portID;
        }
        
        // 访问器
        public int getSlotid()
        {
            return slotidValue;
        }
        
        public int getPort()
        {
            return portValue;
        }
        
        /**
         * equals
         * @param objValue Object
         * @return boolean
         */
        public boolean equals(Object objValue)
        {
            if (null == objValue)
            {
                return false;
            }
            
            if (this == objValue)
            {
                return true;
            }
            
            if (!(objValue instanceof PortKey))
            {
                return false;
            }
            
            PortKey other = (PortKey) objValue;
            
            return (this.slotidValue == other.getSlotid()) && (this.portValue == other.getPort());
        }
        
        /**
         * hashCode
         * @return int
         */
        public int hashCode()
        {
            int prime = 3;
            int result = prime * slotidValue + portValue;
            return result;
        }
    }
    
    /**
     * 获取port属性查询命令
     * @param vbid 端口对应的vb
     * @param portid 端口名称
     */
    public void getPortAttrOper(String vbid, String portid)
    {
        // 同一个端口可能被多次关联，已查询过的端口直接舍弃，PortKey用来表示唯一的端口
        PortKey portKey = new PortKey(Integer.valueOf(slotid), Integer.valueOf(portid));
        // The port is marked as used before the first-VB check. A port first linked to another VB
        // is therefore never queried, even if a later link ties it to the first VB.
        if (portKeysUsed.contains(portKey))
        {
            return;
        }
        else
        {
            portKeysUsed.add(portKey);
        }
        
        // Integer.parseInt(slotid) throws if handleAddMemData stored a null or non-numeric slot.
        int brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid));
        Operation operation = null;
        Input input = null;
        
        // 只查询第一个VB关联的端口属性
        if (vbid.equals(firstVBId))
        {
            // 1.查询以太网端口类型
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PORT_TYPE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", portid);
            operationList.add(operation.clone());
            
            // Ports at or above VCTRUNC_FLG skip the enable and work-mode queries; their rows keep
            // "-" for those columns.
            if (Integer.parseInt(portid) < VCTRUNC_FLG)
            {
                // 过滤虚拟tunnel端口
                // 2.查询相关以太网属性
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PORTENABLE");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", portid);
                operationList.add(operation.clone());
                
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_ETHWORKMODE");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", portid);
                operationList.add(operation.clone());
                
            }
            // 3.查询相关以太网的默认vlan tag属性
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_ETHTAG");
            input = operation.getInput();
            // This input is keyed slotID, unlike the slotid used by the other queries.
            input.setPartValue("slotID", slotid);
            input.setPartValue("port", portid);
            operationList.add(operation.clone());
            
            // 4.查询以太网端口VLAN信息
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_VLANID");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", portid);
            operationList.add(operation.clone());
            
            // 对于特定单板获取端口速率和服务属性
            if ((brdType == 2272 || brdType == 3005) && Integer.parseInt(portid) > 4 && Integer.parseInt(portid) < 32768)
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                // The port is keyed portID here, and setPortAttrValue matches this result on the
                // output's portID part.
                input.setPartValue("portID", portid);
                operationList.add(operation.clone());
                
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PAYLOADTYPE");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", portid);
                input.setPartValue("path", "1");
                operationList.add(operation.clone());
            }
            
        }
    }
    
    /**
     * 对于others Link,添加到集合中
     * @param operation Operation
     */
    public void handleOtherLinkData(Operation operation)
    {
        // Records srcPort, snkPort and linkID of every successful output in the slot's memory
        // list; failed outputs are ignored.
        Output[] outputs = operation.getOutput();
        Output output = null;
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
        
        for (int i = operation.getOutputCount() - 1; i >= 0; i--)
        {
            output = outputs[i];
            if (output.getFault(0).getCode().equals("0"))
            {
                vbInfoList.addOtherLinkPort(output.getPartValue("srcPort"));
                vbInfoList.addOtherLinkPort(output.getPartValue("snkPort"));
                vbInfoList.addLinkIdList(output.getPartValue("linkID"));
            }
        }
    }
    
    /**
     * 将所有业务的处理结果对象转换成数据模型
     * @param neid 网元id
     * @param operationList 操作结果集
     * @param subfunc 功能模型
     * @param secondSendErrRow 错误行
     */
    public void handleMessage(
            int neid,
            ArrayList operationList,
            SubFunc subfunc,
            RowErrors secondSendErrRow)
    {
        // Runs the pre-conversion hook on tempOperList, which now holds only the first three
        // operations. With them it passes the empty-result codes to the converter. If the
        // converter's last row carries row errors, it is treated as the error row: rowlen excludes
        // it from VB formatting, and its errors are kept for addErrAttr and addErrRow. Link-port
        // rows for the first VB follow. Second-round values are filled in, then the error rows and
        // global code are set.
        doBeforeHandleMessage(neid, tempOperList, subfunc, subfunc.getFilterErrCodeList());
        ArrayList errcodeList = new ArrayList();
        errcodeList.add(Integer.parseInt(QUERYRESULT_EMPTY));
        errcodeList.add(Integer.parseInt(QUERYRESULT_EMPTY_1800));
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, tempOperList, errcodeList);
        
        int rowlen = outputData.getBussinessParams().getRowParamsCount();
        RowErrors[] rowerrors = null;
        
        // Only the last row is checked, so rows 0 to rowlen-1 are taken as VB rows.
        if (rowlen > 0 && outputData.getBussinessParams().getRowParams(rowlen - 1).getRowErrorsCount() > 0)
        {
            rowlen--;
            rowerrors = outputData.getBussinessParams().getRowParams(rowlen).getRowErrors();
        }
        
        // 为展现页面添加VB类型和工作模式
        addVBAttrParam(rowlen);
        
        // 展现出错的VB和link的属性
        rowerrors = addErrAttr(rowerrors);
        
        // 存在VB时，添加第一个VB的端口关联行
        if (!firstVBId.equals(""))
        {
            // Appends one row per link port of the first VB after the VB rows. Their "-"
            // placeholders are overwritten below.
            initLinkPortParam();
        }
        
        // Everything below runs only when second-round operations were queued. Otherwise the
        // global error code stays as set by the converter.
        if (null != operationList && 0 != operationList.size())
        {
            Operation rOperation = null;
            ArrayList errrowList = new ArrayList();
            RowParams rowparam = null;
            TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
            String nename = ne.getNEName();
            String boardname = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(slotid)).getBoardName();
            Param paramValue = null;
            if (null == secondSendErrRow)
            {
                // Successful send: the failing operations become error rows and are removed, so
                // only good results are used to fill the port rows.
                errrowList = addErrRow(operationList, nename, boardname);
            }
            else
            {
                // Failed send: one error row describes the whole port-attribute query. Its slot
                // comes from the first queued operation, which also overwrites the shared slotid.
                rOperation = (Operation) operationList.get(0);
                paramValue = new Param("nename", nename);
                secondSendErrRow.addParam(paramValue);
                
                slotid = rOperation.getInput().getPartValue("slotid");
                paramValue = new Param("slotid", slotid);
                secondSendErrRow.addParam(paramValue);
                
                boardname = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(slotid))
                        .getBoardName();
                paramValue = new Param("boardname", boardname);
                secondSendErrRow.addParam(paramValue);
                
                paramValue = new Param("attrid", "queryportattr");
                secondSendErrRow.addParam(paramValue);
                
                errrowList.add(secondSendErrRow);
                
                // Clearing the list skips the fill-in step, so the port rows keep "-".
                operationList.clear();
                
            }
            
            paramValue = null;
            
            if (0 != operationList.size())
            {
                int paramlen = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < paramlen; i++)
                {
                    rowparam = outputData.getBussinessParams().getRowParams(i);
                    // Rows marked isVBData "1" by addVBAttrParam are skipped. Link-port rows carry
                    // "0" from initLinkPortParam.
                    if (!rowparam.getParam("isVBData").getValue().equals("1"))
                    {
                        // 非VB数据行，即端口关联行
                        String portid = rowparam.getParam("portid").getValue();
                        String vbport = rowparam.getParam("vbport").getValue();
                        
                        setPortAttrValue(rowparam, portid, vbport);
                        
                    }
                }
                
            }
            
            // 添加错误行
            addErrRow(rowerrors, errrowList);
            
            // Runs after the error rows are gathered, because errrowList decides the code.
            setGlobalErrCode(errrowList);
        }
        
    }
    
    /**
     * 将查询的属性对应的出错信息保存起来
     * @param operationList 操作结果集
     * @param nename 网元名称
     * @param boardname 单板名称
     * @return 错误行集合
     */
    public ArrayList addErrRow(ArrayList operationList, String nename, String boardname)
    {
        // Walks backward so that remove(i) does not shift entries still to be visited. Only the
        // fault of output 0 is checked. Codes "0" and "39691" are not turned into error rows, and
        // those operations stay in the list.
        ArrayList errrowList = new ArrayList();
        RowErrors rowerr = null;
        Operation operation = null;
        
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            operation = (Operation) operationList.get(i);
            if (!operation.getOutput(0).getFault(0).getCode().equals("0")
                    && !operation.getOutput(0).getFault(0).getCode().equals("39691"))
            {
                // 将错误信息转换为错误行
                rowerr = handleErrAttrValue(operation, nename, boardname);
                errrowList.add(rowerr);
                operationList.remove(i);
            }
        }
        
        return errrowList;
    }
    
    /**
     * 为vb页面对应的行添加VB类型和工作模式
     * @param rowlen 新建行长度
     */
    public void addVBAttrParam(int rowlen)
    {
        // Formats rows 0 to rowlen-1. A fixed vbtype replaces the device value. A fixed vbmode
        // sets the switch type and derives the other two columns, so vbmode "3" gives study "1"
        // and ingress "1". Otherwise the switch type is computed from the row's device values
        // through getVBMode. Every row gets macenable and isVBData "1", which handleMessage later
        // uses to tell VB rows from port rows.
        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rowlen; i++)
        {
            if (!vbtypeModifyFlg)
            {
                rowparams[i].getParam("vbtype").setValue(vbtype);
            }
            
            if (!vbmode.equals(""))
            {
                rowparams[i].getParam("vbswitchtype").setValue(vbmode);
                rowparams[i].getParam("vbstudytype").setValue(getStudyMode(vbmode));
                rowparams[i].getParam("ingressfilter").setValue(getIngressStatus(vbmode));
                
            }
            else
            {
                String vbswitchtype = getVBMode(rowparams[i].getParam("vbstudytype").getValue(), rowparams[i].getParam(
                        "ingressfilter").getValue());
                rowparams[i].getParam("vbswitchtype").setValue(vbswitchtype);
            }
            
            outputData.getBussinessParams().getRowParams(i).getParam("macaddrenable").setValue(macenable);
            outputData.getBussinessParams().getRowParams(i).getParam("isVBData").setValue("1");
        }
    }
    
    /**
     * 对展现的错误加入命令字
     * @param rowerrors 错误行
     * @return 错误行
     */
    public RowErrors[] addErrAttr(RowErrors[] rowerrors)
    {
        // Tags each converter error row: rows with a vbid param get "queryvb", all others
        // "queryvblink". Null or empty input is returned unchanged.
        Param paramValue = null;
        if (null != rowerrors && rowerrors.length > 0)
        {
            for (int i = 0; i < rowerrors.length; i++)
            {
                paramValue = new Param();
                if (null != rowerrors[i].getParam("vbid"))
                {
                    paramValue.setName("attrid");
                    paramValue.setValue("queryvb");
                }
                else
                {
                    paramValue.setName("attrid");
                    paramValue.setValue("queryvblink");
                }
                rowerrors[i].addParam(paramValue);
            }
        }
        return rowerrors;
    }
    
    /**
     * 初始化VBLP对应的vb
     */
    public void initLinkPortParam()
    {
        // Uses the slot from the input data and the first VB; nothing is added when that VB has no
        // link ports in memory.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        initLinkPortParam(neid, slotID, firstVBId, outputData);
        
    }
    
    /**
     * 初始化VBLP对应的vb
     * @param neid netid
     * @param slotID slot
     * @param vbIDStr vb  id
     * @param outputData 输出数据模型
     */
    public static void initLinkPortParam(int neid, int slotID, String vbIDStr, Datainterface outputData)
    {
        // Builds one row per link port of the VB from memory. Link id, VB port, port id, name and
        // VLANs come from memory, and the attribute columns start as "-". The two board-specific
        // columns are added only for board types 2272 and 3005, matching the queries queued in
        // getPortAttrOper. Each row is marked isVBData "0" and carries the port's active flag.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
        ArrayList rvbLinkList = vbInfoList.getLinkPorts(vbIDStr);
        Param param = null;
        TELinkPortInfo rLinkPort = null;
        
        for (int i = 0; i < rvbLinkList.size(); i++)
        {
            rLinkPort = (TELinkPortInfo) rvbLinkList.get(i);
            RowParams rowparam = new RowParams();
            param = new Param("linkid", rLinkPort.getStrPrpValue("linkid"));
            rowparam.addParam(param);
            String vbport = rLinkPort.getLpNo();
            param = new Param("vbport", vbport);
            rowparam.addParam(param);
            String portid = rLinkPort.getStrPrpValue("portId");
            param = new Param("portid", portid);
            rowparam.addParam(param);
            param = new Param("portname", rLinkPort.getStrPrpValue("portName"));
            rowparam.addParam(param);
            param = new Param("direction", rLinkPort.getStrPrpValue("portName"));
            rowparam.addParam(param);
            param = new Param("cvlan", rLinkPort.getStrPrpValue("cvlan"));
            rowparam.addParam(param);
            param = new Param("svlan", rLinkPort.getStrPrpValue("svlan"));
            rowparam.addParam(param);
            
            param = new Param("porttype", "-");
            rowparam.addParam(param);
            param = new Param("portenable", "-");
            rowparam.addParam(param);
            param = new Param("portTag", "-");
            rowparam.addParam(param);
            param = new Param("VLAN", "-");
            rowparam.addParam(param);
            param = new Param("VLANPRIORITY", "-");
            rowparam.addParam(param);
            param = new Param("ATTR_ETHOVERSDH_MAC_WORKMODE", "-");
            rowparam.addParam(param);
            
            int brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            if (brdType == 2272 || brdType == 3005)
            {
                param = new Param("portModel", "-");
                rowparam.addParam(param);
                param = new Param("portSpeedLevel", "-");
                rowparam.addParam(param);
            }
            
            param = new Param("hubspoke", "-");
            rowparam.addParam(param);
            
            param = new Param("isVBData", "0");
            rowparam.addParam(param);
            
            // 设置是否为动态端口
            param = new Param("isactive", String.valueOf(rLinkPort.getIsActive()));
            rowparam.addParam(param);
            
            outputData.getBussinessParams().addRowParams(rowparam);
        }
    }
    
    /**
     * 将错误信息转换到错误模型中
     * @param operation 操作结果集
     * @param nename 网元名称
     * @param boardname 单板名称
     * @return outputData中的错误模型
     */
    public RowErrors handleErrAttrValue(Operation operation, String nename, String boardname)
    {
        // Builds an error row for a failed second-round operation and overwrites the shared slotid
        // with the input's slot. A vbid part marks a Hub/Spoke query, giving lpNo and attrid
        // "queryhub". A port part marks a port query, giving portid and attrid "queryportattr".
        // The message comes from the numeric fault code of output 0.
        RowErrors rowerr = new RowErrors();
        Param param = new Param("nename", nename);
        rowerr.addParam(param);
        
        slotid = operation.getInput().getPartValue("slotid");
        param = new Param("slotid", slotid);
        rowerr.addParam(param);
        param = new Param("boardname", boardname);
        rowerr.addParam(param);
        
        if (operation.getInput().getPart("vbid") != null)
        {
            param = new Param("lpNo", operation.getInput().getPartValue("vbport"));
            rowerr.addParam(param);
            param = new Param("attrid", "queryhub");
            rowerr.addParam(param);
        }
        if (operation.getInput().getPart("port") != null)
        {
            param = new Param("portid", operation.getInput().getPartValue("port"));
            rowerr.addParam(param);
            param = new Param("attrid", "queryportattr");
            rowerr.addParam(param);
        }
        // 错误机制
        rowerr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(operation.getOutput(0).getFault(0)
                .getCode())));
        
        return rowerr;
        
    }
    
    /**
     * 设置outputData端口属性的值
     * @param rowparam RowParams
     * @param portid 端口
     * @param vbport port
     */
    public void setPortAttrValue(RowParams rowparam, String portid, String vbport)
    {
        // Scans every second-round operation for each port row. Each command fills its column when
        // output 0's port equals the row's port, and rows whose portid is "0" are never matched.
        // For the payload type, ports "3" and "4" get the fixed value "258" whatever port the
        // operation was for. Hub/Spoke results are matched by vbport instead of port.
        for (int j = 0; j < operationList.size(); j++)
        {
            Operation operation = (Operation) operationList.get(j);
            if (operation.getCmdid() == NSCMD_ETHN_GET_PORT_TYPE || operation.getCmdid() == NSCMD_ETHN_GET_PORT_TYPE_EX)
            {
                if (!portid.equals(ADD_SVLAN_BASE_PORT)
                        && portid.equals(operation.getOutput(0).getPartValue("port")))
                {
                    String porttype = operation.getOutput(0).getPartValue("PE_TYPE");
                    rowparam.getParam("porttype").setValue(porttype);
                    
                }
            }
            else if (operation.getCmdid() == NSCMD_ETHN_GET_PORTENABLE
                    || operation.getCmdid() == NSCMD_ETHN_GET_PORTENABLE_EX)
            {
                if (!portid.equals(ADD_SVLAN_BASE_PORT)
                        && portid.equals(operation.getOutput(0).getPartValue("port")))
                {
                    String portenable = operation.getOutput(0).getPartValue("ATTR_ETHOVERSDH_MAC_ENABLE");
                    rowparam.getParam("portenable").setValue(portenable);
                    
                }
            }
            else if (operation.getCmdid() == NSCMD_ETHN_GET_ETHTAG || operation.getCmdid() == NSCMD_ETHN_GET_ETHTAG_EX)
            {
                if (!portid.equals(ADD_SVLAN_BASE_PORT)
                        && portid.equals(operation.getOutput(0).getPartValue("port")))
                {
                    String temp = operation.getOutput(0).getPartValue("portTag");
                    rowparam.getParam("portTag").setValue(temp);
                }
            }
            else if (operation.getCmdid() == NSCMD_ETHN_GET_VLANID || operation.getCmdid() == NSCMD_ETHN_GET_VLANID_EX)
            {
                if (!portid.equals(ADD_SVLAN_BASE_PORT)
                        && portid.equals(operation.getOutput(0).getPartValue("port")))
                {
                    String temp = operation.getOutput(0).getPartValue("VLAN");
                    rowparam.getParam("VLAN").setValue(temp);
                    temp = operation.getOutput(0).getPartValue("VLANPRIORITY");
                    rowparam.getParam("VLANPRIORITY").setValue(temp);
                }
            }
            else if (operation.getCmdid() == NSCMD_ETHN_GET_ETHWORKMODE
                    || operation.getCmdid() == NSCMD_ETHN_GET_ETHWORKMODE_EX)
            {
                if (!portid.equals(ADD_SVLAN_BASE_PORT)
                        && portid.equals(operation.getOutput(0).getPartValue("port")))
                {
                    String temp = operation.getOutput(0).getPartValue("ATTR_ETHOVERSDH_MAC_WORKMODE");
                    rowparam.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").setValue(temp);
                }
            }
            else if (operation.getCmdid() == NSCMD_CFG_GET_PORT)
            {
                if (!portid.equals(ADD_SVLAN_BASE_PORT)
                    && portid.equals(operation.getOutput(0).getPartValue("portID")))
                {
                    String temp = operation.getOutput(0).getPartValue("portType");
                    rowparam.getParam("portModel").setValue(temp);
                }
            }
            else if (operation.getCmdid() == NSCMD_CFG_GET_PAYLOADTYPE)
            {
                if(!portid.equals("3") && !portid.equals("4"))
                {
                    if (!portid.equals(ADD_SVLAN_BASE_PORT)
                        && portid.equals(operation.getOutput(0).getPartValue("port")))
                    {
                        String temp = operation.getOutput(0).getPartValue("W32PORT_ATTR_ST_SERVICETYPE");
                        rowparam.getParam("portSpeedLevel").setValue(temp);
                    }
                }
                else
                {
                    rowparam.getParam("portSpeedLevel").setValue("258");
                }
            }
            else if (operation.getCmdid() == NSCMD_ETHN_GET_VBLP_HUBSPOKEN
                    || operation.getCmdid() == NSCMD_ETHN_GET_VBLP_HUBSPOKEN_EX)
            {
                addHubSpokeValue(rowparam, vbport, operation);
            }
        }
    }
    
    /**
     * 设置hubspokevalue
     * @param rowparam 某一行的模型
     * @param vbport vbport信息
     * @param operation 内容模型
     */
    public void addHubSpokeValue(RowParams rowparam, String vbport, Operation operation)
    {
        // Takes the hubspoke value from the first output whose vbport equals the row's; if none
        // matches, the column keeps "-".
        int outputlen = operation.getOutputCount();
        for (int k = 0; k < outputlen; k++)
        {
            if (vbport.equals(operation.getOutput(k).getPartValue("vbport")))
            {
                String hubspoke = operation.getOutput(k).getPartValue("hubspoke");
                rowparam.getParam("hubspoke").setValue(hubspoke);
                break;
            }
        }
    }
    
    /**
     * 添加错误行到outputData中
     * @param rowerrors 错误行
     * @param errrowList 某一行模型
     */
    public void addErrRow(RowErrors[] rowerrors, ArrayList errrowList)
    {
        // Merges the converter's error rows and the second-round error rows into one new
        // RowParams. That row is appended only when it holds at least one error.
        int ii;
        RowParams rowparam = new RowParams();
        
        if (rowerrors != null)
        {
            rowparam.setRowErrors(rowerrors);
        }
        
        int errlen = errrowList.size();
        for (ii = 0; ii < errlen; ii++)
        {
            rowparam.addRowErrors((RowErrors) errrowList.get(ii));
        }
        
        if (0 != rowparam.getRowErrorsCount())
        {
            outputData.getBussinessParams().addRowParams(rowparam);
        }
        
    }
    
    /**
     * 设置全局错误码
     * @param errrowList 某一行模型集合
     */
    public void setGlobalErrCode(ArrayList errrowList)
    {
        // 错误机制
        if (errrowList.size() == 0 && outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (errrowList.size() <= 0 && outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            // 错误码：全部无法显示数据
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else
        {
            // 部分显示
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
    }
    // 根据vb的工作模式，获取学习类型
    
    /**
     * getStudyMode
     * @param vbmode str
     * @return String
     */
    public static String getStudyMode(String vbmode)
    {
        // Study type from a VB mode: modes 1 and 2 give "2", modes 3 and 4 give "1", any other
        // number gives "". Non-numeric input throws.
        switch (Integer.parseInt(vbmode))
        {
            case 1:
            case 2:
                return "2";
            case 3:
            case 4:
                return "1";
            default:
                return "";
        }
    }
    
    // 根据vb的工作模式，获取输入过滤状态
    
    /**
     * getIngressStatus
     * @param vbmode str
     * @return String
     */
    public static String getIngressStatus(String vbmode)
    {
        // Ingress filter from a VB mode: modes 1 and 3 give "1", modes 2 and 4 give "0", any other
        // number gives "". Together with getStudyMode this inverts getVBMode for modes 1 to 4.
        switch (Integer.parseInt(vbmode))
        {
            case 1:
            case 3:
                return "1";
            case 2:
            case 4:
                return "0";
            default:
                return "";
        }
    }
}
