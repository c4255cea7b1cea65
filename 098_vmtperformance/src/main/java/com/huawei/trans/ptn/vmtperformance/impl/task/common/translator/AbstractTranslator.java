/*
 * Turns InstancePara values into performance MOs and back. encode picks one of four paths from the
 * parameter's query flags. Each path copies the caller's extra map, adds location keys, and
 * appends MOs created by getMoTypeIns to the shared result list. encodeAll runs encode for each
 * parameter into that one list. decode builds a device or board level parameter when the MO
 * carries no instance type and name, and otherwise hands the MO to InstanceConvert.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common.translator;

import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base translator between instance parameters and performance MOs.
 */
public abstract class AbstractTranslator<MOType extends PerformData>
        implements ITranslator<MOType>
{

    @Override
    public void encode(final InstancePara insPara, final List<MOType> rst,
            final Map<String, String> ex)
    {
        // Flags are tested in this order, so when several are set, the earliest match alone
        // decides the path.
        if (insPara.isOnlyNeQuery())
        {
            // 只部分网元级, 只下发网元级网元ID和表示字符串
            onlyNeQuery(insPara, rst, ex);
        }
        else if (insPara.isNeQuery())
        {
            // 网元级, 下发网元下各单板，以及网元ID和表示字符串
            neQuery(insPara, rst, ex);
        }
        else if (insPara.isAllBoardQuery())
        {
            // 批量单板性能
            boardQuery(insPara, rst, ex);
        }
        else
        {
            // 其他所有场合，按照该条记录下发一条
            insQuery(insPara, rst, ex);
        }
    }

    /**
     * One parameter may expand into several instances, and each instance may encode into several
     * PerformData records; one MO is added per record. The MO receives only the copied parameter
     * keys, not the record itself.
     */
    public void insQuery(final InstancePara insPara, final List<MOType> rst,
            final Map<String, String> ex)
    {
        List<InstancePara> objs = new ArrayList<InstancePara>();
        InstanceExpand.expandInsPara(insPara, objs);
        for (InstancePara obj : objs)
        {
            List<PerformData> tmpList = InstanceConvert.encode(obj);
            for (PerformData data : tmpList)
            {
                MOType ins = getMoTypeIns();
                Map<String, String> tmpMap = new HashMap<String, String>();
                tmpMap.putAll(ex);
                // neid and devID are both written, each taken from the encoded record.
                tmpMap.put("neid", String.valueOf(data.neid));
                tmpMap.put("devID", String.valueOf(data.getDevID()));
                tmpMap.put("instanceTypeName", data.getInstanceTypeName());
                tmpMap.put("instanceName", data.getInstanceName());
                ins.setParas(tmpMap);
                rst.add(ins);
            }
        }
    }

    /**
     * The map is handed to the MO as given, without copying; neQuery routes its board MOs through
     * here, so a subclass can override how they are filled.
     */
    public void makeMo(final Map<String, String> ex, final MOType mo)
    {
        mo.setParas(ex);
    }

    /**
     * Adds exactly one MO, addressed by device ID only.
     */
    public void onlyNeQuery(final InstancePara insPara,
            final List<MOType> rst, final Map<String, String> ex)
    {
        Map<String, String> tmpMap = new HashMap<String, String>();
        tmpMap.putAll(ex);
        tmpMap.put("devID", String.valueOf(insPara.neID));
        // prevent NULL exceptions
        tmpMap.put("instanceTypeName", "clksync");// 设为clksync,保证不会与其他指标相同
        MOType ins = getMoTypeIns();
        ins.setParas(tmpMap);
        rst.add(ins);
    }

    public void neQuery(final InstancePara insPara, final List<MOType> rst,
            final Map<String, String> ex)
    {
        // One MO is added per board of the device, then one device-level MO; a device with 3
        // boards yields 4 MOs.
        List<TETransBoard> boards =
                InstanceExpand.getBoardByNe(insPara.neID);
        for (TETransBoard board : boards)
        {
            Map<String, String> tmpMap = new HashMap<String, String>();
            tmpMap.putAll(ex);
            tmpMap.put("devID", String.valueOf(board.getNeid()));
            tmpMap.put("chassis", String.valueOf(board.getSubrackid()));
            tmpMap.put("board", String.valueOf(board.getSlotid()));
            MOType ins = getMoTypeIns();
            makeMo(tmpMap, ins);
            rst.add(ins);
        }
        // The device-level MO always comes after the board MOs, even when the device has no
        // boards.
        Map<String, String> tmpMap = new HashMap<String, String>();
        tmpMap.putAll(ex);
        tmpMap.put("devID", String.valueOf(insPara.neID));
        // prevent NULL exceptions
        tmpMap.put("instanceTypeName", "clksync");// 设为clksync,保证不会与其他指标相同
        MOType ins = getMoTypeIns();
        ins.setParas(tmpMap);
        rst.add(ins);
    }

    /**
     * Adds a single MO for the board named by the parameter's device, subrack and slot IDs, with
     * no instance expansion.
     */
    public void boardQuery(final InstancePara insPara, final List<MOType> rst,
            final Map<String, String> ex)
    {
        // Like the other paths, this copies the caller's ex map so the per-MO keys stay with
        // this MO only.
        Map<String, String> tmpMap = new HashMap<String, String>();
        tmpMap.putAll(ex);
        tmpMap.put("devID", String.valueOf(insPara.neID));
        tmpMap.put("chassis", String.valueOf(insPara.subrackID));
        tmpMap.put("board", String.valueOf(insPara.slotID));
        MOType ins = getMoTypeIns();
        ins.setParas(tmpMap);
        rst.add(ins);
    }

    /**
     * Every path calls this once for each MO it adds, so each call needs to return a separate
     * object for the MOs to keep their own parameter maps.
     */
    public abstract MOType getMoTypeIns();

    @Override
    public void encodeAll(final List<InstancePara> insParas,
            final List<MOType> rst, final Map<String, String> ex)
    {
        // rst is not cleared, so MOs accumulate after any already present, in the order of
        // insParas.
        for (InstancePara insPara : insParas)
            this.encode(insPara, rst, ex);
    }

    @Override
    public InstancePara decode(final MOType mo)
    {
        PerformData data = (PerformData) mo;
        InstancePara para = new InstancePara();
        String insType = data.getInstanceTypeName();
        String insName = data.getInstanceName();
        // Matches when either value is null, when both are empty, or when both are "NULL". A type
        // of "" with name "x" does not match and goes to InstanceConvert.
        if ((insType == null)
                || (insName == null)
                || ((insType.isEmpty()) && (insName.isEmpty()))
                || ((insType.equals("NULL")) && (insName.equals("NULL"))))
        {
            para.neID = data.getDevID();
            para.oneID = -1;// InvalidOneID
            para.portID = (byte) 0;
            // With a board present, the slot comes from it and the board type is looked up from
            // the device ID and board; without one, both are 0.
            if (mo.getBoard() != null)
            {
                para.slotID = data.getBoard();
                para.cptype =
                        BoardUtil.getBoardTypeID(mo.getDevID(), 0,
                                mo.getBoard());
            }
            else
            {
                para.slotID = (byte) 0;
                para.cptype = (byte) 0;
            }
            para.fbtype = 0;// Invalid fbtype
            para.nePathID = 0;// Invalid nePathID
            para.nmPathID = 0;// Invalid nmPathID
            para.ttpId = 0;
            return para;
        }
        // Any MO that names a real instance gets the full instance decoding instead.
        return InstanceConvert.decode(mo);
    }
}
