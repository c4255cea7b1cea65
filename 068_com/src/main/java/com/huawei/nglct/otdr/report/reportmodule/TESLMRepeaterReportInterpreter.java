/*
 * Loads repeater reports from an XML file into a map supplied by the caller. The attributes of
 * each param element become an index record, with repeaterID as its object number, and a
 * TESLMRepeaterReport holding location and dB value, stored under that index. Any exception is
 * logged and swallowed, so entries put before a failing element remain in the map.
 */
package com.huawei.nglct.otdr.report.reportmodule;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterpreterInterface;

import java.io.File;
import java.net.URL;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TESLMRepeaterReportInterpreter implements
        TESLMReportInterpreterInterface{

    @SuppressWarnings("unchecked")
    @Override
    public void buildReportData(String filePath,Map desMap) {
        try
        {
            File file = new File(filePath);
            Document doc = null;
            // The file path is converted to a URL so a stream can be opened on it and given to
            // TEParseXMLFile.
            URL url = file.toURI().toURL();
            doc = TEParseXMLFile.parseFile(url.openStream());

            // Param elements are collected from the whole document in document order, whatever
            // their depth.
            NodeList children = doc.getElementsByTagName("param");

            int size = children.getLength();
            int neid = 0;  
            int testMode = 0;
            int lineID = 0;
            String testTime = "";
            int repeaterID = 0;
            double repeaterLocation = 0.000;
            float dbValue = 0.000f;

            Element element = null;
            TESLMReportIndexData index = null;
            TESLMRepeaterReport reportData = null;
            for(int i = 0 ;i < size;i++)
            {
                element=(Element)children.item(i);
                // A missing attribute comes back as an empty string, which the parse calls reject
                // with NumberFormatException. Every numeric attribute is therefore required, and
                // only testTime may be empty.
                neid = Integer.parseInt(element.getAttribute("neid"));
                testMode = Integer.parseInt(element.getAttribute("testMode"));
                lineID = Integer.parseInt(element.getAttribute("lineID"));
                testTime = element.getAttribute("testTime");
                repeaterID = Integer.parseInt(element.getAttribute("repeaterID"));
                repeaterLocation = Double.parseDouble(element.getAttribute("repeaterLocation"));
                dbValue = Float.parseFloat(element.getAttribute("dbValue"));
                
                index = new TESLMReportIndexData(neid, lineID, testTime, repeaterID,testMode);
                reportData = new TESLMRepeaterReport(index,repeaterLocation, dbValue);
                // A later element with an equal index replaces the earlier entry in the map.
                desMap.put(index, reportData);
            }

        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TESLMRepeaterReportInterpreter.buildReportData() Exception!",e);
        }
    }

}
