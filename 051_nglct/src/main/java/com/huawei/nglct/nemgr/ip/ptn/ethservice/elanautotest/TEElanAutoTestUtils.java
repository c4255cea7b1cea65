/*
 * Converts between device replies, the shared TEElanAutoTestCache and the Datainterface rows used
 * for ELAN auto-test input and output. parseAutoTestOperation fills initiating-end cache entries
 * from a query reply, decoding the packed hex packet list. setInputData overwrites one test type's
 * cached settings from an input row. getOutputData and getRefreshStatusOutputData read the cached
 * entry back into a single row of settings or of status. The last three act only on cases already
 * in the cache; otherwise they return an empty result or do nothing.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 业务操作工具类，解析测试案例的返回结果
 */
public class TEElanAutoTestUtils
{
    
    /**
     * 时延测试类型
     */
    public final static int TEST_TYPE_DELAY = 1;

    /**
     * 丢包率测试类型
     */
    public final static int TEST_TYPE_PACKETLOSS = 2;

    /**
     * 吞吐率测试类型
     */
    public final static int TEST_TYPE_THROUGHPUT = 3;

    /**
     * 案例发起端
     */
    public final static int INITIATION_END = 0;
    
    /**
     * 测试时间
     */
    public static String TESTTIME = "testtime";
    

    /**
     * @param neid
     *            neid
     * @param oper
     *            oper
     */
    public static void parseAutoTestOperation(int neid, Operation oper)
    {
        if (oper == null)
        {
            return;
        }

        int len = oper.getOutputCount();

        for (int i = 0; i < len; i++)
        {
            Output output = oper.getOutput(i);
            // Only outputs whose first fault code is "0" are stored; others are skipped without
            // logging.
            if (output.getFault(0).getCode().equals(
                    String.valueOf(0)))
            {
                String caseID = output.getPartValue("caseID");
                // An existing entry is reused, so the setters below overwrite its fields. A new
                // one is added to the cache before it is filled, so it is visible there while
                // being populated.
                TEElanAutoTestData testdata = TEElanAutoTestCache.getInstance().getCaseCache(neid,
                        Long.valueOf(caseID), INITIATION_END);
                if (testdata == null)
                {
                    testdata = new TEElanAutoTestData();
                    TEElanAutoTestCache.getInstance().addCaseCahce(neid, Long.valueOf(caseID),
                            INITIATION_END, testdata);
                }

                // type and packetnum must be numeric strings, as must caseID above; a parse
                // failure throws and stops the loop over the remaining outputs.
                int type = Integer.parseInt(output.getPartValue("type"));
                String serviceIndex = output.getPartValue("serviceIndex");
                String interfaceId = output.getPartValue("interfaceId");
                String status = output.getPartValue("status");
                testdata.setCaseID(caseID);
                testdata.setServiceIndex(serviceIndex);
                testdata.setInterfaceid(interfaceId);
                testdata.setType(type);
                String lossprecision = output.getPartValue("lossprecision");
                String throughputprecision = output.getPartValue("throughputprecision");
                String maxrate = output.getPartValue("maxrate");
                String minrate = output.getPartValue("minrate");
                String rate = output.getPartValue("rate");
                String interval = output.getPartValue("interval");
                String testtime = output.getPartValue(TESTTIME);
                String packetnum = output.getPartValue("packetnum");
                String strpacketlist = output.getPartValue("packetlist");

                // Decodes the fixed-width hex list into sorted ints and rejoins them with commas.
                // For example, packetlist "00400200" with packetnum 2 becomes [64, 512] and then
                // "64,512".
                List<Integer> packetList = TEElanAutoTestUtils.prototypeToValues(strpacketlist,
                        Integer.valueOf(packetnum));
                strpacketlist = "";
                int k = 0;
                StringBuffer sbpacketlist = new StringBuffer();
                // The loop stops before the last element so no trailing comma is written. k then
                // equals size-1, and the last value is appended only for a non-empty list, giving
                // "" when packetnum is 0.
                for (k = 0; k < packetList.size() - 1; k++)
                {
                    sbpacketlist.append(packetList.get(k));
                    sbpacketlist.append(",");
                }
                if (packetList.size() > 0)
                {
                    sbpacketlist.append(packetList.get(k));
                }
                strpacketlist = sbpacketlist.toString();

                // Only the sub-data of the reported type is replaced, with status taken from the
                // reply; sub-data of other types from earlier replies stays on the entry.
                if (type == TEElanAutoTestUtils.TEST_TYPE_DELAY)
                {
                    TEELanLatencyData latencydata = new TEELanLatencyData(rate, testtime, interval,
                            strpacketlist, status);
                    testdata.setLatencydata(latencydata);
                }
                else if (type == TEElanAutoTestUtils.TEST_TYPE_PACKETLOSS)
                {
                    TEElanPacketLossData packetlossdata = new TEElanPacketLossData(rate, testtime,
                            strpacketlist, status);
                    testdata.setPacketlossdata(packetlossdata);
                }
                else if (type == TEElanAutoTestUtils.TEST_TYPE_THROUGHPUT)
                {
                    TEElanThroughPutData throughputdata = new TEElanThroughPutData(maxrate,
                            minrate, testtime, interval, strpacketlist, throughputprecision,
                            lossprecision, status);

                    testdata.setThroughputdata(throughputdata);
                }
                else
                {
                    // An unknown type is logged, but the case ID, service index, interface and
                    // type set above remain in the cache.
                    TELogFactory.getNormalLogger().error("error type = " + type);
                }
            }
        }

    }

    /**
     * @param valueStr
     *            valueStr
     * @param valueNum
     *            valueNum
     * @return List<Integer>
     */
    public static List<Integer> prototypeToValues(String valueStr, int valueNum)
    {
        // valueNum 0 returns an empty list without reading valueStr.
        if (0 == valueNum)
        {
            return new ArrayList<Integer>(0);
        }

        // Each value takes valueStrLen / valueNum characters, and integer division drops any
        // remainder. "0040020" with 2 values gives width 3, reading "004" and "002" and ignoring
        // the final "0". A string shorter than valueNum gives width 0 and an empty list. A
        // negative valueNum makes the ArrayList constructor throw.
        List<Integer> values = new ArrayList<Integer>(valueNum);

        //值总长度
        int valueStrLen = valueStr.length();
        //每个值占的字符串长度
        int charNum = valueStrLen / valueNum;

        //待赋值的值
        for (int i = 0, j = 0; i < (charNum * valueNum); i += charNum, j++)
        {
            // Each slice is read as base 16, so "0040" gives 64; a non-hex slice throws
            // NumberFormatException.
            String temp = valueStr.substring(i, i + charNum);
            // 把十六进制的字符串转化成10进制的int
            values.add(Integer.parseInt(temp, 16));
        }

        //排序
        Collections.sort(values);

        // Values come back in ascending order, not in the order of the packed string.
        return values;
    }

    /**
     * @param neid
     *            neid
     * @param caseID
     *            caseID
     * @param type
     *            type
     * @return Datainterface
     */
    public static Datainterface getOutputData(int neid, Long caseID, int type)
    {
        // The result always has a business params container and the error message for code 0. A
        // row is added only when the case is cached at the initiating end and holds sub-data of
        // the requested type.
        Datainterface outputData = new Datainterface();
        TEElanAutoTestData testdata = TEElanAutoTestCache.getInstance().getCaseCache(neid, caseID,
                INITIATION_END);
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        if (testdata == null)
        {
            return outputData;
        }

        if (type == TEElanAutoTestUtils.TEST_TYPE_DELAY)
        {
            TEELanLatencyData latencydata = testdata.getLatencydata();

            if (latencydata != null)
            {
                // Row keys match the reply parts read in parseAutoTestOperation. The latency row
                // has rate, testtime, interval and packetlist; the packet-loss row below has no
                // interval.
                RowParams row = new RowParams();
                row.addParam("rate", latencydata.getRate());
                row.addParam(TESTTIME, latencydata.getTesttime());
                row.addParam("interval", latencydata.getInterval());
                row.addParam("packetlist", latencydata.getPacketlist());
                bussiness.addRowParams(row);
            }
        }
        else if (type == TEElanAutoTestUtils.TEST_TYPE_PACKETLOSS)
        {

            TEElanPacketLossData packetlossdata = testdata.getPacketlossdata();
            if (packetlossdata != null)
            {
                RowParams row = new RowParams();
                row.addParam("rate", packetlossdata.getRate());
                row.addParam(TESTTIME, packetlossdata.getTesttime());
                row.addParam("packetlist", packetlossdata.getPacketlist());
                bussiness.addRowParams(row);
            }
        }
        else if (type == TEElanAutoTestUtils.TEST_TYPE_THROUGHPUT)
        {

            TEElanThroughPutData throughputdata = testdata.getThroughputdata();
            if (throughputdata != null)
            {
                RowParams row = new RowParams();
                row.addParam("maxrate", throughputdata.getMaxrate());
                row.addParam("minrate", throughputdata.getMinrate());
                row.addParam(TESTTIME, throughputdata.getTesttime());
                row.addParam("interval", throughputdata.getInterval());
                row.addParam("packetlist", throughputdata.getPacketlist());
                row.addParam("throughputprecision", throughputdata.getThroughputprecision());
                row.addParam("lossprecision", throughputdata.getLossprecision());
                bussiness.addRowParams(row);
            }
        }
        else
        {
            // An unknown type is logged and the row-less result is returned.
            TELogFactory.getNormalLogger().error("error type = " + type);
        }

        return outputData;
    }

    /**
     * @param neid
     *            neid
     * @param inputData
     *            inputData
     */
    public static void setInputData(int neid, Datainterface inputData)
    {
        // Reads only the first input row; caseID and type must be numeric, or valueOf throws.
        RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
        Long caseID = Long.valueOf(inputParams.getParam("caseID").getValue());
        int type = Integer.valueOf(inputParams.getParam("type").getValue());

        TEElanAutoTestData testdata = TEElanAutoTestCache.getInstance().getCaseCache(neid, caseID,
                INITIATION_END);
        // Input for a case that is not cached is dropped; this method never creates the case
        // entry.
        if (testdata == null)
        {
            return;
        }

        if (type == TEElanAutoTestUtils.TEST_TYPE_DELAY)
        {
            TEELanLatencyData latencydata = testdata.getLatencydata();
            // Missing sub-data is created here with status left at its "-1" default. Each field is
            // then overwritten with the input value, and packetlist is stored as given, without
            // hex decoding.
            if (latencydata == null)
            {
                latencydata = new TEELanLatencyData();
                testdata.setLatencydata(latencydata);
            }

            latencydata.setRate(inputParams.getParam("rate").getValue());
            latencydata.setTesttime(inputParams.getParam("testtime").getValue());
            latencydata.setInterval(inputParams.getParam("interval").getValue());
            latencydata.setPacketlist(inputParams.getParam("packetlist").getValue());
        }
        else if (type == TEElanAutoTestUtils.TEST_TYPE_PACKETLOSS)
        {
            TEElanPacketLossData packetlossdata = testdata.getPacketlossdata();
            if (packetlossdata == null)
            {
                packetlossdata = new TEElanPacketLossData();
                testdata.setPacketlossdata(packetlossdata);
            }
            packetlossdata.setRate(inputParams.getParam("rate").getValue());
            packetlossdata.setTesttime(inputParams.getParam("testtime").getValue());
            packetlossdata.setPacketlist(inputParams.getParam("packetlist").getValue());

        }
        else if (type == TEElanAutoTestUtils.TEST_TYPE_THROUGHPUT)
        {
            TEElanThroughPutData throughputdata = testdata.getThroughputdata();
            if (throughputdata == null)
            {
                throughputdata = new TEElanThroughPutData();
                testdata.setThroughputdata(throughputdata);
            }

            // Throughput input reads all seven parameters; input never changes the status.
            throughputdata.setMaxrate(inputParams.getParam("maxrate").getValue());
            throughputdata.setMinrate(inputParams.getParam("minrate").getValue());
            throughputdata.setTesttime(inputParams.getParam("testtime").getValue());
            throughputdata.setInterval(inputParams.getParam("interval").getValue());
            throughputdata.setPacketlist(inputParams.getParam("packetlist").getValue());
            throughputdata.setThroughputprecision(inputParams.getParam("throughputprecision").getValue());
            throughputdata.setLossprecision(inputParams.getParam("lossprecision").getValue());
        }
        else
        {
            // Unknown type: logged and nothing is stored.
            TELogFactory.getNormalLogger().error("error type = " + type);
        }
    }

    /**
     * 取刷新状态输出数据，最简实现
     * 
     * @param neid
     *            neid
     * @param caseID
     *            caseID
     * @param type
     *            type
     * @return Datainterface
     */
    public static Datainterface getRefreshStatusOutputData(int neid, Long caseID, int type)
    {
        // Same lookup and defaults as getOutputData, but the row holds only the status string of
        // the type's sub-data, which the launch-case-end notice keeps up to date. An unknown type
        // returns the row-less result without logging.
        Datainterface outputData = new Datainterface();
        TEElanAutoTestData testdata = TEElanAutoTestCache.getInstance().getCaseCache(neid, caseID,
                INITIATION_END);
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        if (testdata == null)
        {
            return outputData;
        }

        if (type == TEElanAutoTestUtils.TEST_TYPE_DELAY)
        {
            TEELanLatencyData latencydata = testdata.getLatencydata();

            if (latencydata != null)
            {
                RowParams row = new RowParams();
                // Gives "-1" until a reply or notice has supplied a status.
                row.addParam("status", latencydata.getStatus());

                bussiness.addRowParams(row);
            }
        }
        else if (type == TEElanAutoTestUtils.TEST_TYPE_PACKETLOSS)
        {

            TEElanPacketLossData packetlossdata = testdata.getPacketlossdata();
            if (packetlossdata != null)
            {
                RowParams row = new RowParams();
                row.addParam("status", packetlossdata.getStatus());
                bussiness.addRowParams(row);
            }
        }
        else if (type == TEElanAutoTestUtils.TEST_TYPE_THROUGHPUT)
        {

            TEElanThroughPutData throughputdata = testdata.getThroughputdata();
            if (throughputdata != null)
            {
                RowParams row = new RowParams();
                row.addParam("status", throughputdata.getStatus());
                bussiness.addRowParams(row);
            }
        }

        return outputData;

    }

}
