/*
 * Builds a widget's XUI text by filling string templates from a widget model. paint joins, in
 * fixed order, the pre template filled from the model's layouts, the subclass's own part from
 * selfPaint, the child XUI passed in, one filled copy of the signal template per model signal, and
 * the post template as given. Macros with a matching key are replaced literally, and any attribute
 * still holding an unfilled macro is then stripped. Subclasses supply only selfPaint; the
 * templates are set once, in the constructor.
 */
package com.huawei.vmf.qat.autogui.view.impl;

import com.huawei.vmf.qat.autogui.view.WidgetView;
import com.huawei.vmf.qat.autogui.widget.WidgetModel;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.List;
import java.util.Map;

public abstract class AbstractWidgetView implements WidgetView
{
    /**
     * Matches leading whitespace, an attribute name of letters and hyphens, and a quoted macro, so
     * text such as  width="@{width}" is removed whole while the rest of the tag stays.
     */
    protected static final String UNREPLACE_MACRO_RE = "\\s+[-a-zA-Z]*=\"\\@\\{[-a-zA-Z]*\\}\"";
    
    protected String postTemplet;
    
    protected String preTemplet;
    
    protected WidgetModel model;
    
    protected String selfTemplet;
    
    private String signalTemplet;
    
    protected AbstractWidgetView(final WidgetModel widgetModel, final String preTemplet,
            final String selfTemplet, final String signalTemplet, final String postTemplet)
    {
        this.model = widgetModel;
        this.preTemplet = preTemplet;
        this.selfTemplet = selfTemplet;
        this.signalTemplet = signalTemplet;
        this.postTemplet = postTemplet;
    }
    
    @Override
    public String paint(final String childXUI)
    {
        return paint(childXUI, null);
    }
    
    @Override
    public String paint(final String childXUI, final List<Map<String, String>> columns)
    {
        String xui = prePaint() + selfPaint(columns);
        xui += childXUI;
        xui += signalPaint();
        xui += postPaint();
        return xui;
    }
    
    protected String postPaint()
    {
        return postTemplet;
    }
    
    protected String prePaint()
    {
        return replace(preTemplet, model.getLayouts());
    }
    
    /**
     * 
     * 在目标字符串中找到模板字符串,将模板字符串中的宏替换成对应的值<br>
     * 宏的特征是@{},原字符串中未被替换的宏将被移除:<br>
     * &lt;![CDATA[<br>
     * 如：&lt;widget id="@{id}" ...<br>
     * 其中@{id}是宏,如果替换之前的id能够在特殊属性表中找到，就将id替换成相应的值，如果找不到就将该宏从原字符串中删除 <br> 
     * ]]><br>
     * @param target 被查找的字符串
     * @param replacementAttr 替换属性对应的宏的特殊属性表
     * 
     * @return 替换值后的字符串
     * 
     */
    protected String replace(final String target, final Map<String, String> replacementAttr)
    {
        if (CommonUtil.isEmpty(target))
        {
            return "";
        }
        String tmpTarget = target;
        for (Map.Entry<String, String> layoutEntry : replacementAttr.entrySet())
        {
            tmpTarget = tmpTarget.replace(CommonUtil.getMacroKey(layoutEntry.getKey()),
                    layoutEntry.getValue());
        }
        
        // Only macros in the attribute form name="@{key}" are stripped this way; a macro placed
        // anywhere else stays in the output.
        return tmpTarget.replaceAll(UNREPLACE_MACRO_RE, "");
    }
    
    protected abstract String selfPaint(final List<Map<String, String>> columns);
    
    protected String signalPaint()
    {
        Map<String, String> signals = model.getSignals();
        StringBuffer signalXUI = new StringBuffer();
        String tmpSignal = null;
        // Each signal entry yields one copy of the signal template: for signals {clicked=onClick},
        // the name and handler macros become clicked and onClick. With no signals the result is
        // the empty string.
        for (Map.Entry<String, String> signal : signals.entrySet())
        {
            tmpSignal = signalTemplet.replace(CommonUtil.getMacroKey("name"), signal.getKey());
            tmpSignal = tmpSignal.replace(CommonUtil.getMacroKey("handler"), signal.getValue());
            signalXUI.append(tmpSignal.replaceAll(UNREPLACE_MACRO_RE, ""));
        }
        return signalXUI.toString();
    }
}
