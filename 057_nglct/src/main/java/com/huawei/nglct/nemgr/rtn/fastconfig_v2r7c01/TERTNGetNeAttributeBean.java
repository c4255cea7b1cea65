/*
 * Turns the NE's date and time replies into one millisecond timestamp and adds the gateway address
 * and type. All three are appended as extra operations to the reply list before it is converted
 * into outputData. handleMessage scans the operations for the date and time commands, builds a
 * calendar with a 1990-based year and shifts it by the NE's time zone in minutes. It then appends
 * operations carrying netime, the gateway address and the gateway type. After conversion it
 * applies the same not-logged-in handling as the portfolio pre-bean.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 背景：获取网元属性。<br> 
 * 根据网元返回的日期和时间生成网元时间，并返回网关地址和网关类型。<br>
 * <p>
 * <p>
 */
public class TERTNGetNeAttributeBean extends TENEExplorerBean {
    /**
     * 网关类型参数名
     */
    private static final String GNG_TYPE_PARAM = "gnetype";

    /**
     * 网关地址参数名
     */
    private static final String GNG_ADDRESS_PARAM = "gneAddress";
    
    /**
     * 错误码：网元未登陆
     */
    private static final String NE_NOT_LOGIN = "37926";

    /**
     * 解析网元返回的ODU信息，把网元时间读成字符串返回去，并附加网关地址和网关类型。<br>
     * <p>
     * @param neid 网元Id
     * @param operationList 获得的ODU操作的列表
     * @param subfunc 子功能号
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     * com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        int size = 0;
        Operation operation = null;
        size = operationList.size();

        //网元系统时间
        String neYear = "";

        String neMonth = "";

        String neDay = "";

        String neHour = "";

        String neMinute = "";

        String neSecond = "";

        //解析网元返回数据
        for (int j = 0; j < size; j++) {
            // Each operation is checked against both command names, so if one name appears more
            // than once, the last one's values win.
            operation = (Operation) operationList.get(j);

            // If either command is absent, its fields stay "" and the calendar below is left
            // at the current time.
            if ((operation.getName()).equals("NSCMD_CFG_GET_DATE")) {
                //获得网元日期
                neYear = operation.getOutput(0).getPartValue("neyear");

                neMonth = operation.getOutput(0).getPartValue("nemonth");

                neDay = operation.getOutput(0).getPartValue("neday");

            }

            if ((operation.getName()).equals("NSCMD_CFG_GET_TIME")) {
                //获得网元时间
                neHour = operation.getOutput(0).getPartValue("nehour");

                neMinute = operation.getOutput(0).getPartValue("neminute");

                neSecond = operation.getOutput(0).getPartValue("nesecond");
            }
        }

        //组装时间对象，网元年份以1990为基准
        java.util.Calendar neTimeCalendar = new GregorianCalendar();

        try {
            // The year is an offset from 1990, and the 1-based month becomes Calendar's 0-based
            // index. Example: neyear "20" and nemonth "3" give 2010 and index 2, which is March.
            // Each parse runs before set is called, so one bad field leaves all six unset.
            // Milliseconds are never set and keep the value from when the calendar was created.
            neTimeCalendar.set(Integer.parseInt(neYear) + 1990,
                               Integer.parseInt(neMonth) - 1,
                               Integer.parseInt(neDay),
                               Integer.parseInt(neHour),
                               Integer.parseInt(neMinute),
                               Integer.parseInt(neSecond));
        } catch (NumberFormatException e) {
            // 网元未返回有效日期或时间，错误由下方统一处理
        }

        //获取网元时区（分钟）
        final int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid)
                .getTimeZone();

        // 网元时间加上时区偏移
        String neCurrentTime = String.valueOf(neTimeCalendar.getTimeInMillis() + timeZone * 60
                                        * 1000L);

        //网元时间
        operation = new Operation();

        //输入
        Input input = new Input();

        operation.setInput(input);

        Output output = new Output();

        Part part = new Part();

        part.setName("netime");

        // netime is epoch milliseconds plus the zone offset. A zone of 480 minutes adds 480 × 60 ×
        // 1000 = 28,800,000 ms, and the 1000L literal makes the product long arithmetic.
        part.setValue(neCurrentTime);

        output.addPart(part);

        operation.addOutput(output);

        Fault fault = new Fault();

        // This single fault with code "0" is attached to all three outputs built in this method.
        fault.setCode("0");

        output.addFault(fault);

        operationList.add(operation);

        
        //处理网关地址和网关类型
        TENEListMgr.getInstance().getNE(neid).queryNEAttribute();
        
        // queryNEAttribute is called on the NE first, and the object is fetched again before its
        // gateway address and type are read.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        operation = new Operation();

        input = new Input();

        operation.setInput(input);

        output = new Output();

        part = new Part();

        part.setName(GNG_ADDRESS_PARAM);

        part.setValue(neObj.getNEGWAddress());

        output.addPart(part);

        operation.addOutput(output);

        output.addFault(fault);

        operationList.add(operation);

        //网关类型
        operation = new Operation();

        input = new Input();

        operation.setInput(input);

        output = new Output();

        part = new Part();

        part.setName(GNG_TYPE_PARAM);

        part.setValue(String.valueOf(neObj.getNEGWType()));

        output.addPart(part);

        output.addFault(fault);

        operation.addOutput(output);

        operationList.add(operation);

        // Conversion runs over the received replies plus the three operations appended above.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (! outputData.getErrorMessage().getErrorcode().equals("0")) {
            // 执行失败时，若为网元未登录错误，则把总错误信息设置为未登录
            BussinessParams bussinessParams = outputData.getBussinessParams();

            // Reads the row params at index 1 and their first row error, just as the portfolio
            // pre-bean does.
            RowParams rowparams = bussinessParams.getRowParams(1);

            // 获得错误失败细节
            RowErrors rowErrors = rowparams.getRowErrors(0);

            if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
                outputData
                    .setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));

                // 重置对象（去除错误）
                for (int i = rowparams.getRowErrorsCount() - 1; i >= 0; i--) {
                    // Walks from the end so that each removal does not shift the indexes not yet
                    // visited.
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));
                }

            }

        }   
    }
}
