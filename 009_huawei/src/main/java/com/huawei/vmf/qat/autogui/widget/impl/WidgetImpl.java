/*
 * Forms a node in a widget tree that pairs a model with a view and holds child widgets. The
 * constructor stores the given children list and makes this widget the parent of each child.
 * getXUISegment renders the children in list order, concatenates their output and passes that text
 * to the view's paint method to produce this widget's own segment.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.autogui.view.WidgetView;
import com.huawei.vmf.qat.autogui.widget.Widget;
import com.huawei.vmf.qat.autogui.widget.WidgetModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WidgetImpl implements Widget {
    protected List<Widget> children = new ArrayList<Widget>();

    protected WidgetModel model;

    protected WidgetView view;

    private Widget parent;

    /**
     * The children list is stored by reference, so later changes to it by the caller show up here.
     * A null list fails in initParent.
     */
    public WidgetImpl(WidgetModel model, WidgetView view, List<Widget> children) {
        this.model = model;
        this.view = view;
        this.children = children;
        initParent();
    }

    @Override
    public List<Widget> getChildren() {
        return children;
    }

    @Override
    public String getXUISegment() {
        // Passes null columns to the view.
        return getXUISegment(null);
    }

    @Override
    @Deprecated
    public String getXUISegment(List<Map<String, String>> columns) {
        StringBuffer childXUI = new StringBuffer();
        // Children are rendered depth-first, so each child's full subtree is painted before the
        // view wraps the result.
        for (Widget child : children) {
            childXUI.append(child.getXUISegment());
        }
        return view.paint(childXUI.toString(), columns);
    }

    /**
     * Sets parent links once, at construction. A child added to the list later keeps whatever
     * parent it had.
     */
    private void initParent() {
        for (Widget child : children) {
            child.setParent(this);
        }
    }

    public WidgetModel getModel() {
        return model;
	}

	@Override
	public Widget getParent() {
		return parent;
	}

	@Override
	public void setParent(Widget parent) {
        this.parent = parent;
    }

}
