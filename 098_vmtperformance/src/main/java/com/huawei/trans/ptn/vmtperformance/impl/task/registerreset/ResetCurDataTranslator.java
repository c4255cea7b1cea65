/*
 * Maps between monitored-object keys and current-data reset models. Encode produces the models
 * that RegisterResetTask queues for flags 1 and 2, and it receives their task name afterwards.
 * Decode rebuilds the ASN key of a model whose reset failed, looking up the board in the decoded
 * slot to fill the card type.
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
import com.huawei.trans.ptn.vmtperformance.model.ResetCurData;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ResetCurDataTranslator {
    /**
     * Subrack and ONE id used in every decoded key and board lookup; both are 0.
     */
    private static int defaultSubrackID = 0;
    private static int defaultOneID = 0;
    
    public static List<ResetCurData> encode(InstancePara para) {
        List<ResetCurData> result = new ArrayList<>();
        // NE-wide requests give one model per SDH object type with only the type name set.
        // All-board requests give a single model with subrack and slot. Other requests are
        // expanded into concrete instances, and each converted PerformData becomes one named
        // model. The NE id always comes from the incoming parameters.
        if (para.isNeQuery()) {
            List<String> objTypes = ObjTypeParser.getAllSDHObjType();
            for (String objType : objTypes) {
                ResetCurData temp = new ResetCurData();
                temp.setDevID(para.neID);
                temp.setInstanceTypeName(objType);
                result.add(temp);
            }
        } else if (para.isAllBoardQuery()) {
            ResetCurData temp = new ResetCurData();
            temp.setDevID(para.neID);
            temp.setChassis(para.subrackID);
            temp.setBoard(para.slotID);
            result.add(temp);
        } else {
            List<InstancePara> objs = new ArrayList<>();
            InstanceExpand.expandInsPara(para, objs);
            for (InstancePara obj : objs) {
                List<PerformData> tmpList = InstanceConvert.encode(obj);
                for (PerformData data : tmpList) {
                    ResetCurData tmp = new ResetCurData();
                    tmp.setDevID(para.neID);
                    tmp.setInstanceTypeName(data.getInstanceTypeName());
                    tmp.setInstanceName(data.getInstanceName());
                    result.add(tmp);
                }
            }
        }
        return result;
    }
    
    public static AsnfbKey decode(ResetCurData data) {
        AsnfbKey key = new AsnfbKey();
        String insType = data.getInstanceTypeName();
        String insName = data.getInstanceName();
        int neid = data.getDevID();
        // InsManager decoding needs both names non-null and at least one of them non-empty. Other
        // models get the zero-filled key, which keeps only the NE id.
        if (insType != null && insName != null && (!insType.isEmpty() || !insName.isEmpty())) {
            InstancePara para = InsManager.decode(insType, insName);
            int fbtype = 0;

            key.oneID = BigInteger.valueOf(defaultOneID);
            key.neID = BigInteger.valueOf(neid);
            key.slotID = BigInteger.valueOf(para.slotID);
            Result<TETransBoard> boardObj = TEServiceCenter.getTEMOService().getBoardBySlot(neid, defaultSubrackID,
                    para.slotID);
            // cpType is set only when the lookup succeeds and returns a board; a failed lookup
            // leaves it as a new AsnfbKey has it.
            if (boardObj.isSucess() && (boardObj.getResultObj() != null)) {
                key.cpType = BigInteger.valueOf(boardObj.getResultObj().getType());
            }
            
            key.portID = BigInteger.valueOf(para.portID);
            // fbID1 takes the decoded path id, while fbType and fbID2 are fixed at 0.
            key.fbID1 = BigInteger.valueOf(para.nmPathID);
            key.fbType = BigInteger.valueOf(fbtype);
            key.fbID2 = BigInteger.ZERO;
        } else {
            // Zero-filled key for models without a usable instance; cpType is zeroed here too.
            key.neID = BigInteger.valueOf(data.getDevID());
            key.oneID = BigInteger.valueOf(defaultOneID);
            key.portID = BigInteger.ZERO;
            key.slotID = BigInteger.ZERO;
            key.fbType = BigInteger.ZERO;
            key.fbID1 = BigInteger.ZERO;
            key.fbID2 = BigInteger.ZERO;
            key.cpType = BigInteger.ZERO;
        }

        return key;
    }
}
