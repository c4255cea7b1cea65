/*
 * Lists the history test file names recorded for one heartbeat plan. The names are sorted
 * ascending and returned as one row per file, each row holding a single fileName param, together
 * with error code 0. A planId of -1 is rejected with error 1090646019 and no business params. An
 * empty history still succeeds, with empty business params.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata.TEHbLineDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

/**
 * E2E海缆海缆心跳计划历史测试文件查询执行类
 */
public class TEHbLineGetTestFileNameListBean {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    /**
     * This is the param name that every returned row carries.
     */
    private static final String FILE_NAME = "fileName";

    /**
     * 海缆海缆心跳计划历史测试文件查询
     *
     * @param planId 心跳测试计划Id
     * @return 历史文件信息
     */
    public Datainterface getFileData(int planId) {
        NORMAL_LOGGER.info("MARINE ---- receive get file name request");
        NORMAL_LOGGER.info("MARINE ---- planId->{}", planId);
        // 判断传递参数
        Datainterface outputData = new Datainterface();
        // Only -1 is rejected; 0 and other negative ids go on to the history lookup.
        if (planId == -1) {
            NORMAL_LOGGER.info("MARINE ---- neID or lineId is invalid.");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        // 获取文件名列表
        List<String> fileNameList = new ArrayList<>();
        // The returned list replaces the empty one and is sorted in place below, so it must be
        // non-null and modifiable.
        fileNameList = TEHbLineDataMgr.getHistoryTestRecord(planId);
        NORMAL_LOGGER.info("MARINE ---- fileNameList->{}", fileNameList);

        BussinessParams bus = new BussinessParams();
        RowParams row = null;
        Param param = null;
        // Sorting is by natural String order, so "a10" comes before "a9".
        Collections.sort(fileNameList);
        for (String fileName : fileNameList) {
            NORMAL_LOGGER.info("MARINE ---- fileName->{}", fileName);
            row = new RowParams();
            NORMAL_LOGGER.info("MARINE ---- fileName->{}", fileName);
            param = new Param();
            param.setName(FILE_NAME);
            param.setValue(fileName);
            row.addParam(param);
            bus.addRowParams(row);
        }
        // 封装基础Fstruct
        outputData.setBussinessParams(bus);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
}
