/*
 * Builds the clock-priority table from four replies in a batch, read by position in operationList.
 * Reply 0 supplies the clock ids; handleclockidlist turns them into one default row per clock and
 * keeps the parsed ids in clockid. Reply 1 sets the output clock mode on two fixed clock ids, and
 * replies 2 and 3 set the S1 byte on the rows whose ids they report. The rows must exist before
 * either join method runs, because those methods only update rows that are already there. Finally
 * the peer-fiber adapter adds its data for the clock ids kept from the first step.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TEQueryClockPriority extends TENEExplorerBean {
    /**
     * Hex-parsed ids from reply 0, set by handleclockidlist and read later by the peer-fiber
     * adapter.
     */
    private int[] clockid;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // A non-zero fault code stops processing at the first failing step, and setErrorDate
        // reports it.
        int retCode = handleclockidlist(operationList);
        if (retCode != 0) {
            setErrorDate(retCode);
            return;
        }

        retCode = handleclockmode(operationList); //查询网元，IO时钟模式
        if (retCode != 0) {
            setErrorDate(retCode);
            return;
        }

        handles1byte(operationList, 1); //查询网元，外接输入的s1字节，同步在第一个时钟源上
        handles1byte(operationList, 2); //查询网元，外接输入的s1字节，同步在第二个时钟源上
        //从网元获取对端网元信息,设置到输出参数
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        // Any exception from the adapter is only logged, so the table built so far and the success
        // message set just above are still returned.
        try {
            TEGetOtherFiberEndAdapter adapter = new TEGetOtherFiberEndAdapter(1);
            adapter.appendOtherFiberEndParam(neid, clockid, outputData);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
        }
    }

    /**
     * id 1 reads operationList index 2 and id 2 reads index 3, just after the clock-mode reply at
     * index 1; processing stops at the first output whose fault code is non-zero.
     */
    private int handles1byte(ArrayList operationList, int id) {
        Operation operation = (Operation) operationList.get(id + 1);
        Output[] outputs = operation.getOutput();
        int retCode = 0;
        for (Output output : outputs) {
            retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            String value = output.getPartValue("s1byte");
            // A non-numeric s1byte or extclockid string throws NumberFormatException here.
            int s1byte = new Integer(value);
            value = output.getPartValue("extclockid");
            int extclockid = new Integer(value);
            joinS1Byte(s1byte, extclockid);
        }
        return retCode;
    }

    /**
     * Every row whose clockid equals extid is updated. If no row matches, nothing changes and the
     * row keeps its default of 0.
     */
    private void joinS1Byte(int s1byte, int extid) {
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        for (RowParams rowParam : rowParams) {
            Param param = rowParam.getParam("clockid");
            int clockid = new Integer(param.getValue());
            if (clockid == extid) {
                rowParam.getParam("s1byte").setValue(s1byte + "");
            }

        }
    }

    private void setErrorDate(int retCode) {
        // Uses the inherited neid field, not a parameter.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
    }

    private int handleclockmode(ArrayList operationList) {
        Operation operation = (Operation) operationList.get(1);
        Output[] outputs = operation.getOutput();
        int retCode = 0;
        for (Output output : outputs) {
            retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            String value = output.getPartValue("extclockmode1");
            // StringUtils.isNumeric rejects null, empty and signed values, so these return code 2,
            // which handleMessage turns into an error message.
            if (!StringUtils.isNumeric(value)) {
                TELogFactory.getNormalLogger().error("extclockmode1 is error" + value);
                return 2;
            }
            int mode = new Integer(value);
            // The two mode values go to two fixed clock ids; a row with either id gets its
            // outclockmode overwritten, and any other row keeps 0.
            joinClockMode(mode, 15728641);
            value = output.getPartValue("extclockmode2");
            if (!StringUtils.isNumeric(value)) {
                TELogFactory.getNormalLogger().error("extclockmode2 is error" + value);
                return 2;
            }
            mode = new Integer(value);
            joinClockMode(mode, 15728642);
        }
        return retCode;
    }

    private void joinClockMode(int clockmode, int extid) {
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        for (RowParams rowParam : rowParams) {
            Param param = rowParam.getParam("clockid");
            int clockid = new Integer(param.getValue());
            if (clockid == extid) {
                rowParam.getParam("outclockmode").setValue(clockmode + "");
            }

        }
    }

    private int handleclockidlist(ArrayList operationList) {
        Operation operation = (Operation) operationList.get(0);
        Output[] outputs = operation.getOutput();
        String[] clockidstr = null;
        int clocknum = 0;
        int retCode = 0;
        for (Output output : outputs) {
            retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            Part[] parts = output.getPart();

            for (Part part : parts) {
                String name = part.getName();
                String value = part.getValue();
                // clocknum must come before clockdata in the part order; otherwise the array is
                // built with length 0 and no ids are read.
                if (name.equalsIgnoreCase("clocknum") && value != null) {
                    clocknum = new Integer(value);
                } else if (name.equalsIgnoreCase("clockdata") && value != null) {
                    clockidstr = new String[clocknum];
                    int index = 0;
                    // clockdata holds clocknum ids, each 8 characters long, packed end to end; for
                    // example, clocknum 2 with "0000001000000020" gives "00000010" and "00000020".
                    // If the string is shorter than clocknum × 8, substring throws.
                    for (int i = 0; i < clocknum; i++) {
                        int clockidlength = 8;
                        clockidstr[i] = value.substring(index, index + clockidlength);
                        index = index + clockidlength;
                    }
                }
            }
        }
        // With no clockdata part, an empty array is used, so the table has no rows and clockid
        // becomes an empty array.
        if (clockidstr == null) {
            clockidstr = new String[0];
        }

        handleClockiddata(clockidstr);
        clockid = getClockID(clockidstr);

        return retCode;
    }

    private int[] getClockID(String[] clockidstr) {
        if (null == clockidstr) {
            return null;
        }
        int[] clockid = new int[clockidstr.length];
        int i = 0;
        for (String strid : clockidstr) {
            // Each 8-character id is read as hex, so "00000010" becomes 16.
            clockid[i++] = Integer.parseInt(strid, 16);
        }
        return clockid;
    }

    private void handleClockiddata(String[] clockidstr) {
        List<Integer> clockIDList = new ArrayList(clockidstr.length);
        for(int i=0;i<clockidstr.length;i++){
            clockIDList.add(Integer.parseInt(clockidstr[i], 16));
        }
        // Port domains for all the ids are fetched in one call, then used to name each row.
        Map<String, Integer> portDomainMap = TEClockUtility.getPortDomainList(neid, clockIDList);

        BussinessParams businessParam = new BussinessParams();

        for (int i = 0; i < clockidstr.length; i++) {

            RowParams rtnRowParams = new RowParams();
            int clockid = Integer.parseInt(clockidstr[i], 16);
            rtnRowParams.addParam("clockid", clockid + "");
            rtnRowParams.addParam("clockname", TEClockUtility
                    .getClockSourceNameExForPTN(neid, clockid,TEClockUtility.getPortDomainType(clockid,portDomainMap)) );
            // Mode and S1 byte start at 0, and the later join steps replace them for the rows that
            // match.
            rtnRowParams.addParam("outclockmode", "0");
            rtnRowParams.addParam("s1byte", "0");
            rtnRowParams.addParam("branchboard", "-");
            rtnRowParams.addParam("number", String.valueOf(i + 1));
            businessParam.addRowParams(rtnRowParams);
        }

        // Replaces any business params already on outputData with the new rows.
        outputData.setBussinessParams(businessParam);
    }

}
