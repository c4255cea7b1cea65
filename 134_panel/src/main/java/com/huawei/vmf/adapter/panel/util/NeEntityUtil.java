/*
 * Flattens a chassis into lists of cards, sub-cards and ports for the panel, and meanwhile folds
 * alarms into each card's top alarm level, where a smaller number is the more severe. getCards
 * resets each card's level to 5 and applies the card's own alarm. getSubCardInfo then folds in
 * sub-card and sub-card port alarms, and also makes an entry for each CF-card sub-slot.
 * getPortInfo folds in the card's own port alarms. The later two only lower a non-null level, so
 * they rely on getCards running first. The returned lists hold the same objects as the chassis, so
 * all changes show through it.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.data.CardInfo;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.data.Slot;
import com.huawei.vmf.adapter.panel.data.SubCardInfo;
import com.huawei.vmf.adapter.panel.data.SubSlot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/***
 * NeEntity相关的一些辅助函数
 *
 */
public class NeEntityUtil
{
    /**
     * 对外接口，获取响应的Card信息，并进行了一些告警的赋值
     * @param chassis 机框信息
     * @return 单板信息
     */
    public static Collection<CardInfo> getCards(ChassisInfo chassis)
    {
        // Never returns null; a null chassis gives an empty list.
        List<CardInfo> cardInfo = new ArrayList<CardInfo>();
        
        if (null == chassis)
        {
            return cardInfo;
        }
        
        // Map iteration order, so the card order follows the slot map's own ordering.
        Collection<Slot> slotInfos = chassis.getMapSlot().values();
        Iterator<Slot> slots = slotInfos.iterator();
        
        while (slots.hasNext())
        {
            Slot slot = slots.next();
            
            CardInfo card = slot.getCard();
            
            // 单板不存在继续下一个单板
            if (null == card)
            {
                // Empty slots add nothing to the list.
                continue;
            }
            
            // Added before the fields below are changed; the list holds the same object, so the
            // changes show in both places.
            cardInfo.add(card);
            
            // 设置初始值为正常
            card.setTopAlarmLevel(5);
            
            // The level was just reset to 5, so this only takes the card's own level when it is
            // more severe. Example: card alarm 3 gives top 3; card alarm 5 or null leaves 5.
            if (null != card.getAlarmLevel()
                    && (null != card.getTopAlarmLevel())
                    && (card.getAlarmLevel() < card.getTopAlarmLevel()))
            {
                card.setTopAlarmLevel(card.getAlarmLevel());
            }
            
            // Maps the two device standby values to the names shown in the comments; any other
            // value is left as it is.
            if ("systemMaster".equals(card.getStandbyStatus()))
            {
                // 主备状态systemMaster在SDK中对应master                
                card.setStandbyStatus("master");
            }
            else
            {
                // Only "systemSlave" is mapped here; other non-master values pass through
                // unchanged.
                if ("systemSlave".equals(card.getStandbyStatus()))
                {
                    // 主备状态systemSlave在SDK中对应slave
                    card.setStandbyStatus("slave");
                }
            }
        }
        
        return cardInfo;
        
    }
    
    /***
     * 获取子卡的告警信息，更新到单板信息中
     * @param cardInfo 单板信息
     * @param subCardInfo 子卡信息
     */
    public static void setCardAlarm(CardInfo cardInfo, SubCardInfo subCardInfo)
    {
        // 更新单板的告警
        if (null != subCardInfo.getMapPortInfo())
        {
            // 端口级别的告警信息
            Collection<PortInfo> ports = subCardInfo.getMapPortInfo().values();
            // Each port can only lower the card level, so after the loop it is the most severe of
            // the card and its sub-card ports. Example: top 3 with ports 2 and 4 gives 2.
            for (PortInfo port : ports)
            {
                // 修改单板的告警级别到较严重的那个                
                if (null != port.getAlarmLevel()
                        && (null != cardInfo.getTopAlarmLevel())
                        && (port.getAlarmLevel() < cardInfo.getTopAlarmLevel()))
                {
                    cardInfo.setTopAlarmLevel(port.getAlarmLevel());
                }
            }
        }
        
        // 子卡有告警，更新到单板的的告警
        if (null != subCardInfo.getAlarmLevel()
                && (null != cardInfo.getTopAlarmLevel())
                && (subCardInfo.getAlarmLevel() < cardInfo.getTopAlarmLevel()))
        {
            // Skipped while the card's level is null, which is why getCards must set it first.
            // subCardInfo must not be null, as it is read without a check.
            cardInfo.setTopAlarmLevel(subCardInfo.getAlarmLevel());
        }
    }
    
    /**
     * 获取所有的子卡信息，包括所有需要处理的子卡信息
     * @param cards 单板信息
     * @return 子卡信息
     */
    public static Collection<SubCardInfo> getSubCardInfo(Collection<CardInfo> cards)
    {
        // Never returns null; null input gives an empty list.
        List<SubCardInfo> SubCardInfos = new ArrayList<SubCardInfo>();
        
        if (null == cards)
        {
            return SubCardInfos;
        }
        
        // 子卡信息包含在了主板中，需要将子卡全部提取出来
        Iterator<CardInfo> iter = cards.iterator();
        
        while (iter.hasNext())
        {
            CardInfo cardInfo = iter.next();
            
            // Sub-cards sit in the card's sub-slot map, so each card's sub-slots are walked to
            // collect them.
            Collection<SubSlot> subSlots = cardInfo.getMapSubSlot().values();
            Iterator<SubSlot> iterSubSlot = subSlots.iterator();
            
            while (iterSubSlot.hasNext())
            {
                SubSlot subSlot = iterSubSlot.next();
                
                SubCardInfo subCardInfo = subSlot.getSubCard();
                if (null != subCardInfo)
                {
                    SubCardInfos.add(subCardInfo);                    
                    // Folds both the sub-card's port alarms and its own alarm into the parent
                    // card.
                    setCardAlarm(cardInfo,subCardInfo);
                }
                
                //如果是CF卡，则根据子槽位自行组合一套SubCardInfo的数据
                String entityType = subSlot.getEntType();
                // Checked apart from the sub-card test above, so a CFCARD sub-slot that also holds
                // a sub-card adds two entries.
                if ((null != entityType) && ("CFCARD".equalsIgnoreCase(entityType)))
                {
                    // Built from the sub-slot itself, since a CF slot needs no separate sub-card
                    // object.
                    SubCardInfo cfCardInfo = new SubCardInfo(subSlot);
                    cfCardInfo.setIsBack(false);
                    
                    // 对于CF卡，清空其端口信息
                    cfCardInfo.setMapPortInfo(new HashMap<>());
                    
                    // Added before its alarm is folded in; its port alarms are not folded because
                    // its port map is empty.
                    SubCardInfos.add(cfCardInfo);
                    
                    //获取子卡的告警信息
                    if (null != cfCardInfo.getAlarmLevel()
                            && (null != cardInfo.getTopAlarmLevel())
                            && (cfCardInfo.getAlarmLevel() < cardInfo.getTopAlarmLevel()))
                    {
                        // The CF level becomes the top level when it is more severe.
                        cardInfo.setTopAlarmLevel(cfCardInfo.getAlarmLevel());
                    }
                }
            }
        }
        
        // Pass this to getPortInfo so sub-card ports are added too.
        return SubCardInfos;
    }
    
    /**
     * 获取端口信息，包含单板和子卡上的端口
     * @param cards 单板信息
     * @param subCards 子卡信息
     * @return 端口信息
     */
    public static Collection<PortInfo> getPortInfo(Collection<CardInfo> cards,
            Collection<SubCardInfo> subCards)
    {
        List<PortInfo> portInfos = new ArrayList<PortInfo>();
        
        // A null card list returns empty before the sub-cards are read, so their ports are then
        // ignored.
        if (cards == null)
        {
            return portInfos;
        }
        
        Iterator<CardInfo> iter = cards.iterator();
        
        while (iter.hasNext())
        {
            CardInfo cardInfo = iter.next();
            Collection<PortInfo> portCollection = cardInfo.getMapPortInfo()
                    .values();
            
            // Only the card's own ports are folded here; sub-card port alarms were folded earlier
            // by setCardAlarm.
            for (PortInfo port : portCollection)
            {
                // 修改单板的告警级别到较严重的那个                
                if (null != port.getAlarmLevel()
                        && (null != cardInfo.getTopAlarmLevel())
                        && (port.getAlarmLevel() < cardInfo.getTopAlarmLevel()))
                {
                    cardInfo.setTopAlarmLevel(port.getAlarmLevel());
                }
            }
            
            // Every port is added whatever its alarm level.
            portInfos.addAll(portCollection);
        }
        
        // 将子卡的PORT信息加入
        if (null != subCards)
        {
            Iterator<SubCardInfo> iterSubCardInfo = subCards.iterator();
            while (iterSubCardInfo.hasNext())
            {
                SubCardInfo subCardInfo = iterSubCardInfo.next();
                                
                // Sub-card ports are added without touching any card's alarm level.
                Collection<PortInfo> portCollection = subCardInfo.getMapPortInfo()
                        .values();
                
                portInfos.addAll(portCollection);
            }
        }
        
        // Card ports come first, then sub-card ports, each in map iteration order.
        return portInfos;
        
    }
}
