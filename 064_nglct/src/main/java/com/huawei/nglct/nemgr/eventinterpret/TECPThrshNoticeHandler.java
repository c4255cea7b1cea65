/*
 * Handles performance threshold-crossing notices, but only for network elements managed by the
 * current instance. Each output's parts are read by fixed index into a TECPPfmThrCrsData record.
 * ucType 1 adds the record to the element's threshold list unless an equal one is already there.
 * ucType 3 finds the equal stored record and marks it finished with an end time. Matching uses the
 * record's equals through Vector.contains and indexOf, so the fields set before the lookup decide
 * which crossing a clear closes.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEPartitionMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nemgr.necommon.performance.TECPPfmThrCrsData;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Vector;

/**
 * 功能描述：性能门限越限通知处理
 */
public class TECPThrshNoticeHandler implements NoticeHandler
{

    /**
     * partType 4 PeId
     */
    private static final int PEID_INDEXT = 3;

    /**
     * partType 4 period
     */
    private static final int PEROID_INDEXT = 4;

    /**
     * partType 4 UcType
     */
    private static final int UCTYPE_INDEXT = 5;

    /**
     * partType 4 PeValue
     */
    private static final int PEVALUE_INDEXT = 6;

    /**
     * partType 4 CrsTime
     */
    private static final int CRSTIME_INDEXT = 7;

    /**
     * partType 4 ObjType
     */
    private static final int OBJTYPE_INDEXT = 9;

    /**
     * partType 4 TextLen
     */
    private static final int TEXTLEN_INDEXT = 10;

    /**
     * partType 4 TextParam
     */
    private static final int TEXTPARAM_INDEXT = 11;

    /**
     * 处理超限告警
     */
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // 只处理当前实例管理的网元
        if (!TENEPartitionMgr.isCurrentWebtransInstanceNE(neID))
        {
            // Elements belonging to another instance are ignored entirely.
            return;
        }
        // Reads the element from the cache; a missing element or a missing threshold list ends
        // handling with no error.
        TENE neObj = TENEListMgr.getInstance().getNEFromCache(neID);
        if (neObj == null)
        {
            return;
        }
        Vector<Object> cpThrshList = neObj.getCpThrshDataList();
        if (cpThrshList == null)
        {
            return;
        }
        Output[] outputArr = oper.getOutput();
        int peid = -1;
        int period = -1;
        int ucType = -1;
        int objType = -1;
        int textLen = -1;
        String textParam = "";
        String crsTime = "";
        double peValue = 0.0;
        // Declared outside the loop, so an output whose event lookup fails reuses the unit from an
        // earlier output in the same operation.
        double m_dUnit = 1.0;
        TECPPfmThrCrsData record = null;
        TEPfmBsEvent event = null;
        try
        {
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                // Parts are read by position. A missing part or a non-numeric value throws, the
                // catch below logs it, and the remaining outputs are skipped.
                peid = Integer.parseInt(outputArr[i].getPart(PEID_INDEXT).getValue());
                period = Integer.parseInt(outputArr[i].getPart(PEROID_INDEXT).getValue());
                ucType = Integer.parseInt(outputArr[i].getPart(UCTYPE_INDEXT).getValue());
                objType = Integer.parseInt(outputArr[i].getPart(OBJTYPE_INDEXT).getValue());
                textLen = Integer.parseInt(outputArr[i].getPart(TEXTLEN_INDEXT).getValue());
                textParam = outputArr[i].getPart(TEXTPARAM_INDEXT).getValue();
                crsTime = TEDateUtils.byteStrToDateStr(outputArr[i].getPart(CRSTIME_INDEXT).getValue());
                // The value part is turned into bytes, read as a long from offset 0, and then
                // scaled by the element's rules for this performance ID.
                peValue =
                    TEPfmUtility.qx5ValuePfmValue(neID, IOStreamConvertor.readLong(
                        IOStreamConvertor.getByteArrayFromString(outputArr[i].getPart(PEVALUE_INDEXT).getValue()),
                        0), peid);
                record = new TECPPfmThrCrsData();
                record.setPeid(peid);
                record.setPeriod(period);
                record.setUcType(ucType);
                record.setPeValue(peValue);
                record.setObjType(objType);
                record.setTextLen(textLen);
                record.setTextParam(textParam);
                if (ucType == 1)
                {
                    // When no event is known for the ID, the name falls back to the ID's digits,
                    // for example "42", and the unit stays at its current value.
                    event = TEPfmUtility.getPfmBsEvent(neID, 0, peid);
                    if (null == event)
                    {
                        record.setPeName("" + peid);
                    }
                    else
                    {
                        record.setPeName(event.getPeName());
                        m_dUnit = event.m_dUnit;
                    }

                    record.setStartTime(crsTime);
                    record.setM_dUnit(m_dUnit);
                    // Start time and unit are set before the duplicate check, so they count toward
                    // equality if equals compares them.
                    if (!(cpThrshList.contains(record)))
                    {
                        cpThrshList.add(record);
                    }
                }
                else if (ucType == 3)
                {
                    // The record built from the notice serves only as a search key. On a match the
                    // stored record is updated in place; with no match, or with a ucType other
                    // than 1 or 3, nothing changes.
                    int index = cpThrshList.indexOf(record);
                    if (index >= 0)
                    {
                        record = (TECPPfmThrCrsData)cpThrshList.get(index);
                        record.setEndTime(crsTime);
                        record.setUcType(ucType);
                        record.setFinishFlg(true);
                    }

                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("handleNotice Error!", e);
        }

    }
}
