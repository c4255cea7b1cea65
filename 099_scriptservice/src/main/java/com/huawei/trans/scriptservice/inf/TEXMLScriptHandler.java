/*
 * Declares no fields or methods, so its instances hold no state or behaviour.
 */
package com.huawei.trans.scriptservice.inf;

public class TEXMLScriptHandler {

}
