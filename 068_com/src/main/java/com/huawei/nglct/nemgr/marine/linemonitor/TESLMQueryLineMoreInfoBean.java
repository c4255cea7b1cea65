/*
 * Enriches the replies of two SLM line queries and turns them into row data, then builds the
 * operation-log text for each row. handleMessage walks every Output of every Operation. For a
 * successful line-query output it calls handleOutputData, which adds display parts to the lmu,
 * loa, lsu and lmi endpoints: NE name, board name, board type and port name, looked up from the
 * configuration and NE list managers. For a memo output it only trims the remark. The edited
 * operation list then goes to TEDataConverter, and the result becomes the inherited outputData.
 * writeLog later reads that data, calls getDetailStr for each row to build localized text from a
 * per-language .ini file, and writes one TELogInfo per row.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes the neid and outputData fields inherited from TENEExplorerBean; neid must be
 * set before handleMessage or getDetailStr runs, because every board and NE lookup in this class
 * uses it.
 */
public class TESLMQueryLineMoreInfoBean extends TENEExplorerBean
{
    /**
     * 原子操作码.
     * <p>
     * {@value}
     */
    public static final int NSCMD_SLM_GET_LINE = 0x0000_76B9;
    
    /**
     * 原子操作码.
     * <p>
     * {@value}
     */
    public static final int NSCMD_SLM_GET_LINEMEMO = 0x0000_76C5;
    
    /**
     * 原子操作错误码.
     * <p>
     * {@value}
     */
    private static final String NSERR_SLM_IDX_NOTEXIST = "42781";
    
    /** {@inheritDoc} */
    @Override
    public void handleMessage(final int neID, final ArrayList operationList, final SubFunc subfunc,
                                 final ArrayList filterErrorCodeList)
    {
        // 处理后台返回数据
        Operation operation = null;
        Set indexSet = new HashSet();
        Integer lineIdInteger = null;
        // Holds the parsed fault code of the output being handled; -1 is only its value before the
        // first output is read.
        int code = -1;
        // Outputs are edited in place inside operationList, so the converter call at the end sees
        // every part added or trimmed here.
        int len = operationList.size();
        int outputCount;
        for (int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            Output output = null;
            outputCount = operation.getOutputCount();
            for (int outputIndex = 0; outputIndex < outputCount; outputIndex++)
            {
                output = operation.getOutput(outputIndex);
                // Only fault index 0 decides success; its code text is parsed as an int, so a
                // non-numeric code throws NumberFormatException out of handleMessage before the
                // converter runs.
                code = Integer.parseInt(output.getFault(0).getCode());
                // An output with a non-zero code is left untouched and still reaches the converter
                // together with filterErrorCodeList.
                if (0 == code)
                {
                    // 处理与本操作相关的其他数据
                    if (NSCMD_SLM_GET_LINE == operation.getCmdid())// 处理原子操作返回的相关数据
                    {
                        // Adds the endpoint display parts to this same output before lineID is
                        // read; a non-numeric lineID then throws NumberFormatException.
                        this.handleOutputData(output);
                        // 保存lineID
                        lineIdInteger = new Integer(output.getPartValue("lineID"));
                        indexSet.add(lineIdInteger);
                    }
                    else if (NSCMD_SLM_GET_LINEMEMO == operation.getCmdid())// 处理原子操作返回的相关数据
                    {
                        // Replaces the remark with its trimmed value, e.g. "  cable A  " becomes
                        // "cable A".
                        output.setPartValue("remark", output.getPart("remark").getValue().trim());
                    }
                } // end if(0 == code)
            } // end for (int outputIndex = 0; outputIndex < outputCount; outputIndex++)
        } // end for (int i = 0; i < len; i++)
        
        // 构造返回数据
        outputData = TEDataConverter.convertToDatainterface(neID, subfunc, operationList, filterErrorCodeList);
    }
    
    /**
     * 处理Part.
     * <p>
     * 
     * @param output 后台返回的数据
     */
    private void handleOutputData(final Output output)
    {
        // The lmu, loa and lsu blocks follow one pattern: parse the NE id, slot and port; add an
        // NE name; look up the board in that slot; add board name, board type and port name. All
        // three use this.neid for the lookups, not the parsed endpoint NE id. The lmi block is
        // resolved through TENEListMgr instead.
        Part part = null;
        
        //lmuneid datatype;
        int lmuneid = Integer.parseInt(output.getPart("lmuneid").getValue());
        // Writing back the parsed int normalizes the text, e.g. "007" becomes "7"; a non-numeric
        // value throws before any part is added.
        output.setPartValue("lmuneid", (String.valueOf(lmuneid)));
        int lmuSlotId = Integer.parseInt(output.getPart("lmuSlotId").getValue());//lmuSlotId dataformat;
        int lmuPortId = Integer.parseInt(output.getPart("lmuPortId").getValue());//lmuPortId dataformat;
        part = new Part();
        part.setName("lmuNEName");
        // The NE name comes from this.neid, so it is the name of the NE this bean serves, whatever
        // lmuneid holds.
        part.setValue(TEConfigurationDataMgr.getInstance().getNE(this.neid).getNEName());
        output.addPart(part);
        // -------------------------lmuBoard start----------------------------//
        TEBoard lmuBoard = TEConfigurationDataMgr.getInstance().getBoard(this.neid, lmuSlotId);
        String lmuBoardName;
        int lmuBoardType;
        if (null == lmuBoard)
        {
            lmuBoardName = "UNKNOWN"; 
            lmuBoardType = 0x0000_04CD;
        }
        else
        {
            lmuBoardName = lmuBoard.getBoardName();
            lmuBoardType = lmuBoard.getBoardType();
        }
        part = new Part();
        part.setName("lmuBoardName");
        part.setValue(lmuBoardName);
        output.addPart(part);
        // 单板类型
        part = new Part();
        part.setName("lmuBoardType");
        part.setValue(String.valueOf(lmuBoardType));
        output.addPart(part);
        // -------------------------lmuBoard end----------------------------//
        // lmuPortName;
        part = new Part();
        part.setName("lmuPortName");
        // The port name lookup uses the board type chosen above, so an unknown board still yields
        // a port name derived from the fallback type.
        part.setValue(String.valueOf(TEConfigurationDataMgr.getInstance()
                .getPortName(this.neid, lmuSlotId, lmuBoardType, lmuPortId)));
        output.addPart(part);
        // -------------------------loa----------------------------//
        // loaneid;
        int loaneid = Integer.parseInt(output.getPart("loaneid").getValue());
        // Same normalization and lookups as the lmu block, applied to the loa endpoint with its
        // own fallback board type.
        output.setPartValue("loaneid", (String.valueOf(loaneid)));
        int loaSlotId = Integer.parseInt(output.getPart("loaSlotId").getValue());// loaSlotId dataformat;
        int loaPortId = Integer.parseInt(output.getPart("loaPortId").getValue());// loaPortId dataformat;
        part = new Part();
        part.setName("loaNeName");
        part.setValue(TEConfigurationDataMgr.getInstance().getNE(this.neid).getNEName());
        output.addPart(part);
        // -------------------------loaBoard start----------------------------//
        TEBoard loaBoard = TEConfigurationDataMgr.getInstance().getBoard(this.neid, loaSlotId);
        String loaBoardName;
        int loaBoardType;
        // For a missing loa board, the fallback type differs from the lmu one, so the two
        // endpoints stay apart in the output.
        if (null == loaBoard)
        {
            loaBoardName = "UNKNOWN";
            loaBoardType = 0x0000_04CC;
        }
        else
        {
            loaBoardName = loaBoard.getBoardName();
            loaBoardType = loaBoard.getBoardType();
        }
        part = new Part();
        part.setName("loaBoardName");
        part.setValue(loaBoardName);
        output.addPart(part);
        // 单板类型
        part = new Part();
        part.setName("loaBoardType");
        part.setValue(String.valueOf(loaBoardType));
        output.addPart(part);
        // -------------------------loaBoard end----------------------------//
        // loaPortName;
        part = new Part();
        part.setName("loaPortName");
        part.setValue(String.valueOf(TEConfigurationDataMgr.getInstance()
                .getPortName(this.neid, loaSlotId, loaBoardType, loaPortId)));
        output.addPart(part);
        // -------------------------lsu----------------------------//
        int lsuneid = Integer.parseInt(output.getPart("lsuneid").getValue());//lsuneid;
        // The lsu endpoint repeats the lmu and loa steps with its own fallback type.
        output.setPartValue("lsuneid", (String.valueOf(lsuneid)));
        int lsuSlotId = Integer.parseInt(output.getPart("lsuSlotId").getValue());//lsuSlotId;
        int lsuPortId = Integer.parseInt(output.getPart("lsuPortId").getValue());//lsuPortId;
        part = new Part();
        part.setName("lsuNeName");
        part.setValue(TEConfigurationDataMgr.getInstance().getNE(this.neid).getNEName());
        output.addPart(part);
        // -------------------------lsuBoard start----------------------------//
        TEBoard lsuBoard = TEConfigurationDataMgr.getInstance().getBoard(this.neid, lsuSlotId);
        String lsuBoardName;
        int lsuBoardType;
        if (null == lsuBoard)
        {
            lsuBoardName = "UNKNOWN";
            lsuBoardType = 0x0000_04CB;
        }
        else
        {
            lsuBoardName = lsuBoard.getBoardName();
            lsuBoardType = lsuBoard.getBoardType();
        }
        part = new Part();
        part.setName("lsuBoardName");
        part.setValue(lsuBoardName);
        output.addPart(part);
        // 单板类型
        part = new Part();
        part.setName("lsuBoardType");
        part.setValue(String.valueOf(lsuBoardType));
        output.addPart(part);
        // -------------------------lsuBoard end----------------------------//
        // lsuPortName;
        part = new Part();
        part.setName("lsuPortName");
        part.setValue(String.valueOf(TEConfigurationDataMgr.getInstance()
                .getPortName(this.neid, lsuSlotId, lsuBoardType, lsuPortId)));
        output.addPart(part);
        // -------------------------lmi----------------------------//
        // lmineid;
        int lmineid = Integer.parseInt(output.getPart("lmineid").getValue());
        // lmineid is treated as a physical NE id and resolved with getPhyNE; the result decides
        // which of the two branches fills the lmi parts.
        TENE lmiNE = TENEListMgr.getInstance().getPhyNE(lmineid);
        // Unknown NE: lmineid is rewritten to -1, the names become "UNKNOWN", and the port name is
        // the raw port id plus "(UNKNOWN)", e.g. "3" gives "3(UNKNOWN)"; lmiSlotId is never parsed
        // on this path.
        if (null == lmiNE)
        {
            // lmineid;
            output.setPartValue("lmineid", String.valueOf(-1));
            // lmiNeName;
            part = new Part();
            part.setName("lmiNeName");
            part.setValue("UNKNOWN");
            output.addPart(part);
            // lmiBoardName;
            part = new Part();
            part.setName("lmiBoardName");
            part.setValue("UNKNOWN");
            output.addPart(part);
            // lmiBoardType;
            part = new Part();
            part.setName("lmiBoardType");
            part.setValue(String.valueOf(0x0000_04CA));
            output.addPart(part);
            // lmiPortName;
            part = new Part();
            part.setName("lmiPortName");
            part.setValue(output.getPart("lmiPortId").getValue() + "(UNKNOWN)");
            output.addPart(part);
        }
        else
        {
            // lmineid;
            output.setPartValue("lmineid", String.valueOf(lmiNE.getRealNEID()));
            // Known NE: lmineid was just rewritten to the NE's real id, and slot and port are
            // parsed only here, so non-numeric values throw only when the NE exists.
            int lmiSlotId = Integer.parseInt(output.getPart("lmiSlotId").getValue());// lmiSlotId;
            int lmiPortId = Integer.parseInt(output.getPart("lmiPortId").getValue());// lmiPortId;
            
            // lmiNeName;
            part = new Part();
            part.setName("lmiNeName");
            part.setValue(lmiNE.getNEName());
            output.addPart(part);
            
            // lmiBoardName;
            part = new Part();
            part.setName("lmiBoardName");
            // The lmi board type is fixed at 1226 rather than read from a board in the slot; the
            // board name and port name are derived from that type and the NE's logical id from
            // getNEID().
            part.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(lmiNE.getNEID(), 1226));
            output.addPart(part);// lmiBoardName;
            // lmiBoardType;
            part = new Part();
            part.setName("lmiBoardType");
            part.setValue(String.valueOf(1226));
            output.addPart(part);// lmiBoardType;
            // lmiPortName;
            part = new Part();
            part.setName("lmiPortName");
            part.setValue(String.valueOf(TEConfigurationDataMgr.getInstance()
                    .getPortName(lmiNE.getNEID(),
                                 lmiSlotId,
                                 /* lmiBoardType */1226,
                                 lmiPortId)));
            output.addPart(part);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public String getDetailStr(final RowParams rowparams)
    {
        // Builds the relative resource path ending in "slmlinemgr_" plus the current language and
        // ".ini", e.g. language "en" gives slmlinemgr_en.ini; each label below is read from that
        // file.
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor")
                .append(File.separator)
                .append("slmlinemgr_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        
        TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);
        
        // 如果查询结果为空
        if (0 == rowparams.getParam().length)
        {
            return res.getString("QUERY_LINE");
        }
        // The text is the labels LINE_ID, LMU_MAP, LOA_MAP, LSU_MAP, LMI_MAP and REMARK, each
        // followed by its value, joined with commas in that fixed order.
        StringBuffer detailStr = new StringBuffer();
        // 获取lmu端点信息
        int lmuneid = Integer.parseInt(rowparams.getParam("lmuneid").getValue());
        // neID若为0，则表示对应本机
        if (0 == lmuneid)
        {
            lmuneid = this.neid;
        }
        else
        {
            // A non-zero endpoint id is a physical id and is mapped to the logical NE id that
            // getBoard and getNE expect.
            lmuneid = TENEListMgr.getInstance().getPhyNE(lmuneid).getNEID();
        }
        int lmuSlotId = Integer.parseInt(rowparams.getParam("lmuSlotId").getValue());
        TEBoard lmuBoard = TEConfigurationDataMgr.getInstance().getBoard(lmuneid, lmuSlotId);
        String lmuBoardName;
        if (null == lmuBoard)
        {
            lmuBoardName = "UNKNOWN";
        }
        else
        {
            lmuBoardName = lmuBoard.getBoardName();
        }
        // Endpoint text is NE name, slot, board name and port joined by "-", e.g.
        // "NE1-3-UNKNOWN-2" when slot 3 has no board; slot and port are the raw row strings, not
        // the parsed ints.
        String lmuMap = TEConfigurationDataMgr.getInstance().getNE(lmuneid).getNEName() + "-"
                + rowparams.getParam("lmuSlotId").getValue() + "-" + lmuBoardName + "-"
                + rowparams.getParam("lmuPortId").getValue();
        // 获取loa端点信息
        int loaneid = Integer.parseInt(rowparams.getParam("loaneid").getValue());
        // neID若为0，则表示对应本机
        if (0 == loaneid)
        {
            loaneid = this.neid;
        }
        else
        {
            // Same physical-to-logical mapping as for lmu, applied to the loa endpoint.
            loaneid = TENEListMgr.getInstance().getPhyNE(loaneid).getNEID();
        }
        int loaSlotId = Integer.parseInt(rowparams.getParam("loaSlotId").getValue());
        TEBoard loaBoard = TEConfigurationDataMgr.getInstance().getBoard(loaneid, loaSlotId);
        String loaBoardName;
        if (null == loaBoard)
        {
            loaBoardName = "UNKNOWN";
        }
        else
        {
            loaBoardName = loaBoard.getBoardName();
        }
        // Built in the same NE-slot-board-port form as lmuMap.
        String loaMap = TEConfigurationDataMgr.getInstance().getNE(loaneid).getNEName() + "-"
                + rowparams.getParam("loaSlotId").getValue() + "-" + loaBoardName + "-"
                + rowparams.getParam("loaPortId").getValue();
        // 获取lsu端点信息
        int lsuneid = Integer.parseInt(rowparams.getParam("lsuneid").getValue());
        // neID若为0，则表示对应本机
        if (0 == lsuneid)
        {
            lsuneid = this.neid;
        }
        else
        {
            // Same mapping again for the lsu endpoint.
            lsuneid = TENEListMgr.getInstance().getPhyNE(lsuneid).getNEID();
        }
        int lsuSlotId = Integer.parseInt(rowparams.getParam("lsuSlotId").getValue());
        TEBoard lsuBoard = TEConfigurationDataMgr.getInstance().getBoard(lsuneid, lsuSlotId);
        String lsuBoardName;
        if (null == lsuBoard)
        {
            lsuBoardName = "UNKNOWN";
        }
        else
        {
            lsuBoardName = lsuBoard.getBoardName();
        }
        // Built in the same form as the lmu and loa texts.
        String lsuMap = TEConfigurationDataMgr.getInstance().getNE(lsuneid).getNEName() + "-"
                + rowparams.getParam("lsuSlotId").getValue() + "-" + lsuBoardName + "-"
                + rowparams.getParam("lsuPortId").getValue();
        // 获取lmi端点信息
        int lmiPhyNEID = Integer.parseInt(rowparams.getParam("lmineid").getValue());
        if (0 == lmiPhyNEID)
        {
            // Unlike the other endpoints, 0 is replaced by the local NE's real id, so the getPhyNE
            // lookup below gets a physical id for the local NE too.
            lmiPhyNEID = TEConfigurationDataMgr.getInstance().getNE(this.neid).getRealNEID();
        }
        int lmiSlotId = Integer.parseInt(rowparams.getParam("lmiSlotId").getValue());// lmiSlotId;
        int lmiPortId = Integer.parseInt(rowparams.getParam("lmiPortId").getValue());// lmiPortId;
        TENE lmiNE = TENEListMgr.getInstance().getPhyNE(lmiPhyNEID);
        String lmiMap;
        // Unknown lmi NE gives text such as "UNKNOWN-4-UNKNOWN-1(UNKNOWN)"; here the port is the
        // parsed int, so "01" prints as "1".
        if (null == lmiNE)
        {
            lmiMap = "UNKNOWN-" + rowparams.getParam("lmiSlotId").getValue() + "-"
                    + "UNKNOWN" + "-" + lmiPortId + "(UNKNOWN)";
        }
        else
        {
            int lmineid = lmiNE.getNEID();
            // The board is looked up by the NE's logical id, the same id getBoard gets for the
            // other endpoints.
            TEBoard lmiBoard = TEConfigurationDataMgr.getInstance().getBoard(lmineid, lmiSlotId);
            String lmiBoardName;
            if (null == lmiBoard)
            {
                lmiBoardName = "UNKNOWN";
            }
            else
            {
                lmiBoardName = lmiBoard.getBoardName();
            }
            lmiMap = lmiNE.getNEName() + "-" + rowparams.getParam("lmiSlotId").getValue() + "-"
                    + lmiBoardName + "-" + rowparams.getParam("lmiPortId").getValue();
        }
        // 连接特征字符串
        detailStr.append(res.getString("LINE_ID"))
                 .append(rowparams.getParam("lineID").getValue())
                 .append(",")
                 .append(res.getString("LMU_MAP"))
                 .append(lmuMap)
                 .append(",")
                 .append(res.getString("LOA_MAP"))
                 .append(loaMap)
                 .append(",")
                 .append(res.getString("LSU_MAP"))
                 .append(lsuMap)
                 .append(",")
                 .append(res.getString("LMI_MAP"))
                 .append(lmiMap)
                 .append(",")
                 .append(res.getString("REMARK"))
                 .append(rowparams.getParam("remark").getValue());
        return detailStr.toString();
    }
    
    /** {@inheritDoc} */
    @Override
    public void writeLog(final int neID, final SubFunc subfunc, final Datainterface inputData, final String user,
                                final String ipAddress, final Datainterface outputData)
    {
        // Any exception while building or writing the entries is caught and logged below, so
        // writeLog never throws to its caller.
        try
        {
            // One overall error code from the output's error message decides how each row's result
            // is set.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            
            // 设置用户ID
            int userID = 0;
            // The numeric user id is used only in integration status; otherwise, or when the user
            // text is not a number, it stays 0.
            if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS)
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }
            // 设置操作对象
            TENE neObj = TENEListMgr.getInstance().getNE(neID);
            // The operation object is the NE name, or the numeric NE id as text when the NE list
            // has no such NE.
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neID);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;
            // One log entry is built per output row; with zero rows nothing is written.
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                loginfo = new TELogInfo();
                rowparams = outputData.getBussinessParams().getRowParams(i);
                loginfo.setOperateDesc(this.getDetailStr(rowparams));
                
                // 设置操作结果及错误码、错误信息
                // 若错误码不是0、1、2
                if (errorCode != 0 && errorCode != 2 && errorCode != 1)
                {
                    // Any overall code other than 0, 1 or 2 marks every row as result 2 with that
                    // same code.
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                // 若错误码是0
                else if (errorCode == 0)
                {
                    // Code 0 marks every row as result 0 with error code 0.
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else
                {
                    // 若错误码是1或2，则根据最后一行的错误信息获取操作结果
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    // For codes 1 and 2, the last row is passed as the error row; that last row is
                    // also logged on its own pass through this loop.
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    tmpErrorCode = this.getOperResult(rowparams, errorRowParams);
                    // A non-zero code from getOperResult gives result 2 for this row, and 0 gives
                    // result 0; that row code is also stored as the error code.
                    if (tmpErrorCode != 0)
                    {
                        loginfo.setResult(2);
                    }
                    else
                    {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(tmpErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
                }
                loginfoList.add(loginfo);
            }
            
            // 其余信息
            int size = loginfoList.size();
            // The second pass fills the fields shared by all entries (command, location, user,
            // operation name and object) and writes each entry in row order.
            for (int j = 0; j < size; j++)
            {
                loginfo = (TELogInfo)loginfoList.get(j);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neID));
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo)loginfoList.get(j));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The filter list holds one Integer parsed from NSERR_SLM_IDX_NOTEXIST; a new list is
        // built on each call.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(TESLMQueryLineMoreInfoBean.NSERR_SLM_IDX_NOTEXIST));
        return errorCodeList;
    }// end public ArrayList getFilterErrorCodeList()
    
}// end public class TESLMQueryLineMoreInfoBean extends TENEExplorerBean
