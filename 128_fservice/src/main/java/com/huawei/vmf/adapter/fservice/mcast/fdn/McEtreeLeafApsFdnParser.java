/*
 * Converts between an FDN string for an E-Tree leaf APS object and four int fields: device, VR,
 * APS id and APS type. deserialize reads the NE and VR keys, then splits the ETREELEAFAPS fragment
 * by position. serialize writes the same keys and a fragment of type, VR and id in that order, so
 * the positions in setValue and serialize must stay matched. The fields are shared instance state:
 * getIndexMo and getQAsnUniResID overwrite them before building their results, so each result
 * reflects the last values written.
 */
package com.huawei.vmf.adapter.fservice.mcast.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.mcast.model.MceTreeLeafAps;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class McEtreeLeafApsFdnParser extends AbstractUniResIDParser
{
    private static final Logger logger = LoggerFactory.getLogger(McEtreeLeafApsFdnParser.class);

    /**
     * Positions within the ETREELEAFAPS fragment as read by setValue: type at 0, VR at 1, id at 2;
     * serialize links the values in this same order.
     */
    protected static final int LEAF_APS_ID = 2;
    protected static final int LEAF_APS_TYPE = 0;

    protected static final int VR_ID = 1;

    private int devID;
    
    private int vrID;
    
    private int eTreeLeafApsId;

    private int eTreeLeafApsType;    

    private static final String MOC_ETREELEAFAPS = "ETREELEAFAPS";
    
    public McEtreeLeafApsFdnParser()
    {
        super();
        // Starts every field at zero, so serialize on a fresh instance writes NE 0 and no VR key.
        initConstruct();
    }
    
    /**
     * Fills the fields from fdn and always returns null; callers read the parsed values through
     * the getters or getIndexMo. On an empty fdn it logs and returns without touching any field,
     * so values from an earlier call remain.
     */
    public Object deserialize(String fdn) throws UIDParseException
    {
        if (StringUtil.isEmpty(fdn))
        {
            logger.error("ETreeApsFdnParser : fdn is null!");
            return null;
        }
        StrUIDParser parser = parseFdn(fdn, getMOType());
        // -1 and 0 are passed to intValue for the device and VR keys respectively; the VR value
        // set here is overwritten by setValue when the fragment has a second part.
        setDevID(intValue(parser.strValue("NE"), -1));
        setVrID(intValue(parser.strValue("VR"), 0));
        StrSpliter spliter = parseFragment(parser.strValue(McEtreeLeafApsFdnParser.MOC_ETREELEAFAPS));
        setValue(spliter);
        return null;
    }
    
    /**
     * Walks the fragment parts with a running index i and stores only positions 0, 1 and 2; later
     * parts fall to the default branch, and a shorter fragment leaves the remaining fields as they
     * were.
     */
    protected void setValue(StrSpliter spliter)
    {
        int i = 0;
        while (spliter.next())
        {
            switch (i)
            {
                case LEAF_APS_ID:
                    eTreeLeafApsId = AsnUtil.intValue(spliter.strValue());
                    break;
                case LEAF_APS_TYPE:
                    eTreeLeafApsType = AsnUtil.intValue(spliter.strValue());
                    break;
                case VR_ID:
                    vrID = AsnUtil.intValue(spliter.strValue());
                    break;
                default:
                    break;
            }
            
            i++;
        }
    }
    
    private void initConstruct()
    {
        devID = 0;
        vrID = 0;
        eTreeLeafApsId = 0;
        eTreeLeafApsType = 0;
    }
    
    /**
     * Parses strFdn and copies device, VR and id into a new MceTreeLeafAps; the parsed APS type is
     * not copied. Because deserialize returns early on an empty string, an empty strFdn yields a
     * model built from whatever the fields held before.
     */
    public MceTreeLeafAps getIndexMo(String strFdn)
    {
        deserialize(strFdn);
        
        MceTreeLeafAps mo = new MceTreeLeafAps();
        mo.setDevID(devID);
        mo.setVrID(vrID);
        mo.seteTreeLeafApsId(eTreeLeafApsId);
        return mo;
    }
    
    /**
     * Passed to parseFdn and used as the fragment key in serialize; deserialize and
     * getQAsnUniResID use the constant directly, so an override changes only those two uses.
     */
    public String getMOType()
    {
        return MOC_ETREELEAFAPS;
    }

    public int geteTreeLeafApsId()
    {
        return eTreeLeafApsId;
    }

    /**
     * The VR key is written only when vrID is non-zero, yet vrID is always linked as the second
     * fragment part, so deserialize recovers it from the fragment either way. Example: devID 5,
     * vrID 0, id 3, type 1 writes NE 5, no VR key, and fragment parts 1, 0, 3, which setValue
     * reads back as type 1, VR 0, id 3.
     */
    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", devID);
        
        if (0 != vrID)
        {
            factory.append("VR", vrID);
        }

        StrLinker linker = new StrLinker();
        AsnUtil.linkFdnFragment(linker, eTreeLeafApsType);
        AsnUtil.linkFdnFragment(linker, vrID);
        AsnUtil.linkFdnFragment(linker, eTreeLeafApsId);
        linker.append("");
        factory.append(getMOType(), linker.getStr());
        
        return factory.getStr();
    }
    
    /**
     * Sets only the id; type, device and VR keep their values for a later serialize.
     */
    public void setApsID(int eTreeLeafApsId)
    {
        this.eTreeLeafApsId = eTreeLeafApsId;
    }
    
    /**
     * Overwrites all four fields with the arguments, then serializes them; returns null when the
     * FDN string is empty or serialize throws, otherwise a QAsnUniResID whose neID is devID and
     * whose FDN and MOC strings go through StringUtil.globalByte.
     */
    public QAsnUniResID getQAsnUniResID(int devID, int vrID, int eTreeLeafApsId, int eTreeLeafApsType)
    {
        this.devID = devID;
        this.vrID = vrID;
        this.eTreeLeafApsId = eTreeLeafApsId;
        this.eTreeLeafApsType = eTreeLeafApsType;

        try
        {
            String strFdn = this.serialize();
            if (StringUtils.isEmpty(strFdn))
            {
                return null;
            }

            QAsnUniResID asnResID = new QAsnUniResID();
            asnResID.neID = this.devID;
            asnResID.strFDN = StringUtil.globalByte(strFdn);
            asnResID.strMOC = StringUtil.globalByte(MOC_ETREELEAFAPS);

            return asnResID;
        }
        catch (UIDParseException e)
        {
            logger.error("[ETreeApsFdnParser:getQAsnUniResID]serialize throw e", e.getMessage());
            return null;
        }
    }

    /**
     * Sets all four fields directly from the arguments; initConstruct is not called here.
     */
    public McEtreeLeafApsFdnParser(int devID, int vrID, int eTreeLeafApsId, int eTreeLeafApsType)
    {
        super();
        this.devID = devID;
        this.vrID = vrID;
        this.eTreeLeafApsId = eTreeLeafApsId;
        this.eTreeLeafApsType = eTreeLeafApsType;
    }

    public int getDevID()
    {
        return devID;
    }

    public void setDevID(int devID)
    {
        this.devID = devID;
    }

    public int getVrID()
    {
        return vrID;
    }

    public void setVrID(int vrID)
    {
        this.vrID = vrID;
    }
}
