/*
 * Collects the string and number constants shared by this service layer: XPath expressions into
 * its configuration XML files, request and handler names, request parameter keys, marker strings
 * used to pack several values into one string, array positions, relative schema directories and
 * JSP page paths. The class is abstract and declares nothing but public static final fields, so it
 * is used only through those fields. Most values are literals. Several separators come from
 * CommonUtil.normalize, and LINE_SEPARATOR, FILE_SEPARATOR and the JSPATH values are computed from
 * system properties or DefaultConstants when the class is initialized, so they depend on that code
 * and on the running JVM.
 */
package com.huawei.vmf.qat.service.util;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.qat.common.CommonUtil;

import java.io.File;

public abstract class Constant
{
    /**
     * MO Table的xpath的后缀
     */
    public static final String COLUMN_XPATH = "/column/motype";
    
    /**
     * motype列的xpath
     */
    public static final String COLUMN_MOTYPE_XPATH = "/column/tabInfos/tabInfo/motypes/motype";
    
    /**
     * tabInfo列的xpath
     */
    public static final String COLUMN_TABLE_XPATH = "/column/tabInfos/tabInfo";
    
    /** LINKAGE(业务链接)文件对应的xpath */
    public static final String LINKAGE_XPATH = "/bizlinkage/linkages/linkage";
    
    /** RULE(业务规则)文件对应的xpath */
    public static final String REGULATION_XPATH = "/bizrule/rules/rule";
    
    /** REFRESH(刷新)文件对应的xpath */
    public static final String INTERVAL_XPATH = "/refresh/motype";
    
    /** DEFAULTCONDITION(缺省查询条件)文件对应的xpath */
    public static final String DEFAULTQUERYCONDITION_XPATH = "/defaultConditions/motype/conditions/condition";
    
    /**
     * Extends DEFAULTQUERYCONDITION_XPATH by one content step, so it selects the content children
     * of those same condition elements rather than the conditions themselves.
     */
    public static final String DEFAULTQUERYCONTENT_XPATH = "/defaultConditions/motype/conditions/condition/content";
    
    /**
     * Common prefix of the other defaultConditions paths: conditions and xpath are both children
     * of this motype element, so DEFAULTQUERYATTR_XPATH sits beside the condition list, not inside
     * it.
     */
    public static final String DEFAULTQUERYMOTYPE_XPATH = "/defaultConditions/motype";
    
    public static final String DEFAULTQUERYATTR_XPATH = "/defaultConditions/motype/xpath";
    
    /**
     * Like INTERVAL_XPATH and DISPLAYTYPE_XPATH, this stops at a motype element directly below the
     * file's root element, here action.
     */
    public static final String DANGEROUSACTION_XPATH = "/action/motype";
    
    public static final String TRANSMISSION_XPATH = "/transmission/steps/step";
    
    /**
     * Adds one schema step to TRANSMISSION_XPATH, selecting the schema child of each step element.
     */
    public static final String TRANSMISSION_SCHEMA_XPATH = "/transmission/steps/step/schema";
    
    // infection schema文件的名字
    public static final String INFECTSCHEMA_FILE_NAME = "infection";
    
    // transmission schema文件的名字
    public static final String TRANSMISSIONSCHEMA_FILE_NAME = "transmission";
    
    /**
     * Already ends with the text of XSD, so appending XSD to it would give the extension twice;
     * OPERSCHEMA_SUFFIX has the same form.
     */
    public static final String CFGSCHEMA_SUFFIX = "cfg.xsd";
    
    public static final String OPERSCHEMA_SUFFIX = "oper.xsd";
    
    /**
     * SUFFIX_SEPARATOR, ZIPFILE_SEPERATOR and SEPARATOR_LABEL_INNER hold the same underscore, so
     * text split on any one of them is split at every underscore, whichever role that underscore
     * plays.
     */
    public static final String SUFFIX_SEPARATOR = "_";
    
    public static final String ZIPFILE_SEPERATOR = "_";
    
    /**
     * XML, XSD and ZIP each carry their leading dot; for example TRANSMISSIONSCHEMA_FILE_NAME
     * followed by XSD gives transmission.xsd.
     */
    public static final String XML = ".xml";
    
    public static final String XSD = ".xsd";
    
    public static final String ZIP = ".zip";
    
    /**
     * PingTraceConstant.LINKAGE_REPLACE_VRID is this same text wrapped in percent signs.
     */
    public static final String VRID = "vrId";
    
    /** 连接信息 */
    public static final String LINKINFO = "linkInfo";
    
    /** 校验信息 */
    public static final String VERIFYINFO = "verifyInfo";
    
    public static final String VERIFYXML = "verifyXml";
    
    /** VMT的版本号 */
    public static final String VR = "VR";
    
    /** 分割字符串 */
    public static final String SEPRATOR = "]";
    
    /** 底层设备IP */
    public static final String DEVICEIP = "deviceIP";
    
    /** 底层设备名称 */
    public static final String NENAME = "neName";
    
    /** 是否为工作区 */
    public static final String ISWORKSPACE = "isWorkspace";
    
    public final static String LR = "LR";
    
    /** 功能对象字段名 */
    public static final String FEATUREMO = "featureMO";
    
    /**
     * Equals OPERATION_QUERY, and HANDLEDELETE_IDENTIFIER equals OPERATION_DELETE, so comparing a
     * received string against either constant of such a pair gives the same answer.
     */
    public static final String HANDLEQUERY_IDENTIFIER = "query";
    
    public static final String HANDLEQUERY_PAGE_IDENTIFIER = "queryPage";
    
    public static final String HANDLEDELETE_IDENTIFIER = "delete";
    
    /** clear */
    public static final String HANDLECLEARCACHE_IDENTIFIER = "clearCache";
    
    /** 添加 */
    public static final String ADD_IDENTIFIER = "handleAddRequest";
    
    /** 修改 */
    public static final String MODIFY_IDENTIFIER = "handleModifyRequest";
    
    public static final String HANDLECOMMIT_IDENTIFIER = "commit";
    
    public static final String HANDLECOMCONGUI_IDENTIFIER = "comconGUI";
    
    public static final String HANDLEQUERYGUI_IDENTIFIER = "queryGUI";
    
    public static final String HANDLECOMMITCONFIRMED_IDENTIFIER = "commitConfirmed";
    
    public static final String HANDLEDISCARDCOMMIT_IDENTIFIER = "discardCommit";
    
    public static final String HANDLEDISCARDCHANGES_IDENTIFIER = "discardChanges";
    
    public static final String HANDLEPARENT_IDENTIFIER = "parent";
    
    public static final String HANDLEPARENT_KEYREF = "keyref";
    
    public static final String HANDLEFEATURE_IDENTIFIER = "feature";
    
    public static final String HANDLECHILD_IDENTIFIER = "child";
    
    public static final String HANDLETAB_IDENTIFIER = "tab";
    
    public static final String HANDLECOLCUSTOMGUI_INDENTIFIER = "columnCustomGUI";
    
    public static final String HANDLEANCESTORCOLCUSTOMGUI_INDENTIFIER = "ancestorColumnCustomGUI";
    
    public static final String HANDLESAVECOLCUSTOM_INDENTIFIER = "saveColumnCustom";
    
    public static final String HANDLETESTEFFECT_IDENTIFIER = "testEffect";
    
    public static final String HANDLESAVEDEFTIME_IDENTIFIER = "saveDefaultTime";
    
    public static final String HANDLEPREVIEWCONFIG_IDENTIFIER = "handlePreviewConfig";
    
    /**
     * 批量增加的递增策略<br/>
     * <ol>
     * <b>Explain</b> 批量增加的递增策略
     * </ol>
     */
    public static final String BATCHADD_STRATEGY_INCREASE = "increase";
    
    /**
     * The other batch-add strategy word besides BATCHADD_STRATEGY_INCREASE; both are plain
     * lowercase literals.
     */
    public static final String BATCHADD_STRATEGY_FIX = "fix";
    
    /** 是否选中 */
    public static final String ISCHECKED_XPATH = "ischecked";
    
    /**
     * Computed by CommonUtil.normalize at class initialization rather than written as a literal,
     * so the separator in use is whatever that method returns for the marker text; the same holds
     * for every normalize-wrapped separator in this class.
     */
    public static final String SEPARATOR_ID_VALUE = CommonUtil.normalize("@id_value@");
    
    public static final String SEPARATOR_XPATH_VALUE = CommonUtil.normalize("@xpath_value@");
    
    public static final String SEPARATOR_LABEL_LABEL = CommonUtil.normalize("@la_la@");
    
    public static final String SEPARATOR_MO_MO = CommonUtil.normalize("@mo_mo@");
    
    public static final String SEPARATOR_BRANCH_BRANCH = CommonUtil.normalize("@br_br@");
    
    public static final String SEPARATOR_NODE_NODE = CommonUtil.normalize("@no_no@");
    
    public static final String SEPARATOR_ATRIBUTE_ATRIBUTE = CommonUtil.normalize("@at_at@");
    
    public static final String SEPARATOR_ATRIBUTE_ATRIBUTE_VALUE = CommonUtil.normalize("@at_at_v@");
    
    /**
     * A plain underscore, not normalized, unlike the SEPARATOR_ fields around it; it shares its
     * value with SUFFIX_SEPARATOR.
     */
    public static final String SEPARATOR_LABEL_INNER = "_";
    
    public static final String SEPARATOR_NODE_INNER = CommonUtil.normalize("@no_in@");
    
    public static final String SEPARATOR_ELEMENT_INNER = CommonUtil.normalize("@el_in@");
    
    public static final String SEPARATOR_REQUEST_LABEL = CommonUtil.normalize("@re_la@");
    
    public static final String SEPARATOR_EVENT_INNER = CommonUtil.normalize("@ev_in@");
    
    public static final String SEPARATOR_EVENT_EVENT = CommonUtil.normalize("@ev_ev@");
    
    public static final String SEPARATOR_NODE_ATRIBUTE = CommonUtil.normalize("@no_at@");
    
    public static final String SEPARATOR_BRANCH_INNER = CommonUtil.normalize("@br_in@");
    
    public static final String SEPARATOR_ITEMCON_ITEMCON = CommonUtil.normalize("@condition_condition@");
    
    /**
     * The pair holds a slash and the text _0; SEPARATOR_XPATH_NEW has the same value as
     * FIRST_NODE_LABEL.
     */
    public static final String SEPARATOR_XPATH_OLD = "/";
    
    public static final String SEPARATOR_XPATH_NEW = "_0";
    
    /**
     * A single @. The marker text of most separators in this class also contains @, so splitting a
     * string that holds such a marker on this value breaks the marker apart, unless
     * CommonUtil.normalize has removed the @ from it.
     */
    public static final String SEPARATOR_MOKEY = "@";
    
    public static final String SEPARATOR_IITEM_ITEM = CommonUtil.normalize("@item_item@");
    
    public static final String SEPARATOR_CONDITION_CONDITION = CommonUtil.normalize("@co_co@");
    
    public static final String SEPARATOR_CONDITION_INNER = CommonUtil.normalize("@co_in@");
    
    /**
     * SEPARATOR_DATA_RULES_TOOLTPIS, SEPARATOR_TYPENAME_XPATH and SEPARATOR_ENUM_ENUM, like
     * SPACE_HOLDER, PLACE_HOLDER and NO_VALUE_ITEM, are used as written, without
     * CommonUtil.normalize.
     */
    public static final String SEPARATOR_DATA_RULES_TOOLTPIS = "@data_rules_tooltip@";
    
    public static final String SEPARATOR_TYPENAME_XPATH = "@typeName_xpath@";
    
    public static final String SEPARATOR_CONDITIONS_CONDITIONS = CommonUtil.normalize("@conditions_conditions@");
    
    /**
     * Closes a quoted attribute value and then the element itself; after one of the attribute
     * prefixes below and a value x, the text reads condition="x"/>.
     */
    public static final String SEPARATOR_XML_END = "\"/>";
    
    /**
     * Each of the four prefixes ends with the opening quote, so the attribute value begins right
     * after it and cannot itself hold a bare double quote without ending the attribute early.
     */
    public static final String SEPARATOR_CONDITION_EQUALS = "condition=\"";
    
    public static final String SEPARATOR_COLINFO_EQUALS = "columnInfo=\"";
    
    public static final String SEPARATOR_ORIGINXML_EQUALS = "originXML=\"";
    
    public static final String SEPARATOR_KEYINFOS_EQUALS = "keyInfos=\"";
    
    public static final String SEPARATOR_ENUM_ENUM = "@enum_enum@";
    
    /**
     * Four spaces: one indentation level.
     */
    public static final String INDENTATION = "    ";
    
    /**
     * 换行符<br/>
     * <ol>
     * <b>Explain</b>换行符
     * </ol>
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    
    /**
     * Unlike the short HANDLE words above, these feature request names use the handle...Request or
     * handel...Request form, so any match against them must use the exact text, spelling included.
     */
    public static final String FEATURE_ADD_RECORD = "handleAddRecordRequest";
    
    public static final String FEATURE_ADD_NODE = "handleAddNodeRequest";
    
    public static final String FEATURE_MODIFY_RECORD = "handleModifyRecordRequest";
    
    public static final String FEATURE_CLONE_RECORD = "handleCloneRecordRequest";
    
    public static final String FEATURE_DELETE_NODE = "handleDeleteRecordRequest";
    
    public static final String FEATURE_QUERY_NODE = "handleQueryNodeRequest";
    
    public static final String FEATURE_KEYREF_NODE = "handleGetKeyRefRequest";
    
    public static final String FEATURE_GETXUI = "handleGetXUIRequest";
    
    public static final String FEATURE_BATCHADD_REQUEST = "handleBatchAddRecordRequest";
    
    public static final String FEATURE_BATCH_STRATEGY = "handleBatchStrategyGUIRequest";
    
    public static final String FEATURE_GET_NORMALACTIONGUI_REQUEST = "handelNormalActionGUIRequest";
    
    public static final String FEATURE_GET_DANGERACTIONGUI_REQUEST = "handelDangerActionGUIRequest";
    
    public static final String FEATURE_DO_NORMALACTION_REQUEST = "handelDoNormalActionRequest";
    
    public static final String FEATURE_DO_DANGERACTION_REQUEST = "handelDoDangerActionRequest";
    
    public static final String FEATURE_DO_CANCEL_REQUEST = "handleCancelSendRequest";
    
    public static final String FEATURE_BATCHMOD_RECORD = "handleBatchModRecordRequest";
    
    public static final String BATCHADDTYPE_BY_STRATEGY = "strategy";// 根据策略增加功能对象
    
    public static final String BATCHADDTYPE_BY_PREVIEW = "preview";// 预览
    
    public static final String SYNCHRONIZEDATA_SUCCESS = "success";
    
    public static final String SYNCHRONIZEDATA_DELETED = "deleted";
    
    /**
     * Same three characters that VALUE_SEPARATOR passes to CommonUtil.normalize, but used as
     * written here, so the two are equal only when normalize leaves that text unchanged. The five
     * bracketed separators after ACTIONXPATH differ only in how many @ sit between the brackets,
     * five for area down to one for value; in that raw form none occurs inside another, because
     * every run of @ is closed by ].
     */
    public static final String FEATURE_SEQUENCE_SEPERATOR = "]@]";
    
    /**
     * Match what String.valueOf gives for true and false, and what Boolean.parseBoolean accepts.
     */
    public static final String STRING_TRUE = "true";
    
    public static final String STRING_FALSE = "false";
    
    public static final String IDEFAULT_STRING_VALUE = "";
    
    public static final String REQUEST_DATA_BELONG_SUFFIX = "suffix";
    
    public static final String REQUEST_DATA_BELONG_ORIGINAL = "original";
    
    /**
     * Opens a start tag without its closing >, as REQUEST_REQUEST_FLAG does, so it matches whether
     * the element name is followed by attributes or by >.
     */
    public static final String REQUEST_DATA_START = "<object";
    
    /**
     * 插入attributes的标志<br/>
     * <ol>
     * <b>Explain</b>插入attributes的标志
     * </ol>
     */
    public static final String REQUEST_REQUEST_FLAG = "<request";
    
    public static final String REQUEST_DATA_EQUAL = "=";
    
    public static final String REQUEST_DATA_BLANK = " ";
    
    public static final String LABELID = "labelID";
    
    public static final String NODELISTID = "nodeListID";
    
    public static final String NODELISTIDS = "nodeListIDs";
    
    public static final String NODEKEYINFO = "nodeKeyInfo";
    
    public static final String TOTALNODEKEY = "totalNodeKey";
    
    /**
     * 表的ID
     * <ol>
     * <b>Explain</b><br/>
     * 表的ID
     * </ol>
     */
    public static final String TABLEID = "tableID";
    
    public static final String SPACE_HOLDER = "@space_holder@";
    
    /**
     * Wrapped in ] like the bracketed separators, but not normalized.
     */
    public static final String PLACE_HOLDER = "]@pl_hd@]";
    
    public static final String CONTROLROWID = "controlRowID";
    
    /**
     * Same text as SEPARATOR_XPATH_NEW.
     */
    public static final String FIRST_NODE_LABEL = "_0";
    
    public static final String COMMA = ",";
    
    public static final String SEMICOLON = ";";
    
    /**
     * 父节点的关键信息
     * <ol>
     * <b>Explain</b><br/>
     * 父节点的关键信息
     * </ol>
     */
    public static final String PARENTNODEKEYINFO = "parentNodeKeyInfo";
    
    public static final String PARENTCELLVALUES = "parentCellValues";
    
    public static final String PARENTNODEKEYXPATH = "parentNodeKeyXpath";
    
    public static final String PARENTNODEXPATH = "parentNodeXpath";
    
    public static final String PARENTNODEROW = "parentNodeRow";
    
    public static final String PARENTTOOLTIP = "parentTooltip";
    
    public static final String PARENTROWID = "parentRowID";
    
    public static final String PARENTTYPE = "parentType";
    
    public static final String XUIINFO = "xuiInfo";
    
    public static final String NODEINFO = "nodeInfo";
    
    public static final String XUISEGMENT = "xuiSegment";
    
    public static final String DATASEGMENT = "dataSegment";
    
    public static final String ORIGINXML = "originXML";
    
    public static final String EXPANDALL = "expandAll";
    
    public static final String COLLAPSEALL = "collapseAll";
    
    /**
     * 三种稍有不同的ROWID<br/>
     * <ol>
     * <b>Explain</b>三种稍有不同的ROWID
     * </ol>
     */
    public static final int ROWID_MAXTYPE = 2;
    
    /**
     * ATTRIBUTE_ROWID_POS and ATTRIBUTE_VALUE_POS are indexes 0 and 1; LABEL_POS is also 1, so on
     * the same array it names the attribute value slot.
     */
    public static final int ATTRIBUTE_ROWID_POS = 0;
    
    /**
     * paresRow之后，属性所在的position <br/>
     * <ol>
     * <b>Explain</b>paresRow之后，属性所在的position
     * </ol>
     */
    public static final int ATTRIBUTE_VALUE_POS = 1;
    
    public static final int LABEL_POS = 1;
    
    /**
     * 属性的操作字段名 <br/>
     * <ol>
     * <b>Explain</b>属性的操作字段名
     * </ol>
     */
    public static final String ATTRIBUTE_OPERATION = "operation";
    
    public static final String ATTRIBUTEXPATH = "attributeXpath";
    
    /**
     * The ATTRIBUTE_STRATEGY indexes run from 1 to 4, and, as with the REQUESTPARA positions
     * below, no constant here names index 0.
     */
    public static final int ATTRIBUTE_STRATEGY_TYPE = 1;
    
    public static final int ATTRIBUTE_STRATEGY_PREFIX = 2;
    
    public static final int ATTRIBUTE_STRATEGY_BASE = 3;
    
    public static final int ATTRIBUTE_STRATEGY_INCREMENT = 4;
    
    public static final int REQUESTPARA_INSTANCE_POS = 1;
    
    public static final int REQUESTPARA_TEMPLETNAME_POS = 2;
    
    public static final int REQUESTPARA_TEMPLETDESC_POS = 3;
    
    public static final int REQUESTPARA_TEMPLETCREATTIME_POS = 4;
    
    /**
     * Relative path joined with File.separator and with no trailing separator:
     * conf/qat/vmtschema/custom on Unix, conf\qat\vmtschema\custom on Windows; CUSTOMSCHEMA_PATH
     * is built to the same text.
     */
    public static final String DEFAULTCONDITION_PATH = "conf" + File.separator + "qat" + File.separator + "vmtschema"
        + File.separator + "custom";
    
    /**
     * JS文件所在的路径 <br/>
     * <ol>
     * <b>Explain</b>JS文件所在的路径
     * </ol>
     */
    public static final String JSPATH_BATCHSTRATEGY = DefaultConstants.URL_ROOT_PATH + "/vmt/ct/feature/batchaddjs.jsp";
    
    /**
     * 离线临时批量增加页面
     * <ol>
     * <b>Explain</b><br/>
     * 离线临时批量增加页面
     * </ol>
     */
    public static final String JSPATH_BATCHSTRATEGY_OFFLINE = DefaultConstants.URL_ROOT_PATH
        + "/vmt/ct/offline/batchaddjs.jsp";
    
    /**
     * Each JSPATH value is DefaultConstants.URL_ROOT_PATH followed by a path written with forward
     * slashes, not File.separator, because it addresses a page on the web server rather than a
     * file.
     */
    public static final String JSPATH_MODIFY = DefaultConstants.URL_ROOT_PATH + "/vmt/ct/feature/modifyjs.jsp";
    
    public static final String JSPATH_BATCHMODIFY = DefaultConstants.URL_ROOT_PATH + "/vmt/ct/feature/batchmodifyjs.jsp";
    
    public static final String JSPATH_ADD = DefaultConstants.URL_ROOT_PATH + "/vmt/ct/feature/addjs.jsp";
    
    public static final String JSPATH_QUERY = DefaultConstants.URL_ROOT_PATH + "/vmt/ct/feature/childdialoghjs.jsp";
    
    public static final String JSPATH_CLONE = DefaultConstants.URL_ROOT_PATH + "/vmt/ct/feature/clonejs.jsp";
    
    public static final String JSPATH_FILTER = DefaultConstants.URL_ROOT_PATH + "/vmt/ct/filter/filterjs.jsp";
    
    public static final String CLONEFEATUREOBJ = "cloneFeatureObj";
    
    /**
     * Uses the same indexes 0 and 1 as ATTRIBUTE_ROWID_POS and ATTRIBUTE_VALUE_POS.
     */
    public static final int NODE_ROWID_POS = 0;
    
    /**
     * 节点操作所在的位置<br/>
     * <ol>
     * <b>Explain</b>节点操作所在的位置
     * </ol>
     */
    public static final int NODE_OPERATION_POS = 1;
    
    public static final String FEATURENAME = "featureName";
    
    public static final String OPERATIONTYPE = "operationtype";
    
    public static final String BATCHOPERTYPE = "batchOperType";
    
    /**
     * Its value is opertype, not the operationtype of OPERATIONTYPE, so the two keys name
     * different request parameters.
     */
    public static final String BATCHADDTYPE = "opertype";
    
    public static final String BATCHADDNUMBER = "batchNumber";
    
    public static final String BATCHMODIFY = "batchModify";
    
    /**
     * Same text as ATTRIBUTE_OPERATION.
     */
    public static final String OPERATION = "operation";
    
    public static final String DISPLAYTYPE_XPATH = "/display/motype";
    
    public static final String OPERATION_QUERY = "query";
    
    public static final String OPERATION_MODIFY = "modify";
    
    public static final String OPERATION_BATCHMODIFY = "batchmodify";
    
    public static final String OPERATION_ADD = "add";
    
    public static final String OPERATION_DELETE = "delete";
    
    public static final String OPERATION_BATCHSTRATEGY = "batchstrategy";
    
    public static final String OPERATION_FILTER = "filter";
    
    public static final String OPERATION_CREATE = "create";
    
    public static final String OPERATION_CLONE = "clone";
    
    public static final String OPERATION_MERGE = "merge";
    
    public static final String HISQUERY_CONDITION_CACHE = "HisQueryConditionCache";
    
    /**
     * Read from the file.separator system property at class initialization; on a standard JVM this
     * matches java.io.File.separator, which the path constants in this class use directly.
     */
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
    
    // 预取的页面数
    public static final int PREFETCH_PAGES = 5;
    
    // 设备表的初始页数
    public static final int INIT_PAGE_NUM = 0;
    
    // 第一条数据
    public static final int FIRST_ELEMENT = 0;
    
    // 设备表分页存放数据时第一条数据的位置
    public static final int FIRST_LOAD_POS = 1;
    
    // 设备表分页存放数据时的最大页数
    public static final int FIRST_LOAD_MAXSIZE = 1;
    
    // 设备表分页存放数据时的最大页数
    public static final int MAX_SIZE = 0;
    
    // 初始数值
    public static final int INIT_NUMBER = 0;
    
    // 获取数据的间隔（毫秒）
    public static final int RETRIEVE_DATA_INTERVAL = 3 * 60 * 1000;
    
    // 历史缓存的最大个数
    public static final int MAX_HISTORY_CACHE_NUM = 10;
    
    // 定制schema所在的路径
    public static final String CUSTOMSCHEMA_PATH = "conf" + File.separator + "qat" + File.separator + "vmtschema"
        + File.separator + "custom";
    
    public static final String ACTIONXPATH = "actionxpath";
    
    /**
     * 分区的分割符<br/>
     * <ol>
     * <b>Explain</b>分区的分割符
     * </ol>
     */
    public static final String AREA_SEPARATOR = CommonUtil.normalize("]@@@@@]");
    
    /**
     * 堆叠的分割符<br/>
     * <ol>
     * <b>Explain</b>堆叠的分割符
     * </ol>
     */
    public static final String PILE_SEPARATOR = CommonUtil.normalize("]@@@]");
    
    /**
     * 集群的分割符<br/>
     * <ol>
     * <b>Explain</b>集群的分割符
     * </ol>
     */
    public static final String CLUSTER_SEPARATOR = CommonUtil.normalize("]@@@@]");
    
    /**
     * 块的分割符<br/>
     * <ol>
     * <b>Explain</b>块的分割符
     * </ol>
     */
    public static final String BLOCK_SEPARATOR = CommonUtil.normalize("]@@]");
    
    /**
     * 值之间的分割符<br/>
     * <ol>
     * <b>Explain</b>值之间的分割符
     * </ol>
     */
    public static final String VALUE_SEPARATOR = CommonUtil.normalize("]@]");
    
    /** 业务链接中转换后将键值属性的值替换为引号的分隔符* */
    public static final String DOUBLE_QUOTATION = "\"";
    
    public static final String XPATH = "xPath";
    
    public static final String COLON = ":";
    
    // 缓存中MO表索引的键
    public static final String CACHE_MO_TABLE_INDEXES = "mokeys";
    
    /** 界面联动 */
    public static final String ISGUIOPER = "isGUIOper";
    
    /** 查询页面点击确定时对应的button */
    public static final String OKBUTTONID = "okButtonID";
    
    /**
     * OKBUTTONID pairs with OKBTNHANDLER and APPLYBUTTONID with APPLYBTNHANDLER; CANCELBTNHANDLER
     * and CHECKBOXHANDLER have no button id key in this class.
     */
    public static final String OKBTNHANDLER = "okBtnHandler";
    
    public static final String APPLYBUTTONID = "applyButtonID";
    
    public static final String APPLYBTNHANDLER = "applyBtnHandler";
    
    public static final String CANCELBTNHANDLER = "cancelBtnHandler";
    
    public static final String CHECKBOXHANDLER = "checkboxHandler";
    
    /** 界面点击查询页面时获得选中的ckeckbox ID和对应值的xpath看有没有级联的xpath对应的关联属性值*/
    
    public static final String CHECKBOXID = "checkboxID";
    
    /**
     * Equals Long.MAX_VALUE, 2^63 - 1; adding 1 to a long holding it wraps to Long.MIN_VALUE
     * without an exception.
     */
    public static final long MAX_SEQUENCE_NUM = 9223372036854775807L;//最大序号
    
    public static final int MANDATORY_ATTRIBUTE = 3;
    
    /** 关键属性 */
    public static final int KEY_ATTRIBUTE = 1;
    
    /** 无效的记录键 */
    public static final long INVALID_RECORD_KEY = -1;
    
    /** 无效的下一包ID */
    public static final int INVALID_NEXTPACKAGEID = 0;
    
    public static final String VALIDATE = "validate";
    
    /**
     * A charset name in the form URLDecoder.decode(String, String) takes; every JVM must support
     * UTF-8, so that call never throws UnsupportedEncodingException for this name.
     */
    public static final String URLDECODER_FORMAT = "UTF-8";
    
    public static final int FIRST_MOTYPE = 0;
    
    public static final int FIRST_MO = 0;
    
    public static final int MAX_SCHEMA_CACHE_NUM = 100;  //缓存最大Schema的个数
    
    /**
     * Same single ] as SEPRATOR.
     */
    public static final String TREE_NAME_SEPERATOR = "]";
    
    /**
     * The TRANSMISSION_STEP values run from 0 to 4 with no gaps, one index each for index, id,
     * schema, xpath and operation.
     */
    public static final int TRANSMISSION_STEP_INDEX = 0;
    
    public static final int TRANSMISSION_STEP_ID = 1;
    
    public static final int TRANSMISSION_STEP_SCHEMA = 2;
    
    public static final int TRANSMISSION_STEP_XPATH = 3;
    
    public static final int TRANSMISSION_STEP_OPERATION = 4;
    
    /** 进度百分比初始值 */
    public static final String PROGRESS_PERCENT_INITVALUE = "0";
    
    /** 未选中页面记录值 **/
    public static final String NO_VALUE_ITEM = "@noVal@";
}
