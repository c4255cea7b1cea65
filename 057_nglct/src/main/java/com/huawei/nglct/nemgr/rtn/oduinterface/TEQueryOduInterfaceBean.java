/*
 * Answers ODU interface queries: it adds board-version and IF mode or bandwidth commands to the
 * generic query bean's command list for certain boards, then turns the network element's replies
 * into table rows. getGenCfgAttrDesPath sets isMODU, getQueryOperationList builds the commands,
 * and handleMessage takes the extra replies out, has TEGenCfgDataConvertor build rows from the
 * rest, and rewrites each row's raw values as display text. Most numeric rewrites use shared
 * helpers: signed tenths read through a short cast, or thousandths shown with three decimals.
 * isMODU, needRepair and ifBandwidth are instance state carried between calls, so
 * getGenCfgAttrDesPath must run before handleMessage for the MODU handling to apply.
 */
package com.huawei.nglct.nemgr.rtn.oduinterface;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * ODU接口查询业务Bean
 */

public class TEQueryOduInterfaceBean extends TEGenCfgQueryBean
{
    /**
     * The names below are keys looked up in reply outputs and converted rows; most are passed to
     * the handler that rewrites that one value.
     */
    private static final String                   FACTORYINFO                       = "W32BRD_ATTR_FACTORYINFO";

    private static final String                   TRANSMITPOWER                     = "W32BRD_ATTR_TRANSMITPOWER";

    private static final String                   TRANSMIT_FREQ                     = "TRANSMIT_FREQ";

    /**
     * Name of the operation whose replies become the comma list stored on every row as txfreq.
     */
    private static final String NSCMD_RTN_CFG_GET_ALL_VALID_TXFREQ_WBID             = "NSCMD_RTN_CFG_GET_ALL_VALID_TXFREQ_WBID";

    private static final String MAXTRANSMITPOWER                                    = "W32BRD_ATTR_MAXTRANSMITPOWER";

    private static final String TXTHRESHOLDHIGH                                     = "W32BRD_ATTR_TXTHRESHOLDHIGH";

    private static final String TXTHRESHOLDLOW                                      = "W32BRD_ATTR_TXTHRESHOLDLOW";

    private static final String RXTHRESHOLDHIGH                                     = "W32BRD_ATTR_RXTHRESHOLDHIGH";

    private static final String RXTHRESHOLDLOW                                      = "W32BRD_ATTR_RXTHRESHOLDLOW";

    private static final String RECEIVEPOWER                                        = "W32BRD_ATTR_RECEIVEPOWER";

    private static final String ACTTRANSMITPOWER                                    = "W32BRD_ATTR_ACTTRANSMITPOWER";

    private static final String ACTRECEIVEPOWER                                     = "W32BRD_ATTR_ACTRECEIVEPOWER";

    private static final String TRANSMITFRE                                         = "W32BRD_ATTR_TRANSMITFRE";

    private static final String TRINTERVAL                                          = "W32BRD_ATTR_TRINTERVAL";

    private static final String ACTTRANSMITFRE                                      = "W32BRD_ATTR_ACTTRANSMITFRE";

    private static final String ACTTRECEIVEFRE                                      = "W32BRD_ATTR_ACTTRECEIVEFRE";

    private static final String ACTTRINTERVAL                                       = "W32BRD_ATTR_ACTTRINTERVAL";

    private static final String WORKRANGE                                           = "W32BRD_ATTR_WORKRANGE";

    private static final String LOWFRE                                              = "LOWFRE";

    private static final String LOWPOWER                                            = "LOWPOWER";

    private static final String ACTRANGEOFPOWER                                     = "W32BRD_ATTR_ACTRANGEOFPOWER";
    
    private static final String W32BRD_ATTR_CURFILTERBANDWIDTH                      = "W32BRD_ATTR_CURFILTERBANDWIDTH";
    
    private static final String W32BRD_ATTR_CURFILTERBANDWIDTH_NUM                  = "W32BRD_ATTR_CURFILTERBANDWIDTH_NUM";
    
    private static final String W32BRD_ATTR_CURFILTERBANDWIDTH_ALL                  = "W32BRD_ATTR_CURFILTERBANDWIDTH_ALL";
    
    private static final String W32BRD_ATTR_TRINTERVAL_NUM                          = "W32BRD_ATTR_TRINTERVAL_NUM";
    
    private static final String W32BRD_ATTR_TRINTERVAL_LIST                         = "W32BRD_ATTR_TRINTERVAL_LIST";

    private static final String W32BRD_ATTR_INTERFREBANDWIDTH                       = "W32BRD_ATTR_INTERFREBANDWIDTH";

    private static final String RECEIVEFRE                                          = "W32BRD_ATTR_RECEIVEFRE";

    private static final String RECEIVEFREMIN                                       = "W32BRD_ATTR_RECEIVEFREMIN";

    private static final String RECEIVEFREMAX                                       = "W32BRD_ATTR_RECEIVEFREMAX";

    private static final String SLAVERECEIVEPOWER                                   = "W32BRD_ATTR_SLAVERECEIVEPOWER";

    private static final String SLAVERECEIVEPOWERTHRDHIGH                           = "W32BRD_ATTR_SLAVERECEIVEPOWERTHRDHIGH";

    private static final String SLAVERECEIVEPOWERLOW                                = "W32BRD_ATTR_SLAVERECEIVEPOWERLOW";
    
    private static final String SLAVEACTRECEIVEPOWER                                = "W32BRD_ATTR_SLAVEACTRECEIVEPOWER";

    /** 网元不支持该命令的错误码 **/
    private static final String NOTSUPPORTCOMMAND                                   = "38751";

    /** 无线接口运行模式不匹配的错误码 */                            
    private static final String NSERR_CFG_RADIO_IF_BAD_RUNNINGMODE                  = "57936";

    /**
     * 衰落告警门限属性
     */
    private static final String FADE_ALM_TH = "fadeAlmTH";

    private boolean                              isMODU                            = false;                  //是否为MODU射频单元

    /**
     * Set in handleMessage from the ODU version reply, then overwritten by repairRSSI from the IF
     * mode or bandwidth reply; when true at row time, each row gets an ifBandwidth parameter. It
     * is only assigned in those two places, so it keeps its last value until one of them runs
     * again.
     */
    private boolean needRepair = false;
    
    /**
     * Host version of the NE, read in getQueryOperationList and compared there as a plain string.
     */
    private String neVersion;
    
    /**
     * Last IF mode or bandwidth value stored by getIFBandwidth, "0" until a successful reply sets
     * it; copied into rows when needRepair is true.
     */
    private String ifBandwidth = "0";
    
    /**
     * 本地化DecimalFormatSymbols对象
     */
    private static final DecimalFormatSymbols US_Symbols = new DecimalFormatSymbols(Locale.US);
    
    /**
     * 获取配置描述文件路径，MODU使用单独的描述文件
     * 
     * @param subFunc
     * @return
     */
    public String getGenCfgAttrDesPath(SubFunc subFunc)
    {
        // Side effect: handleMessage later reads isMODU to decide whether default path and port
        // parts are added, so this must already have run for the same neid and slotId.
        isMODU = TEIFODUCommonBean.isMODURFUnit(neid, slotId);
        if (isMODU)
        {
            // MODU units always use this fixed descriptor in place of the one configured on the
            // sub-function.
            return "rtn/conf/gencfg/moduinterfaceqx.xml";
        }
        else
        {
            return subFunc.getGenCfgAttrDesPath().getContent();
        }
    }

    /**
     * Odu接口查询，增加什么指令需要根据业务需求修改。
     * 
     * @param funCmd
     * @param inputData
     * @return
     */
    @Override
    public ArrayList getQueryOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        // Starts from the commands the generic bean builds for the request; the code below only
        // appends to this list.
        ArrayList operationList = super.getQueryOperationList(funCmd, inputData);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Assumes the NE is in the list; a null NE would throw here, before the try block.
        neVersion = ne.getHostVersion();

        // compareTo on strings is lexicographic, so the host version is compared character by
        // character against the dotted value built here. An NE at or above it, or one flagged with
        // the compensation attribute, gets no extra commands, so handleMessage finds no version
        // reply to act on.
        if (  (  neVersion.compareTo(StringUtil.concatStringWithDot("5",
                                                                    "54",
                                                                    "03",
                                                                    "13")) >= 0 )
           || TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_RTN_CFG_ODUINTERFACE","TE_ATTR_RTN_ODU_NEED_COMPENSATE") )
        {
            return operationList;
        }
        else
        {
            // Returning here keeps a null list from reaching the add calls below.
            if (null == operationList || operationList.isEmpty())
            {
                return operationList;
            }
        }
        try
        {
            //获取用户选择单板slotid
            RowParams row = inputData.getBussinessParams().getRowParams(0);
            // i is declared outside the loop so the check after it can tell whether a match was
            // found.
            int i = 0;
            for (i = 0; i < row.getParamCount(); i++)
            {
                String attriId = row.getParam(i).getValue();

                // The row's parameter values are attribute ids; the extra commands are needed only
                // when one of the two active receive power attributes is requested.
                if (attriId.equals("W32BRD_ATTR_ACTRECEIVEPOWER") || attriId.equals("W32BRD_ATTR_SLAVEACTRECEIVEPOWER"))
                {
                    break;
                }
            }

            // Neither receive power attribute was requested, so the base list is enough.
            if (i >= row.getParamCount())
            {
                return operationList;
            }

            // slotid is the slot number as shown to the user; subtracting slotRelation gives the
            // board slot used for the board type and the two IF commands. For example, if
            // slotRelation were 1, a slotid of "5" would query board slot 4.
            String slotID = row.getParam("slotid").getValue();
            //获取单板类型
            int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
            // slotRelation depends on the device type of the NE.
            int slotRelation = TEEquipmentDescription.getInstance()
                    .getSlotRelation(TEGetNEDomainVersion.getInstance().getDevType(neType));
            // Integer.valueOf throws on a non-numeric slotid; the catch below logs that, and the
            // list is returned with whatever was added up to then.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotID) - slotRelation);
            //特定中频单板需额外查询ODU软件版本和中频带宽
            if (boardType == 0x0408 || boardType == 0x0409 || boardType == 0x060C
                    || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                                                                        "TE_FUNC_RTN_CFG_IFINTERFACE",
                                                                        "TE_ATTR_RTN_IF_IS_IF1AB")
                    || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                                                                        "TE_FUNC_RTN_CFG_IFINTERFACE",
                                                                        "TE_ATTR_RTN_IF_IS_IFH2"))
            {
                // The reply of this version query becomes needRepair in handleMessage, through
                // getODUVersion.
                Operation odu_soft_ver_oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BD_VER");
                // The version command takes the slotid unchanged, while both IF commands below
                // take the shifted slot.
                odu_soft_ver_oper.getInput().setPartValue("slotID", slotID);
                operationList.add(odu_soft_ver_oper);

                // Boards that are neither the 0x060C type nor flagged IFH2 are asked for the radio
                // IF mode; the rest are asked for IF bandwidth, on the same shifted slot and port
                // 0. getIFBandwidth reads W32PORT_ATTR_RADIOWORKMODE or bandwidth from whichever
                // reply comes back.
                if (boardType != 0x060C
                    && !TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                                                                        "TE_FUNC_RTN_CFG_IFINTERFACE",
                                                                        "TE_ATTR_RTN_IF_IS_IFH2"))
                {
                    Operation if_mode_oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_IFMODE");
                    if_mode_oper.getInput().setPartValue("slotid", String.valueOf(Integer.valueOf(slotID) - slotRelation));
                    if_mode_oper.getInput().setPartValue("port", "0");
                    operationList.add(if_mode_oper);
                }
                else
                {
                    Operation if_bandwidth_oper = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_GET_IF_BANDWIDTH");
                    if_bandwidth_oper.getInput().setPartValue("slotid", String.valueOf(Integer.valueOf(slotID) - slotRelation));
                    if_bandwidth_oper.getInput().setPartValue("portid", "0");
                    operationList.add(if_bandwidth_oper);

                }
            }
        }
        catch (Exception e)
        {
            // Failures are logged and not thrown, so the query still runs with the commands
            // already in the list.
            TELogFactory.getNormalLogger().error("TEQueryOduInterfaceBean.getQueryOperationList() fail!", e);
        }
        return operationList;
    }

    /**
     * 处理查询返回的指令结果，并转换成界面数据
     * 
     * @param neid
     * @param subfunc
     * @param operationList
     * @param filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // Stays empty unless a valid TX frequency reply is found; every kept row then gets it as
        // txfreq.
        String avliablefreLis = "";

        // Holds clones of the IF mode and bandwidth replies for repairRSSI, which reads them after
        // conversion. Since the scan runs backwards, they are stored in reverse of their order in
        // operationList.
        ArrayList<Operation> operList = new ArrayList<Operation>();

        if (null != operationList)
        {
            int count = 0;
            Operation oper = null;
            // Walks backwards so remove(i) does not shift entries still to be visited. The
            // bandwidth, IF-mode and version results are taken out of the list before conversion,
            // so they never become table rows. getQueryOperationList adds exactly two of them, and
            // the loop goes on through the other operations after both are handled.
            for (int i = operationList.size() - 1; i >= 0; i--)
            {
                oper = (Operation) operationList.get(i);
                String name = oper.getName();

                if (name.equalsIgnoreCase("NSCMD_CFG_GET_RADIO_IFMODE")
                    || name.equalsIgnoreCase("NSCMD_CFG_GET_IF_BANDWIDTH"))
                {
                    count++;
                    operList.add((Operation) oper.clone());
                    operationList.remove(i);

                    if (count == 2)
                    {
                        continue;
                    }
                }

                if (name.equalsIgnoreCase("NSCMD_CFG_GET_BD_VER"))
                {
                    count++;
                    // The version reply alone sets needRepair here; repairRSSI may override it
                    // after conversion.
                    needRepair = getODUVersion((Operation) oper.clone());
                    operationList.remove(i);
                    
                    if (count == 2)
                    {
                        continue;
                    }
                }
                // This is a separate if, not part of the chain above, so version and mode
                // operations, which are already removed, may still reach the else branch. Their names
                // match none of the checks there, so nothing happens to them.
                if (name.equalsIgnoreCase(NSCMD_RTN_CFG_GET_ALL_VALID_TXFREQ_WBID))
                {
                    // The reply is turned into a comma list and removed, so it produces no rows of
                    // its own.
                    avliablefreLis = handleAllFre(oper);
                    operationList.remove(i);
                }
                else
                {
                    // These handlers edit the operation in place before conversion, so their
                    // changes shape the rows that come out of it.
                    if (name.equalsIgnoreCase("NSCMD_CFG_GET_ODU_COMMONS"))
                    {
                        handleComments(oper);
                    }
                    
                    if (name.equalsIgnoreCase("NSCMD_RTN_CFG_GET_ODU_POWER_TEMPLATE"))
                    {
                        handlePowerTemplate(oper);
                    }

                    // For MODU units, default path or port parts of 0 are added to these replies
                    // where they have none, before the replies are converted.
                    if (isMODU)
                    {
                        if (name.equalsIgnoreCase("NSCMD_RTN_CFG_GET_ODU_PORT_LOOP")
                            || name.equalsIgnoreCase("NSCMD_CFG_GET_ODU_COMMONS"))
                        {
                            handleMODUAddPathParams(oper);
                        }
                        else if (name.equalsIgnoreCase("NSCMD_CFG_GET_ODU_FACTORYINFO"))
                        {
                            handleMODUAddPortPathParams(oper);
                        }
                    }
                }
            }
        }

        //转换成界面数据

        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // Rows are post-processed only when conversion produced some; otherwise outputData stays
        // as returned.
        if (null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }
        
        //先repair RSSI然后重新计算激活接收功率
        repairRSSI(operList);
        // repairRSSI has run just above, so needRepair and ifBandwidth already reflect the IF
        // replies when rows are filled in. This local slotId shadows the slotId that
        // getGenCfgAttrDesPath reads and holds each row's own slot.
        int slotId = 0;
        int boardType = 0;
        TEGenCfgModel genCfgModel = null;
        RowParams rowparams = null;
        //处理数据
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {

            // The loop runs backwards because rows may be removed below.
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getParamCount() == 0)
            {  //忽略空的
                continue;
            }

            // A port-0 row is kept only when it carries FACTORYINFO.
            if (null != rowparams.getParam("port") && "0".equals(rowparams.getParam("port").getValue())
                && null == rowparams.getParam(FACTORYINFO))
            {
                outputData.getBussinessParams().removeRowParams(rowparams);
                continue;
            }

            // Every kept row gets the same list, which may be "".
            rowparams.addParam(new Param("txfreq", avliablefreLis));

            //查询genCfgModel
            slotId = Integer.valueOf((rowparams.getParam("slotid").getValue()));
            // Here the row's slotid is used directly for the board type, without the slotRelation
            // shift applied in getQueryOperationList.
            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
            genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
            
            // ifBandwidth is the raw value stored by getIFBandwidth, for example "2".
            if (needRepair)
            {
                rowparams.addParam("ifBandwidth",ifBandwidth);
            }
            // Both loopback attributes are present afterwards, as "-" when the reply had none.
            handleRfloopback(genCfgModel, rowparams, "W32PORT_ATTR_RFLOOPBACK");
            handleRfloopback(genCfgModel, rowparams, "W32BRD_ATTR_RFLOOPBACK");
            // Each handler below does nothing when its attribute is absent from the row, and
            // rewrites only that attribute.
            handleMAXTRANSMITPOWER(rowparams, MAXTRANSMITPOWER);
            handleTXTHRESHOLDHIGH(rowparams, TXTHRESHOLDHIGH);
            handleTXTHRESHOLDLOW(rowparams, TXTHRESHOLDLOW);
            handleRXTHRESHOLDHIGH(rowparams, RXTHRESHOLDHIGH);
            handleRXTHRESHOLDLOW(rowparams, RXTHRESHOLDLOW);

            //从站接收功率处理
            handleSLAVERECEIVEPOWERTHRDHIGH(rowparams);
            handleSLAVERECEIVEPOWERLOW(rowparams);

            //odu本征参数处理
            handleTRANSMITPOWER(rowparams, TRANSMITPOWER);

            handleSLAVERECEIVEPOWER(genCfgModel, rowparams);
            handleRECEIVEPOWER(genCfgModel, rowparams, RECEIVEPOWER);

            //odu激活参数处理
            handleACTTRANSMITPOWER(rowparams, ACTTRANSMITPOWER);
            handleACTRECEIVEPOWER(rowparams, ACTRECEIVEPOWER);

            handleSLAVEACTRECEIVEPOWER(rowparams);
            handleLOWPOWER(rowparams, LOWPOWER);
            handleACTRANGEOFPOWER(rowparams, ACTRANGEOFPOWER);

            handleTRANSMITFRE(rowparams, TRANSMITFRE);

            // The same thousandths conversion again, under the TRANSMIT_FREQ key; only whichever
            // of the two keys the row has is changed.
            handleTRANSMITFRE(rowparams, TRANSMIT_FREQ);

            handleFADEALMTH(rowparams, FADE_ALM_TH);

            handleTRINTERVAL(rowparams, TRINTERVAL);

            handleACTTRANSMITFRE(rowparams, ACTTRANSMITFRE);
            handleCFGRECEIVEFRE(rowparams, RECEIVEFRE);
            handleCFGRECEIVEFREMIN(rowparams, RECEIVEFREMIN);
            handleCFGRECEIVEFREMAX(rowparams, RECEIVEFREMAX);
            handleACTTRECEIVEFRE(rowparams, ACTTRECEIVEFRE);
            handleACTTRINTERVAL(rowparams, ACTTRINTERVAL);
            // 下面两个handle参数值截取三位小数点
            handleLOWFRE(rowparams, LOWFRE);
            // WORKRANGE and LOWFRE go through processParamFormat: "7250000" becomes "7250.000".
            handleWORKRANGE(rowparams, WORKRANGE);
            // Factory info is cleaned, and "-1" is shown as "/".
            handleFACTORYINFO(rowparams, FACTORYINFO);
            // Codes found in the fixed map become display values; any other value is left
            // unchanged.
            handleINTERFREBANDWIDTH(rowparams, W32BRD_ATTR_INTERFREBANDWIDTH);
            //取出可选的收发间隔档位值
            handleTrintervalList(rowparams,W32BRD_ATTR_TRINTERVAL_NUM,
                    W32BRD_ATTR_TRINTERVAL_LIST);
            
            // Fade margin arrives as signed tenths: "-125" becomes "-12.5".
            handleFADEMARGINACTTRECEIVEFRE(rowparams, "W32BRD_ATTR_FADE_MARGIN_ACTRECEIVEPOWER");
            
            //取出当前波道带宽档位值
            handleCURFILTERBANDWIDTH(rowparams,W32BRD_ATTR_CURFILTERBANDWIDTH);
            //取出可选的波道带宽档位值
            handleFilterBandwidthOptions(rowparams);
            
        }

    }
    
    /**
     * Fills the options of the TR interval list attribute: the count attribute says how many
     * values to take from the encoded list, and each one is shown divided by 1000. A "/" or "-" in
     * either the count or the list leaves the options unchanged.
     */
    private void handleTrintervalList(RowParams rowparams, String attrValueNum, String attrValueList)
    {
        if(null == rowparams.getParam(attrValueNum)
                || null == rowparams.getParam(attrValueList))
        {
            return;
        }
        
        String trintervalNum = rowparams.getParam(attrValueNum).getValue();
        if ("/".equals(trintervalNum) || "-".equals(trintervalNum))
        {
            return;
        }
        // Any other non-numeric count throws NumberFormatException, which nothing in this class
        // catches.
        int num = Integer.parseInt(trintervalNum);
        
        // 格式化应用层表中枚举值
        Param param = rowparams.getParam(attrValueList);
        String allFilterBandWidth = param.getValue();
        if ("/".equals(allFilterBandWidth) || "-".equals(allFilterBandWidth))
        {
            return;
        }
        // TEStringUtils.prototypeToValues turns the stored list into integers using num; the
        // parameter's own value stays as it was, and only options are added.
        List<Integer> allFilters = TEStringUtils.prototypeToValues(allFilterBandWidth,num);
        int flen = allFilters.size();
        for (int fIndex = 0; fIndex < flen; fIndex++)
        {
            // The double cast keeps the fraction: 28000 gives "28.0" and 7500 gives "7.5".
            param.addOption(new Option(String.valueOf((double)allFilters.get(fIndex) / 1000)));
        }
    }
    /**
    * @param rowparams
    */
   private void handleFilterBandwidthOptions(RowParams rowparams)
   {
       // Same steps as handleTrintervalList for the fixed filter bandwidth count and list
       // attributes; the current filter bandwidth value is formatted separately by
       // handleCURFILTERBANDWIDTH.
       if(null == rowparams.getParam(W32BRD_ATTR_CURFILTERBANDWIDTH_NUM)
               || null == rowparams.getParam(W32BRD_ATTR_CURFILTERBANDWIDTH_ALL))
       {
           return;
       }
       
       String numStr = rowparams.getParam(W32BRD_ATTR_CURFILTERBANDWIDTH_NUM).getValue();
       if ("/".equals(numStr) || "-".equals(numStr))
       {
           return;
       }
       // Any non-numeric count other than the two placeholders throws here.
       int num = Integer.parseInt(numStr);
       
       // 格式化应用层表中枚举值
       Param param = rowparams.getParam(W32BRD_ATTR_CURFILTERBANDWIDTH_ALL);
       String allFilterBandWidth = param.getValue();
       if ("/".equals(allFilterBandWidth) || "-".equals(allFilterBandWidth))
       {
           return;
       }
       // Values are in thousandths and shown with their fraction, so 3500 becomes "3.5".
       List<Integer> allFilters = TEStringUtils.prototypeToValues(allFilterBandWidth,num);
       int flen = allFilters.size();
       for (int fIndex = 0; fIndex < flen; fIndex++)
       {
           param.addOption(new Option(String.valueOf((double)allFilters.get(fIndex) / 1000)));
       }
       
   }
    
    /**
     * The fade alarm threshold arrives as signed tenths and is shown with one decimal.
     */
    private void handleFADEALMTH(RowParams rowparams, String attriStr)
    {
        processFloatParam(rowparams, attriStr);
    }

    private void handleComments(Operation oper)
    {
        // 只保留port号为1或2的输出
        for (int n = oper.getOutputCount() - 1; n >= 0; --n)
        {
            Output output = oper.getOutput(n);
            String partValue = output.getPartValue("port");
            // An output that has no port part fails this test too and is removed; iterating from
            // the end means a removal never skips the next output.
            if (!"1".equals(partValue) && !"2".equals(partValue))
            {
                oper.removeOutput(output);
            }
        }
        
    }

    /**
     * 增加path参数，缺少path时补充默认值path=0
     * 
     * @param oper
     */
    private void handleMODUAddPathParams(Operation oper)
    {
        // Adds path = 0 to the input when it has none, and to each successful output that has
        // none; the same defaultPathPart object is passed to every addPart call.
        Part vPathPart = oper.getInput().getPart("path");
        Part defaultPathPart = new Part();
        defaultPathPart.setName("path");
        defaultPathPart.setType("int");
        defaultPathPart.setValue("0");
        if (vPathPart == null)
        {
            //增加默认path=0
            oper.getInput().addPart(defaultPathPart);
        }

        // 成功的输出中没带path号的，添加默认值path=0
        for (int n = oper.getOutputCount() - 1; n >= 0; --n)
        {
            Output output = oper.getOutput(n);
            // An output whose first fault code is not "0" is left without a default path.
            if (!output.getFault(0).getCode().equals("0"))
            {
                continue;
            }
            vPathPart = output.getPart("path");
            if (vPathPart == null)
            {
                output.addPart(defaultPathPart);
            }
        }
    }

    /**
     * 增加port、path参数，缺少时补充默认值0
     * 
     * @param oper
     */
    private void handleMODUAddPortPathParams(Operation oper)
    {
        // Unlike handleMODUAddPathParams, defaults go to every non-null output, failed ones
        // included, and a failed output's factory info is set to "/".
        Part vPortPart = oper.getInput().getPart("port");
        Part defaultPortPart = new Part();
        defaultPortPart.setName("port");
        defaultPortPart.setType("int");
        defaultPortPart.setValue("0");
        if (vPortPart == null)
        {
            //增加默认port=0
            oper.getInput().addPart(defaultPortPart);
        }

        Part vPathPart = oper.getInput().getPart("path");
        Part defaultPathPart = new Part();
        defaultPathPart.setName("path");
        defaultPathPart.setType("int");
        defaultPathPart.setValue("0");
        if (vPathPart == null)
        {
            //增加默认path=0
            oper.getInput().addPart(defaultPathPart);
        }

        // 输出中没带port、path号的，添加默认值0
        for (int n = oper.getOutputCount() - 1; n >= 0; --n)
        {
            Output output = oper.getOutput(n);
            if (null != output)
            {
                vPortPart = output.getPart("port");
                if (vPortPart == null)
                {
                    output.addPart(defaultPortPart);
                }

                vPathPart = output.getPart("path");
                if (vPathPart == null)
                {
                    output.addPart(defaultPathPart);
                }

                if (!output.getFault(0).getCode().equals("0"))
                {
                    // "/" is the placeholder the row handlers skip, and handleFACTORYINFO keeps it
                    // because it is not "-1".
                    output.getPart("W32BRD_ATTR_FACTORYINFO").setValue("/");
                }
            }
        }
    }

    /**
     * Joins the TX frequencies of all outputs, each divided by 1000, with commas: outputs
     * "7000000" and "7028000" give "7000.0,7028.0". Empty txfreq values are skipped; a non-numeric
     * one makes Long.parseLong throw.
     */
    private String handleAllFre(Operation oper)
    {
        StringBuilder freListStr = new StringBuilder();
        Output[] outputLidt = oper.getOutput();
        int size = outputLidt.length;
        for (int i = 0; i < size; i++)
        {
            Output output = outputLidt[i];
            String partValue = output.getPartValue("txfreq");
            if (!TEStringUtils.isEmpty(partValue))
            {
                freListStr.append(String.valueOf(Long.parseLong(partValue) / 1000.0)).append(",");
            }
        }
        // Removes the trailing comma; with no values the builder is empty and "" is returned.
        if (freListStr.length() > 1)
        {
            freListStr.deleteCharAt(freListStr.length() - 1);
        }
        return freListStr.toString();
    }

    /**
     * Converts the slave receive power from signed tenths, then, when the board's model defines
     * both bounds, adds them as two options, minimum first.
     */
    private void handleSLAVERECEIVEPOWER(TEGenCfgModel genCfgModel, RowParams rowparams)
    {
        if (null != rowparams.getParam(SLAVERECEIVEPOWER))
        {
            Param param = rowparams.getParam(SLAVERECEIVEPOWER);
            String receivepower = param.getValue();
            if (!"/".equals(receivepower) && !"-".equals(receivepower))
            {
                // BigInteger accepts values beyond the int range; intValue keeps the low 32 bits,
                // and the short cast keeps the low 16 and reads them as signed. For example,
                // "65186" becomes -350 and is shown as "-35.0".
                int temp = new BigInteger(receivepower).intValue();

                short value = (short) temp;
                param.setValue(Float.toString(value / 10.0f));

            }

            // The range options are added even when the value was a placeholder.
            if (genCfgModel != null)
            {
                TEGenCfgAttribute attribute = genCfgModel.getAttrFromId(SLAVERECEIVEPOWER);
                if (attribute != null)
                {
                    String minValue = attribute.getMinvalue();
                    String maxValue = attribute.getMaxvalue();
                    if (null != minValue && null != maxValue)
                    {
                        param.addOption(new Option(attribute.getMinvalue()));
                        param.addOption(new Option(attribute.getMaxvalue()));
                    }
                }
            }
        }
    }

    private void handleSLAVERECEIVEPOWERLOW(RowParams rowparams)
    {
        processFloatParam(rowparams, SLAVERECEIVEPOWERLOW);
    }

    private void handleSLAVERECEIVEPOWERTHRDHIGH(RowParams rowparams)
    {
        processFloatParam(rowparams, SLAVERECEIVEPOWERTHRDHIGH);
    }
    
    private void handleCURFILTERBANDWIDTH(RowParams rowparams, String attrName)
    {
    	processDoubleParam(rowparams,attrName);
    }
    
    
    /**
     * Reads a whole number of thousandths and writes it with exactly three decimals: "7245125"
     * becomes "7245.125" and "28000" becomes "28.000". US symbols keep the decimal separator a dot
     * whatever the default locale; any non-numeric value other than the placeholders makes
     * Long.parseLong throw.
     */
    private void processDoubleParam(RowParams rowparams, String attriName)
    {
        if (null != rowparams.getParam(attriName))
        {
            String attriValue = rowparams.getParam(attriName).getValue();
            if (!"/".equals(attriValue) && !"-".equals(attriValue))
            {
            	long temp = Long.parseLong(attriValue);
                DecimalFormat format = new DecimalFormat("0.000", US_Symbols);
            	
            	rowparams.getParam(attriName).setValue(String.valueOf(format.format((double)temp / 1000)));
            }
        }
    }

    /**
     * Translates the IF bandwidth code through a fixed map, so "154" becomes "62.5"; a code not in
     * the map, or a placeholder, is written back unchanged. The map is rebuilt on each call.
     */
    private void handleINTERFREBANDWIDTH(RowParams rowparams, String attrName)
    {

        HashMap<String, String> ifbandwidthmap = new HashMap<String, String>();

        ifbandwidthmap.put("150", "250");
        ifbandwidthmap.put("151", "500");
        ifbandwidthmap.put("152", "750");
        ifbandwidthmap.put("153", "125");
        ifbandwidthmap.put("154", "62.5");
        ifbandwidthmap.put("155", "200");
        ifbandwidthmap.put("156", "1000");
        ifbandwidthmap.put("157", "1500");
        ifbandwidthmap.put("158", "2000");

        if (null != rowparams.getParam(attrName))
        {
            String bandWidth = rowparams.getParam(attrName).getValue();
            String tmpBandWidth = rowparams.getParam(attrName).getValue();
            bandWidth = ifbandwidthmap.get(bandWidth);
            if (bandWidth != null)
            {
                rowparams.getParam(attrName).setValue(bandWidth);
            }
            else
            {
                rowparams.getParam(attrName).setValue(tmpBandWidth);
            }
        }
    }

    /**
     * After IOStreamConvertor.replaceSpecialStr and trim, a value of "-1" becomes "/"; any other
     * value is stored in its cleaned form.
     */
    private void handleFACTORYINFO(RowParams rowparams, String attrName)
    {
        if (null != rowparams.getParam(attrName))
        {
            String factoryInfo = rowparams.getParam(attrName).getValue();
            factoryInfo = IOStreamConvertor.replaceSpecialStr(factoryInfo).trim();
            if ("-1".equalsIgnoreCase(factoryInfo))
            {
                rowparams.getParam(attrName).setValue("/");
            }
            else
            {
                rowparams.getParam(attrName).setValue(factoryInfo);
            }
        }
    }

    private void handleWORKRANGE(RowParams rowparams, String attrName)
    {
        processParamFormat(rowparams, attrName);
    }

    /**
     * The same three-decimal formatting as processDoubleParam, with any commas then removed from
     * the text.
     */
    private void processParamFormat(RowParams rowparams, String attriName)
    {
        if (null != rowparams.getParam(attriName))
        {
            String attriValue = rowparams.getParam(attriName).getValue();
            if (!"/".equals(attriValue) && !"-".equals(attriValue))
            {
                long temp = Long.parseLong(attriValue);

                DecimalFormat format = new DecimalFormat("0.000", US_Symbols);
                rowparams.getParam(attriName)
                        .setValue(String.valueOf(format.format((double) temp / 1000)).replaceAll(",", ""));
            }
        }

    }

    private void handleLOWFRE(RowParams rowparams, String attrName)
    {
        processParamFormat(rowparams, attrName);
    }

    private void handleACTTRINTERVAL(RowParams rowparams, String attrName)
    {
        processDoubleParam(rowparams,attrName);
    }

    private void handleACTTRECEIVEFRE(RowParams rowparams, String attrName)
    {
        processDoubleParam(rowparams,attrName);
    }
    
    /**
     * W32BRD_ATTR_FADE_MARGIN_ACTRECEIVEPOWER无小数点，只有值，MO返回值/10.0
     * @param rowparams
     * @param attrName
     */
    private void handleFADEMARGINACTTRECEIVEFRE(RowParams rowparams, String attrName)
    {
        processFademarginParam(rowparams,attrName);
    }

    private void processFademarginParam(RowParams rowparams, String attrName)
    {

        if (rowparams.getParam(attrName) != null)
        {
            String Marginvalue = rowparams.getParam(attrName).getValue();
            // An empty, null, "/" or "-" value is left untouched, since getIntValueFromUnint
            // needs a decimal string.
            if (Marginvalue != null && !"".equals(Marginvalue)
                && !"/".equals(Marginvalue) && !"-".equals(Marginvalue))
            {
                // For example, "65411" becomes -125 as a short and is stored as "-12.5".
                rowparams.getParam(attrName).setValue(getIntValueFromUnint(Marginvalue));
            }
        }
    }

    private void handleACTTRANSMITFRE(RowParams rowparams, String attrName)
    {
        processDoubleParam(rowparams,attrName);
    }

    private void handleTRINTERVAL(RowParams rowparams, String attrName)
    {
        processDoubleParam(rowparams,attrName);
    }

    private void handleTRANSMITFRE(RowParams rowparams, String attriStr)
    {
        processDoubleParam(rowparams,attriStr);
    }

    private void handleACTRANGEOFPOWER(RowParams rowparams, String attrName)
    {
        processFloatParam(rowparams, attrName);
    }

    /**
     * Signed tenths: the raw value is cut to 16 bits, read as a short and divided by 10, so "253"
     * gives "25.3" and "65526" gives "-1.0". "/" and "-" are kept as they are; any other
     * non-numeric text makes new BigInteger throw NumberFormatException.
     */
    private void processFloatParam(RowParams rowparams, String attriName)
    {
        if (null != rowparams.getParam(attriName))
        {
            String attriValue = rowparams.getParam(attriName).getValue();
            if (!"/".equals(attriValue) && !"-".equals(attriValue))
            {
                int temp = new BigInteger(attriValue).intValue();
                short value = (short)temp;
                rowparams.getParam(attriName).setValue(Float.toString(value / 10.0f));
            }
        }
    }

    private void handleLOWPOWER(RowParams rowparams, String attrName)
    {
        processParam(rowparams, attrName);
    }

    /**
     * Performs the same signed-tenths conversion as processFloatParam; handleLOWPOWER is its only
     * caller here.
     */
    private void processParam(RowParams rowparams, String attriName)
    {
        if (null != rowparams.getParam(attriName))
        {
            String attriValue = rowparams.getParam(attriName).getValue();
            if (!"/".equals(attriValue) && !"-".equals(attriValue))
            {
                int temp = new BigInteger(attriValue).intValue();
                short value = (short)temp;
                rowparams.getParam(attriName).setValue(Float.toString(value / 10.0f));
            }
        }
    }

    private void handleACTRECEIVEPOWER(RowParams rowparams, String attrName)
    {
        processFloatParam(rowparams, attrName);
    }
    
    private void handleSLAVEACTRECEIVEPOWER(RowParams rowparams)
    {
            processFloatParam(rowparams, SLAVEACTRECEIVEPOWER);
    }

    private void handleACTTRANSMITPOWER(RowParams rowparams, String attrName)
    {
        processFloatParam(rowparams, attrName);
    }

    private void handleTRANSMITPOWER(RowParams rowparams, String attrName)
    {
        processFloatParam(rowparams, attrName);
    }

    private void handleCFGRECEIVEFRE(RowParams rowparams, String attrName)
    {
        processDoubleParam(rowparams,attrName);
    }

    private void handleCFGRECEIVEFREMIN(RowParams rowparams, String attrName)
    {
        processDoubleParam(rowparams,attrName);
    }

    private void handleCFGRECEIVEFREMAX(RowParams rowparams, String attrName)
    {
        processDoubleParam(rowparams,attrName);
    }

    private void handleRXTHRESHOLDLOW(RowParams rowparams, String attrName)
    {
        processFloatParam(rowparams, attrName);
    }

    /**
     * Same steps as handleSLAVERECEIVEPOWER for the attribute passed in: the value is read as
     * signed tenths, then the model's minimum and maximum are added as options when both are
     * defined.
     */
    private void handleRECEIVEPOWER(TEGenCfgModel genCfgModel, RowParams rowparams, String attrName)
    {
        if (null != rowparams.getParam(attrName))
        {
            Param param = rowparams.getParam(attrName);
            String receivepower = param.getValue();
            if (!"/".equals(receivepower) && !"-".equals(receivepower))
            {
                int temp = new BigInteger(receivepower).intValue();
                short value = (short)temp;
                param.setValue(Float.toString(value / 10.0f));
            }
            if (genCfgModel != null)
            {
                TEGenCfgAttribute attribute = genCfgModel.getAttrFromId(attrName);
                if (attribute != null)
                {
                    String minValue = attribute.getMinvalue();
                    String maxValue = attribute.getMaxvalue();
                    if (null != minValue && null != maxValue)
                    {
                        param.addOption(new Option(attribute.getMinvalue()));
                        param.addOption(new Option(attribute.getMaxvalue()));
                    }
                }
            }
        }
    }

    private void handleRXTHRESHOLDHIGH(RowParams rowparams, String attrName)
    {
        processFloatParam(rowparams, attrName);
    }

    private void handleTXTHRESHOLDLOW(RowParams rowparams, String attrName)
    {
        processFloatParam(rowparams, attrName);
    }

    private void handleTXTHRESHOLDHIGH(RowParams rowparams, String attrName)
    {
        processFloatParam(rowparams, attrName);
    }

    private void handleMAXTRANSMITPOWER(RowParams rowparams, String attrName)
    {
        processFloatParam(rowparams, attrName);
    }

    /**
     * An absent loopback attribute is added as "-" so every row has it; a present one gets one
     * option for each value in the model's domain list.
     */
    private void handleRfloopback(TEGenCfgModel genCfgModel, RowParams rowparams, String attrName)
    {
        if (null == rowparams.getParam(attrName))
        {
            Param param = new Param(attrName, "-");
            rowparams.addParam(param);
        }
        else
        {

            Param param = rowparams.getParam(attrName);
            if (genCfgModel != null)
            {
                TEGenCfgAttribute attribute = genCfgModel.getAttrFromId(attrName);
                if (attribute != null)
                {
                    ArrayList dList = attribute.getDomainList();

                    if (null != dList && !dList.isEmpty())
                    {
                        int m = dList.size();
                        for (int k = 0; k < m; k++)
                        {
                            // Each domain entry is cast to Integer, so an entry of another type
                            // would throw ClassCastException here.
                            param.addOption(new Option(String.valueOf((Integer) dList.get(k)))); // 域值
                        }
                    }
                }
            }
        }
    }

    /**
     * Scanning from the last output, the first one whose power template part has no value and
     * whose fault is the running-mode mismatch code gets "-".
     */
    private void handlePowerTemplate(Operation oper)
    {
        // 运行模式不匹配且无功率模板值的输出，功率模板显示为"-"
        for (int n = oper.getOutputCount() - 1; n >= 0; --n)
        {
            Output output = oper.getOutput(n);
            String faultCode = output.getFault(0).getCode();
            Part powerTemplate = output.getPart("W32BRD_ATTR_POWERTEMPLATE");
            String partValue = output.getPartValue("W32BRD_ATTR_POWERTEMPLATE");
            if (null != powerTemplate && null == partValue && NSERR_CFG_RADIO_IF_BAD_RUNNINGMODE.equals(faultCode))
            {
                powerTemplate.setValue("-");
                // The break stops the scan, so at most one output changes per call.
                break;
            }
        }
    }

    /**
     * Runs only when the version reply asked for a repair. Each reply in operList overwrites
     * needRepair, so the result comes from index 0, which is handled last; with no replies,
     * needRepair stays true.
     */
    private void repairRSSI(List<Operation> operList)
    {
        if (needRepair)
        {
            Operation oper = null;
            for (int i = operList.size() - 1; i >= 0; i--)
            {
                oper = operList.get(i);
                // getIFBandwidth also stores ifBandwidth, which handleMessage then copies into
                // rows.
                needRepair = getIFBandwidth(oper);
            }
        }
    }

    /**
     * Reads the first output of the version reply and returns true only for a successful reply
     * whose two version parts are both non-empty and give a version below 2.
     */
    private boolean getODUVersion(Operation oper)
    {
        Output output = oper.getOutput(0);
        if (output.getFault(0).getCode().equals("0"))
        {
            if (!output.getPart("softVerHighBit").getValue().equals("")
                && !output.getPart("softVerLowBit").getValue().equals("")) 
            {
                String softVerLowBit = output.getPart("softVerLowBit").getValue();
                // Padding the low part to two digits makes "1" and "5" read as 1.05 and not 1.5;
                // "2" and "0" give 2.00, which returns false.
                if(softVerLowBit.length()<2)
                {
                    softVerLowBit = "0" + softVerLowBit;
                }
                String tempSoftVer =   output.getPart("softVerHighBit").getValue() 
                                     + "." + softVerLowBit;
                // Float.valueOf throws NumberFormatException if either part is not numeric.
                float softVer = Float.valueOf(tempSoftVer);
          
                //ODU软件版本低于2.0时需要修正
                if (softVer < 2)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On a successful reply, stores the radio work mode part in ifBandwidth if present, otherwise
     * the bandwidth part. The check at the end runs even after a failed reply, so it then tests
     * the earlier value, which is "0" at first and returns false.
     */
    private boolean getIFBandwidth(Operation oper)
    {
        Output output = oper.getOutput(0);

        if (output.getFault(0).getCode().equals("0"))
        {
            if (null != output.getPart("W32PORT_ATTR_RADIOWORKMODE"))
            {
                ifBandwidth = (output.getPart("W32PORT_ATTR_RADIOWORKMODE").getValue());
            }
            else if (null != output.getPart("bandwidth"))
            {
                ifBandwidth = (output.getPart("bandwidth").getValue());
            }
        }

        // Only these four values make rows carry the ifBandwidth parameter.
        if ("12".equals(ifBandwidth) || "2".equals(ifBandwidth) || "3".equals(ifBandwidth) || "6".equals(ifBandwidth))
        {
            return true;
        }
        return false;
    }

    /**
     * 需要过滤的错误码
     * 
     * @return
     */
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a fresh list on each call: the two named codes, parsed from their strings,
        // followed by four literal codes.
        ArrayList codeList = new ArrayList();
        codeList.add(Integer.valueOf(NOTSUPPORTCOMMAND));
        codeList.add(Integer.valueOf(NSERR_CFG_RADIO_IF_BAD_RUNNINGMODE));
        codeList.add(Integer.valueOf(37898));
        codeList.add(Integer.valueOf(1091634631));
        codeList.add(Integer.valueOf(1090777617));
        codeList.add(Integer.valueOf(38662));
        return codeList;
    }
    
    public boolean isNeedQeuryDetailLog()
    {
        return true;
    }
    
    public List<String> getFilterAttrList()
    {
        List<String> filterAttr = new ArrayList<String>();
        filterAttr.add("slotid");
        filterAttr.add("W32BRD_ATTR_TRINTERVAL_filterAttr");
        filterAttr.add("W32BRD_ATTR_ACTTRANSMITFRE");
        filterAttr.add("W32BRD_ATTR_ACTTRECEIVEFRE");
        filterAttr.add("W32BRD_ATTR_FADE_MARGIN_ACTRECEIVEPOWER");
        filterAttr.add("W32BRD_ATTR_ACTTRINTERVAL");
        filterAttr.add("W32BRD_ATTR_WORKRANGE");
        filterAttr.add("W32BRD_ATTR_RECEIVEFREMAX");
        filterAttr.add("W32BRD_ATTR_ACTTRANSMITPOWER");
        filterAttr.add("W32BRD_ATTR_ACTRECEIVEPOWER");
        filterAttr.add("W32BRD_ATTR_SLAVEACTRECEIVEPOWER");
        filterAttr.add("W32BRD_ATTR_ACTRANGEOFPOWER");
        filterAttr.add("W32BRD_ATTR_FREQUENCY");
        filterAttr.add("W32BRD_ATTR_QUIPTYPE");
        filterAttr.add("W32BRD_ATTR_TRINTERVALP");
        filterAttr.add("W32BRD_ATTR_INTERFREBANDWIDTH");
        filterAttr.add("W32BRD_ATTR_FIXEDBANDWIDTH");
        filterAttr.add("W32BRD_ATTR_HLSTATION");
        filterAttr.add("W32BRD_ATTR_POWEROUTPUT");
        filterAttr.add("W32BRD_ATTR_PRODUCETIME");
        filterAttr.add("W32BRD_ATTR_PRODUCESN");
        filterAttr.add("W32BRD_ATTR_SWITCHSTATUS");
        filterAttr.add("W32BRD_ATTR_FACTORYINFO");
        return filterAttr;
    }
    
    /**
     * 功能描述：将从网元获取的协议值转换成实际值，精确到小数点后一位
     * @param uint 需要转换的协议值
     * @return String 转换后的字符串
     */
    private static String getIntValueFromUnint(String uint)
    {

        // Like processFloatParam, the value is cut to a signed 16-bit short, but the division by
        // 10 is done in double, so "123" gives "12.3".
        int temp = new BigInteger(uint).intValue();
        short value = (short)temp;
        return String.valueOf((((Float.valueOf(value).floatValue()) / 10.0)));
    }
    
    /**
     * Puts the row's object, built by getRowObject, in front of the inherited detail text. If the
     * inherited text is empty, or no object can be built, the inherited text is returned
     * unchanged.
     */
    @Override
    protected String getRowDetailInfo(TEResourceUtil res, RowParams rowparams, List<String> notLogAttrlist)
    {
        String attrDetail = super.getRowDetailInfo(res, rowparams, notLogAttrlist);
        
        //没有提取到参数属性 则结束
        if(attrDetail.isEmpty())
        {
            return attrDetail;
        }
       
        String rowObject = getRowObject(res, rowparams);
        
        //没有获取到列表对象明细  则不输出对象明细
        if(rowObject.isEmpty())
        {
            return attrDetail;
        }
        else
        {
            // Strips one leading comma before joining as object:attributes; for example, ",Tx=10"
            // with the object ",3-BRD-1" gives ",3-BRD-1:Tx=10", since the object keeps its own
            // leading comma.
            if(0 == attrDetail.indexOf(","))
            {
                attrDetail = attrDetail.substring(1);
            }
            attrDetail = rowObject + ":" + attrDetail;
            return attrDetail;
        }
        
    }
    
    /**
     * 功能描述： 获取列表操作的对象
     * @param res res
     * @param rowparams 列表行参数对象
     * @return 描述
     */
    private String getRowObject(TEResourceUtil res, RowParams rowparams)
    {
        // Builds ",<slot>-<board type name>", then adds "-<port name>" for a numeric port and
        // "-<path>" for a numeric, non-zero path. With no slotid it returns "", and
        // getRowDetailInfo then adds no prefix.
        String detailDes = "";
        int slotid;
        int boardtype;
        int port;
        if(null != rowparams.getParam("slotid"))
        {
            // slotid must be numeric; parseInt throws otherwise, while port and path are first
            // checked with isNumber.
            slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            detailDes = detailDes + "," + TEBoardUtil.getSlotIDFromSlot(neid, slotid)
            + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            if(null != rowparams.getParam("port")
               && TEStringUtils.isNumber(rowparams.getParam("port").getValue()))
            {
                port = Integer.parseInt(rowparams.getParam("port").getValue());
                String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, port);
                detailDes = detailDes + "-" + portName;
            }
            // Path "0", the default added to MODU replies, is left out of the text.
            if( (null != rowparams.getParam("path"))
                && (!"0".equals(rowparams.getParam("path").getValue()))
                && TEStringUtils.isNumber(rowparams.getParam("path").getValue()) )
            {
                detailDes = detailDes + "-" + rowparams.getParam("path").getValue();
            }
        }
        return detailDes;       
    }
}
