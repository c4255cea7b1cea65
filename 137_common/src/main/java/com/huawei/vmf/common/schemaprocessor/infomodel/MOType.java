/*
 * Extends ComplexType with referenced and unreferenced MOType lists, and with actions stored and
 * looked up by name and ActionType.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.List;
import java.util.Map;

public interface MOType extends ComplexType {

    List<MOType> getRefMOTypes();

    Type getAction(String actionName, ActionType actionType);

    void addAction(Type action, ActionType actionType);

    Map<String, Type> getActions(ActionType actionType);

    List<MOType> getUnrefMOTypes();
}
