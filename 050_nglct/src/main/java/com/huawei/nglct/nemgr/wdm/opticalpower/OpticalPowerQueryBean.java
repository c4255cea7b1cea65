/*
 * Builds the queries that read current optical power and power thresholds for a board's ports, and
 * post-processes their replies. getQueryOperationList tunes the threshold queries and records in
 * the fields isSDHBoard and isPageNeedShowPath what the board supports. filterOperationList
 * replaces each NSCMD_PER_GET_CURDATA_2 query with one query per requested power attribute and
 * supported port. It also drops queries for absent dynamic ports. When replies arrive,
 * handleMessage picks the SDH or non-SDH parser, which turns raw event data into slotid, port,
 * path and power parts, then converts the result to rows and rewrites each threshold from tenths
 * to a decimal or "/". The fields set while building queries, including
 * opticalPowerObjectSupportPathFlag, steer how this same instance later handles the replies.
 */
package com.huawei.nglct.nemgr.wdm.opticalpower;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Subclass of TEGenCfgQueryBean that overrides query-list building and filtering and supplies
 * reply handling and filter error codes. Instance fields carry what was learned during the query
 * phase over to the reply phase.
 */
public class OpticalPowerQueryBean extends TEGenCfgQueryBean
{
    /**
     * Event codes (peid) that getOperationListSDH keeps as power readings. getOperationList
     * compares record event types against the same literal values 203, 200, 212, 215 and 123.
     */
    private static final int INPOWER_EVENT = 203;
    
    private static final int OUTPOWER_EVENT = 200;
    
    /**
     * Summed input and output power event codes. For some board types the parsers drop or skip
     * these events.
     */
    private static final int SUM_INPOWER_EVENT = 212;
    
    private static final int SUM_OUTPOWER_EVENT = 215;
    
    // 边界节点总功率
    private static final int EDTPL_OUTPOWER_EVENT = 123;
    
    private static final int FILTER_MAX = 0x7FFFFFFF;
    
    private static final int FILTER_MIN = 0x80000000;
    
    /**
     * A reading equal to this value, 32767 in decimal, counts as no value and is displayed as "/".
     * handleMessage checks it alongside Integer.MAX_VALUE and Integer.MIN_VALUE.
     */
    private static final int FILTER_INVALID = 0x00007FFF;
    
    /**
     * Error codes returned by getFilterErrorCodeList. When a placeholder output's first fault
     * carries one of them, its code is reset to "0".
     */
    private static final int FIND_NULL_ERROR_CODE_38410 = 38410;
    
    private static final int FIND_NULL_ERROR_CODE_38662 = 38662;
    
    private static final int CROSSING_OF_OPTICAL_INTERFACE_NUMBER = 39170;
    
    private static final int NSERR_CFG_THTYPE_ERR = 39172;
    
    private static final int NSERR_CFG_BAD_BDTYPE = 38664;
    
    /**
     * getQueryOperationList compares the board type against the literal 1615, which equals this
     * value, to force reptype "148".
     */
    private static final int BOARD_TYPE_OPU = 1615;
    
    /**
     * Name of the current-data query. filterOperationList expands it per attribute and port, and
     * getOperationListSDH and handlerCurData_2 parse its replies.
     */
    private static final String NSCMD_PER_GET_CURDATA_NEW = "NSCMD_PER_GET_CURDATA_2";
    
    /**
     * SDH event codes for input and output power. getOperationListSDH accepts them together with
     * the other power events.
     */
    private static final int SDH_INPOWER_EVENT = 107;
    
    private static final int SDH_OUTPOWER_EVENT = 104;
    
    /**
     * Event codes for peak and valley current input power, the only events handlerCurData_2 keeps.
     */
    private static final int PEAK_INPOWER_CUR = 15382;
    
    private static final int VALLEY_INPOWER_CUR = 15385;
    
    /**
     * Set in getQueryOperationList when the board returns a value for either SDH optical power
     * attribute. It chooses the reply parser in handleMessage and the objtype, paralen, peid and
     * port encoding in setQXData.
     */
    private boolean isSDHBoard = false;
    
    /**
     * Set to true by setQXData once any supported port has a path above 1, which keeps the path
     * column in handleMessage rows. No shown code sets it back to false.
     */
    private boolean opticalPowerObjectSupportPathFlag = false;
    
    private static final String W32PORT_ATTR_OPTICALPOWER_SUPPORT_PATH = "W32PORT_ATTR_OPTICALPOWER_SUPPORT_PATH";
    
    /**
     * Whether the board supports the path attribute for optical power, as read in
     * getQueryOperationList. A true value also keeps the path column.
     */
    private boolean isPageNeedShowPath = false;
    
    
    /**
     * Lets the superclass build the queries, then adjusts each alarm-threshold query (name
     * containing NSCMD_CFG_GET_ALM_TH) for the board in its slotid part. The caller's reptype,
     * read from row 0 of the input, replaces the board default except on NSCMD_CFG_GET_ALM_TH_OOP.
     * Returns the list object the superclass produced, modified in place.
     */
    @Override
    public ArrayList getQueryOperationList(TEGenCfgFunCmd funCmd,
                                           Datainterface inputData)
    {
        String reptype = null;
        // Row 0 is read without a size check. When the reptype param is absent, reptype stays null
        // and only board defaults are applied.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Param param = rowParams.getParam("reptype");
        if (param != null)
        {
            reptype = param.getValue();
        }
        // The superclass reads funCmd and inputData to produce the Operation list that is patched
        // below.
        ArrayList operList = super.getQueryOperationList(funCmd, inputData);
        int size = operList.size();
        
        for (int i = 0; i < size; i++)
        {
            Operation oper = (Operation)operList.get(i);
            if (oper.getName()
                .indexOf("NSCMD_CFG_GET_ALM_TH") >= 0)
            {
                // The query's own slotid part, not the input row, drives the board checks.
                // parseInt throws NumberFormatException if the value is not numeric.
                int slotid = Integer.parseInt(oper.getInput()
                    .getPart("slotid")
                    .getValue()); // 槽位id
                
                // A non-empty value for either SDH attribute marks the board as SDH. Each matching
                // threshold query overwrites isSDHBoard, so when several are present the last
                // query's slot decides.
                isSDHBoard =
                    !TESpecialAttrMgr.getInstance()
                        .getCPAttrValue(neid,
                            slotid,
                            "TE_FUNC_CFG_WDM_PM",
                            "SDH_ATTR_SUPPORT_INPUT_OPTICAL_POWER")
                        .isEmpty()
                        || !TESpecialAttrMgr.getInstance()
                            .getCPAttrValue(neid,
                                slotid,
                                "TE_FUNC_CFG_WDM_PM",
                                "SDH_ATTR_SUPPORT_OUTPUT_OPTICAL_POWER")
                            .isEmpty();
                
                // The board type is looked up through the field neid and the slot taken from the
                // query.
                int boardType =
                    TEConfigurationDataMgr.getInstance()
                        .getBoardType(neid, slotid); // 单板类型
                // The 1615 test comes before the SDH test, so an SDH board of that type still gets
                // "148", while other SDH boards get "144". The caller's reptype further down can
                // still replace either default.
                if (boardType == 1615)
                {
                    oper.getInput()
                        .setPartValue("reptype", "148");
                }
                else if (isSDHBoard)
                {
                    oper.getInput()
                        .setPartValue("reptype", "144");
                }
                
                // Like isSDHBoard, this value is overwritten by each threshold query in the list.
                isPageNeedShowPath =
                    TEGenCfgDataMgr.getInstance()
                        .isSupportAttr(neid, slotid, W32PORT_ATTR_OPTICALPOWER_SUPPORT_PATH);
                
                boolean isNotSupportSetReg =
                    TESpecialAttrMgr.getInstance()
                        .isCPSupport(neid,
                            slotid,
                            "TE_FUNC_CFG_WDM_PM",
                            "OTN_OPTICALPOWER_NOTSUPPORT_SETREGTYPE");
                // When the board cannot take a reporting type, the method returns at once. The
                // caller's reptype is not applied, later queries in the list are not examined, and
                // the board default set above remains on this query.
                if (isNotSupportSetReg)
                {
                    return operList;
                }
                // _OOP queries keep the reptype from the superclass or the board default. Example:
                // caller reptype "3" on a query named NSCMD_CFG_GET_ALM_TH for an SDH board ends
                // as "3", not "144".
                if ((reptype != null) && !oper.getName()
                    .equalsIgnoreCase("NSCMD_CFG_GET_ALM_TH_OOP"))
                {
                    oper.getInput()
                        .setPartValue("reptype", reptype);
                }
            }
        }
        return operList;
        
    }
    
    /**
     * Turns the reply operations into outputData, then normalizes each port row for display.
     * Depends on isSDHBoard, isPageNeedShowPath and opticalPowerObjectSupportPathFlag having been
     * set while the queries were built. The neid parameter is handed to the SDH parser and to the
     * convertor.
     */
    public void handleMessage(int neid, SubFunc subfunc,
                              ArrayList operationList,
                              ArrayList filterErrorCodeList)
    {
        if (isSDHBoard)
        {
            // The SDH parser edits operationList in place, so that same list is converted. The
            // non-SDH branch converts a new list built by getOperationList.
            getOperationListSDH(neid, operationList);
            
            this.outputData =
                TEGenCfgDataConvertor.convertToDatainterface(neid,
                    subfunc,
                    operationList,
                    filterErrorCodeList);
            
        }
        else
        {
            // When getOperationList meets a null record part, it returns operationList itself
            // instead of a new list.
            ArrayList tempOperationList =
                getOperationList(neid, operationList);
            
            this.outputData =
                TEGenCfgDataConvertor.convertToDatainterface(neid,
                    subfunc,
                    tempOperationList,
                    filterErrorCodeList);
        }
        // Rows are visited from last to first. Only params inside a row are removed, never whole
        // rows, so each row is reached exactly once.
        RowParams rowParams = null;
        
        for (int i = outputData.getBussinessParams()
            .getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams()
                .getRowParams(i);
            // Only rows whose slotid and port are both present and not "0" are normalized. Other
            // rows are left as the convertor produced them.
            if (rowParams.getParamCount() != 0
                && rowParams.getParam("slotid") != null
                && !rowParams.getParam("slotid")
                    .getValue()
                    .equals("0")
                && rowParams.getParam("port") != null
                && !rowParams.getParam("port")
                    .getValue()
                    .equals("0"))
            {
                // The path column is kept when the board supports the path attribute or some
                // queried port had a path above 1. Otherwise it is removed from every qualifying
                // row.
                if (!isPageNeedShowPath && !opticalPowerObjectSupportPathFlag
                    && null != rowParams.getParam("path"))
                {
                    // 光功率页面不需要显示path列
                    rowParams.removeParam(rowParams.getParam("path"));
                }
                
                // startTime is removed from every qualifying row, whatever the board.
                if (rowParams.getParam("startTime") != null)
                {
                    rowParams.removeParam(rowParams.getParam("startTime"));
                }
                
                /*--------------------------------Star get Threthold border------------------------------------------*/
                
                if (isIntValue(rowParams, "W32PORT_ATTR_MININPOW"))
                {
                    // Each threshold below is stored in tenths and converted the same way: parsed
                    // as a BigInteger, narrowed with intValue, then divided by 10 or replaced by
                    // "/". Example: "-185" becomes -18.5 and is written back as "-18.5". "32767"
                    // equals FILTER_INVALID and becomes "/". A non-numeric value such as "1.5"
                    // makes BigInteger throw NumberFormatException, which this method does not
                    // catch.
                    String strMinInpow =
                        rowParams.getParam("W32PORT_ATTR_MININPOW")
                            .getValue();
                    // intValue keeps only the low 32 bits, so "2147483648" narrows to
                    // Integer.MIN_VALUE and is then shown as "/".
                    int intMinInpow = (new BigInteger(strMinInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMinInpow
                        && Integer.MIN_VALUE != intMinInpow
                        && FILTER_INVALID != intMinInpow)
                    {
                        // Float division by 10.00f, printed with Float.toString through the string
                        // concatenation, so 50 becomes "5.0" and -3 becomes "-0.3".
                        float minInpow = intMinInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_MININPOW")
                            .setValue("" + minInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_MININPOW")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_MAXINPOW"))
                {
                    // Maximum input threshold, handled with the same steps. Example: 35 becomes
                    // "3.5".
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_MAXINPOW")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_MAXINPOW")
                            .setValue("" + maxInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_MAXINPOW")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_MAXOUTPOW"))
                {
                    // Maximum output threshold. The local names say MinInpow, but the param read
                    // and written is W32PORT_ATTR_MAXOUTPOW.
                    String strMinInpow =
                        rowParams.getParam("W32PORT_ATTR_MAXOUTPOW")
                            .getValue();
                    int intMinInpow = (new BigInteger(strMinInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMinInpow
                        && Integer.MIN_VALUE != intMinInpow
                        && FILTER_INVALID != intMinInpow)
                    {
                        float minInpow = intMinInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_MAXOUTPOW")
                            .setValue("" + minInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_MAXOUTPOW")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_MINOUTPOW"))
                {
                    // Minimum output threshold. A value of "2147483647", equal to
                    // Integer.MAX_VALUE, is shown as "/".
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_MINOUTPOW")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_MINOUTPOW")
                            .setValue("" + maxInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_MINOUTPOW")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_MAXINPOWHIGH"))
                {
                    // The high and low bounds of the maximum input threshold follow, converted the
                    // same way.
                    String strMinInpow =
                        rowParams.getParam("W32PORT_ATTR_MAXINPOWHIGH")
                            .getValue();
                    int intMinInpow = (new BigInteger(strMinInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMinInpow
                        && Integer.MIN_VALUE != intMinInpow
                        && FILTER_INVALID != intMinInpow)
                    {
                        float minInpow = intMinInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_MAXINPOWHIGH")
                            .setValue("" + minInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_MAXINPOWHIGH")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_MAXINPOWLOW"))
                {
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_MAXINPOWLOW")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_MAXINPOWLOW")
                            .setValue("" + maxInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_MAXINPOWLOW")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_MININPOWHIGH"))
                {
                    // The high and low bounds of the minimum input threshold, converted the same
                    // way.
                    String strMinInpow =
                        rowParams.getParam("W32PORT_ATTR_MININPOWHIGH")
                            .getValue();
                    int intMinInpow = (new BigInteger(strMinInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMinInpow
                        && Integer.MIN_VALUE != intMinInpow
                        && FILTER_INVALID != intMinInpow)
                    {
                        float minInpow = intMinInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_MININPOWHIGH")
                            .setValue("" + minInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_MININPOWHIGH")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_MININPOWLOW"))
                {
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_MININPOWLOW")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_MININPOWLOW")
                            .setValue("" + maxInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_MININPOWLOW")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_CFPMININPOW"))
                {
                    // The CFP thresholds use the same conversion. 0 is a valid reading and becomes
                    // "0.0", not "/".
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_CFPMININPOW")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_CFPMININPOW")
                            .setValue("" + maxInpow);
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_CFPMININPOW")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_CFPMAXINPOW"))
                {
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_CFPMAXINPOW")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_CFPMAXINPOW")
                            .setValue("" + maxInpow);
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_CFPMAXINPOW")
                            .setValue("/");
                    }
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_CFPMININPOWHIGH"))
                {
                    // The CFP high and low bounds follow. Each one is checked independently, so a
                    // row may carry any subset of them.
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_CFPMININPOWHIGH")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_CFPMININPOWHIGH")
                            .setValue("" + maxInpow);
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_CFPMININPOWHIGH")
                            .setValue("/");
                    }
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_CFPMININPOWLOW"))
                {
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_CFPMININPOWLOW")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_CFPMININPOWLOW")
                            .setValue("" + maxInpow);
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_CFPMININPOWLOW")
                            .setValue("/");
                    }
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_CFPMAXINPOWHIGH"))
                {
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_CFPMAXINPOWHIGH")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_CFPMAXINPOWHIGH")
                            .setValue("" + maxInpow);
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_CFPMAXINPOWHIGH")
                            .setValue("/");
                    }
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_CFPMAXINPOWLOW"))
                {
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_CFPMAXINPOWLOW")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_CFPMAXINPOWLOW")
                            .setValue("" + maxInpow);
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_CFPMAXINPOWLOW")
                            .setValue("/");
                    }
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_PUMP_OPMIN"))
                {
                    // Pump minimum and maximum. Example: 1000 becomes "100.0".
                    String strMinInpow =
                        rowParams.getParam("W32PORT_ATTR_PUMP_OPMIN")
                            .getValue();
                    int intMinInpow = (new BigInteger(strMinInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMinInpow
                        && Integer.MIN_VALUE != intMinInpow
                        && FILTER_INVALID != intMinInpow)
                    {
                        float minInpow = intMinInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_PUMP_OPMIN")
                            .setValue("" + minInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_PUMP_OPMIN")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_PUMP_OPMAX"))
                {
                    String strMaxInpow =
                        rowParams.getParam("W32PORT_ATTR_PUMP_OPMAX")
                            .getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intMaxInpow
                        && Integer.MIN_VALUE != intMaxInpow
                        && FILTER_INVALID != intMaxInpow)
                    {
                        float maxInpow = intMaxInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_PUMP_OPMAX")
                            .setValue("" + maxInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_PUMP_OPMAX")
                            .setValue("/");
                    }
                    
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_GET_INPWR"))
                {
                    // Measured input and output power in the row are converted too. Example: -32
                    // becomes "-3.2".
                    String strInpow =
                        rowParams.getParam("W32PORT_ATTR_GET_INPWR")
                            .getValue();
                    int intInpow = (new BigInteger(strInpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intInpow
                        && Integer.MIN_VALUE != intInpow
                        && FILTER_INVALID != intInpow)
                    {
                        float minInpow = intInpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_GET_INPWR")
                            .setValue("" + minInpow);
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_GET_INPWR")
                            .setValue("/");
                    }
                }
                
                if (isIntValue(rowParams, "W32PORT_ATTR_GET_OUTPWR"))
                {
                    String strOutpow =
                        rowParams.getParam("W32PORT_ATTR_GET_OUTPWR")
                            .getValue();
                    int intOutpow = (new BigInteger(strOutpow)).intValue();
                    // remove invalid value
                    if (Integer.MAX_VALUE != intOutpow
                        && Integer.MIN_VALUE != intOutpow
                        && FILTER_INVALID != intOutpow)
                    {
                        float maxInpow = intOutpow / 10.00f;
                        rowParams.getParam("W32PORT_ATTR_GET_OUTPWR")
                            .setValue("" + maxInpow);
                        
                    }
                    else
                    {
                        rowParams.getParam("W32PORT_ATTR_GET_OUTPWR")
                            .setValue("/");
                    }
                }
                
                /*--------------------------------end get Threthold border------------------------------------------*/
            }
        }
    }
    
    /**
     * Returns true when the row has the param and its value is not the "/" placeholder. It does
     * not check that the text is numeric.
     */
    private boolean isIntValue(RowParams rowParams, String attrId)
    {
        if (null != rowParams.getParam(attrId)
            && !rowParams.getParam(attrId)
                .getValue()
                .equals("/"))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Builds a new list of nine Integer error codes on each call, so callers can change it.
     * handleMessage passes it to the convertor, and the parsers use it to reset a placeholder
     * output's fault code to "0".
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(FIND_NULL_ERROR_CODE_38410));
        errorCodeList.add(Integer.valueOf(FIND_NULL_ERROR_CODE_38662));
        errorCodeList.add(Integer.valueOf(CROSSING_OF_OPTICAL_INTERFACE_NUMBER));
        errorCodeList.add(Integer.valueOf(38759));
        errorCodeList.add(Integer.valueOf(NSERR_CFG_BAD_BDTYPE));
        errorCodeList.add(Integer.valueOf(NSERR_CFG_THTYPE_ERR));
        errorCodeList.add(Integer.valueOf(38737));
        errorCodeList.add(Integer.valueOf(37898));
        errorCodeList.add(Integer.valueOf(38752));
        return errorCodeList;
    }
    
    /**
     * Converts the peValue text to bytes with IOStreamConvertor and reads a long from offset 0.
     * The callers treat the result as tenths and divide it by 10.
     */
    private long getPvalue(String value)
    {
        byte[] t = IOStreamConvertor.getByteArrayFromString(value);
        return IOStreamConvertor.readLong(t, 0);
    }
    
    /**
     * SDH reply parser called from handleMessage. For each NSCMD_PER_GET_CURDATA_2 operation it
     * reads the queried slot, port and path from the input objpara. It then walks the outputs,
     * keeps only power events for the queried port, and adds slotid, port, path and the requested
     * power part to each kept output. Operations with other names are left unchanged, and the list
     * is edited in place.
     */
    private void getOperationListSDH(int neID, ArrayList operationList)
    {
        Operation operation = null;
        Output output = null;
        Part part = null;
        // These locals live across all operations and outputs. An output without peValue, peid or
        // objpara keeps the value parsed from the previous one. path and inpath stay 1 when
        // objpara is shorter than 12 bytes.
        long peValue = 0;
        int peid = 0;
        int slotid = 0;
        int port = 0;
        int path = 1;
        int inSlotId = 0;
        int inPort = 0;
        int inpath = 1;
        
        // A fresh list for this call, used only for placeholder outputs below.
        ArrayList filterErrorCode = getFilterErrorCodeList();
        if (null != operationList)
        {
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                operation = (Operation)operationList.get(i);
                
                // Only current-data queries are parsed. The outputs of other operations are passed
                // to the convertor as they came.
                if (NSCMD_PER_GET_CURDATA_NEW.equals(operation.getName()))
                {
                    Input input = operation.getInput();
                    if (input.getPart("objpara") != null)
                    {
                        // objpara as read here: bytes 0-3 hold the slot and bytes 6-7 the port as
                        // an unsigned short. With at least 10 bytes, a 4-byte port at 6-9 is used
                        // instead; with at least 12 bytes, a 4-byte path sits at 8-11. getBytes
                        // uses the platform default charset, and at least 8 bytes are needed or
                        // System.arraycopy throws.
                        byte[] objByte =
                            input.getPart("objpara")
                                .getValue()
                                .getBytes();
                        byte[] temp = new byte[4];
                        System.arraycopy(objByte, 0, temp, 0, 4);
                        inSlotId =
                            TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                        temp = new byte[2];
                        System.arraycopy(objByte, 4, temp, 0, 2);
                        temp = new byte[2];
                        System.arraycopy(objByte, 6, temp, 0, 2);
                        inPort = IOStreamConvertor.readPositiveShort(temp, 0);
                        // The 4-byte port replaces the short one on SDH boards. When a path is
                        // also present, bytes 8-9 are read both as part of the port and as part of
                        // the path.
                        if (objByte.length >= 10 && isSDHBoard)
                        {
                            temp = new byte[4];
                            System.arraycopy(objByte, 6, temp, 0, 4);
                            inPort = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                        }
                        if (objByte.length >= 12)
                        {
                            temp = new byte[4];
                            System.arraycopy(objByte, 8, temp, 0, 4);
                            inpath = IOStreamConvertor.readPositiveInt(temp, 0);
                        }
                        
                    }
                    // getOutputCount is read on every pass because outputs are removed inside the
                    // loop. Each removal is followed by j-- so the output that shifts into index j
                    // is not skipped.
                    for (int j = 0; j < operation.getOutputCount(); j++)
                    {
                        output = operation.getOutput(j);
                        Part[] partArr = output.getPart();
                        int len2 = partArr.length;
                        for (int k = 0; k < len2; k++)
                        {
                            // TEPfmUtility.validatePart decides whether a part matches each name.
                            // Only these three parts are read from an output.
                            if (TEPfmUtility.validatePart(partArr[k],
                                "peValue"))
                            {
                                String value = partArr[k].getValue();
                                peValue = getPvalue(value);
                            }
                            else if (TEPfmUtility.validatePart(partArr[k],
                                "peid"))
                            {
                                peid =
                                    Integer.parseInt(partArr[k].getValue());
                            }
                            else if (TEPfmUtility.validatePart(partArr[k],
                                "objpara"))
                            {
                                byte[] objByte =
                                    partArr[k].getValue()
                                        .getBytes();
                                byte[] temp = new byte[4];
                                System.arraycopy(objByte, 0, temp, 0, 4);
                                slotid =
                                    TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                                temp = new byte[2];
                                System.arraycopy(objByte, 4, temp, 0, 2);
                                temp = new byte[2];
                                System.arraycopy(objByte, 6, temp, 0, 2);
                                port =
                                    IOStreamConvertor.readPositiveShort(temp, 0);
                                if (objByte.length >= 10 && isSDHBoard)
                                {
                                    temp = new byte[4];
                                    System.arraycopy(objByte, 6, temp, 0, 4);
                                    port =
                                        TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                                }
                                
                                if (objByte.length >= 12)
                                {
                                    temp = new byte[4];
                                    System.arraycopy(objByte, 8, temp, 0, 4);
                                    path =
                                        IOStreamConvertor.readPositiveInt(temp,
                                            0);
                                }
                            }
                        }
                        // Keeps only the seven power event codes; outputs with any other peid are
                        // removed.
                        if (peid != INPOWER_EVENT && peid != OUTPOWER_EVENT
                            && peid != SDH_INPOWER_EVENT
                            && peid != SDH_OUTPOWER_EVENT
                            && peid != SUM_INPOWER_EVENT
                            && peid != SUM_OUTPOWER_EVENT
                            && peid != EDTPL_OUTPOWER_EVENT)
                        {
                            operation.removeOutput(j);
                            
                            j--;
                            
                            continue;
                        }
                        
                        // A reply port of 0 is accepted for any queried port, while a non-zero
                        // port must equal the port in the input objpara. Example: query port 3
                        // with reply port 5 is removed, and reply port 0 is kept.
                        if (port != 0 && port != inPort)
                        {
                            operation.removeOutput(j);
                            
                            j--;
                            
                            continue;
                        }
                        
                        // The parsed location is added as int parts so the convertor can build the
                        // slotid, port and path columns that handleMessage later checks.
                        part = new Part();
                        part.setName("slotid");
                        part.setType("int");
                        part.setValue(slotid + "");
                        output.addPart(part);
                        
                        part = new Part();
                        part.setName("port");
                        part.setType("int");
                        part.setValue(port + "");
                        output.addPart(part);
                        
                        part = new Part();
                        part.setName("path");
                        part.setType("int");
                        part.setValue(path + "");
                        output.addPart(part);
                        
                        long powerValue = peValue;
                        
                        // Input power is filled only when the query carries the
                        // W32PORT_ATTR_INPUTPOWER part added by setAttrIdQx; otherwise the next
                        // branch removes the event. Example: peValue 123 gives "12.3".
                        if ((peid == INPOWER_EVENT || peid == SDH_INPOWER_EVENT
                            || peid == SUM_INPOWER_EVENT)
                            && input.getPart("W32PORT_ATTR_INPUTPOWER") != null)
                        {
                            float inputPower = powerValue / 10.00f;
                            
                            // For board types 2308, 2836, 2946 and 2875 the summed input event is
                            // removed instead of shown.
                            if ((boardType == 2308 || boardType == 2836
                                || boardType == 2946 || boardType == 2875)
                                && (peid == SUM_INPOWER_EVENT))
                            {
                                operation.removeOutput(j);
                                j--;
                                continue;
                            }
                            else
                            {
                                // An existing part is reused, so a second event of the same kind
                                // overwrites the value instead of adding a duplicate part.
                                if (output.getPart("W32PORT_ATTR_INPUTPOWER") == null)
                                {
                                    part = new Part();
                                    part.setType("int");
                                    part.setLength(2);
                                    part.setName("W32PORT_ATTR_INPUTPOWER");
                                    part.setValue(inputPower + "");
                                    output.addPart(part);
                                }
                                else
                                {
                                    output.getPart("W32PORT_ATTR_INPUTPOWER")
                                        .setValue(inputPower + "");
                                }
                            }
                        }
                        else if ((peid == INPOWER_EVENT
                            || peid == SDH_INPOWER_EVENT || peid == SUM_INPOWER_EVENT)
                            && input.getPart("W32PORT_ATTR_INPUTPOWER") == null)
                        {
                            operation.removeOutput(j);
                            
                            j--;
                            
                            continue;
                        }
                        else if ((peid == OUTPOWER_EVENT
                            || peid == SDH_OUTPOWER_EVENT
                            || peid == SUM_OUTPOWER_EVENT || peid == EDTPL_OUTPOWER_EVENT)
                            && input.getPart("W32PORT_ATTR_OUTPUTPOWER") != null)
                        {
                            
                            float outputPower = powerValue / 10.00f;
                            
                            // For board type 935 the summed output event is passed over with
                            // continue. The output stays in the operation with its slotid, port
                            // and path parts but receives no output-power value.
                            if ((935 == boardType)
                                && (SUM_OUTPOWER_EVENT == peid))
                            {
                                continue;
                            }
                            else
                            {
                                if (output.getPart("W32PORT_ATTR_OUTPUTPOWER") == null)
                                {
                                    part = new Part();
                                    part.setType("int");
                                    part.setLength(2);
                                    part.setName("W32PORT_ATTR_OUTPUTPOWER");
                                    part.setValue(outputPower + "");
                                    output.addPart(part);
                                }
                                else
                                {
                                    output.getPart("W32PORT_ATTR_OUTPUTPOWER")
                                        .setValue(outputPower + "");
                                }
                            }
                        }
                        else if ((peid == OUTPOWER_EVENT
                            || peid == SDH_OUTPOWER_EVENT || peid == SUM_OUTPOWER_EVENT || peid == EDTPL_OUTPOWER_EVENT)
                            && input.getPart("W32PORT_ATTR_OUTPUTPOWER") == null)
                        {
                            operation.removeOutput(j);
                            j--;
                            continue;
                        }
                    }
                    // When every output was removed but at least one was seen, the last output
                    // examined is cloned as a placeholder, so the query still yields a row for its
                    // slot, port and path. The clone keeps that output's faults, and a filtered
                    // code is turned into "0".
                    if (operation.getOutputCount() == 0 && null != output)
                    {
                        Output outputtemp = (Output)output.clone();
                        // getFault(0) is used directly, so this branch expects the output to carry
                        // at least one fault.
                        if (filterErrorCode.contains(Integer.valueOf(outputtemp.getFault(0)
                            .getCode())))
                        {
                            outputtemp.getFault(0)
                                .setCode("0");
                        }
                        
                        // The slotid, port and path from the input objpara are cloned into both
                        // the placeholder output and the input. Separate clones keep the two from
                        // sharing one Part object.
                        operation.addOutput(outputtemp);
                        
                        // slotid
                        part = new Part();
                        part.setName("slotid");
                        part.setType("int");
                        part.setValue(inSlotId + "");
                        outputtemp.addPart((Part)part.clone());
                        input.addPart((Part)part.clone());
                        
                        // port
                        part = new Part();
                        part.setName("port");
                        part.setType("int");
                        part.setValue(inPort + "");
                        outputtemp.addPart((Part)part.clone());
                        input.addPart((Part)part.clone());
                        
                        part = new Part();
                        part.setName("path");
                        part.setType("int");
                        part.setValue(inpath + "");
                        outputtemp.addPart((Part)part.clone());
                        input.addPart((Part)part.clone());
                        // Marks each requested power attribute as "/" in both input and output, so
                        // the row shows no value.
                        setInputAndOutputValueWhenNull(input,
                            outputtemp,
                            "W32PORT_ATTR_INPUTPOWER");
                        setInputAndOutputValueWhenNull(input,
                            outputtemp,
                            "W32PORT_ATTR_OUTPUTPOWER");
                    }
                }
                
            }
            
        }
        
    }
    
    /**
     * Non-SDH reply parser. NSCMD_PER_GET_CURDATA_1 replies carry a packed record part that is
     * split into one output per port and path, and NSCMD_PER_GET_CURDATA_2 replies go to
     * handlerCurData_2. Other operations are added as clones, and the method returns a new list of
     * them.
     */
    private ArrayList getOperationList(int neID, ArrayList operationList)
    {
        TEConfigurationDataMgr mgr =
            TEConfigurationDataMgr.getInstance();
        
        ArrayList rtnOperList = new ArrayList();
        Operation operation = null;
        Output output = null;
        Part part = null;
        
        // The NE is found through the field neid, while the board type uses the neID parameter.
        // neObj is used only by handlerCurData_2.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        ArrayList filterErrorCode = getFilterErrorCodeList();
        if (null != operationList)
        {
            int len = operationList.size();
            
            for (int i = 0; i < len; i++)
            {
                operation = (Operation)operationList.get(i);
                if (operation.getName()
                    .equalsIgnoreCase("NSCMD_PER_GET_CURDATA_1"))
                {
                    // slotID comes from row 0 of the request inputData, not from the reply. Every
                    // record in this reply is treated as belonging to that slot.
                    int slotID =
                        Integer.parseInt(inputData.getBussinessParams()
                            .getRowParams(0)
                            .getParam("slotid")
                            .getValue());
                    
                    int boardType =
                        mgr.getBoardType(neID, slotID); // 单板类型
                    
                    // Only the first output is examined for the record part.
                    output = operation.getOutput(0);
                    
                    Part[] partArr = output.getPart();
                    Part partTmp;
                    for (int k = 0, len2 = partArr.length; k < len2; k++)
                    {
                        partTmp = (Part)partArr[k];
                        if (partTmp.getName()
                            .equalsIgnoreCase("record"))
                        {
                            
                            // A null record makes the method return the original operationList at
                            // once. The operations already collected in rtnOperList are dropped
                            // and later operations are not parsed.
                            if (partTmp.getValue() == null)
                            {
                                return operationList;
                            }
                            byte[] bValue = partTmp.getValue()
                                .getBytes();
                            
                            int nParaSize = bValue.length;
                            int nPos = 0;
                            // The record part is removed and periodstime blanked on the template
                            // before it is detached, so every clone made below starts without
                            // them.
                            output.removePart(partTmp);
                            output.getPart("periodstime")
                                .setValue("");
                            operation.removeOutput(output);
                            
                            // 每条记录的字节长度
                            int nCount = 18;
                            
                            // Each record is 18 bytes: a 4-byte event type, a 2-byte port, a
                            // 4-byte path and an 8-byte power value. The loop stops when fewer
                            // than 18 bytes remain, so 40 bytes yield two records and the last 4
                            // bytes are ignored.
                            while (nPos + nCount <= nParaSize)
                            {
                                Output tmpOutput = (Output)output.clone();
                                
                                byte[] bTmp = new byte[4];
                                System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
                                int eventType =
                                    IOStreamConvertor.readPositiveInt(bTmp, 0);
                                
                                // The literals equal INPOWER_EVENT, OUTPOWER_EVENT,
                                // SUM_INPOWER_EVENT, SUM_OUTPOWER_EVENT and EDTPL_OUTPOWER_EVENT.
                                // Records with other event types are skipped.
                                if (eventType == 203 || eventType == 200
                                    || eventType == 212 || eventType == 215
                                    || eventType == 123)
                                {
                                    
                                    // Bytes 4-5 hold the port as an unsigned short, and bytes 6-9
                                    // hold the path as an unsigned int.
                                    bTmp = new byte[2];
                                    System.arraycopy(bValue, nPos + 4, bTmp, 0, 2);
                                    int port =
                                        IOStreamConvertor.readPositiveShort(bTmp,
                                            0);
                                    
                                    bTmp = new byte[4];
                                    System.arraycopy(bValue, nPos + 6, bTmp, 0, 4);
                                    int path =
                                        IOStreamConvertor.readPositiveInt(bTmp, 0);
                                    
                                    // Looks for an existing output with the same slot, port and
                                    // path. When one is found it is updated in place instead of
                                    // the fresh clone, so input and output power for one location
                                    // end up in one row.
                                    boolean flag = false;
                                    int j = 0;
                                    int count = operation.getOutputCount();
                                    for (; j < count; j++)
                                    {
                                        Output out = operation.getOutput(j);
                                        String slot = out.getPartValue("slotid");
                                        String portid = out.getPartValue("port");
                                        String pathid = out.getPartValue("path");
                                        // Outputs missing any of the three parts are not matched.
                                        // parseInt throws if a present value is not numeric.
                                        if ((slot != null) && (portid != null)
                                            && (pathid != null))
                                        {
                                            if ((Integer.parseInt(slot) == slotID)
                                                && (Integer.parseInt(portid) == port)
                                                && (Integer.parseInt(pathid) == path))
                                            {
                                                tmpOutput = out;
                                                flag = true;
                                                break;
                                            }
                                        }
                                    }
                                    
                                    // Bytes 10-17 of the record hold the power value in tenths.
                                    bTmp = new byte[8];
                                    System.arraycopy(bValue,
                                        nPos + 10,
                                        bTmp,
                                        0,
                                        8);
                                    int powerValue =
                                        IOStreamConvertor.readPositiveLong(bTmp,
                                            0);
                                    // Example: a value of 45 for event 203 sets
                                    // W32PORT_ATTR_INPUTPOWER to "4.5".
                                    if ((eventType == INPOWER_EVENT)
                                        || (eventType == SUM_INPOWER_EVENT))
                                    {
                                        float inputPower =
                                            (float)(powerValue / 10.00f);
                                        
                                        if (tmpOutput.getPart("W32PORT_ATTR_INPUTPOWER") == null)
                                        {
                                            part = new Part();
                                            part.setType("int");
                                            part.setLength(2);
                                            part.setName("W32PORT_ATTR_INPUTPOWER");
                                            part.setValue(inputPower + "");
                                            tmpOutput.addPart(part);
                                        }
                                        else
                                        {
                                            tmpOutput.getPart("W32PORT_ATTR_INPUTPOWER")
                                                .setValue(inputPower + "");
                                        }
                                    }
                                    else if ((eventType == OUTPOWER_EVENT)
                                        || (eventType == SUM_OUTPOWER_EVENT)
                                        || (eventType == EDTPL_OUTPOWER_EVENT))
                                    {
                                        float outputPower =
                                            (float)(powerValue / 10.00f);
                                        // For board type 935 the summed output event is dropped.
                                        // nPos has to be advanced here because continue skips the
                                        // advance at the bottom of the loop; otherwise the same
                                        // record would be read again endlessly.
                                        if ((935 == boardType)
                                            && (SUM_OUTPOWER_EVENT == eventType))
                                        {
                                            nPos = nPos + nCount;
                                            continue;
                                        }
                                        if (tmpOutput.getPart("W32PORT_ATTR_OUTPUTPOWER") == null)
                                        {
                                            part = new Part();
                                            part.setType("int");
                                            part.setLength(2);
                                            part.setName("W32PORT_ATTR_OUTPUTPOWER");
                                            part.setValue(outputPower + "");
                                            tmpOutput.addPart(part);
                                        }
                                        else
                                        {
                                            tmpOutput.getPart("W32PORT_ATTR_OUTPUTPOWER")
                                                .setValue(outputPower + "");
                                        }
                                    }
                                    // A location seen for the first time gets port as a one-byte
                                    // part and path as a two-byte int part, and is appended as a
                                    // clone of tmpOutput. Records for a known location were
                                    // already written into the matching output.
                                    if (!flag)
                                    {
                                        part = new Part();
                                        part.setType("byte");
                                        part.setLength(1);
                                        part.setName("port");
                                        part.setValue(port + "");
                                        tmpOutput.addPart(part);
                                        
                                        part = new Part();
                                        part.setType("int");
                                        part.setLength(2);
                                        part.setName("path");
                                        part.setValue(path + "");
                                        tmpOutput.addPart(part);
                                        
                                        operation.addOutput((Output)tmpOutput.clone());
                                        
                                    }
                                }
                                nPos = nPos + nCount;
                            }
                            // Stops scanning parts after the first record part has been handled.
                            break;
                        }
                    }
                    rtnOperList.add(operation.clone());
                }
                else if (NSCMD_PER_GET_CURDATA_NEW.equals(operation.getName()))
                {
                    // handlerCurData_2 appends its result to rtnOperList itself.
                    handlerCurData_2(operation,
                        rtnOperList,
                        neObj,
                        filterErrorCode);
                }
                else
                {
                    rtnOperList.add(operation.clone());
                }
                
            }
        }
        
        return rtnOperList;
    }
    
    // 处理curData2
    private void handlerCurData_2(Operation operation, ArrayList rtnOperList,
                                  TENE neObj, ArrayList filterErrorCode)
    {
        // Parses a current-data reply whose outputs carry peid, peValue and objpara parts, keeping
        // only peak and valley current input power. It mirrors getOperationListSDH, but the 4-byte
        // port is read when the NE type passes the TENEConfigurationDataMgr domain check, not when
        // the board is SDH. A clone of the operation is appended to rtnOperList whether or not any
        // output survives.
        Output output = null;
        Part part = null;
        long peValue = 0;
        int peid = 0;
        int slotid = 0;
        int port = 0;
        int path = 1;
        int inSlotId = 0;
        int inPort = 0;
        int inpath = 1;
        // objpara uses the same byte layout as in getOperationListSDH: slot at 0-3, short port at
        // 6-7, optional 4-byte port at 6-9 and path at 8-11.
        Input input = operation.getInput();
        if (input.getPart("objpara") != null)
        {
            byte[] objByte = input.getPart("objpara")
                .getValue()
                .getBytes();
            byte[] temp = new byte[4];
            System.arraycopy(objByte, 0, temp, 0, 4);
            inSlotId = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
            temp = new byte[2];
            System.arraycopy(objByte, 4, temp, 0, 2);
            temp = new byte[2];
            System.arraycopy(objByte, 6, temp, 0, 2);
            inPort = IOStreamConvertor.readPositiveShort(temp, 0);
            // The NE type passed in from getOperationList decides whether bytes 6-9 are read as a
            // 4-byte port.
            if (objByte.length >= 10 && TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType()))
            {
                temp = new byte[4];
                System.arraycopy(objByte, 6, temp, 0, 4);
                inPort = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
            }
            if (objByte.length >= 12)
            {
                temp = new byte[4];
                System.arraycopy(objByte, 8, temp, 0, 4);
                inpath = IOStreamConvertor.readPositiveInt(temp, 0);
            }
            
        }
        // Removed outputs are followed by j--, and the count is read on each pass, so shifted
        // outputs are still visited.
        for (int j = 0; j < operation.getOutputCount(); j++)
        {
            output = operation.getOutput(j);
            Part[] partArr = output.getPart();
            int len2 = partArr.length;
            for (int k = 0; k < len2; k++)
            {
                if (TEPfmUtility.validatePart(partArr[k], "peValue"))
                {
                    String value = partArr[k].getValue();
                    peValue = getPvalue(value);
                }
                else if (TEPfmUtility.validatePart(partArr[k], "peid"))
                {
                    peid = Integer.parseInt(partArr[k].getValue());
                }
                else if (TEPfmUtility.validatePart(partArr[k], "objpara"))
                {
                    byte[] objByte =
                        partArr[k].getValue()
                            .getBytes();
                    byte[] temp = new byte[4];
                    System.arraycopy(objByte, 0, temp, 0, 4);
                    slotid = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                    temp = new byte[2];
                    System.arraycopy(objByte, 4, temp, 0, 2);
                    temp = new byte[2];
                    System.arraycopy(objByte, 6, temp, 0, 2);
                    port = IOStreamConvertor.readPositiveShort(temp, 0);
                    if (objByte.length >= 10 && TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType()))
                    {
                        temp = new byte[4];
                        System.arraycopy(objByte, 6, temp, 0, 4);
                        port = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                    }
                    
                    if (objByte.length >= 12)
                    {
                        temp = new byte[4];
                        System.arraycopy(objByte, 8, temp, 0, 4);
                        path = IOStreamConvertor.readPositiveInt(temp, 0);
                    }
                }
            }
            
            // Outputs with any event other than the peak or valley code are removed.
            if (peid != PEAK_INPOWER_CUR && peid != VALLEY_INPOWER_CUR)
            {
                operation.removeOutput(j);
                
                j--;
                
                continue;
            }
            
            // Same port rule as the SDH parser: port 0 passes, and a non-zero port must match the
            // queried port.
            if (port != 0 && port != inPort)
            {
                operation.removeOutput(j);
                
                j--;
                
                continue;
            }
            
            part = new Part();
            part.setName("slotid");
            part.setType("int");
            part.setValue(slotid + "");
            output.addPart(part);
            
            part = new Part();
            part.setName("port");
            part.setType("int");
            part.setValue(port + "");
            output.addPart(part);
            
            part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(path + "");
            output.addPart(part);
            
            long powerValue = peValue;
            
            // The value is written only when the expanded query asked for that attribute, because
            // setAttrIdQx adds the attribute part to the input. Otherwise the output keeps just
            // its location parts.
            if (peid == PEAK_INPOWER_CUR)
            {
                if (input.getPart("W32PORT_ATTR_PEAK_INPOWER_CUR") != null)
                {
                    setOutputAttrValue(output,
                        powerValue,
                        "W32PORT_ATTR_PEAK_INPOWER_CUR");
                }
                
            }
            else if (peid == VALLEY_INPOWER_CUR)
            {
                if (input.getPart("W32PORT_ATTR_VALLEY_INPOWER_CUR") != null)
                {
                    setOutputAttrValue(output,
                        powerValue,
                        "W32PORT_ATTR_VALLEY_INPOWER_CUR");
                    
                }
            }
            else
            {
                operation.removeOutput(j);
                
                j--;
            }
            
        }
        // When no output survived, the last one seen becomes a placeholder with the queried
        // location, its filtered fault code zeroed and the peak and valley attributes shown as
        // "/".
        if (operation.getOutputCount() == 0 && null != output)
        {
            Output outputtemp = (Output)output.clone();
            if (filterErrorCode.contains(Integer.valueOf(outputtemp.getFault(0)
                .getCode())))
            {
                outputtemp.getFault(0)
                    .setCode("0");
            }
            
            operation.addOutput(outputtemp);
            
            // slotid
            part = new Part();
            part.setName("slotid");
            part.setType("int");
            part.setValue(inSlotId + "");
            outputtemp.addPart((Part)part.clone());
            input.addPart((Part)part.clone());
            
            // port
            part = new Part();
            part.setName("port");
            part.setType("int");
            part.setValue(inPort + "");
            outputtemp.addPart((Part)part.clone());
            input.addPart((Part)part.clone());
            
            part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(inpath + "");
            outputtemp.addPart((Part)part.clone());
            input.addPart((Part)part.clone());
            setInputAndOutputValueWhenNull(input,
                outputtemp,
                "W32PORT_ATTR_PEAK_INPOWER_CUR");
            setInputAndOutputValueWhenNull(input,
                outputtemp,
                "W32PORT_ATTR_VALLEY_INPOWER_CUR");
            
        }
        
        // The operation goes into the result once, after its outputs have been reworked.
        rtnOperList.add(operation.clone());
    }
    
    /**
     * Writes powerValue, in tenths, into the named part as a decimal string, creating an int part
     * of length 2 if it is missing. Example: -123 gives "-12.3".
     */
    private void setOutputAttrValue(Output output, long powerValue,
                                    String attrId)
    {
        float outputValue = powerValue / 10.00f;
        
        if (output.getPart(attrId) == null)
        {
            Part part = new Part();
            part.setType("int");
            part.setLength(2);
            part.setName(attrId);
            part.setValue(outputValue + "");
            output.addPart(part);
        }
        else
        {
            output.getPart(attrId)
                .setValue(outputValue + "");
        }
    }
    
    /**
     * Returns true for every attribute id.
     */
    public boolean isNeedExpandOperObj(String attrId)
    {
        return true;
    }
    
    /**
     * Does nothing for attributes not in the field attrIdList. For a listed attribute it clones
     * the current-data query, adds an empty int part named attrId to the clone's input, and lets
     * setQXData emit one copy per supported port. The reply parsers later check for that added
     * part to decide which power value to fill.
     */
    private void setAttrIdQx(List list, int slotid, int boardType,
                             Operation curDataOper, String attrId)
    {
        if (attrIdList.contains(attrId) == false)
        {
            return;
        }
        // Cloning gives each attribute its own query and leaves the template curDataOper unchanged
        // for the next attribute.
        Operation oper = (Operation)curDataOper.clone();
        Part part = new Part();
        part.setName(attrId);
        part.setValue(null);
        part.setType("int");
        part.setLength(2);
        oper.getInput()
            .addPart(part);
        setQXData(list, oper, slotid, boardType, attrId);
    }
    
    /**
     * Fills the query's peid, period, reserve, objtype and paralen parts, then adds one clone per
     * distinct supported port and path, with objpara set to that location. Nothing is added when
     * getSupportPortList returns null.
     */
    private void setQXData(List operationList, Operation oper, int slotid,
                           int boardType, String attrId)
    {
        // Values used on non-SDH boards. There peid stays "0" for every attribute.
        String peidvar = "0";
        String objtypevar = "119";
        String paralenvar = "6";
        if (isSDHBoard)
        {
            // On SDH boards peid comes from the board's SDH input or output attribute value. For
            // the peak and valley attributes it stays "0".
            if (attrId.equals("W32PORT_ATTR_INPUTPOWER"))
            {
                peidvar =
                    TESpecialAttrMgr.getInstance()
                        .getCPAttrValue(neid,
                            slotid,
                            "TE_FUNC_CFG_WDM_PM",
                            "SDH_ATTR_SUPPORT_INPUT_OPTICAL_POWER");
            }
            else if (attrId.equals("W32PORT_ATTR_OUTPUTPOWER"))
            {
                peidvar =
                    TESpecialAttrMgr.getInstance()
                        .getCPAttrValue(neid,
                            slotid,
                            "TE_FUNC_CFG_WDM_PM",
                            "SDH_ATTR_SUPPORT_OUTPUT_OPTICAL_POWER");
            }
            objtypevar = "172";
            paralenvar = "5";
        }
        Input input = oper.getInput();
        // The input must already contain peid, period, reserve, objtype, paralen and objpara
        // parts, since the getPart results are used without null checks.
        Part part = input.getPart("peid");
        part.setValue(peidvar);
        
        part = input.getPart("period");
        part.setValue("1");
        
        part = input.getPart("reserve");
        part.setValue("255");
        
        part = input.getPart("objtype");
        part.setValue(objtypevar);
        
        part = input.getPart("paralen");
        part.setValue(paralenvar);
        
        boolean isSDHLineBoard =
            TEConfigurationDataMgr.getInstance()
                .isSDHLineBoard(neid, slotid);
        // SDH line boards override objtype and paralen, including the values just set for SDH.
        if (isSDHLineBoard)
        {
            input.getPart("objtype")
                .setValue("84");
            input.getPart("paralen")
                .setValue("4");
        }
        // The hex slot prefix is the same for every port on this slot, so it is computed once.
        String slotneid = TEAlmObjTypeMgr.convertNMToNEHexString(slotid);
        
        // The sorted list of supported ports for this attribute, already filtered for dynamic-port
        // boards.
        List portnolist = getSupportPortList(neid, slotid, attrId);
        if (portnolist == null)
        {
            return;
        }
        
        // Holds the encoded port and path strings already emitted, to suppress duplicates.
        List list = new ArrayList();
        for (int i = 0, len = portnolist.size(); i < len; i++)
        {
            TEGenCfgPortAttribute tmp =
                (TEGenCfgPortAttribute)portnolist.get(i);
            int portid = tmp.getPort();
            int pathid = tmp.getPath();
            
            // A port or path of 0 or less produces no query.
            if (portid > 0 && pathid > 0)
            {
                if (pathid > 1)
                {
                    opticalPowerObjectSupportPathFlag = true;
                }
                // Port and path are written as lowercase hex, with the path padded to four digits.
                // Example: port 3, path 2 gives "03" + "0002" = "030002", and port 26, path 1
                // gives "1a0001". On SDH boards the path is dropped and the port gets a leading
                // "0": port 3 gives "03" and port 26 gives "01a".
                String sportid = Integer.toHexString(portid);
                String spathid = "0000" + Integer.toHexString(pathid);
                spathid = spathid.substring(spathid.length() - 4);// level four
                if (isSDHBoard)
                {
                    spathid = "";
                    sportid = "0" + sportid;
                }
                if (sportid.length() == 1)
                {
                    sportid = "0" + sportid;
                }
                if (pathid == 0)
                {
                    sportid = sportid + "0001";
                }
                else
                {
                    sportid = sportid + spathid;
                }
                // When the same port and path appear twice in the list, only one query is
                // produced.
                if (!list.contains(sportid))
                {
                    list.add(sportid);
                    part = input.getPart("objpara");
                    // objpara is the slot prefix, the separator "FF", then the encoded port and
                    // path.
                    String objparaValue = slotneid + "FF" + sportid;
                    part.setValue(objparaValue);
                    
                    // oper is reused and its objpara overwritten for each port, so a clone is
                    // stored each time. Storing oper itself would leave every entry pointing to
                    // one object holding the last objpara.
                    operationList.add(oper.clone());
                }
            }
        }
    }
    
    // 光功率过滤
    protected void filterOperationList(List operationList, int slotid,
                                       int boardType)
    {
        // Stores boardType in the field, then rewrites the query list in place. Each
        // NSCMD_PER_GET_CURDATA_2 query is replaced by per-attribute, per-port copies for input,
        // output, peak and valley power. On dynamic-port boards, queries whose port is not present
        // or whose cached port type is 2 or 0 are also removed.
        try
        {
            this.boardType = boardType;
            Operation curDataOper = null;
            Operation tempOper = null;
            Iterator iter = operationList.iterator();
            List list = new ArrayList();
            TEConfigurationDataMgr mgr =
                TEConfigurationDataMgr.getInstance();
            // Logic ports are loaded only for dynamic-port board types. For other boards
            // existPortList stays empty and is not consulted.
            boolean isDynBD = mgr.isDynPortBoardType(neid, boardType);
            ArrayList existPortList = new ArrayList();
            if (isDynBD)
            {
                existPortList =
                    TEQueryLogicPort.getLogicPortList(neid,
                        slotid,
                        boardType);
            }
            
            // New queries are collected in list and appended after the loop. This avoids changing
            // operationList while iter walks it, and keeps them out of the dynamic-port check.
            while (iter.hasNext())
            {
                tempOper = (Operation)iter.next();
                
                curDataOper = tempOper;
                if (NSCMD_PER_GET_CURDATA_NEW.equals(tempOper.getName()))
                {
                    // The four calls run in a fixed order, so each port's input query precedes its
                    // output, peak and valley queries in the appended block.
                    setAttrIdQx(list,
                        slotid,
                        boardType,
                        curDataOper,
                        "W32PORT_ATTR_INPUTPOWER");
                    
                    setAttrIdQx(list,
                        slotid,
                        boardType,
                        curDataOper,
                        "W32PORT_ATTR_OUTPUTPOWER");
                    setAttrIdQx(list,
                        slotid,
                        boardType,
                        curDataOper,
                        "W32PORT_ATTR_PEAK_INPOWER_CUR");
                    setAttrIdQx(list,
                        slotid,
                        boardType,
                        curDataOper,
                        "W32PORT_ATTR_VALLEY_INPOWER_CUR");
                    // After this remove, the dynamic-port check below is skipped for this
                    // operation.
                    iter.remove();
                    continue;
                }
                // 过滤逻辑端口
                if (isDynBD)
                {
                    Input input = tempOper.getInput();
                    // Only queries with a port part are checked; queries without one pass through.
                    if (input.getPart("port") != null)
                    {
                        int portid =
                            Integer.parseInt(input.getPart("port")
                                .getValue());
                        
                        // The int port is autoboxed to Integer for contains, so the logic port
                        // list must hold Integer values for a match.
                        if (!existPortList.contains(portid))
                        {
                            iter.remove();
                            continue;
                        }
                        // A port that is present is still removed when its cached type is 2 or 0,
                        // the same rule getSupportPortList applies.
                        int portType =
                            TEPortModelConfigurationDataMgr.getInstance()
                                .getCachePortType(neid, slotId, portid);
                        if ((2 == portType) || (0 == portType))
                        {
                            iter.remove();
                        }
                    }
                }
            }
            // The expanded queries end up at the end of operationList, after the surviving
            // original queries.
            operationList.addAll(list);
            
        }
        catch (Exception e)
        {
            // Any exception stops filtering. Earlier removals stay, and the collected expansions
            // are not appended if the failure came before addAll. The message is only logged at
            // info level.
            TELogFactory.getNormalLogger()
                .info("Error:" + e.getMessage());
        }
    }
    
    /**
     * Walks from the NE to the board, then to the general-config model for the board type and the
     * attribute, and returns the attribute's port list. A missing link at any step returns null,
     * which makes setQXData add nothing. On dynamic-port boards only ports present as logic ports
     * with a cached type other than 2 or 0 are kept. The result is sorted, so queries follow
     * TEGenCfgPortAttribute's natural order.
     */
    private List getSupportPortList(int neid, int slotid, String attrId)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            return null;
        }
        
        TEBoard boardObj = neObj.getBoard(slotid);
        if (null == boardObj)
        {
            return null;
        }
        
        // The model is chosen by the board type stored on the board object, not by any type passed
        // in.
        TEGenCfgModel genCfgModel =
            TEGenCfgDataMgr.getInstance()
                .getGenCfgMode(boardObj.getBoardType());
        
        if (null == genCfgModel)
        {
            return null;
        }
        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId(attrId);
        if (null == attrObj)
        {
            attrObj = genCfgModel.getAttrFromId(attrId);
            if (null == attrObj)
            {
                return null;
            }
        }
        
        // A null port list means the attribute has no ports, and the method returns null.
        List portList = attrObj.getPortList();
        if (portList == null)
        {
            return null;
        }
        
        TEConfigurationDataMgr mgr =
            TEConfigurationDataMgr.getInstance();
        // Dynamic-port boards get a new filtered list. Other boards keep the list object that
        // getPortList returned.
        boolean isDynBD =
            mgr.isDynPortBoardType(neid, boardObj.getBoardType());
        
        ArrayList existPortList = new ArrayList();
        
        if (isDynBD)
        {
            ArrayList tmpPortList = new ArrayList();
            
            existPortList =
                TEQueryLogicPort.getLogicPortList(neid,
                    slotid,
                    boardObj.getBoardType());
            
            Iterator iter = portList.iterator();
            while (iter.hasNext())
            {
                TEGenCfgPortAttribute port =
                    (TEGenCfgPortAttribute)iter.next();
                int portType =
                    TEPortModelConfigurationDataMgr.getInstance()
                        .getCachePortType(neid, slotid, port.getPort());
                
                if ((2 != portType) && (0 != portType)
                    && existPortList.contains(port.getPort()))
                {
                    tmpPortList.add(port);
                }
            }
            
            portList = tmpPortList;
        }
        
        // Collections.sort sorts the list in place and needs Comparable elements. For non-dynamic
        // boards it sorts the list object returned by getPortList.
        Collections.sort(portList);
        
        return portList;
    }
    
    /**
     * Acts only when the input carries attrId, meaning the query asked for that attribute. It sets
     * the output part to "/", creating an int part of length 2 if it is missing, and overwrites
     * the input part's value with "/" as well.
     */
    private void setInputAndOutputValueWhenNull(Input input,
                                                Output outputtemp, String attrId)
    {
        // 增加返回参数和屏蔽Input的处理
        if (input.getPart(attrId) != null)
        {
            if (outputtemp.getPart(attrId) == null)
            {
                Part part = new Part();
                part.setType("int");
                part.setLength(2);
                part.setName(attrId);
                part.setValue("/");
                outputtemp.addPart(part);
            }
            else
            {
                outputtemp.getPart(attrId)
                    .setValue("/");
            }
            input.getPart(attrId)
                .setValue("/");
        }
    }
}
