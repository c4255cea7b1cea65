/*
 * Serves OTDR report data: it dispatches report queries by type to the repeater or event
 * utilities, builds repeater or event report records from raw string tables for the report data
 * manager singleton, and forwards delete requests to that manager. Query results are sorted
 * ascending by line ID, then test time, then repeater or event ID, with a recursive quicksort that
 * uses slot 0 of the row array to hold the pivot. For this a blank row is inserted at index 0
 * before sorting and removed afterwards. Adding and targeted deleting derive the test time from
 * the NE file name through the same conversion call.
 */
package com.huawei.nglct.otdr.report;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterface;
import com.huawei.nglct.otdr.report.reportmgr.TESLMReportDataMgr;
import com.huawei.nglct.otdr.report.reportmodule.TESLMEventReport;
import com.huawei.nglct.otdr.report.reportmodule.TESLMRepeaterReport;
import com.huawei.nglct.otdr.report.util.TESLMEventReportUtil;
import com.huawei.nglct.otdr.report.util.TESLMRepeaterReportUtil;
import com.huawei.nglct.otdr.report.util.TESLMReportUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TESLMReportInf {
    private static final String SORT_BY_ASC = "asc";
    /**
     * Row parameter names read by the comparators; every sorted row must carry lineID and
     * testTime, and may carry repeaterID or eventID.
     */
    private static final String LINE_ID_PARAM = "lineID";
    private static final String TESTING_TIME_PARAM = "testTime";
    private static final String REPEATER_ID_PARAM = "repeaterID";
    private static final String EVENT_ID_PARAM = "eventID";

    /**
     * Description: 获取记录 <br>
     * @param inputData 查询参数
     * @return Datainterface 排序后的报告数据
     */
    public static Datainterface getAllReportData(Datainterface inputData) {

        Datainterface outputData = null;
        // 获取报告的类型
        RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
        // The report type comes from the first row of the business parameters and must parse as an
        // integer; 1 goes to the repeater utility, 2 to the event utility, and any other value
        // leaves outputData null.
        int reportType = Integer.parseInt(rowParam.getParam("reportType").getValue());

        if (TESLMReportConstance.REPEATER_REPORT_TYPE == reportType) {
            outputData = TESLMRepeaterReportUtil.getReportData(inputData);
        }
        else if (TESLMReportConstance.EVENT_REPORT_TYPE == reportType) {
            outputData = TESLMEventReportUtil.getReportData(inputData);
        }

        // Null or empty results are returned as they are, skipping the sort and its placeholder
        // row.
        if (null == outputData || 0 == outputData.getBussinessParams().getRowParamsCount()) {
            return outputData;
        }

        // 按线路、测试时间、对象ID升序排序
        sortData(outputData, inputData.getPageParams());

        return outputData;

    }

    /**
     * Description: 获取中继器ID列表 <br>
     * @return Datainterface 中继器ID列表
     */
    public static Datainterface getRepeaterList(int neid, int testMode) {
        // This and the line ID query below only forward the NE ID and test mode to the matching
        // utility.
        return TESLMRepeaterReportUtil.getRepeaterIDListData(neid, testMode);
    }

    /**
     * Description: 获取线路ID列表 <br>
     * @return Datainterface 线路ID列表
     */
    public static Datainterface getEventLineIDList(int neid, int testMode) {
        return TESLMEventReportUtil.getLineIDList(neid, testMode);
    }

    /**
     * Description: 添加报告信息 <br>
     * @param neid int
     * @param lineID int
     * @param fileName String
     * @param reportType int
     * @param reportData Object[][]
     */
    public static void addReportData(int neid, int lineID, String fileName, int reportType, Object reportData) {
        List<TESLMReportInterface> reportDataList = new ArrayList<TESLMReportInterface>();
        // When reportData is not null it must be an Object[][] whose cells are Strings, or the
        // cast and the parsing below throw.
        if (null == reportData) {
            return;
        }

        Object[][] infoArray = (Object[][]) reportData;

        Logger log = TELogFactory.getNormalLogger();
        log.info("Add Report convert time. fileName: " + fileName);
        // One test time, derived from the NE ID and file name, is shared by every record built
        // from this table.
        String testTime = TESLMReportUtil.converNEFileNameToTestTime(fileName, neid);
        log.info("Add Report convert time. testTime: " + testTime);

        // 中继器报告
        if (TESLMReportConstance.REPEATER_REPORT_TYPE == reportType) {
            for (int i = 0; i < infoArray.length; i++) {

                Object[] info = infoArray[i];

                // Repeater rows are laid out as ID, dB value, location, test mode, each parsed
                // from its string form.
                int repeaterID = Integer.parseInt((String) info[0]);
                float dbValue = Float.parseFloat((String) info[1]);
                double repeaterLocation = Double.parseDouble((String) info[2]);
                int testMode = Integer.parseInt((String) info[3]);

                TESLMReportInterface data = new TESLMRepeaterReport(neid, lineID, testTime, repeaterID, repeaterLocation, dbValue, testMode);
                reportDataList.add(data);
            }
        }
        // 事件报告
        if (TESLMReportConstance.EVENT_REPORT_TYPE == reportType) {

            for (int i = 0; i < infoArray.length; i++) {

                Object[] info = infoArray[i];

                // Event rows use a different layout: ID, location, event type, test mode.
                int eventID = Integer.parseInt((String) info[0]);
                double eventLocation = Double.parseDouble((String) info[1]);
                int eventType = Integer.parseInt((String) info[2]);
                int testMode = Integer.parseInt((String) info[3]);

                TESLMReportInterface data = new TESLMEventReport(neid, lineID, testTime, eventID, eventLocation, eventType, testMode);
                reportDataList.add(data);
            }
        }

        // For a report type other than 1 or 2 the list stays empty and is still passed to the
        // manager.
        TESLMReportDataMgr.getInstance().addReportData(reportType, reportDataList);

    }

    /**
     * Description: 删除报告信息 <br>
     * @param neid int
     * @param lineID int
     */
    public static void delReportData(int neid, int lineID) {
        // The three delReportData overloads narrow the deletion step by step: by NE and line, by
        // NE alone, or by NE, line, report type, test time and test mode.
        TESLMReportDataMgr.getInstance().delReportData(neid, lineID);
    }

    /**
     * Description: 删除报告信息 <br>
     * @param neid int
     */
    public static void delReportData(int neid) {
        TESLMReportDataMgr.getInstance().delReportData(neid);
    }

    /**
     * Description: 指定删除报告信息 <br>
     * @param neid int
     * @param lineID int
     * @param reportType int
     * @param fileName String
     * @param testMode int
     */
    public static void delReportData(int neid, int lineID, int reportType, String fileName, int testMode) {
        Logger log = TELogFactory.getNormalLogger();
        log.info("Del Report convert time. fileName: " + fileName);
        // Derives the test time with the same call addReportData uses, so the deletion key is
        // built the same way as the key the records were added with.
        String testTime = TESLMReportUtil.converNEFileNameToTestTime(fileName, neid);
        log.info("Del Report convert time. testTime: " + testTime);

        // 删除报告信息
        TESLMReportDataMgr.getInstance().delReportData(neid, lineID, reportType, testTime, testMode);

    }

    /**
     * 对数据进行排序 target: 按线路ID、测试时间、对象ID进行递增排序
     * @param allData 需要排序的数据
     * @param pageparams 分页参数（未使用）
     */
    private static void sortData(Datainterface allData, PageParams pageparams) {

        // Sorting is always ascending here, whatever the paging parameters hold.
        String sortby = SORT_BY_ASC;
        sortDatainterface(allData, sortby);

    }

    private static void sortDatainterface(Datainterface allData, String sortby) {

        try {
            // 下标0处插入空行，作为排序时存放基准的位置
            allData.getBussinessParams().addRowParams(0, new RowParams());
            // The sort covers indexes 1 to length-1 so slot 0 stays free for the pivot copy; e.g.
            // three real rows give an array of four and a sort range of 1 to 3.
            RowParams[] rowparams = allData.getBussinessParams().getRowParams();

            // 排序
            quickSort(rowparams, sortby, 1, rowparams.length - 1);
            // Writing the array back before removing index 0 drops that slot, which after sorting
            // holds a leftover pivot copy rather than a real row.
            allData.getBussinessParams().setRowParams(rowparams);
            allData.getBussinessParams().removeRowParams(0);
        }
        catch (Exception e) {
            // Any exception, such as a NumberFormatException from a row value or a
            // NullPointerException from a missing parameter, is logged and not rethrown; the steps
            // after the failing one are skipped, so rows can stay partly sorted with the blank row
            // still at index 0.
            TELogFactory.getNormalLogger().error("TESLMHFCPFileUtil.sortDatainterface() fail!", e);
        }

    }

    /**
     * 把查询到的rowtParams进行排序
     * @param rowparams 返回的RowParam
     * @param sortby 根据sortby方式
     * @param low 排序区间下界
     * @param high 排序区间上界
     */
    private static void quickSort(RowParams[] rowparams, String sortby, int low, int high) {

        // A range of zero or one element ends the recursion; the pivot's final index splits the
        // rest into two subranges sorted on their own.
        if (low < high) {
            int pivotloc = partition(rowparams, sortby, low, high); // 将第一个记录定位

            quickSort(rowparams, sortby, low, pivotloc - 1);// 对低子表递归排序

            quickSort(rowparams, sortby, pivotloc + 1, high);// 对高子表递归排序
        }

    }

    /**
     * 对rowtParams进行排序的具体方法
     * @param rowparams 待排序的rowtParams
     * @param sortby 排序方式
     * @param low 区间下界
     * @param high 区间上界
     * @return int 基准记录的最终位置
     */

    private static int partition(RowParams[] rowparams, String sortby, int low, int high) {
        // 排序
        return partitionByOneSortParam(rowparams, sortby, low, high);

    }

    /**
     * 对rowtParams进行排序的具体方法
     * @param rowtParams 待排序的rowtParams
     * @param sortby 排序方式
     * @param low 区间下界
     * @param high 区间上界
     * @return int 基准记录的最终位置
     */
    private static int partitionByOneSortParam(RowParams[] rowtParams, String sortby, int low, int high) {

        // Slot 0 holds a copy of the pivot, the first record of the range, so the comparators can
        // always read it at index 0 while records are moved over its original position.
        rowtParams[0] = rowtParams[low]; // 用子表的第一个记录做基准

        while (low < high) {
            // 从表的两端交替地向中间扫描
            while (low < high) {

                // In ascending order the high scan moves down past records not smaller than the
                // pivot and stops at a smaller one; with any other sortby the test is inverted and
                // it stops at the first record not smaller.
                if (sortby.equals(SORT_BY_ASC)) {
                    if (getHighCompareValue(rowtParams, high)) {
                        high--;
                        continue;
                    }
                    break;
                }
                else {
                    if (!getHighCompareValue(rowtParams, high)) {
                        high--;
                        continue;
                    }
                    break;
                }

            }

            // 比较小的记录到低端
            rowtParams[low] = rowtParams[high];

            while (low < high) {

                // The low scan mirrors it: in ascending order it moves up past records not larger
                // than the pivot and stops at a larger one, which then fills the slot left at
                // high.
                if (sortby.equals(SORT_BY_ASC)) {
                    if (getLowCompareValue(rowtParams, low)) {
                        low++;
                        continue;
                    }
                    break;
                }
                else {
                    if (getLowCompareValue(rowtParams, low)) {
                        break;
                    }
                    low++;
                }

            }

            // 比较大的记录到高端
            rowtParams[high] = rowtParams[low];
        }

        // When the scans meet, low is the pivot's final position, with no larger record before it
        // and no smaller one after it; e.g. line IDs [5,2,8] at indexes 1 to 3 with pivot 5 end as
        // [2,5,8] and the method returns 2.
        rowtParams[low] = rowtParams[0];
        return low; // 返回排序后的位置

    }

    /**
     * 判断low处记录是否不大于基准（按线路ID、测试时间、对象ID比较）
     */
    private static boolean getLowCompareValue(RowParams[] rowparams, int low) {
        // An ID of -1 stands for a row with neither repeaterID nor eventID; repeaterID is used
        // when both are present.
        int lowObjID = -1;
        int comObjID = -1;
        int lowLineID = Integer.parseInt(rowparams[low].getParam(LINE_ID_PARAM).getValue());
        int comLineID = Integer.parseInt(rowparams[0].getParam(LINE_ID_PARAM).getValue());
        if (null != rowparams[low].getParam(REPEATER_ID_PARAM)) {
            lowObjID = Integer.parseInt(rowparams[low].getParam(REPEATER_ID_PARAM).getValue());
        }
        else if (null != rowparams[low].getParam(EVENT_ID_PARAM)) {
            lowObjID = Integer.parseInt(rowparams[low].getParam(EVENT_ID_PARAM).getValue());
        }

        if (null != rowparams[0].getParam(REPEATER_ID_PARAM)) {
            comObjID = Integer.parseInt(rowparams[0].getParam(REPEATER_ID_PARAM).getValue());
        }
        else if (null != rowparams[0].getParam(EVENT_ID_PARAM)) {
            comObjID = Integer.parseInt(rowparams[0].getParam(EVENT_ID_PARAM).getValue());
        }

        String lowTestingTime = rowparams[low].getParam(TESTING_TIME_PARAM).getValue();
        String comTestingTime = rowparams[0].getParam(TESTING_TIME_PARAM).getValue();

        if (lowLineID < comLineID) {
            return true;
        }
        if (lowLineID > comLineID) {
            return false;
        }
        if (lowLineID == comLineID && lowTestingTime.compareTo(comTestingTime) < 0) {
            return true;
        }
        if (lowLineID == comLineID && lowTestingTime.compareTo(comTestingTime) > 0) {
            return false;
        }
        if (lowLineID == comLineID && lowTestingTime.compareTo(comTestingTime) == 0 && lowObjID < comObjID) {
            return true;
        }
        if (lowLineID == comLineID && lowTestingTime.compareTo(comTestingTime) == 0 && lowObjID > comObjID) {
            return false;
        }
        return true;
    }

    /**
     * 判断high处记录是否不小于基准（按线路ID、测试时间、对象ID比较）
     */
    private static boolean getHighCompareValue(RowParams[] rowparams, int high) {
        int highObjID = -1;
        int comObjID = -1;
        int highLineID = Integer.parseInt(rowparams[high].getParam(LINE_ID_PARAM).getValue());
        int comLineID = Integer.parseInt(rowparams[0].getParam(LINE_ID_PARAM).getValue());
        if (null != rowparams[high].getParam(REPEATER_ID_PARAM)) {
            highObjID = Integer.parseInt(rowparams[high].getParam(REPEATER_ID_PARAM).getValue());
        }
        else if (null != rowparams[high].getParam(EVENT_ID_PARAM)) {
            highObjID = Integer.parseInt(rowparams[high].getParam(EVENT_ID_PARAM).getValue());
        }

        if (null != rowparams[0].getParam(REPEATER_ID_PARAM)) {
            comObjID = Integer.parseInt(rowparams[0].getParam(REPEATER_ID_PARAM).getValue());
        }
        else if (null != rowparams[0].getParam(EVENT_ID_PARAM)) {
            comObjID = Integer.parseInt(rowparams[0].getParam(EVENT_ID_PARAM).getValue());
        }

        String highTestingTime = rowparams[high].getParam(TESTING_TIME_PARAM).getValue();
        String comTestingTime = rowparams[0].getParam(TESTING_TIME_PARAM).getValue();

        // Same order of keys as getLowCompareValue with the directions swapped; a full tie also
        // returns true, so the high scan skips records equal to the pivot as well.
        if (highLineID > comLineID) {
            return true;
        }
        if (highLineID < comLineID) {
            return false;
        }
        if (highLineID == comLineID && highTestingTime.compareTo(comTestingTime) > 0) {
            return true;
        }
        if (highLineID == comLineID && highTestingTime.compareTo(comTestingTime) < 0) {
            return false;
        }
        if (highLineID == comLineID && highTestingTime.compareTo(comTestingTime) == 0 && highObjID > comObjID) {
            return true;
        }
        if (highLineID == comLineID && highTestingTime.compareTo(comTestingTime) == 0 && highObjID < comObjID) {
            return false;
        }
        return true;
    }

}
