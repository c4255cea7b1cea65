/*
 * Answers an OTU data query for one board port. The port is found in the database by its position.
 * The request's bit flag then decides which groups to fetch: optical info, laser, or WDM port. All
 * requested groups go into one NETCONF query, and only the flagged values are copied into the
 * response. The field dataFlag and the three booleans are set in executeTask and read by
 * queryAndSet and the setters, so they must be set before queryAndSet runs. The result is 0 on
 * success. It is 1 for a missing port, position or flag or an unexpected exception, and the
 * exception's error code for a VMFException.
 */
package com.huawei.vmf.adapter.inventory.task.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnotndynportres.QAsnWDMServiceAttrInfo;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryOTUDataReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnQueryOTUDataRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.wdm.model.WdmPort;
import com.huawei.vmf.adapter.inventory.util.WDMPortAttrUtil;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetOTUDataTask extends AbstractQTask<QAsnQueryOTUDataReq, QAsnQueryOTUDataRsp>
{
    // 查询标识位
    private static final int QUERY_ALL = 0x0;
    /**
     * Each constant from here to QUERY_LASER_AUTO_CLOSE_STATE is one bit, and a bit selects one
     * response item.
     */
    private static final int QUERY_OTU_WAVE_LENGTH = 0x1;
    private static final int QUERY_FEC_TYPE = 0x2;
    private static final int QUERY_IN_POWER_RANGE = 0x4;
    private static final int QUERY_IN_POWER = 0x8;
    private static final int QUERY_OUT_POWER = 0x10;
    private static final int QUERY_BER = 0x20;
    private static final int QUERY_LASER_STATE = 0x40;
    private static final int QUERY_LASER_AUTO_CLOSE_STATE = 0x80;
    /**
     * All eight item bits set together.
     */
    private static final int B_QUERY_ALL = 0xFF;
    /**
     * Added to the channel number before it is returned; for example, channel 5 gives 0x100 + 5 =
     * 261.
     */
    private static final int WAVE_BAND = 0x100;

    /**
     * These fields hold the state of one execution and are overwritten on the next call.
     */
    private boolean isNeed2QueryOpticalInfo = false;
    private boolean isNeed2QueryLaser = false;
    private boolean isNeed2QueryWdmPort = false;
    private int dataFlag = 0;

    private static final Logger LOGGER = LoggerFactory.getLogger(GetOTUDataTask.class);

    @Override
    protected void executeTask(QAsnQueryOTUDataReq req, QAsnQueryOTUDataRsp rsp, Task task)
    {
        try
        {
            // The result is preset to 0 and changed only by the early return or the catch blocks.
            rsp.result.result = 0;

            Port dbPort = queryPortFromDB(req);
            // The dataFlag null check comes after the port query, so the database is read even
            // when the flag is missing.
            if (null == dbPort || null == dbPort.getDevID() || null == dbPort.getEntPosition() || null == req.dataFlag)
            {
                rsp.result.result = 1;
                return;
            }
            // For example, a flag of 0x0C (QUERY_IN_POWER_RANGE plus QUERY_IN_POWER) turns on only
            // the optical-info group.
            this.dataFlag = req.dataFlag.intValue();
            if (QUERY_ALL == this.dataFlag)
            {
                // rpc中，如果flag=0是请求所有数据，相当于flag=255
                this.dataFlag = B_QUERY_ALL;
                this.isNeed2QueryOpticalInfo = true;
                this.isNeed2QueryLaser = true;
                this.isNeed2QueryWdmPort = true;
            }
            else
            {
                // The laser group is needed when bit 0x40 or bit 0x80 is set.
                this.isNeed2QueryLaser = isNeed2Query(this.dataFlag, QUERY_LASER_STATE,
                        QUERY_LASER_AUTO_CLOSE_STATE);
                // The WDM port group is needed when bit 0x02 or bit 0x20 is set.
                this.isNeed2QueryWdmPort = isNeed2Query(this.dataFlag, QUERY_FEC_TYPE, QUERY_BER);
                // The optical-info group is needed when any of bits 0x01, 0x04, 0x08 or 0x10 is
                // set.
                this.isNeed2QueryOpticalInfo = isNeed2Query(this.dataFlag, QUERY_OTU_WAVE_LENGTH,
                        QUERY_IN_POWER_RANGE, QUERY_IN_POWER, QUERY_OUT_POWER);
            }
            queryAndSet(dbPort, rsp);
        }
        catch (VMFException ex)
        {
            LOGGER.error("GetOTUData fail.", ex);
            rsp.result.result = ex.getErrorCode();
        }
        catch (Exception e)
        {
            LOGGER.error("GetOTUData fail.", e);
            rsp.result.result = 1;
        }
    }

    /**
     * Returns true as soon as any listed bit is set in flag, and false for no match or no types.
     * For example, flag 0x24 with types 0x02 and 0x20 matches on 0x20.
     */
    private boolean isNeed2Query(int flag, int... types)
    {
        for (int type : types)
        {
            if (0 == (flag & type))
            {
                continue;
            }
            return true;
        }
        return false;
    }

    private void queryAndSet(Port port, QAsnQueryOTUDataRsp rsp) throws VMFException
    {
        // The poller and the query context are both keyed on the port's device ID.
        INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(port.getDevID());
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(port.getDevID());

        if (this.isNeed2QueryOpticalInfo)
        {
            OpticalInfo tOpticalInfo = new OpticalInfo();
            tOpticalInfo.setDevID(port.getDevID());
            tOpticalInfo.setPosition(port.getEntPosition());

            // Device ID and entity position identify which optical info the device should return.
            queryContext.addQueryAttributes(FeatureName.DEVM, tOpticalInfo, null);
        }
        if (this.isNeed2QueryLaser)
        {
            Laser tLaser = new Laser();
            tLaser.setDevID(port.getDevID());
            tLaser.setPosition(port.getEntPosition());

            queryContext.addQueryAttributes(FeatureName.DEVM, tLaser, null);
        }
        if (this.isNeed2QueryWdmPort)
        {
            // The WDM port is found by matching the port name against ethIfName. If there is no
            // match or no ifName, no WDM attributes are queried and the response gets no FEC or
            // BER values.
            WdmPort dbWdmPort = queryWdmPortFromDB(port);
            if (null != dbWdmPort && null != dbWdmPort.getDevID() && null != dbWdmPort.getIfName())
            {
                WdmPort tWdmPort = new WdmPort();
                tWdmPort.setDevID(dbWdmPort.getDevID());
                tWdmPort.setIfName(dbWdmPort.getIfName());

                queryContext.addQueryAttributes(FeatureName.WDM, tWdmPort, null);
            }
        }

        // One call fetches every group added above, and it is made even if no group was added.
        netconfPoller.query(queryContext);

        Collection<WdmPort> neWdmPorts = queryContext.getQueryResult(WdmPort.class);
        Collection<OpticalInfo> neOpticalInfos = queryContext.getQueryResult(OpticalInfo.class);
        Collection<Laser> neLasers = queryContext.getQueryResult(Laser.class);

        // Only the first element of each result collection is used.
        WdmPort neWdmPort = null != neWdmPorts && !neWdmPorts.isEmpty() ? neWdmPorts.iterator().next() : null;
        OpticalInfo neOpticalInfo = null != neOpticalInfos && !neOpticalInfos.isEmpty() ? neOpticalInfos.iterator()
                .next() : null;
        Laser neLaser = null != neLasers && !neLasers.isEmpty() ? neLasers.iterator().next() : null;

        // Each setter returns early on null, so a group that was not fetched leaves its response
        // fields untouched.
        setOpticalInfo(neOpticalInfo, rsp);
        setLaser(neLaser, rsp);
        setWdmPort(neWdmPort, rsp);
    }

    private void setOpticalInfo(OpticalInfo opticalInfo, QAsnQueryOTUDataRsp rsp)
    {
        if (null == opticalInfo || null == rsp)
        {
            return;
        }

        // 面板波长
        if (null != opticalInfo.getWaveLengthChannelNum() && 0 != (this.dataFlag & QUERY_OTU_WAVE_LENGTH))
        {
            // A field is set only when the device returned a value and its bit is present in
            // dataFlag.
            int waveLen = opticalInfo.getWaveLengthChannelNum();
            rsp.waveLen = BigInteger.valueOf(WAVE_BAND + waveLen);
        }
        // 输入光功率
        if (null != opticalInfo.getRxPower() && 0 != (this.dataFlag & QUERY_IN_POWER))
        {
            rsp.inPwr = BigInteger.valueOf(opticalInfo.getRxPower().intValue());
        }
        // 输出光功率
        if (null != opticalInfo.getTxPower() && 0 != (this.dataFlag & QUERY_OUT_POWER))
        {
            rsp.outPwr = BigInteger.valueOf(opticalInfo.getTxPower().intValue());
        }
        // 输入光功率上下限
        if (0 == (this.dataFlag & QUERY_IN_POWER_RANGE))
        {
            // With the range bit clear, neither the lower nor the upper warning limit is copied.
            return;
        }
        if (null != opticalInfo.getOptRxLowWarn())
        {
            rsp.minInpwr = BigInteger.valueOf(opticalInfo.getOptRxLowWarn().intValue());
        }
        if (null != opticalInfo.getOptRxHighWarn())
        {
            rsp.maxInpwr = BigInteger.valueOf(opticalInfo.getOptRxHighWarn().intValue());
        }
    }

    private void setLaser(Laser laser, QAsnQueryOTUDataRsp rsp)
    {
        if (null == laser || null == rsp)
        {
            return;
        }
        // 激光器状态
        if (null != laser.getLaserStatus() && 0 != (this.dataFlag & QUERY_LASER_STATE))
        {
            // The laser status is not copied directly; it is converted through the attribute
            // helper, and that helper's attrValue becomes laserState.
            WDMPortAttrUtil.Attr270393 attr = new WDMPortAttrUtil.Attr270393();
            QAsnWDMServiceAttrInfo attrInfo = attr.createAttrInfo(laser);
            rsp.laserState = BigInteger.valueOf(attrInfo.attrValue);
        }
        // 激光器自动关断功能开关
        if (null != laser.getLaserAutoShut() && 0 != (this.dataFlag & QUERY_LASER_AUTO_CLOSE_STATE))
        {
            rsp.autoCloseState = BigInteger.valueOf(laser.getLaserAutoShut().intValue());
        }
    }

    private void setWdmPort(WdmPort wdmPort, QAsnQueryOTUDataRsp rsp)
    {
        if (null == wdmPort || null == rsp)
        {
            return;
        }

        // FEC类型
        if (null != wdmPort.getFecMode() && 0 != (this.dataFlag & QUERY_FEC_TYPE))
        {
            // The FEC mode is mapped through the attribute helper in the same way as the laser
            // status.
            WDMPortAttrUtil.Attr272275 attr = new WDMPortAttrUtil.Attr272275();
            QAsnWDMServiceAttrInfo attrInfo = attr.createAttrInfo(wdmPort);
            rsp.fecType = BigInteger.valueOf(attrInfo.attrValue);
        }
        // 校前误码率
        if (0 == (this.dataFlag & QUERY_BER))
        {
            // Both the BER coefficient and the exponent depend on bit 0x20, and each is set
            // independently when the device returned it.
            return;
        }
        if (null != wdmPort.getPreFecBERCoefficient())
        {
            rsp.berCoef = BigInteger.valueOf(wdmPort.getPreFecBERCoefficient());
        }
        if (null != wdmPort.getPreFecBERPower())
        {
            rsp.berExp = BigInteger.valueOf(wdmPort.getPreFecBERPower());
        }
    }

    /**
     * The port is identified by NE, slot, an optional sub-slot, and the request's portID stored as
     * parentRelPosition.
     */
    private Port queryPortFromDB(QAsnQueryOTUDataReq req) throws VMFException
    {
        Port port = new Port();
        port.setDevID(req.bdPort.neID);
        port.setSlotID(req.bdPort.slotID);
        port.setSubSlotID(req.bdPort.subSlotID);
        port.setParentRelPosition(req.bdPort.portID);

        String[] fields = new String[] { "devID", "slotID", "parentRelPosition" };
        if (null != port.getSubSlotID())
        {
            // The sub-slot joins the match only when the request supplied one; otherwise ports in
            // any sub-slot can match.
            fields = new String[] { "devID", "slotID", "subSlotID", "parentRelPosition" };
        }
        return queryMOFromDB(Port.class, port, fields);
    }

    private WdmPort queryWdmPortFromDB(Port port) throws VMFException
    {
        if (null == port || null == port.getDevID() || null == port.getName())
        {
            return null;
        }
        WdmPort wdmPort = new WdmPort();
        wdmPort.setDevID(port.getDevID());
        wdmPort.setEthIfName(port.getName());

        return queryMOFromDB(WdmPort.class, wdmPort, new String[] { "devID", "ethIfName" });
    }

    /**
     * Returns the first matching row, or null when there is none. If several rows match, the
     * collection's iteration order decides which one is returned.
     */
    private <T> T queryMOFromDB(Class<T> clazz, T mo, String[] fields) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<T> dbMOs = dao.queryByFields(clazz, fields, Collections.singleton(mo), false);
        return null != dbMOs && !dbMOs.isEmpty() ? dbMOs.iterator().next() : null;
    }

}
