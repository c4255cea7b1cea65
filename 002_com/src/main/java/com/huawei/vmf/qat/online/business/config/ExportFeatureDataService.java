package com.huawei.vmf.qat.online.business.config;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.online.service.web.SaveAsAction;
import com.huawei.vmf.qat.service.cache.dao.SortInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.io.IOException;
import java.util.Map;

/**
 * RPC接口:导出特性数据RPC接口
 *
 */
public interface ExportFeatureDataService {
    
    /**
     * 导出到本地
     *
     * @param deviceForm 设备信息
     * @param featureForm 特性信息
     * @param currentFrameForm 当前所在的页面
     * @param realtimeFilterForm 检索的信息
     * @param zoneInfo 区域信息
     * @param conditions 历史查询
     * @param neType 网元类型
     * @param fileType 导出的文件类型
     * @param table 表名，多个用逗号隔开
     * @return 页面显示返回值
     * @throws IOException
     */
    OperResult<Map<String, String>, String> saveAs(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm currentFrameForm, SortInfo realtimeFilterForm, SaveAsAction.ZoneInfo zoneInfo,
        HistoryConditions conditions, String neType, int fileType, String table) throws IOException;

    /**
     * 导出到本地，需要安全认证
     *
     * @param deviceForm 设备信息
     * @param featureForm 特性信息
     * @param currentFrameForm 当前所在的页面
     * @param realtimeFilterForm 检索的信息
     * @param zoneInfo 区域信息
     * @param conditions 历史查询
     * @param neType 网元类型
     * @param fileType 导出的文件类型
     * @param dangerousOperInfo 危险操作信息
     * @param secondAuthUserInfo 二次认证用户账号
     * @param localMacAddress 本机mac地址
     * @return 页面显示返回值
     * @throws IOException
     */
    OperResult<Map<String, String>, String> saveAsAuth(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm currentFrameForm, SortInfo realtimeFilterForm, SaveAsAction.ZoneInfo zoneInfo,
        HistoryConditions conditions, String neType, int fileType, DangerousOperInfo dangerousOperInfo,
        SecondAuthUserInfo secondAuthUserInfo, String localMacAddress) throws IOException;
}
