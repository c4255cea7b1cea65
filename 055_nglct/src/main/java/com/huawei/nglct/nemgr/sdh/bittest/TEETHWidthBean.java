/*
 * Builds, once on first use, a lookup table from bandwidth and AM mode to an Ethernet capacity
 * figure read from ethwidthdata.xml in the bundle. Each amattr element carries the key attributes
 * itself and the slot counts on its second child node. calculateEthWidth turns these into a
 * per-second value and stores it in the map. getCapacityPerPeriod only reads the map and returns
 * null for combinations not in the file.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ETH每周期容量
 */
public class TEETHWidthBean
{
    
    private static TEETHWidthBean instance = null;
    
    private Map<TEETHWidthKey, Double> ethWidthMap = new HashMap<TEETHWidthKey, Double>();
    
    private TEETHWidthBean()
    {
        // The table is filled in the constructor, so it is complete before getInstance hands out
        // the instance.
        initEthWidthData();
    }
    
    public static synchronized TEETHWidthBean getInstance()
    {
        if ( instance == null )
        {
            instance = new TEETHWidthBean();
        }
        return instance;
    }
    
    private void initEthWidthData()
    {
        StringBuilder path = new StringBuilder( "nemgr" ).append( File.separator ).append( "sdh" )
        .append( File.separator ).append( "conf" ).append( File.separator ).append( "bittest" )
        .append( File.separator ).append( "ethwidthdata.xml" );
        Document doc = getXMLDoc( path.toString() );
        NodeList amList = doc.getElementsByTagName( "amattr" );
        NamedNodeMap namedNodeMap = null;
        Node node = null;
        int iLen = amList.getLength();
        for ( int i = 0; i < iLen; i++ )
        {
            node = amList.item( i );
            // item(1) is the second child node, which must be the element carrying the slot
            // attributes.
            namedNodeMap = node.getChildNodes().item( 1 ).getAttributes();
            calculateEthWidth( node, namedNodeMap );
        }
    }
    
    private Document getXMLDoc(String path)
    {
        Document doc = null;
        try
        {
            Bundle bundle = FrameworkUtil.getBundle( TEETHWidthBean.class );
            // The path is resolved through the OSGi bundle of this class, so it is relative to
            // that bundle.
            doc = TEParseXMLFile.parseFile( bundle, path );
            
        }
        catch ( Exception e )
        {
            // On failure the error is logged and null is returned.
            TELogFactory.getNormalLogger().error( "Parse File ethwidthdata.xml Failed!", e );
        }
        return doc;
    }
    
    private void calculateEthWidth(Node node, NamedNodeMap map)
    {
        // 带宽
        int bandWidth = Integer.parseInt( node.getAttributes().getNamedItem( "bandWidth" ).getNodeValue() );
        // AM模式
        int amMode = Integer.parseInt( node.getAttributes().getNamedItem( "amMode" ).getNodeValue() );
        TEETHWidthKey key = new TEETHWidthKey();
        key.setAmMode( amMode );
        key.setBandWidth( bandWidth );
        // 周期
        int period = Integer.parseInt( map.getNamedItem( "period" ).getNodeValue() );
        // 有效时隙数
        int timeSlot_valid = Integer.parseInt( map.getNamedItem( "timeSlot_valid" ).getNodeValue() );
        // 1588时隙数
        int timeSlot_1588 = Integer.parseInt( map.getNamedItem( "timeSlot_1588" ).getNodeValue() );
        // MVB时隙数
        int timeSlot_MVB1 = Integer.parseInt( map.getNamedItem( "timeSlot_MVB1" ).getNodeValue() );
        // OH时隙数
        int timeSlot_OH = Integer.parseInt( map.getNamedItem( "timeSlot_OH" ).getNodeValue() );
        // TDM时隙数
        int timeSlot_TDM = Integer.parseInt( map.getNamedItem( "timeSlot_TDM" ).getNodeValue() );
        // 每秒容量计算方式：[有效时隙数-(1+1588时隙数+MVB时隙数+OH时隙数+TDM时隙数)]*8*1000*1000*1000/周期
        // 除了有效时隙数，其他都扣掉
        double usableSlots = timeSlot_valid - ( 1 + timeSlot_1588 + timeSlot_MVB1 + timeSlot_OH + timeSlot_TDM );
        double periodValue = period;
        // Working in doubles keeps the product from overflowing int; e.g. 100 valid slots minus 1
        // and slots of 2, 1, 3 and 4 leaves 89, and with period 125000 this gives 89*8e9/125000 =
        // 5,696,000.
        double capacityPerSecond = usableSlots * 8 * 1000 * 1000 * 1000 / periodValue;
        // A later element with the same bandWidth and amMode replaces the earlier value.
        ethWidthMap.put( key, Double.valueOf( capacityPerSecond ) );
    }
    
    public Double getCapacityPerPeriod(TEETHWidthKey key)
    {
        return ethWidthMap.get( key );
    }
    
}
