package com.huawei.vmf.qat.autogui.widget.impl;

/**
* This class is a tool class which is used to create XUI file for widgets. <br>
*/
public class XUIConstants {
	/** Blank empty attr value */
	public static final String BLANK = "";
	
	/** single space */
	public static final String SPACE = " ";
	
	/** the 4 space(indentation) */
	public static final String TAB_SPACE = "    ";
	
	/** the 8 space(indentation) */
	public static final String SPACE_EIGHT = "        ";
	
	/** A quotation mark */
	public static final String QUOTATION = "\"";
	
	/** XPATH suffix */
	public static final String XPATH_SUFFIX = "@xp_la@"; 
	
	/** XPATH list suffix  */
	public static final String XPATH_SUFFIX_LIST = "@xp_la@list";
	
	/** XPATH separator */
	public static final String XPATH_SEPARATOR = "_P0";
	
	/** XPATH slash suffix  */
	public static final String XPATH_SLASH = "_0";
	
	/** suffix */
	public static final String SUFFIX = "_0";
	
	/** dictionary start left */
	public static final String DICTIONARY_START_LEFT = "<dictionary";
	
	/** dictionary start right */
	public static final String DICTIONARY_START_RIGHT = ">";
	
	/** dictionary end */
	public static final String DICTIONARY_END = "</dictionary>";
	
	/** widget start left */
	public static final String WIDGET_START_LEFT = "<widget";
	
	/** widget start right */
	public static final String WIDGET_START_RIGHT = ">";
	
	/** widget end */
	public static final String WIDGET_END = "</widget>";
	
	/** child start left */
	public static final String CHILD_START_LEFT = "   <child";
	
	/** child start right */
	public static final String CHILD_START_RIGHT = ">";
	
	/** child end */
	public static final String CHILD_END = "    </child>";
	
	/** single-item start left */
	public static final String ITEM_START_LEFT = "    <item";
	
	/** single-item start right */
	public static final String ITEM_START_RIGHT = ">";
	
	/** single-item start right end (self-closing) */
	public static final String ITEM_START_RIGHT_END = "/>";
		
	/** item end */
	public static final String ITEM_END = "   </item>";
	
	/** signal start left   */
	public static final String SIGNAL_START_LEFT = "    <signal";
	
	/** signal start right   */
	public static final String SIGNAL_START_RIGHT = ">";
	
	/** signal start right end (self-closing)  */
	public static final String SIGNAL_START_RIGHT_END = "/>";
	
	/** signal end  */
	public static final String SIGNAL_END = "    </signal>";

	/** cell start left   */
	public static final String CELL_START_LEFT = "        <cell";
	
	/** cell start right   */
	public static final String CELL_START_RIGHT = ">";
	
	/** cell start right end (self-closing) */
	public static final String CELL_START_RIGHT_END = "/>";
	
	/** cell end   */
	public static final String CELL_END = "        </cell>";
	
	/** width(key)  */
	public static final String WIDTH = "width";
	
	/** width left  */
	public static final String WIDTH_LEFT = " width=\"";
	
	/** width right  */
	public static final String WIDTH_RIGHT = "\"";
	
	/** height(key)  */
	public static final String HEIGHT = "height";
	
	/** height left  */
	public static final String HEIGHT_LEFT = " height=\"";
	
	/** height right  */
	public static final String HEIGHT_RIGHT = "\"";
	
	/** id(key)  */
	public static final String ID = "id";
	
	/** id left  */
	public static final String ID_LEFT = " id=\"";
	
	/** id right  */
	public static final String ID_RIGHT = "\"";
	
	/** column-id left  */
	public static final String COLUMN_ID_LEFT = " column-id=\"";
	
	/** column-id right  */
	public static final String COLUMN_ID_RIGHT = "\"";
	
	/** column-index left */
	public static final String COLUMN_INDEX_LEFT = " column-index=\"";
	
	/** column-index right */
	public static final String COLUMN_INDEX_RIGHT = "\"";
	
	/** parent-id left  */
	public static final String PARENT_ID_LEFT = " parent-id=\"";
	
	/** parent-id right  */
	public static final String PARENT_ID_RIGHT = "\"";
	
	/** align(key)  */
	public static final String ALIGN = "align";
	
	/** align left  */
	public static final String ALIGN_LEFT = " align=\"";
	
	/** align right  */
	public static final String ALIGN_RIGHT = "\"";
	
	/** name left */
	public static final String NAME_LEFT = " name=\"";
	
	/** name right */
	public static final String NAME_RIGHT = "\"";
	
	/** class left */
	public static final String CLASS_LEFT = " class=\"";
	
	/** class right */
	public static final String CLASS_RIGHT = "\"";
	
	/** type(key) */
	public static final String TYPE = "type";
	
	/** type left */
	public static final String TYPE_LEFT = " type=\"";
	
	/** type right */
	public static final String TYPE_RIGHT = "\"";
	
	/** value left */
	public static final String VALUE_LEFT = " value=\"";
	
	/** value right */
	public static final String VALUE_RIGHT = "\"";
	
	/** value min  left */
	public static final String VALUEMIN_LEFT = " value-min=\"";
	
	/** value min  right */
	public static final String VALUEMIN_RIGHT = "\"";
	
	/** value max  left */
	public static final String VALUEMAX_LEFT = " value-max=\"";
	
	/** value max  right */
	public static final String VALUEMAX_RIGHT = "\"";
	
	/** increment left */
	public static final String INCREMENT_LEFT = " increment=\"";
	
	/** increment right */
	public static final String INCREMENT_RIGHT = "\"";
	
	/** text (key) */
	public static final String TEXT = "text";
	
	/** text left */
	public static final String TEXT_LEFT = " text=\"";
		
	/** text right */
	public static final String TEXT_RIGHT = "\"";
	
	/** tooltip (key) */
	public static final String TOOLTIP = "tooltip";
	
	/** tooltip left */
	public static final String TOOLTIP_LEFT = " tooltip=\"";
	
	/** tooltip right */
	public static final String TOOLTIP_RIGHT = "\"";
	
	/** fill(key)*/
	public static final String FILL = "fill";
	
	/** fill left */
	public static final String FILL_LEFT= " fill=\"";
	
	/** fill right */
	public static final String FILL_RIGHT= "\"";
	
	/** fillx left */
	public static final String FILLX_LEFT= " fill-x=\"";
	
	/** fillx right */
	public static final String FILLX_RIGHT= "\"";
	
	/** filly left */
	public static final String FILLY_LEFT= " fill-y=\"";
	
	/** filly right */
	public static final String FILLY_RIGHT= "\"";
	
	/** expand(key) */
	public static final String EXPAND = "expand";
	
	/** expand left */
	public static final String EXPAND_LEFT= " expand=\"";
	
	/** expand right */
	public static final String EXPAND_RIGHT= "\"";
	
	/** expandx left */
	public static final String EXPANDX_LEFT= " expand-x=\"";
	
	/** expandx right */
	public static final String EXPANDX_RIGHT= "\"";
	
	/** expandy left */
	public static final String EXPANDY_LEFT= " expand-y=\"";
	
	/** expandy right */
	public static final String EXPANDY_RIGHT= "\"";
	
	/** padding(key) */
	public static final String PADDING = "padding";
	
	/** padding left */
	public static final String PADDING_LEFT= " padding=\"";
	
	/** padding right */
	public static final String PADDING_RIGHT= "\"";
	
	/** paddingx left */
	public static final String PADDINGX_LEFT= " padding-x=\"";
	
	/** paddingx right */
	public static final String PADDINGX_RIGHT= "\"";
	
	/** paddingy left */
	public static final String PADDINGY_LEFT= " padding-y=\"";
	
	/** paddingy right */
	public static final String PADDINGY_RIGHT= "\"";
	
	/** border-width(key) */
	public static final String BORDER_WIDTH = "border-width";
	
	/** border-width left */
	public static final String BORDERWIDTH_LEFT= " border-width=\"";
	
	/** border-width right */
	public static final String BORDERWIDTH_RIGHT= "\"";
	
	/** border-color(key) */
	public static final String BORDER_COLOR = "border-color";
	
	/** border-color left */
	public static final String BORDERCOLOR_LEFT= " border-color=\"";
	
	/** border-color right */
	public static final String BORDERCOLOR_RIGHT= "\"";
	
	/** background-color(key) */
	public static final String BACKGROUND_COLOR = "background-color";
	
	/** background-color left */
	public static final String BACKGROUNDCOLOR_LEFT= " background-color=\"";
	
	/** background-color right */
	public static final String BACKGROUNDCOLOR_RIGHT= "\"";
	
	/** pack-start(key) */
	public static final String PACK_START = "packStart";
	
	/** pack-start left */
	public static final String PACKSTART_LEFT= " pack-start=\"";
	
	/** pack-start right */
	public static final String PACKSTART_RIGHT= "\"";
	
	/** image(key) */
	public static final String IMAGE = "image";
	
	/** image left */
	public static final String IMAGE_LEFT= " image=\"";
	
	/** image right */
	public static final String IMAGE_RIGHT= "\"";
	
	/** handler left */
	public static final String HANDLER_LEFT = " handler=\"";
	
	/** handler right */
	public static final String HANDLER_RIGHT= "\"";
	
	/** event(key) */
	public static final String ON_CLICK = "onclick";
	
	/** event(key) */
	public static final String ON_DBLCLICK = "ondblclick";
	
	/** event(key) */
	public static final String ON_FOCUS = "onfocus";
	
	/** event(key) */
	public static final String ON_BLUR = "onblur";
	
	/** event(key) */
	public static final String ON_VALUECHANGED = "onvaluechanged";
	
	/** event(key) */
	public static final String ON_VALUECHANGING = "onvaluechanging";
	
	/** event(key) */
	public static final String ON_SELCHANGED = "onselchanged";
	
	/** event(key) */
	public static final String ON_KEYUP = "onkeyup";
	
	/** event(key) */
	public static final String ON_CONTEXTMENU = "oncontextmenu";
	
	/** event(key) */
	public static final String ON_SORT = "onsort";
	
	/** to the right */
	public static final String DIRECTION_X = " direction=\"x\"";
	
	/** direction(key) */
	public static final String DIRECTION = "direction";
	
	/** direction left */
	public static final String DIRECTION_LEFT = " direction=\"";
	
	/** direction right */
	public static final String DIRECTION_RIGHT = "\"";
	
	/** sortable */
	public static final String SORTABLE = "sortable";
	
	/** sortable left*/
	public static final String SORTABLE_LEFT = " sortable=\"";
	
	/** sortable right*/
	public static final String SORTABLE_RIGHT = "\"";
	
	/** sort-arithmetic */
	public static final String SORT_ARITHMETIC = "sort-arithmetic";
	
	/** sort-arithmetic left*/
	public static final String SORT_ARITHMETIC_LEFT = " sort-arithmetic=\"";
	
	/** sort-arithmetic right*/
	public static final String SORT_ARITHMETIC_RIGHT = "\"";
	
	/** sort-default-arrow */
	public static final String SORT_DEFAULT_ARROW = "sort-default-arrow";
	
	/** sort-default-arrow left*/
	public static final String SORT_DEFAULT_ARROW_LEFT = " sort-default-arrow=\"";
	
	/** sort-default-arrow right*/
	public static final String SORT_DEFAULT_ARROW_RIGHT = "\"";
	
	/** edit-by left */
	public static final String EDIT_BY_LEFT = " edit-by=\"";
	
	/** edit-by right*/
	public static final String EDIT_BY_RIGHT = "\"";
	
	/** rows left */
	public static final String ROWS_LEFT = " rows=\"";
	
	/** rows right*/
	public static final String ROWS_RIGHT = "\"";
	
	/** columns left */
	public static final String COLUMNS_LEFT = " columns=\"";
	
	/** columns right */
	public static final String COLUMNS_RIGHT = "\"";
	
	/** row-index left */
	public static final String ROW_INDEX_LEFT = " row-index=\"";
	
	/** row-index right */
	public static final String ROW_INDEX_RIGHT = "\"";
	
	/** no-cell-selected-border left */
	public static final String NO_CELL_SELECTED_BORDER_LEFT = " no-cell-selected-border=\"";
	
	/** no-cell-selected-border right */
	public static final String NO_CELL_SELECTED_BORDER_RIGHT = "\"";
	
	/** Checked FALSE */
	public static final String CHECKED_FALSE = " checked=\"false\"";
	
	/** Checked TRUE */
	public static final String CHECKED_TRUE = " checked=\"true\"";
	
	/** Enabled(key) */
	public static final String ENABLED = "enabled";
	
	/** Enabled FALSE */
	public static final String ENABLED_FALSE = " enabled=\"false\"";
	
	/** Enabled TRUE */
	public static final String ENABLED_TRUE = " enabled=\"true\"";
	
	/** Editable FALSE */
	public static final String EDITABLE_FALSE = " editable=\"false\"";
	
	/** Editable TRUE */
	public static final String EDITABLE_TRUE = " editable=\"true\"";
	
	/** Pagination FALSE */
	public static final String PAGINATION_FALSE = " pagination=\"false\"";
	
	/** Pagination TRUE */
	public static final String PAGINATION_TRUE = " pagination=\"true\"";
	
	/** Use(key) */
	public static final String USE = "use";
		
	/** Use left*/
	public static final String USE_LEFT = " use=\"";
		
	/** Use right*/
	public static final String USE_RIGHT = "\"";
	
	/** Box Class */
	public static final String CLASS_BOX = " class=\"Box\"";
	
	/** Button Class */
	public static final String CLASS_BUTTON = " class=\"Button\"";
	
	/** ToolButton Class */
	public static final String CLASS_TOOLBUTTON = " class=\"ToolButton\"";
	
	/** CheckBox Class */
	public static final String CLASS_CHECKBOX = " class=\"CheckBox\"";
	
	/** Combo Class */
	public static final String CLASS_COMBO = " class=\"Combo\"";
	
	/** Grid Class */
	public static final String CLASS_GRID = " class=\"Grid\"";
	
	/** Label Class */
	public static final String CLASS_LABEL = " class=\"Label\"";
	
	/** Property Table Class */
	public static final String CLASS_PROPERTYTABLE = " class=\"PropertyTable\"";
	
	/** Separator Class */
	public static final String CLASS_SEPARATOR = " class=\"Separator\"";
	
	/** Span Class */
	public static final String CLASS_SPAN = " class=\"Span\"";
	
	/** Table Class */
	public static final String CLASS_TABLE = " class=\"Table\"";
	
	/** TableColumn Class */
	public static final String CLASS_TABLECOLUMN = " class=\"TableColumn\"";
	
	/** TableNavigator Class */
	public static final String CLASS_TABLENAVIGATOR = " class=\"TableNavigator\"";
	
	/** Text Class */
	public static final String CLASS_TEXT = " class=\"Text\"";
	
	/** ToolbarPane Class */
	public static final String CLASS_TOOLBARPANE = " class=\"ToolbarPane\"";
	
	/** Text button type */
	public static final String TYPE_TEXT_BUTTON = " type=\"text_button\"";
	
	/** Combo type */
	public static final String TYPE_COMBO = " type=\"combo\"";
	
	/** combo _editable type */
	public static final String TYPE_COMBO_EDITABLE = " type=\"combo_editable\"";
	
	/** Text editable type */
	public static final String TYPE_TEXT_EDITABLE = " type=\"text_editable\"";
	
	/** Tree Node */
	public static final String TYPE_TREE_NODE = " type=\"tree_node\"";
}
