/*
 * Answers device-type and version questions for plug-and-play loading by looking up the device ID
 * as an NE in the NE list and in its stored managed-object record.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.util.TENeConvertor;
import com.huawei.nglct.util.TEPnppCommon;
import com.huawei.vmf.extendpoint.qat.IPnpLocatExtPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *定位与此NE相关的设备
 */
public class TEPnpLocatExtPointImp implements IPnpLocatExtPoint
{
    private static final Logger log = LoggerFactory.getLogger(TEPnpLocatExtPointImp.class);

    /**
     * 获取动态资源类型
     */
    @Override
    public String getDevExactType(String devType, int devTypeID, int devVersionID)
    {
        // devVersionID 即 neid
        TENE ne = TENEListMgr.getInstance().getNE(devVersionID);
        // neid 不存在 返回fservice pnp传入的devType
        if (ne == null) {
            // The lookup failure is logged but not thrown, so loading goes on with the generic
            // type.
            log.error(
                "[TEPnpLocatExtPointImp#getDevExactType] ne is unfind, " + "the neid is {}",
                devVersionID
            );
            return devType;
        }
        // 如果是rtn 精确定位type
        boolean isRtn = TENEConfigurationDataMgr.getInstance().isRTNDomainNE(devVersionID);
        // Only NEs in the RTN domain get a refined name: the NE's type is first turned into a type
        // name, and TEPnppCommon then resolves the exact type from that name and the NE ID.
        if (isRtn) {
            return TEPnppCommon.getInstance()
                .getDevTypeNameByRtn(devVersionID,
                    TENeConvertor.getInstance().getNeTypeNameByNeType(ne.getNEType())
                );
        } else {
            return devType;
        }

    }

    /**
     * 获取设备的R版本
     */
    @Override
    public String getDevVersion(int devId)
    {
        // neid不存在返回null
        TENEMOPO mopo = TECreateObjectFactory.getTENEPO(devId);
        if (mopo == null) {
            return null;
        }
        
        // The stored version string is converted by TENeConvertor into the R version that is
        // returned.
        String rVersion = TENeConvertor.getInstance().getRVersion(mopo.getVersion());
        return rVersion;
    }
}
