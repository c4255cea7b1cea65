/*
 * Loads event reports from an XML file into a map supplied by the caller. The attributes of each
 * param element become an index record and a TESLMEventReport stored under that index, with
 * eventID used as the index's object number. Any failure, from opening the file to a malformed
 * number, is logged and swallowed, so the map keeps whatever entries were put before the failing
 * element.
 */
package com.huawei.nglct.otdr.report.reportmodule;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterface;
import com.huawei.nglct.otdr.report.reportinterface.TESLMReportInterpreterInterface;

import java.io.File;
import java.net.URL;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TESLMEventReportInterpreter implements
        TESLMReportInterpreterInterface{

    @SuppressWarnings("unchecked")
    @Override
    public void buildReportData(String filePath,Map desMap) {
        try
        {
            File file = new File(filePath);
            Document doc = null;
            // The path is turned into a file URL so a stream can be opened on it and handed to
            // TEParseXMLFile.
            URL url = file.toURI().toURL();
            doc = TEParseXMLFile.parseFile(url.openStream());

            // getElementsByTagName searches the whole document, so param elements at any depth are
            // read, in document order.
            NodeList children = doc.getElementsByTagName("param");

            int size = children.getLength();
            int neid = 0;  
            int testMode = 0;
            int lineID = 0;
            String testTime = "";
            int eventID = 0;
            double eventLocation = 0.000;
            int eventType = 0;

            Element element = null;
            TESLMReportIndexData index = null;
            TESLMReportInterface reportData = null;
            for(int i = 0 ;i < size;i++)
            {
                element=(Element)children.item(i);
                // getAttribute returns an empty string for a missing attribute, which the parse
                // calls reject with NumberFormatException. Every numeric attribute must therefore
                // be present, and only testTime may be empty.
                neid = Integer.parseInt(element.getAttribute("neid"));
                testMode = Integer.parseInt(element.getAttribute("testMode"));
                lineID = Integer.parseInt(element.getAttribute("lineID"));
                testTime = element.getAttribute("testTime");
                eventID = Integer.parseInt(element.getAttribute("eventID"));
                eventLocation = Double.parseDouble(element.getAttribute("eventLocation"));
                eventType = Integer.parseInt(element.getAttribute("eventType"));

                index = new TESLMReportIndexData(neid, lineID, testTime, eventID,testMode);
                reportData = new TESLMEventReport(index, eventLocation, eventType);
                // put replaces an existing entry under an equal key, so for a duplicate index the
                // later element in the file wins.
                desMap.put(index, reportData);
            }

        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TESLMEventReportInterpreter.buildReportData() Exception!",e);
        }
    }

}
