/*
 * Handles a trap reporting a port's new working band and wave number, read from event parameters
 * 1, 3, 4 and 5 as slot, port, band name and wave number. handleWaveChange saves the band and wave
 * number on fixed-grid ports and a center frequency on flexible-grid ports. In each case it also
 * updates the matching receive attributes when they equaled the transmit ones. It then queries the
 * port's attributes with a fixed template, converts them into an ASN port info list and sends that
 * list as a reliable event when the list is not empty.
 */
package com.huawei.nglct.nemgr.otn.notice.pub;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEGetOtnPortInfoHandler;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEOtnPortAdapter;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEOtnPortConvert;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.TECPPortAttrInfo;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 工作波段变化Trap处理
 */
public class TEWorkLamBandChangeEventHandler implements IEventHandler
{
    /**
     * Event ID this handler reacts to; handleEvent ignores every other ID.
     */
    private static final int NSEVT_CFG_ITG_WORKLAMBDA_CHANGE_EX = 166596619;

    /**
     *  physicalPort属性-工作波长 
     */
    public static final String PORTATTR_WDMNO = "W32PORT_ATTR_CFGWAVELENTYPE";

    /**
     *  board属性-工作频段 
     */
    public static final String PORTATTR_WORKBAND = "W32BRD_ATTR_CFGWDMTYPE";

    /**
     * 波道属性- CFG_FREQWIDTH
     */
    public static final String PORTATTR_FREQWIDTH = "W32PORT_ATTR_CFG_FREQWIDTH";

    /**
     * 波道属性- CFG_MIDFREQ
     */
    public static final String PORTATTR_MIDFREQ = "W32PORT_ATTR_CFG_MIDFREQ";

    /**
     * Maps band codes to the band names carried in the event; convertToWorkBandByStr searches the
     * values case-insensitively to get the code back. Codes 8 and 11 to 0xfe have no entry.
     */
    private static Map<Integer, String> workBandMap = new HashMap<Integer, String>();
    static
    {
        workBandMap.put(0, "candlband");
        workBandMap.put(1, "cband");
        workBandMap.put(2, "lband");
        workBandMap.put(3, "oldw32");
        workBandMap.put(4, "lammancband");
        workBandMap.put(5, "lammanlband");
        workBandMap.put(6, "cwdmband");
        workBandMap.put(7, "smc_band");
        workBandMap.put(9, "C96B");
        workBandMap.put(10, "C192");
        workBandMap.put(0xff, "unknownband");

    }

    private final Logger logger = LoggerFactory.getLogger(TEWorkLamBandChangeEventHandler.class);

    private static final int PARAM_MIN_SIZE = 3;

    /**
     * 处理EVENT
     *
     * @param event 告警数据
     * @see com.huawei.core.alarm.overqx.eventhandler.IEventHandler#handleEvent(com.huawei.core.alarm.overqx.buffer.almbuffer.EventData)
     */
    @Override
    public void handleEvent(EventData event)
    {
        // 工作波长变化事件
        if (event.getAEID() == NSEVT_CFG_ITG_WORKLAMBDA_CHANGE_EX)
        {
            logger.info("TEWorkLamBandChangeEventHandler recieve trap eventID=" + event.getAEID()
                        + " neID=" + event.getNeID() + " SN=" + event.getEqSerial());
            if (!event.isParamInvalid(PARAM_MIN_SIZE))
            {
                logger.error("Event param size less than " + PARAM_MIN_SIZE);
                return;
            }

            // Any exception from the handling is logged here, so none reaches the caller of
            // handleEvent.
            try
            {
                handleWaveChange(event);
            }
            catch (Exception e1)
            {
                logger.error("NSEVT_ION_TEM_TRAIL_CHANGE_USPR9 have exception", e1);
            }
        }
    }

    /**
     * 处理波长变化上报事件
     * @param event 事件数据
     */
    private void handleWaveChange(EventData event)
    {
        int neid = event.getNeID();
        int slotid = event.getParamInt(1);
        int port = event.getParamInt(3);
        // The band name in parameter 4 is trimmed before it is matched, so surrounding spaces do
        // not cause a fall back to the default code.
        int bandType = convertToWorkBandByStr(event.getParamString(4).trim());
        int waveno = event.getParamInt(5);
        int feq = 0;

        // Port key built from NE, slot and port, with 0 and 0xff in the other positions; every
        // save below goes through this object.
        TETransPort pt = new TETransPort(neid, 0, slotid, 0xff, port);

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        // 区分是否是柔性栅格
        boolean isFlexgridWave = TEGenCfgDataMgr.getInstance()
            .isSupportAttr(neid, boardType, port, "W32PORT_ATTR_MIDFREQ");
        boolean isStandWave = TEGenCfgDataMgr.getInstance()
            .isSupportAttr(neid, boardType, port, PORTATTR_WDMNO);
        // Both flags come from the board's attribute support, and a port may support both, so both
        // blocks below can run for one event.
        if (isStandWave)
        {
            // 只有收发协同的波长以及波段才需要同步接收属性
            if (pt.getDynamicAttr(PORTATTR_WORKBAND)
                .equals(pt.getDynamicAttr("W32PORT_ATTR_RECWAVETYPE"))
                && pt.getDynamicAttr(PORTATTR_WDMNO).equals(pt.getDynamicAttr("W32PORT_ATTR_RECWAVELEN")))
            {
                // Receive band and wave are copied only when they matched the transmit ones. The
                // comparison runs before the transmit values are saved below, so it compares the
                // values held before this event.
                savePathBaseAttrToDB(pt, "W32PORT_ATTR_RECWAVETYPE", String.valueOf(bandType));
                savePathBaseAttrToDB(pt, "W32PORT_ATTR_RECWAVELEN", String.valueOf(waveno));
            }
            savePathBaseAttrToDB(pt, PORTATTR_WORKBAND, String.valueOf(bandType));
            savePathBaseAttrToDB(pt, PORTATTR_WDMNO, String.valueOf(waveno));
        }
        // On a flexible-grid port in band code 1, the frequency width is set to 50000 before the
        // frequency block runs.
        if (isFlexgridWave && 1 == bandType)
        {
            savePathBaseAttrToDB(pt, PORTATTR_FREQWIDTH, "50000");
        }

        // 柔性栅格时按波号换算中心频率并保存
        if (isFlexgridWave)
        {
            // Example: wave number 2 gives 196100000 - 2 * 50000 = 196000000.
            feq = getFrequencyByWaveNo(waveno);
            if (pt.getDynamicAttr(PORTATTR_FREQWIDTH).equals(
                pt.getDynamicAttr("W32PORT_ATTR_RECFREQWIDTH"))
                && pt.getDynamicAttr(PORTATTR_MIDFREQ).equals(
                    pt.getDynamicAttr("W32PORT_ATTR_RECMIDFREQ")))
            {
                // As in the fixed-grid case, the receive width and frequency follow only when they
                // matched the transmit ones; the receive width is set to the same 50000.
                savePathBaseAttrToDB(pt, "W32PORT_ATTR_RECFREQWIDTH", "50000");
                savePathBaseAttrToDB(pt, "W32PORT_ATTR_RECMIDFREQ", String.valueOf(feq));
            }
            savePathBaseAttrToDB(pt, PORTATTR_MIDFREQ, String.valueOf(feq));
        }

        QAsnSetOTNPortInfoReq ntf = new QAsnSetOTNPortInfoReq();
        AsnUtil.setDefaultAsnValue(ntf);
        // The template is 0x100 | 0x800 = 0x900, and this same value selects both the reported
        // attributes and the attributes queried below.
        int template = setPortAttrTemplate();
        ntf.attrTemplate = TEOtnPortConvert.setAttrTemplate(template);// 上报 相关属性

        getPortsDetailInf(pt, template, ntf.portInfoList);// 拿到 相关属性

        // The list gets no entries when the port query fails, and then nothing is sent.
        if (!ntf.portInfoList.isEmpty())
        {
            TEEventSender.sendReliableEvent(ntf, 2621642);
        }
    }

    /**
     * Asks the port adapter for the port's attributes limited to the template bits and, on
     * success, appends them to asnList in ASN form; on failure it leaves asnList unchanged.
     */
    private void getPortsDetailInf(TETransPort port, int template, QAsnOTNPortInfoList asnList)
    {
        Result<Vector<TECPPortAttrInfo>> ret = TEOtnPortAdapter.getInstance().getPortAttr(port.getDevID(),
            port.getSlotid(), port.getPortid(), template, true);
        if (ret.isSucess())
        {
            TEGetOtnPortInfoHandler mgr = new TEGetOtnPortInfoHandler(-1);
            mgr.toAsnList(asnList, ret.getResultObj(), template);
        }
    }

    /**
     * 获取属性模板
     * @return 模板
     */
    private int setPortAttrTemplate()
    {
        int template = 0;
        template = template | 0x100;

        template = template | 0x800;
        return template;
    }

    /**
     * Linear map: 196100000 at wave 0, then 50000 less per wave number; wave numbers above 3922
     * give results below zero.
     */
    private int getFrequencyByWaveNo(int waveno)
    {
        int feqbase = 196100000 - waveno * 50000;
        return feqbase;
    }

    /**
     * 将map的string属性中的工作波段类型属性转化为int
     * @param value 需要转化的string波段类型属性
     * @return int波段类型
     * 
     */
    private int convertToWorkBandByStr(String value)
    {
        // A name with no match yields 1. Example: "LBand" matches "lband" and gives 2, while
        // "xband" gives 1. The values are unique, so the map's iteration order does not change the
        // result.
        int res = 1;// 默认cband

        for (Map.Entry<Integer, String> ety : workBandMap.entrySet())
        {
            if (value.equalsIgnoreCase(ety.getValue()))
            {
                res = ety.getKey();
                break;
            }
        }
        return res;
    }

    /**
     * Wraps the port in a new path object with path ID 1 and sets one dynamic attribute on it; no
     * existing path object is looked up.
     */
    private void savePathBaseAttrToDB(TETransPort pt, String attrID, String val)
    {
        TEOTNPathObj pathObj = new TEOTNPathObj(pt);
        pathObj.setPathID(1);
        pathObj.setDynamicAttr(attrID, String.valueOf(val));
    }

}
