package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmButton;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmUtilResourceManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * 
 * A custom JPanel widget base class that support keyboard bind.<br>
 * 
 * Every custom JPanel should extend this base class to support key bind.
 * 
 * <p>
 * Currently it provide bind support for Ctrl_P (print) and Ctrl_S (save to file).
 * 
 */
public class TEAbstractJPanel extends JPanel {
	/**
	 * Text of the print button, matched against button texts and action
	 * commands.
	 */
	private String print_String = InmButton.PRINT_TEXT_PROPERTY;

	/**
	 * Text of the save to file button, matched against button texts and action
	 * commands.
	 */
	private String save_String = InmButton.SAVETOFILE_TEXT_PROPERTY;

	/**
	 * The button to be bind to ctrl_P key press event for mouse free control.
	 */
	private JButton printBtnToBind = null;

	/**
	 * The button to be bind to ctrl_S key press event for mouse free control.
	 */
	private JButton saveToFileBtnToBind = null;

	// Two key strokes to be used (ctrl.S, ctrl.P)
	protected static final KeyStroke CTRL_P_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_P, KeyEvent.CTRL_MASK, false);

	/**
	 * Registered with onKeyRelease false, so the binding fires on key press, not on release.
	 */
	protected static final KeyStroke CTRL_S_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_S, KeyEvent.CTRL_MASK, false);

	// Two unique action names to be used (ctrl.S, ctrl.P)
	protected static final String CTRL_P_PRESSED_STR = "ctrl_p.pressed";

	/**
	 * Action map keys; the same string must be used in the input map and the action map for a
	 * stroke to reach its action.
	 */
	protected static final String CTRL_S_PRESSED_STR = "ctrl_s.pressed";

	/**
	 * Create JPanel with a given layout manager and buffering strategy.
	 * 
	 * @param layout
	 *            The layout manager to use when laying out this component.
	 * @param isDoubleBuffered
	 *            a boolean, true for double-buffering, which uses additional
	 *            memory space to achieve fast, flicker-free updates.
	 */
	public TEAbstractJPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * Create JPanel with a given layout manager.
	 * <p>
	 * A JPanel created with a double buffer.
	 * 
	 * @param layout
	 *            The layout manager to use when laying out this component.
	 */
	public TEAbstractJPanel(LayoutManager layout) {
		super(layout, true);
	}

	/**
	 * Create JPanel with a given buffering strategy.
	 * <p>
	 * A JPanel created with a flow layout manager.
	 * 
	 * @param isDoubleBuffered
	 *            a boolean, true for double-buffering, which uses additional
	 *            memory space to achieve fast, flicker-free updates.
	 */
	public TEAbstractJPanel(boolean isDoubleBuffered) {
		super(new FlowLayout(), isDoubleBuffered);
	}

	/**
	 * Create JPanel without giving initial LayoutManager.
	 * <p>
	 * A JPanel created with a double buffer and a flow layout.
	 */
	public TEAbstractJPanel() {

		super(true);
	}

	/**
	 * Initialize bind data and look for those components that will bind to
	 * keyboard.
	 * 
	 */
	public void initBind() {

		// Call again after buttons are added or renamed; each call drops the old bindings and
		// scans the panel afresh.
		doSomethingForKeyBind();
	}

	private void doSomethingForKeyBind() {

		// Clearing first keeps a button that no longer matches from holding a stale Ctrl binding,
		// and lets the scan below pick new buttons.
		initializeData();

		// Iterate the container for the map(printBtn saveToFileBtn) and set it
		lookForComponentsToBind(this);

		doKeyboardBind();
	}

	/**
	 * Initialize the data for keyboard bind.
	 * 
	 */
	private void initializeData() {

		if (printBtnToBind != null) {

			// This clears every binding of the button, including ones that were not set by this
			// panel.
			unRegisterKeyBind(printBtnToBind);
		}
		printBtnToBind = null;

		if (saveToFileBtnToBind != null) {

			unRegisterKeyBind(saveToFileBtnToBind);
		}
		saveToFileBtnToBind = null;
	}

	/**
	 * Clear all input keystroke and action/command from a JButton
	 * 
	 * @param jBtn
	 *            JButton to be cleared
	 */
	private void unRegisterKeyBind(JButton jBtn) {

		if (jBtn != null) {

			InputMap btnInputMap = jBtn.getInputMap();
			// getInputMap() is the WHEN_FOCUSED map, while doKeyboardBind writes to the
			// WHEN_IN_FOCUSED_WINDOW map, so this clear does not touch the map that holds the Ctrl
			// stroke.
			btnInputMap.clear();

			ActionMap btnActionMap = jBtn.getActionMap();
			btnActionMap.clear();
		}
	}

	/**
	 * Iterate out all the components to find and set the buttons to bind.
	 * 
	 * @param container
	 *            Container to be iterated
	 */
	private void lookForComponentsToBind(Container container) {
		Component subComponent = null;

		// Depth first over the whole component tree; a JButton is not searched further, even
		// though it is a Container.
		for (int i = 0; i < container.getComponents().length; i++) {

			subComponent = container.getComponent(i);

			if (subComponent instanceof JButton) {

				setButtonsToBind((JButton) subComponent);
			} else if (subComponent instanceof Container) {

				lookForComponentsToBind((Container) subComponent);
			}
		}
	}

	/**
	 * Bind all the input keystroke to action (command) for a JButton.
	 */
	private void doKeyboardBind() {

		if (printBtnToBind != null) {

			InputMap btnPrintInputMap = printBtnToBind
					.getInputMap(JButton.WHEN_IN_FOCUSED_WINDOW);
			// WHEN_IN_FOCUSED_WINDOW lets the stroke fire wherever focus is inside the window, not
			// only when the button has focus.
			btnPrintInputMap.put(CTRL_P_KEYSTROKE, CTRL_P_PRESSED_STR);

			ActionMap btnPrintActionMap = printBtnToBind.getActionMap();
			btnPrintActionMap.put(CTRL_P_PRESSED_STR, ctrl_P_PressedAction);
		}

		if (saveToFileBtnToBind != null) {

			InputMap saveBtnInputMap = saveToFileBtnToBind
					.getInputMap(JButton.WHEN_IN_FOCUSED_WINDOW);
			saveBtnInputMap.put(CTRL_S_KEYSTROKE, CTRL_S_PRESSED_STR);

			ActionMap saveBtnActionMap = saveToFileBtnToBind.getActionMap();
			saveBtnActionMap.put(CTRL_S_PRESSED_STR, ctrl_S_PressedAction);
		}
	}

	/**
	 * Get and bind buttons from container to action.
	 * 
	 * @param jButton
	 *            The button to bind
	 */
	private void setButtonsToBind(JButton jButton) {
		// Both texts are trimmed here; a button with null text or a null action command throws
		// NullPointerException.
		String btnText1 = jButton.getText().trim();
		String btnText2 = jButton.getActionCommand().trim();

		// If not null, and equals printBtnText
		if (isBtnMatched(btnText1, btnText2, getPrintBtnText())
				|| isBtnMatched(btnText1, btnText2, getPrintBtnText1())) {
			// Only the first match in scan order is kept; later buttons with the same text are
			// ignored.
			if (printBtnToBind == null) {
				setPrintBtn_To_Bind(jButton);
			}
		} else if (isBtnMatched(btnText1, btnText2, getSaveBtnText())
				|| isBtnMatched(btnText1, btnText2, getSaveBtnText1())) {
			if (saveToFileBtnToBind == null) {
				setSaveBtn_To_Bind(jButton);
			}
		}
	}

	private void setPrintBtn_To_Bind(JButton jButton) {
		printBtnToBind = jButton;
	}

	private void setSaveBtn_To_Bind(JButton jButton) {
		saveToFileBtnToBind = jButton;
	}

	private String getPrintBtnText() {
		return print_String;
	}

	private String getPrintBtnText1() {
		return InmUtilResourceManager.getString("button_Print1");
	}

	private String getSaveBtnText() {
		return save_String;
	}

	private String getSaveBtnText1() {
		return InmUtilResourceManager.getString("button_SaveToFile1");
	}

	/**
	 * Check whether either text equals the consult string, ignoring spaces
	 * and case.
	 * 
	 * @param btnText1
	 *            string to be checked
	 * @param btnText2
	 *            string to be checked
	 * @param consultStr
	 *            string to compare with
	 * @return boolean true if one of the texts equals the consult string
	 */
	private boolean isBtnMatched(String btnText1, String btnText2,
			String consultStr) {

		// Inner spaces are removed and case is ignored, so "Save To File" matches "savetofile"; a
		// null consult string from the resource manager would throw here.
		return ((delStrSpace(consultStr)
				.equalsIgnoreCase(delStrSpace(btnText1.trim()))) || (delStrSpace(
				consultStr).equalsIgnoreCase(delStrSpace(btnText2.trim()))));
	}

	/**
	 * Ctrl+P key sequence action to be activated on key press.
	 */
	private final AbstractAction ctrl_P_PressedAction = new AbstractAction() {

		public void actionPerformed(ActionEvent e) {

			// The action works by clicking the bound button, so the button's own listeners do the
			// real work.
			doPrintOperation(e);
		}
	};

	/**
	 * Ctrl+S key sequence action to be activated on key press.
	 */
	private final AbstractAction ctrl_S_PressedAction = new AbstractAction() {

		public void actionPerformed(ActionEvent e) {

			doSaveOperation(e);
		}
	};

	/**
	 * Clicks the print button if it is enabled.
	 */
	private void doPrintOperation(ActionEvent e) {

		if ((printBtnToBind != null) && printBtnToBind.isEnabled()) {

			// doClick fires the button's action listeners just as a mouse click would.
			printBtnToBind.doClick();
		}
	}

	/**
	 * Clicks the save to file button if it is enabled.
	 */
	private void doSaveOperation(ActionEvent e) {

		if ((saveToFileBtnToBind != null) && saveToFileBtnToBind.isEnabled()) {

			saveToFileBtnToBind.doClick();
		}
	}

	/**
	 * Del the space of the string.
	 * 
	 * @param sourceStr
	 *            the string which has space
	 * @return The string has no space
	 */
	public String delStrSpace(String sourceStr) {

		// Only the plain space character is removed; tabs and other whitespace are kept.
		return sourceStr.replaceAll(" ", "");
	}

}
