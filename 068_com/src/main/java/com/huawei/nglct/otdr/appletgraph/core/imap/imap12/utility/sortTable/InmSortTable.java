/*
 * Table that always turns sorting on; the default constructor backs it with a new
 * SortableTableModel. Each instance holds its own SortButtonRenderer, which subclasses reach
 * through getRenderer; nothing here installs it on the header.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;

import javax.swing.table.DefaultTableModel;

/**
 * 可排序表
 * 
 */
public class InmSortTable extends InmTable
{
        /** 
         * SortButtonRenderer选择表头中用于表现选择和激活状态的图标，及设置图标
         */
        SortButtonRenderer renderer = new SortButtonRenderer();
        
        /**
         * 默认构造函数
         */
        public InmSortTable()
        {
            super(new SortableTableModel());
            
            setSortable(true);
        }
        
        public InmSortTable(DefaultTableModel dm)
        {
            super(dm);
            
            setSortable(true);
        }
        
        /**
         * 获得SortButtonRenderer
         * 
         * @return SortButtonRenderer
         */
        protected SortButtonRenderer getRenderer()
        {
            return renderer;
        }
}
