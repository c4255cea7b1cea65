/*
 * Starts a bit error test on a port or VC4 path and, on success, records the test parameters in
 * the shared TEBitTestCache. getOperation builds the start command, swapping in the
 * NSCMD_CFG_BIT_TEST_SDH command for non-branch tests when the NE offers it, then appends an NE
 * date-time operation. handleMessage reads that time, or the local clock when isV8Status() is
 * true, converts the reply into outputData, and on fault code 0 caches a TEBitTestData keyed by
 * neid, slot, port and path. writeLog loads the resource strings first and then builds a log line
 * from the inherited inputData field.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class TEStartNormalBitTestBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE_NORMAL = BASE_PATH + "bittest" + File.separator + "bittestres_"
            + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     * Shared singleton cache that handleData writes each successfully started test into.
     */
    private TEBitTestCache bitTestCacheIntanse = TEBitTestCache.getInstance();

    /**
     * @param neid Network element ID
     * @param outputData Output parameter
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
                         Datainterface outputData) {
        // Must come before getNormalOperaStr, which reads every label from resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE_NORMAL);
        TEOperationLogUtility.setOperaStr(getNormalOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Builds the log text from the first input row: neid and pathid default to -1 when their
     * params are absent, while slotid, portid, direction, timeunit and testtime are required and
     * throw if missing or not integers.
     */
    private String getNormalOperaStr() {
        String des = "";
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("neid");
        int neid = -1;
        if (para != null) {
            neid = Integer.parseInt(para.getValue());
        }
        para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        int pathid = -1;
        para = rowpara.getParam("vc4");
        if (para != null && para.getValue() != null) {
            pathid = Integer.parseInt(para.getValue());
        }
        para = rowpara.getParam("direction");
        int direction = Integer.parseInt(para.getValue());
        para = rowpara.getParam("timeunit");
        int timeunit = Integer.parseInt(para.getValue());
        para = rowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());

        // Fields are separated by the comma text from the resource file rather than a literal
        // comma.
        String comma = resourceUtil.getString("word_saperate_comma");
        des = des + resourceUtil.getString("slot") + slotid + comma;
        des = des + resourceUtil.getString("port") + portid + comma;
        // A positive vc4 value marks a path-level test: the channel label is added, with "-" on
        // branch boards and the channel label plus path id otherwise, and the direction text comes
        // from direction_channel<n> keys. For example, pathid 3 and direction 1 on a non-branch
        // board give channel text ending in 3 and key direction_channel1; without a path the key
        // is direction1.
        if (pathid > 0) {
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, slotid)) {
                des = des + resourceUtil.getString("channelname") + "-" + comma;
            } else {
                des = des + resourceUtil.getString("channelname") + resourceUtil.getString("channel") + pathid + comma;
            }
            des = des + resourceUtil.getString("direction") + resourceUtil.getString("direction_channel" + direction)
                    + comma;
        } else {
            des = des + resourceUtil.getString("direction") + resourceUtil.getString("direction" + direction) + comma;
        }
        // Time unit text is looked up by key, so timeunit 2 reads the timeunit2 entry.
        des = des + resourceUtil.getString("timeunit") + resourceUtil.getString("timeunit" + timeunit) + comma;
        des = des + resourceUtil.getString("testtime") + testtime;
        return des;
    }

    /**
     * 在返回构建的原子操作前进行相关处理。
     * 
     * @param neid 网元ID
     * @param subFunc 当前子功能
     * @param inputData 输入参数
     * @param memeryData 当前对象在大数据中保存的数据。
     * @return 构建好的原子操作。
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // 获取界面下发的槽位ID
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                .getValue());
        // Both stay null unless the mapping is swapped, and the finally block checks
        // replacedMapping to decide whether to restore.
        QxMapping replacedMapping = null;
        QxMapping sdhMapping = null;
        // 判断当前板是否为DDN单板
        if (!TEBoardConfigurationDataMgr.getInstance().isDDNBoard(neid, slotid)) {
            Param param = inputData.getBussinessParams().getRowParams(0).getParam("isbranch");
            if (null != param && "false".equalsIgnoreCase(param.getValue())
                    && subFunc.getQxMapping(0).getContent().equals("NSCMD_CFG_BIT_TEST")) {
                // 非支路执行误码测试，且存在对应的SDH命令时，则替换为SDH命令
                if (null != TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_BIT_TEST_SDH")) {
                    // This changes the shared subFunc, so the original mapping is restored once
                    // the operation has been built.
                    replacedMapping = subFunc.getQxMapping(0);
                    subFunc.removeQxMapping(replacedMapping);
                    sdhMapping = new QxMapping("NSCMD_CFG_BIT_TEST_SDH");
                    subFunc.addQxMapping(sdhMapping);
                }
            }
        }

        ArrayList normalOperationList;
        try {
            normalOperationList = super.getOperation(neid, subFunc, inputData, memeryData);
        } finally {
            // Runs even when super.getOperation throws, so the shared subFunc does not keep the
            // SDH mapping after this call.
            if (replacedMapping != null) {
                subFunc.removeQxMapping(sdhMapping);
                subFunc.addQxMapping(replacedMapping);
            }
        }
        // Appends the NE date-time operation that getNEDateTime reads in handleMessage.
        normalOperationList = TENETimeUtility.appendNEDateTimeOperation(neid, normalOperationList);
        return normalOperationList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        /* 填入基本信息 */
        long neTime = TENETimeUtility.getNEDateTime(neid, operationList);
        // When isV8Status() is true the local clock replaces the NE time. Each remove(1) shifts
        // later entries left, so the two calls drop the entries first found at positions 1 and 2,
        // before conversion.
        if (TESysManagerBean.getInstance().isV8Status()) {
            Calendar locCal = Calendar.getInstance();
            long currentTime = locCal.getTimeInMillis();
            neTime = currentTime;

            /* 从报文中移除时间点信息 */
            operationList.remove(1);
            operationList.remove(1);
        }

        // outputData is filled whatever the fault code, so the caller gets the reply even when
        // nothing is cached.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        /* 简单报文解析 */
        Operation normalOperation = (Operation) operationList.get(0);
        Output output = normalOperation.getOutput(0);

        /* 错误码校验 */
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // Only the first fault of the first output is checked: zero caches the test, and any other
        // code leaves the cache untouched.
        if (faultCode == 0) {
            handleData(inputData, neTime);
        }
    }

    /**
     * Rebuilds the test description from the first input row and takes neid from that row's neid
     * param; unlike the log text, a missing neid throws here. pathid stays -1 when vc4 is absent.
     */
    private void handleData(Datainterface inputData, long neTime) {
        RowParams normalRowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = normalRowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = normalRowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        para = normalRowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        int pathid = -1;
        para = normalRowpara.getParam("vc4");
        if (para != null && para.getValue() != null) {
            pathid = Integer.parseInt(para.getValue());
        }
        para = normalRowpara.getParam("direction");
        int direction = Integer.parseInt(para.getValue());
        para = normalRowpara.getParam("timeunit");
        int timeunit = Integer.parseInt(para.getValue());
        para = normalRowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());
        para = normalRowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());

        /* 构建测试数据 */
        TEBitTestData testdata = new TEBitTestData(neid);
        testdata.setNeid(neid);
        testdata.setSlotid(slotid);
        testdata.setPortid(portid);
        testdata.setPathid(pathid);
        testdata.setDirection(direction);
        testdata.setTimeUnit(timeunit);
        testdata.setTesttime(testtime);
        testdata.setStartTime(neTime);
        // Offset of neTime from NMS UTC time; under isV8Status() neTime is the local clock, so the
        // offset is local time against NMS time.
        testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
        testdata.setAccumulation(isaccu);
        testdata.setTeststate(1);

        /* 结果缓存 */
        String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid, pathid);
        bitTestCacheIntanse.addCahce(hashvalue, testdata);
    }
}
