package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.trans.ptn.vmtcustom.security.TENELoginInfo;
import com.huawei.trans.ptn.vmtcustom.security.TENELoginInfoSaveAS;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

import java.io.IOException;
import java.util.List;

/**
 * 网元登录信息另存为接口
 *
 */
public interface TENELoginInfoSaveASInf {
    /**
     * 批处理 网元时间
     *
     * @param deviceIP 设备信息
     * @param userNameList  用户名列表
     * @param neIPArray ip地址数组
     * @param userList  登录信息
     * @param zoningInfo  时间类型
     * @param filePathAndName  路径和文件名
     * @return OperResult通用操作结果
     * @throws IOException 文件读写异常
     */
    OperResult<String, String> saveAs(DeviceForm deviceIP, List<String> userNameList, List<String> neIPArray,
        TENELoginInfo userList, TENELoginInfoSaveAS.ZoneInfo zoningInfo, String filePathAndName) throws IOException;
    
    /**
     * 单个 网元时间
     *
     * @param deviceIP 设备信息
     * @param userName   用户名
     * @param neIPArray IP地址数组
     * @param userList  用户列表
     * @param zoningInfo  时间类型
     * @param filePathAndName    路径和文件名
     * @return OperResult通用操作结果
     * @throws IOException 文件读写异常
     */
    OperResult<String, String> saveAsNeTime(DeviceForm deviceIP, String userName, List<String> neIPArray,
        List<List<String>> userList, TENELoginInfoSaveAS.ZoneInfo zoningInfo, String filePathAndName) throws IOException;
}
