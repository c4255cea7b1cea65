/*
 * Converts between ETREELEAFAPS FDN strings and a device ID, VR ID, leaf APS ID and leaf APS type
 * held in the parser's fields. The ETREELEAFAPS value is a list of fragments in a fixed order,
 * type then VR then APS ID, which serialize writes and setValue reads by position. deserialize
 * fills the fields and getIndexMo copies them into an ETreeLeafAps. getQAsnUniResID overwrites the
 * fields with its arguments before serializing them into an ASN resource ID.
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
import com.huawei.vmf.adapter.fservice.mcast.model.ETreeLeafAps;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EtreeLeafApsFdnParser extends AbstractUniResIDParser
{
    private static final Logger logger = LoggerFactory.getLogger(EtreeLeafApsFdnParser.class);

    /**
     * Fragment positions inside the ETREELEAFAPS value: LEAF_APS_TYPE is 0, VR_ID is 1 and
     * LEAF_APS_ID is 2, the order in which serialize writes them.
     */
    protected static final int LEAF_APS_ID = 2;
    
    protected static final int LEAF_APS_TYPE = 0;
    
    protected static final int VR_ID = 1;
    

    private int devID;

    private int vrID;
    
    private int eTreeLeafApsId;

    private int eTreeLeafApsType;

    
    private static final String MOC_ETREELEAFAPS = "ETREELEAFAPS";

    /**
     * ETreeLeafApsFdnParser
     */
    public EtreeLeafApsFdnParser()
    {
        initConstruct();
    }

    /**
     * deserialize
     */
    public Object deserialize(String fdn) throws UIDParseException
    {
        // Unlike the no-argument constructor, this does not clear the fields, so on an empty fdn
        // they keep whatever an earlier call or a constructor set.
        if (StringUtil.isEmpty(fdn))
        {
            logger.error("ETreeApsFdnParser : fdn is null!");
            return null;
        }
        StrUIDParser parser = parseFdn(fdn, this.getMOType());
        this.setDevID(this.intValue(parser.strValue("NE"), -1));
        // vrID is read twice: first from the VR segment here, then replaced by fragment 1 of the
        // ETREELEAFAPS value if setValue finds one.
        this.setVrID(this.intValue(parser.strValue("VR"), 0));
        StrSpliter spliter = this.parseFragment(parser.strValue(MOC_ETREELEAFAPS));
        this.setValue(spliter);
        return null;
    }

    /**
     * setValue
     */
    protected void setValue(StrSpliter spliter)
    {
        // Counts fragments from 0 so that each switch case picks the field at its position; for
        // fragments "0", "7", "15" this sets type 0, vrID 7 and eTreeLeafApsId 15. Fragments past
        // index 2 fall to the default case and are skipped, and a field whose fragment is missing
        // keeps its previous value.
        int i = LEAF_APS_TYPE;
        while (spliter.next())
        {
            switch (i)
            {
                case LEAF_APS_TYPE:
                    this.eTreeLeafApsType = AsnUtil.intValue(spliter.strValue());
                    break;
                case VR_ID:
                    this.vrID = AsnUtil.intValue(spliter.strValue());
                    break;
                case LEAF_APS_ID:
                    this.eTreeLeafApsId = AsnUtil.intValue(spliter.strValue());
                    break;
                default:
                    break;
            }
            i++;
        }
    }

    
    /**
     * initConstruct
     */
    private void initConstruct()
    {
        this.devID = 0;
        this.vrID = 0;
        this.eTreeLeafApsId = 0;
        this.eTreeLeafApsType = 0;
    }

    /**
     * getIndexMo
     */
    public ETreeLeafAps getIndexMo(String strFdn)
    {
        this.deserialize(strFdn);
        ETreeLeafAps mo = new ETreeLeafAps();
        mo.setDevID(this.devID);
        mo.setVrID(this.vrID);
        mo.seteTreeLeafApsId(this.eTreeLeafApsId);
        // Only a type equal to 0, the value of LEAF_APS_TYPE, is copied to the object's protect
        // type; any other type leaves it unset.
        if (eTreeLeafApsType == LEAF_APS_TYPE)
        {
            mo.setiProctectType(eTreeLeafApsType);
        }
        return mo;
    }

    /**
     * getMOType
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
     * serialize
     */
    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();
        // NE
        factory.append("NE", devID);
        // VR
        if (0 != vrID)
        {
            factory.append("VR", vrID);
        }
        // EPG
        StrLinker linker = new StrLinker();
        // IPROTECT
        AsnUtil.linkFdnFragment(linker, eTreeLeafApsType);
        // EPG Leaf
        AsnUtil.linkFdnFragment(linker, vrID);
        // APS
        AsnUtil.linkFdnFragment(linker, eTreeLeafApsId);
        linker.append("");
        factory.append(this.getMOType(), linker.getStr());
        return factory.getStr();
    }

    /**
     * setApsID
     */
    public void setApsID(int eTreeLeafApsId)
    {
        this.eTreeLeafApsId = eTreeLeafApsId;
    }

    /**
     * 将devID，vrID，apsID转换成ASN对象.
     *
     * @param devID 设备id
     * @param vrID VR的id
     * @param eTreeLeafApsId ET-LEAF ID
     * @param eTreeLeafApsType ET-LEAF TYPE 
     * @return QAsnUniResID
     */
    public QAsnUniResID getQAsnUniResID(int devID, int vrID, int eTreeLeafApsId, int eTreeLeafApsType)
    {
        // Overwrites all four fields, so a later getIndexMo or serialize on this instance sees
        // these arguments until the next deserialize.
        this.devID = devID;
        this.vrID = vrID;
        this.eTreeLeafApsId = eTreeLeafApsId;
        this.eTreeLeafApsType = eTreeLeafApsType;
        try
        {
            String strFdn = this.serialize();
            // Null is returned both for an empty serialized FDN and when serialize throws; the
            // exception is only logged.
            if (StringUtils.isEmpty(strFdn))
            {
                return null;
            }

            QAsnUniResID asnResID = new QAsnUniResID();
            asnResID.neID = devID;
            asnResID.strFDN = StringUtil.globalByte(strFdn);
            asnResID.strMOC = StringUtil.globalByte(MOC_ETREELEAFAPS);
            return asnResID;
        }
        catch (UIDParseException e)
        {
            logger.error("[ETreeApsFdnParser:getQAsnUniResID]serialize throw e", e.getMessage());
        }

        return null;
    }

    /**
     * @param devID
     * @param vrID
     * @param eTreeLeafApsId
     * @param eTreeLeafApsType
     */
    public EtreeLeafApsFdnParser(int devID, int vrID, int eTreeLeafApsId, int eTreeLeafApsType)
    {
        // This constructor skips initConstruct and sets every field directly, so serialize can run
        // without a deserialize first.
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
