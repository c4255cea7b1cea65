/*
 * Holds one fiber port location (NE id, subrack, slot, port) together with display names, and
 * renders it as a label for the client. Equality and hashing look only at the location numbers, so
 * an entry that carries names matches a bare location used as a map key or set entry, and a
 * negative subrack compares like subrack 0. toClientString reads the names to build the label and
 * pulls a localized shelf prefix from a resource file when a subrack part is shown.
 */
package com.huawei.nglct.nemgr.necommon.otherfiberend;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;

/**
 * 光纤端口，保存对端端口的位置信息（含网元id）和名称
 */
public class TEFiberEnd {

    /**
     * Resolved once at class load, together with the language-specific resource path built from
     * it, so a language switched later is not reflected in shelf names.
     */
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    /**
     * 子框资源文件路径（按当前语言）
     */
    private static final String PAKAGE_PATH = BASE_PATH + "subrackres_" + TESysManagerBean.getInstance().getlanguage()
            + ".ini";

    /**
     * In toClientString, 0 means no opposite port and -1 is rendered as a slash; other values
     * identify the NE.
     */
    private int neid;
    
    private String neName = "";
    /**
     * A value of -1 with an empty subrackName means no subrack, and the label then omits the shelf
     * part; equals treats any negative value as 0.
     */
    private int subrackID;
    private String subrackName = "";
    
    private int slotID;
    
    private String boardName = "";
    
    /**
     * Absolute port number; toClientString turns it into a relative number through
     * TEConfigurationDataMgr before display.
     */
    private int portID;
    
    private String portName = "";

    /**
     * Mixes only neid, portID, slotID and a positive subrackID, which keeps it consistent with
     * equals: subrack -1 and 0 are equal there and both leave the hash unchanged here. Names are
     * ignored.
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = 1;
        result = prime * result + neid;
        result = prime * result + portID;
        result = prime * result + slotID;
        if (subrackID > 0) {
            result = prime * result + subrackID;
        }
        return result;
    }

    /**
     * Two ends are equal when NE, port and slot match and the subracks match after negative values
     * are clamped to 0. NE, subrack, board and port names are not compared, so a named entry can
     * be found by location alone.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEFiberEnd other = (TEFiberEnd) obj;
        if (neid != other.neid) {
            return false;
        }
        else if (portID != other.portID) {
            return false;
        }
        else if (slotID != other.slotID) {
            return false;
        }
        int subrackID1 = subrackID < 0 ? 0 : subrackID;
        int subrackID2 = other.subrackID < 0 ? 0 : other.subrackID;
        if (subrackID1 != subrackID2) {
            return false;
        }
        return true;
    }
    
    /**
     * Builds, for example, NE1-Board-3(P1) without a subrack part, or NE1-<shelf
     * prefix>2(Sub)-Board-3(P1) with one, where 3 is the relative port number and 2 the subrack
     * id.
     */
    public String toClientString(){
        /*
         *    网元id为0或网元名称为空时
         *    无对端端口
         */
        if (0 == this.neid || TEStringUtils.isEmpty(this.neName)) {
     
            /* 无效值 */
           return "-";
        }
        // Reached only with a non-empty NE name, because the check above returns first.
        if(-1 == neid){
            
            return "/";
        }else{
            
            int relativePortID = TEConfigurationDataMgr.getPortRelativeID(this.portID);
            // The shelf part is dropped only when subrackID is -1 and there is no subrack name;
            // subrack 0 or a named subrack still gets one.
            if ((-1 == this.subrackID) && ((null == this.subrackName) || this.subrackName.isEmpty())) {
                return this.neName + '-' + this.boardName + '-' + relativePortID + '(' + this.portName + ')';

            }
            else {
                String shelfName = getShelfName(this.neid, this.subrackID,this.subrackName);
                return this.neName + '-' + shelfName + '-' + this.boardName + '-' + relativePortID + '(' + this.portName
                        + ')';
            }

        }

    }

    /**
     * 获取子框名称
     * @param neID 网元id
     * @param shelfID 子框id
     * @param shelfName 子框名字
     * @return 子框名称
     */
    private static String getShelfName(int neID, int shelfID,String shelfName)   {
        String name = null;
        // The resource is fetched with the NE id and the language path, and its localized shelf
        // word is prefixed to the id and name, e.g. prefix + 2 + (Sub).
        TEResourceUtil rb = TEGetFilePath.getResource(neID, PAKAGE_PATH);
        String shelfMess = rb.getString("shelf");
        name = shelfMess+shelfID+"("+shelfName+")";
        return name;
    }
    
    @Override
    public String toString() {

        // Debug form listing all eight fields as stored, with no resource lookup and no
        // port-number conversion.
        return "TEFiberEnd(neid=" + this.getNeid() + ", neName=" + this.getNeName() + ", subrackID=" + this.getSubrackID()
                + ", subrackName=" + this.getSubrackName() + ", slotID=" + this.getSlotID() + ", boardName="
                + this.getBoardName() + ", portID=" + this.getPortID() + ", portName=" + this.getPortName() + ")";
    }

    public int getNeid() {
        return this.neid;
    }

    public String getNeName() {
        return this.neName;
    }

    public int getSubrackID() {
        return this.subrackID;
    }

    public String getSubrackName() {
        return this.subrackName;
    }

    public int getSlotID() {
        return this.slotID;
    }

    public String getBoardName() {
        return this.boardName;
    }

    public int getPortID() {
        return this.portID;
    }

    public String getPortName() {
        return this.portName;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setSubrackID(int subrackID) {
        this.subrackID = subrackID;
    }

    public void setSubrackName(String subrackName) {
        this.subrackName = subrackName;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setPortID(int portID) {
        this.portID = portID;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

}
