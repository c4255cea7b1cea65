/*
 * Builds the display rows for snooping member interfaces. The generic converter turns the query
 * reply into rows, then handleMessage sends a second ELAN info query on the same operationList and
 * enriches each row. Rows with no MAC, an empty MAC, or an indexID whose long value is negative
 * are removed. Each remaining row gets a serviceID from the ELAN Output with the same indexID, a
 * dash-separated MAC and a createTime decoded from portData. Processing stops with an error
 * message on a converter error code of 2, a non-zero send result, or any non-zero fault on the
 * first ELAN Output.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class TESnoopingQueryMemInfBean extends TENEExplorerBean {

    private static final int TIMELENGTH = 14; // 时间字段长度

    private static final int YEAR_OFFSET = 1990; // 年从1990年开始

    private Definitions definitions = null;

    /**
     * Time-zone converter for this NE; it is set on each handleMessage call and used to render
     * createTime.
     */
    private TimeZoneDateBean TimeProccessor = null;

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 使用公共转换函数进行转换

        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // 不成功则返回errorcode
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            return;
        }

        try {
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }
        // The list is reused for the ELAN query, so the original operations are dropped here;
        // outputData already holds their converted rows.
        operationList.clear();
        // 获取Datainterface中的BussinessParams对象的列表
        ArrayList rowList = this.outputData.getBussinessParams().getRowParamList();
        Output[] output = null;
        Param param = null;
        RowParams tmpRow = null;
        StringBuffer buf = new StringBuffer();
        String macAdd = null;
        int result;
        // 循环获取rowParams
        Iterator iter = rowList.iterator();

        Operation oper = this.definitions.getOperation("NSCMD_SERVICE_GET_ELANINFO");
        Input input = oper.getInput();
        // indexID 0 is sent as the query input, and every ELAN Output returned is later matched
        // against the row indexIDs.
        input.setPartValue("indexID", "0");
        operationList.add(oper);
        result = sendMessage(neid);
        if (result != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }

        // The reply to sendMessage is read from the list's first entry.
        Operation tmpOper = (Operation) (operationList.get(0));
        output = tmpOper.getOutput();

        // Only the first Output's faults are checked, and the output array must be non-empty here.
        Fault[] faultArr = output[0].getFault();
        int faultCount = faultArr.length;
        for (int j = 0; j < faultCount; j++) {
            Fault fault = faultArr[j];
            int code = Integer.parseInt(fault.getCode());
            if (code != 0) {
                // 查询失败，返回错误信息给上层
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                this.outputData.setErrorMessage(bigErr);
                return;
            }
        }
        while (iter.hasNext()) {
            tmpRow = (RowParams) iter.next();
            param = tmpRow.getParam("macAdd");
            if (null == param) {
                iter.remove();
                continue;
            } else {
                macAdd = param.getValue();
                if ("".equals(macAdd)) {
                    iter.remove();
                    continue;
                }
            }

            String indexID = tmpRow.getParam("indexID").getValue();

            // The first match wins; a row with no matching Output gets no serviceID.
            for (int i = 0, len = output.length; i < len; i++) {
                if (output[i].getPartValue("indexID").equals(indexID)) {
                    tmpRow.addParam("serviceID", output[i].getPartValue("serviceID"));
                    break;
                }
            }

            // BigInteger.longValue keeps only the low 64 bits, so an indexID at or above 2^63
            // reads as negative and the row is dropped.
            BigInteger indexIDLong = new BigInteger(indexID);
            if (0L > indexIDLong.longValue()) {
                iter.remove();
                continue;
            }

            // Only a 12-character MAC is reformatted; for example, 001122AABBCC becomes
            // 00-11-22-AA-BB-CC. Other lengths are kept as given.
            if (macAdd.length() == 12) {
                for (int i = 0, macL = macAdd.length(); i < macL; i += 2) {
                    buf.append(macAdd.charAt(i)).append(macAdd.charAt(i + 1)).append("-");
                }
                buf.deleteCharAt(buf.length() - 1);
                param.setValue(buf.toString().trim());
            }
            // buf is cleared in every case because it is shared across rows.
            buf.delete(0, buf.length());
            String portData = tmpRow.getParam("portData").getValue();
            // The first 14 hex characters of portData are seven one-byte fields: years since
            // YEAR_OFFSET, month, day, hour, minute, second and hundredths, where for example the
            // pair 0C parses to 12. Shorter values produce no createTime.
            if (TIMELENGTH <= portData.length()) {
                Calendar time;
                int year, month, day, hour, minute, second, centiSec;

                year = YEAR_OFFSET + Integer.parseInt(portData.substring(0, 2), 16);
                month = Integer.parseInt(portData.substring(2, 4), 16);
                day = Integer.parseInt(portData.substring(4, 6), 16);
                hour = Integer.parseInt(portData.substring(6, 8), 16);
                minute = Integer.parseInt(portData.substring(8, 10), 16);
                second = Integer.parseInt(portData.substring(10, 12), 16);
                centiSec = Integer.parseInt(portData.substring(12, 14), 16);

                buf.append(year).append('-').append(month).append('-').append(day).append(" ");
                buf.append(hour).append(':').append(minute).append(':').append(second).append(':').append(centiSec);
                // The fields are joined as "y-M-d h:m:s:cs" and parsed into a Calendar, which the
                // NE's time-zone instance then renders.
                time = TEDateUtils.strToCalendar(buf.toString());
                tmpRow.addParam("createTime", TimeProccessor.calendarToTime(time));
                buf.delete(0, buf.length());
            }
        }

    }

}
