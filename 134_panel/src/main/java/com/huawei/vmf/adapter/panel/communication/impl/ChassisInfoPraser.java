/*
 * Builds ChassisInfo objects from device response documents. prase2ChassisInfo gathers every node
 * that matches the chassis filter XPath across all documents and fills an EntityInfo from each. It
 * then looks up that chassis's own status element by index and copies change timestamps and
 * per-board change records into it through setChassisInfo. It also attaches the configuration
 * paths for the chassis type and asks the back-panel provider whether the chassis exists. One
 * ModelAnalyzer instance serves both the XPath lookup and the field mapping.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.analyzer.ModelAnalyzer;
import com.huawei.vmf.adapter.panel.analyzer.impl.ModelAnalyzerImpl;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.CardChangesInfo;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.EntityInfo;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.util.ConfigPathUtil;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.qat.common.xpath.XpathManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ChassisInfo parser.
 *
 */
public class ChassisInfoPraser extends NeEntityPraser {
    private static final Logger LOGGER = LoggerFactory.getLogger(ChassisInfoPraser.class); //引用日志对象实例
    /**
     * 对 ChassisInfo 对象的封装
     *
     * @param listDoc
     * @param neInfo
     * @return 以机框索引为键的 ChassisInfo
     * @throws PanelException
     */
    @Override
    public Map<Integer, ChassisInfo> prase2ChassisInfo(List<Document> listDoc, NeInfo neInfo)
        throws PanelException {
        Map<Integer, ChassisInfo> chassisInfos = new HashMap<Integer, ChassisInfo>();
        ModelAnalyzer m = new ModelAnalyzerImpl();
        String devType = neInfo.getDeviceType();
        String devVersion = neInfo.getDeviceVersion();
        EntityInfo entity = new EntityInfo(devType, devVersion);
        // The entity class must be set before getFilterXpath, because the filter path is requested
        // for this entity.
        entity.setEntClass("chassis");
        String fullPath = m.getFilterXpath(devType, devVersion, entity);

        List<Element> elements = new ArrayList<Element>();

        Iterator<Document> iter = listDoc.iterator();
        while (iter.hasNext()) {
            Document document = iter.next();
            List<Node> e = document.selectNodes(fullPath);
            if (!(e.isEmpty())) {
                for (Node node : e) {
                    // The cast assumes the XPath selects only elements; any other node type would
                    // throw ClassCastException.
                    elements.add((Element) node);
                }
            }
        }

        // Template XPath whose format placeholder is filled with each chassis index below, to find
        // that chassis's status element.
        String devmChassisEntIndex =
            XpathManager.INSTANCE.getPnpXpath(neInfo.getDeviceType(), neInfo.getDeviceVersion(),
                "devm_chassis_entIndex");

        for (Element e : elements) {
            EntityInfo entityInfo = new EntityInfo(devType, devVersion);
            m.setFiledValue(devType, devVersion, entityInfo, EntityInfo.class, e);
            ChassisInfo c = new ChassisInfo(entityInfo);

            Element chassisElement =
                Util.selectSingleNode(listDoc, String.format(devmChassisEntIndex, c.getEntIndex()));
            setChassisInfo(c, chassisElement);

            String chassisType = c.getEntType();
            List<String> pathLst =
                ConfigPathUtil.getAppPath(neInfo.getDeviceType(), neInfo.getDeviceVersion(), chassisType);
            // getAppPath must return at least two entries: index 0 holds the URL path and index 1
            // the file path.
            String configFilePath = pathLst.get(1);
            String configURLPath = pathLst.get(0);
            c.setConfigURLFilePath(configURLPath);
            c.setConfigFilePath(configFilePath);

            LOGGER.info(
                "device IP = {}, deviceType = {}, device version = {}, chassis Type = {}"
                    + ", config file path:{}, config file URL path:{}",
                neInfo.getDeviceIP(), neInfo.getDeviceType(), neInfo.getDeviceVersion(), c.getEntType(),
                CommonUtil.getRelativePath(configFilePath), configURLPath);

            // 通过背板提供者判断是否存在该机框
            c.setIsCCC(PluginHolder.getPanelBackProvider().hasChassis(neInfo.getNeId(), neInfo.getDeviceVersion(),
                chassisType));
            c.setHasBack(PluginHolder.getPanelBackProvider().hasChassis(neInfo.getNeId(), neInfo.getDeviceVersion(),
                chassisType));
            // A later element with the same entity index replaces an earlier one in the map.
            chassisInfos.put(c.getEntIndex(), c);
        }
        LOGGER.info("parse chassisInfo success! chassis number = {}", chassisInfos.size());
        return chassisInfos;
    }

    /**
     * Returns without changes when CommonUtil.checkPara rejects the chassis or the element. When
     * monitorBoardChanges is absent, the two timestamps are still set but the card change map is
     * not.
     */
    private void setChassisInfo(ChassisInfo chassis, Element element) {
        if (!CommonUtil.checkPara((Object) chassis, element)) {
            return;
        }
        String statusLastChange = element.elementTextTrim("statusLastChange");
        String entityLastChange = element.elementTextTrim("entityLastChange");
        chassis.setStatusLastChange(statusLastChange);
        chassis.setEntityLastChange(entityLastChange);

        Map<String, CardChangesInfo> cardChangesInfos = new HashMap<String, CardChangesInfo>();
        Element monitorBoardChanges = element.element("monitorBoardChanges");
        if (!CommonUtil.checkPara(monitorBoardChanges)) {
            return;
        }
        List<Element> cardChanges = monitorBoardChanges.elements("monitorBoardChange");
        for (Element cardChange : cardChanges) {
            String boardIndex = cardChange.elementTextTrim("boardIndex");
            String boardStatusLastChange = cardChange.elementTextTrim("statusLastChange");
            String boardEntityLastChange = cardChange.elementTextTrim("entityLastChange");
            CardChangesInfo cardChangesInfo =
                new CardChangesInfo(boardIndex, boardStatusLastChange, boardEntityLastChange);
            // Records are keyed by boardIndex, so a repeated index keeps only the last record; for
            // example, two entries for board 3 leave only the second.
            cardChangesInfos.put(boardIndex, cardChangesInfo);
        }
        chassis.setCardChangesInfos(cardChangesInfos);
    }
}
