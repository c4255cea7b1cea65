/*
 * Table cell editor backed by a length-limited text field that also carries an attribute ID for
 * callers.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmLengthLimitTextField;

import javax.swing.DefaultCellEditor;

/**
 * @func 文本框形式的Cell编辑
 */

public class TETextCellEditor extends DefaultCellEditor {
	public int attrID;

	public TETextCellEditor(int _attrID, InmLengthLimitTextField textField) {
		super(textField);
		attrID = _attrID;
	}

	/**
	 * 返回编辑操作后的新单元格Value。
	 */
	public Object getCellEditorValue() {
		// A text-field delegate returns the field's text, so the String cast matches it.
		String value = (String) super.getCellEditorValue();
		return value;

	}

}
