/*
 * Callback that supplies a selected value; the panel treats null as no selection.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.table;

public interface TETextButtonSelectAction {
    public Object doSelect();
}
