/*
 * Converts between ETREEPG FDN strings and a device, VR and APS ID triple held in the parser's own
 * fields. deserialize fills those fields from an FDN, and getIndexMo wraps them into an ETreeAps
 * key. serialize goes the other way, and getQAsnUniResID first overwrites the fields with its
 * arguments and then serializes them into an ASN resource ID. Every path reads or writes the same
 * instance fields, so successive calls on one instance replace each other's values.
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
import com.huawei.vmf.adapter.fservice.mcast.model.ETreeAps;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  ET-APS的FDN解析类
 */
public class ETreeApsFdnParser extends AbstractUniResIDParser
{
    private static final Logger logger = LoggerFactory.getLogger(ETreeApsFdnParser.class);

    private int devID;

    private int vrID;

    private int apsID;

    private static final String MOC_ETREEPG = "ETREEPG";

    /**
     * ETreeApsFdnParser
     */
    public ETreeApsFdnParser()
    {
        initConstruct();
    }

    /**
     * deserialize
     */
    public Object deserialize(String fdn) throws UIDParseException
    {
        // Resets devID, vrID and apsID to 0 before parsing, so an empty fdn leaves them at 0
        // instead of holding the previous FDN's values.
        this.initConstruct();
        if (StringUtil.isEmpty(fdn))
        {
            logger.error("ETreeApsFdnParser : fdn is null!");
            // Null is returned on every path, including success; the parsed values are read
            // afterwards through the getters.
            return null;
        }
        StrUIDParser parser = parseFdn(fdn, this.getMOType());
        this.setDevID(this.intValue(parser.strValue("NE"), -1));
        this.setVrID(this.intValue(parser.strValue("VR"), 0));
        // This first apsID comes from the whole ETREEPG segment, and setValue below replaces it
        // when the segment yields at least one fragment.
        this.setApsID(this.intValue(parser.strValue(MOC_ETREEPG), -1));

        StrSpliter spliter = this.parseFragment(parser.strValue(MOC_ETREEPG));
        this.setValue(spliter);
        return null;
    }

    /**
     * setValue
     */
    private void setValue(StrSpliter spliter)
    {
        // Only the first fragment is read, as the APS ID; any further fragments are ignored.
        if (spliter.next())
        {
            this.setApsID(this.intValue(spliter.strValue(), -1));
        }
    }

    /**
     * initConstruct
     */
    private void initConstruct()
    {
        this.devID = 0;
        this.vrID = 0;
        this.apsID = 0;
    }

    /**
     * getIndexMo
     */
    public ETreeAps getIndexMo(String strFdn)
    {
        this.deserialize(strFdn);
        ETreeAps mo = new ETreeAps();
        // Relies on deserialize having just filled the fields, and any UIDParseException it throws
        // reaches the caller of this method.
        mo.setEtreeApsKey(this.devID, this.vrID, this.apsID);
        return mo;
    }

    /**
     * getMOType
     */
    public String getMOType()
    {
        return MOC_ETREEPG;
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
        // APS
        AsnUtil.linkFdnFragment(linker, apsID);
        linker.append("");
        factory.append(this.getMOType(), linker.getStr());
        return factory.getStr();
    }

    /**
     * 将devID，vrID，apsID转换成ASN对象.
     *
     * @param devID 设备ID
     * @param vrID VR的id
     * @param apsID APS ID
     * @return QAsnUniResID
     */
    public QAsnUniResID getQAsnUniResID(int devID, int vrID, int apsID)
    {
        this.devID = devID;
        this.vrID = vrID;
        this.apsID = apsID;

        try
        {
            String strFdn = this.serialize();
            // Returns null instead of a partial object when serialization gives an empty string or
            // throws.
            if (StringUtils.isEmpty(strFdn))
            {
                return null;
            }

            QAsnUniResID asnResID = new QAsnUniResID();
            asnResID.neID = devID;
            // neID takes the raw devID argument, while the FDN and MOC strings are converted to
            // bytes by StringUtil.globalByte.
            asnResID.strFDN = StringUtil.globalByte(strFdn);
            asnResID.strMOC = StringUtil.globalByte(MOC_ETREEPG);
            return asnResID;
        }
        catch (UIDParseException e)
        {
            logger.error("[ETreeApsFdnParser:getQAsnUniResID]serialize throw e", e.getMessage());
        }

        return null;
    }

    public int getDevID()
    {
        return devID;
    }

    public int getVrID()
    {
        return vrID;
    }

    public int getApsID()
    {
        return apsID;
    }

    public void setDevID(int devID)
    {
        this.devID = devID;
    }

    public void setVrID(int vrID)
    {
        this.vrID = vrID;
    }

    public void setApsID(int apsID)
    {
        this.apsID = apsID;
    }

}
