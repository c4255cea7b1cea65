/*
 * Turns an InstancePara query into the PfmCurrentData records sent as current-data requests, and
 * turns a returned PfmCurrentData back into an AsnfbKey. encode chooses its output by query scope.
 * A whole NE yields one record per board plus a device-level clksync record, and a whole board
 * yields one record for that slot. Anything narrower is expanded into instances and converted
 * through PerformData. decode builds a board-level key itself when the record names no instance,
 * and otherwise hands the record to InstanceConvert and AsnfbKeyConvert.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper;

import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.FBUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 实时查询mo转换类
 */

public class CurrentDataMoTranslator {
    /**
     * 编码
     * @param insPara 实例对象类
     * @return List<PfmCurrentData>
     */
    public static List<PfmCurrentData> encode(InstancePara insPara) {
        List<PfmCurrentData> result = new ArrayList<PfmCurrentData>();
        if (insPara.isNeQuery()) { //查询Ne的指标
            List<TETransBoard> boards = InstanceExpand.getBoardByNe(insPara.neID);
            for (TETransBoard board : boards) {
                PfmCurrentData temp = new PfmCurrentData();
                temp.setDevID(insPara.neID);
                temp.setChassis(insPara.subrackID);
                temp.setBoard(board.getSlotid());
                result.add(temp);
            }
            
            // 增加设备级别clksync指标
            PfmCurrentData temp = new PfmCurrentData();
            temp.setDevID(insPara.neID);
            temp.setInstanceTypeName("clksync");
            result.add(temp);
        } else if (insPara.isAllBoardQuery()) { //查询Board的指标
            PfmCurrentData temp = new PfmCurrentData();
            temp.setDevID(insPara.neID);
            temp.setChassis(insPara.subrackID);
            temp.setBoard(insPara.slotID);
            result.add(temp);
        } else {
            List<InstancePara> objs = new ArrayList<InstancePara>();
            InstanceExpand.expandInsPara(insPara, objs);
            for (InstancePara obj : objs) {
                List<PerformData> tmpList = InstanceConvert.encode(obj);
                for (PerformData data : tmpList) {
                    result.add(new PfmCurrentData(data));
                }
            }
        }
        return result;
    }

    /**
     * Used as oneID in every key that decode builds for records without an instance.
     */
    private static int defaultOneID = -1;
    /**
     * 解码Mo.
     * @param neid 网元ID
     * @param mo mo数据
     * @return AsnfbKey
     */
    public static AsnfbKey decode(int neid, PfmCurrentData mo) {
        AsnfbKey result = new AsnfbKey();
        String insType = mo.getInstanceTypeName();
        String insName = mo.getInstanceName();
        // The cast keeps the same object, so setting the device ID here also changes mo. This must
        // run before getFB and before mo.getDevID below, which therefore returns neid.
        PerformData perform = (PerformData)mo;
        perform.setDevID(neid);
        int fbtype = FBUtil.getFB(perform);
        // A record with instance type "" and name "x" still goes to the instance branch. Only a
        // null on either side, or both values empty, takes this board-level path.
        if (insType == null 
        		|| insName == null 
        		|| (insType.isEmpty() &&  insName.isEmpty())) {
            result.neID 		= BigInteger.valueOf(mo.getDevID().intValue());
            result.oneID 		= BigInteger.valueOf(defaultOneID);
            result.portID 		= BigInteger.ZERO;
            if (null != mo.getBoard()) {
                result.slotID = BigInteger.valueOf(mo.getBoard().intValue());
            	// When a board is present, cpType is looked up through BoardUtil for that device
            	// and slot with 0 as the middle argument. Without a board, both slotID and cpType
            	// fall back to zero.
            	result.cpType = BigInteger.valueOf(BoardUtil.getBoardTypeID(
                		mo.getDevID(), 
                		0, 
                		mo.getBoard()));
            } else {
            	result.slotID = BigInteger.ZERO;
            	result.cpType = BigInteger.ZERO;
            }
            result.fbType 		= BigInteger.valueOf(fbtype);
            result.fbID1 		= BigInteger.ZERO;
            result.fbID2 		= BigInteger.ZERO;
        } else {
            InstancePara para = InstanceConvert.decode(mo);
            result = AsnfbKeyConvert.decode(para);
        }
        return result;
    }
}
