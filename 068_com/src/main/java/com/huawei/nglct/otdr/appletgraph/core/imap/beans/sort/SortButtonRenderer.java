/*
 * A single JButton paints every header cell it is assigned to and reconfigures itself on each
 * getTableCellRendererComponent call. The sorted column gets the arrow icon for sortState, other
 * columns get a blank icon, and the column equal to pushedColumn is drawn pressed and armed. The
 * fields sortState, sortedColumn and pushedColumn are set by the header listeners and by
 * SortableTable. A header repaint must follow before a change shows.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.beans.sort;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * 不需要父JTable 直接调用表头类
 * JComponent component = (JComponent)dtcr.
 * getTableCellRendererComponent(null, columnValues[i], false, false, 0, i);
 * component.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
 */
public class SortButtonRenderer
    extends JButton
    implements TableCellRenderer
{

    public final static int NONE = 0;
    public final static int DESCENT = 1;
    public final static int ASCENT = 2;

    /**
     * Applies only to sortedColumn. getSortState reports NONE for every other column.
     */
    private int sortState = NONE;
    private int sortedColumn = -1;
    /**
     * View index of the header cell under a held mouse button, or -1 when there is none.
     */
    private int pushedColumn;

    private Icon blankIcon = new BlankIcon();
    private Icon descentIcon = new BevelArrowIcon(0, false,
                                                  false);
    private Icon pressedDescentIcon = new BevelArrowIcon(0,
        false, true);
    private Icon ascentIcon = new BevelArrowIcon(1, false,
                                                 false);

    private Icon pressedAscentIcon = new BevelArrowIcon(1,
        false, true);

    public SortButtonRenderer()
    {
        pushedColumn = -1;
        setMargin(new Insets(0, 0, 0, 0));
        setHorizontalTextPosition(RIGHT);
        setIcon(blankIcon);
        setPressedIcon(blankIcon);
    }

    public Component getTableCellRendererComponent(
        JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        // The column argument is the index passed in by the header, the same index the listeners
        // store through setSortedColumn.
        if (sortedColumn == column)
        {
            if (sortState == DESCENT)
            {
                setIcon(descentIcon);
                setPressedIcon(pressedDescentIcon);
            }
            else if (sortState == ASCENT)
            {
                setIcon(ascentIcon);
                setPressedIcon(pressedAscentIcon);
            }
            else
            {
                setIcon(blankIcon);
                setPressedIcon(blankIcon);
            }

        }
        else
        {
            setIcon(blankIcon);
            setPressedIcon(blankIcon);
        }

        // A null header value shows as empty text.
        setText( (value == null) ? "" : value.toString());
        boolean isPressed = (column == pushedColumn);
        getModel().setPressed(isPressed);
        getModel().setArmed(isPressed);

        // Set again on every call so the button has the table header border and not its own button
        // border.
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        return this;
    }

    public void setPressedColumn(int col)
    {
        pushedColumn = col;
    }

    public void setSortedColumn(int col)
    {
        // A negative column clears both the column and the state. A valid column keeps the current
        // state, so callers set the state separately.
        if (col < 0)
        {
            sortState = NONE;
            sortedColumn = -1;
        }
        else
        {
            sortedColumn = col;
        }
    }

    public void clearSortFlag()
    {
        setSortedColumn(-1);
        sortState = NONE;
        // Unlike setSortedColumn(-1), this also removes the blank icon. The next render call sets
        // an icon again.
        setIcon(null);
        setPressedIcon(null);
    }

    public int getSortState(int column)
    {
        if (column == sortedColumn)
        {
            return this.sortState;
        }
        else
        {
            return NONE;
        }
    }

    public void setSortState(int sortState)
    {
        this.sortState = sortState;
    }

    public void setSortState(int column, int sortState)
    {
        // The state is set first because setSortedColumn with a negative column resets it to NONE.
        this.sortState = sortState;
        setSortedColumn(column);
    }

}
