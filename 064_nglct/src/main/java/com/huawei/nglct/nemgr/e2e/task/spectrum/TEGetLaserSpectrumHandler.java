/*
 * Answers a laser-spectrum query for one NE port: it checks the NE, connects to it, reads raw wave
 * entries through TELaserSpectrumUtil, filters them, and turns each usable entry into a
 * QAsnSpectrumData added to the response. Every outcome, success or error, is reported through
 * rsp.result.result, while the method itself returns 0. The same TELaserSpectrumUtil instance that
 * ran the query also supplies the wave type to the per-entry calculations.
 */
package com.huawei.nglct.nemgr.e2e.task.spectrum;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnGetLaserSpectrumReq;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnGetLaserSpectrumRsp;
import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnSpectrumData;

import java.util.ArrayList;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetLaserSpectrumHandler extends TEWNEMgrHandler {

    protected static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    public synchronized int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("QAsnGetLaserSpectrumReq: handle handleRequestImpl begin.");
        QAsnGetLaserSpectrumReq req = (QAsnGetLaserSpectrumReq) qReq;
        QAsnGetLaserSpectrumRsp rsp = (QAsnGetLaserSpectrumRsp) qRsp;
        int neID = req.port.neID;
        int shelf = req.port.shelfID;
        int slot = req.port.slotID;
        // A shelf of -1 leaves the slot as given; otherwise the shelf goes into the upper 16 bits,
        // e.g. shelf 1, slot 3 gives 65539.
        if (shelf != -1) {
            slot = (shelf << 16) + slot;
        }

        int port = req.port.portID;
        int powerCompensationValue = req.compensationPower;

        // Judge NE state is ok
        if (!TELaserSpectrumUtil.checkCondition(neID, "QAsnGetLaserSpectrumRsp")) {
            e2eLogger.error("ne is not exist! neID->" + neID);
            // This sets the error code and returns.
            rsp.result.result = 1090605056;
            // The return value stays 0 even on failure, so callers must read the result code in
            // the response.
            return 0;
        }

        // Connect to NE
        if (!TELaserSpectrumUtil.createSBIConnect(neID, "QAsnGetLaserSpectrumRsp")) {
            e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
            // A failure here also sets the error code and returns.
            rsp.result.result = 1090605056;
            return 0;
        }

        TELaserSpectrumUtil LaserSpectrumUtil = new TELaserSpectrumUtil();
        ArrayList<TESpectrumWaveInfo> temWaveInfo = LaserSpectrumUtil.queryWaveInfo(neID, slot, port);
        // An empty raw query gets its own error code, different from the one used when filtering
        // leaves nothing.
        if (temWaveInfo.isEmpty()) {
            rsp.result.result = 1090646029;
            e2eLogger.error(
                "TEGetLaserSpectrumHandler.handleRequestImpl(): query from NE result is null or query failed! neID->"
                    + neID);
            return 0;
        }

        ArrayList<TESpectrumWaveInfo> waveInfo = TELaserSpectrumUtil.filterWaveInfo(temWaveInfo);
        QAsnSpectrumData data = null;
        try {
            if (!waveInfo.isEmpty()) {
                int len = waveInfo.size();
                int i = 1;
                // The index is 1-based and counts skipped entries, so indices can have gaps: with
                // entry 2 skipped, the list holds indices 1 and 3.
                for (i = 1; i <= len; ++i) {
                    // A data object is created before the checks, and a skipped entry's object is
                    // simply dropped.
                    data = new QAsnSpectrumData();
                    TESpectrumWaveInfo tESpectrumWaveInfo = waveInfo.get(i - 1);
                    // Entries whose signal-noise ratio equals their optical power are left out of
                    // the response.
                    if (tESpectrumWaveInfo.getSinalNoiseRatio()
                        == tESpectrumWaveInfo.getOpticalPower()) {
                        continue;
                    }
                    // Entries whose real center frequency does not map to a positive wavelength
                    // are also left out.
                    if (!(TELaserSpectrumUtil.getWaveFromFreq(tESpectrumWaveInfo.getRealCenterFreq()) > 0)) {
                        continue;
                    }
                    data.index = i;
                    data.wavelengthNumber =
                        TELaserSpectrumUtil.getWaveNO(tESpectrumWaveInfo.getCurrentBandNumber(),
                            LaserSpectrumUtil.getWavetype());
                    data.standardFrequency =
                        TELaserSpectrumUtil.calStandardFrequency(tESpectrumWaveInfo.getCurrentBandNumber(),
                            LaserSpectrumUtil.getWavetype(), tESpectrumWaveInfo.getStdCenterFreq(),
                            tESpectrumWaveInfo.getCenterFreqWidth());
                    data.centerFrequency = TELaserSpectrumUtil.calCenterFreq(tESpectrumWaveInfo.getRealCenterFreq());
                    data.wavelengthDeviation = TELaserSpectrumUtil
                        .calWavelengthDeviation(LaserSpectrumUtil.getWavetype(), tESpectrumWaveInfo);
                    data.frequencyDeviation =
                        TELaserSpectrumUtil.calFreqDeviation(tESpectrumWaveInfo, LaserSpectrumUtil.getWavetype());
                    // The compensation power from the request is applied only to the optical-power
                    // value.
                    data.opticalPower = TELaserSpectrumUtil.calPower(tESpectrumWaveInfo, powerCompensationValue);
                    data.osnr = TELaserSpectrumUtil.calSinalNoiseRatio(tESpectrumWaveInfo.getSinalNoiseRatio());
                    rsp.spectrumDataList.add(data);
                }
                // Success is reported even if every entry was skipped, in which case the list
                // stays empty.
                rsp.result.result = 0;
            } else {
                rsp.result.result = 1090588715;
                e2eLogger.error("TEGetLaserSpectrumHandler.handleRequestImpl(): result is null! neID->" + neID);
            }
        } catch (Exception e) {
            e2eLogger.error("TEGetLaserSpectrumHandler.handleRequestImpl() failed", e);
            rsp.result.result = 1090732539;
        }
        return 0;
    }

}
