package com.huawei.trans.alarm.webimpl.service;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.util.ZoneInfo;

import java.util.List;

/**
 * Exports tabular web data to a CSV file. The header list names the columns and each inner list of
 * dataList is one row. The outcome is reported through OperResult rather than an exception.
 */
public interface IWebSave
{
    /**
     * Save As Csv
     * 
     * @param deviceForm
     *            DeviceForm
     * @param fileName
     *            String
     * @param header
     *            List<String>
     * @param dataList
     *            List<List<String>>
     * @param zoneInfo
     *            ZoneInfo
     * @param title
     *            String
     * @return OperResult
     */
    OperResult<String, String> saveAsCsv(DeviceForm deviceForm, String fileName, List<String> header, List<List<String>> dataList,
            ZoneInfo zoneInfo, String title);

}
