/*
 * Converts between instance parameters and PfmHistoryMethod query entries for history performance
 * data. encode turns one InstancePara into the entries to query. An NE-wide query gives one entry
 * per board plus a clock-sync entry, and an all-board query gives one board entry. Otherwise there
 * is one entry per PerformData that the expanded instances map to. decode goes the other way: it
 * rebuilds an AsnfbKey from the device and board of a board-level entry, or by parsing the
 * instance type and name and looking up the board.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryMethod;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class HistoryDataMoTranslator {
    private static int defaultSubrackID = 0;
    private static int defaultOneID = -1;

    /**
     * For an NE-wide query, the per-board entries come first, followed by the clock-sync entry.
     * Board-level entries carry "NULL" as both instance type and name, which decode recognises as
     * board-level.
     */
    public static List<PfmHistoryMethod> encode(InstancePara insPara) {
        List<PfmHistoryMethod> result = new ArrayList<PfmHistoryMethod>();

        // Each board entry keeps the request's subrack ID, while its slot comes from that board of
        // the NE.
        if (insPara.isNeQuery()) {
            List<TETransBoard> boards = InstanceExpand.getBoardByNe(insPara.neID);
            for (TETransBoard board : boards) {

                PfmHistoryMethod temp = new PfmHistoryMethod();
                temp.setDevID(insPara.neID);
                temp.setChassis(insPara.subrackID);
                temp.setBoard(board.getSlotid());

                temp.setInstanceName("NULL");
                temp.setInstanceTypeName("NULL");

                temp.setSubcard(-1);
                temp.setPort(-1);

                result.add(temp);
            }

            // 请求网元的时间同步性能数据
            PfmHistoryMethod temp = new PfmHistoryMethod();
            temp.setDevID(insPara.neID);

            temp.setInstanceTypeName("clksync");
            temp.setInstanceName("NULL");

            temp.setChassis(-1);
            temp.setBoard(-1);
            temp.setSubcard(-1);
            temp.setPort(-1);

            result.add(temp);
        } else if (insPara.isAllBoardQuery()) {
            PfmHistoryMethod temp = new PfmHistoryMethod();
            temp.setDevID(insPara.neID);
            temp.setChassis(insPara.subrackID);
            temp.setBoard(insPara.slotID);

            temp.setInstanceName("NULL");
            temp.setInstanceTypeName("NULL");

            temp.setSubcard(-1);
            temp.setPort(-1);

            result.add(temp);

        } else {

            // Specific instances are expanded first, and each expanded instance can map to several
            // PerformData entries, each becoming its own query entry.
            List<InstancePara> objs = new ArrayList<InstancePara>();
            InstanceExpand.expandInsPara(insPara, objs);
            for (InstancePara obj : objs) {
                List<PerformData> tmpList = InstanceConvert.encode(obj);

                for (PerformData data : tmpList) {
                    PfmHistoryMethod tmp = new PfmHistoryMethod();
                    tmp.setDevID(data.neid);
                    tmp.setInstanceTypeName(data.getInstanceTypeName());
                    // Commas in the instance name are escaped with a backslash, so a,b becomes
                    // a\,b.
                    tmp.setInstanceName(data.getInstanceName().replace(",", "\\,"));

                    tmp.setChassis(-1);
                    tmp.setBoard(-1);
                    tmp.setSubcard(-1);
                    tmp.setPort(-1);
                    result.add(tmp);
                }
            }

        }
        return result;
    }

    /**
     * 将网管对象ID 转化为近端使用的对象ID
     */
    public static AsnfbKey decode(int neid, PfmHistoryMethod mo) {

        AsnfbKey result = new AsnfbKey();

        String insType = mo.getInstanceTypeName();
        String insName = mo.getInstanceName();
        // Uses the same board-level test that encode's "NULL" entries satisfy. These keys take the
        // NE ID from the entry's device ID, not from the neid argument.
        if (insType == null || insName == null || (insType.isEmpty() && insName.isEmpty())
                || (insType.equals("NULL") && insName.equals("NULL"))) {
            result.neID = BigInteger.valueOf(mo.getDevID().intValue());
            result.oneID = BigInteger.valueOf(defaultOneID);
            result.portID = BigInteger.ZERO;
            if (mo.getBoard() != null) {
                result.slotID = BigInteger.valueOf(mo.getBoard().intValue());
                result.cpType = BigInteger.valueOf(BoardUtil.getBoardTypeID(mo.getDevID(), 0, mo.getBoard()));
            } else {
                result.slotID = BigInteger.ZERO;
                result.cpType = BigInteger.ZERO;
            }
            result.fbType = BigInteger.ZERO;
            result.fbID1 = BigInteger.ZERO;
            result.fbID2 = BigInteger.ZERO;
        } else {

            // Instance entries are parsed back to an InstancePara, and the key is then built from
            // neid and the board found at the parsed subrack and slot.
            InstancePara para = InsManager.decode(insType, insName);

            int fbtype = 0;

            // 子架号为-1时使用默认子架号
            int subrackID = defaultSubrackID;
            if (para.subrackID != -1) {
                subrackID = para.subrackID;
            }
            result.oneID = BigInteger.valueOf(defaultOneID);
            result.neID = BigInteger.valueOf(neid);
            // The combined slot ID comes from BoardUtil, using the defaulted subrack and the
            // parsed slot.
            result.slotID = BigInteger.valueOf(BoardUtil.getSlotID(subrackID, para.slotID));
            Result<TETransBoard> boardObj = TEServiceCenter.getTEMOService().getBoardBySlot(neid, subrackID,
                    para.slotID);
            // When the board lookup fails or finds no board, cpType is 0, and that 0 also feeds
            // the port ID conversion below.
            if (boardObj.isSucess() && boardObj.getResultObj() != null) {
                result.cpType = BigInteger.valueOf(boardObj.getResultObj().getType());
            } else {
                result.cpType = BigInteger.ZERO;
            }

            // 转换为单板抽象端口ID
            result.portID = BigInteger.valueOf(
                    TEQueryPortForDataMgr.getBoardAbstractPortID(neid, result.cpType.intValue(), para.portID));
            // fbID1 carries the parsed nmPathID, fbID2 is fixed at 0, and fbType is always 0 from
            // the local above.
            result.fbID1 = BigInteger.valueOf(para.nmPathID);
            result.fbID2 = BigInteger.ZERO;
            result.fbType = BigInteger.valueOf(fbtype);

        }

        return result;
    }

}
