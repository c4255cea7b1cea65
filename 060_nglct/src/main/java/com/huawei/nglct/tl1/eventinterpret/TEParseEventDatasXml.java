/*
 * Loads the TL1 event definitions from conf/eventDatas.xml under the resource path into a list,
 * once, when the singleton is first requested. A SAX handler turns each "param" element's
 * attributes into a TETL1EventData and appends it unless an equal one is already held.
 * getEventData then scans that list by event ID, which is how the event handlers in this package
 * get an event's name, type and severity.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <dl>
 * <dt>文件名称: TEParseEventDatasXml.java</dt>
 * <dt>内容摘要: 管理TL1告警事件定义参数</dt>
 * <dt>其他说明: </dt>
 * </dl>
 */
public class TEParseEventDatasXml {
    /**
     * 单例实例
     */
    private static TEParseEventDatasXml instance = null;

    /**
     * 告警数据列表（所有的告警数据定义）
     */
    private ArrayList eventDataList = new ArrayList();

    /**
     * 构造方法
     */
    private TEParseEventDatasXml () {
        /** 初始化 */
        this.eventDataList.clear();
        /** 解析XML */
        parseXML();
    }

    /**
     * getInstance方法
     * @return TEParseEventDatasXml
     */
    public static synchronized TEParseEventDatasXml getInstance() {
        if ( null == TEParseEventDatasXml.instance) {
            TEParseEventDatasXml.instance = new TEParseEventDatasXml();
        }
        return TEParseEventDatasXml.instance;
    }

    /**
     * parseXML方法
     */
    private void parseXML () {
        // With a resource path of "/app" and "/" as the separator, the file read is
        // "/app/conf/eventDatas.xml".
        final StringBuffer tl1Path = new StringBuffer(TEResourceManager.getPath())
                                               .append(File.separator)
                                               .append("conf")
                                               .append(File.separator)
                                               .append("eventDatas").append(".xml");

        try {
            final SAXParserFactory spf = SAXParserFactory.newInstance();
            // The parser rejects any DOCTYPE declaration and does not resolve external general or
            // parameter entities.
            spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            final SAXParser sp = spf.newSAXParser();
            final File f = TEResourceManager.getFileByName(tl1Path.toString());
            sp.parse(f, new PaserAlarmHandler());
        } catch (SAXException e) {
            TELogFactory.getNormalLogger().error("TEParseEventDatasXml.parseXML() SAXException!", e);
        } catch (ParserConfigurationException e) {
            TELogFactory.getNormalLogger().error("TEParseEventDatasXml.parseXML() ParserConfigurationException!", e);
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("TEParseEventDatasXml.parseXML() IOException!", e);
        }
    }

    /**
     * 获取指定事件的定义描述数据
     * @param eventID 事件ID
     * @return TETL1EventData 事件ID对应的事件数据
     */
    public TETL1EventData getEventData (final int eventID) {
        // Linear scan in file order; the first definition whose ID matches is returned, and null
        // means none matches.
        final int size = this.eventDataList.size();

        for (int i = 0; i < size; i++) {
            final TETL1EventData eventData = (TETL1EventData) this.eventDataList.get(i);
            if ( eventData.getEventID() == eventID) {
                return eventData;
            }
        }
        return null;
    }

    /**
     * @return the eventDataList
     */
    public ArrayList getEventDataList () {
        // Returns the list object itself, so changes made by callers affect later lookups.
        return this.eventDataList;
    }

    /**
    *
    * <dl>
    * <dt>文件名称: TEParseEventDatasXml.java</dt>
    * <dt>内容摘要: XML解析，保存告警事件相关参数</dt>
    * <dt>其他说明: </dt>
    * </dl>
    */
    class PaserAlarmHandler extends DefaultHandler {
        /**
         * 解析XML
         * @param uri String
         * @param localName String
         * @param qName String
         * @param attributes Attributes
         * @see DefaultHandler#startElement
         */
        public void startElement (final String uri, final String localName, final String qName,
                final Attributes attributes) throws SAXException {
            // Only elements named "param" are read; all others are ignored.
            if (qName.equals("param")) {
                // Each numeric attribute must be present and an integer; Integer.parseInt throws
                // NumberFormatException for a missing (null) or non-numeric value.
                final int evtID = Integer.parseInt(attributes.getValue("EvtID"));
                final int evtType = Integer.parseInt(attributes.getValue("EvtType"));
                final int aidType =  Integer.parseInt(attributes.getValue("AIDType"));
                final int location =  Integer.parseInt(attributes.getValue("Location"));
                final int direction =  Integer.parseInt(attributes.getValue("Direction"));
                final int evtSeverity =  Integer.parseInt(attributes.getValue("EvtSeverity"));
                final int effectState =  Integer.parseInt(attributes.getValue("EffectState"));
                final int evtDomain =  Integer.parseInt(attributes.getValue("EvtDomain"));
                final String evtName =  attributes.getValue("EvtName");
                final String evtUnit = attributes.getValue("EvtUnit");

                final TETL1EventData eventData = new TETL1EventData(evtID, evtType, aidType, location, direction,
                        evtSeverity, effectState, evtDomain, evtName, evtUnit);
                // Duplicates are judged by TETL1EventData's equals. When two elements share an
                // EvtID but are not equal, both are kept, and getEventData returns the one read
                // first.
                if (!TEParseEventDatasXml.this.eventDataList.contains(eventData)) {
                    TEParseEventDatasXml.this.eventDataList.add(eventData);
                }
            }
        }
    }

}
