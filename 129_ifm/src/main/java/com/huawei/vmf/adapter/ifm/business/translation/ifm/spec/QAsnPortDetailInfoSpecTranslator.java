/*
 * Handles the port-detail fields of QAsnPortDetailInfo that need more than a field copy.
 * decodeWorkMode turns the work mode into the layer-2 switch flag on the Interface and on an
 * EthernetIf. It records both modifies in the transaction and, on create, adds a database create
 * for an EthernetIf that is not stored yet. encodePortIndex fills the port ID and fixed default
 * fields, asking the stored StmPort for the channelization on PTN. encodeWorkMode picks the work
 * mode from the interface type, with 50 and 51 marking layer-2 and layer-3 ports as in decode.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm.spec;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortDetailInfoTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.springframework.util.CollectionUtils;

/**
 * 端口详情特化属性非接口对接翻译类
 */
public class QAsnPortDetailInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnPortDetailInfoTranslator>
{
    /**
     * 解码
     */
    public void decodePortIndex(QAsnPortDetailInfo asn, Interface mo, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void decodeWorkMode(QAsnPortDetailInfo asn, Interface mo, IAsnTranslationContext context)
    {
        
        // Bit 0x100 of operBit flags a work-mode change. The masked value is either 0 or 256, so
        // operBit 0x101 proceeds and 0x001 returns.
        int iOper = asn.operBit;
        // 未设置工作模式操作位时直接返回
        if (0 >= (iOper & 0x100))
        {
            getLogger().info("decodeWorkMode return.");
            return;
        }
        
        // 修改接口表和以太网接口对象
        List<String> lstChg = new ArrayList<String>();
        // Only these three types get an EthernetIf and a layer-2 flag.
        if ((1025 == mo.getiQIfType())
            || (65539 == mo.getiQIfType())
            || (65635 == mo.getiQIfType()))
        {
            // A key-only EthernetIf with mo's device, VR and name, so it addresses the same port's
            // Ethernet record.
            EthernetIf ethIf = new EthernetIf();
            ethIf.setDevID(mo.getDevID());
            ethIf.setVrID(mo.getVrID());
            ethIf.setIfName(mo.getIfName());
            // 物理接口和聚合接口的工作模式
            if (50 == asn.workMode)
            {
                mo.setIsL2SwitchPort(true);
                ethIf.setL2Enable(EthernetIf.L2_ENABLE_ENUM.ENABLE);
            }
            else
            {
                // Any work mode other than 50 turns layer 2 off, including values that are neither
                // 50 nor 51.
                mo.setIsL2SwitchPort(false);
                ethIf.setL2Enable(EthernetIf.L2_ENABLE_ENUM.DISABLE);
            }
            
            // mo carries ethIf as a key-referenced object, and the change record below marks only
            // l2Enable as modified.
            mo.addKeyRefMo(ethIf);
            
            Context transContext = context.getTransactionContext();
            IMOChangeRecord<EthernetIf> changeRecord = transContext.addChangeRecord(EthernetIf.class);
            // 添加需要修改的属性 l2Enable
            changeRecord.addModify(ethIf, Collections.singleton("l2Enable"));
            
            lstChg.add("isL2SwitchPort");
            
            // 创建时先查询以太网接口，不存在才入库新建
            if (EOperationType.CREATE == context.getOperType())
            {
                // On create, the Ethernet record is looked up by key and added as a DB create only
                // when the query returns nothing. A failed query is logged and adds no create.
                List<EthernetIf> ethernetifIndexs = new ArrayList<EthernetIf>();
                ethernetifIndexs.add(ethIf);
                
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                try
                {
                    // 查询出错时只记录日志，后续流程继续执行
                    Collection<EthernetIf> queryEthernetIfs = dao.queryByKey(EthernetIf.class, ethernetifIndexs, true);
                    if (CollectionUtils.isEmpty(queryEthernetIfs))
                    {
                        IMOChangeRecord<EthernetIf> moDbChange =
                            context.getTransactionContext().addDBChangeRecord(EthernetIf.class);
                        moDbChange.addCreate(ethIf);
                        
                    }
                }
                catch (VMFException e)
                {
                    getLogger().error("query EthernetIf error by key at decode poSpecialExtAttr", e);
                }
            }
        }
        
        // Runs for every type that passed the operBit check. For types outside the three above,
        // the Interface modify is added with an empty field list.
        IMOChangeRecord<Interface> moChangeRecord = context.getTransactionContext().addChangeRecord(Interface.class);
        moChangeRecord.addModify(mo, lstChg);
    }
    
    /**
     * 编码
     */
    public void encodePortIndex(QAsnPortDetailInfo asn, Interface mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // All three arguments must be present; otherwise asn is left untouched.
        if ((mo == null) || (asn == null) || (context == null))
        {
            return;
        }
        // 设置端口索引
        TranslatorUtil.encodePortUniResID(mo, asn.portIndex);
        // 端口描述
        asn.userLabel = new byte[0];
        // 采集器名称
        asn.owner = new byte[0];
        // Text fields get empty arrays and level gets 0, while -1 marks values that are not
        // collected.
        asn.level = 0;
        // 方向暂时不获取，默认-1
        asn.direction = -1;
        // PTN才有
        if (Utils.isPtn())
        {
            // Outside PTN, channelizedType is always -1. On PTN it is -1 unless a matching StmPort
            // has a value.
            asn.channelizedType = getStmPortPortChannelization(mo);
        }
        else
        {
            asn.channelizedType = -1;
        }
        
        // 源板卡位置信息
        asn.boardName = new byte[0];
        // 源子卡位置信息
        asn.subCardName = new byte[0];
    }
    
    /**
     * 接口类型为SDH接口时，从sdh接口表里面根据接口位置找到端口，从而得出速率模式
     */
    private Integer getStmPortPortChannelization(Interface mo)
    {
        // Stays -1 unless the interface has type 2049, a non-empty position, and a non-null
        // channelization on the first StmPort found for its device, VR and position. Query errors
        // are logged and also give -1.
        Integer result = -1;
        if ((null != mo) && (null != mo.getIfPosition()) && !mo.getIfPosition().isEmpty()
            && (2049 == mo.getiQIfType()))
        {
            List<StmPort> moIndexs = new ArrayList<StmPort>();
            StmPort stmPortindex = new StmPort();
            stmPortindex.setDevID(mo.getDevID());
            stmPortindex.setVrID(mo.getVrID());
            stmPortindex.setPosition(mo.getIfPosition());
            moIndexs.add(stmPortindex);
            
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<StmPort> stmData = null;
            try
            {
                stmData = dao.queryByKey(StmPort.class, moIndexs, true);
                if (!CollectionUtils.isEmpty(stmData))
                {
                    result = stmData.iterator().next().getPortChannelization();
                    if (null == result)
                    {
                        result = -1;
                    }
                }
            }
            catch (VMFException e1)
            {
                getLogger().error("getStmPortPortChannelization is fail!" + e1);
            }
        }
        return result;
    }
    
    public void encodeWorkMode(QAsnPortDetailInfo asn, Interface mo, IAsnTranslationContext context)
    {
        // 按接口类型编码工作模式
        Integer ifType = mo.getiQIfType();
        // Types 1025, 65539 and 65635 follow the layer-2 switch flag. Type 65549 gives 50 for an
        // L2 VE and 51 otherwise on PTN, and follows the switch flag elsewhere. Types 2049 and
        // 65564 give 20 or 19 by phy type, 65559 and 65636 give 51, 65543 gives 36, 128 gives 33,
        // and anything else gives -1.
        Boolean ethFlag =
            (1025 == ifType)
                || (65539 == ifType)
                || (65635 == ifType);
        if (ethFlag)
        {
            encodeWModeByL2Switch(asn, mo);
        }
        else if (65549 == ifType)
        {
            if (Utils.isPtn())
            {// ptn下按VE类型区分工作模式
                if (!Interface.VE_TYPE_ENUM.L2_VE.equals(mo.getVeType()))
                {
                    // 三层端口 workmode=51
                    asn.workMode = 51;
                }
                else
                {// 二层L2VE接口 workMode = 50
                    asn.workMode =
                        50;
                    
                }
            }
            else
            {
                encodeWModeByL2Switch(asn, mo);
            }
            
        }
        else if ((2049 == ifType)
            || (65564 == ifType))
        {
            // cpos物理接口
            if (null != mo.getIfPhyType())
            {
                // Both sides are lowered in the English locale, so CPOS and CPOS-TRUNK give 20.
                // Any other phy type gives 19, and so does a null phy type in the branch below.
                String strIfPhyType = mo.getIfPhyType().toLowerCase(Locale.ENGLISH);
                String serialStr = "Cpos".toLowerCase(Locale.ENGLISH);
                String cposTrunkStr = "Cpos-Trunk".toLowerCase(Locale.ENGLISH);
                if (strIfPhyType.equals(serialStr) || strIfPhyType.equals(cposTrunkStr))
                {
                    // 串口工作模式
                    asn.workMode =
                        20;
                    
                }
                else
                {// eos组网形态端口，工作模式固定
                    asn.workMode =
                        19;
                    
                }
            }
            else
            {
                asn.workMode =
                    19;
                
            }
        }
        else if ((65559 == ifType)
            || (65636 == ifType))
        {
            // 工作模式固定为51
            asn.workMode = 51;
        }
        else
        {// TPM中透传modelPort的工作模式
            if (65543 == ifType)
            {
                asn.workMode = 36;
            }
            else
            {
                if (128 == mo.getiQIfType())
                {
                    // root/slot/card
                    asn.workMode = 33;
                }
                else
                {
                    // 异常情况 workMode = -1
                    asn.workMode = -1;
                }
            }
        }
    }
    
    /**
     * 根据是否二层交换端口编码工作模式
     * 
     * @param asn
     * @param mo
     */
    private void encodeWModeByL2Switch(QAsnPortDetailInfo asn, Interface mo)
    {
        // A null flag counts as not layer 2, so it encodes 51.
        if (!Boolean.TRUE.equals(mo.getIsL2SwitchPort()))
        {
            // 三层端口 workmode=51
            asn.workMode = 51;
        }
        else
        {// 二层以太端口
            asn.workMode =
                50;
        }
    }
}
