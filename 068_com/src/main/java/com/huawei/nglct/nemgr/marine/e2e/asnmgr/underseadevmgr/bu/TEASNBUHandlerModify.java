/*
 * Applies a modify request to one stored branching unit and records an operation log entry for it.
 * handleRequestImpl fills the log name, object and user first. It converts the first unit in the
 * request to a PO and keeps it in asnBUPO. It then copies that PO's editable fields onto the
 * stored PO and saves it through TEASNDataMgr. getDetailStr builds the log description from
 * asnBUPO, so it has content only after handleRequestImpl has set that field. Every exit passes
 * its code and rsp.result to the inherited writeLogSetRsp.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBU;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBURsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPortPO;

import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNBUHandlerModify extends TEASNHandlerAbstract {
    
    /**
     * Request-side PO for the current call. It is shared between handleRequestImpl and
     * getDetailStr, and stays null until a non-empty request arrives.
     */
    private TEASNBUPO asnBUPO = null;
    
    @Override
    public int handleRequestImpl(FStruct request, FStruct response,
            TaskMgr tm, TETaskInfo info) {
        AsnModifyASNBUReq req = (AsnModifyASNBUReq)request;
        AsnModifyASNBURsp rsp = (AsnModifyASNBURsp)(Object)response;
        
        marineLogInfo.setOperateName(res.getString("asn_modify_bu"));
        marineLogInfo.setOperateObject(res.getString("asn_modify_bu"));
        marineLogInfo.setUserID(req.userID.intValue());
        
        AsnASNBUList asnASNBUList = req.asnBUList;
        // An empty list is treated as success with code 0, and nothing is looked up or saved.
        if(asnASNBUList.isEmpty()){
            return writeLogSetRsp(0, rsp.result);
        }
        
        // Only the first entry is used. Any further units in the same request are ignored.
        AsnASNBU asnASNBU = (AsnASNBU)asnASNBUList.get(0);
        asnBUPO = TEASNBUUtil.createPoFromAsn(asnASNBU);
        // This must follow the assignment of asnBUPO. If called earlier, getDetailStr would see
        // null and return an empty description.
        marineLogInfo.setOperateDesc(getDetailStr(req));
        
        TEASNBUPO orgBUPO = TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, asnBUPO.getBuID());
        // An unknown unit ID ends the call with a fixed nonzero code, and the request's values are
        // discarded.
        if(null == orgBUPO){
            return writeLogSetRsp(1092743443, rsp.result);
        }
        
        // Only these eight fields are overwritten. The ID and any other stored attributes keep
        // their existing values before modifyPO saves the merged object.
        orgBUPO.setName(asnBUPO.getName());
        orgBUPO.setVersion(asnBUPO.getVersion());
        orgBUPO.setSwitchAddr(asnBUPO.getSwitchAddr());
        orgBUPO.setSpurLatchAddr(asnBUPO.getSpurLatchAddr());
        orgBUPO.setTrunkLatchAddr(asnBUPO.getTrunkLatchAddr());
        orgBUPO.setMemo(asnBUPO.getMemo());
        orgBUPO.setPrimaryLine(asnBUPO.getPrimaryLine());
        orgBUPO.setPortList(asnBUPO.getPortList());
        
        
        // The code from modifyPO is returned unchanged, so a failed save reaches the caller as is.
        int retCode = TEASNDataMgr.getInstance().modifyPO(orgBUPO);
        return writeLogSetRsp(retCode, rsp.result);
    }

    /**
     * Builds "label:value-" segments from asnBUPO. A blank value leaves only the label and colon.
     * For example, name "BU1" with a blank version gives
     * "<name_bu>:BU1-<version_bu>:<switchAddr>:...".
     */
    @Override
    public String getDetailStr(FStruct request) {
        if(null == asnBUPO){
            return StringUtils.EMPTY;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("name_bu")).append(':');
        String name = asnBUPO.getName();
        if(StringUtils.isNotBlank(name)){
            sb.append(name).append('-');
        }
        
        sb.append(res.getString("version_bu")).append(':');
        String version = asnBUPO.getVersion();
        if(StringUtils.isNotBlank(version)){
            sb.append(version).append('-');
        }
        
        sb.append(res.getString("switchAddr")).append(':');
        String switchAddr = asnBUPO.getSwitchAddr();
        if(StringUtils.isNotBlank(switchAddr)){
            sb.append(switchAddr).append('-');
        }
        
        sb.append(res.getString("spurLatchAddr")).append(':');
        String spurLatchAddr = asnBUPO.getSpurLatchAddr();
        if(StringUtils.isNotBlank(spurLatchAddr)){
            sb.append(spurLatchAddr).append('-');
        }
        
        sb.append(res.getString("trunkLatchAddr")).append(':');
        String trunkLatchAddr = asnBUPO.getTrunkLatchAddr();
        if(StringUtils.isNotBlank(trunkLatchAddr)){
            sb.append(trunkLatchAddr).append('-');
        }
        
        sb.append(res.getString("diretion")).append(':');
        // 3 is the direction used when a port is not present
        int direction_a = 3;
        int direction_b = 3;
        int direction_c = 3;
        Set<TEASNBUPortPO> portList = asnBUPO.PortList;
        for (TEASNBUPortPO port : portList) {
            // Port names are matched case-sensitively against "A", "B" and "C", and other names
            // are skipped. If two ports share a name, the one visited last sets the direction.
            if("A".equals(port.Name)){
                direction_a = port.ElecDirection;
            }else if("B".equals(port.Name)){
                direction_b = port.ElecDirection;
            }else if("C".equals(port.Name)){
                direction_c = port.ElecDirection;
            }
        }
        // Each direction picks a resource key by number. For example, ElecDirection 1 reads
        // "bu_direction_1", and an absent port reads "bu_direction_3".
        sb.append(res.getString("port")).append("A").append(' ')
        .append(res.getString("bu_direction_" + direction_a)).append('-');
        sb.append(res.getString("port")).append("B").append(' ')
        .append(res.getString("bu_direction_" + direction_b)).append('-');
        sb.append(res.getString("port")).append("C").append(' ')
        .append(res.getString("bu_direction_" + direction_c)).append('-');
        
        sb.append(res.getString("status")).append(':');
        // PrimaryLine is appended to the key, so a value of 0 looks up "status0".
        sb.append(res.getString("status"+asnBUPO.PrimaryLine)).append('-');
        
        sb.append(res.getString("memo")).append(':');
        String memo = asnBUPO.getMemo();
        // The memo closes the string with no trailing dash, and a blank memo leaves the string
        // ending in "<memo>:".
        if(StringUtils.isNotBlank(memo)){
            sb.append(memo);
        }
        
        return sb.toString();
    }

}
