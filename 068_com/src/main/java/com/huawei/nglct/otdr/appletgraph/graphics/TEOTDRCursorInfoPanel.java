/*
 * Displays and edits the positions of two OTDR trace cursors, A and B, together with their gains,
 * their distance apart and the slope between them. Positions and gains arrive as integers in
 * thousandths, are shown as kilometres and dB with three decimals, and typed kilometres are
 * converted back to thousandths before going to the graph interactor. Data flows in through the
 * drag-pole listener registered with the event manager, which resets the field ranges and calls
 * setCursorInfo. Data flows out when Enter or the tick button calls submitTextFiledInput, while
 * the cross button restores the text saved by the last setCursorInfo.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButtonGroup;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmDoubleTextField;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventNotInitException;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphDragPoleMovedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphGraphDragPoleMovedListener;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * 右键绘制A B游标时使用的面板
 * 
 */
public class TEOTDRCursorInfoPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    /**游标"A: "*/
    private static final String CURSORAStr = "A: ";
    
    /**游标"B: "*/
    private static final String CURSORBStr = "B: ";
    
    /**游标"|A-B|: "*/
    private static final String CURSORDIF = "|A-B|: ";
    
    /**长度单位*/
    private static final String LEN_UNIT = "km, ";
    
    /**增益单位*/
    private static final String GAIN_UNIT = "dB";
 
    /**斜率单位*/
    private static final String SLOP_UNIT = "dB/km";
 
    /**游标文字宽*/
    private static final int CURSORLBL_WID = 250;
    
    /**斜率文字宽*/
    private static final int SLOPELBL_WID = 450;
    
    /**TextField宽*/
    private static final int TEXTFILD_WID = 110;
    
    /**标签高*/
    private static final int LABEL_HIGHT = 12;
    
    /**图形模块接口*/
    private TEOTDRGraphGraphInterface chartInterface = null;
    
    /**
     * Created in initButton, which jbInit runs before adding it to the layout, so it is non-null
     * once the constructor returns.
     */
    private InmDoubleTextField textFieldA = null;
    
    /**
     * Replaced in initButton by a field with range 0 to Double.MAX_VALUE, so the limits given here
     * never reach the screen.
     */
    private InmDoubleTextField textFieldB = new InmDoubleTextField(0.0, 9000.0, 3);
    
    private CursorButton submitButtonA = null;
    
    private CursorButton cancelButtonA = null;
    
    private CursorButton submitButtonB = null;
    
    private CursorButton cancelButtonB = null;
    
    /**
     * Holds the gain text placed right after field A, for example "km, -3.210dB", so the unit of
     * the field's value reads from the label that follows it.
     */
    private JLabel aGainLabel;
    
    private JLabel bGainLabel;
    
    /**
     * Shows distance, gain difference and, when the distance is non-zero, the slope, for example
     * "10.0km, 3.0dB, 0.300dB/km".
     */
    private JLabel slopeLabel;
    
    /**
     * Every value shown in thousandths passes through this, giving exactly three decimals, so
     * 12345 thousandths displays as "12.345".
     */
    DecimalFormat doubleFormatter = new DecimalFormat("0.000");

    /**默认宽*/
    public static final int DefaultWidth = 60;
    
    /**默认高*/
    public static final int DefaultHeight = 26;
    
    /**确认按钮文字*/
    private static final String submitStr = "\u221a";
    
    /**取消按钮文字*/
    private static final String cancelStr = "\u00d7";
    
    /**记录原来值，进行取消时使用*/
    private String[] cursorValue = new String[2];
    
    /**游标拖动监听*/
    private GraphDragPole graphDragPole;
    
    //模块管理类
    protected transient TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;
    
    //事件管理类
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;
    
    /**构造函数*/
    public TEOTDRCursorInfoPanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr, TEOTDRGraphEventManager teOTDRGraphEventManager)
    {
    	this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
      	this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.chartInterface = teOTDRGraphModuleMgr.getGraphInteractor();
    	// jbInit runs before initListener so that all fields and labels exist before any drag
    	// event can reach setCursorInfo.
    	jbInit();
        initListener();
    }

    /**
     * 初始化
     */
    private void jbInit()
    {
        // Fields, labels and buttons must exist before the layout code below adds them, or null
        // components would be added.
        initButton();
        this.setLayout(new BorderLayout());
        
        JPanel contentPane = new JPanel();
        contentPane.setLayout(new GridBagLayout());
        // 加标签a
        contentPane.add(new JLabel(CURSORAStr), new GridBagConstraints(0, 0, 2, 2, 1.0, 0.0,
                                                                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                       new Insets(15, 10, 15, 2), 0, 0));

        // 加输入框A
        contentPane.add(textFieldA, new GridBagConstraints(2, 0, 2, 2, 1.0, 0.0, GridBagConstraints.WEST,
                                                           GridBagConstraints.NONE, new Insets(10, 2, 10, 0), 0, 0));
        // The tick and cross buttons share one column, the tick in row 0 and the cross in row 1,
        // beside the two-row-tall field.
        contentPane.add(submitButtonA, new GridBagConstraints(4, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                                                           GridBagConstraints.NONE, new Insets(10, 0, 0, 2), 0, 0));

        contentPane.add(cancelButtonA, new GridBagConstraints(4, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 10, 2), 0, 0));

        // 加标签单位
        contentPane.add(aGainLabel, new GridBagConstraints(5, 0, 2, 2, 1.0, 0.0, GridBagConstraints.WEST,
                                                         GridBagConstraints.NONE, new Insets(10, 4, 10, 10), 0, 0));
        
        // 加标签B
        contentPane.add(new JLabel(CURSORBStr), new GridBagConstraints(7, 0, 2, 2, 1.0, 0.0,
                                                                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                       new Insets(5, 10, 5, 4), 0, 0));
        // 加输入框B
        contentPane.add(textFieldB, new GridBagConstraints(9, 0, 2, 2, 1.0, 0.0, GridBagConstraints.WEST,
                                                                 GridBagConstraints.NONE, new Insets(5, 2, 5, 0), 0, 0));

        contentPane.add(submitButtonB, new GridBagConstraints(11, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                                                           GridBagConstraints.NONE, new Insets(10, 0, 0, 2), 0, 0));

        contentPane.add(cancelButtonB, new GridBagConstraints(11, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 10, 2), 0, 0));

        // 加标签单位
        contentPane.add(bGainLabel, new GridBagConstraints(12, 0, 2, 2, 1.0, 0.0, GridBagConstraints.WEST,
                                                         GridBagConstraints.NONE, new Insets(5, 2, 5, 10), 0, 0));
        
        // 加标签
        contentPane.add(new JLabel(CURSORDIF), new GridBagConstraints(14, 0, 2, 2, 1.0, 0.0,
                                                                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                       new Insets(5, 10, 5, 4), 0, 0));
        
        // 加斜率
        contentPane.add(slopeLabel, new GridBagConstraints(16, 0, 2, 2, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));

        // Placed WEST so the row keeps its preferred width and stays at the left edge instead of
        // stretching.
        add(contentPane, BorderLayout.WEST);
    }

    /**
     * 初始化按钮
     */
    private void initButton()
    {
        this.textFieldA = new InmDoubleTextField(0, Double.MAX_VALUE, 3);
        this.textFieldA.setVisible(false);
        this.textFieldA.setSize(TEXTFILD_WID, LABEL_HIGHT);
        // Enter in the field and the tick button both use a TextActionList for the same cursor, so
        // they submit the same way.
        textFieldA.addActionListener(new TextActionList("A"));
        textFieldA.addFocusListener(new TextFocusListener("A"));
        // The name passed here must match the names setBottonEnable checks, or the wrong pair of
        // buttons is toggled.
        textFieldA.getDocument().addDocumentListener(new TextFieldDocumentListener("textFieldA")); //$NON-NLS-1$
        
        textFieldA.setPreferredSize(new Dimension(DefaultWidth, DefaultHeight));
        
        aGainLabel = new JLabel();
        bGainLabel = new JLabel();
        slopeLabel = new JLabel();
        this.aGainLabel.setSize(CURSORLBL_WID, LABEL_HIGHT);
        this.bGainLabel.setSize(CURSORLBL_WID, LABEL_HIGHT);
        this.slopeLabel.setSize(SLOPELBL_WID, LABEL_HIGHT);
        
        this.textFieldB = new InmDoubleTextField(0, Double.MAX_VALUE, 3);
        this.textFieldB.setVisible(false);
        this.textFieldB.setSize(TEXTFILD_WID, LABEL_HIGHT);
        textFieldB.addActionListener(new TextActionList("B"));
        textFieldB.addFocusListener(new TextFocusListener("B"));
        textFieldB.getDocument().addDocumentListener(new TextFieldDocumentListener("textFieldB")); //$NON-NLS-1$
        
        textFieldB.setPreferredSize(new Dimension(DefaultWidth, DefaultHeight));
        
        this.submitButtonA = new CursorButton(submitStr);
        this.submitButtonA.addActionListener(new TextActionList("A"));
        // Buttons stay disabled until a document change in the matching field turns them on.
        this.submitButtonA.setEnabled(false);
        this.cancelButtonA = new CursorButton(cancelStr);
        this.cancelButtonA.addActionListener(new ActionListener()
        {
            
            @Override
            public void actionPerformed(ActionEvent e)
            {
                cancelTextFieldInput("A");
            }
        });
        this.cancelButtonA.setEnabled(false);
        
        this.submitButtonB = new CursorButton(submitStr);
        this.submitButtonB.addActionListener(new TextActionList("B"));
        this.submitButtonB.setEnabled(false);
        this.cancelButtonB = new CursorButton(cancelStr);
        this.cancelButtonB.addActionListener(new ActionListener()
        {
            
            @Override
            public void actionPerformed(ActionEvent e)
            {
                cancelTextFieldInput("B");
            }
        });
        this.cancelButtonB.setEnabled(false);
        
        InmButtonGroup group = new InmButtonGroup();
        group.add(submitButtonA);
        group.add(cancelButtonA);
        group.add(submitButtonB);
        group.add(cancelButtonB);
    }
    

    /**
     * 设置按钮enable是否启用
     * @param textFieldStr textFieldA或者textFieldB
     * @param isEnable 是否可用
     */
    private void setBottonEnable(String textFieldStr, boolean isEnable)
    {
        // Any name other than "textFieldA" switches the B buttons, so a misspelt name silently
        // affects cursor B.
        if(textFieldStr.equals("textFieldA"))
        {
            this.submitButtonA.setEnabled(isEnable);
            this.cancelButtonA.setEnabled(isEnable);
        }
        else
        {
            this.submitButtonB.setEnabled(isEnable);
            this.cancelButtonB.setEnabled(isEnable);
        }
    }

    /**
     * 初始化监听
     */
    private void initListener()
    {
        graphDragPole = new GraphDragPole();
        // Stays registered until dispose is called.
        teOTDRGraphEventManager.addListener(graphDragPole);
    }
    
    /**
     * 游标位置和增益的设置
     * 
     * @param aInfo 游标A位置和增益.<br>
     * @param bInfo 游标B位置和增益.<br>
     */
    public void setCursorInfo(int[] aInfo, int[] bInfo)
    {
        // Arrays shorter than two entries are ignored, leaving the panel showing its previous
        // values.
        if (2 > aInfo.length || 2 > bInfo.length)
        {
            return;
        }
        // A position of -1 on either cursor clears and hides both, since the difference and slope
        // need both cursors.
        if (-1 == aInfo[0] || -1 == bInfo[0])
        {
            textFieldA.setText("");
            textFieldA.setVisible(false);
            aGainLabel.setText("");
            
            textFieldB.setText("");
            textFieldB.setVisible(false);
            bGainLabel.setText("");
            
            slopeLabel.setText("");

            cursorValue[0] = "";
            cursorValue[1] = "";
            return;
        }
            
        // Positions are in thousandths of a kilometre, so 12345 becomes 12.345 and shows as
        // "12.345".
        double textFieldAValue = (double)aInfo[0] / 1000;
        String textFieldAStr = doubleFormatter.format(textFieldAValue);
        textFieldA.setText(textFieldAStr);
        textFieldA.setVisible(true);
        // setText above replaces the document text and can fire removeUpdate, which enables the
        // buttons; this call disables them again, so it must come after setText.
        this.setBottonEnable("textFieldA", false);
        
        double gainValue = (double) aInfo[1]/ 1000;
        String gainStr = doubleFormatter.format(gainValue);
        aGainLabel.setText(LEN_UNIT + gainStr + GAIN_UNIT);
        
        double textFieldBValue = (double)bInfo[0] / 1000;
        String textFieldBStr = doubleFormatter.format(textFieldBValue);
        textFieldB.setText(textFieldBStr);
        textFieldB.setVisible(true);
        this.setBottonEnable("textFieldB", false);
        
        gainValue = (double) bInfo[1]/ 1000;
        gainStr = doubleFormatter.format(gainValue);
        bGainLabel.setText(LEN_UNIT + gainStr + GAIN_UNIT);
        
        // Saves the exact text shown so a later cancel can restore it.
        cursorValue[0] = textFieldAStr;
        cursorValue[1] = textFieldBStr;
        
        //长度差
        double difL = Math.abs(aInfo[0] - bInfo[0]) / ((double)1000);
        //增益差
        double difG = Math.abs(aInfo[1] - bInfo[1]) / ((double)1000);
        //斜率
        double slope = 0;
        String slopeStr = "";
        // slopeStr is still empty here, so the first part is only distance and gain difference;
        // for example gains of 5000 and 2000 give "10.0km, 3.0dB".
        String slopeLabelStr = String.valueOf(difL) + LEN_UNIT + String.valueOf(difG) + GAIN_UNIT + slopeStr;
        // A zero distance would divide by zero, so the slope part is then left off; otherwise 3.0
        // / 10.0 appends ", 0.300dB/km".
        if(0 != difL)
        {
        	slope = difG / difL;
        	slopeStr = doubleFormatter.format(slope);
        	slopeLabelStr += ", " + slopeStr + SLOP_UNIT;
        }

    	slopeLabel.setText(slopeLabelStr);
    }
    
    /**
     * @内部类作用：游标拖动事件
     */
    class GraphDragPole extends TEOTDRGraphGraphDragPoleMovedListener
    {

        @Override
        public void handleEvent(TEOTDRGraphEvent event)
        {
            // Assumes only drag-pole events are delivered to this listener; another event type
            // would throw ClassCastException.
            final TEOTDRGraphGraphDragPoleMovedEvent dragEvent = (TEOTDRGraphGraphDragPoleMovedEvent)event;
            //刷新游标位置
            try
            {
                // The line range is in thousandths; formatting and parsing it back rounds it to
                // three decimals, so 80000 gives an upper bound of 80.0 km for both fields.
                int lineLen = chartInterface.getCurrentLineRange();
                String lineLenStr = doubleFormatter.format((float)lineLen/1000);
                double doubleLineLen = Double.parseDouble(lineLenStr);
                textFieldA.setRange(0, doubleLineLen);
                textFieldB.setRange(0, doubleLineLen);
                setCursorInfo(dragEvent.getAPos(), dragEvent.getBPos());
            }
            catch (TEOTDRGraphEventNotInitException e)
            {
                // The exception is logged and not rethrown, so the panel keeps whatever values it
                // last displayed.
                TEAppletLogMgr.error("TEOTDRCursorInfoPanel.GraphDragPole.handleEvent() fail!",e);
            }
        }
    }

    /**
     * @内部类作用：输入框回车或确认按钮点击时提交游标位置
     */
    class TextActionList implements ActionListener
    {
        /**
         * Either "A" or "B"; anything other than "A" is handled as cursor B.
         */
        private String cursorStr = null;


        public TextActionList(String cursorStr)
        {
            this.cursorStr = cursorStr;
        }


        @Override
        public void actionPerformed(ActionEvent e)
        {
            //得到输入的游标位置字符串
           String inputStr = null;
           if("A".equals(cursorStr))
           {
               inputStr = textFieldA.getText();
               // Buttons are turned off before submitting so the pair reflects that the current
               // text has been sent.
               setBottonEnable("textFieldA", false);
           }
           else
           {
               inputStr = textFieldB.getText();
               setBottonEnable("textFieldB", false);
           }
           // The raw text goes through unvalidated; an empty string is ignored by
           // submitTextFiledInput.
           submitTextFiledInput(cursorStr, inputStr);
        } 
    }
    
    /**
     * Stores its cursor name but both callbacks are empty, so focus changes neither submit nor
     * cancel an edit.
     */
    class TextFocusListener implements FocusListener
    {
        private String cursorStr = null;
        public TextFocusListener(String cursorStr)
        {
            this.cursorStr = cursorStr;
        }
        
        @Override
        public void focusGained(FocusEvent e)
        {
            // 什么都不用做
        }

        @Override
        public void focusLost(FocusEvent e)
        {
            // 什么都不用做
        }
    }

    /**
     * @内部类作用：DocumentListener实现
     */
    class TextFieldDocumentListener implements DocumentListener
    {
        private String textFieldName;

        /**
         * 构造函数
         * 
         * @param textFieldName textFiledName
         */
        public TextFieldDocumentListener(String textFieldName)
        {
            this.textFieldName = textFieldName;
        }

        @Override
        public void changedUpdate(DocumentEvent e)
        {
            // Deletions and attribute changes enable the buttons, while insertions alone leave
            // them unchanged.
            doSetEnable();
        }

        @Override
        public void insertUpdate(DocumentEvent e)
        {
            //不用做特殊处理
        }

        @Override
        public void removeUpdate(DocumentEvent e)
        {
           doSetEnable();
        }
        

        /**
         * 设置按钮enable是否启用
         */
        private void doSetEnable()
        {
            setBottonEnable(textFieldName, true);
        }
    }
    

    /**
     * 对输入内容执行sumit
     * @param cursorStr 游标标识
     * @param inputStr 输入
     */
    public void submitTextFiledInput(String cursorStr,  String inputStr)
    {
        TECommonUtil.log("TEOTDRCurSorInfoPanel.submitTextFiledInput()", "cursorStr is: "+ cursorStr +" inputStr is: " + inputStr);
        // Empty or null input leaves the cursor where it is and sends nothing to the graph.
        if(null == inputStr || "".equals(inputStr))
        {
            //输入为空时不处理
        }
        else
        {
            double doubleValue = Double.valueOf(inputStr);
            // The entered kilometre value goes back to thousandths and is rounded to the nearest
            // one, so 1.2349 becomes 1235. Text that does not parse as a number makes Double.valueOf
            // throw NumberFormatException.
            int intValue = (int) Math.round(doubleValue * 1000);
            // The cursor name is passed straight through, so callers must use the same "A" or "B"
            // the graph interactor expects.
            this.chartInterface.setCursorPos(cursorStr, intValue);
        }
    }
    
    /**
     * 对输入内容执行cancel
     */
    private void cancelTextFieldInput(String cursorStr)
    {
        // Restores the text saved by the last setCursorInfo rather than reading a position from
        // the graph.
        if("A".equals(cursorStr))
        {
            textFieldA.setText(cursorValue[0]);
            // As in setCursorInfo, setText can re-enable the buttons through the document
            // listener, so disabling must follow it.
            this.setBottonEnable("textFieldA", false);
        }
        else
        {
            textFieldB.setText(cursorValue[1]);
            this.setBottonEnable("textFieldB", false);
        }
    }
    
    /**
     * 移除游标拖动监听器
     */
    public void dispose()
    {
        // Call when the panel is discarded, otherwise the event manager keeps delivering drag
        // events that update this panel.
        teOTDRGraphEventManager.removeListener(graphDragPole);
    }
    
    /**
     * Fixes each tick and cross button at 20 by 13 pixels so the two can sit stacked beside a
     * field.
     */
    class CursorButton extends InmButton{
		private static final long serialVersionUID = 1L;
		
        //按钮宽
        private static final int BUTTON_WIDTH = 20;
        //按钮高
        private static final int BUTTON_HEIGHT = 13;
        public CursorButton(String text) {
            super(text, null);
            resetButtonSize();
        }

        /**
         * {@inheritDoc}
         *
         * @see AbstractButton#setText(String)
         */
        @Override
        public void setText(String text) {
            super.setText(text);
            // Sizes are applied again after every text change so new text cannot make the button
            // grow.
            resetButtonSize();
        }

        /**
         * 设置按钮宽高等
         */
        private void resetButtonSize() {
            // Zero margins let the single symbol fit inside the small fixed size.
            setMargin(new Insets(0, 0, 0, 0));
            Dimension setedSize = new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT);
            setSize(setedSize);
            setMaximumSize(setedSize);
            setMinimumSize(setedSize);
            setWidth(BUTTON_WIDTH);
            setHeight(BUTTON_HEIGHT);
        }
    }
    
    
}
