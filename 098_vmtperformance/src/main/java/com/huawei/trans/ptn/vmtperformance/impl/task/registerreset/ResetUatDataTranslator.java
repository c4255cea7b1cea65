/*
 * Turns a performance instance query into the ResetUATEvent objects sent to the device layer, and
 * turns a ResetUATEvent back into an AsnfbKey. encode picks one of three scopes from the
 * InstancePara. A whole NE yields one event per SDH object type, a whole board yields one
 * board-level event, and anything else is expanded into its instances and converted through
 * InstanceConvert. decode goes the other way: InsManager recovers slot, port and path from the
 * instance names, and the board service fills in the card type.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.registerreset;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.impl.objtype.ObjTypeParser;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.ResetUATEvent;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ResetUatDataTranslator {

    // 默认子架编号
    private static int defaultSubrackID = 0;

    // 默认OneID
    private static int defaultOneID = 0;

    public static List<ResetUATEvent> encode(InstancePara para) {
        List<ResetUATEvent> result = new ArrayList<ResetUATEvent>();

        // NE scope is checked before board scope, so a parameter that answers true to both is
        // treated as an NE query.
        if (para.isNeQuery()) {
            // 设备层查询
            List<String> objTypes = ObjTypeParser.getAllSDHObjType();

            for (String objType : objTypes) {
                ResetUATEvent temp = new ResetUATEvent();
                temp.setDevID(para.neID);
                temp.setInstanceTypeName(objType);
                result.add(temp);
            }
        } else if (para.isAllBoardQuery()) {
            // 板级查询
            ResetUATEvent temp = new ResetUATEvent();
            temp.setDevID(para.neID);
            temp.setChassis(para.subrackID);
            temp.setBoard(para.slotID);
            result.add(temp);
        } else {

            // 通道级查询
            List<InstancePara> objs = new ArrayList<InstancePara>();
            // expandInsPara fills objs with the concrete instances under para. Each instance may
            // map to several PerformData entries, and each entry becomes its own event carrying
            // the original NE ID.
            InstanceExpand.expandInsPara(para, objs);

            for (InstancePara obj : objs) {
                List<PerformData> tmpList = InstanceConvert.encode(obj);
                // 转换具体数据
                for (PerformData data : tmpList) {
                    ResetUATEvent tmp = new ResetUATEvent();
                    tmp.setDevID(para.neID);
                    tmp.setInstanceTypeName(data.getInstanceTypeName());
                    tmp.setInstanceName(data.getInstanceName());
                    result.add(tmp);
                }
            }
        }

        return result;
    }

    public static AsnfbKey decode(ResetUATEvent data) {
        AsnfbKey key = new AsnfbKey();
        String insType = data.getInstanceTypeName();
        String insName = data.getInstanceName();
        int neid = data.getDevID();

        // 有性能实体名称
        if (null != insType && null != insName
                && !(insType.isEmpty() && insName.isEmpty())) {
            InstancePara para = InsManager.decode(insType, insName);
            int fbtype = 0x0;
           
            
            key.oneID = BigInteger.valueOf(defaultOneID);
            key.neID= BigInteger.valueOf(neid);
            key.slotID = BigInteger.valueOf(para.slotID);
            // cpType is set only when the board lookup succeeds and returns a board; otherwise it
            // keeps the value AsnfbKey starts with.
            Result<TETransBoard> boardObj = TEServiceCenter.getTEMOService().getBoardBySlot(neid, defaultSubrackID,
                    para.slotID);
            if(boardObj.isSucess() && null != boardObj.getResultObj())
            {
                key.cpType =  BigInteger.valueOf(boardObj.getResultObj().getType());
            }
            key.portID = BigInteger.valueOf(para.portID);
            // The path ID recovered from the instance name goes into fbID1, with fbType fixed at 0
            // and fbID2 at zero.
            key.fbID1 = BigInteger.valueOf(para.nmPathID);
            key.fbType = BigInteger.valueOf(fbtype);
            key.fbID2 = BigInteger.ZERO;
            

        }
        // 无性能实体名称
        else {
            // Without instance names the key identifies only the NE: slot, port and both function
            // block IDs are zero, and cpType is not set.
            key.neID = BigInteger.valueOf(data.getDevID());
            key.oneID = BigInteger.valueOf(defaultOneID);
            key.portID = BigInteger.ZERO;
            key.slotID = BigInteger.ZERO;
            key.fbType = BigInteger.ZERO;
            key.fbID1 = BigInteger.ZERO;
            key.fbID2 = BigInteger.ZERO;
        }
        return key;
    } 
}
