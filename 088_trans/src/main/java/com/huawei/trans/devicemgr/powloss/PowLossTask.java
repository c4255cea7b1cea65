/*
 * Fills peer port details into a standard power response. It gathers NE ids and port indexes from
 * the response's entries, queries the fibers of those NEs, and writes each in port's peer NE, slot
 * and port into the entry. The request is only logged.
 */
package com.huawei.trans.devicemgr.powloss;

import com.huawei.trans.asn.config.powermanage.AsnSetStdPowNewRsp;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowReq;
import com.huawei.trans.devicemgr.powloss.model.PowPortIndex;
import com.huawei.trans.devicemgr.powloss.utils.PowLossUtils;
import com.huawei.vmf.common.util.JsonUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.util.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功率损耗任务类
 */
public final class PowLossTask {
    private static final Logger LOGGER = LoggerFactory.getLogger(PowLossTask.class);

    /**
     * execute
     *
     * @param req sync power info api request.
     * @param rsp sync power info api response.
     */
    public void execute(final AsnSetStdPowReq req, final AsnSetStdPowNewRsp rsp) {
        LOGGER.debug(MessageFormat.format(
                "[PowLossTask] begin trace asn. '{'\"AsnSetStdPowNewReq\":{0}'}'", JsonUtil.toJson(req)));
        // step 1：查询请求中所有网元设备Id集合
        List<Integer> devIds = new ArrayList<>();
        List<PowPortIndex> portIndexList = new ArrayList<>();
        // NE ids and ports are read from rsp, not req, so rsp must already hold its stdPowerList
        // entries when execute is called.
        PowLossUtils.asnSetStdPowNewRsp2DevIds(rsp, devIds, portIndexList);

        // step 2：查询所有WDM网元的光纤
        List<Pair<PowPortIndex, PowPortIndex>> wdmFibers = new ArrayList<>();
        int retCode = PowLossUtils.getLossFiber(devIds, portIndexList, wdmFibers);
        // A nonzero code from the fiber query returns early, leaving rsp without any peer
        // attributes.
        if (retCode != 0) {
            LOGGER.error(MessageFormat.format(
                    "[PowLossTask] powloss GetLossFiber failed. '{'\"retCode\":{0}'}'", retCode));
            return;
        }

        // step 3：填充对端端口信息
        PowLossUtils.setPowLossDeviation(rsp, wdmFibers);

        LOGGER.debug(MessageFormat.format(
                "[PowLossTask] end trace asn. '{'\"AsnSetStdPowNewRsp\":{0}'}'", JsonUtil.toJson(rsp)));
    }
}
