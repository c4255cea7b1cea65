/*
 * Demo panel showing a read-only table with four columns of strings, dates, integers and TestData
 * entries, and sortable headers. One SortButtonRenderer is installed on every column by hand,
 * because HeaderListener installs it only for an InmTable. The listener then sorts through the
 * SortableTableModel. Rows are added after the header is wired.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * 类介绍: 可排序表示例
 * 
 */
public class SortableTableExample extends JPanel {

	// Each datum need not be of the same class
	String[] headerStr = { "Name", "Date", "Size", "Dir" };

	/**
	 * The anonymous subclass fixes a type for each column and makes every cell read-only, so
	 * pressing a cell starts no editor.
	 */
	SortableTableModel dm = new SortableTableModel(headerStr, 0) {
		
		@Override
		public Class getColumnClass(int col) {
			switch (col) {
			case 0:
				return String.class;
			case 1:
				return Date.class;
			case 2:
				return Integer.class;
			case 3:
				return TestData.class;
			}
			return Object.class;
		}

		
		
		@Override
		public boolean isCellEditable(int row, int col) {
			return false;
		}
	};

	JTable table = new JTable(dm);

	// Create a test data SortableTable
	public SortableTableExample() {
		try {
			// A failure during setup is logged, and the panel is left partly built.
			jbInit();
		} catch (Exception e) {
			TEAppletLogMgr.error("SortableTableExample.SortableTableExample() fail!", e);
		}
	}

	/**
	 * 类介绍: 可对比数据
	 * 
	 */
	class TestData implements InmEntry {

		/** 数字一 */
		int a;
		
		/** 数字二 */
		int b;

		/**
		 * <p>内部类对比数据</p>
		 * @param _a
		 * @param _b
		 */
		public TestData(int _a, int _b) {
			a = _a;
			b = _b;
		}

		/**
		 * <p>实现InmEntry方法，比较当前属性的大小</p>
		 * @param o Object
		 * @return 大于0:当前属性大于输入属性
		 */
		public int compare(Object o) {
			// Anything that is not a TestData counts as smaller.
			if (!(o instanceof TestData)) {
				return -1;
			}
			TestData data = (TestData) o;
			// Compares by a, then by b: (2,3) against (2,5) gives 3 - 5 = -2, so (2,3) comes first
			// in ascending order.
			if (a != data.a) {
				return a - data.a;
			} else if (b != data.b) {
				return b - data.b;
			}
			return 0;
		}

		/**
		 * <p>重写Object方法。</p>
		 * @return 拼接表现形式
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			// Shown as a-b, e.g. "2-3" for TestData(2, 3).
			return a + "-" + b;
		}
	}

    /**
     * jScrollPane1
     */
	JScrollPane jScrollPane1 = new JScrollPane();

    /**
     * dateFormat
     */
    private static DateFormat dateFormat = DateFormat
            .getDateInstance(DateFormat.SHORT, Locale.JAPAN);

    /**
     * getDate
     * @param dateString 日期字符串
     * @return 日期，解析失败时为当前时间
     */
    private static Date getDate(String dateString)
    {
        Date d = null;
        try
        {
            d = dateFormat.parse(dateString);
        }
        catch (ParseException ex)
        {
            // An unparsable string yields the current time, so the row still gets a date.
            d = new Date(); // just in case
        }
        return d;
    }

	GridBagLayout gridBagLayout1 = new GridBagLayout();
	private void jbInit() throws Exception
	{// 初始化可排序表
		
		this.setLayout(gridBagLayout1);
		// A grid width and height of 0 equal GridBagConstraints.REMAINDER; with both weights at
		// 1.0 and BOTH fill, the scroll pane takes all of the panel's space.
		this.add(jScrollPane1, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		jScrollPane1.getViewport().add(table, null);

		// set up SortTableHeader
		SortButtonRenderer renderer = new SortButtonRenderer();
		TableColumnModel columnModel = table.getColumnModel();
		// 为每列设置表头渲染器
		int n = headerStr.length;
		// One renderer instance serves all columns, so they share a single sorted column.
		for (int i = 0; i < n; i++)
		{
			columnModel.getColumn(i).setHeaderRenderer(renderer);
		}
		JTableHeader header = table.getTableHeader();
		// This constructor passes no external sort interface, so sorting goes to dm through
		// TableSortInterface.
		header.addMouseListener(new HeaderListener(header, renderer));
		Object[][] data = {
				{ "b", getDate("98/12/02"), new Integer(14), new TestData(1, 1) },
				{ "a", getDate("99/2/02"), new Integer(67),
						new TestData(1, 2) },
				{ "d", getDate("20/2/08"), new Integer(2), new TestData(2, 3) },
				{ "c", getDate("08/12/01"), new Integer(2), new TestData(2, 5) },
				{ "foo", new Date(), new Integer(5), new TestData(2, 7) },
				{ "bar", new Date(), new Integer(10), new TestData(3, 1) } };
		for (int i = 0; i < data.length; i++) {
			dm.addRow(data[i]);
		}
	}
}
