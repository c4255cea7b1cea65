/*
 * Keeps a fixed-size legend list of the open trace files in step with file-tree events and lets
 * the user close a file from it. The constructor builds a three-column model (colour, display
 * name, full path in column 2) and wraps it in a TEOTDRLegendTable inside a scroll pane. It then
 * registers opened, closed and deleted listeners with the event manager. Those handlers add or
 * remove rows keyed on the full path and keep selectedFileName, and the table's own copy of it,
 * pointing at a listed file, falling back to row 0 when the selection goes away. A plain right
 * click on a row offers a Close item that asks the file-tree interactor to close that file.
 */
package com.huawei.nglct.otdr.appletgraph.legend;

import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphViewTestRecordView;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.util.table.TENormalTableModel;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventNotInitException;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedListener;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphFileTreeIntegerface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

/**
 * 图例面板<br>
 * 显示当前活动文件列表<br>
 * 负责响应图例表表格中用户的选择事件
 */
public class TEOTDRLegendPanel extends JPanel
{
    private static final long serialVersionUID = 1L;
    
    // 文件全名所在的列
    private static final int FILE_FULL_NAME_COLUMN = 2;
    
    // 图例表
    private TEOTDRLegendTable legendTable = null;
    
    // 图例表模型
    private TENormalTableModel legendTableModel = null;
    
    // 事件监听器: 文件列表的文件打开
    private transient TEOTDRGraphFileTreeFileOpenedListener fileOpenListener = null;
    
    // 事件监听器: 文件列表的文件关闭
    private transient TEOTDRGraphFileTreeFileClosedListener fileClosedListener = null;
    
    // 事件监听器: 删除文件
    private transient TEOTDRGraphFileTreeFileDeletedListener fileDeletedListener = null;
    
    // 被选择的文件名
    private String selectedFileName = null;
    
    // 文件列表菜单资源
    private TEMarineResourceUtil menuResUtil =
        TEMarineResourceUtil.getInstance("res/filetreemenu_"
            + TESystemMgr.getInstance().getLanguage() + ".ini");
    
    // 图例显示的静态配置文件
    public static final String LEGEND_TABLE_PROFILE = "conf/legendtable_"
        + TESystemMgr.getInstance().getLanguage() + ".ini";
    
    /**
     * Both resource paths and the legend profile path embed the language reported by TESystemMgr;
     * the static profile path reads it once at class initialisation and these fields read it once
     * per panel.
     */
    private TEMarineResourceUtil strResUtil =
        TEMarineResourceUtil.getInstance("res/stringresource_"
            + TESystemMgr.getInstance().getLanguage() + ".ini");
    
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
     * 构造函数 <br>
     * 初始化图例面板
     * 
     * @param teOTDRGraphModuleMgr
     *            TEOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager
     *            TEOTDRGraphEventManager
     * @param teCommonUtil
     *            TECommonUtil
     */
    public TEOTDRLegendPanel(
        TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
        TEOTDRGraphEventManager teOTDRGraphEventManager,
        TECommonUtil teCommonUtil)
    {
        super();
        // The three collaborators must be stored before the init calls, because initTable hands
        // them to the legend table and initListener registers with the event manager. initModel
        // must run before initTable, and initTable before jbInit, because each step uses the
        // object the previous one created.
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;
        
        // 初始化表格模型
        initModel();
        
        // 初始化表格
        initTable();
        
        // 初始化面板布局
        jbInit();
        
        // 注册监听事件
        initListener();
    }
    
    /**
     * 初始化表格模型<br>
     * 
     */
    private void initModel()
    {
        // 如果表格模型没有初始化过
        if (null == this.legendTableModel)
        {
            // 生成表格模型
            this.legendTableModel = new TENormalTableModel("LEGEND_TABLE", LEGEND_TABLE_PROFILE);
        }
    }
    
    /**
     * 初始化表格<br>
     * 
     */
    private void initTable()
    {
        // 如果表格已经初始化过
        if (null != this.legendTable)
        {
            // 直接返回
            return;
        }
        
        // 生成图例配置表格
        this.legendTable =
            new TEOTDRLegendTable(this.legendTableModel, teOTDRGraphModuleMgr,
                this.teOTDRGraphEventManager, this.teCommonUtil);
        
        // 设置表格列宽的自动调整方式
        this.legendTable.setAutoResizeMode(2);
        
        // 设置表格为单选模式
        this.legendTable.setSelectionMode(0);
        
        // 设置表格禁止排序
        this.legendTable.setSortable(false);
        
        // 添加表格鼠标事件监听器
        MouseAdapter mouseAdapter = new MouseAdapter()
        {
            public void mouseClicked(final MouseEvent e)
            {
                // Runs for any completed click with any button; the handler itself filters for the
                // right button.
                handleTableMouseReleasedEvent(e);
            }
        };
        // The listener is attached only when the table is first created, since initTable returns
        // early once legendTable exists, so a repeated call would not add a second listener.
        this.legendTable.addMouseListener(mouseAdapter);
    }
    
    /**
     * 处理表格中的鼠标单击事件<br>
     * 如果是点击在文件选择行上，则生成右键菜单
     * 
     * @param e 表格中的鼠标事件
     */
    private void handleTableMouseReleasedEvent(final MouseEvent e)
    {
        // 如果不是按下右键
        if (0x4 != e.getModifiers())
        {
            // getModifiers must equal exactly 0x4, the right-button mask, so a right click made
            // while holding Shift or Ctrl sets extra bits and also ends here without a menu.
            return;
        }
        
        // 鼠标坐标
        Point point = e.getPoint();
        
        // 右键菜单展现出来的位置
        int x = e.getX();
        // x and y are in the table's coordinate space, which is why the popup is later shown
        // relative to legendTable.
        int y = e.getY();
        
        // 被点击的点所在的表格行
        int row = this.legendTable.rowAtPoint(point);
        
        // 被点击的点所在的表格列
        int col = this.legendTable.columnAtPoint(point);
        
        // 如果是空白处
        if ((-1 == row) || (-1 == col))
        {
            // rowAtPoint and columnAtPoint return -1 for a point outside any cell, for example the
            // empty area below the last row, so no menu appears there.
            return;
        }
        
        // 被点击的点所在的文件全名
        final String fileName = (String)this.legendTableModel.getValueAt(row, FILE_FULL_NAME_COLUMN);
        
        // 生成右键菜单
        final JPopupMenu popupMenu = getPopupMenu(fileName);
        // The menu is built for this click's row, so its Close item is bound to the full path read
        // from column 2 at click time, not to the current selection.
        popupMenu.show(legendTable, x, y);
    }
    
    /**
     * 生成文件列表右键菜单<br>
     * 根据当前文件，生成右键菜单
     * 
     * @param fileName 文件全名
     * @return JPopupMenu 文件列表右键菜单
     */
    private JPopupMenu getPopupMenu(final String fileName)
    {
        // 生成弹出菜单
        JPopupMenu popupMenu = new JPopupMenu();
        
        // 关闭文件菜单
        JMenuItem closeItem = new JMenuItem();
        closeItem.setText(this.menuResUtil.getString("CLOSE"));
        // The listener captures the final fileName, so choosing Close acts on that path even if
        // the table has changed since the menu opened.
        closeItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent e)
            {
                // 响应文件关闭命令
                handleLegendCloseFileEvent(fileName);
            }
        });
        popupMenu.add(closeItem);

        return popupMenu;
    }
    
    /**
     * 响应图例表关闭文件的命令 <br>
     * 触发关闭文件事件
     * 
     * @param fileName 关闭文件全名
     */
    private void handleLegendCloseFileEvent(final String fileName)
    {
        String classMethodName = "TEOTDRLegendPanel.handleLegendCloseFileEvent() ";
        String logInfo = "发送图例上关闭文件事件. fileName: " + fileName;
        TECommonUtil.log(classMethodName, logInfo);
        
        // 触发关闭文件事件        
        TEOTDRGraphFileTreeIntegerface fileTreeInf = teOTDRGraphModuleMgr.getFileTreeInteractor();
        // This method does not touch the model; rows are removed only through removeLegend, which
        // runs from the closed and deleted handlers.
        fileTreeInf.closeGraphFromFileTree(fileName);
        
        //删除文件后，选择第一个文件
        if (this.legendTable.getRowCount() > 0)
        {
            // After the close request, whatever file now sits in row 0 becomes the selection in
            // both this panel and the table, and a selection event is sent for it; with no rows
            // left the previous selectedFileName is kept.
            String fileNameNew = (String)this.legendTableModel.getValueAt(0, FILE_FULL_NAME_COLUMN);
            this.selectedFileName = fileNameNew;
            
            // 选中图例
            this.legendTable.setSelectedFileName(fileNameNew);
            
            // 触发图例选择事件
            this.legendTable.fireLegendMakeFileSelectedEvent(fileNameNew);
        }
    }
    
    /**
     * 初始化图例面板布局<br>
     * 
     */
    private void jbInit()
    {
        // 设置面板的布局管理器
        this.setLayout(new BorderLayout());
        
        // 设置面板的缺省大小
        this.setPreferredSize(new Dimension(180, 100));
        
        // 设置面板的最小大小
        this.setMinimumSize(new Dimension(180, 100));
        
        // 设置面板的最大大小
        this.setMaximumSize(new Dimension(180, 100));
        
        // 生成图例表的滚动条
        JScrollPane scrollPane = new JScrollPane();
        
        // 把表加入到滚动条中
        scrollPane.getViewport().add(this.legendTable);
        
        // 设置图例表的放置方向
        this.add(scrollPane, BorderLayout.CENTER);
    }
    
    /**
     * 初始化监听器<br>
     * 向事件管理器注册监听器
     * 
     */
    private void initListener()
    {
        // 生成事件监听器: 文件打开监听器
        this.fileOpenListener = new TEOTDRGraphFileTreeFileOpenedListener()
        {
            // Each anonymous listener only forwards to a private handler, and the cast inside that
            // handler assumes the manager delivers the matching event type; any other type would
            // raise ClassCastException.
            public void handleEvent(final TEOTDRGraphEvent event)
            {
                // 处理文件树上的打开文件事件
                handleFileTreeFileOpenedEvent(event);
            }
        };
        
        // 生成事件监听器: 文件关闭监听器
        this.fileClosedListener = new TEOTDRGraphFileTreeFileClosedListener()
        {
            public void handleEvent(final TEOTDRGraphEvent event)
            {
                // 处理文件树上的关闭文件事件
                handleFileTreeFileClosedEvent(event);
            }
        };
        
        // 生成事件监听器: 文件删除监听器
        this.fileDeletedListener = new TEOTDRGraphFileTreeFileDeletedListener()
        {
            public void handleEvent(final TEOTDRGraphEvent event)
            {
                // 处理文件删除事件
                handleFileTreeFileDeletedEvent(event);
            }
        };
        
        // 将文件打开监听器加入到事件管理器中
        teOTDRGraphEventManager.addListener(this.fileOpenListener);
        
        // 将文件关闭监听器加入到事件管理器中
        teOTDRGraphEventManager.addListener(this.fileClosedListener);
        
        // 将文件删除监听器加入到事件管理器中
        teOTDRGraphEventManager.addListener(this.fileDeletedListener);
    }
    
    /**
     * 处理文件树上文件打开事件 <br>
     * 在图例表中增加当前文件，并刷新图例表
     * 
     * @param event 文件打开事件
     */
    private void handleFileTreeFileOpenedEvent(final TEOTDRGraphEvent event)
    {
        // 将监听到的事件向下转换为确切类型
        TEOTDRGraphFileTreeFileOpenedEvent theEvent = (TEOTDRGraphFileTreeFileOpenedEvent)event;
        
        // getFileName can throw TEOTDRGraphEventNotInitException; as it is the first call, neither
        // the table nor the selection changes and the failure is only logged.
        try
        {
            // 获取最新被打开的文件名
            String fileName = theEvent.getFileName();
            String classMethodName = "TEOTDRLegendPanel.handleFileTreeFileOpenedEvent() ";
            String logInfo = "处理文件树上打开文件事件. fileName: " + fileName;
            TECommonUtil.log(classMethodName, logInfo);
            // selectedFileName must be set before addLegend runs, because addLegend derives the
            // display name from this field rather than from its parameter.
            this.selectedFileName = fileName;
            // 设置表格选中文件
            this.legendTable.setSelectedFileName(this.selectedFileName);
            // 判断此文件是否已经被打开
            if (!this.hasFileOpened(this.selectedFileName))
            {
                // A path already listed is not added again, which keeps each full path in at most
                // one row; removeLegend relies on that when it stops at the first match. Reopening
                // such a file only refreshes the table so its text turns red as the new selection.
                this.addLegend(this.selectedFileName);
            }
            // 如果曾经打开过
            else
            {
                // 触发刷新事件
                this.legendTableModel.fireTableDataChanged();
            }
        }
        // 如果出现未获取事件信息异常
        catch (TEOTDRGraphEventNotInitException e)
        {
            // 写日志
            TEAppletLogMgr.error("TEOTDRLegendPanel.handleFileTreeFileOpenedEvent() fail!", e);
        }
    }
    
    /**
     * 判断当前文件是否已经被列在文件列表中 <br>
     * 
     * @param fileFullName 待判断文件路径名
     * @return boolean 是否已经被列在文件列表中
     */
    private boolean hasFileOpened(final String fileFullName)
    {
        // Linear scan of column 2 comparing full paths with equals, so two paths that differ only
        // in case count as different files.
        int len = this.legendTableModel.getRowCount();
        
        for (int i = 0; i < len; i++)
        {
            if (fileFullName.equals(this.legendTableModel.getValueAt(i, FILE_FULL_NAME_COLUMN)))
            {
                // 则说明已经打开了
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * 在图例表中增加文件信息<br>
     * 
     * @param fileName 待增加的文件路径名
     */
    private void addLegend(final String fileName)
    {
        // 决定当前文件的颜色
        Color color = this.teCommonUtil.getFileColor(fileName);
        String classMethodName = "TEOTDRLegendPanel.addLegend() ";
        String logInfo = "fileName: " + fileName + " color: " + color;
        TECommonUtil.log(classMethodName, logInfo);
        String showName = "";
        // indexOf returns -1 when the name does not contain "mid"; only then is the display name
        // fetched from getParamFromFileName under the key showName, passing whether the main frame
        // is the test-record view. A name containing "mid" anywhere, even inside a folder name, is
        // shown in full.
        if (0 > selectedFileName.indexOf("mid"))
        {
            showName =
                this.teCommonUtil.getParamFromFileName(this.selectedFileName, "showName",
                    this.isViewTestRecordView());
        }
        else
        {
            showName = this.selectedFileName;
        }
        
        // 构造文件信息
        Vector<Object> rowVector = new Vector<Object>();
        
        // Element order must match the column constants used by the renderer and the table: colour
        // at 0, display name at 1, full path at 2.
        rowVector.add(color);
        rowVector.add(showName);
        rowVector.add(fileName);
        
        // Adding to the data vector directly sends no change notification, so the
        // fireTableDataChanged below is what makes the new row appear.
        this.legendTableModel.getDataVector().add(rowVector);
        
        this.legendTableModel.fireTableDataChanged();
    }
    
    /**
     * 处理文件树上文件关闭事件 <br>
     * 从图例表中删除当前文件，并重新选择第一个文件
     * 
     * @param event 文件关闭事件
     */
    private void handleFileTreeFileClosedEvent(final TEOTDRGraphEvent event)
    {
        // 将监听到的事件向下转换为确切类型
        TEOTDRGraphFileTreeFileClosedEvent theEvent = (TEOTDRGraphFileTreeFileClosedEvent)event;
        
        // As in the opened handler, a failure from getFileName leaves the table and selection
        // untouched.
        try
        {
            // 获取被关闭的文件名
            String fileName = theEvent.getFileName();
            String classMethodName = "TEOTDRLegendPanel.handleFileTreeFileClosedEvent() ";
            String logInfo = "处理从文件树上关闭文件事件. fileName: " + fileName;
            TECommonUtil.log(classMethodName, logInfo);
            
            // 从表中删除被关闭的文件信息
            this.removeLegend(fileName);
            
            // 如果关闭的是选中的文件
            if (fileName.equals(this.selectedFileName))
            {
                // 清空选择的文件
                this.selectedFileName = null;
                
                // 清空表格选中文件
                this.legendTable.setSelectedFileName(null);
            }
            
            //删除文件后，选择第一个文件
            if (this.legendTable.getRowCount() > 0)
            {
                // Unlike the deleted handler, this reselects row 0 whenever rows remain, even if
                // the closed file was not the selection. Example: rows A, B, C with B selected;
                // closing C removes C, then A becomes the selection and a selection event is fired
                // for A.
                String fileNameNew = (String)this.legendTableModel.getValueAt(0, FILE_FULL_NAME_COLUMN);
                this.selectedFileName = fileNameNew;
                
                // 选中图例
                this.legendTable.setSelectedFileName(fileNameNew);
                
                // 触发图例选择事件
                this.legendTable.fireLegendMakeFileSelectedEvent(fileNameNew);
            }
        }
        // 如果出现未获取事件信息异常
        catch (TEOTDRGraphEventNotInitException e)
        {
            // 写日志
            TEAppletLogMgr.error("TEOTDRLegendPanel.handleFileTreeFileClosedEvent() fail!", e);
        }
    }
    
    /**
     * 从图例表中删除文件信息<br>
     * 
     * @param fileFullName 待删除的文件路径名
     */
    private void removeLegend(final String fileFullName)
    {
        String fileName = null;
        
        int len = this.legendTableModel.getRowCount();
        
        // Stops after the first removal: removeRow shifts later rows up while len keeps the old
        // count, so continuing would skip a row and read past the end. One removal is enough
        // because the opened handler never adds a duplicate path.
        for (int i = 0; i < len; i++)
        {
            fileName = (String)this.legendTableModel.getValueAt(i, FILE_FULL_NAME_COLUMN);
            // Calling equals on the argument means a null argument throws NullPointerException
            // once the table has rows, while a row holding a null path simply does not match.
            if (fileFullName.equals(fileName))
            {
                // 则删除此行
                this.legendTableModel.removeRow(i);
                
                // 则触发表格内容刷新事件
                this.legendTableModel.fireTableDataChanged();
                
                // 此表格中应该只有一个该文件名对应的信息
                break;
            }
        }
    }
    
    /**
     * 处理删除文件事件 <br>
     * @param event
     *            文件删除事件
     */
    private void handleFileTreeFileDeletedEvent(final TEOTDRGraphEvent event)
    {
        // Logged before the cast and the try, so this line is written even when reading the list
        // fails.
        String classMethodName = "TEOTDRLegendPanel.handleFileTreeFileDeletedEvent() ";
        String logInfo = "处理删除文件事件.";
        TECommonUtil.log(classMethodName, logInfo);
        
        // 将监听到的事件向下转换为确切类型
        TEOTDRGraphFileTreeFileDeletedEvent theEvent = (TEOTDRGraphFileTreeFileDeletedEvent)event;
        
        // The list is read before any removal, so if this throws no row is removed and the
        // selection stays as it was.
        try
        {
            // 获取被删除的文件名列表
            List<String> fileNameList = theEvent.getFileNameList();
            
            // Each deleted path is removed in turn; paths not in the table are skipped by
            // removeLegend, and if the selected path is among them the selection is cleared here
            // and in the table.
            for (String fileName : fileNameList)
            {
                // 从表中删除被删除的文件信息
                this.removeLegend(fileName);
                
                // 如果删除的是选中的文件
                if (fileName.equals(this.selectedFileName))
                {
                    // 清空选择的文件
                    this.selectedFileName = null;
                    
                    // 清空表格选中文件
                    this.legendTable.setSelectedFileName(null);
                }
            }
            
            // Row 0 is chosen only when the selection was cleared, unlike the closed handler.
            // Example: rows A, B, C with B selected; deleting [C] keeps B and fires nothing, while
            // deleting [B, C] leaves only A, which becomes selected and announced.
            if (null == this.selectedFileName)
            {
                if (this.legendTable.getRowCount() > 0)
                {
                    String fileNameNew =
                        (String)this.legendTableModel.getValueAt(0, FILE_FULL_NAME_COLUMN);
                    this.selectedFileName = fileNameNew;
                    
                    // 选中图例
                    this.legendTable.setSelectedFileName(fileNameNew);
                    
                    // 触发图例选择事件
                    this.legendTable.fireLegendMakeFileSelectedEvent(fileNameNew);
                }
            }
        }
        // 如果出现未获取事件信息异常
        catch (TEOTDRGraphEventNotInitException e)
        {
            // 写日志
            TEAppletLogMgr.error("TEOTDRLegendPanel.handleFileTreeFileDeletedEvent() fail!", e);
        }
    }
    
    /**
     * 是不是查看测试记录界面<br>
     * @return boolean
     */
    private boolean isViewTestRecordView()
    {
        // Looks up the module registered as mainframemodule; a null result fails instanceof and
        // yields false.
        TEOTDRGraphModule module =
            this.teOTDRGraphModuleMgr.getModuleByModuleName("mainframemodule");
        
        return (module instanceof TEOTDRGraphViewTestRecordView);
    }
    
}
