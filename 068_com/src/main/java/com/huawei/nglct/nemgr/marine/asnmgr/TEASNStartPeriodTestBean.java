/*
 * After the inherited input handling, converts the start time of a periodic test from the six
 * wall-clock fields given by the user into the form sent to the NE. A startYear of "0" leaves all
 * fields untouched. Any other value combines the fields into a Calendar, subtracts the NE's
 * time-zone offset in minutes, and writes the shifted fields back. The year is written as an
 * offset from 1990 and the month as 1 to 12.
 */
package com.huawei.nglct.nemgr.marine.asnmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.Calendar;

public class TEASNStartPeriodTestBean extends TENEExplorerBean {

    @Override
    protected void modifyInputParams() {
        super.modifyInputParams();
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        String startYear = rowpara.getParam("startYear").getValue();
        // 起始年份为0时不按设定时间开始
        if (!"0".equalsIgnoreCase(startYear)) {
            // The Calendar works in the server's default zone; the fields are set and read back in
            // that same zone, so the net effect is a shift of the wall-clock fields by the NE
            // offset.
            Calendar cal = Calendar.getInstance();
            TELogFactory.getNormalLogger().info("Start peroid from set time");
            int year = Integer.valueOf(rowpara.getParam("startYear").getValue());
            int month = Integer.valueOf(rowpara.getParam("startMonth").getValue());
            int day = Integer.valueOf(rowpara.getParam("startDay").getValue());
            int hour = Integer.valueOf(rowpara.getParam("startHour").getValue());
            int minute = Integer.valueOf(rowpara.getParam("startMinute").getValue());
            int second = Integer.valueOf(rowpara.getParam("startSecond").getValue());
            // Calendar months start at 0, so input month 3 sets MONTH 2.
            cal.set(year, month - 1, day, hour, minute, second);
            // 减去网元时区偏移（分钟）
            int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();
            // With timeZone 480, 08:30:00 becomes 00:30:00 on the same day; with -60, 23:30:00
            // becomes 00:30:00 on the next day, and day, month and year roll over with it.
            cal.setTimeInMillis(cal.getTimeInMillis() - (timeZone * 60 * 1000));
            TELogFactory.getNormalLogger().info("start time.cal->" + cal);
            // The year is written as years since 1990 (e.g. 2010 becomes "20"), and the month is
            // turned back to 1-based.
            rowpara.getParam("startYear").setValue(String.valueOf(cal.get(Calendar.YEAR) - 1990));
            rowpara.getParam("startMonth").setValue(String.valueOf(cal.get(Calendar.MONTH) + 1));
            rowpara.getParam("startDay").setValue(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            rowpara.getParam("startHour").setValue(String.valueOf(cal.get(Calendar.HOUR_OF_DAY)));
            rowpara.getParam("startMinute").setValue(String.valueOf(cal.get(Calendar.MINUTE)));
            rowpara.getParam("startSecond").setValue(String.valueOf(cal.get(Calendar.SECOND)));
        }

    }

    /**
     * Always false for this bean.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
