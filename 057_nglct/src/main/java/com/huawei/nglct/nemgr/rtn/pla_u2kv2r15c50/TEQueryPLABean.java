/*
 * Builds the display rows for a PLA group query on one NE, then enriches them with further device
 * queries. handleMessage first reads per-NE capability flags. It then calls
 * convertToDatainterface, which turns each returned Operation output into a RowParams of named
 * display params through handleRowData, appends the filtered error rows and picks an overall
 * message; the result lands in the inherited outputData field. handlePrototypeArr then walks those
 * rows, drops some group types and adds threshold, bandwidth, capacity, control-channel and WTR
 * params, sending one query per row through sendMessage. Rows that carry nestatus are decoded as
 * cascaded groups from fixed-width hex port entries, while rows without it pass through as
 * non-cascaded.
 */
package com.huawei.nglct.nemgr.rtn.pla_u2kv2r15c50;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaUtil;
import com.huawei.nglct.nemgr.rtn.pla.TEQueryInterfreCapacity;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Relies on the inherited neid and outputData fields and on sendMessage; every helper that issues
 * a follow-up query reads the inherited neid field rather than a parameter.
 */
public class TEQueryPLABean extends TENEExplorerBean
{
    /**
     * 查询PLA最小上联端口门限值使用命令
     */
    private static final String QUERY_MINUPLINKTH = "NSCMD_CFG_GET_PLA_MINUPLINK_TH";

    /**
     * 查询PLA主端口状态使用命令
     */
    private static final String QUERY_PORTSTATEATTR = "NSCMD_CFG_GET_NBPLA_STATE ";
    
    /**
     * 查询EPLA带宽使用命令
     */
    private static final String QUERY_BANDWIDTH = "NSCMD_CFG_GET_EPLA_GROUP_CAPACITY";
    
    /**
     * 查询EPLA控制通道状态
     */
    private static final String QUERY_CCSTATUS = "NSCMD_CFG_GET_EPLA_CC_STATE";

    /**
     * Compared as a string against each filtered row error's code; one match makes the overall
     * result message 2 even when other rows succeeded.
     */
    private static final String VERIFY_FAILED = "42293";
    /**
     * Width in characters of one port entry in lcneports. For "0005000C02", chars 0-3 give hex
     * slot 5, chars 6-7 give hex port 12 and char 9 gives path "2"; chars 4-5 and 8 are never
     * read.
     */
    private static final int SLAVE_INFO_LENGTH = 10;
    /**
     * Width of one svcports entry; the same slot and port offsets apply, and no path char is read.
     */
    private static final int SVC_INFO_LENGTH = 8;

    //级联类型：1-级联 0-非级联
    private static final int CASCADETYPE_YES = 1;
    /**
     * Written as the cascadetype value for rows whose output has no nestatus.
     */
    private static final int CASCADETYPE_NO = 0;

    //1：EPLA 0pla
    private static final int TYPE_PLA = 0;
    private static final int TYPE_EPLA = 1;
    
    //PLA状态 0-从设备
    private static final int STATUS_SLAVE = 0;

    /**
     * Assigned in handleMessage after the rows are built and read only in handlePrototypeArr, so
     * it must be set before that call.
     */
    private boolean isSupportEPLACc;

    /**
     * When true, handlePrototypeArr also drops rows of group type "5" and "7", not only "6" and
     * "8".
     */
    private boolean isSupportSEPLA_New = false;
    
    /**
     * Gates the "-" bandwidth shortcut for cascaded slave rows of converted type "1"; when false,
     * every kept row queries its bandwidth.
     */
    private boolean isSupportCascadTypeBand = false;
    
    /**
     * Compared with the nestatus param string; it matches STATUS_SLAVE.
     */
    private static final String SLAVE_NE_STR = "0";
    
    /**
     * String form of CASCADETYPE_YES, compared against the cascadetype param.
     */
    private static final String CASCADETYPE_YES_STR = "1";
    
    /**
     * Compared against the converted ggrouptype, which in cascaded rows can only be "0" or "1".
     */
    private static final String EPLA = "1";

    /**
     * 初始化成员变量。
     *   
     * @param neid 网元id
     * @param operationList 查询的操作列表
     * @param subfunc 该规格的子功能
     * @param filterErrorCodeList 需要过滤的错误码列表
     *        
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, 
     *      com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Both flags are per-NE capabilities read before conversion; they affect only
        // handlePrototypeArr, not how rows are built.
        isSupportSEPLA_New = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA",
                "PLA_SUPPORT_SEPLA_NEW");
        isSupportCascadTypeBand = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA",
            "RTN_ATTR_SUPPORT_CASCADETYPE_BANDWIDTH");

        // Stored in the inherited outputData field, which handlePrototypeArr reads and edits in
        // place.
        outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        isSupportEPLACc = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA",
                "RTN_ATTR_SUPPORT_EPLA_CCSTATE");
        // Must run after outputData holds the converted rows and all three flags are set.
        handlePrototypeArr();
    }

    /**
     * Yields one RowParams per displayable output, plus one trailing RowParams holding all
     * RowErrors when error data exists, and picks the overall message from the succ, fault and
     * verify_succ flags.
     */
    public Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        /**
        * 说明：
        * 1、错误码过滤策略：
        *     查询：采用过滤错误码策略。
        *     删除：不涉及。
        *     配置：不采用过滤错误码策略。
        * 2、过滤错误码的操作：
        *     查询：在过滤错误码列表中，查看错误码是否在过滤错误码列表中，如果有非过滤的错误码，
        *         则需要生成列表展示查询错误的记录，此时需要填充其他非错误tag的列表；
        *         查询记录设备全部离线，则需要填充所有非错误tag的列表
        *     删除：不涉及。
        *     配置：在过滤错码列表中，查看错误码是否在过滤错误码列表中，如果有非过滤的错误码，
        *         则需要生成列表展示查询错误的记录，此时不需要填充其他非错误tag的列表；
        *         查询记录设备全部离线，则需要填充所有非错误tag的列表
        */

        //初始化过滤列表
        if (null == filterErrorCodeList)
        {
            // With an empty list, no fault code counts as filtered in the contains checks below.
            filterErrorCodeList = new ArrayList();
        }

        //过滤错误码，并生成错误码对应的返回数据列表
        ArrayList errorData = TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);

        //参数设置
        Operation operation = null;
        Input input = null;
        Output output = null;
        RowParams rowparams = null;

        //是否有数据，即是否有非离线错误的下发记录
        boolean succ = false;
        //是否有错误信息
        boolean fault = false;
        //需要根据行的操作结果来设置，如果有某行的操作的执行结果不是过滤错误码，则整个结果设置为succ
        boolean row_succ = false;
        //是否是错码误
        boolean verify_succ = true;

        // A null or empty list returns null with no message at all.
        if ((null == operationList) || (0 == operationList.size()))
        {
            return null;
        }

        //初始化返回值
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        int len = operationList.size();

        //遍历OperationList，构造每一条过滤错误码
        for (int i = 0; i < len; i++)
        {
            // Entries are cast without checks, so the list must hold only Operation objects.
            operation = (Operation) operationList.get(i);
            //获取到错误文字信息
            TEDataConverter.handleSpecialStr(operation);
            //获取input
            input = operation.getInput();

            //获取操作结果状态
            if (operation.getOutputCount() == 0)
            {
                // An operation with no outputs still counts as success; mixed with error data, it
                // leads to message 1.
                succ = true;
            }

            //获取output
            int size = operation.getOutputCount();

            for (int row = 0; row < size; row++)
            {
                output = operation.getOutput(row);

                rowparams = new RowParams();

                //判断是否过滤过该条错误码，如果没有过滤，则该条操作不当成错误操作展示
                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);

                //如果该行错误已过滤
                if (row_succ)
                {
                    //设置操作执行结果
                    succ = true;

                    // Ends true once any fault code of this output is outside the filter list. For
                    // example, with the five codes from getFilterErrorCodeList, an output whose
                    // code is 0 sets it.
                    boolean flag = false;

                    int errorSize = output.getFaultCount();

                    for (int errorIndex = 0; errorIndex < errorSize; errorIndex++)
                    {
                        // 只要一条不再列表中则为true；
                        if (!filterErrorCodeList.contains(Integer.valueOf(output.getFault(errorIndex).getCode())))
                        {
                            flag = true;
                            break;
                        }
                    }

                    // 如果全在过滤错误码列表中则跳出，不处理该行数据；
                    if (!flag)
                    {
                        // When every fault code is filtered, or the output has no faults, this
                        // break leaves the row loop, so the remaining outputs of this operation
                        // are skipped too.
                        break;
                    }

                    // Reached only for outputs with at least one unfiltered fault code.
                    handleRowData(neid, subfunc, rowparams, input, output);

                    flag = false;

                }
                else if (1 == operation.getOutputCount())
                {
                    /*涉及到某个操作不返回任何数据的情况, 尤其是“GET”的操作
                    需要生成当网元断链(出现离线错误码)的离线报错 显示在追踪栏上*/
                    boolean hasDefault = true;

                    // A single-output operation whose row error was not filtered is still rendered
                    // only if every part of that output has a default; one part without a default
                    // skips it.
                    int count = operation.getOutput(0).getPartCount();

                    for (int index = 0; index < count; index++)
                    {
                        if (!operation.getOutput(0).getPart(index).hasDefault())
                        {
                            hasDefault = false;
                            break;
                        }
                    }

                    if (hasDefault)
                    {
                        // handleRowData reads this output's part values as data even though its
                        // fault was not filtered.
                        handleRowData(neid, subfunc, rowparams, input, output);
                    }
                }

                //填充返回数据
                if (0 != rowparams.getParamCount())
                {
                    // Outputs for which handleRowData returned early, such as group ID -1, leave
                    // no params and are dropped here.
                    outputData.getBussinessParams().addRowParams(rowparams);
                }

                row_succ = false;
            }
        }

        //填充过滤的错误码信息
        if (null != errorData && 0 != errorData.size())
        {
            // Any error row sets fault, so the result can no longer be message 0.
            fault = true;
            rowparams = new RowParams();

            RowErrors rErrors = null;

            int size = errorData.size();

            for (int i = 0; i < size; i++)
            {
                rErrors = (RowErrors) errorData.get(i);
                rowparams.addRowErrors(rErrors);

                // Codes are compared as strings, so the error code must match VERIFY_FAILED
                // exactly.
                if (rErrors.getErrorMessage().getErrorcode().equals(VERIFY_FAILED))
                {
                    verify_succ = false;
                }
            }

            //填充过滤的错误码信息
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        //如果既有错误又有内容，则提示用户部分下发成功
        outputData.setErrorMessage(new ErrorMessage());

        // && binds before ||, so the middle test reads (!succ && fault) || !verify_succ. One shown
        // row plus one error row gives succ and fault both true and falls to message 1; with a
        // VERIFY_FAILED error among them, it gives message 2.
        if (succ && !fault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (!succ && fault || !verify_succ)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

        return outputData;
    }
    
    /**
     * 列表转界面回显xml
     * @param neid
     * @param subfunc
     * @param rowparams
     * @param input
     * @param output
     */
    public void handleRowData(int neid, SubFunc subfunc, RowParams rowparams, Input input, Output output)
    {
        /**
         * 根据nestatus区分设备类型：
         * nestatus为空：设备不支持EPLA，按非级联处理
         * nestatus=0：从设备
         * 其他：主设备
         */
        String groupid = output.getPartValue("ggroupid");
        // ggroupid must be a numeric string, because a missing part makes Integer.valueOf throw
        // NumberFormatException. A row with -1 leaves rowparams empty, so the caller drops it.
        if (Integer.valueOf(groupid) == -1)
        {
            return;     //组ID为-1的无效数据需要过滤掉
        }
        // 适配设备不支持EPLA的情况
        if (null == output.getPartValue("nestatus"))
        {

            // 级联类型：0-非级联 1-级联
            String cascadeTypeValue = String.valueOf(CASCADETYPE_NO);
            // Without nestatus, the row is shown as non-cascaded: protecttype, nestatus, conport
            // and mainportWorkStatus are fixed to "-" and no port state is queried.
            Param param = new Param();
            param.setName("cascadetype");
            param.setValue(cascadeTypeValue);
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("ggroupid");
            param.setValue(output.getPartValue("ggroupid"));
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("ggrouptype");
            // The raw ggrouptype is kept here, so values such as "5" to "8" reach
            // handlePrototypeArr and can be filtered there.
            param.setValue(output.getPartValue("ggrouptype"));
            rowparams.addParam(param);
            
            // 无此字段，配置保护类型为非级联类型时 该字段值无效
            param = new Param();
            param.setName("protecttype");
            param.setValue("-");
            rowparams.addParam(param);
            
            // 无此字段，设备状态显示为“-”
            param = new Param();
            param.setName("nestatus");
            param.setValue("-");
            rowparams.addParam(param);
            
            // 主端口槽位、端口及名称
            String mainslotid = output.getPartValue("mainslotid");
            String mainportid = output.getPartValue("mainportid");
            // mainslotid and mainportid must be decimal strings; Integer.parseInt throws on null
            // or non-numeric values.
            String mainportname = getPortShowName(Integer.parseInt(mainslotid), Integer.parseInt(mainportid));
            param = new Param();
            param.setName("mainslotid");
            param.setValue(mainslotid);
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("mainportid");
            param.setValue(mainportid);
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("mainportname");
            param.setValue(mainportname);
            rowparams.addParam(param);
            
            // 对端端口显示为“-”
            param = new Param();
            param.setName("conport");
            param.setValue("-");
            rowparams.addParam(param);

            //主端口状态
            param = new Param();
            param.setName("mainportWorkStatus");
            param.setValue("-");
            rowparams.addParam(param);

            // 查询出的从端口不为空则取值，反之默认为0
            String slaveportnum = "0";
            // Missing slave parts default to "0", so both slave fields are always present in the
            // row.
            if (null != output.getPart("slaveportnum"))
            {
                slaveportnum = output.getPartValue("slaveportnum");
            }

            param = new Param();
            param.setName("slaveportnum");
            param.setValue(slaveportnum);
            rowparams.addParam(param);

            // 从设备配置信息列表
            String slaveslotids = "0";
            if (null != output.getPart("slaveslotids"))
            {
                slaveslotids = output.getPartValue("slaveslotids");
            }

            param = new Param();
            param.setName("slaveslotids");
            param.setValue(slaveslotids);
            rowparams.addParam(param);
        }
        else
        {
            // 表明设备支持的情况下 级联类型：0-非级联 1-级联
            String cascadeTypeValue = String.valueOf(CASCADETYPE_YES);
            // Any row with nestatus is treated as cascaded, with cascadetype "1", whatever value
            // nestatus holds.
            Param param = new Param();
            param.setName("cascadetype");
            param.setValue(cascadeTypeValue);
            rowparams.addParam(param);
            // 组ID
            param = new Param();
            param.setName("ggroupid");
            param.setValue(output.getPartValue("ggroupid"));
            rowparams.addParam(param);

            // 根据ggrouptype的奇偶进行转换：偶数取0，奇数取1
            int aggtype = Integer.valueOf(output.getPartValue("ggrouptype"));
            String ggrouptype ;
            if (aggtype % 2 == 0)
            {
                ggrouptype = String.valueOf(0);
            }
            else
            {
                ggrouptype = String.valueOf(1);
            }
            param = new Param();
            param.setName("ggrouptype");
            param.setValue(ggrouptype);
            rowparams.addParam(param);
            // 保护类型
            param = new Param();
            param.setName("protecttype");
            param.setValue(output.getPartValue("protecttype"));
            rowparams.addParam(param);
            // 设备状态：0：从设备 1：主设备
            param = new Param();
            param.setName("nestatus");
            param.setValue(output.getPartValue("nestatus"));
            rowparams.addParam(param);

            // 查询主端口状态
            Output stateOut = null;
            String mainslotid;

            String mainportid;
            // 0-从设备 1-主设备
            if (Integer.valueOf(output.getPartValue("nestatus")) == STATUS_SLAVE)
            {
                // A slave takes its main port from this output and queries only to read
                // mainportWorkStatus for that exact slot and port; with no match, the status falls
                // back to "0" below.
                mainslotid = output.getPartValue("mainslotid");
                mainportid = output.getPartValue("mainportid");
                // 以主端口查询queryPortStateAttr得到mainportWorkStatus
                stateOut = queryPortStateAttr(rowparams, groupid, mainslotid, mainportid);
            }
            else
            {
                // 主设备：不指定端口查询，从返回结果中获取主端口槽位和端口
                stateOut = queryPortStateAttr(rowparams, groupid, null, null);
                // A master needs the query to learn its main port. With no matching output, it
                // returns here, leaving only cascadetype, ggroupid, ggrouptype, protecttype and
                // nestatus in the row, which the caller still adds.
                if (null == stateOut)
                {
                    return;
                }
                // These come back as decimal strings and are parsed in base 10 below, unlike the
                // hex fields in lcneports.
                mainslotid = stateOut.getPartValue("slotid");
                mainportid = stateOut.getPartValue("portid");
            }

            // 主端口名称及槽位、端口
            String mainportname = getPortShowName(Integer.parseInt(mainslotid), Integer.parseInt(mainportid));
            param = new Param();
            param.setName("mainportname");
            param.setValue(mainportname);
            rowparams.addParam(param);

            param = new Param();
            param.setName("mainslotid");
            param.setValue(mainslotid);
            rowparams.addParam(param);

            param = new Param();
            param.setName("mainportid");
            param.setValue(mainportid);
            rowparams.addParam(param);

            // 本端对接端口 "lcneports"，每个端口信息占SLAVE_INFO_LENGTH个字符
            int lcconportnum = Integer.parseInt(output.getPartValue("lcneportnum"));
            int nbneportnum = Integer.parseInt(output.getPartValue("nbneportnum"));
            String conports = output.getPartValue("lcneports");
            String eatchPortData = "";
            int conslotid = -1;
            int conportid = -1;
            StringBuffer conpathid = new StringBuffer();
            // 1. 本端端口信息
            for (int j = 1; j <= lcconportnum; j++)
            {
                // Entry j spans chars (j-1)*10 to j*10, so lcneports must be at least
                // lcconportnum*10 long or substring throws.
                eatchPortData = conports.substring((j - 1) * SLAVE_INFO_LENGTH, j * SLAVE_INFO_LENGTH);
                // Only the last entry's slot and port survive the loop, while every entry's path
                // is collected; two entries with paths 1 and 2 give "1,2".
                conslotid = Integer.parseInt(convertSlot(eatchPortData), 16);
                conportid = Integer.parseInt(convertPort(eatchPortData), 16);
                conpathid.append(convertPath(eatchPortData));
                if (j != lcconportnum)
                {
                    conpathid.append(",");
                }
            }
            if (lcconportnum >= 1)
            {
                // The name is built from the last entry's slot and port, with each collected path
                // appended.
                String conportname = getSlotPortPathName(conslotid, conportid, conpathid.toString());
                param = new Param();
                param.setName("localconport");
                param.setValue(conportname);
                rowparams.addParam(param);
                param = new Param();

                // The local port also fills conport, conslotid and conportid; the neighbour block
                // below adds these names again when neighbour entries exist.
                param.setName("conport");
                param.setValue(conportname);
                rowparams.addParam(param);
                param = new Param();

                param.setName("conslotid");
                param.setValue(conslotid + "");
                rowparams.addParam(param);
                param = new Param();

                param.setName("conportid");
                param.setValue(conportid + "");
                rowparams.addParam(param);

            }

            // 2. 邻居网元对接端口信息，紧跟在本端端口信息之后，前两位为端口数量
            if (conports.length() > 0)
            {
                // The neighbour count is two decimal digits right after the local entries. With 2
                // local entries, it sits at chars 20-21 and the first neighbour entry spans chars
                // 22-31.
                nbneportnum = Integer.parseInt(conports
                        .substring(lcconportnum * SLAVE_INFO_LENGTH, lcconportnum * SLAVE_INFO_LENGTH + 2));
                int nbconslotid = -1;
                int nbconportid = -1;
                StringBuffer nbconpathid = new StringBuffer();

                for (int j = 1; j <= nbneportnum; j++)
                {
                    // Same 10-char layout as the local entries, offset by the local block plus the
                    // two count digits.
                    eatchPortData = conports.substring(
                            lcconportnum * SLAVE_INFO_LENGTH + 2 + (j - 1) * SLAVE_INFO_LENGTH,
                            lcconportnum * SLAVE_INFO_LENGTH + 2 + j * SLAVE_INFO_LENGTH);
                    nbconslotid = Integer.parseInt(convertSlot(eatchPortData), 16);
                    nbconportid = Integer.parseInt(convertPort(eatchPortData), 16);
                    nbconpathid.append(convertPath(eatchPortData));
                    if (j != nbneportnum)
                    {
                        nbconpathid.append(",");
                    }
                }
                if (nbneportnum >= 1)
                {
                    // Built the same way as the local name: last neighbour slot and port, with
                    // every neighbour path appended.
                    String nbconportname = getSlotPortPathName(nbconslotid, nbconportid, nbconpathid.toString());
                    param = new Param();
                    param.setName("nbconport");
                    param.setValue(nbconportname);
                    rowparams.addParam(param);
                    param = new Param();

                    param.setName("conport");
                    param.setValue(nbconportname);
                    rowparams.addParam(param);

                    param = new Param();
                    param.setName("conslotid");
                    param.setValue(nbconslotid + "");
                    rowparams.addParam(param);
                    param = new Param();
                    param.setName("conportid");
                    param.setValue(nbconportid + "");
                    rowparams.addParam(param);

                }
            }
            //获取从设备端口数量，null时数量为0
            int slaveportnum = 0;
            if (null != output.getPart("slaveportnum"))
            {
                slaveportnum = Integer.valueOf(output.getPartValue("slaveportnum"));
            }
            param = new Param();
            // 从端口数量包含邻居网元端口数量
            param.setName("slaveportnum");
            // The shown slave count includes neighbour ports: 3 slave ports and 1 neighbour port
            // show as "4". When lcneports is empty, nbneportnum keeps the part value read earlier.
            param.setValue(String.valueOf(slaveportnum + nbneportnum));
            rowparams.addParam(param);
            param = new Param();
            param.setName("nbneportnum");
            param.setValue(String.valueOf(nbneportnum));
            rowparams.addParam(param);
            // 从设备配置信息列表 无此字段此处默认为0
            String slaveslotids = "0";
            if (null != output.getPart("slaveslotids"))
            {
                slaveslotids = output.getPartValue("slaveslotids");
            }

            param = new Param();
            param.setName("slaveslotids");
            param.setValue(slaveslotids);
            rowparams.addParam(param);
            param = new Param();

            // 主端口状态，未查到时为0
            param.setName("mainportWorkStatus");
            String status;
            // stateOut is null only when a slave's query failed or matched nothing; a master
            // reaching this point always has one.
            if (null == stateOut)
            {
                status = String.valueOf(0);
            }
            else
            {
                // portWorkStatus is copied as returned, with no default if the part is absent.
                status = stateOut.getPartValue("portWorkStatus");
            }
            param.setValue(status);
            rowparams.addParam(param);
            // SVC业务相关数据填充
            handleSvcData(neid, output, rowparams);
        }
    }

    /**
     * 根据槽位号、端口号和路径号列表获取端口显示名称，多个路径以逗号分隔
     * @param slotid
     * @param portid
     * @param pathIds
     * @return
     */
    private String getSlotPortPathName(int slotid, int portid, String pathIds)
    {
        // With slot 5 and port 12 and no board in the model, the name is "5-12"; with pathIds
        // "1,2", the result is "5-12-1,5-12-2", the full name repeated once per path.
        String nbconportname = getPortShowName(slotid, portid);

        if (pathIds == null || pathIds.isEmpty())
        {
            return nbconportname;
        }
        StringBuffer returnStr = new StringBuffer();
        String[] pathList = pathIds.split(",");
        int len = pathList.length;
        for (int i = 0; i < len; i++)
        {
            returnStr.append(nbconportname);
            returnStr.append("-");
            returnStr.append(pathList[i]);
            if (i < len - 1)
            {
                returnStr.append(",");
            }
        }
        return returnStr.toString();
    }

    /**
     * svc端口等业务相关数据
     * @param neid
     * @param output
     * @param rowparams
     */
    private void handleSvcData(int neid, Output output, RowParams rowparams)
    {
        // 此处查询结果需要判断pla下是否有svc业务
        boolean isSupportSvc = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ADD_PLA",
                "PLA_SUPPORT_SERVICEPORT");

        // Added only when the NE supports service ports and the output carries svcportnum;
        // otherwise the row has no svcport or svcportobjs params.
        if (isSupportSvc && (null != output.getPart("svcportnum")))
        {
            int svcportnum = Integer.parseInt(output.getPartValue("svcportnum"));
            String eatchSvcPortData = "";
            StringBuffer svcportnamesb = new StringBuffer();
            String svcportname = "'";
            int svcslotid = -1;
            int svcportid = -1;
            String svcports = output.getPartValue("svcports");
            // The count and raw string are handed to TERtnPlaUtil.decodeSlaveObjs, and its result
            // is stored as svcportobjs.
            String svcportObjs = TERtnPlaUtil.decodeSlaveObjs(svcportnum, svcports);
            for (int j = 1; j <= svcportnum; j++)
            {
                // svcports must hold svcportnum full 8-char entries, or substring throws.
                eatchSvcPortData = svcports.substring((j - 1) * SVC_INFO_LENGTH, j * SVC_INFO_LENGTH);
                svcslotid = Integer.parseInt(convertSlot(eatchSvcPortData), 16);
                svcportid = Integer.parseInt(convertPort(eatchSvcPortData), 16);
                // Each name is preceded by ";" and the first separator is cut off below, so two
                // ports give "5-12;6-1" from ";5-12;6-1".
                svcportnamesb.append(";");
                svcportnamesb.append(getPortShowName(svcslotid, svcportid));
            }
            if (svcportnamesb.length() > 1)
            {
                svcportname = svcportnamesb.substring(1).toString();
            }
            Param param = new Param();
            param.setName("svcport");
            param.setValue(svcportname);
            rowparams.addParam(param);
            param = new Param();
            param.setName("svcportobjs");
            param.setValue(svcportObjs);
            rowparams.addParam(param);
        }
    }
    
    /**
     * 根据槽位号，端口号获取端口显示名称，格式为“槽位号-单板名-端口名”。
     * 
     * @param slotid
     *        槽位号
     * @param portid
     *        端口号
     * @return 端口的显示名称
     */
    private String getPortShowName(int slotid, int portid)
    {
        // Reads the inherited neid field. When the configuration model has no board in the slot,
        // an error is logged and the fallback uses the decimal port number, for example "5-12".
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = mgr.getBoard(neid, slotid);
        if (board != null)
            {
            String bdname = board.getBoardName();
            String portname = mgr.getPortNameForPTN(neid, slotid, board.getBoardType(), portid);
            StringBuffer sb = new StringBuffer();
            sb.append(slotid).append("-");
            sb.append(bdname).append("-");
            sb.append(portname);
            return sb.toString();
        }
        else
        {
            TELogFactory.getNormalLogger().error("board is null, neid = " + neid + ",slotid = " + slotid);
            return slotid + "-" + portid;
        }
    }

    /**
     * 查询成功时，从后往前处理各行数据：过滤SEPLA等类型的行，其他行补充查询门限、带宽、容量等信息
     */
    private void handlePrototypeArr()
    {
        // Any overall code other than "0" leaves the rows untouched, and no follow-up query is
        // sent.
        if (!"0".equals(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        BussinessParams data = outputData.getBussinessParams();
        int rowcount = data.getRowParamsCount();
        if (rowcount <= 0)
        {
            return;
        }
        RowParams row = data.getRowParams(0);
        // A first row that carries row errors also stops all enrichment.
        if (row.getRowErrorsCount() != 0)
        {
            return;
        }
        // Walking from the last index keeps removeRowParams from shifting rows not yet visited.
        for (int i = data.getRowParamsCount() - 1; i >= 0; i--) // 从后面去找
        {
            row = data.getRowParams(i);
            // Rows of type "6" and "8" are always removed, "5" and "7" only with
            // isSupportSEPLA_New. Only non-cascaded rows can hold these values, since cascaded
            // rows were reduced to "0" or "1".
            if (row.getParam("ggrouptype") != null
                    && ((isSupportSEPLA_New && (row.getParam("ggrouptype").getValue().equals("5") || row
                            .getParam("ggrouptype").getValue().equals("7"))) || row.getParam("ggrouptype").getValue()
                            .equals("6") || row.getParam("ggrouptype").getValue().equals("8")))
            {
                data.removeRowParams(i); //sepla newpla过滤
                continue;
            }

            // Each enrichment step is its own sendMessage round trip per row, run in this order:
            // threshold, bandwidth, capacity, control channel, WTR.
            queryMinLinkValue(row); //查询PLA最小上联端口门限值
            
            //级联类型为级联、设备为从设备、组类型为1时，带宽显示：“-”；否则，查询带宽
            if (row.getParam("cascadetype") != null && row.getParam("nestatus") != null
                    && row.getParam("ggrouptype") != null && isSupportCascadTypeBand
                    && row.getParam("cascadetype").getValue().equals(CASCADETYPE_YES_STR)
                    && row.getParam("nestatus").getValue().equals(SLAVE_NE_STR)
                    && row.getParam("ggrouptype").getValue().equals(EPLA))
            {
                // Only a cascaded slave row of converted type "1" on an NE with
                // isSupportCascadTypeBand skips the query; non-cascaded rows have nestatus "-" and
                // never match.
                Param portpar = new Param();
                portpar.setName("bandwidth");
                portpar.setValue("-");
                row.addParam(portpar);

                portpar = new Param();
                portpar.setName("maxbandwidth");
                portpar.setValue("-");
                row.addParam(portpar);
            }
            else
            {
                queryBandwidth(row);     //查询带宽
            }
            
            // Capacity and WTR queries run for every kept row, each through a new
            // TEQueryInterfreCapacity with the inherited neid.
            new TEQueryInterfreCapacity().queryCapacityAllPort(neid, row);//查询所有端口容量
            if (isSupportEPLACc)
            {
                // Added only on NEs reporting control-channel support; other rows get no
                // cceplaenable param.
                queryEplaCcState(row); //查询epla控制通道状态
            }
            new TEQueryInterfreCapacity().queryEplaWtrState(neid, row);//查询EPLA WTR状态
        }
    }

    /*
     * 功能: 查询主端口状态 参数：groupid 返回：包含slotid、portid、portWorkStatus的输出，
     * 仅返回本网元的结果；指定了槽位和端口时还需与之匹配
     */
    private Output queryPortStateAttr(RowParams row, String groupid, String slotID, String portID)
    {
        // One query keyed only by ggroupid; the reply may hold several outputs, one per NE and
        // port.
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_PORTSTATEATTR);

        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);

        operations.add(operation);
        //下发
        int result = sendMessage(neid, operations);

        // 0表示下发成功
        if (result == 0)
        {
            Operation oper = operations.get(0);
            for (int i = 0; i < oper.getOutputCount(); i++)
            {
                Output out = oper.getOutput(i);
                // Each output is assumed to carry at least one fault entry; only outputs whose
                // first code is "0" are considered.
                if (out.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    // The output's neid, parsed as a long, must equal the current NE's real ID
                    // from TENEListMgr; outputs for other NEs in the group are skipped.
                    int currentNeid = TENEListMgr.getInstance().getNE(neid).getRealNEID();
                    String neID = out.getPartValue("neid");
                    String mainslotid = out.getPartValue("slotid");
                    String mainportid = out.getPartValue("portid");

                    // 只处理返回的是本网元的结果
                    if (Long.valueOf(neID).equals((long) currentNeid))
                    {
                        // 未指定端口时直接返回
                        if (slotID == null && portID == null)
                        {
                            // With no port given, the first output for this NE is returned.
                            return out;
                        }
                        // 指定端口时返回槽位、端口匹配的结果
                        else if (slotID != null
                                && portID != null
                                && mainslotid != null
                                && mainportid != null
                                && slotID.equals(mainslotid) && portID.equals(mainportid))
                        {
                            return out;
                        }
                    }
                }
            }
        }
        // null when the send fails, or when no output matches this NE and the given port.
        return null;
    }

    /*
     * 功能描述：查询PLA带宽信息 
     * 命令 参数 返回
     * NSCMD_CFG_GET_EPLA_GROUP_CAPACITY ggroupid bandwidth maxbandwidth 
     */
    private void queryBandwidth(RowParams row)
    {
        String groupid = row.getParam("ggroupid").getValue();

        ArrayList<Operation> operations = new ArrayList<Operation>();
        // When no operation is produced, the row gets no bandwidth params at all.
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_BANDWIDTH);
        if (null != operation)
        {
            Input input = operation.getInput();
            input.getPart("ggroupid").setValue(groupid);

            operations.add(operation);
            // 下发
            int result = sendMessage(neid, operations);
            // 0表示下发成功
            if (result == 0)
            {
                for (int i = 0; i < operations.size(); i++)
                {
                    Operation oper = operations.get(i);
                    // Only the first output of the single operation is read, and absent values
                    // show as "-". If the send fails, neither param is added.
                    Output out = oper.getOutput(0);

                    String bandwidth = out.getPartValue("bandwidth");
                    Param portpar = new Param();
                    portpar.setName("bandwidth");
                    if (null != bandwidth)
                    {
                        portpar.setValue(bandwidth);
                    }
                    else
                    {
                        portpar.setValue("-");
                    }
                    row.addParam(portpar);

                    Param portpar2 = new Param();
                    String maxbandwidth = out.getPartValue("maxbandwidth");
                    portpar2.setName("maxbandwidth");
                    if (null != maxbandwidth)
                    {
                        portpar2.setValue(maxbandwidth);
                    }
                    else
                    {
                        portpar2.setValue("-");
                    }
                    row.addParam(portpar2);
                }
            }
        }
    }

    /*
     * 功能描述：查询PLA最小上联端口门限值 
     * 无此字段时显示 “-” 
     * 命令 参数 返回 NSCMD_CFG_GET_PLA_MINUPLINK_TH ggroupid minUpLinkTH
     */
    private void queryMinLinkValue(RowParams row)
    {
        // The row must already hold ggroupid. A failed send adds no minUpLinkTH param, whereas a
        // successful reply without the part adds "-".
        String groupid = row.getParam("ggroupid").getValue();

        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_MINUPLINKTH);

        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);

        operations.add(operation);
        //下发
        int result = sendMessage(neid, operations);
        // 0表示下发成功
        if (result == 0)
        {
            for (int i = 0; i < operations.size(); i++)
            {
                Operation oper = operations.get(i);
                Output out = oper.getOutput(0);

                String minUpLinkTH = out.getPartValue("minUpLinkTH");

                Param portpar = new Param();
                portpar.setName("minUpLinkTH");
                if (null != minUpLinkTH)
                {
                    portpar.setValue(minUpLinkTH);
                }
                else
                {
                    portpar.setValue("-");
                }
                row.addParam(portpar);
            }
        }
    }

    private void queryEplaCcState(RowParams row)
    {
        String groupid = row.getParam("ggroupid").getValue();
        // The ggrouptype sent is the row's displayed value, so cascaded rows send the
        // parity-converted "0" or "1" rather than the device's raw type.
        String ggrouptype = row.getParam("ggrouptype").getValue();

        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_CCSTATUS);

        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        input.getPart("ggrouptype").setValue(ggrouptype);

        operations.add(operation);
        //下发
        int result = sendMessage(neid, operations);

        // 0表示下发成功
        if (result == 0)
        {
            for (int i = 0; i < operations.size(); i++)
            {
                Operation oper = operations.get(i);
                Output out = oper.getOutput(0);

                String cceplaenable = out.getPartValue("cceplaenable");

                Param ccEplaState = new Param();
                ccEplaState.setName("cceplaenable");
                if (null != cceplaenable)
                {
                    ccEplaState.setValue(cceplaenable);
                }
                else
                {
                    ccEplaState.setValue("-");
                }
                row.addParam(ccEplaState);
            }
        }
    }

    /*
     * 功能描述：获得槽位字段
     */
    private String convertSlot(String arr)
    {
        // Chars 0-3 of an entry, parsed as hex by callers: "0005" is slot 5.
        String slaveslot = arr.substring(0, 4);
        return slaveslot;
    }

    /*
     * 功能描述：获得端口字段
     */
    private String convertPort(String arr)
    {
        // Chars 6-7 of an entry, parsed as hex by callers: "0C" is port 12.
        String slaveslot = arr.substring(6, 8);
        return slaveslot;
    }

    /*
     * 功能描述：获得路径字段
     */
    private String convertPath(String arr)
    {
        // The single char at index 9, kept as text and used as a path suffix in port names.
        String path = arr.substring(9, 10);
        return path;
    }

    /**
     * 得到需要过滤的错误码列表。
     * 
     * @return 需要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list on each call. The values are Integer so that they match the
        // Integer.valueOf(code) lookups in convertToDatainterface.
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(44941));
        list.add(Integer.valueOf(44936));
        list.add(Integer.valueOf(38737));
        list.add(Integer.valueOf(37898));
        return list;
    }
}
