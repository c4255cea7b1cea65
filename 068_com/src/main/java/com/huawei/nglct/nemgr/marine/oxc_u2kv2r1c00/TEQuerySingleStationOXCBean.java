/*
 * Turns a single station's OXC records into display rows. The constructor fills the inherited
 * lookup maps that turn band, manual-mode and service-source codes into names or resource keys.
 * convertOXCDataToRowData then walks the record list, looks up each record's source and sink
 * boards on the network element, and adds one RowParams per record to the output's business
 * parameters. A wavelength number is looked up only for records with a bandwidth of exactly 50000;
 * otherwise "/" is shown. Every instance has its maps filled by the constructor before any
 * conversion can run.
 */
package com.huawei.nglct.nemgr.marine.oxc_u2kv2r1c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.marine.oxc.TEOXCDataBean;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEQuerySingleStationOXCSuperBean;
import com.huawei.nglct.nemgr.marine.oxc.TEWDMOXCCommon;

import java.util.ArrayList;

/**
 * 查询单站OXC bean
 *
 */
public class TEQuerySingleStationOXCBean extends TEQuerySingleStationOXCSuperBean {
    /**
     * bean构造函数
     *
     */
    public TEQuerySingleStationOXCBean() {
        // Band codes are keyed by their decimal string because the lookups below convert the
        // record's int band ID with String.valueOf. A band ID outside 0 to 10 returns null, which
        // the + "" concatenation turns into the text "null".
        bandMap.put("0", "CAndL");
        bandMap.put("1", "C");
        bandMap.put("2", "L");
        bandMap.put("3", "C32");
        bandMap.put("4", "RAMANC");
        bandMap.put("5", "RAMANL");
        bandMap.put("6", "CWDM");
        bandMap.put("7", "SMC");
        bandMap.put("8", "C96A");
        bandMap.put("9", "C96B");
        bandMap.put("10", "C192");
        // Codes 0 and 2 both map to the manual-model key and 1 maps to the auto-model key. These
        // values are resource keys passed to resourceUtil.getString, not display text.
        manualMap.put("2", "manualmodel");
        manualMap.put("1", "automodel");
        manualMap.put("0", "manualmodel");
        // Service-source codes 0 and 1 are the only keys. convertOXCDataToRowData calls toString
        // on the lookup result, so each record is expected to carry one of them.
        ssMap.put("0", "hand");
        ssMap.put("1", "itg");
    }

    @Override
    protected void convertOXCDataToRowData(Datainterface output, ArrayList eventList, int neid) {
        // The element and both singleton managers are fetched once, outside the loop, and reused
        // for every record. ne must exist for neid, and every slot a record names must hold a
        // board, because their names and types are read directly.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        RowParams rowparams = null;
        int size = eventList.size();
        for(int i = 0;i < size;i++) {
            TEOXCDataBean record = (TEOXCDataBean) eventList.get(i);
            // A fresh RowParams is made per record, so each record becomes exactly one output row,
            // appended in list order.
            rowparams = new RowParams();
            rowparams.addParam("oxcid", record.getOxcID() + "");// OXC号
            TEBoard srcBoard = ne.getBoard(record.getSrcSlotID());// 源板卡对象
            rowparams.addParam("srcSlotId", String.valueOf(record.getSrcSlotID()));
            rowparams.addParam("srcSlot",
                TEWDMOXCCommon.getName(neid, record.getSrcSlotID(), srcBoard.getBoardName()));// 源板卡
            String srcPortName = cfgMgr.getPortName(neid, record.getSrcSlotID(), srcBoard.getBoardType(),
                record.getSrcPortID());
            rowparams.addParam("srcPort", srcPortName);// 源端口
            rowparams.addParam("srcBand", record.getSrcBandID() + "");// 源波段id
            rowparams.addParam("srcBandName", bandMap.get(String.valueOf(record.getSrcBandID())) + "");// 源波段名称
            int srcBand = record.getSrcBandID();
            // The center frequency is divided by 1000 before the wavelength-table lookup, so
            // 193100000 becomes 193100. The full, undivided value still goes to
            // getGridLessShowWavelenth and to the srcCenterFreq param.
            int srcWaveFreq = record.getSrcCenterFreq() / 1000;
            int srcBandWidth = record.getSrcBandWidth();
            int srcwaveNo = -1;
            // Only a bandwidth of exactly 50000 gets a table lookup. Any other width leaves
            // srcwaveNo at -1, which is shown as "/" and is also passed on to
            // getGridLessShowWavelenth.
            if(srcBandWidth == 50000) {
                srcwaveNo = waveLeninfo.getWaveNoByFrequency(srcBand, srcWaveFreq);
            }
            String srcWaveLenInfo = "/";
            if(srcwaveNo != -1) {
                srcWaveLenInfo = String.valueOf(srcwaveNo);
            }
            rowparams.addParam("srcWaveLenNO", srcWaveLenInfo);// 源波长序号
            String waveLength = TEWDMOXCCommon.getGridLessShowWavelenth(srcBand, record.getSrcCenterFreq(), srcBandWidth,
                srcwaveNo);
            rowparams.addParam("srcWaveLen", waveLength);// 源波长
            rowparams.addParam("srcCenterFreq", String.valueOf(record.getSrcCenterFreq()));// 源中心频率
            rowparams.addParam("srcBandWidth", String.valueOf(record.getSrcBandWidth()));// 源带宽
            TEBoard sinkBoard = ne.getBoard(record.getSinkSlotID());// 宿板卡对象
            // The source side passes getBoardName, but the sink slot label is built from the
            // board's type name.
            String sinkBdTypeName = sinkBoard.getBoardTypeName();
            rowparams.addParam("sinkSlotId", String.valueOf(record.getSinkSlotID()));
            rowparams.addParam("sinkSlot",
                TEWDMOXCCommon.getName(neid, record.getSinkSlotID(), sinkBdTypeName));// 宿板卡
            String sinkPortName = cfgMgr.getPortName(neid, record.getSinkSlotID(), sinkBoard.getBoardType(),
                record.getSinkPortID());
            rowparams.addParam("sinkPort", sinkPortName);// 宿端口
            rowparams.addParam("sinkBand", record.getSinkBandID() + "");// 宿波段id
            rowparams.addParam("sinkBandName", bandMap.get(String.valueOf(record.getSinkBandID())) + "");// 宿波段名称
            int snkBand = record.getSinkBandID();
            // The sink side uses the same scaling and the same 50000-width rule. For example,
            // width 50000 with center 193100000 is looked up as 193100, while width 37500 shows
            // "/" and does no lookup.
            int snkWaveFreq = record.getSinkCenterFreq() / 1000;
            int snkwaveNo = -1;


            int snkBandWidth = record.getSinkBandWidth();
            if(snkBandWidth == 50000) {
                snkwaveNo = waveLeninfo.getWaveNoByFrequency(snkBand, snkWaveFreq);
            }
            String snkWaveLenInfo = "/";
            if(snkwaveNo != -1) {
                snkWaveLenInfo = String.valueOf(snkwaveNo);
            }
            rowparams.addParam("sinkWaveLenNO", snkWaveLenInfo);// 宿波长序号
            String waveLengthSnk = TEWDMOXCCommon.getGridLessShowWavelenth(snkBand, record.getSinkCenterFreq(),
                snkBandWidth, snkwaveNo);
            rowparams.addParam("sinkWaveLen", waveLengthSnk);// 宿波长
            rowparams.addParam("sinkCenterFreq", String.valueOf(record.getSinkCenterFreq()));// 宿中心频率
            rowparams.addParam("sinkBandWidth", String.valueOf(record.getSinkBandWidth()));// 宿带宽
            rowparams.addParam("belongoxcid", record.getBelongOXCID() + "");// 所属OXC号
            rowparams.addParam("manual", record.getManual() + "");// 是否人工
            // The manual code is first mapped to a resource key and then localized. Only the three
            // codes in manualMap are handled here.
            rowparams.addParam("manualName",
                resourceUtil.getString(manualMap.get(String.valueOf(record.getManual())).toString()) + "");// 人工模型标签
            rowparams.addParam("serviceSource", record.getSerSource() + "");// 业务来源
            rowparams.addParam("serviceSourceName",
                resourceUtil.getString(ssMap.get(String.valueOf(record.getSerSource())).toString()) + "");// 业务来源标签
            // The row is flagged as a PID OXC when either board has one of the three listed type
            // codes. It is also flagged when the source board type alone supports the named
            // special attribute; the sink board type is not checked against that attribute.
            if(srcBoard.getBoardType() == 1542 || srcBoard.getBoardType() == 2213 || srcBoard.getBoardType() == 2430
                || sinkBoard.getBoardType() == 1542 || sinkBoard.getBoardType() == 2213
                || sinkBoard.getBoardType() == 2430
                || TESpecialAttrMgr.getInstance().isCPSupportByType(srcBoard.getBoardType(),
                    "TE_FUNC_CFG_WDM_OXC", "OTN_ATTR_SUPPORT_PID_AND_OXCSRC")) {
                rowparams.addParam("isPIDoxc", "true");
            } else {
                rowparams.addParam("isPIDoxc", "false");
            }

            // Rows are added directly to the caller's output, so its business params must already
            // be set before this method is called.
            output.getBussinessParams().addRowParams(rowparams);
        }
    }
}
