package com.huawei.weblct.ptn.healthcheckitems.db.mapper;

import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckCVFrame;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckEthVoidPortIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckLAG;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckMPGroupIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckNELSRID;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckNELSRIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckPortIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckSerialPortIP;

import java.util.List;

/**
 * 查询nemgr数据库接口
 */
public interface TENemgrDBMapper {
    /**
     * MEG下未添加CV帧
     *
     * @return TEHealthCheckCVFrame结果集
     */
    List<TEHealthCheckCVFrame> getCVFrameData();

    /**
     * mclag未匹配到NE的IP信息
     *
     * @return TEHealthCheckLAG结果集
     */
    List<TEHealthCheckLAG> getLAGData();

    /**
     * Tunnel类型存在Action为TE隧道，目的端NE未添加LSR ID
     *
     * @return TEHealthCheckNELSRID结果集
     */
    List<TEHealthCheckNELSRID> getNELSRIDData();

    /**
     * NE未添加LSR IP
     *
     * @return TEHealthCheckNELSRIP结果集
     */
    List<TEHealthCheckNELSRIP> getNELSRIPData();

    /**
     * NE的以太网端口依赖的端口未设置IP信息
     *
     * @return TEHealthCheckEthVoidPortIP结果集
     */
    List<TEHealthCheckEthVoidPortIP> getEthVoidPortIPData();

    /**
     * NE上以太网端口和Trunk口未配置IP信息
     *
     * @return TEHealthCheckPortIP结果集
     */
    List<TEHealthCheckPortIP> getPortIPData();

    /**
     * NE上串口未配置IP信息
     *
     * @return TEHealthCheckSerialPortIP结果集
     */
    List<TEHealthCheckSerialPortIP> getSerialPortIPData();

    /**
     * NE上MP-Group未配置IP信息
     *
     * @return TEHealthCheckMPGroupIP结果集
     */
    List<TEHealthCheckMPGroupIP> getMPGroupIPData();
}
