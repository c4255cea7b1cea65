/*
 * Reports the state of one network element for one reliable event ID, both fixed when the object
 * is built. getEventState returns 0 for any other event ID or when the NE cannot be found without
 * the buffer. Otherwise it returns 1 when the NE is in DM status, 2 when it is in import-script
 * status, and 0 otherwise.
 */
package com.huawei.trans.inv_qlayer.notify;

import com.huawei.commextend.reliableevent.EventStateReg;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8EventStateReg implements EventStateReg {
    private Integer m_eventID;
    private Integer m_neid;
    private static final Logger log = LoggerFactory.getLogger(TEV8EventStateReg.class);

    public TEV8EventStateReg(int eventID, int neid) {
        this.m_eventID = eventID;
        this.m_neid = neid;
    }

    public int getEventState(int eventID, FStruct fstruct) {
        int nestatus = 0;
        // m_eventID is unboxed here, so the comparison is by value.
        if (m_eventID == eventID) {
            TETransNE neobj =TEServiceCenter.getTENEListIF().getNEWithoutBuffer(this.m_neid);
            if(neobj == null){
                log.info("TEV8EventStateReg get neobj null, neid is :" + this.m_neid);
                return nestatus;
            }
            // DM status is checked first, so an NE that is both in DM status and in import-script
            // status reports 1.
            if(neobj.isInDMStatus()){
                nestatus = 1;
            }else if(neobj.isImportScriptStatus()){
                nestatus = 2;
            }
        }
        return nestatus;
    }
}
