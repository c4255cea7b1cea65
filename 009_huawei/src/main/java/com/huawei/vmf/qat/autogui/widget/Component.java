/*
 * Widget that can also collect signals for its XUI output.
 */
package com.huawei.vmf.qat.autogui.widget;

import com.huawei.vmf.qat.autogui.widget.impl.Signal;

public interface Component extends Widget
{

    void add(Signal signal);
    
}
