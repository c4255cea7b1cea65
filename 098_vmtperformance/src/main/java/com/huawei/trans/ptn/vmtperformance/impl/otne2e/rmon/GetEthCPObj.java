/*
 * Lists the RMON-monitorable objects of one board. The board's NE, subrack and slot become a base
 * InstancePara with port and path IDs zeroed and mode "RMON". InstanceExpand grows it into
 * concrete instances, and InstanceConvert encodes each instance into PerformData. Only data whose
 * instance type name appears in ObjTypeParser's RMON type list is reported, each as an
 * AsnMonObjectID keyed by absolute port and NM path ID. The response is marked successful at the
 * end.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.trans.fasn.asn_common.ems_common.AsnBrdReq;
import com.huawei.trans.fasn.asn_common.ems_common.AsnMonObjectID;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnGetPtnRMONObjOfCPRsp;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.objtype.ObjTypeParser;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class GetEthCPObj extends AbstractQTask<AsnBrdReq, AsnGetPtnRMONObjOfCPRsp> {

    @Override
    protected void executeTask(AsnBrdReq req, AsnGetPtnRMONObjOfCPRsp rsp, Task task) {

        InstancePara para = new InstancePara();
        para.neID = req.neID.intValue();
        // Subrack and slot number are both derived from the single request slot field.
        para.subrackID = BoardUtil.getSubRackID(req.slotID.intValue());
        para.slotID = BoardUtil.getSlotNo(req.slotID.intValue());
        para.portID = 0;
        para.nePathID = 0;
        para.nmPathID = 0;
        para.mode = "RMON";

        List<String> objTypes = ObjTypeParser.getAllRmonObjType();

        List<InstancePara> objs = new ArrayList<>();
        InstanceExpand.expandInsPara(para, objs);

        for (InstancePara obj : objs) {
            List<PerformData> tmpList = InstanceConvert.encode(obj);
            for (PerformData data : tmpList) {
                // Filtering uses the encoded data's type name, but the fields written below come
                // from the expanded instance. So every kept item of one instance yields an
                // identical object.
                if (!objTypes.contains(data.getInstanceTypeName()))
                {
                	continue;
                }

                AsnMonObjectID monObj = new AsnMonObjectID();
                monObj.neID = req.neID;
                monObj.slotID = req.slotID;
                monObj.objType = BigInteger.valueOf(obj.fbtype);
                // The instance's port ID is reduced to a relative ID, then rebuilt as an absolute
                // port within the domain of its port type. The object ID list is that absolute
                // port followed by the NM path ID.
                int portID = TEDomainMgr.getPortRelativeID(obj.portID);
                int domainType = TEPortDescription.getInstance().getPortDomain(obj.porttype);
                int absPortID = TEDomainMgr.getAbsolutPort(domainType, portID);
                int pathID = obj.nmPathID;
                monObj.lgcObjID.add(BigInteger.valueOf(absPortID));
                monObj.lgcObjID.add(BigInteger.valueOf(pathID));
                monObj.result.isSuccess = true;
                rsp.monObjs.add(monObj);
            }
        }

        // Marked successful unconditionally, even when no object passed the filter.
        rsp.result.isSuccess = true;
    }

}
