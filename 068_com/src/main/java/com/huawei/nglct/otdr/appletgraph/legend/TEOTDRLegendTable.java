/*
 * Swing table that shows the legend rows and turns cell clicks into graph events instead of
 * editing. getCellRenderer creates a renderer per cell from the row's colour in column 0 and from
 * whether the row's full path in column 2 equals selectedFileName, a value that both this class
 * and the legend panel update. Because every cell reports itself editable, clicks reach
 * getCellEditor, which opens a modal colour chooser for column 0 or makes the row's file the
 * selection for other columns, and always returns null. A new colour is checked against the
 * colours of open files and the graph background before it is stored and announced through the
 * event manager.
 */
package com.huawei.nglct.otdr.appletgraph.legend;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.common.colorselect.TEColorChooserUtil;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TENormalTable;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TENormalTableModel;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendChangeGraphColorEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileSelectedEvent;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * 表格扩展类<br>
 * 实现用户对图例表格的选择命令 <br>
 */
public class TEOTDRLegendTable extends TENormalTable
{
    private static final long serialVersionUID = 1L;
    
    // 图例颜色所在的列
    private static final int LEGEND_COLOR_COLUMN = 0;

    // 文件全名所在的列
    private static final int FILE_FULL_NAME_COLUMN = 2;
    
    // 语言资源
    private static TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance("res"
        + File.separator + "stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");
    
    // 当前选中的文件名
    private String selectedFileName = null;

    /**
     * TEOTDRGraphModuleMgr
     */
    protected transient TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    /**
     * TEOTDRGraphEventManager
     */
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;
    
    /**
     * TECommonUtil
     */
    protected TECommonUtil teCommonUtil = null;


    /**
     * @return selectedFileName 当前选中的文件名
     */
    public String getSelectedFileName()
    {
        return this.selectedFileName;
    }
    
    /**
     * @param selectedFileName 当前选中的文件名
     */
    public void setSelectedFileName(final String selectedFileName)
    {
        // Only the stored name changes; rendering picks it up on the next repaint, and nothing
        // here triggers one.
        this.selectedFileName = selectedFileName;
    }

    /**
     * 构造函数<br>
     * 定义图例表格的外观
     * 
     * @param model
     *            表格的数据模型
     * @param teOTDRGraphModuleMgr
     *            TEOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager
     *            TEOTDRGraphEventManager
     * @param teCommonUtil
     *            TECommonUtil
     */
    public TEOTDRLegendTable(final TENormalTableModel model, TEOTDRGraphModuleMgr teOTDRGraphModuleMgr, 
        TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil)
    {
        // The panel passes its own model, so the rows it adds or removes are exactly what this
        // table renders.
        super(model);
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr; 
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;
    }
    
    /**
     * 返回表格单元的渲染器<br>
     * 
     * @param row
     *            需要渲染的行
     * @param column
     *            需要渲染的列
     * 
     * @return TableCellRenderer 图例表格单元的渲染器
     */
    public TableCellRenderer getCellRenderer(final int row, final int column)
    {
        // 得到图例表的数据模型
        TENormalTableModel model = (TENormalTableModel)this.getModel();
        
        // 定义表格的背景颜色
        Color curColor = null;
        
        // Only the colour column gets a colour; other columns get null because the renderer uses
        // the colour only in column 0. The selected flag compares the row's path with
        // selectedFileName using equals, so a null selection marks no row red.
        if (column == LEGEND_COLOR_COLUMN)
        {
            // 当前单元格的颜色
            curColor = (Color)model.getValueAt(row, column);
        }
        
        // 当前文件的文件全名
        String fileName = (String)model.getValueAt(row, FILE_FULL_NAME_COLUMN);
        
        // 返回当前单元的表格渲染器
        return new TEOTDRLegendCellRender(curColor, fileName.equals(this.selectedFileName));
    }
    
    /**
     * 返回表格单元的编辑器<br>
     * 颜色列弹出颜色选择对话框，其他列选中当前文件
     * 
     * @param row
     *            需要编辑的行
     * @param column
     *            需要编辑的列
     * 
     * @return TableCellEditor 始终为null
     */
    public TableCellEditor getCellEditor(final int row, final int column)
    {
        // Column 2 is read first because both branches act on the row's full path: column 0 edits
        // its colour, while any other column makes it the selection, announces it and refreshes
        // the table so its text turns red.
        final String fileName = (String)this.getModel().getValueAt(row, FILE_FULL_NAME_COLUMN);
        final TENormalTableModel model = (TENormalTableModel)this.getModel();
        
        if (column == LEGEND_COLOR_COLUMN)
        {
            TECommonUtil teCommonUtil = this.teCommonUtil;
            // The top-level frame is used as the owner of the modal colour dialog.
            Component p = TECommonUtil.getTopFrame(this);
            
            final TEColorChooserUtil colorChooser = new TEColorChooserUtil();

            ActionListener okLis = new ActionListener()
            {
                public void actionPerformed(final ActionEvent e)
                {
                    Color newColor = colorChooser.getColor();

                    // A colour already used by an open file or by the graph background is refused
                    // with a message and nothing is stored; for example, picking the background
                    // colour leaves the legend unchanged.
                    if (isUsedColor(newColor))
                    {
                        InmOptionPane.showMessageDialog(null, resUtil.getString("usedcolor"));
                         return;
                    }

                    //如果用户点击了取消,直接返回,不需要做任何事情
                    if (null == newColor)
                    {
                        // A null colour from the chooser leaves the file colour, the model and the
                        // graph as they were.
                        return;
                    }

                    // Order matters: store the colour for the file, write it into column 0 so the
                    // renderer shows it, refresh the table, then notify listeners through a
                    // colour-change event.
                    TEOTDRLegendTable.this.teCommonUtil.setFileColor(fileName, newColor);
                    model.setValueAt(newColor, row, column);
                    model.fireTableDataChanged();
                    fireLegendChangeGraphColorEvent(fileName, newColor);
                }
            };

            // The dialog is modal, so setVisible blocks until it closes, and the OK listener runs
            // before getCellEditor returns null.
            JDialog jc = TEColorChooserUtil.createDialog(p, 
                TEOTDRLegendTable.resUtil.getString("CHANGE_FILE_COLOR_DIALOG"), true, okLis);
            jc.setVisible(true);
        }
        else
        {
            // 设置当前选择文件
            this.selectedFileName = fileName;

            // 响应图例文件选择事件
            this.fireLegendMakeFileSelectedEvent(fileName);
            
            // 则触发表格内容刷新事件
            model.fireTableDataChanged();
        }
        
        // 不使用单元格编辑器
        return null;
    }

    /**
     * 判断当前颜色是否是已经在使用的文件颜色或背景颜色<br> 
     * 
     * @param color --待判断的颜色
     * @return --是否已经在使用 
     */
    private boolean isUsedColor(final Color color)
    {
        boolean isUsed = false;
        
        //获取当前已经打开的文件列表
        ArrayList<String> openedFileList = this.teCommonUtil.getOpenedFileList();
        // Collects the colours of every file teCommonUtil reports as open, plus the graph
        // background when an interactor and a background exist, then tests membership with
        // Color.equals, which compares the full RGBA value.
        ArrayList<Color> usedColors = new ArrayList<Color>();
        
        if (null != openedFileList)
        {
            int openFileLen = openedFileList.size();
            
            for (int i = 0; i < openFileLen; i++)
            {
                //获取当前文件对应的颜色
                usedColors.add(this.teCommonUtil.getFileColor(openedFileList.get(i)));
            }
        }
        
        //获取图形交互器
        TEOTDRGraphGraphInterface ginf = 
            this.teOTDRGraphModuleMgr.getGraphInteractor();
        
        //获取背景颜色,如果不为空
        if (null != ginf && null != ginf.getBackgroundColor())
        {
            usedColors.add(ginf.getBackgroundColor());
        }
        
        //判断当前颜色是否是在已经使用的颜色集合中
        if (usedColors.contains(color))
        {
            isUsed = true;
        }
        
        return isUsed;
    }
    
    /**
     * 触发图例更改图形颜色事件<br>
     * 
     * @param fileName
     *            选定的文件全名
     * @param newColor
     *            事件要填充的新颜色
     */
    private void fireLegendChangeGraphColorEvent(final String fileName, final Color newColor)
    {
        // Builds the colour-change event from getEvent, fills in the path and the colour, and
        // hands it to the event manager.
        TELogFactory.getNormalLogger().info("TEOTDRLegendTable: 触发图例颜色改变事件");
        
        // 生成事件
        TEOTDRGraphLegendChangeGraphColorEvent event =
            TEOTDRGraphLegendChangeGraphColorEvent.getEvent();
        
        // 设置文件名
        event.setFileName(fileName);
        
        // 设置颜色
        event.setNewColor(newColor);
        
        // 触发事件
        this.teOTDRGraphEventManager.triggerEvent(event);
    }
    
    /**
     * 触发图例文件选择事件 <br>
     * 
     * @param fileName 选定的文件全名
     */
    public void fireLegendMakeFileSelectedEvent(final String fileName)
    {
        // Public so the legend panel can announce a new selection after closes and deletes; the
        // event carries only the full path.
        TELogFactory.getNormalLogger().info("TEOTDRLegendTable: 触发文件选择事件");
        
        // 生成事件
        TEOTDRGraphLegendMakeFileSelectedEvent event =
            TEOTDRGraphLegendMakeFileSelectedEvent.getEvent();
        
        // 设置文件名
        event.setFileName(fileName);
        
        // 触发事件
        this.teOTDRGraphEventManager.triggerEvent(event);
    }
    
    /**
     * 返回单元格是否可编辑<br>
     * 因为用户既可以点击颜色列，也可以点击文件名列，因此全都返回为可编辑
     * 
     * @param row 待查询的行
     * @param column 待查询的列
     */
    public boolean isCellEditable(final int row, final int column)
    {
        // 表格单元都可编辑
        return true;
    }
}
