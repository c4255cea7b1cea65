/*
 * Loads a device's popup menu XML, checked against a shared XSD schema, and turns it into a
 * PopupMenu for one entity kind. Each request works out a file path from the device type, version
 * and menu type. It parses that file once into a cached tree, then builds fresh MenuItem objects
 * from the tree on every call. getPopupMenu then filters the items by entity class, lets a
 * subclass drop items by board capability, and last numbers the separators by position. Each
 * subclass registers itself with the generator factory under its entity type when constructed. The
 * schema and XML builders must be injected through the setters before any menu is requested.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.extendpoint.panel.IPopupMenuSupplier;
import com.huawei.vmf.adapter.panel.data.EntityType;
import com.huawei.vmf.adapter.panel.domain.popupmenu.Condition;
import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuItem;
import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuType;
import com.huawei.vmf.adapter.panel.domain.popupmenu.PopupMenu;
import com.huawei.vmf.adapter.panel.domain.popupmenu.SchemaInfo;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.BoardCapabilityMgr;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FunctionTreeMgr;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Subclasses supply getEntityType and may override reducePopupMenuByBoardCap. The caches below
 * belong to one instance, so each subclass instance parses and keeps its own copy of every menu
 * file.
 */
public abstract class AbstractPopupMenuGenerator implements
        IPopupMenuGenerator {
    
    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPopupMenuGenerator.class);
    
    /**
     * Parsed popup menu XSD, built lazily by parserPopupMenuSchema and shared by every device
     * type. It stays null while the schema file is missing, and then every tree load fails.
     */
    private Schema popupMenuSchema;
    
    private SchemaBuilder schemaBuilder;
    
    private MOXMLBuilder moXMLBuilder;
    
    protected BoardCapabilityMgr boardCapabilityMgr;
    
    protected FunctionTreeMgr functionTreeMgr;
    
    /**
     * Parsed XML trees keyed by deviceType_deviceVersion_type. Only successful loads are stored,
     * so a missing or unparsable file is looked up again on each request.
     */
    private Map<String, LightMOTree> popupMenuMoTreeMap = new HashMap<String, LightMOTree>();
    
    /**
     * Maps the menuType text from the XML to its MenuType. Any text not registered in the
     * constructor maps to null.
     */
    private Map<String, MenuType> menuTypeMap = new HashMap<String, MenuType>();
    
    /**
     * device type ids whose card popup menu is always read from the default pnp directory
     */
    private final List<String> devTypeList = Arrays.asList("1805", "1809", "1807",
            "1808", "2766", "2769", "2770", "2771");
    
    /**
     * Fills menuTypeMap and then registers this instance with the factory. getEntityType runs here
     * while the subclass is still being built, so an override must return a constant and must not
     * read subclass fields.
     */
    public AbstractPopupMenuGenerator() {
        menuTypeMap.put(MenuType.CONFIG.getDescription(), MenuType.CONFIG);
        menuTypeMap.put(MenuType.ACTION.getDescription(), MenuType.ACTION);
        menuTypeMap.put(MenuType.URL.getDescription(), MenuType.URL);
        menuTypeMap.put(MenuType.SEPARATOR.getDescription(), MenuType.SEPARATOR);
        menuTypeMap.put(MenuType.JUMPTOFUNCTREE.getDescription(), MenuType.JUMPTOFUNCTREE);
        menuTypeMap.put(MenuType.JUMPTOSWINGVIEW.getDescription(), MenuType.JUMPTOSWINGVIEW);
        menuTypeMap.put(MenuType.TEXT.getDescription(), MenuType.TEXT);
        
        PopupMenuGeneratorFactory.register(getEntityType(), this);
    }
    
    /**
     * Returns the first item whose id matches, from a freshly parsed menu. Returns null when the
     * file cannot be loaded or no id matches. No entity or board-capability filtering is applied,
     * and separators keep whatever id the file gives them.
     */
    @Override
    public MenuItem getPopupMenuItem(String deviceType, String deviceVersion, String type, String menuId) {
        PopupMenu popupMenu = parserpopupMenuFile(deviceType, deviceVersion, type);
        
        if (null != popupMenu) {
            List<MenuItem> menuItems = popupMenu.getMenuItems();
            for (MenuItem menuItem : menuItems) {
                // menuId must not be null, since equals is called on it. Items with a null id
                // never match.
                if (menuId.equals(menuItem.getMenuId())) {
                    return menuItem;
                }
            }
        }
        
        return null;
    }
    
    /**
     * 获取右键菜单列表。
     * 
     * @param pnpForm
     *            PNPForm
     * @param deviceIp
     *            device ip address
     * @param type
     *            菜单类型
     * @param entityClassType
     *            实体类型
     * @param vendorType
     *            设备供应商类型
     * @param boardCapTypes
     *            板卡能力列表
     * @return 右键菜单
     */
    @Override
    public OperResult<PopupMenu, Void> getPopupMenu(PnpForm pnpForm, String deviceIp, String type,
            String entityClassType, String vendorType, String boardCapTypes) {
        String deviceType = pnpForm.getDeviceType();
        String deviceVersion = pnpForm.getDeviceVersion();
        OperResult<PopupMenu, Void> operResult = new OperResult<PopupMenu, Void>();
        
        PopupMenu popupMenu = parserpopupMenuFile(deviceType, deviceVersion, type);
        
        // Filtering runs in a fixed order: entity class first, then board capability, then
        // separator ids. Separator ids come last so that each index reflects the item's place in
        // the final, reduced list. A null or empty menu yields an OperResult with no return object
        // set.
        if (null != popupMenu && !CollectionUtils.isEmpty(popupMenu.getMenuItems())) {
            processPopupMenu(popupMenu, entityClassType);
            reducePopupMenuByBoardCap(pnpForm, deviceIp, popupMenu, vendorType, boardCapTypes);
            allotSeparatorMenuId(popupMenu);
            
            operResult.setReturnObj(popupMenu);
            
            return operResult;
        }
        
        return operResult;
    }
    
    /**
     * 精简面板右键菜单<br/>
     * 根据板卡能力精简右键菜单。子类必须重写该方法才能实现该功能。
     * 
     * @param pnpForm
     *            PNPForm
     * @param deviceIp
     *            device ip address
     * @param popupMenu
     *            PopupMenu
     * @param vendorType
     *            设备供应商类型
     * @param boardCapTypes
     *            板卡能力列表
     */
    protected void reducePopupMenuByBoardCap(PnpForm pnpForm, String deviceIp, PopupMenu popupMenu,
            String vendorType, String boardCapTypes) {
    }
    
    /**
     * Keeps an item unless its supported list is non-empty and lacks entityClassType, or its
     * unsupported list contains it. An item with both lists empty is always kept. For example, an
     * item supporting [board, port] is dropped for entity type fan. A null entityClassType skips
     * filtering entirely. The list is replaced, not edited in place.
     */
    protected void processPopupMenu(PopupMenu popupMenu, String entityClassType) {
        if (null == entityClassType) {
            return;
        }
        
        List<MenuItem> newMenuItems = new ArrayList<MenuItem>();
        List<MenuItem> menuItems = popupMenu.getMenuItems();
        for (MenuItem menuItem : menuItems) {
            List<String> suportEntityTypes = menuItem.getSuportEntityTypes();
            List<String> unSuportEntityTypes = menuItem.getUnSuportEntityTypes();
            
            if (!CollectionUtils.isEmpty(suportEntityTypes)
                    && !suportEntityTypes.contains(entityClassType)) { // 支持列表不为空且不包括当前实体类型
                continue;
            }
            
            if (!CollectionUtils.isEmpty(unSuportEntityTypes) && unSuportEntityTypes.contains(entityClassType)) { // 不支持列表不为空且包括该实体
                continue;
            }
            newMenuItems.add(menuItem);
        }
        
        popupMenu.setMenuItems(newMenuItems);
    }
    
    /**
     * Sets each separator's id to the separator type's string form followed by its index in the
     * current list, so ids are distinct within one menu. For [A, separator, B, separator], the
     * separators get suffixes 1 and 3. Any id read from the file for a separator is overwritten.
     */
    private void allotSeparatorMenuId(PopupMenu popupMenu) {
        List<MenuItem> menuItems = popupMenu.getMenuItems();
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem menuItem = menuItems.get(i);
            if (MenuType.SEPARATOR == menuItem.getMenuType()) {
                menuItem.setMenuId(MenuType.SEPARATOR.toString() + i);
            }
        }
    }
    
    /**
     * Builds the schema at most once. If the file is missing, it logs, leaves the field null and
     * returns, so the next call tries again. schemaBuilder must already be injected.
     */
    private void parserPopupMenuSchema() {
        if (null == popupMenuSchema) {
            String schemaPath = getPopupMenuSchemaPath();
            if (!FileGenerator.generate(schemaPath).exists()) {
                LOGGER.error("the file [conf/qat/vmtschema/panelpanelpopupmenu.xsd] does not exist.");
                return;
            }
            popupMenuSchema = schemaBuilder.buildSchema(schemaPath);
        }
    }
    
    private String getPopupMenuSchemaPath() {
        return VmfCommonContants.CBB_APP_PATH + File.separator + "conf" + File.separator + "qat" + File.separator
                + "vmtschema" + File.separator + "panel" + File.separator + "panelpopupmenu.xsd";
    }
    
    /**
     * Resolves the XML path in three steps. Card menus of the listed device type ids always use
     * the default directory. Otherwise a registered IPopupMenuSupplier decides, and with none
     * registered the default directory is used. The id is the second underscore-separated segment
     * of deviceType. For deviceType abc_1805 and type card, the path is
     * PNP_DIR/abc_1805/<version>/default/panel/panelpopupmenu/card.xml. A deviceType without an
     * underscore skips the list check. deviceType must not be null.
     */
    private String getPopupMenuPath(String deviceType, String deviceVersion, String type) {
        String[] deviceTypes = deviceType.split("_");
        String devTypeID = "";
        int tempNum = 2;
        
        if (deviceTypes.length >= tempNum) {
            devTypeID = deviceTypes[1];
            if (devTypeList.contains(devTypeID) && "card".equals(type)) {
                return PnpConstants.PNP_DIR + File.separator + deviceType + File.separator + deviceVersion
                        + File.separator + "default" + File.separator
                        + "panel" + File.separator + "panelpopupmenu" + File.separator + type
                        + ".xml";
            }
        }
        
        // The extension point is looked up on every call, not cached, so a supplier registered
        // later is still picked up.
        IPopupMenuSupplier popupMenuSupplier = (IPopupMenuSupplier) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IPopupMenuSupplier.class);
        
        if (null == popupMenuSupplier) {
            return PnpConstants.PNP_DIR + File.separator + deviceType + File.separator + deviceVersion + File.separator
                    + "default" + File.separator + "panel"
                    + File.separator + "panelpopupmenu" + File.separator + type + ".xml";
        }
        
        return popupMenuSupplier.getPopupMenuPath(deviceType, deviceVersion, type);
    }
    
    /**
     * Returns the cached tree, or loads it in order: check that the file exists, make sure the
     * schema is built, then parse the XML against the schema. Each failure logs and returns null
     * without caching anything.
     */
    private LightMOTree getPopupMenuMoTree(String deviceType, String deviceVersion, String type) {
        String key = deviceType + "_" + deviceVersion + "_" + type;
        if (popupMenuMoTreeMap.containsKey(key)) {
            return popupMenuMoTreeMap.get(key);
        } else {
            String popupMenuPath = getPopupMenuPath(deviceType, deviceVersion, type);
            if (!FileGenerator.generate(popupMenuPath).exists()) {
                LOGGER.error("the file [pnpp/{}/{}/default/panel/panelpopupmenu/{}.xml] does not exist.",
                        deviceType, deviceVersion, type);
                return null;
            }
            // The schema is built only after the menu file is found, so a missing menu file never
            // triggers schema loading.
            parserPopupMenuSchema();
            if (null == popupMenuSchema) {
                LOGGER.error("schema is null. schema path : {}", CommonUtil
                        .getRelativePath(getPopupMenuSchemaPath()));
                return null;
            }
            
            LightMOTree moXML = moXMLBuilder.buildMOXMLByURL(popupMenuPath, popupMenuSchema);
            if (null == moXML) {
                LOGGER.error("moXML is null. the file path : {}", CommonUtil.getRelativePath(popupMenuPath));
                return null;
            }
            popupMenuMoTreeMap.put(key, moXML);
            
            return moXML;
        }
    }
    
    /**
     * Builds new MenuItem objects from the cached tree on every call, so callers can filter or
     * change the result without touching the cache. Returns null only when the tree cannot be
     * loaded. A file with no menu items gives a PopupMenu with an empty list.
     */
    private PopupMenu parserpopupMenuFile(String deviceType, String deviceVersion, String type) {
        PopupMenu popupMenu = new PopupMenu();
        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        LightMOTree moXML = getPopupMenuMoTree(deviceType, deviceVersion, type);
        if (null == moXML) {
            return null;
        }
        
        // popupMenuSchema is non-null here because getPopupMenuMoTree returns null whenever the
        // schema could not be built.
        MOType menuitemMoType = popupMenuSchema
                .getMOType("/popupmenu/menuitems/menuitem");
        List<LightMO> menuitemMos = moXML.getMOList(menuitemMoType);
        
        for (LightMO menuitemMo : menuitemMos) {
            MenuItem menuItem = new MenuItem();
            
            String menuId = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/menuId");
            String parentMenuId = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/parentMenuId");
            String cmdcode = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/cmdcode");
            String menuType = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/menuType");
            String suportEntityTypes = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/suportEntityTypes");
            String unSuportEntityTypes = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/unSuportEntityTypes");
            String url = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/url");
            String labelText = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/labelText");
            String jumpToFunctreeId = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/jumpToFunctreeId");
            String isCheckByBoardCap = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/isCheckByBoardCap");
            String isDangerousOper = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/isDangerousOper");
            String dangerousPromptText = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/dangerousPromptText");
            String isIntegrationMenu = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/isIntegrationMenu");
            String dialogWith = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/dialogWith");
            String dialogHeigth = menuitemMo.getAttributeValue(
                    "/popupmenu/menuitems/menuitem/dialogHeigth");
            
            menuItem.setMenuId(menuId);
            menuItem.setParentMenuId(parentMenuId);
            menuItem.setCmdcode(cmdcode);
            // An unknown or missing menuType leaves the item's type null, and such an item is
            // never treated as a separator.
            menuItem.setMenuType(menuTypeMap.get(menuType));
            
            // 支持的实体
            String[] suportEntityTypeArr;
            // Spaces are removed and the value is split on commas, so " board, port " becomes
            // [board, port]. A null or blank value gives an empty list, which processPopupMenu
            // reads as no restriction.
            if (null != suportEntityTypes && !suportEntityTypes.trim().equals("")) {
                suportEntityTypeArr = suportEntityTypes.replaceAll(" ", "").split(",");
            } else {
                suportEntityTypeArr = ArrayUtils.EMPTY_STRING_ARRAY;
            }
            menuItem.setSuportEntityTypes((List<String>) CollectionUtils.arrayToList(suportEntityTypeArr));
            
            // 不支持的实体
            String[] unSuportEntityTypeArr;
            if (null != unSuportEntityTypes && !unSuportEntityTypes.trim().equals("")) {
                unSuportEntityTypeArr = unSuportEntityTypes.replaceAll(" ", "").split(",");
            } else {
                unSuportEntityTypeArr = ArrayUtils.EMPTY_STRING_ARRAY;
            }
            menuItem.setUnSuportEntityTypes((List<String>) CollectionUtils.arrayToList(unSuportEntityTypeArr));
            
            menuItem.setLabelText(labelText);
            menuItem.setJumpToFunctreeId(jumpToFunctreeId);
            // Spring's endsWithIgnoreCase returns false for null, so a missing flag means false.
            // Any value ending in 1 counts as true.
            menuItem.setCheckByBoardCap(StringUtils.endsWithIgnoreCase(isCheckByBoardCap, "1"));
            menuItem.setUrl(CommonUtil.addRootPathToPrefix(url));
            menuItem.setDangerousOper(StringUtils.endsWithIgnoreCase(isDangerousOper, "1"));
            menuItem.setDangerousPromptText(dangerousPromptText);
            menuItem.setIntegrationMenu(StringUtils.endsWithIgnoreCase(isIntegrationMenu, "1"));
            menuItem.setDialogWith(dialogWith);
            menuItem.setDialogHeigth(dialogHeigth);
            
            // 如果是集成菜单且 IS_DEPENDENT 为真, 则直接跳过
            if (menuItem.isIntegrationMenu() && GlobalConstants.IS_DEPENDENT) {
                continue;
            }
            
            // schemainfo
            List<LightMO> schemaInfoMos = menuitemMo.getChildren(
                    "/popupmenu/menuitems/menuitem/schemaInfos/schemaInfo");
            List<SchemaInfo> schemaInfos = new ArrayList<SchemaInfo>(schemaInfoMos.size());
            for (LightMO schemaInfoMo : schemaInfoMos) {
                SchemaInfo schemaInfo = new SchemaInfo();
                String objXpath = schemaInfoMo.getAttributeValue(
                        "/popupmenu/menuitems/menuitem/schemaInfos/schemaInfo/objXpath");
                String entityType = schemaInfoMo.getAttributeValue(
                        "/popupmenu/menuitems/menuitem/schemaInfos/schemaInfo/entityType");
                schemaInfo.setObjXpath(objXpath);
                schemaInfo.setEntityType(entityType);
                
                // condition
                List<LightMO> attrMos = schemaInfoMo.getChildren(
                        "/popupmenu/menuitems/menuitem/schemaInfos/schemaInfo/conditions/condition");
                List<Condition> conditions = new ArrayList<Condition>(attrMos.size());
                for (LightMO attrMo : attrMos) {
                    Condition condition = new Condition();
                    String attrXpath = attrMo.getAttributeValue(
                            "/popupmenu/menuitems/menuitem/schemaInfos/schemaInfo/conditions/condition/attrXpath");
                    String attrValue = attrMo.getAttributeValue(
                            "/popupmenu/menuitems/menuitem/schemaInfos/schemaInfo/conditions/condition/value");
                    condition.setAttrXpath(attrXpath);
                    condition.setValue(attrValue);
                    conditions.add(condition);
                }
                schemaInfo.setConditions(conditions);
                schemaInfos.add(schemaInfo);
            }
            menuItem.setSchemaInfos(schemaInfos);
            
            menuItems.add(menuItem);
        }
        
        popupMenu.setMenuItems(menuItems);
        
        return popupMenu;
    }
    
    /**
     * 获取当前生成右键菜单的实体类型
     * 
     * @return 实体类型
     */
    protected abstract EntityType getEntityType();
    
    /**
     * @return the schemaBuilder
     */
    public SchemaBuilder getSchemaBuilder() {
        return schemaBuilder;
    }
    
    /**
     * @param schemaBuilder
     *            the schemaBuilder to set
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        // Must be set before the first menu is requested, because schema parsing calls it without
        // a null check.
        this.schemaBuilder = schemaBuilder;
    }
    
    /**
     * @return the moXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }
    
    /**
     * @param moXMLBuilder
     *            the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        // Must be set before the first menu is requested, because tree loading calls it without a
        // null check.
        this.moXMLBuilder = moXMLBuilder;
    }
    
    /**
     * @return the boardCapabilityMgr
     */
    public BoardCapabilityMgr getBoardCapabilityMgr() {
        return boardCapabilityMgr;
    }
    
    /**
     * @param boardCapabilityMgr
     *            the boardCapabilityMgr to set
     */
    public void setBoardCapabilityMgr(BoardCapabilityMgr boardCapabilityMgr) {
        this.boardCapabilityMgr = boardCapabilityMgr;
    }
    
    /**
     * @return the functionTreeMgr
     */
    public FunctionTreeMgr getFunctionTreeMgr() {
        return functionTreeMgr;
    }
    
    /**
     * @param functionTreeMgr
     *            the functionTreeMgr to set
     */
    public void setFunctionTreeMgr(FunctionTreeMgr functionTreeMgr) {
        this.functionTreeMgr = functionTreeMgr;
    }
}
