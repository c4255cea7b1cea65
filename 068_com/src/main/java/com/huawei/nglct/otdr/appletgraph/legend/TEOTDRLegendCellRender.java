package com.huawei.nglct.otdr.appletgraph.legend;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 图例表表格渲染器类 <br>
 * 负责为表格中的每个单元格提供渲染器<br>
 * 
 */
public class TEOTDRLegendCellRender extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = 1L;
    
    // 图例颜色所在的列
    private static final int LEGEND_COLOR_COLUMN = 0;
    
    // 图例表中单元格的背景颜色
    private Color color = null;
    
    // 当前行的文件是否被选中
    private boolean fileSelected = false;
    
    /**
     * 构造函数 <br>
     * 使用指定的属性构造一个单元格渲染器<br>
     * 
     * @param color 指定的单元格的背景颜色
     * @param fileSelected 文件是否被选中
     */
    public TEOTDRLegendCellRender(final Color color, final boolean fileSelected)
    {
        // Each instance is built for a single cell, so the colour and the selected flag hold for
        // that cell only and are never changed after construction.
        super();
        this.color = color;
        this.fileSelected = fileSelected;
    }
    
    /**
     * 
     * @param table the <code>JTable</code>
     * @param value the value to assign to the cell at <code>[row, column]</code>
     * @param isSelected true if cell is selected
     * @param hasFocus true if cell has focus
     * @param row the row of the cell to render
     * @param column the column of the cell to render
     * @return the reference of the cell renderer 
     */
    public Component getTableCellRendererComponent(final JTable table, final Object value,
        final boolean isSelected, final boolean hasFocus, final int row, final int column)
    {
        // 调用父类的该方法获得普通渲染结果
        JLabel legend =
            (JLabel)super.getTableCellRendererComponent(table, value, false, false, row, column);
        
        // 如果是图例列
        if (0 == column)
        {
            // 图例表中单元格的背景颜色
            legend.setBackground(this.color);
            
            // 清空数值
            legend.setText("");
        }
        
        // 否则
        else
        {
            // When the flag is false the foreground is left alone. Because a new renderer is made
            // for every cell, unselected rows keep the default text colour.
            if (this.fileSelected)
            {
                // 选中文件的文字显示为红色
                legend.setForeground(Color.RED);
            }
        }
        
        // Selection and focus are always passed to the superclass as false, so the table's own
        // selection highlight never covers the legend colour or the red text.
        return legend;
    }
}
