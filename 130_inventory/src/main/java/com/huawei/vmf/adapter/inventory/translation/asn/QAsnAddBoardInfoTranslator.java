/*
 * Encodes a card inventory model (a Board or a SubCard) into an ASN card configuration record;
 * decoding does nothing. encode first fills the card index through the inherited encodeIndex. It
 * then copies the configuration strings and the slot type, marks the operation result, and finally
 * sets the extended attribute list built by QAsnCPInfoTranslator. Values that are null on the
 * model leave the matching ASN fields untouched.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnCardCfgInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnCPTranslator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * inventory MO 对象和 ASN 对象翻译器.<br>
 */
public class QAsnAddBoardInfoTranslator extends AbstractQAsnCPTranslator<QAsnCardCfgInfo, Card>
{
    /**
     * Records the end of each encode and any failure inside encodeOther.
     */
    private static Logger logger = LoggerFactory.getLogger(QAsnAddBoardInfoTranslator.class);

    @Override
    public void decode(QAsnCardCfgInfo asn, Card mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Nothing to do
    }

    /**
     * 功能描述：编码.<br>
     * 
     * @param mo MO功能
     * @param asn Asn功能
     * @param context ASN翻译上下文功能
     * @throws VMFException VMF 异常功能
     */
    @Override
    public void encode(Card mo, QAsnCardCfgInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // An AsnTransformException from the index step stops encode before any other field is
        // written.
        encodeCpIndex(mo, asn, context);
        encodeOther(mo, asn);
        
        // 单板属性信息
        QAsnCPInfoTranslator qAsnCPInfoTranslator = new QAsnCPInfoTranslator();
        // A new attribute translator is made per call, and its list replaces any exAttribList
        // already on the record.
        asn.exAttribList = qAsnCPInfoTranslator.encodeAttribList(mo, context);
        
        logger.info("QAsnAddBoardInfoTranslator.encode end.");
    }

    /**
     * 功能描述：编码.<br>
     * 
     * @param card MO功能
     * @param asnObj Asn功能
     * @param context ASN翻译上下文功能
     * @throws AsnTransformException Asn翻译异常功能
     */
    public void encodeCpIndex(Card card, QAsnCardCfgInfo asnObj, IAsnTranslationContext context)
        throws AsnTransformException
    {
        // encodeIndex is inherited from AbstractQAsnCPTranslator and builds the card position
        // index from the model.
        asnObj.cpIndex = encodeIndex(card);
    }

    /**
     * 功能描述：获取Asn类.<br>
     * 
     * @return Class<Asn功能> Asn类
     */
    @Override
    public Class<QAsnCardCfgInfo> getAsnClass()
    {
        return QAsnCardCfgInfo.class;
    }

    /**
     * 功能描述：获取 MO 对象类.<br>
     * 
     * @return Class<MO功能> MO功能
     */
    @Deprecated
    @Override
    public Class<Card> getMoClass()
    {
        return Card.class;
    }

    /**
     * 功能描述：其它编码.<br>
     *
     * @param mo MO功能
     * @param qAsnCardCfgInfo ASN服务配置信息功能
     */
    private void encodeOther(Card mo, QAsnCardCfgInfo qAsnCardCfgInfo)
    {

        // A VMFException from byte conversion is caught here. Fields already written stay set, and
        // operResult is not assigned on that path.
        try
        {
            // A Card that is neither Board nor SubCard gets no config fields, but operResult is
            // still set to 0.
            if (mo instanceof Board)
            {
                Board board = (Board)mo;
                encodeCardCfgInfo(mo, qAsnCardCfgInfo);

                //槽位类型
                if (null != board.getBoardType())
                {
                    // slotType is only overwritten when the board reports a type; otherwise the
                    // ASN default stays.
                    qAsnCardCfgInfo.slotType = board.getBoardType();
                }
            }
            else if (mo instanceof SubCard)
            {
                SubCard subCard = (SubCard)mo;
                encodeCardCfgInfo(mo, qAsnCardCfgInfo);

                if (null != subCard.getSubCardType())
                {
                    qAsnCardCfgInfo.slotType = subCard.getSubCardType();
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("QAsnAddBoardInfoTranslator.encodeOther exception: " + e);
            return;
        }
        // 操作结果
        qAsnCardCfgInfo.operResult = 0;
    }

    /**
     * 功能描述：单板配置信息.<br>
     *
     * @param mo MO功能
     * @param qAsnCardCfgInfo ASN服务配置信息功能
     * @throws VMFException VMF异常功能
     */
    private void encodeCardCfgInfo(Card mo, QAsnCardCfgInfo qAsnCardCfgInfo)
        throws VMFException
    {
        // 生产序列号
        if (null != mo.getSerialNum())
        {
            // The production serial number is sent as the ASN barCode field.
            qAsnCardCfgInfo.barCode = AsnUtil.getBytes(mo.getSerialNum());
        }

        // 描述
        if (null != mo.getDescription())
        {
            qAsnCardCfgInfo.description = AsnUtil.getBytes(mo.getDescription());
        }

        // bios版本
        if (null != mo.getEntBiosver())
        {
            qAsnCardCfgInfo.biosVer = AsnUtil.getBytes(mo.getEntBiosver());
        }

        // 软件版本
        if (null != mo.getSoftwareVersion())
        {
            qAsnCardCfgInfo.softVer = AsnUtil.getBytes(mo.getSoftwareVersion());
        }

        // 硬件版本
        if (null != mo.getHardwareVersion())
        {
            // The hardware version is sent as the ASN pcbVer field.
            qAsnCardCfgInfo.pcbVer = AsnUtil.getBytes(mo.getHardwareVersion());
        }
    }
}
