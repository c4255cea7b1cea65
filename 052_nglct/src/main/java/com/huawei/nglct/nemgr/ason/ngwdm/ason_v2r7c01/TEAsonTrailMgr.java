/*
 * Queries the routes on an NE and turns the raw rows into display text. If the NE reports flex
 * work mode, modifyInputParams switches the query to the flex command and adds four frequency
 * outputs. sendMessage then sends the queued operations plus an optional OTN MLSP query and
 * converts their createOn times to local time. For each usable row of the first operation, it
 * sends an RRTINFO and an OPTICON follow-up in a second batch. handleMessage caches OPTICON values
 * in a static map keyed by neid_srcNode_sinkNode_index and lets the superclass build rows. It then
 * renders the ports, fills empty opticon and lockout cells from the cache or with "/", and hides
 * the columns that do not fit the mode.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonGetWorkModeBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *路由管理业务模块，主要实现路由查询业务对象
 * 提供了与网元交互的命令和命令参数，以及命令VO和命令说明的关联。
 */
public class TEAsonTrailMgr extends TENEExplorerBean {
    // 线路奇异错误码
    private static final int RESULT_NULL_1 = 40457;

    // 路由重算切换被否决原因码
    public static final int NSERR_ION_TEM_NO_REROUTE_CAP = 40757;

    /**
     * Static, so OPTICON values are shared by every instance and kept across queries; a newer
     * value for a key replaces the stored one.
     */
    private static HashMap opetionMap = new HashMap();
    /**
     * Set by modifyInputParams and read by modifyOutputParams, so the output columns only match
     * the mode if input modification ran first for this query; it stays false until then.
     */
    boolean isFlexMode = false;

    /**
     * When the work-mode query reports flex, this drops every existing QX mapping of the
     * subfunction in favour of the single flex command and declares the four long outputs it
     * returns. In non-flex mode the subfunction is left as it is.
     */
    protected void modifyInputParams() {
        // 是否柔性业务带上NSCMD_ION_MPLS_GET_OCH_MLSP_FLEX命令
        isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(neid);
        if (isFlexMode) {
            subfunc.clearQxMapping();
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ION_MPLS_GET_OCH_MLSP_FLEX");
            // The count is read after the clear, so the flex mapping is numbered one past whatever
            // mappings remain.
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);
            // These four outputs are the frequency fields that modifyOutputParams sets to "-" for
            // rows outside flex mode.
            Param param = new Param();
            param.setType("long");
            param.setName("srcCenter");
            subfunc.getOutput().addParam(param);
            param = new Param();
            param.setType("long");
            param.setName("srcWidth");
            subfunc.getOutput().addParam(param);
            param = new Param();
            param.setType("long");
            param.setName("sinkCenter");
            subfunc.getOutput().addParam(param);
            param = new Param();
            param.setType("long");
            param.setName("sinkWidth");
            subfunc.getOutput().addParam(param);
        }
    }

    @Override
    public int sendMessage(int neid) {
        String QUERY_MODE;
        String NSCMD_ION_MPLS_GET_OTN_MLSP = "NSCMD_ION_MPLS_GET_OTN_MLSP";
        int retCode = 0;
        Operation otnMLSPOperation = TECreateObjectFactory.getOperation(neid, NSCMD_ION_MPLS_GET_OTN_MLSP);
        // The OTN MLSP query is added only if the NE has a template for it; otherwise only the
        // operations already in operationList are sent.
        if (otnMLSPOperation != null)
        {
            // location is set on the template before cloning, so the queued copy carries query
            // mode "1".
            QUERY_MODE = "1";
            otnMLSPOperation.getInput().setPartValue("location", QUERY_MODE);
            operationList.add(otnMLSPOperation.clone());
        }

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
        }
        TimeZoneDateBean covertime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

        if (0 == retCode) {
            Operation tempoper = null;
            Operation tmpOper = null;
            ArrayList tempoperList = new ArrayList();
            // If either template lookup throws, at least one template stays null, no follow-ups
            // are queued, and the method returns the first-phase code.
            try {
                tempoper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_MPLS_GET_OCH_RRTINFO");
                tmpOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_MPLS_GET_OCH_OPTICON");
            }
            catch (Exception e) {
                TELogFactory.getNormalLogger().error("get NSCMD_ION_MPLS_GET_OCH_RRTINFO fail", e);
            }
            String ucttime = null;
            Operation tempOperation = null;
            Output[] tempOperationOutputs;
            // Every successful output of every queued operation has createOn rewritten from UTC to
            // the NE's configured local time before the rows are checked below.
            for (Object oneOperObj : operationList)
            {
                tempOperation = (Operation)oneOperObj;
                tempOperationOutputs = tempOperation.getOutput();
                for (Output operationOutput : tempOperationOutputs)
                {
                    if(operationOutput.getFault(0).getCode().equals("0"))
                    {
                        ucttime = covertime.UTCToTime(operationOutput.getPartValue("createOn"));
                        operationOutput.getPart("createOn").setValue(ucttime);
                    }
                }
            }

            // Follow-up queries are derived only from the outputs of the first operation in the
            // list.
            Output[] operationOutputs = ((Operation)operationList.get(0)).getOutput();
            for (Output operationOutput : operationOutputs)
            {
                if(operationOutput.getFault(0).getCode().equals("0"))
                {
                    // srcBand为0时不发送NSCMD_ION_MPLS_GET_OCH_RRTINFO和NSCMD_ION_MPLS_GET_OCH_OPTICON命令
                    if(null != operationOutput.getPartValue("srcBand") &&  operationOutput.getPartValue("srcBand").equals("0"))
                    {
                        // A row whose srcBand is "0" gets an empty createOn, overwriting the
                        // converted time, and no follow-up queries. For example, srcBand "0" on
                        // index 5 sends no RRTINFO or OPTICON for index 5.
                        operationOutput.getPart("createOn").setValue("");
                    }
                    else if (null != tempoper && null != tmpOper)
                    {
                        // Rows are queued only when both templates were found.
                        tempoper.getInput().setPartValue("srcNode", operationOutput.getPartValue("srcNode"));
                        tempoper.getInput().setPartValue("sinkNode", operationOutput.getPartValue("sinkNode"));
                        tempoper.getInput().setPartValue("index", operationOutput.getPartValue("index"));
                        // Each template is reused for every row, so it is cloned right after its
                        // inputs are set. Each row adds one RRTINFO and then one OPTICON operation
                        // to the batch.
                        tempoperList.add(tempoper.clone());
                        tmpOper.getInput().setPartValue("srcNode", operationOutput.getPartValue("srcNode"));
                        tmpOper.getInput().setPartValue("sinkNode", operationOutput.getPartValue("sinkNode"));
                        tmpOper.getInput().setPartValue("index", operationOutput.getPartValue("index"));
                        tempoperList.add(tmpOper.clone());
                    }
                }
            }
            //如果不包含查询命令的tempoperList为空，直接返回错误码
            if(tempoperList.size() ==0){
                return  retCode;
            }
            // The follow-ups go out in one batch. On success they are appended to operationList;
            // on failure their results are not added and the failing code becomes the return
            // value.
            result = TENECommMgr.getInstance().sendCommand(neid, tempoperList, getTimeOut());
            if (result.retCode != 0)
            {
                retCode = result.retCode;
            }
            else
            {
                operationList.addAll(tempoperList);
            }
        }
        return retCode;
    }


    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        RowParams rowparams = null;
        Operation operation = null;

        for (int i =0;i<operationList.size();i++){
            operation = (Operation)operationList.get(i);
            if(operation.getName().equals("NSCMD_ION_MPLS_GET_OCH_OPTICON")){
                for(int j=0;j<operation.getOutputCount();j++){
                    Output op = operation.getOutput(j);
                    if (op.getFault(0).getCode().equals("0"))
                    {
                        String objKey = "";
                        // The key format neid_srcNode_sinkNode_index must match the one built in the
                        // row loop.
                        objKey = neid+"_"+op.getPart("srcNode").getValue()+"_"+op.getPart("sinkNode").getValue()+"_"+op.getPart("index").getValue();
                        String value = op.getPartValue("opticon");
                        // The map is static and nothing here removes entries, so a row whose own
                        // opticon is empty can take a value cached by an earlier query for the
                        // same NE and route key.
                        opetionMap.put(objKey, value);
                    }
                }
            }
        }

        // Rows are built only after the cache is filled, so the row loop below can look up opticon
        // values.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        String srcNodeid = "";
        String snkNodeid = "";
        long srcPortIndex = 0;
        long snkPortIndex = 0;
        String srcIndexName = "";
        String sinkIndexName = "";
        String index = "";
        // 返回的结果数量
        int rowlen = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowlen; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Null rows and rows without params are skipped untouched.
            if ((null == rowparams) || (0 == rowparams.getParamCount())) {
                continue;
            }
            // 路由名称转义字符处理
            rowparams.getParam("trailName").setValue(IOStreamConvertor.removeSpecialStr(rowparams.getParam("trailName").getValue()));

            srcNodeid = rowparams.getParam("srcNode").getValue();
            snkNodeid = rowparams.getParam("sinkNode").getValue();
            index = rowparams.getParam("index").getValue();
            // Source and sink indexes must be decimal long strings; Long.parseLong throws on
            // anything else, including an empty string.
            srcPortIndex = Long.parseLong(rowparams.getParam("srcIndex").getValue());
            snkPortIndex = Long.parseLong(rowparams.getParam("sinkIndex").getValue());
            srcIndexName = rowparams.getParam("srcIndexName").getValue();
            sinkIndexName = rowparams.getParam("sinkIndexName").getValue();
            // The source port is resolved through this NE's configuration into
            // subrack-slot-board-port text, while the sink port is shown as slot display text plus
            // the port number.
            handlePortIndex(rowparams.getParam("portname"), neid, srcPortIndex, srcIndexName);
            handleSinkPortIndex(rowparams.getParam("sinkPort"), snkNodeid, snkPortIndex, sinkIndexName);
            //对opticon为空的处理
            com.huawei.nglct.common.datainterface.Param opticonParam = rowparams.getParam("opticon");
            // A row without an opticon param gets an empty one appended, so it can be filled from
            // the cache below.
            if(opticonParam ==null){
                opticonParam = new com.huawei.nglct.common.datainterface.Param();
                opticonParam.setName("opticon");
                rowparams.addParam(opticonParam);
            }
            String optiValue = opticonParam.getValue();
            if(optiValue==null||"".equals(optiValue))
            {
                // For example, neid 3, srcNode 10, sinkNode 20 and index 1 look up the key
                // "3_10_20_1"; with no cached entry the cell shows "/".
                String key = neid+"_"+srcNodeid+"_"+snkNodeid+"_"+index;
                if(opetionMap.containsKey(key))
                    opticonParam.setValue(String.valueOf(opetionMap.get(key)));
                else
                    opticonParam.setValue("/");
            }
            //对lockout为空的处理
            com.huawei.nglct.common.datainterface.Param lockoutParam = rowparams.getParam("lockout");
            // A null or empty lockout is shown as "/".
            String lockout = lockoutParam.getValue();
            if(lockout==null ||"".equals(lockout))
                lockoutParam.setValue("/");
            com.huawei.nglct.common.datainterface.Param param = null;
            boolean exist = false;
            String opticon = "-1";
            // 重复的opticon参数取第一个opticon的值
            for (int j = 0; j < rowparams.getParamCount(); j++) {
                param = rowparams.getParam(j);

                if (param.getName().equals("opticon")) {
                    if (exist) {
                        param.setValue(opticon);
                    }
                    else {
                        opticon = rowparams.getParam("opticon").getValue();
                        exist = true;
                    }
                }

            }
        }
    }

    // 转换端口索引
    private void handlePortIndex(com.huawei.nglct.common.datainterface.Param param, int neid, long portIndex, String indexName)
    {
        // An empty index name or a zero port index shows "/" without any configuration lookup.
        if (("".equals(indexName)) || (0 == portIndex))
        {
            param.setValue("/");
        }
        else {
            TENE neObj = null;
            neObj = TEConfigurationDataMgr.getInstance().getNE(neid);
            // If the NE is not in the configuration data, the cell falls back to the decimal port
            // index, so 4096 shows as "4096".
            if (null == neObj)
            {
                // 网元不存在则显示索引数据
                param.setValue("" + portIndex);
                return;
            }

            // 拆分得到端口索引对应的slot和port
            int[] slotPort = TEASONCommon.getPortFromIndex(indexName);
            int slotid = slotPort[0];
            int portid = slotPort[1];
            if ((0 == slotid) || (0 == portid))
            {
                param.setValue("/");
                return;
            }

            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neObj.getNEID(), slotid);
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neObj.getNEID(), boardType);
            // 获取子架名称
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neObj.getNEID(), slotid);
            // Only a non-empty subrack name gets a trailing dash. Subrack "SR1", display slot 3,
            // board "X" and port "1" give "SR1-3-X-1", or "3-X-1" with no subrack.
            if (!"".equals(subrackname))
            {
                subrackname = subrackname + "-";
            }
            // The shown slot number comes from getSlotIDFromSlot, while the board type and port
            // name lookups use the internal slotid.
            int outSlotid = TEBoardUtil.getSlotIDFromSlot(neObj.getNEID(), slotid);
            String portName = TEConfigurationDataMgr.getInstance().getPortName(neObj.getNEID(), slotid, boardType, portid);

            param.setValue(subrackname + outSlotid + "-" + boardName + "-" + portName);
        }

    }

    // 转换端口索引
    private void handleSinkPortIndex(com.huawei.nglct.common.datainterface.Param param, String nodeid, long portIndex, String indexName)
    {
        // Uses the same checks as the source side: an empty index name or a zero port index shows
        // "/".
        if (("".equals(indexName)) || (0 == portIndex))
        {
            param.setValue("/");
        }
        else
        {
            // 拆分得到端口索引对应的slot和port
            int[] slotPort = TEASONCommon.getPortFromIndex(indexName);
            int slotid = slotPort[0];
            int portid = slotPort[1];
            if ((0 == slotid) || (0 == portid))
            {
                param.setValue("/");
                return;
            }

            // The cell is the slot display text, a dash, and the raw port number, so slot text "2"
            // with port 3 gives "2-3".
            param.setValue(TEBoardUtil.getAsonShowSlotFromSlot(neid, slotid) + "-" + portid);
        }
    }

    // 柔性模式下将源宿波长显示为-，否则将中心频率和频谱带宽显示为-
    protected void modifyOutputParams() {
        // Relies on isFlexMode from modifyInputParams. Flex rows show "-" for both wavelengths,
        // adding the param if absent, while other rows get the four frequency columns added as
        // "-".
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
            if (isFlexMode) {
                if (null != rowparam.getParam("srcWavlen")) {
                    rowparam.getParam("srcWavlen").setValue("-");
                }
                else {
                    rowparam.addParam("srcWavlen", "-");
                }
                if (null != rowparam.getParam("sinkWavlen")) {
                    rowparam.getParam("sinkWavlen").setValue("-");
                }
                else {
                    rowparam.addParam("sinkWavlen", "-");
                }
            }
            else {
                rowparam.addParam("srcWidth", "-");
                rowparam.addParam("srcCenter", "-");
                rowparam.addParam("sinkCenter", "-");
                rowparam.addParam("sinkWidth", "-");
            }
        }
    }

    /**
     * 此方法是用于提供该模块一些错误码需要过滤，不弹警告框，返回相应的错误码表
     *
     * @return ArrayList 错误码表，存放要拦截的错误码
     *
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Each call builds a new list. Operation results with these two codes are filtered instead
        // of raising a warning dialog.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL_1));// 线路奇异错误码
        errorCodeList.add(new Integer(NSERR_ION_TEM_NO_REROUTE_CAP));// 路由请求没有重算能力错误码（路由重算切换被否决错误码）
        return errorCodeList;
    }
}
