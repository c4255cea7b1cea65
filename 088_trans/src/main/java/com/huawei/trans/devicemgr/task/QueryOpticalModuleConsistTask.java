/*
 * Builds a record of the optical modules at both ends of each fiber in the request. For each end
 * it looks up the port by network-element, slot and port number, then reads that port's optical
 * info. Rate, wavelength and distance start at zero and are overwritten only by values that are
 * present. An end whose port lookup returns null keeps its zeros. If a port is found but its rate,
 * wavelength and distance are all absent, the response is marked failed with code 41469, that
 * fiber is left out, and the loop moves to the next fiber.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.optModuleVerify.AsnFiberOpticalInfo;
import com.huawei.trans.asn.optModuleVerify.AsnFiberOpticalModuleInfo;
import com.huawei.trans.asn.optModuleVerify.AsnFiberPortInfo;
import com.huawei.trans.asn.optModuleVerify.AsnQueryOpticalModuleConsistReq;
import com.huawei.trans.asn.optModuleVerify.AsnQueryOpticalModuleConsistRsp;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;

public class QueryOpticalModuleConsistTask
{
    public QueryOpticalModuleConsistTask()
    {}
    
    /**
     * Success is set once, before the loop, and only ever set back to false. One failing fiber
     * therefore marks the whole response failed, while fibers that passed are still returned in
     * the list.
     */
    public void execute(AsnQueryOpticalModuleConsistReq req, AsnQueryOpticalModuleConsistRsp rsp, Task task)
    {
        rsp.errCode.isSuccess = true;
        for(AsnFiberOpticalInfo fiberInfo : req.fiberInfoList)
        {
            AsnFiberPortInfo srcFiberPort = fiberInfo.srcFiberPort;
            AsnFiberPortInfo dstFiberPort = fiberInfo.dstFiberPort;
            // Slot and port numbers are masked to their low 16 bits before the lookup, so a value
            // of 65537 (0x10001) is looked up as 1.
            Port srcPortMo = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(srcFiberPort.neId.intValue(),
                    srcFiberPort.slotId.intValue() & 0xFFFF,
                    srcFiberPort.portId.intValue() & 0xFFFF);
            Port dstPortMo = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(dstFiberPort.neId.intValue(),
                    dstFiberPort.slotId.intValue() & 0xFFFF,
                    dstFiberPort.portId.intValue() & 0xFFFF);
            AsnFiberOpticalModuleInfo fiberOptialModuleInfo = new AsnFiberOpticalModuleInfo();
            fiberOptialModuleInfo.fiberID = fiberInfo.fiberID;
            // The fiber name is always an empty byte array and the status is always zero; only the
            // ID comes from the request.
            fiberOptialModuleInfo.fiberName = "".getBytes();
            fiberOptialModuleInfo.status = BigInteger.ZERO;
            fiberOptialModuleInfo.srcOpticalModuleInfo.fiberPort = srcFiberPort;
            fiberOptialModuleInfo.snkOpticalModuleInfo.fiberPort = dstFiberPort;
            
            // These zero defaults mean every numeric field has a value, even when an end has no
            // port or is missing some values.
            fiberOptialModuleInfo.srcOpticalModuleInfo.rate = BigInteger.valueOf(0);
            fiberOptialModuleInfo.srcOpticalModuleInfo.wavelength = BigInteger.valueOf(0);
            fiberOptialModuleInfo.srcOpticalModuleInfo.distance = BigInteger.valueOf(0);
            fiberOptialModuleInfo.snkOpticalModuleInfo.rate = BigInteger.valueOf(0);
            fiberOptialModuleInfo.snkOpticalModuleInfo.wavelength = BigInteger.valueOf(0);
            fiberOptialModuleInfo.snkOpticalModuleInfo.distance = BigInteger.valueOf(0);
            
            OpticalInfo srcOpticalMo = null;
            if(null != srcPortMo)
            {
                srcOpticalMo = TEDaoUtility.getOpticalInfoByPosition(srcPortMo);
                // One present value is enough to accept the end. For example, type 10 with no
                // wavelength or distance gives rate 10, wavelength 0 and distance 0.
                if(srcOpticalMo.getOpticalType() != null ||
                        srcOpticalMo.getWaveLength() != null ||
                        srcOpticalMo.getTransDistance() != null)
                {
                    if(srcOpticalMo.getOpticalType() != null )
                    {
                        // The optical type is reported in the rate field.
                        fiberOptialModuleInfo.srcOpticalModuleInfo.rate = BigInteger.valueOf(srcOpticalMo.getOpticalType().intValue());
                    }
                    if(srcOpticalMo.getWaveLength() != null)
                    {
                        fiberOptialModuleInfo.srcOpticalModuleInfo.wavelength = BigInteger.valueOf(srcOpticalMo.getWaveLength().intValue());
                    }
                    if(srcOpticalMo.getTransDistance() != null)
                    {
                        fiberOptialModuleInfo.srcOpticalModuleInfo.distance = BigInteger.valueOf(srcOpticalMo.getTransDistance().intValue());
                    }
                }
                else
                {
                    rsp.errCode.isSuccess = false;
                    rsp.errCode.retCode = BigInteger.valueOf(41469L);
                    // This skips the record without adding it. If the source end fails, the sink
                    // end is never examined for that fiber.
                    continue;
                }
            }
            
            //获取第二端接口板相关数据
            OpticalInfo dstOpticalMo = null;
            if(null != dstPortMo)
            {
                //根据接口Mo查询相关的光模块播放的Mo
                dstOpticalMo = TEDaoUtility.getOpticalInfoByPosition(dstPortMo);
                // Same acceptance rule as the source end. Reaching this point means the source end
                // passed or had no port.
                if(dstOpticalMo.getOpticalType() != null ||
                        dstOpticalMo.getWaveLength() != null ||
                        dstOpticalMo.getTransDistance() != null)
                {
                    if(dstOpticalMo.getOpticalType() != null )
                    {
                        fiberOptialModuleInfo.snkOpticalModuleInfo.rate = BigInteger.valueOf(dstOpticalMo.getOpticalType().intValue());
                    }
                    if(dstOpticalMo.getWaveLength() != null)
                    {
                        fiberOptialModuleInfo.snkOpticalModuleInfo.wavelength = BigInteger.valueOf(dstOpticalMo.getWaveLength().intValue());
                    }
                    if(dstOpticalMo.getTransDistance() != null)
                    {
                        fiberOptialModuleInfo.snkOpticalModuleInfo.distance = BigInteger.valueOf(dstOpticalMo.getTransDistance().intValue());
                    }
                }
                else
                {
                    rsp.errCode.isSuccess = false;
                    rsp.errCode.retCode = BigInteger.valueOf(41469L);
                    continue;
                }
            }
            // A fiber is added only when neither end failed the check.
            rsp.fiberOpticalModuleInfoList.add(fiberOptialModuleInfo);
        }
    }
}
