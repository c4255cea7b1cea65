package com.huawei.trans.ptn.erps.common;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

/**
 * Resource ID parser;传入MO对象，返回Uniresid对象
 * 
 */
public class ErpsUniResIDParser extends AbstractUniResIDParser
{
    private int devID;

    /**
     * Position 0 of the ERPS FDN fragment.
     */
    private int slotid;

    /**
     * Position 1 of the ERPS FDN fragment.
     */
    private int ringId;

    private static final int SLOT_ID_INDEX = 0;

    private static final int RING_ID_INDEX = 1;

    /**
     * <默认构造方法>
     * 
     * @param devID NE对象
     * @param slotid 板卡号
     * @param ringId 环号
     */
    public ErpsUniResIDParser(int devID, int slotid, int ringId)
    {
        this.devID = devID;
        this.slotid = slotid;
        this.ringId = ringId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String serialize()
        throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();

        // HAS
        factory.append("NE", this.devID);

        // MOC
        StrLinker linker = new StrLinker();
        // The order slot then ring must match SLOT_ID_INDEX 0 and RING_ID_INDEX 1 read back by
        // deserialize.
        AsnUtil.linkFdnFragment(linker, this.slotid);
        AsnUtil.linkFdnFragment(linker, this.ringId);
        factory.append(getMOType(), linker.getStr());

        return factory.getStr();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object deserialize(String fdn)
        throws UIDParseException
    {
        /*
         * Check the first FDN
         */
        checkFDN(fdn);
        /*
         * Parsing the MOC into fragments
         */
        StrUIDParser parser = parseFdn(fdn, getMOType());
        // Fragments are read by position; fields past index 1 are ignored, and fields that are
        // absent keep their old values.
        StrSpliter spliter =
            parseFragment(parser.strValue(getMOType()));


        /*
         * Assign the porperty to the respectively variable;
         */
        int i = 0;
        while (spliter.next())
        {
            switch (i)
            {
                case SLOT_ID_INDEX:
                    this.slotid = AsnUtil.intValue(spliter.strValue());
                    break;

                case RING_ID_INDEX:
                    this.ringId = AsnUtil.intValue(spliter.strValue());
                    break;

                default:
                    break;
            }
            i++;
        }

        /*
         * There is no object has been found in this FDN.
         */
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMOType()
    {
        return "ERPS";
    }

    /**
     * Get the UnitResID from the MO whose moc is ERPS.
     * 
     * @return {@link QAsnUniResID}
     */
    public QAsnUniResID getErpsQAsnUniResID()
    {
        QAsnUniResID res = new QAsnUniResID();
        res.neID = devID;
        // strFDN is built from the current devID, slotid and ringId, so it changes whenever the
        // setters change them.
        res.strFDN = serialize().getBytes();
        res.strMOC = getMOType().getBytes();
        return res;
    }

    /**
     * 返回默认FDN
     * 
     * @param neID NE对象
     * @return RID
     */
    public static QAsnUniResID getDefaultUniResID(int neID)
    {
        QAsnUniResID inPortID = new QAsnUniResID();
        inPortID.strFDN = "".getBytes();
        inPortID.strMOC = "".getBytes();
        inPortID.neID = neID;
        inPortID.poSerialNum = "".getBytes();
        return inPortID;
    }

    /**
     * <功能简述>将fdn解析为其中的ringid
     * <功能详细描述>
     * 
     * @param strFDN fdn
     * @return ringid
     */
    public static int getErpsIdbyfdn(byte[] strFDN)
    {
        // fdn 为null 返回-1
        if (null == strFDN)
        {
            return ErpsUtil.ERPSID_INVALID;
        }

        // A new parser starts with ringId 0, so an FDN with no ring fragment yields 0 rather than
        // ERPSID_INVALID.
        ErpsUniResIDParser erpsParser = new ErpsUniResIDParser();
        erpsParser.deserialize(new String(strFDN));
        return erpsParser.getRingId();
    }

    /**
     * <默认构造器>
     */
    public ErpsUniResIDParser()
    {
    }

    /**
     * @return Returns the devID.
     */
    public int getDevID()
    {
        return devID;
    }

    /**
     * @return Returns the slotid.
     */
    public int getSlotid()
    {
        return slotid;
    }

    /**
     * @return Returns the ringId.
     */
    public int getRingId()
    {
        return ringId;
    }

    /**
     * @param devID The devID to set.
     */
    public void setDevID(int devID)
    {
        this.devID = devID;
    }

    /**
     * @param slotid The slotid to set.
     */
    public void setSlotid(int slotid)
    {
        this.slotid = slotid;
    }

    /**
     * @param ringId The ringId to set.
     */
    public void setRingId(int ringId)
    {
        this.ringId = ringId;
    }
}
