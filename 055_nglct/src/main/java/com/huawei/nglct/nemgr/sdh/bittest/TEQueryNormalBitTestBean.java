/*
 * Queries bit-test (PRBS) results for a port on a normal board through the NE command framework.
 * getOperation adds a "level" parameter to the first input row and switches to the SDH-specific
 * result command when that applies. It also appends the operations that read the NE time.
 * handleMessage turns the replies into a TEBitTestData, stores it in TEBitTestCache under the
 * port-name key that the chart and report code read, and fills in the sample counts. writeLog
 * loads the resource file first, because getOperaStr reads resourceUtil.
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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 
 * 查询普通盘的bittest
 */
public class TEQueryNormalBitTestBean extends TENEExplorerBean {

    /**
     * Read once, when the class loads, so a later language change does not alter STRING_SOURCE.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * A reply code that, in V8 status, ends parsing without converting the output.
     */
    private static final int NO_DATA = 0x9762;
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + "bittest"
            + File.separator + "bittestres" + "_" + LANGUAGE + ".ini";
    private static final String ATM_VC12 = "3";
    private TEResourceUtil resourceUtil = null;

    /**
     * 写操作日志。
     * @param neid [ne的ID]
     * @param subfunc [子功能对象]
     * @param inputData [输入数据]
     * @param user [用户]
     * @param ipAddress [IP地址]
     * @param outputData [输出数据]
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData) {
        // Has to run before getOperaStr, which reads labels from resourceUtil.
        this.resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(this.getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 获取具体的操作数据，拼成字符串，如：槽位:#槽位号，端口:#端口号，通道:#通道号
     * @return 操作描述
     */
    private String getOperaStr() {
        String des = "";
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        // For example, slot 3, port 1 and vc4 2 give "<slot>3,<port>1<channel>2", with each label
        // taken from the resource file; the channel part appears only when vc4 has a value.
        des = des + resourceUtil.getString("slot") + slotid + "," + resourceUtil.getString("port") + portid;
        para = rowpara.getParam("vc4");
        if (para != null && para.getValue() != null) {
            int pathid = Integer.parseInt(para.getValue());
            des = des + resourceUtil.getString("channel") + pathid;
        }
        return des;
    }

    /**
     * 获取操作Operation集合。补充level参数，非DDN盘的非支路查询改用SDH查询命令，
     * 并追加查询网元时间的操作。
     * @param neid [ne的ID]
     * @param subFunc [子功能对象]
     * @param inputData [输入数据]
     * @param memeryData [内存数据]
     * @return ArrayList
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int portid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("portid").getValue());
        // The level has to be in the input row before convertToOperation builds the command from
        // it.
        inputData.getBussinessParams().getRowParams(0).addParam("level", this.getLevel(neid, slotid, portid, inputData));

        // The first mapping is replaced only under four conditions: the board is not DDN, isbranch
        // is "false", the first mapping is the generic result command, and the NE defines the SDH
        // variant.
        if (!TEBoardConfigurationDataMgr.getInstance().isDDNBoard(neid, slotid)) {
            Param param = inputData.getBussinessParams().getRowParams(0).getParam("isbranch");
            if (null != param && "false".equalsIgnoreCase(param.getValue())
                    && subFunc.getQxMapping(0).getContent().equals("NSCMD_CFG_GET_BIT_TEST_RESULT")) {
                if (null != TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BIT_TEST_RESULT_SDH")) {
                    subFunc.removeQxMapping(subFunc.getQxMapping(0));
                    subFunc.addQxMapping(new QxMapping("NSCMD_CFG_GET_BIT_TEST_RESULT_SDH"));
                }
            }
        }

        // The NE time operations are appended after the result query, so the query reply stays at
        // index 0 for handleMessage.
        operationList =
                TENETimeUtility.appendNEDateTimeOperation(neid, TEDataConverter
                        .convertToOperation(subFunc, inputData, neid));

        return operationList;
    }

    public String getLevel(int neid, int slotid, int portid, Datainterface inputData) {
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        int boardtype = instace.getBoardType(neid, slotid);

        // NEs with ATM PRBS support always get level "3", whatever the port's interface level.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_ATTRIB",
                "SDH_ATTR_SUPPORT_ATM_PRBS")) {
            return ATM_VC12;
        }
        // Interface level 0x1003 maps to "1"; every other level maps to "0".
        int interfaceLevel = instace.getPortIterfaceLevel(neid, boardtype, portid);
        switch (interfaceLevel) {
            case 0X1003:
                return "1";
            default:
                return "0";
        }
    }

    /**
     * 解析误码测试查询结果，存入缓存，并设置输出数据。
     * 
     * @param neid [ne的ID]
     * @param operationList [操作集合]
     * @param subfunc [子功能对象]
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        // The NE time is read before the V8 check, which replaces it with the local clock.
        long neTime = TENETimeUtility.getNEDateTime(neid, operationList);

        /*
         * V8状态下直接采用本地时间，并移除查询网元时间的操作。
         */
        if (TESysManagerBean.getInstance().isV8Status()) {
            Calendar locCal = Calendar.getInstance();
            long currentTime = locCal.getTimeInMillis();
            neTime = currentTime;

            // Removes the two entries after the query at index 0, which are taken to be the
            // appended NE time operations.
            operationList.remove(1);
            operationList.remove(1);

        }

        Operation operation = (Operation) operationList.get(0);
        Output[] outputArr = operation.getOutput();
        TEBitTestData testdata = null;

        // Any nonzero code ends the whole loop. 0x9606 just sets the message for code 0, and other
        // codes convert the full reply into outputData, except NO_DATA in V8 status.
        for (int j = 0, len = outputArr.length; j < len; j++) {
            Output output = outputArr[j];
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode == 0x9606) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                return;
            } else if (retCode != 0) {
                /* V8状态下无数据时不转换输出 */
                if (!TESysManagerBean.getInstance().isV8Status() || retCode != NO_DATA) {
                    this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
                }
                return;
            }

            // The first output creates the data object and caches it before any samples are
            // parsed. Later outputs add their samples to that same object.
            if (j == 0) {
                testdata = new TEBitTestData(neid);
                int slotid = Integer.parseInt(output.getPart("slotid").getValue());
                testdata.setSlotid(slotid);
                int portid = Integer.parseInt(output.getPart("portid").getValue());
                testdata.setPortid(portid);
                int pathid = -1;

                // 普通盘SDH端口查询，这里会抛出空指针
                if (null != output.getPart("vc4")) {
                    pathid = Integer.parseInt(output.getPart("vc4").getValue());
                }

                testdata.setPathid(pathid);

                Part direcpart = output.getPart("direction");
                if (direcpart != null) {
                    int direction = Integer.parseInt(direcpart.getValue());
                    testdata.setDirection(direction);
                }
                int timeunit = Integer.parseInt(output.getPart("timeunit").getValue());
                testdata.setTimeUnit(timeunit);
                Calendar startTime = TEDateUtils.byteStrToCalendar(output.getPart("starttime").getValue());

                // When the start time cannot be parsed, the rest of this output, including caching
                // and its samples, is skipped.
                if (startTime == null) {
                    continue;
                }
                testdata.setStartTime(startTime.getTimeInMillis());
                int testtime = Integer.parseInt(output.getPart("testtime").getValue());
                testdata.setTesttime(testtime);

                // Stores the offset between NE time and NMS UTC time in milliseconds.
                testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());

                String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid, pathid);

                // 沿用缓存中已有数据的累计方式
                if (TEBitTestCache.getInstance().containKey(hashvalue)) {
                    // The new object replaces the cached one under the same key, taking over only
                    // its accumulation flag.
                    TEBitTestData oldData = TEBitTestCache.getInstance().getCahce(hashvalue);
                    if (oldData != null) {
                        testdata.setAccumulation(oldData.isAccumulation());
                    }
                }

                TEBitTestCache.getInstance().addCahce(hashvalue, testdata);
            }

            // firstpoint tells addQueryResult where this output's samples begin.
            int firstpoint = Integer.parseInt(output.getPart("firstpoint").getValue());
            Part p = output.getPart("errdata");
            String value = p.getValue();
            if (value == null) {
                continue;
            }

            // 测试时长为0时不解析误码数据
            if (testdata != null && testdata.getTesttime() == 0) {
                continue;
            }
            // errdata is a hex string of 8-digit groups, each an unsigned 32-bit count; for
            // example, "0000000A000000FF" gives 10 and 255. Trailing characters that make up less
            // than a full group are ignored.
            int num = value.length() / 8;
            int index = 0;
            for (int i = 0; i < num; i++) {
                // 0xFFFFFFFF is kept as is; the chart treats counts at or above it as invalid
                // samples.
                long errnum = Long.parseLong(value.substring(index, index + 8), 16);
                index = index + 8;
                if (errnum <= 0l) {
                    errnum = 0l;
                }
                if (testdata != null) {
                    testdata.addQueryResult(errnum, firstpoint);
                }
            }
        }

        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return;

    }
}
