/*
 * Static helpers for Swing screens. They place and size windows against the screen, keep a popup
 * menu inside its top-level window or the screen, and show a busy cursor through the glass pane.
 * They also bind Enter, Esc or other keystrokes to clicking a button, and give groups of
 * components a common preferred width, height or size. Screen sizes come from the default Toolkit.
 * The busy-cursor methods share one mouse listener, added when busy is set and removed when it is
 * cleared, and their work runs on the event dispatch thread, queued there when they are called
 * from another thread.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * 构造方法为　private 的办法是 防止创建对象 为了在调用时可以直接通过类名调用 方法为static 主要用于重新定义显示界面组件的样式
 */
public class InmScreenToolKit {
	// 防止创建对象
	private InmScreenToolKit() {
	}

	/**
	 * 将组件居中显示,
	 * 
	 * @comptoLocate 需要居中的组件
	 */
	public static void centerLocateToScreen(Component comptoLocate) {
		// The component must already have a size; at 0x0 its top-left corner lands on the screen
		// centre.
		Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dComponent = comptoLocate.getSize();

		Point pos = new Point();
		// For example, a 1920x1080 screen and a 400x300 component give (760, 390).
		pos.x = (int) (dScreen.getWidth() / 2 - dComponent.getWidth() / 2);
		pos.y = (int) (dScreen.getHeight() / 2 - dComponent.getHeight() / 2);
		comptoLocate.setLocation(pos);
	}

	/**
	 * 调整要显示的组件的的大小为 屏幕大小
	 * 
	 * @param comptoSize
	 *            要调整的组件
	 */
	public static void adjustToScreen(Container comptoSize) {
		int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
		int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
		// Leaves 30 pixels off the height, so a 1080-pixel screen gives 1050.
		comptoSize.setSize(screenWidth, screenHeight - 30);
		comptoSize.setLocation(0, 0);
	}

	/**
	 * 获取 屏幕宽度
	 */
	public static int getScreenWidth() {
		return Toolkit.getDefaultToolkit().getScreenSize().width;
	}

	/**
	 * 获取 屏幕高度
	 */
	public static int getScreenHeight() {
		return Toolkit.getDefaultToolkit().getScreenSize().height;
	}

	/**
	 * 获取右键快捷菜单可显示的最大行数
	 */
	public static int getMaxPopupMenuRowCount() {
		// 右键快捷菜单项 每行 的高度 设置为 23
		int stdRowHeight = 23;
		// For example, 1080 gives (1030 / 23) = 44 by integer division, then minus 1 gives 43
		// rows.
		return (getScreenHeight() - 50) / stdRowHeight - 1;
	}

	/**
	 * 显示快捷菜单
	 * 
	 * @param MouseEvent
	 *            e 鼠标事件
	 */
	public static void showPopupMenu(JPopupMenu popupMenu, MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		int width;
		int height;

		// Packing first makes the size below match the menu's current items.
		popupMenu.pack();
		popupMenu.validate();
		Dimension dim = popupMenu.getSize();
		width = dim.width;
		height = dim.height;

		// 当一个MenuItem是Separator的时候,该Menu的大小为空.
		if (width == 0 || height == 0) {
			// Falls back to the preferred size when the real size is still zero.
			dim = popupMenu.getPreferredSize();
			width = dim.width;
			height = dim.height;
		}
		// 发生鼠标监听的组件
		Component comp = e.getComponent();
		// The component must be showing on screen, or getLocationOnScreen throws.
		Point compAbsLoc = comp.getLocationOnScreen();

		// The loop below climbs getParent until it reaches a component with no parent, which is
		// taken as the main window.
		Component mainFrame = null;
		// 主窗口
		for (mainFrame = comp; null != mainFrame.getParent(); mainFrame = mainFrame
				.getParent())
			;
		// 主窗口最左上角的坐标位置
		Point mainAbsLoc = mainFrame.getLocationOnScreen();
		// 主窗口的大小
		Dimension mainFrameDim = mainFrame.getSize();

		// 右键快捷菜单边框四边留出的空隙 默认为 0
		Insets ins_Popup = new Insets(0, 0, 0, 0);
		// The border insets count only when the border is painted.
		if (popupMenu.isBorderPainted())
			ins_Popup = popupMenu.getBorder().getBorderInsets(popupMenu);
		// 主窗口边框四边预留的空隙
		Insets ins_MainFrame = ((Container) mainFrame).getInsets();
		// 修正右键快捷菜单的显示位置
		int paneOffset = 1; // 1个像素
		// 快捷菜单下边需要预留的间距
		int bottomInset = ins_Popup.bottom + ins_MainFrame.bottom + paneOffset;
		// 快捷菜单右边需要预留的间距
		int rightInset = ins_Popup.right + ins_MainFrame.right + paneOffset;

		// 防止右键菜单部分显示到主窗口之外
		if ((compAbsLoc.y + y + height + bottomInset) > (mainAbsLoc.y + mainFrameDim.height))
			y = mainAbsLoc.y + mainFrameDim.height - height - bottomInset
					- compAbsLoc.y;

		// Works like the bottom check, but for the right edge. For example, with the window at x 0
		// and 800 wide, the component at x 100, a 200-wide menu, rightInset 4 and a click at x
		// 550: 100+550+200+4 = 854 > 800. So x becomes 0+800-200-4-100 = 496, and the menu ends at
		// screen x 796.
		if ((compAbsLoc.x + x + width + rightInset) > (mainAbsLoc.x + mainFrameDim.width))
			x = mainAbsLoc.x + mainFrameDim.width - width - rightInset
					- compAbsLoc.x;
		// x and y stay relative to the component that received the event.
		popupMenu.show(e.getComponent(), x, y);

	}

	/**
	 * 获取右键快捷菜单显示的位置
	 * 
	 * @param invoker
	 *            添加右键快捷菜单项的组件
	 * @param popupMenu
	 *            右键快捷菜单
	 * @param xpos
	 *            鼠标当前x坐标,相对invoker组件
	 * @param ypos
	 *            鼠标当前y坐标,相对invoker组件
	 * @return 修正后相对invoker组件的显示位置
	 */
	public static Point getPopupMenuShowupPosition(Component invoker,
			JPopupMenu popupMenu, int xpos, int ypos) {
		// The point is turned into screen coordinates only to compare it with the screen size. The
		// result stays relative to invoker.
		Point _location = invoker.getLocationOnScreen();
		int x = _location.x + xpos;
		int y = _location.y + ypos;

		int width = popupMenu.getPreferredSize().width;
		int height = popupMenu.getPreferredSize().height;

		if (x + width > getScreenWidth()) {
			// A menu that would pass the right screen edge opens to the left of the cursor
			// instead.
			xpos -= width;
		}
		if (xpos + _location.x < 0) {
			// Then it is clamped so the left edge is not past screen x 0.
			xpos = -_location.x;
		}

		if (y + height > getScreenHeight() - 30) {
			// 30 pixels are kept free at the bottom of the screen, and a menu that would reach
			// them opens above the cursor.
			ypos -= height;
		}
		if (30 > ypos + _location.y) {
			// The top is kept at least 30 pixels from the screen top. For example, with invoker at
			// screen y 10 and ypos 5, 15 < 30, so ypos becomes 20, which is screen y 30.
			ypos = 30 - _location.y;
		}

		return new Point(xpos, ypos);
	}

	// 注册到玻璃面板上，使其拦截鼠标事件
	private static MouseListener glassMouseListener = new MouseAdapter() {
		// Its handlers do nothing. Registering any mouse listener is what lets the visible glass
		// pane take the mouse events.
		public void mousePressed(MouseEvent e) {
		}

		public void mouseClicked(MouseEvent e) {
		}
	};

	// 使当前Frame的Glass Pane 可用
	public static void setComponentCursorBusy(
			final RootPaneContainer rootPaneContainer, final boolean isBusy) {
		// On the event dispatch thread the change happens at once. From any other thread it is
		// queued with invokeLater, so the method returns before it is applied.
		if (SwingUtilities.isEventDispatchThread()) {
			if (isBusy) {
				rootPaneContainer.getGlassPane().setVisible(true);
				rootPaneContainer.getGlassPane().addMouseListener(
						glassMouseListener);
				rootPaneContainer.getGlassPane().setCursor(
						Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			} else {
				rootPaneContainer.getGlassPane().setVisible(false);
				rootPaneContainer.getGlassPane().removeMouseListener(
						glassMouseListener);
				rootPaneContainer.getGlassPane().setCursor(
						Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (isBusy) {
						rootPaneContainer.getGlassPane().setVisible(true);
						rootPaneContainer.getGlassPane().addMouseListener(
								glassMouseListener);
						rootPaneContainer.getGlassPane().setCursor(
								Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					} else {
						rootPaneContainer.getGlassPane().setVisible(false);
						rootPaneContainer.getGlassPane().removeMouseListener(
								glassMouseListener);
						rootPaneContainer.getGlassPane().setCursor(
								Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				}
			});
		}
	}

	/**
	 * Carries out the same steps as setComponentCursorBusy: showing the glass pane with the shared
	 * listener and wait cursor, or hiding it and restoring the default cursor.
	 */
	public static void setFrameCursorBusy(
			final RootPaneContainer rootPaneContainer, final boolean isBusy) {
		if (SwingUtilities.isEventDispatchThread()) {
			if (isBusy) {
				rootPaneContainer.getGlassPane().setVisible(true);
				rootPaneContainer.getGlassPane().addMouseListener(
						glassMouseListener);
				rootPaneContainer.getGlassPane().setCursor(
						Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			} else {
				rootPaneContainer.getGlassPane().setVisible(false);
				rootPaneContainer.getGlassPane().removeMouseListener(
						glassMouseListener);
				rootPaneContainer.getGlassPane().setCursor(
						Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (isBusy) {
						rootPaneContainer.getGlassPane().setVisible(true);
						rootPaneContainer.getGlassPane().addMouseListener(
								glassMouseListener);
						rootPaneContainer.getGlassPane().setCursor(
								Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					} else {
						rootPaneContainer.getGlassPane().setVisible(false);
						rootPaneContainer.getGlassPane().removeMouseListener(
								glassMouseListener);
						rootPaneContainer.getGlassPane().setCursor(
								Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				}
			});
		}
	}
	
	public static void registerEnterAction(Container ancestor, AbstractButton button, int focusType){
		// Binds a plain Enter press with no modifiers.
		registerKeyAction(ancestor, button, focusType, ENTER_KEYSTROKE);
	}
	
	public static void registerEscapeAction(Container ancestor, AbstractButton button, int focusType){
		// Binds a plain Esc press with no modifiers.
		registerKeyAction(ancestor, button, focusType, ESCAPE_KEYSTROKE);
	}
	
	public static void registerKeyAction(Container ancestor, AbstractButton button, int focusType, 
			String keyStroke){
		
		// Parses keystroke text such as "control S". Text that can't be parsed gives null.
		KeyStroke ks = KeyStroke.getKeyStroke(keyStroke);
		registerKeyAction(ancestor, button, focusType, ks);
	}
	
	public static void registerKeyAction(Container ancestor, AbstractButton button, int focusType, 
			KeyStroke keyStroke){
		
		InputMap inputmap = null;
		ActionMap actionmap = null;
		
		// For these two conditions the binding goes on the button itself, and ancestor is not
		// used.
		if ( (JComponent.WHEN_FOCUSED == focusType) ||
			 (JComponent.WHEN_IN_FOCUSED_WINDOW == focusType) ){
			inputmap = button.getInputMap(focusType);
			actionmap = button.getActionMap();
		}
		else if ( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT == focusType){
			// For the ancestor condition, the map comes from ancestor if it is a JComponent, or
			// from its root pane if it is a window-like RootPaneContainer.
			if ( ancestor instanceof JComponent ){
				inputmap = ((JComponent)ancestor).getInputMap(focusType);
				actionmap = ((JComponent)ancestor).getActionMap();
			}
			else if ( ancestor instanceof RootPaneContainer ){
				JRootPane rootpane = ((RootPaneContainer)ancestor).getRootPane();
				inputmap = rootpane.getInputMap(focusType);
				actionmap = rootpane.getActionMap();
			}
		}
		
		// Any other focusType or ancestor type registers nothing.
		if ( (null == inputmap) || (null == actionmap) ){
			return;
		}
		
		// The keystroke itself serves as the action key, linking the input map entry to the action
		// map entry.
		inputmap.put(keyStroke, keyStroke);
		// A new action is made for each registration, and it replaces any earlier action for the
		// same keystroke in this map.
		actionmap.put(keyStroke, createKeyboardAction(button));		
	}
	
	/**
	 * Key Stroke for 'Enter' key
	 */
	private static final KeyStroke ENTER_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_ENTER, 0, false);
	
	/**
	 * Key Stroke for 'Esc' key
	 */
	private static final KeyStroke ESCAPE_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_ESCAPE, 0, false);
	
	/**
	 * Helper Method that creates the action to perform clicking a specified
	 * button.
	 *
	 * @param btn
	 *            button that will be clicked
	 * @return Action
	 */
	private static Action createKeyboardAction(final AbstractButton btn) {
		return new AbstractAction() {
			
			public void actionPerformed(ActionEvent e) {
				// doClick presses and releases the button as a user click would, so its action
				// listeners run.
				btn.doClick();
			}
		};
	}
	
	//**常量　**/
	public static class SPLITPANE_SET {
		// 分割面板　的分隔条　的宽度
		public static final int SPLIT_WIDTH = 3;
		// 分割面板　的分隔条　的宽度（方便鼠标拖动,）
		public static final int BIG_WIDTH = 8;
		// 标识 是否支持分割面板
		public static final boolean bSupport = false;	
	}

	/**
	 * For example, preferred widths 80, 120 and 95 all become 120, and each component keeps its
	 * own height. An empty or null array does nothing.
	 */
	public static void setSameWidthOf(JComponent[] comp) {
		
		if(comp == null || comp.length == 0)
			return;
		
		int maxWidth = 0;
		int width = 0;
		for (int i = comp.length - 1; i >= 0; i--) {
			width = comp[i].getPreferredSize().width;
			maxWidth = Math.max(maxWidth, width);
		}
		Dimension dim = null;
		for (int i = comp.length - 1; i >= 0; i--) {
			dim = new Dimension(maxWidth, comp[i].getPreferredSize().height);
			comp[i].setPreferredSize(dim);
		}
	}
	
	public static void setSameWidthOf(JComponent[] comp, int height) {
		
		if(comp == null || comp.length == 0)
			return;
		
		int maxWidth = 0;
		int width = 0;
		for (int i = comp.length - 1; i >= 0; i--) {
			width = comp[i].getPreferredSize().width;
			maxWidth = Math.max(maxWidth, width);
		}
		// One Dimension object, at the widest preferred width and the given height, is handed to
		// every component.
		Dimension dim = new Dimension(maxWidth, height);
		for (int i = comp.length - 1; i >= 0; i--)
			comp[i].setPreferredSize(dim);
	}
	
	/**
	 * Every preferred height becomes the tallest one, and each width is kept.
	 */
	public static void setSameHeightOf(JComponent[] comp) {
		
		if(comp == null || comp.length == 0)
			return;
		
		int maxHeight = 0;
		int height = 0;
		for (int i = comp.length - 1; i >= 0; i--) {
			height = comp[i].getPreferredSize().height;
			maxHeight = Math.max(maxHeight, height);
		}
		Dimension dim = null;
		for (int i = comp.length - 1; i >= 0; i--) {
			dim = new Dimension(comp[i].getPreferredSize().width, maxHeight);
			comp[i].setPreferredSize(dim);
		}
	}

	public static void setSameHeightOf(JComponent[] comp, int width) {
		
		if(comp == null || comp.length == 0)
			return;
		
		int maxHeight = 0;
		int height = 0;
		for (int i = comp.length - 1; i >= 0; i--) {
			height = comp[i].getPreferredSize().height;
			maxHeight = Math.max(maxHeight, height);
		}
		// Every component gets the given width and the tallest preferred height, through one
		// shared Dimension.
		Dimension dim = new Dimension(width, maxHeight);
		for (int i = comp.length - 1; i >= 0; i--)
			comp[i].setPreferredSize(dim);
	}
	
	/**
	 * The width and height maximums are taken separately. So 80x30 and 120x20 both become 120x30.
	 */
	public static void setSameSizeOf(JComponent[] comp) {
		
		if(comp == null || comp.length == 0)
			return;
		
		int maxWidth = 0;
		int maxHeight = 0;
		int width = 0;
		int height = 0;
		for (int i = comp.length - 1; i >= 0; i--) {
			width = comp[i].getPreferredSize().width;
			height = comp[i].getPreferredSize().height;
			maxWidth = Math.max(maxWidth, width);
			maxHeight = Math.max(maxHeight, height);
		}
		Dimension dim = new Dimension(maxWidth, maxHeight);
		for (int i = comp.length - 1; i >= 0; i--)
			comp[i].setPreferredSize(dim);
	}

	/**
	 * 屏蔽键盘可能执行的操作
	 */
	public static KeyAdapter shieldKeyMap = new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
			// Consuming the press stops later listeners and default key handling from acting on
			// it.
			e.consume(); // 吃掉键盘事件，即阻止其执行什么操作。
		}

		public void keyReleased(KeyEvent e) {
			// Releases are consumed the same way as presses.
			e.consume();
		}
	};
}
