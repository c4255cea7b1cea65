/*
 * Converts InstancePara queries into the PfmUatData objects used to query UAT data, and converts a
 * returned PfmUatData back into an AsnfbKey. encode chooses the scope. A whole NE becomes one
 * query per board found on it plus one clock-sync query, a whole board becomes one board query,
 * and anything narrower is expanded into instances and converted through InstanceConvert. decode
 * rebuilds a full key through InstanceConvert and AsnfbKeyConvert when instance names are present,
 * and otherwise builds a board- or NE-level key.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.uatevent;

import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.ptn.vmtperformance.impl.common.FBUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmUatData;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class UatDataMoTranslator {

    // 默认OneID
    private static int defaultOneID = 0;


    /**
     * 把InstancePara 转化为mo对象
     * 
     * @param insPara
     * @return
     */
    public static List<PfmUatData> encode(InstancePara insPara) {
        List<PfmUatData> result = new ArrayList<PfmUatData>();

        // 设备层查询
        if (insPara.isNeQuery()) {
            // 获取该网元下面的所有板卡
            List<TETransBoard> boards = InstanceExpand.getBoardByNe(insPara.neID);
            // 构建Manager层查询对象
            for (TETransBoard board : boards) {
                PfmUatData temp = new PfmUatData();
                temp.setDevID(insPara.neID);
                temp.setChassis(insPara.subrackID);
                temp.setBoard(board.getSlotid());
                result.add(temp);
            }

            // 添加Clk性能查询
            PfmUatData temp = new PfmUatData();
            temp.setDevID(insPara.neID);
            temp.setInstanceTypeName("clksync");
            result.add(temp);
        }
        // 板卡级别
        else if (insPara.isAllBoardQuery()) {
            PfmUatData temp = new PfmUatData();
            temp.setDevID(insPara.neID);
            temp.setChassis(insPara.subrackID);
            temp.setBoard(insPara.slotID);
            result.add(temp);
        } else {
            // 通道、部件级查询
            List<InstancePara> objs = new ArrayList<InstancePara>();
            // Narrower scopes are expanded into concrete instances; each PerformData they convert
            // to becomes one query carrying the request's NE ID.
            InstanceExpand.expandInsPara(insPara, objs);

            for (InstancePara obj : objs) {
                List<PerformData> tmpList = InstanceConvert.encode(obj);
                // 转换具体数据
                for (PerformData data : tmpList) {
                    PfmUatData tmp = new PfmUatData();
                    tmp.setDevID(insPara.neID);
                    tmp.setInstanceTypeName(data.getInstanceTypeName());
                    tmp.setInstanceName(data.getInstanceName());
                    result.add(tmp);
                }
            }
        }

        return result;
    }

    /**
     * 将MO对象转化为AsnfbKey
     * 
     * @param neid
     * @param mo
     * @return
     */
    public static AsnfbKey decode(int neid, PfmUatData mo) {
        AsnfbKey result = new AsnfbKey();
        String insType = mo.getInstanceTypeName();
        String insName = mo.getInstanceName();
        // perform is the same object as mo, so setting the device ID here also changes the
        // caller's PfmUatData.
        PerformData perform = mo;
        perform.setDevID(neid);
        // The function block type is computed on every call but is used only by the board- or
        // NE-level key below.
        int fbtype = FBUtil.getFB(perform);
        // 有性能实例名称
        if ((null != insType) && (null != insName)
                && (!(insType.isEmpty() && insName.isEmpty()))) {
            InstancePara para = InstanceConvert.decode(mo);
            // Replaces the freshly created key with the one built from the decoded InstancePara.
            result = AsnfbKeyConvert.decode(para);
        }else{
            result.neID = BigInteger.valueOf(mo.getDevID());
            result.oneID = BigInteger.valueOf(defaultOneID);
            result.portID = BigInteger.ZERO;
            result.cpType = BigInteger.ZERO;
            // A PfmUatData without a board gives slot 0; with board 5 the key has slot 5, together
            // with the computed fbType and zero port and IDs.
            if (mo.getBoard() != null) {
                result.slotID = BigInteger.valueOf(mo.getBoard());
            } else {
                result.slotID = BigInteger.ZERO;
            }
            result.fbType = BigInteger.valueOf(fbtype);
            result.fbID1 = BigInteger.ZERO;
            result.fbID2 = BigInteger.ZERO;
        }
        return result;
    }
}
