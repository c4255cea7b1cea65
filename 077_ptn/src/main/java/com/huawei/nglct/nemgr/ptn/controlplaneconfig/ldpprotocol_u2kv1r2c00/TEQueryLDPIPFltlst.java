/*
 * Queries the LDP IP filter lists of an NE and turns each reply output into rows of ipindexid,
 * ipindexname, ipnum, ipaddr and netmask. getOperation must run before handleMessage for the same
 * request. It records in isQueryIPIndex whether a single index was asked for, and handleMessage
 * reads that flag to decide whether to unpack the ipData address block. Outputs are walked in
 * order and rows build up in a fresh BussinessParams attached to outputData, so a fault part way
 * through keeps the rows added before it.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryLDPIPFltlst extends TENEExplorerBean {
    /**
     * Set by getOperation: true when the requested ipindexid is null or "0", false for any other
     * value; only the false case unpacks addresses.
     */
    private boolean isQueryIPIndex = true;

    private static final String QUERY_ALLIPINDEX = "0";

    /**
     * Fault code that handleMessage treats as no data: the walk stops at once and outputData keeps
     * the success message.
     */
    private static final int EMPTY_RESULT = 38662;

    public TEQueryLDPIPFltlst() {
    }

    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            // Only the first input row is read. Any exception here is logged by the catch and null
            // is returned instead of operations.
            String ipindexname = inputData.getBussinessParams().getRowParams(0).getParam("ipindexid").getValue();
            // Example: ipindexid "5" clears the flag so the address block is unpacked later; null
            // or "0" sets it, giving one summary row per output.
            if (null != ipindexname && !ipindexname.equals(QUERY_ALLIPINDEX)) {
                isQueryIPIndex = false;
            } else {
                isQueryIPIndex = true;
            }

            return TEDataConverter.convertToOperation(subFunc,
                                                      inputData,
                                                      neid);

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Only the first operation's reply is used; the list is then cleared, so the caller gets
        // it back empty.
        Operation tmpOper = (Operation) operationList.get(0);

        operationList.clear();
        // Success is set first and is replaced only by a nonzero fault code other than 38662.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        Output[] outputArr = tmpOper.getOutput();
        BussinessParams bussinessParam = new BussinessParams();
        outputData.setBussinessParams(bussinessParam);
        for (Output output : outputArr) {
            //判定是域否有报文错误
            Fault[] faultArr = output.getFault();
            for (Fault fault : faultArr) {
                int code = Integer.parseInt(fault.getCode());
                if (code == EMPTY_RESULT) { // 38662-No Data
                    // Returning here also skips any later outputs; rows already added stay in
                    // outputData.
                    return;
                } else if (code != 0) { // otherwise all error code should stop running.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(code));
                    return;
                }
            }

            String ipnum = "0";
            // Example: ipnum null, "0" or "-3" becomes "0", while "2" is kept as given; a
            // non-numeric value throws.
            if (null == output.getPart("ipnum").getValue()
                    || Integer.parseInt(output.getPart("ipnum").getValue()) <= 0) {
                ipnum = "0";
            } else {
                ipnum = output.getPart("ipnum").getValue();
            }

            String ipindexid = output.getPart("ipindexid").getValue();
            String ipindexname = output.getPart("ipindexname").getValue().trim();

            // 当且仅当只查询了IP地址下的IP值时,如果存在该IP地址块
            if (!isQueryIPIndex && Integer.parseInt(ipnum) > 0) { // indexfltid=0&ipnum=1&ipaddr=c0a80104&netmask=ffffff00
                ipnum = output.getPart("ipnum").getValue();
                Part part = output.getPart("ipData");
                byte[] bValue = part.getValue().getBytes();
                // Each 16-character record holds an 8-character address followed by an 8-character
                // netmask, each passed through TEConvertNumber.hexToTen.
                int stepLength = 16;

                // Only whole records are read. With 40 bytes, records start at 0 and 16, and the
                // last 8 bytes are dropped because 32 + 16 exceeds 40. The record count comes from
                // the data length, not from ipnum.
                for (int startIndex = 0; (startIndex + stepLength) <= bValue.length; startIndex += stepLength) {
                    RowParams rowparam = new RowParams();
                    Param param = null;
                    param = new Param("ipindexid", ipindexid);
                    rowparam.addParam(param);
                    param = new Param("ipindexname", ipindexname);
                    rowparam.addParam(param);
                    param = new Param("ipnum", ipnum);
                    rowparam.addParam(param);

                    byte[] bTmp = new byte[8];

                    System.arraycopy(bValue, startIndex + 0, bTmp, 0, 8);
                    param = new Param("ipaddr", TEConvertNumber.hexToTen(new String(bTmp)));
                    rowparam.addParam(param);
                    bTmp = new byte[8];
                    System.arraycopy(bValue, startIndex + 8, bTmp, 0, 8);
                    param = new Param("netmask", TEConvertNumber.hexToTen(new String(bTmp)));
                    rowparam.addParam(param);

                    bussinessParam.addRowParams(rowparam);
                }

                // 没有IP地址块
            } else {
                // Used when all indexes were queried or the block count is zero: one row per
                // output with ipaddr and netmask set to "0".
                RowParams rowparam = new RowParams();
                Param param = null;
                param = new Param("ipindexid", ipindexid);
                rowparam.addParam(param);
                param = new Param("ipindexname", ipindexname);
                rowparam.addParam(param);
                param = new Param("ipnum", ipnum);
                rowparam.addParam(param);
                param = new Param("ipaddr", "0");
                rowparam.addParam(param);
                param = new Param("netmask", "0");
                rowparam.addParam(param);

                bussinessParam.addRowParams(rowparam);
            }
        }
    }
}
