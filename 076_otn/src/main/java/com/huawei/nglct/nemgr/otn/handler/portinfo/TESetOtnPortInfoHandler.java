/*
 * Applies a batch of OTN port settings to network elements and collects every per-port failure
 * into one error response. executeTask converts the request's attribute template into a bitmask
 * held in the attrTemplate field, then hands each port to setDataToNE. setDataToNE reads that
 * field, so the template must be converted before any port is processed. For each port,
 * setDataToNE writes laser status, laser auto-shutdown, loopback and auto-negotiation when their
 * template bits are set and a value is given, then runs the fixed-grid wavelength writer followed
 * by the flexible-grid frequency writer. A write that returns a nonzero code adds an error entry
 * to rsp, and processing continues with the next attribute or port, so one bad setting does not
 * block the rest.
 */
package com.huawei.nglct.nemgr.otn.handler.portinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.nglct.cbb.datamanage.TESingleReturn;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.WdmCP_IF;
import com.huawei.nglct.nemgr.otn.util.TEQErrorInfoUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设置扩展接口OTN端口信息
 */
public class TESetOtnPortInfoHandler
    extends TEAbstractTaskHandler<QAsnSetOTNPortInfoReq, QAsnErrInfoReturn> {
    // ///////////////////////////////////////////////////////////////////////////
    // 常量定义区：仅限final型常量
    // ///////////////////////////////////////////////////////////////////////////

    private final Logger logger = LoggerFactory.
        getLogger(TESetOtnPortInfoHandler.class);

    /**
     * 波长信号类型
     */
    public static final int W32PORT_ATTR_RECWAVELEN = 272438;
    /**
     * 中心频率(波长，频率，带宽)
     */
    public static final int W32PORT_ATTR_CFG_MIDFREQ = 11000001;
    /**
     * 带宽(波长，频率，带宽)
     */
    public static final int W32PORT_ATTR_CFG_FREQWIDTH = 11000002;

    /**
     * 波长信号频率范围
     */
    public static final int W32PORT_ATTR_RECFREQWIDTH = 11000007;

    /**
     * 波长信号中心频率
     */
    public static final int W32PORT_ATTR_RECMIDFREQ = 11000008;

    // ///////////////////////////////////////////////////////////////////////////
    // 构造方法定义
    // ///////////////////////////////////////////////////////////////////////////
    private int attrTemplate;

    /**
     * The command code is passed straight to the base task handler; attrTemplate keeps its default
     * of 0 until executeTask assigns it.
     */
    public TESetOtnPortInfoHandler(int cmdcode) {
        super(cmdcode);
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 主方法
    // ///////////////////////////////////////////////////////////////////////////

    /**
     * 批量设置端口信息
     */
    @Override
    protected Result<?> executeTask(QAsnSetOTNPortInfoReq req,
        QAsnErrInfoReturn rsp, Task task) {
        // 属性模板转换
        this.attrTemplate = TEOtnPortConvert.getAttrTemplate(req.attrTemplate);
        // portInfoList must be non-null and hold only QAsnOTNPortInfo elements, since the cast
        // throws on any other type. Ports are handled in list order, so their error entries reach
        // rsp in that same order.
        for (Object asnObj : req.portInfoList) {
            QAsnOTNPortInfo asninfo = (QAsnOTNPortInfo) asnObj;
            this.setDataToNE(asninfo, rsp);
        }

        // Runs once after every port has been handled, receiving rsp with all accumulated entries
        // and the total number of ports requested.
        TEQErrorInfoUtil.getOperAsnErrs(rsp, req.portInfoList.size());

        // Success is returned even when ports failed; per-port failures reach the caller only
        // through the entries added to rsp.
        return Result.SUCESS();
    }

    /**
     * 下发设置端口属性信息
     */
    private void setDataToNE(QAsnOTNPortInfo asn, QAsnErrInfoReturn rsp) {
        int neID = asn.portIndex.neID;
        int slotID = asn.portIndex.slotID;
        int portID = asn.portIndex.portID;// 网络层相对，维护层绝对

        // 激光器状态
        if ((this.attrTemplate & 0x1) != 0) {
            // The write needs both template bit 0x1 and a non-null value; a set bit with a null
            // value is skipped without recording an error.
            if (asn.portAttr.laserStatus != null) {
                TESingleReturn ret =
                    WdmCP_IF.setPortAttr(neID, slotID, portID,
                        270393,
                        asn.portAttr.laserStatus);
                // A nonzero errCode becomes an error entry tagged 1 for this port, and the
                // remaining attributes are still attempted.
                if (ret.errCode != 0) {
                    QAsnErrInfo asnErr =
                        TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                            1, "", ret.errCode);
                    TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
                }
            }
        }

        // 激光器自动关闭
        if ((this.attrTemplate & 0x4000) != 0) {
            // Template bit 0x4000 gates this write, which runs before loopback and
            // auto-negotiation, so its entry comes ahead of theirs when several fail.
            if (asn.portAttr.laserAutoShut != null) {
                TESingleReturn ret =
                    WdmCP_IF.setPortAttr(neID, slotID, portID,
                        270356,
                        asn.portAttr.laserAutoShut);
                // Failures here are tagged 8 so they can be told apart from the other port
                // attributes.
                if (ret.errCode != 0) {
                    QAsnErrInfo asnErr =
                        TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                            8, "", ret.errCode);
                    TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
                }
            }
        }

        // 端口环回模式
        if ((this.attrTemplate & 0x2) != 0) {
            // Template bit 0x2 gates the loopback write, and its failures are tagged 2.
            if (asn.portAttr.loopBackMode != null) {
                TESingleReturn ret =
                    WdmCP_IF.setPortAttr(neID, slotID, portID,
                        270354,
                        asn.portAttr.loopBackMode);
                if (ret.errCode != 0) {
                    QAsnErrInfo asnErr =
                        TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                            2, "", ret.errCode);
                    TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
                }
            }
        }

        // 自动协商模式
        if ((this.attrTemplate & 0x4) != 0) {
            // Template bit 0x4 gates auto-negotiation, and its failures are tagged 3.
            if (asn.portAttr.autoNegotiation != null) {
                TESingleReturn ret =
                    WdmCP_IF.setPortAttr(neID, slotID, portID,
                        270355,
                        asn.portAttr.autoNegotiation);
                if (ret.errCode != 0) {
                    QAsnErrInfo asnErr =
                        TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                            3, "",
                            ret.errCode);
                    TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
                }
            }
        }

        // 下发波长
        this.setWavelenDateToNE(asn, rsp);
        
        //下发灵活栅格中心频率和带宽值
        this.setFlexgridWavelenDateToNE(asn, rsp);
        
    }

    /**
     * 下发灵活栅格中心频率和带宽值
     */
    private void setFlexgridWavelenDateToNE(QAsnOTNPortInfo asn,
        QAsnErrInfoReturn rsp) {
        int neID = asn.portIndex.neID;
        int slotID = asn.portIndex.slotID;
        int portID = asn.portIndex.portID;// 网络层相对，维护层绝对
        
        // 获取单板类型
        Result<Integer> cpRet = getBoardType(neID, slotID);
        // The board type is looked up again here even though setWavelenDateToNE already looked it
        // up for this port, so a lookup that fails in both calls adds two entries tagged 255 for
        // one port.
        if (cpRet.isFailed()) {
            QAsnErrInfo asnErr =
                TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                    255, "",
                    cpRet.getErrcode());
            TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
            return;
        }
        
        int cpType = cpRet.getResultObj();
        //判断是否支持灵活栅格标称波长操作
        boolean IsSupportOutFlexWave = false;
        boolean IsSupportInFlexWave = false;
        // Support is probed only for W32PORT_ATTR_CFG_MIDFREQ, and both direction flags follow
        // that single answer, so the receive-side write is governed by this one check too. On a
        // board without support, flexible-grid settings are skipped without an error.
        if (WdmCP_IF.isBoardSupportAttr(neID, cpType,
            W32PORT_ATTR_CFG_MIDFREQ))
        {
            IsSupportOutFlexWave = true;
            IsSupportInFlexWave = true;
            int inNum = 0;
            int outNum = 0;
            // Both counts stay 0 unless template bit 0x100 is set, and then the return below skips
            // the whole step. The same bit gates the fixed-grid wavelengths.
            if (0 != (this.attrTemplate & 0x100))
            {
                if (asn.portAttr.linePortAttr != null) {
                    if (asn.portAttr.linePortAttr.setOutFreqInfo != null) {
                        outNum =
                            asn.portAttr.linePortAttr.setOutFreqInfo.size();
                    }
                    if (asn.portAttr.linePortAttr.setInFreqInfo != null) {
                        inNum = asn.portAttr.linePortAttr.setInFreqInfo.size();
                    }
                }
            }
            logger.info("setFlexgridInWaveNum size is " + inNum
                    + ", setFlexgridOutWaveNum size is " + outNum);
            // 收发均未设置时不下发
            if ((0 == inNum) && (0 == outNum))
            {
                return;
            }
            
            // Example: with inNum 1 and outNum 2, one error is recorded and the method returns
            // before either direction is written, so the valid receive entry is not sent either.
            if ((inNum > 1) || (outNum > 1))
            {
                // 每个方向最多只能设置一个波长
                QAsnErrInfo asnErr =
                    TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                        6, "",
                        1090646016);
                TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
                return;
            }
            
            //下发给设备
            if (IsSupportOutFlexWave
                    && (1 == outNum))
            {
                // The transmit entry must be a QAsnFreqInfo, and its midFreq and freqWidth are
                // sent together in a single call under W32PORT_ATTR_CFG_MIDFREQ.
                QAsnFreqInfo freqInfo = (QAsnFreqInfo) asn.portAttr.linePortAttr.setOutFreqInfo.get(0);
                TESingleReturn ret =
                    WdmCP_IF.setPortFlexAttr(neID, slotID, portID,
                        W32PORT_ATTR_CFG_MIDFREQ,
                        freqInfo.midFreq,
                        freqInfo.freqWidth);
                if (ret.errCode != 0) {
                    QAsnErrInfo asnErr =
                        TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                            6, "", ret.errCode);
                    logger.error("TEsetOtnPortInfoHandler set W32PORT_ATTR_CFG_MIDFREQ to NE return "
                            + ret.errCode);
                    TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
                }
            }
            
            if (IsSupportInFlexWave
                    && (1 == inNum))
            {
                // The receive entry is written under W32PORT_ATTR_RECMIDFREQ, and it is attempted
                // whether or not the transmit write above failed.
                QAsnFreqInfo freqInfo = (QAsnFreqInfo) asn.portAttr.linePortAttr.setInFreqInfo.get(0);
                TESingleReturn ret =
                    WdmCP_IF.setPortFlexAttr(neID, slotID, portID,
                        W32PORT_ATTR_RECMIDFREQ,
                        freqInfo.midFreq,
                        freqInfo.freqWidth);
                if (ret.errCode != 0) {
                    QAsnErrInfo asnErr =
                        TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                            6, "", ret.errCode);
                    logger.error("TEsetOtnPortInfoHandler set W32PORT_ATTR_RECMIDFREQ to NE return "
                            + ret.errCode);
                    TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
                }                
            }
            
        }
        
    }

    /**
     * 下发端口管理波长
     */
    protected void setWavelenDateToNE(QAsnOTNPortInfo asn,
        QAsnErrInfoReturn rsp)
    {
        int neID = asn.portIndex.neID;
        int slotID = asn.portIndex.slotID;
        int portID = asn.portIndex.portID;// 网络层相对，维护层绝对
        
        // 获取单板类型
        Result<Integer> cpRet = getBoardType(neID, slotID);
        if (cpRet.isFailed()) {
            QAsnErrInfo asnErr =
                TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                    255, "",
                    cpRet.getErrcode());
            TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
            return;
        }
        
        int cpType = cpRet.getResultObj();
        int inNum = 0;
        int outNum = 0;
        // Counts come from setInWaveNum and setOutWaveNum, and, as in the flexible-grid step, only
        // when template bit 0x100 is set.
        if (0 != (this.attrTemplate & 0x100))
        {
            if (asn.portAttr.linePortAttr != null) {
                if (asn.portAttr.linePortAttr.setInWaveNum != null) {
                    inNum = asn.portAttr.linePortAttr.setInWaveNum.size();
                }
                if (asn.portAttr.linePortAttr.setOutWaveNum != null) {
                    outNum = asn.portAttr.linePortAttr.setOutWaveNum.size();
                }
            }
        }
        logger.info("setInWaveNum size is " + inNum + ", setOutWaveNum size is " + outNum);
        // 收发均未设置时不下发
        if ((0 == inNum) && (0 == outNum))
        {
            return;
        }
        
        // The single-entry rule is checked before workBand, and a list of two entries is reported
        // with the same code as a missing workBand.
        if ((inNum > 1) || (outNum > 1))
        {
            // 每个方向最多只能设置一个波长
            QAsnErrInfo asnErr =
                TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                    6, "",
                    1090646016);
            TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
            return;
        }
        
        // workBand is read only after the count checks, so a port with no wave numbers never
        // touches it. When a wave number is present without workBand, an error is recorded for
        // this port and no wavelength is sent.
        if (asn.portAttr.linePortAttr.workBand == null)
        {
            QAsnErrInfo asnErr =
                TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                    6, "",
                    1090646016);
            TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
            return;
        }
        int workBand = asn.portAttr.linePortAttr.workBand.intValue();
        
        boolean IsSupportOutwave = false;
        // Transmit support is probed with attribute 270338, the same code written below. If the
        // board lacks it, the transmit wavelength is skipped without an error.
        if (WdmCP_IF.isBoardSupportAttr(neID, cpType,
            270338))
        {
            IsSupportOutwave = true;
        }
        //下发给设备
        if (IsSupportOutwave
                && (1 == outNum))
        {
            // intValue keeps only the low 32 bits of the wave number before it is packed with
            // workBand; for example, workBand 2 and wave number 7 give (2 << 16) + 7 = 131079.
            BigInteger wavenum = (BigInteger) asn.portAttr.linePortAttr.setOutWaveNum.get(0);
            int genWaveNo = getGenWaveNo(workBand, wavenum.intValue());
            TESingleReturn ret =
                WdmCP_IF.setPortAttr(neID, slotID, portID,
                    270338,
                    genWaveNo);
            if (ret.errCode != 0) {
                QAsnErrInfo asnErr =
                    TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                        6, "", ret.errCode);
                logger.error("set W32PORT_ATTR_WAVELENTYPE to NE return "
                        + ret.errCode);
                TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
            }
        }
        
        //下发给设备
        if ((1 == inNum) && WdmCP_IF.isBoardSupportAttr(neID, cpType,
            W32PORT_ATTR_RECWAVELEN))
        {
            // Unlike the transmit side, support is probed only when exactly one receive entry
            // exists, using W32PORT_ATTR_RECWAVELEN. The wave number is packed the same way as on
            // the transmit side.
            BigInteger wavenum = (BigInteger) asn.portAttr.linePortAttr.setInWaveNum.get(0);
            int genWaveNo = getGenWaveNo(workBand, wavenum.intValue());
            TESingleReturn ret =
                WdmCP_IF.setPortAttr(neID, slotID, portID,
                    W32PORT_ATTR_RECWAVELEN,
                    genWaveNo);
            if (ret.errCode != 0)
            {
                QAsnErrInfo asnErr =
                    TEQErrorInfoUtil.getOtnBscfgError(neID, slotID, portID,
                        6, "", ret.errCode);
                logger.error("set W32PORT_ATTR_RECWAVELEN to NE return "
                             + ret.errCode);
                TEQErrorInfoUtil.addAsnErrInfo(rsp, asnErr);
            }
        }
    }
    
    // 获取单板类型
    private Result<Integer> getBoardType(int neID, int slotID) {
        // The board type defaults to 0 and is replaced only when the lookup succeeds and returns a
        // board. The lookup passes 0 as its second argument.
        int boardType = 0;
        Result<TETransBoard> ret =
            TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(neID, 0,
                slotID);
        if (ret.isSucess() && (ret.getResultObj() != null)) {
            boardType = ret.getResultObj().getType();
        }

        // The lookup's error code is carried over unchanged alongside the type, which stays 0 when
        // no board was returned.
        return new Result<Integer>(ret.getErrcode(), boardType);
    }
    
    /**
     * 获取多波的合成波长
     */
    public int getGenWaveNo(int waveBand, int realWaveNO)
    {
        // The band fills bit 16 and up, and only the low 16 bits of the wave number are kept.
        // Example: waveBand 3 and realWaveNO 70000 give 196608 + 4464 = 201072. A band of 32768 or
        // more reaches the sign bit and makes the result negative.
        return (waveBand << 0x10) + (realWaveNO & 0xFFFF);
    }
}
