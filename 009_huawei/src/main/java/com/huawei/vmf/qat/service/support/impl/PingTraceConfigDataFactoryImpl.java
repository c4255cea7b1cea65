/*
 * Loads ping/trace test definitions from XML files kept per device type and version, and returns
 * the one whose id matches. On the first request for a type and version, getPingTraceConfigData
 * reads every .xml file in that directory and parses it against a lazily built pingtrace.xsd
 * schema. Each pingtrace element is split by the private parser methods into GUI, operation, key
 * and poll-time parts, which are put together into a PingTraceConfigData. Results are cached per
 * type and version for the life of the instance. The schema and XML builders come in through
 * setters and must be set before the first lookup, because they are used without null checks.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.service.domain.pingtrace.ClearTestOper;
import com.huawei.vmf.qat.service.domain.pingtrace.DelTestOper;
import com.huawei.vmf.qat.service.domain.pingtrace.ExpressionData;
import com.huawei.vmf.qat.service.domain.pingtrace.ExpressionParam;
import com.huawei.vmf.qat.service.domain.pingtrace.GuiData;
import com.huawei.vmf.qat.service.domain.pingtrace.GuiPolicy;
import com.huawei.vmf.qat.service.domain.pingtrace.IntervalTime;
import com.huawei.vmf.qat.service.domain.pingtrace.KeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKey;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKeyAttr;
import com.huawei.vmf.qat.service.domain.pingtrace.OperarionData;
import com.huawei.vmf.qat.service.domain.pingtrace.OtherKey;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PollTimeData;
import com.huawei.vmf.qat.service.domain.pingtrace.ResData;
import com.huawei.vmf.qat.service.domain.pingtrace.Result;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultAttr;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultDetail;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultDetailAttr;
import com.huawei.vmf.qat.service.domain.pingtrace.StartTestOper;
import com.huawei.vmf.qat.service.domain.pingtrace.StopTestOper;
import com.huawei.vmf.qat.service.domain.pingtrace.TestParm;
import com.huawei.vmf.qat.service.domain.pingtrace.TestParmAttr;
import com.huawei.vmf.qat.service.domain.pingtrace.TimeAlloctPolicy;
import com.huawei.vmf.qat.service.domain.pingtrace.TimeOutTime;
import com.huawei.vmf.qat.service.support.PingTraceConfigDataFactory;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * This Class defines operations to access and process pingtrace data.
 */
public class PingTraceConfigDataFactoryImpl implements
        PingTraceConfigDataFactory {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(PingTraceConfigDataFactoryImpl.class);

    /**
     * Maps the lower-cased description of each of the three TimeAlloctPolicy values to that value,
     * so the alloctPolicy text in a file is matched without regard to case. It is filled only in
     * the constructor and only read after that.
     */
    private Map<String, TimeAlloctPolicy> timeAlloctPolicyMap = new HashMap<String, TimeAlloctPolicy>();

    /**
     * Cache keyed by "<deviceType>_<deviceVersion>", for example "ROUTER_V1". Each value maps test
     * id to parsed config. An entry is created before its directory is read and is never removed
     * or refreshed, so each type and version is loaded from disk at most once per instance.
     */
    private Map<String, Map<String, PingTraceConfigData>> pingTraceDataMap = new HashMap<String, Map<String, PingTraceConfigData>>();  
    
    /**
     * Built on first use by parserPingTraceSchema. It stays null while the schema file is missing,
     * so the build is tried again on later calls.
     */
    private Schema pingTraceSchema;

    /**
     * Injected through setSchemaBuilder and used only to build the schema. It must be set before
     * the first lookup, or buildSchema is called on null.
     */
    private SchemaBuilder schemaBuilder;

    /**
     * Injected through setMoXMLBuilder and used to turn each config file into a LightMOTree. It
     * must be set before the first lookup.
     */
    private MOXMLBuilder moXMLBuilder;
    
    /**
     * The no parameter constructor
     */
    public PingTraceConfigDataFactoryImpl()
    {
        // Keys are lower-cased with Locale.ENGLISH, so the same letters come out under any default
        // locale. parserIntervalTime and parserTimeOutTime lower-case the looked-up text the same
        // way, so both sides compare equal.
        timeAlloctPolicyMap.put(
                TimeAlloctPolicy.FixValue.getDescription().toLowerCase(Locale.ENGLISH), TimeAlloctPolicy.FixValue);
        timeAlloctPolicyMap.put(
                TimeAlloctPolicy.Expression.getDescription().toLowerCase(Locale.ENGLISH), TimeAlloctPolicy.Expression);
        timeAlloctPolicyMap.put(
                TimeAlloctPolicy.UserDefine.getDescription().toLowerCase(Locale.ENGLISH), TimeAlloctPolicy.UserDefine);
    }
        
    /**
     * Get pingtrace config data with deviceType and devVersion.
     * 
     * @param devType String - the netype
     * @param devVersion String - the netype version
     * @param id String - the test id
     * @return PingTraceConfigData - the pingTrace config data of the id, or null if it does not exist
     */
    @Override
    public PingTraceConfigData getPingTraceConfigData(String devType, String devVersion, String id)
    {
        // On a cache miss this reads and parses the whole directory. On a hit it only reads the
        // map.
        PingTraceConfigData pingTraceConfigData = parserPingTraceConfigFile(devType, devVersion, id);
        // A null result can mean the id is absent, the directory is missing, or the schema could
        // not be built. This log line does not tell them apart.
        if(null == pingTraceConfigData){
            LOGGER.error("the id is not exist. id : " + id);            
        }
        return pingTraceConfigData;
    }    
    
    /**
     * read pingtracedata files of the device type and version to parse pingtracedata
     * 
     * @param deviceType String - the netype
     * @param deviceVersion String - the netype version
     * @param id String - the test id
     * @return PingTraceConfigData - the pingtrace data of the id
     */
    private PingTraceConfigData parserPingTraceConfigFile(String deviceType, String deviceVersion, String id)
    {
        String pingTraceDirPath = null; 
        String deviceTypeEnd = null; 
        String devId = null;      
        // In these two applications the incoming type has the form "<deviceId>@<deviceType>". The
        // directory is found by device id instead of by type and version.
        if("weblct".equals(DefaultConstants.getAppName())
            || "nemgr_webtrans".equals(DefaultConstants.getAppName()))
        {
            // For example, "12@ROUTER" gives devId "12" and deviceTypeEnd "ROUTER". Input with no
            // '@' gives a one-element array, and index 1 then throws
            // ArrayIndexOutOfBoundsException.
            String[] devIdAndDevType = deviceType.split("@");
            devId = devIdAndDevType[0];
            deviceTypeEnd = devIdAndDevType[1];            
            // devId is passed where getPingTraceDirPath expects a device type, and that method
            // parses it with Integer.parseInt. A non-numeric id throws NumberFormatException.
            pingTraceDirPath = getPingTraceDirPath(devId, deviceVersion); 
        }
        else
        {
            // Outside those applications the type is used as given, both for the directory and for
            // the cache key.
            deviceTypeEnd = deviceType;
            pingTraceDirPath = getPingTraceDirPath(deviceTypeEnd, deviceVersion); 
        }
        // Only the type part goes into the key, not the device id. In the '@' case, for example,
        // "12@ROUTER" and "34@ROUTER" with version "V1" share the key "ROUTER_V1" and whatever the
        // first of them loaded.
        String deviceTypeVersion = deviceTypeEnd + "_" + deviceVersion;
        // Cache hit: the id is looked up without touching the disk. An id absent from a cached
        // entry yields null.
        if (pingTraceDataMap.containsKey(deviceTypeVersion)) {
            Map<String, PingTraceConfigData> pingTraceConfigMap = pingTraceDataMap.get(deviceTypeVersion);
            return pingTraceConfigMap.get(id);
        }
        // The empty map is cached before any file is read. If the directory is missing, or a file
        // fails to parse, the key still stays cached, and later calls return null without checking
        // the disk again.
        Map<String, PingTraceConfigData> pingTraceConfigDataMap = new HashMap<String, PingTraceConfigData>();
        pingTraceDataMap.put(deviceTypeVersion, pingTraceConfigDataMap);

        // pingTraceDirPath is a directory. Each file inside it is handled separately below.
        File file = FileGenerator.generate(pingTraceDirPath);
        if (!file.exists()) {
            // The path is logged through CommonUtil.getRelativePath rather than as given.
            LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(pingTraceDirPath));
            return null;
        }
        
        // File.listFiles returns null when the path is not a directory or cannot be read. That
        // case is skipped, leaving the cached map empty.
        File[] childFiles = file.listFiles();
        if (childFiles != null) {
            for (File childFile : childFiles) {
                // The extension test is case-insensitive, so "a.XML" and "a.xml" both count.
                // Subdirectories and other files are ignored.
                if (childFile.getName().toLowerCase(Locale.ENGLISH).endsWith(".xml")) {
                    // A null result means the schema is not available. That file then adds
                    // nothing, and the loop goes on to the next file.
                    Map<String, PingTraceConfigData> tmpPingTraceConfigDataMap = parserPingTraceFile(childFile.getPath());
                    if (null != tmpPingTraceConfigDataMap) {
                        for (Map.Entry<String, PingTraceConfigData> entry : tmpPingTraceConfigDataMap.entrySet()) {
                            PingTraceConfigData pingTraceConfigData = entry.getValue();
                            // Entries from all files are merged under their id. When two files
                            // define the same id, the file listed later wins, and File.listFiles
                            // promises no order.
                            pingTraceConfigDataMap.put(pingTraceConfigData.getId(), pingTraceConfigData);
                        }
                    }
                }
            }
        }
        // Same lookup as the cache-hit branch, done on the newly filled map.
        return pingTraceConfigDataMap.get(id);
    }      
    
    /**
     * Parses one config file into a map from test id to config. It returns null only when the
     * schema cannot be built. Each pingtrace element is passed to the helper parsers below in
     * turn, and they read child paths relative to that element.
     */
    private Map<String, PingTraceConfigData> parserPingTraceFile(String pingTracePath) {
        // Builds the schema on the first call and does nothing afterwards. The schema must exist
        // before the MO type lookup and the XML build below can run.
        parserPingTraceSchema(); 
        if (null == pingTraceSchema) {
            LOGGER.error("schema is null. schema path : " + getPingTraceSchemaPath());
            return null;
        }           

        // Fetches the schema type for pingtrace elements. It is then used to pick the matching
        // elements from the parsed tree.
        MOType pingTraceMoType = pingTraceSchema.getMOType("/root/pingtraces/pingtrace");
        // The tree is built from the file path together with the schema. All attribute paths used
        // by the helpers are absolute schema paths under /root/pingtraces/pingtrace.
        LightMOTree moXML = moXMLBuilder.buildMOXMLByURL(pingTracePath, pingTraceSchema);
        Map<String, PingTraceConfigData> pingTraceMap = new HashMap<String, PingTraceConfigData>();
        List<LightMO> pingTraceMos = moXML.getMOList(pingTraceMoType);
        // The id attribute becomes both the config's id and its map key. A repeated id within one
        // file leaves only the last element.
        for (LightMO pingTraceMo : pingTraceMos) {
            PingTraceConfigData pingTraceConfigData = new PingTraceConfigData();
            String id = (String)pingTraceMo.getAttributeValue("/root/pingtraces/pingtrace/id");
            pingTraceConfigData.setId(id);

            // The four GUI parts come from the gui subtree. Key data and poll-time data are built
            // the same way from the key and pollTime subtrees.
            GuiData guiData = new GuiData();
            guiData.setTestParms(this.parserTestparms(pingTraceMo));
            guiData.setResultDetail(this.parserResultDetail(pingTraceMo));
            guiData.setResult(this.parserResult(pingTraceMo));
            guiData.setResData(this.parserResData(pingTraceMo));
            
            KeyData keyData = new KeyData();
            keyData.setMainKey(this.parserMainKey(pingTraceMo));
            keyData.setOtherKey(this.parserOtherKey(pingTraceMo));
            
            PollTimeData pollTimeData = new PollTimeData();
            pollTimeData.setIntervalTime(this.parserIntervalTime(pingTraceMo));
            pollTimeData.setTimeOutTime(this.parserTimeOutTime(pingTraceMo));
            
            pingTraceConfigData.setGuiData(guiData);
            pingTraceConfigData.setOperarionData(this.parserOperarionData(pingTraceMo));
            pingTraceConfigData.setKeyData(keyData);
            pingTraceConfigData.setPollTimeData(pollTimeData);      
            // Keyed by the id read from the attribute. parserPingTraceConfigFile re-keys by
            // getId(), which returns the same value.
            pingTraceMap.put(id, pingTraceConfigData);
        }    
        return pingTraceMap;
    }
    
    /**
     * Builds one TestParm for each gui/testparms/testparm child, keeping document order, and each
     * one carries its own attr children. The list is empty, not null, when there are no children,
     * since getChildren's result is sized and iterated directly.
     */
    private List<TestParm> parserTestparms(LightMO pingTraceMo)
    {
        List<LightMO> testparmMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/gui/testparms/testparm");
        List<TestParm> testparms = new ArrayList<TestParm>(testparmMos.size());
        for(LightMO testparmMo : testparmMos)
        {
           TestParm testParm = new TestParm();
           String objXpath = (String)testparmMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/objXpath");
           String isAction = (String)testparmMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/isAction");
           String guiPolicy = (String)testparmMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/guiPolicy");
           testParm.setObjXpath(objXpath);
           // Spring's endsWithIgnoreCase returns false for null, so a missing flag means false.
           // Any value ending in "1" counts as true: "1" and "01" do, "10" and "0" do not. The
           // same test is used for every flag in this class.
           testParm.setAction(StringUtils.endsWithIgnoreCase(isAction, "1"));      
           // This comparison is case-sensitive, unlike the time policy lookup. Only text exactly
           // equal to the UserDefine description selects UserDefine. Empty, missing or any other
           // text gives Default.
           GuiPolicy tmpGuiPolicy = (!CommonUtil.isEmpty(guiPolicy) && guiPolicy.equals(GuiPolicy.UserDefine.getDescription())) ? GuiPolicy.UserDefine : GuiPolicy.Default;
           testParm.setGuiPolicy(tmpGuiPolicy);       
    
           // Attr children are read through the full path under testparm, relative to the current
           // testparm element. Each parameter gets only its own attributes.
           List<LightMO> testParmAttrMos = testparmMo.getChildren("/root/pingtraces/pingtrace/gui/testparms/testparm/attrs/attr");
           List<TestParmAttr> testParmAttrs = new ArrayList<TestParmAttr>(testParmAttrMos.size());
           for(LightMO testParmAttrMo : testParmAttrMos)
           {
               TestParmAttr testParmAttr = new TestParmAttr();
               String attrXpath = (String)testParmAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/attrs/attr/attrXpath" );
               String isHide = (String)testParmAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/attrs/attr/isHide" );
               String srcObjXpath = (String)testParmAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/attrs/attr/srcObjXpath" );
               String srcAttrXpath = (String)testParmAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/attrs/attr/srcAttrXpath" );
               String srcParaName = (String)testParmAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/attrs/attr/srcParaName" );
               String supportComboItems = (String)testParmAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/attrs/attr/supportComboItems" );
               String isWritelog = (String)testParmAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/testparms/testparm/attrs/attr/isWriteLog" );
               testParmAttr.setAttrXpath(attrXpath);
               testParmAttr.setSrcObjXpath(srcObjXpath);
               testParmAttr.setSrcAttrXpath(srcAttrXpath);
               testParmAttr.setSrcParaName(srcParaName);
               testParmAttr.setSupportComboItems(supportComboItems);
               // isHide and isWriteLog follow the ends-with-"1" rule. supportComboItems is stored
               // as raw text, without splitting.
               testParmAttr.setHide(StringUtils.endsWithIgnoreCase(isHide, "1"));
               testParmAttr.setWritelog(StringUtils.endsWithIgnoreCase(isWritelog, "1"));
               testParmAttrs.add(testParmAttr);
           }
           testParm.setTestParmAttrs(testParmAttrs);
           testparms.add(testParm);
        }
        return testparms;
    }    
    
    /**
     * Reads the single resultdetail block of a pingtrace: its object xpath and one
     * ResultDetailAttr per attr child, in document order.
     */
    private ResultDetail parserResultDetail(LightMO pingTraceMo)
    {
        ResultDetail resultDetail = new ResultDetail();
        String resultdetailObjXpath = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/resultdetail/objXpath");
        resultDetail.setObjXpath(resultdetailObjXpath);
        // An element with no resultdetail attrs gives an empty list, not null.
        List<LightMO> resultdetailAttrMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/gui/resultdetail/attrs/attr");
        List<ResultDetailAttr> resultDetailAttrs = new ArrayList<ResultDetailAttr>(resultdetailAttrMos.size());
        for (LightMO resultdetailAttrMo : resultdetailAttrMos) {
            String resultdetailAttrXpath = (String)resultdetailAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/resultdetail/attrs/attr/attrXpath");
            String isHide = (String)resultdetailAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/resultdetail/attrs/attr/isHide");
            String isDelete = (String)resultdetailAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/resultdetail/attrs/attr/isDelete");
            ResultDetailAttr resultDetailAttr = new ResultDetailAttr();
            resultDetailAttr.setAttrXpath(resultdetailAttrXpath);
            resultDetailAttr.setHide(StringUtils.endsWithIgnoreCase(isHide, "1"));
            resultDetailAttr.setDelete(StringUtils.endsWithIgnoreCase(isDelete, "1"));
            resultDetailAttrs.add(resultDetailAttr);
        }
        // The parsed attrs are handed to the "original" setter, the only attr setter this method
        // calls.
        resultDetail.setOriginalResultDetailAttrs(resultDetailAttrs);
        return resultDetail;
    }

    /**
     * Reads the single result block: its object xpath, a GUI policy chosen by the same exact-match
     * rule as test parameters, and one ResultAttr per attr child.
     */
    private Result parserResult(LightMO pingTraceMo)
    {
        Result result = new Result();
        String resultObjXpath = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/result/objXpath");
        String guiPolicy = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/result/guiPolicy");
        // Falls back to Default unless the text equals the UserDefine description exactly, as in
        // parserTestparms.
        GuiPolicy tmpGuiPolicy = (!CommonUtil.isEmpty(guiPolicy) && guiPolicy.equals(GuiPolicy.UserDefine.getDescription())) ? GuiPolicy.UserDefine : GuiPolicy.Default;
        result.setObjXpath(resultObjXpath);
        result.setGuiPolicy(tmpGuiPolicy);   

        List<LightMO> resultAttrMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/gui/result/attrs/attr");
        List<ResultAttr> resultAttrs = new ArrayList<ResultAttr>(resultAttrMos.size());
        for (LightMO resultAttrMo : resultAttrMos) {
            String resultAttrXpath = (String)resultAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/result/attrs/attr/attrXpath");
            String isHide = (String)resultAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/result/attrs/attr/isHide");
            String isStatus = (String)resultAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/result/attrs/attr/isStatus");
            String finishedItems = (String)resultAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/result/attrs/attr/finishedItems");
            ResultAttr resultAttr = new ResultAttr();
            resultAttr.setAttrXpath(resultAttrXpath);
            resultAttr.setHide(StringUtils.endsWithIgnoreCase(isHide, "1"));
            resultAttr.setStatus(StringUtils.endsWithIgnoreCase(isStatus, "1"));
            // Null or blank text gives an empty array. Otherwise spaces are removed before
            // splitting on commas, so " done , failed" becomes ["done", "failed"]. Only the space
            // character is removed, not tabs. An empty middle item, as in "a,,b", is kept as "".
            // Trailing empty items are dropped by String.split.
            String[] finishedItemsArr = (null == finishedItems || finishedItems.trim().equals("")) ? ArrayUtils.EMPTY_STRING_ARRAY : finishedItems.replaceAll(" ", "").split(",");
            // Spring's CollectionUtils.arrayToList turns the array into a List. The cast only
            // narrows the generic type, since every element is a String.
            resultAttr.setFinishedItems((List<String>) CollectionUtils.arrayToList(finishedItemsArr));
            resultAttrs.add(resultAttr);
        }
        result.setOriginalResultAttrs(resultAttrs);
        return result;
    }

    /**
     * Copies the caption texts of one pingtrace's res block into a ResData. The only conversion is
     * the stop-button support flag.
     */
    private ResData parserResData(LightMO pingTraceMo)
    {
        ResData resData = new ResData();
        String dialogCaption = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/res/dialogCaption");
        String testParmCaption = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/res/testParmRes/testParmCaption");
        String startTestBtnCaption = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/res/testParmRes/startTestBtn/caption");
        String stopTestBtnCaption = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/res/testParmRes/stopTestBtn/caption");
        String isStopTestSupport = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/res/testParmRes/stopTestBtn/isSupport");
        String saveAsBtnCaption = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/res/testParmRes/saveAsBtn/caption");
        String resultCaption = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/res/resultRes/resultCaption");
        String resultDetailCaption = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/gui/res/resultDetailRes/resultDetailCaption");

        resData.setDialogCaption(dialogCaption);
        resData.setTestParmCaption(testParmCaption);
        resData.setStartTestBtnCaption(startTestBtnCaption);
        resData.setStopTestBtnCaption(stopTestBtnCaption);
        // Stop support follows the ends-with-"1" rule, so a missing isSupport means the stop
        // button is reported as unsupported.
        resData.setStopTestSupport(StringUtils.endsWithIgnoreCase(isStopTestSupport, "1"));
        resData.setSaveAsBtnCaption(saveAsBtnCaption);
        resData.setResultCaption(resultCaption);
        resData.setResultDetailCaption(resultDetailCaption);
        
        return resData;
    }

    /**
     * Builds the four operation lists — start, stop, delete and clear — from their own subtrees
     * under operation. Each entry holds an object xpath and an action flag, and document order is
     * kept. A missing subtree gives an empty list for that operation.
     */
    private OperarionData parserOperarionData(LightMO pingTraceMo)
    {
        OperarionData operarionData = new OperarionData();
        //start test
        List<LightMO> startTestXpathMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/operation/startTests/startTest");
        List<StartTestOper> startTestOpers = new ArrayList<StartTestOper>(startTestXpathMos.size());
        for (LightMO startTestXpathMo : startTestXpathMos) 
        {         
            StartTestOper startTestOper = new StartTestOper();
            String objXpath = (String)startTestXpathMo.getAttributeValue( "/root/pingtraces/pingtrace/operation/startTests/startTest/objXpath");
            String isAction = (String)startTestXpathMo.getAttributeValue( "/root/pingtraces/pingtrace/operation/startTests/startTest/isAction");
            startTestOper.setObjXpath(objXpath);
            // isAction uses the same ends-with-"1" test as every other flag here. It is repeated
            // for stop, delete and clear below.
            startTestOper.setAction(StringUtils.endsWithIgnoreCase(isAction, "1"));     
            startTestOpers.add(startTestOper);
        }   
        operarionData.setStartTestOpers(startTestOpers);  
        
        //stop test
        List<LightMO> stopTestXpathMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/operation/stopTests/stopTest");
        List<StopTestOper> stopTestOpers = new ArrayList<StopTestOper>(stopTestXpathMos.size());
        for (LightMO stopTestXpathMo : stopTestXpathMos) 
        {         
            StopTestOper stopTestOper = new StopTestOper();
            String objXpath = (String)stopTestXpathMo.getAttributeValue( "/root/pingtraces/pingtrace/operation/stopTests/stopTest/objXpath");
            String isAction = (String)stopTestXpathMo.getAttributeValue( "/root/pingtraces/pingtrace/operation/stopTests/stopTest/isAction");
            stopTestOper.setObjXpath(objXpath);
            stopTestOper.setAction(StringUtils.endsWithIgnoreCase(isAction, "1"));  
            stopTestOpers.add(stopTestOper);
        }   
        operarionData.setStopTestOpers(stopTestOpers);  
        
        //delete test
        List<LightMO> delTestXpathMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/operation/deleteTests/deleteTest");
        List<DelTestOper> delTestOpers = new ArrayList<DelTestOper>(delTestXpathMos.size());
        for (LightMO delTestXpathMo : delTestXpathMos) 
        {         
            DelTestOper delTestOper = new DelTestOper();
            String objXpath = (String)delTestXpathMo.getAttributeValue( "/root/pingtraces/pingtrace/operation/deleteTests/deleteTest/objXpath");
            String isAction = (String)delTestXpathMo.getAttributeValue( "/root/pingtraces/pingtrace/operation/deleteTests/deleteTest/isAction");
            delTestOper.setObjXpath(objXpath);
            delTestOper.setAction(StringUtils.endsWithIgnoreCase(isAction, "1"));    
            delTestOpers.add(delTestOper);
        }   
        operarionData.setDelTestOpers(delTestOpers);  
        
        //clear test
        List<LightMO> clearTestXpathMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/operation/clearTests/clearTest");
        List<ClearTestOper> clearTestOpers = new ArrayList<ClearTestOper>(clearTestXpathMos.size());
        for (LightMO clearTestXpathMo : clearTestXpathMos) 
        {         
            ClearTestOper clearTestOper = new ClearTestOper();
            String objXpath = (String)clearTestXpathMo.getAttributeValue( "/root/pingtraces/pingtrace/operation/clearTests/clearTest/objXpath");
            String isAction = (String)clearTestXpathMo.getAttributeValue( "/root/pingtraces/pingtrace/operation/clearTests/clearTest/isAction");
            clearTestOper.setObjXpath(objXpath);
            clearTestOper.setAction(StringUtils.endsWithIgnoreCase(isAction, "1"));     
            clearTestOpers.add(clearTestOper);
        }   
        operarionData.setClearTestOpers(clearTestOpers); 

        return operarionData;
    }

    /**
     * Reads the main key: its allot policy, stored as raw text and not mapped to an enum, its
     * object xpath, and one MainKeyAttr per keyAttr child. Each attr links a key xpath to an alias
     * name and to a source object and key xpath.
     */
    private MainKey parserMainKey(LightMO pingTraceMo)
    {
        MainKey mainKey = new MainKey();
        String mainKeyAllotPolicy = (String)pingTraceMo.getAttributeValue("/root/pingtraces/pingtrace/key/mainKey/allotPolicy");
        String mainKeyObjXpath = (String)pingTraceMo.getAttributeValue("/root/pingtraces/pingtrace/key/mainKey/objXpath");
        mainKey.setObjXpath(mainKeyObjXpath);
        // Unlike the poll-time policies, this policy text is passed on as read, with no
        // lower-casing or lookup.
        mainKey.setKeyAllotPolicy(mainKeyAllotPolicy);
        // No keyAttr children gives an empty attr list.
        List<LightMO> mainKeyAttrMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/key/mainKey/keyAttrs/keyAttr");
        List<MainKeyAttr> mainKeyAttrs = new ArrayList<MainKeyAttr>(mainKeyAttrMos.size());
        for (LightMO mainKeyAttrMo : mainKeyAttrMos) {
            String keyAttrXpath = (String)mainKeyAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/key/mainKey/keyAttrs/keyAttr/keyAttrXpath");
            String mainKeyAliasName = (String)mainKeyAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/key/mainKey/keyAttrs/keyAttr/mainKeyAliasName");
            String srcObjXpath = (String)mainKeyAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/key/mainKey/keyAttrs/keyAttr/srcObjXpath");
            String srcKeyAttrXpath = (String)mainKeyAttrMo.getAttributeValue( "/root/pingtraces/pingtrace/key/mainKey/keyAttrs/keyAttr/srcKeyAttrXpath");
            MainKeyAttr mainKeyAttr = new MainKeyAttr();
            mainKeyAttr.setKeyAttrXpath(keyAttrXpath);
            mainKeyAttr.setMainKeyAliasName(mainKeyAliasName);
            mainKeyAttr.setSrcKeyAttrXpath(srcKeyAttrXpath);
            mainKeyAttr.setSrcObjXpath(srcObjXpath);
            mainKeyAttrs.add(mainKeyAttr);
        }
        mainKey.setMainKeyAttrs(mainKeyAttrs);
        return mainKey;
    }

    /**
     * Builds five maps from keyAttrXpath to mainKeyAliasName, one each for test parameters,
     * result, start, stop and delete. Each comes from the keyMaps under the matching otherKey
     * child. Within one map a repeated keyAttrXpath keeps only the last alias. A missing section
     * gives an empty map.
     */
    private OtherKey parserOtherKey(LightMO pingTraceMo)
    {

        OtherKey otherKey = new OtherKey();

        Map<String, String> testParmKeyMap = new HashMap<String, String>();
        List<LightMO> testParmKeyMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/key/otherKey/testParm/keyMaps/keyMap");
        for (LightMO testParmKeyMo : testParmKeyMos) 
        {         
            String keyAttrXpath = (String)testParmKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/testParm/keyMaps/keyMap/keyAttrXpath");
            String mainKeyAliasName = (String)testParmKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/testParm/keyMaps/keyMap/mainKeyAliasName");
            // HashMap accepts a null key, so a keyMap without keyAttrXpath is stored under null. A
            // second such keyMap overwrites it.
            testParmKeyMap.put(keyAttrXpath, mainKeyAliasName);
        }   
        otherKey.setTestParmKeyMap(testParmKeyMap);  
        
        Map<String, String> resultKeyMap = new HashMap<String, String>();
        List<LightMO> resultKeyMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/key/otherKey/result/keyMaps/keyMap");
        for (LightMO resultKeyMo : resultKeyMos) 
        {         
            String keyAttrXpath = (String)resultKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/result/keyMaps/keyMap/keyAttrXpath");
            String mainKeyAliasName = (String)resultKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/result/keyMaps/keyMap/mainKeyAliasName");
            resultKeyMap.put(keyAttrXpath, mainKeyAliasName);
        }
        otherKey.setResultKeyMap(resultKeyMap);

        Map<String, String> startTestKeyMap = new HashMap<String, String>();
        List<LightMO> startTestKeyMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/key/otherKey/startTest/keyMaps/keyMap");
        for (LightMO startTestKeyMo : startTestKeyMos) 
        {         
            String keyAttrXpath = (String)startTestKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/startTest/keyMaps/keyMap/keyAttrXpath");
            String mainKeyAliasName = (String)startTestKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/startTest/keyMaps/keyMap/mainKeyAliasName");
            startTestKeyMap.put(keyAttrXpath, mainKeyAliasName);
        }
        otherKey.setStartTestKeyMap(startTestKeyMap);

        Map<String, String> stopTestKeyMap = new HashMap<String, String>();
        List<LightMO> stopTestKeyMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/key/otherKey/stopTest/keyMaps/keyMap");
        for (LightMO stopTestKeyMo : stopTestKeyMos) 
        {         
            String keyAttrXpath = (String)stopTestKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/stopTest/keyMaps/keyMap/keyAttrXpath");
            String mainKeyAliasName = (String)stopTestKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/stopTest/keyMaps/keyMap/mainKeyAliasName");
            stopTestKeyMap.put(keyAttrXpath, mainKeyAliasName);
        }
        otherKey.setStopTestKeyMap(stopTestKeyMap);

        Map<String, String> delTestKeyMap = new HashMap<String, String>();
        List<LightMO> delTestKeyMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/key/otherKey/deleteTest/keyMaps/keyMap");
        for (LightMO delTestKeyMo : delTestKeyMos) 
        {         
            String keyAttrXpath = (String)delTestKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/deleteTest/keyMaps/keyMap/keyAttrXpath");
            String mainKeyAliasName = (String)delTestKeyMo.getAttributeValue( "/root/pingtraces/pingtrace/key/otherKey/deleteTest/keyMaps/keyMap/mainKeyAliasName");
            delTestKeyMap.put(keyAttrXpath, mainKeyAliasName);
        }
        otherKey.setDelTestKeyMap(delTestKeyMap);

        return otherKey;
    }

    /**
     * Reads the poll interval: policy, base value, and an expression with its named parameters.
     * Every number is converted by CommonUtil.integerValueOf with 60 as its second argument.
     * parserTimeOutTime does the same work for the timeOut subtree.
     */
    private IntervalTime parserIntervalTime(LightMO pingTraceMo)
    {
        IntervalTime intervalTime = new IntervalTime();
        String intervalAllotPolicy = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/alloctPolicy");
        String intervalValue = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/value");
        // Empty policy text leaves the policy unset. Non-empty text that is not one of the three
        // known descriptions, in any case, maps to null through the lookup table.
        if (!CommonUtil.isEmpty(intervalAllotPolicy)) {
            // Lower-casing with Locale.ENGLISH matches the way the constructor built the keys.
            // "FIXVALUE" and "fixvalue", for example, find the same entry as long as they equal a
            // description apart from case.
            intervalTime.setIntervalAllotPolicy(timeAlloctPolicyMap.get(intervalAllotPolicy.toLowerCase(Locale.ENGLISH)));
        }
        // The value text is converted with 60 as the second argument. The threshold and each
        // expression parameter value below use the same call.
        intervalTime.setValue(CommonUtil.integerValueOf(intervalValue, 60));
        //expression
        String expType = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/expression/expType");
        String objXpath = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/expression/objXpath");
        String isAction = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/expression/isAction");
        String thresholdValue = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/expression/thresholdValue");
        ExpressionData intervalTimeExpressionData = new ExpressionData();
        intervalTimeExpressionData.setExpType(expType);
        intervalTimeExpressionData.setObjXpath(objXpath);
        intervalTimeExpressionData.setAction(StringUtils.endsWithIgnoreCase(isAction, "1"));
        // The expression's type and object xpath are stored as text. Only the action flag and the
        // threshold are converted.
        intervalTimeExpressionData.setThresholdValue(CommonUtil.integerValueOf(thresholdValue, 60));
 
        Map<String, ExpressionParam> intervalTimeExpressionParamMap = new HashMap<String, ExpressionParam>();
        List<LightMO> expressionParamMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/pollTime/interval/expression/params/param");
        // Each param child becomes one ExpressionParam, with its value converted like the other
        // numbers here.
        for (int i=0; i<expressionParamMos.size(); i++) {    
            LightMO expressionParamMo = expressionParamMos.get(i);
            ExpressionParam expressionParam = new ExpressionParam();
            String paramType = (String)expressionParamMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/expression/params/param/paramType");
            String paramName = (String)expressionParamMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/expression/params/param/paramName");
            String paramvalue = (String)expressionParamMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/expression/params/param/value");
            String paramAttrXpath = (String)expressionParamMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/interval/expression/params/param/attrXpath");
            expressionParam.setParamType(paramType);
            expressionParam.setParamName(paramName);
            expressionParam.setValue(CommonUtil.integerValueOf(paramvalue, 60));
            expressionParam.setAttrXpath(paramAttrXpath);
            // Parameters are keyed by name, so a repeated paramName keeps only the last param, and
            // a param with no name is stored under the null key.
            intervalTimeExpressionParamMap.put(paramName, expressionParam);
        }   
        // The map is set even when empty, so the expression always carries a parameter map after
        // this method.
        intervalTimeExpressionData.setExpressionParamMap(intervalTimeExpressionParamMap);
        intervalTime.setExpressionData(intervalTimeExpressionData);
        return intervalTime;
    }

    /**
     * Same steps as parserIntervalTime, but every path is read under pollTime/timeOut. Policy
     * matching, the ends-with-"1" action flag, the 60 passed with each number, and keying
     * parameters by name all work the same way.
     */
    private TimeOutTime parserTimeOutTime(LightMO pingTraceMo)
    {
        TimeOutTime timeOutTime = new TimeOutTime();
        String timeOutAllotPolicy = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/alloctPolicy");
        String timeOutValue = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/value");
        // Empty policy text leaves the timeout policy unset. Unknown text sets it to null through
        // the lookup table.
        if (!CommonUtil.isEmpty(timeOutAllotPolicy)) {
            timeOutTime.setTimeOutAllotPolicy(timeAlloctPolicyMap.get(timeOutAllotPolicy.toLowerCase(Locale.ENGLISH)));                
        }
        // Conversion with 60 as the second argument, the same as for the interval value.
        timeOutTime.setValue(CommonUtil.integerValueOf(timeOutValue, 60));
        //expression
        String expType = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/expression/expType");
        String objXpath = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/expression/objXpath");
        String isAction = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/expression/isAction");
        String thresholdValue = (String)pingTraceMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/expression/thresholdValue");
        ExpressionData timeOutExpressionData = new ExpressionData();
        timeOutExpressionData.setExpType(expType);
        timeOutExpressionData.setObjXpath(objXpath);
        timeOutExpressionData.setAction(StringUtils.endsWithIgnoreCase(isAction, "1"));
        timeOutExpressionData.setThresholdValue(CommonUtil.integerValueOf(thresholdValue, 60));

        Map<String, ExpressionParam> timeOutExpressionParamMap = new HashMap<String, ExpressionParam>();
        List<LightMO> expressionParamMos = pingTraceMo.getChildren("/root/pingtraces/pingtrace/pollTime/timeOut/expression/params/param");
        for (int i=0; i<expressionParamMos.size(); i++) {    
            LightMO expressionParamMo = expressionParamMos.get(i);
            ExpressionParam expressionParam = new ExpressionParam();
            String paramType = (String)expressionParamMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/expression/params/param/paramType");
            String paramName = (String)expressionParamMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/expression/params/param/paramName");
            String paramvalue = (String)expressionParamMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/expression/params/param/value");
            String paramAttrXpath = (String)expressionParamMo.getAttributeValue( "/root/pingtraces/pingtrace/pollTime/timeOut/expression/params/param/attrXpath");
            expressionParam.setParamType(paramType);
            expressionParam.setParamName(paramName);
            expressionParam.setValue(CommonUtil.integerValueOf(paramvalue, 60));
            expressionParam.setAttrXpath(paramAttrXpath);
            timeOutExpressionParamMap.put(paramName, expressionParam);
        }   
        timeOutExpressionData.setExpressionParamMap(timeOutExpressionParamMap);
        timeOutTime.setExpressionData(timeOutExpressionData);
        return timeOutTime;
    }

    /**
     * Builds the shared schema once and keeps it. Callers find out about failure by checking
     * pingTraceSchema for null afterwards.
     */
    private void parserPingTraceSchema() { 
        // Once the schema is built, later calls skip both the file check and the build.
        if(null == pingTraceSchema) {
            String schemaPath = getPingTraceSchemaPath();
            // A missing schema file is logged and the field stays null, so the next parsed file
            // tries again.
            if (!FileGenerator.generate(schemaPath).exists()) {
                LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(schemaPath));
                return;
            }
            // The built schema is used for every later file, whatever its device type or version.
            pingTraceSchema = schemaBuilder.buildSchema(schemaPath);
        }         
    }

    /**
     * The schema file sits at a fixed place under the QAT root:
     * conf/qat/vmtschema/custom/pingtrace.xsd.
     */
    private String getPingTraceSchemaPath() { 
        // File.separator keeps the path right for the platform it runs on.
        return (GlobalConstants.QAT_ROOT_DIR + File.separator + "conf"
        + File.separator + "qat" + File.separator + "vmtschema" + File.separator + "custom" 
        + File.separator + "pingtrace.xsd");        
    }

    /**
     * Turns a device identity and version into the directory holding its pingtrace XML files. In
     * the two '@' applications the first argument carries a device id, not a type.
     */
    private String getPingTraceDirPath(String deviceType, String deviceVersion) { 
        String pingTraceDirPath = null;
        // In these applications the first argument is parsed as an int device id and passed to
        // PnpPathUtil.getPnppPathByDevId. The version is not used on this branch.
        if("weblct".equals(DefaultConstants.getAppName())
            || "nemgr_webtrans".equals(DefaultConstants.getAppName()))
        {
            // here deviceType holds the device id
            String rtnPingTracePath = PnpPathUtil.getPnppPathByDevId(Integer.parseInt(deviceType)); 
            // The directory is "<path from device id>/default/pingtrace".
            return (rtnPingTracePath + File.separator + "default" + File.separator + "pingtrace");
        }
        else
        {
            // For example, type "ROUTER" and version "V1" give
            // "<PnppAppNamePath>/ROUTER/V1/default/pingtrace".
            pingTraceDirPath = PnpConstants.getPnppAppNamePath()+ File.separator + deviceType + File.separator + deviceVersion + 
                File.separator + "default" + File.separator + "pingtrace";        
        }                  
        return pingTraceDirPath;        
    }
           
    /**
     * @return the schemaBuilder
     */
    public SchemaBuilder getSchemaBuilder() {
        return schemaBuilder;
    }

    /**
     * @param schemaBuilder the schemaBuilder to set
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        // Must be called before the first lookup. A builder set afterwards takes effect only while
        // the schema is still null.
        this.schemaBuilder = schemaBuilder;
    }

    /**
     * @return the moXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }

    /**
     * @param moXMLBuilder the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        // Must be called before the first lookup. It is used again for every config file parsed.
        this.moXMLBuilder = moXMLBuilder;
    }    
}
