/*
 * Shows a legend view above a read-only, two-column table of trace parameters for one selected
 * file. The constructor builds the table model, the table and the layout, registers four event
 * listeners with the event manager, and then registers the panel with the module manager.
 * File-opened and legend-selection events store the file name and refill the value column from
 * that file's trace info. File-closed and file-deleted events empty the column only when they name
 * the file on show. The handlers share the selectedFileName field, and refreshTable reads it, so
 * each handler sets or clears it before touching the table.
 */
package com.huawei.nglct.otdr.appletgraph.param;

import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphViewTestRecordView;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceInfo;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceParamsInfo;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTable;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventNotInitException;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedListener;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileSelectedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphLegendMakeFileSelectedListener;
import com.huawei.nglct.otdr.appletgraph.legend.TEOTDRLegendPanel;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphLegendInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * This module used to display trace params
 * <p>
 * TEOTDRParamPanel
 * 
 */
public class TEOTDRParamPanel extends JPanel implements TEOTDRGraphLegendInterface,
        TEOTDRGraphModule {
    /**
     * serialVersionUID of this class
     */
    private static final long serialVersionUID = 1L;
    
    /**
     *  文件名所在行号
     */
    protected static final int FILE_NAME_ROW = 0;
    
    /**
     *  供应商名称所在行号
     */
    protected static final int SUPPLIER_NAME_ROW = 1;
    
    /**
     *  注释所在行号
     */
    protected static final int COMMENT_ROW = 2;
    
    /**
     *  日期时间戳所在行号
     */
    protected static final int DATE_TIMESTAMP_ROW = 3;
    
    /**
     *  光纤终结点阈值所在行号
     */
    protected static final int END_OF_FIBER_THRESHOLD_ROW = 4;
    
    /**
     *  监控类型所在行号
     */
    protected static final int MONITOR_TYPE_ROW = 5;
    
    /**
     *  过滤方法所在行号
     */
    protected static final int FILTER_METHOD_ROW = 6;
    
    /**
     *  损耗阈值所在行号
     */
    protected static final int LOSS_THRESHOLD_ROW = 7;
    
    /**
     *  测量范围距离所在行号
     */
    protected static final int MEASURE_RANGE_DISTANCE_ROW = 8;
    
    /**
     *  测试光功率所在行号
     */
    protected static final int TEST_OPTICAL_POWER_ROW = 9;
    
     /**
     *  码类型所在行号
     */
    protected static final int CODE_TYPE_ROW = 10;
    
    /**
     *  脉冲宽度所在行号
     */
    protected static final int PULSE_WIDTHS_USED_ROW = 11;
    
    /**
     *  反射阈值所在行号
     */
    protected static final int REFLECTANCE_THRESHOLD_ROW = 12;
    
    /**
     *  采样频率所在行号
     */
    protected static final int SAMPLE_RATE_ROW = 13;
    
    /**
     *  波长所在行号
     */
    protected static final int WAVE_LENGTH_ROW = 14;

    /**
     *  采样次数所在行号
     */
    protected static final int SAMPLE_TIMES_ROW = 15;
    
    /**
     * Prefix of a resource key: convertNumberOfCodeBits appends the code-bit count to it, so a
     * count of 1 looks up "NUMBER_OF_CODE_BITS_CONVERT_1".
     */
    protected static final String NUMBER_OF_CODE_BITS_CONVERT = "NUMBER_OF_CODE_BITS_CONVERT_";
    /**
     * convertCodeType compares against this text: exactly "1" picks the single label, and any
     * other non-empty value picks the gray label.
     */
    protected static final String NUMBER_OF_CODE_BITS_SINGLE = "1";
    /**
     * Resource keys for the two code-type labels returned by convertCodeType.
     */
    protected static final String CODE_TYPE_SINGLE = "CODE_TYPE_SINGLE";
    protected static final String CODE_TYPE_GRAY = "CODE_TYPE_GRAY";
    
    /**
     * The resource file path is built from the language reported by TESystemMgr and the platform
     * file separator. Being static, it is resolved once at class load and shared by all instances,
     * before the instance field initializers below read their labels from it.
     */
    private static TEMarineResourceUtil resUtil = TEMarineResourceUtil
                    .getInstance("res" + File.separator
                    + "stringresource_"
                    + TESystemMgr.getInstance().getLanguage()
                    + ".ini");
    /**
     * 文件打开事件监听器
     */
    private transient TEOTDRGraphFileTreeFileOpenedListener fileOpenListener = null;
    
    
    /**
     * 由图例模块发起的文件选择事件监听器
     */
    private transient TEOTDRGraphLegendMakeFileSelectedListener fileSelectedListener = null;
    
    
    /**
     * 文件关闭事件监听器
     */
    private transient TEOTDRGraphFileTreeFileClosedListener fileClosedListener = null;
    
    
    /**
     * 文件删除事件监听器
     */
    private transient TEOTDRGraphFileTreeFileDeletedListener fileDeletedListener = null;
    
    /**
     * 该测试参数界面显示的文件名
     */
    private String selectedFileName = null;
    
    /**
     * 参数表格
     */
    private InmTable paramTable = null;

    /**
     * 表格模型
     */
    private DefaultTableModel paramTableModel = null;
    
    /**
     * The pattern always gives three decimals: 1550 becomes "1550.000" and 65.5 becomes "65.500".
     * refreshTable uses it for the reflectance threshold and the wavelength.
     */
    DecimalFormat doubleFormatter = new DecimalFormat("0.000");

    /**
     * 表头名称
     */
    private Object[] paramTableHandName = { resUtil.getString("TEST_PARAM_NAME"),
            resUtil.getString("TEST_PARAM_VALUE")};

    /**
     * 表行名称
     */
    private Object[][] paramTableRowName = { { resUtil.getString("fileName"), "" },
            { resUtil.getString("supplierName"), "" },
            { resUtil.getString("comment"), "" },
            { resUtil.getString("dateTimeStamp"), "" },
            { resUtil.getString("endOfFiberThreshold"), "" },
            { resUtil.getString("monitorType"), "" }, 
            { resUtil.getString("filterMethod"), "" }, 
            { resUtil.getString("lossThreshold"), "" },
            { resUtil.getString("measureRangeDistance"), "" },
            { resUtil.getString("testOpticalPower"), "" },
            { resUtil.getString("codeType"), "" },
            { resUtil.getString("pulseWidthsUsed"), "" },
            { resUtil.getString("reflectanceThreshold"), "" },
            { resUtil.getString("sampleRate"), "" },
            { resUtil.getString("waveLength"), "" },
            { resUtil.getString("sampleTimes"), "" } };
    
    /**
     * 模块管理器
     */
    protected transient TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    /**
     * 事件管理器
     */
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;

    /**
     * 工具类
     */
    protected TECommonUtil teCommonUtil = null;
    
    /**
     * 构造函数
     * @param teOTDRGraphModuleMgr - 模块管理器
     * @param teOTDRGraphEventManager - 事件管理器
     * @param teCommonUtil - 工具类
     */
    public TEOTDRParamPanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
    		TEOTDRGraphEventManager teOTDRGraphEventManager,
    		TECommonUtil teCommonUtil) {
    	// These three fields must be set before the init calls below, because jbInit hands them to
    	// the legend panel and initListener uses the event manager.
    	this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
    	this.teOTDRGraphEventManager = teOTDRGraphEventManager;
    	this.teCommonUtil = teCommonUtil;
    	
    	// The order matters: the table is built from the model, jbInit puts the already-built
    	// table into the layout, and the listeners and module registration come last, once the
    	// table they update exists.
    	initModel();
        initTable();
        jbInit();

        // 增加文件相关事件监听器
        initListener();
        
        // 注册本模块
        this.registerModule();
    }
    
    /**
     * 初始化表格模型
     */
    private void initModel() {
        // 生成表模型
        paramTableModel = new DefaultTableModel(
                paramTableRowName, paramTableHandName) {
            /** 
             * @param row 要编辑的单元格的行索引。
             * @param column 要编辑的单元格的列索引。
             * @return 始终为 false，表格不可编辑。
             */

            public boolean isCellEditable(int row, int column) {
                // Every cell is read-only for the user. Values change only through setValueAt in
                // refreshTable and clearTable.
                return false;
            }
            

            private static final long serialVersionUID = 1L;
        };
    }
    
    /**
     * 初始化表格
     */
    private void initTable() {
        // 根据表模型生成表对象
        paramTable = new InmTable(paramTableModel);
        // A white background for the table itself.
        paramTable.setBackground(Color.WHITE);
    }
		
    
    /**
     * Here it is used for Component of windows of Init work
     *  
     */
    private void jbInit() {
        // 设置布局为边界布局
        this.setLayout(new BorderLayout());
        
        // 初始化图例面板
        Border border = BorderFactory.createEtchedBorder(Color.white, new Color(
                148, 145, 140));
        // Legend area border, with a localized title read from the resource file.
        TitledBorder upBorder = new TitledBorder(border,
        		resUtil.getString("LEGEND_TABLE_NAME"));
        // The legend panel gets the same module manager, event manager and utility, so it posts to
        // and hears from the same event manager as this panel.
        TEOTDRLegendPanel legendpanel = new TEOTDRLegendPanel(teOTDRGraphModuleMgr,
        		teOTDRGraphEventManager,
        		teCommonUtil);
        // 添加滚动条
        JScrollPane upPanel = new JScrollPane();
        // The legend panel is the view of a scroll pane, which is placed in the north slot.
        upPanel.getViewport().add(legendpanel);


        // The titled etched border goes on the scroll pane, not on the legend panel inside it.
        upPanel.setBorder(upBorder);
        
        // 将图例面板添加到北方布局位置
        this.add(upPanel, BorderLayout.NORTH);

        // 初始化参数面板
        border = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));

        // Parameter area border, built like the legend border but with its own localized title.
        TitledBorder downBorder = new TitledBorder(border,
        		resUtil.getString("TEST_PARAM_TABLE_NAME"));
        
        // The nesting is: an outer scroll pane holding bottomPanel, which holds an inner scroll
        // pane with the table. The outer pane takes the center slot of this panel.
        JScrollPane bottomPane = new JScrollPane();
        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BorderLayout());
      //设定大小 
        bottomPanel.setPreferredSize(new Dimension(170, 100));
        // Preferred, minimum and maximum are all 170 by 100, so the outer scroll pane sizes its
        // view by this fixed size.
        bottomPanel.setMinimumSize(new Dimension(170, 100));
        // Pins the maximum to the same 170 by 100 as the preferred and minimum sizes.
        bottomPanel.setMaximumSize(new Dimension(170, 100));
        // 添加滚动条
        JScrollPane scrollPane =new JScrollPane();
        // The inner scroll pane scrolls the table's rows within the fixed-size bottomPanel.
        scrollPane.getViewport().add(paramTable);

        // 将参数表格放到参数面板
        bottomPanel.add(scrollPane, BorderLayout.CENTER);

        // 将参数面板放到滚动面板
        bottomPane.getViewport().add(bottomPanel);
        
        //设置滚动面板的边框
        bottomPane.setBorder(downBorder);
        
        // 将参数面板放到滚动面板放到中央布局位置
        this.add(bottomPane, BorderLayout.CENTER);
    }
    
    /**
     * 初始化监听器
     */
    private void initListener() {
        // 初始化文件打开事件监听器
        fileOpenListener = new TEOTDRGraphFileTreeFileOpenedListener() {

            // Forwards to handleFileTreeFileOpenedEvent, which stores the name and refreshes the
            // table.
            public void handleEvent(TEOTDRGraphEvent event) {
                // 处理文件打开事件
                handleFileTreeFileOpenedEvent(event);
            }

        };
        
        // 初始化图例制作文件选择事件监听器
        fileSelectedListener = new TEOTDRGraphLegendMakeFileSelectedListener() {

            // Handles a file picked in the legend the same way as an opened file: store the name,
            // then refresh.
            public void handleEvent(TEOTDRGraphEvent event) {
            	handleLegendMakeFileSelectedEvent(event);
            }

        };
        
        // 初始化文件关闭监听器
        fileClosedListener = new TEOTDRGraphFileTreeFileClosedListener() {

            // Forwards to handleFileTreeFileClosedEvent, which clears the table only for the file
            // on show.
            public void handleEvent(TEOTDRGraphEvent event) {
            	handleFileTreeFileClosedEvent(event);
            }

        };
        
        // 初始化文件删除监听器
        fileDeletedListener = new TEOTDRGraphFileTreeFileDeletedListener() {

            // Forwards to handleFileTreeFileDeletedEvent, which checks the selected file against a
            // list of names.
            public void handleEvent(TEOTDRGraphEvent event) {
            	handleFileTreeFileDeletedEvent(event);
            }

        };
        
        // 将监听器注册进事件管理器
        teOTDRGraphEventManager.addListener(fileOpenListener);
        // Each listener is registered separately, one for each event type it handles.
        teOTDRGraphEventManager.addListener(fileSelectedListener);
        teOTDRGraphEventManager.addListener(fileClosedListener);
        teOTDRGraphEventManager.addListener(fileDeletedListener);
    }

    /**
	 * 处理文件树文件打开事件
	 * 
	 * @param event - 文件打开事件
	 */
	private void handleFileTreeFileOpenedEvent(final TEOTDRGraphEvent event) {
		// The cast relies on the event manager passing this handler only file-opened events, the
		// type its listener stands for.
		TEOTDRGraphFileTreeFileOpenedEvent theEvent = (TEOTDRGraphFileTreeFileOpenedEvent)event;
		// If getFileName throws TEOTDRGraphEventNotInitException, the error is logged, and
		// selectedFileName and the table keep their previous state.
		try {
			String fileName = theEvent.getFileName();
			String classMethodName = "TEOTDRParamPanel.handleFileTreeFileOpenedEvent()";
			String logInfo = "处理文件树上文件开关闭事件 fileName: " + fileName;
			TECommonUtil.log(classMethodName, logInfo);

			// Set before refreshTable, since refreshTable reads selectedFileName to find the trace
			// info.
			selectedFileName = fileName;
			this.refreshTable();
		} catch(TEOTDRGraphEventNotInitException e) {
			TEAppletLogMgr.error("TEOTDRParamPanel.handleFileTreeFileOpenedEvent() fail!", e);
		}
	}
	
	/**
	 * 处理图例上由用户发起的文件选择事件
	 * 
	 * @param event - 文件选择事件
	 */
	private void handleLegendMakeFileSelectedEvent(final TEOTDRGraphEvent event) {
		// Same flow as the opened-event handler, but for a file chosen in the legend.
		TEOTDRGraphLegendMakeFileSelectedEvent theEvent 
			= (TEOTDRGraphLegendMakeFileSelectedEvent)event;
		try {
			String fileName = theEvent.getFileName();
			String classMethodName = "TEOTDRParamPanel.handleLegendMakeFileSelectedEvent()";
			String logInfo = "处理图例上文件选择事件 fileName: " + fileName;
			TECommonUtil.log(classMethodName, logInfo);

			// Whichever event came last decides the file on show.
			selectedFileName = fileName;
			this.refreshTable();
		} catch(TEOTDRGraphEventNotInitException e) {
			TEAppletLogMgr.error("TEOTDRParamPanel.handleLegendMakeFileSelectedEvent() fail!", e);
		}
	}

	/**
	 * 处理文件树上文件关闭事件
	 * 
	 * @param event - 文件关闭事件
	 */
	private void handleFileTreeFileClosedEvent(final TEOTDRGraphEvent event) {
		TEOTDRGraphFileTreeFileClosedEvent theEvent = (TEOTDRGraphFileTreeFileClosedEvent)event;
		try {
			String fileName = theEvent.getFileName();
			String classMethodName = "TEOTDRParamPanel.handleFileTreeFileClosedEvent()";
			String logInfo = "处理文件树上关闭文件事件 fileName: " + fileName;
			TECommonUtil.log(classMethodName, logInfo);

			// The null check covers the case where no file is shown. Closing any file other than
			// the shown one leaves the table as it is.
			if(null != selectedFileName && selectedFileName.equals(fileName)) {
				selectedFileName = null;
				this.clearTable();
			}
		} catch(TEOTDRGraphEventNotInitException e) {
			TEAppletLogMgr.error("TEOTDRParamPanel.handleFileTreeFileClosedEvent() fail!", e);
		}
	}

	/**
	 * 处理文件树上文件删除事件
	 * 
	 * @param event - 文件删除事件
	 */
	private void handleFileTreeFileDeletedEvent(final TEOTDRGraphEvent event) {
		TEOTDRGraphFileTreeFileDeletedEvent theEvent 
			= (TEOTDRGraphFileTreeFileDeletedEvent)event;
		try {
			// A single delete event can carry several names, so membership is tested rather than
			// equality.
			List<String> fileNameList = theEvent.getFileNameList();
			String classMethodName = "TEOTDRParamPanel.handleFileTreeFileDeletedEvent()";
			String logInfo = "处理文件树上删除文件事件 fileNameList: " + fileNameList;
			TECommonUtil.log(classMethodName, logInfo);
			
			// With no file shown, selectedFileName is null, and contains then looks for a null
			// element, so a list of plain names leaves the table unchanged.
			if(fileNameList.contains(selectedFileName)) {
				selectedFileName = null;
				this.clearTable();
			}
		} catch(TEOTDRGraphEventNotInitException e) {
			TEAppletLogMgr.error("TEOTDRParamPanel.handleFileTreeFileDeletedEvent() fail!", e);
		}
	}
	
	/**
	 * 刷新参数表格
	 */
	private void refreshTable() {
		String classMethodName = "TEOTDRParamPanel.refreshTable()";
		String logInfo = "刷新参数表格 ";
		TECommonUtil.log(classMethodName, logInfo);
		
		// Precondition: selectedFileName is non-null, and teCommonUtil holds trace info with
		// parameters for it. There are no null checks before the getters below.
		TEOTDRGraphTraceInfo traceInfo = teCommonUtil.getTraceInfo(selectedFileName);
		TEOTDRGraphTraceParamsInfo traceParamsInfo = traceInfo.getTraceParamsInfo();
		String showName = "";
		// Names without the substring "mid" are turned into a display name through
		// getParamFromFileName with the "showName" key and the record-view flag. A name such as
		// "a_mid_b" contains "mid" at index 2, so it is shown unchanged.
		if(0 > selectedFileName.indexOf("mid")) {
			showName = teCommonUtil.getParamFromFileName(selectedFileName, "showName", isViewTestRecordView());
		} else {
			showName = selectedFileName;
		}
		String supplierName = traceParamsInfo.getSupplierName();
		String comment = traceParamsInfo.getComment();
		String dateTimeStamp = traceParamsInfo.getDateTimeStamp();
		String endOfFiberThreshold = String.valueOf(traceParamsInfo.getEndOfFiberThreshold());
		String monitorType = traceParamsInfo.getMonitorType();
		String filterMethod = traceParamsInfo.getFilterMethod();
		String lossThreshold = String.valueOf(traceParamsInfo.getLossThreshold());
		String measureRangeDistance = String.valueOf(traceParamsInfo.getMeasureRangeDistance());
		String monitorOpticalPower = String.valueOf(traceParamsInfo.getMonitorOpticalPower());
		String numberOfCodeBits = String.valueOf(traceParamsInfo.getNumberOfCodeBits());
		// The raw count is replaced by localized text from the prefixed resource key; for example,
		// 4 looks up "NUMBER_OF_CODE_BITS_CONVERT_4".
		numberOfCodeBits = convertNumberOfCodeBits(numberOfCodeBits);
		String pulseWidthsUsed = String.valueOf(traceParamsInfo.getPulseWidthsUsed());
        // 脉冲宽度除以1000后取整显示
		double pulseWidth = Double.parseDouble(pulseWidthsUsed);
        // Divides by 1000 and truncates toward zero through the int cast: 10000 gives "10", 2500
        // gives "2" and 999 gives "0". The value must parse as a number, or parseDouble throws.
        pulseWidthsUsed = String.valueOf(((int) (pulseWidth / 1000)));
		// Formatted to three decimals. A minus sign is added when written to the table, so 65.5 is
		// shown as "-65.500".
		String reflectanceThreshold = String.valueOf(doubleFormatter.format(traceParamsInfo.getReflectanceThreshold()));
		String sampleRate = String.valueOf(traceParamsInfo.getSampleRate());
        // Formatted to three decimals, so 1310 is shown as "1310.000".
        String waveLength = String.valueOf(doubleFormatter.format(traceParamsInfo.getWaveLength()));
        // The sample-times row shows the number of averages.
        String sampleTimes = String.valueOf(traceParamsInfo.getNumberOfAverages());
		
        // 设置表格参数
		paramTableModel.setValueAt(showName, FILE_NAME_ROW, 1);
		// Every value goes to column 1. Column 0 keeps the localized label set when the model was
		// created, in the order the row constants follow.
		paramTableModel.setValueAt(supplierName, SUPPLIER_NAME_ROW, 1);
		paramTableModel.setValueAt(comment, COMMENT_ROW, 1);
		paramTableModel.setValueAt(dateTimeStamp, DATE_TIMESTAMP_ROW, 1);
		paramTableModel.setValueAt(endOfFiberThreshold, END_OF_FIBER_THRESHOLD_ROW, 1);
		paramTableModel.setValueAt(monitorType, MONITOR_TYPE_ROW, 1);
		paramTableModel.setValueAt(filterMethod, FILTER_METHOD_ROW, 1);
		paramTableModel.setValueAt(lossThreshold, LOSS_THRESHOLD_ROW, 1);
		paramTableModel.setValueAt(measureRangeDistance, MEASURE_RANGE_DISTANCE_ROW, 1);
		// When the power text equals this exact literal, ignoring case, the cell shows "/" instead
		// of the number.
		if (monitorOpticalPower.equalsIgnoreCase("2.14748368E8"))
		{
			monitorOpticalPower = "/";
		}
		paramTableModel.setValueAt(monitorOpticalPower, TEST_OPTICAL_POWER_ROW, 1);
		paramTableModel.setValueAt(numberOfCodeBits, CODE_TYPE_ROW, 1);
		paramTableModel.setValueAt(pulseWidthsUsed, PULSE_WIDTHS_USED_ROW, 1);
		// The sign is added here, not in the formatted value.
		paramTableModel.setValueAt("-" + reflectanceThreshold, REFLECTANCE_THRESHOLD_ROW, 1);
		paramTableModel.setValueAt(sampleRate, SAMPLE_RATE_ROW, 1);
		paramTableModel.setValueAt(waveLength, WAVE_LENGTH_ROW, 1);
		paramTableModel.setValueAt(sampleTimes, SAMPLE_TIMES_ROW, 1);
			
		// DefaultTableModel already fires a per-cell event on each setValueAt. This final call
		// tells listeners the whole table changed.
		paramTableModel.fireTableDataChanged();
	}

	/**
	 * Get the string by trying to Code of NumberOfCodeBits
	 * @param numberOfCodeBits
	 * @return String
	 */
	private String convertNumberOfCodeBits(final String numberOfCodeBits) {
		// Null or empty input gives an empty string. Any other value is appended to the prefix and
		// looked up as a resource key.
		if (null == numberOfCodeBits || "".equals(numberOfCodeBits)) 
		{
			return "";
		} 
		else
		{
			return resUtil.getString(NUMBER_OF_CODE_BITS_CONVERT + numberOfCodeBits);
		}
	}
	
	/**
	 * Get the display string of CodeType 
	 *  
	 * @param numberOfCodeBits
	 * @return String 
	 */
	private String convertCodeType(final String numberOfCodeBits) {
		// Null or empty gives "". The text "1" maps to the single label, and any other value, such
		// as "4", maps to the gray label.
		if (null == numberOfCodeBits || "".equals(numberOfCodeBits)) 
		{
			return "";
		} 
		else
		{
			if(NUMBER_OF_CODE_BITS_SINGLE.equals(numberOfCodeBits))
			{
				return resUtil.getString(CODE_TYPE_SINGLE);
			}
			else
			{
				return resUtil.getString(CODE_TYPE_GRAY);
			}
		}
	}
	
	/**
	 * 清空表格
	 */
	private void clearTable() {
		String classMethodName = "TEOTDRParamPanel.clearTable()";
		String logInfo = "清空表格 ";
		TECommonUtil.log(classMethodName, logInfo);
		
		// Only the value column is set to null, row by row, so the labels in column 0 stay
		// visible.
		int len = paramTableModel.getRowCount();
		for(int i = 0; i < len; i++) {
			paramTableModel.setValueAt(null, i, 1);
		}
		
		// One whole-table notification after all the per-cell updates.
		paramTableModel.fireTableDataChanged();
	}

	/**
	 * 获取交互器，本模块充当自己的交互器
	 * 
	 * @return 本模块
	 */
	public TEOTDRGraphInteractor getInteractor() {
		// The panel acts as its own interactor, since it implements TEOTDRGraphLegendInterface.
		return this;
	}
	
	/**
	 * 向模块管理器注册本模块
	 */
	public final void registerModule() {
		// Module-manager lookups under the name "legendmodule" return this panel. This is called
		// from the constructor, so the manager sees the panel as soon as it is built.
		teOTDRGraphModuleMgr.registerModule("legendmodule", this);
	}
	
	/**
     * 获取参数表格
     * 
     * @return 参数表格
     */
    public Component getParamTable() {
    	// Gives callers the parameter table, typed only as a Component.
    	return this.paramTable;
    }

	/**
	 * {@inheritDoc}
	 */
	public void destroy() {
		
	}
	
	/**
	 * 判断主界面是否为查看历史测试记录界面
	 * @return - 指示是否为查看历史测试记录界面
	 */
	private boolean isViewTestRecordView() {
        // Looks up the main frame module by the name "mainframemodule". instanceof is false for
        // null, so a missing module counts as not being the record view. refreshTable passes the
        // result to getParamFromFileName.
        TEOTDRGraphModule module = teOTDRGraphModuleMgr
                .getModuleByModuleName("mainframemodule");
        return module instanceof TEOTDRGraphViewTestRecordView;
    }
}
