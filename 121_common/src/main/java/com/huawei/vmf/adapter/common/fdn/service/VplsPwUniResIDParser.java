/*
 * Converts a VPLS pseudowire resource, MO type "PW", between its FDN and fields. deserialize reads
 * NE and VR, then setPwParas walks the positional PW fragment: 0 is the PW ID, 1 the encapsulation
 * type, 4 the peer IP and 5 the VSI name, and other positions are skipped. serialize writes NE, a
 * VR part only for a non-zero vrID, and a fragment with the PW ID, three empty fields, the peer IP
 * and the VSI name. The encapsulation type is therefore read from position 1 but written as an
 * empty field.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

/**
 * VPLS PW逻辑资源ID解析实现类
 * 
 */
public class VplsPwUniResIDParser
    extends AbstractUniResIDParser
{

    /**
     * Positions in the PW fragment. Positions 2 and 3 have no constants and are ignored on parse.
     */
    private static final int PEER_IP_INDEX = 4;

    private static final int PW_ENCAPTYPE_INDEX = 1;

    private static final int PW_ID_INDEX = 0;

    private static final int VSI_NAME_INDEX = 5;

    private String peerIp;

    /**
     * pw 封装类型
     */
    private int pwEncapType;

    /**
     * pw id号
     */
    private Long pwID;

    private String vsiName;

    /**
     * VPLS PW逻辑资源ID 解析实现类构造函数
     * 
     * @param devID 设备ID
     * @param vrID 虚拟路由ID
     * @param pwID PW ID
     * @param peerIp 对端IP
     * @param vsiName VSI名称
     */
    public VplsPwUniResIDParser(int devID, int vrID, Long pwID, String peerIp,
        String vsiName)
    {
        // Takes every field serialize writes; pwEncapType stays 0.
        this.devID = devID;
        this.vrID = vrID;
        this.pwID = pwID;
        this.peerIp = peerIp;
        this.vsiName = vsiName;
    }

    @Override
    public Object deserialize(String fdn)
        throws UIDParseException
    {
        checkFDN(fdn);

        // The MO type "PW" from getMOType is the key for both the lookup and the fragment, which
        // keeps parse and build in step.
        StrUIDParser uidParser = parseFdn(fdn, this.getMOType());
        // NE defaults to -1 and VR to 0 when absent.
        this.setDevID(intValue(uidParser.strValue("NE"), -1));
        this.setVrID(intValue(uidParser.strValue("VR"), 0));

        StrSpliter strSpliter = parseFragment(uidParser.strValue(this.getMOType()));
        this.setPwParas(strSpliter);

        return null;
    }

    @Override
    public String getMOType()
    {
        return "PW";
    }

    @Override
    public String serialize()
        throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", this.devID);

        // Only 0 drops the VR part here; a vrID of -1 is written.
        if (0 != this.vrID)
        {
            factory.append("VR", this.vrID);
        }

        StrLinker linker = new StrLinker();
        AsnUtil.linkFdnFragment(linker, this.pwID);
        // Three empty fields fill positions 1 to 3, so the peer IP lands at 4 and the VSI name at
        // 5, where setPwParas reads them.
        linker.append("");
        linker.append("");
        linker.append("");
        AsnUtil.linkFdnFragment(linker, this.peerIp);
        AsnUtil.linkFdnFragment(linker, this.vsiName);

        factory.append(this.getMOType(), linker.getStr());
        return factory.getStr();

    }

    private void setPwParas(StrSpliter strSpliter)
    {
        // i tracks the field position and increments for every field, so empty fields still hold
        // their slots.
        int i = 0;
        while (strSpliter.next())
        {
            switch (i)
            {
                case PW_ID_INDEX:
                    // Numbers are converted through AsnUtil, just as serialize links them through
                    // AsnUtil.linkFdnFragment.
                    this.pwID = AsnUtil.longValue(strSpliter.strValue());
                    break;
                case PW_ENCAPTYPE_INDEX:
                    this.pwEncapType = AsnUtil.intValue(strSpliter.strValue());
                    break;
                case PEER_IP_INDEX:
                    this.peerIp = strSpliter.strValue();
                    break;
                case VSI_NAME_INDEX:
                    this.vsiName = strSpliter.strValue();
                    break;
                // Positions 2 and 3, and anything past 5, are ignored.
                default:
                    break;
            }
            i++;
        }
    }

    /**
     * VPLS PW逻辑资源ID 解析实现类构造函数
     */
    public VplsPwUniResIDParser()
    {

    }

    /**
     * 获取peerIP值
     * 
     * @return String PeerIP值
     * 
     */
    public String getPeerIp()
    {
        return peerIp;
    }

    /**
     * 获取pwEncapType值
     * 
     * @return int pwEncapType值
     * 
     */
    public int getPwEncapType()
    {
        return pwEncapType;
    }

    /**
     * 获取pwID值
     * 
     * @return Long pwID值
     * 
     */
    public Long getPwID()
    {
        return pwID;
    }

    /**
     * 获取vsiName值
     * 
     * @return String vsiName值
     * 
     */
    public String getVsiName()
    {
        return vsiName;
    }

    /**
     * 设置pwEncapType值
     * 
     * @param pwEncapType
     * @return void
     * 
     */
    public void setPwEncapType(int pwEncapType)
    {
        this.pwEncapType = pwEncapType;
    }

    /**
     * 设置pwID值
     * 
     * @param pwID
     * @return void
     * 
     */
    public void setPwID(Long pwID)
    {
        this.pwID = pwID;
    }

}
