package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

/**
 * The NG WDM processor of the same name, as a processor of this package's factory.
 */
class MutLossINRowDataProcessor extends com.huawei.nglct.nemgr.ngwdm.wdminterface.MutLossINRowDataProcessor implements WdmInterfaceRowDataProcessorIF
{
}
