/*
 * Identifies one monitored performance object by NE, slot, port, FB type and path, and turns it
 * into name/value parameters and a readable label. The label in toString is built through the NE
 * list and configuration managers, so the NE named by m_ulNEID must be known to them, and
 * toRowParams carries that label as well. equals and compareTo use the five numeric identity
 * fields, while mod2Name and aidPreFix only shape the label.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;

public class TETL1PfmMonObjID implements Cloneable,Comparable{
    
    public int m_ulNEID = -1;
    
    public int m_usSlotID = -1;
    
    public int m_usPortID = -1;
    
    public int m_usFBType = -1;
    
    public int m_usPathID = -1;
    
    public int fbID1 = -1;
    
    public int fbID2 = -1;
    
    public java.lang.String mod2Name = "";
    
    public java.lang.String aidPreFix = "";
    
    /**
     * return the model using Param[].
     * @return the Param[] object.
     */
    public Param[] toRowParams(){
        
        // Five slots hold the identity fields as decimal text and the sixth holds the toString
        // label, so building the params runs the same NE and board lookups as toString.
        Param[] params = new Param[6];
        {
            params[0] = new Param();
            params[0].setName("neID");
            params[0].setValue("" + m_ulNEID);
            
            params[1] = new Param();
            params[1].setName("slotID");
            params[1].setValue("" + m_usSlotID);
            
            params[2] = new Param();
            params[2].setName("portID");
            params[2].setValue("" + m_usPortID);
            
            params[3] = new Param();
            params[3].setName("pathID");
            params[3].setValue("" + m_usPathID);
            
            params[4] = new Param();
            params[4].setName("fbType");
            params[4].setValue("" + m_usFBType);
            
            params[5] = new Param();
            params[5].setName("pfmMonObj");
            params[5].setValue(toString());
        }
        
        return params;
    }
    
    /**
     *  equals method for this class.
     * 
     * @return boolean value
     */
    public boolean equals(Object obj){
        // A null or foreign object fails instanceof and gives false. mod2Name is not compared, so
        // two IDs that differ only in mod2Name are equal.
        if( obj instanceof TETL1PfmMonObjID)
        {
            TETL1PfmMonObjID tmp = (TETL1PfmMonObjID)obj;
            return (tmp.m_ulNEID == m_ulNEID && tmp.m_usSlotID == m_usSlotID
                    && tmp.m_usFBType == m_usFBType
                    && tmp.m_usPortID == m_usPortID && tmp.m_usPathID == m_usPathID);
        }
        return false;
    }
    
    /**
     * hashCode method for this class.
     * @return int value
     */
    public int hashCode(){
        // FB type is left out of the hash, so IDs that differ only in FB type share a hash code,
        // while equal IDs still always hash alike because every hashed field is one that equals
        // compares.
        final int prime = 37;
        int result = 17;
        result = prime * result + m_ulNEID;
        result = prime * result + m_usSlotID;
        result = prime * result + m_usPortID;
        result = prime * result + m_usPathID;
        return result;
    }
    
    /**
     * clone method
     * @return Object
     */
    public Object clone(){
        try{
            // Object.clone already makes a field-by-field copy, which includes mod2Name and
            // aidPreFix; the strings are shared with the source.
            TETL1PfmMonObjID obj = (TETL1PfmMonObjID)super.clone();
            obj.m_ulNEID = m_ulNEID;
            obj.m_usSlotID = m_usSlotID;
            obj.m_usPortID = m_usPortID;
            obj.m_usFBType = m_usFBType;
            obj.m_usPathID = m_usPathID;
            obj.fbID1 = fbID1;
            obj.fbID2 = fbID2;
            return obj;
        }catch (CloneNotSupportedException ex){
            // Only reachable if Cloneable were dropped from the class declaration.
            throw new InternalError();
        }
    }
    
    /**
     * return the model using String.
     * @return the returned string
     */
    public String toString(){
        // The returned NE object is cast to TETL1NE, so an NE of another type fails here with
        // ClassCastException.
        TENE neObj = (TETL1NE)TENEListUtils.getNEObj(m_ulNEID);
        String neName = neObj.getNEName();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(m_ulNEID, m_usSlotID);
        String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(m_ulNEID, boardtype);
        
        String shelfSlotName = TETL1CommonUtil.getShelfSlotName(m_ulNEID, m_usSlotID);

        // Port -2 stands for the whole board, for example "NE-shelfSlot-boardType";
        // TETL1PfmConfigDataMgr also treats port -2 as "every event of the board".
        if(m_usPortID == -2)
        {
            return new StringBuffer().append(neName).append("-")
            .append(shelfSlotName).append("-").append(boardTypeName)
                    .toString();
        }
        else if(m_usPortID != 0 && m_usPortID != -1)
        {
            // Port and path are both real (neither 0 nor -1), so the label ends in a path part.
            if(m_usPathID != 0 && m_usPathID != -1)
            {
                String portName = TEConfigurationDataMgr.getInstance().getPortName(
                m_ulNEID,m_usSlotID,boardtype,m_usPortID);
                
                // Paths above 1200 are shown by their OTN display path; for path 1201 the label is
                // "NE-slot-board-port-showPath", with "(mod2Name)" added when mod2Name contains
                // "TCM".
                if(m_usPathID > 1200)
                {
                    String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(m_usPathID);
                    if(mod2Name.indexOf("TCM") != -1)
                    {
                        return new StringBuffer().append(neName).append("-")
                        .append(shelfSlotName).append("-").append(boardTypeName)
                                .append("-").append(portName).append("-").append(showPath).append("(" + mod2Name + ")")
                                .toString();
                    }
                    else
                    {
                        return new StringBuffer().append(neName).append("-")
                        .append(shelfSlotName).append("-").append(boardTypeName)
                                .append("-").append(portName).append("-").append(showPath)
                                .toString();
                    }
                }
                
                // Paths from 1 to 1200 appear as "mod2Name:path", e.g. path 3 gives
                // "...-port-mod2Name:3".
                return new StringBuffer().append(neName).append("-")
                .append(shelfSlotName).append("-").append(boardTypeName)
                        .append("-").append(portName).append("-")
                        .append(mod2Name).append(":").append(m_usPathID)
                        .toString();
            }
            
            // Path 0 or -1 means a port-level object: the label stops at mod2Name after the port
            // name.
            String portName = TEConfigurationDataMgr.getInstance().getPortName(
            m_ulNEID,m_usSlotID,boardtype,m_usPortID);
            
            return new StringBuffer().append(neName).append("-")
            .append(shelfSlotName).append("-").append(boardTypeName)
                    .append("-").append(portName).append("-")
                    .append(mod2Name)
                    .toString();
        }
        else
        {
            // Port 0 or -1 means no port part: the label is "NE-slot-board-mod2Name" with no port
            // lookup.
            return new StringBuffer().append(neName).append("-")
            .append(shelfSlotName).append("-").append(boardTypeName)
                    .append("-").append(mod2Name)
                    .toString();
        }
    }
    
    public int compareTo(Object obj){
        TETL1PfmMonObjID tEPfmMonObjID;
        try{
            tEPfmMonObjID = (TETL1PfmMonObjID)obj;
        }catch (ClassCastException ex){
            TELogFactory.getNormalLogger().error("TETL1PfmMonObjID.compareTo() fail!", ex);
            // A non-matching type or null sorts after this object, so compareTo never throws for
            // them.
            return 1;
        }
        if (tEPfmMonObjID == null){
            return 1;
        }
        // Sorting goes by NE, then slot, port, FB type and path, each as a plain difference; e.g.
        // slots 5 and 3 give 2, so the first sorts after the second.
        int neidDiff = m_ulNEID - tEPfmMonObjID.m_ulNEID;
        if (neidDiff != 0){
            return neidDiff;
        }
        int slotidDiff = m_usSlotID - tEPfmMonObjID.m_usSlotID;
        if (slotidDiff != 0){
            return slotidDiff;
        }
        int portidDiff = m_usPortID - tEPfmMonObjID.m_usPortID;
        if (portidDiff != 0){
            return portidDiff;
        }
        
        int fbTypeiff = m_usFBType - tEPfmMonObjID.m_usFBType;
        if (fbTypeiff != 0){
            return fbTypeiff;
        }
        
        return m_usPathID - tEPfmMonObjID.m_usPathID;
    }

}
