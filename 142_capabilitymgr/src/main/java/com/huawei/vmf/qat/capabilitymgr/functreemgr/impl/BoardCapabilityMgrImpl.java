/*
 * Answers whether a board menu or function tree node is supported on a device by reading two kinds
 * of XML files. One extension file per device type and version maps each function unit id to its
 * function tree id, its board menu id and its schema details. One capability file per board
 * capability type marks each function unit id as supported or not. A lookup finds the extension
 * entry, takes its id, loads every capability file named in the dash-joined type list, and reports
 * support if any file flags that id. Parsed files and both schemas stay in instance fields for
 * reuse.
 */
package com.huawei.vmf.qat.capabilitymgr.functreemgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.Attribute;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.BoardCap;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.BoardCapExt;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.FuncUnit;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.FuncUnitExt;
import com.huawei.vmf.qat.capabilitymgr.domain.boardcap.SchemaInfo;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.BoardCapabilityMgr;
import com.huawei.vmf.qat.capabilitymgr.util.CapabilityMgrConstants;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

public class BoardCapabilityMgrImpl implements BoardCapabilityMgr
{
    /**
     * Caches parsed extension files under "deviceType_deviceVersion". The device IP is not part of
     * the key, so the first file loaded for a type and version is returned for every later IP.
     */
    private Map<String, BoardCapExt> boardCapExtMap = new HashMap<String, BoardCapExt>();

    /**
     * Loaded once by parserBoardCapExtSchema and then shared by every extension file parse. It
     * stays null while the schema file is absent, so loading is tried again on the next call.
     */
    private Schema boardCapExtSchema;

    /**
     * Caches parsed capability files under "deviceType_deviceVersion_capType", for example "T_V_A"
     * for type A. As with the extension cache, the IP is not in the key.
     */
    private Map<String, BoardCap> boardCapMap = new HashMap<String, BoardCap>();

    private Schema boardCapSchema;

    private static final Logger LOGGER = LoggerFactory.getLogger(BoardCapabilityMgrImpl.class);

    /**
     * Must be set through setMoXMLBuilder before any lookup, because both parsers build their
     * object trees with it.
     */
    private MOXMLBuilder moXMLBuilder;

    private SchemaBuilder schemaBuilder;

    /**
     * Returns the board capability extension definition, loading it on first use.
     *
     * @param deviceType
     * @param deviceVersion
     * @param devIp
     * @return BoardCapExt
     */
    @Override
    public BoardCapExt getBoardCapExt(String deviceType, String deviceVersion, String devIp)
    {
        // Returns null when the extension file or its schema cannot be found. A null devIp selects
        // the device-root file layout instead of the plug-and-play path.
        return parserBoardCapExtFile(deviceType, deviceVersion, devIp);
    }

    @Override
    public boolean isBoardMenuSupport(String deviceType, String deviceVersion, String boardCapTypes,
            String boardMenuId, String deviceIp)
    {
        BoardCapExt boardCapExt = parserBoardCapExtFile(deviceType, deviceVersion, deviceIp);
        if (null == boardCapExt)
        {
            return false;
        }

        // The board menu id only selects the function unit. The unit's own id, not the menu id, is
        // what the capability files are searched for.
        FuncUnitExt funcUnitExt = boardCapExt.getFuncUnitExtByBoardMenuId(boardMenuId);

        return isSupport(deviceType, deviceVersion, boardCapTypes, deviceIp, funcUnitExt);
    }

    @Override
    public boolean isFuncTreeSupport(String deviceType, String deviceVersion, String boardCapTypes,
            String funcTreeId, String devIp)
    {
        BoardCapExt boardCapExt = parserBoardCapExtFile(deviceType, deviceVersion, devIp);
        if (null == boardCapExt)
        {
            return false;
        }

        // Same flow as the board menu check, except that the extension entry is found by function
        // tree id.
        FuncUnitExt funcUnitExt = boardCapExt.getFuncUnitExtByFuncTreeId(funcTreeId);

        return isSupport(deviceType, deviceVersion, boardCapTypes, devIp, funcUnitExt);
    }

    private boolean isSupport(String deviceType, String deviceVersion, String boardCapTypes, String devIp,
            FuncUnitExt funcUnitExt)
    {
        // An id with no extension entry is reported as unsupported without reading any capability
        // file.
        if (null == funcUnitExt)
        {
            return false;
        }

        String id = funcUnitExt.getId();
        // Loads or reuses one capability file per dash-separated type. Types whose file is missing
        // or rejected are simply absent from the map.
        Map<String, BoardCap> capMap = getBoardCapMap(deviceType, deviceVersion, boardCapTypes, devIp);

        // Support on any single board capability is enough. With types "A-B", a unit marked
        // unsupported in A but supported in B yields true.
        for (Map.Entry<String, BoardCap> entry : capMap.entrySet())
        {
            BoardCap boardCap = entry.getValue();
            FuncUnit funcUnit = boardCap.getFuncUnit(id);
            if (null != funcUnit)
            {
                if (funcUnit.isSupport())
                {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isFuncTreeSupport(String deviceType, String deviceVersion, String boardCapTypes,
            String funcTreeId)
    {
        // A null IP makes the lookup read its files from the device-root layout built from type
        // and version.
        return isFuncTreeSupport(deviceType, deviceVersion, boardCapTypes, funcTreeId, null);
    }

    @Override
    public BoardCapExt getBoardCapExt(String deviceType, String deviceVersion)
    {
        return getBoardCapExt(deviceType, deviceVersion, null);
    }

    private String getBoardCapabilityExtPath(String devIp)
    {
        // The extension file sits at a fixed relative location under the plug-and-play folder
        // resolved for the device's IP: default/panel/boardcapabilityext/boardcapext.xml.
        String pnpPath = PnpPathUtil.getPnppPathByDevIp(devIp);
        return pnpPath + File.separator + "default" + File.separator + "panel" + File.separator
                + "boardcapabilityext" + File.separator + "boardcapext.xml";
    }

    @Deprecated
    private String getBoardCapabilityExtPath(String deviceType, String deviceVersion)
    {
        // Used when no IP is given. It builds the same relative layout under the device root, with
        // deviceType and deviceVersion as the two leading folder levels.
        return CapabilityMgrConstants.DEVICE_ROOT_PATH + File.separator + deviceType + File.separator + deviceVersion
                + File.separator + "default" + File.separator + "panel" + File.separator + "boardcapabilityext"
                + File.separator + "boardcapext.xml";
    }

    private String getBoardCapabilityPath(String deviceIp, String boardCapType)
    {
        String pnpPath = PnpPathUtil.getPnppPathByDevIp(deviceIp);
        String folder = pnpPath + File.separator + "default" + File.separator + "panel" + File.separator
                + "boardcapability";
        // The capability type becomes a file name, so type "A" maps to A.xml inside the
        // boardcapability folder, subject to the containment check in resolveInFolder.
        return resolveInFolder(folder, boardCapType + ".xml");
    }

    @Deprecated
    private String getBoardCapabilityPath(String deviceType, String deviceVersion, String boardCapType)
    {
        String folder = CapabilityMgrConstants.DEVICE_ROOT_PATH + File.separator + deviceType + File.separator
                + deviceVersion + File.separator + "default" + File.separator + "panel" + File.separator
                + "boardcapability";
        return resolveInFolder(folder, boardCapType + ".xml");
    }

    /**
     * Joins folder and file name and returns the joined path only if its canonical form lies
     * strictly inside the canonical folder. Otherwise it returns null, including when
     * canonicalization throws IOException. For example, a type of "../x" gives folder/../x.xml,
     * which resolves to x.xml in the parent folder and is rejected.
     */
    private static String resolveInFolder(String folder, String fileName)
    {
        String path = folder + File.separator + fileName;
        try
        {
            File base = new File(folder).getCanonicalFile();
            File target = new File(path).getCanonicalFile();
            // Path.startsWith compares whole name elements, so a sibling such as
            // "boardcapabilityX" does not count as inside "boardcapability". The equality test
            // keeps the folder itself from being returned.
            if (!target.toPath().startsWith(base.toPath()) || target.equals(base))
            {
                return null;
            }
        }
        catch (IOException e)
        {
            return null;
        }
        // The joined path is returned as built, not in its canonical form.
        return path;
    }

    private String getBoardCapExtSchemaPath()
    {
        return CapabilityMgrConstants.CONF_PATH + File.separator + "qat" + File.separator + "vmtschema"
                + File.separator + "panel" + File.separator + "boardcapabilityext.xsd";
    }

    private Map<String, BoardCap> getBoardCapMap(String deviceType, String deviceVersion, String boardCapTypes, String devIp)
    {
        Map<String, BoardCap> boardMap = new HashMap<String, BoardCap>();

        // boardCapTypes holds several capability types joined by '-'
        String[] types = boardCapTypes.split("-");
        // Each piece is looked up separately, so "A-B" loads A.xml and B.xml. A repeated type such
        // as "A-A" hits the cache and writes the same entry twice.
        for (String type : types)
        {
            BoardCap boardCap = parserBoardCapFile(deviceType, deviceVersion, type, devIp);
            if (null != boardCap)
            {
                boardMap.put(type, boardCap);
            }
        }

        return boardMap;
    }

    private String getBoardCapSchemaPath()
    {
        return CapabilityMgrConstants.CONF_PATH + File.separator + "qat" + File.separator + "vmtschema"
                + File.separator + "panel" + File.separator + "boardcapability.xsd";
    }

    private BoardCapExt parserBoardCapExtFile(String deviceType, String deviceVersion, String devIp)
    {
        String key = deviceType + "_" + deviceVersion;
        // Only a non-null cached entry is returned, and every failure below returns before
        // caching. A missing file is therefore looked up again on every call.
        if (boardCapExtMap.containsKey(key) && (null != boardCapExtMap.get(key)))
        {
            return boardCapExtMap.get(key);
        }
        LOGGER.info("Load BoardCapExtFile to memory.");

        String boardCapExtPath = null;

        // A null IP selects the deprecated device-root path; any other value selects the
        // plug-and-play path for that IP.
        if (null == devIp)
        {
            boardCapExtPath = getBoardCapabilityExtPath(deviceType, deviceVersion);
        }
        else
        {
            boardCapExtPath = getBoardCapabilityExtPath(devIp);
        }
        if (!FileGenerator.generate(boardCapExtPath).exists())
        {
            LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(boardCapExtPath));
            return null;
        }

        // While the schema file is absent, every call ends here with null.
        parserBoardCapExtSchema();
        if (null == boardCapExtSchema)
        {
            LOGGER.error("schema is null. schema path : " + CommonUtil.getRelativePath(getBoardCapExtSchemaPath()));
            return null;
        }

        MOType funcUnitExtMoType = boardCapExtSchema.getMOType("/boardCapExt/funcUnits/funcUnit");
        // Builds the object tree of the extension file against its schema, then collects every
        // funcUnit node of the type resolved above.
        LightMOTree moXML = moXMLBuilder.buildMOXMLByURL(boardCapExtPath, boardCapExtSchema);

        List<LightMO> funcUnitExtMos = moXML.getMOList(funcUnitExtMoType);

        Map<String, FuncUnitExt> funcUnitExtMap = new HashMap<String, FuncUnitExt>();

        for (LightMO funcUnitMo : funcUnitExtMos)
        {
            FuncUnitExt funcUnitExt = new FuncUnitExt();
            // Values are read by absolute schema paths, so the file must follow the
            // boardCapExt/funcUnits/funcUnit structure of the schema.
            String id = funcUnitMo.getAttributeValue("/boardCapExt/funcUnits/funcUnit/id");
            String funcTreeId = funcUnitMo.getAttributeValue("/boardCapExt/funcUnits/funcUnit/funcTreeId");
            String boardMenuId = funcUnitMo.getAttributeValue("/boardCapExt/funcUnits/funcUnit/boardMenuId");

            funcUnitExt.setId(id);
            funcUnitExt.setFuncTreeId(funcTreeId);
            funcUnitExt.setBoardMenuId(boardMenuId);

            List<LightMO> schemaInfoMos = funcUnitMo.getChildren("/boardCapExt/funcUnits/funcUnit/schemaInfos/schemaInfo");
            List<SchemaInfo> schemaInfos = new ArrayList<SchemaInfo>(schemaInfoMos.size());

            for (LightMO schemaInfoMo : schemaInfoMos)
            {
                SchemaInfo schemaInfo = new SchemaInfo();
                String objXpath = schemaInfoMo.getAttributeValue("/boardCapExt/funcUnits/funcUnit/schemaInfos/schemaInfo/objXpath");
                schemaInfo.setObjXpath(objXpath);

                List<LightMO> attrMos = schemaInfoMo.getChildren("/boardCapExt/funcUnits/funcUnit/schemaInfos/schemaInfo/attributes/attribute");
                List<Attribute> attributes = new ArrayList<Attribute>(attrMos.size());

                for (LightMO attrMo : attrMos)
                {
                    Attribute attribute = new Attribute();
                    String attrXpath = attrMo.getAttributeValue("/boardCapExt/funcUnits/funcUnit/schemaInfos/schemaInfo/attributes/attribute/attrXpath");
                    attribute.setAttrXpath(attrXpath);

                    String attrValue = attrMo.getAttributeValue("/boardCapExt/funcUnits/funcUnit/schemaInfos/schemaInfo/attributes/attribute/value");

                    // Spaces are removed before splitting on commas, so "a, b ,c" gives [a, b, c].
                    // A missing value gives an empty list, while an empty string gives one empty
                    // element.
                    String[] attrValues = null == attrValue ? ArrayUtils.EMPTY_STRING_ARRAY
                        : attrValue.replaceAll(" ", "").split(",");

                    attribute.setValues((List<String>) CollectionUtils.arrayToList(attrValues));

                    attributes.add(attribute);
                }

                schemaInfo.setAttributes(attributes);

                schemaInfos.add(schemaInfo);
            }

            funcUnitExt.setSchemaInfos(schemaInfos);

            // Units are keyed by id, so a repeated id keeps only the last unit read.
            funcUnitExtMap.put(id, funcUnitExt);
        }

        BoardCapExt boardCapExt = new BoardCapExt(funcUnitExtMap);
        // Only a fully parsed result reaches the cache.
        boardCapExtMap.put(key, boardCapExt);
        return boardCapExt;
    }

    private void parserBoardCapExtSchema()
    {
        if (null == boardCapExtSchema)
        {
            String schemaPath = getBoardCapExtSchemaPath();
            if (!FileGenerator.generate(schemaPath).exists())
            {
                LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(schemaPath));
                return;
            }
            boardCapExtSchema = schemaBuilder.buildSchema(schemaPath);
        }

    }

    private BoardCap parserBoardCapFile(String deviceType, String deviceVersion,
            String boardCapType, String devIp)
    {
        String key = deviceType + "_" + deviceVersion + "_" + boardCapType;
        // Any present key returns its cached capability without reading the file again.
        if (boardCapMap.containsKey(key) || (null != boardCapMap.get(key)))
        {
            return boardCapMap.get(key);
        }
        String boardCapPath = null;
        if (null == devIp)
        {
            boardCapPath = getBoardCapabilityPath(deviceType, deviceVersion, boardCapType);
        }
        else
        {
            boardCapPath = getBoardCapabilityPath(devIp, boardCapType);
        }
        // A null path means the type named a file outside the capability folder. This is logged
        // and nothing is cached.
        if (null == boardCapPath)
        {
            LOGGER.error("the board capability type does not denote a file in the board capability folder.");
            return null;
        }
        if (!FileGenerator.generate(boardCapPath).exists())
        {
            LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(boardCapPath));
            return null;
        }

        parserBoardCapSchema();
        if (null == boardCapSchema)
        {
            LOGGER.error("schema is null. schema path : " + CommonUtil.getRelativePath(getBoardCapSchemaPath()));
            return null;
        }

        if (null == moXMLBuilder)
        {
            LOGGER.error(" this.moXMLBuilder is null");
            return null;
        }

        LightMOTree moXML = moXMLBuilder.buildMOXMLByURL(boardCapPath, boardCapSchema);
        // Assert.notNull throws IllegalArgumentException if the builder returns null.
        Assert.notNull(moXML, "moXML must not be null.");
        MOType funcUnitMoType = boardCapSchema.getMOType("/boardCap/funcUnits/funcUnit");
        List<LightMO> funcUnitMos = moXML.getMOList(funcUnitMoType);
        Map<String, FuncUnit> funcUnitMap = new HashMap<String, FuncUnit>();

        for (LightMO funcUnitMo : funcUnitMos)
        {
            FuncUnit funcUnit = new FuncUnit();
            String id = funcUnitMo.getAttributeValue("/boardCap/funcUnits/funcUnit/id");
            String support = funcUnitMo.getAttributeValue("/boardCap/funcUnits/funcUnit/support");
            // A unit counts as supported when its support value ends with "1", ignoring case. A
            // missing value gives false.
            funcUnit.setSupport(StringUtils.endsWithIgnoreCase(support, "1"));
            funcUnit.setId(id);
            // Units are keyed by id, so a repeated id keeps only the last unit read.
            funcUnitMap.put(id, funcUnit);
        }
        BoardCap boardCap = new BoardCap();
        boardCap.setFuncUnitMap(funcUnitMap);
        boardCapMap.put(key, boardCap);
        return boardCap;
    }

    private void parserBoardCapSchema()
    {
        if (null == boardCapSchema)
        {
            String schemaPath = getBoardCapSchemaPath();
            if (!FileGenerator.generate(schemaPath).exists())
            {
                LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(schemaPath));
                return;
            }
            // Same lazy, shared load as the extension schema. A missing file leaves the field
            // null, so later calls try again.
            boardCapSchema = schemaBuilder.buildSchema(schemaPath);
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
