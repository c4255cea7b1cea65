/*
 * Describes a table element: a set of table attributes plus an ordered list of TableItem columns.
 * Callers build it through one of the constructors and add columns with add. getXUISegment then
 * writes the opening widget tag with the attributes from getNormalXUISegment, then each column's
 * item element, then the inherited signal-list segment, then the closing tag.
 */
package com.huawei.vmf.qat.autogui.widget.impl;

import com.huawei.vmf.qat.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class TableComponentImpl extends AbstractComponentImpl {

    /**
     * 是否是多选或单选
     */
    private String type = "single";

    /**
     * 父容器如何填充
     */
    private String use;

    /**
     * 表格对象是否可以拖动
     */
    private String edit_by;

    /**
     * 单选时是否有高亮边框效果
     */
    private String no_cell_selected_border = "false";

    /**
     * 是否显示分页区域
     */
    private boolean pagination = false;

    private String disable_row_select = "true";

    /**
     * Columns are rendered in the order they were added.
     */
    private List<TableItem> tableItemList = new ArrayList<>();

    /**
     * With only an id, type is "single", pagination is off, use and edit_by are null and
     * no_cell_selected_border is "false". The output is ' id="t1" class="Table" type="single"
     * no-cell-selected-border="false"'.
     */
    public TableComponentImpl(String id) {
        super(id);
    }

    public TableComponentImpl(String id, String type) {
        super(id);
        this.type = type;
    }

    public TableComponentImpl(String id, String type, boolean pagination, String use) {
        super(id);
        this.type = type;
        this.pagination = pagination;
        this.use = use;
    }

    public TableComponentImpl(String id, String type, boolean pagination, String use, String editBy,
            String noCellSelectedBorder) {
        super(id);
        this.type = type;
        this.pagination = pagination;
        this.use = use;
        this.edit_by = editBy;
        this.no_cell_selected_border = noCellSelectedBorder;
    }

    public void add(TableItem tableItem) {
        tableItemList.add(tableItem);
    }

    public String getDisableRowSelect() {
        return this.disable_row_select;
    }

    public String getNoCellSelectedBorder() {
        return this.no_cell_selected_border;
    }

    @Override
    public String getNormalXUISegment() {
        String ret = " id=\"" + id + "\"" + " class=\"Table\"";
        // Null attributes are skipped entirely. Type is the only attribute besides id and class
        // that is always written.
        if (null != use) {
            ret += (" use=\"" + use + "\"");
        }
        // Pagination appears only as pagination="true"; a false value produces no attribute.
        if (pagination) {
            ret += " pagination=\"true\"";
        }
        ret += (" type=\"" + type + "\"");
        if (null != edit_by) {
            ret += (" edit-by=\"" + edit_by + "\"");
        }
        // This attribute starts as "false", so it is written unless the constructor or setter
        // supplied null.
        if (null != no_cell_selected_border) {
            ret += (" no-cell-selected-border=\"" + no_cell_selected_border + "\"");
        }
        return ret;
    }

    @Override
    public String getXUISegment() {
        // Order matters here: the item elements come right after the opening tag's closing bracket
        // and before the signals.
        return "<widget" + getNormalXUISegment() + ">" + getItemXuiSegment() + getSignlListXUISegment() + "</widget>";
    }

    public void setDisableRowSelect(String disable_row_select) {
        this.disable_row_select = disable_row_select;
    }

    public void setNoCellSelectedBorder(String no_cell_selected_border) {
        this.no_cell_selected_border = no_cell_selected_border;
    }

    private String getItemXuiSegment() {
        StringBuffer sb = new StringBuffer();
        // Each column contributes its own indented item element, and the elements are appended
        // with no separator between them.
        if (!CommonUtil.isEmpty(tableItemList)) {
            for (int i = 0; i < tableItemList.size(); i++) {
                sb.append(tableItemList.get(i).getXUISegment());
            }
        }
        return sb.toString();
    }

}
