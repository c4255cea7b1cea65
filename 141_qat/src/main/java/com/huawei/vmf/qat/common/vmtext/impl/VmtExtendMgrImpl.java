/*
 * Loads per-module panel view settings from XML files in a configuration directory and serves them
 * by module name. At bean initialization the directory is scanned once. Each XML file is parsed
 * against a schema that is built on first use and cached, and four URL attributes are copied into
 * a VmtExtendInfo stored under the file's base name. Lookups then read that shared map, which is
 * only rebuilt while it is still null, so edits to the files after start-up are not seen. Both
 * builders must be injected through their setters before initialization, since the scan uses them.
 */
package com.huawei.vmf.qat.common.vmtext.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.domain.vmtext.BackPanelView;
import com.huawei.vmf.qat.common.domain.vmtext.CutLineView;
import com.huawei.vmf.qat.common.domain.vmtext.FrontPanelView;
import com.huawei.vmf.qat.common.domain.vmtext.PanelExtendInfo;
import com.huawei.vmf.qat.common.domain.vmtext.PanelView;
import com.huawei.vmf.qat.common.domain.vmtext.VmtExtendInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.vmtext.VmtExtendMgr;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * vmText capability extension management.<br>
 *
 */
public class VmtExtendMgrImpl implements VmtExtendMgr, InitializingBean
{
    private static final Logger LOGGER = LoggerFactory.getLogger(VmtExtendMgrImpl.class);

    /**
     * Parses each module XML file into a LightMO tree; the scan uses it, so it must be set before
     * afterPropertiesSet runs.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * Builds the XSD schema that module files are parsed against; injected through its setter.
     */
    private SchemaBuilder schemaBuilder;

    /**
     * Maps a module name (the file name before ".xml") to its parsed settings. It is null until
     * the first scan, and every scan starts by replacing it with a new empty map.
     */
    private Map<String, VmtExtendInfo> vmtExtendInfoMap;

    /**
     * Cached after its first successful build; it stays null while the XSD file is missing, and
     * that stops every scan early.
     */
    private Schema vmtExtendInfoSchema;

    /**
     * Scan failures are logged and not rethrown, so a bad configuration does not stop the bean
     * from starting; lookups then see whatever entries were stored before the failure.
     */
    @Override
    public void afterPropertiesSet()
        throws Exception
    {
        try
        {
            parserPanelExtendInfoFile();
        }
        catch (Exception e)
        {
            LOGGER.error("VmtExtendMgrImpl service init error.", e);
        }
    }

    /**
     * The return object is set only when the module has settings, so a null name and an unknown
     * module both yield a result without a return object.
     */
    @Override
    public OperResult<VmtExtendInfo, Void> getVmtExtendInfo(String moduleName)
    {
        OperResult<VmtExtendInfo, Void> operResult = new OperResult<VmtExtendInfo, Void>();

        LOGGER.info("modelName is : " + moduleName);
        if (null == moduleName)
        {
            return operResult;
        }

        // Served from the map built at initialization; a scan only runs here if that map was never
        // created.
        VmtExtendInfo panelExtendInfo = parserPanelExtendInfoFile(moduleName);

        if (null != panelExtendInfo)
        {
            operResult.setReturnObj(panelExtendInfo);
        }

        return operResult;
    }

    /**
     * Resolves to APP_PATH/conf/qat/vmtext with the platform separator; each XML file directly
     * inside it defines one module.
     */
    private String getVmtExtDirPath()
    {
        return VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator + "qat" + File.separator + "vmtext";
    }

    /**
     * Lives under the QAT root directory, not under the application path used for the module
     * files.
     */
    private String getVmtExtendInfoSchemaPath()
    {
        return GlobalConstants.QAT_ROOT_DIR + File.separator + "conf" + File.separator + "qat" + File.separator
            + "vmtschema" + File.separator + "custom" + File.separator + "vmtext.xsd";
    }

    /**
     * Rebuilds the map from the directory. A missing directory, an unreadable listing, a missing
     * schema or a file that fails to parse ends the scan: entries stored before that point stay,
     * and the remaining files are skipped.
     */
    private void parserPanelExtendInfoFile()
    {
        vmtExtendInfoMap = new HashMap<String, VmtExtendInfo>();

        String dirPath = getVmtExtDirPath();
        File file = FileGenerator.generate(dirPath);
        if (!file.exists())
        {
            LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(dirPath));
            return;
        }

        // listFiles returns null when the path is not a directory or cannot be read.
        File[] childFiles = file.listFiles();
        if (childFiles == null)
        {
            return;
        }
        for (File childFile : childFiles)
        {
            // Any name containing ".xml" is taken, not only names that end with it.
            if (childFile.getName().contains(".xml"))
            {
                // The key is the text before the first ".xml". For example, "board.xml" and
                // "board.xml.bak" both give "board", so whichever of the two is read later
                // replaces the other in the map.
                String tmpModuleName = childFile.getName().split("\\.xml")[0];

                VmtExtendInfo vmtExtendInfo = new VmtExtendInfo();

                // Builds the schema only on the first pass; later files reuse the cached value.
                parserVmtExtendInfoSchema();
                
                if(null==vmtExtendInfoSchema){
                    LOGGER.error("schema is null. schema path : " + CommonUtil.getRelativePath(getVmtExtendInfoSchemaPath()));
                    return;
                }
                
                // A null tree means the file could not be parsed against the schema.
                LightMOTree moXML = moXMLBuilder.buildMOXMLByURL(childFile.getPath(), vmtExtendInfoSchema);

                if (null == moXML)
                {
                    LOGGER.error("parse vmtExtendInfo file failed. file path : "
                        + CommonUtil.getRelativePath(childFile.getPath()));
                    return;
                }

                LightMO rootMo = moXML.getRootMO();

                PanelExtendInfo panelExtendInfo = new PanelExtendInfo();
                PanelView panelView = new PanelView();
                // Each URL is read by its path from the root element. Empty values are turned into
                // null before the root-path prefix is applied, so blank and absent attributes are
                // passed on the same way.
                String panelViewUrl = rootMo.getAttributeValue("/vmtext/panel/panelView/url");
                panelViewUrl = CommonUtil.isEmpty(panelViewUrl) ? null : panelViewUrl;
                panelView.setUrl(com.huawei.vmf.common.commonutil.CommonUtil.addRootPathToPrefix(panelViewUrl));
                FrontPanelView frontPanelView = new FrontPanelView();
                String frontPanelViewUrl = rootMo.getAttributeValue("/vmtext/panel/panelView/frontPanelView/url");
                frontPanelViewUrl = CommonUtil.isEmpty(frontPanelViewUrl) ? null : frontPanelViewUrl;
                frontPanelView.setUrl(com.huawei.vmf.common.commonutil.CommonUtil.addRootPathToPrefix(frontPanelViewUrl));
                panelView.setFrontPanelView(frontPanelView);
                BackPanelView backPanelView = new BackPanelView();;
                String backPanelViewUrl = rootMo.getAttributeValue("/vmtext/panel/panelView/backPanelView/url");
                backPanelViewUrl = CommonUtil.isEmpty(backPanelViewUrl) ? null : backPanelViewUrl;
                backPanelView.setUrl(com.huawei.vmf.common.commonutil.CommonUtil.addRootPathToPrefix(backPanelViewUrl));
                panelView.setBackPanelView(backPanelView);
                panelExtendInfo.setPanelView(panelView);

                // The cut-line view sits beside panelView under panel, not inside it.
                CutLineView cutLineView = new CutLineView();
                String cutLineViewUrl = rootMo.getAttributeValue("/vmtext/panel/cutLineView/url");
                cutLineViewUrl = CommonUtil.isEmpty(cutLineViewUrl) ? null : cutLineViewUrl;
                cutLineView.setUrl(com.huawei.vmf.common.commonutil.CommonUtil.addRootPathToPrefix(cutLineViewUrl));
                panelExtendInfo.setCutLineView(cutLineView);

                vmtExtendInfo.setPanelExtendInfo(panelExtendInfo);
                // A later file with the same key overwrites the earlier entry.
                vmtExtendInfoMap.put(tmpModuleName, vmtExtendInfo);
            }
        }
    }

    /**
     * Falls back to a full scan only when the map is null. An empty or partly filled map is used
     * as it is, so a module missing from it is not looked for again.
     */
    private VmtExtendInfo parserPanelExtendInfoFile(String moduleName)
    {
        if (null != vmtExtendInfoMap)
        {
            return vmtExtendInfoMap.get(moduleName);
        }
        else
        {
            parserPanelExtendInfoFile();
            return vmtExtendInfoMap.get(moduleName);
        }
    }
    
    /**
     * Leaves the field null when the XSD file is absent so the caller can stop. If the builder
     * itself returns null, the next call tries to build it again.
     */
    private void parserVmtExtendInfoSchema(){
        if(null==vmtExtendInfoSchema){
            String schemaPath = getVmtExtendInfoSchemaPath();
            if(!FileGenerator.generate(schemaPath).exists()){
                LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(schemaPath));
                return;
            }
            vmtExtendInfoSchema = schemaBuilder.buildSchema(schemaPath);
        }
    }

    public MOXMLBuilder getMoXMLBuilder()
    {
        return moXMLBuilder;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }

    public SchemaBuilder getSchemaBuilder()
    {
        return schemaBuilder;
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }

}
