package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

/**
 * The NG WDM processor of the same name, as a processor of this package's factory.
 */
class PortCAMowDataProcessor extends com.huawei.nglct.nemgr.ngwdm.wdminterface.PortCAMowDataProcessor implements WdmInterfaceRowDataProcessorIF
{
}
