/*
 * Removes stored RTU records for each deleted device by listening to DevSysInfo changes through
 * AbstractPhyEntityChangeListener. Only the delete callback does any work; the change and create
 * callbacks are empty. getTrackMoType returns a fixed one-element list holding DevSysInfo.
 */
package com.huawei.nglct.nemgr.otn.service.rtu.event;

import com.huawei.nglct.nemgr.otn.service.rtu.TERTUOutterServiceImpl;
import com.huawei.trans.basemoadapter.notify.AbstractPhyEntityChangeListener;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

/**
 * 删除单个网元时，清除对应的数据库中维护的RTU信息数据。<br>
 *
 */
public class TERTUNEChangeListener extends AbstractPhyEntityChangeListener<DevSysInfo> {

    /**
     * Built once and shared; Arrays.asList gives a fixed-size list, so callers of getTrackMoType
     * cannot add or remove types.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList((Class<? extends MO>) DevSysInfo.class);

    /**
     * 空实现
     * @param moChangeRecord 监听对象
     * @throws VMFException VMFException
     */
    @Override
    protected void doChange(IMOChangeRecord<DevSysInfo> moChangeRecord) throws VMFException {

    }

    /**
     * 空实现
     * @param createMos 新建监听对象
     * @throws VMFException VMFException
     */
    @Override
    protected void doCreate(Set<DevSysInfo> createMos) throws VMFException {

    }

    /**
     * 删除
     * @param deleteMos 删除监听对象
     * @throws VMFException VMFException
     */
    @Override
    protected void doDelete(Set<DevSysInfo> deleteMos) throws VMFException {
        // Devices are cleared one at a time by device ID. An exception from one clear leaves the
        // loop, and later devices in the set are not cleared.
        for (DevSysInfo dev : deleteMos) {
            TERTUOutterServiceImpl.clearNeRecordOnNeDelete(dev.getDevID());
        }
    }

    /**
     * 获取监听对象
     * @return 监听对象
     */
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

}
