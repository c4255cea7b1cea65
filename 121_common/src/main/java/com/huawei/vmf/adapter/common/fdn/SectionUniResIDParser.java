/*
 * Converts a network section identifier between an FDN string and its device ID plus three text
 * parts: section ID, interface name and peer IP. deserialize reads the NE entry, splits the
 * SECTION value into fragments and assigns them by 0-based position. serialize links the three
 * parts back in the same order under the SECTION key. getMOType supplies that key in both
 * directions, so reading and writing use the same entry.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

public class SectionUniResIDParser extends AbstractUniResIDParser {

    /**
     * These are 0-based positions in the split SECTION value, and they must match the order in
     * which serialize links the parts.
     */
    private static final int SECTIONID_INDEX = 0;
    
    private static final int INTERFACE_NAME_INDEX = 1;
    
    private static final int PEERIP_INDEX = 2;

    private String sectionID;
    
    private String ifName;
    
    private String peerIp;

    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        
        checkFDN(fdn);
        
        StrUIDParser parser = parseFdn(fdn, getMOType());
        
        setDevID(intValue(parser.strValue("NE"), -1));
        
        StrSpliter spliter = parseFragment(parser.strValue(getMOType()));

        setSectionParas(spliter);
        
        return null;
    }

    private void setSectionParas(StrSpliter spliter) 
    {
        // Counting from 0, fragment 0 is the section ID, 1 is the interface name and 2 is the peer
        // IP. Extra fragments are ignored, and missing ones leave the field as it was. Because i
        // matches at most one index per pass, the three separate ifs act like an else-if chain.
        int i = 0;
        while(spliter.next()) 
        {
            if(SECTIONID_INDEX == i) {
                sectionID = spliter.strValue();
            }
            
            if(INTERFACE_NAME_INDEX == i) {
                ifName = spliter.strValue();
            }
            
            if(PEERIP_INDEX == i) {
                peerIp = spliter.strValue();
            }
            
            i++;
        }
    }

    @Override
    public String getMOType() {

        return "SECTION";
    }

    @Override
    public String serialize() throws UIDParseException {
        
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", this.devID);
        
        StrLinker linker = new StrLinker();
        // This order fixes the positions that setSectionParas reads back.
        AsnUtil.linkFdnFragment(linker, sectionID);
        AsnUtil.linkFdnFragment(linker, ifName);
        AsnUtil.linkFdnFragment(linker, peerIp);
        
        factory.append(getMOType(), linker.getStr());
        
        return factory.getStr();
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getIfName() {
        return ifName;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public void setIfName(String interfacename) {
        this.ifName = interfacename;
    }
    
    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }  
}
