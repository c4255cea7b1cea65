package com.huawei.nglct.otdr.appletgraph.core.util;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmDoubleTextField;

import javax.swing.DefaultCellEditor;

/**
 * A cell editor that clamps double values to the range of its text field.
 * @see javax.swing.DefaultCellEditor
 *
 */
public class TEDoubleLimitTextFieldCellEditor extends DefaultCellEditor{
	
	  /**Defines the text field*/
      protected InmDoubleTextField textField = null;

      /**Creates the editor for the given double text field*/
      public TEDoubleLimitTextFieldCellEditor(InmDoubleTextField field) {
          super(field);
          textField = field;
      }

      /**
      * This method returns the value of the TEDoubleLimitTextFieldCellEditor,
      * clamped to the minimum and maximum of its InmDoubleTextField.
      */
      public Object getCellEditorValue() {
      		  // The delegate of a text field returns its text as a String.
      		  String tmpString = (String)super.getCellEditorValue();
              
              // Anything from the first 'e' or 'E' on is removed, so "1.5e3" becomes "1.5", not
              // 1500; an exponent at index 0 is kept.
              int index = tmpString.indexOf("e");
              
              if ( index > 0 ) {
              	tmpString = tmpString.substring(0, index);
              }
              
              index = tmpString.indexOf("E");
              
              if ( index > 0 ) {
              	tmpString = tmpString.substring(0, index);
              }
              if(!tmpString.equals(""))
              {
		         
		          // Pads the text to a full decimal form, e.g. "5." becomes "5.0" and "5" becomes
		          // "5.0".
		          if (tmpString.charAt(tmpString.length()-1) == '.') {
		          	tmpString = tmpString + "0";
		          }
		          else if ( tmpString.indexOf(".") < 0 )
		          {
		              tmpString = tmpString + ".0";
		          }
		
		          
		          // Text that is still not a number, such as "-", throws NumberFormatException
		          // here.
		          Double value = Double.valueOf(tmpString);
		          
		          if (value < textField.getMin()) {
		              tmpString = String.valueOf(textField.getMin());
		          }
		          else if (value > textField.getMax()) {
		              tmpString = String.valueOf(textField.getMax());
		          }
              }
              else
              {
            	  // An empty cell is given the field's minimum.
            	  tmpString = String.valueOf(textField.getMin());
              }
              
              return tmpString;
      }
}
