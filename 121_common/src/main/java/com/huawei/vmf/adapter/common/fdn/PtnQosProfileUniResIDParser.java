/*
 * Converts a QoS policy profile identifier between an FDN string and its fields: device ID, VR ID,
 * policy ID, policy name and a qos number. deserialize reads the NE, VR and QOS entries, then
 * splits the QOS value into fragments, taking the first as the policy ID and the second as the
 * name. serialize rebuilds the string from the same fields, leaving out VR when it is 0 or -1 and
 * writing only the policy ID and name under QOS. The qos field is filled by deserialize and the
 * five-argument constructor, but serialize does not write it.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;

public class PtnQosProfileUniResIDParser extends AbstractUniResIDParser {
    
    public static final String MOC_TYPE="QOS";
    
    private int qos;
    
    /**
     * Positions in the split QOS value count from 1 because setPlcyParas starts its counter at 1,
     * so the first fragment is the policy ID and the second is the name.
     */
    private static final int POLICY_ID_INDEX = 1;
    
    private static final int POLICY_NAME_INDEX = 2;
    
    private int plcyID;
    
    private String plcyName;
    
   
    public PtnQosProfileUniResIDParser()
    {
    }
   
    public PtnQosProfileUniResIDParser(int devID,int vrID,String plcyName,int plcyID)
    {
        this.devID = devID;
        this.vrID = vrID;
        this.plcyName = plcyName;
        this.plcyID = plcyID;
        
    }
    
    public PtnQosProfileUniResIDParser(int devID,int vrID,String plcyName,int plcyID,int qos)
    {
        this(devID,vrID,plcyName,plcyID);
        this.qos = qos;
    }
    
    
    @Override
    public Object deserialize(String fdn)  {
        checkFDN(fdn);
        
        StrUIDParser parser = parseFdn(fdn,MOC_TYPE);
        
        setDevID(intValue(parser.strValue("NE"),-1));
     
        setVrID(intValue(parser.strValue("VR"),0));
        
        // qos is read from the whole QOS value, the same string that is then split into policy ID
        // and name.
        setQos(intValue(parser.strValue(MOC_TYPE),0));
        
        StrSpliter spliter=parseFragment(parser.strValue(MOC_TYPE));
        
        setPlcyParas(spliter);
        
        return null;
    }
    
    private void setPlcyParas(StrSpliter spliter)
    {
        // Counting starts at 1 to match the index constants. Fragments past the second are
        // skipped. When the value has fewer fragments, the unmatched fields keep whatever they
        // held before.
        int i=1;
        while(spliter.next())
        {
            if (POLICY_ID_INDEX == i)  {
                plcyID = intValue(spliter.strValue(), -1);
            }
            else if (POLICY_NAME_INDEX == i) {
                plcyName = spliter.strValue();
            }
            i++;
        }
    }
    
    @Override
    public String serialize() {
        StrUIDFactory factory=new StrUIDFactory();
        
        factory.append("NE",devID);
        // Both 0 and -1 suppress the VR entry, so a parser with vrID 0 serializes to just NE and
        // QOS.
        if(0!=vrID && -1 !=vrID)
        {
            factory.append("VR",vrID);
        }
        StrLinker linker=new StrLinker();
        // The order matters: deserialize reads the first fragment as the ID and the second as the
        // name.
        linker.append(plcyID);
        linker.append(plcyName);
        factory.append(MOC_TYPE,linker.getStr());
       
        return factory.getStr();
    }
 
    @Override
    public String getMOType() {
        return MOC_TYPE;
    }

    public int getPlcyID() {
        return plcyID;
    }

    public String getPlcyName() {
        return plcyName;
    }

    public int getQos() {
        return qos;
    }

    public void setPlcyID(int plcyID) {
        this.plcyID = plcyID;
    }

    public void setPlcyName(String plcyName) {
        this.plcyName = plcyName;
    }

    public void setQos(int qos) {
        this.qos = qos;
    } 
    
    
    
}
