package com.huawei.trans.ptn.vmtperformance.inf;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.util.ZoneInfo;

import java.io.IOException;
import java.util.List;

/**
 * 另存为
 * 
 */
public interface TEPfmSaveASInf {

    /**
     * 另存为txt
     * @param form 设备信息
     * @param indication 信息描述
     * @param frameFormList 参数集合
     * @param neIds    网元Id
     * @param zoneInfo 时区信息
     * @param fileName 文件名
     * @return 结果
     * @throws IOException 异常
     */
    OperResult<String, String> saveAs(final DeviceForm form, final String indication, final List<String> frameFormList,
            final List<List<String>> neIds, final ZoneInfo zoneInfo, final String fileName) throws IOException;

    /**
     * 另存为csv
     * @param form 设备信息
     * @param indication 信息描述
     * @param frameFormList 参数集合
     * @param neIds    网元Id
     * @param zoneInfo 时区信息
     * @param fileName 文件名
     * @return 结果
     * @throws IOException 异常
     */
    OperResult<String, String> saveAsCsv(final DeviceForm form, final String indication,
            final List<String> frameFormList, final List<List<String>> neIds, final ZoneInfo zoneInfo,
            final String fileName) throws IOException;

    /**
     * 另存为txt
     * @param form 设备信息
     * @param indication 信息描述
     * @param frameFormList 参数集合
     * @param crossNum      跨域数目 
     * @param neIds    网元Id
     * @param zoneInfo 时区信息
     * @param fileName 文件名
     * @return 结果
     * @throws IOException 异常
     */
    OperResult<String, String> saveAllAs(final DeviceForm form, final String indication,
            final List<String> frameFormList, final int crossNum, final String neIds, final ZoneInfo zoneInfo,
            final String fileName) throws IOException;

    /**
     * 另存为csv
     * @param form 设备信息
     * @param indication 信息描述
     * @param frameFormList 参数集合
     * @param crossNum      跨域数目
     * @param neIds    网元Id
     * @param zoneInfo 时区信息
     * @param fileName 文件名
     * @return 结果
     * @throws IOException 异常
     */
    OperResult<String, String> saveAllAsCsv(final DeviceForm form, final String indication,
            final List<String> frameFormList, final int crossNum, final String neIds, final ZoneInfo zoneInfo,
            final String fileName) throws IOException;
}
