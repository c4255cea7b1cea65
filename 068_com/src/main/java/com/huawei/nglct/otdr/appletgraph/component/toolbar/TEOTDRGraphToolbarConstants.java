/*
 * Holds the fixed keys and limits shared by the OTDR graph toolbar. These are lowercase string
 * identifiers for toolbar actions: part zoom start and stop, zoom out, graph reset, custom zoom
 * and move, showing and hiding the event, file tree and parameter panels, stepping between events,
 * background color, A and B end setting, area masking, curve type, curve comparison and printing.
 * Three more keys name the method, tooltip and icon entries of a toolbar button's XML parameters.
 * A constant's name and its string need not match: TOOLBAR_BTNPARAM_INITGRAPH holds restoregraph.
 */
package com.huawei.nglct.otdr.appletgraph.component.toolbar;

/**
 * Declared abstract and holding only public static final fields, so its members are read through
 * the class name without an instance. The two gain limits are 80 apart, from MINGAINVALUE at -60
 * up to MAXGAINVALUE at 20.
 */
public abstract class TEOTDRGraphToolbarConstants
{
    /**
     * 分段放大
     */
    public static final String TOOLBAR_METHODPARAM_STARTPARTZOOM = "startpartzoom";
    
    /**
     * 结束分段放大
     */
    public static final String TOOLBAR_METHODPARAM_STOPPARTZOOM = "stoppartzoom";
    
    /**
     * 缩小图形
     */
    public static final String TOOLBAR_BTNPARAM_ZOOMOUT = "zoomout";
    
    /**
     * 复位图形
     */
    public static final String TOOLBAR_BTNPARAM_INITGRAPH = "restoregraph";
    
    /**
     * 自主放大
     */
    public static final String TOOLBAR_BTNPARAM_CUSTOMZOOM = "customzoom";
    
    /**
     * 显示事件面板
     */
    public static final String TOOLBAR_BTNPARAM_SHOWEVTTAB = "showevttab";
    
    /**
     * 隐藏事件面板
     */
    public static final String TOOLBAR_BTNPARAM_HIDEEVTTAB = "hideevttab";
    
    /**
     * 显示文件树面板
     */
    public static final String TOOLBAR_BTNPARAM_SHOWFILETREE = "showfiletree";
    
    /**
     * 隐藏文件树面板
     */
    public static final String TOOLBAR_BTNPARAM_HIDEFILETREE = "hidefiletree";
    
    /**
     * 显示参数控制面板
     */
    public static final String TOOLBAR_BTNPARAM_SHOWPARAMPANEL = "showparampanel";
    
    /**
     * 隐藏参数控制面板
     */
    public static final String TOOLBAR_BTNPARAM_HIDEPARAMPANEL = "hideparampanel";
    
    /**
     * 事件定位至下一个
     */
    public static final String TOOLBAR_BTNPARAM_LOCATENEXTEVT = "locatenextevt";
    
    /**
     * 事件定位至前一个
     */
    public static final String TOOLBAR_BTNPARAM_LOCATEPREEVT = "locatepreevt";
    
    /**
     * 自主移动波形
     */
    public static final String TOOLBAR_BTNPARAM_CUSTOMMOVEGRAPH = "custommovegraph";
    
    /**
     * 改变背景颜色
     */
    public static final String TOOLBAR_BTNPARAM_CHGBGCOLOR = "chgbgcolor";
    
    /**
     * 恢复背景颜色
     */
    public static final String TOOLBAR_BTNPARAM_RESTOREBGCOLOR = "restorebgcolor";
    
    /**
     * 设置A端地面
     */
    public static final String TOOLBAR_BTNPARAM_COVERATAPOLE = "coveratapole";
    
    /**
     * 设置B端地面
     */
    public static final String TOOLBAR_BTNPARAM_COVERATBPOLE = "coveratbpole";
    
    /**
     * 执行区域屏蔽
     */
    public static final String TOOLBAR_BTNPARAM_DOMASK = "domask";
    
    /**
     * 取消区域屏蔽
     */
    public static final String TOOLBAR_BTNPARAM_UNDOMASK = "undomask";
    
    /**
     * 改变波形显示类型
     */
    public static final String TOOLBAR_BTNPARAM_CHGGRAPHTYPE = "chggraphtype";
    
    /**
     * 对比波形
     */
    public static final String TOOLBAR_BTNPARAM_COMPARECURVE = "comparecurve";
    
    /**
     * 清除比较波形
     */
    public static final String TOOLBAR_BTNPARAM_UNDOCOMPARECURVE = "undocomparecurve";
    
    /**
     * 打印波形图典
     */
    public static final String TOOLBAR_BTNPARAM_DOPRINT = "doprint";
    
    /**
     * 波形增益值的最大值
     */
    public static final float MAXGAINVALUE = 20.0f;
    
    /**
     * 波形增益值的最小值
     */
    public static final float MINGAINVALUE = -60.0f;
    
    /**
     * 工具条按钮xml参数中的参数名-MethodParam(方法名)
     */
    public static final String TOOLBARBTNKEYSTR_METHODPARAM = "methodparam";
    
    /**
     * 工具条按钮xml参数中的参数名-ToolTip
     */
    public static final String TOOLBARBTNKEYSTR_TOOLTIP = "tooltip";
    
    /**
     * 工具条按钮xml参数中的参数名-Icon(图标名)
     */
    public static final String TOOLBARBTNKEYSTR_ICON = "icon";
}
