package src.com.huawei.nglct.otdr.appletgraph.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

import javax.swing.JComponent;

/**
 * Provide methods and tools for modifying UI components.
 * 
 */
public final class TNToolkit
{

    /**
     * Set the relationship between two components which are components that can
     * infect focus.
     * 
     * @param curComp
     *            Set the focus traversal policy of the component
     * @param nextComp
     *            The next focusable component. If the parameter is null, the
     *            existing link is removed.
     */
    public static void setNextFocusableComponent(JComponent curComp,
            JComponent nextComp)
    {
        // The old link is removed only while curComp is displayable. Otherwise the policy keeps
        // it, and only the client property is overwritten.
        if(curComp.isDisplayable())
        {
            // remove the previously registered link from the policy
            Component next = (Component)curComp.getClientProperty("nextFocus");
            if(next != null)
            {
                // The policy lives on the focus cycle root: curComp itself if it is a root, or
                // else its nearest root ancestor.
                Container fcRoot = curComp.isFocusCycleRoot() ? curComp
                        : curComp.getFocusCycleRootAncestor();
                if(fcRoot != null)
                {
                    FocusTraversalPolicy ftp = fcRoot.getFocusTraversalPolicy();
                    if(ftp instanceof TNFocusTraversalPolicy)
                    {
                        ((TNFocusTraversalPolicy)ftp)
                                .unsetNextFocusableComponent(curComp, next);
                    }
                }
            }
        }

        // The new target, or null to remove the link, is always recorded even when curComp is not
        // displayable. That way the link is kept even if the policy is not updated now.
        curComp.putClientProperty("nextFocus", nextComp);
        if(curComp.isDisplayable())
        {
            if(nextComp != null)
            {
                Container fcRoot = curComp.isFocusCycleRoot() ? curComp
                        : curComp.getFocusCycleRootAncestor();
                if(fcRoot != null)
                {
                    FocusTraversalPolicy ftp = fcRoot.getFocusTraversalPolicy();
                    // Wraps any other policy in a TNFocusTraversalPolicy that is given the
                    // existing one, and installs it on the root.
                    if(!(ftp instanceof TNFocusTraversalPolicy))
                    {
                        ftp = new TNFocusTraversalPolicy(ftp);
                        fcRoot.setFocusTraversalPolicy(ftp);
                    }
                    ((TNFocusTraversalPolicy)ftp).setNextFocusableComponent(
                            curComp, nextComp);
                }
            }
        }
    }
}
