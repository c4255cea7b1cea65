/*
 * Collects threshold-crossing performance records for an NE from a notice. For each output,
 * handleNotice walks its parts and fills instance fields with slot, port, path, event id, status,
 * period, value and time. A parsed object parameter can replace the slot, port and path. It then
 * builds a TEThrshPfmRecord and corrects its event id. If a matching performance event exists, it
 * either appends a started record to the NE's threshold list or closes an open matching record,
 * appending the record when none is open. The fields are never reset, so a value missing from an
 * output keeps the value set earlier.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEPartitionMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TEThrshPfmRecord;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Vector;

public class TEThrshNoticeHandler implements NoticeHandler{
    private int slotID = -1;
    private int portID = -1;
    private int pathID = -1;
    private int peID = -1;
    private int eventStatus = -1;
    private int period = -1;
    private double peValue = -1;
    private String peTime = null;
    
    public void handleNotice(int cmdKey, int neID, Operation oper){
    	// Notices for NEs that TENEPartitionMgr does not assign to this instance are ignored.
    	if(!TENEPartitionMgr.isCurrentWebtransInstanceNE(neID)){
    		return;
    	}

        // Only NEs already in the cache are handled; a cache miss drops the notice.
        TENE neObj = TENEListMgr.getInstance().getNEFromCache(neID);
        if(neObj == null){
            return;
        }
        TENEImplInterface neImplInterface = neObj.getNeImplInterface();
        
        TEAlmObjTypeData almObjTypeObj = null;
        TEPfmMonObjID monObj = null;
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for(int i=0; i < len; ++i){
        	Part[] partArr = outputArr[i].getPart();
        	int len2 = partArr.length;
            for(int j=0; j < len2; ++j){
                Part part = partArr[j];
                // Part order matters: peid and peValue use the slotID seen so far, peValue also
                // uses peID, and objpara is parsed only if objtype came before it.
                if(part.getName().equals("slotID")){
                    slotID = Integer.parseInt(part.getValue());
                }else if(part.getName().equals("portID")){
                    portID = Integer.parseInt(part.getValue());
                }else if(part.getName().equals("pathID")){
                    pathID = Integer.parseInt(part.getValue());
                }else if(part.getName().equals("peid")){
                    peID = TEPfmUtility.qx5Eid2PfmEid(neID, slotID, Integer.parseInt(part.getValue()));
                }else if(part.getName().equals("eventStatus")){
                    eventStatus = Integer.parseInt(part.getValue());
                }else if(part.getName().equals("period")){
                    period = Integer.parseInt(part.getValue());
                }else if(part.getName().equals("peValue")){
                	// Values longer than four are read as a long from their bytes, and a value of
                	// zero or less is raised by one, so 0 becomes 1 and -5 becomes -4; shorter
                	// values are parsed as decimal integers.
                	if(part.getLength() > 4){
                		byte[] t = IOStreamConvertor.getByteArrayFromString(part.getValue());
                		long pValue = IOStreamConvertor.readLong(t, 0);
                		if(pValue <= 0){
                			pValue ++;
                		}
                		peValue = TEPfmUtility.qx5Value2PfmValue(neID, slotID, pValue, peID);
                	}else{
                		peValue = TEPfmUtility.qx5Value2PfmValue(neID, slotID, Integer.parseInt(part.getValue()), peID);                	                    
                	}
                }else if(part.getName().equals("peTime")){
                    // An absent, empty or "-1" time is stored as an empty string instead of being
                    // converted.
                    if((null == part.getValue()) 
                            || "".equals(part.getValue()) 
                            || "-1".equals(part.getValue()))
                    {
	                    peTime = "";
                    }else{
                        peTime = TEDateUtils.byteStrToDateStr(part.getValue());
                    }
                }else if(part.getName().equals("objtype")){
                	almObjTypeObj = new TEAlmObjTypeMgr(neID).getAlmObjTypeData(Integer.parseInt(part.getValue()));
                }else if(part.getName().equals("objpara")){
                    byte[] objByte = part.getValue().getBytes();
                    if(almObjTypeObj != null){
                    	monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                	}
                }
        	}
            // A parsed object parameter overrides the slot, port and path taken from the
            // individual parts.
            if(monObj != null){
            	slotID = monObj.getSlotID();
            	portID = monObj.getPortID();
            	pathID = monObj.getPathID();
            }
            // A slot rejected by isThisSlotAlm ends the whole call, so later outputs are not
            // processed.
            if(!TEEventUtils.isThisSlotAlm(neID, slotID)){
                return;
            }
            
            // A negative port or path, including the initial -1 when its part was absent, defaults
            // to 1.
            portID = portID < 0 ? 1 : portID;
            pathID = pathID < 0 ? 1 : pathID;
            
            TEThrshPfmRecord record = new TEThrshPfmRecord();
            record.pfmmonobj.m_ulNEID = neID;
            record.pfmmonobj.m_usSlotID = slotID;
            record.pfmmonobj.m_usPortID = portID;
            record.pfmmonobj.m_usPathID = pathID;
            record.peid = peID;
            record.period = period;
            record.peValue = peValue;
            // qx2pfm事件纠偏
            record.peid = TEPfmUtility.qx5Eid2PfmEid(record.pfmmonobj.m_ulNEID, record.pfmmonobj.m_usSlotID, record.pfmmonobj.getPortID(), record.pfmmonobj.getPathID(), record.peid);
            
            // A record is stored only when a performance event exists for the corrected id;
            // otherwise this output yields nothing.
            TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(neID, slotID, record.peid);
            if(null != event){
            	TEPerformModel model = TEPfmUtility.getPfmModel(neID, slotID);
            	// The function block type is set only when an object type was read, and it uses
            	// the uncorrected peID and the path before it is decremented.
            	if(almObjTypeObj != null){            		
                    int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, portID, pathID, 
                            peID, event ,almObjTypeObj.getObjType());
                    record.pfmmonobj.m_usFBType = m_usFBType;
            	}
                record.peName = event.getPeName();
                record.pfmmonobj.decPathID(); // 阈值事件pathid需减1
                Vector<Object> thrshDataList = neImplInterface.getThrshDataList();
                // Status 1 opens a record with ucType 1 and a start time, and status 3 closes one
                // with ucType 2; any other status stores nothing.
                if(eventStatus == 1){
                    record.startTime = peTime;
                    record.ucType = eventStatus;
                    if(thrshDataList != null)
                    	thrshDataList.add(record);
                }
                else if(eventStatus == 3){
                    record.endTime = peTime;
                    record.ucType = 2;
                    record.finished = true;
        
                    boolean bExsisted = false;
                    if(null == thrshDataList){
                        // With no list, a closing notice moves on to the next output.
                        continue;
                    }
                    
                    int size = thrshDataList.size();
                    
                    for(int k = 0; k < size; ++k)
                    {
                        TEThrshPfmRecord tmpObj = (TEThrshPfmRecord)thrshDataList.get(k);
                        
                        // Matching uses TEThrshPfmRecord.equals, and matches already closed are
                        // skipped, so the first open match receives the end time.
                        if(tmpObj.equals(record)){
                            if(tmpObj.ucType == 2){
                                continue;
                            }
                            
                            tmpObj.endTime = record.endTime;
                            tmpObj.ucType = 2;
                            tmpObj.finished = true;
                            bExsisted = true;
                            break;
                        }
                    }
                    
                    // A close with no open match is added as a finished record of its own.
                    if(!bExsisted){
                    	if(thrshDataList != null)
                    		thrshDataList.add(record);
                    }
                }
            }
        }
    }
}
