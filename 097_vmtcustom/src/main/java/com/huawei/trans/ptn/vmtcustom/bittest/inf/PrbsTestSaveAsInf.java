/*
 * Contract for a save-as operation aimed at savePath. Implementations receive the device form,
 * string lists of positions and VC12 entries, and both test and zone settings. They may throw
 * IOException.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.inf;

import com.huawei.trans.ptn.vmtcustom.bittest.model.PrbsTestInfo;
import com.huawei.trans.ptn.vmtcustom.bittest.model.PrbsZoneInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

import java.io.IOException;
import java.util.List;

public interface PrbsTestSaveAsInf
{
    // 入参PrbsTestInfo, savePath
    OperResult<String, String> saveAs(DeviceForm deviceForm, List<String> posList,
        List<String> vc12List, PrbsTestInfo prbsTestInfo, PrbsZoneInfo zoneInfo, String savePath)
        throws IOException;
}
