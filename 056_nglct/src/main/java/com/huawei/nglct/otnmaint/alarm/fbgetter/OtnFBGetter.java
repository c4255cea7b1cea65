/*
 * Maps an incoming alarm to the list of function-block type numbers it applies to, and tells
 * whether an alarm object type is handled. getFBList reads slot, sub-slot, port and path from
 * fixed parameter positions. It first lets addNotOTNPortFb settle non-OTN ports. Otherwise it
 * matches the alarm's path against the paths returned by TEOTNPathIF, falling back to the fixed
 * list built by getPathByPort when none are found. isSupportObject checks against a sorted list of
 * alarm object type codes that is built once per instance from TEVrpObjectTypeConstants.
 */
package com.huawei.nglct.otnmaint.alarm.fbgetter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.fbgetter.IFBGetter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bundleactivator.TEOtnMaintServiceCenter;
import com.huawei.nglct.consts.TEVrpObjectTypeConstants;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * OTN告警功能块获取实现.
 * 
*/

public class OtnFBGetter implements IFBGetter{
    //消息中OID索引
    final static int SlotPOS = 1;
    /**
     * These are the positions inside the alarm's parameter list that getFBList reads: slot at 1,
     * sub-slot at 2, port at 3 and path at 4.
     */
    final static int SubSlotPOS = 2;
    final static int PortPOS = 3;
    final static int PathPOS = 4;

    /**
     * Codes are looked up by name in the alarm object type map. Every listed name must exist
     * there, because unboxing a missing entry's null to int throws NullPointerException when the
     * getter is constructed.
     */
    int[] supportObjectArray = {(Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("LASER_GROUP"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU0_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU0_TCM1"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU0_TCM2"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU0_TCM3"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU0_TCM4"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU0_TCM5"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU0_TCM6"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU1_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU1_TCM1"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU1_TCM2"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU1_TCM3"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU1_TCM4"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU1_TCM5"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU1_TCM6"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU2_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU2_TCM1"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU2_TCM2"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU2_TCM3"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU2_TCM4"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU2_TCM5"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU2_TCM6"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU3_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU3_TCM1"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU3_TCM2"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU3_TCM3"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU3_TCM4"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU3_TCM5"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU3_TCM6"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU4_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU4_TCM1"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU4_TCM2"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU4_TCM3"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU4_TCM4"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU4_TCM5"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODU4_TCM6"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODUFLEX_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODUFLEX_TCM1"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODUFLEX_TCM2"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODUFLEX_TCM3"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODUFLEX_TCM4"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODUFLEX_TCM5"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODUFLEX_TCM6"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("OTU1_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("OTU2_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("OTU3_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("OTU4_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("OTUCN_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("ODUCN_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("SDH_PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("SDH_VC3PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("SDH_VC12PATH"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("sdhport"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("SDH_OPTPORT"),
            (Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("NEW_LASER")
            };
    /**
     * Wraps the codes so they can be sorted and binary-searched; the array must be declared first,
     * because field initializers run in declaration order.
     */
    IntArrayList supportObject = new IntArrayList(supportObjectArray);
    
    public OtnFBGetter(){
        // Sorting is required because isSupportObject uses binarySearch, which gives wrong answers
        // on an unsorted list.
        supportObject.sortThis();
    }

    /**.
     * 获取单板类型ID
     */
    public int getBoardTypeID(int neid, int subrackID, int slotID){
        // 0 is returned when the board lookup fails or finds no board in that slot.
        int result = 0;
        Result<TETransBoard> boardObj = TEOtnMaintServiceCenter.getTEMOService()
                .getBoardBySlot(neid, subrackID, slotID);
        if (boardObj.isSucess() && boardObj.getResultObj()!=null){
            result = boardObj.getResultObj().getType();
        }
        return result;
    }
    
    /**.
     * 根据端口获取路径信息
     */
    public List<TEOTNPathObj> getPathByPort(int neID,int subrackID,int slotID, int subcardID, int portID) {
        List<TEOTNPathObj> pathList = new ArrayList<TEOTNPathObj>();
        // Only whether this lookup succeeds matters here: the mappings it returns are not read,
        // and on failure an empty list is returned.
        Result<List<TEPort2TimeSlotGroup>> rstObj = TEVPortMappingDBMgr
                .getInstance().getVPortMappingByPort(neID, subrackID,
                        slotID, subcardID, portID);
        if(rstObj.isFailed()){
            return pathList;
        }
        // Builds a fixed set whatever the port. For each pathID from 1 to 64 it adds three entries
        // with fbType 4, 43 and 44, then adds MS and RS entries with pathID -1, giving 194 entries
        // in all. A caller matching on pathID 5 gets [4, 43, 44]; one matching on -1 gets [3, 2].
        for(int vc4 = 1;vc4  <= 64;vc4++){
            TEOTNPathObj pathVC4 = new TEOTNPathObj();
            pathVC4.setPathID(vc4);
            pathVC4.setFbType(4);
            pathVC4.setPathObjType("VC4");
            pathList.add(pathVC4);
            pathVC4 = new TEOTNPathObj();
            pathVC4.setPathID(vc4);
            pathVC4.setFbType(43);
            pathVC4.setPathObjType("VC4");
            pathList.add(pathVC4);
            pathVC4 = new TEOTNPathObj();
            pathVC4.setPathID(vc4);
            pathVC4.setFbType(44);
            pathVC4.setPathObjType("VC4");
            pathList.add(pathVC4);
        }
        TEOTNPathObj pathMS = new TEOTNPathObj();
        pathMS.setPathID(-1);
        pathMS.setFbType(3);
        pathMS.setPathObjType("MS");
        pathList.add(pathMS);
        TEOTNPathObj pathRS = new TEOTNPathObj();
        pathRS.setPathID(-1);
        pathRS.setFbType(2);
        pathRS.setPathObjType("RS");
        pathList.add(pathRS);
        return pathList;
    }
    
    /**.
     * 获取FB List
     */
    public List<Integer> getFBList(AlarmData alarm) {
        List<Integer> fbList = new ArrayList<Integer>();
        // The parameter holds a combined slot number, which TEBoardUtil splits into the shelf and
        // the slot within that shelf.
        int bigSlotID = alarm.getParamInt(SlotPOS);
        int shelfID = TEBoardUtil.getRelativeShelfID(bigSlotID);
        int slotID = TEBoardUtil.getSlotIDFromSlot(alarm.getNeID(), bigSlotID);
        // -1 stands for "no sub-slot" unless the sub-slot parameter is read below.
        int subSlotID = -1;
        if (alarm.isParamInvalid(SubSlotPOS)){
            subSlotID = alarm.getParamInt(SubSlotPOS);
        }
        int portID = alarm.getParamInt(PortPOS);
        //非OTN业务的端口
        if (addNotOTNPortFb(alarm, fbList, portID)){
            return fbList;
        }        
        int pathID = alarm.getParamInt(PathPOS);
        // 根据端口号获取有效路径出来
        Result<List<TEOTNPathObj>> result = 
                TEOTNPathIF.getPathObjByPort(alarm.getNeID(),shelfID,slotID,subSlotID,portID);
        List<TEOTNPathObj>  pathList = (List<TEOTNPathObj>) result.getResultObj();
        // A failed, null or empty path lookup falls back to the fixed list from getPathByPort. In
        // that list pathID 0 matches nothing, since every entry's ID is either 1 to 64 or -1.
        if (result.isFailed() || pathList==null || pathList.isEmpty()){
            List<TEOTNPathObj>  sdhPathList = getPathByPort(alarm.getNeID(),shelfID,slotID,subSlotID,portID);
            for (TEOTNPathObj path:sdhPathList){
                if (pathID == path.getPathID()){
                    fbList.add(path.getFbType());
                }
            }
        }else{
            for (TEOTNPathObj path:pathList){
                // The path's own ID is translated through getNePath before it is compared with the
                // alarm's path. pathID 0 accepts every path, so an OTN port with three paths
                // yields all three fbTypes, and repeats are kept if two paths share a type.
                if (TEOTNModelDataMgr.getNePath(path.getDevID(), slotID, path.getPathID())==pathID || pathID==0){
                    fbList.add(path.getFbType());
                }
            } 
        }
        return fbList;
    }

    private boolean addNotOTNPortFb(AlarmData alarm, List<Integer> fbList, int portID) {
        // 3 is the OTN port domain
        int portDomain = 3;
        //获取接口配置在框内还是附近框的类型
        List<TECPAddiblePortRecord> addPortList = TECircuitPackDescription
                .getInstance().getAddibleCPPort(alarm.getCpType(), portID);
        // Only the first addible-port record is consulted; if there is none, the installed port
        // type is used instead.
        if (addPortList!=null && !addPortList.isEmpty()){
            TECPAddiblePortRecord addPort = 
                    addPortList.get(0);
            portDomain = 
                    TEPortDescription.getInstance().getPortDomain(addPort.portType);
        }else{
            // 获取接口安装的类型
            Result<Integer> result = TECircuitPackDescription
                    .getInstance().getInstallPortType(alarm.getCpType(), portID);
            if (result.isSucess())
            {
                portDomain = TEPortDescription.getInstance().getPortDomain(result.getResultObj());
            }
        }
        // When neither lookup yields a domain, the default of 3 stands and the port is treated as
        // OTN. The method then returns false, so getFBList goes on to path matching. For any other
        // domain, 44 and then 43 are appended to the caller's list in place.
        if (portDomain != 3){
            fbList.add(44);
            fbList.add(43);
            return true;
        }
        return false;
    }
    
    /**.
     * 是否支持该类型
     */
    public boolean isSupportObject(Integer objectType) {
        // binarySearch returns a non-negative index only when the code is present in the sorted
        // list; passing null throws NullPointerException on unboxing.
        return supportObject.binarySearch(objectType) >= 0;
    }

}
